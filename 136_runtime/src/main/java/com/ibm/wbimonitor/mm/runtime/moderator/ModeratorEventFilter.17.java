/*
 * Tests incoming event wrappers against the conditions of three event points and records the
 * outcome on the event and on its EventInfoHolder. Each private filter method reads four text
 * fields from the event's eventPointData by XPath and requires all four to equal fixed constants.
 * On a match it flags the event for the model, runs that point's root-instance-ID and sequence-ID
 * extractors, marks the point's filter status true, and copies the global instance id (and, if
 * still unset, the creation time) onto the event. On a miss it only marks the filter status false.
 * Any Throwable from either path is caught, logged behind level and configuration checks, and
 * stored on the holder, so none of these methods throws to its caller.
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

/*
 * Filter methods for the Dynamic Order Fulfillment event points: each one tests an incoming
 * event against its XPath condition, records the outcome and handles failures.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	/**
	 * Filter for the Decompose Supplier-Partner Orders entry point, which tests eventNature,
	 * bpelId, processTemplateName and processTemplateValidFrom. The condition nests as (((nature
	 * && bpelId) && templateName) && validFrom), with each partial result rewrapped in XsBoolean
	 * and passed through fnBoolean. Java's && short-circuits, so if the nature test fails, the
	 * other three XPath reads never run. Each extracted text goes through xsString_PreservingNull
	 * before the generalCompEq test against its constant.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Method name passed to every logp call so trace and error records point back to this
		// filter.
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersENTRY"; 		
		// The try covers the condition, the ID extractors and the key and time copies, so a
		// failure in any of them ends up in the catch below.
		try
		{
				//filter								
		    	if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean()  &&  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant41)).toBoolean())).toBoolean()  &&  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()  &&  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean())	   
			{
				// The level check keeps the log call from running when FINER is off.
				if(getLogger().isLoggable(WsLevel.FINER))
					{	
						getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Decompose Supplier-Partner OrdersENTRY matched!");
					}
					// Set before the extractors run, so the holder already says the event belongs
					// to the model if an extractor throws and control jumps to the catch.
					eventInfoHolder.setEventForModel(true);
					//extract instance Id
					getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersENTRY_37(event, eventInfoHolder, config);
		   			//extract Sequence Id
		   			getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersENTRY_37(event, eventInfoHolder, config);
		   			//statistics
		  	 		event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Decompose_SupplierPartner_OrdersENTRY", true);	
					
					// Runs on every match and overwrites any earlier key, taking globalInstanceId
					// from the first CommonBaseEvent. For example, if two filters both match one
					// event, the second writes the same XPath result again.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));	   			
		   			    
					// Only fills a missing creation time, so a value set earlier, by another
					// matching filter or before filtering, is kept and not replaced by the first
					// CommonBaseEvent's creationTime attribute.
					if(event.getCreationTime()==null)
	{
		event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
		"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		}
  			}
  			else
			{
				//No match
	  	                //statistics
  	 			event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Decompose_SupplierPartner_OrdersENTRY", false);
  	 				 	  			
				// A miss is logged only at FINEST, one level below the FINER used for matches.
				if(getLogger().isLoggable(WsLevel.FINEST))
					{
	 					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Decompose Supplier-Partner OrdersENTRY did NOT match!");						
						
					}
			}
		}	
		catch (Throwable t)
		{
			// The stack trace is written at FINE on its own check, whether or not the SEVERE
			// report below is made.
			if (getLogger().isLoggable(WsLevel.FINE))
			   {
			   		getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			   }
			
			// The SEVERE report needs two conditions: the logger must accept SEVERE, and
			// reportFilterFailureInLog must return true for this config. If either is false, the
			// failure is kept only on the holder.
			if (getLogger().isLoggable(WsLevel.SEVERE))
				{
					if(reportFilterFailureInLog(config))
{
						// Message CWMRT0204E gets the model, the monitoring context and the event
						// point names, a readable form of the filter condition, the event's
						// display key and the stringified Throwable.
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment" , "Dynamic Order Fulfillment" , "Decompose_Supplier-Partner_OrdersENTRY" , "Decompose Supplier-Partner OrdersENTRY" , "Decompose_Supplier-Partner_OrdersENTRY/BPELData/wbi:eventNature = 'ENTRY' and Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:bpelId = '-1160494371' and Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'" , event.getEventDisplayKey(),StringUtil.stringify(t)});
						}
				}	
			// The catch records the failure on the holder as an unknown-cause deserialization
			// status and keeps the Throwable itself for later handling.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Also set to true on failure. So the holder reports an event meant for the model that
			// failed, and not one this model ignored.
			eventInfoHolder.setEventForModel(true);
			// Exit trace prints the whole holder. The string is built only when FINER is enabled.
			if (getLogger().isLoggable(WsLevel.FINER))
				{			
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);	
				}									
		}
	}

	/**
	 * Same flow as the entry filter above, for the exit point of Decompose Supplier-Partner
	 * Orders. The condition differs only in the eventNature constant, and the extractors and
	 * statistics key are the exit ones.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersEXIT"; 		
		// Extraction, key copy and time copy are inside the try, so an exception from any of them
		// reaches the catch.
		try
		{
				//filter								
		    	if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean()  &&  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant41)).toBoolean())).toBoolean()  &&  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()  &&  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean())	   
			{
				// The match trace is built only when FINER logging is on.
				if(getLogger().isLoggable(WsLevel.FINER))
					{	
						getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Decompose Supplier-Partner OrdersEXIT matched!");
					}
					// Flagged before the extractors run, so the flag already stands if an
					// extractor throws.
					eventInfoHolder.setEventForModel(true);
					//extract instance Id
					getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersEXIT_38(event, eventInfoHolder, config);
		   			//extract Sequence Id
		   			getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersEXIT_38(event, eventInfoHolder, config);
		   			//statistics
		  	 		event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Decompose_SupplierPartner_OrdersEXIT", true);	
					
					// Each match overwrites the specified key with globalInstanceId from the first
					// CommonBaseEvent.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));	   			
		   			    
					// Left alone when a creation time is already present. For example, if the
					// entry filter already set it on this wrapper, this copy does nothing.
					if(event.getCreationTime()==null)
	{
		event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
		"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		}
  			}
  			else
			{
				//No match
	  	                //statistics
  	 			event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Decompose_SupplierPartner_OrdersEXIT", false);
  	 				 	  			
				// Non-matches trace at FINEST only.
				if(getLogger().isLoggable(WsLevel.FINEST))
					{
	 					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Decompose Supplier-Partner OrdersEXIT did NOT match!");						
						
					}
			}
		}	
		catch (Throwable t)
		{
			// The stack trace goes out at FINE, checked apart from the SEVERE report.
			if (getLogger().isLoggable(WsLevel.FINE))
			   {
			   		getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			   }
			
			// Both the SEVERE level and reportFilterFailureInLog(config) must allow the report.
			if (getLogger().isLoggable(WsLevel.SEVERE))
				{
					// The config decides whether filter failures reach the log at all.
					if(reportFilterFailureInLog(config))
{
						// The arguments name the exit point and carry a readable copy of its
						// condition, the event display key and the stringified Throwable.
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment" , "Dynamic Order Fulfillment" , "Decompose_Supplier-Partner_OrdersEXIT" , "Decompose Supplier-Partner OrdersEXIT" , "Decompose_Supplier-Partner_OrdersEXIT/BPELData/wbi:eventNature = 'EXIT' and Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:bpelId = '-1160494371' and Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'" , event.getEventDisplayKey(),StringUtil.stringify(t)});
						}
				}	
			// A failure status plus the causing Throwable tell later processing why this event did
			// not filter cleanly.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Kept true on the failure path, as in the entry filter.
			eventInfoHolder.setEventForModel(true);
			// The holder's string form is built only at FINER.
			if (getLogger().isLoggable(WsLevel.FINER))
				{			
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);	
				}									
		}
	}

	/**
	 * Filter for the Track & Manage SP Requisition entry point. It uses the same eventNature,
	 * template name and valid-from constants as the Decompose entry filter, but a different bpelId
	 * constant. Under the same eventNature and template constants, bpelId alone decides which of
	 * the two entry filters matches.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Method name with the escaped ampersand form used in the generated names, passed to logp.
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionENTRY"; 		
		// The ID extractors are inside the try, so their failures are caught here as well.
		try
		{
				//filter								
		    	if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean()  &&  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant42)).toBoolean())).toBoolean()  &&  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()  &&  XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean())	   
			{
				// Matched trace at FINER, checked first so the call is skipped when tracing is
				// off.
				if(getLogger().isLoggable(WsLevel.FINER))
					{	
						getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Track & Manage SP RequisitionENTRY matched!");
					}
					// Set ahead of the extractors so the flag holds even if they throw.
					eventInfoHolder.setEventForModel(true);
					//extract instance Id
					getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionENTRY_39(event, eventInfoHolder, config);
		   			//extract Sequence Id
		   			getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionENTRY_39(event, eventInfoHolder, config);
		   			//statistics
		  	 		event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_SP_RequisitionENTRY", true);	
					
					// Overwrites the event's specified key with the first CommonBaseEvent's
					// globalInstanceId, the same source the other filters use.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));	   			
		   			    
					// Creation time is copied only when absent, so whichever step set it first
					// keeps it.
					if(event.getCreationTime()==null)
	{
		event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
		"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		}
  			}
  			else
			{
				//No match
	  	                //statistics
  	 			event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_SP_RequisitionENTRY", false);
  	 				 	  			
				// Misses are recorded in the statistics above and traced only at FINEST.
				if(getLogger().isLoggable(WsLevel.FINEST))
					{
	 					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Track & Manage SP RequisitionENTRY did NOT match!");						
						
					}
			}
		}	
		catch (Throwable t)
		{
			// Throwable detail goes to FINE on its own check.
			if (getLogger().isLoggable(WsLevel.FINE))
			   {
			   		getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			   }
			
			// SEVERE output additionally depends on reportFilterFailureInLog for this config.
			if (getLogger().isLoggable(WsLevel.SEVERE))
				{
					// When this returns false, the failure is still stored on the holder below.
					if(reportFilterFailureInLog(config))
{
						// The readable condition text uses the escaped point name, while the
						// display name shows the ampersand.
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment" , "Dynamic Order Fulfillment" , "Track__x0026__Manage_SP_RequisitionENTRY" , "Track & Manage SP RequisitionENTRY" , "Track__x0026__Manage_SP_RequisitionENTRY/BPELData/wbi:eventNature = 'ENTRY' and Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:bpelId = '1046233617' and Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'" , event.getEventDisplayKey(),StringUtil.stringify(t)});
						}
				}	
			// The failure status and the Throwable go onto the holder in place of a thrown
			// exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Even on failure, the event stays flagged for this model.
			eventInfoHolder.setEventForModel(true);
			// Final trace of the holder state after a failure, emitted only at FINER.
			if (getLogger().isLoggable(WsLevel.FINER))
				{			
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);	
				}									
		}
	}
	}
