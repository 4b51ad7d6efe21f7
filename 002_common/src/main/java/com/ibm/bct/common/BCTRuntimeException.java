/*
 * An unchecked exception whose message comes from a resource bundle. The (String, Object[])
 * constructor first replaces null arguments. It then looks up the bundle named by
 * getPropertiesFileName, fetches the pattern for the message id and fills it with MessageFormat,
 * keeping the result for getMessage, getLocalizedMessage and toString. Failures along that path
 * (missing bundle, null or empty id, missing key, formatting error) come back as a descriptive
 * string used as the message, not as a thrown exception. The static helpers turn nulls into text
 * and dump argument arrays for those diagnostic strings. The nested Test class is a command-line
 * driver that runs BCTException's constructors, create and accessors by option number.
 */
package com.ibm.bct.common;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Title: BCTRuntimeException
 * 
 * Description: Customized subclass of the RuntimeException class,
 *     programatic exceptions messages are read from a configuration
 *     file loaded as a ResourceBundle
 */

public class BCTRuntimeException extends RuntimeException {
    //Class constants
    public static final String copyrightNotice =
        "(C) Copyright IBM Corp. 2002";

    /**
     * Bundle base name used until setPropertiesFileName supplies another; it takes BCTException's
     * constant, so both classes read the same bundle by default.
     */
    public static final String DEFAULT_RESOURCE =
        BCTException.DEFAULT_RESOURCE;

    /**
     * Read only by the Test driver, to build the caller text in its sample arguments.
     */
    private static final String className = BCTRuntimeException.class.getName();
    
    //Instance Variables
    private String _errorMessageId = "";

    /**
     * Null means no formatted message was built, and getMessage then falls back to the message
     * held by Throwable.
     */
    private String _errorMessage = null;

    /**
     * Held only for the getter, setter and toString; it is not passed to Throwable as a cause, so
     * printStackTrace does not show it.
     */
    private Exception linkedException = null;

    private static final boolean debug = false;

    /**
     * Stored for callers; nothing in this class reads it except getLogged.
     */
    private boolean logged = false;

    /**
     * Platform line separator, used to break the multi-line diagnostic strings built by create.
     */
    protected static String linesep =
        System.getProperty("line.separator");
        
    /**
     * Field initializers run before a constructor body, so the create call made during
     * construction already sees this default.
     */
    private String _resource = DEFAULT_RESOURCE;

    /**
     *This constructor is not fully populated, use only to allow subclass to construct
     * NOTE:  Super class version is used, this being a RuntimeException
     */
    public BCTRuntimeException() {
    }

    /**
     *This constructor is not fully populated, use only to allow subclass to construct
     *Has one String parameter for internal use of super Exception() class.
     */
    public BCTRuntimeException(String err) {
        // The text goes to Throwable; _errorMessage stays null, so getMessage returns this string
        // and getErrMsgId returns "".
        super(err);

    }

    /**
     *Constructor, combines the messageid from the messageid properties file
     *with any applicable data to format the message using the textual identifier.
     *
     * @param  msgID	textual identifier of message to format
     * @param  obj			list of object instances  to be inserted into
     *	 	                    message
     */
    public BCTRuntimeException(String msgID, Object obj[]) {
        BCTException.convertNullsToNullString(obj);
        // The message is formatted during construction, so it always uses the bundle in force at
        // that moment; a later setPropertiesFileName does not change it.
        _errorMessage = create(msgID, obj);
        // A null id is stored as "", so getErrMsgId never returns null.
        setErrMsgId(msgID);
    }

    /**
     * Convert All Null pointers in passed in Object[] to Null Strings"
     */
    public static void convertNullsToNullString(Object input[]) {
        // A null array is left as it is and does not raise an exception.
        if (input == null)
            return;
        for (int x = 0; x < input.length; x++) {
            // Writes back into the caller's array, so the argument array is changed in place
            // rather than copied.
            input[x] = BCTException.convertNulltoNullString(input[x]);
        }
    }

    /**
     * Used by the bracketed argument dump, so a null element shows as empty brackets "<>".
     */
    public static Object convertNulltoEmptyString(Object obj) {
        if (obj != null)
            return obj;
        return new String("");

    }

    /**
     * Gives the literal four-character text "null", which putArgumentsIntoString uses to print a
     * missing message id.
     */
    public static Object convertNulltoNullString(Object obj) {
        if (obj != null)
            return obj;
        return new String("null");

    }

    /**
     * Example: {"a", null, 5} gives "<a><><5>", and a null array gives "". The 100 characters per
     * element is only the starting capacity of the buffer.
     */
    public static String convertObjectArraytoString(Object obj[]) {
        int size = 0;
        int x = 0;
        StringBuffer sb = null;
        if (obj == null) {
            return new String("");
        }
        size = obj.length;
        sb = new StringBuffer((size * 100));
        Object ob = null;
        for (x = 0; x < size; x++) {
            ob = convertNulltoEmptyString(obj[x]);
            sb.append("<");
            sb.append(ob.toString());
            sb.append(">");
        }
        return sb.toString();
    }

    /**
     * Autoflush pushes the println output of printStackTrace into the byte buffer before it is
     * read; the bytes are decoded with the platform default charset.
     */
    public String convertStackTraceToString() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        PrintWriter pw = new PrintWriter(bout, true);
        this.printStackTrace(pw);
        String err = bout.toString();
        return err;
    }

    /**
     * Resolves the bundle and hands off to the three-argument create. Loading errors are caught
     * and turned into a string, so the constructor always gets some message back.
     */
    public String create(String messageid, Object obj[]) {
        ResourceBundle rb = null;
        String pfn = getPropertiesFileName();
        try {
            // Uses the default locale to pick the bundle variant for the base name pfn.
            rb = ResourceBundle.getBundle(pfn);
        } catch (MissingResourceException e) {
            String err =
                "BCTException: caught MissingResourceException "
                    + linesep
                    + "creating ResourceBundle with information"
                    + linesep
                    + "-- class name <"
                    + e.getClassName()
                    + "> key <"
                    + e.getKey()
                    + "> message <"
                    + e.getMessage()
                    + ">"
                    + linesep
                    + "Resource name being used <"
                    + pfn
                    + ">"
                    + linesep
                    + "Original Inputs"
                    + linesep
                    + putArgumentsIntoString(
                        messageid,
                        obj);
            return err;
        }
        catch (NoClassDefFoundError e)
        {
            // NoClassDefFoundError is an Error, not an Exception; catching it here means a
            // class-loading failure while resolving the bundle still yields a message string.
            String err = "EpicMsgException: caught NoClassDefFoundError "
                                +linesep
                                +"creating ResourceBundle with information"
                                +"<"
                                +e.getMessage()
                                +">"
                                +linesep
                                +"Original Inputs"
                                +linesep
                                +putArgumentsIntoString(messageid,obj);
            return err;
        }
        return create(rb, messageid, obj);
    }

    /**
     *Formats the message for messageid taken from the given bundle
    */
    public String create(
        ResourceBundle rb,
        String messageid,
        Object obj[]) {
        // Checks run in a fixed order: null bundle, null or empty id, missing key, null value,
        // then formatting. The first one that fails returns its diagnostic text, which includes
        // the id and the argument dump.
        MessageFormat mf = null;
        String _errmsg = null;
        String fmessage = null;
        if (rb == null) {
            _errmsg =
                "BCTException :: "
                    + "null ResourceBundle argument,"
                    + "Original inputs "
                    + putArgumentsIntoString(
                        messageid,
                        obj);
            return _errmsg;
        }
        // An empty id is rejected before lookup, so the bundle is never asked for the empty key.
        if (messageid == null || messageid.length() == 0) {
            _errmsg =
                "Exception :: null messageid argument, "
                    + "Original inputs "
                    + putArgumentsIntoString(
                        messageid,
                        obj);
            return _errmsg;
        }
        try {
            // getString throws MissingResourceException for an absent key; the null check below
            // covers a lookup that returns null instead.
            _errmsg = rb.getString(messageid);
        } catch (MissingResourceException e) {
            String err =
                "BCTException: caught MissingResourceException "
                    + "getting message from ResourceBundle with information"
                    + linesep
                    + "-- class name <"
                    + e.getClassName()
                    + "> key <"
                    + e.getKey()
                    + "> message <"
                    + e.getMessage()
                    + ">"
                    + linesep
                    + "Resource name being used <"
                    + getPropertiesFileName()
                    + ">"
                    + linesep
                    + "Original Inputs"
                    + linesep
                    + putArgumentsIntoString(
                        messageid,
                        obj);
            return err;
        }

        if (_errmsg == null) {
            _errmsg =
                "BCTException: No message associated "
                    + "with messageid <"
                    + messageid
                    + ">"
                    + linesep
                    + "Original Inputs"
                    + linesep
                    + putArgumentsIntoString(
                        messageid,
                        obj);
            return _errmsg;
        }
        //Now that errmessage is defined, format with arguements
        mf = new MessageFormat(_errmsg);
        try {
            // The array fills the placeholders by position. Example: the pattern "Error {0} in
            // {1}" with {"E1", "X"} gives "Error E1 in X". Extra elements are ignored, and a
            // placeholder with no element stays as literal text such as "{2}".
            fmessage = mf.format(obj);
            if (fmessage != null)
                fmessage = fmessage.trim();
            return fmessage;
        } catch (java.lang.NullPointerException e) {
            // This narrower catch must stay before the general Exception catch, or it would never
            // be reached.
            String err =
                "BCTException: caught NullPointerException "
                    + "formatting message with information<"
                    + e.getMessage()
                    + "> may be due to incorrect "
                    + "number of objects in array"
                    + linesep
                    + "Message to format <"
                    + _errmsg
                    + ">"
                    + linesep
                    + "Original inputs "
                    + putArgumentsIntoString(
                        messageid,
                        obj);
            return err;
        } catch (java.lang.Exception e) {
            // Covers, for example, the IllegalArgumentException raised when a typed placeholder
            // such as {0,number} receives a String argument.
            String err =
                "BCTException: caught Exception <"
                    + e.getClass().getName()
                    + "> "
                    + "formatting message with information"
                    + "<"
                    + e.getMessage()
                    + ">"
                    + linesep
                    + "Message to format <"
                    + _errmsg
                    + ">"
                    + linesep
                    + "Original inputs "
                    + putArgumentsIntoString(
                        messageid,
                        obj);
            return err;
        }

    }


    /**
     * Accessor, returns the message id of the exception
     */

    public String getErrMsgId() {
        // Never null: it starts as "", and setErrMsgId maps null to "".
        return _errorMessageId;
    }

    /**
     *Accessor, same as getMessage()
    */
    public String getLocalizedMessage() {
        // Delegates to getMessage, so both accessors report the same bundle-formatted text; no
        // locale-specific variant is produced here.
        return this.getMessage();
    }

    /**
     *Accessor, returns boolean flag value of instance variable
    */
    public boolean getLogged() {
        return logged;
    }

    /**
     * Get Error Message associated with the instantiated exception
    */
    public String getMessage() {
        // With the no-argument constructor both sources are empty, so this returns null.
        if (_errorMessage == null)
            return super.getMessage();
        else
            return _errorMessage;
    }

    /**
     * Read by both create methods, by the loader and in the missing-key diagnostic, so subclasses
     * can point lookups at another bundle.
     */
    public String getPropertiesFileName() {
        return _resource;
    }

    //Dump to string buffer of message:objects
    private String putArgumentsIntoString(
        String messageid,
        Object obj[]) {
        StringBuffer sb = null;
        String msg = null;
        String sobj = null;
        // The cast holds because the input is either the String id or the new "null" String.
        msg = (String) convertNulltoNullString(messageid);
        sobj = convertObjectArraytoString(obj);
        // Example: id "E1" with {"x", null} gives "MessageID<E1>Object[]<<x><>>"; the sum of the
        // lengths plus 100 only sizes the buffer.
        sb = new StringBuffer((msg.length() + sobj.length() + 100));
        sb.append("MessageID<" + msg + ">");
        sb.append("Object[]<" + sobj + ">");
        return sb.toString();
    }

    /**
    * Apply Message id to Exception
    */
    protected void setErrMsgId(String errorMessageId) {
        // Keeps the non-null rule that getErrMsgId and toString rely on.
        if (errorMessageId == null) {
            _errorMessageId = "";
        } else {
            _errorMessageId = errorMessageId;
        }
    }

    /**
     *Mutator, allows flag to be set
    */
    public void setLogged(boolean bFlag) {
        // Only records the flag; no logging happens here.
        logged = bFlag;
    }

    public void setPropertiesFileName(String propName) {
        // Null or empty restores the default base name. The new name affects only later create
        // calls, not a message already built in the constructor.
        if (propName == null || propName.length() == 0) {
            _resource = DEFAULT_RESOURCE;
        } else {
            _resource = propName;
        }
    }


    /**
     * Override of toString() in Throwable class, used to return the
     * extended component associated String repesenting the exception
     */
     
    public String toString() {
        // Replaces Throwable's class-and-message form. Example with no linked exception:
        // "...BCTRuntimeException: MessageID <E1> <text> Linked Exception <null>".
        return getClass().getName()
                + ": MessageID <"
                + _errorMessageId
                + "> "
                + "<"
                + getMessage()
                + ">"
                + " Linked Exception <"
                + linkedException
                + ">";
    }
    
    public Exception getLinkedException() {
        // Null unless setLinkedException has been called.
        return linkedException;
    }
        

    public void setLinkedException(Exception exc) {
        // Any previous value is replaced; passing null clears it.
        linkedException = exc;    
    }
    
    /**
     * Command-line driver in which args[0] selects a scenario from 1 to 6.
     */
    public static class Test {
        public static void main(String []args)
        {
            // With no arguments it prints the option list and stops.
            if(args.length == 0)
            {
                System.out.println("Input Usage values: <filename> <option> ");
                System.out.println("1 - Get Valid Property File ");
                System.out.println("2 -Create error(msg,obj[])");
                System.out.println("3 -Constructor()");
                System.out.println("4 -Constructor(msg)");
                System.out.println("5 -Constructor(msg,obj[])with invalid data");
                System.out.println("6 -Constructor(msg,obj[])with valid data");
                return;
            }
            // Non-numeric input throws NumberFormatException; a number outside 1 to 6 matches no
            // case and does nothing.
            int ch = Integer.parseInt(args[0]);
            switch(ch)
            {
                case 1:
                    BCTException e = new BCTException();
                    // The result is discarded; the case only shows that the bundle name can be
                    // read.
                    e.getPropertiesFileName();
                    break;
                case 2:   
                    BCTException ee = new BCTException();
                    // Returned strings are discarded, so this case only exercises the lookup and
                    // formatting paths for two ids.
                    ee.create(
                            "EME0001",
                            new Object[]{
                                "EME0001",
                                className+"::TEST()",
                                "Test MsgType",
                                "Invalid Length"
                            }
                       );
                    // A fresh instance is used for the second id; create does not store its
                    // result, so reusing the first would give the same outcome.
                    ee = new BCTException();
                    ee.create(   
                              "EME0002",
                              new Object[]{
                                "EME0002",
                                className+"::TEST()",
                                "Test MsgType",
                                "Invalid Length"
                              }
                            );
                    break;
                case 3:
                    BCTException ex = new BCTException();
                    // With the no-argument constructor, getMessage and getLocalizedMessage print
                    // null here.
                    System.out.println("Constructor()::GetMessage():<"+ex.getMessage()+">");
                    System.out.println("Constructor()::GetLocalizsedMessage():<"+ex.getLocalizedMessage()+">");
                    System.out.println("Constructor()::toString():<"+ex.toString()+">");
                    System.out.println("Constructor()::convertStackTraceToString():<"+ex.convertStackTraceToString()+">");
                    break;
                case 4:
                
                    // The text becomes Throwable's message, so all four printouts show it with an
                    // empty message id.
                    BCTException ex1 = new BCTException("WITH STRING");
                    System.out.println("Constructor(String)::GetMessage():<"+ex1.getMessage()+">");
                    System.out.println("Constructor(String)::GetLocalizsedMessage():<"+ex1.getLocalizedMessage()+">");
                    System.out.println("Constructor(String)::toString():<"+ex1.toString()+">");
                    System.out.println("Constructor(String)::convertStackTraceToString():<"+ex1.convertStackTraceToString()+">");
                    break;
                case 5:
                
                    // The usage list calls this invalid data; whatever create returns, diagnostic
                    // text included, is what getMessage prints.
                    BCTException ex2 = new BCTException("WITH STRING",new Object[]{"WITH OBJECT"});
                    System.out.println(linesep);
                    System.out.println("Constructor(String,Object[])::GetMessage():<"+ex2.getMessage()+">");
                    System.out.println(linesep);
                    System.out.println("Constructor(String,Object[])::GetLocalizedMessage():<"+ex2.getLocalizedMessage()+">");
                    System.out.println(linesep);
                    System.out.println("Constructor(String,Object[])::toString():<"+ex2.toString()+">");
                    System.out.println(linesep);
                    System.out.println("Constructor(String,Object[])::convertStackTraceToString():<"+ex2.convertStackTraceToString()+">");
                    System.out.println(linesep);
                    break;
                case 6:
                    // Five arguments are supplied, so a pattern may use placeholders {0} through
                    // {4}.
                    BCTException ex3 = new BCTException("BCTWS0001",new Object[]{"BCT_CO0001",className+"::TEST0001()","Test Constructor","valid DATA","more data"});
                    System.out.println(linesep);
                    System.out.println("Constructor(String,Object[])::GetMessage():<"+ex3.getMessage()+">");
                    System.out.println(linesep);
                    System.out.println("Constructor(String,Object[])::GetLocalizedMessage():<"+ex3.getLocalizedMessage()+">");
                    System.out.println(linesep);
                    System.out.println("Constructor(String,Object[])::toString():<"+ex3.toString()+">");
                    System.out.println(linesep);
                    System.out.println("Constructor(String,Object[])::convertStackTraceToString():<"+ex3.convertStackTraceToString()+">");
                    System.out.println(linesep);
                    System.out.println("main: Using null on last object");
                    // The null fourth element exercises the null-to-text conversion that runs
                    // before formatting.
                    ex3= new BCTException("BCT_CO0001",new Object[]{"BCT_CO0001",className+"::TEST0001()","Test Constructor",null,"more data"});
                    System.out.println(linesep);
                    System.out.println("Constructor(String,Object[])::GetMessage():<"+ex3.getMessage()+">");
                    break;         
            }
            
        }//end main
    }
    
}//end BCTRuntimeException
