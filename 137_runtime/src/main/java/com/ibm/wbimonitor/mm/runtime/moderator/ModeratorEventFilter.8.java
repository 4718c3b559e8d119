/*
 * Three private filter methods decide whether one incoming event belongs to a given monitored
 * element of the model, and each leaves its verdict on the event and on the EventInfoHolder
 * instead of returning it. Each method reads four scalar fields from the event point data through
 * XPath lookups and compares each field with a constant from Constants. On a match it flags the
 * holder, calls the root instance ID and sequence ID helpers, records a true filter status, and
 * sets the event's key and, if needed, its creation time. On a mismatch it records a false status,
 * and any Throwable is caught, logged and stored in the holder as a failure. The methods hold no
 * fields of their own and use only the base class logger and the supplied arguments.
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

/*
 * Generated implementation of the filters covering the event types and monitored elements of the monitor model
 * <FONT SIZE="+1"><B>Monitor Model: </B><B><TT>ClaimSummaryMM</TT></B>
 * <BR/><B>   Revision:</B> 2009-07-01T16:41:02Z
 * </FONT>
 */

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Filter for the View Claim Status EXIT element; the caller passes the event, its holder and
	 * the config, and the outcome is read from those objects afterwards.
	 */
	private void filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Method name passed to every logp call so that trace lines can be attributed to this
		// filter.
		final String METHOD = "filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusEXIT";
		// The condition nests as ((nature && bpelId) && templateName) && validFrom, and each inner
		// result is wrapped back into an XsBoolean before being unwrapped again. Java's &&
		// short-circuits, so when the eventNature comparison fails, the other three XPath lookups
		// are never evaluated.
		try {
			// eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class)), Constants.constant4)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class)), Constants.constant92)).toBoolean()
					)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class)), Constants.constant88)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class)), Constants.constant89)).toBoolean()
				)).toBoolean()) {
				// The match trace is logged at FINER and the non-match trace at FINEST, so
				// non-matches only appear at the most detailed level.
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Filter for View Claim StatusEXIT matched!");
				// The holder is flagged before the ID helpers run, so it is already marked for the
				// model if one of them throws and control moves to the catch block.
				eventInfoHolder.setEventForModel(true);
				// The root instance ID is computed before the sequence ID; both helpers receive
				// the same event, holder and config.
				getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusEXIT_10(event,eventInfoHolder,config);
				getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusEXIT_10(event,eventInfoHolder,config);
				// The true status is recorded only after both ID helpers return. If either one
				// throws, no status is recorded for this key, neither true nor false.
				event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_View_Claim_StatusEXIT",true);
				// The XPath index [1] picks the first CommonBaseEvent, so its globalInstanceId
				// becomes the event's key even when several events are present.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
				// A creation time the event already has is kept, and the creationTime attribute of
				// the first CommonBaseEvent is only read when the value is still null.
				if (event.getCreationTime() == null)
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
			} else {
				// A non-match writes false under the same key that a match writes true to, so this
				// key holds an explicit result after either branch.
				event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_View_Claim_StatusEXIT",false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"Filter for View Claim StatusEXIT did NOT match!");
			}
        }catch (Throwable t) {
            // The full stack trace goes to FINE, separately from the SEVERE message below, which
            // carries only the stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
            // The SEVERE CWMRT0204E message is written only when reportFilterFailureInLog allows
            // it for this config. Its arguments are the model and element names, the filter
            // condition as readable text, the event's display key and the error text.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0204E",new Object[]{"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","View_Claim_StatusEXIT","View Claim StatusEXIT","View_Claim_StatusEXIT/BPELData/wbi:eventNature = 'EXIT' and View_Claim_StatusEXIT/BPELData/bpc:bpelId = '16' and View_Claim_StatusEXIT/BPELData/bpc:processTemplateName = 'ClaimStatusInquiryProcess' and View_Claim_StatusEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-05-11 06:25:50.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
            // A failure inside the filter marks the whole event as failed for unknown causes
            // instead of letting the Throwable reach the caller.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            // The exception is kept in the holder so that later processing can see what caused the
            // failure.
            eventInfoHolder.setFailureCausingException(t);
            // The event is flagged for the model even after a failure, so it stays associated with
            // this model together with its failed status.
            eventInfoHolder.setEventForModel(true);
            // The exit trace prints the holder, including the failure status and exception just
            // stored in it.
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: infoHolder=" + eventInfoHolder);
		}
	}

	/**
	 * Same structure as the EXIT filter, but it compares eventNature with constant93 instead of
	 * constant4. The bpelId, template name and valid-from constants are the same, so one event can
	 * fail the EXIT filter and match this one. For example, an event whose nature equals
	 * constant93 fails the first comparison in the EXIT filter, which writes false under its own
	 * key, and it may then pass all four comparisons here.
	 */
	private void filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Method name used to tag this filter's log records.
		final String METHOD = "filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED";
		// The evaluation order is the same as above, so a nature that differs from constant93
		// skips the remaining three lookups.
		try {
			// eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class)), Constants.constant93)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class)), Constants.constant92)).toBoolean()
					)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class)), Constants.constant88)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class)), Constants.constant89)).toBoolean()
				)).toBoolean()) {
				// Match trace at FINER, mirroring the EXIT filter.
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Filter for View Claim StatusWI_CREATED matched!");
				// The holder is flagged before the ID helpers, so a helper failure still leaves it
				// marked for the model.
				eventInfoHolder.setEventForModel(true);
				// The helpers for this element carry their own suffix and are called in the same
				// order, root ID first and sequence ID second.
				getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11(event,eventInfoHolder,config);
				getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11(event,eventInfoHolder,config);
				// The status key differs from the EXIT filter's key, so both verdicts can sit on
				// the same event side by side.
				event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_View_Claim_StatusWI_CREATED",true);
				// The key comes from the first CommonBaseEvent's globalInstanceId, exactly as in
				// the EXIT filter.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
				// If another filter already set a creation time on this event, that value is not
				// overwritten.
				if (event.getCreationTime() == null)
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
			} else {
				// Records false under this element's key only; the statuses of other filters are
				// left untouched.
				event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_View_Claim_StatusWI_CREATED",false);
				// Non-match trace at FINEST only.
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"Filter for View Claim StatusWI_CREATED did NOT match!");
			}
        }catch (Throwable t) {
            // Stack trace at FINE for diagnosing the failing lookup or helper.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
            // The condition text in the message names the WI_CREATED element, so the log shows
            // which of the three filters failed.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0204E",new Object[]{"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","View_Claim_StatusWI_CREATED","View Claim StatusWI_CREATED","View_Claim_StatusWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and View_Claim_StatusWI_CREATED/BPELData/bpc:bpelId = '16' and View_Claim_StatusWI_CREATED/BPELData/bpc:processTemplateName = 'ClaimStatusInquiryProcess' and View_Claim_StatusWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-05-11 06:25:50.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
            // The same failure handling as the EXIT filter, marking the event as failed for
            // unknown causes.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            // Stores the Throwable for later inspection.
            eventInfoHolder.setFailureCausingException(t);
            // Keeps the event tied to the model despite the failure.
            eventInfoHolder.setEventForModel(true);
            // Exit trace showing the holder's final state.
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: infoHolder=" + eventInfoHolder);
		}
	}

	/**
	 * Filter for the Transfer to Specialist ENTRY element. Unlike the two filters above, it uses
	 * constant9 for eventNature and constant94 for bpelId, and it shares only the template name
	 * and valid-from constants with them.
	 */
	private void filter_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Method name used in this filter's log records.
		final String METHOD = "filter_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistENTRY";
		// The same short-circuit order applies: nature first, then bpelId, then template name,
		// then valid-from.
		try {
			// eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class)), Constants.constant9)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class)), Constants.constant94)).toBoolean()
					)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class)), Constants.constant88)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class)), Constants.constant89)).toBoolean()
				)).toBoolean()) {
				// Match trace at FINER.
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Filter for Transfer to SpecialistENTRY matched!");
				// Flagged before the ID helpers, for the same reason as in the other two filters.
				eventInfoHolder.setEventForModel(true);
				// The root ID helper for this element runs before its sequence ID helper.
				getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistENTRY_12(event,eventInfoHolder,config);
				getSequenceID_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistENTRY_12(event,eventInfoHolder,config);
				// Status key for the ENTRY element; it is set only after both helpers succeed.
				event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_Transfer_To_SpecialistENTRY",true);
				// The event key is again taken from the first CommonBaseEvent's globalInstanceId.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
				// Fills the creation time only when it is still missing.
				if (event.getCreationTime() == null)
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ClaimSummaryMM 2009-07-01T16:41:02Z",String.class));
			} else {
				// Records a non-match for this element only.
				event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_Transfer_To_SpecialistENTRY",false);
				// Non-match trace at FINEST.
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"Filter for Transfer to SpecialistENTRY did NOT match!");
			}
        }catch (Throwable t) {
            // Stack trace at FINE.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
            // The readable condition in this message belongs to the Transfer to Specialist ENTRY
            // element, and the message is gated by the same config check.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0204E",new Object[]{"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","Transfer_to_SpecialistENTRY","Transfer to SpecialistENTRY","Transfer_to_SpecialistENTRY/BPELData/wbi:eventNature = 'ENTRY' and Transfer_to_SpecialistENTRY/BPELData/bpc:bpelId = '13' and Transfer_to_SpecialistENTRY/BPELData/bpc:processTemplateName = 'ClaimStatusInquiryProcess' and Transfer_to_SpecialistENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-05-11 06:25:50.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
            // Marks the event as failed for unknown causes.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            // Keeps the causing Throwable in the holder.
            eventInfoHolder.setFailureCausingException(t);
            // Leaves the event flagged for the model even though filtering failed.
            eventInfoHolder.setEventForModel(true);
            // Exit trace with the holder's final contents.
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: infoHolder=" + eventInfoHolder);
		}
	}

}
