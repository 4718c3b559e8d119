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

// This file is an excerpt of a larger class. It holds the event filters for the
// OrderFeasibilityProcess Resource_SelectionWI_CREATED, Order_SummaryCREATED and
// Order_SummaryWI_CREATED events, which test an event's XPath fields and mark the event
// for the model or record a failure.
// Members used here but declared in other parts of the class:
//   private void getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private void getSequenceID_MC_OrderFeasibilityProcess_IE_Order_SummaryCREATED_23(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Order_SummaryCREATED_23(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private void getSequenceID_MC_OrderFeasibilityProcess_IE_Order_SummaryWI_CREATED_24(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Order_SummaryWI_CREATED_24(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private boolean reportFilterFailureInLog(Config config)
//   protected static Logger getLogger()
//   protected static String getLoggerName()
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

  /**
   * Filter for model-relevant events for key OrderFeasibilityProcess__IE_Resource_SelectionWI_CREATED.
   */
  private void filter_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED(
      final EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    // METHOD is the source method name in every log record below, so it must follow the method
    // name if that changes.
    final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED"; //$NON-NLS-1$
    try {
      // The four field tests are joined with && from left to right, so a field is read from the
      // event only when every earlier test passed. The expression text in the SEVERE message below
      // states the same test in model terms. Constants.constant30 is also used by the
      // Order_SummaryWI_CREATED filter, and constant16 and constant17 by all three filters, so
      // changing one of them changes every filter that uses it.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant30)).toBoolean() //$NON-NLS-1$ //$NON-NLS-2$
          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant32)).toBoolean())) //$NON-NLS-1$ //$NON-NLS-2$
          .toBoolean()
          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean())) //$NON-NLS-1$ //$NON-NLS-2$
          .toBoolean()
          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean())) //$NON-NLS-1$ //$NON-NLS-2$
          .toBoolean()) {
        // The isLoggable check keeps the match message from being written unless FINER is enabled.
        if (getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
              "Filter for Resource SelectionWI_CREATED matched!"); //$NON-NLS-1$
        }
        // EVENTS OF THIS TYPE ARE REQUIRED FOR THE MODEL !
        eventInfoHolder.setEventForModel(true);
        // determine root instance ID and sequence ID for the event
        getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22(
            event, eventInfoHolder,
            config);
        // Both helpers run after setEventForModel(true), so if either throws, the event is still
        // marked for the model and the catch adds the failure status.
        getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22(
            event, eventInfoHolder,
            config);
        // The filter status for this key is set to true only after both helpers return without
        // throwing.
        event.setEventFilterStatus(
            "OrderFeasibilityProcess__IE_Resource_SelectionWI_CREATED", true); //$NON-NLS-1$
        // the global instance ID becomes the event's specified key
        event
            .setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)); //$NON-NLS-1$ //$NON-NLS-2$
        // The creation time is filled only while it is still null, so the first filter to set it
        // wins. The specified key above is overwritten on every match. Both read the first
        // CommonBaseEvent ([1]), while the filter test reads the unindexed paths.
        if (event.getCreationTime() == null) {
          event
              .setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)); //$NON-NLS-1$ //$NON-NLS-2$
        }
      } else {
        // This branch sets the status to false but leaves eventForModel untouched, so a true set
        // by another filter for the same event stays in place. This method never sets
        // eventForModel to false.
        event.setEventFilterStatus(
            "OrderFeasibilityProcess__IE_Resource_SelectionWI_CREATED", false); //$NON-NLS-1$
        // event not required for the model
        if (getLogger().isLoggable(WsLevel.FINEST)) {
          getLogger()
              .logp(WsLevel.FINEST, getLoggerName(), METHOD,
                  "Filter for Resource SelectionWI_CREATED did NOT match!"); //$NON-NLS-1$
        }
      }
    } catch (Throwable t) {
      // Throwable is caught, including anything thrown by the root instance ID and sequence ID
      // helpers, so this method never throws. The outcome is recorded only in eventInfoHolder.
      if (getLogger().isLoggable(WsLevel.FINE)) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
            "stack", t); //$NON-NLS-1$
      }
      // The stack trace above is logged at FINE whatever the config says, but this SEVERE message
      // is written only when reportFilterFailureInLog(config) agrees. Its arguments are, in order:
      // model names, the event name in two spellings, the filter expression, the event's display
      // key and the stringified throwable.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(
            getLogger(),
            WsLevel.SEVERE,
            getLoggerName(),
            METHOD,
            "CWMRT0204E", //$NON-NLS-1$
            new Object[] {
                "OrderFeasibilityProcessMM", //$NON-NLS-1$
                "OrderFeasibilityProcess", //$NON-NLS-1$
                "2009-06-22T20:11:50Z", //$NON-NLS-1$
                "OrderFeasibilityProcess", //$NON-NLS-1$
                "OrderFeasibilityProcess", //$NON-NLS-1$
                "Resource_SelectionWI_CREATED", //$NON-NLS-1$
                "Resource SelectionWI_CREATED", //$NON-NLS-1$
                "Resource_SelectionWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and Resource_SelectionWI_CREATED/BPELData/bpc:bpelId = '12' and Resource_SelectionWI_CREATED/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Resource_SelectionWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'", //$NON-NLS-1$
                event.getEventDisplayKey(),
                StringUtil.stringify(t) });
      }
      // set event filter status as failure
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      // The catch never calls setEventFilterStatus, so when a helper throws after a match, the
      // filter status for this key stays as it was before the call and is never set to true.
      eventInfoHolder.setFailureCausingException(t);
      // the failed event is still marked as relevant for the model
      eventInfoHolder.setEventForModel(true);
      // The check keeps the string concatenation with eventInfoHolder from running unless FINER is
      // enabled.
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
            "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$
      }
    }
  }

  /**
   * Filter for model-relevant events for key OrderFeasibilityProcess__IE_Order_SummaryCREATED.
   */
  private void filter_MC_OrderFeasibilityProcess_IE_Order_SummaryCREATED(
      final EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Order_SummaryCREATED"; //$NON-NLS-1$
    try {
      // This differs from the Resource_SelectionWI_CREATED filter in the constants it uses:
      // constant29 for the event nature and constant25 for the bpelId. constant25 is shared with
      // the Order_SummaryWI_CREATED filter, and constant16 and constant17 with both other filters.
      // The && chain stops reading fields at the first failed test.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant29)).toBoolean() //$NON-NLS-1$ //$NON-NLS-2$
          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant25)).toBoolean())) //$NON-NLS-1$ //$NON-NLS-2$
          .toBoolean()
          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean())) //$NON-NLS-1$ //$NON-NLS-2$
          .toBoolean()
          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean())) //$NON-NLS-1$ //$NON-NLS-2$
          .toBoolean()) {
        if (getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
              "Filter for Order SummaryCREATED matched!"); //$NON-NLS-1$
        }
        // EVENTS OF THIS TYPE ARE REQUIRED FOR THE MODEL !
        eventInfoHolder.setEventForModel(true);
        // determine root instance ID and sequence ID for the event
        getRootInstanceID_MC_OrderFeasibilityProcess_IE_Order_SummaryCREATED_23(
            event, eventInfoHolder,
            config);
        // Both helpers run after eventForModel is set to true, and the filter status below is set
        // to true only if neither throws.
        getSequenceID_MC_OrderFeasibilityProcess_IE_Order_SummaryCREATED_23(
            event, eventInfoHolder,
            config);
        event.setEventFilterStatus(
            "OrderFeasibilityProcess__IE_Order_SummaryCREATED", true); //$NON-NLS-1$
        // the global instance ID becomes the event's specified key
        event
            .setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)); //$NON-NLS-1$ //$NON-NLS-2$
        // The creation time is kept if an earlier filter set it, while the specified key above is
        // always overwritten on a match.
        if (event.getCreationTime() == null) {
          event
              .setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)); //$NON-NLS-1$ //$NON-NLS-2$
        }
      } else {
        // On no match, only the filter status is cleared, and a true eventForModel from another
        // filter is left as it is.
        event.setEventFilterStatus(
            "OrderFeasibilityProcess__IE_Order_SummaryCREATED", false); //$NON-NLS-1$
        // event not required for the model
        if (getLogger().isLoggable(WsLevel.FINEST)) {
          getLogger()
              .logp(WsLevel.FINEST, getLoggerName(), METHOD,
                  "Filter for Order SummaryCREATED did NOT match!"); //$NON-NLS-1$
        }
      }
    } catch (Throwable t) {
      // Throwable is caught, so a failure in the test or the helpers never leaves this method. The
      // stack trace at FINE is independent of reportFilterFailureInLog.
      if (getLogger().isLoggable(WsLevel.FINE)) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
            "stack", t); //$NON-NLS-1$
      }
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(
            getLogger(),
            WsLevel.SEVERE,
            getLoggerName(),
            METHOD,
            "CWMRT0204E", //$NON-NLS-1$
            new Object[] {
                "OrderFeasibilityProcessMM", //$NON-NLS-1$
                "OrderFeasibilityProcess", //$NON-NLS-1$
                "2009-06-22T20:11:50Z", //$NON-NLS-1$
                "OrderFeasibilityProcess", //$NON-NLS-1$
                "OrderFeasibilityProcess", //$NON-NLS-1$
                "Order_SummaryCREATED", //$NON-NLS-1$
                "Order SummaryCREATED", //$NON-NLS-1$
                "Order_SummaryCREATED/BPELData/wbi:eventNature = 'CREATED' and Order_SummaryCREATED/BPELData/bpc:bpelId = '16' and Order_SummaryCREATED/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Order_SummaryCREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'", //$NON-NLS-1$
                event.getEventDisplayKey(),
                StringUtil.stringify(t) });
      }
      // set event filter status as failure
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      // The filter status for this key is not changed on failure, so it keeps its value from
      // before the call.
      eventInfoHolder.setFailureCausingException(t);
      // the failed event is still marked as relevant for the model
      eventInfoHolder.setEventForModel(true);
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
            "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$
      }
    }
  }

  /**
   * Filter for model-relevant events for key OrderFeasibilityProcess__IE_Order_SummaryWI_CREATED.
   */
  private void filter_MC_OrderFeasibilityProcess_IE_Order_SummaryWI_CREATED(
      final EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Order_SummaryWI_CREATED"; //$NON-NLS-1$
    try {
      // This test uses constant30 for the event nature, as the Resource_SelectionWI_CREATED filter
      // does, and constant25 for the bpelId, as the Order_SummaryCREATED filter does. Changing
      // either constant affects both filters.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant30)).toBoolean() //$NON-NLS-1$ //$NON-NLS-2$
          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant25)).toBoolean())) //$NON-NLS-1$ //$NON-NLS-2$
          .toBoolean()
          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean())) //$NON-NLS-1$ //$NON-NLS-2$
          .toBoolean()
          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean())) //$NON-NLS-1$ //$NON-NLS-2$
          .toBoolean()) {
        if (getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
              "Filter for Order SummaryWI_CREATED matched!"); //$NON-NLS-1$
        }
        // EVENTS OF THIS TYPE ARE REQUIRED FOR THE MODEL !
        eventInfoHolder.setEventForModel(true);
        // determine root instance ID and sequence ID for the event
        getRootInstanceID_MC_OrderFeasibilityProcess_IE_Order_SummaryWI_CREATED_24(
            event, eventInfoHolder,
            config);
        // Both helpers run after eventForModel is set to true, and the filter status below is set
        // to true only if neither throws.
        getSequenceID_MC_OrderFeasibilityProcess_IE_Order_SummaryWI_CREATED_24(
            event, eventInfoHolder,
            config);
        event.setEventFilterStatus(
            "OrderFeasibilityProcess__IE_Order_SummaryWI_CREATED", true); //$NON-NLS-1$
        // the global instance ID becomes the event's specified key
        event
            .setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)); //$NON-NLS-1$ //$NON-NLS-2$
        // First writer wins for the creation time, while the specified key is replaced on every
        // match.
        if (event.getCreationTime() == null) {
          event
              .setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)); //$NON-NLS-1$ //$NON-NLS-2$
        }
      } else {
        // On no match, the status is set to false without touching eventForModel.
        event.setEventFilterStatus(
            "OrderFeasibilityProcess__IE_Order_SummaryWI_CREATED", false); //$NON-NLS-1$
        // event not required for the model
        if (getLogger().isLoggable(WsLevel.FINEST)) {
          getLogger()
              .logp(WsLevel.FINEST, getLoggerName(), METHOD,
                  "Filter for Order SummaryWI_CREATED did NOT match!"); //$NON-NLS-1$
        }
      }
    } catch (Throwable t) {
      if (getLogger().isLoggable(WsLevel.FINE)) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
            "stack", t); //$NON-NLS-1$
      }
      // The SEVERE message is written only when both the logger level and
      // reportFilterFailureInLog(config) allow it.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(
            getLogger(),
            WsLevel.SEVERE,
            getLoggerName(),
            METHOD,
            "CWMRT0204E", //$NON-NLS-1$
            new Object[] {
                "OrderFeasibilityProcessMM", //$NON-NLS-1$
                "OrderFeasibilityProcess", //$NON-NLS-1$
                "2009-06-22T20:11:50Z", //$NON-NLS-1$
                "OrderFeasibilityProcess", //$NON-NLS-1$
                "OrderFeasibilityProcess", //$NON-NLS-1$
                "Order_SummaryWI_CREATED", //$NON-NLS-1$
                "Order SummaryWI_CREATED", //$NON-NLS-1$
                "Order_SummaryWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and Order_SummaryWI_CREATED/BPELData/bpc:bpelId = '16' and Order_SummaryWI_CREATED/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Order_SummaryWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'", //$NON-NLS-1$
                event.getEventDisplayKey(),
                StringUtil.stringify(t) });
      }
      // set event filter status as failure
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      // As in the other filters, the catch leaves the filter status for this key unchanged and
      // keeps the event marked for the model.
      eventInfoHolder.setFailureCausingException(t);
      // the failed event is still marked as relevant for the model
      eventInfoHolder.setEventForModel(true);
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
            "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$
      }
    }
  }

}
