/*
 * Pulls single correlation values out of incoming events and records them on a per-event holder.
 * Each private method reads text from the event's CommonBaseEvent XML through a path lookup on the
 * EventWrapper and converts it with the XPath function helpers. It then stores the result in the
 * EventInfoHolder as either the hierarchy instance ID or the event sequence index. Every method
 * first asks the Config whether that property is needed and returns without touching the holder if
 * not. A null result or any caught Throwable leaves a CWMRT0051E or CWMRT0052E detail message and
 * a failure status on the holder, so callers learn of problems through the holder rather than from
 * a thrown exception.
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
 * Adds event-specific extractors on top of the base moderator filter and relies on its getLogger,
 * getLoggerName, needsHierarchyInstanceID, needsEventSequenceIndex and reportFilterFailureInLog
 * helpers. The class declares no fields; each method writes only into the holder it is given and
 * returns nothing.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * For the ReplyEXIT event of sendProductDataProcessBpel, reads wbi:ECSParentID from the event
     * header and stores it as the hierarchy instance ID. A null value and a caught Throwable end
     * the same way: status FAILED_ROOT_INSTANCE_ID_GETTING plus a CWMRT0051E detail message. The
     * catch path differs only in that it also records the Throwable and fills message argument 9
     * with its text.
     */
    @SuppressWarnings("unused")
    private void getRootInstanceID_MC_SendProductDataProcessBpel_IE_ReplyEXIT_34(
            EventWrapper currentEvent,
            EventInfoHolder eventInfoHolder,
            Config theConfig) 
    {
        // Passed as the source-method name to every log call, so log records from this extractor
        // can be told apart from those of the other two.
        final String METHOD = "getRootInstanceID_MC_SendProductDataProcessBpel_IE_ReplyEXIT_34"; //$NON-NLS-1$
        
        // check if we need to calculate this property
        if (!needsHierarchyInstanceID(theConfig)) return;
    
        // do the calculation inside of a try/catch block to prevent errors
        // from bubbling up to the runtime level
        try {

        //extract the properties for the CBEs
        
            String ret = null;
            // The converted value is kept as a plain Object and only turned into a String below,
            // so a null from the conversion flows through as a null ID.
            Object o = null;
            // The lookup result is cast to String before conversion. A ClassCastException from
            // that cast, or any failure inside getScalarValueOf, lands in the catch block instead
            // of leaving this method.
            o = XPathFunctionsAndOperators.xsString_PreservingNull( ((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)) ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            // A null stays null instead of becoming the text "null", which matters because the
            // check below uses null as the only failure signal.
            ret = o == null ? null : o.toString();
    
            // The check that follows reads the ID back from the holder rather than testing ret, so
            // whatever the holder keeps after this call decides success or failure.
            eventInfoHolder.setHierarchyInstanceID(ret);
    
            // Only null counts as failure here; an empty string would pass this check and be kept
            // as the ID.
            if( eventInfoHolder.getHierarchyInstanceID() == null ) {
                // isLoggable is tested first, so reportFilterFailureInLog is consulted only when
                // SEVERE is enabled. The holder is still marked failed below even when nothing is
                // logged.
                if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(theConfig) ) {
                    // Arguments 0 to 6 carry fixed identifiers of the model, the process and the
                    // event. Argument 7 is the extraction expression as text, 8 the event's
                    // display key, and 9 stays empty because no exception exists on this path.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                            "CWMRT0051E", //$NON-NLS-1$
                            new Object[] {
                                /* 0     */ "ProductDataExchangeMModel", //$NON-NLS-1$
                                /* 1     */ "ProductDataExchangeMModel", //$NON-NLS-1$
                                /* 2     */ "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                                /* 3     */ "sendProductDataProcessBpel", //$NON-NLS-1$
                                /* 4     */ "sendProductDataProcessBpel", //$NON-NLS-1$
                                /* 5     */ "ReplyEXIT", //$NON-NLS-1$
                                /* 6     */ "ReplyEXIT", //$NON-NLS-1$
                                /* 7     */  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", //$NON-NLS-1$
                                /* 8     */ currentEvent.getEventDisplayKey(),
                                /* 9     */ "" //$NON-NLS-1$
                                });
                }
    
                // Built unconditionally, unlike the log entry, so the holder always carries a
                // readable reason. It uses the same ten arguments as the log call, so the logged
                // and stored texts match.
                eventInfoHolder.setDetailedMessage(
                        MessageFormat.format( 
                                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
                                "ProductDataExchangeMModel", //$NON-NLS-1$
                                "ProductDataExchangeMModel", //$NON-NLS-1$
                                "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                                "sendProductDataProcessBpel", //$NON-NLS-1$
                                "sendProductDataProcessBpel", //$NON-NLS-1$
                                "ReplyEXIT", //$NON-NLS-1$
                                "ReplyEXIT", //$NON-NLS-1$
                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", //$NON-NLS-1$
                                currentEvent.getEventDisplayKey(),
                                "" //$NON-NLS-1$
                                )
                        );
                // set the event info status to failed
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traces the computed value, including a null one, only at FINEST. This runs after the
            // failure branch, so a failed lookup is traced as well.
            if (getLogger().isLoggable(WsLevel.FINEST))           
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret); //$NON-NLS-1$
                
        }    
        catch (Throwable t) {
            // The full stack trace is written only at FINE. The SEVERE entry below carries the
            // throwable only as text, through StringUtil.stringify.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
            
            // Same guard as on the null path, so turning off failure reporting in the Config
            // silences both outcomes in the log while the holder is updated either way.
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(theConfig) ) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0051E", //$NON-NLS-1$
                        new Object[] {
                            /* 0     */ "ProductDataExchangeMModel", //$NON-NLS-1$
                            /* 1     */ "ProductDataExchangeMModel", //$NON-NLS-1$
                            /* 2     */ "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                            /* 3     */ "sendProductDataProcessBpel", //$NON-NLS-1$
                            /* 4     */ "sendProductDataProcessBpel", //$NON-NLS-1$
                            /* 5     */ "ReplyEXIT", //$NON-NLS-1$
                            /* 6     */ "ReplyEXIT", //$NON-NLS-1$
                            /* 7     */  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", //$NON-NLS-1$
                            /* 8     */ currentEvent.getEventDisplayKey(),
                            /* 9     */  StringUtil.stringify(t)
                            });
            }
            
            // Only this path records a cause on the holder; the null-result branch above sets
            // status and message but no failure-causing exception.
            eventInfoHolder.setFailureCausingException(t);
            // Here argument 9 is the stringified Throwable, so the detailed message names the
            // cause that the null path leaves blank.
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format( 
                            RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
                            "ProductDataExchangeMModel", //$NON-NLS-1$
                            "ProductDataExchangeMModel", //$NON-NLS-1$
                            "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                            "sendProductDataProcessBpel", //$NON-NLS-1$
                            "sendProductDataProcessBpel", //$NON-NLS-1$
                            "ReplyEXIT", //$NON-NLS-1$
                            "ReplyEXIT", //$NON-NLS-1$
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", //$NON-NLS-1$
                            currentEvent.getEventDisplayKey(),
                            StringUtil.stringify(t)
                            )
                    );

            // set the event info status to failed
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    
    }

    /**
     * For the ReceiveModifiedProductDataProcessENTRY event, builds the event sequence index from
     * bpc:eventProgressCounter and bpc:eventLocalCounter in the event point data and stores it on
     * the holder. Failure handling follows the same shape as the root-ID extractors but is gated
     * by needsEventSequenceIndex and uses CWMRT0052E and FAILED_SEQUENCE_NUMBER_GETTING.
     */
    @SuppressWarnings("unused")
    private void getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessENTRY_35(
            EventWrapper event,
            EventInfoHolder eventInfoHolder,
            Config theConfig) 
    {
        // Source-method name for every log call in this extractor.
        final String METHOD = "getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessENTRY_35"; //$NON-NLS-1$
        
        // check if we need to calculate this property
        if (!needsEventSequenceIndex(theConfig)) return;
    
        // do the calculation inside of a try/catch block to prevent errors
        // from bubbling up to the runtime level
        try {

        //extract the properties for the CBEs
        
            String ret = null;
            // Padding follows XPath fn:substring, whose two-argument form keeps the characters
            // from a 1-based start position to the end. Starting the twenty-zero string at the
            // counter's length therefore yields 21 minus that length zeros. For example, progress
            // counter 5 and local counter 12 give 20 zeros then 5, a colon, then 19 zeros then 12.
            // Both halves are 21 characters wide, so plain string order of two indexes follows
            // counter order.
            Object o = null;
            // zero-padded progress counter, ':', zero-padded local counter
            o = XPathFunctionsAndOperators.fnConcat( (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring( new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( ((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( ((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class))), XsAnyAtomicType.class),new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring( new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( ((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( ((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class))), XsAnyAtomicType.class)}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            // Each counter path is read from the event twice, once to measure its length and once
            // for the digits themselves. A counter with more than 21 digits starts fn:substring
            // past the end and gets no zeros, so its half is wider than 21 characters.
            ret = o == null ? null : o.toString();
    
            // The check below reads the index back from the holder, so the stored value, not ret,
            // decides whether the event is marked failed.
            eventInfoHolder.setEventSequenceIndex(ret);
    
            // Only a null index triggers the failure branch; any non-null string is accepted as it
            // is.
            if( eventInfoHolder.getEventSequenceIndex() == null ) {
                // Argument 7 here is the source expression written in XPath form, rather than the
                // Java call text used by the root-ID extractors. The logged message therefore
                // shows the formula in model terms.
                if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(theConfig) ) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                            "CWMRT0052E", //$NON-NLS-1$
                            new Object[] {
                                /* 0     */ "ProductDataExchangeMModel", //$NON-NLS-1$
                                /* 1     */ "ProductDataExchangeMModel", //$NON-NLS-1$
                                /* 2     */ "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                                /* 3     */ "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                                /* 4     */ "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                                /* 5     */ "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                                /* 6     */ "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                                /* 7     */  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventProgressCounter))), ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventLocalCounter))), ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
                                /* 8     */ event.getEventDisplayKey(),
                                /* 9     */ "" //$NON-NLS-1$
                                });
                }
    
                // Uses the same arguments as the log entry, with an empty slot 9. The holder gets
                // this text whether or not the SEVERE entry was written.
                eventInfoHolder.setDetailedMessage(
                        MessageFormat.format( 
                                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$
                                "ProductDataExchangeMModel", //$NON-NLS-1$
                                "ProductDataExchangeMModel", //$NON-NLS-1$
                                "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                                "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                                "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                                "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                                "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                                "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventProgressCounter))), ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventLocalCounter))), ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
                                event.getEventDisplayKey(),
                                "" //$NON-NLS-1$
                                )
                        );
                // set the event info status to failed
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Logs the index at FINEST after any failure handling, so null results are traced too.
            if (getLogger().isLoggable(WsLevel.FINEST))           
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret); //$NON-NLS-1$
                
        }    
        catch (Throwable t) {
            // Full stack only at FINE; the SEVERE entry below has the throwable flattened to text
            // in argument 9.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
            
            // Logged only when SEVERE is enabled and the Config asks for filter failures to be
            // reported; the holder updates below happen regardless.
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(theConfig) ) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0052E", //$NON-NLS-1$
                        new Object[] {
                            /* 0     */ "ProductDataExchangeMModel", //$NON-NLS-1$
                            /* 1     */ "ProductDataExchangeMModel", //$NON-NLS-1$
                            /* 2     */ "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                            /* 3     */ "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                            /* 4     */ "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                            /* 5     */ "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                            /* 6     */ "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                            /* 7     */  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventProgressCounter))), ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventLocalCounter))), ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
                            /* 8     */ event.getEventDisplayKey(),
                            /* 9     */  StringUtil.stringify(t)
                            });
            }
            
            // Records the cause on the holder; the null-result branch above does not.
            eventInfoHolder.setFailureCausingException(t);
            // Same text as the log entry, with the stringified throwable as argument 9, and
            // followed by the sequence-number failure status.
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format( 
                            RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$
                            "ProductDataExchangeMModel", //$NON-NLS-1$
                            "ProductDataExchangeMModel", //$NON-NLS-1$
                            "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                            "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                            "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                            "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                            "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventProgressCounter))), ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventLocalCounter))), ReceiveModifiedProductDataProcessENTRY/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
                            event.getEventDisplayKey(),
                            StringUtil.stringify(t)
                            )
                    );

            // set the event info status to failed
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    
    }

    /**
     * For the ReceiveModifiedProductDataProcessENTRY event, reads wbi:ECSCurrentID from the event
     * header as the hierarchy instance ID, whereas the ReplyEXIT extractor above reads
     * ECSParentID. Otherwise its guard, null check and catch path match that method step for step,
     * including CWMRT0051E and FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    @SuppressWarnings("unused")
    private void getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessENTRY_35(
            EventWrapper currentEvent,
            EventInfoHolder eventInfoHolder,
            Config theConfig) 
    {
        // Source-method name for this extractor's log records.
        final String METHOD = "getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessENTRY_35"; //$NON-NLS-1$
        
        // check if we need to calculate this property
        if (!needsHierarchyInstanceID(theConfig)) return;
    
        // do the calculation inside of a try/catch block to prevent errors
        // from bubbling up to the runtime level
        try {

        //extract the properties for the CBEs
        
            String ret = null;
            // Receives the converted header value; a null here becomes a null ID and triggers the
            // failure branch.
            Object o = null;
            // The String cast and the lookup both run inside the try, so a wrong type or an
            // unreadable event ends in the catch block rather than escaping to the caller.
            o = XPathFunctionsAndOperators.xsString_PreservingNull( ((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)) ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            // Null is kept as null, not rendered as the text "null", so the holder check below can
            // detect a missing ECSCurrentID.
            ret = o == null ? null : o.toString();
    
            // The value is handed to the holder before any check; success is then judged by what
            // the holder returns.
            eventInfoHolder.setHierarchyInstanceID(ret);
    
            // An empty ECSCurrentID string would not be caught here; only null is treated as
            // failure.
            if( eventInfoHolder.getHierarchyInstanceID() == null ) {
                // The Config flag is only read when SEVERE logging is on, thanks to the
                // short-circuit order.
                if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(theConfig) ) {
                    // Argument 7 names the ECSCurrentID path, which sets this message apart from
                    // the ReplyEXIT extractor's CWMRT0051E text that names ECSParentID.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                            "CWMRT0051E", //$NON-NLS-1$
                            new Object[] {
                                /* 0     */ "ProductDataExchangeMModel", //$NON-NLS-1$
                                /* 1     */ "ProductDataExchangeMModel", //$NON-NLS-1$
                                /* 2     */ "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                                /* 3     */ "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                                /* 4     */ "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                                /* 5     */ "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                                /* 6     */ "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                                /* 7     */  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", //$NON-NLS-1$
                                /* 8     */ currentEvent.getEventDisplayKey(),
                                /* 9     */ "" //$NON-NLS-1$
                                });
                }
    
                // Stored on the holder even when logging is off, with slot 9 left empty because
                // there is no exception.
                eventInfoHolder.setDetailedMessage(
                        MessageFormat.format( 
                                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
                                "ProductDataExchangeMModel", //$NON-NLS-1$
                                "ProductDataExchangeMModel", //$NON-NLS-1$
                                "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                                "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                                "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                                "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                                "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", //$NON-NLS-1$
                                currentEvent.getEventDisplayKey(),
                                "" //$NON-NLS-1$
                                )
                        );
                // set the event info status to failed
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // The FINEST trace runs on both success and null outcomes, after the status has been
            // set.
            if (getLogger().isLoggable(WsLevel.FINEST))           
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret); //$NON-NLS-1$
                
        }    
        catch (Throwable t) {
            // Stack detail is kept to FINE level so SEVERE output stays one formatted line per
            // failure.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
            
            // Reporting is governed by the same Config check as on the null path.
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(theConfig) ) {
                // The throwable text goes into argument 9, the only slot that differs from the
                // null-result entry.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0051E", //$NON-NLS-1$
                        new Object[] {
                            /* 0     */ "ProductDataExchangeMModel", //$NON-NLS-1$
                            /* 1     */ "ProductDataExchangeMModel", //$NON-NLS-1$
                            /* 2     */ "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                            /* 3     */ "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                            /* 4     */ "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                            /* 5     */ "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                            /* 6     */ "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                            /* 7     */  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", //$NON-NLS-1$
                            /* 8     */ currentEvent.getEventDisplayKey(),
                            /* 9     */  StringUtil.stringify(t)
                            });
            }
            
            // Keeps the Throwable object itself on the holder alongside the formatted text.
            eventInfoHolder.setFailureCausingException(t);
            // Builds the stored message from the same ten arguments as the log entry, then the
            // status below marks the root-ID lookup as failed.
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format( 
                            RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
                            "ProductDataExchangeMModel", //$NON-NLS-1$
                            "ProductDataExchangeMModel", //$NON-NLS-1$
                            "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                            "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                            "ReceiveModifiedProductDataProcess", //$NON-NLS-1$
                            "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                            "ReceiveModifiedProductDataProcessENTRY", //$NON-NLS-1$
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", //$NON-NLS-1$
                            currentEvent.getEventDisplayKey(),
                            StringUtil.stringify(t)
                            )
                    );

            // set the event info status to failed
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    
    }

}
