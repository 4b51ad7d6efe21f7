/*
 * Covers the common utilities. BCTUtil reads environment variables, both directly and through a
 * Windows-style "cmd /c set" listing, the latter run in a child JVM against a scripted cmd, and it
 * finds an option's value in an argument array. BCTSystemExceptionFile returns each exception
 * entry and appends it to a log file in the working directory. SOAPUtils builds the partner SOAP
 * header and parses, formats and prints XML.
 */
package com.ibm.bct.common;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.apache.soap.Header;
import org.w3c.dom.Element;

/** BCTUtil, the system exception file and SOAPUtils. */
public class UtilitiesTest {

    @Test
    public void readsAnEnvironmentVariable() throws Exception {
        // If PATH is unset, both sides are null and the test still passes.
        assertEquals(System.getenv("PATH"), BCTUtil.getEnvironmentVariable("PATH"));
    }

    @Test
    public void readsOnlyTheNamedVariableFromTheWindowsListing() throws Exception {
        // a cmd that lists the variables starting with a name, as "cmd /c set name" does
        File dir = Files.createTempDirectory("bctutil").toFile();
        // The script is called as "cmd /c set NAME", so $3 is the name; grep -i keeps the
        // variables whose names start with it, as the Windows listing does. It needs /bin/sh.
        File cmd = new File(dir, "cmd");
        Files.writeString(cmd.toPath(), "#!/bin/sh\nenv | grep -i \"^$3\" | sort\n");
        cmd.setExecutable(true);
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                                               "com.ibm.bct.common.BCTUtil$Test", "1", "-n", "BCT_TEST_VAR").redirectErrorStream(true);
        // The script's folder goes first on the child's PATH, so it is the cmd that gets found.
        pb.environment().put("PATH", dir + File.pathSeparator + System.getenv("PATH"));
        // Only BCT_TEST_VARX is set, and the prefix listing matches it, so a null result shows
        // that a longer name is not taken for the requested one.
        pb.environment().put("BCT_TEST_VARX", "other");
        // Error output is merged into standard output; readAllBytes returns once the child closes
        // its output.
        String out = new String(pb.start().getInputStream().readAllBytes());
        assertTrue(out, out.contains("getEnvironmentVariable( \"BCT_TEST_VAR\" ) returned null"));
    }

    @Test
    public void parameterValueFollowsItsFlag() {
        // Worked cases: "-n" is followed by "NAME"; "-?" is the last argument and gives ""; the
        // absent "-x" and the empty flag both give null.
        String[] args = {"2", "-n", "NAME", "-?"};
        assertEquals("NAME", BCTUtil.getParameterValue("-n", args));
        assertEquals("", BCTUtil.getParameterValue("-?", args));
        assertNull(BCTUtil.getParameterValue("-x", args));
        assertNull(BCTUtil.getParameterValue("", args));
    }

    @Test
    public void writesExceptionEntriesToTheLogFile() throws Exception {
        String entry = BCTSystemExceptionFile.sendException("TEST1", "abc", new Throwable("why"));
        assertTrue(entry.startsWith("<TEST1> <"));
        assertTrue(entry.endsWith("> <<abc> <java.lang.Throwable: why>>"));
        // A null id leaves the first bracket pair empty.
        assertTrue(BCTSystemExceptionFile.sendException((String) null).startsWith("<> <"));
        // Exactly one matching log must be present; it is deleted after reading, so the next run
        // again finds only one.
        File[] logs = new File(".").listFiles((d, n) -> n.startsWith("BCTSystemExceptionFile") && n.endsWith(".log"));
        assertEquals(1, logs.length);
        List<String> lines = Files.readAllLines(logs[0].toPath());
        logs[0].delete();
        // The second-to-last log line is the TEST1 entry and the last one comes from the null-id
        // call, whose Throwable part prints as "<null>".
        assertEquals(entry, lines.get(lines.size() - 2));
        assertTrue(lines.get(lines.size() - 1).endsWith("> <null>"));
    }

    @Test
    public void buildsThePartnerHeader() throws Exception {
        // With a null namespace the header uses SOAP_HEADER_PARTNER_URI and the bcthns0 prefix,
        // and the id and id type become the text of child elements.
        Element full = (Element) SOAPUtils.buildBCTPartnerSOAPHeader("P1", "DUNS", null).getHeaderEntries().get(0);
        assertEquals(SOAPUtils.SOAP_HEADER_PARTNER_URI, full.getNamespaceURI());
        assertEquals("bcthns0:affiliate", full.getTagName());
        assertEquals("P1", SOAPUtils.getElementText((Element) full.getElementsByTagName("DestIDIdentifier").item(0)));
        assertEquals("DUNS", SOAPUtils.getElementText((Element) full.getElementsByTagName("DestIDType").item(0)));
        // An empty id and a null type give an element with no children, placed in the namespace
        // passed in.
        Header empty = SOAPUtils.buildBCTPartnerSOAPHeader("", null, "urn:x");
        Element root = (Element) empty.getHeaderEntries().get(0);
        assertEquals("urn:x", root.getNamespaceURI());
        assertFalse(root.hasChildNodes());
    }

    @Test
    public void parsesAndPrintsADocument() throws Exception {
        // parseAndFormat adds an XML declaration; printPartWithoutFormat gives back the element
        // compactly.
        String printed = SOAPUtils.parseAndFormat("<a><b>text</b><!-- c --></a>");
        assertTrue(printed.startsWith("<?xml"));
        assertTrue(printed.contains("<b>text</b>"));
        assertEquals("<a><b>text</b></a>", SOAPUtils.printPartWithoutFormat(SOAPUtils.parseString("<a><b>text</b></a>")));
        try {
            // An unclosed element must raise SAXException; fail marks the test failed if parsing
            // succeeds.
            SOAPUtils.parseString("<a>");
            fail();
        } catch (org.xml.sax.SAXException expected) {
        }
        assertTrue(SOAPUtils.getXercesVersion().startsWith("Xerces-J"));
    }
}
