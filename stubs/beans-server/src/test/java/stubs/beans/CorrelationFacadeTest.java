/*
 * Runs the correlation facade end to end on BeansServer with an in-memory H2 database, both in
 * this JVM through the wrapper start returns and over IIOP through the stub looked up in naming.
 * The server and database are static and shared by every test, so clear resets the facade before
 * each one. rows counts the table directly, so the tests can check what reached the database and
 * not only what the facade answers.
 */
package stubs.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import com.ibm.wsgw.ConversationPart;
import com.ibm.wsgw.WSGWException;
import com.ibm.wsgw.beans.CorrelationFacadeRemote;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.sql.DataSource;

import org.apache.wsif.WSIFCorrelationId;
import org.apache.wsif.WSIFException;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;

public class CorrelationFacadeTest {
    private static CorrelationFacadeRemote facade;
    private static CorrelationFacadeRemote remoteFacade;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        // Asks the system for a free loopback port, then releases it for BeansServer to listen on.
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        // DB_CLOSE_DELAY=-1 keeps H2's in-memory database alive after its last connection closes,
        // so the table outlives each statement's connection.
        facade = BeansServer.start(port, "jdbc:h2:mem:test;DB_CLOSE_DELAY=-1");
        Hashtable<String, String> environment = new Hashtable<>();
        environment.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        environment.put(Context.PROVIDER_URL, "iiop://localhost:" + port + "/");
        Stub stub = (Stub) new InitialContext(environment).lookup("GatewayCorrelationFacade");
        // a client ORB of its own, so the stub's calls go over IIOP to the server's Tie
        stub.connect(ORB.init(new String[0], null));
        // narrow checks and casts the connected stub; its calls cross the ORB to the server's Tie.
        remoteFacade = (CorrelationFacadeRemote) PortableRemoteObject.narrow(stub, CorrelationFacadeRemote.class);
    }

    @Before
    public void clear() throws Exception {
        // Without this, rows and keys left by one test would change the counts and duplicate-key
        // results of the next.
        facade.reset();
    }

    private static int rows() throws Exception {
        // The data source BeansServer bound, so the count sees the same table the facade writes.
        DataSource dataSource = (DataSource) new InitialContext().lookup("jdbc/WSGWDB");
        try (Connection connection = dataSource.getConnection();
                ResultSet result = connection.createStatement().executeQuery("SELECT COUNT(*) FROM GATEWAYCORRELATIONBEAN")) {
            result.next();
            return result.getInt(1);
        }
    }

    @Test
    public void facadeKeepsConversationsInTheTable() throws Exception {
        ConversationPart part = facade.put("state 1");
        assertEquals("state 1", facade.get(part));
        // One conversation is one row.
        assertEquals(1, rows());
        facade.put("state 2", part);
        // The assertion is on part itself, not on a returned value, so it relies on the local put
        // updating the part it was given; its text ends with ", 1]" after the second put.
        assertTrue(part.toString().endsWith(", 1]"));
        assertEquals("state 2", facade.get(part));
        facade.remove(part);
        assertNull(facade.get(part));
        WSIFCorrelationId id = new ConversationPart();
        facade.put(id, "by id", 0L);
        assertEquals("by id", facade.get(id));
        facade.remove(id);
        assertNull(facade.get(id));
        // Both ways of removing leave no row behind.
        assertEquals(0, rows());
    }

    @Test
    public void facadeOverIIOP() throws Exception {
        // Shows the calls below go over IIOP and not straight to the wrapper in this JVM.
        assertFalse(Util.isLocal((Stub) remoteFacade));
        ConversationPart part = remoteFacade.put("state 1");
        assertEquals("state 1", remoteFacade.get(part));
        // Over IIOP the part travels by value, so the test uses the part put returns.
        part = remoteFacade.put("state 2", part);
        assertTrue(part.toString().endsWith(", 1]"));
        assertEquals("state 2", remoteFacade.get(part));
        remoteFacade.remove(part);
        assertNull(remoteFacade.get(part));
        WSIFCorrelationId id = new ConversationPart();
        remoteFacade.put(id, "by id", 0L);
        assertEquals("by id", remoteFacade.get(id));
        remoteFacade.reset();
        assertNull(remoteFacade.get(id));
    }

    @Test
    public void keysAreUniqueTrimmedAndMayBeUnknown() throws Exception {
        facade.put((WSIFCorrelationId) () -> "key", "first", 0L);
        // A second put under the same id fails and, as the next line checks, leaves the first
        // state in place.
        assertThrows(WSIFException.class, () -> facade.put((WSIFCorrelationId) () -> "key", "second", 0L));
        assertEquals("first", facade.get((WSIFCorrelationId) () -> "key"));
        facade.put((WSIFCorrelationId) () -> "  spaced  ", "trimmed", 0L);
        // Stored under "  spaced  ", found under "spaced", since keys are trimmed.
        assertEquals("trimmed", facade.get((WSIFCorrelationId) () -> "spaced"));
        // An unknown id gives null, not an exception.
        assertNull(facade.get((WSIFCorrelationId) () -> "unknown"));
        // Two rows: "key" and the trimmed "spaced"; the failed put added none.
        assertEquals(2, rows());
    }

    @Test
    public void failuresReachTheCaller() throws Exception {
        // The list holds a plain Object, so it cannot be serialized and storing it fails.
        Serializable unstorable = new ArrayList<>(List.of(new Object()));
        String message = assertThrows(WSGWException.class, () -> facade.put(unstorable)).getMessage();
        assertTrue(message, message.startsWith("WSGW0122E"));
        ConversationPart part = facade.put("stored");
        message = assertThrows(WSGWException.class, () -> facade.put(unstorable, part)).getMessage();
        // A failed put with a token has its own message code, WSGW0123E, unlike WSGW0122E for a
        // new conversation.
        assertTrue(message, message.startsWith("WSGW0123E"));
        // The failed replacement left the earlier state untouched.
        assertEquals("stored", facade.get(part));
        // the calls by correlation id throw their declared WSIFException
        assertThrows(WSIFException.class, () -> facade.get((WSIFCorrelationId) null));
        assertThrows(WSIFException.class, () -> facade.remove((WSIFCorrelationId) null));
    }

    @Test
    public void tokenWhoseRowIsGoneStartsANewConversation() throws Exception {
        ConversationPart part = facade.put("old");
        // Deletes the row this part names while the caller still holds the part.
        facade.reset();
        facade.put("new", part);
        assertEquals("new", facade.get(part));
        // The part ends with ", 0]" as after a first put, so put began a new conversation instead
        // of failing.
        assertTrue(part.toString().endsWith(", 0]"));
    }

    @Test
    public void resetClearsEveryConversation() throws Exception {
        ConversationPart first = facade.put("first");
        ConversationPart second = facade.put("second");
        facade.reset();
        assertNull(facade.get(first));
        assertNull(facade.get(second));
        // reset leaves the table empty, not just the two states unreadable.
        assertEquals(0, rows());
    }
}
