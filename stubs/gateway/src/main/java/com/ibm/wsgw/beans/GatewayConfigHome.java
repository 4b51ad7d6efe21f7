// Stand-in for the gateway server's home interface com.ibm.wsgw.beans.GatewayConfigHome, bound as
// "GatewayConfigBean" in the stand-in naming by the stand-in server (stubs.gateway.GatewayServer).
package com.ibm.wsgw.beans;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface GatewayConfigHome extends Remote {
    GatewayConfig create() throws RemoteException;
}
