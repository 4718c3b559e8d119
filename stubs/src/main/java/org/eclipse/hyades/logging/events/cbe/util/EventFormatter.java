/*
 * Stand-in for the Common Base Event model's XML formatter (Hyades / TPTP, not served): reads every
 * <CommonBaseEvent> element of a canonical XML document and writes one event back as XML.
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
            transformer.transform(new DOMSource(event.getElement()), new StreamResult(out));
            return out.toString();
        } catch (TransformerException ex) {
            throw new IllegalStateException(ex);
        }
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
