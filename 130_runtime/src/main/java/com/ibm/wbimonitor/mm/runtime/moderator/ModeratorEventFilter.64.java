/*
 * Populates an EventInfoHolder with correlation data for one event type (the
 * Update_Status_To_RejectedENTRY event of the UnderwriteMortgageSubProcess context), by evaluating
 * XPath-style expressions against fields of the wrapped event. One method builds an event sequence
 * index from two counters in the event point data, and the other reads the parent ID from the
 * event header as the hierarchy instance ID. Each method runs only when the Config says its value
 * is needed. Neither throws: a null result or any Throwable leaves a detailed message and a
 * FAILED_* status in the holder. A SEVERE log entry is written only when both the logger level and
 * reportFilterFailureInLog allow it.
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
 * Monitor Model moderator for event filtering.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    
    /**
     * Builds a fixed-width ordering key of the form "progress:local" from the event's two
     * counters. Each counter is padded so that non-negative counters of up to 21 digits produce 21
     * characters, which makes plain string comparison agree with numeric order. Results go only
     * into infoHolder; nothing is returned.
     */
    private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedENTRY_44(EventWrapper event, EventInfoHolder infoHolder, Config config) {
        final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedENTRY_44";
        // When the index is not required, the method returns at once and the holder's sequence
        // index, status and message are left exactly as they were.
        if(!needsEventSequenceIndex(config)) {
            return;
        }

        // Worked example: the padding uses fn:substring on 20 zeros, with a 1-based start equal to
        // the counter's digit count. A progress counter of 42 has length 2, so 19 zeros are kept,
        // giving 0000000000000000000042. A local counter of 7 has length 1, so all 20 zeros are
        // kept, giving 000000000000000000007. The final key is the first, then ':', then the
        // second.
        try {
            // Sequence index built from the event's zero-padded progress counter and local counter, joined by ':'
            Object evalVal = XPathFunctionsAndOperators.fnConcat(
                
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                
                    XPathFunctionsAndOperators.fnSubstring(
                
                    new XsString("00000000000000000000"),
                
                    XPathFunctionsAndOperators.fnStringLength(
                
                    XPathFunctionsAndOperators.xsStringAtomic(
                
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                
                    	XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        	(java.lang.String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()"                        ,"MortgageRefinancingMM 2009-10-30T11:38:52Z"                        ,java.lang.String.class)
                    )
                    , XsAnyAtomicType.class))))
                    , XsAnyAtomicType.class)
                
                    , 
 (XsAnyAtomicType)InternalMarshall.instance.marshall(
                
                    	XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        	(java.lang.String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()"                        ,"MortgageRefinancingMM 2009-10-30T11:38:52Z"                        ,java.lang.String.class)
                    )
                    , XsAnyAtomicType.class) ,
                
                    new XsAnyAtomicType[]{
                
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                
                    new XsString(":")
                    , XsAnyAtomicType.class),
                
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                
                    XPathFunctionsAndOperators.fnSubstring(
                
                    new XsString("00000000000000000000"),
                
                    XPathFunctionsAndOperators.fnStringLength(
                
                    XPathFunctionsAndOperators.xsStringAtomic(
                
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                
                    	XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        	(java.lang.String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()"                        ,"MortgageRefinancingMM 2009-10-30T11:38:52Z"                        ,java.lang.String.class)
                    )
                    , XsAnyAtomicType.class))))
                    , XsAnyAtomicType.class)
                    , 
 (XsAnyAtomicType)InternalMarshall.instance.marshall(
                
                    	XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        	(java.lang.String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()"                        ,"MortgageRefinancingMM 2009-10-30T11:38:52Z"                        ,java.lang.String.class)
                    )
                    , XsAnyAtomicType.class)}
                );
            
            // String concatenation turns the XPath result into its string form. A null result
            // stays null so that the failure branch below can detect it.
            String eventSeqIndex = ((evalVal == null)
                ? (String)null : (evalVal + ""));
            infoHolder.setEventSequenceIndex(eventSeqIndex);
            
            // The null check reads back the value stored in the holder, so the failure branch
            // tests exactly what later consumers of the holder will see.
            if(infoHolder.getEventSequenceIndex() == null) {
                // Logging is optional, but the detailed message and status below are set whether
                // or not this SEVERE entry is written.
                if(this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // The message arguments are the model identifiers, the context and event
                    // names, the source XPath expression and the event's display key. The empty
                    // last argument means there is no exception text in this case.
                    LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E",new Object[] {"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess","UnderwriteMortgageSubProcess", "Update_Status_To_RejectedENTRY","Update Status To RejectedENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedENTRY/BPELData/bpc:eventProgressCounter))), Update_Status_To_RejectedENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedENTRY/BPELData/bpc:eventLocalCounter))), Update_Status_To_RejectedENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""});
                }
                // The holder gets the same CWMRT0052E text that the log would get, so the failure
                // reason stays available even when logging is suppressed.
                infoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess","UnderwriteMortgageSubProcess", "Update_Status_To_RejectedENTRY","Update Status To RejectedENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedENTRY/BPELData/bpc:eventProgressCounter))), Update_Status_To_RejectedENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedENTRY/BPELData/bpc:eventLocalCounter))), Update_Status_To_RejectedENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""));
                
                
                // Failure is reported only through this status. The method returns normally, so
                // callers must inspect the holder's status to know the index is missing.
                infoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            
            // This trace runs on both success and the null case, so a null index shows up here as
            // eventSequenceIndex=null.
            if(this.getLogger().isLoggable(WsLevel.FINEST)) this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex="+eventSeqIndex);
        }catch(Throwable t) {
            // The full stack trace is written only at FINE. The SEVERE entry below carries just
            // the stringified throwable.
            if(this.getLogger().isLoggable(WsLevel.FINE)) this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            if(this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E",new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess","UnderwriteMortgageSubProcess", "Update_Status_To_RejectedENTRY","Update Status To RejectedENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedENTRY/BPELData/bpc:eventProgressCounter))), Update_Status_To_RejectedENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedENTRY/BPELData/bpc:eventLocalCounter))), Update_Status_To_RejectedENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }
            // The throwable is kept in the holder so the cause survives beyond the log. Unlike the
            // null case, the message's last argument is the stringified exception.
            infoHolder.setFailureCausingException(t);
            infoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess","UnderwriteMortgageSubProcess", "Update_Status_To_RejectedENTRY","Update Status To RejectedENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedENTRY/BPELData/bpc:eventProgressCounter))), Update_Status_To_RejectedENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedENTRY/BPELData/bpc:eventLocalCounter))), Update_Status_To_RejectedENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)));
            // An exception and a null result set the same status, so the status alone does not
            // tell these two causes apart.
            infoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Reads the ECSParentID element of the event header and stores it as the hierarchy instance
     * ID. It follows the same skip, null-check and catch pattern as the sequence index method,
     * with its own config flag, message key and status.
     */
    private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedENTRY_44(EventWrapper currentEvent, EventInfoHolder infoHolder, Config config) {
        final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedENTRY_44";

        // Skipped entirely unless the config requires a hierarchy instance ID. In that case the
        // holder is left unchanged.
        if(!needsHierarchyInstanceID(config)) {
            return;
        }

        try {
                    
            // Only a single header field is read, and it is not reformatted or padded. Any string
            // the event supplies, even an empty one, passes the null check below.
            Object evalVal = XPathFunctionsAndOperators.xsString_PreservingNull(
                
            (java.lang.String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()"            ,"MortgageRefinancingMM 2009-10-30T11:38:52Z"            ,java.lang.String.class));
            
            String retVal = ((evalVal == null)
                    ? (String)null : (evalVal + ""));
            
            // The holder is set before the check, so on failure the stored hierarchy ID is null
            // alongside the failure status.
            infoHolder.setHierarchyInstanceID(retVal);
            if(infoHolder.getHierarchyInstanceID() == null) {
                if(this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // Here the logged expression text is the Java call rather than an XPath
                    // expression, which is what the CWMRT0051E message will show for the source
                    // expression.
                    LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0051E",new Object[] {"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess","UnderwriteMortgageSubProcess", "Update_Status_To_RejectedENTRY","Update Status To RejectedENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""});
                }
                infoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess","UnderwriteMortgageSubProcess", "Update_Status_To_RejectedENTRY","Update Status To RejectedENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""));
                // This status is distinct from the sequence-index failure, so the holder's status
                // tells which of the two values could not be obtained.
                infoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }

            // Written for both a found ID and a null one, so the trace shows
            // hierarchyInstanceID=null when the field is absent.
            if(this.getLogger().isLoggable(WsLevel.FINEST)) this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "hierarchyInstanceID="+retVal);
        }catch(Throwable t) {
            // The stack trace appears only at FINE level, while the throwable text also reaches
            // the SEVERE message when that logging is enabled.
            if(this.getLogger().isLoggable(WsLevel.FINE)) this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            if(this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0051E",new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess","UnderwriteMortgageSubProcess", "Update_Status_To_RejectedENTRY","Update Status To RejectedENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)});
            }
            // The throwable is recorded in the holder first, then the detailed message and the
            // failure status.
            infoHolder.setFailureCausingException(t);
            infoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess","UnderwriteMortgageSubProcess", "Update_Status_To_RejectedENTRY","Update Status To RejectedENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)));
            // As in the sequence index method, an exception and a null value end in the same
            // status, and the method returns normally.
            infoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
}
