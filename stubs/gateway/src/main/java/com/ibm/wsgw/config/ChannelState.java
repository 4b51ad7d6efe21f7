// Stand-in for the gateway server's com.ibm.wsgw.config.ChannelState: one deployed channel, as
// kept by the stand-in server (stubs.gateway).
package com.ibm.wsgw.config;

import java.io.Serializable;

public class ChannelState implements Serializable {
    private String name;
    private String homeLocation;
    private String endPointAddress;
    private String replyContextName;
    private String replyContextValue;
    private boolean started;

    public void setName(String name) { this.name = name; }
    public void setHomeLocation(String homeLocation) { this.homeLocation = homeLocation; }
    public void setEndPointAddress(String endPointAddress) { this.endPointAddress = endPointAddress; }
    public void setReplyContextName(String replyContextName) { this.replyContextName = replyContextName; }
    public void setReplyContextValue(String replyContextValue) { this.replyContextValue = replyContextValue; }
    public void setStarted(boolean started) { this.started = started; }

    public String getName() { return name; }

    public String toString() {
        return "ChannelState[name=" + name + ", homeLocation=" + homeLocation + ", endPointAddress=" + endPointAddress
            + ", replyContextName=" + replyContextName + ", replyContextValue=" + replyContextValue + ", started=" + started + "]";
    }
}
