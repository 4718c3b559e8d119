package com.ibm.wbimonitor.mm.runtime.moderator;

import static com.ibm.wbimonitor.mm.runtime.Constants.constant17;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant19;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant20;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant21;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant31;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant32;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

// This file is an excerpt of a larger class. It holds the event filter methods for the
// Dynamic Order Fulfillment entry and exit points, which match events and record their results.
// Members used here but declared elsewhere in the class:
//   private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderENTRY_19(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderENTRY_19(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private boolean reportFilterFailureInLog(Config config)
//   protected static Logger getLogger()
//   protected static String getLoggerName()
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Tests the event against the Track & Manage Order HandlingENTRY filter and records the result
	 * on the event and the holder. On a match it sets the root ID, sequence ID, key and creation
	 * time. When anything throws, it marks the holder FAILED_UNKNOWN_CAUSES instead of passing the
	 * exception on.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY";
		// All four comparisons must hold. Java's && stops at the first false one, so later paths
		// are never read once an earlier test fails. An exception while reading or comparing goes
		// to the catch below and is not counted as a non-match.
		try {
			/* If the filter matches */
			if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
					new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), constant17)).toBoolean()
							&&
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), constant31)).toBoolean())
							).toBoolean()
					&&
					fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), constant19)).toBoolean())
					).toBoolean()
					&&
					fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), constant20)).toBoolean())
					).toBoolean()
					)
			{
				/* Filter has matched. */
				if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Track & Manage Order HandlingENTRY matched!");
				// The flag is set before the ID lookups run, so it is already set if either of
				// them throws. The catch sets it too, so a matched event and a failed event both
				// end up kept for the model. A non-matching event leaves the flag untouched here.
				eventInfoHolder.setEventForModel(true);
				// get root ID
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17(event, eventInfoHolder, config);
				// get sequence ID 
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingENTRY_17(event, eventInfoHolder, config);
				/* Even though this event matched the filter, we cannot verify that it deserialized as expected - this will be determined later upon explicit demand for this event */
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Order_HandlingENTRY", true);
				// The key is taken from the first CommonBaseEvent only, while the filter paths
				// above carry no index.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				// Only a missing creation time is filled in; a value already on this wrapper is
				// never overwritten.
				if (event.getCreationTime() == null) event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));

			}else {
				/* The event did NOT match the filter. */
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Order_HandlingENTRY", false);
				// The status key set above is spelled differently from METHOD, so neither can be
				// derived from the other.
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Track & Manage Order HandlingENTRY did NOT match!");
			}
		}
		catch(Throwable t){
			/* In case an exception is thrown during the delicate operations above, assume the worst and make a note in the log stating this. */
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE)){
				// The SEVERE report needs both the logger level and this config switch. The FINE
				// stack trace above is written whatever the config says. The expression text among
				// the message parameters only describes the test; it does not drive it, so it must
				// be edited by hand whenever the compared constants change.
				if (reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingENTRY", "Track & Manage Order HandlingENTRY", "Track__x0026__Manage_Order_HandlingENTRY/BPELData/wbi:eventNature = 'ENTRY' and Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:bpelId = '-216029724' and Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Track__x0026__Manage_Order_HandlingENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(t)} );
			}
			/* Set the status with an exception. */
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The catch takes Throwable, so Errors end up here as well, and the stored throwable
			// is the only record of the cause on the holder.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);

			
			// Exit is logged only on this failure path; the match and no-match paths return
			// without it. The isLoggable check avoids building the string, which calls the
			// holder's toString.
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
		}
	}
	
	/**
	 * Same steps as the ENTRY filter; only the event nature constant (constant21 instead of
	 * constant17), the status key and the log texts differ.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT";
		try {
			/* If the filter matches */
			if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
					new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), constant21)).toBoolean()
							&&
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), constant31)).toBoolean())
							).toBoolean()
					&&
					fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), constant19)).toBoolean())
					).toBoolean()
					&&
					fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), constant20)).toBoolean())
					).toBoolean()
					)
			{
				/* Filter has matched. */
				if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Track & Manage Order HandlingEXIT matched!");
				// Set before the lookups for the same reason as in the ENTRY filter: a throw from
				// either lookup still leaves the event kept for the model.
				eventInfoHolder.setEventForModel(true);
				// get root ID
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18(event, eventInfoHolder, config);
				// get sequence ID 
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Order_HandlingEXIT_18(event, eventInfoHolder, config);
				/* Even though this event matched the filter, we cannot verify that it deserialized as expected - this will be determined later upon explicit demand for this event */
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Order_HandlingEXIT", true);
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				// Keeps a creation time already set on this wrapper, for example by another filter
				// that matched the same event.
				if (event.getCreationTime() == null) event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));

			}else {
				/* The event did NOT match the filter. */
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Order_HandlingEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Track & Manage Order HandlingEXIT did NOT match!");
			}
		}
		catch(Throwable t){
			/* In case an exception is thrown during the delicate operations above, assume the worst and make a note in the log stating this. */
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE)){
				// The described expression must stay in step with constant21, constant31,
				// constant19 and constant20 as used in the test.
				if (reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_Order_HandlingEXIT", "Track & Manage Order HandlingEXIT", "Track__x0026__Manage_Order_HandlingEXIT/BPELData/wbi:eventNature = 'EXIT' and Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:bpelId = '-216029724' and Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Track__x0026__Manage_Order_HandlingEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(t)} );
			}
			/* Set the status with an exception. */
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// A failed event is kept for the model, the same as a matched one.
			eventInfoHolder.setEventForModel(true);

			
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
		}
	}
	
	/**
	 * Shares the ENTRY nature constant with the Track & Manage Order HandlingENTRY filter. Only
	 * the bpelId constant (constant32 against constant31) keeps the two filters apart, so one
	 * event cannot match both unless those two constants compare equal.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderENTRY(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderENTRY";
		try {
			/* If the filter matches */
			if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
					new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), constant17)).toBoolean()
							&&
							fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), constant32)).toBoolean())
							).toBoolean()
					&&
					fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), constant19)).toBoolean())
					).toBoolean()
					&&
					fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), constant20)).toBoolean())
					).toBoolean()
					)
			{
				/* Filter has matched. */
				if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Issue Completed Customer OrderENTRY matched!");
				// Set before the lookups, so a throw from either one still leaves the event kept
				// for the model.
				eventInfoHolder.setEventForModel(true);
				// get root ID
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderENTRY_19(event, eventInfoHolder, config);
				// get sequence ID 
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderENTRY_19(event, eventInfoHolder, config);
				/* Even though this event matched the filter, we cannot verify that it deserialized as expected - this will be determined later upon explicit demand for this event */
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Issue_Completed_Customer_OrderENTRY", true);
				// The key comes from the first CommonBaseEvent only, the same as in the other
				// filters.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				if (event.getCreationTime() == null) event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));

			}else {
				/* The event did NOT match the filter. */
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Issue_Completed_Customer_OrderENTRY", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Issue Completed Customer OrderENTRY did NOT match!");
			}
		}
		catch(Throwable t){
			/* In case an exception is thrown during the delicate operations above, assume the worst and make a note in the log stating this. */
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE)){
				// The described expression must stay in step with constant17, constant32,
				// constant19 and constant20 as used in the test.
				if (reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderENTRY", "Issue Completed Customer OrderENTRY", "Issue_Completed_Customer_OrderENTRY/BPELData/wbi:eventNature = 'ENTRY' and Issue_Completed_Customer_OrderENTRY/BPELData/bpc:bpelId = '-195774010' and Issue_Completed_Customer_OrderENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Issue_Completed_Customer_OrderENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(t)} );
			}
			/* Set the status with an exception. */
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// A failed event is kept for the model, the same as a matched one.
			eventInfoHolder.setEventForModel(true);

			
			// Exit is logged only when the filter failed.
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
		}
	}
	
}
