/*
 * Holds three event filters, each testing one incoming event against a fixed set of
 * business-process event-point fields. Each filter reads values from the event's XML by path and
 * compares them to shared constants; all comparisons must hold. On a match, the filter flags the
 * info holder as relevant to the model and runs two per-filter helpers. It then records a true
 * filter status under its own key and copies the event's global instance id and, if still unset,
 * its creation time onto the wrapper. On no match, it records false and leaves the holder alone;
 * on any throwable, it marks the holder as failed.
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

// Private filter methods that match incoming events for the OrderFeasibilityProcess event points
// and record the result on the event and its info holder.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Tests eventNature, bpelId, processTemplateName and processTemplateValidFrom of the
	 * event-point data against four constants. Its results land on both the wrapper (filter
	 * status, key, creation time) and the info holder (model flag, and failure state on error).
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT(final EventWrapper event, final EventInfoHolder eventInfoHolder, final Config config) {
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT";
		try {
			// The nested fnBoolean/XsBoolean wrapping reduces to a plain AND of four
			// string-equality tests evaluated left to right with short-circuiting. For example, if
			// eventNature matches but bpelId does not, the processTemplateName and
			// processTemplateValidFrom lookups never run and control goes to the else branch.
			// Every lookup passes the same model label string as its second argument.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class) ), Constants.constant18)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class) ), Constants.constant31)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class) ), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class) ), Constants.constant17)).toBoolean())).toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT", "Filter for Display Order SubmissionEXIT matched!");
				}
				// Set before the helpers run, so the holder is already flagged for the model even
				// if a helper then throws and the catch block takes over.
				eventInfoHolder.setEventForModel(true);
				{
					// Both helpers run before the filter status is recorded, so an exception in
					// either skips the true status, key and creation time and ends in the catch
					// block instead.
					getRootInstanceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT_16(event, eventInfoHolder, config);
				}
				{
					getSequenceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT_16(event, eventInfoHolder, config);
				}
				// Mark the event as matching this filter.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Display_Order_SubmissionEXIT", true);
				// Overwrites any key set earlier with the globalInstanceId attribute of the first
				// CommonBaseEvent, so when several filters match, the last one to run decides the
				// key.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				final String time = event.getCreationTime();
				// Unlike the key, the creation time is written only once, so the first matching
				// filter (or earlier code) that sets it wins and later matches keep that value.
				if (null == time) {
					// Take the creationTime from the event if none is set yet.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				}
			} else {
				// The holder is deliberately left untouched here, so a model flag set by another
				// filter for the same event survives this non-match.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Display_Order_SubmissionEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT", "Filter for Display Order SubmissionEXIT did NOT match!");
				}
			}
		} catch (final Throwable t) {
			// The full stack trace goes to the FINE level; the SEVERE message below carries the
			// throwable only in stringified form.
			if (getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT", "stack", t);
			}
			// The SEVERE report needs both the logger level and the config switch, so turning the
			// switch off silences it while the holder is still marked failed below.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT", "CWMRT0204E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Display_Order_SubmissionEXIT", "Display Order SubmissionEXIT", "Display_Order_SubmissionEXIT/BPELData/wbi:eventNature = 'EXIT' and Display_Order_SubmissionEXIT/BPELData/bpc:bpelId = '18' and Display_Order_SubmissionEXIT/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Display_Order_SubmissionEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Any throwable, from a path lookup, a String cast, a comparison or one of the
			// helpers, ends up with this same status, and the exception is kept for later
			// inspection.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Flagged for the model even on failure, so the failed event stays visible to later
			// processing rather than being treated as irrelevant.
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT", "Exit: infoHolder=" + eventInfoHolder);
			}
			return;
		}
	}

	/**
	 * Same structure as the SubmissionEXIT filter; it differs only in the eventNature and bpelId
	 * constants, the helpers with the _17 suffix, the filter-status key and the text of its log
	 * messages.
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED(final EventWrapper event, final EventInfoHolder eventInfoHolder, final Config config) {
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED";
		try {
			// Shares its bpelId, template-name and valid-from constants with the WI_CREATED filter
			// below; only the eventNature constant distinguishes the two, so the first test
			// decides which of them can match.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class) ), Constants.constant29)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class) ), Constants.constant24)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class) ), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class) ), Constants.constant17)).toBoolean())).toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED", "Filter for Notify Service AvailabilityCREATED matched!");
				}
				// As in the first filter, this flag stays set even if a helper below throws.
				eventInfoHolder.setEventForModel(true);
				{
					// A helper exception here also skips the true status and key, leaving the
					// event with no status entry from this filter.
					getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED_17(event, eventInfoHolder, config);
				}
				{
					getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED_17(event, eventInfoHolder, config);
				}
				// Mark the event as matching this filter.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Notify_Service_AvailabilityCREATED", true);
				// The globalInstanceId is read with a fresh path lookup, separate from the four
				// lookups in the condition.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				final String time = event.getCreationTime();
				// A creation time already set by another filter or earlier code is kept.
				if (null == time) {
					// Take the creationTime from the event if none is set yet.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				}
			} else {
				// A false status is recorded even when this filter has never matched before, so
				// every event processed here gets an explicit entry under this key.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Notify_Service_AvailabilityCREATED", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED", "Filter for Notify Service AvailabilityCREATED did NOT match!");
				}
			}
		} catch (final Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED", "stack", t);
			}
			// Uses the same message key and argument layout as the other filters; only the
			// event-point names and the readable filter expression differ.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED", "CWMRT0204E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_AvailabilityCREATED", "Notify Service AvailabilityCREATED", "Notify_Service_AvailabilityCREATED/BPELData/wbi:eventNature = 'CREATED' and Notify_Service_AvailabilityCREATED/BPELData/bpc:bpelId = '10' and Notify_Service_AvailabilityCREATED/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Notify_Service_AvailabilityCREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Marks the holder failed even if a successful filter earlier set a different status
			// on it.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED", "Exit: infoHolder=" + eventInfoHolder);
			}
			return;
		}
	}

	/**
	 * Identical in shape to the CREATED filter above, with its own eventNature constant, the
	 * helpers with the _18 suffix and its own status key.
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED(final EventWrapper event, final EventInfoHolder eventInfoHolder, final Config config) {
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED";
		try {
			// An event whose eventNature equals the CREATED filter's constant fails the first test
			// here and skips the other three lookups, as long as the two eventNature constants
			// differ.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class) ), Constants.constant30)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class) ), Constants.constant24)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class) ), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class) ), Constants.constant17)).toBoolean())).toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED", "Filter for Notify Service AvailabilityWI_CREATED matched!");
				}
				eventInfoHolder.setEventForModel(true);
				{
					// Runs only after all four comparisons pass.
					getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED_18(event, eventInfoHolder, config);
				}
				{
					getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED_18(event, eventInfoHolder, config);
				}
				// Mark the event as matching this filter.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Notify_Service_AvailabilityWI_CREATED", true);
				// As in the other filters, the last matching filter to run sets the key.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				final String time = event.getCreationTime();
				if (null == time) {
					// Take the creationTime from the event if none is set yet.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				}
			} else {
				// Records the non-match under this filter's own key, so it does not touch the
				// status of the CREATED filter for the same event.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Notify_Service_AvailabilityWI_CREATED", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED", "Filter for Notify Service AvailabilityWI_CREATED did NOT match!");
				}
			}
		} catch (final Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED", "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				// The readable expression in the message is text for the log only; the actual test
				// is the constant comparison in the condition above.
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED", "CWMRT0204E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_AvailabilityWI_CREATED", "Notify Service AvailabilityWI_CREATED", "Notify_Service_AvailabilityWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:bpelId = '10' and Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Notify_Service_AvailabilityWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Even when this filter fails, the holder stays flagged for the model, the same as in
			// the other two failure paths.
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED", "Exit: infoHolder=" + eventInfoHolder);
			}
			return;
		}
	}


}
