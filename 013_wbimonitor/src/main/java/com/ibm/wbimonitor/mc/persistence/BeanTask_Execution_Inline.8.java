/*
 * Holds the field values of one monitoring-context row in a MonitorContext and writes them through
 * a MonitorPersistentManager. Each typed setter converts its XML-schema value into a database form
 * at a fixed slot from 58 to 65: strings stay strings, integers and booleans become Long (booleans
 * as 1 or 0), and date-times become Timestamp, while an explicit null is stored as a typed
 * SQLNull. The getters reverse these conversions, and the create methods forward to the matching
 * setters. updateMonitoringContext completes any parent first, then inserts the row if it is new
 * or otherwise updates it.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Logger;

public class BeanTask_Execution_Inline extends BaseBeanTask_Execution_Inline
		implements Task_Execution_Inline 

{

	// Properties
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Inline"+":"+beanCount;
	/**
	 * One static logger with a runtime-messages resource bundle serves all instances; the
	 * per-instance LOGGER_NAME is passed as the source class in each logp call.
	 */
	private static Logger logger = Logger.getLogger(
	        "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Inline", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	private MonitorPersistentManager mpm = null;
	/**
	 * Built from a schema name, a table name and the inherited fieldNames, metricUsage and
	 * metricTypes; the fixed slot numbers used by the accessors below address fields of this
	 * context.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASKXCTNNLN_20100428000000",fieldNames, metricUsage, metricTypes);

		/**
		 * Length is checked in two stages: first by Java char count, then, if error handling asks
		 * for it, by UTF-8 byte count. For example, 100 two-byte characters pass the 128-char test
		 * but serialize to 200 bytes, so they are rejected only when the byte check is on. A null
		 * argument stores a VARCHAR-typed SQLNull so the column is written as SQL NULL.
		 */
		public void setM_Related_Task_Execution_Identifier(XsString value) throws OMRuntimeException {
			final String METHOD = "setM_Related_Task_Execution_Identifier";
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
			int index = 58;
			if (value != null) {
				if (value.toString().length() > 128)
					throw new StringTooLongException("Related Task Execution Identifier", value.toString());
				if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
					try {
						// UTF-8 is a charset every Java platform must support, so the catch below
						// only turns the checked exception into OMRuntimeException.
						int serializedLength = value.toString().getBytes("UTF-8").length;
						if (serializedLength > 128)
							throw new StringTooLongException("Related Task Execution Identifier", value.toString());
					} catch (UnsupportedEncodingException e) {
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(58, value.toString());
			} else {
				mc.setFieldValue(58,new SQLNull(java.sql.Types.VARCHAR));
			}
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * A null argument returns without touching slot 58, while
		 * setM_Related_Task_Execution_Identifier(null) would store SQLNull; create therefore never
		 * clears an existing value.
		 */
		public void createM_Related_Task_Execution_Identifier(XsString value) throws OMRuntimeException{
			final String METHOD = "createM_Related_Task_Execution_Identifier()";
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
			if (value == null) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit - not create - value is null");
				return;
			}
			setM_Related_Task_Execution_Identifier(value);
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Two different states come back as null: a stored SQLNull, which returns early, and a
		 * slot that was never set. Any other stored value is cast to String and wrapped.
		 */
		public XsString getM_Related_Task_Execution_Identifier() throws OMRuntimeException{
			final String METHOD = "getM_Related_Task_Execution_Identifier";
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");

			int index = 58;
			XsString valueToReturn = null;
			java.lang.Object value = mc.getFieldValue(58);
			if (value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			}
			valueToReturn = (value == null) ? null : new XsString((String)value);

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
			return valueToReturn;
		}


		/**
		 * Same two-stage length check as the identifier setter, but with a 256 limit for both char
		 * count and UTF-8 byte count; null becomes a VARCHAR-typed SQLNull.
		 */
		public void setM_Name(XsString value) throws OMRuntimeException {
			final String METHOD = "setM_Name";
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
			int index = 59;
			if (value != null) {
				if (value.toString().length() > 256)
					throw new StringTooLongException("Name", value.toString());
				if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
					try {
						int serializedLength = value.toString().getBytes("UTF-8").length;
						if (serializedLength > 256)
							throw new StringTooLongException("Name", value.toString());
					} catch (UnsupportedEncodingException e) {
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(59, value.toString());
			} else {
				mc.setFieldValue(59,new SQLNull(java.sql.Types.VARCHAR));
			}
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Skips null so that creating a row never stores SQLNull here; non-null values go through
		 * setM_Name and its length checks.
		 */
		public void createM_Name(XsString value) throws OMRuntimeException{
			final String METHOD = "createM_Name()";
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
			if (value == null) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit - not create - value is null");
				return;
			}
			setM_Name(value);
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Stored SQLNull and an unset slot both yield null; otherwise the slot 59 String is
		 * wrapped.
		 */
		public XsString getM_Name() throws OMRuntimeException{
			final String METHOD = "getM_Name";
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");

			int index = 59;
			XsString valueToReturn = null;
			java.lang.Object value = mc.getFieldValue(59);
			if (value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			}
			valueToReturn = (value == null) ? null : new XsString((String)value);

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
			return valueToReturn;
		}


		/**
		 * Slot 60 is read directly as a Long, so an unset slot reads as 0 instead of null. For
		 * example, after setC_Audit_Events(5) this returns 5.
		 */
		public XsInteger getC_Audit_Events() throws OMRuntimeException {
			final String METHOD = "getC_Audit_Events()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			int index = 60;
			Long value = (Long)mc.getFieldValue(60);
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
			if (value == null)
				return new XsInteger(0);
			return new XsInteger(value.longValue());
		}


		/**
		 * Unlike the string and boolean setters, there is no null branch. The argument must be
		 * non-null, and its toLong result is stored as a Long.
		 */
		public void setC_Audit_Events(XsInteger value) throws OMRuntimeException{
			final String METHOD = "setC_Audit_Events()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			mc.setFieldValue(60, new Long(value.toLong()));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Writes slot 60 directly with the same conversion as setC_Audit_Events instead of
		 * delegating to it, so both paths store identical values.
		 */
		public void createC_Audit_Events(XsInteger value) throws OMRuntimeException{
			final String METHOD = "createC_Audit_Events()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			mc.setFieldValue(60, new Long(value.toLong()));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}


		/**
		 * The boolean is stored as a Long, with true as 1 and false as 0, because the slot is
		 * BIGINT-typed; null stores a BIGINT-typed SQLNull.
		 */
		public void setLastEvaluationT_Aux_Never(XsBoolean value) throws OMRuntimeException {
			final String METHOD = "setLastEvaluationT_Aux_Never()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			int index = 61;
			if (value != null) {
				mc.setFieldValue(61,new Long((value.toBoolean()) ? 1L : 0L));
			} else {
				mc.setFieldValue(61,new SQLNull(java.sql.Types.BIGINT));
			}
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Unlike the string create methods, a null argument is passed on, so the slot receives
		 * SQLNull.
		 */
		public void createLastEvaluationT_Aux_Never(XsBoolean value) throws OMRuntimeException{
			final String METHOD = "createLastEvaluationT_Aux_Never()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			setLastEvaluationT_Aux_Never(value);
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * There are three outcomes: stored SQLNull returns null before the exit trace, an unset
		 * slot returns false, and a stored Long is compared with 1.
		 */
		public XsBoolean getLastEvaluationT_Aux_Never() throws OMRuntimeException{
			final String METHOD = "getLastEvaluationT_Aux_Never()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");

			int index = 61;
			java.lang.Object value = mc.getFieldValue(61);
			if (value != null && value instanceof SQLNull) {
				return null;
			}

			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
			if (value == null)
				return new XsBoolean(false);
			// Only a stored value whose int form is 1 reads as true; 0, the value the setter
			// writes for false, reads as false.
			return new XsBoolean(((Long)value).intValue() == 1);
		}


		/**
		 * Stored SQLNull returns null. An unset slot returns a date-time built from integer 0 and
		 * a zero duration rather than null, and a stored value is wrapped as the Timestamp the
		 * setter wrote.
		 */
		public XsDateTime getNextEvalTime_1T_Aux_Never() throws OMRuntimeException {
			final String METHOD = "getNextEvalTime_1T_Aux_Never()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			int index = 62;
			java.lang.Object value = mc.getFieldValue(62);
			if (value != null && value instanceof SQLNull) {
				return null;
			}
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
			if (value == null)
				return new XsDateTime(new XsInteger(0),XsDuration.ZERO);
			return new XsDateTime((Timestamp)value);
		}



		/**
		 * The date-time is stored as its Timestamp form so the getter can cast it back; null
		 * stores a TIMESTAMP-typed SQLNull.
		 */
		public void setNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException{
			final String METHOD = "setNextEvalTime_1T_Aux_Never()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			int index = 62;
			if (value != null) {
				mc.setFieldValue(62,value.getTimestamp());
			} else {
				mc.setFieldValue(62,new SQLNull(java.sql.Types.TIMESTAMP));
			}
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Delegates with no null filter, so a null argument writes SQLNull into slot 62.
		 */
		public void createNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException{
			final String METHOD = "createNextEvalTime_1T_Aux_Never()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			setNextEvalTime_1T_Aux_Never(value);
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}


		/**
		 * Same 1/0 Long encoding as the other flag setters, at slot 63; null stores a BIGINT-typed
		 * SQLNull.
		 */
		public void setLastEvaluationT_Aux_Retried(XsBoolean value) throws OMRuntimeException {
			final String METHOD = "setLastEvaluationT_Aux_Retried()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			int index = 63;
			if (value != null) {
				mc.setFieldValue(63,new Long((value.toBoolean()) ? 1L : 0L));
			} else {
				mc.setFieldValue(63,new SQLNull(java.sql.Types.BIGINT));
			}
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}

		public void createLastEvaluationT_Aux_Retried(XsBoolean value) throws OMRuntimeException{
			final String METHOD = "createLastEvaluationT_Aux_Retried()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			setLastEvaluationT_Aux_Retried(value);
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Slot 63 decoding: SQLNull gives null, an unset slot gives false, and a stored 1 gives
		 * true.
		 */
		public XsBoolean getLastEvaluationT_Aux_Retried() throws OMRuntimeException{
			final String METHOD = "getLastEvaluationT_Aux_Retried()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");

			int index = 63;
			java.lang.Object value = mc.getFieldValue(63);
			if (value != null && value instanceof SQLNull) {
				return null;
			}

			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
			if (value == null)
				return new XsBoolean(false);
			return new XsBoolean(((Long)value).intValue() == 1);
		}


		/**
		 * Same 1/0 Long encoding at slot 64; null stores a BIGINT-typed SQLNull.
		 */
		public void setLastEvaluationT_Aux_Started(XsBoolean value) throws OMRuntimeException {
			final String METHOD = "setLastEvaluationT_Aux_Started()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			int index = 64;
			if (value != null) {
				mc.setFieldValue(64,new Long((value.toBoolean()) ? 1L : 0L));
			} else {
				mc.setFieldValue(64,new SQLNull(java.sql.Types.BIGINT));
			}
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}

		public void createLastEvaluationT_Aux_Started(XsBoolean value) throws OMRuntimeException{
			final String METHOD = "createLastEvaluationT_Aux_Started()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			setLastEvaluationT_Aux_Started(value);
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Slot 64 decoding: SQLNull gives null, an unset slot gives false, and only a stored 1
		 * gives true.
		 */
		public XsBoolean getLastEvaluationT_Aux_Started() throws OMRuntimeException{
			final String METHOD = "getLastEvaluationT_Aux_Started()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");

			int index = 64;
			java.lang.Object value = mc.getFieldValue(64);
			if (value != null && value instanceof SQLNull) {
				return null;
			}

			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
			if (value == null)
				return new XsBoolean(false);
			return new XsBoolean(((Long)value).intValue() == 1);
		}


		/**
		 * Same 1/0 Long encoding at slot 65; null stores a BIGINT-typed SQLNull.
		 */
		public void setLastEvaluationT_Aux_Ended(XsBoolean value) throws OMRuntimeException {
			final String METHOD = "setLastEvaluationT_Aux_Ended()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			int index = 65;
			if (value != null) {
				mc.setFieldValue(65,new Long((value.toBoolean()) ? 1L : 0L));
			} else {
				mc.setFieldValue(65,new SQLNull(java.sql.Types.BIGINT));
			}
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}

		public void createLastEvaluationT_Aux_Ended(XsBoolean value) throws OMRuntimeException{
			final String METHOD = "createLastEvaluationT_Aux_Ended()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
			setLastEvaluationT_Aux_Ended(value);
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Slot 65 decoding: SQLNull gives null, an unset slot gives false, and only a stored 1
		 * gives true.
		 */
		public XsBoolean getLastEvaluationT_Aux_Ended() throws OMRuntimeException{
			final String METHOD = "getLastEvaluationT_Aux_Ended()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");

			int index = 65;
			java.lang.Object value = mc.getFieldValue(65);
			if (value != null && value instanceof SQLNull) {
				return null;
			}

			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
			if (value == null)
				return new XsBoolean(false);
			return new XsBoolean(((Long)value).intValue() == 1);
		}


	/**
	 * Returns the persistence manager's result for an existing row, or the result of
	 * insertMonitoringContext for a new one. A database SQLException is rethrown wrapped in
	 * OMRuntimeException.
	 */
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "updateMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry" + " instanceID="+mc.getMciId());

		// the parent completes before this context is written
		if (parent != null) {
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Parent needs to complete");
			parent.complete(event);
		}
		
		int result = -1;
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "cache:"+mc.toString());
		// A new context goes straight to insertMonitoringContext and returns its result, so the
		// update call and the exit trace are both skipped on this path.
		if (mc.isInsert()) {
			return insertMonitoringContext();
		}
		try {
			// The manager's return value is passed back unchanged; the trace below treats -2 as
			// the case where there was nothing to update.
			result = mpm.updateMonitorContext(mc);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		if (result == -2 && logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Nothing to update");
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit" + " result:" + result);
		return result;
	}

	/**
	 * Starts as null, so updateMonitoringContext skips the parent completion step unless this
	 * field has been assigned a parent.
	 */
	private Task_Definition_Inline parent = null;

}
