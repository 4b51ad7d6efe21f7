/*
 * Command-line client that looks up a file service through WSIF and checks in a demo file by
 * reference. The first argument picks the binding: wsif uses the HTTPR port from LFTSample.wsdl,
 * java uses the Java binding from LFTSampleJava.wsdl, and wsgw reads the WSDL from a local
 * gateway. The second argument is the install directory, which makeValidPathName normalises before
 * it is used to build file URLs. The stub from WSIFService.getStub is cast to FileServicePort, and
 * its checkIn is called with a fixed file id and description.
 */
package services.lftfileservice;

import com.veldeMex.www.FileServicePort;

import org.apache.wsif.WSIFService;
import org.apache.wsif.WSIFServiceFactory;

public class CheckIn
{


	private static void doCheckIn(FileServicePort fs, String installDir) throws Exception {

        // installDir already starts with a slash, so the reference takes the form file:/..., for
        // example file:/C:/lft/samples/services/lftfileservice/demo.htm.
        String fileName = "file:" + installDir + "/samples/services/lftfileservice/demo.htm";
                
        System.out.println("checkIn: File Name: "+fileName);
        String message = null;
        message = fs.checkIn("fileId001", "changed this changed that", fileName);
        System.out.println("CheckIn: Message : "+message);
        
    }
    
    /**
     * Example: C:\lft\ becomes C:/lft/, then /C:/lft/, then /C:/lft. An empty or all-slash path
     * ends as an empty string, because the added slash is stripped again.
     */
    protected static String makeValidPathName(String pathName)
    {
        // handle Windows backslashes
        pathName = pathName.replace('\\','/');
        
        // handle leading and trailing slashes
        while (pathName.startsWith("/"))
            pathName = pathName.substring(1);
        pathName = "/" + pathName;
        while (pathName.endsWith("/"))
            pathName = pathName.substring(0, pathName.length() - 1);
        
        return pathName;
    }

    protected static void usage() {
        System.out.println("The valid options are wsif, wsgw or java.");
    }

    public static void main(String args[]) throws Exception
    {
       String portTypeName = "fileServicePort";
       String portName = null;
       String wsdlLocation = null;        
       // At least two arguments are required; with fewer, this line throws
       // ArrayIndexOutOfBoundsException before anything is printed.
       String installDir = args[1].trim();
                
                System.out.println("Starting CheckIn...");
                
                installDir = makeValidPathName(installDir);

        // Only "wsif" selects the HTTPR port. Any option other than wsgw or java prints the usage
        // and returns, so no service is looked up.
        if ((args[0] != null) && (!args[0].equals("wsif"))) {


            if (args[0].equals("wsgw")) {
                portName = "fileServicePortApacheAxisBindingPort";
                wsdlLocation = "http://localhost/wsgw/ServiceDefinition?name=fileService";
            } else if (args[0].equals("java")) {
                portName = "fileServicePortJavaBindingPort";
                wsdlLocation = "file:" + installDir +  "/samples/services/lftfileservice/LFTSampleJava.wsdl";
            } else {
                System.out.println("This option (" + args[0] + ") is not supported");
                usage();
                return;
            }
        
        } else {
            portName = "HTTPRPort";
            wsdlLocation = "file:" + installDir +  "/samples/services/lftfileservice/LFTSample.wsdl";
        }

       System.out.println("wsdlURL: " + wsdlLocation);
       WSIFServiceFactory factory = WSIFServiceFactory.newInstance();
       // The lookup matches the fileServicePort port type in the largeFile namespace, and the stub
       // is then taken from the port chosen above.
       WSIFService service = factory.getService(wsdlLocation,
                                          null, null,
                                          "http://www.veldeMex.com/largeFile",
                                          portTypeName);

                FileServicePort fsStub = null;

        if (portName != null) {
            System.out.println("\n\nUsing '" + portName + "' port:");
            System.out.println("FileServicePort.class: "+FileServicePort.class.toString());
            fsStub = (FileServicePort)service.getStub(portName, FileServicePort.class);
            if (fsStub != null)
                doCheckIn(fsStub,installDir);
            else
                System.out.println("fsStub is Null");
        }
                
   		
   		
                
	}
    
}
