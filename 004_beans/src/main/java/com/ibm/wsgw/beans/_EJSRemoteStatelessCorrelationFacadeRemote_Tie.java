/*
 * Serves remote CORBA calls for a correlation facade bean by decoding each incoming request and
 * calling the matching method on a target object set through setTarget. The ORB hands each call to
 * _invoke, which picks a branch by operation name, reads the arguments from the request stream,
 * calls the target, and writes the result or a declared exception into a reply stream. The target
 * must be set before any call arrives. The orb field follows the delegate: it is filled when a
 * delegate is attached and cleared when it is removed, and deactivate uses it to disconnect.
 */
package com.ibm.wsgw.beans;

import java.rmi.Remote;

import javax.rmi.CORBA.Tie;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessCorrelationFacadeRemote_Tie extends ObjectImpl implements Tie {

	/**
	 * Receives every call; setTarget casts any Remote to this type, so passing another kind of
	 * object throws ClassCastException.
	 */
	private EJSRemoteStatelessCorrelationFacadeRemote target = null; 
	private ORB orb = null; 
	/**
	 * Repository ids returned by _ids, which the ORB uses to answer type checks on references to
	 * this object.
	 */
	private static final String _type_ids[] = {
            "RMI:com.ibm.wsgw.beans.CorrelationFacadeRemote:0000000000000000", 
            "RMI:javax.ejb.EJBObject:0000000000000000", 
            "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", 
            "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

    public void setTarget(Remote target) { this.target = (EJSRemoteStatelessCorrelationFacadeRemote) target; } 

    public Remote getTarget() { return target; } 

    public org.omg.CORBA.Object thisObject() { return this; } 

    /**
     * Does nothing unless a delegate is attached; otherwise it disconnects from the ORB and then
     * clears the delegate, which also clears orb.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    } 

    public ORB orb() { return _orb(); } 

    /**
     * Connects through the given ORB instead of storing it; orb is filled only when a delegate is
     * attached through _set_delegate.
     */
    public void orb(ORB orb) { orb.connect(this); } 

    /**
     * Keeps orb in step with the delegate so deactivate can tell whether this object is still
     * connected.
     */
    public void _set_delegate(Delegate del) { 
        super._set_delegate(del);
        if (del != null)
            orb = _orb();
        else 
            orb = null; 
    } 

    public String[] _ids() { return _type_ids; } 

    public OutputStream _invoke(String method,
                                InputStream _in,
                                ResponseHandler reply)
        throws SystemException
    {
	   try { 
	      org.omg.CORBA_2_3.portable.InputStream in = 
	         (org.omg.CORBA_2_3.portable.InputStream) _in;
               
	      // Switches on name length first so most names need only one string comparison; for
	      // example "reset" has length 5 and is compared only in case 5, while length 11 covers
	      // two names.
	      switch ( method.length() ) {
	      case 25 : 
	      	 // The argument is declared Serializable, so it is read as a CORBA any; the result is
	      	 // written as a ConversationPart value.
	      	 if ( method.equals("put__java_io_Serializable") ) {
		    java.io.Serializable arg0    =
		       (java.io.Serializable)javax.rmi.CORBA.Util.readAny(in);
		    com.ibm.wsgw.ConversationPart result = null;
		    try {
		       result = target.put(arg0);
		    }
		    catch (com.ibm.wsgw.WSGWException ex) {
		       // An exception reply carries the repository id string first and the exception value
		       // after it, so the caller can pick the exception class before reading the value.
		       String id = "IDL:com/ibm/wsgw/WSGWEx:1.0";
		       org.omg.CORBA_2_3.portable.OutputStream out = 
		          (org.omg.CORBA_2_3.portable.OutputStream) 
		          reply.createExceptionReply();
		       out.write_string(id);
		       out.write_value(ex, com.ibm.wsgw.WSGWException.class);
		       return out;
		    }						 
		    org.omg.CORBA_2_3.portable.OutputStream out = 
		       (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		    out.write_value(result, com.ibm.wsgw.ConversationPart.class);
		    return out;
		 }
	      
	      break;
	    
	      case 8 : 
	      	 if ( method.equals("remove__") ) {
		    try { target.remove(); }
		    catch (javax.ejb.RemoveException ex) {
		       String id = "IDL:javax/ejb/RemoveEx:1.0";
		       org.omg.CORBA_2_3.portable.OutputStream out = 
		          (org.omg.CORBA_2_3.portable.OutputStream) 
		          reply.createExceptionReply();
		       out.write_string(id);
		       out.write_value(ex, javax.ejb.RemoveException.class);
		       return out;
		    }						 
		    // A void method answers with an empty normal reply.
		    return reply.createReply();
		 }
	      
	      break;
	    
	      case 37 : 
	      	 if ( method.equals("remove__com_ibm_wsgw_ConversationPart") ) {
		    com.ibm.wsgw.ConversationPart arg0    =
		       (com.ibm.wsgw.ConversationPart)in.read_value(com.ibm.wsgw.ConversationPart.class);
		    try {
		       target.remove(arg0);
		    }
		    catch (com.ibm.wsgw.WSGWException ex) {
		       String id = "IDL:com/ibm/wsgw/WSGWEx:1.0";
		       org.omg.CORBA_2_3.portable.OutputStream out = 
		          (org.omg.CORBA_2_3.portable.OutputStream) 
		          reply.createExceptionReply();
		       out.write_string(id);
		       out.write_value(ex, com.ibm.wsgw.WSGWException.class);
		       return out;
		    }						 
		    return reply.createReply();
		 }
	      
	      break;
	    
	      case 56 : 
	      	 // Arguments must be read in the same order the caller wrote them: the Serializable
	      	 // any first, then the ConversationPart value.
	      	 if ( method.equals("put__java_io_Serializable__com_ibm_wsgw_ConversationPart") ) {
		    java.io.Serializable arg0    =
		       (java.io.Serializable)javax.rmi.CORBA.Util.readAny(in);
		    com.ibm.wsgw.ConversationPart arg1    =
		       (com.ibm.wsgw.ConversationPart)in.read_value(com.ibm.wsgw.ConversationPart.class);
		    com.ibm.wsgw.ConversationPart result = null;
		    try {
		       result = target.put(arg0, arg1);
		    }
		    catch (com.ibm.wsgw.WSGWException ex) {
		       String id = "IDL:com/ibm/wsgw/WSGWEx:1.0";
		       org.omg.CORBA_2_3.portable.OutputStream out = 
		          (org.omg.CORBA_2_3.portable.OutputStream) 
		          reply.createExceptionReply();
		       out.write_string(id);
		       out.write_value(ex, com.ibm.wsgw.WSGWException.class);
		       return out;
		    }						 
		    org.omg.CORBA_2_3.portable.OutputStream out = 
		       (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		    out.write_value(result, com.ibm.wsgw.ConversationPart.class);
		    return out;
		 }
	      
	      break;
	    
	      case 34 : 
	      	 if ( method.equals("get__com_ibm_wsgw_ConversationPart") ) {
		    com.ibm.wsgw.ConversationPart arg0    =
		       (com.ibm.wsgw.ConversationPart)in.read_value(com.ibm.wsgw.ConversationPart.class);
		    java.io.Serializable result = null;
		    try {
		       result = target.get(arg0);
		    }
		    catch (com.ibm.wsgw.WSGWException ex) {
		       String id = "IDL:com/ibm/wsgw/WSGWEx:1.0";
		       org.omg.CORBA_2_3.portable.OutputStream out = 
		          (org.omg.CORBA_2_3.portable.OutputStream) 
		          reply.createExceptionReply();
		       out.write_string(id);
		       out.write_value(ex, com.ibm.wsgw.WSGWException.class);
		       return out;
		    }						 
		    OutputStream out = reply.createReply();
		    // The result is declared Serializable, so it is written as an any, matching how
		    // Serializable arguments are read.
		    javax.rmi.CORBA.Util.writeAny(out, result);
		    return out;
		 }
	      
	      break;
	    
	      case 38 : 
	      	 if ( method.equals("get__org_apache_wsif_WSIFCorrelationId") ) {
		    org.apache.wsif.WSIFCorrelationId arg0    =
		       (org.apache.wsif.WSIFCorrelationId)in.read_value(org.apache.wsif.WSIFCorrelationId.class);
		    java.io.Serializable result = null;
		    // This branch and the other branches with no catch let any exception from the target
		    // reach the outer handlers.
		    result = target.get(arg0);
		    OutputStream out = reply.createReply();
		    javax.rmi.CORBA.Util.writeAny(out, result);
		    return out;
		 }
	      
	      break;
	    
	      case 41 : 
	      	 if ( method.equals("remove__org_apache_wsif_WSIFCorrelationId") ) {
		    org.apache.wsif.WSIFCorrelationId arg0    =
		       (org.apache.wsif.WSIFCorrelationId)in.read_value(org.apache.wsif.WSIFCorrelationId.class);
		    target.remove(arg0);
		    return reply.createReply();
		 }
	      
	      break;
	    
	      case 11 : 
	      	 if ( method.equals("_get_handle") ) {
		    javax.ejb.Handle result = target.getHandle();
		    OutputStream out = reply.createReply();
		    // Handle is written as an abstract interface, so it is sent either as a value or as an
		    // object reference.
		    javax.rmi.CORBA.Util.writeAbstractObject(out, result);
		    return out;
		 }
	      else if ( method.equals("isIdentical") ) {
		    javax.ejb.EJBObject arg0    =
		       (javax.ejb.EJBObject)in.read_Object(javax.ejb.EJBObject.class);
		    boolean result =
		       target.isIdentical(arg0);
		    OutputStream out = reply.createReply();
		    out.write_boolean(result);
		    return out;
		 }
	      
	      break;
	    
	      case 15 : 
	      	 if ( method.equals("_get_primaryKey") ) {
		    java.lang.Object result = target.getPrimaryKey();
		    OutputStream out = reply.createReply();
		    javax.rmi.CORBA.Util.writeAny(out, result);
		    return out;
		 }
	      
	      break;
	    
	      case 12 : 
	      	 if ( method.equals("_get_EJBHome") ) {
		    javax.ejb.EJBHome result = target.getEJBHome();
		    OutputStream out = reply.createReply();
		    // The home is written as a remote object reference, not as a value.
		    javax.rmi.CORBA.Util.writeRemoteObject(out, result);
		    return out;
		 }
	      
	      break;
	    
	      case 5 : 
	      	 if ( method.equals("reset") ) {
		    target.reset();
		    return reply.createReply();
		 }
	      
	      break;
	    
	      case 71 : 
	      	 if ( method.equals("put__org_apache_wsif_WSIFCorrelationId__java_io_Serializable__long_long") ) {
		    org.apache.wsif.WSIFCorrelationId arg0    =
		       (org.apache.wsif.WSIFCorrelationId)in.read_value(org.apache.wsif.WSIFCorrelationId.class);
		    java.io.Serializable arg1    =
		       (java.io.Serializable)javax.rmi.CORBA.Util.readAny(in);
		    long arg2    =
		       in.read_longlong();
		    target.put(arg0, arg1, arg2);
		    return reply.createReply();
		 }
	      
	      break;
	    
	      }
                
	      // Reached when no case matches the length, or when the length matches but the name does
	      // not, for example a 5-character name other than "reset".
	      throw new BAD_OPERATION();
	    }
	    catch (SystemException ex) {
	       // System exceptions, including BAD_OPERATION and errors while reading or writing the
	       // streams, pass through unchanged.
	       throw ex;
	    }
	    catch (Throwable ex) {
	       // Any other throwable, such as a runtime exception from the target, is wrapped so the
	       // caller receives a CORBA UnknownException.
	       throw new UnknownException(ex);
	    }
    } 

}
