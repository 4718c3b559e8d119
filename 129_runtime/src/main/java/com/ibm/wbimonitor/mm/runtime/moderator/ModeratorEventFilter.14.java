/*
 * Computes two correlation keys for one kind of monitored event and stores them in the per-event
 * EventInfoHolder: an ordering index built from the event's progress and local counters, and a
 * hierarchy instance ID read from the event header's parent ID. Each method first asks the
 * inherited configuration checks whether its key is needed, then evaluates an XPath-style
 * expression against the event through XPathFunctionsAndOperators and InternalMarshall. Both
 * handle failure the same way: a null result or any Throwable leaves a localized CWMRT message and
 * a FAILED_* status in the state holder. SEVERE logging depends on configuration, and neither
 * method throws to its caller.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Subclass of the moderator utility filter with the same simple name. It uses the inherited
 * getLogger, getLoggerName, needsEventSequenceIndex, needsHierarchyInstanceID and
 * reportFilterFailureInLog, none of which are defined here.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Writes the sequence index into state. On success the status is left as it was. On a null
     * result the index is stored as null and the status becomes FAILED_SEQUENCE_NUMBER_GETTING.
     * When an exception is thrown before the setter runs, the index is not written at all.
     */
    private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryEXIT_6(
            EventWrapper event, EventInfoHolder state, Config config) {
        final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryEXIT_6";
        // When configuration does not call for a sequence index, the method leaves the state
        // untouched, including its status.
        if (!needsEventSequenceIndex(config)) return;
        try {
            
            // Builds "<padded progress counter>:<padded local counter>". Each counter is read
            // twice from the same path, once to measure its string length and once as the value,
            // and each read is first converted to an integer, so leading zeros in the event text
            // do not count toward the length. Padding takes the 20-zero literal from the position
            // equal to that length. Under fn:substring's 1-based rule, a counter of 42 (length 2)
            // keeps 19 zeros and yields 21 characters, and a counter of 7 keeps 20 zeros, also 21
            // characters.
            Object calculated = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.fnSubstring(
                                    new XsString("00000000000000000000"), 
                                    XPathFunctionsAndOperators.fnStringLength(
                                            XPathFunctionsAndOperators.xsStringAtomic(
                                                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                                    ( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
                                                                            "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
                                                                            java.lang.String.class) )
                                                            ), XsAnyAtomicType.class)
                                            )
                                    )
                            ), XsAnyAtomicType.class)                    
                    ,
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    ( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                            "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
                                            java.lang.String.class) )
                            ), XsAnyAtomicType.class)
                    ,                                      
                    new XsAnyAtomicType[] {
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class)
                            ,             
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.fnSubstring(
                                            new XsString("00000000000000000000"), 
                                            XPathFunctionsAndOperators.fnStringLength(
                                                    XPathFunctionsAndOperators.xsStringAtomic(
                                                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                                            ( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
                                                                                    "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
                                                                                    java.lang.String.class) )
                                                                    ), XsAnyAtomicType.class)
                                                    )
                                            )
                                    ), XsAnyAtomicType.class)                    
                            ,
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                            ( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                    "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
                                                    java.lang.String.class) )
                                            ), XsAnyAtomicType.class)                    
                    }
                )
            ;
            // Turns whatever atomic value the concat returns into its string form and keeps null
            // as null, so the check below can detect a missing result.
            String calculated_string = (calculated == null) ? null : calculated.toString();
            state.setEventSequenceIndex(calculated_string);
            // The check reads the value back through the state holder rather than testing
            // calculated_string, so it sees whatever setEventSequenceIndex stored.
            if (state.getEventSequenceIndex() == null) {
                // The SEVERE entry is written only when that level is enabled and the
                // configuration asks for filter failures in the log. The last message argument is
                // empty because no exception exists on this path.
                if (this.getLogger().isLoggable(WsLevel.SEVERE) && (reportFilterFailureInLog(config))) {
                    // The argument array matches the MessageFormat call below: fixed model and
                    // context names and labels, the source expression as text, the event's display
                    // key, and a cause string.
                    LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryEXIT", "Product Selection and Order EntryEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventProgressCounter))), Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventLocalCounter))), Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" });
                }
                // Unlike the log entry, the detailed message and failure status are recorded on
                // every null result regardless of logging settings. Callers can therefore find the
                // cause from the state alone.
                state.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryEXIT", "Product Selection and Order EntryEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventProgressCounter))), Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventLocalCounter))), Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
                state.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // At FINEST the computed index is traced even when it is null; StringBuilder then
            // appends the text "null".
            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, new StringBuilder("eventSequenceIndex=").append(calculated_string).toString());
            }
        } catch (Throwable t) {
            // The catch covers any Throwable from reading, converting or storing the value, so a
            // failure never propagates from this method. The full stack goes to FINE here, while
            // the SEVERE entry below carries it only in stringified form.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (this.getLogger().isLoggable(WsLevel.SEVERE) && (reportFilterFailureInLog(config))) {
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryEXIT", "Product Selection and Order EntryEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventProgressCounter))), Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventLocalCounter))), Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)});
            }
            // The exception is kept on the state alongside the formatted message. That message's
            // last argument is the stringified Throwable instead of the empty string used for a
            // null result.
            state.setFailureCausingException(t);
            state.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryEXIT", "Product Selection and Order EntryEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventProgressCounter))), Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventLocalCounter))), Product_Selection_and_Order_EntryEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)));
            // This is the same status as the null-result case. On this path the failure-causing
            // exception is also set, which the null-result path does not do.
            state.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Stores the event header's ECSParentID text as the hierarchy instance ID. Null results and
     * Throwables are handled as in the sequence-index method, but with message CWMRT0051E and
     * status FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryEXIT_6(
            EventWrapper currentEvent, EventInfoHolder state, Config config) {
        final String METHOD = "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryEXIT_6";
        // When the configuration does not need a hierarchy instance ID, the method returns at once
        // and leaves the state untouched.
        if (!needsHierarchyInstanceID(config)) return;
        try {
            
            // The parent ID is taken as a string with no integer conversion or zero padding,
            // unlike the counters above. If this conversion yields null, the check below treats it
            // as a failure.
            Object calculated = XPathFunctionsAndOperators.xsString_PreservingNull(
                    ( (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                            "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
                            java.lang.String.class) )
                            
                )
            ;
            // Same null-preserving string conversion as for the sequence index, so a null result
            // stays null rather than becoming the text "null".
            String calculated_string = (calculated == null) ? null : calculated.toString();
            state.setHierarchyInstanceID(calculated_string);
            // Only a null read back from the state counts as a failure here. Any non-null string
            // stored by the setter is accepted as the hierarchy instance ID.
            if (state.getHierarchyInstanceID() == null) {
                if (this.getLogger().isLoggable(WsLevel.SEVERE) && (reportFilterFailureInLog(config))) {
                    // Here the expression argument of the message is the Java call text rather
                    // than an XPath expression, so log readers see the exact path and label passed
                    // to getScalarValueOf.
                    LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryEXIT", "Product Selection and Order EntryEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
                }
                state.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryEXIT", "Product Selection and Order EntryEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
                // Marks the event as failed even though the method returns normally; callers must
                // check the status rather than expect an exception.
                state.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, new StringBuilder("hierarchyInstanceID=").append(calculated_string).toString());
            }
        } catch (Throwable t) {
            // As in the sequence-index method, the stack is logged at FINE before any SEVERE
            // entry, and the SEVERE entry depends on reportFilterFailureInLog.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (this.getLogger().isLoggable(WsLevel.SEVERE) && (reportFilterFailureInLog(config))) {
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryEXIT", "Product Selection and Order EntryEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)});
            }
            // The caught Throwable is kept on the state so callers can tell an evaluation failure
            // from a plain null result.
            state.setFailureCausingException(t);
            state.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryEXIT", "Product Selection and Order EntryEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)));
            // Same status as the null-result branch; the stored exception and the stringified
            // cause in the detailed message are what set this path apart.
            state.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
