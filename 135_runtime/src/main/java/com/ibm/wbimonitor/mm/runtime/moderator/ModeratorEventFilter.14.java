/*
 * Decides, for four kinds of incoming event, whether the event belongs to this monitoring model,
 * and records that decision on the event wrapper and on its info holder. Each filter method reads
 * values from the Common Base Event XML envelope through XPath-style paths and combines existence
 * tests and equality tests into one boolean. On a match it marks the holder as belonging to the
 * model, runs the root-instance-ID and sequence-ID helpers for that filter, and then sets the
 * filter status, the event key and, if unset, the creation time. On no match only the filter
 * status is written, as false. Any Throwable becomes a FAILED_UNKNOWN_CAUSES status on the holder,
 * which is still marked as belonging to the model.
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
 * Holds one private filter method per event kind; the methods share no fields and communicate only
 * through the event, the holder and the config they are given.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Matches when at least one taskExecutionQualifiedName text node exists and the
	 * MonitoringModelID context value equals Constants.constant1.
	 */
	private void filter_MC_Step_Execution_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update (EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Step_Execution_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update";
		
		try {
	       // getValueOf returns every matching node, because the path has no index on
	       // CommonBaseEvent, so fnExists is true when any event in the envelope carries the
	       // field. Java && short-circuits: for an event with no taskExecutionQualifiedName the
	       // first operand is false, the model-ID lookup is never run, and control goes to the
	       // else branch. The outer XsBoolean and fnBoolean only rewrap the Java boolean.
	       if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionQualifiedName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant1)).toBoolean())).toBoolean()) {
	           
	           // The level check skips the logp call entirely when FINER tracing is off.
	           if (getLogger().isLoggable(WsLevel.FINER)) {
	        	   getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Aux Related Task Execution Update matched!"); 
	           }
	           
	           // Set before the ID helpers run; the catch block sets it too, so a helper that
	           // throws still leaves the event marked for this model.
	           eventInfoHolder.setEventForModel( true );
	           
	           // compute the root instance ID and sequence ID of the matched event
		       getRootInstanceID_MC_Step_Execution_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update_30( event, eventInfoHolder, config);
		       // Both helpers carry the same numeric suffix as this filter, and every filter
		       // method calls them in the same order, root instance ID first.
		       getSequenceID_MC_Step_Execution_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update_30( event, eventInfoHolder, config);
		                      
		       // The status key is the full qualified path of the event definition; the else
		       // branch writes the same key with false, so each evaluation overwrites the previous
		       // result for this filter.
		       event.setEventFilterStatus("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Related_Task_Execution__IE_Aux_Related_Task_Execution_Update", true);
		       // The [1] index takes the globalInstanceId of the first CommonBaseEvent only,
		       // unlike the match test above, which accepts a field on any event in the envelope.
		       event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
		       // Only fills a missing creation time, so a value already set by the caller or by an
		       // earlier matching filter is kept; if two filters match, the first one's value
		       // stays.
		       if ( event.getCreationTime() == null ) {
		           event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
		       }
		   } else {
		       // The holder is not touched here, so its model flag keeps whatever an earlier
		       // filter or the caller set.
		       event.setEventFilterStatus("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Related_Task_Execution__IE_Aux_Related_Task_Execution_Update", false);
		       
		       if (getLogger().isLoggable(WsLevel.FINEST)) {
		    	   getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Aux Related Task Execution Update did NOT match!"); 
		       }
               
		   }
		} catch (Throwable t) {
			// Catches Throwable, so Errors raised during path evaluation or in the ID helpers also
			// end up here instead of propagating; the stack trace is written only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						METHOD, "stack",
						t
				);
			}
			// CWMRT0204E is written only when SEVERE is enabled and the config allows filter
			// failures to be reported. Its arguments are the model ID and display name, the model
			// version, the context IDs and names, the event ID and name, the filter expression
			// text, the event display key and the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0204E",
						new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Related_Task_Execution","Related Task Execution","Aux_Related_Task_Execution_Update","Aux Related Task Execution Update","fn:exists(Aux_Related_Task_Execution_Update/taskExecutionQualifiedName) and Aux_Related_Task_Execution_Update/monitorModelId = fct:monitor-model-id() ",event.getEventDisplayKey(),StringUtil.stringify(t)});
			}
			// Status and cause are recorded on the holder so the failure is visible to whatever
			// reads it after this method returns; nothing is rethrown.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			
			// the failed event is still recorded as belonging to this model
			eventInfoHolder.setEventForModel( true );
			
            // This exit trace exists only on the failure path; a successful match or a non-match
            // logs no exit entry.
            if (getLogger().isLoggable(WsLevel.FINER)) {
        		getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }

		}
	}
	/**
	 * Matches when processTemplateName, processTemplateId and migrateToPTID all exist under
	 * eventPointData and BPCEventCode equals Constants.constant124.
	 */
	private void filter_MC_Process_Migration_IE_Started (EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Process_Migration_IE_Started";
		
		try {
	       // Evaluated as ((name && id) && migrateToPTID) && eventCode. Each && short-circuits, so
	       // an event without a processTemplateName stops after the first lookup, and the event
	       // code is read only once all three fields are present.
	       if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToPTID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant124)).toBoolean())).toBoolean()) {
	           
	           if (getLogger().isLoggable(WsLevel.FINER)) {
	        	   getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Started matched!"); 
	           }
	           
	           // Marked before the ID helpers for the same reason as in the other filters: a
	           // helper failure still leaves the event flagged for the model.
	           eventInfoHolder.setEventForModel( true );
	           
	           // compute the root instance ID and sequence ID of the matched event
		       getRootInstanceID_MC_Process_Migration_IE_Started_31( event, eventInfoHolder, config);
		       getSequenceID_MC_Process_Migration_IE_Started_31( event, eventInfoHolder, config);
		                      
		       // Written true only after both ID helpers return normally; if either throws, this
		       // status is never set for the event.
		       event.setEventFilterStatus("Process_Definition__Process_Migration__IE_Started", true);
		       event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
		       if ( event.getCreationTime() == null ) {
		           event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
		       }
		   } else {
		       // A non-match leaves the event key, creation time and holder unchanged.
		       event.setEventFilterStatus("Process_Definition__Process_Migration__IE_Started", false);
		       
		       if (getLogger().isLoggable(WsLevel.FINEST)) {
		    	   getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Started did NOT match!"); 
		       }
               
		   }
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						METHOD, "stack",
						t
				);
			}
			// Same reporting rule as the other filters; the expression text passed here is the
			// Started filter's condition.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0204E",
						new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Migration","Process Migration","Started","Started","fn:exists( Started/eventPointData/bpc:processTemplateName ) and fn:exists( Started/eventPointData/bpc:processTemplateId ) and fn:exists( Started/migrateToPTID ) and Started/eventPointData/bpc:BPCEventCode = '42080'",event.getEventDisplayKey(),StringUtil.stringify(t)});
			}
			// A failure leaves the filter status as it was before this call, because the status is
			// written only after the helpers succeed.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			
			// the failed event is still recorded as belonging to this model
			eventInfoHolder.setEventForModel( true );
			
            if (getLogger().isLoggable(WsLevel.FINER)) {
        		getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }

		}
	}
	/**
	 * Matches when processTemplateName, migratedFromPTID and processTemplateId all exist under
	 * eventPointData and BPCEventCode equals Constants.constant125.
	 */
	private void filter_MC_Process_Migration_IE_Completed (EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Process_Migration_IE_Completed";
		
		try {
	       // Grouped as ((name && migratedFromPTID) && id) && eventCode. The second test is
	       // migratedFromPTID here, while Started checks processTemplateId second, so the order of
	       // lookups differs between the two migration filters.
	       if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromPTID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant125)).toBoolean())).toBoolean()) {
	           
	           if (getLogger().isLoggable(WsLevel.FINER)) {
	        	   getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Completed matched!"); 
	           }
	           
	           // Marked for the model before the ID helpers, in the same way as the other matches.
	           eventInfoHolder.setEventForModel( true );
	           
	           // compute the root instance ID and sequence ID of the matched event
		       getRootInstanceID_MC_Process_Migration_IE_Completed_32( event, eventInfoHolder, config);
		       getSequenceID_MC_Process_Migration_IE_Completed_32( event, eventInfoHolder, config);
		                      
		       event.setEventFilterStatus("Process_Definition__Process_Migration__IE_Completed", true);
		       // Keyed by the first event's globalInstanceId, in the same way as the other
		       // filters.
		       event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
		       if ( event.getCreationTime() == null ) {
		           event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
		       }
		   } else {
		       // Clears only this filter's status entry; other filter entries on the event are
		       // left alone.
		       event.setEventFilterStatus("Process_Definition__Process_Migration__IE_Completed", false);
		       
		       if (getLogger().isLoggable(WsLevel.FINEST)) {
		    	   getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Completed did NOT match!"); 
		       }
               
		   }
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						METHOD, "stack",
						t
				);
			}
			// The exception text goes into the message through StringUtil.stringify; the full
			// stack appears only at FINE above.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0204E",
						new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Migration","Process Migration","Completed","Completed","fn:exists( Completed/eventPointData/bpc:processTemplateName ) and fn:exists( Completed/migratedFromPTID ) and fn:exists( Completed/eventPointData/bpc:processTemplateId ) and Completed/eventPointData/bpc:BPCEventCode = '42079'",event.getEventDisplayKey(),StringUtil.stringify(t)});
			}
			// Status, cause and the model flag are set together so the holder describes one
			// complete failure.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			
			// the failed event is still recorded as belonging to this model
			eventInfoHolder.setEventForModel( true );
			
            if (getLogger().isLoggable(WsLevel.FINER)) {
        		getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }

		}
	}
	/**
	 * Matches when both processTemplateName and processTemplateValidFrom exist; there is no
	 * event-code test, so any event carrying both fields matches, whatever its code.
	 */
	private void filter_MC_Process_Version_IE_Detected (EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Process_Version_IE_Detected";
		
		try {
	       // Two existence tests joined by a short-circuit &&: when processTemplateName is
	       // missing, processTemplateValidFrom is never looked up.
	       if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean())).toBoolean()) {
	           
	           if (getLogger().isLoggable(WsLevel.FINER)) {
	        	   getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Detected matched!"); 
	           }
	           
	           // Marked for the model before the ID helpers, as in every other filter.
	           eventInfoHolder.setEventForModel( true );
	           
	           // compute the root instance ID and sequence ID of the matched event
		       getRootInstanceID_MC_Process_Version_IE_Detected_33( event, eventInfoHolder, config);
		       getSequenceID_MC_Process_Version_IE_Detected_33( event, eventInfoHolder, config);
		                      
		       // This key is independent of the other filters, so the same event can carry true
		       // for several filters if their conditions overlap.
		       event.setEventFilterStatus("Process_Definition__Process_Version__IE_Detected", true);
		       event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
		       if ( event.getCreationTime() == null ) {
		           event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
		       }
		   } else {
		       // A non-match writes false and nothing else.
		       event.setEventFilterStatus("Process_Definition__Process_Version__IE_Detected", false);
		       
		       if (getLogger().isLoggable(WsLevel.FINEST)) {
		    	   getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Detected did NOT match!"); 
		       }
               
		   }
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						METHOD, "stack",
						t
				);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The message arguments name the Process_Version context and the Detected event,
				// together with this filter's two-condition expression text.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0204E",
						new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Version","Process Version","Detected","Detected","fn:exists( Detected/eventPointData/bpc:processTemplateName ) and fn:exists( Detected/eventPointData/bpc:processTemplateValidFrom )",event.getEventDisplayKey(),StringUtil.stringify(t)});
			}
			// The event is recorded as failed, and as belonging to the model, even though its
			// match result was never decided.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			
			// the failed event is still recorded as belonging to this model
			eventInfoHolder.setEventForModel( true );
			
            if (getLogger().isLoggable(WsLevel.FINER)) {
        		getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }

		}
	}
}
