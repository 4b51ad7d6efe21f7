package com.ibm.wsgw.beans;

/**
 * Home interface of the correlation facade.
 */
public interface CorrelationFacadeHome extends javax.ejb.EJBHome {
    CorrelationFacadeRemote create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
