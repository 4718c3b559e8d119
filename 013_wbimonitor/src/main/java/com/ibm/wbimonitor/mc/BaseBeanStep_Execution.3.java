/*
 * Works out a new value for the context's last-reported-state property each time fireMapMap_962
 * runs, from fields of the event that getCurrentEvent() returns. An ordered chain of rules tests
 * the event's BPCEventCode and, for some rules, its bpc:state. Each rule yields either a constant
 * from Constants or a string built from the bpc:username or bpc:parallelBranchesStarted fields,
 * and the result is passed to setM_Aux_Last_State_Reported. Calls run in a fixed order: entry
 * trace, evaluation, a trace of the new value, the write, then the exit trace. Any Exception
 * thrown while evaluating or writing leaves the method as an OMRuntimeException, and the exit
 * trace is then skipped.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract, so it is only used through a concrete subclass. The step shown here uses
 * getCurrentEvent for its input, getFrameworkInstanceID for trace messages, and the getter and
 * setter of M_Aux_Last_State_Reported for the stored state. The rule chain's fallback reads that
 * same property, so the value written can depend on the value already held.
 */
public abstract class BaseBeanStep_Execution 
        extends BaseMonitoringContext
        implements BaseStep_Execution {

	/**
	 * Per-instance source-class name passed to every logp call below. Because this is an instance
	 * field initializer, beanCount is read once, when the instance is constructed and after the
	 * superclass constructor has run, so later changes to beanCount do not change the name. Trace
	 * lines from different instances can be told apart by this suffix, while the shared logger
	 * below keeps a single name without it.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:" //$NON-NLS-1$
    	+ beanCount;
	/**
	 * One logger shared by all instances; the second argument names the resource bundle the logger
	 * uses for localized messages. Every call site checks isLoggable first, so the message
	 * strings, which call getFrameworkInstanceID and concatenate values, are only built when that
	 * level is enabled.
	 */
	private static Logger logger =
        Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution", //$NON-NLS-1$
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Gets its result from an ordered rule chain over the current event and then writes it with
	 * setM_Aux_Last_State_Reported. Most branches give a fixed constant, but three do more. Code
	 * constant26 gives constant27 joined to the bpc:username text when fnExists finds that field,
	 * and otherwise constant28. Code constant48 joins constant49, the bpc:parallelBranchesStarted
	 * text read as an integer plus constant3, and constant50; a text value of 4 is parsed to the
	 * integer 4 before the addition. The last test asks whether constant56 contains the code
	 * immediately followed by constant5, with state equal to constant38, and gives constant57.
	 */
	public void fireMapMap_962( List<SituationReference> situationList 
		) 
    throws OMRuntimeException {
    
	// Entry trace at FINER, carrying the instance ID. It sits before the try, so an exception
	// raised by getFrameworkInstanceID while this message is built is not wrapped by the catch
	// below.
	if (logger.isLoggable(WsLevel.FINER) )
		logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_962(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID()); //$NON-NLS-1$
		
		// The value below is a single Java conditional chain. Branches are tried top to bottom,
		// the first test that holds picks the value, and no later test is evaluated. Inside a
		// test, || and && also skip their right side once the left side decides the result. Each
		// comparison re-reads its field from getCurrentEvent() by XPath, so an event that reaches
		// the final fallback performs every lookup in the chain. For example, if no earlier test
		// holds, code constant14 gives constant85 when the state equals constant15, constant79
		// when it equals constant29, and otherwise the later tests decide.
		try {
		// Maps the BPC event code (and, for some codes, the state) of the current event to the
		// last reported state; when no rule matches, the previous value is kept.
		XsString exprOutput =
			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant11)).toBoolean()
				|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant12)).toBoolean()))
				.toBoolean()
			? Constants.constant86
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant13)).toBoolean()
				|| XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant14)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant15)).toBoolean()))
					.toBoolean()))
				.toBoolean()
			? Constants.constant85
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant16)).toBoolean()
					|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant17)).toBoolean()))
					.toBoolean()
				|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant18)).toBoolean()))
				.toBoolean()
			? Constants.constant84
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant19)).toBoolean()
				|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant20)).toBoolean()))
				.toBoolean()
			? Constants.constant83
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant21)).toBoolean()
				|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant22)).toBoolean()))
				.toBoolean()
			? Constants.constant82
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant23)).toBoolean()
			? Constants.constant81
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant24)).toBoolean()
				|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant25)).toBoolean()))
				.toBoolean()
			? Constants.constant80
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant26)).toBoolean()
			? (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent()
					.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean()
				? XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant27, XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), XsAnyAtomicType.class))
				: Constants.constant28)
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant14)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant29)).toBoolean()))
				.toBoolean()
			? Constants.constant79
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant30)).toBoolean()
			? Constants.constant78
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant31)).toBoolean()
				|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant32)).toBoolean()))
				.toBoolean()
			? Constants.constant77
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant33)).toBoolean()
			? Constants.constant76
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant34)).toBoolean()
			? Constants.constant75
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant35)).toBoolean()
			? Constants.constant74
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant36)).toBoolean()
					|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant37)).toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant38)).toBoolean()))
				.toBoolean()
			? Constants.constant73
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant36)).toBoolean()
					|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant37)).toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant39)).toBoolean()))
				.toBoolean()
			? Constants.constant72
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant36)).toBoolean()
					|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant37)).toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant15)).toBoolean()))
				.toBoolean()
			? Constants.constant71
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant36)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant29)).toBoolean()))
				.toBoolean()
			? Constants.constant70
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant36)).toBoolean()
					|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant37)).toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant40)).toBoolean()))
				.toBoolean()
			? Constants.constant69
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant41)).toBoolean()
					|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant42)).toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant43)).toBoolean()))
				.toBoolean()
			? Constants.constant68
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant41)).toBoolean()
					|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant42)).toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant44)).toBoolean()))
				.toBoolean()
			? Constants.constant67
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant41)).toBoolean()
					|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant42)).toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant45)).toBoolean()))
				.toBoolean()
			? Constants.constant66
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant41)).toBoolean()
					|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant42)).toBoolean()))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant40)).toBoolean()))
				.toBoolean()
			? Constants.constant65
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant46)).toBoolean()
			? Constants.constant64
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant47)).toBoolean()
			? Constants.constant63
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant48)).toBoolean()
			? XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant49, XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.opNumericAdd(
						XPathFunctionsAndOperators.xsIntegerAtomic(
							(XsAnyAtomicType) InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) getCurrentEvent()
									.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:parallelBranchesStarted/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)),
								XsAnyAtomicType.class)),
						Constants.constant3),
					XsAnyAtomicType.class),
				new XsAnyAtomicType[] {
					(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant50, XsAnyAtomicType.class)})
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant51)).toBoolean()
			? Constants.constant62
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant52)).toBoolean()
			? Constants.constant61
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant53)).toBoolean()
			? Constants.constant60
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant54)).toBoolean()
			? Constants.constant59
			: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
				.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant55)).toBoolean()
			? Constants.constant58
			: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant56,
					XPathFunctionsAndOperators.fnConcat(
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
							.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class))))
					.toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant38)).toBoolean()))
				.toBoolean()
			? Constants.constant57
			: getM_Aux_Last_State_Reported();

	// FINEST trace of the value about to be stored. It is written before the setter, so the trace
	// shows the value even if the setter then throws. String concatenation converts exprOutput
	// only when FINEST is enabled.
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
			"fireMapMap_962(List situationList)",
			"MCIID=" + getFrameworkInstanceID() + //$NON-NLS-1$ //$NON-NLS-2$
			" NewValue="+exprOutput); //$NON-NLS-1$

			// Reached only when the whole chain has evaluated without an exception, so a failed
			// evaluation never overwrites the stored state. The setter is called even when no
			// branch matched and the chain returned the current value from
			// getM_Aux_Last_State_Reported, so it runs exactly once on each call that gets this
			// far.
			setM_Aux_Last_State_Reported(
				exprOutput);
		
		} catch (Exception e) {
			// An OMRuntimeException from the expression code or from the setter is rethrown
			// unchanged rather than wrapped a second time. This keeps its own message and cause
			// for the caller, and a caller catching OMRuntimeException sees it at the top level.
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException) e;
			// Any other Exception, checked or unchecked, is wrapped here. That includes a
			// NullPointerException raised when getCurrentEvent() returns null and the first field
			// lookup is made on it. As a result, the only Exception type the method can throw from
			// the try block is OMRuntimeException; an Error is not caught and passes through as
			// is.
			throw new OMRuntimeException(e);
		}
	
		// Exit trace at FINER. It runs only on normal completion, because every exception leaves
		// through the catch block before this point; a trace that shows an entry with no matching
		// exit therefore marks a failed call.
		if (logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_962(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID()); //$NON-NLS-1$

	}
	
}
