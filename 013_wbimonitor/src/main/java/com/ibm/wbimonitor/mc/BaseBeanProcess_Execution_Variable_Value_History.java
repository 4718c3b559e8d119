package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * <p>Database Bean Monitoring Context <code>BaseBeanProcess_Execution_Variable_Value_History</code>
 * for Monitoring Model  <code>Global_Process_Monitor</code>
 * which implements the {@link BaseProcess_Execution_Variable_Value_History} interface.  </p>
 * 
 * <h3>Root Object Definition</h3> 
 * <p><b>Event Type:</b> IE_Aux_Report_Variable_Value </p>
 * <p><b>LoggingDefinitionID:</b> DCL_PRCSSXCTNV2_20100428000000</p>
 * 
 * <h3>Mapped Fields</h3>
 * <table class="doctable" border="1">
 *   <thead><tr><th>Field Name</th><th>Description</th></tr></thead>
 *   <tbody>
 *     <tr><TD>Time</TD><TD>Timestamp of the Aux_Report_Variable_Value event.</TD></TR>
 *     <tr><TD>Time (xs format)</TD><TD>Time adjusted to the time zone and formatted as an xs:dateTime string.</TD></TR>
 *     <tr><TD>Unformatted Value</TD><TD>Unformatted value of the process execution variable.</TD></TR>
 *     <tr><TD>Name</TD><TD>Name of the process execution variable.</TD></TR>
 *     <tr><TD>Principal</TD><TD>Principal reported with the event.</TD></TR>
 *     <tr><TD>Value</TD><TD>Formatted Unformatted Value, limited to 4000 characters.</TD></TR>
 *   </tbody></table>
 */
public abstract class BaseBeanProcess_Execution_Variable_Value_History extends BaseMonitoringContext implements BaseProcess_Execution_Variable_Value_History
{

	/**
	 * This static counter numbers the beans in the order they are constructed, starting at 1.
	 */
	public static int counter = 1;
	 /**
	  * Each bean takes the next number. The number is appended to LOGGER_NAME so that trace
	  * entries from different instances can be told apart.
	  */
	 private int beanCount = counter++;
        
      /**
       * Source class name used in trace entries of this bean.
       */
      private java.lang.String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000" +
	                       ".mc.BaseBeanProcess_Execution_Variable_Value_History" + ":" + beanCount;

     /**
      * Logger using the runtime message bundle.
      */
     private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Variable_Value_History",
			"com.ibm.wbimonitor.server.common.runtimeMessages");  

	//
	// Members for configuration data
	//
	private final Config CONFIG;
	//
	// Value constructor for configuration.
	//
	public BaseBeanProcess_Execution_Variable_Value_History(Config config){
		 // The configuration is fixed for the life of this bean.
		 this.CONFIG = config;
	}

	/**
	 * <p>
	 * Handles an IE_Aux_Report_Variable_Value event: increments the
	 * Historical Values counter of the parent context, evaluates the
	 * mappings of this context and triggers the collected situations. </p>
	 * 
	 * @param event The event used to perform the mappings.
	 * @param ret Collects diagnostic information about the processing.
	 */
	public void onIE_Aux_Report_Variable_Value(EventWrapper event,  MCInstanceProcessingResult ret)
	 throws OMRuntimeException{
	 
		// The level check avoids building the trace string when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Report_Variable_Value",
					"Entry: MCIID=" + getInstanceID());
		}
		// Both lists are created fresh for each event, so nothing carries over from earlier
		// events.
		List<SituationReference> situationList = new ArrayList<>();
		List<SituationReference> terminateList = new ArrayList<>();

		// The event must be set before the mappings, because each mapping reads its input from
		// getCurrentEvent. The exception handlers also receive it.
		setCurrentEvent(event);

		//--------------------------------------------------------------
		// prepare MCInstanceProcessingResult object to gather diagnostic info
		//-------------------------------------------------------------
		BaseProcess_Execution_Variable parent = getParentMC();
		// Counter failures are recorded against the parent's child result. Mapping failures below
		// are recorded against ret itself.
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parent.getStaticMCInstanceMetadata());
		//---------------------------------------------------------
		// Evaluate the counter assigned to this MC.
		//---------------------------------------------------------
		try{
			// The parent's Historical Values counter is incremented once per event, before any
			// mapping runs. A failure is caught and reported, and the mappings still run.
			parent.incrementC_Historical_Values();
		}catch (Throwable t) {
			// The execution information names the Historical Values counter and the INCREMENT
			// operation, so the handler can report which counter failed.
			CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Historical Values", "Historical_Values", "incrementC_Historical_Values", "INCREMENT");
			MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		//---------------------------------------------------------			
		// Mapping evaluation for mapping Time  
		//---------------------------------------------------------
		try {
			// Time must be mapped before Time (xs format), because fireMapMap_348 reads it back
			// through getM_Time. Each mapping has its own try block, so a failure in one is
			// recorded and the rest still run.
			fireMapMap_343(situationList);
		}catch (Throwable t) {
			// The recorded mapping source is the event path, so a failure can be traced back to
			// its input.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time", "Time", "fireMapMap_343", "Aux_Report_Variable_Value/timestamp", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		//---------------------------------------------------------			
		// Mapping evaluation for mapping Unformatted Value  
		//---------------------------------------------------------
		try {
			// Unformatted Value must be mapped before Value, because fireMapMap_347 reads it back
			// through getM_Unformatted_Value. If this mapping fails, Value is computed from
			// whatever Unformatted Value was stored before.
			fireMapMap_344(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Unformatted Value", "Unformatted_Value", "fireMapMap_344", "Aux_Report_Variable_Value/processExecutionVariableUnformattedValue", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		//---------------------------------------------------------			
		// Mapping evaluation for mapping Name  
		//---------------------------------------------------------
		try {
			fireMapMap_345(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Name", "Name", "fireMapMap_345", "Aux_Report_Variable_Value/processExecutionVariableName ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		//---------------------------------------------------------			
		// Mapping evaluation for mapping Principal  
		//---------------------------------------------------------
		try {
			fireMapMap_346(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Principal", "Principal", "fireMapMap_346", "Aux_Report_Variable_Value/principal", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		//---------------------------------------------------------			
		// Mapping evaluation for mapping Value  
		//---------------------------------------------------------
		try {
			fireMapMap_347(situationList);
		}catch (Throwable t) {
			// The expression text is recorded only for diagnostics; the actual evaluation is in
			// fireMapMap_347.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Value", "Value", "fireMapMap_347", "fn:substring( fct:convert-indenting-blanks( wbm:escape-special-characters( fct:remove-content-wrapper( Unformatted_Value ) ) ), 1, 4000 )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		//---------------------------------------------------------			
		// Mapping evaluation for mapping Time (xs format)  
		//---------------------------------------------------------
		try {
			fireMapMap_348(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time (xs format)", "Time_xs_format", "fireMapMap_348", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Situations collected by the mappings are handed on only after every mapping has run.
		// None of the mappings in this class add to situationList, and triggerSituation here has
		// an empty body.
		triggerSitutations(situationList, terminateList);
		// Instances listed for termination are handled only after situations have been triggered.
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Report_Variable_Value",
					"Exit: MCIID=" + getInstanceID());
		}
	}
	/**
	 * <p>
	 * Evaluates the mapping for 
	 * <code>Time</code> and stores the result.
	 * 
	 * @param situationList list of situations to be triggered.
	 * 
	 * @throws OMRuntimeException thrown if the evaluation fails.
	 */
	public void fireMapMap_343(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_343(List situationList)",
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try{
			com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue;
			// This reads the text of the timestamp element from the Common Base Event, as a
			// String.
			String mappingInput = (String) 			
					(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class);
			newValue = 
					XPathFunctionsAndOperators.xsDateTime_PreservingNull(mappingInput);

			//--------------------------------------
			// if trace is enabled dump value
			//--------------------------------------
			if (logger.isLoggable(WsLevel.FINEST)) {
				// The mapped value is traced only at FINEST, because it may be large.
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_343(List situationList)",
						"MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
			}
			// store the mapped value
			setM_Time(newValue); 
		}
		catch(Exception rte){
			// An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Any other
			// Exception is wrapped, so callers only see OMRuntimeException. Errors are not caught
			// here; they reach the catch Throwable in onIE_Aux_Report_Variable_Value.
			if (rte instanceof OMRuntimeException){
				throw (OMRuntimeException)rte;
			}
			else {
				throw new OMRuntimeException(rte);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_343(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
		return;
	}


	/**
	 * <p>
	 * Evaluates the mapping for 
	 * <code>Value</code> and stores the result.
	 * 
	 * @param situationList list of situations to be triggered.
	 * 
	 * @throws OMRuntimeException thrown if the evaluation fails.
	 */
	public void fireMapMap_347(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_347(List situationList)",
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try{
			com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue;
			String mappingInput = (String) 			
					JAXBMarshall.instance.marshall(getM_Unformatted_Value(), String.class);
			// Value is built from the stored Unformatted Value, so it relies on fireMapMap_344
			// having run first for this event. The chain removes the content wrapper, escapes
			// special characters, converts indenting blanks, then takes a substring. The JAXB
			// marshall and unmarshall steps convert between XsString and String, because the steps
			// take different types. The recorded expression is fn:substring(..., 1, 4000), so a
			// 5000-character result keeps only characters 1 to 4000, and a 300-character one is
			// kept whole.
			newValue = 
					XPathFunctionsAndOperators.fnSubstring(
					(XsString) JAXBMarshall.instance.unmarshall(
					FormattingUtils.convertIndentingBlanks(
					(String) JAXBMarshall.instance.marshall(
					BuiltInFunctions.escapeSpecialCharacters(
					(XsString) JAXBMarshall.instance.unmarshall(
					FormattingUtils.removeContentWrapper(
					mappingInput), XsString.class)), String.class)), XsString.class),
					Constants.constant3, Constants.constant89);


			//--------------------------------------
			// if trace is enabled dump value
			//--------------------------------------
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_347(List situationList)",
						"MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
			}
			// store the mapped value
			setM_Value(newValue); 
		}
		catch(Exception rte){
			if (rte instanceof OMRuntimeException){
				throw (OMRuntimeException)rte;
			}
			else {
				throw new OMRuntimeException(rte);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_347(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
		return;
	}


	/**
	 * <p>
	 * Evaluates the mapping for 
	 * <code>Unformatted Value</code> and stores the result.
	 * 
	 * @param situationList list of situations to be triggered.
	 * 
	 * @throws OMRuntimeException thrown if the evaluation fails.
	 */
	public void fireMapMap_344(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_344(List situationList)",
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try{
			com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue;
			// This reads the text of the unformatted value element from the Common Base Event.
			String mappingInput = (String) 			
					(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionVariableUnformattedValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class);
			newValue = 
					XPathFunctionsAndOperators.xsString_PreservingNull(mappingInput);

			//--------------------------------------
			// if trace is enabled dump value
			//--------------------------------------
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_344(List situationList)",
						"MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
			}
			// store the mapped value
			setM_Unformatted_Value(newValue); 
		}
		catch(Exception rte){
			if (rte instanceof OMRuntimeException){
				throw (OMRuntimeException)rte;
			}
			else {
				throw new OMRuntimeException(rte);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_344(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
		return;
	}


	/**
	 * <p>
	 * Evaluates the mapping for 
	 * <code>Name</code> and stores the result.
	 * 
	 * @param situationList list of situations to be triggered.
	 * 
	 * @throws OMRuntimeException thrown if the evaluation fails.
	 */
	public void fireMapMap_345(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_345(List situationList)",
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try{
			com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue;
			// This reads the text of the variable name element from the Common Base Event.
			String mappingInput = (String) 			
					(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionVariableName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class);
			newValue = 
					XPathFunctionsAndOperators.xsString_PreservingNull(mappingInput);

			//--------------------------------------
			// if trace is enabled dump value
			//--------------------------------------
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_345(List situationList)",
						"MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
			}
			// store the mapped value
			setM_Name(newValue); 
		}
		catch(Exception rte){
			if (rte instanceof OMRuntimeException){
				throw (OMRuntimeException)rte;
			}
			else {
				throw new OMRuntimeException(rte);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_345(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
		return;
	}


	/**
	 * <p>
	 * Evaluates the mapping for 
	 * <code>Time (xs format)</code> and stores the result.
	 * 
	 * @param situationList list of situations to be triggered.
	 * 
	 * @throws OMRuntimeException thrown if the evaluation fails.
	 */
	public void fireMapMap_348(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_348(List situationList)",
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try{
			com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue;
			// Time (xs format) adjusts the stored Time to a time zone, casts it to a string
			// through XsAnyAtomicType, and formats it. It depends on fireMapMap_343 having stored
			// Time for this event.
			newValue = 
					(XsString) JAXBMarshall.instance.unmarshall(
					FormattingUtils.formatDateTimeValue(
					(String) JAXBMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsStringAtomic(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time()),
					XsAnyAtomicType.class)), String.class)), XsString.class);

			//--------------------------------------
			// if trace is enabled dump value
			//--------------------------------------
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_348(List situationList)",
						"MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
			}
			// store the mapped value
			setM_Time_Xs_Format(newValue); 
		}
		catch(Exception rte){
			if (rte instanceof OMRuntimeException){
				throw (OMRuntimeException)rte;
			}
			else {
				throw new OMRuntimeException(rte);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_348(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
		return;
	}


	/**
	 * <p>
	 * Evaluates the mapping for 
	 * <code>Principal</code> and stores the result.
	 * 
	 * @param situationList list of situations to be triggered.
	 * 
	 * @throws OMRuntimeException thrown if the evaluation fails.
	 */
	public void fireMapMap_346(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_346(List situationList)",
					"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try{
			com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue;
			// This reads the text of the principal element from the Common Base Event.
			String mappingInput = (String) 			
					(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:principal/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class);
			newValue = 
					XPathFunctionsAndOperators.xsString_PreservingNull(mappingInput);

			//--------------------------------------
			// if trace is enabled dump value
			//--------------------------------------
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_346(List situationList)",
						"MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
			}
			// store the mapped value
			setM_Principal(newValue); 
		}
		catch(Exception rte){
			if (rte instanceof OMRuntimeException){
				throw (OMRuntimeException)rte;
			}
			else {
				throw new OMRuntimeException(rte);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_346(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
		}
		return;
	}

    /**
     * <p> complete() updates the monitoring context with the given event.
     * 
     * @param event The event to act upon.
     * 
     * @throws OMRuntimeException indicating a hosted runtime Monitor Exception thrown.
     * 
     */    
    public void complete(EventWrapper event) throws OMRuntimeException{
		final String METHOD="complete()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// This applies the event to the stored monitoring context. The result is written to trace
		// here.
		int result = updateMonitoringContext(event);		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Exit: result="+result);
		}
		return;
    }
    
    /**
     * <p> terminate() stops the timers of this monitoring context instance,
     * records its termination time and marks it as ready to be deleted.
     * 
     * @param ret Collects diagnostic information; flagged as terminated.
     * 
     * @throws OMRuntimeException indicating a hosted runtime Monitor Exception thrown.
     */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
		}
		// Timers are stopped first. The body of terminateTimers in this class is empty.
		terminateTimers(ret);
	       XsDateTime currentTime = null;
	       // The termination time is taken from the creation time of the current event. Any
	       // exception, including a null currentEvent, falls back to a default-constructed
	       // XsDateTime, so a termination time is always set.
	       try {         
	          // creationTime comes from the event that is current at termination.
	          currentTime = new XsDateTime(currentEvent.getCreationTime());
	       } catch (Exception e) {
	          currentTime = new XsDateTime();
	       }
	       // set the time when this MC was terminated.
	       setTerminationTime(currentTime);

		// The instance is marked for deletion only after its termination time has been set.
		setIsReadyForDeletionWrapperToTrue();
		// This tells the caller that the instance was terminated during this processing.
		ret.setTerminated(true);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * <p>
	 * Does nothing for this monitoring context.
	 * </p>
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret )	throws OMRuntimeException
	{
	}
	
	/**
	 * This monitoring context has no timers to terminate.
	 *
	 * @throws OMRuntimeException runtime exception
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException
	{
	}
	
	/**
	 * The configuration is passed to every exception handler above.
	 */
	public Config getConfig() {
		return CONFIG;
	}
	/**
	 * This single metadata object belongs to the instance and is reused by every call to the
	 * getter below.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Value History", "Process_Execution_Variable_Value_History", false, "GLOBAL_PROCESS_MONITOR", "DCL_PRCSSXCTNV2_20100428000000");
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){
		// The MC instance ID is refreshed on every call, so the metadata carries the current
		// persistent instance ID.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	/**
	 * The instance ID is the persistent instance ID written as a decimal string. The framework ID
	 * uses the same value.
	 */
	public String getInstanceID(){return Long.toString(getPersistentInstanceID());}
	public String getFrameworkInstanceID(){return this.getInstanceID();}
	public String getLoggerPrefix() {return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";}
}
