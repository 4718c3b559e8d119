/*
 * Builds two keys for one event type of one model from an incoming event: a sequence index made
 * from the event's progress and local counters, and a hierarchy instance ID read from the event
 * header's parent ID. Each private method first asks an inherited config check whether its key is
 * needed, and returns without touching the holder if not. Otherwise it evaluates its expression
 * through the XPath function helpers and stores the string result in the shared EventInfoHolder. A
 * null result or any Throwable leads to a formatted detail message, a failure status and, when
 * enabled, a severe log entry. Both methods write the same detail-message and status fields, so if
 * both fail, the one run last decides what the holder reports.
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
 * The superclass is named in full because it has the same simple name as this class, and Java does
 * not allow importing a type whose simple name matches the declaring class.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Takes the event to read, the holder that receives the result or the failure details, and the
     * config that decides whether this key is wanted and whether failures reach the severe log.
     */
    private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFAILED_35(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Method name passed to every log call so trace and error entries can be matched to this
        // extraction.
        final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFAILED_35" ;
        
        // When the config does not need a sequence index, the method leaves the holder's index,
        // message and status exactly as they were.
        if (!needsEventSequenceIndex(config)) return;
        
        try {
            // Evaluates concat(pad(P), P, ':', pad(L)), where P and L are the progress and local
            // counters read as text and converted to integers. Each pad is substring of twenty
            // zeros starting at the counter's string length, which is 1-based in XPath. For P = 7,
            // length 1 keeps all twenty zeros, giving twenty zeros then 7. For L = 123, length 3
            // keeps eighteen zeros, giving eighteen zeros then 123. Each part is 21 characters, so
            // for non-negative counters of up to twenty digits, text order matches numeric order.
            // The integer conversion drops leading zeros first, so "007" is padded like 7.
            Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), 
                                                    XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
                                                                                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
                                /*param2*/ (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
                                                "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class), 
                                new XsAnyAtomicType[] {
                                /*param3*/ (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
                                /*param4*/ (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), 
                                                    XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
                                                                                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
                                /*param5*/ (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
                                                "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)});

            // Turns the XPath result into its string form. StringBuilder.append(Object) uses the
            // object's toString, while a null result stays null instead of becoming the text
            // "null".
            String ret = o==null? null : new StringBuilder().append(o).toString();
            
            // The result is stored before it is checked, so on the null path the holder's index is
            // null as well as its status being set to failed.
            eventInfoHolder.setEventSequenceIndex(ret);
            

            // A null index counts as a failure even though nothing was thrown. The holder is read
            // back, so the check depends on the getter returning what was just set.
            if (eventInfoHolder.getEventSequenceIndex()==null) {
                // Logging at severe needs both the logger level and the config's failure-reporting
                // switch. The detail message and status below are set whether or not this log is
                // written.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // The arguments are the model names, the event type names, the source
                    // expression as text and the event's display key. The last slot is empty
                    // because there is no exception to report on this path.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, 
                                                   getLoggerName(), 
                                                   METHOD, 
                                                   "CWMRT0052E", 
                                                   new Object[] { "MortgageRefinancingMM", 
                                                                  "MortgageRefinancingMM", 
                                                                  "2009-10-30T11:38:52Z", 
                                                                  "UnderwriteMortgageSubProcess", 
                                                                  "UnderwriteMortgageSubProcess", 
                                                                  "Approve_MortgageFAILED", 
                                                                  "Approve MortgageFAILED", 
                                                                  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFAILED/BPELData/bpc:eventProgressCounter))), Approve_MortgageFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFAILED/BPELData/bpc:eventLocalCounter))), Approve_MortgageFAILED/BPELData/bpc:eventLocalCounter)", 
                                                                  event.getEventDisplayKey(), 
                                                                  "" } );
                }
                // Uses the same message key and arguments as the log entry, so the holder carries
                // the same text even when severe logging is off.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                                                                         new Object[] { "MortgageRefinancingMM", 
                                                                                                                                        "MortgageRefinancingMM", 
                                                                                                                                        "2009-10-30T11:38:52Z", 
                                                                                                                                        "UnderwriteMortgageSubProcess", 
                                                                                                                                        "UnderwriteMortgageSubProcess", 
                                                                                                                                        "Approve_MortgageFAILED", 
                                                                                                                                        "Approve MortgageFAILED", 
                                                                                                                                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFAILED/BPELData/bpc:eventProgressCounter))), Approve_MortgageFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFAILED/BPELData/bpc:eventLocalCounter))), Approve_MortgageFAILED/BPELData/bpc:eventLocalCounter)",
                                                                                                                                        event.getEventDisplayKey(),
                                                                                                                                        ""}));
                // This status names the sequence-number step as the one that failed, which tells
                // it apart from the root-instance failure set by the other method.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            
            // The trace runs after the failure handling, so a null index is still traced, with
            // string concatenation showing it as "null".
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, 
                                           getLoggerName(), 
                                           METHOD, 
                                           "eventSequenceIndex="+ret);
            }

        } catch (Throwable ex) {
            // Catches every Throwable, including a ClassCastException from the casts on the
            // marshalled values or the event lookup. Because the exception cuts the try block
            // short, the holder's sequence index keeps whatever value it had before this call.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                // Only at fine level is the full exception attached to a log record; the severe
                // entry below carries just its stringified form.
                getLogger().logp(WsLevel.FINE, 
                                           getLoggerName(), 
                                           METHOD, 
                                           "stack", 
                                           ex);
            }
            
            // Same gate as the null path: a severe entry needs both the logger level and the
            // config switch.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // The argument list matches the null-path log except for the last slot, which
                // holds the stringified exception instead of an empty string.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
                                               getLoggerName(),
                                               METHOD, 
                                               "CWMRT0052E", 
                                               new Object[] { "MortgageRefinancingMM", 
                                                              "MortgageRefinancingMM", 
                                                              "2009-10-30T11:38:52Z", 
                                                              "UnderwriteMortgageSubProcess", 
                                                              "UnderwriteMortgageSubProcess", 
                                                              "Approve_MortgageFAILED", 
                                                              "Approve MortgageFAILED", 
                                                              "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFAILED/BPELData/bpc:eventProgressCounter))), Approve_MortgageFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFAILED/BPELData/bpc:eventLocalCounter))), Approve_MortgageFAILED/BPELData/bpc:eventLocalCounter)", 
                                                              event.getEventDisplayKey(),
                                                              StringUtil.stringify(ex)} );
            }
 
            // The cause is kept on the holder next to the message, so the original exception is
            // not lost when severe logging is suppressed.
            eventInfoHolder.setFailureCausingException(ex);
            // Built whether or not the severe log was written, and overwrites any detail message
            // already on the holder.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                                                                                                         new Object[] {"MortgageRefinancingMM", 
                                                                                                                       "MortgageRefinancingMM", 
                                                                                                                       "2009-10-30T11:38:52Z", 
                                                                                                                       "UnderwriteMortgageSubProcess", 
                                                                                                                       "UnderwriteMortgageSubProcess", 
                                                                                                                       "Approve_MortgageFAILED", 
                                                                                                                       "Approve MortgageFAILED", 
                                                                                                                       "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFAILED/BPELData/bpc:eventProgressCounter))), Approve_MortgageFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFAILED/BPELData/bpc:eventLocalCounter))), Approve_MortgageFAILED/BPELData/bpc:eventLocalCounter)",
                                                                                                                       event.getEventDisplayKey(),
                                                                                                                       StringUtil.stringify(ex)}));
            // The status is set last, after the exception and message, so once it shows failure
            // the other failure details are already in place.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
   

  /**
   * Despite the method name, the value read and stored is the event header's parent ID, placed in
   * the holder's hierarchy-instance-ID field.
   */
  private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFAILED_35(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
    // Method name used to tag every log entry from this extraction.
    final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFAILED_35";
    
    // When the config does not need a hierarchy instance ID, nothing is read and the holder stays
    // unchanged.
    if (!needsHierarchyInstanceID(config)) return;
    
    try {
        // Reads the parent ID text from the event header and passes it on without other
        // conversion. A null here makes the check below flag a failure.
        Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

        // Converts a non-null result to a String through toString, and keeps null as null so the
        // failure check can see it.
        String ret = o==null? null : new StringBuilder().append(o).toString();
        
        // The value is stored first, so a missing parent ID leaves null in the holder's field as
        // well as a failure status.
        eventInfoHolder.setHierarchyInstanceID(ret);
  
        // A null ID is treated as a failure without any exception, such as when the header has no
        // parent ID.
        if (eventInfoHolder.getHierarchyInstanceID()==null) {
            // The severe log needs the logger level and the config's report switch. The holder
            // message and status are set regardless.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // The expression slot here holds the text of the Java call that reads the field,
                // not an XPath expression. The final empty string fills the exception slot.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, 
                                               getLoggerName(), 
                                               METHOD, 
                                               "CWMRT0051E", 
                                               new Object[] { "MortgageRefinancingMM", 
                                                              "MortgageRefinancingMM", 
                                                              "2009-10-30T11:38:52Z", 
                                                              "UnderwriteMortgageSubProcess", 
                                                              "UnderwriteMortgageSubProcess", 
                                                              "Approve_MortgageFAILED", 
                                                              "Approve MortgageFAILED", 
                                                              "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", 
                                                              currentEvent.getEventDisplayKey(), 
                                                              "" } );
            }
            // Fills the holder's detail message from the same message key and arguments as the log
            // entry, replacing any earlier message.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                                                                                                          new Object[] {"MortgageRefinancingMM", 
                                                                                                                        "MortgageRefinancingMM", 
                                                                                                                        "2009-10-30T11:38:52Z", 
                                                                                                                        "UnderwriteMortgageSubProcess", 
                                                                                                                        "UnderwriteMortgageSubProcess", 
                                                                                                                        "Approve_MortgageFAILED", 
                                                                                                                        "Approve MortgageFAILED", 
                                                                                                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                                                                                                                        currentEvent.getEventDisplayKey(),
                                                                                                                        ""}));
            // This status marks the root-instance step as the failed one, which tells it apart
            // from a sequence-number failure.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        
        // Traces the stored value, including null after a failed read, since this runs after the
        // null handling.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            // String concatenation turns a null ID into the text "null" in this trace entry.
            getLogger().logp(WsLevel.FINEST, 
                                       getLoggerName(), 
                                       METHOD, 
                                       "hierarchyInstanceID="+ret);
        }
    } catch (Throwable ex) {
        // Any Throwable lands here, for example a ClassCastException if the lookup returns
        // something that is not a String. The hierarchy ID is then never set, so the holder keeps
        // its earlier value.
        if (getLogger().isLoggable(WsLevel.FINE)) {
            // The full exception with its stack is written only at fine level.
            getLogger().logp(WsLevel.FINE, 
                                       getLoggerName(), 
                                       METHOD, 
                                       "stack", 
                                       ex);
        }

        // The severe entry is written only when both the logger level and the config allow it.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            // Same arguments as the null-path entry, except the last slot carries the stringified
            // exception.
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
                                           getLoggerName(),
                                           METHOD, 
                                           "CWMRT0051E", 
                                           new Object[] { "MortgageRefinancingMM", 
                                                          "MortgageRefinancingMM", 
                                                          "2009-10-30T11:38:52Z", 
                                                          "UnderwriteMortgageSubProcess", 
                                                          "UnderwriteMortgageSubProcess", 
                                                          "Approve_MortgageFAILED", 
                                                          "Approve MortgageFAILED", 
                                                          "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", 
                                                          currentEvent.getEventDisplayKey(),
                                                          StringUtil.stringify(ex)} );
        }

        // Keeps the exception on the holder so its cause stays available even when no severe log
        // was written.
        eventInfoHolder.setFailureCausingException(ex);
        // Formats the same message text as the log and stores it as the holder's detail message,
        // overwriting any earlier one.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                                                                                                      new Object[] {"MortgageRefinancingMM", 
                                                                                                                    "MortgageRefinancingMM", 
                                                                                                                    "2009-10-30T11:38:52Z", 
                                                                                                                    "UnderwriteMortgageSubProcess", 
                                                                                                                    "UnderwriteMortgageSubProcess", 
                                                                                                                    "Approve_MortgageFAILED", 
                                                                                                                    "Approve MortgageFAILED", 
                                                                                                                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                                                                                                                    currentEvent.getEventDisplayKey(),
                                                                                                                    StringUtil.stringify(ex)}));
        // Set last, so the failure status appears only after the exception and message are already
        // on the holder.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
}
   
}
