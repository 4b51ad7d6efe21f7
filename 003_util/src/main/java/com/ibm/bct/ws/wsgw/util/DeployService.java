package com.ibm.bct.ws.wsgw.util;

import com.ibm.bct.common.BCTUtil;
import com.ibm.bct.common.FormatBCTNLSMessage;
import com.ibm.wsgw.beans.GatewayConfig;
import com.ibm.wsgw.beans.GatewayConfigHome;
import com.ibm.wsgw.config.GatewayServiceState;
import com.ibm.wsgw.config.TargetServiceLocation;
import com.ibm.wsgw.config.TargetServiceState;

public class DeployService
{
    public static final String copyright = "(C) Copyright IBM Corporation 2002.";

    private static final boolean debug = true;
    /**
     * Prefix for every log line; each method appends its own name to it to build its local mn
     * label.
     */
    private static String CLASSNAME = DeployService.class.getName();

    /**
     * Prints the usage text and exits with Utility.ERROR when -? is present or no arguments are
     * given; otherwise it runs processActions and exits with Utility.SUCCESS, or with
     * Utility.ERROR if that threw.
     */
    public static void main(String[] args)
    {
        String mn = CLASSNAME +"::main()";
        int retcode = Utility.ERROR;
        if (BCTUtil.getParameterValue("-?", args)!=null)
        {
            prompt();
            System.exit(retcode);
        }
        if (args.length == 0)
        {
            prompt();
            System.exit(retcode);
        }

        try
        {
            processActions(args);
            retcode = Utility.SUCCESS;
        }
        catch (Exception e)
        {
            System.out.println(mn+" Exception caught: "+e);
            retcode = Utility.ERROR;
        }
        finally
        {
            // Because System.exit sits in finally, it runs on both the success and the failure
            // path, so the process always ends here after logging the code; a caught exception is
            // only printed as its toString and is not rethrown.
            System.out.println(mn+" returning with return code = "+retcode);
            System.exit(retcode);
        }
    }

    //--------------------------------------

    public static void processActions(String[] args) throws Exception
    {
        // Variables for standard parameters
        String actions;

        // Validates -actions before any dispatch: a missing value, or anything outside the five
        // accepted words, throws before any remote call. The match is case-sensitive, so -actions
        // GatewayService fails.
        String mn = CLASSNAME + "::processActions()";

        System.out.println(mn+" entry");
        actions = BCTUtil.getParameterValue("-actions", args);
        if ((actions==null) || !(actions.equals("gatewayservice") || actions.equals("targetservice") || actions.equals("setchannel") || actions.equals("setfilter") || actions.equals("setuddi")))
        {
            throw new Exception("The -actions parameter must be set to gatewayservice|targetservice|setchannel|setfilter|setuddi for any action to be made. Check the inputs and retry.");
        }

        // Exactly one branch runs; each handler reads only its own options from the full argument
        // array, so options it does not read have no effect.
        if (actions.equals("gatewayservice"))
        {
            System.out.println(mn+" calling handleGatewayRequest()");
            handleGatewayRequest(args);
        }
        else if (actions.equals("targetservice"))
        {
            System.out.println(mn+" calling handleTargetRequest()");
            handleTargetRequest(args);
        }
        else if (actions.equals("setchannel"))
        {
            System.out.println(mn+" calling handleSetChannelRequest()");
            handleSetChannelRequest(args);
        }
        else if (actions.equals("setfilter"))
        {
            System.out.println(mn+" calling handleSetFilterRequest()");
            handleSetFilterRequest(args);
        }
        else if (actions.equals("setuddi"))
        {
            System.out.println(mn+" calling handleSetUDDIRequest()");
            System.out.println("Not available yet");
        }

        System.out.println(mn+" exit");
    }

    //--------------------------------------

    private static void handleGatewayRequest(String[] args) throws Exception
    {
        // Variables for standard parameters
        String homeServerURL;
        String annotationURL;
        String audited;
        String authorized;
        String configuredPartRep;
        String resolvedPartRep;
        String gatewayServiceName;
        String started;

        // Variables for UDDI parameters
        String UDDIKeyName;
        String UDDIKeyValue;
        String UDDIProviderDesc;
        String UDDIProviderName;
        String UDDITModelName;

        // Every option is optional at this stage; a missing -gatewayservicename is rejected later,
        // by updateGatewayService.
        String mn = CLASSNAME + "::handleGatewayRequest()";

        System.out.println(mn+" entry");
        homeServerURL = BCTUtil.getParameterValue("-homeserverurl", args);
        annotationURL = BCTUtil.getParameterValue("-annotationurl", args);
        audited = BCTUtil.getParameterValue("-audited", args);
        authorized = BCTUtil.getParameterValue("-authorized", args);
        configuredPartRep = BCTUtil.getParameterValue("-configuredpartrep", args);
        resolvedPartRep = BCTUtil.getParameterValue("-resolvedpartrep", args);
        gatewayServiceName = BCTUtil.getParameterValue("-gatewayservicename", args);
        started = BCTUtil.getParameterValue("-started", args);
        UDDIKeyName = BCTUtil.getParameterValue("-uddikeyname", args);
        UDDIKeyValue = BCTUtil.getParameterValue("-uddikeyvalue", args);
        UDDIProviderDesc = BCTUtil.getParameterValue("-uddiproviderdesc", args);
        UDDIProviderName = BCTUtil.getParameterValue("-uddiprovidername", args);
        UDDITModelName = BCTUtil.getParameterValue("-udditmodelname", args);

        // Only a case-insensitive true sets the flag; null, false or any other word, such as yes,
        // leaves it false.
        boolean fAudited = false;
        if ((audited==null) || audited.equalsIgnoreCase("false"))
        {
            audited = "false";
        }
        else if (audited.equalsIgnoreCase("true"))
        {
            fAudited = true;
        }

        // Same rule as for audited: -authorized TRUE gives true, while -authorized on gives false.
        boolean fAuthorized = false;
        if ((authorized==null) || authorized.equalsIgnoreCase("false"))
        {
            authorized = "false";
        }
        else if (authorized.equalsIgnoreCase("true"))
        {
            fAuthorized = true;
        }

        // Part representation codes: 1 = java, 2 = jrom, 3 = auto
        int iConfiguredPartRep = 2;
        // An unrecognised word keeps the default code 2, so -configuredpartrep xml yields 2, the
        // same as jrom or no option at all.
        if (configuredPartRep==null)
        {
            configuredPartRep = "jrom";
        }
        if (configuredPartRep.equalsIgnoreCase("jrom"))
        {
            iConfiguredPartRep = 2;
        }
        else if (configuredPartRep.equalsIgnoreCase("java"))
        {
            iConfiguredPartRep = 1;
        }
        else if (configuredPartRep.equalsIgnoreCase("auto"))
        {
            iConfiguredPartRep = 3;
        }

        int iResolvedPartRep = 2;
        if (resolvedPartRep==null)
        {
            resolvedPartRep = "reserved-field";
        }
        // The resolved representation always follows the configured one
        iResolvedPartRep = iConfiguredPartRep;

        // Defaults to started: null or true gives true, only a case-insensitive false stops the
        // service, and any other word, such as no, still yields true.
        boolean fStarted = true;
        if ((started==null) || started.equalsIgnoreCase("true"))
        {
            started = "true";
            fStarted = true;
        }
        else if (started.equalsIgnoreCase("false"))
        {
            fStarted = false;
        }

        updateGatewayService(homeServerURL, annotationURL, fAudited, fAuthorized, iConfiguredPartRep, iResolvedPartRep, gatewayServiceName, fStarted, UDDIKeyName, UDDIKeyValue, UDDIProviderDesc, UDDIProviderName, UDDITModelName);
        System.out.println(mn+" exit");
    }

    //--------------------------------------

    public static void updateGatewayService(String homeServerURL, String annotationURL, boolean fAudited, boolean fAuthorized, int iConfiguredPartRep, int iResolvedPartRep, String serviceName, boolean fStarted, String UDDIKeyName, String UDDIKeyValue, String UDDIProviderDesc, String UDDIProviderName, String UDDITModelName) throws Exception
    {
        // Only the service name is mandatory; the check runs before the remote lookup, so a call
        // without a name throws without contacting the server.
        String mn = CLASSNAME + "::updateGatewayService()";

        System.out.println(mn+" entry");
        if (serviceName==null)
        {
            throw new Exception("The required service name value is missing; be sure it is "
                                +"non-null. The service cannot be deployed.");
        }

        if (homeServerURL==null)
        {
            homeServerURL="iiop:///";
        }

        // Each optional text field is replaced by an empty string, so the state object below
        // receives no null values.
        if (annotationURL==null)
            annotationURL = "";

        if (UDDIKeyName==null)
            UDDIKeyName = "";

        if (UDDIKeyValue==null)
            UDDIKeyValue = "";

        if (UDDIProviderDesc==null)
            UDDIProviderDesc = "";

        if (UDDIProviderName==null)
            UDDIProviderName = "";

        if (UDDITModelName==null)
            UDDITModelName = "";

        // The home lookup and bean creation are repeated on every call; the bean serves this
        // single setGatewayService call only.
        GatewayConfigHome home = Utility.getGatewayConfigHome(homeServerURL);
        System.out.println(CLASSNAME
                           +": Obtained GatewayConfigBean home...");
        GatewayConfig config = home.create();
        System.out.println(CLASSNAME
                           +": Obtained GatewayConfig remote interface...");
        // Every value except the server URL is copied into one GatewayServiceState, so the whole
        // service definition reaches the bean in a single remote call.
        GatewayServiceState serviceState = new GatewayServiceState();
        serviceState.setAnnotationURL(annotationURL);
        serviceState.setAudited(fAudited);
        serviceState.setAuthorized(fAuthorized);
        serviceState.setConfiguredPartRep(iConfiguredPartRep);
        serviceState.setResolvedPartRep(iResolvedPartRep);
        serviceState.setServiceName(serviceName);
        serviceState.setStarted(fStarted);
        serviceState.setUDDIKeyName(UDDIKeyName);
        serviceState.setUDDIKeyValue(UDDIKeyValue);
        serviceState.setUDDIProviderDesc(UDDIProviderDesc);
        serviceState.setUDDIProviderName(UDDIProviderName);
        serviceState.setUDDITModelName(UDDITModelName);

        config.setGatewayService(serviceState);
        System.out.println(mn+" exit");
    }

    //--------------------------------------

    private static void handleTargetRequest(String[] args) throws Exception
    {
        // Variables for standard parameters
        String homeServerURL;
        String identityInfo;
        String location;
        String serviceLocationType;
        String targetServiceName;
        String targetServiceNamespace;
        String started;

        // Name of the gateway service the target is added to
        String gatewayServiceName;

        // -gatewayservicename names the gateway service that the target is added to; it and
        // -location are enforced later, by updateTargetService.
        String mn = CLASSNAME + "::handleTargetRequest()";

        System.out.println(mn+" entry");
        homeServerURL = BCTUtil.getParameterValue("-homeserverurl", args);
        identityInfo = BCTUtil.getParameterValue("-identityinfo", args);
        location = BCTUtil.getParameterValue("-location", args);
        serviceLocationType = BCTUtil.getParameterValue("-servicelocationtype", args);
        targetServiceName = BCTUtil.getParameterValue("-targetservicename", args);
        targetServiceNamespace = BCTUtil.getParameterValue("-targetservicenamespace", args);
        started = BCTUtil.getParameterValue("-started", args);
        gatewayServiceName = BCTUtil.getParameterValue("-gatewayservicename", args);

        // Location type codes: 1 = url, 2 = uddi
        int iServiceLocationType = 1;
        // Only a case-insensitive uddi selects code 2; null, url or any other word, such as ldap,
        // falls back to code 1.
        if ((serviceLocationType==null) || serviceLocationType.equalsIgnoreCase("url"))
        {
            serviceLocationType = "url";
            iServiceLocationType = 1;
        }
        else if (serviceLocationType.equalsIgnoreCase("uddi"))
        {
            iServiceLocationType = 2;
        }

        // Turning null into true first lets the next block call equalsIgnoreCase without a null
        // check; an unrecognised word, such as maybe, leaves fStarted at true.
        if ((started==null) || started.equalsIgnoreCase("true"))
        {
            started = "true";
        }

        boolean fStarted = true;
        if (started.equalsIgnoreCase("true"))
        {
            fStarted = true;
        }
        else if (started.equalsIgnoreCase("false"))
        {
            fStarted = false;
        }

        updateTargetService(homeServerURL, gatewayServiceName, identityInfo, location, iServiceLocationType, targetServiceName, targetServiceNamespace, fStarted);
        System.out.println(mn+" exit");
    }

    //--------------------------------------

    public static void updateTargetService(String homeServerURL, String gatewayServiceName, String identityInfo, String location, int iServiceLocationType, String targetServiceName, String targetServiceNamespace, boolean fStarted) throws Exception
    {
        // Both the owning gateway service name and the location are required; the target name,
        // namespace and identity info default to empty strings.
        String mn = CLASSNAME + "::updateTargetService()";

        System.out.println(mn+" entry");
        if ((gatewayServiceName==null) || (location==null))
        {
            throw new Exception("A required parameter is missing; the target service cannot be deployed.");
        }

        if (targetServiceName==null)
        {
            targetServiceName = "";
        }

        if (targetServiceNamespace==null)
        {
            targetServiceNamespace = "";
        }

        if (identityInfo==null)
        {
            identityInfo = "";
        }

        if (homeServerURL==null)
        {
            homeServerURL="iiop:///";
        }

        GatewayConfigHome home = Utility.getGatewayConfigHome(homeServerURL);
        System.out.println(mn+": Obtained GatewayConfigBean home...");
        GatewayConfig config = home.create();
        System.out.println(mn+": Obtained GatewayConfig remote interface...");
        TargetServiceState serviceState = new TargetServiceState();
        // The location, its type code, the namespace and the name are passed to the
        // TargetServiceLocation constructor in that order; the object is then set on the state.
        TargetServiceLocation serviceLocation = new TargetServiceLocation(location, iServiceLocationType, targetServiceNamespace, targetServiceName);
        serviceState.setIdentityInfo(identityInfo);
        serviceState.setStarted(fStarted);
        serviceState.setLocation(serviceLocation);
        System.out.println(mn+": TargetServiceLocation is: "+serviceLocation);
        config.addTargetService(gatewayServiceName, serviceState);
        System.out.println(mn+": Target service with location ["+location+"] added to gateway service named ["+gatewayServiceName+"]");

        System.out.println(mn+" exit");
    }

    //--------------------------------------

    private static void handleSetChannelRequest(String[] args) throws Exception
    {
        // Variables for standard parameters
        String homeServerURL;
        String channelName;
        String gatewayServiceName;

        // Passes the three options through unchanged; the null checks and the default URL are left
        // to setChannelForService.
        String mn = CLASSNAME + "::handleSetChannelRequest()";

        System.out.println(mn+" entry");
        homeServerURL = BCTUtil.getParameterValue("-homeserverurl", args);
        channelName = BCTUtil.getParameterValue("-channelname", args);
        gatewayServiceName = BCTUtil.getParameterValue("-gatewayservicename", args);

        setChannelForService(homeServerURL, gatewayServiceName, channelName);
        System.out.println(mn+" exit");
    }

    //--------------------------------------

    public static void setChannelForService(String homeServerURL, String gatewayServiceName, String channelName) throws Exception
    {
        // Throws before any lookup if either name is null; otherwise it makes one
        // addChannelForService call on a newly created bean.
        String mn = CLASSNAME + "::setChannelForService()";

        System.out.println(mn+" entry");
        if ((gatewayServiceName==null) || (channelName==null))
        {
            throw new Exception("A required parameter is missing; the channel cannot be added to the Gateway Service.");
        }


        if (homeServerURL==null)
        {
            homeServerURL="iiop:///";
        }

        GatewayConfigHome home = Utility.getGatewayConfigHome(homeServerURL);
        System.out.println(mn+": Obtained GatewayConfigBean home...");
        GatewayConfig config = home.create();
        System.out.println(mn+": Obtained GatewayConfig remote interface...");

        config.addChannelForService(gatewayServiceName, channelName);
        System.out.println(mn+": Channel named ["+channelName+"] added to gateway service named ["+gatewayServiceName+"]");

        System.out.println(mn+" exit");
    }

    //--------------------------------------

    private static void handleSetFilterRequest(String[] args) throws Exception
    {
        // Variables for standard parameters
        String homeServerURL;
        String filterName;
        String gatewayServiceName;
        String position;
        String filterType;

        String mn = CLASSNAME + "::handleSetFilterRequest()";

        System.out.println(mn+" entry");
        homeServerURL = BCTUtil.getParameterValue("-homeserverurl", args);
        filterName = BCTUtil.getParameterValue("-filtername", args);
        gatewayServiceName = BCTUtil.getParameterValue("-gatewayservicename", args);
        position = BCTUtil.getParameterValue("-position", args);
        // A missing -position means 0; a non-numeric value, such as first, makes Integer.parseInt
        // throw NumberFormatException, which reaches main and ends the run with Utility.ERROR.
        if (position==null)
        {
          position = "0";
        }
        int iPosition = Integer.parseInt(position);
        filterType = BCTUtil.getParameterValue("-filtertype", args);
        // Only a case-insensitive postfilter clears fPrefilter; a missing value or any other word,
        // such as post, gives a prefilter.
        if (filterType==null)
        {
          filterType = "prefilter";
        }
        boolean fPrefilter = true;
        if (filterType.equalsIgnoreCase("postfilter"))
          fPrefilter = false;

        setFilterForService(homeServerURL, gatewayServiceName, filterName, iPosition, fPrefilter);
        System.out.println(mn+" exit");
    }

    //--------------------------------------

    public static void setFilterForService(String homeServerURL, String gatewayServiceName, String filterName, int iPosition, boolean fPrefilter) throws Exception
    {
        // Requires the gateway service and filter names; the position and the prefilter flag go to
        // addFilterForService as given, with no range check here.
        String mn = CLASSNAME + "::setfilterForService()";

        System.out.println(mn+" entry");
        if ((gatewayServiceName==null) || (filterName==null))
        {
            throw new Exception("A required parameter is missing; the filter cannot be added to the Gateway Service.");
        }

        if (homeServerURL==null)
        {
            homeServerURL="iiop:///";
        }

        GatewayConfigHome home = Utility.getGatewayConfigHome(homeServerURL);
        System.out.println(mn+": Obtained GatewayConfigBean home...");
        GatewayConfig config = home.create();
        System.out.println(mn+": Obtained GatewayConfig remote interface...");

        config.addFilterForService(gatewayServiceName, filterName, iPosition, fPrefilter);
        System.out.println(mn+": Channel named ["+filterName+"] added to gateway service named ["+gatewayServiceName+"]");

        System.out.println(mn+" exit");
    }

    //--------------------------------------

    private static void prompt()
    {
        // Builds the usage text by formatting the message key with the key itself, the method
        // label and the class name as arguments, then writes it through BCTUtil.printOut.
        String mn = CLASSNAME+"::prompt0(): ";
        String msg = null;
        FormatBCTNLSMessage flns = Utility.getFormatBCTNLSMessage();
        msg = flns.formatMessage("BCT_WS_WSGWUTIL0041", new Object[] {"BCT_WS_WSGWUTIL0041", mn, CLASSNAME});
        BCTUtil.printOut(msg);
    }
}
