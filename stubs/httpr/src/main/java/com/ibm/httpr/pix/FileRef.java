// Stand-in for the HTTPR large-file transfer (com.ibm.httpr.pix): one file transfer, kept as a
// properties file with msgId, agent, fromFile (outgoing) or toFile (incoming), offset, length and
// startTime (milliseconds since 1970).
package com.ibm.httpr.pix;

import java.io.File;
import java.util.Properties;

public class FileRef {
    private final Properties entry;
    final File file;

    FileRef(Properties entry, File file) {
        this.entry = entry;
        this.file = file;
    }

    public String getMsgId() {
        return entry.getProperty("msgId");
    }

    public String getAgent() {
        return entry.getProperty("agent");
    }

    public String getFromFile() {
        return entry.getProperty("fromFile");
    }

    public String getToFile() {
        return entry.getProperty("toFile");
    }

    public long getOffset() {
        return Long.parseLong(entry.getProperty("offset", "0"));
    }

    public long length() {
        return Long.parseLong(entry.getProperty("length", "0"));
    }

    public long getStartTime() {
        return Long.parseLong(entry.getProperty("startTime", "0"));
    }
}
