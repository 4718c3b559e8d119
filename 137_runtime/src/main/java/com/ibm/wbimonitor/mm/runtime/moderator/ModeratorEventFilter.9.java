/*
 * Two event handlers for a monitor model's moderator, one per event type, that read values out of
 * a Common Base Event by XPath and record the outcome on a per-event EventInfoHolder. The filter
 * handler tests one event type's criteria; on a match it marks the event as belonging to the model
 * and then derives its root instance ID and sequence index, its key and its creation time. The
 * sequence handler builds a fixed-width, colon-joined index from two BPEL counters. Neither
 * handler rethrows: each catches every Throwable and reports the failure as a status and an
 * exception on the holder instead.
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
 * Relies on the base class for the logger and its name and for the two config checks,
 * needsEventSequenceIndex and reportFilterFailureInLog, that gate sequence work and SEVERE failure
 * logging.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Runs only for its side effects on event and eventInfoHolder; a miss records a false filter
     * status and leaves the holder's model flag untouched.
     */
    private void filter_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "filter_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistEXIT";
        try {
            // The condition ANDs four string equality tests, on eventNature, bpelId,
            // processTemplateName and processTemplateValidFrom, each against a generated constant.
            // The nested fnBoolean(new XsBoolean(...)) layers only rewrap partial results, and
            // Java's && short-circuits, so a failing early test skips the later XPath reads.
            // xsString_PreservingNull passes a missing value on as null rather than as an empty
            // string.
            if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ),
                                Constants.constant4 ) ).toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ),
                                Constants.constant94 ) ).toBoolean() ) ).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ),
                            Constants.constant88 ) ).toBoolean() ) ).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ),
                        Constants.constant89 ) ).toBoolean() ) ).toBoolean() ) {

                if ( getLogger().isLoggable(WsLevel.FINER) )
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                      "Filter for Transfer to SpecialistEXIT matched!");
                // Claims the event for this model before the ID helpers run, so the holder already
                // carries the flag if one of them records a failure.
                eventInfoHolder.setEventForModel( true );
                // Root instance ID comes before the sequence ID, and both come before the filter
                // status is set. An exception from either lands in the catch below with no filter
                // status recorded.
                getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistEXIT_13(event, eventInfoHolder, config);
                getSequenceID_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistEXIT_13(event, eventInfoHolder, config);
                event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_Transfer_To_SpecialistEXIT", true);
                // The event key is the globalInstanceId attribute of the first CommonBaseEvent,
                // selected by the [1] predicate, even if the document holds several.
                event.setEventSpecifiedKey( (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class ) );
                // A creation time that is already set is kept; only a null one is filled from the
                // first CommonBaseEvent's creationTime attribute.
                if ( event.getCreationTime() == null ) { 
                    event.setCreationTime( (String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class ) ); 
                }
            } else {
                // Recording false rather than leaving the status unset lets callers tell a checked
                // miss from an event this filter never saw.
                event.setEventFilterStatus("ClaimStatusInquiryProcess__IE_Transfer_To_SpecialistEXIT", false);
                if ( getLogger().isLoggable(WsLevel.FINEST) )
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                      "Filter for Transfer to SpecialistEXIT did NOT match!");
            }
        } catch (Throwable t) {
           	// The stack trace goes out at FINE only; the SEVERE message below carries the
           	// throwable as a string instead.
           	if ( getLogger().isLoggable(WsLevel.FINE) ) {
           		getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
           				"stack", t);
            }
            // SEVERE output needs both the level and the config switch, but the holder updates
            // that follow always run, so failures are recorded even when nothing is logged.
            if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                    "CWMRT0204E", new Object [] {"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "Transfer_to_SpecialistEXIT", "Transfer to SpecialistEXIT", "Transfer_to_SpecialistEXIT/BPELData/wbi:eventNature = 'EXIT' and Transfer_to_SpecialistEXIT/BPELData/bpc:bpelId = '13' and Transfer_to_SpecialistEXIT/BPELData/bpc:processTemplateName = 'ClaimStatusInquiryProcess' and Transfer_to_SpecialistEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-05-11 06:25:50.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
            // Marks the failure as unknown in cause and still claims the event for the model. The
            // failed event therefore stays with this model, carrying its exception, rather than
            // being treated as a non-match.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel( true );
        	if ( getLogger().isLoggable(WsLevel.FINER) )
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
        }
    }



    /**
     * Does nothing, leaving the holder's sequence index unset, when the config says no event
     * sequence index is needed.
     */
    private void getSequenceID_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveEXIT_1(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getSequenceID_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveEXIT_1";
        if ( !needsEventSequenceIndex(config) ) return;
        // Each counter is left-padded by taking fn:substring of twenty zeros from a 1-based
        // position equal to the counter's digit count. For a progress counter of 42 and a local
        // counter of 7, the zeros from position 2 (19 of them) and from position 1 (all 20) give
        // nineteen zeros then 42, a colon, then twenty zeros then 7. Each part is 21 characters
        // for any counter of up to 20 digits, so equal-width indices compare as strings in numeric
        // order. Every argument is marshalled to XsAnyAtomicType because fnConcat takes two
        // atomics plus a varargs array.
        try {
            // zero-padded eventProgressCounter and eventLocalCounter, joined by ':'
            Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                                    XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), XsAnyAtomicType.class)))),
                            XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), XsAnyAtomicType.class),
                    new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(
                            new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                                    XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), XsAnyAtomicType.class)))),
                            XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), XsAnyAtomicType.class)});
            // A null concat result stays null here instead of becoming the string "null", so the
            // check below can catch it.
            String eventSequenceIndex = sequenceValue == null ? null : String.valueOf(sequenceValue);
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
            // Reads the value back from the holder after storing it, so a null index is treated as
            // failure whatever caused it.
            if ( eventInfoHolder.getEventSequenceIndex() == null ) {
                if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0052E", new Object [] {"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP", "ReceiveEXIT", "ReceiveEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
                // Builds the same message from the resource bundle with MessageFormat and stores
                // it on the holder. The text is kept whether or not the SEVERE log above was
                // written, and the last argument is empty because there is no exception here.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object [] {"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP", "ReceiveEXIT", "ReceiveEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // The index is logged at FINEST on both paths, including when it is null.
            if ( getLogger().isLoggable(WsLevel.FINEST) )
              getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);

        } catch (Throwable t) {
           	if ( getLogger().isLoggable(WsLevel.FINE) ) {
           		getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
           				"stack", t);
           	}
            // Mirrors the null-result branch but passes the stringified throwable as the final
            // message argument.
            if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                    "CWMRT0052E", new Object [] {"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP", "ReceiveEXIT", "ReceiveEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
            // Unlike the filter's catch, this one records a sequence-number failure rather than an
            // unknown cause. It does not touch the model flag, which the matching filter has
            // already set.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object [] {"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP", "ReceiveEXIT", "ReceiveEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }


}
