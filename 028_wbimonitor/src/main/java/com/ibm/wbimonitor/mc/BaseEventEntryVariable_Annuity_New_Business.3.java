/*
 * Filters an incoming event against four inbound event definitions and passes each match to that
 * definition's handler. Each of fh6 through fh9 follows the same steps. It does nothing when the
 * result requests a forced rollback. Otherwise it reuses a cached prefilter verdict when the event
 * has one, and if not, it tests four fields of the event's point data against fixed constants. On
 * a match it copies the creation time onto the event, and on the direct path the global instance
 * id as well, then calls the handler and records on the parent result whether one or several
 * definitions have matched. The methods share state only through the event, the result's parent
 * and the two logging fields.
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
 * Each fh method is private, so only code inside this class can invoke it; the four differ only in
 * the definition id, the handler they call and two of the comparison constants.
 */
public abstract class BaseEventEntryVariable_Annuity_New_Business extends EventEntryLogic {

	/**
	 * Per-instance source name for log records: the class path with entryCount appended. It is
	 * computed once, when this field initializes after the EventEntryLogic constructor has run, so
	 * later changes to entryCount do not show up here.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business:" + entryCount;

	/**
	 * One static logger is shared by every instance and resolves its messages against the
	 * runtimeMessages resource bundle, while LOGGER_NAME only labels the source class in each
	 * record.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	* This function handles behavior specific to filtering event for [IE] Variable_Annuity_New_Business/Product_Selection_and_Order_EntryEXIT
	* @param event The event associated with this inbound event definition
	* @param ret The inbound event definition processing result
	* @throws OMRuntimeException
	*/
	private void fh6(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// METHOD and inboundEventDefName are used only in log records and never affect matching.
		final String METHOD = "fh6";
		final String inboundEventDefName = "[IE] Variable_Annuity_New_Business/Product_Selection_and_Order_EntryEXIT";
		// Stays false unless one of the two match paths below succeeds; it drives both the parent
		// status update and the final log line.
		boolean matched = false;
	
		// if this is an internal request was to force the event to rollback, do nothing
		if (!ret.isForceRollback()) {
	        // When a prefilter verdict is stored under this definition's id, it replaces the XPath
	        // evaluation entirely: preFiltered reports whether a verdict exists, and
	        // preFilteredResult gives its value.
	        if (event.preFiltered("Variable_Annuity_New_Business__IE_Product_Selection_And_Order_EntryEXIT")) {
	            // The isLoggable guard skips building the record when FINEST is disabled.
	            if (logger.isLoggable(WsLevel.FINEST))
	                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
	            // A negative cached verdict leaves matched false, so the handler is not called and
	            // the parent status stays as it was.
	            if (event.preFilteredResult("Variable_Annuity_New_Business__IE_Product_Selection_And_Order_EntryEXIT")) {
	            	// Only the creation time is copied on this path; unlike the direct path below,
	            	// the event-specified key is not set from globalInstanceId.
	            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
	            	matched = true;
	            	// The handler runs before the parent status is updated, so it sees the
	            	// filtering status as it stood before this definition matched.
	            	this.handleIE_Product_Selection_And_Order_EntryEXIT(event, ret);
	            }
	        } else {
		//evaluate filter with basic filtering logic
		    // check to see if event matches the definition
		    if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant11)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant13)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant9)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant10)).toBoolean())).toBoolean() ) {
		    	// Reaching here means all four tests held: eventNature equals constant11, bpelId
		    	// equals constant13, processTemplateName equals constant9 and
		    	// processTemplateValidFrom equals constant10. The tests nest as ((A && B) && C) &&
		    	// D using Java's short-circuit &&, so once one test fails, the remaining paths are
		    	// not read from the event.
		    	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		    	// Both the key and the creation time come from the first CommonBaseEvent via the
		    	// [1] index, whereas the filter paths in the condition carry no index.
		    	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		    	// Set before the handler call, so the status update below still happens even
		    	// though the handler comes first.
		    	matched = true;
		    	this.handleIE_Product_Selection_And_Order_EntryEXIT(event, ret);
		    }
	        }
		}
	
		// Set the filter result 
		if (matched) {
			// Two definitions matching in turn show the rule: if the status is not ONE_MATCH, the
			// first match sets ONE_MATCH, and the second sees ONE_MATCH and sets MULTIPLE_MATCHES.
			// Any other prior status is replaced by ONE_MATCH.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
	
		// Also logged when the forced-rollback check skipped all filtering, in which case the
		// reported result is false.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}

	/**
	* This function handles behavior specific to filtering event for [IE] Variable_Annuity_New_Business/Suitability_Review_and_ApprovalENTRY
	* @param event The event associated with this inbound event definition
	* @param ret The inbound event definition processing result
	* @throws OMRuntimeException
	*/
	private void fh7(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Follows the same flow as fh6, with its own prefilter id, handler and eventNature and
		// bpelId constants.
		final String METHOD = "fh7";
		final String inboundEventDefName = "[IE] Variable_Annuity_New_Business/Suitability_Review_and_ApprovalENTRY";
		// No early return exists, so every path, including a forced rollback, reaches the status
		// check and the FINER log below.
		boolean matched = false;
	
		// if this is an internal request was to force the event to rollback, do nothing
		if (!ret.isForceRollback()) {
	        if (event.preFiltered("Variable_Annuity_New_Business__IE_Suitability_Review_And_ApprovalENTRY")) {
	            if (logger.isLoggable(WsLevel.FINEST))
	                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
	            // The cached verdict is looked up under the same id that preFiltered just
	            // confirmed, so the two calls must keep that id in step.
	            if (event.preFilteredResult("Variable_Annuity_New_Business__IE_Suitability_Review_And_ApprovalENTRY")) {
	            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
	            	matched = true;
	            	// A failure thrown as OMRuntimeException by the handler propagates out of fh7
	            	// before the parent status is updated.
	            	this.handleIE_Suitability_Review_And_ApprovalENTRY(event, ret);
	            }
	        } else {
		//evaluate filter with basic filtering logic
		    // check to see if event matches the definition
		    if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant7)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant14)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant9)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant10)).toBoolean())).toBoolean() ) {
		    	// For this definition, eventNature must equal constant7 and bpelId must equal
		    	// constant14, while processTemplateName and processTemplateValidFrom use the same
		    	// constant9 and constant10 as every fh method here.
		    	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		    	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		    	matched = true;
		    	// Called only after the key and creation time are set, so the handler can rely on
		    	// both values from the event.
		    	this.handleIE_Suitability_Review_And_ApprovalENTRY(event, ret);
		    }
	        }
		}
	
		// Set the filter result 
		if (matched) {
			// The parent result is shared across definitions, which is how the ONE_MATCH to
			// MULTIPLE_MATCHES step counts matches across the fh methods.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
	
		// The record names fh7 and its definition, so each definition's outcome can be told apart
		// in the trace.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}

	/**
	* This function handles behavior specific to filtering event for [IE] Variable_Annuity_New_Business/Suitability_Review_and_ApprovalEXIT
	* @param event The event associated with this inbound event definition
	* @param ret The inbound event definition processing result
	* @throws OMRuntimeException
	*/
	private void fh8(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same flow as fh6 and fh7, applied to a third definition.
		final String METHOD = "fh8";
		final String inboundEventDefName = "[IE] Variable_Annuity_New_Business/Suitability_Review_and_ApprovalEXIT";
		boolean matched = false;
	
		// if this is an internal request was to force the event to rollback, do nothing
		if (!ret.isForceRollback()) {
	        // Prefilter id for this definition; a verdict cached under another definition's id is
	        // not consulted here.
	        if (event.preFiltered("Variable_Annuity_New_Business__IE_Suitability_Review_And_ApprovalEXIT")) {
	            if (logger.isLoggable(WsLevel.FINEST))
	                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
	            if (event.preFilteredResult("Variable_Annuity_New_Business__IE_Suitability_Review_And_ApprovalEXIT")) {
	            	// Uses the same first-CommonBaseEvent creationTime path as the direct branch,
	            	// so both paths set the same creation time.
	            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
	            	matched = true;
	            	this.handleIE_Suitability_Review_And_ApprovalEXIT(event, ret);
	            }
	        } else {
		//evaluate filter with basic filtering logic
		    // check to see if event matches the definition
		    if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant11)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant14)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant9)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant10)).toBoolean())).toBoolean() ) {
		    	// fh8 shares bpelId constant14 with fh7 but compares eventNature against
		    	// constant11, as fh6 does.
		    	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		    	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		    	matched = true;
		    	// Reached only when all four comparisons held; the handler receives the same
		    	// result object whose parent status is updated next.
		    	this.handleIE_Suitability_Review_And_ApprovalEXIT(event, ret);
		    }
	        }
		}
	
		// Set the filter result 
		if (matched) {
			// A match here after a match in fh6 or fh7 on the same parent moves the status from
			// ONE_MATCH to MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
	
		// FINER is coarser than FINEST, so this outcome line can appear even when the prefilter
		// note above is suppressed.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}

	/**
	* This function handles behavior specific to filtering event for [IE] Variable_Annuity_New_Business/Conduct_Signing_CeremonyENTRY
	* @param event The event associated with this inbound event definition
	* @param ret The inbound event definition processing result
	* @throws OMRuntimeException
	*/
	private void fh9(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same flow as the other fh methods, applied to the fourth definition.
		final String METHOD = "fh9";
		final String inboundEventDefName = "[IE] Variable_Annuity_New_Business/Conduct_Signing_CeremonyENTRY";
		boolean matched = false;
	
		// if this is an internal request was to force the event to rollback, do nothing
		if (!ret.isForceRollback()) {
	        // When no verdict is cached, control falls to the XPath comparisons in the else
	        // branch.
	        if (event.preFiltered("Variable_Annuity_New_Business__IE_Conduct_Signing_CeremonyENTRY")) {
	            if (logger.isLoggable(WsLevel.FINEST))
	                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
	            if (event.preFilteredResult("Variable_Annuity_New_Business__IE_Conduct_Signing_CeremonyENTRY")) {
	            	// On the prefilter path, creationTime is read directly from the event even
	            	// though the match decision came from the cache.
	            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
	            	matched = true;
	            	this.handleIE_Conduct_Signing_CeremonyENTRY(event, ret);
	            }
	        } else {
		//evaluate filter with basic filtering logic
		    // check to see if event matches the definition
		    if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant7)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant15)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant9)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant10)).toBoolean())).toBoolean() ) {
		    	// fh9 pairs constant7, the eventNature constant fh7 uses, with its own bpelId
		    	// constant15.
		    	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		    	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		    	matched = true;
		    	// The handler call is the last step of the match branch; nothing else in this
		    	// method changes the event afterwards.
		    	this.handleIE_Conduct_Signing_CeremonyENTRY(event, ret);
		    }
	        }
		}
	
		// Set the filter result 
		if (matched) {
			// Runs only when matched is true, so a negative verdict or a failed comparison never
			// changes the parent status.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
	
		// Logs the boolean outcome for this definition whatever path produced it.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}

}
