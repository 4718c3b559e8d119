/*
 * Pulls two keys out of incoming events by evaluating fixed XPath expressions against the event
 * wrapper: a hierarchy instance ID from the session ID header element, and a sequence index from
 * the creationTime attribute of the first CommonBaseEvent. Each extractor first asks an inherited
 * config check whether its key is needed at all, then writes the result into the EventInfoHolder
 * passed in. When the value is null or any Throwable is thrown, it records a formatted detail
 * message and a failure status on that holder instead of throwing. Severe log entries are written
 * only when both the logger level and reportFilterFailureInLog allow it, while the holder is
 * updated on every failure path. The methods keep no fields of their own, so all state travels
 * through the holder argument; the two root-ID extractors differ only in the event name used in
 * their messages and in their METHOD label.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * The superclass is named in full because this class has the same simple name and so cannot import
 * it. The inherited helpers needsHierarchyInstanceID, needsEventSequenceIndex,
 * reportFilterFailureInLog, getLogger and getLoggerName provide the config checks and the logger
 * that every method below relies on.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    /*
     * In the model ProductDataExchangeMModel, the hierarchy instance
     * is read from the WBISESSION_ID field of the event header.
     * MC_ProductDataExchangeModuleModule.IE_SendModifiedProductDataProcessEXIT.22
    */
    private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessEXIT_22
    					( EventWrapper currentEvent, 
    					  EventInfoHolder eventInfoHolder,
    					  Config config )
    {
        // METHOD is passed as the source-method argument of every logp call in this method, so
        // each trace and severe entry names this extractor; it is kept equal to the method's own
        // name.
        final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessEXIT_22";

        // test for early exit
        if ( !needsHierarchyInstanceID( config ) ) { return; }

        // The try covers the XPath read, the String cast, the conversion and the holder writes. A
        // failure at any of these steps lands in the catch below and ends with
        // FAILED_ROOT_INSTANCE_ID_GETTING on the holder rather than escaping to the caller.
        try
        {
            //hierarchyInstanceID
            Object hierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull( (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
            		                                                                                                                "ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
            		                                                                                                                String.class)  );
            
            // convert to String (might fail)
            String  failedHierarchyInstanceID = hierarchyInstanceID == null? null : hierarchyInstanceID.toString();

            // The holder is written before the null test, so on the failure path it is left
            // holding a null hierarchy ID plus a failure status. The test below reads the value
            // back from the holder rather than the local, so whatever the holder's getter returns
            // decides whether this counts as a failure.
            eventInfoHolder.setHierarchyInstanceID( failedHierarchyInstanceID );
            
            // test for error condition
            if( eventInfoHolder.getHierarchyInstanceID() == null )
            {
                // Both conditions must hold before anything is logged: SEVERE must be enabled, and
                // the config must ask for filter failures in the log. If either is false, the log
                // entry is skipped, but the detailed message and status below are still set.
                if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
                {
                    // The ten message arguments are positional: the model name twice, the model
                    // identifier string, the module name twice, the event name twice, the source
                    // text of the extraction expression, the event's display key, and an empty
                    // string in the last slot because no exception exists on this path.
                    LoggingUtil.logp
                        (
                        getLogger(), 
                        WsLevel.SEVERE, 
                        getLoggerName(),
                        METHOD,
                        "CWMRT0051E",
                        new Object[]
                                    {
                                    "ProductDataExchangeMModel",
                                    "ProductDataExchangeMModel",
                                    "2009-10-27T20:11:13Z",
                                    "ProductDataExchangeModuleModule",
                                    "ProductDataExchangeModuleModule",
                                    "SendModifiedProductDataProcessEXIT",
                                    "SendModifiedProductDataProcessEXIT",
                                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",        
									currentEvent.getEventDisplayKey(),
                                    ""
                                    }
                        );
                }
                    
                // MessageFormat.format fills placeholders {0} through {9} of the resolved pattern
                // with the same ten values as the log entry, so the holder's message matches the
                // logged text. For example, a {8} in the pattern becomes the event display key.
                // Single quotes in the resolved pattern are treated by MessageFormat as escapes.
                eventInfoHolder.setDetailedMessage( MessageFormat.format
                    (
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                    "ProductDataExchangeMModel",
                                    "ProductDataExchangeMModel",
                                    "2009-10-27T20:11:13Z",
                                    "ProductDataExchangeModuleModule",
                                    "ProductDataExchangeModuleModule",
                                    "SendModifiedProductDataProcessEXIT",
                                    "SendModifiedProductDataProcessEXIT",
                                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",        
									currentEvent.getEventDisplayKey(),
                                    ""
                    ) );
                    
                // The status is what marks the event as failed. On this path it is written last,
                // after the null ID and the detailed message are already on the holder.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
            }

            // This trace runs on both the success path and the null path. Concatenating a null
            // gives "hierarchyInstanceID=null", so a missing session ID shows up in the FINEST
            // output as well.
            if( getLogger().isLoggable(WsLevel.FINEST) )
            {                            
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+failedHierarchyInstanceID );
            }
        }
        catch(Throwable t)
        {
            // Catching Throwable means Errors are caught as well as exceptions, for example a
            // ClassCastException if the scalar value is not a String. The full stack is logged
            // only at FINE; the SEVERE entry below carries only the stringified throwable.
            if( getLogger().isLoggable( WsLevel.FINE ) )
            { 
                // Passing t as the last logp argument attaches the throwable to the record, so the
                // log handler can print its stack trace.
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t ); 
            }

            // report this fault to the logger
            if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
            {
                // The argument layout is the same as on the null path, except that the last slot
                // holds StringUtil.stringify(t) instead of an empty string. This lets one message
                // key describe both the missing-value case and the exception case.
                LoggingUtil.logp
                    (
                    getLogger(), 
                    WsLevel.SEVERE, 
                    getLoggerName(),
                    METHOD,
                    "CWMRT0051E",
                     new Object[]
                                {
                                "ProductDataExchangeMModel",
                                "ProductDataExchangeMModel",
                                "2009-10-27T20:11:13Z",
                                "ProductDataExchangeModuleModule",
                                "ProductDataExchangeModuleModule",
                                "SendModifiedProductDataProcessEXIT",
                                "SendModifiedProductDataProcessEXIT",
                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",        
								currentEvent.getEventDisplayKey(),
                                StringUtil.stringify(t)
                                }
                    );                                
            }

            // The throwable itself is stored on the holder, so the cause travels with the detailed
            // message and the status set next, not only through the log.
            eventInfoHolder.setFailureCausingException( t );
            
            // This message is built whether or not the log entry above was written, so the holder
            // always carries a readable description of the failure.
            eventInfoHolder.setDetailedMessage( MessageFormat.format
                (
                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                "ProductDataExchangeMModel",
                                "ProductDataExchangeMModel",
                                "2009-10-27T20:11:13Z",
                                "ProductDataExchangeModuleModule",
                                "ProductDataExchangeModuleModule",
                                "SendModifiedProductDataProcessEXIT",
                                "SendModifiedProductDataProcessEXIT",
                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",        
								currentEvent.getEventDisplayKey(),
                                StringUtil.stringify(t)
                ) );
                
            // The catch path sets the same failure status as the null path, so code that reads the
            // holder sees one outcome for both a missing ID and a thrown error.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
        }
    } // end getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessEXIT_22(...)

    /*
     * The event sequence index is the creation time of the
     * first CommonBaseEvent in the event.
     * MC_ProductDataExchangeModuleModule.IE_ReceiveModifiedProductDataProcessENTRY.23
     */
    private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessENTRY_23
    					( EventWrapper                 event, 
    					  EventInfoHolder              eventInfoHolder,
    					  Config                       config )
    {
        // METHOD labels the log records of the sequence-index extractor, in the same way as in the
        // root-ID extractors.
        final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessENTRY_23";

        // test for early exit
        if ( !needsEventSequenceIndex( config ) ) { return; }
        
        // If needsEventSequenceIndex is false, the method returns before this point and leaves the
        // holder's sequence index and status untouched.
        try
        {
			//eventSequenceIndex
			Object eventSequenceIndex = XPathFunctionsAndOperators.xsDateTime_PreservingNull(  (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
			                                                                                                                   "ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
			                                                                                                                   String.class)
			                                                                                 );
            
            // convert to String (might fail)
            String  failedEventSequenceIndex = eventSequenceIndex == null? null : eventSequenceIndex.toString();

            // The string form of the converted dateTime is what gets stored, so later code sees
            // only the text produced by toString, never the converted object. A null result from
            // the conversion is stored as null and handled just below.
            eventInfoHolder.setEventSequenceIndex( failedEventSequenceIndex );
            
            // test for error condition
            if( eventInfoHolder.getEventSequenceIndex() == null )
            {
                // The log guard is the same as in the root-ID extractors: SEVERE must be enabled
                // and the config must allow filter failures in the log.
                if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
                {
                    // The eighth argument here is a path-style label naming the creationTime field
                    // of the event, not the source text of the XPath expression as in the root-ID
                    // messages. The message key also differs, so the two kinds of failure can be
                    // told apart in the log.
                    LoggingUtil.logp
                        (
                        getLogger(), 
                        WsLevel.SEVERE, 
                        getLoggerName(),
                        METHOD,
                        "CWMRT0052E",
                        new Object[]
                                    {
                                    "ProductDataExchangeMModel",
                                    "ProductDataExchangeMModel",
                                    "2009-10-27T20:11:13Z",
                                    "ProductDataExchangeModuleModule",
                                    "ProductDataExchangeModuleModule",
                                    "ReceiveModifiedProductDataProcessENTRY",
                                    "ReceiveModifiedProductDataProcessENTRY",
                                    "ReceiveModifiedProductDataProcessENTRY/predefinedData/creationTime",
                                    event.getEventDisplayKey(),
                                    ""
                                    }
                        );
                }
                    
                // The same ten values fill the resolved pattern, with an empty string last because
                // nothing was thrown.
                eventInfoHolder.setDetailedMessage( MessageFormat.format
                    (
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                    "ProductDataExchangeMModel",
                                    "ProductDataExchangeMModel",
                                    "2009-10-27T20:11:13Z",
                                    "ProductDataExchangeModuleModule",
                                    "ProductDataExchangeModuleModule",
                                    "ReceiveModifiedProductDataProcessENTRY",
                                    "ReceiveModifiedProductDataProcessENTRY",
                                    "ReceiveModifiedProductDataProcessENTRY/predefinedData/creationTime",
                                    event.getEventDisplayKey(),
                                    ""
                    ) );
                    
                // FAILED_SEQUENCE_NUMBER_GETTING separates this outcome from the root-ID failure
                // status, so a caller can tell which key could not be obtained.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
            }

            // As in the other extractors, a null index is traced as the text
            // "eventSequenceIndex=null".
            if( getLogger().isLoggable(WsLevel.FINEST) )
            {                            
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+failedEventSequenceIndex );
            }
        }
        catch(Throwable t)
        {
            // Any Throwable from the XPath read, the cast, the dateTime conversion or toString
            // lands here. For example, a creationTime text that the conversion rejects would
            // arrive through this path, if the conversion signals that by throwing.
            if( getLogger().isLoggable( WsLevel.FINE ) )
            { 
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t ); 
            }

            // report this fault to the logger
            if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
            {
                // Same layout as the null-path entry, with StringUtil.stringify(t) in the last
                // slot.
                LoggingUtil.logp
                    (
                    getLogger(), 
                    WsLevel.SEVERE, 
                    getLoggerName(),
                    METHOD,
                    "CWMRT0052E",
                     new Object[]
                                {
                                "ProductDataExchangeMModel",
                                "ProductDataExchangeMModel",
                                "2009-10-27T20:11:13Z",
                                "ProductDataExchangeModuleModule",
                                "ProductDataExchangeModuleModule",
                                "ReceiveModifiedProductDataProcessENTRY",
                                "ReceiveModifiedProductDataProcessENTRY",
                                "ReceiveModifiedProductDataProcessENTRY/predefinedData/creationTime",
                                event.getEventDisplayKey(),
                                StringUtil.stringify(t)
                                }
                    );                                
            }

            // The cause is stored first, then the message, then the status, matching the order
            // used in the root-ID catch blocks.
            eventInfoHolder.setFailureCausingException( t );
            
            // Built regardless of the log guard, so the holder carries the text even when nothing
            // was logged.
            eventInfoHolder.setDetailedMessage( MessageFormat.format
                (
                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                "ProductDataExchangeMModel",
                                "ProductDataExchangeMModel",
                                "2009-10-27T20:11:13Z",
                                "ProductDataExchangeModuleModule",
                                "ProductDataExchangeModuleModule",
                                "ReceiveModifiedProductDataProcessENTRY",
                                "ReceiveModifiedProductDataProcessENTRY",
                                "ReceiveModifiedProductDataProcessENTRY/predefinedData/creationTime",
                                event.getEventDisplayKey(),
                                StringUtil.stringify(t)
                ) );
                
            // The status is set last on the holder, after the cause and the detailed message.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
        }
    } // end getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessENTRY_23(...)

    /*
     * In the model ProductDataExchangeMModel, the hierarchy instance
     * is read from the WBISESSION_ID field of the event header.
     * MC_ProductDataExchangeModuleModule.IE_ReceiveModifiedProductDataProcessENTRY.23
    */
    private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessENTRY_23
    					( EventWrapper currentEvent, 
    					  EventInfoHolder eventInfoHolder,
    					  Config config )
    {
        // This extractor evaluates the same WBISESSION_ID expression as the exit-event extractor;
        // only this METHOD label and the event name in its messages differ.
        final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessENTRY_23";

        // test for early exit
        if ( !needsHierarchyInstanceID( config ) ) { return; }

        // The try spans extraction, conversion and the holder writes, so any failure ends as
        // FAILED_ROOT_INSTANCE_ID_GETTING instead of reaching the caller.
        try
        {
            //hierarchyInstanceID
            Object hierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull( (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
            		                                                                                                                "ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
            		                                                                                                                String.class)  );
            
            // convert to String (might fail)
            String  failedHierarchyInstanceID = hierarchyInstanceID == null? null : hierarchyInstanceID.toString();

            // As before, the value is stored first and then checked through the holder's getter.
            eventInfoHolder.setHierarchyInstanceID( failedHierarchyInstanceID );
            
            // test for error condition
            if( eventInfoHolder.getHierarchyInstanceID() == null )
            {
                // Logging needs SEVERE enabled and reportFilterFailureInLog true; the message and
                // status are set either way.
                if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
                {
                    // The event-name slots carry the entry event's name, and the last slot is
                    // empty because no exception exists on this path.
                    LoggingUtil.logp
                        (
                        getLogger(), 
                        WsLevel.SEVERE, 
                        getLoggerName(),
                        METHOD,
                        "CWMRT0051E",
                        new Object[]
                                    {
                                    "ProductDataExchangeMModel",
                                    "ProductDataExchangeMModel",
                                    "2009-10-27T20:11:13Z",
                                    "ProductDataExchangeModuleModule",
                                    "ProductDataExchangeModuleModule",
                                    "ReceiveModifiedProductDataProcessENTRY",
                                    "ReceiveModifiedProductDataProcessENTRY",
                                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",        
									currentEvent.getEventDisplayKey(),
                                    ""
                                    }
                        );
                }
                    
                // The same ten values fill the resolved pattern, so the holder's message matches
                // any log text written above.
                eventInfoHolder.setDetailedMessage( MessageFormat.format
                    (
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                    "ProductDataExchangeMModel",
                                    "ProductDataExchangeMModel",
                                    "2009-10-27T20:11:13Z",
                                    "ProductDataExchangeModuleModule",
                                    "ProductDataExchangeModuleModule",
                                    "ReceiveModifiedProductDataProcessENTRY",
                                    "ReceiveModifiedProductDataProcessENTRY",
                                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",        
									currentEvent.getEventDisplayKey(),
                                    ""
                    ) );
                    
                // Both the null path and the catch path end on this status.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
            }

            // A missing session ID is traced as "hierarchyInstanceID=null".
            if( getLogger().isLoggable(WsLevel.FINEST) )
            {                            
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+failedHierarchyInstanceID );
            }
        }
        catch(Throwable t)
        {
            // The full stack is logged only at FINE, while the SEVERE entry below carries the
            // stringified throwable.
            if( getLogger().isLoggable( WsLevel.FINE ) )
            { 
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t ); 
            }

            // report this fault to the logger
            if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
            {
                // This entry differs from the null-path entry only in its last slot, which holds
                // StringUtil.stringify(t).
                LoggingUtil.logp
                    (
                    getLogger(), 
                    WsLevel.SEVERE, 
                    getLoggerName(),
                    METHOD,
                    "CWMRT0051E",
                     new Object[]
                                {
                                "ProductDataExchangeMModel",
                                "ProductDataExchangeMModel",
                                "2009-10-27T20:11:13Z",
                                "ProductDataExchangeModuleModule",
                                "ProductDataExchangeModuleModule",
                                "ReceiveModifiedProductDataProcessENTRY",
                                "ReceiveModifiedProductDataProcessENTRY",
                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",        
								currentEvent.getEventDisplayKey(),
                                StringUtil.stringify(t)
                                }
                    );                                
            }

            // The cause is kept on the holder ahead of the message and the status.
            eventInfoHolder.setFailureCausingException( t );
            
            // This message is set whether or not the log guard above allowed the SEVERE entry.
            eventInfoHolder.setDetailedMessage( MessageFormat.format
                (
                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                "ProductDataExchangeMModel",
                                "ProductDataExchangeMModel",
                                "2009-10-27T20:11:13Z",
                                "ProductDataExchangeModuleModule",
                                "ProductDataExchangeModuleModule",
                                "ReceiveModifiedProductDataProcessENTRY",
                                "ReceiveModifiedProductDataProcessENTRY",
                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",        
								currentEvent.getEventDisplayKey(),
                                StringUtil.stringify(t)
                ) );
                
            // The failure status is written last, as in every other failure branch in this class.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
        }
    } // end getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessENTRY_23(...)

}
