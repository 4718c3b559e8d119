/*
 * Pulls two keys out of an incoming event and stores them in the EventInfoHolder passed in: a
 * hierarchy (root) instance ID read from the ECSParentID header text, and a sequence index built
 * from the event's progress and local counters. Each method first asks the inherited config checks
 * whether its key is needed and returns untouched if not. It then evaluates its XPath against the
 * event and saves the result. A null result or any Throwable leads to a SEVERE log entry (only
 * when the config allows), a formatted detailed message and a failure status on the holder. The
 * two methods share no state beyond the holder, and neither reads what the other writes.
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
 * Adds per-event key extraction to the inherited filter, relying on its logger, logger name and
 * config checks such as needsHierarchyInstanceID and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Fills the holder's hierarchy instance ID. Absence of the value counts as a failure, not as
     * an empty ID.
     */
    private void getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT_11(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        // Passed as the source method name in every log call below, so it must match the method
        // name for log entries to point at it.
        final String METHOD = "getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT_11";
        // When the config does not need this ID, the holder is left exactly as it was, including
        // its status.
        if(!needsHierarchyInstanceID(config))
            return;
        try
        {
            {
                // Reads the first scalar text of the ECSParentID element as a String, keyed by the
                // model name and deploy stamp given as the second argument.
                Object ret = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));

                // A null result stays null rather than becoming the text "null", so the check
                // below can detect a missing parent ID.
                String value = ret == null ? null : ret.toString();
                // The value is stored before it is checked, so on failure the holder still carries
                // a null ID alongside the failure status.
                eventInfoHolder.setHierarchyInstanceID(value);

                // Verify "null" result:
                if (eventInfoHolder.getHierarchyInstanceID() == null)
                {
                    // The log call is guarded by both the level and the config flag, but the
                    // detailed message and status below are set regardless. The last message
                    // argument is empty here because no exception exists.
                    if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) // Error occurred: Root Instance ID cannot be extracted
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "Retrieve_Corporate_Payments_DetailEXIT", "Retrieve Corporate Payments DetailEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});

                    // Builds the same CWMRT0051E text that would be logged, from the same ten
                    // arguments, so callers can read the reason from the holder even when logging
                    // is off.
                    eventInfoHolder.setDetailedMessage(
                                MessageFormat.format(
                                                     RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                                     new Object[]{"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "Retrieve_Corporate_Payments_DetailEXIT", "Retrieve Corporate Payments DetailEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}
                                                     )
                                );
                    // Marks the event as failed at root instance ID extraction. This is the only
                    // place the non-exception path changes the status.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }

                // The trace runs on both success and null, printing "hierarchyInstanceID=null" in
                // the latter case.
                if(getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+(value));
            }
            // Returning inside the try keeps control out of the catch block on the normal path.
            return;
        }
        catch(Throwable t)
        {
            // The full stack goes to FINE, while the SEVERE entry below carries the exception only
            // in stringified form as its tenth argument.
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) // Error occurred: Root Instance ID cannot be extracted
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "Retrieve_Corporate_Payments_DetailEXIT", "Retrieve Corporate Payments DetailEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});

            // If the XPath evaluation threw, setHierarchyInstanceID was never reached, so the
            // holder keeps whatever ID it had before. The exception and status together mark the
            // failure.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                                         RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                         new Object[]{"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "Retrieve_Corporate_Payments_DetailEXIT", "Retrieve Corporate Payments DetailEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}
                                         )
                        );
            // Same status as the null case, so callers cannot tell a missing value from a thrown
            // error by status alone; the failure-causing exception distinguishes them.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    /**
     * Fills the holder's event sequence index as a fixed-width string made from the progress and
     * local counters.
     */
    private void getSequenceID_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT_11(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        // Source method name for the log calls in this method.
        final String METHOD = "getSequenceID_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT_11";
        // When the config does not need a sequence index, nothing is evaluated and the holder is
        // left unchanged.
        if(!needsEventSequenceIndex(config))
            return;
        // Under XPath fn:substring rules, substring of twenty zeros from position len yields 21
        // minus len zeros, so each counter is padded to 21 characters. For progress 42 and local 7
        // the result is 19 zeros plus "42", a colon, then 20 zeros plus "7", giving 43 characters.
        // Indexes of equal width then compare as strings in the same order as progress counter
        // first, local counter second. Each counter is read twice from the same path, once for its
        // length and once for its value.
        try
        {
            // Zero-padded progress counter, ':', zero-padded local counter
            Object ret = XPathFunctionsAndOperators.fnConcat(
                                                             (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                                                    XPathFunctionsAndOperators.fnSubstring(
                                                                        new XsString("00000000000000000000"),
                                                                        XPathFunctionsAndOperators.fnStringLength(
                                                                            XPathFunctionsAndOperators.xsStringAtomic(
                                                                                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), XsAnyAtomicType.class))
                                                                            )
                                                                        ), XsAnyAtomicType.class),
                                                             (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), XsAnyAtomicType.class),
                                                             new XsAnyAtomicType[]{
                                                             (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                                                             (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
                                                                   new XsString("00000000000000000000"),
                                                                    XPathFunctionsAndOperators.fnStringLength(
                                                                        XPathFunctionsAndOperators.xsStringAtomic(
                                                                            (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                                                             (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), XsAnyAtomicType.class)});

            // A null concat result is kept as null so the check below flags it.
            String value = ret == null ? null : ret.toString();
            // As with the instance ID, the value is stored before the null check, so a failed
            // holder carries a null index.
            eventInfoHolder.setEventSequenceIndex(value);

            // Verify "null" result:
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                // The tenth argument is the XPath source text of the expression, not the evaluated
                // value, so the message shows what was attempted. The last argument stays empty
                // because no exception was raised.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) // Error occurred: Event sequence index cannot be extracted
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "Retrieve_Corporate_Payments_DetailEXIT", "Retrieve Corporate Payments DetailEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventProgressCounter))), Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventLocalCounter))), Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});

                // Formats the CWMRT0052E bundle text with the same arguments as the log line, so
                // the holder gets the reason whether or not the log entry was written.
                eventInfoHolder.setDetailedMessage(
                                MessageFormat.format(
                                                     RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                     new Object[]{"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "Retrieve_Corporate_Payments_DetailEXIT", "Retrieve Corporate Payments DetailEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventProgressCounter))), Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventLocalCounter))), Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}
                                                     )
                                );
                // Marks the event as failed at sequence number extraction; the index field itself
                // stays null.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }

            // The trace prints the raw value, so a failure shows here as
            // "eventSequenceIndex=null".
            if(getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+value);
            // Leaves the try so the catch runs only when the evaluation or a setter throws.
            return;
        }
        catch(Throwable t)
        {
            // The stack goes to FINE; the SEVERE entry below includes the stringified exception
            // instead.
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // The SEVERE entry is written only when both the logger level and the config flag
            // allow it; the holder updates that follow do not depend on either.
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))  // Error occurred: Event sequence index cannot be extracted
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "Retrieve_Corporate_Payments_DetailEXIT", "Retrieve Corporate Payments DetailEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventProgressCounter))), Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventLocalCounter))), Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});

            // Storing the Throwable lets callers tell an exception from a plain null result, since
            // both end with the same status.
            eventInfoHolder.setFailureCausingException(t);
            // Same message key and arguments as the log entry, with the stringified exception in
            // the last slot.
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(
                                     RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                     new Object[]{"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "Retrieve_Corporate_Payments_DetailEXIT", "Retrieve Corporate Payments DetailEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventProgressCounter))), Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventLocalCounter))), Retrieve_Corporate_Payments_DetailEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}
                                     )
                );
            // A throw before setEventSequenceIndex leaves any earlier index in the holder, so the
            // status, not the index, signals the failure.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
}
