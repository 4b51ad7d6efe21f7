package services.lftfileservice;

import com.ibm.httpr.persistapi.Cursor;
import com.ibm.httpr.persistapi.HTTPRException;
import com.ibm.httpr.persistapi.Msg;
import com.ibm.httpr.persistapi.StateManager;
import com.ibm.httpr.pix.PixMgrFactory;

/**
 * Starts up the default HTTPR instance and lists response messages
 * on HTTPR.DEMO.RESPONSE that are considered orphaned.
 *
 * All response messages older than 10 seconds are treated as orphaned.
 * With the argument "cancel" they are removed.
 */
public class orphan
{
 public static void main(String [] args)
 {
  PixMgrFactory pmf = new PixMgrFactory();
  // One timestamp is taken before the scan, so every message's age is measured against program
  // start.
  long now = System.currentTimeMillis();
  boolean killed = false;

  try
  {
   // create default instance of httpr
   pmf.init("");

   // get statemanager for default instance
   StateManager stateManager = pmf.getStateManager();
   Cursor cursor = stateManager.getLocalMessages("HTTPR.DEMO.RESPONSE");

   while (true)
   {
    Msg m = cursor.getNextMessageNow();
    if (m==null) break;
    String str = m.getMessageHeader("creation-time");
    long creationtime;
    // A message without creation-time gets 0, so it always exceeds the 10 second limit.
    if (str==null) 
    {
     System.out.println("\nFound an odd response message.\n"+
                        "We\'ll invent a timestamp of 0 for it.");
     creationtime=0;
    }
    else {
     // A malformed header throws NumberFormatException, which the HTTPRException handler does not
     // catch.
     creationtime=Long.parseLong(str);
     }

    if ((now-creationtime) > 10000)
     {
      // we've got an orphan!
      System.out.println("\nFound orphaned response message: "+m);
      System.out.println("This has been lying around for " + (now-creationtime)/1000.0 +
                         " seconds.");
      if (args.length>0 && args[0].equals("cancel"))
       {
        // we want to cancel the message
        System.out.println("We\'ll remove it.");
        // This records that at least one removal happened, for endUpdate.
        killed=true;
        stateManager.removeMessage(m);
       }
     }
   }

	 // Reached only when the scan ends without an exception. The flag tells endUpdate whether
	 // anything was removed.
	 stateManager.endUpdate(killed);
  } catch (HTTPRException e) { 
    e.printStackTrace();
  }
 }
}
