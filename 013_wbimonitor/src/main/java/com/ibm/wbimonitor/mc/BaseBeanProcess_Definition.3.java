/*
 * Computes metric values for one monitoring context and stores each result through a setter.
 * Fourteen fire methods share one shape: an optional FINER entry trace, one expression, an
 * optional FINEST trace of the new value, a setter call, then an optional FINER exit trace. One
 * method subtracts the finished count from the started count. Twelve turn the maximum, minimum,
 * average and sum of the total, waiting and working durations into xs:string form. One reads the
 * process template name from the current event. Instances share a static logger, and each instance
 * keeps its own source name for the trace lines.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Being abstract, the class is used only through subclasses; the fire methods read and write
 * metric state through get and set accessors rather than through fields declared here.
 */
public abstract class BaseBeanProcess_Definition extends
		BaseMonitoringContext implements BaseProcess_Definition {
	/**
	 * Evaluated once when the instance is built, so it captures beanCount at that moment; it is
	 * passed to logp as the source-class argument, which lets trace lines from different beans be
	 * told apart, while the shared logger below does the actual logging.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition:" + beanCount; 
	/**
	 * Static, so one logger and its message resource bundle serve every instance; only LOGGER_NAME
	 * varies per bean.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages"); 

	/**
	 * Sets In_Progress to the number of started minus finished instances.
	 */
	public void fireMapMap_622(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
		// Passed to logp as the source-method name for the entry trace and the FINEST value trace.
		String METHOD_SIGNATURE = "fireMapMap_622(List situationList)";
		// The isLoggable guard skips building the message string, and the call to
		// getFrameworkInstanceID, when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// The result is the difference of the two counters: with 10 started and 7 finished the
			// value is 3, and with 4 started and 4 finished it is 0.
			XsInteger exprOutput = XPathFunctionsAndOperators.opNumericSubtract(getC_Started(), getC_Finished());
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			// The value is written only after it has been computed and traced, so an exception
			// thrown by the subtraction leaves In_Progress unchanged.
			setM_In_Progress(exprOutput);
			
		}catch (Exception e) {
			// An OMRuntimeException is rethrown as it is, and any other Exception is wrapped as
			// its cause, so callers deal with a single exception type from this method.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		// Reached only on normal completion; when the catch rethrows, no exit trace is written.
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_622(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Stores the maximum total duration as its xs:string form.
	 */
	public void fireMapMap_672(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
		String METHOD_SIGNATURE = "fireMapMap_672(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// marshall converts the stored duration to an atomic value, and the cast narrows it to
			// XsAnyAtomicType for xsStringAtomic; if the cast fails, the ClassCastException is
			// wrapped by the catch below.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Max_Total_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			// Only the string-form metric is written; the source duration read above stays
			// unchanged.
			setM_Max_Total_Duration_Xs_Format(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_672(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Same steps as fireMapMap_672, applied to the minimum total duration.
	 */
	public void fireMapMap_673(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
		String METHOD_SIGNATURE = "fireMapMap_673(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// The same marshal, cast and string conversion as in fireMapMap_672, reading the
			// minimum total duration instead.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Min_Total_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			setM_Min_Total_Duration_Xs_Format(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_673(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Unlike most fire methods here, it takes only the situation list and no triggering context
	 * instance, so it has a different call signature.
	 */
	public void fireMapMap_623(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD_SIGNATURE = "fireMapMap_623(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// Converts the average total duration to its xs:string form with the same marshal and
			// cast steps used for the maximum and minimum.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Avg_Total_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			setM_Avg_Total_Duration_Xs_Format(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_623(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Same steps as fireMapMap_672, applied to the sum of total durations.
	 */
	public void fireMapMap_669(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
		String METHOD_SIGNATURE = "fireMapMap_669(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// The summed total duration goes through the same marshal, cast and string conversion
			// as the other duration metrics.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Sum_Total_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			setM_Sum_Total_Duration_Xs_Format(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_669(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Starts the waiting-duration group, which repeats the total-duration steps for waiting time;
	 * this method handles the maximum.
	 */
	public void fireMapMap_675(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
		String METHOD_SIGNATURE = "fireMapMap_675(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// The maximum waiting duration is marshalled to an atomic value before xsStringAtomic,
			// so it follows the same conversion rules as the total durations.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Max_Waiting_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			setM_Max_Waiting_Duration_Xs_Format(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_675(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Same pattern, applied to the minimum waiting duration.
	 */
	public void fireMapMap_676(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
		String METHOD_SIGNATURE = "fireMapMap_676(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// The minimum waiting duration takes the marshal, cast and string path used by every
			// duration method in this class.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Min_Waiting_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			setM_Min_Waiting_Duration_Xs_Format(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_676(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Like fireMapMap_623, it takes only the situation list; this method produces the string form
	 * of the average waiting duration.
	 */
	public void fireMapMap_624(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD_SIGNATURE = "fireMapMap_624(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// The average waiting duration is converted exactly as the other duration metrics are.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Avg_Waiting_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			setM_Avg_Waiting_Duration_Xs_Format(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_624(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Same pattern, applied to the sum of waiting durations.
	 */
	public void fireMapMap_670(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
		String METHOD_SIGNATURE = "fireMapMap_670(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// The summed waiting duration is marshalled, cast and turned into xs:string before it
			// is stored.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Sum_Waiting_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			setM_Sum_Waiting_Duration_Xs_Format(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_670(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Starts the working-duration group, which repeats the same steps for working time; this
	 * method handles the maximum.
	 */
	public void fireMapMap_678(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
		String METHOD_SIGNATURE = "fireMapMap_678(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// The maximum working duration takes the same conversion path as the total and waiting
			// maximums.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Max_Working_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			setM_Max_Working_Duration_Xs_Format(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_678(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Same pattern, applied to the minimum working duration.
	 */
	public void fireMapMap_679(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
		String METHOD_SIGNATURE = "fireMapMap_679(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// The minimum working duration is marshalled, cast and converted to a string exactly
			// as in its siblings.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Min_Working_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			setM_Min_Working_Duration_Xs_Format(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_679(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Like fireMapMap_623 and fireMapMap_624, it takes only the situation list; this method
	 * produces the average working duration as a string.
	 */
	public void fireMapMap_625(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD_SIGNATURE = "fireMapMap_625(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// Converts the average working duration with the shared marshal, cast and
			// xsStringAtomic sequence.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Avg_Working_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			setM_Avg_Working_Duration_Xs_Format(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_625(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Same pattern, applied to the sum of working durations, which completes the group of twelve
	 * duration-to-string methods.
	 */
	public void fireMapMap_671(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
		String METHOD_SIGNATURE = "fireMapMap_671(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// The summed working duration goes through the same conversion before it is written to
			// its string-form metric.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Sum_Working_Duration(), XsAnyAtomicType.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			setM_Sum_Working_Duration_Xs_Format(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_671(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
	/**
	 * Sets Name from the process template name of the current event.
	 */
	public void fireMapMap_1478(List<SituationReference> situationList) throws OMRuntimeException {
		// Passed to logp as the source-method name for the entry trace and the FINEST value trace
		// of the name mapping.
		String METHOD_SIGNATURE = "fireMapMap_1478(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			final String msg = "Entry: MCIID=" + getFrameworkInstanceID();
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_SIGNATURE, msg);
		}
		try {
			// The XPath walks the event's CommonBaseEvent to eventPointData and selects the text
			// of processTemplateName; the value is requested as a String, cast, and wrapped as an
			// XsString before it is stored.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_SIGNATURE, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + (exprOutput));
			// Overwrites Name on each call, so the last event processed decides the stored
			// template name.
			setM_Name(exprOutput);
			
		}catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		} 
		// Written only when no exception escaped the try block above.
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1478(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    	}
		return;
	}
	
}
