// Stand-in for the sample address book service: the addresses listed in the data file the SOAP
// stand-in was started with, one a line, its fields separated by ';':
//   name;street number;street name;city;state;zip;area code;exchange;number
// Lines starting with # are comments. The file is read at each call.
package stubs.soap;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.ibm.www.namespace.wsif.samples.ab.types.Address;
import com.ibm.www.namespace.wsif.samples.ab.types.Phone;

public class AddressBookService {
    static File addressFile;

    /** An unknown name is an IllegalArgumentException, which the router returns as a fault. */
    public Address getAddressFromName(String name) throws IOException {
        for (String line : Files.readAllLines(addressFile.toPath(), StandardCharsets.UTF_8)) {
            String[] field = line.trim().split("\\s*;\\s*");
            if (!line.startsWith("#") && field.length == 9 && field[0].equals(name))
                return new Address(Integer.parseInt(field[1]), field[2], field[3], field[4], Integer.parseInt(field[5]),
                                   new Phone(Integer.parseInt(field[6]), field[7], field[8]));
        }
        throw new IllegalArgumentException("no address for " + name + " in " + addressFile);
    }
}
