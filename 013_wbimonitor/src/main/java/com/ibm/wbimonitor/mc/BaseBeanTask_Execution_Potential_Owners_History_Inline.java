/*
 * Abstract monitoring-context bean that handles one inbound event, Aux_Report_Potential_Owners, by
 * copying values from the event into metrics and then deriving a formatted time string from the
 * stored time. The handler first sets the current event, then runs three map methods in a fixed
 * order, each guarded so that a failure goes to MCExceptionHandler and the next map still runs,
 * and finally triggers situations and terminates instances from its two lists. terminate stamps a
 * termination time, marks the instance for deletion and flags the result as terminated.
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

public abstract class BaseBeanTask_Execution_Potential_Owners_History_Inline extends BaseMonitoringContext implements BaseTask_Execution_Potential_Owners_History_Inline {

	/**
	 * Shared by every instance of this class and its subclasses; each constructor takes the
	 * current value and then increments it, so the first bean gets 1 and the second gets 2.
	 */
	public static int counter=1;
	private int beanCount;
	/**
	 * Per-bean source name passed to logp, ending in ":" plus beanCount (for example
	 * ...History_Inline:3), so log lines from different beans can be told apart.
	 */
	private String LOGGER_NAME;                                       

	public BaseBeanTask_Execution_Potential_Owners_History_Inline(final Config config) {
		super();
			beanCount = counter++;
			LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Potential_Owners_History_Inline:"+beanCount;                          
		CONFIG = config;
	}

	/**
	 * One logger shared by all beans and bound to the runtimeMessages resource bundle; it is
	 * static, so it is created at class load even though it is declared after the constructor.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Potential_Owners_History_Inline","com.ibm.wbimonitor.server.common.runtimeMessages");
	private final Config CONFIG;

		/* Map_2418: sets Time from the event timestamp */
		public void fireMapMap_2418(List<SituationReference> situationList
		
		) throws OMRuntimeException {
			final String METHOD = "fireMapMap_2418(List situationList" +
			")";
			// The isLoggable guard keeps the entry string from being built when FINER is off; the
			// same pattern repeats throughout.
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getFrameworkInstanceID());
			
			try{
					// Reads the timestamp text from the event's Common Base Event XML through the
					// XPath, casts it to String and converts it to an XsDateTime, which becomes
					// the Time metric.
					XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
					if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
					
					setM_Time(exprOutput);
				}catch (Exception e){
					// Rethrows an OMRuntimeException unchanged and wraps any other Exception in
					// one, so this method throws only OMRuntimeException; an Error is not caught
					// here and reaches the handler's Throwable catch.
					if(e instanceof OMRuntimeException){
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}		
				}

			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2418(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
			
		}

		/* Map_2419: sets Potential Owners from the event */
		public void fireMapMap_2419(List<SituationReference> situationList
		
		) throws OMRuntimeException {
			final String METHOD = "fireMapMap_2419(List situationList" +
			")";
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getFrameworkInstanceID());
			
			try{
				// Converts the event's inline potential-owners text to an XsString, in the same
				// way Map_2418 reads the timestamp.
				XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners_Inline/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
					if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
					
					setM_Potential_Owners(exprOutput);
				}catch (Exception e){
					if(e instanceof OMRuntimeException){
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}		
				}

			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2419(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
			
		}

		/* Map_2420: sets Time (xs format) from Time */
		public void fireMapMap_2420(List<SituationReference> situationList
		
		) throws OMRuntimeException {
			final String METHOD = "fireMapMap_2420(List situationList" +
			")";
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getFrameworkInstanceID());
			
			try{
					// Reads back the Time stored by Map_2418, adjusts it to a timezone, marshals
					// it to an atomic value, turns it into xs:string, marshals that to a plain
					// String for FormattingUtils, and unmarshals the formatted result back into an
					// XsString.
					XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time()),XsAnyAtomicType.class)),String.class)),XsString.class);
				
					if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
					
					setM_Time_Xs_Format(exprOutput);
				}catch (Exception e){
					if(e instanceof OMRuntimeException){
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}		
				}

			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2420(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
			
		}

		/**
		 * Entry point for the Aux_Report_Potential_Owners event. The map order matters: Map_2420
		 * depends on the Time value that Map_2418 has just written.
		 */
		public void onIE_Aux_Report_Potential_Owners(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
			final String METHOD = "onIE_Aux_Report_Potential_Owners";

			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
			// Both lists start empty; situationList is passed to every map, and both lists are
			// then handed to triggerSitutations and terminateInstances.
			List<SituationReference> situationList = new ArrayList<SituationReference>();	
			List<SituationReference> terminateList = new ArrayList<SituationReference>();	
			// setup the current evaluation context
				setCurrentEvent(event);

				//Map_2418
				try {
				// Runs only after setCurrentEvent, because each map reads its input through
				// getCurrentEvent.
				fireMapMap_2418(situationList);
				} catch (Throwable t) {
								final MapExecutionInformation executionInformation = new MapExecutionInformation(
									ret.getMcInstanceExecutionInformation(),
										"Time",
									"Time",
									"fireMapMap_2418",
									"Aux_Report_Potential_Owners/timestamp",
									
									null							
								);
								// Records which metric, map method and expression failed, then
								// passes the Throwable to the shared handler instead of letting it
								// stop the remaining maps.
								MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
								}
	
				//Map_2419
				try {
				fireMapMap_2419(situationList);
				} catch (Throwable t) {
								final MapExecutionInformation executionInformation = new MapExecutionInformation(
									ret.getMcInstanceExecutionInformation(),
										"Potential Owners",
									"Potential_Owners",
									"fireMapMap_2419",
									"Aux_Report_Potential_Owners/taskExecutionPotentialOwners",
									
									null							
								);
								MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
								}
	
				//Map_2420
				try {
				// If Map_2418 failed, this map works on whatever Time value the instance held
				// before this event.
				fireMapMap_2420(situationList);
				} catch (Throwable t) {
								final MapExecutionInformation executionInformation = new MapExecutionInformation(
									ret.getMcInstanceExecutionInformation(),
										"Time (xs format)",
									"Time_xs_format",
									"fireMapMap_2420",
									"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )",
									
									null							
								);
								MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
								}
	
				// Runs after all three maps, once their metric values are in place.
				triggerSitutations(situationList, terminateList);
				terminateInstances(terminateList);

					if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
			}

		public void complete(EventWrapper event) throws OMRuntimeException {
			final String METHOD = "complete()";
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
				// Persists the context through the superclass; the returned count is only logged.
				int result = updateMonitoringContext(event);
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit: result="+result);
		}

		public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException
		{
			final String METHOD = "terminate";
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
			// Timers are stopped before the termination time is set.
			terminateTimers(ret);
			//Set the Termination Time to the creation time of the current event
			XsDateTime currentTime = null;
			try {
				// Uses the creation time of the current event as the termination time; if that
				// throws for any reason, including a null currentEvent, it falls back to a
				// no-argument XsDateTime.
				currentTime =  new XsDateTime(currentEvent.getCreationTime());
			} catch (Exception e) {
				currentTime = new XsDateTime();
			}
			setTerminationTime(currentTime);
			
			// After this call and setTerminated, the result tells the caller that the instance is
			// finished.
			setIsReadyForDeletionWrapperToTrue();			
					//Mark this instance as terminated.
					ret.setTerminated(true);
			
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
		}

		/**
		 * Empty here; terminate still calls it first, so any timer clean-up added to it runs
		 * before the termination time is set.
		 */
		public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
			
		}

		/**
		 * Empty here; the event handler never calls it and instead passes its lists to
		 * triggerSitutations.
		 */
		public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
			
		}

	public Config getConfig() {
		return CONFIG;
	}

	/**
	 * One metadata object per bean, holding fixed model values; only its instance ID changes
	 * afterwards.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Potential Owners History", "Task_Execution_Potential_Owners_History_Inline" , false, "GLOBAL_PROCESS_MONITOR", "DCL_TSKXCTNPTN2_20100428000000");

	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// The same object is mutated and returned on every call, with its instance ID refreshed
		// each time from the current persistent ID.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}

	public String getInstanceID() {
		// Decimal string form of the persistent ID; for example, 42 becomes "42".
		return Long.toString(getPersistentInstanceID());
	}

	public String getFrameworkInstanceID() {
		// Identical to getInstanceID; the map methods log this value while the handler and
		// terminate log getInstanceID.
		return getInstanceID();
	}

	/**
	 * Prefix shared by the logger names of this model.
	 */
	public String getLoggerPrefix() {
		// Matches the leading part of both LOGGER_NAME and the static logger's name.
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
}
