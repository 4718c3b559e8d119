/*
 * Tests an incoming event against three inbound-event filters of one monitoring context and
 * records the outcome on the event wrapper and its info holder. Each filter method reads four
 * fields of the event's point data by XPath and compares them with shared constants. On a match it
 * marks the event as belonging to the model, runs the per-event root-instance and sequence-ID
 * helpers, and stores the event key and creation time. Any Throwable becomes an unknown-cause
 * failure on the info holder. The three methods keep no shared state and are independent of one
 * another, so their call order does not change a result.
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
 * Moderator filter that decides which incoming events belong to the monitor model.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Runs the match for one inbound event and writes the result into both the wrapper and the
	 * holder. It returns nothing, and it never rethrows, because the catch block takes every
	 * Throwable. A failure in the helpers called after a match also lands in that catch, after
	 * setEventForModel(true) has already run but before the filter status is set to true.
	 */
	private void filter_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT";
		try {
			// The nested fnBoolean and XsBoolean wrappers build a left-nested AND: ((eventNature
			// and bpelId) and processTemplateName) and processTemplateValidFrom. Java's &&
			// short-circuits, so when the eventNature test fails, the later getScalarValueOf
			// lookups never run. Each value is read from the event under the model version string
			// and compared with generalCompEq against a constant. A lookup or comparison that
			// throws goes to the catch path and is not treated as a non-match.
			final boolean matched9 = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant17)).toBoolean()
			&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant25)).toBoolean())).
			toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant26)).toBoolean())).
			toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant27)).toBoolean())).
			toBoolean();

			if (matched9) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT", "Filter for Submit Corporate Payments RequestEXIT matched!");
				}

				// The model flag is set before the ID helpers run, so it stays true even if one of
				// them throws.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT_9(event, eventInfoHolder, config);
				getSequenceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT_9(event, eventInfoHolder, config);
				// The status key joins the context id and the event id with a double underscore.
				// The same key gets false in the non-match branch, so the wrapper always holds one
				// entry per filter that completes without error.
				event.setEventFilterStatus("CorporatePaymentsUIProcess__IE_Submit_Corporate_Payments_RequestEXIT", true);
				// The key comes from the globalInstanceId attribute of the first CommonBaseEvent,
				// even when the envelope holds several.
				event.setEventSpecifiedKey((String)  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
				// A creation time that is already on the wrapper is kept. The attribute is read
				// only when none is set yet.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String)  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
				}
			} else {
				// The model flag is left as it was on a miss, so this method never clears a true
				// value set elsewhere for the same holder.
				event.setEventFilterStatus("CorporatePaymentsUIProcess__IE_Submit_Corporate_Payments_RequestEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT", "Filter for Submit Corporate Payments RequestEXIT did NOT match!");
				}
			}
		} catch(Throwable t) {
			// The full stack trace is logged only at FINE. The isLoggable guards keep the log
			// arguments from being built when the level is off.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT", "stack", t);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				// The SEVERE report needs both the logger level and
				// reportFilterFailureInLog(config). Message CWMRT0204E gets, in order: the model
				// id twice, its version, the context id and name, the event id and display name,
				// the filter condition in source form, the event display key, and the stringified
				// throwable.
				if (reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT", "CWMRT0204E", new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "Submit_Corporate_Payments_RequestEXIT", "Submit Corporate Payments RequestEXIT", "Submit_Corporate_Payments_RequestEXIT/BPELData/wbi:eventNature = 'EXIT' and Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:bpelId = '2' and Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:processTemplateName = 'CorporatePaymentsUIProcess' and Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-05-28 19:57:03.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
				}
			}

			// A failed evaluation is marked FAILED_UNKNOWN_CAUSES with the throwable attached, and
			// the event is still flagged as belonging to the model, so the failure stays tied to
			// this model.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);

			// This exit trace is written only on the failure path. The normal paths return without
			// it.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT", "Exit: infoHolder="+eventInfoHolder);  //$NON-NLS-1$
			}
		}
	}

	/**
	 * Same steps as the EXIT filter above, with two different operands. eventNature is compared
	 * with constant20 instead of constant17, and bpelId with constant28 instead of constant25. The
	 * template name and valid-from checks use the same constant26 and constant27.
	 */
	private void filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY";
		try {
			// The only difference from the Retrieve DetailEXIT expression below is the eventNature
			// constant. Both use constant28 for bpelId, so these two filters are told apart by
			// eventNature alone.
			final boolean matched10 = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant20)).toBoolean()
			&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant28)).toBoolean())).
			toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant26)).toBoolean())).
			toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant27)).toBoolean())).
			toBoolean();

			if (matched10) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY", "Filter for Retrieve Corporate Payments DetailENTRY matched!");
				}

				eventInfoHolder.setEventForModel(true);
				// Both ID helpers carry the suffix 10, matching matched10 here. Each filter calls
				// its own numbered pair.
				getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY_10(event, eventInfoHolder, config);
				getSequenceID_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY_10(event, eventInfoHolder, config);
				event.setEventFilterStatus("CorporatePaymentsUIProcess__IE_Retrieve_Corporate_Payments_DetailENTRY", true);
				event.setEventSpecifiedKey((String)  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
				if (event.getCreationTime() == null) {
					event.setCreationTime((String)  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
				}
			} else {
				event.setEventFilterStatus("CorporatePaymentsUIProcess__IE_Retrieve_Corporate_Payments_DetailENTRY", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY", "Filter for Retrieve Corporate Payments DetailENTRY did NOT match!");
				}
			}
		} catch(Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY", "stack", t);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config)) {
						// The condition text passed to the log is a readable copy written by hand.
						// It is not derived from the compiled expression, so a change to the
						// constants does not update it.
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY", "CWMRT0204E", new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "Retrieve_Corporate_Payments_DetailENTRY", "Retrieve Corporate Payments DetailENTRY", "Retrieve_Corporate_Payments_DetailENTRY/BPELData/wbi:eventNature = 'ENTRY' and Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:bpelId = '15' and Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:processTemplateName = 'CorporatePaymentsUIProcess' and Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-05-28 19:57:03.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
				}
			}

			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY", "Exit: infoHolder="+eventInfoHolder);  //$NON-NLS-1$
			}
		}
	}

	/**
	 * Pairs with the ENTRY filter above through the same bpelId constant28, and with the Submit
	 * EXIT filter through the same eventNature constant17. Only the full four-way match selects
	 * this filter.
	 */
	private void filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT";
		try {
			// Short-circuiting applies again: an event whose eventNature differs from constant17
			// is rejected without its bpelId, template name or valid-from being read.
			final boolean matched11 = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant17)).toBoolean()
			&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant28)).toBoolean())).
			toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant26)).toBoolean())).
			toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant27)).toBoolean())).
			toBoolean();

			if (matched11) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT", "Filter for Retrieve Corporate Payments DetailEXIT matched!");
				}

				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT_11(event, eventInfoHolder, config);
				getSequenceID_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT_11(event, eventInfoHolder, config);
				// This status key differs from the ENTRY key only in its suffix, so both can sit
				// on one wrapper at the same time.
				event.setEventFilterStatus("CorporatePaymentsUIProcess__IE_Retrieve_Corporate_Payments_DetailEXIT", true);
				event.setEventSpecifiedKey((String)  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
				if (event.getCreationTime() == null) {
					event.setCreationTime((String)  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
				}
			} else {
				event.setEventFilterStatus("CorporatePaymentsUIProcess__IE_Retrieve_Corporate_Payments_DetailEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT", "Filter for Retrieve Corporate Payments DetailEXIT did NOT match!");
				}
			}
		} catch(Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT", "stack", t);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT", "CWMRT0204E", new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "Retrieve_Corporate_Payments_DetailEXIT", "Retrieve Corporate Payments DetailEXIT", "Retrieve_Corporate_Payments_DetailEXIT/BPELData/wbi:eventNature = 'EXIT' and Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:bpelId = '15' and Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:processTemplateName = 'CorporatePaymentsUIProcess' and Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-05-28 19:57:03.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
				}
			}

			// The failure handling is the same in all three filters, so any change to the status
			// or flag rules has to be made in each copy.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT", "Exit: infoHolder="+eventInfoHolder);  //$NON-NLS-1$
			}
		}
	}

}
