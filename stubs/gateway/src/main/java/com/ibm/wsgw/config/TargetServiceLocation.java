// Stand-in for the gateway server's com.ibm.wsgw.config.TargetServiceLocation: where a target
// service is found (location, type 1 = url or 2 = uddi, namespace, name).
package com.ibm.wsgw.config;

import java.io.Serializable;

public class TargetServiceLocation implements Serializable {
    private String location;
    private int locationType;
    private String namespace;
    private String name;

    public TargetServiceLocation(String location, int locationType, String namespace, String name) {
        this.location = location;
        this.locationType = locationType;
        this.namespace = namespace;
        this.name = name;
    }

    public String toString() {
        return "TargetServiceLocation[location=" + location + ", locationType=" + locationType
            + ", namespace=" + namespace + ", name=" + name + "]";
    }
}
