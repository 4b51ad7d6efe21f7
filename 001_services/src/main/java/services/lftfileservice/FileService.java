/*
 * Server-side check-in and check-out operations. checkIn logs its arguments and the URL derived
 * from the file reference, and checkOut returns a fixed file URL chosen by operating system.
 */
package services.lftfileservice;

import com.ibm.httpr.lft.LargeFileURLUtil;

public class FileService  {

    
    public FileService() {} 
    
    public String checkIn (String fileId, 
                           String changeDesc,
                           String fileReference) {
        
        
        System.out.println("FileService : fileId" + fileId);
        System.out.println("FileService : changeDesc" + changeDesc);
    
       // A failed URL conversion is printed and swallowed, so checkIn still returns its success
       // message.
       try {
            System.out.println("FileService : fileReference" + fileReference);
            String fileReferenceURL = 
                LargeFileURLUtil.getURLFromFileReference(fileReference);
            System.out.println("FileService : fileReferenceURL" + fileReferenceURL);            
        } catch (Exception e) {
           e.printStackTrace();
        }
       return "File Checked in fine";
    }
    
    
    public String checkOut (String fileId) {
        String response = null;
        
        System.out.println("FileService : fileId" + fileId);
        // Any os.name starting with Windows picks the C: path, exactly AIX picks the /usr path,
        // and every other name, for example Linux, picks the /opt path; fileId does not affect the
        // result.
        String osName = System.getProperty("os.name");
             
        if (osName.startsWith("Windows")) {
             response = "file:/C:/IBM/lft/client/files/demo.gif";
        } else {
            if (osName.equals("AIX")) {
                 response = "file:/usr/IBM/lft/client/files/demo.gif";
            } else {
                 response = "file:/opt/IBM/lft/client/files/demo.gif";
            }
        }        
       return response;
    }
}
