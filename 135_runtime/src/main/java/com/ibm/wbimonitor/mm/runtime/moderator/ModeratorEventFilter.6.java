/*
 * Tests incoming event documents against three event conditions and records each outcome on both
 * the event wrapper and its info holder. Each filter evaluates its condition with XPath helper
 * functions over values read from the event by path. On a match it marks the holder as belonging
 * to the model, fills in the root instance and sequence identifiers through helpers, sets a named
 * filter status to true, and stores the event key and creation time. On no match only the filter
 * status is set to false. Any Throwable raised during evaluation or by the helpers is caught and
 * recorded on the holder as a failure, so none of these filters throws to its caller.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

// This part holds the event filters for the process execution and step state change cases,
// which test each event and record the result on it and on its holder.
// Members used here and declared in other parts:
//   private void getSequenceID_MC_Process_Execution_IE_Step_State_Changed_3(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_Process_Execution_IE_Step_State_Changed_3(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private void getSequenceID_MC_Process_Execution_IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth_4(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_Process_Execution_IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth_4(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private void getSequenceID_MC_Process_Execution_Step_IE_State_Changed_5(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
//   private void getRootInstanceID_MC_Process_Execution_Step_IE_State_Changed_5(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
//   private boolean reportFilterFailureInLog(Config config)
//   protected static Logger getLogger()
//   protected static String getLoggerName()
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

		/**
		 * Matches step state change events that carry a process template name and an ECS parent id
		 * and whose BPC event code is in a fixed set; it returns nothing and updates the event and
		 * holder in place.
		 */
		private void filter_MC_Process_Execution_IE_Step_State_Changed(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
			final String METHOD = "filter_MC_Process_Execution_IE_Step_State_Changed";
        	try {
        		// Each term is a Java && inside the nested fnBoolean wrappers, so evaluation stops
        		// at the first false term; an event with no processTemplateName text makes
        		// fnExists false, and neither ECSParentID nor the event code is read. getValueOf
        		// yields a list, so fnExists is true for one or more matching nodes. Per the
        		// expression text logged on failure, the code must be five characters long and,
        		// with a space appended, appear in a space-separated code list; the length test
        		// stops a code such as "1006", whose "1006 " occurs inside "21006 ", from
        		// matching.
        		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean()) ).toBoolean()
		&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class))), Constants.constant90) ).toBoolean()) ).toBoolean()
		&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant119, XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class))) ).toBoolean()) ).toBoolean() ) {
        			if (getLogger().isLoggable(WsLevel.FINER)) {
        			   	getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, 
        			   		"Filter for Step State Changed matched!" );
        			}
        			// A non-matching event never reaches this line, so its holder's
        			// event-for-model flag keeps whatever value it had before this filter ran.
        			eventInfoHolder.setEventForModel(true);
        			// The root instance id helper runs before the sequence id helper; if either
        			// throws, control jumps to the catch and the filter status, key and creation
        			// time below are not set.
        			getRootInstanceID_MC_Process_Execution_IE_Step_State_Changed_3(event, eventInfoHolder, config);
        			getSequenceID_MC_Process_Execution_IE_Step_State_Changed_3(event, eventInfoHolder, config);
        			// The status name is the key under which this filter's result is stored on the
        			// event; the else branch writes false under the same key, while a failed
        			// evaluation writes nothing under it.
        			event.setEventFilterStatus("Process_Definition__Process_Execution__IE_Step_State_Changed", true);
			        // The key and creation time come from the first CommonBaseEvent ([1]), whereas
			        // the condition's paths have no index and can select nodes from any
			        // CommonBaseEvent in the document.
			        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
			        // A creation time already on the wrapper is kept; only a null one is filled
			        // from the creationTime attribute.
			        if(event.getCreationTime() == null) {
			        	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
			        }
        		} else {
        			// Only the filter status changes here; the holder and the event key are left
        			// as they were.
        			event.setEventFilterStatus("Process_Definition__Process_Execution__IE_Step_State_Changed", false);
        			if (getLogger().isLoggable(WsLevel.FINEST)) {
        			   	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
        			   		"Filter for Step State Changed did NOT match!" );
        			}
        		}
        	} catch(Throwable t) {
        		// The full stack trace goes only to the FINE trace; the SEVERE message below
        		// carries a string form of the Throwable instead.
        		if (getLogger().isLoggable(WsLevel.FINE)) {
        		   	getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
        		}
        		
        		// The SEVERE message is written only when reportFilterFailureInLog(config) returns
        		// true as well. Its arguments include the context and event identifiers, the
        		// condition's source expression text, the event's display key and the stringified
        		// Throwable, so a log entry can be tied to the rule that failed.
        		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        			LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
        					"CWMRT0204E", new Object[]{"Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution", "Process Execution", "Step_State_Changed", "Step State Changed", "fn:exists( Step_State_Changed/eventPointData/bpc:processTemplateName ) and fn:exists( Step_State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID ) and fn:string-length( Step_State_Changed/eventPointData/bpc:BPCEventCode ) = 5 and fn:contains( '21006 21007 21011 21021 21022 21027 21080 21081 42005 42015 42020 42021 42022 42024 42026 42031 42032 42036 42037 42038 42039 42040 42050 42054 42055 42057 42061 42062 42064 42065 42066 42067 42068 42070 ', fn:concat( Step_State_Changed/eventPointData/bpc:BPCEventCode, ' ' ) )", event.getEventDisplayKey(), StringUtil.stringify(t)}
        			);
        		}
        		// The failure is recorded on the holder as FAILED_UNKNOWN_CAUSES together with the
        		// Throwable, and the event-for-model flag is set true just as on a match.
        		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        		eventInfoHolder.setFailureCausingException(t);
        		eventInfoHolder.setEventForModel(true);
	    		// This exit trace is written only on the failure path and shows the holder state
	    		// after the failure was recorded.
	    		if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: " + "infoHolder=" +  eventInfoHolder);
	    		}
        	}
		}
		/**
		 * Matches events that name a called execution and whose monitor model id equals a fixed
		 * constant; on a match it makes the same updates in the same order as the step state
		 * change filter, using the _4 helpers.
		 */
		private void filter_MC_Process_Execution_IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
			final String METHOD = "filter_MC_Process_Execution_IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth";
        	try {
        		// Both terms are joined with &&, so the monitorModelId value is read only when at
        		// least one evt:called text node exists. generalCompEq compares that scalar string
        		// with Constants.constant1; the expression text logged on failure names the
        		// comparison target as fct:monitor-model-id().
        		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:called/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean()
		&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:monitorModelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant1) ).toBoolean()) ).toBoolean() ) {
        			if (getLogger().isLoggable(WsLevel.FINER)) {
        			   	getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, 
        			   		"Filter for Aux Report Initiator Identifier And Invocation Depth matched!" );
        			}
        			eventInfoHolder.setEventForModel(true);
        			// Root instance id before sequence id, as in the other filters; an exception
        			// from either skips the status, key and creation time below.
        			getRootInstanceID_MC_Process_Execution_IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth_4(event, eventInfoHolder, config);
        			getSequenceID_MC_Process_Execution_IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth_4(event, eventInfoHolder, config);
        			// Stored under this filter's own status name, so it does not overwrite the
        			// result of the step filters on the same event.
        			event.setEventFilterStatus("Process_Definition__Process_Execution__IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth", true);
			        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
			        // Same rule as the other filters: an existing creation time on the wrapper
			        // wins over the attribute.
			        if(event.getCreationTime() == null) {
			        	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
			        }
        		} else {
        			// On no match only the status is written; the holder is untouched.
        			event.setEventFilterStatus("Process_Definition__Process_Execution__IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth", false);
        			if (getLogger().isLoggable(WsLevel.FINEST)) {
        			   	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
        			   		"Filter for Aux Report Initiator Identifier And Invocation Depth did NOT match!" );
        			}
        		}
        	} catch(Throwable t) {
        		if (getLogger().isLoggable(WsLevel.FINE)) {
        		   	getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
        		}
        		
        		// The logged expression text here is the called-execution and model-id condition,
        		// so the message identifies this filter and not the step filters.
        		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        			LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
        					"CWMRT0204E", new Object[]{"Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution", "Process Execution", "Aux_Report_Initiator_Identifier_And_Invocation_Depth", "Aux Report Initiator Identifier And Invocation Depth", "fn:exists( Aux_Report_Initiator_Identifier_And_Invocation_Depth/calledExecutionIdentifier ) and Aux_Report_Initiator_Identifier_And_Invocation_Depth/monitorModelId = fct:monitor-model-id()", event.getEventDisplayKey(), StringUtil.stringify(t)}
        			);
        		}
        		// Same failure recording as the other filters: failed status, the Throwable, and
        		// the event-for-model flag set true, with no filter status written on the event.
        		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        		eventInfoHolder.setFailureCausingException(t);
        		eventInfoHolder.setEventForModel(true);
	    		if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: " + "infoHolder=" +  eventInfoHolder);
	    		}
        	}
		}
		/**
		 * Tests the first filter's condition plus the existence of ECSCurrentID, so any event
		 * matching here also satisfies the first filter's condition. The two results are stored
		 * under different status names and do not overwrite each other.
		 */
		private void filter_MC_Process_Execution_Step_IE_State_Changed(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
			final String METHOD = "filter_MC_Process_Execution_Step_IE_State_Changed";
        	try {
        		// The terms run in this order: processTemplateName, ECSCurrentID, ECSParentID,
        		// code length, code membership. Short-circuiting stops at the first failed term,
        		// so an event with a template name but no ECSCurrentID is rejected without
        		// ECSParentID or the event code being read.
        		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean()) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean()) ).toBoolean()
		&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class))), Constants.constant90) ).toBoolean()) ).toBoolean()
		&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant119, XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class))) ).toBoolean()) ).toBoolean() ) {
        			if (getLogger().isLoggable(WsLevel.FINER)) {
        			   	getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, 
        			   		"Filter for State Changed matched!" );
        			}
        			eventInfoHolder.setEventForModel(true);
        			// Calls the _5 helpers rather than the _3 ones used by the otherwise similar
        			// step state change filter.
        			getRootInstanceID_MC_Process_Execution_Step_IE_State_Changed_5(event, eventInfoHolder, config);
        			getSequenceID_MC_Process_Execution_Step_IE_State_Changed_5(event, eventInfoHolder, config);
        			// The status name includes the Process_Execution_Step context, unlike the
        			// status name used by the first filter.
        			event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__IE_State_Changed", true);
			        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
			        // An existing creation time is kept; only a null one is filled from the first
			        // CommonBaseEvent.
			        if(event.getCreationTime() == null) {
			        	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
			        }
        		} else {
        			// No match: the false status is recorded, and the holder and the event key
        			// stay unchanged.
        			event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__IE_State_Changed", false);
        			if (getLogger().isLoggable(WsLevel.FINEST)) {
        			   	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
        			   		"Filter for State Changed did NOT match!" );
        			}
        		}
        	} catch(Throwable t) {
        		if (getLogger().isLoggable(WsLevel.FINE)) {
        		   	getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
        		}
        		
        		// The logged context identifiers are those of Process_Execution_Step, and the
        		// logged expression includes the extra ECSCurrentID test.
        		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        			LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
        					"CWMRT0204E", new Object[]{"Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Step", "Process Execution Step", "State_Changed", "State Changed", "fn:exists( State_Changed/eventPointData/bpc:processTemplateName ) and fn:exists( State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and fn:exists( State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID ) and fn:string-length( State_Changed/eventPointData/bpc:BPCEventCode ) = 5 and fn:contains( '21006 21007 21011 21021 21022 21027 21080 21081 42005 42015 42020 42021 42022 42024 42026 42031 42032 42036 42037 42038 42039 42040 42050 42054 42055 42057 42061 42062 42064 42065 42066 42067 42068 42070 ', fn:concat( State_Changed/eventPointData/bpc:BPCEventCode, ' ' ) )", event.getEventDisplayKey(), StringUtil.stringify(t)}
        			);
        		}
        		// The same failure recording as the other two filters, leaving this filter's
        		// status unset on the event.
        		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        		eventInfoHolder.setFailureCausingException(t);
        		eventInfoHolder.setEventForModel(true);
	    		if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: " + "infoHolder=" +  eventInfoHolder);
	    		}
        	}
		}
		}
