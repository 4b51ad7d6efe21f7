// Example caller of the correlation facade, in the part of the gateway runtime (which can't be
// had): it looks the facade up in the stand-in server's naming and calls it over IIOP.
package stubs.beans;

import com.ibm.wsgw.ConversationPart;
import com.ibm.wsgw.beans.CorrelationFacadeRemote;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Stub;

import org.apache.wsif.WSIFCorrelationId;
import org.omg.CORBA.ORB;

public class CorrelationClient {

    /** Usage: CorrelationClient [provider-URL] (default iiop://localhost:2809/). */
    public static void main(String[] args) throws Exception {
        Hashtable<String, String> environment = new Hashtable<>();
        environment.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        environment.put(Context.PROVIDER_URL, args.length > 0 ? args[0] : "iiop://localhost:2809/");
        Stub stub = (Stub) new InitialContext(environment).lookup("GatewayCorrelationFacade");
        stub.connect(ORB.init(new String[0], null));
        CorrelationFacadeRemote facade = (CorrelationFacadeRemote) PortableRemoteObject.narrow(stub,
            CorrelationFacadeRemote.class);

        ConversationPart part = facade.put("state 1");
        System.out.println("put " + part + ", get: " + facade.get(part));
        part = facade.put("state 2", part);
        System.out.println("put with the token " + part + ", get: " + facade.get(part));
        facade.remove(part);
        System.out.println("removed, get: " + facade.get(part));
        WSIFCorrelationId id = new ConversationPart();
        facade.put(id, "state by correlation id", 0L);
        System.out.println("put by correlation id " + id.getCorrelationId() + ", get: " + facade.get(id));
        facade.reset();
        System.out.println("reset, get by correlation id: " + facade.get(id));
    }
}
