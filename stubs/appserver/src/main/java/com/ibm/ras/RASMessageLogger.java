// Stand-in for the application server's message logger: the logger of a class, with the resource
// bundle its messages come from.
package com.ibm.ras;

public class RASMessageLogger {
    private final String name;
    private final String bundleName;

    public RASMessageLogger(String name, String bundleName) {
        this.name = name;
        this.bundleName = bundleName;
    }
}
