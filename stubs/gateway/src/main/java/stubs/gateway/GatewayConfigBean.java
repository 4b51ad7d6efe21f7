// Stand-in for the gateway server's GatewayConfig bean and its home: keeps the deployed
// configuration (gateway services with their target services, channels and pre-/post-filters in
// position order; channels and filters by name) and prints each change it accepts.
package stubs.gateway;

import com.ibm.wsgw.beans.GatewayConfig;
import com.ibm.wsgw.beans.GatewayConfigHome;
import com.ibm.wsgw.config.ChannelState;
import com.ibm.wsgw.config.FilterState;
import com.ibm.wsgw.config.GatewayServiceState;
import com.ibm.wsgw.config.TargetServiceState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GatewayConfigBean implements GatewayConfigHome, GatewayConfig {
    private final Map<String, ChannelState> channels = new LinkedHashMap<>();
    private final Map<String, FilterState> filters = new LinkedHashMap<>();
    private final Map<String, Service> services = new LinkedHashMap<>();

    static class Service {
        GatewayServiceState state;
        List<TargetServiceState> targets = new ArrayList<>();
        List<String> channels = new ArrayList<>();
        TreeMap<Integer, String> preFilters = new TreeMap<>();
        TreeMap<Integer, String> postFilters = new TreeMap<>();

        public String toString() {
            return state + "\n  targets " + targets + "\n  channels " + channels
                + "\n  prefilters " + preFilters + "\n  postfilters " + postFilters;
        }
    }

    /**
     * Returns the home itself, so every caller shares one object and one configuration, unlike an
     * EJB home, whose create() gives a separate bean reference.
     */
    public GatewayConfig create() {
        return this;
    }

    public synchronized void setGatewayService(GatewayServiceState state) {
        Service service = services.computeIfAbsent(state.getServiceName(), name -> new Service());
        service.state = state;
        accepted("set gateway service", service);
    }

    public synchronized void addTargetService(String gatewayServiceName, TargetServiceState target) {
        Service service = service(gatewayServiceName);
        service.targets.add(target);
        accepted("added target service", service);
    }

    public synchronized void addChannel(ChannelState channel) {
        channels.put(channel.getName(), channel);
        accepted("deployed channel", channel);
    }

    public synchronized void addFilter(FilterState filter) {
        filters.put(filter.getName(), filter);
        accepted("deployed filter", filter);
    }

    public synchronized void addChannelForService(String gatewayServiceName, String channelName) {
        Service service = service(gatewayServiceName);
        if (!channels.containsKey(channelName))
            throw new IllegalArgumentException("Channel [" + channelName + "] was never deployed");
        if (!service.channels.contains(channelName))
            service.channels.add(channelName);
        accepted("added channel [" + channelName + "]", service);
    }

    public synchronized void addFilterForService(String gatewayServiceName, String filterName, int position, boolean prefilter) {
        Service service = service(gatewayServiceName);
        if (!filters.containsKey(filterName))
            throw new IllegalArgumentException("Filter [" + filterName + "] was never deployed");
        (prefilter ? service.preFilters : service.postFilters).put(position, filterName);
        accepted("added " + (prefilter ? "prefilter" : "postfilter") + " [" + filterName + "] at position " + position, service);
    }

    private Service service(String gatewayServiceName) {
        Service service = services.get(gatewayServiceName);
        if (service == null)
            throw new IllegalArgumentException("Gateway service [" + gatewayServiceName + "] was never deployed");
        return service;
    }

    private void accepted(String change, Object result) {
        System.out.println("GatewayServer: " + change + ": " + result);
    }
}
