/*
 * Remote view of the correlation facade, which keeps Serializable state in the correlation table
 * under either a ConversationPart token or a WSIF correlation id; get gives null for a key with no
 * state.
 */
package com.ibm.wsgw.beans;

/**
 * Remote interface of the correlation facade.
 */
public interface CorrelationFacadeRemote extends javax.ejb.EJBObject {
    /**
     * Keeps its argument as the state of a new conversation and returns the token that names it.
     */
    com.ibm.wsgw.ConversationPart put(java.io.Serializable key) throws com.ibm.wsgw.WSGWException, java.rmi.RemoteException;

    com.ibm.wsgw.ConversationPart put(java.io.Serializable key, com.ibm.wsgw.ConversationPart part) throws com.ibm.wsgw.WSGWException, java.rmi.RemoteException;

    java.io.Serializable get(com.ibm.wsgw.ConversationPart key) throws com.ibm.wsgw.WSGWException, java.rmi.RemoteException;

    java.io.Serializable get(org.apache.wsif.WSIFCorrelationId key) throws org.apache.wsif.WSIFException, java.rmi.RemoteException;

    /**
     * A correlation id already stored makes this throw WSIFException, and ids are trimmed, so "
     * spaced  " and "spaced" match.
     */
    void put(org.apache.wsif.WSIFCorrelationId key, java.io.Serializable state, long ttl) throws org.apache.wsif.WSIFException, java.rmi.RemoteException;

    void remove(com.ibm.wsgw.ConversationPart key) throws com.ibm.wsgw.WSGWException, java.rmi.RemoteException;

    void remove(org.apache.wsif.WSIFCorrelationId key) throws org.apache.wsif.WSIFException, java.rmi.RemoteException;

    /**
     * Deletes every stored conversation.
     */
    void reset() throws java.rmi.RemoteException;
}
