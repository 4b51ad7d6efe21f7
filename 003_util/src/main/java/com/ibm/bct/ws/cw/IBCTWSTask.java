package com.ibm.bct.ws.cw;

import java.util.Hashtable;

/**
 * A task of a BCT WS configuration run: the run hands it its options (name to value) and the
 * run's context.
 */
public interface IBCTWSTask {
    public void process(Hashtable paramsHT, BCTWSContext ctx);
}
