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
 * Holds one filter-and-handle method per inbound event definition of the HelloWorldProcess
 * monitoring context. All six methods follow the same pattern, so a change to one usually has to
 * be repeated in the others.
 */
public abstract class BaseEventEntryHelloWorldProcess extends EventEntryLogic {
	
	/**
	 * Built from entryCount when the instance is created, so later changes to entryCount do not
	 * show up in log records. It is passed only as the source-class argument of logp and is not
	 * used to look up the logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess:" + entryCount;
	/**
	 * Shared by all instances. The second argument names the resource bundle used to localize
	 * messages logged through this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess", "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

	/**
	 * Applies the TERMINATED filter to the event and, if the event passes, runs the matching
	 * handler. Nothing is returned: the outcome goes to checkException together with ret, and to
	 * the FINER log.
	 */
	private void fh6(EventWrapper event,
			MCDefinitionProcessingResult ret) {
		final String METHOD = "fh6";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessTERMINATED";
		// Stays as the logged outcome whenever the handler is not reached. That includes the case
		// where ret already reports a failure, because the short-circuit then skips the filter and
		// checkException is never called.
		String action = "blocked by filter";
		// Exceptions from reading event fields or evaluating the comparisons are caught here, as
		// well as those from the handler. A malformed event therefore goes to checkException
		// instead of propagating to the caller.
		try {
			// filter: event nature, BPC event code, process template name and valid-from must all match
			if (ret.wasSuccessfullyProcessed() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant14)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant15)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean()) {
				// Reached only if ret reports success so far and all four event fields match their
				// constants. Each match uses XPath general equality: a path that yields several
				// values passes if any one of them equals the constant, and a path that yields no
				// value fails the filter.
				handleIE_HelloWorldProcessTERMINATED(event);
				// Passing null marks this as the no-exception outcome. The returned text replaces
				// "blocked by filter" in the log.
				action = checkException(null, ret);
			}
		} catch (Exception ee) {
			// The exception is handed to checkException with ret and is not rethrown. Its returned
			// text becomes the logged action.
			action = checkException(ee, ret);
		}
		
		// The guard keeps the message string from being built when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName
					+ " resulted in: "
					+ action);
		}
	}

	/**
	 * Same pattern as fh6, for TERMINATING events. Only the nature and event-code constants
	 * differ; template name and valid-from use the same constants as every method here.
	 */
	private void fh7(EventWrapper event,
			MCDefinitionProcessingResult ret) {
		final String METHOD = "fh7";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessTERMINATING";
		String action = "blocked by filter";
		try {
			// filter: event nature, BPC event code, process template name and valid-from must all match
			if (ret.wasSuccessfullyProcessed() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant16)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant17)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean()) {
				handleIE_HelloWorldProcessTERMINATING(event);
				action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName
					+ " resulted in: "
					+ action);
		}
	}

	/**
	 * Same pattern as fh6, for DELETED events, with its own nature and event-code constants.
	 */
	private void fh8(EventWrapper event,
			MCDefinitionProcessingResult ret) {
		final String METHOD = "fh8";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessDELETED";
		String action = "blocked by filter";
		try {
			// filter: event nature, BPC event code, process template name and valid-from must all match
			if (ret.wasSuccessfullyProcessed() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant18)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean()) {
				handleIE_HelloWorldProcessDELETED(event);
				action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName
					+ " resulted in: "
					+ action);
		}
	}

	/**
	 * Same pattern as fh6, for FAILING events, with its own nature and event-code constants.
	 */
	private void fh9(EventWrapper event,
			MCDefinitionProcessingResult ret) {
		final String METHOD = "fh9";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessFAILING";
		String action = "blocked by filter";
		try {
			// filter: event nature, BPC event code, process template name and valid-from must all match
			if (ret.wasSuccessfullyProcessed() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant20)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant21)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean()) {
				handleIE_HelloWorldProcessFAILING(event);
				action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName
					+ " resulted in: "
					+ action);
		}
	}

	/**
	 * Same pattern as fh6, for FAILED events, with its own nature and event-code constants.
	 */
	private void fh10(EventWrapper event,
			MCDefinitionProcessingResult ret) {
		final String METHOD = "fh10";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessFAILED";
		String action = "blocked by filter";
		try {
			// filter: event nature, BPC event code, process template name and valid-from must all match
			if (ret.wasSuccessfullyProcessed() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant22)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant23)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean()) {
				handleIE_HelloWorldProcessFAILED(event);
				action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName
					+ " resulted in: "
					+ action);
		}
	}

	/**
	 * Same pattern as fh6, for COMPENSATING events, with its own nature and event-code constants.
	 */
	private void fh11(EventWrapper event,
			MCDefinitionProcessingResult ret) {
		final String METHOD = "fh11";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessCOMPENSATING";
		String action = "blocked by filter";
		try {
			// filter: event nature, BPC event code, process template name and valid-from must all match
			if (ret.wasSuccessfullyProcessed() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant24)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant25)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean()) {
				handleIE_HelloWorldProcessCOMPENSATING(event);
				action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName
					+ " resulted in: "
					+ action);
		}
	}

}
