// Stand-in for the application server's EJB container: preInvoke hands each call on a wrapper the
// bean it goes to (the home bean, a new stateless session bean, or the entity loaded through its
// persister); postInvoke stores the entity after a normal return and turns an unchecked failure
// into a RemoteException.
package com.ibm.ejs.container;

import com.ibm.ejs.persistence.EJSJDBCPersister;

import java.rmi.RemoteException;

public class EJSContainer {

    /**
     * Deploys a home bean whose beans are of beanClass and are reached through wrappers of
     * wrapperClass; persister is null for a session bean. Returns the home's wrapper.
     */
    public EJSWrapper deploy(EJSHome home, EJSWrapper homeWrapper, Class beanClass, Class wrapperClass,
            EJSJDBCPersister persister) {
        home.beanClass = beanClass;
        home.wrapperClass = wrapperClass;
        home.persister = persister;
        home.homeWrapper = homeWrapper;
        home.container = this;
        homeWrapper.container = this;
        homeWrapper.home = home;
        if (persister != null) {
            persister.setHome(home);
            persister.postInit();
        }
        return homeWrapper;
    }

    public Object preInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
        EJSHome home = wrapper.home;
        if (wrapper == home.homeWrapper)
            return home;
        BeanO beanO = home.createBeanO();
        if (home.persister != null) {
            home.load(beanO, wrapper.primaryKey);
            s.beanO = beanO;
        }
        return beanO.getEnterpriseBean();
    }

    public void postInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
        Throwable unchecked = s.uncheckedException;
        if (unchecked == null && s.checkedException == null && s.beanO != null)
            wrapper.home.store(s.beanO);
        if (unchecked instanceof RemoteException)
            throw (RemoteException) unchecked;
        if (unchecked != null)
            throw new RemoteException("bean method raised unchecked exception", unchecked);
    }
}
