package com.ibm.bct.common;

/**
 * This class defines a public class that can be called by other Java packages to
 * get the method to get package's version.
 */

  public class BCTPackageVersion
{
    public static final String copyrightNotice = "(C) Copyright Example Corp. 2002";

    /**
     * This constant string holds the name of this class.
     */
    private static final String CLASS_NAME = BCTPackageVersion.class.getName();

    private static final boolean debug = false;

    public static final String DEFAULT_VERSION = "00000";
  
    /**
     * Returns DEFAULT_VERSION for a null or empty name, for any failure, or when the message does
     * not resolve. The bundle is param + ".VersionMessage", for example "com.ibm.bct.common" gives
     * "com.ibm.bct.common.VersionMessage".
     */
    public static String getPackageVersion(String param)
    {
    	String filename = null;
    	String msgid = "BCT0001";    	
    	String versionValue = DEFAULT_VERSION;
    	
    	if (param == null || param.length() == 0)
    		return versionValue;

    	try {
 		  	filename = param +".VersionMessage";
	    	FormatBCTNLSMessage fnlsm = new FormatBCTNLSMessage(filename); 
	    	
	    	versionValue = fnlsm.formatMessage(msgid, new Object[]{});
	    	// an unresolved message echoes its id back, so fall back to the default
	    	if (versionValue.indexOf(msgid) != -1)
	    		versionValue = DEFAULT_VERSION;
	    	
    	} catch (Throwable e) {   		
    		System.out.println(e);
    		e.printStackTrace();
    		versionValue = DEFAULT_VERSION;
    	}
    	
     	return versionValue;
    }
    
    public static void main(String[] args)
    {
    	// Without an argument the default is still printed, so output always ends with a version
    	// line.
    	if (args == null || args.length == 0)
    	{
    		System.out.println("Require input package name!");
    		System.out.println(DEFAULT_VERSION);
    		return;
    	}
    	
    	try { 
    		System.out.println(getPackageVersion(args[0]));
    	} catch (Throwable e) {   		
    		System.out.println(e);
    		e.printStackTrace();
    	}
       
    }

}
