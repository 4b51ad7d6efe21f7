// Stand-in for the gateway server's com.ibm.wsgw.config.GatewayServiceState: the settings of one
// gateway service as the deploy tools send them to the stand-in server (stubs.gateway).
package com.ibm.wsgw.config;

import java.io.Serializable;

public class GatewayServiceState implements Serializable {
    private String annotationURL;
    private boolean audited;
    private boolean authorized;
    private int configuredPartRep;
    private int resolvedPartRep;
    private String serviceName;
    private boolean started;
    private String UDDIKeyName;
    private String UDDIKeyValue;
    private String UDDIProviderDesc;
    private String UDDIProviderName;
    private String UDDITModelName;

    public void setAnnotationURL(String annotationURL) { this.annotationURL = annotationURL; }
    public void setAudited(boolean audited) { this.audited = audited; }
    public void setAuthorized(boolean authorized) { this.authorized = authorized; }
    public void setConfiguredPartRep(int configuredPartRep) { this.configuredPartRep = configuredPartRep; }
    public void setResolvedPartRep(int resolvedPartRep) { this.resolvedPartRep = resolvedPartRep; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public void setStarted(boolean started) { this.started = started; }
    public void setUDDIKeyName(String UDDIKeyName) { this.UDDIKeyName = UDDIKeyName; }
    public void setUDDIKeyValue(String UDDIKeyValue) { this.UDDIKeyValue = UDDIKeyValue; }
    public void setUDDIProviderDesc(String UDDIProviderDesc) { this.UDDIProviderDesc = UDDIProviderDesc; }
    public void setUDDIProviderName(String UDDIProviderName) { this.UDDIProviderName = UDDIProviderName; }
    public void setUDDITModelName(String UDDITModelName) { this.UDDITModelName = UDDITModelName; }

    public String getServiceName() { return serviceName; }

    public String toString() {
        return "GatewayServiceState[serviceName=" + serviceName + ", annotationURL=" + annotationURL
            + ", audited=" + audited + ", authorized=" + authorized + ", configuredPartRep=" + configuredPartRep
            + ", resolvedPartRep=" + resolvedPartRep + ", started=" + started + ", UDDIKeyName=" + UDDIKeyName
            + ", UDDIKeyValue=" + UDDIKeyValue + ", UDDIProviderDesc=" + UDDIProviderDesc
            + ", UDDIProviderName=" + UDDIProviderName + ", UDDITModelName=" + UDDITModelName + "]";
    }
}
