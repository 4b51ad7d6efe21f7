package com.ibm.bct.common;

import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Extend capabilities provided by java.util.ResourceBundle 
 * and java.text.MessageFormat.<p>
 * 
 * This class provides a message format and substitution method.
 * It is a wrapper for the method java.text.MessageFormat.format() that accepts
 * an Object array and returns the message as a String.
 * <p>
 * The Object array is expected to contain any substitution parameters.
 * The message format is obtained via the messageid key and the 
 * java.util.ResourceBundle.getString(messageid) method.
 * <p>
 * The messages are Java properties, which can be read from a resource bundle 
 * file.  Standard Java file names for resource bundles are used,
 * for example, Class name "com.xyz.Test" uses file name 
 * "com.xyz.Test.properties".  The Java resource bundle for a given locale will
 *  be read from the file "com.xyz.Test_<locale>.properties", where "<locale>"
 *  is replaced by the locale value.
 * <p>
 * This class will create a failure message if there is an error formatting or
 * retrieving a message via using the messageid key.
 * The message is made up of the from the original string inputs:
 * original messageid and original object array values.  Also, output
 * additional debug information.
 */
public class FormatBCTNLSMessage {


   /**
    * 
    * "Inner class to drive test for class FormatNLSMessage"
    **/
   public static class Test {
         private static void prompt1() {
            System.out.println("Additional options for test case 1");
            System.out.println("No additional options");
         } // end method
         private static void prompt2() {
            System.out.println("Additional options for test case 2");
            System.out.println("<-f property file name> <-m message id> [<-ox parameters value>] where");
            System.out.println("f  - The properties filename to use without the extension. "
                                + "Example: com.ibm.epic.common.Messages");
            System.out.println("m  - The message id to use.");
            System.out.println("ox - The object parameter value where \"x\" is the parameter number.  "
                                + "Example: o0, o1, etc.");
         } // end method
         /**
          * args[0] selects the test, and later options are read by BCTUtil.getParameterValue. With
          * no arguments, the usage text is printed and the method returns without calling
          * System.exit. Every other path ends in exit status 0, or status 1 after any Throwable,
          * including the IOException rethrown below.
          */
         public static void main(String[] args) {
            int ch = 0;
            String ls = System.getProperty("line.separator");
            if (args.length == 0) {
               System.out.println("Input Usage value: <option> [<additional option parameters>]");
               System.out.println("Use additional option parameter \"-?\" for additional parameters specific to a test.");
               System.out.println("1 - create with resource test.");
               System.out.println("101 - create with resource test, using 1 paramenter.");
               System.out.println("102 - create with resource test, not enough paramenters.");
               System.out.println("103 - create with resource test, invalid messageid.");
               System.out.println("2  - Test a specific property file and messageid");
               return;
            }
            try {
               // A non-numeric first argument throws NumberFormatException, which the outer catch
               // turns into exit status 1.
               ch = Integer.parseInt(args[0]);
               switch (ch) {
                  case 1:
                  case 101:
                  case 102:
                  case 103:
                  {
                     String prompt     = BCTUtil.getParameterValue("-?", args);
                     if (prompt != null) {
                           prompt1();
                           break;
                     }
                     FormatBCTNLSMessage fm = new FormatBCTNLSMessage();
                     String  name = "FormatNLSMessage";
                     String  fname = name + ".properties";
                     String  messageid = null;
                     FileWriter fw = null;
                     try {
                        // The file is written to the current working directory and is overwritten
                        // on every run.
                        fw = new FileWriter(fname);
                     } catch (IOException io) {
                        System.out.println("Unable to create <" + fname + ">");
                        throw io;
                     }
                     System.out.println("Test file <" + fname + "> created.");
                     fw.write(
                        "# Test file for class <FormatNLSMessage> auto generated during testing" 
                           + ls );
                     fw.write(
                        "1=Dummy message with no parameters." 
                           + ls );
                     fw.write(
                        "2=Dummy message with one parameter <{0}>." 
                           + ls );
                     fw.flush();
                     fw.close();
                     // The bundle is the file just written, found through the working directory
                     // on the class path.
                     String rname = name;
                     System.out.println("Setting resource name to <" + rname + ">");
                     fm.setResource(rname);
                     // Expected results: case 1 prints the text of key 1.
                     // Case 101 prints "Dummy message with one parameter <Param1>.". Case 102
                     // leaves "{0}" in the text. Case 103 asks for key 99, which the file lacks,
                     // and prints the MissingResourceException text.
                     if (ch == 1) {
                        messageid = "1";
                        System.out.println("FormatNLSMessage: - messageid <" + messageid + ">, 0 objects");
                        System.out.println("Message <" + fm.formatMessage(messageid, new Object [] {}) + ">");
                     }
                     if (ch == 101) {
                        messageid = "2";
                        System.out.println("FormatNLSMessage: - messageid <" + messageid + ">");
                        System.out.println("Message <" + fm.formatMessage(messageid, new Object [] {"Param1"}) + ">");
                     }
                     if (ch == 102) {
                        messageid = "2";
                        System.out.println("FormatNLSMessage: - messageid <" + messageid + ">");
                        System.out.println("Message <" + fm.formatMessage(messageid, new Object [] {}) + ">");
                     }
                     if (ch == 103) {
                        messageid = "99";
                        System.out.println("FormatNLSMessage: - messageid <" + messageid + ">");
                        System.out.println("Message <" + fm.formatMessage(messageid, new Object [] {}) + ">");
                     }
                     break;
                  }
               
                  case 2:
                  {
                     String ds = "";
                     String[] filt    = new String [1];

                     String prompt     = BCTUtil.getParameterValue("-?", args);
                     if (prompt != null) {
                           prompt2();
                           break;
                     }
                     System.out.println("main: Test case 2, entering");
                     String  filename = BCTUtil.getParameterValue("-f", args);
                     if (filename == null) {
                        System.out.println("Missing properties filename!");
                        prompt2();
                        break;
                     }
                     String  msgid = BCTUtil.getParameterValue("-m", args);
                     if (msgid == null) {
                        System.out.println("Missing message id!");
                        prompt2();
                        break;
                     }
                     // This Vector will hold the Object message parameter values 
                     // that will be used to format the message.
                     Vector values = new Vector();
                           
                     String  paramValue = null; // the parameter value from the command line
                     String  prefix     = "-o";
                     String  paramName  = null; // full parameter name from command line
                     int     paramIndex = 0;
                     // Names -o0, -o1, ... are read until the first one for which
                     // getParameterValue returns null. If -o1 is absent, -o2 and later are never
                     // read, even when given.
                     do {
                        paramName = prefix + paramIndex++;
                        paramValue = BCTUtil.getParameterValue(paramName, args);
                        if (paramValue != null) {
                           values.addElement(paramValue);
                        }
                     } while (paramValue != null);

                     // Copy the Vector of Objects into the Object array.
                     Object[] farray = new Object[ values.size() ];
                     if (values.size() > 0) {
                        values.copyInto(farray);
                     }
                     System.out.println("main: inputted values:");
                     System.out.println("filename <" + filename + ">");
                     System.out.println("message id <" + msgid + ">");
                     System.out.println("main: Object message parameter values, length <" + farray.length + "> ");
                     for (int i = 0; i < farray.length; i++) {
                        // Every element is a non-null String, because only non-null values were
                        // added, so toString() cannot fail here.
                        System.out.println("main: farray[" + i + "] <" + farray[i].toString() + "> ");
                     }
                     // The -f value is used as a bundle base name without the .properties
                     // extension and is looked up when formatMessage runs.
                     FormatBCTNLSMessage fm = new FormatBCTNLSMessage(filename);
                     BCTUtil.prtout.println("Message <" + fm.formatMessage(msgid, farray) + ">");
                     System.out.println("main: Test case 2, exiting");
                     break;
                  }
                  default: 
                     System.out.println(CLASS_NAME + "::main: Invalid option <" + ch + "> inputted!!!");
                     // An unknown number prints the usage text through the no-argument path and
                     // then ends with exit status 0.
                     main(new String [0]);
                     break;
               }
            } catch (Throwable e) {
               System.out.println("main: Throwable received ... ");
               System.out.println("main: " + e );
               e.printStackTrace();
               System.exit(1);
            }
            // This is also reached after the -? help and the missing-option messages, so those
            // exit with status 0 as well.
            System.exit(0);
         } // end method
   } // end Test

   /**
    * The copyright notice. 
    **/
   public static final String copyrightNotice = "(C) Copyright Vendor Corp. 2002";
   /**
    * This class name. 
    **/
   private static final String CLASS_NAME = FormatBCTNLSMessage.class.getName();
   /**
    * The line separator used in the beginning part of the debug output. 
    **/
   protected static String ls = System.getProperty("line.separator");   
   /**
    * The constant representing the default resource to use.
    **/
   public static final String resourceDefault = BCTException.DEFAULT_RESOURCE;      
   /**
    * The resource name for the resource bundle. Defaulted to resourceDefault.
    **/
   private String _resource = resourceDefault;
   /**
    * The java.util.ResourceBundle that contains the messages.
    **/
   private ResourceBundle _resourceBundle = null;
   /**
    * The message prefix to attach to the start of each formatted message.
    **/
   private String _messagePrefix = "";
   
   /**
    * Default constructor
    **/
   public FormatBCTNLSMessage() {
      super();
   } // end constructor
   /**
    * Constructor - save the input resource by calling method
    * setResource(String resource). A null resource is ignored and
    * the current resource is kept.
    * @param resource  the resource name to use.
    **/
   public FormatBCTNLSMessage(String resource) {
      super();
      setResource(resource);
   } // end constructor
   /**
    * Constructor - save the input ResourceBundle.
    * @param resource  the ResourceBundle to use.
    **/
   public FormatBCTNLSMessage(ResourceBundle resource) {
      super();
      setResourceBundle(resource);
   } // end constructor

   /** 
    * method to replace each null entry of an array of Objects, in place,
    * with the string value "null".
    * @param  input - the inputted array of Objects.
    **/
   public static void convertNullsToNullString(Object[] input)
   {
      if (input == null ) {
         return;
      }
      for (int index = 0; index < input.length; index++) {
         input[index] = BCTException.convertNulltoNullString(input[index]);
      }
   } // end method
   /** 
    * method used in debug logging. Returns the inputed value if not null, 
    * otherwise returns the string value "". Useful in debug logging.
    * @param  obj - the inputted object.
    * @return the inputted Object, or an empty String if it is null.
    **/
   public static Object convertNulltoEmptyString(Object obj)
   {
      if (obj != null) {
         return obj;
      }
      return new String("");
   } // end method
   /** 
    * method used in debug logging. Returns the inputted value if not null, 
    * otherwise returns the string value "null". Useful in debug logging.
    * @param  obj - the inputted object.
    * @return the inputted Object, or the String "null" if it is null.
    **/
   public static Object convertNulltoNullString(Object obj)
   {
      if (obj != null) {
         return obj;
      }
      return new String("null");
   } // end method
   /** 
    * method to take an array of Objects and create a parameter String
    * using the object's toString() value. Useful in debug logging.
    * @param  obj - the inputted array of Objects.
    **/
   public static String convertObjectArraytoString(Object[] obj)
   {
      int      size = 0;
      int      index = 0;
      StringBuffer sb = null;
      
      if (obj == null) {
         return new String("");
      }
      size = obj.length;
      sb = new StringBuffer(size*100);
      Object ob = null;
      // Example: {"a", null, 5} gives "<a><><5>". A null element shows as empty brackets here,
      // while a null array gives "". The capacity of 100 characters per element is only a size
      // hint.
      for (index = 0; index < size; index++) {
         ob = convertNulltoEmptyString( obj[index] );
         sb.append("<");
         sb.append(ob.toString());
         sb.append(">");
      }
      return sb.toString();
   } // end method

   /**
    *  Returns a formatted message built using a ResourceBundle
    *  that will be retrieved using a resource name (bundle name).
    *  This is a wrapper for the method java.text.MessageFormat.format()
    *  that accepts an Object array and returns the message as a String.
    *  The Object array is expected to contain any substitution parameters.
    *  The message format is obtained via the messageid key and the 
    *  java.util.ResourceBundle.getString(messageid) method.
    *  @param messageid  The messageid keyed value used to retrieve the message.
    *  @param obj  The Object[] containing any substitution parameters.
    **/
   public String formatMessage(String messageid, Object[] obj) {
      // The caller's own array is changed by this call. Each null entry is replaced in place with
      // what BCTException.convertNulltoNullString returns, so the caller still sees the replaced
      // entries after this method returns.
      convertNullsToNullString(obj);
      // A bundle given to the ResourceBundle constructor or to setResourceBundle, or found by an
      // earlier call, is used as it is. Otherwise the bundle is looked up by _resource.
      ResourceBundle rb = getResourceBundle();
      try {
         // The lookup uses the default locale, so a name_<locale>.properties file is preferred to
         // name.properties. A successful lookup also stores the bundle.
         if (rb == null) {
            rb = ResourceBundle.getBundle(_resource);
            setResourceBundle(rb);
         }
      } catch (MissingResourceException e) {
         String err =
            "FormatNLSMessage: caught MissingResourceException creating ResourceBundle with information"
               + ls
               + "-- class name <"
               + e.getClassName()
               + "> key <"
               + e.getKey()
               + "> message <"
               + e.getMessage()
               + ">"
               + ls
               + "Resource name being used <"
               + _resource
               + ">" + ls
               + "Original inputs "
               + putArgumentsIntoString(messageid, obj);
               return err;
      } catch (NoClassDefFoundError e) {
         String err =
         "FormatNLSMessage: caught NoClassDefFoundError creating ResourceBundle with information<"
           + e.getMessage() + ">"
           + ls
           + "Original inputs "
           + putArgumentsIntoString(messageid, obj);
        return err;                  
      }
      return formatMessage(rb, messageid, obj);
   } // end method
   /**
    *  Returns a formatted message built using a ResourceBundle
    *  that was passed in as an argument.
    *  This is a wrapper for the method java.text.MessageFormat.format()
    *  that accepts an Object array and returns the message as a String.
    *  The Object array is expected to contain any substitution parameters.
    *  The message format is obtained via the messageid key and the 
    *  java.util.ResourceBundle.getString(messageid) method.
    *  @param rb  The ResourceBundle keyed value used to retrieve the message.
    *  @param messageid  The messageid keyed value used to retrieve the message.
    *  @param obj  The Object[] containing any substitution parameters.
    **/
   public String formatMessage(ResourceBundle rb, String messageid, Object[] obj) {
      MessageFormat mf = null;
      String message  = null;
      String fmessage = null;
      // This overload does not convert null entries itself. They reach MessageFormat as null and
      // print as "null". A null array leaves every placeholder unreplaced, for example "{0}".
      if (rb == null) {
         message =
            "FormatNLSMessage: null ResourceBundle argument, Original inputs "
            + putArgumentsIntoString(messageid, obj);
         return message;         
      }
      // An empty messageid is reported with the same "null messageid" text as a null one.
      if ((messageid == null || messageid.length() == 0)) {
         message =
            "FormatNLSMessage: null messageid argument, Original inputs "
            + putArgumentsIntoString(messageid, obj);
         return message;         
      }
      try {
         // An absent key is reported by MessageFormat's bundle as a thrown
         // MissingResourceException, raised only after parent bundles have also been searched.
         message = rb.getString(messageid);
      } catch (MissingResourceException e) {
         String err =
            "FormatNLSMessage: caught MissingResourceException getting message from ResourceBundle with information"
               + ls
               + "-- class name <"
               + e.getClassName()
               + "> key <"
               + e.getKey()
               + "> message <"
               + e.getMessage()
               + ">"
               + ls
               + "Resource name being used <"
               + _resource
               + ">" + ls
               + "Original inputs "
               + putArgumentsIntoString(messageid, obj);
               return err;
      }
      if (message == null) {
         message =
            "FormatNLSMessage: No message associated with messageid <" 
            + messageid
            + ">"
            + ls
            + "Original inputs " + putArgumentsIntoString(messageid, obj);
          return message;         
      }
      /* Format the message with the arguments, if there are any */
      try {
         mf = new MessageFormat( message );
         //  MessageFormat.format(Object[] arguments)
         //     Inserts the arguments into the MessageFormat's pattern.
         //     If the input array has more arguments than the pattern has placeholders,
         //     the extra arguments are ignored.
         //     If the input array has fewer arguments than placeholders, the unmatched
         //     placeholders keep their original text (for example "{0}") in the output.
         fmessage = mf.format(obj);
         if (fmessage != null) {
            // Leading and trailing whitespace is removed from the finished text, including
            // whitespace that came from an argument at either end of the pattern.
            fmessage = fmessage.trim();
         }
      } catch (NullPointerException e) {
         String err =
            "FormatNLSMessage: caught NullPointerException formatting message with information<"
              + e.getMessage() + "> may be due to incorrect "
              + "number of objects in array"
              + ls
              + "Message to format <" + message + ">"
              + ls
              + "Original inputs "
              + putArgumentsIntoString(messageid, obj);
        return err;                  
      } catch (Exception e) {
        String err =
           "FormatNLSMessage: caught Exception <"
             + e.getClass().getName() + "> "
             + "formatting message with information"
             + "<" + e.getMessage() + ">"
             + ls
             + "Message to format <" + message + ">"
             + ls
             + "Original inputs "
             + putArgumentsIntoString(messageid, obj);
          return err;
      }
      return fmessage;
   } // end method
   /**
    *  Gets the resource ivar.
    **/
   public String getResource() {
      return _resource;
   } // end method
   /**
    *  Gets the ResourceBundle ivar.
    **/
   public ResourceBundle getResourceBundle() {
      return _resourceBundle;
   } // end method

   /**
    *  Generalized class main() method for driving program main().
    */
   public static void main(String args[]) {
      // Prints only a pointer to the nested Test class, which holds the real test driver.
      System.out.println(
         CLASS_NAME
            + "main: Use "
            + "class <"
            + CLASS_NAME
            + "$Test"
            + "> "
            + "for the test driver ...");
   } // end method

   /**
    * This method will utilize the Object[], and messageid string to
    * create an error message.  Makes calls to convert null object
    * value to null string.
    * @param messageid The messageid argument string.
    * @param obj The Object[] inputted as part of the original inputs.
    **/
   private static String putArgumentsIntoString(
      String messageid,
      Object[] obj) {
      StringBuffer sb = null;
      String sobj  = null;
      String msg = null;
      // The cast holds, because the result is either messageid itself or a new String.
      msg  = (String) convertNulltoNullString( messageid );
      sobj = convertObjectArraytoString(obj);
      // Example: messageid "2" with obj {"a", null} gives "Messageid <2> Object[] <<a><>>".
      sb = new StringBuffer( msg.length() + sobj.length() + 100 );
      sb.append("Messageid <");
      sb.append(msg);
      sb.append("> Object[] <");
      sb.append(sobj);
      sb.append(">");
      return sb.toString();      
   } // end method
   
   /**
    *  Sets the resource ivar. If resource argument is null, don't set the resource.
    *  @param resource  The ResourceBundle resource name to set.
    **/
   public void setResource(String resource) {
      // A null name keeps the current one, so the BCTException.DEFAULT_RESOURCE default stays in
      // force until a non-null name is given. A new name drops the stored bundle, so that the next
      // formatMessage(String, Object[]) looks it up.
      if (resource == null) {
         return;
      }
      _resource = resource;
      _resourceBundle = null;
   } // end method
   
   /**
    *  Sets the ResourceBundle ivar. If resource argument is null, don't set 
    * the ResourceBundle.
    *  @param resource - the ResourceBundle to set.
    **/
   public void setResourceBundle(ResourceBundle resource) {
      // Null is ignored, so once a bundle is stored it can be replaced but never cleared.
      if (resource == null) {
         return;
      }
      _resourceBundle = resource;
   } // end method

   /**
    *  Obtains the contents of the instance for debug printing.
    */
   public String toString() {
      return
         "Start of "
            + super.toString()
            + ls
            + "resource default   <"
            + resourceDefault
            + ">"
            + ls
            + "resource    <"
            + _resource
            + ">"
            + ls
            + "ResourceBundle    <"
            + _resourceBundle
            + ">"
            + ls
            + "End of "
            + getClass() + "@" + Integer.toHexString( hashCode() );   
   } // end method

}
