/*
 * Adapts the task framework's parameter table into command-line form for
 * DeployFilter.processActions. process turns each entry into an option and wraps any failure in
 * the framework's runtime exception; main only reports that no command-line use exists.
 */
package com.ibm.bct.ws.wsgw.util;

import com.ibm.bct.ws.cw.BCTWSCWRuntimeException;
import com.ibm.bct.ws.cw.BCTWSContext;
import com.ibm.bct.ws.cw.IBCTWSTask;

import java.util.Enumeration;
import java.util.Hashtable;

public class DeployWSGWFilterBCTWSTask implements IBCTWSTask {
	public static final String copyrightNotice = "(C) Copyright IBM Corp. 2002";
	final static String CLASSNAME = DeployWSGWFilterBCTWSTask.class.getName();
	static final boolean debug = true;
	
	public static void main(String[] args) {
		String mn = CLASSNAME+"::main(String[]): ";
		System.out.println (mn+ "No command line capability");
	}

	public void process(Hashtable paramsHT, BCTWSContext ctx) {

		String mn = CLASSNAME+"::process(Hashtable, BCTWSContext): ";

		int htsize = paramsHT.size();
		String key = null;
		String value = null;
		// The array is twice the entry count: {position=2} becomes [-position, 2]. Keys and values
		// must be Strings, or the casts throw ClassCastException.
		String[] args = new String[2*htsize];
		Enumeration keys = paramsHT.keys();
		for (int index = 0; keys.hasMoreElements();) {
			key = (String)keys.nextElement();
			args[index]=("-"+key); 
			 value = (String)paramsHT.get(key);
			index++;
			
			args[index]=value;
				
			if (debug) System.out.println (mn+ "key <"+key+"> value <"+value+">");
			index++;
		}
	
		try {
			DeployFilter.processActions(args);
		}
		catch (Exception e) {
			throw new BCTWSCWRuntimeException("BCT_WS_CW0001", new Object[] {"BCT_WS_CW0001", mn, e.getClass().getName(), e.getMessage(), ""});			
		}
	}
}
