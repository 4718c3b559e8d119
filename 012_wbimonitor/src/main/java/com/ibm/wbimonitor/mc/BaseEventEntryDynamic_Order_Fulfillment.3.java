/*
 * Decides whether an incoming Common Base Event matches each of four inbound event definitions of
 * the Dynamic_Order_Fulfillment context (ENTRY, EXIT, WI_CREATED, ENTRY2), and passes each
 * matching event to that definition's handler. Each filter method follows the same steps. A forced
 * rollback skips the method. Otherwise it reuses a prefilter verdict stored on the event, or else
 * compares four event point data fields with constants. On a match it stamps the event, calls the
 * handler and updates the parent result's filtering status. The static logger and per-instance
 * LOGGER_NAME serve only trace output.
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

// Filters inbound events for the Dynamic_Order_Fulfillment model and hands matching
// events to the right entry handler.
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends
		EventEntryLogic {

	/**
	 * Source-class name used in every log record. As an instance field it is built after the
	 * superclass constructor has run, so the suffix is whatever entryCount that constructor left.
	 * A count of 3, for example, yields the base name followed by ":3", which tells instances
	 * apart in the trace.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment"
			+ ":" + this.entryCount;
	/**
	 * One logger per class, shared by every instance; the second argument names the resource
	 * bundle it uses to localize messages. Each write below is guarded by isLoggable, so message
	 * strings are not built when the level is off.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/**
	 * Filters for the ENTRY definition. It returns nothing: its effects are the key and creation
	 * time set on the event, the handler call with event and ret, and the parent filtering status.
	 * If any call inside throws, the status update and trace line below are skipped.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		final String METHOD = "fh1";
		final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentENTRY";
		boolean overallResult = false;
		// With a rollback already forced, no filtering or handling happens; overallResult stays
		// false, so the parent status is untouched and only the trace line runs.
		if (!ret.isForceRollback()) {
			// When the event already carries a prefilter verdict under this definition's key, that
			// verdict replaces the XPath comparison, so none of the four fields are read on this
			// path.
			if (event
					.preFiltered("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentENTRY")) {

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");

				// True means the prefilter found a match; false ends work for this definition
				// without touching the event.
				boolean result = event
						.preFilteredResult("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentENTRY");
				if (result == true) {
					overallResult = true;
					
					// Only the creation time is set on the prefiltered path; no event-specified
					// key is read here. It comes from the creationTime attribute of the first
					// CommonBaseEvent, since XPath positions start at 1.
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));

					// The creation time is set before this call, so it is already on the event
					// when the handler runs.
					handleIE_Dynamic_Order_FulfillmentENTRY(event, ret);
				}
			} else {
				// event nature, event code, template name and template valid-from must all match
				boolean result = XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
								new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
										new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
												XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																String.class)),
														Constants.constant17)).toBoolean()
												&& XPathFunctionsAndOperators.fnBoolean(
														XPathFunctionsAndOperators.generalCompEq(
																XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
																		"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																		String.class)),
																Constants.constant18)).toBoolean()))
										.toBoolean()
										&& XPathFunctionsAndOperators.fnBoolean(
												XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																String.class)),
														Constants.constant19)).toBoolean()))
								.toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(
										XPathFunctionsAndOperators.generalCompEq(
												XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
														"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
														String.class)),
												Constants.constant20)).toBoolean()))
						.toBoolean();
				// The expression above nests as ((nature && code) && name) && validFrom, and
				// Java's && short-circuits. A mismatch on event nature therefore stops before the
				// event code, template name or valid-from values are fetched.
				if (result == true) {
					overallResult = true;
					
					// On the full-filter path the globalInstanceId of the first CommonBaseEvent
					// becomes the event-specified key, then the creation time is set; both are in
					// place before the handler call.
					event
							.setEventSpecifiedKey((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));

					handleIE_Dynamic_Order_FulfillmentENTRY(event, ret);
				}
			}
		}
		// Reached after a forced rollback too, but changes nothing unless this definition matched.
		if (overallResult) {
			
			// A match moves ONE_MATCH to MULTIPLE_MATCHES and sets any other status to ONE_MATCH.
			// Starting from a status that is neither, the first matching definition sets
			// ONE_MATCH, and a second match against the same parent sets MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
		}

		// Logged whether or not the event matched; after a forced rollback it reports false.
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							METHOD,
							"'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentENTRY resulted in: "
									+ overallResult);
	}

	/**
	 * Filters for the EXIT definition with the same steps as fh1. Only the prefilter key, the
	 * event nature and event code constants, and the handler differ; template name and valid-from
	 * use the same constants as fh1.
	 */
	private void fh2(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		final String METHOD = "fh2";
		final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentEXIT";
		boolean overallResult = false;
		// A forced rollback skips all filtering and leaves overallResult false.
		if (!ret.isForceRollback()) {
			if (event
					.preFiltered("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentEXIT")) {

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");

				// Reuses the stored verdict for the EXIT key; the four event fields are not read.
				boolean result = event
						.preFilteredResult("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentEXIT");
				if (result == true) {
					overallResult = true;
					
					// The prefiltered path sets only the creation time, not the event-specified
					// key.
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));

					handleIE_Dynamic_Order_FulfillmentEXIT(event, ret);
				}
			} else {
				// event nature, event code, template name and template valid-from must all match
				boolean result = XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
								new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
										new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
												XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																String.class)),
														Constants.constant21)).toBoolean()
												&& XPathFunctionsAndOperators.fnBoolean(
														XPathFunctionsAndOperators.generalCompEq(
																XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
																		"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																		String.class)),
																Constants.constant22)).toBoolean()))
										.toBoolean()
										&& XPathFunctionsAndOperators.fnBoolean(
												XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																String.class)),
														Constants.constant19)).toBoolean()))
								.toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(
										XPathFunctionsAndOperators.generalCompEq(
												XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
														"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
														String.class)),
												Constants.constant20)).toBoolean()))
						.toBoolean();
				// True only when all four fields equal their constants; a failed earlier
				// comparison leaves the later fields unread.
				if (result == true) {
					
					overallResult = true;
					// Key first, then creation time, both from the first CommonBaseEvent, before
					// the EXIT handler runs.
					event
							.setEventSpecifiedKey((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));

					handleIE_Dynamic_Order_FulfillmentEXIT(event, ret);
				}
			}
		}
		if (overallResult) {
			
			// Same status step as in fh1: ONE_MATCH becomes MULTIPLE_MATCHES, any other status
			// becomes ONE_MATCH.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
		}

		// Reports false both for a non-match and for a forced rollback.
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							METHOD,
							"'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentEXIT resulted in: "
									+ overallResult);
	}

	/**
	 * Filters for the WI_CREATED definition with the same steps as fh1. It uses its own prefilter
	 * key and its own event nature and event code constants, with the template name and valid-from
	 * constants that fh1 also uses.
	 */
	private void fh3(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		final String METHOD = "fh3";
		final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentWI_CREATED";
		boolean overallResult = false;
		if (!ret.isForceRollback()) {
			if (event
					.preFiltered("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentWI_CREATED")) {

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");

				boolean result = event
						.preFilteredResult("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentWI_CREATED");
				// On a prefilter match the event-specified key is not set; the event keeps
				// whatever key it already had.
				if (result == true) {
					overallResult = true;
					
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));

					handleIE_Dynamic_Order_FulfillmentWI_CREATED(event, ret);
				}
			} else {
				// event nature, event code, template name and template valid-from must all match
				boolean result = XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
								new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
										new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
												XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																String.class)),
														Constants.constant23)).toBoolean()
												&& XPathFunctionsAndOperators.fnBoolean(
														XPathFunctionsAndOperators.generalCompEq(
																XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
																		"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																		String.class)),
																Constants.constant24)).toBoolean()))
										.toBoolean()
										&& XPathFunctionsAndOperators.fnBoolean(
												XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																String.class)),
														Constants.constant19)).toBoolean()))
								.toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(
										XPathFunctionsAndOperators.generalCompEq(
												XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
														"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
														String.class)),
												Constants.constant20)).toBoolean()))
						.toBoolean();
				// All four comparisons above must hold; the nature and event code are checked
				// first, so a mismatch there skips reading the template fields.
				if (result == true) {
					
					overallResult = true;
					// The key and creation time are stamped before the WI_CREATED handler is
					// called.
					event
							.setEventSpecifiedKey((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));

					handleIE_Dynamic_Order_FulfillmentWI_CREATED(event, ret);
				}
			}
		}
		if (overallResult) {
			
			// Same status step as in fh1, run only when this definition matched.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							METHOD,
							"'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentWI_CREATED resulted in: "
									+ overallResult);
	}

	/**
	 * Filters for the ENTRY2 definition. It differs from fh1 only in its prefilter key, its
	 * handler and its second test, which compares the bpelId field instead of the event code.
	 * Event nature, template name and valid-from use the same constants as fh1. An event matching
	 * both the fh1 event code and this bpelId can pass both filters; against one parent, those two
	 * matches would move the status to ONE_MATCH, then MULTIPLE_MATCHES.
	 */
	private void fh4(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		final String METHOD = "fh4";
		final String inboundEventDefName = "[IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentENTRY2";
		boolean overallResult = false;
		if (!ret.isForceRollback()) {
			// The prefilter key is specific to ENTRY2, so a verdict stored for ENTRY is not reused
			// here.
			if (event
					.preFiltered("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentENTRY2")) {

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");

				boolean result = event
						.preFilteredResult("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentENTRY2");
				if (result == true) {
					overallResult = true;
					
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));

					// Reached only when the ENTRY2 prefilter verdict is true.
					handleIE_Dynamic_Order_FulfillmentENTRY2(event, ret);
				}
			} else {
				// event nature, BPEL id, template name and template valid-from must all match
				boolean result = XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
								new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
										new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
												XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																String.class)),
														Constants.constant17)).toBoolean()
												&& XPathFunctionsAndOperators.fnBoolean(
														XPathFunctionsAndOperators.generalCompEq(
																XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																		"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																		String.class)),
																Constants.constant25)).toBoolean()))
										.toBoolean()
										&& XPathFunctionsAndOperators.fnBoolean(
												XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																String.class)),
														Constants.constant19)).toBoolean()))
								.toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(
										XPathFunctionsAndOperators.generalCompEq(
												XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
														"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
														String.class)),
												Constants.constant20)).toBoolean()))
						.toBoolean();
				// Unlike fh1, the second test reads bpc:bpelId, so the BPC event code plays no
				// part in this decision.
				if (result == true) {
					
					overallResult = true;
					// Key, then creation time, both taken from the first CommonBaseEvent before
					// the ENTRY2 handler runs.
					event
							.setEventSpecifiedKey((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));

					handleIE_Dynamic_Order_FulfillmentENTRY2(event, ret);
				}
			}
		}
		// Same status step as the other filters: ONE_MATCH becomes MULTIPLE_MATCHES, any other
		// status becomes ONE_MATCH.
		if (overallResult) {
			
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
		}

		// Reports the ENTRY2 outcome, false when filtering was skipped or nothing matched.
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							METHOD,
							"'filterAndHandle' processing for [IE] Dynamic_Order_Fulfillment/Dynamic_Order_FulfillmentENTRY2 resulted in: "
									+ overallResult);
	}

}
