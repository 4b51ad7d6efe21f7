/*
 * Remote home wrapper for the stateless correlation facade. Each method brackets one call on the
 * facade home bean with preInvoke and postInvoke, using the same fixed index for both, from 0 to 4
 * in the order the methods are declared. create, remove(Object) and remove(Handle) record their
 * declared CreateException or RemoveException on s as checked and rethrow it unchanged. Any other
 * Throwable is recorded as unchecked and wrapped in a RemoteException that carries it as cause.
 */
package com.ibm.wsgw.beans;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessCorrelationFacadeHome
  extends EJSWrapper
  implements CorrelationFacadeHome
{
  public CorrelationFacadeRemote create()
    throws RemoteException, CreateException
  {
    EJSDeployedSupport s = new EJSDeployedSupport();
    
    CorrelationFacadeRemote result = null;
    
    try
    {
      // Index 0 marks create; preInvoke returns the facade home bean, which builds the remote
      // facade object.
      EJSStatelessCorrelationFacadeHomeBean beanRef = (EJSStatelessCorrelationFacadeHomeBean)super.container.preInvoke(this, 0, s);
      
      result = beanRef.create();
    }
    catch (RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (CreateException ex)
    {
      // Marked as checked so the postInvoke in finally has the failure on s before the same
      // exception reaches the caller.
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
      super.container.postInvoke(this, 0, s);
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
      EJSStatelessCorrelationFacadeHomeBean beanRef = (EJSStatelessCorrelationFacadeHomeBean)super.container.preInvoke(this, 1, s);
      
      // Index 1; no checked exception is declared here, so only the unchecked and wrapping paths
      // apply.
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
      super.container.postInvoke(this, 1, s);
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
      EJSStatelessCorrelationFacadeHomeBean beanRef = (EJSStatelessCorrelationFacadeHomeBean)super.container.preInvoke(this, 2, s);
      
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
      super.container.postInvoke(this, 2, s);
    }
    
    return result;
  }
  
  public void remove(Object key)
    throws RemoteException, RemoveException
  {
    EJSDeployedSupport s = new EJSDeployedSupport();
    try
    {
      EJSStatelessCorrelationFacadeHomeBean beanRef = (EJSStatelessCorrelationFacadeHomeBean)super.container.preInvoke(this, 3, s);
      
      // Index 3 marks remove by key and index 4 remove by handle; apart from the argument and the
      // index the two methods are the same.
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
      super.container.postInvoke(this, 3, s);
    }
  }
  
  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    EJSDeployedSupport s = new EJSDeployedSupport();
    try
    {
      EJSStatelessCorrelationFacadeHomeBean beanRef = (EJSStatelessCorrelationFacadeHomeBean)super.container.preInvoke(this, 4, s);
      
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
      // Always runs, paired with the preInvoke at index 4 above, whether the removal succeeded or
      // threw.
      super.container.postInvoke(this, 4, s);
    }
  }
  
  public EJSRemoteStatelessCorrelationFacadeHome()
    throws RemoteException
  {}
}
