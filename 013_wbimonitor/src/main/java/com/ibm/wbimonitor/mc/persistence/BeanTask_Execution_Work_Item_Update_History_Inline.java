package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Work_Item_Update_History_Inline;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

public class BeanTask_Execution_Work_Item_Update_History_Inline extends BaseBeanTask_Execution_Work_Item_Update_History_Inline implements
		Task_Execution_Work_Item_Update_History_Inline
{
	
	// member variables	
		/** Serial Version unique identifier. */
		public static final long serialVersionUID = 610L;

		/**
		 * The counter is shared by all instances; each bean takes the next value as the suffix of
		 * its LOGGER_NAME.
		 */
		public static int counter = 1;
		private int beanCount = counter++;
		/**
		 * Passed as the source class to every logp call, so log records name the bean, e.g.
		 * "...Inline:3" for the third bean created.
		 */
		private String LOGGER_NAME = 
				"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Work_Item_Update_History_Inline" +
				":" +
				String.valueOf(beanCount);//$NON-NLS-1$
		
		/**
		 * instanceID stays at -1 until an insert or setMonitoringContext assigns a real ID.
		 */
		private static final long noInstanceID = -1;
		
		private static Logger myLogger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Work_Item_Update_History_Inline",
				"com.ibm.wbimonitor.server.common.runtimeMessages");//$NON-NLS-1$
		
		/** {@value #COPYRIGHT} */
		public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2008.";
		/** '{@value #MC_DEF_ID}' ID that identifies this monitoring context definition.*/
			public static final String MC_DEF_ID = "TSKXCTNWRK2";
		
		/** Unique ID in the persistance store. */
		private long instanceID = noInstanceID;
		
		/** The Context Instance ID. */
		private XsInteger contextInstanceID = null;
		
		/** The Persistent Manager reference. */
		private MonitorPersistentManager mpm = null;
				
		/** This value is used to represent a NULL value for termination_time.
		 * It is initially set to year 9999. */
		private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
		/** This value is used to represent a NULL AlphaBlox value for date or time fields.
		 *  It is initially set to 9999-01-01 */
		private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());
			
		/** The list of column names for the table. */
		private final static String[] fieldNames = new String[]
			{
				"MCIID",// 0
				"PARENT_MCIID",// 1
				"CREATION_TIME",// 2
				"AB_CREATION_TIME",// 3
				"TERMINATION_TIME",// 4
				"AB_TERMINATION_TIME",// 5
				"READY_FOR_DELETE",// 6
				"M_TIME",// 7
				"TZ_TIME",// 8
				"AB_TIME",// 9
				"M_WORK_ITEM_UPDATE",// 10
				"M_TIME_XS_FORMAT",// 11
			};
		/** The list preferred metric usages for the columns. */
		private final static int[] metricUsage = new int[]
			{
				0,// MCIID
				2,// PARENT_MCIID
				1,// CREATION_TIME
				3,// AB_CREATION_TIME
				2,// TERMINATION_TIME
				3,// AB_TERMINATION_TIME
				2,// READY_FOR_DELETE
				2,// M_TIME
				2,// TZ_TIME
				3,// AB_TIME
				2,// M_WORK_ITEM_UPDATE
				2,  // M_TIME_XS_FORMAT
			};
		/** The list of preferred database types for the columns. */
		private final static int[] metricTypes = new int[]// as it appears in the database
			{
				2,// MCIID
				2,// PARENT_MCIID
				3,// CREATION_TIME
				7,// AB_CREATION_TIME
				3,// TERMINATION_TIME
				7,// AB_TERMINATION_TIME
				2,// READY_FOR_DELETE
				6,// M_TIME
				2,// TZ_TIME
				7,// AB_TIME
				1,// M_WORK_ITEM_UPDATE
				1,// M_TIME_XS_FORMAT
			};

		/** Monitoring context instance data. */
		private MonitorContext mc = new MonitorContext(
				"GLOBAL_PROCESS_MONITOR",
				"MCT_TSKXCTNWRK2_20100428000000",
				fieldNames,
				metricUsage,
				metricTypes);
		
		// field index Constants
		private static final int MCIID = 0;
		/**
		 * These indexes, together with MCIID = 0, must equal the positions in fieldNames,
		 * metricUsage and metricTypes; all four must change together.
		 */
		private static final int PARENT_MCIID = 1;
		private static final int CREATION_TIME = 2;
		private static final int AB_CREATION_TIME = 3;
		private static final int TERMINATION_TIME = 4;
		private static final int AB_TERMINATION_TIME = 5;
		private static final int READY_FOR_DELETE = 6;
		private static final int M_TIME = 7;
		private static final int TZ_TIME = 8;
		private static final int AB_TIME = 9;
		private static final int M_WORK_ITEM_UPDATE = 10;
		private static final int M_TIME_XS_FORMAT = 11;
	
	// constructor
		/** Constructor for this MC class. */
		public BeanTask_Execution_Work_Item_Update_History_Inline(com.ibm.wbimonitor.server.common.Config config)
		{
			super(config);
		}
		
	// Model specific methods
	 
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.persistence.Task_Execution_Work_Item_Update_History_Inline#setM_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	public void setM_Time(XsDateTime A_m_Time) throws OMRuntimeException
	{
		// Writes three columns together. M_TIME holds the timestamp with an optional offset,
		// TZ_TIME holds the offset in minutes or SQL NULL, and AB_TIME holds the day from
		// getAlphaBloxDateValue. A null argument sets M_TIME and TZ_TIME to SQL NULL, but AB_TIME
		// gets the AB_NULL_DATE sentinel rather than SQL NULL.
		String METHOD = "setM_Time";//$NON-NLS-1$
		//entry
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: "+A_m_Time);//$NON-NLS-1$
		int idx = M_TIME;
		if (A_m_Time != null) {
			// Get timestamp value incuding timezone
			Timestamp tstamp = A_m_Time.getTimestamp();
			// Set timezone value
			if (A_m_Time.isTimezoned().toBoolean()) {
				// Converts the offset from milliseconds to whole minutes. A +05:30 zone is
				// 19,800,000 ms and is stored as 330. Integer division drops any seconds in the
				// offset.
				long tz = A_m_Time.getTimezoneAsXsDuration()
				.getAsMillisecondsIfDayTimeDuration().toLong()/60000L;
				// The same minute offset is stored in the TimestampZoned and in TZ_TIME; getM_Time
				// reads only the TimestampZoned copy.
				mc.setFieldValue(M_TIME, new TimestampZoned(tstamp,tz));
				mc.setFieldValue(TZ_TIME, new Long(tz));
			}
			else {
				mc.setFieldValue(M_TIME, new TimestampZoned(tstamp,null));
				mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
			}
			// AB_TIME is derived from the instant alone, using the server's default zone, not the
			// offset carried by the argument.
			mc.setFieldValue(AB_TIME,  this.getAlphaBloxDateValue(tstamp.getTime()));
		}
		else {
			mc.setFieldValue(idx,new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
			// A copy is stored because java.sql.Date is mutable and AB_NULL_DATE is shared by
			// every write.
			mc.setFieldValue(AB_TIME,  AB_NULL_DATE.clone());
		}
		//exit
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.persistence.Task_Execution_Work_Item_Update_History_Inline#createM_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	public void createM_Time(XsDateTime A_m_Time) throws OMRuntimeException
	{
		// Unlike setM_Time, a null argument here only resets AB_TIME to the sentinel; M_TIME and
		// TZ_TIME keep whatever they already hold. A non-null argument is handed to setM_Time.
		String METHOD = "createM_Time()";//$NON-NLS-1$
		//entry
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: "+A_m_Time);//$NON-NLS-1$
		if (A_m_Time == null) {
			if (myLogger.isLoggable(WsLevel.FINER))
				myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");//$NON-NLS-1$
			mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
			//exit
			if (myLogger.isLoggable(WsLevel.FINER))
				myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");//$NON-NLS-1$
			return;
		}
		this.setM_Time(A_m_Time);
		//exit
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
	}
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.persistence.Task_Execution_Work_Item_Update_History_Inline#getM_Time()
	 */
	public XsDateTime getM_Time() throws OMRuntimeException
	{
		String METHOD = "getM_Time";//$NON-NLS-1$
		//entry
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");///$NON-NLS-1$
		int idx = M_TIME;
		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(M_TIME);
		if (value != null && value instanceof SQLNull) {
			if (myLogger.isLoggable(WsLevel.FINER))
				myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");//$NON-NLS-1$
			return null;
		}		
		// setM_Time only ever stores a TimestampZoned or an SQLNull in M_TIME, which the cast
		// relies on. A never-set field or an empty timestamp returns null.
		if (value != null && ((TimestampZoned)value).timestamp != null) {			
			Long tz = ((TimestampZoned)value).timezoneOffsetInMinutes;
			
			//Create a XsDuration that will be interpreted by the XsDateTime constructor
			if (tz != null)
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration ((tz.longValue()*60000L)));
			else
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
		}
		//exit
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);//$NON-NLS-1$
		return valueToReturn;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.persistence.Task_Execution_Work_Item_Update_History_Inline#setM_Work_Item_Update(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	 */
	public void setM_Work_Item_Update(XsString A_m_Work_Item_Update) throws OMRuntimeException
	{
		// The 256 limit is checked in characters first. When the error-handling config asks for
		// it, the limit is checked again in UTF-8 bytes, because multibyte characters can push a
		// short string over it: 200 two-byte characters are 400 bytes. On either failure
		// StringTooLongException is thrown and nothing is stored. A null argument stores SQL NULL
		// of type VARCHAR.
		String METHOD = "setM_Work_Item_Update";//$NON-NLS-1$
		//entry
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+A_m_Work_Item_Update);//$NON-NLS-1$
		int idx = M_WORK_ITEM_UPDATE;
		if (A_m_Work_Item_Update != null) {
			// Does string exceed limit?
			if (A_m_Work_Item_Update.toString().length() > 256)
			{
				StringTooLongException outError = new 
				StringTooLongException("Work Item Update",A_m_Work_Item_Update.toString());//$NON-NLS-1$
				throw outError;
			}
			// check serialized string for proper length
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try {
					// Every Java platform must support UTF-8, so the catch below wraps a checked
					// exception that this charset name does not raise.
					int len = A_m_Work_Item_Update.toString().getBytes("UTF-8").length;//$NON-NLS-1$
					if (len > 256)
					{
						StringTooLongException outError = new 
						StringTooLongException("Work Item Update",A_m_Work_Item_Update.toString());//$NON-NLS-1$
						throw outError;
					}
				} catch (java.io.UnsupportedEncodingException uee){
					OMRuntimeException omre = new OMRuntimeException(uee);
					throw omre;
				}
			}
			mc.setFieldValue(M_WORK_ITEM_UPDATE, A_m_Work_Item_Update.toString());
		}
		else {
			mc.setFieldValue(M_WORK_ITEM_UPDATE, new SQLNull(Types.VARCHAR));
		}
		//exit
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.persistence.Task_Execution_Work_Item_Update_History_Inline#createM_Work_Item_Update(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	 */
	public void createM_Work_Item_Update(XsString A_m_Work_Item_Update) throws OMRuntimeException
	{
		// A null argument is a no-op that leaves the column as it was, whereas the setter with
		// null writes SQL NULL.
		String METHOD = "createM_Work_Item_Update()";//$NON-NLS-1$
		//entry
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+A_m_Work_Item_Update);//$NON-NLS-1$
		if (A_m_Work_Item_Update == null) {
			//exit
			if (myLogger.isLoggable(WsLevel.FINER))
				myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");//$NON-NLS-1$
			return;
		}
		this.setM_Work_Item_Update(A_m_Work_Item_Update);
		//exit
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
	}
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.persistence.Task_Execution_Work_Item_Update_History_Inline#getM_Work_Item_Update()
	 */
	public XsString getM_Work_Item_Update() throws OMRuntimeException
	{
		String METHOD = "getM_Work_Item_Update";//$NON-NLS-1$
		//entry
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");///$NON-NLS-1$
		int idx = M_WORK_ITEM_UPDATE;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(M_WORK_ITEM_UPDATE);
		if (value != null && value instanceof SQLNull) {
			if (myLogger.isLoggable(WsLevel.FINER))
				myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");//$NON-NLS-1$
			return null;
		}		
		// Only the setter writes here, storing a String or an SQLNull; a never-set field returns
		// null.
		valueToReturn = value == null ? null : new XsString((String) value);
		//exit
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);//$NON-NLS-1$
		return valueToReturn;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.persistence.Task_Execution_Work_Item_Update_History_Inline#setM_Time_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	 */
	public void setM_Time_Xs_Format(XsString A_m_Time_Xs_Format) throws OMRuntimeException
	{
		// Same rules as setM_Work_Item_Update: 256 characters, then optionally 256 UTF-8 bytes.
		// The exception names the metric "Time (xs format)".
		String METHOD = "setM_Time_Xs_Format";//$NON-NLS-1$
		//entry
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+A_m_Time_Xs_Format);//$NON-NLS-1$
		int idx = M_TIME_XS_FORMAT;
		if (A_m_Time_Xs_Format != null) {
			// Does string exceed limit?
			if (A_m_Time_Xs_Format.toString().length() > 256)
			{
				StringTooLongException outError = new 
				StringTooLongException("Time (xs format)",A_m_Time_Xs_Format.toString());//$NON-NLS-1$
				throw outError;
			}
			// check serialized string for proper length
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try {
					int len = A_m_Time_Xs_Format.toString().getBytes("UTF-8").length;//$NON-NLS-1$
					if (len > 256)
					{
						StringTooLongException outError = new 
						StringTooLongException("Time (xs format)",A_m_Time_Xs_Format.toString());//$NON-NLS-1$
						throw outError;
					}
				} catch (java.io.UnsupportedEncodingException uee){
					OMRuntimeException omre = new OMRuntimeException(uee);
					throw omre;
				}
			}
			mc.setFieldValue(M_TIME_XS_FORMAT, A_m_Time_Xs_Format.toString());
		}
		else {
			mc.setFieldValue(M_TIME_XS_FORMAT, new SQLNull(Types.VARCHAR));
		}
		//exit
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.persistence.Task_Execution_Work_Item_Update_History_Inline#createM_Time_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	 */
	public void createM_Time_Xs_Format(XsString A_m_Time_Xs_Format) throws OMRuntimeException
	{
		// Same null rule as createM_Work_Item_Update: null leaves the column unchanged.
		String METHOD = "createM_Time_Xs_Format()";//$NON-NLS-1$
		//entry
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+A_m_Time_Xs_Format);//$NON-NLS-1$
		if (A_m_Time_Xs_Format == null) {
			//exit
			if (myLogger.isLoggable(WsLevel.FINER))
				myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");//$NON-NLS-1$
			return;
		}
		this.setM_Time_Xs_Format(A_m_Time_Xs_Format);
		//exit
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
	}
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.persistence.Task_Execution_Work_Item_Update_History_Inline#getM_Time_Xs_Format()
	 */
	public XsString getM_Time_Xs_Format() throws OMRuntimeException
	{
		String METHOD = "getM_Time_Xs_Format";//$NON-NLS-1$
		//entry
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");///$NON-NLS-1$
		int idx = M_TIME_XS_FORMAT;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(M_TIME_XS_FORMAT);
		if (value != null && value instanceof SQLNull) {
			if (myLogger.isLoggable(WsLevel.FINER))
				myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");//$NON-NLS-1$
			return null;
		}		
		valueToReturn = value == null ? null : new XsString((String) value);
		//exit
		if (myLogger.isLoggable(WsLevel.FINER))
			myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);//$NON-NLS-1$
		return valueToReturn;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.persistence.Task_Execution_Work_Item_Update_History_Inline#updateMonitoringContext(com.ibm.wbimonitor.server.common.EventWrapper)
	 */
	public int updateMonitoringContext(EventWrapper currentEvent) throws OMRuntimeException
	{
		// The parent, if already loaded, is completed before this row is written. If
		// addMonitoringContext deferred the insert, the row is inserted now and 1 is returned
		// instead of running an update. SQLException is wrapped in OMRuntimeException.
		String METHOD = "updateMonitoringContext()";//$NON-NLS-1$
		//entry
		if (myLogger.isLoggable(WsLevel.FINEST))
			myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID="+mc.getMciId());//$NON-NLS-1$
		//Parent
		if (parent != null) {
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");//$NON-NLS-1$
			// parent is only assigned by getParentMC, so the parent completes only if getParentMC
			// ran earlier on this bean.
			parent.complete(currentEvent);
		}
		int result = -1;
		
		//For testing and diagnosis
		if (myLogger.isLoggable(WsLevel.FINEST))
			myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+mc.toString());//$NON-NLS-1$
		
		// Insert the instance
		if (mc.isInsert())
			return this.insertMonitoringContext();
		// Reached only for rows that already exist in the table.
		try {
			result = mpm.updateMonitorContext(mc);
		}catch(SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		// -2: nothing changed
		if (result == -2)
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");//$NON-NLS-1$
		if (myLogger.isLoggable(WsLevel.FINEST))
			myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result);//$NON-NLS-1$
		return result;
	}
	
	
	
	// parent
		private Task_Execution_Inline parent = null;
		
		/** Method to return this MC's Parent MC or null */
		public BaseTask_Execution_Inline getParentMC() throws OMRuntimeException {
			// The parent is loaded once from PARENT_MCIID and then cached. It shares this bean's
			// mpm and current event. A null result is not cached, so a later call repeats the
			// lookup.
			String METHOD = "getParentMC";//$NON-NLS-1$
			
			// If we've already determined this, return the same parent
			if (parent != null) {
				if (myLogger.isLoggable(WsLevel.FINER))
					myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"Returning cached parent MCIID: " + parent.getPersistentInstanceID());//$NON-NLS-1$
				return parent;
			}
			
			if (mc.hasParent()) {
				// Load the parent's monitoring context
				MonitorContext parentMCTemplate;
				try {
					parentMCTemplate = mpm.getParentMonitorContext(BeanTask_Execution_Inline.getMonitorContextTemplate(),getParentMCIID());
				
					if (parentMCTemplate != null) {
						// instantiate beans and set instance references.
						parent = new BeanTask_Execution_Inline(getConfig());
						parent.setMonitoringContext(parentMCTemplate);
						parent.setMonitorPersistentMgr(mpm);
						parent.setCurrentEvent(currentEvent);
						//exit
						if (myLogger.isLoggable(WsLevel.FINER))
							myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: " + parent.getPersistentInstanceID());//$NON-NLS-1$
						return parent;
					}
				}catch(SQLException sql) {
					throw new OMRuntimeException(sql);
				}
			}
			//exit
			if (myLogger.isLoggable(WsLevel.FINER))
				myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");//$NON-NLS-1$
			return null;
		}
		
		/**
		 * This context has no child contexts, so the list is always empty.
		 */
		public Collection<com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException
		{
			return Collections.emptyList();
		}
		
		// add instance
		
		/**
		 * Add a new Monitoring Context instance
		 * @param initTime - Time instance is initiated
		 * @param parentQuery - Parent query for the insert
		 * @param parentQueryParameters
		 * @param upfrontAdd - should the instance be added now, or delayed.
		 * @throws OMRuntimeException when parent is not found of task bean.
		 */
		public void addMonitoringContext(Timestamp initTime, String parentQuery, 
				List<Object> parentQueryParameters,boolean upfrontAdd)
		throws OMRuntimeException {
			
			// The order matters. Creation times are set first, then the termination sentinel and
			// ready-for-delete false, then the parent lookup, and the insert or deferral comes
			// last. initTime must not be null. The parent errors are thrown before any insert, so
			// no row is written when the parent lookup fails.
			String METHOD = "addMonitoringContext()";//$NON-NLS-1$
			//	entry
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
			
			// Monitoring Context definition specific code.
			mc.setFieldValueInit(CREATION_TIME,initTime);
			mc.setFieldValueInit(AB_CREATION_TIME,  this.getAlphaBloxDateValue(initTime.getTime()));
			this.setTerminationTime(null);
			mc.setReadyForDelete(false);
			
			//Find and set the parent to task bean.
			try{
				// Fills the parent link into mc in place; the outcome is read below through
				// mc.getStatus().
				mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
				// status 2: no parent found
				if (mc.getStatus() == 2)
				{
					NoParentFoundException outError = new
					NoParentFoundException("No Parent Monitoring Context was found for TSKXCTNWRK2");//$NON-NLS-1$
					throw outError;
				}
				// status 3: more than one parent found
				if (mc.getStatus() == 3)
				{
					MultipleParentsFoundException outError = new 
					MultipleParentsFoundException(mc.getContextIds(),"More then one Parent Monitoring Context was found for TSKXCTNWRK2");//$NON-NLS-1$
					throw outError;
				}			
			}catch(SQLException e){
				throw new OMRuntimeException(e);
			}
			
			if (upfrontAdd)
				insertMonitoringContext();
			else {
				// Deferred: the next updateMonitoringContext call performs the insert instead of
				// an update.
				mc.setInsert(true);
				if (myLogger.isLoggable(WsLevel.FINEST))
					myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");//$NON-NLS-1$
			}
			//	exit
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
		}
		
		/**
		 * A missing required metric is only logged, as CWMRT0073E at SEVERE, and the insert still
		 * proceeds. This method always returns 1.
		 */
		private int insertMonitoringContext() throws OMRuntimeException {
			String METHOD = "insertMonitoringContext";//$NON-NLS-1$
			if (myLogger.isLoggable(WsLevel.FINEST)) {
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");//$NON-NLS-1$
			}
			String metricName = mc.checkRequired();
			if (metricName != null){
				Object[] params = new Object[]{getConfig().getModelID(),
						"Work Item Update History",
						getConfig().getModelVersion(),
						"new",
						metricName};
				
				if (myLogger.isLoggable(WsLevel.SEVERE))
					LoggingUtil.logp(myLogger, WsLevel.SEVERE,LOGGER_NAME, METHOD, "CWMRT0073E", params);
			}
			try {
				// mc is replaced by the returned context, so all later field writes and reads go
				// to that object and instanceID is taken from it.
				mc = mpm.insertMonitoringContext(mc);			
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
			instanceID = mc.getMciId();
			if (myLogger.isLoggable(WsLevel.FINEST)) {
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);//$NON-NLS-1$
			}
			// 1: instance added
			return 1;
		}
		
		// getters and setters
		
		/**
		 * Auxiliary method used to set the Monitoring Context
		 * @param mc - Monitoring Context
		 */
		public void setMonitoringContext(MonitorContext mc)
		{
			if (myLogger.isLoggable(WsLevel.FINEST))
			myLogger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID="+mc.getMciId());//$NON-NLS-1$
			// instanceID is kept in step with the context being installed.
			instanceID = mc.getMciId();
			this.mc = mc;
		}
		
		/** This method is auxiliary to provide access to the MonitoringContext
		 * @return current Monitoring Context
		 */	
		public MonitorContext getMonitoringContext()
		{
			return mc;
		}
		
		/**
		 * Method to return a new, empty Monitoring Context template for this table
		 */
		public static MonitorContext getMonitorContextTemplate()
		{
			// Returns a new, separate context for each call, with the same table name and column
			// lists as the mc field.
			return new MonitorContext(
					"GLOBAL_PROCESS_MONITOR",
					"MCT_TSKXCTNWRK2_20100428000000",
					fieldNames,
					metricUsage,
					metricTypes);
		}
			
		/**
		 * Method to access the contextInstanceID
		 */
		public XsInteger getContextInstanceID()
		{
			// Built once, and only after a positive ID exists; before that it returns null.
			if (contextInstanceID == null && instanceID > 0L)
			contextInstanceID = new XsInteger(instanceID);
			return contextInstanceID;
		}
		
		/**
		 * Method to return Instance ID.
		 */
		public long getPersistentInstanceID()
		{
			return instanceID;
		}
		
		/**
		 * Method to set the IsReadyForDeletion member to true.
		 * @throws OMRuntimeException When setting the value to the MC throws an exception.
		 */
		public void setIsReadyForDeletionWrapperToTrue()
		throws OMRuntimeException {
			this.setIsReadyForDeletion(new XsBoolean(true));
		}
		
		/**
		 * Method to return the Ready For Deletion value
		 * @throws OMRuntimeException when accessing the metric value throws an exception.
		 */
		public XsBoolean getIsReadyForDeletion()
		throws OMRuntimeException {
			String METHOD = "getIsReadyForDeletion()";//$NON-NLS-1$
			//	entry
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
			
			// READY_FOR_DELETE is held as a Long: 1 means true, any other value means false, and
			// an unset field reads as false.
			Long tempValue = (Long)mc.getFieldValue(READY_FOR_DELETE);
			XsBoolean isReadyForDeletion = tempValue == null ? new XsBoolean(false) : new XsBoolean(tempValue.intValue() == 1);//true ready for deletion
			
			//	exit
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :"+isReadyForDeletion);//$NON-NLS-1$
			
			return isReadyForDeletion;
		}
	
		/**
		 * Method to set the IsReadyForDeletion attribute to the appropriate value
		 * @param isReadyForDeletion. With a value of "true"
		 * @throws OMRuntimeException when accessing the metric value throws an exception.
		 */
	
		public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)	throws OMRuntimeException
		{
			String METHOD = "setIsReadyForDeletion()";//$NON-NLS-1$
			//	entry
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
			
			// isReadyForDeletion must not be null.
			mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		
			//exit		
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
		}
		
		
		/**
		 *  This is auxiliary method that should only be called by the context.
		 * @return the termination time out of the MC. That value can be null.
		 * @throws OMRuntimeException when retrieving the value of the metric throws an exception.
		 */
		public XsDateTime getTerminationTime() throws OMRuntimeException {
			String METHOD = "getTerminationTime()";//$NON-NLS-1$
			//entry
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
			
			Timestamp tempValue = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
			XsDateTime termination_time = tempValue == null ? null: new XsDateTime(tempValue);
			//exit
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
			
			// TERMINATION_TIME never holds SQL NULL; setTerminationTime(null) stores the
			// TERMINATION_NULL sentinel instead. Any stored value whose date part is "9999-01-01"
			// reads back as null here, so TERMINATION_NULL must keep that date.
			return ((termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time);
		}
		
		/**
		 * Method to set the value of the Termination Time
		 * @param value - value of the Termination Time of the MC
		 * @throws OMRuntimeException when setting the value of the metric throws an exception.
		 * 
		 */
		public void setTerminationTime(XsDateTime value) throws OMRuntimeException
		{
			String METHOD = "setTerminationTime()";//$NON-NLS-1$
			//entry
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
			
			Timestamp valueToSet;
			
			if (value != null) {
				valueToSet = value.getTimestamp();
				mc.setFieldValue(AB_TERMINATION_TIME, this.getAlphaBloxDateValue(valueToSet.getTime()));
			}
			else {
				// Both termination columns change together. For null, TERMINATION_TIME gets a copy
				// of the sentinel and AB_TERMINATION_TIME a copy of AB_NULL_DATE. The copies
				// matter because Timestamp and Date are mutable, so the shared final fields are
				// never stored directly.
				valueToSet = (Timestamp) TERMINATION_NULL.clone();
				mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
			}
			mc.setFieldValue(TERMINATION_TIME, valueToSet);
			
			//exit
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
	
		}
		
		/** Access the creation time of the MC.
		 * @return The creation time of the MC.
		 * @throws OMRuntimeException when retrieving the value of the metric throws an exception.
		 */
		public XsDateTime getCreationTime()
		throws OMRuntimeException{
			String METHOD = "getCreationTime()";//$NON-NLS-1$
			//entry
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
			
			Timestamp tempValue = (Timestamp)mc.getFieldValue(CREATION_TIME);
			XsDateTime creation_time = tempValue == null ? null : new XsDateTime(tempValue);
			
			//exit
			if (myLogger.isLoggable(WsLevel.FINEST))
				myLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
			
			return creation_time;
		}
		
		/** Returns the Parent Monitoring Context ID.
		 * @throws OMRuntimeException when accessing the metric value throws an exception.
		 * @return The parent Monitoring Context ID.
		 */
		
		public Long getParentMCIID()
		throws OMRuntimeException{
			String METHOD = "getParentMCIID";//$NON-NLS-1$
			//	entry
			if (myLogger.isLoggable(WsLevel.FINER))
				myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
			
			Long value = (Long)mc.getFieldValue(PARENT_MCIID);
			
			//	exit
			if (myLogger.isLoggable(WsLevel.FINER))
				myLogger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
			return value;
		}
		
		/**
		 * Set the Monitor Persistent manager - on cache load.
		 * @param mpm Monitor Persistent Manager
		 */
		public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
			this.mpm = mpm;
		}

		/**
		 * Method to return the difference between the server and UTC timezone
		 * @param date to check for violating daylight savings.
		 * @return The number of milliseconds between the server timezone and UTC 
		 */
		protected long getServerTimeZoneOffset(long date) {
			// Uses the JVM default zone, including any daylight saving in effect at that instant;
			// UTC+1 with daylight saving gives 7,200,000.
			return TimeZone.getDefault().getOffset(date);
		}
		
		/**
		 * Auxiliary method to return a AlphaBlox date value.
		 * @param date value to be set into the AlphaBox field (transforming to UTC)
		 */
		protected java.util.Date getAlphaBloxDateValue(long date) {
			// Shifts the instant by the server's offset, then truncates to midnight in UTC. The
			// result is the server-local calendar day, encoded as UTC midnight. For example, 23:00
			// UTC on a server at UTC+2 becomes 01:00 the next day, then midnight of that next day.
			Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));//$NON-NLS-1$
			alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
			alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
			alphaBloxCalendar.set(Calendar.MINUTE, 0);
			alphaBloxCalendar.set(Calendar.SECOND, 0);
			alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
			return new Date(alphaBloxCalendar.getTimeInMillis());		
		}
		/**
		 * Auxiliary method to return a AlphaBlox time value.
		 * @param time value to be set into the AlphaBox field (transforming to UTC)
		 */
		protected java.sql.Time getAlphaBloxTimeValue(long time) {
			Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));//$NON-NLS-1$
			// The offset is taken for the given time, with the daylight saving in force then. The date
			// is then forced to 1 January of year 1 AD and milliseconds are zeroed, leaving only hours,
			// minutes and seconds.
			alphaBloxCalendar.setTimeInMillis(time + getServerTimeZoneOffset(time));
			alphaBloxCalendar.set(Calendar.YEAR,1);
			alphaBloxCalendar.set(Calendar.MONTH,0);
			alphaBloxCalendar.set(Calendar.DAY_OF_MONTH,1);
			alphaBloxCalendar.set(Calendar.MILLISECOND,0);
			alphaBloxCalendar.set(Calendar.ERA,1);
			return new Time(alphaBloxCalendar.getTimeInMillis());
		
		}
		/**
		 * Auxiliary method to return a AlphaBlox timestamp value.
		 * @param timestamp value to be set into the AlphaBox field (transforming to UTC)
		 */
		protected Timestamp getAlphaBloxTimestampValue(long timestamp) {
			// Shifts by the server offset without truncating to a day or time.
			return new Timestamp(timestamp + getServerTimeZoneOffset(timestamp));
		}
}
