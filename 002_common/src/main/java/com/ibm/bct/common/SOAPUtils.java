/*
 * Builds SOAP header entries as DOM elements, parses XML strings into DOM documents, writes
 * documents back out as text, and reports Java and Xerces version details. createDocumentBuilder
 * is the one place a parser is made: buildBCTPartnerSOAPHeader, parseString and
 * getDocumentBuilderClassName all get their parser from it, so its settings apply to each of them.
 * parseAndFormat passes the result of parseString to printWithFormat. The four print methods
 * differ only in the OutputFormat options they set. Every method is static and no mutable state is
 * shared.
 */
package com.ibm.bct.common;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.soap.Header;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class is a utility for SOAP processing
*/
public class SOAPUtils 
{
    static final String CLASSNAME     = SOAPUtils.class.getName();

    /**
     * Local name of the single header entry element; it is joined to SOAP_HEADER_NAMESPACE_PREFIX
     * to form the qualified name.
     */
    public static final String SOAP_HEADER_PARTNER                 = "affiliate";
    /**
     * Namespace used when buildBCTPartnerSOAPHeader is given a null headerNS.
     */
    public static final String SOAP_HEADER_PARTNER_URI             = "http://www.vendor.example/wbc";
    /**
     * Names of the optional child elements that hold the partner id and the partner type.
     */
    public static final String SOAP_HEADER_DESTIDIDENTIFIER        = "DestIDIdentifier";
    public static final String SOAP_HEADER_DESTIDTYPE              = "DestIDType";
    public static final String SOAP_HEADER_NAMESPACE_PREFIX        = "bcthns0";

	/**
	 * Returns a Header holding exactly one entry. The entry gets a DestIDIdentifier child only
	 * when partnerID is non-null and non-empty, and a DestIDType child under the same rule for
	 * partnerType. With both empty, the entry is an element with no children. Any exception is
	 * printed to stderr and then rethrown.
	 */
	public static Header buildBCTPartnerSOAPHeader( String partnerID,
                                                    String partnerType,
                                                    String headerNS)
		throws Exception 
	{
		Header header = null;
        if (headerNS == null) {
            headerNS = SOAP_HEADER_PARTNER_URI;
        }

        header = new Header();
		try
        {
			DocumentBuilder xmlParser = createDocumentBuilder();
			Document        doc       = xmlParser.newDocument();

			Vector headerEntries   = new Vector();
			// The prefix is fixed, so with a null headerNS the element is bcthns0:affiliate in the
			// default namespace.
			Element root        = doc.createElementNS(headerNS, 
                                                         SOAP_HEADER_NAMESPACE_PREFIX + 
                                                         ":" +
                                                         SOAP_HEADER_PARTNER);

			Element item          = null;

			if ( (partnerID != null) && (partnerID.length() != 0) ) {
				// These children are made with createElement rather than createElementNS, so they
				// have no namespace of their own.
				item = doc.createElement(SOAP_HEADER_DESTIDIDENTIFIER);
				item.appendChild(doc.createTextNode(partnerID));
				root.appendChild(item);
			}

			if ( (partnerType != null) && (partnerType.length() != 0) ) {
				item = doc.createElement(SOAP_HEADER_DESTIDTYPE);
				item.appendChild(doc.createTextNode(partnerType));
				root.appendChild(item);
		 	}

			headerEntries.addElement(root);
			header.setHeaderEntries(headerEntries);
		}
        catch (Exception e)
        {
   	        System.err.println( CLASSNAME + "::buildSOAPHeader() " +
                                "Caught exception <" + e + 
                                "> building SOAP Header, re-throwing");
            throw e;
		}
		return header;		
	}  // end of method

	/**
	 * Each call makes a new factory and a new builder, so builders are never shared between
	 * callers. Namespace awareness lets parsed documents keep prefixed names and their namespaces.
	 */
	public static DocumentBuilder createDocumentBuilder() 
		throws ParserConfigurationException 
	{
	    final String mn = CLASSNAME + "::createDocumentBuilder(): ";
		DocumentBuilder xmlParser = null;
		
		DocumentBuilderFactory buildFactory = 
			DocumentBuilderFactory.newInstance();

		buildFactory.setNamespaceAware(true);
		// Keep parsing from resolving external entities; ignored where the parser lacks the feature.
		try {
			// The three features are set inside one try block. The first feature the parser
			// rejects therefore stops the later ones from being set.
			buildFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			buildFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			buildFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
		}
		try
	    {
			xmlParser = buildFactory.newDocumentBuilder();

        } catch (ParserConfigurationException e) {
            System.err.println( mn + "Caught exception <" + e + 
                                "> creating DocumentBuilder, re-throwing");
            throw e;
		}

		return xmlParser;
	}  // end of method

	/**
	 * Returns null when the builder can't be created, because the exception is swallowed and the
	 * overload maps a null builder to null. Otherwise it returns the builder's implementation
	 * class name.
	 */
	public static String getDocumentBuilderClassName() {
		DocumentBuilder db = null;
		try {
			db = createDocumentBuilder();
		}
		catch (Exception e) {
		}
		return getDocumentBuilderClassName( db );
	}  // end of method

	public static String getDocumentBuilderClassName( DocumentBuilder db ) {
		if ( db == null ) {
			return null;
		}
		return db.getClass().getName();
	}  // end of method

	/**
	 * Returns the value of the first direct child that is a TEXT_NODE, or null if there is none.
	 * Text inside nested elements, CDATA children and any later text siblings are not included.
	 * The element must be non-null.
	 */
	public static String getElementText( Element element ) 
		throws BCTException
    {
		final String mn = CLASSNAME + "::getElementText(Element): ";

		Node child = element.getFirstChild();
		while(child != null) {
			if(child.getNodeType() == Node.TEXT_NODE) {
				return child.getNodeValue();
			}
			child = child.getNextSibling();
		}
		return null;
	}  // end of method

	/**
	 * Each property value is appended as it is, so a property that isn't set shows up as "null"
	 * between the angle brackets.
	 */
	public static String getJavaVersion() {
    	StringBuffer sb = new StringBuffer(200);
    	sb.append("Java vendor <");
    	sb.append(System.getProperty("java.vendor"));
    	sb.append("> Java version <");
    	sb.append(System.getProperty("java.version"));
    	sb.append("> Java fullversion <");
    	sb.append(System.getProperty("java.fullversion"));
    	sb.append("> file encoding <");
    	sb.append(System.getProperty("file.encoding"));
    	sb.append(">");
    	return sb.toString();
    }  // end of method

    /**
     * Loads the first of the two candidate Version classes that is present and reads its public
     * static fVersion field by reflection. If no class loads, or the field can't be read, the
     * method returns a message describing the failure instead of throwing.
     */
    public static String getXercesVersion()
    {
        final String mn = CLASSNAME + "::getXercesVersion(): ";
        String msg = mn + "Cannot obtain version value";
	
        final String [] classNames = 
        {
            "org.apache.xerces.framework.Version",
            "org.apache.xerces.impl.Version"
        };
        int index = 0;
        int len = classNames.length;
        Class   cls   = null;
        String  clsnm = null;

        // Load the first Version class that is available
        for (index = 0; index < len; index++)
        {
            try
            {
               cls = Class.forName(classNames[index]);
               clsnm = classNames[index];
            } 
            catch (ClassNotFoundException e)
            {
               // Only the last candidate failing builds the "cannot load" message. With two names,
               // a failure at index 0 goes on to index 1, and a failure at index 1 returns the
               // message.
               if (index + 1 == len) {
                  StringBuffer sb = new StringBuffer(100);
                  sb.append(mn + "Cannot load any of classes:");
                  for (int i = 0; i < len; i++) {
                      sb.append(" <");
                      sb.append(classNames[i]);
                      sb.append(">");
                  }
                  return sb.toString();
               }
               continue;
            }
            // Stops at the first class that loads, so a later candidate never replaces it.
            break;
        } // end for ()
     
        Field  fld = null;
        try 
        {
           fld = cls.getField("fVersion");
           // The receiver is null because fVersion is read as a static field.
           msg = (String) fld.get(null);
        } 
        catch (NoSuchFieldException e)
        {
           msg = mn + "Cannot obtain field <" + "fVersion"
                    + "> for classname <" + clsnm + "> exception: "  + e;
        } 
        catch (IllegalAccessException e)
        {
           msg =
              (mn + "Unexpected exception getting value for field <" + "fVersion"
                       + "> for classname <" + clsnm + "> exception: "  + e);
        }
        return msg;
     } // end method

    /**
     * Parses and then pretty-prints. Any parsing or serializing exception propagates to the
     * caller.
     */
    public static String parseAndFormat( String xml )
        throws Exception
    {
        String result = null;

        Document doc = parseString( xml );
        result = printWithFormat( doc );

        return result;
    }  // end of method

    /**
     * Any SAX or I/O error is printed to stderr and then rethrown unchanged, so the caller still
     * sees the original exception type.
     */
    public static Document parseString( String xml)
        throws Exception
    {
        final String mn = CLASSNAME + "::parseString(String): ";
        Document xmlDoc      = null;
        DocumentBuilder xmlParser = null;
        String          result    = null;

        try {
            xmlParser = createDocumentBuilder();
        }
        catch ( ParserConfigurationException e ) {
            System.err.println( mn + "Caught exception <" + e +
                                "> creating DocumentBuilderFactory, re-throwing");
            throw e;
        }
        try {
            StringReader sr = new StringReader(xml);
            InputSource  is = new InputSource(sr);
            xmlDoc          = xmlParser.parse(is);
        }
        catch (SAXException e) {
            System.err.println( e );
            throw e;
        }
        catch (IOException e) {
            System.err.println( e );
            throw e;
        }

        return xmlDoc;
    }  // end of method

    /**
     * Writes the document element with indenting and with no line wrapping. The XML declaration
     * and document type are not turned off here, unlike the two Part variants.
     */
    public static String printWithFormat( Document doc )
        throws Exception
    {
        // Serialize DOM
        OutputFormat format = new OutputFormat(doc);
        format.setIndenting(true);
        format.setLineWidth(0);                         // No line wrapping
        StringWriter  stringOut = new StringWriter();			// Writer will be a String
        XMLSerializer serial    = new XMLSerializer(stringOut,format);
        serial.asDOMSerializer();						// As a DOM Serializer
        serial.serialize( doc.getDocumentElement() );

        return stringOut.toString();

    }  // end of method

    /**
     * Same as printWithFormat except that indenting and line width are left at the OutputFormat
     * defaults.
     */
    public static String printWithoutFormat( Document doc )
        throws Exception
    {
        // Serialize DOM
        OutputFormat format = new OutputFormat(doc);
        StringWriter  stringOut = new StringWriter();			// Writer will be a String
        XMLSerializer serial    = new XMLSerializer(stringOut,format);
        serial.asDOMSerializer();						// As a DOM Serializer
        serial.serialize( doc.getDocumentElement() );

        return stringOut.toString();

    }  // end of method

    /**
     * Omits the XML declaration and the document type, so the output begins directly with the root
     * element's markup, and it indents without wrapping.
     */
    public static String printPartWithFormat( Document doc )
        throws Exception
    {
        // Serialize DOM
        OutputFormat format = new OutputFormat(doc);
        format.setOmitXMLDeclaration(true);
        format.setOmitDocumentType(true);
        format.setIndenting(true);
        format.setLineWidth(0);           					// No line wrapping
        StringWriter  stringOut = new StringWriter();		// Writer will be a String
        XMLSerializer serial    = new XMLSerializer(stringOut,format);
        serial.asDOMSerializer();							// As a DOM Serializer
        serial.serialize( doc.getDocumentElement() );

        return stringOut.toString();

    }  // end of method

    
    /**
     * Omits the declaration and the document type like printPartWithFormat, but leaves indenting
     * and line width at their defaults.
     */
    public static String printPartWithoutFormat( Document doc )
        throws Exception
    {
        // Serialize DOM
        OutputFormat format = new OutputFormat(doc);
        format.setOmitXMLDeclaration(true);
        format.setOmitDocumentType(true);
        StringWriter  stringOut = new StringWriter();			// Writer will be a String
        XMLSerializer serial    = new XMLSerializer(stringOut,format);
        serial.asDOMSerializer();							// As a DOM Serializer
        serial.serialize( doc.getDocumentElement() );

        return stringOut.toString();

    }  // end of method
    
}  // end of class
