/*
 * Decides, for each incoming event, whether it belongs to a monitor model's inbound event and, if
 * it does, fills in the event's routing metadata. Each filter method checks XPath comparisons
 * against values read from the event. On a match it marks the event for the model, derives the
 * root instance and sequence IDs, records a true filter status, sets the event key from the first
 * CommonBaseEvent's globalInstanceId and fills in a missing creation time. A non-matching event
 * only gets a false filter status. Exceptions during filtering or sequence derivation are caught
 * and written to the EventInfoHolder as status, exception and message, and severe logging is gated
 * by reportFilterFailureInLog.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Used to apply filtering and extract metadata for events, including non-BPEL ones.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter{

    /**
     * Filters the Submit Claim Correction exit event. All outcomes are written into event and
     * eventInfoHolder, and any Throwable raised inside is caught here.
     */
    private void filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionEXIT(
            final EventWrapper event,
            EventInfoHolder eventInfoHolder,
            Config config) {
        // Method name passed to every logp call so trace entries can be traced back to this
        // filter.
        final String METHOD = "filter_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionEXIT";
        try {
            // Four string comparisons are joined by short-circuit && and checked in order:
            // eventNature, bpelId, processTemplateName and processTemplateValidFrom. Each value is
            // read by getScalarValueOf and compared with a Constants value, and the nested
            // fnBoolean(new XsBoolean(...)) wrappers only turn each Java boolean back into an
            // XPath boolean. Once a comparison fails, the later XPath reads never run, so an
            // exception from those reads can only occur for events that passed the earlier checks.
            if (
                     XPathFunctionsAndOperators
                     .fnBoolean(new XsBoolean(
                         XPathFunctionsAndOperators
                         .fnBoolean(new XsBoolean(
                             XPathFunctionsAndOperators
                             .fnBoolean(new XsBoolean(
                                 XPathFunctionsAndOperators
                                 .fnBoolean(
                                     XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),Constants.constant27)
                                 ).toBoolean()
                                 && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),Constants.constant40)
                                 ).toBoolean()
                             )).toBoolean()
                             && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),Constants.constant32)
                             ).toBoolean()
                         )).toBoolean()
                         && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),Constants.constant33)
                         ).toBoolean()
                     )).toBoolean()
                    ) {
                if(getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                            "Filter for Submit Claim CorrectionEXIT matched!");
                }

                // Flag is set before the ID helpers run. Those helpers get the same holder, and a
                // failure status they record does not clear this flag.
                eventInfoHolder.setEventForModel(true);

                // Root instance ID is derived before the sequence ID for the matched event, each
                // from the same event, holder and config.
                getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionEXIT_19(event, eventInfoHolder, config);
                getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionEXIT_19(event, eventInfoHolder, config);

                // Filter status is keyed by model and event name, so each filter records its own
                // result on the shared event. The mismatch branch writes false under this same
                // key.
                event.setEventFilterStatus(
                        "RealTimeClaimAdjudicationModule__IE_Submit_Claim_CorrectionEXIT", true);
                // Key comes from the globalInstanceId attribute of the first CommonBaseEvent only,
                // and is set on every match.
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                // A creation time already on the event is kept; only a null one is filled from the
                // first CommonBaseEvent's creationTime attribute.
                if( event.getCreationTime() == null ) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                }
            }
            else {
                //mark filter failure
                event.setEventFilterStatus(
                        "RealTimeClaimAdjudicationModule__IE_Submit_Claim_CorrectionEXIT", false);
                if(getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                            "Filter for Submit Claim CorrectionEXIT did NOT match!");
                }
            }
        }
        catch(Throwable t) {
            // Full stack trace goes only to FINE tracing; the SEVERE entry below carries the
            // throwable as a string instead.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                        "stack", t);
            }
            // CWMRT0204E arguments name the model, monitoring context and inbound event, give the
            // filter expression in readable form, then the event's display key and the stringified
            // throwable. reportFilterFailureInLog lets the config suppress this entry.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE , getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"ProcessClaim","ProcessClaim","2009-10-31T00:04:34Z","RealTimeClaimAdjudicationModule","RealTimeClaimAdjudicationModule","Submit_Claim_CorrectionEXIT","Submit Claim CorrectionEXIT","Submit_Claim_CorrectionEXIT/BPELData/wbi:eventNature = 'EXIT' and Submit_Claim_CorrectionEXIT/BPELData/bpc:bpelId = '406173480' and Submit_Claim_CorrectionEXIT/BPELData/bpc:processTemplateName = 'RealTimeClaimsAdjudicationProcess' and Submit_Claim_CorrectionEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 09:45:08.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }
            // Unlike the mismatch branch, no filter status is written here. The holder instead
            // gets FAILED_UNKNOWN_CAUSES plus the caught Throwable, which may be an Error as well
            // as an Exception.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // Event is flagged for the model even though the condition was never decided, so the
            // failure recorded above stays attached to an event of this model.
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                        "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }

    /**
     * Filters the Alert Event, which matches on extension name and a business situation value
     * instead of BPEL event point data. Outcomes and failures are recorded the same way as in the
     * claim correction filter.
     */
    private void filter_MC_Alert_Analysis_IE_Alert_Event(
            final EventWrapper event,
            EventInfoHolder eventInfoHolder,
            Config config) {
        final String METHOD = "filter_MC_Alert_Analysis_IE_Alert_Event";
        // checkExtensionName runs first, and && short-circuits, so the extended data lookup only
        // happens for events with that extension name. The value compared is the text of the
        // BusinessSituationName extended data element in the first CommonBaseEvent.
        try {
            //match events which have extension name of OutBoundEventAlert
            if (((
                     event.checkExtensionName("OutBoundEventAlert")
                 ) &&
                     XPathFunctionsAndOperators
                     .fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)),Constants.constant43)
                            ).toBoolean())
                    ) {
                    if(getLogger().isLoggable(WsLevel.FINER)) {
                        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                                "Filter for Alert Event matched!");
                    }

                     // Same order as the claim correction filter: model flag first, then root
                     // instance ID, then sequence ID.
                     eventInfoHolder.setEventForModel(true);

                     getRootInstanceID_MC_Alert_Analysis_IE_Alert_Event_20(event, eventInfoHolder, config);
                     getSequenceID_MC_Alert_Analysis_IE_Alert_Event_20(event, eventInfoHolder, config);

                     event.setEventFilterStatus(
                             "Alert_Analysis__IE_Alert_Event", true);
                     // As in the other filter, the key is taken only from the first
                     // CommonBaseEvent's globalInstanceId.
                     event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                     if( event.getCreationTime() == null ) {
                         event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                     }
            }
            else {
                //mark filter failure
                event.setEventFilterStatus(
                        "Alert_Analysis__IE_Alert_Event", false);
                if(getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                            "Filter for Alert Event did NOT match!");
                }
            }
        }
        catch(Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                        "stack", t);
            }
            // Same CWMRT0204E argument layout as the other filter, filled with the alert model's
            // names and the business situation expression.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE , getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"ProcessClaim","ProcessClaim","2009-10-31T00:04:34Z","Alert_Analysis","Alert Analysis","Alert_Event","Alert Event","Alert_Event/extendedData/BusinessSituationName = 'Too many claims getting rejected'",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // The event is marked for the model despite the failure, matching the other filter's
            // catch block.
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                        "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }

    /**
     * Builds the event sequence index for the Process Claims received event from its progress and
     * local counters and stores it in eventInfoHolder. Failures are not thrown; they set
     * FAILED_SEQUENCE_NUMBER_GETTING plus a detailed message.
     */
    private void getSequenceID_MC_Process_Claims_IE_Process_ClaimsEV_RECEIVED_1(
            EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getSequenceID_MC_Process_Claims_IE_Process_ClaimsEV_RECEIVED_1";
        // When the config needs no sequence index, the method returns with the holder untouched:
        // no index, message or failure status is set.
        if(!needsEventSequenceIndex(config))
            return;
        // Each counter is left-padded by taking fn:substring of twenty zeros from the position
        // equal to the counter's string length (XPath counts from 1) and then appending the
        // counter. This makes each half 21 characters wide for counters of up to 21 digits.
        // Example: progress counter 7 and local counter 12 give twenty zeros then 7, a colon,
        // nineteen zeros then 12. Fixed width makes string order match numeric order.
        try {
            // event sequence index = zero-padded progress counter, ':', zero-padded local counter
            Object sequenceValue =
                            XPathFunctionsAndOperators.fnConcat(
                                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
                                            new XsString("00000000000000000000"),
                                            XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)), XsAnyAtomicType.class)))
                                    ), XsAnyAtomicType.class)
                                    , (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)), XsAnyAtomicType.class)
                                    ,
                                    new XsAnyAtomicType[]
                                    {
                                        (XsAnyAtomicType) InternalMarshall.instance
                                                .marshall(new XsString(":"), XsAnyAtomicType.class)
                                        , (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
                                                new XsString("00000000000000000000"),
                                                XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)), XsAnyAtomicType.class)))
                                                ), XsAnyAtomicType.class)
                                        , (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class)), XsAnyAtomicType.class)
                                    });
            // String.valueOf renders the XPath concat result, and a null result stays null rather
            // than becoming the text "null". The null check below relies on that.
            String eventSequenceIndex = sequenceValue == null ? null : String.valueOf(sequenceValue);
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
            // A null index here means no value came out even though no exception was thrown. It
            // gets the same message and status as the exception path, but with an empty string in
            // place of the stack text.
            if(eventInfoHolder.getEventSequenceIndex() == null) {
                // event sequence number getting failed, e.g. wrong xpath or spec;
                // treated as a deserialization failure.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // Log arguments mirror the detailed message below: model identifiers, the
                    // sequence expression in readable form, the display key, and an empty last
                    // argument because there is no throwable.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE , getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"ProcessClaim","ProcessClaim","2009-10-31T00:04:34Z","Process_Claims","Process Claims","Process_ClaimsEV_RECEIVED","Process ClaimsEV_RECEIVED","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsEV_RECEIVED/BPELData/bpc:eventProgressCounter))), Process_ClaimsEV_RECEIVED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsEV_RECEIVED/BPELData/bpc:eventLocalCounter))), Process_ClaimsEV_RECEIVED/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""});
                }
                // Detailed message is formatted from the resolved CWMRT0052E text whether or not
                // logging is enabled, so the holder carries it in either case.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        new Object[] {
                                "ProcessClaim",
                                "ProcessClaim",
                                "2009-10-31T00:04:34Z",
                                "Process_Claims",
                                "Process Claims",
                                "Process_ClaimsEV_RECEIVED",
                                "Process ClaimsEV_RECEIVED",
                                "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsEV_RECEIVED/BPELData/bpc:eventProgressCounter))), Process_ClaimsEV_RECEIVED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsEV_RECEIVED/BPELData/bpc:eventLocalCounter))), Process_ClaimsEV_RECEIVED/BPELData/bpc:eventLocalCounter)"
                                ,
                                event.getEventDisplayKey(),
                                ""}));
                // This path sets no failure exception on the holder, which sets it apart from the
                // catch block that also stores the throwable.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Logged even when the index is null, so FINEST traces show failed values too.
            if(getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                        "eventSequenceIndex=" + eventSequenceIndex);
            }
        }
        catch(Throwable t) {
            // Stack trace goes to FINE tracing only; the SEVERE entry below carries it
            // stringified.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // Same CWMRT0052E layout as the null-result path, except that the last argument is the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE , getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"ProcessClaim","ProcessClaim","2009-10-31T00:04:34Z","Process_Claims","Process Claims","Process_ClaimsEV_RECEIVED","Process ClaimsEV_RECEIVED","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsEV_RECEIVED/BPELData/bpc:eventProgressCounter))), Process_ClaimsEV_RECEIVED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsEV_RECEIVED/BPELData/bpc:eventLocalCounter))), Process_ClaimsEV_RECEIVED/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }
            // event sequence number getting failed, e.g. wrong xpath or spec;
            // treated as a deserialization failure.
            eventInfoHolder.setFailureCausingException(t);
            // Message matches the null-result case except for the last argument, which here holds
            // the throwable's text.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    new Object[] {
                            "ProcessClaim",
                            "ProcessClaim",
                            "2009-10-31T00:04:34Z",
                            "Process_Claims",
                            "Process Claims",
                            "Process_ClaimsEV_RECEIVED",
                            "Process ClaimsEV_RECEIVED",
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsEV_RECEIVED/BPELData/bpc:eventProgressCounter))), Process_ClaimsEV_RECEIVED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsEV_RECEIVED/BPELData/bpc:eventLocalCounter))), Process_ClaimsEV_RECEIVED/BPELData/bpc:eventLocalCounter)"
                            ,
                            event.getEventDisplayKey(),
                            StringUtil.stringify(t)}));
            // Neither failure path touches the event-for-model flag or any filter status; only the
            // holder's status, exception and message change.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
}
