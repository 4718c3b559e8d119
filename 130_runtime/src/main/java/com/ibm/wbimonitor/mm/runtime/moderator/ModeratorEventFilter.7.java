/*
 * Decides whether an incoming wrapped event matches one of three event filters of a process model:
 * a work-item creation, an activity entry and an activity exit. Each private filter method reads
 * four text values from the event's data with XPath-style paths and compares each to a value from
 * Constants. It combines the four results with AND and records the outcome on the EventWrapper as
 * a per-filter boolean status. On a match it also fills the EventInfoHolder with model membership,
 * root instance and sequence information, and copies the key and creation time onto the event. A
 * Throwable thrown anywhere in a filter is caught there and recorded in the holder, so one failing
 * filter does not stop the caller.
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

/**
 * Holds only private filter methods, so the class is driven from code not shown here. It uses
 * getLogger, getLoggerName and reportFilterFailureInLog without defining them.
 */
public class ModeratorEventFilter  extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Runs the work-item-created filter: match marks the event for the model and fills
	 * identifiers; no match only records a false status; any Throwable becomes a
	 * FAILED_UNKNOWN_CAUSES status on the holder. It returns nothing; every result travels through
	 * event and eventInfoHolder.
	 */
	private void filter_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestWI_CREATED( EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
   {
      // Used as the source-method argument of the trace log calls in this method.
      final String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestWI_CREATED";

      try
      {
         // The nesting ANDs the first two comparisons, then ANDs the third, then the fourth, so
         // the whole test holds only when all four equal their constants. Java && short-circuits,
         // so once one comparison fails, the remaining getScalarValueOf lookups are skipped.
         // Example: eventNature matches constant65 but bpelId differs from constant64, so
         // processTemplateName and processTemplateValidFrom are never read. The second argument to
         // every lookup is the same model id and version string.
         if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

               XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

               XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

               XPathFunctionsAndOperators.fnBoolean(

               XPathFunctionsAndOperators.generalCompEq(
               XPathFunctionsAndOperators.xsString_PreservingNull( ( String )event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant65 )).toBoolean()

               && 

               XPathFunctionsAndOperators.fnBoolean(

               XPathFunctionsAndOperators.generalCompEq(
               XPathFunctionsAndOperators.xsString_PreservingNull( ( String )event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant64 )).toBoolean()

               )).toBoolean()

               && 

               XPathFunctionsAndOperators.fnBoolean(

               XPathFunctionsAndOperators.generalCompEq(
               XPathFunctionsAndOperators.xsString_PreservingNull( ( String )event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57 )).toBoolean()

               )).toBoolean()

               && 

               XPathFunctionsAndOperators.fnBoolean(

               XPathFunctionsAndOperators.generalCompEq(
               XPathFunctionsAndOperators.xsString_PreservingNull( ( String )event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58 )).toBoolean()

               )).toBoolean() 

         ) 
         {
            // Checking the level first means the message string is only concatenated when FINER
            // tracing is on.
            if ( getLogger().isLoggable(WsLevel.FINER))
            {
               getLogger().logp(WsLevel.FINER,
                                getLoggerName(),
                                METHOD,
                "Filter for " + "Create Mortgage Refinancing RequestWI_CREATED" + " matched!");
            }

            // This is set before the identifier calls below. If one of them throws, the catch
            // block still leaves the event marked for the model, with a failed status.
            eventInfoHolder.setEventForModel( true );
            // The root instance and sequence ID helpers each take the same three arguments.
            // Because they run before the status is set, a Throwable from either one skips the
            // true filter status and the key copy below.
            getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestWI_CREATED_7( event, eventInfoHolder, config );
            getSequenceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestWI_CREATED_7( event, eventInfoHolder, config );
            // Status is recorded per filter name on the event. A match stores true here and a miss
            // stores false in the else branch. After a Throwable, neither is written by this
            // method.
            event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Create_Mortgage_Refinancing_RequestWI_CREATED",true);
            // The key is overwritten on every match, taken from the globalInstanceId attribute of
            // the first CommonBaseEvent.
            event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
            // Creation time is filled only when the event lacks one. A time already on the event,
            // for example from an earlier matching filter, is kept rather than replaced.
            if ( event.getCreationTime() == null )
            {
              event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
            }

         }
         else 
         {
            // On a miss, nothing else about the event or the holder is changed. In particular,
            // eventForModel keeps whatever value it had before.
            event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Create_Mortgage_Refinancing_RequestWI_CREATED",false);

            // Misses are traced at FINEST, a finer level than the FINER used for matches.
            if ( getLogger().isLoggable( WsLevel.FINEST) )
            {
               getLogger().logp(WsLevel.FINEST,
                                getLoggerName(),
                                METHOD,
               "Filter for " + "Create Mortgage Refinancing RequestWI_CREATED" + " did NOT match!");
            }
         }


      }
      catch ( Throwable t )
      {
         // The full stack trace is logged at FINE, independently of the SEVERE message below.
         if ( getLogger().isLoggable(WsLevel.FINE ) )
         {
            getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t );
         }

        // The SEVERE message CWMRT0204E is written only when SEVERE is loggable and
        // reportFilterFailureInLog(config) returns true. Its arguments carry the model and filter
        // names, the filter expression as text, the event display key and the stringified
        // Throwable.
        if ( getLogger().isLoggable(WsLevel.SEVERE ) 
            && reportFilterFailureInLog(config))
        {
            LoggingUtil.logp( getLogger(),
                            WsLevel.SEVERE,
                            getLoggerName(),
                            "filter_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestWI_CREATED",
                            "CWMRT0204E",
                            new Object[] { "MortgageRefinancingMM"
                                            , "MortgageRefinancingMM"
                                            , "2009-10-30T11:38:52Z"
                                            , "MortgageRefinancingMainProcess"
                                            , "MortgageRefinancingMainProcess"
                                            , "Create_Mortgage_Refinancing_RequestWI_CREATED"
                                            , "Create Mortgage Refinancing RequestWI_CREATED"
                                            , "Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:bpelId = '1473722523' and Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'"
                                           , event.getEventDisplayKey()
                                            , StringUtil.stringify(t) });
        }
         // These three calls hand the failure to the caller through the holder: a status, the
         // causing Throwable and model membership. The Throwable is not rethrown.
         eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
         eventInfoHolder.setFailureCausingException( t );
		           // Marking the failed event as belonging to the model keeps it from being
		           // treated as unrelated even though the filter could not decide.
		           eventInfoHolder.setEventForModel( true );
         if ( getLogger().isLoggable(WsLevel.FINER ) )
         {
            getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: infoHolder=" + eventInfoHolder );
         }
      }


   }

	/**
	 * Runs the activity-entry filter with the same flow as the work-item filter above. It uses its
	 * own identifier helpers and its own filter status name.
	 */
	private void filter_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingENTRY( EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
   {
      final String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingENTRY";

      try
      {
         // The test has the same shape as the first filter. eventNature is compared to constant55
         // and bpelId to constant66, while processTemplateName and processTemplateValidFrom use
         // the same constant57 and constant58 as the other two filters.
         if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

               XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

               XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

               XPathFunctionsAndOperators.fnBoolean(

               XPathFunctionsAndOperators.generalCompEq(
               XPathFunctionsAndOperators.xsString_PreservingNull( ( String )event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant55 )).toBoolean()

               && 

               XPathFunctionsAndOperators.fnBoolean(

               XPathFunctionsAndOperators.generalCompEq(
               XPathFunctionsAndOperators.xsString_PreservingNull( ( String )event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant66 )).toBoolean()

               )).toBoolean()

               && 

               XPathFunctionsAndOperators.fnBoolean(

               XPathFunctionsAndOperators.generalCompEq(
               XPathFunctionsAndOperators.xsString_PreservingNull( ( String )event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57 )).toBoolean()

               )).toBoolean()

               && 

               XPathFunctionsAndOperators.fnBoolean(

               XPathFunctionsAndOperators.generalCompEq(
               XPathFunctionsAndOperators.xsString_PreservingNull( ( String )event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58 )).toBoolean()

               )).toBoolean() 

         ) 
         {
            // Matches are traced at FINER, guarded so no string is built when that level is off.
            if ( getLogger().isLoggable(WsLevel.FINER))
            {
               getLogger().logp(WsLevel.FINER,
                                getLoggerName(),
                                METHOD,
                "Filter for " + "Initiate Mortgage RefinancingENTRY" + " matched!");
            }

            // Model membership is set first, and then the entry-specific root instance and
            // sequence helpers run. Either helper can throw into the catch below before any status
            // is written.
            eventInfoHolder.setEventForModel( true );
            getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingENTRY_8( event, eventInfoHolder, config );
            getSequenceID_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingENTRY_8( event, eventInfoHolder, config );
            // Stores true under this filter's own name, so results of different filters on one
            // event do not overwrite each other.
            event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Initiate_Mortgage_RefinancingENTRY",true);
            // The key comes from the first CommonBaseEvent's globalInstanceId attribute, replacing
            // any key set earlier.
            event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
            // Like the other filters, this sets creation time only when the event still has none.
            if ( event.getCreationTime() == null )
            {
              event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
            }

         }
         else 
         {
            // A false status is written only when the comparisons complete and fail, not when an
            // exception occurs.
            event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Initiate_Mortgage_RefinancingENTRY",false);

            if ( getLogger().isLoggable( WsLevel.FINEST) )
            {
               getLogger().logp(WsLevel.FINEST,
                                getLoggerName(),
                                METHOD,
               "Filter for " + "Initiate Mortgage RefinancingENTRY" + " did NOT match!");
            }
         }


      }
      catch ( Throwable t )
      {
         // The stack trace at FINE is independent of the SEVERE report below.
         if ( getLogger().isLoggable(WsLevel.FINE ) )
         {
            getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t );
         }

        // The SEVERE report is gated by both the log level and reportFilterFailureInLog(config).
        if ( getLogger().isLoggable(WsLevel.SEVERE ) 
            && reportFilterFailureInLog(config))
        {
            LoggingUtil.logp( getLogger(),
                            WsLevel.SEVERE,
                            getLoggerName(),
                            "filter_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingENTRY",
                            "CWMRT0204E",
                            new Object[] { "MortgageRefinancingMM"
                                            , "MortgageRefinancingMM"
                                            , "2009-10-30T11:38:52Z"
                                            , "MortgageRefinancingMainProcess"
                                            , "MortgageRefinancingMainProcess"
                                            , "Initiate_Mortgage_RefinancingENTRY"
                                            , "Initiate Mortgage RefinancingENTRY"
                                            , "Initiate_Mortgage_RefinancingENTRY/BPELData/wbi:eventNature = 'ENTRY' and Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:bpelId = '-397221273' and Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Initiate_Mortgage_RefinancingENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'"
                                           , event.getEventDisplayKey()
                                            , StringUtil.stringify(t) });
        }
         // The failure is recorded on the holder and not rethrown; the holder also still marks the
         // event for the model.
         eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
         eventInfoHolder.setFailureCausingException( t );
		           eventInfoHolder.setEventForModel( true );
         if ( getLogger().isLoggable(WsLevel.FINER ) )
         {
            getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: infoHolder=" + eventInfoHolder );
         }
      }


   }

	/**
	 * Runs the activity-exit filter. It differs from the entry filter only in the eventNature
	 * constant, its helpers and its status name.
	 */
	private void filter_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingEXIT( EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
   {
      final String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingEXIT";

      try
      {
         // Here eventNature must equal constant59. The bpelId constant66 is the same one the entry
         // filter uses, so entry and exit events with the same three other values differ only in
         // eventNature.
         if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

               XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

               XPathFunctionsAndOperators.fnBoolean( new XsBoolean(

               XPathFunctionsAndOperators.fnBoolean(

               XPathFunctionsAndOperators.generalCompEq(
               XPathFunctionsAndOperators.xsString_PreservingNull( ( String )event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant59 )).toBoolean()

               && 

               XPathFunctionsAndOperators.fnBoolean(

               XPathFunctionsAndOperators.generalCompEq(
               XPathFunctionsAndOperators.xsString_PreservingNull( ( String )event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant66 )).toBoolean()

               )).toBoolean()

               && 

               XPathFunctionsAndOperators.fnBoolean(

               XPathFunctionsAndOperators.generalCompEq(
               XPathFunctionsAndOperators.xsString_PreservingNull( ( String )event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57 )).toBoolean()

               )).toBoolean()

               && 

               XPathFunctionsAndOperators.fnBoolean(

               XPathFunctionsAndOperators.generalCompEq(
               XPathFunctionsAndOperators.xsString_PreservingNull( ( String )event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58 )).toBoolean()

               )).toBoolean() 

         ) 
         {
            // Matches are traced at FINER.
            if ( getLogger().isLoggable(WsLevel.FINER))
            {
               getLogger().logp(WsLevel.FINER,
                                getLoggerName(),
                                METHOD,
                "Filter for " + "Initiate Mortgage RefinancingEXIT" + " matched!");
            }

            // Model membership is set, then the exit-specific root instance and sequence helpers
            // run. A Throwable from either goes to the catch block.
            eventInfoHolder.setEventForModel( true );
            getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingEXIT_9( event, eventInfoHolder, config );
            getSequenceID_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingEXIT_9( event, eventInfoHolder, config );
            // The status is written only after both identifier helpers return without throwing.
            event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Initiate_Mortgage_RefinancingEXIT",true);
            // As in the other filters, the globalInstanceId of the first CommonBaseEvent becomes
            // the event key.
            event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
            // The creation-time attribute is read only if the event has no creation time yet.
            if ( event.getCreationTime() == null )
            {
              event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
            }

         }
         else 
         {
            // A miss records false for this filter and leaves the holder unchanged.
            event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Initiate_Mortgage_RefinancingEXIT",false);

            if ( getLogger().isLoggable( WsLevel.FINEST) )
            {
               getLogger().logp(WsLevel.FINEST,
                                getLoggerName(),
                                METHOD,
               "Filter for " + "Initiate Mortgage RefinancingEXIT" + " did NOT match!");
            }
         }


      }
      catch ( Throwable t )
      {
         // The stack trace is logged at FINE, separate from the gated SEVERE report.
         if ( getLogger().isLoggable(WsLevel.FINE ) )
         {
            getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t );
         }

        // As in the other two filters, the CWMRT0204E message needs SEVERE enabled and
        // reportFilterFailureInLog(config) true.
        if ( getLogger().isLoggable(WsLevel.SEVERE ) 
            && reportFilterFailureInLog(config))
        {
            LoggingUtil.logp( getLogger(),
                            WsLevel.SEVERE,
                            getLoggerName(),
                            "filter_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingEXIT",
                            "CWMRT0204E",
                            new Object[] { "MortgageRefinancingMM"
                                            , "MortgageRefinancingMM"
                                            , "2009-10-30T11:38:52Z"
                                            , "MortgageRefinancingMainProcess"
                                            , "MortgageRefinancingMainProcess"
                                            , "Initiate_Mortgage_RefinancingEXIT"
                                            , "Initiate Mortgage RefinancingEXIT"
                                            , "Initiate_Mortgage_RefinancingEXIT/BPELData/wbi:eventNature = 'EXIT' and Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:bpelId = '-397221273' and Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Initiate_Mortgage_RefinancingEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'"
                                           , event.getEventDisplayKey()
                                            , StringUtil.stringify(t) });
        }
         // The failure status, causing Throwable and model membership go to the holder, and the
         // method returns normally.
         eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
         eventInfoHolder.setFailureCausingException( t );
		           eventInfoHolder.setEventForModel( true );
         if ( getLogger().isLoggable(WsLevel.FINER ) )
         {
            getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: infoHolder=" + eventInfoHolder );
         }
      }


   }

}
