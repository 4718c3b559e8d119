/*
 * Decides, for three inbound-event kinds of one monitor model, whether an incoming event belongs
 * to that kind. It reads four fields from the event's XML by path and compares each to a shared
 * constant. Each private filter follows the same path: on a match it flags the holder for this
 * model, calls that kind's root-instance-ID and sequence-ID helpers, records a true filter status
 * under the kind's name, and sets the event key and, if absent, the creation time. On a miss it
 * records a false status, and any Throwable is caught, optionally logged as severe, and turned
 * into a failed status on the holder. Results live only in the passed EventWrapper and
 * EventInfoHolder, while the logger and config checks come from the superclass.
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
 * Moderator event filter for the Dynamic Order Fulfillment model. Each filter
 * tests an event against its conditions and records the outcome on the event
 * and the holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
   /**
    * Tests for the exit of the Track & Manage SP Requisition step. It shares its eventNature
    * constant (constant21) with the Close SP Requisition Orders EXIT filter, but its bpelId
    * constant (constant42) is its own. Nothing is returned: every outcome is written into event or
    * eventInfoHolder, and no exception leaves the method.
    */
   private void filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
       // Passed as the source-method argument to every log call here, so each log line can be
       // traced to this filter.
       final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionEXIT";

       // The condition is a left-nested && chain with XsBoolean/fnBoolean at each level. Because
       // && short-circuits, an event whose eventNature comparison fails never has bpelId,
       // processTemplateName or processTemplateValidFrom read. A throw from any read or comparison
       // goes to the catch.
       try {
                // eventNature and bpelId and processTemplateName and processTemplateValidFrom must all match
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean()
                                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant42)).toBoolean()
                            )).toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean()
                        )).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean()
                    )).toBoolean()) {
                    // The isLoggable guard skips building the call when FINER is off; a match is
                    // traced at FINER, a miss only at FINEST.
                    if (getLogger().isLoggable(WsLevel.FINER)) {
                        // Uses the display name with the ampersand, while the status key below
                        // uses the escaped _X0026_ form of the same step.
                        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Track & Manage SP RequisitionEXIT matched!");
                    }
                    // Set before the ID helpers run, so the holder is already claimed for this
                    // model if one of them throws; the catch sets the flag again anyway.
                    eventInfoHolder.setEventForModel(true);

                    //Call the functions to compute rootInstanceId and sequenceId of the event for the matched model.
                    getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionEXIT_40(event, eventInfoHolder, config);
                    // Runs after the root-instance-ID helper. If either helper throws, the true
                    // filter status below is never recorded and control jumps to the catch, so
                    // this method leaves no status for this filter on the event.
                    getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionEXIT_40(event, eventInfoHolder, config);

                    //Set the matched model status
                    event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_SP_RequisitionEXIT", true);
                    // The key comes from the first CommonBaseEvent's globalInstanceId and replaces
                    // any existing key, unlike the creation time below. The true filter status is
                    // already set when this runs, so a throw here leaves a true status beside a
                    // failed holder.
                    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                    // Fills the creation time only when none is present, so a value set before
                    // filtering, or by another filter matching the same event, is kept.
                    if(null == event.getCreationTime()){
                       // Reads from CommonBaseEvent[1], the first event in the envelope, as the
                       // key does; the match condition paths carry no such index.
                       event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                    }
                }
                else {
                    //Set the model status as FALSE.
                    event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_SP_RequisitionEXIT", false);
                    // A miss is traced one level below a match, so enabling FINER alone shows
                    // matches but not misses.
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Track & Manage SP RequisitionEXIT did NOT match!");
                    }
                }

       } catch (Throwable e) {
           // The full stack trace goes out at FINE regardless of the config switch that governs
           // the severe message below.
           if (getLogger().isLoggable(WsLevel.FINE)) {
               getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
           }
           // Message CWMRT0204E is written only when SEVERE is loggable and
           // reportFilterFailureInLog(config) returns true. Its parameters carry the model and
           // filter names, the filter expression as text, the event's display key and the
           // stringified exception.
           if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                   LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
                       getLoggerName(), METHOD, "CWMRT0204E", new Object[] {
                           "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_SP_RequisitionEXIT", "Track & Manage SP RequisitionEXIT", "Track__x0026__Manage_SP_RequisitionEXIT/BPELData/wbi:eventNature = 'EXIT' and Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:bpelId = '1046233617' and Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(e)
                   });
           }

           // The failure is stored on the holder, not rethrown, so a caller learns of it only by
           // checking the holder's status and exception.
           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
           eventInfoHolder.setFailureCausingException(e);
           // The same flag a match sets, so a failed evaluation is not treated like a miss. Unlike
           // a miss, no false filter status is recorded on this path.
           eventInfoHolder.setEventForModel(true);

           // Only the failure path traces an exit with the holder's state; the match and miss
           // paths return without an exit trace.
           if (getLogger().isLoggable(WsLevel.FINER)) {
               getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
           }
       }

   }

   /**
    * Same steps as the Track filter, for the entry of Close SP Requisition Orders. It uses
    * constant17 for eventNature and constant43 for bpelId. The EXIT filter below uses the same
    * bpelId constant, so only the eventNature comparison separates the two.
    */
   private void filter_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
       final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersENTRY";

       // As in the Track filter, a failed first comparison skips reading the remaining three
       // fields; a throw from any read lands in the catch below.
       try {
                // eventNature and bpelId and processTemplateName and processTemplateValidFrom must all match
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean()
                                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant43)).toBoolean()
                            )).toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean()
                        )).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean()
                    )).toBoolean()) {
                    // Traced at FINER only; the miss branch uses FINEST.
                    if (getLogger().isLoggable(WsLevel.FINER)) {
                        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Close SP Requisition OrdersENTRY matched!");
                    }
                    // Claims the event for the model before the helpers run, so a helper failure
                    // still leaves it flagged.
                    eventInfoHolder.setEventForModel(true);

                    //Call the functions to compute rootInstanceId and sequenceId of the event for the matched model.
                    getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersENTRY_41(event, eventInfoHolder, config);
                    // Follows the root-instance-ID call. A throw from either helper skips the true
                    // status below, and the catch marks the holder failed instead.
                    getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersENTRY_41(event, eventInfoHolder, config);

                    //Set the matched model status
                    event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Close_SP_Requisition_OrdersENTRY", true);
                    // Overwrites any existing key with the first CommonBaseEvent's
                    // globalInstanceId; it runs after the true status, so a failure here leaves
                    // that status in place.
                    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                    // Keeps a creation time already on the event; only a null value is replaced
                    // from the first CommonBaseEvent's creationTime.
                    if(null == event.getCreationTime()){
                       event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                    }
                }
                else {
                    //Set the model status as FALSE.
                    event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Close_SP_Requisition_OrdersENTRY", false);
                    // The false status is already recorded above whether or not this trace runs.
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Close SP Requisition OrdersENTRY did NOT match!");
                    }
                }

       } catch (Throwable e) {
           // Stack trace at FINE, independent of reportFilterFailureInLog.
           if (getLogger().isLoggable(WsLevel.FINE)) {
               getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
           }
           // Both conditions must hold; with reporting turned off in config, only the FINE stack
           // trace, if enabled, records the failure.
           if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                   LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
                       getLoggerName(), METHOD, "CWMRT0204E", new Object[] {
                           "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersENTRY", "Close SP Requisition OrdersENTRY", "Close_SP_Requisition_OrdersENTRY/BPELData/wbi:eventNature = 'ENTRY' and Close_SP_Requisition_OrdersENTRY/BPELData/bpc:bpelId = '1010403045' and Close_SP_Requisition_OrdersENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Close_SP_Requisition_OrdersENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(e)
                   });
           }

           // The holder takes the failed status and the exception, so downstream code can tell a
           // failed filter from a match.
           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
           eventInfoHolder.setFailureCausingException(e);
           // Flagged for the model just as on a match, even though the filter produced no result.
           eventInfoHolder.setEventForModel(true);

           if (getLogger().isLoggable(WsLevel.FINER)) {
               // Exit trace for the failure path only, showing the holder after the failed status
               // is set.
               getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
           }
       }

   }

   /**
    * Tests for the exit of Close SP Requisition Orders. It shares the eventNature constant with
    * the Track exit filter (constant21) and the bpelId constant with the entry filter
    * (constant43). processTemplateName and processTemplateValidFrom use constant19 and constant20,
    * as in all three filters.
    */
   private void filter_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
       final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersEXIT";

       // An event passes only if all four comparisons hold; the first failed one ends the check
       // without reading later fields.
       try {
                // eventNature and bpelId and processTemplateName and processTemplateValidFrom must all match
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean()
                                && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant43)).toBoolean()
                            )).toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean()
                        )).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean()
                    )).toBoolean()) {
                    // Match traced at FINER; skipped entirely when that level is off.
                    if (getLogger().isLoggable(WsLevel.FINER)) {
                        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Close SP Requisition OrdersEXIT matched!");
                    }
                    // Set ahead of the helpers, so the claim survives a helper throw.
                    eventInfoHolder.setEventForModel(true);

                    //Call the functions to compute rootInstanceId and sequenceId of the event for the matched model.
                    getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersEXIT_42(event, eventInfoHolder, config);
                    // If this or the root-instance-ID helper throws, the status below is not set
                    // and the catch records the failure on the holder.
                    getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersEXIT_42(event, eventInfoHolder, config);

                    //Set the matched model status
                    event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Close_SP_Requisition_OrdersEXIT", true);
                    // Replaces any earlier key; a throw here comes after the true status is set.
                    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                    // A creation time already present is left untouched.
                    if(null == event.getCreationTime()){
                       event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                    }
                }
                else {
                    //Set the model status as FALSE.
                    event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Close_SP_Requisition_OrdersEXIT", false);
                    // Miss trace at FINEST only.
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Close SP Requisition OrdersEXIT did NOT match!");
                    }
                }

       } catch (Throwable e) {
           // Stack trace at FINE whatever the config says.
           if (getLogger().isLoggable(WsLevel.FINE)) {
               getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
           }
           // Severe message only when SEVERE is loggable and the config asks for filter failures
           // to be reported.
           if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                   LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
                       getLoggerName(), METHOD, "CWMRT0204E", new Object[] {
                           "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersEXIT", "Close SP Requisition OrdersEXIT", "Close_SP_Requisition_OrdersEXIT/BPELData/wbi:eventNature = 'EXIT' and Close_SP_Requisition_OrdersEXIT/BPELData/bpc:bpelId = '1010403045' and Close_SP_Requisition_OrdersEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Close_SP_Requisition_OrdersEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(e)
                   });
           }

           // The exception is kept on the holder rather than rethrown, so this method always
           // returns normally.
           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
           eventInfoHolder.setFailureCausingException(e);
           // Same model flag as a match, so a failed evaluation still counts as for this model.
           eventInfoHolder.setEventForModel(true);

           if (getLogger().isLoggable(WsLevel.FINER)) {
               // Traces the holder's final state on the failure path only.
               getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
           }
       }

   }

}
