/*
 * Keeps aggregate duration statistics for a monitoring context. Each method recomputes one metric
 * from other metrics of this context and, in most methods, from the triggering execution instance
 * that caused the update. The candidate-list methods rewrite a string-encoded list of durations
 * with ListUtils, and the minimum methods read that list back and turn its smallest entry into an
 * xs:dayTimeDuration. The sum-of-squares methods keep a running total of squared working
 * durations, which the standard-deviation method combines with the finished count and the average.
 * Each method reads the metric values stored by earlier calls, so the caller's call order decides
 * which updates a result reflects.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;

public abstract class BaseBeanTask_Definition_Inline extends BaseMonitoringContext implements com.ibm.wbimonitor.mc.BaseTask_Definition_Inline {
	/**
	 * Per-instance source name made of the fixed class path plus ':' and beanCount, so trace lines
	 * from different beans can be told apart; each logp call passes it as the source class, and it
	 * is not used to look up a logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline"+":"+beanCount;
	/**
	 * Shared by all instances; the second argument names the resource bundle that the logger
	 * resolves messages against.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Sets M_Min_Total_Duration to the smallest entry of the candidate min total durations list.
	 * The list metric is marshalled to a plain String and ListUtils.getMinDuration picks the
	 * minimum. The result is unmarshalled to XsDuration and re-marshalled to XsAnyAtomicType so
	 * that xsDayTimeDurationAtomicNew can cast it. fireMapMap_2549 and fireMapMap_2610 write the
	 * list, so the result reflects the last of those calls. Neither parameter is read.
	 */
	public void fireMapMap_2560(final List<SituationReference> situationList, final BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {

			// The level is checked first, so the message string with the instance ID is built only
			// when FINER is enabled.
			if (logger.isLoggable(WsLevel.FINER))  
				logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2560(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				XsDuration exprOutput = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.getMinDuration((java.lang.String)JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Total_Durations(),java.lang.String.class)),XsDuration.class),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
				// The computed value is traced before it is stored, so a FINEST trace shows it
				// even if the setter then fails.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_2560(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
				this.setM_Min_Total_Duration(exprOutput);
			}
			catch (Exception ex) {
				// An OMRuntimeException passes through unchanged so it is not wrapped twice, and
				// any other failure, such as a marshalling or cast error, is wrapped. When the
				// expression throws, the setter is never reached, so the metric keeps its previous
				// value.
				if (ex instanceof OMRuntimeException)
					throw (OMRuntimeException)ex;
				throw new OMRuntimeException(ex);
			}
		// This exit trace runs only on normal completion; a thrown exception skips it.
		if (logger.isLoggable(WsLevel.FINER))  
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2560(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
			}

		public void fireMapMap_2570(final List<SituationReference> situationList, final BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {

			if (logger.isLoggable(WsLevel.FINER))  
				logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2570(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				// Copies M_Min_Waiting_Duration into its string metric through the xs:string cast,
				// so the string follows whatever the duration metric holds at call time;
				// triggeringContextInstance is not used.
				XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Min_Waiting_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_2570(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
				this.setM_Min_Waiting_Duration_Xs_Format(exprOutput);
			}
			catch (Exception ex) {
				if (ex instanceof OMRuntimeException)
					throw (OMRuntimeException)ex;
				throw new OMRuntimeException(ex);
			}
		if (logger.isLoggable(WsLevel.FINER))  
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2570(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
			}

		public void fireMapMap_2561(final List<SituationReference> situationList, final BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {

			if (logger.isLoggable(WsLevel.FINER))  
				logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2561(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				// Same steps as fireMapMap_2560, applied to the candidate min working durations
				// list, with the minimum stored as M_Min_Working_Duration.
				XsDuration exprOutput = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.getMinDuration((java.lang.String)JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Working_Durations(),java.lang.String.class)),XsDuration.class),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_2561(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
				this.setM_Min_Working_Duration(exprOutput);
			}
			catch (Exception ex) {
				if (ex instanceof OMRuntimeException)
					throw (OMRuntimeException)ex;
				throw new OMRuntimeException(ex);
			}
		if (logger.isLoggable(WsLevel.FINER))  
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2561(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
			}

		public void fireMapMap_2571(final List<SituationReference> situationList, final BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {

			if (logger.isLoggable(WsLevel.FINER))  
				logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2571(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				// String copy of M_Max_Total_Duration, built the same way as in fireMapMap_2570.
				XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Max_Total_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_2571(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
				this.setM_Max_Total_Duration_Xs_Format(exprOutput);
			}
			catch (Exception ex) {
				if (ex instanceof OMRuntimeException)
					throw (OMRuntimeException)ex;
				throw new OMRuntimeException(ex);
			}
		if (logger.isLoggable(WsLevel.FINER))  
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2571(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
			}

		// Standard deviation of the working duration, derived from the sum of squares and the average
		public void fireMapMap_2737(final List<SituationReference> situationList) throws OMRuntimeException {

			// Unlike its neighbours, this method takes no triggering instance; it reads only this
			// context's finished count, sum of squares and average.
			if (logger.isLoggable(WsLevel.FINER))  
				logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2737(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				// Three cases. If C_Finished exceeds constant3 and both the sum of squares and the
				// average exist, the variance is the sum of squares divided by C_Finished minus
				// the square of the average divided by constant159. That is the mean of the
				// squares minus the square of the mean, both in constant159 units. fnConcat places
				// the square root from MathUtils.sqrt between constant160 and constant161, and the
				// text is parsed as a dayTimeDuration. Otherwise, a count equal to constant3
				// yields constant9, and any other case yields the empty duration.
				XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getC_Finished(),Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Aux_Sum_Squares_Working_Duration())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Avg_Working_Duration())).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant160,XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(MathUtils.sqrt((BigDecimal)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericDivide(getM_Aux_Sum_Squares_Working_Duration(),XPathFunctionsAndOperators.xsDecimal(getC_Finished())),XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Working_Duration(),Constants.constant159),XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Working_Duration(),Constants.constant159))),BigDecimal.class)),XsDecimal.class),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant161,XsAnyAtomicType.class)),XsAnyAtomicType.class)) : XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getC_Finished(),Constants.constant3)).toBoolean() ? Constants.constant9 : getM_Aux_Empty_Duration();
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_2737(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
				// Example in constant159 units: four finished instances with durations 1, 2, 3 and
				// 6 give a sum of squares of 50 and an average of 3. Then 50 / 4 = 12.5, minus 3 *
				// 3 = 9, leaves 3.5, and its square root of about 1.87 becomes the stored
				// deviation.
				this.setM_StdDev_Working_Duration(exprOutput);
			}
			catch (Exception ex) {
				if (ex instanceof OMRuntimeException)
					throw (OMRuntimeException)ex;
				throw new OMRuntimeException(ex);
			}
		if (logger.isLoggable(WsLevel.FINER))  
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2737(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
			}

		public void fireMapMap_2572(final List<SituationReference> situationList, final BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {

			if (logger.isLoggable(WsLevel.FINER))  
				logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2572(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				// String copy of M_Avg_Working_Duration; it reads the stored average as it stands
				// and does not recompute it.
				XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Avg_Working_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_2572(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
				this.setM_Avg_Working_Duration_Xs_Format(exprOutput);
			}
			catch (Exception ex) {
				if (ex instanceof OMRuntimeException)
					throw (OMRuntimeException)ex;
				throw new OMRuntimeException(ex);
			}
		if (logger.isLoggable(WsLevel.FINER))  
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2572(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
			}

		public void fireMapMap_2549(final List<SituationReference> situationList, final BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {

			if (logger.isLoggable(WsLevel.FINER))  
				logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2549(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				// Rewrites the candidate min total durations list. ListUtils.updateDurationList
				// receives the current list text, the empty duration, constant117, the triggering
				// instance's new total duration, its previously saved total duration and
				// constant89. Each argument is converted to the Java type the helper expects, and
				// the returned string is unmarshalled back to XsString. fireMapMap_2560 reads the
				// resulting list to derive the minimum.
				XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((String)JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Total_Durations(),String.class),(Duration)JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),Duration.class),(Boolean)JAXBMarshall.instance.marshall(Constants.constant117,Boolean.class),(Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Total_Duration(),Duration.class),(Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(),Duration.class),(BigInteger)JAXBMarshall.instance.marshall(Constants.constant89,BigInteger.class)),XsString.class);
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_2549(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
				this.setM_Aux_Candidate_Min_Total_Durations(exprOutput);
			}
			catch (Exception ex) {
				if (ex instanceof OMRuntimeException)
					throw (OMRuntimeException)ex;
				throw new OMRuntimeException(ex);
			}
		if (logger.isLoggable(WsLevel.FINER))  
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2549(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
			}

		public void fireMapMap_2610(final List<SituationReference> situationList, final BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {

			if (logger.isLoggable(WsLevel.FINER))  
				logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2610(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				// Same call as fireMapMap_2549, except that the empty duration is passed where the
				// new total duration goes. Only the triggering instance's saved total duration is
				// supplied, and no new value is offered to the list.
				XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((String)JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Total_Durations(),String.class),(Duration)JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),Duration.class),(Boolean)JAXBMarshall.instance.marshall(Constants.constant117,Boolean.class),(Duration)JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),Duration.class),(Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(),Duration.class),(BigInteger)JAXBMarshall.instance.marshall(Constants.constant89,BigInteger.class)),XsString.class);
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_2610(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
				this.setM_Aux_Candidate_Min_Total_Durations(exprOutput);
			}
			catch (Exception ex) {
				if (ex instanceof OMRuntimeException)
					throw (OMRuntimeException)ex;
				throw new OMRuntimeException(ex);
			}
		if (logger.isLoggable(WsLevel.FINER))  
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2610(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
			}

		public void fireMapMap_2550(final List<SituationReference> situationList, final BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {

			if (logger.isLoggable(WsLevel.FINER))  
				logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2550(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				// Updates the running sum of squares. It adds the square of the triggering
				// instance's working duration in constant159 units and subtracts the square of its
				// saved working duration, or constant162 when no saved value exists. An instance
				// that reports again therefore replaces its earlier contribution instead of
				// counting twice. Example: a sum of 50, a new duration of 5 and a saved duration
				// of 3 give 50 + 25 - 9 = 66.
				XsDecimal exprOutput = XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericAdd(getM_Aux_Sum_Squares_Working_Duration(),XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Working_Duration(),com.ibm.wbimonitor.mm.runtime.Constants.constant159),XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Working_Duration(),com.ibm.wbimonitor.mm.runtime.Constants.constant159))),XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Working_Duration())).toBoolean() ? XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(),com.ibm.wbimonitor.mm.runtime.Constants.constant159),XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(),com.ibm.wbimonitor.mm.runtime.Constants.constant159)) : com.ibm.wbimonitor.mm.runtime.Constants.constant162);
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_2550(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
				this.setM_Aux_Sum_Squares_Working_Duration(exprOutput);
			}
			catch (Exception ex) {
				if (ex instanceof OMRuntimeException)
					throw (OMRuntimeException)ex;
				throw new OMRuntimeException(ex);
			}
		if (logger.isLoggable(WsLevel.FINER))  
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2550(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
			}

		public void fireMapMap_2611(final List<SituationReference> situationList, final BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException {

			if (logger.isLoggable(WsLevel.FINER))  
				logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2611(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				// Subtracts only the square of the saved working duration, or constant162 when
				// none is saved, which withdraws the instance's earlier contribution without
				// adding a new one. With a sum of 66 and a saved duration of 5, the result is 66 -
				// 25 = 41.
				XsDecimal exprOutput = XPathFunctionsAndOperators.opNumericSubtract(getM_Aux_Sum_Squares_Working_Duration(),XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Working_Duration())).toBoolean() ? XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(),com.ibm.wbimonitor.mm.runtime.Constants.constant159),XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(),com.ibm.wbimonitor.mm.runtime.Constants.constant159)) : com.ibm.wbimonitor.mm.runtime.Constants.constant162);
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_2611(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
				this.setM_Aux_Sum_Squares_Working_Duration(exprOutput);
			}
			catch (Exception ex) {
				if (ex instanceof OMRuntimeException)
					throw (OMRuntimeException)ex;
				throw new OMRuntimeException(ex);
			}
		if (logger.isLoggable(WsLevel.FINER))  
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_2611(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
			}

}
