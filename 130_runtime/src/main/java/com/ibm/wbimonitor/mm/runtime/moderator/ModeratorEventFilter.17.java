/*
 * Extends the runtime moderator filter with private predicates that decide whether an incoming
 * event belongs to one of three inbound event kinds of the UnderwriteMortgageSubProcess context.
 * Each method reads four text values from the event's BPEL event point data through path lookups
 * and compares each with a value held in Constants. The event matches only when all four are
 * equal. A match flags the EventInfoHolder for this model, runs the root-instance and sequence-ID
 * helpers, records a true filter status, and copies the global instance ID and, if unset, the
 * creation time onto the EventWrapper. A non-match records a false status, and any Throwable is
 * logged and recorded as a failed holder status instead of reaching the caller.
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
 * getLogger, getLoggerName and reportFilterFailureInLog are not declared in this class, so they
 * come from the base moderator filter or its ancestors.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
/**
 * Results flow back only by changing event and eventInfoHolder in place, since the method returns
 * nothing; callers read the filter status from the wrapper and the model flag, IDs and failure
 * state from the holder.
 */
private void filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
  final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED";
  try {
      // The nested fnBoolean and XsBoolean wrapping reduces to four equality tests joined by Java
      // &&, evaluated left to right: eventNature against constant76, bpelId against constant90,
      // processTemplateName against constant87, then processTemplateValidFrom against constant88.
      // Because && short-circuits, a wrong eventNature means the other three paths are never read.
      // A failed lookup or cast goes to the catch block, not the else branch.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant76)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant90)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant87)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant88)).toBoolean())).toBoolean()) {
        //matched Approve_MortgageFCOMPLETED event
        if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED", "Filter for Approve MortgageFCOMPLETED matched!");
        // The model flag is set before the ID helpers run, so it stays set even if one of them
        // throws.
        eventInfoHolder.setEventForModel(true);
        // The root instance ID helper runs before the sequence ID helper, and both take the same
        // three arguments. If either throws, the true filter status below is never written and the
        // catch block takes over.
        getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED_36(event, eventInfoHolder, config);
            getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED_36(event, eventInfoHolder, config);
        // The key joins the context name and event name with a double underscore. The else branch
        // writes false under the identical string, so both places must change together.
        event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageFCOMPLETED", true);

        // The [1] selects the first CommonBaseEvent when the envelope holds several, so its
        // globalInstanceId becomes the specified key.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

        // Only a missing creation time is filled in. A wrapper that already carries one keeps it,
        // and the attribute lookup is skipped.
        if (event.getCreationTime() == null) {
          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
              "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
        }
      } else {
          // A miss computes no IDs or key and leaves the holder untouched, so the false status on
          // the wrapper is the only trace of this filter.
          event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageFCOMPLETED", false);// event does not match
          if (getLogger().isLoggable(WsLevel.FINEST))
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED", "Filter for Approve MortgageFCOMPLETED did NOT match!");
      }
    } catch (Throwable t) {//failed to filter
      // Catching Throwable traps Errors as well as exceptions from the lookups, comparisons and
      // helpers. The full stack trace is written only at FINE.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED",
            "stack", t);
      // The SEVERE message is built and written only when the logger accepts SEVERE and
      // reportFilterFailureInLog returns true for this config.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
        // The arguments are positional for the CWMRT0204E message: three model-level values, the
        // context name twice, the event name with an underscore and with a space, a readable form
        // of the four-part condition, the event's display key, and the stringified throwable.
        // Reordering them changes the logged text.
        Object[] data = new Object[]{
            "MortgageRefinancingMM",
            "MortgageRefinancingMM",
            "2009-10-30T11:38:52Z",
            "UnderwriteMortgageSubProcess",
            "UnderwriteMortgageSubProcess",
            "Approve_MortgageFCOMPLETED",
            "Approve MortgageFCOMPLETED",
            "Approve_MortgageFCOMPLETED/BPELData/wbi:eventNature = 'FCOMPLETED' and Approve_MortgageFCOMPLETED/BPELData/bpc:bpelId = '-419775272' and Approve_MortgageFCOMPLETED/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Approve_MortgageFCOMPLETED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'", // human-readable xpath
            event.getEventDisplayKey(), //human readable event name
            StringUtil.stringify(t)
        };
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED", "CWMRT0204E", data);
      }
        // The failure is reported through the holder and not rethrown, so the caller learns of it
        // only from this status and the stored exception.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        eventInfoHolder.setFailureCausingException(t);
        // A failed event is still flagged for this model, the same as a matched one.
        eventInfoHolder.setEventForModel(true);
        // The exit trace prints the holder through string concatenation, which runs only when
        // FINER is enabled.
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED", "Exit: infoHolder="+eventInfoHolder);
       }
   }
}
/**
 * Runs the same steps as the FCOMPLETED filter. It differs only in the eventNature constant, the
 * helpers numbered 37 and its own status key.
 */
private void filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
  final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED";
  try {
      // Only the first comparison differs from the FCOMPLETED condition, which uses constant77
      // here. The bpelId, template name and valid-from tests reuse constants 90, 87 and 88.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant77)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant90)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant87)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant88)).toBoolean())).toBoolean()) {
        //matched Approve_MortgageFRETRIED event
        if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED", "Filter for Approve MortgageFRETRIED matched!");
        // The flag is set first, so a throw in the helpers below still leaves the holder marked
        // for this model.
        eventInfoHolder.setEventForModel(true);
        // The helpers run root instance first, then sequence; a throw in either skips the true
        // status write.
        getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED_37(event, eventInfoHolder, config);
            getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED_37(event, eventInfoHolder, config);
        // This key must stay identical to the one written false in the else branch.
        event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageFRETRIED", true);

        // This is the globalInstanceId of the first CommonBaseEvent, as in the other filters.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

        // An existing creation time on the wrapper wins over the event's attribute.
        if (event.getCreationTime() == null) {
          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
              "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
        }
      } else {
          // The false status is written under the same key that a match sets to true.
          event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageFRETRIED", false);// event does not match
          if (getLogger().isLoggable(WsLevel.FINEST))
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED", "Filter for Approve MortgageFRETRIED did NOT match!");
      }
    } catch (Throwable t) {//failed to filter
      // Any Throwable from the condition or the match branch ends up here.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED",
            "stack", t);
      // Both the SEVERE level and reportFilterFailureInLog(config) must allow the message.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
        // The arguments follow the same positional order as the other filters' CWMRT0204E data,
        // with this event's names and condition text.
        Object[] data = new Object[]{
            "MortgageRefinancingMM",
            "MortgageRefinancingMM",
            "2009-10-30T11:38:52Z",
            "UnderwriteMortgageSubProcess",
            "UnderwriteMortgageSubProcess",
            "Approve_MortgageFRETRIED",
            "Approve MortgageFRETRIED",
            "Approve_MortgageFRETRIED/BPELData/wbi:eventNature = 'FRETRIED' and Approve_MortgageFRETRIED/BPELData/bpc:bpelId = '-419775272' and Approve_MortgageFRETRIED/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Approve_MortgageFRETRIED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'", // human-readable xpath
            event.getEventDisplayKey(), //human readable event name
            StringUtil.stringify(t)
        };
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED", "CWMRT0204E", data);
      }
        // The failure is stored on the holder with its exception and is not rethrown.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        eventInfoHolder.setFailureCausingException(t);
        // As on a match, the event stays flagged for this model after a failure.
        eventInfoHolder.setEventForModel(true);
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED", "Exit: infoHolder="+eventInfoHolder);
       }
   }
}
/**
 * Uses the same flow as the two filters above, matching on constant78 for eventNature, with
 * helpers numbered 38 and its own status key.
 */
private void filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
  final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED";
  try {
      // The four ANDed equality tests short-circuit from eventNature, here compared with
      // constant78. The remaining three tests are the same as in the other filters.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant78)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant90)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant87)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant88)).toBoolean())).toBoolean()) {
        //matched Approve_MortgageSKIPPED event
        if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED", "Filter for Approve MortgageSKIPPED matched!");
        // The model flag precedes the ID helpers, so it survives a throw from them.
        eventInfoHolder.setEventForModel(true);
        // The root instance ID is derived before the sequence ID; a throw from either leaves the
        // filter status unset.
        getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_38(event, eventInfoHolder, config);
            getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_38(event, eventInfoHolder, config);
        // The else branch must use this same key for its false status.
        event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageSKIPPED", true);

        // The key is taken from the first CommonBaseEvent's globalInstanceId attribute.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

        // The wrapper's creation time is only filled when it is still null.
        if (event.getCreationTime() == null) {
          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
              "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
        }
      } else {
          // On a miss the holder keeps its prior state and only this status is written.
          event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageSKIPPED", false);// event does not match
          if (getLogger().isLoggable(WsLevel.FINEST))
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED", "Filter for Approve MortgageSKIPPED did NOT match!");
      }
    } catch (Throwable t) {//failed to filter
      // The stack trace for any Throwable is logged at FINE only.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED",
            "stack", t);
      // A SEVERE message needs both the logger level and the configuration switch to allow it.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
        // The arguments are ordered for CWMRT0204E the same way as in the other two filters.
        Object[] data = new Object[]{
            "MortgageRefinancingMM",
            "MortgageRefinancingMM",
            "2009-10-30T11:38:52Z",
            "UnderwriteMortgageSubProcess",
            "UnderwriteMortgageSubProcess",
            "Approve_MortgageSKIPPED",
            "Approve MortgageSKIPPED",
            "Approve_MortgageSKIPPED/BPELData/wbi:eventNature = 'SKIPPED' and Approve_MortgageSKIPPED/BPELData/bpc:bpelId = '-419775272' and Approve_MortgageSKIPPED/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Approve_MortgageSKIPPED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'", // human-readable xpath
            event.getEventDisplayKey(), //human readable event name
            StringUtil.stringify(t)
        };
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED", "CWMRT0204E", data);
      }
        // The failure goes to the holder as status plus exception and is never thrown upward.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        eventInfoHolder.setFailureCausingException(t);
        // The event remains flagged for the model even though filtering failed.
        eventInfoHolder.setEventForModel(true);
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED", "Exit: infoHolder="+eventInfoHolder);
       }
   }
}
}
