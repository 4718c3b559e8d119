/*
 * Three private filters decide whether an incoming business-process event belongs to the
 * New_Account_Opening monitoring context, one filter for each of three event points. Each filter
 * reads four eventPointData fields from the event: eventNature, bpelId, processTemplateName and
 * processTemplateValidFrom. It compares them against constants. On a match it marks the event for
 * the model, runs the root-instance-id and sequence-id steps, records the filter status and stores
 * the event key and creation time. On a miss it records a false status. Any Throwable is logged
 * and turned into a FAILED_UNKNOWN_CAUSES status on the shared EventInfoHolder.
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
 * The subclass reuses getLogger, getLoggerName and reportFilterFailureInLog from the same-named
 * base class it extends. The id helper methods are called on this, so the three filters share the
 * logger and write their results into the EventWrapper and EventInfoHolder passed to them.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Set the filter status of the event for Configure_Product_EXIT. On a match, also compute the
	 * root instance id and sequence id of the event.
	 * 
	 * @param event		the event being filtered.
	 * @param eventInfoHolder 		target to hold computed values.
	 * @param config		the configuration in use.
	 */
	private void filter_MC_New_Account_Opening_IE_Configure_Product_EXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Passed only as the source-method name in every log record, so it must track the method
		// name for traces to read correctly.
		final String METHOD = "filter_MC_New_Account_Opening_IE_Configure_Product_EXIT";
		// The try spans the condition, the id helpers and the key reads, so an exception from any
		// of these lands in the catch below instead of reaching the caller.
		try {
			// The filter passes only if all of its conditions hold.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant3)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant35)).toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant31)).toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant32)).toBoolean()))
					.toBoolean()) {
				// The level check keeps the log call from running when FINER is off. The same
				// pattern guards every log call in this class.
				if(getLogger().isLoggable(WsLevel.FINER)) { 
					// Setting the model flag before the id helpers means the holder already
					// reports the event as relevant if a helper then throws; the catch also sets
					// this flag.
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Configure Product EXIT matched!"); 
				}
				
				// flag this Exit as an event that is of interest for the model
				eventInfoHolder.setEventForModel(true);

				// Execute the root instance id and sequence id algorithms 
				getRootInstanceID_MC_New_Account_Opening_IE_Configure_Product_EXIT_19(event, eventInfoHolder, config);
				// Both id helpers run only on a match and before the filter status is set to true.
				// If either throws, the status for this key is never set to true and the catch
				// marks the holder as failed.
				getSequenceID_MC_New_Account_Opening_IE_Configure_Product_EXIT_19(event, eventInfoHolder, config);

				// flag this event as having matched its filter
				event.setEventFilterStatus("New_Account_Opening__IE_Configure_Product_EXIT", true);
				
				// store the event key and, if not yet set, the creation time
				event.setEventSpecifiedKey(
						(String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
								"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				// The creation time is filled only when still null, so a value set earlier is
				// kept. The event key just above, by contrast, is overwritten on every match.
				if (event.getCreationTime() == null) { 
					// Both the creation time and the key are read from the first CommonBaseEvent,
					// [1], even though the condition paths above carry no index.
					event.setCreationTime(
						(String)
						event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				}
			} else {
				// The false status is written explicitly, so this filter key gets a recorded
				// result on both the match and the miss path.
				event.setEventFilterStatus("New_Account_Opening__IE_Configure_Product_EXIT", false);

				// A miss is logged at FINEST, one level finer than the FINER match message, so
				// misses only show up under the most detailed tracing.
				if(getLogger().isLoggable(WsLevel.FINEST)) { 
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Configure Product EXIT did NOT match!");
				}
			}
			
		} catch(Throwable t) {
			// The full stack trace goes out at FINE, separately from the SEVERE message below.
			// Depending on the configured levels, either, both or neither may appear.
			if(getLogger().isLoggable(WsLevel.FINE)) { 
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The SEVERE message needs two things: the logger must accept SEVERE, and
			// reportFilterFailureInLog must return true for this config. Either check alone
			// suppresses it.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The inserts are placed in this order: model id twice, the model version
				// timestamp, the monitoring-context id and display name, the event id and display
				// name, the filter expression as text, the event display key and the stringified
				// throwable. This order has to match the insert positions of message CWMRT0204E.
				Object[] oa = 
					new Object[] {
					"NewAccountOpeningMM",
					"NewAccountOpeningMM",
					"2010-03-24T20:18:24Z",
					"New_Account_Opening", "New Account Opening",
					"Configure_Product_EXIT", "Configure Product EXIT", 
					"Configure_Product_EXIT/BPELData/wbi:eventNature = 'EXIT' and Configure_Product_EXIT/BPELData/bpc:bpelId = '1790506242' and Configure_Product_EXIT/BPELData/bpc:processTemplateName = 'NewAccountOpening' and Configure_Product_EXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'",
					event.getEventDisplayKey(),
					StringUtil.stringify(t)
				};
	
				// The message goes through LoggingUtil with the key CWMRT0204E rather than as
				// literal text.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", oa);
			}

			// Unlike the match path, the failure path sets an explicit status and keeps the cause
			// in the holder, so whoever reads the holder sees why filtering stopped.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Even on failure the event stays flagged as of interest for the model. The filter
			// status for this key is left untouched here.
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER)) {
				// The holder's toString runs only inside this guard, because the string
				// concatenation would otherwise be built on every failure.
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
			}
		} 
	}

	/**
	 * Set the filter status of the event for Submit_And_Accept_ArrangementENTRY. On a match, also compute the
	 * root instance id and sequence id of the event.
	 * 
	 * @param event		the event being filtered.
	 * @param eventInfoHolder 		target to hold computed values.
	 * @param config		the configuration in use.
	 */
	private void filter_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Kept equal to the method name for the same log-tracing reason as in the
		// Configure_Product_EXIT filter.
		final String METHOD = "filter_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementENTRY";
		// This filter uses the same structure as the Configure_Product_EXIT filter, but it
		// compares eventNature against constant7 instead of constant3. It also uses constant36 for
		// bpelId, the same bpelId constant as the Submit_And_Accept_ArrangementEXIT filter.
		try {
			// The filter passes only if all of its conditions hold.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant7)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant36)).toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant31)).toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant32)).toBoolean()))
					.toBoolean()) {
				// Only this branch sets the model flag. A non-matching ENTRY event leaves
				// eventInfoHolder untouched.
				if(getLogger().isLoggable(WsLevel.FINER)) { 
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Submit And Accept ArrangementENTRY matched!"); 
				}
				
				// flag this Entry as an event that is of interest for the model
				eventInfoHolder.setEventForModel(true);

				// Execute the root instance id and sequence id algorithms 
				getRootInstanceID_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementENTRY_20(event, eventInfoHolder, config);
				// The helpers called here carry the suffix _20. Each filter calls its own numbered
				// pair, so a renamed or renumbered helper must be changed in the matching filter
				// only.
				getSequenceID_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementENTRY_20(event, eventInfoHolder, config);

				// flag this event as having matched its filter
				event.setEventFilterStatus("New_Account_Opening__IE_Submit_And_Accept_ArrangementENTRY", true);
				
				// store the event key and, if not yet set, the creation time
				event.setEventSpecifiedKey(
						(String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
								"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				// The creation time is again copied only if nothing has set it before this filter
				// runs.
				if (event.getCreationTime() == null) { 
					event.setCreationTime(
						(String)
						event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				}
			} else {
				// The status key here is the literal string
				// New_Account_Opening__IE_Submit_And_Accept_ArrangementENTRY. It must equal the
				// key used on the match path above, otherwise a match and a miss would be recorded
				// under different keys.
				event.setEventFilterStatus("New_Account_Opening__IE_Submit_And_Accept_ArrangementENTRY", false);

				// This guarded FINEST message is the only output on a miss.
				if(getLogger().isLoggable(WsLevel.FINEST)) { 
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Submit And Accept ArrangementENTRY did NOT match!");
				}
			}
			
		} catch(Throwable t) {
			// The stack trace is logged here on its own, apart from the SEVERE message, whose
			// inserts carry the throwable as a string.
			if(getLogger().isLoggable(WsLevel.FINE)) { 
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Whether a filter failure is reported depends on the config passed in, so the same
			// failure may be logged for one configuration and silent for another.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The expression text in this array must describe the same four comparisons the
				// condition above performs. It is a hand-kept copy, so a change to the condition
				// should be mirrored here.
				Object[] oa = 
					new Object[] {
					"NewAccountOpeningMM",
					"NewAccountOpeningMM",
					"2010-03-24T20:18:24Z",
					"New_Account_Opening", "New Account Opening",
					"Submit_And_Accept_ArrangementENTRY", "Submit And Accept ArrangementENTRY", 
					"Submit_And_Accept_ArrangementENTRY/BPELData/wbi:eventNature = 'ENTRY' and Submit_And_Accept_ArrangementENTRY/BPELData/bpc:bpelId = '-978333853' and Submit_And_Accept_ArrangementENTRY/BPELData/bpc:processTemplateName = 'NewAccountOpening' and Submit_And_Accept_ArrangementENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'",
					event.getEventDisplayKey(),
					StringUtil.stringify(t)
				};
	
				// The message key is the same for all three filters; the inserts alone tell the
				// failures apart.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", oa);
			}

			// The failure is recorded as FAILED_UNKNOWN_CAUSES whatever the Throwable type,
			// including Errors, because the catch takes Throwable.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The catch sets the model flag just as the match path does, so a failed ENTRY event
			// still counts as relevant.
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER)) {
				// This trace shows the holder's final state at exit, after the failure fields were
				// set.
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
			}
		} 
	}

	/**
	 * Set the filter status of the event for Submit_And_Accept_ArrangementEXIT. On a match, also compute the
	 * root instance id and sequence id of the event.
	 * 
	 * @param event		the event being filtered.
	 * @param eventInfoHolder 		target to hold computed values.
	 * @param config		the configuration in use.
	 */
	private void filter_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Used only in log records for this EXIT filter.
		final String METHOD = "filter_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementEXIT";
		// This filter is identical to the Submit_And_Accept_ArrangementENTRY filter except for the
		// eventNature constant, constant3, which it shares with the Configure_Product_EXIT filter.
		// An event therefore passes at most one of these two Submit_And_Accept filters, since one
		// eventNature value cannot equal both constants.
		try {
			// The filter passes only if all of its conditions hold.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant3)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant36)).toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant31)).toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant32)).toBoolean()))
					.toBoolean()) {
				// This is the match trace for the EXIT event point; the text of the message names
				// this filter.
				if(getLogger().isLoggable(WsLevel.FINER)) { 
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Submit And Accept ArrangementEXIT matched!"); 
				}
				
				// flag this Exit as an event that is of interest for the model
				eventInfoHolder.setEventForModel(true);

				// Execute the root instance id and sequence id algorithms 
				getRootInstanceID_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementEXIT_21(event, eventInfoHolder, config);
				// The _21 helpers fill the root instance id and sequence id for this EXIT event
				// before its status is set.
				getSequenceID_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementEXIT_21(event, eventInfoHolder, config);

				// flag this event as having matched its filter
				event.setEventFilterStatus("New_Account_Opening__IE_Submit_And_Accept_ArrangementEXIT", true);
				
				// store the event key and, if not yet set, the creation time
				event.setEventSpecifiedKey(
						(String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
								"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				// As in the other filters, the key is replaced on every match, while the creation
				// time is set only when missing.
				if (event.getCreationTime() == null) { 
					event.setCreationTime(
						(String)
						event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				}
			} else {
				// A miss here records false under the EXIT key and does not touch the status of
				// the ENTRY key.
				event.setEventFilterStatus("New_Account_Opening__IE_Submit_And_Accept_ArrangementEXIT", false);

				// Logged at FINEST only, so misses stay silent at ordinary trace levels.
				if(getLogger().isLoggable(WsLevel.FINEST)) { 
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Submit And Accept ArrangementEXIT did NOT match!");
				}
			}
			
		} catch(Throwable t) {
			// The stack trace is emitted at FINE before the possible SEVERE report, so it appears
			// first when both are enabled.
			if(getLogger().isLoggable(WsLevel.FINE)) { 
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The same two-part condition decides whether the failure is reported at SEVERE.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The event and display names in this array identify the EXIT filter; the rest of
				// the layout matches the other filters' arrays.
				Object[] oa = 
					new Object[] {
					"NewAccountOpeningMM",
					"NewAccountOpeningMM",
					"2010-03-24T20:18:24Z",
					"New_Account_Opening", "New Account Opening",
					"Submit_And_Accept_ArrangementEXIT", "Submit And Accept ArrangementEXIT", 
					"Submit_And_Accept_ArrangementEXIT/BPELData/wbi:eventNature = 'EXIT' and Submit_And_Accept_ArrangementEXIT/BPELData/bpc:bpelId = '-978333853' and Submit_And_Accept_ArrangementEXIT/BPELData/bpc:processTemplateName = 'NewAccountOpening' and Submit_And_Accept_ArrangementEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'",
					event.getEventDisplayKey(),
					StringUtil.stringify(t)
				};
	
				// The report is written under message key CWMRT0204E with the inserts above.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", oa);
			}

			// Filtering stops here for this event point, with the failure recorded in the holder
			// instead of thrown.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event stays marked as relevant to the model even though filtering failed.
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER)) {
				// The full holder state is traced at FINER, matching the other two filters.
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
			}
		} 
	}

}
