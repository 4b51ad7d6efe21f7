package com.ibm.bct.ws.cw;

/**
 * The context of a BCT WS configuration run, handed to each IBCTWSTask.
 */
public class BCTWSContext {
}
