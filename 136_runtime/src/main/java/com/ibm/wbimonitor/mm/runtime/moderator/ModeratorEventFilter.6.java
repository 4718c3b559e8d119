/*
 * Checks each incoming monitoring event against three event definitions and records the outcome on
 * the event and on its info holder. Each private filter method reads four scalar fields from the
 * event XML by XPath and compares them with shared constants, joining the results left to right
 * with short-circuit AND. On a match it marks the event for the model and runs root instance ID
 * and sequence ID helpers. It then sets the filter status to true and copies the key and, if still
 * unset, the creation time from the first CommonBaseEvent. On a mismatch it sets the status to
 * false; on any Throwable it logs and records the failure in the holder instead of rethrowing.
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
 * The superclass is fully qualified because it has the same simple name as this class; getLogger,
 * getLoggerName and reportFilterFailureInLog all come from it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter 
{
	/**
	 * Filters the EXIT2 event definition, and nothing is returned: every result is written into
	 * event and eventInfoHolder. Only the event-nature comparison (constant21) sets it apart from
	 * the WI_CREATED2 filter, which shares constant25, constant19 and constant20.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT2(
			EventWrapper event,
			EventInfoHolder eventInfoHolder,
			Config config) 
	{
        // Passed as the source method to every logp call, so each log record can be traced to this
        // filter.
        final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT2";
    	// The XPath reads, the ID helpers and the setters all run inside one try, so a failure at
    	// any step lands in the catch branch. Each AND is a Java &&, so reads stop at the first
    	// mismatch: an event whose nature differs costs one XPath read instead of four. Every read
    	// passes the same model version string as its second argument, and the String cast matches
    	// the requested String.class.
    	try {
    		// event nature, BPEL id, process template name and template valid-from must all match
        	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
        									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
        									"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean()
        							&& 
        							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
        									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
        									"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant25)).toBoolean()
        					)).toBoolean()
        					&& 
        					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
        							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean()
        			)).toBoolean()
        			&& 
        			XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
        					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean()
        			)).toBoolean()) 
    		{
    			// The isLoggable guard keeps the FINER log call off the normal path when that
    			// level is disabled.
    			if (getLogger().isLoggable(WsLevel.FINER)) 
    			{
    				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Dynamic Order FulfillmentEXIT matched!");
    			}
    			// The flag is set before the ID helpers run, so it stays true even if one of them
    			// throws; the catch branch sets it as well.
    			eventInfoHolder.setEventForModel(true);
    			// The root instance ID runs before the sequence ID. Both helpers run before the
    			// filter status is set, so if either throws, the status is never set to true for
    			// this event.
    			getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT2_5(event,eventInfoHolder,config);
    			getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT2_5(event,eventInfoHolder,config);
    			// The status key is a separate literal, not METHOD, and has a double underscore
    			// before IE. Edit the two strings independently.
    			event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentEXIT2", true);
				// The key is the globalInstanceId attribute of the first CommonBaseEvent only,
				// selected by [1], even when the envelope holds several.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				// The creation time is filled in only while it is null, so a value already on the
				// wrapper is kept and never overwritten from the XML.
				if (null == event.getCreationTime()) 
    			{
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
    			}
    		} 
    		else 
    		{
    			// A non-match is recorded explicitly as false, so the event carries a result for
    			// this filter whether or not it matched. The exception path leaves the status as
    			// it was.
    			event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentEXIT2", false);

    			// Non-matches are logged only at FINEST, one level finer than the FINER used for
    			// matches.
    			if(getLogger().isLoggable(WsLevel.FINEST)) 
    			{
    				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Dynamic Order FulfillmentEXIT did NOT match!");
    			}
    		}
    	}
    	catch(Throwable t)
    	{
    		// The full stack trace goes to FINE regardless of whether the SEVERE message below is
    		// written.
    		if (getLogger().isLoggable(WsLevel.FINE)) 
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// CWMRT0204E is written only when SEVERE is loggable and
			// reportFilterFailureInLog(config) is true. Its inserts are fixed identifier and
			// display-name strings, the filter condition as text, the event's display key and the
			// stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
			{
				LoggingUtil.logp(getLogger(),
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
							"Dynamic_Order_FulfillmentEXIT2",
							"Dynamic Order FulfillmentEXIT",
							"Dynamic_Order_FulfillmentEXIT2/BPELData/wbi:eventNature = 'EXIT' and Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:bpelId = '-460573813' and Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Dynamic_Order_FulfillmentEXIT2/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
							event.getEventDisplayKey(),
							StringUtil.stringify(t)
						});
			}
			// The failure is stored on the holder rather than rethrown. The caller learns of it
			// only through FAILED_UNKNOWN_CAUSES and the stored throwable.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event is still flagged for the model after a failure, whichever step threw,
			// matching the flag set on the success path.
			eventInfoHolder.setEventForModel(true);
			// At FINER, the holder's string form is logged as an exit trace. The StringBuilder is
			// only built inside the guard, so no string work is done when the level is off.
			if (getLogger().isLoggable(WsLevel.FINER)) 
			{
				StringBuilder sb = new StringBuilder();
				sb.append("Exit: infoHolder=");
				sb.append(eventInfoHolder);
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, sb.toString());
			}
    	}
	}

	/**
	 * Filters the WI_CREATED2 event definition, following the same steps as the EXIT2 filter. Its
	 * event-nature comparison uses constant23; the BPEL id, template name and valid-from constants
	 * are the same ones the EXIT2 filter uses.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED2(
			EventWrapper event,
			EventInfoHolder eventInfoHolder,
			Config config) 
	{
        // Method name reported with each log record from this filter.
        final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED2";
    	// As in the EXIT2 filter, the && chain means a nature mismatch skips the other three XPath
    	// reads, and an exception in any read or setter falls through to the catch.
    	try {
    		// event nature, BPEL id, process template name and template valid-from must all match
        	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
        									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
        									"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant23)).toBoolean()
        							&& 
        							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
        									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
        									"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant25)).toBoolean()
        					)).toBoolean()
        					&& 
        					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
        							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean()
        			)).toBoolean()
        			&& 
        			XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
        					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean()
        			)).toBoolean()) 
    		{
    			if (getLogger().isLoggable(WsLevel.FINER)) 
    			{
    				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Dynamic Order FulfillmentWI_CREATED matched!");
    			}
    			// The flag is set first, so it remains true even if an ID helper below throws.
    			eventInfoHolder.setEventForModel(true);
    			// The helpers carry the _6 suffix tied to this filter. They run before the status
    			// setter, so a throw from either leaves the true status unset.
    			getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED2_6(event,eventInfoHolder,config);
    			getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED2_6(event,eventInfoHolder,config);
    			// The status literal, with its double underscore, differs from METHOD and belongs
    			// to the WI_CREATED2 definition.
    			event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentWI_CREATED2", true);
				// Like the other filters, this takes globalInstanceId from the first
				// CommonBaseEvent only.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				// An existing creation time wins; the XML attribute is read only when none is set
				// yet.
				if (null == event.getCreationTime()) 
    			{
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
    			}
    		} 
    		else 
    		{
    			// A mismatch still writes a false status under this filter's key.
    			event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentWI_CREATED2", false);

    			if(getLogger().isLoggable(WsLevel.FINEST)) 
    			{
    				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Dynamic Order FulfillmentWI_CREATED did NOT match!");
    			}
    		}
    	}
    	catch(Throwable t)
    	{
    		if (getLogger().isLoggable(WsLevel.FINE)) 
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The same CWMRT0204E inserts as the EXIT2 filter, except that the filter identifiers
			// and the condition text describe WI_CREATED2.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
			{
				LoggingUtil.logp(getLogger(),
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
							"Dynamic_Order_FulfillmentWI_CREATED2",
							"Dynamic Order FulfillmentWI_CREATED",
							"Dynamic_Order_FulfillmentWI_CREATED2/BPELData/wbi:eventNature = 'WI_CREATED' and Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:bpelId = '-460573813' and Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Dynamic_Order_FulfillmentWI_CREATED2/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
							event.getEventDisplayKey(),
							StringUtil.stringify(t)
						});
			}
			// The failure is recorded on the holder for the caller to inspect; nothing propagates
			// out of this method.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event stays flagged for the model after a failure, as on the match path.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) 
			{
				StringBuilder sb = new StringBuilder();
				sb.append("Exit: infoHolder=");
				sb.append(eventInfoHolder);
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, sb.toString());
			}
    	}
	}

	/**
	 * Filters the Customer_Product_Order_RequestENTRY definition. It differs from the two filters
	 * above in both the nature constant (constant17) and the BPEL id constant (constant26), and
	 * shares constant19 and constant20 for the template name and valid-from.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestENTRY(
			EventWrapper event,
			EventInfoHolder eventInfoHolder,
			Config config) 
	{
        // Method name reported with each log record from this filter.
        final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestENTRY";
    	// The same short-circuit chain applies: the nature test against constant17 runs first, and
    	// the later reads happen only while every earlier comparison holds.
    	try {
    		// event nature, BPEL id, process template name and template valid-from must all match
        	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
        									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
        									"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean()
        							&& 
        							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
        									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
        									"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant26)).toBoolean()
        					)).toBoolean()
        					&& 
        					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
        							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean()
        			)).toBoolean()
        			&& 
        			XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
        					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean()
        			)).toBoolean()) 
    		{
    			if (getLogger().isLoggable(WsLevel.FINER)) 
    			{
    				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Customer Product Order RequestENTRY matched!");
    			}
    			// The model flag precedes the ID helpers, so a throw inside them still leaves it
    			// true.
    			eventInfoHolder.setEventForModel(true);
    			// The helpers carry the _7 suffix. The root instance ID is derived before the
    			// sequence ID, and both run before the status is written.
    			getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestENTRY_7(event,eventInfoHolder,config);
    			getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestENTRY_7(event,eventInfoHolder,config);
    			// This status key also uses a double underscore before IE and does not equal
    			// METHOD.
    			event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Customer_Product_Order_RequestENTRY", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				// The creation time is copied from the XML only if the wrapper has none yet.
				if (null == event.getCreationTime()) 
    			{
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
    			}
    		} 
    		else 
    		{
    			// A false status is written for this key on mismatch; the exception path does not
    			// write it.
    			event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Customer_Product_Order_RequestENTRY", false);

    			if(getLogger().isLoggable(WsLevel.FINEST)) 
    			{
    				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Customer Product Order RequestENTRY did NOT match!");
    			}
    		}
    	}
    	catch(Throwable t)
    	{
    		if (getLogger().isLoggable(WsLevel.FINE)) 
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The message logic is shared with the other filters; here the inserts name the
			// RequestENTRY filter and its condition text.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
			{
				LoggingUtil.logp(getLogger(),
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
							"Customer_Product_Order_RequestENTRY",
							"Customer Product Order RequestENTRY",
							"Customer_Product_Order_RequestENTRY/BPELData/wbi:eventNature = 'ENTRY' and Customer_Product_Order_RequestENTRY/BPELData/bpc:bpelId = '113459320' and Customer_Product_Order_RequestENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Customer_Product_Order_RequestENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
							event.getEventDisplayKey(),
							StringUtil.stringify(t)
						});
			}
			// Marks the holder as failed with the captured throwable. The event's filter status
			// for this key is left unchanged.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Even a failed event is flagged for the model, consistent with the other two filters.
			eventInfoHolder.setEventForModel(true);
			// The final trace at FINER shows the holder's state after the failure was recorded.
			if (getLogger().isLoggable(WsLevel.FINER)) 
			{
				StringBuilder sb = new StringBuilder();
				sb.append("Exit: infoHolder=");
				sb.append(eventInfoHolder);
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, sb.toString());
			}
    	}
	}
}
