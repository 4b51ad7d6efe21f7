/*
 * Command-line SOAP client that sends month, date and year as int parameters to the dayOfTheWeekOp
 * RPC method and prints the returned value, or the fault if the call fails. An optional user name
 * and password are passed through an authenticated HTTP transport.
 */
package services.calendar;

import java.net.URL;
import java.util.Vector;

import org.apache.soap.Constants;
import org.apache.soap.Fault;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.transport.http.SOAPHTTPConnection;

public class GetDayOfTheWeek {
  public static void main(String[] args) throws Exception {
    // Check command line arguments.
    if (args.length != 6 && args.length != 8) {
      // Six arguments are required, or eight when credentials are added; any other count prints
      // usage and exits with status 1.
      System.err.println ("Usage: java " + GetDayOfTheWeek.class.getName () +
			  " SOAP-router-URL method-namespace-uri" +
			  " action-uri month date year [username password]");
      System.exit (1);
    }

    // Values used to establish the connection.
    URL url = new URL (args[0]);
    String id = args[1];
    String actionURI = args[2];
    // A non-numeric month, date or year throws NumberFormatException out of main here, before the
    // call is built.
    Integer month = new Integer(args[3]);
    Integer date = new Integer(args[4]);
    Integer year = new Integer(args[5]);
    String userName = null;
    String password = null;
    if (args.length == 8) {
      userName = args[6]; // optional user name
      password = args[7]; // optional password
    }

    // Build the call.
    Call call = new Call ();
    call.setTargetObjectURI (id);
    call.setMethodName ("dayOfTheWeekOp");
    call.setEncodingStyleURI (Constants.NS_URI_SOAP_ENC);
    Vector params = new Vector ();
    // Each value is declared with type int.class, so it is serialized as a primitive int rather
    // than as an Integer object.
    params.addElement (new Parameter ("month", int.class, month, null));
    params.addElement (new Parameter ("date", int.class, date, null));
    params.addElement (new Parameter ("year", int.class, year, null));
    call.setParams (params);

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
