/*
 * Stand-in for the Common Base Event model's XML formatter (Hyades / TPTP, not served): reads every
 * <CommonBaseEvent> element of a canonical XML document and writes one event back as XML, in the canonical form: the
 * event's elements unprefixed, in the default namespace, whatever prefix the document read gave them.
 */
package org.eclipse.hyades.logging.events.cbe.util;

import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.FormattingException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class EventFormatter {

    private EventFormatter() {
    }

    public static CommonBaseEvent[] eventsFromCanonicalXMLDoc(InputStream in) throws FormattingException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            NodeList list = factory.newDocumentBuilder().parse(in).getElementsByTagNameNS("*", "CommonBaseEvent");
            CommonBaseEvent[] events = new CommonBaseEvent[list.getLength()];
            for (int i = 0; i < events.length; i++) {
                events[i] = new CommonBaseEvent((Element) list.item(i));
            }
            return events;
        } catch (Exception ex) {
            throw new FormattingException(ex);
        }
    }

    public static String toCanonicalXMLString(CommonBaseEvent event) {
        return toCanonicalXMLString(event, false);
    }

    public static String toCanonicalXMLString(CommonBaseEvent event, boolean format) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, format ? "yes" : "no");
            StringWriter out = new StringWriter();
            transformer.transform(new DOMSource(unprefixed(event.getElement())), new StreamResult(out));
            return out.toString();
        } catch (TransformerException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The element itself, or a copy of it where it or an element in it has a prefix for the event's namespace, without it. */
    private static Element unprefixed(Element element) {
        Element copy = (Element) element.cloneNode(true);
        return unprefix(copy, element.getNamespaceURI()) ? copy : element;
    }

    /** Takes the prefix for the namespace off the element and those in it, with its declaration; whether it found one. */
    private static boolean unprefix(Element element, String namespace) {
        boolean found = false;
        if (element.getPrefix() != null && element.getNamespaceURI() != null && element.getNamespaceURI().equals(namespace)) {
            element.removeAttribute("xmlns:" + element.getPrefix());
            element.setPrefix(null);
            found = true;
        }
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            found |= child instanceof Element && unprefix((Element) child, namespace);
        }
        return found;
    }

    public static CommonBaseEvent[] eventsFromCanonicalXMLDoc(String xml) throws FormattingException {
        return eventsFromCanonicalXMLDoc(new java.io.ByteArrayInputStream(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** The event as an XML document of its own, with the XML declaration. */
    public static String toCanonicalXMLDocString(CommonBaseEvent event) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + toCanonicalXMLString(event);
    }

    public static String toCanonicalXMLDocString(CommonBaseEvent event, boolean format) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + toCanonicalXMLString(event, format);
    }

    /** Every CommonBaseEvent element of a parsed document. */
    public static CommonBaseEvent[] eventsFromCanonicalXMLDoc(org.w3c.dom.Document doc) {
        NodeList list = doc.getElementsByTagNameNS("*", "CommonBaseEvent");
        CommonBaseEvent[] events = new CommonBaseEvent[list.getLength()];
        for (int i = 0; i < events.length; i++) {
            events[i] = new CommonBaseEvent((Element) list.item(i));
        }
        return events;
    }

    /** The one event of an XML text holding a single CommonBaseEvent element. */
    public static CommonBaseEvent eventFromCanonicalXML(String xml) throws FormattingException {
        CommonBaseEvent[] events = eventsFromCanonicalXMLDoc(xml);
        if (events.length != 1) {
            throw new FormattingException(new IllegalArgumentException(events.length + " events in " + xml));
        }
        return events[0];
    }
}
