// Stand-in for the application server's CMP converters: a Serializable field is kept in a binary
// column by Java serialization (bytes to bind, and back from a Blob, byte array or stream); null
// stays null.
package com.ibm.vap.converters.streams;

import com.ibm.vap.converters.VapAbstractConverter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Blob;

public class VapBinaryStreamToSerializableObjectConverter extends VapAbstractConverter {
    private static final VapBinaryStreamToSerializableObjectConverter singleton =
        new VapBinaryStreamToSerializableObjectConverter();

    public static VapBinaryStreamToSerializableObjectConverter singleton() {
        return singleton;
    }

    public Object dataFrom(Object objectValue) throws Exception {
        if (objectValue == null)
            return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(objectValue);
        }
        return bytes.toByteArray();
    }

    public Object objectFrom(Object dataValue) throws Exception {
        if (dataValue == null)
            return null;
        InputStream stream = dataValue instanceof Blob ? ((Blob) dataValue).getBinaryStream()
            : dataValue instanceof byte[] ? new ByteArrayInputStream((byte[]) dataValue) : (InputStream) dataValue;
        try (ObjectInputStream in = new ObjectInputStream(stream)) {
            return in.readObject();
        }
    }
}
