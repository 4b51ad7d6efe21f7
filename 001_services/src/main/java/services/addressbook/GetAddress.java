/*
 * Command-line SOAP client that sends one name to the getAddressFromName RPC method and prints the
 * returned value, or the fault if the call fails. The arguments give the router URL, the target
 * object URI, the SOAPAction URI and the name, plus an optional user name and password for HTTP
 * authentication. Address and Phone are registered with a bean serializer so that a reply in those
 * types can be decoded before it is printed.
 */
package services.addressbook;

import java.net.URL;
import java.util.Vector;

import com.ibm.www.namespace.wsif.samples.ab.types.Address;
import com.ibm.www.namespace.wsif.samples.ab.types.Phone;

import org.apache.soap.Constants;
import org.apache.soap.Fault;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.encoding.soapenc.BeanSerializer;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.transport.http.SOAPHTTPConnection;
import org.apache.soap.util.xml.QName;

public class GetAddress {
  public static void main(String[] args) throws Exception {
    // Check command line arguments.
    if (args.length != 4 && args.length != 6) {
      // Exactly four or six arguments are accepted; any other count prints this usage and exits
      // with status 1 before any network call.
      System.err.println ("Usage: java " + GetAddress.class.getName () +
			  " SOAP-router-URL method-namespace-uri" +
			  " action-uri name [username password]");
      System.exit (1);
    }

    // Values used to establish the connection.
    URL url = new URL (args[0]);
    String id = args[1];
    String actionURI = args[2];
    String name = args[3];
    String userName = null;
    String password = null;
    // Credentials are read only when six arguments are given, so with four arguments userName
    // stays null and no authenticated transport is set.
    if (args.length == 6) {
      userName = args[4]; // optional user name
      password = args[5]; // optional password
    }

    // Build the mapping registry for Addresses and Phones.
    SOAPMappingRegistry smr = new SOAPMappingRegistry ();
    BeanSerializer beanSer = new BeanSerializer ();
    // Both types use the same BeanSerializer as serializer and deserializer, mapped under SOAP
    // encoding in the samples types namespace.
    smr.mapTypes (Constants.NS_URI_SOAP_ENC,
		  new QName ("http://www.ibm.com/namespace/wsif/samples/ab/types", "address"),
		  Address.class, beanSer, beanSer);
    smr.mapTypes (Constants.NS_URI_SOAP_ENC,
		  new QName ("http://www.ibm.com/namespace/wsif/samples/ab/types", "phone"),
		  Phone.class, beanSer, beanSer);

    // Build the call.
    Call call = new Call ();
    call.setSOAPMappingRegistry (smr);
    call.setTargetObjectURI (id);
    call.setMethodName ("getAddressFromName");
    call.setEncodingStyleURI (Constants.NS_URI_SOAP_ENC);
    Vector params = new Vector ();
    params.addElement (new Parameter ("name", String.class, name, null));
    call.setParams (params);

    // Without a user name the call keeps its default transport; with one, a SOAPHTTPConnection
    // carries the user name and password.
    if (userName != null) {
      SOAPHTTPConnection shc = new SOAPHTTPConnection ();
      shc.setUserName(userName);
      shc.setPassword(password);
      call.setSOAPTransport(shc);
    }

    // Invoke the call.
    Response resp = call.invoke (url, actionURI);

    // Check the response.
    if (resp.generatedFault ()) {
      Fault fault = resp.getFault ();
      System.out.println ("Ouch, the call failed: " + fault);
    } else {
      Parameter result = resp.getReturnValue ();
      System.out.println (result.getValue ());
    }
  }
}
