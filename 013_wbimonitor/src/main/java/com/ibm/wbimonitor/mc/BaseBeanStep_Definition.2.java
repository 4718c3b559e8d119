/*
 * Maintains duration statistics for step definitions: running sums, averages, minimums and
 * maximums of total, waiting and working durations, kept in fields reached through inherited
 * getters and setters. Each method evaluates one expression group, logs the result and writes it
 * to one field. The sum methods take the step execution that triggered them and adjust a running
 * sum with its current and saved durations. The average methods divide those sums by the finished
 * count, so they see a sum update only if it ran first. The min and max methods reduce candidate
 * lists through a marshalling chain, and every method reports failures as OMRuntimeException.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base monitoring context
 */
public abstract class BaseBeanStep_Definition extends BaseMonitoringContext implements BaseStep_Definition {

	/**
	 * One static logger serves all instances; its second argument names the resource bundle used
	 * to look up localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Evaluated once per instance during field initialization, after the superclass constructor
	 * has run, so it captures beanCount as it stood then; it is passed as the source-class
	 * argument of every logp call, which lets trace lines from different instances be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition:"+this.beanCount;

	
	/***************************************
	* Fires the expressions in group 1068
	***************************************/
	public void fireMapMap_1068(List<SituationReference> situationList) throws OMRuntimeException {
		// The level check skips the string concatenation and the getFrameworkInstanceID call when
		// FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1068(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}

		// Computing and storing share one try block, so when any step throws, the setter is never
		// reached and the average keeps its previous value.
		try {

			// Example: with M_Sum_Total_Duration PT10M and C_Finished 4, if 4 compares greater
			// than Constants.constant2, opDivideDuration gives PT2M30S; otherwise
			// M_Aux_Empty_Duration is copied unchanged.
			XsDuration newValue;

			// Average total duration over the finished count, or the empty duration otherwise
			if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(this.getC_Finished(), Constants.constant2)).toBoolean())
				newValue = XPathFunctionsAndOperators.opDivideDuration( this.getM_Sum_Total_Duration(), this.getC_Finished());
			else
				newValue = this.getM_Aux_Empty_Duration();


			// The FINEST line records the computed value just before it is stored, relying on the
			// duration's string form.
			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1068(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue); }

			// This reads the sum that fireMapMap_1078 and fireMapMap_1112 write, so it reflects
			// only the sum updates that ran before this call.
			this.setM_Avg_Total_Duration(newValue);

		} catch (Exception ex) {

			// An OMRuntimeException is rethrown as is so it is not wrapped a second time; any
			// other exception, including a NullPointerException from a missing value, is wrapped,
			// so callers only ever see OMRuntimeException.
			if (ex instanceof OMRuntimeException)
				throw (OMRuntimeException)ex;
			throw new OMRuntimeException(ex);
		}

		// The exit trace is written only when the method returns normally, because a thrown
		// exception leaves through the catch block first.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1068(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}


	/***************************************
	* Fires the expressions in group 1091
	***************************************/
	public void fireMapMap_1091(List<SituationReference> situationList,BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1091(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}

		// Evaluated from the inside out: the candidate list is marshalled to a String,
		// ListUtils.getMinDuration reduces that string, JAXBMarshall turns the result into an
		// XsDuration, InternalMarshall converts it to an atomic value, and
		// xsDayTimeDurationAtomicNew builds the stored duration. A failure at any stage is wrapped
		// below.
		try {

			// Minimum of the candidate total durations, converted to a day-time duration
			XsDuration newValue = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.getMinDuration((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Total_Durations(), String.class)), XsDuration.class), XsAnyAtomicType.class));


			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1091(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue); }

			// The old minimum is overwritten, not compared with the new one, so the result depends
			// only on what M_Aux_Candidate_Min_Total_Durations holds at this call.
			this.setM_Min_Total_Duration(newValue);

		} catch (Exception ex) {

			// Same exception handling as in every method here: wrapping happens at most once.
			if (ex instanceof OMRuntimeException)
				throw (OMRuntimeException)ex;
			throw new OMRuntimeException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1091(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}


	/***************************************
	* Fires the expressions in group 1092
	***************************************/
	public void fireMapMap_1092(List<SituationReference> situationList,BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1092(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}

		// Same marshalling chain as fireMapMap_1091, with ListUtils.getMaxDuration doing the
		// reduction over the max-candidate list.
		try {

			// Maximum of the candidate total durations, converted to a day-time duration
			XsDuration newValue = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.getMaxDuration((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Total_Durations(), String.class)), XsDuration.class), XsAnyAtomicType.class));


			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1092(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue); }

			// The previous maximum is replaced outright, so the candidate list must already
			// contain every value that should count.
			this.setM_Max_Total_Duration(newValue);

		} catch (Exception ex) {

			if (ex instanceof OMRuntimeException)
				throw (OMRuntimeException)ex;
			throw new OMRuntimeException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1092(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}


	/***************************************
	* Fires the expressions in group 1078
	***************************************/
	public void fireMapMap_1078(List<SituationReference> situationList,BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		// The triggering step execution supplies both the duration being added and the saved
		// duration being taken away; if it is null, the getter call throws inside the try and the
		// exception is wrapped.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1078(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}

		// Example: sum PT30M, triggering total PT10M, saved PT4M gives PT30M + PT10M − PT4M =
		// PT36M. If the saved value is what this execution added before, the sum changes only by
		// the difference, here PT6M.
		try {

			// (sum + total duration) minus the saved total duration if it exists, otherwise minus constant9
			XsDuration newValue = XPathFunctionsAndOperators.opSubtractDurations(XPathFunctionsAndOperators.opAddDurations( this.getM_Sum_Total_Duration(), triggeringContextInstance.getM_Total_Duration()),
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration())).toBoolean()
					? triggeringContextInstance.getM_Aux_Saved_Total_Duration() : Constants.constant9);


			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1078(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue); }

			// The averages computed by fireMapMap_1068 read this field, so this call must run
			// before them for a new average to include the change.
			this.setM_Sum_Total_Duration(newValue);

		} catch (Exception ex) {

			if (ex instanceof OMRuntimeException)
				throw (OMRuntimeException)ex;
			throw new OMRuntimeException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1078(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}


	/***************************************
	* Fires the expressions in group 1112
	***************************************/
	public void fireMapMap_1112(List<SituationReference> situationList,BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1112(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}

		// Unlike fireMapMap_1078, nothing is added: only the triggering execution's saved
		// contribution is removed. Example: sum PT36M with saved PT10M gives PT26M.
		try {

			// sum minus the saved total duration if it exists, otherwise minus constant9
			XsDuration newValue = XPathFunctionsAndOperators.opSubtractDurations(this.getM_Sum_Total_Duration(),
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration())).toBoolean()
					? triggeringContextInstance.getM_Aux_Saved_Total_Duration() : Constants.constant9);


			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1112(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue); }

			// The reduced sum is stored even when it falls below the previous one; this method
			// never checks its sign.
			this.setM_Sum_Total_Duration(newValue);

		} catch (Exception ex) {

			if (ex instanceof OMRuntimeException)
				throw (OMRuntimeException)ex;
			throw new OMRuntimeException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1112(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}


	/***************************************
	* Fires the expressions in group 1069
	***************************************/
	public void fireMapMap_1069(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1069(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}

		// As in fireMapMap_1068, the divisor is the same C_Finished that the comparison tested, so
		// both read one value.
		try {

			// Example: with M_Sum_Waiting_Duration PT9M and C_Finished 3, if 3 compares greater
			// than Constants.constant2, the result is PT3M; otherwise the empty duration is used.
			XsDuration newValue;

			// Average waiting duration over the finished count, or the empty duration otherwise
			if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(this.getC_Finished(), Constants.constant2)).toBoolean())
				newValue = XPathFunctionsAndOperators.opDivideDuration( this.getM_Sum_Waiting_Duration(), this.getC_Finished());
			else
				newValue = this.getM_Aux_Empty_Duration();


			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1069(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue); }

			// Reads the waiting sum that fireMapMap_1079 and fireMapMap_1113 maintain, so those
			// should run first.
			this.setM_Avg_Waiting_Duration(newValue);

		} catch (Exception ex) {

			if (ex instanceof OMRuntimeException)
				throw (OMRuntimeException)ex;
			throw new OMRuntimeException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1069(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}


	/***************************************
	* Fires the expressions in group 1094
	***************************************/
	public void fireMapMap_1094(List<SituationReference> situationList,BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1094(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}

		// Same five-stage chain as the total-duration minimum, applied to
		// M_Aux_Candidate_Min_Waiting_Durations.
		try {

			// Minimum of the candidate waiting durations, converted to a day-time duration
			XsDuration newValue = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.getMinDuration((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Waiting_Durations(), String.class)), XsDuration.class), XsAnyAtomicType.class));


			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1094(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue); }

			// Overwrites the minimum with the reduction of the current candidate list alone.
			this.setM_Min_Waiting_Duration(newValue);

		} catch (Exception ex) {

			if (ex instanceof OMRuntimeException)
				throw (OMRuntimeException)ex;
			throw new OMRuntimeException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1094(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}


	/***************************************
	* Fires the expressions in group 1095
	***************************************/
	public void fireMapMap_1095(List<SituationReference> situationList,BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1095(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}

		// Same chain, using ListUtils.getMaxDuration on M_Aux_Candidate_Max_Waiting_Durations.
		try {

			// Maximum of the candidate waiting durations, converted to a day-time duration
			XsDuration newValue = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.getMaxDuration((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Waiting_Durations(), String.class)), XsDuration.class), XsAnyAtomicType.class));


			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1095(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue); }

			// The previous maximum is dropped in favour of the new reduction.
			this.setM_Max_Waiting_Duration(newValue);

		} catch (Exception ex) {

			if (ex instanceof OMRuntimeException)
				throw (OMRuntimeException)ex;
			throw new OMRuntimeException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1095(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}


	/***************************************
	* Fires the expressions in group 1079
	***************************************/
	public void fireMapMap_1079(List<SituationReference> situationList,BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1079(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}

		// Example: waiting sum PT20M, triggering waiting PT5M, no saved waiting duration: fnExists
		// fails, so Constants.constant9 is subtracted from PT25M instead.
		try {

			// (sum + waiting duration) minus the saved waiting duration if it exists, otherwise minus constant9
			XsDuration newValue = XPathFunctionsAndOperators.opSubtractDurations(XPathFunctionsAndOperators.opAddDurations( this.getM_Sum_Waiting_Duration(), triggeringContextInstance.getM_Waiting_Duration()),
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration())).toBoolean()
					? triggeringContextInstance.getM_Aux_Saved_Waiting_Duration() : Constants.constant9);


			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1079(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue); }

			// The new waiting sum feeds fireMapMap_1069, which divides it by C_Finished.
			this.setM_Sum_Waiting_Duration(newValue);

		} catch (Exception ex) {

			if (ex instanceof OMRuntimeException)
				throw (OMRuntimeException)ex;
			throw new OMRuntimeException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1079(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}


	/***************************************
	* Fires the expressions in group 1113
	***************************************/
	public void fireMapMap_1113(List<SituationReference> situationList,BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1113(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}

		// Example: waiting sum PT25M with saved PT5M gives PT20M; when no saved value exists,
		// Constants.constant9 is subtracted instead.
		try {

			// sum minus the saved waiting duration if it exists, otherwise minus constant9
			XsDuration newValue = XPathFunctionsAndOperators.opSubtractDurations(this.getM_Sum_Waiting_Duration(),
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration())).toBoolean()
					? triggeringContextInstance.getM_Aux_Saved_Waiting_Duration() : Constants.constant9);


			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1113(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue); }

			// Stored unconditionally; any later average reads this reduced sum.
			this.setM_Sum_Waiting_Duration(newValue);

		} catch (Exception ex) {

			if (ex instanceof OMRuntimeException)
				throw (OMRuntimeException)ex;
			throw new OMRuntimeException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1113(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}


	/***************************************
	* Fires the expressions in group 1070
	***************************************/
	public void fireMapMap_1070(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1070(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}

		// Only M_Sum_Working_Duration, C_Finished and M_Aux_Empty_Duration are read; no triggering
		// execution is involved.
		try {

			// Example: with M_Sum_Working_Duration PT1H and C_Finished 4, if 4 compares greater
			// than Constants.constant2, the result is PT15M.
			XsDuration newValue;

			// Average working duration over the finished count, or the empty duration otherwise
			if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(this.getC_Finished(), Constants.constant2)).toBoolean())
				newValue = XPathFunctionsAndOperators.opDivideDuration( this.getM_Sum_Working_Duration(), this.getC_Finished());
			else
				newValue = this.getM_Aux_Empty_Duration();


			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1070(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue); }

			// The working average is overwritten on every call, even when the else branch supplies
			// the empty duration.
			this.setM_Avg_Working_Duration(newValue);

		} catch (Exception ex) {

			if (ex instanceof OMRuntimeException)
				throw (OMRuntimeException)ex;
			throw new OMRuntimeException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1070(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}


	/***************************************
	* Fires the expressions in group 1097
	***************************************/
	public void fireMapMap_1097(List<SituationReference> situationList,BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1097(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}

		// Same marshalling chain as the other minimum methods, here fed by
		// M_Aux_Candidate_Min_Working_Durations.
		try {

			// Minimum of the candidate working durations, converted to a day-time duration
			XsDuration newValue = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.getMinDuration((String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Working_Durations(), String.class)), XsDuration.class), XsAnyAtomicType.class));


			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1097(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue); }

			// The minimum working duration is replaced by the reduction of the current candidates,
			// whatever the previous value was.
			this.setM_Min_Working_Duration(newValue);

		} catch (Exception ex) {

			if (ex instanceof OMRuntimeException)
				throw (OMRuntimeException)ex;
			throw new OMRuntimeException(ex);
		}

		// Reached only after the setter has succeeded, so an exit line shows that the new minimum
		// was stored.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1097(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}


}
