package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/*
 * Fires map-based recalculations of duration aggregates for a bean task definition,
 * logging entry, exit and new values along the way.
 */
public abstract class BaseBeanTask_Definition extends BaseMonitoringContext implements com.ibm.wbimonitor.mc.BaseTask_Definition {

	/**
	 * Per-instance source-class tag for trace records. beanCount is read once, when this
	 * instance's fields are initialized, so with beanCount 3 every record from this instance
	 * carries "...BaseBeanTask_Definition:3".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition:" + beanCount;
	/**
	 * All instances share one static logger, bound to the runtime message bundle. Only the
	 * per-instance LOGGER_NAME above tells their records apart.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Recomputes the candidate list behind the minimum total duration. fireMapMap_1997 passes the
	 * triggering task's current total duration as the fourth argument; this method passes the
	 * empty duration there instead, with the saved total duration as the fifth. A null
	 * triggeringContextInstance throws NullPointerException while arg5 is built, and it reaches
	 * the caller wrapped in OMRuntimeException.
	 */
	public void fireMapMap_2062(java.util.List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
		// Entry and FINEST records use this name. The exit record is written under a separate
		// literal, so a trace filter on method name has to match both spellings.
		final String METHOD_NAME = "fireMapMap_2062(" + "List situationList" + ")";
		// The isLoggable guard keeps the string concatenation and the getFrameworkInstanceID call
		// off the normal path when FINER tracing is off.
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME,  METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID());

		// In every list update, the third argument is constant117 for a Min list and constant163
		// for a Max list, and the sixth is always constant89. Keep that pairing when a list update
		// is added or changed.
		try {
			// marshalled value of the list of durations
			java.lang.String arg1 = 
				(java.lang.String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Total_Durations(), java.lang.String.class);
			
			// marshalled value of the empty duration
			javax.xml.datatype.Duration arg2 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), javax.xml.datatype.Duration.class);
			
			// marshalled value of the boolean constant
			java.lang.Boolean arg3 = 
				(java.lang.Boolean) JAXBMarshall.instance.marshall(Constants.constant117, java.lang.Boolean.class);
			
			// marshalled value of the empty duration
			javax.xml.datatype.Duration arg4 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), javax.xml.datatype.Duration.class);
		
			// marshalled value of the triggering instance's saved total duration
			javax.xml.datatype.Duration arg5 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(((com.ibm.wbimonitor.mc.BaseTask_Execution) triggeringContextInstance).getM_Aux_Saved_Total_Duration(), javax.xml.datatype.Duration.class);
			
			// marshalled value of the integer constant
			java.math.BigInteger arg6 = 
					(java.math.BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, java.math.BigInteger.class);
			
			// invoking the static function updateDurationList of helper class ListUtils 
			// to update the duration list
			java.lang.String result1 = 
				com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList(
					arg1,
					arg2,
					arg3,
					arg4,
					arg5,
					arg6
				);
			
			// Unmarshall the result to a XsString object.
			XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(result1, XsString.class);
		
			// Log in FINEST level
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// The setter is the last step of the try block. If any marshalling step or the list
			// update throws, the stored list keeps its previous value.
			this.setM_Aux_Candidate_Min_Total_Durations(exprOutput);
		} catch (Exception e) {
			// rethrow framework exceptions, wrap any other
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			// This wraps everything else, such as a ClassCastException from the casts or a runtime
			// exception out of ListUtils, so callers only ever see OMRuntimeException. An
			// OMRuntimeException is rethrown as is, so it is never wrapped twice.
			throw new OMRuntimeException(e);
		}
		// Exit is traced only when the try block completes. A thrown exception leaves an entry
		// record with no matching exit.
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME, "fireMapMap_2062(" + "List situationList" + ", boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Recomputes the candidate list behind the maximum total duration from the triggering task's
	 * current total duration (arg4) and its saved total duration (arg5), with the Max flag
	 * constant163. fireMapMap_2063 rewrites the same list but passes the empty duration in place
	 * of the current value.
	 */
	public void fireMapMap_1997(java.util.List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
		final String METHOD_NAME = "fireMapMap_1997(" + "List situationList" + ")";
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME,  METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
			// marshalled value of the list of durations
			java.lang.String arg1 = 
				(java.lang.String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Total_Durations(), java.lang.String.class);
			
			// marshalled value of the empty duration
			javax.xml.datatype.Duration arg2 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), javax.xml.datatype.Duration.class);
			
			// marshalled value of the boolean constant
			java.lang.Boolean arg3 = 
				(java.lang.Boolean) JAXBMarshall.instance.marshall(Constants.constant163, java.lang.Boolean.class);
			
			// marshalled value of the triggering instance's total duration
			javax.xml.datatype.Duration arg4 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(((com.ibm.wbimonitor.mc.BaseTask_Execution) triggeringContextInstance).getM_Total_Duration(), javax.xml.datatype.Duration.class);
		
			// marshalled value of the triggering instance's saved total duration
			javax.xml.datatype.Duration arg5 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(((com.ibm.wbimonitor.mc.BaseTask_Execution) triggeringContextInstance).getM_Aux_Saved_Total_Duration(), javax.xml.datatype.Duration.class);
		
			// marshalled value of the integer constant
			java.math.BigInteger arg6 = 
					(java.math.BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, java.math.BigInteger.class);
			// invoking the static function updateDurationList of helper class ListUtils 
			// to update the duration list
			java.lang.String result1 = 
				com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList(
					arg1,
					arg2,
					arg3,
					arg4,
					arg5,
					arg6
				);
			
			// Unmarshall the result to a XsString object.
			XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(result1, XsString.class);
		
			// Log in FINEST level
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// fireMapMap_2063 starts from whatever list is stored here, and this method starts
			// from what fireMapMap_2063 stored. Each call builds on the result of the one that ran
			// before it.
			this.setM_Aux_Candidate_Max_Total_Durations(exprOutput);
		} catch (Exception e) {
			// rethrow framework exceptions, wrap any other
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME, "fireMapMap_1997(" + "List situationList" + ", boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Same steps as fireMapMap_1997, except that the fourth argument is the empty duration rather
	 * than the task's current total duration. The result replaces the max total candidate list.
	 */
	public void fireMapMap_2063(java.util.List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
		final String METHOD_NAME = "fireMapMap_2063(" + "List situationList" + ")";
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME,  METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
			// marshalled value of the list of durations
			java.lang.String arg1 = 
				(java.lang.String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Total_Durations(), java.lang.String.class);
			
			// marshalled value of the empty duration
			javax.xml.datatype.Duration arg2 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), javax.xml.datatype.Duration.class);
			
			// marshalled value of the boolean constant
			java.lang.Boolean arg3 = 
				(java.lang.Boolean) JAXBMarshall.instance.marshall(Constants.constant163, java.lang.Boolean.class);
			
			// marshalled value of the empty duration
			javax.xml.datatype.Duration arg4 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), javax.xml.datatype.Duration.class);
		
			// marshalled value of the triggering instance's saved total duration
			javax.xml.datatype.Duration arg5 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(((com.ibm.wbimonitor.mc.BaseTask_Execution) triggeringContextInstance).getM_Aux_Saved_Total_Duration(), javax.xml.datatype.Duration.class);
			
			// marshalled value of the integer constant
			java.math.BigInteger arg6 = 
					(java.math.BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, java.math.BigInteger.class);
			
			// invoking the static function updateDurationList of helper class ListUtils 
			// to update the duration list
			java.lang.String result1 = 
				com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList(
					arg1,
					arg2,
					arg3,
					arg4,
					arg5,
					arg6
				);
			
			// Unmarshall the result to a XsString object.
			XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(result1, XsString.class);
		
			// Log in FINEST level
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			this.setM_Aux_Candidate_Max_Total_Durations(exprOutput);
		} catch (Exception e) {
			// rethrow framework exceptions, wrap any other
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME, "fireMapMap_2063(" + "List situationList" + ", boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Recomputes the candidate list behind the minimum working duration from the triggering task's
	 * current working duration (arg4) and its saved working duration (arg5), with the Min flag
	 * constant117. The triggering instance must be non-null here; a null is dereferenced for arg4
	 * and ends up wrapped in OMRuntimeException.
	 */
	public void fireMapMap_1998(java.util.List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
		final String METHOD_NAME = "fireMapMap_1998(" + "List situationList" + ")";
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME,  METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
			// marshalled value of the list of durations
			java.lang.String arg1 = 
				(java.lang.String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Working_Durations(), java.lang.String.class);
			
			// marshalled value of the empty duration
			javax.xml.datatype.Duration arg2 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), javax.xml.datatype.Duration.class);
			
			// marshalled value of the boolean constant
			java.lang.Boolean arg3 = 
				(java.lang.Boolean) JAXBMarshall.instance.marshall(Constants.constant117, java.lang.Boolean.class);
			
			// marshalled value of the triggering instance's working duration
			javax.xml.datatype.Duration arg4 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(((com.ibm.wbimonitor.mc.BaseTask_Execution) triggeringContextInstance).getM_Working_Duration(), javax.xml.datatype.Duration.class);
		
			// marshalled value of the triggering instance's saved working duration
			javax.xml.datatype.Duration arg5 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(((com.ibm.wbimonitor.mc.BaseTask_Execution) triggeringContextInstance).getM_Aux_Saved_Working_Duration(), javax.xml.datatype.Duration.class);
		
			// marshalled value of the integer constant
			java.math.BigInteger arg6 = 
					(java.math.BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, java.math.BigInteger.class);
			// invoking the static function updateDurationList of helper class ListUtils 
			// to update the duration list
			java.lang.String result1 = 
				com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList(
					arg1,
					arg2,
					arg3,
					arg4,
					arg5,
					arg6
				);
			
			// Unmarshall the result to a XsString object.
			XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(result1, XsString.class);
		
			// Log in FINEST level
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			this.setM_Aux_Candidate_Min_Working_Durations(exprOutput);
		} catch (Exception e) {
			// rethrow framework exceptions, wrap any other
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME, "fireMapMap_1998(" + "List situationList" + ", boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Counterpart of fireMapMap_1998 on the same min working list. It passes the empty duration as
	 * the fourth argument where fireMapMap_1998 passes the current working duration.
	 */
	public void fireMapMap_2064(java.util.List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
		final String METHOD_NAME = "fireMapMap_2064(" + "List situationList" + ")";
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME,  METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
			// marshalled value of the list of durations
			java.lang.String arg1 = 
				(java.lang.String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Working_Durations(), java.lang.String.class);
			
			// marshalled value of the empty duration
			javax.xml.datatype.Duration arg2 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), javax.xml.datatype.Duration.class);
			
			// marshalled value of the boolean constant
			java.lang.Boolean arg3 = 
				(java.lang.Boolean) JAXBMarshall.instance.marshall(Constants.constant117, java.lang.Boolean.class);
			
			// marshalled value of the empty duration
			javax.xml.datatype.Duration arg4 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), javax.xml.datatype.Duration.class);
		
			// marshalled value of the triggering instance's saved working duration
			javax.xml.datatype.Duration arg5 = 
				(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(((com.ibm.wbimonitor.mc.BaseTask_Execution) triggeringContextInstance).getM_Aux_Saved_Working_Duration(), javax.xml.datatype.Duration.class);
			
			// marshalled value of the integer constant
			java.math.BigInteger arg6 = 
					(java.math.BigInteger) JAXBMarshall.instance.marshall(Constants.constant89, java.math.BigInteger.class);
			
			// invoking the static function updateDurationList of helper class ListUtils 
			// to update the duration list
			java.lang.String result1 = 
				com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList(
					arg1,
					arg2,
					arg3,
					arg4,
					arg5,
					arg6
				);
			
			// Unmarshall the result to a XsString object.
			XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(result1, XsString.class);
		
			// Log in FINEST level
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			this.setM_Aux_Candidate_Min_Working_Durations(exprOutput);
		} catch (Exception e) {
			// rethrow framework exceptions, wrap any other
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME, "fireMapMap_2064(" + "List situationList" + ", boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Derives the minimum working duration from the list that fireMapMap_1998 and fireMapMap_2064
	 * store. If it runs before one of those updates, the stored minimum reflects the previous
	 * list.
	 */
	public void fireMapMap_2005(java.util.List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
		final String METHOD_NAME = "fireMapMap_2005(" + "List situationList" + ")";
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME,  METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID());

		// getMinDuration returns a String. That String is unmarshalled to XsDuration and then
		// remarshalled through InternalMarshall to XsAnyAtomicType, because the xs:dayTimeDuration
		// constructor takes an atomic value. Its result is what the setter receives.
		try {
			// marshalled value of the list of durations
			java.lang.String arg1 = 
				(java.lang.String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Working_Durations(), java.lang.String.class);
			
			// invoking the static function getMinDuration of helper class 
			// ListUtils to determine the minimum duration on the list
			Object result1 = 
				JAXBMarshall.instance.unmarshall(
					com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.getMinDuration(
						arg1
					),
					XsDuration.class
				);
			
			// Invoking the static function xs:dayTimeDuration from XPath library
			// on the result marshalled to XsAnyAtomicType.
			XsDuration exprOutput = 
				XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						result1,
						XsAnyAtomicType.class
					)
				);
		
			// Log in FINEST level
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// The metric is replaced only after the list read, the minimum lookup and both
			// conversions have succeeded. On any failure the old minimum stays in place.
			this.setM_Min_Working_Duration(exprOutput);
		} catch (Exception e) {
			// rethrow framework exceptions, wrap any other
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME, "fireMapMap_2005(" + "List situationList" + ", boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Derives the minimum waiting duration from the Min waiting candidate list. The steps are the
	 * same as fireMapMap_2005, with the same String to XsDuration to xs:dayTimeDuration
	 * conversion.
	 */
	public void fireMapMap_2006(java.util.List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
		final String METHOD_NAME = "fireMapMap_2006(" + "List situationList" + ")";
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME,  METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
			// marshalled value of the list of durations
			java.lang.String arg1 = 
				(java.lang.String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Waiting_Durations(), java.lang.String.class);
			
			// invoking the static function getMinDuration of helper class 
			// ListUtils to determine the minimum duration on the list
			Object result1 = 
				JAXBMarshall.instance.unmarshall(
					com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.getMinDuration(
						arg1
					),
					XsDuration.class
				);
			
			// Invoking the static function xs:dayTimeDuration from XPath library
			// on the result marshalled to XsAnyAtomicType.
			XsDuration exprOutput = 
				XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						result1,
						XsAnyAtomicType.class
					)
				);
		
			// Log in FINEST level
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			this.setM_Min_Waiting_Duration(exprOutput);
		} catch (Exception e) {
			// rethrow framework exceptions, wrap any other
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME, "fireMapMap_2006(" + "List situationList" + ", boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Derives the maximum waiting duration from the Max waiting candidate list, using
	 * getMaxDuration in place of getMinDuration. It converts the result to xs:dayTimeDuration
	 * before storing it.
	 */
	public void fireMapMap_2007(java.util.List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
		final String METHOD_NAME = "fireMapMap_2007(" + "List situationList" + ")";
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME,  METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
			// marshalled value of the list of durations
			java.lang.String arg1 = 
				(java.lang.String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Waiting_Durations(), java.lang.String.class);
			
			// invoking the static function getMaxDuration of helper class 
			// ListUtils to determine the maximum duration on the list
			Object result1 = 
				JAXBMarshall.instance.unmarshall(
					com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.getMaxDuration(
						arg1
					),
					XsDuration.class
				);
			
			// Invoking the static function xs:dayTimeDuration from XPath library
			// on the result marshalled to XsAnyAtomicType.
			XsDuration exprOutput = 
				XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						result1,
						XsAnyAtomicType.class
					)
				);
		
			// Log in FINEST level
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			this.setM_Max_Waiting_Duration(exprOutput);
		} catch (Exception e) {
			// rethrow framework exceptions, wrap any other
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME, "fireMapMap_2007(" + "List situationList" + ", boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Derives the minimum total duration from the list that fireMapMap_2062 stores. It should run
	 * after that update so the stored minimum matches the current list.
	 */
	public void fireMapMap_2008(java.util.List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
		final String METHOD_NAME = "fireMapMap_2008(" + "List situationList" + ")";
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME,  METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
			// marshalled value of the list of durations
			java.lang.String arg1 = 
				(java.lang.String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Total_Durations(), java.lang.String.class);
			
			// invoking the static function getMinDuration of helper class 
			// ListUtils to determine the minimum duration on the list
			Object result1 = 
				JAXBMarshall.instance.unmarshall(
					com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.getMinDuration(
						arg1
					),
					XsDuration.class
				);
			
			// Invoking the static function xs:dayTimeDuration from XPath library
			// on the result marshalled to XsAnyAtomicType.
			XsDuration exprOutput = 
				XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						result1,
						XsAnyAtomicType.class
					)
				);
		
			// Log in FINEST level
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// Written only when every step above succeeded; a failed lookup or conversion leaves
			// the previous minimum total duration unchanged.
			this.setM_Min_Total_Duration(exprOutput);
		} catch (Exception e) {
			// rethrow framework exceptions, wrap any other
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME, "fireMapMap_2008(" + "List situationList" + ", boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Derives the maximum working duration from the Max working candidate list via getMaxDuration,
	 * then converts it to xs:dayTimeDuration for the setter.
	 */
	public void fireMapMap_2009(java.util.List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
		final String METHOD_NAME = "fireMapMap_2009(" + "List situationList" + ")";
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME,  METHOD_NAME, "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
			// marshalled value of the list of durations
			java.lang.String arg1 = 
				(java.lang.String) JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Max_Working_Durations(), java.lang.String.class);
			
			// invoking the static function getMaxDuration of helper class 
			// ListUtils to determine the maximum duration on the list
			Object result1 = 
				JAXBMarshall.instance.unmarshall(
					com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.getMaxDuration(
						arg1
					),
					XsDuration.class
				);
			
			// Invoking the static function xs:dayTimeDuration from XPath library
			// on the result marshalled to XsAnyAtomicType.
			XsDuration exprOutput = 
				XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						result1,
						XsAnyAtomicType.class
					)
				);
		
			// Log in FINEST level
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// As with the other aggregates, the maximum is stored only after the lookup and both
			// conversions completed without throwing.
			this.setM_Max_Working_Duration(exprOutput);
		} catch (Exception e) {
			// rethrow framework exceptions, wrap any other
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp (WsLevel.FINER, LOGGER_NAME, "fireMapMap_2009(" + "List situationList" + ", boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

}
