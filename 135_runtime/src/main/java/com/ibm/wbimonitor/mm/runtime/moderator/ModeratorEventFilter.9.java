/*
 * Decides, for each of four kinds of incoming event, whether an event matches its filter, and
 * records the outcome on both the event wrapper and the EventInfoHolder passed alongside it. Each
 * filter method evaluates its condition by reading values from the event's XML with path
 * expressions. On a match, it marks the holder as carrying an event for the model and fills in the
 * root instance ID and sequence ID through its paired getter calls. It then flags the filter as
 * passed and copies the event key and creation time from the first CommonBaseEvent. On a miss, it
 * only flags the filter as failed. Any Throwable during these steps is caught, logged, and
 * recorded on the holder as a deserialization failure instead of propagating.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * The superclass is named with its fully qualified name because it has the same simple name as
 * this class. An unqualified name in the extends clause would refer to this class itself, which
 * Java rejects as a cyclic inheritance.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Matches only when the event contains at least one taskExecutionQualifiedName text node and
	 * its MonitoringModelID context value compares equal to Constants.constant1. Because the two
	 * tests are joined with a Java &&, the model ID path is not read at all when the first test is
	 * false.
	 */
	private void filter_MC_Process_Execution_Step_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// This name is passed to every log call so the trace records which filter produced the
		// entry.
		final String METHOD = "filter_MC_Process_Execution_Step_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update";
		// The try covers both the condition and every side effect after a match, so a failure in
		// the ID getters is handled by the same catch as a failure in path evaluation.
		try {
			//Convert XPath selections into runtime based XPath data functions
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionQualifiedName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) {
				// The level check guards the call so the match trace is skipped entirely when
				// FINER is disabled.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Aux Related Task Execution Update matched!");
				}
				
				// Firing filter is responsible for populating rootInstanceID and seqID
			
				// There IS a matching filter.
				eventInfoHolder.setEventForModel(true);
				
				// setEventForModel(true) has already run at this point, so if this call or the
				// next one throws, the holder still says the event is for the model. The catch
				// below then also marks it as failed.
				getRootInstanceID_MC_Process_Execution_Step_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update_13(event, eventInfoHolder, config);
				// Runs after the root instance ID call. If either getter throws, the
				// setEventFilterStatus(true) below is never reached, and this filter's status
				// stays unset rather than being set to false.
				getSequenceID_MC_Process_Execution_Step_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update_13(event, eventInfoHolder, config);
				
				// Set the event descriptor status
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Related_Task_Execution__IE_Aux_Related_Task_Execution_Update", true);
				// The [1] predicate selects the first CommonBaseEvent in document order, so if the
				// envelope holds several events, only the first one's globalInstanceId becomes the
				// key.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// An existing creation time is kept. The time is only taken from the event's
				// creationTime attribute when none has been set yet, so whichever matching filter
				// runs first decides the value.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				}
				
			} else {
				
				// Set the event descriptor status
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Related_Task_Execution__IE_Aux_Related_Task_Execution_Update", false);
				
				// There is NO matching filter.
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Aux Related Task Execution Update did NOT match!");
			} 
						
		} catch (Throwable t) {
			// The full stack goes out only at FINE. At higher thresholds, only the SEVERE message
			// below can record the failure.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Both conditions must hold: SEVERE must be loggable, and
			// reportFilterFailureInLog(config) must return true. When either is false, the failure
			// is recorded only on the holder.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0204E", new Object[] {
						"Global_Process_Monitor",
						"Global Process Monitor",
						"2010-04-28T00:00:00Z",
						"Process_Execution_Step_Related_Task_Execution",
						"Related Task Execution",
						"Aux_Related_Task_Execution_Update",
						"Aux Related Task Execution Update",
						"fn:exists(Aux_Related_Task_Execution_Update/taskExecutionQualifiedName) and Aux_Related_Task_Execution_Update/monitorModelId = fct:monitor-model-id()",
						event.getEventDisplayKey(),
						StringUtil.stringify(t) } );
			}
			// Catching Throwable means Errors also end up here. The event is not rejected: it is
			// tagged FAILED_UNKNOWN_CAUSES, and the exception is kept for later inspection.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// A failed filter still passes the event on to the model.
			eventInfoHolder.setEventForModel(true);
			// This exit trace runs only on the failure path. A normal return from the method logs
			// no exit.
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}


	/**
	 * Matches only when four tests all hold, evaluated left to right with short-circuiting. The
	 * event must contain a processTemplateName, an ECSCurrentID in the event header data, and a
	 * bpelId, and its scalar BPCEventCode must compare equal to Constants.constant120. The three
	 * existence tests are nested in pairs, which groups them but does not change the result of the
	 * chain.
	 */
	private void filter_MC_Process_Execution_Variable_IE_Accessed(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// This name identifies the method in the FINER, FINEST, FINE and SEVERE entries below.
		final String METHOD = "filter_MC_Process_Execution_Variable_IE_Accessed";
		// Everything from reading the first path through to setting the creation time runs inside
		// this try.
		try {
			//Convert XPath selections into runtime based XPath data functions
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant120)).toBoolean())).toBoolean()) {
				// The trace confirms that all four tests passed.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Accessed matched!");
				}
				
				// Firing filter is responsible for populating rootInstanceID and seqID
			
				// There IS a matching filter.
				eventInfoHolder.setEventForModel(true);
				
				// The getters called here carry the suffix _14, which pairs them with this filter.
				// They are called after the holder is marked and before the filter status is
				// flagged.
				getRootInstanceID_MC_Process_Execution_Variable_IE_Accessed_14(event, eventInfoHolder, config);
				// A throw here skips the status, key and creation time steps and goes straight to
				// the catch.
				getSequenceID_MC_Process_Execution_Variable_IE_Accessed_14(event, eventInfoHolder, config);
				
				// Set the event descriptor status
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Variable__IE_Accessed", true);
				// The key comes from the globalInstanceId attribute, not from any of the four
				// values the condition tested.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// When the wrapper already holds a creation time, it is left untouched.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				}
				
			} else {
				
				// Set the event descriptor status
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Variable__IE_Accessed", false);
				
				// There is NO matching filter.
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Accessed did NOT match!");
			} 
						
		} catch (Throwable t) {
			// The throwable is passed as the log parameter so the handler can print its stack.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// The message arguments include the filter's expression text as written in the model,
			// followed by the event's display key and the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The arguments go to message key CWMRT0204E as an Object array, in the order
					// the message expects.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0204E", new Object[] {
						"Global_Process_Monitor",
						"Global Process Monitor",
						"2010-04-28T00:00:00Z",
						"Process_Execution_Variable",
						"Process Execution Variable",
						"Accessed",
						"Accessed",
						"fn:exists( Accessed/eventPointData/bpc:processTemplateName ) and fn:exists( Accessed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and fn:exists( Accessed/eventPointData/bpc:bpelId ) and Accessed/eventPointData/bpc:BPCEventCode = '21090'",
						event.getEventDisplayKey(),
						StringUtil.stringify(t) } );
			}
			// The holder's status is set after logging, so a failure while logging would leave the
			// status unchanged.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// A failed filter still passes the event on to the model.
			eventInfoHolder.setEventForModel(true);
			// The holder is appended through its string form, which shows the state left by the
			// three setters above.
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}


	/**
	 * Matches when at least one processExecutionVariableUnformattedValue text node exists and the
	 * MonitoringModelID context value compares equal to Constants.constant1. The test is the same
	 * as the task execution filter's, except for the first path.
	 */
	private void filter_MC_Process_Execution_Variable_Value_History_IE_Aux_Report_Variable_Value(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// This name tags the FINER, FINEST, FINE and SEVERE log entries below.
		final String METHOD = "filter_MC_Process_Execution_Variable_Value_History_IE_Aux_Report_Variable_Value";
		// A failure anywhere in this block is turned into holder state instead of being propagated
		// to the caller.
		try {
			//Convert XPath selections into runtime based XPath data functions
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionVariableUnformattedValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) {
				// The guard avoids building the log call when FINER is off.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Aux Report Variable Value matched!");
				}
				
				// Firing filter is responsible for populating rootInstanceID and seqID
			
				// There IS a matching filter.
				eventInfoHolder.setEventForModel(true);
				
				// The getters called here carry the suffix _15, which ties them to this filter.
				getRootInstanceID_MC_Process_Execution_Variable_Value_History_IE_Aux_Report_Variable_Value_15(event, eventInfoHolder, config);
				// The sequence ID is filled after the root instance ID, following the same order
				// as the other filters.
				getSequenceID_MC_Process_Execution_Variable_Value_History_IE_Aux_Report_Variable_Value_15(event, eventInfoHolder, config);
				
				// Set the event descriptor status
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Variable__Process_Execution_Variable_Value_History__IE_Aux_Report_Variable_Value", true);
				// As in the other filters, the key comes from the first CommonBaseEvent's
				// globalInstanceId.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// The creation time is only filled when it is still null.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				}
				
			} else {
				
				// Set the event descriptor status
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Variable__Process_Execution_Variable_Value_History__IE_Aux_Report_Variable_Value", false);
				
				// There is NO matching filter.
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Aux Report Variable Value did NOT match!");
			} 
						
		} catch (Throwable t) {
			// The stack trace is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// The SEVERE report needs both the loggable level and the config flag.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The argument array names this filter's model element and condition text so
					// the message identifies which filter failed.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0204E", new Object[] {
						"Global_Process_Monitor",
						"Global Process Monitor",
						"2010-04-28T00:00:00Z",
						"Process_Execution_Variable_Value_History",
						"Value History",
						"Aux_Report_Variable_Value",
						"Aux Report Variable Value",
						"fn:exists ( Aux_Report_Variable_Value/processExecutionVariableUnformattedValue ) and Aux_Report_Variable_Value/monitorModelId = fct:monitor-model-id()",
						event.getEventDisplayKey(),
						StringUtil.stringify(t) } );
			}
			// The event is tagged FAILED_UNKNOWN_CAUSES but is still passed on.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// A failed filter still passes the event on to the model.
			eventInfoHolder.setEventForModel(true);
			// This trace records the holder's final state after a failure.
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}


	/**
	 * Matches when at least one processExecutionState text node exists and the MonitoringModelID
	 * context value compares equal to Constants.constant1. Only the first path differs from the
	 * variable value filter's test.
	 */
	private void filter_MC_Process_Execution_State_History_IE_Aux_Report_State(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// This name is used in every log entry this method writes.
		final String METHOD = "filter_MC_Process_Execution_State_History_IE_Aux_Report_State";
		// Both path reads and the post-match setters are covered by this try.
		try {
			//Convert XPath selections into runtime based XPath data functions
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionState/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) {
				// The match trace is written only when FINER is enabled.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Aux Report State matched!");
				}
				
				// Firing filter is responsible for populating rootInstanceID and seqID
			
				// There IS a matching filter.
				eventInfoHolder.setEventForModel(true);
				
				// The getters called here carry the suffix _16, which pairs them with this filter.
				getRootInstanceID_MC_Process_Execution_State_History_IE_Aux_Report_State_16(event, eventInfoHolder, config);
				// This runs before the filter status is set to true, so a throw here leaves that
				// status unset.
				getSequenceID_MC_Process_Execution_State_History_IE_Aux_Report_State_16(event, eventInfoHolder, config);
				
				// Set the event descriptor status
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_State_History__IE_Aux_Report_State", true);
				// The event key is taken from the first CommonBaseEvent, even if the state value
				// matched in a later one.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// A creation time set earlier by another filter or by the wrapper is preserved.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				}
				
			} else {
				
				// Set the event descriptor status
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_State_History__IE_Aux_Report_State", false);
				
				// There is NO matching filter.
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Aux Report State did NOT match!");
			} 
						
		} catch (Throwable t) {
			// The full stack is written only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// The failure is reported at SEVERE only when reportFilterFailureInLog(config) also
			// allows it.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The message arguments name this filter, the state history element, and the
					// condition text.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0204E", new Object[] {
						"Global_Process_Monitor",
						"Global Process Monitor",
						"2010-04-28T00:00:00Z",
						"Process_Execution_State_History",
						"State History",
						"Aux_Report_State",
						"Aux Report State",
						"fn:exists ( Aux_Report_State/processExecutionState ) and Aux_Report_State/monitorModelId = fct:monitor-model-id()",
						event.getEventDisplayKey(),
						StringUtil.stringify(t) } );
			}
			// Recording status and exception keeps the failure visible to whatever processes the
			// holder next.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// A failed filter still passes the event on to the model.
			eventInfoHolder.setEventForModel(true);
			// The exit trace is written only after a failure, and only at FINER.
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}

}
