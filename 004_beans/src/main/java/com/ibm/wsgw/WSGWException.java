package com.ibm.wsgw;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * A failure of the gateway, with its text from bundle com.ibm.wsgw.ras.WSGWMessages.
 */
public class WSGWException extends Exception {
    public WSGWException(long level, String messageKey, Object[] arguments, Throwable cause) {
        super(MessageFormat.format(ResourceBundle.getBundle("com.ibm.wsgw.ras.WSGWMessages").getString(messageKey),
            arguments), cause);
    }
}
