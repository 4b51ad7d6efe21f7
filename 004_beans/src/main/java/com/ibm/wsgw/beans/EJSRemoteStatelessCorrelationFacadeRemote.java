/*
 * Forwards each call on a remote correlation interface to a GatewayCorrelationFacadeBean instance
 * that the container hands out. Every method follows the same steps. It creates a fresh
 * EJSDeployedSupport, calls container.preInvoke with a fixed method index to get the bean,
 * delegates, records any exception on the support object, and calls postInvoke in finally with the
 * same index and support object. The eight methods use indexes 0 through 7 in declaration order.
 * Declared checked exceptions are rethrown unchanged, other Throwables are wrapped in
 * RemoteException, and a RemoteException is only recorded, so the method returns normally with its
 * current result.
 */
package com.ibm.wsgw.beans;

/**
 * Declares no fields of its own; the container reference used by every method comes from the
 * EJSWrapper superclass.
 */
public class EJSRemoteStatelessCorrelationFacadeRemote extends com.ibm.ejs.container.EJSWrapper implements com.ibm.wsgw.beans.CorrelationFacadeRemote
{
	
	public EJSRemoteStatelessCorrelationFacadeRemote() throws java.rmi.RemoteException
	{
		super();
	}
	
	/*
	 * put(Serializable)
	 */
	@Override
  public com.ibm.wsgw.ConversationPart put(java.io.Serializable key)  throws com.ibm.wsgw.WSGWException, java.rmi.RemoteException
	{
		// A new support object per call carries this invocation's exception status from the catch
		// blocks to postInvoke, so calls never share it.
		com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
		com.ibm.wsgw.ConversationPart result = null;
		
		// Index 0 identifies put(Serializable); preInvoke and postInvoke must receive the same
		// value, and no other method here uses 0.
		int methodIndex = 0;
		
  	
		try
		{
		
		  // preInvoke sits inside the try, so if it throws, the handlers below still record the
		  // failure and finally still runs postInvoke.
		  com.ibm.wsgw.beans.GatewayCorrelationFacadeBean beanRef = (com.ibm.wsgw.beans.GatewayCorrelationFacadeBean)super.container.preInvoke(this, methodIndex, s);
			
		
			result = beanRef.put(key);
		
		
		}
		catch (com.ibm.wsgw.WSGWException ex)
		{
			// Recorded as checked so postInvoke sees the outcome; the caller then receives the
			// original exception object, not a wrapper.
			s.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{
			// Recorded but not rethrown, so execution continues past finally and returns result,
			// which stays null because the bean call never assigned it.
			s.setUncheckedException(ex);
		}
		catch (java.lang.Throwable ex)
		{
			s.setUncheckedException(ex);
			// Keeps callers limited to the declared exceptions; for example, a
			// NullPointerException from the bean reaches the caller as a RemoteException with the
			// NullPointerException as its cause.
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			// Runs on every exit path, including rethrows and preInvoke failures, so each
			// preInvoke call is paired with exactly one postInvoke.
			super.container.postInvoke(this, methodIndex, s);
		}
		return result;
	}
	
	/*
	 * put(Serializable, ConversationPart)
	 */
	@Override
  public com.ibm.wsgw.ConversationPart put(java.io.Serializable key, com.ibm.wsgw.ConversationPart part)  throws com.ibm.wsgw.WSGWException, java.rmi.RemoteException
	{
		com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
		com.ibm.wsgw.ConversationPart result = null;
		
		// Index 1 keeps this two-argument overload separate from put(Serializable) in the
		// container's per-method bookkeeping.
		int methodIndex = 1;
		
  	
		try
		{
		
		  com.ibm.wsgw.beans.GatewayCorrelationFacadeBean beanRef = (com.ibm.wsgw.beans.GatewayCorrelationFacadeBean)super.container.preInvoke(this, methodIndex, s);
			
		
			result = beanRef.put(key, part);
		
		
		}
		catch (com.ibm.wsgw.WSGWException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (java.lang.Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			super.container.postInvoke(this, methodIndex, s);
		}
		return result;
	}
	
	/*
	 * get(ConversationPart)
	 */
	@Override
  public java.io.Serializable get(com.ibm.wsgw.ConversationPart key)  throws com.ibm.wsgw.WSGWException, java.rmi.RemoteException
	{
		com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
		 java.io.Serializable result = null;
		
		// Index 2 is the ConversationPart overload of get; the WSIFCorrelationId overload below
		// uses 3.
		int methodIndex = 2;
		
  	
		try
		{
		
		  com.ibm.wsgw.beans.GatewayCorrelationFacadeBean beanRef = (com.ibm.wsgw.beans.GatewayCorrelationFacadeBean)super.container.preInvoke(this, methodIndex, s);
		
			result = beanRef.get(key
				);
		
		}
		catch (com.ibm.wsgw.WSGWException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (java.lang.Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			super.container.postInvoke(this, methodIndex, s);
		}
		return result;
	}

	/*
	 * get(WSIFCorrelationId)
	 */
	@Override
  public java.io.Serializable get(org.apache.wsif.WSIFCorrelationId key)  throws org.apache.wsif.WSIFException, java.rmi.RemoteException
	{
		com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
		 java.io.Serializable result = null;
		
		// This overload declares WSIFException rather than WSGWException, so the checked-exception
		// handler below catches that type instead.
		int methodIndex = 3;
		
  	
		try
		{
		
		  com.ibm.wsgw.beans.GatewayCorrelationFacadeBean beanRef = (com.ibm.wsgw.beans.GatewayCorrelationFacadeBean)super.container.preInvoke(this, methodIndex, s);
		
			// Overload resolution on the static type of key selects the bean's WSIFCorrelationId
			// get.
			result = beanRef.get(key
				);
		
		}
		catch (org.apache.wsif.WSIFException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (java.lang.Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			super.container.postInvoke(this, methodIndex, s);
		}
		return result;
	}
	
	/*
	 * put(WSIFCorrelationId, Serializable, long)
	 */
	@Override
  public void put(org.apache.wsif.WSIFCorrelationId key, java.io.Serializable state, long ttl)  throws org.apache.wsif.WSIFException, java.rmi.RemoteException
	{
		com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
		
		// With no return value, a RemoteException recorded below simply ends the call as if it had
		// succeeded.
		int methodIndex = 4;
		
		
  	
		try
		{
		
		  com.ibm.wsgw.beans.GatewayCorrelationFacadeBean beanRef = (com.ibm.wsgw.beans.GatewayCorrelationFacadeBean)super.container.preInvoke(this, methodIndex, s);
		
			// ttl is passed through unchanged; any interpretation of its value belongs to the
			// bean.
			beanRef.put(key, state, ttl);
		
		
		}
		catch (org.apache.wsif.WSIFException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (java.lang.Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			super.container.postInvoke(this, methodIndex, s);
		}
	}
	
	/*
	 * remove(ConversationPart)
	 */
	@Override
  public void remove(com.ibm.wsgw.ConversationPart key)  throws com.ibm.wsgw.WSGWException, java.rmi.RemoteException
	{
		com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
		
		// Index 5 is remove by ConversationPart; the WSIFCorrelationId remove uses 6.
		int methodIndex = 5;
		
		
  	
		try
		{
		
		  com.ibm.wsgw.beans.GatewayCorrelationFacadeBean beanRef = (com.ibm.wsgw.beans.GatewayCorrelationFacadeBean)super.container.preInvoke(this, methodIndex, s);
		
			beanRef.remove(key);
		
		
		}
		catch (com.ibm.wsgw.WSGWException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (java.lang.Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			super.container.postInvoke(this, methodIndex, s);
		}
	}

	/*
	 * remove(WSIFCorrelationId)
	 */
	@Override
  public void remove(org.apache.wsif.WSIFCorrelationId key)  throws org.apache.wsif.WSIFException, java.rmi.RemoteException
	{
		com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
		
		int methodIndex = 6;
		
		
  	
		try
		{
		
		  com.ibm.wsgw.beans.GatewayCorrelationFacadeBean beanRef = (com.ibm.wsgw.beans.GatewayCorrelationFacadeBean)super.container.preInvoke(this, methodIndex, s);
		
			beanRef.remove(key);
		
		
		}
		catch (org.apache.wsif.WSIFException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (java.lang.Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			super.container.postInvoke(this, methodIndex, s);
		}
	}
	
	/*
	 * reset()
	 */
	@Override
  public void reset()  throws java.rmi.RemoteException
	{
		com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
		
		// Index 7, the last slot used by this wrapper.
		int methodIndex = 7;
		
		
  	
		// reset declares no application exception, so only the RemoteException and Throwable
		// handlers follow, and nothing is recorded as checked.
		try
		{
		
		  com.ibm.wsgw.beans.GatewayCorrelationFacadeBean beanRef = (com.ibm.wsgw.beans.GatewayCorrelationFacadeBean)super.container.preInvoke(this, methodIndex, s);
		
			beanRef.reset();
		
		
		}
				catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch (java.lang.Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			super.container.postInvoke(this, methodIndex, s);
		}
	}
	
}
