/*
 * Decides, for one incoming event wrapper, whether it matches each of three inbound event
 * definitions of a monitoring model, and records the outcome on the wrapper and the
 * EventInfoHolder rather than returning it. Each private filter method reads four scalar values by
 * XPath from the Common Base Event, compares each with a value from Constants, and requires all
 * four to match. On a match it marks the holder as relevant to the model, runs two per-definition
 * ID helpers, sets a true filter status under the definition's key, takes the event key from
 * globalInstanceId and fills creationTime if unset. A miss only sets a false status, and any
 * Throwable is caught, logged and stored in the holder as FAILED_UNKNOWN_CAUSES.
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
 * Moderator event filter: matches incoming events against the XPath filter
 * conditions of the model's inbound events and records the outcome.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * The condition is a chain of Java && operators wrapped in fnBoolean and XsBoolean, so
	 * evaluation stops at the first failed comparison. If eventNature does not match, the bpelId,
	 * template name and valid-from lookups never run. Every lookup passes the same model version
	 * string to getScalarValueOf. xsString_PreservingNull keeps a missing value as null before
	 * generalCompEq compares it with the constant.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY (EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY";

		// The condition, the ID helpers, the key and the creation time all sit inside one try. A
		// failure in any XPath lookup, comparison or helper therefore reaches the catch below
		// instead of the caller.
		try {
			// eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
			if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean( new XsBoolean (
					XPathFunctionsAndOperators.fnBoolean( new XsBoolean (
					XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq ( XPathFunctionsAndOperators.xsString_PreservingNull((String)
							event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) ), Constants.constant17 ) ).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq ( XPathFunctionsAndOperators.xsString_PreservingNull((String)
							event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) ), Constants.constant34 ) ).toBoolean()
					)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq ( XPathFunctionsAndOperators.xsString_PreservingNull((String)
							event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) ), Constants.constant19 ) ).toBoolean()
					)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq ( XPathFunctionsAndOperators.xsString_PreservingNull((String)
							event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()" , "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) ), Constants.constant20 ) ).toBoolean()
					)).toBoolean()
				)
			{
				// A match is traced at FINER, while a miss below is traced only at FINEST. The
				// isLoggable guard skips the logp call entirely when that level is off.
				if (getLogger().isLoggable(WsLevel.FINER) ) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY", "Filter for Update Customer BillingENTRY matched!");
				}

				// Set before the ID helpers run, so the holder already marks the event for this
				// model if a helper throws. The catch sets the same flag in that case anyway.
				eventInfoHolder.setEventForModel(true);
				// get rootInstanceID and sequenceID 
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY_23(event, eventInfoHolder, config);
				// The root instance helper runs before the sequence helper. If either throws, the
				// true filter status below is never written and the catch records a failure
				// instead.
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY_23(event, eventInfoHolder, config);

				//flag that the filter matched this event, and capture the globalInstanceId as the event Key
				event.setEventFilterStatus ("Dynamic_Order_Fulfillment__IE_Update_Customer_BillingENTRY", true);
				// The key is read from the first CommonBaseEvent only ([1]), whereas the condition
				// paths above carry no position predicate.
				event.setEventSpecifiedKey ( (String) event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) );
				//store the creationTime on the event wrapper if it is not set yet
				if (event.getCreationTime()==null) {
					// This only fills a null creation time. When several filters match the same
					// wrapper, the first one to run keeps its value and later matches leave it
					// unchanged.
					event.setCreationTime((String) event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				}
			} else {
				//did not match this instance's filter
				event.setEventFilterStatus ("Dynamic_Order_Fulfillment__IE_Update_Customer_BillingENTRY", false);
				// On a miss, the holder's status, exception and model flag are not touched here;
				// only the wrapper's filter status for this definition is set to false.
				if (getLogger().isLoggable(WsLevel.FINEST) ) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY", "Filter for Update Customer BillingENTRY did NOT match!");
				}				
			}

		} catch (Throwable t) {
			// Any Throwable, Errors included, ends here and is not rethrown. The full stack trace
			// goes to the trace log at FINE.
			if (getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY", "stack", t);
			}
			// The SEVERE message CWMRT0204E is written only when SEVERE is loggable and
			// reportFilterFailureInLog(config) returns true. Its arguments carry the model name
			// and version, the context and event identifiers with their display names, the filter
			// in readable form, the event's display key and the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY", "CWMRT0204E", new Object [] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Update_Customer_BillingENTRY", "Update Customer BillingENTRY" , "Update_Customer_BillingENTRY/BPELData/wbi:eventNature = 'ENTRY' and Update_Customer_BillingENTRY/BPELData/bpc:bpelId = '30695908' and Update_Customer_BillingENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Update_Customer_BillingENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}

			//record the failure in the event info holder so the caller can examine it
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The exception object is stored next to the FAILED_UNKNOWN_CAUSES status, so the
			// actual cause travels with the holder.
			eventInfoHolder.setFailureCausingException(t);			
			// The event is still marked for the model on failure. This sets a failed evaluation
			// apart from a plain miss, which never sets this flag.
			eventInfoHolder.setEventForModel(true);
			// An exit trace showing the holder's string form is written only on this failure path.
			// The match and miss paths return without one.
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger ().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY", "Exit: infoHolder=" + eventInfoHolder);
		}
	}



	/**
	 * Same flow as the ENTRY filter above, but the eventNature comparison uses
	 * Constants.constant21 instead of constant17, and the ID helpers carry suffix _24. The bpelId,
	 * template name and valid-from constants are shared with the ENTRY filter, so changing one of
	 * them changes both filters.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT (EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT";

		// As above, every step through the creation-time fallback is inside this try, so failures
		// are recorded in the holder rather than thrown.
		try {
			// eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
			if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean( new XsBoolean (
					XPathFunctionsAndOperators.fnBoolean( new XsBoolean (
					XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq ( XPathFunctionsAndOperators.xsString_PreservingNull((String)
							event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) ), Constants.constant21 ) ).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq ( XPathFunctionsAndOperators.xsString_PreservingNull((String)
							event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) ), Constants.constant34 ) ).toBoolean()
					)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq ( XPathFunctionsAndOperators.xsString_PreservingNull((String)
							event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) ), Constants.constant19 ) ).toBoolean()
					)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq ( XPathFunctionsAndOperators.xsString_PreservingNull((String)
							event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()" , "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) ), Constants.constant20 ) ).toBoolean()
					)).toBoolean()
				)
			{
				// Traced at FINER on a match and at FINEST on a miss, mirroring the ENTRY filter.
				if (getLogger().isLoggable(WsLevel.FINER) ) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT", "Filter for Update Customer BillingEXIT matched!");
				}

				// Marked before the _24 helpers run, so a helper failure still leaves the event
				// flagged for the model.
				eventInfoHolder.setEventForModel(true);
				// get rootInstanceID and sequenceID 
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT_24(event, eventInfoHolder, config);
				// If either _24 helper throws, the true filter status below is skipped and the
				// catch records the failure.
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT_24(event, eventInfoHolder, config);

				//flag that the filter matched this event, and capture the globalInstanceId as the event Key
				event.setEventFilterStatus ("Dynamic_Order_Fulfillment__IE_Update_Customer_BillingEXIT", true);
				// Uses the same first-event globalInstanceId as the ENTRY filter. When both
				// filters match one wrapper, the later call simply writes the same key again.
				event.setEventSpecifiedKey ( (String) event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) );
				//store the creationTime on the event wrapper if it is not set yet
				if (event.getCreationTime()==null) {
					// Leaves an existing creation time in place, so whichever matching filter runs
					// first decides it.
					event.setCreationTime((String) event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				}
			} else {
				//did not match this instance's filter
				event.setEventFilterStatus ("Dynamic_Order_Fulfillment__IE_Update_Customer_BillingEXIT", false);
				// A miss changes only the filter status for this definition; the holder is
				// untouched.
				if (getLogger().isLoggable(WsLevel.FINEST) ) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT", "Filter for Update Customer BillingEXIT did NOT match!");
				}				
			}

		} catch (Throwable t) {
			// Errors as well as exceptions are caught and kept from the caller; the stack goes to
			// the FINE trace.
			if (getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT", "stack", t);
			}
			// Same gating as the ENTRY filter. The argument array differs only in the event
			// identifier, display name and filter text.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT", "CWMRT0204E", new Object [] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Update_Customer_BillingEXIT", "Update Customer BillingEXIT" , "Update_Customer_BillingEXIT/BPELData/wbi:eventNature = 'EXIT' and Update_Customer_BillingEXIT/BPELData/bpc:bpelId = '30695908' and Update_Customer_BillingEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Update_Customer_BillingEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}

			//record the failure in the event info holder so the caller can examine it
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The cause is stored next to the FAILED_UNKNOWN_CAUSES status set just above.
			eventInfoHolder.setFailureCausingException(t);			
			// The model flag is set on failure too, which keeps failures apart from misses.
			eventInfoHolder.setEventForModel(true);
			// Exit trace of the holder, written on the failure path only.
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger ().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT", "Exit: infoHolder=" + eventInfoHolder);
		}
	}



	/**
	 * Same flow again. Like the Update Customer Billing ENTRY filter, it compares eventNature with
	 * constant17, but it compares bpelId with constant35 instead of constant34. For events with
	 * the same nature, template name and valid-from value, bpelId alone decides which of the two
	 * matches. Its ID helpers carry suffix _25.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY (EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY";

		// The whole evaluation is guarded by this try, matching the other two filters.
		try {
			// eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
			if (XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean( new XsBoolean (
					XPathFunctionsAndOperators.fnBoolean( new XsBoolean (
					XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq ( XPathFunctionsAndOperators.xsString_PreservingNull((String)
							event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) ), Constants.constant17 ) ).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq ( XPathFunctionsAndOperators.xsString_PreservingNull((String)
							event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) ), Constants.constant35 ) ).toBoolean()
					)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq ( XPathFunctionsAndOperators.xsString_PreservingNull((String)
							event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) ), Constants.constant19 ) ).toBoolean()
					)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq ( XPathFunctionsAndOperators.xsString_PreservingNull((String)
							event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()" , "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) ), Constants.constant20 ) ).toBoolean()
					)).toBoolean()
				)
			{
				// Traced at FINER on a match, while the miss below is traced at FINEST.
				if (getLogger().isLoggable(WsLevel.FINER) ) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY", "Filter for Decompose Service OrdersENTRY matched!");
				}

				// The flag is set before the _25 helpers, so it holds even if they fail.
				eventInfoHolder.setEventForModel(true);
				// get rootInstanceID and sequenceID 
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY_25(event, eventInfoHolder, config);
				// The sequence helper runs only after the root instance helper returns normally. A
				// throw from either one skips the status and key below.
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY_25(event, eventInfoHolder, config);

				//flag that the filter matched this event, and capture the globalInstanceId as the event Key
				event.setEventFilterStatus ("Dynamic_Order_Fulfillment__IE_Decompose_Service_OrdersENTRY", true);
				// The key comes from the first CommonBaseEvent's globalInstanceId, the same source
				// used by the other filters.
				event.setEventSpecifiedKey ( (String) event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class) );
				//store the creationTime on the event wrapper if it is not set yet
				if (event.getCreationTime()==null) {
					// Fills the creation time only when no earlier filter has set it.
					event.setCreationTime((String) event.getScalarValueOf ("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				}
			} else {
				//did not match this instance's filter
				event.setEventFilterStatus ("Dynamic_Order_Fulfillment__IE_Decompose_Service_OrdersENTRY", false);
				// A miss leaves the holder unchanged and is traced only at FINEST.
				if (getLogger().isLoggable(WsLevel.FINEST) ) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY", "Filter for Decompose Service OrdersENTRY did NOT match!");
				}				
			}

		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE) ) {
				// The stack of the caught Throwable goes to the FINE trace before any SEVERE
				// message.
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY", "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// Written only when reportFilterFailureInLog(config) allows it. The filter text in
				// the arguments names the Decompose Service Orders definition.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY", "CWMRT0204E", new Object [] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Service_OrdersENTRY", "Decompose Service OrdersENTRY" , "Decompose_Service_OrdersENTRY/BPELData/wbi:eventNature = 'ENTRY' and Decompose_Service_OrdersENTRY/BPELData/bpc:bpelId = '1326259822' and Decompose_Service_OrdersENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Decompose_Service_OrdersENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}

			//record the failure in the event info holder so the caller can examine it
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The cause is kept with the FAILED_UNKNOWN_CAUSES status.
			eventInfoHolder.setFailureCausingException(t);			
			// The model flag is set on failure, as in the other two filters.
			eventInfoHolder.setEventForModel(true);
			// The exit trace with the holder's state is written on this failure path only.
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger ().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersENTRY", "Exit: infoHolder=" + eventInfoHolder);
		}
	}

}
