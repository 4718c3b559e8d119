/*
 * Extracts two correlation values from an incoming event and records each, or the reason it could
 * not be found, on an EventInfoHolder. One method reads the parent ID from the event header and
 * uses it as the hierarchy instance ID. The other builds a fixed-width sequence index from the
 * event's progress counter and local counter. Each step runs only when the inherited config checks
 * ask for it, and writes its result into the holder. On a null result or any Throwable, it stores
 * a formatted CWMRT0051E or CWMRT0052E message and a failure status in the holder, and logs at
 * SEVERE only when the config asks for filter failures to be reported.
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
 * The superclass has the same simple name, so it is written fully qualified in the extends clause.
 * The inherited helpers used below (needsHierarchyInstanceID, needsEventSequenceIndex,
 * reportFilterFailureInLog, getLogger, getLoggerName) supply the config checks and the logger.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

        
    /**
     * Finds the hierarchy instance id for this instance.
     */
    private void getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingENTRY_8(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
            
        // Passed as the source method name in every log record written by this method, so each
        // entry can be traced to this extraction step.
        final String METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingENTRY_8";
            
        // When the config does not need a hierarchy instance ID, the method returns at once and
        // leaves the holder's ID, message and status exactly as they were.
        if(!needsHierarchyInstanceID(config)) return;
        
        try {
            
                
            String ret;
            {
                // Reads the text of ECSParentID from the first CommonBaseEvent's header data. The
                // result of getScalarValueOf is cast to String, so a value of any other type
                // throws ClassCastException, which the catch block below handles like any other
                // failure.
                Object __rtv = (XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
                // Turns any non-null result into its string form and keeps null as null, so the
                // check below can detect a missing parent ID.
                ret = __rtv==null?null:""+__rtv;
            }
           
            // The value is stored before it is checked, so a null ends up recorded in the holder
            // as well as being reported.
            eventInfoHolder.setHierarchyInstanceID(ret);
            
            // Tests the value through the holder's getter rather than through ret, so the check
            // reflects what the holder actually kept.
            if(eventInfoHolder.getHierarchyInstanceID()==null){
                //can not locate hierarchy instance.
                
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    
                    // Fills the CWMRT0051E template with the model identifiers, the process and
                    // activity names, the extraction expression as text, and the event's display
                    // key. The final slot is empty because no exception exists on this path.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{
                            "MortgageRefinancingMM",                                                        //mon model name
                            "MortgageRefinancingMM",                                                                //mon model uid
                            "2009-10-30T11:38:52Z",
                            "MortgageRefinancingMainProcess",                                               // cw:compositeName
                            "MortgageRefinancingMainProcess",                                               // data:wps/parent_process_name
                            "Initiate_Mortgage_RefinancingENTRY",                                           // cw:compositeNodeName
                            "Initiate Mortgage RefinancingENTRY",                                           // data:wps/parent_activity_name
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", // xpathMapping
                            currentEvent.getEventDisplayKey(),                                              // topic keys
                            ""
                    });

                }
                // The detailed message is built from the same arguments whether or not the SEVERE
                // entry was written. This way the holder carries the reason even when SEVERE
                // logging is off or failure reporting is disabled.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                        "MortgageRefinancingMM",                                                                        //mon model name
                        "MortgageRefinancingMM",                                                                        //mon model uid
                        "2009-10-30T11:38:52Z",
                        "MortgageRefinancingMainProcess",                                                       // cw:compositeName
                        "MortgageRefinancingMainProcess",                                                       // data:wps/parent_process_name
                        "Initiate_Mortgage_RefinancingENTRY",                                                   // cw:compositeNodeName
                        "Initiate Mortgage RefinancingENTRY",                                                   // data:wps/parent_activity_name
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", // xpathMapping
                        currentEvent.getEventDisplayKey(),                                                      // topic keys
                        ""
                        ));
                // The method returns nothing, so this status is how a caller learns that the
                // root-instance lookup failed for this event.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Both the success path and the null path reach this trace, so the value logged here
            // can be null.
            if(getLogger().isLoggable(WsLevel.FINEST)){
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
            }
        } catch (Throwable t) {
            if(getLogger().isLoggable(WsLevel.FINE)){
                // The full stack trace goes only to FINE. The SEVERE entry below carries the
                // throwable as text through StringUtil.stringify.
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{
                        "MortgageRefinancingMM",                                                        //mon model name
                        "MortgageRefinancingMM",                                                                //mon model uid
                        "2009-10-30T11:38:52Z",
                        "MortgageRefinancingMainProcess",                                               // cw:compositeName
                        "MortgageRefinancingMainProcess",                                               // data:wps/parent_process_name
                                "Initiate_Mortgage_RefinancingENTRY",                                           // cw:compositeNodeName
                                "Initiate Mortgage RefinancingENTRY",                                           // data:wps/parent_activity_name
                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", // xpathMapping
                                currentEvent.getEventDisplayKey(),                                              // topic keys
                                StringUtil.stringify(t)
                });
            }
                    
            // Keeps the throwable object in the holder next to the message text, so a caller can
            // inspect the actual cause.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                    "MortgageRefinancingMM",                                                                        //mon model name
                    "MortgageRefinancingMM",                                                                        //mon model uid
                    "2009-10-30T11:38:52Z",
                    "MortgageRefinancingMainProcess",                                                       // cw:compositeName
                    "MortgageRefinancingMainProcess",                                                       // data:wps/parent_process_name
                    "Initiate_Mortgage_RefinancingENTRY",                                                   // cw:compositeNodeName
                    "Initiate Mortgage RefinancingENTRY",                                                   // data:wps/parent_activity_name
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", // xpathMapping
                    currentEvent.getEventDisplayKey(),                                                      // topic keys
                    StringUtil.stringify(t)
                    ));
            // This is the same status as on the null path, so the status alone cannot tell a
            // missing parent ID from a thrown error. Only this catch path sets the failure-causing
            // exception.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        } 
        
    }
    
    /**
     * Gets the sequence index of this event.
     */
    private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingEXIT_9(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
            
        final String METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingEXIT_9";
            
        // When the config does not need a sequence index, the method returns at once and leaves
        // the holder's index, message and status unchanged.
        if(!needsEventSequenceIndex(config)) return;
        
        try {
            
            // Each counter is read from the event, parsed as an xs:integer and padded. The padding
            // is fn:substring of twenty zeros, taken from the 1-based position equal to the
            // counter's digit count. For example, a progress counter of 42 has length 2, so 19
            // zeros remain and the part is 21 characters; a local counter of 7 keeps all 20 zeros,
            // also 21 characters. The two parts are joined with ':'. Each counter is looked up
            // twice, once for its length and once for its value.
            String ret;
            {
                 // zero-padded progress counter and zero-padded local counter, joined by ':'
                 Object __rtv = (XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring( new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class))) ), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[]{
                     (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring( new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class))) ), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)}));
                 // Keeps null as null and stringifies anything else, the same way the hierarchy ID
                 // step does, so the null check below works on the holder's stored value.
                 ret = __rtv==null?null:""+__rtv;
            }
           
            // As in the hierarchy step, the index is stored before it is checked, so a null index
            // is kept in the holder as well as reported.
            eventInfoHolder.setEventSequenceIndex(ret)
            ; 
            // Tests the index through the holder's getter, so the check reflects what the holder
            // kept rather than the local variable.
            if(eventInfoHolder.getEventSequenceIndex()==null){
                //can not locate sequence.
                
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    
                    // In this CWMRT0052E entry, the xpathMapping slot holds the model's XPath
                    // expression text, with paths under
                    // Initiate_Mortgage_RefinancingEXIT/BPELData, rather than the generated Java
                    // call used by the hierarchy step. The last slot is empty because nothing was
                    // thrown.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{
                            "MortgageRefinancingMM",                                                        //mon model name
                            "MortgageRefinancingMM",                                                                //mon model uid
                            "2009-10-30T11:38:52Z",
                            "MortgageRefinancingMainProcess",                                               // cw:compositeName
                            "MortgageRefinancingMainProcess",                                               // data:wps/parent_process_name
                                "Initiate_Mortgage_RefinancingEXIT",                                            // cw:compositeNodeName
                                "Initiate Mortgage RefinancingEXIT",                                            // data:wps/parent_activity_name
                                "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventProgressCounter))), Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventLocalCounter))), Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventLocalCounter)", // xpathMapping
                                
                                event.getEventDisplayKey(),                                                     // topic keys
                                ""
                    });

                }
                
                // Built whether or not logging happened, so the holder always explains why no
                // sequence index was found.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                        "MortgageRefinancingMM",                                                                        //mon model name
                        "MortgageRefinancingMM",                                                                        //mon model uid
                        "2009-10-30T11:38:52Z",
                        "MortgageRefinancingMainProcess",                                                       // cw:compositeName
                        "MortgageRefinancingMainProcess",                                                       // data:wps/parent_process_name
                            "Initiate_Mortgage_RefinancingEXIT",                                                    // cw:compositeNodeName
                            "Initiate Mortgage RefinancingEXIT",                                                    // data:wps/parent_activity_name
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventProgressCounter))), Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventLocalCounter))), Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventLocalCounter)", // xpathMapping
                            event.getEventDisplayKey(),                                                     // topic keys
                            ""
                        ));
                // Marks the event as failed at sequence-index extraction. Callers see the failure
                // only through this status, because the method returns nothing.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            } 
            // Reached on both the success path and the null path, so the traced index may be null.
            if(getLogger().isLoggable(WsLevel.FINEST)){
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
            }
        } catch (Throwable t) {
            if(getLogger().isLoggable(WsLevel.FINE)){
                // The stack trace goes only to FINE. The SEVERE entry below carries the throwable
                // as text instead.
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                
                // Same arguments as on the null path, except that the final slot carries the
                // stringified throwable, so the log shows both the expression and the cause.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{
                        "MortgageRefinancingMM",                                                        //mon model name
                        "MortgageRefinancingMM",                                                                //mon model uid
                        "2009-10-30T11:38:52Z",
                        "MortgageRefinancingMainProcess",                                               // cw:compositeName
                        "MortgageRefinancingMainProcess",                                               // data:wps/parent_process_name
                        "Initiate_Mortgage_RefinancingEXIT",                                            // cw:compositeNodeName
                        "Initiate Mortgage RefinancingEXIT",                                            // data:wps/parent_activity_name
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventProgressCounter))), Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventLocalCounter))), Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventLocalCounter)", // xpathMapping
                        event.getEventDisplayKey(),                                                     // topic keys
                        StringUtil.stringify(t)
                });
            }         
            
            // Stores the throwable itself so callers can examine the cause. Only this catch path
            // sets it, which separates a thrown failure from a null index.
            eventInfoHolder.setFailureCausingException(t);
            // The detailed message is set regardless of the SEVERE guard above, so the reason
            // reaches the holder even when logging is suppressed.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                    "MortgageRefinancingMM",                                                                        //mon model name
                    "MortgageRefinancingMM",                                                                        //mon model uid
                    "2009-10-30T11:38:52Z",
                    "MortgageRefinancingMainProcess",                                                       // cw:compositeName
                    "MortgageRefinancingMainProcess",                                                       // data:wps/parent_process_name
                    "Initiate_Mortgage_RefinancingEXIT",                                                    // cw:compositeNodeName
                    "Initiate Mortgage RefinancingEXIT",                                                    // data:wps/parent_activity_name
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventProgressCounter))), Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventLocalCounter))), Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:eventLocalCounter)", // xpathMapping
                    event.getEventDisplayKey(),                                                     // topic keys
                    StringUtil.stringify(t)
                    ));
            // Uses the same status as the null path, so callers that check only the status handle
            // both kinds of sequence-index failure the same way.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        } 
        
    }
    

}
