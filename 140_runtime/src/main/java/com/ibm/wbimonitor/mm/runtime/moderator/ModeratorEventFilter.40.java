/*
 * Computes two per-event keys for the inbound event ReceiveENTRY of monitoring context
 * ReceiveModifiedProductDataProcess. The first is a fixed-width sequence index built from the
 * event's progress and local counters. The second is a hierarchy instance ID taken from the event
 * header's ECSParentID. Each method first asks an inherited config check whether its key is needed
 * and returns untouched if not; otherwise it evaluates its expression against the event and stores
 * the string result in the shared EventInfoHolder. On a null result or any Throwable it records a
 * detailed message and a failure status there instead, and it writes SEVERE log records only when
 * the config asks for filter failures to be reported.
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
 * Adds extraction helpers on top of the inherited filter and declares no fields or state of its
 * own. It relies on the inherited getLogger, getLoggerName, needsEventSequenceIndex,
 * needsHierarchyInstanceID and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    // Builds the sequence index as zero-padded "progressCounter:localCounter".
    private void getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveENTRY_37(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Passed as the source-method name of each log record this method writes, so traces name
        // this method.
        final String METHOD = "getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveENTRY_37";

        // When the config does not need a sequence index, the holder's index, message and status
        // are left exactly as they were.
        if ( !needsEventSequenceIndex(config) ) {
            return;
        }

        // Everything from reading the counters to storing the result sits inside one try, so a
        // failure at any step, such as reading or converting a counter, ends in the catch below
        // with the same failure status.
        try {
            // Mirrors the expression shown in the log arguments. For each counter it takes zeros
            // from a 20-zero string starting at the counter's digit count, then the counter
            // itself, with ':' between the two halves. Under XPath's one-based fn:substring,
            // progress counter 42 gives 19 zeros plus "42" and local counter 7 gives 20 zeros plus
            // "7". Each half is therefore 21 characters for any counter of up to 20 digits, so the
            // string order of indexes follows numeric order. Each operand is marshalled to
            // XsAnyAtomicType because fnConcat takes two atomic arguments plus an array of further
            // ones. Each counter path is read twice, once for its length and once for its value.
            Object sequenceIndex =
                    XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                            new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(
                                XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType)InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), XsAnyAtomicType.class),
                        new XsAnyAtomicType[] {
                        (XsAnyAtomicType)InternalMarshall.instance.marshall(
                            new XsString(":"), XsAnyAtomicType.class),
                        (XsAnyAtomicType)InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(
                                    XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
                                        XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType)InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), XsAnyAtomicType.class)});
            // A null expression result stays null rather than becoming the text "null", so the
            // check below can detect it.
            String ret = (sequenceIndex == null ? null : String.valueOf(sequenceIndex));
            eventInfoHolder.setEventSequenceIndex(ret);
            // Tests the value as read back from the holder, so the failure branch runs whenever
            // the holder reports no index after the set.
            if(eventInfoHolder.getEventSequenceIndex()==null) {
                // The SEVERE record is gated on both the logger level and the config's
                // failure-reporting switch. The detailed message and status below are set
                // regardless, so the failure is recorded on the holder even when nothing is
                // logged.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // Ten arguments fill CWMRT0052E: fixed identifying strings, the source
                    // expression text and the event's display key. The last argument is empty
                    // because there is no exception on this path.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                           METHOD, "CWMRT0052E",
                           new Object[] {
                                    "ProductDataExchangeMModel",
                                    "ProductDataExchangeMModel",
                                    "2009-10-27T20:11:13Z",
                                    "ReceiveModifiedProductDataProcess",
                                    "ReceiveModifiedProductDataProcess",
                                    "ReceiveENTRY",
                                    "ReceiveENTRY",
                                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)",
                                    event.getEventDisplayKey(),""});
                    }
                // Builds the same text as the log record, using MessageFormat with the resolved
                // CWMRT0052E pattern, so the holder carries the reason even when logging is off.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                                    "ProductDataExchangeMModel",
                                    "ProductDataExchangeMModel",
                                    "2009-10-27T20:11:13Z",
                                    "ReceiveModifiedProductDataProcess",
                                    "ReceiveModifiedProductDataProcess",
                                    "ReceiveENTRY",
                                    "ReceiveENTRY",
                                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)",
                                    event.getEventDisplayKey(),""));
                // Marks this event as having failed sequence-number extraction; the holder's index
                // stays null.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // The computed index, or null, is traced at FINEST whether or not extraction failed.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
        }
        catch (Throwable t) {
            // The full stack trace goes only to FINE; the SEVERE record below carries the
            // Throwable in stringified form as its last argument.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                          METHOD, "CWMRT0052E",
                          new Object[] { "ProductDataExchangeMModel", 
                            "ProductDataExchangeMModel", 
                            "2009-10-27T20:11:13Z", 
                            "ReceiveModifiedProductDataProcess", 
                            "ReceiveModifiedProductDataProcess", 
                            "ReceiveENTRY", 
                            "ReceiveENTRY", 
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(),StringUtil.stringify(t)});
            }
            // Unlike the null-result path, this path keeps the causing Throwable on the holder
            // alongside the message.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                     MessageFormat.format(
                         RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),  
                                     "ProductDataExchangeMModel",
                                     "ProductDataExchangeMModel",
                                     "2009-10-27T20:11:13Z",
                                     "ReceiveModifiedProductDataProcess",
                                     "ReceiveModifiedProductDataProcess",
                                     "ReceiveENTRY",
                                     "ReceiveENTRY",
                                     "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)",
                                     event.getEventDisplayKey(),StringUtil.stringify(t)));
               // Uses the same status as the null-result case, so readers of the holder see one
               // failure status whether the expression threw or yielded null.
               eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Reads the ECSParentID text from the event header as the hierarchy instance ID. It follows
     * the same gate, store and failure-reporting steps as the sequence index method, but with
     * message CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    private void getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveENTRY_37(
            EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        // Source-method name for this method's log records.
        final String METHOD = "getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveENTRY_37";

        // Skips all work, leaving the holder unchanged, when the config does not need a hierarchy
        // instance ID.
        if ( !needsHierarchyInstanceID(config) ) {
            return;
        }

        // Any Throwable from reading or converting the header value lands in the catch below.
        try {
            // Unlike the sequence index, there is no padding or integer conversion: the header
            // text is converted to a string value as it stands.
            Object rootInstanceID =
                    XPathFunctionsAndOperators.xsString_PreservingNull(
                        (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
            // Keeps a null result null so the holder check below can flag the event.
            String ret = (rootInstanceID == null ? null : String.valueOf(rootInstanceID));
            eventInfoHolder.setHierarchyInstanceID(ret);
            // A null ID read back from the holder sends the event down the failure branch.
            if(eventInfoHolder.getHierarchyInstanceID() == null) {
                // Logged only when SEVERE is enabled and the config reports filter failures. The
                // eighth argument here is the Java call text rather than an XPath expression.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                           METHOD, "CWMRT0051E",
                           new Object[] {
                                    "ProductDataExchangeMModel",
                                    "ProductDataExchangeMModel",
                                    "2009-10-27T20:11:13Z",
                                    "ReceiveModifiedProductDataProcess",
                                    "ReceiveModifiedProductDataProcess",
                                    "ReceiveENTRY",
                                    "ReceiveENTRY",
                                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                    currentEvent.getEventDisplayKey(),""});
                }
                // Stored on the holder whatever the log settings, with an empty final argument
                // since no exception occurred.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                                "ProductDataExchangeMModel",
                                "ProductDataExchangeMModel",
                                "2009-10-27T20:11:13Z",
                                "ReceiveModifiedProductDataProcess",
                                "ReceiveModifiedProductDataProcess",
                                "ReceiveENTRY",
                                "ReceiveENTRY",
                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                currentEvent.getEventDisplayKey(),""));
                // Marks the event as having failed root instance ID extraction; the holder's ID
                // stays null.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traces the ID, or null, at FINEST.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
        }
        catch (Throwable t) {
            // The stack trace goes to FINE only.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // This SEVERE record carries the stringified Throwable as its last argument, in place
            // of the empty string used on the null path.
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                      METHOD, "CWMRT0051E",
                      new Object[] { 
                            "ProductDataExchangeMModel", 
                            "ProductDataExchangeMModel", 
                            "2009-10-27T20:11:13Z", 
                            "ReceiveModifiedProductDataProcess", 
                            "ReceiveModifiedProductDataProcess", 
                            "ReceiveENTRY", 
                            "ReceiveENTRY", 
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                currentEvent.getEventDisplayKey(),StringUtil.stringify(t)});
            }
            // Keeps the Throwable on the holder so it is available beside the detailed message.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(
                     MessageFormat.format(
                             RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                                            "ProductDataExchangeMModel",
                                            "ProductDataExchangeMModel",
                                            "2009-10-27T20:11:13Z",
                                            "ReceiveModifiedProductDataProcess",
                                            "ReceiveModifiedProductDataProcess",
                                            "ReceiveENTRY",
                                            "ReceiveENTRY",
                                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                            currentEvent.getEventDisplayKey(),StringUtil.stringify(t)));
                // Uses the same status as a null ID, so both kinds of failure look alike to
                // whoever reads the holder.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }


}
