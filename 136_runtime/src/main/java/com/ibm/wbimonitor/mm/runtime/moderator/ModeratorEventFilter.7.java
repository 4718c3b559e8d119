/*
 * Tests an incoming event against three fixed filter conditions and, on a match, prepares the
 * event for the monitor model. Each filter method reads four text values from the event's Common
 * Base Event XML by XPath, compares each with a shared constant, and requires all four to be
 * equal. On a match it claims the event through the info holder, derives root-instance and
 * sequence IDs, records a true filter status under its own key, sets the event key and fills a
 * missing creation time. On a miss it records false under the same key. Any throwable is logged
 * and marks the holder as failed, while the event is still claimed for the model.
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
 * EventFilter for MonitorModel: DynamicOrderFulfillmentMM
 * Processes in the model: DynamicOrderFulfillment
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Runs one filter against the event and records the result on both the event and the holder.
     * The event and the holder are the only state it changes, so the three filter methods do not
     * depend on each other. It returns nothing: callers read the outcome from the event's filter
     * status for this method's key, and from the holder's model flag and status.
     */
    private void filter_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestEXIT(EventWrapper event,
                                                                                           EventInfoHolder eventInfoHolder,
                                                                                           Config config){
        // The method name is passed to every logp call so that trace lines and the SEVERE report
        // point back to this filter.
        final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestEXIT";
        // Everything that can throw is inside this try, including the XPath lookups, the String
        // casts and the ID helpers. A failure at any step therefore ends in the catch below
        // instead of leaving the method.
        try {
            // The nested fnBoolean/XsBoolean wrapping reduces to A && B && C && D, with each term
            // a general equality test. A compares eventNature with constant21, B compares bpelId
            // with constant26, C compares processTemplateName with constant19, and D compares
            // processTemplateValidFrom with constant20. Java's && short-circuits, so the terms are
            // tried in that order and a mismatch on eventNature skips the other three XPath
            // lookups. If a lookup returns a non-String, the (String) cast throws
            // ClassCastException, which is caught below.
            if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)
                                                                                                                                                  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21))
                                                                    .toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)
                                                                                                                                            event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant26))
                                                                                                                                              .toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)
                                                                                                                                                                                                                                    event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19))
                                                                                                 .toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
                // Match traces go out at FINER and non-match traces at FINEST, so a FINER trace
                // shows only the events that matched. The isLoggable guard skips the logp call
                // when the level is off.
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                                     "Filter for Customer Product Order RequestEXIT matched!");
                // The event is claimed for the model before the ID helpers run. If one of them
                // throws, the catch sets this flag to true again anyway, so a matched event stays
                // claimed whether or not the helpers succeed.
                eventInfoHolder.setEventForModel(true);
                // The root-instance ID is derived before the sequence ID, and both come before the
                // filter status is set to true. If either helper throws, the true status below is
                // never recorded for this key, and the holder is marked failed instead.
                getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestEXIT_8(event,
                                                                                                       eventInfoHolder,
                                                                                                       config);
                // The sequence-ID helper takes the same three arguments as the root-instance
                // helper and runs only after that helper has returned normally.
                getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestEXIT_8(event,
                                                                                                   eventInfoHolder,
                                                                                                   config);
                // The key is the single literal
                // "Dynamic_Order_Fulfillment__IE_Customer_Product_Order_RequestEXIT", built from
                // three pieces at compile time. The else branch writes the same key with false, so
                // each call leaves exactly one entry for this filter unless something throws
                // first.
                event.setEventFilterStatus("Dynamic"+
                                           "_Order_Fulfillment"+
                                           "__IE_Customer_Product_Order_RequestEXIT",
                                           true);

                // The event key is the globalInstanceId attribute of the first CommonBaseEvent,
                // because XPath positions start at 1 in [1]. It is replaced on every match, unlike
                // the creation time.
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                                                                          "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                                                                          String.class));
                // An existing creation time is kept. Only a null value is filled, from the first
                // CommonBaseEvent's creationTime attribute. If that attribute is absent too,
                // whatever getScalarValueOf returns is stored as it is.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                                                         "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                                                                         String.class));
                }
            } else {
                // A miss does not touch the holder: the model flag, status and IDs stay as they
                // were. Only the filter status for this key is set to false.
                event.setEventFilterStatus("Dynamic"+
                                           "_Order_Fulfillment"+
                                           "__IE_Customer_Product_Order_RequestEXIT",
                                           false);
                // Non-matches are expected for most events, so they are traced at the finest level
                // to keep FINER output limited to matches.
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                                     "Filter for Customer Product Order RequestEXIT did NOT match!");
            }
        } catch (Throwable t) {
            // The full stack trace is logged at FINE, separately from the SEVERE report, so it is
            // available even when the configuration turns off failure reporting.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                                 METHOD, "stack", t);
            // The SEVERE message CWMRT0204E is written only when SEVERE is loggable and
            // reportFilterFailureInLog(config) returns true. Its arguments give the model, the
            // process and event names in id and display form, a readable text of the filter
            // condition, the event's display key and the stringified throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) &&
                this.reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                 METHOD, "CWMRT0204E",
                                 new Object[] { "DynamicOrderFulfillmentMM",
                                               "DynamicOrderFulfillmentMM",
                                               "2010-03-24T11:39:35Z",
                                               "Dynamic_Order_Fulfillment",
                                               "Dynamic Order Fulfillment",
                                               "Customer_Product_Order_RequestEXIT",
                                                "Customer Product Order RequestEXIT",
                                               "Customer_Product_Order_RequestEXIT/BPELData/wbi:eventNature = 'EXIT' and Customer_Product_Order_RequestEXIT/BPELData/bpc:bpelId = '113459320' and Customer_Product_Order_RequestEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Customer_Product_Order_RequestEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
                                               event.getEventDisplayKey(), StringUtil.stringify(t)
                                 });
            // The failure status and its cause are stored on the holder, so later handling can see
            // why the event could not be filtered instead of treating it as a plain non-match.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // The event is claimed even on failure. Without this it could be passed over as
            // unrelated, and the FAILED_UNKNOWN_CAUSES status set just above would go unseen.
            eventInfoHolder.setEventForModel(true);
            // The holder is concatenated into the message only inside the FINER guard, so its
            // toString cost is paid only when the line is actually logged.
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER,
                                 getLoggerName(), METHOD,
                                 "Exit: infoHolder=" + eventInfoHolder);
        }
    }

    /**
     * Has the same structure as the RequestEXIT filter but with different constants, and its own
     * key and ID helpers with the suffix _9. Changing a shared constant such as constant19 or
     * constant20 changes all three filters in this file at once.
     */
    private void filter_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityENTRY(EventWrapper event,
                                                                                              EventInfoHolder eventInfoHolder,
                                                                                              Config config){
        final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityENTRY";
        try {
            // Here the terms are eventNature against constant17, bpelId against constant27, then
            // the same constant19 and constant20 as the other filters. This filter and the
            // FeasibilityEXIT filter share constant27 and differ only in the eventNature constant.
            // An event with that bpelId can therefore satisfy at most one of them, since
            // eventNature cannot equal both constant17 and constant21 unless the two constants are
            // equal.
            if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)
                                                                                                                                                  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17))
                                                                    .toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)
                                                                                                                                            event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant27))
                                                                                                                                              .toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)
                                                                                                                                                                                                                                    event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19))
                                                                                                 .toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                                     "Filter for Initiate Commercial FeasibilityENTRY matched!");
                // The event is claimed before the _9 ID helpers run. If they throw, the catch
                // leaves the event claimed but marked failed.
                eventInfoHolder.setEventForModel(true);
                getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityENTRY_9(event,
                                                                                                         eventInfoHolder,
                                                                                                         config);
                getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityENTRY_9(event,
                                                                                                     eventInfoHolder,
                                                                                                     config);
                // The key ends in "__IE_Initiate_Commercial_FeasibilityENTRY" and is written as
                // true here and as false in the else branch.
                event.setEventFilterStatus("Dynamic"+
                                           "_Order_Fulfillment"+
                                           "__IE_Initiate_Commercial_FeasibilityENTRY",
                                           true);

                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                                                                          "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                                                                          String.class));
                // As in the other filters, a creation time that is already set is kept, and only a
                // null value is taken from the first CommonBaseEvent.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                                                         "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                                                                         String.class));
                }
            } else {
                // A miss records false for this filter's key and leaves the holder unchanged.
                event.setEventFilterStatus("Dynamic"+
                                           "_Order_Fulfillment"+
                                           "__IE_Initiate_Commercial_FeasibilityENTRY",
                                           false);
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                                     "Filter for Initiate Commercial FeasibilityENTRY did NOT match!");
            }
        } catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                                 METHOD, "stack", t);
            // The reported condition text names the ENTRY event. The trailing two arguments come
            // from the event and the throwable, so each report identifies which event failed and
            // why.
            if (getLogger().isLoggable(WsLevel.SEVERE) &&
                this.reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                 METHOD, "CWMRT0204E",
                                 new Object[] { "DynamicOrderFulfillmentMM",
                                               "DynamicOrderFulfillmentMM",
                                               "2010-03-24T11:39:35Z",
                                               "Dynamic_Order_Fulfillment",
                                               "Dynamic Order Fulfillment",
                                               "Initiate_Commercial_FeasibilityENTRY",
                                                "Initiate Commercial FeasibilityENTRY",
                                               "Initiate_Commercial_FeasibilityENTRY/BPELData/wbi:eventNature = 'ENTRY' and Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:bpelId = '-1840182665' and Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
                                               event.getEventDisplayKey(), StringUtil.stringify(t)
                                 });
            // The same failure handling as in the other filters: status FAILED_UNKNOWN_CAUSES, the
            // throwable kept as the cause, and the event claimed for the model.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER,
                                 getLoggerName(), METHOD,
                                 "Exit: infoHolder=" + eventInfoHolder);
        }
    }

    /**
     * Pairs with the FeasibilityENTRY filter through the shared bpelId constant27, and uses the
     * same eventNature constant21 as the RequestEXIT filter. Its ID helpers and status key carry
     * the _10 and FeasibilityEXIT suffixes.
     */
    private void filter_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityEXIT(EventWrapper event,
                                                                                             EventInfoHolder eventInfoHolder,
                                                                                             Config config){
        final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityEXIT";
        try {
            // The terms are eventNature against constant21, bpelId against constant27,
            // processTemplateName against constant19 and processTemplateValidFrom against
            // constant20. For example, an event with eventNature equal to constant21 but bpelId
            // equal to constant26 fails here at the second term. It would satisfy the first two
            // terms of the RequestEXIT filter instead.
            if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)
                                                                                                                                                  event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21))
                                                                    .toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)
                                                                                                                                            event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant27))
                                                                                                                                              .toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)
                                                                                                                                                                                                                                    event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19))
                                                                                                 .toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                                     "Filter for Initiate Commercial FeasibilityEXIT matched!");
                // The event is claimed before the _10 ID helpers run, so a helper failure still
                // leaves the event marked as belonging to the model.
                eventInfoHolder.setEventForModel(true);
                getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityEXIT_10(event,
                                                                                                         eventInfoHolder,
                                                                                                         config);
                getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityEXIT_10(event,
                                                                                                     eventInfoHolder,
                                                                                                     config);
                // The true status goes under
                // "Dynamic_Order_Fulfillment__IE_Initiate_Commercial_FeasibilityEXIT" and is
                // reached only after both ID helpers have returned.
                event.setEventFilterStatus("Dynamic"+
                                           "_Order_Fulfillment"+
                                           "__IE_Initiate_Commercial_FeasibilityEXIT",
                                           true);

                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                                                                          "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                                                                          String.class));
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                                                         "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                                                                         String.class));
                }
            } else {
                // A miss records false under the same FeasibilityEXIT key, and the holder is left
                // as it was.
                event.setEventFilterStatus("Dynamic"+
                                           "_Order_Fulfillment"+
                                           "__IE_Initiate_Commercial_FeasibilityEXIT",
                                           false);
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                                     "Filter for Initiate Commercial FeasibilityEXIT did NOT match!");
            }
        } catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                                 METHOD, "stack", t);
            // The report is gated by the SEVERE level and by reportFilterFailureInLog(config), as
            // in the other filters. Its condition text names the EXIT event of the feasibility
            // step.
            if (getLogger().isLoggable(WsLevel.SEVERE) &&
                this.reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                 METHOD, "CWMRT0204E",
                                 new Object[] { "DynamicOrderFulfillmentMM",
                                               "DynamicOrderFulfillmentMM",
                                               "2010-03-24T11:39:35Z",
                                               "Dynamic_Order_Fulfillment",
                                               "Dynamic Order Fulfillment",
                                               "Initiate_Commercial_FeasibilityEXIT",
                                                "Initiate Commercial FeasibilityEXIT",
                                               "Initiate_Commercial_FeasibilityEXIT/BPELData/wbi:eventNature = 'EXIT' and Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:bpelId = '-1840182665' and Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
                                               event.getEventDisplayKey(), StringUtil.stringify(t)
                                 });
            // The holder gets the failed status and the exception, and is then set to claim the
            // event, matching the other two filters' catch blocks.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER,
                                 getLoggerName(), METHOD,
                                 "Exit: infoHolder=" + eventInfoHolder);
        }
    }
}
