// Stand-in for Apache WSIF (served by no registry): the id that correlates the parts of a
// conversation.
package org.apache.wsif;

import java.io.Serializable;

public interface WSIFCorrelationId extends Serializable {
    String getCorrelationId();
}
