/*
 * Recomputes metric values of a monitoring context and writes each one back through its setter.
 * The values are duration lists, their maximum, a standard deviation, string forms of a sum and a
 * timestamp, and two identifiers read from the current event. Each fireMapMap handler evaluates
 * one expression built from XPathFunctionsAndOperators calls, using JAXBMarshall and
 * InternalMarshall to convert between monitor types and plain Java types around the ListUtils,
 * MathUtils and FormattingUtils helpers. The handlers share context fields: fireMapMap_2557 and
 * fireMapMap_2619 rewrite the candidate waiting-duration list that fireMapMap_2568 reduces to a
 * maximum, and fireMapMap_2556 and fireMapMap_2618 rewrite the candidate working-duration list.
 * Every handler logs entry and exit at FINER and the new value at FINEST, and it reports any
 * Exception as an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.functions.globalProcessMonitor.MathUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;

/**
 * Handlers that recompute duration, date and identifier values for a
 * monitoring context and store the results back into it.
 */
public abstract class BaseBeanTask_Definition_Inline extends BaseMonitoringContext
		implements BaseTask_Definition_Inline {

	// logger location name, suffixed with the bean counter
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline"
			+":"+beanCount;

	/**
	 * Shared by all instances and bound to the runtime messages resource bundle; each logp call
	 * passes the per-instance LOGGER_NAME as its source class, so records from different beans can
	 * be told apart.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Reduces the candidate maximum waiting durations list to a single duration and stores it as
	 * the max waiting duration; the list it reads is the one fireMapMap_2557 and fireMapMap_2619
	 * rewrite, so the result reflects whichever of those ran before it.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_2568(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance)
    throws OMRuntimeException {
		String logName = "fireMapMap_2568(List situationList)";
		// Guarded so the message, which calls getFrameworkInstanceID, is only built when FINER is
		// enabled; every handler repeats this pattern for entry, exit and FINEST value logging.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, logName,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		// Execute the expression to compute the new value
		try {
			// Reads inside out: the list field is marshalled to a Java String for
			// ListUtils.getMaxDuration, the result is unmarshalled to an XsDuration, turned into a
			// generic atomic value by InternalMarshall, and finally built as a dayTimeDuration by
			// xsDayTimeDurationAtomicNew.
			XsDuration exprOutput = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.getMaxDuration((String)JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Waiting_Durations(), String.class)), XsDuration.class), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, logName,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Max_Waiting_Duration(exprOutput);
		} catch( Exception e) {
		  // OMRuntimeException passes through unchanged so it is not wrapped twice; any other
		  // Exception raised while evaluating, marshalling or calling the setter is wrapped in a
		  // new OMRuntimeException.
		  if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		// Reached only when the try block completed; a thrown exception leaves the method before
		// the exit record is written.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2568(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Stores the string form of the sum of total durations in its companion Xs_Format field, so
	 * the same sum is also kept as text.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_2569(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance)
    throws OMRuntimeException {
		String logName = "fireMapMap_2569(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, logName,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		// Execute the expression to compute the new value
		try {
			// InternalMarshall turns the sum into a generic atomic value, and xsStringAtomic casts
			// that value to an xs:string.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Sum_Total_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, logName,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Sum_Total_Duration_Xs_Format(exprOutput);
		} catch( Exception e) {
		  if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2569(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Builds the display text of the latest audit event timestamp and stores it in the
	 * Latest_Audit_Event_Xs_Format field.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_2718(List<SituationReference> situationList)
    throws OMRuntimeException {
		String logName = "fireMapMap_2718(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, logName,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		// Execute the expression to compute the new value
		try {
			// Reads inside out: fnAdjustDateTimeToTimezone is called with only the timestamp, the
			// adjusted value is cast to xs:string and marshalled to a Java String for
			// FormattingUtils.formatDateTimeValue, and the formatted text is unmarshalled back to
			// an XsString.
			XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Latest_Audit_Event()), XsAnyAtomicType.class)), String.class)), XsString.class);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, logName,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Latest_Audit_Event_Xs_Format(exprOutput);
		} catch( Exception e) {
		  if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2718(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Updates the candidate minimum working durations list with the triggering task execution's
	 * current and saved working durations. That instance is dereferenced without a null check, so
	 * a null triggeringContextInstance ends as an OMRuntimeException from the catch below.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_2556(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance)
    throws OMRuntimeException {
		String logName = "fireMapMap_2556(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, logName,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		// Execute the expression to compute the new value
		try {
			// Each argument to ListUtils.updateDurationList is marshalled to a Java type: the
			// current list text, this context's empty duration, the boolean constant117, the
			// triggering instance's working duration and saved working duration, and the
			// BigInteger constant89. The returned list text replaces the field.
			XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((String)JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Working_Durations(), String.class), (Duration)JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class), (Boolean)JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class), (Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Working_Duration(), Duration.class), (Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Duration.class), (BigInteger)JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class)), XsString.class);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, logName,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Aux_Candidate_Min_Working_Durations(exprOutput);
		} catch( Exception e) {
		  if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2556(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	@SuppressWarnings("unchecked")
	public void fireMapMap_2618(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance)
    throws OMRuntimeException {
		String logName = "fireMapMap_2618(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, logName,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		// Execute the expression to compute the new value
		try {
			// This is the same call as in fireMapMap_2556, except that the fourth argument is the
			// empty duration instead of the triggering instance's working duration. The saved
			// working duration is still passed as the fifth argument.
			XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((String)JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Working_Durations(), String.class), (Duration)JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class), (Boolean)JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class), (Duration)JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class), (Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Duration.class), (BigInteger)JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class)), XsString.class);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, logName,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Aux_Candidate_Min_Working_Durations(exprOutput);
		} catch( Exception e) {
		  if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2618(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Computes the standard deviation of total duration. The count is converted with xsDecimal
	 * before it divides the sum of squares, and the average duration is divided by constant159 to
	 * give a number that is then squared. MathUtils.sqrt works on the BigDecimal difference, and
	 * fnConcat places the root between constant160 and constant161 so the text can be parsed as a
	 * dayTimeDuration. If the first test fails, constant9 is stored when the count equals
	 * constant3, and otherwise the empty duration is stored.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_2781(List<SituationReference> situationList)
    throws OMRuntimeException {
		String logName = "fireMapMap_2781(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, logName,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		// Execute the expression to compute the new value
		try {
			// standard deviation: sqrt(sumOfSquares / count - (avg / unit)^2), only when there are finished instances
			XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getC_Finished(), Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Aux_Sum_Squares_Total_Duration())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Avg_Total_Duration())).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant160, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(MathUtils.sqrt((BigDecimal)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericDivide(getM_Aux_Sum_Squares_Total_Duration(), XPathFunctionsAndOperators.xsDecimal(getC_Finished())), XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Total_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Total_Duration(), Constants.constant159))), BigDecimal.class)), XsDecimal.class), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant161, XsAnyAtomicType.class)), XsAnyAtomicType.class)) : (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getC_Finished(), Constants.constant3)).toBoolean() ? Constants.constant9 : getM_Aux_Empty_Duration());
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, logName,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// For example, if C_Finished is above constant3 but the sum of squares does not exist,
			// the first test fails and so does the equality test, so the empty duration is stored.
			setM_StdDev_Total_Duration(exprOutput);
		} catch( Exception e) {
		  if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2781(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Updates the candidate maximum waiting durations list that fireMapMap_2568 reduces, passing
	 * the triggering task execution's current and saved waiting durations.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_2557(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance)
    throws OMRuntimeException {
		String logName = "fireMapMap_2557(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, logName,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		// Execute the expression to compute the new value
		try {
			// The argument order matches fireMapMap_2556, but the list and durations are the
			// waiting ones and the flag is constant163 instead of constant117. A null
			// triggeringContextInstance fails here and is wrapped as an OMRuntimeException.
			XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((String)JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Waiting_Durations(), String.class), (Duration)JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class), (Boolean)JAXBMarshall.instance.marshall(Constants.constant163, Boolean.class), (Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Waiting_Duration(), Duration.class), (Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Duration.class), (BigInteger)JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class)), XsString.class);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, logName,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Aux_Candidate_Max_Waiting_Durations(exprOutput);
		} catch( Exception e) {
		  if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2557(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	@SuppressWarnings("unchecked")
	public void fireMapMap_2619(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance)
    throws OMRuntimeException {
		String logName = "fireMapMap_2619(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, logName,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		// Execute the expression to compute the new value
		try {
			// Like fireMapMap_2557, but the empty duration takes the place of the current waiting
			// duration, while the saved waiting duration stays as the fifth argument.
			XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((String)JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Waiting_Durations(), String.class), (Duration)JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class), (Boolean)JAXBMarshall.instance.marshall(Constants.constant163, Boolean.class), (Duration)JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class), (Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Duration.class), (BigInteger)JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class)), XsString.class);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, logName,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Aux_Candidate_Max_Waiting_Durations(exprOutput);
		} catch( Exception e) {
		  if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2619(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Copies the process template identifier from the current event into Defining_Process_ID.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_2713(List<SituationReference> situationList)
    throws OMRuntimeException {
		String logName = "fireMapMap_2713(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, logName,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		// Execute the expression to compute the new value
		try {
			// getScalarValueOf evaluates the XPath against the current event's payload, with a
			// model label string as its second argument, and returns a Java String that
			// xsString_PreservingNull wraps as an XsString.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, logName,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Defining_Process_ID(exprOutput);
		} catch( Exception e) {
		  if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2713(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Uses the same extraction as fireMapMap_2713 but reads the processTemplateValidFrom element,
	 * so Defining_Process_Version holds that element's text as a string rather than a dateTime.
	 */
	@SuppressWarnings("unchecked")
	public void fireMapMap_2714(List<SituationReference> situationList)
    throws OMRuntimeException {
		String logName = "fireMapMap_2714(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, logName,
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		// Execute the expression to compute the new value
		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, logName,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Defining_Process_Version(exprOutput);
		} catch( Exception e) {
		  if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2714(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

}
