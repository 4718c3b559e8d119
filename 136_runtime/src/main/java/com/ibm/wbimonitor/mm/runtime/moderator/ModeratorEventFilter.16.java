/*
 * Decides, for three kinds of process events, whether an incoming event belongs to this monitoring
 * model and records the outcome on the event and on its info holder. Each filter method reads four
 * text fields from the event-point data (eventNature, bpelId, processTemplateName,
 * processTemplateValidFrom) and compares each with a value from Constants, and all four must be
 * equal. On a match it marks the holder as for this model, calls the matching getRootInstanceID
 * and getSequenceID helpers, sets the filter status to true and stores the event key and, if
 * absent, the creation time. On a mismatch it only sets the filter status to false. On any
 * Throwable it logs, marks the holder as failed with the exception and still flags the event for
 * the model.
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

// Filter methods for the Dynamic Order Fulfillment entry and exit events, which match events
// and record the result.
// Members used here but declared elsewhere in the class:
//   private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT_34(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT_34(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY_35(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY_35(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT_36(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT_36(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private boolean reportFilterFailureInLog(Config config)
//   protected static Logger getLogger()
//   protected static String getLoggerName()
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Filter for the Track & Manage Resource Provisioning exit event. It returns nothing: the
     * verdict is left in the event's filter status under the key used below, and in
     * eventInfoHolder. It takes part in no shared state beyond these two objects and the logger.
     */
    private void filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT";
        try {

            // The test is ((eventNature and bpelId) and processTemplateName) and
            // processTemplateValidFrom, each an XPath general equality against a Constants value,
            // re-wrapped in XsBoolean at each level. Java's && short-circuits, so once a
            // comparison is false the later fields are not read. Constant21 is also used for
            // eventNature by the Close Resource Order exit filter. Constant19 and constant20 are
            // used by all three filters.
            if (
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant39)).toBoolean())).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean())
            {
                // The isLoggable guard keeps the trace message from being logged unless FINER is
                // enabled; a match is traced at FINER, a mismatch only at FINEST.
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(),
                        "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT",
                        "Filter for Track & Manage Resource ProvisioningEXIT matched!");
                // The holder is flagged before the ID helpers run, so the flag stays set even if a
                // helper throws and control moves to the catch block.
                eventInfoHolder.setEventForModel(true);
                // Both helpers get the same event, holder and config, with the root instance ID
                // fetched before the sequence ID; keep this order unless the helpers are shown not
                // to depend on each other. Any Throwable they raise is handled by the catch below.
                getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT_34(event, eventInfoHolder, config);
                getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT_34(event, eventInfoHolder, config);
                // Records a positive verdict under this filter's key; the else branch records
                // false under the same key, so callers can read one entry per filter.
                event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Resource_ProvisioningEXIT", true);
                // The key is the globalInstanceId attribute of the first CommonBaseEvent (index
                // [1]), whereas the match test above used paths without an index.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                // An existing creation time is never overwritten; only a null one is filled from
                // the first CommonBaseEvent's creationTime attribute.
                if (event.getCreationTime() == null)
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            }
            else
            {
                // A mismatch changes only the filter status: the holder is not flagged for the
                // model and no ID helpers run.
                event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Resource_ProvisioningEXIT", false);
                // Mismatches are expected for most events, so they are logged only at the finest
                // level.
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(),
                        "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT",
                        "Filter for Track & Manage Resource ProvisioningEXIT did NOT match!");
            }
        } catch (Throwable t) {
            // The full stack trace goes to the FINE log regardless of config; the SEVERE message
            // below is separately gated.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                    "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT",
                    "stack", t);
            // The SEVERE report is written only when that level is loggable and
            // reportFilterFailureInLog(config) returns true, so configuration can silence it while
            // the holder is still marked failed.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                // The message arguments give the model and monitoring context names, this event's
                // id and display name, the filter condition as readable text, the event's display
                // key and the stringified Throwable.
                LoggingUtil.logp(
                     getLogger(), WsLevel.SEVERE, 
                     getLoggerName(), 
                     "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT" ,
                     "CWMRT0204E", new Object[] {
                                "DynamicOrderFulfillmentMM",
                                "DynamicOrderFulfillmentMM",
                                "2010-03-24T11:39:35Z",
                                "Dynamic_Order_Fulfillment",
                                "Dynamic Order Fulfillment",
                                "Track__x0026__Manage_Resource_ProvisioningEXIT",
                                "Track & Manage Resource ProvisioningEXIT",
                                "Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/wbi:eventNature = \'EXIT\' and Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:bpelId = \'-622813713\' and Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:processTemplateName = \'DynamicOrderFulfillment\' and Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:processTemplateValidFrom = \'Mon 2010-03-15 07:55:44.000\'",
                                event.getEventDisplayKey(),
                                StringUtil.stringify(t)
                        }
                 );
            }
            // Failure is recorded as FAILED_UNKNOWN_CAUSES with the Throwable kept on the holder.
            // The filter status is not reset here, so it stays unset, or stays true if the failure
            // came after it was set above.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // The failed event is still flagged for this model, the same as a match, so it is not
            // treated as a simple non-match.
            eventInfoHolder.setEventForModel(true);
            // Traces the holder state on the failure path only; the match and mismatch paths log
            // no exit line.
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(), 
                    "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT",
                    "Exit: infoHolder=" + eventInfoHolder);
        }
    }


    /**
     * Filter for the Close Resource Order entry event; it follows the same steps and result rules
     * as the provisioning exit filter, with its own status key, ID helpers and eventNature and
     * bpelId constants.
     */
    private void filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY";
        try {

            // Same four-field, short-circuiting conjunction, but eventNature is compared with
            // constant17 rather than constant21, and bpelId with constant40, which the Close
            // Resource Order exit filter shares.
            if (
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant40)).toBoolean())).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean())
            {
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(),
                        "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY",
                        "Filter for Close Resource OrderENTRY matched!");
                // Setting the model flag before the helpers means a helper failure still leaves it
                // true, matching what the catch block sets.
                eventInfoHolder.setEventForModel(true);
                // The _35 helpers are this event's own root instance ID and sequence ID lookups,
                // called root first, then sequence.
                getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY_35(event, eventInfoHolder, config);
                getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY_35(event, eventInfoHolder, config);
                // The status key differs from the other filters' keys, so each filter's verdict is
                // stored separately on the same event.
                event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Close_Resource_OrderENTRY", true);
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                if (event.getCreationTime() == null)
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            }
            else
            {
                // Only the filter status is recorded on a mismatch; eventInfoHolder is left
                // untouched.
                event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Close_Resource_OrderENTRY", false);
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(),
                        "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY",
                        "Filter for Close Resource OrderENTRY did NOT match!");
            }
        } catch (Throwable t) {
            // FINE-level stack logging happens before, and independently of, the config check for
            // the SEVERE report.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                    "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY",
                    "stack", t);
            // reportFilterFailureInLog(config) decides whether the failure reaches the SEVERE log;
            // the holder updates below run either way.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(
                     getLogger(), WsLevel.SEVERE, 
                     getLoggerName(), 
                     "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY" ,
                     "CWMRT0204E", new Object[] {
                                "DynamicOrderFulfillmentMM",
                                "DynamicOrderFulfillmentMM",
                                "2010-03-24T11:39:35Z",
                                "Dynamic_Order_Fulfillment",
                                "Dynamic Order Fulfillment",
                                "Close_Resource_OrderENTRY",
                                "Close Resource OrderENTRY",
                                "Close_Resource_OrderENTRY/BPELData/wbi:eventNature = \'ENTRY\' and Close_Resource_OrderENTRY/BPELData/bpc:bpelId = \'1631614418\' and Close_Resource_OrderENTRY/BPELData/bpc:processTemplateName = \'DynamicOrderFulfillment\' and Close_Resource_OrderENTRY/BPELData/bpc:processTemplateValidFrom = \'Mon 2010-03-15 07:55:44.000\'",
                                event.getEventDisplayKey(),
                                StringUtil.stringify(t)
                        }
                 );
            }
            // Any Throwable, including one from the _35 helpers or the key and creation-time
            // lookups, ends here as FAILED_UNKNOWN_CAUSES with the cause attached.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // As in the other filters, a failed event stays flagged for this model.
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(), 
                    "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderENTRY",
                    "Exit: infoHolder=" + eventInfoHolder);
        }
    }


    /**
     * Filter for the Close Resource Order exit event. It differs from the entry filter only in its
     * eventNature constant, status key, log texts and the _36 helpers.
     */
    private void filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT";
        try {

            // Constant21 for eventNature is shared with the provisioning exit filter and
            // constant40 for bpelId with the Close Resource Order entry filter. The pair of both
            // values selects this filter and neither of the other two.
            if (
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant40)).toBoolean())).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean())
            {
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(),
                        "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT",
                        "Filter for Close Resource OrderEXIT matched!");
                eventInfoHolder.setEventForModel(true);
                // The _36 helpers run root instance ID first, then sequence ID, on the same
                // holder, after it has been flagged for the model.
                getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT_36(event, eventInfoHolder, config);
                getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT_36(event, eventInfoHolder, config);
                // Stored under this filter's own key; the mismatch branch writes false under the
                // same key.
                event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Close_Resource_OrderEXIT", true);
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
                if (event.getCreationTime() == null)
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            }
            else
            {
                // On a mismatch, no key, creation time or holder state is set.
                event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Close_Resource_OrderEXIT", false);
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(),
                        "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT",
                        "Filter for Close Resource OrderEXIT did NOT match!");
            }
        } catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                    "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT",
                    "stack", t);
            // The SEVERE report depends on both the log level and
            // reportFilterFailureInLog(config).
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(
                     getLogger(), WsLevel.SEVERE, 
                     getLoggerName(), 
                     "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT" ,
                     "CWMRT0204E", new Object[] {
                                "DynamicOrderFulfillmentMM",
                                "DynamicOrderFulfillmentMM",
                                "2010-03-24T11:39:35Z",
                                "Dynamic_Order_Fulfillment",
                                "Dynamic Order Fulfillment",
                                "Close_Resource_OrderEXIT",
                                "Close Resource OrderEXIT",
                                "Close_Resource_OrderEXIT/BPELData/wbi:eventNature = \'EXIT\' and Close_Resource_OrderEXIT/BPELData/bpc:bpelId = \'1631614418\' and Close_Resource_OrderEXIT/BPELData/bpc:processTemplateName = \'DynamicOrderFulfillment\' and Close_Resource_OrderEXIT/BPELData/bpc:processTemplateValidFrom = \'Mon 2010-03-15 07:55:44.000\'",
                                event.getEventDisplayKey(),
                                StringUtil.stringify(t)
                        }
                 );
            }
            // The catch covers the whole try, so a failure in the field lookups, the _36 helpers
            // or the key and creation-time calls is recorded the same way, with the Throwable kept
            // on the holder.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(), 
                    "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT",
                    "Exit: infoHolder=" + eventInfoHolder);
        }
    }


}
