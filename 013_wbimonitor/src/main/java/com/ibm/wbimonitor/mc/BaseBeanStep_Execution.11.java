/*
 * Builds two kinds of step-execution event as CommonBaseEvent XML and keeps a subtask counter for
 * a monitoring context. Each fire method fills a fresh RootElementNode through path-based
 * setNodeAtPath calls in the same order: fixed header attributes, model and context data elements,
 * source component fields from CBEUtil, a report situation, and then event fields read from this
 * context, its parent and its grandparent. The two fire methods differ only in one event field:
 * execution state in one, an escalation name taken from the current incoming event in the other.
 * Any failure leaves each method as an OMRuntimeException. The three counter methods read
 * C_Subtasks through its getter and write the new value back through its setter.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.logging.Logger;

/**
 * Abstract, so only subclasses are instantiated; the methods below read their state through
 * accessors such as getM_Identifier, getParentMC and getC_Subtasks rather than through fields
 * declared here.
 */
public abstract class BaseBeanStep_Execution extends BaseMonitoringContext
	implements BaseStep_Execution {
   
   /**
    * Source-class string passed to every logp call; it ends with the inherited beanCount value,
    * read when the instance is initialised, so trace lines can be told apart per instance while
    * all of them share the one static logger below.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000" +
       ".mc.BaseBeanStep_Execution:" + beanCount;
   
	/**
	 * Static logger shared by all instances and tied to a message resource bundle; its name has no
	 * beanCount suffix, so a level set on this name applies to every instance.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution",
	                                                "com.ibm.wbimonitor.server.common.runtimeMessages");
   
    /* EVENT EMITTER METHODS */

   public XmlDocumentFragment fireMapMap_1055() throws OMRuntimeException {
		// The level check avoids building the entry message string when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER))  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1055", "Entry: MCIID=" + getFrameworkInstanceID());   
		// Namespace bound to the evt prefix for the event-specific child elements written near the
		// end of the method.
		final String EVENT_SCHEMA_TARGET_NAMESPACE = "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor";
		XmlDocumentFragment eventDocumentFragment = null;
		try {
			// The URI constructor throws the checked URISyntaxException; the catch at the end
			// turns that into an OMRuntimeException.
			URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
	   			   	
			// Arguments alternate prefix and namespace URI; the xsi binding is needed by the
			// @xsi:type path under situationType.
			NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] {
				"cbe", cbeNamespaceURI.toString(),
				"xsi", "http://www.w3.org/2001/XMLSchema-instance"});
	   	
			RootElementNode dom = new RootElementNode(cbeNamespaceURI,"CommonBaseEvent");
			// Declaring cbe on the root lets the serialized document carry the prefix used by
			// every path below.
			dom.getNamespaceDeclarations().addNamespaceDeclaration("cbe",cbeNamespaceURI);
	   	
			// Severity and priority are fixed shorts written as decimal text, giving the attribute
			// values "10" and "50".
			dom.setNodeAtPath( "cbe:CommonBaseEvent/@severity", 
				xPathPrefixes, 
				Short.toString((short)10));   	
			dom.setNodeAtPath( "cbe:CommonBaseEvent/@priority", 
				xPathPrefixes, 
				Short.toString((short)50));   	
			// creationTime comes from a new XsDateTime made at build time, not from the incoming
			// event.
			dom.setNodeAtPath( "cbe:CommonBaseEvent/@creationTime", 
				xPathPrefixes, 
				(new XsDateTime()).toString() );   	
			dom.setNodeAtPath( "cbe:CommonBaseEvent/@version", 
				xPathPrefixes, 
				"1.0.1");
	   	  	
	   		// contextDataElements/contextValue 
	
			dom.CBE_addContextDataElement(
				"MonitoringModelName", 
				"string", 
				"Global Process Monitor", 
				"contextDataElements", 
				"contextValue");
	
			// Model ID and version come from the configuration; String.valueOf turns the version
			// into text whatever its type.
			dom.CBE_addContextDataElement(
				"MonitoringModelID", 
				"string", 
				getConfig().getModelID(), 
				"contextDataElements", 
				"contextValue");
	
			dom.CBE_addContextDataElement(
				"MonitoringModelVersion", 
				"string", 
				String.valueOf(getConfig().getModelVersion()), 
				"contextDataElements", 
				"contextValue");
	
			dom.CBE_addContextDataElement(
				"MonitoringContextName", 
				"string", 
				getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), 
				"contextDataElements", 
				"contextValue");
	
			dom.CBE_addContextDataElement(
				"MonitoringContextID", 
				"string", 
				getStaticMCInstanceMetadata().getMcDefinitionID(), 
				"contextDataElements", 
				"contextValue");
	
			// ContextID is the only data element that is conditional: when getInstanceID() returns
			// null the element is omitted, not written empty.
			if(getInstanceID() != null) {
				dom.CBE_addContextDataElement(
					"ContextID", 
					"string", 
					getInstanceID(), 
					"contextDataElements", 
					"contextValue");
			} //endif
	
			// ContextDef joins three parts with "/": model ID, a fixed literal, definition ID.
			// With model ID "M" and definition ID "D" the value is "M/" + literal + "/D"; a null
			// model ID becomes the text "null" through String.valueOf.
			dom.CBE_addContextDataElement(
				"ContextDef", 
				"string", 
				String.valueOf(getConfig().getModelID()) + "/" + "2010-04-28T00:00:00Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), 
				"contextDataElements", 
				"contextValue");				
	
			/*
			 * Create first-level subnodes
			 */
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@component", 
	   			xPathPrefixes, CBEUtil.getSourceComponent());
	   		// These source-component attributes come from static CBEUtil getters and do not depend
	   		// on this context's state.
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", 
	   			xPathPrefixes, CBEUtil.getSourceComponentIdType());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", 
	   			xPathPrefixes, CBEUtil.getSourceExecutionEnvironment());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", 
	   			xPathPrefixes, CBEUtil.getSourceInstanceId());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@location", 
	   			xPathPrefixes, CBEUtil.getSourceLocation());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", 
	   			xPathPrefixes, CBEUtil.getSourceLocationType());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", 
	   			xPathPrefixes, CBEUtil.getSourceProcessId());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", 
	   			xPathPrefixes, CBEUtil.getSourceSubComponent());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", 
	   			xPathPrefixes, CBEUtil.getSourceThreadId());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", 
	   			xPathPrefixes, CBEUtil.getSourceComponentType());
	   		// The situation block marks the event as a report situation; the xsi:type value uses
	   		// the cbe prefix declared on the root.
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:situation/@categoryName", 
	   			xPathPrefixes, "ReportSituation");
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", 
	   			xPathPrefixes, "cbe:ReportSituation");
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", 
	   			xPathPrefixes, "EXTERNAL");
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", 
	   			xPathPrefixes, "ecode");					
		   	// A new NamespaceDeclarations is built for each evt field because xPathPrefixes has no
		   	// evt binding; each one binds evt and cbe.
		   	dom.setNodeAtPath(
		   		"cbe:CommonBaseEvent/evt:timestamp",
		   		new NamespaceDeclarations(new String[] {
		   			"evt", EVENT_SCHEMA_TARGET_NAMESPACE,
		   			"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}),
		   			XPathFunctionsAndOperators.toString(getM_Aux_Last_Event_Timestamp())
		   		);
		   	// Every value goes through XPathFunctionsAndOperators.toString before it is written,
		   	// so each field is set from text.
		   	dom.setNodeAtPath(
		   		"cbe:CommonBaseEvent/evt:principal",
		   		new NamespaceDeclarations(new String[] {
		   			"evt", EVENT_SCHEMA_TARGET_NAMESPACE,
		   			"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}),
		   			XPathFunctionsAndOperators.toString(getM_Aux_Last_Event_Principal())
		   		);
		   	// This element, the execution state last reported, is what separates this event from
		   	// the one built by fireMapMap_1056.
		   	dom.setNodeAtPath(
		   		"cbe:CommonBaseEvent/evt:stepExecutionState",
		   		new NamespaceDeclarations(new String[] {
		   			"evt", EVENT_SCHEMA_TARGET_NAMESPACE,
		   			"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}),
		   			XPathFunctionsAndOperators.toString(getM_Aux_Last_State_Reported())
		   		);
		   	dom.setNodeAtPath(
		   		"cbe:CommonBaseEvent/evt:stepExecutionIdentifier",
		   		new NamespaceDeclarations(new String[] {
		   			"evt", EVENT_SCHEMA_TARGET_NAMESPACE,
		   			"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}),
		   			XPathFunctionsAndOperators.toString(getM_Identifier())
		   		);
		   	// The process definition identifier comes from the grandparent context, so
		   	// getParentMC() and its own getParentMC() must both be non-null; otherwise the
		   	// NullPointerException is caught below and wrapped.
		   	dom.setNodeAtPath(
		   		"cbe:CommonBaseEvent/evt:processDefinitionIdentifier",
		   		new NamespaceDeclarations(new String[] {
		   			"evt", EVENT_SCHEMA_TARGET_NAMESPACE,
		   			"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}),
		   			XPathFunctionsAndOperators.toString(getParentMC().getParentMC().getM_Identifier())
		   		);
		   	// The step definition identifier comes from the direct parent context.
		   	dom.setNodeAtPath(
		   		"cbe:CommonBaseEvent/evt:stepDefinitionIdentifier",
		   		new NamespaceDeclarations(new String[] {
		   			"evt", EVENT_SCHEMA_TARGET_NAMESPACE,
		   			"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}),
		   			XPathFunctionsAndOperators.toString(getParentMC().getM_Identifier())
		   		);
		   	// The exit trace is written before serialization, so it appears even if dom.toString()
		   	// or the fragment constructor then throws.
		   	if(logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1055", "Exit: MCIID=" + getFrameworkInstanceID());	   
			// The whole tree is serialized to a string and wrapped; the caller gets the fragment,
			// not the live node.
			eventDocumentFragment = new XmlDocumentFragment(dom.toString());
			return eventDocumentFragment;
		} catch (Exception e) {
			// An OMRuntimeException is rethrown as is so it is not wrapped twice; any other
			// exception, checked or unchecked, becomes its cause.
			if (e instanceof OMRuntimeException)	
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		}
	}

   /**
    * Same steps and fields as fireMapMap_1055, except the execution state element is replaced by
    * stepExecutionEscalation, read from the current incoming event.
    */
   public XmlDocumentFragment fireMapMap_1056() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))  
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1056", "Entry: MCIID=" + getFrameworkInstanceID());   
		final String EVENT_SCHEMA_TARGET_NAMESPACE = "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor";
		XmlDocumentFragment eventDocumentFragment = null;
		try {
			// Fixed CBE namespace, built again per call; a bad URI would surface as a wrapped
			// OMRuntimeException.
			URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
	   			   	
			NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] {
				"cbe", cbeNamespaceURI.toString(),
				"xsi", "http://www.w3.org/2001/XMLSchema-instance"});
	   	
			RootElementNode dom = new RootElementNode(cbeNamespaceURI,"CommonBaseEvent");
			dom.getNamespaceDeclarations().addNamespaceDeclaration("cbe",cbeNamespaceURI);
	   	
			dom.setNodeAtPath( "cbe:CommonBaseEvent/@severity", 
				xPathPrefixes, 
				Short.toString((short)10));   	
			dom.setNodeAtPath( "cbe:CommonBaseEvent/@priority", 
				xPathPrefixes, 
				Short.toString((short)50));   	
			dom.setNodeAtPath( "cbe:CommonBaseEvent/@creationTime", 
				xPathPrefixes, 
				(new XsDateTime()).toString() );   	
			dom.setNodeAtPath( "cbe:CommonBaseEvent/@version", 
				xPathPrefixes, 
				"1.0.1");
	   	  	
	   		// contextDataElements/contextValue 
	
			dom.CBE_addContextDataElement(
				"MonitoringModelName", 
				"string", 
				"Global Process Monitor", 
				"contextDataElements", 
				"contextValue");
	
			dom.CBE_addContextDataElement(
				"MonitoringModelID", 
				"string", 
				getConfig().getModelID(), 
				"contextDataElements", 
				"contextValue");
	
			dom.CBE_addContextDataElement(
				"MonitoringModelVersion", 
				"string", 
				String.valueOf(getConfig().getModelVersion()), 
				"contextDataElements", 
				"contextValue");
	
			dom.CBE_addContextDataElement(
				"MonitoringContextName", 
				"string", 
				getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), 
				"contextDataElements", 
				"contextValue");
	
			dom.CBE_addContextDataElement(
				"MonitoringContextID", 
				"string", 
				getStaticMCInstanceMetadata().getMcDefinitionID(), 
				"contextDataElements", 
				"contextValue");
	
			// ContextID is again the only optional data element and is skipped when the instance
			// ID is null.
			if(getInstanceID() != null) {
				dom.CBE_addContextDataElement(
					"ContextID", 
					"string", 
					getInstanceID(), 
					"contextDataElements", 
					"contextValue");
			} //endif
	
			dom.CBE_addContextDataElement(
				"ContextDef", 
				"string", 
				String.valueOf(getConfig().getModelID()) + "/" + "2010-04-28T00:00:00Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), 
				"contextDataElements", 
				"contextValue");				
	
			/*
			 * Create first-level subnodes
			 */
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@component", 
	   			xPathPrefixes, CBEUtil.getSourceComponent());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", 
	   			xPathPrefixes, CBEUtil.getSourceComponentIdType());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", 
	   			xPathPrefixes, CBEUtil.getSourceExecutionEnvironment());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", 
	   			xPathPrefixes, CBEUtil.getSourceInstanceId());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@location", 
	   			xPathPrefixes, CBEUtil.getSourceLocation());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", 
	   			xPathPrefixes, CBEUtil.getSourceLocationType());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", 
	   			xPathPrefixes, CBEUtil.getSourceProcessId());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", 
	   			xPathPrefixes, CBEUtil.getSourceSubComponent());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", 
	   			xPathPrefixes, CBEUtil.getSourceThreadId());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", 
	   			xPathPrefixes, CBEUtil.getSourceComponentType());
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:situation/@categoryName", 
	   			xPathPrefixes, "ReportSituation");
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", 
	   			xPathPrefixes, "cbe:ReportSituation");
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", 
	   			xPathPrefixes, "EXTERNAL");
	   		dom.setNodeAtPath(
	   			"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", 
	   			xPathPrefixes, "ecode");					
		   	dom.setNodeAtPath(
		   		"cbe:CommonBaseEvent/evt:timestamp",
		   		new NamespaceDeclarations(new String[] {
		   			"evt", EVENT_SCHEMA_TARGET_NAMESPACE,
		   			"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}),
		   			XPathFunctionsAndOperators.toString(getM_Aux_Last_Event_Timestamp())
		   		);
		   	dom.setNodeAtPath(
		   		"cbe:CommonBaseEvent/evt:principal",
		   		new NamespaceDeclarations(new String[] {
		   			"evt", EVENT_SCHEMA_TARGET_NAMESPACE,
		   			"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}),
		   			XPathFunctionsAndOperators.toString(getM_Aux_Last_Event_Principal())
		   		);
		   	// The escalation name is read from currentEvent by XPath with the given model string
		   	// and String.class; the cast result is passed through xsString_PreservingNull and then
		   	// toString before it is written.
		   	dom.setNodeAtPath(
		   		"cbe:CommonBaseEvent/evt:stepExecutionEscalation",
		   		new NamespaceDeclarations(new String[] {
		   			"evt", EVENT_SCHEMA_TARGET_NAMESPACE,
		   			"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}),
		   			XPathFunctionsAndOperators.toString(XPathFunctionsAndOperators.xsString_PreservingNull(
		   				(String)currentEvent.getScalarValueOf(
		   					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:escalationName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class))
		   			)
		   		);
		   	dom.setNodeAtPath(
		   		"cbe:CommonBaseEvent/evt:stepExecutionIdentifier",
		   		new NamespaceDeclarations(new String[] {
		   			"evt", EVENT_SCHEMA_TARGET_NAMESPACE,
		   			"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}),
		   			XPathFunctionsAndOperators.toString(getM_Identifier())
		   		);
		   	// Requires both a parent and a grandparent context, as in the other emitter.
		   	dom.setNodeAtPath(
		   		"cbe:CommonBaseEvent/evt:processDefinitionIdentifier",
		   		new NamespaceDeclarations(new String[] {
		   			"evt", EVENT_SCHEMA_TARGET_NAMESPACE,
		   			"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}),
		   			XPathFunctionsAndOperators.toString(getParentMC().getParentMC().getM_Identifier())
		   		);
		   	dom.setNodeAtPath(
		   		"cbe:CommonBaseEvent/evt:stepDefinitionIdentifier",
		   		new NamespaceDeclarations(new String[] {
		   			"evt", EVENT_SCHEMA_TARGET_NAMESPACE,
		   			"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}),
		   			XPathFunctionsAndOperators.toString(getParentMC().getM_Identifier())
		   		);
		   	// Exit is logged before serialization, as in fireMapMap_1055.
		   	if(logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1056", "Exit: MCIID=" + getFrameworkInstanceID());	   
			eventDocumentFragment = new XmlDocumentFragment(dom.toString());
			return eventDocumentFragment;
		} catch (Exception e) {
			// Non-OMRuntimeException failures, including the URI and null-parent cases, are
			// wrapped so callers see one exception type.
			if (e instanceof OMRuntimeException)	
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		}
	}

   /**
    * Read-add-write through the getter and setter: a count of 3 becomes 4.
    */
   public void incrementC_Subtasks() throws OMRuntimeException{
      setC_Subtasks(getC_Subtasks().add(XsInteger.ONE));
   }

   /**
    * Subtracts one with no lower bound here, so a count of 0 becomes -1.
    */
   public void decrementC_Subtasks() throws OMRuntimeException{
      setC_Subtasks(getC_Subtasks().subtract(XsInteger.ONE));
   }

   /**
    * Sets the count back to XsInteger.ZERO whatever its current value.
    */
   public void resetC_Subtasks() throws OMRuntimeException{
      setC_Subtasks(XsInteger.ZERO);
   }

}
