/*
 * Filters inbound events for CollateMortgageDetailsSubProcess and sends each match to its handler
 * method. Each of the four fh methods tests one inbound event definition in the same way. It
 * either reuses a prefilter verdict stored on the EventWrapper or checks four CBE fields against
 * constants. On a match it stamps the event, calls the handler, and raises the filtering status on
 * ret's parent, which is shared by all fh calls that use the same parent.
 * filterAndHandleTimeBasedTriggers only records the config and the current event and returns a
 * fresh result.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryCollateMortgageDetailsSubProcess extends EventEntryLogic {
	/**
	 * Per-instance source-class name for log records, ending in entryCount so messages from
	 * different instances can be told apart while the static logger below is shared.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess:" + entryCount;
	/**
	 * One logger per class, bound to the runtimeMessages resource bundle; every call below is
	 * guarded by isLoggable so message strings are built only when the level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until filterAndHandleTimeBasedTriggers stores the config passed to it; each call
	 * replaces the previous value.
	 */
	private Config config = null;

	/**
	 * Decides whether the event matches the Check_Credit_ScoreSTOPPED definition and, if so, hands
	 * it to handleIE_Check_Credit_ScoreSTOPPED with the same ret, so the handler's outcome lands
	 * in the caller's result.
	 */
	private void fh10(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh10";
		String inboundEventDefName = "[IE] CollateMortgageDetailsSubProcess/Check_Credit_ScoreSTOPPED";
		boolean matched = false;
		// A forced rollback skips all filtering: matched stays false, the parent status is
		// untouched and only the FINER line below reports false.
		if (!ret.isForceRollback()) {
			// When a prefilter has already judged this definition, its verdict is used and the
			// XPath tests in the else branch are not evaluated at all.
			if (event.preFiltered("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSTOPPED")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,
							this.LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				}
				// A positive prefilter verdict sets only the creation time; the event key is set
				// solely on the XPath branch below.
				if (event.preFilteredResult("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSTOPPED")) {
					// Reads the creationTime attribute of the first CommonBaseEvent as a String
					// and stores it on the wrapper before the handler runs, so the handler sees
					// the stamped time.
					event.setCreationTime((String)
							 (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
					matched = true;
					this.handleIE_Check_Credit_ScoreSTOPPED(event, ret);
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant80)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant73)).toBoolean()
							)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant71)).toBoolean()
							)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant72)).toBoolean()
							)).toBoolean()) {
				// Reached only when there is no prefilter verdict and all four equality tests
				// hold, in this order: eventNature against constant80, bpelId against constant73,
				// processTemplateName against constant71, processTemplateValidFrom against
				// constant72. Because each && short-circuits, a failing test stops the later
				// fields from being read. The globalInstanceId of the first CommonBaseEvent then
				// becomes the event key.
				event.setEventSpecifiedKey(
						(String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
				event.setCreationTime((String)
						 (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
				// Set before the handler call, so the parent status below is updated even though
				// the match is recorded ahead of handling.
				matched = true;
				this.handleIE_Check_Credit_ScoreSTOPPED(event, ret);
			}
		}
		// Counts matches across fh calls that share one parent. If the parent is in any state
		// other than ONE_MATCH, a match sets ONE_MATCH. If fh10 and then fh12 both match the same
		// event, the second call sees ONE_MATCH and sets MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// Logged at FINER whether or not filtering ran, so a rolled-back call still reports false.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
					this.LOGGER_NAME,
					METHOD,
					"'filterAndHandle' processing for [IE] CollateMortgageDetailsSubProcess/Check_Credit_ScoreSTOPPED resulted in: "
							+ matched);
		}
	}

	/**
	 * Same flow as fh10, but for Check_Credit_ScoreTERMINATED; a match goes to
	 * handleIE_Check_Credit_ScoreTERMINATED.
	 */
	private void fh11(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh11";
		String inboundEventDefName = "[IE] CollateMortgageDetailsSubProcess/Check_Credit_ScoreTERMINATED";
		boolean matched = false;
		// Under a forced rollback nothing below runs and matched stays false.
		if (!ret.isForceRollback()) {
			// The prefilter key differs from fh10's, so each definition keeps its own cached
			// verdict on the wrapper.
			if (event.preFiltered("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreTERMINATED")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,
							this.LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				}
				// As in fh10, a prefilter hit stamps only the creation time and leaves the event
				// key alone.
				if (event.preFilteredResult("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreTERMINATED")) {
					event.setCreationTime((String)
							 (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
					matched = true;
					this.handleIE_Check_Credit_ScoreTERMINATED(event, ret);
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant81)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant73)).toBoolean()
							)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant71)).toBoolean()
							)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant72)).toBoolean()
							)).toBoolean()) {
				// XPath branch match: the tests are those of fh10 except that eventNature is
				// compared with constant81. bpelId, template name and valid-from use the same
				// constants as fh10.
				event.setEventSpecifiedKey(
						(String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
				event.setCreationTime((String)
						 (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
				matched = true;
				this.handleIE_Check_Credit_ScoreTERMINATED(event, ret);
			}
		}
		// Same one-then-multiple step on the shared parent status as in fh10; a single event
		// matching both fh10 and fh11 ends as MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// Reports this definition's outcome under METHOD fh11 at FINER.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
					this.LOGGER_NAME,
					METHOD,
					"'filterAndHandle' processing for [IE] CollateMortgageDetailsSubProcess/Check_Credit_ScoreTERMINATED resulted in: "
							+ matched);
		}
	}

	/**
	 * Same flow for Verify_Occupation_StatusENTRY, whose handler is
	 * handleIE_Verify_Occupation_StatusENTRY.
	 */
	private void fh12(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh12";
		String inboundEventDefName = "[IE] CollateMortgageDetailsSubProcess/Verify_Occupation_StatusENTRY";
		boolean matched = false;
		// Forced rollback skips filtering and handling and leaves matched false.
		if (!ret.isForceRollback()) {
			// Prefilter lookup uses this definition's own key.
			if (event.preFiltered("CollateMortgageDetailsSubProcess__IE_Verify_Occupation_StatusENTRY")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,
							this.LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				}
				// Prefilter hit: creation time only, then the handler.
				if (event.preFilteredResult("CollateMortgageDetailsSubProcess__IE_Verify_Occupation_StatusENTRY")) {
					event.setCreationTime((String)
							 (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
					matched = true;
					this.handleIE_Verify_Occupation_StatusENTRY(event, ret);
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant55)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant82)).toBoolean()
							)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant71)).toBoolean()
							)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant72)).toBoolean()
							)).toBoolean()) {
				// XPath branch: eventNature must equal constant55 and bpelId constant82, while
				// template name and valid-from use constant71 and constant72 as in the other three
				// methods.
				event.setEventSpecifiedKey(
						(String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
				event.setCreationTime((String)
						 (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
				matched = true;
				this.handleIE_Verify_Occupation_StatusENTRY(event, ret);
			}
		}
		// Shared parent status moves to ONE_MATCH on the first match and to MULTIPLE_MATCHES when
		// it already was ONE_MATCH.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// FINER trace of this definition's result.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
					this.LOGGER_NAME,
					METHOD,
					"'filterAndHandle' processing for [IE] CollateMortgageDetailsSubProcess/Verify_Occupation_StatusENTRY resulted in: "
							+ matched);
		}
	}

	/**
	 * Same flow for Verify_Occupation_StatusEXIT, handled by
	 * handleIE_Verify_Occupation_StatusEXIT.
	 */
	private void fh13(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh13";
		String inboundEventDefName = "[IE] CollateMortgageDetailsSubProcess/Verify_Occupation_StatusEXIT";
		boolean matched = false;
		// Forced rollback skips filtering and handling and leaves matched false.
		if (!ret.isForceRollback()) {
			// Prefilter lookup uses this definition's own key.
			if (event.preFiltered("CollateMortgageDetailsSubProcess__IE_Verify_Occupation_StatusEXIT")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,
							this.LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				}
				// Prefilter hit: creation time only, then the handler.
				if (event.preFilteredResult("CollateMortgageDetailsSubProcess__IE_Verify_Occupation_StatusEXIT")) {
					event.setCreationTime((String)
							 (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
					matched = true;
					this.handleIE_Verify_Occupation_StatusEXIT(event, ret);
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant59)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant82)).toBoolean()
							)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant71)).toBoolean()
							)).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant72)).toBoolean()
							)).toBoolean()) {
				// XPath branch: eventNature must equal constant59 and bpelId constant82, sharing
				// the bpelId test with fh12 and the template tests with all four methods.
				event.setEventSpecifiedKey(
						(String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
				event.setCreationTime((String)
						 (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
				matched = true;
				this.handleIE_Verify_Occupation_StatusEXIT(event, ret);
			}
		}
		// Same status step on the shared parent as in the other fh methods.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// FINER trace of this definition's result.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
					this.LOGGER_NAME,
					METHOD,
					"'filterAndHandle' processing for [IE] CollateMortgageDetailsSubProcess/Verify_Occupation_StatusEXIT resulted in: "
							+ matched);
		}
	}


	/**
	 * Entry point for time-based triggers. It takes the event plus two lists of updated ids and
	 * alarm numbers, stores config, marks the event as current and returns a result built for this
	 * definition.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
			EventWrapper event, List<String> updatedSitMonIds,
			List<Long> updatedSitMonAlarmNumbers, Config config) {
		// Stored before any other step, so the field holds this call's config by the time the
		// method returns.
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		// The result identifies this definition by id and name and carries the event's batch key
		// and display key, so callers can tie it back to the event batch.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
 new MCDefinitionExecutionInformation("CollateMortgageDetailsSubProcess",
 "CollateMortgageDetailsSubProcess", event.getEventBatchKey(), event.getEventDisplayKey()) );
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
					this.LOGGER_NAME,
					"filterAndHandleTimeBasedTriggers",
					"Entry");
		}
		// The event becomes the current event through the inherited setter, between the Entry and
		// Exit trace lines.
		this.setCurrentEvent(event);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
					this.LOGGER_NAME,
					"filterAndHandleTimeBasedTriggers",
					"Exit ");
		}
		// Returns the result exactly as constructed above; nothing in this method changes it after
		// creation.
		return ret;
	}
}
