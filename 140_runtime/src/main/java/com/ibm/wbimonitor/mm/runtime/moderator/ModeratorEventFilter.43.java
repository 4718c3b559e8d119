/*
 * Derives two per-event keys from an incoming event for one monitoring model context and stores
 * them on an EventInfoHolder: a sequence index built from two zero-padded event counters, and a
 * hierarchy instance ID read from the event header. Each helper first asks inherited configuration
 * checks whether its key is needed and returns without touching the holder if not. On a null
 * result or any thrown failure, each helper records a detailed message and a failure status on the
 * holder, and may also log a SEVERE record. Neither helper throws, so callers read the outcome
 * from the holder's status.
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
 * Inherits the configuration checks, logger and logger name from the base moderator filter; every
 * private helper below depends on those inherited members.
 */
public class ModeratorEventFilter extends
        com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Computes the event sequence index for a received event, recording any
     * failure on the event info holder.
     */
    private void getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataEXIT_40(
            EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Passed as the source method name on every log record this helper writes.
        final String METHOD = "getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataEXIT_40";

        // When the configuration needs no sequence index, the holder keeps whatever index and
        // status it already had.
        if (!needsEventSequenceIndex(config)) {
            return;
        }
        
        // The catch below takes any Throwable, errors included, so a malformed event turns into a
        // status on the holder instead of an exception for the caller.
        try {
            // Evaluates concat(pad(progress), progress, ':', pad(local), local), where pad(x) is
            // fn:substring of a run of twenty zeros starting at position string-length(x). XPath
            // positions start at 1, so a two-digit counter "42" keeps zeros 2 to 20, which is 19
            // zeros, giving a 21-character field. Counters 42 and 7 become fields of equal width
            // that sort as text in numeric order. Each counter path is read twice, once for its
            // length and once for its value.
            Object result = XPathFunctionsAndOperators.fnConcat(
(XsAnyAtomicType) InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
String.class)),
XsAnyAtomicType.class)))),
XsAnyAtomicType.class),
(XsAnyAtomicType) InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
String.class)),
XsAnyAtomicType.class),
new XsAnyAtomicType[] {
(XsAnyAtomicType) InternalMarshall.instance.marshall(
new XsString(":"),
XsAnyAtomicType.class),
(XsAnyAtomicType) InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
String.class)),
XsAnyAtomicType.class)))),
XsAnyAtomicType.class),
(XsAnyAtomicType) InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
String.class)),
XsAnyAtomicType.class) });
            // StringBuilder.append(Object) uses the value's toString; a null result stays null so
            // that the check below can detect it.
            String eventSequenceIndex = result == null ? null : new StringBuilder().append(result).toString();
            // The index is stored before the check, so on failure the holder still carries the
            // null value alongside the failure status.
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // Logging needs both SEVERE to be enabled and the configuration flag; the detailed
                // message and status further down are set either way.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // The ten inserts fill placeholders {0} to {9} of message CWMRT0052E: model ID
                    // twice, model version, context ID and name, event ID and name, the XPath
                    // source text, the event display key, and an exception text.
                    Object[] msgInsertData = new Object[10];        
                    msgInsertData[0] = "ProductDataExchangeMModel";
                    msgInsertData[1] = "ProductDataExchangeMModel";
                    msgInsertData[2] = "2009-10-27T20:11:13Z";
                    msgInsertData[3] = "ReceiveModifiedProductDataProcess";
                    msgInsertData[4] = "ReceiveModifiedProductDataProcess";
                    msgInsertData[5] = "Receive_Modifed_Product_DataEXIT";
                    msgInsertData[6] = "Receive Modifed Product DataEXIT";
                    msgInsertData[7] = "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventProgressCounter))), Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventLocalCounter))), Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventLocalCounter)";
                    msgInsertData[8] = event.getEventDisplayKey();
                    // There is no exception on this path, so the exception insert is left empty.
                    msgInsertData[9] = ""; 
                    LoggingUtil.logp(
                        getLogger(),
                        WsLevel.SEVERE, 
                        getLoggerName(),
                        METHOD,
                        "CWMRT0052E", msgInsertData);
                }
                // Uses the same CWMRT0052E inserts as the log record, so the holder's message
                // matches the SEVERE log text even when logging is off.
                eventInfoHolder.setDetailedMessage(
                        MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ReceiveModifiedProductDataProcess", "ReceiveModifiedProductDataProcess",
                        "Receive_Modifed_Product_DataEXIT", "Receive Modifed Product DataEXIT",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventProgressCounter))), Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventLocalCounter))), Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventLocalCounter)", 
                        event.getEventDisplayKey(),
                        ""));
                // This status is what marks the event as failed to the code that reads the holder
                // afterwards.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);                
            }
            // Traces the computed index, null included, only at the finest level.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(
                        WsLevel.FINEST,
                        getLoggerName(),
                        METHOD,
                        "eventSequenceIndex="+eventSequenceIndex);
            }
        } catch (Throwable t) {
            // The full stack trace is logged only at FINE; the SEVERE record below carries just
            // the stringified exception.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(
                        WsLevel.FINE,
                        getLoggerName(),
                        METHOD, 
                        "stack", 
                        t);
            }
            // Same conditions and inserts as the null-result branch, except that insert 9 holds
            // the exception text.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                Object[] msgInsertData = new Object[10];        
                msgInsertData[0] = "ProductDataExchangeMModel";
                msgInsertData[1] = "ProductDataExchangeMModel";
                msgInsertData[2] = "2009-10-27T20:11:13Z";
                msgInsertData[3] = "ReceiveModifiedProductDataProcess";
                msgInsertData[4] = "ReceiveModifiedProductDataProcess";
                msgInsertData[5] = "Receive_Modifed_Product_DataEXIT";
                msgInsertData[6] = "Receive Modifed Product DataEXIT";
                msgInsertData[7] = "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventProgressCounter))), Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventLocalCounter))), Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventLocalCounter)";
                msgInsertData[8] = event.getEventDisplayKey();
                msgInsertData[9] = StringUtil.stringify(t);
                LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE, 
                    getLoggerName(),
                    METHOD,
                    "CWMRT0052E",
                    msgInsertData);
            }
            // Keeps the original Throwable on the holder so later handling can inspect the cause
            // and not only the formatted message.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                    "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ReceiveModifiedProductDataProcess", "ReceiveModifiedProductDataProcess", 
                    "Receive_Modifed_Product_DataEXIT", "Receive Modifed Product DataEXIT", 
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventProgressCounter))), Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventLocalCounter))), Receive_Modifed_Product_DataEXIT/BPELData/bpc:eventLocalCounter)", 
                    event.getEventDisplayKey(),
                    StringUtil.stringify(t)));
            // Ends with the same failure status as a null result, so the two ways of failing can
            // be told apart only by the stored exception.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Computes the root (hierarchy) instance ID for a received event,
     * recording any failure on the event info holder.
     */
    private void getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataEXIT_40(
            EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        // Passed as the source method name on every log record this helper writes.
        final String METHOD = "getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataEXIT_40";

        // When the configuration needs no hierarchy instance ID, the holder is left unchanged.
        if (!needsHierarchyInstanceID(config)) {
            return;
        }
        
        // As in the sequence-index helper, any Throwable is caught and recorded so the caller
        // never sees an exception.
        try {
            // Reads the ECSParentID text from the event header data and converts it with
            // xsString_PreservingNull; unlike the sequence index, there is no numeric conversion
            // or padding.
            Object result = 
XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
String.class));
            // A null result stays null; any other value becomes its toString text.
            String hierarchyInstanceID = result == null ? null : new StringBuilder().append(result).toString();
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
            // A null ID is a failure: log, detailed message and status follow, using message
            // CWMRT0051E in place of CWMRT0052E.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                // SEVERE logging needs both the logger level and the configuration flag; the
                // holder is updated below whatever they say.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    Object[] msgInsertData = new Object[10];        
                    msgInsertData[0] = "ProductDataExchangeMModel";
                    msgInsertData[1] = "ProductDataExchangeMModel";
                    msgInsertData[2] = "2009-10-27T20:11:13Z";
                    msgInsertData[3] = "ReceiveModifiedProductDataProcess";
                    msgInsertData[4] = "ReceiveModifiedProductDataProcess";
                    msgInsertData[5] = "Receive_Modifed_Product_DataEXIT";
                    msgInsertData[6] = "Receive Modifed Product DataEXIT";
                    // For this key the source-expression insert holds the Java call text, not an
                    // XPath expression.
                    msgInsertData[7] = "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))";
                    msgInsertData[8] = currentEvent.getEventDisplayKey();
                    // The exception insert is empty because no Throwable exists on this path.
                    msgInsertData[9] = ""; 
                    LoggingUtil.logp(
                        getLogger(),
                        WsLevel.SEVERE, 
                        getLoggerName(),
                        METHOD,
                        "CWMRT0051E", msgInsertData);
                }
                // Same inserts as the log record, so the stored message and the logged text agree.
                eventInfoHolder.setDetailedMessage(
                        MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ReceiveModifiedProductDataProcess", "ReceiveModifiedProductDataProcess",
                        "Receive_Modifed_Product_DataEXIT", "Receive Modifed Product DataEXIT",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
                        currentEvent.getEventDisplayKey(),
                        ""));
                // This status tells later processing that the root instance ID could not be
                // obtained.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);                
            }
            // Traces the ID, null included, only at the finest level.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(
                        WsLevel.FINEST,
                        getLoggerName(),
                        METHOD,
                        "hierarchyInstanceID="+hierarchyInstanceID);
            }
        } catch (Throwable t) {
            // Stack trace goes to the FINE log only; the SEVERE record summarises it with
            // stringify.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(
                        WsLevel.FINE,
                        getLoggerName(),
                        METHOD, 
                        "stack", 
                        t);
            }
            // Mirrors the null-result branch, with insert 9 set to the exception text.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                Object[] msgInsertData = new Object[10];        
                msgInsertData[0] = "ProductDataExchangeMModel";
                msgInsertData[1] = "ProductDataExchangeMModel";
                msgInsertData[2] = "2009-10-27T20:11:13Z";
                msgInsertData[3] = "ReceiveModifiedProductDataProcess";
                msgInsertData[4] = "ReceiveModifiedProductDataProcess";
                msgInsertData[5] = "Receive_Modifed_Product_DataEXIT";
                msgInsertData[6] = "Receive Modifed Product DataEXIT";
                msgInsertData[7] = "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))";
                msgInsertData[8] = currentEvent.getEventDisplayKey();
                msgInsertData[9] = StringUtil.stringify(t);
                LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE, 
                    getLoggerName(),
                    METHOD,
                    "CWMRT0051E",
                    msgInsertData);
            }
            // Stores the cause on the holder before setting the message and status.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                    "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ReceiveModifiedProductDataProcess", "ReceiveModifiedProductDataProcess", 
                    "Receive_Modifed_Product_DataEXIT", "Receive Modifed Product DataEXIT", 
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
                    currentEvent.getEventDisplayKey(),
                    StringUtil.stringify(t)));
            // Same status as a null ID; the stored exception is the only difference between the
            // two outcomes.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
}
