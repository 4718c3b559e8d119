/*
 * Routes incoming process events to a monitor model by testing each event against fixed field
 * values, one private filter per event kind: ReceiveEXIT, ReplyEXIT and ReceiveENTRY. Each filter
 * reads four text fields from the event's eventPointData and compares them with shared Constants.
 * A match marks the event for the model, runs the matching root instance and sequence ID helpers,
 * and sets the event key and creation time on the EventWrapper. A miss records a false filter
 * status. Any throwable is caught and written to the EventInfoHolder as a failure, so one filter
 * never throws to its caller.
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
 * Adds per-kind filters to the base moderator filter and relies on it for getLogger, getLoggerName
 * and reportFilterFailureInLog. The filters keep no fields and share no state between calls beyond
 * the objects passed in.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
   
   /**
    * Filter for ReceiveEXIT events. All three filters take the same arguments: the event being
    * examined, the holder that collects its outcome, and the config consulted only when deciding
    * whether to log a failure at SEVERE.
    */
   private void filter_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveEXIT(EventWrapper currentEvent , EventInfoHolder eventInfoHolder , Config config)
   {
      // Passed to every logp call as the source method, so trace lines can be told apart from
      // those of the sibling filters.
      final String METHOD = "filter_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveEXIT";
      try
      {
         // The nested fnBoolean/XsBoolean wrappers amount to a left-to-right AND of four equality
         // tests: eventNature against constant4, bpelId against constant5, processTemplateName
         // against constant6 and processTemplateValidFrom against constant7. Java's &&
         // short-circuits, so once one test is false the later fields are never read. Each field
         // is read with the same second argument to getScalarValueOf and cast to String before
         // comparison.
         if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), Constants.constant4)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), Constants.constant5)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), Constants.constant6)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), Constants.constant7)).toBoolean())).toBoolean())
         {
            // Guarding with isLoggable skips the logp call entirely when FINER tracing is off.
            if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveEXIT matched!");
            
            // The event is marked for the model before the ID helpers run, and the catch block
            // also sets it to true.
            eventInfoHolder.setEventForModel(true);
            // The root instance ID helper runs before the sequence ID helper, and both run before
            // the filter status is set. If either throws, the status stays unset and the catch
            // block records the failure.
            getRootInstanceID_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveEXIT_1(currentEvent, eventInfoHolder, config);
            getSequenceID_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveEXIT_1(currentEvent, eventInfoHolder, config);

            // This key is specific to this filter, so each filter's outcome is recorded under its
            // own key on the same event.
            currentEvent.setEventFilterStatus("ClaimSummaryAcordGtwyBP__IE_ReceiveEXIT", true);

            // The event key is taken from the global instance id of the first event
            currentEvent.setEventSpecifiedKey((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
            // If the use did not specify a creation time
            if (currentEvent.getCreationTime() == null)
            {
               // Taken from the first CommonBaseEvent, like the event key. A creation time already
               // on the wrapper is never overwritten.
               currentEvent.setCreationTime((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
            }
         } else
         {
            // A miss is recorded as an explicit false status rather than leaving the key unset.
            // Unlike a match, it does not change the EventInfoHolder.
            currentEvent.setEventFilterStatus("ClaimSummaryAcordGtwyBP__IE_ReceiveEXIT", false);
            if (getLogger().isLoggable(WsLevel.FINEST))  getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveEXIT did NOT match!" );

         }
      }
      catch (Throwable t)
      {
         // Catching Throwable means evaluation errors, cast failures and errors from the helpers
         // all end here. The full stack is logged only at FINE.
         if (getLogger().isLoggable(WsLevel.FINE))  getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         // The SEVERE report needs both the log level to be enabled and
         // reportFilterFailureInLog(config) to return true, so config can silence it.
         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
         // The message parameters name the model, the event kind and a readable form of the filter
         // condition, followed by the event's display key and the stringified throwable.
         LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP","ClaimSummaryAcordGtwyBP","ReceiveEXIT","ReceiveEXIT","ReceiveEXIT/BPELData/wbi:eventNature = 'EXIT' and ReceiveEXIT/BPELData/bpc:bpelId = '4' and ReceiveEXIT/BPELData/bpc:processTemplateName = 'ClaimSummaryAcordGtwyBP' and ReceiveEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2007-04-26 06:11:36.000'",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)});
         }
         // The failure is recorded on the holder with its cause, so a caller can tell it apart
         // from a simple non-match. In the non-match case the holder is left untouched.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
         eventInfoHolder.setFailureCausingException(t);
         // A failed event is still flagged for the model, as a match is. Only the status set above
         // separates the two outcomes.
         eventInfoHolder.setEventForModel(true);
         // Built only when FINER is on, because concatenating the holder calls its toString.
         if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
      }
   }

   /**
    * Filter for ReplyEXIT events, with the same flow and failure handling as the ReceiveEXIT
    * filter.
    */
   private void filter_MC_ClaimSummaryAcordGtwyBP_IE_ReplyEXIT(EventWrapper currentEvent , EventInfoHolder eventInfoHolder , Config config)
   {
      final String METHOD = "filter_MC_ClaimSummaryAcordGtwyBP_IE_ReplyEXIT";
      try
      {
         // This condition differs from ReceiveEXIT only in the bpelId comparison, which uses
         // constant8 instead of constant5. For example, an event whose eventNature equals
         // constant4 and whose bpelId equals constant8 fails the ReceiveEXIT test at its second
         // comparison and passes here, provided the template name and valid-from also match.
         if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), Constants.constant4)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), Constants.constant8)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), Constants.constant6)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), Constants.constant7)).toBoolean())).toBoolean())
         {
            if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReplyEXIT matched!");
            
            eventInfoHolder.setEventForModel(true);
            // Uses the ReplyEXIT helpers with suffix _2, not the ReceiveEXIT ones, so each event
            // kind derives its IDs through its own pair of helpers.
            getRootInstanceID_MC_ClaimSummaryAcordGtwyBP_IE_ReplyEXIT_2(currentEvent, eventInfoHolder, config);
            getSequenceID_MC_ClaimSummaryAcordGtwyBP_IE_ReplyEXIT_2(currentEvent, eventInfoHolder, config);

            // Set only after both ID helpers return without throwing.
            currentEvent.setEventFilterStatus("ClaimSummaryAcordGtwyBP__IE_ReplyEXIT", true);

            // The event key is taken from the global instance id of the first event
            currentEvent.setEventSpecifiedKey((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
            // If the use did not specify a creation time
            if (currentEvent.getCreationTime() == null)
            {
               currentEvent.setCreationTime((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
            }
         } else
         {
            // Recorded under the ReplyEXIT key, so it never overwrites the status that another
            // filter set under its own key on the same event.
            currentEvent.setEventFilterStatus("ClaimSummaryAcordGtwyBP__IE_ReplyEXIT", false);
            if (getLogger().isLoggable(WsLevel.FINEST))  getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReplyEXIT did NOT match!" );

         }
      }
      catch (Throwable t)
      {
         if (getLogger().isLoggable(WsLevel.FINE))  getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
         // The logged condition names ReplyEXIT and its own bpelId test, matching this method's
         // comparisons.
         LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP","ClaimSummaryAcordGtwyBP","ReplyEXIT","ReplyEXIT","ReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and ReplyEXIT/BPELData/bpc:bpelId = '5' and ReplyEXIT/BPELData/bpc:processTemplateName = 'ClaimSummaryAcordGtwyBP' and ReplyEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2007-04-26 06:11:36.000'",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)});
         }
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
         eventInfoHolder.setFailureCausingException(t);
         eventInfoHolder.setEventForModel(true);
         if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
      }
   }

   /**
    * Filter for ReceiveENTRY events. It follows the same steps as the two EXIT filters, with the
    * ENTRY helpers.
    */
   private void filter_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveENTRY(EventWrapper currentEvent , EventInfoHolder eventInfoHolder , Config config)
   {
      final String METHOD = "filter_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveENTRY";
      try
      {
         // This condition shares the bpelId test (constant5) with ReceiveEXIT but compares
         // eventNature against constant9 instead of constant4. One event can therefore satisfy at
         // most one of ReceiveEXIT and ReceiveENTRY, unless constant4 and constant9 compare equal.
         if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), Constants.constant9)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), Constants.constant5)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), Constants.constant6)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), Constants.constant7)).toBoolean())).toBoolean())
         {
            if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveENTRY matched!");
            
            eventInfoHolder.setEventForModel(true);
            // The ENTRY helpers carry suffix _3. As in the other filters, the root instance ID is
            // derived before the sequence ID.
            getRootInstanceID_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveENTRY_3(currentEvent, eventInfoHolder, config);
            getSequenceID_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveENTRY_3(currentEvent, eventInfoHolder, config);

            currentEvent.setEventFilterStatus("ClaimSummaryAcordGtwyBP__IE_ReceiveENTRY", true);

            // The event key is taken from the global instance id of the first event
            currentEvent.setEventSpecifiedKey((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
            // If the use did not specify a creation time
            if (currentEvent.getCreationTime() == null)
            {
               currentEvent.setCreationTime((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
            }
         } else
         {
            // The false status and the FINEST trace are the only effects of a miss.
            currentEvent.setEventFilterStatus("ClaimSummaryAcordGtwyBP__IE_ReceiveENTRY", false);
            if (getLogger().isLoggable(WsLevel.FINEST))  getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveENTRY did NOT match!" );

         }
      }
      catch (Throwable t)
      {
         if (getLogger().isLoggable(WsLevel.FINE))  getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
         // This message has the same parameter layout as in the other filters, with the ENTRY
         // condition text in place of the EXIT one.
         LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP","ClaimSummaryAcordGtwyBP","ReceiveENTRY","ReceiveENTRY","ReceiveENTRY/BPELData/wbi:eventNature = 'ENTRY' and ReceiveENTRY/BPELData/bpc:bpelId = '4' and ReceiveENTRY/BPELData/bpc:processTemplateName = 'ClaimSummaryAcordGtwyBP' and ReceiveENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2007-04-26 06:11:36.000'",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)});
         }
         // Status, cause and model flag are written in the same order as in the other two catch
         // blocks.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
         eventInfoHolder.setFailureCausingException(t);
         // A failed event is marked for the model here as well, even though no IDs or key may have
         // been set on it.
         eventInfoHolder.setEventForModel(true);
         if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
      }
   }


}
