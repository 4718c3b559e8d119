/*
 * Decides, for three kinds of business-process event, whether an incoming event matches a model's
 * filter, and records the result on the event and its info holder. Each private filter method
 * reads four text fields from the event's CommonBaseEvent payload by XPath and compares each one
 * with a constant; all four must match. On a match it flags the event for the model and calls the
 * root-instance-ID helper, then the sequence-ID helper. It then records a true filter status under
 * its own key and copies the global instance ID, and the creation time if none is set yet, onto
 * the event. On no match it records a false status, and any Throwable is caught and turned into a
 * failed status on the info holder instead of propagating.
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
 * The methods shown keep no state of their own; everything they decide is written to the
 * EventWrapper and EventInfoHolder passed in, and they rely on the inherited getLogger,
 * getLoggerName and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
   /**
    * Filter for ReceiveSKIPPED: the event-nature comparison uses constant15, while bpelId,
    * processTemplateName and processTemplateValidFrom use constant11, constant12 and constant13,
    * the same three the sibling filters use, so the first constant and the status key are what
    * tell the filters apart.
    */
   private void filter_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
   {
      // Passed as the source method to every log call so trace output names this filter.
      String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED";
      try {
         
          // The nesting evaluates ((eventNature && bpelId) && processTemplateName) &&
          // processTemplateValidFrom, and Java's && short-circuits. Each field is the text of an
          // element under wbi:eventPointData, passed through xsString_PreservingNull and compared
          // with generalCompEq. For example, an event whose eventNature matches but whose bpelId
          // differs fails at the second term and goes to the else branch, and the last two fields
          // are never read.
          if(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)), Constants.constant15)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)), Constants.constant11)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)), Constants.constant13)).toBoolean())).toBoolean())
            {
            // The isLoggable guard skips the logp call entirely when FINER tracing is off.
            if (getLogger().isLoggable(WsLevel.FINER))
               getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveSKIPPED matched!");
            //Set MC_ProductDataExchangeModuleModule Event=true as this Event is used for Model
            eventInfoHolder.setEventForModel(true);
            //Get RootID for MC_ProductDataExchangeModuleModule Event:
            getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_4(event, eventInfoHolder, config);
         // Called after the root-instance-ID helper with the same event and holder; any Throwable
         // either helper raises lands in the catch block with the event already flagged for the
         // model.
         getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_4(event, eventInfoHolder, config);
            // The status is keyed by module and event name, so each of the three filters writes to
            // its own key on the shared event without overwriting the others.
            event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveSKIPPED", true);
            //Set eventSpecifiedKey
            event.setEventSpecifiedKey((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
// Creation time is copied only while still null, so a value already on the event is kept, whereas
// the event-specified key above is overwritten on every match.
if (event.getCreationTime() == null) {
           event.setCreationTime((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
      }      }
         else{
            // On no match only the false status is written; eventForModel, the IDs and the key are
            // left as they were.
            event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveSKIPPED", false);
            if (getLogger().isLoggable(WsLevel.FINEST))
               getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveSKIPPED did NOT match!");
         }
            }
      catch (Throwable t) {
         // Any Throwable from an XPath lookup, a setter or either ID helper ends here and is never
         // rethrown, so the caller learns of the failure only through the info holder.
         if (getLogger().isLoggable(WsLevel.FINE))
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         // Written only when SEVERE is loggable and reportFilterFailureInLog allows it for this
         // config; the arguments carry the model, module and event names, a readable form of the
         // match condition, the event's display key and the stringified exception.
         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSKIPPED", "ReceiveSKIPPED", "ReceiveSKIPPED/BPELData/wbi:eventNature = 'SKIPPED' and ReceiveSKIPPED/BPELData/bpc:bpelId = '4' and ReceiveSKIPPED/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReceiveSKIPPED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
         // The filter status for this key is not written here, so it keeps whatever value it had,
         // which is true if the failure came after the match branch set it.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
         eventInfoHolder.setFailureCausingException(t);
         // eventForModel is set true on failure as on a match; the FAILED_UNKNOWN_CAUSES status
         // and the stored exception are what mark the difference.
         eventInfoHolder.setEventForModel(true);
         if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
      }
   }

   /**
    * Same shape as the ReceiveSKIPPED filter, but for ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE: the
    * event-nature term compares against constant16, the ID helpers carry the suffix 5, and the
    * status key changes to match.
    */
   private void filter_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
   {
      String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE";
      try {
         
          // Same four-term short-circuit conjunction; the bpelId, template name and valid-from
          // checks are identical to the sibling filters, and only the first comparison's constant
          // differs.
          if(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)), Constants.constant16)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)), Constants.constant11)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)), Constants.constant13)).toBoolean())).toBoolean())
            {
            if (getLogger().isLoggable(WsLevel.FINER))
               getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE matched!");
            //Set MC_ProductDataExchangeModuleModule Event=true as this Event is used for Model
            eventInfoHolder.setEventForModel(true);
            //Get RootID for MC_ProductDataExchangeModuleModule Event:
            getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE_5(event, eventInfoHolder, config);
         getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE_5(event, eventInfoHolder, config);
            // Writes true under this filter's own key; the keys of the other two filters on the
            // same event are untouched.
            event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", true);
            //Set eventSpecifiedKey
            event.setEventSpecifiedKey((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
if (event.getCreationTime() == null) {
           event.setCreationTime((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
      }      }
         else{
            // A non-matching event gets false under this key even when another filter has already
            // recorded true under its own key.
            event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", false);
            if (getLogger().isLoggable(WsLevel.FINEST))
               getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE did NOT match!");
         }
            }
      catch (Throwable t) {
         if (getLogger().isLoggable(WsLevel.FINE))
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         // Only the event name and the condition text in the arguments differ from the other
         // filters' failure logs; the message ID CWMRT0204E is shared.
         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/wbi:eventNature = 'SKIPPED_ON_EXIT_CONDITION_TRUE' and ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:bpelId = '4' and ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
         eventInfoHolder.setFailureCausingException(t);
         eventInfoHolder.setEventForModel(true);
         if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
      }
   }

   /**
    * Filter for ReceiveSTOPPED, matching event nature against constant17 and calling the helpers
    * with suffix 6; otherwise identical to the two filters above, so a change to the shared checks
    * must be made in all three.
    */
   private void filter_MC_ProductDataExchangeModuleModule_IE_ReceiveSTOPPED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
   {
      String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReceiveSTOPPED";
      try {
         
          // For example, an event that passes the last three checks but whose event nature
          // compares unequal to constant17 fails at the first term, so none of the other three
          // fields is read.
          if(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)), Constants.constant11)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)), Constants.constant13)).toBoolean())).toBoolean())
            {
            if (getLogger().isLoggable(WsLevel.FINER))
               getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveSTOPPED matched!");
            //Set MC_ProductDataExchangeModuleModule Event=true as this Event is used for Model
            eventInfoHolder.setEventForModel(true);
            //Get RootID for MC_ProductDataExchangeModuleModule Event:
            getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSTOPPED_6(event, eventInfoHolder, config);
         // Root instance ID is resolved before sequence ID, the same order as in the other
         // filters.
         getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSTOPPED_6(event, eventInfoHolder, config);
            event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveSTOPPED", true);
            //Set eventSpecifiedKey
            event.setEventSpecifiedKey((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
// Like globalInstanceId above, creationTime is read from the first CommonBaseEvent; the [1] index
// picks one element when the payload holds several.
if (event.getCreationTime() == null) {
           event.setCreationTime((String)((EventWrapper)event).getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
      }      }
         else{
            event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveSTOPPED", false);
            if (getLogger().isLoggable(WsLevel.FINEST))
               getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveSTOPPED did NOT match!");
         }
            }
      catch (Throwable t) {
         if (getLogger().isLoggable(WsLevel.FINE))
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         // The failure log is gated twice, by logger level and by configuration, so a failure can
         // be absent from the log while still being recorded on the info holder.
         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSTOPPED", "ReceiveSTOPPED", "ReceiveSTOPPED/BPELData/wbi:eventNature = 'STOPPED' and ReceiveSTOPPED/BPELData/bpc:bpelId = '4' and ReceiveSTOPPED/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReceiveSTOPPED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
         eventInfoHolder.setFailureCausingException(t);
         // As in the other filters, the FINER exit trace prints the holder after its status,
         // exception and model flag are set, so the trace shows the final failure state.
         eventInfoHolder.setEventForModel(true);
         if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
      }
   }

}
