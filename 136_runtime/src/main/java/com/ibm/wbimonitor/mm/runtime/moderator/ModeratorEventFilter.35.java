/*
 * Two private moderation steps for one event type fill in an EventInfoHolder: one builds a
 * sequence index from the event's progress and local counters, and the other reads the ECS parent
 * ID from the header data as the hierarchy instance ID. Each step first asks the Config whether
 * its value is needed and returns untouched if not. Otherwise it writes the result into the
 * holder, or, on a null result or any Throwable, writes a formatted detailed message and a failure
 * status instead. The SEVERE log entry for a failure is written only when the Config also asks for
 * filter failures to be reported in the log. The holder is the only state the two steps share, and
 * neither depends on the other having run.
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
 * The calls to getLogger, getLoggerName, reportFilterFailureInLog, needsEventSequenceIndex and
 * needsHierarchyInstanceID are not declared here, so they resolve to the superclass, which has the
 * same simple name in another package.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    /**
     * Computes the event sequence index for an event of
     * Dynamic_Order_Fulfillment/Issue_Customer_OrdersEXIT and stores it in the
     * {@link com.ibm.wbimonitor.server.moderator.util.EventInfoHolder}. When the index is null or
     * cannot be computed, a detailed message and a failure status are recorded instead.
     *
     * @param event the event under processing
     * @param eventInfoHolder the holder of the event information extracted in the moderator
     * @param config the {@link com.ibm.wbimonitor.server.common.Config} object provided at runtime
     */
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT_16(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        // The sequence index is the event progress counter and the event local counter,
        // each left-padded with zeros, joined by ':' so that string order follows counter order.

        final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT_16";

        // When the Config says no sequence index is needed, the holder is left exactly as it was,
        // with no index, message or status written.
        if (!needsEventSequenceIndex(config))
            return;

        // Catching Throwable rather than Exception means even an Error raised while evaluating the
        // expression is turned into a recorded failure status on the holder instead of propagating
        // to the caller.
        try
        {
            // Each counter is read as text from the event point data and converted with
            // xsInteger_PreservingNull. It is then prefixed by fn:substring of the twenty-zero
            // string, starting at the counter's own string length. Under XPath rules, fn:substring
            // keeps characters from that 1-based position to the end, so a counter of length L
            // gets 21 minus L zeros and comes out 21 characters wide. For progress counter 42 and
            // local counter 7, this gives 19 zeros plus 42, a colon, then 20 zeros plus 7. Each
            // counter path is read twice, once for its length and once for its value.
            Object __valSeqIndex = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",  "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",  "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )), XsAnyAtomicType.class),
                    new XsAnyAtomicType[]
                    {
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",  "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",  "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )), XsAnyAtomicType.class)
                    });
            // A null concatenation result stays null here instead of becoming the four-letter text
            // null through string concatenation, so that the null check below can detect it.
            String eventSequenceIndex = __valSeqIndex == null ? null : __valSeqIndex + "";
            // The index is stored before it is validated, so on the null path the holder carries a
            // null index together with the failure status.
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

            // The check reads the value back from the holder rather than from the local variable.
            // This assumes the setter stores the value as given.
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                // Both conditions must hold for the SEVERE entry. The detailed message and the
                // failure status below are still written even when this log line is suppressed.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(
                        getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        METHOD,
                        "CWMRT0052E",
                        new Object[]
                        {
                            "DynamicOrderFulfillmentMM",
                            "DynamicOrderFulfillmentMM",
                            "2010-03-24T11:39:35Z",
                            "Dynamic_Order_Fulfillment",
                            "Dynamic Order Fulfillment",
                            "Issue_Customer_OrdersEXIT",
                            "Issue Customer OrdersEXIT",
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Issue_Customer_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Issue_Customer_OrdersEXIT/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(),
                            ""
                        });

                // The ten arguments match the ones in the log call above. On this null path the
                // last argument is empty because there is no exception text to include.
                eventInfoHolder.setDetailedMessage(
                        MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                             new Object[]
                                             {
                                                 "DynamicOrderFulfillmentMM",
                                                 "DynamicOrderFulfillmentMM",
                                                 "2010-03-24T11:39:35Z",
                                                 "Dynamic_Order_Fulfillment",
                                                 "Dynamic Order Fulfillment",
                                                 "Issue_Customer_OrdersEXIT",
                                                 "Issue Customer OrdersEXIT",
                                                 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Issue_Customer_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Issue_Customer_OrdersEXIT/BPELData/bpc:eventLocalCounter)",
                                                 event.getEventDisplayKey(),
                                                 ""
                                             }));

                // FAILED_SEQUENCE_NUMBER_GETTING is the status used on both the null path and the
                // exception path, so callers cannot tell the two apart by status alone. Only the
                // exception path also stores a cause.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }

            // This trace runs on both the success path and the null path, so at FINEST level a
            // failed lookup shows up as eventSequenceIndex=null.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }

        catch (Throwable t)
        {
            // The full stack trace goes only to the FINE level. The SEVERE entry below carries
            // just the stringified throwable as its last message argument.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

            // This uses the same ten-argument pattern as the null path, except that the last
            // argument is the text of the caught throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0052E",
                    new Object[]
                    {
                        "DynamicOrderFulfillmentMM",
                        "DynamicOrderFulfillmentMM",
                        "2010-03-24T11:39:35Z",
                        "Dynamic_Order_Fulfillment",
                        "Dynamic Order Fulfillment",
                        "Issue_Customer_OrdersEXIT",
                        "Issue Customer OrdersEXIT",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Issue_Customer_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Issue_Customer_OrdersEXIT/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t)
                    });

            // The cause is stored before the message and status so that the holder holds the
            // exception whenever it shows this failure status.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                         new Object[]
                                         {
                                             "DynamicOrderFulfillmentMM",
                                             "DynamicOrderFulfillmentMM",
                                             "2010-03-24T11:39:35Z",
                                             "Dynamic_Order_Fulfillment",
                                             "Dynamic Order Fulfillment",
                                             "Issue_Customer_OrdersEXIT",
                                             "Issue Customer OrdersEXIT",
                                             "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Issue_Customer_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Customer_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Issue_Customer_OrdersEXIT/BPELData/bpc:eventLocalCounter)",
                                             event.getEventDisplayKey(),
                                             StringUtil.stringify(t)
                                         }));
            // This status is set last, after the exception and the message, so everything recorded
            // about the failure is already in the holder once the status appears.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Reads the hierarchy instance ID (the ECS parent ID from the event header data) for an event of
     * Dynamic_Order_Fulfillment/Issue_Customer_OrdersEXIT and stores it in the
     * {@link com.ibm.wbimonitor.server.moderator.util.EventInfoHolder}. When the ID is null or
     * cannot be read, a detailed message and a failure status are recorded instead.
     *
     * @param currentEvent the event being deserialized
     * @param eventInfoHolder an object that contains deserialized event information.
     * @param config the {@link com.ibm.wbimonitor.server.common.Config Config} object provided at runtime
     */
    private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT_16(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        // This step has the same structure as the sequence-index step, but it uses message key
        // CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING.
        final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT_16";
        // When the Config does not need a hierarchy instance ID, the method returns without
        // writing anything to the holder.
        if (!needsHierarchyInstanceID(config))
            return;

        try
        {
            // The value is a single header field read as a String and passed through
            // xsString_PreservingNull. Unlike the sequence index, it involves no padding or
            // concatenation.
            Object __valhierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull( (String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",  "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ));
            // Null is kept as null rather than turned into the text null, so a missing ECSParentID
            // reaches the null check below.
            String hierarchyInstanceID = __valhierarchyInstanceID == null ? null : __valhierarchyInstanceID + "";
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);

            // Only a null ID counts as a failure here. An empty string read from the header passes
            // this check and is stored as is.
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                // The expression argument in this message is the Java call text rather than an
                // XPath expression, and the last argument is empty because no exception was
                // thrown.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(
                        getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        METHOD,
                        "CWMRT0051E",
                        new Object[]
                        {
                            "DynamicOrderFulfillmentMM",
                            "DynamicOrderFulfillmentMM",
                            "2010-03-24T11:39:35Z",
                            "Dynamic_Order_Fulfillment",
                            "Dynamic Order Fulfillment",
                            "Issue_Customer_OrdersEXIT",
                            "Issue Customer OrdersEXIT",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(),
                            ""
                        });

                // The detailed message is always set on the null path, whatever the logging
                // configuration is.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                         new Object[]
                                         {
                                             "DynamicOrderFulfillmentMM",
                                             "DynamicOrderFulfillmentMM",
                                             "2010-03-24T11:39:35Z",
                                             "Dynamic_Order_Fulfillment",
                                             "Dynamic Order Fulfillment",
                                             "Issue_Customer_OrdersEXIT",
                                             "Issue Customer OrdersEXIT",
                                             "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                                             currentEvent.getEventDisplayKey(),
                                             ""
                                         }));
                // On this path no failure-causing exception is stored, only the message and the
                // status.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }

            // This trace runs whether or not the ID was null, so a null ID is traced as
            // hierarchyInstanceID=null at FINEST level.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }

        catch (Throwable t)
        {
            // As in the sequence-index step, the stack trace is logged only at FINE level, while
            // the SEVERE entry gets only the stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

            // This SEVERE entry is written only when that level is loggable and the Config asks
            // for filter failures to be reported.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0051E",
                    new Object[]
                    {
                        "DynamicOrderFulfillmentMM",
                        "DynamicOrderFulfillmentMM",
                        "2010-03-24T11:39:35Z",
                        "Dynamic_Order_Fulfillment",
                        "Dynamic Order Fulfillment",
                        "Issue_Customer_OrdersEXIT",
                        "Issue Customer OrdersEXIT",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        StringUtil.stringify(t)
                    });

            // The throwable is kept on the holder alongside its stringified form in the detailed
            // message.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                            new Object[]
                            {
                                "DynamicOrderFulfillmentMM",
                                "DynamicOrderFulfillmentMM",
                                "2010-03-24T11:39:35Z",
                                "Dynamic_Order_Fulfillment",
                                "Dynamic Order Fulfillment",
                                "Issue_Customer_OrdersEXIT",
                                "Issue Customer OrdersEXIT",
                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                                currentEvent.getEventDisplayKey(),
                                StringUtil.stringify(t)
                            }));
            // The status is set last, as in the other failure paths, after the cause and the
            // message are recorded.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
}
