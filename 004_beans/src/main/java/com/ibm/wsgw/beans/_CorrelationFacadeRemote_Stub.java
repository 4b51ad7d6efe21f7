package com.ibm.wsgw.beans;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for CorrelationFacadeRemote over RMI-IIOP. Each method first tries a direct call on
 * a servant in the same server. Otherwise it marshals a request through the ORB. On both paths the
 * caller gets copies, never objects shared with the servant.
 */
public class _CorrelationFacadeRemote_Stub extends javax.rmi.CORBA.Stub implements com.ibm.wsgw.beans.CorrelationFacadeRemote
{
    /**
     * Repository ids of the remote interface and of EJBObject, returned by _ids(). The ORB
     * compares them when a reference is narrowed to this stub. The interface's own id comes first.
     */
    private static final String[] _type_ids = { "RMI:com.ibm.wsgw.beans.CorrelationFacadeRemote:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };
    /**
     * Get the _ids() method from javax.rmi.CORBA.Stub as
     * the _ids() method returns the repositoryID of the
     * interfaces this stub supports.
     */
    public String[] _ids() { return _type_ids; }
    /**
     * Uses the attribute-style operation name _get_EJBHome for this getter. No arguments are sent.
     */
    public javax.ejb.EJBHome  getEJBHome() throws java.rmi.RemoteException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            // Each preinvoke that returns a servant is paired with _servant_postinvoke. The
            // finally block below makes that call even when the servant throws.
            ServantObject so = _servant_preinvoke("_get_EJBHome", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            // A null result means the call cannot go to a local servant right now. The method then
            // calls itself again. The retry checks Util.isLocal afresh and may take the remote
            // path below.
            if (so == null) {
                // no local servant, so the call is made again
                return getEJBHome( );
            }
            // The catch below takes every Throwable, including errors, so that each one is copied
            // before it reaches the caller.
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // Now, make the local call...
                javax.ejb.EJBHome result = so_servant.getEJBHome(
            );
                // The result is copied so the caller and the servant never share a mutable object,
                // which keeps the by-value behaviour of a remote call.
                return (javax.ejb.EJBHome)Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // wrapException maps the copied Throwable to the RemoteException the caller should
                // see. Its result is thrown here, so this path never returns a value.
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
        }
        // The outer try catches SystemException from the request, from the reply and from a
        // remarshal retry started inside it.
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA.portable.OutputStream out = null;
                // The second argument asks for a reply, so _invoke waits for the result or for an
                // exception reply.
                out = _request("_get_EJBHome", true);
                in = _invoke(out);
                javax.ejb.EJBHome result = null;
                // EJBHome comes back as an object reference, so it is read with read_Object
                // against the expected interface class rather than as a value.
                result = (javax.ejb.EJBHome)in.read_Object(javax.ejb.EJBHome.class);
                return result;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = ae.getInputStream();
                // The first item in an exception reply is the exception's repository id.
                // getEJBHome declares no application exception, so any id ends as an
                // UnexpectedException carrying that id.
                String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                return getEJBHome( );
            } finally {
                // Hands the reply stream back to the ORB after every attempt. When no reply stream
                // was read, in is still null and null is passed.
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            // CORBA system exceptions raised by the ORB are mapped to java.rmi.RemoteException
            // subclasses, matching the throws clause of the interface.
            throw Util.mapSystemException(ex);
        }
    }
    /**
     * The reply stream is the CORBA_2_3 type because the handle is read with
     * read_abstract_interface, which only that stream has.
     */
    public javax.ejb.Handle  getHandle() throws java.rmi.RemoteException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        org.omg.CORBA_2_3.portable.InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            ServantObject so = _servant_preinvoke("_get_handle", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            if (so == null) {
                // no local servant, so the call is made again
                return getHandle( );
            }
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // Now, make the local call...
                javax.ejb.Handle result = so_servant.getHandle(
            );
                return (javax.ejb.Handle)Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
        }
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA.portable.OutputStream out = null;
                out = _request("_get_handle", true);
                in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                javax.ejb.Handle result = null;
                // A Handle is read as an abstract interface, so it may arrive either as an object
                // reference or as a value. The class tells the stream which type to produce.
                result = (javax.ejb.Handle)in.read_abstract_interface(javax.ejb.Handle.class);
                return result;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = (org.omg.CORBA_2_3.portable.InputStream)ae.getInputStream();
                String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                return getHandle( );
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    /**
     * The primary key is declared as Object. The remote reply is therefore read with readAny, and
     * the local result is returned without a cast.
     */
    public java.lang.Object  getPrimaryKey() throws java.rmi.RemoteException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            ServantObject so = _servant_preinvoke("_get_primaryKey", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            if (so == null) {
                // no local servant, so the call is made again
                return getPrimaryKey( );
            }
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // Now, make the local call...
                java.lang.Object result = so_servant.getPrimaryKey(
            );
                return Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
        }
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA.portable.OutputStream out = null;
                out = _request("_get_primaryKey", true);
                in = _invoke(out);
                java.lang.Object result = null;
                // readAny decodes the value using the type information written with it, so any key
                // class the server returns can be read.
                result = Util.readAny(in);
                return result;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = ae.getInputStream();
                String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                return getPrimaryKey( );
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    /**
     * p0 is an EJB reference. The local path copies it, and the remote path writes it as an object
     * reference.
     */
    public boolean isIdentical(javax.ejb.EJBObject  p0) throws java.rmi.RemoteException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            ServantObject so = _servant_preinvoke("isIdentical", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            if (so == null) {
                // no local servant, so the call is made again
                return isIdentical(p0);
            }
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // copy the arguments so the servant gets
                // its own objects.
                javax.ejb.EJBObject tmpp0 = (javax.ejb.EJBObject)Util.copyObject(p0, _orb());
                // Now, make the local call...
                return so_servant.isIdentical(
                        tmpp0
            );
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
        }
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA.portable.OutputStream out = null;
                out = _request("isIdentical", true);
                // writeRemoteObject sends p0 as a reference to the remote object, not as a
                // serialized value.
                javax.rmi.CORBA.Util.writeRemoteObject(out, p0);
                in = _invoke(out);
                boolean result = false;
                result = in.read_boolean();
                return result;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = ae.getInputStream();
                String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                return isIdentical(p0);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    /**
     * The operation name remove__ keeps the no-argument remove apart from the overloaded remove
     * methods below.
     */
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        org.omg.CORBA_2_3.portable.InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            ServantObject so = _servant_preinvoke("remove__", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            if (so == null) {
                // no local servant, so the call is made again
                remove( );
                return ;
            }
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // Now, make the local call...
                so_servant.remove(
);
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // RemoveException is the checked exception remove() declares. It is rethrown as
                // its own type instead of being turned into a RemoteException by wrapException.
                if (exCopy instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
            // The servant returned normally, so the local path ends here and the remote code is
            // skipped.
            return ;
        }
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA.portable.OutputStream out = null;
                out = _request("remove__", true);
                // A void operation reads no reply value, so in stays null unless an exception
                // reply arrives.
                _invoke(out);
                return ;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = (org.omg.CORBA_2_3.portable.InputStream)ae.getInputStream();
                // The exception reply carries the exception's repository id first and the
                // exception value after it. Only an id this method declares is decoded further.
                // Every other id becomes an UnexpectedException holding that id. A Java exception
                // class whose name ends in Exception has an IDL id ending in Ex, as in the id
                // tested below.
                String id = in.read_string();
                // The remove() method throws:
                if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    java.lang.Object toThrow = null;
                    // read_value exists only on the CORBA_2_3 stream, which is why this method
                    // casts its reply stream to that type.
                    toThrow = in.read_value(javax.ejb.RemoveException.class);
                    throw (javax.ejb.RemoveException)toThrow;
                }
                // Any id other than RemoveException's, including exceptions the method does not
                // declare, becomes an UnexpectedException.
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                remove( );
                return ;
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    // Method	: public void	com.ibm.wsgw.beans.CorrelationFacadeRemote.put(org.apache.wsif.WSIFCorrelationId,java.io.Serializable,long)
    public void put(org.apache.wsif.WSIFCorrelationId  p0,java.io.Serializable  p1,long  p2) throws java.rmi.RemoteException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        org.omg.CORBA_2_3.portable.InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            // Overloaded remote methods get operation names built from their parameter types, with
            // a Java long written as long_long. This string must match the name the servant side
            // dispatches on. The remote request below uses the same name.
            ServantObject so = _servant_preinvoke("put__org_apache_wsif_WSIFCorrelationId__java_io_Serializable__long_long", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            if (so == null) {
                // no local servant, so the call is made again
                put(p0,p1,p2);
                return ;
            }
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // copy the arguments so the servant gets
                // its own objects.
                final java.lang.Object tempParams0[] = 
                    (java.lang.Object [])javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { p0, p1 }, _orb());
                // p0 and p1 were copied together in one copyObjects call. So an object reachable
                // from both arguments stays shared in the copies instead of turning into two
                // objects. p2 is a primitive and is passed as it is.
                org.apache.wsif.WSIFCorrelationId tmpp0 = (org.apache.wsif.WSIFCorrelationId)tempParams0[0];
                java.io.Serializable  tmpp1 = (java.io.Serializable  )tempParams0[1];
                // Now, make the local call...
                so_servant.put(
                        tmpp0,tmpp1,p2
            );
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
            return ;
        }
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA_2_3.portable.OutputStream out = null;
                // The CORBA_2_3 cast is needed for write_value, which the plain OutputStream does
                // not have.
                out = (org.omg.CORBA_2_3.portable.OutputStream)_request("put__org_apache_wsif_WSIFCorrelationId__java_io_Serializable__long_long", true);
                // Arguments are written in declaration order: p0, then p1, then p2. The receiving
                // side reads them in that order, so reordering these writes corrupts the request.
                out.write_value(p0, org.apache.wsif.WSIFCorrelationId.class);
                // p1 is declared only as Serializable, so writeAny writes it together with its
                // type information and the receiver decodes it with readAny.
                Util.writeAny(out, p1);
                // A Java long is 64 bits, which is an IDL long long, so it is written with
                // write_longlong.
                out.write_longlong(p2);
                _invoke(out);
                return ;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = (org.omg.CORBA_2_3.portable.InputStream)ae.getInputStream();
                String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                put(p0,p1,p2);
                return ;
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    // Method	: public java.io.Serializable	com.ibm.wsgw.beans.CorrelationFacadeRemote.get(org.apache.wsif.WSIFCorrelationId)
    public java.io.Serializable  get(org.apache.wsif.WSIFCorrelationId  p0) throws java.rmi.RemoteException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        org.omg.CORBA_2_3.portable.InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            // This get overload takes a WSIFCorrelationId. Its operation name differs from that of
            // the ConversationPart overload, and the two names select different servant methods.
            ServantObject so = _servant_preinvoke("get__org_apache_wsif_WSIFCorrelationId", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            if (so == null) {
                // no local servant, so the call is made again
                return get(p0);
            }
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // copy the arguments so the servant gets
                // its own objects.
                org.apache.wsif.WSIFCorrelationId tmpp0 = (org.apache.wsif.WSIFCorrelationId)Util.copyObject(p0, _orb());
                // Now, make the local call...
                java.io.Serializable  result = so_servant.get(
                        tmpp0
            );
                return (java.io.Serializable )Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
        }
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA_2_3.portable.OutputStream out = null;
                out = (org.omg.CORBA_2_3.portable.OutputStream)_request("get__org_apache_wsif_WSIFCorrelationId", true);
                // WSIFCorrelationId is written by value with write_value together with its class.
                out.write_value(p0, org.apache.wsif.WSIFCorrelationId.class);
                in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                java.io.Serializable  result = null;
                // The result is declared only as Serializable, so it is read with readAny, the
                // counterpart of writeAny.
                result = (java.io.Serializable )Util.readAny(in);
                return result;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = (org.omg.CORBA_2_3.portable.InputStream)ae.getInputStream();
                String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                return get(p0);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    // Method	: public void	com.ibm.wsgw.beans.CorrelationFacadeRemote.remove(org.apache.wsif.WSIFCorrelationId)
    public void remove(org.apache.wsif.WSIFCorrelationId  p0) throws java.rmi.RemoteException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        org.omg.CORBA_2_3.portable.InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            // This overload declares no WSGWException, so every exception reply it gets becomes an
            // UnexpectedException.
            ServantObject so = _servant_preinvoke("remove__org_apache_wsif_WSIFCorrelationId", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            if (so == null) {
                // no local servant, so the call is made again
                remove(p0);
                return ;
            }
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // copy the arguments so the servant gets
                // its own objects.
                org.apache.wsif.WSIFCorrelationId tmpp0 = (org.apache.wsif.WSIFCorrelationId)Util.copyObject(p0, _orb());
                // Now, make the local call...
                so_servant.remove(
                        tmpp0
            );
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
            return ;
        }
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA_2_3.portable.OutputStream out = null;
                out = (org.omg.CORBA_2_3.portable.OutputStream)_request("remove__org_apache_wsif_WSIFCorrelationId", true);
                out.write_value(p0, org.apache.wsif.WSIFCorrelationId.class);
                _invoke(out);
                return ;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = (org.omg.CORBA_2_3.portable.InputStream)ae.getInputStream();
                String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                remove(p0);
                return ;
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    // Method	: public void	com.ibm.wsgw.beans.CorrelationFacadeRemote.reset()
    public void reset() throws java.rmi.RemoteException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            // reset sends no arguments and returns no value. Only an exception can come back from
            // it.
            ServantObject so = _servant_preinvoke("reset", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            if (so == null) {
                // no local servant, so the call is made again
                reset( );
                return ;
            }
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // Now, make the local call...
                so_servant.reset(
);
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
            return ;
        }
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA.portable.OutputStream out = null;
                out = _request("reset", true);
                _invoke(out);
                return ;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = ae.getInputStream();
                String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                reset( );
                return ;
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    // Method	: public com.ibm.wsgw.ConversationPart	com.ibm.wsgw.beans.CorrelationFacadeRemote.put(java.io.Serializable)
    public com.ibm.wsgw.ConversationPart  put(java.io.Serializable  p0) throws com.ibm.wsgw.WSGWException, java.rmi.RemoteException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        org.omg.CORBA_2_3.portable.InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            // The one-argument put has its own operation name, separate from the two-argument put
            // with a ConversationPart.
            ServantObject so = _servant_preinvoke("put__java_io_Serializable", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            if (so == null) {
                // no local servant, so the call is made again
                return put(p0);
            }
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // copy the arguments so the servant gets
                // its own objects.
                java.io.Serializable  tmpp0 = (java.io.Serializable  )Util.copyObject(p0, _orb());
                // Now, make the local call...
                com.ibm.wsgw.ConversationPart  result = so_servant.put(
                        tmpp0
            );
                return (com.ibm.wsgw.ConversationPart )Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // WSGWException is declared by this method, so it reaches the caller as itself.
                // Every other Throwable goes through wrapException.
                if (exCopy instanceof com.ibm.wsgw.WSGWException) {
                    throw (com.ibm.wsgw.WSGWException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
        }
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA.portable.OutputStream out = null;
                out = _request("put__java_io_Serializable", true);
                // p0 is declared only as Serializable, so writeAny carries its type with it.
                Util.writeAny(out, p0);
                in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                com.ibm.wsgw.ConversationPart  result = null;
                // The reply is read as a ConversationPart value. A value of any other type fails
                // the cast.
                result = (com.ibm.wsgw.ConversationPart )in.read_value(com.ibm.wsgw.ConversationPart.class);
                return result;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = (org.omg.CORBA_2_3.portable.InputStream)ae.getInputStream();
                String id = in.read_string();
                // The put() method throws:
                if (id.equals("IDL:com/ibm/wsgw/WSGWEx:1.0")) {
                    // The declared WSGWException is read as a value from the rest of the reply and
                    // thrown as itself.
                    java.lang.Object toThrow = null;
                    toThrow = in.read_value(com.ibm.wsgw.WSGWException.class);
                    throw (com.ibm.wsgw.WSGWException)toThrow;
                }
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                return put(p0);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    // Method	: public com.ibm.wsgw.ConversationPart	com.ibm.wsgw.beans.CorrelationFacadeRemote.put(java.io.Serializable,com.ibm.wsgw.ConversationPart)
    public com.ibm.wsgw.ConversationPart  put(java.io.Serializable  p0,com.ibm.wsgw.ConversationPart  p1) throws com.ibm.wsgw.WSGWException, java.rmi.RemoteException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        org.omg.CORBA_2_3.portable.InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            ServantObject so = _servant_preinvoke("put__java_io_Serializable__com_ibm_wsgw_ConversationPart", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            if (so == null) {
                // no local servant, so the call is made again
                return put(p0,p1);
            }
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // copy the arguments so the servant gets
                // its own objects.
                final java.lang.Object tempParams0[] = 
                    (java.lang.Object [])javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { p0, p1 }, _orb());
                java.io.Serializable  tmpp0 = (java.io.Serializable  )tempParams0[0];
                com.ibm.wsgw.ConversationPart  tmpp1 = (com.ibm.wsgw.ConversationPart  )tempParams0[1];
                // Now, make the local call...
                com.ibm.wsgw.ConversationPart  result = so_servant.put(
                        tmpp0,tmpp1
            );
                return (com.ibm.wsgw.ConversationPart )Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof com.ibm.wsgw.WSGWException) {
                    throw (com.ibm.wsgw.WSGWException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
        }
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA_2_3.portable.OutputStream out = null;
                out = (org.omg.CORBA_2_3.portable.OutputStream)_request("put__java_io_Serializable__com_ibm_wsgw_ConversationPart", true);
                Util.writeAny(out, p0);
                // p1 is written after p0, and the receiver reads them in this order.
                out.write_value(p1, com.ibm.wsgw.ConversationPart.class);
                in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                com.ibm.wsgw.ConversationPart  result = null;
                result = (com.ibm.wsgw.ConversationPart )in.read_value(com.ibm.wsgw.ConversationPart.class);
                return result;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = (org.omg.CORBA_2_3.portable.InputStream)ae.getInputStream();
                String id = in.read_string();
                // The put() method throws:
                if (id.equals("IDL:com/ibm/wsgw/WSGWEx:1.0")) {
                    java.lang.Object toThrow = null;
                    toThrow = in.read_value(com.ibm.wsgw.WSGWException.class);
                    throw (com.ibm.wsgw.WSGWException)toThrow;
                }
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                return put(p0,p1);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    // Method	: public java.io.Serializable	com.ibm.wsgw.beans.CorrelationFacadeRemote.get(com.ibm.wsgw.ConversationPart)
    public java.io.Serializable  get(com.ibm.wsgw.ConversationPart  p0) throws com.ibm.wsgw.WSGWException, java.rmi.RemoteException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        org.omg.CORBA_2_3.portable.InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            // This get overload declares WSGWException, so its exception replies are checked for
            // that id before falling back to UnexpectedException.
            ServantObject so = _servant_preinvoke("get__com_ibm_wsgw_ConversationPart", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            if (so == null) {
                // no local servant, so the call is made again
                return get(p0);
            }
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // copy the arguments so the servant gets
                // its own objects.
                com.ibm.wsgw.ConversationPart  tmpp0 = (com.ibm.wsgw.ConversationPart  )Util.copyObject(p0, _orb());
                // Now, make the local call...
                java.io.Serializable  result = so_servant.get(
                        tmpp0
            );
                return (java.io.Serializable )Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof com.ibm.wsgw.WSGWException) {
                    throw (com.ibm.wsgw.WSGWException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
        }
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA_2_3.portable.OutputStream out = null;
                out = (org.omg.CORBA_2_3.portable.OutputStream)_request("get__com_ibm_wsgw_ConversationPart", true);
                // ConversationPart is sent by value, written together with its class.
                out.write_value(p0, com.ibm.wsgw.ConversationPart.class);
                in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                java.io.Serializable  result = null;
                result = (java.io.Serializable )Util.readAny(in);
                return result;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = (org.omg.CORBA_2_3.portable.InputStream)ae.getInputStream();
                String id = in.read_string();
                // The get() method throws:
                if (id.equals("IDL:com/ibm/wsgw/WSGWEx:1.0")) {
                    java.lang.Object toThrow = null;
                    toThrow = in.read_value(com.ibm.wsgw.WSGWException.class);
                    throw (com.ibm.wsgw.WSGWException)toThrow;
                }
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                return get(p0);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
    // Method	: public void	com.ibm.wsgw.beans.CorrelationFacadeRemote.remove(com.ibm.wsgw.ConversationPart)
    public void remove(com.ibm.wsgw.ConversationPart  p0) throws com.ibm.wsgw.WSGWException, java.rmi.RemoteException
    {
        /**
         * Reply stream of the remote call; released
         * when the call is done.
         */
        org.omg.CORBA_2_3.portable.InputStream in = null;
        // now we need to check if this stub is an
        // "Optimized Local Call", which would be the
        // case if the stub is in the same server.
        if (Util.isLocal(this)) {
            // The stub is collocated, so the servant is called
            // directly; arguments, results and exceptions are
            // copied with Util.copyObject.
            ServantObject so = _servant_preinvoke("remove__com_ibm_wsgw_ConversationPart", 
                                                  com.ibm.wsgw.beans.CorrelationFacadeRemote.class);
            if (so == null) {
                // no local servant, so the call is made again
                remove(p0);
                return ;
            }
            try {
                com.ibm.wsgw.beans.CorrelationFacadeRemote so_servant = (com.ibm.wsgw.beans.CorrelationFacadeRemote)so.servant;
                // copy the arguments so the servant gets
                // its own objects.
                com.ibm.wsgw.ConversationPart  tmpp0 = (com.ibm.wsgw.ConversationPart  )Util.copyObject(p0, _orb());
                // Now, make the local call...
                so_servant.remove(
                        tmpp0
            );
            } catch (Throwable ex) {
                // hand a copy of the servant's exception to the caller
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // Only the declared WSGWException keeps its type. Every other Throwable becomes
                // the exception that wrapException returns.
                if (exCopy instanceof com.ibm.wsgw.WSGWException) {
                    throw (com.ibm.wsgw.WSGWException)exCopy;
                }
                throw Util.wrapException(exCopy);
            } finally {
                // call postinvoke
                _servant_postinvoke(so);
            }
            return ;
        }
        try {
            try {
                // the stub is a pure stub, so we need to marshal the
                // arguments and unmarshall the results.
                // get an OutputStream we can use...
                org.omg.CORBA_2_3.portable.OutputStream out = null;
                out = (org.omg.CORBA_2_3.portable.OutputStream)_request("remove__com_ibm_wsgw_ConversationPart", true);
                out.write_value(p0, com.ibm.wsgw.ConversationPart.class);
                _invoke(out);
                return ;
            } catch (ApplicationException ae) {
                // read the repository id of the exception
                // from the reply.
                in = (org.omg.CORBA_2_3.portable.InputStream)ae.getInputStream();
                String id = in.read_string();
                // The remove() method throws:
                if (id.equals("IDL:com/ibm/wsgw/WSGWEx:1.0")) {
                    java.lang.Object toThrow = null;
                    toThrow = in.read_value(com.ibm.wsgw.WSGWException.class);
                    throw (com.ibm.wsgw.WSGWException)toThrow;
                }
                throw new java.rmi.UnexpectedException(id);
            } catch (RemarshalException re) {
                // the ORB asks for the request to be sent again
                remove(p0);
                return ;
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }
}
