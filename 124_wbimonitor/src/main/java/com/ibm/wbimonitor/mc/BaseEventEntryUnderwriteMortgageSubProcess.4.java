/*
 * Decides, for one incoming event, whether it fits each of four inbound event definitions of
 * UnderwriteMortgageSubProcess, and passes each fitting event to that definition's handler. The
 * private methods fh9 through fh12 follow the same steps. Each does nothing when the result
 * already asks for rollback. Otherwise it uses a prefilter verdict stored on the event when one
 * exists, or else compares four XPath-read fields of the event against constants. On a match it
 * stamps the event, calls the handler, and raises the parent result's filtering status, so all
 * four methods and any other filter methods share that status.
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
 * Abstract base whose methods call entryCount and the handleIE_ methods without declaring them, so
 * both must come from EventEntryLogic or its supertypes.
 */
public abstract class BaseEventEntryUnderwriteMortgageSubProcess extends EventEntryLogic {
	/**
	 * Class-wide logger bound to the runtime messages resource bundle; every call below is guarded
	 * by isLoggable, so message strings are only built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Per-instance source-class name passed to logp: the class name, a colon and entryCount, fixed
	 * once when this field initializer runs, so later changes to entryCount do not change it.
	 * Example: entryCount 3 gives a name ending in "BaseEventEntryUnderwriteMortgageSubProcess:3".
	 */
	private String LOGGER_NAME = new StringBuilder().append("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess:").append(entryCount).toString();

	/**
	 * Filters and handles the Approve_MortgageFRETRIED definition. If a value lookup or the
	 * handler throws OMRuntimeException, the method exits before the filtering status is raised
	 * and before the FINER result is logged.
	 */
	private void fh9(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh9";
		String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/Approve_MortgageFRETRIED";
		boolean matched = false;
		
		// A result already marked for forced rollback skips both matching and handling, leaving
		// matched false, so the parent status is untouched and the log reports false.
		if (!ret.isForceRollback()) {
				
		// When the event already carries a prefilter verdict under this key, that verdict replaces
		// the XPath test below and none of its four field lookups run.
		if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Approve_MortgageFRETRIED")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			//use prefiltering results
			if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Approve_MortgageFRETRIED")) {
				
				// The prefiltered path sets only the creation time; unlike the XPath path it
				// leaves the event-specified key as it was.
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				matched = true;
				// Called after setCreationTime so the handler sees the stamped time.
				handleIE_Approve_MortgageFRETRIED(event, ret);
			}
			
		} else {
			
			
		// Four XPath equality tests nested as ((eventNature and bpelId) and processTemplateName)
		// and processTemplateValidFrom, joined by Java &&, so evaluation stops at the first false;
		// an event with the wrong nature never has its other three fields read. Only fh9 compares
		// the nature against constant77; the bpelId, template name and validFrom constants are the
		// same in all four methods.
		if(
		XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant77)).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant90)).toBoolean())).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant87)).toBoolean())).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant88)).toBoolean())).toBoolean())
		{
			// The globalInstanceId attribute of the first CommonBaseEvent becomes the event's
			// specified key, set before the handler runs so the handler can rely on it.
			event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
			matched = true;
			handleIE_Approve_MortgageFRETRIED(event, ret);
		}
		}
		}
		// Records the match on the parent result shared by all definition filters: a match while
		// the parent is at ONE_MATCH moves it to MULTIPLE_MATCHES, and a match at any other status
		// sets ONE_MATCH. Example: the parent is not at ONE_MATCH and this method matches, giving
		// ONE_MATCH; another filter method then matching the same event gives MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Logs the outcome at FINER as true or false, including when the rollback check skipped
		// matching entirely.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for ").append("[IE] UnderwriteMortgageSubProcess/Approve_MortgageFRETRIED").append(" resulted in: ").append(matched).toString());
		}
	}
	/**
	 * Same steps as fh9 for the Approve_MortgageSKIPPED definition; only the prefilter key, the
	 * event-nature constant and the handler differ.
	 */
	private void fh10(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh10";
		String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/Approve_MortgageSKIPPED";
		boolean matched = false;
		
		// Forced rollback again bypasses both paths, so the handler is never reached and the
		// status stays as it was.
		if (!ret.isForceRollback()) {
				
		if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Approve_MortgageSKIPPED")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			//use prefiltering results
			if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Approve_MortgageSKIPPED")) {
				
				// Prefilter hit: only the creation time is stamped, not the specified key.
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				matched = true;
				handleIE_Approve_MortgageSKIPPED(event, ret);
			}
			
		} else {
			
			
		// Same short-circuit chain as in fh9, but the event nature must equal constant78; the
		// remaining three comparisons are identical to those in the other methods.
		if(
		XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant78)).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant90)).toBoolean())).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant87)).toBoolean())).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant88)).toBoolean())).toBoolean())
		{
			// Key and creation time are both set before the handler, matching the order used in
			// fh9.
			event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
			matched = true;
			handleIE_Approve_MortgageSKIPPED(event, ret);
		}
		}
		}
		// Same status rule as fh9: ONE_MATCH becomes MULTIPLE_MATCHES, and any other status
		// becomes ONE_MATCH.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for ").append("[IE] UnderwriteMortgageSubProcess/Approve_MortgageSKIPPED").append(" resulted in: ").append(matched).toString());
		}
	}
	/**
	 * Filters and handles Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE with the same flow as
	 * fh9, using its own prefilter key, constant79 for the event nature, and its own handler.
	 */
	private void fh11(
			EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		final String METHOD = "fh11";
		String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE";
		boolean matched = false;
		
		if (!ret.isForceRollback()) {
				
		// A stored prefilter verdict, true or false, is final here; a false verdict leaves matched
		// false without evaluating any XPath.
		if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			//use prefiltering results
			if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE")) {
				
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				matched = true;
				handleIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(event, ret);
			}
			
		} else {
			
			
		// The event nature must equal constant79, and bpelId, processTemplateName and
		// processTemplateValidFrom must equal constant90, constant87 and constant88 as in the
		// other methods; a false nature ends the test at once.
		if(
		XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant79)).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant90)).toBoolean())).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant87)).toBoolean())).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant88)).toBoolean())).toBoolean())
		{
			// Sets the specified key from the first CommonBaseEvent's globalInstanceId before the
			// handler is called.
			event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
			matched = true;
			handleIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(event, ret);
		}
		}
		}
		// Raises the shared parent status only when this definition matched; a non-match never
		// lowers or resets it.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for ").append("[IE] UnderwriteMortgageSubProcess/Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE").append(" resulted in: ").append(matched).toString());
		}
	}
	/**
	 * Filters and handles Approve_MortgageSTOPPED, the last of the four definitions, with the same
	 * flow as fh9; the event nature must equal constant80 here.
	 */
	private void fh12(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh12";
		String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/Approve_MortgageSTOPPED";
		boolean matched = false;
		
		// With forced rollback set, this method only logs a false result.
		if (!ret.isForceRollback()) {
				
		if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Approve_MortgageSTOPPED")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			//use prefiltering results
			if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Approve_MortgageSTOPPED")) {
				
				// Prefilter path: the creation time comes from the first CommonBaseEvent's
				// creationTime attribute; the specified key is not touched.
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				matched = true;
				handleIE_Approve_MortgageSTOPPED(event, ret);
			}
			
		} else {
			
			
		// Differs from the other three tests only in constant80 for the event nature; because of
		// the && short-circuit, the other three fields are read only when the nature matches.
		if(
		XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant80)).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant90)).toBoolean())).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant87)).toBoolean())).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant88)).toBoolean())).toBoolean())
		{
			// The specified key and creation time are stamped first, because the handler called
			// just after may depend on them.
			event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
			matched = true;
			handleIE_Approve_MortgageSTOPPED(event, ret);
		}
		}
		}
		// If this match follows a match by another filter method that left the parent at
		// ONE_MATCH, the status becomes MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The FINER entry names the definition and the final matched flag, which makes it possible
		// to trace which of the four definitions accepted a given event.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for ").append("[IE] UnderwriteMortgageSubProcess/Approve_MortgageSTOPPED").append(" resulted in: ").append(matched).toString());
		}
	}
}
