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
 * Abstract. The getM_ accessors and the metadata and config getters used below are not defined in
 * this class, so they must come from BaseMonitoringContext, BaseTask_Execution or a concrete
 * subclass.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {
    
    /**
     * Instance field, so it is built after the superclass constructor has run, using the inherited
     * beanCount as it stands then. It is passed to logp as the source class, not used as a logger
     * name, so each instance's entry and exit lines can be told apart while sharing the static
     * logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution" + ":" + beanCount;

    /**
     * This logger is shared by all instances and bound to the runtimeMessages resource bundle.
     * Only the source-class text in LOGGER_NAME differs per instance.
     */
    private static Logger logger = Logger.getLogger (
    "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", 
    "com.ibm.wbimonitor.server.common.runtimeMessages");


    /**
	 * Constructs a CBE document with a Map action.
	 *
	 * @throws OMRuntimeException map action exception.
	 */
	public XmlDocumentFragment fireMapMap_1983()
		throws OMRuntimeException
	{
        // The guard avoids building the message string when FINER is off.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp (WsLevel.FINER, 
                         LOGGER_NAME, "fireMapMap_1983", 
                         "Entry: MCIID=" + this.getFrameworkInstanceID());
        }

        // Everything that builds the event sits inside this try, so no checked exception escapes.
        // Callers only ever see OMRuntimeException or an Error.
        try {

			// new URI declares the checked URISyntaxException. It is handled by the catch below
			// together with everything else.
			URI cbeNamespaceURI = new URI ("http://www.ibm.com/AC/commonbaseevent1_0_1");
			
			// The array holds alternating prefix and URI pairs. The xsi entry is needed for the
			// @xsi:type path at 158.
			NamespaceDeclarations prefixesTable = 
				new NamespaceDeclarations(
					new String[] { 
						"cbe", cbeNamespaceURI.toString(),
						"xsi", "http://www.w3.org/2001/XMLSchema-instance"
						});
						
			// All paths below start with cbe:CommonBaseEvent, so they must match this root's
			// namespace and local name.
			RootElementNode resultingXmlRootElement =
				new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");

			// prefixesTable is only used to resolve prefixes in the paths given to setNodeAtPath.
			// This call adds cbe to the root element's own declarations, which is what prefixed
			// text values such as the situation type at 158 rely on.
			resultingXmlRootElement.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);

			// Set severity
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/@severity", 
				prefixesTable, Short.toString((short) 10));

			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/@priority", 
				prefixesTable, Short.toString((short) 50));

			// A new XsDateTime is built on each call, so this attribute comes from the moment the
			// event is built, not from when the instance was created.
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/@creationTime", 
				prefixesTable, new XsDateTime().toString());
			
			// Make the CBE version explicit.
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/@version", 
				prefixesTable,
				"1.0.1");
			
			// Populate misc model-level populated values.
							
			resultingXmlRootElement.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");

			// Unlike ModelVersion at 80, this value is passed through without any conversion.
			resultingXmlRootElement.CBE_addContextDataElement("MonitoringModelID", "string", this.getConfig().getModelID(), "contextDataElements", "contextValue");

			// The + "" converts the version to text whatever its type, and a null version becomes
			// the text "null".
			resultingXmlRootElement.CBE_addContextDataElement("MonitoringModelVersion", "string", this.getConfig().getModelVersion() + "", "contextDataElements", "contextValue");

			resultingXmlRootElement.CBE_addContextDataElement("MonitoringContextName", "string", this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");

			resultingXmlRootElement.CBE_addContextDataElement("MonitoringContextID", "string", this.getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");

			// ContextID is the only context data element that is optional, so consumers must
			// handle events without it. All the others are added whatever their values.
			if (this.getInstanceID() != null) {
				resultingXmlRootElement.CBE_addContextDataElement("ContextID", "string", this.getInstanceID(), "contextDataElements", "contextValue");
			}

			// ContextDef joins the model ID, the fixed timestamp literal and the context
			// definition ID with "/". For model "M" and definition "D" it yields
			// "M/<timestamp>/D". String.valueOf turns a null model ID into the text "null" rather
			// than failing.
			resultingXmlRootElement.CBE_addContextDataElement("ContextDef", "string", (
    String.valueOf(this.getConfig().getModelID())
)+("/" + ((
    "2010-04-28T00:00:00Z"
))+"/" + (
    this.getStaticMCInstanceMetadata().getMcDefinitionID()
)), "contextDataElements", "contextValue");

			//==========================================
			//=== Populate the sourceComponentID element
			//==========================================

			resultingXmlRootElement.setNodeAtPath(
			   "cbe:CommonBaseEvent/cbe:sourceComponentId/@component", 
			   prefixesTable,
			   CBEUtil.getSourceComponent()
			   );
			// These sourceComponentId attributes all come from CBEUtil rather than from this
			// instance, so they are the same for every monitoring context built here.
			resultingXmlRootElement.setNodeAtPath(
			   "cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", 
			   prefixesTable,
			   CBEUtil.getSourceComponentIdType()
			   );
			resultingXmlRootElement.setNodeAtPath(
			   "cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", 
			   prefixesTable,
			   CBEUtil.getSourceExecutionEnvironment()
			   );
			resultingXmlRootElement.setNodeAtPath(
			   "cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", 
			   prefixesTable,
			   CBEUtil.getSourceInstanceId()
			   );
			resultingXmlRootElement.setNodeAtPath(
			   "cbe:CommonBaseEvent/cbe:sourceComponentId/@location", 
			   prefixesTable,
			   CBEUtil.getSourceLocation()
			   );
			resultingXmlRootElement.setNodeAtPath(
			   "cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", 
			   prefixesTable,
			   CBEUtil.getSourceLocationType()
			   );
			resultingXmlRootElement.setNodeAtPath(
			   "cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", 
			   prefixesTable,
			   CBEUtil.getSourceProcessId()
			   );
			resultingXmlRootElement.setNodeAtPath(
			   "cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", 
			   prefixesTable,
			   CBEUtil.getSourceSubComponent()
			   );
			resultingXmlRootElement.setNodeAtPath(
			   "cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", 
			   prefixesTable,
			   CBEUtil.getSourceThreadId()
			   );
			resultingXmlRootElement.setNodeAtPath(
			   "cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", 
			   prefixesTable,
			   CBEUtil.getSourceComponentType()
			   );
				            
			// Populate the cbe:situation element
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:situation/@categoryName", 
				prefixesTable, "ReportSituation");

			// The value "cbe:ReportSituation" is a prefixed name stored as text, so it only
			// resolves for a reader if the cbe prefix is declared in the serialized document. That
			// declaration comes from the root. The xsi prefix in the path itself resolves through
			// prefixesTable.
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", 
				prefixesTable, "cbe:ReportSituation");
			
			// Set the reasoning scope of the ReportSituation
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", 
				prefixesTable, "EXTERNAL");

			// Set the report category of the ReportSituation
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", 
				prefixesTable, "ecode");
			
			// ***************************************************************************************************************
			// Populate the elements of the XML BLOB of datarecord "Task_Execution"
			// ***************************************************************************************************************
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionIdentifier", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Identifier())
			);
			// Every evt: path needs its own table, because prefixesTable only maps cbe and xsi. A
			// new table holding evt and cbe is built for each call. Keep the evt URI identical
			// across all of these calls, or the elements end up in different namespaces.
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionNestingDepth", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Nesting_Depth())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionStartTimesHierarchy", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Aux_Start_Times_Hierarchy())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionIdentifier", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Process_Execution_Identifier())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskExecutionIdentifier", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Top_Level_Task_Execution_Identifier())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskQualifiedName", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Top_Level_Task_Qualified_Name())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskName", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Top_Level_Task_Name())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionName", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Process_Execution_Name())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedStepDefinitionIdentifier", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Step_Definition_Identifier())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedStepExecutionIdentifier", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Step_Execution_Identifier())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionDescription", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Process_Execution_Description())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionVersion", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Process_Definition_Version())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionNameIndented", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Process_Definition_Name_Indented())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionName", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Process_Definition_Name())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionID", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Process_Definition_ID())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionIdentifier", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Process_Definition_Identifier())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedStaffActivityExecutionIdentifier", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Staff_Activity_Execution_Identifier())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionDeployedAt", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Process_Definition_Deployed_At())
			);
			resultingXmlRootElement.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionRelatedStepDefinitionQualifiedName", 
				/* prefix table is specified explicitly, overriding the top-detected namespace prefix table prefix kept for the top-element */
				new NamespaceDeclarations(new String[] {
						"evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
						"cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1",
				}), 
				XPathFunctionsAndOperators.toString(this.getM_Related_Step_Definition_Qualified_Name())
			);
            
            // This exit entry is logged only on the success path. A thrown exception skips it,
            // leaving an entry line with no matching exit.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp (WsLevel.FINER, 
                             LOGGER_NAME, "fireMapMap_1983", 
                             "Exit: MCIID=" + this.getFrameworkInstanceID());
            }

            // The root is serialized to a string here, after all nodes are set. Later changes to
            // resultingXmlRootElement would not reach the returned fragment.
            return new XmlDocumentFragment(resultingXmlRootElement.toString());
            
        } catch (java.lang.Exception e) {
			// The cast is reached only for OMRuntimeException, which is rethrown as is so it is
			// not wrapped twice. Any other Exception, including the checked URISyntaxException
			// from 41 and null dereferences from the getters, is wrapped instead. Errors are not
			// caught here.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			else {
				throw new OMRuntimeException(e);
			}
            
        }
    }

}
