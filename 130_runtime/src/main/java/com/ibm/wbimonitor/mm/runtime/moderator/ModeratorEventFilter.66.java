/*
 * Derives two keys for one kind of incoming process event and stores them in the shared
 * EventInfoHolder: an ordering index built from two counters in the event's point data, and a
 * hierarchy instance ID read from the event header. Each private method first asks the inherited
 * config checks whether its key is wanted at all, then evaluates a fixed XPath-style expression
 * through XPathFunctionsAndOperators against the EventWrapper. Both methods share one failure
 * pattern: a null result or any Throwable leads to an optional SEVERE log entry, a formatted
 * detailed message and a failure status on the holder. The methods keep no fields of their own, so
 * they do not depend on each other's call order.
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

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    // Sequence index: zero-padded progress counter, ':' and zero-padded local counter.
    private void getSequenceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListEXIT_46(
EventWrapper event,
EventInfoHolder eventInfoHolder,
Config config
) {
// The method name is kept as a constant so that every log call below reports the same source
// method.
final String METHOD = "getSequenceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListEXIT_46";
// When the config does not ask for a sequence index, nothing is evaluated and the holder is left
// exactly as it was.
if (needsEventSequenceIndex(config)) {
    try {
        // Each counter is converted to an integer, turned back to a string and left-padded by
        // taking the 20-zero string from the position equal to its length. With XPath substring
        // semantics, progress counter 5 gives 20 zeros + "5" and 123 gives 18 zeros + "123", so
        // both become 21 characters wide and string order matches numeric order. An example result
        // is 20 zeros, "5", ":", 18 zeros, "123". Each counter is read from the event twice: once
        // to measure its length and once to append it.
        Object result = XPathFunctionsAndOperators.fnConcat(
/*
			fn:concat(fn:substring('00000000000000000000',
			                      fn:string-length(
			                          xs:string(Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter))),
			          Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter, 
			          ':',
			          fn:substring('00000000000000000000',
			                      fn:string-length(
			                          xs:string(Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter))),
			          Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter)
*/
	         
        (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
/*
				fn:substring('00000000000000000000',
				                      fn:string-length(
				                          xs:string(Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter)))
*/
	         
        new XsString("00000000000000000000"),

        XPathFunctionsAndOperators.fnStringLength(
/*
					fn:string-length(
					                          xs:string(Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter))
*/
	         
        XPathFunctionsAndOperators.xsStringAtomic(
/*
						xs:string(Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter)
*/
	         
        (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf(
/*
						Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter
*/
                                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" ,"MortgageRefinancingMM 2009-10-30T11:38:52Z"
                                 
                                 ,String.class)),  XsAnyAtomicType.class))))
	         
        , XsAnyAtomicType.class)
        ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf(
/*
					Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter
*/
                                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" ,"MortgageRefinancingMM 2009-10-30T11:38:52Z"
                                 
                                 ,String.class)), XsAnyAtomicType.class),
        new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
        (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
/*
					fn:substring('00000000000000000000',
					                      fn:string-length(
					                          xs:string(Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter)))
*/
	         
        new XsString("00000000000000000000"),

        XPathFunctionsAndOperators.fnStringLength(
/*
						fn:string-length(
						                          xs:string(Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter))
*/
	         
        XPathFunctionsAndOperators.xsStringAtomic(
/*
							xs:string(Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter)
*/
	         
        (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf(
/*
							Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter
*/
                                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" ,"MortgageRefinancingMM 2009-10-30T11:38:52Z"
                                 
                                 ,String.class)),  XsAnyAtomicType.class))))
	         
        , XsAnyAtomicType.class)
        ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf(
/*
						Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter
*/
                                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" ,"MortgageRefinancingMM 2009-10-30T11:38:52Z"
                                 
                                 ,String.class)), XsAnyAtomicType.class)
                     }
                     );
        // Converts the concatenated atomic value to its plain string form; a null result stays
        // null rather than becoming the text "null".
        String ret = null;
        ret = (result == null) ? null : result.toString();
        // The holder is written before the check below, so a null index is stored as null rather
        // than left at any earlier value.
        eventInfoHolder.setEventSequenceIndex(ret);
        
        // Only null counts as a failure here; an empty or unexpected string is stored and the
        // event goes on without a failure status.
        if (eventInfoHolder.getEventSequenceIndex() == null) {
            // The SEVERE entry needs both the logger level and the config's report flag; the
            // detailed message and status below are set even when logging is off.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
// The message arguments name the monitor model, the context, the event type and the expression
// text, followed by the event's display key; the last slot is empty because no exception exists on
// this path.
LoggingUtil.logp(getLogger() , WsLevel.SEVERE,
getLoggerName(), 
METHOD,
"CWMRT0052E", 
new Object[]{
"MortgageRefinancingMM",
"MortgageRefinancingMM",
"2009-10-30T11:38:52Z",
"InitiateMortgageRefinancingSubProcess",
"InitiateMortgageRefinancingSubProcess",
"Check_Document_ListEXIT",
"Check Document ListEXIT",
"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter))), Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter))), Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter)",
event.getEventDisplayKey(), 
""});
           }
           // The same arguments are formatted into the holder's detailed message, so the stored
           // text matches what the log shows.
           eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
"MortgageRefinancingMM",
"MortgageRefinancingMM",
"2009-10-30T11:38:52Z",
"InitiateMortgageRefinancingSubProcess",
"InitiateMortgageRefinancingSubProcess",
"Check_Document_ListEXIT",
"Check Document ListEXIT",
"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter))), Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter))), Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter)",
event.getEventDisplayKey(), 
""));
           // This status marks the event as failed at sequence-number extraction, which is what
           // the caller can inspect afterwards.
           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // Runs on success and on the null path alike, so a missing index is traced as
        // "eventSequenceIndex=null".
        if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
        } 
   } catch (Throwable t) {
       // The full stack goes to FINE only; the SEVERE entry below carries the throwable in text
       // form as its last argument.
       if (getLogger().isLoggable(WsLevel.FINE)) {
           getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
       }
       // Any exception or error raised while reading, converting or concatenating the counters
       // ends up here, so a bad counter value cannot escape this method.
       if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
LoggingUtil.logp(getLogger() , WsLevel.SEVERE,
getLoggerName(), 
METHOD,
"CWMRT0052E", 
new Object[]{
"MortgageRefinancingMM",
"MortgageRefinancingMM",
"2009-10-30T11:38:52Z",
"InitiateMortgageRefinancingSubProcess",
"InitiateMortgageRefinancingSubProcess",
"Check_Document_ListEXIT",
"Check Document ListEXIT",
"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter))), Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter))), Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter)",
event.getEventDisplayKey(), 
 StringUtil.stringify(t)});
       }
       // The throwable itself is kept on the holder alongside the readable message, so callers get
       // both the cause and the text.
       eventInfoHolder.setFailureCausingException(t);
       // Same arguments as the null case except that the last slot holds the stringified throwable
       // instead of an empty string.
       eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
"MortgageRefinancingMM",
"MortgageRefinancingMM",
"2009-10-30T11:38:52Z",
"InitiateMortgageRefinancingSubProcess",
"InitiateMortgageRefinancingSubProcess",
"Check_Document_ListEXIT",
"Check Document ListEXIT",
"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter))), Check_Document_ListEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter))), Check_Document_ListEXIT/BPELData/bpc:eventLocalCounter)",
event.getEventDisplayKey(), 
 StringUtil.stringify(t)));
       // A thrown failure and a null result end in the same status, so the status alone does not
       // tell the two apart; the stored exception does.
       eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
   }
}
}
    

// Hierarchy instance ID: the ECS parent ID from the event header.
private void getRootInstanceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListEXIT_46(
EventWrapper currentEvent,
EventInfoHolder eventInfoHolder,
Config config
) {
// Constant method name used by every log call in this method.
final String METHOD = "getRootInstanceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListEXIT_46";
// When the config does not need a hierarchy instance ID, the holder's value is left untouched.
if (needsHierarchyInstanceID(config)) {
    try {
        // Reads the header's parent ID as text and keeps null as null, so a missing element
        // reaches the null check below instead of turning into a string.
        Object result = XPathFunctionsAndOperators.xsString_PreservingNull(
	         
        (String) currentEvent.getScalarValueOf(
                                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()" ,"MortgageRefinancingMM 2009-10-30T11:38:52Z"
                                 
                                 ,String.class));
        // A null result stays null and any other value is stored as its string form.
        String ret = null;
        ret = (result == null) ? null : result.toString();
        // Stored before checking, so the holder's ID is reset to null when the element is absent.
        eventInfoHolder.setHierarchyInstanceID(ret);
        // Only null triggers the failure path; an empty parent ID text is accepted as a valid ID.
        if (eventInfoHolder.getHierarchyInstanceID() == null) {
            // Logs only when SEVERE is enabled and the config asks for filter failures to be
            // reported; the expression argument here is the Java call text, not an XPath
            // expression.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
LoggingUtil.logp(getLogger() , WsLevel.SEVERE,
getLoggerName(), 
METHOD,
"CWMRT0051E", 
new Object[]{
"MortgageRefinancingMM",
"MortgageRefinancingMM",
"2009-10-30T11:38:52Z",
"InitiateMortgageRefinancingSubProcess",
"InitiateMortgageRefinancingSubProcess",
"Check_Document_ListEXIT",
"Check Document ListEXIT",
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
currentEvent.getEventDisplayKey(), 
""});
           }
           // The detailed message is recorded whether or not the log entry above was written.
           eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
"MortgageRefinancingMM",
"MortgageRefinancingMM",
"2009-10-30T11:38:52Z",
"InitiateMortgageRefinancingSubProcess",
"InitiateMortgageRefinancingSubProcess",
"Check_Document_ListEXIT",
"Check Document ListEXIT",
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
currentEvent.getEventDisplayKey(), 
""));
           // Marks the event as failed at root instance ID extraction.
           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        // Traces the stored ID, including null, at the finest level.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
        } 
   } catch (Throwable t) {
       // The stack trace is logged only at FINE; higher levels get the throwable in text form.
       if (getLogger().isLoggable(WsLevel.FINE)) {
           getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
       }
       // Any throwable from reading or converting the header value is handled here instead of
       // propagating to the caller.
       if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
LoggingUtil.logp(getLogger() , WsLevel.SEVERE,
getLoggerName(), 
METHOD,
"CWMRT0051E", 
new Object[]{
"MortgageRefinancingMM",
"MortgageRefinancingMM",
"2009-10-30T11:38:52Z",
"InitiateMortgageRefinancingSubProcess",
"InitiateMortgageRefinancingSubProcess",
"Check_Document_ListEXIT",
"Check Document ListEXIT",
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
currentEvent.getEventDisplayKey(), 
 StringUtil.stringify(t)});
       }
       // The cause is kept on the holder so the caller can inspect it beyond the formatted text.
       eventInfoHolder.setFailureCausingException(t);
       // Matches the null-case arguments except for the final slot, which carries the stringified
       // throwable.
       eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
"MortgageRefinancingMM",
"MortgageRefinancingMM",
"2009-10-30T11:38:52Z",
"InitiateMortgageRefinancingSubProcess",
"InitiateMortgageRefinancingSubProcess",
"Check_Document_ListEXIT",
"Check Document ListEXIT",
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
currentEvent.getEventDisplayKey(), 
 StringUtil.stringify(t)));
       // The same status is used for a thrown failure and for a null result; only the stored
       // exception distinguishes them.
       eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
   }
}
}
    
}
