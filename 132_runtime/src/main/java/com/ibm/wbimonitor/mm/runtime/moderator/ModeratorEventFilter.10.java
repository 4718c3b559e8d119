/*
 * Decides whether an incoming event belongs to a monitoring model and, for events that do, derives
 * the identifiers the model needs. The filter method compares four process fields of the event
 * with stored constants. On a match it marks the event for the model, runs the root instance and
 * sequence ID lookups, records the filter outcome under a fixed key, and fills in the event key
 * and creation time. The two helper methods each read one value through a path expression and
 * store it on the EventInfoHolder. When the value is missing, or any Throwable is thrown, a helper
 * records a failure status and a formatted message there.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Every method below is private and takes the same event wrapper, info holder and config, writing
 * its outcome into the holder or the event rather than returning a value.
 */
@SuppressWarnings({"unchecked","unused","deprecation"})
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter  {

    /**
     * Filter function for InvokerEXIT for 'Plan Type Specialist' invoker.
     * 
     */
    private void filter_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerEXIT ( 
		EventWrapper event, 
		EventInfoHolder eventInfoHolder,
		Config config )
    {
        // Passed to every log call so that records can be traced to this filter.
        final String METHOD = "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerEXIT";
        try
        {
            // The event matches only when all four lookups equal their constants: event nature,
            // BPEL id, process template name and template valid-from value. Each pair is joined
            // with Java's && and rewrapped through XsBoolean and fnBoolean, so evaluation runs
            // left to right and stops at the first false comparison. For example, an event whose
            // nature differs never has its BPEL id or template fields read. Each value is read as
            // a String before the general equality test.
            if ( XPathFunctionsAndOperators.fnBoolean ( new XsBoolean ( 
                    XPathFunctionsAndOperators.fnBoolean ( new XsBoolean ( 
                    XPathFunctionsAndOperators.fnBoolean ( new XsBoolean ( 
                    XPathFunctionsAndOperators.fnBoolean (  
                    XPathFunctionsAndOperators.generalCompEq ( 
                    // event data
                    XPathFunctionsAndOperators.xsString_PreservingNull ( event.getScalarValueOf ( 
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                    "HealthcarePayer 2008-07-30T12:05:02Z",
                    String.class ) ) 
                    , 
                    // literal value: 'EXIT'
                    Constants.constant35
                     ) ).toBoolean ()
                     &&
                     // second part of the &&
                    XPathFunctionsAndOperators.fnBoolean (  
                    XPathFunctionsAndOperators.generalCompEq ( 
                    // event data
                    XPathFunctionsAndOperators.xsString_PreservingNull ( event.getScalarValueOf ( 
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                    "HealthcarePayer 2008-07-30T12:05:02Z",
                    String.class ) ) 
                    , 
                    // literal value: '35'
                    Constants.constant72
                     ) )
                                        .toBoolean () 
                     ) ).toBoolean ()
                     &&
                     // second part of the &&
                    XPathFunctionsAndOperators.fnBoolean (  
                    XPathFunctionsAndOperators.generalCompEq ( 
                    // event data
                    XPathFunctionsAndOperators.xsString_PreservingNull ( event.getScalarValueOf ( 
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                    "HealthcarePayer 2008-07-30T12:05:02Z",
                    String.class ) ) 
                    , 
                    // literal value: 'BenefitAndEligiblityAdapterProcess'
                    Constants.constant62
                     ) )
                                        .toBoolean () 
                     ) ).toBoolean ()
                     &&
                     // second part of the &&
                    XPathFunctionsAndOperators.fnBoolean (  
                    XPathFunctionsAndOperators.generalCompEq ( 
                    // event data
                    XPathFunctionsAndOperators.xsString_PreservingNull ( event.getScalarValueOf ( 
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                    "HealthcarePayer 2008-07-30T12:05:02Z",
                    String.class ) ) 
                    , 
                    // literal value: 'Wed 2009-04-15 08:59:58.000'
                    Constants.constant63
                     ) )
                                        .toBoolean () 
                     ) )
                    .toBoolean ()
                     == true )
            {
                if ( getLogger().isLoggable(WsLevel.FINER) )
                {
                    getLogger().logp( WsLevel.FINER,
                                      getLoggerName(),
                                      METHOD,
                                      "Filter for Plan Type Specialist InvokerEXIT matched!");
                }
                // a matching event!
                eventInfoHolder.setEventForModel(true);
                // The root instance ID and sequence ID lookups run only for matching events, after
                // the model flag is set and before the filter status is recorded.
                getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerEXIT_16( event, eventInfoHolder, config );
                getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerEXIT_16( event, eventInfoHolder, config );
                // Records the match under this filter's key. The else branch writes false under
                // the identical string, so the two literals must stay equal or the outcomes land
                // under different keys.
                event.setEventFilterStatus(
                    "BenefitAndEligiblityAdapterProcess__IE_Plan_Type_Specialist_InvokerEXIT",
                     true);
                
                // The first CommonBaseEvent's globalInstanceId becomes the event key. The [1]
                // index picks the first entry when the envelope holds several.
                event.setEventSpecifiedKey(event.getScalarValueOf ( 
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "HealthcarePayer 2008-07-30T12:05:02Z",
                        String.class ));
            
                // only fill in the creation time if none is set yet
                if (event.getCreationTime() == null)
                {
                    // Taken as a String from the first CommonBaseEvent's creationTime attribute,
                    // the same source the sequence index helper reads.
                    event.setCreationTime(event.getScalarValueOf ( 
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "HealthcarePayer 2008-07-30T12:05:02Z",
                            String.class ));
                }
            }
            else
            {
                // On no match only the filter status changes. eventForModel is left as the holder
                // already had it, and no IDs are derived.
                event.setEventFilterStatus(
                    "BenefitAndEligiblityAdapterProcess__IE_Plan_Type_Specialist_InvokerEXIT",
                     false); // not a matching event
                if ( getLogger().isLoggable(WsLevel.FINEST) )
                {
                    getLogger().logp( WsLevel.FINEST,
                                      getLoggerName(),
                                      METHOD,
                                      "Filter for Plan Type Specialist InvokerEXIT did NOT match!");
                }
            }
        }
        catch ( Throwable t )
        {
            // The full stack trace goes out only at FINE. The SEVERE message below carries the
            // throwable as text instead.
            if ( getLogger().isLoggable(WsLevel.FINE) )
            {
                getLogger().logp( WsLevel.FINE,
                                  getLoggerName(),
                                  METHOD, "stack", 
                                  t );
            }
            // CWMRT0204E is written only when SEVERE is enabled and the config asks for filter
            // failures to be reported. The holder updates after this block happen either way.
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
            {
                // Arguments name the model and element, give the filter condition as readable
                // text, then the event's display key and the stringified throwable. The condition
                // text is a separate literal, so it must be edited along with the comparisons
                // above.
                LoggingUtil.logp( 
                		getLogger(), 
                		WsLevel.SEVERE,
                		getLoggerName(), 
                		METHOD, 
                        "CWMRT0204E",
                new Object [] {"HealthcarePayer",
            "HealthcarePayer",
            "2008-07-30T12:05:02Z",
            "BenefitAndEligiblityAdapterProcess",
            "BenefitAndEligiblityAdapterProcess",
            "Plan_Type_Specialist_InvokerEXIT",
            "Plan Type Specialist InvokerEXIT",
        "Plan_Type_Specialist_InvokerEXIT/BPELData/wbi:eventNature = 'EXIT' and Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:bpelId = '35' and Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:processTemplateName = 'BenefitAndEligiblityAdapterProcess' and Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-04-15 08:59:58.000'", 
                                event.getEventDisplayKey(),
                               StringUtil.stringify(t)
                } );
            }
            
            // A throwing filter marks the whole event as failed with an unknown cause and keeps
            // the throwable on the holder.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException( t );
            eventInfoHolder.setEventForModel( true ); // the event is still passed on to the model after a filter failure
            
            // Logs the holder's state after the failure fields are set; the concatenation uses its
            // toString.
            if ( getLogger().isLoggable(WsLevel.FINER) )
            {
                getLogger().logp( WsLevel.FINER,
                                  getLoggerName(), 
                                  METHOD,
                                  "Exit: infoHolder=" + eventInfoHolder );
            }
        }
        
    }

// Derives the sequence index for the submission process ENTRY event from the first
// CommonBaseEvent's creationTime, converted with xsDateTime_PreservingNull and then stored in its
// String form. A missing value or any Throwable leaves FAILED_SEQUENCE_NUMBER_GETTING and a
// CWMRT0052E detailed message on the holder.
private void getSequenceID_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessENTRY_1( 
    EventWrapper event, 
    EventInfoHolder eventInfoHolder,
    Config config )
{
    final String METHOD = "getSequenceID_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessENTRY_1";
    
    // When the config needs no sequence index, the method returns before touching the holder, so
    // its index and status stay as they were.
    if (!needsEventSequenceIndex(config)) return;

    try
    {
        // The result is held as Object because only its String form is stored.
        Object sequenceIdData = XPathFunctionsAndOperators.xsDateTime_PreservingNull ( event.getScalarValueOf ( 
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                "HealthcarePayer 2008-07-30T12:05:02Z",
                String.class ));
        // The explicit null test matters. null + "" would give the four-character string "null",
        // which would pass the check below and be stored as if it were a real index. For non-null
        // data the concatenation yields the value's toString.
        String eventSequenceIndex = sequenceIdData == null ? null : sequenceIdData + "";
        eventInfoHolder.setEventSequenceIndex( eventSequenceIndex );
        // Tests the value read back from the holder rather than the local, so the failure path
        // keys off what was actually stored.
        if ( null == eventInfoHolder.getEventSequenceIndex() )
        {
            // Logging is gated on SEVERE and on reportFilterFailureInLog, but the message and
            // status below are set regardless.
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
            {
                LoggingUtil.logp( getLogger(),
                                  WsLevel.SEVERE,
                                  getLoggerName(),
                                  METHOD,
                                  "CWMRT0052E",
                                  new Object [] { "HealthcarePayer",
                                                  "HealthcarePayer",
                                                  "2008-07-30T12:05:02Z",
                                                  "BESubmissionModule",
                                                  "BESubmissionModule",
                                                  "BenefitsAndEligibilitySubmissionProcessENTRY",
                                                  "BenefitsAndEligibilitySubmissionProcessENTRY",
                                                  "BenefitsAndEligibilitySubmissionProcessENTRY/predefinedData/creationTime", 
                                                  event.getEventDisplayKey(),
                                                  "" } );
            }
            // Builds the detailed message from the same ten arguments, in the same order, as the
            // log call above. MessageFormat fills placeholders by index, so reordering one list
            // without the other would misplace values. The last argument is blank because this
            // path has no exception.
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format( 
                    com.ibm.wbimonitor.server.common.RuntimeBundleKeys.resolveMessageAndKey(
                        "CWMRT0052E" ), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessENTRY", "BenefitsAndEligibilitySubmissionProcessENTRY", "BenefitsAndEligibilitySubmissionProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), "" ));
            // The null index stays stored on the holder alongside this failure status.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
                
        }
        // Runs on success and failure alike, so a missing value is logged as
        // eventSequenceIndex=null.
        if ( getLogger().isLoggable(WsLevel.FINEST) )
        {
            getLogger().logp( WsLevel.FINEST,
                              getLoggerName(),
                              METHOD,
                              "eventSequenceIndex="+ eventSequenceIndex );
        }
    }
    catch ( Throwable t )
    {
        // Stack trace only at FINE; the SEVERE entry below carries the throwable as text.
        if ( getLogger().isLoggable(WsLevel.FINE) )
        {
            getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
        }
        if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
        {
                LoggingUtil.logp( getLogger(),
                                  WsLevel.SEVERE,
                                  getLoggerName(),
                                  METHOD,
                                  "CWMRT0052E",
                                  new Object [] { "HealthcarePayer",
                                                  "HealthcarePayer",
                                                  "2008-07-30T12:05:02Z",
                                                  "BESubmissionModule",
                                                  "BESubmissionModule",
                                                  "BenefitsAndEligibilitySubmissionProcessENTRY",
                                                  "BenefitsAndEligibilitySubmissionProcessENTRY",
                                                  "BenefitsAndEligibilitySubmissionProcessENTRY/predefinedData/creationTime", 
                                                  event.getEventDisplayKey(),
                                                  StringUtil.stringify( t ) } );
        }
        // Unlike the null path, the throwable is kept and its text becomes the last message
        // argument. The index is not set here, so if the lookup itself threw, the holder keeps
        // whatever index it had before this call.
        eventInfoHolder.setFailureCausingException( t ); 
            
        eventInfoHolder.setDetailedMessage(
            MessageFormat.format( 
                com.ibm.wbimonitor.server.common.RuntimeBundleKeys.resolveMessageAndKey(
                    "CWMRT0052E" ), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessENTRY", "BenefitsAndEligibilitySubmissionProcessENTRY", "BenefitsAndEligibilitySubmissionProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify( t ) ) );
        // Same status as the null path, so callers cannot tell a missing value from an exception
        // by status alone. Only the failure-causing exception differs.
        eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
        
    }}

// Derives the hierarchy (root) instance ID for the submission process ENTRY event from the
// ECSCurrentID text in the event header. A missing value or any Throwable leaves
// FAILED_ROOT_INSTANCE_ID_GETTING and a CWMRT0051E detailed message on the holder.
private void getRootInstanceID_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessENTRY_1( 
                EventWrapper currentEvent, 
                EventInfoHolder eventInfoHolder,
                Config config )
{
    final String METHOD = "getRootInstanceID_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessENTRY_1";
    
    // Returns before any lookup when the config needs no hierarchy ID, leaving the holder
    // unchanged.
    if (!needsHierarchyInstanceID(config)) return;

    try
    {
        // Unlike the creationTime lookups, this path carries no [1] index on CommonBaseEvent.
        Object hierarchyIdData = XPathFunctionsAndOperators.xsString_PreservingNull ( currentEvent.getScalarValueOf ( 
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                "HealthcarePayer 2008-07-30T12:05:02Z",
                String.class ));
        // Same null-safe conversion as the sequence index: a null lookup stays null instead of
        // becoming the string "null".
        String hierarchyInstanceID = hierarchyIdData == null ? null : hierarchyIdData + "";
        eventInfoHolder.setHierarchyInstanceID( hierarchyInstanceID );
        // Reads back from the holder, so the check reflects the stored value.
        if ( null == eventInfoHolder.getHierarchyInstanceID() )
        {
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
            {
                // Here the field argument is the lookup written out as a Java expression, where
                // the sequence helper passes a model path. The other nine arguments follow the
                // same order.
                LoggingUtil.logp( getLogger(),
                                  WsLevel.SEVERE,
                                  getLoggerName(),
                                  METHOD,
                                  "CWMRT0051E",
                                  new Object [] { "HealthcarePayer",
                                                  "HealthcarePayer",
                                                  "2008-07-30T12:05:02Z",
                                                  "BESubmissionModule",
                                                  "BESubmissionModule",
                                                  "BenefitsAndEligibilitySubmissionProcessENTRY",
                                                  "BenefitsAndEligibilitySubmissionProcessENTRY",
                                                  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", 
                                                  currentEvent.getEventDisplayKey(),
                                                  "" } );
            }
            // Set whether or not logging happened, using the arguments of the log call above in
            // the same order, with a blank exception slot.
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format( 
                    com.ibm.wbimonitor.server.common.RuntimeBundleKeys.resolveMessageAndKey(
                        "CWMRT0051E" ), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessENTRY", "BenefitsAndEligibilitySubmissionProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" ));
            // The null ID remains on the holder with this failure status.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
            
        }
        // Logged for both outcomes, so a missing ID shows as hierarchyInstanceID=null.
        if ( getLogger().isLoggable(WsLevel.FINEST) )
        {
            getLogger().logp( WsLevel.FINEST,
                              getLoggerName(),
                              METHOD,
                              "hierarchyInstanceID="+ hierarchyInstanceID );
        }
    }
    catch ( Throwable t )
    {
        // Full stack trace only at FINE, matching the other catch blocks.
        if ( getLogger().isLoggable(WsLevel.FINE) )
        {
            getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
        }
        if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
        {
                LoggingUtil.logp( getLogger(),
                                  WsLevel.SEVERE,
                                  getLoggerName(),
                                  METHOD,
                                  "CWMRT0051E",
                                  new Object [] { "HealthcarePayer",
                                                  "HealthcarePayer",
                                                  "2008-07-30T12:05:02Z",
                                                  "BESubmissionModule",
                                                  "BESubmissionModule",
                                                  "BenefitsAndEligibilitySubmissionProcessENTRY",
                                                  "BenefitsAndEligibilitySubmissionProcessENTRY",
                                                  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", 
                                                  currentEvent.getEventDisplayKey(),
                                                  StringUtil.stringify( t ) } );
        }
        // The hierarchy ID is not written on this path, so if the lookup threw, the holder keeps
        // any ID it held before.
        eventInfoHolder.setFailureCausingException( t ); 
            
        // The message matches the logged one, but its last argument is the stringified throwable
        // instead of a blank.
        eventInfoHolder.setDetailedMessage(
            MessageFormat.format( 
                com.ibm.wbimonitor.server.common.RuntimeBundleKeys.resolveMessageAndKey(
                    "CWMRT0051E" ), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessENTRY", "BenefitsAndEligibilitySubmissionProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( t ) ) );
        // Missing value and exception share this status; the stored failure-causing exception is
        // what tells them apart.
        eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
        
    }
}

}
