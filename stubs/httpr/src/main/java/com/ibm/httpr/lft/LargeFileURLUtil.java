// Stand-in for the HTTPR large-file transfer (com.ibm.httpr.lft): turns a file reference into its URL.
package com.ibm.httpr.lft;

import java.net.MalformedURLException;
import java.net.URL;

import com.ibm.httpr.persistapi.HTTPRException;

public class LargeFileURLUtil {
    /** A reference that is not a URL is refused with an HTTPRException. */
    public static String getURLFromFileReference(String fileReference) throws HTTPRException {
        try {
            return new URL(fileReference).toExternalForm();
        } catch (MalformedURLException e) {
            throw new HTTPRException("not a file reference URL: " + fileReference, e);
        }
    }
}
