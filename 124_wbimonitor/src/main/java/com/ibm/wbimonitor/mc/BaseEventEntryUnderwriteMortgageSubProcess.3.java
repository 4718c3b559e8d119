/*
 * Decides, for four inbound event definitions of the underwrite-mortgage subprocess
 * (Approve_Mortgage EXIT, EXPIRED, FAILED and FCOMPLETED), whether an incoming event matches, and
 * hands each matching event to that definition's handler. Each filter method follows the same
 * path: it does nothing when the result already demands rollback, it reuses a prefilter verdict
 * when the event carries one, and otherwise it evaluates four XPath equality tests on the event's
 * eventPointData. On a match the event's creation time is stamped before the handler runs, and
 * afterwards the parent result's filtering status is advanced. The methods share only the static
 * logger and the per-instance logger name.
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
 * Declared abstract, so it is only instantiated through a subclass; the handleIE_ methods the
 * filters call are inherited or supplied by a subclass.
 */
public abstract class BaseEventEntryUnderwriteMortgageSubProcess extends
		EventEntryLogic{

	/**
	 * Source-class name passed to every logp call; it is built at instance initialization, so each
	 * record carries the inherited entryCount as it stood when this object was constructed.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess:"
			+ entryCount;

		/**
		 * Static and bound to a message resource bundle, so all instances share one logger while
		 * LOGGER_NAME varies per instance.
		 */
		private static Logger logger = Logger
			.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Filters the event against the EXIT definition and, on a match, stamps it and calls
	 * handleIE_Approve_MortgageEXIT with the same result object.
	 */
	private void fh5(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String inboundEventDefName  = "[IE] UnderwriteMortgageSubProcess/Approve_MortgageEXIT";
		// Used as the source-method argument of logp, so the log records show which filter
		// produced them.
		final String METHOD = "fh5";

		// Set true only on one of the two match paths; it alone decides the filtering-status
		// update and the value in the closing log line.
		boolean matched = false;

		// When rollback is already forced, no filtering or handling happens, matched stays false,
		// and the FINER line below still logs false.
		if (!ret.isForceRollback()) {
// If the prefilter already evaluated this definition for this event, its cached verdict replaces
// the XPath tests entirely, even when that verdict is negative.
if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Approve_MortgageEXIT")) {
	// The level check skips building the log call when FINEST is off.
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
			"using filtering results from prefilter");
	}
	// On a positive prefilter verdict only the creation time is set; the event-specified key is
	// set only on the XPath path below.
	if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Approve_MortgageEXIT")) {
		// Reads the creationTime attribute of the first event in the envelope; the second argument
		// is the same model identifier string in every lookup here.
		event
				.setCreationTime((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

		matched = true;
		// Runs after the creation time is stamped, so the handler sees it on the event.
		handleIE_Approve_MortgageEXIT(event, ret);
	}
} else  if (
(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant59)).toBoolean() &&
XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant90)).toBoolean())).toBoolean() &&
XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant87)).toBoolean())).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant88)).toBoolean())).toBoolean()
 )
	) 

 {
// Reached only when all four tests hold: eventNature equals constant59, bpelId equals constant90,
// processTemplateName equals constant87 and processTemplateValidFrom equals constant88. Java &&
// short-circuits, so a failed test skips the later XPath reads. The key is taken from the
// globalInstanceId attribute of the first event.
event.setEventSpecifiedKey((String) event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));


// Stamped after the key and before the handler, as on the prefilter path.
event
		.setCreationTime((String) event
				.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

matched = true;
// The handler receives the same result object, so its outcome accumulates there.
handleIE_Approve_MortgageEXIT(event, ret);

}
}
// Counts matches across filters through the shared parent. If the parent holds no match yet, the
// first match sets ONE_MATCH; a second match from another filter on the same event then finds
// ONE_MATCH and sets MULTIPLE_MATCHES.
if (matched) {
if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
} else {
ret
		.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
}
}
// Logged whether or not the event matched, including when rollback skipped filtering.
if (logger.isLoggable(WsLevel.FINER)) {
logger.logp(
WsLevel.FINER,
LOGGER_NAME,
METHOD,
"'filterAndHandle' processing for [IE] UnderwriteMortgageSubProcess/Approve_MortgageEXIT resulted in: "
		+ matched);
}
}

	/**
	 * Same flow as fh5 for the EXPIRED definition; only the prefilter key, the eventNature
	 * constant and the handler differ.
	 */
	private void fh6(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String inboundEventDefName  = "[IE] UnderwriteMortgageSubProcess/Approve_MortgageEXPIRED";
		// Names this method in log records.
		final String METHOD = "fh6";

		boolean matched = false;

		// With rollback forced, this filter reports no match.
		if (!ret.isForceRollback()) {
// The prefilter verdict, when present, decides alone; the XPath tests run only when this key was
// not prefiltered.
if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Approve_MortgageEXPIRED")) {
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
			"using filtering results from prefilter");
	}
	// A positive verdict sets the creation time but not the event-specified key.
	if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Approve_MortgageEXPIRED")) {
		event
				.setCreationTime((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

		matched = true;
		// Called only after the creation time is set.
		handleIE_Approve_MortgageEXPIRED(event, ret);
	}
} else  if (
(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant74)).toBoolean() &&
XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant90)).toBoolean())).toBoolean() &&
XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant87)).toBoolean())).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant88)).toBoolean())).toBoolean()
 )
	) 

 {
// All four tests held, with eventNature compared to constant74 and the other three fields to the
// same constants as in fh5, so these definitions differ only in eventNature.
event.setEventSpecifiedKey((String) event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));


// The creation time again comes from the first event's creationTime attribute.
event
		.setCreationTime((String) event
				.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

matched = true;
// The handler receives the same result object as the caller.
handleIE_Approve_MortgageEXPIRED(event, ret);

}
}
// A match here after one from another filter moves the parent from ONE_MATCH to MULTIPLE_MATCHES.
if (matched) {
if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
} else {
ret
		.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
}
}
// Records the final match outcome at FINER.
if (logger.isLoggable(WsLevel.FINER)) {
logger.logp(
WsLevel.FINER,
LOGGER_NAME,
METHOD,
"'filterAndHandle' processing for [IE] UnderwriteMortgageSubProcess/Approve_MortgageEXPIRED resulted in: "
		+ matched);
}
}

	/**
	 * Same flow for the FAILED definition, routed to handleIE_Approve_MortgageFAILED.
	 */
	private void fh7(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String inboundEventDefName  = "[IE] UnderwriteMortgageSubProcess/Approve_MortgageFAILED";
		// Names this method in log records.
		final String METHOD = "fh7";

		boolean matched = false;

		if (!ret.isForceRollback()) {
// Prefilter key specific to the FAILED definition.
if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Approve_MortgageFAILED")) {
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
			"using filtering results from prefilter");
	}
	// A positive verdict stamps only the creation time.
	if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Approve_MortgageFAILED")) {
		event
				.setCreationTime((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

		matched = true;
		// Called after stamping.
		handleIE_Approve_MortgageFAILED(event, ret);
	}
} else  if (
(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant75)).toBoolean() &&
XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant90)).toBoolean())).toBoolean() &&
XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant87)).toBoolean())).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant88)).toBoolean())).toBoolean()
 )
	) 

 {
// All four tests held; eventNature was compared to constant75, the other fields as in the methods
// above.
event.setEventSpecifiedKey((String) event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));


// Stamped after the key.
event
		.setCreationTime((String) event
				.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

matched = true;
// The handler receives the same result object.
handleIE_Approve_MortgageFAILED(event, ret);

}
}
// Same parent status transition as in the other filters.
if (matched) {
if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
} else {
ret
		.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
}
}
// Logs the outcome, false when rollback was forced.
if (logger.isLoggable(WsLevel.FINER)) {
logger.logp(
WsLevel.FINER,
LOGGER_NAME,
METHOD,
"'filterAndHandle' processing for [IE] UnderwriteMortgageSubProcess/Approve_MortgageFAILED resulted in: "
		+ matched);
}
}

	/**
	 * Same flow for the FCOMPLETED definition, routed to handleIE_Approve_MortgageFCOMPLETED.
	 */
	private void fh8(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String inboundEventDefName  = "[IE] UnderwriteMortgageSubProcess/Approve_MortgageFCOMPLETED";
		// Names this method in log records.
		final String METHOD = "fh8";

		boolean matched = false;

		if (!ret.isForceRollback()) {
// Prefilter key specific to the FCOMPLETED definition.
if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Approve_MortgageFCOMPLETED")) {
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
			"using filtering results from prefilter");
	}
	// A positive verdict stamps only the creation time.
	if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Approve_MortgageFCOMPLETED")) {
		event
				.setCreationTime((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

		matched = true;
		// Called after stamping.
		handleIE_Approve_MortgageFCOMPLETED(event, ret);
	}
} else  if (
(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant76)).toBoolean() &&
XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant90)).toBoolean())).toBoolean() &&
XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant87)).toBoolean())).toBoolean() &&

XPathFunctionsAndOperators.fnBoolean(
XPathFunctionsAndOperators.generalCompEq(

XPathFunctionsAndOperators.xsString_PreservingNull((String)

event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),

Constants.constant88)).toBoolean())).toBoolean()
 )
	) 

 {
// All four tests held; eventNature was compared to constant76, the other fields as in the methods
// above.
event.setEventSpecifiedKey((String) event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));


// Stamped after the key.
event
		.setCreationTime((String) event
				.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

matched = true;
// The handler receives the same result object.
handleIE_Approve_MortgageFCOMPLETED(event, ret);

}
}
// The parent status reflects matches from every filter run on this event, not only this one.
if (matched) {
if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
} else {
ret
		.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
}
}
// Final FINER record of this filter's outcome.
if (logger.isLoggable(WsLevel.FINER)) {
logger.logp(
WsLevel.FINER,
LOGGER_NAME,
METHOD,
"'filterAndHandle' processing for [IE] UnderwriteMortgageSubProcess/Approve_MortgageFCOMPLETED resulted in: "
		+ matched);
}
}

}
