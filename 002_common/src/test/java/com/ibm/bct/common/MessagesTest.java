/*
 * Pins down how message text is built from resource bundles. BCTPackageVersion looks up a
 * package's version or falls back to a default. FormatBCTNLSMessage fills a message's placeholders
 * from the default bundle, a named bundle or a bundle object it is given. BCTException and
 * BCTRuntimeException build their text the same way from an id and an argument array. An unknown
 * key, an empty id or a missing bundle each produce explanatory text rather than an exception, and
 * null arguments are replaced inside the caller's own array.
 */
package com.ibm.bct.common;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.PropertyResourceBundle;

import org.junit.Test;

/** Messages from the bundles: package version, formatted messages and the exceptions' texts. */
public class MessagesTest {

    @Test
    public void packageVersionComesFromItsBundleOrDefaults() {
        // The common package's bundle gives "1.0"; an unknown package name and an empty one both
        // fall back to DEFAULT_VERSION.
        assertEquals("1.0", BCTPackageVersion.getPackageVersion("com.ibm.bct.common"));
        assertEquals(BCTPackageVersion.DEFAULT_VERSION, BCTPackageVersion.getPackageVersion("no.such.pkg"));
        assertEquals(BCTPackageVersion.DEFAULT_VERSION, BCTPackageVersion.getPackageVersion(""));
    }

    @Test
    public void formatsMessagesFromTheDefaultBundle() {
        FormatBCTNLSMessage fm = new FormatBCTNLSMessage();
        // The arguments start with the message id itself and then the method name; the null in the
        // third position prints as "<null>".
        Object[] args = {"BCT_CO0602", "M::m()", null};
        assertEquals("BCT_CO0602: M::m() could not read environment variable <null>.",
                     fm.formatMessage("BCT_CO0602", args));
        // nulls are replaced in the caller's array
        assertEquals("null", args[2]);
        // too few arguments leave their placeholders
        assertTrue(fm.formatMessage("BCT_CO0602", new Object[] {"a"}).endsWith("<{2}>."));
        // An unknown key gives text that names the key instead of throwing.
        assertTrue(fm.formatMessage("NOPE", new Object[] {}).contains("key <NOPE>"));
        // An empty id is reported the same way as a null one.
        assertTrue(fm.formatMessage("", new Object[] {}).startsWith("FormatNLSMessage: null messageid"));
        assertTrue(new FormatBCTNLSMessage("no.such.Bundle").formatMessage("BCT_CO0101", null)
                   .contains("Resource name being used <no.such.Bundle>"));
    }

    @Test
    public void formatsMessagesFromAGivenBundle() throws Exception {
        // The bundle is built from one line of properties text, so its only key is "1".
        FormatBCTNLSMessage fm = new FormatBCTNLSMessage(new PropertyResourceBundle(new StringReader("1=Given <{0}>.")));
        assertEquals("Given <a>.", fm.formatMessage("1", new Object[] {"a"}));
        // a new resource name replaces the given bundle
        fm.setResource(BCTException.DEFAULT_RESOURCE);
        // The default resource has no key "1", so the lookup now reports a missing key.
        assertTrue(fm.formatMessage("1", new Object[] {}).contains("key <1>"));
    }

    @Test
    public void exceptionsFormatTheirIdWithNullArguments() {
        Object[] args = {"BCT_CO0001", "M::m()", "java.io.IOException", null, "more"};
        String expected = "BCT_CO0001: M::m() caught exception java.io.IOException with message <null>. more";
        // Each exception gets a clone because formatting writes "null" into the array, and the
        // second exception must still see the original null.
        BCTException checked = new BCTException("BCT_CO0001", args.clone());
        assertEquals(expected, checked.getMessage());
        assertEquals("BCT_CO0001", checked.getErrMsgId());
        BCTRuntimeException unchecked = new BCTRuntimeException("BCT_CO0001", args.clone());
        assertEquals(expected, unchecked.getMessage());
        assertTrue(unchecked.toString().startsWith(
            "com.ibm.bct.common.BCTRuntimeException: MessageID <BCT_CO0001> <" + expected + ">"));
    }

    @Test
    public void exceptionsReportAMissingIdOrBundle() {
        assertTrue(new BCTException("BCT_NO_SUCH_ID", new Object[] {}).getMessage().contains("key <BCT_NO_SUCH_ID>"));
        assertTrue(new BCTRuntimeException("", new Object[] {}).getMessage().contains("null messageid"));
        // After the no-argument constructor, setPropertiesFileName changes the bundle that create
        // uses, and create accepts null arguments.
        BCTException ex = new BCTException();
        ex.setPropertiesFileName("no.such.Bundle");
        assertTrue(ex.create("BCT_CO0101", null).contains("Resource name being used <no.such.Bundle>"));
    }
}
