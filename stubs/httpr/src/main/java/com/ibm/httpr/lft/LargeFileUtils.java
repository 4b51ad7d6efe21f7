// Stand-in for the HTTPR large-file transfer (com.ibm.httpr.lft): the client side's file utilities.
package com.ibm.httpr.lft;

import com.ibm.httpr.persistapi.HTTPRException;

public class LargeFileUtils {
    public static String getURLFromFileReference(String fileReference) throws HTTPRException {
        return LargeFileURLUtil.getURLFromFileReference(fileReference);
    }
}
