// Stand-in for the HTTPR large-file transfer (com.ibm.httpr.pix): the file transfers of the HTTPR
// instance PixMgrFactory.init opened, one *.properties file each in its folder transfers/.
package com.ibm.httpr.pix;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import com.ibm.httpr.persistapi.HTTPRException;

public class PixStateMgr {
    public static SetOfRefs getStatus() throws HTTPRException {
        if (PixMgrFactory.instanceDir == null)
            throw new HTTPRException("the HTTPR instance is not initialised");
        File[] files = new File(PixMgrFactory.instanceDir, "transfers").listFiles((dir, name) -> name.endsWith(".properties"));
        List<FileRef> refs = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                Properties entry = new Properties();
                try (InputStream in = new FileInputStream(file)) {
                    entry.load(in);
                } catch (IOException e) {
                    throw new HTTPRException("cannot read transfer " + file, e);
                }
                refs.add(new FileRef(entry, file));
            }
        }
        return new SetOfRefs(refs);
    }

    public static void cancelOutgoing(String msgId, String agent) throws HTTPRException {
        cancel(msgId, agent, true);
    }

    public static void cancelIncoming(String msgId) throws HTTPRException {
        cancel(msgId, null, false);
    }

    private static void cancel(String msgId, String agent, boolean outgoing) throws HTTPRException {
        SetOfRefs.FileIterator i = getStatus().iterator();
        while (i.hasNext()) {
            FileRef r = i.next();
            if (msgId.equals(r.getMsgId()) && (r.getFromFile() != null) == outgoing
                    && (!outgoing || agent.equals(r.getAgent()))) {
                if (!r.file.delete())
                    throw new HTTPRException("cannot cancel transfer " + msgId);
                return;
            }
        }
        throw new HTTPRException("no such transfer: " + msgId);
    }
}
