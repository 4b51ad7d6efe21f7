package com.ibm.bct.common;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *  The BCTException is a checked exception and is the parent exception for all
 *  possible exceptions that can be thrown within the BCT environment.
 */
@SuppressWarnings("serial")
public class BCTException extends Exception
{
    public static final String copyrightNotice =
            "(C) Copyright Example Corp. 2002";

    /**
     *  This constant string holds the fully qualified
     *  name of the default resource for BCT Exceptions:
     *  this class's package followed by ".BCTExceptionMessages".
     */
   public static final String DEFAULT_RESOURCE = BCTException.class.getPackage().getName() + "." + "BCTExceptionMessages";

    /**
     *  This string holds the class name used within the userdefined exception.
     */
    private static final String cn = BCTException.class.getName();

    /**
     *  This string holds a unique ID for the user defined exception.
     */
    private String _errorMessageId = "";

    /**
     *  This string holds the error message for the exception(user defined).
     */
    private String _errorMessage = null;

    /**
     *  This field holds an inner exception to be hidden by this exception.
     */
    private Exception linkedException = null;

    /**
     *  This boolean triggers the display of the debug data for the exception.
     */
    private static final boolean debug = false;

    /**
     *  This boolean indicates if exception was logged or not.
     */
    private boolean logged = false;

    /**
     *  This variable applies platform new line convetions in testing.
     */
    protected static String linesep = System.getProperty("line.separator");

    /**
     *  This field is used to hold the resource name for the user defined exception.
     */
    private String _resource = DEFAULT_RESOURCE;


    /**
     *  Exception construction that does nothing.
     */
    public BCTException()
    {
    }

    /**
     *  Exception construction. The error message is passed in and processed
     *  by just passing the information to super(String).
     *
     *  @param err A string that holds a message
     */
    public BCTException(String err)
    {
        super(err);
    }

   /**
     *  This constructor which takes a unique string, a object[] and uses the
     *  ResourceBundle to get the string to format. The string msgID is used to
     *  get a localized message that is then formatted with the supplied
     *  replacement items in the object[].
     *  <p>
     *  @param msgID Message ID used in property file look up.
     *  @param obj [] Object array of replacement items used in formatting string.
     */
    public BCTException(String msgID, Object[] obj)
    {
        // The caller's array is changed in place, so after construction its null elements read
        // "null". A null array is left as it is.
        convertNullsToNullString(obj);
        // The message is built once, here, and getMessage returns it from then on. At this point
        // _resource still holds DEFAULT_RESOURCE, unless a subclass overrides
        // getPropertiesFileName. Calling setPropertiesFileName later does not rebuild it.
        _errorMessage = create(msgID, obj);
        // Set after the message is built. A null msgID is stored as "".
        setErrMsgId(msgID);
    }

    /**
     *  Goes through a Object[] and replaces any null Object with "null".
     *  This is used internally to convert any Object[] elements into a string
     *  for output.
     *
     *  @param input Any Object[] that has any null entries.
     */
    public static void convertNullsToNullString(Object[] input)
    {
       if (input == null) return;
       for (int index = 0; index < input.length; index++)
            input[index] = convertNulltoNullString(input[index]);
    }

    /**
     *  Returns a new string object that equals "" in the case where the passed
     *  object was null.
     *
     *  @param obj A object to convert if null
     *  @return orig or new String("")
     */
    public static Object convertNulltoEmptyString(Object obj)
    {
        if (obj != null)
            return obj;
        return new String("");
    }

    /**
     *  Returns a new string object that equals "null" in the case where the passed
     *  object is null.
     *
     *  @param obj A object to convert if null
     *  @return orig or new String("null")
     */
    public static Object convertNulltoNullString(Object obj)
    {
        if (obj != null)
            return obj;
        return new String("null");
    }

    /**
     *  Takes the individual objects in the Object[] and converts them
     *  into one string so can be passed up or used for debug purposes
     *  <p>
     *  @param obj Object [] Array of objects that will be passed up with exception.
     *  @return String String representing all the Object[] converted into one string.
     */
    public static String convertObjectArraytoString(Object[] obj)
    {
        int size = 0;
        int index = 0;
        StringBuffer sb = null;

        // A null array yields an empty string, not "null".
        if (obj == null)
            return new String("");
        size = obj.length;
        // Initial capacity only. The buffer grows past it for longer elements.
        sb = new StringBuffer(size * 100);
        Object ob = null;
        for (index = 0; index < size; index++)
        {
            ob = convertNulltoEmptyString(obj[index]);
            sb.append("<");
            sb.append(ob.toString());
            sb.append(">");
        }
        return  sb.toString();
    }

    /**
        This method allows the exception in testing to pass up the stack trace once
        it gets formatted. This is good if a exception gets caught and needs to be logged
        or printed. The method grabs the stack trace and converts it to string so that
        it can be passed up as another String exception.
        @return String Stack trace converted into one string representation.
     */
    public String convertStackTraceToString()
    {
        // Autoflush is on, so the lines printStackTrace writes with println reach bout before it
        // is read. The bytes are decoded with the platform default charset.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        PrintWriter pw = new PrintWriter(bout, true);
        this.printStackTrace(pw);
        String err = bout.toString();
        return err;
    }

    /**
     *  This method takes a unique string, a object[] and uses the default
     *  ResourceBundle to get the string to format. The string messageid is used to
     *  get a localized message that is then formatted with the supplied replacement
     *  items in the object[].
     *  <p>
     *  @param messageid Message ID used in property file look up.
     *  @param obj [] Object array of replacement items used in formatting string.
     *  @return String
     */
    public String create(String messageid, Object[] obj)
    {
        ResourceBundle rb = null;
        String err = "";
        String pfn = getPropertiesFileName();

        try
        {
            // The bundle name comes from getPropertiesFileName at call time, so it follows any
            // earlier setPropertiesFileName.
            rb = ResourceBundle.getBundle(pfn);
        }
        catch (MissingResourceException e)
        {
            err = "BCTException: caught MissingResourceException "
                  + linesep
                  + "creating ResourceBundle with information"
                  + linesep
                  + "-- class name <"
                  + e.getClassName()
                  + "> "
                  + "key <"
                  + e.getKey()
                  + "> "
                  + "message <"
                  + e.getMessage()
                  + ">"
                  + linesep
                  + "Resource name being used <"
                  + pfn
                  + ">"
                  + linesep
                  + "Original Inputs"
                  + linesep
                  + putArgumentsIntoString(messageid, obj);
            return err;
        }
        catch (NoClassDefFoundError e)
        {
            err = "EpicMsgException: caught NoClassDefFoundError "
                  + linesep
                  + "creating ResourceBundle with information"
                  + "<"
                  + e.getMessage()
                  + ">"
                  + linesep
                  + "Original Inputs"
                  + linesep
                  + putArgumentsIntoString(messageid, obj);
            return err;
        }

        return create(rb, messageid, obj);
    }

    /**
     *  This method takes a ResourceBundle, unique string, an array of objects and uses
     *  the ResourceBundle in areference passed in to
     *  get the string to format. The string messageid is used to get a
     *  localized message that is then formatted with the supplied replacement
     *  items in the Object[].
     *  <p>
     *  @param rb ResourceBundle to be used in looking up the message id.
     *  @param messageid Message ID used in property file look up.
     *  @param obj Object array of replacement items used in formatting string.
     *  @return String of the message id.
     */
    public  String create(ResourceBundle rb, String messageid, Object[] obj)
    {
        MessageFormat mf = null;
        String _errmsg = null;
        String fmessage = null;

        if (rb == null)
        {
            _errmsg = "BCTException :: null ResourceBundle argument,Original inputs " +
                           putArgumentsIntoString(messageid, obj);
            return _errmsg;
        }

        // An empty id is refused the same way as null, because getString would only fail on it.
        if (messageid == null || messageid.length() == 0)
        {
            _errmsg =  "Exception :: null messageid argument, Original inputs " +
                            putArgumentsIntoString(messageid, obj);
            return _errmsg;
        }

        try
        {
            _errmsg = rb.getString(messageid);
        }
        catch (MissingResourceException e)
        {
            String err;

            err = "BCTException: caught MissingResourceException getting message from ResourceBundle with information"
                + linesep
                + "-- class name <"
                + e.getClassName()
                + "> "
                + "key <"
                + e.getKey()
                + "> "
                + "message <"
                + e.getMessage()
                + ">"
                + linesep
                + "Resource name being used <"
                + getPropertiesFileName()
                + ">"
                + linesep
                + "Original Inputs"
                + linesep
                + putArgumentsIntoString(messageid, obj);
            return err;
        }

        if (_errmsg == null)
        {
            _errmsg =  "BCTException: No message associated with messageid <"
            + messageid
            + ">"
            + linesep
            + "Original Inputs"
            + linesep
            + putArgumentsIntoString(messageid, obj);
            return _errmsg;
        }

        // Bundle text is a MessageFormat pattern, so {n} marks argument n and apostrophes act as
        // quotes. A literal apostrophe must be written as ''.
        mf = new MessageFormat(_errmsg);

        try
        {
            // Arguments beyond the highest placeholder are ignored. A placeholder with no matching
            // argument stays in the text as {n}.
            fmessage = mf.format(obj);
            // Strips leading and trailing whitespace that the bundle text may carry.
            if (fmessage != null) fmessage = fmessage.trim();

            return fmessage;
        }
        catch (NullPointerException e)
        {
            String err;

            err = "BCTException: "
                   + "caught NullPointerException formatting message with information<"
                   + e.getMessage()
                   + "> may be due to incorrect number of objects in array"
                   + linesep
                   + "Message to format <"
                   + _errmsg
                   + ">"
                   + linesep
                   + "Original inputs "
                   + putArgumentsIntoString(messageid, obj);
            return err;
        }
        catch (Exception e)
        {
            String err;

            err = "BCTException: "
                   + "caught Exception <"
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
                   + putArgumentsIntoString(messageid, obj);
            return err;
        }
    }

    /**
     *  Returns a string object that equals the errMsgId like "BCT2345"
     *  The value is only valid when something has been set or created
     *  information should be explained on message for what this
     *  number means.
     *
     *  @return String error message ID.
     */
    public String getErrMsgId()
    {
        return _errorMessageId;
    }

    /**
     *  Returns a string object that equals the errMsg. Possible implementations
     *  may be localized so return the localized string if there is one.
     *  The value is only valid when some has been set or created.
     *
     *  @return String the error message.
     */
    public String getLocalizedMessage()
    {
        return getMessage();
    }

    /**
     *  This method returns whether or not this exception has been logged.
     *
     *  @return boolean True if this exception has already been logged.
     */
    public boolean getLogged()
    {
        return logged;
    }

    /**
     *  Returns a string object that equals the errMsg.
     *  The value is only valid when something has been set or created.
     *
     *  @return String the exception message.
     */
    public String getMessage()
    {
        if (_errorMessage == null)
            return super.getMessage();
        else
            return _errorMessage;
    }

    /**
     *  This method gets the properties file name used to get the text
     *  the exception formats.
     *
     *  @return String The properties file name.
     */
    public String getPropertiesFileName()
    {
        return _resource;
    }

    /**
     *  This method is called by the create().
     *  It is a convenient method to take the messageid and Object[] put them
     *  into a Strring buffer so that they can be used in the exception when
     *  it gets raised. That way people can look at exception and can see the
     *  actual messageid and inputs.
     *
     *  @param messageid The message ID associated with the exception
     *  @param obj []    Object array to be plugged into the message.
     *  @return String representation of the message ID and Object array.
     */
    private  String  putArgumentsIntoString(String messageid, Object[] obj)
    {
        StringBuffer sb = null;
        String msg = null;
        String sobj = null;

        msg = (String) convertNulltoNullString(messageid);
        sobj = convertObjectArraytoString(obj);

        sb = new StringBuffer(msg.length() + sobj.length() + 100);
        sb.append(new StringBuffer("MessageID")
                  .append("<")
                  .append(msg)
                  .append(">")
                  .toString());


        sb.append(new StringBuffer("Object[]")
                  .append("<")
                  .append(sobj)
                  .append(">")
                  .toString());

        return  sb.toString();
    }

    /**
     *  Sets the error message ID of the exception. if null passed in, sets to a default.
     *  <blockquote>Note that this method is protected to enforce
     *  between exception and logging creating consistent IDs.</blockquote>
     *
     *  @param errorMessageId The error message ID used in the exception
     */
    protected void setErrMsgId(String errorMessageId)
    {
        if (errorMessageId == null)
            _errorMessageId = "";
        else
            _errorMessageId = errorMessageId;
    }

    /**
     *  This method defines if the given exception object has been logged before.
     *  It is up to the user of the exception to ensure this is done.
     *
     *  @param bFlag If true exception is already logged, false if not seen by logger yet.
     */
    public void setLogged(boolean bFlag)
    {
        logged = bFlag;
    }

    /**
     *  This method sets the properties file name used to get the text
     *  the exception formats. A null or empty name selects the default resource.
     *
     *  @param propName The properties file name to use for exception text.
     */
    public void setPropertiesFileName(String propName)
    {
        if (propName == null || propName.length() == 0)
        {
            _resource = DEFAULT_RESOURCE;
        }
        else
        {
            _resource = propName;
        }
    }

    /**
     *  This method returns the exception's type, ID, message and linked exception
     *  as one string.
     */
    public String toString()
    {
        return (new StringBuffer()
                .append(this.getClass().getName())
                .append(": ")
                .append("MessageID").append(" <").append(_errorMessageId).append(">")
                .append(" <").append(this.getMessage()).append(">")
                .append(" Linked Exception ").append("<").append(linkedException).
                append(">")
                .toString());
    }

    /**
     *  This method returns the linked exception object.
     *
     *  @return Exception
     */
    public Exception getLinkedException()
    {
        return linkedException;
    }

    /**
     *  This method sets a linked exception object.
     *
     * @param exc the exception to link
     */
    public void setLinkedException(Exception exc)
    {
        linkedException = exc;
    }

    /**
     *  Unit test spawns at this point to
     *  run through scenarios for testing
     */
    static public class Test
    {
        public static void main(String args[])
        {
            if (args.length == 0)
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

            int ch = 0;
            // Only args[0] is read, as the option number. Non-numeric input throws
            // NumberFormatException.
            ch = Integer.parseInt(args[0]);

            switch (ch)
            {
            case 1:
            {
                BCTException e = new BCTException();
                e.getPropertiesFileName();
            }
            break;
            case 2:
            {
                  BCTException ee = new BCTException();
                  // The returned strings are discarded. This case only exercises the lookup path
                  // for each id.
                  ee.create("EME0001", new Object[] {"EME0001", cn + "::TEST()", "Test MsgType", "Invalid Length"});
                  ee = new BCTException();
                  ee.create("EME0002", new Object[] {"EME0002", cn + "::TEST()", "Test MsgType", "Invalid Length"});
            }
            break;
            case 3:
            {
                  BCTException ex = new BCTException();
                  System.out.println("Constructor()::GetMessage():<" + ex.getMessage() + ">");
                  System.out.println("Constructor()::GetLocalizsedMessage():<" + ex.getLocalizedMessage() + ">");
                  System.out.println("Constructor()::toString():<" + ex.toString() + ">");
                  System.out.println("Constructor()::convertStackTraceToString():<" + ex.convertStackTraceToString() +  ">");
                }
                break;

            case 4:
            {
                BCTException ex = new BCTException("WITH STRING");
                System.out.println("Constructor(String)::GetMessage():<" + ex.getMessage() + ">");
                System.out.println("Constructor(String)::GetLocalizsedMessage():<" + ex.getLocalizedMessage() +  ">");
                System.out.println("Constructor(String)::toString():<" + ex.toString() + ">");
                System.out.println("Constructor(String)::convertStackTraceToString():<" + ex.convertStackTraceToString() + ">");
            }
            break;
            case 5:
            {
                // "WITH STRING" is used as a bundle key, so the message is whatever create returns
                // for that lookup.
                BCTException ex = new BCTException("WITH STRING", new Object[] {"WITH OBJECT"});
                System.out.println(linesep);
                System.out.println("Constructor(String,Object[])::GetMessage():<" + ex.getMessage() + ">");
                System.out.println(linesep);
                System.out.println("Constructor(String,Object[])::GetLocalizedMessage():<" + ex.getLocalizedMessage() + ">");
                System.out.println(linesep);
                System.out.println("Constructor(String,Object[])::toString():<" + ex.toString() + ">");
                System.out.println(linesep);
                System.out.println("Constructor(String,Object[])::convertStackTraceToString():<" + ex.convertStackTraceToString() + ">");
                System.out.println(linesep);
            }
            break;
            case 6:
            {
                  BCTException ex = new BCTException("BCT_CO0001",
                                               new Object[]{"BCT_CO0001", cn + "::TEST0001()", "Test Constructor", "valid DATA", "more data"});
                  System.out.println(linesep);
                  System.out.println("Constructor(String,Object[])::GetMessage():<" + ex.getMessage() + ">");
                  System.out.println(linesep);
                  System.out.println("Constructor(String,Object[])::GetLocalizedMessage():<" + ex.getLocalizedMessage() + ">");
                  System.out.println(linesep);
                  System.out.println("Constructor(String,Object[])::toString():<" + ex.toString() + ">");
                  System.out.println(linesep);
                  System.out.println("Constructor(String,Object[])::convertStackTraceToString():<" + ex.convertStackTraceToString() + ">");
                  System.out.println(linesep);
                  System.out.println("main: Using null on last object");
                  // The null element is replaced by "null" before formatting, so it appears as
                  // that word in the message.
                  ex =  new BCTException("BCT_CO0001",
                                     new Object[]{"BCT_CO0001", cn + "::TEST0001()", "Test Constructor", null, "more data"});
                  System.out.println(linesep);
                  System.out.println("Constructor(String,Object[])::GetMessage():<" + ex.getMessage() + ">");
            }
            break;
            default:
                break;
            }

        }
    }

}
