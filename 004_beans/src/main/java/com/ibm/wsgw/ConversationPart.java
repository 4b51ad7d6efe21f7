package com.ibm.wsgw;

import java.io.Serializable;
import java.util.UUID;

import org.apache.wsif.WSIFCorrelationId;

/**
 * The token of one conversation: a new one has a new unique correlation id, and its index counts
 * the steps of the conversation.
 */
public class ConversationPart implements WSIFCorrelationId, Serializable {
    private final String correlationId = UUID.randomUUID().toString();
    private int index;

    public String getCorrelationId() {
        return correlationId;
    }

    public void incrementIndex() {
        index++;
    }

    public String toString() {
        return "ConversationPart[" + correlationId + ", " + index + "]";
    }
}
