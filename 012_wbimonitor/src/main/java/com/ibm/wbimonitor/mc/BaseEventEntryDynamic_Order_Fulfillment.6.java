/*
 * Decides, for each of four inbound event definitions, whether an incoming event belongs to it,
 * and passes each matching event to that definition's handler. Each fh method first respects a
 * forced rollback on ret. It then either reuses a prefilter verdict stored on the event under a
 * fixed key, or evaluates its own four-part XPath comparison against the event's Common Base Event
 * payload. A match stamps the event with its creation time before the handler runs; the evaluated
 * path also stamps the global instance id as the event's key. All four methods read and write the
 * filtering status on ret's parent, and all log through one static logger.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Filters incoming events for the Dynamic Order Fulfillment monitor and hands
 * matching ones to the handlers for the Reservations and Issue Customer Orders
 * inbound events.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic{

	/**
	 * Built once per instance during field initialization, so it captures the inherited entryCount
	 * as it stands when the object is constructed. Every logp call here passes it as the
	 * source-class argument, so the suffix after the colon tags each trace with that count.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment"+ ":" + entryCount;
	/**
	 * Shared by all instances. The second argument names the resource bundle that
	 * java.util.logging uses to localize messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Handles the Reservations Before Submission ENTRY definition. It returns nothing, so its
	 * outcome shows only through the handler call, the event fields it sets and the parent
	 * filtering status. inboundEventDefName is used only for the FINER trace at the end.
	 */
	private void fh13(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh13";
		String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Reservations_Before_SubmissionENTRY";
		boolean isMatch = false;
		// When ret already demands a rollback, nothing is matched or handled. isMatch stays false,
		// the parent status is left alone, and only the trace line runs, reporting false.
		if (!ret.isForceRollback()) {
			// A prefilter verdict recorded on the event under this key takes precedence. The XPath
			// check in the else branch runs only when no verdict was recorded, so a recorded
			// negative verdict means no match even if the payload would pass the check.
			if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Reservations_Before_SubmissionENTRY" )) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter" );
				}	
				// On the prefilter path only the creation time is copied onto the event; the
				// event-specified key is not set here, unlike on the evaluated path.
				if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Reservations_Before_SubmissionENTRY" )) {
					// Read from the creationTime attribute of the first CommonBaseEvent. It is
					// stored before the handler call, so the event already carries it when the
					// handler receives it.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
					isMatch = true;
					handleIE_Reservations_Before_SubmissionENTRY(event, ret);
				}
			}
			else {
				// Four equality tests joined by Java && and tried in this order: event nature
				// against constant17, BPEL id against constant29, process template name against
				// constant19, and template valid-from against constant20. Each extracted string
				// passes through xsString_PreservingNull, is compared by generalCompEq and is
				// reduced with fnBoolean. The XsBoolean wrapping only re-boxes the running result.
				// Because && short-circuits, a failed event-nature test skips the three remaining
				// XPath lookups.
				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17 )).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant29 )).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19 )).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20 )).toBoolean())).toBoolean()) {
					// The globalInstanceId attribute of the first CommonBaseEvent becomes the
					// event's key, set before the handler runs.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
					isMatch = true;
					handleIE_Reservations_Before_SubmissionENTRY(event, ret);			
				}				
			}
		}
		
		
		// Only a handled event counts here. For example, on a parent whose status is not
		// ONE_MATCH, a matching fh13 sets ONE_MATCH. If fh15 then also matches with the same
		// parent, the status becomes MULTIPLE_MATCHES. If the handler throws, both this update and
		// the trace are skipped.
		if (isMatch) {
			// The status is compared by reference with ==, which suits the constants of
			// MCDefinitionFilteringStatus.
			if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The guard means the message string is built only when FINER is enabled. The trace
		// reports false alike for a forced rollback, a negative prefilter verdict or a failed
		// check.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+isMatch);
		}
	}
	

	/**
	 * Same flow as fh13 for the Reservations Before Submission EXIT definition. It differs only in
	 * its prefilter key, its handler, and in comparing event nature against constant21 instead of
	 * constant17.
	 */
	private void fh14(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh14";
		String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Reservations_Before_SubmissionEXIT";
		boolean isMatch = false;
		if (!ret.isForceRollback()) {
			if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Reservations_Before_SubmissionEXIT" )) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter" );
				}	
				if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Reservations_Before_SubmissionEXIT" )) {
					// As in fh13, the prefilter path stamps only the creation time before handing
					// off.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
					isMatch = true;
					handleIE_Reservations_Before_SubmissionEXIT(event, ret);
				}
			}
			else {
				// Same four-way test as fh13 except for the event-nature comparand constant21. The
				// BPEL id, template name and valid-from comparands are unchanged, so on this path
				// the ENTRY and EXIT definitions for this activity are told apart by event nature
				// alone.
				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21 )).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant29 )).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19 )).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20 )).toBoolean())).toBoolean()) {
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
					isMatch = true;
					handleIE_Reservations_Before_SubmissionEXIT(event, ret);			
				}				
			}
		}
		
		
		// Updates the same parent status that fh13 may already have set. For example, if fh13 left
		// ONE_MATCH on this parent and this method also matches, the parent ends at
		// MULTIPLE_MATCHES.
		if (isMatch) {
			if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+isMatch);
		}
	}
	

	/**
	 * Same flow for the Issue Customer Orders ENTRY definition, with its own prefilter key and
	 * handler.
	 */
	private void fh15(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh15";
		String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Issue_Customer_OrdersENTRY";
		boolean isMatch = false;
		if (!ret.isForceRollback()) {
			if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Issue_Customer_OrdersENTRY" )) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter" );
				}	
				if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Issue_Customer_OrdersENTRY" )) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
					isMatch = true;
					handleIE_Issue_Customer_OrdersENTRY(event, ret);
				}
			}
			else {
				// Uses fh13's event-nature comparand (constant17) but compares the BPEL id with
				// constant30. On the evaluated path, this method and fh13 are therefore told apart
				// by BPEL id.
				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17 )).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant30 )).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19 )).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20 )).toBoolean())).toBoolean()) {
					// Keying and timestamping come before the handler call, as in the other
					// evaluated branches.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
					isMatch = true;
					handleIE_Issue_Customer_OrdersENTRY(event, ret);			
				}				
			}
		}
		
		
		if (isMatch) {
			if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+isMatch);
		}
	}
	

	/**
	 * Same flow for the Issue Customer Orders EXIT definition, with its own prefilter key and
	 * handler.
	 */
	private void fh16(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh16";
		String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Issue_Customer_OrdersEXIT";
		boolean isMatch = false;
		if (!ret.isForceRollback()) {
			if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Issue_Customer_OrdersEXIT" )) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter" );
				}	
				if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Issue_Customer_OrdersEXIT" )) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
					isMatch = true;
					handleIE_Issue_Customer_OrdersEXIT(event, ret);
				}
			}
			else {
				// Pairs fh14's event-nature comparand (constant21) with fh15's BPEL id comparand
				// (constant30). The template name and valid-from tests are identical in all four
				// methods, so only the first two comparisons distinguish them.
				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21 )).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant30 )).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19 )).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20 )).toBoolean())).toBoolean()) {
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
					isMatch = true;
					handleIE_Issue_Customer_OrdersEXIT(event, ret);			
				}				
			}
		}
		
		
		// Reads and writes the parent status shared with the other three methods. Starting from a
		// status other than ONE_MATCH, any two matching methods on one parent leave
		// MULTIPLE_MATCHES, whichever of them runs first.
		if (isMatch) {
			if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The trace names this definition and its result, so the FINER log shows which of the four
		// definitions claimed the event.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+isMatch);
		}
	}
	

}
