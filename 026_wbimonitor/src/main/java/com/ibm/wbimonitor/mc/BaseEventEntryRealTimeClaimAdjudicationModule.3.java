/*
 * Filters one incoming event against four inbound event definitions and hands each matching event
 * to that definition's own handler, one private method per definition. Each method first respects
 * a forced rollback on the shared result object. It then either reuses a verdict the event already
 * carries from a prefilter, or evaluates an XPath-style expression that compares four text fields
 * of the event's Common Base Event payload with fixed constants. On a match it stamps the event
 * before calling the handler. It also advances the filtering status held by the result's parent,
 * so several of these methods run on one event record whether one or more definitions accepted it.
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
 * Abstract, and it extends EventEntryLogic. The handleIE_* methods called below and the entryCount
 * field are not declared here, so they must be supplied through the type hierarchy.
 */
public abstract class BaseEventEntryRealTimeClaimAdjudicationModule extends EventEntryLogic {

	/**
	 * A per-instance source-class name for logp. It appends the inherited entryCount to the fixed
	 * prefix so log lines from different instances can be told apart. Because it is an instance
	 * initializer, it reads entryCount as set at construction time.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule:" + (entryCount);

	/**
	 * One logger shared by every instance, bound to a resource bundle of runtime messages. The
	 * per-instance distinction comes only from LOGGER_NAME passed to logp, not from the logger
	 * itself.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Decides whether the event satisfies the Submit_ClaimsENTRY definition and, if so, runs its
	 * handler. It reports the outcome only through side effects on event and ret, never through a
	 * return value.
	 */
	private void fh5(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		String METHOD = "fh5";
		String inboundEventDefName = "[IE] RealTimeClaimAdjudicationModule/Submit_ClaimsENTRY";
		boolean matched = false;

		// When a rollback is already forced, no matching or handling happens. In that case matched
		// stays false, the parent's filtering status is left untouched, and only the final log
		// line still runs, reporting false.
		if (!ret.isForceRollback()) {
			// A prefilter verdict, when present, replaces the full expression evaluation. The key
			// string is specific to this definition, so each method consults only its own entry.
			if (event.preFiltered("RealTimeClaimAdjudicationModule__IE_Submit_ClaimsENTRY")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// A negative prefilter verdict simply leaves matched false. No fallback to the
				// expression happens in that case.
				if (event.preFilteredResult("RealTimeClaimAdjudicationModule__IE_Submit_ClaimsENTRY")) {
					// On the prefilter path only the creation time is copied from the first
					// CommonBaseEvent. Unlike the expression path, the event-specified key is not
					// set here.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z",String.class));
					matched = true;
					handleIE_Submit_ClaimsENTRY(event, ret);
				}
			} else {
				// Four equality tests are joined with && and each partial result is rewrapped
				// through XsBoolean and fnBoolean. Java's short-circuit order therefore applies:
				// eventNature is checked first, then bpelId, then processTemplateName, then
				// processTemplateValidFrom. For example, if eventNature equals constant25 but
				// bpelId does not equal constant35, the inner conjunction is false, the remaining
				// two fields are never read, and the whole expression is false.
				// xsString_PreservingNull keeps an absent field as null rather than turning it
				// into a string before generalCompEq compares it.
				Boolean logicalExpr =
				XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant25)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant35)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant32)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant33)).toBoolean())).toBoolean();
				// Only a full four-way match reaches the handler. Any single mismatch leaves the
				// event unhandled by this definition.
				if (logicalExpr.booleanValue()) {
 						// On the expression path the event's key is taken from the
 						// globalInstanceId attribute of the first CommonBaseEvent, and its
 						// creation time from the same element. Both are set before the handler
 						// runs, so the handler can see them.
 						event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProcessClaim 2009-10-31T00:04:34Z",String.class));
 						event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z",String.class));
					matched = true;
					handleIE_Submit_ClaimsENTRY(event, ret);
				}
			}
		}

		// The status lives on ret's parent, so it accumulates across every definition method run
		// against the same parent result.
		if (matched) {
			// A status of ONE_MATCH becomes MULTIPLE_MATCHES, and any other status becomes
			// ONE_MATCH. Starting from a status with no earlier match, a first accepting
			// definition yields ONE_MATCH and a second yields MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}

		// The isLoggable guard keeps the message string from being built when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] RealTimeClaimAdjudicationModule/Submit_ClaimsENTRY resulted in: " + matched);
		}
	}

	/**
	 * Same flow as fh5 for the Submit_ClaimsEXIT definition, with its own prefilter key and
	 * handler.
	 */
	private void fh6(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		String METHOD = "fh6";
		String inboundEventDefName = "[IE] RealTimeClaimAdjudicationModule/Submit_ClaimsEXIT";
		boolean matched = false;

		if (!ret.isForceRollback()) {
			if (event.preFiltered("RealTimeClaimAdjudicationModule__IE_Submit_ClaimsEXIT")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				if (event.preFilteredResult("RealTimeClaimAdjudicationModule__IE_Submit_ClaimsEXIT")) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z",String.class));
					matched = true;
					handleIE_Submit_ClaimsEXIT(event, ret);
				}
			} else {
				// This expression differs from fh5's only in the eventNature constant, constant27
				// instead of constant25. The bpelId, template name and valid-from constants are
				// the same, so the ENTRY and EXIT definitions are told apart by eventNature alone.
				Boolean logicalExpr =
				XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant27)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant35)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant32)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant33)).toBoolean())).toBoolean();
				// Only a full four-way match sets the key and creation time and calls the EXIT
				// handler.
				if (logicalExpr.booleanValue()) {
 						event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProcessClaim 2009-10-31T00:04:34Z",String.class));
 						event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z",String.class));
					matched = true;
					handleIE_Submit_ClaimsEXIT(event, ret);
				}
			}
		}

		// This updates the shared status with the same ONE_MATCH to MULTIPLE_MATCHES step as fh5.
		// An event accepted by both fh5 and fh6 would therefore end at MULTIPLE_MATCHES if it
		// started without a match.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] RealTimeClaimAdjudicationModule/Submit_ClaimsEXIT resulted in: " + matched);
		}
	}

	/**
	 * Same flow as fh5 for the Display_835_ResponseCREATED definition, with its own prefilter key
	 * and handler.
	 */
	private void fh7(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		String METHOD = "fh7";
		String inboundEventDefName = "[IE] RealTimeClaimAdjudicationModule/Display_835_ResponseCREATED";
		boolean matched = false;

		if (!ret.isForceRollback()) {
			if (event.preFiltered("RealTimeClaimAdjudicationModule__IE_Display_835_ResponseCREATED")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				if (event.preFilteredResult("RealTimeClaimAdjudicationModule__IE_Display_835_ResponseCREATED")) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z",String.class));
					matched = true;
					handleIE_Display_835_ResponseCREATED(event, ret);
				}
			} else {
				// This checks eventNature against constant36 and bpelId against constant37.
				// Template name and valid-from use the same constant32 and constant33 as the two
				// Submit definitions.
				Boolean logicalExpr =
				XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant36)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant37)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant32)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant33)).toBoolean())).toBoolean();
				// A match copies globalInstanceId into the event-specified key and the creation
				// time, then calls the CREATED handler.
				if (logicalExpr.booleanValue()) {
 						event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProcessClaim 2009-10-31T00:04:34Z",String.class));
 						event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z",String.class));
					matched = true;
					handleIE_Display_835_ResponseCREATED(event, ret);
				}
			}
		}

		// Any match here advances the parent's shared filtering status, exactly as in the other
		// definition methods.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] RealTimeClaimAdjudicationModule/Display_835_ResponseCREATED resulted in: " + matched);
		}
	}

	/**
	 * Same flow as fh5 for the Display_835_ResponseWI_CREATED definition, with its own prefilter
	 * key and handler.
	 */
	private void fh8(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		String METHOD = "fh8";
		String inboundEventDefName = "[IE] RealTimeClaimAdjudicationModule/Display_835_ResponseWI_CREATED";
		boolean matched = false;

		if (!ret.isForceRollback()) {
			if (event.preFiltered("RealTimeClaimAdjudicationModule__IE_Display_835_ResponseWI_CREATED")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				if (event.preFilteredResult("RealTimeClaimAdjudicationModule__IE_Display_835_ResponseWI_CREATED")) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z",String.class));
					matched = true;
					handleIE_Display_835_ResponseWI_CREATED(event, ret);
				}
			} else {
				// This shares bpelId constant37 with fh7 and differs from it only in the
				// eventNature constant, constant38. As with fh5 and fh6, the pair is separated by
				// that one field.
				Boolean logicalExpr =
				XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant38)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant37)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant32)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),Constants.constant33)).toBoolean())).toBoolean();
				// A full match sets the key and creation time and calls the WI_CREATED handler. A
				// negative result leaves the event untouched by this definition.
				if (logicalExpr.booleanValue()) {
 						event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProcessClaim 2009-10-31T00:04:34Z",String.class));
 						event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z",String.class));
					matched = true;
					handleIE_Display_835_ResponseWI_CREATED(event, ret);
				}
			}
		}

		// Any match here advances the parent's shared filtering status, exactly as in the other
		// definition methods.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}

		// This logs this definition's outcome at FINER, including false when a forced rollback
		// skipped the matching step.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] RealTimeClaimAdjudicationModule/Display_835_ResponseWI_CREATED resulted in: " + matched);
		}
	}

}
