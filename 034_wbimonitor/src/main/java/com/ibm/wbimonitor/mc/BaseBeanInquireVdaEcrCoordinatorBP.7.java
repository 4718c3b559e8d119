/*
 * Keeps two stopwatches on a monitoring context. Each one is stored as a pair of values: an
 * accumulated duration and a last-started timestamp, where a timestamp equal to XsDateTime.ZERO
 * means the stopwatch is stopped. Each operation takes "now" from the creation time of the current
 * event, pins an untimezoned value to UTC, and falls back to a fresh XsDateTime() if reading the
 * event throws. Create leaves the pair stopped. Start records now only when stopped, stop adds the
 * running interval into the accumulated value and clears the timestamp, and get reports
 * accumulated plus the running interval without changing anything. Set replaces the accumulated
 * value and restarts from now, reset zeroes it and restarts only a running stopwatch, and
 * terminate delegates to stop.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;

/**
 * Abstract base bean of the monitoring context for the coordinator business process "InquireVdaEcrCoordinatorBP".
 * This part holds the stopwatch accessors.
 */
public abstract class BaseBeanInquireVdaEcrCoordinatorBP extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext implements BaseInquireVdaEcrCoordinatorBP {
	/**
	 * Per-instance source name for trace output, built when the bean is initialized, so each trace
	 * line carries the beanCount value seen at that moment; logp receives it as the source-class
	 * argument.
	 */
	private java.lang.String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP:"+beanCount;
	/**
	 * One logger shared by all instances, bound to a resource bundle of runtime messages; every
	 * call site checks isLoggable first, so message strings are only concatenated when that level
	 * is enabled.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Returns the timespan measured by the stopwatch SW_Inquire_VDA_ECR_HT_Elapsed_Duration.
	 * @return The accumulated duration, including the currently running interval if the stopwatch is running.
	 * @throws OMRuntimeException
	 */
	public XsDuration getSW_Inquire_VDA_ECR_HT_Elapsed_Duration() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"getSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Entry: MCIID="+getInstanceID());
		// Get is read-only: it combines the two stored values into a result but never writes
		// either of them back.
		XsDuration duration = getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration();
		XsDateTime snapshot = getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration();
		// A snapshot after ZERO means the stopwatch is running, so the interval since it started
		// is added. Start and stop test equality with ZERO instead, so the two tests agree only
		// for snapshots at or after ZERO.
		if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
			XsDateTime currentTime = null;
			// Prefer the creation time of the current event; fall back to the server time
			try {
				// The creation time of the event being processed is used as "now", so readings
				// follow event time rather than processing time. A null currentEvent or a failed
				// conversion throws, and the catch below handles it.
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					// Pins an untimezoned event time to offset zero, so the subtraction below
					// works on two timezoned values the same way each time.
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"getSW_Inquire_VDA_ECR_HT_Elapsed_Duration","WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration.");
				}
			}
			catch (Exception e) {
				// The no-argument constructor is the fallback, which the log message calls the
				// local server time; any exception from the event path lands here.
				currentTime = new XsDateTime();
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"getSW_Inquire_VDA_ECR_HT_Elapsed_Duration","WARNING: Reverted to local (server) time to read-out stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration.");
			}
			// Example: accumulated PT10M, snapshot 10:00Z, event time 10:05Z gives PT10M plus
			// PT5M, which is PT15M. Since nothing is stored, a second read with a later event
			// returns a larger value.
			duration = duration.add(currentTime.subtract(snapshot));
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"getSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Exit: duration="+duration);
		return duration;
	}


	/**
	 * Sets the timespan of the stopwatch SW_Inquire_VDA_ECR_HT_Elapsed_Duration and starts it from the current time.
	 * @param time The duration already accumulated.
	 * @throws OMRuntimeException
	 */
	public void setSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDuration time) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"setSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			// "Now" is derived exactly as in the getter: event creation time, UTC if untimezoned,
			// server time on any exception.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"setSW_Inquire_VDA_ECR_HT_Elapsed_Duration","WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration.");
			}
		}
		catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"setSW_Inquire_VDA_ECR_HT_Elapsed_Duration","WARNING: Reverted to local (server) time to set stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration.");
		}
		// Accumulated is replaced outright, whatever it held before, and is not added to.
		setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(time);
		// The stopwatch runs from now whether or not it was running before, so any interval in
		// progress is dropped. Example: set(PT5M) with event time 12:00Z, then a get at 12:03Z,
		// returns PT8M.
		setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(currentTime);
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"setSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Exit: MCIID="+getInstanceID());
	}


	/**
	 * Initializes both stored values through the create accessors, with the given duration and a
	 * ZERO timestamp. The stopwatch starts out stopped, so get returns exactly time until start is
	 * called.
	 */
	public void createSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDuration time) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"createSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Entry: MCIID="+getInstanceID());
		createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(time);
		createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDateTime.ZERO);
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"createSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Exit: MCIID="+getInstanceID());
	}


	public void startSW_Inquire_VDA_ECR_HT_Elapsed_Duration() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			// "Now" is computed before the running check, so it is derived even when the start
			// request is later discarded.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration","WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration.");
			}
		}
		catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration","WARNING: Reverted to local (server) time to start stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration.");
		}
		// FINEST traces before and after the change show both stored values, which lets the effect
		// of a start be checked in the logs.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration","currentTime: "+currentTime);
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration()+" accumulated="+getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration());
		// Only a stopped stopwatch is started. A second start while running is ignored, which
		// keeps the first start time and stops the elapsed interval from being cut short.
		if (getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration().equal(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime);
			// Storing now as the snapshot turns the stopwatch on; the accumulated value is left as
			// it is, so earlier intervals still count.
			setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(currentTime);
		}
		else {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Non-accumulating stopwatch is currently running. The start request is being discarded.");
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration()+" accumulated="+getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration());
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"startSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Exit: MCIID="+getInstanceID());
	}


	public void stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			// Same time derivation as in start; the value is only used if the stopwatch turns out
			// to be running.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration","WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration.");
			}
		}
		catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration","WARNING: Reverted to local (server) time to stop stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration.");
		}
		// Stopping a stopwatch that is already stopped does nothing, so repeated stops (and
		// terminate after stop) cannot add an interval twice.
		if (getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration().equal(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
			return;
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime);
		// Adds the finished interval to the total. Example: accumulated PT2M, started 09:00Z,
		// event time 09:30Z gives PT32M. This line reads the snapshot, so it must run before the
		// snapshot is cleared.
		setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration().add(currentTime.subtract(getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration())));
		// Resetting the snapshot to ZERO marks the stopwatch stopped, so get returns the stored
		// total only and a later start is accepted.
		setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDateTime.ZERO);
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Non-accumulating stopwatch after modification:  accumulated="+getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration());
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Exit: MCIID="+getInstanceID());
	}


	/**
	 * Reset writes no entry or exit trace, unlike the other operations; only the branch messages
	 * below are logged.
	 */
	public void resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// The total is zeroed first and on both branches, so after reset the stopwatch always
		// reports zero up to the current time.
		setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDuration.ZERO);
		// A running stopwatch keeps running but is restarted from now, which drops the interval
		// already in progress. A stopped one stays stopped with total zero.
		if (getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration().greaterThan(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Non-accumulating stopwatch is being reset.");
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration","WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration.");
				}
			}
			catch (Exception e) {
				currentTime = new XsDateTime();
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration","WARNING: Reverted to local (server) time to reset stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration.");
			}
			// The new snapshot is event time (or server time on failure), so a get with the same
			// event right after reset yields zero.
			setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(currentTime);
		}
		else {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Non-accumulating stopwatch is already reset.");
		}
	}


	/**
	 * Terminate only logs and calls stop, so it folds in the running interval and stops the
	 * stopwatch; if the stopwatch is not running, stop discards the request.
	 */
	public void terminateSW_Inquire_VDA_ECR_HT_Elapsed_Duration() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"terminateSW_Inquire_VDA_ECR_HT_Elapsed_Duration","Non-accumulating stopwatch is being terminated.");
		stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration();
	}


	/**
	 * Returns the timespan measured by the stopwatch SW_Pending_Duration_For_KPI_.
	 * @return The accumulated duration, including the currently running interval if the stopwatch is running.
	 * @throws OMRuntimeException
	 */
	public XsDuration getSW_Pending_Duration_For_KPI_() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Same read-only algorithm as the first getter, applied to the Pending pair of stored
		// values: accumulated, plus event time minus snapshot when the snapshot is after ZERO.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"getSW_Pending_Duration_For_KPI_","Entry: MCIID="+getInstanceID());
		XsDuration duration = getAccumulatedSW_Pending_Duration_For_KPI_();
		XsDateTime snapshot = getLastStartedSW_Pending_Duration_For_KPI_();
		if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
			XsDateTime currentTime = null;
			try {
				// "Now" comes from the current event's creation time, pinned to UTC when
				// untimezoned; the catch falls back to a fresh XsDateTime() on any exception.
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"getSW_Pending_Duration_For_KPI_","WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] InquireVdaEcrCoordinatorBP/Pending_Duration_for_KPI_.");
				}
			}
			catch (Exception e) {
				currentTime = new XsDateTime();
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"getSW_Pending_Duration_For_KPI_","WARNING: Reverted to local (server) time to read-out stopwatch [SW] InquireVdaEcrCoordinatorBP/Pending_Duration_for_KPI_.");
			}
			// Example: accumulated PT0S, snapshot 08:00Z, event time 08:45Z gives PT45M; the
			// stored values stay unchanged.
			duration = duration.add(currentTime.subtract(snapshot));
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"getSW_Pending_Duration_For_KPI_","Exit: duration="+duration);
		return duration;
	}


	/**
	 * Sets the timespan of the stopwatch SW_Pending_Duration_For_KPI_ and starts it from the current time.
	 * @param time The duration already accumulated.
	 * @throws OMRuntimeException
	 */
	public void setSW_Pending_Duration_For_KPI_(XsDuration time) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"setSW_Pending_Duration_For_KPI_","Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			// Same time derivation as the getter: event creation time first, offset zero if
			// untimezoned, server time on any exception.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"setSW_Pending_Duration_For_KPI_","WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] InquireVdaEcrCoordinatorBP/Pending_Duration_for_KPI_.");
			}
		}
		catch (Exception e) {
			currentTime = new XsDateTime();
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"setSW_Pending_Duration_For_KPI_","WARNING: Reverted to local (server) time to set stopwatch [SW] InquireVdaEcrCoordinatorBP/Pending_Duration_for_KPI_.");
		}
		// Replaces the Pending total outright, dropping any interval that was running.
		setAccumulatedSW_Pending_Duration_For_KPI_(time);
		// The stopwatch runs from now whatever its previous state, so a get later in the same
		// event returns exactly time.
		setLastStartedSW_Pending_Duration_For_KPI_(currentTime);
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"setSW_Pending_Duration_For_KPI_","Exit: MCIID="+getInstanceID());
	}


	/**
	 * Creates the Pending pair in the stopped state with the given total; start must be called
	 * before any time is added to it.
	 */
	public void createSW_Pending_Duration_For_KPI_(XsDuration time) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"createSW_Pending_Duration_For_KPI_","Entry: MCIID="+getInstanceID());
		createAccumulatedSW_Pending_Duration_For_KPI_(time);
		createLastStartedSW_Pending_Duration_For_KPI_(XsDateTime.ZERO);
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"createSW_Pending_Duration_For_KPI_","Exit: MCIID="+getInstanceID());
	}


}
