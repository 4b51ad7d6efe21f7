package com.ibm.bct.common;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Title: BCTSystemExceptionFile
 * 
 * Description: Designated system exception file handler used
 *              to store unforseen application information 
 *              such as process exceptions and throwables 
 *              in a log file
 */

public class BCTSystemExceptionFile {
    public static final String copyrightNotice = 
        "(C) Copyright IBM Corp. 2002";    
    
    private static final String CLASS_NAME = BCTSystemExceptionFile.class.getName();
    
    /**
     * Fixed once when the class loads, so every write from this loaded class goes to one file and
     * each run starts a new one, e.g. "BCTSystemExceptionFile123456789.log". The path is relative
     * and resolves against the working directory.
     */
    private static final String logfilename = "BCTSystemExceptionFile"+System.currentTimeMillis()+".log";
    
    private static final boolean debug = false;
    private static final String ls = System.getProperty("line.separator");
     
    /**
     * No instances are made; all use goes through the static methods.
     */
    private BCTSystemExceptionFile() {} 
    
    /** 
     * Private create a FileWriter instance in append mode for use 
     * to write error event text based information onto the disk,
     * called for each message written
     * 
     * @throws BCTException Thrown if there error while creating new
     *          reference to FileWriter
     * @return FileWriter instance
     */
    private static FileWriter createFileReference()
		throws BCTException
	{
	    FileWriter fw = null;
		try {
		    // Append mode keeps earlier entries. A new writer is opened for every message, and the
		    // caller closes it.
		    fw = new FileWriter(logfilename,true);
		    return fw;
	    }
		
		catch(IOException e) {
	        throw new BCTException("BCT_CO0001",               
                 new Object[] {"BCT_CO0001",
                               CLASS_NAME+"::createFileReference()",
                               e.getClass().getName(),
                               e.getMessage(),
                               ""});
	    }
	}
    
    /**
     * 
     * Format: "yyyy.MM.dd.HH.mm.ss.SSSSSS"
     * 
     * 
     * @return String representation of current date and time
     */      
    private static String getDate(){
        String formattedDate = null;
        // S counts milliseconds, and six letters only pad it to six digits. A time of 12:30:05.045
        // therefore ends in "12.30.05.000045"; these are not microseconds.
        String format = "yyyy.MM.dd.HH.mm.ss.SSSSSS";
        Calendar _cal = new GregorianCalendar();
        // A new SimpleDateFormat is made per call because instances are not safe to share between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(format);        
        Date date = _cal.getTime();
        formattedDate = sdf.format(date);
        return formattedDate;       
    }
    
    /**
     * Points to the test driver class
     * @param args
     */
    public static void main(String[] args) {
        System.out.println(CLASS_NAME+"::main: Use class <"+CLASS_NAME+"$Test> "+
                           "for the test driver ...");
    }
    
    //Static methods
    
    /**
     * Write application process/system status string to disk  
     * @param  msg String representation of status to write to 
     *  designated application unhandled exception file  
     * @return String representation of write
     */
    public static synchronized String sendException(String msg)
    {
        return sendException(null,msg);       
    }
    
    /**
     * Write application process/system status identifier  
     * and string to disk  
     * @param appId Represents  property name or single word
     *  application identifier 
     * @param msg String representation of status to write to 
     *  designated application unhandled exception file  
     * 
     * @return String representation of write
     */
    public static synchronized String sendException(String appId,String msg) {
        // Synchronized on the class, so entries from threads using this loaded class do not
        // interleave. Other processes writing the same file are not coordinated. An entry looks
        // like "<TEST1> <timestamp> <abc>", and a null msg shows as "<null>".
        FileWriter fw = null;
        // A null appId is written as empty brackets "<>".
        if(appId == null)
            appId = "";
        
        //Write to disk    
        String fullmsg = "<"+appId+"> <" + getDate() + "> <" + msg +">";
       
        // If the file cannot be opened, the failure text and the entry are printed to standard
        // output instead and the entry is still returned. Callers never get an exception from this
        // step.
        try {
            fw = createFileReference();
        }
        catch(Throwable e) {
            String excp=null;
            excp = new FormatBCTNLSMessage(BCTException.DEFAULT_RESOURCE).formatMessage(
                                  "BCT_CO0001",                                                            
                                   new Object[]{ "BCT_CO0001",
                                                 CLASS_NAME+"::sendException(String, String)",
                                                 e.getClass().getName(),
                                                 e.getMessage(),                                               
                                                 new FormatBCTNLSMessage(BCTException.DEFAULT_RESOURCE).formatMessage(
                                                     "BCT_CO0101",                                                              
                                                      new Object[]{})});
            
            System.out.println(excp);
            System.out.println(fullmsg);
            return fullmsg;
        }
        
        // A write failure is likewise printed rather than thrown, so the returned text does not
        // show whether the entry reached disk.
        try {
            
            // Each entry ends with the platform line separator so the file holds one entry per
            // line.
            fw.write(fullmsg+ls);
            fw.flush();
            fw.close();
        }
        
        catch(IOException e) {
            BCTException ex = new BCTException("BCT_CO0001",               
                     new Object[] {"BCT_CO0001",
                                   CLASS_NAME+"::sendException(String, String)",
                                   e.getClass().getName(),
                                   e.getMessage(),                               
                                   ""});
            System.out.println(ex.getMessage()); 
            System.out.println(fullmsg);                  
            try {
                fw.close();
            }
            catch(IOException ce) {
            }
        }
        
        return fullmsg;
    }
    
    /**
     * Write a process status identifier with any additional information
     * to the application thrown exception file   
     * @param appId Represents property name or single word
     *  application identifier 
     * @param additional String representation of additional information 
     * associated with the process status 
     * 
     * @param xception Throwable reference object that is written to 
     * the application exception file
     * 
     * @return String representation of write
     */
    public static synchronized String sendException(String appId,
                                                    String additional,
                                                    Throwable xception)
    {
        // A null additional or xception prints as "null". For example, additional "abc" with
        // Throwable("Throwable message") gives "<abc> <java.lang.Throwable: Throwable message>".
        String msg = "<"+additional+"> <"+xception+">";
        return sendException(appId,msg);
    }//sendException(String, String, Throwable)
    
    
    
    
    /**
     * Write application Throwable object to disk
     * 
     * @param xception Throwable reference object
     *  that is written to disk
     * 
     * @return String representation of message written to disk
     */
    public static synchronized String sendException(Throwable xception)
    {
        // xception must not be null, since toString is called on it directly.
        return sendException(null,xception.toString());
    }//sendException(Throwable)
    
    
    static public class Test {
           
           public static void main(String[] args) {
               
               // Any Throwable, including NumberFormatException from a non-numeric option, is
               // printed together with its stack trace.
               try {
                   
                   if(args.length == 0) {
                       System.out.println("Input Usage value: <option> [<additional option parameters>]");
                       System.out.println("Use additional option parameter \"-?\" for additional parameters specific to a test.");
                       System.out.println("NOTE: Some options require other arguments");
                       System.out.println(" 1 - Test sendException() tests");
                       return;
                   }
                   
                   int ch = Integer.parseInt(args[0]);
                   switch(ch) {
                       case 1:
                           System.out.println("main: sendException() test, entering ... ");
                           if(args.length == 2 && args[1].equals("-?")) {
                               TestCase1.prompt1();
                               break;                              
                           }
                           TestCase1.case1();
                           System.out.println("main: sendException() test, leaving ... ");
                           break;
                        default:
                            System.out.println(CLASS_NAME+"::main: Invalid option <"+ch+"> inputted!!!");
                            // Reprints the usage text after an unknown option.
                            main(new String[0]);  
                    }//end switch
            }catch(Throwable e){
                System.out.println("main: Throwable received ... ");
                System.out.println("main: "+e);
                e.printStackTrace();
            }
        }//end main()
        
        /*
         * Individual test cases 
         */
        
        private static class TestCase1  {
            private static void case1() {
                String msg = "abc";
                String appid = "TEST1";
                System.out.println(      
                    "main: Calling BCTSystemExceptionFile.sendException("+msg+")");
                
                System.out.println(      
                    "Result <"+sendException(msg)+">");
                
                
                System.out.println(      
                    "main: Returned from calling BCTSystemExceptionFile.sendException("+msg+")");
                
                System.out.println(      
                    "main: Calling BCTSystemExceptionFile.sendException("+appid+", "+msg+")");
                
                System.out.println(      
                    "Result <"+sendException(appid,msg)+">");                
                
                System.out.println(      
                    "main: Returned from calling BCTSystemExceptionFile.sendException("+appid+", "+msg+")");
                
                
                Throwable tr = new Throwable("Throwable message");
                 
                System.out.println(      
                   "main: Calling BCTSystemExceptionFile.sendException(Throwable)");
                
                System.out.println(      
                   "Result <"+sendException(tr)+">");
                
                System.out.println(      
                   "main: Returned from calling BCTSystemExceptionFile.sendException(Throwable)");
                
                              
                System.out.println(      
                   "main: Calling BCTSystemExceptionFile.sendException("+appid+", "+msg+", "+
                   "Throwable"+")");
                
                System.out.println(      
                   "Result <"+sendException(appid,msg,tr)+">"); 
                
                System.out.println(      
                   "main: Returned from calling BCTSystemExceptionFile.sendException("+appid+", "+msg+", "+
                   "Throwable"+")");
                
                              
                // The last call checks that a null message appears as "<null>" inside the written
                // entry.
                msg = null;
                
                System.out.println(      
                   "main: Calling BCTSystemExceptionFile.sendException("+appid+", "+msg+", "+
                   "Throwable"+")");
                
                System.out.println(      
                   "Result <"+sendException(appid,msg,tr)+">"); 
                
                System.out.println(      
                   "main: Returned from calling BCTSystemExceptionFile.sendException("+appid+", "+msg+", "+
                   "Throwable"+")");
                
             }
            
             private static void prompt1() {
                 System.out.println("Additional options for test case 1");
                 System.out.println("No additional options.");
            }
      }
       
  }//end Test()
}//end BCTSystemExceptionFile
