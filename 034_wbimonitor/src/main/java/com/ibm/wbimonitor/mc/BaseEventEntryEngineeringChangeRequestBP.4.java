/*
 * Tests an incoming event against four event definitions for the EngineeringChangeRequestBP
 * process and, for each definition that matches, tags the event and passes it to that definition's
 * handler. Each private method follows the same path. It skips everything when the result already
 * forces a rollback. Otherwise it either reuses a prefilter verdict stored on the event under a
 * fixed key, or evaluates its own XPath condition over the event's fields, and on a match calls
 * the handler. Matches are tallied on the parent result's filtering status, which all four methods
 * share, so the order a caller runs them in decides which call moves that status on.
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
 * Holds the filter-and-handle steps for four definitions; each step records its match in the
 * parent filtering status instead of returning a value.
 */
public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic {

	/**
	 * Name passed as the source class to every logp call. It is built when the instance is
	 * constructed, so it keeps the entryCount value of that moment and later changes to entryCount
	 * do not show in it.
	 */
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716." +
		"mc.BaseEventEntryEngineeringChangeRequestBP:" + entryCount;
	/**
	 * Shared by every instance; message text is looked up in the named resource bundle, while
	 * LOGGER_NAME tells instances apart in each record.
	 */
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Decides whether the event matches the DELETED definition and, if so, marks the event and
	 * runs its handler. The outcome is visible only through the parent filtering status and the
	 * FINER log line.
	 */
	private void fh5(EventWrapper event, 
					IEDefinitionProcessingResult ret) throws OMRuntimeException  {
		final String METHOD="fh5";
		final String DEFNAME = "[IE] EngineeringChangeRequestBP/EngineeringChangeRequestBPDELETED";
		boolean ret_fh5 = false;
		// When a rollback is already forced, both the match test and the handler are skipped, so
		// ret_fh5 stays false and the parent status is left untouched.
		if(!ret.isForceRollback()) {
		// A prefilter verdict stored under this key takes precedence over the condition below; the
		// key string must match the one under which that verdict was recorded.
		if(event.preFiltered("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPDELETED")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST,LOGGER_NAME,
							METHOD,"using filtering results from prefilter");
			}
			// On this path only the creation time is read from the event; the event-specified key
			// is not set here, unlike on the normal path.
			if(event.preFilteredResult("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPDELETED")) {
				// set the creation time
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
				ret_fh5 = true;
				handleIE_EngineeringChangeRequestBPDELETED(event,ret);
			}
		} else {
			// All four comparisons must hold: event nature, event code, process template name and
			// template valid-from, each read from the event's eventPointData. The && operators
			// short-circuit, so when the nature differs the remaining XPath lookups are never run.
			// Template name and valid-from are compared to the same two constants in all four
			// methods; only the nature and code constants tell the definitions apart.
			if(
				(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								(
									XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
										(
											XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant53))
										).toBoolean()
										&&
										XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant54))
									).toBoolean()
									&&
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant50))
								).toBoolean()
								&&
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant51))
							).toBoolean()
						)
					)).toBoolean()
				)
			)))
			 {
				// The key comes from the globalInstanceId of the first event, and it is set before
				// the handler is called, so it is already in place when the handler runs.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
				ret_fh5 = true;
				// Called after ret_fh5 is set but before the status update below, so the handler
				// sees the parent status as earlier matches left it.
				handleIE_EngineeringChangeRequestBPDELETED(event,ret);
			} // end if -- filter condition
		} // else -- normal execution
		}
		// Tallies this match on the shared parent status. Example: starting from any status other
		// than ONE_MATCH, a match here sets ONE_MATCH; if fh6 then also matches, it finds
		// ONE_MATCH and sets MULTIPLE_MATCHES.
		if(ret_fh5) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				// Every status other than ONE_MATCH is replaced by ONE_MATCH on this branch.
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Logging
		if(logger.isLoggable(WsLevel.FINER)) {
			// Logged whether or not the event matched, including when a forced rollback skipped
			// the test; the string is built only when FINER is enabled.
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + DEFNAME + " resulted in: " + ret_fh5);
		}
	} // end of method

	
	/**
	 * Same flow as fh5 for the FAILED definition. It differs only in its prefilter key, its
	 * handler, and the nature and code constants in its condition.
	 */
	private void fh6(EventWrapper event, 
					IEDefinitionProcessingResult ret) throws OMRuntimeException  {
		final String METHOD="fh6";
		final String DEFNAME = "[IE] EngineeringChangeRequestBP/EngineeringChangeRequestBPFAILED";
		boolean ret_fh6 = false;
		// A forced rollback skips the test and the handler, so no match is counted and the parent
		// status stays as it was.
		if(!ret.isForceRollback()) {
		if(event.preFiltered("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPFAILED")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST,LOGGER_NAME,
							METHOD,"using filtering results from prefilter");
			}
			// A true prefilter verdict sets only the creation time before the handler runs; the
			// event-specified key is not touched on this path.
			if(event.preFilteredResult("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPFAILED")) {
				// set the creation time
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
				ret_fh6 = true;
				handleIE_EngineeringChangeRequestBPFAILED(event,ret);
			}
		} else {
			// Nature is compared to constant14 and the event code to constant55. Template name and
			// valid-from use the same constants as the other three methods, and short-circuiting
			// stops at the first failed comparison.
			if(
				(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								(
									XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
										(
											XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant14))
										).toBoolean()
										&&
										XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant55))
									).toBoolean()
									&&
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant50))
								).toBoolean()
								&&
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant51))
							).toBoolean()
						)
					)).toBoolean()
				)
			)))
			 {
				// Key first, then creation time, both from the first event, so both are set by the
				// time the handler is called.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
				ret_fh6 = true;
				handleIE_EngineeringChangeRequestBPFAILED(event,ret);
			} // end if -- filter condition
		} // else -- normal execution
		}
		// Example: if fh5 has just set ONE_MATCH and this definition matches too, the status
		// becomes MULTIPLE_MATCHES.
		if(ret_fh6) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Logging
		if(logger.isLoggable(WsLevel.FINER)) {
			// Reports ret_fh6, which is false both for a non-match and for a skipped test.
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + DEFNAME + " resulted in: " + ret_fh6);
		}
	} // end of method

	
	/**
	 * Same flow as fh5 for the COMPENSATED definition, with its own prefilter key, handler, and
	 * nature and code constants.
	 */
	private void fh7(EventWrapper event, 
					IEDefinitionProcessingResult ret) throws OMRuntimeException  {
		final String METHOD="fh7";
		final String DEFNAME = "[IE] EngineeringChangeRequestBP/EngineeringChangeRequestBPCOMPENSATED";
		boolean ret_fh7 = false;
		// No test and no handler call when a rollback is forced; the status update below then does
		// nothing.
		if(!ret.isForceRollback()) {
		// The prefilter verdict, when present under this key, replaces the condition evaluation
		// entirely.
		if(event.preFiltered("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPCOMPENSATED")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST,LOGGER_NAME,
							METHOD,"using filtering results from prefilter");
			}
			// Only the creation time is set before the handler on this path.
			if(event.preFilteredResult("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPCOMPENSATED")) {
				// set the creation time
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
				ret_fh7 = true;
				handleIE_EngineeringChangeRequestBPCOMPENSATED(event,ret);
			}
		} else {
			// Nature must equal constant56 and the event code constant57, on top of the shared
			// template name and valid-from checks; a failed earlier comparison skips the later
			// lookups.
			if(
				(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								(
									XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
										(
											XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant56))
										).toBoolean()
										&&
										XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant57))
									).toBoolean()
									&&
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant50))
								).toBoolean()
								&&
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant51))
							).toBoolean()
						)
					)).toBoolean()
				)
			)))
			 {
				// The globalInstanceId of the first event becomes the event key before the handler
				// is invoked.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
				ret_fh7 = true;
				handleIE_EngineeringChangeRequestBPCOMPENSATED(event,ret);
			} // end if -- filter condition
		} // else -- normal execution
		}
		// Same tally as the other methods: ONE_MATCH becomes MULTIPLE_MATCHES, and any other
		// status becomes ONE_MATCH.
		if(ret_fh7) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Logging
		if(logger.isLoggable(WsLevel.FINER)) {
			// One FINER record per call, whatever the outcome.
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + DEFNAME + " resulted in: " + ret_fh7);
		}
	} // end of method

	
	/**
	 * Same flow as fh5 for the COMPFAILED definition, with its own prefilter key, handler, and
	 * nature and code constants.
	 */
	private void fh8(EventWrapper event, 
					IEDefinitionProcessingResult ret) throws OMRuntimeException  {
		final String METHOD="fh8";
		final String DEFNAME = "[IE] EngineeringChangeRequestBP/EngineeringChangeRequestBPCOMPFAILED";
		boolean ret_fh8 = false;
		// When a rollback is forced, ret_fh8 stays false and nothing below changes the event or
		// the parent status.
		if(!ret.isForceRollback()) {
		if(event.preFiltered("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPCOMPFAILED")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST,LOGGER_NAME,
							METHOD,"using filtering results from prefilter");
			}
			// Reuses the stored verdict and sets only the creation time before calling the
			// handler.
			if(event.preFilteredResult("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPCOMPFAILED")) {
				// set the creation time
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
				ret_fh8 = true;
				handleIE_EngineeringChangeRequestBPCOMPFAILED(event,ret);
			}
		} else {
			// Nature must equal constant58 and the event code constant59, together with the
			// template name and valid-from constants shared by all four definitions.
			if(
				(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						(
							XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								(
									XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
										(
											XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant58))
										).toBoolean()
										&&
										XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant59))
									).toBoolean()
									&&
									XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant50))
								).toBoolean()
								&&
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant51))
							).toBoolean()
						)
					)).toBoolean()
				)
			)))
			 {
				// Sets the event key and then the creation time, both from the first event, before
				// the handler is called.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
				ret_fh8 = true;
				handleIE_EngineeringChangeRequestBPCOMPFAILED(event,ret);
			} // end if -- filter condition
		} // else -- normal execution
		}
		// Example: if two earlier methods have matched, this one finds MULTIPLE_MATCHES and, on
		// the else branch, sets ONE_MATCH.
		if(ret_fh8) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Logging
		if(logger.isLoggable(WsLevel.FINER)) {
			// The logged result is true only when this definition matched and its handler was
			// called.
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + DEFNAME + " resulted in: " + ret_fh8);
		}
	} // end of method

	

}
