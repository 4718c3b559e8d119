/*
 * Decides, one incoming event at a time, whether it matches each of three inbound event
 * definitions of the ReceiveModifiedProductDataProcess monitoring context. Each private method
 * reads four text fields of the event's BPEL event point data through XPath and compares them with
 * shared constants. On a match it marks the event as the model's, derives its root instance and
 * sequence IDs, and stamps a key and a creation time onto the EventWrapper. Each method records a
 * true or false filter status under its own name, and any Throwable becomes a
 * FAILED_UNKNOWN_CAUSES status on the EventInfoHolder instead of propagating.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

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
 * Event filters of the monitor model. Each filter tests an event against its
 * XPath conditions and records whether it matched.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Tests the event against the ENTRY definition. Nothing is returned: results go into the event
	 * (filter status, key, creation time) and into eventInfoHolder (model membership, IDs, failure
	 * state).
	 */
	private void filter_MC_ReceiveModifiedProductDataProcess_IE_ReceiveENTRY(EventWrapper event, 
				final EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source method name in every log record this method writes.
		final String METHOD = "filter_MC_ReceiveModifiedProductDataProcess_IE_ReceiveENTRY";
		try {
			// Four equality tests are joined by &&: eventNature, bpelId, processTemplateName and
			// processTemplateValidFrom. Each is read as one string from the event, with the model
			// version string as the second argument. The nested fnBoolean and XsBoolean calls only
			// rewrap the intermediate Java booleans. Because Java's && short-circuits, a failed
			// eventNature test skips the other three lookups and the else branch runs.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant10)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant11)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant40)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant41)).toBoolean())).toBoolean())
			{
			    // The match message is logged only when FINER is enabled.
			    if (getLogger().isLoggable(WsLevel.FINER)) {
			        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveENTRY matched!");
			    }
				// The event is marked as the model's before the ID helpers run, so the holder
				// already shows membership if one of them throws and the catch block takes over.
				eventInfoHolder.setEventForModel(true);
				// The root instance ID is derived first and the sequence ID second. Both helpers
				// carry the suffix 37 of this definition and receive the same event, holder and
				// config.
				getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveENTRY_37(event, eventInfoHolder, config);
				getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveENTRY_37(event, eventInfoHolder, config);
				// The true status is set only after both ID helpers return. If either throws, no
				// status is recorded for this filter and the catch block marks the holder failed.
				event.setEventFilterStatus("ReceiveModifiedProductDataProcess__IE_ReceiveENTRY", true);
				// The event key is the globalInstanceId attribute of the first CommonBaseEvent.
				// All three methods use this same path, whichever filter matched.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// The creation time is filled in only when absent. When several filters match one
				// event, the first one to run keeps its value.
				if (event.getCreationTime() == null) event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			}
			else 
			{
				// A non-match still records an explicit false status for this definition.
				// eventForModel is left unchanged, so a match recorded by another filter is not
				// undone.
				event.setEventFilterStatus("ReceiveModifiedProductDataProcess__IE_ReceiveENTRY", false);
				// Non-matches are logged at FINEST, one level below the FINER used for matches.
				if (getLogger().isLoggable(WsLevel.FINEST)) {
				    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveENTRY did NOT match!");
				}
			}
		} catch (Throwable t) {
			// Any Throwable lands here, whether it comes from the XPath evaluation or from the ID
			// helpers. The full stack is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
			    getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The SEVERE CWMRT0204E message also requires reportFilterFailureInLog(config), so
			// configuration can suppress it even when SEVERE is enabled.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The arguments name the model, the context, this event definition, the filter
				// condition as written in the model, the event's display key and the stringified
				// exception.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ReceiveModifiedProductDataProcess","ReceiveModifiedProductDataProcess","ReceiveENTRY", "ReceiveENTRY", "ReceiveENTRY/BPELData/wbi:eventNature = 'ENTRY' and ReceiveENTRY/BPELData/bpc:bpelId = '4' and ReceiveENTRY/BPELData/bpc:processTemplateName = 'ReceiveModifiedProductDataProcess' and ReceiveENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 07:34:39.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The method still returns normally, so the failure is visible only through the
			// holder's status and the stored exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// eventForModel is forced to true even when the condition itself threw, so the failed
			// event is still treated as this model's event.
			eventInfoHolder.setEventForModel(true);
			// The exit trace prints the whole holder, including the status and exception just set.
			if (getLogger().isLoggable(WsLevel.FINER)) {
			    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
			        "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}
	
	/**
	 * Follows the same structure as the ENTRY filter, for the EXIT definition. It uses the same
	 * bpelId, template name and valid-from constants. It differs in the eventNature constant
	 * (constant8 instead of constant10), the status name, and the ID helpers with suffix 38.
	 */
	private void filter_MC_ReceiveModifiedProductDataProcess_IE_ReceiveEXIT(EventWrapper event, 
				final EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_ReceiveModifiedProductDataProcess_IE_ReceiveEXIT";
		try {
			// An event that matched the ENTRY filter passes here only if its eventNature also
			// equals constant8. Otherwise the first test fails and the remaining three lookups are
			// skipped.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant8)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant11)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant40)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant41)).toBoolean())).toBoolean())
			{
			    if (getLogger().isLoggable(WsLevel.FINER)) {
			        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveEXIT matched!");
			    }
				// As in ENTRY, the event is marked before the ID helpers run, so a helper failure
				// still leaves it counted for the model.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveEXIT_38(event, eventInfoHolder, config);
				getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveEXIT_38(event, eventInfoHolder, config);
				// This status name differs from the ENTRY one, so one event keeps a separate true
				// or false result for each definition.
				event.setEventFilterStatus("ReceiveModifiedProductDataProcess__IE_ReceiveEXIT", true);
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// The creation time follows the same rule as in ENTRY: an existing value is kept.
				if (event.getCreationTime() == null) event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			}
			else 
			{
				// A false result here leaves the ENTRY status and eventForModel as they were.
				event.setEventFilterStatus("ReceiveModifiedProductDataProcess__IE_ReceiveEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
				    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveEXIT did NOT match!");
				}
			}
		} catch (Throwable t) {
			// Handles failures exactly as in ENTRY. The stack goes to the log only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
			    getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// Uses the same argument layout as the ENTRY failure message, with the EXIT
				// definition's names and condition text.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ReceiveModifiedProductDataProcess","ReceiveModifiedProductDataProcess","ReceiveEXIT", "ReceiveEXIT", "ReceiveEXIT/BPELData/wbi:eventNature = 'EXIT' and ReceiveEXIT/BPELData/bpc:bpelId = '4' and ReceiveEXIT/BPELData/bpc:processTemplateName = 'ReceiveModifiedProductDataProcess' and ReceiveEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 07:34:39.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The failure is reported through the holder, not rethrown.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// eventForModel is set to true here as well, so a failed evaluation still attributes
			// the event to the model.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
			    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
			        "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}
	
	/**
	 * Checks the CREATED definition in the same way as the other two. It compares against its own
	 * eventNature and bpelId constants (constant26, constant22), and its status name and ID
	 * helpers carry the suffix 39.
	 */
	private void filter_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED(EventWrapper event, 
				final EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED";
		try {
			// Only the first two comparisons use constants specific to this definition. The
			// template name and valid-from tests use constant40 and constant41, as the other two
			// methods do.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant26)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant22)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant40)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant41)).toBoolean())).toBoolean())
			{
			    if (getLogger().isLoggable(WsLevel.FINER)) {
			        // The display name in this message uses spaces where the status key uses
			        // underscores.
			        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Receive Modifed Product DataCREATED matched!");
			    }
				eventInfoHolder.setEventForModel(true);
				// The root instance ID is derived before the sequence ID, as in the other two
				// filters.
				getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39(event, eventInfoHolder, config);
				getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39(event, eventInfoHolder, config);
				// The status is recorded only after both ID helpers have returned without
				// throwing.
				event.setEventFilterStatus("ReceiveModifiedProductDataProcess__IE_Receive_Modifed_Product_DataCREATED", true);
				// The key source is shared with the other filters, so a matching CREATED event
				// gets the same key that ENTRY or EXIT would give it.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// An earlier filter's creation time is kept. The attribute is read only when none
				// is set.
				if (event.getCreationTime() == null) event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			}
			else 
			{
				// A non-match records false for CREATED only. The other definitions' statuses are
				// untouched.
				event.setEventFilterStatus("ReceiveModifiedProductDataProcess__IE_Receive_Modifed_Product_DataCREATED", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
				    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Receive Modifed Product DataCREATED did NOT match!");
				}
			}
		} catch (Throwable t) {
			// Handles a Throwable from the condition or the helpers like the other two methods:
			// the stack is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
			    getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The condition text in this message spells out the model expression for the
				// CREATED definition, next to the event's display key and the exception text.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ReceiveModifiedProductDataProcess","ReceiveModifiedProductDataProcess","Receive_Modifed_Product_DataCREATED", "Receive Modifed Product DataCREATED", "Receive_Modifed_Product_DataCREATED/BPELData/wbi:eventNature = 'CREATED' and Receive_Modifed_Product_DataCREATED/BPELData/bpc:bpelId = '12' and Receive_Modifed_Product_DataCREATED/BPELData/bpc:processTemplateName = 'ReceiveModifiedProductDataProcess' and Receive_Modifed_Product_DataCREATED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 07:34:39.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Marks the event as failed for unknown causes and keeps the exception on the holder
			// for later inspection.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// As in the other filters, eventForModel is true after a failure whatever the
			// condition would have produced.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
			    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
			        "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}
	
}
