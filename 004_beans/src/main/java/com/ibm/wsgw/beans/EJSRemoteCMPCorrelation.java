/*
 * Sends the two Correlation calls to the entity bean preInvoke hands back for this wrapper, and
 * has postInvoke finish each call however the bean call ended.
 */
package com.ibm.wsgw.beans;

/**
 * Remote wrapper for Correlation. Each method brackets the call to GatewayCorrelationBean between
 * container.preInvoke and container.postInvoke under a fixed index: 0 getState, 1 setState.
 */
public class EJSRemoteCMPCorrelation extends com.ibm.ejs.container.EJSWrapper implements com.ibm.wsgw.beans.Correlation
{
	
	public EJSRemoteCMPCorrelation() throws java.rmi.RemoteException
	{
		super();
	}
	
	/*
	 * getState()
	 */
	@Override
  public java.io.Serializable getState()  throws java.rmi.RemoteException
	{
		com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
		java.io.Serializable result = null;
		
		int methodIndex = 0;
		
		try
		{
		  com.ibm.wsgw.beans.GatewayCorrelationBean beanRef = (com.ibm.wsgw.beans.GatewayCorrelationBean)super.container.preInvoke(this, methodIndex, s);
		
			result = beanRef.getState();
		}
		catch (java.rmi.RemoteException ex)
		{
			// The RemoteException is recorded in s rather than rethrown, so postInvoke decides how
			// the call ends.
			s.setUncheckedException(ex);
		}
		catch (java.lang.Throwable ex)
		{
			s.setUncheckedException(ex);
			// Any other failure is recorded too and wrapped, so the caller only ever sees the
			// RemoteException the interface declares.
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}
		finally
		{
			// In finally, so postInvoke runs on success and on every failure path.
			super.container.postInvoke(this, methodIndex, s);
		}
		// Still null when the bean call failed and postInvoke did not throw.
		return result;
	}
	
	/*
	 * setState(Serializable)
	 */
	@Override
  public void setState(java.io.Serializable newState)  throws java.rmi.RemoteException
	{
		com.ibm.ejs.container.EJSDeployedSupport s = new com.ibm.ejs.container.EJSDeployedSupport();
		
		int methodIndex = 1;
		
		try
		{
		  com.ibm.wsgw.beans.GatewayCorrelationBean beanRef = (com.ibm.wsgw.beans.GatewayCorrelationBean)super.container.preInvoke(this, methodIndex, s);
		
			beanRef.setState(newState);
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
