// Stand-in for Apache WSIF (served by no registry): gives typed stubs whose calls go out by the
// binding of the port named: Java binding in-process, SOAP binding by an Apache SOAP RPC call,
// HTTPR binding delivered in-process with the reply carried on an HTTPR queue.
package org.apache.wsif;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

import javax.wsdl.Binding;
import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.Part;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.extensions.soap.SOAPBinding;
import javax.wsdl.extensions.soap.SOAPBody;
import javax.wsdl.extensions.soap.SOAPOperation;

import org.apache.soap.Constants;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;

import com.ibm.httpr.persistapi.Cursor;
import com.ibm.httpr.persistapi.Msg;
import com.ibm.httpr.persistapi.StateManager;
import com.ibm.httpr.pix.PixMgrFactory;

/**
 * A class in this stub, whereas Apache WSIF declares WSIFService as an interface (implemented by
 * WSIFServiceImpl); here it is built only by WSIFServiceFactory.getService.
 */
public class WSIFService {
    private static final String JAVA_NS = "http://schemas.xmlsoap.org/wsdl/java/";
    private static final String HTTPR_NS = "http://schemas.xmlsoap.org/wsdl/httpr/";

    private final Definition definition;
    private final PortType portType;

    WSIFService(Definition definition, PortType portType) {
        this.definition = definition;
        this.portType = portType;
    }

    public Object getStub(String portName, Class iface) throws WSIFException {
        Port port = port(portName);
        Binding binding = port.getBinding();
        if (binding == null || binding.getPortType() == null || !portType.getQName().equals(binding.getPortType().getQName()))
            throw new WSIFException("port " + portName + " is not of port type " + portType.getQName());
        InvocationHandler handler;
        if (element(binding.getExtensibilityElements(), SOAPBinding.class, null) != null)
            handler = (proxy, method, args) -> callSOAP(port, operation(method), method, args);
        else if (element(binding.getExtensibilityElements(), null, JAVA_NS) != null)
            handler = (proxy, method, args) -> callJava(address(port, JAVA_NS), operation(method), method, args);
        else if (element(binding.getExtensibilityElements(), null, HTTPR_NS) != null)
            handler = (proxy, method, args) -> callHTTPR(address(port, HTTPR_NS), operation(method), method, args);
        else
            throw new WSIFException("port " + portName + " has a binding this WSIF does not know");
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class[] {iface}, handler);
    }

    private Port port(String portName) throws WSIFException {
        for (Object service : definition.getAllServices().values())
            if (((Service) service).getPort(portName) != null)
                return ((Service) service).getPort(portName);
        throw new WSIFException("no port " + portName);
    }

    private Operation operation(Method method) throws RemoteException {
        Operation operation = portType.getOperation(method.getName(), null, null);
        if (operation == null)
            throw new RemoteException("no operation " + method.getName() + " in port type " + portType.getQName());
        return operation;
    }

    private static Object element(List<?> elements, Class<?> type, String namespace) {
        for (Object element : elements)
            if (type != null ? type.isInstance(element)
                    : namespace.equals(((ExtensibilityElement) element).getElementType().getNamespaceURI()))
                return element;
        return null;
    }

    private static org.w3c.dom.Element address(Port port, String namespace) throws RemoteException {
        Object address = element(port.getExtensibilityElements(), null, namespace);
        if (!(address instanceof UnknownExtensibilityElement))
            throw new RemoteException("port " + port.getName() + " has no address");
        return ((UnknownExtensibilityElement) address).getElement();
    }

    private static Object callJava(org.w3c.dom.Element address, Operation operation, Method method, Object[] args)
            throws RemoteException {
        try {
            // WSIF maps a Java-bound operation to the method that the binding's java:operation
            // methodName names. This stub ignores that element and calls the method with the
            // operation's own name, on a new instance made for each call.
            Object target = Class.forName(address.getAttribute("className")).getDeclaredConstructor().newInstance();
            return target.getClass().getMethod(operation.getName(), method.getParameterTypes()).invoke(target, args);
        } catch (InvocationTargetException e) {
            throw new RemoteException(operation.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("cannot call " + operation.getName() + " in " + address.getAttribute("className"), e);
        }
    }

    private static Object callSOAP(Port port, Operation operation, Method method, Object[] args) throws Exception {
        SOAPAddress address = (SOAPAddress) element(port.getExtensibilityElements(), SOAPAddress.class, null);
        BindingOperation bindingOperation = port.getBinding().getBindingOperation(operation.getName(), null, null);
        if (address == null || bindingOperation == null)
            throw new RemoteException("port " + port.getName() + " has no SOAP address or operation " + operation.getName());
        SOAPOperation soapOperation = (SOAPOperation) element(bindingOperation.getExtensibilityElements(), SOAPOperation.class, null);
        SOAPBody body = (SOAPBody) element(bindingOperation.getBindingInput().getExtensibilityElements(), SOAPBody.class, null);

        Call call = new Call();
        call.setTargetObjectURI(body == null ? null : body.getNamespaceURI());
        call.setMethodName(operation.getName());
        // The encoding is fixed to SOAP encoding here. WSIF takes it from the soap:body
        // encodingStyle, which this stub never reads.
        call.setEncodingStyleURI(Constants.NS_URI_SOAP_ENC);
        Vector params = new Vector();
        List<?> parts = operation.getInput().getMessage().getOrderedParts(null);
        for (int i = 0; i < parts.size(); i++)
            params.addElement(new Parameter(((Part) parts.get(i)).getName(), method.getParameterTypes()[i], args[i], null));
        call.setParams(params);
        Response response = call.invoke(new URL(address.getLocationURI()),
                                        soapOperation == null ? "" : soapOperation.getSoapActionURI());
        if (response.generatedFault())
            throw new RemoteException(response.getFault().getFaultString());
        return response.getReturnValue() == null ? null : response.getReturnValue().getValue();
    }

    /** The port's httpr:address names the service's className and the replyQueue. */
    private static Object callHTTPR(org.w3c.dom.Element address, Operation operation, Method method, Object[] args)
            throws Exception {
        Object result = callJava(address, operation, method, args);
        PixMgrFactory factory = new PixMgrFactory();
        factory.init("");
        StateManager manager = factory.getStateManager();
        String queue = address.getAttribute("replyQueue");
        Msg reply = new Msg(String.valueOf(result));
        reply.setMessageHeader("creation-time", String.valueOf(System.currentTimeMillis()));
        reply.setMessageHeader("operation", operation.getName());
        manager.putMessage(queue, reply);

        Cursor cursor = manager.getLocalMessages(queue);
        for (Msg msg = cursor.getNextMessageNow(); msg != null; msg = cursor.getNextMessageNow())
            if (msg.getId().equals(reply.getId())) {
                manager.removeMessage(msg);
                manager.endUpdate(true);
                return msg.getBody();
            }
        throw new RemoteException("the reply to " + operation.getName() + " was not found on " + queue);
    }
}
