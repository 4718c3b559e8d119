/*
 * Decides whether an incoming business-process event matches particular event models of the
 * OrderFeasibility monitoring context, and records what the moderator needs when one does. Each
 * private filter method reads text fields from the event's Common Base Event XML by path and
 * compares them with values held in Constants. It then writes a true or false verdict onto the
 * EventWrapper under a key of its own. A match also flags the EventInfoHolder as belonging to the
 * model, derives root-instance and sequence IDs, and stamps the event key and, if still missing,
 * the creation time. Any Throwable is turned into a failed status on the EventInfoHolder instead
 * of being rethrown.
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
 * The superclass has the same simple name, so Java requires it to be written fully qualified here;
 * getLogger, getLoggerName and reportFilterFailureInLog come from it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Each field is fetched as a string, with xsString_PreservingNull carrying an absent node
	 * through as null, and compared by generalCompEq against a Constants value. The three tests
	 * nest as ((nature && code) && template), each re-wrapped in XsBoolean and fnBoolean. Java's
	 * && short-circuits, so a failed first test means the second and third paths are never
	 * evaluated. For example, an event whose eventNature text fails the constant44 comparison goes
	 * straight to the else branch with only one lookup done. The method returns nothing: its
	 * results are side effects on event and eventInfoHolder.
	 */
	private void filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPENSATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
		// Passed as the source-method name in every log call below, so it must stay in step with
		// the method name for traces to read correctly.
		final String METHOD = "filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPENSATED";
		/****************************************************************************************************************
		 * Tests whether event is suitable for the PerformCustomerOrderFeasibilityCOMPENSATED Event Model:
		 * 	(1) eventNature is 'COMPENSATED'; (2) bpcEventCode is '42004'; (3) processTemplateName is 'PerformCustomerOrderFeasibility'
		 ***************************************************************************************************************/
		try{
// Filter for PerformCustomerOrderFeasibilityCOMPENSATED
	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant44)).toBoolean()
		&&
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant45)).toBoolean())).toBoolean()
		&&
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant40)).toBoolean())).toBoolean()){		

				// The isLoggable guard keeps the logp call and its arguments from running when
				// FINER is off; matches log at FINER, misses below at the finer FINEST level.
				if (getLogger().isLoggable(WsLevel.FINER)){
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for PerformCustomerOrderFeasibilityCOMPENSATED matched!");
				}
			// Set before the ID lookups, so the holder is already marked for this model if either
			// lookup throws. The catch block sets it again regardless.
			eventInfoHolder.setEventForModel(true);
						
				// The root-instance ID is derived first and the sequence ID second, each from the
				// same event, holder and config. If either throws, control jumps to the catch and
				// the filter status below is never set to true.
				getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPENSATED_31(event, eventInfoHolder, config);
				getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPENSATED_31(event, eventInfoHolder, config);

			
				// The status is stored under a literal key with a double underscore after the
				// context name; any change to that string changes which status entry gets written.
				event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityCOMPENSATED", true);
				// [1] is XPath's 1-based index, so the key comes from the first CommonBaseEvent's
				// globalInstanceId. It is set unconditionally, so if several filters match the
				// same event, the last one to run decides the key.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
			// Unlike the key, the creation time is only filled when still null, so the first
			// filter to set it keeps its value.
			if (event.getCreationTime() == null){
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));								
			}
		}
		else{
			// A miss writes false for this model but leaves eventInfoHolder untouched, so a flag
			// set earlier by another filter stays as it was.
			event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityCOMPENSATED", false);
			if (getLogger().isLoggable(WsLevel.FINEST)){
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for PerformCustomerOrderFeasibilityCOMPENSATED did NOT match!");
			}
		}
	
		}
		catch (Throwable t){
			// The full stack goes to the log only at FINE. The summary message below is separate.
			if (getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Report failure in Log
			if (getLogger().isLoggable(WsLevel.SEVERE)){
				// The SEVERE message needs both the logger level and the config switch. With
				// either off, the failure still reaches the holder but nothing is logged at
				// SEVERE.
				if (reportFilterFailureInLog(config)){
					// The parameters for message CWMRT0204E are, in order: the model and process
					// names, the model version, the context and event-model names, the filter
					// expression in readable form, the event's display key, and the throwable
					// rendered as a string.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","PerformCustomerOrderFeasibilityCOMPENSATED","PerformCustomerOrderFeasibilityCOMPENSATED","PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/wbi:eventNature = 'COMPENSATED' and PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:BPCEventCode = '42004' and PerformCustomerOrderFeasibilityCOMPENSATED/BPELData/bpc:processTemplateName = 'PerformCustomerOrderFeasibility'", event.getEventDisplayKey(), StringUtil.stringify(t) });														}
			}
			
			// Set the status of event handling as failed and include the throwable
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The holder keeps the Throwable itself, so later stages can inspect the cause and not
			// just the FAILED_UNKNOWN_CAUSES status.
			eventInfoHolder.setFailureCausingException(t);
			// A failure is attributed to this model even though the filter status was never
			// written; no setEventFilterStatus call happens on this path.
			eventInfoHolder.setEventForModel(true);

			// Without braces, this if governs only the one logp statement that follows it.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}

	}
	/**
	 * Follows the same flow as the COMPENSATED filter, comparing against constant46 and constant47
	 * for nature and code and reusing constant40 for the template name. Because the IDs come from
	 * the _32 helpers and the status key differs, a match here records its own verdict without
	 * touching the COMPENSATED entry.
	 */
	private void filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityDELETED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
		final String METHOD = "filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityDELETED";
		/****************************************************************************************************************
		 * Tests whether event is suitable for the PerformCustomerOrderFeasibilityDELETED Event Model:
		 * 	(1) eventNature is 'DELETED'; (2) bpcEventCode is '21020'; (3) processTemplateName is 'PerformCustomerOrderFeasibility'
		 ***************************************************************************************************************/
		try{
// Filter for PerformCustomerOrderFeasibilityDELETED
	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant46)).toBoolean()
		&&
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant47)).toBoolean())).toBoolean()
		&&
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant40)).toBoolean())).toBoolean()){		

				// Logged at FINER only when that level is enabled, the same as the other filters.
				if (getLogger().isLoggable(WsLevel.FINER)){
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for PerformCustomerOrderFeasibilityDELETED matched!");
				}
			eventInfoHolder.setEventForModel(true);
						
				// Root ID is taken before sequence ID here too; an exception from either skips the
				// true status and the key.
				getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityDELETED_32(event, eventInfoHolder, config);
				getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityDELETED_32(event, eventInfoHolder, config);

			
				event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityDELETED", true);
				// The key again comes from the first CommonBaseEvent's globalInstanceId,
				// overwriting any key set by a filter that ran earlier.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
			if (event.getCreationTime() == null){
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));								
			}
		}
		else{
			// A miss records false and changes nothing on the holder.
			event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityDELETED", false);
			if (getLogger().isLoggable(WsLevel.FINEST)){
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for PerformCustomerOrderFeasibilityDELETED did NOT match!");
			}
		}
	
		}
		catch (Throwable t){
			if (getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Report failure in Log
			if (getLogger().isLoggable(WsLevel.SEVERE)){
				// The SEVERE report depends on both the log level and
				// reportFilterFailureInLog(config).
				if (reportFilterFailureInLog(config)){
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","PerformCustomerOrderFeasibilityDELETED","PerformCustomerOrderFeasibilityDELETED","PerformCustomerOrderFeasibilityDELETED/BPELData/wbi:eventNature = 'DELETED' and PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:BPCEventCode = '21020' and PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:processTemplateName = 'PerformCustomerOrderFeasibility'", event.getEventDisplayKey(), StringUtil.stringify(t) });														}
			}
			
			// Set the status of event handling as failed and include the throwable
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The holder is marked for this model on failure, as in the other filters.
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}

	}
	/**
	 * Adds a fourth test to the chain: nature against constant18, bpelId against constant48, the
	 * template name against constant40, and processTemplateValidFrom against constant49. That adds
	 * one more level of nesting, (((a && b) && c) && d). An event that matches on nature, id and
	 * template but carries a different validFrom text still falls to the else branch.
	 */
	private void filter_MC_OrderFeasibility_IE_ReceiveEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
		final String METHOD = "filter_MC_OrderFeasibility_IE_ReceiveEXIT";
		/****************************************************************************************************************
		 * Tests whether event is suitable for the ReceiveEXIT Event Model:
		 * 	(1) eventNature is 'EXIT'; (2) bpelId is '5'; (3) processTemplateName is 'PerformCustomerOrderFeasibility'; (4) processTemplateValidFrom is 'Fri 2008-03-21 04:10:16.000'
		 ***************************************************************************************************************/
		try{
// Filter for ReceiveEXIT
	if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant18)).toBoolean()
		&&
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant48)).toBoolean())).toBoolean()
		&&
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant40)).toBoolean())).toBoolean()
		&&
		XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant49)).toBoolean())).toBoolean()){		

				if (getLogger().isLoggable(WsLevel.FINER)){
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveEXIT matched!");
				}
			// Marked before the _33 ID helpers run, so a throw inside them still leaves the holder
			// flagged for this model.
			eventInfoHolder.setEventForModel(true);
	
			// Determine the RootInstanceID of this event
			getRootInstanceID_MC_OrderFeasibility_IE_ReceiveEXIT_33(event, eventInfoHolder, config);

			// Determine the Sequence ID of this event
			getSequenceID_MC_OrderFeasibility_IE_ReceiveEXIT_33(event, eventInfoHolder, config);
			
			// This is reached only when all four comparisons and both ID lookups succeed.
			event.setEventFilterStatus("OrderFeasibility__IE_ReceiveEXIT", true);
			event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
			// An existing creation time, perhaps set by an earlier filter, is kept here as well.
			if (event.getCreationTime() == null){
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));								
			}
		}
		else{
			// A miss on any of the four tests stores false under this model's key.
			event.setEventFilterStatus("OrderFeasibility__IE_ReceiveEXIT", false);
			if (getLogger().isLoggable(WsLevel.FINEST)){
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveEXIT did NOT match!");
			}
		}
	
		}
		catch (Throwable t){
			if (getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Report failure in Log
			if (getLogger().isLoggable(WsLevel.SEVERE)){
				// The message built next carries this filter's four-part expression as text, so it
				// has to be edited by hand if the conditions change.
				if (reportFilterFailureInLog(config)){
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibility","OrderFeasibility","ReceiveEXIT","ReceiveEXIT","ReceiveEXIT/BPELData/wbi:eventNature = 'EXIT' and ReceiveEXIT/BPELData/bpc:bpelId = '5' and ReceiveEXIT/BPELData/bpc:processTemplateName = 'PerformCustomerOrderFeasibility' and ReceiveEXIT/BPELData/bpc:processTemplateValidFrom = 'Fri 2008-03-21 04:10:16.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });														}
			}
			
			// Set the status of event handling as failed and include the throwable
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The Throwable is kept with the FAILED_UNKNOWN_CAUSES status, and the method then
			// returns normally to its caller.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);

			// The exit trace includes the holder's string form, so it shows the failure status
			// just set.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}

}
