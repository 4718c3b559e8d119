/*
 * Works out two keys for incoming events and records them, with failure details, on an
 * EventInfoHolder. Each key is read from the event's XML through fixed paths with
 * EventWrapper.getScalarValueOf. The sequence index joins two zero-padded counters from the event
 * point data. The hierarchy instance ID is the text of the header's ECSParentID. Both extractors
 * follow the same steps: skip unless the Config needs the key, store the value, and treat a null
 * value or any Throwable as a failure. A failure sets a detailed message and a status, and also
 * writes a SEVERE log entry when logging allows it.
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
 * Adds two private extractors and relies on the inherited logger, logger name and Config checks
 * such as reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Extracts the event sequence index
     */
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY_35(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Passed as the source-method name in every log record this method writes.
        String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY_35";

        // When the Config does not need a sequence index, the method returns before reading the
        // event, and the holder is left unchanged.
        if (!this.needsEventSequenceIndex(config)) return;

        try {
            
            // Under XPath rules, fn:substring of the 20-zero string from position n (the counter's
            // length) yields 21 - n zeros, so each counter is padded to 21 characters. For
            // example, progress counter 42 and local counter 7 give 19 zeros + "42", then ":",
            // then 20 zeros + "7". Padding both fields to one width makes string order match
            // numeric order. Each counter is read twice, once to measure and once to append, and
            // is first converted through xs:integer.
            Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)});
            // A null expression result stays null, so the check below can detect it; any other
            // result becomes its string form.
            String ret = o == null ? null : String.valueOf(o);
            
            // The value is stored before it is checked, so a null result is also written to the
            // holder.
            eventInfoHolder.setEventSequenceIndex(ret);

            // The check reads the value back from the holder rather than the local variable. Null
            // here means the expression produced no value for this event.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // The SEVERE entry needs both the SEVERE level enabled and the Config option for
                // reporting filter failures. The detailed message and status below are set either
                // way.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        METHOD,
                        "CWMRT0052E",
                        new Object[] {
                            "DynamicOrderFulfillmentMM",
                            "DynamicOrderFulfillmentMM",
                            "2010-03-24T11:39:35Z",
                            "Dynamic_Order_Fulfillment",
                            "Dynamic Order Fulfillment",
                            "Close_Resource_OrderENTRY",
                            "Close Resource OrderENTRY",
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderENTRY/BPELData/bpc:eventProgressCounter))), Close_Resource_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderENTRY/BPELData/bpc:eventLocalCounter))), Close_Resource_OrderENTRY/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(),
                            ""
                        }
                    );
                }

                // The arguments are the model and context names, the expression text and the
                // event's display key. The last argument is empty because no exception occurred on
                // this path.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    "DynamicOrderFulfillmentMM",
                    "DynamicOrderFulfillmentMM",
                    "2010-03-24T11:39:35Z",
                    "Dynamic_Order_Fulfillment",
                    "Dynamic Order Fulfillment",
                    "Close_Resource_OrderENTRY",
                    "Close Resource OrderENTRY",
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderENTRY/BPELData/bpc:eventProgressCounter))), Close_Resource_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderENTRY/BPELData/bpc:eventLocalCounter))), Close_Resource_OrderENTRY/BPELData/bpc:eventLocalCounter)",
                    event.getEventDisplayKey(),
                    ""));
                // The method does not return after setting this status, so the FINEST trace below
                // still runs for a failed event.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }

            // The trace prints the computed value, which shows as "null" when extraction failed.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    new StringBuilder("eventSequenceIndex=").append(ret).toString());
            }
        } catch (Throwable t) {
            // Catches every Throwable, including a ClassCastException from the casts in the
            // expression. The full stack trace is logged only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            
            // Same message key and arguments as the null case, except that the last argument
            // carries the exception text.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0052E",
                    new Object[] {
                        "DynamicOrderFulfillmentMM",
                        "DynamicOrderFulfillmentMM",
                        "2010-03-24T11:39:35Z",
                        "Dynamic_Order_Fulfillment",
                        "Dynamic Order Fulfillment",
                        "Close_Resource_OrderENTRY",
                        "Close Resource OrderENTRY",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderENTRY/BPELData/bpc:eventProgressCounter))), Close_Resource_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderENTRY/BPELData/bpc:eventLocalCounter))), Close_Resource_OrderENTRY/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t)}
                );
            }

            // If the throw came from the expression, setEventSequenceIndex was never called for
            // this event. The exception is kept on the holder together with the message.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                "DynamicOrderFulfillmentMM",
                "DynamicOrderFulfillmentMM",
                "2010-03-24T11:39:35Z",
                "Dynamic_Order_Fulfillment",
                "Dynamic Order Fulfillment",
                "Close_Resource_OrderENTRY",
                "Close Resource OrderENTRY",
                "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderENTRY/BPELData/bpc:eventProgressCounter))), Close_Resource_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderENTRY/BPELData/bpc:eventLocalCounter))), Close_Resource_OrderENTRY/BPELData/bpc:eventLocalCounter)",
                event.getEventDisplayKey(),
                StringUtil.stringify(t)));
            // This is the same status as the null-result path, so callers cannot tell an exception
            // from a missing value by status alone. The exception field is what separates them.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Extracts the event hierarchy instance id
     */
    private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY_35(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY_35";

        // Returns at once, leaving the holder unchanged, when the Config does not need a hierarchy
        // instance ID.
        if (!this.needsHierarchyInstanceID(config)) return;

        try {
            
            // The parent ID text is passed through the xs:string conversion unchanged. Unlike the
            // sequence index, it gets no padding or joining.
            Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            String ret = o == null ? null : String.valueOf(o);
            
            // The value is stored before the null check, so a missing parent ID leaves null in the
            // holder.
            eventInfoHolder.setHierarchyInstanceID(ret);
            
            // A null read back here marks this event as having no usable hierarchy instance ID.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        METHOD,
                        "CWMRT0051E",
                        new Object[] {
                        "DynamicOrderFulfillmentMM",
                        "DynamicOrderFulfillmentMM",
                        "2010-03-24T11:39:35Z",
                        "Dynamic_Order_Fulfillment",
                        "Dynamic Order Fulfillment",
                        "Close_Resource_OrderENTRY",
                        "Close Resource OrderENTRY",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        ""}
                    );
                }

                // The message arguments include the Java form of the extraction call in place of
                // an XPath expression. The trailing argument is empty because nothing was thrown.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                    "DynamicOrderFulfillmentMM",
                    "DynamicOrderFulfillmentMM",
                    "2010-03-24T11:39:35Z",
                    "Dynamic_Order_Fulfillment",
                    "Dynamic Order Fulfillment",
                    "Close_Resource_OrderENTRY",
                    "Close Resource OrderENTRY",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                    currentEvent.getEventDisplayKey(),
                    ""));
                // Status is set without returning, so the FINEST trace below still logs the null
                // value.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
                
            // Written only when FINEST is enabled, so building the string costs nothing otherwise.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    new StringBuilder("hierarchyInstanceID=").append(ret).toString());
            }
        } catch (Throwable t) {
            // Any Throwable from the read or the conversion ends up here, and its stack is logged
            // only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0051E",
                    new Object[] {
                        "DynamicOrderFulfillmentMM",
                        "DynamicOrderFulfillmentMM",
                        "2010-03-24T11:39:35Z",
                        "Dynamic_Order_Fulfillment",
                        "Dynamic Order Fulfillment",
                        "Close_Resource_OrderENTRY",
                        "Close Resource OrderENTRY",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        StringUtil.stringify(t)}
                );
            }

            // The holder keeps the Throwable so later stages can report the cause alongside the
            // detailed message.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                "DynamicOrderFulfillmentMM",
                "DynamicOrderFulfillmentMM",
                "2010-03-24T11:39:35Z",
                "Dynamic_Order_Fulfillment",
                "Dynamic Order Fulfillment",
                "Close_Resource_OrderENTRY",
                "Close Resource OrderENTRY",
                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                currentEvent.getEventDisplayKey(),
                StringUtil.stringify(t)));
            // The same failure status as the null-value case. The stored exception tells the two
            // apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }


}
