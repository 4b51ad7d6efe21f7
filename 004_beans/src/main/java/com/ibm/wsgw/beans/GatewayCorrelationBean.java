package com.ibm.wsgw.beans;

import com.ibm.ras.RASMessageLogger;
import com.ibm.ras.RASTraceLogger;
import com.ibm.wsgw.trace.Trace;
import com.ibm.wsgw.trace.TraceConstants;

import javax.ejb.EntityBean;

/**
 * This is a caching class to handle conversational
 * WebServices.  It implements an EJBean with
 * container managed persistence to hold the state
 * of conversations on per request to the worker
 * bean.
 */
public class GatewayCorrelationBean implements EntityBean, TraceConstants {
	
	public static final String copyright = " Materials - Property of IBM    (c) Copyright IBM Corp. 2001, 2002 All Rights Reserved.    US Government Users Restricted Rights - Use, duplication or    disclosure restricted by GSA ADP Schedule Contract with    IBM Corp.    ";

	//*******************************************************************************
    // Trace initialization block.
    //*******************************************************************************
    
    private static final RASTraceLogger m_traceLogger;
    private static final RASMessageLogger m_msgLogger;
	
	static {
		//Create traceLogger as:
		//  <company>      = "IBM"
		//  <product>      = "WebSphere"
		//  <component>    = "WebServices Gateway"
		//  <classToTrace> = the Class object for this class
		m_traceLogger = Trace.createRASTraceLogger(
				"IBM",
				"WebSphere",
				"WebServices Gateway",
				GatewayCorrelationBean.class,
				"WebServices Gateway Trace Loggers");

		// Uses the same identity as the trace logger but with the WSGWMessages resource bundle.
		// Both loggers are built once at class load, before any instance exists, so no method
		// needs a null check.
		m_msgLogger = Trace.createRASMessageLogger(
				"IBM",
				"WebSphere",
				"WebServices Gateway",
				GatewayCorrelationBean.class,
				"com.ibm.wsgw.ras.WSGWMessages");
	}

    //*******************************************************************************
    //Instance vars
    //*******************************************************************************
    private javax.ejb.EntityContext myEntityCtx;
    /**
     * thekey and state are public and are assigned directly by ejbCreate and setState. ejbLoad and
     * ejbStore copy nothing themselves.
     */
    public String thekey;
    public java.io.Serializable state;

	//*******************************************************************************
	/**
	 * Returns the bean's EntityContext object.
	 */
    public javax.ejb.EntityContext getEntityContext() {
		// Every trace call is guarded by isLoggable(4L), so the Object arrays passed to entry and
		// exit are built only when that level is on.
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "getEntityContext");
		}	
        if (m_traceLogger.isLoggable(4L))
        {
			m_traceLogger.exit(4L, this, "getEntityContext", new Object[]{myEntityCtx});
		}        
        return myEntityCtx;
		
    }
    
    //*******************************************************************************
    /**
     * Sets the bean's EntityContext object.
     */
    public void setEntityContext(javax.ejb.EntityContext ctx) {
    	if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "setEntityContext", new Object[] {ctx});
		}    	
        myEntityCtx = ctx;
        if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.exit(4L, this, "setEntityContext");
		}        
    }
    
    //*******************************************************************************
    /**
     * Clears the bean's EntityContext object.
     */
    public void unsetEntityContext() {
    	if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "unsetEntityContext");
		}   	
        // After this, getEntityContext returns null until setEntityContext runs again.
        myEntityCtx = null;
        if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.exit(4L, this, "unsetEntityContext");
		}        
    }
	
	//*******************************************************************************
	/**
	 * Interface method for when this bean is reused from its instance pool and will
	 * now be associated with another <key, state> pair.
	 */
	public void ejbActivate() {
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "ejbActivate");
		}
        // _initLinks is the shared hook run on activate, create and load. Overriding it changes
        // all three paths.
        _initLinks();
        if (m_traceLogger.isLoggable(4L))
        {
			m_traceLogger.exit(4L, this, "ejbActivate");
		}        
    }
	
	//*******************************************************************************
	/**
	 * The ejbCreate method provides the core-bean with an opportunity to
	 * initialize the bean's instance values.  This bean requires that
	 * a key is passed on creation, so the ejbCreate method
	 * accommodates that.
	 * @param thekey The key to be associated with the enclosed state object.
	 */
	public com.ibm.wsgw.beans.CorrelationKey ejbCreate(java.lang.String thekey)
            throws javax.ejb.CreateException
	{
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "ejbCreate", new Object[] {thekey});
		}	
        _initLinks();
		this.thekey = thekey;
		// A new key starts with state Long 0 rather than null. getState on a fresh bean returns 0L
		// until setState stores something else.
		this.state = new Long(0);
        // In Entity Beans, the javadoc says this method should return null
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.exit(4L, this, "ejbCreate", new Object[] {null});
		}
		// For a container-managed entity bean, ejbCreate returns null and the container builds the
		// primary key from the bean's fields.
		return null;
    }
	
	//*******************************************************************************
	/**
	 * Container managed load method.
	 */
	public void ejbLoad() {
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "ejbLoad");
		}    	
        _initLinks();
        if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.exit(4L, this, "ejbLoad"); 
		}       
    }
	
	//*******************************************************************************
	/**
	 * Interface method for when this bean is pooled and will
	 * now be disassociated from its current <key, state> pair.
	 */
	public void ejbPassivate() {
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "ejbPassivate");
		}
        if (m_traceLogger.isLoggable(4L))
        {
			m_traceLogger.exit(4L, this, "ejbPassivate");
		}        
    }

	//*******************************************************************************
	/**
	 * Nothing special here.
	 * @param thekey The key to be created with the enclosed state set to zero.
	 */
	public void ejbPostCreate(java.lang.String thekey)
            throws javax.ejb.CreateException {
        // ejbPostCreate must take the same arguments as ejbCreate. It runs after the create has
        // completed, and here it only traces.
        if (m_traceLogger.isLoggable(4L))
		{
        	m_traceLogger.entry(4L, this, "ejbPostCreate", new Object[] {thekey});
		}         
        if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.exit(4L, this, "ejbPostCreate");
		}        
    }

	//*******************************************************************************
	/**
	 * Removes the bean's links.
	 */
	public void ejbRemove() throws javax.ejb.RemoveException {
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "ejbRemove");
		}
        try {
			// A RemoteException from link removal becomes a RemoveException carrying only its
			// message, because this method declares only RemoveException.
			_removeLinks();
		} catch (java.rmi.RemoteException e) {
			throw new javax.ejb.RemoveException(e.getMessage());
		}
        
        if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.exit(4L, this, "ejbRemove");
		}        
    }

	//*******************************************************************************
	/**
	 * Nothing special here. Add store code if the bean offers up additional
	 * APIs for manipulating the enclosed <key, state> object.
	 */
	public void ejbStore() {
        if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "ejbStore");
		}         
        if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.exit(4L, this, "ejbStore");
		}        
    }

    //*******************************************************************************
    /**
     *  Does nothing beyond tracing.
     */
    protected void _initLinks() {
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "_initLinks");
		} 
        if (m_traceLogger.isLoggable(4L))
        {
			m_traceLogger.exit(4L, this, "_initLinks");
		}        
    }

    //*******************************************************************************
    /**
     *  Returns an empty list of links.
     */
    protected java.util.Vector _getLinks()
    {
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "_getLinks");
		}
    	// A new Vector is returned on every call, so callers may change it freely. While it stays
    	// empty, _removeLinks removes nothing.
    	java.util.Vector links = new java.util.Vector();
        if (m_traceLogger.isLoggable(4L))
        {
			m_traceLogger.exit(4L, this, "_getLinks", new Object[] {links});
		}
    	
        return links;
	}

    //*******************************************************************************
    /**
     *  Removes each link from _getLinks, ignoring links that are not found.
     */
    protected void _removeLinks() throws java.rmi.RemoteException, javax.ejb.RemoveException {
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "_removeLinks");
		}
    	java.util.List links = _getLinks();
        // A link whose target is already gone (FinderException) is skipped so the remaining links
        // are still removed. A RemoveException from any link stops the loop and propagates. Every
        // element must be a Link, or the cast throws ClassCastException.
        for (int i=0;i<links.size();i++) {
            try {
                ((com.ibm.ivj.ejb.associations.interfaces.Link) links.get(i)).remove();
            } catch (javax.ejb.FinderException e) {};
        }
        if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.exit(4L, this, "_removeLinks");
		}        
    }

    //*******************************************************************************
    /**
     * Return the enclosed state.
     */
    public java.io.Serializable getState()
    {
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "getState");
		}
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.exit(4L, this, "getState", new Object[] {state});
		}
		return state;
    }
    
    //*******************************************************************************
    /**
     * Replace the enclosed state with the new value.
     */
     public void setState(java.io.Serializable newState)
    {
		if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.entry(4L, this, "setState", new Object[] {newState});
		}
		// Stores the given reference as is, including null.
		state = newState;
        if (m_traceLogger.isLoggable(4L))
		{
			m_traceLogger.exit(4L, this, "setState");
		}        
    }
}
