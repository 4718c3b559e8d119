/*
 * Derives two correlation values from an incoming event, a zero-padded sequence index and a
 * hierarchy instance ID, and stores them on the EventInfoHolder it is given. Each method first
 * asks the Config whether its value is needed and returns at once if not. Otherwise it reads text
 * from the event by path and runs it through the XPath function library. A null result or any
 * Throwable is handled the same way: a severe log entry when the Config allows it, a detailed
 * message, and a failure status on the holder.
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
 * Holds no fields of its own, so every call works only on its arguments and on state kept in the
 * superclass, such as the logger.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /**
     * Builds the event sequence index from the eventProgressCounter and eventLocalCounter texts
     * and stores it on the holder; on failure it leaves a detailed message and the
     * FAILED_SEQUENCE_NUMBER_GETTING status there.
     */
    private void getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPENSATED_31(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        // Passed as the source method name in every log call below, so log entries can be traced
        // back to this method.
        String METHOD = "getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPENSATED_31";
        // When the Config does not need a sequence index, the holder is left untouched and no
        // status or message is set.
        if (!needsEventSequenceIndex(config))
            return;
        try
        {
            // Each counter becomes fn:substring of twenty zeros, starting at the counter's string
            // length, followed by the counter itself; with XPath's 1-based substring this gives 21
            // characters. For example, progress counter 42 gives 19 zeros plus "42", and local
            // counter 7 gives 20 zeros plus "7", joined by ":". Equal widths keep
            // character-by-character order the same as numeric order for counters of up to 21
            // digits.
            Object o =
                XPathFunctionsAndOperators.fnConcat(
                    // zero-pad eventProgressCounter to a fixed width
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class),
                    new XsAnyAtomicType[]{
                        (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                        // zero-pad eventLocalCounter to a fixed width
                        (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)});
            // A null result stays null rather than becoming the text "null", so the check below
            // can see it.
            String ret = o == null? null: "" + o;
            eventInfoHolder.setEventSequenceIndex(ret);
            // Failure is judged by reading the value back from the holder after setting it, so a
            // null index is stored before the failure status is added.
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                // The severe entry needs both the logger level and the Config flag. Its arguments
                // carry the expression text, the event display key and an empty cause, because
                // there is no exception on this path.
                if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPENSATED", "PerformCustomerOrderFeasibilityCOMPENSATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
                // The detailed message is built from the same arguments as the log entry, but it
                // is set whether or not the log entry was written.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPENSATED", "PerformCustomerOrderFeasibilityCOMPENSATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
                // Marks the event as having failed sequence-number extraction; processing does not
                // stop here and still goes on to the trace below.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Trace output runs on success and on the null case alike, so a missing index shows up
            // as "eventSequenceIndex=null".
            if (this.getLogger().isLoggable(WsLevel.FINEST))
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex="+ret);
        }
        catch (Throwable t)
        {
            // Any Throwable, Errors included, ends up here. The full stack trace goes only to the
            // FINE log, while the severe entry carries the throwable as a string in its last
            // argument in place of the empty string used above.
            if (this.getLogger().isLoggable(WsLevel.FINE))
                this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPENSATED", "PerformCustomerOrderFeasibilityCOMPENSATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
            // Keeps the throwable on the holder next to the message and status, so the cause is
            // kept even when no log entry is written.
            eventInfoHolder.setFailureCausingException(t);
            // The same message key and arguments as the null case, except that the last argument
            // is the stringified throwable.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPENSATED", "PerformCustomerOrderFeasibilityCOMPENSATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Reads the ECSCurrentID header value of the event and stores it as the hierarchy instance ID;
     * it uses the same null and exception handling as the sequence method, but with its own
     * message key and the FAILED_ROOT_INSTANCE_ID_GETTING status.
     */
    private void getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPENSATED_31(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        // Used as the source method name in this method's log calls.
        String METHOD = "getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPENSATED_31";
        // Skipped entirely when the Config reports that no hierarchy instance ID is needed.
        if (!needsHierarchyInstanceID(config))
            return;
        try
        {
            // A single path read converted to an XPath string, with no padding or concatenation;
            // the empty-text case depends on what the getter and the conversion return.
            Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            // Null is kept as null here too, so an absent ID takes the failure branch.
            String ret = o == null? null: "" + o;
            eventInfoHolder.setHierarchyInstanceID(ret);
            // As in the sequence method, the null ID has already been stored on the holder when
            // the failure is recorded.
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                // Here the logged expression text is the Java call itself rather than an XPath
                // expression, and it is reported with an empty cause argument.
                if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPENSATED", "PerformCustomerOrderFeasibilityCOMPENSATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPENSATED", "PerformCustomerOrderFeasibilityCOMPENSATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
                // Failure status for this value only; a sequence index set earlier on the same
                // holder is not touched.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traces the value, or "null", at FINEST whether or not extraction succeeded.
            if (this.getLogger().isLoggable(WsLevel.FINEST))
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
        }
        catch (Throwable t)
        {
            // The stack trace goes to FINE only, while the severe entry below gets the throwable
            // as a string.
            if (this.getLogger().isLoggable(WsLevel.FINE))
                this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPENSATED", "PerformCustomerOrderFeasibilityCOMPENSATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
            // The exception is saved before the message and status, so all three describe the same
            // failure.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPENSATED", "PerformCustomerOrderFeasibilityCOMPENSATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // Sets the same status as the null path, so the holder's status alone does not show
            // whether an exception or a null value was the cause.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
