// Stand-in for Apache WSIF (served by no registry): the exception WSIF calls throw.
package org.apache.wsif;

public class WSIFException extends Exception {
    public WSIFException(String message) {
        super(message);
    }

    public WSIFException(String message, Throwable cause) {
        super(message, cause);
    }
}
