// Stand-in for the gateway server's remote interface com.ibm.wsgw.beans.GatewayConfig: the calls
// that change the configuration kept by the stand-in server (stubs.gateway.GatewayConfigBean).
// A call naming a gateway service, channel or filter never deployed throws IllegalArgumentException.
package com.ibm.wsgw.beans;

import com.ibm.wsgw.config.ChannelState;
import com.ibm.wsgw.config.FilterState;
import com.ibm.wsgw.config.GatewayServiceState;
import com.ibm.wsgw.config.TargetServiceState;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface GatewayConfig extends Remote {
    void setGatewayService(GatewayServiceState service) throws RemoteException;
    void addTargetService(String gatewayServiceName, TargetServiceState target) throws RemoteException;
    void addChannel(ChannelState channel) throws RemoteException;
    void addFilter(FilterState filter) throws RemoteException;
    void addChannelForService(String gatewayServiceName, String channelName) throws RemoteException;
    void addFilterForService(String gatewayServiceName, String filterName, int position, boolean prefilter) throws RemoteException;
}
