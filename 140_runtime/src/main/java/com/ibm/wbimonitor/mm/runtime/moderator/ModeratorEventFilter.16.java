/*
 * Decides for three event points whether an incoming event belongs to each point, and records the
 * verdict on the event and its info holder. Each method reads up to four text values from the
 * event's XML with getScalarValueOf, compares each one to a fixed constant, and joins the
 * comparisons with short-circuit AND. On a match it marks the holder as belonging to the model,
 * runs the root-instance and sequence-ID helpers, sets that point's filter status to true, and
 * copies the global instance ID and, if it is absent, the creation time onto the event. On a
 * mismatch it only sets the status to false. Any Throwable is caught, logged according to level
 * and config, and stored on the holder as a failure, so no exception leaves these methods.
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
 * Event filter methods for the ProductDataExchangeMModel entry and exit points, which test
 * each event against its XPath conditions and record the outcome on the event and its holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /**
     * Tests one event against the ReplyEXIT condition and returns nothing. Callers learn the
     * outcome only from the filter status written on the event and from the state left on
     * eventInfoHolder.
     */
    private void filter_MC_SendProductDataProcessBpel_IE_ReplyEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        // Used only as the source-method field of each log record in this method.
        final String METHOD = "filter_MC_SendProductDataProcessBpel_IE_ReplyEXIT"; //$NON-NLS-1$
        try { 
	// Four equality tests are joined left to right by Java &&, so a failing test skips every
	// lookup after it. For example, if eventNature differs from constant8, bpelId,
	// processTemplateName and processTemplateValidFrom are never read. Each value is read as a
	// String, wrapped by xsString_PreservingNull, compared with generalCompEq, and turned back
	// into a Java boolean through the nested fnBoolean/XsBoolean wrappers.
	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant8)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant20)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant30)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant31)).toBoolean())).toBoolean()) {
	    // The level guard keeps logp from running when FINER is off.
	    if (getLogger().isLoggable(WsLevel.FINER)) {
	        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReplyEXIT matched!"); //$NON-NLS-1$
	    }
	    // Set first. The catch block sets the same flag, so the holder ends with it true whether
	    // or not the calls below succeed.
	    eventInfoHolder.setEventForModel(true);
	    // The root-instance and sequence helpers run before the filter status is written. If
	    // either one throws, control jumps to the catch, and this point's filter status is never
	    // set to true or to false.
	    getRootInstanceID_MC_SendProductDataProcessBpel_IE_ReplyEXIT_34(event, eventInfoHolder, config);
	    getSequenceID_MC_SendProductDataProcessBpel_IE_ReplyEXIT_34(event, eventInfoHolder, config);
	    // The key is this event point's name, and the else branch uses the same key, so a match
	    // and a mismatch write the same entry.
	    event.setEventFilterStatus("SendProductDataProcessBpel__IE_ReplyEXIT", true);
	    // The key comes from the globalInstanceId attribute of the first CommonBaseEvent. The [1]
	    // predicate picks a single element even when several are present.
	    event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)));
	    // A creation time already on the event is never overwritten. It is filled from the first
	    // CommonBaseEvent's creationTime attribute only when it is null.
	    if (event.getCreationTime() == null) {
	        event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)));
	    }
	} else {
	    // A mismatch writes false under the same key and leaves eventForModel and the holder
	    // status untouched.
	    event.setEventFilterStatus("SendProductDataProcessBpel__IE_ReplyEXIT", false);
	    if (getLogger().isLoggable(WsLevel.FINEST)) {
	        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReplyEXIT did NOT match!"); //$NON-NLS-1$
	    }
	}
        } catch (final Throwable t) {
            // Because Throwable is caught, Errors as well as exceptions from the XPath lookups or
            // the helpers end here instead of reaching the caller. The full stack trace is logged
            // only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
            }
            // The SEVERE record needs both the SEVERE level enabled and
            // reportFilterFailureInLog(config) returning true. Its parameters give the model, the
            // process, the event point, a readable form of the filter expression, the event
            // display key and the stringified throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // The expression text in these parameters is a literal used only in the message
                // and is never evaluated, so it must be edited by hand whenever the tests above
                // change.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "sendProductDataProcessBpel", "sendProductDataProcessBpel", "ReplyEXIT", "ReplyEXIT", "ReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and ReplyEXIT/BPELData/bpc:bpelId = '5' and ReplyEXIT/BPELData/bpc:processTemplateName = 'sendProductDataProcessBpel' and ReplyEXIT/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-10-07 04:45:57.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }
	    // The failure is recorded on the holder instead of being rethrown, and the throwable is
	    // kept with it.
	    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
	    eventInfoHolder.setFailureCausingException(t);
            // The event is marked for the model even on failure, just as on a match.
            eventInfoHolder.setEventForModel(true);
	    // The holder is concatenated into the message only inside this guard, so its toString runs
	    // only when FINER is enabled.
	    if (getLogger().isLoggable(WsLevel.FINER)) {
	        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$
	    }
        }
    }

    /**
     * Follows the same flow as the ReplyEXIT filter, but for the
     * ReceiveModifiedProductDataProcessENTRY point. Its second test reads BPCEventCode instead of
     * bpelId.
     */
    private void filter_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "filter_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessENTRY"; //$NON-NLS-1$
        try { 
	// Compares eventNature with constant10, BPCEventCode with constant29, and the template name
	// and valid-from with constant40 and constant41. Short-circuit && stops at the first failing
	// test.
	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant10)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant29)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant40)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant41)).toBoolean())).toBoolean()) {
	    if (getLogger().isLoggable(WsLevel.FINER)) {
	        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveModifiedProductDataProcessENTRY matched!"); //$NON-NLS-1$
	    }
	    // Set before the helpers so the flag is in place even if one of them throws.
	    eventInfoHolder.setEventForModel(true);
	    // The _35 helpers run before the status is written. If either throws, the catch records
	    // the failure and this point's status stays unset.
	    getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessENTRY_35(event, eventInfoHolder, config);
	    getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessENTRY_35(event, eventInfoHolder, config);
	    event.setEventFilterStatus("ReceiveModifiedProductDataProcess__IE_ReceiveModifiedProductDataProcessENTRY", true);
	    // The key source is the same as in the other filters, so events that match different
	    // points get keys from the same attribute.
	    event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)));
	    // An existing creation time is kept, and the attribute lookup is skipped entirely when one
	    // is present.
	    if (event.getCreationTime() == null) {
	        event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)));
	    }
	} else {
	    // The mismatch key must stay identical to the match key above.
	    event.setEventFilterStatus("ReceiveModifiedProductDataProcess__IE_ReceiveModifiedProductDataProcessENTRY", false);
	    if (getLogger().isLoggable(WsLevel.FINEST)) {
	        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveModifiedProductDataProcessENTRY did NOT match!"); //$NON-NLS-1$
	    }
	}
        } catch (final Throwable t) {
            // Only the FINE level controls whether the stack trace is written.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
            }
            // The SEVERE message is also gated by reportFilterFailureInLog(config), so with that
            // setting off a failure is visible only through the holder.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ReceiveModifiedProductDataProcess", "ReceiveModifiedProductDataProcess", "ReceiveModifiedProductDataProcessENTRY", "ReceiveModifiedProductDataProcessENTRY", "ReceiveModifiedProductDataProcessENTRY/BPELData/wbi:eventNature = 'ENTRY' and ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:BPCEventCode = '21000' and ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:processTemplateName = 'ReceiveModifiedProductDataProcess' and ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 07:34:39.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }
	    // The same failure recording as the other filters: the status, the throwable, then the
	    // model flag.
	    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
	    eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
	    if (getLogger().isLoggable(WsLevel.FINER)) {
	        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$
	    }
        }
    }

    /**
     * Counterpart of the ENTRY filter for ReceiveModifiedProductDataProcessEXIT. It reuses
     * constant40 and constant41 for the template name and valid-from, but checks eventNature
     * against constant8 and BPCEventCode against constant32.
     */
    private void filter_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "filter_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessEXIT"; //$NON-NLS-1$
        try { 
	// Has the same nested-AND shape as the ENTRY filter. An event that fails here on eventNature
	// skips all three remaining lookups.
	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant8)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant32)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant40)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant41)).toBoolean())).toBoolean()) {
	    if (getLogger().isLoggable(WsLevel.FINER)) {
	        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveModifiedProductDataProcessEXIT matched!"); //$NON-NLS-1$
	    }
	    // Marked for the model before the helpers, for the same reason as in the other filters.
	    eventInfoHolder.setEventForModel(true);
	    // The _36 helpers follow the same ordering rule: a throw here leaves this point's filter
	    // status unwritten.
	    getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessEXIT_36(event, eventInfoHolder, config);
	    getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessEXIT_36(event, eventInfoHolder, config);
	    // The status key is this point's own name, separate from the ENTRY key, so both statuses
	    // can be recorded on one event.
	    event.setEventFilterStatus("ReceiveModifiedProductDataProcess__IE_ReceiveModifiedProductDataProcessEXIT", true);
	    // The key is taken from globalInstanceId of the first CommonBaseEvent, as in the other
	    // filters.
	    event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)));
	    // The creation time is filled only when it is absent.
	    if (event.getCreationTime() == null) {
	        event.setCreationTime(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)));
	    }
	} else {
	    // Writes false under the same key used on a match.
	    event.setEventFilterStatus("ReceiveModifiedProductDataProcess__IE_ReceiveModifiedProductDataProcessEXIT", false);
	    if (getLogger().isLoggable(WsLevel.FINEST)) {
	        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveModifiedProductDataProcessEXIT did NOT match!"); //$NON-NLS-1$
	    }
	}
        } catch (final Throwable t) {
            // The stack trace is logged only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
            }
            // Needs both the SEVERE level and reportFilterFailureInLog(config). The expression
            // text is a hand-kept literal that must track the tests above.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ReceiveModifiedProductDataProcess", "ReceiveModifiedProductDataProcess", "ReceiveModifiedProductDataProcessEXIT", "ReceiveModifiedProductDataProcessEXIT", "ReceiveModifiedProductDataProcessEXIT/BPELData/wbi:eventNature = 'EXIT' and ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:BPCEventCode = '21004' and ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:processTemplateName = 'ReceiveModifiedProductDataProcess' and ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 07:34:39.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }
	    // Marks the holder as failed and keeps the throwable, instead of propagating it.
	    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
	    eventInfoHolder.setFailureCausingException(t);
            // The model flag is set on failure too, matching the success path.
            eventInfoHolder.setEventForModel(true);
	    // The holder is concatenated only when FINER is enabled.
	    if (getLogger().isLoggable(WsLevel.FINER)) {
	        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$
	    }
        }
    }

}
