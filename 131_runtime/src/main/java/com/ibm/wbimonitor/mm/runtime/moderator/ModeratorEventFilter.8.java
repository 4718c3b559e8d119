/*
 * Three private filters each decide whether one incoming event belongs to a specific step of the
 * monitored process. Each filter reads four values from the event's XML by XPath and compares each
 * one with a value from Constants. It then writes the outcome into the shared EventWrapper and
 * EventInfoHolder. On a match it marks the event for the model, runs the root-instance and
 * sequence ID helpers, records a true filter status, sets the event key and fills in a missing
 * creation time. Any Throwable thrown during evaluation is caught, logged and stored in the holder
 * as a failure.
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

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

  /**
   * Filters the Notify Service Unavailability exit event; bpelId is compared with
   * Constants.constant27, and eventNature with Constants.constant18, which the ReplyEXIT filter
   * also uses. Results are reported only through event and eventInfoHolder, since the method
   * returns nothing.
   */
  private void filter_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
     // Used as the source-method argument of every log call below, so trace and error lines from
     // this filter can be told apart from its siblings.
     final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityEXIT";

     // Every step up to the status and key writes runs inside this try, so failures from the XPath
     // reads, the String casts, the comparisons and the ID helpers all reach the same catch.
     try {
        // eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
        XsBoolean filterResult = XPathFunctionsAndOperators.fnBoolean(
           new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
              new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                 new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
                          (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                       ),
                       Constants.constant18)
                    ).toBoolean()
                    &&
                    XPathFunctionsAndOperators.fnBoolean(
                       XPathFunctionsAndOperators.generalCompEq(
                          XPathFunctionsAndOperators.xsString_PreservingNull(
                             (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                          ),
                          Constants.constant27)
                       ).toBoolean()
                 )).toBoolean()
                 &&
                 XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
                          (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                       ),
                       Constants.constant16)
                    ).toBoolean()
              )).toBoolean()
              &&
              XPathFunctionsAndOperators.fnBoolean(
                 XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                    ),
                    Constants.constant17)
                 ).toBoolean()
           ));
        // The nesting wraps each boolean in XsBoolean and unwraps it again, but the joins are Java
        // &&, so evaluation short-circuits. If eventNature does not match, the bpelId,
        // processTemplateName and processTemplateValidFrom values are never read from the event.
        if (filterResult.toBoolean()) {
           // The isLoggable guard keeps the logger call from running when FINER tracing is off;
           // the same pattern guards every log call in this class.
           if (this.getLogger().isLoggable(WsLevel.FINER)) {
              this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Filter for Notify Service UnavailabilityEXIT matched!");
           }
           
           // Set before the ID helpers run, so any holder state the helpers produce is attached to
           // an event already marked as belonging to this model.
           eventInfoHolder.setEventForModel(true);

           // The root instance ID is resolved before the sequence ID, and both are resolved before
           // the filter status is written. If either helper throws, the status below is never set
           // to true and the catch marks the event as failed.
           getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityEXIT_10(event, eventInfoHolder, config);
           getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityEXIT_10(event, eventInfoHolder, config);
           // The status key is specific to this filter, so several filters can each record their
           // own true or false result on the same EventWrapper.
           event.setEventFilterStatus("OrderFeasibilityProcess__IE_Notify_Service_UnavailabilityEXIT", true);
           // Overwritten on every match, with no null check. The key is the globalInstanceId
           // attribute of the first CommonBaseEvent, read through the [1] predicate even if the
           // envelope holds several events.
           event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
           // Filled in only when absent, so a creation time set earlier on this event is kept. The
           // key above is replaced unconditionally.
           if (event.getCreationTime() == null)
              event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
        }
        else {
           // A non-match records false for this filter but leaves eventForModel untouched. A true
           // value set by another filter therefore survives.
           event.setEventFilterStatus("OrderFeasibilityProcess__IE_Notify_Service_UnavailabilityEXIT", false);
           // A non-match is logged at FINEST, one level finer than the FINER used for a match.
           if (this.getLogger().isLoggable(WsLevel.FINEST)) {
              this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "Filter for Notify Service UnavailabilityEXIT did NOT match!");
           }
        }
     }
        catch (Throwable t) {
           // The full stack trace goes to the FINE trace, independent of whether the SEVERE report
           // below is enabled.
           if (this.getLogger().isLoggable(WsLevel.FINE)) {
              this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
           }

           // The SEVERE CWMRT0204E message is emitted only when the level is enabled and
           // reportFilterFailureInLog(config) allows it. Its arguments hold the model and process
           // identifiers, the step name in two spellings, the filter expression as text, the
           // event's display key and the stringified Throwable.
           if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
              LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0204E",
                 new Object[] {"OrderFeasibilityProcessMM",
                               "OrderFeasibilityProcess",
                               "2009-06-22T20:11:50Z",
                               "OrderFeasibilityProcess",
                               "OrderFeasibilityProcess",
                               "Notify_Service_UnavailabilityEXIT",
                               "Notify Service UnavailabilityEXIT",
                               "Notify_Service_UnavailabilityEXIT/BPELData/wbi:eventNature = 'EXIT' and Notify_Service_UnavailabilityEXIT/BPELData/bpc:bpelId = '19' and Notify_Service_UnavailabilityEXIT/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Notify_Service_UnavailabilityEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'",
                               event.getEventDisplayKey(),
                               StringUtil.stringify(t)});
           }

           // The failure is recorded in the holder rather than rethrown, so the caller learns of
           // it only by reading the status and exception from eventInfoHolder.
           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
           eventInfoHolder.setFailureCausingException(t);

           // Unlike the non-match branch, a failed evaluation still marks the event as belonging
           // to this model, with FAILED_UNKNOWN_CAUSES attached. The failure is therefore not
           // silently treated as an event that simply did not match.
           eventInfoHolder.setEventForModel(true);

           // Dumps the holder's state on this failure path only; the success path writes no exit
           // trace.
           if (this.getLogger().isLoggable(WsLevel.FINER)) {
              this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
           }
        }
  }

  /**
   * Filters the ReplyEXIT event. It follows the same steps as the Notify Service Unavailability
   * filter, but compares bpelId with Constants.constant28 and uses the _11 ID helpers and its own
   * status key.
   */
  private void filter_MC_OrderFeasibilityProcess_IE_ReplyEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
     // Names this method in its log lines.
     final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_ReplyEXIT";

     // As in the first filter, a failure anywhere up to the creation-time write, including inside
     // the _11 helpers, ends in the catch below.
     try {
        // eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
        XsBoolean filterResult = XPathFunctionsAndOperators.fnBoolean(
           new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
              new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                 new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
                          (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                       ),
                       Constants.constant18)
                    ).toBoolean()
                    &&
                    XPathFunctionsAndOperators.fnBoolean(
                       XPathFunctionsAndOperators.generalCompEq(
                          XPathFunctionsAndOperators.xsString_PreservingNull(
                             (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                          ),
                          Constants.constant28)
                       ).toBoolean()
                 )).toBoolean()
                 &&
                 XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
                          (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                       ),
                       Constants.constant16)
                    ).toBoolean()
              )).toBoolean()
              &&
              XPathFunctionsAndOperators.fnBoolean(
                 XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                    ),
                    Constants.constant17)
                 ).toBoolean()
           ));
        // Short-circuit order is eventNature, bpelId, processTemplateName, then
        // processTemplateValidFrom. The first mismatch stops further XPath reads.
        if (filterResult.toBoolean()) {
           // The trace text names the ReplyEXIT step so a match can be located in FINER logs.
           if (this.getLogger().isLoggable(WsLevel.FINER)) {
              this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Filter for ReplyEXIT matched!");
           }
           
           // Marks the event for the model before its IDs are resolved.
           eventInfoHolder.setEventForModel(true);

           // Root ID first, then sequence ID, and only then the true status. A helper exception
           // leaves this filter's status unset and lands in the catch.
           getRootInstanceID_MC_OrderFeasibilityProcess_IE_ReplyEXIT_11(event, eventInfoHolder, config);
           getSequenceID_MC_OrderFeasibilityProcess_IE_ReplyEXIT_11(event, eventInfoHolder, config);
           // Writes a true result under this filter's own status key, separate from the sibling
           // filters' keys.
           event.setEventFilterStatus("OrderFeasibilityProcess__IE_ReplyEXIT", true);
           // Replaces any event key already present with the first CommonBaseEvent's
           // globalInstanceId.
           event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
           // Only an absent creation time is filled, so an earlier value is preserved.
           if (event.getCreationTime() == null)
              event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
        }
        else {
           // Records false without clearing eventForModel.
           event.setEventFilterStatus("OrderFeasibilityProcess__IE_ReplyEXIT", false);
           // Non-match trace at FINEST only.
           if (this.getLogger().isLoggable(WsLevel.FINEST)) {
              this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "Filter for ReplyEXIT did NOT match!");
           }
        }
     }
        catch (Throwable t) {
           // Stack trace at FINE, separate from the conditional SEVERE report.
           if (this.getLogger().isLoggable(WsLevel.FINE)) {
              this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
           }

           // The logged expression text for this filter shows a different bpelId comparison from
           // the first filter's. The remaining message arguments follow the same layout.
           if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
              LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0204E",
                 new Object[] {"OrderFeasibilityProcessMM",
                               "OrderFeasibilityProcess",
                               "2009-06-22T20:11:50Z",
                               "OrderFeasibilityProcess",
                               "OrderFeasibilityProcess",
                               "ReplyEXIT",
                               "ReplyEXIT",
                               "ReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and ReplyEXIT/BPELData/bpc:bpelId = '3' and ReplyEXIT/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and ReplyEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'",
                               event.getEventDisplayKey(),
                               StringUtil.stringify(t)});
           }

           // Failure state is stored in the holder, not propagated to the caller.
           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
           eventInfoHolder.setFailureCausingException(t);

           // A failed evaluation is still flagged for the model, so the FAILED_UNKNOWN_CAUSES
           // status travels with an event counted as relevant.
           eventInfoHolder.setEventForModel(true);

           // Exit trace of the holder, written on the failure path only.
           if (this.getLogger().isLoggable(WsLevel.FINER)) {
              this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
           }
        }
  }

  /**
   * Filters the Cancel Order Notification created event. It differs from both siblings in its
   * eventNature constant (Constants.constant29) and its bpelId constant (Constants.constant26),
   * and it uses the _12 ID helpers.
   */
  private void filter_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationCREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
     // Identifies this filter in its log lines.
     final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationCREATED";

     // The catch below covers XPath reads, casts, comparisons and the _12 helpers alike.
     try {
        // eventNature, bpelId, processTemplateName and processTemplateValidFrom must all match
        XsBoolean filterResult = XPathFunctionsAndOperators.fnBoolean(
           new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
              new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                 new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
                          (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                       ),
                       Constants.constant29)
                    ).toBoolean()
                    &&
                    XPathFunctionsAndOperators.fnBoolean(
                       XPathFunctionsAndOperators.generalCompEq(
                          XPathFunctionsAndOperators.xsString_PreservingNull(
                             (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                          ),
                          Constants.constant26)
                       ).toBoolean()
                 )).toBoolean()
                 &&
                 XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                       XPathFunctionsAndOperators.xsString_PreservingNull(
                          (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                       ),
                       Constants.constant16)
                    ).toBoolean()
              )).toBoolean()
              &&
              XPathFunctionsAndOperators.fnBoolean(
                 XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)
                    ),
                    Constants.constant17)
                 ).toBoolean()
           ));
        // Because the eventNature test differs from the two EXIT filters, a given event cannot
        // match both this filter and one of them.
        if (filterResult.toBoolean()) {
           // A match is traced at FINER with this step's name.
           if (this.getLogger().isLoggable(WsLevel.FINER)) {
              this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Filter for Cancel Order NotificationCREATED matched!");
           }
           
           // Set before ID resolution, as in the other filters.
           eventInfoHolder.setEventForModel(true);

           // The root instance ID is resolved before the sequence ID, and both run before the
           // status write. An exception from either skips the true status.
           getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationCREATED_12(event, eventInfoHolder, config);
           getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationCREATED_12(event, eventInfoHolder, config);
           // Records this filter's true result under its own status key.
           event.setEventFilterStatus("OrderFeasibilityProcess__IE_Cancel_Order_NotificationCREATED", true);
           // The event key again comes from the first CommonBaseEvent's globalInstanceId and
           // replaces any earlier key.
           event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
           // Keeps an existing creation time; only a null one is filled from the first
           // CommonBaseEvent.
           if (event.getCreationTime() == null)
              event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
        }
        else {
           // Marks this filter as not matched and leaves other holder and event fields as they
           // are.
           event.setEventFilterStatus("OrderFeasibilityProcess__IE_Cancel_Order_NotificationCREATED", false);
           // Non-match trace at FINEST.
           if (this.getLogger().isLoggable(WsLevel.FINEST)) {
              this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "Filter for Cancel Order NotificationCREATED did NOT match!");
           }
        }
     }
        catch (Throwable t) {
           // Stack trace at FINE for diagnosis, whatever the SEVERE setting.
           if (this.getLogger().isLoggable(WsLevel.FINE)) {
              this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
           }

           // This SEVERE report carries the CREATED filter's expression text, so a log reader can
           // see which condition failed to evaluate.
           if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
              LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0204E",
                 new Object[] {"OrderFeasibilityProcessMM",
                               "OrderFeasibilityProcess",
                               "2009-06-22T20:11:50Z",
                               "OrderFeasibilityProcess",
                               "OrderFeasibilityProcess",
                               "Cancel_Order_NotificationCREATED",
                               "Cancel Order NotificationCREATED",
                               "Cancel_Order_NotificationCREATED/BPELData/wbi:eventNature = 'CREATED' and Cancel_Order_NotificationCREATED/BPELData/bpc:bpelId = '26' and Cancel_Order_NotificationCREATED/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Cancel_Order_NotificationCREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'",
                               event.getEventDisplayKey(),
                               StringUtil.stringify(t)});
           }

           // The Throwable is kept in the holder together with FAILED_UNKNOWN_CAUSES for the
           // caller to inspect.
           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
           eventInfoHolder.setFailureCausingException(t);

           // Still counted as an event for this model despite the failure, in contrast to the
           // non-match branch.
           eventInfoHolder.setEventForModel(true);

           // Traces the final holder state for this failed evaluation.
           if (this.getLogger().isLoggable(WsLevel.FINER)) {
              this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
           }
        }
  }


}
