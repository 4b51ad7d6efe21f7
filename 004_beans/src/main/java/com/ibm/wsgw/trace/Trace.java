package com.ibm.wsgw.trace;

import com.ibm.ras.RASMessageLogger;
import com.ibm.ras.RASTraceLogger;

/**
 * Makes the trace and message loggers of a class of the gateway.
 */
public class Trace {

    public static RASTraceLogger createRASTraceLogger(String company, String product, String component,
            Class classToTrace, String group) {
        return new RASTraceLogger(classToTrace.getName());
    }

    public static RASMessageLogger createRASMessageLogger(String company, String product, String component,
            Class classToTrace, String bundleName) {
        return new RASMessageLogger(classToTrace.getName(), bundleName);
    }
}
