/*
 * Builds XML event documents for a task-execution monitoring context. Each document is a
 * CommonBaseEvent element carrying fixed header attributes, context data about the monitoring
 * model and context, source-component attributes, a report situation, and a few event-specific
 * children read from this context. Both public methods follow the same sequence: declare namespace
 * prefixes, create the root, fill it through prefixed paths, then serialize it into an
 * XmlDocumentFragment. They differ only in the last block of event children. Both share one static
 * logger and a per-instance logger name, and both turn any failure into an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Declared abstract, so only concrete subclasses are instantiated; the getM_ accessors called
 * below come from the supertypes or those subclasses.
 */
public abstract class BaseBeanTask_Execution 
	extends BaseMonitoringContext
	implements com.ibm.wbimonitor.mc.BaseTask_Execution   {
	/**
	 * Instance field initialized at construction, after the superclass constructor, so it captures
	 * beanCount as it stands then. It is passed as the source-class argument to logp, tagging each
	 * trace line with that value, while the static logger below stays shared.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" +  beanCount ;
	/**
	 * One logger shared by all instances; the second argument names the resource bundle used to
	 * localize messages logged through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

		// Fire event mappings
		
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_1980() throws OMRuntimeException
	{
		// Builds and returns the event whose specific children are the work-item update and its
		// principal, reading the configuration, the static metadata, the parent context and this
		// context's own accessors.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "fireMapMap_1980", "Entry: MCIID=" + getFrameworkInstanceID());
		// Everything runs inside one try because the URI constructors declare the checked
		// URISyntaxException and the node calls may also fail; the catch below funnels all of them
		// into one exception type.
		try {
				java.net.URI RootNode_Namespace_URI_A = new java.net.URI ("http://www.ibm.com/AC/commonbaseevent1_0_1");
				// Prefix table used to resolve the paths below: cbe maps to the event namespace
				// and xsi to the XML Schema instance namespace, which the @xsi:type path needs.
				com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations RootNode_InitialNamespaceDeclarations = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(new String[]{"cbe" , RootNode_Namespace_URI_A.toString(),"xsi","http://www.w3.org/2001/XMLSchema-instance"});
				com.ibm.wbimonitor.xsp.dom.RootElementNode RootNode_A = new com.ibm.wbimonitor.xsp.dom.RootElementNode(RootNode_Namespace_URI_A, "CommonBaseEvent");
				// Registers cbe on the root itself so the element carries that declaration,
				// separately from the table above, which is only passed as an argument to
				// setNodeAtPath.
				RootNode_A.getNamespaceDeclarations().addNamespaceDeclaration("cbe", RootNode_Namespace_URI_A);
				// Severity and priority are short literals written as their decimal text, so the
				// attributes read "10" and "50".
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/@severity" , RootNode_InitialNamespaceDeclarations,  Short.toString((short) 10));
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/@priority" , RootNode_InitialNamespaceDeclarations,  Short.toString((short) 50));
				// creationTime is whatever a newly constructed XsDateTime prints, evaluated each
				// time the method runs.
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/@creationTime" , RootNode_InitialNamespaceDeclarations,  new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime().toString()); 
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/@version" , RootNode_InitialNamespaceDeclarations, "1.0.1");
				// Context data entries go into contextDataElements children with the value under
				// contextValue, all typed string; the model name is a fixed literal, and the rest
				// are read from the config and the static metadata.
				RootNode_A.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
				RootNode_A.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
				// Appending an empty string converts the model version to text whatever its
				// declared type.
				RootNode_A.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion() + "" , "contextDataElements", "contextValue");
				RootNode_A.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
				RootNode_A.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
        // ContextID is written only when an instance ID exists; with a null ID the entry is left
        // out rather than written empty, so readers of the event cannot rely on it being present.
        if(getInstanceID() != null)
				{
          RootNode_A.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
				}
				// ContextDef joins three parts with slashes: the model ID, a fixed timestamp
				// literal and the context definition ID; with model ID M and definition ID D it
				// reads M/<literal>/D.
				RootNode_A.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2010-04-28T00:00:00Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
				// All ten sourceComponentId attributes come from CBEUtil static getters, so this
				// block reads nothing from the monitoring context.
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceComponent());
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceComponentIdType());
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceExecutionEnvironment());
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceInstanceId());
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceLocation());
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceLocationType());
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceProcessId());
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceSubComponent());
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceThreadId());
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceComponentType());
				// The situation is always a report situation with EXTERNAL scope and the ecode
				// category; xsi:type resolves through the xsi prefix declared above.
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName" , RootNode_InitialNamespaceDeclarations,  "ReportSituation");
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type" , RootNode_InitialNamespaceDeclarations,  "cbe:ReportSituation");
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope" , RootNode_InitialNamespaceDeclarations,  "EXTERNAL");
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory" , RootNode_InitialNamespaceDeclarations,  "ecode");
				// A second prefix table adds evt for the model's event namespace; cbe is repeated
				// because each path starts at cbe:CommonBaseEvent and must resolve both prefixes
				// from the same table.
				java.net.URI Namespace_evt_A = new java.net.URI ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor");
				java.net.URI Namespace_cbe_B = new java.net.URI ("http://www.ibm.com/AC/commonbaseevent1_0_1");
				com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations InitialNamespaceDeclarations_A = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(new String[]{"evt" , Namespace_evt_A.toString(), "cbe", Namespace_cbe_B.toString()});
				// Event children are converted to text by XPathFunctionsAndOperators.toString
				// before writing; the task definition identifier comes from the parent context,
				// the execution identifier from this one.
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/evt:timestamp" , InitialNamespaceDeclarations_A, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Aux_Last_Event_Timestamp()));
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/evt:taskDefinitionIdentifier" , InitialNamespaceDeclarations_A, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getParentMC().getM_Identifier()));
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionIdentifier" , InitialNamespaceDeclarations_A, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Identifier()));
				// Only this pair differs from fireMapMap_1981, which writes the potential owners
				// and their principal instead.
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdate" , InitialNamespaceDeclarations_A, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Last_Work_Item_Update()));
				RootNode_A.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdatePrincipal" , InitialNamespaceDeclarations_A, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Aux_Last_Principal()));
			// Exit is traced only on success, since a thrown exception skips this line; the
			// isLoggable guard keeps the message string from being built unless FINER is enabled.
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "fireMapMap_1980", "Exit: MCIID=" + getFrameworkInstanceID());
			// The returned fragment is built from the serialized string rather than from the node
			// tree.
			return new com.ibm.wbimonitor.xsp.XmlDocumentFragment(RootNode_A.toString());
		} catch (Exception e) { 
			// An OMRuntimeException is rethrown unchanged so it is not wrapped twice; anything
			// else, including URISyntaxException, becomes the cause of a new one.
			if (e instanceof OMRuntimeException) {
			  throw (OMRuntimeException) e;
			}
			else {
			  throw new OMRuntimeException(e);
			}
		}
	}
  
	/**
	 * Same construction as fireMapMap_1980, step for step, with its own local names; only the
	 * final two event children differ, carrying the potential owners and their principal.
	 */
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_1981() throws OMRuntimeException
	{
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "fireMapMap_1981", "Entry: MCIID=" + getFrameworkInstanceID());
		try {
				java.net.URI RootNode_Namespace_URI_B = new java.net.URI ("http://www.ibm.com/AC/commonbaseevent1_0_1");
				// The header, context data and situation blocks duplicate the first method, so an
				// edit to either must be repeated in the other to keep both events alike.
				com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations RootNode_InitialNamespaceDeclarations = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(new String[]{"cbe" , RootNode_Namespace_URI_B.toString(),"xsi","http://www.w3.org/2001/XMLSchema-instance"});
				com.ibm.wbimonitor.xsp.dom.RootElementNode RootNode_B = new com.ibm.wbimonitor.xsp.dom.RootElementNode(RootNode_Namespace_URI_B, "CommonBaseEvent");
				RootNode_B.getNamespaceDeclarations().addNamespaceDeclaration("cbe", RootNode_Namespace_URI_B);
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/@severity" , RootNode_InitialNamespaceDeclarations,  Short.toString((short) 10));
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/@priority" , RootNode_InitialNamespaceDeclarations,  Short.toString((short) 50));
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/@creationTime" , RootNode_InitialNamespaceDeclarations,  new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime().toString()); 
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/@version" , RootNode_InitialNamespaceDeclarations, "1.0.1");
				RootNode_B.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
				RootNode_B.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
				RootNode_B.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion() + "" , "contextDataElements", "contextValue");
				RootNode_B.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
				RootNode_B.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
        if(getInstanceID() != null)
				{
          RootNode_B.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
				}
				// ContextDef uses the same join of model ID, fixed literal and definition ID as
				// the first method.
				RootNode_B.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2010-04-28T00:00:00Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceComponent());
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceComponentIdType());
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceExecutionEnvironment());
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceInstanceId());
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceLocation());
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceLocationType());
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceProcessId());
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceSubComponent());
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceThreadId());
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType" , RootNode_InitialNamespaceDeclarations, CBEUtil.getSourceComponentType());
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName" , RootNode_InitialNamespaceDeclarations,  "ReportSituation");
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type" , RootNode_InitialNamespaceDeclarations,  "cbe:ReportSituation");
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope" , RootNode_InitialNamespaceDeclarations,  "EXTERNAL");
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory" , RootNode_InitialNamespaceDeclarations,  "ecode");
				java.net.URI Namespace_evt_B = new java.net.URI ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor");
				java.net.URI Namespace_cbe_C = new java.net.URI ("http://www.ibm.com/AC/commonbaseevent1_0_1");
				com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations InitialNamespaceDeclarations_B = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(new String[]{"evt" , Namespace_evt_B.toString(), "cbe", Namespace_cbe_C.toString()});
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/evt:timestamp" , InitialNamespaceDeclarations_B, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Aux_Last_Event_Timestamp()));
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/evt:taskDefinitionIdentifier" , InitialNamespaceDeclarations_B, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getParentMC().getM_Identifier()));
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionIdentifier" , InitialNamespaceDeclarations_B, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Identifier()));
				// Potential owners and the last principal are written in place of the work-item
				// update pair; the timestamp and both identifiers above match the first method.
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners" , InitialNamespaceDeclarations_B, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Potential_Owners()));
				RootNode_B.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionPotentialOwnersPrincipal" , InitialNamespaceDeclarations_B, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Aux_Last_Principal()));
			// As before, exit is traced only when construction succeeds.
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "fireMapMap_1981", "Exit: MCIID=" + getFrameworkInstanceID());
			return new com.ibm.wbimonitor.xsp.XmlDocumentFragment(RootNode_B.toString());
	} catch (Exception e) { 
			// Same exception policy: an OMRuntimeException passes through, and others are wrapped.
			if (e instanceof OMRuntimeException) {
			  throw (OMRuntimeException) e;
			}
			else {
			  throw new OMRuntimeException(e);
			}
		}
	}
  

}
