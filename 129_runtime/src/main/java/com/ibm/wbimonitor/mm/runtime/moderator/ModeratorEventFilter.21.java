/*
 * Derives two keys for an incoming event and stores them on an EventInfoHolder: a sequence index
 * built from the event's progress and local counters, and a hierarchy instance ID read from the
 * event header's ECSParentID. Each method first asks an inherited config check whether its key is
 * needed, and returns without touching the holder if it is not. Values are pulled from the
 * EventWrapper by XPath path and passed through the XPath function library before being turned
 * into strings. A null result or any Throwable does not propagate; it is recorded on the holder as
 * a failure status and a formatted CWMRT message, with an optional SEVERE log entry.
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
 * Extends the shared moderator filter of the same simple name and calls its helpers for config
 * checks and logger access; both members added here are private methods.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Writes the sequence index into eventInfoHolder and returns nothing. On failure the index is
     * left null or unset, and the status is set to FAILED_SEQUENCE_NUMBER_GETTING instead of an
     * exception being thrown.
     */
    private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Process_ApplicationENTRY_13(
        EventWrapper event, EventInfoHolder eventInfoHolder, Config config) 
    {
        // Passed as the method name to every logp call below, so that log entries can be traced to
        // this computation.
        final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Process_ApplicationENTRY_13";

        // When the config does not need the index, the holder is left untouched, including its
        // status.
        if (!needsEventSequenceIndex(config)) {
            /* We don't need the eventSequenceIndex, so no need to calculate it. */
            return;
        }

        // Each counter is cast to xs:integer, so text such as "042" becomes 42. Its string length
        // n then sets the 1-based start of fn:substring over twenty zeros, which yields 21 - n
        // zeros, so each padded part is 21 characters for counters of up to 20 digits. Example:
        // progress counter 42 and local counter 7 give 19 zeros, "42", ":", 20 zeros, "7". Equal
        // widths make two indexes compare as strings in the same order as their numbers. Each
        // counter is read from the event twice, once for its length and once for its value.
        try { 
            // Zero-padded progress counter, ':' and zero-padded local counter.
            Object val = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"), 
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
                                    XsAnyAtomicType.class)
                                )
                            )
                        ),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
                    XsAnyAtomicType.class),
                new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"), 
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
                                    XsAnyAtomicType.class)
                                )
                            )
                        ),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
                    XsAnyAtomicType.class)
                });


            // A null result stays null here; string concatenation alone would turn it into the
            // text "null", and the check below would then miss it.
            String ret = val == null ? null : val + "";
            // The index is stored before it is validated, so the holder already holds the null
            // value when the failure branch runs.
            eventInfoHolder.setEventSequenceIndex(ret);

        // A missing index counts as a failure even though no exception occurred; the check reads
        // the value back through the holder's getter.
        if (eventInfoHolder.getEventSequenceIndex() == null) {
                // The SEVERE entry is written only when that level is enabled and
                // reportFilterFailureInLog allows it. The detailed message and status below are
                // set either way.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
                    LoggingUtil.logp(
                        getLogger(), 
                        WsLevel.SEVERE, 
                        getLoggerName(), 
                        METHOD, 
                        "CWMRT0052E", 
                        new Object[] { 
                            "VariableAnnuityNewBusinessMM", 
                            "VariableAnnuityNewBusinessMM", 
                            "2010-03-19T23:10:21Z", 
                            "Variable_Annuity_New_Business", 
                            "Variable Annuity New Business", 
                            "Process_ApplicationENTRY", 
                            "Process ApplicationENTRY", 
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationENTRY/BPELData/bpc:eventProgressCounter))), Process_ApplicationENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationENTRY/BPELData/bpc:eventLocalCounter))), Process_ApplicationENTRY/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(),
                            "" });

                // Uses the same CWMRT0052E arguments as the log entry. The last argument is empty
                // because there is no exception text to report.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        new Object[] { 
                            "VariableAnnuityNewBusinessMM", 
                            "VariableAnnuityNewBusinessMM", 
                            "2010-03-19T23:10:21Z", 
                            "Variable_Annuity_New_Business", 
                            "Variable Annuity New Business", 
                            "Process_ApplicationENTRY", 
                            "Process ApplicationENTRY", 
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationENTRY/BPELData/bpc:eventProgressCounter))), Process_ApplicationENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationENTRY/BPELData/bpc:eventLocalCounter))), Process_ApplicationENTRY/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(),
                            "" }));
        
                // This status is set only when the index is null; a successful computation leaves
                // the status as it was.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }

            // Traces the computed index at FINEST, including when it is null.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(
                    WsLevel.FINEST, 
                    getLoggerName(), 
                    METHOD, 
                    "eventSequenceIndex=" + ret);
        } catch(Throwable t) {

            // The full stack trace goes only to the FINE level. The SEVERE entry and the detailed
            // message carry StringUtil.stringify(t) instead.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(
                    WsLevel.FINE, 
                    getLoggerName(), 
                    METHOD, 
                    "stack", 
                    t);

            // Same message key and arguments as in the null case, except that the final argument
            // holds the stringified Throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
                LoggingUtil.logp(
                    getLogger(), 
                    WsLevel.SEVERE, 
                    getLoggerName(), 
                    METHOD, 
                    "CWMRT0052E", 
                    new Object[] { 
                        "VariableAnnuityNewBusinessMM", 
                        "VariableAnnuityNewBusinessMM", 
                        "2010-03-19T23:10:21Z", 
                        "Variable_Annuity_New_Business", 
                        "Variable Annuity New Business", 
                        "Process_ApplicationENTRY", 
                        "Process ApplicationENTRY", 
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationENTRY/BPELData/bpc:eventProgressCounter))), Process_ApplicationENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationENTRY/BPELData/bpc:eventLocalCounter))), Process_ApplicationENTRY/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t) });

            // Keeps the Throwable itself on the holder alongside the formatted text, so the cause
            // is not reduced to a message string.
            eventInfoHolder.setFailureCausingException(t);
            
            // The detailed message is set whether or not the SEVERE entry was logged, so the
            // holder always describes the failure.
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    new Object[] { 
                        "VariableAnnuityNewBusinessMM", 
                        "VariableAnnuityNewBusinessMM", 
                        "2010-03-19T23:10:21Z", 
                        "Variable_Annuity_New_Business", 
                        "Variable Annuity New Business", 
                        "Process_ApplicationENTRY", 
                        "Process ApplicationENTRY", 
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationENTRY/BPELData/bpc:eventProgressCounter))), Process_ApplicationENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ApplicationENTRY/BPELData/bpc:eventLocalCounter))), Process_ApplicationENTRY/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t) }));

            // Because Throwable is caught, errors raised from reading, marshalling or casts all
            // end with this status and do not reach the caller.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }  


    /**
     * Reads the ECSParentID from the event header data and stores it as the hierarchy instance ID.
     * Failures are recorded on the holder with FAILED_ROOT_INSTANCE_ID_GETTING and are not thrown.
     */
    private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Process_ApplicationENTRY_13(
        EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) 
    {
        final String METHOD = "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Process_ApplicationENTRY_13";

        // When the config does not need the hierarchy ID, the holder's ID and status are left as
        // they were.
        if (!needsHierarchyInstanceID(config)) {
            /* We don't need the hierarchyInstanceID, so no need to calculate it. */
            return;
        }

        try {
            // Unlike the sequence index, no numeric cast or padding is applied; the header text is
            // used as the ID, and a null result is caught by the check below.
            Object val = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)
            );

            // Same null guard as for the sequence index: without it a null would become the text
            // "null" and pass the check.
            String ret = val == null ? null : val + "";
            eventInfoHolder.setHierarchyInstanceID(ret);

            // A null ID is reported with CWMRT0051E, which is separate from the CWMRT0052E key
            // used for the sequence index.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                // As in the sequence-index method, logging depends on both the SEVERE level and
                // reportFilterFailureInLog, while the message and status below are always set.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
                    LoggingUtil.logp(
                        getLogger(), 
                        WsLevel.SEVERE, 
                        getLoggerName(), 
                        METHOD, 
                        "CWMRT0051E", 
                        new Object[] { 
                            "VariableAnnuityNewBusinessMM", 
                            "VariableAnnuityNewBusinessMM", 
                            "2010-03-19T23:10:21Z", 
                            "Variable_Annuity_New_Business", 
                            "Variable Annuity New Business", 
                            "Process_ApplicationENTRY", 
                            "Process ApplicationENTRY", 
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(),
                            "" });

                // The expression argument here is the text of the Java call, not an XPath
                // expression as in the sequence-index messages. The last argument is empty because
                // no exception exists.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        new Object[] { 
                            "VariableAnnuityNewBusinessMM", 
                            "VariableAnnuityNewBusinessMM", 
                            "2010-03-19T23:10:21Z", 
                            "Variable_Annuity_New_Business", 
                            "Variable Annuity New Business", 
                            "Process_ApplicationENTRY", 
                            "Process ApplicationENTRY", 
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(),
                            "" }));

                // This status is set only when the ID is null; a present ID leaves the status
                // unchanged.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traces the extracted ID at FINEST, including when it is null.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(
                    WsLevel.FINEST, 
                    getLoggerName(), 
                    METHOD, 
                    "hierarchyInstanceID=" + ret);
        } catch(Throwable t) {
            // The stack trace goes to FINE only; the SEVERE entry and message use the stringified
            // form.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(
                    WsLevel.FINE, 
                    getLoggerName(), 
                    METHOD, 
                    "stack", 
                    t);

            // Same CWMRT0051E arguments as in the null case, with the stringified Throwable in the
            // final position.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
                LoggingUtil.logp(
                    getLogger(), 
                    WsLevel.SEVERE, 
                    getLoggerName(), 
                    METHOD, 
                    "CWMRT0051E", 
                    new Object[] { 
                        "VariableAnnuityNewBusinessMM", 
                        "VariableAnnuityNewBusinessMM", 
                        "2010-03-19T23:10:21Z", 
                        "Variable_Annuity_New_Business", 
                        "Variable Annuity New Business", 
                        "Process_ApplicationENTRY", 
                        "Process ApplicationENTRY", 
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        StringUtil.stringify(t) });

            // Keeps the original Throwable on the holder next to the formatted message.
            eventInfoHolder.setFailureCausingException(t);

            // Set regardless of the logging settings, so the holder always explains this failure.
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                    new Object[] { 
                        "VariableAnnuityNewBusinessMM", 
                        "VariableAnnuityNewBusinessMM", 
                        "2010-03-19T23:10:21Z", 
                        "Variable_Annuity_New_Business", 
                        "Variable Annuity New Business", 
                        "Process_ApplicationENTRY", 
                        "Process ApplicationENTRY", 
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        StringUtil.stringify(t) }));

            // Because Throwable is caught, any failure in reading the header ends here with this
            // status and does not propagate.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }


}
