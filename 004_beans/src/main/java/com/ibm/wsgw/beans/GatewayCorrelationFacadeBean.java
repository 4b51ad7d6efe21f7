package com.ibm.wsgw.beans;

import com.ibm.ras.RASMessageLogger;
import com.ibm.ras.RASTraceLogger;
import com.ibm.wsgw.ConversationPart;
import com.ibm.wsgw.WSGWException;
import com.ibm.wsgw.trace.Trace;
import com.ibm.wsgw.trace.TraceConstants;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.DuplicateKeyException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

import org.apache.wsif.WSIFCorrelationId;
import org.apache.wsif.WSIFException;

/**
 * This EJB is a session Bean that provides a mechanism to correlate objects
 * via a WSIFCorrelationId primary key.
 */
public class GatewayCorrelationFacadeBean implements javax.ejb.SessionBean, TraceConstants {
    public final static String copyright = " Materials - Property of Acme "
        + "   (c) Copyright Acme 2001, 2002 All Rights Reserved. "
        + "   US Government Users Restricted Rights - Use, duplication or "
        + "   disclosure restricted by GSA ADP Schedule Contract with "
        + "   Acme. "
        + "   ";

    private static final RASTraceLogger m_traceLogger = Trace.createRASTraceLogger(
        "IBM",
        "WebSphere",
        "WebServices Gateway",
        GatewayCorrelationFacadeBean.class,
        "WebServices Gateway Trace Loggers");

    private static final RASMessageLogger m_msgLogger = Trace.createRASMessageLogger(
            "IBM",
            "WebSphere",
            "WebServices Gateway",
            GatewayCorrelationFacadeBean.class,
            "com.ibm.wsgw.ras.WSGWMessages");
    
    /**
     * The bean keeps no instance state, so the lifecycle callbacks only trace. Every operation
     * looks up the home or the data source again.
     */
    public void ejbCreate() {
        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.entry(4L, this, "ejbCreate");

        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.exit(4L, this, "ejbCreate");
    }
    
    public void ejbRemove() {
        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.entry(4L, this, "ejbRemove");

        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.exit(4L, this, "ejbRemove");
    }
    
    public void ejbActivate() {
        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.entry(4L, this, "ejbActivate");

        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.exit(4L, this, "ejbActivate");
    }
    
    public void ejbPassivate() {
        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.entry(4L, this, "ejbPassivate");

        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.exit(4L, this, "ejbPassivate");
    }
    
    public void setSessionContext(javax.ejb.SessionContext context) {
        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.entry(4L, this, "setSessionContext", new Object[] { context });

        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.exit(4L, this, "setSessionContext");
    }

    /**
     * Every failure, including a duplicate key, is printed to System.err and thrown as a
     * WSIFException, so a normal return means the state was stored.
     */
    public void put(
        WSIFCorrelationId correlationId,
        java.io.Serializable state,
        long ttl) throws WSIFException {

        // Each isLoggable guard stops the argument array and the Long boxing from being built when
        // tracing is off.
        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.entry(4L, this, "put", new Object[] { correlationId, state, new Long(ttl) });

        try {
             // Get the context and look for the Correlator EJB
            Context ctx = new InitialContext();
            // narrow is used rather than a plain cast because a remote home reference may be an
            // IIOP stub that a direct cast rejects.
            Object object = ctx.lookup("GatewayCorrelationBean");
            // cast and narrow the Home object properly
            CorrelationHome correlationHome = (CorrelationHome)
                PortableRemoteObject.narrow(object, CorrelationHome.class);
            // Create a correlation bean using the correlationId as the primary key
            Correlation myCorrelation = correlationHome.create(correlationId.getCorrelationId());

            // load the state for the correlation
            myCorrelation.setState(state);

            if (m_traceLogger.isLoggable(16L)) {
                m_traceLogger.trace(16L, this, "put", "Correlation added ", new Object[] { correlationId });
                m_traceLogger.trace(16L, this, "put", "primary key ", new Object[] { correlationId.getCorrelationId() });
                m_traceLogger.trace(16L, this, "put", "state", new Object[] { state });
            }
        } catch (DuplicateKeyException e) {
            // print message for duplication
            System.err.println("GatewayCorrelationFacadeBean failed on put(). Primary key " + correlationId.toString() + " already exists.");
            throw new WSIFException("Primary key " + correlationId.getCorrelationId() + " already exists", e);
        } catch (Exception e) {
            // catch any other exception, print it out and report it
            System.err.println("GatewayCorrelationFacadeBean failed on put() : " + e);
            throw new WSIFException("GatewayCorrelationFacadeBean failed on put() : " + e, e);
        }

        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.exit(4L, this, "put");
    }
    
    /**
     * Returns null when the key is not found, so a stored null state and a missing key look the
     * same to the caller. Any other failure is thrown as a WSIFException.
     */
    public java.io.Serializable get(org.apache.wsif.WSIFCorrelationId correlationId) throws WSIFException {
        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.entry(4L, this, "get", new Object[] { correlationId });

        java.io.Serializable state = null;
        try {
            // Get the context and look for the Correlator EJB
            Context ctx = new InitialContext();
            Object object = ctx.lookup("GatewayCorrelationBean");
            // cast and narrow the Home object properly
            CorrelationHome correlationHome = (CorrelationHome)
                PortableRemoteObject.narrow(object, CorrelationHome.class);

            // get the correlation bean specified by the primary key
            Correlation myCorrelation =
                    correlationHome.findByPrimaryKey(new CorrelationKey(correlationId.getCorrelationId()));
            
            // get the correlation bean's state
            state = myCorrelation.getState();
        } catch (Exception e) {
            // catch any exception and print it out; all but a key not found are reported
            System.err.println("GatewayCorrelationFacadeBean failed on get(Serializable) : " + e);
            if (!(e instanceof FinderException))
                throw new WSIFException("GatewayCorrelationFacadeBean failed on get(Serializable) : " + e, e);
        }
        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.exit(4L, this, "get", new Object[] { state });
        return state;
    }
    
    /**
     * A key that is not found is only printed, so removing an absent correlation returns normally.
     * Any other failure is thrown as a WSIFException.
     */
    public void remove(org.apache.wsif.WSIFCorrelationId correlationId) throws WSIFException {
        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.entry(4L, this, "remove", new Object[] { correlationId });

        try {
            // Get the context and look for the Correlator EJB
            Context ctx = new InitialContext();
            Object object = ctx.lookup("GatewayCorrelationBean");
            // cast and narrow the Home object properly
            CorrelationHome correlationHome = (CorrelationHome)
                PortableRemoteObject.narrow(object, CorrelationHome.class);

            // The key is built from getCorrelationId, the same value put passes to create.
            Correlation myCorrelation =
                    correlationHome.findByPrimaryKey(new CorrelationKey(correlationId.getCorrelationId()));
            myCorrelation.remove();

            if (m_traceLogger.isLoggable(16L))
                m_traceLogger.trace(16L, this, "remove", "Correlation removed", new Object[] { correlationId.getCorrelationId() 
});
        } catch (Exception e) {
            // catch any exception and print it out; all but a key not found are reported
            System.err.println("GatewayCorrelationFacadeBean failed on remove(Serializable) : " + e);
            if (!(e instanceof FinderException))
                throw new WSIFException("GatewayCorrelationFacadeBean failed on remove(Serializable) : " + e, e);
        }
        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.exit(4L, this, "remove");
    }
    
    /**
     * Removes every correlation row with one SQL statement instead of removing each bean through
     * the home interface. This clears all conversations, not just the caller's.
     */
    public void reset()
    {
        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.entry(4L, this, "reset");

        Connection con = null;
        PreparedStatement ps = null;
        ResultSet result = null;

        /* Delete all correlations directly in the database rather than
         * through the home interface of the CorrelationBean. */
        try {
            Context ctx = new InitialContext();
            /* Look up the datasource. */
            DataSource ds = (DataSource) ctx.lookup("jdbc/WSGWDB");  

            /* Get a connection to the database*/
             con = ds.getConnection();                        

             
            ps = con.prepareStatement("DELETE FROM GATEWAYCORRELATIONBEAN");
            ps.executeUpdate();

            if (m_traceLogger.isLoggable(16L))
                m_traceLogger.trace(16L, this, "reset", "All Correlation Beans deleted from the database");
        } catch (Exception e) {
            // catch any exception, print it out and report it
            System.err.println("GatewayCorrelationFacadeBean failed on reset(): " + e);
            throw new javax.ejb.EJBException(e);
        }finally {
                //close any resources if they are not already closed
                try {
                    if (result != null){
                        result.close();
                    }

                    if (ps != null){
                        ps.close();
                    }

                    // The connection is closed on both the success and the failure path, so it is
                    // handed back to the data source either way.
                    if (con != null){
                        con.close();
                    }
                } catch (SQLException e) {
                    System.err.println("GatewayCorrelationFacadeBean failed on reset()'s finally block: " + e);
                }
        }

        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.exit(4L, this, "reset");
    }
    
    /**
     * Stores the stub data state of the object being correlated.
     *
     * @param state The input state of the object being correlated.
     * @return ConversationPart This object contains information that's useful during correlation.
     * @throws WSGWException
     */
    public ConversationPart put(java.io.Serializable state) throws WSGWException {
        if (m_traceLogger.isLoggable(4L))
            m_traceLogger.entry(4L,this, "put", new Object[]{state});

        // The new ConversationPart serves as the correlation id itself, and its id becomes the
        // primary key. A ttl of 0 is passed through.
        ConversationPart cp = new ConversationPart();
        try {
            put(cp, state, 0L);
        } catch(WSIFException we) {
        	if (m_traceLogger.isLoggable(8L))
			m_traceLogger.exception(8L, this, "put", we);
        	// The WSIFException text goes into the message arguments and the exception is kept as
        	// the cause, so callers deal with one exception type.
        	throw new WSGWException(
        	        4L, 
        	        "WSGW0122E_key", 
        	        new Object[] {state, we.toString()},
        	        we);
        }
        if (m_traceLogger.isLoggable(4L))
			m_traceLogger.exit(4L, this, "put", new Object[]{cp});
        return cp;
    }
    
    /**
     * Stores the stub data state of the object being correlated.
     *
     * @param state The input state of the object being correlated.
     * @param input The ConversationPart token passed in from the caller.
     * @return ConversationPart This object contains information that's useful during correlation.
     * @throws WSGWException
     */
    public ConversationPart put(java.io.Serializable state, ConversationPart input) throws WSGWException {
		if (m_traceLogger.isLoggable(4L))
			m_traceLogger.entry(4L, this, "put", new Object[]{state,input});

		// Remote and naming failures are printed and thrown as a WSGWException, so a returned token's
		// state was stored.
		try {
			// Get the EJB Home Object
			Context ctx = new InitialContext();
			Object object = ctx.lookup ("GatewayCorrelationBean");
			// cast and narrow the Home object properly
			CorrelationHome correlationHome =  (CorrelationHome)PortableRemoteObject.narrow(object, CorrelationHome.class);
			// An existing key has its state replaced. A key missing from the database starts a new
			// conversation under the same id.
			try {
				// get the correlation bean specified by the primary key passed in
				Correlation myCorrelation = correlationHome.findByPrimaryKey(new CorrelationKey(input.getCorrelationId()));
			    // load the state for the correlation
				myCorrelation.setState(state);
				// The index advances only after an existing entry was updated. The
				// new-conversation path below leaves it unchanged.
				input.incrementIndex();
			} catch(FinderException fe) {
				//Key passed in is no longer in the database, so this is considered a new conversation
				try {
				    put( input, state, 0L);
				} catch(WSIFException we) {
					if (m_traceLogger.isLoggable(8L))
						m_traceLogger.exception(8L, this, "put", we);
					throw new WSGWException(
					        4L, 
					        "WSGW0123E_key", 
					        new Object[] {state, input, we.toString()},
					        we);
				}
			} catch(RemoteException re) {
				//print it out and report it
				System.err.println("Remote Exception during put: " + re);
				throw new WSGWException(4L, "WSGW0123E_key", new Object[] {state, input, re.toString()}, re);
			}
		} catch (NamingException ne) {
			System.err.println("Naming Exception during put: "+ ne);
			throw new WSGWException(4L, "WSGW0123E_key", new Object[] {state, input, ne.toString()}, ne);
		}
		
		if (m_traceLogger.isLoggable(4L))
			m_traceLogger.exit(4L, this, "put", input);
		return input;
	}
    
    /**
     * Retrieves the stub data state of the object being correlated.
     *
     * @param cp The ConversationPart token passed in from the caller.
     * @return Serializable The stub data state of the object being correlated.
     * @throws WSGWException
     */
    public java.io.Serializable get(ConversationPart cp) throws WSGWException {
		if (m_traceLogger.isLoggable(4L))
			m_traceLogger.entry(4L, this, "get", new Object[]{cp});
		java.io.Serializable state = null;
		try {
			// The cast picks the get(WSIFCorrelationId) overload. Without it this call would
			// resolve back to this same method and recurse until the stack overflows.
			state = get( (WSIFCorrelationId) cp);
		} catch(WSIFException we) {
			if (m_traceLogger.isLoggable(8L))
				m_traceLogger.exception(8L, this, "get", we);
			throw new WSGWException(
			        4L, 
			        "WSGW0121E_key", 
			        new Object[] {cp, we.toString()},
			        we);
		}
		if (m_traceLogger.isLoggable(4L))
			m_traceLogger.exit(4L, this, "get", new Object[]{state});
		return state;
	}
    
    /**
     * Removes a ConversationPart from the correlation source.
     *
     * @param id The ConversationPart token passed in from the caller.
     * @throws WSGWException
     */
    public void remove(ConversationPart id) throws WSGWException {
		if (m_traceLogger.isLoggable(4L))
			m_traceLogger.entry(4L, this, "put", new Object[]{id});
		try {
			// The cast picks remove(WSIFCorrelationId). Without it the call would resolve back to
			// this method and recurse without end.
			remove( (WSIFCorrelationId) id);
		} catch(WSIFException we) {
			if (m_traceLogger.isLoggable(8L))
				m_traceLogger.exception(8L, this, "put", we);
			throw new WSGWException(
			        4L, 
			        "WSGW0120E_key", 
			        new Object[] {id, we.toString()},
			        we);
		}
		if (m_traceLogger.isLoggable(4L))
			m_traceLogger.exit(4L, this, "put");
	}
    
} // class GatewayCorrelationFacadeBean
