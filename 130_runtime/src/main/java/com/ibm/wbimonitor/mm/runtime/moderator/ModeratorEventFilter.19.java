/*
 * Three private filters decide whether an incoming event belongs to one of three events of the
 * UnderwriteMortgageSubProcess, and the caller learns the outcome only through the objects passed
 * in. Each filter reads four values from the event point data of the wrapped event and compares
 * each with a constant. On a match it flags the event for the model and fills in the root instance
 * ID and the sequence ID through helper methods. It then records a true filter status and copies
 * the key and creation time from the first CommonBaseEvent. On a mismatch it records a false
 * status, and any Throwable is caught and stored in the EventInfoHolder instead of being thrown.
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

// Event filter methods for the Update Status To Approved entry and exit events and the
// Update Status To Rejected entry event of the UnderwriteMortgageSubProcess. Each filter
// tests the event against its XPath conditions, records the result, and on failure logs it
// and marks the event info holder as failed.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Returns nothing. A match, a mismatch or a failure shows up only as changes to event (filter
	 * status, specified key, creation time) and to eventInfoHolder (model flag, status,
	 * exception). The ID helpers it calls receive the same three arguments.
	 */
	private void filter_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedENTRY(
				EventWrapper event,
				EventInfoHolder eventInfoHolder,
				Config config){
		// Passed as the source method name in every log record written by this filter, including
		// the SEVERE failure message.
		final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedENTRY";
		try{
			// Four comparisons joined by Java &&, so they are evaluated left to right and stop at
			// the first false one. The order is eventNature against constant55, then bpelId
			// against constant91, then processTemplateName against constant87, then
			// processTemplateValidFrom against constant88. For example, an event whose eventNature
			// fails the first test never has its other three paths read and goes straight to the
			// else branch. The fnBoolean(new XsBoolean(...)).toBoolean() wrappers only re-wrap
			// each partial Java boolean.
			if(XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))),Constants.constant55)).toBoolean() &&
														XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))),Constants.constant91)).toBoolean())).toBoolean() &&
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))),Constants.constant87)).toBoolean())).toBoolean() &&
						XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))),Constants.constant88)).toBoolean())).toBoolean()) {
				
				if(getLogger().isLoggable(WsLevel.FINER)){
					getLogger().logp(WsLevel.FINER,
					getLoggerName(),
					METHOD, "Filter for Update Status To ApprovedENTRY matched!");
				}
				// Set before the ID helpers run. If a helper throws, the catch block also sets
				// this flag, so the holder is flagged for the model either way.
				eventInfoHolder.setEventForModel(true); 

				// Root instance ID first, then sequence ID, both through the helpers with suffix
				// 42. If either throws, control jumps to the catch block, and the true filter
				// status, the specified key and the creation time below are never set.
				getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedENTRY_42(event ,eventInfoHolder, config);
				getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedENTRY_42(event ,eventInfoHolder, config);
				
				// The status key joins the sub-process name and the event name with a double
				// underscore. The else branch writes to the same key, so each run of this filter
				// leaves an explicit true or false under it.
				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Update_Status_To_ApprovedENTRY", true);
				// The key comes from the globalInstanceId attribute of the first CommonBaseEvent
				// ([1]), while the filter tests above read paths without an index.
				event.setEventSpecifiedKey((String)
					(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)));
				// Only fills in the creation time when none is set yet, so a value already on the
				// wrapper is kept. The value is the creationTime attribute of the first
				// CommonBaseEvent.
				if(event.getCreationTime() == null){
				event.setCreationTime((String)
					(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)));
				}
			}else{
				// A mismatch is not an error: eventInfoHolder is left untouched, and only the
				// false status is recorded.
				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Update_Status_To_ApprovedENTRY", false);
				if(getLogger().isLoggable(WsLevel.FINEST)){
					getLogger().logp(WsLevel.FINEST,
					getLoggerName(),
					METHOD, "Filter for Update Status To ApprovedENTRY did NOT match!");
				}
			}
		}catch(Throwable t){
			// The full stack trace is logged at FINE. The SEVERE message below carries it only as
			// text.
			if(getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// CWMRT0204E is written only when SEVERE is loggable and
			// reportFilterFailureInLog(config) returns true. Its parameters are the model names,
			// the sub-process names, the event names, the filter condition as text, the event
			// display key and the stringified Throwable.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",	new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM",
"2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Update_Status_To_ApprovedENTRY", "Update Status To ApprovedENTRY", "Update_Status_To_ApprovedENTRY/BPELData/wbi:eventNature = 'ENTRY' and Update_Status_To_ApprovedENTRY/BPELData/bpc:bpelId = '1571129808' and Update_Status_To_ApprovedENTRY/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Update_Status_To_ApprovedENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'"
,					event.getEventDisplayKey()
,					StringUtil.stringify(t)});
			}
			// The Throwable is not rethrown. The failure reaches the caller only through this
			// status and the stored exception. The event is still flagged for the model, as on a
			// match.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);    	
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			// Logs the final state of the holder through its string form on the failure path only.
			// The match and mismatch paths write no exit record.
			if(getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER,
				getLoggerName(),
				METHOD, "Exit: infoHolder=" +
				eventInfoHolder);
			}
		}
	}

	/**
	 * Works like the Approved ENTRY filter, with three differences: eventNature is compared with
	 * constant59 instead of constant55, the ID helpers carry suffix 43, and the status key ends in
	 * EXIT.
	 */
	private void filter_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedEXIT(
				EventWrapper event,
				EventInfoHolder eventInfoHolder,
				Config config){
		final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedEXIT";
		try{
			// Same four-step short-circuit chain as the ENTRY filter. Only the first comparison
			// uses a different constant (constant59). bpelId, template name and valid-from share
			// constants 91, 87 and 88 with the Approved ENTRY filter.
			if(XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))),Constants.constant59)).toBoolean() &&
														XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))),Constants.constant91)).toBoolean())).toBoolean() &&
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))),Constants.constant87)).toBoolean())).toBoolean() &&
						XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))),Constants.constant88)).toBoolean())).toBoolean()) {
				
				if(getLogger().isLoggable(WsLevel.FINER)){
					getLogger().logp(WsLevel.FINER,
					getLoggerName(),
					METHOD, "Filter for Update Status To ApprovedEXIT matched!");
				}
				// Flagged before the ID helpers run, as in the ENTRY filter. The catch block sets
				// the flag again, so a helper failure leaves it true as well.
				eventInfoHolder.setEventForModel(true); 

				// Helpers with suffix 43 are specific to this event. A Throwable from either one
				// skips every step below and lands in the catch block.
				getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedEXIT_43(event ,eventInfoHolder, config);
				getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedEXIT_43(event ,eventInfoHolder, config);
				
				// Written only after both ID helpers return normally, so a true status implies the
				// IDs were computed without an exception.
				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Update_Status_To_ApprovedEXIT", true);
				event.setEventSpecifiedKey((String)
					(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)));
				// Keeps any creation time already on the wrapper. It is read from the first
				// CommonBaseEvent only when none is present.
				if(event.getCreationTime() == null){
				event.setCreationTime((String)
					(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)));
				}
			}else{
				// Records an explicit false under the EXIT key. eventInfoHolder keeps whatever
				// state it had.
				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Update_Status_To_ApprovedEXIT", false);
				if(getLogger().isLoggable(WsLevel.FINEST)){
					getLogger().logp(WsLevel.FINEST,
					getLoggerName(),
					METHOD, "Filter for Update Status To ApprovedEXIT did NOT match!");
				}
			}
		}catch(Throwable t){
			if(getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Same double condition as the other filters: SEVERE must be loggable and
			// reportFilterFailureInLog(config) must return true. The condition text in the
			// parameters names EXIT for this event.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",	new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM",
"2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Update_Status_To_ApprovedEXIT", "Update Status To ApprovedEXIT", "Update_Status_To_ApprovedEXIT/BPELData/wbi:eventNature = 'EXIT' and Update_Status_To_ApprovedEXIT/BPELData/bpc:bpelId = '1571129808' and Update_Status_To_ApprovedEXIT/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Update_Status_To_ApprovedEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'"
,					event.getEventDisplayKey()
,					StringUtil.stringify(t)});
			}
			// Marks the holder as failed and keeps the Throwable, including Errors, since the
			// catch takes any Throwable.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);    	
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER,
				getLoggerName(),
				METHOD, "Exit: infoHolder=" +
				eventInfoHolder);
			}
		}
	}

	/**
	 * Compares eventNature with the same constant55 as the Approved ENTRY filter, but bpelId with
	 * constant92 instead of constant91. So an event that passes one of these two filters fails the
	 * other at the bpelId step. The ID helpers carry suffix 44.
	 */
	private void filter_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedENTRY(
				EventWrapper event,
				EventInfoHolder eventInfoHolder,
				Config config){
		final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedENTRY";
		try{
			// Evaluated left to right with short-circuit &&: eventNature against constant55,
			// bpelId against constant92, template name against constant87, valid-from against
			// constant88.
			if(XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))),Constants.constant55)).toBoolean() &&
														XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))),Constants.constant92)).toBoolean())).toBoolean() &&
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))),Constants.constant87)).toBoolean())).toBoolean() &&
						XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class))),Constants.constant88)).toBoolean())).toBoolean()) {
				
				if(getLogger().isLoggable(WsLevel.FINER)){
					getLogger().logp(WsLevel.FINER,
					getLoggerName(),
					METHOD, "Filter for Update Status To RejectedENTRY matched!");
				}
				eventInfoHolder.setEventForModel(true); 

				// Root ID and then sequence ID via the suffix-44 helpers. An exception here leaves
				// the filter status below unwritten and sends control to the catch block.
				getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedENTRY_44(event ,eventInfoHolder, config);
				getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedENTRY_44(event ,eventInfoHolder, config);
				
				// Same double-underscore key pattern, ending in RejectedENTRY. The else branch
				// writes false under it.
				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Update_Status_To_RejectedENTRY", true);
				event.setEventSpecifiedKey((String)
					(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)));
				// Set only when the wrapper has no creation time yet, from the creationTime
				// attribute of the first CommonBaseEvent.
				if(event.getCreationTime() == null){
				event.setCreationTime((String)
					(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class)));
				}
			}else{
				// A mismatch records false and logs only at FINEST, leaving eventInfoHolder
				// unchanged.
				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Update_Status_To_RejectedENTRY", false);
				if(getLogger().isLoggable(WsLevel.FINEST)){
					getLogger().logp(WsLevel.FINEST,
					getLoggerName(),
					METHOD, "Filter for Update Status To RejectedENTRY did NOT match!");
				}
			}
		}catch(Throwable t){
			if(getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The parameter list matches the other filters except for the event names and the
			// condition text, which give the RejectedENTRY test.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",	new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM",
"2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Update_Status_To_RejectedENTRY", "Update Status To RejectedENTRY", "Update_Status_To_RejectedENTRY/BPELData/wbi:eventNature = 'ENTRY' and Update_Status_To_RejectedENTRY/BPELData/bpc:bpelId = '-1952286862' and Update_Status_To_RejectedENTRY/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Update_Status_To_RejectedENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'"
,					event.getEventDisplayKey()
,					StringUtil.stringify(t)});
			}
			// The status, the stored Throwable and the model flag are set the same way as in the
			// other two filters, and nothing is rethrown.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);    	
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER,
				getLoggerName(),
				METHOD, "Exit: infoHolder=" +
				eventInfoHolder);
			}
		}
	}

}
