/*
 * Decides whether a wrapped event belongs to each of four inbound event definitions, and passes
 * each matching event to that definition's handler. Each filter method does nothing when the
 * result is already set to force a rollback. If a prefilter has already judged the event for that
 * definition, the method uses that verdict. Otherwise it compares four event-point-data text
 * values against Constants fields. On a match it records the creation time, calls the handler and
 * then updates the filtering status on the shared parent result, so later calls with the same
 * parent see earlier matches. It then logs whether the definition matched.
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
 * This abstract class represents a base for event handler entry point classes.
 */
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {
	
	/*
	 * The entry count aspect of the logger name.
	 */
	private String LOGGER_NAME = (new StringBuilder()).append("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:").append(entryCount).toString();
	
	/**
	 * The logger for the mc, entry points, and event handler code.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Filters OrderFeasibilityProcess.Cancel_Order_NotificationEXITs and
	 * passes ones that pass to the appropriate event entry point.
	 * 
	 * @param event
	 * @param ret
	 * @throws OMRuntimeException
	 */
	private void fh9(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// METHOD is passed as the source-method argument to every logp call below, so log lines
		// can be traced back to this filter.
		String METHOD = "fh9";
		// Name of the inbound event definition this method filters.
		String inboundEventDefName = "[IE] OrderFeasibilityProcess/Cancel_Order_NotificationEXIT";
		// Set to true only just before the handler is called; it stays false when rollback is
		// forced or the filter fails. It drives both the parent status update and the final log
		// line.
		boolean matched = false;
		// With forced rollback nothing is read or handled: matched stays false, the parent status
		// is left untouched, and only the FINER log runs, reporting false.
		if(!ret.isForceRollback()) {
			// preFiltered tells whether an earlier pass already judged this event under this key;
			// if so, its verdict replaces the XPath comparisons in the else branch.
			if(event.preFiltered("OrderFeasibilityProcess__IE_Cancel_Order_NotificationEXIT")) {
				// Reuse the result already computed by the prefilter.
				if(logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// Only a positive prefilter verdict leads to handling. On this path the creation
				// time is set but the event-specified key is not, unlike the else branch.
				if(event.preFilteredResult("OrderFeasibilityProcess__IE_Cancel_Order_NotificationEXIT")) {
					// The creation time comes from the creationTime attribute of the first
					// CommonBaseEvent and is stored before the handler runs, so the handler can
					// read it.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
					matched = true;
					// The handler runs before the parent status change. If it throws
					// OMRuntimeException, the status update and the FINER log below are both
					// skipped.
					handleIE_Cancel_Order_NotificationEXIT(event, ret);
				}
			} else {
				// Four equality tests must all hold: eventNature against constant18, bpelId
				// against constant26, processTemplateName against constant16 and
				// processTemplateValidFrom against constant17. They are joined with Java &&, so
				// once one test fails the later paths are never read and passesFilter is false.
				boolean passesFilter = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant18)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant26)).toBoolean()) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant16)).toBoolean()) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant17)).toBoolean()) ).toBoolean() ;
				if(passesFilter){
					// The event-specified key is taken from the globalInstanceId attribute of the
					// first CommonBaseEvent and is set only on this evaluated path, before the
					// creation time and the handler call.
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
					matched = true;
					handleIE_Cancel_Order_NotificationEXIT(event, ret);
				}
			}
		}
		// The parent status counts matches across filter calls that share the same parent. For
		// example, if the first matching call finds any status other than ONE_MATCH, it sets
		// ONE_MATCH, and a second match then finds ONE_MATCH and sets MULTIPLE_MATCHES.
		if(matched){
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The level check avoids building the concatenated message when FINER logging is off.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] OrderFeasibilityProcess/Cancel_Order_NotificationEXIT resulted in: " + matched);
		}
	}
	
	/**
	 * Filters OrderFeasibilityProcess.Notify_Service_UnavailabilityEXITs and
	 * passes ones that pass to the appropriate event entry point.
	 * 
	 * @param event
	 * @param ret
	 * @throws OMRuntimeException
	 */
	private void fh10(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		String METHOD = "fh10";
		// Name of the inbound event definition this method filters.
		String inboundEventDefName = "[IE] OrderFeasibilityProcess/Notify_Service_UnavailabilityEXIT";
		// As in fh9, this flag is set only when the handler is about to be called.
		boolean matched = false;
		// A forced rollback skips all filtering and handling here too, so the status stays
		// unchanged.
		if(!ret.isForceRollback()) {
			// The prefilter key differs from fh9's, so each definition keeps its own prefilter
			// verdict on the same event.
			if(event.preFiltered("OrderFeasibilityProcess__IE_Notify_Service_UnavailabilityEXIT")) {
				// Reuse the result already computed by the prefilter.
				if(logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// As in fh9, the prefilter path sets only the creation time before handing off,
				// not the event-specified key.
				if(event.preFilteredResult("OrderFeasibilityProcess__IE_Notify_Service_UnavailabilityEXIT")) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
					matched = true;
					// An exception from this handler leaves the parent status and the log
					// untouched.
					handleIE_Notify_Service_UnavailabilityEXIT(event, ret);
				}
			} else {
				// Same structure as fh9: only the bpelId comparison changes, to constant27. The
				// eventNature, template name and valid-from tests use the same constants as fh9.
				boolean passesFilter = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant18)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant27)).toBoolean()) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant16)).toBoolean()) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant17)).toBoolean()) ).toBoolean() ;
				if(passesFilter){
					// The key and creation time are read from the first CommonBaseEvent before the
					// handler is called.
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
					matched = true;
					handleIE_Notify_Service_UnavailabilityEXIT(event, ret);
				}
			}
		}
		// Same counting rule as fh9: ONE_MATCH becomes MULTIPLE_MATCHES, and any other value
		// becomes ONE_MATCH.
		if(matched){
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Logs the final matched value, which is false after a forced rollback or a failed filter.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] OrderFeasibilityProcess/Notify_Service_UnavailabilityEXIT resulted in: " + matched);
		}
	}
	
	/**
	 * Filters OrderFeasibilityProcess.ReplyEXITs and
	 * passes ones that pass to the appropriate event entry point.
	 * 
	 * @param event
	 * @param ret
	 * @throws OMRuntimeException
	 */
	private void fh11(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		String METHOD = "fh11";
		// Name of the inbound event definition this method filters.
		String inboundEventDefName = "[IE] OrderFeasibilityProcess/ReplyEXIT";
		// Records whether this definition handled the event, for the status update and the log.
		boolean matched = false;
		// A forced rollback leaves the event unhandled and the parent status unchanged.
		if(!ret.isForceRollback()) {
			// When a prefilter verdict exists under this key, the XPath comparisons below are not
			// evaluated at all.
			if(event.preFiltered("OrderFeasibilityProcess__IE_ReplyEXIT")) {
				// Reuse the result already computed by the prefilter.
				if(logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// A negative prefilter verdict leaves matched false, so the parent status is not
				// touched.
				if(event.preFilteredResult("OrderFeasibilityProcess__IE_ReplyEXIT")) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
					matched = true;
					// Handling happens before the status update, so a thrown exception skips that
					// update.
					handleIE_ReplyEXIT(event, ret);
				}
			} else {
				// Identical to fh9 except that bpelId is compared with constant28. Because of the
				// && chain, a mismatch on eventNature means bpelId is never read.
				boolean passesFilter = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant18)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant28)).toBoolean()) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant16)).toBoolean()) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant17)).toBoolean()) ).toBoolean() ;
				if(passesFilter){
					// The event-specified key is set only when the filter was evaluated here, not
					// on the prefilter path.
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
					matched = true;
					handleIE_ReplyEXIT(event, ret);
				}
			}
		}
		// Each match here raises the shared parent status exactly as in the other filter methods.
		if(matched){
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The guard skips string building when FINER is disabled.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] OrderFeasibilityProcess/ReplyEXIT resulted in: " + matched);
		}
	}
	
	/**
	 * Filters OrderFeasibilityProcess.Cancel_Order_NotificationCREATEDs and
	 * passes ones that pass to the appropriate event entry point.
	 * 
	 * @param event
	 * @param ret
	 * @throws OMRuntimeException
	 */
	private void fh12(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		String METHOD = "fh12";
		// Name of the inbound event definition this method filters.
		String inboundEventDefName = "[IE] OrderFeasibilityProcess/Cancel_Order_NotificationCREATED";
		// Becomes true only when this definition's handler is about to run.
		boolean matched = false;
		// Under forced rollback this method does no filtering and only logs a false result.
		if(!ret.isForceRollback()) {
			// Looks up the prefilter verdict under this definition's own key.
			if(event.preFiltered("OrderFeasibilityProcess__IE_Cancel_Order_NotificationCREATED")) {
				// Reuse the result already computed by the prefilter.
				if(logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// A positive verdict sets the creation time and hands off; a negative one leaves
				// matched false.
				if(event.preFilteredResult("OrderFeasibilityProcess__IE_Cancel_Order_NotificationCREATED")) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
					matched = true;
					// The handler runs before the status update; an exception skips both that
					// update and the log.
					handleIE_Cancel_Order_NotificationCREATED(event, ret);
				}
			} else {
				// This uses the same bpelId constant, constant26, as fh9 but compares eventNature
				// with constant29 instead of constant18. So fh9 and fh12 differ only in the
				// eventNature test, and the template name and valid-from tests match the other
				// three methods.
				boolean passesFilter = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant29)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant26)).toBoolean()) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant16)).toBoolean()) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class )), Constants.constant17)).toBoolean()) ).toBoolean() ;
				if(passesFilter){
					// Both the globalInstanceId key and the creation time are set before the
					// handler can use them.
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
					matched = true;
					handleIE_Cancel_Order_NotificationCREATED(event, ret);
				}
			}
		}
		// Same rule as the other methods: the second match on a parent whose status is ONE_MATCH
		// turns it into MULTIPLE_MATCHES.
		if(matched){
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Reports the outcome for this definition under the fh12 method name.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] OrderFeasibilityProcess/Cancel_Order_NotificationCREATED resulted in: " + matched);
		}
	}
	
	
}
