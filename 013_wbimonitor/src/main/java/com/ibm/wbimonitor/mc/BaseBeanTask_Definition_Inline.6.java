/*
 * Recomputes aggregate task metrics for a monitoring context, mostly durations, counts and
 * timestamps. Each handler reads current metric values through getters, evaluates an XPath-style
 * expression with XPathFunctionsAndOperators and writes the result back through one setter.
 * Handlers that take a triggering BaseTask_Execution_Inline also read that execution's own
 * metrics, so the aggregate sums follow changes in individual executions. Handlers share state:
 * the average waiting duration set by fireMapMap_2566 is read by the standard deviation in
 * fireMapMap_2772 and by the string form in fireMapMap_2578, so those results match the average
 * only when it was set first. Every handler uses the same frame: a FINER entry log, the
 * computation, a FINEST log of the new value, the setter call, a FINER exit log, and any failure
 * raised as OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * The class is declared abstract, and the metric getters and setters its handlers call are not
 * declared in it, so they come from the superclass, the interface or a concrete subclass.
 */
public abstract class BaseBeanTask_Definition_Inline extends BaseMonitoringContext implements
		BaseTask_Definition_Inline {

	/**
	 * Source-class name passed to every logp call, with the inherited beanCount appended so
	 * records from different instances carry that value. It is set when the instance is
	 * initialised, so it keeps the beanCount seen at that moment.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline:"
			+ beanCount;

	/**
	 * Shared by all instances; the second argument names the resource bundle used to localise
	 * messages logged through this logger.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stores the string form of the value from getM_StdDev_Total_Duration in its _Xs_Format
	 * counterpart. Run it after that duration changes, or the string form lags behind.
	 */
	public void fireMapMap_2765(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD_NAME = "fireMapMap_2765(List situationList)";
		// The isLoggable guard stops the message string from being built when FINER is off; every
		// log call in this class is guarded the same way.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// The duration is first marshalled to XsAnyAtomicType, because xsStringAtomic casts an
			// atomic value to xs:string.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(getM_StdDev_Total_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_StdDev_Total_Duration_Xs_Format(exprOutput);

		} catch (Exception e) {
			// An OMRuntimeException passes through unchanged so it is not wrapped twice, and any
			// other exception is wrapped. Because the throw leaves the method, the setter is
			// skipped when the expression fails and the exit log is written only on success.
			throw (e instanceof OMRuntimeException) ? (OMRuntimeException)e : new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2765(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Moves the stored latest-audit timestamp forward to the current event's creation time when
	 * that time is later. With 10:00 stored, an event at 10:05 gives 10:05, an event at 09:50
	 * keeps 10:00, and with nothing stored the event time is taken.
	 */
	public void fireMapMap_2712(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD_NAME = "fireMapMap_2712(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getFrameworkInstanceID());
		}
		// The fnEmpty test comes first and short-circuits through ||, so an empty stored timestamp
		// never reaches the comparison. The creationTime attribute of the first CommonBaseEvent is
		// read twice: once for the test and once as the result.
		try {
			// Keeps the later of the stored audit timestamp and the creation time of the current event.
			XsDateTime exprOutput = XPathFunctionsAndOperators
					.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Latest_Audit_Event())).toBoolean() || XPathFunctionsAndOperators
							.fnBoolean(
									XPathFunctionsAndOperators.generalCompLt(getM_Latest_Audit_Event(), XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))))
									.toBoolean()))
					.toBoolean() 
					? XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
					: getM_Latest_Audit_Event();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Latest_Audit_Event(exprOutput);
		} catch (Exception e) {
			throw (e instanceof OMRuntimeException) ? (OMRuntimeException)e : new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2712(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Stores the string form of the value from getM_Min_Total_Duration in its _Xs_Format
	 * counterpart, using the same conversion as fireMapMap_2765.
	 */
	public void fireMapMap_2576(List<SituationReference> situationList,
			BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {
		String METHOD_NAME = "fireMapMap_2576(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Min_Total_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Min_Total_Duration_Xs_Format(exprOutput);
		} catch (Exception e) {
			throw (e instanceof OMRuntimeException) ? (OMRuntimeException)e : new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2576(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Averages the waiting duration over finished executions by dividing getM_Sum_Waiting_Duration
	 * by the getC_Finished count. Its result feeds fireMapMap_2772 and fireMapMap_2578.
	 */
	public void fireMapMap_2566(List<SituationReference> situationList,
			BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {
		String METHOD_NAME = "fireMapMap_2566(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// The division runs only when the finished count is greater than Constants.constant2;
			// otherwise the auxiliary empty duration is stored. For example, a waiting sum of 30
			// minutes over 3 finished executions gives 10 minutes when the division runs.
			XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(getC_Finished(), Constants.constant2)).toBoolean() ? XPathFunctionsAndOperators
					.opDivideDuration(getM_Sum_Waiting_Duration(), getC_Finished()) : getM_Aux_Empty_Duration();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Avg_Waiting_Duration(exprOutput);
		} catch (Exception e) {
			throw (e instanceof OMRuntimeException) ? (OMRuntimeException)e : new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2566(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Derives the in-progress count from the two counters held in this context.
	 */
	public void fireMapMap_2616(List<SituationReference> situationList,
			BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {
		String METHOD_NAME = "fireMapMap_2616(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// Started minus finished, with no guard, so the result follows whatever the counters
			// hold. For example, 7 started and 5 finished gives 2.
			XsInteger exprOutput = XPathFunctionsAndOperators.opNumericSubtract(getC_Started(), getC_Finished());
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_In_Progress(exprOutput);
		} catch (Exception e) {
			throw (e instanceof OMRuntimeException) ? (OMRuntimeException)e : new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2616(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Updates the sum of total durations when an execution's total changes. It adds the
	 * execution's current total and removes its previously saved total, so a contribution counted
	 * earlier is replaced rather than doubled.
	 */
	public void fireMapMap_2555(List<SituationReference> situationList,
			BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {
		String METHOD_NAME = "fireMapMap_2555(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// When the execution has no saved total, Constants.constant9 is subtracted instead.
			// For example, a sum of 10 minutes, an execution total of 4 minutes and a saved total
			// of 3 minutes give 10 + 4 - 3 = 11 minutes.
			XsDuration exprOutput = XPathFunctionsAndOperators.opSubtractDurations(XPathFunctionsAndOperators.opAddDurations(getM_Sum_Total_Duration(), 
					triggeringContextInstance.getM_Total_Duration()), 
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration())) 
					   .toBoolean() ? triggeringContextInstance.getM_Aux_Saved_Total_Duration() : Constants.constant9); 
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Sum_Total_Duration(exprOutput);
		} catch (Exception e) {
			throw (e instanceof OMRuntimeException) ? (OMRuntimeException)e : new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2555(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Performs only the subtraction half of fireMapMap_2555: it removes an execution's saved total
	 * duration from the sum and adds nothing.
	 */
	public void fireMapMap_2617(List<SituationReference> situationList,
			BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {
		String METHOD_NAME = "fireMapMap_2617(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// Constants.constant9 stands in for an absent saved total. For example, a sum of 11
			// minutes with a saved total of 4 minutes gives 7 minutes.
			XsDuration exprOutput = XPathFunctionsAndOperators.opSubtractDurations(getM_Sum_Total_Duration(), 
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration())) 
							.toBoolean() ? triggeringContextInstance.getM_Aux_Saved_Total_Duration() : Constants.constant9); 
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Sum_Total_Duration(exprOutput);
		} catch (Exception e) {
			throw (e instanceof OMRuntimeException) ? (OMRuntimeException)e : new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2617(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Stores the standard deviation of the waiting duration, computed from the auxiliary sum of
	 * squares and the average that fireMapMap_2566 sets, so it should run after that handler.
	 */
	public void fireMapMap_2772(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD_NAME = "fireMapMap_2772(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getFrameworkInstanceID());
		}
		// The square root is taken only when the finished count is greater than
		// Constants.constant3 and both the sum of squares and the average exist. A finished count
		// equal to constant3 yields constant9, and every other case, including a missing sum or
		// average, yields the auxiliary empty duration.
		try {
			// Standard deviation of the waiting duration, derived from the sum of squares and the average.
			XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompGt(getC_Finished(),
											Constants.constant3)).toBoolean() && 
											XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Aux_Sum_Squares_Waiting_Duration())).toBoolean())).toBoolean() && 
											XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Avg_Waiting_Duration())).toBoolean())).toBoolean() ? 
														XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat(
																		(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant160, XsAnyAtomicType.class),
									(XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(MathUtils.sqrt((BigDecimal) JAXBMarshall.instance.marshall(
									XPathFunctionsAndOperators.opNumericSubtract(
									XPathFunctionsAndOperators.opNumericDivide(getM_Aux_Sum_Squares_Waiting_Duration(), XPathFunctionsAndOperators.xsDecimal(getC_Finished())),
											 XPathFunctionsAndOperators.opNumericMultiply(
													XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Waiting_Duration(), Constants.constant159),
													XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Waiting_Duration(), Constants.constant159))),
										BigDecimal.class)), XsDecimal.class), XsAnyAtomicType.class),
																		 new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant161, XsAnyAtomicType.class)}), XsAnyAtomicType.class)) :
															XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getC_Finished(), Constants.constant3)).toBoolean() ? Constants.constant9 : getM_Aux_Empty_Duration();
			// The computed variance is the sum of squares divided by the finished count, minus the
			// square of the average, where the average is turned into a number by dividing it by
			// the duration Constants.constant159. MathUtils.sqrt takes this value as a BigDecimal.
			// The root is concatenated between constant160 and constant161 and parsed as a
			// dayTimeDuration. For example, 4 finished, a sum of squares of 100 and an average
			// ratio of 4 give 100/4 - 16 = 9, and 3 is the number placed in the duration string.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_StdDev_Waiting_Duration(exprOutput);
		} catch (Exception e) {
			throw (e instanceof OMRuntimeException) ? (OMRuntimeException)e : new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2772(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Stores the string form of the value from getM_Max_Working_Duration in its _Xs_Format
	 * counterpart.
	 */
	public void fireMapMap_2577(List<SituationReference> situationList,
			BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {
		String METHOD_NAME = "fireMapMap_2577(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Max_Working_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Max_Working_Duration_Xs_Format(exprOutput);
		} catch (Exception e) {
			throw (e instanceof OMRuntimeException) ? (OMRuntimeException)e : new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2577(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Sets the maximum total duration from the auxiliary candidate list, not from the current
	 * maximum, so the result follows only what that list holds when this runs.
	 */
	public void fireMapMap_2567(List<SituationReference> situationList,
			BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {
		String METHOD_NAME = "fireMapMap_2567(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// The list is marshalled to a String for ListUtils.getMaxDuration, and the largest
			// value it returns is unmarshalled to XsDuration and cast to a dayTimeDuration.
			XsDuration exprOutput = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(
					JAXBMarshall.instance.unmarshall(
							ListUtils.getMaxDuration((String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Total_Durations(),
									String.class)), XsDuration.class), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Max_Total_Duration(exprOutput);
		} catch (Exception e) {
			throw (e instanceof OMRuntimeException) ? (OMRuntimeException)e : new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2567(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Stores the string form of the average waiting duration. Run it after fireMapMap_2566, or it
	 * shows the previous average.
	 */
	public void fireMapMap_2578(List<SituationReference> situationList,
			BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {
		String METHOD_NAME = "fireMapMap_2578(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Avg_Waiting_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			setM_Avg_Waiting_Duration_Xs_Format(exprOutput);
		} catch (Exception e) {
			throw (e instanceof OMRuntimeException) ? (OMRuntimeException)e : new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2578(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

}
