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
 * Each private method here tests one event type of the Dynamic Order Fulfillment stream against
 * its four-part filter and records the outcome on the event wrapper and the info holder. No path
 * drops an event on failure: the catch block always keeps it for the model.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{



	/** 
	 * <p>Method mirroring Event Filter expression (XPath expression) w/in MM
	 * for Event Stream: Dynamic Order Fulfillment__IE, Event: Dynamic Order FulfillmentReplyENTRY.</p>
	 *
	 * <p><b>Failure behavior of this method:</b> If any unexpected failures occur while evaluating the filter (in this method),
	 * the failure is recorded in the event info holder and the event is kept for the model.</p>
	 * 
	 * @param event The deserialized Java object representing the event represented by a CBE/CEI event XML.
	 * @param eventInfoHolder Holder receiving the filter result and status for the event.
	 * @param config The moderator configuration.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		// Used as the source-method name in every log record of this method, so keep it equal to
		// the method name when renaming.
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyENTRY";
        // The four tests (event nature, BPEL id, process template name, template valid-from) are
        // joined with Java &&, so once one fails the remaining getScalarValueOf lookups are
        // skipped. The nested fnBoolean(new XsBoolean(...)) calls only wrap partial results back
        // into XPath booleans and do not change the logic. constant46 is shared with the ReplyEXIT
        // filter, and constant19 and constant20 with both other filters, so editing one of them
        // changes every filter that uses it.
        try {
    			// Evaluate filter, setting results on the event wrapper.  

				if(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(

						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(

							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(

								XPathFunctionsAndOperators.fnBoolean(

									XPathFunctionsAndOperators.generalCompEq(

										XPathFunctionsAndOperators.xsString_PreservingNull(

										(String)
												event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)

										)

										,

										Constants.constant17

									)

								).toBoolean()

						&& 

							XPathFunctionsAndOperators.fnBoolean(

								XPathFunctionsAndOperators.generalCompEq(

									XPathFunctionsAndOperators.xsString_PreservingNull(

									(String)
											event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)

									)

									,

									Constants.constant46

								)

							).toBoolean()

							)).toBoolean()

						&& 

						XPathFunctionsAndOperators.fnBoolean(

							XPathFunctionsAndOperators.generalCompEq(

								XPathFunctionsAndOperators.xsString_PreservingNull(

								(String)
										event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)

								)

								,

								Constants.constant19

							)

						).toBoolean()

						)).toBoolean()

					&&

						XPathFunctionsAndOperators.fnBoolean(

							XPathFunctionsAndOperators.generalCompEq(

								XPathFunctionsAndOperators.xsString_PreservingNull(

								(String)
										event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)

								)

								,

								Constants.constant20

							)

						).toBoolean()

						)).toBoolean()

				){

					// Evaluation of filter for this event, event stream returned true.
				if(getLogger().isLoggable(WsLevel.FINER)){
					// Matches are logged at FINER and misses at FINEST, so a FINER log shows only
					// the events that passed.
					getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Filter for Dynamic Order FulfillmentReplyENTRY matched!");
				}
				
				// This event is needed, set corresponding field in eventInfoHolder.
				eventInfoHolder.setEventForModel(true);
				
		        // Determine root instance ID and sequence ID for this event.
				 getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyENTRY_46(event, eventInfoHolder, config);
				 // The ID lookups run after setEventForModel(true) but before the filter status is
				 // set. If either throws, the catch keeps the event for the model while its filter
				 // status, specified key and creation time stay unset.
				 getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyENTRY_46(event,eventInfoHolder, config);
				 
				// Set filter status of this event to 'true'
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentReplyENTRY",true);
				
				// Use the global instance ID as the event specified key
				event.setEventSpecifiedKey(
				(String)
				event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				
				// Set creation time on the wrapper
				if(event.getCreationTime()==null){
					// A creation time already on the wrapper is kept. The specified key above, by
					// contrast, is written on every match, always from the first CommonBaseEvent.
					event.setCreationTime(
					(String)
					event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				}
				
				
			}else{
				// No match for this filter, set filter status of this event to 'false'
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentReplyENTRY",false);
				// Log that MM filter for this even evaluated to false if the logging level is finest.
				if(getLogger().isLoggable(WsLevel.FINEST)){
					// The guard means the message is logged only when FINEST is enabled.
					getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"Filter for Dynamic Order FulfillmentReplyENTRY did NOT match!");
				}
				
			}
				} catch (Throwable th) {
					// Log exception/stack trace at some Debug level. 
					if(getLogger().isLoggable(WsLevel.FINE)){
						// Catching Throwable brings Errors here as well as exceptions. The stack
						// trace goes out at FINE whether or not the SEVERE report below is
						// written, so both can appear for one failure.
						getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",th);
					}
					if(getLogger().isLoggable(WsLevel.SEVERE)){
						// The SEVERE message needs both the log level and the configuration to
						// allow filter-failure reports. Otherwise the failure is recorded only in
						// the info holder.
						if (reportFilterFailureInLog(config)) {
							// The eighth argument is the filter expression as text. Keep it in
							// step with the Java condition above, or the log will describe a
							// different test than the one that ran.
							LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] { "DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentReplyENTRY", "Dynamic Order FulfillmentReplyENTRY","Dynamic_Order_FulfillmentReplyENTRY/BPELData/wbi:eventNature = 'ENTRY' and Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:bpelId = '671389580' and Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(th)});
	     				}
					}
					// An unexpected failure interrupted the filter run: mark it as failed
					// and keep the event for the model.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
					// The status names no cause, so the Throwable is stored alongside it.
					eventInfoHolder.setFailureCausingException(th);
					// This event is needed, set corresponding field in eventInfoHolder.
					eventInfoHolder.setEventForModel(true);
					
					// exit insight into the event filter state.
					if(getLogger().isLoggable(WsLevel.FINER)){
						// This exit trace is written only on the failure path. A normal return
						// logs nothing at exit.
						getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: infoHolder="+eventInfoHolder);
					}
				}
	} 




	/** 
	 * <p>Method mirroring Event Filter expression (XPath expression) w/in MM
	 * for Event Stream: Dynamic Order Fulfillment__IE, Event: Dynamic Order FulfillmentReplyEXIT.</p>
	 *
	 * <p><b>Failure behavior of this method:</b> If any unexpected failures occur while evaluating the filter (in this method),
	 * the failure is recorded in the event info holder and the event is kept for the model.</p>
	 * 
	 * @param event The deserialized Java object representing the event represented by a CBE/CEI event XML.
	 * @param eventInfoHolder Holder receiving the filter result and status for the event.
	 * @param config The moderator configuration.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		// Source-method name for log records, and must equal the method name.
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyEXIT";
        // Same structure as the ReplyENTRY filter. Only the event nature test differs, using
        // constant21 in place of constant17, and the BPEL id test uses the same constant46.
        try {
    			// Evaluate filter, setting results on the event wrapper.  

				if(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(

						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(

							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(

								XPathFunctionsAndOperators.fnBoolean(

									XPathFunctionsAndOperators.generalCompEq(

										XPathFunctionsAndOperators.xsString_PreservingNull(

										(String)
												event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)

										)

										,

										Constants.constant21

									)

								).toBoolean()

						&& 

							XPathFunctionsAndOperators.fnBoolean(

								XPathFunctionsAndOperators.generalCompEq(

									XPathFunctionsAndOperators.xsString_PreservingNull(

									(String)
											event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)

									)

									,

									Constants.constant46

								)

							).toBoolean()

							)).toBoolean()

						&& 

						XPathFunctionsAndOperators.fnBoolean(

							XPathFunctionsAndOperators.generalCompEq(

								XPathFunctionsAndOperators.xsString_PreservingNull(

								(String)
										event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)

								)

								,

								Constants.constant19

							)

						).toBoolean()

						)).toBoolean()

					&&

						XPathFunctionsAndOperators.fnBoolean(

							XPathFunctionsAndOperators.generalCompEq(

								XPathFunctionsAndOperators.xsString_PreservingNull(

								(String)
										event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)

								)

								,

								Constants.constant20

							)

						).toBoolean()

						)).toBoolean()

				){

					// Evaluation of filter for this event, event stream returned true.
				if(getLogger().isLoggable(WsLevel.FINER)){
					// Logged at FINER, while misses go to FINEST.
					getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Filter for Dynamic Order FulfillmentReplyEXIT matched!");
				}
				
				// This event is needed, set corresponding field in eventInfoHolder.
				eventInfoHolder.setEventForModel(true);
				
		        // Determine root instance ID and sequence ID for this event.
				 getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyEXIT_47(event, eventInfoHolder, config);
				 // As in the ReplyENTRY filter, a throw here leaves the filter status unset, but
				 // the catch still keeps the event for the model.
				 getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyEXIT_47(event,eventInfoHolder, config);
				 
				// Set filter status of this event to 'true'
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentReplyEXIT",true);
				
				// Use the global instance ID as the event specified key
				event.setEventSpecifiedKey(
				(String)
				event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				
				// Set creation time on the wrapper
				if(event.getCreationTime()==null){
					// An existing creation time on the wrapper is never overwritten.
					event.setCreationTime(
					(String)
					event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				}
				
				
			}else{
				// No match for this filter, set filter status of this event to 'false'
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentReplyEXIT",false);
				// Log that MM filter for this even evaluated to false if the logging level is finest.
				if(getLogger().isLoggable(WsLevel.FINEST)){
					getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"Filter for Dynamic Order FulfillmentReplyEXIT did NOT match!");
				}
				
			}
				} catch (Throwable th) {
					// Log exception/stack trace at some Debug level. 
					if(getLogger().isLoggable(WsLevel.FINE)){
						getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",th);
					}
					if(getLogger().isLoggable(WsLevel.SEVERE)){
						if (reportFilterFailureInLog(config)) {
							// The expression text here names the EXIT nature and must stay in step
							// with the condition above.
							LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] { "DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentReplyEXIT", "Dynamic Order FulfillmentReplyEXIT","Dynamic_Order_FulfillmentReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and Dynamic_Order_FulfillmentReplyEXIT/BPELData/bpc:bpelId = '671389580' and Dynamic_Order_FulfillmentReplyEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Dynamic_Order_FulfillmentReplyEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(th)});
	     				}
					}
					// An unexpected failure interrupted the filter run: mark it as failed
					// and keep the event for the model.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
					// Stored because the status alone carries no cause.
					eventInfoHolder.setFailureCausingException(th);
					// This event is needed, set corresponding field in eventInfoHolder.
					eventInfoHolder.setEventForModel(true);
					
					// exit insight into the event filter state.
					if(getLogger().isLoggable(WsLevel.FINER)){
						// Written only when the filter failed.
						getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: infoHolder="+eventInfoHolder);
					}
				}
	} 




	/** 
	 * <p>Method mirroring Event Filter expression (XPath expression) w/in MM
	 * for Event Stream: Dynamic Order Fulfillment__IE, Event: Adjust Product SelectionEXIT.</p>
	 *
	 * <p><b>Failure behavior of this method:</b> If any unexpected failures occur while evaluating the filter (in this method),
	 * the failure is recorded in the event info holder and the event is kept for the model.</p>
	 * 
	 * @param event The deserialized Java object representing the event represented by a CBE/CEI event XML.
	 * @param eventInfoHolder Holder receiving the filter result and status for the event.
	 * @param config The moderator configuration.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		// Source-method name for log records, and must equal the method name.
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionEXIT";
        // Shares the event nature test (constant21) with the ReplyEXIT filter. It differs from
        // that filter only in the BPEL id test, which uses constant45, along with the same
        // template name and valid-from tests.
        try {
    			// Evaluate filter, setting results on the event wrapper.  

				if(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(

						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(

							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(

								XPathFunctionsAndOperators.fnBoolean(

									XPathFunctionsAndOperators.generalCompEq(

										XPathFunctionsAndOperators.xsString_PreservingNull(

										(String)
												event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)

										)

										,

										Constants.constant21

									)

								).toBoolean()

						&& 

							XPathFunctionsAndOperators.fnBoolean(

								XPathFunctionsAndOperators.generalCompEq(

									XPathFunctionsAndOperators.xsString_PreservingNull(

									(String)
											event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)

									)

									,

									Constants.constant45

								)

							).toBoolean()

							)).toBoolean()

						&& 

						XPathFunctionsAndOperators.fnBoolean(

							XPathFunctionsAndOperators.generalCompEq(

								XPathFunctionsAndOperators.xsString_PreservingNull(

								(String)
										event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)

								)

								,

								Constants.constant19

							)

						).toBoolean()

						)).toBoolean()

					&&

						XPathFunctionsAndOperators.fnBoolean(

							XPathFunctionsAndOperators.generalCompEq(

								XPathFunctionsAndOperators.xsString_PreservingNull(

								(String)
										event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)

								)

								,

								Constants.constant20

							)

						).toBoolean()

						)).toBoolean()

				){

					// Evaluation of filter for this event, event stream returned true.
				if(getLogger().isLoggable(WsLevel.FINER)){
					// Logged at FINER, while misses go to FINEST.
					getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Filter for Adjust Product SelectionEXIT matched!");
				}
				
				// This event is needed, set corresponding field in eventInfoHolder.
				eventInfoHolder.setEventForModel(true);
				
		        // Determine root instance ID and sequence ID for this event.
				 getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionEXIT_48(event, eventInfoHolder, config);
				 // A throw from either lookup skips the status, key and creation-time steps below.
				 // The event stays kept for the model through the catch.
				 getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionEXIT_48(event,eventInfoHolder, config);
				 
				// Set filter status of this event to 'true'
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Adjust_Product_SelectionEXIT",true);
				
				// Use the global instance ID as the event specified key
				event.setEventSpecifiedKey(
				(String)
				event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				
				// Set creation time on the wrapper
				if(event.getCreationTime()==null){
					// The first value set on the wrapper wins, so this runs only while none is
					// present.
					event.setCreationTime(
					(String)
					event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
				}
				
				
			}else{
				// No match for this filter, set filter status of this event to 'false'
				event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Adjust_Product_SelectionEXIT",false);
				// Log that MM filter for this even evaluated to false if the logging level is finest.
				if(getLogger().isLoggable(WsLevel.FINEST)){
					getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"Filter for Adjust Product SelectionEXIT did NOT match!");
				}
				
			}
				} catch (Throwable th) {
					// Log exception/stack trace at some Debug level. 
					if(getLogger().isLoggable(WsLevel.FINE)){
						getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",th);
					}
					if(getLogger().isLoggable(WsLevel.SEVERE)){
						if (reportFilterFailureInLog(config)) {
							// The expression text here names bpelId '-1807249788' and must stay in
							// step with the condition above.
							LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] { "DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Adjust_Product_SelectionEXIT", "Adjust Product SelectionEXIT","Adjust_Product_SelectionEXIT/BPELData/wbi:eventNature = 'EXIT' and Adjust_Product_SelectionEXIT/BPELData/bpc:bpelId = '-1807249788' and Adjust_Product_SelectionEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Adjust_Product_SelectionEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(th)});
	     				}
					}
					// An unexpected failure interrupted the filter run: mark it as failed
					// and keep the event for the model.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
					// Stored because FAILED_UNKNOWN_CAUSES gives no cause.
					eventInfoHolder.setFailureCausingException(th);
					// This event is needed, set corresponding field in eventInfoHolder.
					eventInfoHolder.setEventForModel(true);
					
					// exit insight into the event filter state.
					if(getLogger().isLoggable(WsLevel.FINER)){
						// Written only when the filter failed.
						getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: infoHolder="+eventInfoHolder);
					}
				}
	} 



}
