/*
 * Remote home wrapper for the correlation entity. Each method opens a container call with
 * preInvoke, calls the method of the same name on the home bean that preInvoke returns, and closes
 * with postInvoke in finally. Both calls get the same fixed index, running from 0 to 5 in the
 * order the methods are declared. The support object s records how the call ended. Declared
 * checked exceptions are recorded as checked and rethrown unchanged, and any other Throwable is
 * recorded as unchecked and wrapped in a RemoteException.
 */
package com.ibm.wsgw.beans;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteCMPCorrelationHome
  extends EJSWrapper
  implements CorrelationHome
{
  public Correlation create(String thekey)
    throws CreateException, RemoteException
  {
    EJSDeployedSupport s = new EJSDeployedSupport();
    
    Correlation result = null;
    
    try
    {
      // Index 0 marks create; the returned object is cast to the correlation home bean, which does
      // the actual creation.
      EJSCMPCorrelationHomeBean beanRef = (EJSCMPCorrelationHomeBean)super.container.preInvoke(this, 0, s);
      result = beanRef.create(thekey);
    }
    catch (CreateException ex)
    {
      // The exception is marked as checked before it is rethrown, so the postInvoke in finally
      // already has it on s.
      s.setCheckedException(ex);
      throw ex;
    }
    catch (RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      
      // Runtime exceptions and errors from the bean reach the caller only as a RemoteException
      // with the original kept as its cause.
      throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      // Runs on success and on every failure path, always with the same index that preInvoke got.
      super.container.postInvoke(this, 0, s);
    }
    
    return result;
  }
  
  public Correlation findByPrimaryKey(CorrelationKey key)
    throws FinderException, RemoteException
  {
    EJSDeployedSupport s = new EJSDeployedSupport();
    
    Correlation result = null;
    
    try
    {
      // Index 1. A FinderException from the persister's lookup follows the checked path and
      // reaches the caller unchanged.
      EJSCMPCorrelationHomeBean beanRef = (EJSCMPCorrelationHomeBean)super.container.preInvoke(this, 1, s);
      result = beanRef.findByPrimaryKey(key);
    }
    catch (FinderException ex)
    {
      s.setCheckedException(ex);
      throw ex;
    }
    catch (RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      
      throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      super.container.postInvoke(this, 1, s);
    }
    
    return result;
  }
  
  public EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    EJSDeployedSupport s = new EJSDeployedSupport();
    
    EJBMetaData result = null;
    
    try
    {
      EJSCMPCorrelationHomeBean beanRef = (EJSCMPCorrelationHomeBean)super.container.preInvoke(this, 2, s);
      // getEJBMetaData and getHomeHandle declare no checked exception, so they have only the
      // unchecked and wrapping paths.
      result = beanRef.getEJBMetaData();
    }
    catch (RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      
      throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      super.container.postInvoke(this, 2, s);
    }
    
    return result;
  }
  
  public HomeHandle getHomeHandle()
    throws RemoteException
  {
    EJSDeployedSupport s = new EJSDeployedSupport();
    
    HomeHandle result = null;
    
    try
    {
      EJSCMPCorrelationHomeBean beanRef = (EJSCMPCorrelationHomeBean)super.container.preInvoke(this, 3, s);
      result = beanRef.getHomeHandle();
    }
    catch (RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      
      throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      super.container.postInvoke(this, 3, s);
    }
    
    return result;
  }
  
  public void remove(Object key)
    throws RemoteException, RemoveException
  {
    EJSDeployedSupport s = new EJSDeployedSupport();
    try
    {
      EJSCMPCorrelationHomeBean beanRef = (EJSCMPCorrelationHomeBean)super.container.preInvoke(this, 4, s);
      // Remove by key uses index 4 and remove by handle uses index 5. They differ only in the
      // argument, and RemoveException is the checked path for both.
      beanRef.remove(key);
    }
    catch (RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (RemoveException ex)
    {
      s.setCheckedException(ex);
      throw ex;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      
      throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      super.container.postInvoke(this, 4, s);
    }
  }
  
  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    EJSDeployedSupport s = new EJSDeployedSupport();
    try
    {
      EJSCMPCorrelationHomeBean beanRef = (EJSCMPCorrelationHomeBean)super.container.preInvoke(this, 5, s);
      beanRef.remove(handle);
    }
    catch (RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (RemoveException ex)
    {
      s.setCheckedException(ex);
      throw ex;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      
      throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      super.container.postInvoke(this, 5, s);
    }
  }
  
  public EJSRemoteCMPCorrelationHome()
    throws RemoteException
  {}
}
