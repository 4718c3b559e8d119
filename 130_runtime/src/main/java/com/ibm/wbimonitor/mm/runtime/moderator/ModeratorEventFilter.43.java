/*
 * Extends the base moderator event filter with two evaluators for one kind of inbound event. Each
 * evaluator reads text from the event's XML by path, converts it, and stores the result in the
 * EventInfoHolder. If the result is null or any Throwable is thrown, it stores a detailed message
 * and a failure status in the holder instead. One evaluator builds a sortable sequence index from
 * two counters in the event point data; the other takes the parent ID from the event header as the
 * hierarchy instance ID. Both return at once, leaving the holder untouched, when the Config says
 * the value is not needed.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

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
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Adds no fields; all output goes into the EventInfoHolder passed in and to the logger supplied by
 * the base class.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * The outcome is visible to the caller only through the holder, which ends up with either a
     * sequence index, or a detailed message plus a failed status, and with the exception too when
     * one was thrown.
     */
    private void
    getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_23(EventWrapper eventPart,
                                                                                      EventInfoHolder eventInfoHolder,
                                                                                      Config moduleData) {

        // Evaluates the sequence index expression and records it in the EventInfoHolder;
        // on failure, logs the problem and marks the event as failed.
        String METHOD = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_23";
        // When the configuration does not ask for a sequence index, nothing is evaluated or logged
        // and the holder keeps whatever it had.
        if (!needsEventSequenceIndex(moduleData)) {
            return;
        }
        // Declared outside the try so the trace log after the null check can print the value,
        // including null.
        String eventSequenceIndexVal = null;
        
        try {
            // Builds "padded progress counter : padded local counter". Each counter text is read
            // twice, once to measure its length and once for its value. Each is cast to an
            // integer, so leading zeros are dropped, and then left-padded with the tail of a
            // twenty-zero string. Under XPath fn:substring, which counts from 1, counters 42 and 3
            // have lengths 2 and 1. That keeps 19 and 20 zeros, giving two parts of 21 characters
            // each, so plain string order of indexes follows counter order.
            Object eventSequenceIndexObj
             = XPathFunctionsAndOperators.fnConcat(
               (XsAnyAtomicType) InternalMarshall.instance.marshall(
               XPathFunctionsAndOperators.fnSubstring(
               new XsString(
               "00000000000000000000"),
               XPathFunctionsAndOperators.fnStringLength(
               XPathFunctionsAndOperators.xsStringAtomic(
               (XsAnyAtomicType) InternalMarshall.instance.marshall(
               XPathFunctionsAndOperators.xsInteger_PreservingNull(
               (java.lang.String)(eventPart.getScalarValueOf(
               "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
               "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class))),XsAnyAtomicType.class)
               ))), XsAnyAtomicType.class),
               (XsAnyAtomicType) InternalMarshall.instance.marshall(
               XPathFunctionsAndOperators.xsInteger_PreservingNull(
               (java.lang.String)(eventPart.getScalarValueOf(
               "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
               "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class))),XsAnyAtomicType.class),
               new XsAnyAtomicType[]{
               (XsAnyAtomicType) InternalMarshall.instance.marshall(
               new XsString(
               ":"), XsAnyAtomicType.class),
               (XsAnyAtomicType) InternalMarshall.instance.marshall(
               XPathFunctionsAndOperators.fnSubstring(
               new XsString(
               "00000000000000000000"),
               XPathFunctionsAndOperators.fnStringLength(
               XPathFunctionsAndOperators.xsStringAtomic(
               (XsAnyAtomicType) InternalMarshall.instance.marshall(
               XPathFunctionsAndOperators.xsInteger_PreservingNull(
               (java.lang.String)(eventPart.getScalarValueOf(
               "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
               "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class))),XsAnyAtomicType.class)
               ))), XsAnyAtomicType.class),
               (XsAnyAtomicType) InternalMarshall.instance.marshall(
               XPathFunctionsAndOperators.xsInteger_PreservingNull(
               (java.lang.String)(eventPart.getScalarValueOf(
               "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
               "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class))),XsAnyAtomicType.class)});
            // toString turns the concatenated XPath string value into the plain String the holder
            // stores; a null result stays null.
            eventSequenceIndexVal = eventSequenceIndexObj == null ? null : eventSequenceIndexObj.toString();
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndexVal);
            // The check reads back from the holder rather than the local variable, so the failure
            // decision rests on what the holder actually kept.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // failed - no sequence index could be evaluated
                if (getLogger().isLoggable(WsLevel.SEVERE))
                    if ( reportFilterFailureInLog(moduleData)) {
                        // The message arguments are the monitor model names, the context and event
                        // names, the source expression text, the event's display key, and an empty
                        // last argument because no exception exists on this path.
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
                            new Object[]{
                                "MortgageRefinancingMM",
 "MortgageRefinancingMM",
 "2009-10-30T11:38:52Z",
 "CollateMortgageDetailsSubProcess",
 "CollateMortgageDetailsSubProcess",
 "Check_Credit_ScoreSKIPPED",
 "Check Credit ScoreSKIPPED",
 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreSKIPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreSKIPPED/BPELData/bpc:eventLocalCounter)",
                                 eventPart.getEventDisplayKey(),
                                "" 
                            }
                        );
                    }
                // The detailed message is set whether or not logging is enabled, so the holder
                // always carries the reason for the failure.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        "MortgageRefinancingMM",
 "MortgageRefinancingMM",
 "2009-10-30T11:38:52Z",
 "CollateMortgageDetailsSubProcess",
 "CollateMortgageDetailsSubProcess",
 "Check_Credit_ScoreSKIPPED",
 "Check Credit ScoreSKIPPED",
 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreSKIPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreSKIPPED/BPELData/bpc:eventLocalCounter)",
                            eventPart.getEventDisplayKey(),
                            ""
                        ));
                // This status lets the caller tell a missing sequence index apart from other
                // deserialization failures.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // The trace runs on both the success and the null path, so the raw evaluated value can
            // be inspected.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndexVal);
            }

        } catch (Throwable t) {
            // The full stack goes only to the FINE level; the SEVERE message below carries the
            // exception only in stringified form.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }

            // The SEVERE report needs both the logger level and the module's
            // reportFilterFailureInLog setting; either can suppress it without changing the
            // failure recorded in the holder.
            if (getLogger().isLoggable(WsLevel.SEVERE))
                if (reportFilterFailureInLog(moduleData)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
                        new Object[]{
                        "MortgageRefinancingMM",
 "MortgageRefinancingMM",
 "2009-10-30T11:38:52Z",
 "CollateMortgageDetailsSubProcess",
 "CollateMortgageDetailsSubProcess",
 "Check_Credit_ScoreSKIPPED",
 "Check Credit ScoreSKIPPED",
 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreSKIPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreSKIPPED/BPELData/bpc:eventLocalCounter)",
                                eventPart.getEventDisplayKey(),
                        StringUtil.stringify(t)
                    });
                }

            // The exception is stored so later handling can inspect the cause, not just the text.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        "MortgageRefinancingMM",
 "MortgageRefinancingMM",
 "2009-10-30T11:38:52Z",
 "CollateMortgageDetailsSubProcess",
 "CollateMortgageDetailsSubProcess",
 "Check_Credit_ScoreSKIPPED",
 "Check Credit ScoreSKIPPED",
 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreSKIPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreSKIPPED/BPELData/bpc:eventLocalCounter)",
                            eventPart.getEventDisplayKey(),
                            StringUtil.stringify(t)
                        ));
            // Any Throwable thrown during evaluation, including casts, conversions or path
            // lookups, ends in the same failed status as a null result.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Reads the ECSParentID header text and stores it through setHierarchyInstanceID; failures use
     * message CWMRT0051E and the root-instance failed status.
     */
    private void
    getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_23(EventWrapper currentEvent,
                                                                                          EventInfoHolder eventInfoHolder,
                                                                                          Config moduleData) {
        // Evaluates the hierarchy instance ID expression and records it in the EventInfoHolder;
        // on failure, logs the problem and marks the event as failed.
        String METHOD = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_23";        

        // When the configuration does not need a hierarchy instance ID, the method exits before
        // reading the event.
        if (!needsHierarchyInstanceID(moduleData)) {
            return;
        }
        String hierarchyInstanceIDVal = null;
        
        try {
            // The header text is passed through a null-preserving string conversion, so a missing
            // ECSParentID yields null rather than an exception and is handled by the null check
            // below.
            Object hierarchyInstanceIDObj = 
            XPathFunctionsAndOperators.xsString_PreservingNull(
            (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));
            // A null conversion result stays null so that the holder check treats it as a failure.
            hierarchyInstanceIDVal = hierarchyInstanceIDObj == null ? null : hierarchyInstanceIDObj.toString();
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceIDVal);
            // The holder is read back, as in the sequence index method, so the decision follows
            // what was actually stored.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                // failed - no hierarchy instance ID could be evaluated
                if (getLogger().isLoggable(WsLevel.SEVERE))
                    if (reportFilterFailureInLog(moduleData)) {
                        // The expression argument here is the Java call text rather than an XPath
                        // expression, and the last argument is empty because no exception
                        // occurred.
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
                            new Object[]{
                                "MortgageRefinancingMM",
 "MortgageRefinancingMM",
 "2009-10-30T11:38:52Z",
 "CollateMortgageDetailsSubProcess",
 "CollateMortgageDetailsSubProcess",
 "Check_Credit_ScoreSKIPPED",
 "Check Credit ScoreSKIPPED",
 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                                currentEvent.getEventDisplayKey(),
                                ""
                            }
                        );
                    }
                // Filled in even when SEVERE logging is off, so the reason is kept with the event.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        "MortgageRefinancingMM",
 "MortgageRefinancingMM",
 "2009-10-30T11:38:52Z",
 "CollateMortgageDetailsSubProcess",
 "CollateMortgageDetailsSubProcess",
 "Check_Credit_ScoreSKIPPED",
 "Check Credit ScoreSKIPPED",
 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(),
                            ""
                        ));
                // A null ID marks the event with the root-instance failure status, which differs
                // from the sequence index status.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Logged after both outcomes so a trace shows the value, or null, that was stored.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceIDVal);
            }

        } catch (Throwable t) {
            // The stack trace appears only when FINE logging is enabled.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }

            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                if (reportFilterFailureInLog(moduleData)) {
                    // Same arguments as the null case, except the last one carries the stringified
                    // exception.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
                        new Object[]{
                        "MortgageRefinancingMM",
 "MortgageRefinancingMM",
 "2009-10-30T11:38:52Z",
 "CollateMortgageDetailsSubProcess",
 "CollateMortgageDetailsSubProcess",
 "Check_Credit_ScoreSKIPPED",
 "Check Credit ScoreSKIPPED",
 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                                currentEvent.getEventDisplayKey(),
                            StringUtil.stringify(t)
                    });
                }
            }

            // The cause is kept in the holder next to the detailed message set below.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                            RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        "MortgageRefinancingMM",
 "MortgageRefinancingMM",
 "2009-10-30T11:38:52Z",
 "CollateMortgageDetailsSubProcess",
 "CollateMortgageDetailsSubProcess",
 "Check_Credit_ScoreSKIPPED",
 "Check Credit ScoreSKIPPED",
 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(),
                            StringUtil.stringify(t)
                        ));
                // Any thrown failure while reading or converting the header ends in the same
                // status as a missing ID.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);            
        }
    }

}
