/*
 * Creates and finds correlation entity beans for the container. create gets a bean instance from
 * createBeanO and runs its ejbCreate. It then registers the instance under a key read back from
 * the bean, and runs ejbPostCreate last. findByPrimaryKey hands the lookup to the JDBC persister.
 * Keys come either from a bean's field (keyFromBean) or from a raw value (keyFromFields), each
 * time wrapped in a new CorrelationKey.
 */
package com.ibm.wsgw.beans;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.FinderException;

public class EJSCMPCorrelationHomeBean
  extends EJSHome
{
  public Correlation findByPrimaryKey(CorrelationKey primaryKey)
    throws FinderException, RemoteException
  {
    Correlation result = null;
    result = ((EJSJDBCPersisterCMPGatewayCorrelationBean)super.persister).findByPrimaryKey(primaryKey);
    
    return result;
  }
  
  public EJSCMPCorrelationHomeBean()
    throws RemoteException
  {}
  
  public Correlation create(String thekey)
    throws CreateException, RemoteException
  {
    BeanO beanO = null;		Correlation result = null;
    boolean remCreateFailed = false;
    try {
      beanO = super.createBeanO();
      GatewayCorrelationBean beanRef = (GatewayCorrelationBean)beanO.getEnterpriseBean();
      
      beanRef.ejbCreate(thekey);
      
      // The key is read only after ejbCreate, because ejbCreate sets the field it is copied from;
      // ejbPostCreate then runs on the instance that is already registered.
      result = (Correlation)super.postCreate(beanO, keyFromBean(beanRef));
      beanRef.ejbPostCreate(thekey);
    } catch (CreateException ex) {
      remCreateFailed = true;
      throw ex;
    } catch (RemoteException rex) {
      remCreateFailed = true;
      throw rex;
    } catch (Throwable ex) {
      remCreateFailed = true;
      throw new CreateFailureException(ex);
    } finally {
      // Every failure path sets the flag, so createFailure receives the partly built instance; on
      // success the flag stays false and nothing is undone.
      if (remCreateFailed) {
        super.createFailure(beanO);
      }
    }
    
    return result;
  }
  
  public Object keyFromBean(EntityBean generalEJB)
  {
    GatewayCorrelationBean tmpEJB = (GatewayCorrelationBean)generalEJB;
    CorrelationKey keyClass = new CorrelationKey();
    keyClass.thekey = tmpEJB.thekey;
    return keyClass;
  }
  
  public CorrelationKey keyFromFields(String thekey)
  {
    CorrelationKey keyClass = new CorrelationKey();
    keyClass.thekey = thekey;
    return keyClass;
  }
}
