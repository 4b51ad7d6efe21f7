package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import services.addressbook.GetAddress;
import services.calendar.GetDayOfTheWeek;
import stubs.soap.SOAPServer;

public class SOAPClientsTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static Server server;
    private static String router;
    private final PrintStream out = System.out;

    @BeforeClass
    public static void startServer() throws Exception {
        File addresses = folder.newFile("addresses.txt");
        Files.write(addresses.toPath(), "# name;number;street;city;state;zip;area;exchange;number\nJane Roe; 42; Elm Road; Springfield; IL; 62701; 217; 555; 0142\n".getBytes());
        server = SOAPServer.start(0, addresses.getPath());
        router = server.getURI().resolve(SOAPServer.ROUTER_PATH).toString();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void restore() {
        System.setOut(out);
    }

    private static String printed(String[] args, boolean address) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        if (address)
            GetAddress.main(args);
        else
            GetDayOfTheWeek.main(args);
        return printed.toString();
    }

    @Test
    public void getAddressPrintsTheAddressListedForTheName() throws Exception {
        assertEquals("42 Elm Road\nSpringfield, IL 62701\n(217) 555-0142\n",
                     printed(new String[] {router, "urn:AddressBook", "", "Jane Roe"}, true));
    }

    @Test
    public void getAddressPrintsTheFaultForAnUnknownNameAlsoWithCredentials() throws Exception {
        String printed = printed(new String[] {router, "urn:AddressBook", "", "John Doe", "user", "secret"}, true);
        assertTrue(printed, printed.startsWith("Ouch, the call failed: "));
        assertTrue(printed, printed.contains("no address for John Doe"));
    }

    @Test
    public void getDayOfTheWeekPrintsTheWeekdayOrTheFaultForAnImpossibleDate() throws Exception {
        assertEquals("Thursday\n", printed(new String[] {router, "urn:Calendar", "", "12", "17", "2026"}, false));
        String printed = printed(new String[] {router, "urn:Calendar", "", "2", "30", "2026", "user", "secret"}, false);
        assertTrue(printed, printed.startsWith("Ouch, the call failed: ") && printed.contains("Invalid date"));
    }
}
