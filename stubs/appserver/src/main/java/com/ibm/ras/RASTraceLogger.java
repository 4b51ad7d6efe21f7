// Stand-in for the application server's trace logger: silent unless the system property ras.trace
// is true; then entry, exit, trace and exception each print a line to System.err.
package com.ibm.ras;

import java.util.Arrays;

public class RASTraceLogger {
    private final String name;

    public RASTraceLogger(String name) {
        this.name = name;
    }

    public boolean isLoggable(long type) {
        return Boolean.getBoolean("ras.trace");
    }

    public void entry(long type, Object obj, String methodName, Object... parms) {
        print(methodName, "entry", parms);
    }

    public void exit(long type, Object obj, String methodName, Object... result) {
        print(methodName, "exit", result);
    }

    public void trace(long type, Object obj, String methodName, String text, Object... parms) {
        print(methodName, text, parms);
    }

    public void exception(long type, Object obj, String methodName, Throwable throwable) {
        print(methodName, "exception", new Object[] { throwable });
    }

    private void print(String methodName, String text, Object[] parms) {
        if (isLoggable(0L))
            System.err.println("[trace] " + name + "." + methodName + " " + text
                + (parms.length == 0 ? "" : " " + Arrays.deepToString(parms)));
    }
}
