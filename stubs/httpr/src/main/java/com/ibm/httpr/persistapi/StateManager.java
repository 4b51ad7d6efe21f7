// Stand-in for the HTTPR messaging layer (com.ibm.httpr.persistapi): an HTTPR instance's queues,
// each a folder queues/<queue name> of message files under the instance's folder.
package com.ibm.httpr.persistapi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StateManager {
    private final File queuesDir;
    private final List<Msg> removed = new ArrayList<>();

    public StateManager(File instanceDir) {
        queuesDir = new File(instanceDir, "queues");
    }

    public Cursor getLocalMessages(String queue) throws HTTPRException {
        File[] files = new File(queuesDir, queue).listFiles((dir, name) -> name.endsWith(".msg"));
        List<Msg> messages = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files)
                messages.add(Msg.read(file, queue));
        }
        return new Cursor(messages);
    }

    /** Puts the message on the queue and gives it its id. */
    public void putMessage(String queue, Msg msg) throws HTTPRException {
        File dir = new File(queuesDir, queue);
        try {
            dir.mkdirs();
            File file = File.createTempFile(System.currentTimeMillis() + "-", ".msg", dir);
            msg.write(file);
            msg.placed(file, queue);
        } catch (IOException e) {
            throw new HTTPRException("cannot put a message on " + queue, e);
        }
    }

    /** Marks the message for removal; endUpdate(true) removes it. */
    public void removeMessage(Msg msg) {
        removed.add(msg);
    }

    public void endUpdate(boolean commit) throws HTTPRException {
        List<Msg> done = new ArrayList<>(removed);
        removed.clear();
        if (!commit)
            return;
        for (Msg msg : done)
            if (!msg.file.delete() && msg.file.exists())
                throw new HTTPRException("cannot remove message " + msg);
    }
}
