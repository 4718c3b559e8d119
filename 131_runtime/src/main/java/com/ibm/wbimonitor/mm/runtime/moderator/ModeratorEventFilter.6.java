/*
 * Decides, for one model, whether an incoming wrapped Common Base Event matches each of three
 * event descriptions, and records the outcome on the event and on the per-event info holder. Each
 * filter method reads four text fields from the event's eventPointData by XPath and ANDs their
 * comparisons against shared constants. On a match it flags the holder for this model, runs the
 * root-instance and sequence helpers, stores a true filter status, and sets the event key and
 * creation time. On no match it stores a false status; on any throwable it logs and marks the
 * holder failed. The event and holder are mutated in place.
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
 * Logger access, logger name and the reportFilterFailureInLog(config) check come from the
 * inherited moderator filter base class; this subclass adds only private per-description filter
 * methods.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Nothing is returned: results go into the event's filter status map, its key and creation
	 * time, and into eventInfoHolder. The method never rethrows, because every Throwable,
	 * including Errors, is caught below.
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_ReceiveENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_ReceiveENTRY";
		try {

			// The four tests run left to right: eventNature against constant14, bpelId against
			// constant22, processTemplateName against constant16 and processTemplateValidFrom
			// against constant17. The nested fnBoolean(new XsBoolean(...)) wrappers only turn each
			// Java result back into an XPath boolean and out again, so the whole test is a plain
			// short-circuit AND. For example, if eventNature fails, the other three paths are
			// never read. These paths have no [1] predicate, unlike the key and creation-time
			// paths further down.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq((XPathFunctionsAndOperators.xsString_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))), Constants.constant14)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq((XPathFunctionsAndOperators.xsString_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))), Constants.constant22)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq((XPathFunctionsAndOperators.xsString_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq((XPathFunctionsAndOperators.xsString_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))), Constants.constant17)).toBoolean())).toBoolean()) {

				// The isLoggable guard keeps the logp call and its arguments from running when
				// FINER is off; every log call in this class uses the same pattern.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER,getLoggerName(),
					    "filter_MC_OrderFeasibilityProcess_IE_ReceiveENTRY", "Filter for ReceiveENTRY matched!");
				}
				
				// We are interested in events for this event description
				eventInfoHolder.setEventForModel(true);
				// Both helpers get the same event, holder and config. They run after the holder is
				// flagged for the model and before the status, key and creation time are written.
				// If either helper throws, the flag set just above stays true, but the filter
				// status is never written on this path.
				getRootInstanceID_MC_OrderFeasibilityProcess_IE_ReceiveENTRY_4(event, eventInfoHolder, config);
				// The _4 suffix pairs this helper with the root-instance helper above; each filter
				// method calls its own suffixed pair.
				getSequenceID_MC_OrderFeasibilityProcess_IE_ReceiveENTRY_4(event, eventInfoHolder, config);
				// Set the "Event Filter Status" to be true
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_ReceiveENTRY", true);
				// Set the event specified key
				event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)));
				// Set the creation time
				if (event.getCreationTime() == null)
					event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)));
				
			} else {				
				// Indicate that this event did not match the filter for the
				// event group or event description
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_ReceiveENTRY", false);
				// This branch never calls setEventForModel, so a non-match leaves the holder's
				// model flag as it was before this method ran.
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(),
							"filter_MC_OrderFeasibilityProcess_IE_ReceiveENTRY",
							"Filter for ReceiveENTRY did NOT match!");
				}
			}
			
		} catch (Throwable t) {
			
			// The full stack trace is logged at FINE whatever the configuration says. The SEVERE
			// message below is separately gated on the configuration flag, so turning off failure
			// reports still leaves the trace in a FINE log.
			if (getLogger().isLoggable(WsLevel.FINE)) { 
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_ReceiveENTRY", "stack", t); 
			}

			// Need to determine if we should print an error message for this
			// failure. The criteria are:
			// 1. the logger level set to at least SEVERE
			// 2. reports of filter failures are enabled in the configuration
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// Passes message id CWMRT0204E and ten inserts: fixed model and description names,
				// a literal text of the filter expression, the event's display key and the
				// stringified throwable. The expression text is a hard-coded string, not built
				// from the Constants used in the test, so changing a comparison means editing this
				// text by hand.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						"filter_MC_OrderFeasibilityProcess_IE_ReceiveENTRY",
						"CWMRT0204E",
						new Object[] { 
						"OrderFeasibilityProcessMM", 
						"OrderFeasibilityProcess", 
						"2009-06-22T20:11:50Z", 
						"OrderFeasibilityProcess", 
						"OrderFeasibilityProcess", 
						"ReceiveENTRY",
						"ReceiveENTRY",
						 "ReceiveENTRY/BPELData/wbi:eventNature = 'ENTRY' and ReceiveENTRY/BPELData/bpc:bpelId = '2' and ReceiveENTRY/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and ReceiveENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'"
						 , event.getEventDisplayKey() 
						 , StringUtil.stringify(t) });
			}
			// Set the exception information and exit
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The throwable itself is kept on the holder next to the FAILED_UNKNOWN_CAUSES status,
			// so later handling can read the cause and not just the status.
			eventInfoHolder.setFailureCausingException(t);
			// The failure path sets the model flag to true, unlike the non-match path, so a failed
			// filter leaves the holder both flagged for this model and marked failed.
			eventInfoHolder.setEventForModel(true);
			// Only the failure path logs an exit line with the holder's state; the match and
			// non-match paths end without one.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						"filter_MC_OrderFeasibilityProcess_IE_ReceiveENTRY",
						"Exit: infoHolder=" + eventInfoHolder);
			} 
		}
	} 

	/**
	 * Same shape as the ENTRY filter, with its own status key, its own _5 helper pair and its own
	 * message inserts.
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_ReceiveEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_ReceiveEXIT";
		try {

			// This test differs from ReceiveENTRY only in the first comparison, which uses
			// constant18 instead of constant14. bpelId, template name and valid-from use the same
			// constants, 22, 16 and 17.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq((XPathFunctionsAndOperators.xsString_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))), Constants.constant18)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq((XPathFunctionsAndOperators.xsString_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))), Constants.constant22)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq((XPathFunctionsAndOperators.xsString_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq((XPathFunctionsAndOperators.xsString_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))), Constants.constant17)).toBoolean())).toBoolean()) {

				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER,getLoggerName(),
					    "filter_MC_OrderFeasibilityProcess_IE_ReceiveEXIT", "Filter for ReceiveEXIT matched!");
				}
				
				// We are interested in events for this event description
				eventInfoHolder.setEventForModel(true);
				// This uses the _5 helper pair. A mix-up with the _4 or _6 pairs would run another
				// description's extraction on this event.
				getRootInstanceID_MC_OrderFeasibilityProcess_IE_ReceiveEXIT_5(event, eventInfoHolder, config);
				getSequenceID_MC_OrderFeasibilityProcess_IE_ReceiveEXIT_5(event, eventInfoHolder, config);
				// Set the "Event Filter Status" to be true
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_ReceiveEXIT", true);
				// Set the event specified key
				event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)));
				// Set the creation time
				if (event.getCreationTime() == null)
					event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)));
				
			} else {				
				// Indicate that this event did not match the filter for the
				// event group or event description
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_ReceiveEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(),
							"filter_MC_OrderFeasibilityProcess_IE_ReceiveEXIT",
							"Filter for ReceiveEXIT did NOT match!");
				}
			}
			
		} catch (Throwable t) {
			
			if (getLogger().isLoggable(WsLevel.FINE)) { 
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_ReceiveEXIT", "stack", t); 
			}

			// Need to determine if we should print an error message for this
			// failure. The criteria are:
			// 1. the logger level set to at least SEVERE
			// 2. reports of filter failures are enabled in the configuration
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						"filter_MC_OrderFeasibilityProcess_IE_ReceiveEXIT",
						"CWMRT0204E",
						new Object[] { 
						"OrderFeasibilityProcessMM", 
						"OrderFeasibilityProcess", 
						"2009-06-22T20:11:50Z", 
						"OrderFeasibilityProcess", 
						"OrderFeasibilityProcess", 
						"ReceiveEXIT",
						"ReceiveEXIT",
						 "ReceiveEXIT/BPELData/wbi:eventNature = 'EXIT' and ReceiveEXIT/BPELData/bpc:bpelId = '2' and ReceiveEXIT/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and ReceiveEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'"
						 , event.getEventDisplayKey() 
						 , StringUtil.stringify(t) });
			}
			// Set the exception information and exit
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						"filter_MC_OrderFeasibilityProcess_IE_ReceiveEXIT",
						"Exit: infoHolder=" + eventInfoHolder);
			} 
		}
	} 

	/**
	 * Third filter of the same shape. Its status key keeps the spelling used in the method name,
	 * and its sixth and seventh message inserts differ (underscores versus spaces).
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT";
		try {

			// The nature comparison uses constant18, the same as ReceiveEXIT. The bpelId
			// comparison uses constant23 instead of constant22, so this is the only test that
			// tells this filter apart from ReceiveEXIT.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq((XPathFunctionsAndOperators.xsString_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))), Constants.constant18)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq((XPathFunctionsAndOperators.xsString_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))), Constants.constant23)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq((XPathFunctionsAndOperators.xsString_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq((XPathFunctionsAndOperators.xsString_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)))), Constants.constant17)).toBoolean())).toBoolean()) {

				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER,getLoggerName(),
					    "filter_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT", "Filter for Invoke Order FeasbilityEXIT matched!");
				}
				
				// We are interested in events for this event description
				eventInfoHolder.setEventForModel(true);
				// This uses the _6 helper pair, with the same ordering as the other filters: after
				// the model flag is set, and before the status, key and creation time.
				getRootInstanceID_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT_6(event, eventInfoHolder, config);
				getSequenceID_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT_6(event, eventInfoHolder, config);
				// Set the "Event Filter Status" to be true
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Invoke_Order_FeasbilityEXIT", true);
				// Set the event specified key
				event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)));
				// Set the creation time
				if (event.getCreationTime() == null)
					event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)));
				
			} else {				
				// Indicate that this event did not match the filter for the
				// event group or event description
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Invoke_Order_FeasbilityEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(),
							"filter_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT",
							"Filter for Invoke Order FeasbilityEXIT did NOT match!");
				}
			}
			
		} catch (Throwable t) {
			
			if (getLogger().isLoggable(WsLevel.FINE)) { 
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT", "stack", t); 
			}

			// Need to determine if we should print an error message for this
			// failure. The criteria are:
			// 1. the logger level set to at least SEVERE
			// 2. reports of filter failures are enabled in the configuration
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// Same message id and insert layout as the other two filters. The literal
				// expression text names bpelId '7', and it must be kept in step with constant23 by
				// hand if either changes.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						"filter_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT",
						"CWMRT0204E",
						new Object[] { 
						"OrderFeasibilityProcessMM", 
						"OrderFeasibilityProcess", 
						"2009-06-22T20:11:50Z", 
						"OrderFeasibilityProcess", 
						"OrderFeasibilityProcess", 
						"Invoke_Order_FeasbilityEXIT",
						"Invoke Order FeasbilityEXIT",
						 "Invoke_Order_FeasbilityEXIT/BPELData/wbi:eventNature = 'EXIT' and Invoke_Order_FeasbilityEXIT/BPELData/bpc:bpelId = '7' and Invoke_Order_FeasbilityEXIT/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Invoke_Order_FeasbilityEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'"
						 , event.getEventDisplayKey() 
						 , StringUtil.stringify(t) });
			}
			// Set the exception information and exit
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// As in the other filters, a Throwable from any step can leave the event partly
			// updated, for example the model flag set but no filter status. The holder then
			// carries that cause with FAILED_UNKNOWN_CAUSES.
			eventInfoHolder.setFailureCausingException(t);
			// Again the failure path marks the holder as belonging to this model, which the
			// non-match path never does.
			eventInfoHolder.setEventForModel(true);
			// The exit trace, including the holder's string form, is built only when FINER is
			// enabled, so the concatenation costs nothing otherwise.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						"filter_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT",
						"Exit: infoHolder=" + eventInfoHolder);
			} 
		}
	} 


}
