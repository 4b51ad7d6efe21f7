package com.ibm.bct.ws.cw;

import com.ibm.bct.common.BCTRuntimeException;

/**
 * Runtime exception of the BCT WS configuration tasks; its text comes from the bundle
 * BCTWSCWExceptionMessages of this package.
 */
public class BCTWSCWRuntimeException extends BCTRuntimeException {
    public static final String RESOURCE = "com.ibm.bct.ws.cw.BCTWSCWExceptionMessages";

    public BCTWSCWRuntimeException(String msgID, Object obj[]) {
        super(msgID, obj);
    }

    public String getPropertiesFileName() {
        return RESOURCE;
    }
}
