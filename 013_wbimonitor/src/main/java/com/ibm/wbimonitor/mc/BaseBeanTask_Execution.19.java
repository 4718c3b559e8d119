/*
 * Builds Common Base Event XML fragments that report values from a task-execution monitoring
 * context. All three public methods follow the same path. They create a CommonBaseEvent root, then
 * set fixed header attributes and add context data elements that identify the model and context.
 * They fill source-component attributes from CBEUtil, mark the event as a ReportSituation, and
 * finally write event-specific payload elements in the evt namespace. The root is serialized and
 * returned as an XmlDocumentFragment. The methods share only the logger fields and read values
 * through inherited getters; the third also reads a triggering escalation instance and the parent
 * context.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;
import java.net.URI;
import java.util.logging.Logger;

/**
 * Abstract, so the getters used below (getM_Identifier, durations, principal, parent context) are
 * resolved in subclasses or the inherited BaseMonitoringContext.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements
		BaseTask_Execution {
	
		
	/**
	 * Per-instance source-class name for log records; appending beanCount lets log lines from
	 * different instances be told apart, while the logger itself is shared.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;
	/**
	 * One static logger for all instances, bound to the runtime message bundle; FINER entry and
	 * exit tracing goes through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm." + "Global_Process_Monitor" + ".20100428000000" + ".mc.BaseBeanTask_Execution",
		"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Produces the event carrying this execution's identifier and its waiting duration; it takes
	 * no arguments and reads only this context.
	 */
	public XmlDocumentFragment fireMapMap_1977() throws OMRuntimeException {
		// The isLoggable guard skips building the concatenated message when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1977", "Entry: MCIID=" + getFrameworkInstanceID());
		try {
// new URI can throw the checked URISyntaxException, which is one reason the body is wrapped in the
// catch below.
URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
// The array alternates prefix and namespace pairs; these declarations resolve the cbe and xsi
// prefixes in path expressions, and xsi is needed for the @xsi:type path further down.
NamespaceDeclarations nsDecl = new NamespaceDeclarations(new String[] {"cbe", cbeNamespaceURI.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance"});
RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
// Binds cbe on the root's own declarations; nsDecl is only passed to path lookups and is never
// attached to the root.
root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
// Short.toString turns the literals into the attribute text "10" and, on the next line, "50".
root.setNodeAtPath("cbe:CommonBaseEvent/@severity", nsDecl, java.lang.Short.toString((short)10));
root.setNodeAtPath("cbe:CommonBaseEvent/@priority", nsDecl, java.lang.Short.toString((short)50));
// creationTime is the string form of a freshly constructed XsDateTime, so two calls can produce
// different values.
root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", nsDecl, new XsDateTime().toString());
root.setNodeAtPath("cbe:CommonBaseEvent/@version", nsDecl, "1.0.1");
// Arguments are the context data name, its type, its value, and the element names used for the
// container and for the value.
root.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
root.CBE_addContextDataElement("MonitoringModelID", "string", this.getConfig().getModelID(), "contextDataElements", "contextValue");
// Concatenating with an empty string turns the version into text whatever its type; a null
// reference would become the text null.
root.CBE_addContextDataElement("MonitoringModelVersion", "string", this.getConfig().getModelVersion() + "", "contextDataElements", "contextValue");
root.CBE_addContextDataElement("MonitoringContextName", "string", this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
root.CBE_addContextDataElement("MonitoringContextID", "string", this.getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
// ContextID is added only when an instance ID exists, so events from a context without one simply
// lack that element.
if (this.getInstanceID() != null) {
root.CBE_addContextDataElement("ContextID", "string", this.getInstanceID(), "contextDataElements", "contextValue");
}

// Joins the model ID, a fixed timestamp literal and the MC definition ID with slashes; model "M"
// and definition "D" give "M/<literal>/D".
root.CBE_addContextDataElement("ContextDef", "string", this.getConfig().getModelID() + "/" + "2010-04-28T00:00:00Z" + "/" + this.getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
// The ten sourceComponentId attributes all come from static CBEUtil getters, so they describe the
// running server rather than this context.
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", nsDecl, CBEUtil.getSourceComponent());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", nsDecl, CBEUtil.getSourceComponentIdType());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", nsDecl, CBEUtil.getSourceExecutionEnvironment());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", nsDecl, CBEUtil.getSourceInstanceId());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", nsDecl, CBEUtil.getSourceLocation());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", nsDecl, CBEUtil.getSourceLocationType());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", nsDecl, CBEUtil.getSourceProcessId());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", nsDecl, CBEUtil.getSourceSubComponent());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", nsDecl, CBEUtil.getSourceThreadId());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", nsDecl, CBEUtil.getSourceComponentType());
// Marks the event as a ReportSituation; the xsi:type value on the next line relies on the xsi
// prefix declared in nsDecl.
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", nsDecl, "ReportSituation");
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", nsDecl, "cbe:ReportSituation");
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", nsDecl, "EXTERNAL");
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", nsDecl, "ecode");
// Payload elements use a separately built declaration set that binds evt and cbe;
// XPathFunctionsAndOperators.toString converts the getter's value into element text.
root.setNodeAtPath("cbe:CommonBaseEvent/evt:executionId", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(this.getM_Identifier()));
root.setNodeAtPath("cbe:CommonBaseEvent/evt:waitingDuration", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(this.getM_Waiting_Duration()));
			
			// The exit trace is written only on success; a thrown exception skips it.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1977", "Exit: MCIID=" + getFrameworkInstanceID());
			// The whole tree is serialized to a string and wrapped, so later changes to root do
			// not affect the returned fragment's text.
			return new XmlDocumentFragment(root.toString());
		} catch (Exception e) {
			// An OMRuntimeException is rethrown unchanged so it is not wrapped twice; any other
			// exception, including URISyntaxException or a NullPointerException from a getter, is
			// wrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
	}
	/**
	 * Builds the same header as fireMapMap_1977 but reports the working duration in place of the
	 * waiting duration.
	 */
	public XmlDocumentFragment fireMapMap_1978() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1978", "Entry: MCIID=" + getFrameworkInstanceID());
		try {
URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
NamespaceDeclarations nsDecl = new NamespaceDeclarations(new String[] {"cbe", cbeNamespaceURI.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance"});
RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
root.setNodeAtPath("cbe:CommonBaseEvent/@severity", nsDecl, java.lang.Short.toString((short)10));
root.setNodeAtPath("cbe:CommonBaseEvent/@priority", nsDecl, java.lang.Short.toString((short)50));
root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", nsDecl, new XsDateTime().toString());
root.setNodeAtPath("cbe:CommonBaseEvent/@version", nsDecl, "1.0.1");
root.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
root.CBE_addContextDataElement("MonitoringModelID", "string", this.getConfig().getModelID(), "contextDataElements", "contextValue");
root.CBE_addContextDataElement("MonitoringModelVersion", "string", this.getConfig().getModelVersion() + "", "contextDataElements", "contextValue");
root.CBE_addContextDataElement("MonitoringContextName", "string", this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
root.CBE_addContextDataElement("MonitoringContextID", "string", this.getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
if (this.getInstanceID() != null) {
root.CBE_addContextDataElement("ContextID", "string", this.getInstanceID(), "contextDataElements", "contextValue");
}

root.CBE_addContextDataElement("ContextDef", "string", this.getConfig().getModelID() + "/" + "2010-04-28T00:00:00Z" + "/" + this.getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", nsDecl, CBEUtil.getSourceComponent());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", nsDecl, CBEUtil.getSourceComponentIdType());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", nsDecl, CBEUtil.getSourceExecutionEnvironment());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", nsDecl, CBEUtil.getSourceInstanceId());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", nsDecl, CBEUtil.getSourceLocation());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", nsDecl, CBEUtil.getSourceLocationType());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", nsDecl, CBEUtil.getSourceProcessId());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", nsDecl, CBEUtil.getSourceSubComponent());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", nsDecl, CBEUtil.getSourceThreadId());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", nsDecl, CBEUtil.getSourceComponentType());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", nsDecl, "ReportSituation");
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", nsDecl, "cbe:ReportSituation");
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", nsDecl, "EXTERNAL");
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", nsDecl, "ecode");
root.setNodeAtPath("cbe:CommonBaseEvent/evt:executionId", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(this.getM_Identifier()));
// The only payload difference from fireMapMap_1977: a workingDuration element from
// getM_Working_Duration.
root.setNodeAtPath("cbe:CommonBaseEvent/evt:workingDuration", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(this.getM_Working_Duration()));
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1978", "Exit: MCIID=" + getFrameworkInstanceID());
			return new XmlDocumentFragment(root.toString());
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
	}
	/**
	 * Reports an escalation. Its payload mixes three sources: the escalation time and name from
	 * the triggering instance, the identifier from the parent context, and the identifier and last
	 * principal from this context. A null triggeringContextInstance leads to a
	 * NullPointerException at the timestamp step, which is wrapped as an OMRuntimeException.
	 */
	public XmlDocumentFragment fireMapMap_1644(BaseAux_Task_Escalation triggeringContextInstance) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1644", "Entry: MCIID=" + getFrameworkInstanceID());
		try {
URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
NamespaceDeclarations nsDecl = new NamespaceDeclarations(new String[] {"cbe", cbeNamespaceURI.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance"});
RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
root.setNodeAtPath("cbe:CommonBaseEvent/@severity", nsDecl, java.lang.Short.toString((short)10));
root.setNodeAtPath("cbe:CommonBaseEvent/@priority", nsDecl, java.lang.Short.toString((short)50));
root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", nsDecl, new XsDateTime().toString());
root.setNodeAtPath("cbe:CommonBaseEvent/@version", nsDecl, "1.0.1");
root.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
root.CBE_addContextDataElement("MonitoringModelID", "string", this.getConfig().getModelID(), "contextDataElements", "contextValue");
root.CBE_addContextDataElement("MonitoringModelVersion", "string", this.getConfig().getModelVersion() + "", "contextDataElements", "contextValue");
root.CBE_addContextDataElement("MonitoringContextName", "string", this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
root.CBE_addContextDataElement("MonitoringContextID", "string", this.getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
if (this.getInstanceID() != null) {
root.CBE_addContextDataElement("ContextID", "string", this.getInstanceID(), "contextDataElements", "contextValue");
}

root.CBE_addContextDataElement("ContextDef", "string", this.getConfig().getModelID() + "/" + "2010-04-28T00:00:00Z" + "/" + this.getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", nsDecl, CBEUtil.getSourceComponent());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", nsDecl, CBEUtil.getSourceComponentIdType());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", nsDecl, CBEUtil.getSourceExecutionEnvironment());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", nsDecl, CBEUtil.getSourceInstanceId());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", nsDecl, CBEUtil.getSourceLocation());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", nsDecl, CBEUtil.getSourceLocationType());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", nsDecl, CBEUtil.getSourceProcessId());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", nsDecl, CBEUtil.getSourceSubComponent());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", nsDecl, CBEUtil.getSourceThreadId());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", nsDecl, CBEUtil.getSourceComponentType());
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", nsDecl, "ReportSituation");
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", nsDecl, "cbe:ReportSituation");
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", nsDecl, "EXTERNAL");
root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", nsDecl, "ecode");
// The timestamp element holds the escalation's own time from the triggering instance, not the
// creationTime set in the header.
root.setNodeAtPath("cbe:CommonBaseEvent/evt:timestamp", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(triggeringContextInstance.getM_Time_Escalated()));
// The escalation's name from the triggering instance goes into taskExecutionEscalation.
root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionEscalation", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(triggeringContextInstance.getM_Name()));
// The definition identifier is taken from the parent context's identifier; a null parent also ends
// in a wrapped OMRuntimeException.
root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskDefinitionIdentifier", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(this.getParentMC().getM_Identifier()));
// taskExecutionIdentifier holds this context's own identifier, the same value the other two
// methods write as executionId.
root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionIdentifier", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(this.getM_Identifier()));
// The principal comes from this context's getM_Aux_Last_Principal, not from the triggering
// escalation instance.
root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionEscalationPrincipal", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(this.getM_Aux_Last_Principal()));
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1644", "Exit: MCIID=" + getFrameworkInstanceID());
			// As in the other methods, the serialized string of root is what callers receive.
			return new XmlDocumentFragment(root.toString());
		} catch (Exception e) {
			// Same unwrapping rule as the other methods, so callers see one exception type
			// whatever step failed.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
	}
}
