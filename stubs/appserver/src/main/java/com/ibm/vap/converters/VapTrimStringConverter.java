// Stand-in for the application server's CMP converters: strings are trimmed both ways; null stays
// null.
package com.ibm.vap.converters;

public class VapTrimStringConverter extends VapAbstractConverter {
    private static final VapTrimStringConverter singleton = new VapTrimStringConverter();

    public static VapTrimStringConverter singleton() {
        return singleton;
    }

    public Object dataFrom(Object objectValue) {
        return objectValue == null ? null : ((String) objectValue).trim();
    }

    public Object objectFrom(Object dataValue) {
        return dataValue == null ? null : ((String) dataValue).trim();
    }
}
