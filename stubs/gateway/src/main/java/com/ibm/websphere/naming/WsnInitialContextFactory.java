// Stand-in for the application server's naming factory com.ibm.websphere.naming.WsnInitialContextFactory.
// With PROVIDER_URL iiop://host:port/ ("iiop:///" = localhost:2809) names are looked up in the
// stand-in server (stubs.gateway.GatewayServer) listening on that port; without one, in the
// bindings of the stand-in server running in this JVM. Its contexts only look names up.
package com.ibm.websphere.naming;

import java.net.URI;
import java.rmi.registry.LocateRegistry;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.ServiceUnavailableException;
import javax.naming.spi.InitialContextFactory;

import stubs.gateway.GatewayServer;
import stubs.gateway.NameService;

public class WsnInitialContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable environment) throws NamingException {
        System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
        Object providerURL = environment == null ? null : environment.get(Context.PROVIDER_URL);
        if (providerURL == null)
            return new ServerContext(environment, null);
        try {
            URI uri = new URI(providerURL.toString());
            String host = uri.getHost() == null ? "localhost" : uri.getHost();
            int port = uri.getPort() == -1 ? 2809 : uri.getPort();
            // The name service comes from a Java RMI registry at that host and port, not over IIOP
            // as in WebSphere's factory; the URL scheme goes unchecked.
            NameService nameService = (NameService) LocateRegistry.getRegistry(host, port).lookup(NameService.NAME);
            return new ServerContext(environment, nameService);
        } catch (Exception e) {
            NamingException ne = new ServiceUnavailableException("No naming at " + providerURL + ": " + e);
            ne.setRootCause(e);
            throw ne;
        }
    }

    static class ServerContext extends InitialContext {
        private final NameService nameService;

        /** A null nameService means this JVM's own bindings. */
        ServerContext(Hashtable environment, NameService nameService) throws NamingException {
            super(true);
            myProps = environment;
            this.nameService = nameService;
        }

        public Object lookup(String name) throws NamingException {
            if (nameService == null)
                return GatewayServer.find(name);
            try {
                return nameService.lookup(name);
            } catch (java.rmi.RemoteException e) {
                NamingException ne = new ServiceUnavailableException("Lookup of [" + name + "] failed: " + e);
                ne.setRootCause(e);
                throw ne;
            }
        }

        public Object lookup(Name name) throws NamingException {
            return lookup(name.toString());
        }

        /**
         * Operations other than lookup, such as bind or list, fail here with
         * OperationNotSupportedException, unlike WebSphere's naming context.
         */
        protected Context getDefaultInitCtx() throws NamingException {
            throw new OperationNotSupportedException("The stand-in naming only looks names up");
        }
    }
}
