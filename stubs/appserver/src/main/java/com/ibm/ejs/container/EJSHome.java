// Stand-in for the application server's EJB container: the base of the deployed home beans. It
// makes bean instances and their wrappers, and for a CMP entity inserts, loads, stores and deletes
// the bean's row through the home's JDBC persister.
package com.ibm.ejs.container;

import com.ibm.ejs.persistence.EJSJDBCPersister;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.EnterpriseBean;
import javax.ejb.EntityBean;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

public class EJSHome {
    protected EJSJDBCPersister persister;
    EJSContainer container;
    Class beanClass;
    Class wrapperClass;
    EJSWrapper homeWrapper;

    /** A new bean instance; a session bean has had its ejbCreate. */
    protected BeanO createBeanO() throws RemoteException {
        try {
            EnterpriseBean bean = (EnterpriseBean) beanClass.getDeclaredConstructor().newInstance();
            if (persister == null)
                beanClass.getMethod("ejbCreate").invoke(bean);
            return new BeanO(bean);
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Cannot make a " + beanClass.getName(), e);
        }
    }

    /** Inserts the entity ejbCreate filled in, and hands back its wrapper. */
    protected EJBObject postCreate(BeanO beanO, Object primaryKey) throws CreateException, RemoteException {
        try {
            persister._create((EntityBean) beanO.getEnterpriseBean());
        } catch (SQLException e) {
            // 23505: unique constraint violated
            if ("23505".equals(e.getSQLState()))
                throw new DuplicateKeyException("Primary key " + primaryKey + " already exists");
            throw new RemoteException("Insert failed", e);
        } catch (Exception e) {
            throw new RemoteException("Insert failed", e);
        }
        beanO.insertedKey = primaryKey;
        return (EJBObject) createWrapper(primaryKey);
    }

    /** Undoes a create that failed after its row was inserted. */
    protected void createFailure(BeanO beanO) throws RemoteException {
        if (beanO == null || beanO.insertedKey == null)
            return;
        try {
            persister.remove((EntityBean) beanO.getEnterpriseBean());
        } catch (Exception e) {
            throw new RemoteException("Undoing the create failed", e);
        }
    }

    /** The wrapper of the entity with this key; ObjectNotFoundException when it has no row. */
    public EJBObject activateBean(Object primaryKey) throws FinderException, RemoteException {
        BeanO beanO = createBeanO();
        EntityBean bean = (EntityBean) beanO.getEnterpriseBean();
        try {
            persister.load(bean, primaryKey, false);
        } catch (FinderException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException("Load failed", e);
        }
        return (EJBObject) createWrapper(primaryKey);
    }

    protected EJSWrapper createWrapper(Object primaryKey) throws RemoteException {
        try {
            EJSWrapper wrapper = (EJSWrapper) wrapperClass.getDeclaredConstructor().newInstance();
            wrapper.container = container;
            wrapper.home = this;
            wrapper.primaryKey = primaryKey;
            return wrapper;
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Cannot make a " + wrapperClass.getName(), e);
        }
    }

    void load(BeanO beanO, Object primaryKey) throws RemoteException {
        EntityBean bean = (EntityBean) beanO.getEnterpriseBean();
        try {
            persister.load(bean, primaryKey, false);
            bean.ejbLoad();
        } catch (ObjectNotFoundException e) {
            throw new NoSuchObjectException("No entity with primary key " + primaryKey);
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException("Load failed", e);
        }
    }

    void store(BeanO beanO) throws RemoteException {
        EntityBean bean = (EntityBean) beanO.getEnterpriseBean();
        try {
            bean.ejbStore();
            persister.store(bean);
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException("Store failed", e);
        }
    }

    /** Deletes the entity's row; a stateless session object has nothing to remove. */
    void removeBean(Object primaryKey) throws RemoteException, RemoveException {
        if (persister == null)
            return;
        BeanO beanO = createBeanO();
        load(beanO, primaryKey);
        EntityBean bean = (EntityBean) beanO.getEnterpriseBean();
        bean.ejbRemove();
        try {
            persister.remove(bean);
        } catch (Exception e) {
            throw new RemoteException("Delete failed", e);
        }
    }

    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        if (persister == null)
            throw new RemoveException("A session bean has no primary key");
        removeBean(primaryKey);
    }

    /**
     * remove(Handle) always throws in this stub, whereas the EJB specification has it remove the
     * object the handle names.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        throw new RemoveException("This container keeps no handles");
    }

    /**
     * Always throws in this stub, unlike an EJB container, whose home returns the bean's
     * EJBMetaData.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
        throw new RemoteException("This container keeps no metadata");
    }

    /**
     * Always throws in this stub, whereas an EJB home hands back a serializable HomeHandle that
     * can be used to reach it again.
     */
    public HomeHandle getHomeHandle() throws RemoteException {
        throw new RemoteException("This container keeps no handles");
    }
}
