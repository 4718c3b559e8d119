/*
 * Keeps one monitoring context's duration statistics current by recomputing one derived value per
 * fireMapMap method and storing it through the context's own setter. Three kinds of computation
 * appear: copying a duration or decimal into an XsString "_Xs_Format" field through
 * xsStringAtomic, maintaining candidate duration lists through ListUtils, and adjusting a running
 * sum of squared waiting durations. The candidate-list and sum-of-squares methods, and the
 * minimum-duration method, take a BaseTask_Execution_Inline; the list and sum-of-squares ones read
 * its current and saved durations. Every method follows the same sequence: FINER entry log,
 * compute, FINEST log of the new value, setter call, exception wrapping, FINER exit log.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Monitoring context bean whose fireMapMap methods recompute duration
 * values and log their entry, new values and exit.
 */
public abstract class BaseBeanTask_Definition_Inline
	extends BaseMonitoringContext
	implements BaseTask_Definition_Inline
{
		/**
		 * Instance field, so it is built when each bean is constructed and carries that bean's
		 * beanCount suffix; it is passed to logp as the source class so log records from different
		 * bean instances can be told apart.
		 */
		private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline:" + beanCount;
		/**
		 * A single static logger shared by all instances, bound to the runtimeMessages resource
		 * bundle; only LOGGER_NAME varies per instance.
		 */
		private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

		/**
		 * Refreshes the string form of the maximum waiting duration; situationList and
		 * triggeringContextInstance are not read here.
		 */
		public void fireMapMap_2574(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException 
		{
			// The isLoggable guard avoids building the message string and calling
			// getFrameworkInstanceID when FINER is disabled.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2574(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				XsString l_LocalExprResult3850160;
				// InternalMarshall turns the stored value into an XsAnyAtomicType, and
				// xsStringAtomic converts that atomic value to an XsString; if marshall returns
				// something else the cast throws ClassCastException, which the catch below wraps.
				l_LocalExprResult3850160 = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(this.getM_Max_Waiting_Duration(),XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2574(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+ l_LocalExprResult3850160);
				// Reached only when the conversion succeeded, so a failure leaves the previous
				// formatted value in place.
				this.setM_Max_Waiting_Duration_Xs_Format(l_LocalExprResult3850160);
			} catch (java.lang.Exception e){
				if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
					throw (OMRuntimeException)e;
				else 
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
			// Written only on normal completion, so a FINER trace with an entry line but no exit
			// line marks a failed recomputation.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2574(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
		/**
		 * Derives the minimum waiting duration from the serialized candidate list kept in the
		 * auxiliary min-candidates field.
		 */
		public void fireMapMap_2564(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException 
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2564(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				XsDuration l_LocalExprResult3850161;
				// The chain runs inside out: the candidate field is marshalled to a java String,
				// ListUtils.getMinDuration picks a value from it, JAXBMarshall unmarshalls the
				// result into an XsDuration, InternalMarshall turns that into an atomic value, and
				// xsDayTimeDurationAtomicNew builds the XsDuration that gets stored.
				l_LocalExprResult3850161 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.getMinDuration((java.lang.String)JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Waiting_Durations(),java.lang.String.class)),XsDuration.class),XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2564(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+ l_LocalExprResult3850161);
				// Overwrites the minimum waiting duration with the value chosen from the current
				// candidate list, so the list field must already be up to date when this runs.
				this.setM_Min_Waiting_Duration(l_LocalExprResult3850161);
			} catch (java.lang.Exception e){
				if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
					throw (OMRuntimeException)e;
				else 
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2564(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
		/**
		 * Same pattern as fireMapMap_2574, applied to the average total duration.
		 */
		public void fireMapMap_2575(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException 
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2575(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				XsString l_LocalExprResult3850162;
				// Any atomic value InternalMarshall produces for the average is accepted;
				// xsStringAtomic does the conversion to XsString.
				l_LocalExprResult3850162 = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(this.getM_Avg_Total_Duration(),XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2575(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+ l_LocalExprResult3850162);
				this.setM_Avg_Total_Duration_Xs_Format(l_LocalExprResult3850162);
			} catch (java.lang.Exception e){
				if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
					throw (OMRuntimeException)e;
				else 
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2575(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
		/**
		 * Same pattern again, for the summed working duration.
		 */
		public void fireMapMap_2565(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException 
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2565(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				XsString l_LocalExprResult3850163;
				// The sum is read through its getter at call time, so calling this before the sum
				// is updated stores a stale string.
				l_LocalExprResult3850163 = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(this.getM_Sum_Working_Duration(),XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2565(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+ l_LocalExprResult3850163);
				this.setM_Sum_Working_Duration_Xs_Format(l_LocalExprResult3850163);
			} catch (java.lang.Exception e){
				if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
					throw (OMRuntimeException)e;
				else 
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2565(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
		/**
		 * Updates the serialized list of candidate maximum total durations using the triggering
		 * task's current and saved total durations.
		 */
		public void fireMapMap_2552(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException 
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2552(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				XsString l_LocalExprResult3850164;
				// updateDurationList receives, in order: the current list as a String, this
				// context's empty-duration value, the Boolean form of Constants.constant163, the
				// triggering task's current total duration, its saved total duration, and the
				// BigInteger form of Constants.constant89; the returned object is unmarshalled
				// back into an XsString.
				l_LocalExprResult3850164 = (XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((java.lang.String)JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Total_Durations(),java.lang.String.class),((javax.xml.datatype.Duration)JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class)),((java.lang.Boolean)JAXBMarshall.instance.marshall(Constants.constant163,java.lang.Boolean.class)),((javax.xml.datatype.Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Total_Duration(),javax.xml.datatype.Duration.class)),((javax.xml.datatype.Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(),javax.xml.datatype.Duration.class)),((java.math.BigInteger)JAXBMarshall.instance.marshall(Constants.constant89,java.math.BigInteger.class))),XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2552(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+ l_LocalExprResult3850164);
				// Replaces the whole list field with the returned string; the list is not changed
				// in place.
				this.setM_Aux_Candidate_Max_Total_Durations(l_LocalExprResult3850164);
			} catch (java.lang.Exception e){
				if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
					throw (OMRuntimeException)e;
				else 
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2552(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
		/**
		 * Variant of fireMapMap_2552 for the same list field.
		 */
		public void fireMapMap_2613(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException 
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2613(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				XsString l_LocalExprResult3850165;
				// Identical to the call in fireMapMap_2552 except that the fourth argument is this
				// context's empty duration, not the triggering task's current total duration; only
				// the saved total duration comes from the triggering task.
				l_LocalExprResult3850165 = (XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((java.lang.String)JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Total_Durations(),java.lang.String.class),((javax.xml.datatype.Duration)JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class)),((java.lang.Boolean)JAXBMarshall.instance.marshall(Constants.constant163,java.lang.Boolean.class)),((javax.xml.datatype.Duration)JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class)),((javax.xml.datatype.Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(),javax.xml.datatype.Duration.class)),((java.math.BigInteger)JAXBMarshall.instance.marshall(Constants.constant89,java.math.BigInteger.class))),XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2613(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+ l_LocalExprResult3850165);
				this.setM_Aux_Candidate_Max_Total_Durations(l_LocalExprResult3850165);
			} catch (java.lang.Exception e){
				if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
					throw (OMRuntimeException)e;
				else 
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2613(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
		/**
		 * The only method here without a triggering context parameter, because its value comes
		 * solely from this context.
		 */
		public void fireMapMap_2760(List<SituationReference> situationList) throws OMRuntimeException 
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2760(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				XsString l_LocalExprResult3850166;
				// Converts the stored working-duration standard deviation to an XsString in the
				// same way as the other "_Xs_Format" methods.
				l_LocalExprResult3850166 = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(this.getM_StdDev_Working_Duration(),XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2760(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+ l_LocalExprResult3850166);
				this.setM_StdDev_Working_Duration_Xs_Format(l_LocalExprResult3850166);
			} catch (java.lang.Exception e){
				if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
					throw (OMRuntimeException)e;
				else 
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2760(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
		/**
		 * Working-duration counterpart of fireMapMap_2552, operating on the candidate maximum
		 * working durations list.
		 */
		public void fireMapMap_2553(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException 
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2553(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				XsString l_LocalExprResult3850167;
				// Argument order matches fireMapMap_2552: current list string, empty duration,
				// Boolean from Constants.constant163, the task's current working duration, its
				// saved working duration, and BigInteger from Constants.constant89.
				l_LocalExprResult3850167 = (XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((java.lang.String)JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Working_Durations(),java.lang.String.class),((javax.xml.datatype.Duration)JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class)),((java.lang.Boolean)JAXBMarshall.instance.marshall(Constants.constant163,java.lang.Boolean.class)),((javax.xml.datatype.Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Working_Duration(),javax.xml.datatype.Duration.class)),((javax.xml.datatype.Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(),javax.xml.datatype.Duration.class)),((java.math.BigInteger)JAXBMarshall.instance.marshall(Constants.constant89,java.math.BigInteger.class))),XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2553(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+ l_LocalExprResult3850167);
				this.setM_Aux_Candidate_Max_Working_Durations(l_LocalExprResult3850167);
			} catch (java.lang.Exception e){
				if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
					throw (OMRuntimeException)e;
				else 
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2553(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
		/**
		 * Working-duration counterpart of fireMapMap_2613.
		 */
		public void fireMapMap_2614(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException 
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2614(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				XsString l_LocalExprResult3850168;
				// As in fireMapMap_2613, the empty duration replaces the task's current working
				// duration as the fourth argument; the saved working duration is still passed
				// fifth.
				l_LocalExprResult3850168 = (XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((java.lang.String)JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Working_Durations(),java.lang.String.class),((javax.xml.datatype.Duration)JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class)),((java.lang.Boolean)JAXBMarshall.instance.marshall(Constants.constant163,java.lang.Boolean.class)),((javax.xml.datatype.Duration)JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class)),((javax.xml.datatype.Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(),javax.xml.datatype.Duration.class)),((java.math.BigInteger)JAXBMarshall.instance.marshall(Constants.constant89,java.math.BigInteger.class))),XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2614(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+ l_LocalExprResult3850168);
				this.setM_Aux_Candidate_Max_Working_Durations(l_LocalExprResult3850168);
			} catch (java.lang.Exception e){
				if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
					throw (OMRuntimeException)e;
				else 
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2614(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
		/**
		 * Adjusts the running sum of squared waiting durations, replacing the task's previously
		 * counted contribution with its current one.
		 */
		public void fireMapMap_2554(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException 
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2554(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				XsDecimal l_LocalExprResult3850169;
				// Each duration is first turned into a decimal by opDivideDurations with
				// Constants.constant159, then squared by multiplying it with itself. The result is
				// the old sum, plus the square of the current waiting duration, minus the square
				// of the saved one when fnExists reports a saved value, or minus
				// Constants.constant162 otherwise. Example: old sum 10, current quotient 3, saved
				// quotient 2 gives 10 + 9 - 4 = 15.
				l_LocalExprResult3850169 = XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericAdd(this.getM_Aux_Sum_Squares_Waiting_Duration(),XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Waiting_Duration(),Constants.constant159),XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Waiting_Duration(),Constants.constant159))),XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration())).toBoolean()?XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(),Constants.constant159),XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(),Constants.constant159)):Constants.constant162);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2554(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+ l_LocalExprResult3850169);
				// Stores the adjusted sum; if any arithmetic step throws, the old sum stays in
				// place.
				this.setM_Aux_Sum_Squares_Waiting_Duration(l_LocalExprResult3850169);
			} catch (java.lang.Exception e){
				if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
					throw (OMRuntimeException)e;
				else 
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2554(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
		/**
		 * Removes only the task's previously counted contribution from the sum of squares, without
		 * adding a current one.
		 */
		public void fireMapMap_2615(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException 
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2615(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
			try {
				XsDecimal l_LocalExprResult3850170;
				// When a saved waiting duration exists its quotient by Constants.constant159 is
				// squared and subtracted, otherwise Constants.constant162 is subtracted. Example:
				// old sum 15 and saved quotient 2 give 15 - 4 = 11.
				l_LocalExprResult3850170 = XPathFunctionsAndOperators.opNumericSubtract(this.getM_Aux_Sum_Squares_Waiting_Duration(),XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration())).toBoolean()?XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(),Constants.constant159),XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(),Constants.constant159)):Constants.constant162);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2615(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+ l_LocalExprResult3850170);
				// Writes the reduced sum back to the same field that fireMapMap_2554 updates, so
				// the two methods adjust one shared accumulator.
				this.setM_Aux_Sum_Squares_Waiting_Duration(l_LocalExprResult3850170);
			} catch (java.lang.Exception e){
				if (e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException)
					throw (OMRuntimeException)e;
				else 
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
			// As in the other methods, this exit record is logged only when the sum was stored
			// without an exception.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2615(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
}
