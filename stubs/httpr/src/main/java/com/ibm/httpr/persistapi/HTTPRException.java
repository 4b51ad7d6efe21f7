// Stand-in for the HTTPR messaging layer (com.ibm.httpr.persistapi): the exception its calls throw.
package com.ibm.httpr.persistapi;

public class HTTPRException extends Exception {
    public HTTPRException(String message) {
        super(message);
    }

    public HTTPRException(String message, Throwable cause) {
        super(message, cause);
    }
}
