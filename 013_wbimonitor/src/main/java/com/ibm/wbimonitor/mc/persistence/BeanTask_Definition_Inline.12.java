package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Definition_Inline;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Persistence bean for the Task Definition Inline monitoring context.
 */
public class BeanTask_Definition_Inline extends BaseBeanTask_Definition_Inline
		implements Task_Definition_Inline {
	
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline:"
			+ beanCount;

	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Persistent manager Class
	 */
	private MonitorPersistentManager mpm = null;

	/**
	 * The sentinel value of the Bean is added to the non nullable date
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);

	/**
	 * The Alphablox date value of the TERMINATION_NULL - see {@link #getAlphaBloxDateValue(long)}
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	private static final int[] metricUsage;

	private static final int[] metricTypes;

	/**
	 * Schema, table name and field arrays must match getMonitorContextTemplate.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR",
			"MCT_TSKDFNTNNLN_20100428000000",
			BeanTask_Definition_Inline.fieldNames,
			BeanTask_Definition_Inline.metricUsage,
			BeanTask_Definition_Inline.metricTypes);
	
	public void setLastEvaluationT_Aux_Inactive(XsBoolean Last_EvaluationT_Aux_Inactive)
			throws OMRuntimeException {
		final String METHOD = "setLastEvaluationT_Aux_Inactive()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 77;
		// Booleans are stored as BIGINT 1 or 0; null becomes a typed SQL NULL so the getter can
		// return null. Index 77 must match the getter's index.
		if (Last_EvaluationT_Aux_Inactive != null)
			mc.setFieldValue(index, new Long(Last_EvaluationT_Aux_Inactive
					.toBoolean() ? 1 : 0));
		else
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createLastEvaluationT_Aux_Inactive(
			XsBoolean Last_EvaluationT_Aux_Inactive) throws OMRuntimeException {
		final String METHOD = "createLastEvaluationT_Aux_Inactive()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Create and set write the same field, so they cannot diverge.
		setLastEvaluationT_Aux_Inactive(Last_EvaluationT_Aux_Inactive);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * public XsBoolean getLastEvaluationT_Aux_Inactive() throws OMRuntimeException
	 * 
	 */
	public XsBoolean getLastEvaluationT_Aux_Inactive() throws OMRuntimeException {
		final String METHOD = "getLastEvaluationT_Aux_Inactive()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Must stay the same index the setter writes.
		int index = 77;
		Object Last_EvaluationT_Aux_Inactive = mc.getFieldValue(index);
		if (Last_EvaluationT_Aux_Inactive != null && Last_EvaluationT_Aux_Inactive instanceof SQLNull) {
			return null;
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// Raw null means the field was never set and reads as false; the value is stored as a
		// Long, and only 1 reads as true.
		return (Last_EvaluationT_Aux_Inactive == null) ? new XsBoolean(false) : new XsBoolean(((Long) Last_EvaluationT_Aux_Inactive)
				.intValue() == 1);
	}

	/**
	 * public XsDateTime getNextEvalTime_1T_Aux_Inactive() throws
	 * OMRuntimeException
	 * 
	 */
	public XsDateTime getNextEvalTime_1T_Aux_Inactive()
			throws OMRuntimeException {
		final String METHOD = "getNextEvalTime_1T_Aux_Inactive()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Must stay the same index the setter writes.
		int index = 78;
		Object NextEvalTime_1T_Aux_Inactive = mc
				.getFieldValue(index);
		if (NextEvalTime_1T_Aux_Inactive != null && NextEvalTime_1T_Aux_Inactive instanceof SQLNull) {
			return null;
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// A field never set (raw null) yields a non-null XsDateTime built from zero, while an
		// explicit SQLNull returned above yields null; callers must not treat the two cases alike.
		return (NextEvalTime_1T_Aux_Inactive == null) ? new XsDateTime(new XsInteger(0),
				XsDuration.ZERO) : new XsDateTime(
				(Timestamp) NextEvalTime_1T_Aux_Inactive);
	}

	/**
	 * Passing null stores a typed SQL NULL rather than leaving the field unset, so the getter
	 * later returns null instead of its zero-based default.
	 */
	public void setNextEvalTime_1T_Aux_Inactive(
			XsDateTime NextEvalTime_1T_Aux_Inactive) throws OMRuntimeException {
		final String METHOD = "setNextEvalTime_1T_Aux_Inactive()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 78;
		if (NextEvalTime_1T_Aux_Inactive != null)
			mc.setFieldValue(index, NextEvalTime_1T_Aux_Inactive.getTimestamp());
		else
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createNextEvalTime_1T_Aux_Inactive(
			XsDateTime NextEvalTime_1T_Aux_Inactive) throws OMRuntimeException {
		final String METHOD = "createNextEvalTime_1T_Aux_Inactive()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Create and set write the same field, so they cannot diverge.
		setNextEvalTime_1T_Aux_Inactive(NextEvalTime_1T_Aux_Inactive);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	// /////////////////////////////////////////////////////////////
	// PERSISTENCE METHODS
	// /////////////////////////////////////////////////////////////
	/**
	 * Updates the monitoring context, or inserts it if the insert was delayed.
	 * 
	 * @param eventMonitoringInfo the event being processed
	 * @return int the routine result code
	 * @throws OMRuntimeException
	 *             If SQL error occurs
	 */
	public int updateMonitoringContext(EventWrapper eventMonitoringInfo) throws OMRuntimeException {
		final String METHOD = "updateMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
		}
		int result = -1;

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
		}
		// an insert hasn't happened yet for the update values
		if (mc.isInsert()) {
			// We know there have been some values set so call the internal
			// method to force the insert now
			return insertMonitoringContext();
		}

		try {
			result = mpm.updateMonitorContext(mc);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		// The manager reports -2 when no field changed; it is returned to the caller unchanged.
		if(result == -2) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
		}
		return result;
	}
	 
	public Collection<BaseTask_Execution_Inline> getNonTerminatedMCIs_Task_Execution_Inline() throws OMRuntimeException {
	    Collection<BaseTask_Execution_Inline> ret = new ArrayList<BaseTask_Execution_Inline>();
	    List<MonitorContext> children;
	    try {
	      // The short flag selects which children the manager returns; this method passes 0 and
	      // getAllMCIs passes 2.
	      children = mpm.getChildrenMonitorContexts(BeanTask_Execution_Inline.getMonitorContextTemplate(), 
	              instanceID, (short)0);
	    } catch (SQLException sql) {
	      throw new OMRuntimeException(sql);
	    }
	    // The loop variable shadows the field mc. Each child wraps its own context but shares this
	    // bean's persistent manager and config.
	    for (MonitorContext mc : children) {
	      Task_Execution_Inline instance = new BeanTask_Execution_Inline(getConfig());
	      instance.setMonitorPersistentMgr(mpm);
	      instance.setMonitoringContext(mc);
	      ret.add(instance);
	    }
	    return ret;
	  }
		 
	public Collection<BaseTask_Execution_Inline> getAllMCIs_Task_Execution_Inline() throws OMRuntimeException {
	    Collection<BaseTask_Execution_Inline> ret = new ArrayList<BaseTask_Execution_Inline>();
	    List<MonitorContext> children;
	    try {
	      children = mpm.getChildrenMonitorContexts(BeanTask_Execution_Inline.getMonitorContextTemplate(),
	              instanceID, (short)2);
	    } catch (SQLException sql) {
	      throw new OMRuntimeException(sql);
	    }
	    for (MonitorContext mc : children) {
	      Task_Execution_Inline instance = new BeanTask_Execution_Inline(getConfig());
	      instance.setMonitorPersistentMgr(mpm);
	      instance.setMonitoringContext(mc);
	      ret.add(instance);
	    }
	    return ret;
	  }

	@Override
	public Collection<BaseMonitoringContextInterface> 
	    getAllNonTerminatedChildren() throws OMRuntimeException 
	{
		List<BaseMonitoringContextInterface> collection = new ArrayList<BaseMonitoringContextInterface> ();
		// Only Task_Execution_Inline children are collected here.
		collection.addAll(getNonTerminatedMCIs_Task_Execution_Inline());
		return collection;
	}
	 
	
	/**
	 * Initializes a new monitoring context instance and inserts it now or marks it for a delayed insert.
	 * 
	 * @param creationTime
	 *            Time of initial add
	 * @param parentQuery
	 *            Parent monitoring context instance query
	 * @param parentQueryParameters
	 *            Parameters for the parent query
	 * @param upfrontAdd
     *            whether to insert the instance immediately
	 * @throws OMRuntimeException
	 *             If an exception occurs
	 */
	 
	public void addMonitoringContext(Timestamp creationTime, String parentQuery,
			List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
		final String METHOD = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Fields 2 and 3 must be set before any insert so the row holds both the timestamp and its
		// AlphaBlox date.
		mc.setFieldValueInit(2, creationTime);
		mc.setFieldValueInit(3, getAlphaBloxDateValue(creationTime.getTime()));

		// Set the non-nullable fields to their null values
		setTerminationTime(null);
		mc.setReadyForDelete(false);
		// When false, nothing reaches the database until updateMonitoringContext sees the insert
		// flag.
		if( upfrontAdd ) {
		    insertMonitoringContext();
		} else {
		    mc.setInsert(true);
		    if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
		    }
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
     * Inserts the monitoring context instance
     * 
     * @return always 1
     * @throws OMRuntimeException
     */
    private int insertMonitoringContext() throws OMRuntimeException {
        final String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        }
        // Missing required fields are only logged; the insert still goes ahead.
        String missing = mc.checkRequired();
        if (missing != null) {
            Object[] t = 
                {getConfig().getModelID(), "Task Definition Inline", getConfig().getModelVersion(), 
                    "new", missing};
            if (logger.isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", t);
            }
        }
        try { 
            // The manager returns the stored context, which replaces the field; instanceID must be
            // read from it afterwards.
            mc = mpm.insertMonitoringContext(mc);
        } catch(SQLException e) {
            throw new OMRuntimeException(e);
        }
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);
        }

        return 1;
    }

	public void setMonitoringContext(MonitorContext mc) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()",
					"setting instanceID=" + mc.getMciId());
		}
		instanceID = mc.getMciId();
		this.mc = mc;
	}
	
	public MonitorContext getMonitoringContext(){
		return mc;
	}
	
	public static MonitorContext getMonitorContextTemplate() {
	  return new MonitorContext("GLOBAL_PROCESS_MONITOR",
	      "MCT_TSKDFNTNNLN_20100428000000", 
	      fieldNames,
	      metricUsage,
	      metricTypes);
	}
		
	/**
	 * Stays -1 until an insert or setMonitoringContext supplies the real id.
	 */
	private long instanceID = -1;

	private XsInteger contextInstanceID = null;

	public XsInteger getContextInstanceID() {
		// Stays null while instanceID is not positive. Once built, the cached value is kept even
		// if setMonitoringContext later changes instanceID.
		if (contextInstanceID == null) {
			if (instanceID > 0)
				contextInstanceID = new XsInteger(instanceID);
		}
		return contextInstanceID;
	}
	
	public long getPersistentInstanceID() {
		return instanceID;
	}
	public void setIsReadyForDeletionWrapperToTrue()
        throws OMRuntimeException {
      setIsReadyForDeletion(new XsBoolean(true));
    }

	public XsBoolean getIsReadyForDeletion()
			throws OMRuntimeException {
		final String METHOD = "getIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// field 6 holds the ready-for-delete flag
		Long value = (Long) mc
		.getFieldValue(6);
		// A missing value reads as false; only 1 reads as true.
		XsBoolean isReadyForDeletion = (value == null)?new XsBoolean(false):new XsBoolean(value
				.intValue() == 1);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :"+isReadyForDeletion);
		}
		return isReadyForDeletion;
	}

	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
			throws OMRuntimeException {
		final String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// A null argument throws NullPointerException. Field 6 is written through
		// setReadyForDelete, not setFieldValue.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Method to retrieve the termination time value In Bean it may be a sentinel value or null - if null or the sentinel
	 * value return null
	 * 
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException {
		final String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// field 4 holds the termination timestamp
		Timestamp value = (Timestamp) mc.getFieldValue(4);

		XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// Only a stored date of 9999-01-01 is read back as null, so TERMINATION_NULL and this
		// string must agree.
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;

	}

	/**
	 * Method to set the termination time value If the value is null - set the sentinel value in both the internal
	 * Timestamp and the External AlphaBlox date value
	 * 
	 */
	public void setTerminationTime(XsDateTime Termination_Time)
			throws OMRuntimeException {
		final String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		Timestamp valueToSet;
		//If the value to set is not null - set both the internal
		//Timestamp and the AlphaBlox date value (field 5)
		if (Termination_Time != null) {
			// Field 5 is derived from the same instant so both columns stay consistent.
			valueToSet = Termination_Time.getTimestamp();
			mc.setFieldValue(5, getAlphaBloxDateValue(valueToSet.getTime()));
		} else {
			//Save a copy of the AB_NULL_DATE		
			valueToSet = (Timestamp) TERMINATION_NULL.clone();
			mc.setFieldValue(5, AB_NULL_DATE.clone());
		}
		//Set the internal Timestamp value
		mc.setFieldValue(4, valueToSet);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsDateTime getCreationTime() throws OMRuntimeException {
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// field 2 holds the creation timestamp
		Timestamp value = (Timestamp) mc.getFieldValue(2);

		XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		return creation_time;
	}

	@SuppressWarnings("boxing")
    public Long getParentMCIID() throws OMRuntimeException {
		final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// field 1 holds the parent instance id
		Long value = (Long)mc.getFieldValue(1);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return value;
	}

	/**
	 * @param mpm the mpm to set
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;
	}
	
	/**
	 * Given a timestamp value - get the server timezone offset
	 * @param date
	 * @return The server's timezone offset at the given date
	 */
	protected long getServerTimeZoneOffset(long date) {
		TimeZone serverTimeZone = TimeZone.getDefault();
		// The offset is taken at the given instant, so daylight saving in force at that moment is
		// included.
		int offset =  serverTimeZone.getOffset(date);
		return offset;
	}
	
	/**
	 * Given a date value, set the required Alphablox-date representation of that internal date - time values of 0:0:0 +
	 * offset
	 * 
	 * @param date
	 * @return AlphaBlox formated date
	 */
	protected java.util.Date getAlphaBloxDateValue(long date) {
		//Alpha blox requires the time to be set to 00:00:00
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Shifting by the server offset and then truncating in UTC gives the server-local calendar
		// day at 00:00 UTC. Example: at UTC-5, 2010-04-28 03:00 UTC is local 04-27 22:00, giving
		// 2010-04-27 00:00 UTC.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY,0);
		alphaBloxCalendar.set(Calendar.MINUTE,0);
		alphaBloxCalendar.set(Calendar.SECOND,0);
		alphaBloxCalendar.set(Calendar.MILLISECOND,0);
		return new Date(alphaBloxCalendar.getTimeInMillis());
	}
	
	/**
	 * Given a time value - convert it to UTC and adjust for the server's timezone offset
	 * @param time
	 * @return A UTC time offset by the server's time zone
	 */
	protected Time getAlphaBloxTimeValue(long time) {
		//Alpha blox requires the date to be set to 01/01/0001 and the era set to AD
		long serverTimeZoneOffset = getServerTimeZoneOffset(time);
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(time + serverTimeZoneOffset);
		// Only the server-local time of day survives; the date becomes 0001-01-01 AD. Seconds are
		// kept and milliseconds are zeroed.
		alphaBloxCalendar.set(Calendar.YEAR, 1);
		alphaBloxCalendar.set(Calendar.MONTH, Calendar.JANUARY);
		alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
		return new Time(alphaBloxCalendar.getTimeInMillis());
	}

	/**
	 * Adds local timezone onto whatever time is passed
	 * @param date
	 * @return the shifted timestamp
	 */
	protected Timestamp getAlphaBloxTimestampValue(long date) {
		// Example: a server at UTC+1 in winter adds 3,600,000 ms, so the value shows local
		// wall-clock time in UTC.
		return new Timestamp(date + getServerTimeZoneOffset(date));
	}

}
