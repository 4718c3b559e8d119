/*
 * Implements the rules of one singleton KPI monitoring context with two threshold alerts: one
 * compares a rejected-count KPI with its target, the other a pending-count KPI with its target. A
 * timer handler compares each alert's stored next-evaluation time with the incoming event's time,
 * queues the due alerts by integer ID and moves their next time one minute past the event. The
 * queued IDs match the cases of triggerSituation, which dispatches to the matching trigger method.
 * Each trigger method fires only when its gating condition turns from false to true; it then
 * builds a Common Base Event XML document, parses it into a CommonBaseEvent and sends it.
 * Per-trigger state is kept in instance fields: the last gating result and the next evaluation
 * time.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseKpiContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Reads KPI values through inherited getters such as getK_Total_Rejected_ECRs and relies on
 * inherited helpers (addTriggeredElement, triggerSitutations, terminateInstances,
 * sendPendingEvents). This class holds the trigger state and the outbound event mapping.
 */
public abstract class BaseBeanApprove_KPI_Context extends BaseKpiContext implements BaseApprove_KPI_Context {
	/**
	 * The part before ".kc." is also what getLoggerPrefix returns, so a new name must keep that
	 * marker.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kc.BaseBeanApprove_KPI_Context";
	/**
	 * Messages resolve through the shared runtime resource bundle; every log call below is guarded
	 * by isLoggable, so message strings are only built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Supplies the model ID and version written into outbound events, and is passed to
	 * MCExceptionHandler whenever a trigger or map fails.
	 */
	private final Config CONFIG;

	/**
	 * Constructor.
	 *
	 */
	public BaseBeanApprove_KPI_Context(Config config) {
		super();
		this.CONFIG = config;
	}

	//-----------------------------------------------------------------------
	// Timer handler.
	//-----------------------------------------------------------------------
	public void
	onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "onOM_OnTimeEventEntry";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Must come before the time is read, because the creation time is taken from currentEvent
		// just below.
		setCurrentEvent(event);

		// Times are measured against the event's creation time; if building an XsDateTime from it
		// throws, a default-constructed XsDateTime is used instead.
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			currentTime = new XsDateTime();
		}

		// The stored next-evaluation time is converted to the zero offset before the comparison.
		// It is dereferenced directly, so it must be set before the first timer event, because the
		// field starts null. Example: an event at 10:00:30Z against a next time of 10:00:00Z gives
		// true, so the ID is queued and the next time becomes 10:01:30Z, one minute after the
		// event rather than after the old schedule.
		if(currentTime.greaterOrEqual(getNextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + T_TOO_MANY_REJECTED_ECRS_TRIGGER);
			}
			// Only the integer ID is queued here; the trigger method itself runs through the
			// matching case in triggerSituation.
			addTriggeredElement(situationList, this, T_TOO_MANY_REJECTED_ECRS_TRIGGER, ret);

			// Next evaluation is one minute after the current event time.
			setNextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger(currentTime.add(new XsDuration("P0DT0H1M")));
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + T_TOO_MANY_REJECTED_ECRS_TRIGGER);
			}
		}if(currentTime.greaterOrEqual(getNextEvalTime_1T_Too_Many_Pending_ECRs_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + T_TOO_MANY_PENDING_ECRS_TRIGGER);
			}
			addTriggeredElement(situationList, this, T_TOO_MANY_PENDING_ECRS_TRIGGER, ret);

			// Next evaluation is one minute after the current event time.
			setNextEvalTime_1T_Too_Many_Pending_ECRs_Trigger(currentTime.add(new XsDuration("P0DT0H1M")));
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + T_TOO_MANY_PENDING_ECRS_TRIGGER);
			}
		}
		// Queued situations are processed before terminateInstances, which receives the terminate
		// list only after triggerSitutations has had it.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	//-----------------------------------------------------------------------
	// Outbound Event Mapping Code
	//-----------------------------------------------------------------------
	public XmlDocumentFragment fireMapMap_283() throws OMRuntimeException {
		// Builds the outbound Common Base Event for the rejected-count alert and returns it as an
		// XML text fragment.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_283", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// The CBE 1.0.1 namespace is bound to the prefix cbe both for the path expressions
			// (xPathPrefixes) and on the root element, so the paths and the serialized document
			// use the same binding.
			URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
			com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations xPathPrefixes = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(new String[]{
				"cbe", cbeNamespaceURI.toString(),
				"xsi", "http://www.w3.org/2001/XMLSchema-instance"
			});
			RootElementNode doc = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
			doc.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
			// Each setNodeAtPath call writes one value at a prefixed path relative to the root
			// CommonBaseEvent element.
			doc.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "ActionServicesEvent");
			// Severity 10 and priority 50 are fixed for this alert; Short.toString renders them as
			// "10" and "50".
			doc.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, java.lang.Short.toString((short)10));
			doc.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, java.lang.Short.toString((short)50));
			// creationTime is a freshly constructed XsDateTime, not the creation time of the event
			// that caused the trigger.
			doc.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
			doc.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");
			// Context data elements identify the model (name, ID and version) and the monitoring
			// context definition; the version becomes a string by concatenation with "".
			doc.CBE_addContextDataElement("MonitoringModelName", "string", "EngineeringChangeRequestMModel", "contextDataElements", "contextValue");
			doc.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
			doc.CBE_addContextDataElement("MonitoringModelVersion", "string", "" + getConfig().getModelVersion(), "contextDataElements", "contextValue");
			doc.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
			doc.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			// getInstanceID returns a constant in this class, so this branch always runs and
			// ContextID is always present.
			if (this.getInstanceID() != null) {
				doc.CBE_addContextDataElement("ContextID", "string", this.getInstanceID(), "contextDataElements", "contextValue");
			}
			// ContextDef joins the model ID, a fixed model timestamp literal and the definition ID
			// with slashes; for example, a model ID M gives M/<timestamp>/Approve_KPI_Context.
			doc.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2009-07-06T12:57:16Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			// The business situation name comes from a shared constant converted with XPath string
			// rules; this is the only content that differs from fireMapMap_284, which uses
			// constant70.
			doc.CBE_addExtendedDataElement(new String[] { "BusinessSituationName"}, "string", XPathFunctionsAndOperators.toString(Constants.constant68), new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
			// Every sourceComponentId attribute takes its value from CBEUtil, so both maps report
			// the same source component.
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponent());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentIdType());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceExecutionEnvironment());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceInstanceId());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocation());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocationType());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceProcessId());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceSubComponent());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceThreadId());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentType());
			// The situation is a ReportSituation with EXTERNAL reasoning scope and report category
			// "ecode", matching the xsi:type set on situationType.
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_283", "Exit: MCIID=" + getFrameworkInstanceID());
			}
			// The caller parses this text back into a CommonBaseEvent with EventFormatter.
			return new XmlDocumentFragment(doc.toString());
		} catch (Exception e) {
			// An OMRuntimeException passes through unchanged so it is not wrapped twice. Any other
			// exception, including the checked URISyntaxException from the URI constructors, is
			// wrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
	}


	/**
	 * Builds the same layout as fireMapMap_283 for the pending-count alert; only the
	 * BusinessSituationName constant and the logged method name differ, so a change to the event
	 * layout must be made in both methods.
	 */
	public XmlDocumentFragment fireMapMap_284() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_284", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
			com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations xPathPrefixes = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(new String[]{
				"cbe", cbeNamespaceURI.toString(),
				"xsi", "http://www.w3.org/2001/XMLSchema-instance"
			});
			RootElementNode doc = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
			doc.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
			doc.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "ActionServicesEvent");
			doc.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, java.lang.Short.toString((short)10));
			doc.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, java.lang.Short.toString((short)50));
			doc.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
			doc.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");
			doc.CBE_addContextDataElement("MonitoringModelName", "string", "EngineeringChangeRequestMModel", "contextDataElements", "contextValue");
			doc.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
			doc.CBE_addContextDataElement("MonitoringModelVersion", "string", "" + getConfig().getModelVersion(), "contextDataElements", "contextValue");
			doc.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
			doc.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			if (this.getInstanceID() != null) {
				doc.CBE_addContextDataElement("ContextID", "string", this.getInstanceID(), "contextDataElements", "contextValue");
			}
			doc.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2009-07-06T12:57:16Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			doc.CBE_addExtendedDataElement(new String[] { "BusinessSituationName"}, "string", XPathFunctionsAndOperators.toString(Constants.constant70), new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponent());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentIdType());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceExecutionEnvironment());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceInstanceId());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocation());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocationType());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceProcessId());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceSubComponent());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceThreadId());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentType());
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
			doc.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_284", "Exit: MCIID=" + getFrameworkInstanceID());
			}
			return new XmlDocumentFragment(doc.toString());
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
	}



	/**
	 * Runs the rejected-count alert. It returns TRUE when the gating condition has just become
	 * true and no stop flag was seen along the way, and FALSE otherwise.
	 */
	public XsBoolean triggerT_Too_Many_Rejected_ECRs_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Rejected_ECRs_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}

		XsBoolean returnValue = XsBoolean.FALSE;
		// The stop flag on ret is checked on entry, again before mapping, and again before
		// sending. If it is already set, the gate is not evaluated and its stored state stays as
		// it was.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Rejected_ECRs_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		// Evaluating the gate also updates the stored last result, so it must run exactly once per
		// call; a second call straight after a TRUE would return FALSE.
		if (evaluteGatingConditionT_Too_Many_Rejected_ECRs_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Too_Many_Rejected_ECRs_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Approve_KPI_Context/" + "Too_many_Rejected_ECRs_trigger");
			}
			try {
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Rejected_ECRs_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
                
                final MCInstanceProcessingResult mcInstanceProcessingResult = ret;
                try {
                    final BaseApprove_KPI_Context mapContext = this;
                    XmlDocumentFragment outboundEvent = fireMapMap_283();
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Rejected_ECRs_Trigger", "about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
                    }
                    // eventsFromCanonicalXMLDoc returns an array and only its first element is
                    // kept; the document built by the map holds a single CommonBaseEvent.
                    events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
                } catch (Throwable t) {
                    // Any Throwable from mapping or parsing goes to MCExceptionHandler, labelled
                    // with this outbound event's display name, ID and map method, instead of
                    // propagating; the events list then stays empty.
                    OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Too many Rejected ECRs Alert", "Too_many_Rejected_ECRs_Alert", "fireMapMap_283");
                    MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
				// Re-read after the map step, where MCExceptionHandler was given ret. If no stop
				// was set, sendPendingEvents still runs, even with an empty list, and TRUE is
				// returned.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Rejected_ECRs_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				sendPendingEvents(events);
			} catch (Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException) e;
				}
				throw new OMRuntimeException(e);
			}
			// TRUE means the gate fired, even if the map failed without setting the stop flag.
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Rejected_ECRs_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	}

	// Gating condition for trigger 'Too_many_Rejected_ECRs_trigger'
	// condition: Total_Rejected_ECRs  >  Total_Rejected_ECRs/Target 
	private XsBoolean evaluteGatingConditionT_Too_Many_Rejected_ECRs_Trigger() throws OMRuntimeException {
		// Detects a rising edge. It returns TRUE only when the comparison is true now and the
		// stored previous result was false. Example with target 3: totals 5, 6, 2, 4 give TRUE
		// (false to true), FALSE (still true), FALSE (stored result becomes false), then TRUE
		// again.
		try {
			// The stored value starts null and toBoolean is called on it below, so a value must be
			// stored through the setter before the first evaluation; otherwise the resulting
			// exception leaves wrapped in OMRuntimeException.
			XsBoolean previousEvaluation = getLastEvaluationT_Too_Many_Rejected_ECRs_Trigger();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Rejected_ECRs_Trigger()", "previousEvaluation is " + previousEvaluation);
			}

			// generalCompGt applies the XPath general comparison ">" to the KPI value and its
			// target, and fnBoolean turns the result into an XsBoolean.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getK_Total_Rejected_ECRs(),getK_Total_Rejected_ECRs_Target()));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Rejected_ECRs_Trigger()", "currentEvaluation is " + currentEvaluation);
			}
			// A null result leaves the stored state untouched and yields FALSE. The state is
			// written on a change in either direction, so a drop from true to false re-arms the
			// trigger.
			if ((currentEvaluation != null) && ((previousEvaluation.toBoolean() != currentEvaluation.toBoolean()))) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Rejected_ECRs_Trigger()", "setting previousEvaluation to " + currentEvaluation);
				}
				setLastEvaluationT_Too_Many_Rejected_ECRs_Trigger(currentEvaluation);
				if (currentEvaluation.toBoolean()) {
					return XsBoolean.TRUE;
				}
			}
			return XsBoolean.FALSE;
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
	}

	// Last Evaluation value for trigger 'Too_many_Rejected_ECRs_trigger'
	public void setLastEvaluationT_Too_Many_Rejected_ECRs_Trigger(XsBoolean value) throws OMRuntimeException {
		lastEvaluationT_Too_Many_Rejected_ECRs_Trigger = value;
	}

	public XsBoolean getLastEvaluationT_Too_Many_Rejected_ECRs_Trigger() throws OMRuntimeException {
		return lastEvaluationT_Too_Many_Rejected_ECRs_Trigger;
	}

	/**
	 * Last gating result; it is read and replaced by the gating check on every evaluation that
	 * reaches it.
	 */
	private XsBoolean lastEvaluationT_Too_Many_Rejected_ECRs_Trigger = null;
	//Next Evaluation time for the time based trigger
	public XsDateTime getNextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger() throws OMRuntimeException {
		return nextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger;
	}
	//Next Evaluation time for the time based trigger
	public void setNextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger(XsDateTime time) throws OMRuntimeException {
		nextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger = time;
	}
	/**
	 * Time at or after which the timer handler queues this trigger. It starts null and is compared
	 * in onOM_OnTimeEventEntry.
	 */
	private XsDateTime nextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger = null;

	/**
	 * Runs the pending-count alert, with the same stop checks, edge rule and return values as
	 * triggerT_Too_Many_Rejected_ECRs_Trigger; it maps with fireMapMap_284.
	 */
	public XsBoolean triggerT_Too_Many_Pending_ECRs_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Pending_ECRs_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}

		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Pending_ECRs_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		// As with the rejected alert, this single call both tests and updates the stored gate
		// state.
		if (evaluteGatingConditionT_Too_Many_Pending_ECRs_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Too_Many_Pending_ECRs_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Approve_KPI_Context/" + "Too_Many_Pending_ECRs_trigger");
			}
			try {
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Pending_ECRs_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
                
                final MCInstanceProcessingResult mcInstanceProcessingResult = ret;
                try {
                    final BaseApprove_KPI_Context mapContext = this;
                    // An OMRuntimeException from the map is caught by the Throwable handler below,
                    // not rethrown.
                    XmlDocumentFragment outboundEvent = fireMapMap_284();
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Pending_ECRs_Trigger", "about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
                    }
                    events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
                } catch (Throwable t) {
                    // Failures are reported under the pending alert's own event and map names, so
                    // error reports tell the two alerts apart.
                    OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Too Many Pending ECRs", "Too_Many_Pending_ECRs", "fireMapMap_284");
                    MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Pending_ECRs_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				sendPendingEvents(events);
			} catch (Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException) e;
				}
				throw new OMRuntimeException(e);
			}
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Pending_ECRs_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	}

	// Gating condition for trigger 'Too_Many_Pending_ECRs_trigger'
	// condition: Total_Pending_ECRs > Total_Pending_ECRs/Target 
	private XsBoolean evaluteGatingConditionT_Too_Many_Pending_ECRs_Trigger() throws OMRuntimeException {
		try {
			XsBoolean previousEvaluation = getLastEvaluationT_Too_Many_Pending_ECRs_Trigger();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Pending_ECRs_Trigger()", "previousEvaluation is " + previousEvaluation);
			}

			// The target comes from getK_Total_Pending_ECRs_Target_2, and the same edge rule as
			// the rejected gate applies.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getK_Total_Pending_ECRs(),getK_Total_Pending_ECRs_Target_2()));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Pending_ECRs_Trigger()", "currentEvaluation is " + currentEvaluation);
			}
			if ((currentEvaluation != null) && ((previousEvaluation.toBoolean() != currentEvaluation.toBoolean()))) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Pending_ECRs_Trigger()", "setting previousEvaluation to " + currentEvaluation);
				}
				setLastEvaluationT_Too_Many_Pending_ECRs_Trigger(currentEvaluation);
				if (currentEvaluation.toBoolean()) {
					return XsBoolean.TRUE;
				}
			}
			return XsBoolean.FALSE;
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
	}

	// Last Evaluation value for trigger 'Too_Many_Pending_ECRs_trigger'
	public void setLastEvaluationT_Too_Many_Pending_ECRs_Trigger(XsBoolean value) throws OMRuntimeException {
		lastEvaluationT_Too_Many_Pending_ECRs_Trigger = value;
	}

	public XsBoolean getLastEvaluationT_Too_Many_Pending_ECRs_Trigger() throws OMRuntimeException {
		return lastEvaluationT_Too_Many_Pending_ECRs_Trigger;
	}

	/**
	 * Starts null and must be set through the setter before the first gate evaluation, for the
	 * same reason as the rejected alert's field.
	 */
	private XsBoolean lastEvaluationT_Too_Many_Pending_ECRs_Trigger = null;
	//Next Evaluation time for the time based trigger
	public XsDateTime getNextEvalTime_1T_Too_Many_Pending_ECRs_Trigger() throws OMRuntimeException {
		return nextEvalTime_1T_Too_Many_Pending_ECRs_Trigger;
	}
	//Next Evaluation time for the time based trigger
	public void setNextEvalTime_1T_Too_Many_Pending_ECRs_Trigger(XsDateTime time) throws OMRuntimeException {
		nextEvalTime_1T_Too_Many_Pending_ECRs_Trigger = time;
	}
	/**
	 * Starts null; onOM_OnTimeEventEntry dereferences it, so it must be set before the first timer
	 * event.
	 */
	private XsDateTime nextEvalTime_1T_Too_Many_Pending_ECRs_Trigger = null;

	/**
	 * Dispatches a queued trigger ID to its trigger method. An ID that matches neither constant
	 * falls through the switch and does nothing.
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
		switch (situationID) {
		case T_TOO_MANY_REJECTED_ECRS_TRIGGER:
			// A stop flag set before this trigger runs cancels it without touching its gate state.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_TOO_MANY_REJECTED_ECRS_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return;
			}
			try {
            	triggerT_Too_Many_Rejected_ECRs_Trigger(situationList, terminateList, ret);
			} catch (Throwable t) {
			    // Any Throwable from the trigger, including OMRuntimeException, goes to
			    // MCExceptionHandler with the trigger's display name, ID, method name and
			    // condition text, rather than being rethrown here.
			    TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Too many Rejected ECRs trigger", "Too_many_Rejected_ECRs_trigger", "triggerT_Too_Many_Rejected_ECRs_Trigger", "Total_Rejected_ECRs  >  Total_Rejected_ECRs/Target ");
			    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;
		case T_TOO_MANY_PENDING_ECRS_TRIGGER:
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_TOO_MANY_PENDING_ECRS_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return;
			}
			try {
            	triggerT_Too_Many_Pending_ECRs_Trigger(situationList, terminateList, ret);
			} catch (Throwable t) {
			    TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Too Many Pending ECRs trigger", "Too_Many_Pending_ECRs_trigger", "triggerT_Too_Many_Pending_ECRs_Trigger", "Total_Pending_ECRs > Total_Pending_ECRs/Target ");
			    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;
		}
	}

	public Config getConfig() {
		return CONFIG;
	}

	/**
	 * Marks the context as a singleton with no extra data and no MIID. Its display name and
	 * definition ID fill the MonitoringContextName and MonitoringContextID elements of outbound
	 * events.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
			/* Display name */ "Approve KPI Context",
			/* MC definition ID */ "Approve_KPI_Context",
			/* IsSingleton */true,
			/* extraData */null,
			/* MIID */null);

	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		return staticMCInstanceMetadata;
	}

	/**
	 * The definition ID also serves as the instance ID, in line with the singleton metadata; it is
	 * never null.
	 */
	private String getInstanceID() {
		return "Approve_KPI_Context";
	}

	/**
	 * Returns the same constant; it appears only in the map entry and exit logs.
	 */
	private String getFrameworkInstanceID() {
		return "Approve_KPI_Context";
	}

	/**
	 * Returns LOGGER_NAME up to the first ".kc."; the constant contains that marker, so indexOf
	 * does not return -1 here.
	 */
	public String getLoggerPrefix() {
		return LOGGER_NAME.substring(0, LOGGER_NAME.indexOf(".kc."));
	}

	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
	}


	/**
	 * These IDs are queued by the timer handler and matched in triggerSituation, so they must stay
	 * distinct and agree in both places.
	 */
	private static final int T_TOO_MANY_REJECTED_ECRS_TRIGGER = 1;
	private static final int T_TOO_MANY_PENDING_ECRS_TRIGGER = 2;


	/**
	 * terminate and complete do nothing here; the trigger state fields keep their values.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
	}
	public void complete(EventWrapper event) throws OMRuntimeException {
	}

}
