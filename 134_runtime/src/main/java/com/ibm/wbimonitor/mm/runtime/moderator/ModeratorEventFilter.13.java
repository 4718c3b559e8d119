/*
 * Three private filter methods decide whether one incoming event is one of three inbound event
 * kinds, and record the outcome on the shared EventWrapper and EventInfoHolder. The first two read
 * four text values from the event's Common Base Event XML by XPath and require each to equal a
 * constant; the third checks only the event's extension name. On a match, a method flags the event
 * for the model, derives its root instance and sequence IDs, sets a true filter status under its
 * own key, takes the event key from the first CommonBaseEvent's globalInstanceId, and fills in the
 * creation time if it is absent. On no match it sets a false status. Any Throwable is caught,
 * logged and stored on the info holder as a failure instead of being rethrown.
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
 * Event filters for the New Account Opening inbound events. Each filter matches
 * an incoming event and records its filter status, key and creation time.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Tests the event against the Notify CustomerEXIT condition; nothing is returned, so the
     * caller sees every outcome, failure included, only through the event's filter status and the
     * info holder.
     */
    private void filter_MC_New_Account_Opening_IE_Notify_CustomerEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        {
        final String METHOD = "filter_MC_New_Account_Opening_IE_Notify_CustomerEXIT"; //$NON-NLS-1$
        try {
            // The condition is ((eventNature AND bpelId) AND processTemplateName) AND
            // processTemplateValidFrom, each term an XPath general equality between the element
            // text and a constant. Java's && stops at the first false term, so when eventNature
            // does not match, the other three paths are never evaluated. Each scalar lookup passes
            // the model identifier string as its second argument.
            if (XPathFunctionsAndOperators.fnBoolean(
                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))), //$NON-NLS-1$
                            Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))), //$NON-NLS-1$
                            Constants.constant38)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))), //$NON-NLS-1$
                            Constants.constant31)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.xsString_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))), //$NON-NLS-1$
                        Constants.constant32)).toBoolean())).toBoolean()) {
                // The isLoggable guard keeps logp and its arguments from being evaluated when
                // FINER is off.
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_Notify_CustomerEXIT", //$NON-NLS-1$ 
                        "Filter for Notify CustomerEXIT matched!"); //$NON-NLS-1$

                // This is set before the ID lookups, and the catch block sets it as well, so the
                // flag ends up true whether or not those lookups succeed.
                eventInfoHolder.setEventForModel(true);

                      // The root instance and sequence IDs are derived before the filter status is
                      // written. If either call throws, control jumps to the catch block and this
                      // filter records no status at all.
                      getRootInstanceID_MC_New_Account_Opening_IE_Notify_CustomerEXIT_25(event, eventInfoHolder, config);

                      getSequenceID_MC_New_Account_Opening_IE_Notify_CustomerEXIT_25(event, eventInfoHolder, config);

                // The status key belongs to this inbound event only, so each filter's true or
                // false result is kept separately on the same event.
                event.setEventFilterStatus("New_Account_Opening__IE_Notify_CustomerEXIT", true);

                // Only the first CommonBaseEvent in the envelope supplies the key, through its
                // globalInstanceId attribute; the cast relies on the lookup having been asked for
                // String.class.
                event.setEventSpecifiedKey((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));

                // A creation time already present on the event is never overwritten; the
                // creationTime attribute of the first CommonBaseEvent is read only while none is
                // set.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
                }
            } else {
                // A non-match is recorded explicitly as false rather than left unset.
                event.setEventFilterStatus("New_Account_Opening__IE_Notify_CustomerEXIT", false);

                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_New_Account_Opening_IE_Notify_CustomerEXIT", //$NON-NLS-1$ 
                        "Filter for Notify CustomerEXIT did NOT match!"); //$NON-NLS-1$
            }
        } catch (Throwable t) {
            // The full stack trace goes to the FINE level; the SEVERE message below carries the
            // throwable only in stringified form.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_New_Account_Opening_IE_Notify_CustomerEXIT", "stack", t); //$NON-NLS-1$ //$NON-NLS-2$
            // The SEVERE message is written only when the config allows filter failures to be
            // reported. Its parameters name the model, the inbound event, the filter expression in
            // readable form, the event's display key and the error text.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_New_Account_Opening_IE_Notify_CustomerEXIT", "CWMRT0204E", new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Notify_CustomerEXIT", "Notify CustomerEXIT", "Notify_CustomerEXIT/BPELData/wbi:eventNature = 'EXIT' and Notify_CustomerEXIT/BPELData/bpc:bpelId = '-866323159' and Notify_CustomerEXIT/BPELData/bpc:processTemplateName = 'NewAccountOpening' and Notify_CustomerEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'", event.getEventDisplayKey(), StringUtil.stringify(t)  });
            // The failure is stored rather than rethrown, so the caller carries on and can read
            // the status and the exception from the holder.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // As on a match, the event is flagged for the model, so a failed filter still leaves
            // the event attributed to this model alongside the failed status.
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_Notify_CustomerEXIT", "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$ //$NON-NLS-2$
        }
        }
    }

    /**
     * Filters the OpeningReplyEXIT inbound event with the same steps, order and failure handling
     * as the Notify CustomerEXIT filter.
     */
    private void filter_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        {
        final String METHOD = "filter_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT"; //$NON-NLS-1$
        try {
            // This is the same four-term, left-to-right test as the Notify CustomerEXIT filter;
            // the only difference is the constant compared against bpelId, constant39 instead of
            // constant38.
            if (XPathFunctionsAndOperators.fnBoolean(
                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))), //$NON-NLS-1$
                            Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))), //$NON-NLS-1$
                            Constants.constant39)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))), //$NON-NLS-1$
                            Constants.constant31)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.xsString_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))), //$NON-NLS-1$
                        Constants.constant32)).toBoolean())).toBoolean()) {
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT", //$NON-NLS-1$ 
                        "Filter for New Account OpeningReplyEXIT matched!"); //$NON-NLS-1$

                // This flag is set before anything that can throw in the match branch, the same as
                // in the first filter.
                eventInfoHolder.setEventForModel(true);

                      // The IDs are computed by this event's own numbered helpers before the
                      // status is set, so an exception here leaves this filter's status unrecorded
                      // and lands in the catch block.
                      getRootInstanceID_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT_26(event, eventInfoHolder, config);

                      getSequenceID_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT_26(event, eventInfoHolder, config);

                event.setEventFilterStatus("New_Account_Opening__IE_New_Account_OpeningReplyEXIT", true);

                // The key and creation time come from the first CommonBaseEvent, as in the first
                // filter; a lookup that throws here leaves the status already set to true.
                event.setEventSpecifiedKey((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));

                // A creation time set earlier, for example by another filter that matched the same
                // event, is kept.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
                }
            } else {
                // An explicit false marks the event as checked and rejected by this filter.
                event.setEventFilterStatus("New_Account_Opening__IE_New_Account_OpeningReplyEXIT", false);

                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT", //$NON-NLS-1$ 
                        "Filter for New Account OpeningReplyEXIT did NOT match!"); //$NON-NLS-1$
            }
        } catch (Throwable t) {
            // The stack trace is logged at FINE before the optional SEVERE report.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT", "stack", t); //$NON-NLS-1$ //$NON-NLS-2$
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT", "CWMRT0204E", new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "New_Account_OpeningReplyEXIT", "New Account OpeningReplyEXIT", "New_Account_OpeningReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and New_Account_OpeningReplyEXIT/BPELData/bpc:bpelId = '-1651668831' and New_Account_OpeningReplyEXIT/BPELData/bpc:processTemplateName = 'NewAccountOpening' and New_Account_OpeningReplyEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'", event.getEventDisplayKey(), StringUtil.stringify(t)  });
            // Failure handling matches the first filter: status FAILED_UNKNOWN_CAUSES, the
            // throwable kept for the caller, and the event still flagged for the model.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT", "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$ //$NON-NLS-2$
        }
        }
    }

    /**
     * Matches on the event's extension name alone, with no XPath comparison of event content, and
     * otherwise follows the same flow as the other two filters.
     */
    private void filter_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        {
        final String METHOD = "filter_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event"; //$NON-NLS-1$
        try {
            // No element values are read for the decision, so the match depends only on the
            // extension name. The key and creation time below are still read by XPath and can
            // still throw.
            if (event.checkExtensionName("NotifyApprovalProcessPath")) { //$NON-NLS-1$
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event", //$NON-NLS-1$ 
                        "Filter for Approval Path Initiated Event matched!"); //$NON-NLS-1$

                // Set first, before the ID helpers run.
                eventInfoHolder.setEventForModel(true);

                      // The order is the same as in the other filters (flag, IDs, then status), so
                      // a throw during ID derivation leaves this filter's status unset.
                      getRootInstanceID_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event_27(event, eventInfoHolder, config);

                      getSequenceID_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event_27(event, eventInfoHolder, config);

                event.setEventFilterStatus("New_Account_Opening__IE_Approval_Path_Initiated_Event", true);

                // The event key is taken from the first CommonBaseEvent's globalInstanceId, just
                // as in the content-based filters.
                event.setEventSpecifiedKey((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));

                // The creation time is filled in only when the event has none yet.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
                }
            } else {
                // A non-matching extension name yields an explicit false status.
                event.setEventFilterStatus("New_Account_Opening__IE_Approval_Path_Initiated_Event", false);

                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event", //$NON-NLS-1$ 
                        "Filter for Approval Path Initiated Event did NOT match!"); //$NON-NLS-1$
            }
        } catch (Throwable t) {
            // As in the other filters, any Throwable, including errors, ends up here; nothing
            // propagates to the caller.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event", "stack", t); //$NON-NLS-1$ //$NON-NLS-2$
            // Because this filter has no content condition, the slot that carries the readable
            // filter expression in the other two filters gets no expression text here.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event", "CWMRT0204E", new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Approval_Path_Initiated_Event", "Approval Path Initiated Event", "", event.getEventDisplayKey(), StringUtil.stringify(t)  });
            // The failed status and exception are stored on the holder in the same way as for the
            // XPath filters.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // The event is still flagged for the model after a failure, which keeps the outcome
            // consistent with the other two filters.
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_Approval_Path_Initiated_Event", "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$ //$NON-NLS-2$
        }
        }
    }
}
