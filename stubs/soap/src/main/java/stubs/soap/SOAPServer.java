// Stand-in for the SOAP servers the clients call: the sample address book and calendar services, a
// SOAP router hosting FileService, and the gateway's definition of fileService. Apache SOAP's
// RPCRouterServlet runs at /soap/servlet/rpcrouter in an embedded Jetty on the loopback port that
// the soap.port system property or the SOAP_PORT environment variable names (default 8080).
package stubs.soap;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.soap.server.DeploymentDescriptor;
import org.apache.soap.server.ServiceManager;
import org.apache.soap.server.http.RPCRouterServlet;
import org.apache.soap.server.http.ServerHTTPUtils;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

public class SOAPServer {
    public static final String ROUTER_PATH = "/soap/servlet/rpcrouter";

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java " + SOAPServer.class.getName() + " address-data-file");
            System.exit(1);
        }
        String port = System.getProperty("soap.port", System.getenv("SOAP_PORT"));
        Server server = start(port == null ? 8080 : Integer.parseInt(port), args[0]);
        System.out.println("SOAP router at " + server.getURI().resolve(ROUTER_PATH));
        server.join();
    }

    /** Starts the server on the port (0 picks a free one) and deploys its services. */
    public static Server start(int port, String addressFile) throws Exception {
        AddressBookService.addressFile = new File(addressFile);
        Server server = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        // Apache SOAP keeps its registry of deployed services, DeployedServices.ds, in this folder.
        File registryDir = Files.createTempDirectory("soap-stub").toFile();
        registryDir.deleteOnExit();
        new File(registryDir, "DeployedServices.ds").deleteOnExit();
        context.setResourceBase(registryDir.getPath());
        context.addServlet(RPCRouterServlet.class, ROUTER_PATH);
        context.addServlet(ServiceDefinitionServlet.class, "/wsgw/ServiceDefinition");
        server.setHandler(context);
        server.start();

        ServiceManager manager = ServerHTTPUtils.getServiceManagerFromContext(context.getServletContext());
        for (String descriptor : new String[] {"AddressBook.xml", "Calendar.xml", "FileService.xml"})
            try (InputStream in = SOAPServer.class.getResourceAsStream(descriptor)) {
                manager.deploy(DeploymentDescriptor.fromXML(new InputStreamReader(in, StandardCharsets.UTF_8)));
            }
        return server;
    }
}
