/*
 * Command-line tool that adds one filter to a gateway configuration, following the same flow as
 * the channel tool. main prints usage or runs processActions, which reads the switches and calls
 * addNewFilterInstance. That method defaults the home server URL, requires a filter name and home
 * name, then adds a started or stopped FilterState through a GatewayConfig bean created from the
 * looked-up home.
 */
package com.ibm.bct.ws.wsgw.util;

import com.ibm.bct.common.BCTUtil;
import com.ibm.bct.common.FormatBCTNLSMessage;
import com.ibm.wsgw.beans.GatewayConfig;
import com.ibm.wsgw.beans.GatewayConfigHome;
import com.ibm.wsgw.config.FilterState;

public class DeployFilter {
    public static final String copyright = "(C) Copyright Sample Vendor 2002.";
    
    private static final boolean debug = false;
    private static String CLASSNAME = DeployFilter.class.getName();	
	
	//Commmand line switches
	public static final String FILTERNAMEPARAM = "-filtername";
	public static final String FILTERHOMENAMEPARAM = "-filterhomename";
	public static final String HOMESERVERURLPARAM = "-homeserverurl";
	public static final String STARTSTATEPARAM = "-startstate";
	
	
	public static void main(String[] args) {
			
		String mn = CLASSNAME + "::main(String[])";
		// Stays ERROR unless processActions returns normally, so help and empty-argument runs also
		// exit with ERROR.
		int retcode = Utility.ERROR;
		
		String helpValue = BCTUtil.getParameterValue("-?", args);
        if (helpValue != null) {
            prompt();
            System.exit(retcode);
        }

		// Without arguments both required values would be null, so usage is shown instead.
		if(args.length == 0) {
			prompt();
            System.exit(retcode);        
		} 
		
        try {
		    DeployFilter.processActions(args);
			retcode = Utility.SUCCESS;
        }
        catch (Exception e) {
        	//Error	
        	System.out.println(mn + " Exception caught: " + e);
        	retcode = Utility.ERROR;
        }
        finally {		
			// Exits in finally, so the JVM ends here on every path that reaches the try.
			System.exit(retcode);
        }	
	}
	
	
	public static void processActions(String[] args) throws Exception {
		String mn = CLASSNAME + "::processActions(String[]): ";
		
		//Variable declarations.
		//Required parameters
		String filterName = null;
		String filterHomeName = null;
		//Options
		String homeServerURL = null;
		String startState = null;
		
		//Actions
		filterName = BCTUtil.getParameterValue(DeployFilter.FILTERNAMEPARAM, args);
		filterHomeName = BCTUtil.getParameterValue(DeployFilter.FILTERHOMENAMEPARAM, args);
		
		homeServerURL = BCTUtil.getParameterValue(DeployFilter.HOMESERVERURLPARAM, args);
		startState = BCTUtil.getParameterValue(DeployFilter.STARTSTATEPARAM, args);

		try {
			DeployFilter.addNewFilterInstance(homeServerURL, filterName, filterHomeName, startState);
		}
		catch (Exception e) {
			throw e;
		}
	}
		
	public static void addNewFilterInstance(String homeServerURL, String filterName, String filterHomeName, String startState) throws Exception
	{
		//Default values
		boolean startStateFlag = true;
		
		//Set default home server URL.
		if (homeServerURL == null) {
			// Default used when the -homeserverurl switch is absent.
			homeServerURL = "iiop:///";
		}
		
        //Required Parameter error checking
		//filterName
		//filterHomeName
		if ( filterName == null || filterHomeName == null)
		{
			// Runs before the config home lookup, so nothing is created when filterName or
			// filterHomeName is null.
			throw new Exception("One of the required values is missing; be sure filterName, filterHomeName, and filterEndPointURL are all non-null. The filter cannot be deployed.");
		}
		
		//Optional parameters
		//startState
		if (startState != null)
		{
			// Only false, case-insensitive, stops the filter: -startstate False gives false, while
			// any other value or no switch keeps it true.
			if(startState.equalsIgnoreCase("false"))
			{
				startStateFlag = false;
			}
		}
		//get the gateway config home via the Utility method
		GatewayConfigHome home = Utility.getGatewayConfigHome(homeServerURL);
			
		//create a gateway config bean
		GatewayConfig config = home.create();
			
		//create a new filter
		FilterState newFilter = new FilterState();
		// The filter is fully set before addFilter, so the configuration gets it complete in one
		// call.
		newFilter.setName(filterName);
		newFilter.setHomeLocation(filterHomeName);
		newFilter.setStarted(startStateFlag);	
			
		//add the new filter to the gateway configuration
		config.addFilter(newFilter);
	}	
	

	public static void prompt() {  
		String mn = CLASSNAME + "::prompt0(): ";

		String msg = null;	
		FormatBCTNLSMessage flns = Utility.getFormatBCTNLSMessage();
		
		// The key is repeated as the first insert, followed by the switch names; required switches
		// go in the first message and optional ones in the second.
		msg = flns.formatMessage("BCT_WS_WSGWUTIL0061", new Object[] {"BCT_WS_WSGWUTIL0061", mn, CLASSNAME, DeployFilter.FILTERNAMEPARAM, DeployFilter.FILTERHOMENAMEPARAM});
		BCTUtil.printOut(msg);
		msg = flns.formatMessage("BCT_WS_WSGWUTIL0062", new Object[] {"BCT_WS_WSGWUTIL0062", DeployFilter.HOMESERVERURLPARAM, DeployFilter.STARTSTATEPARAM});
		BCTUtil.printOut(msg);
	}
}
