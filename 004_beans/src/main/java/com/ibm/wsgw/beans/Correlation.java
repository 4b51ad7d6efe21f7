package com.ibm.wsgw.beans;

/**
 * Remote interface of the Correlation entity: the state kept under one key.
 */
public interface Correlation extends javax.ejb.EJBObject {
    java.io.Serializable getState() throws java.rmi.RemoteException;

    void setState(java.io.Serializable newState) throws java.rmi.RemoteException;
}
