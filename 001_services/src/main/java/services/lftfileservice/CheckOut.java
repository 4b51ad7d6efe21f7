/*
 * Command-line client that checks out a fixed file id through the same WSIF lookup as CheckIn,
 * then prints the returned file reference and the URL that LargeFileUtils derives from it. It
 * reuses CheckIn.makeValidPathName for the install directory and CheckIn.usage for unsupported
 * options, so changes there affect both clients. The first argument picks the binding and WSDL,
 * and the second gives the install directory.
 */
package services.lftfileservice;

import com.veldeMex.www.FileServicePort;
import com.ibm.httpr.lft.LargeFileUtils;

import org.apache.wsif.WSIFService;
import org.apache.wsif.WSIFServiceFactory;

public class CheckOut
{


	private static void doCheckOut(FileServicePort fs) throws Exception {

        String fileReference = fs.checkOut("fileId001");
 
        System.out.println("CheckOut : fileReference : "+fileReference);
        
        System.out.println("CheckOut : fileReferenceURL : "+
                          LargeFileUtils.getURLFromFileReference(fileReference));
    }
    
    public static void main(String args[]) throws Exception
    {
        String portTypeName = "fileServicePort";
        String portName = null;
        String wsdlLocation = null;        
        // At least two arguments are required; with fewer, this line throws
        // ArrayIndexOutOfBoundsException.
        String installDir = args[1].trim();
      
                
       System.out.println("Starting CheckOut...");
       installDir = CheckIn.makeValidPathName(installDir);

       // Only "wsif" selects the HTTPR port. An unsupported option prints the usage and returns,
       // so no service is looked up.
       if ((args[0] != null) && (!args[0].equals("wsif"))) {    

        
            if (args[0].equals("wsgw")) {
                portName = "fileServicePortApacheAxisBindingPort";
                wsdlLocation = "http://localhost/wsgw/ServiceDefinition?name=fileService";
            } else if (args[0].equals("java")) {
                portName = "fileServicePortJavaBindingPort";
                wsdlLocation = "file:" + installDir +  "/samples/services/lftfileservice/LFTSampleJava.wsdl";
            } else {
                System.out.println("This option (" + args[0] + ") is not supported");
                CheckIn.usage();
                return;
            }
           } else {
                          // The wsif option reads the HTTPR port from the local LFTSample.wsdl
                          // under the normalised install directory.
                          portName = "HTTPRPort";
                          wsdlLocation = "file:" + installDir +  "/samples/services/lftfileservice/LFTSample.wsdl";
          }

       WSIFServiceFactory factory = WSIFServiceFactory.newInstance();
       WSIFService service = factory.getService(wsdlLocation, 
                                 null, null,
                                 "http://www.veldeMex.com/largeFile",
                                 portTypeName);
    
        FileServicePort fsStub = null;

        if (portName != null) {
		
             System.err.println("\n\nUsing '" + portName + "' port:");
             // The port name is written to standard error, while the other messages go to standard
             // output.
             fsStub = (FileServicePort)service.getStub(portName, FileServicePort.class);

             doCheckOut(fsStub);
        }
		
    }	
    
}
