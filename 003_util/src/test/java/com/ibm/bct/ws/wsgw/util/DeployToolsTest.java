/*
 * Runs the gateway deploy tools and their configuration tasks against an in-JVM gateway server
 * started once on a free port, with every test sharing its URL. Most tests call processActions or
 * the addNew...Instance methods directly, capture stdout and match the state strings the server
 * prints. The tools' main methods, which exit the JVM and print usage on their own stream, run in
 * a child JVM so their output and exit status can be checked. Deployments persist across tests, so
 * each test uses its own names, and a channel or filter instance has to be deployed before
 * setchannel or setfilter can refer to it.
 */
package com.ibm.bct.ws.wsgw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.bct.ws.cw.BCTWSCWRuntimeException;
import com.ibm.bct.ws.cw.BCTWSContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.gateway.GatewayServer;

/**
 * The deploy tools and tasks against the stand-in gateway server, started in this JVM on a free
 * port. The tools' main, which ends in System.exit, and usage, printed through BCTUtil's own
 * stream, run in a child JVM.
 */
public class DeployToolsTest {
    /**
     * Set once in startServer and shared by every test in the class.
     */
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 makes the OS choose a free port; the socket is closed before GatewayServer.start
        // binds that port.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        GatewayServer.start(port);
        url = "iiop://localhost:" + port + "/";
    }

    /**
     * Unlike Runnable, an Action may throw checked exceptions, which the deploy calls do.
     */
    interface Action {
        void run() throws Exception;
    }

    /** Runs the action and returns what it (and the in-JVM server) printed. */
    private static String output(Action action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        // The finally block puts stdout back even when the action throws; the exception then
        // passes on to the caller.
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    /** Runs main in a child JVM; returns its output followed by "exit=" and its exit status. */
    private static String runMain(Class<?> main, String... args) throws Exception {
        // The child runs with the same java.home and classpath, so it loads the same classes as
        // this test.
        List<String> command = new ArrayList<>(Arrays.asList(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), main.getName()));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Output is read to its end before waitFor, so the child cannot block on a full pipe.
        String output = new String(process.getInputStream().readAllBytes());
        return output + "exit=" + process.waitFor();
    }

    private static String deploy(String... args) throws Exception {
        // copyOf pads the array with two nulls, which are then filled in: ("-actions", "setuddi")
        // becomes four arguments ending in "-homeserverurl" and the url.
        String[] all = Arrays.copyOf(args, args.length + 2);
        all[args.length] = "-homeserverurl";
        all[args.length + 1] = url;
        return output(() -> DeployService.processActions(all));
    }

    private static void assertContains(String expected, String actual) {
        assertTrue("expected <" + expected + "> in:\n" + actual, actual.contains(expected));
    }

    /**
     * fail throws an AssertionError, which is an Error and not an Exception, so this catch does
     * not swallow it. e.toString includes the class name, which lets a test match on
     * "NumberFormatException".
     */
    private static void assertFails(String expected, Action action) throws Exception {
        try {
            action.run();
            fail("no exception");
        } catch (Exception e) {
            assertContains(expected, e.toString());
        }
    }

    // --- one test per job

    @Test
    public void deployChannelAndFilterWithDefaults() throws Exception {
        // The defaults shown: empty reply context name and value, and the channel started.
        assertContains("deployed channel: ChannelState[name=jobChannel, homeLocation=ChannelHome, endPointAddress=http://localhost/c, replyContextName=, replyContextValue=, started=true]",
            output(() -> DeployChannel.processActions(new String[] {"-channelname", "jobChannel", "-channelhomename", "ChannelHome", "-channelendpointurl", "http://localhost/c", "-homeserverurl", url})));
        assertContains("deployed filter: FilterState[name=jobFilter, homeLocation=FilterHome, started=true]",
            output(() -> DeployFilter.processActions(new String[] {"-filtername", "jobFilter", "-filterhomename", "FilterHome", "-homeserverurl", url})));
    }

    @Test
    public void deployServiceActionsWithDefaults() throws Exception {
        // Without options, the service has an empty annotation URL, is neither audited nor
        // authorized, uses part rep 2 and is started.
        assertContains("GatewayServiceState[serviceName=jobService, annotationURL=, audited=false, authorized=false, configuredPartRep=2, resolvedPartRep=2, started=true",
            deploy("-actions", "gatewayservice", "-gatewayservicename", "jobService"));
        // The default location type is 1, with empty namespace and name.
        assertContains("targets [TargetServiceState[location=TargetServiceLocation[location=http://localhost/t, locationType=1, namespace=, name=], identityInfo=, started=true]]",
            deploy("-actions", "targetservice", "-gatewayservicename", "jobService", "-location", "http://localhost/t"));
        // setchannel needs the channel to exist already; the deploy's own output is thrown away.
        output(() -> DeployChannel.addNewChannelInstance(url, "jobServiceChannel", "ChannelHome", "http://localhost/c", null, null, null));
        assertContains("channels [jobServiceChannel]", deploy("-actions", "setchannel", "-gatewayservicename", "jobService", "-channelname", "jobServiceChannel"));
        output(() -> DeployFilter.addNewFilterInstance(url, "jobServiceFilter", "FilterHome", null));
        // With no -position or -filtertype the filter goes in as prefilter 0.
        assertContains("prefilters {0=jobServiceFilter}", deploy("-actions", "setfilter", "-gatewayservicename", "jobService", "-filtername", "jobServiceFilter"));
        // setuddi only prints that it is not available.
        assertContains("Not available yet", deploy("-actions", "setuddi"));
    }

    @Test
    public void taskDeploysChannel() throws Exception {
        Hashtable paramsHT = new Hashtable();
        // A task's option keys are the command-line names without the leading dash.
        paramsHT.put("channelname", "taskChannel");
        paramsHT.put("channelhomename", "ChannelHome");
        paramsHT.put("channelendpointurl", "http://localhost/c");
        paramsHT.put("homeserverurl", url);
        assertContains("deployed channel: ChannelState[name=taskChannel",
            output(() -> new DeployWSGWChannelBCTWSTask().process(paramsHT, new BCTWSContext())));
    }

    // --- rules: options and their defaults

    @Test
    public void optionValuesReachTheServer() throws Exception {
        // "auto" sets both part reps to 3.
        assertContains("configuredPartRep=3, resolvedPartRep=3",
            deploy("-actions", "gatewayservice", "-gatewayservicename", "ruleService", "-configuredpartrep", "auto", "-audited", "TRUE"));
        // "uddi" gives location type 2 in place of the default 1.
        assertContains("locationType=2", deploy("-actions", "targetservice", "-gatewayservicename", "ruleService", "-location", "key", "-servicelocationtype", "uddi"));
        output(() -> DeployFilter.addNewFilterInstance(url, "ruleFilter", "FilterHome", null));
        // Position 3 together with type PostFilter places the filter among the postfilters at key
        // 3.
        assertContains("postfilters {3=ruleFilter}",
            deploy("-actions", "setfilter", "-gatewayservicename", "ruleService", "-filtername", "ruleFilter", "-position", "3", "-filtertype", "PostFilter"));
    }

    @Test
    public void startStateOnlyFalseStops() throws Exception {
        // "False", "false" and "FALSE" all stop the deployment, while "no" leaves it started, so
        // only false in any letter case stops.
        assertContains("name=stoppedChannel, homeLocation=H, endPointAddress=E, replyContextName=N, replyContextValue=V, started=false]",
            output(() -> DeployChannel.addNewChannelInstance(url, "stoppedChannel", "H", "E", "N", "V", "False")));
        assertContains("name=startedFilter, homeLocation=H, started=true]", output(() -> DeployFilter.addNewFilterInstance(url, "startedFilter", "H", "no")));
        assertContains("ruleStopped, annotationURL=, audited=false, authorized=false, configuredPartRep=2, resolvedPartRep=2, started=false",
            deploy("-actions", "gatewayservice", "-gatewayservicename", "ruleStopped", "-started", "false"));
        assertContains("identityInfo=, started=false]]", deploy("-actions", "targetservice", "-gatewayservicename", "ruleStopped", "-location", "L", "-started", "FALSE"));
    }

    // --- rules: errors

    @Test
    public void missingRequiredValueFailsBeforeServerContact() throws Exception {
        // No server listens on port 1, so a check would fail with a connection error if the tool
        // contacted the server before validating; the expected messages show validation comes
        // first.
        String deadURL = "iiop://localhost:1/";
        assertFails("channelName, channelHomeName, and channelEndPointURL", () -> DeployChannel.addNewChannelInstance(deadURL, "c", null, "E", null, null, null));
        assertFails("filterName, filterHomeName", () -> DeployFilter.addNewFilterInstance(deadURL, "f", null, null));
        assertFails("required service name value is missing", () -> DeployService.processActions(new String[] {"-actions", "gatewayservice", "-homeserverurl", deadURL}));
        assertFails("target service cannot be deployed", () -> DeployService.processActions(new String[] {"-actions", "targetservice", "-gatewayservicename", "s", "-homeserverurl", deadURL}));
        assertFails("channel cannot be added", () -> DeployService.processActions(new String[] {"-actions", "setchannel", "-channelname", "c", "-homeserverurl", deadURL}));
        assertFails("filter cannot be added", () -> DeployService.processActions(new String[] {"-actions", "setfilter", "-gatewayservicename", "s", "-homeserverurl", deadURL}));
        // A position that is not a number fails to parse.
        assertFails("NumberFormatException", () -> DeployService.processActions(new String[] {"-actions", "setfilter", "-position", "first", "-homeserverurl", deadURL}));
    }

    @Test
    public void unknownActionIsRefused() throws Exception {
        // Action names are matched exactly: "GatewayService" is refused.
        assertFails("-actions parameter must be set to gatewayservice|targetservice|setchannel|setfilter|setuddi",
            () -> DeployService.processActions(new String[] {"-actions", "GatewayService"}));
    }

    @Test
    public void serverRefusesNamesNeverDeployed() throws Exception {
        assertFails("Gateway service [noService] was never deployed", () -> deploy("-actions", "targetservice", "-gatewayservicename", "noService", "-location", "L"));
        deploy("-actions", "gatewayservice", "-gatewayservicename", "refusingService");
        assertFails("Filter [noFilter] was never deployed", () -> deploy("-actions", "setfilter", "-gatewayservicename", "refusingService", "-filtername", "noFilter"));
        // This refusal runs through main in a child JVM, where the failure ends the process with
        // status 1.
        String output = runMain(DeployService.class, "-actions", "setchannel", "-gatewayservicename", "refusingService", "-channelname", "noChannel", "-homeserverurl", url);
        assertContains("Channel [noChannel] was never deployed", output);
        assertTrue(output, output.endsWith("exit=1"));
    }

    @Test
    public void taskWrapsFailure() throws Exception {
        Hashtable paramsHT = new Hashtable();
        // The task wraps the tool's Exception in a BCTWSCWRuntimeException with id BCT_WS_CW0001
        // whose message quotes the cause.
        paramsHT.put("actions", "unknown");
        try {
            new DeployWSGWServiceBCTWSTask().process(paramsHT, new BCTWSContext());
            fail("no exception");
        } catch (BCTWSCWRuntimeException e) {
            assertEquals("BCT_WS_CW0001", e.getErrMsgId());
            assertContains("caught exception java.lang.Exception with message <The -actions parameter must be set", e.getMessage());
        }
    }

    // --- usage

    @Test
    public void usageOnHelp() throws Exception {
        // "-?" prints the usage and exits with status 1; DeployFilter with no arguments prints its
        // usage too.
        String output = runMain(DeployService.class, "-?");
        assertContains("BCT_WS_WSGWUTIL0041: com.ibm.bct.ws.wsgw.util.DeployService::prompt0(): Usage: java com.ibm.bct.ws.wsgw.util.DeployService -actions", output);
        assertTrue(output, output.endsWith("exit=1"));
        assertContains("-channelname <channel name> -channelhomename <channel home name> -channelendpointurl <channel endpoint URL>", runMain(DeployChannel.class, "-?"));
        assertContains("-startstate <true|false, default true>", runMain(DeployFilter.class));
    }
}
