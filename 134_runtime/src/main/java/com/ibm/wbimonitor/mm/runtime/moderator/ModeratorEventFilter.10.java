/*
 * Decides, for each incoming monitor event, whether it is one of three activity event types in the
 * account-opening process model. It does this by comparing four event-point fields, read by XPath
 * from the event's Common Base Event document, against fixed constants. Each private filter method
 * reads from the EventWrapper and records its outcome in two places: on the wrapper (filter
 * status, key, creation time) and on the EventInfoHolder (model flag, failure status). The Config
 * is passed to the ID helpers and consulted when a failure is logged. On a match, per-event-type
 * helpers fill in the root instance and sequence IDs; on any Throwable, the failure is recorded in
 * the holder instead of being propagated.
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
 * Each filter method here follows the same shape, so a change to one usually needs the same change
 * in the other two.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Filter for the Decide Application ENTRY event: it matches when eventNature equals constant7,
	 * bpelId equals constant34, processTemplateName equals constant31 and processTemplateValidFrom
	 * equals constant32. Nothing is returned; the result lives in the filter status set on the
	 * event, and a non-match leaves the holder untouched.
	 */
	private void filter_MC_New_Account_Opening_IE_Decide_ApplicationENTRY (
		EventWrapper           event,
    	EventInfoHolder        eventInfoHolder,
    	Config                 config
		) {

    	String METHOD = "filter_MC_New_Account_Opening_IE_Decide_ApplicationENTRY";

    	// Field lookup, comparison and ID extraction all sit inside this try, so a failure in any
    	// of them ends in the catch rather than escaping the method.
    	try {

            // eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match;
            // later values are only read while the earlier ones match.
            boolean matched = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant7)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant34)).toBoolean();
            // fnBoolean over an XsBoolean of the running result gives back that same value, so
            // each step is plain conjunction; for example, with eventNature and bpelId matching
            // but the template name differing, matched becomes false here and stays false after
            // the next step.
            matched = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(matched)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant31)).toBoolean();
            matched = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(matched)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant32)).toBoolean();
// matched is already a plain boolean, so this branch is taken exactly when all four comparisons
// held.
if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(matched)).toBoolean()) {// filtered

    		// Logging is guarded by level checks so message work happens only when that level is
    		// enabled; matches log at FINER, non-matches at the finer FINEST.
    		if (getLogger().isLoggable(WsLevel.FINER)) {
    			getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_Decide_ApplicationENTRY", "Filter for Decide ApplicationENTRY matched!");
    		}

            // The model flag is set before the ID helpers run, so it is already set if one of them
            // throws; the catch sets it again anyway.
            eventInfoHolder.setEventForModel(true);
            // The root instance ID is looked up before the sequence ID; both helpers get the same
            // event, holder and config and are specific to this event type.
            getRootInstanceID_MC_New_Account_Opening_IE_Decide_ApplicationENTRY_16(event, eventInfoHolder, config);
    		getSequenceID_MC_New_Account_Opening_IE_Decide_ApplicationENTRY_16(event, eventInfoHolder, config);

    		// Status is recorded under this event type's key; if a later step throws, the catch
    		// does not reset it, so it can stay true alongside a FAILED_UNKNOWN_CAUSES holder
    		// status.
    		event.setEventFilterStatus("New_Account_Opening__IE_Decide_ApplicationENTRY", true);
            // The event key comes from the globalInstanceId attribute of the first
            // CommonBaseEvent, not from the event-point data the filter compared.
            event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

    		// Creation time is filled in only when still null, so a value already on the wrapper
    		// wins over the first CommonBaseEvent's creationTime attribute.
    		if (event.getCreationTime() == null) {
                event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
    		}

    	} else {// not filtered
    		// A non-match records false under the same key and changes nothing else: no key,
    		// creation time or holder field is touched.
    		event.setEventFilterStatus("New_Account_Opening__IE_Decide_ApplicationENTRY", false);
    		if (getLogger().isLoggable(WsLevel.FINEST)) {
    			getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_New_Account_Opening_IE_Decide_ApplicationENTRY", "Filter for Decide ApplicationENTRY did NOT match!");
    		}
    	}

        } catch (Throwable t) {

            // The full stack goes out only at FINE; the SEVERE message below carries the throwable
            // only as stringified text.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_New_Account_Opening_IE_Decide_ApplicationENTRY", "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
            	// CWMRT0204E is emitted only when the SEVERE level is enabled and
            	// reportFilterFailureInLog(config) also returns true.
            	if (reportFilterFailureInLog(config)) {
                    // Message parameters: model identifiers, the monitoring context and event type
                    // in ID and display forms, the text of the filter condition that failed, the
                    // event's display key and the stringified throwable.
                    Object[] parms = {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Decide_ApplicationENTRY", "Decide ApplicationENTRY", "Decide_ApplicationENTRY/BPELData/wbi:eventNature = 'ENTRY' and Decide_ApplicationENTRY/BPELData/bpc:bpelId = '1755036668' and Decide_ApplicationENTRY/BPELData/bpc:processTemplateName = 'NewAccountOpening' and Decide_ApplicationENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'", event.getEventDisplayKey(), StringUtil.stringify(t)};
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_New_Account_Opening_IE_Decide_ApplicationENTRY", "CWMRT0204E", parms);
            	}
            }

            // The failure is reported through the holder instead of being rethrown: status and
            // cause are stored, and the event is still flagged for the model, the same as on a
            // match.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);

    		// The holder's string form is built into the exit message only when FINER is enabled.
    		if (getLogger().isLoggable(WsLevel.FINER)) {
    			getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_Decide_ApplicationENTRY", "Exit: infoHolder=" + eventInfoHolder);
    		}
        }

    }

	/**
	 * Same checks as the ENTRY filter with one difference: eventNature is compared with constant3
	 * instead of constant7, while bpelId, template name and valid-from use the same constant34,
	 * constant31 and constant32. Results are recorded under the Decide ApplicationEXIT key and go
	 * through its own _17 ID helpers.
	 */
	private void filter_MC_New_Account_Opening_IE_Decide_ApplicationEXIT (
			EventWrapper           event,
			EventInfoHolder        eventInfoHolder,
			Config                 config
		) {

	    	String METHOD = "filter_MC_New_Account_Opening_IE_Decide_ApplicationEXIT";

	    	try {

	        // eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match;
	        // later values are only read while the earlier ones match.
	        boolean matched = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant3)).toBoolean()
	                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant34)).toBoolean();
	        matched = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(matched)).toBoolean()
	                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant31)).toBoolean();
	        matched = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(matched)).toBoolean()
	                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant32)).toBoolean();
	// A matching EXIT event goes through the same steps as the ENTRY filter, in the same order:
	// model flag, IDs, status, key, then creation time if unset.
	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(matched)).toBoolean()) {// filtered

	    		if (getLogger().isLoggable(WsLevel.FINER)) {
	    			getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_Decide_ApplicationEXIT", "Filter for Decide ApplicationEXIT matched!");
	    		}

	            eventInfoHolder.setEventForModel(true);
	            getRootInstanceID_MC_New_Account_Opening_IE_Decide_ApplicationEXIT_17(event, eventInfoHolder, config);
	    		getSequenceID_MC_New_Account_Opening_IE_Decide_ApplicationEXIT_17(event, eventInfoHolder, config);

	    		event.setEventFilterStatus("New_Account_Opening__IE_Decide_ApplicationEXIT", true);
	            event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

	    		if (event.getCreationTime() == null) {
	                event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
	    		}

	    	} else {// not filtered
	    		event.setEventFilterStatus("New_Account_Opening__IE_Decide_ApplicationEXIT", false);
	    		if (getLogger().isLoggable(WsLevel.FINEST)) {
	    			getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_New_Account_Opening_IE_Decide_ApplicationEXIT", "Filter for Decide ApplicationEXIT did NOT match!");
	    		}
	    	}

	        } catch (Throwable t) {

	            if (getLogger().isLoggable(WsLevel.FINE)) {
	                getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_New_Account_Opening_IE_Decide_ApplicationEXIT", "stack", t);
	            }
	            if (getLogger().isLoggable(WsLevel.SEVERE)) {
	            	if (reportFilterFailureInLog(config)) {
	                    // The condition text here differs from the ENTRY filter's only in the
	                    // eventNature literal and the event type names, mirroring the single
	                    // constant that differs above.
	                    Object[] parms = {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Decide_ApplicationEXIT", "Decide ApplicationEXIT", "Decide_ApplicationEXIT/BPELData/wbi:eventNature = 'EXIT' and Decide_ApplicationEXIT/BPELData/bpc:bpelId = '1755036668' and Decide_ApplicationEXIT/BPELData/bpc:processTemplateName = 'NewAccountOpening' and Decide_ApplicationEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'", event.getEventDisplayKey(), StringUtil.stringify(t)};
	                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_New_Account_Opening_IE_Decide_ApplicationEXIT", "CWMRT0204E", parms);
	            	}
	            }

	            // As in the ENTRY filter, a failure leaves any filter status already set on the
	            // event unchanged.
	            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
	            eventInfoHolder.setFailureCausingException(t);
	            eventInfoHolder.setEventForModel(true);

	    		if (getLogger().isLoggable(WsLevel.FINER)) {
	    			getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_Decide_ApplicationEXIT", "Exit: infoHolder=" + eventInfoHolder);
	    		}
	        }

	    }

	/**
	 * Filter for the Configure Product ENTRY event: it shares eventNature constant7 with the
	 * Decide Application ENTRY filter but compares bpelId with constant35 instead of constant34,
	 * so the two ENTRY filters differ only in that one field.
	 */
	private void filter_MC_New_Account_Opening_IE_Configure_Product_ENTRY (
			EventWrapper           event,
			EventInfoHolder        eventInfoHolder,
			Config                 config
		) {

	    	String METHOD = "filter_MC_New_Account_Opening_IE_Configure_Product_ENTRY";

	    	try {

	        // eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match;
	        // later values are only read while the earlier ones match.
	        boolean matched = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant7)).toBoolean()
	                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant35)).toBoolean();
	        matched = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(matched)).toBoolean()
	                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant31)).toBoolean();
	        matched = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(matched)).toBoolean()
	                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant32)).toBoolean();
	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(matched)).toBoolean()) {// filtered

	    		if (getLogger().isLoggable(WsLevel.FINER)) {
	    			getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_Configure_Product_ENTRY", "Filter for Configure Product ENTRY matched!");
	    		}

	            eventInfoHolder.setEventForModel(true);
	            // The _18 helpers extract IDs for this event type; as in the other filters, the
	            // root instance ID is looked up before the sequence ID.
	            getRootInstanceID_MC_New_Account_Opening_IE_Configure_Product_ENTRY_18(event, eventInfoHolder, config);
	    		getSequenceID_MC_New_Account_Opening_IE_Configure_Product_ENTRY_18(event, eventInfoHolder, config);

	    		event.setEventFilterStatus("New_Account_Opening__IE_Configure_Product_ENTRY", true);
	            // Even for a different activity, the key is taken from the same globalInstanceId
	            // attribute as in the Decide filters.
	            event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

	    		if (event.getCreationTime() == null) {
	                event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
	    		}

	    	} else {// not filtered
	    		event.setEventFilterStatus("New_Account_Opening__IE_Configure_Product_ENTRY", false);
	    		if (getLogger().isLoggable(WsLevel.FINEST)) {
	    			getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_New_Account_Opening_IE_Configure_Product_ENTRY", "Filter for Configure Product ENTRY did NOT match!");
	    		}
	    	}

	        } catch (Throwable t) {

	            if (getLogger().isLoggable(WsLevel.FINE)) {
	                getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_New_Account_Opening_IE_Configure_Product_ENTRY", "stack", t);
	            }
	            if (getLogger().isLoggable(WsLevel.SEVERE)) {
	            	if (reportFilterFailureInLog(config)) {
	                    // This message names Configure_Product_ENTRY in its condition text and
	                    // differs from the Decide filters' texts in the bpelId literal as well as
	                    // the names.
	                    Object[] parms = {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Configure_Product_ENTRY", "Configure Product ENTRY", "Configure_Product_ENTRY/BPELData/wbi:eventNature = 'ENTRY' and Configure_Product_ENTRY/BPELData/bpc:bpelId = '1790506242' and Configure_Product_ENTRY/BPELData/bpc:processTemplateName = 'NewAccountOpening' and Configure_Product_ENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'", event.getEventDisplayKey(), StringUtil.stringify(t)};
	                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_New_Account_Opening_IE_Configure_Product_ENTRY", "CWMRT0204E", parms);
	            	}
	            }

	            // Failure handling matches the other two filters; if the exception came after the
	            // status was set to true, that status is left as it was.
	            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
	            eventInfoHolder.setFailureCausingException(t);
	            eventInfoHolder.setEventForModel(true);

	    		if (getLogger().isLoggable(WsLevel.FINER)) {
	    			getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_Configure_Product_ENTRY", "Exit: infoHolder=" + eventInfoHolder);
	    		}
	        }

	    }

}
