package example;

import com.ibm.bct.ws.cw.BCTWSContext;
import com.ibm.bct.ws.cw.IBCTWSTask;

import java.util.Hashtable;

/**
 * Example host for the BCT WS tasks, in place of the BCT WS configuration run that hosts them:
 * hands one task its options and a BCTWSContext.
 * Usage: BCTWSTaskRun TASKCLASS [name=value ...], e.g. channelname=c2 for the task's -channelname.
 */
public class BCTWSTaskRun {
    public static void main(String[] args) throws Exception {
        IBCTWSTask task = (IBCTWSTask) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        Hashtable paramsHT = new Hashtable();
        for (int index = 1; index < args.length; index++) {
            int equals = args[index].indexOf('=');
            paramsHT.put(args[index].substring(0, equals), args[index].substring(equals + 1));
        }
        task.process(paramsHT, new BCTWSContext());
        System.out.println(args[0] + " done");
    }
}
