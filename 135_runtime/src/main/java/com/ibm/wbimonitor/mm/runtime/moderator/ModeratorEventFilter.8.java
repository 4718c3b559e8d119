/*
 * Decides, for four auxiliary report event types, whether an incoming event belongs to this
 * monitor model and, if it does, stamps the event with the keys the model needs. Each private
 * method follows the same path. It tests an XPath condition over the event's Common Base Event
 * content: the type's own element must have text, and the MonitoringModelID context value must
 * equal Constants.constant1. On a match it marks the EventInfoHolder as belonging to this model,
 * fills the root instance and sequence IDs through its numbered helper pair, records a true filter
 * status under its own key, and copies the event key from the first Common Base Event, plus the
 * creation time when that is still unset. On no match it records a false status; on any Throwable
 * it logs the failure and marks the holder as failed instead of rethrowing, so the passed-in
 * EventWrapper and EventInfoHolder carry every result back to the caller.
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

// Event filters of the monitor model: each filter matches an event by its XPath and monitoring
// model, then marks the event and records its keys or the failure.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	// -----------------------------------------------------------------------------------------------------------------
	/**
	 **************************************************************************************
	 ***
	 *** Source event type: Event model Aux_Report_State, target mom Process_Execution_Step_State_History
	 *** Target Moment XPath (relativized): cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepState/text()
	 ***
	 **************************************************************************************
	 */

	private void filter_MC_Process_Execution_Step_State_History_IE_Aux_Report_State(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_Process_Execution_Step_State_History_IE_Aux_Report_State";


		// Everything from the condition to the key copies sits inside the try, so any failure,
		// including an Error, ends in the catch and never escapes the method.
		try {

			// Both halves must hold. The left half wraps the list of matching text nodes as an xs
			// sequence and asks fnExists, so an event without processExecutionStepState text
			// yields false, and Java's && then skips the model ID lookup. The right half reads the
			// single MonitoringModelID context value and compares it with Constants.constant1 by
			// general equality. This path has no [1], so a match in any Common Base Event of the
			// envelope counts. The outer fnBoolean(new XsBoolean(...)) only passes the combined
			// Java boolean back through XPath boolean rules.
			if ( // corresponding source-moment xpath definition: cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepState/text()
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			 event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepState/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
					    && 
					    XPathFunctionsAndOperators.fnBoolean(
		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
		 (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) {

				// The level is checked first, so nothing is logged when FINER is off.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Execution_Step_State_History_IE_Aux_Report_State", "Filter for Aux Report State matched!");
				}

				// This flag is set before the ID helpers run, so it is already true if one of them
				// throws.
				eventInfoHolder.setEventForModel(true);

				// The root instance ID is filled before the sequence ID, and both helpers get the
				// same event, holder and config. If either helper throws, control jumps to the
				// catch before the status below can become true.
				getRootInstanceID_MC_Process_Execution_Step_State_History_IE_Aux_Report_State_9(event, eventInfoHolder, config);
				getSequenceID_MC_Process_Execution_Step_State_History_IE_Aux_Report_State_9(event, eventInfoHolder, config);

				// The same key string is written with false in the else branch, so the two copies
				// must stay identical whenever either is edited.
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_State_History__IE_Aux_Report_State", true);
				// Unlike the condition, this reads only the first Common Base Event. Example: with
				// two events in the envelope where only the second has processExecutionStepState,
				// the filter matches, but the key is the first event's globalInstanceId. Every
				// match overwrites this key, so when several filters match, the last one to run
				// sets it.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// The creation time is filled only when nothing has set it yet, so a time already
				// on the event, for instance from an earlier matching filter, is kept.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				}
			}
			else {

				// A non-match is recorded explicitly as false rather than left unset.
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_State_History__IE_Aux_Report_State", false);

				// Non-matches log at FINEST, one level below the FINER match message.
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Process_Execution_Step_State_History_IE_Aux_Report_State", "Filter for Aux Report State did NOT match!");
				}
			}
		} // try
		catch (Throwable t) {
			// The full stack trace goes to FINE; the SEVERE message below carries only the
			// throwable turned into text.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Process_Execution_Step_State_History_IE_Aux_Report_State", "stack", t);
			}

			// The SEVERE entry needs both the level and reportFilterFailureInLog(config), so
			// configuration can silence it while the FINE trace above still works.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The arguments are the model ID, display name and timestamp, then the target and
				// its display name, the event type and its display name, the filter expression as
				// written in the model, the event's display key and the stringified throwable.
				// Their order must match the positions the CWMRT0204E message expects.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Process_Execution_Step_State_History_IE_Aux_Report_State", "CWMRT0204E",
						new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Step_State_History", "State History",
								"Aux_Report_State", "Aux Report State", "fn:exists ( Aux_Report_State/processExecutionStepState ) and Aux_Report_State/monitorModelId = fct:monitor-model-id()",
								 event.getEventDisplayKey(), StringUtil.stringify(t) });
			}

			// The failure is reported through the holder and not rethrown, so the caller sees it
			// only by checking this status. No filter status is written here: after a throw the
			// key keeps its earlier value, or stays true if the throw came after it was set, for
			// example while reading globalInstanceId.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The throwable itself is kept on the holder next to the status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);  // the event is kept for the model even though filtering failed

			// The guard also skips building the concatenated string, which calls the holder's
			// toString, when FINER is off.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Execution_Step_State_History_IE_Aux_Report_State", "Exit: infoHolder=" + eventInfoHolder);
			}
		} // catch

	} // filter_MC_Process_Execution_Step_State_History_IE_Aux_Report_State
	// ----------------------------------------------------------------------------------------------------------------------



	// -----------------------------------------------------------------------------------------------------------------
	/**
	 **************************************************************************************
	 ***
	 *** Source event type: Event model Aux_Report_Potential_Owners, target mom Process_Execution_Step_Potential_Owners_History
	 *** Target Moment XPath (relativized): cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepPotentialOwners/text()
	 ***
	 **************************************************************************************
	 */

	private void filter_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners";


		// Same structure as the state filter above; only the element path, the helper pair and the
		// status key differ.
		try {

			// Requires processExecutionStepPotentialOwners text in any Common Base Event and a
			// MonitoringModelID equal to Constants.constant1. When the owners text is absent, the
			// model ID is never read.
			if ( // corresponding source-moment xpath definition: cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepPotentialOwners/text()
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			 event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepPotentialOwners/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
					    && 
					    XPathFunctionsAndOperators.fnBoolean(
		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
		 (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) {

				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners", "Filter for Aux Report Potential Owners matched!");
				}

				// Set before the helpers, so a failure in them still leaves the event assigned to
				// the model.
				eventInfoHolder.setEventForModel(true);

				// Helper pair 10 serves this filter. The root instance ID comes first, and an
				// exception from either helper skips the true status.
				getRootInstanceID_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners_10(event, eventInfoHolder, config);
				getSequenceID_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners_10(event, eventInfoHolder, config);

				// This key must match the false write in the else branch.
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Potential_Owners_History__IE_Aux_Report_Potential_Owners", true);
				// Read from CommonBaseEvent[1] whatever event satisfied the condition, and it
				// replaces any key set by a filter that ran earlier.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// An existing creation time is never replaced.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				}
			}
			else {

				// Written only when the condition is false, not when it throws.
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Potential_Owners_History__IE_Aux_Report_Potential_Owners", false);

				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners", "Filter for Aux Report Potential Owners did NOT match!");
				}
			}
		} // try
		catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners", "stack", t);
			}

			// Logged only when SEVERE is loggable and the config allows filter failures in the
			// log.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners", "CWMRT0204E",
						new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Step_Potential_Owners_History",
								"Potential Owners History", "Aux_Report_Potential_Owners", "Aux Report Potential Owners",
								"fn:exists ( Aux_Report_Potential_Owners/processExecutionStepPotentialOwners ) and Aux_Report_Potential_Owners/monitorModelId = fct:monitor-model-id()",
								 event.getEventDisplayKey(), StringUtil.stringify(t) });
			}

			// The failure goes into the holder rather than propagating, so the caller must check
			// the status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);  // the event is kept for the model even though filtering failed

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners", "Exit: infoHolder=" + eventInfoHolder);
			}
		} // catch

	} // filter_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners
	// ----------------------------------------------------------------------------------------------------------------------



	// -----------------------------------------------------------------------------------------------------------------
	/**
	 **************************************************************************************
	 ***
	 *** Source event type: Event model Aux_Report_Work_Item_Update, target mom Process_Execution_Step_Work_Item_Update_History
	 *** Target Moment XPath (relativized): cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepWorkItemUpdate/text()
	 ***
	 **************************************************************************************
	 */

	private void filter_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update";


		// Same flow again, for the work item update event type and its history target.
		try {

			// Matches when processExecutionStepWorkItemUpdate has text and the model ID context
			// value equals Constants.constant1. An empty text list makes fnExists false and ends
			// the test.
			if ( // corresponding source-moment xpath definition: cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepWorkItemUpdate/text()
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			 event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepWorkItemUpdate/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
					    && 
					    XPathFunctionsAndOperators.fnBoolean(
		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
		 (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) {

				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update", "Filter for Aux Report Work Item Update matched!");
				}

				eventInfoHolder.setEventForModel(true);

				// Helper pair 11 fills the root instance ID and then the sequence ID on the shared
				// holder and event.
				getRootInstanceID_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_11(event, eventInfoHolder, config);
				getSequenceID_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_11(event, eventInfoHolder, config);

				// The status goes true only after both helpers return without throwing.
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Work_Item_Update_History__IE_Aux_Report_Work_Item_Update", true);
				// The event key always comes from the first Common Base Event's globalInstanceId.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				}
			}
			else {

				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Work_Item_Update_History__IE_Aux_Report_Work_Item_Update", false);

				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update", "Filter for Aux Report Work Item Update did NOT match!");
				}
			}
		} // try
		catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update", "stack", t);
			}

			// The logged expression text names this type's element and the monitor-model-id
			// comparison; it is only message text and is not evaluated.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update", "CWMRT0204E",
						new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Step_Work_Item_Update_History",
								"Work Item Update History", "Aux_Report_Work_Item_Update", "Aux Report Work Item Update",
								"fn:exists ( Aux_Report_Work_Item_Update/processExecutionStepWorkItemUpdate ) and Aux_Report_Work_Item_Update/monitorModelId = fct:monitor-model-id()",
								 event.getEventDisplayKey(), StringUtil.stringify(t) });
			}

			// The failed status and the throwable are set together, so the holder never shows one
			// without the other after a failure here.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);  // the event is kept for the model even though filtering failed

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update", "Exit: infoHolder=" + eventInfoHolder);
			}
		} // catch

	} // filter_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update
	// ----------------------------------------------------------------------------------------------------------------------



	// -----------------------------------------------------------------------------------------------------------------
	/**
	 **************************************************************************************
	 ***
	 *** Source event type: Event model Aux_Report_Escalation, target mom Process_Execution_Step_Escalation_History
	 *** Target Moment XPath (relativized): cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepEscalation/text()
	 ***
	 **************************************************************************************
	 */

	private void filter_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation";


		// Last filter in this group; it follows the same pattern for the escalation event type.
		try {

			// Needs processExecutionStepEscalation text in any Common Base Event and a
			// MonitoringModelID equal to Constants.constant1; both are read from the event on each
			// call.
			if ( // corresponding source-moment xpath definition: cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepEscalation/text()
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			 event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepEscalation/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
					    && 
					    XPathFunctionsAndOperators.fnBoolean(
		XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
		 (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) {

				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation", "Filter for Aux Report Escalation matched!");
				}

				eventInfoHolder.setEventForModel(true);

				// Helper pair 12 belongs to this filter; keep it paired with this condition and
				// status key if either changes.
				getRootInstanceID_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation_12(event, eventInfoHolder, config);
				getSequenceID_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation_12(event, eventInfoHolder, config);

				// Marks the escalation history filter as matched for later readers of the event's
				// filter statuses.
				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Escalation_History__IE_Aux_Report_Escalation", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// Only the first filter to find the creation time null writes it.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				}
			}
			else {

				event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Escalation_History__IE_Aux_Report_Escalation", false);

				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation", "Filter for Aux Report Escalation did NOT match!");
				}
			}
		} // try
		catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation", "stack", t);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation", "CWMRT0204E",
						new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Step_Escalation_History", "Escalation History",
								"Aux_Report_Escalation", "Aux Report Escalation", "fn:exists ( Aux_Report_Escalation/processExecutionStepEscalation ) and Aux_Report_Escalation/monitorModelId = fct:monitor-model-id()",
								 event.getEventDisplayKey(), StringUtil.stringify(t) });
			}

			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The info holder is marked for the model here too, so a failed event is not mistaken
			// for one that simply did not match.
			eventInfoHolder.setEventForModel(true);  // the event is kept for the model even though filtering failed

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation", "Exit: infoHolder=" + eventInfoHolder);
			}
		} // catch

	} // filter_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation
	// ----------------------------------------------------------------------------------------------------------------------



}
