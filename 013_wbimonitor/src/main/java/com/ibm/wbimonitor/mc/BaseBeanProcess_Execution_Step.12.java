/*
 * Builds, for one step execution, an XML event in the Common Base Event namespace and returns it
 * serialized, and also adjusts a subtask counter kept through getC_Subtasks and setC_Subtasks.
 * fireMapMap_260 makes one root element and fills it in a fixed order: header attributes, context
 * data naming the model and context, source component attributes taken from CBEUtil, a report
 * situation, and then event elements read from this step, its parent context and that parent's
 * parent. Any exception raised while building reaches the caller as an OMRuntimeException. The
 * three counter methods each replace the stored value through the setter.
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

// Builds the CommonBaseEvent XML fragment for a step execution and handles
// the subtask counter updates.
public abstract class BaseBeanProcess_Execution_Step
	extends BaseMonitoringContext
	implements
		BaseProcess_Execution_Step
{
	/**
	 * Source-class name passed to every logp call. It is built once per instance when the object
	 * is constructed, with the current beanCount appended after the colon.
	 */
	private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step:")
		.append(beanCount).toString();
	/**
	 * Static, so one logger serves all instances; the second argument names the resource bundle
	 * for its localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Returns a new fragment on each call. The values are read from this context and its parent
	 * chain at call time, so two calls can give different XML.
	 */
	public XmlDocumentFragment fireMapMap_260()
		throws OMRuntimeException
	{
		// The guard means the entry string, with its getFrameworkInstanceID call, is only built
		// when FINER is enabled.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_260",
				"Entry: MCIID=" + this.getFrameworkInstanceID());
		}
		try
		{
			// The URI constructor declares URISyntaxException, which the catch below wraps.
			URI namespaceURI_cbe = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
			// The array alternates prefix then URI. These bindings resolve the cbe: and xsi:
			// prefixes in the paths given to setNodeAtPath.
			NamespaceDeclarations xpathPrefixes = new NamespaceDeclarations(new String[]
				{"cbe",namespaceURI_cbe.toString(),"xsi","http://www.w3.org/2001/XMLSchema-instance"});
			RootElementNode rootElementNode = new RootElementNode(namespaceURI_cbe,"CommonBaseEvent");
			// Binds cbe in the root's own declarations, separately from the lookup table used to
			// resolve the paths.
			rootElementNode.getNamespaceDeclarations().addNamespaceDeclaration("cbe", namespaceURI_cbe);
			// Short.toString yields the attribute text "10" here and "50" for priority on the next
			// line.
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/@severity", xpathPrefixes, Short.toString((short)10));
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/@priority", xpathPrefixes, Short.toString((short)50));
			// The timestamp is taken when the event is built, not when the step happened.
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xpathPrefixes, new XsDateTime().toString());
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/@version", xpathPrefixes, "1.0.1");
			// Arguments are element name, declared type, value, and the container and value
			// element names. All of these entries are typed "string".
			rootElementNode.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
			rootElementNode.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
			rootElementNode.CBE_addContextDataElement("MonitoringModelVersion", "string", (String.valueOf(getConfig().getModelVersion())), "contextDataElements", "contextValue");
			rootElementNode.CBE_addContextDataElement("MonitoringContextName", "string", this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
			rootElementNode.CBE_addContextDataElement("MonitoringContextID", "string", this.getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			// ContextID is left out when there is no instance ID, so readers of the event must
			// allow for it to be missing.
			if (this.getInstanceID() != null)
			{
				rootElementNode.CBE_addContextDataElement("ContextID", "string",this.getInstanceID(), "contextDataElements", "contextValue");
			}
			// Joins model ID, a fixed timestamp text and definition ID with slashes. For model "M"
			// and definition "D" the value is "M/<fixed text>/D". String.valueOf turns a null
			// model ID into the text "null".
			rootElementNode.CBE_addContextDataElement("ContextDef", "string", String.valueOf(getConfig().getModelID()) + "/" + "2010-04-28T00:00:00Z" + "/" + this.getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			// These ten calls each set one attribute under the same sourceComponentId path, with
			// values supplied by CBEUtil.
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component",xpathPrefixes,CBEUtil.getSourceComponent());
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType",xpathPrefixes,CBEUtil.getSourceComponentIdType());
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment",xpathPrefixes,CBEUtil.getSourceExecutionEnvironment());
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",xpathPrefixes,CBEUtil.getSourceInstanceId());
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location",xpathPrefixes,CBEUtil.getSourceLocation());
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType",xpathPrefixes,CBEUtil.getSourceLocationType());
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId",xpathPrefixes,CBEUtil.getSourceProcessId());
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent",xpathPrefixes,CBEUtil.getSourceSubComponent());
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId",xpathPrefixes,CBEUtil.getSourceThreadId());
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType",xpathPrefixes,CBEUtil.getSourceComponentType());
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xpathPrefixes, "ReportSituation");
			// @xsi:type only resolves because xsi was bound in xpathPrefixes above.
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xpathPrefixes, "cbe:ReportSituation");
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xpathPrefixes, "EXTERNAL");
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xpathPrefixes, "ecode");
			// evt elements need the evt prefix, which xpathPrefixes lacks, so each call builds its
			// own declarations that also rebind cbe. Each value goes through
			// XPathFunctionsAndOperators.toString before it is set.
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionIdentifier", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getParentMC().getM_Identifier()));
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionName", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getParentMC().getM_Name()));
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionDescription", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getParentMC().getM_Process_Execution_Description()));
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:indentedProcessDefinitionName", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getParentMC().getM_Process_Structure()));
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:processDefinitionIdentifier", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getParentMC().getM_Process_Definition_Identifier()));
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:processDefinitionName", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getParentMC().getM_Process_Definition_Name()));
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:processDefinitionVersion", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getParentMC().getM_Process_Definition_Version()));
			// Unlike the process fields around it, the called execution identifier comes from this
			// step and not from its parent.
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:calledExecutionIdentifier", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getM_Called_Execution_Identifier()));
			// Two levels up the context chain. If either parent is missing, the resulting
			// exception is wrapped by the catch below.
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:processDefinitionID", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getParentMC().getParentMC().getM_ID()));
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:processDefinitionDeployedAt", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getParentMC().getParentMC().getM_Deployed_At()));
			// The last three elements describe the step itself: its definition, its execution
			// identifier and its qualified name.
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:stepDefinitionIdentifier", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getM_Step_Definition_Identifier()));
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:stepExecutionIdentifier", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getM_Identifier()));
			rootElementNode.setNodeAtPath("cbe:CommonBaseEvent/evt:stepDefinitionQualifiedName", new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(
					this.getM_Qualified_Name()));
			// Exit is only logged on success. A failure leaves the log with an Entry line and no
			// matching Exit line.
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					"fireMapMap_260",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
			}
			// The whole tree is serialized to text here, so later changes to rootElementNode do
			// not reach the returned fragment.
			return new XmlDocumentFragment(rootElementNode.toString());
		}
		catch (Exception e)
		{
			// An OMRuntimeException is rethrown unchanged so it is not double-wrapped, while any
			// other exception is wrapped so callers see only that one type.
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
	}
	/**
	 * Read-modify-write through the accessors: the value read is increased by XsInteger.ONE and
	 * written back, so 3 becomes 4.
	 */
	public void incrementC_Subtasks()
		throws OMRuntimeException
	{
		this.setC_Subtasks(this.getC_Subtasks().add(XsInteger.ONE));
	}
	/**
	 * No lower bound is checked, so calling this when the count is 0 stores -1.
	 */
	public void decrementC_Subtasks()
		throws OMRuntimeException
	{
		this.setC_Subtasks(this.getC_Subtasks().subtract(XsInteger.ONE));
	}
	/**
	 * Writes XsInteger.ZERO whatever the current value is, without reading it first.
	 */
	public void resetC_Subtasks()
		throws OMRuntimeException
	{
		this.setC_Subtasks(XsInteger.ZERO);
	}
}
