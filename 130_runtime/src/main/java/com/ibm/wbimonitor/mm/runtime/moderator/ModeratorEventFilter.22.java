/*
 * Pulls identifiers for one monitor model out of incoming business-process events and records them
 * on an EventInfoHolder that the caller passes in and reads afterwards. One method reads the
 * ECSCurrentID header text of an ENTRY event as the hierarchy instance ID. The other builds a
 * "progressCounter:localCounter" sequence index from the point data of an EXIT event. Each method
 * first asks an inherited config check whether its value is needed and returns early if not. A
 * null result or any thrown Throwable does not propagate: it becomes a failure status and a
 * formatted CWMRT message on the holder, and is optionally logged at SEVERE through the inherited
 * logger.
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
 * Builds model-specific extraction on the shared filter base class, whose helpers
 * (needsHierarchyInstanceID, needsEventSequenceIndex, reportFilterFailureInLog, getLogger,
 * getLoggerName) control the gating and logging here.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Reports results only through eventInfoHolder. On failure it sets status
     * FAILED_ROOT_INSTANCE_ID_GETTING and a detailed message, so callers must inspect the holder
     * rather than expect an exception.
     */
    private void getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessENTRY_1(
            EventWrapper currentEvent,
            EventInfoHolder eventInfoHolder, 
            Config config) {
        // Used as the source-method argument in every log call below.
        String METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessENTRY_1";
        // Leaves the holder untouched when the config does not need hierarchy IDs, so in that case
        // no ID, status or message is set.
        if (needsHierarchyInstanceID(config) == false) {
            return;
        }
        try {
            // Declared outside the conversion so the FINEST trace further down can print it, null
            // included.
            String hierarchyInstanceID = null;
            // xs:string
            Object stringValue = XPathFunctionsAndOperators.xsString_PreservingNull(
                    (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
            );
            // -- Converting to a string
            hierarchyInstanceID = (stringValue == null
                                     ? null
                                     : new StringBuilder().append(stringValue).toString());
            // End of xs:string
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
            // Tests the value read back from the holder, not the local. A null extraction throws
            // nothing, so it needs this separate path from the catch block.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                // The SEVERE entry is written only when the logger enables SEVERE and the config
                // asks for filter failures to be logged. The holder below is updated in either
                // case.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcessENTRY", "MortgageRefinancingMainProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}); //$NON-NLS-1$
                }
                // Takes the same CWMRT0051E arguments as the log entry, with an empty last
                // argument because there is no exception text to report.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcessENTRY", "MortgageRefinancingMainProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "")); //$NON-NLS-1$
                // Marks the event as failed while the stored ID stays null.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Runs on both the success and the null outcome, so the trace also shows failed
            // extractions.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID); //$NON-NLS-1$
            }
        } catch (Throwable t) {
            // Any Throwable ends here, including a failed String cast of the extracted value or an
            // error from the XPath helpers. The full stack goes out only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
            }
            // Same message as the null case, but the last argument carries the stringified
            // exception.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcessENTRY", "MortgageRefinancingMainProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}); //$NON-NLS-1$
            }
            // Keeps the original cause on the holder. The status set below matches the null case,
            // so the two failures can only be told apart by this exception or the message.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcessENTRY", "MortgageRefinancingMainProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t))); //$NON-NLS-1$
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }


    /**
     * Reports results only through eventInfoHolder. On failure it sets
     * FAILED_SEQUENCE_NUMBER_GETTING and a detailed message.
     */
    private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessEXIT_2(
            EventWrapper event,
            EventInfoHolder eventInfoHolder, 
            Config config) {
        // Used as the source-method argument in every log call below.
        String METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessEXIT_2";
        // Leaves the holder untouched when the config does not need a sequence index.
        if (needsEventSequenceIndex(config) == false) {
            return;
        }
        try {
            // Each counter is read from the event twice: once to measure its string length and
            // once for the value itself. The padding for a counter is fn:substring of twenty zeros
            // starting at that length. With XPath's 1-based start, a progress counter of 42
            // (length 2) keeps 19 zeros and a local counter of 7 (length 1) keeps 20. The result
            // is 19 zeros then 42, a colon, then 20 zeros then 7. For counters of 1 to 20 digits
            // each field is 21 characters wide, so string order follows numeric order.
            String eventSequenceIndex = null;
            // Zero-padded "progressCounter:localCounter"
            Object concatValue = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                                ), XsAnyAtomicType.class)
                            ))
                        ), XsAnyAtomicType.class)
            , (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                    ), XsAnyAtomicType.class)
            , new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    new XsString(":")
                , XsAnyAtomicType.class)
                ,                 (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                                ), XsAnyAtomicType.class)
                            ))
                        ), XsAnyAtomicType.class)
            , (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                    ), XsAnyAtomicType.class)
            }
            );
            // -- Converting to a string
            eventSequenceIndex = (concatValue == null
                                     ? null
                                     : new StringBuilder().append(concatValue).toString());
            // Stores the index, which may be null. The check below reads it back from the holder.
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
            // Handles a null outcome apart from the catch block, in the same pattern as the
            // hierarchy ID but with CWMRT0052E and a sequence-specific status.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // Logged only when SEVERE is enabled and the config requests filter-failure
                // logging.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcessEXIT", "MortgageRefinancingMainProcessEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventProgressCounter))), MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventLocalCounter))), MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}); //$NON-NLS-1$
                }
                // The expression argument is the model-level XPath text, not the Java call chain,
                // so the message shows the failing rule in model terms. The last argument is empty
                // because no exception occurred.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcessEXIT", "MortgageRefinancingMainProcessEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventProgressCounter))), MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventLocalCounter))), MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "")); //$NON-NLS-1$
                // Marks the event as failed while the stored index stays null.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Runs on both the success and the null outcome, printing whatever index was built.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex); //$NON-NLS-1$
            }
        } catch (Throwable t) {
            // Catches any Throwable from the nested marshalling and XPath calls, for example a
            // cast of a marshalled value to XsAnyAtomicType. The stack goes out only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
            }
            // Same message as the null case, but the last argument carries the stringified
            // exception.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcessEXIT", "MortgageRefinancingMainProcessEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventProgressCounter))), MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventLocalCounter))), MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}); //$NON-NLS-1$
            }
            // Keeps the cause on the holder for the caller.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcessEXIT", "MortgageRefinancingMainProcessEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventProgressCounter))), MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventLocalCounter))), MortgageRefinancingMainProcessEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t))); //$NON-NLS-1$
            // Uses the same status as the null case.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }


}
