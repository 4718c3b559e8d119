/*
 * Tests incoming monitoring events against three fixed filter conditions and records, for each
 * condition, whether the event matches. Each private method reads four text values from the
 * event's XML by path, compares each with a value from Constants, and joins the results with
 * short-circuit AND. A match flags the event for the model, fills in its root instance and
 * sequence IDs through the getRootInstanceID and getSequenceID helpers, stores a true filter
 * status under the condition's key, and sets the event key and, if still unset, the creation time.
 * A miss stores false under the same key, and any Throwable is caught and recorded as a failed
 * status on the info holder.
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
 * Adds model-specific filter methods to the shared moderator filter base class; they use its
 * logger, its logger name and its reportFilterFailureInLog setting.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    /**
     * Evaluates the filter condition of event Process_ClaimsReplyENTRY and records the outcome
     * on the event and the info holder.
     */
    private void filter_MC_Process_Claims_IE_Process_ClaimsReplyENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "filter_MC_Process_Claims_IE_Process_ClaimsReplyENTRY";

        // Any Throwable from the reads, casts, helpers or setters below is caught at the end of
        // this method. Its stack is logged at FINE, and the SEVERE CWMRT0204E message is logged
        // only if reportFilterFailureInLog(config) allows; that message carries the model
        // identifiers, a readable copy of the condition, the event's display key and the
        // stringified Throwable. The holder then gets FAILED_UNKNOWN_CAUSES, the Throwable and
        // eventForModel true. Steps already done before the failure, such as a filter status set
        // to true, are not undone.
        try {
            // The test is ((eventNature and bpelId) and processTemplateName) and
            // processTemplateValidFrom, each part a general equality between the text at that path
            // and a Constants value. Java && short-circuits, so an event whose eventNature differs
            // skips the other three path reads. Each partial result is rewrapped in XsBoolean and
            // passed through fnBoolean, so every level is an XPath boolean before toBoolean
            // unwraps it for the if. Every read in this file passes the same label as its second
            // argument and casts the result to String.
            if (
            XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
            
            XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
            
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
            Constants.constant25)
            ).toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
            Constants.constant28)
            ).toBoolean()
            
            ))
            .toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
            Constants.constant23)
            ).toBoolean()
            
            ))
            .toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
            Constants.constant24)
            ).toBoolean()
            
            ))
            .toBoolean()
            ) {
                // The isLoggable guard keeps the logp call and its arguments from running when
                // FINER is disabled; every log call in this file is guarded the same way, and the
                // SEVERE one also needs reportFilterFailureInLog(config).
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    // The message names the event with spaces while the status key uses
                    // underscores; they are separate strings, so changing one does not change the
                    // other.
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Claims_IE_Process_ClaimsReplyENTRY", "Filter for Process ClaimsReplyENTRY matched!");
                }
                                                        // On a match the order is: flag the event for the
                                                        // model, derive the root instance ID and then the
                                                        // sequence ID through the _4 helpers, record true
                                                        // under Process_Claims__IE_Process_ClaimsReplyENTRY,
                                                        // take the event key from the first
                                                        // CommonBaseEvent's globalInstanceId, and copy that
                                                        // event's creationTime only when the wrapper has
                                                        // none, so a time already set is kept. A miss
                                                        // records false under the same key and logs only at
                                                        // FINEST, so unmatched events stay quiet at coarser
                                                        // levels.
                                                        eventInfoHolder.setEventForModel(true);getRootInstanceID_MC_Process_Claims_IE_Process_ClaimsReplyENTRY_4(event, eventInfoHolder, config);                getSequenceID_MC_Process_Claims_IE_Process_ClaimsReplyENTRY_4(event, eventInfoHolder, config);                event.setEventFilterStatus("Process_Claims__IE_Process_ClaimsReplyENTRY", true);                                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));                                if (event.getCreationTime() == null) {                   event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));                 }             } else {                event.setEventFilterStatus("Process_Claims__IE_Process_ClaimsReplyENTRY", false);                if (getLogger().isLoggable(WsLevel.FINEST)) {                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Process_Claims_IE_Process_ClaimsReplyENTRY", "Filter for Process ClaimsReplyENTRY did NOT match!");                }             }        } catch (Throwable t) {            if (getLogger().isLoggable(WsLevel.FINE)) {                getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Process_Claims_IE_Process_ClaimsReplyENTRY", "stack", t);            }            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Process_Claims_IE_Process_ClaimsReplyENTRY", "CWMRT0204E",                              new Object[] {"ProcessClaim","ProcessClaim","2009-10-31T00:04:34Z","Process_Claims","Process Claims","Process_ClaimsReplyENTRY","Process ClaimsReplyENTRY","Process_ClaimsReplyENTRY/BPELData/wbi:eventNature = 'ENTRY' and Process_ClaimsReplyENTRY/BPELData/bpc:bpelId = '446916157' and Process_ClaimsReplyENTRY/BPELData/bpc:processTemplateName = 'ProcessClaims' and Process_ClaimsReplyENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 12:22:08.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
            }            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);            eventInfoHolder.setFailureCausingException(t);            eventInfoHolder.setEventForModel(true);            if (getLogger().isLoggable(WsLevel.FINER)) {                getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Claims_IE_Process_ClaimsReplyENTRY", "Exit: infoHolder=" + eventInfoHolder);            }        }        return;    }

    /**
     * Evaluates the filter condition of event Process_ClaimsReplyEXIT and records the outcome
     * on the event and the info holder.
     */
    private void filter_MC_Process_Claims_IE_Process_ClaimsReplyEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "filter_MC_Process_Claims_IE_Process_ClaimsReplyEXIT";

        // The try and catch work as in the ReplyENTRY filter; only the logged names, the status
        // key and the condition text in the SEVERE message differ.
        try {
            // Same four-part test as the ReplyENTRY filter except that eventNature is compared
            // with constant27 instead of constant25; bpelId, template name and valid-from use the
            // same constants, so these two filters tell events apart only by their eventNature
            // value.
            if (
            XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
            
            XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
            
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
            Constants.constant27)
            ).toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
            Constants.constant28)
            ).toBoolean()
            
            ))
            .toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
            Constants.constant23)
            ).toBoolean()
            
            ))
            .toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
            Constants.constant24)
            ).toBoolean()
            
            ))
            .toBoolean()
            ) {
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Claims_IE_Process_ClaimsReplyEXIT", "Filter for Process ClaimsReplyEXIT matched!");
                }
                                                        // Same match sequence as the ReplyENTRY filter, but
                                                        // with the _5 root-instance and sequence helpers and
                                                        // the key
                                                        // Process_Claims__IE_Process_ClaimsReplyEXIT; a miss
                                                        // records false under that key.
                                                        eventInfoHolder.setEventForModel(true);getRootInstanceID_MC_Process_Claims_IE_Process_ClaimsReplyEXIT_5(event, eventInfoHolder, config);                getSequenceID_MC_Process_Claims_IE_Process_ClaimsReplyEXIT_5(event, eventInfoHolder, config);                event.setEventFilterStatus("Process_Claims__IE_Process_ClaimsReplyEXIT", true);                                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));                                if (event.getCreationTime() == null) {                   event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));                 }             } else {                event.setEventFilterStatus("Process_Claims__IE_Process_ClaimsReplyEXIT", false);                if (getLogger().isLoggable(WsLevel.FINEST)) {                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Process_Claims_IE_Process_ClaimsReplyEXIT", "Filter for Process ClaimsReplyEXIT did NOT match!");                }             }        } catch (Throwable t) {            if (getLogger().isLoggable(WsLevel.FINE)) {                getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Process_Claims_IE_Process_ClaimsReplyEXIT", "stack", t);            }            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Process_Claims_IE_Process_ClaimsReplyEXIT", "CWMRT0204E",                              new Object[] {"ProcessClaim","ProcessClaim","2009-10-31T00:04:34Z","Process_Claims","Process Claims","Process_ClaimsReplyEXIT","Process ClaimsReplyEXIT","Process_ClaimsReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and Process_ClaimsReplyEXIT/BPELData/bpc:bpelId = '446916157' and Process_ClaimsReplyEXIT/BPELData/bpc:processTemplateName = 'ProcessClaims' and Process_ClaimsReplyEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 12:22:08.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
            }            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);            eventInfoHolder.setFailureCausingException(t);            eventInfoHolder.setEventForModel(true);            if (getLogger().isLoggable(WsLevel.FINER)) {                getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Claims_IE_Process_ClaimsReplyEXIT", "Exit: infoHolder=" + eventInfoHolder);            }        }        return;    }

    /**
     * Evaluates the filter condition of event Process_LOB_ClaimENTRY and records the outcome
     * on the event and the info holder.
     */
    private void filter_MC_Process_Claims_IE_Process_LOB_ClaimENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "filter_MC_Process_Claims_IE_Process_LOB_ClaimENTRY";

        // Failure handling matches the other two filters, with this filter's names in the log
        // calls and in the SEVERE message.
        try {
            // Compares eventNature with constant25, like the ReplyENTRY filter, but bpelId with
            // constant29 instead of constant28; template name and valid-from use the same
            // constants as the other two filters. Example: an event whose eventNature equals
            // constant25 and whose bpelId equals constant28 fails here at the second test and
            // never has its template fields read, while it can still pass the ReplyENTRY filter.
            if (
            XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
            
            XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
            
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
            Constants.constant25)
            ).toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
            Constants.constant29)
            ).toBoolean()
            
            ))
            .toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
            Constants.constant23)
            ).toBoolean()
            
            ))
            .toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
            Constants.constant24)
            ).toBoolean()
            
            ))
            .toBoolean()
            ) {
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Claims_IE_Process_LOB_ClaimENTRY", "Filter for Process LOB ClaimENTRY matched!");
                }
                                                        // A match runs the _6 helpers and records true under
                                                        // Process_Claims__IE_Process_LOB_ClaimENTRY. The
                                                        // event key and creation time come from the same
                                                        // attributes as in the other filters, so an event
                                                        // that matches more than one filter gets the same
                                                        // key each time.
                                                        eventInfoHolder.setEventForModel(true);getRootInstanceID_MC_Process_Claims_IE_Process_LOB_ClaimENTRY_6(event, eventInfoHolder, config);                getSequenceID_MC_Process_Claims_IE_Process_LOB_ClaimENTRY_6(event, eventInfoHolder, config);                event.setEventFilterStatus("Process_Claims__IE_Process_LOB_ClaimENTRY", true);                                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));                                if (event.getCreationTime() == null) {                   event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));                 }             } else {                event.setEventFilterStatus("Process_Claims__IE_Process_LOB_ClaimENTRY", false);                if (getLogger().isLoggable(WsLevel.FINEST)) {                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Process_Claims_IE_Process_LOB_ClaimENTRY", "Filter for Process LOB ClaimENTRY did NOT match!");                }             }        } catch (Throwable t) {            if (getLogger().isLoggable(WsLevel.FINE)) {                getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Process_Claims_IE_Process_LOB_ClaimENTRY", "stack", t);            }            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Process_Claims_IE_Process_LOB_ClaimENTRY", "CWMRT0204E",                              new Object[] {"ProcessClaim","ProcessClaim","2009-10-31T00:04:34Z","Process_Claims","Process Claims","Process_LOB_ClaimENTRY","Process LOB ClaimENTRY","Process_LOB_ClaimENTRY/BPELData/wbi:eventNature = 'ENTRY' and Process_LOB_ClaimENTRY/BPELData/bpc:bpelId = '-746284802' and Process_LOB_ClaimENTRY/BPELData/bpc:processTemplateName = 'ProcessClaims' and Process_LOB_ClaimENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 12:22:08.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
            }            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);            eventInfoHolder.setFailureCausingException(t);            eventInfoHolder.setEventForModel(true);            if (getLogger().isLoggable(WsLevel.FINER)) {                getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Process_Claims_IE_Process_LOB_ClaimENTRY", "Exit: infoHolder=" + eventInfoHolder);            }        }        return;    }

}
