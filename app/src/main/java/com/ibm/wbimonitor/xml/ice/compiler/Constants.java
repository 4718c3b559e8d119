package com.ibm.wbimonitor.xml.ice.compiler;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Central holder of the constants used by the monitor model to ice compiler.
 * <p>
 * Each constant is exposed through a static "get" method rather than as a public member.
 */
public class Constants {

	public static final String COPYRIGHT = "Copyright Example Vendor 2008,2009.";
	
	/**
	 * The extension that will be added to the MM model identifier to obtain the name of the ice program compiled 
	 * for the monitor model.
	 */
	private static final String iceProgramIdSuffix = "_ice";

	/**
	 * The extension for the pcp file, i.e. after the namespaces of a monitor model has been resolved and complex 
	 * event definitions have been filled with triggers and event parts.
	 */
	private static final String pcpFileExtension = "precompiler.output.txt";
	
	/**
	 * The extension for ice files.
	 */
	private static final String iceFileExtension = "ice";
	
	/**
	 * The extension for m2i files, the files that contain the mapping between the elements in the mm model and 
	 * the locations of corresponding components in the generated ice program.
	 */
	private static final String m2iFileExtension = "m2i";

	/**
	 * The extension for XmlSchema documents required by compiler output.
	 */
	private static final String xsdFileExtension = "xsd";
	
	/**
	 * The suffix used in the file name of XmlSchema documents generated for a monitor model.
	 */
	private static final String xsdFileNameSuffix = "_generated";
	
	/**
	 * The representation of the empty namespace.
	 */
	private static URI emptyNamespaceURI;
	static {
		// If a URI constructor in one of these static blocks threw, the empty catch would leave
		// its field null and the matching getter would return null. The literals used here all
		// parse, so each field is set once at class initialization and nothing in this class
		// assigns it again.
		try {
			emptyNamespaceURI = new URI("");
		}
		// The literal is a valid URI, so no exception is expected
		catch (URISyntaxException e) {}
	}
	
	/**
	 * The XMLConstants.W3C_XML_SCHEMA_NS_URI as a URI object.
	 */
	private static final String xmlSchemaNamespacePrefix = "xs";
	/**
	 * Built from javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI. The "xs" prefix above is a separate
	 * value and is not derived from this URI.
	 */
	private static URI xmlSchemaNamespaceURI;
	static {
			try {
			xmlSchemaNamespaceURI = new URI(javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI);
		} 
		// The literal is a valid URI, so no exception is expected
		catch (URISyntaxException e) {}
	}
	
	/**
	 * Additional datatypes XMLSchema namespace as a URI object.
	 */
	private static URI xmlSchemaDatatypesNamespaceURI;
	static {
 	// javax.xml.XMLConstants has no constant for this namespace, so it is written out as a
 	// literal. It is a different namespace from the XmlSchema one above, and URI equality does not
 	// treat them as the same.
 	try {
 		xmlSchemaDatatypesNamespaceURI = new URI("http://www.w3.org/2001/XMLSchema-datatypes");
 	} 
 	// The literal is a valid URI, so no exception is expected
		catch (URISyntaxException e) {}
 }
	
	/**
	 * The XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI as a URI object.
	 */
	private static final String xmlSchemaInstanceNamespacePrefix = "xsi";
	/**
	 * As with "xs", the "xsi" prefix is held apart from this URI. getXsiTypeAttributeName pairs
	 * this URI with the local name "type".
	 */
	private static URI xmlSchemaInstanceNamespaceURI;
	static {
	 	try {
	 		xmlSchemaInstanceNamespaceURI = new URI(javax.xml.XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI);
		} 
		// The literal is a valid URI, so no exception is expected
		catch (URISyntaxException e) {}
	}
	
	/**
	 * The qualified name of the @xsi:type attribute.
	 */
	public static QName getXsiTypeAttributeName()
	{
		// Note - a new object is returned for this one each time.
		return new QName(Constants.getXmlSchemaInstanceNamespaceURI(), "type");
	}
	
	/**
	 * The default namespace prefix to use for the XPath functions namespace.
	 */
	private static final String xPathFunctionsNamespacePrefix = "fn";
	
	/**
	 * The namespace name to use for the namespace containing standard XPath functions.
	 */
	private static URI xPathFunctionsNamespaceURI;
	static {
		try {
			xPathFunctionsNamespaceURI = new URI("http://www.w3.org/2005/xpath-functions");
		} 
		// The literal is a valid URI, so no exception is expected
		catch (URISyntaxException e) {}		
	}
	
	/**
	 * The default prefix to use for the variables namespace.
	 */
	private static final String variablesNamespaceDefaultPrefix = "var";

	/**
	 * The suffix of the variables namespace name.
	 */
	private static final String variablesNamespaceSuffix = "_variables";

	/**
	 * The placeholder that can be used in a fact value expression to represent the iteration depth of the event we're
	 * extracting a value from.
	 */
	private static final String depthPlaceholderRegex = "_depth_";
	
	/**
	 * This metric name is used to represent the "parent-key" attribute in compiled metric data definitions
	 */
	private static final String parentKeyMetricName = "_parent_key_";

	/**
	 * If we need "terminated-by" metrics to be extracted from MM event parts, then this metric name can be used
	 * for the purpose (that of being the metric-name of a metric data defn)
	 */
	private static final String terminatedByMetricName = "_terminated_by_";

	/**
	 * When evaluating expressions in ice, an implicit variable must be in scope representing the current time.
	 * This is the name of that variable.
	 */
	private static final String currentDateTimeVariableName = "currentDateTime";

	/**
	 * We reference the names of various things, and constants, in a Common Base Event that might be generated
	 * by a monitor model.
	 */
	private static final String commonBaseEventDefaultPrefix = "cbe";
	private static final String commonBaseEventRootElementNameLocalPart = "CommonBaseEvent";
	private static final String commonBaseEventWrapperLocalPart = "CommonBaseEvents";
	/**
	 * This one URI serves as the CBE namespace, the time-check root element namespace and the
	 * namespace of every type in predefinedCbeDataElements. Changing it moves all three.
	 */
	private static URI commonBaseEventNamespaceURI;
	static {
		try {
			commonBaseEventNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
		} 
		// The literal is a valid URI, so no exception is expected
		catch (URISyntaxException e) {}
	}
	private final static String cbeCreationTimeAttributeName = "creationTime";
	private final static String cbeContextDataElementsTagName = "contextDataElements";
	private final static String cbeContextValueTagName = "contextValue";
	private final static String cbeExtendedDataElementsTagName = "extendedDataElements";
	private final static String cbeExtendedDataElementChildrenTagName = "children";
	private final static String cbeExtendedDataElementValuesTagName = "values";
	private final static String cbePredefinedDataIndicator =  "predefinedData";
	private final static String cbeContextDataIndicator =  "propertyData";
	private final static String cbeExtendedDataIndicator =  "extendedData";
	
	
	/**
	 * The timestamp to set on the "time-check" event indicating that the stopwatch time has stopped
	 * during state scan.  When this is read back from state we can tell that the stopwatch has stopped.
	 */
	private static final String timestampIndicatingStoppedStopwatch = "0001-01-01T00:00:00Z";
	
	/**
	 * Names used in the CBE "time-check" events. 
	 */
	private final static String timeCheckEventRootElementNamespacePrefix = commonBaseEventDefaultPrefix;
	/**
	 * Both time-check names alias the CBE prefix and root element name, so a time-check event has
	 * the same root element as any other CBE. Changing those CBE constants changes it too.
	 */
	private final static String timeCheckEventRootElementLocalName = commonBaseEventRootElementNameLocalPart;
	/* utilise the CBE namespace URI */
	public static URI getTimeCheckEventRootElementNamespaceURI()
	{
		// This delegates instead of holding its own URI, so the time-check namespace cannot drift
		// from the CBE namespace.
		return getCbeNamespaceURI();
	}
	/* the name of the "extensionName" attribute in a time-check event */
	private final static String cbeExtensionNameAttributeName = "extensionName";
	/* the name of the "msg" attribute in a time-check event */
	private final static String cbeMsgAttributeName = "msg";
	/* the value for our "extensionName" attribute in the "time-check" event */
	private final static String timeCheckEventExtensionName = "TIME-CHECK";

	/**
	 * This is the prefix to use if generating an XML Schema document, where the prefix assigned to 
	 * the targetNamespace in the event definition document is not elsewhere determined.
	 */
	private static final String monitorModelTargetNamespacePrefixDefault = "tns";

	/**
	 * Sometimes we have a "position" within an event that we are concerned with rather than an actual event: paths
	 * to event-datum's that trigger an evaluation don't exist when used in compiled triggers; paths to event-parts
	 * that trigger an evaluation do exist, but when used in compiled triggers actually represent the position within
	 * a particular event where the event-part exists. This string can be used as a step in a path to represent this.
	 */
	private static final String eventPartPathDummyStep = "___eventPartPath___";
	
	
	/**
	 * Method to provide access to the ice program id suffix constant.
	 */
	public static String getIceProgramIdSuffix()
	{
		return iceProgramIdSuffix;
	}

	/**
	 * Method to provide access to the pcp file extension constant.
	 */
	public static String getPcpFileExtension()
	{
		return pcpFileExtension;
	}

	/**
	 * Method to provide access to the "ice" file extension constant.
	 */
	public static String getIceFileExtension()
	{
		return iceFileExtension;
	}

	/**
	 * Method to provide access to the "m2i" file extension constant.
	 */
	public static String getM2iFileExtension()
	{
		return m2iFileExtension;
	}

	/**
	 * Method to provide access to the "xsd" file extension constant.
	 */
	public static String getXsdFileExtension()
	{
		return xsdFileExtension;
	}

	/**
	 * Method to provide access to the "_generated" file name suffix used in 
	 * the file name of the xsd-document generated from the monitor model. 
	 * @return the contents of xsdFileNameSuffix.
	 */
	public static String getXsdFileNameSuffix() {
		return xsdFileNameSuffix;
	}

	/**
	 * Method to provide access to the (representation of the) empty namespace.
	 */
	public static URI getEmptyNamespaceURI()
	{
		// Returns the same shared URI object on every call, unlike getXsiTypeAttributeName, which
		// builds a new QName each time.
		return emptyNamespaceURI;
	}

	/**
	 * Method to provide access to the "xs" prefix constant.
	 */
	public static String getXmlSchemaNamespacePrefix()
	{
		return xmlSchemaNamespacePrefix;
	}

	/**
	 * Method to provide access to the (representation of the) XmlSchema namespace constant.
	 */
	public static URI getXmlSchemaNamespaceURI()
	{
		return xmlSchemaNamespaceURI;
	}

	/**
	 * Method to provide access to the XmlSchema DataTypes namespace constant.
	 */
	public static URI getXmlSchemaDatatypesNamespaceURI()
	{
		return xmlSchemaDatatypesNamespaceURI;
	}
    
	/**
	 * Method to provide access to the "xsi" prefix constant.
	 */
	public static String getXmlSchemaInstanceNamespacePrefix()
	{
		return xmlSchemaInstanceNamespacePrefix;
	}
	
	/**
	 * Method to provide access to the "http://www.w3.org/2001/XMLSchema-instance" namespace constant.
	 */
	public static URI getXmlSchemaInstanceNamespaceURI()
	{
		return xmlSchemaInstanceNamespaceURI;
	}
	
	/**
	 * Method to provide access to the "fn" prefix constant.
	 */
	public static String getXPathFunctionsNamespacePrefix()
	{
		return xPathFunctionsNamespacePrefix;
	}
	
	/**
	 * Method to access the URI value of the namespace that we expect will be used to hold standard XPath functions. 
	 * @return the namespace name of the namespace.
	 */
	public static URI getXPathFunctionsNamespaceURI()
	{
		return xPathFunctionsNamespaceURI;
	}

	/**
	 * Method to provide access to the "var" prefix constant.
	 */
	public static String getVariablesNamespaceDefaultPrefix()
	{
		return variablesNamespaceDefaultPrefix;
	}

	/**
	 * Method to provide access to the _variables suffix constant.  
	 */
	public static String getVariablesNamespaceSuffix()
	{
		return variablesNamespaceSuffix;
	}

	/**
	 * Method to access the string used as a (regex) placeholder for the iteration depth of the source event.
	 * @return the constant.
	 */
	public static String getDepthPlaceholderRegex()
	{
		// Despite the name, "_depth_" contains no regex metacharacters, so used as a pattern it
		// matches exactly that text.
		return depthPlaceholderRegex;
	}
	
	/**
	 * Method to access the metric name used to represent the "parent-key" attribute in compiled metric data definitions.
	 * @return the constant.
	 */
	public static String getParentKeyMetricName()
	{
		return parentKeyMetricName;
	}
	
	/**
	 * Method to access the metric name used to represent the "terminated-by" action in eventpart metrics
	 * @return the constant.
	 */
	public static String getTerminatedByMetricName()
	{
		return terminatedByMetricName;
	}
	
	/**
	 * Method to access the name of the predefined variable representing "now".
	 * @return the constant.
	 */
	public static String getCurrentDateTimeVariableName()
	{
		return currentDateTimeVariableName;
	}
	
	/**
	 * Method to access the CBE prefix name that we'd use to identify the prefix that
	 * we give the CBE namespace, within generated artefacts.
	 * @return the constant.
	 */
	public static String getCbeDefaultPrefix() {
		return commonBaseEventDefaultPrefix;
	}
	
	/**
	 * Method to access the name of the root element in a CBE event.
	 * @return the constant.
	 */
	public static String getCbeRootElementNameLocalPart() {
		return commonBaseEventRootElementNameLocalPart;
	}

	/**
	 * Method to access the name of the element that wraps CBE events in a document.
	 * @return the constant.
	 */
	public static String getCbeWrapperLocalPart() {
		return commonBaseEventWrapperLocalPart;
	}
	
	/**
	 * Method to access the URI for the namespace used for CBE documents
	 * @return the constant.
	 */
	public static URI getCbeNamespaceURI()
	{
		return commonBaseEventNamespaceURI;
	}
	
	/**
	 * Method to access the name of the creation-time attribute in a CBE event.
	 * @return the name.
	 */
	public static String getCbeCreationTimeAttributeName() {
		return cbeCreationTimeAttributeName;
	}
	
	/**
	 * Method to access the name of the CBE contextDataElements tag.
	 * @return the name.
	 */
	public static String getCbeContextDataElementsTagName() {
		return cbeContextDataElementsTagName;
	}
	
	/**
	 * Method to access the name of the CBE contextValue tag.
	 * @return the name.
	 */
	public static String getCbeContextValueTagName() {
		return cbeContextValueTagName;
	}
	
	/**
	 * Method to access the name of the CBE extendedDataElements tag.
	 * @return the name.
	 */
	public static String getCbeExtendedDataElementsTagName() {
		return cbeExtendedDataElementsTagName;
	}
	
	/**
	 * Method to access the name of the CBE children tag (which is seen nested within an 
	 * extendedDataElements tag when the children for the element are not null).
	 * @return the name.
	 */
	public static String getCbeExtendedDataElementChildrenTagName() {
		return cbeExtendedDataElementChildrenTagName;
	}
	
	/**
	 * Method to access the name of the CBE values tag (which is seen nested within an 
	 * extendedDataElements tag when the values for the element are not null).
	 * @return the name.
	 */
	public static String getCbeExtendedDataElementValuesTagName() {
		return cbeExtendedDataElementValuesTagName;
	}
	
	/**
	 * Method to access the content of a CBE "type" attribute that would indicate that the 
	 * element it is present in represents an element with a predefined name.
	 * @return the name.
	 */
	public static String getCbePredefinedDataIndicator() {
		return cbePredefinedDataIndicator;
	}
	
	/**
	 * Method to access the content of a CBE "type" attribute that would indicate that the 
	 * element it is present in represents a context data element with a user-defined name.
	 * @return the name.
	 */
	public static String getCbeContextDataIndicator() {
		return cbeContextDataIndicator;
	}
	
	/**
	 * Method to access the content of a CBE "type" attribute that would indicate that the 
	 * element it is present in represents an extended data element with a user-defined name.
	 * @return the name.
	 */
	public static String getCbeExtendedDataIndicator() {
		return cbeExtendedDataIndicator;
	}
	
	/**
	 * Method to access the timestamp to use to indicate a stopped stopwatch.
	 * @return the timestamp.
	 */
	public static String getTimestampIndicatingStoppedStopwatch() {
		// Kept as a string in xs:dateTime lexical form; nothing in this class parses or checks it.
		return timestampIndicatingStoppedStopwatch;
	}
	
	/**
	 * Method to access the prefix associated with the CBE namespace in the time-check event.
	 * @return the prefix.
	 */
	public static String getTimeCheckEventRootElementNamespacePrefix() {
		return timeCheckEventRootElementNamespacePrefix;
	}
	
	/**
	 * Method to access the local name of a time-check event root element.
	 * @return the name.
	 */
	public static String getTimeCheckEventRootElementLocalName() {
		return timeCheckEventRootElementLocalName;
	}
	
	/**
	 * Method to access the "extensionName" attribute name in a time-check event.
	 * @return the name.
	 */
	public static String getCbeExtensionNameAttributeName() {
		return cbeExtensionNameAttributeName;
	}
	
	/**
	 * Method to access the "msg" attribute name in a time-check event.
	 * @return the name.
	 */
	public static String getCbeMsgAttributeName() {
		return cbeMsgAttributeName;
	}
	
	/**
	 * Method to access the value to use for the "extensionName" attribute name in a time-check event.
	 * @return the name.
	 */
	public static String getTimeCheckEventExtensionName() {
		return timeCheckEventExtensionName;
	}
	
	/**
	 * Method to cause the string used to generate a prefix for the M Model target namespace to be 
	 * accessible externally to this class.
	 * @return the prefix.
	 */
	public static String getMonitorModelTargetNamespacePrefixDefault() {
		return monitorModelTargetNamespacePrefixDefault;
	}

	/**
	 * Method to expose the eventpart dummy step element.
	 * @return the constant.
	 */
	public static String getEventPartPathDummyStep() {
		return eventPartPathDummyStep;
	}

	/**
	 * Map used to look up the names of predefined CBE data elements and the type of the data held in them.
	 */
	private static final Map<String, QName> predefinedCbeDataElements;
	static {
		// This block must stay below the one that sets commonBaseEventNamespaceURI. Static
		// initializers run in textual order, so if this block moved above it, getCbeNamespaceURI
		// would still return null here. The double-brace form creates an anonymous HashMap
		// subclass that is filled in its instance initializer.
		predefinedCbeDataElements = new HashMap<String, QName>() {{
			// The names of the predefined data elements come from the event definition model constants.
			put(com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS[0], new QName(getCbeNamespaceURI(), "dateTime"));
			put(com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS[1], new QName(getCbeNamespaceURI(), "long"));
			put(com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS[2], new QName(getCbeNamespaceURI(), "string"));
			put(com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS[3], new QName(getCbeNamespaceURI(), "string"));
			put(com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS[4], new QName(getCbeNamespaceURI(), "string"));
			put(com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS[5], new QName(getCbeNamespaceURI(), "string"));
			put(com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS[6], new QName(getCbeNamespaceURI(), "short"));
			put(com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS[7], new QName(getCbeNamespaceURI(), "short"));
			put(com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS[8], new QName(getCbeNamespaceURI(), "long"));
			put(com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS[9], new QName(getCbeNamespaceURI(), "short"));
			// Indexes 0 to 10 are read by position. The array must hold at least 11 names, or
			// class initialization fails with ArrayIndexOutOfBoundsException, and its order must
			// match the types given here. A repeated name keeps the type from its last put.
			put(com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS[10], new QName(getCbeNamespaceURI(), "string"));
		}};
	}

	/**
	 * Method to look up the type name for the predefined CBE data item in an Outbound CBE event sent by a
	 * monitor model.
	 */
	public static QName getTypeOfPredefinedCbeDataElement(String name) {
		// Returns null for any name not among the predefined elements, including a null name.
		return predefinedCbeDataElements.get(name);
	}
	
	/**
	 * Method to expose the default CBE severity for out-bound CBE events - a fixed value.
	 */
	private final static short cbeDefaultSeverityOutboundEvent = 10;
	public static short getCbeDefaultSeverityOutboundEvent()
	{
		return cbeDefaultSeverityOutboundEvent;
	}
	
	/**
	 * Method to expose the default CBE priority for out-bound CBE events - a fixed value.
	 */
	private final static short cbeDefaultPriorityOutboundEvent = 50;
	public static short getCbeDefaultPriorityOutboundEvent()
	{
		return cbeDefaultPriorityOutboundEvent;
	}
	
	/**
	 * Method to expose the default CBE version for out-bound CBE events - a fixed value.
	 */
	private final static String cbeDefaultVersionOutboundEvent = "1.0.1";
	public static String getCbeDefaultVersionOutboundEvent()
	{
		return cbeDefaultVersionOutboundEvent;
	}
	
	/**
	 * The context data element name for the monitor model display name in an out-bound CBE event.
	 */
	private final static String cbeOutboundEventContextDataElementForMonitorModelDisplayName = "MonitoringModelName";
	public static String getCbeOutboundEventContextDataElementForMonitorModelDisplayName()
	{
		return cbeOutboundEventContextDataElementForMonitorModelDisplayName;
	}

	/**
	 * The context data element name for the monitor model id in an out-bound CBE event.
	 */
	private final static String cbeOutboundEventContextDataElementForMonitorModelId = "MonitoringModelID";
	public static String getCbeOutboundEventContextDataElementForMonitorModelId()
	{
		return cbeOutboundEventContextDataElementForMonitorModelId;
	}

	/**
	 * The context data element name for the monitor model version in an out-bound CBE event.
	 */
	private final static String cbeOutboundEventContextDataElementForMonitorModelVersion = "MonitoringModelVersion";
	public static String getCbeOutboundEventContextDataElementForMonitorModelVersion()
	{
		return cbeOutboundEventContextDataElementForMonitorModelVersion;
	}

	/**
	 * The context data element name for the monitoring context definition display name in an out-bound CBE event.
	 */
	private final static String cbeOutboundEventContextDataElementForMcDefinitionDisplayName = "MonitoringContextName";
	public static String getCbeOutboundEventContextDataElementForMcDefinitionDisplayName()
	{
		return cbeOutboundEventContextDataElementForMcDefinitionDisplayName;
	}

	/**
	 * The context data element name for the monitoring context definition id in an out-bound CBE event.
	 */
	private final static String cbeOutboundEventContextDataElementForMcDefinitionId = "MonitoringContextID";
	public static String getCbeOutboundEventContextDataElementForMcDefinitionId()
	{
		return cbeOutboundEventContextDataElementForMcDefinitionId;
	}

	/**
	 * The context data element name for the monitoring context instance id in an out-bound CBE event.
	 */
	private final static String cbeOutboundEventContextDataElementForMcInstanceId = "ContextID";
	public static String getCbeOutboundEventContextDataElementForMcInstanceId()
	{
		return cbeOutboundEventContextDataElementForMcInstanceId;
	}

	/**
	 * The context data element name for the SQL name in an out-bound CBE event.
	 */
	private final static String cbeOutboundEventContextDataElementForSQLName = "ContextDef";
	public static String getCbeOutboundEventContextDataElementForSQLName()
	{
		return cbeOutboundEventContextDataElementForSQLName;
	}

	/**
	 * The name of the source component id tag in the out-bound CBE event.
	 */
	private final static String cbeSourceComponentIdTagName = "sourceComponentId";
	public static String getCbeSourceComponentIdTagName()
	{
		return cbeSourceComponentIdTagName;
	}

	/**
	 * The name of the situation tag in the out-bound CBE event 
	 */
	private final static String cbeSituationTagName = "situation";
	public static String getCbeSituationTagName()
	{
		return cbeSituationTagName;
	}

	/**
	 * The name of the situation type tag in the out-bound CBE event 
	 */
	private final static String cbeSituationTypeTagName = "situationType";
	public static String getCbeSituationTypeTagName()
	{
		return cbeSituationTypeTagName;
	}

	/**
	 * The value we use for the situation category in a CBE OUTBOUND event sent by a monitor model.
	 */
	private final static String cbeOutboundEventSitutionCategory = "ReportSituation";
	public static String getCbeOutboundEventSitutionCategory()
	{
		return cbeOutboundEventSitutionCategory;
	}

	/**
	 * The value we use for the situation type-reasoning-scope in a CBE OUTBOUND event sent by a monitor model.
	 */
	private final static String cbeOutboundEventSituationTypeReasoningScope = "EXTERNAL";
	public static String getCbeOutboundEventSituationTypeReasoningScope()
	{
		return cbeOutboundEventSituationTypeReasoningScope;
	}

	/**
	 * The value we use for the situation type-report-category in a CBE OUTBOUND event sent by a monitor model.
	 */
	private final static String cbeOutboundEventSituationTypeReportCategory = "ecode";
	public static String getCbeOutboundEventSituationTypeReportCategory()
	{
		return cbeOutboundEventSituationTypeReportCategory;
	}

	/**
	 * The suffix we add to a name to generate the name for the 
	 * corresponding type we define in the generated document.
	 */
	private final static String xsdGeneratorTypeNameSuffix = "_Type";
	public static String getTypeNameSuffix()
	{
		return xsdGeneratorTypeNameSuffix;
	}
	
	/**
	 * The names of the simple types for which we should NOT generate a type definition in the 
	 * artefact generated for the eventDefinitions.
	 */
	private final static String[] simpleTypeNames = new String[] {
		"boolean", "integer", "decimal", "string", "duration", "dateTime", "date", "time"
	};
	public static List<String>getSimpleTypenames()
	{
		// Each call wraps a new fixed-size list view over the private array. The unmodifiable
		// wrapper stops callers changing it, and the order is that of the array.
		return Collections.unmodifiableList(Arrays.asList(simpleTypeNames));
	}
	
	/**
	 * A Map used to match the kind of type that's in a data value with the name 
	 * of an appropriate xs type name (for data defined using the standard xs/xsd
	 * namespace).
	 */
	private final static Map<String, String> xsTypeForCbeType;
	static {
		// Several CBE kinds collapse onto one xs name, and each array kind maps to its element
		// type. For example, "intArray" gives "int", "hexBinary" gives "string" and "noValue"
		// gives "anyType". A kind that is not listed yields null from the map.
		xsTypeForCbeType = new HashMap<String, String>() {{
			put("noValue",    "anyType");
			put("byte",       "byte");
			put("short",      "short");
			put("int",        "int");
			put("long",       "long");
			put("float",      "float");
			put("double",     "double");
			put("string",     "string");
			put("dateTime",   "dateTime");
			put("boolean",    "boolean");
			put("byteArray",  "byte");
			put("shortArray", "short");
			put("intArray",   "int");
			put("longArray",  "long");
			put("floatArray", "float");
			put("doubleArray","double");
			put("stringArray","string");
			put("dateTimeArray","dateTime");
			put("booleanArray","boolean");
			put("hexBinary",  "string");
		}};
	}
	public static Map<String, String> getXsTypeForCbeTypeMap()
	{
		// This is an unmodifiable view, not a copy. Callers that try to modify it get
		// UnsupportedOperationException.
		return Collections.unmodifiableMap(xsTypeForCbeType);
	}

	/**
	 * This Map associates pattern objects that detect calls of the functions used in monitor model expressions
	 * with the function names that (with any prefix added to them) should replace them, e.g. "integer", 
	 * "decimal", "dateTime" etc.
	 */
	public static Map<Pattern, String> functionNameSubstitutions;
	/**
	 * A new map is built on every call. Its keys are the same Pattern instances as in
	 * functionNameSubstitutions, and only the values gain the prefix. With prefix "fn", "integer"
	 * becomes "fn:integer"; with null or "" the names come back bare.
	 */
	public static Map<Pattern, String> getFunctionNameSubstitutions(String prefix)
	{
		// Create our prefix string if necessary (a non empty value for the prefix is optional...)
		String functionNamePrefix = (prefix == null || prefix.length() <= 0) ? "" : (prefix + ':') ; 
		
		// Use that prefix to "decorate" each of the existing function name substitution values       
		Map<Pattern, String> decoratedFunctionNameSubstitutions = new HashMap<Pattern, String>();
		// This reads the public static map directly, so any entry a caller has added to or removed
		// from it shows up in the result.
		for (Map.Entry<Pattern, String> entry : functionNameSubstitutions.entrySet()) 
		{
			decoratedFunctionNameSubstitutions.put(entry.getKey(), functionNamePrefix + entry.getValue());
		}       
		
		return decoratedFunctionNameSubstitutions;		
	}
	
	static {
		// This block comes after the method that reads the map, but class initialization runs it
		// before any caller outside this class can invoke that method. The loop therefore never
		// sees a null map from outside.
		functionNameSubstitutions = new HashMap<Pattern, String>()
		{{
			// Each key is the function name followed by a literal "(", escaped so the regex does
			// not read it as a group. Pattern does not override equals, so keys are distinct by
			// instance and a second pattern with the same text would add a separate entry. HashMap
			// gives no fixed iteration order over them.
			put(Pattern.compile("boolean\\("),            "boolean");
			put(Pattern.compile("integer\\("),            "integer");
			put(Pattern.compile("decimal\\("),            "decimal");
			put(Pattern.compile("string\\("),             "string");
			put(Pattern.compile("duration\\("),           "duration");
			put(Pattern.compile("dayTimeDuration\\("),    "dayTimeDuration");
			put(Pattern.compile("dateTime\\("),           "dateTime");
			put(Pattern.compile("date\\("),               "date");
			put(Pattern.compile("time\\("),               "time");
		}};
	}
	
}
