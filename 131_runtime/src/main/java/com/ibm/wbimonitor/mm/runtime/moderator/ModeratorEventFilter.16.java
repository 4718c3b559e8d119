/*
 * Checks a wrapped monitoring event against three BPEL event patterns and records each result on
 * the event and its info holder. Each filter method uses XPath lookups to read the event nature,
 * BPC event code and process template name from the Common Base Event XML, and it matches only
 * when all three equal stored constants. On a match it flags the event for the model, derives root
 * instance and sequence IDs, marks its filter as passed, copies the globalInstanceId attribute
 * into the event key and fills in a missing creation time. On a miss it marks the filter as not
 * passed. Any Throwable becomes a logged failure status that still keeps the event for the model,
 * and since the methods keep no fields, all state moves through the event and info holder
 * arguments.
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
 * Takes the logger, logger name and failure-reporting switch from the shared moderator filter
 * base, and adds one private filter per BPEL event without declaring any state of its own.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Filters for the completion-failed event of the PerformCustomerOrderFeasibility template; the
     * outcome is written to event and eventInfoHolder rather than returned, and exceptions from
     * the matching work are caught below instead of being propagated.
     */
    private void filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPFAILED(
            EventWrapper event
            , EventInfoHolder eventInfoHolder
            , Config config
            ) {
      // Passed as the source method of every log record so that trace output can be tied to this
      // particular filter.
      final String METHOD = "filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPFAILED";
        // The nested wrappers evaluate as (nature matches and code matches) and template matches,
        // and Java's && short-circuits, so a failed nature test skips reading the other two paths.
        // For example, an event with the right nature and template but a different code fails at
        // the second test, and its template is never looked up.
        try {
          // Look for BPEL event "PerformCustomerOrderFeasibilityCOMPFAILED"
          if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
              XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
                  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
                    , Constants.constant50)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
                        event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
                    , Constants.constant51)).toBoolean())).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
                        event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
                    , Constants.constant40)).toBoolean())).toBoolean()
            ) {
            // Guarded by isLoggable so the log call costs nothing when FINER is off; matches log
            // at FINER, while misses log only at FINEST.
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(),
                        METHOD,
                        "Filter for PerformCustomerOrderFeasibilityCOMPFAILED matched!");

            // Mark the event interesting to the model
            eventInfoHolder.setEventForModel(true);
              // For matched event, set root instance ID and sequence ID
              getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPFAILED_34(event, eventInfoHolder, config);
              // The root instance ID is derived before the sequence ID. Because the model flag is
              // already set above, if either derivation throws, the catch sees an event flagged
              // for the model whose filter status was never set to true.
              getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPFAILED_34(event, eventInfoHolder, config);

            // Recorded under a key specific to this filter, so outcomes of other filters on the
            // same wrapper stay separate; true here also means both ID derivations returned
            // normally.
            event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityCOMPFAILED", true);
            // The event key comes from the globalInstanceId attribute of the first
            // CommonBaseEvent; every filter in this class reads the same path, so a second match
            // on one wrapper writes the same value again.
            event.setEventSpecifiedKey((String)
                event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            // Filled in only when unset, so a creation time already on the wrapper, including one
            // set by an earlier matching filter, is kept rather than replaced by the creationTime
            // attribute.
            if (event.getCreationTime() == null)
                event.setCreationTime((String)
                    event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
        } else {
            // A miss records false under this filter's key and leaves the model flag on
            // eventInfoHolder as it was.
            event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityCOMPFAILED", false);
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(),
                        METHOD,
                        "Filter for PerformCustomerOrderFeasibilityCOMPFAILED did NOT match!");
        }
      } catch (Throwable t) {
          // The full stack trace goes out at FINE; the SEVERE record below carries the throwable
          // only as a string.
          if (getLogger().isLoggable(WsLevel.FINE))
              getLogger().logp(WsLevel.FINE, getLoggerName(),
                      METHOD,
                      "stack", t);

          // The SEVERE report needs both the level enabled and reportFilterFailureInLog(config) to
          // allow it. Its parameters name the model, process, filter and filter expression text,
          // plus the event display key and the stringified throwable.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                    METHOD,
              "CWMRT0204E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityCOMPFAILED", "PerformCustomerOrderFeasibilityCOMPFAILED",
                              "PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/wbi:eventNature = 'COMPFAILED' and PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:BPCEventCode = '42046' and PerformCustomerOrderFeasibilityCOMPFAILED/BPELData/bpc:processTemplateName = 'PerformCustomerOrderFeasibility'",
                              event.getEventDisplayKey(), StringUtil.stringify(t)});
          	}
          // The failure status and its cause are stored on the holder, so the event is marked as
          // not processed normally.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
          eventInfoHolder.setFailureCausingException(t);
          // Even on failure the event is kept for the model; this filter's status key is left at
          // whatever it held when the exception hit.
          eventInfoHolder.setEventForModel(true);

          // The exit trace is written only on this failure path; a normal return from either
          // branch logs no exit record.
          if (getLogger().isLoggable(WsLevel.FINER))
              getLogger().logp(WsLevel.FINER, getLoggerName(),
                  METHOD,
                  "Exit: infoHolder=" + eventInfoHolder);
      }
    }


    /**
     * Same pattern as the filter above, applied to the process exit event: only the nature and
     * event-code constants differ, the template-name constant is shared, and results go under this
     * filter's own status key.
     */
    private void filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityEXIT(
            EventWrapper event
            , EventInfoHolder eventInfoHolder
            , Config config
            ) {
      final String METHOD = "filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityEXIT";
        // The order of checks is the same: nature first, then BPC event code, then template name,
        // and an earlier false test skips the later lookups.
        try {
          // Look for BPEL event "PerformCustomerOrderFeasibilityEXIT"
          if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
              XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
                  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
                    , Constants.constant18)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
                        event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
                    , Constants.constant19)).toBoolean())).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
                        event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
                    , Constants.constant40)).toBoolean())).toBoolean()
            ) {
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(),
                        METHOD,
                        "Filter for PerformCustomerOrderFeasibilityEXIT matched!");

            // Mark the event interesting to the model
            eventInfoHolder.setEventForModel(true);
              // For matched event, set root instance ID and sequence ID
              getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityEXIT_35(event, eventInfoHolder, config);
              // If either ID derivation throws, the catch flags the event for the model, but this
              // filter's status key is never set to true.
              getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityEXIT_35(event, eventInfoHolder, config);

            event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityEXIT", true);
            event.setEventSpecifiedKey((String)
                event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            // Filled in only when absent, so if several filters in this class match one wrapper,
            // the first to run sets the creation time.
            if (event.getCreationTime() == null)
                event.setCreationTime((String)
                    event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
        } else {
            event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityEXIT", false);
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(),
                        METHOD,
                        "Filter for PerformCustomerOrderFeasibilityEXIT did NOT match!");
        }
      } catch (Throwable t) {
          if (getLogger().isLoggable(WsLevel.FINE))
              getLogger().logp(WsLevel.FINE, getLoggerName(),
                      METHOD,
                      "stack", t);

          // Failure reporting works as in the filter above; the expression text in the parameters
          // names this filter's expected nature, event code and template.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                    METHOD,
              "CWMRT0204E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityEXIT", "PerformCustomerOrderFeasibilityEXIT",
                              "PerformCustomerOrderFeasibilityEXIT/BPELData/wbi:eventNature = 'EXIT' and PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:BPCEventCode = '21004' and PerformCustomerOrderFeasibilityEXIT/BPELData/bpc:processTemplateName = 'PerformCustomerOrderFeasibility'",
                              event.getEventDisplayKey(), StringUtil.stringify(t)});
          	}
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
          eventInfoHolder.setFailureCausingException(t);
          // As above, a thrown error still leaves the event flagged for the model, with
          // FAILED_UNKNOWN_CAUSES recorded as its status.
          eventInfoHolder.setEventForModel(true);

          if (getLogger().isLoggable(WsLevel.FINER))
              getLogger().logp(WsLevel.FINER, getLoggerName(),
                  METHOD,
                  "Exit: infoHolder=" + eventInfoHolder);
      }
    }


    /**
     * Third filter, for the process failed event; its structure, branch effects and failure
     * handling match the two above, and it differs only in the nature and event-code constants,
     * the status key and the names used in logs.
     */
    private void filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityFAILED(
            EventWrapper event
            , EventInfoHolder eventInfoHolder
            , Config config
            ) {
      final String METHOD = "filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityFAILED";
        // The template-name test uses the same constant as the other two filters, so all three
        // accept only events from one process template.
        try {
          // Look for BPEL event "PerformCustomerOrderFeasibilityFAILED"
          if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
              XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
                  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
                    , Constants.constant52)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
                        event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
                    , Constants.constant53)).toBoolean())).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
                        event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
                    , Constants.constant40)).toBoolean())).toBoolean()
            ) {
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(),
                        METHOD,
                        "Filter for PerformCustomerOrderFeasibilityFAILED matched!");

            // Mark the event interesting to the model
            eventInfoHolder.setEventForModel(true);
              // For matched event, set root instance ID and sequence ID
              getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityFAILED_36(event, eventInfoHolder, config);
              getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityFAILED_36(event, eventInfoHolder, config);

            event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityFAILED", true);
            event.setEventSpecifiedKey((String)
                event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            if (event.getCreationTime() == null)
                event.setCreationTime((String)
                    event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
        } else {
            // A miss writes false under this filter's key only, leaving the keys of the other two
            // filters unchanged.
            event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityFAILED", false);
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(),
                        METHOD,
                        "Filter for PerformCustomerOrderFeasibilityFAILED did NOT match!");
        }
      } catch (Throwable t) {
          if (getLogger().isLoggable(WsLevel.FINE))
              getLogger().logp(WsLevel.FINE, getLoggerName(),
                      METHOD,
                      "stack", t);

          // Logged only when SEVERE is enabled and the configuration permits filter-failure
          // reporting; in either case the failure is still recorded on the holder below.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                    METHOD,
              "CWMRT0204E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityFAILED", "PerformCustomerOrderFeasibilityFAILED",
                              "PerformCustomerOrderFeasibilityFAILED/BPELData/wbi:eventNature = 'FAILED' and PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:BPCEventCode = '42001' and PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:processTemplateName = 'PerformCustomerOrderFeasibility'",
                              event.getEventDisplayKey(), StringUtil.stringify(t)});
          	}
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
          eventInfoHolder.setFailureCausingException(t);
          // Flagging the model here matches the other two catch blocks, so every filter routes an
          // exception to the model just as it routes a match, while the status marks the event as
          // failed.
          eventInfoHolder.setEventForModel(true);

          if (getLogger().isLoggable(WsLevel.FINER))
              getLogger().logp(WsLevel.FINER, getLoggerName(),
                  METHOD,
                  "Exit: infoHolder=" + eventInfoHolder);
      }
    }

}
