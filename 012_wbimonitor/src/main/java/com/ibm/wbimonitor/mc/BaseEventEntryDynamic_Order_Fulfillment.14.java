/*
 * Routes a monitored event into the inbound event definitions of a monitoring context. Each fh
 * method decides whether the event matches one definition, either from a prefilter verdict stored
 * on the EventWrapper or by comparing four values read from the event's cbe:CommonBaseEvent XML
 * with model constants. On a match it stamps the event's creation time (and, on the XPath path,
 * its globalInstanceId as the event-specified key) and calls the matching handleIE_ method. It
 * then records the outcome in the filtering status held by the parent of the
 * IEDefinitionProcessingResult it was given. A force-rollback flag already set on that result
 * makes an fh method skip matching entirely, while filterAndHandleTimeBasedTriggers is a separate
 * entry point that saves the Config, registers the current event and returns a new
 * MCDefinitionProcessingResult.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Kept abstract; the work per definition is split between the matching done in the fh methods and
 * the handleIE_ call each of them makes once its definition matches.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

	/**
	 * Instance-level source-class name passed to every logp call. Appending entryCount, read when
	 * the object is constructed, lets log lines from separate instances be told apart, while the
	 * static logger below is shared by all of them.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;
	/**
	 * One java.util.logging logger per class, bound to the runtimeMessages resource bundle; every
	 * call to it is guarded by isLoggable, so message strings are only concatenated when that
	 * level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Null until filterAndHandleTimeBasedTriggers stores the Config passed to it; each later call
	 * overwrites it.
	 */
	private Config config = null;

	/**
	 * Filter in event ([IE] Dynamic_Order_Fulfillment/Adjust_Product_SelectionENTRY ) to the monitoring model and add the event
	 * if the matching conditions are met. Then invoke the [IE] event definition to process the event.
	 */
	private void fh45(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// fh45 has the same shape as fh46, fh47 and fh48; only the prefilter key, the handler and
		// the constants compared with eventNature and bpelId differ. Here the pair is constant17
		// with constant45; fh46 keeps constant17 but uses constant46, and fh48 keeps constant45
		// but uses constant21.
		final String METHOD = "fh45";
		// Used only in the closing FINER message, so it must match the definition this method
		// hands the event to.
		final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Adjust_Product_SelectionENTRY";

		// Stays false on a forced rollback, on a negative prefilter verdict and on a failed XPath
		// match; only a true value changes the parent's filtering status.
		boolean matched = false;
		// When the result is already marked for rollback, no lookup or handler runs, so the event
		// is neither matched nor handled, yet the FINER line at the end still reports false.
		if (!ret.isForceRollback()) {
			//check if we have filtering results from external pre-filtering
			if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Adjust_Product_SelectionENTRY")) {
				// A prefilter verdict, when present, is final: a false verdict does not fall back
				// to the XPath comparison in the else-if branch.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

				//add event results from prefilter if event matched
				if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Adjust_Product_SelectionENTRY")) {
					//set the creationTime, just like the other couple of set methods
					event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

					// The prefilter path sets only the creation time; unlike the XPath path it
					// does not set the event-specified key from globalInstanceId.
					matched = true;
					handleIE_Adjust_Product_SelectionENTRY(event, ret);
				}
			}
			else if (
					fnBoolean(new XsBoolean (
							fnBoolean(new XsBoolean (
									fnBoolean(new XsBoolean (
											fnBoolean(
													generalCompEq(
															xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
															,Constants.constant17)).toBoolean()
											&&
											fnBoolean(
													generalCompEq(
															xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
															,Constants.constant45)).toBoolean())).toBoolean()
									&&
									fnBoolean(
											generalCompEq(
													xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
														"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
													,Constants.constant19)).toBoolean())).toBoolean()
							&&
							fnBoolean(
									generalCompEq(
											xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
												"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
											,Constants.constant20)).toBoolean())).toBoolean())
			{
				// Reached only when all four comparisons hold: eventNature equals constant17,
				// bpelId equals constant45, processTemplateName equals constant19 and
				// processTemplateValidFrom equals constant20. The nested XsBoolean wrappers join
				// them with Java's &&, so a failed clause skips the remaining getScalarValueOf
				// lookups; for example, a differing eventNature ends the test after one lookup.
				event.setEventSpecifiedKey((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
				// Both attributes come from the first CommonBaseEvent and are stored before the
				// handler runs, so the handler is given an event that already carries them.
				event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

				matched = true;
				// If the handler throws OMRuntimeException, the method exits here, before the
				// filtering status and the FINER line below are updated.
				handleIE_Adjust_Product_SelectionENTRY(event, ret);
			}
		} // !ret.isForceRollback()

		//store filtering status depending on previous result
		if (matched) {
			// The status lives on the parent result rather than on ret, so matches from separate
			// fh calls whose results share that parent accumulate there. A status other than
			// ONE_MATCH becomes ONE_MATCH, and a second matching definition under the same parent
			// finds ONE_MATCH and raises it to MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		// Logged at FINER with the definition name whatever path was taken, including the
		// forced-rollback case.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	} // fh45

	/**
	 * Filter in event ([IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentReplyENTRY ) to the monitoring model and add the event
	 * if the matching conditions are met. Then invoke the [IE] event definition to process the event.
	 */
	private void fh46(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// fh46 pairs eventNature constant17 with bpelId constant46. It shares that bpelId with
		// fh47, which differs only in comparing eventNature with constant21.
		final String METHOD = "fh46";
		final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentReplyENTRY";

		boolean matched = false;
		// As in every fh method, the rollback check comes before the prefilter, so a rollback wins
		// even over a positive prefilter verdict.
		if (!ret.isForceRollback()) {
			//check if we have filtering results from external pre-filtering
			if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentReplyENTRY")) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

				//add event results from prefilter if event matched
				if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentReplyENTRY")) {
					//set the creationTime, just like the other couple of set methods
					event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

					matched = true;
					handleIE_Dynamic_Order_FulfillmentReplyENTRY(event, ret);
				}
			}
			else if (
					fnBoolean(new XsBoolean (
							fnBoolean(new XsBoolean (
									fnBoolean(new XsBoolean (
											fnBoolean(
													generalCompEq(
															xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
															,Constants.constant17)).toBoolean()
											&&
											fnBoolean(
													generalCompEq(
															xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
															,Constants.constant46)).toBoolean())).toBoolean()
									&&
									fnBoolean(
											generalCompEq(
													xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
														"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
													,Constants.constant19)).toBoolean())).toBoolean()
							&&
							fnBoolean(
									generalCompEq(
											xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
												"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
											,Constants.constant20)).toBoolean())).toBoolean())
			{
				// Here the test needs bpelId equal to constant46, while the template name and
				// valid-from checks against constant19 and constant20 are the same in all four fh
				// methods.
				event.setEventSpecifiedKey((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
				event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

				matched = true;
				// Only this handler runs for a match here; the other definitions are tried through
				// their own fh calls, not from this one.
				handleIE_Dynamic_Order_FulfillmentReplyENTRY(event, ret);
			}
		} // !ret.isForceRollback()

		//store filtering status depending on previous result
		if (matched) {
			// For example, if fh45 has already matched this event and set ONE_MATCH on the same
			// parent, a match here moves the status to MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	} // fh46

	/**
	 * Filter in event ([IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentReplyEXIT ) to the monitoring model and add the event
	 * if the matching conditions are met. Then invoke the [IE] event definition to process the event.
	 */
	private void fh47(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// fh47 uses constant21 for eventNature and constant46 for bpelId; with fh48 it forms the
		// constant21 pair, as fh45 and fh46 form the constant17 pair.
		final String METHOD = "fh47";
		final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentReplyEXIT";

		boolean matched = false;
		if (!ret.isForceRollback()) {
			//check if we have filtering results from external pre-filtering
			if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentReplyEXIT")) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

				//add event results from prefilter if event matched
				if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentReplyEXIT")) {
					//set the creationTime, just like the other couple of set methods
					event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

					matched = true;
					// A positive prefilter verdict reaches the handler without any of the four
					// XPath lookups, so the constants below play no part on this path.
					handleIE_Dynamic_Order_FulfillmentReplyEXIT(event, ret);
				}
			}
			else if (
					fnBoolean(new XsBoolean (
							fnBoolean(new XsBoolean (
									fnBoolean(new XsBoolean (
											fnBoolean(
													generalCompEq(
															xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
															,Constants.constant21)).toBoolean()
											&&
											fnBoolean(
													generalCompEq(
															xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
															,Constants.constant46)).toBoolean())).toBoolean()
									&&
									fnBoolean(
											generalCompEq(
													xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
														"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
													,Constants.constant19)).toBoolean())).toBoolean()
							&&
							fnBoolean(
									generalCompEq(
											xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
												"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
											,Constants.constant20)).toBoolean())).toBoolean())
			{
				// The key and time are read with the positional predicate [1], so only the first
				// CommonBaseEvent supplies them, while the four matching paths carry no such
				// predicate.
				event.setEventSpecifiedKey((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
				event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

				matched = true;
				handleIE_Dynamic_Order_FulfillmentReplyEXIT(event, ret);
			}
		} // !ret.isForceRollback()

		//store filtering status depending on previous result
		if (matched) {
			// The status change is skipped entirely when matched is false, so a definition that
			// does not match never alters a status set by an earlier one.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	} // fh47

	/**
	 * Filter in event ([IE] Dynamic_Order_Fulfillment/Adjust_Product_SelectionEXIT ) to the monitoring model and add the event
	 * if the matching conditions are met. Then invoke the [IE] event definition to process the event.
	 */
	private void fh48(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// fh48 compares eventNature with constant21 and bpelId with constant45, the bpelId that
		// fh45 also uses.
		final String METHOD = "fh48";
		final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Adjust_Product_SelectionEXIT";

		boolean matched = false;
		if (!ret.isForceRollback()) {
			//check if we have filtering results from external pre-filtering
			if (event.preFiltered("Dynamic_Order_Fulfillment__IE_Adjust_Product_SelectionEXIT")) {
				// The FINEST line is the only trace of which path decided the match; the FINER
				// line at the end reports just the outcome.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

				//add event results from prefilter if event matched
				if (event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Adjust_Product_SelectionEXIT")) {
					//set the creationTime, just like the other couple of set methods
					event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

					matched = true;
					handleIE_Adjust_Product_SelectionEXIT(event, ret);
				}
			}
			else if (
					fnBoolean(new XsBoolean (
							fnBoolean(new XsBoolean (
									fnBoolean(new XsBoolean (
											fnBoolean(
													generalCompEq(
															xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
															,Constants.constant21)).toBoolean()
											&&
											fnBoolean(
													generalCompEq(
															xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
															,Constants.constant45)).toBoolean())).toBoolean()
									&&
									fnBoolean(
											generalCompEq(
													xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
														"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
													,Constants.constant19)).toBoolean())).toBoolean()
							&&
							fnBoolean(
									generalCompEq(
											xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
												"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))
											,Constants.constant20)).toBoolean())).toBoolean())
			{
				// All three lookups in this branch pass the same model identifier string as the
				// matching lookups, so every value is read against one model definition.
				event.setEventSpecifiedKey((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
				event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

				matched = true;
				// Called only after matched is set; if the handler throws, the exception leaves
				// the method before the status update below.
				handleIE_Adjust_Product_SelectionEXIT(event, ret);
			}
		} // !ret.isForceRollback()

		//store filtering status depending on previous result
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	} // fh48

	
	/**
	 * Creates the processing result for time based triggers and records the current event.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		// Stored first, before any other work in this call, and never reset afterwards, so the
		// field keeps the Config of the most recent call.
		this.config = config;

		final String METHOD = "filterAndHandleTimeBasedTriggers";
		// The execution information names the monitoring context by display name and id and copies
		// the event's batch and display keys, so the returned result can be tied back to this
		// event.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Dynamic Order Fulfillment", "Dynamic_Order_Fulfillment", event.getEventBatchKey(), event.getEventDisplayKey()));

		// Entry and Exit are logged around the single state change, so a FINER trace shows that
		// setCurrentEvent has completed.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
	
		//store current event
		this.setCurrentEvent(event);
	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");

		// Returned as built; nothing is recorded on the result after it is constructed.
		return ret;
	}

} // BaseEventEntryDynamic_Order_Fulfillment
