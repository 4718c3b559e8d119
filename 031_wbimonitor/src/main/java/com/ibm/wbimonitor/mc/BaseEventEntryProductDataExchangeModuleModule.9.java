/*
 * Decides whether an incoming event matches one of four inbound event definitions and, on a match,
 * passes it to that definition's handler. Each private fhNN method works the same way. It first
 * honours a forced rollback on the result, then either reuses a prefilter's stored verdict or
 * tests fields read from the event by path against model constants. On a match it stores the
 * creation time on the event (and, when it tested the fields itself, the event-specified key),
 * calls the handler, and updates the filtering status held on the shared parent result.
 * filterAndHandleTimeBasedTriggers stores the config, builds a fresh result and records the
 * current event.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;

public abstract class BaseEventEntryProductDataExchangeModuleModule extends com.ibm.wbimonitor.server.modellogic.EventEntryLogic {
	
	/**
	 * Per-instance source-class name passed to every logp call, suffixed with ":" and the
	 * inherited entryCount as it stands when this field initializer runs, so each log line carries
	 * that instance's count.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule" + ":" + entryCount;
	/**
	 * One logger shared by all instances, created with a resource bundle name, and checked with
	 * isLoggable before each message is built so string concatenation is skipped when the level is
	 * off.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Null until filterAndHandleTimeBasedTriggers runs, then replaced by the config passed to each
	 * later call on the same instance.
	 */
	private com.ibm.wbimonitor.server.common.Config config = null;
	
		
	/**
	 * Filters and handles the Display_ResultCREATED definition. If ret already demands a rollback,
	 * nothing is evaluated, matched stays false and the parent status is left alone. A prefilter
	 * verdict, when present, fully replaces the inline test: a false verdict ends the method
	 * without a match and without trying the field comparisons. The inline test needs eventNature,
	 * bpelId, processTemplateName and processTemplateValidFrom each to equal a model constant.
	 * Because the comparisons are joined with Java &&, evaluation stops at the first one that
	 * fails, and the later paths are never read.
	 */
	private void fh25(final com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "fh25";
		
		String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/Display_ResultCREATED";
		
		boolean matched = false;
		
		if (! ret.isForceRollback()) {
		// The prefilter key has the form "<module>__IE_<event>". Only the prefilter's own result
		// tells whether that key was evaluated, so the inline branch below runs only when no
		// stored verdict exists.
		if (event.preFiltered("ProductDataExchangeModuleModule__IE_Display_ResultCREATED")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_Display_ResultCREATED")) {
			{
				// The creation time is taken from the first CommonBaseEvent and set before the
				// handler runs, so the handler sees it. On this path the event-specified key is
				// not set here.
				event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
				matched = true;
				handleIE_Display_ResultCREATED(event, ret);
			}
			}
		} else if (com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), Constants.constant26)).toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), Constants.constant27)).toBoolean())).toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), Constants.constant12)).toBoolean())).toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), Constants.constant13)).toBoolean())).toBoolean()) {
			// Reached only when there was no prefilter verdict and all four comparisons held.
			// globalInstanceId of the first CommonBaseEvent becomes the event-specified key before
			// the creation time is set and the handler is called.
			event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
			{
				event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
				matched = true;
				handleIE_Display_ResultCREATED(event, ret);
			}
		}
		}
		
		// The status lives on the parent result, which every fhNN call for the same event shares.
		// For example, if fh25 matches first, it sets ONE_MATCH; a later fh27 match on the same
		// parent sees ONE_MATCH and raises it to MULTIPLE_MATCHES. A non-match changes nothing.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH) {
				// since we already have one match.. this is multiple
				ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
			     ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		
		// Logged at FINER whether or not a match occurred, and also after an early skip caused by
		// a forced rollback, when matched is always false.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ProductDataExchangeModuleModule/Display_ResultCREATED resulted in: " + matched);
		}
		return;
	}
	
	/**
	 * Filters and handles Display_ResultEXIT with the same steps and guards as fh25. The inline
	 * test differs only in the constant compared with eventNature. The bpelId, processTemplateName
	 * and processTemplateValidFrom constants are the same as in fh25, so an event can satisfy at
	 * most one of the two inline tests, and only when those two constants differ.
	 */
	private void fh26(final com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "fh26";
		
		String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/Display_ResultEXIT";
		
		boolean matched = false;
		
		if (! ret.isForceRollback()) {
		if (event.preFiltered("ProductDataExchangeModuleModule__IE_Display_ResultEXIT")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			// A true stored verdict alone counts as a match. The bpel and template fields are not
			// re-read on this path, and the event-specified key is not set.
			if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_Display_ResultEXIT")) {
			{
				event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
				matched = true;
				handleIE_Display_ResultEXIT(event, ret);
			}
			}
		} else if (com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), Constants.constant8)).toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), Constants.constant27)).toBoolean())).toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), Constants.constant12)).toBoolean())).toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), Constants.constant13)).toBoolean())).toBoolean()) {
			// As in fh25, only the evaluated path stamps globalInstanceId as the event-specified
			// key. Handlers may therefore see an event with or without that key, depending on
			// whether a prefilter ran.
			event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
			{
				event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
				matched = true;
				handleIE_Display_ResultEXIT(event, ret);
			}
		}
		}
		
		// Same escalation rule as in fh25: a first match on the shared parent gives ONE_MATCH, and
		// a second match from any fhNN method on that parent gives MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH) {
				// since we already have one match.. this is multiple
				ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
			     ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ProductDataExchangeModuleModule/Display_ResultEXIT resulted in: " + matched);
		}
		return;
	}
	
	/**
	 * Filters and handles DisplayStatusCREATED. Unlike fh25 and fh26, the inline test has just two
	 * comparisons: eventNature against the same constant fh25 uses, and taskTemplateName against a
	 * task constant. No process template fields are read here. Rollback, prefilter and status
	 * rules are the same as in fh25.
	 */
	private void fh27(final com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "fh27";
		
		String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/DisplayStatusCREATED";
		
		boolean matched = false;
		
		if (! ret.isForceRollback()) {
		if (event.preFiltered("ProductDataExchangeModuleModule__IE_DisplayStatusCREATED")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_DisplayStatusCREATED")) {
			{
				event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
				matched = true;
				// The handler is called only after matched is set and the creation time is stored.
				// If the handler throws, the status update below is skipped and the exception
				// leaves this method.
				handleIE_DisplayStatusCREATED(event, ret);
			}
			}
		} else if (com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), Constants.constant26)).toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), Constants.constant28)).toBoolean())).toBoolean()) {
			// The task-template path also takes its event-specified key from globalInstanceId of
			// the first CommonBaseEvent, as the process paths do.
			event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
			{
				event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
				matched = true;
				handleIE_DisplayStatusCREATED(event, ret);
			}
		}
		}
		
		// Because fh25 and fh27 compare eventNature with the same constant, an event matching both
		// definitions lifts the shared status to MULTIPLE_MATCHES when both methods run on the
		// same parent.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH) {
				// since we already have one match.. this is multiple
				ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
			     ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ProductDataExchangeModuleModule/DisplayStatusCREATED resulted in: " + matched);
		}
		return;
	}
	
	/**
	 * Filters and handles DisplayStatusENTRY. Its inline test pairs a different eventNature
	 * constant with the same taskTemplateName constant as fh27, following fh27's two-comparison
	 * shape and fh25's rollback, prefilter and status rules.
	 */
	private void fh28(final com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "fh28";
		
		String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/DisplayStatusENTRY";
		
		boolean matched = false;
		
		if (! ret.isForceRollback()) {
		if (event.preFiltered("ProductDataExchangeModuleModule__IE_DisplayStatusENTRY")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			}
			// The prefilter key differs from fh27's only in its suffix, so the two definitions
			// keep separate stored verdicts for the same event.
			if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_DisplayStatusENTRY")) {
			{
				event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
				matched = true;
				handleIE_DisplayStatusENTRY(event, ret);
			}
			}
		} else if (com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), Constants.constant10)).toBoolean() && com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), Constants.constant28)).toBoolean())).toBoolean()) {
			event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
			{
				event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
				matched = true;
				handleIE_DisplayStatusENTRY(event, ret);
			}
		}
		}
		
		// Same shared-parent escalation as the other fhNN methods.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH) {
				// since we already have one match.. this is multiple
				ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
			     ret.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] ProductDataExchangeModuleModule/DisplayStatusENTRY resulted in: " + matched);
		}
		return;
	}
	/**
	 * Stores config on the instance, builds a new result named after the module with the event's
	 * batch and display keys, logs entry and exit at FINER, sets the current event and returns
	 * that result. No trigger checks are made in this body, so the returned result carries only
	 * its execution information.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(final EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		
		// The config is stored before anything else, so it is in place before the current event is
		// set below.
		this.config = config;
		
		String METHOD = "filterAndHandleTimeBasedTriggers";
		// The module name is passed as both of the first two values of the execution information,
		// which is built from the event's batch key and display key.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", event.getEventBatchKey(), event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// The event is recorded as current through the inherited setter after the result is built
		// and before exit is logged, so both the result and the current event refer to the same
		// incoming event.
		setCurrentEvent(event);
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
		}
		return ret;
	}


}
