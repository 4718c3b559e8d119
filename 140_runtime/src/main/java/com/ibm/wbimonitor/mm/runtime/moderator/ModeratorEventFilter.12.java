/*
 * Three private filters decide whether an incoming event wrapper belongs to one of three event
 * types of this monitor model, each by four equality tests on values read from the event's XML by
 * path. Each filter reads through event.getScalarValueOf with the same model version string and
 * records a per-type match flag on the event. On a match it marks the event for the model, calls
 * that type's root-instance and sequence helpers in that order, and copies the key and creation
 * time from the first CommonBaseEvent. Any Throwable is logged and recorded in the EventInfoHolder
 * rather than rethrown, so callers learn of failures only through that holder.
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
 * Shares its simple name with the base class it extends; the filters rely on the base for
 * getLogger, getLoggerName and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Send-side exit filter: compares event nature with Constants.constant8 and BPEL id with
	 * Constants.constant24, plus the template name (constant12) and valid-from (constant13) checks
	 * that all three filters share. Works only by mutating event and eventInfoHolder; it returns
	 * nothing.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		// Passed as the source method to every log call so entries from the three near-identical
		// filters can be told apart.
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessEXIT";

		// The try spans both branches, so an exception thrown by a helper inside the match branch
		// also reaches the catch below.
		try {
			// The condition is built as ((nature && id) && templateName) && validFrom, with each
			// partial result rewrapped through XsBoolean and fnBoolean. Java's && short-circuits,
			// so once one test is false the remaining getScalarValueOf reads are skipped: an event
			// whose nature matches but whose BPEL id differs never has its template name or
			// valid-from read. Each read value passes through xsString_PreservingNull before
			// generalCompEq compares it with its constant.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
							// wbi:eventNature = 'EXIT'
							XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
							Constants.constant8)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
							// bpc:bpelId = '18'
							XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
							Constants.constant24)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						// bpc:processTemplateName = 'ProductDataExchangeModule'
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
						Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					// bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'
					XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
					Constants.constant13)).toBoolean())).toBoolean()) {

				// Successful case.
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for SendModifiedProductDataProcessEXIT matched!");

				// Set before the helpers run, so if one of them throws, the event is already
				// marked for the model, and the catch sets the same flag again.
				eventInfoHolder.setEventForModel(true);
				// The root-instance helper runs before the sequence helper; both get the same
				// event, holder and config.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessEXIT_22(event, eventInfoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessEXIT_22(event, eventInfoHolder, config);
				// The filter status is recorded only after both helpers return; if either throws,
				// this key is never set to true for the event.
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_SendModifiedProductDataProcessEXIT", true);
				// The key comes from the globalInstanceId attribute of the first CommonBaseEvent,
				// selected by [1], while the match tests above used unindexed paths.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// Creation time is filled in only when absent, so a value already on the wrapper
				// wins over the event's own creationTime attribute.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				}
			} else {
				// Unsuccessful case.
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_SendModifiedProductDataProcessEXIT", false);
				// A mismatch records false under this type's key but leaves eventForModel
				// untouched, so a mark set elsewhere is not cleared.
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for SendModifiedProductDataProcessEXIT did NOT match!");
			}

		} catch (Throwable t) {

			// Log the error that occurred.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// The SEVERE message CWMRT0204E is written only when the base's
			// reportFilterFailureInLog(config) allows it. Its arguments carry the model and type
			// names, the filter expression as text, the event's display key and the stringified
			// Throwable; the stack trace itself goes only to the FINE entry above.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule",
						"SendModifiedProductDataProcessEXIT", "SendModifiedProductDataProcessEXIT",
						"SendModifiedProductDataProcessEXIT/BPELData/wbi:eventNature = 'EXIT' and SendModifiedProductDataProcessEXIT/BPELData/bpc:bpelId = '18' and SendModifiedProductDataProcessEXIT/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and SendModifiedProductDataProcessEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",
						event.getEventDisplayKey(), StringUtil.stringify(t) });

			// Record the failure in the infoHolder.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// Because Throwable is caught, Errors end up here as well as exceptions; the status
			// and cause stored on the holder are the only signal the caller gets.
			eventInfoHolder.setFailureCausingException(t);

			// Keep the event for the model despite the failure.
			eventInfoHolder.setEventForModel(true);

			// This exit trace appears only on the failure path, and the string built from the
			// holder is produced only when FINER is enabled.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}

	/**
	 * Receive-side entry filter: compares event nature with Constants.constant10 and BPEL id with
	 * Constants.constant25. Otherwise the flow is the same as in the send exit filter.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		// Distinct METHOD value so log entries name this filter.
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessENTRY";

		// As above, the try also covers the helper calls in the match branch.
		try {
			// Same four-way and-chain with the same short-circuit order. Only the nature and id
			// constants differ from the other filters, so changing a shared check (constant12 or
			// constant13) means editing all three conditions.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
							// wbi:eventNature = 'ENTRY'
							XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
							Constants.constant10)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
							// bpc:bpelId = '21'
							XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
							Constants.constant25)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
						.generalCompEq(
						// bpc:processTemplateName = 'ProductDataExchangeModule'
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
						Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					// bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'
					XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
					Constants.constant13)).toBoolean())).toBoolean()) {

				// Successful case.
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveModifiedProductDataProcessENTRY matched!");

				// Marked before the helpers so a helper failure cannot leave the event unmarked.
				eventInfoHolder.setEventForModel(true);
				// Uses the helpers suffixed 23, distinct from the send filter's 22 pair; root
				// instance runs first, then sequence.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessENTRY_23(event, eventInfoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessENTRY_23(event, eventInfoHolder, config);
				// Recorded only once both helpers have returned without throwing.
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveModifiedProductDataProcessENTRY", true);
				// Key taken from the first CommonBaseEvent's globalInstanceId, as in the other
				// filters.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// Keeps any creation time already present on the wrapper.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				}
			} else {
				// Unsuccessful case.
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveModifiedProductDataProcessENTRY", false);
				// The mismatch trace is at FINEST, one level finer than the match trace, since
				// mismatches occur for every event of another type.
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveModifiedProductDataProcessENTRY did NOT match!");
			}

		} catch (Throwable t) {

			// Log the error that occurred.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Failure reporting follows the same two gates: logger level and the config switch.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule",
						"ReceiveModifiedProductDataProcessENTRY", "ReceiveModifiedProductDataProcessENTRY",
						"ReceiveModifiedProductDataProcessENTRY/BPELData/wbi:eventNature = 'ENTRY' and ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:bpelId = '21' and ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",
						event.getEventDisplayKey(), StringUtil.stringify(t) });

			// Record the failure in the infoHolder.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The holder keeps the Throwable so the caller can act on the cause after this method
			// returns normally.
			eventInfoHolder.setFailureCausingException(t);

			// Keep the event for the model despite the failure.
			eventInfoHolder.setEventForModel(true);

			// Built only when FINER is enabled, and only after a failure.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}

	/**
	 * Receive-side exit filter: uses the same BPEL id constant as the entry filter (constant25)
	 * but the nature constant shared with the send exit filter (constant8). An event can satisfy
	 * at most one of the two receive filters only as long as constant8 and constant10 differ.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		// Distinct METHOD value so log entries name this filter.
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessEXIT";

		// The try again spans the helper calls as well as the condition.
		try {
			// Differs from the entry filter's condition only in the first comparison's constant;
			// the short-circuit order is unchanged.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
							// wbi:eventNature = 'EXIT'
							XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
							Constants.constant8)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
							// bpc:bpelId = '21'
							XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
							Constants.constant25)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
						.generalCompEq(
						// bpc:processTemplateName = 'ProductDataExchangeModule'
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
						Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					// bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'
					XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
					Constants.constant13)).toBoolean())).toBoolean()) {

				// Successful case.
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveModifiedProductDataProcessEXIT matched!");

				// Marked first, matching the order in the other two filters.
				eventInfoHolder.setEventForModel(true);
				// Helpers suffixed 24 belong to this event type; the sequence helper runs after
				// root instance.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessEXIT_24(event, eventInfoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessEXIT_24(event, eventInfoHolder, config);
				// Set true only after both helpers succeed.
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveModifiedProductDataProcessEXIT", true);
				// Key from the globalInstanceId of the first CommonBaseEvent.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// An existing creation time on the wrapper is left as it is.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				}
			} else {
				// Unsuccessful case.
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveModifiedProductDataProcessEXIT", false);
				// FINEST-level trace for the common non-matching case.
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveModifiedProductDataProcessEXIT did NOT match!");
			}

		} catch (Throwable t) {

			// Log the error that occurred.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// SEVERE report gated by logger level and by reportFilterFailureInLog(config).
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule",
						"ReceiveModifiedProductDataProcessEXIT", "ReceiveModifiedProductDataProcessEXIT",
						"ReceiveModifiedProductDataProcessEXIT/BPELData/wbi:eventNature = 'EXIT' and ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:bpelId = '21' and ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",
						event.getEventDisplayKey(), StringUtil.stringify(t) });

			// Record the failure in the infoHolder.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The status and the cause together tell the caller that filtering failed and why.
			eventInfoHolder.setFailureCausingException(t);

			// Keep the event for the model despite the failure.
			eventInfoHolder.setEventForModel(true);

			// Failure-path exit trace, built only when FINER is enabled.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}
}
