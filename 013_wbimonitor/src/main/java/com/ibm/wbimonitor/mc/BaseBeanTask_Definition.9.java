/*
 * Keeps the derived name, three counters and two stopwatches of one monitoring-context instance,
 * working on the event that is being processed now. fireMapMap_2248 builds a name from the current
 * event or from the qualified name and stores it with setM_Name. Each stopwatch is stored as two
 * inherited values: an accumulated duration and a "last started" time, where XsDateTime.ZERO means
 * the stopwatch is not running. Start, stop, set, reset and read all take "now" from the current
 * event's creation time. They fall back to the server clock only when that time can't be read.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Abstract base that adds map, counter and stopwatch logic on top of BaseMonitoringContext. The
 * getters, setters and create methods for the stored values are inherited or supplied by a
 * subclass.
 */
public abstract class BaseBeanTask_Definition 
	extends BaseMonitoringContext 
	implements BaseTask_Definition 
{
	/**
	 * Per-instance logger name, with the inherited beanCount appended so trace lines from
	 * different beans can be told apart; it is passed as the source class to every logp call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition:"+beanCount;
	/**
	 * One logger shared by all instances, bound to the runtime message bundle; every trace call
	 * below first checks isLoggable so message strings are only built when the level is enabled.
	 */
	private static java.util.logging.Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Computes a new value from the current event and the qualified name and stores it in M_Name;
	 * the situation list is accepted but not read here.
	 */
	public void fireMapMap_2248(java.util.List<SituationReference> situationList)

		throws OMRuntimeException

	{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2248(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		try {
			// A nested choice that picks the first branch that applies. If the event's displayName
			// text is longer than constant2 characters, that text is used. Otherwise, if
			// firstOrLastIndexOf on the qualified name with constant208 and constant117 gives a
			// value below constant2, the whole qualified name is used. Otherwise the qualified
			// name is cut with fnSubstring, starting at that value plus constant3. The displayName
			// XPath and the firstOrLastIndexOf call are each evaluated twice, once in the test and
			// once for the value. Arguments to firstOrLastIndexOf are marshalled to plain Java
			// types, and its result is unmarshalled back to an XsInteger.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString varVarExpression =
com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
	com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompGt(
		com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(
			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:displayName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
			)
		),
		com.ibm.wbimonitor.mm.runtime.Constants.constant2
	)
).toBoolean()
?
com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
	(String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:displayName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
)
:
com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(
	com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompLt(
		(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(
			com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.firstOrLastIndexOf(
				(String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(getM_Qualified_Name(), String.class),
				(String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant208, String.class),
				(Boolean)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant117, Boolean.class)
			),
			com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.class
		),
		com.ibm.wbimonitor.mm.runtime.Constants.constant2
	)
).toBoolean()
?
getM_Qualified_Name()
:
com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
	getM_Qualified_Name(),
	com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericAdd(
		(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(
			com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.firstOrLastIndexOf(
				(String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(getM_Qualified_Name(), String.class),
				(String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant208, String.class),
				(Boolean)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant117, Boolean.class)
			),
			com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.class
		),
		com.ibm.wbimonitor.mm.runtime.Constants.constant3
	)
);
			// Traces the computed value before it is stored, so the new name can be matched to its
			// instance ID in the log.
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2248(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+varVarExpression);
			// Only reached if the whole expression evaluated without throwing, so M_Name is never
			// left holding a partly computed value.
			setM_Name(varVarExpression);
		} catch(Exception e) {
			// An OMRuntimeException from the expression or from setM_Name is rethrown as is, so
			// callers see the original error and not a wrapped copy.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				// Any other exception, such as a failed cast or unmarshall, is wrapped so the
				// method only ever throws OMRuntimeException.
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2248(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	}
	/**
	 * Counter helpers: each reads the current XsInteger through the getter, adds or subtracts
	 * XsInteger.ONE, and writes the result back through the setter.
	 */
	public void incrementC_Started() throws OMRuntimeException {setC_Started(getC_Started().add(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ONE));}
	public void decrementC_Started() throws OMRuntimeException {setC_Started(getC_Started().subtract(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ONE));}
	/**
	 * Reset writes XsInteger.ZERO directly, without reading the old value.
	 */
	public void resetC_Started() throws OMRuntimeException {setC_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO);}

	/**
	 * Same increment, decrement and reset pattern as above, applied to the C_Finished counter.
	 */
	public void incrementC_Finished() throws OMRuntimeException {setC_Finished(getC_Finished().add(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ONE));}
	public void decrementC_Finished() throws OMRuntimeException {setC_Finished(getC_Finished().subtract(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ONE));}
	public void resetC_Finished() throws OMRuntimeException {setC_Finished(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO);}

	/**
	 * Same increment, decrement and reset pattern, applied to the C_Audit_Events counter.
	 */
	public void incrementC_Audit_Events() throws OMRuntimeException {setC_Audit_Events(getC_Audit_Events().add(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ONE));}
	public void decrementC_Audit_Events() throws OMRuntimeException {setC_Audit_Events(getC_Audit_Events().subtract(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ONE));}
	public void resetC_Audit_Events() throws OMRuntimeException {setC_Audit_Events(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO);}
	
	/**
	 * Reads the stopwatch: the stored accumulated duration, plus the time since the last start if
	 * the stopwatch is running. Nothing is written, so reading does not change the stopwatch.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getSW_Time_Since_Last_Active() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_Time_Since_Last_Active","Entry: MCIID="+getInstanceID());
		com.ibm.wbimonitor.xml.server.gen.exp.XsDuration duration = getAccumulatedSW_Time_Since_Last_Active();
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime snapshot = getLastStartedSW_Time_Since_Last_Active();
		// A snapshot equal to XsDateTime.ZERO means the stopwatch is stopped, and then the stored
		// duration is returned unchanged.
		if (snapshot.greaterThan(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime.ZERO).toBoolean()) {
	
	
			com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
			try {
				// "Now" is the creation time of the event being processed and not the wall clock,
				// so replaying events gives the same durations.
				currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					// An event time with no timezone is treated as UTC, so the subtraction below
					// compares it with a snapshot taken the same way.
					currentTime = currentTime.getInTimezone(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_Time_Since_Last_Active","WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Task_Definition/Time_Since_Last_Active.");
				}
			} catch(Exception e) {
				// If the event time can't be read or converted, the no-argument XsDateTime is
				// used; the trace message calls this local (server) time.
				currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_Time_Since_Last_Active","WARNING: Reverted to local (server) time to read-out stopwatch [SW] Task_Definition/Time_Since_Last_Active.");
			}
	
			// Example: accumulated PT5M, snapshot 10:00Z and event created at 10:03Z give PT5M +
			// PT3M = PT8M.
			duration = duration.add(currentTime.subtract(snapshot));
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_Time_Since_Last_Active","Exit: duration="+duration);
		return duration;
	}
	/**
	 * Sets the accumulated duration to the given value and marks the stopwatch as started at the
	 * current event time. A stopped stopwatch is therefore running after this call.
	 */
	public void setSW_Time_Since_Last_Active(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration time) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Time_Since_Last_Active","Entry: MCIID="+getInstanceID());
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
		try {
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Time_Since_Last_Active","WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] Task_Definition/Time_Since_Last_Active.");
			}
		} catch(Exception e) {
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Time_Since_Last_Active","WARNING: Reverted to local (server) time to set stopwatch [SW] Task_Definition/Time_Since_Last_Active.");
		}
		// The accumulated value is replaced and not added to, and the new snapshot means later
		// reads add only the time after this event.
		setAccumulatedSW_Time_Since_Last_Active(time);
		setLastStartedSW_Time_Since_Last_Active(currentTime);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Time_Since_Last_Active","Exit: MCIID="+getInstanceID());
	}
	/**
	 * Creates the stored values for a new instance: accumulated set to the given duration,
	 * snapshot set to ZERO, so the stopwatch begins stopped.
	 */
	public void createSW_Time_Since_Last_Active(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration time) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"createSW_Time_Since_Last_Active","Entry: MCIID="+getInstanceID());
		createAccumulatedSW_Time_Since_Last_Active(time);
		createLastStartedSW_Time_Since_Last_Active(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime.ZERO);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"createSW_Time_Since_Last_Active","Exit: MCIID="+getInstanceID());
	}
	/**
	 * Starts the stopwatch at the current event time. Because this stopwatch does not accumulate,
	 * a start while it is already running is ignored and does not move the start point.
	 */
	public void startSW_Time_Since_Last_Active() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Time_Since_Last_Active","Entry: MCIID="+getInstanceID());
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
		try {
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Time_Since_Last_Active","WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Task_Definition/Time_Since_Last_Active.");
			}
		} catch(Exception e) {
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Time_Since_Last_Active","WARNING: Reverted to local (server) time to start stopwatch [SW] Task_Definition/Time_Since_Last_Active.");
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"startSW_Time_Since_Last_Active","currentTime: "+currentTime);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"startSW_Time_Since_Last_Active","Non-accumulating stopwatch before modification:"+" snapshot="+getLastStartedSW_Time_Since_Last_Active()+" accumulated="+getAccumulatedSW_Time_Since_Last_Active());
		// Only a ZERO snapshot counts as stopped; in that case the event time becomes the new
		// start point.
		if (getLastStartedSW_Time_Since_Last_Active().equal(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Time_Since_Last_Active","Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime);
			setLastStartedSW_Time_Since_Last_Active(currentTime);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Time_Since_Last_Active","Non-accumulating stopwatch is currently running. The start request is being discarded.");
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"startSW_Time_Since_Last_Active","Non-accumulating stopwatch after modification:"+" snapshot="+getLastStartedSW_Time_Since_Last_Active()+" accumulated="+getAccumulatedSW_Time_Since_Last_Active());
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Time_Since_Last_Active","Exit: MCIID="+getInstanceID());
	}
	/**
	 * Stops the stopwatch by adding the time since the last start to the accumulated duration and
	 * clearing the snapshot to ZERO.
	 */
	public void stopSW_Time_Since_Last_Active() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Time_Since_Last_Active","Entry: MCIID="+getInstanceID());
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
		try {
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Time_Since_Last_Active","WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] Task_Definition/Time_Since_Last_Active.");
			}
		} catch(Exception e) {
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Time_Since_Last_Active","WARNING: Reverted to local (server) time to stop stopwatch [SW] Task_Definition/Time_Since_Last_Active.");
		}
		// Stopping a stopwatch that is not running returns early. The time taken above is unused,
		// and the stored values stay untouched.
		if (getLastStartedSW_Time_Since_Last_Active().equal(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Time_Since_Last_Active","Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
			return;
		} else {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Time_Since_Last_Active","Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime);
		}
	
		// Example: accumulated PT8M, snapshot 10:03Z and event at 10:10Z store PT15M.
		setAccumulatedSW_Time_Since_Last_Active(getAccumulatedSW_Time_Since_Last_Active().add(currentTime.subtract(getLastStartedSW_Time_Since_Last_Active())));
		// Writing ZERO marks the stopwatch as stopped, so a later read returns PT15M no matter
		// when it happens, and a second stop is ignored.
		setLastStartedSW_Time_Since_Last_Active(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime.ZERO);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"stopSW_Time_Since_Last_Active","Non-accumulating stopwatch after modification: "+" accumulated="+getAccumulatedSW_Time_Since_Last_Active());
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Time_Since_Last_Active","Exit: MCIID="+getInstanceID());
	}
	/**
	 * Clears the accumulated duration to ZERO; a running stopwatch keeps running but counts again
	 * from the current event time.
	 */
	public void resetSW_Time_Since_Last_Active() throws OMRuntimeException {
		setAccumulatedSW_Time_Since_Last_Active(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
		// Uses greaterThan ZERO rather than equal ZERO as the running test. The snapshot is only
		// moved forward when the stopwatch is running, so a stopped stopwatch stays stopped at
		// PT0S.
		if (getLastStartedSW_Time_Since_Last_Active().greaterThan(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_Time_Since_Last_Active","Non-accumulating stopwatch is being reset.");
			com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
			try {
				currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					currentTime = currentTime.getInTimezone(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_Time_Since_Last_Active","WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] Task_Definition/Time_Since_Last_Active.");
				}
			} catch(Exception e) {
				currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_Time_Since_Last_Active","WARNING: Reverted to local (server) time to reset stopwatch [SW] Task_Definition/Time_Since_Last_Active.");
			}
			// Restarting the snapshot at "now" drops the time already counted since the old start;
			// without it, a read would still add the time before the reset.
			setLastStartedSW_Time_Since_Last_Active(currentTime);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_Time_Since_Last_Active","Non-accumulating stopwatch is already reset.");
		}
	}
	/**
	 * Terminate has the same effect as stop: the elapsed time is kept in the accumulated duration
	 * and the snapshot becomes ZERO.
	 */
	public void terminateSW_Time_Since_Last_Active() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"terminateSW_Time_Since_Last_Active","Non-accumulating stopwatch is being terminated.");
		stopSW_Time_Since_Last_Active();
	}
	/**
	 * Reads the Time_Since_First_Active stopwatch in the same way as getSW_Time_Since_Last_Active,
	 * using its own accumulated and last-started values.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getSW_Time_Since_First_Active() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_Time_Since_First_Active","Entry: MCIID="+getInstanceID());
		com.ibm.wbimonitor.xml.server.gen.exp.XsDuration duration = getAccumulatedSW_Time_Since_First_Active();
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime snapshot = getLastStartedSW_Time_Since_First_Active();
		// Adds the time since the snapshot only while this stopwatch is running, taking "now" from
		// the event creation time as above.
		if (snapshot.greaterThan(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime.ZERO).toBoolean()) {
	
	
			com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
			try {
				currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					currentTime = currentTime.getInTimezone(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_Time_Since_First_Active","WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Task_Definition/Time_Since_First_Active.");
				}
			} catch(Exception e) {
				currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_Time_Since_First_Active","WARNING: Reverted to local (server) time to read-out stopwatch [SW] Task_Definition/Time_Since_First_Active.");
			}
	
			duration = duration.add(currentTime.subtract(snapshot));
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_Time_Since_First_Active","Exit: duration="+duration);
		return duration;
	}
}
