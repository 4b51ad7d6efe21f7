// Stand-in for the application server's CMP converters: turns a bean field's value into the value
// bound to its column (dataFrom) and a column's value back into the field's (objectFrom).
package com.ibm.vap.converters;

public abstract class VapAbstractConverter {
    public abstract Object dataFrom(Object objectValue) throws Exception;

    public abstract Object objectFrom(Object dataValue) throws Exception;
}
