/*
 * Serializes lists of test actions to an XML file and reads them back into Action objects. toXML
 * builds an "actions" root with one child per action (pause, sleep, import or event, with nested
 * data elements), and save writes that document indented and without an XML declaration. load
 * parses a file and hands its root to fromXML, which rebuilds the actions by element name. If the
 * first parse fails, load treats the file as the old format: it escapes every double-quoted value,
 * wraps the text in an "actions" root, rewrites old attributes with mapToNewFormat, and then reads
 * it with fromXML.
 */
package com.ibm.wbimonitor.ute.itc.actions;

import com.ibm.wbimonitor.ute.itc.LoggerUtility;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter;
import com.ibm.wbimonitor.ute.itc.table.ContextData;
import com.ibm.wbimonitor.ute.itc.table.EventPart;
import com.ibm.wbimonitor.ute.itc.table.EventPartPath;
import com.ibm.wbimonitor.ute.itc.table.ExtendedDataElement;
import com.ibm.wbimonitor.ute.itc.table.PredefinedData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base type of every step in an action list; fromXML creates Sleep, Pause, SendEventFile and
 * SendEvent instances, and the static methods convert lists of them to and from XML.
 */
public abstract class Action {

    public static final String COPYRIGHT = "Copyright Acme Ltd. 2011."; //$NON-NLS-1$

    /**
     * Used only by fromXML to report elements that are skipped or read with a default value.
     */
    private static Logger logger = LoggerUtility.getLogger();

    /**
     * Runs this step against the given emitter; each subclass decides what running means.
     */
    public abstract void execute(EventEmitter emitter);

    /**
     * Label shown for this step in a list of steps.
     */
    public abstract String displayName();

    /**
     * Element and attribute names shared by the writers and the readers, so a change here changes
     * the file format for both directions at once.
     */
    private static final String event_tag = "event"; //$NON-NLS-1$

    private static final String sleep_tag = "sleep"; //$NON-NLS-1$

    private static final String import_tag = "import"; //$NON-NLS-1$

    private static final String pause_tag = "pause"; //$NON-NLS-1$

    private static final String sleep_time_atr = "sleepTime"; //$NON-NLS-1$

    private static final String import_name_atr = "importName"; //$NON-NLS-1$

    /**
     * Written on both event and EventParts elements; in the old format an event's id lives in the
     * name attribute instead, which mapToNewFormat copies here.
     */
    private static final String event_id_atr = "id"; //$NON-NLS-1$

    private static final String event_name_atr = "name"; //$NON-NLS-1$

    private static final String event_scriptname_atr = "scriptname"; //$NON-NLS-1$

    private static final String event_monitorcontext_atr = "monitorContext"; //$NON-NLS-1$

    private static final String event_modelname_atr = "model"; //$NON-NLS-1$

    private static final String event_modelversion_atr = "version"; //$NON-NLS-1$

    private static final String event_type_atr = "type"; //$NON-NLS-1$

    private static final String event_value_atr = "value"; //$NON-NLS-1$

    private static final String event_path_atr = "path"; //$NON-NLS-1$

    /**
     * Name of a child element, not an attribute: each one holds a single prefix and namespace pair
     * under an EventPartPath or old ExtendedDataElement.
     */
    private static final String event_namespaceMapping = "namespaceMapping"; //$NON-NLS-1$

    private static final String event_prefix_atr = "prefix"; //$NON-NLS-1$

    private static final String event_namespace_atr = "namespace"; //$NON-NLS-1$

    /**
     * A pause carries no data, so its element has no attributes and fromXML only needs the tag
     * name to rebuild it.
     */
    private static void toXML(Pause pause, Document document, Element rootElement) {
        Element pauseElement = document.createElement(pause_tag);
        rootElement.appendChild(pauseElement);
    }

    private static void toXML(Sleep sleep, Document document, Element rootElement) {
        Element sleepElement = document.createElement(sleep_tag);
        rootElement.appendChild(sleepElement);
        // Written as a decimal long so that fromXML can read it back with Long.parseLong.
        sleepElement.setAttribute(sleep_time_atr, Long.toString(sleep.getSleepTime()));
    }

    private static void toXML(SendEventFile sendEventFile, Document document,
            Element rootElement) {
        // Stores only the import name; fromXML refuses an import element that lacks this
        // attribute.
        Element sendEventFileElement = document.createElement(import_tag);
        rootElement.appendChild(sendEventFileElement);
        sendEventFileElement
                .setAttribute(import_name_atr, sendEventFile.getImportName());
    }

    /**
     * Writes the event's five identifying attributes, then its PredefinedDataElement, ContextData,
     * ExtendedDataElement and EventParts children in that order. fromXML picks children by element
     * name, so this order is not needed for reading back.
     */
    private static void toXML(SendEvent sendEvent, Document document, Element rootElement) {
        Element sendEventElement = document.createElement(event_tag);
        rootElement.appendChild(sendEventElement);

        sendEventElement.setAttribute(event_scriptname_atr, sendEvent.getEventScriptName());
        sendEventElement.setAttribute(event_modelname_atr, sendEvent.getModelName());
        sendEventElement.setAttribute(event_modelversion_atr, sendEvent.getModelVersion());
        sendEventElement.setAttribute(event_monitorcontext_atr, sendEvent
                .getMonitorContextName());
        sendEventElement.setAttribute(event_id_atr, sendEvent.getEventId());

        // Write PredefinedData elements
        PredefinedData[] predefineds = sendEvent.getPredefinedData();
        // A null or empty array writes no children, and null entries inside the array are skipped,
        // so the written count may be lower than the array length.
        if (predefineds != null && predefineds.length > 0) {
            for (int x = 0; x < predefineds.length; x++) {
                if (predefineds[x] != null) {
                    Element predefinedElement = document.createElement("PredefinedDataElement"); //$NON-NLS-1$
                    sendEventElement.appendChild(predefinedElement);

                    predefinedElement.setAttribute(event_name_atr, predefineds[x].getName());
                    predefinedElement.setAttribute(event_type_atr, predefineds[x].getType());
                    predefinedElement.setAttribute(event_value_atr, predefineds[x].getValue());

                }
            }
        }

        // Write ContextData elements
        ContextData[] contextData = sendEvent.getContextData();
        if (contextData != null && contextData.length > 0) {
            for (int x = 0; x < contextData.length; x++) {
                if (contextData[x] != null) {
                    Element contextElement = document.createElement("ContextData"); //$NON-NLS-1$
                    sendEventElement.appendChild(contextElement);

                    contextElement.setAttribute(event_name_atr, contextData[x].getName());
                    contextElement.setAttribute(event_type_atr, contextData[x].getType());
                    contextElement.setAttribute(event_value_atr, contextData[x].getValue());

                }
            }
        }

        // Write ExtendedDataElements
        ExtendedDataElement[] elems = sendEvent.getExtendedDataElements();
        // writeExtendedDatas checks for null itself, so no guard is needed here.
        writeExtendedDatas(elems, document, sendEventElement);
        EventPart[] eventParts = sendEvent.getEventParts();
        if (eventParts != null && eventParts.length > 0) {
            for (int k = 0; k < eventParts.length; k++) {
                if (eventParts[k] != null) {
                    Element eventPartsElement = document.createElement("EventParts"); //$NON-NLS-1$
                    sendEventElement.appendChild(eventPartsElement);

                    eventPartsElement.setAttribute(event_id_atr, eventParts[k].getPartId());
                    eventPartsElement
                            .setAttribute(event_name_atr, eventParts[k].getPartName());
                    eventPartsElement
                            .setAttribute(event_type_atr, eventParts[k].getPartType());
                    eventPartsElement
                            .setAttribute(event_path_atr, eventParts[k].getPartPath());

                    // Each EventPart nests its EventPartPath elements inside its own element, and
                    // readEventParts reads them back from there.
                    EventPartPath[] partElements = eventParts[k].getEventPartPaths();
                    if (partElements != null) {
                        for (int j = 0; j < partElements.length; j++) {
                            if (partElements[j] != null) {
                                Element eventPartElement = document
                                        .createElement("EventPartPath"); //$NON-NLS-1$
                                eventPartsElement.appendChild(eventPartElement);
                                eventPartElement.setAttribute(event_name_atr, partElements[j]
                                        .getName());
                                eventPartElement.setAttribute(event_type_atr, partElements[j]
                                        .getType());
                                eventPartElement.setAttribute(event_value_atr,
                                        partElements[j].getValue());
                                eventPartElement.setAttribute(event_path_atr,
                                        partElements[j].getPath());
                                // getNameList must not return null here; each map entry becomes
                                // one namespaceMapping child, written in the map's iteration
                                // order.
                                for (Map.Entry<String, String> entry : partElements[j]
                                        .getNameList().entrySet()) {
                                    Element eventPartElementNamespace = document
                                            .createElement(event_namespaceMapping);
                                    eventPartElement.appendChild(eventPartElementNamespace);
                                    eventPartElementNamespace.setAttribute(event_prefix_atr,
                                            entry.getKey());
                                    eventPartElementNamespace.setAttribute(
                                            event_namespace_atr, entry.getValue());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes each non-null element as an ExtendedDataElement child and recurses into its children,
     * so the nesting of the XML mirrors the parent and child tree of the objects.
     */
    private static void writeExtendedDatas(ExtendedDataElement[] edes, Document document,
            Element eventElement) {
        if (edes == null) {
            return;
        }

        for (int x = 0; x < edes.length; x++) {
            if (edes[x] != null) {
                Element extendedDataElement = document
                        .createElement("ExtendedDataElement"); //$NON-NLS-1$
                eventElement.appendChild(extendedDataElement);

                extendedDataElement.setAttribute(event_name_atr, edes[x].getName());
                extendedDataElement.setAttribute(event_type_atr, edes[x].getType());
                extendedDataElement.setAttribute(event_value_atr, edes[x].getValue());

                // The child list must not be null; an empty list turns into an empty array and the
                // recursive call writes nothing.
                List<ExtendedDataElement> children = edes[x].getChildExtendedDataElements();
                writeExtendedDatas(children.toArray(new ExtendedDataElement[children.size()]),
                        document, extendedDataElement);
            }
        }
    }

    /**
     * Builds a fresh document whose "actions" root gets one child per action, in list order; an
     * action whose class matches none of the four branches below writes nothing and is not
     * reported.
     */
    public static Document toXML(List<Action> actions) throws ParserConfigurationException {

        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

        Document document = docBuilder.newDocument();
        Element rootElement = document.createElement("actions"); //$NON-NLS-1$
        document.appendChild(rootElement);

        // Each branch calls the overload for that class; the casts pick the overload at compile
        // time, since the list holds the base type.
        for (Action action : actions) {
            if (action instanceof Sleep) {
                toXML((Sleep) action, document, rootElement);
            } else if (action instanceof Pause) {
                toXML((Pause) action, document, rootElement);
            } else if (action instanceof SendEventFile) {
                toXML((SendEventFile) action, document, rootElement);
            } else if (action instanceof SendEvent) {
                toXML((SendEvent) action, document, rootElement);
            }
        }

        return document;
    }

    /**
     * Reads only the direct element children of the given element; text, comments and whitespace
     * between them are ignored, and the result keeps document order.
     */
    public static List<Action> fromXML(Element documentElement) {
        List<Action> events = new ArrayList<Action>();
        NodeList topchildren = documentElement.getChildNodes();

        for (int i = 0; i < topchildren.getLength(); i++) {
            Node child = topchildren.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                Element rootElement = (Element) child;
                Action action = null;
                // Top-level tag names are compared ignoring case, so "Sleep" and "SLEEP" both read
                // as a sleep; the child element names inside an event are compared exactly.
                if (import_tag.equalsIgnoreCase(rootElement.getNodeName())) {
                    if (!rootElement.hasAttribute(import_name_atr)) {
                        logger
                                .severe("WBM_ITC_EXCEPTION_OCCURRENCE :: Unable to retrieve the Import file name"); //$NON-NLS-1$
                        // An import without a name is logged and left out of the result rather
                        // than added with an empty path.
                        continue;
                    }
                    String path = rootElement.getAttribute(import_name_atr);
                    action = new SendEventFile(path);
                } else if (pause_tag.equalsIgnoreCase(rootElement.getNodeName())) {
                    action = new Pause();
                } else if (sleep_tag.equalsIgnoreCase(rootElement.getNodeName())) {
                    long sleepTime;
                    if (!rootElement.hasAttribute(sleep_time_atr)) {
                        // A missing or unreadable sleepTime becomes 0; for example,
                        // sleepTime="abc" throws NumberFormatException, which is logged, and the
                        // sleep still gets added with 0.
                        sleepTime = 0;
                    } else {
                        try {
                            sleepTime = Long.parseLong(rootElement
                                    .getAttribute(sleep_time_atr));
                        } catch (Exception e) {
                            logger
                                    .severe("WBM_ITC_EXCEPTION_OCCURRENCE :: Sleep Time failed to parse: " + e.getLocalizedMessage()); //$NON-NLS-1$
                            sleepTime = 0;
                        }
                    }
                    action = new Sleep(sleepTime);
                } else if (event_tag.equalsIgnoreCase(rootElement.getNodeName())) {

                    // Missing attributes are only logged: DOM getAttribute returns an empty string
                    // for an absent attribute, so the event is still built with empty values in
                    // those fields.
                    if (!rootElement.hasAttribute(event_modelname_atr)
                            || !rootElement.hasAttribute(event_modelversion_atr)
                            || !rootElement.hasAttribute(event_monitorcontext_atr)
                            || !rootElement.hasAttribute(event_id_atr)
                            || !rootElement.hasAttribute(event_scriptname_atr)) {
                        // Only logged; the event is still read

                        logger
                                .severe("WBM_ITC_EXCEPTION_OCCURRENCE :: Event missing information ");
                    }

                    String modelName = rootElement.getAttribute(event_modelname_atr);
                    String modelVersion = rootElement.getAttribute(event_modelversion_atr);
                    String monitorContextName = rootElement
                            .getAttribute(event_monitorcontext_atr);
                    String eventId = rootElement.getAttribute(event_id_atr);
                    String eventScriptName = rootElement.getAttribute(event_scriptname_atr);

                    List<PredefinedData> predefinedDatas = new ArrayList<PredefinedData>();
                    List<ContextData> contextDatas = new ArrayList<ContextData>();
                    List<ExtendedDataElement> extendedDataElements = new ArrayList<ExtendedDataElement>();
                    List<EventPart> eventParts = new ArrayList<EventPart>();
                    NodeList children = rootElement.getChildNodes();
                    // Child elements with any other name are ignored, as are non-element nodes.
                    for (int j = 0; j < children.getLength(); j++) {
                        Node eventChild = children.item(j);
                        if (eventChild.getNodeType() == Node.ELEMENT_NODE) {
                            Element eventElement = (Element) eventChild;
                            if ("PredefinedDataElement".equals(eventElement.getNodeName())) { //$NON-NLS-1$
                                predefinedDatas
                                        .add(new PredefinedData(eventElement
                                                .getAttribute(event_name_atr), eventElement
                                                .getAttribute(event_type_atr), eventElement
                                                .getAttribute(event_value_atr)));
                            } else if ("ContextData".equals(eventElement.getNodeName())) { //$NON-NLS-1$
                                contextDatas.add(new ContextData(eventElement
                                        .getAttribute(event_name_atr), eventElement
                                        .getAttribute(event_type_atr), eventElement
                                        .getAttribute(event_value_atr)));
                            } else if ("ExtendedDataElement".equals(eventElement.getNodeName())) { //$NON-NLS-1$
                                // A null parent marks a top-level element; nested
                                // ExtendedDataElement children are linked to their parents inside
                                // readExtendedDataElement.
                                extendedDataElements.add(readExtendedDataElement(eventElement,
                                        null));
                            } else if ("EventParts".equals(eventElement //$NON-NLS-1$
                                    .getNodeName())) {
                                eventParts.add(readEventParts(eventElement));
                            }
                        }
                    }

                    // The predefined data is passed as null to the constructor and set afterwards
                    // through the setter below.
                    SendEvent event = new SendEvent(
                            eventScriptName,
                            null,
                            contextDatas.toArray(new ContextData[contextDatas.size()]),
                            extendedDataElements
                                    .toArray(new ExtendedDataElement[extendedDataElements
                                            .size()]),
                            eventParts.toArray(new EventPart[eventParts.size()]), modelName,
                            modelVersion, monitorContextName, eventId);

                    event.setPredefinedData(predefinedDatas
                            .toArray(new PredefinedData[predefinedDatas.size()]));

                    action = event;
                } else {
                    // Unknown top-level elements are skipped silently, with no log entry.
                    continue;
                }

                events.add(action);
            }
        }

        return events;
    }

    /**
     * Builds one element from its name, type and value attributes and, when a parent is given,
     * links it in both directions before reading its own ExtendedDataElement children with itself
     * as their parent.
     */
    private static ExtendedDataElement readExtendedDataElement(Element element,
            ExtendedDataElement parent) {
        ExtendedDataElement ede = new ExtendedDataElement(element
                .getAttribute(event_name_atr), element.getAttribute(event_type_atr),
                element.getAttribute(event_value_atr));

        // The link is made before the children are read, so each child finds its parent complete
        // and the tree is joined without using return values.
        if (parent != null) {
            ede.setParent(parent);
            parent.addChildExtendedDataElement(ede);
        }

        NodeList children = element.getChildNodes();

        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                Element edeElement = (Element) child;
                if ("ExtendedDataElement".equals(edeElement.getNodeName())) { //$NON-NLS-1$
                    // The return value can be dropped because the call has already attached the
                    // child to ede.
                    readExtendedDataElement(edeElement, ede);
                }
            }
        }
        return ede;
    }

    /**
     * Builds an EventPart from its id, name, type and path attributes plus one EventPartPath per
     * child. Children named ExtendedDataElement are read the same way as EventPartPath, which
     * covers old-format files once mapToNewFormat has given them namespaceMapping children.
     */
    private static EventPart readEventParts(Element element) {
        List<EventPartPath> paths = new ArrayList<EventPartPath>();

        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                Element eventPartElement = (Element) child;
                if (("EventPartPath".equals(eventPartElement.getNodeName())) //$NON-NLS-1$
                        || ("ExtendedDataElement".equals(eventPartElement.getNodeName()))) { //$NON-NLS-1$
                    // Each path gets its own map, so mappings never leak from one path to the
                    // next.
                    Map<String, String> namespaceFromPrefix = new HashMap<String, String>();

                    NodeList eventPartElementChildren = eventPartElement.getChildNodes();
                    for (int j = 0; j < eventPartElementChildren.getLength(); j++) {
                        Node eventPartElementChild = eventPartElementChildren.item(j);
                        if (eventPartElementChild.getNodeType() == Node.ELEMENT_NODE) {
                            Element eventPartElementChildElement = (Element) eventPartElementChild;
                            if (("namespaceMapping".equals(eventPartElementChildElement //$NON-NLS-1$
                                    .getNodeName()))) {
                                // If a prefix appears twice, the later namespace replaces the
                                // earlier one in the map.
                                namespaceFromPrefix.put(eventPartElementChildElement
                                        .getAttribute(event_prefix_atr),
                                        eventPartElementChildElement
                                                .getAttribute(event_namespace_atr));
                            }
                        }
                    }

                    paths.add(new EventPartPath(eventPartElement
                            .getAttribute(event_name_atr), eventPartElement
                            .getAttribute(event_type_atr), eventPartElement
                            .getAttribute(event_value_atr), eventPartElement
                            .getAttribute(event_path_atr), namespaceFromPrefix));
                }
            }
        }

        return new EventPart(element.getAttribute(event_id_atr), element
                .getAttribute(event_name_atr), element.getAttribute(event_type_atr), element
                .getAttribute(event_path_atr), paths.toArray(new EventPartPath[paths.size()]));
    }

    /**
     * Writes the actions to the named file as indented XML; any failure, whether in building,
     * opening, transforming or writing, comes back as a RuntimeException that wraps the cause.
     */
    public static void save(List<Action> emitterActions, String itcPathFileName) {
        try {

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // Not every transformer supports this setting
            try {
                // Both indentation settings are attempts: a factory or transformer that rejects
                // one throws IllegalArgumentException, and the file is then written with that
                // transformer's default indentation.
                transformerFactory.setAttribute("indent-number", 2); //$NON-NLS-1$
            } catch (IllegalArgumentException e) {
                // ignore it
            }
            Transformer transformer = transformerFactory.newTransformer();
            // The file is written without an XML declaration; load still parses it, since a
            // declaration is optional.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes"); //$NON-NLS-1$
            transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
            // Not every transformer supports this setting
            try {
                transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2"); //$NON-NLS-1$ //$NON-NLS-2$
            } catch (IllegalArgumentException e) {
                // ignore it
            }

            // initialize StreamResult with a FileWriter to save to file
            Writer sw = null;
            try {
                // Opening the writer creates the file or overwrites an existing one.
                sw = new FileWriter(new File(itcPathFileName));
                StreamResult result = new StreamResult(sw);
                // The document is built from the actions only at this point, inside the try, so
                // the finally below still closes the writer if building it fails.
                DOMSource source = new DOMSource(Action.toXML(emitterActions));
                transformer.transform(source, result);
            } finally {
                if (sw != null) {
                    try {
                        // A failure to close is ignored, so only errors from building or
                        // transforming reach the outer catch.
                        sw.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }

        } catch (Exception e) {
            throw new RuntimeException("Save failed.", e);
        }
    }

    /**
     * Returns the actions read from the named file, trying the current format first and the old
     * root-less format second; a RuntimeException is thrown when neither attempt succeeds.
     */
    public static List<Action> load(String itcPathFileName) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities or DTDs
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
        } catch (ParserConfigurationException e) {
            // parser does not support these features
        }
        // Set together with the features above on the one factory that is used for both parse
        // attempts.
        factory.setXIncludeAware(false);
        factory.setExpandEntityReferences(false);
        try {
            DocumentBuilder loader = factory.newDocumentBuilder();
            // The first attempt parses the file as it is; any exception, a parse error or a
            // missing file alike, moves on to the old-format attempt.
            Document document = loader.parse(itcPathFileName);
            List<Action> emitter = Action.fromXML(document.getDocumentElement());
            return emitter;

        } catch (Exception e1) {
            // The file may be in the old format: actions without a root
            // element and with attribute values that are not escaped.
            String contents = getXMLContent(itcPathFileName);

            // A file that already starts or ends with the actions root did not fail for lack of a
            // root element, so it is not retried, and the first error is reported. A null from
            // getXMLContent means the file could not be read or escaped at all.
            if (contents == null || contents.startsWith("<actions>")
                    || contents.endsWith("</actions>")) {
                // It is not the old format, or something else we do not know
                // how to read
                throw new RuntimeException("Load failed.", e1);
            }

            // wrap it in a single root node
            contents = "<actions>" + contents + "</actions>";

            try {
                // Encoded as UTF-8, the same charset getXMLContent used to decode the file, so the
                // text reaches the parser with the same characters.
                ByteArrayInputStream bais = new ByteArrayInputStream(
                        contents.getBytes("UTF-8"));

                DocumentBuilder loader = factory.newDocumentBuilder();
                Document document = loader.parse(bais);

                // The old attributes must be rewritten before fromXML, which reads only the new
                // names.
                mapToNewFormat(document);

                List<Action> emitter = Action.fromXML(document.getDocumentElement());
                return emitter;

            } catch (Exception e2) {
                // Errors from the second attempt are reported, not the first error from parsing
                // the file unchanged.
                throw new RuntimeException("Load failed.", e2);
            }
        }
    }

    /**
     * Reads the whole file as UTF-8 text and returns it with every double-quoted value
     * XML-escaped; any failure while reading or escaping gives null.
     */
    private static String getXMLContent(String itcPathFileName) {
        try {
            StringBuffer contents = new StringBuffer();
            File file = new File(itcPathFileName);
            FileInputStream fis = new FileInputStream(file);
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                while (fis.available() > 0) {
                    // Reads chunks of at most 4096 bytes while available() reports more; the
                    // bytes are collected and decoded as UTF-8 once at the end.
                    int size = fis.available() > 4096 ? 4096 : fis.available();
                    byte[] b = new byte[size];
                    int count = fis.read(b);
                    if (count < 0) {
                        break;
                    }
                    bytes.write(b, 0, count);
                }
                // Decoding the bytes once at the end means a multi-byte character split across two
                // chunks is still decoded as one character.
                contents.append(new String(bytes.toByteArray(), "UTF-8"));
                StringBuffer newContents = new StringBuffer();
                // transform escapes the quoted values into newContents; contents keeps the raw
                // text.
                transform(newContents, contents.toString());
                return newContents.toString();
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            // Null tells load to give up and report its first parse error.
            return null;
        }
    }

    /**
     * Copies original into contents, replacing each double-quoted value with its XML-escaped form.
     * The value is set as the only attribute of a scratch element, that element is serialized, and
     * the text between the first two quotes of the output is kept. For example, name="a<b&c"
     * becomes name="a&lt;b&amp;c". Text outside quotes is copied unchanged, and from an unmatched
     * quote onward the rest is copied as it is.
     */
    private static void transform(StringBuffer contents, String original) throws Exception {
        // The scratch document and transformer are created once and reused for every quoted value
        // in the text.
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
        Document document = docBuilder.newDocument();
        Element root = document.createElement("root"); //$NON-NLS-1$

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes"); //$NON-NLS-1$
        // The root gets only the one attribute "attr", which each setAttribute call below
        // replaces, so each serialization holds exactly one quoted value.
        document.appendChild(root);
        DOMSource source = new DOMSource(document);

        // Escape each quoted value by serializing it as an attribute
        while (original != null && original.length() > 0) {
            int openQuote = original.indexOf('\"');
            if (openQuote > -1) {
                int closeQuote = original.indexOf('\"', openQuote + 1);
                if (closeQuote > -1) {
                    // The copied prefix ends with the opening quote, so only the escaped value and
                    // the closing quote still need to be added.
                    String before = original.substring(0, openQuote + 1);
                    contents.append(before);
                    String guts = original.substring(openQuote + 1, closeQuote);
                    root.setAttribute("attr", guts); //$NON-NLS-1$
                    StringWriter sw = null;
                    try {
                        sw = new StringWriter();
                        StreamResult result = new StreamResult(sw);
                        transformer.transform(source, result);
                        String buffer = sw.getBuffer().toString();
                        // With one attribute on the element, the first pair of quotes in the
                        // output surrounds the escaped value, as in root attr="a&lt;b"; only the
                        // text between them is kept.
                        int index1 = buffer.indexOf('\"');
                        if (index1 > -1) {
                            int index2 = buffer.indexOf('\"', index1 + 1);
                            if (index2 > -1) {
                                buffer = buffer.substring(index1 + 1, index2);
                                contents.append(buffer);
                            }
                        }
                    } finally {
                        if (sw != null) {
                            sw.close();
                        }
                    }
                    // Closes the value and carries on with the text after the matching quote, so
                    // the next pass starts outside any quoted value.
                    contents.append("\"");
                    original = original.substring(closeQuote + 1);

                } else {
                    // A quote with no partner ends the work: the rest of the text, that quote
                    // included, is copied unescaped.
                    contents.append(original);
                    original = null;
                }
            } else {
                contents.append(original);
                original = null;
            }

        }

    }

    /**
     * Rewrites an old-format document in place into the shape fromXML reads: each event's name
     * attribute is copied to id, and each ExtendedDataElement directly under an EventParts element
     * gets namespaceMapping children built from its namespacelist attribute.
     */
    private static void mapToNewFormat(Document document) {
        NodeList topchildren = document.getDocumentElement().getChildNodes();
        for (int i = 0; i < topchildren.getLength(); i++) {
            Node child = topchildren.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                Element rootElement = (Element) child;
                if (event_tag.equalsIgnoreCase(rootElement.getNodeName())) {

                    // The old format keeps the event id in the "name" attribute
                    if (rootElement.hasAttribute(event_name_atr)) {
                        // The name attribute stays as well; fromXML reads only id from an event
                        // element, so the extra attribute is ignored.
                        rootElement.setAttribute(event_id_atr, rootElement
                                .getAttribute(event_name_atr));
                    }

                    NodeList children = rootElement.getChildNodes();
                    for (int j = 0; j < children.getLength(); j++) {
                        Node eventChild = children.item(j);
                        if (eventChild.getNodeType() == Node.ELEMENT_NODE) {
                            Element eventElement = (Element) eventChild;
                            if ("EventParts".equals(eventElement.getNodeName())) { //$NON-NLS-1$
                                NodeList rootchildren = eventElement.getChildNodes();
                                for (int k = 0; k < rootchildren.getLength(); k++) {
                                    Node eventPartChild = rootchildren.item(k);
                                    if (eventPartChild.getNodeType() == Node.ELEMENT_NODE) {
                                        Element eventPartElement = (Element) eventPartChild;
                                        if (("ExtendedDataElement"
                                                .equals(eventPartElement.getNodeName()))) { //$NON-NLS-1$
                                            // An element without namespacelist gives an empty
                                            // string here, which splits to a single empty entry,
                                            // so the loop below adds no mappings.
                                            String namespaceList = eventPartElement
                                                    .getAttribute("namespacelist");
                                            // The namespaceList is a string of
                                            // prefix1,namespace1,prefix2,namespace2...
                                            // Each pair becomes a namespaceMapping
                                            // child of the ExtendedDataElement.
                                            String[] namespaceArr = namespaceList.split(",");
                                            // The condition needs a namespace after each prefix,
                                            // so a trailing prefix with no namespace is dropped;
                                            // for example, "p,ns,q" gives one mapping, p to ns.
                                            for (int l = 0; l + 1 < namespaceArr.length; l = l + 2) {
                                                String prefix = namespaceArr[l];
                                                if (prefix.length() == 0) {
                                                    // skip an empty prefix, moving on by one entry
                                                    l = l - 1;
                                                    continue;
                                                }
                                                String namespace = namespaceArr[l + 1];
                                                Element namespaceMapping = document
                                                        .createElement(event_namespaceMapping);
                                                namespaceMapping.setAttribute(
                                                        event_prefix_atr, prefix);
                                                namespaceMapping.setAttribute(
                                                        event_namespace_atr, namespace);
                                                eventPartElement
                                                        .appendChild(namespaceMapping);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
