// Stand-in for the application server's EJB container: a create that failed for a reason other
// than a CreateException or RemoteException.
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public class CreateFailureException extends RemoteException {
    public CreateFailureException(Throwable cause) {
        super("create failed", cause);
    }
}
