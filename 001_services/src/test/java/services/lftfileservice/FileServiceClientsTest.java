/*
 * Runs the CheckIn and CheckOut sample clients end to end by calling their main with a port option
 * (java, wsif or an unsupported ftp) and the install directory, capturing System.out and matching
 * the printed lines. Before each test the httpr.dir property points at a fresh temporary folder,
 * so queue files never carry over between tests; afterwards stdout is restored and the property
 * cleared. It also pins down the path cleanup done by CheckIn.makeValidPathName and shows that the
 * WSIF service factory refuses a port type, port or stub port that the sample WSDL does not match.
 */
package services.lftfileservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.apache.wsif.WSIFException;
import org.apache.wsif.WSIFServiceFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileServiceClientsTest {
    /**
     * The working directory's absolute path; both the WSDL location and the expected demo.htm URL
     * are built from it, so the tests expect to run with the module directory as the working
     * directory.
     */
    private static final String INSTALL_DIR = new File("").getAbsolutePath();

    @Rule
    public TemporaryFolder httprDir = new TemporaryFolder();

    /**
     * Kept before any test swaps stdout, so that restore can put the real stream back even after a
     * failing test.
     */
    private final PrintStream out = System.out;

    @Before
    public void useHTTPRFolder() {
        System.setProperty("httpr.dir", httprDir.getRoot().getPath());
    }

    @After
    public void restore() {
        System.setOut(out);
        System.clearProperty("httpr.dir");
    }

    /**
     * Autoflush is on, so every println lands in the buffer before the test reads it back.
     */
    private static ByteArrayOutputStream capture() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        return printed;
    }

    private static void assertCheckedIn(String output) {
        // Comparing the two indexOf values requires the fileId line to be printed before the
        // check-in message.
        assertTrue(output, output.indexOf("FileService : fileIdfileId001") < output.indexOf("CheckIn: Message : File Checked in fine"));
        assertTrue(output, output.contains("FileService : fileReferenceURLfile:" + INSTALL_DIR + "/samples/services/lftfileservice/demo.htm"));
    }

    private static void assertCheckedOut(String output) {
        assertTrue(output, output.contains("CheckOut : fileReference : file:/opt/IBM/lft/client/files/demo.gif"));
        assertTrue(output, output.contains("CheckOut : fileReferenceURL : file:/opt/IBM/lft/client/files/demo.gif"));
    }

    @Test
    public void checkInAndOutOnTheJavaPort() throws Exception {
        ByteArrayOutputStream printed = capture();
        // The java run passes the install directory with a trailing slash and the wsif run passes
        // none, yet both are held to the same demo.htm URL.
        CheckIn.main(new String[] {"java", INSTALL_DIR + "/"});
        CheckOut.main(new String[] {"java", INSTALL_DIR});
        assertCheckedIn(printed.toString());
        assertCheckedOut(printed.toString());
    }

    @Test
    public void checkInAndOutOnTheHTTPRPortTakeTheirRepliesOffTheQueue() throws Exception {
        ByteArrayOutputStream printed = capture();
        CheckIn.main(new String[] {"wsif", INSTALL_DIR});
        CheckOut.main(new String[] {"wsif", INSTALL_DIR});
        assertCheckedIn(printed.toString());
        assertCheckedOut(printed.toString());
        // An empty response queue shows that each reply was taken off it. The directory has to
        // exist, because list() returns null for a missing directory and the test would then fail.
        assertEquals(0, new File(httprDir.getRoot(), "default/queues/HTTPR.DEMO.RESPONSE").list().length);
    }

    @Test
    public void anUnsupportedOptionPrintsTheUsageAndCallsNothing() throws Exception {
        ByteArrayOutputStream printed = capture();
        CheckIn.main(new String[] {"ftp", INSTALL_DIR});
        CheckOut.main(new String[] {"ftp", INSTALL_DIR});
        // contains only needs one of the two calls to have printed the usage, and the FileService
        // check shows that neither call reached the service.
        assertTrue(printed.toString(), printed.toString().contains("This option (ftp) is not supported\nThe valid options are wsif, wsgw or java."));
        assertFalse(printed.toString(), printed.toString().contains("FileService"));
    }

    @Test
    public void makeValidPathNameKeepsOneLeadingSlashAndNoTrailingOne() {
        // Worked cases: "a/b/" gains one leading slash and loses its trailing one; "//opt/x//" is
        // cut to one leading slash and none at the end; "///" becomes empty; backslashes become
        // slashes, so "C:\dir" becomes "/C:/dir".
        assertEquals("/a/b", CheckIn.makeValidPathName("a/b/"));
        assertEquals("/opt/x", CheckIn.makeValidPathName("//opt/x//"));
        assertEquals("", CheckIn.makeValidPathName("///"));
        assertEquals("/C:/dir", CheckIn.makeValidPathName("C:\\dir"));
    }

    @Test
    public void aPortTypeOrPortThatDoesNotMatchIsRefused() throws Exception {
        String wsdl = "file:" + INSTALL_DIR + "/samples/services/lftfileservice/LFTSampleJava.wsdl";
        WSIFServiceFactory factory = WSIFServiceFactory.newInstance();
        // Three refusals: a wrong port name, a wrong port type namespace, and a correct service
        // that is asked for a stub on HTTPRPort, which this WSDL does not give.
        assertThrows(WSIFException.class, () -> factory.getService(wsdl, null, null, "http://www.veldeMex.com/largeFile", "otherPort"));
        assertThrows(WSIFException.class, () -> factory.getService(wsdl, null, null, "urn:other", "fileServicePort"));
        assertThrows(WSIFException.class, () -> factory.getService(wsdl, null, null, "http://www.veldeMex.com/largeFile", "fileServicePort")
                                                       .getStub("HTTPRPort", com.veldeMex.www.FileServicePort.class));
    }
}
