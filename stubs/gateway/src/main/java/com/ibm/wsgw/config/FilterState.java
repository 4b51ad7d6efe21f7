// Stand-in for the gateway server's com.ibm.wsgw.config.FilterState: one deployed filter, as kept
// by the stand-in server (stubs.gateway).
package com.ibm.wsgw.config;

import java.io.Serializable;

public class FilterState implements Serializable {
    private String name;
    private String homeLocation;
    private boolean started;

    public void setName(String name) { this.name = name; }
    public void setHomeLocation(String homeLocation) { this.homeLocation = homeLocation; }
    public void setStarted(boolean started) { this.started = started; }

    public String getName() { return name; }

    public String toString() {
        return "FilterState[name=" + name + ", homeLocation=" + homeLocation + ", started=" + started + "]";
    }
}
