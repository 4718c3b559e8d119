/*
 * Generated model logic for one monitoring context, covering three groups: two map methods, three
 * counters and two stopwatches. The map methods compute string metrics from the context's own
 * values or from the current event. The counters are changed in steps of one on XsInteger values.
 * Each stopwatch is stored as an accumulated duration plus a last-started time, where
 * XsDateTime.ZERO means stopped. Its methods take "now" from the current event's creation time: an
 * untimezoned time is read as UTC, and the server clock is used if reading the creation time
 * fails. Map failures reach callers only as OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Reads currentEvent, getCurrentEvent and the instance IDs from the base monitoring context for
 * event values, timestamps and log lines.
 */
public abstract class BaseBeanTask_Definition_Inline extends BaseMonitoringContext implements BaseTask_Definition_Inline {

	/**
	 * Recomputes the no-blanks version metric from the defining process version. The situation
	 * list is accepted but not read here.
	 */
	public void fireMapMap_2719(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2719(List situationList)",
					"Entry: MCIID=" + getFrameworkInstanceID());
		try {
			// Marshals the process version and both constants to String, and calls
			// FormattingUtils.replaceAll with the version first and the two constants after it. It
			// then unmarshals the resulting String back into an XsString.
			XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.replaceAll((String) JAXBMarshall.instance.marshall(getM_Defining_Process_Version(),String.class), (String) JAXBMarshall.instance.marshall(Constants.constant5,String.class), (String) JAXBMarshall.instance.marshall(Constants.constant123,String.class)), XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2719(List situationList)",
						"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// The new value is stored only after the whole expression has succeeded. If any step
			// throws, the previous metric value stays in place.
			setM_Defining_Process_Version_No_Blanks(exprOutput);
		} catch (Exception e) {
			// An OMRuntimeException is rethrown unchanged so its details are kept; any other
			// exception is wrapped, which keeps the declared throws clause accurate.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2719(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
	}
	/**
	 * Derives the deployed-at metric from the current event. It reads the source component's
	 * instanceId attribute out of the Common Base Event XML.
	 */
	public void fireMapMap_2715(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2715(List situationList)",
					"Entry: MCIID=" + getFrameworkInstanceID());
		try {
			// getScalarValueOf evaluates the cbe XPath against the current event.
			// xsString_PreservingNull converts the result to a string while keeping a null. The
			// value is then marshalled, passed to FormattingUtils.logicalDeploymentLocation, and
			// unmarshalled back to XsString.
			XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
"Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),String.class)), XsString.class);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2715(List situationList)",
						"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// The deployed-at value is written only after the lookup and formatting have both
			// succeeded.
			setM_Defining_Process_Deployed_At(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2715(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + getFrameworkInstanceID());
	}

	/**
	 * Increments the 'Started' counter by one.
	 * 
	 * @throws OMRuntimeException
	 *             if the counter update operation throws an error.
	 */
	public void incrementC_Started() throws OMRuntimeException {
		// Reads the current value, adds one with XsInteger arithmetic and writes the sum back. For
		// example, 4 becomes 5.
		setC_Started(getC_Started().add(XsInteger.ONE));
	}

	/**
	 * Decrements the 'Started' counter by one.
	 * 
	 * @throws OMRuntimeException
	 *             if the counter update operation throws an error.
	 */
	public void decrementC_Started() throws OMRuntimeException {
		// No lower bound is checked. A counter at 0 becomes -1.
		setC_Started(getC_Started().subtract(XsInteger.ONE));
	}

	/**
	 * Resets the 'Started' counter to zero.
	 * 
	 * @throws OMRuntimeException
	 *             if the counter update operation throws an error.
	 */
	public void resetC_Started() throws OMRuntimeException {
		setC_Started(XsInteger.ZERO);
	}

	/**
	 * Increments the 'Finished' counter by one.
	 * 
	 * @throws OMRuntimeException
	 *             if the counter update operation throws an error.
	 */
	public void incrementC_Finished() throws OMRuntimeException {
		setC_Finished(getC_Finished().add(XsInteger.ONE));
	}

	/**
	 * Decrements the 'Finished' counter by one.
	 * 
	 * @throws OMRuntimeException
	 *             if the counter update operation throws an error.
	 */
	public void decrementC_Finished() throws OMRuntimeException {
		setC_Finished(getC_Finished().subtract(XsInteger.ONE));
	}

	/**
	 * Resets the 'Finished' counter to zero.
	 * 
	 * @throws OMRuntimeException
	 *             if the counter update operation throws an error.
	 */
	public void resetC_Finished() throws OMRuntimeException {
		setC_Finished(XsInteger.ZERO);
	}

	/**
	 * Increments the 'Audit Events' counter by one.
	 * 
	 * @throws OMRuntimeException
	 *             if the counter update operation throws an error.
	 */
	public void incrementC_Audit_Events() throws OMRuntimeException {
		setC_Audit_Events(getC_Audit_Events().add(XsInteger.ONE));
	}

	/**
	 * Decrements the 'Audit Events' counter by one.
	 * 
	 * @throws OMRuntimeException
	 *             if the counter update operation throws an error.
	 */
	public void decrementC_Audit_Events() throws OMRuntimeException {
		setC_Audit_Events(getC_Audit_Events().subtract(XsInteger.ONE));
	}

	/**
	 * Resets the 'Audit Events' counter to zero.
	 * 
	 * @throws OMRuntimeException
	 *             if the counter update operation throws an error.
	 */
	public void resetC_Audit_Events() throws OMRuntimeException {
		setC_Audit_Events(XsInteger.ZERO);
	}

	/**
	 * Returns the elapsed time without changing stored state. This is the stored accumulated
	 * duration, plus the time since the last start if the stopwatch is running.
	 */
	public XsDuration getSW_Time_Since_First_Active() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Since_First_Active", "Entry: MCIID=" + getInstanceID());
		XsDuration duration = getAccumulatedSW_Time_Since_First_Active();

		XsDateTime lastStart = getLastStartedSW_Time_Since_First_Active();
		// A last-started value above XsDateTime.ZERO marks a running stopwatch. A stopped one
		// returns the accumulated duration as stored.
		if (lastStart.greaterThan(XsDateTime.ZERO).toBoolean()) {
			XsDateTime currentTime = null;
			try {
				// Elapsed time is measured up to the creation time of the event being processed,
				// not the server clock. Reading the same event again therefore gives the same
				// duration.
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					// Putting an untimezoned creation time into the zero-offset zone makes it
					// comparable with the timezoned start snapshot.
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"getSW_Time_Since_First_Active",
								"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Task_Definition_Inline/Time_Since_First_Active.");
				}
			} catch (Exception e) {
				// If the creation time cannot be read or converted, the code falls back to a new
				// XsDateTime, which the warning describes as local server time.
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"getSW_Time_Since_First_Active",
							"WARNING: Reverted to local (server) time to read-out stopwatch [SW] Task_Definition_Inline/Time_Since_First_Active.");
			}
			// Example: with PT10S accumulated, a start at 12:00:00Z and an event created at
			// 12:00:30Z, the result is PT10S plus PT30S, which is PT40S.
			duration = duration.add(currentTime.subtract(lastStart));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Since_First_Active", "Exit: duration=" + duration);
		return duration;
	}

	/**
	 * Replaces the accumulated duration with the given time and records the event time as the new
	 * start. As a result the stopwatch is left running, even if it was stopped before.
	 */
	public void setSW_Time_Since_First_Active(XsDuration time) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_First_Active", "Entry: MCIID=" + getInstanceID());

		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_First_Active",
							"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] Task_Definition_Inline/Time_Since_First_Active.");
			}
		} catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_First_Active",
						"WARNING: Reverted to local (server) time to set stopwatch [SW] Task_Definition_Inline/Time_Since_First_Active.");
		}

		// Both fields are written as a pair, so a later read adds the time elapsed since this
		// event to the given duration.
		setAccumulatedSW_Time_Since_First_Active(time);
		setLastStartedSW_Time_Since_First_Active(currentTime);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_First_Active", "Exit: MCIID=" + getInstanceID());
	}

	/**
	 * Sets up both stored fields for a new instance. The stopwatch starts stopped, holding the
	 * given accumulated duration and a ZERO start time.
	 */
	public void createSW_Time_Since_First_Active(XsDuration time) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Time_Since_First_Active", "Entry: MCIID=" + getInstanceID());

		createAccumulatedSW_Time_Since_First_Active(time);
		createLastStartedSW_Time_Since_First_Active(XsDateTime.ZERO);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Time_Since_First_Active", "Exit: MCIID=" + getInstanceID());

	}

	/**
	 * Starts the stopwatch at the current event's time, but only if it is stopped. A start while
	 * it is running is ignored, so the original start time and the elapsed time stay intact.
	 */
	public void startSW_Time_Since_First_Active() throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_First_Active", "Entry: MCIID=" + getInstanceID());

		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_First_Active",
							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Task_Definition_Inline/Time_Since_First_Active.");
			}
		} catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_First_Active",
						"WARNING: Reverted to local (server) time to start stopwatch [SW] Task_Definition_Inline/Time_Since_First_Active.");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Since_First_Active", "currentTime: " + currentTime);

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Since_First_Active",
					"Non-accumulating stopwatch before modification: snapshot=" + getLastStartedSW_Time_Since_First_Active()
							+ " accumulated=" + getAccumulatedSW_Time_Since_First_Active());
		// A start time equal to ZERO is the stopped marker. Only in that case is the start time
		// overwritten.
		if (getLastStartedSW_Time_Since_First_Active().equal(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						LOGGER_NAME,
						"startSW_Time_Since_First_Active",
						"Non-accumulating stopwatch is not currently running. It will be started now. Current time: "
								+ currentTime);
			setLastStartedSW_Time_Since_First_Active(currentTime);
		} else {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_First_Active",
						"Non-accumulating stopwatch is currently running. The start request is being discarded.");
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Since_First_Active",
					"Non-accumulating stopwatch after modification: snapshot=" + getLastStartedSW_Time_Since_First_Active()
							+ " accumulated=" + getAccumulatedSW_Time_Since_First_Active());
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_First_Active", "Exit: MCIID=" + getInstanceID());
	}

	/**
	 * Folds the running interval into the accumulated duration and marks the stopwatch stopped. If
	 * it is already stopped, the call returns early and changes nothing.
	 */
	public void stopSW_Time_Since_First_Active() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_First_Active", "Entry: MCIID=" + getInstanceID());

		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_First_Active",
							"WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] Task_Definition_Inline/Time_Since_First_Active.");
			}
		} catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_First_Active",
						"WARNING: Reverted to local (server) time to stop stopwatch [SW] Task_Definition_Inline/Time_Since_First_Active.");
		}

		// This check comes after the current time is computed but before any write, so a stop on a
		// stopped stopwatch never touches the stored values.
		if (getLastStartedSW_Time_Since_First_Active().equal(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_First_Active",
						"Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
			return;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_First_Active",
					"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: " + currentTime);
		// Example: with PT40S accumulated, a start at 12:01:00Z and an event created at 12:01:20Z,
		// the new accumulated value is PT1M.
		setAccumulatedSW_Time_Since_First_Active(getAccumulatedSW_Time_Since_First_Active().add(
				currentTime.subtract(getLastStartedSW_Time_Since_First_Active())));
		// Resetting the start time to ZERO marks the stopwatch as stopped. A later start can then
		// record a new time, and getSW stops adding elapsed time.
		setLastStartedSW_Time_Since_First_Active(XsDateTime.ZERO);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Time_Since_First_Active",
					"Non-accumulating stopwatch after modification:  accumulated="
							+ getAccumulatedSW_Time_Since_First_Active());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_First_Active", "Exit: MCIID=" + getInstanceID());
	}

	/**
	 * Clears the accumulated duration. A running stopwatch keeps running from the current event's
	 * time, so it restarts at zero; a stopped one stays stopped at zero.
	 */
	public void resetSW_Time_Since_First_Active() throws OMRuntimeException {
		setAccumulatedSW_Time_Since_First_Active(XsDuration.ZERO);
		// Without restarting the start time here, a running stopwatch would still add the time
		// since its old start after the reset.
		if (getLastStartedSW_Time_Since_First_Active().greaterThan(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_First_Active", "Non-accumulating stopwatch is being reset.");
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_First_Active",
								"WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] Task_Definition_Inline/Time_Since_First_Active.");
				}
			} catch (Exception e) {
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_First_Active",
							"WARNING: Reverted to local (server) time to reset stopwatch [SW] Task_Definition_Inline/Time_Since_First_Active.");
			}
			setLastStartedSW_Time_Since_First_Active(currentTime);
		} else {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_First_Active",
						"Non-accumulating stopwatch is already reset.");
		}
	}

	/**
	 * Termination performs a normal stop. The elapsed time is kept in the accumulated value, and
	 * the stopwatch is marked stopped.
	 */
	public void terminateSW_Time_Since_First_Active() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Time_Since_First_Active",
					"Non-accumulating stopwatch is being terminated.");
		stopSW_Time_Since_First_Active();
	}

	/**
	 * Reads the second stopwatch in the same way as getSW_Time_Since_First_Active. It returns the
	 * accumulated duration, plus the time since the last start while the stopwatch is running.
	 */
	public XsDuration getSW_Time_Since_Last_Active() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Since_Last_Active", "Entry: MCIID=" + getInstanceID());
		XsDuration duration = getAccumulatedSW_Time_Since_Last_Active();

		XsDateTime lastStart = getLastStartedSW_Time_Since_Last_Active();
		if (lastStart.greaterThan(XsDateTime.ZERO).toBoolean()) {
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"getSW_Time_Since_Last_Active",
								"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Task_Definition_Inline/Time_Since_Last_Active.");
				}
			} catch (Exception e) {
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"getSW_Time_Since_Last_Active",
							"WARNING: Reverted to local (server) time to read-out stopwatch [SW] Task_Definition_Inline/Time_Since_Last_Active.");
			}
			// Same as the first stopwatch: the elapsed time up to the event's creation time is
			// added, and nothing is stored.
			duration = duration.add(currentTime.subtract(lastStart));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Since_Last_Active", "Exit: duration=" + duration);
		return duration;
	}

	/**
	 * Overwrites the accumulated duration and starts timing from the current event, so this
	 * stopwatch is also left running after a set.
	 */
	public void setSW_Time_Since_Last_Active(XsDuration time) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_Last_Active", "Entry: MCIID=" + getInstanceID());

		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_Last_Active",
							"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] Task_Definition_Inline/Time_Since_Last_Active.");
			}
		} catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_Last_Active",
						"WARNING: Reverted to local (server) time to set stopwatch [SW] Task_Definition_Inline/Time_Since_Last_Active.");
		}

		setAccumulatedSW_Time_Since_Last_Active(time);
		setLastStartedSW_Time_Since_Last_Active(currentTime);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_Last_Active", "Exit: MCIID=" + getInstanceID());
	}

    /**
     * Appends beanCount to the class's logger name. Each instance's log records then carry their
     * own source name, while the logger itself stays shared.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline:" + beanCount;

    /**
     * A single static logger serves all instances. It is tied to the runtime messages resource
     * bundle for localized messages. The isLoggable guards above avoid building message strings
     * when a level is disabled.
     */
    static private Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

}
