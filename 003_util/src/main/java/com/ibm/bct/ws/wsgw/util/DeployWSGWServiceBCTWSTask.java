package com.ibm.bct.ws.wsgw.util;

import com.ibm.bct.ws.cw.BCTWSCWRuntimeException;
import com.ibm.bct.ws.cw.BCTWSContext;
import com.ibm.bct.ws.cw.IBCTWSTask;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Task that passes its parameters as command line options to DeployService.
 */
public class DeployWSGWServiceBCTWSTask implements IBCTWSTask {
   
   ////////////////////////////////////////////////////////////////////
   //                                                                //
   // Constants (Public, Private, etc)                               //
   //                                                                //
   ////////////////////////////////////////////////////////////////////
   
   // --- Copyright
   //
   
   /**
    * Copyright
    */
   public static final String copyrightNotice = "(C) Copyright IBM Corp. 2002";
   
   // --- DebugSetting
   //
   
   /**
    * The name of this class, used as prefix for trace output
    */
   final static String CLASSNAME = DeployWSGWServiceBCTWSTask.class.getName();
   /**
    * The debug setting for this object
    */
   final static boolean debug = true;
   
   ////////////////////////////////////////////////////////////////////
   //                                                                //
   // Public/Private/etc Methods                                     //
   //                                                                //
   ////////////////////////////////////////////////////////////////////
   
   // --- Methods (main)
   //
   
   /**
    * The main method used if run from the command line.
    *
    * @param   args
    */
   public static void main(String[] args) {
      
      String mn = CLASSNAME + "::main(String[]): ";

      System.out.println(mn+"No command line capability");
   }
   
   // --- Methods (process)
   //
   
   /**
    * Method used to process the task.
    *
    * @param   paramsHT
    * @param   ctx
    */
   public void process(Hashtable paramsHT, BCTWSContext ctx) {
      
      String mn = CLASSNAME + "::process(Hashtable, BCTWSContext): ";
      
      int htsize = paramsHT.size();
      // Each entry fills two slots, "-key" followed by its value, so the array is exactly twice
      // the entry count; an empty table passes an empty array.
      String[] args = new String[2 * htsize];
      int index = 0;
      // Hashtable enumeration does not follow insertion order, so options reach DeployService in
      // no fixed order.
      Enumeration keys = paramsHT.keys();
      while (keys.hasMoreElements()) {
         // Keys and values must be Strings; any other type throws ClassCastException here, outside
         // the try, so it is not wrapped.
         String key = (String)keys.nextElement();
         args[index] = "-" + key;
         index++;
         String value = (String)paramsHT.get(key);
         args[index] = value;
         if (debug) {
            System.out.println(mn+"key <"+key+"> value <"+value+">");
         }
         index++;
      }
      try {
         DeployService.processActions(args);
      }
      catch (Exception e) {
         // Any exception from DeployService surfaces as this runtime exception, carrying the
         // message id, this method's name, the exception class and its message.
         throw new BCTWSCWRuntimeException("BCT_WS_CW0001", new Object[] {"BCT_WS_CW0001", mn, e.getClass().getName(), e.getMessage(), ""});
      }
   }
}
