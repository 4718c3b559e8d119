/*
 * Builds two CommonBaseEvent XML documents about a process execution step: one carries the step's
 * last reported state, the other its potential owners. Each builder creates a root element and
 * adds, in order, header attributes, contextDataElements describing the monitoring model and
 * context, sourceComponentId attributes taken from CBEUtil, a fixed ReportSituation block, and
 * last the step's own values plus the identifiers of its parent and grandparent contexts. It then
 * serializes the tree into an XmlDocumentFragment. The two methods differ in a single element, and
 * both turn any failure into an OMRuntimeException.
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
 * Abstract, so only subclasses are instantiated. The step values and parent links that both
 * builders read come through accessors declared on its supertypes, not on this class.
 */
public abstract class BaseBeanProcess_Execution_Step extends BaseMonitoringContext implements
    BaseProcess_Execution_Step {
    /**
     * Per-instance source-class label for log records: the fixed class path, then a colon, then
     * the beanCount value seen when this field is initialized. Each record therefore names the
     * class and carries that count.
     */
    private String LOGGER_NAME = (new StringBuilder()).append("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step").append(":").append(beanCount).toString();

  /**
   * Static, so one logger is shared by every instance. The second argument names the resource
   * bundle used to look up message text. Records still use the instance's LOGGER_NAME as their
   * source class through logp.
   */
  private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step"
            ,"com.ibm.wbimonitor.server.common.runtimeMessages"
            );

  // Builds the CommonBaseEvent reporting the step's current state.
  public XmlDocumentFragment fireMapMap_256()
    throws OMRuntimeException {
    // Method label passed to logp so that entry and exit records can be matched to this builder.
    final String LM = "fireMapMap_256";
    // The guard means the entry string is only concatenated when FINER logging is enabled, which
    // keeps the cost off the normal path.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, LM, (new StringBuilder()).append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
    } // end if
    // Assigned only on the success path. Definite assignment holds because every catch branch
    // throws.
    XmlDocumentFragment result;
    try {
      // A. Create CBE root element.
      final URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
      // Prefix and URI pairs used only to resolve the paths given to setNodeAtPath. Every path in
      // steps B to E uses cbe or xsi, so both must be bound here.
      final NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[]{"cbe", cbeNamespaceURI.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance"});
      // The root is created in the cbe namespace, and every later path starts at
      // cbe:CommonBaseEvent, which is this element.
      final RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
      // Binds cbe in the root element's own declarations. This is separate from xPathPrefixes,
      // which only serves path lookup.
      root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
      
      // B. Add header elements and attributes.
      root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short)10));
      // Short.toString of the cast constants gives the text "10" for severity and "50" for
      // priority.
      root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short)50));
      // creationTime comes from a new XsDateTime rendered as text. The evt:timestamp value set in
      // step F is instead the step's last event timestamp.
      root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
      // The version text 1.0.1 matches the 1_0_1 suffix of the cbe namespace URI.
      root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");
      // C. Add contextDataElements.
      root.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
      // Each call appends one contextDataElements entry with a name, the type string, a value and
      // a contextValue child. These entries are written unconditionally, except ContextID.
      root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
      // Appending to a StringBuilder turns the model version into text whatever its type. A null
      // reference becomes the text null rather than failing.
      root.CBE_addContextDataElement("MonitoringModelVersion", "string", (new StringBuilder()).append(getConfig().getModelVersion()).toString(), "contextDataElements", "contextValue");
      root.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
      root.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
      // ContextID is emitted only when an instance ID exists. With a null ID the entry is left out
      // entirely instead of carrying an empty value.
      if (getInstanceID() != null) {
        root.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
      } // end if
      // ContextDef joins three parts with slashes: the model ID, a fixed literal, and the context
      // definition ID. For example, model ID M1 and definition ID D1 give M1/ followed by the
      // literal, then /D1.
      root.CBE_addContextDataElement("ContextDef", "string", (new StringBuilder()).append(getConfig().getModelID()).append("/").append("2010-04-28T00:00:00Z").append("/").append(getStaticMCInstanceMetadata().getMcDefinitionID()).toString(), "contextDataElements", "contextValue");
      // D. Add standard source element.
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponent());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentIdType());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceExecutionEnvironment());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceInstanceId());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocation());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocationType());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceProcessId());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceSubComponent());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceThreadId());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentType());
      // E. Add situation element.
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");
      // F. Create extendedDataElements value for eventDataExtended
      root.setNodeAtPath("cbe:CommonBaseEvent/evt:timestamp", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Aux_Last_Event_Timestamp()));
      root.setNodeAtPath("cbe:CommonBaseEvent/evt:principal", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Aux_Last_Event_Principal()));
      // The step's own identifier links this event to the step. The element that follows is the
      // only one that differs between the two builders.
      root.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionStepIdentifier", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Identifier()));
      // In this builder the step's last reported state fills processExecutionStepState.
      root.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionStepState", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Aux_Last_State_Reported()));
      // external parents
      root.setNodeAtPath("cbe:CommonBaseEvent/evt:processDefinitionIdentifier", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getParentMC().getParentMC().getM_Identifier()));
      root.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionIdentifier", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getParentMC().getM_Identifier()));
      // end: Create extendedDataElements value for eventDataExtended
      if (logger.isLoggable(WsLevel.FINER)) {
        // The exit record is logged before serialization. An exception thrown while building the
        // fragment would therefore follow an Exit record.
        logger.logp(WsLevel.FINER, LOGGER_NAME, LM, (new StringBuilder()).append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      } // end if
      // Return the base CBE.
      result = new XmlDocumentFragment(root.toString());
    } catch (Exception e) {
      // An OMRuntimeException raised inside the try is rethrown unchanged so it is not wrapped
      // twice. Any other exception, including URISyntaxException from the URI constructor, is
      // wrapped.
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      } // end if
    } // end try
    // The result is a serialized copy of the tree, so the local RootElementNode is not reachable
    // by callers.
    return result;
  } // end fireMapMap_256

  // Builds the CommonBaseEvent reporting the step's potential owners.
  public XmlDocumentFragment fireMapMap_257()
    throws OMRuntimeException {
    // Same build sequence as fireMapMap_256, with the logging label changed to this method's name.
    final String LM = "fireMapMap_257";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, LM, (new StringBuilder()).append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
    } // end if
    // Definitely assigned for the same reason as in fireMapMap_256: each catch branch ends in a
    // throw.
    XmlDocumentFragment result;
    try {
      // A. Create CBE root element.
      final URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
      // Same cbe and xsi bindings for path lookup. The per-call evt declarations in step F are
      // still needed here.
      final NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[]{"cbe", cbeNamespaceURI.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance"});
      final RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
      root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
      
      // B. Add header elements and attributes.
      root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short)10));
      root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short)50));
      root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
      root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");
      // C. Add contextDataElements.
      root.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
      root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
      root.CBE_addContextDataElement("MonitoringModelVersion", "string", (new StringBuilder()).append(getConfig().getModelVersion()).toString(), "contextDataElements", "contextValue");
      root.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
      root.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
      if (getInstanceID() != null) {
        root.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
      } // end if
      // ContextDef uses the same three-part, slash-joined format as the other builder.
      root.CBE_addContextDataElement("ContextDef", "string", (new StringBuilder()).append(getConfig().getModelID()).append("/").append("2010-04-28T00:00:00Z").append("/").append(getStaticMCInstanceMetadata().getMcDefinitionID()).toString(), "contextDataElements", "contextValue");
      // D. Add standard source element.
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponent());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentIdType());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceExecutionEnvironment());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceInstanceId());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocation());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocationType());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceProcessId());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceSubComponent());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceThreadId());
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentType());
      // E. Add situation element.
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
      root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");
      // F. Create extendedDataElements value for eventDataExtended
      root.setNodeAtPath("cbe:CommonBaseEvent/evt:timestamp", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Aux_Last_Event_Timestamp()));
      root.setNodeAtPath("cbe:CommonBaseEvent/evt:principal", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Aux_Last_Event_Principal()));
      root.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionStepIdentifier", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Identifier()));
      // This is the only element unlike fireMapMap_256. processExecutionStepPotentialOwners, taken
      // from the potential owners accessor, replaces processExecutionStepState, and the other step
      // F elements keep their order.
      root.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionStepPotentialOwners", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getM_Potential_Owners()));
      // external parents
      root.setNodeAtPath("cbe:CommonBaseEvent/evt:processDefinitionIdentifier", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getParentMC().getParentMC().getM_Identifier()));
      root.setNodeAtPath("cbe:CommonBaseEvent/evt:processExecutionIdentifier", new NamespaceDeclarations(new String[]{"evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}), XPathFunctionsAndOperators.toString(getParentMC().getM_Identifier()));
      // end: Create extendedDataElements value for eventDataExtended
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, LM, (new StringBuilder()).append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
      } // end if
      // Return the base CBE.
      result = new XmlDocumentFragment(root.toString());
    } catch (Exception e) {
      // Checked exceptions and other runtime exceptions are wrapped, while OMRuntimeException
      // passes through unchanged, which matches the throws clause.
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      } // end if
    } // end try
    return result;
  } // end fireMapMap_257
}
