/*
 * Derives ordering and correlation keys for two kinds of incoming event by reading values out of
 * the event document with XPath and storing the results on the supplied EventInfoHolder. Each
 * helper first asks the inherited configuration checks whether its key is wanted and returns
 * untouched if not. Otherwise it evaluates its expression and turns the typed result into a
 * string. A null result or any Throwable becomes a failure, recorded as a severe log entry when
 * both the logger and the config allow it, a formatted detailed message, a failure status and,
 * when thrown, the exception itself. The helpers keep no state of their own, so results reach the
 * caller only through the holder.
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
 * Private helpers that compute the event sequence index and the root instance ID
 * for specific event types, recording failures on the event info holder.
 */
public class ModeratorEventFilter 
    extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /**
     * Sets the sequence index of a display-status entry event to the text of the first event's
     * creationTime attribute, typed as an xs:dateTime.
     */
    private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_DisplayStatusENTRY_28(
            EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        // Passed as the source method to every logp call below, so it must stay equal to the
        // method name for log entries to point at the right helper.
        final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_DisplayStatusENTRY_28";   //$NON-NLS-1$

        // When the config needs no sequence index, the holder's index, message and status are left
        // exactly as the caller supplied them.
        if (!needsEventSequenceIndex(config)) {
            return;
        }

        try
        {
// The lookup is asked for java.lang.String, which is why its result is cast before conversion; an
// exception from either the lookup or the dateTime conversion skips straight to the catch block.
Object xs
         = 
XPathFunctionsAndOperators
.xsDateTime_PreservingNull(
(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
            java.lang.String.class))
;
// The ternary keeps a missing value as null; writing "" + xs alone would turn null into the
// four-character string "null" and hide the failure from the check below.
String ret = 
(xs
 == null) ? null : ("" + xs);
// Stored before the check, so the holder carries the null on failure as well as the value on
// success.
eventInfoHolder.setEventSequenceIndex(ret);
            // Reads the value back from the holder and treats null as a failed lookup.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // The severe entry depends on two conditions, while the detailed message and
                // status below are set whatever the logging setup.
                if (getLogger().isLoggable(
                        com.ibm.websphere.logging.WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // The ten arguments fill placeholders {0} to {9} of the message by position;
                    // the last slot is empty here and carries the exception text in the catch
                    // block, so keep the order identical in all four copies.
                    LoggingUtil.logp(getLogger(),
                        com.ibm.websphere.logging.WsLevel.SEVERE,
                        getLoggerName(), METHOD,
                        "CWMRT0052E",
                        new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusENTRY","DisplayStatusENTRY","DisplayStatusENTRY/predefinedData/creationTime",event.getEventDisplayKey(),""} );
                }
                
                // Formats the same arguments into the holder's detailed message, so the failure
                // text is kept even when the severe log entry is suppressed.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusENTRY","DisplayStatusENTRY","DisplayStatusENTRY/predefinedData/creationTime",event.getEventDisplayKey(),""}));
                // Marks the event as failed at the sequence-number step; this status and the 0052E
                // key belong together throughout this helper.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traced on both paths, so a null index also appears in finest output after the
            // failure has been recorded.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                 getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                    "eventSequenceIndex=" + ret);
            }
        }
        catch (Throwable t) {   
            // The full stack trace goes only to FINE; the severe entry below carries just the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), 
                        METHOD, "stack", t);   
            }
            
            // Catching Throwable means Errors as well as exceptions end up as a recorded failure
            // instead of propagating to the caller.
            if (getLogger().isLoggable(
                        com.ibm.websphere.logging.WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(),
                        com.ibm.websphere.logging.WsLevel.SEVERE,
                        getLoggerName(), METHOD,
                        "CWMRT0052E",
                        new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusENTRY","DisplayStatusENTRY","DisplayStatusENTRY/predefinedData/creationTime",event.getEventDisplayKey(),StringUtil.stringify(t)} );
            }
            
            // Only this path stores an exception on the holder; the null-result path sets message
            // and status without one.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusENTRY","DisplayStatusENTRY","DisplayStatusENTRY/predefinedData/creationTime",event.getEventDisplayKey(),StringUtil.stringify(t)}));
            // Same status as the null branch, so the status alone does not show whether a value
            // was missing or an exception occurred.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
  
    /**
     * Sets the hierarchy instance ID of a display-status entry event from the text of the
     * WBISESSION_ID header element, typed as an xs:string.
     */
    private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_DisplayStatusENTRY_28(
            EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_DisplayStatusENTRY_28";   //$NON-NLS-1$

        // Governed by a separate config check from the sequence helpers, so either key can be
        // skipped independently.
        if (!needsHierarchyInstanceID(config)) {
            return;
        }

        try
        {
// The eighth log argument below quotes this Java expression verbatim with escaped quotes; if the
// path or the conversion here changes, that text goes stale unless it is edited too.
Object xs
         = 
XPathFunctionsAndOperators.xsString_PreservingNull( 
(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
            java.lang.String.class))
;
// As in the sequence helper, a null typed value stays null instead of becoming the string "null".
String ret = 
(xs
 == null) ? null : ("" + xs);
// Written to the hierarchy field, not the sequence index, so this helper cannot overwrite the
// other's result.
eventInfoHolder.setHierarchyInstanceID(ret);
            // A null ID is a failure reported under key CWMRT0051E, not the 0052E key used for
            // sequence indices.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                if (getLogger().isLoggable(
                        com.ibm.websphere.logging.WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(),
                        com.ibm.websphere.logging.WsLevel.SEVERE,
                        getLoggerName(), METHOD,
                        "CWMRT0051E",
                        new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusENTRY","DisplayStatusENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""} );
                }
                
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusENTRY","DisplayStatusENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""}));
                // The root-instance failure status pairs with the 0051E message; keep the two in
                // step when editing.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                 // Logged after any failure handling, so a null ID shows here as
                 // hierarchyInstanceID=null.
                 getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
            }
        }
        catch (Throwable t) {   
            
            // Stack trace only at FINE; the severe entry and the holder get the stringified form.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), 
                        METHOD, "stack", t);   
            }
            
            if (getLogger().isLoggable(
                        com.ibm.websphere.logging.WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(),
                        com.ibm.websphere.logging.WsLevel.SEVERE,
                        getLoggerName(), METHOD,
                        "CWMRT0051E",
                        new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusENTRY","DisplayStatusENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)} );
            }
            
            // Keeps the throwable on the holder before message and status are overwritten for this
            // failure.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusENTRY","DisplayStatusENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)}));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
  
    /**
     * Sets the sequence index of a process entry event from two counters in its event point data,
     * each zero-padded, joined by a colon.
     */
    private void getSequenceID_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelENTRY_29(
            EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getSequenceID_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelENTRY_29";   //$NON-NLS-1$

        // Same early return as the first sequence helper: with no index wanted, the counters are
        // never read.
        if (!needsEventSequenceIndex(config)) {
            return;
        }

        // Each counter is read twice, once to measure its decimal length and once for its value.
        // With XPath's 1-based positions, substring of the 20-zero string from that length keeps
        // 21 minus length zeros. For progress 42 and local 7, length 2 keeps 19 zeros before 42
        // and length 1 keeps 20 zeros before 7. Joined by ':', that gives a 43-character index.
        // Halves of equal width up to 21 digits make string order follow numeric order.
        try
        {
// zero-padded progress counter, ':' and zero-padded local counter
Object xs
=
XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( 
(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
            java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
            java.lang.String.class)),
XsAnyAtomicType.class), 
new XsAnyAtomicType [] {(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( 
(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
            java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
            java.lang.String.class)),XsAnyAtomicType.class)})
;
// The length is measured on the integer's string form, so an input such as 007 counts as one digit
// and pads the same as 7.
String ret = 
(xs
 == null) ? null : ("" + xs);
// Both the null and non-null outcome of the concatenation are stored before the check.
eventInfoHolder.setEventSequenceIndex(ret);
            // A null concatenation result fails with the same key and status as the dateTime
            // helper.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                if (getLogger().isLoggable(
                        com.ibm.websphere.logging.WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // Here the eighth argument is the model-level XPath the Java expression
                    // implements, not the Java text, so the two must be edited together.
                    LoggingUtil.logp(getLogger(),
                        com.ibm.websphere.logging.WsLevel.SEVERE,
                        getLoggerName(), METHOD,
                        "CWMRT0052E",
                        new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelENTRY","sendProductDataProcessBpelENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelENTRY/BPELData/bpc:eventProgressCounter))), sendProductDataProcessBpelENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelENTRY/BPELData/bpc:eventLocalCounter))), sendProductDataProcessBpelENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""} );
                }
                
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelENTRY","sendProductDataProcessBpelENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelENTRY/BPELData/bpc:eventProgressCounter))), sendProductDataProcessBpelENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelENTRY/BPELData/bpc:eventLocalCounter))), sendProductDataProcessBpelENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""}));
                // Shares its status with the first sequence helper, so the status alone does not
                // say which event type failed.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traces the padded index, or null, after the failure handling above.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                 getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                    "eventSequenceIndex=" + ret);
            }
        }
        catch (Throwable t) {   
            // Exceptions from any counter lookup, integer conversion or marshalling step arrive
            // here; the FINE trace shows which call threw.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), 
                        METHOD, "stack", t);   
            }
            
            // Uses the same ten arguments as the null branch except the last, which now holds the
            // stringified throwable.
            if (getLogger().isLoggable(
                        com.ibm.websphere.logging.WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(),
                        com.ibm.websphere.logging.WsLevel.SEVERE,
                        getLoggerName(), METHOD,
                        "CWMRT0052E",
                        new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelENTRY","sendProductDataProcessBpelENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelENTRY/BPELData/bpc:eventProgressCounter))), sendProductDataProcessBpelENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelENTRY/BPELData/bpc:eventLocalCounter))), sendProductDataProcessBpelENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)} );
            }
            
            // Stores the cause before the detailed message repeats the expression and the
            // exception text.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelENTRY","sendProductDataProcessBpelENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelENTRY/BPELData/bpc:eventProgressCounter))), sendProductDataProcessBpelENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelENTRY/BPELData/bpc:eventLocalCounter))), sendProductDataProcessBpelENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)}));
            // Ends with the same status as the null branch, so callers see one sequence-number
            // failure status whatever the cause.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
  
}
