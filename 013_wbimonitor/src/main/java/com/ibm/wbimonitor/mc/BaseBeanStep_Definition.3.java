/*
 * Keeps step-level monitoring metrics up to date: each public method evaluates one expression over
 * values held by this context, and sometimes over the step execution that triggered it, then
 * stores the result through a setter. Every method follows the same path: a guarded FINER entry
 * trace, the computation inside a try block, a FINEST trace of the new value, the setter call, and
 * a FINER exit trace. Several methods turn a stored duration into a string. That string reflects
 * whatever the duration held when the method ran, so the formatted max working duration is current
 * only if fireMapMap_1108 runs after fireMapMap_1098.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Declared abstract, so only a concrete subclass is instantiated. The metric getters and setters
 * used below operate on this instance's monitoring-context state.
 */
public abstract class BaseBeanStep_Definition extends BaseMonitoringContext 
	 implements BaseStep_Definition{


    /**
     * One static logger serves every instance. Its second argument names the resource bundle for
     * localized runtime messages, but the trace calls below pass literal text.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Built once per instance at construction, from whatever beanCount holds at that moment; later
     * changes to beanCount do not alter it. It is passed as the source-class argument of every
     * logp call, so traces from different instances can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition" + ":" + beanCount;

	/**
	 * Computes the maximum working duration from the candidate working durations gathered from the step executions.
	 * 
	 */
	public void fireMapMap_1098(List<SituationReference> situationList, BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {

		// The isLoggable guard keeps the message string from being concatenated when FINER tracing
		// is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1098(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsDuration exprOutput__54710;
			// The maximum is taken in four steps. First, JAXB marshalling turns the candidate
			// durations into a String. ListUtils.getMaxDuration then picks the largest from that
			// String. Its result is unmarshalled back into an XsDuration and marshalled to an
			// XsAnyAtomicType, and xsDayTimeDurationAtomicNew finally casts it to a day-time
			// duration. For example, candidates PT5M, PT12M and PT7M yield PT12M.
			exprOutput__54710 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
						com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(
						com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.getMaxDuration(
						 (java.lang.String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Working_Durations(), java.lang.String.class )
						)
						,com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.class )
						,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1098(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54710);
			}

			// This setter is reached only when every step above succeeded, so a failed evaluation
			// leaves the previous maximum in place. fireMapMap_1108 formats the value stored here.
			this.setM_Max_Working_Duration(exprOutput__54710);
		}
		catch (Exception e) {
			// An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Any other
			// exception, for example from marshalling or from the duration cast, is wrapped so
			// callers only have to handle OMRuntimeException.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			// The exit trace is skipped whenever the catch block rethrows, so an entry trace with
			// no matching exit marks a failed evaluation.
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1098(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
	/**
	 * Adds the step execution's working duration to the summed working duration,
	 * minus its previously saved working duration if there is one.
	 * 
	 */
	public void fireMapMap_1080(List<SituationReference> situationList, BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1080(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsDuration exprOutput__54673;
			// The new sum is the old sum plus the triggering execution's working duration, minus
			// that execution's saved working duration. If no saved duration exists (fnExists is
			// false), Constants.constant9 is subtracted instead. As a worked case: with a sum of
			// PT10M, a reported PT3M and a saved PT2M, the result is PT11M. The sum therefore
			// moves only by the change since the execution's last saved value, and earlier
			// contributions are not counted twice.
			exprOutput__54673 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opSubtractDurations(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opAddDurations(this.getM_Sum_Working_Duration(), 
						triggeringContextInstance.getM_Working_Duration()), 
							(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
								com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists(
										triggeringContextInstance.getM_Aux_Saved_Working_Duration()
									)
								).toBoolean() ? triggeringContextInstance.getM_Aux_Saved_Working_Duration() : com.ibm.wbimonitor.mm.runtime.Constants.constant9));
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1080(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54673);
			}

			// The running sum is replaced only after the whole expression has evaluated. An
			// exception leaves the old sum intact.
			this.setM_Sum_Working_Duration(exprOutput__54673);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1080(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
	/**
	 * Subtracts the step execution's saved working duration from the summed working duration.
	 * 
	 */
	public void fireMapMap_1114(List<SituationReference> situationList, BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1114(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsDuration exprOutput__54672;
			// Removes the triggering execution's saved working duration from the running sum.
			// Unlike fireMapMap_1080, it uses that value directly, without an exists check or a
			// fallback constant. Example: a sum of PT11M with a saved PT3M becomes PT8M.
			exprOutput__54672 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opSubtractDurations(this.getM_Sum_Working_Duration(), 
						triggeringContextInstance.getM_Aux_Saved_Working_Duration());
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1114(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54672);
			}

			// Same running-sum field that fireMapMap_1080 writes, so the two methods adjust one
			// shared total.
			this.setM_Sum_Working_Duration(exprOutput__54672);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1114(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
	/**
	 * Computes the number of instances in progress: started minus finished.
	 * 
	 */
	public void fireMapMap_1057(List<SituationReference> situationList, BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1057(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsInteger exprOutput__54713;
			// Integer subtraction of the finished count from the started count. For example, 5
			// started and 2 finished gives 3 in progress. The result is derived from the two
			// counters each time, not adjusted by increments.
			exprOutput__54713 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericSubtract(this.getC_Started(), this.getC_Finished());
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1057(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54713);
			}

			// The in-progress value is overwritten, not accumulated.
			this.setM_In_Progress(exprOutput__54713);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1057(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
	/**
	 * Gets the formatted max total duration in form of a string
	 * 
	 */
	public void fireMapMap_1102(List<SituationReference> situationList, BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1102(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput__54697;
			// The stored duration is marshalled to an XsAnyAtomicType and then cast to xs:string
			// by xsStringAtomic. For a duration this gives its lexical form, so 90 minutes appears
			// as PT1H30M. The string is a snapshot of the duration at this moment.
			exprOutput__54697 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(this.getM_Max_Total_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1102(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54697);
			}

			// Any later change to the max total duration is not reflected here until this method
			// runs again.
			this.setM_Max_Total_Duration_Xs_Format(exprOutput__54697);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1102(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
	/**
	 * Gets the formatted min total duration in form of a string
	 * 
	 */
	public void fireMapMap_1103(List<SituationReference> situationList, BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1103(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput__54698;
			// Same marshal-and-cast path as the max total duration, applied to the minimum total
			// duration.
			exprOutput__54698 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(this.getM_Min_Total_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1103(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54698);
			}

			this.setM_Min_Total_Duration_Xs_Format(exprOutput__54698);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1103(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
	/**
	 * Gets the average total duration, formatted
	 * 
	 */
	public void fireMapMap_1072(List<SituationReference> situationList) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1072(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput__54726;
			// This variant takes only the situation list, with no triggering execution, because
			// the formatted value depends solely on the average already stored in this context.
			exprOutput__54726 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(this.getM_Avg_Total_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1072(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54726);
			}

			this.setM_Avg_Total_Duration_Xs_Format(exprOutput__54726);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1072(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
	/**
	 * Gets the formatted summed total duration in form of a string
	 * 
	 */
	public void fireMapMap_1099(List<SituationReference> situationList, BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1099(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput__54696;
			// Formats the running total duration in the same way. The result is stale if the total
			// is updated after this call.
			exprOutput__54696 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(this.getM_Sum_Total_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1099(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54696);
			}

			this.setM_Sum_Total_Duration_Xs_Format(exprOutput__54696);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1099(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
	/**
	 * Gets the formatted max waiting duration in form of a string
	 * 
	 */
	public void fireMapMap_1105(List<SituationReference> situationList, BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1105(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput__54692;
			// Converts the stored max waiting duration to its string form through the shared
			// marshal-and-cast path.
			exprOutput__54692 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(this.getM_Max_Waiting_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1105(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54692);
			}

			this.setM_Max_Waiting_Duration_Xs_Format(exprOutput__54692);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1105(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
	/**
	 * Gets the formatted min waiting duration in form of a string
	 * 
	 */
	public void fireMapMap_1106(List<SituationReference> situationList, BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1106(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput__54694;
			// Converts the stored min waiting duration to its string form in the same way.
			exprOutput__54694 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(this.getM_Min_Waiting_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1106(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54694);
			}

			this.setM_Min_Waiting_Duration_Xs_Format(exprOutput__54694);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1106(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
	/**
	 * Gets the average waiting duration, formatted
	 * 
	 */
	public void fireMapMap_1073(List<SituationReference> situationList) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1073(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput__54695;
			// Like fireMapMap_1072, this needs no triggering execution. It formats the average
			// waiting duration already held by this context.
			exprOutput__54695 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(this.getM_Avg_Waiting_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1073(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54695);
			}

			this.setM_Avg_Waiting_Duration_Xs_Format(exprOutput__54695);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1073(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
	/**
	 * Gets the formatted summed waiting duration in form of a string
	 * 
	 */
	public void fireMapMap_1100(List<SituationReference> situationList, BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1100(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput__54693;
			// Formats the running total waiting duration as a string.
			exprOutput__54693 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(this.getM_Sum_Waiting_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1100(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54693);
			}

			this.setM_Sum_Waiting_Duration_Xs_Format(exprOutput__54693);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1100(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
	/**
	 * Gets the formatted max working duration
	 * 
	 */
	public void fireMapMap_1108(List<SituationReference> situationList, BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1108(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
		}

		try {
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput__54699;
			// Reads the maximum that fireMapMap_1098 stores. If this runs first, the string shows
			// the previous maximum, for example PT12M, even after a larger candidate has arrived.
			exprOutput__54699 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(this.getM_Max_Working_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
		
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1108(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput__54699);
			}

			// Written only when the conversion succeeds. A failure leaves the old formatted string
			// in place.
			this.setM_Max_Working_Duration_Xs_Format(exprOutput__54699);
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1108(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}
			 
}
