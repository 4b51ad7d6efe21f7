/*
 * Exercises the status and orphan command-line tools against a file-based HTTPR store kept under
 * the httpr.dir folder. Each test writes entries under default/, feeds the tool's yes/no answers
 * through System.in and reads what it printed from System.out. status reports each transfer
 * described by a properties file and, with "cancel", deletes the ones answered y. orphan reports
 * response messages more than ten seconds old and, with "cancel", deletes them.
 */
package services.lftfileservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HTTPRToolsTest {
    @Rule
    public TemporaryFolder httprDir = new TemporaryFolder();

    private final PrintStream out = System.out;
    /**
     * stdin is kept as well because run replaces it with the scripted answers.
     */
    private final InputStream in = System.in;

    @After
    public void restore() {
        System.setOut(out);
        System.setIn(in);
        System.clearProperty("httpr.dir");
    }

    /**
     * Paths are relative to the store's default folder; missing parent folders are created and the
     * text is written in the platform's default charset.
     */
    private File entry(String path, String text) throws Exception {
        File file = new File(httprDir.getRoot(), "default/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    private String run(String input, Runnable tool) {
        System.setProperty("httpr.dir", httprDir.getRoot().getPath());
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        tool.run();
        return printed.toString();
    }

    @Test
    public void statusListsTransfersAndCancelsOnlyThoseAnsweredY() throws Exception {
        // The start time is ten seconds in the past, which makes the status line read "running
        // 10.". With 250 of 1000 bytes sent, the projection check matches only the leading "3",
        // which leaves room for timing drift.
        long started = System.currentTimeMillis() - 10000;
        // fromFile marks an outgoing transfer, printed as "sent ... to peer"; the next entry's
        // toFile marks an incoming one, printed as "received ... from peer".
        File outgoing = entry("transfers/1.properties", "msgId=M1\nagent=peer\nfromFile=/tmp/big.iso\noffset=250\nlength=1000\nstartTime=" + started);
        File incoming = entry("transfers/2.properties", "msgId=M2\nagent=peer\ntoFile=/tmp/in.bin\noffset=0\nlength=50\nstartTime=" + started);

        // The answers are taken in the order the tool asks; the test expects transfer 1 to be
        // asked first, so "y" cancels it and "n" keeps transfer 2.
        String printed = run("y\nn\n", () -> status.main(new String[] {"cancel"}));
        assertTrue(printed, printed.contains("/tmp/big.iso(M1) to peer: sent 250 of 1000 bytes\n   running 10."));
        assertTrue(printed, printed.contains("   project completion in 3"));
        assertTrue(printed, printed.contains("/tmp/in.bin(M2) from peer: received 0 of 50 bytes"));
        // Splitting on the prompt and subtracting one counts the prompts: one for each of the two
        // transfers.
        assertEquals(2, printed.split("cancel it \\(y/n\\)\\?").length - 1);
        assertFalse(outgoing.exists());
        assertTrue(incoming.exists());
    }

    @Test
    public void orphanListsRepliesOlderThanTenSecondsAndRemovesThemWithCancel() throws Exception {
        // old is sixty seconds old and is listed; odd has no creation-time header, so the tool
        // gives it a timestamp of 0; fresh was just written and is below the ten-second limit.
        File old = entry("queues/HTTPR.DEMO.RESPONSE/old.msg", "creation-time: " + (System.currentTimeMillis() - 60000) + "\n\nreply");
        File odd = entry("queues/HTTPR.DEMO.RESPONSE/odd.msg", "\nreply");
        File fresh = entry("queues/HTTPR.DEMO.RESPONSE/fresh.msg", "creation-time: " + System.currentTimeMillis() + "\n\nreply");

        // Without "cancel" the tool only lists, so the old message still exists afterwards.
        String printed = run("", () -> orphan.main(new String[0]));
        assertTrue(printed, printed.contains("Found orphaned response message: old on HTTPR.DEMO.RESPONSE"));
        assertTrue(printed, printed.contains("This has been lying around for 60."));
        assertTrue(printed, printed.contains("We'll invent a timestamp of 0 for it."));
        assertFalse(printed, printed.contains("fresh"));
        assertTrue(old.exists());

        printed = run("", () -> orphan.main(new String[] {"cancel"}));
        // Both old and odd are listed as old enough and removed, which makes two "We'll remove
        // it." lines, while fresh stays.
        assertEquals(2, printed.split("We'll remove it.").length - 1);
        assertFalse(old.exists() || odd.exists());
        assertTrue(fresh.exists());
    }
}
