/*
 * Builds one Common Base Event from table data held in this step and passes it to an emitter. The
 * constructor fills an eleven-slot predefinedData array with header defaults, and the typed
 * getters and setters reach those slots through the CBE_*_INDEX constants, so slot order and
 * constants must agree. execute calls makeCBE, which copies each non-empty header value, the
 * context data, the nested extended data elements and an XML payload from buildAny into a fresh
 * event. execute then fills in a creation time and local instance id if they are still missing,
 * and emits. setNodeAtPath and getChildElement turn each slash-separated event part path into DOM
 * nodes, creating missing siblings so that an indexed step exists.
 */
package com.ibm.wbimonitor.ute.itc.actions;

import com.ibm.wbimonitor.ute.itc.ITCMessages;
import com.ibm.wbimonitor.ute.itc.LoggerUtility;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter;
import com.ibm.wbimonitor.ute.itc.emitter.EventPathPreProcessor;
import com.ibm.wbimonitor.ute.itc.table.ContextData;
import com.ibm.wbimonitor.ute.itc.table.EventPart;
import com.ibm.wbimonitor.ute.itc.table.EventPartPath;
import com.ibm.wbimonitor.ute.itc.table.ExtendedDataElement;
import com.ibm.wbimonitor.ute.itc.table.PredefinedData;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ComponentIdentification;
import org.eclipse.hyades.logging.events.cbe.EventFactory;
import org.eclipse.hyades.logging.events.cbe.ReportSituation;
import org.eclipse.hyades.logging.events.cbe.Situation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Each instance is one step in an emitter's action list; execute may run more than once on the
 * same instance.
 */
public class SendEvent extends Action {

	  public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";


  /** The index into predefinedData[] for the CBE version element */
  private static final int CBE_VERSION_INDEX = 0;
  /** The index into predefinedData[] for the CBE severity element */
  private static final int CBE_SEVERITY_INDEX = 1;
  /** The index into predefinedData[] for the CBE elapsed time element */
  private static final int CBE_ELAPSEDTIME_INDEX = 2;
  /** The index into predefinedData[] for the CBE creation time element */
  private static final int CBE_CREATIONTIME_INDEX = 3;
  /** The index into predefinedData[] for the CBE extension name element */
  private static final int CBE_EXTENSTIONNAME_INDEX = 4;
  /** The index into predefinedData[] for the CBE global instance ID element */
  private static final int CBE_GLOBALINSTANCE_INDEX = 5;
  /** The index into predefinedData[] for the CBE local instance ID element */
  private static final int CBE_LOCALINSTANCE_INDEX = 6;
  /** The index into predefinedData[] for the CBE sequence number element */
  private static final int CBE_SEQUENCENUMBER_INDEX = 7;
  /** The index into predefinedData[] for the CBE repeat count element */
  private static final int CBE_REPEATCOUNT_INDEX = 8;
  /** The index into predefinedData[] for the CBE message element */
  private static final int CBE_MESSAGE_INDEX = 9;
  /** The index into predefinedData[] for the CBE priority element */
  private static final int CBE_PRIORITY_INDEX = 10;

  /**
   * Used in the console log, toString and the display label.
   */
  private String eventScriptName;

  /**
   * Always read by the fixed CBE_*_INDEX positions; a slot holding an empty string counts as unset
   * and is left out of the event by makeCBE.
   */
  private PredefinedData [] predefinedData;
  /**
   * The constructor replaces null with an empty array, so makeCBE's for-each loops and the copy
   * constructor's length reads work for a step with no rows.
   */
  private ContextData [] contextData;
  private ExtendedDataElement [] extendedDataElements;
  private EventPart [] eventParts;
  private String modelName;
  private String modelVersion;
  private String monitorContextName;
  private String eventId;




	 /**
	  * Builds new arrays and fills them with new element objects from each row type's copying
	  * constructor, so the copy shares no array or row object with that. All four arrays of that
	  * must be non-null; the strings are shared because they are immutable.
	  */
	 public SendEvent(SendEvent that)
	{
    	this.eventScriptName = that.eventScriptName;
    	this.modelName = that.modelName;
    	this.modelVersion = that.modelVersion;
    	this.monitorContextName = that.monitorContextName;
    	this.eventId = that.eventId;

		this.predefinedData = new PredefinedData[that.predefinedData.length];
		for (int i=0; i<that.predefinedData.length; i++)
		{
			predefinedData[i] = new PredefinedData(that.predefinedData[i]);
		}
		this.contextData = new ContextData[that.contextData.length];
		for (int i=0; i<that.contextData.length; i++)
		{
			contextData[i] = new ContextData(that.contextData[i]);
		}
		this.extendedDataElements = new ExtendedDataElement[that.extendedDataElements.length];
		for (int i=0; i<that.extendedDataElements.length; i++)
		{
			extendedDataElements[i] = new ExtendedDataElement(that.extendedDataElements[i]);
		}
		this.eventParts = new EventPart[that.eventParts.length];
		for (int i=0; i<that.eventParts.length; i++)
		{
			eventParts[i] = new EventPart(that.eventParts[i]);
		}
	}
    public SendEvent( String eventScriptName,
                       String extensionName,
                       ContextData[] contextData,
                       ExtendedDataElement[] extendedDataElements,
                       EventPart[] eventParts,
                       String modelName,
                       String modelVersion,
                       String monitorContextName,
                       String eventId )
    {
    	this.eventScriptName = eventScriptName;
    	this.modelName = modelName;
    	this.modelVersion = modelVersion;
    	this.monitorContextName = monitorContextName;
    	this.eventId = eventId;

    	// Slot order must match the index constants. Severity defaults to "0", priority to "50"
    	// and version to "1.0.1", and extension name comes from the argument. Every other slot
    	// starts empty, so makeCBE leaves it unset.
    	this.predefinedData = new PredefinedData[11];
    	this.predefinedData[CBE_VERSION_INDEX] = new PredefinedData("version", "string", "1.0.1");
    	this.predefinedData[CBE_SEVERITY_INDEX] = new PredefinedData("severity", "int", Short.toString((short) 0));
    	this.predefinedData[CBE_ELAPSEDTIME_INDEX] = new PredefinedData("elapsedTime", "string", "");
    	this.predefinedData[CBE_CREATIONTIME_INDEX] = new PredefinedData("creationTime", "dateTime", "");
    	this.predefinedData[CBE_EXTENSTIONNAME_INDEX] = new PredefinedData("extensionName", "string", extensionName);
    	this.predefinedData[CBE_GLOBALINSTANCE_INDEX] = new PredefinedData("globalInstanceId", "string", "");
    	this.predefinedData[CBE_LOCALINSTANCE_INDEX] = new PredefinedData("localInstanceId", "string", "");
    	this.predefinedData[CBE_SEQUENCENUMBER_INDEX] = new PredefinedData("sequenceNumber", "int", "");
    	this.predefinedData[CBE_REPEATCOUNT_INDEX] = new PredefinedData("repeatCount", "int", "");
    	this.predefinedData[CBE_MESSAGE_INDEX] = new PredefinedData("msg", "string", "");
    	this.predefinedData[CBE_PRIORITY_INDEX] = new PredefinedData("priority", "int", Short.toString((short) 50));

    	// Non-null arrays are kept by reference, not copied, so later edits by the caller show up
    	// in this step.
    	this.contextData = ((contextData != null) ? contextData : new ContextData[0]);
    	this.extendedDataElements = ((extendedDataElements != null) ? extendedDataElements : new ExtendedDataElement[0]);
    	this.eventParts = ((eventParts != null) ? eventParts : new EventPart[0]);
    }


  public String
  getEventScriptName()
  {
    return this.eventScriptName;
  }


  public void
  setEventScriptName( String eventScriptName )
  {
    this.eventScriptName = eventScriptName;
  }


  public PredefinedData[]
  getPredefinedData()
  {
    return this.predefinedData;
  }


  /**
   * The replacement must use the constructor's eleven-slot layout, because every typed accessor
   * below indexes it by constant.
   */
  public void
  setPredefinedData( PredefinedData[] predefinedData )
  {
    this.predefinedData = predefinedData;
  }


  public ContextData[]
  getContextData()
  {
    return this.contextData;
  }


  public void
  setContextData( ContextData[] contextData )
  {
    this.contextData = contextData;
  }


  public ExtendedDataElement[]
  getExtendedDataElements()
  {
    return extendedDataElements;
  }


  public void
  setExtendedDataElements( ExtendedDataElement[] extendedDataElements )
  {
    this.extendedDataElements = extendedDataElements;
  }


  public EventPart[]
  getEventParts()
  {
    return eventParts;
  }


  public void
  setEventParts( EventPart[] eventParts )
  {
    this.eventParts = eventParts;
  }


  public String
  getMonitorContextName()
  {
    return this.monitorContextName;
  }


  public void
  setMonitorContextName( String monitorContextName )
  {
    this.monitorContextName = monitorContextName;
  }


  public String
  getModelVersion()
  {
    return this.modelVersion;
  }


  public void
  setModelVersion( String modelVersion )
  {
    this.modelVersion = modelVersion;
  }


  public String
  getModelName()
  {
    return this.modelName;
  }


  public void
  setModelName( String modelName )
  {
    this.modelName = modelName;
  }


  public String
  getEventId()
  {
    return this.eventId;
  }


  public void
  setEventId( String eventId )
  {
    this.eventId = eventId;
  }


  public String
  getCbeVersion()
  {
    return this.predefinedData[CBE_VERSION_INDEX].getValue();
  }


  public void
  setCbeVersion( String version )
  {
    this.predefinedData[CBE_VERSION_INDEX].setValue( version );
  }


  public String
  getCreationTime()
  {
    return this.predefinedData[CBE_CREATIONTIME_INDEX].getValue();
  }


  public void
  setCreationTime( String time )
  {
    this.predefinedData[CBE_CREATIONTIME_INDEX].setValue( time );
  }


  public String
  getExtensionName()
  {
    return this.predefinedData[CBE_EXTENSTIONNAME_INDEX].getValue();
  }


  public void
  setExtensionName(String extensionName )
  {
    this.predefinedData[CBE_EXTENSTIONNAME_INDEX].setValue( extensionName );
  }


  public String
  getGlobalInstanceId()
  {
    return this.predefinedData[CBE_GLOBALINSTANCE_INDEX].getValue();
  }


  public void
  setGlobalInstanceId( String id )
  {
    this.predefinedData[CBE_GLOBALINSTANCE_INDEX].setValue( id );
  }


  public String
  getLocalInstanceId()
  {
    return this.predefinedData[CBE_LOCALINSTANCE_INDEX].getValue();
  }


  public void
  setLocalInstanceId( String id )
  {
    this.predefinedData[CBE_LOCALINSTANCE_INDEX].setValue( id );
  }


  public String
  getCbeMessage()
  {
    return this.predefinedData[CBE_MESSAGE_INDEX].getValue();
  }


  public void
  setCbeMessage( String message )
  {
    this.predefinedData[CBE_MESSAGE_INDEX].setValue( message );
  }


  @Override
	public String
  toString()
  {
    // Example: script "Order" with id "42" gives "Order id:42".
    return this.eventScriptName + " id:" + this.eventId;
  }


  @Override
	public void execute(   EventEmitter emitter ) {
	  LoggerUtility.console(Level.INFO, "Emitting event  [" + this.eventScriptName + "]");
	  CommonBaseEvent cbe = makeCBE();

	  // Set only when the creationTime slot was empty, so an explicit script value always wins
	  // over the current clock.
	  if (!cbe.isSetCreationTime()) {
		  cbe.setCreationTimeAsLong(System.currentTimeMillis());
	  }

	  // Null here means the localInstanceId slot was empty, because makeCBE copies the slot only
	  // when it is non-empty.
	  if (cbe.getLocalInstanceId() == null) {
		  /*
		   * This is not a proper ID, because if events are retained for later searching, it
		   * is possible to receive two events with the same localInstanceId
		   */
		  Random r = new Random();
		  r.setSeed(System.currentTimeMillis() * 321321L);
		  // Concatenates the four absolute values without separators; for example 12, 345, 6 and
		  // 7890 give "ITC1234567890".
		  String localInstanceId = "ITC" + Math.abs(r.nextInt()) + Math.abs(r.nextInt()) + Math.abs(r.nextInt()) + Math.abs(r.nextInt());
		  // Storing the id in the slot makes later executions of this same step reuse it rather
		  // than generate a new one.
		  this.setLocalInstanceId(localInstanceId);
		  cbe.setLocalInstanceId(localInstanceId);
	  }

	  emitter.emit(cbe);
  }

  @Override
  public String displayName() {
    return ITCMessages.getString("EmitterEventListEditor.step_label_emit", this.getEventScriptName());
  }

  /**
   * Whitespace-only text counts as set, so "  " would still reach the numeric parsers in makeCBE.
   */
  private static final boolean isSet(String str) {
	  if (str == null || str.length() <= 0) {
		  return false;
	  }
	  return true;
  }

  private static final EventFactory eventFactory = EventFactory.eINSTANCE;
  /**
   * Fields left unset on the event are simply absent, since each slot is copied only after passing
   * isSet.
   */
  public CommonBaseEvent makeCBE()
  {
	  CommonBaseEvent cbeEvent = eventFactory.createCommonBaseEvent();

	  // The source component and the report situation are constant and do not depend on the script
	  // data, so every event built here carries the same source identity.
	  ComponentIdentification compId = eventFactory.createComponentIdentification();
      compId.setComponent("WBI 6.1.0");
      compId.setComponentIdType("ProductName");
      compId.setComponentType("http://www.ibm.com");
      compId.setExecutionEnvironment("WBI ITC");
      compId.setInstanceId("ITC test");
      compId.setLocation("WBIITC");
      compId.setLocationType("Hostname");
      compId.setProcessId("test");
      compId.setSubComponent("WBM");
      compId.setThreadId("main");
      cbeEvent.setSourceComponentId(compId);

      Situation situation = eventFactory.createSituation();
      situation.setCategoryName("ReportSituation");
      ReportSituation reportSituationType = eventFactory.createReportSituation();
      reportSituationType.setReasoningScope("EXTERNAL");
      reportSituationType.setReportCategory("ecode");
      situation.setSituationType(reportSituationType);

      cbeEvent.setSituation(situation);


	    if (isSet(this.getCbeVersion())){
	      cbeEvent.setVersion(this.getCbeVersion());
	    }

	    // Numeric slots are parsed with Short.parseShort or Long.parseLong. Text that is not a
	    // number, or one out of range such as "40000" for a short, throws NumberFormatException
	    // out of makeCBE and execute.
	    String severity = predefinedData[CBE_SEVERITY_INDEX].getValue();
		if (isSet(severity)) {
			cbeEvent.setSeverity(Short.parseShort(severity));
		}

		String elapsedTime = predefinedData[CBE_ELAPSEDTIME_INDEX].getValue();
		if (isSet(elapsedTime)) {
			cbeEvent.setElapsedTime(Long.parseLong(elapsedTime));
		}

	    if (isSet(this.getCreationTime())) {
	      cbeEvent.setCreationTime(this.getCreationTime());
	    }

	    if (isSet(this.getExtensionName())){
	      cbeEvent.setExtensionName(this.getExtensionName());
	    }

	    if (isSet(this.getGlobalInstanceId())){
	      cbeEvent.setGlobalInstanceId(this.getGlobalInstanceId());
	    }

	    if (isSet(this.getLocalInstanceId())){
	      cbeEvent.setLocalInstanceId(this.getLocalInstanceId());
	    }

	    String sequenceNumber = predefinedData[CBE_SEQUENCENUMBER_INDEX].getValue();
		if (isSet(sequenceNumber)) {
			cbeEvent.setSequenceNumber(Long.parseLong(sequenceNumber));
		}

		String repeatCount = predefinedData[CBE_REPEATCOUNT_INDEX].getValue();
		if (isSet(repeatCount)) {
			cbeEvent.setRepeatCount(Short.parseShort(repeatCount));
		}

	    if (isSet(this.getCbeMessage())){
	      cbeEvent.setMsg(this.getCbeMessage());
	    }

	    String priority = predefinedData[CBE_PRIORITY_INDEX].getValue();
		if (isSet(priority)) {
			cbeEvent.setPriority(Short.parseShort(priority));
		}

		// Rows are added in array order as type, name, value.
		for (ContextData cd : contextData) {
			cbeEvent.addContextDataElementWithValue(cd.getType(), cd.getName(),cd.getValue() );

		}

		for (ExtendedDataElement ede : extendedDataElements){
			cbeEvent.addExtendedDataElement(buildEde(ede));
		}

		// Null means there were no event parts or the payload could not be built, so the event is
		// sent without an any element.
		String any = buildAny(eventParts);
		if (any != null) {
		  cbeEvent.addAny(any);
		}

	    return cbeEvent;
  }

  /**
   * Recurses depth-first, so the nested library elements mirror the row tree. Each element gets
   * exactly one value, and the for-each needs a non-null child array at every level.
   */
  private org.eclipse.hyades.logging.events.cbe.ExtendedDataElement buildEde(ExtendedDataElement ede) {
	  org.eclipse.hyades.logging.events.cbe.ExtendedDataElement cbeEde = eventFactory.createExtendedDataElement();

	  cbeEde.setName(ede.getName());
	  cbeEde.setType(ede.getType());

	  cbeEde.setValues(new String[] { ede.getValue() });

	  for (ExtendedDataElement child : ede.getChildExtendedDataElements()) {
		  cbeEde.addChild(buildEde(child));
	  }
	  return cbeEde;
  }

  /**
   * All paths are written under a temporary "xsAny" wrapper, whose children are then moved into a
   * fragment and serialised. The wrapper never appears in the output. Returns null for no parts or
   * on any exception, after printing the stack trace.
   */
  private String buildAny(EventPart[] eventParts) {
	  if (eventParts == null || eventParts.length == 0) {
		  return null;
	  }
	  try {
		  DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		  DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		  Document document = docBuilder.newDocument();
		  Element e = document.createElement("xsAny");
		  EventPathPreProcessor epp = new EventPathPreProcessor();

		  for (int x = 0; x < eventParts.length; x++) {
			  EventPartPath [] xsdElements = eventParts[x].getEventPartPaths();
			  if (xsdElements == null || xsdElements.length == 0) {
				  continue;
			  }
			  for (int y = 0; y < xsdElements.length; y++) {
				  // Rows with a null or empty value create no elements at all, not even empty
				  // ones.
				  if (xsdElements[y].getValue() == null || xsdElements[y].getValue().length() == 0) {
					  continue;
				  }
				  EventPartPath element = xsdElements[y];
				  // The preprocessor can expand one path and value into several SetNodes. Each is
				  // written using the part's name list as its prefix-to-namespace map.
				  List<EventPathPreProcessor.SetNode> setNodes = epp.processPredicateExpressionPath(new EventPathPreProcessor.SetNode(element.getPath(), element.getValue()));
				  for (EventPathPreProcessor.SetNode s : setNodes) {
					setNodeAtPath(s.path, element.getNameList(), s.value, document, e);
				  }
			  }
		  }
		  // Use a Transformer for output

	      TransformerFactory transformerFactory = TransformerFactory.newInstance();
	      Transformer transformer = transformerFactory.newTransformer();


		  // Without a declaration and with indenting, the result is a bare indented XML snippet
		  // ready to embed in the event.
		  transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		  transformer.setOutputProperty(OutputKeys.INDENT,"yes");

		  // Serialising a fragment lets several top-level siblings through without a wrapper; for
		  // example, roots a and b both appear one after the other.
		  DocumentFragment docFrag = document.createDocumentFragment();
		  NodeList topLevelNodes = e.getChildNodes();
		  // the node list is live: appending a node moves it out of the list
		  while (topLevelNodes.getLength() > 0) {
			  docFrag.appendChild(topLevelNodes.item(0));
		  }

		  Writer sw = null;
		  try {
		       sw = new StringWriter();
		       StreamResult result = new StreamResult(sw);
		       DOMSource source = new DOMSource(docFrag);
		       transformer.transform(source, result);
		  } finally {
		      if (sw != null) {
		          try {
		              sw.close();
		          } catch (IOException e1) {
		              // Ignore
		          }
		      }
		  }

		  // A StringWriter's buffer can still be read after close.
		  return sw.toString();

	 } catch (Exception e) {
		  e.printStackTrace();
		  return null;
	 }
  }
  public void setNodeAtPath(String path, Map<String,String> namespaceFromPrefix, String value, Document document, Element node) {
	  if (value == null) return;

	  String[] stepsAsString = path.split("/");
	  for (int i=0; i< stepsAsString.length; i++) {
		  String step = stepsAsString[i];
		  if (step.charAt(0) == '@') {
			  // attribute
			  if (i != stepsAsString.length - 1) {
				  throw new RuntimeException("Path '" + path + "' contains attribute step '" + step + "' in an illegal position; only the last step may be an attribute step.");
			  }
			  String attributeQualifiedName = step.substring(1);

			  int k = attributeQualifiedName.indexOf(':');
			  // With no colon k is -1, so the prefix is empty and substring(0) keeps the whole
			  // name as the local part.
			  String prefix = (k == -1) ? "" : attributeQualifiedName.substring(0, k);
			  String localPart = attributeQualifiedName.substring(k + 1);
			  String namespaceURI = namespaceFromPrefix.get(prefix); // an unprefixed name is looked up under the empty prefix
			  // An unprefixed name that has no empty-prefix entry gets a null namespace URI,
			  // meaning no namespace, rather than an error.
			  if  (prefix.length() > 0 && namespaceURI == null) {
				  throw new RuntimeException("No namespace declaration found for prefix '" + prefix + "' in namespace declarations\n" + namespaceFromPrefix + ".");
			  }
			  node.setAttributeNS(namespaceURI, attributeQualifiedName, value);
			  return;
		  }

		  // An index predicate is recognised only from the first '['; everything before it is the
		  // element name.
		  int p = step.indexOf('[');
		  String elementQualifiedName = ((p == -1) ? step : step.substring(0, p));
		  int k = elementQualifiedName.indexOf(':');
		  String prefix = ((k == -1) ? "" : step.substring(0, k));
		  String localPart = elementQualifiedName.substring(k + 1);
		  String namespaceURI = namespaceFromPrefix.get(prefix); // an unprefixed name is looked up under the empty prefix
		  if  (prefix.length() > 0 && namespaceURI == null) {
			  throw new RuntimeException("No namespace declaration found for prefix '" + prefix + "' in namespace declarations\n" + namespaceFromPrefix + ".");
		  }
		  int index;
		  if (p == -1) {
			  index = 1;
		  } else {
			  // Only a plain integer may sit between the brackets. "b[x]" throws
			  // NumberFormatException, and any text after ']' is ignored.
			  String predicate = step.substring(p);
			  int pEnd = predicate.indexOf(']');
			  if (pEnd == -1) {
				  throw new RuntimeException("Path '" + path + "' contains step '" + step + "' which is expected to end in ']' .");
			  }
			  String indexAsString = predicate.substring(1, pEnd);
			  index = Integer.parseInt(indexAsString);
		  }
		  // Reassigning node makes the next step search under this child, and the final text is
		  // set on the deepest element.
		  Element child = getChildElement(node, namespaceURI, prefix, localPart, index, document);
		  node = child;
	  }
	  node.setTextContent(value);
  }

  /**
   * Collects the direct element children whose local name and namespace URI match; the prefix is
   * ignored, and a null URI matches only a null URI. Returns the index-th match (one-based) if it
   * exists. Otherwise it appends new elements until there are index matches and returns the last
   * one. Example: one match and index 3 creates two elements and returns the second new one. index
   * must be at least 1, because 0 reaches get(-1) and throws.
   */
  private Element getChildElement(Element parent, String namespaceURI, String prefix, String localPart, int index, Document document) {
	  List<Element> children = new ArrayList<Element>();
	  for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
		  if (n instanceof Element && localPart.equals(n.getLocalName())
				  && Objects.equals(namespaceURI, n.getNamespaceURI())) {
			  children.add((Element) n);
		  }
	  }
	  if (children.size() >= index) {
		  return children.get(index - 1);
	  }
	  Element child = null;
	  for (int i=children.size(); i< index; i++) {
		  // The created element keeps the path's prefix in its qualified name, so serialised
		  // output uses the same prefixes as the script.
		  child = document.createElementNS(namespaceURI, prefix.length() == 0 ? localPart : prefix + ':' + localPart);
		  parent.appendChild(child);
      }
	  return child;
  }
}
