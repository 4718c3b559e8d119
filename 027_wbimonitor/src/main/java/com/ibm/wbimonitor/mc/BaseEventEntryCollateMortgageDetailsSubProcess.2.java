/*
 * Four private filter-and-handle routines, one each for the Check_Credit_Score ENTRY, EXIT,
 * EXPIRED and FAILED inbound events. Each one does nothing while the result demands a forced
 * rollback. Otherwise it takes the event's stored prefilter verdict when there is one, or else
 * evaluates a four-part XPath equality test on the event's eventPointData. On a match it stamps
 * the event with its creation time, and with a key in the XPath path, then calls the matching
 * handleIE_ method. Finally it records the match in the filtering status held by ret.getParent(),
 * which all four methods read and overwrite in turn.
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
 * Filter-and-handle routines for the Check_Credit_Score inbound events
 * of the CollateMortgageDetailsSubProcess.
 */
public abstract class BaseEventEntryCollateMortgageDetailsSubProcess extends EventEntryLogic
{
	/**
	 * Per-instance logger source name: the same class prefix as the static logger, followed by ":"
	 * and the value of entryCount at construction. Log lines can therefore be told apart by
	 * entryCount even though all instances share one Logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm."
			+ "MortgageRefinancingMM.20091030113852" + ".mc."
			+ "BaseEventEntryCollateMortgageDetailsSubProcess" + ":"
			+ entryCount;
	/**
	 * One Logger shared by every instance, created with the runtime message resource bundle name;
	 * each method passes LOGGER_NAME as the source class when it logs.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm."
			+ "MortgageRefinancingMM.20091030113852" + ".mc."
			+ "BaseEventEntryCollateMortgageDetailsSubProcess",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	private void fh2(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		// Method name passed to logp so trace lines identify which routine emitted them.
		final String METHOD = "fh2"; 
		final String inboundEventDefName = "[IE] CollateMortgageDetailsSubProcess/" + "Check_Credit_ScoreENTRY";
		
		// Stays false unless one of the two paths below calls the handler, and it alone decides
		// whether the parent filtering status changes.
		boolean matched = false;  // tracks if one or more filters matched
		// With a forced rollback pending, no filter is evaluated and no handler runs, so only the
		// FINER summary line below executes, reporting false.
		if (!ret.isForceRollback())
		{
			// A prefilter verdict stored under this key takes priority; the XPath test in the else
			// branch runs only when no such verdict exists.
			if (event.preFiltered("CollateMortgageDetailsSubProcess__" + "IE_Check_Credit_ScoreENTRY"))
			{
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from " + "prefilter");
				}
				
				// A stored verdict of false leaves matched false and skips the handler, the same
				// as a failed XPath test.
				if (event.preFilteredResult("CollateMortgageDetailsSubProcess__" + "IE_Check_Credit_ScoreENTRY"))
				{
					// This path sets only the creation time and never sets the event-specified
					// key; only the XPath path sets that key. The time is read from the
					// creationTime attribute of the first CommonBaseEvent before the handler runs,
					// so the handler sees it.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
					matched = true;
					handleIE_Check_Credit_ScoreENTRY(event, ret);
				}
			}
			else
			{
				    // Four string comparisons ANDed together. The eventNature text must equal
				    // constant55, bpelId must equal constant73, processTemplateName must equal
				    // constant71 and processTemplateValidFrom must equal constant72. Each
				    // extracted text is passed through xsString_PreservingNull before
				    // generalCompEq. Java's && short-circuits, so if eventNature differs, the
				    // later three getScalarValueOf lookups are never made. The nested fnBoolean
				    // and XsBoolean wrappers only convert between XPath and Java booleans at each
				    // level.
				    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant55)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant73)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant71)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant72)).toBoolean())).toBoolean())
				{
							// Key taken from the globalInstanceId attribute of the first
							// CommonBaseEvent. It is set, together with the creation time, before
							// the handler call so the handler works on a stamped event.
							event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
							matched = true;
							// If the handler throws OMRuntimeException, the exception leaves this
							// method, so neither the filtering status update nor the FINER log
							// below happens.
							handleIE_Check_Credit_ScoreENTRY(event, ret);
				}
			}
		}
		
		// The status lives on the parent result shared by all four routines, so each match here
		// feeds into the count seen by the next routine.
		if (matched)
		{
			// Example: parent status starts other than ONE_MATCH. fh2 matches and sets ONE_MATCH;
			// if fh3 then also matches, it finds ONE_MATCH and sets MULTIPLE_MATCHES. Any status
			// other than ONE_MATCH, including MULTIPLE_MATCHES, is replaced by ONE_MATCH.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Guarded so the summary string is only concatenated when FINER is enabled; it is logged
		// whether or not a match occurred.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
	}

	private void fh3(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		// Same flow as fh2, but for the EXIT event definition and its own prefilter key and
		// handler.
		final String METHOD = "fh3"; 
		final String inboundEventDefName = "[IE] CollateMortgageDetailsSubProcess/" + "Check_Credit_ScoreEXIT";
		
		// Same role as in fh2: set true only just before handleIE_Check_Credit_ScoreEXIT is
		// called.
		boolean matched = false;  // tracks if one or more filters matched
		// Forced rollback again short-circuits all filtering for this event definition.
		if (!ret.isForceRollback())
		{
			if (event.preFiltered("CollateMortgageDetailsSubProcess__" + "IE_Check_Credit_ScoreEXIT"))
			{
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from " + "prefilter");
				}
				
				// A stored false verdict means no handler call and no status change for EXIT.
				if (event.preFilteredResult("CollateMortgageDetailsSubProcess__" + "IE_Check_Credit_ScoreEXIT"))
				{
					// As in the ENTRY prefilter path, only the creation time is stamped here, not
					// the event-specified key.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
					matched = true;
					handleIE_Check_Credit_ScoreEXIT(event, ret);
				}
			}
			else
			{
				    // Differs from the ENTRY test only in the eventNature operand, constant59. The
				    // bpelId, template name and template validFrom operands (constant73,
				    // constant71, constant72) are the same ones used by all four routines.
				    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant59)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant73)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant71)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant72)).toBoolean())).toBoolean())
				{
							// globalInstanceId of the first CommonBaseEvent becomes the
							// event-specified key before the EXIT handler sees the event.
							event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
							matched = true;
							handleIE_Check_Credit_ScoreEXIT(event, ret);
				}
			}
		}
		
		// Applies the same ONE_MATCH to MULTIPLE_MATCHES rule as fh2 to the shared parent status.
		if (matched)
		{
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
	}

	private void fh4(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		// EXPIRED variant: identical control flow, with the EXPIRED prefilter key, eventNature
		// operand and handler.
		final String METHOD = "fh4"; 
		final String inboundEventDefName = "[IE] CollateMortgageDetailsSubProcess/" + "Check_Credit_ScoreEXPIRED";
		
		boolean matched = false;  // tracks if one or more filters matched
		if (!ret.isForceRollback())
		{
			// Prefilter key for EXPIRED; when a verdict is stored under it, the XPath test below
			// is not evaluated.
			if (event.preFiltered("CollateMortgageDetailsSubProcess__" + "IE_Check_Credit_ScoreEXPIRED"))
			{
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from " + "prefilter");
				}
				
				if (event.preFilteredResult("CollateMortgageDetailsSubProcess__" + "IE_Check_Credit_ScoreEXPIRED"))
				{
					// Prefilter path stamps only the creation time before handing off to the
					// EXPIRED handler.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
					matched = true;
					handleIE_Check_Credit_ScoreEXPIRED(event, ret);
				}
			}
			else
			{
				    // eventNature is compared with constant74 here; the other three comparisons
				    // match those in fh2 and fh3.
				    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant74)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant73)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant71)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant72)).toBoolean())).toBoolean())
				{
							// Key and creation time are both taken from the first
							// CommonBaseEvent's attributes, in that order, before the handler
							// call.
							event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
							matched = true;
							handleIE_Check_Credit_ScoreEXPIRED(event, ret);
				}
			}
		}
		
		// A match here moves the shared parent status to ONE_MATCH, or to MULTIPLE_MATCHES if an
		// earlier routine already left it at ONE_MATCH.
		if (matched)
		{
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
	}

	private void fh5(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		// FAILED variant: the last of the four, with the same steps as fh2 through fh4.
		final String METHOD = "fh5"; 
		final String inboundEventDefName = "[IE] CollateMortgageDetailsSubProcess/" + "Check_Credit_ScoreFAILED";
		
		boolean matched = false;  // tracks if one or more filters matched
		if (!ret.isForceRollback())
		{
			// Prefilter lookup uses the FAILED key; only a stored true verdict leads to the
			// handler.
			if (event.preFiltered("CollateMortgageDetailsSubProcess__" + "IE_Check_Credit_ScoreFAILED"))
			{
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from " + "prefilter");
				}
				
				if (event.preFilteredResult("CollateMortgageDetailsSubProcess__" + "IE_Check_Credit_ScoreFAILED"))
				{
					// Only the creation time is set on the prefilter path before the FAILED
					// handler runs.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
					matched = true;
					handleIE_Check_Credit_ScoreFAILED(event, ret);
				}
			}
			else
			{
				    // eventNature must equal constant75. bpelId, template name and validFrom use
				    // constant73, constant71 and constant72, as in the other routines.
				    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant75)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant73)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant71)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),Constants.constant72)).toBoolean())).toBoolean())
				{
							// Event-specified key from globalInstanceId, set only on this XPath
							// path, ahead of the creation time and the handler call.
							event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
							event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
							matched = true;
							handleIE_Check_Credit_ScoreFAILED(event, ret);
				}
			}
		}
		
		// Final update of the shared parent status for this event. A match found after another
		// routine has set ONE_MATCH yields MULTIPLE_MATCHES.
		if (matched)
		{
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Summary trace for FAILED, written at FINER whether matched is true or false, unless the
		// handler threw.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
	}
}
