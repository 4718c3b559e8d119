/*
 * Handles an Aux_Report_State event for one monitoring context instance. It copies the event's
 * timestamp, task execution state and principal into the instance's Time, State and Principal
 * metrics, and derives a formatted time string from Time. onIE_Aux_Report_State sets the current
 * event, runs the four maps in order, then triggers situations and terminates instances. Each map
 * has its own try block, so one map's failure goes to MCExceptionHandler and the later maps still
 * run. The maps share state through the current event and the metric setters and getters.
 * terminate and complete are separate entry points for ending and persisting the instance.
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

/**
 * Base for a task-execution-state-history monitoring context; it holds the Config and per-instance
 * logging and maps event fields onto metrics.
 */
public abstract class BaseBeanTask_Execution_State_History extends BaseMonitoringContext implements BaseTask_Execution_State_History {

	/**
	 * Shared by every instance, subclasses included, and incremented on each construction: the
	 * first instance gets beanCount 1 and the second gets 2.
	 */
	public static int counter = 1;
	private int beanCount = counter++;
	/**
	 * Passed as the source-class argument of logp, so records from different instances can be told
	 * apart while they share the one static logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_State_History:" + beanCount;

	/**
	 * The second argument names the resource bundle used for localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_State_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * The stored Config is returned by getConfig and handed to MCExceptionHandler whenever a map
	 * fails.
	 */
	public BaseBeanTask_Execution_State_History(Config config) {
		CONFIG = config;
	}

	/**
	 * Processes one Aux_Report_State event; a map failure is handed to MCExceptionHandler together
	 * with metric and source details rather than thrown straight from this method.
	 */
	public void onIE_Aux_Report_State(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Aux_Report_State";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry: MCIID=" + getInstanceID());
		}
		// Both lists are passed to triggerSitutations and terminateList then goes to
		// terminateInstances; the four maps shown accept situationList but add nothing to it.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Must come before the maps, because each map reads its input through getCurrentEvent.
		setCurrentEvent(event);
		try {
			fireMapMap_1653(situationList);
		} catch (Throwable t) {
            // Names the metric's display name, its id, the failing map method and the source
            // expression, so the handler can report which mapping failed.
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(), "Time",
                    "Time", "fireMapMap_1653", "Aux_Report_State/timestamp", null);

            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_1654(situationList);
		} catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(), "State",
                    "State", "fireMapMap_1654", "Aux_Report_State/taskExecutionState", null);

            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_1655(situationList);
		} catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(), "Principal",
                    "Principal", "fireMapMap_1655", "Aux_Report_State/taskExecutionStatePrincipal ", null);

        	MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Runs after fireMapMap_1653 because it reads Time through getM_Time; if that map failed,
		// this one does not see a new Time value from this event.
		try {
			fireMapMap_1656(situationList);
		} catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(), "Time (xs format)",
                    "Time_xs_format", "fireMapMap_1656", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )", null);

            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// Runs only after all four maps have been attempted, so situations see the updated
		// metrics.
		triggerSitutations(situationList, terminateList);

		terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Reads the event's timestamp text and stores it as an XsDateTime in Time.
	 */
	public void fireMapMap_1653( List<SituationReference> situationList) throws OMRuntimeException {

		final String METHOD = "fireMapMap_1653(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
		      "Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			
			// The XPath selects the text of evt:timestamp in the first CommonBaseEvent.
			String Time= (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
			XsDateTime exprOutput=XPathFunctionsAndOperators.xsDateTime_PreservingNull(Time);

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
			      "MCIID=" + getFrameworkInstanceID()
			         + " NewValue=" + exprOutput);
			}

			setM_Time(exprOutput);
			
		} catch (Exception e) {
			// An OMRuntimeException is rethrown as is to avoid wrapping it twice; any other
			// exception is wrapped, so callers only need to handle OMRuntimeException.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1653(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Reads the event's taskExecutionState text and stores it as an XsString in State, with the
	 * same exception wrapping as fireMapMap_1653.
	 */
	public void fireMapMap_1654( List<SituationReference> situationList) throws OMRuntimeException {

		final String METHOD = "fireMapMap_1654(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
		      "Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			
			String State= (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
			XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(State);

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
			      "MCIID=" + getFrameworkInstanceID()
			         + " NewValue=" + exprOutput);
			}

			setM_State(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1654(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Derives Time_xs_format from Time, following the expression given in the handler details:
	 * adjust-dateTime-to-timezone, then xs:string, then format-dateTime-value.
	 */
	public void fireMapMap_1656( List<SituationReference> situationList) throws OMRuntimeException {

		final String METHOD = "fireMapMap_1656(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
		      "Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			
			// Converts step by step: the timezone-adjusted Time is marshalled to an atomic
			// internal type, cast to xs:string, and marshalled to a plain Java String for the
			// formatter.
			String input = (String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time()), XsAnyAtomicType.class)), String.class);
			// The formatter's result is unmarshalled back into the XsString type the metric setter
			// takes.
			XsString exprOutput=(XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue(input), XsString.class);

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
			      "MCIID=" + getFrameworkInstanceID()
			         + " NewValue=" + exprOutput);
			}

			setM_Time_Xs_Format(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1656(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Reads the event's taskExecutionStatePrincipal text and stores it as an XsString in
	 * Principal.
	 */
	public void fireMapMap_1655( List<SituationReference> situationList) throws OMRuntimeException {

		final String METHOD = "fireMapMap_1655(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
		      "Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			
			String Principal= (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStatePrincipal/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
			XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(Principal);

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
			      "MCIID=" + getFrameworkInstanceID()
			         + " NewValue=" + exprOutput);
			}

			setM_Principal(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1655(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Pushes the instance's state to updateMonitoringContext for the given event; the returned
	 * count is only logged.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		int result = updateMonitoringContext(event);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
		}
	}

	/**
	 * Ends the instance: stops timers, records a termination time, marks the instance for deletion
	 * and reports termination through ret.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
		}

		terminateTimers(ret);
				
		XsDateTime currentTime = null;
		try {
			// Prefers the triggering event's creation time, so the termination time reflects when
			// the event was created rather than when it was processed.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		}
		catch (Exception e) { // fall back to the current time
			// Reached when currentEvent is null or its creation time cannot be converted; the
			// no-argument XsDateTime is used in that case.
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		setIsReadyForDeletionWrapperToTrue();
		// Tells the caller through the processing result that this instance is now terminated.
		ret.setTerminated(true);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
		}

	}


	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {

	}


	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID,MCInstanceProcessingResult ret) throws OMRuntimeException {

	}


	public Config getConfig() { return CONFIG; };
	private final Config CONFIG;

	/**
	 * Built once per instance with fixed model identifiers; only the instance id changes
	 * afterwards.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(" State History","Task_Execution_State_History",false,"GLOBAL_PROCESS_MONITOR","DCL_TSKXCTNSTTH_20100428000000");
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
			// Set on every call, so the metadata carries the current persistent id even if that id
			// is assigned after construction.
			staticMCInstanceMetadata.setMciID( getPersistentInstanceID() );
			return staticMCInstanceMetadata;
	}

	/**
	 * The decimal string of the persistent id; getFrameworkInstanceID returns the same value, so
	 * both appear identically in logs.
	 */
	public String getInstanceID() { return Long.toString(getPersistentInstanceID()); }
	public String getFrameworkInstanceID() { return getInstanceID(); }
	public String getLoggerPrefix() { return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000"; }
}
