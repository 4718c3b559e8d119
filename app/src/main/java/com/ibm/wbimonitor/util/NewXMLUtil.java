package com.ibm.wbimonitor.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CDATASection;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is a generic class to read XML constructs. They are a set of static methods that allow consistent
 * manipulation of XML files.
 */
public class NewXMLUtil {
	public static final String COPYRIGHT = "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright Examplesoft Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

	/**
	 * Creates an empty document.
	 * 
	 * @return An empty document.
	 */
	public static Document createDocument() {
		// Initialize the factory.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		Document doc = null;

		try {
			// Create the document builder.
			DocumentBuilder builder = factory.newDocumentBuilder();

			// Create the DOM document.
			doc = builder.newDocument();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		// Returns null when the builder cannot be configured. The error is only printed, so
		// callers must check for null.
		return doc;
	}

	/**
	 * Generates the XML document.
	 * 
	 * @param document The document to be generated.
	 * @param out Where to write the document to.
	 */
	public static void createXMLDocument(Document document, OutputStream out) {
		// Create the document source.
		DOMSource domSource = new DOMSource(document);

		// Create the result stream.
		StreamResult result = new StreamResult(out);

		// Create the transformer factory that helps transform the DOM document into an XML file.
		TransformerFactory tf = TransformerFactory.newInstance();

		// A transform failure prints its message and trace to standard error and is rethrown
		// unchecked, so callers learn that writing failed.
		try {
			// Create the transformer.
			Transformer transformer = tf.newTransformer();

			// Now transform the document - which will flush out to the underlying stream.
			transformer.transform(domSource, result);
		} catch (TransformerException e) {
			System.err.print(e.getMessage());
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the root element.
	 * 
	 * @param in The input stream passed to this method should contain the XML data.
	 * @return The root element.
	 */
	public static Element readRootElement(InputStream in) {
		// Stays null when reading fails, because any exception from configuring, reading or
		// parsing is printed and swallowed.
		Element element = null;

		try {
			// Coalescing turns CDATA into text merged with adjacent text. This lets getText, which
			// reads only a first child of text type, see the whole value; without it, a value
			// starting with CDATA would read as null.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

			// Included to be able to obtain the text properly.
			factory.setCoalescing(true);

			// Keep external entities and external DTDs out of the parsed document.
			try {
				// The three features are set in order, and the first unsupported one ends the
				// block. Any features after it stay at the parser's defaults, and parsing goes
				// ahead either way.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (ParserConfigurationException unsupported) {
				// The parser does not support these features.
			}

			// Construct from the factory a document builder.
			DocumentBuilder builder = factory.newDocumentBuilder();

			// Using the document builder, construct a document object that contains all the XML data.
			Document doc = builder.parse(in);

			// Obtain the root element.
			element = doc.getDocumentElement();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		return element;
	}

	/**
	 * Returns a value indicating whether the object passed in was found or not.
	 * 
	 * @param object Whether the object was found or not.
	 * @return A value indicating whether the object passed in was found or not.
	 */
	public static boolean isFound(Object object) {
		return object != null;
	}

	/**
	 * Reads a boolean from an element.
	 * 
	 * @param element The element to read the boolean from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @return A boolean.
	 */
	public static boolean readBoolean(Element element, String tag) {
		// False results from a missing tag, an element whose first child is not text, or any value
		// other than "true" (any case, after trimming). For example, " TRUE " is true and "yes" is
		// false.
		return "true".equalsIgnoreCase(readStringProperty(element, tag));
	}

	/**
	 * Reads a byte from an element. If the value is not defined, it used the default one passed as an argument.
	 * 
	 * @param element The element to read the byte from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @param defaultValue The default value to use if value is not set.
	 * @return A byte.
	 */
	public static byte readByte(Element element, String tag, byte defaultValue) {
		// Falls back to the default for a missing tag, since parsing null throws. It also falls
		// back for a malformed or out-of-range value, e.g. "300" for a byte.
		byte b = defaultValue;

		try {
			// Read the string representation of the byte value.
			String value = readStringProperty(element, tag);

			// Convert from string to byte.
			b = Byte.parseByte(value);
		} catch (Exception exception) {
			// Use the default value that has been set.
		}

		return b;
	}

	/**
	 * Reads a byte from an element.
	 * 
	 * @param element The element to read the byte from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @throws XMLException thrown when tag is not found.
	 * @return A byte.
	 */
	public static byte readByte(Element element, String tag) throws XMLException {
		// Read the string representation of the byte value.
		String value = readStringProperty(element, tag);

		// Only a missing tag or non-text content gives XMLException. A present but malformed value
		// such as "300" escapes as an unchecked NumberFormatException.
		if (value == null)
			throw new XMLException(tag + ", " + element.getTagName());

		// Convert from string to byte.
		return Byte.parseByte(value);
	}

	/**
	 * Reads a short from an element. If the value is not defined, it used the default one passed as an
	 * argument.
	 * 
	 * @param element The element to read the short from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @param defaultValue The default value to use if value is not set.
	 * @return A short.
	 */
	public static short readShort(Element element, String tag, short defaultValue) {
		// Same fallback as readByte; "32768" is out of range for a short and returns the default.
		short s = defaultValue;

		try {
			// Read the string representation of the short value.
			String value = readStringProperty(element, tag);

			// Convert from string to short.
			s = Short.parseShort(value);
		} catch (Exception exception) {
			// Use the default value that has been set.
		}

		return s;
	}

	/**
	 * Reads a short from an element.
	 * 
	 * @param element The element to read the short from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @throws XMLException thrown when tag is not found.
	 * @return A short.
	 */
	public static short readShort(Element element, String tag) throws XMLException {
		// Read the string representation of the short value.
		String value = readStringProperty(element, tag);

		// As in readByte, a malformed or out-of-range value throws NumberFormatException rather
		// than XMLException.
		if (value == null)
			throw new XMLException(tag + ", " + element.getTagName());

		// Convert from string to short.
		return Short.parseShort(value);
	}

	/**
	 * Reads an integer from an element. If the value is not defined, it used the default one passed as an
	 * argument.
	 * 
	 * @param element The element to read the integer from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @param defaultValue The default value to use if value is not set.
	 * @return An integer.
	 */
	public static int readInt(Element element, String tag, int defaultValue) {
		int i = defaultValue;

		try {
			// Read the string representation of the int value.
			String value = readStringProperty(element, tag);

			// Convert from string to int.
			i = Integer.parseInt(value);
		} catch (Exception exception) {
			// Use the default value that has been set.
		}

		return i;
	}

	/**
	 * Reads an integer from an element.
	 * 
	 * @param element The element to read the integer from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @throws XMLException thrown when tag is not found.
	 * @return An integer.
	 */
	public static int readInt(Element element, String tag) throws XMLException {
		// Read the string representation of the int value.
		String value = readStringProperty(element, tag);

		if (value == null)
			throw new XMLException(tag + ", " + element.getTagName());

		// Convert from string to int.
		return Integer.parseInt(value);
	}

	/**
	 * Reads a long from an element. If the value is not defined, it used the default one passed as an argument.
	 * 
	 * @param element The element to read the long from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @param defaultValue The default value to use if value is not set.
	 * @return A long.
	 */
	public static long readLong(Element element, String tag, long defaultValue) {
		long l = defaultValue;

		try {
			// Read the string representation of the long value.
			String value = readStringProperty(element, tag);

			// Convert from string to long.
			l = Long.parseLong(value);
		} catch (Exception exception) {
			// Use the default value that has been set.
		}

		return l;
	}

	/**
	 * Reads a long from an element.
	 * 
	 * @param element The element to read the long from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @throws XMLException thrown when tag is not found.
	 * @return A long.
	 */
	public static long readLong(Element element, String tag) throws XMLException {
		// Read the string representation of the long value.
		String value = readStringProperty(element, tag);

		if (value == null)
			throw new XMLException(tag + ", " + element.getTagName());

		// Convert from string to long.
		return Long.parseLong(value);
	}

	/**
	 * Reads a float from an element. If the value is not defined, it used the default one passed as an
	 * argument.
	 * 
	 * @param element The element to read the float from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @param defaultValue The default value to use if value is not set.
	 * @return A float.
	 */
	public static float readFloat(Element element, String tag, float defaultValue) {
		float f = defaultValue;

		// Float.parseFloat accepts "NaN", and an overflowing value such as "1e40" becomes Infinity
		// rather than failing. The default is therefore used only for missing or non-numeric text.
		try {
			// Read the string representation of the float value.
			String value = readStringProperty(element, tag);

			// Convert from string to float.
			f = Float.parseFloat(value);
		} catch (Exception exception) {
			// Use the default value that has been set.
		}

		return f;
	}

	/**
	 * Reads a float from an element.
	 * 
	 * @param element The element to read the float from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @throws XMLException thrown when tag is not found.
	 * @return A float.
	 */
	public static float readFloat(Element element, String tag) throws XMLException {
		// Read the string representation of the float value.
		String value = readStringProperty(element, tag);

		// An overflowing value such as "1e40" returns Infinity here rather than throwing.
		if (value == null)
			throw new XMLException(tag + ", " + element.getTagName());

		// Convert from string to float.
		return Float.parseFloat(value);
	}

	/**
	 * Reads a double from an element. If the value is not defined, it used the default one passed as an
	 * argument.
	 * 
	 * @param element The element to read the double from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @param defaultValue The default value to use if value is not set.
	 * @return A double.
	 */
	public static double readDouble(Element element, String tag, double defaultValue) {
		double d = defaultValue;

		try {
			// Read the string representation of the double value.
			String value = readStringProperty(element, tag);

			// Convert from string to double.
			d = Double.parseDouble(value);
		} catch (Exception exception) {
			// Use the default value that has been set.
		}

		return d;
	}

	/**
	 * Reads a double from an element.
	 * 
	 * @param element The element to read the double from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @throws XMLException thrown when tag is not found.
	 * @return A double.
	 */
	public static double readDouble(Element element, String tag) throws XMLException {
		// Read the string representation of the double value.
		String value = readStringProperty(element, tag);

		if (value == null)
			throw new XMLException(tag + ", " + element.getTagName());

		// Convert from string to double.
		return Double.parseDouble(value);
	}

	/**
	 * Reads the text value of a property. If the value is undefined, returns null.
	 * 
	 * @param element The element to read the string from.
	 * @param tag The tag that defines the entry in the XML document.
	 * @return A string.
	 */
	public static String readStringProperty(Element element, String tag) {
		// Get the element identified by the tag.
		Element child = getChild(element, tag);

		// Obtain the text out of the element.
		return (child != null) ? getText(child) : null;
	}
	
	/**
	 * Returns the first child element having the provided tag.
	 * 
	 * @param element Parent element element.
	 * @param tag Tag to match.
	 * @return First child element that matches.
	 */
	public static Element getChild(Element element, String tag) {
		// Looks only at direct children and returns the first match in document order. A null tag
		// matches the first child element of any name.
		if (element.hasChildNodes()) {
			List children = getChildren(element, tag);

			if (children.size() > 0)
				return (Element)children.get(0);
		}

		return null;
	}

	
	
	/**
	 * Returns the text enclosed within an element.
	 * 
	 * @param element The element to read the text from.
	 * @return The text enclosed within an element.
	 */
	public static String getText(Element element) {
		// Get the first child.
		Node child = element.getFirstChild();

		// Make sure it is not null, and it is actually a text node. If it is a text node, get its value.
		String value = ((child != null) && (child.getNodeType() == Node.TEXT_NODE)) ? child.getNodeValue().trim() : null;

		// Null when the element is empty or its first child is an element, comment or CDATA
		// section, even if text follows. Text is trimmed, so "  5 " reads as "5".
		return value;
	}

	/**
	 * Sets the properties as attributes.
	 * 
	 * @param element The element to read the attributes to.
	 * @param properties The properties to be set as attributes.
	 */
	public static void setAttrs(Element element, Properties properties) {
		// A null map is a no-op. propertyNames includes default entries, and an existing attribute
		// of the same name is overwritten.
		if (properties != null) {
			// Iterate over the properties and set to the element.
			for (Enumeration prop = properties.propertyNames(); prop.hasMoreElements();) {
				String name = prop.nextElement().toString();
				String value = properties.getProperty(name);

				element.setAttribute(name, value);
			}
		}
	}



	/**
	 * Gets all the children.
	 * 
	 * @param element The element to read the children from.
	 * @return All the children of the element.
	 */
	public static List getChildren(Element element) {
		// A null tag selects every element child; text, comment and other nodes are left out.
		return getChildren(element, null);
	}

	/**
	 * Gets all the children having matching tag name.
	 * 
	 * @param element The element to read the children from.
	 * @param tag The tag to look for.
	 * @return All the children of the element that match the tag name.
	 */
	public static List getChildren(Element element, String tag) {
		List children = new ArrayList();

		// Read all children that are to be matched.
		NodeList childrenList = element.getChildNodes();

		// Names are compared with getNodeName, which includes any prefix, so "ns:item" does not
		// match the tag "item".
		for (int childIndex = 0; childIndex < childrenList.getLength(); childIndex++)
			// Make sure that it is an element node and that the nodes matches the tag name.
			if ((childrenList.item(childIndex).getNodeType() == Node.ELEMENT_NODE) && (((tag != null) && (childrenList.item(childIndex).getNodeName().equals(tag))) || (tag == null)))
				children.add((Element) childrenList.item(childIndex));

		// A new list is built on each call. Unlike the NodeList it was built from, it does not
		// track later changes to the element.
		return children;
	}

	/**
	 * Adds a child element to the parent element.
	 * 
	 * @param parent Parent element.
	 * @param child Child element to add.
	 * @return Parent element now containing child element.
	 */
	public static Element addChild(Element parent, Element child) {
		// appendChild moves a child that already has a parent. The child must come from the
		// parent's document, or DOM throws WRONG_DOCUMENT_ERR.
		parent.appendChild(child);

		return parent;
	}

	/**
	 * Sets the root element for the document provided the document does not already have another element for
	 * the root.
	 * 
	 * @param document Document to whom the root is to be set.
	 * @param root Document element to set a root for the document.
	 * @return Document after inserting root element provided that document does not already have another
	 *         element for the root; document is returned unchanged otherwise.
	 */
	public static Document setRoot(Document document, Element root) {
		// If the document already has a root, then return it back.
		if (document.hasChildNodes())
			return document;

		// Append the new root element to the document.
		document.appendChild(root);

		// Reached only when the document has no children at all. A document holding just a comment
		// or doctype is returned above without the root.
		return document;
	}

	/**
	 * Creates a new element from the document.
	 * 
	 * @param tag Tag name of the element to create.
	 * @param text Text to add for the element.
	 * @param document Document from which to create the element.
	 */
	public static Element createElement(String tag, String text, Document document) {
		// Create the element.
		Element element = document.createElement(tag);

		// Add the text if provided.
		if (text != null && text.length() > 0) {
			// An empty or null text adds no node, so getText on this element later returns null
			// rather than an empty string.
			element.appendChild(document.createTextNode(text));
		}

		return element;
	}

	/**
	 * Returns the value of the attribute.
	 * 
	 * @param element Element from which the attribute should be read.
	 * @param attr Attribute whose value to obtain.
	 */
	public static String getAttribute(Element element, String attr) {
		// Get the attribute value.
		String value = element.getAttribute(attr);

		// Return it only if it is not empty.
		return !value.equals("") ? value : null;
	}

	/**
	 * Stores the CDATA value to the element in the document.
	 * 
	 * @param element Element in which to store the CDATA section.
	 * @param CDATA CDATA value to store within the element.
	 * @param document Document to use to create the CDATA section.
	 */
	public static Element createCDATA(Element element, String CDATA, Document document) {
		// Create the CDATA section.
		CDATASection cdata = document.createCDATASection(CDATA);

		// Append the CDATA section to the element.
		element.appendChild(cdata);

		// The section goes after any existing children, while getCDATA reads only the first child.
		// It is therefore found only on an otherwise empty element.
		return element;
	}

	/**
	 * Returns the data of the first child of the element, or null if the element has no children.
	 * 
	 * @param element The element in which CDATA section is contained.
	 * @return CDATA section of the element.
	 */
	public static String getCDATA(Element element) {
		// The first child is cast to CharacterData, which covers text, CDATA and comments. An
		// element as first child throws ClassCastException.
		if (element.hasChildNodes())
			return ((CharacterData) element.getFirstChild()).getData();

		return null;
	}
}
