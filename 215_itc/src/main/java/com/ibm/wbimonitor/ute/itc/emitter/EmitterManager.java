/*
 * Reads and writes a line-based script of Sleep, Pause, Import and Event tags, and plays a loaded
 * script by sleeping, expanding import files into events, or passing Common Base Events to an
 * EventEmitter. save writes each EventDefinition as tags. Event items carry a canonical CBE XML
 * block made by buildCBE, followed by nested elements for predefined data, context data, extended
 * data and event parts. load reverses this line by line: validStartTag picks the tag,
 * readTagProperty pulls quoted attributes, and helper readers consume lines up to their closing
 * tags. execute and executeDebugEvents walk the list in order, and both emitEvents overloads share
 * one lazily built EventEmitter.
 */
package com.ibm.wbimonitor.ute.itc.emitter;

import com.ibm.wbimonitor.ute.itc.LoggerUtility;
import com.ibm.wbimonitor.ute.itc.list.EmitterEventListItem;
import com.ibm.wbimonitor.ute.itc.table.ContextData;
import com.ibm.wbimonitor.ute.itc.table.EventDefinition;
import com.ibm.wbimonitor.ute.itc.table.EventPart;
import com.ibm.wbimonitor.ute.itc.table.ExtendedDataElement;
import com.ibm.wbimonitor.ute.itc.table.PredefinedData;
import com.ibm.wbimonitor.xsp.XspException;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.FormattingException;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Utility to emit events based on previously generated script file.
 */
public class EmitterManager {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";

    // tag names
    private final String event_tag = "Event";
    private final String sleep_tag = "Sleep";
    private final String import_tag = "Import";
    private final String pause_tag = "Pause";

    // property names

    // sleep tag
    public final String sleep_time_atr = "sleepTime";

    // import tag
    public final String import_name_atr = "importName";

    // event tag
    public final String event_id_atr = "id";
    /**
     * load reads the Event attributes with literal strings equal to these values rather than
     * through these constants, so renaming a constant changes what save writes but not what load
     * looks for.
     */
    public final String event_name_atr = "name";
    public final String event_scriptname_atr = "scriptname";
    public final String event_monitorcontext_atr = "monitorContext";
    public final String event_modelname_atr = "model";
    public final String event_modelversion_atr = "version";
    public final String event_nameList_atr = "nameList";
    public final String event_type_atr = "type";
    public final String event_value_atr = "value";
    public final String event_path_atr = "path";
    public final String event_namespacelist_atr = "namespacelist";
    /**
     * save writes this attribute for Pause items, but load does not read it back; each loaded
     * Pause item gets the state notComplete instead.
     */
    public final String pause_state_atr = "pauseState";

    /**
     * execute and executeDebugEvents print this when their atEndofScript argument is false, and
     * end_of_script when it is true.
     */
    public static final String pausing = "Pausing...";
    public static final String end_of_script = "End of Script.";

    /**
     * Shared by all instances and by the static main method, so it is available before any
     * EmitterManager exists.
     */
    private static Logger logger = LoggerUtility.getLogger();

    /**
     * validStartTag returns an index into this list, and load compares it with SLEEP, EVENT,
     * IMPORT and PAUSE, so init must add the tags in exactly that index order.
     */
    private ArrayList<String> tag_members = new ArrayList<String>();
    /**
     * Built on the first emit from whatever emitterConfig holds at that moment, then reused for
     * every later emit by this manager.
     */
    private EventEmitter eventEmiter;
    private EmitterConfig emitterConfig;

    /**
     * The constructor.
     */
    public EmitterManager() {
        // init runs before the config is set so the tag table is ready whatever config path is
        // taken.
        init();
        emitterConfig = new EmitterConfig(); // create a default config object
    }

    public EmitterManager(EmitterConfig config) {
        init();
        // The supplied config is stored as is; it is used only when the first emit builds the
        // EventEmitter.
        setConfig(config);
    }

    /**
     * A new config only affects emitting if set before the first emit, because the EventEmitter is
     * created once and then kept.
     */
    public void setConfig(EmitterConfig config) {
        emitterConfig = config;
    }

    // indexes into tag_members, as filled in by init()
    private int SLEEP = 0;
    private int EVENT = 1;
    private int IMPORT = 2;
    private int PAUSE = 3;

    /**
     * Each constructor calls this exactly once; the add order fixes the index that validStartTag
     * reports for each tag.
     */
    private void init() {
        tag_members.add(sleep_tag);
        tag_members.add(event_tag);
        tag_members.add(import_tag);
        tag_members.add(pause_tag);
    }

    /**
     * Builds the correspondent CBE structure
     * 
     * @return String - the XML string of the CBE
     */
    public String buildCBE(EventDefinition event) {

        // get the CBE event object directly from the Event Definition
        // so that we don't have to use the XSP APIs to build the CommonBaseEvent
        if (event.getActualEvent() != null) {
            // A definition that already holds a CommonBaseEvent is serialized straight from it,
            // and its predefined, context, extended and part data are not consulted.
            return EventFormatter.toCanonicalXMLString(event.getActualEvent());
        }

        // Otherwise use the XSP DOM to create the event
        else {
            // Any exception while building is caught and turned into an ERROR string, so save
            // writes that text in place of the CBE instead of failing the whole save.
            try {
                URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
                // The prefix table maps cbe and xsi for the path expressions given to
                // setNodeAtPath; the xsi prefix is needed for the situationType type attribute set
                // further down.
                NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] { "cbe",
                    cbeNamespaceURI.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance" });

                // Create the root node
                RootElementNode root;
                root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
                root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);

                // Populate the predefined data
                PredefinedData[] predefineds = event.getPredefinedData();
                // Each non-empty value becomes an attribute on the root element; for example a
                // predefined item named severity with value 50 sets the path
                // cbe:CommonBaseEvent/@severity to 50.
                if (predefineds != null && predefineds.length > 0) {
                    for (int x = 0; x < predefineds.length; x++) {
                        // ignore empty values
                        if (predefineds[x].getValue() != null && predefineds[x].getValue().length() > 0) {
                            root.setNodeAtPath("cbe:CommonBaseEvent/@" + predefineds[x].getName(), xPathPrefixes, predefineds[x]
                                .getValue());
                        }
                    }
                }

                // Populate the contextData elements
                ContextData[] contextDatas = event.getContextData();
                if (contextDatas != null && contextDatas.length > 0) {
                    for (int x = 0; x < contextDatas.length; x++) {
                        // ignore empty values
                        if (contextDatas[x].getValue() != null && contextDatas[x].getValue().length() > 0) {
                            // Each context entry is added with its name, type and value under the
                            // element names contextDataElements and contextValue.
                            root.CBE_addContextDataElement(contextDatas[x].getName(), contextDatas[x].getType(), contextDatas[x]
                                .getValue(), "contextDataElements", "contextValue");
                        }
                    }
                }

                // Populate the extended data elements; we have to make
                // sure that the children are written out, hence the recursive
                // call
                ExtendedDataElement[] extendedDatas = event.getExtendedDataElements();
                // The recursive helper walks children even when a parent value is empty, so nested
                // elements still reach the root.
                buildCbeExtendedData(root, extendedDatas);

                // Populate other root attributes
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, "WBI 6.1.0");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, "ProductName");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, "WBI ITC");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, "ITC test");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, "WBIITC");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, "Hostname");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, "test");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, "WBM");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, "main");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, "http://www.ibm.com");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes,
                    "cbe:ReportSituation");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
                root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

                // Populate the EventParts elements
                EventPart[] eventParts = event.getEventParts();
                // One preprocessor is made per build and reused for every event part element
                // below.
                EventPathPreProcessor epp = new EventPathPreProcessor(EventPathPreProcessor.createXPathPredicateFinder());
                if (eventParts != null && eventParts.length > 0) {

                    for (int x = 0; x < eventParts.length; x++) {
                        ExtendedDataElement[] xsdElements = eventParts[x].getExtendedDataElements();
                        if (xsdElements != null && xsdElements.length > 0) {

                            for (int y = 0; y < xsdElements.length; y++) {
                                if (xsdElements[y].getValue() != null && xsdElements[y].getValue().length() > 0) {
                                    // Only part elements with a non-empty value are expanded and
                                    // written; empty ones produce no nodes.
                                    preProcessEventPartElements(epp, root, xsdElements[y]);
                                }
                            }
                        }
                    }
                }

                // The DOM is rendered as XML text, which save places between the CBEEvent markers.
                return root.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return "<ERROR> " + e.toString() + " </ERROR>";
            }
        }
    }

    /**
     * Runs an ExtendedDataElement through the Predicate Processor, if applicable.
     * 
     * @param epp
     * @param root
     * @param element
     * @throws XspException
     */
    private void preProcessEventPartElements(EventPathPreProcessor epp, RootElementNode root, ExtendedDataElement element)
            throws XspException {

        // The processor expands one path, namespace set and value into a list of node settings;
        // each is applied to the root in the order returned.
        java.util.List<EventPathPreProcessor.SetNode> setNodes = epp
            .processPredicateExpressionPath(new EventPathPreProcessor.SetNode(element.getPath(),element.getNamespaces(),element.getValue()));

        for (EventPathPreProcessor.SetNode s : setNodes) {
            root.setNodeAtPath(s.path, s.namespaces, s.value);
        }
    }

    // This method runs recursively to build extended data elements and their children
    private void buildCbeExtendedData(RootElementNode root, ExtendedDataElement[] extendedDatas) throws Exception {
        // A null or empty array ends the recursion at that level.
        if (extendedDatas != null && extendedDatas.length > 0) {
            for (int x = 0; x < extendedDatas.length; x++) {
                // Ignore empty values
                if (extendedDatas[x].getValue() != null && extendedDatas[x].getValue().length() > 0) {
                    // The value check gates only this element's own node; its children are still
                    // visited below whatever this value is.
                    root.CBE_addExtendedDataElement(extendedDatas[x].getNameList(), extendedDatas[x].getType(), extendedDatas[x]
                        .getValue(), new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements",
                        "children", "values");
                }

                // Make the recursive call
                java.util.List<ExtendedDataElement> children = extendedDatas[x].getChildExtendedDataElements();

                // The child list is copied into an array sized to it, so an element with no
                // children recurses on an empty array and returns at once.
                ExtendedDataElement[] temp = new ExtendedDataElement[children.size()];
                buildCbeExtendedData(root, children.toArray(temp));
            }
        }
    }

    /**
     * Save the event information
     * 
     * @param listItems
     *            the events to be saved
     * @param modelName
     *            the name of the file to be saved
     * @return true - the save operation was successful<br>
     *         false - something was wrong, and the save operation was not successful
     */
    public boolean save(Vector<EmitterEventListItem> listItems, String modelName) {
        // Starts as success and is cleared by an unknown item type or any exception; writing
        // continues past unknown types.
        boolean ret = true;
        OutputStreamWriter out = null;
        try {
            File outputFile = new File(modelName);
            // The file is created or overwritten and written as UTF-8, matching the UTF-8 reader
            // used by load.
            out = new OutputStreamWriter(new FileOutputStream(outputFile), "UTF8");
            Iterator<EmitterEventListItem> i = listItems.iterator();
            while (i.hasNext()) {
                EventDefinition event = i.next().getEventDefinition();
                if (event.getType().equals("Sleep")) {
                    // A Sleep item is one self-closing line; for example a sleep time of 500 gives
                    // a line with sleepTime set to 500.
                    out.write("<" + sleep_tag + " " + sleep_time_atr + "=\"" + Long.toString(event.getSleepTime()) + "\"/>" + "\n");
                } else if (event.getType().equals("Pause")) {
                    // A Pause item is one self-closing line holding its name and pause state.
                    out.write("<" + pause_tag + " " + "name" + "=\"" + event.getName() + "\" " + pause_state_atr
                        + "=\"" + event.getPauseState() + "\"/>" + "\n");
                } else if (event.getType().equals("Import")) {
                    out.write("<" + import_tag + " " + import_name_atr + "=\"" + event.getImportName() + "\"/>" + "\n");
                }

                else if (event.getType().equals("Event")) {
                    // The attribute order does not matter to load, which finds each attribute by
                    // name anywhere on the line.
                    String tag = "<" + event_tag + " " + event_scriptname_atr + "=\"" + event.getEventScriptName() + "\" "
                        + event_name_atr + "=\"" + event.getName() + "\" " + event_monitorcontext_atr + "=\""
                        + event.getMonitorContextName() + "\" " + event_modelname_atr + "=\"" + event.getModelName() + "\" "
                        + event_modelversion_atr + "=\"" + event.getModelVersion() + "\">\n";
                    out.write(tag);
                    // The CBE text sits between markers on their own lines; load joins the lines
                    // between them and parses that as a canonical CBE document.
                    out.write("<CBEEvent>\n");
                    out.write(buildCBE(event));
                    out.write("\n</CBEEvent>");
                    out.write("\n");

                    // Null entries are skipped; values go through escape so an embedded double
                    // quote cannot end the attribute early when readTagProperty reads it back.
                    PredefinedData[] predefineds = event.getPredefinedData();
                    if (predefineds != null && predefineds.length > 0) {
                        for (int x = 0; x < predefineds.length; x++) {
                            // ignore null values
                            if (predefineds[x] != null) {
                                out.write("\t<" + "PredefinedDataElement");
                                out.write(" " + "name" + "=\"" + predefineds[x].getName() + "\"");
                                out.write(" " + "type" + "=\"" + predefineds[x].getType() + "\"");
                                out.write(" " + "value" + "=\"" + escape(predefineds[x].getValue()) + "\"");
                                out.write(" />\n");
                            }
                        }
                    }

                    // Context data is written the same way as predefined data, one self-closing
                    // line per non-null entry.
                    ContextData[] contextData = event.getContextData();
                    if (contextData != null && contextData.length > 0) {
                        for (int x = 0; x < contextData.length; x++) {
                            // ignore null values
                            if (contextData[x] != null) {
                                out.write("\t<" + "ContextData");
                                out.write(" " + "name" + "=\"" + contextData[x].getName() + "\"");
                                out.write(" " + "type" + "=\"" + contextData[x].getType() + "\"");
                                out.write(" " + "value" + "=\"" + escape(contextData[x].getValue()) + "\"");
                                out.write(" />\n");
                            }
                        }
                    }

                    // This method writes all extended data elements
                    // including their children if they have.
                    ExtendedDataElement[] elems = event.getExtendedDataElements();
                    // Extended data is nested by indentation, one extra tab per level, starting at
                    // one tab inside the Event.
                    writeExtendedDatas(elems, out, "\t");

                    EventPart[] eventParts = event.getEventParts();
                    if (eventParts != null && eventParts.length > 0) {
                        for (int k = 0; k < eventParts.length; k++) {

                            // ignore null values
                            if (eventParts[k] != null) {
                                // Each part opens a block that readEventParts later consumes up to
                                // the matching closing tag.
                                out.write("\t<" + "EventParts");
                                out.write(" " + "id" + "=\"" + eventParts[k].getPartId() + "\"");
                                out.write(" " + "name" + "=\"" + eventParts[k].getPartName() + "\"");
                                out.write(" " + "type" + "=\"" + eventParts[k].getPartType() + "\"");
                                out.write(" " + "path" + "=\"" + eventParts[k].getPartPath() + "\"" + ">\n");

                                if (eventParts[k].getExtendedDataElements().length > 0) {

                                    ExtendedDataElement[] partElements = eventParts[k].getExtendedDataElements();
                                    if (partElements != null) {
                                        for (int j = 0; j < partElements.length; j++) {

                                            // ignore null values
                                            if (partElements[j] != null) {
                                                out.write("\t\t<" + "ExtendedDataElement");
                                                out.write(" " + "name" + "=\"" + partElements[j].getName() + "\"");
                                                out.write(" " + "type" + "=\"" + partElements[j].getType() + "\"");
                                                out.write(" " + "value" + "=\""
                                                    + escape(partElements[j].getValue()) + "\"");
                                                // Part elements carry path and namespacelist
                                                // attributes; readEventParts reads the namespacelist
                                                // back into the element's name list.
                                                out.write(" " + "path" + "=\"" + partElements[j].getPath() + "\"");
                                                out.write(" " + "namespacelist" + "=\""
                                                    + partElements[j].getNamespaceList() + "\"");
                                                out.write(" />\n");
                                            }
                                        }
                                    }
                                }
                                // Written for every non-null part, even one with no elements, so
                                // readEventParts always finds the end of the block.
                                out.write("\t</" + "EventParts" + ">\n");
                            }
                        }
                    }

                    // Inside the Event branch the type is always Event, so this chain writes the
                    // closing Event tag that stops load's inner loop.
                    if (event.getType().equals("Sleep")) {
                        out.write("</" + "Sleep" + ">\n");
                    }
                    else if (event.getType().equals("Import")) {
                        out.write("</" + "Import" + ">\n");
                    } else if (event.getType().equals("Event")) {
                        out.write("</" + "Event" + ">\n");
                    }
                } else {
                    // An unknown type makes the result false, but the loop goes on and later items
                    // are still written.
                    ret = false;
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop with a false result; items written before it stay in the
            // file.
            ret = false;
        } finally {
            try {
                if (out != null) {
                    // Closing flushes the writer; a failure while closing is ignored and does not
                    // change the result.
                    out.close();
                }
            } catch (IOException e) {
            }
        }
        return ret;
    }

    /**
     * Iterates through an array of extended data elements and sequentially writes them out to the supplied stream; it is recursive in
     * the case of objects
     * 
     * @param elems
     *            Array of ExtendedDataElements
     * @param out
     *            FileOutputStream (or other) to use for writing
     * @param tabs
     *            String of tabs to use for formatting purposes ie: ("\t\t\t")
     * 
     * @throws Exception
     */
    private void writeExtendedDatas(ExtendedDataElement[] elems, OutputStreamWriter out, String tabs) throws Exception {
        // A null array writes nothing, which ends the recursion.
        if (elems != null) {
            for (int x = 0; x < elems.length; x++) {
                out.write(tabs + "<" + "ExtendedDataElement");
                out.write(" " + "name" + "=\"" + elems[x].getName() + "\"");
                // Names are joined with commas by getList; a null name list gives an empty
                // attribute.
                out.write(" " + "nameList" + "=\"" + getList(elems[x].getNameList()) + "\"");
                out.write(" " + "type" + "=\"" + elems[x].getType() + "\"");
                out.write(" " + "value" + "=\"" + escape(elems[x].getValue()) + "\"");
                // Every element gets an open tag and a separate closing tag even without children,
                // so readExtendedDatatElement always reaches a closing tag.
                out.write(" >\n");

                // begin recursive call
                java.util.List<ExtendedDataElement> children = elems[x].getChildExtendedDataElements();
                // Children are written one tab deeper before this element's closing tag, so
                // nesting in the file mirrors the element tree.
                writeExtendedDatas(children.toArray(new ExtendedDataElement[children.size()]), out, tabs + "\t");
                // end recursive call
                out.write(tabs + "</" + "ExtendedDataElement" + ">\n");
            }
        }
    }

    /**
     * Returns a comma delimited list, from an array of strings
     * 
     * @param stringArray
     *            the possibly null array of string
     * @return the list
     */
    private String getList(String[] stringArray) {
        // For example the array a, b, c gives a,b,c; an empty or null array gives an empty string.
        StringBuilder sb = new StringBuilder();
        if (stringArray != null) {
            boolean first = true;
            for (int x = 0; x < stringArray.length; x++) {
                if (first) {
                    first = false;
                } else {
                    sb.append(",");
                }
                sb.append(stringArray[x]);
            }
        }
        return sb.toString();
    }

    public Vector<EmitterEventListItem> load(String filename) {
        // The list is returned even when reading fails, holding every item completed before the
        // failure.
        Vector<EmitterEventListItem> events = new Vector<EmitterEventListItem>();

        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF-8"));
            // Every line is trimmed before matching, so indentation written by save does not
            // affect tag detection.
            String str = in.readLine();
            if (str != null) {
                str = str.trim();
            }

            while (str != null) {
                // Lines that start with none of the known tags return -1 and are skipped, such as
                // blank lines.
                int whichTag = validStartTag(str);
                if (whichTag == IMPORT) {
                    // An empty path is kept when the attribute cannot be read, and the Import item
                    // is still added.
                    String path = "";
                    try {
                        path = readTagProperty(str, import_name_atr);
                    } catch (Exception e) {
                        logger.severe("WBM_ITC_EXCEPTION_OCCURRENCE :: Unable to retrieve the Import file name: "
                            + e.getLocalizedMessage());
                    }
                    EventDefinition event = new EventDefinition(path);
                    events.add(new EmitterEventListItem(event));
                } else if (whichTag == PAUSE) {
                    // A Pause line needs only its name; the state is reset rather than read from
                    // the file.
                    String name = readTagProperty(str, "name");
                    EventDefinition event = new EventDefinition(name, "Pause");
                    event.setPauseState("notComplete");
                    events.add(new EmitterEventListItem(event));
                } else if (whichTag == SLEEP) {
                    // A value that fails to parse, such as sleepTime set to abc, is logged and
                    // leaves the sleep time at 0.
                    long sleepTime = 0;
                    try {
                        sleepTime = Long.parseLong(readTagProperty(str, sleep_time_atr));
                    } catch (Exception e) {
                        logger.severe("WBM_ITC_EXCEPTION_OCCURRENCE :: Sleep Time failed to parse: " + e.getLocalizedMessage());
                    }
                    EventDefinition event = new EventDefinition(sleepTime);
                    events.add(new EmitterEventListItem(event));
                }

                else if (whichTag == EVENT) {
                      //reading the types from the imported file
                      String eventName = readTagProperty(str, "name");
                      // Missing attributes come back as empty strings from readTagProperty, not
                      // null.
                      String monitorContextName = readTagProperty(str, "monitorContext");
                      String modelName = readTagProperty(str, "model");
                      String modelVersion = readTagProperty(str, "version");
                      String eventScriptName = readTagProperty(str, "scriptname");

                      //reading remaining elements from the imported file
                      CommonBaseEvent[] cbe = null;
                      ArrayList<PredefinedData> predefinedDatas = new ArrayList<PredefinedData>();
                      ArrayList<ContextData> contextDatas = new ArrayList<ContextData>();
                      ArrayList<ExtendedDataElement> extendedDataElements = new ArrayList<ExtendedDataElement>();
                      ArrayList<EventPart> eventParts = new ArrayList<EventPart>();
                      // The line after the Event tag is checked for the optional CBEEvent marker;
                      // if absent, the same line is examined by the data loop below.
                      str = in.readLine();
                      if (str != null) {
                          str = str.trim();
                          if (str.indexOf("<CBEEvent>") > -1) {
                              StringBuilder sb = new StringBuilder();
                              str = in.readLine();
                              if (str != null) {
                                  str = str.trim();
                              }
                              // Collected lines are trimmed and joined with no separator; a
                              // missing closing marker reads to end of file and leaves str null,
                              // which ends the Event.
                              while (str != null && str.indexOf("</CBEEvent>") < 0) {
                                  sb.append(str);
                                  str = in.readLine();
                                  if (str != null) {
                                      str = str.trim();
                                  }
                              }
                              try {
                                  // A parse failure is logged and leaves cbe null, so the item is
                                  // still built but has no CommonBaseEvent.
                                  cbe = EventFormatter.eventsFromCanonicalXMLDoc(sb.toString());
                              } catch (Exception ee) {
                                  logger.info("WBM_ITC_EXCEPTION_OCCURRENCE :: Failed to load CBE: " + ee.getLocalizedMessage());
                                  ee.printStackTrace();
                              }
                              // Advances past the closing CBEEvent marker to the first data line.
                              str = in.readLine();
                              if (str != null) {
                                  str = str.trim();
                              }
                          }
                          boolean findEventInfo = true;
                          while (str != null && findEventInfo) {
                              // readEventParts consumes lines through its own closing tag, so this
                              // test never sees a closing EventParts line here.
                              if (str.indexOf("</" + "Event") > -1) {
                                  findEventInfo = false;
                                  break;
                              }

                              else if (str.indexOf("<" + "PredefinedDataElement") > -1) {
                                  predefinedDatas.add(new PredefinedData(readTagProperty(str, "name"), readTagProperty(
                                      str, "type"), readTagProperty(str, "value")));
                              } else if (str.indexOf("<" + "ContextData") > -1) {
                                  contextDatas.add(new ContextData(readTagProperty(str, "name"), readTagProperty(
                                      str, "type"), readTagProperty(str, "value")));
                              } else if (str.indexOf("<" + "ExtendedDataElement") > -1) {
                                  // Top-level extended data elements have no parent; the reader
                                  // consumes nested lines through the matching closing tag.
                                  extendedDataElements.add(readExtendedDatatElement(str, in, null));
                              } else if (str.indexOf("<" + "EventParts") > -1) {
                                  eventParts.add(readEventParts(str, in));
                              }
                              str = in.readLine();
                              if (str != null) {
                                  str = str.trim();
                              }
                          }
                      }

                      CommonBaseEvent currentCBE;
                      if (cbe != null) {
                          // Only the first event parsed from the CBE block is kept for this item.
                          currentCBE = cbe[0];
                      } else {
                          currentCBE = null;
                      }
                      // The definition is built around the CBE (possibly null), then filled with
                      // the attributes and data read above.
                      EventDefinition event = new EventDefinition(currentCBE);
                      event.setName(eventName);
                      event.setMonitorContextName(monitorContextName);
                      event.setModelName(modelName);
                      event.setModelVersion(modelVersion);
                      event.setEventScriptName(eventScriptName);
                      event.setPredefinedData(predefinedDatas.toArray(new PredefinedData[predefinedDatas.size()]));
                      event.setContextData(contextDatas.toArray(new ContextData[contextDatas.size()]));
                      event.setExtendedDataElements(extendedDataElements.toArray(new ExtendedDataElement[extendedDataElements.size()])); 
                      event.setEventParts(eventParts.toArray(new EventPart[eventParts.size()]));
                      events.add(new EmitterEventListItem(event));
              }
                // Shared advance for every branch; the Event branch leaves str on its closing tag,
                // so this moves past it.
                str = in.readLine();
                if (str != null) {
                    str = str.trim();
                }
            }
        } catch (Exception e) {
            // Any failure, including end of file inside a nested reader, is logged here and ends
            // the load.
            logger.severe("WBM_ITC_EXCEPTION_OCCURRENCE :: Unable to retrieve the Import file name: " + e.getLocalizedMessage());
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    // A failure to close the reader is ignored.
                    in.close();
                }
            } catch (IOException e) {
            }
        }
        return events;
    }

    /**
     * Reads an extended data element from the supplied buffered reader, it is recursive in the case of objects
     * 
     * @param str
     *            String, the current line of text
     * @param in
     *            BufferedReader to get next line in case an endtag is not detected on the current line
     * @param parent
     *            ExtendedDataElement, the parent element
     * 
     * @return ExtendedDataElement, the newly built object
     * 
     * @throws Exception
     */
    private ExtendedDataElement readExtendedDatatElement(String str, BufferedReader in, ExtendedDataElement parent) throws Exception {
        // Missing attributes become empty strings; writeExtendedDatas writes no path, so elements
        // saved at this level read back with an empty path.
        ExtendedDataElement result = new ExtendedDataElement(readTagProperty(str, "name"), readTagProperty(str,
            "type"), readTagProperty(str, "value"));
        result.setNameList(readTagProperty(str, "nameList"));
        result.setPath(readTagProperty(str, "path"));

        // Children are linked to their parent here, which is why the recursive call below can
        // ignore its return value.
        if (parent != null) {
            result.setParent(parent);
            parent.addChildExtendedDataElement(result);
        }

        // begin recursive calls
        while (true) {
            // At end of file readLine returns null and trim throws, which propagates to load's
            // outer catch.
            str = in.readLine().trim();
            // A nested open tag starts a child read that consumes through the child's own closing
            // tag; lines matching neither test are skipped.
            if (str.indexOf("<" + "ExtendedDataElement") > -1) {
                readExtendedDatatElement(str, in, result);
            } else if (str.indexOf("</" + "ExtendedDataElement") > -1) {
                return result;
            }
        }
    }

    private EventPart readEventParts(String str, BufferedReader in) throws Exception {
        EventPart result = new EventPart(readTagProperty(str, "id"), readTagProperty(str, "name"),
            readTagProperty(str, "type"), readTagProperty(str, "path"));

        ArrayList<ExtendedDataElement> extendatas = new ArrayList<ExtendedDataElement>();
        while (true) {
            str = in.readLine().trim();
            if (str.indexOf("<" + "ExtendedDataElement") > -1) {
                // Part elements are flat: each line becomes one element with no children.
                ExtendedDataElement element = new ExtendedDataElement(readTagProperty(str, "name"),
                    readTagProperty(str, "type"), readTagProperty(str, "value"));
                // The saved namespacelist attribute is stored as the element's name list.
                element.setNameList(readTagProperty(str, "namespacelist"));
                element.setPath(readTagProperty(str, "path"));
                extendatas.add(element);
            } else if (str.indexOf("</" + "EventParts") > -1) {
                // The collected elements are attached only when the closing tag is found; end of
                // file throws instead, as in readExtendedDatatElement.
                result.setExtendedDataElements(extendatas.toArray(new ExtendedDataElement[extendatas.size()]));
                return result;
            }
        }
    }

    private String readTagProperty(String work, String tag_name) {
        String ret = "";
        work = work.trim();
        // For example with sleepTime on the line with sleepTime set to 500, the search text is a
        // space, the name, an equals sign and a quote, 12 characters, found at 6, so start is 18
        // and the value ends at the next quote at 21, giving 500.
        int start = work.indexOf(" " + tag_name + "=\"") + tag_name.length() + 3;
        // When the attribute is absent, indexOf gives -1 and start falls just below the threshold,
        // so an empty string is returned; the leading space also stops name matching inside
        // scriptname or nameList.
        if (start >= (tag_name.length() + 3)) {
            int end = work.indexOf("\"", start);
            if (end > 0) {
                ret = work.substring(start, end);
            }
        }

        // De-escape on the fly, so that all escaped quotes are turned into
        // regular quotes
        ret = deEscape(ret);
        return ret;
    }

    /**
     * Matching is by prefix on the trimmed line and returns the first tag in list order; for
     * example a Sleep line returns 0, which is SLEEP.
     */
    private int validStartTag(String str) {
        for (int i = 0; i < tag_members.size(); i++) {
            String tag = "<" + tag_members.get(i);
            if (str.startsWith(tag)) {
                return i;
            }
        }
        return -1;
    }

    // this is a very simple implementation...
    private String escape(String source) {
        if (source == null) {
            return "";
        }
        // Only double quotes are escaped, because they alone would end an attribute value early
        // for readTagProperty. Null becomes an empty string.
        String result = source.replaceAll("\"", "&quot;");
        return result;
    }

    // reverse-escape, turning all &quot; back into "
    private String deEscape(String source) {
        // readTagProperty never passes null, but null is still returned unchanged.
        if (source == null) {
            return null;
        }
        String result = source.replaceAll("&quot;", "\"");
        return result;
    }

    // used only for debugging
    public void emitToDebugger(String scriptFile, int nextEventNum, boolean atEndOfScript) throws FormattingException,
            FileNotFoundException {
        // Any load failure leaves a shorter list, which is then played as is.
        Vector<EmitterEventListItem> listItems = null;
        listItems = load(scriptFile); // load the script file into the emitter list
        executeDebugEvents(listItems, nextEventNum, atEndOfScript);

    }

    // Method used by emitToDebugger
    public void executeDebugEvents(Vector<EmitterEventListItem> listItems, int startNum, boolean atEndofScript)
            throws FormattingException, FileNotFoundException {
        // Plays items in list order like execute, but also logs each item's model name and does
        // not report the imported event count.
        Iterator<EmitterEventListItem> i = listItems.iterator();
        // Only Event items consume a number; for example with startNum 3 and the items Sleep,
        // Event, Event, the two events are numbered 3 and 4.
        int eventCount = startNum;
        while (i.hasNext()) {
            EventDefinition event = i.next().getEventDefinition();
            if (event.getModelName() != null) {
                LoggerUtility.console(Level.INFO, "Emitting events for Monitor Model: " + event.getModelName());
            }

            if (event.getType().equals("Sleep")) {
                try {
                    long sleep_time = event.getSleepTime();
                    LoggerUtility.console(Level.INFO, "Sleeping for " + sleep_time + " milliseconds");
                    // An interrupt ends the sleep early and is ignored; the loop goes on with the
                    // next item.
                    Thread.sleep(sleep_time);
                } catch (InterruptedException e) {
                }
            }

            else if (event.getType().equals("Import")) {
                logger.info("Create event generator.");
                String importFile = event.getImportName();
                EventGenerator eventGenerator = null;
                try {
                    File f = new File(importFile);
                    eventGenerator = new TemplateBasedEventGenerator(f, 1);
                } catch (FormattingException e) {
                    LoggerUtility.console(Level.SEVERE, "The format of imported event is invalid, please check the event file: "
                        + importFile);
                    // The exception is rethrown, stopping the script; items already processed have
                    // been emitted.
                    throw e;
                } catch (FileNotFoundException e) {
                    LoggerUtility.console(Level.SEVERE, "The event file doesn't exist: " + importFile);
                    throw e;
                }

                int count = 1;
                java.util.List<EventDefinition> importedEvents = new LinkedList<EventDefinition>();
                // All generated events are collected before any is emitted, so the generator is
                // fully read first.
                Iterator<CommonBaseEvent> events = eventGenerator.iterator();
                while (events.hasNext()) {
                    logger.info("Calling emitEvents with an import event #" + count);
                    CommonBaseEvent cbe_event = events.next();
                    EventDefinition importedEvent = new EventDefinition(cbe_event);
                    // mark the event as coming from an import
                    importedEvent.setType("Import");
                    importedEvents.add(importedEvent);
                    count++;
                } // end while
                // The whole import is handed over in one call, which emits nothing if any entry
                // lacks a CBE.
                emitEvents(importedEvents);

            } // end else if

            else if (event.getType().equals("Event")) {
                LoggerUtility.console(Level.INFO, "Emitting event " + eventCount++ + " [" + event.getEventName() + "]");
                emitEvents(event);
            }
        } // end while i
        // Printed after every item has been processed without an exception escaping.
        if (atEndofScript) {
            LoggerUtility.console(Level.INFO, end_of_script);
        } else {
            LoggerUtility.console(Level.INFO, pausing);
        }
    } // end executeDebugEvents

    // logs an event emitted from an imported file
    public void debugEventEmittedCallback(String eventName, int count) {
        // Logs with an event name and count supplied by the caller.
        logger.info("Emitting event " + count + " [" + eventName + "] in this imported file.");
    }

    // used to log event launches
    public void ceiEventEmittedCallback(String eventName, int count) {
        // Same message as debugEventEmittedCallback; the count comes from the caller.
        logger.info("Emitting event " + count + " [" + eventName + "] in this imported file.");
    }

    /**
     * Main execution logic for emitting events
     * 
     * @param listItems
     *            the events to be emitted
     * @param startNum
     *            the number of the first emitted event
     * @param atEndofScript
     *            whether the end of the script is reached after these events
     * 
     * @throws FormattingException
     * @throws FileNotFoundException
     */
    public void execute(Vector<EmitterEventListItem> listItems, int startNum, boolean atEndofScript) throws FormattingException,
            FileNotFoundException {
        // Items run strictly in list order; Pause items match no branch, so they are only logged
        // here.
        Iterator<EmitterEventListItem> i = listItems.iterator();
        int eventCount = startNum;
        while (i.hasNext()) {
            EventDefinition event = i.next().getEventDefinition();
            logger.info("Processing an " + event.getType());

            if (event.getType().equals("Sleep")) {
                try {
                    long sleep_time = event.getSleepTime();
                    String message = "Sleeping for " + sleep_time + " milliseconds";
                    LoggerUtility.console(Level.INFO, message);
                    Thread.sleep(sleep_time);
                } catch (InterruptedException e) {
                }
            }

            else if (event.getType().equals("Import")) {
                logger.info("Create event generator.");
                String importFile = event.getImportName();
                EventGenerator eventGenerator = null;
                try {
                    File f = new File(importFile);
                    eventGenerator = new TemplateBasedEventGenerator(f, 1);
                } catch (FormattingException e) {
                    LoggerUtility.console(Level.SEVERE, "The format of imported event is invalid, please check the event file: "
                        + importFile);
                    throw e;
                } catch (FileNotFoundException e) {
                    LoggerUtility.console(Level.SEVERE, "The event file doesn't exist: " + importFile);
                    throw e;
                }

                int count = 1;
                java.util.List<EventDefinition> importedEvents = new LinkedList<EventDefinition>();
                Iterator<CommonBaseEvent> events = eventGenerator.iterator();
                while (events.hasNext()) {
                    logger.info("Calling emitEvents with an import event #" + count);
                    CommonBaseEvent cbe_event = events.next();
                    EventDefinition importedEvent = new EventDefinition(cbe_event);
                    // mark the event as coming from an import
                    importedEvent.setType("Import");
                    importedEvents.add(importedEvent);
                    count++;
                } // end while
                // The imported count is reported before the batch is handed to emitEvents.
                String message = "Emitting " + eventGenerator.getEventCount() + " events imported from " + importFile;
                LoggerUtility.console(Level.INFO, message);
                emitEvents(importedEvents);

            } // end else if

            else if (event.getType().equals("Event")) {
                // The counter advances only for Event items, as in executeDebugEvents.
                String message = "Emitting event " + eventCount++ + " [" + event.getEventName() + "]";
                LoggerUtility.console(Level.INFO, message);
                emitEvents(event);
            }
        } // end while i
        if (atEndofScript) {
            LoggerUtility.console(Level.INFO, end_of_script);
        } else {
            LoggerUtility.console(Level.INFO, pausing);
        }
    } // end execute

    private void emitEvents(EventDefinition eventDef) {
        // Lazy creation means the config in place at the first emit is the one every later emit
        // uses.
        if (eventEmiter == null) {
            eventEmiter = new EventEmitter(emitterConfig);
        }
        // A definition without a CBE is logged and skipped; nothing is sent for it.
        if (eventDef.getActualEvent() == null) {
            logger.info(" CBE Event was not found within the scripted event");
            return;
        }
        // The emitter is configured for this one event before being started.
        eventEmiter.configureEmitter(eventDef);
        eventEmiter.startEmitter();
    }

    // this method used to emit events which come from imports
    private void emitEvents(java.util.List<EventDefinition> importedEvents) {
        // Shares the same lazily built emitter as the single-event overload.
        if (eventEmiter == null) {
            eventEmiter = new EventEmitter(emitterConfig);
        }
        int count = 1;
        // All-or-nothing check: if any entry lacks a CBE, none is emitted; for example if the
        // second of three is missing, CBE Event[2] is logged and the method returns.
        for (EventDefinition eventDef : importedEvents) {
            if (eventDef.getActualEvent() == null) {
                logger.info(" CBE Event[" + count + "] was not found within the scripted event");
                return;
            }
            count++;
        }

        // This manager is passed along with the list so the emitter can report back through it.
        eventEmiter.configureEmitter(importedEvents, this); // send the list of imported events, and a callback interface
        eventEmiter.startEmitter();
    }

    /**
     * The main method of the class. Used to drive the emitter manager method with test files.
     * 
     * @param args
     *            - args[0] is the script file, args[4] the number of the next event and args[5] whether the end of the
     *            script is reached
     */
    public static void main(String[] args) throws Exception {
        // Only args 0, 4 and 5 are read; too few arguments throw inside the try and are only
        // logged.
        try {
            logger.info("Emitting events");
            EmitterManager em = new EmitterManager();
            Vector<EmitterEventListItem> listItems = null;
            listItems = em.load(args[0]);
            // args[4] is trimmed and parsed as the number given to the first emitted Event.
            int nextEventNumber = Integer.parseInt(args[4].trim());
            boolean atEndofScript = Boolean.parseBoolean(args[5].trim());
            em.execute(listItems, nextEventNumber, atEndofScript);
        } catch (Throwable e) {
            logger.info("WBM_ITC_EXCEPTION_OCCURRENCE :: Exception encountered while sending events. " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}
