/*
 * Handles one inbound event type for a monitoring context instance. It records the event as
 * current, then runs four maps in a fixed order: three copy the event's timestamp, step execution
 * state and principal into metrics, and the fourth derives a formatted time string from the stored
 * Time metric. A failure in any map is passed to MCExceptionHandler along with a description of
 * that map, so the remaining maps still run. After the maps, situations from a shared list are
 * triggered and the instances collected for termination are terminated. The class also supplies
 * the framework's completion, termination, metadata and instance-ID hooks.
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

public abstract class BaseBeanStep_Execution_State_History extends BaseMonitoringContext implements
		BaseStep_Execution_State_History {

	/**
	 * Shared by all beans of this class; each new bean takes the current value and then increments
	 * it, so the first bean gets 1 and the second gets 2.
	 */
	public static int counter = 1;
	/**
	 * Runs during field initialisation, before the constructor body, so every bean has its number
	 * before any logging happens.
	 */
	private int beanCount = counter++;
	/**
	 * Gives each bean its own logger source name by appending ":" and the bean number; the third
	 * bean's name ends in ":3". Log records from different beans can then be told apart even
	 * though they share one Logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution_State_History:" + beanCount;
	/**
	 * One static Logger for all beans, bound to a runtime message bundle; only the source-class
	 * string passed to logp differs per bean.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution_State_History",  "com.ibm.wbimonitor.server.common.runtimeMessages");

	/* -- Start Framework Methods -- */

	/**
	 * Framework method that is invoked to process an inbound event.
	 *
	 * @param event
	 *            The event to be processed
	 * @param ret
	 *            An object for returning status and metrics information for the
	 *            processing
	 *
	 */
	public void onIE_Aux_Report_State(EventWrapper event, MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// The level check means the entry message string is built only when FINER logging is
		// enabled.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,"onIE_Aux_Report_State", "Entry: MCIID=" + getInstanceID());

		// situationList is handed to every map and later read by triggerSitutations; terminateList
		// starts empty and collects the instances to pass to terminateInstances.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Must come before the maps, because each map reads its values through getCurrentEvent();
		// terminate also reads the current event's creation time.
		setCurrentEvent(event);

		// Each map has its own try, so a failure does not skip the maps after it; catching
		// Throwable covers Errors as well as the OMRuntimeException the maps throw.
		try {
			fireMapMap_808(situationList);
		} catch(Throwable t) {
			// The description holds the metric's display name and id, the map method, and the
			// source path or expression, so the handler can report which map failed.
			MapExecutionInformation executionInformation =
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Time", "Time", "fireMapMap_808", "Aux_Report_State/timestamp", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_809(situationList);
		} catch(Throwable t) {
			MapExecutionInformation executionInformation =
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"State", "State", "fireMapMap_809", "Aux_Report_State/stepExecutionState", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_810(situationList);
		} catch(Throwable t) {
			MapExecutionInformation executionInformation =
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Principal", "Principal", "fireMapMap_810", "Aux_Report_State/principal", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			// Reads the Time metric set by fireMapMap_808 above, so this call must stay after it;
			// if that map failed, this one sees whatever Time held before this event.
			fireMapMap_811(situationList);
		} catch(Throwable t) {
			MapExecutionInformation executionInformation =
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Time (xs format)", "Time_xs_format", "fireMapMap_811", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Runs only after all four maps, so situations see the metric values from this event;
		// termination follows so that triggering can add entries to terminateList first.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,"onIE_Aux_Report_State", "Exit: MCIID=" + getInstanceID());
	}

	/**
	 *  Framework method that is invoked to set Time
	 */
	public void fireMapMap_808(List<SituationReference> situationList)
			throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_808(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {

			XsDateTime expOutput = null;
			// The event's timestamp text is read as a String through the event XPath and converted
			// to XsDateTime; a conversion failure surfaces as an exception wrapped below.
			expOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull(

				(java.lang.String)
				getCurrentEvent().getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));

			if (logger.isLoggable(WsLevel.FINEST))

				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_808(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expOutput);
			setM_Time(expOutput);

		} catch (Exception e) {

			// An OMRuntimeException is rethrown unchanged so it is not wrapped twice; any other
			// Exception is wrapped, so callers see only OMRuntimeException. Errors are not caught
			// here and reach the Throwable handler in the caller.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;

			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_808(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}

	/**
	 *  Framework method that is invoked to set State
	 */
	public void fireMapMap_809(List<SituationReference> situationList)
			throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_809(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {

			XsString expOutput = null;
			// Same pattern as the Time map, but the text is converted to XsString and stored as
			// State.
			expOutput = XPathFunctionsAndOperators.xsString_PreservingNull(

				(java.lang.String)
				getCurrentEvent().getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionState/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));

			if (logger.isLoggable(WsLevel.FINEST))

				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_809(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expOutput);
			setM_State(expOutput);

		} catch (Exception e) {

			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;

			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_809(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}

	/**
	 *  Framework method that is invoked to set Time (xs format)
	 */
	public void fireMapMap_811(List<SituationReference> situationList)
			throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_811(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {

			XsAnyAtomicType adjustedTimeAtomic =
				(XsAnyAtomicType) (InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(
				getM_Time()
				), XsAnyAtomicType.class));

			// The atomic value is cast to xs:string and marshalled into a plain Java String, which
			// is the form FormattingUtils accepts.
			java.lang.String adjustedTimeMarshalledVal = (java.lang.String)
			JAXBMarshall.instance.marshall(

				XPathFunctionsAndOperators.xsStringAtomic(
				adjustedTimeAtomic
				)
			, java.lang.String.class);

			// The formatting itself is done by FormattingUtils; this method only converts values
			// on the way in and out.
			java.lang.String formatDateTimeValueOutput  = FormattingUtils.formatDateTimeValue(
				adjustedTimeMarshalledVal
				);

			// The formatted Java String is unmarshalled back into XsString so it can be stored
			// through the typed setter.
			XsString expOutput  = (XsString)(

			JAXBMarshall.instance.unmarshall(

				formatDateTimeValueOutput


			, XsString.class));

			if (logger.isLoggable(WsLevel.FINEST))

				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_811(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expOutput);
			setM_Time_Xs_Format(expOutput);

		} catch (Exception e) {

			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;

			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_811(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}

	/**
	 *  Framework method that is invoked to set Principal
	 */
	public void fireMapMap_810(List<SituationReference> situationList)
			throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_810(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try {

			XsString expOutput = null;
			// Same pattern as the State map, reading the principal text from the event.
			expOutput = XPathFunctionsAndOperators.xsString_PreservingNull(

				(java.lang.String)
				getCurrentEvent().getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:principal/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));

			if (logger.isLoggable(WsLevel.FINEST))

				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_810(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expOutput);
			setM_Principal(expOutput);

		} catch (Exception e) {

			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;

			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_810(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}

	/**
	 * Framework method to complete processing of an event. Performs context specific
	 * updates of metadata.
	 *
	 * @throws OMRuntimeException
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

		// The result is used only for the exit log message; it is not returned.
		int result = updateMonitoringContext(event);

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
	}

	/**
	 * Framework method to terminate the current instance.
	 *
	 * @throws OMRuntimeException
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,"terminate", "Entry: MCIID=" + getInstanceID());

		// Timers are cancelled before termination data is written; in this class the hook is
		// empty.
		terminateTimers(ret);

		XsDateTime currentTime = null;
		try {
			// The termination time is taken from the triggering event's creation time rather than
			// the clock, so it matches the event's time when that time can be read.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch(Exception x) {
			// Fall back to a default timestamp if the event time is unavailable
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		// Marks the instance for deletion; ret.setTerminated then reports the termination back to
		// the framework's caller.
		setIsReadyForDeletionWrapperToTrue();

		ret.setTerminated(true);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,"terminate", "Exit: MCIID=" + getInstanceID());
	}

	/* -- End Framework Methods -- */


	/**
	 * Hook for cancelling timers of the given instance; this context has none.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
	}


	/**
	 * Hook for situation handling; this context defines no situations.
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID,
		MCInstanceProcessingResult ret) throws OMRuntimeException {
	}

    /**
     * Returns the Config passed to the constructor; the field is final, so it cannot change for
     * the life of the bean.
     */
    public Config getConfig() {
    	return CONFIG;
    }

    final private Config CONFIG;

    public BaseBeanStep_Execution_State_History(Config config) {
    	CONFIG = config;
    }


    /**
     * Returns this type's static metadata with the current instance ID set.
     *
     * @return      This type's static metadata
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
        // The same metadata object is updated and returned on every call, so a caller holding an
        // earlier reference sees the ID from the latest call.
        staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
        return staticMCInstanceMetadata;
    }
    /**
     * Built once per bean from fixed constructor arguments; only the instance ID is changed later,
     * in getStaticMCInstanceMetadata.
     */
    final private StaticMCInstanceMetadata staticMCInstanceMetadata =
				new StaticMCInstanceMetadata("State History",
				"Step_Execution_State_History",
				false,
				"GLOBAL_PROCESS_MONITOR",
					"DCL_STPXCTNSTTH_20100428000000"
				);

    /* -- Framework Methods -- */

    /**
     * Returns the String representation of the persistent ID.
     *
     * @return Instance ID
     */
    public String getInstanceID() {
    	// Turns the numeric persistent ID into decimal text; an ID of 42 becomes "42".
    	return Long.toString(getPersistentInstanceID());
    }

    /**
     * Returns the String representation of the framework level persistent ID.
     *
     * @return Instance ID
     */
    public String getFrameworkInstanceID() {
        // Delegates to getInstanceID, so framework-level and instance-level IDs are always the
        // same string here.
        return getInstanceID();
    }

    /**
     * Returns the prefix to the logger name for this monitoring context.
     *
     * @return prefix to the logger name
     */
    public String getLoggerPrefix() {
        // Returns the same prefix that begins LOGGER_NAME and the static logger name above.
        return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }


}
