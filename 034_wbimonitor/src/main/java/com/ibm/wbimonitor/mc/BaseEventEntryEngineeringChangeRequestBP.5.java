/*
 * Decides, for each of four inbound event definitions, whether a wrapped event matches, and hands
 * each matching event to that definition's handleIE_ method. All four fhN methods follow the same
 * path. Nothing is done when the result demands a rollback. Otherwise a stored prefilter verdict
 * is used when the event has one, or else four text fields from the event are compared with
 * constants. On a match the event's creation time is set (and, in the compare branch, its key)
 * before the handler runs, then the parent result's shared filtering status is updated and the
 * outcome is logged at FINER.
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
 * Abstract class holding the filter-and-handle steps for one monitoring context; the handleIE_
 * methods it calls are not declared in this class.
 */
public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic {

	/* loggerName */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP:"+entryCount;
	/**
	 * A single static logger is shared by all instances and names a resource bundle for message
	 * lookup. Each log call passes the per-instance LOGGER_NAME as its source class, and that name
	 * ends with entryCount, so output from different instances can be told apart.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Filters and handles the WI_CREATED definition. It returns nothing: its effects are the
	 * handler call, the changes to the event, and the parent's filtering status. Errors from the
	 * handler or from reading the event escape as OMRuntimeException.
	 */
	private void fh9(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh9";
		final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/EngineeringChangeRequestBPWI_CREATED";
		boolean matched = false;
		// When a rollback is already forced, matched stays false. The handler is skipped and the
		// filtering status is left alone, but the FINER log below still runs and reports false.
		if(!ret.isForceRollback()) {
			// The prefilter is looked up by this definition's id string. If it has already judged
			// the event, its verdict is reused and the XPath test below is not evaluated.
			if(event.preFiltered("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPWI_CREATED")) {
				if(logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// The stored verdict alone decides the match here; no event field is compared
				// again.
				matched = event.preFilteredResult("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPWI_CREATED");
				if(matched) {
					// The creationTime attribute of the first CommonBaseEvent is stored on the
					// event before the handler runs, so the handler can read it. Only the creation
					// time is set in this branch; the event key is not.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
					this.handleIE_EngineeringChangeRequestBPWI_CREATED(event, ret);
				}
			}
			else {
				// Evaluates ((eventNature = constant60 and BPCEventCode = constant61) and
				// processTemplateName = constant50) and processTemplateValidFrom = constant51.
				// Each field is read as a string, passed through xsString_PreservingNull, compared
				// with generalCompEq, and reduced to a Java boolean. Java && stops at the first
				// false operand. For example, if eventNature equals constant60 but BPCEventCode
				// differs from constant61, the inner test is false and neither the template name
				// nor the validFrom path is ever read.
				matched = XPathFunctionsAndOperators.fnBoolean(
				                 new XsBoolean(
				                     XPathFunctionsAndOperators.fnBoolean(
				                         new XsBoolean(
				                             XPathFunctionsAndOperators.fnBoolean(
				                                 new XsBoolean(
				                                     XPathFunctionsAndOperators.fnBoolean(
				                                         XPathFunctionsAndOperators.generalCompEq(
				                                             XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                                             Constants.constant60
				                                         )).toBoolean()
				                                     && XPathFunctionsAndOperators.fnBoolean(
				                                         XPathFunctionsAndOperators.generalCompEq(
				                                             XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                                             Constants.constant61
				                                         )).toBoolean()
				                                 )).toBoolean()
				                             && XPathFunctionsAndOperators.fnBoolean(
				                                 XPathFunctionsAndOperators.generalCompEq(
				                                     XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                                     Constants.constant50
				                                 )).toBoolean()
				                         )).toBoolean()
				                     && XPathFunctionsAndOperators.fnBoolean(
				                         XPathFunctionsAndOperators.generalCompEq(
				                             XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                             Constants.constant51
				                         )).toBoolean()
				                 )).toBoolean();
				// On a match, the event key is taken from the globalInstanceId attribute and the
				// creation time from the creationTime attribute of the first CommonBaseEvent. Both
				// are set before the handler is called.
				if(matched) {
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
					this.handleIE_EngineeringChangeRequestBPWI_CREATED(event, ret);
				}
			}
		}
		// Counts matches on the shared parent result, whichever branch produced the match. A
		// status equal to ONE_MATCH becomes MULTIPLE_MATCHES, and any other status becomes
		// ONE_MATCH. For example, if fh9 and then fh10 both match one event, the status goes to
		// ONE_MATCH and then to MULTIPLE_MATCHES.
		if(matched) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else  {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Checking isLoggable first avoids building the message string when FINER is off.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "\'filterAndHandle\' processing for [IE] EngineeringChangeRequestBP/EngineeringChangeRequestBPWI_CREATED resulted in: "+matched);
		}
	}

	/**
	 * Filters and handles the EV_RECEIVED definition, with the same steps as fh9. Only the
	 * definition id, the handler, and the constants for eventNature and BPCEventCode differ.
	 */
	private void fh10(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh10";
		final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/EngineeringChangeRequestBPEV_RECEIVED";
		boolean matched = false;
		// With a rollback forced, nothing is handled or counted; only the final log line runs,
		// with false.
		if(!ret.isForceRollback()) {
			if(event.preFiltered("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPEV_RECEIVED")) {
				if(logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// The stored prefilter verdict decides the match, and none of the four comparisons
				// below is evaluated.
				matched = event.preFilteredResult("EngineeringChangeRequestBP__IE_EngineeringChangeRequestBPEV_RECEIVED");
				if(matched) {
					// Only the creation time is set before
					// handleIE_EngineeringChangeRequestBPEV_RECEIVED runs in this branch.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
					this.handleIE_EngineeringChangeRequestBPEV_RECEIVED(event, ret);
				}
			}
			else {
				// Tests eventNature against constant33 and BPCEventCode against constant34. The
				// template name and validFrom tests use constant50 and constant51, the same as in
				// fh9. The conjunction short-circuits, so the later fields are read only while
				// every earlier comparison holds.
				matched = XPathFunctionsAndOperators.fnBoolean(
				                 new XsBoolean(
				                     XPathFunctionsAndOperators.fnBoolean(
				                         new XsBoolean(
				                             XPathFunctionsAndOperators.fnBoolean(
				                                 new XsBoolean(
				                                     XPathFunctionsAndOperators.fnBoolean(
				                                         XPathFunctionsAndOperators.generalCompEq(
				                                             XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                                             Constants.constant33
				                                         )).toBoolean()
				                                     && XPathFunctionsAndOperators.fnBoolean(
				                                         XPathFunctionsAndOperators.generalCompEq(
				                                             XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                                             Constants.constant34
				                                         )).toBoolean()
				                                 )).toBoolean()
				                             && XPathFunctionsAndOperators.fnBoolean(
				                                 XPathFunctionsAndOperators.generalCompEq(
				                                     XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                                     Constants.constant50
				                                 )).toBoolean()
				                         )).toBoolean()
				                     && XPathFunctionsAndOperators.fnBoolean(
				                         XPathFunctionsAndOperators.generalCompEq(
				                             XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                             Constants.constant51
				                         )).toBoolean()
				                 )).toBoolean();
				// Key and creation time are stored on the event before the handler runs, in the
				// same order as in fh9.
				if(matched) {
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
					this.handleIE_EngineeringChangeRequestBPEV_RECEIVED(event, ret);
				}
			}
		}
		// Same status rule as in fh9. If this is the first definition to match since the status
		// left ONE_MATCH, the status becomes ONE_MATCH; if the status is already ONE_MATCH, it
		// becomes MULTIPLE_MATCHES.
		if(matched) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else  {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Logs the final value of matched, which is false both when a rollback was forced and when
		// the filter failed.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "\'filterAndHandle\' processing for [IE] EngineeringChangeRequestBP/EngineeringChangeRequestBPEV_RECEIVED resulted in: "+matched);
		}
	}

	/**
	 * Filters and handles the ReceiveEXIT definition. Unlike fh9 and fh10, its second comparison
	 * reads bpc:bpelId instead of bpc:BPCEventCode.
	 */
	private void fh11(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh11";
		final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/ReceiveEXIT";
		boolean matched = false;
		// A forced rollback skips both the prefilter lookup and the XPath test, so matched stays
		// false.
		if(!ret.isForceRollback()) {
			if(event.preFiltered("EngineeringChangeRequestBP__IE_ReceiveEXIT")) {
				if(logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// The prefilter verdict is read under this method's own id string, so verdicts for
				// different definitions on the same event do not mix.
				matched = event.preFilteredResult("EngineeringChangeRequestBP__IE_ReceiveEXIT");
				if(matched) {
					// Only the creation time is set before handleIE_ReceiveEXIT runs in this
					// branch.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
					this.handleIE_ReceiveEXIT(event, ret);
				}
			}
			else {
				// Tests eventNature against constant9, bpelId against constant11,
				// processTemplateName against constant50 and processTemplateValidFrom against
				// constant51. All four must be true. If eventNature differs from constant9, the
				// expression is false at once and the other three paths are never evaluated.
				matched = XPathFunctionsAndOperators.fnBoolean(
				                 new XsBoolean(
				                     XPathFunctionsAndOperators.fnBoolean(
				                         new XsBoolean(
				                             XPathFunctionsAndOperators.fnBoolean(
				                                 new XsBoolean(
				                                     XPathFunctionsAndOperators.fnBoolean(
				                                         XPathFunctionsAndOperators.generalCompEq(
				                                             XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                                             Constants.constant9
				                                         )).toBoolean()
				                                     && XPathFunctionsAndOperators.fnBoolean(
				                                         XPathFunctionsAndOperators.generalCompEq(
				                                             XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                                             Constants.constant11
				                                         )).toBoolean()
				                                 )).toBoolean()
				                             && XPathFunctionsAndOperators.fnBoolean(
				                                 XPathFunctionsAndOperators.generalCompEq(
				                                     XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                                     Constants.constant50
				                                 )).toBoolean()
				                         )).toBoolean()
				                     && XPathFunctionsAndOperators.fnBoolean(
				                         XPathFunctionsAndOperators.generalCompEq(
				                             XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                             Constants.constant51
				                         )).toBoolean()
				                 )).toBoolean();
				// On a match, the globalInstanceId and creationTime attributes of the first
				// CommonBaseEvent are stored on the event, and then the handler is invoked.
				if(matched) {
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
					this.handleIE_ReceiveEXIT(event, ret);
				}
			}
		}
		// Updates the shared filtering status with the same rule as the other fh methods:
		// ONE_MATCH becomes MULTIPLE_MATCHES, and any other status becomes ONE_MATCH.
		if(matched) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else  {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The message names the definition and the boolean outcome, at FINER level.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "\'filterAndHandle\' processing for [IE] EngineeringChangeRequestBP/ReceiveEXIT resulted in: "+matched);
		}
	}

	/**
	 * Filters and handles the Invoke_Inquire_Vda_EcrENTRY definition. Like fh11, it compares
	 * bpc:bpelId rather than BPCEventCode, but with its own constants.
	 */
	private void fh12(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh12";
		final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/Invoke_Inquire_Vda_EcrENTRY";
		boolean matched = false;
		// Nothing below the rollback check runs when a rollback is forced, apart from the closing
		// log.
		if(!ret.isForceRollback()) {
			if(event.preFiltered("EngineeringChangeRequestBP__IE_Invoke_Inquire_Vda_EcrENTRY")) {
				if(logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// Reuses the prefilter verdict stored for this definition's id string.
				matched = event.preFilteredResult("EngineeringChangeRequestBP__IE_Invoke_Inquire_Vda_EcrENTRY");
				if(matched) {
					// Sets the creation time from the first CommonBaseEvent before
					// handleIE_Invoke_Inquire_Vda_EcrENTRY is called.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
					this.handleIE_Invoke_Inquire_Vda_EcrENTRY(event, ret);
				}
			}
			else {
				// Tests eventNature against constant5 and bpelId against constant62. Like all four
				// methods, it also requires processTemplateName = constant50 and
				// processTemplateValidFrom = constant51. The grouping is ((a and b) and c) and d,
				// so the outcome is the plain conjunction of the four tests, evaluated left to
				// right.
				matched = XPathFunctionsAndOperators.fnBoolean(
				                 new XsBoolean(
				                     XPathFunctionsAndOperators.fnBoolean(
				                         new XsBoolean(
				                             XPathFunctionsAndOperators.fnBoolean(
				                                 new XsBoolean(
				                                     XPathFunctionsAndOperators.fnBoolean(
				                                         XPathFunctionsAndOperators.generalCompEq(
				                                             XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                                             Constants.constant5
				                                         )).toBoolean()
				                                     && XPathFunctionsAndOperators.fnBoolean(
				                                         XPathFunctionsAndOperators.generalCompEq(
				                                             XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                                             Constants.constant62
				                                         )).toBoolean()
				                                 )).toBoolean()
				                             && XPathFunctionsAndOperators.fnBoolean(
				                                 XPathFunctionsAndOperators.generalCompEq(
				                                     XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                                     Constants.constant50
				                                 )).toBoolean()
				                         )).toBoolean()
				                     && XPathFunctionsAndOperators.fnBoolean(
				                         XPathFunctionsAndOperators.generalCompEq(
				                             XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",String.class)),
				                             Constants.constant51
				                         )).toBoolean()
				                 )).toBoolean();
				// The key must be stored before the handler runs, like the creation time, so the
				// handler sees both values on the event.
				if(matched) {
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
					this.handleIE_Invoke_Inquire_Vda_EcrENTRY(event, ret);
				}
			}
		}
		// The same match counting is applied to the parent result here as in the other three
		// methods, so each matching definition moves the shared status.
		if(matched) {
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else  {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Reports whether this definition matched, including when the rollback check skipped all
		// filtering.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "\'filterAndHandle\' processing for [IE] EngineeringChangeRequestBP/Invoke_Inquire_Vda_EcrENTRY resulted in: "+matched);
		}
	}

}
