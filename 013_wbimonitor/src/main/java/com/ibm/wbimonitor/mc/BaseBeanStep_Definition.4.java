/*
 * Derives per-step statistics attributes for a monitoring context and keeps string copies of some
 * of them. Three methods render the minimum, average and summed working duration as xs:string
 * copies. Three compute a standard deviation for the total, waiting and working durations from a
 * sum of squares, an average and a finished count. Three more render those deviations as strings.
 * Each method does the same steps: guarded entry log, one expression evaluated through
 * XPathFunctionsAndOperators, a guarded FINEST log of the new value, a setter call and an exit
 * log. The string copies of the deviations read the attributes the deviation methods write, so
 * they show the latest value only if they run afterwards.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.functions.globalProcessMonitor.MathUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.math.BigDecimal;
import java.util.List;

/**
 * Abstract, and holds no attribute state of its own. Every value is read and written through the
 * getM_/setM_ and getC_ accessors, so the fire methods only evaluate expressions and store their
 * results.
 */
public abstract class BaseBeanStep_Definition extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext
		implements com.ibm.wbimonitor.mc.BaseStep_Definition {

	/**
	 * Source-class name passed to logp, suffixed with beanCount so records from different bean
	 * instances can be told apart. It is built once, when this instance's field initializers run,
	 * so a later change to beanCount is not reflected.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition:"
			+ beanCount;

	/**
	 * One logger is shared by all instances and bound to the runtimeMessages resource bundle, so
	 * the log level is set once for every bean. Only the per-instance LOGGER_NAME varies between
	 * records.
	 */
	private static java.util.logging.Logger logger =
		java.util.logging.Logger.getLogger(
		    "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition",
		    "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Refreshes the string copy of the minimum working duration from its current duration value.
	 * It has the same shape as the other fire methods, so a change to the logging or exception
	 * steps here usually belongs in all of them.
	 */
	public void fireMapMap_1109(
			List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList,
			com.ibm.wbimonitor.mc.BaseStep_Execution triggeringContextInstance)
			throws OMRuntimeException {
        // The level check keeps the string concatenation and the getFrameworkInstanceID call off
        // the normal path when FINER is disabled.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1109(List situationList)",
            		"Entry: MCIID=" + getFrameworkInstanceID());
        }
        
    	// The duration is marshalled into the expression type system first, because xsStringAtomic
    	// takes an XsAnyAtomicType. The explicit cast fixes the argument type it receives.
    	try {
    		// Format the minimum working duration as an xs string
	        XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Min_Working_Duration(), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
    			                   
	        // The new value is logged before the setter runs, so the record appears even if the
	        // setter throws.
	        if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, "fireMapMap_1109(List situationList)","MCIID=" 
						+ getFrameworkInstanceID() +" NewValue="+exprOutput);
			}
			// Assign the result of the expression to the attribute
	        setM_Min_Working_Duration_Xs_Format(exprOutput);
    	} catch(Exception e) {
			// An OMRuntimeException thrown inside the block passes through unchanged instead of
			// being wrapped a second time.
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			
			// Any other exception, checked or not, is wrapped, so callers only ever see
			// OMRuntimeException as declared. The exit record below is then never written.
			throw new OMRuntimeException(e);
    	}
        
        // Exit is logged only when the assignment succeeded, so an entry record with no matching
        // exit marks a failed evaluation.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1109(List situationList, boolean executeExpr)",
            		"Exit: MCIID=" + getFrameworkInstanceID());
        }
	}
	/**
	 * Refreshes the string copy of the average working duration. It takes the same steps as
	 * fireMapMap_1109 but has no triggering-instance parameter.
	 */
	public void fireMapMap_1074(
			List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
			throws OMRuntimeException {
        // Guarded so the entry message is only built when FINER is enabled.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1074(List situationList)",
            		"Entry: MCIID=" + getFrameworkInstanceID());
        }
        
    	// The average is read fresh through the getter each call, so the string always mirrors the
    	// attribute at the moment this method runs.
    	try {
    		// Format the average working duration as an xs string
	        XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Avg_Working_Duration(), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
    			                   
	        // Logs the string about to be stored, tagged with the instance ID.
	        if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, "fireMapMap_1074(List situationList)","MCIID=" 
						+ getFrameworkInstanceID() +" NewValue="+exprOutput);
			}
			// Assign the result of the expression to the attribute
	        setM_Avg_Working_Duration_Xs_Format(exprOutput);
    	} catch(Exception e) {
			// Lets the module's own runtime exception propagate as is.
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			
			// Wraps every other failure, for example a marshalling error, so the declared throws
			// clause holds.
			throw new OMRuntimeException(e);
    	}
        
        // Skipped on failure, because the catch block always rethrows.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1074(List situationList, boolean executeExpr)",
            		"Exit: MCIID=" + getFrameworkInstanceID());
        }
	}
	/**
	 * Refreshes the string copy of the summed working duration, taking the same steps as
	 * fireMapMap_1109.
	 */
	public void fireMapMap_1101(
			List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList,
			com.ibm.wbimonitor.mc.BaseStep_Execution triggeringContextInstance)
			throws OMRuntimeException {
        // Entry trace, built only at FINER.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1101(List situationList)",
            		"Entry: MCIID=" + getFrameworkInstanceID());
        }
        
    	// Reads the sum through its getter and converts it with the same
    	// marshal-then-xsStringAtomic pair as the other string copies.
    	try {
    		// Format the summed working duration as an xs string
	        XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Sum_Working_Duration(), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
    			                   
	        // FINEST shows the exact string that will be stored.
	        if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, "fireMapMap_1101(List situationList)","MCIID=" 
						+ getFrameworkInstanceID() +" NewValue="+exprOutput);
			}
			// Assign the result of the expression to the attribute
	        setM_Sum_Working_Duration_Xs_Format(exprOutput);
    	} catch(Exception e) {
			// Passes OMRuntimeException through without re-wrapping.
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			
			// Other exceptions become OMRuntimeException with the original as cause.
			throw new OMRuntimeException(e);
    	}
        
        // Exit trace, reached only after a successful set.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1101(List situationList, boolean executeExpr)",
            		"Exit: MCIID=" + getFrameworkInstanceID());
        }
	}
	/**
	 * Stores one of three values in StdDev_Total_Duration. If C_Finished is greater than constant3
	 * and both the sum of squares and the average exist, it stores the computed deviation.
	 * Otherwise, if C_Finished equals constant3, it stores constant9. In every remaining case it
	 * stores the empty duration, for example when the count is above constant3 but the sum of
	 * squares is missing.
	 */
	public void fireMapMap_1262(
			List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
			throws OMRuntimeException {
        // Entry trace at FINER.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1262(List situationList)",
            		"Entry: MCIID=" + getFrameworkInstanceID());
        }
        
    	// The conditions are joined with Java &&, so the fnExists checks run only when the earlier
    	// test passed. The average is divided by the duration constant159 to give a plain number,
    	// and that number is multiplied by itself. The result is subtracted from the sum of
    	// squares divided by the count, and MathUtils.sqrt takes the root as a BigDecimal. That
    	// root is wrapped as constant160 + number + constant161 and parsed as a day-time duration.
    	// Example: a sum of 50, a count of 2 and a ratio of 4 give 50/2 − 16 = 9, so the root 3 is
    	// placed between the two constants.
    	try {
    		// Standard deviation of the total duration: sqrt(sum of squares / finished - average^2), built as a day-time duration
    		XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getC_Finished(), Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Aux_Sum_Squares_Total_Duration())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Avg_Total_Duration())).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant160, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(MathUtils.sqrt((BigDecimal) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericDivide(getM_Aux_Sum_Squares_Total_Duration(), XPathFunctionsAndOperators.xsDecimal(getC_Finished())), XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Total_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Total_Duration(), Constants.constant159))), BigDecimal.class)), XsDecimal.class), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant161, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)}), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)) : (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getC_Finished(), Constants.constant3)).toBoolean()) ? Constants.constant9 : getM_Aux_Empty_Duration();
    			                   
	        // Logs the chosen duration, whichever of the three branches produced it.
	        if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, "fireMapMap_1262(List situationList)","MCIID=" 
						+ getFrameworkInstanceID() +" NewValue="+exprOutput);
			}
			// Assign the result of the expression to the attribute
	        setM_StdDev_Total_Duration(exprOutput);
    	} catch(Exception e) {
			// Rethrows OMRuntimeException unchanged.
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			
			// A failure anywhere in the arithmetic or in the final duration parse is wrapped here,
			// and the attribute keeps its previous value, because the setter was never reached.
			throw new OMRuntimeException(e);
    	}
        
        // Exit trace, reached only when the deviation was stored.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1262(List situationList, boolean executeExpr)",
            		"Exit: MCIID=" + getFrameworkInstanceID());
        }
	}
	/**
	 * Same three-way choice and formula as fireMapMap_1262, but it uses the waiting-duration sum
	 * of squares and average and stores StdDev_Waiting_Duration.
	 */
	public void fireMapMap_1263(
			List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
			throws OMRuntimeException {
        // Entry trace at FINER.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1263(List situationList)",
            		"Entry: MCIID=" + getFrameworkInstanceID());
        }
        
    	// The finished count is shared with the total and working variants, so all three
    	// deviations divide by the same count and switch branches at the same threshold.
    	try {
    		// Standard deviation of the waiting duration: sqrt(sum of squares / finished - average^2), built as a day-time duration
    		XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getC_Finished(), Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Aux_Sum_Squares_Waiting_Duration())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Avg_Waiting_Duration())).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant160, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(MathUtils.sqrt((BigDecimal) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericDivide(getM_Aux_Sum_Squares_Waiting_Duration(), XPathFunctionsAndOperators.xsDecimal(getC_Finished())), XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Waiting_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Waiting_Duration(), Constants.constant159))), BigDecimal.class)), XsDecimal.class), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant161, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)}), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)) : (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getC_Finished(), Constants.constant3)).toBoolean()) ? Constants.constant9 : getM_Aux_Empty_Duration();
    			                   
	        // Logs the computed or fallback waiting deviation.
	        if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, "fireMapMap_1263(List situationList)","MCIID=" 
						+ getFrameworkInstanceID() +" NewValue="+exprOutput);
			}
			// Assign the result of the expression to the attribute
	        setM_StdDev_Waiting_Duration(exprOutput);
    	} catch(Exception e) {
			// Rethrows OMRuntimeException as is.
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			
			// Wraps every other failure, leaving StdDev_Waiting_Duration unchanged.
			throw new OMRuntimeException(e);
    	}
        
        // Exit trace on success only.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1263(List situationList, boolean executeExpr)",
            		"Exit: MCIID=" + getFrameworkInstanceID());
        }
	}
	/**
	 * Same computation as fireMapMap_1262, but for the working duration: it reads the working sum
	 * of squares and average and stores StdDev_Working_Duration.
	 */
	public void fireMapMap_1264(
			List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
			throws OMRuntimeException {
        // Entry trace at FINER.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1264(List situationList)",
            		"Entry: MCIID=" + getFrameworkInstanceID());
        }
        
    	// The divisor constant159, the constant160 and constant161 wrappers and the fallback
    	// constant9 are the same as in the total and waiting variants, so a change to one usually
    	// belongs in all three.
    	try {
    		// Standard deviation of the working duration: sqrt(sum of squares / finished - average^2), built as a day-time duration
    		XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getC_Finished(), Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Aux_Sum_Squares_Working_Duration())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Avg_Working_Duration())).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant160, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(MathUtils.sqrt((BigDecimal) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericDivide(getM_Aux_Sum_Squares_Working_Duration(), XPathFunctionsAndOperators.xsDecimal(getC_Finished())), XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Working_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Working_Duration(), Constants.constant159))), BigDecimal.class)), XsDecimal.class), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant161, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)}), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)) : (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getC_Finished(), Constants.constant3)).toBoolean()) ? Constants.constant9 : getM_Aux_Empty_Duration();
    			                   
	        // Logs the chosen working deviation.
	        if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, "fireMapMap_1264(List situationList)","MCIID=" 
						+ getFrameworkInstanceID() +" NewValue="+exprOutput);
			}
			// Assign the result of the expression to the attribute
	        setM_StdDev_Working_Duration(exprOutput);
    	} catch(Exception e) {
			// Rethrows OMRuntimeException unchanged.
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			
			// Other failures are wrapped, and the previous deviation value is kept.
			throw new OMRuntimeException(e);
    	}
        
        // Exit trace on success only.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1264(List situationList, boolean executeExpr)",
            		"Exit: MCIID=" + getFrameworkInstanceID());
        }
	}
	/**
	 * Copies StdDev_Total_Duration into its string form. Because it reads what fireMapMap_1262
	 * writes, calling it first would store the string of the earlier deviation.
	 */
	public void fireMapMap_1265(
			List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
			throws OMRuntimeException {
        // Entry trace at FINER.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1265(List situationList)",
            		"Entry: MCIID=" + getFrameworkInstanceID());
        }
        
    	// Whichever value fireMapMap_1262 chose is formatted here, whether computed, constant9 or
    	// the empty duration.
    	try {
    		// Format the total duration standard deviation as an xs string
	        XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(getM_StdDev_Total_Duration(), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
    			                   
	        // Logs the string to be stored.
	        if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, "fireMapMap_1265(List situationList)","MCIID=" 
						+ getFrameworkInstanceID() +" NewValue="+exprOutput);
			}
			// Assign the result of the expression to the attribute
	        setM_StdDev_Total_Duration_Xs_Format(exprOutput);
    	} catch(Exception e) {
			// Passes OMRuntimeException through.
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			
			// Wraps any other exception.
			throw new OMRuntimeException(e);
    	}
        
        // Exit trace after a successful set.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1265(List situationList, boolean executeExpr)",
            		"Exit: MCIID=" + getFrameworkInstanceID());
        }
	}
	/**
	 * Copies StdDev_Waiting_Duration into its string form. It depends on fireMapMap_1263 having
	 * run first in the same way that fireMapMap_1265 depends on fireMapMap_1262.
	 */
	public void fireMapMap_1266(
			List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
			throws OMRuntimeException {
        // Entry trace at FINER.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1266(List situationList)",
            		"Entry: MCIID=" + getFrameworkInstanceID());
        }
        
    	// Marshals the deviation and converts it with xsStringAtomic, like the other string
    	// copies.
    	try {
    		// Format the waiting duration standard deviation as an xs string
	        XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(getM_StdDev_Waiting_Duration(), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
    			                   
	        // Logs the string to be stored.
	        if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, "fireMapMap_1266(List situationList)","MCIID=" 
						+ getFrameworkInstanceID() +" NewValue="+exprOutput);
			}
			// Assign the result of the expression to the attribute
	        setM_StdDev_Waiting_Duration_Xs_Format(exprOutput);
    	} catch(Exception e) {
			// Passes OMRuntimeException through.
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			
			// Wraps any other exception.
			throw new OMRuntimeException(e);
    	}
        
        // Exit trace after a successful set.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1266(List situationList, boolean executeExpr)",
            		"Exit: MCIID=" + getFrameworkInstanceID());
        }
	}
	/**
	 * Copies StdDev_Working_Duration into its string form, so it should follow fireMapMap_1264.
	 */
	public void fireMapMap_1267(
			List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
			throws OMRuntimeException {
        // Entry trace at FINER.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1267(List situationList)",
            		"Entry: MCIID=" + getFrameworkInstanceID());
        }
        
    	// Reads the deviation through its getter at call time, so it never holds a cached value.
    	try {
    		// Format the working duration standard deviation as an xs string
	        XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(getM_StdDev_Working_Duration(), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
    			                   
	        // Logs the string to be stored.
	        if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, "fireMapMap_1267(List situationList)","MCIID=" 
						+ getFrameworkInstanceID() +" NewValue="+exprOutput);
			}
			// Assign the result of the expression to the attribute
	        setM_StdDev_Working_Duration_Xs_Format(exprOutput);
    	} catch(Exception e) {
			// Passes OMRuntimeException through.
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			
			// Wraps any other exception.
			throw new OMRuntimeException(e);
    	}
        
        // Exit trace after a successful set.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.logp(java.util.logging.Level.FINER,LOGGER_NAME,"fireMapMap_1267(List situationList, boolean executeExpr)",
            		"Exit: MCIID=" + getFrameworkInstanceID());
        }
	}
}
