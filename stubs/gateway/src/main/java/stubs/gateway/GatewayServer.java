// Stand-in for the gateway server process and its naming service. It keeps a name -> object map:
// in this JVM a bare new InitialContext() (naming factory WsnInitialContextFactory) looks names up
// in it directly; other JVMs reach it through the RMI registry on the server's port, which a
// PROVIDER_URL iiop://localhost:PORT/ names. Remote values are exported, Serializable values copied.
// It binds "GatewayConfigBean", the stand-in GatewayConfig bean keeping the deployed configuration.
package stubs.gateway;

import com.ibm.websphere.naming.WsnInitialContextFactory;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.ExportException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;

public class GatewayServer implements NameService {
    private static final Map<String, Object> bindings = new ConcurrentHashMap<>();
    private static Registry registry;
    private static NameService nameService;

    /** Usage: GatewayServer [port] (default 2809). */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 2809);
    }

    /** Starts the naming on the port (loopback host names only) and binds "GatewayConfigBean". */
    public static synchronized void start(int port) throws RemoteException {
        System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
        if (System.getProperty("java.rmi.server.hostname") == null)
            System.setProperty("java.rmi.server.hostname", "localhost");
        if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null)
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, WsnInitialContextFactory.class.getName());
        registry = LocateRegistry.createRegistry(port);
        nameService = new GatewayServer();
        registry.rebind(NameService.NAME, UnicastRemoteObject.exportObject(nameService, 0));
        bind("GatewayConfigBean", new GatewayConfigBean());
        System.out.println("GatewayServer: naming at iiop://localhost:" + port + "/");
    }

    /** Binds a name; a Remote value that is not Serializable is exported so other JVMs can call it. */
    public static void bind(String name, Object value) throws RemoteException {
        if (value instanceof Remote && !(value instanceof Serializable)) {
            try {
                UnicastRemoteObject.exportObject((Remote) value, 0);
            } catch (ExportException alreadyExported) {
            }
        }
        bindings.put(name, value);
        System.out.println("GatewayServer: bound " + name);
    }

    /** Looks a name up in this JVM's bindings. */
    public static Object find(String name) throws NameNotFoundException {
        Object value = bindings.get(name);
        if (value == null)
            throw new NameNotFoundException("Name [" + name + "] is not bound");
        return value;
    }

    public Object lookup(String name) throws NameNotFoundException {
        return find(name);
    }
}
