package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanReceiveModifiedProductDataProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Holds one ReceiveModifiedProductDataProcess monitoring context instance. Field values live in
 * mc, positioned by the index constants. Setters validate and cache values, and
 * updateMonitoringContext persists them through mpm, which must be set before any insert or
 * update.
 */
public class BeanReceiveModifiedProductDataProcess extends BaseBeanReceiveModifiedProductDataProcess implements ReceiveModifiedProductDataProcess {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
	public static final long serialVersionUID = 610L;

	// For generating a numeric logger name.
	public static int counter = 1;
	/**
	 * Takes the next counter value, starting at 1, and appends it to LOGGER_NAME. Trace records
	 * from different beans then carry different source-class names.
	 */
	private int beanCount = counter++;

	// Logging variables.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113."+"mc.persistence.BeanReceiveModifiedProductDataProcess:" + beanCount;
	/**
	 * One logger shared by every instance. Message keys such as CWMRT0073E are resolved from the
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113."+"mc.persistence.BeanReceiveModifiedProductDataProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// Constants
	public static final String MC_DEF_ID = "RCVMDFDPRDC";

	// instanceID to be set from creation request;
	private long instanceID = -1;
        /**
         * Built from instanceID by getContextInstanceID and kept once built.
         */
        private XsInteger contextInstanceID = null;

	// persistence manager for managing JDBC calls
	private MonitorPersistentManager mpm = null;

	// Termination null for user objects
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000l);
	/**
	 * Date form of TERMINATION_NULL, written into the AB_ date columns where no date is set. Both
	 * placeholders are cloned at every use.
	 */
	private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());

	/**
	 * This section declares the monitor context that holds the field values of this instance.
	 * @WBIGeneratorIgnore
	 */

	// Field names used in the cache objects
	private static final String[] fieldNames = {
        	"MCIID","PARENT_MCIID","CREATION_TIME","AB_CREATION_TIME","TERMINATION_TIME","AB_TERMINATION_TIME","READY_FOR_DELETE","M_RECVMDFDPRDCTDTPRCSSNSTNCD","M_STATUS","M_RECEIVE_START_TIME","TZ_RECEIVE_START_TIME","AB_RECEIVE_START_TIME","M_ACCEPTDRCVDMDFDPRDCTDTRQST","M_REJECTDRCVDMDFDPRDCTDTRQST","LE_RCVDMDFDPRDCTDTHTXT","LE_RECEIVE_TRIGGER"
	};

	// field usgae in the cache objects
	private static final int[] metricUsage = new int[16];
	static { 
        	// fieldNames, metricUsage and metricTypes are parallel arrays of 16 entries, and entry
        	// i of each describes the same column. The index constants below and the literal
        	// indexes in the accessors must match these positions. Reordering one array without
        	// the others assigns values to the wrong columns.
        	metricUsage[0] = 0; // MCIID
        	metricUsage[1] = 2; // PARENT_MCIID
        	metricUsage[2] = 1; // CREATION_TIME
        	metricUsage[3] = 3; // AB_CREATION_TIME
        	metricUsage[4] = 2; // TERMINATION_TIME
        	metricUsage[5] = 3; // AB_TERMINATION_TIME
        	metricUsage[6] = 2; // READY_FOR_DELETE
        	metricUsage[7] = 2; // M_RECVMDFDPRDCTDTPRCSSNSTNCD
        	metricUsage[8] = 4; // M_STATUS
        	metricUsage[9] = 4; // M_RECEIVE_START_TIME
        	metricUsage[10] = 2; // TZ_RECEIVE_START_TIME
        	metricUsage[11] = 3; // AB_RECEIVE_START_TIME
        	metricUsage[12] = 4; // M_ACCEPTDRCVDMDFDPRDCTDTRQST
        	metricUsage[13] = 4; // M_REJECTDRCVDMDFDPRDCTDTRQST
        	metricUsage[14] = 2; // LE_RCVDMDFDPRDCTDTHTXT
        	metricUsage[15] = 2; // LE_RECEIVE_TRIGGER
	}

	// field types for each field.
	private static final int[] metricTypes = {
		2, // MCIID type
		2, // PARENT_MCIID type
		3, // CREATION_TIME type
		7, // AB_CREATION_TIME type
		3, // TERMINATION_TIME type
		7, // AB_TERMINATION_TIME type
		2, // READY_FOR_DELETE type
		1, // M_RECVMDFDPRDCTDTPRCSSNSTNCD type
		1, // M_STATUS type
		6, // M_RECEIVE_START_TIME type
		2, // TZ_RECEIVE_START_TIME type
		7, // AB_RECEIVE_START_TIME type
		2, // M_ACCEPTDRCVDMDFDPRDCTDTRQST type
		2, // M_REJECTDRCVDMDFDPRDCTDTRQST type
		2, // LE_RCVDMDFDPRDCTDTHTXT type
		2 // LE_RECEIVE_TRIGGER type
		};

	/**
	 * Hook for ALL MC base objects
	 * @WBIGeneratorIgnore
	 * @param config Configuration
	 */
	public BeanReceiveModifiedProductDataProcess(Config config) {
		// mc is a field initializer, so it is only built after super(config) returns. Nothing run
		// by the superclass constructor can see it.
		super(config);
	}
	 
	// the monitor context holding the field values of this instance.
	private MonitorContext mc = new MonitorContext(
				"PRODUCTDATAEXCHANGEMMODEL", // modelName
				"MCT_RCVMDFDPRDC_20091027201113", // tableName
				fieldNames, 
				metricUsage,
				metricTypes);

	// indexes for the metric array
	private static final int MCIID = 0; // MCIID
	/**
	 * These are positions in fieldNames. The metric accessors repeat them as literal local indexes
	 * (7, 8, 9, 12, 13, 14, 15), so a change here must be made there too.
	 */
	private static final int PARENT_MCIID = 1; // PARENT_MCIID
	private static final int CREATION_TIME = 2; // CREATION_TIME
	private static final int AB_CREATION_TIME = 3; // AB_CREATION_TIME
	private static final int TERMINATION_TIME = 4; // TERMINATION_TIME
	private static final int AB_TERMINATION_TIME = 5; // AB_TERMINATION_TIME
	private static final int READY_FOR_DELETE = 6; // READY_FOR_DELETE
	private static final int M_RECVMDFDPRDCTDTPRCSSNSTNCD = 7; // M_RECVMDFDPRDCTDTPRCSSNSTNCD
	private static final int M_STATUS = 8; // M_STATUS
	private static final int M_RECEIVE_START_TIME = 9; // M_RECEIVE_START_TIME
	private static final int TZ_RECEIVE_START_TIME = 10; // TZ_RECEIVE_START_TIME
	private static final int AB_RECEIVE_START_TIME = 11; // AB_RECEIVE_START_TIME
	private static final int M_ACCEPTDRCVDMDFDPRDCTDTRQST = 12; // M_ACCEPTDRCVDMDFDPRDCTDTRQST
	private static final int M_REJECTDRCVDMDFDPRDCTDTRQST = 13; // M_REJECTDRCVDMDFDPRDCTDTRQST
	private static final int LE_RCVDMDFDPRDCTDTHTXT = 14; // LE_RCVDMDFDPRDCTDTHTXT
	private static final int LE_RECEIVE_TRIGGER = 15; // LE_RECEIVE_TRIGGER

	
	/**
     * This section contains the get/set methods for the modeled
     * column attributes and dimension attributes that represent
     * calculated values.
	 * @WBIGeneratorIgnore
     */
	
	//MetricDef getter setter for [$Metric, M_RECVMDFDPRDCTDTPRCSSNSTNCD]
	
	/* Attribute/column name    M_ReceiveModifiedProductDataProcess_Instance_ID */
	public void setM_ReceiveModifiedProductDataProcess_Instance_ID(XsString value) throws OMRuntimeException {
	   	// Null stores a VARCHAR SQLNull. A non-null string must be at most 256 characters. When
	   	// the error-handling config asks for it, it must also be at most 256 bytes in UTF-8. For
	   	// example, 200 two-byte characters pass the first check (200) but fail the second (400
	   	// bytes). Either failure throws StringTooLongException and leaves the cached field
	   	// unchanged.
	   	final String METHOD = "setM_ReceiveModifiedProductDataProcess_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		final int index=7;	// index in to MonitorContext Field array
		// concrete type
		if (value != null) {
			// Can we check the property -----------------------------------------------------------------------------
			// check for SQL length restriction
			if (value.toString().length() > 256) {
				throw new StringTooLongException("ReceiveModifiedProductDataProcess Instance ID", value.toString());
			} else {
				// check for UTF-8 serialized length
				if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
					try {
						// UTF-8 is a charset every JVM must support, so the catch below only
						// satisfies the checked exception.
						int serializedLength = value.toString().getBytes("UTF-8").length; // This is what wemust serialize.
						if (serializedLength > 256) {
							throw new StringTooLongException("ReceiveModifiedProductDataProcess Instance ID", value.toString());
						}
					} catch (java.io.UnsupportedEncodingException e) {
						throw new OMRuntimeException(e);
					}
				}
				// Set that to the cache by calling MonitorContext.setFieldValue
				mc.setFieldValue(index,value.toString());
			}
		} else {
			// The SQLNull carries the JDBC type the null is written with, VARCHAR for this column.
			mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");			
	}
	
	
	
	/* Attribute/column name    M_ReceiveModifiedProductDataProcess_Instance_ID */

		// This is the initial setting of the field. Used only for creates.

	public void createM_ReceiveModifiedProductDataProcess_Instance_ID(XsString value) throws OMRuntimeException {
		// Create variants skip null entirely, leaving the field as the template set it instead of
		// writing SQLNull. The setter, and any check it makes, only runs for a non-null value.
		final String METHOD = "createM_ReceiveModifiedProductDataProcess_Instance_ID()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");			
			return;
		}

		setM_ReceiveModifiedProductDataProcess_Instance_ID(value);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");			
	}



	
	
	// Get method for [$Metric, M_RECVMDFDPRDCTDTPRCSSNSTNCD]
	public XsString getM_ReceiveModifiedProductDataProcess_Instance_ID() throws OMRuntimeException {
		final String METHOD = "getM_ReceiveModifiedProductDataProcess_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");			
		// SQLNull and an absent value both come back as Java null. Otherwise the cached String is
		// wrapped.
		final int index = 7;	// index in to MonitorContext Field array
		XsString valueToReturn = null;
		// concrete type 
		// Get from cache -------------------------------------------------------
		java.lang.Object value = mc.getFieldValue(index);
		// check for SQL Null value and return proper null
		if ((value != null) && (value instanceof com.ibm.wbimonitor.persistence.SQLNull)) { 
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");			
			return null;
		}
		//--------------------------------------------------------------------
		valueToReturn = (value != null) ?  new XsString((String)value) : null;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);			
		return valueToReturn;
	}

	
	
	//MetricDef getter setter for [$Metric, M_STATUS]
	
	/* Attribute/column name    M_Status */
	public void setM_Status(XsString value) throws OMRuntimeException {
	   	// M_STATUS is non-nullable, so null throws NullInNonNullableFieldException before any
	   	// other check. A non-null value follows the same 256-character and UTF-8 byte limits as
	   	// the instance ID.
	   	final String METHOD = "setM_Status";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		final int index=8;	// index in to MonitorContext Field array
		// concrete type
		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		
		if (value != null) {
			// Can we check the property -----------------------------------------------------------------------------
			// check for SQL length restriction
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Status", value.toString());
			} else {
				// check for UTF-8 serialized length
				if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
					try {
						int serializedLength = value.toString().getBytes("UTF-8").length; // This is what wemust serialize.
						if (serializedLength > 256) {
							throw new StringTooLongException("Status", value.toString());
						}
					} catch (java.io.UnsupportedEncodingException e) {
						throw new OMRuntimeException(e);
					}
				}
				// Set that to the cache by calling MonitorContext.setFieldValue
				mc.setFieldValue(index,value.toString());
			}
		} else {
			mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");			
	}
	
	
	
	/* Attribute/column name    M_Status */

		// This is the initial setting of the field. Used only for creates.

	public void createM_Status(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Status()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");			
			return;
		}

		setM_Status(value);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");			
	}



	
	
	// Get method for M_STATUS semantic in [$Metric, M_STATUS]
	public XsString getM_Status() throws OMRuntimeException {
		final String METHOD = "getM_Status";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");			
		final int index = 8;	// index in to MonitorContext Field array
		XsString valueToReturn = null;
		// concrete type 
		// Get from cache -------------------------------------------------------
		java.lang.Object value = mc.getFieldValue(index);
		// check for SQL Null value and return proper null
		if ((value != null) && (value instanceof com.ibm.wbimonitor.persistence.SQLNull)) { 
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");			
			return null;
		}
		//--------------------------------------------------------------------
		valueToReturn = (value != null) ?  new XsString((String)value) : null;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);			
		return valueToReturn;
	}

	
	
	//MetricDef getter setter for [$Metric, M_RECEIVE_START_TIME]
	
	/* Attribute/column name    M_Receive_Start_Time */
	public void setM_Receive_Start_Time(XsDateTime value) throws OMRuntimeException {
	   	// Null throws NullInNonNullableFieldException. A value writes three columns together: the
	   	// TimestampZoned at index 9, TZ_RECEIVE_START_TIME with the offset in minutes, and
	   	// AB_RECEIVE_START_TIME with the day-truncated form. When the value carries no zone, the
	   	// TZ column gets a BIGINT SQLNull.
	   	final String METHOD = "setM_Receive_Start_Time";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: " + value);
		final int index=9;	// index in to MonitorContext Field array
		// concrete type
		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		
		if (value != null) {
			java.sql.Timestamp timestamp = value.getTimestamp();
			// if we have a time zone, set timestamp insetad of date, and set timezone as well.
			if (value.isTimezoned().toBoolean())
			{
				// The zone arrives as a day-time duration in milliseconds and is stored in whole
				// minutes. For example, +05:30 is 19,800,000 ms, giving 330. Java integer division
				// truncates toward zero, so any seconds in an offset are dropped.
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/(60*1000);
				mc.setFieldValue(index,new TimestampZoned(timestamp
							  ,timeZoneOffset
							  )); // set the module field with milliseconds since epoch
				// cache for AlphaBlox
				mc.setFieldValue(TZ_RECEIVE_START_TIME,new Long(timeZoneOffset));
			} else {
				// This is not a time zoned value.
				mc.setFieldValue(index,new TimestampZoned(timestamp
							  , null
							  )); // set the module field with milliseconds since epoch
				// cache for AlphaBlox
				mc.setFieldValue(TZ_RECEIVE_START_TIME,new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
			}
			// cache for AlphaBlox
			mc.setFieldValue(AB_RECEIVE_START_TIME,getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			mc.setFieldValue(index,new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP)); // set the module field
			// cache for AlphaBlox
			mc.setFieldValue(TZ_RECEIVE_START_TIME,new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
			mc.setFieldValue(AB_RECEIVE_START_TIME,AB_NULL_DATE.clone());
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");			
	}
	
	
	
	/* Attribute/column name    M_Receive_Start_Time */

		// This is the initial setting of the field. Used only for creates.

	public void createM_Receive_Start_Time(XsDateTime value) throws OMRuntimeException {
		// On null this still writes the placeholder AB_NULL_DATE into AB_RECEIVE_START_TIME. It
		// leaves the timestamp and TZ columns untouched and skips the setter's non-null check.
		final String METHOD = "createM_Receive_Start_Time()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Setting AB_NULL - value is null");			
			// cache for AlphaBlox
			mc.setFieldValue(AB_RECEIVE_START_TIME,AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");			
			return;
		}

		setM_Receive_Start_Time(value);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");			
	}



	
	
	// Get method for M_RECEIVE_START_TIME semantic in [$Metric, M_RECEIVE_START_TIME]
	public XsDateTime getM_Receive_Start_Time() throws OMRuntimeException {
		// Rebuilds an XsDateTime from epoch milliseconds. The stored offset in minutes is turned
		// back into milliseconds, so 330 gives 19,800,000. A TimestampZoned with a null timestamp
		// yields null. The cast expects index 9 to hold only SQLNull or TimestampZoned, as
		// setM_Receive_Start_Time writes.
		final String METHOD = "getM_Receive_Start_Time";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");			
		final int index = 9;	// index in to MonitorContext Field array
		XsDateTime valueToReturn = null;
		// concrete type 
		// Get from cache -------------------------------------------------------
		java.lang.Object value = mc.getFieldValue(index);
		// check for SQL Null value and return proper null
		if ((value != null) && (value instanceof com.ibm.wbimonitor.persistence.SQLNull)) { 
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");			
			return null;
		}
		//--------------------------------------------------------------------
		// note the logic for time zones - object may be null or no timezone value in getting epoch time.
		if (value != null && (((TimestampZoned)value).timestamp != null)) {
			java.lang.Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
				// This is a time/zoned value
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000));
			} else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),null);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);			
		return valueToReturn;
	}

	
	
	//MetricDef getter setter for [$Metric, M_ACCEPTDRCVDMDFDPRDCTDTRQST]
	
	/* Attribute/column name    M_Accepted_Received_Modified_Product_Data_Request */
	public void setM_Accepted_Received_Modified_Product_Data_Request(XsInteger value) throws OMRuntimeException {
	   	// Non-nullable. Values outside XsInteger.MIN..MAX throw NumberOutOfRangeException before
	   	// toLong is called, so the Long stored is always within that range.
	   	final String METHOD = "setM_Accepted_Received_Modified_Product_Data_Request";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsInteger  value: " + value);
		final int index=12;	// index in to MonitorContext Field array
		// concrete type
		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		
		if (value != null) {
			if (value.greaterThan(XsInteger.MAX).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean()) {
				throw new NumberOutOfRangeException("Accepted Received Modified Product Data Request", value.toString());
			}

			// Set that to the cache by calling MonitorContext.setFieldValue
			mc.setFieldValue(index,new Long(value.toLong())); // set the module field with
		} else {
			mc.setFieldValue(index,new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");			
	}
	
	
	
	/* Attribute/column name    M_Accepted_Received_Modified_Product_Data_Request */

		// This is the initial setting of the field. Used only for creates.

	public void createM_Accepted_Received_Modified_Product_Data_Request(XsInteger value) throws OMRuntimeException {
		final String METHOD = "createM_Accepted_Received_Modified_Product_Data_Request()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsInteger  value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");			
			return;
		}

		setM_Accepted_Received_Modified_Product_Data_Request(value);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");			
	}



	
	
	// Get method for [$Metric, M_ACCEPTDRCVDMDFDPRDCTDTRQST]
	public XsInteger getM_Accepted_Received_Modified_Product_Data_Request() throws OMRuntimeException {
		// The cached value must be a Long; SQLNull or absence reads as null.
		final String METHOD = "getM_Accepted_Received_Modified_Product_Data_Request";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");			
		final int index = 12;	// index in to MonitorContext Field array
		XsInteger valueToReturn = null;
		// concrete type 
		// Get from cache -------------------------------------------------------
		java.lang.Object value = mc.getFieldValue(index);
		// check for SQL Null value and return proper null
		if ((value != null) && (value instanceof com.ibm.wbimonitor.persistence.SQLNull)) { 
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");			
			return null;
		}
		//--------------------------------------------------------------------
		valueToReturn = (value != null) ?  new XsInteger(((Long)value).longValue()) : null;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);			
		return valueToReturn;
	}

	
	
	//MetricDef getter setter for [$Metric, M_REJECTDRCVDMDFDPRDCTDTRQST]
	
	/* Attribute/column name    M_Rejected_Received_Modifed_Product_Data_Request */
	public void setM_Rejected_Received_Modifed_Product_Data_Request(XsInteger value) throws OMRuntimeException {
	   	// Same rules as the accepted-request count: null throws, and the MIN..MAX check runs
	   	// before conversion.
	   	final String METHOD = "setM_Rejected_Received_Modifed_Product_Data_Request";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsInteger  value: " + value);
		final int index=13;	// index in to MonitorContext Field array
		// concrete type
		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		
		if (value != null) {
			if (value.greaterThan(XsInteger.MAX).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean()) {
				throw new NumberOutOfRangeException("Rejected Received Modifed Product Data Request", value.toString());
			}

			// Set that to the cache by calling MonitorContext.setFieldValue
			mc.setFieldValue(index,new Long(value.toLong())); // set the module field with
		} else {
			mc.setFieldValue(index,new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");			
	}
	
	
	
	/* Attribute/column name    M_Rejected_Received_Modifed_Product_Data_Request */

		// This is the initial setting of the field. Used only for creates.

	public void createM_Rejected_Received_Modifed_Product_Data_Request(XsInteger value) throws OMRuntimeException {
		final String METHOD = "createM_Rejected_Received_Modifed_Product_Data_Request()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsInteger  value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");			
			return;
		}

		setM_Rejected_Received_Modifed_Product_Data_Request(value);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");			
	}



	
	
	// Get method for [$Metric, M_REJECTDRCVDMDFDPRDCTDTRQST]
	public XsInteger getM_Rejected_Received_Modifed_Product_Data_Request() throws OMRuntimeException {
		final String METHOD = "getM_Rejected_Received_Modifed_Product_Data_Request";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");			
		final int index = 13;	// index in to MonitorContext Field array
		XsInteger valueToReturn = null;
		// concrete type 
		// Get from cache -------------------------------------------------------
		java.lang.Object value = mc.getFieldValue(index);
		// check for SQL Null value and return proper null
		if ((value != null) && (value instanceof com.ibm.wbimonitor.persistence.SQLNull)) { 
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");			
			return null;
		}
		//--------------------------------------------------------------------
		valueToReturn = (value != null) ?  new XsInteger(((Long)value).longValue()) : null;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);			
		return valueToReturn;
	}

	
	
	//MetricDef get setter for [T_Received_Modified_Product_Data_HT_Exit, LE_RCVDMDFDPRDCTDTHTXT], Calculated
	
	// Sets the value of the last evaluation of the T_Received_Modified_Product_Data_HT_Exit logic
	
	public void setLastEvaluationT_Received_Modified_Product_Data_HT_Exit(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException {
	    // Stores the last trigger evaluation as 1 or 0 in a BIGINT column, and null stores
	    // SQLNull. Unlike the metric setters, this one has no non-null rule and traces at FINEST.
	    final String METHOD = "setLastEvaluationT_Received_Modified_Product_Data_HT_Exit()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
		final int index=14;	// index in to MonitorContext Field array
		if (value != null) {
			// Set that to the cache by calling MonitorContext.setFieldValue
			mc.setFieldValue(index,new Long(value.toBoolean()?1:0)); // set the module field 
		} else {
			mc.setFieldValue(index,new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");			
	}
	
	
	
	/* Attribute/column name    LE_RCVDMDFDPRDCTDTHTXT */
	// This is the setting of the field. Used only for creates.
	
	public void createLastEvaluationT_Received_Modified_Product_Data_HT_Exit(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException {
		// Unlike the metric create methods, this passes null through, so a create records SQLNull.
		final String METHOD = "createLastEvaluationT_Received_Modified_Product_Data_HT_Exit()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			

		setLastEvaluationT_Received_Modified_Product_Data_HT_Exit(value);
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");			
	}
	
	
	// Returns the value of the last evaluation of the T_Received_Modified_Product_Data_HT_Exit logic
	
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Received_Modified_Product_Data_HT_Exit() throws OMRuntimeException {
		final String METHOD = "getLastEvaluationT_Received_Modified_Product_Data_HT_Exit()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
		// SQLNull reads as null but an absent value reads as false. Any stored number other than 1
		// reads as false.
		final int index = 14;	// index in to MonitorContext Field array
		// Get from cache -------------------------------------------------------
		java.lang.Object value = mc.getFieldValue(index);
		// check for SQL Null value and return proper null
		if ((value != null) && (value instanceof com.ibm.wbimonitor.persistence.SQLNull)) { 
			return null;
		}
		//--------------------------------------------------------------------
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");			
		return (value == null) ? new XsBoolean(false): new XsBoolean(((Long)value).intValue()==1) ;
	}
	

	//MetricDef get setter for [T_Receive_Trigger, LE_RECEIVE_TRIGGER], Calculated
	
	// Sets the value of the last evaluation of the T_Receive_Trigger logic
	public void setLastEvaluationT_Receive_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException {
		final String METHOD = "setLastEvaluationT_Receive_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
		final int index=15;	// index in to MonitorContext Field array
		if (value != null) {
			// Set that to the cache by calling MonitorContext.setFieldValue
			mc.setFieldValue(index,new Long(value.toBoolean()?1:0)); // set the module field 
		} else {
			mc.setFieldValue(index,new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");			
	}
	
	
	
	/* Attribute/column name    LE_RECEIVE_TRIGGER */
	// This is the setting of the field. Used only for creates.
	public void createLastEvaluationT_Receive_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException {
		final String METHOD = "createLastEvaluationT_Receive_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			

		setLastEvaluationT_Receive_Trigger(value);
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");			
	}
	
	
	// Returns the value of the last evaluation of the T_Receive_Trigger logic
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Receive_Trigger() throws OMRuntimeException {
		final String METHOD = "getLastEvaluationT_Receive_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
		// Same reading rules as the other last-evaluation getter: SQLNull gives null, absence
		// gives false, only 1 gives true.
		final int index = 15;	// index in to MonitorContext Field array
		// Get from cache -------------------------------------------------------
		java.lang.Object value = mc.getFieldValue(index);
		// check for SQL Null value and return proper null
		if ((value != null) && (value instanceof com.ibm.wbimonitor.persistence.SQLNull)) { 
			return null;
		}
		//--------------------------------------------------------------------
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");			
		return (value == null) ? new XsBoolean(false): new XsBoolean(((Long)value).intValue()==1) ;
	}
	

	


	/**
     * This section contains the update and create methods
     * that persist the monitor context.
      *@WBIGeneratorIgnore
     */
 
 	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
 		// A context whose insert was deferred by addMonitoringContext is inserted here rather than
 		// updated, and the call returns 1 without the exit trace. Otherwise the result is whatever
 		// mpm.updateMonitorContext returns; -2 is traced as nothing to update. An SQLException is
 		// rethrown wrapped in OMRuntimeException.
 		final String METHOD = "updateMonitoringContext()";
 		if (logger.isLoggable(WsLevel.FINEST))
 			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry instanceID="+mc.getMciId());			
		int result = -1;

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"cache:"+mc.toString());			
               	// test for create - has this hit the database yet?
		if (mc.isInsert()) {
			return insertMonitoringContext();
		} else { 

			// This is an update. See of the cache is updated                      
			try {
				result = mpm.updateMonitorContext(mc);
			} catch (java.sql.SQLException sql) {
				throw new OMRuntimeException(sql);
			}
			if ((result==-2)&&(logger.isLoggable(WsLevel.FINEST))) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Nothing to update");			
		}
	 
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit result:"+result);			
		return result;
	}

	/**
	 * Returns the non-terminated children of this monitoring context.
	 *
	 * @return always an empty list.
	 * @WBIGeneratorIgnore
	 */
	public Collection<com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface> getAllNonTerminatedChildren()  throws OMRuntimeException {
		return Collections.emptyList();
	}



	// Add primary key 
	public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
		// creationTime must be non-null, since getTime is called on it. The termination fields go
		// through setTerminationTime and ready-for-delete through setReadyForDelete. Only the two
		// creation columns use setFieldValueInit.
		final String METHOD = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			

		// set the creation time. note that Alphablox wants it in two formats!
		// note: we set these in the elements, not through the get/set so we don't dirty the instance for update.
		mc.setFieldValueInit(CREATION_TIME,creationTime);
		// Same instant as the server-local day at UTC midnight, for the AB_ column.
		mc.setFieldValueInit(AB_CREATION_TIME,getAlphaBloxDateValue(creationTime.getTime()));
    		// Writes the placeholder pair TERMINATION_NULL and AB_NULL_DATE, so a new context
    		// never starts with a null termination time.
    		this.setTerminationTime(null);
		// This is a boolean that MUST be set. When initializing, it should be "false"
		mc.setReadyForDelete(false);
		// Now add it.
		// If upfrontAdd is true then call 'insertMonitoringContext' for this instance else set mc is insert operation to true (for lazy instance creation).
		if (upfrontAdd) {
			// With upfrontAdd the row is written now, and instanceID is known on return. Otherwise
			// instanceID stays -1 until the first updateMonitoringContext performs the insert.
			insertMonitoringContext();
		} else {
			mc.setInsert(true); // lazy insert at update.
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," Delay instance insert");
		}

    		if (logger.isLoggable(WsLevel.FINEST))
    			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");			
	}

	/** 
	 * Run insert for this instance.
	 */
	private int insertMonitoringContext() throws OMRuntimeException {
		final String METHOD = "insertMonitoringContext";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," Adding new instance");
		// checkRequired names a required metric that is still unset. That gap is only logged as
		// CWMRT0073E, and the insert is attempted anyway. The message parameters are model ID,
		// context name, model version, "new" and the metric name, in that order.
		String metricName = mc.checkRequired();
		if (metricName != null) {
			Object[] params = new Object[5];
			params[0]=getConfig().getModelID();
			params[1]="ReceiveModifiedProductDataProcess";
			params[2]=getConfig().getModelVersion();
			params[3]="new";
			params[4]=metricName;
			if (logger.isLoggable(WsLevel.SEVERE))
				com.ibm.wbimonitor.util.LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", params);
		}
		try {
			// The persistence manager returns the context to keep, so mc is replaced and the MCIID
			// is read from the returned object, not the one passed in.
			this.mc = mpm.insertMonitoringContext(mc);
		} catch (java.sql.SQLException e) {
			throw new OMRuntimeException(e);
		}
		// get the instanceID from the mc							
		instanceID = mc.getMciId();
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," new instance="+instanceID);
		// An insert that does not throw always reports 1.
		return 1;
	}




    	// get/set for monitoring context
    	public void setMonitoringContext(MonitorContext context) {
    		if (logger.isLoggable(WsLevel.FINEST))
    			logger.logp(WsLevel.FINEST,LOGGER_NAME,"setMonitoringContext()","setting instanceID="+context.getMciId());			
    		// instanceID and mc are replaced together, so getPersistentInstanceID matches the
    		// context in use.
    		instanceID = context.getMciId();
    		mc = context;
    	}

	/**
	 * @WBIGeneratorIgnore
	 */
	public MonitorContext getMonitoringContext() {
		return mc;
	}


    	/**
	 * Returns a new, empty template Monitor Context for this monitoring context definition.
   	 * @WBIGeneratorIgnore
	 */
	public static com.ibm.wbimonitor.persistence.MonitorContext getMonitorContextTemplate() {
		// Fresh context with the same model, table and field layout as mc. Only the static field
		// arrays are shared with other contexts.
		return new com.ibm.wbimonitor.persistence.MonitorContext(
			"PRODUCTDATAEXCHANGEMMODEL", // modelName
			"MCT_RCVMDFDPRDC_20091027201113", // tableName
			fieldNames, 
			metricUsage, 
			metricTypes);
	}


    
   	
   	/**
   	 * This section contains the utility methods for managing the monitor context contained in this class
   	 * @WBIGeneratorIgnore
   	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getContextInstanceID() {
   		// Stays null until the instance has a positive MCIID, and instanceID is -1 before the
   		// insert.
   		if (contextInstanceID == null && instanceID > 0) {
   		    contextInstanceID = new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(instanceID);
   		}
   		return contextInstanceID;
   	}
   	
	public long getPersistentInstanceID() {
   		return instanceID;
   	}	

	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
	    XsBoolean temp = new XsBoolean(true);
	    this.setIsReadyForDeletion(temp);
	}

	/* Returns the isReadyForDeletion bit */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
		final String METHOD = "getIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
		// The cast expects a Long at READY_FOR_DELETE. Absence reads as false, and only 1 reads as
		// true.
		Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);
		XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue()==1);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit :"+isReadyForDeletion);			
		return isReadyForDeletion;
	}

	/* sets the isReadyForDeletion flag */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
		final String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
		// isReadyForDeletion must not be null, since toBoolean is called on it.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");			
	}
	

    /**
     * @WBIGeneratorIgnore
     */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getTerminationTime() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
	    // The cast expects a Timestamp at TERMINATION_TIME. A date matching the literal compared
	    // below is reported as null rather than returned.
	    Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
	    XsDateTime termination_time = (value==null) ? null : new XsDateTime(value);
	    if (logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");			
	    return (termination_time.getDateComponent().toString().equals("9999-01-01"))?null:termination_time;
	}

    /**
     * @WBIGeneratorIgnore
     */
	public void setTerminationTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
		Timestamp valueToSet = null;
		// Setting the termination time always rewrites AB_TERMINATION_TIME too, so the pair stays
		// consistent. Null writes clones of the two placeholders, so the cache never holds the
		// shared instances.
		if (value!=null) {
			valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME,getAlphaBloxDateValue(valueToSet.getTime()));
		} else {
			valueToSet = (Timestamp)TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME,AB_NULL_DATE.clone());
		}
	    mc.setFieldValue(TERMINATION_TIME,valueToSet);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");			
	}

    /**
     * @WBIGeneratorIgnore
     */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getCreationTime() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
	    Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
	    XsDateTime creation_time = (value==null) ? null : new XsDateTime(value);
	    if (logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");			
	    return creation_time;
	}

	/* Get the parent monitoring context ID */
	public java.lang.Long getParentMCIID() throws OMRuntimeException {
		final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");			
		// Index 1 is PARENT_MCIID, which may be null.
		java.lang.Long value = (Long)mc.getFieldValue(1);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");			
		return value;
	}

	/*
	 * Sets the persistence manager used for the JDBC calls of this instance.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;
	}
	
	//////////////////////////////////////////////////////////
	//Utility methods                                      	//
	//////////////////////////////////////////////////////////

	protected long getServerTimeZoneOffset(long date) {
		// Offset of the JVM default time zone at that instant, in milliseconds, including daylight
		// saving.
		return TimeZone.getDefault().getOffset(date);
	}
	// Get AlphaBalox date value.
	protected java.util.Date getAlphaBloxDateValue(long date) {
		// Shifts the instant by the server zone offset, then truncates to midnight in UTC. The
		// result is the server-local calendar day, encoded as UTC midnight. Example: with the
		// server at UTC-5, an instant at 02:00 UTC becomes 21:00 of the previous day, so the
		// result is the previous day at 00:00 UTC.
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));	
		// set the value in the alphablox calendar
		alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
		// now 'normalize'
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY,0);
		alphaBloxCalendar.set(Calendar.MINUTE,0);
		alphaBloxCalendar.set(Calendar.SECOND,0);
		alphaBloxCalendar.set(Calendar.MILLISECOND,0);
		return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
	}
	// Get AlphaBlox time value
	protected java.sql.Time getAlphaBloxTimeValue(long date) {
		// Keeps only the time of day, moved onto 1 January of year 1 AD in UTC, with milliseconds
		// cleared. The shift uses the server offset at date. Example:
		// 14:30:15.250 local gives 14:30:15.
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));	
		// set the value in the alphablox calendar, shifted by the server time zone offset at date
		alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
		// now 'normalize'
		alphaBloxCalendar.set(Calendar.YEAR,1);
		alphaBloxCalendar.set(Calendar.MONTH,0);
		alphaBloxCalendar.set(Calendar.DATE,1);
		alphaBloxCalendar.set(Calendar.MILLISECOND,0);
		// set AD era
		alphaBloxCalendar.set(Calendar.ERA, 1);
		return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
	}
	// Get AlphaBlox timestamp
	protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
		// Shifts by the server offset at that instant without truncating. At UTC+2, for example,
		// 7,200,000 ms is added.
		return new java.sql.Timestamp(date+getServerTimeZoneOffset(date));
	}
}
