/*
 * Builds a Common Base Event XML fragment describing one task execution of this monitoring context
 * and returns it as an XmlDocumentFragment. The single map method creates a CommonBaseEvent root
 * in the cbe namespace and sets fixed header attributes. It then adds context data elements
 * identifying the model and the context, and copies the source component attributes from CBEUtil.
 * Next it sets a report situation and writes one evt element per task execution accessor value.
 * Any failure along the way reaches the caller as an OMRuntimeException, and the method logs entry
 * and exit when FINER is enabled.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;
import java.net.URI;
import java.util.logging.Logger;

/**
 * Being abstract, this class cannot be instantiated directly, so fireMapMap_1984 runs only on a
 * concrete subclass. The method reads all per-instance data through getters it calls on itself:
 * getConfig, getStaticMCInstanceMetadata, getInstanceID and the getM_ accessors.
 */
public abstract class BaseBeanTask_Execution 
  extends BaseMonitoringContext 
  implements BaseTask_Execution
{
    /**
     * Constant used by the logging API as a logger name for this class.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;
    /**
     * Reference to the related logger for this class.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution","com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * This method performs the "Map" task for the 'Map 1984' map transformation
     * action in this monitoring context type.
     * @return The context data that results from this map task.
     */
    public XmlDocumentFragment fireMapMap_1984()
      throws OMRuntimeException
    {
        // If we're debugging (at a fine level), log that we're starting.
        if (logger.isLoggable(WsLevel.FINER)) {
            // The entry trace uses the instance-specific LOGGER_NAME (with beanCount appended) as
            // the source class, while the shared static logger decides whether FINER is on; the
            // isLoggable guard skips building the message string when it is not.
            logger.logp(
              WsLevel.FINER,
              LOGGER_NAME,
              "fireMapMap_1984", 
              "Entry: MCIID=" + getFrameworkInstanceID());
        }
        // Try to process the map and generate output.
        try {
            // Define the utility namespace declaration collections for use
            // with each of the run-time updates based on XPath.
            URI cbeNamespaceURI;
            // The URI constructor declares a checked URISyntaxException; it is caught by the catch
            // (Exception) below and rethrown wrapped in an OMRuntimeException.
            cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
            // The array alternates prefix and namespace: "cbe" maps to the CBE URI and "xsi" to
            // the schema-instance URI. The cbe binding resolves the cbe: steps in every path
            // below, and the xsi binding is needed for the @xsi:type attribute set on the
            // situation type.
            NamespaceDeclarations namespaceDeclarations_c_xsi = new NamespaceDeclarations(new String[]{"cbe",(cbeNamespaceURI).toString(),"xsi","http://www.w3.org/2001/XMLSchema-instance"});
            // Based on the type, create the data fragment we'd build for
            // output.
            RootElementNode rootElement = new RootElementNode((URI)(cbeNamespaceURI),"CommonBaseEvent");
            // We should pre-register the namespace we know we'll use for CBE
            rootElement.getNamespaceDeclarations().addNamespaceDeclaration("cbe", (URI)(cbeNamespaceURI));
            // Each path starts with cbe:CommonBaseEvent, the root element itself, and the prefix
            // map is passed alongside the path. The short cast then Short.toString writes the
            // plain text "10" here and "50" on the next line.
            rootElement.setNodeAtPath("cbe:CommonBaseEvent/@severity",namespaceDeclarations_c_xsi, Short.toString((short) 10));
            rootElement.setNodeAtPath("cbe:CommonBaseEvent/@priority",namespaceDeclarations_c_xsi, Short.toString((short) 50));
            // A new XsDateTime is built and turned into text on every call, so each fragment gets
            // its own creationTime rather than a shared value.
            rootElement.setNodeAtPath("cbe:CommonBaseEvent/@creationTime",namespaceDeclarations_c_xsi, new XsDateTime().toString());
            rootElement.setNodeAtPath("cbe:CommonBaseEvent/@version",namespaceDeclarations_c_xsi, "1.0.1");
            // Each context data element takes a name, the type "string" and a value. The last two
            // arguments name the container and value elements, and every call here passes the same
            // pair.
            rootElement.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
            rootElement.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
            // String concatenation turns whatever getModelVersion returns into text; for example,
            // a version of 3 becomes "3", and a null reference would become "null".
            rootElement.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion() + "", "contextDataElements", "contextValue");
            rootElement.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
            // The display name and definition ID come from the static instance metadata, so they
            // describe the context definition rather than this particular instance.
            rootElement.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
            // Only include a context ID if there is an instance id.
            if (getInstanceID() != null) {
                rootElement.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
            }
            // ContextDef is assembled as modelID + "/" + a fixed literal + "/" + mcDefinitionID.
            // For example, model "M" and definition "D" give "M/<literal>/D". It is the only
            // context data value built from several parts.
            StringBuffer refBuff = new StringBuffer();
            refBuff.append(getConfig().getModelID());
            refBuff.append("/");
            refBuff.append("2010-04-28T00:00:00Z");
            refBuff.append("/");
            refBuff.append(getStaticMCInstanceMetadata().getMcDefinitionID());
            rootElement.CBE_addContextDataElement("ContextDef", "string", refBuff.toString(), "contextDataElements", "contextValue");

        // All ten sourceComponentId attributes come from the static CBEUtil getters, not from this
        // context's state, and they are written as attributes of a cbe:sourceComponentId child
        // created under the root.
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component",namespaceDeclarations_c_xsi, CBEUtil.getSourceComponent());
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType",namespaceDeclarations_c_xsi, CBEUtil.getSourceComponentIdType());
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment",namespaceDeclarations_c_xsi, CBEUtil.getSourceExecutionEnvironment());
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",namespaceDeclarations_c_xsi, CBEUtil.getSourceInstanceId());
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location",namespaceDeclarations_c_xsi, CBEUtil.getSourceLocation());
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType",namespaceDeclarations_c_xsi, CBEUtil.getSourceLocationType());
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId",namespaceDeclarations_c_xsi, CBEUtil.getSourceProcessId());
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent",namespaceDeclarations_c_xsi, CBEUtil.getSourceSubComponent());
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId",namespaceDeclarations_c_xsi, CBEUtil.getSourceThreadId());
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType",namespaceDeclarations_c_xsi, CBEUtil.getSourceComponentType());
        // The situation block uses only constant strings, so every fragment from this method
        // carries the same report situation values.
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName",namespaceDeclarations_c_xsi,"ReportSituation");
        // This path names an xsi-prefixed attribute, which resolves only because
        // namespaceDeclarations_c_xsi also binds xsi; removing that pair from the array would
        // leave the prefix unbound.
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type",namespaceDeclarations_c_xsi,"cbe:ReportSituation");
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope",namespaceDeclarations_c_xsi,"EXTERNAL");
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory",namespaceDeclarations_c_xsi,"ecode");
        // Each evt element gets a new NamespaceDeclarations that binds evt and, again, cbe; cbe is
        // still needed because the path begins with cbe:CommonBaseEvent. The value is converted
        // with XPathFunctionsAndOperators.toString before being set.
        rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionIdentifier",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Identifier()));
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionNestingDepth",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Nesting_Depth()));
// Like its neighbours, this element takes its text from a getM_ accessor through
// XPathFunctionsAndOperators.toString, so the accessor's return type decides the text format.
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionStartTimesHierarchy",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Aux_Start_Times_Hierarchy()));
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionIdentifier",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Process_Execution_Identifier()));
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskExecutionIdentifier",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Top_Level_Task_Execution_Identifier()));
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskQualifiedName",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Top_Level_Task_Qualified_Name()));
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskName",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Top_Level_Task_Name()));
// The element names follow a taskExecution prefix plus the accessor's name in camel case; keeping
// that pairing consistent matters when adding or renaming an element.
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionName",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Process_Execution_Name()));
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedStepDefinitionIdentifier",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Step_Definition_Identifier()));
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedStepExecutionIdentifier",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Step_Execution_Identifier()));
// No null check is made on any getM_ value before conversion, so how an absent value appears
// depends entirely on XPathFunctionsAndOperators.toString.
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionDescription",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Process_Execution_Description()));
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionVersion",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_Version()));
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionNameIndented",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_Name_Indented()));
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionName",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_Name()));
// This ID element and the Identifier element on the next line both come from separate accessors;
// the code does not relate them.
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionID",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_ID()));
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionIdentifier",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_Identifier()));
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedStaffActivityExecutionIdentifier",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Staff_Activity_Execution_Identifier()));
// The deployment value goes through the same toString conversion as the text values, so its format
// is whatever that conversion yields for the accessor's return type.
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionDeployedAt",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Process_Definition_Deployed_At()));
// This is the last element written, so the fragment is complete once this call returns.
rootElement.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionRelatedStepDefinitionQualifiedName",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Related_Step_Definition_Qualified_Name()));

            // If we're debugging (at a fine level), log that we're ending.
            if (logger.isLoggable(WsLevel.FINER)) {
                // The exit trace is reached only on success; any exception thrown above skips it
                // and goes straight to the catch block.
                logger.logp(
                  WsLevel.FINER,   
                  LOGGER_NAME,
                  "fireMapMap_1984", 
                  "Exit: MCIID=" + getFrameworkInstanceID());
            }
            // Return the completed transformed data.
            return new XmlDocumentFragment(rootElement.toString());
        } catch (Exception e) {
            // An OMRuntimeException is rethrown as is, so callers never see it wrapped inside a
            // second OMRuntimeException.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            // Every other exception, such as the URISyntaxException from the URI constructor or
            // anything thrown by setNodeAtPath or the getters, is wrapped so that callers only
            // ever handle OMRuntimeException.
            throw new OMRuntimeException(e);
        }
    }
}
