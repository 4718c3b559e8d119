/*
 * Derives two keys for a moderator event from fixed XPath-style paths into its Common Base Event
 * XML. The first key is a sequence index built from the event's progress and local counters. The
 * second is a root instance ID read from the ECSParentID header element. Each method first asks
 * the config whether its key is needed and returns without touching the holder if not. Otherwise
 * it stores the result on the shared EventInfoHolder. A null result or any Throwable records a
 * failure status and a formatted detailed message, and may also write a SEVERE log. Both methods
 * write the same holder fields for failures, so if both fail, the message and status left behind
 * are those of whichever ran last.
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

// Private helpers that compute the event sequence index and the root (hierarchy) instance ID
// for a moderator event, record the result and any failure on the event info holder, and log
// the outcome.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{



   /**
    * Builds the sequence index as "paddedProgress:paddedLocal" and stores it on the holder.
    * Callers can read a null index together with FAILED_SEQUENCE_NUMBER_GETTING as a failed
    * extraction rather than a missing step.
    */
   private void getSequenceID_MC_OrderFeasibilityProcess_IE_ReplyEXIT_11(
         EventWrapper event,
         EventInfoHolder eventInfoHolder,
         Config config )
   {
      // Only used as the method name in the FINEST and FINE log calls; the SEVERE calls repeat the
      // name as a literal.
      final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_ReplyEXIT_11";

      // When the config does not require a sequence index, the holder's index, status and message
      // are left exactly as they were.
      if ( !needsEventSequenceIndex( config ) )
         return;

      // Each counter is read from the event twice, once to measure its length and once as the
      // value. The result is therefore consistent only if getScalarValueOf returns the same text
      // for both reads.
      try
      {
         // Zero-padded eventProgressCounter and eventLocalCounter, joined with ':'
         Object o = XPathFunctionsAndOperators.fnConcat( 
            (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ) ), XsAnyAtomicType.class) ) ) ), XsAnyAtomicType.class), 
            (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ) ), XsAnyAtomicType.class), 
            new XsAnyAtomicType[] { 
               (XsAnyAtomicType) InternalMarshall.instance.marshall( 
                  new XsString( ":" ), 
                  XsAnyAtomicType.class),
               (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ) ), XsAnyAtomicType.class) ) ) ), XsAnyAtomicType.class), 
               (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ) ), XsAnyAtomicType.class) 
            } );
         // String concatenation turns the XPath result into its string form; only a null result
         // from fnConcat yields a null index.
         String ret = o == null ? null : "" + o;
   		
         // The index is stored before the null check, so a failed extraction still overwrites any
         // earlier index with null.
         eventInfoHolder.setEventSequenceIndex( ret );

         // Treats a null index as a failure even though no exception was thrown. This path passes
         // an empty string as the last message argument, because there is no throwable to
         // describe.
         if ( eventInfoHolder.getEventSequenceIndex() == null )
         {
            // The SEVERE log is optional and depends on both the logger level and the config flag.
            // The detailed message and status below are set either way.
            if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
            {
               // The eight literal arguments identify the model, process, element and the source
               // expression for message CWMRT0052E. They must stay in the order the message's
               // placeholders expect.
               LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_OrderFeasibilityProcess_IE_ReplyEXIT_11", "CWMRT0052E",
                        new Object[]
                        {
                           "OrderFeasibilityProcessMM",
                           "OrderFeasibilityProcess",
                           "2009-06-22T20:11:50Z",
                           "OrderFeasibilityProcess",
                           "OrderFeasibilityProcess",
                           "ReplyEXIT",
                           "ReplyEXIT",
                           "fn:concat(fn:substring(\'00000000000000000000\', " +
                           "fn:string-length(xs:string(ReplyEXIT/" +
                           "BPELData/bpc:eventProgressCounter))), " +
                           "ReplyEXIT/BPELData/bpc:eventProgressCounter, \'" +
                           ":\', fn:substring(\'00000000000000000000\', " +
                           "fn:string-length(xs:string(ReplyEXIT/BPELData/" +
                           "bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:" +
                           "eventLocalCounter)",
                           event.getEventDisplayKey(),
                           ""
                        } );
            }
            // Formats the same CWMRT0052E arguments into a readable message kept on the holder,
            // independent of whether anything was logged.
            eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ),
                    new Object[]
                    {
                            "OrderFeasibilityProcessMM",
                            "OrderFeasibilityProcess",
                            "2009-06-22T20:11:50Z",
                            "OrderFeasibilityProcess",
                            "OrderFeasibilityProcess",
                            "ReplyEXIT",
                            "ReplyEXIT",
                            "fn:concat(fn:substring(\'00000000000000000000\', " +
                            "fn:string-length(xs:string(ReplyEXIT/" +
                            "BPELData/bpc:eventProgressCounter))), " +
                            "ReplyEXIT/BPELData/bpc:eventProgressCounter, \':\'" +
                            ", fn:substring(\'00000000000000000000\', " +
                            "fn:string-length(xs:string(ReplyEXIT/BPELData/" +
                            "bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:" +
                            "eventLocalCounter)",
                            event.getEventDisplayKey(),
                            ""
                    } ) );
            // Marks the event as failed at the sequence-number stage; the root-instance method
            // uses a different status for its own failures.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
         }
         // Logged on both the success and null-result paths, so a FINEST trace shows
         // "eventSequenceIndex=null" when extraction produced nothing.
         if ( getLogger().isLoggable(WsLevel.FINEST) )
            getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
      }
      catch ( Throwable t )
      {
         // The full stack trace goes only to FINE; the SEVERE entry below carries the throwable as
         // stringified text in its last argument.
         if ( getLogger().isLoggable( WsLevel.FINE) )
            getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );

         // Catching Throwable means any failure in path lookup, integer conversion, marshalling or
         // the holder calls in the try block ends here instead of leaving the method.
         if ( getLogger().isLoggable( WsLevel.SEVERE) && reportFilterFailureInLog( config ) )
         {
            // Same argument list as the null-result log, except the last slot holds the
            // stringified throwable instead of an empty string.
            LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_OrderFeasibilityProcess_IE_ReplyEXIT_11", "CWMRT0052E",
                    new Object[]
                    {
                        "OrderFeasibilityProcessMM",
                        "OrderFeasibilityProcess",
                        "2009-06-22T20:11:50Z",
                        "OrderFeasibilityProcess",
                        "OrderFeasibilityProcess",
                        "ReplyEXIT",
                        "ReplyEXIT",
                        "fn:concat(fn:substring(\'00000000000000000000\', " +
                        "fn:string-length(xs:string(ReplyEXIT/" +
                        "BPELData/bpc:eventProgressCounter))), " +
                        "ReplyEXIT/BPELData/bpc:eventProgressCounter, \':\'" +
                        ", fn:substring(\'00000000000000000000\', " +
                        "fn:string-length(xs:string(ReplyEXIT/BPELData/" +
                        "bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:" +
                        "eventLocalCounter)",
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t)
                    } );
         }
         // Only the exception path records a causing exception; the null-result path leaves it
         // unset.
         eventInfoHolder.setFailureCausingException(t);
         // The detailed message here includes the throwable text. A later failure on the same
         // holder would replace this message.
         eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ),
                 new Object[]
                 {
                         "OrderFeasibilityProcessMM",
                         "OrderFeasibilityProcess",
                         "2009-06-22T20:11:50Z",
                         "OrderFeasibilityProcess",
                         "OrderFeasibilityProcess",
                         "ReplyEXIT",
                         "ReplyEXIT",
                         "fn:concat(fn:substring(\'00000000000000000000\', " +
                         "fn:string-length(xs:string(ReplyEXIT/" +
                         "BPELData/bpc:eventProgressCounter))), " +
                         "ReplyEXIT/BPELData/bpc:eventProgressCounter, \':\'" +
                         ", fn:substring(\'00000000000000000000\', " +
                         "fn:string-length(xs:string(ReplyEXIT/BPELData/" +
                         "bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:" +
                         "eventLocalCounter)",
                         event.getEventDisplayKey(),
                         StringUtil.stringify(t)
                 } ) );
         // Exception and null-result failures end with the same status, so the causing exception
         // is what tells them apart.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
   }


   /**
    * Reads the ECSParentID text of the event header as the hierarchy (root) instance ID. It uses
    * the same success and failure pattern as the sequence-index method, but with message
    * CWMRT0051E and FAILED_ROOT_INSTANCE_ID_GETTING.
    */
   private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_ReplyEXIT_11(
         EventWrapper currentEvent,
         EventInfoHolder eventInfoHolder,
         Config config )
   {
      // Name used by the FINEST and FINE log calls in this method.
      final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_ReplyEXIT_11";
      // Skipped entirely when the config does not need a hierarchy instance ID, leaving the holder
      // untouched.
      if ( !needsHierarchyInstanceID( config ) )
         return;

      // The expression argument in the logs below is this Java call written as text, unlike the
      // sequence method, which logs the XPath form.
      try
      {
         /*
         Expression:
         <path>cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()</path>
         */

         Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
                 (String) currentEvent.getScalarValueOf(
                 "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
                 "wbi:eventHeaderData/wbi:ECSParentID/text()",
                 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                 String.class ) );
         // A null from xsString_PreservingNull becomes a null ID here; any non-null value is
         // turned into its string form.
         String ret = o == null ? null : "" + o;

   		
         // Set before validation, so a missing ECSParentID clears any previously stored hierarchy
         // ID to null.
         eventInfoHolder.setHierarchyInstanceID( ret );

         // A null ID counts as a failure. There is no exception on this path, so the last message
         // argument is an empty string.
         if ( eventInfoHolder.getHierarchyInstanceID() == null )
         {
            // Unlike the other SEVERE checks, this if has no braces; only the logp call is
            // conditional, and the message and status lines that follow always run.
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ) )
               LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_OrderFeasibilityProcess_IE_ReplyEXIT_11", "CWMRT0051E",
                        new Object[]
                        {
                           "OrderFeasibilityProcessMM",
                           "OrderFeasibilityProcess",
                           "2009-06-22T20:11:50Z",
                           "OrderFeasibilityProcess",
                           "OrderFeasibilityProcess",
                           "ReplyEXIT",
                           "ReplyEXIT",
                           "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                           currentEvent.getEventDisplayKey(),
                           ""
                        } );
            // Records the formatted CWMRT0051E text on the holder whether or not the SEVERE log
            // was written.
            eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ),
                    new Object[]
                    {
                            "OrderFeasibilityProcessMM",
                            "OrderFeasibilityProcess",
                            "2009-06-22T20:11:50Z",
                            "OrderFeasibilityProcess",
                            "OrderFeasibilityProcess",
                            "ReplyEXIT",
                            "ReplyEXIT",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(),
                            ""
                    } ) );
            // Marks the event as failed at the root-instance stage.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
         }
         // Traces the final ID, including null, at FINEST.
         if ( getLogger().isLoggable(WsLevel.FINEST) )
            getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret );
      }
      catch ( Throwable t )
      {
         // Stack trace at FINE only; SEVERE output below carries the stringified throwable.
         if ( getLogger().isLoggable( WsLevel.FINE ) )
            getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );

         // SEVERE reporting again requires both the logger level and the config flag.
         if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
         {
            // Same arguments as the null-path log, with the throwable text in place of the empty
            // final argument.
            LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_OrderFeasibilityProcess_IE_ReplyEXIT_11", "CWMRT0051E", new Object [] 
            {
               "OrderFeasibilityProcessMM",
               "OrderFeasibilityProcess",
               "2009-06-22T20:11:50Z",
               "OrderFeasibilityProcess",
               "OrderFeasibilityProcess",
               "ReplyEXIT",
               "ReplyEXIT",
               "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
               currentEvent.getEventDisplayKey(),
               StringUtil.stringify(t)
            } );
         }
         // Keeps the throwable on the holder so the exception path can be told apart from a plain
         // null ID.
         eventInfoHolder.setFailureCausingException(t);
         // Replaces any earlier detailed message on the holder, including one set by the
         // sequence-index method.
         eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ),
                 new Object[]
                 {
                         "OrderFeasibilityProcessMM",
                         "OrderFeasibilityProcess",
                         "2009-06-22T20:11:50Z",
                         "OrderFeasibilityProcess",
                         "OrderFeasibilityProcess",
                         "ReplyEXIT",
                         "ReplyEXIT",
                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                         currentEvent.getEventDisplayKey(),
                         StringUtil.stringify(t)
                 } ) );
         // Same status as the null-ID path.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }
   }


}
