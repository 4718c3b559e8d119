/*
 * Extends the moderator's base event filter with two private steps that derive keys from a
 * View_Claim_StatusWI_CREATED event and store them on the EventInfoHolder passed in. One builds a
 * sequence index from the event's progress and local counters, and the other takes the ECS parent
 * ID from the event header as the hierarchy instance ID. Each step first asks the base class,
 * using the Config, whether its key is needed, and returns without touching the holder if it is
 * not. On a null result or any Throwable, each step writes a formatted detailed message and a
 * failure status into the holder. It also logs a SEVERE entry, but only when that level is enabled
 * and reportFilterFailureInLog allows it.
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
 * The logger, the Config checks and reportFilterFailureInLog come from the base filter of the same
 * simple name, which is why the superclass has to be written fully qualified.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	


    /**
     * Computes this event's sequence index and stores it with setEventSequenceIndex; the holder's
     * status changes only on failure, and then to FAILED_SEQUENCE_NUMBER_GETTING.
     */
    @SuppressWarnings("unused")
	private void getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11(EventWrapper event , EventInfoHolder eventInfoHolder,Config config){
        final String METHOD = "getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11";

        // Returns with the holder untouched when the configuration needs no sequence index, so no
        // event fields are read.
        if (!needsEventSequenceIndex(config)){
            return;
        }
        // All reads from the event happen inside the try, so any thrown error becomes a failure
        // status on the holder instead of propagating to the caller.
        try {

            
        // Each counter is left-padded by taking fn:substring of a 20-zero string from the position
        // equal to the counter's digit count, which keeps 21 minus that count zeros, so each part
        // is 21 characters long. For example, progress counter 42 and local counter 7 give 19
        // zeros, then "42", then ":", then 20 zeros, then "7". With fixed-width parts, comparing
        // two indices as text orders them by progress counter and then by local counter, for
        // non-negative counters of at most 21 digits.
        java.lang.String ret = null;
        {
        	// zero-padded progress counter, ':', zero-padded local counter
        	Object o = XPathFunctionsAndOperators.fnConcat(
(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)), XsAnyAtomicType.class),
new XsAnyAtomicType[] {
(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)), XsAnyAtomicType.class)});
        	// Converting through StringBuilder keeps a null result null, whereas String.valueOf
        	// would produce the text "null" and slip past the null check below.
        	ret = o == null ? null : new StringBuilder().append(o).toString();
        }
         
        
        
            
            // The holder is updated even when ret is null, and the check that follows reads the
            // value back from the holder.
            eventInfoHolder.setEventSequenceIndex(ret);
            

//a null event sequence index is an error
if (eventInfoHolder.getEventSequenceIndex() == null){
// The SEVERE entry needs both the level enabled and reportFilterFailureInLog(config), but the
// detailed message and status below are set either way.
if (getLogger().isLoggable(WsLevel.SEVERE)){
if (reportFilterFailureInLog(config)) {
LoggingUtil.logp(
getLogger(),
WsLevel.SEVERE,
getLoggerName(),
"getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11",
"CWMRT0052E",
new Object[] { 
"ClaimSummaryMM",
"ClaimSummaryMM",
"2009-07-01T16:41:02Z",
"ClaimStatusInquiryProcess",
"ClaimStatusInquiryProcess",
"View_Claim_StatusWI_CREATED",
/*DisplayName*/ "View Claim StatusWI_CREATED",
/*Expression*/ 
"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusWI_CREATED/BPELData/bpc:eventProgressCounter))), View_Claim_StatusWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusWI_CREATED/BPELData/bpc:eventLocalCounter))), View_Claim_StatusWI_CREATED/BPELData/bpc:eventLocalCounter)",
event.getEventDisplayKey(),
/*Reason*/ ""
});
}
}
// Uses the same arguments as the log call, with an empty reason because no exception exists on
// this path.
eventInfoHolder.setDetailedMessage(
MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
new Object[] { 
"ClaimSummaryMM",
"ClaimSummaryMM",
"2009-07-01T16:41:02Z",
"ClaimStatusInquiryProcess",
"ClaimStatusInquiryProcess",
"View_Claim_StatusWI_CREATED",
/*DisplayName*/ "View Claim StatusWI_CREATED",
/*Expression*/ 
"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusWI_CREATED/BPELData/bpc:eventProgressCounter))), View_Claim_StatusWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusWI_CREATED/BPELData/bpc:eventLocalCounter))), View_Claim_StatusWI_CREATED/BPELData/bpc:eventLocalCounter)",
event.getEventDisplayKey(),
/*Reason*/ ""
}));
// Marks the event as failed at sequence-number retrieval; unlike the catch block, this path
// records no failure-causing exception.
eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
}

            // Also runs after a failed null check, so such an event is traced as
            // eventSequenceIndex=null.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(
                        WsLevel.FINEST,
                        getLoggerName(),
                        "getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11",
                        "eventSequenceIndex=" + ret);
            }

            
        } catch (Throwable t1) {
            
            // The full stack trace goes only to the FINE log, while the SEVERE entry below carries
            // just the stringified throwable as its reason.
            if (getLogger().isLoggable(WsLevel.FINE)){
            getLogger().logp(
                    WsLevel.FINE,
                    getLoggerName(),
                    "getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11",
                    "stack",
                    t1);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                                if (reportFilterFailureInLog(config)) { 
                    LoggingUtil
                    .logp(
                            getLogger(),
                            WsLevel.SEVERE,
                            getLoggerName(),
                            "getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11",
                            "CWMRT0052E",
                            new Object[] { 
							"ClaimSummaryMM",
"ClaimSummaryMM",
"2009-07-01T16:41:02Z",
"ClaimStatusInquiryProcess",
"ClaimStatusInquiryProcess",
"View_Claim_StatusWI_CREATED",
/*DisplayName*/ "View Claim StatusWI_CREATED",
/*Expression*/ 
"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusWI_CREATED/BPELData/bpc:eventProgressCounter))), View_Claim_StatusWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusWI_CREATED/BPELData/bpc:eventLocalCounter))), View_Claim_StatusWI_CREATED/BPELData/bpc:eventLocalCounter)",
event.getEventDisplayKey(),
/*Reason*/ StringUtil.stringify(t1)
});
            }
            }
            // Records the throwable on the holder, which the null-result path does not do.
            eventInfoHolder.setFailureCausingException(t1);
            // Built whether or not the SEVERE entry was written, with StringUtil.stringify(t1)
            // filling the reason slot of CWMRT0052E.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
					new Object[] {
					    
						"ClaimSummaryMM",
"ClaimSummaryMM",
"2009-07-01T16:41:02Z",
"ClaimStatusInquiryProcess",
"ClaimStatusInquiryProcess",
"View_Claim_StatusWI_CREATED",
/*DisplayName*/ "View Claim StatusWI_CREATED",
/*Expression*/ 
"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusWI_CREATED/BPELData/bpc:eventProgressCounter))), View_Claim_StatusWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusWI_CREATED/BPELData/bpc:eventLocalCounter))), View_Claim_StatusWI_CREATED/BPELData/bpc:eventLocalCounter)",
event.getEventDisplayKey(),
/*Reason*/ StringUtil.stringify(t1)
}));
            // Sets the same status as the null-result path, so the status alone does not tell a
            // thrown error from a null value; only the recorded exception does.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Reads the ECS parent ID from the event header data and stores it as the hierarchy instance
     * ID. It follows the sequence-index step's pattern but uses message CWMRT0051E and status
     * FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    @SuppressWarnings("unused")
	private void getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11(EventWrapper currentEvent , EventInfoHolder eventInfoHolder,Config config){
        final String METHOD = "getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11";
        // Returns with the holder untouched when the configuration needs no hierarchy instance ID.
        if (!needsHierarchyInstanceID(config)){
            return;
        }
        // As in the sequence step, any Throwable from reading or converting the header field ends
        // in the catch block below instead of reaching the caller.
        try {
            java.lang.String ret = null;
            {
            	// Unlike the sequence index, the value goes through only a string conversion, with
            	// no integer conversion or zero padding.
            	Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class));
            	// Uses the same null-keeping conversion as the sequence step, so a null result
            	// reaches the check below instead of becoming the text "null".
            	ret = o == null ? null : new StringBuilder().append(o).toString();
            }
             
            
            
            // Written to the holder before the check, so a null ID is stored as well as reported.
            eventInfoHolder.setHierarchyInstanceID(ret);
            

//a null hierarchy instance ID is an error
if (eventInfoHolder.getHierarchyInstanceID() == null){
// The SEVERE entry is gated by both the level and reportFilterFailureInLog(config), while the
// message and status below are always set on this path.
if (getLogger().isLoggable(WsLevel.SEVERE)){
if (reportFilterFailureInLog(config)) {
// Here the expression argument is the Java call text rather than an XPath expression, so that text
// is what appears in the CWMRT0051E entry.
LoggingUtil.logp(
getLogger(),
WsLevel.SEVERE,
getLoggerName(),
"getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11",
"CWMRT0051E",
new Object[] { 
"ClaimSummaryMM",
"ClaimSummaryMM",
"2009-07-01T16:41:02Z",
"ClaimStatusInquiryProcess",
"ClaimStatusInquiryProcess",
"View_Claim_StatusWI_CREATED",
/*DisplayName*/ "View Claim StatusWI_CREATED",
/*Expression*/ 
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
currentEvent.getEventDisplayKey(),
/*Reason*/ ""
});
}
}
// The reason is empty because there is no exception; the other arguments match the log call above.
eventInfoHolder.setDetailedMessage(
MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
new Object[] { 
"ClaimSummaryMM",
"ClaimSummaryMM",
"2009-07-01T16:41:02Z",
"ClaimStatusInquiryProcess",
"ClaimStatusInquiryProcess",
"View_Claim_StatusWI_CREATED",
/*DisplayName*/ "View Claim StatusWI_CREATED",
/*Expression*/ 
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
currentEvent.getEventDisplayKey(),
/*Reason*/ ""
}));
// Marks the event as failed at root-instance-ID retrieval without recording an exception on the
// holder.
eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
}

            // Runs whether or not the ID was null, so a failed lookup is traced as
            // hierarchyInstanceID=null.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(
                        WsLevel.FINEST,
                        getLoggerName(),
                        "getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11",
                        "hierarchyInstanceID=" + ret);
            }
        } catch (Throwable t1) {
            // Only the FINE log receives the stack trace; the SEVERE entry below gets the
            // stringified throwable instead.
            if (getLogger().isLoggable(WsLevel.FINE)){
            getLogger().logp(
                    WsLevel.FINE,
                    getLoggerName(),
                    "getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11",
                    "stack",
                    t1);
            }
            // Requires both the SEVERE level and reportFilterFailureInLog(config) before logging,
            // matching the null-result path.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                if (reportFilterFailureInLog(config)) { 
                    LoggingUtil
                    .logp(
                            getLogger(),
                            WsLevel.SEVERE,
                            getLoggerName(),
                            "getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED_11",
                            "CWMRT0051E",
                            new Object[] { 
								"ClaimSummaryMM",
"ClaimSummaryMM",
"2009-07-01T16:41:02Z",
"ClaimStatusInquiryProcess",
"ClaimStatusInquiryProcess",
"View_Claim_StatusWI_CREATED",
/*DisplayName*/ "View Claim StatusWI_CREATED",
/*Expression*/ 
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
currentEvent.getEventDisplayKey(),
/*Reason*/ StringUtil.stringify(t1)
});
                }
            }
            // The recorded throwable is what separates this failure from the null-ID case, since
            // both set the same status.
            eventInfoHolder.setFailureCausingException(t1);
            // Set even when the SEVERE entry was suppressed, with StringUtil.stringify(t1) filling
            // the reason slot of CWMRT0051E.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
					new Object[] {
					    
						"ClaimSummaryMM",
"ClaimSummaryMM",
"2009-07-01T16:41:02Z",
"ClaimStatusInquiryProcess",
"ClaimStatusInquiryProcess",
"View_Claim_StatusWI_CREATED",
/*DisplayName*/ "View Claim StatusWI_CREATED",
/*Expression*/ 
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
currentEvent.getEventDisplayKey(),
/*Reason*/ StringUtil.stringify(t1)
}));
            
            // Sets the same status as a null ID, leaving the exception set just above as the only
            // sign that an error was thrown.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
}
