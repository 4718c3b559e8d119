/*
 * Keeps running sums of squared task durations and turns them into standard-deviation durations
 * for each context instance. Each duration is divided by Constants.constant159 and the quotient
 * squared, so the sums hold plain decimals. Some methods adjust a sum from a triggering task
 * execution: they subtract its saved value's square and, for working duration, add its current
 * one. Others take the square root of sumSquares / C_Finished minus the squared average and build
 * a duration from it. Each method logs entry at FINER, computes one value, logs it at FINEST,
 * stores it through a setter and logs exit, and wraps any failure in OMRuntimeException. The
 * standard-deviation methods read the sums and averages as stored when called, so those must be up
 * to date first.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.MathUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.List;
import java.util.logging.Logger;

/**
 * Each method below works on one context instance, which every log line identifies by
 * getFrameworkInstanceID.
 */
public abstract class BaseBeanTask_Definition extends BaseMonitoringContext implements BaseTask_Definition {

	/**
	 * An instance field rather than a static one because it joins beanCount after a colon; it is
	 * only the source-class label passed to logp, while the static logger below does the output.
	 */
	private String LOGGER_NAME =
	    "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition" +
	    ":" + beanCount;
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses to
	 * localize its messages.
	 */
	private static Logger logger =
	    Logger.getLogger(
	        "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition",
	        "com.ibm.wbimonitor.server.common.runtimeMessages");


	 /**
	  * Takes one execution's saved total duration out of the running sum: new sum = sum − (saved /
	  * constant159)². Example: sum 40 and saved ratio 3 give 40 − 9 = 31. If the execution has no
	  * saved value, Constants.constant162 is subtracted instead.
	  */
	 public void fireMapMap_2057(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {

	  	String methodName = "fireMapMap_2057(List situationList)";
	  	// The isLoggable guard keeps the message string from being built when FINER is off.
	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getFrameworkInstanceID());

	   	try {
	   		// The duration is divided by constant159 twice and the quotients multiplied, giving a
	   		// decimal square, not a duration; fnExists picks the branch so the division runs only
	   		// on a value that is present.
	   		XsDecimal exprOutput = XPathFunctionsAndOperators.opNumericSubtract(
		this.getM_Aux_Sum_Squares_Total_Duration(), 
		(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration()))).toBoolean() ? 
				XPathFunctionsAndOperators.opNumericMultiply(
				XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Constants.constant159), 
				XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Constants.constant159)
			) : Constants.constant162
	);   		
 		
 		if (logger.isLoggable(WsLevel.FINEST))
	 		logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID="
	 				+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
	  		
	 		// The setter runs only after the whole expression succeeds, so a thrown exception
	 		// leaves the stored sum as it was.
	 		setM_Aux_Sum_Squares_Total_Duration(exprOutput);
	    } catch (Exception e) {
	 			
	    	// An OMRuntimeException passes through unchanged; any other exception, such as one
	    	// from the arithmetic helpers, is wrapped so callers see one exception type.
	    	if (e instanceof OMRuntimeException)
	    		throw (OMRuntimeException)e;
	    	else
	    		throw new OMRuntimeException(e);
	    }

	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2057(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	 }
			 
	 /**
	  * Swaps one execution's contribution to the working-duration sum: it adds the square of its
	  * current working duration and subtracts the square of its saved one. Example: sum 100,
	  * current ratio 6 and saved ratio 4 give 100 + 36 − 16 = 120. With no saved value,
	  * constant162 is subtracted instead.
	  */
	 public void fireMapMap_1992(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {

	  	String methodName = "fireMapMap_1992(List situationList)";
	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getFrameworkInstanceID());

	   	try {
	   		// The addition is nested inside the subtraction, and both squares use the same
	   		// constant159 divisor, so the stored sum keeps one unit throughout.
	   		XsDecimal exprOutput = XPathFunctionsAndOperators.opNumericSubtract(
		XPathFunctionsAndOperators.opNumericAdd(
			this.getM_Aux_Sum_Squares_Working_Duration(), 
			XPathFunctionsAndOperators.opNumericMultiply(
				XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Working_Duration(), Constants.constant159), 
				XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Working_Duration(), Constants.constant159)
			)
		), 
		(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Working_Duration()))).toBoolean() ? 
				XPathFunctionsAndOperators.opNumericMultiply(
				XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Constants.constant159), 
				XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Constants.constant159)
			) : Constants.constant162
	);   		
 		
 		if (logger.isLoggable(WsLevel.FINEST))
	 		logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID="
	 				+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
	  		
	 		// Stored only on success; a failure in either square leaves the previous sum in place.
	 		setM_Aux_Sum_Squares_Working_Duration(exprOutput);
	    } catch (Exception e) {
	 			
	    	if (e instanceof OMRuntimeException)
	    		throw (OMRuntimeException)e;
	    	else
	    		throw new OMRuntimeException(e);
	    }

	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1992(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	 }
			 
	 /**
	  * Removal for working duration, in the same form as fireMapMap_2057: new sum = sum − (saved /
	  * constant159)². Unlike fireMapMap_1992, it adds nothing for the current working duration.
	  * Example: sum 120 and saved ratio 5 give 95.
	  */
	 public void fireMapMap_2058(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {

	  	String methodName = "fireMapMap_2058(List situationList)";
	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getFrameworkInstanceID());

	   	try {
	   		XsDecimal exprOutput = XPathFunctionsAndOperators.opNumericSubtract(
		this.getM_Aux_Sum_Squares_Working_Duration(), 
		(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Working_Duration()))).toBoolean() ? 
				XPathFunctionsAndOperators.opNumericMultiply(
				XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Constants.constant159), 
				XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Constants.constant159)
			) : Constants.constant162
	);   		
 		
 		if (logger.isLoggable(WsLevel.FINEST))
	 		logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID="
	 				+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
	  		
	 		// Writes the same field that fireMapMap_1992 updates, so the order of these calls
	 		// decides the final sum.
	 		setM_Aux_Sum_Squares_Working_Duration(exprOutput);
	    } catch (Exception e) {
	 			
	    	if (e instanceof OMRuntimeException)
	    		throw (OMRuntimeException)e;
	    	else
	    		throw new OMRuntimeException(e);
	    }

	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2058(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	 }
			 
	 /**
	  * Stores a string form of the working-duration standard deviation. The duration is marshalled
	  * to an atomic value and passed to xsStringAtomic. It reads the field when called, so it
	  * shows fireMapMap_2295's result only if it runs after that method.
	  */
	 public void fireMapMap_2293(List<SituationReference> situationList) throws OMRuntimeException {

	  	String methodName = "fireMapMap_2293(List situationList)";
	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getFrameworkInstanceID());

	   	try {
	   		XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(getM_StdDev_Working_Duration(),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));   		
 		
 		if (logger.isLoggable(WsLevel.FINEST))
	 		logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID="
	 				+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
	  		
	 		setM_StdDev_Working_Duration_Xs_Format(exprOutput);
	    } catch (Exception e) {
	 			
	    	if (e instanceof OMRuntimeException)
	    		throw (OMRuntimeException)e;
	    	else
	    		throw new OMRuntimeException(e);
	    }

	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2293(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	 }
			 
	 /**
	  * Sets the total-duration standard deviation as sqrt(sumSquares / C_Finished − (avg /
	  * constant159)²), the mean of the squares minus the square of the mean. That branch is taken
	  * when C_Finished is greater than constant3 and both the sum and the average exist. Otherwise
	  * the result is constant9 if C_Finished equals constant3, and getM_Aux_Empty_Duration() in
	  * every other case. Example: sum 50, finished 2 and average ratio 4 give 25 − 16 = 9, whose
	  * root is 3.
	  */
	 public void fireMapMap_2294(List<SituationReference> situationList) throws OMRuntimeException {

	  	String methodName = "fireMapMap_2294(List situationList)";
	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getFrameworkInstanceID());

	   	try {
	   		// Java && short-circuits, so later fnExists checks are skipped once a condition fails,
	   		// and the division by C_Finished runs only in the true branch. The decimal is
	   		// marshalled to BigDecimal for MathUtils.sqrt, then unmarshalled back to XsDecimal. It
	   		// is then placed between constant160 and constant161 by fnConcat and parsed by
	   		// xsDayTimeDurationAtomicNew, so the root becomes the numeric part of a day-time
	   		// duration.
	   		XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(
		new XsBoolean((XPathFunctionsAndOperators.fnBoolean(
			new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(this.getC_Finished(), Constants.constant3))).toBoolean() &&
				(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Aux_Sum_Squares_Total_Duration()))).toBoolean())
		)).toBoolean() && 
				(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Avg_Total_Duration()))).toBoolean())).toBoolean() ? 
		XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant160,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), 
			(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall((MathUtils.sqrt(
					(java.math.BigDecimal)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.opNumericSubtract(
					XPathFunctionsAndOperators.opNumericDivide(this.getM_Aux_Sum_Squares_Total_Duration(), XPathFunctionsAndOperators.xsDecimal(this.getC_Finished())), 
					XPathFunctionsAndOperators.opNumericMultiply(
						XPathFunctionsAndOperators.opDivideDurations(this.getM_Avg_Total_Duration(), Constants.constant159), 
						XPathFunctionsAndOperators.opDivideDurations(this.getM_Avg_Total_Duration(), Constants.constant159))
					),java.math.BigDecimal.class))),XsDecimal.class),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), 
			new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] {(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant161,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)}),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)) : (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getC_Finished(), Constants.constant3))).toBoolean() ? Constants.constant9 : this.getM_Aux_Empty_Duration();   		
 		
 		if (logger.isLoggable(WsLevel.FINEST))
	 		logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID="
	 				+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
	  		
	 		// Only the total-duration standard deviation is written here; the sum of squares and
	 		// the average are only read.
	 		setM_StdDev_Total_Duration(exprOutput);
	    } catch (Exception e) {
	 			
	    	if (e instanceof OMRuntimeException)
	    		throw (OMRuntimeException)e;
	    	else
	    		throw new OMRuntimeException(e);
	    }

	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2294(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	 }
			 
	 /**
	  * Same formula and fallbacks as fireMapMap_2294, applied to the working-duration sum of
	  * squares and average. Example: sum 36, finished 3 and average ratio 3 give 12 − 9 = 3, so
	  * the root of 3 becomes the duration's numeric part.
	  */
	 public void fireMapMap_2295(List<SituationReference> situationList) throws OMRuntimeException {

	  	String methodName = "fireMapMap_2295(List situationList)";
	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getFrameworkInstanceID());

	   	try {
	   		// C_Finished is turned into a decimal with xsDecimal before it divides the sum, so the
	   		// mean of the squares is decimal division, not integer division.
	   		XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(
		new XsBoolean((XPathFunctionsAndOperators.fnBoolean(
			new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(this.getC_Finished(), Constants.constant3))).toBoolean() &&
				(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Aux_Sum_Squares_Working_Duration()))).toBoolean())
		)).toBoolean() && 
				(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Avg_Working_Duration()))).toBoolean())).toBoolean() ? 
		XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant160,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), 
			(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall((MathUtils.sqrt(
					(java.math.BigDecimal)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.opNumericSubtract(
					XPathFunctionsAndOperators.opNumericDivide(this.getM_Aux_Sum_Squares_Working_Duration(), XPathFunctionsAndOperators.xsDecimal(this.getC_Finished())), 
					XPathFunctionsAndOperators.opNumericMultiply(
						XPathFunctionsAndOperators.opDivideDurations(this.getM_Avg_Working_Duration(), Constants.constant159), 
						XPathFunctionsAndOperators.opDivideDurations(this.getM_Avg_Working_Duration(), Constants.constant159))
					),java.math.BigDecimal.class))),XsDecimal.class),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), 
			new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] {(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant161,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)}),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)) : (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getC_Finished(), Constants.constant3))).toBoolean() ? Constants.constant9 : this.getM_Aux_Empty_Duration();   		
 		
 		if (logger.isLoggable(WsLevel.FINEST))
	 		logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID="
	 				+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
	  		
	 		// fireMapMap_2293 formats the value stored here, so it must run after this setter to
	 		// see the new value.
	 		setM_StdDev_Working_Duration(exprOutput);
	    } catch (Exception e) {
	 			
	    	if (e instanceof OMRuntimeException)
	    		throw (OMRuntimeException)e;
	    	else
	    		throw new OMRuntimeException(e);
	    }

	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2295(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	 }
			 
	 /**
	  * Same computation for waiting duration: it reads the waiting sum of squares and average
	  * average and writes the waiting standard deviation, with the same constant9 and
	  * empty-duration fallbacks.
	  */
	 public void fireMapMap_2296(List<SituationReference> situationList) throws OMRuntimeException {

	  	String methodName = "fireMapMap_2296(List situationList)";
	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getFrameworkInstanceID());

	   	try {
	   		// As in the other two forms, the division and square root run only once C_Finished has
	   		// passed the comparison with constant3 and both inputs exist.
	   		XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(
		new XsBoolean((XPathFunctionsAndOperators.fnBoolean(
			new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(this.getC_Finished(), Constants.constant3))).toBoolean() &&
				(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Aux_Sum_Squares_Waiting_Duration()))).toBoolean())
		)).toBoolean() && 
				(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Avg_Waiting_Duration()))).toBoolean())).toBoolean() ? 
		XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant160,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), 
			(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall((MathUtils.sqrt(
					(java.math.BigDecimal)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.opNumericSubtract(
					XPathFunctionsAndOperators.opNumericDivide(this.getM_Aux_Sum_Squares_Waiting_Duration(), XPathFunctionsAndOperators.xsDecimal(this.getC_Finished())), 
					XPathFunctionsAndOperators.opNumericMultiply(
						XPathFunctionsAndOperators.opDivideDurations(this.getM_Avg_Waiting_Duration(), Constants.constant159), 
						XPathFunctionsAndOperators.opDivideDurations(this.getM_Avg_Waiting_Duration(), Constants.constant159))
					),java.math.BigDecimal.class))),XsDecimal.class),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), 
			new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] {(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant161,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)}),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)) : (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getC_Finished(), Constants.constant3))).toBoolean() ? Constants.constant9 : this.getM_Aux_Empty_Duration();   		
 		
 		if (logger.isLoggable(WsLevel.FINEST))
	 		logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID="
	 				+ this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
	  		
	 		// The result is set as one value; a failure in the marshalling chain skips this setter
	 		// and leaves the old deviation.
	 		setM_StdDev_Waiting_Duration(exprOutput);
	    } catch (Exception e) {
	 			
	    	if (e instanceof OMRuntimeException)
	    		throw (OMRuntimeException)e;
	    	else
	    		throw new OMRuntimeException(e);
	    }

	  	// Exit is logged only when no exception escaped, because a throw from the catch block
	  	// skips this line.
	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2296(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	 }
			 
}
