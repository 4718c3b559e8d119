/*
 * Holds the event-driven updates of a process execution step monitoring context. Each fireMapMap
 * method reads values from the current Common Base Event by XPath, evaluates a condition or
 * conversion with the XPath function helpers, and writes the result through exactly one setter of
 * the context. When a condition is false, the method writes the field's current value back, so
 * every call still ends in the setter. Two methods compare against identifiers of the parent or
 * grandparent context, so that chain must exist before they run. No method shown reads its
 * situationList argument, and failures reach callers as OMRuntimeException.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

// Re-evaluates process execution step values from the current event and logs each update.
public abstract class BaseBeanProcess_Execution_Step extends BaseMonitoringContext implements BaseProcess_Execution_Step
{

	/**
	 * Used as the source-class argument of every logp call, so each trace line carries this
	 * instance's beanCount suffix while sharing the one static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step:" + beanCount;
	/**
	 * Static and shared by all instances; the second argument names the resource bundle for the
	 * logger's messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// Increments the escalation count when the event code matches.
	public void fireMapMap_175(List<SituationReference> situationList) throws OMRuntimeException {
		// The level check keeps the entry string from being built when FINER tracing is off.
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_175(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// Reads the BPC event code of the current event as a string; the same read is repeated
			// in fireMapMap_195.
			Object value = getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
			XsString operand_21 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value);
			// generalCompEq compares the event code with constant102, and fnBoolean reduces that
			// comparison to an XsBoolean for the branch below.
			XsBoolean operand_19 = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(operand_21,Constants.constant102));
			
			XsInteger newValue = null;
			if (operand_19.toBoolean()) {
				// Adds constant3 to the stored count, so a count of 4 becomes 4 plus constant3.
				newValue = XPathFunctionsAndOperators.opNumericAdd(getM_Escalations(), Constants.constant3);
			}
			else {
				// With no match, the current count is passed to the setter unchanged rather than
				// the setter being skipped.
				newValue = getM_Escalations();
			}
			
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_175(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
			}
			
			// The setter runs only after every evaluation step has succeeded, so a failure earlier
			// in the try block leaves the field as it was.
			setM_Escalations(newValue);
		}
		catch(Exception e) {
			// OMRuntimeException is rethrown as is and any other exception is wrapped, so callers
			// only ever see the declared type.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}
		// The exit trace is reached only on normal return; a thrown exception skips it.
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_175(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	// Prepends the escalation to the escalation history when the event code matches.
	public void fireMapMap_195(List<SituationReference> situationList) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_195(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			Object value = getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
			XsString operand_49 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value);
			XsBoolean operand_47 = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(operand_49,Constants.constant102));
			
			XsString newValue = null;
			if (operand_47.toBoolean()) {
				// The pieces are, in order, the last event timestamp, constant87, the escalation
				// name, constant103 and the existing history, each marshalled to an atomic value
				// so fnConcat can join them.
				XsAnyAtomicType operand_17 = (XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp_Xs_Format(), XsAnyAtomicType.class);
				XsAnyAtomicType operand_55 = (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class);
				// The value variable is reused for the escalation name read.
				value = getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:escalationName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
				XsString operand_25 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value);
				XsAnyAtomicType operand_54 = (XsAnyAtomicType) InternalMarshall.instance.marshall(operand_25, XsAnyAtomicType.class);
				XsAnyAtomicType operand_53 = (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant103, XsAnyAtomicType.class);
				// The old history goes last, so the newest entry ends up at the front. For
				// timestamp T, name N and history H, the string is T, constant87, N, constant103,
				// H.
				XsAnyAtomicType operand_22 = (XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Escalation_History(), XsAnyAtomicType.class);
				// fnConcat takes two leading operands plus an array of the rest. fnSubstring then
				// keeps at most constant89 characters starting at position constant3, which caps
				// the history length by cutting from the old end.
				newValue = XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat(operand_17,operand_55,new XsAnyAtomicType[]{operand_54,operand_53,operand_22}),Constants.constant3,Constants.constant89);
			}
			else {
				// Keeps the existing history when the event code does not match.
				newValue = getM_Escalation_History();
			}
			
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_195(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
			}
			
			setM_Escalation_History(newValue);
		}
		catch(Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_195(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	// Builds the qualified name once an activity template name is present and the name still has its initial value.
	public void fireMapMap_176(List<SituationReference> situationList) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_176(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// getValueOf returns a list of matches, and fnExists is true when the activity
			// template name occurs at least once in the event.
			XsBoolean operand_37 = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))));
			// The && short-circuits, so the stored qualified name is compared with constant5 only
			// when a template name is present.
			boolean operand_39 = operand_37.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Qualified_Name(),Constants.constant5)).toBoolean();
			// Wraps the Java boolean back into an XsBoolean to match the branch form used by the
			// other methods.
			XsBoolean operand_9 = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(operand_39));
			
			XsString newValue = null;
			if (operand_9.toBoolean()) {
				// The name is built as constant104, the grandparent's identifier, constant105 and
				// the template name, in that order.
				XsAnyAtomicType operand_41 = (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant104, XsAnyAtomicType.class);
				// Needs both a parent and a grandparent context. A null link would throw
				// NullPointerException, which the catch below wraps in OMRuntimeException.
				XsAnyAtomicType operand_29 = (XsAnyAtomicType) InternalMarshall.instance.marshall(getParentMC().getParentMC().getM_Identifier(), XsAnyAtomicType.class);
				XsAnyAtomicType operand_23 = (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant105, XsAnyAtomicType.class);
				// The template name is read again as a single scalar, unlike the list read used
				// for the existence test.
				Object value = getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
				XsString operand_5 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value);
				XsAnyAtomicType operand_18 = (XsAnyAtomicType) InternalMarshall.instance.marshall(operand_5, XsAnyAtomicType.class);
				newValue = XPathFunctionsAndOperators.fnConcat(operand_41,operand_29,new XsAnyAtomicType[]{operand_23,operand_18});
			}
			else {
				// Once the name no longer equals constant5, later events keep it as it is.
				newValue = getM_Qualified_Name();
			}
			
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_176(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
			}
			
			setM_Qualified_Name(newValue);
		}
		catch(Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_176(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	// Records the called execution's identifier when it differs from the parent's identifier.
	public void fireMapMap_202(List<SituationReference> situationList) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_202(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// Reads the event's current ECS identifier for comparison with the parent context's
			// identifier.
			Object value = getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
			XsString operand_30 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value);
			// generalCompNotEq is true only when the event identifier differs from the parent's,
			// so an event that carries the parent's own identifier leaves the field unchanged.
			XsBoolean operand_25 = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompNotEq(operand_30,getParentMC().getM_Identifier()));
			
			XsString newValue = null;
			if (operand_25.toBoolean()) {
				// The same path is read a second time, and the stored value comes from this second
				// read rather than from operand_30.
				value = getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
				newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)value);
			}
			else {
				newValue = getM_Called_Execution_Identifier();
			}
			
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_202(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
			}
			
			setM_Called_Execution_Identifier(newValue);
		}
		catch(Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_202(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Overwrites the called execution waiting duration with the event's waitingDuration on every
	 * call, with no condition.
	 */
	public void fireMapMap_203(List<SituationReference> situationList) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_203(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			Object value = getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:waitingDuration/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
			// The text is parsed as an xs:duration and marshalled to an atomic value, which the
			// next step needs as its input.
			XsAnyAtomicType operand_53 = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDuration_PreservingNull((String)value), XsAnyAtomicType.class);
			
			XsDuration newValue = null;
			
			// Casts the atomic duration to a day-time duration before it is stored.
			newValue = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(operand_53);
			
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_203(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
			}
			
			setM_Aux_Called_Execution_Waiting_Duration(newValue);
		}
		catch(Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_203(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Overwrites the called execution working duration with the event's workingDuration on every
	 * call. It follows the same parse, marshal and cast steps as fireMapMap_203.
	 */
	public void fireMapMap_206(List<SituationReference> situationList) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_206(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			Object value = getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:workingDuration/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
			XsAnyAtomicType operand_63 = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDuration_PreservingNull((String)value), XsAnyAtomicType.class);
			
			XsDuration newValue = null;
			
			// The cast to a day-time duration happens before storing, as in the waiting-duration
			// method.
			newValue = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(operand_63);
			
			if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_206(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
			}
			
			// The value is always stored, since this method has no branch that keeps the previous
			// duration.
			setM_Aux_Called_Execution_Working_Duration(newValue);
		}
		catch(Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_206(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

}
