/*
 * Derives two keys from a single event and records them on an EventInfoHolder: a sortable sequence
 * index built from two counters, and a hierarchy instance ID taken from the event header. Each
 * method first asks a base-class check on the Config whether its key is needed, and returns
 * without touching the holder if not. Otherwise it evaluates an XPath-style expression against the
 * event's XML and stores the result. If the result is null, or any Throwable escapes, it may log a
 * SEVERE message, sets a detailed message and marks the holder's status as failed. No fields are
 * shared, so all per-event state lives in the holder passed in.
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
 * Adds only private extraction methods to the inherited filter; the logger, logger name and the
 * config checks it calls all come from the superclass.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    /**
     * Builds the sequence index from the event-point progress counter and local counter as
     * padded-progress, a colon, then padded-local. On a null result or a thrown error it leaves
     * the status FAILED_SEQUENCE_NUMBER_GETTING and a detailed message in eventInfoHolder. It
     * returns nothing; callers read the outcome from the holder.
     */
    private void getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityEXIT_35(EventWrapper event,
            EventInfoHolder eventInfoHolder, Config config)
    {
        // Passed as the source method name in every log record this method writes.
        final String METHOD = "getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityEXIT_35";
        // When the config does not call for a sequence index, the holder is left exactly as it
        // was, with no index, status or message set.
        if (!needsEventSequenceIndex(config))
        {
            return;
        }
        try
        {
            // Stays null unless the expression produces a value, which routes to the failure
            // branch below.
            String ret = null;
            {
                Object temp;

                // Each counter is cast to an integer and back to a string to measure its length L;
                // fn:substring, which counts from 1, then keeps 21 - L of the twenty zeros. For
                // progress 7 and local 12, substring from 1 keeps twenty zeros before 7, and
                // substring from 2 keeps nineteen zeros before 12. The two padded parts are joined
                // by ':'. Each counter path is read from the event twice, once to measure and once
                // as the value.
                temp = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators
                                        .xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
                                        .marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String) event
                                                .getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                        String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))), XsAnyAtomicType.class),
                        new XsAnyAtomicType[]
                        {
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString(
                                        "00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators
                                        .xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
                                        .marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String) event
                                                .getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                        String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String) event
                                        .getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))), XsAnyAtomicType.class)
                        });

                // A null expression result becomes a null index rather than the text "null", so
                // the check below can catch it.
                ret = temp == null ? null : temp.toString();
            }
            // The value is stored first and then read back from the holder, so the null check
            // tests what the holder actually kept.
            eventInfoHolder.setEventSequenceIndex(ret);
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                // Writing the SEVERE entry needs both the logger level and the config's
                // report-failures flag. The detailed message and failed status below are set
                // either way.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                            METHOD, "CWMRT0052E", new Object[]
                            {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility",
                                    "OrderFeasibility", "PerformCustomerOrderFeasibilityEXIT", "PerformCustomerOrderFeasibilityEXIT",
                                    "fn:concat(fn:substring(\'00000000000000000000\', fn:string-length(xs:string(PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventProgressCounter, \':\', fn:substring(\'00000000000000000000\', fn:string-length(xs:string(PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventLocalCounter)",
                                    event.getEventDisplayKey(), ""});
                }
                // Fills the same ten arguments as the log entry; the last is empty because no
                // exception exists on this path.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility",
                        "OrderFeasibility", "PerformCustomerOrderFeasibilityEXIT", "PerformCustomerOrderFeasibilityEXIT",
                        "fn:concat(fn:substring(\'00000000000000000000\', fn:string-length(xs:string(PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventProgressCounter, \':\', fn:substring(\'00000000000000000000\', fn:string-length(xs:string(PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(), ""));
                // Marks the event as failed, with the null index already stored in the holder.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // On success and on a null result alike, the computed value is traced at FINEST.
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
            }
        }
        catch (Throwable t)
        {
            // The full stack trace goes only to FINE; the SEVERE entry below carries the throwable
            // in string form instead.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // Same gating as the null-result case, but the last message argument is the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0052E", new Object[]
                        {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility",
                                "OrderFeasibility", "PerformCustomerOrderFeasibilityEXIT", "PerformCustomerOrderFeasibilityEXIT",
                                "fn:concat(fn:substring(\'00000000000000000000\', fn:string-length(xs:string(PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventProgressCounter, \':\', fn:substring(\'00000000000000000000\', fn:string-length(xs:string(PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventLocalCounter)",
                                event.getEventDisplayKey(), StringUtil.stringify(t)});
            }
            // Keeps the throwable itself on the holder, alongside the formatted text set next.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility",
                    "OrderFeasibility", "PerformCustomerOrderFeasibilityEXIT", "PerformCustomerOrderFeasibilityEXIT",
                    "fn:concat(fn:substring(\'00000000000000000000\', fn:string-length(xs:string(PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventProgressCounter, \':\', fn:substring(\'00000000000000000000\', fn:string-length(xs:string(PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:eventLocalCounter)",
                    event.getEventDisplayKey(), StringUtil.stringify(t)));
            // Catching Throwable means any error, not only exceptions, ends here with this status
            // rather than propagating to the caller.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Reads the current ID from the event header into the holder as its hierarchy instance ID. A
     * null result or thrown error sets FAILED_ROOT_INSTANCE_ID_GETTING, following the same pattern
     * as the sequence index method.
     */
    private void getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityEXIT_35(EventWrapper currentEvent,
            EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityEXIT_35";
        // Skipped entirely when the config does not ask for a hierarchy instance ID, leaving the
        // holder unchanged.
        if (!needsHierarchyInstanceID(config))
        {
            return;
        }
        try
        {
            String ret = null;
            {
                Object temp;

                // Only the text of the header's current ID element is read and converted to an XML
                // string value; no padding or combining is done here.
                temp = XPathFunctionsAndOperators
                        .xsString_PreservingNull(((String) currentEvent
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)));

                // As with the sequence index, a null result stays null so the check below reports
                // it.
                ret = temp == null ? null : temp.toString();
            }
            // Stored before the check, so on failure the holder still holds the null ID next to
            // the failed status.
            eventInfoHolder.setHierarchyInstanceID(ret);
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                // Uses message key CWMRT0051E. Its expression argument is the Java call text
                // rather than an XPath expression.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                            METHOD, "CWMRT0051E", new Object[]
                            {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility",
                                    "OrderFeasibility", "PerformCustomerOrderFeasibilityEXIT", "PerformCustomerOrderFeasibilityEXIT",
                                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                    currentEvent.getEventDisplayKey(), ""});
                }
                // The trailing empty argument stands where the throwable text goes in the catch
                // branch.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility",
                        "OrderFeasibility", "PerformCustomerOrderFeasibilityEXIT", "PerformCustomerOrderFeasibilityEXIT",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(), ""));
                // Failure status specific to this key, distinct from the sequence index failure.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
                // Traces the stored ID at FINEST whether it is null or not.
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
            }
        }
        catch (Throwable t)
        {
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                // Stack detail is logged only at FINE, and independently of the report-failures
                // flag.
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0051E", new Object[]
                        {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility",
                                "OrderFeasibility", "PerformCustomerOrderFeasibilityEXIT", "PerformCustomerOrderFeasibilityEXIT",
                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
            }
            // Records the cause for later inspection, with the message and status set next.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                    "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility",
                    "OrderFeasibility", "PerformCustomerOrderFeasibilityEXIT", "PerformCustomerOrderFeasibilityEXIT",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                    currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // Any throwable ends with this status, and the method returns normally.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
