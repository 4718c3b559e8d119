/*
 * Extracts correlation keys from the Common Base Event XML of the Underwrite_Mortgage entry and
 * exit events of MortgageRefinancingMainProcess, and records them on an EventInfoHolder instead of
 * returning them. Two methods read the hierarchy instance ID from the event header's ECSParentID,
 * one per event. A third builds a sortable sequence index for the exit event from its progress and
 * local counters. Each method first asks the inherited configuration checks whether its value is
 * wanted, and returns with the holder untouched if not. A null result or any Throwable from the
 * lookup becomes a SEVERE log entry when enabled, a formatted detailed message and a failure
 * status on the holder.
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
 * The superclass is written fully qualified because it has the same simple name as this class. The
 * logger, the logger name and the needsHierarchyInstanceID, needsEventSequenceIndex and
 * reportFilterFailureInLog checks used below are all inherited from it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /* ************************************** *
     * Private methods.                       *
     * ************************************** */

    /**
     * Reads the hierarchy instance ID (ECSParentID) of an Underwrite_MortgageENTRY event.
     *
     */
    private void 
        getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageENTRY_12
        ( EventWrapper         currentEvent,  
          EventInfoHolder      eventInfoHolder,
          Config               config )
    {
        // Used only as the method name in log records, so it must match the method's real name for
        // the log source to be read correctly.
        String        METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageENTRY_12"; 

        // When the configuration does not ask for a hierarchy ID, the method leaves the holder's
        // ID, message and status exactly as they were and logs nothing.
        if( ! needsHierarchyInstanceID( config ) )
            return;

        // The catch takes Throwable, not just Exception. A lookup that yields a non-String and
        // fails the (String) cast below, or any Error raised during evaluation, is reported
        // through the holder rather than escaping.
        try {
            // Reads the text of wbi:ECSParentID under the event header. The second argument is a
            // fixed model label passed unchanged to every lookup in this class. The result may be
            // null, which the next line handles.
            Object  o  =  XPathFunctionsAndOperators.xsString_PreservingNull( (String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) );
            // The ternary keeps null as null. StringBuilder.append(null) would otherwise give the
            // four-letter text "null", which would pass the null check below as a valid ID.
            String  ret  =  o == null ? null : new StringBuilder().append( o ).toString();

            // The value is stored before it is checked, so on the failure path the holder still
            // ends up with a null ID next to the failure status.
            eventInfoHolder.setHierarchyInstanceID( ret );

            // Checks the value as stored on the holder rather than the local ret. An empty
            // ECSParentID text is not null, so it is stored and does not take this branch.
            if( eventInfoHolder.getHierarchyInstanceID() == null )
            {
            // Log a message warning about the unexpected value.

            if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
                LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
                                  new Object[] { "MortgageRefinancingMM",  "MortgageRefinancingMM",  "2009-10-30T11:38:52Z",  "MortgageRefinancingMainProcess",  "MortgageRefinancingMainProcess",  "Underwrite_MortgageENTRY",  "Underwrite MortgageENTRY",  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"  ,   currentEvent.getEventDisplayKey(),
                                                 ""
                                               }
                                 );

            // Keep the detailed message.


            eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E"),  
                                                                       new Object[] { "MortgageRefinancingMM",  "MortgageRefinancingMM",  "2009-10-30T11:38:52Z",  "MortgageRefinancingMainProcess",  "MortgageRefinancingMainProcess",  "Underwrite_MortgageENTRY",  "Underwrite MortgageENTRY",  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"  ,   currentEvent.getEventDisplayKey(),
                                                                                      "" }
                                                               )
                                              );

            // Marks the event as having failed root-instance-ID extraction. On this path no
            // failure-causing exception is set, which separates a missing value from a thrown one.
            eventInfoHolder.setStatus(  EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING  );
            }

            // Runs on both the success path and the null-value path, so a trace can show
            // "hierarchyInstanceID=null" next to the SEVERE entry.
            if( getLogger().isLoggable( WsLevel.FINEST ) )
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="  + ret );
        }
        catch( Throwable  t )
        {
            // The full stack trace goes only to FINE. Unlike the SEVERE entry below, it does not
            // depend on reportFilterFailureInLog.
            if( getLogger().isLoggable( WsLevel.FINE ) )
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );

            // Both conditions must hold: the logger must accept SEVERE and the configuration must
            // ask for filter failures in the log. Otherwise the failure is kept only on the
            // holder.
            if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
            {
                // Same message key and arguments as the null-value path, except that the last
                // argument is the stringified throwable instead of an empty string.
                LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
                                  new Object[] { "MortgageRefinancingMM",  "MortgageRefinancingMM",  "2009-10-30T11:38:52Z",  "MortgageRefinancingMainProcess",  "MortgageRefinancingMainProcess",  "Underwrite_MortgageENTRY",  "Underwrite MortgageENTRY",  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"  ,   currentEvent.getEventDisplayKey(),   StringUtil.stringify(t) });
            }

            // The exception is recorded on the holder only on this path.
            eventInfoHolder.setFailureCausingException( t );

            // Formats the same CWMRT0051E text with the throwable appended. The holder carries a
            // readable cause whether or not SEVERE logging was enabled.
            eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E"),
                                                                       new Object[] { "MortgageRefinancingMM",  "MortgageRefinancingMM",  "2009-10-30T11:38:52Z",  "MortgageRefinancingMainProcess",  "MortgageRefinancingMainProcess",  "Underwrite_MortgageENTRY",  "Underwrite MortgageENTRY",  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"  ,   currentEvent.getEventDisplayKey(),   StringUtil.stringify(t) }
                                                               )
                                              );

            // Both the null-value and exception paths end in the same status, so checking the
            // status alone does not tell them apart.
            eventInfoHolder.setStatus(  EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING  );
        }
    }

    /**
     * Builds the event sequence index of an Underwrite_MortgageEXIT event from its
     * zero-padded progress and local counters.
     *
     */
    private void 
        getSequenceID_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT_13
        ( EventWrapper         event,  
          EventInfoHolder      eventInfoHolder,
          Config               config )
    {
        // Log source name for this method, as in the hierarchy-ID methods.
        String        METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT_13"; 

        // Skips all work when the configuration does not want an event sequence index, leaving the
        // holder unchanged.
        if( ! needsEventSequenceIndex( config ) )
            return;

        // Any Throwable from the nested evaluation below, including cast or conversion failures on
        // non-numeric counters, is caught and turned into a FAILED_SEQUENCE_NUMBER_GETTING status.
        try {
            // Computes concat(pad(progress), progress, ":", pad(local), local). The first two
            // operands are passed directly and the last three go in the varargs array. Each
            // counter is read twice: once converted to xs:integer and then to string to measure
            // its length, and once as the concatenated value. Every operand goes through
            // InternalMarshall to become an XsAnyAtomicType. Padding takes the XPath substring of
            // twenty zeros starting at position length, leaving 21 minus length zeros. For
            // example, progress 7 and local 12 give twenty zeros then "7", a colon, then nineteen
            // zeros then "12". Each part is 21 characters, so for non-negative counters of up to
            // 20 digits, text order follows numeric order.
            Object  o  =  XPathFunctionsAndOperators.fnConcat( (  XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
                                                                                                                                               new  XsString("00000000000000000000")
                                                                                                                                              ,   XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (  XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) )
                                                                                                                                                                                                                                                                                             ,  XsAnyAtomicType.class
                                                                                                                                                                                    )
                                                                                                                                                                                                               )  ),   XsAnyAtomicType.class                                                                                          )
                                                                                                                           ,  XsAnyAtomicType.class   )
                                                                                                                                          ,(  XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) )   ,                                                                           XsAnyAtomicType.class                                                                                                                                                                                                                                                                                                                                                                                                                             )
                                                                                                                           ,new XsAnyAtomicType []{(  XsAnyAtomicType) InternalMarshall.instance.marshall( new  XsString(":")   ,                                                                                            XsAnyAtomicType.class                                                                                                                                                                                                                                                                                                                                                                       )   ,(  XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
                                                                                                                                                                                                                                                                                             new  XsString("00000000000000000000")
                                                                                                                                                                                                                                                                                            ,   XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (  XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) )
                                                                                                                                                                                                                                                                                                                                   ,  XsAnyAtomicType.class
                                                                                                                                                                                                                                                          )
                                                                                                                                                                                                                                                 )  ),   XsAnyAtomicType.class                                                                                          )   ,  XsAnyAtomicType.class                                                                                       )
                                                                                                                                                                                                                                             ,(  XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) )   ,                                                                           XsAnyAtomicType.class                                                                                                                                                                                                                                                                      )}
                                                                                                                                                       );
            // Keeps a null concat result as null instead of letting append turn it into the text
            // "null".
            String  ret  =  o == null ? null : new StringBuilder().append( o ).toString();

            // Stored before the null check, as in the hierarchy-ID methods, so a failure leaves a
            // null index on the holder.
            eventInfoHolder.setEventSequenceIndex( ret );

            // A null index is treated as a failure. The message argument here is the XPath form of
            // the expression rather than Java call text, so the log shows the model-level
            // definition of the index.
            if( eventInfoHolder.getEventSequenceIndex() == null )
            {
            // Log a message warning about the unexpected value.

            if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
                LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
                                  new Object[] { "MortgageRefinancingMM",  "MortgageRefinancingMM",  "2009-10-30T11:38:52Z",  "MortgageRefinancingMainProcess",  "MortgageRefinancingMainProcess",  "Underwrite_MortgageEXIT",  "Underwrite MortgageEXIT",  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageEXIT/BPELData/bpc:eventProgressCounter))), Underwrite_MortgageEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageEXIT/BPELData/bpc:eventLocalCounter))), Underwrite_MortgageEXIT/BPELData/bpc:eventLocalCounter)"  ,   event.getEventDisplayKey(),
                                                 ""
                                               }
                                 );

            // Keep the detailed message.


            eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E"),  
                                                                       new Object[] { "MortgageRefinancingMM",  "MortgageRefinancingMM",  "2009-10-30T11:38:52Z",  "MortgageRefinancingMainProcess",  "MortgageRefinancingMainProcess",  "Underwrite_MortgageEXIT",  "Underwrite MortgageEXIT",  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageEXIT/BPELData/bpc:eventProgressCounter))), Underwrite_MortgageEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageEXIT/BPELData/bpc:eventLocalCounter))), Underwrite_MortgageEXIT/BPELData/bpc:eventLocalCounter)"  ,   event.getEventDisplayKey(),
                                                                                      "" }
                                                               )
                                              );

            // Marks sequence-index extraction as failed. This status differs from the one used for
            // hierarchy-ID failures, so the two kinds of extraction failure stay distinguishable.
            eventInfoHolder.setStatus(  EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING  );
            }

            // Traced at FINEST on both success and null-result paths, showing the padded value or
            // null.
            if( getLogger().isLoggable( WsLevel.FINEST ) )
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="  + ret );
        }
        catch( Throwable  t )
        {
            // Stack trace only at FINE, regardless of the report-in-log setting.
            if( getLogger().isLoggable( WsLevel.FINE ) )
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );

            // SEVERE output is gated on both the logger level and the configuration flag, as in
            // the other methods.
            if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
            {
                // Same CWMRT0052E arguments as the null-result path, with the stringified
                // throwable in last position instead of an empty string.
                LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
                                  new Object[] { "MortgageRefinancingMM",  "MortgageRefinancingMM",  "2009-10-30T11:38:52Z",  "MortgageRefinancingMainProcess",  "MortgageRefinancingMainProcess",  "Underwrite_MortgageEXIT",  "Underwrite MortgageEXIT",  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageEXIT/BPELData/bpc:eventProgressCounter))), Underwrite_MortgageEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageEXIT/BPELData/bpc:eventLocalCounter))), Underwrite_MortgageEXIT/BPELData/bpc:eventLocalCounter)"  ,   event.getEventDisplayKey(),   StringUtil.stringify(t) });
            }

            // Set only when evaluation threw. Together with the status, it shows that the index
            // failed because of an exception rather than a null value.
            eventInfoHolder.setFailureCausingException( t );

            // The detailed message is built from the resource bundle even when SEVERE logging is
            // off, so the holder always explains the failure.
            eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E"),
                                                                       new Object[] { "MortgageRefinancingMM",  "MortgageRefinancingMM",  "2009-10-30T11:38:52Z",  "MortgageRefinancingMainProcess",  "MortgageRefinancingMainProcess",  "Underwrite_MortgageEXIT",  "Underwrite MortgageEXIT",  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageEXIT/BPELData/bpc:eventProgressCounter))), Underwrite_MortgageEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageEXIT/BPELData/bpc:eventLocalCounter))), Underwrite_MortgageEXIT/BPELData/bpc:eventLocalCounter)"  ,   event.getEventDisplayKey(),   StringUtil.stringify(t) }
                                                               )
                                              );

            // Same status as the null-result branch, so the exception path and the null path
            // converge on one status value.
            eventInfoHolder.setStatus(  EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING  );
        }
    }

    /**
     * Reads the hierarchy instance ID (ECSParentID) of an Underwrite_MortgageEXIT event.
     *
     */
    private void 
        getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT_13
        ( EventWrapper         currentEvent,  
          EventInfoHolder      eventInfoHolder,
          Config               config )
    {
        // This method repeats the ENTRY version line for line, differing only in the event name
        // and display name passed to the messages. A change to one should be made to both.
        String        METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT_13"; 

        // Returns at once, with no logging or status change, when hierarchy IDs are not wanted by
        // the configuration.
        if( ! needsHierarchyInstanceID( config ) )
            return;

        // Catches Throwable for the same reason as the ENTRY version: no lookup or cast failure
        // escapes, and each becomes a holder status.
        try {
            // Uses the same header path and model label as the entry event, so both events of one
            // process instance yield the same ECSParentID value.
            Object  o  =  XPathFunctionsAndOperators.xsString_PreservingNull( (String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class ) );
            // Null stays null instead of becoming the text "null" through StringBuilder.append.
            String  ret  =  o == null ? null : new StringBuilder().append( o ).toString();

            // Written to the holder first, then verified below through the holder's getter.
            eventInfoHolder.setHierarchyInstanceID( ret );

            // Only a null ID counts as failure here; an empty string is stored and accepted.
            if( eventInfoHolder.getHierarchyInstanceID() == null )
            {
            // Log a message warning about the unexpected value.

            if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
                LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
                                  new Object[] { "MortgageRefinancingMM",  "MortgageRefinancingMM",  "2009-10-30T11:38:52Z",  "MortgageRefinancingMainProcess",  "MortgageRefinancingMainProcess",  "Underwrite_MortgageEXIT",  "Underwrite MortgageEXIT",  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"  ,   currentEvent.getEventDisplayKey(),
                                                 ""
                                               }
                                 );

            // Keep the detailed message.


            eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E"),  
                                                                       new Object[] { "MortgageRefinancingMM",  "MortgageRefinancingMM",  "2009-10-30T11:38:52Z",  "MortgageRefinancingMainProcess",  "MortgageRefinancingMainProcess",  "Underwrite_MortgageEXIT",  "Underwrite MortgageEXIT",  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"  ,   currentEvent.getEventDisplayKey(),
                                                                                      "" }
                                                               )
                                              );

            // Same status as the ENTRY version, so the status alone does not show which of the two
            // events lacked an ID; the message arguments do.
            eventInfoHolder.setStatus(  EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING  );
            }

            // Fine-grained trace of the stored value, emitted even after a null-value failure.
            if( getLogger().isLoggable( WsLevel.FINEST ) )
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="  + ret );
        }
        catch( Throwable  t )
        {
            // Stack trace at FINE level only, independent of the report-in-log flag.
            if( getLogger().isLoggable( WsLevel.FINE ) )
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );

            // Both the SEVERE level and the configuration flag must allow it before the failure is
            // logged.
            if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
            {
                // Identical to the null-value message except for the stringified throwable as the
                // final argument.
                LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
                                  new Object[] { "MortgageRefinancingMM",  "MortgageRefinancingMM",  "2009-10-30T11:38:52Z",  "MortgageRefinancingMainProcess",  "MortgageRefinancingMainProcess",  "Underwrite_MortgageEXIT",  "Underwrite MortgageEXIT",  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"  ,   currentEvent.getEventDisplayKey(),   StringUtil.stringify(t) });
            }

            // Recorded only on the exception path, giving later handling the actual cause.
            eventInfoHolder.setFailureCausingException( t );

            // Kept on the holder whether or not the SEVERE entry above was written.
            eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E"),
                                                                       new Object[] { "MortgageRefinancingMM",  "MortgageRefinancingMM",  "2009-10-30T11:38:52Z",  "MortgageRefinancingMainProcess",  "MortgageRefinancingMainProcess",  "Underwrite_MortgageEXIT",  "Underwrite MortgageEXIT",  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"  ,   currentEvent.getEventDisplayKey(),   StringUtil.stringify(t) }
                                                               )
                                              );

            // Ends the exception path with the root-instance-ID failure status, the same status
            // used for a null ID.
            eventInfoHolder.setStatus(  EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING  );
        }
    }


}
