/*
 * Home of the Correlation entity: create makes one for a key string, and findByPrimaryKey looks
 * one up by its CorrelationKey.
 */
package com.ibm.wsgw.beans;

/**
 * Home interface of the Correlation entity.
 */
public interface CorrelationHome extends javax.ejb.EJBHome {
    Correlation create(String thekey) throws javax.ejb.CreateException, java.rmi.RemoteException;

    Correlation findByPrimaryKey(CorrelationKey key) throws javax.ejb.FinderException, java.rmi.RemoteException;
}
