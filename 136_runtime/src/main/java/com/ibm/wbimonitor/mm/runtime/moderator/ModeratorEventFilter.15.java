/*
 * Decides whether an incoming event belongs to two particular events of a monitor model, using one
 * private filter method per event. Each method reads four text fields from the event's XML by
 * XPath and compares each with a constant; all four must be equal for a match. On a match it marks
 * the holder as belonging to the model, calls that event's root-instance-ID and sequence-ID
 * helpers, records a true filter status, and sets the event key and creation time on the shared
 * EventWrapper. A non-match records a false status only, and any Throwable is logged and recorded
 * on the holder as FAILED_UNKNOWN_CAUSES. Because both filters write to the same wrapper, a later
 * match overwrites the event key set by an earlier one, while the creation time keeps the first
 * value set.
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
 * Extends a superclass with the same simple name, so the superclass has to be named in full; the
 * logger, logger name and reportFilterFailureInLog used below come from that superclass or from
 * code outside this file.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Filter for the Decompose Resource Orders exit event: one pass decides match, non-match or
	 * failure, and writes the outcome into both the event and the holder.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT(
			final EventWrapper event, final EventInfoHolder eventInfoHolder,
			final Config config) {
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT";
										
		// Everything runs inside one try, so an exception from the XPath reads or from the ID
		// helpers called after a match ends in the same catch.
		try 
		{
		 // The grouping is ((eventNature and bpelId) and processTemplateName) and
		 // processTemplateValidFrom, and each group is turned into an XsBoolean and back into a
		 // Java boolean. Java's && stops at the first false, so a mismatch on eventNature means
		 // the later three XPath reads never run. Each field goes through xsString_PreservingNull
		 // before generalCompEq compares it with its constant, so an empty read reaches the
		 // comparison as it is and is not turned into a string.
		 if
		 (		 
			XPathFunctionsAndOperators.fnBoolean
			 (
			  new XsBoolean
			  (
			   XPathFunctionsAndOperators.fnBoolean
			   (
				new XsBoolean
				(
				 XPathFunctionsAndOperators.fnBoolean
				 (
				  new XsBoolean
				  (
                   XPathFunctionsAndOperators.fnBoolean
 				   (
					XPathFunctionsAndOperators.generalCompEq
					(
					 XPathFunctionsAndOperators.xsString_PreservingNull
					 (
					  (java.lang.String)
					  (
					   event.getScalarValueOf
					   (
					    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                        String.class
					   )
					  )
					 ),
					 Constants.constant21
					)
				   ).toBoolean()
					&& 
				   XPathFunctionsAndOperators.fnBoolean
				   (
					XPathFunctionsAndOperators.generalCompEq
					(
					 XPathFunctionsAndOperators.xsString_PreservingNull
					 (
					  (java.lang.String)
					  (
					   event.getScalarValueOf
					   (
					    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                        String.class
					   )
					  )
					 ),
					 Constants.constant38
					)
 				   ).toBoolean()
				  ).toBoolean()
				 )
				).toBoolean()
				&& 
				XPathFunctionsAndOperators.fnBoolean
				(
				 XPathFunctionsAndOperators.generalCompEq
				 (
				  XPathFunctionsAndOperators.xsString_PreservingNull
				  (
				   (java.lang.String)
				   (
					event.getScalarValueOf
					(
					 "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
					 "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                     String.class
					)
				   )
				  ),
				  Constants.constant19
				 )
				).toBoolean()
			   )
			  ).toBoolean()
			   && 
			  XPathFunctionsAndOperators.fnBoolean
			  (
			   XPathFunctionsAndOperators.generalCompEq
			   (
			    XPathFunctionsAndOperators.xsString_PreservingNull
				(
			     (java.lang.String)
				 (
				  event.getScalarValueOf
				  (
			       "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
				   "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                   String.class
				  )
				 )
				),
				Constants.constant20
			   )
			  ).toBoolean()
			 ).toBoolean()
			) {
		    //The filter matched this event, so record that fact, then
		    // capture rootInstanceID and sequenceID (where possible) for this event...
			if (this.getLogger().isLoggable(WsLevel.FINER)) {
			  	this.getLogger().logp(WsLevel.FINER,this.getLoggerName(),"filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT","Filter for Decompose Resource OrdersEXIT matched!");
			}
		    // Set before the ID helpers run, so the holder is already flagged for the model if one
		    // of them throws.
		    eventInfoHolder.setEventForModel(true);    
            // The root instance ID is gathered before the sequence ID. Both helpers get the same
            // event, holder and config.
            getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT_32(event, eventInfoHolder, config);
                        
            getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT_32(event, eventInfoHolder, config);
                        
            // The status is stored under this filter's own key, so the two filters in this class
            // keep separate true/false entries on the same event.
            event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Decompose_Resource_OrdersEXIT",true);

		    // Reads the globalInstanceId attribute of the first CommonBaseEvent only, even when
		    // the event holds several. A null read is stored as it is.
		    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
		    if (event.getCreationTime()==null) {//only need to set it once, unlike event key which can be reset by ANY event to a new value
		        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
		    }
            
		} 
		
		else {
			// A non-match changes only the filter status; the holder's for-model flag and the
			// event key are left untouched.
			event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Decompose_Resource_OrdersEXIT",false);
			if (this.getLogger().isLoggable(WsLevel.FINEST)) {                
			  	this.getLogger().logp(WsLevel.FINEST,this.getLoggerName(),"filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT","Filter for Decompose Resource OrdersEXIT did NOT match!");                
			}
		}

        
		} 
		catch (Throwable t5)
		{			
			// The full stack trace is written at FINE. The SEVERE message below carries the
			// throwable only in the form StringUtil.stringify gives it.
			if (this.getLogger().isLoggable(WsLevel.FINE))
			{
				this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT","stack",t5);
			}
			
			// The SEVERE entry is written only when the logger allows SEVERE and the config also
			// allows filter failures to be reported, so a filter that keeps failing can stay
			// silent in the log.
			if (this.getLogger().isLoggable(WsLevel.SEVERE)
			    && reportFilterFailureInLog(config))
			{
				// The message arguments name the model, the monitoring context and the event,
				// followed by the filter expression as text, the event's display key and the
				// failure as a string.
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT", "CWMRT0204E", new Object[] { "DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Decompose_Resource_OrdersEXIT","Decompose Resource OrdersEXIT","Decompose_Resource_OrdersEXIT/BPELData/wbi:eventNature = 'EXIT' and Decompose_Resource_OrdersEXIT/BPELData/bpc:bpelId = '-1751027610' and Decompose_Resource_OrdersEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Decompose_Resource_OrdersEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",event.getEventDisplayKey(), StringUtil.stringify(t5)});
    		}
			
			//Set the status of the EventInfoHolder...
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The holder keeps the throwable itself, not just the status, so later code can get at
			// the original cause.
			eventInfoHolder.setFailureCausingException(t5);
			
			// The failed event is still flagged as belonging to the model, even though the filter
			// never finished. Unlike the non-match branch, no filter status is recorded on the
			// event here.
			eventInfoHolder.setEventForModel(true);
			
			// Logged only on failure, and after all holder fields are set, so the trace shows the
			// final state of the holder.
			if (this.getLogger().isLoggable(WsLevel.FINER)) {                
			  	this.getLogger().logp(WsLevel.FINER,this.getLoggerName(),"filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT","Exit: infoHolder="+eventInfoHolder);
			}            
			
		}  
	}
	
	/**
	 * Filter for the Track & Manage Resource Provisioning entry event. It works like the exit
	 * filter above, with its own eventNature and bpelId constants. It shares the
	 * processTemplateName and processTemplateValidFrom constants (constant19 and constant20) with
	 * that filter, so both filters accept only the same process template.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY(
			final EventWrapper event, final EventInfoHolder eventInfoHolder,
			final Config config) {
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY";
									
		try 
		{
		 // Same short-circuit order as the exit filter: a mismatch on eventNature or bpelId skips
		 // the template-name and valid-from reads.
		 if
		 (		 
			XPathFunctionsAndOperators.fnBoolean
			 (
			  new XsBoolean
			  (
			   XPathFunctionsAndOperators.fnBoolean
			   (
				new XsBoolean
				(
				 XPathFunctionsAndOperators.fnBoolean
				 (
				  new XsBoolean
				  (
                   XPathFunctionsAndOperators.fnBoolean
 				   (
					XPathFunctionsAndOperators.generalCompEq
					(
					 XPathFunctionsAndOperators.xsString_PreservingNull
					 (
					  (java.lang.String)
					  (
					   event.getScalarValueOf
					   (
					    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                        String.class
					   )
					  )
					 ),
					 Constants.constant17
					)
				   ).toBoolean()
					&& 
				   XPathFunctionsAndOperators.fnBoolean
				   (
					XPathFunctionsAndOperators.generalCompEq
					(
					 XPathFunctionsAndOperators.xsString_PreservingNull
					 (
					  (java.lang.String)
					  (
					   event.getScalarValueOf
					   (
					    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                        String.class
					   )
					  )
					 ),
					 Constants.constant39
					)
 				   ).toBoolean()
				  ).toBoolean()
				 )
				).toBoolean()
				&& 
				XPathFunctionsAndOperators.fnBoolean
				(
				 XPathFunctionsAndOperators.generalCompEq
				 (
				  XPathFunctionsAndOperators.xsString_PreservingNull
				  (
				   (java.lang.String)
				   (
					event.getScalarValueOf
					(
					 "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
					 "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                     String.class
					)
				   )
				  ),
				  Constants.constant19
				 )
				).toBoolean()
			   )
			  ).toBoolean()
			   && 
			  XPathFunctionsAndOperators.fnBoolean
			  (
			   XPathFunctionsAndOperators.generalCompEq
			   (
			    XPathFunctionsAndOperators.xsString_PreservingNull
				(
			     (java.lang.String)
				 (
				  event.getScalarValueOf
				  (
			       "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
				   "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                   String.class
				  )
				 )
				),
				Constants.constant20
			   )
			  ).toBoolean()
			 ).toBoolean()
			) {
		    //The filter matched this event, so record that fact, then
		    // capture rootInstanceID and sequenceID (where possible) for this event...
			if (this.getLogger().isLoggable(WsLevel.FINER)) {
			  	this.getLogger().logp(WsLevel.FINER,this.getLoggerName(),"filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY","Filter for Track & Manage Resource ProvisioningENTRY matched!");
			}
		    // The flag is set first, then root instance ID, then sequence ID, the same order as in
		    // the exit filter; an exception from either helper goes to the catch with the flag
		    // already true.
		    eventInfoHolder.setEventForModel(true);    
            getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY_33(event, eventInfoHolder, config);
                        
            getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY_33(event, eventInfoHolder, config);
                        
            event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Resource_ProvisioningENTRY",true);

		    // Overwrites any key that an earlier matching filter wrote to this wrapper.
		    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
		    if (event.getCreationTime()==null) {//only need to set it once, unlike event key which can be reset by ANY event to a new value
		        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
		    }
            
		} 
		
		else {
			// Records a false status under this filter's key only. A status that another filter
			// set on the same event stays as it was.
			event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Track__X0026__Manage_Resource_ProvisioningENTRY",false);
			if (this.getLogger().isLoggable(WsLevel.FINEST)) {                
			  	this.getLogger().logp(WsLevel.FINEST,this.getLoggerName(),"filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY","Filter for Track & Manage Resource ProvisioningENTRY did NOT match!");                
			}
		}

        
		} 
		catch (Throwable t5)
		{			
			if (this.getLogger().isLoggable(WsLevel.FINE))
			{
				this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY","stack",t5);
			}
			
			if (this.getLogger().isLoggable(WsLevel.SEVERE)
			    && reportFilterFailureInLog(config))
			{
				// Same report as in the exit filter, but its arguments name this event and its
				// entry filter expression.
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), "filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY", "CWMRT0204E", new Object[] { "DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM","2010-03-24T11:39:35Z","Dynamic_Order_Fulfillment","Dynamic Order Fulfillment","Track__x0026__Manage_Resource_ProvisioningENTRY","Track & Manage Resource ProvisioningENTRY","Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/wbi:eventNature = 'ENTRY' and Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:bpelId = '-622813713' and Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",event.getEventDisplayKey(), StringUtil.stringify(t5)});
    		}
			
			//Set the status of the EventInfoHolder...
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t5);
			
			// As in the exit filter, a failure leaves the event flagged for the model, and the
			// status and exception set just above record why.
			eventInfoHolder.setEventForModel(true);
			
			if (this.getLogger().isLoggable(WsLevel.FINER)) {                
			  	this.getLogger().logp(WsLevel.FINER,this.getLoggerName(),"filter_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningENTRY","Exit: infoHolder="+eventInfoHolder);
			}            
			
		}  
	}
	
}
