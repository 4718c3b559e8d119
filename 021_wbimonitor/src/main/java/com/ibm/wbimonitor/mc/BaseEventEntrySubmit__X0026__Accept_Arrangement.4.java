/*
 * Filters monitor events against three inbound event definitions and passes each event that
 * matches to that definition's handle method. Each of fh10, fh11 and fh12 follows the same path.
 * It does nothing when the result is marked for forced rollback. Otherwise it reuses a prefilter
 * verdict if the event carries one, or else compares four values read from the event's XML against
 * constants. A match stamps the event, calls the handler, then raises the filtering status on the
 * parent result. The time-based trigger entry point only records the config and current event, and
 * returns a freshly built result.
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

/**
 * Abstract, so only a subclass is ever instantiated. The fh methods call handle methods and read
 * entryCount, which this class reaches through itself or EventEntryLogic.
 */
public abstract class BaseEventEntrySubmit__X0026__Accept_Arrangement extends
		EventEntryLogic {
	/**
	 * Built when this instance's field initializers run, which is after the superclass
	 * constructor. It therefore holds entryCount as it stood at that moment, and later changes to
	 * entryCount do not reach log records.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement:" + entryCount;
	/**
	 * One logger shared by every instance; the second argument names the resource bundle that
	 * java.util.logging uses to localize message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until filterAndHandleTimeBasedTriggers stores the config it is given; none of the
	 * fh methods read it.
	 */
	private Config config = null;

	
	/**
	 * Filters one event for the Notify_CustomerENTRY definition and, on a match, hands it to
	 * handleIE_Notify_CustomerENTRY with the same result object. Any OMRuntimeException from the
	 * event reads or the handler propagates to the caller unchanged.
	 */
	private void fh10(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		String METHOD = "fh10";
		String inboundEventDefName = "[IE] Submit__x0026__Accept_Arrangement/Notify_CustomerENTRY";
		boolean matched = false;
		
		// Under forced rollback nothing is read from the event, the handler is not called, the
		// parent status is left alone, and only the FINER log line reports false.
		if (ret.isForceRollback()) {
			// Ignore these events
		} else {
			// A prefilter verdict for this definition takes precedence, so the four XPath
			// comparisons below are skipped entirely.
			if (event.preFiltered("Submit__X0026__Accept_Arrangement__IE_Notify_CustomerENTRY")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// A negative prefilter verdict leaves matched false. A positive one sets only the
				// creation time, not the event specified key that the full comparison path sets.
				if (event.preFilteredResult("Submit__X0026__Accept_Arrangement__IE_Notify_CustomerENTRY")) {
								// The creation time comes from the creationTime attribute of the
								// first CommonBaseEvent element, read as a String.
								event.setCreationTime(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
								matched = true;
								// Called after the creation time is stamped, so the handler sees
								// it on the event.
								handleIE_Notify_CustomerENTRY(event, ret);
						}
			} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						
							/*compare: eventNature*/ 
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									/*fetch: cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()*/
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))
									,
									Constants.constant7
								)
							).toBoolean() && 
						
							/*compare: BPELID*/ 
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									/*fetch: bpelId*/
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))
									,
									Constants.constant12
								)
							).toBoolean()
				)).toBoolean() && 
						
							/*compare: processTemplateName*/ 
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									/*fetch: processTemplateName*/
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))
									,
									Constants.constant5
								)
							).toBoolean()
				)).toBoolean() && 
						
							/*compare: processTemplateValidFrom*/ 
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									/*fetch: processTemplateValidFrom*/
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))
									,
									Constants.constant6
								)
							).toBoolean()
				)).toBoolean()
				
			) {

				// The event matches all of the filter attributes.
				// Extract the event specified key.
				event.setEventSpecifiedKey(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
				// Reached only when all four equality comparisons held: eventNature with
				// constant7, bpelId with constant12, processTemplateName with constant5 and
				// processTemplateValidFrom with constant6. They are joined by &&, so once one
				// fails the later values are not even fetched from the event. The event specified
				// key above comes from the first CommonBaseEvent's globalInstanceId attribute.
				event.setCreationTime(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
				matched = true;
				handleIE_Notify_CustomerENTRY(event, ret);
			}
		}
		// The status flips between states rather than counting matches. If the same parent passes
		// through two matching calls, the first sets ONE_MATCH and the second sees ONE_MATCH and
		// sets MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == 
					MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				// Any status other than ONE_MATCH, including the one a new parent starts with, is
				// replaced by ONE_MATCH.
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The isLoggable guard keeps the string concatenation from running when FINER is off; the
		// message reports the final matched flag for either path.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
							+ inboundEventDefName
							+ " resulted in: " + matched);
		}
	}
	

	/**
	 * Same steps as fh10 for the Notify_CustomerEXIT definition. The prefilter key differs,
	 * eventNature is compared with constant3 instead of constant7, and matches go to
	 * handleIE_Notify_CustomerEXIT.
	 */
	private void fh11(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		String METHOD = "fh11";
		String inboundEventDefName = "[IE] Submit__x0026__Accept_Arrangement/Notify_CustomerEXIT";
		boolean matched = false;
		
		// Forced rollback again means no reads, no handler call and no status change.
		if (ret.isForceRollback()) {
			// Ignore these events
		} else {
			if (event.preFiltered("Submit__X0026__Accept_Arrangement__IE_Notify_CustomerEXIT")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// A positive prefilter verdict sets the creation time but no event specified key
				// before the handler runs.
				if (event.preFilteredResult("Submit__X0026__Accept_Arrangement__IE_Notify_CustomerEXIT")) {
								event.setCreationTime(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
								matched = true;
								handleIE_Notify_CustomerEXIT(event, ret);
						}
			} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						
							/*compare: eventNature*/ 
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									/*fetch: cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()*/
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))
									,
									Constants.constant3
								)
							).toBoolean() && 
						
							/*compare: BPELID*/ 
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									/*fetch: bpelId*/
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))
									,
									Constants.constant12
								)
							).toBoolean()
				)).toBoolean() && 
						
							/*compare: processTemplateName*/ 
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									/*fetch: processTemplateName*/
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))
									,
									Constants.constant5
								)
							).toBoolean()
				)).toBoolean() && 
						
							/*compare: processTemplateValidFrom*/ 
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									/*fetch: processTemplateValidFrom*/
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))
									,
									Constants.constant6
								)
							).toBoolean()
				)).toBoolean()
				
			) {

				// The event matches all of the filter attributes.
				// Extract the event specified key.
				event.setEventSpecifiedKey(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
				// Reached only if eventNature equals constant3, bpelId equals constant12,
				// processTemplateName equals constant5 and processTemplateValidFrom equals
				// constant6, checked in that order with short-circuiting.
				event.setCreationTime(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
				matched = true;
				handleIE_Notify_CustomerEXIT(event, ret);
			}
		}
		// Same toggle on the parent status as in fh10: ONE_MATCH becomes MULTIPLE_MATCHES, and
		// anything else becomes ONE_MATCH.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == 
					MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
							+ inboundEventDefName
							+ " resulted in: " + matched);
		}
	}
	

	/**
	 * Same steps for the Submit__x0026__Accept_ArrangementReplyEXIT definition. It shares
	 * constant3 for eventNature with fh11 but compares bpelId with constant13 instead of
	 * constant12, and sends matches to handleIE_Submit__X0026__Accept_ArrangementReplyEXIT.
	 */
	private void fh12(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		String METHOD = "fh12";
		String inboundEventDefName = "[IE] Submit__x0026__Accept_Arrangement/Submit__x0026__Accept_ArrangementReplyEXIT";
		boolean matched = false;
		
		// A forced rollback skips filtering, so matched stays false and the parent status is not
		// touched.
		if (ret.isForceRollback()) {
			// Ignore these events
		} else {
			if (event.preFiltered("Submit__X0026__Accept_Arrangement__IE_Submit__X0026__Accept_ArrangementReplyEXIT")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// Uses the prefilter verdict stored under this definition's own key, separate from
				// the keys that fh10 and fh11 consult.
				if (event.preFilteredResult("Submit__X0026__Accept_Arrangement__IE_Submit__X0026__Accept_ArrangementReplyEXIT")) {
								event.setCreationTime(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
								matched = true;
								handleIE_Submit__X0026__Accept_ArrangementReplyEXIT(event, ret);
						}
			} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						
							/*compare: eventNature*/ 
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									/*fetch: cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()*/
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))
									,
									Constants.constant3
								)
							).toBoolean() && 
						
							/*compare: BPELID*/ 
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									/*fetch: bpelId*/
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))
									,
									Constants.constant13
								)
							).toBoolean()
				)).toBoolean() && 
						
							/*compare: processTemplateName*/ 
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									/*fetch: processTemplateName*/
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))
									,
									Constants.constant5
								)
							).toBoolean()
				)).toBoolean() && 
						
							/*compare: processTemplateValidFrom*/ 
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									/*fetch: processTemplateValidFrom*/
									XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))
									,
									Constants.constant6
								)
							).toBoolean()
				)).toBoolean()
				
			) {

				// The event matches all of the filter attributes.
				// Extract the event specified key.
				event.setEventSpecifiedKey(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
				// The event specified key and creation time are both set before the handler,
				// matching the order in fh10 and fh11.
				event.setCreationTime(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
				matched = true;
				handleIE_Submit__X0026__Accept_ArrangementReplyEXIT(event, ret);
			}
		}
		// With all three fh methods matching one event against a shared parent, the status goes
		// ONE_MATCH, then MULTIPLE_MATCHES, then back to ONE_MATCH.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == 
					MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
							+ inboundEventDefName
							+ " resulted in: " + matched);
		}
	}
	
	/**
	 * Entry point for time-based triggers. It stores the config, records the event as current, and
	 * returns a new result built from the context's display name, its id and the event's batch and
	 * display keys. None of the fh methods are called from here.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List <String> rootList, List <Long>  mciiList, Config config) {
		// Keeps the config on the instance, so the value from the latest call replaces any earlier
		// one.
		this.config = config;
		String METHOD = "filterAndHandleTimeBasedTriggers";
		// The execution information takes the human-readable context name first and the escaped id
		// second, followed by the event's batch key and display key.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
		new MCDefinitionExecutionInformation("Submit & Accept Arrangement",
		"Submit__x0026__Accept_Arrangement", event.getEventBatchKey(), event
		.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
		}
		// Records the event as current through the inherited setter, between the entry and exit
		// log lines.
		setCurrentEvent(event);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
		}
		// Returned as constructed, with no filtering status set by this method.
		return ret;
	}
}
