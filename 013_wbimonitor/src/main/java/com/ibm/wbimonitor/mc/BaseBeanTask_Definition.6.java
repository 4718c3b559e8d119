/*
 * Recomputes derived metrics of a monitoring context, one fireMapMap method per metric: each reads
 * current values through getters, evaluates one expression and stores the result through a setter.
 * Two methods turn a stored standard-deviation duration into its string form, and one resets the
 * empty-duration metric to a constant. The rest pass six inputs to ListUtils.updateDurationList
 * and store the returned string back in the list metric they read: a candidate-list string, the
 * empty duration, a boolean constant, a new duration and a saved duration from the triggering task
 * context, and a BigInteger constant. Those list updates read the empty duration that
 * fireMapMap_2022 writes, so their result depends on the value it last set. Every method logs
 * entry and exit at FINER and the new value at FINEST, and reports any failure as
 * OMRuntimeException.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.math.BigInteger;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;

/**
 * Abstract, so only a concrete subclass is instantiated; each fireMapMap method reads and writes
 * that instance's metric state through its getters and setters.
 */
public abstract class BaseBeanTask_Definition extends BaseMonitoringContext implements BaseTask_Definition
{
	/**
	 * Static, so every instance shares one logger; the static block creates it with a resource
	 * bundle, so message keys logged through it can be localized.
	 */
	private static Logger logger;
	
	/**
	 * Instance field, built at construction from the value beanCount has then; it is passed as the
	 * source-class argument of logp, so records from different instances can carry different names
	 * while sharing one logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition:" + beanCount;
	
	static {
		// Runs once when the class is initialized, before any instance exists, so logger is never
		// null inside the methods.
		logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
	}
	
	/**
	 * Execute the expression specified in the MapMap using the provided list of situations.
	 * @param situationList The list of situations.
	 * @throws OMRuntimeException Thrown if an exception occurs during the processing of the expression.
	 */
	public void fireMapMap_2297(List<SituationReference> situationList) throws OMRuntimeException {		
		
	    // The isLoggable guard keeps the string concatenation and the getFrameworkInstanceID call
	    // off the normal path when FINER tracing is off.
	    if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2297(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		
		// The setter is the last step in the try block, so if marshalling or conversion fails it
		// is never reached and this method leaves the stored metric unchanged.
		try
		{
			XsAnyAtomicType nativeExprOutput = null;
			XsString exprOutput = null;
			
			Object realtypeSource;
			// Marshals the stored duration into the atomic expression type; the result comes back
			// as Object, so it is checked and cast below rather than assigned directly.
			realtypeSource = InternalMarshall.instance.marshall(getM_StdDev_Waiting_Duration(), XsAnyAtomicType.class);
			// A null marshalling result leaves nativeExprOutput null, and that null is what
			// xsStringAtomic receives; a non-null result of another type fails the cast with
			// ClassCastException, which the catch block wraps.
			if (realtypeSource != null)
				nativeExprOutput = (XsAnyAtomicType)realtypeSource;
			// Converts the atomic value to its string form; the _Xs_Format metric stores this
			// string, not the duration itself.
			exprOutput = XPathFunctionsAndOperators.xsStringAtomic(nativeExprOutput);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2297(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_StdDev_Waiting_Duration_Xs_Format(exprOutput);
		}
		catch (Exception e)
		{
			// An OMRuntimeException is rethrown unchanged so it is not nested a second time; any
			// other exception, checked or unchecked, is wrapped, so callers only ever handle the
			// one declared type.
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
				
		// Reached only when the try block completes; a failure leaves through the throw above, so
		// no exit record is written for it.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2297(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Execute the expression specified in the MapMap using the provided list of situations.
	 * @param situationList The list of situations.
	 * @throws OMRuntimeException Thrown if an exception occurs during the processing of the expression.
	 */
	public void fireMapMap_2298(List<SituationReference> situationList) throws OMRuntimeException {		
		
	    if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2298(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		
		try
		{
			XsAnyAtomicType nativeExprOutput = null;
			XsString exprOutput = null;
			
			Object realtypeSource;
			// Same steps as fireMapMap_2297, applied to the total-duration standard deviation
			// instead of the waiting one.
			realtypeSource = InternalMarshall.instance.marshall(getM_StdDev_Total_Duration(), XsAnyAtomicType.class);
			if (realtypeSource != null)
				nativeExprOutput = (XsAnyAtomicType)realtypeSource;
			exprOutput = XPathFunctionsAndOperators.xsStringAtomic(nativeExprOutput);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2298(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// Stores the string form into the total-duration _Xs_Format metric; a failure before
			// this line leaves it untouched.
			setM_StdDev_Total_Duration_Xs_Format(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
				
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2298(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	

	
	/**
	 * Execute the expression specified in the MapMap using the provided list of situations.
	 * @param situationList The list of situations.
	 * @throws OMRuntimeException Thrown if an exception occurs during the processing of the expression.
	 */
	public void fireMapMap_1993(List<SituationReference> situationList,BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {		
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1993(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		
		try
		{
			// The six inputs to updateDurationList are marshalled one at a time into Object
			// variables and cast to the parameter types only at the call, so a mismatched
			// marshalling result fails there and is wrapped by the catch.
			XsString exprOutput = null;
			
			Object realtypeSource;
			Object invertedObj;
			// Input 0 is the current candidate list held as a string; the updated list replaces it
			// at the end, so each call starts from the previous call's output.
			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Waiting_Durations(), String.class);
			Object parameterUnionInput0 = realtypeSource;

			// Input 1 is the empty-duration metric that fireMapMap_2022 sets.
			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class);
			Object parameterUnionInput1 = realtypeSource;

			// Input 2 is a constant flag: the Min lists pass constant117 and the Max lists
			// constant163, so fireMapMap_1993 and fireMapMap_1995 read the same waiting durations
			// and differ only in this flag and the list they update.
			Object parameterUnionInput2 = JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class);


			// Input 3 is the triggering task's current waiting duration; fireMapMap_2059 passes
			// the empty duration here instead.
			realtypeSource = JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Waiting_Duration(), Duration.class);
			Object parameterUnionInput3 = realtypeSource;

			// Input 4 is the waiting duration saved on the same triggering task that supplies
			// input 3.
			realtypeSource = JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Duration.class);
			Object parameterUnionInput4 = realtypeSource;

			// Input 5 is a BigInteger constant; every list update in this class passes the same
			// constant89.
			Object parameterUnionInput5 = JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class);


			// The helper returns the new list as Object, which is unmarshalled back to the
			// expression string type before it is stored.
			invertedObj = ListUtils.updateDurationList((String) parameterUnionInput0,(Duration) parameterUnionInput1,(Boolean) parameterUnionInput2,(Duration) parameterUnionInput3,(Duration) parameterUnionInput4,(BigInteger) parameterUnionInput5); 

			// A result that does not unmarshall to XsString fails this cast, and the catch wraps
			// it, so the list keeps its previous value.
			exprOutput = (XsString)JAXBMarshall.instance.unmarshall(invertedObj, XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1993(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// Writes back to the same list metric read as input 0.
			setM_Aux_Candidate_Min_Waiting_Durations(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
				
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1993(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	

	
	/**
	 * Execute the expression specified in the MapMap using the provided list of situations.
	 * @param situationList The list of situations.
	 * @throws OMRuntimeException Thrown if an exception occurs during the processing of the expression.
	 */
	public void fireMapMap_2059(List<SituationReference> situationList,BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {		
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2059(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		
		try
		{
			XsString exprOutput = null;
			
			Object realtypeSource;
			Object invertedObj;
			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Waiting_Durations(), String.class);
			Object parameterUnionInput0 = realtypeSource;

			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class);
			Object parameterUnionInput1 = realtypeSource;

			Object parameterUnionInput2 = JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class);


			// Unlike fireMapMap_1993, input 3 here is the empty duration, not the triggering
			// task's waiting duration; inputs 0, 1, 2, 4 and 5 are the same, so the two methods
			// differ only in this argument.
			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class);
			Object parameterUnionInput3 = realtypeSource;

			realtypeSource = JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Duration.class);
			Object parameterUnionInput4 = realtypeSource;

			Object parameterUnionInput5 = JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class);


			invertedObj = ListUtils.updateDurationList((String) parameterUnionInput0,(Duration) parameterUnionInput1,(Boolean) parameterUnionInput2,(Duration) parameterUnionInput3,(Duration) parameterUnionInput4,(BigInteger) parameterUnionInput5); 

			exprOutput = (XsString)JAXBMarshall.instance.unmarshall(invertedObj, XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2059(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// Writes the same list that fireMapMap_1993 updates, so whichever of the two runs
			// later decides the stored value.
			setM_Aux_Candidate_Min_Waiting_Durations(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
				
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2059(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	

	
	/**
	 * Execute the expression specified in the MapMap using the provided list of situations.
	 * @param situationList The list of situations.
	 * @throws OMRuntimeException Thrown if an exception occurs during the processing of the expression.
	 */
	public void fireMapMap_2022(List<SituationReference> situationList,BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {		
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2022(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		
		try
		{
			// No metric is read; the value is a fixed constant, so repeated calls always store the
			// same duration.
			XsDuration exprOutput = Constants.constant10;
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2022(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// Every list update in this class reads this value as input 1, and fireMapMap_2059,
			// fireMapMap_2060 and fireMapMap_2061 also read it as input 3, so they see this
			// constant only after this method has run.
			setM_Aux_Empty_Duration(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
				
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2022(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	

	
	/**
	 * Execute the expression specified in the MapMap using the provided list of situations.
	 * @param situationList The list of situations.
	 * @throws OMRuntimeException Thrown if an exception occurs during the processing of the expression.
	 */
	public void fireMapMap_1994(List<SituationReference> situationList,BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {		
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1994(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		
		try
		{
			XsString exprOutput = null;
			
			Object realtypeSource;
			Object invertedObj;
			// Same steps as fireMapMap_1993, but on the Max working-duration list, using the
			// triggering task's working durations.
			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Working_Durations(), String.class);
			Object parameterUnionInput0 = realtypeSource;

			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class);
			Object parameterUnionInput1 = realtypeSource;

			// Uses the Max flag constant163, unlike the Min lists, which pass constant117.
			Object parameterUnionInput2 = JAXBMarshall.instance.marshall(Constants.constant163, Boolean.class);


			// Input 3 is the triggering task's current working duration; fireMapMap_2060 passes
			// the empty duration here instead.
			realtypeSource = JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Working_Duration(), Duration.class);
			Object parameterUnionInput3 = realtypeSource;

			// Input 4 is the working duration saved on the same triggering task.
			realtypeSource = JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Duration.class);
			Object parameterUnionInput4 = realtypeSource;

			Object parameterUnionInput5 = JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class);


			invertedObj = ListUtils.updateDurationList((String) parameterUnionInput0,(Duration) parameterUnionInput1,(Boolean) parameterUnionInput2,(Duration) parameterUnionInput3,(Duration) parameterUnionInput4,(BigInteger) parameterUnionInput5); 

			exprOutput = (XsString)JAXBMarshall.instance.unmarshall(invertedObj, XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1994(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// Replaces the Max working-duration list read as input 0.
			setM_Aux_Candidate_Max_Working_Durations(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
				
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1994(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	

	
	/**
	 * Execute the expression specified in the MapMap using the provided list of situations.
	 * @param situationList The list of situations.
	 * @throws OMRuntimeException Thrown if an exception occurs during the processing of the expression.
	 */
	public void fireMapMap_2060(List<SituationReference> situationList,BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {		
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2060(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		
		try
		{
			XsString exprOutput = null;
			
			Object realtypeSource;
			Object invertedObj;
			// Pairs with fireMapMap_1994: same list and same inputs except input 3.
			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Working_Durations(), String.class);
			Object parameterUnionInput0 = realtypeSource;

			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class);
			Object parameterUnionInput1 = realtypeSource;

			Object parameterUnionInput2 = JAXBMarshall.instance.marshall(Constants.constant163, Boolean.class);


			// Input 3 is the empty duration rather than the triggering task's working duration,
			// the only difference from fireMapMap_1994.
			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class);
			Object parameterUnionInput3 = realtypeSource;

			realtypeSource = JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(), Duration.class);
			Object parameterUnionInput4 = realtypeSource;

			Object parameterUnionInput5 = JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class);


			invertedObj = ListUtils.updateDurationList((String) parameterUnionInput0,(Duration) parameterUnionInput1,(Boolean) parameterUnionInput2,(Duration) parameterUnionInput3,(Duration) parameterUnionInput4,(BigInteger) parameterUnionInput5); 

			exprOutput = (XsString)JAXBMarshall.instance.unmarshall(invertedObj, XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2060(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// Shares its target with fireMapMap_1994, so the result of whichever call runs later
			// is what stays stored.
			setM_Aux_Candidate_Max_Working_Durations(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
				
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2060(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	

	
	/**
	 * Execute the expression specified in the MapMap using the provided list of situations.
	 * @param situationList The list of situations.
	 * @throws OMRuntimeException Thrown if an exception occurs during the processing of the expression.
	 */
	public void fireMapMap_1995(List<SituationReference> situationList,BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {		
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1995(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		
		try
		{
			XsString exprOutput = null;
			
			Object realtypeSource;
			Object invertedObj;
			// Max waiting-duration list: takes the same waiting inputs as fireMapMap_1993 but with
			// the Max flag constant163.
			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Waiting_Durations(), String.class);
			Object parameterUnionInput0 = realtypeSource;

			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class);
			Object parameterUnionInput1 = realtypeSource;

			Object parameterUnionInput2 = JAXBMarshall.instance.marshall(Constants.constant163, Boolean.class);


			// Input 3 is the triggering task's current waiting duration; fireMapMap_2061 passes
			// the empty duration in this position.
			realtypeSource = JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Waiting_Duration(), Duration.class);
			Object parameterUnionInput3 = realtypeSource;

			realtypeSource = JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Duration.class);
			Object parameterUnionInput4 = realtypeSource;

			Object parameterUnionInput5 = JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class);


			invertedObj = ListUtils.updateDurationList((String) parameterUnionInput0,(Duration) parameterUnionInput1,(Boolean) parameterUnionInput2,(Duration) parameterUnionInput3,(Duration) parameterUnionInput4,(BigInteger) parameterUnionInput5); 

			exprOutput = (XsString)JAXBMarshall.instance.unmarshall(invertedObj, XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1995(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// Replaces the Max waiting-duration list read as input 0.
			setM_Aux_Candidate_Max_Waiting_Durations(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
				
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1995(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	

	
	/**
	 * Execute the expression specified in the MapMap using the provided list of situations.
	 * @param situationList The list of situations.
	 * @throws OMRuntimeException Thrown if an exception occurs during the processing of the expression.
	 */
	public void fireMapMap_2061(List<SituationReference> situationList,BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {		
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2061(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		
		try
		{
			XsString exprOutput = null;
			
			Object realtypeSource;
			Object invertedObj;
			// Pairs with fireMapMap_1995: same list and same inputs except input 3.
			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Waiting_Durations(), String.class);
			Object parameterUnionInput0 = realtypeSource;

			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class);
			Object parameterUnionInput1 = realtypeSource;

			Object parameterUnionInput2 = JAXBMarshall.instance.marshall(Constants.constant163, Boolean.class);


			// Input 3 is the empty duration instead of the triggering task's waiting duration.
			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class);
			Object parameterUnionInput3 = realtypeSource;

			realtypeSource = JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Duration.class);
			Object parameterUnionInput4 = realtypeSource;

			Object parameterUnionInput5 = JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class);


			invertedObj = ListUtils.updateDurationList((String) parameterUnionInput0,(Duration) parameterUnionInput1,(Boolean) parameterUnionInput2,(Duration) parameterUnionInput3,(Duration) parameterUnionInput4,(BigInteger) parameterUnionInput5); 

			exprOutput = (XsString)JAXBMarshall.instance.unmarshall(invertedObj, XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2061(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// Writes the same list that fireMapMap_1995 updates, so the later of the two calls
			// wins.
			setM_Aux_Candidate_Max_Waiting_Durations(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
				
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2061(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	

	
	/**
	 * Execute the expression specified in the MapMap using the provided list of situations.
	 * @param situationList The list of situations.
	 * @throws OMRuntimeException Thrown if an exception occurs during the processing of the expression.
	 */
	public void fireMapMap_1996(List<SituationReference> situationList,BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {		
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1996(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		
		try
		{
			XsString exprOutput = null;
			
			Object realtypeSource;
			Object invertedObj;
			// Min total-duration list, built with the same pattern as the Min waiting list in
			// fireMapMap_1993.
			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Total_Durations(), String.class);
			Object parameterUnionInput0 = realtypeSource;

			realtypeSource = JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(), Duration.class);
			Object parameterUnionInput1 = realtypeSource;

			// Uses the Min flag constant117, the same one fireMapMap_1993 passes.
			Object parameterUnionInput2 = JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class);


			// Input 3 is the triggering task's total duration; for this list no method in this
			// class passes the empty duration in its place.
			realtypeSource = JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Total_Duration(), Duration.class);
			Object parameterUnionInput3 = realtypeSource;

			// Input 4 is the total duration saved on the same triggering task.
			realtypeSource = JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Duration.class);
			Object parameterUnionInput4 = realtypeSource;

			Object parameterUnionInput5 = JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class);


			invertedObj = ListUtils.updateDurationList((String) parameterUnionInput0,(Duration) parameterUnionInput1,(Boolean) parameterUnionInput2,(Duration) parameterUnionInput3,(Duration) parameterUnionInput4,(BigInteger) parameterUnionInput5); 

			exprOutput = (XsString)JAXBMarshall.instance.unmarshall(invertedObj, XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1996(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// Replaces the Min total-duration list read as input 0.
			setM_Aux_Candidate_Min_Total_Durations(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
				
		// Written only after the new list has been stored; a failure exits through the throw above
		// instead.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1996(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
}
