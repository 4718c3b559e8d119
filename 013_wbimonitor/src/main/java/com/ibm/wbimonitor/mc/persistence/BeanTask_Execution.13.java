/*
 * Keeps one task-execution monitoring context as a row of indexed fields in a MonitorContext, with
 * typed get, set and create methods for positions 88 through 95. Each method converts between the
 * Xs value types and the raw stored objects. Integers and flags are stored as Long, date-times as
 * Timestamp and text as String, and a SQLNull marker stands for an explicit database null. Each
 * create method writes exactly as its set counterpart does. updateMonitoringContext is the write
 * path: it first completes the parent task definition when one is set, then inserts the context if
 * it is new, or otherwise hands it to the persistence manager for an update.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Logger;

/**
 * All field state lives in the mc context below, and the methods keep no copies of their own, so
 * every read sees the latest write to the same position.
 */
public class BeanTask_Execution extends BaseBeanTask_Execution implements Task_Execution {

	/**
	 * Per-instance source name for log records: the class name with the inherited beanCount value
	 * appended. All instances still share the one static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:" + beanCount;
	/**
	 * Shared by all instances; messages resolve through the named runtime message bundle. Every
	 * method checks isLoggable before logging, so no message string is built when the level is
	 * off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Persistence manager that only updateMonitoringContext uses, for the update path; it starts
	 * as null.
	 */
	private MonitorPersistentManager mpm = null;

	// usage code of each monitoring context field

	private static final int metricUsage[] = new int[] {
		0, 2, 1, 3, 2, 3, 2, 2, 2, 2,
		2, 3, 2, 2, 2, 2, 3, 2, 2, 2,
		3, 2, 2, 2, 2, 4, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 4, 2, 4, 2,
		2, 2, 2, 3, 2, 2, 2, 2, 3, 2,
		2, 2, 2, 2, 4, 2, 2, 4, 2, 2,
		4, 4, 2, 2, 2, 2, 2, 4, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 4, 2,
		2, 4, 4, 4, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2
	};

	/*
	 * type code of each monitoring context field
	 */
	private static final int metricTypes[] = {
		2, 2, 3, 7, 3, 7, 2, 1, 1, 6, 2, 7, 1, 1, 6, 2, 7, 2, 6, 2, 7, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 2, 1, 1, 1, 2, 2, 1, 2, 1, 1, 1, 6, 2, 7, 1, 2, 6, 2, 7, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 1,
		1, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 2, 2, 2, 3, 2, 2, 2
	};

	/**
	 * Holds every field value by position. The usage and type tables each hold 96 entries, one for
	 * each position from 0 to 95. The methods below read and write positions 88 to 95 of this same
	 * numbering, so an entry must stay at the same position in both tables.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASK_EXECTN_20100428000000", fieldNames, metricUsage, metricTypes);
	/**
	 * Task definition that updateMonitoringContext completes before this context is written; while
	 * it is null, that step is skipped.
	 */
	private Task_Definition parent = null;


	/**
	 * Waiting_For_Subtask_Duration monitoring context 
	 */
	public XsString getM_Waiting_For_Subtask_Duration_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Waiting_For_Subtask_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		// Unlike the integer and flag getters, this one has no default: a never-set value and a
		// stored SQL null both come back as null.
		int index = 88;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);

		// An explicit SQLNull marker returns here, and the exit log then shows it as a null value
		// rather than printing the marker.
		if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		// A non-null stored value must be a String; any other stored type fails here with a
		// ClassCastException.
		valueToReturn = value == null ? null: new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * C_Audit_Events monitoring context 
	 */
	public XsInteger getC_Audit_Events() throws OMRuntimeException {
		final String METHOD = "getC_Audit_Events()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		int index = 89;

		// The cast expects a Long or null at position 89. A never-set field reads as 0 rather than
		// null, so callers cannot tell an unset field from a count of zero.
		Long value = (Long)mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return value == null ? new XsInteger(0) : new XsInteger(value.longValue());
	}

	/**
	 * Stores the value as a Long. There is no SQLNull branch, so value must be non-null or the
	 * call to toLong throws a NullPointerException.
	 */
	public void setC_Audit_Events(XsInteger value) throws OMRuntimeException {
		final String METHOD = "setC_Audit_Events()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		mc.setFieldValue(89, new Long(value.toLong()));
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Makes the same write to position 89 as setC_Audit_Events; only the log lines differ.
	 */
	public void createC_Audit_Events(XsInteger value) throws OMRuntimeException {
		final String METHOD = "createC_Audit_Events()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		mc.setFieldValue(89, new Long(value.toLong()));
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * C_Subtasks monitoring context 
	 */
	public XsInteger getC_Subtasks() throws OMRuntimeException {
		final String METHOD = "getC_Subtasks()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		int index = 90;

		// Same rule as C_Audit_Events, but at position 90: an unset field reads as XsInteger 0.
		Long value = (Long)mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return value == null ? new XsInteger(0) : new XsInteger(value.longValue());
	}

	/**
	 * Same as setC_Audit_Events, but for position 90; a null argument fails at toLong.
	 */
	public void setC_Subtasks(XsInteger value) throws OMRuntimeException {
		final String METHOD = "setC_Subtasks()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		mc.setFieldValue(90, new Long(value.toLong()));
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Makes the same write as setC_Subtasks.
	 */
	public void createC_Subtasks(XsInteger value) throws OMRuntimeException {
		final String METHOD = "createC_Subtasks()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		mc.setFieldValue(90, new Long(value.toLong()));
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}


	public void setLastEvaluationT_Aux_Never(XsBoolean initNewEvent) throws OMRuntimeException {

		final String METHOD = "setLastEvaluationT_Aux_Never()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		int index = 91;
		if (initNewEvent != null) {
			// Flags are stored as Long 1 for true and 0 for false, which is the encoding the
			// matching getter compares against.
			mc.setFieldValue(index, Long.valueOf(initNewEvent.toBoolean() ? 1 : 0));
		}
		else {
			// A null argument stores a SQLNull marker tagged BIGINT instead of a Java null, and
			// the getter turns it back into null.
			mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Delegates to the setter, so both paths share the same null handling.
	 */
	public void createLastEvaluationT_Aux_Never(XsBoolean initNewEvent) throws OMRuntimeException {
		final String METHOD = "createLastEvaluationT_Aux_Never()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		setLastEvaluationT_Aux_Never(initNewEvent);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	public XsBoolean getLastEvaluationT_Aux_Never() throws OMRuntimeException {
		final String METHOD = "getLastEvaluationT_Aux_Never()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 91;
		Object value = mc.getFieldValue(index);
		// a stored SQL null is returned as null
		if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			// This early return skips the exit log, so a trace shows an entry with no exit
			// whenever the stored value is a SQL null.
			return null;
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// An unset position reads as false, and any stored Long whose int value is not 1 also
		// reads as false; for example, 0 or 2 both give false.
		return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
	}


	public XsDateTime getNextEvalTime_1T_Aux_Never() throws OMRuntimeException {
		final String METHOD = "getNextEvalTime_1T_Aux_Never()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 92;
		// Position 92 holds a java.sql.Timestamp, as written by the setter below.
		Object ts = mc.getFieldValue(index);
		// a stored SQL null is returned as null
		if (ts != null && ts instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// An unset position reads as a date-time built from integer 0 and a zero duration, not
		// null; only an explicit SQL null gives null.
		return  ts == null ? new XsDateTime(new XsInteger(0), XsDuration.ZERO) : new XsDateTime((Timestamp)ts);
	}

	public void setNextEvalTime_1T_Aux_Never(XsDateTime nextEvalTime_1T) throws OMRuntimeException {
		final String METHOD = "setNextEvalTime_1T_Aux_Never()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		int index = 92;
		if (nextEvalTime_1T != null) {
			// Stores the Timestamp taken from the XsDateTime; a null argument stores a SQLNull
			// tagged java.sql.Types.TIMESTAMP instead.
			mc.setFieldValue(index, nextEvalTime_1T.getTimestamp());
		}
		else {
			mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP));
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	public void createNextEvalTime_1T_Aux_Never(XsDateTime nextEvalTime_1T) throws OMRuntimeException {
		final String METHOD = "createNextEvalTime_1T_Aux_Never()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Delegates, so create and set store the same Timestamp or SQLNull.
		setNextEvalTime_1T_Aux_Never(nextEvalTime_1T);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Same encoding as the Never flag, at position 93: true as 1, false as 0, null as a BIGINT
	 * SQLNull.
	 */
	public void setLastEvaluationT_Aux_Retried(XsBoolean initNewEvent) throws OMRuntimeException {

		final String METHOD = "setLastEvaluationT_Aux_Retried()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		int index = 93;
		if (initNewEvent != null) {
			mc.setFieldValue(index, Long.valueOf(initNewEvent.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	public void createLastEvaluationT_Aux_Retried(XsBoolean initNewEvent) throws OMRuntimeException {
		final String METHOD = "createLastEvaluationT_Aux_Retried()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Delegates, so create and set share the null handling.
		setLastEvaluationT_Aux_Retried(initNewEvent);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	public XsBoolean getLastEvaluationT_Aux_Retried() throws OMRuntimeException {
		final String METHOD = "getLastEvaluationT_Aux_Retried()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 93;
		Object value = mc.getFieldValue(index);
		// a stored SQL null is returned as null
		if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// Reads 1 as true and any other Long as false; an unset field reads as false and a SQL
		// null reads as null.
		return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
	}

	/**
	 * Same encoding as the other flag setters, at position 94.
	 */
	public void setLastEvaluationT_Aux_Started(XsBoolean initNewEvent) throws OMRuntimeException {

		final String METHOD = "setLastEvaluationT_Aux_Started()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		int index = 94;
		if (initNewEvent != null) {
			mc.setFieldValue(index, Long.valueOf(initNewEvent.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	public void createLastEvaluationT_Aux_Started(XsBoolean initNewEvent) throws OMRuntimeException {
		final String METHOD = "createLastEvaluationT_Aux_Started()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Delegates, so create and set share the null handling.
		setLastEvaluationT_Aux_Started(initNewEvent);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	public XsBoolean getLastEvaluationT_Aux_Started() throws OMRuntimeException {
		final String METHOD = "getLastEvaluationT_Aux_Started()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 94;
		Object value = mc.getFieldValue(index);
		// a stored SQL null is returned as null
		if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// Same decoding as the other flag getters: 1 is true, any other Long or an unset field is
		// false, and a SQL null gives null.
		return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
	}

	/**
	 * Same encoding as the other flag setters, at position 95.
	 */
	public void setLastEvaluationT_Aux_Ended(XsBoolean initNewEvent) throws OMRuntimeException {

		final String METHOD = "setLastEvaluationT_Aux_Ended()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		int index = 95;
		if (initNewEvent != null) {
			mc.setFieldValue(index, Long.valueOf(initNewEvent.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	public void createLastEvaluationT_Aux_Ended(XsBoolean initNewEvent) throws OMRuntimeException {
		final String METHOD = "createLastEvaluationT_Aux_Ended()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Delegates, so create and set share the null handling.
		setLastEvaluationT_Aux_Ended(initNewEvent);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	public XsBoolean getLastEvaluationT_Aux_Ended() throws OMRuntimeException {
		final String METHOD = "getLastEvaluationT_Aux_Ended()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 95;
		Object value = mc.getFieldValue(index);
		// a stored SQL null is returned as null
		if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// Same decoding as the other flag getters, applied to position 95.
		return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
	}

	public int updateMonitoringContext(EventWrapper thisEvent) throws OMRuntimeException {
		final String METHOD = "updateMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
		}

		// complete the parent task definition first
		if (parent != null) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
			}
			// The parent is completed with the same event before this context's own write, so its
			// changes come first; an exception from it stops this write.
			parent.complete(thisEvent);
		}
		int result = -1;

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
		}

		// A new context takes the insert path and returns that result at once, skipping both the
		// update call and the exit log below.
		if (mc.isInsert())
			return insertMonitoringContext();
		else {
			try {
				// Writes the current context through the persistence manager, and the returned
				// code is passed back to the caller unchanged.
				result = mpm.updateMonitorContext(mc);
			} catch (SQLException sql) {
				// A SQLException is wrapped in OMRuntimeException, the only exception this method
				// declares.
				throw new OMRuntimeException(sql);
			}

			// A result of -2 is only logged as nothing to update; it is still returned as is, so
			// callers see -2.
			if (result == -2 && logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
			}
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
		return result;
	}

}
