/*
 * RMI remote interface: checkIn sends an id, a change description and a file reference, and
 * checkOut sends an id; both return strings.
 */
package com.veldeMex.www;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FileServicePort extends Remote {
    public String checkIn(String fileId, String changeDesc, 
                          String fileReference) throws RemoteException;
    public String checkOut(String fileId) throws RemoteException;
}
