/*
 * Loads Common Base Event templates from XML and replays them as a stream of events, running
 * through the whole template set a set number of times. XML in the archived-events format is first
 * reduced by getDocument to a CommonBaseEvents document holding every CommonBaseEvent element, and
 * EventFormatter then turns that document into events. resetEventTemplates changes the same
 * template objects in place, once at construction and again before each repeated pass. Every
 * iterator draws on the one shared template list and adds to one shared eventCount.
 */
package com.ibm.wbimonitor.ute.itc.emitter;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ContextDataElement;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;
import org.eclipse.hyades.logging.events.cbe.FormattingException;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TemplateBasedEventGenerator implements EventGenerator{

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
	private static final String AE_NS_URI = "http://www.ibm.com/ArchivedEvents_6.2.0";
	private static final String AE_PREFIX = "archivedEvents";
	private static final String CBE_NS_URI = "http://www.ibm.com/AC/commonbaseevent1_0_1";
	private static final String CBE_PREFIX = "cbe";

	private static final String COMMON_BASE_EVENT = "CommonBaseEvent";
	private static final String COMMON_BASE_EVENTS = "CommonBaseEvents";

	/**
	 * Events handed out on one pass are these same objects, so the next reset also changes events
	 * a caller still holds.
	 */
	private List<CommonBaseEvent> eventTemplates;
	/**
	 * A value below 1 still gives one full pass, because hasNext stops only once the first pass
	 * runs out.
	 */
	private int iterations = 1;
	/**
	 * Goes up once per next() call across all iterators of this generator and is never reset.
	 */
	private long eventCount = 0;

	public long getEventCount() {
		return eventCount;
	}

	public TemplateBasedEventGenerator(String xml, int iterations) throws FormattingException{
		this.iterations = iterations;
		try {
			// Encodes the string as UTF-8 bytes so the parser reads a byte stream with a known
			// encoding.
			this.eventTemplates = loadEventTemplates(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		resetEventTemplates();
	}

	public TemplateBasedEventGenerator(File templateEventsFile, int iterations) throws FormattingException, FileNotFoundException {
		this.iterations = iterations;
		InputStream in = new BufferedInputStream(new FileInputStream(templateEventsFile));
		try {
			this.eventTemplates = loadEventTemplates(in);
		} finally {
			// Closes the file stream even when loading throws, and ignores any failure to close
			// it.
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		resetEventTemplates();
	}

	public TemplateBasedEventGenerator(InputStream inputStream, int iterations)
			throws FormattingException, FileNotFoundException {
		this.iterations = iterations;
		// This constructor leaves the caller's stream open, unlike the File constructor.
		eventTemplates = loadEventTemplates(inputStream);
		resetEventTemplates();
	}

	private void resetEventTemplates() {
		// An empty list returns here, which also keeps get(0) further down from failing.
		if (eventTemplates.size() == 0) {
			return;
		}

		// Null out the GlobalInstanceId of each event
        for (CommonBaseEvent event : eventTemplates) {
			event.setGlobalInstanceId(null);
		}
		// Give string-typed (type 7) extended data elements without values an empty string value
        for (CommonBaseEvent event : eventTemplates) {
			for (ExtendedDataElement xde : new ExtendedDataElementsIterator(
					event)) {
				if (xde.getTypeAsInt() == 7 && xde.getValues().size() == 0) {
					xde.setValuesAsString("");
				}
			}
		}

		// Replace each process ID with a new one; equal old IDs get the same new ID
        Map<String, String> processInstanceIDMap = new HashMap<String, String>();
        for (CommonBaseEvent event : eventTemplates) {
			List<ContextDataElement> processIDs =
				new LinkedList<ContextDataElement>();
			processIDs.addAll(
				event.getContextDataElements("ECSCurrentID"));
			processIDs.addAll(
				event.getContextDataElements("ECSParentID"));
			Random random = new Random();
			for (ContextDataElement contextDataElement : processIDs) {
				String newProcessID =
					processInstanceIDMap.get(
						contextDataElement.getContextValue());
				if (newProcessID == null) {
					int length =
						contextDataElement.getContextValue().length();

                    // Keeps at most the first four characters. For example, "PROC123" becomes
                    // "PROC_A_<millis mod 10000000>_<random below 100000>", while "AB" is kept
                    // whole.
                    length = Math.min(4, length);
					newProcessID =
						contextDataElement.getContextValue().substring(0,length) +
						"_A_" + (System.currentTimeMillis() % 10000000) +
						"_" + random.nextInt(100000);
					processInstanceIDMap.put(
						contextDataElement.getContextValue(),
						newProcessID);
				}
				contextDataElement.setContextValue(newProcessID);
			}
		}

        // Update the creationtime for each cbe.
        long delta = System.currentTimeMillis() - eventTemplates.get(0).getCreationTimeAsLong();
        for (CommonBaseEvent event : eventTemplates) {
            event.setCreationTimeAsLong(event.getCreationTimeAsLong()+delta);
        }
	}

	/**
	 * Resolves only the two prefixes used in the XPath here; any other prefix maps to the empty
	 * string. XPath evaluation needs only this lookup, so the reverse lookups throw.
	 */
	private static final NamespaceContext archivedEventsNamespaceContext =
		new NamespaceContext() {
			@Override
			public String getNamespaceURI(String prefix) {
				if (AE_PREFIX.equals(prefix)) {
					return AE_NS_URI;
				} else if (CBE_PREFIX.equals(prefix)) {
					return CBE_NS_URI;
				}
				return "";
			}
			@Override public Iterator<String> getPrefixes(String namespaceURI) {
				throw new UnsupportedOperationException();
			}

			@Override public String getPrefix(String namespaceURI) {
				throw new UnsupportedOperationException();
			}
		};

    private List<CommonBaseEvent> loadEventTemplates(InputStream inputStream)
			throws FormattingException {
		Document srcDoc = getDocument(inputStream);
		CommonBaseEvent[] events = EventFormatter.eventsFromCanonicalXMLDoc(srcDoc);
	    // A null result becomes an empty list. Otherwise the list is a fixed-size view over the
	    // array.
	    if (events == null) {
	    	return new ArrayList<CommonBaseEvent>();
	    }
	    return Arrays.asList(events);
	}

	private Document getDocument(InputStream inputStream) {
		DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed for the namespaced XPath match and for the root namespace
		// check.
		domFactory.setNamespaceAware(true);
        domFactory.setValidating(false);
        // Do not resolve external entities or DTDs
        try {
        	domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        	domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        	domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException e) {
        	// parser does not support these features; keep its defaults
        }

        // Any parse exception is swallowed below, so input that fails to parse yields null. An
        // XPath failure after a good parse returns the document as parsed.
        Document doc = null;
        try {
			DocumentBuilder builder = domFactory.newDocumentBuilder();
	        doc = builder.parse(inputStream);
	        if (isArchivedEventsFormat(doc)) {
				XPathFactory factory = XPathFactory.newInstance();
				XPath xpath = factory.newXPath();
				xpath.setNamespaceContext(archivedEventsNamespaceContext);
				// The leading "//" matches CommonBaseEvent elements at any depth under the
				// archived-events root.
				XPathExpression expr = xpath.compile("//" + CBE_PREFIX + ":" + COMMON_BASE_EVENT);
				Object result = expr.evaluate(doc, XPathConstants.NODESET);
			    NodeList nodes = (NodeList) result;

			    builder = domFactory.newDocumentBuilder();
				Document cbeDoc = builder.newDocument();

				Element rootElem =
					cbeDoc.createElementNS(CBE_NS_URI, COMMON_BASE_EVENTS);
				cbeDoc.appendChild(rootElem);
				for (int i = 0; i < nodes.getLength(); i++) {
					// Nodes from the parsed document cannot be appended to a different document,
					// so each is deep-copied into cbeDoc first.
					Node dup = cbeDoc.importNode(nodes.item(i), true);
					rootElem.appendChild(dup);
				}
				return cbeDoc;
			}
		} catch (ParserConfigurationException e) {
		} catch (SAXException e) {
		} catch (IOException e) {
		} catch (XPathExpressionException e) {
		}

		return doc;
    }

    private boolean isArchivedEventsFormat(Document doc) {
    	if (doc == null) return false;
    	// Only the root element's namespace decides the format.
    	String ns = doc.getDocumentElement().getNamespaceURI();
    	return AE_NS_URI.equals(ns);
    }

	public Iterator<CommonBaseEvent> iterator() {
		return new Iterator<CommonBaseEvent>() {
			// A 1-based count of the passes started over the templates.
			int iteration = 1;
			Iterator<CommonBaseEvent> events = eventTemplates.iterator();

			public void remove() {
				throw new UnsupportedOperationException();
			}

			public CommonBaseEvent next() {
				// When the current pass is used up and passes remain, the templates are reset and
				// a new pass starts before the next event is taken.
				if (!events.hasNext() && iteration < iterations) {
					resetEventTemplates();
					events = eventTemplates.iterator();
					iteration++;
				}
				eventCount++;
				return events.next();
			}

			public boolean hasNext() {
				// Returns false only at the end of the last pass. For example, three templates
				// with iterations set to 2 yield six events.
				if (!events.hasNext() && iteration >= iterations)
					return false;
				return true;
			}
		};
	}
}
