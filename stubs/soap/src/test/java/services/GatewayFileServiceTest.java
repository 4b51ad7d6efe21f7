package services;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.eclipse.jetty.server.Server;
import org.junit.After;
import org.junit.Test;

import services.lftfileservice.CheckIn;
import services.lftfileservice.CheckOut;
import stubs.soap.SOAPServer;

/** CheckIn and CheckOut ask for the gateway's definition at http://localhost/ (port 80). */
public class GatewayFileServiceTest {
    private final PrintStream out = System.out;

    @After
    public void restore() {
        System.setOut(out);
    }

    @Test
    public void checkInAndOutOnTheWsgwPortGoThroughTheSOAPRouter() throws Exception {
        String installDir = new File("../../001_services").getCanonicalPath();
        Server server = SOAPServer.start(80, "addresses.txt");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            CheckIn.main(new String[] {"wsgw", installDir});
            CheckOut.main(new String[] {"wsgw", installDir});
        } finally {
            server.stop();
        }
        String output = printed.toString();
        assertTrue(output, output.contains("wsdlURL: http://localhost/wsgw/ServiceDefinition?name=fileService"));
        assertTrue(output, output.indexOf("FileService : fileReferenceURLfile:" + installDir)
                           < output.indexOf("CheckIn: Message : File Checked in fine"));
        assertTrue(output, output.contains("CheckOut : fileReference : file:/opt/IBM/lft/client/files/demo.gif"));
        assertTrue(output, output.contains("CheckOut : fileReferenceURL : file:/opt/IBM/lft/client/files/demo.gif"));
    }
}
