/*
 * Two private methods each read one value out of an incoming event by path lookup and store it on
 * the EventInfoHolder passed in: one builds a sequence index string from two counters, the other
 * copies a parent identifier as the hierarchy instance ID. Each returns at once when the inherited
 * config check says its value is not needed. When the result is null, or any Throwable is thrown,
 * the method stores a formatted detailed message and a failure status on the holder, and in the
 * Throwable case also the exception. Neither method returns anything, so callers read both the
 * value and any failure from the holder afterwards.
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
 * Adds per-event extraction steps to the inherited filter, which supplies the logger, the logger
 * name and the config checks used below.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Reads the progress counter and the local counter from the event point data, converts each to
     * an integer, zero-pads each and joins them with a colon. With progress counter 42 and local
     * counter 7 the result is nineteen zeros then 42, a colon, then twenty zeros then 7, so each
     * part is 21 characters long.
     */
    private void getSequenceID_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY_10(EventWrapper event, EventInfoHolder eventInfoHolder, Config filterConfig) {
        // Passed to every log call so trace and error records can be tied to this method.
        final String METHOD = "getSequenceID_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY_10";

        // Skip when no event sequence index is needed.
        if (needsEventSequenceIndex(filterConfig) == false) {
            return;
        }
        
        // Try and compute the field value.
        try {
           // Padding works as fn:substring(twenty zeros, length of the counter) with a one-based
           // start position. For a length of n it keeps 21 - n zeros, so zeros plus digits always
           // total 21 characters. Example: "42" has length 2 and keeps zeros 2 to 20, which is 19
           // zeros. Each counter is looked up twice, once for its length and once for its digits,
           // and both lookups go through the same integer conversion, so the length matches the
           // digits that are appended.
           Object ret = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                     XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), XsAnyAtomicType.class),
                new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                     XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), XsAnyAtomicType.class)});

            // A null result is stored as null, not as the text "null", so the check below can
            // detect it.
            eventInfoHolder.setEventSequenceIndex(ret == null ? null : ret.toString());         
            // A missing index counts as a failure even though nothing was thrown. No exception is
            // recorded, and the last message argument is left empty.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // The SEVERE entry is written only when that level is enabled and the config asks
                // for filter failures to be reported. The detailed message and status below are
                // set either way.
                if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(filterConfig)) {
                    LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"CorporatePaymentsMM","CorporatePaymentsMM","2009-06-30T14:57:01Z","CorporatePaymentsUIProcess","CorporatePaymentsUIProcess","Retrieve_Corporate_Payments_DetailENTRY","Retrieve Corporate Payments DetailENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventProgressCounter))), Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventLocalCounter))), Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""});
                }
                // Uses the same message key and arguments as the log entry, so the holder carries
                // the failure text even when logging is switched off.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"CorporatePaymentsMM","CorporatePaymentsMM","2009-06-30T14:57:01Z","CorporatePaymentsUIProcess","CorporatePaymentsUIProcess","Retrieve_Corporate_Payments_DetailENTRY","Retrieve Corporate Payments DetailENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventProgressCounter))), Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventLocalCounter))), Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""));
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traces the raw result, which may print as null when the lookup produced nothing.
            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
            }
        }
        catch(Throwable stack) {            
            // Catching Throwable turns any lookup, marshalling or conversion error, including
            // Errors, into a failed status on the holder instead of letting it leave the method.
            if (this.getLogger().isLoggable(WsLevel.FINE)) {
                this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", stack);
            }
            // Same message as in the null case, except that the last argument is the stringified
            // Throwable instead of an empty string.
            if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(filterConfig)) {
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"CorporatePaymentsMM","CorporatePaymentsMM","2009-06-30T14:57:01Z","CorporatePaymentsUIProcess","CorporatePaymentsUIProcess","Retrieve_Corporate_Payments_DetailENTRY","Retrieve Corporate Payments DetailENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventProgressCounter))), Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventLocalCounter))), Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(stack)});
            }
            // Stores the exception itself so later readers of the holder can get at the cause, not
            // just the message text.
            eventInfoHolder.setFailureCausingException(stack);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"CorporatePaymentsMM","CorporatePaymentsMM","2009-06-30T14:57:01Z","CorporatePaymentsUIProcess","CorporatePaymentsUIProcess","Retrieve_Corporate_Payments_DetailENTRY","Retrieve Corporate Payments DetailENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventProgressCounter))), Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventLocalCounter))), Retrieve_Corporate_Payments_DetailENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(stack)));
            // Both failure paths set this same status, so the status alone does not show whether
            // the value was null or an exception was thrown.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }

    }
    /**
     * Reads the ECSParentID text from the event header data as a string and stores it as the
     * hierarchy instance ID. It uses the same guard, null check and catch pattern as the
     * sequence-index method, but with its own message key and failure status.
     */
    private void getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY_10(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config filterConfig) {
        final String METHOD = "getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY_10";
        // Nothing is read or stored when the config says no hierarchy instance ID is needed.
        if (needsHierarchyInstanceID(filterConfig) == false) {   
            return;
        }
        try {
            // A single lookup with only a string conversion; no padding or joining is done here.
            Object hierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
            // As with the sequence index, a null result stays null so the check below can flag it.
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID == null ? null : hierarchyInstanceID.toString());
            // A missing parent identifier is a failure without an exception, so no failure-causing
            // exception is set on this path.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(filterConfig)) {
                    // The expression argument in this message is the text of the Java lookup call,
                    // not an XPath expression as in the sequence-index method.
                    LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"CorporatePaymentsMM","CorporatePaymentsMM","2009-06-30T14:57:01Z","CorporatePaymentsUIProcess","CorporatePaymentsUIProcess","Retrieve_Corporate_Payments_DetailENTRY","Retrieve Corporate Payments DetailENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""});
                }
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"CorporatePaymentsMM","CorporatePaymentsMM","2009-06-30T14:57:01Z","CorporatePaymentsUIProcess","CorporatePaymentsUIProcess","Retrieve_Corporate_Payments_DetailENTRY","Retrieve Corporate Payments DetailENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""));
                // This failure status is separate from the sequence-number one, so a holder's
                // status shows which of the two extractions failed.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traces the value whether or not it was null.
            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
            }
        }
        catch (Throwable stack) {
            // The full stack goes to the FINE trace, and only its stringified form goes into the
            // SEVERE entry and the detailed message.
            if (this.getLogger().isLoggable(WsLevel.FINE)) {
                this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", stack);
            }
            if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(filterConfig)) {
                // Logged only when SEVERE is enabled and the config asks for filter failures to be
                // reported.
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"CorporatePaymentsMM","CorporatePaymentsMM","2009-06-30T14:57:01Z","CorporatePaymentsUIProcess","CorporatePaymentsUIProcess","Retrieve_Corporate_Payments_DetailENTRY","Retrieve Corporate Payments DetailENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(stack)});
            }
            // Keeps the exception on the holder, as the sequence-index method does on its own
            // failure path.
            eventInfoHolder.setFailureCausingException(stack);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"CorporatePaymentsMM","CorporatePaymentsMM","2009-06-30T14:57:01Z","CorporatePaymentsUIProcess","CorporatePaymentsUIProcess","Retrieve_Corporate_Payments_DetailENTRY","Retrieve Corporate Payments DetailENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(stack)));
            // Set on both the null path and the exception path, after the detailed message has
            // been stored.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }

    }
}
