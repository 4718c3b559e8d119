/*
 * Extracts two keys from incoming events for one monitor model: a root (hierarchy) instance ID,
 * read as a string from the WBISESSION_ID text in the event header data, and an event sequence
 * index, read from the first event's creationTime attribute as an xs:dateTime. Each of the four
 * private methods first checks a configuration gate inherited from the base filter. It then
 * evaluates one XPath through the EventWrapper and stores the converted result on the
 * EventInfoHolder. On a null result or any Throwable it records a detailed message and a failure
 * status there instead. The holder is the only state the methods share, and they return nothing,
 * so the outcome is read from it.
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
 * Moderator event filter. These helpers look up the root instance ID and the
 * event sequence index from an event, record the result and any failure on
 * the event info holder, and log it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /**
     * Root instance ID lookup for the Display_835_ResponseWI_CREATED event. On success the holder
     * gets the ID and its status is left as it was; on failure the status becomes
     * FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseWI_CREATED_15 (
        EventWrapper currentEvent,
        EventInfoHolder eventInfoHolder,
        Config config)
    {
        // Passed to each log call in this method, so log entries name this lookup.
        final String METHOD = "getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseWI_CREATED_15"; 
        
        
        // Nothing to do unless the configuration asks for it.
        //
        if( !needsHierarchyInstanceID(config) )
        {
            // Returning here leaves the holder's hierarchy ID, message and status exactly as the
            // caller passed them.
            return;
        }

        // The try covers the XPath evaluation, the store into the holder and the logging, so a
        // throw at any of these steps lands in the catch below.
        try
        {            
            // The (String) cast throws ClassCastException if getScalarValueOf returns another
            // type; that, like any exception from the XPath evaluation, goes to the Throwable
            // handler rather than escaping.
            Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
                    "ProcessClaim 2009-10-31T00:04:34Z", String.class));
            // The null guard keeps toString from throwing, so a missing value is stored as a real
            // null and handled by the check below instead of the catch.
            String ret = o == null ? null : o.toString();

                // Stored before it is validated, so even a null result is written to the holder
                // and replaces any earlier ID.
                eventInfoHolder.setHierarchyInstanceID(ret);

                // Tests what the holder now reports rather than ret.
                if( eventInfoHolder.getHierarchyInstanceID() == null)
                {
                    // Both conditions must hold: the logger accepts SEVERE and the configuration
                    // asks for filter failures in the log. The holder is updated below either way.
                    if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    {
                          // The ten arguments fill the message pattern in order. The last one is
                          // empty because nothing was thrown; only a null value was found.
                          LoggingUtil.logp( 
                              getLogger(),
                              WsLevel.SEVERE,
                              getLoggerName(),
                              METHOD, "CWMRT0051E",
                              new Object[] {
                                  "ProcessClaim",
                                  "ProcessClaim",
                                  "2009-10-31T00:04:34Z",
                                  "RealTimeClaimAdjudicationModule",
                                  "RealTimeClaimAdjudicationModule",
                                  "Display_835_ResponseWI_CREATED",
                                  "Display 835 ResponseWI_CREATED",
                                  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
                                  currentEvent.getEventDisplayKey(),
                                  ""
                                                      
                               });
                    }

                    // Uses the same ten arguments as the log entry, formatted with MessageFormat,
                    // so the holder gets the text even when the log entry was skipped. For
                    // example, placeholder {9} becomes an empty string in this null case.
                    eventInfoHolder.setDetailedMessage(
                        MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                        "ProcessClaim",
"ProcessClaim",
"2009-10-31T00:04:34Z",
"RealTimeClaimAdjudicationModule",
"RealTimeClaimAdjudicationModule",
"Display_835_ResponseWI_CREATED",
"Display 835 ResponseWI_CREATED",
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        ""
                        )                   
                               );

                    // No failure-causing exception is stored on this path; only the message and
                    // the status change.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }

           // Runs for both found and null results. String concatenation turns a null into text,
           // giving for example "hierarchyInstanceID=null".
           if (getLogger().isLoggable(WsLevel.FINEST))
           {
              getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD,
                   "hierarchyInstanceID=" + ret);
           }
        }
        catch( Throwable t )
        {
           // The full stack trace goes only to FINE, while the SEVERE entry below carries the
           // throwable as text.
           if (getLogger().isLoggable(WsLevel.FINE))
           {
              getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
           }
                       
           // Same double gate as the null branch, so turning off reportFilterFailureInLog silences
           // the SEVERE entry but not the FINE trace above.
           if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
           {
                // Differs from the null-branch entry only in the last argument, which now holds
                // StringUtil.stringify(t).
                LoggingUtil.logp( 
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD, "CWMRT0051E",
                    new Object[] {
                        "ProcessClaim",
                        "ProcessClaim",
                        "2009-10-31T00:04:34Z",
                        "RealTimeClaimAdjudicationModule",
                        "RealTimeClaimAdjudicationModule",
                        "Display_835_ResponseWI_CREATED",
                        "Display 835 ResponseWI_CREATED",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        StringUtil.stringify(t)
                    });
                        
           }

           // Keeps the throwable itself on the holder; it is stored only on this exception path.
           eventInfoHolder.setFailureCausingException(t);

           // Built whether or not the SEVERE entry was logged, so the holder always gets a
           // description of the failure.
           eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                "ProcessClaim",
"ProcessClaim",
"2009-10-31T00:04:34Z",
"RealTimeClaimAdjudicationModule",
"RealTimeClaimAdjudicationModule",
"Display_835_ResponseWI_CREATED",
"Display 835 ResponseWI_CREATED",
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
                currentEvent.getEventDisplayKey(),
                StringUtil.stringify(t)
                ));

           // Set even if a hierarchy ID had already been stored before a later step threw, so the
           // holder can carry both a value and a failed status.
           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

        }
    }
    
    /**
     * Sequence index lookup for the Display_997_ResponseCREATED event. It reads the first
     * CommonBaseEvent's creationTime, converts it as an xs:dateTime and stores the string form of
     * the result as the index. A failure sets FAILED_SEQUENCE_NUMBER_GETTING.
     */
    private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseCREATED_16 (
        EventWrapper event,
        EventInfoHolder eventInfoHolder,
        Config config)
    {
        final String METHOD = "getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseCREATED_16"; 
        

        // Nothing to do unless the configuration asks for it.
        //
        if( !needsEventSequenceIndex(config) )
        {
            // A skipped lookup leaves the holder's sequence index, message and status untouched.
            return;
        }

        // As in the root ID lookups, the try spans evaluation, storing and logging.
        try
        {
            // The [1] predicate selects the first CommonBaseEvent, so later events in the same
            // envelope do not affect the index. A throw from the cast or the conversion goes to
            // the catch.
            Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "ProcessClaim 2009-10-31T00:04:34Z", String.class));
            // A null from the date-time conversion stays null instead of reaching toString.
            String ret = o == null ? null : o.toString();

            // Written before the null check, so a null result also replaces any earlier index on
            // the holder.
            eventInfoHolder.setEventSequenceIndex(ret);

            // Checked through the holder's getter, not through ret.
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                    // Logging needs both the SEVERE level and reportFilterFailureInLog(config);
                    // the message and the status below do not.
                    if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    {
                          // The eighth argument names the value as a path under predefinedData
                          // rather than repeating the XPath expression. The tenth argument is
                          // empty because nothing was thrown.
                          LoggingUtil.logp( 
                              getLogger(),
                              WsLevel.SEVERE,
                              getLoggerName(),
                              METHOD, "CWMRT0052E",
                              new Object[] {
                                  "ProcessClaim",
                                  "ProcessClaim",
                                  "2009-10-31T00:04:34Z",
                                  "RealTimeClaimAdjudicationModule",
                                  "RealTimeClaimAdjudicationModule",
                                  "Display_997_ResponseCREATED",
                                  "Display 997 ResponseCREATED",
                                  "Display_997_ResponseCREATED/predefinedData/creationTime",
                                  event.getEventDisplayKey(),
                                  ""
                               });
                         
                    }

                    // Repeats the log arguments, so the holder's text matches the log entry, with
                    // {9} empty.
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                        "ProcessClaim",
                        "ProcessClaim",
                        "2009-10-31T00:04:34Z",
                        "RealTimeClaimAdjudicationModule",
                        "RealTimeClaimAdjudicationModule",
                        "Display_997_ResponseCREATED",
                        "Display 997 ResponseCREATED",
                        "Display_997_ResponseCREATED/predefinedData/creationTime",
                        event.getEventDisplayKey(),
                        ""
                                                               
                               ));
                    // Only the status and the message change here; no exception object is stored.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }

            // For example, a null result logs "eventSequenceIndex=null" at FINEST.
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
               getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD,
                    "eventSequenceIndex=" + ret);
            }
        }
        catch( Throwable t )
        {
            // The stack trace is written only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
               getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
            }

            // The SEVERE entry also depends on the configuration flag, as in the null branch.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                  // The last argument carries StringUtil.stringify(t) instead of the empty string
                  // used for a null result.
                  LoggingUtil.logp( 
                      getLogger(),
                      WsLevel.SEVERE,
                      getLoggerName(),
                      METHOD, "CWMRT0052E",
                      new Object[] {
                          "ProcessClaim",
                          "ProcessClaim",
                          "2009-10-31T00:04:34Z",
                          "RealTimeClaimAdjudicationModule",
                          "RealTimeClaimAdjudicationModule",
                          "Display_997_ResponseCREATED",
                          "Display 997 ResponseCREATED",
                          "Display_997_ResponseCREATED/predefinedData/creationTime",
                          event.getEventDisplayKey(),
                          StringUtil.stringify(t)
                        });

            }

            // The exception object is stored only on this path.
            eventInfoHolder.setFailureCausingException(t);

            // Same ten arguments, except that {9} now holds the stringified throwable.
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                "ProcessClaim",
"ProcessClaim",
"2009-10-31T00:04:34Z",
"RealTimeClaimAdjudicationModule",
"RealTimeClaimAdjudicationModule",
"Display_997_ResponseCREATED",
"Display 997 ResponseCREATED",
"Display_997_ResponseCREATED/predefinedData/creationTime",
                event.getEventDisplayKey(),
                StringUtil.stringify(t)
                ));

            // Set even if an index was stored before a later step threw, so the holder can hold
            // both a value and a failed status.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            
        }
    }

    /**
     * Root instance ID lookup for the Display_997_ResponseCREATED event. Its steps match the
     * Display_835 lookup above; only the event type names in the messages differ.
     */
    private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseCREATED_16 (
        EventWrapper currentEvent,
        EventInfoHolder eventInfoHolder,
        Config config)
    {
        final String METHOD = "getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseCREATED_16"; 
        
        
        // Nothing to do unless the configuration asks for it.
        //
        if( !needsHierarchyInstanceID(config) )
        {
            // Skipped when the configuration does not need a hierarchy ID; nothing on the holder
            // changes.
            return;
        }

        // The try spans evaluation, storing and logging, as in the other lookups.
        try
        {            
            // Same WBISESSION_ID path and second argument as the other root ID lookup, so both
            // event types take their root ID from the same header field. A wrong return type fails
            // the cast and goes to the catch.
            Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
                    "ProcessClaim 2009-10-31T00:04:34Z", String.class));
            // A null result stays null rather than reaching toString.
            String ret = o == null ? null : o.toString();

                // Written before validation, so a null result overwrites any earlier ID.
                eventInfoHolder.setHierarchyInstanceID(ret);

                // Checks the holder's copy rather than ret.
                if( eventInfoHolder.getHierarchyInstanceID() == null)
                {
                    // Needs both the SEVERE level and the configuration flag; the holder updates
                    // below happen regardless.
                    if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    {
                          // The last argument is empty because this branch handles a null value,
                          // not an exception.
                          LoggingUtil.logp( 
                              getLogger(),
                              WsLevel.SEVERE,
                              getLoggerName(),
                              METHOD, "CWMRT0051E",
                              new Object[] {
                                  "ProcessClaim",
                                  "ProcessClaim",
                                  "2009-10-31T00:04:34Z",
                                  "RealTimeClaimAdjudicationModule",
                                  "RealTimeClaimAdjudicationModule",
                                  "Display_997_ResponseCREATED",
                                  "Display 997 ResponseCREATED",
                                  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
                                  currentEvent.getEventDisplayKey(),
                                  ""
                                                      
                               });
                    }

                    // Matches the log arguments, so the detailed message is available even when
                    // logging is off.
                    eventInfoHolder.setDetailedMessage(
                        MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                        "ProcessClaim",
"ProcessClaim",
"2009-10-31T00:04:34Z",
"RealTimeClaimAdjudicationModule",
"RealTimeClaimAdjudicationModule",
"Display_997_ResponseCREATED",
"Display 997 ResponseCREATED",
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        ""
                        )                   
                               );

                    // No exception is stored on this branch; only the message and the status are
                    // set.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }

           // A null result prints as "hierarchyInstanceID=null".
           if (getLogger().isLoggable(WsLevel.FINEST))
           {
              getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD,
                   "hierarchyInstanceID=" + ret);
           }
        }
        catch( Throwable t )
        {
           // The stack trace is kept at FINE, apart from the SEVERE summary.
           if (getLogger().isLoggable(WsLevel.FINE))
           {
              getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
           }
                       
           // The SEVERE entry again needs reportFilterFailureInLog(config) as well as the level.
           if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
           {
                // StringUtil.stringify(t) fills the last slot that the null branch leaves empty.
                LoggingUtil.logp( 
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD, "CWMRT0051E",
                    new Object[] {
                        "ProcessClaim",
                        "ProcessClaim",
                        "2009-10-31T00:04:34Z",
                        "RealTimeClaimAdjudicationModule",
                        "RealTimeClaimAdjudicationModule",
                        "Display_997_ResponseCREATED",
                        "Display 997 ResponseCREATED",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        StringUtil.stringify(t)
                    });
                        
           }

           // The throwable is stored only when one was caught.
           eventInfoHolder.setFailureCausingException(t);

           // Placeholder {9} receives the stringified throwable here.
           eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                "ProcessClaim",
"ProcessClaim",
"2009-10-31T00:04:34Z",
"RealTimeClaimAdjudicationModule",
"RealTimeClaimAdjudicationModule",
"Display_997_ResponseCREATED",
"Display 997 ResponseCREATED",
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
                currentEvent.getEventDisplayKey(),
                StringUtil.stringify(t)
                ));

           // Marks the lookup failed even if an ID had been stored before the throw.
           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

        }
    }
    
    /**
     * Sequence index lookup for the Display_997_ResponseWI_CREATED event. Its steps match the
     * Display_997_ResponseCREATED sequence lookup; only the event type names in the messages
     * differ.
     */
    private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseWI_CREATED_17 (
        EventWrapper event,
        EventInfoHolder eventInfoHolder,
        Config config)
    {
        final String METHOD = "getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseWI_CREATED_17"; 
        

        // Nothing to do unless the configuration asks for it.
        //
        if( !needsEventSequenceIndex(config) )
        {
            // Leaves the holder untouched when no sequence index is needed.
            return;
        }

        // Evaluation, storing and logging are all covered by the catch.
        try
        {
            // Reads the first CommonBaseEvent's creationTime; a failed cast or conversion goes to
            // the catch.
            Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "ProcessClaim 2009-10-31T00:04:34Z", String.class));
            // A null conversion result is kept as null.
            String ret = o == null ? null : o.toString();

            // Stored before the check, so a null result overwrites any earlier index.
            eventInfoHolder.setEventSequenceIndex(ret);

            // Uses the holder's getter, not ret.
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                    // SEVERE logging also needs the configuration flag.
                    if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    {
                          // Names the value as a predefinedData path; the last argument is empty
                          // since nothing was thrown.
                          LoggingUtil.logp( 
                              getLogger(),
                              WsLevel.SEVERE,
                              getLoggerName(),
                              METHOD, "CWMRT0052E",
                              new Object[] {
                                  "ProcessClaim",
                                  "ProcessClaim",
                                  "2009-10-31T00:04:34Z",
                                  "RealTimeClaimAdjudicationModule",
                                  "RealTimeClaimAdjudicationModule",
                                  "Display_997_ResponseWI_CREATED",
                                  "Display 997 ResponseWI_CREATED",
                                  "Display_997_ResponseWI_CREATED/predefinedData/creationTime",
                                  event.getEventDisplayKey(),
                                  ""
                               });
                         
                    }

                    // Mirrors the log arguments, so the holder's text matches, with {9} empty.
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                        "ProcessClaim",
                        "ProcessClaim",
                        "2009-10-31T00:04:34Z",
                        "RealTimeClaimAdjudicationModule",
                        "RealTimeClaimAdjudicationModule",
                        "Display_997_ResponseWI_CREATED",
                        "Display 997 ResponseWI_CREATED",
                        "Display_997_ResponseWI_CREATED/predefinedData/creationTime",
                        event.getEventDisplayKey(),
                        ""
                                                               
                               ));
                    // Only the status and the message change; no exception is stored.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }

            // For example, a null result logs "eventSequenceIndex=null".
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
               getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD,
                    "eventSequenceIndex=" + ret);
            }
        }
        catch( Throwable t )
        {
            // The stack trace goes only to FINE.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
               getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
            }

            // Gated by both the level and reportFilterFailureInLog(config).
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                  // The last argument holds the stringified throwable.
                  LoggingUtil.logp( 
                      getLogger(),
                      WsLevel.SEVERE,
                      getLoggerName(),
                      METHOD, "CWMRT0052E",
                      new Object[] {
                          "ProcessClaim",
                          "ProcessClaim",
                          "2009-10-31T00:04:34Z",
                          "RealTimeClaimAdjudicationModule",
                          "RealTimeClaimAdjudicationModule",
                          "Display_997_ResponseWI_CREATED",
                          "Display 997 ResponseWI_CREATED",
                          "Display_997_ResponseWI_CREATED/predefinedData/creationTime",
                          event.getEventDisplayKey(),
                          StringUtil.stringify(t)
                        });

            }

            // Stored only on the exception path.
            eventInfoHolder.setFailureCausingException(t);

            // Placeholder {9} is StringUtil.stringify(t) here.
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                "ProcessClaim",
"ProcessClaim",
"2009-10-31T00:04:34Z",
"RealTimeClaimAdjudicationModule",
"RealTimeClaimAdjudicationModule",
"Display_997_ResponseWI_CREATED",
"Display 997 ResponseWI_CREATED",
"Display_997_ResponseWI_CREATED/predefinedData/creationTime",
                event.getEventDisplayKey(),
                StringUtil.stringify(t)
                ));

            // Set even if an index was stored before a later step threw.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            
        }
    }

}
