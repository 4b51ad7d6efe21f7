/*
 * Command-line tool that adds one channel to a gateway configuration. main prints usage for -? or
 * an empty argument list; otherwise processActions pulls each switch value from the arguments and
 * hands them to addNewChannelInstance. That method applies defaults and checks required values,
 * gets the config home through Utility, creates a GatewayConfig bean and adds a ChannelState built
 * from the values. The process exit code reports the outcome.
 */
package com.ibm.bct.ws.wsgw.util;

import com.ibm.bct.common.BCTUtil;
import com.ibm.bct.common.FormatBCTNLSMessage;
import com.ibm.wsgw.beans.GatewayConfig;
import com.ibm.wsgw.beans.GatewayConfigHome;
import com.ibm.wsgw.config.ChannelState;

public class DeployChannel {
    public static final String copyright = "(C) Copyright Sample Vendor 2002.";
    
    private static final boolean debug = false;
    private static String CLASSNAME = DeployChannel.class.getName();	
	
	//Commmand line switches
	public static final String CHANNELENDPOINTURLPARAM = "-channelendpointurl";
	public static final String CHANNELNAMEPARAM = "-channelname";
	public static final String CHANNELHOMENAMEPARAM = "-channelhomename";
	public static final String HOMESERVERURLPARAM = "-homeserverurl";
	public static final String REPLYCONTEXTNAMEPARAM = "-replycontextname";
	public static final String REPLYCONTEXTVALUEPARAM = "-replycontextvalue";
	public static final String STARTSTATEPARAM = "-startstate";
	
	
	public static void main(String[] args) {
			
		String mn = CLASSNAME + "::main(String[])";
		// Starts as ERROR, so the help and empty-argument exits, and any failure in
		// processActions, report failure.
		int retcode = Utility.ERROR;
		
		String helpValue = BCTUtil.getParameterValue("-?", args);
        if (helpValue != null) {
            prompt();
            System.exit(retcode);
        }

		// With no arguments, the three required values would all be null, so nothing could be
		// deployed.
		if(args.length == 0) {
			prompt();
            System.exit(retcode);        
		} 
		
        try {
		    DeployChannel.processActions(args);
			retcode = Utility.SUCCESS;
        }
        catch (Exception e) {
        	//Error	
        	System.out.println(mn + " Exception caught: " + e);
        	retcode = Utility.ERROR;
        }
        finally {		
			// Exiting in finally ends the JVM on every path that reaches the try; SUCCESS is set
			// only when processActions returns normally.
			System.exit(retcode);
        }	
	}
	
	
	public static void processActions(String[] args) throws Exception {
		String mn = CLASSNAME + "::processActions(String[]): ";
		
		//Variable declarations.
		//Required parameters
		String channelEndPointURL = null;
		String channelName = null;
		String channelHomeName = null;
		//Options
		String homeServerURL = null;
		String replyContextName = null;
		String replyContextValue = null;
		String startState = null;
		
		//Actions
		channelEndPointURL = BCTUtil.getParameterValue(DeployChannel.CHANNELENDPOINTURLPARAM, args);
		channelName = BCTUtil.getParameterValue(DeployChannel.CHANNELNAMEPARAM, args);
		channelHomeName = BCTUtil.getParameterValue(DeployChannel.CHANNELHOMENAMEPARAM, args);
		
		homeServerURL = BCTUtil.getParameterValue(DeployChannel.HOMESERVERURLPARAM, args);
		replyContextName = BCTUtil.getParameterValue(DeployChannel.REPLYCONTEXTNAMEPARAM, args);
		replyContextValue = BCTUtil.getParameterValue(DeployChannel.REPLYCONTEXTVALUEPARAM, args);
		startState = BCTUtil.getParameterValue(DeployChannel.STARTSTATEPARAM, args);

		try {
			DeployChannel.addNewChannelInstance(homeServerURL, channelName, channelHomeName, channelEndPointURL, replyContextName, replyContextValue, startState);
		}
		catch (Exception e) {
			throw e;
		}
	}
		
	public static void addNewChannelInstance(String homeServerURL, String channelName, String channelHomeName, String channelEndPointURL, String replyContextName, String replyContextValue, String startState) throws Exception
	{
		//Default values
		boolean startStateFlag = true;
		
		//Set default home server URL.
		if (homeServerURL == null) {
			// Default used when the -homeserverurl switch is absent.
			homeServerURL = "iiop:///";
		}
		
        //Required Parameter error checking
		//channelName
		//channelHomeName
		//channelEndPointURL
		if ( channelName == null || channelHomeName == null || channelEndPointURL == null)
		{
			// The check runs before any lookup or bean creation, so a missing required value never
			// reaches the gateway configuration.
			throw new Exception("One of the required values is missing; be sure channelName, channelHomeName, and channelEndPointURL are all non-null. The channel cannot be deployed.");
		}
		
		//Optional parameters
		//replyContextName
		if (replyContextName == null)
		{
			// Absent reply context values become empty strings, so the ChannelState setters get
			// non-null text.
			replyContextName = "";
		}
		//replyContextValue
		if (replyContextValue == null)
		{
			replyContextValue = "";
		}
		//startState
		if (startState != null)
		{
			// Only the text false, in any case, clears the flag: -startstate FALSE gives false,
			// while -startstate no or an absent switch leaves it true.
			if(startState.equalsIgnoreCase("false"))
			{
				startStateFlag = false;
			}
		}
				
		//get the gateway config home via the Utility method
		GatewayConfigHome home = Utility.getGatewayConfigHome(homeServerURL);
			
		//create a gateway config bean
		GatewayConfig config = home.create();
			
		//create a new channel
		ChannelState newChannel = new ChannelState();
		newChannel.setName(channelName);
		newChannel.setHomeLocation(channelHomeName);
		newChannel.setEndPointAddress(channelEndPointURL);
		newChannel.setReplyContextName(replyContextName);
		newChannel.setReplyContextValue(replyContextValue);	
		newChannel.setStarted(startStateFlag);	
			
		//add the new channel to the gateway configuration
		config.addChannel(newChannel);
	}	
	

	public static void prompt() {  
		String mn = CLASSNAME + "::prompt0(): ";

		String msg = null;	
		FormatBCTNLSMessage flns = Utility.getFormatBCTNLSMessage();
		
		// The key is repeated as the first insert, followed by the switch constants, so the usage
		// names the exact switches parsed here. Required switches go in the first message and
		// optional ones in the second.
		msg = flns.formatMessage("BCT_WS_WSGWUTIL0021", new Object[] {"BCT_WS_WSGWUTIL0021", mn, CLASSNAME, DeployChannel.CHANNELENDPOINTURLPARAM, DeployChannel.CHANNELNAMEPARAM, DeployChannel.CHANNELHOMENAMEPARAM});
		BCTUtil.printOut(msg);
		msg = flns.formatMessage("BCT_WS_WSGWUTIL0022", new Object[] {"BCT_WS_WSGWUTIL0022", DeployChannel.HOMESERVERURLPARAM, DeployChannel.REPLYCONTEXTNAMEPARAM, DeployChannel.REPLYCONTEXTVALUEPARAM, DeployChannel.STARTSTATEPARAM});
		BCTUtil.printOut(msg);
	}
}
