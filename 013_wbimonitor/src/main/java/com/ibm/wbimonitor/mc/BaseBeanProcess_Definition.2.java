/*
 * Recomputes a monitoring context's aggregate duration metrics (running sums, averages, minimums
 * and maximums) for total, waiting and working durations, each method updating exactly one metric.
 * Every method follows the same path: log entry at FINER, evaluate one expression over this
 * context's attributes and, for the sum updates, over the triggering BaseProcess_Execution, log
 * the new value at FINEST, store it through one setter, then log exit. The averages read the
 * running sums that the sum-update methods write, so an average computed before its sum is updated
 * uses the older sum. Any exception reaches the caller as an OMRuntimeException, and the exit
 * entry is then not logged.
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
 * Declared abstract; the metric getters and setters called here are not declared in this class
 * body, so they are inherited or left to a concrete subclass.
 */
public abstract class BaseBeanProcess_Definition extends BaseMonitoringContext implements BaseProcess_Definition {

    /**
     * An instance field initializer, so it runs once per construction and appends the value
     * beanCount has at that moment, giving instances different source-class names in log records
     * while they share one logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition:" + beanCount;
    /**
     * Static, so every instance logs through this one logger; the resource bundle lets the runtime
     * resolve localized message keys.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Sets the minimum total duration from this context's list of candidate minimum total
     * durations.
     */
    public void fireMapMap_661(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	 	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_661(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    	// The candidate list travels as text: JAXBMarshall renders it as a String, ListUtils picks
    	// one entry from that String and returns it as a String, and the steps below turn that
    	// text back into a typed duration.
    	try {
    		 // smallest of the candidate durations, converted back to xs:dayTimeDuration
			String mo0 = ListUtils.getMinDuration((String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Total_Durations(), String.class));
			// Parses the chosen text into an XsDuration; for candidates PT5M, PT2M and PT9M the
			// chosen text would be PT2M, parsed here into a two-minute duration.
			Object expr1 = JAXBMarshall.instance.unmarshall(mo0, XsDuration.class);
			Object expr2 = expr1;
			// xsDayTimeDurationAtomicNew takes an XsAnyAtomicType, so InternalMarshall converts
			// the parsed duration to that type first; expr2 and expr4 only pass values along.
			Object expr3 = InternalMarshall.instance.marshall(expr2,
				XsAnyAtomicType.class);
			Object expr4 = expr3;
			Object expr5 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
				(XsAnyAtomicType) expr4);
			
			// The cast throws ClassCastException if the constructor returns another type; the
			// catch below wraps it and the setter is skipped, leaving the previous minimum in
			// place.
			XsDuration exprOutput = (XsDuration) expr5;
		
			 if (logger.isLoggable(WsLevel.FINEST)){
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_661(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			 }
			this.setM_Min_Total_Duration(
				exprOutput);
		 
    	} catch (Exception t) {
    		// An OMRuntimeException passes through unwrapped so it is not nested twice; every
    		// other exception, including a NullPointerException from a null getter result, is
    		// wrapped.
    		if (t instanceof OMRuntimeException) 
    			throw (OMRuntimeException) t; 
    		 throw new OMRuntimeException(t);
    	}
    
		// Reached only on success, so an entry record with no matching exit record marks a failed
		// evaluation.
		if (logger.isLoggable(WsLevel.FINER)){
		 	 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_661(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
    /**
     * Sets the average total duration from the running total sum and the finished count; it takes
     * no triggering context and reads only this context's own attributes.
     */
    public void fireMapMap_619(List<SituationReference> situationList) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	 	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_619(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    	try {
			XsDuration exprOutput = null;
			 // average only when the finished count is above the threshold, otherwise the empty duration
			if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getC_Finished(), Constants.constant2)).toBoolean()) {
				// With a sum of PT30M and a finished count of 3 that passes the check, the average
				// is PT10M; a count that fails the check never reaches this division.
				exprOutput = XPathFunctionsAndOperators.opDivideDuration(getM_Sum_Total_Duration(), getC_Finished());
			} else {
				// The fallback is the context's empty-duration attribute, so the average always
				// receives a value in both branches.
				exprOutput = getM_Aux_Empty_Duration();
			}
		
			 if (logger.isLoggable(WsLevel.FINEST)){
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_619(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			 }
			// The sum is read as stored when this method is called, so running it after the
			// matching sum update keeps the average in step with the sum.
			this.setM_Avg_Total_Duration(
				exprOutput);
		 
    	} catch (Exception t) {
    		if (t instanceof OMRuntimeException) 
    			throw (OMRuntimeException) t; 
    		 throw new OMRuntimeException(t);
    	}
    
		if (logger.isLoggable(WsLevel.FINER)){
		 	 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_619(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
    /**
     * Adjusts the running waiting-duration sum by the triggering execution's contribution; a null
     * triggeringContextInstance raises NullPointerException, which the catch wraps.
     */
    public void fireMapMap_688(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	 	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_688(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    	// Subtracting the saved value swaps the execution's earlier contribution for its current
    	// one: with a sum of PT10M, a current waiting duration of PT4M and a saved PT3M, the new
    	// sum is PT11M. With nothing saved, Constants.constant9 is subtracted instead.
    	try {
    		 // add the current waiting duration and take off the previously saved one, if any
			XsDuration exprOutput = XPathFunctionsAndOperators.opSubtractDurations(
				XPathFunctionsAndOperators.opAddDurations(this.getM_Sum_Waiting_Duration(),
					triggeringContextInstance.getM_Waiting_Duration()),
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration()))
					.toBoolean() ? triggeringContextInstance.getM_Aux_Saved_Waiting_Duration() : Constants.constant9);
		
			 if (logger.isLoggable(WsLevel.FINEST)){
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_688(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			 }
			// Only this context's sum is written; the saved waiting duration on the triggering
			// execution is read here but not changed.
			this.setM_Sum_Waiting_Duration(
				exprOutput);
		 
    	} catch (Exception t) {
    		if (t instanceof OMRuntimeException) 
    			throw (OMRuntimeException) t; 
    		 throw new OMRuntimeException(t);
    	}
    
		if (logger.isLoggable(WsLevel.FINER)){
		 	 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_688(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
    /**
     * Removes the triggering execution's saved waiting duration from the running sum without
     * adding a current value; a sum of PT11M and a saved PT4M gives PT7M.
     */
    public void fireMapMap_648(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	 	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_648(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    	// When the execution has no saved value, the sum moves by Constants.constant9 rather than
    	// by a saved duration.
    	try {
    		 // take off the previously saved waiting duration, if any
			XsDuration exprOutput = XPathFunctionsAndOperators.opSubtractDurations(this.getM_Sum_Waiting_Duration(),
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration()))
					.toBoolean() ? triggeringContextInstance.getM_Aux_Saved_Waiting_Duration() : Constants.constant9);
		
			 if (logger.isLoggable(WsLevel.FINEST)){
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_648(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			 }
			this.setM_Sum_Waiting_Duration(
				exprOutput);
		 
    	} catch (Exception t) {
    		if (t instanceof OMRuntimeException) 
    			throw (OMRuntimeException) t; 
    		 throw new OMRuntimeException(t);
    	}
    
		if (logger.isLoggable(WsLevel.FINER)){
		 	 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_648(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
    /**
     * Sets the maximum waiting duration from this context's list of candidate maximum waiting
     * durations, through the same text round trip as the minimum methods but with
     * ListUtils.getMaxDuration choosing the entry.
     */
    public void fireMapMap_663(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	 	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_663(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    	try {
    		 // largest of the candidate durations, converted back to xs:dayTimeDuration
			String mo0 = ListUtils.getMaxDuration((String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Waiting_Durations(), String.class));
			// For candidates PT5M, PT2M and PT9M the chosen text would be PT9M, parsed here into a
			// nine-minute duration.
			Object expr1 = JAXBMarshall.instance.unmarshall(mo0, XsDuration.class);
			Object expr2 = expr1;
			Object expr3 = InternalMarshall.instance.marshall(expr2,
				XsAnyAtomicType.class);
			Object expr4 = expr3;
			Object expr5 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
				(XsAnyAtomicType) expr4);
			
			// A failed cast or parse skips the setter below, so the stored maximum keeps its
			// previous value.
			XsDuration exprOutput = (XsDuration) expr5;
		
			 if (logger.isLoggable(WsLevel.FINEST)){
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_663(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			 }
			this.setM_Max_Waiting_Duration(
				exprOutput);
		 
    	} catch (Exception t) {
    		if (t instanceof OMRuntimeException) 
    			throw (OMRuntimeException) t; 
    		 throw new OMRuntimeException(t);
    	}
    
		if (logger.isLoggable(WsLevel.FINER)){
		 	 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_663(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
    /**
     * Sets the minimum waiting duration from its own candidate list; the conversion chain matches
     * the other minimum and maximum methods, so a change to it has to be repeated in each to keep
     * their results alike.
     */
    public void fireMapMap_664(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	 	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_664(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    	try {
    		 // smallest of the candidate durations, converted back to xs:dayTimeDuration
			String mo0 = ListUtils.getMinDuration((String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Waiting_Durations(), String.class));
			Object expr1 = JAXBMarshall.instance.unmarshall(mo0, XsDuration.class);
			Object expr2 = expr1;
			Object expr3 = InternalMarshall.instance.marshall(expr2,
				XsAnyAtomicType.class);
			Object expr4 = expr3;
			Object expr5 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
				(XsAnyAtomicType) expr4);
			
			XsDuration exprOutput = (XsDuration) expr5;
		
			 if (logger.isLoggable(WsLevel.FINEST)){
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_664(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			 }
			this.setM_Min_Waiting_Duration(
				exprOutput);
		 
    	} catch (Exception t) {
    		if (t instanceof OMRuntimeException) 
    			throw (OMRuntimeException) t; 
    		 throw new OMRuntimeException(t);
    	}
    
		if (logger.isLoggable(WsLevel.FINER)){
		 	 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_664(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
    /**
     * Sets the average waiting duration from the waiting sum and the same finished count used by
     * the total and working averages.
     */
    public void fireMapMap_620(List<SituationReference> situationList) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	 	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_620(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    	try {
			XsDuration exprOutput = null;
			 // average only when the finished count is above the threshold, otherwise the empty duration
			if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getC_Finished(), Constants.constant2)).toBoolean()) {
				// All three averages divide by the one C_Finished value, so they stay comparable;
				// a waiting sum of PT12M over a count of 4 that passes the check gives PT3M.
				exprOutput = XPathFunctionsAndOperators.opDivideDuration(getM_Sum_Waiting_Duration(), getC_Finished());
			} else {
				exprOutput = getM_Aux_Empty_Duration();
			}
		
			 if (logger.isLoggable(WsLevel.FINEST)){
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_620(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			 }
			this.setM_Avg_Waiting_Duration(
				exprOutput);
		 
    	} catch (Exception t) {
    		if (t instanceof OMRuntimeException) 
    			throw (OMRuntimeException) t; 
    		 throw new OMRuntimeException(t);
    	}
    
		if (logger.isLoggable(WsLevel.FINER)){
		 	 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_620(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
    /**
     * Adjusts the running working-duration sum by the triggering execution's contribution, in the
     * same way as the waiting-sum update but over the working attributes.
     */
    public void fireMapMap_689(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	 	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_689(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    	// With a sum of PT1H, a current working duration of PT20M and a saved PT15M, the new sum
    	// is PT1H5M; with nothing saved, Constants.constant9 is subtracted instead of a saved
    	// value.
    	try {
    		 // add the current working duration and take off the previously saved one, if any
			XsDuration exprOutput = XPathFunctionsAndOperators.opSubtractDurations(
				XPathFunctionsAndOperators.opAddDurations(this.getM_Sum_Working_Duration(),
					triggeringContextInstance.getM_Working_Duration()),
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Working_Duration()))
					.toBoolean() ? triggeringContextInstance.getM_Aux_Saved_Working_Duration() : Constants.constant9);
		
			 if (logger.isLoggable(WsLevel.FINEST)){
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_689(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			 }
			this.setM_Sum_Working_Duration(
				exprOutput);
		 
    	} catch (Exception t) {
    		if (t instanceof OMRuntimeException) 
    			throw (OMRuntimeException) t; 
    		 throw new OMRuntimeException(t);
    	}
    
		if (logger.isLoggable(WsLevel.FINER)){
		 	 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_689(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
    /**
     * Removes the triggering execution's saved working duration from the running sum; a sum of
     * PT1H5M and a saved PT20M gives PT45M.
     */
    public void fireMapMap_649(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	 	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_649(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    	try {
    		 // take off the previously saved working duration, if any
			XsDuration exprOutput = XPathFunctionsAndOperators.opSubtractDurations(this.getM_Sum_Working_Duration(),
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Working_Duration()))
					.toBoolean() ? triggeringContextInstance.getM_Aux_Saved_Working_Duration() : Constants.constant9);
		
			 if (logger.isLoggable(WsLevel.FINEST)){
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_649(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			 }
			// Only this context's working sum is written; the triggering execution's attributes
			// are read but not changed.
			this.setM_Sum_Working_Duration(
				exprOutput);
		 
    	} catch (Exception t) {
    		if (t instanceof OMRuntimeException) 
    			throw (OMRuntimeException) t; 
    		 throw new OMRuntimeException(t);
    	}
    
		if (logger.isLoggable(WsLevel.FINER)){
		 	 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_649(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
    /**
     * Sets the maximum working duration from this context's list of candidate maximum working
     * durations, with ListUtils.getMaxDuration choosing the entry from the marshalled text.
     */
    public void fireMapMap_666(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	 	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_666(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    	try {
    		 // largest of the candidate durations, converted back to xs:dayTimeDuration
			String mo0 = ListUtils.getMaxDuration((String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Working_Durations(), String.class));
			Object expr1 = JAXBMarshall.instance.unmarshall(mo0, XsDuration.class);
			Object expr2 = expr1;
			// The parsed XsDuration is converted to XsAnyAtomicType because that is the argument
			// type xsDayTimeDurationAtomicNew accepts.
			Object expr3 = InternalMarshall.instance.marshall(expr2,
				XsAnyAtomicType.class);
			Object expr4 = expr3;
			Object expr5 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
				(XsAnyAtomicType) expr4);
			
			XsDuration exprOutput = (XsDuration) expr5;
		
			 if (logger.isLoggable(WsLevel.FINEST)){
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_666(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			 }
			this.setM_Max_Working_Duration(
				exprOutput);
		 
    	} catch (Exception t) {
    		if (t instanceof OMRuntimeException) 
    			throw (OMRuntimeException) t; 
    		 throw new OMRuntimeException(t);
    	}
    
		if (logger.isLoggable(WsLevel.FINER)){
		 	 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_666(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
    /**
     * Sets the minimum working duration from this context's list of candidate minimum working
     * durations, with ListUtils.getMinDuration choosing the entry from the marshalled text.
     */
    public void fireMapMap_667(List<SituationReference> situationList, BaseProcess_Execution triggeringContextInstance) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	 	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_667(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    	try {
    		 // smallest of the candidate durations, converted back to xs:dayTimeDuration
			String mo0 = ListUtils.getMinDuration((String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Working_Durations(), String.class));
			Object expr1 = JAXBMarshall.instance.unmarshall(mo0, XsDuration.class);
			Object expr2 = expr1;
			Object expr3 = InternalMarshall.instance.marshall(expr2,
				XsAnyAtomicType.class);
			Object expr4 = expr3;
			Object expr5 = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
				(XsAnyAtomicType) expr4);
			
			XsDuration exprOutput = (XsDuration) expr5;
		
			 if (logger.isLoggable(WsLevel.FINEST)){
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_667(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			 }
			// Stored only after every conversion step has succeeded; any earlier failure leaves
			// the previous minimum in place.
			this.setM_Min_Working_Duration(
				exprOutput);
		 
    	} catch (Exception t) {
    		if (t instanceof OMRuntimeException) 
    			throw (OMRuntimeException) t; 
    		 throw new OMRuntimeException(t);
    	}
    
		if (logger.isLoggable(WsLevel.FINER)){
		 	 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_667(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
    /**
     * Sets the average working duration from the working sum and the finished count; like the
     * other averages it reads the sum as stored at call time.
     */
    public void fireMapMap_621(List<SituationReference> situationList) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	 	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_621(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

    	try {
			XsDuration exprOutput = null;
			 // average only when the finished count is above the threshold, otherwise the empty duration
			if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getC_Finished(), Constants.constant2)).toBoolean()) {
				// A working sum of PT2H over a finished count of 4 that passes the check gives
				// PT30M.
				exprOutput = XPathFunctionsAndOperators.opDivideDuration(getM_Sum_Working_Duration(), getC_Finished());
			} else {
				// A count that fails the check yields the empty-duration attribute rather than a
				// quotient.
				exprOutput = getM_Aux_Empty_Duration();
			}
		
			 if (logger.isLoggable(WsLevel.FINEST)){
			     logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_621(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			 }
			this.setM_Avg_Working_Duration(
				exprOutput);
		 
    	} catch (Exception t) {
    		if (t instanceof OMRuntimeException) 
    			throw (OMRuntimeException) t; 
    		 throw new OMRuntimeException(t);
    	}
    
		// Like every exit record here, its method label names a signature with a boolean
		// parameter, while the entry record and the declaration use a different label.
		if (logger.isLoggable(WsLevel.FINER)){
		 	 logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_621(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

}
