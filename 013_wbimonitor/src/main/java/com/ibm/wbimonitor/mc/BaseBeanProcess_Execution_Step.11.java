/*
 * Builds Common Base Event XML documents that report the state of a process execution step
 * monitoring context. fireMapMap_258 and fireMapMap_259 each build their own root element, add
 * header attributes, context data entries, source component attributes and situation attributes,
 * then add evt: elements filled from this context, its parent and its grandparent. They serialize
 * the element and return it wrapped in an XmlDocumentFragment. The two methods share only the
 * logger, the per-instance LOGGER_NAME and the inherited context state, so they can be called in
 * any order and repeatedly. Any failure reaches the caller as an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.logging.Logger;

abstract public class BaseBeanProcess_Execution_Step extends
		BaseMonitoringContext implements BaseProcess_Execution_Step {

	/**
	 * Source class name passed to logp in the trace calls. It ends with beanCount as that field
	 * stands when this object's field initializers run, which is after the superclass constructor
	 * has finished, so trace lines from different beans can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm."
			+ "Global_Process_Monitor.20100428000000.mc."
			+ "BaseBeanProcess_Execution_Step:"+this.beanCount;
	
	/**
	 * One logger shared by every instance, bound to the runtimeMessages resource bundle. Instances
	 * differ only in the source class name they pass to logp.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm." + "Global_Process_Monitor.20100428000000.mc."
					+ "BaseBeanProcess_Execution_Step",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Builds the event from fixed header values, CBEUtil source data, and this context's
	 * timestamp, principal, identifier and work item update, plus the parent and grandparent
	 * identifiers. It returns a new fragment on each call and changes no context state.
	 */
	public XmlDocumentFragment fireMapMap_258()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// The check keeps the string concatenation and the getFrameworkInstanceID call off the
		// path when FINER tracing is disabled.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"fireMapMap_258", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
		// The URI constructor declares the checked URISyntaxException, which the catch at the end
		// wraps into an OMRuntimeException.
		URI cbeNamespaceURI = new URI(
				"http://www.ibm.com/AC/commonbaseevent1_0_1");
		// Alternating prefix and URI pairs used to resolve the prefixes in the setNodeAtPath path
		// strings. The xsi pair is needed for the @xsi:type path further down.
		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations1 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] { "cbe", cbeNamespaceURI.toString(), "xsi",
						"http://www.w3.org/2001/XMLSchema-instance" });

		com.ibm.wbimonitor.xsp.dom.RootElementNode rootElementNode1 = new com.ibm.wbimonitor.xsp.dom.RootElementNode(
				cbeNamespaceURI, "CommonBaseEvent");

		// Declares cbe on the root element itself. namespaceDeclarations1 is only handed to
		// setNodeAtPath together with the paths.
		rootElementNode1.getNamespaceDeclarations().addNamespaceDeclaration(
				"cbe", cbeNamespaceURI);

		// The literal passes through Integer and short and back to text, so for 10 the attribute
		// value is "10". A literal outside the short range would wrap around before it reaches the
		// document.
		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/@severity",
						namespaceDeclarations1,
						java.lang.Short
								.toString(new Integer(10).shortValue()));

		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/@priority",
						namespaceDeclarations1,
						java.lang.Short
								.toString(new Integer(50).shortValue()));

		// Each call builds its own XsDateTime for creationTime, so the value is not shared between
		// events.
		rootElementNode1.setNodeAtPath((String) "cbe:CommonBaseEvent/@creationTime",
				namespaceDeclarations1, new XsDateTime().toString());

		rootElementNode1.setNodeAtPath((String) "cbe:CommonBaseEvent/@version",
				namespaceDeclarations1, (String) "1.0.1");

		// Each call adds one context data entry with a name, the type "string" and a value, nested
		// under contextDataElements and contextValue. The entries are added in the order written
		// here.
		rootElementNode1
				.CBE_addContextDataElement(
						(String) "MonitoringModelName",
						(String) "string",
						(String) "Global Process Monitor",
						(String) "contextDataElements",
						(String) "contextValue");

		rootElementNode1
				.CBE_addContextDataElement(
						(String) "MonitoringModelID",
						(String) "string",
						(String) this.getConfig().getModelID(),
						(String) "contextDataElements",
						(String) "contextValue");

		// Appending to a StringBuilder turns the model version into text whatever its declared
		// type, because the argument is not cast to String as the other values are.
		rootElementNode1
				.CBE_addContextDataElement(
						(String) "MonitoringModelVersion",
						(String) "string",
						new StringBuilder()
								.append(this.getConfig().getModelVersion())
								.toString(), (String) "contextDataElements",
						(String) "contextValue");

		rootElementNode1
				.CBE_addContextDataElement(
						(String) "MonitoringContextName",
						(String) "string",
						(String) this.getStaticMCInstanceMetadata()
								.getMcDefinitionDisplayName(),
						(String) "contextDataElements",
						(String) "contextValue");

		rootElementNode1
				.CBE_addContextDataElement(
						(String) "MonitoringContextID",
						(String) "string",
						(String) this.getStaticMCInstanceMetadata()
								.getMcDefinitionID(),
						(String) "contextDataElements",
						(String) "contextValue");

		// ContextID is written only when an instance ID exists. For a null ID the entry is left
		// out entirely rather than written empty.
		if ((getInstanceID() != null)) {
			rootElementNode1.CBE_addContextDataElement("ContextID", (String) "string",
					(String) getInstanceID(),
					(String) "contextDataElements",
					(String) "contextValue");
		}

		// Joins the model ID, a fixed literal and the context definition ID with "/". For a model
		// ID "M" and a definition ID "D" the value is "M/" plus the literal plus "/D".
		rootElementNode1
				.CBE_addContextDataElement(
						(String) "ContextDef",
						(String) "string",
						new StringBuilder()
								.append(this.getConfig().getModelID())
								.append("/")
								.append("2010-04-28T00:00:00Z")
								.append("/")
								.append(this.getStaticMCInstanceMetadata()
										.getMcDefinitionID())
								.toString(), (String) "contextDataElements",
						(String) "contextValue");

		// Every sourceComponentId attribute comes from a static CBEUtil getter. The source
		// identity therefore does not depend on this context or its instance.
		rootElementNode1.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:sourceComponentId/@component",
				namespaceDeclarations1,
				com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponent());

		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType",
						namespaceDeclarations1,
						com.ibm.wbimonitor.ceiaccess.CBEUtil
								.getSourceComponentIdType());

		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment",
						namespaceDeclarations1,
						com.ibm.wbimonitor.ceiaccess.CBEUtil
								.getSourceExecutionEnvironment());

		rootElementNode1.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
				namespaceDeclarations1,
				com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceInstanceId());

		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@location",
						namespaceDeclarations1,
						com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocation());

		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType",
						namespaceDeclarations1,
						com.ibm.wbimonitor.ceiaccess.CBEUtil
								.getSourceLocationType());

		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@processId",
						namespaceDeclarations1,
						com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceProcessId());

		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent",
						namespaceDeclarations1,
						com.ibm.wbimonitor.ceiaccess.CBEUtil
								.getSourceSubComponent());

		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId",
						namespaceDeclarations1,
						com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceThreadId());

		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType",
						namespaceDeclarations1,
						com.ibm.wbimonitor.ceiaccess.CBEUtil
								.getSourceComponentType());

		// Marks the event as a report situation. The situationType attributes that follow use the
		// cbe and xsi prefixes from namespaceDeclarations1.
		rootElementNode1
				.setNodeAtPath(
						(String) "cbe:CommonBaseEvent/cbe:situation/@categoryName",
						namespaceDeclarations1,
						(String) "ReportSituation");

		rootElementNode1
				.setNodeAtPath(
						(String) "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type",
						namespaceDeclarations1,
						(String) "cbe:ReportSituation");

		rootElementNode1
				.setNodeAtPath(
						(String) "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope",
						namespaceDeclarations1,
						(String) "EXTERNAL");

		rootElementNode1
				.setNodeAtPath(
						(String) "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory",
						namespaceDeclarations1,
						(String) "ecode");



		// Each evt: element gets its own declaration table mapping evt to the monitor event
		// namespace and cbe to the CBE namespace, so paths can mix both prefixes.
		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations39 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" });
		// The value comes from the last event timestamp held by this context, turned into text by
		// XPathFunctionsAndOperators.toString.
		rootElementNode1.setNodeAtPath("cbe:CommonBaseEvent/evt:timestamp",
				namespaceDeclarations39,
				(String) XPathFunctionsAndOperators
						.toString(
								getM_Aux_Last_Event_Timestamp()));

		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations40 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" });
		// The principal comes from the last event principal held by this context.
		rootElementNode1.setNodeAtPath("cbe:CommonBaseEvent/evt:principal",
				namespaceDeclarations40,
				(String) XPathFunctionsAndOperators
						.toString(getM_Aux_Last_Event_Principal()));

		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations41 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" });
		// Identifies the step by this context's own identifier.
		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/evt:processExecutionStepIdentifier",
						namespaceDeclarations41,
						(String) XPathFunctionsAndOperators
								.toString(getM_Identifier()));

		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations42 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" });
		// The work item update value is the one element where this method differs from
		// fireMapMap_259, which writes an escalation here instead.
		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/evt:processExecutionStepWorkItemUpdate",
						namespaceDeclarations42,
						(String) XPathFunctionsAndOperators
								.toString(getM_Last_Work_Item_Update()));

		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations43 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" });
		// Walks up two parent levels. If either getParentMC call returns null, the resulting
		// NullPointerException is caught below and rethrown as an OMRuntimeException.
		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/evt:processDefinitionIdentifier",
						namespaceDeclarations43,
						(String) XPathFunctionsAndOperators
								.toString(this.getParentMC()
										.getParentMC().getM_Identifier()));

		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations44 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" });
		// Uses the direct parent's identifier, one level below the grandparent used for
		// processDefinitionIdentifier.
		rootElementNode1
				.setNodeAtPath(
						"cbe:CommonBaseEvent/evt:processExecutionIdentifier",
						namespaceDeclarations44,
						(String) XPathFunctionsAndOperators
								.toString(this
										.getParentMC().getM_Identifier()));

		// The exit trace is written only on success. A failure leaves an entry line with no
		// matching exit line.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"fireMapMap_258", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
		// Serializes the finished tree once, after every node is set, so the fragment holds all
		// the attributes and elements added above.
		return new com.ibm.wbimonitor.xsp.XmlDocumentFragment( rootElementNode1.toString() );
		} catch(Exception e) {
			// An OMRuntimeException from a nested call is rethrown as is to avoid wrapping it
			// twice. Every other exception, checked or not, is wrapped.
			if(e instanceof OMRuntimeException) throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * Builds the same event as fireMapMap_258, except that processExecutionStepEscalation, read
	 * from the incoming event, takes the place of the work item update element. Its trace and
	 * failure handling are the same.
	 */
	public XmlDocumentFragment fireMapMap_259()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Same FINER guard as in fireMapMap_258, with this method's name in the trace line.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"fireMapMap_259", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
		// URISyntaxException from this constructor is wrapped by the catch at the end, as in the
		// first method.
		URI cbeNamespaceURI = new URI(
				"http://www.ibm.com/AC/commonbaseevent1_0_1");
		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations2 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] { "cbe", cbeNamespaceURI.toString(), "xsi",
						"http://www.w3.org/2001/XMLSchema-instance" });

		// Builds a fresh root element, so nothing built by fireMapMap_258 carries over into this
		// event.
		com.ibm.wbimonitor.xsp.dom.RootElementNode rootElementNode2 = new com.ibm.wbimonitor.xsp.dom.RootElementNode(
				cbeNamespaceURI, "CommonBaseEvent");

		rootElementNode2.getNamespaceDeclarations().addNamespaceDeclaration(
				"cbe", cbeNamespaceURI);

		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/@severity",
						namespaceDeclarations2,
						java.lang.Short
								.toString(new Integer(10).shortValue()));

		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/@priority",
						namespaceDeclarations2,
						java.lang.Short
								.toString(new Integer(50).shortValue()));

		// creationTime is taken from a new XsDateTime for this event only.
		rootElementNode2.setNodeAtPath((String) "cbe:CommonBaseEvent/@creationTime",
				namespaceDeclarations2, new XsDateTime().toString());

		rootElementNode2.setNodeAtPath((String) "cbe:CommonBaseEvent/@version",
				namespaceDeclarations2, (String) "1.0.1");

		rootElementNode2
				.CBE_addContextDataElement(
						(String) "MonitoringModelName",
						(String) "string",
						(String) "Global Process Monitor",
						(String) "contextDataElements",
						(String) "contextValue");

		rootElementNode2
				.CBE_addContextDataElement(
						(String) "MonitoringModelID",
						(String) "string",
						(String) this.getConfig().getModelID(),
						(String) "contextDataElements",
						(String) "contextValue");

		rootElementNode2
				.CBE_addContextDataElement(
						(String) "MonitoringModelVersion",
						(String) "string",
						new StringBuilder()
								.append(this.getConfig().getModelVersion())
								.toString(), (String) "contextDataElements",
						(String) "contextValue");

		rootElementNode2
				.CBE_addContextDataElement(
						(String) "MonitoringContextName",
						(String) "string",
						(String) this.getStaticMCInstanceMetadata()
								.getMcDefinitionDisplayName(),
						(String) "contextDataElements",
						(String) "contextValue");

		rootElementNode2
				.CBE_addContextDataElement(
						(String) "MonitoringContextID",
						(String) "string",
						(String) this.getStaticMCInstanceMetadata()
								.getMcDefinitionID(),
						(String) "contextDataElements",
						(String) "contextValue");

		// As before, ContextID is omitted when there is no instance ID.
		if ((getInstanceID() != null)) {
			rootElementNode2.CBE_addContextDataElement("ContextID", (String) "string",
					(String) getInstanceID(),
					(String) "contextDataElements",
					(String) "contextValue");
		}

		// Same ContextDef layout: model ID, the fixed literal and the definition ID, separated by
		// "/".
		rootElementNode2
				.CBE_addContextDataElement(
						(String) "ContextDef",
						(String) "string",
						new StringBuilder()
								.append(this.getConfig().getModelID())
								.append("/")
								.append("2010-04-28T00:00:00Z")
								.append("/")
								.append(this.getStaticMCInstanceMetadata()
										.getMcDefinitionID())
								.toString(), (String) "contextDataElements",
						(String) "contextValue");

		// The source component attributes come from the same CBEUtil getters as in the first
		// method.
		rootElementNode2.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:sourceComponentId/@component",
				namespaceDeclarations2,
				com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponent());

		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType",
						namespaceDeclarations2,
						com.ibm.wbimonitor.ceiaccess.CBEUtil
								.getSourceComponentIdType());

		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment",
						namespaceDeclarations2,
						com.ibm.wbimonitor.ceiaccess.CBEUtil
								.getSourceExecutionEnvironment());

		rootElementNode2.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
				namespaceDeclarations2,
				com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceInstanceId());

		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@location",
						namespaceDeclarations2,
						com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocation());

		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType",
						namespaceDeclarations2,
						com.ibm.wbimonitor.ceiaccess.CBEUtil
								.getSourceLocationType());

		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@processId",
						namespaceDeclarations2,
						com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceProcessId());

		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent",
						namespaceDeclarations2,
						com.ibm.wbimonitor.ceiaccess.CBEUtil
								.getSourceSubComponent());

		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId",
						namespaceDeclarations2,
						com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceThreadId());

		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType",
						namespaceDeclarations2,
						com.ibm.wbimonitor.ceiaccess.CBEUtil
								.getSourceComponentType());

		// The situation values match those of fireMapMap_258, so both events carry the same
		// category and report category.
		rootElementNode2
				.setNodeAtPath(
						(String) "cbe:CommonBaseEvent/cbe:situation/@categoryName",
						namespaceDeclarations2,
						(String) "ReportSituation");

		rootElementNode2
				.setNodeAtPath(
						(String) "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type",
						namespaceDeclarations2,
						(String) "cbe:ReportSituation");

		rootElementNode2
				.setNodeAtPath(
						(String) "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope",
						namespaceDeclarations2,
						(String) "EXTERNAL");

		rootElementNode2
				.setNodeAtPath(
						(String) "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory",
						namespaceDeclarations2,
						(String) "ecode");



		// The evt/cbe table is rebuilt for each element here too. Both methods reuse the local
		// names 39 to 44, which does not clash because each name lives inside its own method.
		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations39 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" });
	
		rootElementNode2.setNodeAtPath("cbe:CommonBaseEvent/evt:timestamp",
				namespaceDeclarations39,
				(String) XPathFunctionsAndOperators
						.toString(
								getM_Aux_Last_Event_Timestamp()));

		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations40 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" });
		rootElementNode2.setNodeAtPath("cbe:CommonBaseEvent/evt:principal",
				namespaceDeclarations40,
				(String) XPathFunctionsAndOperators
						.toString(getM_Aux_Last_Event_Principal()));

		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations41 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" });
		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/evt:processExecutionStepIdentifier",
						namespaceDeclarations41,
						(String) XPathFunctionsAndOperators
								.toString(getM_Identifier()));

		// The escalation name is taken from the incoming event
		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations42 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" });
		// The path is evaluated against currentEvent, not against the tree being built, so it
		// follows the incoming event's structure from cbe:CommonBaseEvents down. The result is
		// requested as a String and passed through xsString_PreservingNull before toString.
		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/evt:processExecutionStepEscalation",
						namespaceDeclarations42,
						(String) XPathFunctionsAndOperators
								.toString(XPathFunctionsAndOperators
										.xsString_PreservingNull((String) currentEvent
												.getScalarValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:escalationName/text()",
														"Global_Process_Monitor 2010-04-28T00:00:00Z",
														String.class))));

		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations43 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" });
		// Same grandparent lookup as in the first method. A missing parent surfaces as a wrapped
		// OMRuntimeException.
		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/evt:processDefinitionIdentifier",
						namespaceDeclarations43,
						(String) XPathFunctionsAndOperators
								.toString(this.getParentMC()
										.getParentMC().getM_Identifier()));

		com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations44 = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(
				new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" });
		// Direct parent identifier, as in fireMapMap_258.
		rootElementNode2
				.setNodeAtPath(
						"cbe:CommonBaseEvent/evt:processExecutionIdentifier",
						namespaceDeclarations44,
						(String) XPathFunctionsAndOperators
								.toString(this
										.getParentMC().getM_Identifier()));

		// As above, the exit trace is written only when the whole tree was built without an
		// exception.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"fireMapMap_259", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
		// Serializes rootElementNode2 and wraps the text in a new fragment for the caller.
		return new com.ibm.wbimonitor.xsp.XmlDocumentFragment( rootElementNode2.toString() );
		} catch(Exception e) {
			// Keeps an existing OMRuntimeException unchanged and wraps everything else, so callers
			// handle a single exception type.
			if(e instanceof OMRuntimeException) throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
	}

}
