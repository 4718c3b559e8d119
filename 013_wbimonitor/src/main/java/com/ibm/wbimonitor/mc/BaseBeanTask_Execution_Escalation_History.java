/*
 * Handles one event type for an abstract monitoring-context class. On each Aux_Report_Escalation
 * event, onIE_Aux_Report_Escalation stores the event as current and runs four map methods in a
 * fixed order. Three maps copy the event's timestamp, escalation and principal fields into metric
 * setters, and the fourth derives a formatted time string from the stored time. A failing map
 * throws OMRuntimeException, which the event method hands to MCExceptionHandler with that map's
 * details; the next map still runs unless the handler throws. After the maps the event method
 * triggers collected situations and terminates collected instances. terminate stamps a termination
 * time and flags the instance for deletion, while the remaining methods supply configuration,
 * identifiers, metadata and logger naming.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanTask_Execution_Escalation_History extends BaseMonitoringContext implements BaseTask_Execution_Escalation_History {

	/**
	 * Shared by all instances and incremented once per construction, so beanCount is 1 for the
	 * first bean, 2 for the second, and so on.
	 */
	public static int counter = 1;

	private int beanCount = counter++;
	/**
	 * Per-instance source-class name for log records: the logger name plus a colon and beanCount,
	 * ending in ':3' for the third bean, so entries from different beans can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Escalation_History:"+new StringBuilder().append(beanCount).toString();
	/**
	 * One logger for all beans, with message keys resolved from the runtimeMessages resource
	 * bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Escalation_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Returned by getConfig, which every map failure in onIE_Aux_Report_Escalation passes to
	 * MCExceptionHandler.
	 */
	private final Config CONFIG;



	public BaseBeanTask_Execution_Escalation_History(Config conf) {
		super();
		CONFIG = conf;

	}

	


	/** ===============================================================
	 * onIE_Aux_Report_Escalation - Event Type Method
	 */
	@Override
	public void onIE_Aux_Report_Escalation(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException{
		// Level checks guard each log call, so the message strings are built only when that level
		// is enabled.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Aux_Report_Escalation",
					new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());
		}
		// situationList is handed to every map and then to triggerSitutations; terminateList is
		// filled during triggering and then read by terminateInstances.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// Must come first: each map reads its input through getCurrentEvent, and the failure
		// handler also receives the event.
		setCurrentEvent(event);

		// Each map has its own try block, so a failure is reported with that map's own details and
		// the later maps still run if the handler returns normally.
		try{
			fireMapMap_1666(situationList);
		}catch(Throwable t){
			// Describes the failed map to the handler: two forms of the metric name ('Time (xs
			// format)' and 'Time_xs_format' for the fourth map), the map method name, and the
			// source expression text.
			MapExecutionInformation executionInformation =
				new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Time",
						"Time",
						"fireMapMap_1666",
						"Aux_Report_Escalation/timestamp",
						null);
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
					t,
					executionInformation,
					ret,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}

		try{
			fireMapMap_1667(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation =
				new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Escalation",
						"Escalation",
						"fireMapMap_1667",
						"Aux_Report_Escalation/taskExecutionEscalation",
						null);
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
					t,
					executionInformation,
					ret,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}

		try{
			fireMapMap_1668(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation =
				new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Principal",
						"Principal",
						"fireMapMap_1668",
						"Aux_Report_Escalation/taskExecutionEscalationPrincipal ",
						null);
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
					t,
					executionInformation,
					ret,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}

		// Runs after fireMapMap_1666 because it reads the Time value that map stores; if that map
		// failed, it works on whatever Time held before this event.
		try{
			fireMapMap_1669(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation =
				new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Time (xs format)",
						"Time_xs_format",
						"fireMapMap_1669",
						"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )",
						null);
			MCExceptionHandler.handleMapExecutionThrowable(
					getConfig(),
					t,
					executionInformation,
					ret,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}

		// Called only after all four maps, so situation handling sees every metric value this
		// event set.
		triggerSitutations(situationList, terminateList);
		/** Terminate any instances collected while triggering situations. */
		terminateInstances(terminateList);

		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Aux_Report_Escalation",new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).toString());
		}

	}

	/**
	 * method fireMapMap_1666
	 */
	public void fireMapMap_1666(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1666(List situationList)",new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		// Pulls the timestamp text from the Common Base Event payload with an XPath query and
		// converts it to XsDateTime before storing it as Time.
		try{
			/** Scalar */
			XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_1666(List situationList)",new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(exprOutput).toString());
			}
			setM_Time(exprOutput);
		}catch(Exception e){
			// An OMRuntimeException passes through unchanged and any other exception is wrapped in
			// one, so callers only ever deal with OMRuntimeException.
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1666(List situationList, boolean executeExpr)",new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}

	/**
	 * method fireMapMap_1667
	 */
	public void fireMapMap_1667(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1667(List situationList)",new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		// Follows the same pattern as fireMapMap_1666, reading the taskExecutionEscalation text as
		// an XsString into Escalation.
		try{
			/** Scalar */
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionEscalation/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_1667(List situationList)",new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(exprOutput).toString());
			}
			setM_Escalation(exprOutput);
		}catch(Exception e){
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1667(List situationList, boolean executeExpr)",new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}

	/**
	 * method fireMapMap_1669
	 */
	public void fireMapMap_1669(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1669(List situationList)",new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		// Evaluates the expression quoted in the event method's handler for this map. Time is
		// first adjusted to the implicit timezone and cast to xs:string. That value is marshalled
		// to a Java String for FormattingUtils.formatDateTimeValue, and the result is unmarshalled
		// back to XsString for Time_Xs_Format.
		try{
			/** Scalar */
			XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(
					FormattingUtils.formatDateTimeValue(
							(String) JAXBMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsStringAtomic(
											(XsAnyAtomicType) InternalMarshall.instance.marshall(
													XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time()),
													XsAnyAtomicType.class)), java.lang.String.class)), 
					XsString.class);
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_1669(List situationList)",new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(exprOutput).toString());
			}
			setM_Time_Xs_Format(exprOutput);
		}catch(Exception e){
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1669(List situationList, boolean executeExpr)",new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}

	/**
	 * method fireMapMap_1668
	 */
	public void fireMapMap_1668(List<SituationReference> situationList) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1668(List situationList)",new StringBuilder().append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		// Reads the taskExecutionEscalationPrincipal text as an XsString into Principal; the
		// rethrow rules match those of the other maps.
		try{
			/** Scalar */
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionEscalationPrincipal/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));
			
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_1668(List situationList)",new StringBuilder().append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(exprOutput).toString());
			}
			setM_Principal(exprOutput);
		}catch(Exception e){
			if(e instanceof OMRuntimeException){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1668(List situationList, boolean executeExpr)",new StringBuilder().append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}

	/**
	 * This version of complete does nothing other than delegate to
	 * the updateMonitoringContext method.
	 */
	@Override
	public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()";
		if(logger.isLoggable(WsLevel.FINEST)){

			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// The int result from updateMonitoringContext is only logged here and never acted on.
		int result = updateMonitoringContext(event);

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,new StringBuilder().append("Exit: result=").append(result).toString());
		}
	}
	/**
	 * Terminates the monitoring context: stops its timers, sets the
	 * termination time and flags the monitoring context for deletion.
	 * @param ret a MCInstanceProcessingResult
	 * @throws OMRuntimeException for an internal exception that causes
	 * the processing of this method to fail.
	 */
	@Override
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Timers are stopped before the termination time and the deletion flag are set.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate",new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());
		}

		// Terminate any timers still running for this MC instance
		terminateTimers(ret);

		XsDateTime currentTime = null;
		// Determine the current event time to set as the termination time
		try{
			// If currentEvent is null, this line throws as well, so the catch falls back to the
			// current clock time.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		}catch(Exception e){
			// If no current event time is available, substitute
			// current calendar time
			currentTime = new XsDateTime();
		}
		// Set the termination time
		setTerminationTime(currentTime);

		// Set the flag for deletion from saved state.
		setIsReadyForDeletionWrapperToTrue();

		// Reports through the result object that this instance ended during the call.
		ret.setTerminated(true);

		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate",new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).toString());
		}

	}
	@Override
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
	}
	@Override
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
	}

	@Override
	public Config getConfig(){
		return CONFIG;
	}
	/**===============================================================
	 * Return the metadata specific to the static monitoring context
	 * implementation.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata =
		new StaticMCInstanceMetadata(
				"Escalation History",
				"Task_Execution_Escalation_History",
				false,
				"GLOBAL_PROCESS_MONITOR",
				"DCL_TSKXCTNSCLT_20100428000000");

	public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){
		// The same metadata object is returned on every call, with its MCI id refreshed from
		// getPersistentInstanceID each time, so holders of an earlier reference see the update.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	@Override
	public String getInstanceID() {
		// The persistent id as a string; getFrameworkInstanceID returns the same value, and it is
		// the MCIID that appears in the entry and exit log lines.
		return String.valueOf(getPersistentInstanceID());
	}
	@Override
	public String getFrameworkInstanceID() {
		// Return the same value as getInstanceID
		return getInstanceID();
	}
	@Override
	public String getLoggerPrefix(){
		// Produces the logger name up to, but not including, '.mc.', so this prefix stays aligned
		// with the logger and LOGGER_NAME.
		return new StringBuilder().append("com.ibm.wbimonitor.mm.").append("Global_Process_Monitor").append(".").append("20100428000000").toString();
	}
	
}
