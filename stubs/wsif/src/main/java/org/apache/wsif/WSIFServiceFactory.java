// Stand-in for Apache WSIF (served by no registry): makes a WSIFService from a WSDL document.
package org.apache.wsif;

import javax.wsdl.Definition;
import javax.wsdl.PortType;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

public class WSIFServiceFactory {
    public static WSIFServiceFactory newInstance() {
        return new WSIFServiceFactory();
    }

    /**
     * Reads the WSDL at wsdlLocation (a file: or http: URL) and finds the port type; its ports are
     * looked for in all the document's services, as every caller names no service.
     */
    public WSIFService getService(String wsdlLocation, String serviceNamespace, String serviceName,
                                  String portTypeNamespace, String portTypeName) throws WSIFException {
        Definition definition;
        try {
            WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
            reader.setFeature("javax.wsdl.verbose", false);
            definition = reader.readWSDL(wsdlLocation);
        } catch (WSDLException | RuntimeException e) {
            throw new WSIFException("cannot read the WSDL at " + wsdlLocation, e);
        }
        PortType portType = definition.getPortType(new QName(portTypeNamespace, portTypeName));
        if (portType == null || portType.isUndefined())
            throw new WSIFException("no port type {" + portTypeNamespace + "}" + portTypeName + " in " + wsdlLocation);
        return new WSIFService(definition, portType);
    }
}
