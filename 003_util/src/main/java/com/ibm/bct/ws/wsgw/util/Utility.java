/*
 * Utility hands out a GatewayConfigHome for a JNDI provider URL and caches one per URL in
 * availableHomes. getGatewayConfigHome checks the cache first and calls getNewGatewayHome only on
 * a miss. A failed lookup returns null and is not cached, so the next call tries again. It also
 * builds a message formatter for this package's message bundle.
 */
package com.ibm.bct.ws.wsgw.util;

import com.ibm.bct.common.FormatBCTNLSMessage;
import com.ibm.wsgw.beans.GatewayConfigHome;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 *   Class:         Utility
 * 
 *   Description:   Class is responsible for holding the common methods use for the client utility APIs of WSGW
 *
 */

public class Utility {
   public static final
     String copyright = "(C) Copyright IBM Corporation 2002.";

   private final static boolean debug = true;

   public static final int SUCCESS=0;
   public static final int   ERROR=1;

   private static String CLASSNAME = Utility.class.getName();
   /**
    * Keys are provider URLs and values are narrowed homes; only lookups that succeed are stored.
    */
   private static Hashtable availableHomes = new Hashtable();


   /**
    * Any exception, including a null URL, is printed and gives null; the context is closed in
    * finally whether the lookup succeeded or not.
    */
   private static GatewayConfigHome getNewGatewayHome( String providerURL ) {
      String mn =CLASSNAME+"::getNewGatewayHome()";
      System.out.println( mn+" entry" );
      GatewayConfigHome result=null;
      InitialContext context=null;

      try {
         if( providerURL==null ) {
            throw new Exception("providerURL must not be null");
         }

         // get reference to GatewayConfigHome 
         Hashtable initCtxProperties = new Hashtable(2);
         initCtxProperties.put(Context.PROVIDER_URL, providerURL);
         initCtxProperties.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");

         context = new InitialContext(initCtxProperties );
         System.out.println( CLASSNAME+": Obtained InitialContext..." );

         Object objref = context.lookup("GatewayConfigBean");
         System.out.println( CLASSNAME+": Obtained GatewayConfigBean from InitialContext..." );

         // narrow turns the remote reference returned by the lookup into the home interface, where
         // a plain cast may not work for an RMI-IIOP stub.
         result = (GatewayConfigHome)PortableRemoteObject.narrow(objref,GatewayConfigHome.class);
         System.out.println( CLASSNAME+": Obtained GatewayConfigBean home..." );

         availableHomes.put( providerURL,result );
      }
      catch (Exception e) {
         System.out.println( CLASSNAME+"::getGatewayHome(): Exception caught: "+e );
      }
      finally {
         try {
            if( context!=null ) context.close();
         }
         catch (Exception e) {
         }
      }

      System.out.println( mn+" exit" );

      return( result );
   }


   public static GatewayConfigHome getGatewayConfigHome( String providerURL ) {
      String mn =CLASSNAME+"::getGatewayConfigHome()";
      System.out.println( mn+" entry" );

      if( providerURL==null ) {
         providerURL="iiop:///";
      }

      GatewayConfigHome result = (GatewayConfigHome)availableHomes.get( providerURL );

      if( result==null ) {
         result=getNewGatewayHome( providerURL );
      }

      System.out.println( mn+" exit" );

      return( result );
   }

   public static FormatBCTNLSMessage getFormatBCTNLSMessage()
   {
      String mn = CLASSNAME+"::getFormatBCTNLSMessage()";
      System.out.println( mn+" entry" );

      // The bundle name is the package name plus the suffix, giving
      // com.ibm.bct.ws.wsgw.util.BCTWSApplicationMessagesWSGWUtil.
      FormatBCTNLSMessage flns = new FormatBCTNLSMessage(
            Utility.class.getPackage().getName() + "." +
            "BCTWSApplicationMessagesWSGWUtil");
      return( flns );
   }

}
