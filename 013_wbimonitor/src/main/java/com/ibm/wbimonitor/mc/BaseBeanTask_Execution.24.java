/*
 * Builds a Common Base Event XML document for one monitoring context instance and returns it as a
 * serialized XML fragment. The single method creates a root CommonBaseEvent node and sets its
 * attributes and children by prefixed paths. Header values are fixed literals. Context data comes
 * from the model configuration and the instance metadata. Source component attributes come from
 * CBEUtil. The evt: elements carry the values of the getM_ accessors. Any exception raised while
 * building is surfaced as OMRuntimeException, and entry and exit are traced at FINER level.
 */
package com.ibm.wbimonitor.mc;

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
 * Abstract, so it is only used through a concrete subclass. The getM_ accessors it reads are not
 * defined in this class body, so the values written into the event depend on whatever implements
 * them.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {
	/**
	 * One logger is shared by all instances; its second argument names the resource bundle used to
	 * look up localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Per-instance trace name: appending ":" and the value beanCount has when this instance is
	 * constructed lets trace lines from different instances be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution"   +":"+beanCount ;
	/**
	 * The result is the string form of the finished root node wrapped in a fragment. Every
	 * attribute and element is set in a single pass, and any failure along the way leaves through
	 * the catch block at the end.
	 */
	public XmlDocumentFragment fireMapMap_1985()
	throws OMRuntimeException {
		// The isLoggable guard means the message string is only concatenated when FINER tracing is
		// enabled.
		if (logger.isLoggable (WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1985","Entry: MCIID="+ this.getFrameworkInstanceID());
		try {
			// This one namespace serves both as the namespace of the root element and as the
			// binding for the cbe prefix used in every path below.
			final String TARGETNS="http://www.ibm.com/AC/commonbaseevent1_0_1";
			URI URIOBJ = null;
			// The URI constructor throws the checked URISyntaxException; the generic catch at the
			// end wraps it like any other failure.
			URIOBJ = new URI(TARGETNS);
			// The array lists a prefix followed by its namespace, in pairs. These declarations
			// only resolve the cbe: and xsi: prefixes inside the path strings; they are separate
			// from the declarations carried by the document itself.
			NamespaceDeclarations TempCBENSDECLS = new NamespaceDeclarations(new String[] {"cbe",URIOBJ.toString() , "xsi", "http://www.w3.org/2001/XMLSchema-instance" });
			RootElementNode mainNode = new RootElementNode(URIOBJ, "CommonBaseEvent");
			// Declaring cbe on the root binds the prefix in the serialized output, which the
			// lookup declarations above do not do.
			mainNode.getNamespaceDeclarations().addNamespaceDeclaration("cbe", URIOBJ);
			 
			// The value is the short literal turned into text, so 10 becomes the attribute text
			// "10".
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/@severity", TempCBENSDECLS, Short.toString( (short)10 ));
			
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/@priority", TempCBENSDECLS, Short.toString( (short)50 ));
			
			// The creation time is the string form of a newly constructed XsDateTime, so it is
			// produced each time the method runs rather than cached.
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/@creationTime", TempCBENSDECLS, (new XsDateTime()).toString());
			
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/@version", TempCBENSDECLS, "1.0.1");
			
			// Each context data element takes a name, the type "string", a value, and then the
			// element and value names it is written under.
			mainNode.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
			mainNode.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
			// Concatenating with "" turns the model version into text whatever its type, so a null
			// reference would show up as "null".
			mainNode.CBE_addContextDataElement("MonitoringModelVersion", "string", ""+getConfig().getModelVersion(), "contextDataElements", "contextValue");
			mainNode.CBE_addContextDataElement("MonitoringContextName", "string", this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
			mainNode.CBE_addContextDataElement("MonitoringContextID", "string", this.getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			
			// Only ContextID is guarded against a null value; every other context data element is
			// added unconditionally.
			if (getInstanceID()!= null) mainNode.CBE_addContextDataElement("ContextID", "string", this.getInstanceID(), "contextDataElements", "contextValue");
			// The definition key joins the model ID, a fixed literal and the MC definition ID with
			// "/" between them.
			mainNode.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2010-04-28T00:00:00Z" + "/" + this.getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			
			// Every sourceComponentId attribute takes its value from the matching static CBEUtil
			// getter and is resolved against the cbe and xsi lookup declarations.
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:sourceComponentId/@component", TempCBENSDECLS, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponent());
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:sourceComponentId/@componentIdType", TempCBENSDECLS, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentIdType());
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:sourceComponentId/@executionEnvironment", TempCBENSDECLS, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceExecutionEnvironment());
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:sourceComponentId/@instanceId", TempCBENSDECLS, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceInstanceId());
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:sourceComponentId/@location", TempCBENSDECLS, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocation());
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:sourceComponentId/@locationType", TempCBENSDECLS, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocationType());
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:sourceComponentId/@processId", TempCBENSDECLS, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceProcessId());
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:sourceComponentId/@subComponent", TempCBENSDECLS, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceSubComponent());
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:sourceComponentId/@threadId", TempCBENSDECLS, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceThreadId());
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:sourceComponentId/@componentType", TempCBENSDECLS, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentType());
			// The situation is marked as a report situation; the xsi:type path needs the xsi
			// binding that TempCBENSDECLS supplies.
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:situation/@categoryName", TempCBENSDECLS, "ReportSituation");
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:situation/cbe:situationType/@xsi:type", TempCBENSDECLS, "cbe:ReportSituation");
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:situation/cbe:situationType/@reasoningScope", TempCBENSDECLS, "EXTERNAL");
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/cbe:situation/cbe:situationType/@reportCategory", TempCBENSDECLS, "ecode");
			// The evt: elements need an evt binding that TempCBENSDECLS lacks, so each call builds
			// its own declarations for evt and cbe. Each value is converted to text by
			// XPathFunctionsAndOperators.toString.
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionIdentifier", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Identifier()));
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionNestingDepth", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Nesting_Depth()));
			// The start times hierarchy value is written as its string conversion, like the other
			// task execution elements.
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionStartTimesHierarchy", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Aux_Start_Times_Hierarchy()));
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedProcessExecutionIdentifier", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Process_Execution_Identifier()));
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionTopLevelTaskExecutionIdentifier", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Top_Level_Task_Execution_Identifier()));
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionTopLevelTaskQualifiedName", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Top_Level_Task_Qualified_Name()));
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionTopLevelTaskName", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Top_Level_Task_Name()));
			// The related process execution values are written in the same way: getter, then
			// string conversion, then one evt: child under the root.
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedProcessExecutionName", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Process_Execution_Name()));
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedStepDefinitionIdentifier", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Step_Definition_Identifier()));
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedStepExecutionIdentifier", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Step_Execution_Identifier()));
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedProcessExecutionDescription", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Process_Execution_Description()));
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedProcessDefinitionVersion", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_Version()));
			// The indented definition name and the plain definition name come from two different
			// getters and go into two separate elements.
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedProcessDefinitionNameIndented", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_Name_Indented()));
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedProcessDefinitionName", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_Name()));
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedProcessDefinitionID", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_ID()));
			// Both a definition ID and a definition identifier are written, each under its own
			// element name.
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedProcessDefinitionIdentifier", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_Identifier()));
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedStaffActivityExecutionIdentifier", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Staff_Activity_Execution_Identifier()));
			// The deployed-at value goes through the same toString conversion as the text fields,
			// so its format is whatever that function produces for the getter's type.
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedProcessDefinitionDeployedAt", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_Deployed_At()));
			// This is the last element set before serialization; the order of the calls is the
			// order in which the values are assigned.
			mainNode.setNodeAtPath("cbe:CommonBaseEvent" + "/evt:taskExecutionRelatedStepDefinitionQualifiedName", ((new NamespaceDeclarations(new String[] {"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", 
											"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1" }))), XPathFunctionsAndOperators.toString(getM_Related_Step_Definition_Qualified_Name()));
			// The exit trace is written only on the success path; a thrown exception leaves
			// without an exit entry.
			if (logger.isLoggable (com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1985","Exit: MCIID="+ this.getFrameworkInstanceID());
			// Serialization happens once, after all nodes are set, so the fragment reflects the
			// finished tree.
			return new XmlDocumentFragment(mainNode.toString());
		} catch (Exception excbe6iv) {
			// An OMRuntimeException is rethrown unchanged so callers never see it wrapped inside a
			// second one.
			if (excbe6iv instanceof OMRuntimeException)
				throw (OMRuntimeException)excbe6iv;
			// Any other exception, including checked ones such as URISyntaxException, becomes the
			// cause of a new OMRuntimeException, which matches the method's throws clause.
			throw new OMRuntimeException(excbe6iv);
		}

	}
}
