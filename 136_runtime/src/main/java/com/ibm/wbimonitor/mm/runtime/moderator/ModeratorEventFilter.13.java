/*
 * Decides whether an incoming event matches each of three filter conditions and, when one matches,
 * records the event's identifiers. Each filter method reads four text values from the event's
 * CommonBaseEvent XML by path: event nature, BPEL id, process template name and template
 * valid-from. It compares them with fixed values from Constants and joins the results with
 * short-circuit AND. A match flags the event for the model, calls the root-instance-id and
 * sequence-id methods named for that filter, stores a true status under the filter's key, and sets
 * the event key and, if still unset, the creation time. A miss stores only a false status, while
 * any Throwable is logged and recorded in the EventInfoHolder as a failure, with the event still
 * flagged for the model.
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
 * Extends the moderator utility class of the same simple name, so the superclass has to be written
 * fully qualified. The filter methods call getLogger, getLoggerName and reportFilterFailureInLog
 * on this object.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	/**
	 * Checks the event against the Decompose Service OrdersEXIT condition: event nature must equal
	 * Constants.constant21, BPEL id constant35, template name constant19 and valid-from
	 * constant20. Of the three filters, only this one compares the BPEL id with constant35. It
	 * shares constant21 with the Track & Manage EXIT filter, and its results go into the event
	 * wrapper and the holder rather than a return value.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersEXIT (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// Passed as the source method name to every log call, so it must stay equal to the method
		// name for log entries to point at this method.
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersEXIT";
		// Each comparison passes the extracted text and a constant to generalCompEq and turns the
		// result into a Java boolean through fnBoolean and toBoolean. The pairs are joined with &&
		// and rewrapped in XsBoolean, giving ((nature && bpelId) && templateName) && validFrom.
		// Because && short-circuits, a nature mismatch ends the check before the other three paths
		// are read. The try also covers the match-side work, so a failure while fetching ids
		// reaches the same catch.
		try
		{
			// base condition:

			if (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(  /* logical-and */
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(  /* logical-and */
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(  /* logical-and */
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(  /* eq */
				XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant21)).toBoolean()
				&& 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(  /* eq */
				XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant35)).toBoolean()
				)).toBoolean()  /* logical-and */
				&& 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(  /* eq */
				XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant19)).toBoolean()
				)).toBoolean()  /* logical-and */
				&& 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(  /* eq */
				XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant20)).toBoolean()
				)).toBoolean()
			)  /* base-condition */
			{		
				// The guard skips the logger call entirely when FINER is off.
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Decompose Service OrdersEXIT matched!");
				// Set before the id lookups. Only the match and failure paths set this flag; a
				// miss leaves the holder as it was.
				eventInfoHolder.setEventForModel(true);

				// root instance id
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersEXIT_26(event, eventInfoHolder, config);

				// sequence id
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersEXIT_26(event, eventInfoHolder, config);

				// Reached only after both id calls return, so if either throws, this key gets no
				// status at all, neither true nor false. The key has a double underscore after
				// Dynamic_Order_Fulfillment, unlike the method name.
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Decompose_Service_OrdersEXIT", true);
				// Replaced on every match with the globalInstanceId attribute of the first
				// CommonBaseEvent, while the condition paths above carry no [1] index.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				// A creation time already on the wrapper is kept; only a null one is filled from
				// the first CommonBaseEvent's creationTime attribute.
				if (event.getCreationTime() == null)
				{
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				}
			}
			else
			{
				// On a miss only the status flag is recorded; the info holder is not touched.
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Decompose_Service_OrdersEXIT", false);
				// Misses log at FINEST, a finer level than the FINER used for matches.
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Decompose Service OrdersEXIT did NOT match!");
			}
		}
		catch (java.lang.Throwable t)
		{
			// The stack trace is logged at FINE whenever that level is on, regardless of the
			// config setting checked next.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			// The SEVERE message needs both the level enabled and reportFilterFailureInLog(config)
			// true; because of &&, config is consulted only when SEVERE is loggable. If either is
			// false, the failure is recorded only in the holder below.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// Message CWMRT0204E gets ten arguments: the model name twice, its version string,
				// the context id and display name, the filter id and display name, a readable form
				// of the condition, the event's display key, and the throwable rendered by
				// StringUtil.stringify.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {
						"DynamicOrderFulfillmentMM",
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Decompose_Service_OrdersEXIT",
						"Decompose Service OrdersEXIT",
						"Decompose_Service_OrdersEXIT/BPELData/wbi:eventNature = 'EXIT' and Decompose_Service_OrdersEXIT/BPELData/bpc:bpelId = '1326259822' and Decompose_Service_OrdersEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Decompose_Service_OrdersEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
				});
			}

			// Record the failure and its cause, and keep the event for the model.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Because of this call, an event whose condition could not be evaluated is still
			// flagged for the model, unlike a plain miss, which leaves the flag alone.
			eventInfoHolder.setEventForModel(true);
			// The string concatenation runs only inside the guard and uses the holder's toString.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}
	/**
	 * Same shape as the first filter, for Track & Manage Service ProvisioningENTRY: event nature
	 * must equal Constants.constant17 and BPEL id constant36, with template name and valid-from
	 * compared against the same constant19 and constant20. It differs from the EXIT filter below
	 * only in the nature constant.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningENTRY (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningENTRY";
		// Any Throwable raised by a path lookup or comparison here, an Error included, is handled
		// by the catch at the end instead of reaching the caller.
		try
		{
			// base condition:

			if (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(  /* logical-and */
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(  /* logical-and */
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(  /* logical-and */
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(  /* eq */
				XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant17)).toBoolean()
				&& 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(  /* eq */
				XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant36)).toBoolean()
				)).toBoolean()  /* logical-and */
				&& 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(  /* eq */
				XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant19)).toBoolean()
				)).toBoolean()  /* logical-and */
				&& 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(  /* eq */
				XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant20)).toBoolean()
				)).toBoolean()
			)  /* base-condition */
			{		
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Track  &  Manage Service ProvisioningENTRY matched!");
				// Flagged for the model ahead of the _27 id lookups, so the flag stays true even
				// if those lookups fail.
				eventInfoHolder.setEventForModel(true);

				// root instance id
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningENTRY_27(event, eventInfoHolder, config);

				// sequence id
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningENTRY_27(event, eventInfoHolder, config);

				// This key writes the marker in uppercase as ___X0026___, whereas the failure
				// message arguments use ___x0026___; each string is kept exactly as written.
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track___X0026___Manage_Service_ProvisioningENTRY", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				if (event.getCreationTime() == null)
				{
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				}
			}
			else
			{
				// Written before the log check, so the false status is recorded whether or not
				// FINEST is enabled.
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track___X0026___Manage_Service_ProvisioningENTRY", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Track  &  Manage Service ProvisioningENTRY did NOT match!");
			}
		}
		catch (java.lang.Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// Same argument layout as the first filter; only the filter id, display name and
				// condition text change, and the condition text names ENTRY.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {
						"DynamicOrderFulfillmentMM",
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Track___x0026___Manage_Service_ProvisioningENTRY",
						"Track  &  Manage Service ProvisioningENTRY",
						"Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/wbi:eventNature = 'ENTRY' and Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:bpelId = '1731599311' and Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
				});
			}

			// Record the failure and its cause, and keep the event for the model.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}
	/**
	 * Track & Manage Service ProvisioningEXIT filter: BPEL id must equal constant36, as in the
	 * ENTRY filter, and event nature constant21, as in the first filter. So the three conditions
	 * differ only in their first two comparisons, and all three use constant19 and constant20 for
	 * the last two.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningEXIT (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningEXIT";
		// Template name and valid-from are compared last, so they are read only when nature and
		// BPEL id already match.
		try
		{
			// base condition:

			if (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(  /* logical-and */
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(  /* logical-and */
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(  /* logical-and */
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(  /* eq */
				XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant21)).toBoolean()
				&& 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(  /* eq */
				XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant36)).toBoolean()
				)).toBoolean()  /* logical-and */
				&& 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(  /* eq */
				XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant19)).toBoolean()
				)).toBoolean()  /* logical-and */
				&& 
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(  /* eq */
				XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant20)).toBoolean()
				)).toBoolean()
			)  /* base-condition */
			{		
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Track  &  Manage Service ProvisioningEXIT matched!");
				// Same order as the other match branches: flag, then the _28 root instance id,
				// then the _28 sequence id, then the status.
				eventInfoHolder.setEventForModel(true);

				// root instance id
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningEXIT_28(event, eventInfoHolder, config);

				// sequence id
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningEXIT_28(event, eventInfoHolder, config);

				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track___X0026___Manage_Service_ProvisioningEXIT", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				if (event.getCreationTime() == null)
				{
					// If the creationTime attribute is absent, whatever getScalarValueOf returns
					// is stored; nothing here substitutes a default.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				}
			}
			else
			{
				// Unlike the failure path, a miss neither records an exception nor changes the
				// holder's status.
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track___X0026___Manage_Service_ProvisioningEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Track  &  Manage Service ProvisioningEXIT did NOT match!");
			}
		}
		catch (java.lang.Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {
						"DynamicOrderFulfillmentMM",
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Track___x0026___Manage_Service_ProvisioningEXIT",
						"Track  &  Manage Service ProvisioningEXIT",
						"Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/wbi:eventNature = 'EXIT' and Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:bpelId = '1731599311' and Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
				});
			}

			// Record the failure and its cause, and keep the event for the model.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The caught Throwable object itself is stored, so its cause chain stays available to
			// whatever reads the holder.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			// This exit trace appears only on the failure path; the match and miss branches log no
			// exit message.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}
}
