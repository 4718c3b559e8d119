/*
 * Copies fields of the current common base event into this task execution monitoring context's
 * metrics, and builds an outbound event that reports the context's work item update. Each
 * fireMapMap method that takes a situation list reads one XPath path from getCurrentEvent(). Some
 * of these methods also check the metric's present value first, and each writes its result through
 * a setter on shared context state, so the order in which the caller invokes them decides the
 * final values. fireMapMap_2543 reads those metrics, the parent context's identifier and model
 * metadata from getConfig(), and assembles a new event document from them. Failures in any method
 * leave it as OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.List;
import java.util.logging.Logger;

/**
 * Declared abstract, so only concrete subclasses are instantiated. The metric getters and setters,
 * getCurrentEvent, getParentMC and the configuration accessors it calls must come from its
 * supertypes or subclasses.
 */
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline {

		/**
		 * Instance field rather than static because the name appends this object's beanCount. That
		 * value is read when the initializer runs, after the superclass constructor, so log
		 * records from different context instances can be told apart while they share one static
		 * logger.
		 */
		private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline" + ':' + this.beanCount;	// Constant
		/**
		 * A single logger shared by every instance and bound to the runtime message bundle. The
		 * per-instance LOGGER_NAME is passed as the source class in each logp call instead.
		 */
		private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages"); //Constant
		
	/** Sets M_Aux_Step_Execution_Identifier from the ECS current ID of the current event while it still equals Constants.constant5. */
	public void fireMapMap_2470(List<SituationReference> situationList) throws OMRuntimeException
	{
		final String METHOD_NAME = "fireMapMap_2470(List situationList)"; //$NON-NLS-1$
		// The trace calls are guarded by isLoggable, so the string concatenation for entry, value
		// and exit records is skipped when the level is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
		try {
			// The guard has two parts joined by a short-circuit &&: the current identifier must
			// equal Constants.constant5, and the event must contain at least one ECSCurrentID text
			// node. The event path is read only if the first test passes. When both hold, the
			// scalar at that path becomes the new value; otherwise the current value is kept. For
			// example, an event without ECSCurrentID gives an empty list, fnExists returns false,
			// and the identifier stays as it was.
			final XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Aux_Step_Execution_Identifier(), Constants.constant5)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean()   ?   XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class))  :   getM_Aux_Step_Execution_Identifier(); 

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " " + "NewValue" + '=' + exprOutput);
			}
			// This runs even when the guard failed, in which case the setter just receives the
			// unchanged current value.
			this.setM_Aux_Step_Execution_Identifier( exprOutput );
		} catch (Exception ex) {
			// Checked exceptions from event access and unchecked failures both leave the method as
			// OMRuntimeException. An existing OMRuntimeException is rethrown as is so it is not
			// nested inside another one.
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		// Reached only on success, because a thrown exception skips this exit trace.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2470(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
	}
	/** Sets M_Aux_Task_Execution_Identifier from the task instance ID of the current event while it still equals Constants.constant5. */
	public void fireMapMap_2471(List<SituationReference> situationList) throws OMRuntimeException
	{
		final String METHOD_NAME = "fireMapMap_2471(List situationList)"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
		try {
			// Same guard shape as fireMapMap_2470, but both the existence check and the value use
			// the task instance ID path under the activity extension. An event without that node
			// therefore leaves the task identifier unchanged.
			final XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Aux_Task_Execution_Identifier(), Constants.constant5)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:taskInstanceId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean()   ?   XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:taskInstanceId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class))  :   getM_Aux_Task_Execution_Identifier(); 

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " " + "NewValue" + '=' + exprOutput);
			}
			// When the guard fails this writes back the value just read, so the metric is
			// unchanged.
			this.setM_Aux_Task_Execution_Identifier( exprOutput );
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2471(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
	}
	/** Sets M_Related_Process_Execution_Identifier from the ECS parent ID of the current event. */
	public void fireMapMap_2472(List<SituationReference> situationList) throws OMRuntimeException
	{
		final String METHOD_NAME = "fireMapMap_2472(List situationList)"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
		try {
			// Unconditional, so whatever scalar the parent ID path yields replaces the metric.
			// fireMapMap_2441 writes the same metric from a different path, so if both run on one
			// instance, the one that runs last wins.
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " " + "NewValue" + '=' + exprOutput);
			}
			this.setM_Related_Process_Execution_Identifier( exprOutput );
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2472(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
	}
	/** Sets M_Related_Process_Execution_Identifier from the ECS current ID of the current event. */
	public void fireMapMap_2441(List<SituationReference> situationList) throws OMRuntimeException
	{
		final String METHOD_NAME = "fireMapMap_2441(List situationList)"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
		try {
			// Unconditional like fireMapMap_2472, but reads the ECS current ID instead of the
			// parent ID into the same related process metric.
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " " + "NewValue" + '=' + exprOutput);
			}
			this.setM_Related_Process_Execution_Identifier( exprOutput );
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2441(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
	}
	/** Sets M_Related_Task_Execution_Identifier from the task instance ID of the current event while it is still empty. */
	public void fireMapMap_2473(List<SituationReference> situationList) throws OMRuntimeException
	{
		final String METHOD_NAME = "fireMapMap_2473(List situationList)"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
		try {
			// The guard uses fnEmpty on the current value rather than an equality test. As a
			// result, the first event that carries a task instance ID fixes the metric, and later
			// events leave it as it is. For example, if the metric already holds a value, fnEmpty
			// is false, the event is not read, and the old value is written back.
			final XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Related_Task_Execution_Identifier())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:taskInstanceId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean()   ?   XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:taskInstanceId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class))  :   getM_Related_Task_Execution_Identifier(); 

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " " + "NewValue" + '=' + exprOutput);
			}
			this.setM_Related_Task_Execution_Identifier( exprOutput );
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2473(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
	}
	/** Sets M_Name from the activity template name of the current event. */
	public void fireMapMap_2474(List<SituationReference> situationList) throws OMRuntimeException
	{
		final String METHOD_NAME = "fireMapMap_2474(List situationList)"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
		try {
			// No guard, so each mapped event overwrites M_Name with its activity template name
			// path value.
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " " + "NewValue" + '=' + exprOutput);
			}
			this.setM_Name( exprOutput );
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2474(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
	}
	/** Builds the outbound CommonBaseEvent carrying the task execution work item update. */

	public  XmlDocumentFragment fireMapMap_2543( ) throws OMRuntimeException
	{
		final String METHOD_NAME = "fireMapMap_2543"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
		}
		try {
			NamespaceDeclarations nsDecl;
// Building a URI can throw the checked URISyntaxException; the catch below turns it into
// OMRuntimeException.
URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
// These declarations bind only the cbe and xsi prefixes used by the header, source and situation
// paths below. The payload paths need the evt prefix and get their own declarations later.
nsDecl = new NamespaceDeclarations(new String[] { "cbe",	 cbeNamespaceURI.toString() ,  "xsi", "http://www.w3.org/2001/XMLSchema-instance" });
RootElementNode cbeRoot = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
// Also binds cbe on the root node itself, separately from nsDecl, which is only passed in for path
// resolution.
cbeRoot.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
// Severity and priority are fixed literals written as decimal strings through Short.toString.
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/@severity", nsDecl, Short
				.toString((short) 10));
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/@priority", nsDecl, Short
				.toString((short) 50));
XsDateTime xsdate;
xsdate = new XsDateTime();

cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", nsDecl, xsdate.toString());
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/@version", nsDecl, "1.0.1");
/* Context data elements describing the model and monitoring context */
cbeRoot.CBE_addContextDataElement("MonitoringModelName","string","Global Process Monitor","contextDataElements","contextValue");
// Model ID and version come from the runtime configuration. The version is turned into text by
// concatenating it with an empty string.
cbeRoot.CBE_addContextDataElement("MonitoringModelID","string",getConfig().getModelID(),"contextDataElements","contextValue");
cbeRoot.CBE_addContextDataElement("MonitoringModelVersion","string",getConfig().getModelVersion() + "","contextDataElements","contextValue");
// Context name and ID come from the static metadata of this context's definition, not from the
// instance.
cbeRoot.CBE_addContextDataElement("MonitoringContextName","string",this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),"contextDataElements","contextValue");
cbeRoot.CBE_addContextDataElement("MonitoringContextID","string",this.getStaticMCInstanceMetadata().getMcDefinitionID(),"contextDataElements","contextValue");
// ContextID is added only when an instance ID exists, so a context without one produces an event
// that lacks this element rather than one holding null.
if( getInstanceID() != null ){
cbeRoot.CBE_addContextDataElement("ContextID","string",this.getInstanceID(),"contextDataElements","contextValue");     }

/* ContextDef is modelID/model timestamp/context definition ID */
cbeRoot.CBE_addContextDataElement("ContextDef","string",""  + getConfig().getModelID() + "/" +  "2010-04-28T00:00:00Z" + "/" +  this.getStaticMCInstanceMetadata().getMcDefinitionID() ,"contextDataElements","contextValue");
/* Source component attributes */
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", nsDecl, CBEUtil.getSourceComponent());
// All source component attributes come from CBEUtil rather than from the current event, so they do
// not depend on which event triggered this call.
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", nsDecl, CBEUtil.getSourceComponentIdType());
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", nsDecl, CBEUtil.getSourceExecutionEnvironment());
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", nsDecl, CBEUtil.getSourceInstanceId());
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", nsDecl, CBEUtil.getSourceLocation());
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", nsDecl, CBEUtil.getSourceLocationType());
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", nsDecl, CBEUtil.getSourceProcessId());
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", nsDecl, CBEUtil.getSourceSubComponent());
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", nsDecl, CBEUtil.getSourceThreadId());
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", nsDecl, CBEUtil.getSourceComponentType());
/* Situation element */
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName",nsDecl, "ReportSituation");
// The xsi:type attribute resolves through the xsi prefix declared in the first nsDecl. All
// situation values are fixed literals.
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", nsDecl, "cbe:ReportSituation");
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", nsDecl, "EXTERNAL");
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", nsDecl, "ecode");
/* Event payload elements */
nsDecl = new NamespaceDeclarations(new String[] { "evt" , "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe",	 cbeNamespaceURI.toString() });
// nsDecl is replaced before each payload element with evt and cbe bindings. Each metric is turned
// into text with XPathFunctionsAndOperators.toString before being set.
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/evt:timestamp", nsDecl, XPathFunctionsAndOperators.toString(this.getM_Aux_Last_Event_Timestamp()));
nsDecl = new NamespaceDeclarations(new String[] { "evt" , "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe",	 cbeNamespaceURI.toString() });
// taskDefinitionIdentifier is taken from the parent context, while taskExecutionIdentifier below
// is taken from this context's own identifier.
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/evt:taskDefinitionIdentifier", nsDecl, XPathFunctionsAndOperators.toString(this.getParentMC().getM_Identifier()));
nsDecl = new NamespaceDeclarations(new String[] { "evt" , "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe",	 cbeNamespaceURI.toString() });
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionIdentifier", nsDecl, XPathFunctionsAndOperators.toString(this.getM_Identifier()));
nsDecl = new NamespaceDeclarations(new String[] { "evt" , "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor", "cbe",	 cbeNamespaceURI.toString() });
// Carries this context's last work item update metric as the final payload element.
cbeRoot.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdate_Inline", nsDecl, XPathFunctionsAndOperators.toString(this.getM_Last_Work_Item_Update()));
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + this.getFrameworkInstanceID()); //$NON-NLS-1$
			}
			// Serializes the finished tree into the returned fragment. The exit trace above has
			// already been written at this point, so it appears even if this step throws.
			return new XmlDocumentFragment(cbeRoot.toString());

		} catch (Exception ex) {
			// Same wrapping rule as the mapping methods: OMRuntimeException is rethrown as is, and
			// anything else, including URISyntaxException, is wrapped.
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
	}

}
