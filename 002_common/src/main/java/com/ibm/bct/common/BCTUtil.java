package com.ibm.bct.common;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Locale;

/**
 *  This class contains static methods for performing various utility type
 * 	operations.
 **/
public final class BCTUtil
{
	public static final String copyrightNotice = "(C) Copyright Example Vendor 2002";
	private static final String CLASS_NAME = BCTUtil.class.getName();

	private static final boolean debug = false;

	public static final String DEFAULTTRACEMSGFILE =
		"com.ibm.bct.ws.util.BCTTraceMessages";

	public static PrintWriter prtout = null;
	public static PrintWriter prterr = null;

	static
	{
		try
		{
			prtout = new PrintWriter (System.out, true);
			prterr = new PrintWriter (System.err, true);
			String osName = System.getProperty ("os.name");

			// only some consoles need a specific code page, otherwise the defaults stay
			String codepage = BCTUtil.getConsoleCodePage();
			if (codepage != null)
			{
				// must use stream writer to set the code page
				prtout = new PrintWriter (new OutputStreamWriter (System.out, codepage), true);
				prterr = new PrintWriter (new OutputStreamWriter (System.err, codepage), true);
			}
		}
		catch (Throwable t)
		{
		}
	}

	// Methods
	/**
	 * Do not instantiate this class.
	 * 
	 */
	private BCTUtil()
	{
	}

	/**
	 * This method converts a stack trace for the specified <code>Throwable</code>
	 * into a String.
	 * 
	 * @param thrown   The <code>Throwable</code> to be converted.
	 * <p>
	 * @return A <code>String</code> representation of the stack trace for
	 *		the specified <code>Throwable</code>.
	 */
	public static String convertStackTraceToString (Throwable thrown)
	{
		String ret = null;

		if (thrown == null)
			return "";

		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream ();
			PrintWriter pw = new PrintWriter (baos, true);
			thrown.printStackTrace (pw);
			ret = baos.toString ();
		}
		catch (Throwable t)
		{
			ret = "";
		}

		return ret;
	}

	/**
	 * getConsoleCodePage - Returns console codepage
	 *	
	 */
	public static String getConsoleCodePage ()
	{
		String codepage = null;
		String osName;

		try
		{
			osName = System.getProperty ("os.name");
		
			// other platforms keep the default console encoding
			if (osName != null && (osName.startsWith ("Windows") || osName.equals ("OS/2")))
			{
				// Windows and OS/2 consoles use cp850 for these languages
				Locale locale = null;
				locale = Locale.getDefault ();
				String languageInUse = null;		
				if (locale != null)
					languageInUse = locale.getLanguage ();
		
				if (languageInUse != null && (languageInUse.equals ("en") || languageInUse.equals ("fr") || languageInUse.equals ("es") || languageInUse.equals ("it") || languageInUse.equals ("pt") || languageInUse.equals ("de")))
					codepage = "850";
			}
		}
		catch (Throwable t)
		{
		}

		return codepage;
	}

	/**
	 * This method returns the value of an environment variable, based off the environment variable's name.
	 * The Windows command is tried first, then the UNIX shell.
	 * 
	 * @param name   The name of the environment variable to get.
	 * <p>
	 * @return A String that represents the value of this environment variable.
	 */
	public static String getEnvironmentVariable (String name)
		throws BCTException
	{
		String ds = null;
		Process processObj = null;

		// Try to get environment using Windows/DOS command
		String cmd = null;
		try
		{
			cmd = "cmd /c set "+ name;
			Runtime runtimeObj = Runtime.getRuntime ();
			processObj = runtimeObj.exec (cmd);
			BufferedReader in = new BufferedReader (new InputStreamReader (processObj.getInputStream()));
			ds = in.readLine ();
			// "set name" lists every variable whose name starts with name: take the line of name itself
			while (ds != null && !ds.regionMatches (true, 0, name + "=", 0, name.length () + 1))
				ds = in.readLine ();

			if (ds != null)
			{
				ds = ds.substring (ds.indexOf ('=') + 1);
			}

			return ds;	// return the value
		}
		catch (IOException e)
		{
			// Try to get environment using UNIX command.
			String[] cmdarr = {"sh", "-c", "echo $" + name};
			try
			{
				Runtime runtimeObj = Runtime.getRuntime ();
				processObj = runtimeObj.exec (cmdarr);
				BufferedReader in = new BufferedReader (new InputStreamReader (processObj.getInputStream()));
				BufferedReader err = new BufferedReader (new InputStreamReader (processObj.getErrorStream()));

				ds = in.readLine ();
				if (ds == null)
				{
					ds = err.readLine ();
				}
			}
			catch (IOException ee)
			{
				throw new BCTException ("BCT_CO0602", new Object[] {"BCT_CO0602", CLASS_NAME + "::getEnvironmentVariable(String)", name});
			}
		}
		finally
		{
			if (processObj != null)
				processObj.destroy();
		}

		return ds;
	}

	/**
	 * This method converts an output list defined as class Object to
	 * an array of Strings.
	 * <p>
	 * @param obj   Any Object which contains a list of zero or more
	 *		<code>String</code> elements.
	 * <p>
	 * @return An array of <code>Strings</code>.
	 */
	public static String[] getObjectToString (Object[] obj)
	{
		String[] strings = null;

		if (obj == null)
			return null;

		// if there are no output parms returned then there's no point in proceeding
		if (obj.length != 0)
		{
			// Convert Objects to Strings
			strings = new String[obj.length];
			for (int i = 0; i < obj.length; i++)
			{
				strings[i] = (String) obj[i];
			}
			return strings;
		}

		return strings;
	}

	/**
	 * getParameterValue - Returns parameter value corresponding to a flag (parameter) from main
	 * returns:
	 *	String when given param is found, can be "" if flag is specified without a value
	 *	null when given param is not found or the option is null or empty
	 */
	public static String getParameterValue (String option, String[] params)
	{
		String retVal = null;
		int index = 0;

		if (option == null || option.length() == 0)
			return retVal;

		while (index < params.length)
		{
			if (params[index].equals (option))
			{
				if ((index + 1) == params.length)	// is this the last parameter entered
					retVal = "";	// flag given without a value, set to empty string
				else
					retVal = params[index+1];	// found the flag that was looked for, take the next parameter as its value
				break;
			}
			
			index++;
		}
	
		return retVal;
	}

	/**
	 * main - method
	 * 	invoked when this java application is run
	 *
	 */
	public static void main (String[] args)
	{
		try
		{
			Test.main (args);
		}
		catch (Throwable t)
		{
			System.out.println (t.getMessage ());
		}
	}


	/**
	 * Use this method to write messages out to screen for diagnostic, status,
	 * etc. reason. 
	 * 
	 */
	public static void printErr ()
	{
		if (prterr != null)
			prterr.println ();
		else
			System.err.println ();
	}


	/**
	 * Use this method to write messages out to screen for diagnostic, status,
	 * etc. reason. 
	 * <p>
	 * @param obj   The message to be written out.
	 * 
	 */
	public static void printErr (Object obj)
	{
		if (prterr != null)
			prterr.println (obj);
		else
			System.err.println (obj);
	}

	/**
	 * Use this method to write messages out to screen for diagnostic, status,
	 * etc. reason. 
	 * 
	 */
	public static void printOut ()
	{
		if (prtout != null)
			prtout.println ();
		else
			System.out.println ();
	}


	/**
	 * Use this method to write messages out to screen for diagnostic, status,
	 * etc. reason. 
	 * <p>
	 * @param obj   The message to be written out.
	 * 
	 */
	public static void printOut (Object obj)
	{
		if (prtout != null)
			prtout.println (obj);
		else
			System.out.println (obj);
	}

	/**
	 * Use this method to send a message to an exception file for storage.
	 *
	 * @param msg The message that is to be logged
	 * @param appid The application identifier of where exception was thrown
	 *
	 **/
	public static void sendException (String appid, String msg)
	{
		BCTSystemExceptionFile.sendException (appid, msg);
	}


	/**
	 * Use this method to send a throwable, together with its stack trace,
	 * to an exception file for storage.
	 *
	 * <p>
	 * @param exception  The Throwable that is to be stored, can be either class Exception or Error.
	 * @param appid      The application identifier of where the throwable exception occured.
	 * 
	 **/
	public static void sendException (String appid, Throwable exception)
	{
		String stackTrc = convertStackTraceToString (exception);
		BCTSystemExceptionFile.sendException (appid, stackTrc, exception);
	}


	/**
	 * Use this method to send a throwable to an exception file for storage.
	 * The stored error message is the given message followed by the stack trace.
	 *
	 * <p>
	 * @param appid      The application identifier of where the throwable exception occured.
	 * @param exception  The Throwable that is to be stored, can be either class Exception or Error.
	 * @param msg        The message that is to be logged.
	 * 
	 **/
	public static void sendException (String appid, Throwable exception, String msg)
	{
		String errMsg = msg + convertStackTraceToString (exception);
		BCTSystemExceptionFile.sendException (appid, errMsg, exception);
	}


	/**
	 * Test - client TEST for this class
	 * 
	 */
	public static class Test
	{
		public static void main (String[] args)
		{
			final String separator = System.getProperty ("line.separator");
			String prompt;
			int ch = 0;

			if (args.length == 0)
			{
				// write out available menu options
				System.out.println ("Input Usage value: <option> [<additional option parameters>]");
				System.out.println ("Use additional option parameter \"-?\" for additional parameters specific to a test.");
				// Add new prompt for a new test here and increment the number
				System.out.println ("1  - Query an environment variable [env name], default=PATH");
				System.out.println ("2  - Try using prtout and prterr for printing a message");
				return;
			}
	
			try
			{
				ch = Integer.parseInt (args[0]);
	
				switch (ch)
				{
					case 1:
					{
						System.out.println ("main: Entering test <" + ch + ">");
						prompt = getParameterValue ("-?", args);
						if (prompt != null)
						{
							prompt1 ();
							break;
						}
	
						String envName = getParameterValue ("-n", args);
						envName = (envName == null ? "PATH" : envName);
	
						String envValue = BCTUtil.getEnvironmentVariable (envName);
						System.out.println ("getEnvironmentVariable( \"" + envName + "\" ) returned " + envValue);
	
						System.out.println ("main: Leaving test <" + ch + ">");
					}	// end case 1
					break;
	
					case 2:
					{
						System.out.println ("main: Entering test <" + ch + ">");
						prompt = getParameterValue ("-?", args);
						if (prompt != null)
						{
							prompt2 ();
							break;
						}
						String msg = "Test out string";
						System.out.println ("Calling prtout.println(" + msg + ")");
						BCTUtil.prtout.println (msg);
						System.out.println ("Calling printOutText(" + msg + ")");
						BCTUtil.printOut (msg);
						msg = "";
						System.out.println ("Calling printOut(\"\")");
						BCTUtil.printOut (msg);
						msg = null;
						System.out.println ("Calling printOut(" + msg + ")");
						BCTUtil.printOut (msg);
						System.out.println ("Calling printOut()");
						BCTUtil.printOut ();
						Exception e = new Exception ("Test Exception message");
						System.out.println ("Calling printOut(e) where Exception e is <" + e + ">");
						BCTUtil.printOut (e);
						msg = "Test err string";
						System.err.println ("Calling prterr.println(" + msg + ")");
						BCTUtil.prterr.println (msg);
						System.err.println ("Calling printErr(" + msg + ")");
						BCTUtil.printErr (msg);
						msg = "";
						System.err.println ("Calling printErr(\"\")");
						BCTUtil.printErr (msg);
						msg = null;
						System.err.println ("Calling printErr(" + msg + ")");
						BCTUtil.printErr (msg);
						System.err.println ("Calling printErr()");
						BCTUtil.printErr ();
						System.out.println ("Calling printErr(e) where Exception e is <" + e + ">");
						BCTUtil.printErr (e);

						System.out.println ("main: Leaving test <" + ch + ">");
					}	// end case 2
					break;
	
					default:
					{
						System.out.println (CLASS_NAME + "::main: Invalid option <" + ch + "> inputted!!!");
						main (new String[0]);	// show the usage options
					}
					break;
	
				}	// end switch
	
			}	// end try

			catch (Throwable e)
			{
				System.out.println (CLASS_NAME + "::main: caught throwable " + "with message <" + e.getMessage () + ">!!!");
				e.printStackTrace ();
			}
		}

		/**
		 * prompt1 - Write out available options for test 1.
		 */
		static void prompt1 ()
		{
			// write out available menu options
			System.out.println ("Options for test 1");
			System.out.println ("Usage: [<-n ENVIRONMENT_VAR_NAME>]");
			System.out.println ("-n ENVIRONMENT_VAR_NAME, defaults to PATH");
		}

		/**
		 * prompt2 - Write out available options for test 2.
		 */
		static void prompt2 ()
		{
			// write out available menu options
			System.out.println ("No options for test 2");
		}
	}	// end class Test
}
