// Stand-in for the application server's EJB container: the remote wrapper between a caller and a
// bean. Deployed wrappers extend it and bracket each call with container.preInvoke and
// container.postInvoke; it carries the EJBObject members a Tie calls on any bean.
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

public class EJSWrapper {
    protected EJSContainer container;
    EJSHome home;
    Object primaryKey;

    public EJBHome getEJBHome() throws RemoteException {
        return (EJBHome) home.homeWrapper;
    }

    public Object getPrimaryKey() throws RemoteException {
        if (home.persister == null)
            throw new RemoteException("A session bean has no primary key");
        return primaryKey;
    }

    public Handle getHandle() throws RemoteException {
        throw new RemoteException("This container keeps no handles");
    }

    public boolean isIdentical(EJBObject other) throws RemoteException {
        if (!(other instanceof EJSWrapper))
            return false;
        EJSWrapper wrapper = (EJSWrapper) other;
        return wrapper.home == home && (home.persister == null || primaryKey.equals(wrapper.primaryKey));
    }

    public void remove() throws RemoteException, RemoveException {
        home.removeBean(primaryKey);
    }
}
