/*
 * Starts the default HTTPR instance and lists each large-file transfer from PixStateMgr.getStatus
 * with its progress, elapsed time and projected finish. With the argument cancel, it asks on
 * standard input whether to cancel each transfer.
 */
package services.lftfileservice;

import com.ibm.httpr.persistapi.HTTPRException;
import com.ibm.httpr.pix.FileRef;
import com.ibm.httpr.pix.PixMgrFactory;
import com.ibm.httpr.pix.PixStateMgr;
import com.ibm.httpr.pix.SetOfRefs;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class status
{
 public static void main (String [] args)
 {
  String option;
  if (args.length<1) option = null;
  else option = args[0];

  BufferedReader rdr =
   new BufferedReader(new InputStreamReader(System.in));

  PixMgrFactory pmf = new PixMgrFactory();
  try {
   pmf.init("");
   SetOfRefs s = PixStateMgr.getStatus();
	 SetOfRefs.FileIterator i = s.iterator();
   while (i.hasNext())
   {
    FileRef r = i.next();
    String fn = r.getFromFile();
    // A null source file marks an incoming transfer, reported by its destination file; otherwise
    // the transfer is outgoing and reported by its source file.
    if (fn==null) System.out.println(r.getToFile() + "(" +
              r.getMsgId() + ") from " + r.getAgent() + ": received " +
               r.getOffset() + " of " + r.length() + " bytes");
    else System.out.println(fn + "(" + r.getMsgId() +
               ") to "  +  r.getAgent() +  ": sent " +
               r.getOffset() + " of " + r.length() + " bytes");
    long dura = System.currentTimeMillis() - r.getStartTime();
    System.out.println("   running " + dura/1000.0 + " seconds");
    // The offset check keeps the fraction from being zero before it is divided. Example: 250 of
    // 1000 bytes after 10000 ms gives fr 0.25 and 10000 * (4 - 1) = 30000 ms, printed as 30.0
    // seconds.
    if (r.getOffset()>0)
     {
      float fr = ((float)r.getOffset()) / r.length();
      int futureDura=(int)(dura * (1.0/fr -1.0));
      System.out.println("   project completion in " + futureDura/1000.0 
                                             + " seconds");
     }
    if (args.length > 0 && args[0].equals("cancel"))
    { 
     System.out.println("   cancel it (y/n)?");
     try {
      String y = rdr.readLine();
      // Only an exact y cancels; outgoing transfers need the agent as well as the message id.
      if ("y".equals(y))
       {
        if (fn != null)  // outgoing
         PixStateMgr.cancelOutgoing(r.getMsgId(),r.getAgent());
        else 
         PixStateMgr.cancelIncoming(r.getMsgId());
       }
       } catch (Exception ioe) { ioe.printStackTrace(); }
         
    }
   }
  } catch (HTTPRException e) { 
    e.printStackTrace();
  }
 }
}
