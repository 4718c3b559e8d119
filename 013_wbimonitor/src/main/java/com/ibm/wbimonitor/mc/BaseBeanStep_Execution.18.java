/*
 * Implements three triggers for a monitoring context that tracks a step execution. Each trigger
 * runs against the instance's current event and a shared MCInstanceProcessingResult. A trigger
 * first checks the result's stop flag, then evaluates its gating condition; only when that holds
 * does it run its maps, build an outbound CommonBaseEvent from an XML fragment, collect it in a
 * list and send the list at the end. Failures in a map or outbound event are caught step by step
 * and passed to MCExceptionHandler along with the result object, and the stop flag is checked
 * again after each step. Any other exception reaches the caller as OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Keeps no monitored values in fields of its own; it reads and writes them through getters and
 * fireMapMap methods, so the order of calls inside each trigger decides which values a later map
 * or gating condition sees.
 */
public abstract class BaseBeanStep_Execution extends BaseMonitoringContext implements BaseStep_Execution {
	/**
	 * Per-instance source name: the fixed prefix plus beanCount, used as the source-class argument
	 * of every logp call so messages from different beans can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:"+beanCount;
	/**
	 * Shared by all instances and bound to a message resource bundle; every call site checks
	 * isLoggable first, so the message strings are only concatenated when FINER or FINEST is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Returns TRUE only when the gate holds and every step runs without a stop being recorded;
	 * returns FALSE when the gate fails or the stop flag is set at any checkpoint. In that case no
	 * outbound event is sent and addTriggeredElement is not called. eventFireSituationsFoundList
	 * is accepted but not read here.
	 */
	public XsBoolean triggerT_Aux_Reported_State_Changed(List<SituationReference> situationsFoundList, List<SituationReference> eventFireSituationsFoundList, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		}
		// Default result; both the gate-false branch and every early exit end up returning FALSE.
		XsBoolean  returnValue = XsBoolean.FALSE;
		// An earlier trigger in the same processing pass may already have asked for a stop, so
		// nothing here runs, not even the gating condition.
		if (mcInstanceProcessingResult.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		
		// The gating condition reads Aux_Last_State_Reported and Aux_Saved_Last_State_Reported, so
		// it must be evaluated before map 1031 overwrites the saved value.
		if (evaluteGatingConditionT_Aux_Reported_State_Changed().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] Process_Definition/Step_Definition/Step_Execution/Aux_Reported_State_Changed");
			}
			if (mcInstanceProcessingResult.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			try {
				// Per its recorded expression, prepends the timestamp, two spaces, the reported
				// state and a <br/> to State_History and keeps at most the first 4000 characters.
				// Example: timestamp T, state S and history H give "T  S<br/>H", so the newest
				// entry comes first and the oldest text is cut off.
				fireMapMap_1005(situationsFoundList);
			} catch (Throwable t) {
				// The Throwable is not rethrown; the handler gets the result object, and the check
				// that follows decides whether the remaining maps still run.
				MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "State History", "State_History", "fireMapMap_1005", "fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Aux_Last_State_Reported, '<br/>', State_History ), 1, 4000)", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Check to stop further execution
			if (mcInstanceProcessingResult.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			try {
				// Copies Aux_Last_State_Reported into Aux_Saved_Last_State_Reported, so on the
				// next event the first half of the gate is false unless the reported state has
				// changed again.
				fireMapMap_1031(situationsFoundList);
			} catch (Throwable t) {
				MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Saved Last State Reported", "Aux_Saved_Last_State_Reported", "fireMapMap_1031", "Aux_Last_State_Reported", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Events go into a local list and are sent only at the end, so a stop recorded by any
			// later step drops the state report entirely.
			try {
				// Report State
				ArrayList<CommonBaseEvent> outboundEvents = new ArrayList<CommonBaseEvent>();
				// Check to stop further execution
				if (mcInstanceProcessingResult.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				
				// Refers to the same result object; the outbound-event handler is given this
				// reference.
				MCInstanceProcessingResult outerMCInstanceProcessingResult = mcInstanceProcessingResult;
				try {
					BaseStep_Execution baseStep_Execution = this;
					// Builds the state-report event content as an XML fragment in canonical
					// CommonBaseEvent form.
					XmlDocumentFragment vpResult = fireMapMap_1055();
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed", "about to construct CBE with outbound event content\n"+vpResult.getContentAsString());
					// Only the first parsed event is used. If the fragment yields no events,
					// indexing [0] throws; the catch below handles that like any other outbound
					// failure, and the list stays empty.
					CommonBaseEvent commonEvent = EventFormatter.eventsFromCanonicalXMLDoc(vpResult.getContentAsString())[0];
					outboundEvents.add(commonEvent);
				} catch (Throwable t) {
					OutboundEventExecutionInformation outboundEventExecutionInformation = new OutboundEventExecutionInformation(outerMCInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Report State", "Aux_Report_State", "fireMapMap_1055");
					MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, outboundEventExecutionInformation, outerMCInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// Check to stop further execution
				if (mcInstanceProcessingResult.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				try {
					// Runs after the event is built, so the report carries the durations as they
					// were before this update. If the called-execution value is empty, the
					// expression recorded for this map sums the time spent in READY across
					// State_History up to Aux_Last_Event_Timestamp.
					fireMapMap_975(situationsFoundList);
				} catch (Throwable t) {
					MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Waiting Duration", "Waiting_Duration", "fireMapMap_975", "if ( fn:empty( Aux_Called_Execution_Waiting_Duration ) ) then xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) ) else Aux_Called_Execution_Waiting_Duration", null);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// Check to stop further execution
				if (mcInstanceProcessingResult.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				try {
					// Works the same way as the waiting duration, summing time spent in CLAIMED
					// instead, unless a called-execution working duration is present.
					fireMapMap_976(situationsFoundList);
				} catch (Throwable t) {
					MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Working Duration", "Working_Duration", "fireMapMap_976", "if ( fn:empty( Aux_Called_Execution_Working_Duration ) ) then xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) ) else Aux_Called_Execution_Working_Duration", null);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// Check to stop further execution
				if (mcInstanceProcessingResult.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				try {
					// Must follow map 975 because it formats Waiting_Duration as a string; if 975
					// failed without a stop, this formats whatever value the field already held.
					fireMapMap_981(situationsFoundList);
				} catch (Throwable t) {
					MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Waiting Duration (xs format)", "Waiting_Duration_xs_format", "fireMapMap_981", "xs:string( Waiting_Duration )", null);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// Check to stop further execution
				if (mcInstanceProcessingResult.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				try {
					// Must follow map 976 for the same reason, formatting Working_Duration.
					fireMapMap_982(situationsFoundList);
				} catch (Throwable t) {
					MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Working Duration (xs format)", "Working_Duration_xs_format", "fireMapMap_982", "xs:string( Working_Duration )", null);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// Check to stop further execution
				if (mcInstanceProcessingResult.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				// Reached only when no checkpoint recorded a stop; the list holds the state report
				// or is empty if building it failed.
				sendPendingEvents(outboundEvents);
			} catch (Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException) e;
				} else throw new OMRuntimeException(e);
			}
			// Among the three triggers, only this one records itself with addTriggeredElement, and
			// only after the events have been sent.
			addTriggeredElement(situationsFoundList, this, 3, mcInstanceProcessingResult);
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" "+"retVal="+returnValue);
		}
		return returnValue;
	}

	/**
	 * True when the reported state differs from the saved one under XPath general comparison, or
	 * when the reported state starts with Constants.constant116. Each part is reduced to a Java
	 * boolean, combined with ||, and wrapped back into XsBoolean. Example: reported "X" and saved
	 * "Y" give true; equal values give true only through the prefix test.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Reported_State_Changed() throws OMRuntimeException {

		try {
			return XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompNotEq(getM_Aux_Last_State_Reported(), getM_Aux_Saved_Last_State_Reported()))
					.toBoolean()  ||  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith( getM_Aux_Last_State_Reported()
							, Constants.constant116 )).toBoolean()));
		} catch (Exception e) {
			// Errors from the XPath helpers or getters come out as OMRuntimeException, so the
			// caller handles a single exception type.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else throw new OMRuntimeException(e);
		}
	}

	/**
	 * Sends a single escalation report event when the current event's code matches, and runs no
	 * maps and records no triggered element. Returns TRUE only if the gate holds and no stop is
	 * seen before the send.
	 */
	public XsBoolean triggerT_Aux_Escalation_Changed(List<SituationReference> situationsFoundList, List<SituationReference> eventFireSituationsFoundList, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Escalation_Changed(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		}
		XsBoolean  returnValue = XsBoolean.FALSE;
		if (mcInstanceProcessingResult.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Escalation_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		
		// Unlike the state trigger, this gate depends only on the incoming event, so every
		// matching event fires it again.
		if (evaluteGatingConditionT_Aux_Escalation_Changed().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Escalation_Changed(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] Process_Definition/Step_Definition/Step_Execution/Aux_Escalation_Changed");
			}
			// As in the state trigger, the event is collected first and sent last, so a stop
			// recorded while it is built means nothing goes out.
			try {
				// Report Escalation
				ArrayList<CommonBaseEvent> outboundEvents = new ArrayList<CommonBaseEvent>();
				// Check to stop further execution
				if (mcInstanceProcessingResult.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Escalation_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				
				MCInstanceProcessingResult outerMCInstanceProcessingResult = mcInstanceProcessingResult;
				try {
					BaseStep_Execution baseStep_Execution = this;
					// Produces the escalation event content as a canonical XML fragment.
					XmlDocumentFragment vpResult = fireMapMap_1056();
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Escalation_Changed", "about to construct CBE with outbound event content\n"+vpResult.getContentAsString());
					// Takes the first parsed event; an empty parse throws here and is handled
					// below as an outbound event failure.
					CommonBaseEvent commonEvent = EventFormatter.eventsFromCanonicalXMLDoc(vpResult.getContentAsString())[0];
					outboundEvents.add(commonEvent);
				} catch (Throwable t) {
					// The handler receives the same result object, so its outcome shows up in the
					// stop check that follows.
					OutboundEventExecutionInformation outboundEventExecutionInformation = new OutboundEventExecutionInformation(outerMCInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Report Escalation", "Aux_Report_Escalation", "fireMapMap_1056");
					MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, outboundEventExecutionInformation, outerMCInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// Check to stop further execution
				if (mcInstanceProcessingResult.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Escalation_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				// Sends the escalation event, or an empty list if building it failed without a
				// stop.
				sendPendingEvents(outboundEvents);
			} catch (Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException) e;
				} else throw new OMRuntimeException(e);
			}
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Escalation_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" "+"retVal="+returnValue);
		}
		return returnValue;
	}

	/**
	 * Pulls the BPCEventCode text from the current event using the given path and model
	 * identifier, converts it with xsString_PreservingNull, and compares it to
	 * Constants.constant102 with XPath general equality.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Escalation_Changed() throws OMRuntimeException {

		try {
			return XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)), Constants.constant102));
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else throw new OMRuntimeException(e);
		}
	}

	/**
	 * Follows the same pattern as the escalation trigger with map 1053 and the work-item update
	 * report. The gating condition it calls has the same try/rethrow shape as the other two.
	 */
	public XsBoolean triggerT_Aux_Work_Item_Update_Changed(List<SituationReference> situationsFoundList, List<SituationReference> eventFireSituationsFoundList, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		}
		XsBoolean  returnValue = XsBoolean.FALSE;
		if (mcInstanceProcessingResult.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		
		// The gating method for this trigger is called here by name and is not defined alongside
		// the two above.
		if (evaluteGatingConditionT_Aux_Work_Item_Update_Changed().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] Process_Definition/Step_Definition/Step_Execution/Aux_Work_Item_Update_Changed");
			}
			try {
				// Report Work Item Update
				ArrayList<CommonBaseEvent> outboundEvents = new ArrayList<CommonBaseEvent>();
				// Check to stop further execution
				if (mcInstanceProcessingResult.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				
				MCInstanceProcessingResult outerMCInstanceProcessingResult = mcInstanceProcessingResult;
				try {
					BaseStep_Execution baseStep_Execution = this;
					// Builds the work-item update event content; as in the other triggers, only
					// the first event parsed from it is sent.
					XmlDocumentFragment vpResult = fireMapMap_1053();
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed", "about to construct CBE with outbound event content\n"+vpResult.getContentAsString());
					CommonBaseEvent commonEvent = EventFormatter.eventsFromCanonicalXMLDoc(vpResult.getContentAsString())[0];
					outboundEvents.add(commonEvent);
				} catch (Throwable t) {
					OutboundEventExecutionInformation outboundEventExecutionInformation = new OutboundEventExecutionInformation(outerMCInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Report Work Item Update", "Aux_Report_Work_Item_Update", "fireMapMap_1053");
					MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, outboundEventExecutionInformation, outerMCInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// Check to stop further execution
				if (mcInstanceProcessingResult.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  "+"We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				// Reached only if no stop was recorded after the event was built, and sends at
				// most one event.
				sendPendingEvents(outboundEvents);
			} catch (Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException) e;
				} else throw new OMRuntimeException(e);
			}
			// TRUE means the gate passed and the send step was reached, not that an event was
			// actually built.
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" "+"retVal="+returnValue);
		}
		return returnValue;
	}

}
