/*
 * Holds the event-handling logic for one monitoring context of an inline task execution: a timer
 * check and a state mapping. onOM_OnTimeEventEntry makes the incoming event current and compares
 * its creation time with a stored next-evaluation time. When that time has been reached, it
 * registers triggered element 4 and reschedules the timer. It then hands its situation and
 * termination lists on for processing. fireMapMap_2459 reads the BPCEventCode, state and username
 * of the current event and picks one value from an ordered chain of constants to store as the last
 * reported state. It wraps any failure in OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract, so it only runs through a subclass; the current event, instance ID, timer and state
 * accessors, and triggering calls used below are not defined in this class.
 */
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements
		BaseTask_Execution_Inline {

	/**
	 * Instance field rather than static, because it appends beanCount, so log records from
	 * different instances carry different source-class names in the logp calls.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:" + beanCount; //$NON-NLS-1$
	/**
	 * A single logger is shared by every instance; its second argument names the resource bundle
	 * used to look up localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline","com.ibm.wbimonitor.server.common.runtimeMessages");




	/**
	 * Process the time events.
	 * 
	 * @param event
	 * @param ret
	 * @throws OMRuntimeException
	 */
	public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		final String METHOD = "onOM_OnTimeEventEntry"; //$NON-NLS-1$
		// Checking isLoggable first skips building the log call when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		// Triggered situations are gathered into this list and then processed in one batch at the
		// end of the method.
		List<SituationReference>situationList = new ArrayList<SituationReference>();
		// Nothing in this method adds to terminateList itself; triggerSitutations receives it
		// before terminateInstances reads it, so those two calls must stay in that order.
		List<SituationReference>terminateList = new ArrayList<SituationReference>();
		// This must come first, because the next steps read the currentEvent field that this call
		// sets.
		setCurrentEvent(event);

		XsDateTime currentTime=null;

		// The event's creation time is preferred as "now", so the timer is judged against when the
		// event was created.
		try{
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		}
		catch(Exception e){
			// If the creation time is missing or cannot be turned into an XsDateTime, a
			// default-constructed XsDateTime is used instead, so the comparison below still has a
			// value.
			currentTime = new XsDateTime();
		}
		// The stored time is converted to a zero timezone offset before the greater-or-equal test,
		// so both sides are compared on one offset. Equality counts as due.
		if(currentTime.greaterOrEqual(getNextEvalTime_1T_Aux_Never().getInTimezone(XsDuration.ZERO)).toBoolean() ){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:4"); //$NON-NLS-1$
			}
			// Registers triggered element 4 for this instance in situationList and passes ret so
			// the outcome can be recorded in the processing result.
			addTriggeredElement(situationList,this,4,ret);
			// Reschedules from the event time, not from the old due time, by adding the XML Schema
			// duration of 100 days, 100 hours and 100 minutes. For example, a current time of day
			// D at 10:00 gives a next due time of D plus 104 days at 15:40. Later events before
			// then take the else branch.
			setNextEvalTime_1T_Aux_Never(currentTime.add(new XsDuration("P100DT100H100M")));
		}else{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList4"); //$NON-NLS-1$
			}
		}

		// Runs even when nothing was added, so this call must accept empty lists.
		triggerSitutations(situationList,terminateList);
		// Receives whatever terminateList holds after the triggering step above.
		terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}


	/**
	 * Evaluates the map expression over the current event's BPC event code,
	 * user name and state, and stores the result as the last reported state.
	 * 
	 * @param situationList
	 * @throws OMRuntimeException
	 */

	public void fireMapMap_2459(List<SituationReference> situationList)throws OMRuntimeException{
		// The MCIID string concatenation only happens when FINER tracing is enabled.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2459(List situationList)", "Entry: MCIID="+getFrameworkInstanceID()); //$NON-NLS-1$
		}
		// The whole evaluation sits inside this try, so a failure in any event lookup or function
		// call skips the setter below and leaves the stored state unchanged.
		try{
			// A conditional chain checked top to bottom; the first test that holds picks the
			// result. Most tests compare the event's BPCEventCode text with one constant. Some
			// also require the state text to match, such as code constant36 with state constant38,
			// 39 or 40, and code constant41 with state 43, 44, 45 or 40. That lets the same state
			// constant map to different results for different codes. The constant26 branch yields
			// constant27 joined with the username if any username is present, otherwise
			// constant28. The last test checks whether constant56 contains the code followed by
			// constant5, with state constant38. If no test holds, the current last reported state
			// is kept, so the setter below writes it back unchanged. Java's || and && stop early,
			// so a paired state lookup runs only when the code test alone does not settle the
			// result.
			XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant11)).toBoolean()
					|| XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant12)).toBoolean())).toBoolean() ? Constants.constant86
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant16)).toBoolean() ? Constants.constant84
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant19)).toBoolean() ? Constants.constant83
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant21)).toBoolean() ? Constants.constant82
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant24)).toBoolean() ? Constants.constant80
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant26)).toBoolean()
						? (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean()
							? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant27, XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), XsAnyAtomicType.class))
							: Constants.constant28)
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant30)).toBoolean() ? Constants.constant78
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant31)).toBoolean() ? Constants.constant77
					: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant36)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant38)).toBoolean())).toBoolean() ? Constants.constant73
					: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant36)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant39)).toBoolean())).toBoolean() ? Constants.constant72
					: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant36)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant40)).toBoolean())).toBoolean() ? Constants.constant69
					: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant41)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant43)).toBoolean())).toBoolean() ? Constants.constant68
					: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant41)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant44)).toBoolean())).toBoolean() ? Constants.constant67
					: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant41)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant45)).toBoolean())).toBoolean() ? Constants.constant66
					: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant41)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant40)).toBoolean())).toBoolean() ? Constants.constant65
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant53)).toBoolean() ? Constants.constant60
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant54)).toBoolean() ? Constants.constant59
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant55)).toBoolean() ? Constants.constant58
					: XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant56, XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant38)).toBoolean())).toBoolean() ? Constants.constant57
					: getM_Aux_Last_State_Reported();



			// FINEST records the computed value and the instance ID, which lets you see which
			// branch of the chain was taken.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2459(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput); //$NON-NLS-1$
			}// isloggable




			// Always writes, even when the chain fell through to the existing value, so the setter
			// runs once per call.
			setM_Aux_Last_State_Reported(exprOutput);

		}catch (Exception e) {
			// An OMRuntimeException is rethrown as is, so it is not wrapped a second time.
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}
			// Any other exception, including unchecked ones from the marshalling or XPath helpers,
			// is wrapped, so callers only ever see OMRuntimeException from this method.
			throw new OMRuntimeException(e);
		}
		// Reached only when evaluation and the update both succeeded, because every exception path
		// above throws.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2459(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID()); //$NON-NLS-1$
		}
	}


}
