package com.ibm.wsgw.beans;

import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Container home for the stateless correlation facade. create hands back the facade's remote
 * wrapper; each call on it gets a bean from the container.
 */
public class EJSStatelessCorrelationFacadeHomeBean
  extends EJSHome
{
  public CorrelationFacadeRemote create()
    throws CreateException, RemoteException
  {
    return (CorrelationFacadeRemote)super.createWrapper(null);
  }
  
  public EJSStatelessCorrelationFacadeHomeBean()
    throws RemoteException
  {}
}
