/*
 * Derives two correlation values from one kind of incoming event: a sequence index built from the
 * event's progress and local counters, and a hierarchy instance ID read from the ECSParentID
 * header field. Each method first asks an inherited config check whether its value is wanted and
 * returns at once if not. Otherwise it evaluates an expression through XPathFunctionsAndOperators
 * against the event and stores the string result in the shared EventInfoHolder. On a null result
 * or any Throwable it records a detailed message and a failure status in that same holder, and
 * writes a severe log entry only when both the logger level and reportFilterFailureInLog allow it.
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
 * Subclass of the same-named base filter; the logger, logger name and the needs/report config
 * checks used below all come from that base class.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /**
     * Fills the holder's event sequence index for this event; on failure the holder carries the
     * status FAILED_SEQUENCE_NUMBER_GETTING rather than an exception being thrown to the caller.
     */
    private void getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFAILED_20(
        EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        // Passed as the source-method name to every log call in this method.
        final String METHOD = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFAILED_20";

        // When the config does not need a sequence index, the holder is left untouched, including
        // its status.
        if (!needsEventSequenceIndex(config)) return;

        // Each counter is read from the event twice, once to measure its length and once for its
        // digits. Its string length picks the start position in the 20-zero string, which yields
        // 21 minus that length zeros. Example: progress counter 123 and local counter 7 give 18
        // zeros + "123", then ":", then 20 zeros + "7", so each side is 21 characters wide.
        try
        {
            // Zero-padded progress counter and local counter, joined by ':'
            Object o =
                XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)});

            // A null result stays null rather than becoming the text "null", so the check below
            // can detect it.
            String ret = o==null ? null : o.toString();

            // The value is stored first and then read back through the getter, so the null test
            // sees exactly what the holder keeps.
            eventInfoHolder.setEventSequenceIndex(ret);

            // A null index is treated as a failure even though no exception occurred.
            if (eventInfoHolder.getEventSequenceIndex()==null)
            {
                // Both the level check and the config flag must pass; otherwise the severe entry
                // is skipped, but the holder is still updated below.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                {
                    // The last message argument is an empty string because there is no throwable
                    // to report on this path.
                    LoggingUtil.logp(
                        getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        METHOD,
                        "CWMRT0052E",
                        (new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreFAILED", "Check Credit ScoreFAILED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFAILED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFAILED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreFAILED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
                } // if

                // The detailed message is formatted regardless of logging settings, so the holder
                // always explains the failure.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreFAILED", "Check Credit ScoreFAILED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFAILED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFAILED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreFAILED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""} ));

                // Marks the event as failed at the sequence-number step; this is the same status
                // that the catch block sets.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            } // if

            // Traces the computed index, including null, only at the finest level.
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "eventSequenceIndex=" + ret);
            } // if
        }
        catch (Throwable t)
        {
            // The full stack trace is logged only at FINE; the severe entry below carries just the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(
                    WsLevel.FINE,
                    getLoggerName(),
                    METHOD,
                    "stack",
                    t);
            } // if

            // Catches errors as well as exceptions, and passes the throwable text as the final
            // message argument.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0052E",
                    (new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreFAILED", "Check Credit ScoreFAILED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFAILED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFAILED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreFAILED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
            } // if

            // Only this catch path records the causing throwable; the null-result path leaves it
            // unset.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(
                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreFAILED", "Check Credit ScoreFAILED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFAILED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFAILED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreFAILED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)} ));
            // The status matches the null-result case, so telling a thrown failure from a null
            // result depends on the recorded exception.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        } // try
    } // getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFAILED_20


    /**
     * Fills the holder's hierarchy instance ID for this event. It follows the same store, check,
     * log and set-status pattern as the sequence method, but uses message key CWMRT0051E and the
     * FAILED_ROOT_INSTANCE_ID_GETTING status.
     */
    private void getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFAILED_20(
        EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        // Passed as the source-method name to every log call in this method.
        final String METHOD = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFAILED_20";

        // Skipped entirely when the config does not need a hierarchy instance ID.
        if (!needsHierarchyInstanceID(config)) return;

        try
        {
            // The root instance ID is the ECSParentID from the event header
            Object o =
                XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

            // Only a string conversion is applied; the header value is not padded or reformatted.
            String ret = o==null ? null : o.toString();

            // Written before validation, so a null value is also stored in the holder.
            eventInfoHolder.setHierarchyInstanceID(ret);

            // A missing or null ECSParentID ends up here as a failure.
            if (eventInfoHolder.getHierarchyInstanceID()==null)
            {
                // The severe entry needs both the logger level and the config flag; the holder is
                // updated either way.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                {
                    LoggingUtil.logp(
                        getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        METHOD,
                        "CWMRT0051E",
                        (new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreFAILED", "Check Credit ScoreFAILED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
                } // if

                // The message arguments include the Java expression text that was evaluated, so
                // the message shows what was read from the event.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                    new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreFAILED", "Check Credit ScoreFAILED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""} ));

                // Marks the event as failed at the root-instance-ID step.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            } // if

            // Traces the resulting ID, including null, at the finest level only.
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "hierarchyInstanceID=" + ret);
            } // if
        }
        catch (Throwable t)
        {
            // The stack trace goes to the FINE level, separate from the condensed severe message.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(
                    WsLevel.FINE,
                    getLoggerName(),
                    METHOD,
                    "stack",
                    t);
            } // if

            // Same gating as the null case; here the final argument holds the stringified
            // throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0051E",
                    (new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreFAILED", "Check Credit ScoreFAILED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
            } // if

            // Keeps the throwable in the holder for later inspection; the null-result path does
            // not set one.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(
                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreFAILED", "Check Credit ScoreFAILED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)} ));
            // Same status as the null-result branch, so both failure kinds look alike by status
            // alone.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        } // try
    } // getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFAILED_20

} // ModeratorEventFilter
