// Stand-in for the gateway server's com.ibm.wsgw.config.TargetServiceState: one target service of
// a gateway service, as kept by the stand-in server (stubs.gateway).
package com.ibm.wsgw.config;

import java.io.Serializable;

public class TargetServiceState implements Serializable {
    private String identityInfo;
    private boolean started;
    private TargetServiceLocation location;

    public void setIdentityInfo(String identityInfo) { this.identityInfo = identityInfo; }
    public void setStarted(boolean started) { this.started = started; }
    public void setLocation(TargetServiceLocation location) { this.location = location; }

    public String toString() {
        return "TargetServiceState[location=" + location + ", identityInfo=" + identityInfo + ", started=" + started + "]";
    }
}
