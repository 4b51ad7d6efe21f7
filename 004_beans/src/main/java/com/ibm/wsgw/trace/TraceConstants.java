package com.ibm.wsgw.trace;

/**
 * Implemented by the traced classes of the gateway.
 */
public interface TraceConstants {
}
