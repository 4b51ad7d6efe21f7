// Stand-in for the HTTPR messaging layer (com.ibm.httpr.pix): opens an HTTPR instance, kept in the
// folder <base>/<instance name> ("default" for ""), where <base> is the httpr.dir system property,
// else the HTTPR_DIR environment variable, else "httpr" in the working directory.
package com.ibm.httpr.pix;

import java.io.File;

import com.ibm.httpr.persistapi.HTTPRException;
import com.ibm.httpr.persistapi.StateManager;

public class PixMgrFactory {
    static File instanceDir;
    private StateManager stateManager;

    public void init(String instanceName) throws HTTPRException {
        String base = System.getProperty("httpr.dir", System.getenv("HTTPR_DIR"));
        File dir = new File(base == null ? "httpr" : base, instanceName.isEmpty() ? "default" : instanceName);
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new HTTPRException("cannot open the HTTPR instance folder " + dir);
        instanceDir = dir;
        stateManager = new StateManager(dir);
    }

    public StateManager getStateManager() throws HTTPRException {
        if (stateManager == null)
            throw new HTTPRException("the HTTPR instance is not initialised");
        return stateManager;
    }
}
