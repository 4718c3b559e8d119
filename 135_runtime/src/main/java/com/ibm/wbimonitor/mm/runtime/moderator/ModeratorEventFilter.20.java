/*
 * Decides whether an incoming event wrapper belongs to each of three event subscriptions by
 * evaluating XPath-style conditions over the wrapped Common Base Event. Each filter method reads
 * values from the event and combines existence, suffix, length, equality and membership tests. On
 * a match it flags the EventInfoHolder, resolves the root instance ID and then the sequence ID,
 * records a true filter status under a subscription key, and copies the event key and, if absent,
 * the creation time from the first Common Base Event. On a non-match it records a false status
 * under the same key. Any Throwable during evaluation is caught, logged and recorded on the holder
 * instead of being rethrown.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * Extends the moderator filter base class of the same simple name; the logger helpers,
 * reportFilterFailureInLog and the ID-resolution helpers are called unqualified as members of this
 * class.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Matches staff activity state-change events: the event needs a process template name, an
	 * activity template name, an activity kind ending with Constants.constant210, a bpelId, an ECS
	 * current ID, and a BPCEventCode whose length equals Constants.constant90 and which, with
	 * Constants.constant5 appended, occurs inside Constants.constant211.
	 */
	private void filter_MC_Task_Execution_Inline_IE_State_Changed_Inline(
		EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Task_Execution_Inline_IE_State_Changed_Inline";

		// The nested fnBoolean and XsBoolean wrappers only convert between XPath and Java
		// booleans; the clauses are joined by Java &&, so evaluation stops at the first false
		// clause and later lookups on the event are skipped. In the expression text logged on
		// failure, the code list is space-separated and a space is appended, so code 21006 becomes
		// "21006 " and is found; a four-digit "1006 " would also occur inside "21006 ", which is
		// why the length test precedes the membership test.
		try {
			// Staff activity event carrying template names, bpelId, ECS ID and one of the listed 5-digit event codes
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
									new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
											new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
													event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
													event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.fnEndsWith(
													XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
													Constants.constant210)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
											event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
													event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.fnStringLength(
											XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))),
									Constants.constant90)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.fnContains(
											Constants.constant211,
											XPathFunctionsAndOperators.fnConcat(
													(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class), 
													(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))).toBoolean())).toBoolean()) {

				// Matches are traced at FINER while non-matches use FINEST, so seeing rejected
				// events needs the finer level enabled.
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for State Changed Inline matched!");

				// The holder is flagged first; the root instance ID and then the sequence ID are
				// resolved next, each from the same event, holder and config.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_Task_Execution_Inline_IE_State_Changed_Inline_51(event, eventInfoHolder, config);
				getSequenceID_MC_Task_Execution_Inline_IE_State_Changed_Inline_51(event, eventInfoHolder, config);

				// The else branch writes false under this identical key, so both string literals
				// must be changed together.
				event.setEventFilterStatus("Task_Definition_Inline__Task_Execution_Inline__IE_State_Changed_Inline", true);
				// The event key is taken from the globalInstanceId attribute of the first Common
				// Base Event only, even when the envelope holds several.
				event.setEventSpecifiedKey(
						(String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// A creation time already on the wrapper is kept; only a null one is filled from
				// the first event's creationTime attribute.
				if(event.getCreationTime() == null)
					event.setCreationTime(
						(String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			} else {
				// An explicit false status separates a non-match from the catch path, which
				// records no status at all.
				event.setEventFilterStatus("Task_Definition_Inline__Task_Execution_Inline__IE_State_Changed_Inline", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for State Changed Inline did NOT match!");
			}
		} catch (Throwable t) {
			// The full stack trace is logged only at FINE; the SEVERE message below carries a
			// stringified form instead.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// CWMRT0204E is written only when reportFilterFailureInLog(config) allows it; its
			// arguments name the model, the monitoring context, the subscription, the source
			// filter expression and the event's display key.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", 
					new Object[]{
						"Global_Process_Monitor",
						"Global Process Monitor",
						"2010-04-28T00:00:00Z",
						"Task_Execution_Inline",
						"Task Execution Inline",
						"State_Changed_Inline",
						"State Changed Inline",
						"fn:exists( State_Changed_Inline/eventPointData/bpc:processTemplateName ) and fn:exists( State_Changed_Inline/eventPointData/bpc:activityTemplateName ) and fn:ends-with( State_Changed_Inline/eventPointData/bpc:activityKind, 'KIND_STAFF') and fn:exists( State_Changed_Inline/eventPointData/bpc:bpelId ) and fn:exists( State_Changed_Inline/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and fn:string-length( State_Changed_Inline/eventPointData/bpc:BPCEventCode ) = 5 and fn:contains( '21006 21011 21021 21022 21027 21080 21081 42005 42015 42031 42032 42039 42040 42050 42054 42055 42064 42065 42070 ', fn:concat( State_Changed_Inline/eventPointData/bpc:BPCEventCode, ' ' ) )",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)});
			// The Throwable is swallowed and the method returns normally, so callers learn of the
			// failure only through this status and the stored cause.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event stays flagged for this model on failure, although the match-path steps
			// such as key and creation time may not have run.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}

	/**
	 * Matches auxiliary events reporting a task execution state: at least one
	 * taskExecutionState_Inline text value must exist and the MonitoringModelID context value must
	 * equal Constants.constant1.
	 */
	private void filter_MC_Task_Execution_State_History_Inline_IE_Aux_Report_State(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Task_Execution_State_History_Inline_IE_Aux_Report_State";
		// The two clauses are joined by &&, so the model ID is read only when a state value
		// exists.
		try {
			// Auxiliary event carrying a task execution state for this monitor model
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
							event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState_Inline/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(		
							XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) ,Constants.constant1)).toBoolean())).toBoolean()) {

				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Aux Report State matched!");

				// Same order as the state-changed filter: flag the holder, resolve the root
				// instance ID, then the sequence ID.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_Task_Execution_State_History_Inline_IE_Aux_Report_State_52(event, eventInfoHolder, config);
				getSequenceID_MC_Task_Execution_State_History_Inline_IE_Aux_Report_State_52(event, eventInfoHolder, config);

				// The key adds the State_History segment, so this subscription's outcome is
				// tracked separately from the others on the same wrapper.
				event.setEventFilterStatus("Task_Definition_Inline__Task_Execution_Inline__Task_Execution_State_History_Inline__IE_Aux_Report_State", true);
				event.setEventSpecifiedKey(
						(String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				// As in the other filters, an existing creation time takes precedence over the
				// event attribute.
				if(event.getCreationTime() == null)
					event.setCreationTime(
						(String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			} else {
				// Must stay identical to the key written on the match path.
				event.setEventFilterStatus("Task_Definition_Inline__Task_Execution_Inline__Task_Execution_State_History_Inline__IE_Aux_Report_State", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Aux Report State did NOT match!");
			}
		} catch (Throwable t) {
			// Failure logging follows the same two-level pattern as the state-changed filter.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", 
					new Object[]{
						"Global_Process_Monitor",
						"Global Process Monitor",
						"2010-04-28T00:00:00Z",
						"Task_Execution_State_History_Inline",
						"State History",
						"Aux_Report_State",
						"Aux Report State",
						"fn:exists ( Aux_Report_State/taskExecutionState ) and Aux_Report_State/monitorModelId = fct:monitor-model-id()",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)});
			// Marks the holder failed with the caught Throwable as cause and still flags it for
			// the model, with no filter status recorded.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}

	/**
	 * Matches auxiliary events reporting task potential owners; same shape as the state filter but
	 * testing taskExecutionPotentialOwners_Inline and the same model-ID equality.
	 */
	private void filter_MC_Task_Execution_Potential_Owners_History_Inline_IE_Aux_Report_Potential_Owners(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Task_Execution_Potential_Owners_History_Inline_IE_Aux_Report_Potential_Owners";
		try {
			// Auxiliary event carrying task potential owners for this monitor model
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
							event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners_Inline/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(		
							XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) ,Constants.constant1)).toBoolean())).toBoolean()) {

				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Aux Report Potential Owners matched!");

				// Flagging precedes the root instance and sequence ID resolution, matching the
				// other two filters.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_Task_Execution_Potential_Owners_History_Inline_IE_Aux_Report_Potential_Owners_53(event, eventInfoHolder, config);
				getSequenceID_MC_Task_Execution_Potential_Owners_History_Inline_IE_Aux_Report_Potential_Owners_53(event, eventInfoHolder, config);

				// The key carries the Potential_Owners_History segment, keeping this outcome apart
				// from the state-history subscription.
				event.setEventFilterStatus("Task_Definition_Inline__Task_Execution_Inline__Task_Execution_Potential_Owners_History_Inline__IE_Aux_Report_Potential_Owners", true);
				event.setEventSpecifiedKey(
						(String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				if(event.getCreationTime() == null)
					event.setCreationTime(
						(String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			} else {
				// False is recorded under the same key as on the match path.
				event.setEventFilterStatus("Task_Definition_Inline__Task_Execution_Inline__Task_Execution_Potential_Owners_History_Inline__IE_Aux_Report_Potential_Owners", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Aux Report Potential Owners did NOT match!");
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// The logged expression text is the only place this filter's condition appears in
			// readable form, which helps when diagnosing a failure.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", 
					new Object[]{
						"Global_Process_Monitor",
						"Global Process Monitor",
						"2010-04-28T00:00:00Z",
						"Task_Execution_Potential_Owners_History_Inline",
						"Potential Owners History",
						"Aux_Report_Potential_Owners",
						"Aux Report Potential Owners",
						"fn:exists ( Aux_Report_Potential_Owners/taskExecutionPotentialOwners ) and Aux_Report_Potential_Owners/monitorModelId = fct:monitor-model-id()",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)});
			// As in the other filters, failure leaves the holder flagged for the model with status
			// FAILED_UNKNOWN_CAUSES and the Throwable stored, and no filter status is set.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}

}
