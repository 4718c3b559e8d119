package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Definition;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/*
 * Member bean for Monitor Context Table MCT_STEP_DEFNTN_20100428000000. Extends
 * BaseBeanStep_Definition
 * and implements Step_Definition interface.
 */

public class BeanStep_Definition extends BaseBeanStep_Definition implements Step_Definition {

	/**
	 * Logger for this class.
	 */

	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition:" + beanCount;
	
	/**
	 * All instances share one static logger whose messages resolve through the runtime messages
	 * bundle. Each trace call passes the per-instance LOGGER_NAME as its source class, so every
	 * entry carries the beanCount suffix of the bean that wrote it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/*
	 * Variable field of type MonitorContext. This is used to maintain internal
	 * cache of the monitoring data fields before they are flushed to the datastore
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STEP_DEFNTN_20100428000000",
			BeanStep_Definition.fieldNames, BeanStep_Definition.metricUsage, BeanStep_Definition.metricTypes);

	/**
	 * Stores the value of data member m_Min_Total_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public void setM_Min_Total_Duration(XsDuration m_Min_Total_Duration) throws OMRuntimeException {
		final String METHOD = "setM_Min_Total_Duration";
		// The level check keeps the string concatenation of the argument from running when FINER
		// tracing is off.
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Min_Total_Duration);
		}
		// Slot 11 in the fieldNames, metricUsage and metricTypes arrays handed to the
		// MonitorContext. getM_Min_Total_Duration reads the same slot, so both numbers must change
		// together and must match the field order of those arrays.
		int index = 11;
		if (m_Min_Total_Duration != null) {
			// only day-time durations can be stored as milliseconds
			if (!m_Min_Total_Duration.isDayTimeDuration().toBoolean()) {
				// The duration is rejected before the context is touched, so a failed call leaves
				// the previously held value in place. The exception is an unchecked
				// IllegalArgumentException, not the declared OMRuntimeException.
				throw new IllegalArgumentException("Cannot persist duration " + m_Min_Total_Duration
						+ ", because it is not a day-time duration.");
			}
			// The duration is held as whole milliseconds in a BIGINT column. For example,
			// PT1M30.5S is stored as 90500.
			this.mc.setFieldValue(index,
					new Long(m_Min_Total_Duration.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// A null argument writes an explicit SQL NULL typed as BIGINT, so the column is
			// cleared rather than left as it was.
			this.mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}




	

	/**
	 * Stores the value of data member m_Min_Total_Duration unless it is null.
	 */
	public void createM_Min_Total_Duration(XsDuration m_Min_Total_Duration) throws OMRuntimeException {
		final String METHOD = "createM_Min_Total_Duration()";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Min_Total_Duration);
		}
		// Unlike the setter, a null here leaves the field untouched instead of writing SQL NULL. A
		// non-null value goes through the setter and its day-time check, so it can still throw.
		if (m_Min_Total_Duration == null) {
			// Skip persisting the field if it is null.
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		this.setM_Min_Total_Duration(m_Min_Total_Duration);
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}


	

	/**
	 * Gets the value of data member m_Min_Total_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public XsDuration getM_Min_Total_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Min_Total_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Must be the same slot that setM_Min_Total_Duration writes.
		int index = 11;
		Object value = this.mc.getFieldValue(index);
		// A stored SQL NULL reads back as a Java null.
		if (value != null && value instanceof SQLNull) {
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		XsDuration valueToReturn = null;
		// A Java null means the slot was never set in this context, and it also yields null. Any
		// other value must be the Long of milliseconds the setter stores. Dividing by 1000 gives
		// seconds, so 90500 becomes 90.5 and is returned as a 90.5 second duration.
		valueToReturn = (value == null) ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L)));

		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}		
		return valueToReturn;
	}





	
	/**
	 * Stores the value of data member m_Max_Total_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public void setM_Max_Total_Duration(XsDuration m_Max_Total_Duration) throws OMRuntimeException {
		final String METHOD = "setM_Max_Total_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Max_Total_Duration);
		}
		// Slot 12, shared with getM_Max_Total_Duration. The two must agree with each other and
		// with the field order given to the MonitorContext.
		int index = 12;
		if (m_Max_Total_Duration != null) {
			// only day-time durations can be stored as milliseconds
			if (!m_Max_Total_Duration.isDayTimeDuration().toBoolean()) {
				// Thrown before any write, so the earlier maximum is kept.
				throw new IllegalArgumentException("Cannot persist duration " + m_Max_Total_Duration
						+ ", because it is not a day-time duration.");
			}
			this.mc.setFieldValue(index,
					new Long(m_Max_Total_Duration.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// Null clears the column with a BIGINT-typed SQL NULL.
			this.mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}




	/**
	 * Stores the value of data member m_Max_Total_Duration unless it is null.
	 */
	public void createM_Max_Total_Duration(XsDuration m_Max_Total_Duration) throws OMRuntimeException {
		final String METHOD = "createM_Max_Total_Duration()";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Max_Total_Duration);
		}
		// A null is skipped here, so an existing maximum survives, whereas the setter would clear
		// it.
		if (m_Max_Total_Duration == null) {
			// Skip persisting the field if it is null.
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		this.setM_Max_Total_Duration(m_Max_Total_Duration);
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}



	/**
	 * Gets the value of data member m_Max_Total_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public XsDuration getM_Max_Total_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Max_Total_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Same slot as setM_Max_Total_Duration.
		int index = 12;
		Object value = this.mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		XsDuration valueToReturn = null;
		// Both a never-set slot and an SQL NULL end as null. Otherwise the milliseconds become
		// decimal seconds, e.g. 3600000 gives 3600.
		valueToReturn = (value == null) ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L)));

		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}		
		return valueToReturn;
	}






	
	/**
	 * Stores the value of data member m_Sum_Total_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public void setM_Sum_Total_Duration(XsDuration m_Sum_Total_Duration) throws OMRuntimeException {
		final String METHOD = "setM_Sum_Total_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Sum_Total_Duration);
		}
		// Slot 13, read back by getM_Sum_Total_Duration.
		int index = 13;
		if (m_Sum_Total_Duration != null) {
			// only day-time durations can be stored as milliseconds
			if (!m_Sum_Total_Duration.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration " + m_Sum_Total_Duration
						+ ", because it is not a day-time duration.");
			}
			// The sum is stored in milliseconds, so a total of PT2H becomes 7200000.
			this.mc.setFieldValue(index,
					new Long(m_Sum_Total_Duration.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			this.mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}




	/**
	 * Stores the value of data member m_Sum_Total_Duration unless it is null.
	 */
	public void createM_Sum_Total_Duration(XsDuration m_Sum_Total_Duration) throws OMRuntimeException {
		final String METHOD = "createM_Sum_Total_Duration()";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Sum_Total_Duration);
		}
		// Null means "do not write", which differs from the setter's SQL NULL.
		if (m_Sum_Total_Duration == null) {
			// Skip persisting the field if it is null.
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		this.setM_Sum_Total_Duration(m_Sum_Total_Duration);
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}




	/**
	 * Gets the value of data member m_Sum_Total_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public XsDuration getM_Sum_Total_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Sum_Total_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Must stay equal to the slot written by setM_Sum_Total_Duration.
		int index = 13;
		Object value = this.mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		XsDuration valueToReturn = null;
		// The slot must hold a Long, as the setter stores. 7200000 reads back as 7200 seconds.
		valueToReturn = (value == null) ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L)));

		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}		
		return valueToReturn;
	}





	
	/**
	 * Stores the value of data member m_Avg_Waiting_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public void setM_Avg_Waiting_Duration(XsDuration m_Avg_Waiting_Duration) throws OMRuntimeException {
		final String METHOD = "setM_Avg_Waiting_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Avg_Waiting_Duration);
		}
		// Slot 14, shared with getM_Avg_Waiting_Duration.
		int index = 14;
		if (m_Avg_Waiting_Duration != null) {
			// only day-time durations can be stored as milliseconds
			if (!m_Avg_Waiting_Duration.isDayTimeDuration().toBoolean()) {
				// A year-month duration such as P1M is refused here, and the context keeps its old
				// value.
				throw new IllegalArgumentException("Cannot persist duration " + m_Avg_Waiting_Duration
						+ ", because it is not a day-time duration.");
			}
			this.mc.setFieldValue(index,
					new Long(m_Avg_Waiting_Duration.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// Null clears the column with a BIGINT-typed SQL NULL.
			this.mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}




	/**
	 * Stores the value of data member m_Avg_Waiting_Duration unless it is null.
	 */
	public void createM_Avg_Waiting_Duration(XsDuration m_Avg_Waiting_Duration) throws OMRuntimeException {
		final String METHOD = "createM_Avg_Waiting_Duration()";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Avg_Waiting_Duration);
		}
		// Skipping null keeps any average already held in the context.
		if (m_Avg_Waiting_Duration == null) {
			// Skip persisting the field if it is null.
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		this.setM_Avg_Waiting_Duration(m_Avg_Waiting_Duration);
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}



	/**
	 * Gets the value of data member m_Avg_Waiting_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public XsDuration getM_Avg_Waiting_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Avg_Waiting_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Same slot as setM_Avg_Waiting_Duration.
		int index = 14;
		Object value = this.mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		XsDuration valueToReturn = null;
		// Millisecond precision carries through: 1500 reads back as 1.5 seconds.
		valueToReturn = (value == null) ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L)));

		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}		
		return valueToReturn;
	}






	
	/**
	 * Stores the value of data member m_Min_Waiting_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public void setM_Min_Waiting_Duration(XsDuration m_Min_Waiting_Duration) throws OMRuntimeException {
		final String METHOD = "setM_Min_Waiting_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Min_Waiting_Duration);
		}
		// Slot 15, shared with getM_Min_Waiting_Duration.
		int index = 15;
		if (m_Min_Waiting_Duration != null) {
			// only day-time durations can be stored as milliseconds
			if (!m_Min_Waiting_Duration.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration " + m_Min_Waiting_Duration
						+ ", because it is not a day-time duration.");
			}
			// The value is kept as whole milliseconds in the BIGINT column.
			this.mc.setFieldValue(index,
					new Long(m_Min_Waiting_Duration.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			this.mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}




	

	/**
	 * Stores the value of data member m_Min_Waiting_Duration unless it is null.
	 */
	public void createM_Min_Waiting_Duration(XsDuration m_Min_Waiting_Duration) throws OMRuntimeException {
		final String METHOD = "createM_Min_Waiting_Duration()";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Min_Waiting_Duration);
		}
		// A null leaves the current minimum alone rather than clearing it.
		if (m_Min_Waiting_Duration == null) {
			// Skip persisting the field if it is null.
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		this.setM_Min_Waiting_Duration(m_Min_Waiting_Duration);
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}


	

	/**
	 * Gets the value of data member m_Min_Waiting_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public XsDuration getM_Min_Waiting_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Min_Waiting_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Same slot as setM_Min_Waiting_Duration.
		int index = 15;
		Object value = this.mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		XsDuration valueToReturn = null;
		// A zero-millisecond value yields a zero-second duration, not null. Only an absent slot or
		// an SQL NULL gives null.
		valueToReturn = (value == null) ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L)));

		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}		
		return valueToReturn;
	}





	
	/**
	 * Stores the value of data member m_Max_Waiting_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public void setM_Max_Waiting_Duration(XsDuration m_Max_Waiting_Duration) throws OMRuntimeException {
		final String METHOD = "setM_Max_Waiting_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Max_Waiting_Duration);
		}
		// Slot 16, shared with getM_Max_Waiting_Duration.
		int index = 16;
		if (m_Max_Waiting_Duration != null) {
			// only day-time durations can be stored as milliseconds
			if (!m_Max_Waiting_Duration.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration " + m_Max_Waiting_Duration
						+ ", because it is not a day-time duration.");
			}
			this.mc.setFieldValue(index,
					new Long(m_Max_Waiting_Duration.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// Null clears the column with a BIGINT-typed SQL NULL.
			this.mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}




	

	/**
	 * Stores the value of data member m_Max_Waiting_Duration unless it is null.
	 */
	public void createM_Max_Waiting_Duration(XsDuration m_Max_Waiting_Duration) throws OMRuntimeException {
		final String METHOD = "createM_Max_Waiting_Duration()";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Max_Waiting_Duration);
		}
		// A null leaves the current maximum alone rather than clearing it.
		if (m_Max_Waiting_Duration == null) {
			// Skip persisting the field if it is null.
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		this.setM_Max_Waiting_Duration(m_Max_Waiting_Duration);
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}


	

	/**
	 * Gets the value of data member m_Max_Waiting_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public XsDuration getM_Max_Waiting_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Max_Waiting_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Same slot as setM_Max_Waiting_Duration.
		int index = 16;
		Object value = this.mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		XsDuration valueToReturn = null;
		valueToReturn = (value == null) ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L)));

		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}		
		return valueToReturn;
	}






	
	/**
	 * Stores the value of data member m_Sum_Waiting_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public void setM_Sum_Waiting_Duration(XsDuration m_Sum_Waiting_Duration) throws OMRuntimeException {
		final String METHOD = "setM_Sum_Waiting_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Sum_Waiting_Duration);
		}
		// Slot 17, the last of the duration slots here, shared with getM_Sum_Waiting_Duration.
		int index = 17;
		if (m_Sum_Waiting_Duration != null) {
			// only day-time durations can be stored as milliseconds
			if (!m_Sum_Waiting_Duration.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration " + m_Sum_Waiting_Duration
						+ ", because it is not a day-time duration.");
			}
			// PT1H1S is stored as 3601000.
			this.mc.setFieldValue(index,
					new Long(m_Sum_Waiting_Duration.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			this.mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}




	

	/**
	 * Stores the value of data member m_Sum_Waiting_Duration unless it is null.
	 */
	public void createM_Sum_Waiting_Duration(XsDuration m_Sum_Waiting_Duration) throws OMRuntimeException {
		final String METHOD = "createM_Sum_Waiting_Duration()";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "	+ " value: " + m_Sum_Waiting_Duration);
		}
		// A null leaves the stored sum unchanged, whereas the setter would clear it.
		if (m_Sum_Waiting_Duration == null) {
			// Skip persisting the field if it is null.
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		this.setM_Sum_Waiting_Duration(m_Sum_Waiting_Duration);
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}


	

	/**
	 * Gets the value of data member m_Sum_Waiting_Duration. It's data type is
	 * declared as BIGINT.
	 */
	public XsDuration getM_Sum_Waiting_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Sum_Waiting_Duration";
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Same slot as setM_Sum_Waiting_Duration.
		int index = 17;
		Object value = this.mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		XsDuration valueToReturn = null;
		// 3601000 reads back as 3601 seconds.
		valueToReturn = (value == null) ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L)));

		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}		
		return valueToReturn;
	}

}
