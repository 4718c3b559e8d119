/*
 * Derives step-execution metric values from the current monitoring event and from a triggering
 * related-task context, and writes each result through setters. Each fireMapMap method follows one
 * shape: an optional FINER entry trace, then an XPath-style expression evaluated through
 * XPathFunctionsAndOperators, then a FINEST trace of the new value, the setter call and a FINER
 * exit trace. The event-driven maps (971 to 974) read paths from getCurrentEvent(), and most of
 * them keep the existing value unless it is still empty. The duration maps (921, 922) share the
 * waiting-duration field: 921 writes it and 922 turns whatever it holds into a string.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds no metric fields itself: every value is read and stored through getM_ and setM_ accessors
 * that are not declared in this class.
 */
public abstract class BaseBeanStep_Execution extends BaseMonitoringContext implements BaseStep_Execution {

	/**
	 * Instance field, evaluated once per object at construction, so the source-class name passed
	 * to logp carries the beanCount value seen at that moment. It differs from the static logger's
	 * own name, which has no suffix.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:" + beanCount;
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger resolves
	 * messages against. Each trace below is guarded by isLoggable, so the string concatenation and
	 * the getFrameworkInstanceID call are skipped when that level is off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Sets the fault name once. When the name is empty and the event has a faultName, the new
	 * value joins constant114, the fault namespace, constant115 and the fault name in that order.
	 * Otherwise the current value is written back unchanged.
	 */
	public void fireMapMap_971(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_971(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		// The && between the two toBoolean() results short-circuits in Java, so when the field
		// already holds a value the event is never queried for faultName. Example: with a stored
		// name the condition is false, and the setter receives that same stored value.
		try {
			// Only set the fault name while it is still empty and the event carries one
			XsString expressionOutput1 = XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Fault_Name())).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
						XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultName/text()",
							"Global_Process_Monitor 2010-04-28T00:00:00Z",
							String.class)))).toBoolean()
				)
			).toBoolean()
				? XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant114, XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultNamespace/text()",
							"Global_Process_Monitor 2010-04-28T00:00:00Z",
							String.class)),
						XsAnyAtomicType.class),
					new XsAnyAtomicType[] {
						(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant115, XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultName/text()",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class)),
							XsAnyAtomicType.class)
					})
				: getM_Fault_Name();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_971(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + expressionOutput1);
			}

			// Runs on both branches, so even the keep-current case passes through the setter.
			this.setM_Fault_Name(expressionOutput1);
		} catch (Exception e) {

			// An OMRuntimeException is rethrown unwrapped and anything else is wrapped, so every
			// caught exception leaves as an OMRuntimeException. Only Exception is caught, so
			// Errors pass through untouched, and on any failure the exit trace is skipped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}

		// Reached only when the evaluation and the setter completed without throwing.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_971(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Sets the fault message once, from the event's activityFailedException text. This happens
	 * only while the stored message is empty and the event carries that element, and only the part
	 * that fnSubstring selects with constant3 and constant89 is kept.
	 */
	public void fireMapMap_972(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_972(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		// The list from getValueOf only feeds the existence test. The value that gets cut comes
		// from a separate getScalarValueOf call on the same path.
		try {
			// Only set the fault message while it is still empty and the event carries one
			XsString expressionOutput1 = XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Fault_Message())).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
						XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityFailedException/text()",
							"Global_Process_Monitor 2010-04-28T00:00:00Z",
							String.class)))).toBoolean()
				)
			).toBoolean()
				? XPathFunctionsAndOperators.fnSubstring(
					XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityFailedException/text()",
						"Global_Process_Monitor 2010-04-28T00:00:00Z",
						String.class)),
					Constants.constant3,
					Constants.constant89)
				: getM_Fault_Message();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_972(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + expressionOutput1);
			}

			// Receives either the cut exception text or the unchanged stored message.
			this.setM_Fault_Message(expressionOutput1);
		} catch (Exception e) {

			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_972(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Unlike the other event maps, this one does not check whether a description is already
	 * stored. Each call whose event has a description longer than constant2 replaces the stored
	 * value with the fnSubstring cut by constant3 and constant89; otherwise the stored description
	 * is kept.
	 */
	public void fireMapMap_973(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_973(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		// If the description element is absent, the existence test is false and short-circuits, so
		// fnStringLength is never evaluated on a missing value.
		try {
			// Take the description from the event when it is present and longer than constant2
			XsString expressionOutput1 = XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
						XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()",
							"Global_Process_Monitor 2010-04-28T00:00:00Z",
							String.class)))).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class))),
						Constants.constant2)).toBoolean()
				)
			).toBoolean()
				? XPathFunctionsAndOperators.fnSubstring(
					XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()",
						"Global_Process_Monitor 2010-04-28T00:00:00Z",
						String.class)),
					Constants.constant3,
					Constants.constant89)
				: getM_Description();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_973(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + expressionOutput1);
			}

			// Example: with a stored description and an event whose description length is not
			// greater than constant2, the stored value is what gets written back here.
			this.setM_Description(expressionOutput1);
		} catch (Exception e) {

			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_973(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Copies the event's taskInstanceId verbatim, with no substring, into the related task
	 * execution identifier. It does so only the first time: once the identifier is non-empty,
	 * later events leave it as is.
	 */
	public void fireMapMap_974(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_974(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			// Only set the related task identifier while it is still empty and the event carries one
			XsString expressionOutput1 = XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Related_Task_Execution_Identifier())).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
						XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:taskInstanceId/text()",
							"Global_Process_Monitor 2010-04-28T00:00:00Z",
							String.class)))).toBoolean()
				)
			).toBoolean()
				? XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:taskInstanceId/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z",
					String.class))
				: getM_Related_Task_Execution_Identifier();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_974(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + expressionOutput1);
			}

			// Receives either the event's task id or the existing identifier.
			this.setM_Related_Task_Execution_Identifier(expressionOutput1);
		} catch (Exception e) {

			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_974(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Driven by a related task execution context rather than by the current event. It copies that
	 * context's waiting-for-subtask duration into this step on every call, with no emptiness
	 * check. A null triggeringContextInstance raises a NullPointerException, which the catch below
	 * wraps in an OMRuntimeException.
	 */
	public void fireMapMap_921(List<SituationReference> situationList, BaseStep_Execution_Related_Task_Execution triggeringContextInstance ) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_921(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			// Copy the waiting duration from the triggering related task execution
			XsDuration expressionOutput1 = triggeringContextInstance.getM_Waiting_For_Subtask_Duration();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_921(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + expressionOutput1);
			}

			// Overwrites the duration that fireMapMap_922 reads. The string field changes only
			// when 922 runs, so 922 must follow this method for the two fields to agree.
			this.setM_Waiting_For_Subtask_Duration(expressionOutput1);
		} catch (Exception e) {

			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_921(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Marshals this step's stored waiting duration to an atomic value, converts it with
	 * xsStringAtomic and stores the string in the Xs_Format field. The duration comes from
	 * getM_Waiting_For_Subtask_Duration, so it reflects whatever fireMapMap_921 or any other
	 * setter last stored.
	 */
	public void fireMapMap_922(List<SituationReference> situationList, BaseStep_Execution_Related_Task_Execution triggeringContextInstance ) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_922(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			// String form of the waiting duration
			XsString expressionOutput1 = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Waiting_For_Subtask_Duration(), XsAnyAtomicType.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_922(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + expressionOutput1);
			}

			// The duration field itself is not changed here; only its string counterpart is set.
			this.setM_Waiting_For_Subtask_Duration_Xs_Format(expressionOutput1);
		} catch (Exception e) {

			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_922(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
}
