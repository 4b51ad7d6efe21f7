// Stand-in for the HTTPR messaging layer (com.ibm.httpr.persistapi): walks the messages of a queue.
package com.ibm.httpr.persistapi;

import java.util.Iterator;
import java.util.List;

public class Cursor {
    private final Iterator<Msg> messages;

    Cursor(List<Msg> messages) {
        this.messages = messages.iterator();
    }

    /** The next message, or null when there is none. */
    public Msg getNextMessageNow() {
        return messages.hasNext() ? messages.next() : null;
    }
}
