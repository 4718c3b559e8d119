/*
 * Checks each incoming event against three filters and records the result on the shared
 * EventWrapper and EventInfoHolder instead of returning it. Each filter reads four fields from the
 * event's BPEL point data by XPath and compares each with a fixed constant. It matches only when
 * all four are equal. On a match it marks the event as belonging to the model, calls that filter's
 * root-instance and sequence-ID helpers, then sets a named filter status, the event key and, if
 * absent, the creation time. On a non-match only the filter status is set to false, and any
 * Throwable is caught, optionally logged, and recorded on the EventInfoHolder as a failure.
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
 * The superclass has the same simple name as this class, so it is written with its full package
 * name.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
   /**
    * Filter for the Finalize Customer Negotiation entry event. config is read here only to decide
    * whether a failure is reported at SEVERE, and it is passed on unchanged to the ID helpers.
    */
   private void filter_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationENTRY(EventWrapper eventWrapper, EventInfoHolder infoHolder, Config config) {
      // METHOD names this method in every log record it writes, so trace output can be tied to the
      // filter that produced it.
      final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationENTRY";
      // The try covers the XPath lookups and every step of the match branch, so a failure in any
      // of them ends in the catch below. Because Java's && short-circuits, the fields are tested
      // in the order nature, BPEL id, template name, valid-from. A later XPath is not evaluated
      // once an earlier comparison is false.
      try {
         // event nature, BPEL id, process template name and valid-from must all match
         if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                   XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean() &&
                      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant28)).toBoolean())).toBoolean() &&
                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
            // The isLoggable guard skips building the message when FINER is off.
            if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Finalize Customer NegotiationENTRY matched!");
            // The else branch leaves this flag untouched, so a true value already set on the
            // holder is never cleared by a non-match.
            infoHolder.setEventForModel(true);
            // The root instance ID helper runs before the sequence ID helper, each with suffix 11
            // for this filter. Both receive the same wrapper, holder and config.
            getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationENTRY_11(eventWrapper, infoHolder, config);
            getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationENTRY_11(eventWrapper, infoHolder, config);
            // The status key is the model-qualified filter name with a double underscore. The else
            // branch writes the same key as false, so each evaluation that finishes without error
            // leaves one status for this filter.
            eventWrapper.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Finalize_Customer_NegotiationENTRY",true);
            // Takes the globalInstanceId attribute of the first CommonBaseEvent as the event's
            // key.
            eventWrapper.setEventSpecifiedKey((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            // The creation time is filled only while it is still null, so a value already on the
            // wrapper, for example from a filter that matched earlier, is kept. Otherwise the
            // value comes from the first CommonBaseEvent's creationTime attribute.
            if (eventWrapper.getCreationTime() == null) eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
         } else {
            // A non-match records false for this filter but leaves infoHolder unchanged. The match
            // and failure paths, by contrast, both set the event-for-model flag.
            eventWrapper.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Finalize_Customer_NegotiationENTRY", false);
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Finalize Customer NegotiationENTRY did NOT match!");
         }
      } catch (Throwable t) { 
         // The full stack trace goes only to FINE. The SEVERE record below carries the throwable
         // flattened to text by StringUtil.stringify.
         if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         if (getLogger().isLoggable(WsLevel.SEVERE)) {
             // SEVERE reporting needs both the level enabled and reportFilterFailureInLog(config)
             // true. The arguments name the model and the filter in internal and display form.
             // They also give the condition in readable form, then the event's display key and the
             // failure text.
             if (reportFilterFailureInLog(config))
	             LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
	                new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", 
				"Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
				"Finalize_Customer_NegotiationENTRY", "Finalize Customer NegotiationENTRY", "Finalize_Customer_NegotiationENTRY/BPELData/wbi:eventNature = 'ENTRY' and Finalize_Customer_NegotiationENTRY/BPELData/bpc:bpelId = '1096752262' and Finalize_Customer_NegotiationENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Finalize_Customer_NegotiationENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
				  eventWrapper.getEventDisplayKey(), StringUtil.stringify(t) });
         }
         // The failure is recorded on infoHolder rather than rethrown, so the caller gets the
         // failed status and its cause together with the event. No filter status is written here.
         // If a lookup failed, the wrapper holds no status for this filter, while a failure after
         // the match branch set it to true leaves it true.
         infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
         infoHolder.setFailureCausingException(t);
         // The event is still marked for the model, so a failed evaluation is not handled like a
         // plain non-match.
         infoHolder.setEventForModel(true);
         // Logs the final holder state, but only on the failure path; the match and non-match
         // paths write no exit record.
         if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+infoHolder);
      }
   }
   /**
    * Runs the same steps as the entry filter above, for the Finalize Customer Negotiation exit
    * event. The condition differs only in the event-nature constant. The helpers, status key and
    * log texts use the EXIT names and suffix 12.
    */
   private void filter_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationEXIT(EventWrapper eventWrapper, EventInfoHolder infoHolder, Config config) {
      final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationEXIT";
      // Uses the same short-circuit order as the entry filter: a wrong event nature stops
      // evaluation before the BPEL id, template name or valid-from are read.
      try {
         // event nature, BPEL id, process template name and valid-from must all match
         if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                   XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean() &&
                      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant28)).toBoolean())).toBoolean() &&
                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Finalize Customer NegotiationEXIT matched!");
            infoHolder.setEventForModel(true);
            // Exit-specific helpers with suffix 12 are called only after the model flag is set, in
            // the same order as in the entry filter.
            getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationEXIT_12(eventWrapper, infoHolder, config);
            getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationEXIT_12(eventWrapper, infoHolder, config);
            eventWrapper.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Finalize_Customer_NegotiationEXIT",true);
            eventWrapper.setEventSpecifiedKey((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            if (eventWrapper.getCreationTime() == null) eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
         } else {
            // Writes false under the EXIT key, which is separate from the ENTRY key, so one
            // wrapper can carry results for both filters.
            eventWrapper.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Finalize_Customer_NegotiationEXIT", false);
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Finalize Customer NegotiationEXIT did NOT match!");
         }
      } catch (Throwable t) { 
         if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         if (getLogger().isLoggable(WsLevel.SEVERE)) {
             if (reportFilterFailureInLog(config))
	             LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
	                new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", 
				"Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
				"Finalize_Customer_NegotiationEXIT", "Finalize Customer NegotiationEXIT", "Finalize_Customer_NegotiationEXIT/BPELData/wbi:eventNature = 'EXIT' and Finalize_Customer_NegotiationEXIT/BPELData/bpc:bpelId = '1096752262' and Finalize_Customer_NegotiationEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Finalize_Customer_NegotiationEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
				  eventWrapper.getEventDisplayKey(), StringUtil.stringify(t) });
         }
         // Failure handling matches the entry filter: the status, the cause and the model flag are
         // set on infoHolder, and the exception does not propagate.
         infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
         infoHolder.setFailureCausingException(t);
         infoHolder.setEventForModel(true);
         if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+infoHolder);
      }
   }
   /**
    * Filter for the Reservations Before Submission entry event. It uses the same event-nature
    * constant as the first filter but compares the BPEL id with a different constant. Between the
    * two entry filters, only the BPEL id decides which one matches.
    */
   private void filter_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionENTRY(EventWrapper eventWrapper, EventInfoHolder infoHolder, Config config) {
      final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionENTRY";
      // The template name and valid-from are compared with the same constants as in the two
      // filters above; only the second comparison, the BPEL id, uses another constant.
      try {
         // event nature, BPEL id, process template name and valid-from must all match
         if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                   XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean() &&
                      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant29)).toBoolean())).toBoolean() &&
                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() &&
                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Reservations Before SubmissionENTRY matched!");
            infoHolder.setEventForModel(true);
            // The helpers with suffix 13 belong to this filter. As in the others, the root
            // instance ID comes before the sequence ID.
            getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionENTRY_13(eventWrapper, infoHolder, config);
            getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionENTRY_13(eventWrapper, infoHolder, config);
            eventWrapper.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Reservations_Before_SubmissionENTRY",true);
            eventWrapper.setEventSpecifiedKey((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            // As in the other filters, a creation time already on the wrapper wins over this
            // event's creationTime attribute.
            if (eventWrapper.getCreationTime() == null) eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
         } else {
            eventWrapper.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Reservations_Before_SubmissionENTRY", false);
            // The non-match message is written at FINEST, one level finer than the FINER match
            // message. Matches can therefore be traced without logging every rejection.
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Reservations Before SubmissionENTRY did NOT match!");
         }
      } catch (Throwable t) { 
         if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         if (getLogger().isLoggable(WsLevel.SEVERE)) {
             // Uses the same reporting gate and argument layout as the other filters, filled with
             // this filter's names and condition text.
             if (reportFilterFailureInLog(config))
	             LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
	                new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", 
				"Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
				"Reservations_Before_SubmissionENTRY", "Reservations Before SubmissionENTRY", "Reservations_Before_SubmissionENTRY/BPELData/wbi:eventNature = 'ENTRY' and Reservations_Before_SubmissionENTRY/BPELData/bpc:bpelId = '-1490411733' and Reservations_Before_SubmissionENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Reservations_Before_SubmissionENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
				  eventWrapper.getEventDisplayKey(), StringUtil.stringify(t) });
         }
         // Only infoHolder receives the status and cause; the wrapper's filter status for this key
         // is not written on this path.
         infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
         infoHolder.setFailureCausingException(t);
         infoHolder.setEventForModel(true);
         // Ends the failure path, after which the method returns normally, so callers never see
         // the caught Throwable directly.
         if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+infoHolder);
      }
   }
}
