/*
 * Abstract base for a task-execution monitoring context. It keeps two integer counters and can
 * render its current state as a Common Base Event XML fragment. Each counter helper reads a value
 * through a getter, computes the new value with XsInteger arithmetic and writes it back through
 * the matching setter, so every change goes through the same accessors. fireMapMap_1986 builds the
 * event in a fixed order: header attributes, context data describing the model and instance,
 * source component details from CBEUtil, the report situation, then one element per metric, before
 * serializing the tree. The Subtasks counter is among the values copied into that event, while the
 * Audit Events counter is not.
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
 * Declared abstract, so only concrete subclasses are instantiated; the state read by the event
 * builder comes entirely through accessor calls rather than fields of this class.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {

	/**
	 * Per-instance trace source name: the static logger's name with beanCount appended after a
	 * colon, so FINER lines from different beans can be told apart. The initializer runs once per
	 * instance at construction, so it captures beanCount at that moment.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;
	
	/**
	 * Shared by all instances; the second argument names the resource bundle used to localize
	 * messages, while trace calls pass LOGGER_NAME as the source class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	
	/**
	 * Read-modify-write: takes the current count, adds one and stores the result, so 4 becomes 5.
	 * The read and the write are two separate calls with no locking in this method.
	 */
	public void incrementC_Audit_Events() throws OMRuntimeException {
		setC_Audit_Events(getC_Audit_Events().add(XsInteger.ONE));
	}

	/**
	 * Mirror of the increment with no lower bound in this method, so a count of 0 becomes -1.
	 */
	public void decrementC_Audit_Events() throws OMRuntimeException {
		setC_Audit_Events(getC_Audit_Events().subtract(XsInteger.ONE));
	}

	/**
	 * Writes zero directly without reading the previous value.
	 */
	public void resetC_Audit_Events() throws OMRuntimeException {
		setC_Audit_Events(XsInteger.ZERO);
	}


	/**
	 * Same pattern as the audit counter; this count is later emitted as the taskExecutionSubtasks
	 * element, so each change here shows up in the next event built.
	 */
	public void incrementC_Subtasks() throws OMRuntimeException {
		setC_Subtasks(getC_Subtasks().add(XsInteger.ONE));
	}

	/**
	 * Subtracts one with no lower bound; a count of 0 becomes -1.
	 */
	public void decrementC_Subtasks() throws OMRuntimeException {
		setC_Subtasks(getC_Subtasks().subtract(XsInteger.ONE));
	}

	/**
	 * Writes zero directly, bypassing the getter.
	 */
	public void resetC_Subtasks() throws OMRuntimeException {
		setC_Subtasks(XsInteger.ZERO);
	}

	/**
	 * Fire a event as a Common Base Event
	 *
	 */
	public XmlDocumentFragment fireMapMap_1986() throws OMRuntimeException {
		// The method only builds and returns the event as a serialized XML fragment; delivering it
		// is left to the caller. The isLoggable guard skips the string concatenation when FINER
		// tracing is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1986", "Entry: MCIID=" + getFrameworkInstanceID());

		// Every exception raised while building is funnelled into the catch below and surfaces as
		// OMRuntimeException.
		try {		
			// Constructing a URI can throw the checked URISyntaxException, which is one reason
			// this step sits inside the try.
			URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
			// Prefix map used only to resolve prefixes in the path strings below. It binds cbe and
			// xsi but not evt, so the metric paths further down supply their own map.
			NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] {
					"cbe", cbeNamespaceURI.toString(),
					"xsi", "http://www.w3.org/2001/XMLSchema-instance"});
			// Root element in the CBE namespace; every later path starts at cbe:CommonBaseEvent,
			// meaning this node itself.
			RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
			// Declares the cbe prefix on the root element, so the serialized output carries the
			// binding that the element names rely on.
			root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
			
			// Specify some attributes of the root element.
			root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short)10));
			// The short casts only produce the literal text through Short.toString: 50 here and 10
			// for severity above.
			root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short)50));
			// creationTime comes from a newly constructed XsDateTime rather than from any of the
			// monitored timestamps.
			root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
			// Version text matches the 1.0.1 level named in the CBE namespace.
			root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");

			// Add contextDataElements
			root.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
			// Model identity comes from the runtime configuration, unlike the model name on the
			// line above, which is a fixed literal.
			root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
			// Concatenating with an empty string turns the version into text whatever its declared
			// type.
			root.CBE_addContextDataElement("MonitoringModelVersion", "string", ""+getConfig().getModelVersion(), "contextDataElements", "contextValue");
			root.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
			root.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			// ContextID is added only when an instance ID exists; with a null ID the element is
			// left out rather than written empty.
			if (getInstanceID() != null)
				root.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
			// ContextDef joins three parts with slashes: the model ID, a fixed timestamp literal
			// and the context definition ID. For model ID M and definition ID T the value is M,
			// slash, that literal, slash, T.
			root.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2010-04-28T00:00:00Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			
			// populate the sourceComponentID attributes
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent());
			// The source component attributes all come from CBEUtil static getters, so they
			// describe the emitting environment rather than anything read from this context.
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType());

			// The situation block labels the event as a report: categoryName here and the xsi:type
			// on situationType below both name ReportSituation, the latter resolving cbe and xsi
			// through xPathPrefixes.
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
			// reasoningScope and reportCategory are fixed literals, identical in every event this
			// method builds.
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

			// Map the monitoring context's values into the event's data fields
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionAuxStartTimesHierarchy", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Aux_Start_Times_Hierarchy()));
			// Each metric line builds its own prefix map binding evt to the event namespace, and
			// cbe again, because xPathPrefixes lacks evt. Values pass through
			// XPathFunctionsAndOperators.toString, so each typed value becomes element text.
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionDescription", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Description()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionEscalations", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Escalations()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionFaultMessage", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Fault_Message()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionFaultName", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Fault_Name()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionID", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_ID()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionIdentifier", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Identifier()));
			// The element name and its source differ here: taskExecutionIndentedName is filled
			// from the Task_Structure metric.
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionIndentedName", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Task_Structure()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionName", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Name()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionNestingDepth", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Nesting_Depth()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionOwner", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Owner()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionParentTaskIdentifier", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Parent_Task_Identifier()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Potential_Owners()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionQualifiedName", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Qualified_Name()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionIdentifier", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_Identifier()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionIdentifier", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Related_Process_Execution_Identifier()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedStepDefinitionIdentifier", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Related_Step_Definition_Identifier()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedStepExecutionIdentifier", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Related_Step_Execution_Identifier()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionState", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_State()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionStateHistory", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_State_History()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionStateTimestamp", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_State_Timestamp()));
			// The only counter copied into the event; its value is whatever the increment,
			// decrement and reset helpers last stored.
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionSubtasks", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getC_Subtasks()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionIdentifier", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Task_Definition_Identifier()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionName", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Task_Definition_Name()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionTaskInstanceName", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Task_Instance_Name()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionTimeEnded", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Time_Ended()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionTimeStarted", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Time_Started()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionTotalDuration", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Total_Duration()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionWaitingDuration", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Waiting_Duration()));
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionWaitingForSubtaskDuration", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Waiting_For_Subtask_Duration()));
			// Last metric. The metric paths follow the alphabetical order of their element names,
			// with ID before Identifier, and that order is the order in which setNodeAtPath
			// receives them.
			root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionWorkingDuration", new NamespaceDeclarations(new String[] {"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Working_Duration()));
			
			// Exit is traced only on success; if any step throws, control jumps to the catch and
			// no Exit line is logged.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1986", "Exit: MCIID=" + getFrameworkInstanceID());

			// root.toString() yields the serialized XML that the returned fragment wraps.
			return new XmlDocumentFragment(root.toString());
		}
		catch (Exception e) {
			// An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Any other
			// exception, such as a URI syntax error, is wrapped, so callers handle the single type
			// named in the throws clause.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
	}			
}
