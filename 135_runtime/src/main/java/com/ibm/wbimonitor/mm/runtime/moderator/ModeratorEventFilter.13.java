/*
 * Four private filters each decide whether an incoming event belongs to one step-execution history
 * context: potential owners, state, escalation or work item update. Each filter runs the same
 * test: a value must exist at its own field path, and the event's MonitoringModelID context value
 * must equal Constants.constant1. On a match, the filter marks the event for the model and calls
 * its root-instance-ID and sequence-ID helpers. It then records a true filter status, the
 * specified key and, if unset, the creation time. On no match it records false, and any Throwable
 * is caught and written to the info holder as a failure.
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

// Filter methods for the Aux Report step-execution history views. Each filter tests an event,
// marks it for the model when it matches, and records failures on the info holder.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    //-------------------------------------------------------------------------
    // Filter for the Aux Report Potential Owners inbound event
    private void filter_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "filter_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners";
        // The try spans the whole test and every follow-up call, so a Throwable from XPath
        // extraction, the ID helpers or the setters is caught below and recorded rather than
        // propagated.
        try {
	        // Two checks joined by Java &&. First, fnExists is true when the list of
	        // stepExecutionPotentialOwners text values has at least one entry. Second, the scalar
	        // MonitoringModelID context value is compared with Constants.constant1 by
	        // generalCompEq. If the list is empty, the model ID is never read. The XsBoolean
	        // wrapping and outer fnBoolean only turn the Java result back into a primitive. These
	        // paths use no [1], so they look at every CommonBaseEvent in the envelope.
	        if( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionPotentialOwners/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),Constants.constant1)).toBoolean())).toBoolean() )
	        {
	            // The isLoggable guard skips building the log call when FINER tracing is off; this
	            // pattern repeats for every trace below.
	            if (getLogger().isLoggable(WsLevel.FINER)) {
	                getLogger().logp(WsLevel.FINER, getLoggerName(),"filter_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners","Filter for Aux Report Potential Owners matched!");
	            }
	            //
	            // Since it is a match, mark the event for the model
	            //
	                eventInfoHolder.setEventForModel(true);
	            	
	            	// Runs before the sequence-ID helper and before the status, key and time are
	            	// set. If it throws, control jumps to the catch block and this filter's status
	            	// is never set to true.
	            	getRootInstanceID_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_26(event,eventInfoHolder,config);

		            // Called only after the root-instance-ID helper returns normally, with the
		            // same three arguments.
		            getSequenceID_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_26(event,eventInfoHolder,config);
		            
		            //
		            // Attach filter status, key and creation time to the event
		            //
	        		event.setEventFilterStatus("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Potential_Owners_History__IE_Aux_Report_Potential_Owners",true);
		        	// The key comes from the globalInstanceId attribute of the first
		        	// CommonBaseEvent only, even though the match test looked across all of them.
		        	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		        	// A creation time already on the wrapper is kept. The first CommonBaseEvent's
		        	// creationTime attribute is copied only when none is set, so with several
		        	// matching filters the earliest one to run sets it.
		        	if( event.getCreationTime() == null ) event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	        } else {
	        	// Records an explicit false under the same status key a match would set to true.
	        	event.setEventFilterStatus("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Potential_Owners_History__IE_Aux_Report_Potential_Owners",false);
	        	// A non-match is traced at FINEST, one level finer than the FINER match trace, so
	        	// non-matches appear only at the most detailed setting.
	        	if (getLogger().isLoggable(WsLevel.FINEST)) {
	                getLogger().logp(WsLevel.FINEST, getLoggerName(),"filter_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners","Filter for Aux Report Potential Owners did NOT match!");
	            }
	        }
        } catch (Throwable t) {
		// The full stack trace goes out at FINE, independent of the SEVERE message below.
		if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(),"filter_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners","stack", t);
            }
        	// The SEVERE message needs both the level enabled and reportFilterFailureInLog(config)
        	// to be true. Its arguments are the model identifiers, the context and event names
        	// with display labels, the filter expression text, the event's display key and the
        	// stringified throwable.
        	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners", "CWMRT0204E",
        			   new Object[] {
    			   			"Global_Process_Monitor",
    			   			"Global Process Monitor", 
    			   			"2010-04-28T00:00:00Z",
    			   			"Step_Execution_Potential_Owners_History", 
    			   			"Potential Owners History", 
    			   			"Aux_Report_Potential_Owners", 
    			   			"Aux Report Potential Owners",
    			   			"fn:exists ( Aux_Report_Potential_Owners/stepExecutionPotentialOwners ) and Aux_Report_Potential_Owners/monitorModelId = fct:monitor-model-id()",
        			   		event.getEventDisplayKey(),
        			   		StringUtil.stringify(t) 
        		});
        	}    	
        	// The failure status and the causing throwable are stored on the info holder, which is
        	// the only place a caller sees the error, since nothing is rethrown.
        	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        	eventInfoHolder.setFailureCausingException(t);
        	// The event is still marked for the model after a failure, and this path never calls
        	// setEventFilterStatus.
        	eventInfoHolder.setEventForModel(true);

	    // This exit trace sits inside the catch block, so it is written only after a failure.
	    if (getLogger().isLoggable(WsLevel.FINER)) {
	        getLogger().logp(WsLevel.FINER, getLoggerName(),"filter_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners","Exit: infoHolder="+ eventInfoHolder);
	    }
        }
        
    }
    
    //-------------------------------------------------------------------------
    // Filter for the Aux Report State inbound event
    private void filter_MC_Step_Execution_State_History_IE_Aux_Report_State(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "filter_MC_Step_Execution_State_History_IE_Aux_Report_State";
        try {
        	// Same two-part test as the Potential Owners filter, but the existence check reads
        	// evt:stepExecutionState text. For example, an event with no such element gives an
        	// empty list, so fnExists is false and the else branch records false.
        	if( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionState/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),Constants.constant1)).toBoolean())).toBoolean() )
	        {
	            if (getLogger().isLoggable(WsLevel.FINER)) {
	                getLogger().logp(WsLevel.FINER, getLoggerName(),"filter_MC_Step_Execution_State_History_IE_Aux_Report_State","Filter for Aux Report State matched!");
	            }
	            //
	            // Since it is a match, mark the event for the model
	            //
	                eventInfoHolder.setEventForModel(true);
	            	
	            	// Runs before the sequence-ID helper and before any status is set, so a
	            	// Throwable here leaves this filter's status unset and goes to the catch
	            	// block.
	            	getRootInstanceID_MC_Step_Execution_State_History_IE_Aux_Report_State_27(event,eventInfoHolder,config);

		            // Reached only if the root-instance-ID helper returned normally.
		            getSequenceID_MC_Step_Execution_State_History_IE_Aux_Report_State_27(event,eventInfoHolder,config);
		            
		            //
		            // Attach filter status, key and creation time to the event
		            //
	            	event.setEventFilterStatus("Process_Definition__Step_Definition__Step_Execution__Step_Execution_State_History__IE_Aux_Report_State",true);
		        	// The key is read from the first CommonBaseEvent's globalInstanceId, not from
		        	// whichever event held the state value.
		        	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		        	// Only fills a missing creation time; an existing one is left as is.
		        	if( event.getCreationTime() == null ) event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	        } else {
	        	// Explicit false for this filter's status key.
	        	event.setEventFilterStatus("Process_Definition__Step_Definition__Step_Execution__Step_Execution_State_History__IE_Aux_Report_State",false);
	        	if (getLogger().isLoggable(WsLevel.FINEST)) {
	                getLogger().logp(WsLevel.FINEST, getLoggerName(),"filter_MC_Step_Execution_State_History_IE_Aux_Report_State","Filter for Aux Report State did NOT match!");
	            }
	        }
        } catch (Throwable t) {
		// Stack trace at FINE, separate from the optional SEVERE report.
		if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(),"filter_MC_Step_Execution_State_History_IE_Aux_Report_State","stack", t);
            }
        	// The SEVERE report is gated by both the log level and
        	// reportFilterFailureInLog(config); the filter expression text passed here describes
        	// the State test.
        	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Step_Execution_State_History_IE_Aux_Report_State", "CWMRT0204E",
    			   new Object[] {
			   			"Global_Process_Monitor",
			   			"Global Process Monitor", 
			   			"2010-04-28T00:00:00Z",
			   			"Step_Execution_State_History", 
			   			"State History", 
			   			"Aux_Report_State", 
			   			"Aux Report State",
			   			"fn:exists ( Aux_Report_State/stepExecutionState ) and Aux_Report_State/monitorModelId = fct:monitor-model-id()",
        			   		event.getEventDisplayKey(),
        			   		StringUtil.stringify(t) 
        		});
        	}    	
        	// The failure is recorded on the info holder with status FAILED_UNKNOWN_CAUSES and the
        	// throwable itself.
        	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        	eventInfoHolder.setFailureCausingException(t);
        	// As in the other filters, a failed event is still marked for the model.
        	eventInfoHolder.setEventForModel(true);

	    // Written only on the failure path, because it is inside the catch.
	    if (getLogger().isLoggable(WsLevel.FINER)) {
	        getLogger().logp(WsLevel.FINER, getLoggerName(),"filter_MC_Step_Execution_State_History_IE_Aux_Report_State","Exit: infoHolder="+ eventInfoHolder);
	    }
        }
        
    }
    
    //-------------------------------------------------------------------------
    // Filter for the Aux Report Escalation inbound event
    private void filter_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "filter_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation";
        try {
            // Same test shape as the other filters, but on evt:stepExecutionEscalation text. Both
            // conditions must hold, and the model ID lookup is skipped when no escalation value
            // exists.
            if( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionEscalation/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),Constants.constant1)).toBoolean())).toBoolean() )
	        {
	            if (getLogger().isLoggable(WsLevel.FINER)) {
	                getLogger().logp(WsLevel.FINER, getLoggerName(),"filter_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation","Filter for Aux Report Escalation matched!");
	            }
	            //
	            // Since it is a match, mark the event for the model
	            //
                    eventInfoHolder.setEventForModel(true);
                    
                    // Must complete before the sequence-ID helper runs. An exception here skips
                    // the remaining steps, including the true status.
                    getRootInstanceID_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation_28(event,eventInfoHolder,config);

	                // Uses the same event, holder and config as the root-instance-ID call.
	                getSequenceID_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation_28(event,eventInfoHolder,config);

	                //
		            // Attach filter status, key and creation time to the event
		            //
		        	event.setEventFilterStatus("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Escalation_History__IE_Aux_Report_Escalation",true);
		        	// The key is taken from the first CommonBaseEvent's globalInstanceId
		        	// attribute.
		        	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		        	// The creation time is copied only when the wrapper has none yet.
		        	if( event.getCreationTime() == null ) event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	        } else {
	        	// Explicit false under the Escalation status key.
	        	event.setEventFilterStatus("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Escalation_History__IE_Aux_Report_Escalation",false);
	        	if (getLogger().isLoggable(WsLevel.FINEST)) {
	                getLogger().logp(WsLevel.FINEST, getLoggerName(),"filter_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation","Filter for Aux Report Escalation did NOT match!");
	            }
	        }
        } catch (Throwable t) {
	    // Stack trace at FINE before the gated SEVERE report.
	    if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(),"filter_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation","stack", t);
            }
        	// Logged only when SEVERE is enabled and reportFilterFailureInLog(config) allows it.
        	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation", "CWMRT0204E",
        			   new Object[] {
    			   			"Global_Process_Monitor",
    			   			"Global Process Monitor", 
    			   			"2010-04-28T00:00:00Z",
    			   			"Step_Execution_Escalation_History", 
    			   			"Escalation History", 
    			   			"Aux_Report_Escalation", 
    			   			"Aux Report Escalation",
    			   			"fn:exists ( Aux_Report_Escalation/stepExecutionEscalation ) and Aux_Report_Escalation/monitorModelId = fct:monitor-model-id()",      					
        			   		event.getEventDisplayKey(),
        			   		StringUtil.stringify(t) 
        		});
        	}    	
        	// Failure state goes to the info holder; the throwable is not rethrown.
        	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        	eventInfoHolder.setFailureCausingException(t);
        	// The event stays marked for the model even on failure.
        	eventInfoHolder.setEventForModel(true);

	    // Exit trace for the failure path only.
	    if (getLogger().isLoggable(WsLevel.FINER)) {
	        getLogger().logp(WsLevel.FINER, getLoggerName(),"filter_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation","Exit: infoHolder="+ eventInfoHolder);
	    }
        }
        
    }
    
    //-------------------------------------------------------------------------
    // Filter for the Aux Report Work Item Update inbound event
    private void filter_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "filter_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update";
        try {
        	// Same two-part test, on evt:stepExecutionWorkItemUpdate text, ANDed with the
        	// MonitoringModelID equality against Constants.constant1.
        	if( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionWorkItemUpdate/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),Constants.constant1)).toBoolean())).toBoolean() )
	        {
	            if (getLogger().isLoggable(WsLevel.FINER)) {
	                getLogger().logp(WsLevel.FINER, getLoggerName(),"filter_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update","Filter for Aux Report Work Item Update matched!");
	            }
	            //
	            // Since it is a match, mark the event for the model
	            //
                    eventInfoHolder.setEventForModel(true);
	                    
                    // Runs first of the two helpers. A Throwable here skips the sequence-ID helper
                    // and all the status, key and time setters.
                    getRootInstanceID_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_29(event,eventInfoHolder,config);

	                // Reached only when the root-instance-ID helper did not throw.
	                getSequenceID_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_29(event,eventInfoHolder,config);
	                
		            //
		            // Attach filter status, key and creation time to the event
		            //
		        	event.setEventFilterStatus("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Work_Item_Update_History__IE_Aux_Report_Work_Item_Update",true);
		        	// The key is taken from the first CommonBaseEvent only.
		        	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		        	// Keeps any existing creation time and fills it from the first
		        	// CommonBaseEvent's creationTime attribute otherwise.
		        	if( event.getCreationTime() == null ) event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	        } else {
	        	// Explicit false under the Work Item Update status key.
	        	event.setEventFilterStatus("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Work_Item_Update_History__IE_Aux_Report_Work_Item_Update",false);
	        	if (getLogger().isLoggable(WsLevel.FINEST)) {
	                getLogger().logp(WsLevel.FINEST, getLoggerName(),"filter_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update","Filter for Aux Report Work Item Update did NOT match!");
	            }
	        }
        } catch (Throwable t) {
	    // Stack trace at FINE, independent of the SEVERE gate.
	    if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(),"filter_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update","stack", t);
            }
        	// The SEVERE report needs both the enabled level and a true result from
        	// reportFilterFailureInLog(config).
        	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update", "CWMRT0204E",
        			   new Object[] {
    			   			"Global_Process_Monitor",
    			   			"Global Process Monitor", 
    			   			"2010-04-28T00:00:00Z",
    			   			"Step_Execution_Work_Item_Update_History", 
    			   			"Work Item Update History", 
    			   			"Aux_Report_Work_Item_Update", 
    			   			"Aux Report Work Item Update",
    			   			"fn:exists ( Aux_Report_Work_Item_Update/stepExecutionWorkItemUpdate ) and Aux_Report_Work_Item_Update/monitorModelId = fct:monitor-model-id()",
        			   		event.getEventDisplayKey(),
        			   		StringUtil.stringify(t) 
        		});
        	}    	
        	// The FAILED_UNKNOWN_CAUSES status and the throwable on the holder are how a caller
        	// learns of the failure.
        	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        	eventInfoHolder.setFailureCausingException(t);
        	// Marked for the model even though the filter failed.
        	eventInfoHolder.setEventForModel(true);

	    // Inside the catch, so only a failed run writes this exit trace.
	    if (getLogger().isLoggable(WsLevel.FINER)) {
	        getLogger().logp(WsLevel.FINER, getLoggerName(),"filter_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update","Exit: infoHolder="+ eventInfoHolder);
	    }
        }
        
    }
    
}
