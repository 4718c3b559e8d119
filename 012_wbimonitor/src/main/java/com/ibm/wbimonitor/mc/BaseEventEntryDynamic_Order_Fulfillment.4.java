/*
 * Filters one incoming event wrapper against four inbound-event definitions and passes each match
 * to that definition's handler method. Each private fh method follows the same path. It does
 * nothing once the result holder asks for a rollback. Otherwise it either uses a verdict a
 * prefilter already computed or evaluates its own predicate over four fields read by XPath from
 * the event's eventPointData. On a match it copies the creation time onto the wrapper, and on the
 * predicate path also the globalInstanceId as key, before calling the handler. The only state the
 * methods share is the parent result's filtering status, which successive matches move from
 * ONE_MATCH to MULTIPLE_MATCHES.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * abstract base class that implements handling of 
 * events for Dynamic_Order_Fulfillment.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

	// Logger source name, suffixed with this instance's entry count.
	private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:")
			.append(entryCount).toString();
	/**
	 * One static logger serves every instance and is bound to the runtime messages resource
	 * bundle. Each instance passes its own LOGGER_NAME as the source class in logp calls, so
	 * records from different entries can be told apart.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Filter-and-handle step for the EXIT2 definition. It returns nothing, so its outcome shows
	 * only through the handler's effects and the parent filtering status.
	 */
	private void fh5(EventWrapper topLevelEvent, IEDefinitionProcessingResult resultHolder) throws OMRuntimeException{
		// Passed to logp as the source method name, so each trace line names the filter step that
		// wrote it.
		final String METHOD = "fh5";
		String eventName = "[IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentEXIT2";
		// Becomes true only when the event is handed to the handler, and it drives both the status
		// update and the final log line.
		boolean atLeastOneDesiredResult = false;
		
		// Handle any event that directly matches the [IE] event definition.
		if (!resultHolder.isForceRollback()) {
			// When a prefilter verdict exists under this definition's key, it takes precedence and
			// the predicate below is not evaluated at all. The prefilter and the predicate must
			// therefore agree, or results will depend on which path ran.
			if (topLevelEvent.preFiltered("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentEXIT2")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				}
				// If preFiltered reports a verdict but preFilteredResult is false, the event is
				// rejected here and the predicate is never tried as a fallback. On this path only
				// the creation time is copied; the event-specified key is not set as it is on the
				// predicate path.
				if (topLevelEvent.preFilteredResult("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentEXIT2")) {
					// Set before the handler call, so the handler finds the first
					// CommonBaseEvent's creationTime already on the wrapper.
					topLevelEvent.setCreationTime(((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
					// Set in the same block as the handler call, so the flag is true exactly when
					// the handler was invoked.
					atLeastOneDesiredResult = true;
					// Hands the event and the shared result holder to the definition's handler.
					// Any OMRuntimeException it throws propagates out of this method, and the
					// status update and log line below are then skipped.
					handleIE_Dynamic_Order_FulfillmentEXIT2(topLevelEvent,resultHolder);
				}
			} else if (
				fnBoolean(new XsBoolean(
				fnBoolean(new XsBoolean(
				fnBoolean(new XsBoolean(
				fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean()
				&& fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant25)).toBoolean())).toBoolean()
				&& fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
				&& fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
				// If the boolean predicate is true, then process this event as an IE event.
				topLevelEvent.setEventSpecifiedKey(((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
				// Reached only when all four comparisons hold: eventNature equals constant21,
				// bpelId equals constant25, processTemplateName equals constant19 and
				// processTemplateValidFrom equals constant20. The && operators short-circuit left
				// to right, so if eventNature differs, the other three paths are never read. The
				// key was set from globalInstanceId just above, so this path fills in both the key
				// and the creation time.
				topLevelEvent.setCreationTime(((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
				atLeastOneDesiredResult = true;
				handleIE_Dynamic_Order_FulfillmentEXIT2(topLevelEvent,resultHolder);
			}
		}
		
		// Record whether this is the first or a further matching definition.
		if (atLeastOneDesiredResult) {
			// Starting from any status other than ONE_MATCH, the first matching definition sets
			// ONE_MATCH and the next one to match sets MULTIPLE_MATCHES. For example, if two fh
			// methods each match the same event, the first leaves ONE_MATCH and the second leaves
			// MULTIPLE_MATCHES.
			if (resultHolder.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) 
				resultHolder.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				resultHolder.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);				
		}
		
		// Logged whether or not a match occurred, so FINER tracing shows every definition tried
		// for an event. The isLoggable guard avoids building the message string when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentEXIT2 resulted in: " + atLeastOneDesiredResult);
		}
		return;		
	}
	
	/**
	 * Same steps as fh5, for the WI_CREATED2 definition. Its predicate differs only in the
	 * eventNature value it requires: constant23 instead of constant21.
	 */
	private void fh6(EventWrapper topLevelEvent, IEDefinitionProcessingResult resultHolder) throws OMRuntimeException{
		final String METHOD = "fh6";
		String eventName = "[IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentWI_CREATED2";
		boolean atLeastOneDesiredResult = false;
		
		// Handle any event that directly matches the [IE] event definition.
		if (!resultHolder.isForceRollback()) {
			// The same key string goes to preFiltered and preFilteredResult. Changing one without
			// the other would read a verdict stored for a different definition.
			if (topLevelEvent.preFiltered("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentWI_CREATED2")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				}
				// A false prefilter result ends processing for this definition. The predicate in
				// the else branch runs only when no verdict exists.
				if (topLevelEvent.preFilteredResult("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentWI_CREATED2")) {
					topLevelEvent.setCreationTime(((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
					atLeastOneDesiredResult = true;
					handleIE_Dynamic_Order_FulfillmentWI_CREATED2(topLevelEvent,resultHolder);
				}
			} else if (
				fnBoolean(new XsBoolean(
				fnBoolean(new XsBoolean(
				fnBoolean(new XsBoolean(
				fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant23)).toBoolean()
				&& fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant25)).toBoolean())).toBoolean()
				&& fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
				&& fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
				// If the boolean predicate is true, then process this event as an IE event.
				topLevelEvent.setEventSpecifiedKey(((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
				// Example: an event with eventNature constant23 and bpelId constant25, plus the
				// shared template name and valid-from values, arrives here. The same event with
				// eventNature constant21 fails this test and is left to fh5's predicate.
				topLevelEvent.setCreationTime(((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
				atLeastOneDesiredResult = true;
				handleIE_Dynamic_Order_FulfillmentWI_CREATED2(topLevelEvent,resultHolder);
			}
		}
		
		// Record whether this is the first or a further matching definition.
		if (atLeastOneDesiredResult) {
			// Same status update as in fh5. Every fh method writes the same parent status, so call
			// order decides which method raises it to MULTIPLE_MATCHES, but the final status
			// depends only on how many matched.
			if (resultHolder.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) 
				resultHolder.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				resultHolder.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);				
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentWI_CREATED2 resulted in: " + atLeastOneDesiredResult);
		}
		return;		
	}
	
	/**
	 * Same steps for the Customer_Product_Order_Request ENTRY definition. It requires eventNature
	 * constant17 and bpelId constant26, while its template name and valid-from tests are identical
	 * to those in fh5 and fh6.
	 */
	private void fh7(EventWrapper topLevelEvent, IEDefinitionProcessingResult resultHolder) throws OMRuntimeException{
		final String METHOD = "fh7";
		String eventName = "[IE] Dynamic_Order_Fulfillment/Customer_Product_Order_RequestENTRY";
		boolean atLeastOneDesiredResult = false;
		
		// Handle any event that directly matches the [IE] event definition.
		if (!resultHolder.isForceRollback()) {
			// The FINEST message on this path does not name the definition. The FINER line at the
			// end of the method is what ties the outcome to this definition.
			if (topLevelEvent.preFiltered("Dynamic_Order_Fulfillment__IE_Customer_Product_Order_RequestENTRY")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				}
				if (topLevelEvent.preFilteredResult("Dynamic_Order_Fulfillment__IE_Customer_Product_Order_RequestENTRY")) {
					topLevelEvent.setCreationTime(((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
					atLeastOneDesiredResult = true;
					handleIE_Customer_Product_Order_RequestENTRY(topLevelEvent,resultHolder);
				}
			} else if (
				fnBoolean(new XsBoolean(
				fnBoolean(new XsBoolean(
				fnBoolean(new XsBoolean(
				fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant17)).toBoolean()
				&& fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant26)).toBoolean())).toBoolean()
				&& fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
				&& fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
				// If the boolean predicate is true, then process this event as an IE event.
				topLevelEvent.setEventSpecifiedKey(((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
				// Example: eventNature constant17, bpelId constant26, template name constant19 and
				// valid-from constant20 reach this point. With bpelId constant25 instead, the
				// second comparison fails and the last two are not evaluated.
				topLevelEvent.setCreationTime(((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
				atLeastOneDesiredResult = true;
				handleIE_Customer_Product_Order_RequestENTRY(topLevelEvent,resultHolder);
			}
		}
		
		// Record whether this is the first or a further matching definition.
		if (atLeastOneDesiredResult) {
			// Runs after the handler has returned, so the handler sees the parent status as it
			// stood before this definition matched.
			if (resultHolder.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) 
				resultHolder.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				resultHolder.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);				
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Customer_Product_Order_RequestENTRY resulted in: " + atLeastOneDesiredResult);
		}
		return;		
	}
	
	/**
	 * Same steps for the Customer_Product_Order_Request EXIT definition. Its eventNature test uses
	 * constant21 like fh5, so fh5 and fh8 are told apart only by the bpelId test: constant25
	 * against constant26.
	 */
	private void fh8(EventWrapper topLevelEvent, IEDefinitionProcessingResult resultHolder) throws OMRuntimeException{
		final String METHOD = "fh8";
		String eventName = "[IE] Dynamic_Order_Fulfillment/Customer_Product_Order_RequestEXIT";
		boolean atLeastOneDesiredResult = false;
		
		// Handle any event that directly matches the [IE] event definition.
		if (!resultHolder.isForceRollback()) {
			if (topLevelEvent.preFiltered("Dynamic_Order_Fulfillment__IE_Customer_Product_Order_RequestEXIT")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				}
				// As in the other methods, a prefiltered match copies only the creation time
				// before the handler runs.
				if (topLevelEvent.preFilteredResult("Dynamic_Order_Fulfillment__IE_Customer_Product_Order_RequestEXIT")) {
					topLevelEvent.setCreationTime(((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
					atLeastOneDesiredResult = true;
					handleIE_Customer_Product_Order_RequestEXIT(topLevelEvent,resultHolder);
				}
			} else if (
				fnBoolean(new XsBoolean(
				fnBoolean(new XsBoolean(
				fnBoolean(new XsBoolean(
				fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant21)).toBoolean()
				&& fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant26)).toBoolean())).toBoolean()
				&& fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
				&& fnBoolean(generalCompEq(xsString_PreservingNull((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
				// If the boolean predicate is true, then process this event as an IE event.
				topLevelEvent.setEventSpecifiedKey(((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
				// With eventNature constant21 and bpelId constant26, the event lands here. The
				// same event with bpelId constant25 fails this test and is left to fh5's
				// predicate.
				topLevelEvent.setCreationTime(((String)topLevelEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
				atLeastOneDesiredResult = true;
				handleIE_Customer_Product_Order_RequestEXIT(topLevelEvent,resultHolder);
			}
		}
		
		// Record whether this is the first or a further matching definition.
		if (atLeastOneDesiredResult) {
			// Shares the parent status with fh5, fh6 and fh7. Matching here after any one of them
			// has matched the same event leaves MULTIPLE_MATCHES.
			if (resultHolder.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) 
				resultHolder.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				resultHolder.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);				
		}
		
		// The boolean printed is atLeastOneDesiredResult. False means a forced rollback, a
		// negative prefilter verdict or a failed predicate kept the event from the handler.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Customer_Product_Order_RequestEXIT resulted in: " + atLeastOneDesiredResult);
		}
		return;		
	}
}
