// Stand-in for the gateway server's service definitions (/wsgw/ServiceDefinition?name=fileService):
// the fileService WSDL, whose SOAP port points at this server's SOAP router.
package stubs.soap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServiceDefinitionServlet extends HttpServlet {
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        if (!"fileService".equals(request.getParameter("name"))) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "no service definition " + request.getParameter("name"));
            return;
        }
        String wsdl;
        try (InputStream in = getClass().getResourceAsStream("fileService.wsdl")) {
            wsdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String router = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort()
                        + SOAPServer.ROUTER_PATH;
        response.setContentType("text/xml; charset=UTF-8");
        response.getWriter().print(wsdl.replace("@ROUTER@", router));
    }
}
