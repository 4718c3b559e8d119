/*
 * Decides whether an incoming event belongs to this monitor model for four kinds of event, and
 * prepares each matching event for routing. Each private filter evaluates an XPath-style test on
 * values read from the event's Common Base Event XML. On a match it marks the shared
 * EventInfoHolder as belonging to the model, calls the root-instance-ID and then the sequence-ID
 * helper, records a filter status under its own key, and sets the event key and, if absent, the
 * creation time. A non-match records only a false status. Any Throwable is caught inside the
 * filter, logged, and turned into a failed status on the holder instead of being propagated.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

/**
 * Event filter for the CorporatePaymentsMM monitor model. The filter methods
 * match incoming events, record the filter status, and log any failure.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    /**
     * Matches only events whose extension name is ServiceEndpointSelectionEvent and whose first
     * CommonBaseEvent has a ServiceName extended-data value equal to Constants.constant23. XPath
     * fn:compare returns zero exactly when its two strings are equal, so opNumericEqual against
     * XsInteger.ZERO turns the comparison into an equality test. The extension check comes first,
     * and Java's && skips the XPath read for every other event type.
     */
    private void filter_MC_CorporatePayments_IE_Payment_Network_Selection_Event(EventWrapper event, EventInfoHolder eventInfoHolder, final Config config) {
        // METHOD is passed to each log call as the source method name.
        final String METHOD = "filter_MC_CorporatePayments_IE_Payment_Network_Selection_Event";

        /* This filter is for event Payment Network Selection Event */

        try {
            /* This is an IE event. */
            if ( (event.checkExtensionName("ServiceEndpointSelectionEvent")) && 
                 ( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ServiceName']/cbe:values/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))), Constants.constant23), XsInteger.ZERO)).toBoolean()) ) {
                /* Event matches path entity filter*/
                if (getLogger().isLoggable(WsLevel.FINER)) { getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Payment Network Selection Event matched!"); }

                // Claims the event for this model before the ID helpers run. The catch block sets
                // the same flag, so both a matched event and an event that failed anywhere in the
                // filter end up marked as the model's.
                eventInfoHolder.setEventForModel(true);

				/* Organizing rules specific behavior. */				

				getRootInstanceID_MC_CorporatePayments_IE_Payment_Network_Selection_Event_5(event, eventInfoHolder, config);

				// Runs only after the root-instance-ID helper has returned. Both helpers take the
				// same event, holder and config.
				getSequenceID_MC_CorporatePayments_IE_Payment_Network_Selection_Event_5(event, eventInfoHolder, config);


                // Set the event key.
                event.setEventFilterStatus("CorporatePayments__IE_Payment_Network_Selection_Event", true);
                // The filter status is set to true before the key and creation time are read. If
                // either read throws, the event keeps a true status while the catch block marks
                // the holder as failed. The key is the first CommonBaseEvent's globalInstanceId.
                event.setEventSpecifiedKey(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)));
                // An existing creation time is kept; only an event without one takes the first
                // CommonBaseEvent's creationTime attribute. When several matching filters see one
                // event, the first of them to run decides it.
                if(event.getCreationTime() == null)
                    event.setCreationTime(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)));
            }
            else {
                /* Path doesn't map to entity Payment Network Selection Event as a whole */
                event.setEventFilterStatus("CorporatePayments__IE_Payment_Network_Selection_Event", false);
                // A non-match is logged at FINEST, one level below the FINER match message, so
                // unmatched events appear only under the most detailed tracing.
                if (getLogger().isLoggable(WsLevel.FINEST)) { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Payment Network Selection Event did NOT match!"); }
            }
        }
        catch(Throwable t) {
            // The full stack trace goes out at FINE with the raw Throwable, separately from the
            // SEVERE message below.
            if (getLogger().isLoggable(WsLevel.FINE)) { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); }

            // The SEVERE message CWMRT0204E is written only when SEVERE is loggable and
            // reportFilterFailureInLog(config) also returns true. Its inserts are the model
            // identifiers, a timestamp string, the context and event identifiers and names, the
            // filter expression as text, the event's display key and the stringified Throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                if(reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] 
                            {
                                                 "CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "Payment_Network_Selection_Event", "Payment Network Selection Event", "Payment_Network_Selection_Event/extendedData/ServiceName eq  'Payment Network'", event.getEventDisplayKey(), StringUtil.stringify(t)
                            });
            }

            // The failure status and its causing Throwable are stored on the holder for the caller
            // to act on. This happens whether the match test itself threw or a later step such as
            // an ID helper did.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            // The exit trace is written only on the failure path; a filter that completes normally
            // returns without one.
            if (getLogger().isLoggable(WsLevel.FINER)) { getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); }
        }
    }

    /**
     * Uses the same test as the Payment Network Selection filter, but compares ServiceName with
     * Constants.constant24. It writes only its own status key, so its result for an event stays
     * separate from that filter's.
     */
    private void filter_MC_CorporatePayments_IE_Payment_Approval_Event(EventWrapper event, EventInfoHolder eventInfoHolder, final Config config) {
        final String METHOD = "filter_MC_CorporatePayments_IE_Payment_Approval_Event";

        /* This filter is for event Payment Approval Event */

        try {
            /* This is an IE event. */
            if ( (event.checkExtensionName("ServiceEndpointSelectionEvent")) && 
                 ( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ServiceName']/cbe:values/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))), Constants.constant24), XsInteger.ZERO)).toBoolean()) ) {
                /* Event matches path entity filter*/
                if (getLogger().isLoggable(WsLevel.FINER)) { getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Payment Approval Event matched!"); }

                // Set before the helpers for the same reason as in the filter above; the catch
                // block sets it too.
                eventInfoHolder.setEventForModel(true);

				/* Organizing rules specific behavior. */				

				getRootInstanceID_MC_CorporatePayments_IE_Payment_Approval_Event_6(event, eventInfoHolder, config);

				// Follows the root-instance-ID helper for this event type, with the same event,
				// holder and config.
				getSequenceID_MC_CorporatePayments_IE_Payment_Approval_Event_6(event, eventInfoHolder, config);


                // Set the event key.
                event.setEventFilterStatus("CorporatePayments__IE_Payment_Approval_Event", true);
                // Both ServiceEndpointSelectionEvent filters take the key from the same
                // globalInstanceId path. If both matched one event, the order in which they ran
                // would not change the key.
                event.setEventSpecifiedKey(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)));
                // Leaves a creation time already set by an earlier filter untouched.
                if(event.getCreationTime() == null)
                    event.setCreationTime(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)));
            }
            else {
                /* Path doesn't map to entity Payment Approval Event as a whole */
                event.setEventFilterStatus("CorporatePayments__IE_Payment_Approval_Event", false);
                // Only the false status is recorded here; the holder's model flag is left as it
                // was.
                if (getLogger().isLoggable(WsLevel.FINEST)) { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Payment Approval Event did NOT match!"); }
            }
        }
        catch(Throwable t) {
            // The stack trace at FINE is independent of the configuration check below.
            if (getLogger().isLoggable(WsLevel.FINE)) { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); }

            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // Its filter-text insert is the ServiceName test for this filter, so the log
                // identifies which of the two similar filters failed.
                if(reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] 
                            {
                                                 "CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "Payment_Approval_Event", "Payment Approval Event", "Payment_Approval_Event/extendedData/ServiceName eq  'Payment Approval'", event.getEventDisplayKey(), StringUtil.stringify(t)
                            });
            }

            // Failure handling is the same as in the first filter: status, cause and model flag
            // are all set.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER)) { getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); }
        }
    }

    /**
     * Unlike the two filters above, there is no extension-name check. Any event whose
     * ComponentInfo component text contains Constants.constant19 (XPath fn:contains) matches. Its
     * read path omits the [1] index on CommonBaseEvent, whereas the key and creation-time paths
     * below use it. Its status key and log context name CorporatePaymentsDA rather than
     * CorporatePayments.
     */
    private void filter_MC_CorporatePaymentsDA_IE_Dynamic_Selection_Event(EventWrapper event, EventInfoHolder eventInfoHolder, final Config config) {
        final String METHOD = "filter_MC_CorporatePaymentsDA_IE_Dynamic_Selection_Event";

        /* This filter is for event Dynamic Selection Event */

        try {
            /* This is an IE event. */
            if ( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(XPathFunctionsAndOperators.xsString_PreservingNull(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ComponentInfo/common:component/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))), Constants.constant19)).toBoolean() ) {
                /* Event matches path entity filter*/
                if (getLogger().isLoggable(WsLevel.FINER)) { getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Dynamic Selection Event matched!"); }

                // Marks the holder before the helpers run; the catch block sets the flag as well.
                eventInfoHolder.setEventForModel(true);

				/* Organizing rules specific behavior. */				

				getRootInstanceID_MC_CorporatePaymentsDA_IE_Dynamic_Selection_Event_7(event, eventInfoHolder, config);

				// Runs after the root-instance-ID helper for this event type.
				getSequenceID_MC_CorporatePaymentsDA_IE_Dynamic_Selection_Event_7(event, eventInfoHolder, config);


                // Set the event key.
                event.setEventFilterStatus("CorporatePaymentsDA__IE_Dynamic_Selection_Event", true);
                // The key still comes from CommonBaseEvent[1], not from the unindexed path used in
                // the match test.
                event.setEventSpecifiedKey(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)));
                // An existing creation time set by another filter wins over this event's
                // creationTime attribute.
                if(event.getCreationTime() == null)
                    event.setCreationTime(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)));
            }
            else {
                /* Path doesn't map to entity Dynamic Selection Event as a whole */
                event.setEventFilterStatus("CorporatePaymentsDA__IE_Dynamic_Selection_Event", false);
                // Records false under the CorporatePaymentsDA key only.
                if (getLogger().isLoggable(WsLevel.FINEST)) { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Dynamic Selection Event did NOT match!"); }
            }
        }
        catch(Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE)) { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); }

            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // The logged filter text is the fn:contains expression, naming CorporatePaymentsDA
                // as the monitoring context.
                if(reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] 
                            {
                                                 "CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsDA", "CorporatePaymentsDA", "Dynamic_Selection_Event", "Dynamic Selection Event", "fn:contains(Dynamic_Selection_Event/DA_Data/dynamic-selection-event:ComponentInfo/common:component, 'CorporatePayments')", event.getEventDisplayKey(), StringUtil.stringify(t)
                            });
            }

            // A failure in this filter still attaches the event to the model, with the Throwable
            // kept as its cause.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER)) { getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); }
        }
    }

    /**
     * Matches only when four BPEL event-point values all match by XPath general equality:
     * eventNature with Constants.constant20, bpelId with constant25, processTemplateName with
     * constant26 and processTemplateValidFrom with constant27. The tests nest as ((a && b) && c)
     * && d, each partial result rewrapped in XsBoolean and fnBoolean. Java's && stops at the first
     * false, so for an event whose eventNature differs, bpelId and the template values are never
     * read.
     */
    private void filter_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, final Config config) {
        // METHOD names this filter in every trace and in the SEVERE message.
        final String METHOD = "filter_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestENTRY";

        /* This filter is for event Submit Corporate Payments RequestENTRY */

        try {
            /* This is an IE event. */
            if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))), Constants.constant20)).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))), Constants.constant25)).toBoolean())).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))), Constants.constant26)).toBoolean())).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))), Constants.constant27)).toBoolean())).toBoolean()) {
                /* Event matches path entity filter*/
                if (getLogger().isLoggable(WsLevel.FINER)) { getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Submit Corporate Payments RequestENTRY matched!"); }

                // Set only after all four BPEL values have matched; the catch block sets it
                // regardless.
                eventInfoHolder.setEventForModel(true);

				/* Organizing rules specific behavior. */				

				getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestENTRY_8(event, eventInfoHolder, config);

				// The sequence-ID helper for this event type follows its root-instance-ID helper.
				getSequenceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestENTRY_8(event, eventInfoHolder, config);


                // Set the event key.
                event.setEventFilterStatus("CorporatePaymentsUIProcess__IE_Submit_Corporate_Payments_RequestENTRY", true);
                // Like the other filters, the key comes from globalInstanceId rather than from any
                // BPEL field used in the match.
                event.setEventSpecifiedKey(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)));
                // Only an event without a creation time takes it from the first CommonBaseEvent
                // here.
                if(event.getCreationTime() == null)
                    event.setCreationTime(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)));
            }
            else {
                /* Path doesn't map to entity Submit Corporate Payments RequestENTRY as a whole */
                event.setEventFilterStatus("CorporatePaymentsUIProcess__IE_Submit_Corporate_Payments_RequestENTRY", false);
                // Any one of the four comparisons failing leads here with the same false status.
                if (getLogger().isLoggable(WsLevel.FINEST)) { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Submit Corporate Payments RequestENTRY did NOT match!"); }
            }
        }
        catch(Throwable t) {
            // Traces the stack at FINE before deciding whether to write the SEVERE message.
            if (getLogger().isLoggable(WsLevel.FINE)) { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); }

            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // The logged filter text lists all four BPEL conditions joined with "and",
                // matching the four comparisons in the test.
                if(reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] 
                            {
                                                 "CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "Submit_Corporate_Payments_RequestENTRY", "Submit Corporate Payments RequestENTRY", "Submit_Corporate_Payments_RequestENTRY/BPELData/wbi:eventNature = 'ENTRY' and Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:bpelId = '2' and Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:processTemplateName = 'CorporatePaymentsUIProcess' and Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-05-28 19:57:03.000'", event.getEventDisplayKey(), StringUtil.stringify(t)
                            });
            }

            // An exception from any of the four value reads, the helpers or the key step ends here
            // with the same failed status.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            // The holder's state, including the stored Throwable, is included in the exit trace
            // through string concatenation.
            if (getLogger().isLoggable(WsLevel.FINER)) { getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); }
        }
    }

}
