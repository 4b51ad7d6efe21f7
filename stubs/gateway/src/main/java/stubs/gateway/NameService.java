// Part of the stand-in for the gateway server's naming service: the remote face of the stand-in
// server's bindings, kept in its RMI registry under NAME (see GatewayServer).
package stubs.gateway;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.naming.NamingException;

public interface NameService extends Remote {
    String NAME = "NameService";

    Object lookup(String name) throws RemoteException, NamingException;
}
