/*
 * Keeps running aggregates for a process definition: sums of squared total, waiting and working
 * durations, and a string-encoded list of candidate maximum total durations. Each fireMapMap
 * method evaluates one expression over this context's current aggregate and values read from the
 * triggering BaseProcess_Execution, then writes the result back through a setter. The methods come
 * in pairs: one adds the square of an execution's current duration and removes the square of its
 * saved one, while the other only removes the saved square. Every method logs entry and exit at
 * FINER and the new value at FINEST, and reports any failure as OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.math.BigInteger;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;

/**
 * Being abstract, it is used through a concrete subclass. State lives in this context's M_Aux_
 * properties, while the per-execution durations always come from the BaseProcess_Execution
 * argument. The situationList argument is not read in any method body here.
 */
public abstract class BaseBeanProcess_Definition extends BaseMonitoringContext implements BaseProcess_Definition {

	/**
	 * Used as the sourceClass in every logp call, so each instance's records carry the beanCount
	 * suffix and runs of different beans can be told apart in the log.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition:"
			+ beanCount;
	/**
	 * One logger shared by all instances, bound to a resource bundle for message lookup;
	 * per-instance naming comes from LOGGER_NAME instead.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Computes sum + (current/unit)^2 - (saved/unit)^2 for the total duration, where unit is
	 * Constants.constant159 and each quotient is a decimal from opDivideDurations. Example: sum
	 * 10, current 3 units and saved 2 units give 10 + 9 - 4 = 15. This swaps an execution's
	 * earlier contribution for its new one without rescanning all executions.
	 */
	public void fireMapMap_690(List<SituationReference> situationList, final BaseProcess_Execution triggeringContextInstance)
			throws OMRuntimeException {
		// Guarded so the message string is built only when FINER is enabled; every logging block
		// in this class follows the same pattern.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_690(List situationList)",
					"Entry: MCIID=" + this.getFrameworkInstanceID());
		}
		// The setter is the last statement in the try, so if any step of the expression throws,
		// the stored sum keeps its previous value.
		try {
			// add the square of the current total duration, remove the square of the saved one
			XsDecimal exprOutput = XPathFunctionsAndOperators
					.opNumericSubtract(
							XPathFunctionsAndOperators.opNumericAdd(
							    this.getM_Aux_Sum_Squares_Total_Duration(),
							    XPathFunctionsAndOperators
									.opNumericMultiply(
											XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Total_Duration(), Constants.constant159),
											XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Total_Duration(), Constants.constant159))),
							(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration())).toBoolean())
								? XPathFunctionsAndOperators.opNumericMultiply(
										XPathFunctionsAndOperators
												.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Constants.constant159),
										XPathFunctionsAndOperators
												.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Constants.constant159))
								: Constants.constant162);

			// Logs the computed value before it is stored, which helps trace each incremental
			// change to the aggregate.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_690(List situationList)", "MCIID="
						+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}

			// Replaces the whole aggregate. Callers must therefore not run this method twice for
			// the same change, or the current square would be added twice.
			this.setM_Aux_Sum_Squares_Total_Duration(exprOutput);
		} catch (Exception ex) {
			// OMRuntimeException passes through unchanged and any other exception is wrapped.
			// Callers therefore only see OMRuntimeException, whether the cause is a null argument,
			// a failed division or a class cast.
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException) ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_690(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Computes sum - (saved/unit)^2 for the total duration, with no current term. Example: sum 15
	 * and saved 3 units give 15 - 9 = 6. When the saved duration does not exist,
	 * Constants.constant162 is subtracted instead.
	 */
	public void fireMapMap_651(List<SituationReference> situationList, final BaseProcess_Execution triggeringContextInstance)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_651(List situationList)",
					"Entry: MCIID=" + this.getFrameworkInstanceID());
		}
		// The fnExists guard is needed because opDivideDurations is only evaluated on the branch
		// where a saved duration is present.
		try {
			// remove the square of the saved total duration
			XsDecimal exprOutput = XPathFunctionsAndOperators
					.opNumericSubtract(
							this.getM_Aux_Sum_Squares_Total_Duration(),
							(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration())).toBoolean())
								? XPathFunctionsAndOperators.opNumericMultiply(
										XPathFunctionsAndOperators
												.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Constants.constant159),
										XPathFunctionsAndOperators
												.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Constants.constant159))
								: Constants.constant162);

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_651(List situationList)", "MCIID="
						+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}

			// Writes the same property that fireMapMap_690 writes, so the two methods must be kept
			// consistent in unit and formula for the sum to stay meaningful.
			this.setM_Aux_Sum_Squares_Total_Duration(exprOutput);
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException) ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_651(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Same formula as fireMapMap_690, applied to the waiting durations and the waiting sum of
	 * squares. Example: sum 4, current 2 units and no saved value give 4 + 4 minus
	 * Constants.constant162.
	 */
	public void fireMapMap_691(List<SituationReference> situationList, final BaseProcess_Execution triggeringContextInstance)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_691(List situationList)",
					"Entry: MCIID=" + this.getFrameworkInstanceID());
		}
		// Both divisions use the same Constants.constant159 unit as the total-duration methods, so
		// the three sums are expressed on one scale.
		try {
			// add the square of the current waiting duration, remove the square of the saved one
			XsDecimal exprOutput = XPathFunctionsAndOperators
					.opNumericSubtract(
							XPathFunctionsAndOperators.opNumericAdd(
							    this.getM_Aux_Sum_Squares_Waiting_Duration(),
							    XPathFunctionsAndOperators
									.opNumericMultiply(
											XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Waiting_Duration(), Constants.constant159),
											XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Waiting_Duration(), Constants.constant159))),
							(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration())).toBoolean())
								? XPathFunctionsAndOperators.opNumericMultiply(
										XPathFunctionsAndOperators
												.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Constants.constant159),
										XPathFunctionsAndOperators
												.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Constants.constant159))
								: Constants.constant162);

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_691(List situationList)", "MCIID="
						+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}

			// Only the waiting aggregate is touched; the total and working sums are updated by
			// their own methods.
			this.setM_Aux_Sum_Squares_Waiting_Duration(exprOutput);
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException) ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_691(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Counterpart of fireMapMap_691: it subtracts only the saved waiting duration's square from
	 * the waiting sum.
	 */
	public void fireMapMap_652(List<SituationReference> situationList, final BaseProcess_Execution triggeringContextInstance)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_652(List situationList)",
					"Entry: MCIID=" + this.getFrameworkInstanceID());
		}
		try {
			// remove the square of the saved waiting duration
			XsDecimal exprOutput = XPathFunctionsAndOperators
					.opNumericSubtract(
							this.getM_Aux_Sum_Squares_Waiting_Duration(),
							(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration())).toBoolean())
								? XPathFunctionsAndOperators.opNumericMultiply(
										XPathFunctionsAndOperators
												.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Constants.constant159),
										XPathFunctionsAndOperators
												.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Constants.constant159))
								: Constants.constant162);

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_652(List situationList)", "MCIID="
						+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}

			// Leaves the current waiting duration out of the sum, unlike fireMapMap_691.
			this.setM_Aux_Sum_Squares_Waiting_Duration(exprOutput);
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException) ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_652(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Same formula as fireMapMap_690, applied to the working durations and the working sum of
	 * squares.
	 */
	public void fireMapMap_692(List<SituationReference> situationList, final BaseProcess_Execution triggeringContextInstance)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_692(List situationList)",
					"Entry: MCIID=" + this.getFrameworkInstanceID());
		}
		// The current working duration is divided twice rather than squared through a helper, so
		// both operands must stay identical if the expression is edited.
		try {
			// add the square of the current working duration, remove the square of the saved one
			XsDecimal exprOutput = XPathFunctionsAndOperators
					.opNumericSubtract(
							XPathFunctionsAndOperators.opNumericAdd(
							    this.getM_Aux_Sum_Squares_Working_Duration(),
							    XPathFunctionsAndOperators
									.opNumericMultiply(
											XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Working_Duration(), Constants.constant159),
											XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Working_Duration(), Constants.constant159))),
							(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Working_Duration())).toBoolean())
								? XPathFunctionsAndOperators.opNumericMultiply(
										XPathFunctionsAndOperators
												.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Constants.constant159),
										XPathFunctionsAndOperators
												.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Constants.constant159))
								: Constants.constant162);

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_692(List situationList)", "MCIID="
						+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}

			this.setM_Aux_Sum_Squares_Working_Duration(exprOutput);
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException) ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_692(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Counterpart of fireMapMap_692: it subtracts only the saved working duration's square from
	 * the working sum.
	 */
	public void fireMapMap_653(List<SituationReference> situationList, final BaseProcess_Execution triggeringContextInstance)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_653(List situationList)",
					"Entry: MCIID=" + this.getFrameworkInstanceID());
		}
		try {
			// remove the square of the saved working duration
			XsDecimal exprOutput = XPathFunctionsAndOperators
					.opNumericSubtract(
							this.getM_Aux_Sum_Squares_Working_Duration(),
							(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Working_Duration())).toBoolean())
								? XPathFunctionsAndOperators.opNumericMultiply(
										XPathFunctionsAndOperators
												.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Constants.constant159),
										XPathFunctionsAndOperators
												.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Constants.constant159))
								: Constants.constant162);

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_653(List situationList)", "MCIID="
						+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}

			// After this call the working sum holds no contribution from the saved working
			// duration of this execution.
			this.setM_Aux_Sum_Squares_Working_Duration(exprOutput);
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException) ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_653(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Stores the fixed Constants.constant10 duration as the empty duration. fireMapMap_693 and
	 * fireMapMap_654 read this property and pass it to ListUtils.updateDurationList.
	 */
	public void fireMapMap_1531(List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1531(List situationList)",
					"Entry: MCIID=" + this.getFrameworkInstanceID());
		}
		try {
			// A shared constant, not computed from any execution, so repeated calls always store
			// the same value.
			XsDuration exprOutput = Constants.constant10;

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1531(List situationList)", "MCIID="
						+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}

			this.setM_Aux_Empty_Duration(exprOutput);
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException) ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1531(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Converts each Xs value with JAXBMarshall.marshall into the Java type named in its cast
	 * (String, Duration, Boolean, BigInteger). It passes them to ListUtils.updateDurationList and
	 * unmarshalls the returned value into an XsString. The candidate list is kept as a single
	 * string between calls.
	 */
	public void fireMapMap_693(List<SituationReference> situationList, final BaseProcess_Execution triggeringContextInstance)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_693(List situationList)",
					"Entry: MCIID=" + this.getFrameworkInstanceID());
		}
		// The argument order is the stored list, the empty duration, the Boolean constant, the
		// current total, the saved total, then the BigInteger constant. If the marshalled type
		// does not match a cast, the resulting ClassCastException is wrapped by the catch below.
		try {
			// update the candidate list with the current and the saved total duration
			XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList(
					(String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Total_Durations(),String.class),
					(Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class),
					(Boolean) JAXBMarshall.instance.marshall(Constants.constant163, Boolean.class),
					(Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Total_Duration(), Duration.class),
					(Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Duration.class),
					(BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class)),
					XsString.class);

			// Logs the whole encoded list string, so FINEST output grows with the list.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_693(List situationList)", "MCIID="
						+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}

			// Overwrites the stored list with the helper's result. The next call to this method or
			// fireMapMap_654 starts from this value.
			this.setM_Aux_Candidate_Max_Total_Durations(exprOutput);
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException) ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_693(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Same call as fireMapMap_693, except that the empty duration is passed where fireMapMap_693
	 * passes the current total. This mirrors how fireMapMap_651 differs from fireMapMap_690.
	 */
	public void fireMapMap_654(List<SituationReference> situationList, final BaseProcess_Execution triggeringContextInstance)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_654(List situationList)",
					"Entry: MCIID=" + this.getFrameworkInstanceID());
		}
		// The saved total duration is still passed, so the helper receives both the empty
		// placeholder and the earlier value for this execution.
		try {
			// update the candidate list with the empty duration in place of the current one
			XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList(
					(String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Total_Durations(),String.class),
					(Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class),
					(Boolean) JAXBMarshall.instance.marshall(Constants.constant163, Boolean.class),
					(Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class),
					(Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Duration.class),
					(BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class)),
					XsString.class);

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_654(List situationList)", "MCIID="
						+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}

			// Writes the same candidate-list property as fireMapMap_693, so both methods share one
			// encoded list.
			this.setM_Aux_Candidate_Max_Total_Durations(exprOutput);
		} catch (Exception ex) {
			if (ex instanceof OMRuntimeException) {
				throw (OMRuntimeException) ex;
			} else {
				throw new OMRuntimeException(ex);
			}
		}
		// Reached only when no exception was thrown. A failed update therefore logs an entry
		// record with no matching exit record.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_654(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

}
