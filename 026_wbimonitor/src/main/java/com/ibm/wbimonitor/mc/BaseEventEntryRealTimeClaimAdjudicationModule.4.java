/*
 * Checks an inbound event against four event definitions and, for each one that matches, passes
 * the event to that definition's handle method and records the match on the shared processing
 * result. The private methods fh9 to fh12 all follow the same path. Each does nothing when the
 * result already demands a rollback. Otherwise it uses a prefilter verdict stored on the event if
 * one exists, and only when none exists does it evaluate an XPath test over fields of the event's
 * common base event. On a match it sets the creation time on the event, plus the event key on the
 * XPath path, calls the handler, and then updates the filtering status held by the result's
 * parent; calling several of these methods with the same result accumulates that status across
 * calls.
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
 * Being abstract, this class is not instantiated directly; the logger below is shared by all
 * instances, while the logger name used as the source label differs per instance.
 */
public abstract class BaseEventEntryRealTimeClaimAdjudicationModule extends
		EventEntryLogic {

	/**
	 * Built once per instance from the inherited entryCount as it stands when field initializers
	 * run, which is after the EventEntryLogic constructor returns, so later changes to entryCount
	 * do not change it; it is passed to logp only as the source-class label and is never used to
	 * look up a logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434." +
			"mc.BaseEventEntryRealTimeClaimAdjudicationModule:" + entryCount;
	
	/**
	 * One static logger bound to the runtime message bundle; every log call in this file checks
	 * isLoggable first, so the message strings are only concatenated when FINEST or FINER output
	 * is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm." +
			"ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Tries to match the event to the Display_997_ResponseCREATED definition, reading and updating
	 * the event and changing the filtering status of ret's parent. If the handler throws, the
	 * exception propagates before the status update and the FINER log line, so a failed handling
	 * leaves the status untouched.
	 */
	private void fh9(
			EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		final String METHOD = "fh9";
		// Used only in the closing FINER message; the keys passed to preFiltered and
		// preFilteredResult are separate literals, so renaming the definition means changing both.
		String inboundEventDefName = "[IE] RealTimeClaimAdjudicationModule/Display_997_ResponseCREATED";
		// Stays false on a forced rollback, on a negative prefilter verdict and on a failed XPath
		// test; only a true value changes the parent's filtering status.
		boolean matched = false;
	
		// With a rollback already forced, no field is read and no handler runs, yet the FINER line
		// still reports false.
		if (!ret.isForceRollback() ) {
			// A stored prefilter verdict decides alone: if preFiltered is true but
			// preFilteredResult is false, the else-if test is never tried. That test is four
			// equality checks joined by && in the order event nature, bpelId, process template
			// name and template valid-from, each compared with a Constants entry, so a failed
			// event nature check skips the other three getScalarValueOf reads.
			if (event.preFiltered("RealTimeClaimAdjudicationModule__IE_Display_997_ResponseCREATED")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// The third argument, (new String[1]).getClass().getComponentType(), evaluates to
				// String.class, the type requested for every scalar read in this file, which is
				// why each result is cast to String.
				if (event.preFilteredResult("RealTimeClaimAdjudicationModule__IE_Display_997_ResponseCREATED")) {
					// The prefilter already matched, so only the creation time is taken over
					event.setCreationTime((String)event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim " +
						"2009-10-31T00:04:34Z",(new String[1]).getClass().getComponentType()));

					matched = true;
					// The handler runs before the status update below, so while it runs the
					// parent's status does not yet count this match.
					this.handleIE_Display_997_ResponseCREATED(event, ret);
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant36)).toBoolean()
					&& 
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant39)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant32)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant33)).toBoolean()
					)).toBoolean()) {
				// Set the event key and creation time before invoking the event handler
				event.setEventSpecifiedKey((String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProcessClaim " +
					"2009-10-31T00:04:34Z",(new String[1]).getClass().getComponentType()));
				event.setCreationTime((String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim " +
					"2009-10-31T00:04:34Z",(new String[1]).getClass().getComponentType()));
	
				// Both branches set matched immediately before the handler call, so a true value
				// always means the handler was invoked.
				matched = true;
				this.handleIE_Display_997_ResponseCREATED(event, ret);
			}

		}
	
		if ( matched ) {
			// If the parent already holds ONE_MATCH, this match raises it to MULTIPLE_MATCHES; any
			// other status is set to ONE_MATCH. Example: starting from a status other than
			// ONE_MATCH, a first matching method sets ONE_MATCH and a second match on the same
			// parent sets MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) 
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);	
		}
	
		// Written for every call that returns normally, matched or not and including the rollback
		// case; the message names the definition, while METHOD supplies the source-method label.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
				"'filterAndHandle' processing for " + inboundEventDefName +
				" resulted in: " + matched);
	}

	/**
	 * Same steps as fh9 for the Display_997_ResponseWI_CREATED definition; its XPath test uses
	 * constant38 for the event nature and shares the bpelId, template name and valid-from
	 * constants (constant39, constant32, constant33) with fh9.
	 */
	private void fh10(
			EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		final String METHOD = "fh10";
		String inboundEventDefName = "[IE] RealTimeClaimAdjudicationModule/Display_997_ResponseWI_CREATED";
		boolean matched = false;
	
		// If ret was flagged for rollback before this call, this definition is skipped even when
		// the event would match.
		if (!ret.isForceRollback() ) {
			if (event.preFiltered("RealTimeClaimAdjudicationModule__IE_Display_997_ResponseWI_CREATED")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// The prefilter key differs from fh9's only in its WI_CREATED suffix; a verdict
				// stored under fh9's key has no effect here.
				if (event.preFilteredResult("RealTimeClaimAdjudicationModule__IE_Display_997_ResponseWI_CREATED")) {
					// The prefilter already matched, so only the creation time is taken over
					event.setCreationTime((String)event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim " +
						"2009-10-31T00:04:34Z",(new String[1]).getClass().getComponentType()));

					matched = true;
					this.handleIE_Display_997_ResponseWI_CREATED(event, ret);
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant38)).toBoolean()
					&& 
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant39)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant32)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant33)).toBoolean()
					)).toBoolean()) {
				// Set the event key and creation time before invoking the event handler
				event.setEventSpecifiedKey((String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProcessClaim " +
					"2009-10-31T00:04:34Z",(new String[1]).getClass().getComponentType()));
				event.setCreationTime((String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim " +
					"2009-10-31T00:04:34Z",(new String[1]).getClass().getComponentType()));
	
				matched = true;
				this.handleIE_Display_997_ResponseWI_CREATED(event, ret);
			}

		}
	
		// When the same ret is passed to fh9 and then to this method and both match, fh9 leaves
		// ONE_MATCH and this call raises it to MULTIPLE_MATCHES.
		if ( matched ) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) 
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);	
		}
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
				"'filterAndHandle' processing for " + inboundEventDefName +
				" resulted in: " + matched);
	}

	/**
	 * Same steps for the Submit_Claim_CorrectionENTRY definition; its test compares the event
	 * nature with constant25 and the bpelId with constant40, keeping constant32 and constant33 for
	 * template name and valid-from as in all four methods.
	 */
	private void fh11(
			EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		final String METHOD = "fh11";
		String inboundEventDefName = "[IE] RealTimeClaimAdjudicationModule/Submit_Claim_CorrectionENTRY";
		boolean matched = false;
	
		// As in fh9, a forced rollback skips both the prefilter lookup and the XPath reads.
		if (!ret.isForceRollback() ) {
			if (event.preFiltered("RealTimeClaimAdjudicationModule__IE_Submit_Claim_CorrectionENTRY")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// A positive verdict skips the four comparisons entirely, so the event key is not
				// set by this method on that path.
				if (event.preFilteredResult("RealTimeClaimAdjudicationModule__IE_Submit_Claim_CorrectionENTRY")) {
					// The prefilter already matched, so only the creation time is taken over
					event.setCreationTime((String)event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim " +
						"2009-10-31T00:04:34Z",(new String[1]).getClass().getComponentType()));

					matched = true;
					this.handleIE_Submit_Claim_CorrectionENTRY(event, ret);
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant25)).toBoolean()
					&& 
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant40)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant32)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant33)).toBoolean()
					)).toBoolean()) {
				// Set the event key and creation time before invoking the event handler
				event.setEventSpecifiedKey((String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProcessClaim " +
					"2009-10-31T00:04:34Z",(new String[1]).getClass().getComponentType()));
				event.setCreationTime((String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim " +
					"2009-10-31T00:04:34Z",(new String[1]).getClass().getComponentType()));
	
				matched = true;
				this.handleIE_Submit_Claim_CorrectionENTRY(event, ret);
			}

		}
	
		// The parent's status is shared across fh9 to fh12, so a match here counts together with
		// matches from the other three methods for the same result.
		if ( matched ) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) 
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);	
		}
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
				"'filterAndHandle' processing for " + inboundEventDefName +
				" resulted in: " + matched);
	}

	/**
	 * Same steps for the Submit_Claim_CorrectionEXIT definition; it shares the bpelId constant40
	 * with fh11 and differs from it in the event nature constant, constant27 instead of
	 * constant25.
	 */
	private void fh12(
			EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
		final String METHOD = "fh12";
		String inboundEventDefName = "[IE] RealTimeClaimAdjudicationModule/Submit_Claim_CorrectionEXIT";
		boolean matched = false;
	
		// Nothing is evaluated while a rollback is forced; matched stays false and only the
		// closing log line runs.
		if (!ret.isForceRollback() ) {
			if (event.preFiltered("RealTimeClaimAdjudicationModule__IE_Submit_Claim_CorrectionEXIT")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// A negative stored verdict ends processing for this definition without falling
				// back to the XPath test.
				if (event.preFilteredResult("RealTimeClaimAdjudicationModule__IE_Submit_Claim_CorrectionEXIT")) {
					// The prefilter already matched, so only the creation time is taken over
					event.setCreationTime((String)event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim " +
						"2009-10-31T00:04:34Z",(new String[1]).getClass().getComponentType()));

					matched = true;
					this.handleIE_Submit_Claim_CorrectionEXIT(event, ret);
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant27)).toBoolean()
					&& 
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant40)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant32)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)(
					event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim " +
					"2009-10-31T00:04:34Z", (new String[1]).getClass().getComponentType()))), Constants.constant33)).toBoolean()
					)).toBoolean()) {
				// Set the event key and creation time before invoking the event handler
				event.setEventSpecifiedKey((String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProcessClaim " +
					"2009-10-31T00:04:34Z",(new String[1]).getClass().getComponentType()));
				event.setCreationTime((String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim " +
					"2009-10-31T00:04:34Z",(new String[1]).getClass().getComponentType()));
	
				matched = true;
				this.handleIE_Submit_Claim_CorrectionEXIT(event, ret);
			}

		}
	
		// Applies the same ONE_MATCH to MULTIPLE_MATCHES step as the other three methods, updating
		// the parent's status only after the handler has returned normally.
		if ( matched ) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) 
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);	
		}
	
		// Reports the outcome under the CorrectionEXIT definition name; with FINER disabled,
		// nothing is built or written.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
				"'filterAndHandle' processing for " + inboundEventDefName +
				" resulted in: " + matched);
	}

}
