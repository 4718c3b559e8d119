/*
 * Tests incoming events against three filters, one per private method, each of which reads four
 * text values from the event's XML and compares them with constants. Each method reads from the
 * event wrapper, writes the outcome and any failure into the info holder, and uses the config only
 * when deciding whether to report a failure in the log. On a match the method flags the event for
 * the model, calls two helpers for the root instance and sequence IDs, records a true filter
 * status under its own key, and sets the event key and, if not already set, the creation time. On
 * a miss it records a false status, and on any throwable it marks the holder as failed.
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
 * The subclass has the same simple name as its superclass, so the superclass is written fully
 * qualified; inside this file the short name means this subclass.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * All four comparisons must hold. Because they are joined with &&, the first false result
	 * stops evaluation, so later values are never read from the event. Nothing is returned and
	 * nothing thrown escapes; the outcome lives only in the event's filter status and in
	 * eventInfoHolder.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReplyEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// This is passed as the source method name to every log call below, so log output can be
		// traced to this method.
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReplyEXIT";
		// Each fnBoolean/XsBoolean layer in the condition wraps the Java result of one && into an
		// XPath boolean and unwraps it again. The nesting therefore works out to a left-to-right
		// conjunction of four generalCompEq tests, each between a value from getScalarValueOf and
		// a Constants field.
		try {
			// eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant8)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant20)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean()) {
					// The isLoggable check keeps logp from being called when FINER is off.
					if (getLogger().isLoggable(WsLevel.FINER))
						getLogger().logp(WsLevel.FINER, getLoggerName(),
								METHOD,
								"Filter for ReplyEXIT matched!");
					// The event is claimed for this model before the ID helpers run, so the holder
					// carries the flag even if a helper throws.
					eventInfoHolder.setEventForModel(true);
					// The root instance ID helper runs before the sequence ID helper. Neither
					// call's result is used here.
					getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyEXIT_10(event, eventInfoHolder, config);
					getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyEXIT_10(event, eventInfoHolder, config);
					// The match branch writes true and the miss branch writes false under this
					// key, so the two strings must stay identical.
					event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReplyEXIT", true);
					// The event key is the globalInstanceId attribute of the first CommonBaseEvent
					// element; [1] is XPath's one-based index.
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// An existing creation time is kept. The attribute from the event XML is used
					// only when the wrapper has none.
					if (event.getCreationTime() == null) {
						event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					}
				}
				else {
					// A miss only writes false under the filter key and leaves setEventForModel
					// alone, so whatever the holder already held stays.
					event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReplyEXIT", false);
					// Miss messages go out at FINEST, one level below the FINER match message.
					if (getLogger().isLoggable(WsLevel.FINEST))
						getLogger().logp(WsLevel.FINEST, getLoggerName(),
								METHOD,
								"Filter for ReplyEXIT did NOT match!");
				}
		}
		catch (Throwable t) {
			// Catching Throwable means errors from XPath evaluation, casts or the ID helpers all
			// end here instead of reaching the caller. The full stack is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(),
						METHOD, "stack", t);
			// CWMRT0204E is written only when SEVERE is loggable and
			// reportFilterFailureInLog(config) returns true. Its arguments are the model id, model
			// version, context id and event name (ids and name each given twice), then the filter
			// expression as text, the event's display key and the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
						new Object[] {
								"ProductDataExchangeMModel",
								"ProductDataExchangeMModel",
								"2009-10-27T20:11:13Z",
								"ProductDataExchangeModuleModule",
								"ProductDataExchangeModuleModule",
								"ReplyEXIT",
								"ReplyEXIT",
								"ReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and ReplyEXIT/BPELData/bpc:bpelId = '5' and ReplyEXIT/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReplyEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",
						event.getEventDisplayKey(), StringUtil.stringify(t)
						});
			// A failure marks the holder as failed, keeps the cause and still flags the event for
			// the model. No filter status is written here, so any status set earlier in the try
			// block stays as it was.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			// The holder's string form is built only when FINER is enabled.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
						"Exit: infoHolder=" + eventInfoHolder);
		}
	}


	/**
	 * Follows the same steps as the ReplyEXIT filter, but the eventNature test compares against
	 * constant21. The bpelId, template name and valid-from tests share constant20, constant12 and
	 * constant13 with the other filters. Results go under the ReplyFAILED key, and the _11 ID
	 * helpers are used.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReplyFAILED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReplyFAILED";
		try {
			// eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant20)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean()) {
					if (getLogger().isLoggable(WsLevel.FINER))
						getLogger().logp(WsLevel.FINER, getLoggerName(),
								METHOD,
								"Filter for ReplyFAILED matched!");
					// The model flag is set before the _11 helpers, just as in the other two
					// filters.
					eventInfoHolder.setEventForModel(true);
					getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyFAILED_11(event, eventInfoHolder, config);
					getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyFAILED_11(event, eventInfoHolder, config);
					// This key differs from the other filters' keys only in the event name, so
					// each filter's result is stored separately on the same event.
					event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReplyFAILED", true);
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					if (event.getCreationTime() == null) {
						event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					}
				}
				else {
					// Writing false here lets later readers of the event tell a miss from a filter
					// that never ran for this key.
					event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReplyFAILED", false);
					if (getLogger().isLoggable(WsLevel.FINEST))
						getLogger().logp(WsLevel.FINEST, getLoggerName(),
								METHOD,
								"Filter for ReplyFAILED did NOT match!");
				}
		}
		catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(),
						METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
						new Object[] {
								"ProductDataExchangeMModel",
								"ProductDataExchangeMModel",
								"2009-10-27T20:11:13Z",
								"ProductDataExchangeModuleModule",
								"ProductDataExchangeModuleModule",
								"ReplyFAILED",
								"ReplyFAILED",
								"ReplyFAILED/BPELData/wbi:eventNature = 'FAILED' and ReplyFAILED/BPELData/bpc:bpelId = '5' and ReplyFAILED/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReplyFAILED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",
						event.getEventDisplayKey(), StringUtil.stringify(t)
						});
			// Failure handling matches the other filters: failed status, stored cause, and the
			// model flag set to true.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
						"Exit: infoHolder=" + eventInfoHolder);
		}
	}


	/**
	 * Follows the same steps as the ReplyEXIT filter, except that eventNature is compared with
	 * constant14. The outcome is stored under the ReplyFCOMPLETED key, and the _12 ID helpers are
	 * used.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReplyFCOMPLETED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReplyFCOMPLETED";
		try {
			// eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant14)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant20)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean()) {
					if (getLogger().isLoggable(WsLevel.FINER))
						getLogger().logp(WsLevel.FINER, getLoggerName(),
								METHOD,
								"Filter for ReplyFCOMPLETED matched!");
					// The flag is set before the helpers, so a helper failure still leaves the
					// event marked for the model when the catch block runs.
					eventInfoHolder.setEventForModel(true);
					getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyFCOMPLETED_12(event, eventInfoHolder, config);
					getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyFCOMPLETED_12(event, eventInfoHolder, config);
					event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReplyFCOMPLETED", true);
					// The key again comes from the first CommonBaseEvent's globalInstanceId, so
					// all three filters give an event the same key when they match.
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					// A creation time set before this filter ran is left unchanged.
					if (event.getCreationTime() == null) {
						event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					}
				}
				else {
					// A miss records false under the ReplyFCOMPLETED key only and leaves the
					// holder's status and model flag untouched.
					event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReplyFCOMPLETED", false);
					if (getLogger().isLoggable(WsLevel.FINEST))
						getLogger().logp(WsLevel.FINEST, getLoggerName(),
								METHOD,
								"Filter for ReplyFCOMPLETED did NOT match!");
				}
		}
		catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(),
						METHOD, "stack", t);
			// The isLoggable test comes first, so reportFilterFailureInLog(config) is consulted
			// only when SEVERE logging is on.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
						new Object[] {
								"ProductDataExchangeMModel",
								"ProductDataExchangeMModel",
								"2009-10-27T20:11:13Z",
								"ProductDataExchangeModuleModule",
								"ProductDataExchangeModuleModule",
								"ReplyFCOMPLETED",
								"ReplyFCOMPLETED",
								"ReplyFCOMPLETED/BPELData/wbi:eventNature = 'FCOMPLETED' and ReplyFCOMPLETED/BPELData/bpc:bpelId = '5' and ReplyFCOMPLETED/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReplyFCOMPLETED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",
						event.getEventDisplayKey(), StringUtil.stringify(t)
						});
			// Marking the holder FAILED_UNKNOWN_CAUSES with the exception attached gives the
			// caller the failure details even though nothing is thrown.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			// Exit tracing happens only on the failure path. Neither the match branch nor the miss
			// branch logs an exit line.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
						"Exit: infoHolder=" + eventInfoHolder);
		}
	}


}
