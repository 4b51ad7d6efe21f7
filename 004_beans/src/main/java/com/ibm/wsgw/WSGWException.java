package com.ibm.wsgw;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * A failure of the gateway, with its level and its text from bundle com.ibm.wsgw.ras.WSGWMessages.
 */
public class WSGWException extends Exception {
    private final long level;
    private final String messageKey;

    public WSGWException(long level, String messageKey, Object[] arguments, Throwable cause) {
        super(MessageFormat.format(ResourceBundle.getBundle("com.ibm.wsgw.ras.WSGWMessages").getString(messageKey),
            arguments), cause);
        this.level = level;
        this.messageKey = messageKey;
    }
}
