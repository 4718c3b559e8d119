/*
 * Decides whether an incoming event wrapper matches one of three monitored event types by reading
 * text values out of the wrapped Common Base Event XML with path expressions and comparing them
 * with shared string constants. Each filter method evaluates its conjunction and, on a match,
 * marks the EventInfoHolder as belonging to this model, fills in root instance and sequence IDs
 * through per-event helpers, records a true filter status under its own key, and copies the event
 * key and, if unset, the creation time onto the wrapper. A non-match only records a false status.
 * Any Throwable raised along the way is logged and becomes a FAILED_UNKNOWN_CAUSES status on the
 * holder. All results go into the EventWrapper and EventInfoHolder passed in, as every method
 * returns void.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * Adds model-specific filter methods; every logging and failure-reporting decision below goes
 * through getLogger, getLoggerName and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends
                                  com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

  /**
   * Filter: Resource_SelectionCREATED/BPELData/wbi:eventNature = 'CREATED' and bpc:bpelId = '12' and
   * bpc:processTemplateName = 'OrderFeasibilityProcess' and bpc:processTemplateValidFrom matches.
   */
  private void filter_MC_OrderFeasibilityProcess_IE_Resource_SelectionCREATED(EventWrapper event,
                                                                              EventInfoHolder eventInfoHolder,
                                                                              Config config) {
    // Passed as the source method name in every logp call, so trace and error entries identify
    // which filter produced them.
    final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Resource_SelectionCREATED";
    try {
      // Left-nested conjunction of four equality tests on eventPointData text: eventNature against
      // constant29, bpelId against constant32, processTemplateName against constant16 and
      // processTemplateValidFrom against constant17. The fnBoolean and XsBoolean wrappers only
      // convert between XPath and Java booleans, so ((a and b) and c) and d gives the same result
      // as a flat and. Java && short-circuits: an event whose eventNature matches but whose bpelId
      // does not gives false at the innermost pair, and the template name and valid-from paths are
      // never read. A value that is not a String fails the cast and goes to the catch block.
      if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                                                                                                              "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                                                              String.class)),
                                                                                                                 Constants.constant29)).toBoolean()
                                                                                             && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                                                                                                                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                                                                String.class)),
                                                                                                                        Constants.constant32)).toBoolean()))
                                                                            .toBoolean()
                                                      && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                                                                                                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                                        String.class)),
                                                                                 Constants.constant16)).toBoolean()))
                                                        .toBoolean()
                                  && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                                                                                    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                    String.class)),
                                                             Constants.constant17)).toBoolean()))
                   .toBoolean()) {
        // The level check avoids building the log call when FINER is off; the same pattern guards
        // every log statement here.
        if (this.getLogger()
                .isLoggable(WsLevel.FINER)) {
          this.getLogger()
              .logp(WsLevel.FINER,
                    this.getLoggerName(),
                    METHOD,
                    "Filter for Resource SelectionCREATED matched!");
        }
        // Set before the ID helpers run, so the holder already claims the event for this model if
        // either helper throws; the catch block sets the same flag anyway.
        eventInfoHolder.setEventForModel(true);
        // Root instance ID is derived first, writing into the same holder; the _25 suffix ties the
        // helper to this event type.
        getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionCREATED_25(event,
                                                                                     eventInfoHolder,
                                                                                     config);
        // Sequence ID is derived second, after the root instance ID call has returned without
        // throwing.
        getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionCREATED_25(event,
                                                                                 eventInfoHolder,
                                                                                 config);
        // Recorded only after both helpers return; if either throws, this true status is never
        // written and the catch path handles the event instead.
        event.setEventFilterStatus("OrderFeasibilityProcess__IE_Resource_SelectionCREATED",
                                   true);
        // The key comes from the first CommonBaseEvent's globalInstanceId attribute; the [1] index
        // picks the first element even if several are present, unlike the unindexed filter paths
        // above.
        event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                                                                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                   String.class));
        // Creation time is filled only when the wrapper has none yet, so any value already on the
        // wrapper is kept rather than overwritten.
        if (event.getCreationTime() == null) {
          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                                                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                String.class));
        }
      } else {
        // A non-match writes only a false status under this filter's key; eventForModel is not
        // reset, so a true value set elsewhere on the same holder stays.
        event.setEventFilterStatus("OrderFeasibilityProcess__IE_Resource_SelectionCREATED",
                                   false);
        if (this.getLogger()
                .isLoggable(WsLevel.FINEST)) {
          this.getLogger()
              .logp(WsLevel.FINEST,
                    this.getLoggerName(),
                    METHOD,
                    "Filter for Resource SelectionCREATED did NOT match!");
        }
      }
    } catch (Throwable t) {
      // The full stack trace is kept only at FINE; the SEVERE message below carries the throwable
      // only as a string.
      if (this.getLogger()
              .isLoggable(WsLevel.FINE)) {
        this.getLogger()
            .logp(WsLevel.FINE,
                  this.getLoggerName(),
                  METHOD,
                  "stack",
                  t);
      }
      // The CWMRT0204E message is written only when SEVERE is loggable and
      // reportFilterFailureInLog allows it for this config; otherwise the failure is visible only
      // through the holder.
      if (this.getLogger()
              .isLoggable(WsLevel.SEVERE)
          && reportFilterFailureInLog(config)) {
        // The inserts are positional in the Object array: model id, monitoring context names,
        // event type id and display name, the filter expression text, the event's display key and
        // the stringified throwable, so their order must be kept.
        LoggingUtil.logp(this.getLogger(),
                         WsLevel.SEVERE,
                         this.getLoggerName(),
                         METHOD,
                         "CWMRT0204E",
                         new Object[] { "OrderFeasibilityProcessMM",
                                       "OrderFeasibilityProcess",
                                       "2009-06-22T20:11:50Z",
                                       "OrderFeasibilityProcess",
                                       "OrderFeasibilityProcess",
                                       "Resource_SelectionCREATED",
                                       "Resource SelectionCREATED",
                                       "Resource_SelectionCREATED/BPELData/wbi:eventNature = 'CREATED' and Resource_SelectionCREATED/BPELData/bpc:bpelId = '12' and Resource_SelectionCREATED/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Resource_SelectionCREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'",
                                       event.getEventDisplayKey(),
                                       StringUtil.stringify(t) });
      }
      // Every Throwable, whether from the condition, a cast, an ID helper or a setter, gets the
      // same FAILED_UNKNOWN_CAUSES status.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      // The exception is stored on the holder so the cause is available after this method returns
      // without rethrowing.
      eventInfoHolder.setFailureCausingException(t);
      // Unlike the non-match branch, a failure marks the event as belonging to this model,
      // alongside the failed status.
      eventInfoHolder.setEventForModel(true);
      // Exit trace prints the holder's string form, showing the status and exception just set.
      if (this.getLogger()
              .isLoggable(WsLevel.FINER)) {
        this.getLogger()
            .logp(WsLevel.FINER,
                  this.getLoggerName(),
                  METHOD,
                  "Exit: infoHolder=" + eventInfoHolder);
      }
    }
  }

  /**
   * Filter: Invoke_Order_FeasbilityENTRY/BPELData/wbi:eventNature = 'ENTRY' and bpc:bpelId = '7' and
   * bpc:processTemplateName = 'OrderFeasibilityProcess' and bpc:processTemplateValidFrom matches.
   */
  private void filter_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityENTRY(EventWrapper event,
                                                                                 EventInfoHolder eventInfoHolder,
                                                                                 Config config) {
    // Source method name used in every log call of this filter.
    final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityENTRY";
    try {
      // Same four-part structure as the previous filter, but eventNature is compared with
      // constant14 and bpelId with constant23; the template name and valid-from tests reuse
      // constant16 and constant17. Short-circuiting means a mismatch on eventNature alone is
      // enough for false without reading the other three paths.
      if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                                                                                                              "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                                                              String.class)),
                                                                                                                 Constants.constant14)).toBoolean()
                                                                                             && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                                                                                                                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                                                                String.class)),
                                                                                                                        Constants.constant23)).toBoolean()))
                                                                            .toBoolean()
                                                      && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                                                                                                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                                        String.class)),
                                                                                 Constants.constant16)).toBoolean()))
                                                        .toBoolean()
                                  && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                                                                                    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                    String.class)),
                                                             Constants.constant17)).toBoolean()))
                   .toBoolean()) {
        if (this.getLogger()
                .isLoggable(WsLevel.FINER)) {
          this.getLogger()
              .logp(WsLevel.FINER,
                    this.getLoggerName(),
                    METHOD,
                    "Filter for Invoke Order FeasbilityENTRY matched!");
        }
        // Flags the event for this model before the _26 helpers run, so a helper failure still
        // leaves the flag set.
        eventInfoHolder.setEventForModel(true);
        // Root instance ID helper for this event type; it is called before the sequence ID helper
        // and writes into the same holder.
        getRootInstanceID_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityENTRY_26(event,
                                                                                        eventInfoHolder,
                                                                                        config);
        getSequenceID_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityENTRY_26(event,
                                                                                    eventInfoHolder,
                                                                                    config);
        // The true status is written only after both ID helpers return; a throw from either skips
        // it and lands in the catch block.
        event.setEventFilterStatus("OrderFeasibilityProcess__IE_Invoke_Order_FeasbilityENTRY",
                                   true);
        // Same key source as the other filters: globalInstanceId of the first CommonBaseEvent in
        // the wrapper.
        event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                                                                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                   String.class));
        // Creation time is only filled in when none is set, so an earlier value on this wrapper
        // takes precedence.
        if (event.getCreationTime() == null) {
          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                                                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                String.class));
        }
      } else {
        // On no match only the false status is recorded; the holder's eventForModel flag is left
        // as it is.
        event.setEventFilterStatus("OrderFeasibilityProcess__IE_Invoke_Order_FeasbilityENTRY",
                                   false);
        if (this.getLogger()
                .isLoggable(WsLevel.FINEST)) {
          this.getLogger()
              .logp(WsLevel.FINEST,
                    this.getLoggerName(),
                    METHOD,
                    "Filter for Invoke Order FeasbilityENTRY did NOT match!");
        }
      }
    } catch (Throwable t) {
      if (this.getLogger()
              .isLoggable(WsLevel.FINE)) {
        this.getLogger()
            .logp(WsLevel.FINE,
                  this.getLoggerName(),
                  METHOD,
                  "stack",
                  t);
      }
      // Failure message is gated both on SEVERE being loggable and on reportFilterFailureInLog for
      // the given config.
      if (this.getLogger()
              .isLoggable(WsLevel.SEVERE)
          && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(this.getLogger(),
                         WsLevel.SEVERE,
                         this.getLoggerName(),
                         METHOD,
                         "CWMRT0204E",
                         new Object[] { "OrderFeasibilityProcessMM",
                                       "OrderFeasibilityProcess",
                                       "2009-06-22T20:11:50Z",
                                       "OrderFeasibilityProcess",
                                       "OrderFeasibilityProcess",
                                       "Invoke_Order_FeasbilityENTRY",
                                       "Invoke Order FeasbilityENTRY",
                                       "Invoke_Order_FeasbilityENTRY/BPELData/wbi:eventNature = 'ENTRY' and Invoke_Order_FeasbilityENTRY/BPELData/bpc:bpelId = '7' and Invoke_Order_FeasbilityENTRY/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Invoke_Order_FeasbilityENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'",
                                       event.getEventDisplayKey(),
                                       StringUtil.stringify(t) });
      }
      // Any Throwable is reduced to FAILED_UNKNOWN_CAUSES; the specific type survives only in the
      // stored exception.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      eventInfoHolder.setFailureCausingException(t);
      // A failed event is still marked for this model, as in the other filters' catch blocks.
      eventInfoHolder.setEventForModel(true);
      if (this.getLogger()
              .isLoggable(WsLevel.FINER)) {
        this.getLogger()
            .logp(WsLevel.FINER,
                  this.getLoggerName(),
                  METHOD,
                  "Exit: infoHolder=" + eventInfoHolder);
      }
    }
  }

  /**
   * Filter: ReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and bpc:bpelId = '6' and
   * bpc:processTemplateName = 'PerformCustomerOrderFeasibility'.
   */
  private void filter_MC_OrderFeasibility_IE_ReplyEXIT(EventWrapper event,
                                                       EventInfoHolder eventInfoHolder,
                                                       Config config) {
    // Source method name for the trace and error entries of this filter.
    final String METHOD = "filter_MC_OrderFeasibility_IE_ReplyEXIT";
    try {
      // Only three tests are combined here: eventNature against constant18, bpelId against
      // constant39 and processTemplateName against constant40. Unlike the other two filters there
      // is no processTemplateValidFrom test, so any template valid-from value passes. With
      // short-circuiting, for example, a matching eventNature and a differing bpelId give false
      // before the template name path is read.
      if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                                                                                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                                        String.class)),
                                                                                 Constants.constant18)).toBoolean()
                                                      && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                                                                                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                                        String.class)),
                                                                                 Constants.constant39)).toBoolean()))
                                                        .toBoolean()
                                  && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                                                                                    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                    String.class)),
                                                             Constants.constant40)).toBoolean()))
                   .toBoolean()) {
        if (this.getLogger()
                .isLoggable(WsLevel.FINER)) {
          this.getLogger()
              .logp(WsLevel.FINER,
                    this.getLoggerName(),
                    METHOD,
                    "Filter for ReplyEXIT matched!");
        }
        // Flag set before the _27 ID helpers, so it stays true if one of them throws.
        eventInfoHolder.setEventForModel(true);
        getRootInstanceID_MC_OrderFeasibility_IE_ReplyEXIT_27(event,
                                                              eventInfoHolder,
                                                              config);
        getSequenceID_MC_OrderFeasibility_IE_ReplyEXIT_27(event,
                                                          eventInfoHolder,
                                                          config);
        // This filter's status key starts with OrderFeasibility rather than
        // OrderFeasibilityProcess, so its entry is kept apart from the other two filters' entries
        // on the wrapper.
        event.setEventFilterStatus("OrderFeasibility__IE_ReplyEXIT",
                                   true);
        // Event key again taken from the first CommonBaseEvent's globalInstanceId, matching the
        // other filters.
        event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                                                                   "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                   String.class));
        if (event.getCreationTime() == null) {
          event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                                                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                String.class));
        }
      } else {
        // False status only; the eventForModel flag is not changed on a non-match.
        event.setEventFilterStatus("OrderFeasibility__IE_ReplyEXIT",
                                   false);
        if (this.getLogger()
                .isLoggable(WsLevel.FINEST)) {
          this.getLogger()
              .logp(WsLevel.FINEST,
                    this.getLoggerName(),
                    METHOD,
                    "Filter for ReplyEXIT did NOT match!");
        }
      }
    } catch (Throwable t) {
      if (this.getLogger()
              .isLoggable(WsLevel.FINE)) {
        this.getLogger()
            .logp(WsLevel.FINE,
                  this.getLoggerName(),
                  METHOD,
                  "stack",
                  t);
      }
      // Same two gates as the other filters before CWMRT0204E is logged.
      if (this.getLogger()
              .isLoggable(WsLevel.SEVERE)
          && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(this.getLogger(),
                         WsLevel.SEVERE,
                         this.getLoggerName(),
                         METHOD,
                         "CWMRT0204E",
                         new Object[] { "OrderFeasibilityProcessMM",
                                       "OrderFeasibilityProcess",
                                       "2009-06-22T20:11:50Z",
                                       "OrderFeasibility",
                                       "OrderFeasibility",
                                       "ReplyEXIT",
                                       "ReplyEXIT",
                                       "ReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and ReplyEXIT/BPELData/bpc:bpelId = '6' and ReplyEXIT/BPELData/bpc:processTemplateName = 'PerformCustomerOrderFeasibility'",
                                       event.getEventDisplayKey(),
                                       StringUtil.stringify(t) });
      }
      // Any failure, including one from the ID helpers after a successful match, ends with this
      // status.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      eventInfoHolder.setFailureCausingException(t);
      // Marks the failed event for this model, so the holder carries both the flag and the failure
      // status.
      eventInfoHolder.setEventForModel(true);
      if (this.getLogger()
              .isLoggable(WsLevel.FINER)) {
        this.getLogger()
            .logp(WsLevel.FINER,
                  this.getLoggerName(),
                  METHOD,
                  "Exit: infoHolder=" + eventInfoHolder);
      }
    }
  }
}
