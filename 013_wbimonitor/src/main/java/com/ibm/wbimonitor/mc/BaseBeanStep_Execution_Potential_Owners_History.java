/*
 * Updates one monitoring-context instance from incoming report events and handles its end of life.
 * The event handler stores the event as the current one, then runs four field maps in a fixed
 * order, and each map reads either the event or a field set earlier. A failure in one map is
 * recorded in the processing result and does not stop the maps after it. The maps write fields
 * through the inherited setters. `terminate` stamps a termination time, marks the instance for
 * deletion and flags the result as terminated.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * This class fires all mapping rules for this monitoring context.
 *
 */
public abstract class BaseBeanStep_Execution_Potential_Owners_History extends BaseMonitoringContext implements BaseStep_Execution_Potential_Owners_History
{  
	// meta information
	public static int counter=1;
	
	// each bean instance gets its own logger name suffix
	private int beanCount = counter++;
	/**
	 * Used as the source-class argument of every `logp` call, so log lines from different
	 * instances can be told apart: the third instance built gets the suffix ":3".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution_Potential_Owners_History:"+beanCount;
	
	/**
	 * One logger shared by all instances, bound to the runtime message bundle; per-instance
	 * identity comes only from `LOGGER_NAME`.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution_Potential_Owners_History"
			, "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Set once by the constructor and handed to the map exception handler through `getConfig()`.
	 */
	private final Config CONFIG;

	public BaseBeanStep_Execution_Potential_Owners_History(Config config) {
		CONFIG = config;
	}

	/**
	 * Event handler for event <code>Aux_Report_Potential_Owners</code>.
	 */
	public void onIE_Aux_Report_Potential_Owners(
			EventWrapper __event,
			MCInstanceProcessingResult __ret)
	throws OMRuntimeException
	{
		// The guard avoids building the entry message when FINER is off; the same pattern is used
		// for every log call below.
		if (logger.isLoggable(WsLevel.FINER))
		{
			String METHOD="onIE_Aux_Report_Potential_Owners";
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID() );
		}

		// Both lists are passed to the situation step after the maps run; `terminateList` is
		// filled only there, if at all, and then drives `terminateInstances`.
		java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = 
			new java.util.ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
			java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = 
				new java.util.ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
				// set current event
				setCurrentEvent(__event);

				// Each map sits in its own try block and catches `Throwable`, so even an `Error`
				// from one map is reported and the remaining maps still run.
				try
				{
					// mapName: fireMapMap_795, recipient: m_Time
					fireMapMap_795( situationList );
				}
				catch (Throwable e) {
					// Describes the failed map for the error report: display name, field id, map
					// method and the source the value was read from.
					MapExecutionInformation __mapExecInfo = new MapExecutionInformation (__ret.getMcInstanceExecutionInformation(), "Time", "Time", 
							"fireMapMap_795", "Aux_Report_Potential_Owners/timestamp", null);

					com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), e, __mapExecInfo, __ret, getCurrentEvent(), logger, LOGGER_NAME);
				}

				// Reads the potential owners text from the event into the Potential Owners field.
				try
				{
					// mapName: fireMapMap_796, recipient: m_Potential_Owners
					fireMapMap_796( situationList );
				}
				catch (Throwable e) {
					MapExecutionInformation __mapExecInfo = new MapExecutionInformation (__ret.getMcInstanceExecutionInformation(), "Potential Owners", "Potential_Owners", 
							"fireMapMap_796", "Aux_Report_Potential_Owners/stepExecutionPotentialOwners", null);

					com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), e, __mapExecInfo, __ret, getCurrentEvent(), logger, LOGGER_NAME);
				}

				// Runs before map 798 even though it is declared after it; order between these two
				// does not matter because neither reads the other's field.
				try
				{
					// mapName: fireMapMap_797, recipient: m_Principal
					fireMapMap_797( situationList );
				}
				catch (Throwable e) {
					MapExecutionInformation __mapExecInfo = new MapExecutionInformation (__ret.getMcInstanceExecutionInformation(), "Principal", "Principal", 
							"fireMapMap_797", "Aux_Report_Potential_Owners/principal", null);

					com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), e, __mapExecInfo, __ret, getCurrentEvent(), logger, LOGGER_NAME);
				}

				// Must run after map 795, because it formats the Time field that 795 has just set;
				// if 795 failed, this map works on whatever Time held before.
				try
				{
					// mapName: fireMapMap_798, recipient: m_Time_Xs_Format
					fireMapMap_798( situationList );
				}
				catch (Throwable e) {
					MapExecutionInformation __mapExecInfo = new MapExecutionInformation (__ret.getMcInstanceExecutionInformation(), "Time (xs format)", "Time_xs_format", 
							"fireMapMap_798", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )", null);

					com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), e, __mapExecInfo, __ret, getCurrentEvent(), logger, LOGGER_NAME);
				}

				//run Situations logic

				triggerSitutations(situationList, terminateList);
				// Runs after the situation step so that any instances that step chose to end are
				// terminated within the same event.
				terminateInstances(terminateList);

				{
					String METHOD="onIE_Aux_Report_Potential_Owners";
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() );
				}
	}

	/* proxy map, execute the actual map and recipient
	 */
	/**
	 * Map map_795: sets Time from the event timestamp.
	 */
	
	public void fireMapMap_795(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws OMRuntimeException {
		{
			// Parses the event timestamp into an `XsDateTime` and stores it as Time.
			String METHOD="fireMapMap_795(List situationList)";
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID() );
		}
			// Any failure while reading or converting the value leaves Time unchanged, because the
			// setter is the last step in the block.
			try { 
				// map map_795
				// Read the base value

					XsDateTime xpExprRet = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
					// update the recipient as needed
					{
						String METHOD="fireMapMap_795(List situationList)";
						if (logger.isLoggable(WsLevel.FINEST))
							logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + xpExprRet);	
					}
					setM_Time(xpExprRet);
				}
			catch(Exception e) {
			// An `OMRuntimeException` is rethrown as is, and any other exception is wrapped in
			// one. Callers therefore see a single exception type without double wrapping.
			if (e instanceof OMRuntimeException) {
				throw ((OMRuntimeException) e);
			} else {
				throw new OMRuntimeException(e);
			}
			}
			{
				// Reached only when the map succeeds; a thrown exception skips the exit log.
				String METHOD="fireMapMap_795(List situationList, boolean executeExpr)";
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getFrameworkInstanceID() );
			}
	}

	/**
	 * Map map_796: sets Potential Owners from the event.
	 */
	
	public void fireMapMap_796(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws OMRuntimeException {
		{
			// Copies the potential owners string from the event into the Potential Owners field.
			String METHOD="fireMapMap_796(List situationList)";
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID() );
		}
			try { 
				// map map_796
				// Read the base value

					XsString xpExprRet = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionPotentialOwners/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
					// update the recipient as needed
					{
						String METHOD="fireMapMap_796(List situationList)";
						if (logger.isLoggable(WsLevel.FINEST))
							logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + xpExprRet);	
					}
					setM_Potential_Owners(xpExprRet);
				}
			catch(Exception e) {
			if (e instanceof OMRuntimeException) {
				throw ((OMRuntimeException) e);
			} else {
				throw new OMRuntimeException(e);
			}
			}
			{
				String METHOD="fireMapMap_796(List situationList, boolean executeExpr)";
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getFrameworkInstanceID() );
			}
	}

	/**
	 * Map map_798: sets Time (xs format) from the formatted, timezone-adjusted Time.
	 */
	
	public void fireMapMap_798(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws OMRuntimeException {
		{
			// Builds Time (xs format) from the Time field rather than from the event.
			String METHOD="fireMapMap_798(List situationList)";
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID() );
		}
			// Read from the innermost call outward: Time is adjusted to a timezone and marshalled
			// to an atomic type. That value is turned into an xs:string and marshalled to a Java
			// `String`. The string is passed to `formatDateTimeValue`, and the result is
			// unmarshalled back into an `XsString`.
			try { 
				// map map_798
				// Read the base value

					XsString xpExprRet = (XsString) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.formatDateTimeValue((java.lang.String) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time()), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)), java.lang.String.class)), XsString.class);
					// update the recipient as needed
					{
						String METHOD="fireMapMap_798(List situationList)";
						if (logger.isLoggable(WsLevel.FINEST))
							logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + xpExprRet);	
					}
					// Only set when every step of the conversion chain succeeded; a failure in any
					// step goes to the catch below.
					setM_Time_Xs_Format(xpExprRet);
				}
			catch(Exception e) {
			if (e instanceof OMRuntimeException) {
				throw ((OMRuntimeException) e);
			} else {
				throw new OMRuntimeException(e);
			}
			}
			{
				String METHOD="fireMapMap_798(List situationList, boolean executeExpr)";
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getFrameworkInstanceID() );
			}
	}

	/**
	 * Map map_797: sets Principal from the event.
	 */
	
	public void fireMapMap_797(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws OMRuntimeException {
		{
			// Copies the principal string from the event into the Principal field.
			String METHOD="fireMapMap_797(List situationList)";
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getFrameworkInstanceID() );
		}
			try { 
				// map map_797
				// Read the base value

					XsString xpExprRet = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:principal/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
					// update the recipient as needed
					{
						String METHOD="fireMapMap_797(List situationList)";
						if (logger.isLoggable(WsLevel.FINEST))
							logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + xpExprRet);	
					}
					setM_Principal(xpExprRet);
				}
			catch(Exception e) {
			if (e instanceof OMRuntimeException) {
				throw ((OMRuntimeException) e);
			} else {
				throw new OMRuntimeException(e);
			}
			}
			{
				String METHOD="fireMapMap_797(List situationList, boolean executeExpr)";
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getFrameworkInstanceID() );
			}
	}


	/**
	 * Pushes the instance's current state out through `updateMonitoringContext`. The integer it
	 * returns is only logged and has no effect on control flow.
	 */
	public void complete(EventWrapper currentEvent) throws OMRuntimeException
	{
		String METHOD="complete()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		int result = updateMonitoringContext(currentEvent);
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result );
	}

	/**
	 * Terminate method.
	 *
	 */
	public void terminate(com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		{
			// Ends the instance; it must stop its timers before it is marked for deletion.
			String METHOD="terminate";
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID() );
		}

		// Has an empty body in this class, so nothing happens here unless a subclass overrides it.
		terminateTimers(ret);
		
		//set the termination time (continuous MC)
		XsDateTime currentTime=null;
		try
		{
			// Reads the inherited `currentEvent` field directly. Any exception is caught,
			// including a null event or an unusable creation time, and the code then falls back to
			// a default-constructed `XsDateTime`.
			currentTime=new XsDateTime(currentEvent.getCreationTime());
		}
		catch (Exception e)
		{
			currentTime=new XsDateTime();
		}
		// The fallback ensures a termination time is always set, even when the event gives none.
		setTerminationTime(currentTime);
		
		// mark the instance for deletion
		setIsReadyForDeletionWrapperToTrue();
		// Tells the caller through the result object that this instance was terminated during this
		// processing step.
		ret.setTerminated(true);
		{
			String METHOD="terminate";
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() );
		}
	}

	/**
	 * If timers were set up then remove them so that there is not been unnecessary timer expiry
	 * events raised to the MC
	 * @param ret : an <code>MCInstanceProcessingResult</code>
	 * @throws OMRuntimeException
	 * 
	 */
	public void terminateTimers(com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret)
	throws OMRuntimeException {

	}

	/**
	 * triggerSituation; this monitoring context defines no situations.
	 */
	public void triggerSituation(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> observers, 
			java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> parents, int senderID, MCInstanceProcessingResult __ret)
			throws OMRuntimeException {
	}

	/**
	 * Returns the `Config` given to the constructor; the map error handler uses it when a map
	 * fails.
	 */
	public Config getConfig()
	{
		return CONFIG;
	}

	/**
	 * A single metadata object per instance, created once and reused, so every caller of the
	 * getter receives the same object.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Potential Owners History", "Step_Execution_Potential_Owners_History", false, "GLOBAL_PROCESS_MONITOR", "DCL_STPXCTNPTNT_20100428000000");
	/**
	 * Refreshes the instance id on the shared metadata object each time before returning it. The
	 * id is therefore current even if the persistent id was assigned after construction.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());	// set the MC Instance ID
		return staticMCInstanceMetadata;
	}
	
	/**
	 * Renders the persistent id as a decimal string, for example 42 becomes "42"; used in the
	 * entry and exit log lines.
	 */
	public String getInstanceID()
	{
		return Long.toString(getPersistentInstanceID());
	}
	
	/**
	 * Same value as `getInstanceID()`; the map methods log with this one.
	 */
	public String getFrameworkInstanceID()
	{
		return getInstanceID();
	}

	/**
	 * A fixed prefix for this model's loggers; it does not include the per-instance suffix used in
	 * `LOGGER_NAME`.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
}
