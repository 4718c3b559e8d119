/*
 * Decides, for each of four inbound event definitions, whether an incoming event wrapper belongs
 * to that definition and, if it does, stamps the wrapper and passes it to the matching handleIE_
 * method. Each fh method follows the same path. Nothing happens once the result is flagged for
 * forced rollback. Otherwise a cached prefilter verdict is reused when one exists, and the four
 * XPath field comparisons run only when it does not. Every match is recorded in the filtering
 * status of the parent result, which all four methods read and write, so several matches on one
 * event move that status from one match to multiple matches.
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

// Filters inbound events for the Dynamic Order Fulfillment monitor and passes each
// matching event to its handler, one filter-and-handle method per inbound event definition.
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {
	/**
	 * Passed as the source-class argument of every logp call, with entryCount appended to the
	 * class path so that log records carry that value. The concatenation runs once, when the
	 * instance's field initializers run, so a later change to entryCount does not show up in this
	 * string.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935" + ".mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;

	/**
	 * Static and named without the entryCount suffix, so every instance writes through this one
	 * logger and the level set for this name controls all of their output. The second argument
	 * names the resource bundle used to localize messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935" + ".mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Filters one event against the Initiate_Commercial_FeasibilityENTRY definition. ret supplies
	 * the rollback flag checked first and, through getParent(), the filtering status updated on a
	 * match. If the handler throws OMRuntimeException, the exception leaves the method, so the
	 * status update and the closing log line are skipped even though matched was already set.
	 */
	private void fh9(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh9";
		// Used only in the closing FINER message, to name the definition this method tested.
		final String inboundEventDefName =  "[IE] Dynamic_Order_Fulfillment/Initiate_Commercial_FeasibilityENTRY";
		boolean matched = false;
		// While a forced rollback is flagged, no filtering or handling is done and matched stays
		// false. The filtering status is then left as it was, and the log reports false.
		if(!ret.isForceRollback()) {
			// The key names this definition in the prefilter results. When a verdict has already
			// been computed for it, that verdict decides the match and none of the XPath
			// comparisons in the else branch are evaluated.
			if(event.preFiltered("Dynamic_Order_Fulfillment__IE_Initiate_Commercial_FeasibilityENTRY"))
			{
				// Records that a cached verdict, not a fresh evaluation, decided this event.
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				if(event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Initiate_Commercial_FeasibilityENTRY")) {
					// On this branch only the creation time of the first CommonBaseEvent is copied
					// onto the wrapper, and setEventSpecifiedKey is not called. Setting the
					// creation time before the handler call means the handler already sees it.
					event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
					matched = true;
					// matched is set before this call, so the status logic below counts the match
					// only if the handler returns normally.
					handleIE_Initiate_Commercial_FeasibilityENTRY(event, ret);
				}
			} else {
				// match on event nature, BPEL id, process template name and template valid-from
				if(XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant17) ).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant27) ).toBoolean() ) ).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant19) ).toBoolean() ) ).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant20) ).toBoolean() ) ).toBoolean()) {
					// Reached only when all four comparisons hold; here eventNature must equal
					// constant17 and bpelId constant27. Java's && short-circuits, so once one
					// comparison fails the remaining getScalarValueOf lookups are never made. The
					// [1] index takes globalInstanceId from the first CommonBaseEvent, while the
					// filter paths carry no index.
					event.setEventSpecifiedKey( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
					// Creation time comes from the same first CommonBaseEvent, so the key and the
					// time always describe one event element.
					event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
					matched = true;
					handleIE_Initiate_Commercial_FeasibilityENTRY(event, ret);
				} 
			}
		}
		// Counts this match into the parent result shared by all definitions. Example: the status
		// starts as anything other than ONE_MATCH, so the first matching method sets ONE_MATCH,
		// and a second matching method on the same event reads ONE_MATCH and sets
		// MULTIPLE_MATCHES. Any status other than ONE_MATCH is replaced by ONE_MATCH.
		if (matched) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		// The guard skips the string concatenation when FINER is off. The message reports matched
		// as true or false, including the false left by a forced rollback.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}	
	/**
	 * Same flow as fh9 for the Initiate_Commercial_FeasibilityEXIT definition. It differs only in
	 * the prefilter key, the handler it calls and the eventNature constant, which is constant21
	 * instead of constant17. The bpelId comparison still uses constant27.
	 */
	private void fh10(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh10";
		final String inboundEventDefName =  "[IE] Dynamic_Order_Fulfillment/Initiate_Commercial_FeasibilityEXIT";
		boolean matched = false;
		if(!ret.isForceRollback()) {
			// A definition with no prefilter verdict recorded on the event always falls through to
			// the full comparison below.
			if(event.preFiltered("Dynamic_Order_Fulfillment__IE_Initiate_Commercial_FeasibilityEXIT"))
			{
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// A cached false verdict leaves matched false, so this definition adds nothing to
				// the filtering status.
				if(event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Initiate_Commercial_FeasibilityEXIT")) {
					event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
					matched = true;
					handleIE_Initiate_Commercial_FeasibilityEXIT(event, ret);
				}
			} else {
				// match on event nature, BPEL id, process template name and template valid-from
				if(XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant21) ).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant27) ).toBoolean() ) ).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant19) ).toBoolean() ) ).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant20) ).toBoolean() ) ).toBoolean()) {
					// As in fh9, the evaluated branch sets both the event-specified key and the
					// creation time, each taken from the first CommonBaseEvent, before the handler
					// runs.
					event.setEventSpecifiedKey( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
					event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
					matched = true;
					handleIE_Initiate_Commercial_FeasibilityEXIT(event, ret);
				} 
			}
		}
		// If fh9 has already matched the same event, the status read here is ONE_MATCH and becomes
		// MULTIPLE_MATCHES.
		if (matched) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}	
	/**
	 * Same flow for the Finalize_Customer_NegotiationENTRY definition. It shares constant17 for
	 * eventNature with fh9 but compares bpelId with constant28, so when the other three fields are
	 * equal, the bpelId comparison alone decides between fh9 and fh11.
	 */
	private void fh11(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh11";
		final String inboundEventDefName =  "[IE] Dynamic_Order_Fulfillment/Finalize_Customer_NegotiationENTRY";
		boolean matched = false;
		// Like the other fh methods, this checks the rollback flag on its own ret, so a rollback
		// flagged by an earlier handler stops the work here.
		if(!ret.isForceRollback()) {
			if(event.preFiltered("Dynamic_Order_Fulfillment__IE_Finalize_Customer_NegotiationENTRY"))
			{
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// The key differs from the others only in its definition suffix; the prefilter
				// results are looked up by this exact string.
				if(event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Finalize_Customer_NegotiationENTRY")) {
					event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
					matched = true;
					handleIE_Finalize_Customer_NegotiationENTRY(event, ret);
				}
			} else {
				// match on event nature, BPEL id, process template name and template valid-from
				if(XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant17) ).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant28) ).toBoolean() ) ).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant19) ).toBoolean() ) ).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant20) ).toBoolean() ) ).toBoolean()) {
					// The key is taken from the first CommonBaseEvent's globalInstanceId, so an
					// event carrying several CommonBaseEvent elements is keyed by its first one.
					event.setEventSpecifiedKey( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
					event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
					matched = true;
					handleIE_Finalize_Customer_NegotiationENTRY(event, ret);
				} 
			}
		}
		// Same status update as in the other methods; the parent status depends on how many of the
		// fh methods matched this event before this one.
		if (matched) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}	
	/**
	 * Same flow for the Finalize_Customer_NegotiationEXIT definition. It combines constant21 for
	 * eventNature, as in fh10, with constant28 for bpelId, as in fh11. All four methods compare
	 * processTemplateName with constant19 and processTemplateValidFrom with constant20.
	 */
	private void fh12(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh12";
		final String inboundEventDefName =  "[IE] Dynamic_Order_Fulfillment/Finalize_Customer_NegotiationEXIT";
		boolean matched = false;
		if(!ret.isForceRollback()) {
			if(event.preFiltered("Dynamic_Order_Fulfillment__IE_Finalize_Customer_NegotiationEXIT"))
			{
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// When the cached verdict is true, the creation time is stamped and the handler
				// runs without any field being read for comparison.
				if(event.preFilteredResult("Dynamic_Order_Fulfillment__IE_Finalize_Customer_NegotiationEXIT")) {
					event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
					matched = true;
					handleIE_Finalize_Customer_NegotiationEXIT(event, ret);
				}
			} else {
				// match on event nature, BPEL id, process template name and template valid-from
				if(XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant21) ).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant28) ).toBoolean() ) ).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant19) ).toBoolean() ) ).toBoolean() &&  XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) ),Constants.constant20) ).toBoolean() ) ).toBoolean()) {
					// Reached only when eventNature equals constant21, bpelId equals constant28,
					// and the template name and valid-from comparisons also hold.
					event.setEventSpecifiedKey( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
					event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
					matched = true;
					handleIE_Finalize_Customer_NegotiationEXIT(event, ret);
				} 
			}
		}
		// A match here is counted exactly like a match in the other three methods; the parent
		// status does not record which definition matched.
		if (matched) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		// This log line is written whether or not the event matched, so it also shows definitions
		// that rejected the event.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}	
}
