/*
 * Keeps aggregate statistics and a derived name on a step-definition monitoring context. Each fire
 * method evaluates one expression through XPathFunctionsAndOperators and stores the result with a
 * setter. Three pairs of methods keep running sums of squared waiting, total and working durations
 * taken from a triggering BaseStep_Execution. In each pair, the first method swaps the execution's
 * saved contribution for its current one, and the second only removes the saved contribution.
 * Another method rebuilds the qualified name from the current event, and the last passes working
 * durations to ListUtils to refresh a candidate list held as a string. Every method logs entry,
 * new value and exit at FINER or FINEST and lets failures out only as OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import java.math.BigInteger;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;

/**
 * Each fire method reads an aggregate through its getter, combines it with values from the
 * triggering execution or the current event, and writes it back, so every update is a
 * read-modify-write of this context's own state.
 */
public abstract class BaseBeanStep_Definition extends BaseMonitoringContext implements BaseStep_Definition {

/**
 * Source-class name used in this instance's log records; appending beanCount makes each record
 * carry that value next to the class name.
 */
private String LOGGER_NAME =
	"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition:" + beanCount;
/**
 * Static, so it is shared by all instances; it is bound to the runtime-messages resource bundle
 * and used only through the isLoggable-guarded logp calls below.
 */
private static Logger logger =
	Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Updates the sum of squared waiting durations when an execution's waiting duration is
	 * recorded again. Each duration becomes a plain number by dividing it by the duration
	 * constant159, so the sum is in squared units of that constant. Example: a stored sum of 10, a
	 * current waiting duration of 3 units and a saved one of 2 units give 10 + 9 - 4 = 15. The
	 * subtraction cancels an earlier contribution only if the saved duration equals what was added
	 * before; this method reads that value but does not update it.
	 */
	public void fireMapMap_1081(List<SituationReference> situationList,
			BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		// Guarded so the entry message string is built only when FINER is enabled.
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1081(List situationList)",
				"Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		// The evaluation and the setter share one try block, so if the expression throws, the
		// stored sum keeps its old value.
		try {
			// When no saved waiting duration exists, constant162 is subtracted in place of a saved
			// square. Java evaluates only the chosen branch of the conditional, so an absent
			// duration is never divided.
			XsDecimal exprOutput;

			// Adds the square of the current waiting duration and removes the square of the saved one, if any.
			exprOutput =
				XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericAdd(this.getM_Aux_Sum_Squares_Waiting_Duration(), XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Waiting_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Waiting_Duration(), Constants.constant159))), XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration())).toBoolean() ? XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Constants.constant159)) : Constants.constant162);
			// Logs the computed value before it is stored, so a FINEST trace shows each new sum as
			// it is produced.
			if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,
					LOGGER_NAME,
					"fireMapMap_1081(List situationList)",
					"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// Reached only after the whole expression has evaluated without error.
			this.setM_Aux_Sum_Squares_Waiting_Duration(exprOutput);
		} catch (Exception e) {
			// OMRuntimeException passes through unchanged, and any other exception, including
			// unchecked ones from the duration arithmetic, is wrapped, so callers only have to
			// handle the declared type.
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		// Skipped when an exception escapes, so an entry record without a matching exit record
		// marks a failed evaluation.
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1081(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Removes an execution's earlier contribution from the sum of squared waiting durations
	 * without adding a new one. For example, a stored sum of 15 with a saved duration of 2 units
	 * becomes 11; with no saved duration, constant162 is subtracted instead. Like the update
	 * above, it reads the saved duration but does not clear it, so two calls for the same saved
	 * value subtract that square twice.
	 */
	public void fireMapMap_1115(List<SituationReference> situationList,
			BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1115(List situationList)",
				"Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			XsDecimal exprOutput;

			// Uses the same divide-by-constant159 squaring as the update method, applied only to
			// the saved value.
			exprOutput =
				XPathFunctionsAndOperators.opNumericSubtract(this.getM_Aux_Sum_Squares_Waiting_Duration(), XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration())).toBoolean() ? XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Constants.constant159)) : Constants.constant162);
			if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,
					LOGGER_NAME,
					"fireMapMap_1115(List situationList)",
					"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// Stored only if the subtraction evaluated without error; otherwise the catch below
			// rethrows and the sum is untouched.
			this.setM_Aux_Sum_Squares_Waiting_Duration(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1115(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Total-duration counterpart of the waiting-duration update. It adds the square of the current
	 * total duration, measured in units of constant159, and subtracts the square of the saved
	 * total duration when one exists, or constant162 when none does. A sum of 50, a current total
	 * of 6 units and a saved total of 4 units give 50 + 36 - 16 = 70.
	 */
	public void fireMapMap_1082(List<SituationReference> situationList,
			BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1082(List situationList)",
				"Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			XsDecimal exprOutput;

			exprOutput =
				XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericAdd(this.getM_Aux_Sum_Squares_Total_Duration(), XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Total_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Total_Duration(), Constants.constant159))), XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration())).toBoolean() ? XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Constants.constant159)) : Constants.constant162);
			if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,
					LOGGER_NAME,
					"fireMapMap_1082(List situationList)",
					"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Aux_Sum_Squares_Total_Duration(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1082(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Takes the saved total duration's square back out of the total-duration sum and adds nothing
	 * for the current total. A sum of 70 with a saved total of 4 units becomes 54.
	 */
	public void fireMapMap_1116(List<SituationReference> situationList,
			BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1116(List situationList)",
				"Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			XsDecimal exprOutput;

			// The fnExists test picks the branch first, so the saved total duration is divided and
			// squared only when it is present.
			exprOutput =
				XPathFunctionsAndOperators.opNumericSubtract(this.getM_Aux_Sum_Squares_Total_Duration(), XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration())).toBoolean() ? XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Constants.constant159)) : Constants.constant162);
			if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,
					LOGGER_NAME,
					"fireMapMap_1116(List situationList)",
					"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Aux_Sum_Squares_Total_Duration(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1116(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Working-duration version of the same replace step, reading the current and saved working
	 * durations from the triggering execution. A sum of 5, a current working duration of 2 units
	 * and no saved working duration give 5 + 4 minus constant162.
	 */
	public void fireMapMap_1083(List<SituationReference> situationList,
			BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1083(List situationList)",
				"Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			XsDecimal exprOutput;

			exprOutput =
				XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericAdd(this.getM_Aux_Sum_Squares_Working_Duration(), XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Working_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Working_Duration(), Constants.constant159))), XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Working_Duration())).toBoolean() ? XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Constants.constant159)) : Constants.constant162);
			if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,
					LOGGER_NAME,
					"fireMapMap_1083(List situationList)",
					"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Aux_Sum_Squares_Working_Duration(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1083(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Subtracts only the saved working duration's square. After an update with a current value of
	 * 2 units and a later removal with a saved value of 2 units, the sum returns to its starting
	 * value plus the earlier saved square that the update took out.
	 */
	public void fireMapMap_1117(List<SituationReference> situationList,
			BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1117(List situationList)",
				"Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			XsDecimal exprOutput;

			// Mirrors the waiting and total removal expressions, using the working-duration
			// getters.
			exprOutput =
				XPathFunctionsAndOperators.opNumericSubtract(this.getM_Aux_Sum_Squares_Working_Duration(), XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Working_Duration())).toBoolean() ? XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Constants.constant159)) : Constants.constant162);
			if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,
					LOGGER_NAME,
					"fireMapMap_1117(List situationList)",
					"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Aux_Sum_Squares_Working_Duration(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1117(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Derives the qualified name from the current event; unlike the duration methods, it takes no
	 * triggering execution and reads the event and the parent context instead. The name changes
	 * only when the event carries at least one activityTemplateName text node and the current name
	 * equals constant5. In every other case the name is set to its own current value, so later
	 * calls leave a renamed value alone unless it again equals constant5.
	 */
	public void fireMapMap_1223(List<SituationReference> situationList) throws OMRuntimeException {
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1223(List situationList)",
				"Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			// The new name concatenates constant104, the parent context's identifier, constant105
			// and the event's activityTemplateName, each marshalled to an atomic value for
			// fnConcat. The existence test uses the list form of the event lookup, and the
			// concatenated text uses its scalar form.
			XsString exprOutput;

			exprOutput =
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(this.getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_Qualified_Name(),Constants.constant5)).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant104,XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(this.getParentMC().getM_Identifier(),XsAnyAtomicType.class),new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant105,XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),XsAnyAtomicType.class)}) : this.getM_Qualified_Name();
			if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,
					LOGGER_NAME,
					"fireMapMap_1223(List situationList)",
					"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// Runs even when the condition is false, writing back the unchanged name.
			this.setM_Qualified_Name(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1223(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Refreshes the candidate list of maximum working durations, which is held as a string. The
	 * stored string, the empty-duration value, the flag constant163, the execution's current and
	 * saved working durations and the count constant89 are each converted to a plain Java type
	 * with JAXBMarshall. They are passed to ListUtils.updateDurationList, and the returned string
	 * is converted back to XsString before it is stored.
	 */
	public void fireMapMap_1084(List<SituationReference> situationList,
			BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1084(List situationList)",
				"Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			// A conversion failure in either direction reaches the catch below and becomes an
			// OMRuntimeException, leaving the stored list unchanged.
			XsString exprOutput;

			exprOutput =
				(XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((String)JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Working_Durations(),String.class),(Duration)JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(),Duration.class),(Boolean)JAXBMarshall.instance.marshall(Constants.constant163,Boolean.class),(Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Working_Duration(),Duration.class),(Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(),Duration.class),(BigInteger)JAXBMarshall.instance.marshall(Constants.constant89,BigInteger.class)),XsString.class);
			if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,
					LOGGER_NAME,
					"fireMapMap_1084(List situationList)",
					"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// The whole list string is replaced, not edited in place, so the stored value is
			// always what updateDurationList last returned.
			this.setM_Aux_Candidate_Max_Working_Durations(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}
		if (BaseBeanStep_Definition.logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			BaseBeanStep_Definition.logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
				LOGGER_NAME,
				"fireMapMap_1084(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

}
