// Stand-in for the application server's CMP association support: one link of an entity bean to
// another, removed with the bean.
package com.ibm.ivj.ejb.associations.interfaces;

import java.rmi.RemoteException;

import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public interface Link {
    void remove() throws RemoteException, RemoveException, FinderException;
}
