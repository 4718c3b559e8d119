package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.om.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Filter-and-handle logic for six inbound event kinds of the HelloWorldProcess, with one private
 * fhNN method per kind. Each method follows the same order: skip when ret already reports a
 * failure, test the event against four equality checks, run the matching handler, then log the
 * outcome at FINER. LOGGER_NAME is an instance field that appends entryCount once, when the
 * instance is built, so later changes to entryCount never reach the source class name of the log
 * records.
 */
public abstract class BaseEventEntryHelloWorldProcess extends EventEntryLogic {

	// logger elements
	private String LOGGER_NAME=
		"com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess:"+entryCount;
	/**
	 * This logger is static and shared by all instances, and the second argument names the
	 * resource bundle for its messages. Records carry the per-instance LOGGER_NAME as their source
	 * class, not this logger's name.
	 */
	private static Logger logger= Logger.getLogger(
			"com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess",
			"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");


	/**
	 * This method contains code to perform the 'filter' and 'handle' operations
	 * for the HelloWorldProcessCOMPENSATED inbound event.
	 *
	 * @param event the event wrapper
	 * @param ret result accumulator holding the processing status
	 */
	private void fh12(EventWrapper event, MCDefinitionProcessingResult ret) {
		// Passed as the source method name in the FINER log record.
		final String METHOD="fh12";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessCOMPENSATED";
		// This value is kept when ret already reports a failure or when the filter rejects the
		// event, so the log shows both cases as blocked by filter.
		String action="blocked by filter";

		// The filter below needs all four checks to hold: eventNature equals constant26,
		// BPCEventCode equals constant27, processTemplateName equals constant4 and
		// processTemplateValidFrom equals constant5. Java's && stops at the first false check, so
		// later paths are not read. Each check is a general comparison over the list of values a
		// path yields, so any one match is enough and a path with no value fails the check. Any
		// exception from reading the event, testing the filter or running the handler goes to
		// checkException with ret and does not leave this method.
		try {
    		//If globally successful:
    		if (ret.wasSuccessfullyProcessed()) {
				//Compute filter expression, and:
				if (
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/wbi:eventNature/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant26)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:BPCEventCode/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant27)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateName/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant4)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant5)).toBoolean())).toBoolean()
				)


				{
					// Reached only when all four checks hold. checkException runs after the
					// handler with a null exception, and its result replaces the default action.
					// If the handler throws, this call is skipped and the catch below handles the
					// exception.
					handleIE_HelloWorldProcessCOMPENSATED(event);
					action = checkException(null, ret);
				}
			}
		}
		catch (Exception ee) {
			// The result of checkException replaces the default action, so the log names the
			// failure and not the filter.
			action = checkException(ee, ret);
		}
		// The guard skips building the message string when FINER is disabled.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName
				+ " resulted in: " + action);

	}
	/**
	 * This method contains code to perform the 'filter' and 'handle' operations
	 * for the HelloWorldProcessCOMPFAILED inbound event.
	 *
	 * @param event the event wrapper
	 * @param ret result accumulator holding the processing status
	 */
	private void fh13(EventWrapper event, MCDefinitionProcessingResult ret) {
		// Same steps as fh12, but for the COMPFAILED kind: the first two checks compare
		// eventNature with constant28 and BPCEventCode with constant29. The template name and
		// valid-from checks still use constant4 and constant5, which all six methods share, so
		// every kind is accepted only for that one process template.
		final String METHOD="fh13";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessCOMPFAILED";
		String action="blocked by filter";

		try {
    		//If globally successful:
    		if (ret.wasSuccessfullyProcessed()) {
				//Compute filter expression, and:
				if (
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/wbi:eventNature/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant28)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:BPCEventCode/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant29)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateName/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant4)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant5)).toBoolean())).toBoolean()
				)


				{
					// Runs only when the filter passes. As in fh12, checkException follows the
					// handler with a null exception.
					handleIE_HelloWorldProcessCOMPFAILED(event);
					action = checkException(null, ret);
				}
			}
		}
		catch (Exception ee) {
			action = checkException(ee, ret);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName
				+ " resulted in: " + action);

	}
	/**
	 * This method contains code to perform the 'filter' and 'handle' operations
	 * for the HelloWorldProcessCORRELATION inbound event.
	 *
	 * @param event the event wrapper
	 * @param ret result accumulator holding the processing status
	 */
	private void fh14(EventWrapper event, MCDefinitionProcessingResult ret) {
		// Same steps as fh12, but for the CORRELATION kind: eventNature is compared with
		// constant30 and BPCEventCode with constant31. The constant4 and constant5 template checks
		// are unchanged.
		final String METHOD="fh14";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessCORRELATION";
		String action="blocked by filter";

		try {
    		//If globally successful:
    		if (ret.wasSuccessfullyProcessed()) {
				//Compute filter expression, and:
				if (
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/wbi:eventNature/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant30)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:BPCEventCode/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant31)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateName/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant4)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant5)).toBoolean())).toBoolean()
				)


				{
					// Runs only when the filter passes. checkException follows the handler with a
					// null exception.
					handleIE_HelloWorldProcessCORRELATION(event);
					action = checkException(null, ret);
				}
			}
		}
		catch (Exception ee) {
			action = checkException(ee, ret);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName
				+ " resulted in: " + action);

	}
	/**
	 * This method contains code to perform the 'filter' and 'handle' operations
	 * for the HelloWorldProcessWI_CREATED inbound event.
	 *
	 * @param event the event wrapper
	 * @param ret result accumulator holding the processing status
	 */
	private void fh15(EventWrapper event, MCDefinitionProcessingResult ret) {
		// Same steps as fh12, but for the WI_CREATED kind: eventNature is compared with constant32
		// and BPCEventCode with constant33. The constant4 and constant5 template checks are
		// unchanged.
		final String METHOD="fh15";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessWI_CREATED";
		String action="blocked by filter";

		try {
    		//If globally successful:
    		if (ret.wasSuccessfullyProcessed()) {
				//Compute filter expression, and:
				if (
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/wbi:eventNature/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant32)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:BPCEventCode/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant33)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateName/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant4)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant5)).toBoolean())).toBoolean()
				)


				{
					// Runs only when the filter passes. checkException follows the handler with a
					// null exception.
					handleIE_HelloWorldProcessWI_CREATED(event);
					action = checkException(null, ret);
				}
			}
		}
		catch (Exception ee) {
			action = checkException(ee, ret);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName
				+ " resulted in: " + action);

	}
	/**
	 * This method contains code to perform the 'filter' and 'handle' operations
	 * for the HelloWorldProcessWI_DELETED inbound event.
	 *
	 * @param event the event wrapper
	 * @param ret result accumulator holding the processing status
	 */
	private void fh16(EventWrapper event, MCDefinitionProcessingResult ret) {
		// Same steps as fh12, but for the WI_DELETED kind: eventNature is compared with constant34
		// and BPCEventCode with constant35. The constant4 and constant5 template checks are
		// unchanged.
		final String METHOD="fh16";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessWI_DELETED";
		String action="blocked by filter";

		try {
    		//If globally successful:
    		if (ret.wasSuccessfullyProcessed()) {
				//Compute filter expression, and:
				if (
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/wbi:eventNature/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant34)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:BPCEventCode/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant35)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateName/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant4)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant5)).toBoolean())).toBoolean()
				)


				{
					// Runs only when the filter passes. checkException follows the handler with a
					// null exception.
					handleIE_HelloWorldProcessWI_DELETED(event);
					action = checkException(null, ret);
				}
			}
		}
		catch (Exception ee) {
			action = checkException(ee, ret);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName
				+ " resulted in: " + action);

	}
	/**
	 * This method contains code to perform the 'filter' and 'handle' operations
	 * for the HelloWorldProcessWI_TRANSFERRED inbound event.
	 *
	 * @param event the event wrapper
	 * @param ret result accumulator holding the processing status
	 */
	private void fh17(EventWrapper event, MCDefinitionProcessingResult ret) {
		// Same steps as fh12, but for the WI_TRANSFERRED kind: eventNature is compared with
		// constant36 and BPCEventCode with constant37. The constant4 and constant5 template checks
		// are unchanged.
		final String METHOD="fh17";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessWI_TRANSFERRED";
		String action="blocked by filter";

		try {
    		//If globally successful:
    		if (ret.wasSuccessfullyProcessed()) {
				//Compute filter expression, and:
				if (
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/wbi:eventNature/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant36)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:BPCEventCode/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant37)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateName/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant4)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant5)).toBoolean())).toBoolean()
				)


				{
					// Runs only when the filter passes. checkException follows the handler with a
					// null exception.
					handleIE_HelloWorldProcessWI_TRANSFERRED(event);
					action = checkException(null, ret);
				}
			}
		}
		catch (Exception ee) {
			action = checkException(ee, ret);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName
				+ " resulted in: " + action);

	}
}
