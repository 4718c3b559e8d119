/*
 * Four private filter methods each test one incoming event wrapper against one inbound event
 * definition and, when it matches, stamp the wrapper with values read from the event and invoke
 * that definition's handler. Each method first honours the result's forced-rollback flag. It then
 * uses a verdict already recorded on the wrapper for the definition id if there is one, and
 * otherwise evaluates four XPath equality tests over the event's eventPointData fields. Every
 * match is tallied on the filtering status of the result's parent. The static logger and the
 * per-instance LOGGER_NAME are shared by all four methods for tracing.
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
 * Abstract subclass of EventEntryLogic whose filter methods are private, so only code inside this
 * class can call them; each one routes a matching event to its own handle method.
 */
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {

	/**
	 * Instance field evaluated when an instance is constructed; appending entryCount gives each
	 * instance its own source class name in log records, so an entryCount of 3 yields a name
	 * ending in ":3".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:"+entryCount;
	/**
	 * One static logger is shared by every instance; the second argument names the resource bundle
	 * used for localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Filters inbound events from the "[IE] OrderFeasibilityProcess/Cancel_Order_NotificationWI_CREATED" inbound event definition and passes
	 * matching ones to its handler.
	 * 
	 * Note: this method is intended for internal use and should not be called externally.
	 * 
	 * @param ret The ongoing results of the processing.
	 * @throws OMRuntimeException This will be thrown if anything goes wrong during the execution.
	 */

	private void fh13(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Passed to logp as the source method name so trace records can be told apart among the
		// four filter methods.
		final String METHOD = "fh13";
		
		// Used only to build the final FINER trace message; it plays no part in matching.
		String inboundEventDefName = "[IE] OrderFeasibilityProcess/Cancel_Order_NotificationWI_CREATED";
		
		// Stays false unless a handler is actually invoked; it drives both the filtering-status
		// tally and the closing trace line.
		boolean matched = false;
		// When the result is flagged for forced rollback, neither the filter nor the handler runs,
		// matched stays false, the parent status is left unchanged and only the closing trace line
		// can run.
		if(!ret.isForceRollback()) {
			// If a verdict for this definition id is already recorded on the wrapper, that verdict
			// is used and the XPath comparison below is skipped entirely.
			if(event.preFiltered("OrderFeasibilityProcess__IE_Cancel_Order_NotificationWI_CREATED")){
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// A recorded false verdict ends processing here with no handler call and no status
				// change.
				if(event.preFilteredResult("OrderFeasibilityProcess__IE_Cancel_Order_NotificationWI_CREATED")){
					// The creation time comes from the creationTime attribute of the first
					// CommonBaseEvent; on this path only the creation time is copied onto the
					// wrapper before the handler runs.
					event.setCreationTime(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))));
					matched = true;
					// The handler runs before the status tally, so if it throws OMRuntimeException
					// the parent status is not updated and the trace line is not written.
					handleIE_Cancel_Order_NotificationWI_CREATED(event, ret);
				}	
			}else{	
			// The nested fnBoolean and XsBoolean wrappers reduce to four equality tests joined by
			// &&: eventNature against constant30, bpelId against constant26, processTemplateName
			// against constant16 and processTemplateValidFrom against constant17. Java's &&
			// evaluates left to right and stops at the first false, so an event whose eventNature
			// differs never has its bpelId or template fields looked up.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant30)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant26)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant17)).toBoolean())).toBoolean()) {
			{
				{
					// On the evaluated path the event-specified key is taken from the
					// globalInstanceId attribute of the first CommonBaseEvent, then the creation
					// time is taken from the same element.
					event.setEventSpecifiedKey(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))));
					event.setCreationTime(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))));

					// Set just before the handler call, so matched is true exactly when a handler
					// was invoked.
					matched = true;
					handleIE_Cancel_Order_NotificationWI_CREATED(event, ret);
				}	
			}	
		}
		}	
		}

				
		if(matched){
			// Tally of matches on the parent: if the status is ONE_MATCH it becomes
			// MULTIPLE_MATCHES, and any other status becomes ONE_MATCH. If two filter methods
			// match the same event in turn, the first leaves ONE_MATCH and the second moves it to
			// MULTIPLE_MATCHES.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// The level check skips the string concatenation when FINER tracing is off.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);			
	}

	/**
	 * Filters inbound events from the "[IE] OrderFeasibilityProcess/Display_Order_SubmissionWI_CREATED" inbound event definition and passes
	 * matching ones to its handler.
	 * 
	 * Note: this method is intended for internal use and should not be called externally.
	 * 
	 * @param ret The ongoing results of the processing.
	 * @throws OMRuntimeException This will be thrown if anything goes wrong during the execution.
	 */

	private void fh14(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		final String METHOD = "fh14";
		
		String inboundEventDefName = "[IE] OrderFeasibilityProcess/Display_Order_SubmissionWI_CREATED";
		
		boolean matched = false;
		// Same rollback guard as the other filter methods: a result marked for rollback gets no
		// handling from this definition.
		if(!ret.isForceRollback()) {
			if(event.preFiltered("OrderFeasibilityProcess__IE_Display_Order_SubmissionWI_CREATED")){
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// The recorded verdict for this definition id decides the outcome here; a false
				// verdict means no handler call and no status change.
				if(event.preFilteredResult("OrderFeasibilityProcess__IE_Display_Order_SubmissionWI_CREATED")){
					event.setCreationTime(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))));
					matched = true;
					// Called with the same result object, so anything the handler records stays on
					// ret and on its parent.
					handleIE_Display_Order_SubmissionWI_CREATED(event, ret);
				}	
			}else{	
			// The tests match fh13's except that bpelId is compared with constant31 instead of
			// constant26, so two events with the same eventNature, template name and valid-from
			// value are routed to fh13 or fh14 by bpelId alone.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant30)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant31)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant17)).toBoolean())).toBoolean()) {
			{
				{
					// The key and the creation time are both copied before the handler runs, so
					// the handler can read them from the wrapper.
					event.setEventSpecifiedKey(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))));
					event.setCreationTime(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))));

					matched = true;
					handleIE_Display_Order_SubmissionWI_CREATED(event, ret);
				}	
			}	
		}
		}	
		}

				
		if(matched){
			// Same tally rule as in fh13: a second match against a parent already at ONE_MATCH
			// turns it into MULTIPLE_MATCHES.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);			
	}

	/**
	 * Filters inbound events from the "[IE] OrderFeasibilityProcess/Display_Order_SubmissionCREATED" inbound event definition and passes
	 * matching ones to its handler.
	 * 
	 * Note: this method is intended for internal use and should not be called externally.
	 * 
	 * @param ret The ongoing results of the processing.
	 * @throws OMRuntimeException This will be thrown if anything goes wrong during the execution.
	 */

	private void fh15(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		final String METHOD = "fh15";
		
		String inboundEventDefName = "[IE] OrderFeasibilityProcess/Display_Order_SubmissionCREATED";
		
		boolean matched = false;
		if(!ret.isForceRollback()) {
			// The lookup id differs from fh14's only in its last segment, so each definition has
			// its own recorded verdict.
			if(event.preFiltered("OrderFeasibilityProcess__IE_Display_Order_SubmissionCREATED")){
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// Only a recorded true verdict reaches the handler; only the creation time is
				// copied on this path.
				if(event.preFilteredResult("OrderFeasibilityProcess__IE_Display_Order_SubmissionCREATED")){
					event.setCreationTime(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))));
					matched = true;
					handleIE_Display_Order_SubmissionCREATED(event, ret);
				}	
			}else{	
			// Same structure as fh14, with bpelId compared with constant31, but eventNature
			// compared with constant29 instead of constant30, so fh14 and fh15 split the same
			// bpelId by event nature.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant29)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant31)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant17)).toBoolean())).toBoolean()) {
			{
				{
					// globalInstanceId supplies the event-specified key; both values are read from
					// the first CommonBaseEvent before the handler runs.
					event.setEventSpecifiedKey(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))));
					event.setCreationTime(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))));

					matched = true;
					// A failure thrown by this handler propagates out of fh15 before the status
					// tally below.
					handleIE_Display_Order_SubmissionCREATED(event, ret);
				}	
			}	
		}
		}	
		}

				
		// Match tally as in the other filter methods, recorded on the parent result.
		if(matched){
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// Writes the definition name and the match outcome; a skipped rollback case is logged as
		// false.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);			
	}

	/**
	 * Filters inbound events from the "[IE] OrderFeasibilityProcess/Display_Order_SubmissionEXIT" inbound event definition and passes
	 * matching ones to its handler.
	 * 
	 * Note: this method is intended for internal use and should not be called externally.
	 * 
	 * @param ret The ongoing results of the processing.
	 * @throws OMRuntimeException This will be thrown if anything goes wrong during the execution.
	 */

	private void fh16(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		final String METHOD = "fh16";
		
		String inboundEventDefName = "[IE] OrderFeasibilityProcess/Display_Order_SubmissionEXIT";
		
		boolean matched = false;
		if(!ret.isForceRollback()) {
			// A definition id already present in the wrapper's prefilter results bypasses the
			// XPath tests below.
			if(event.preFiltered("OrderFeasibilityProcess__IE_Display_Order_SubmissionEXIT")){
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// With a recorded false verdict, matched stays false and only the trace line
				// reports it.
				if(event.preFilteredResult("OrderFeasibilityProcess__IE_Display_Order_SubmissionEXIT")){
					event.setCreationTime(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))));
					matched = true;
					handleIE_Display_Order_SubmissionEXIT(event, ret);
				}	
			}else{	
			// Third variant for bpelId constant31: eventNature is compared with constant18, while
			// template name and valid-from use the same constant16 and constant17 as every other
			// filter method here, and evaluation stops at the first failing comparison.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant18)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant31)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), Constants.constant17)).toBoolean())).toBoolean()) {
			{
				{
					// Key from globalInstanceId and creation time from creationTime, both taken
					// from the first CommonBaseEvent of the event.
					event.setEventSpecifiedKey(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))));
					event.setCreationTime(((java.lang.String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))));

					matched = true;
					// The handler is reached only after all four comparisons hold and both values
					// have been set on the wrapper.
					handleIE_Display_Order_SubmissionEXIT(event, ret);
				}	
			}	
		}
		}	
		}

				
		// The parent status changes only when this definition matched; a non-matching event leaves
		// it as it was.
		if(matched){
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// Closing FINER trace line, written whether or not the event matched.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);			
	}

}
