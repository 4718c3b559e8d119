/*
 * Decides which of four inbound event definitions a business-process event satisfies, hands each
 * match to that definition's handler, and records on a shared parent result whether one or several
 * definitions matched. Each private fh method follows the same path. It does nothing when the
 * result already demands a rollback. Otherwise it reuses a prefilter verdict if the event carries
 * one, or else evaluates four XPath string comparisons against the event. A match stores the
 * creation time (and, on the path-query branch, the event key) before the handler runs. The
 * time-based trigger entry point stores the Config, makes the event current and returns a fresh
 * result.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

// Per-event filter-and-handle routines for the inbound event definitions and the time-based trigger entry point.
public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic {

	/**
	 * Source-class name passed to every logp call. Each instance builds its own by appending the
	 * inherited entryCount value, so trace lines from different instances can be told apart even
	 * though they share the static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP" + ":" + entryCount;
	/**
	 * Shared by all instances; the second argument names the resource bundle used for runtime
	 * messages written through this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm." + "EngineeringChangeRequestMModel.20090706125716"+".mc.BaseEventEntryEngineeringChangeRequestBP","com.ibm.wbimonitor.server.common.runtimeMessages"); 
	/**
	 * Stays null until filterAndHandleTimeBasedTriggers assigns the Config it receives; each later
	 * call to that method overwrites it.
	 */
	private Config config = null;

	/**
	 * Filters one event against the Approve_Vda_EcrEXIT inbound definition and, on a match,
	 * delegates to its handler, then folds the outcome into the parent filtering status reached
	 * through ret.
	 */
	private void fh21(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException { 
		final String METHOD = "fh21";
		// Used only in the closing trace message, so the log names the definition rather than just
		// the method.
		final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/Approve_Vda_EcrEXIT";
		boolean matched = false;
		// When the result is already marked for forced rollback, no filtering, value extraction or
		// handler call happens, and the parent status is left unchanged because matched stays
		// false.
		if(ret.isForceRollback()) { matched = false; }
		else {
			// A prefilter may already have evaluated this definition under this identifier; if so,
			// its stored verdict replaces the path queries in the else branch and the event is not
			// queried again for the match.
			if (event.preFiltered("EngineeringChangeRequestBP__IE_Approve_Vda_EcrEXIT")) {
				if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");}
				
        // On this branch only the creation time is copied from the first CommonBaseEvent; the
        // event-specified key is set only on the path-query branch below.
        if (event.preFilteredResult("EngineeringChangeRequestBP__IE_Approve_Vda_EcrEXIT")) {
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
					//do last so if it throws omruntimeexc, data is set.
					matched = true;
					// If the handler throws OMRuntimeException, it propagates out of this method
					// before the filtering-status update and the trace line at the end run.
					handleIE_Approve_Vda_EcrEXIT(event,ret);
				}
			} else {
				// Four equality tests joined by && are evaluated left to right with
				// short-circuiting: event nature against constant9, BPEL id against constant66,
				// process template name against constant50 and template valid-from against
				// constant51. Each test reads one text node with getScalarValueOf, passes it
				// through xsString_PreservingNull and compares it with generalCompEq. If the
				// nature test fails, the other three paths are never queried. The nested XsBoolean
				// and fnBoolean wrappers turn each partial result back into an XPath boolean for
				// the next step.
				if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant9)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant66)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant50)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant51)).toBoolean())).toBoolean() //not prefiltered, must do actual path queries:
		) {
                    // The key and creation time come from the globalInstanceId and creationTime
                    // attributes of the first CommonBaseEvent, and both are already on the event
                    // when the handler runs.
                    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
					matched = true;
					handleIE_Approve_Vda_EcrEXIT(event,ret);
				}
			}
		}
		// Merges this definition's outcome into the status shared through ret.getParent(). For
		// example, when the first definition matches, the status becomes ONE_MATCH; when a second
		// one then matches, it finds ONE_MATCH and sets MULTIPLE_MATCHES. A non-match leaves the
		// status as it was.
		if(matched) { if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) { ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES); } else  ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH); }
		// Reports at FINER the definition name and whether it matched, including the false outcome
		// that a forced rollback produces.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}

	/**
	 * Same flow as fh21, but for the ReplyEXIT definition with its own prefilter identifier and
	 * handler.
	 */
	private void fh22(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException { 
		final String METHOD = "fh22";
		final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/ReplyEXIT";
		boolean matched = false;
		if(ret.isForceRollback()) { matched = false; }
		else {
			if (event.preFiltered("EngineeringChangeRequestBP__IE_ReplyEXIT")) {
				if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");}
				
        if (event.preFilteredResult("EngineeringChangeRequestBP__IE_ReplyEXIT")) {
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
					//do last so if it throws omruntimeexc, data is set.
					matched = true;
					handleIE_ReplyEXIT(event,ret);
				}
			} else {
				// Same four comparisons as in fh21, except that the BPEL id is compared with
				// constant18 instead of constant66; event nature still uses constant9.
				if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant9)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant18)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant50)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant51)).toBoolean())).toBoolean() //not prefiltered, must do actual path queries:
		) {
                    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
					matched = true;
					handleIE_ReplyEXIT(event,ret);
				}
			}
		}
		if(matched) { if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) { ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES); } else  ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH); }
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}

	/**
	 * Same flow as fh21, but for the ReplyENTRY definition with its own prefilter identifier and
	 * handler.
	 */
	private void fh23(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException { 
		final String METHOD = "fh23";
		final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/ReplyENTRY";
		boolean matched = false;
		if(ret.isForceRollback()) { matched = false; }
		else {
			if (event.preFiltered("EngineeringChangeRequestBP__IE_ReplyENTRY")) {
				if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");}
				
        if (event.preFilteredResult("EngineeringChangeRequestBP__IE_ReplyENTRY")) {
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
					//do last so if it throws omruntimeexc, data is set.
					matched = true;
					handleIE_ReplyENTRY(event,ret);
				}
			} else {
				// Differs from fh22's test only in comparing event nature with constant5 instead
				// of constant9; the BPEL id, template name and valid-from checks are identical
				// between the two.
				if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant5)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant18)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant50)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant51)).toBoolean())).toBoolean() //not prefiltered, must do actual path queries:
		) {
                    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
					matched = true;
					handleIE_ReplyENTRY(event,ret);
				}
			}
		}
		if(matched) { if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) { ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES); } else  ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH); }
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}

	/**
	 * Same flow as fh21, but for the ReceiveENTRY definition with its own prefilter identifier and
	 * handler.
	 */
	private void fh24(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException { 
		final String METHOD = "fh24";
		final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/ReceiveENTRY";
		boolean matched = false;
		if(ret.isForceRollback()) { matched = false; }
		else {
			if (event.preFiltered("EngineeringChangeRequestBP__IE_ReceiveENTRY")) {
				if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");}
				
        if (event.preFilteredResult("EngineeringChangeRequestBP__IE_ReceiveENTRY")) {
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
					//do last so if it throws omruntimeexc, data is set.
					matched = true;
					handleIE_ReceiveENTRY(event,ret);
				}
			} else {
				// Uses the same event-nature value as fh23 (constant5) but compares the BPEL id
				// with constant11. Template name and valid-from again use constant50 and
				// constant51, which all four definitions share.
				if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant5)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant11)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant50)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),Constants.constant51)).toBoolean())).toBoolean() //not prefiltered, must do actual path queries:
		) {
                    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class));
					matched = true;
					handleIE_ReceiveENTRY(event,ret);
				}
			}
		}
		if(matched) { if(ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH) { ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES); } else  ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH); }
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}



	/**
	 * Entry point for time-based triggers. It records the given Config in the config field, makes
	 * the event the current one and returns a new result, with entry and exit traced at FINER.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		// The execution information pairs the same identifier string twice with the event's batch
		// key and display key; the result starts from this information alone.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("EngineeringChangeRequestBP", "EngineeringChangeRequestBP", event.getEventBatchKey(),event.getEventDisplayKey()));
				
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"filterAndHandleTimeBasedTriggers","Entry");
		// Registers the event as current with the inherited logic after the result object is built
		// and before the exit trace.
		setCurrentEvent(event);
       
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"filterAndHandleTimeBasedTriggers","Exit ");
    // This method sets nothing on the returned result beyond the execution information given at
    // construction; it changes no filtering status and adds no definition results.
    return ret;
	}
}
