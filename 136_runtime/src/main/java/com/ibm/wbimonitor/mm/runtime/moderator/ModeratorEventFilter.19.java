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
 * Filter routines for the Dynamic Order Fulfillment event points, which test
 * each incoming event against its expected nature, BPEL id, template name and
 * template date, then record the match and fill in the event's key and
 * creation time.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Tests one event against the Product Decomposition Feasibility CheckENTRY event point. It
	 * returns nothing and never throws. The outcome is written into the event (filter status, key,
	 * creation time) and into eventInfoHolder (model membership, or failure status and cause).
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckENTRY(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckENTRY";

		// The four tests are joined with Java &&, so each lookup runs only if the earlier ones
		// matched. A nature mismatch skips the bpelId, template name and valid-from lookups. Each
		// nested pair is wrapped back into an XsBoolean, so fnBoolean gets one value at every
		// level. Any exception from a lookup or comparison goes to the catch below.
		try
		{
			// Filter algorithm:
			//  -fn:boolean(    string(Product_Decomposition_Feasibility_CheckENTRY/BPELData/wbi:eventNature) = 'ENTRY'
			//  and  string(Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:bpelId) = '-80863959'
			//  and  string(Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:processTemplateName) = 'DynamicOrderFulfillment'
			//  and  string(Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:processTemplateValidFrom) = 'Mon 2010-03-15 07:55:44.000')
			//  --then
			//  ---mark event as belonging to the model
			//  ---compute root instance id and sequence id
			//  ---set filter status of event to true
			//  ---set event's key to the first CommonBaseEvent's globalInstanceId
			//  ---If event's creation time is not already set
			//  ----set event's creation time to the first CommonBaseEvent's creationTime
			//  ---ENDIF
			//  --else
			//  ---set filter status of event to false
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant17)).toBoolean()
									&&
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant44)).toBoolean()
							)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant19)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant20)).toBoolean()
			)).toBoolean())
			{

				// Matches log at FINER and misses at FINEST. Each call is guarded by isLoggable,
				// so no message work is done when the level is off.
				if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(
						WsLevel.FINER, getLoggerName(), METHOD,
						"Filter for Product Decomposition Feasibility CheckENTRY matched!");

				// The event is claimed for the model before anything below can throw. A failure in
				// the id lookups therefore still leaves it marked as belonging here.
				eventInfoHolder
				.setEventForModel(true);
				// The root instance and sequence ids are computed before the filter status is set.
				// If either call throws, control goes to the catch and this event point is never
				// recorded as matched.
				this.getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckENTRY_43(event, eventInfoHolder, config);
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckENTRY_43(event, eventInfoHolder, config);

				// This status name must stay identical to the one in the else branch, so a match
				// and a miss are recorded under the same event point.
				event.setEventFilterStatus(
						"Dynamic_Order_Fulfillment__IE_Product_Decomposition_Feasibility_CheckENTRY",
						true);


				// On every match the key is overwritten, and it is always taken from the first
				// CommonBaseEvent. The tests above read the event point data without an index. Any
				// later filter that also matches this event replaces the key.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));

				// Creation time is filled only while it is still null. A value set earlier,
				// including one set by another matching filter, is kept.
				if (event.getCreationTime() == null)
				{
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				} // end CreationTime is not already set

			} // end if event matches filter

			else
				// event does not match filter
			{
				event.setEventFilterStatus(
						"Dynamic_Order_Fulfillment__IE_Product_Decomposition_Feasibility_CheckENTRY",
						false);
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(
						WsLevel.FINEST, getLoggerName(), METHOD,
						"Filter for Product Decomposition Feasibility CheckENTRY did NOT match!");

			} // end if event does not match filter

		} // end try block

		catch (final Throwable t)
		{
			final Throwable ex = t;
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", ex);
			// The SEVERE report is written only when that level is enabled and
			// reportFilterFailureInLog(config) returns true. The FINE stack trace above does not
			// depend on that setting.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
			{
				// The arguments are positional for message CWMRT0204E, so keep their order and
				// count. The filter text here repeats the condition above and must be edited along
				// with it.
				LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0204E",
						new Object[] {
								"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Product_Decomposition_Feasibility_CheckENTRY",
								"Product Decomposition Feasibility CheckENTRY", 
								"Product_Decomposition_Feasibility_CheckENTRY/BPELData/wbi:eventNature = 'ENTRY' and Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:bpelId = '-80863959' and Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
								event.getEventDisplayKey(),
								StringUtil.stringify(ex) });
			} // end if severe-level logging is enabled
			// Throwable is caught, so errors end here as well as exceptions. The method never
			// rethrows, and the failure is reported only through the holder and the optional log
			// entries.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(ex);
			// The event stays marked as belonging to the model even though filtering failed, so
			// the FAILED_UNKNOWN_CAUSES status goes with it. No filter status, key or creation
			// time is set for this event point on this path.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(
						WsLevel.FINER, getLoggerName(), METHOD,
						"Exit: infoHolder=" + eventInfoHolder);
			}

		} // end catch Throwable ex

	} // end of filter function for 'Product Decomposition Feasibility CheckENTRY'

	/**
	 * Same steps as the ENTRY filter above. Only the nature constant (constant21 instead of
	 * constant17), the id helpers and the filter status name differ. The bpelId, template name and
	 * valid-from constants are shared with it.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckEXIT(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckEXIT";

		try
		{
			// Filter algorithm:
			//  -fn:boolean(    string(Product_Decomposition_Feasibility_CheckEXIT/BPELData/wbi:eventNature) = 'EXIT'
			//  and  string(Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:bpelId) = '-80863959'
			//  and  string(Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:processTemplateName) = 'DynamicOrderFulfillment'
			//  and  string(Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:processTemplateValidFrom) = 'Mon 2010-03-15 07:55:44.000')
			//  --then
			//  ---mark event as belonging to the model
			//  ---compute root instance id and sequence id
			//  ---set filter status of event to true
			//  ---set event's key to the first CommonBaseEvent's globalInstanceId
			//  ---If event's creation time is not already set
			//  ----set event's creation time to the first CommonBaseEvent's creationTime
			//  ---ENDIF
			//  --else
			//  ---set filter status of event to false
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant21)).toBoolean()
									&&
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant44)).toBoolean()
							)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant19)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant20)).toBoolean()
			)).toBoolean())
			{

				if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(
						WsLevel.FINER, getLoggerName(), METHOD,
						"Filter for Product Decomposition Feasibility CheckEXIT matched!");

				eventInfoHolder
				.setEventForModel(true);
				// As in the ENTRY filter, the id helpers run before the status is set, so a throw
				// here leaves this point unrecorded.
				this.getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckEXIT_44(event, eventInfoHolder, config);
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckEXIT_44(event, eventInfoHolder, config);

				event.setEventFilterStatus(
						"Dynamic_Order_Fulfillment__IE_Product_Decomposition_Feasibility_CheckEXIT",
						true);


				// The key comes from the first CommonBaseEvent and replaces any key set by an
				// earlier matching filter.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));

				if (event.getCreationTime() == null)
				{
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				} // end CreationTime is not already set

			} // end if event matches filter

			else
				// event does not match filter
			{
				event.setEventFilterStatus(
						"Dynamic_Order_Fulfillment__IE_Product_Decomposition_Feasibility_CheckEXIT",
						false);
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(
						WsLevel.FINEST, getLoggerName(), METHOD,
						"Filter for Product Decomposition Feasibility CheckEXIT did NOT match!");

			} // end if event does not match filter

		} // end try block

		catch (final Throwable t)
		{
			final Throwable ex = t;
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", ex);
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0204E",
						new Object[] {
								"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Product_Decomposition_Feasibility_CheckEXIT",
								"Product Decomposition Feasibility CheckEXIT", 
								"Product_Decomposition_Feasibility_CheckEXIT/BPELData/wbi:eventNature = 'EXIT' and Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:bpelId = '-80863959' and Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
								event.getEventDisplayKey(),
								StringUtil.stringify(ex) });
			} // end if severe-level logging is enabled
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(ex);
			// Kept as belonging to the model despite the failure, with no filter status recorded
			// for this point.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(
						WsLevel.FINER, getLoggerName(), METHOD,
						"Exit: infoHolder=" + eventInfoHolder);
			}

		} // end catch Throwable ex

	} // end of filter function for 'Product Decomposition Feasibility CheckEXIT'

	/**
	 * Same steps as the other filters. It shares the nature constant17 with the Product
	 * Decomposition ENTRY filter but tests bpelId against constant45, so the two ENTRY filters are
	 * told apart only by bpelId.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionENTRY(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionENTRY";

		try
		{
			// Filter algorithm:
			//  -fn:boolean(    string(Adjust_Product_SelectionENTRY/BPELData/wbi:eventNature) = 'ENTRY'
			//  and  string(Adjust_Product_SelectionENTRY/BPELData/bpc:bpelId) = '-1807249788'
			//  and  string(Adjust_Product_SelectionENTRY/BPELData/bpc:processTemplateName) = 'DynamicOrderFulfillment'
			//  and  string(Adjust_Product_SelectionENTRY/BPELData/bpc:processTemplateValidFrom) = 'Mon 2010-03-15 07:55:44.000')
			//  --then
			//  ---mark event as belonging to the model
			//  ---compute root instance id and sequence id
			//  ---set filter status of event to true
			//  ---set event's key to the first CommonBaseEvent's globalInstanceId
			//  ---If event's creation time is not already set
			//  ----set event's creation time to the first CommonBaseEvent's creationTime
			//  ---ENDIF
			//  --else
			//  ---set filter status of event to false
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant17)).toBoolean()
									&&
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant45)).toBoolean()
							)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant19)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),Constants.constant20)).toBoolean()
			)).toBoolean())
			{

				if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(
						WsLevel.FINER, getLoggerName(), METHOD,
						"Filter for Adjust Product SelectionENTRY matched!");

				eventInfoHolder
				.setEventForModel(true);
				// The id helpers run before the status is set, so a throw here leaves this point
				// unrecorded.
				this.getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionENTRY_45(event, eventInfoHolder, config);
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionENTRY_45(event, eventInfoHolder, config);

				event.setEventFilterStatus(
						"Dynamic_Order_Fulfillment__IE_Adjust_Product_SelectionENTRY",
						true);


				// The key comes from the first CommonBaseEvent and replaces any key set by an
				// earlier matching filter.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));

				if (event.getCreationTime() == null)
				{
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				} // end CreationTime is not already set

			} // end if event matches filter

			else
				// event does not match filter
			{
				event.setEventFilterStatus(
						"Dynamic_Order_Fulfillment__IE_Adjust_Product_SelectionENTRY",
						false);
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(
						WsLevel.FINEST, getLoggerName(), METHOD,
						"Filter for Adjust Product SelectionENTRY did NOT match!");

			} // end if event does not match filter

		} // end try block

		catch (final Throwable t)
		{
			final Throwable ex = t;
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", ex);
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0204E",
						new Object[] {
								"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Adjust_Product_SelectionENTRY",
								"Adjust Product SelectionENTRY", 
								"Adjust_Product_SelectionENTRY/BPELData/wbi:eventNature = 'ENTRY' and Adjust_Product_SelectionENTRY/BPELData/bpc:bpelId = '-1807249788' and Adjust_Product_SelectionENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Adjust_Product_SelectionENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
								event.getEventDisplayKey(),
								StringUtil.stringify(ex) });
			} // end if severe-level logging is enabled
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(ex);
			// Kept as belonging to the model despite the failure, with no filter status recorded
			// for this point.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(
						WsLevel.FINER, getLoggerName(), METHOD,
						"Exit: infoHolder=" + eventInfoHolder);
			}

		} // end catch Throwable ex

	} // end of filter function for 'Adjust Product SelectionENTRY'


} // end class ModeratorEventFilter
