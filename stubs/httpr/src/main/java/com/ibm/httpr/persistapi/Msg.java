// Stand-in for the HTTPR messaging layer (com.ibm.httpr.persistapi): a message on a queue, kept as
// a file <id>.msg of "name: value" header lines, an empty line, then the body.
package com.ibm.httpr.persistapi;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Msg {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String body;
    String id;
    String queue;
    File file;

    public Msg(String body) {
        this.body = body;
    }

    static Msg read(File file, String queue) throws HTTPRException {
        String text;
        try {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new HTTPRException("cannot read message " + file, e);
        }
        int end = text.indexOf("\n\n");
        Msg msg = new Msg(end < 0 ? "" : text.substring(end + 2));
        for (String line : (end < 0 ? text : text.substring(0, end)).split("\n")) {
            int colon = line.indexOf(':');
            if (colon > 0)
                msg.headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        msg.placed(file, queue);
        return msg;
    }

    /** The message is kept in file, on queue; its id is the file's name without ".msg". */
    void placed(File file, String queue) {
        id = file.getName().substring(0, file.getName().length() - ".msg".length());
        this.queue = queue;
        this.file = file;
    }

    void write(File file) throws IOException {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> header : headers.entrySet())
            text.append(header.getKey()).append(": ").append(header.getValue()).append('\n');
        text.append('\n').append(body);
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    public String getMessageHeader(String name) {
        return headers.get(name);
    }

    public void setMessageHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getBody() {
        return body;
    }

    public String getId() {
        return id;
    }

    public String toString() {
        return id + " on " + queue + " " + headers;
    }
}
