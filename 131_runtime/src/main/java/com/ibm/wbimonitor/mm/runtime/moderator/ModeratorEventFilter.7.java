/*
 * Decides whether an incoming monitoring event belongs to one of three exit events of a process
 * model and, if so, stamps the event with the data that later stages need. Each of the three
 * private filter methods reads four scalar values from the event's XML by path and tests them
 * together. On a match it marks the event as of interest, calls two helpers, records a true filter
 * status, and copies the event key and, if missing, the creation time. On a miss it records a
 * false status. The event wrapper and the info holder are the only shared state; each method
 * writes into them and returns nothing, and any Throwable is turned into a failure status on the
 * info holder rather than propagated.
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
 * Subclasses the moderator event filter of the same simple name from the shared server package.
 * The three filter methods here share one shape and differ only in the constant compared with
 * bpelId, the numeric suffix of the two helpers they call, the status key they write and the texts
 * they log, so a change to the shared logic has to be made in all three by hand.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

   /**
    * Tests the event against the Notify Service Availability exit filter: eventNature against
    * constant18, bpelId against constant24, processTemplateName against constant16 and
    * processTemplateValidFrom against constant17, all four of which must hold. Results go into
    * event and eventInfoHolder instead of a return value. On a miss, eventForModel is not written,
    * so whatever value it already had remains.
    */
   private void filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
      // Passed to every logp call as the source method name, so trace entries from the three
      // filters can be told apart.
      final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityEXIT"; //$NON-NLS-1$
      // The path lookups and the helper calls both sit inside this try, so any Throwable, an Error
      // included, ends in the failure handling below rather than reaching the caller.
      try {

         /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
         //                                                                                                                                 //
         // If the event satisfies the filter expression for the "Exit Notify Service Availability" event, then the event is of interest   //
         // for this Notify Service AvailabilityEXIT event instance. Proceed with handling it as required by the Business Integration       //
         // Process.                                                                                                                        //
         //                                                                                                                                 //
         /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

         if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
               XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant18)).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant24)).toBoolean())).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant16)).toBoolean())).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant17)).toBoolean())).toBoolean()) {
            // Reached only when all four comparisons hold. The conjunction nests as ((a && b) &&
            // c) && d, with each level rewrapped in XsBoolean and fnBoolean, and &&
            // short-circuits: if eventNature does not match, the other three path lookups never
            // run. Every lookup passes the model-version string as its second argument and asks
            // for a String result.
            if (getLogger().isLoggable(WsLevel.FINER))
               getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Notify Service AvailabilityEXIT matched!"); //$NON-NLS-1$
            // Set before the helpers run, so the event is already flagged as belonging to the
            // model if one of them throws; the catch block sets the same flag in that case anyway.
            eventInfoHolder.setEventForModel(true);
            // The _7 helpers belong to this exit event, and the sibling filters call _8 and _9.
            // Both helpers run before the filter status is recorded, so if either throws, control
            // jumps to the catch block and nothing is written under this event's status key.
            getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityEXIT_7(event, eventInfoHolder, config);      // Set current instance's correlation value //
            getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityEXIT_7(event, eventInfoHolder, config);      // Set current instance's sequence number //
            // The key joins the process name and the exit-event id with a double underscore. The
            // else branch writes false under the same key, so each run that reaches the end of
            // either branch leaves a value for it.
            event.setEventFilterStatus("OrderFeasibilityProcess__IE_Notify_Service_AvailabilityEXIT", true);
            // The key comes from the globalInstanceId attribute of the first CommonBaseEvent ([1]
            // is one-based in XPath), whereas the filter paths above pick no element by position.
            event.setEventSpecifiedKey((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class));
            // Creation time is filled in only when none is set yet, so a value already on the
            // wrapper is kept. Otherwise the raw creationTime attribute string of the first
            // CommonBaseEvent is stored without parsing.
            if (event.getCreationTime() == null) {
               java.lang.String strCreateTime = (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class);
               event.setCreationTime(strCreateTime);
            }
         }
         else {
            // A miss records false for this key but leaves eventForModel and the info holder
            // status untouched; the FINEST trace below is the only other effect.
            event.setEventFilterStatus("OrderFeasibilityProcess__IE_Notify_Service_AvailabilityEXIT", false);
            if (getLogger().isLoggable(WsLevel.FINEST))
               getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Notify Service AvailabilityEXIT did NOT match!"); //$NON-NLS-1$
         }

      }
      catch (Throwable t) {

         // The full stack trace goes out only at FINE; the SEVERE message below carries just the
         // stringified throwable.
         if (getLogger().isLoggable(WsLevel.FINE))
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         // The SEVERE message is written only when SEVERE is loggable and
         // reportFilterFailureInLog(config) returns true, while the failure status below is set in
         // every case.
         if (getLogger().isLoggable(WsLevel.SEVERE)) {
            if ( reportFilterFailureInLog(config) ) {
               // Message CWMRT0204E gets ten inserts in a fixed order: model and process
               // identifiers, the model-version timestamp, the exit event's id and display name,
               // the filter expression as text, the event's display key and the stringified
               // throwable. The expression text is a literal and is not derived from the test
               // above.
               LoggingUtil.logp(getLogger(),
            		   WsLevel.SEVERE,
            		   getLoggerName(),
            		   METHOD,
            		   "CWMRT0204E",
            		   new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess", "Notify_Service_AvailabilityEXIT", "Notify Service AvailabilityEXIT","Notify_Service_AvailabilityEXIT/BPELData/wbi:eventNature = 'EXIT' and Notify_Service_AvailabilityEXIT/BPELData/bpc:bpelId = '10' and Notify_Service_AvailabilityEXIT/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Notify_Service_AvailabilityEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
         }
         // Set EventDeserializationStatus to value corresponding to unknown error, since Filter is unable to apply filter condition
         // for this event.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
         // Keeping the throwable on the info holder lets later handling report the real cause
         // together with FAILED_UNKNOWN_CAUSES. No filter status is written on this path.
         eventInfoHolder.setFailureCausingException(t);
         // Mark the event as "of-interest" even though its filter expression has failed, so that it is
         // handed on and the failure can be registered.
         eventInfoHolder.setEventForModel(true);
         // The info holder is concatenated into the message, so its string form is built only when
         // FINER is enabled.
         if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$

      }
   }

   /**
    * Same flow as the Notify Service Availability filter, applied to the Order Summary exit event.
    * Only the bpelId comparison differs, using constant25 instead of constant24, and the helpers
    * carry the suffix _8.
    */
   private void filter_MC_OrderFeasibilityProcess_IE_Order_SummaryEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
      final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Order_SummaryEXIT"; //$NON-NLS-1$
      try {

         /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
         //                                                                                                                                 //
         // If the event satisfies the filter expression for the "Exit Order Summary" event, then the event is of interest  //
         // for this Order SummaryEXIT event instance. Proceed with handling it as required by the Business Integration       //
         // Process.                                                                                                                        //
         //                                                                                                                                 //
         /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

         if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
               XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant18)).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant25)).toBoolean())).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant16)).toBoolean())).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant17)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER))
               getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Order SummaryEXIT matched!"); //$NON-NLS-1$
            // As in the first filter, the flag is raised before the _8 helpers run, so it is
            // already true if either of them throws.
            eventInfoHolder.setEventForModel(true);
            getRootInstanceID_MC_OrderFeasibilityProcess_IE_Order_SummaryEXIT_8(event, eventInfoHolder, config);      // Set current instance's correlation value //
            getSequenceID_MC_OrderFeasibilityProcess_IE_Order_SummaryEXIT_8(event, eventInfoHolder, config);      // Set current instance's sequence number //
            // Written under this event's own key, so a wrapper run through more than one of these
            // filters carries a separate status entry for each.
            event.setEventFilterStatus("OrderFeasibilityProcess__IE_Order_SummaryEXIT", true);
            event.setEventSpecifiedKey((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class));
            // As in the other branches, an existing creation time wins; only a null value is
            // replaced by the creationTime attribute string.
            if (event.getCreationTime() == null) {
               java.lang.String strCreateTime = (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class);
               event.setCreationTime(strCreateTime);
            }
         }
         else {
            // Records false for the Order Summary key without setting eventForModel, so a flag set
            // by another filter on this wrapper is not cleared.
            event.setEventFilterStatus("OrderFeasibilityProcess__IE_Order_SummaryEXIT", false);
            if (getLogger().isLoggable(WsLevel.FINEST))
               getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Order SummaryEXIT did NOT match!"); //$NON-NLS-1$
         }

      }
      catch (Throwable t) {

         if (getLogger().isLoggable(WsLevel.FINE))
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         if (getLogger().isLoggable(WsLevel.SEVERE)) {
            // The same report switch gates this SEVERE message; with it off, the failure is
            // visible only through the info holder and the optional FINE stack trace.
            if ( reportFilterFailureInLog(config) ) {
               LoggingUtil.logp(getLogger(),
            		   WsLevel.SEVERE,
            		   getLoggerName(),
            		   METHOD,
            		   "CWMRT0204E",
            		   new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess", "Order_SummaryEXIT", "Order SummaryEXIT","Order_SummaryEXIT/BPELData/wbi:eventNature = 'EXIT' and Order_SummaryEXIT/BPELData/bpc:bpelId = '16' and Order_SummaryEXIT/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Order_SummaryEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
         }
         // Set EventDeserializationStatus to value corresponding to unknown error, since Filter is unable to apply filter condition
         // for this event.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
         // The failure status and cause are recorded and eventForModel is forced to true, exactly
         // as in the first filter.
         eventInfoHolder.setFailureCausingException(t);
         // Mark the event as "of-interest" even though its filter expression has failed, so that it is
         // handed on and the failure can be registered.
         eventInfoHolder.setEventForModel(true);
         if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$

      }
   }

   /**
    * Same flow again, for the Cancel Order Notification exit event, with bpelId compared against
    * constant26 and helpers suffixed _9. The other three comparisons use the same constants as
    * both sibling filters.
    */
   private void filter_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
      final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT"; //$NON-NLS-1$
      try {

         /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
         //                                                                                                                                 //
         // If the event satisfies the filter expression for the "Exit Cancel Order Notification" event, then the event is of interest  //
         // for this Cancel Order NotificationEXIT event instance. Proceed with handling it as required by the Business Integration       //
         // Process.                                                                                                                        //
         //                                                                                                                                 //
         /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

         if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
               XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant18)).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant26)).toBoolean())).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant16)).toBoolean())).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant17)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER))
               getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Cancel Order NotificationEXIT matched!"); //$NON-NLS-1$
            eventInfoHolder.setEventForModel(true);
            // If this _9 helper or the next one throws, the true status below is skipped and the
            // catch block takes over with eventForModel already true.
            getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9(event, eventInfoHolder, config);      // Set current instance's correlation value //
            getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9(event, eventInfoHolder, config);      // Set current instance's sequence number //
            // True is written under the Cancel_Order_NotificationEXIT key, and the else branch
            // writes false under the same key.
            event.setEventFilterStatus("OrderFeasibilityProcess__IE_Cancel_Order_NotificationEXIT", true);
            event.setEventSpecifiedKey((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class));
            // A creation time set earlier on the wrapper is left in place; only a null value is
            // filled from the first CommonBaseEvent.
            if (event.getCreationTime() == null) {
               java.lang.String strCreateTime = (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class);
               event.setCreationTime(strCreateTime);
            }
         }
         else {
            // A miss leaves eventForModel and the status on the info holder as they were.
            event.setEventFilterStatus("OrderFeasibilityProcess__IE_Cancel_Order_NotificationEXIT", false);
            if (getLogger().isLoggable(WsLevel.FINEST))
               getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Cancel Order NotificationEXIT did NOT match!"); //$NON-NLS-1$
         }

      }
      catch (Throwable t) {

         if (getLogger().isLoggable(WsLevel.FINE))
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         if (getLogger().isLoggable(WsLevel.SEVERE)) {
            // The report switch is consulted only after SEVERE has been found loggable, so with
            // SEVERE off it is never called.
            if ( reportFilterFailureInLog(config) ) {
               LoggingUtil.logp(getLogger(),
            		   WsLevel.SEVERE,
            		   getLoggerName(),
            		   METHOD,
            		   "CWMRT0204E",
            		   new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess", "Cancel_Order_NotificationEXIT", "Cancel Order NotificationEXIT","Cancel_Order_NotificationEXIT/BPELData/wbi:eventNature = 'EXIT' and Cancel_Order_NotificationEXIT/BPELData/bpc:bpelId = '26' and Cancel_Order_NotificationEXIT/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Cancel_Order_NotificationEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
         }
         // Set EventDeserializationStatus to value corresponding to unknown error, since Filter is unable to apply filter condition
         // for this event.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
         // The failure status and the throwable are recorded together, so later handling has the
         // cause along with FAILED_UNKNOWN_CAUSES.
         eventInfoHolder.setFailureCausingException(t);
         // Mark the event as "of-interest" even though its filter expression has failed, so that it is
         // handed on and the failure can be registered.
         eventInfoHolder.setEventForModel(true);
         // Last trace of the failure path; the info holder's string form is built only at FINER.
         if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$

      }
   }

}
