package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBESubmissionModule;
import com.ibm.wbimonitor.mc.BaseBeanBuild271ServiceInvoke;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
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

/**
 * Persistent bean for one monitoring context instance. Each attribute lives in a column slot of
 * mc, addressed by the index constants, and the getters and setters convert between the Xs types
 * and the column values. Rows are written through mpm in insertMonitoringContext and
 * updateMonitoringContext.
 */
public class BeanBuild271ServiceInvoke extends BaseBeanBuild271ServiceInvoke implements Build271ServiceInvoke {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
	public static final long serialVersionUID = 610L;
	/**
	 * Used to access the counter variable to uniquely identify different
	 * instances of the object
	 */
	public static int counter = 1;

	/**
	 * This is used to Generate User Friendly instance Ids
	 */
	private int beanCount = counter++;

	/**
	 * Each instance gets its own logger name ending in beanCount, so trace lines from different
	 * instances can be told apart. beanCount is drawn from the static counter at construction: the
	 * first instance gets 1, the next 2, and so on.
	 */
	private java.lang.String LOGGER_NAME = (new StringBuilder())
			.append("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.BeanBuild271ServiceInvoke:").append(beanCount).toString();
	/**
	 * A single logger shared by all instances. Message keys such as CWMRT0073E resolve through the
	 * runtimeMessages bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.BeanBuild271ServiceInvoke", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * The qualified name of the Context
	 */
	public static final java.lang.String MC_DEF_ID = "BLD271SRVCN";

	/*
	 * The persisted instance id for this instance of the monitoring Context.
	 * It is -1 until the instance has been inserted or loaded.
	 */
	private long instanceID = -1;

	/**
	 * Built lazily by getContextInstanceID from instanceID.
	 */
	private XsInteger contextInstanceID = null;
        
	/**
	 * Must be set through setMonitorPersistentMgr before addMonitoringContext,
	 * updateMonitoringContext or getParentMC, all of which call it without a null check.
	 */
	private MonitorPersistentManager mpm = null; 

	/**
	 * The JAVA representation of the ALPHABLOX TERMINATION_TIME null value
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L); //1/1/9999 00:00:00 GMT
	/**
	 * The same instant as TERMINATION_NULL, as a Date, written into AB_* columns when the matching
	 * value is null. Both are mutable, so every use stores a clone.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
	
	/**
	 * The persisted attribute names for this static model component.
	 */
	private static final java.lang.String[] fieldNames = new java.lang.String[] {
		///Add Default Column Fields
		"MCIID",
		"PARENT_MCIID",
		"CREATION_TIME",
		"AB_CREATION_TIME", 

		"TERMINATION_TIME",
		"AB_TERMINATION_TIME",
		"READY_FOR_DELETE",

		//Add Model Column Fields
		"M_BUILD271SERVICEINVOKNSTNCD", 
		"M_BUILD271SRVCNVKPRCSSNSTNCD", 
		"M_DATETIME", 
		"TZ_DATETIME", 
		"AB_DATETIME", 
		"M_REJECTREASON", 
		"M_REJECTREASONCD", 
		"M_STATE", 
		"M_EDIFILEDATA270", 
		"M_PATIENTSTATUS", 
		"M_VALID_REQUEST_INDICATOR", 
		"M_EDIFILEDATA271", 
		"M_REJECT_REQUEST", 
		
		//Add KPI Counters
		"C_MISSING_PATIENT_NAMES_CNTR", 
		"C_INACTIVE_PATIENTS_COUNTER", 
		"C_REJECT_REQUEST_COUNTER", 
		"C_MISSING_PATIENT_CNTRCTCNTR", 
		"C_ACTIVE_PATIENTS_COUNTER", 
		"C_INVALID_PATIENT_IDS_COUNTR", 
		
		//Add Accumulated High Precision Stopwatches for KPI Elapsed Duration and thing associated Tick Count  
		"T2_ELAPSED_DURATION_FOR_KPI", 
		"T1_ELAPSED_DURATION_FOR_KPI", 
		
		//Add Last Evaluation Boolean Flags
		"LE_BLD271SRVCNVKTRMNTN", 
		"LE_ACTIVE_PATINTSTRGGR", 
		"LE_BE_271DATA_TRIGGER", 
		"LE_BE_REQUEST_TRIGGER", 
		"LE_BE_RESPONSE_TRIGGER", 
		"LE_INACTIVE_PTNTSTRGGR", 
		"LE_MSSNGPTNTCNTRCTTRGG", 
		"LE_INVALID_REQUSTTRGGR", 
		"LE_INVALID_PTNTDSTRGGR", 
		"LE_MISSINGPTNTNMSTRGGR", 
		"LE_BE_270DATA_TRIGGER", 
	};
	
	/**
	 * A mapping of metric fields to their usage in the columns of the tables
	 */
	private static final int[] metricUsage = new int[] {
		//Add Default Column Fields
		0,
		2,
		1,
		3,
		2,
		3,
		2,    
		//Add Model Column Fields
		2, 
		2, 
		4, 
		2, 
		3, 
		4, 
		2, 
		4, 
		2, 
		4, 
		2, 
		2, 
		4, 
		//Add KPI Counters
		2, 
		2, 
		2, 
		2, 
		2, 
		2,
		//Add Accumulated High Precision Stopwatches for KPI Elapsed Duration and thing associated Tick Count  
		2, 
		2, 
		//Add Last Evaluation Boolean Flags
		2, 
		2, 
		2, 
		2, 
		2, 
		2, 
		2, 
		2, 
		2, 
		2, 
		2, 
	};
	
	/**
	 * The classes of the persisted attributes for this static model component.
	 */
	private static final int[] metricTypes = new int[] {
		///Add Default Column Fields
		2,
		2,
		3,
		7,
		3,
		7,
		2,   
		//Add Model Column Fields
		1, 
		1, 
		6, 
		2, 
		7, 
		1, 
		1, 
		1, 
		1, 
		1, 
		1, 
		1, 
		1, 
		//Add KPI Counters
		2, 
		2, 
		2, 
		2, 
		2, 
		2,  
		//Add Accumulated High Precision Stopwatches for KPI Elapsed Duration and thing associated Tick Count  
		2, 
		3, 
		//Add Last Evaluation Boolean Flags
		2, 
		2, 
		2, 
		2, 
		2, 
		2, 
		2, 
		2, 
		2, 
		2,
		2, 
	};

	/**
	 * The monitoring context holding the persisted field values of this instance.
	 */
	private com.ibm.wbimonitor.persistence.MonitorContext mc = 
		new com.ibm.wbimonitor.persistence.MonitorContext("HEALTHCAREPAYER",
														"MCT_BLD271SRVCN_20080730120502",
														fieldNames,
														metricUsage,
														metricTypes);

	
	/**
	 * A constructor for the monitoring context BEAN class
	 */
	public BeanBuild271ServiceInvoke(Config config) {
		// Only passes config to the base class. instanceID stays -1 until addMonitoringContext
		// inserts a row or setMonitoringContext loads one.
		super(config);
	}

	/**
	 * The column index values for each of the persisted attributes defined within the
	 * fieldNames array.
	 * 
	 * IMPORTANT NOTE: The index values begin at 0 (NOT 1!!) 
	 */
	///Add Default Column Fields
	private static final int MCIID = 0;
	/**
	 * These constants are positions in fieldNames, metricUsage and metricTypes. The three arrays
	 * are parallel: entry i of each describes the same column. Adding, removing or moving a column
	 * means shifting every later constant and the matching entries of both int arrays.
	 */
	private static final int PARENT_MCIID = 1;
	private static final int CREATION_TIME = 2;
	private static final int AB_CREATION_TIME = 3;
	private static final int TERMINATION_TIME = 4;
	private static final int AB_TERMINATION_TIME = 5;
	private static final int READY_FOR_DELETE = 6;

	///Add Model Column Fields
	private static final int M_BUILD271SERVICEINVOKNSTNCD = 7;
	private static final int M_BUILD271SRVCNVKPRCSSNSTNCD = 8;
	private static final int M_DATETIME = 9;
	private static final int TZ_DATETIME = 10;
	private static final int AB_DATETIME = 11;
	private static final int M_REJECTREASON = 12;
	private static final int M_REJECTREASONCD = 13;
	private static final int M_STATE = 14;
	private static final int M_EDIFILEDATA270 = 15;
	private static final int M_PATIENTSTATUS = 16;
	private static final int M_VALID_REQUEST_INDICATOR = 17;
	private static final int M_EDIFILEDATA271 = 18;
	private static final int M_REJECT_REQUEST = 19;
	///Add KPI Counters
	private static final int C_MISSING_PATIENT_NAMES_CNTR = 20;
	private static final int C_INACTIVE_PATIENTS_COUNTER = 21;
	private static final int C_REJECT_REQUEST_COUNTER = 22;
	private static final int C_MISSING_PATIENT_CNTRCTCNTR = 23;
	private static final int C_ACTIVE_PATIENTS_COUNTER = 24;
	private static final int C_INVALID_PATIENT_IDS_COUNTR = 25;
	///Add Accumulated High Precision Stopwatches for KPI Elapsed Duration and thing associated Tick Count  
	private static final int T2_ELAPSED_DURATION_FOR_KPI = 26;
	private static final int T1_ELAPSED_DURATION_FOR_KPI = 27;
	///Add Last Evaluation Boolean Flags
	private static final int LE_BLD271SRVCNVKTRMNTN = 28;
	private static final int LE_ACTIVE_PATINTSTRGGR = 29;
	private static final int LE_BE_271DATA_TRIGGER = 30;
	private static final int LE_BE_REQUEST_TRIGGER = 31;
	private static final int LE_BE_RESPONSE_TRIGGER = 32;
	private static final int LE_INACTIVE_PTNTSTRGGR = 33;
	private static final int LE_MSSNGPTNTCNTRCTTRGG = 34;
	private static final int LE_INVALID_REQUSTTRGGR = 35;
	private static final int LE_INVALID_PTNTDSTRGGR = 36;
	private static final int LE_MISSINGPTNTNMSTRGGR = 37;
	private static final int LE_BE_270DATA_TRIGGER = 38;

	
	/**
	 * Set Method for instance attribute: 
	 * 		Build271ServiceInvoke Instance ID
	 *
	 * @param valueParam -- The new value of the attribute
	 */
	public void setM_Build271ServiceInvoke_Instance_ID(XsString valueParam) throws OMRuntimeException {
          
		final java.lang.String METHOD = "setM_Build271ServiceInvoke_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"setM_Build271ServiceInvoke_Instance_ID", 
					"Entry with XsString  value: " + valueParam);
		}

    	// Nullable text column of at most 256. A null value is written as an SQL VARCHAR null
    	// rather than left untouched.
    	final int index = M_BUILD271SERVICEINVOKNSTNCD;
		
		if (valueParam != null) {
			
			// The character count is checked first. That alone can pass text too long for the
			// column, since 256 characters can take several times as many UTF-8 bytes.
			if(valueParam.toString().length() > 256){
				throw new StringTooLongException("Build271ServiceInvoke Instance ID", valueParam.toString());
			}

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
				try {
					// When the error handling config asks for it, the UTF-8 byte length must fit
					// as well. Example: 200 characters of 2 bytes each pass the check above but
					// give 400 bytes, which fails here.
					final int serialLength = valueParam.toString().getBytes("UTF-8").length;
					if (serialLength > 256)
						throw new StringTooLongException("Build271ServiceInvoke Instance ID", valueParam.toString());
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java platform must support, so this branch is not
					// expected to run.
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index,valueParam.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"setM_Build271ServiceInvoke_Instance_ID", "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		Build271ServiceInvoke Instance ID
	 * 
	 * Sets the attribute only if the value passed in is not null.  This method
	 * is used when creating this instance attribute from the parent attribute.
	 *
	 * @param valueParam -- The SDO value for the attribute
	 */	
	public void createM_Build271ServiceInvoke_Instance_ID(XsString valueParam) throws OMRuntimeException {
		final java.lang.String METHOD = "createM_Build271ServiceInvoke_Instance_ID()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Build271ServiceInvoke_Instance_ID()", "Entry with XsString  value: " + valueParam);
		}
		
		// Unlike the setter, a null value leaves the column as it was instead of writing an SQL
		// null.
		if (valueParam == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Build271ServiceInvoke_Instance_ID()", "Exit - not create - value is null");
			}
			return;
		}
		
		setM_Build271ServiceInvoke_Instance_ID(valueParam);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "createM_Build271ServiceInvoke_Instance_ID()", "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		Build271ServiceInvoke Instance ID
	 *
	 * @return XsString:  The value of the attribute
	 */	
	public XsString getM_Build271ServiceInvoke_Instance_ID() throws OMRuntimeException {
		final java.lang.String METHOD = "getM_Build271ServiceInvoke_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"getM_Build271ServiceInvoke_Instance_ID", "Entry");
		}

		final int index = M_BUILD271SERVICEINVOKNSTNCD;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
		Object tempObj = mc.getFieldValue(index); 
		// mc holds a String, an SQLNull marker for a value set to null, or Java null if never set.
		// Both null forms return null.
		if (tempObj != null && tempObj instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Build271ServiceInvoke_Instance_ID", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = 
			tempObj == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((java.lang.String)tempObj);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Build271ServiceInvoke_Instance_ID", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set Method for instance attribute: 
	 * 		Build271ServiceInvoke Process Instance ID
	 *
	 * @param valueParam -- The new value of the attribute
	 */
	public void setM_Build271ServiceInvoke_Process_Instance_ID(XsString valueParam) throws OMRuntimeException {
          
		final java.lang.String METHOD = "setM_Build271ServiceInvoke_Process_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"setM_Build271ServiceInvoke_Process_Instance_ID", 
					"Entry with XsString  value: " + valueParam);
		}

    	// Nullable text column of at most 256, with the same character and optional UTF-8 byte
    	// checks as the Instance ID.
    	final int index = M_BUILD271SRVCNVKPRCSSNSTNCD;
		
		if (valueParam != null) {
			
			if(valueParam.toString().length() > 256){
				throw new StringTooLongException("Build271ServiceInvoke Process Instance ID", valueParam.toString());
			}

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
				try {
					final int serialLength = valueParam.toString().getBytes("UTF-8").length;
					if (serialLength > 256)
						throw new StringTooLongException("Build271ServiceInvoke Process Instance ID", valueParam.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index,valueParam.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"setM_Build271ServiceInvoke_Process_Instance_ID", "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		Build271ServiceInvoke Process Instance ID
	 * 
	 * Sets the attribute only if the value passed in is not null.  This method
	 * is used when creating this instance attribute from the parent attribute.
	 *
	 * @param valueParam -- The SDO value for the attribute
	 */	
	public void createM_Build271ServiceInvoke_Process_Instance_ID(XsString valueParam) throws OMRuntimeException {
		final java.lang.String METHOD = "createM_Build271ServiceInvoke_Process_Instance_ID()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Build271ServiceInvoke_Process_Instance_ID()", "Entry with XsString  value: " + valueParam);
		}
		
		// A null value is skipped here, where the setter would write an SQL null.
		if (valueParam == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Build271ServiceInvoke_Process_Instance_ID()", "Exit - not create - value is null");
			}
			return;
		}
		
		setM_Build271ServiceInvoke_Process_Instance_ID(valueParam);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "createM_Build271ServiceInvoke_Process_Instance_ID()", "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		Build271ServiceInvoke Process Instance ID
	 *
	 * @return XsString:  The value of the attribute
	 */	
	public XsString getM_Build271ServiceInvoke_Process_Instance_ID() throws OMRuntimeException {
		final java.lang.String METHOD = "getM_Build271ServiceInvoke_Process_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"getM_Build271ServiceInvoke_Process_Instance_ID", "Entry");
		}

		final int index = M_BUILD271SRVCNVKPRCSSNSTNCD;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
		Object tempObj = mc.getFieldValue(index); 
		// SQLNull and an unset column both read as null. Anything else must be a String.
		if (tempObj != null && tempObj instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Build271ServiceInvoke_Process_Instance_ID", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = 
			tempObj == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((java.lang.String)tempObj);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Build271ServiceInvoke_Process_Instance_ID", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set Method for instance attribute: 
	 * 		DateTime
	 *
	 * @param valueParam -- The new value of the attribute
	 */
	public void setM_DateTime(XsDateTime valueParam) throws OMRuntimeException {
          
		final java.lang.String METHOD = "setM_DateTime";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"setM_DateTime", 
					"Entry with XsDateTime  value: " + valueParam);
		}

    	final int index = M_DATETIME;
		
		// DateTime is required, so a null value throws before any of its three columns change. A
		// non-null value always fills all three together: M_DATETIME with timestamp and offset,
		// TZ_DATETIME with the offset in minutes or an SQL BIGINT null, and AB_DATETIME with the
		// day.
		if (valueParam == null) {
			throw new NullInNonNullableFieldException();
		}
		
		if (valueParam != null) {
			Timestamp sqlTimestamp = valueParam.getTimestamp();

			if(valueParam.isTimezoned().toBoolean()) {
				// The offset is kept in whole minutes. Example: a +05:30 zone is 19,800,000 ms and
				// is stored as 330, and -05:00 is stored as -300. Any seconds in an offset are
				// lost to the integer division.
				long timeZoneOffset = valueParam.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				mc.setFieldValue(M_DATETIME, new TimestampZoned(sqlTimestamp,timeZoneOffset));
				mc.setFieldValue(TZ_DATETIME, new Long(timeZoneOffset));
			} else {
				// A value with no zone keeps a null offset, and getM_DateTime turns that back into
				// an XsDateTime with no zone.
				mc.setFieldValue(M_DATETIME, new TimestampZoned(sqlTimestamp,null));
				mc.setFieldValue(TZ_DATETIME, new SQLNull(Types.BIGINT));
			}
			// The AlphaBlox day is chosen by the server's zone, not by the value's own offset.
			mc.setFieldValue(AB_DATETIME,getAlphaBloxDateValue(sqlTimestamp.getTime()));

		} else {
			mc.setFieldValue(M_DATETIME, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(TZ_DATETIME, new SQLNull(Types.BIGINT));
			mc.setFieldValue(AB_DATETIME,AB_NULL_DATE.clone());
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"setM_DateTime", "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		DateTime
	 * 
	 * Sets the attribute only if the value passed in is not null; otherwise only the
	 * AlphaBlox column gets its null value.  This method is used when creating this
	 * instance attribute from the parent attribute.
	 *
	 * @param valueParam -- The SDO value for the attribute
	 */	
	public void createM_DateTime(XsDateTime valueParam) throws OMRuntimeException {
		final java.lang.String METHOD = "createM_DateTime()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_DateTime()", "Entry with XsDateTime  value: " + valueParam);
		}
		
		// The setter is not called for null, because it would throw. Only AB_DATETIME gets the
		// null marker date, and M_DATETIME and TZ_DATETIME keep whatever they held.
		if (valueParam == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_DateTime()", "Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_DATETIME,AB_NULL_DATE.clone());
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_DateTime()", "Exit - not create - value is null");
			}
			return;
		}

		setM_DateTime(valueParam);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "createM_DateTime()", "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		DateTime
	 *
	 * @return XsDateTime:  The value of the attribute
	 */	
	public XsDateTime getM_DateTime() throws OMRuntimeException {
		final java.lang.String METHOD = "getM_DateTime";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"getM_DateTime", "Entry");
		}

		final int index = M_DATETIME;
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime valueToReturn = null;
		Object tempObj = mc.getFieldValue(index); 
		if (tempObj != null && tempObj instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_DateTime", "Exit -- value is null");
			}
			return null;
		}

		// The cast expects the TimestampZoned that setM_DateTime stores. A TimestampZoned whose
		// timestamp is null reads back as null.
		if(tempObj != null && ((TimestampZoned)tempObj).timestamp != null) {
			
			Long timezoneOffsetMinutes = ((TimestampZoned)tempObj).timezoneOffsetInMinutes;
			if(timezoneOffsetMinutes != null) {
				// Minutes go back to milliseconds, undoing setM_DateTime: 330 becomes 19,800,000
				// ms.
				valueToReturn = new XsDateTime(
						new XsInteger(((TimestampZoned)tempObj).timestamp.getTime()), 
						new XsDuration(timezoneOffsetMinutes.longValue() * 60000)
				);		
			} else {
				valueToReturn = new XsDateTime(
						new XsInteger(((TimestampZoned)tempObj).timestamp.getTime()), 
						null
				);
			}
			
		}
			
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_DateTime", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set Method for instance attribute: 
	 * 		RejectReason
	 *
	 * @param valueParam -- The new value of the attribute
	 */
	public void setM_RejectReason(XsString valueParam) throws OMRuntimeException {
          
		final java.lang.String METHOD = "setM_RejectReason";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"setM_RejectReason", 
					"Entry with XsString  value: " + valueParam);
		}

    	final int index = M_REJECTREASON;
		
		// RejectReason is required, so null throws NullInNonNullableFieldException before anything
		// is stored. No SQL null is ever written to this column by this class.
		if (valueParam == null) {
			throw new NullInNonNullableFieldException();
		}
		
		if (valueParam != null) {
			
			// At most 256 characters, plus the optional UTF-8 byte check.
			if(valueParam.toString().length() > 256){
				throw new StringTooLongException("RejectReason", valueParam.toString());
			}

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
				try {
					final int serialLength = valueParam.toString().getBytes("UTF-8").length;
					if (serialLength > 256)
						throw new StringTooLongException("RejectReason", valueParam.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index,valueParam.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"setM_RejectReason", "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		RejectReason
	 * 
	 * Sets the attribute only if the value passed in is not null.  This method
	 * is used when creating this instance attribute from the parent attribute.
	 *
	 * @param valueParam -- The SDO value for the attribute
	 */	
	public void createM_RejectReason(XsString valueParam) throws OMRuntimeException {
		final java.lang.String METHOD = "createM_RejectReason()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_RejectReason()", "Entry with XsString  value: " + valueParam);
		}
		
		// Skipping null here keeps an absent source value from raising
		// NullInNonNullableFieldException in setM_RejectReason.
		if (valueParam == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_RejectReason()", "Exit - not create - value is null");
			}
			return;
		}
		
		setM_RejectReason(valueParam);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "createM_RejectReason()", "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		RejectReason
	 *
	 * @return XsString:  The value of the attribute
	 */	
	public XsString getM_RejectReason() throws OMRuntimeException {
		final java.lang.String METHOD = "getM_RejectReason";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"getM_RejectReason", "Entry");
		}

		final int index = M_REJECTREASON;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
		Object tempObj = mc.getFieldValue(index); 
		// Reads as null only if the column was never set or holds an SQLNull written elsewhere.
		if (tempObj != null && tempObj instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_RejectReason", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = 
			tempObj == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((java.lang.String)tempObj);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_RejectReason", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set Method for instance attribute: 
	 * 		RejectReasonCd
	 *
	 * @param valueParam -- The new value of the attribute
	 */
	public void setM_RejectReasonCd(XsString valueParam) throws OMRuntimeException {
          
		final java.lang.String METHOD = "setM_RejectReasonCd";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"setM_RejectReasonCd", 
					"Entry with XsString  value: " + valueParam);
		}

    	// Nullable, at most 256. A null value writes an SQL VARCHAR null.
    	final int index = M_REJECTREASONCD;
		
		if (valueParam != null) {
			
			if(valueParam.toString().length() > 256){
				throw new StringTooLongException("RejectReasonCd", valueParam.toString());
			}

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
				try {
					final int serialLength = valueParam.toString().getBytes("UTF-8").length;
					if (serialLength > 256)
						throw new StringTooLongException("RejectReasonCd", valueParam.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index,valueParam.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"setM_RejectReasonCd", "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		RejectReasonCd
	 * 
	 * Sets the attribute only if the value passed in is not null.  This method
	 * is used when creating this instance attribute from the parent attribute.
	 *
	 * @param valueParam -- The SDO value for the attribute
	 */	
	public void createM_RejectReasonCd(XsString valueParam) throws OMRuntimeException {
		final java.lang.String METHOD = "createM_RejectReasonCd()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_RejectReasonCd()", "Entry with XsString  value: " + valueParam);
		}
		
		// A null value leaves the column unchanged.
		if (valueParam == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_RejectReasonCd()", "Exit - not create - value is null");
			}
			return;
		}
		
		setM_RejectReasonCd(valueParam);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "createM_RejectReasonCd()", "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		RejectReasonCd
	 *
	 * @return XsString:  The value of the attribute
	 */	
	public XsString getM_RejectReasonCd() throws OMRuntimeException {
		final java.lang.String METHOD = "getM_RejectReasonCd";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"getM_RejectReasonCd", "Entry");
		}

		final int index = M_REJECTREASONCD;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
		Object tempObj = mc.getFieldValue(index); 
		// SQLNull and unset both read as null.
		if (tempObj != null && tempObj instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_RejectReasonCd", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = 
			tempObj == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((java.lang.String)tempObj);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_RejectReasonCd", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set Method for instance attribute: 
	 * 		State
	 *
	 * @param valueParam -- The new value of the attribute
	 */
	public void setM_State(XsString valueParam) throws OMRuntimeException {
          
		final java.lang.String METHOD = "setM_State";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"setM_State", 
					"Entry with XsString  value: " + valueParam);
		}

    	final int index = M_STATE;
		
		// State is required, so null throws before anything is stored.
		if (valueParam == null) {
			throw new NullInNonNullableFieldException();
		}
		
		if (valueParam != null) {
			
			// At most 256 characters, plus the optional UTF-8 byte check.
			if(valueParam.toString().length() > 256){
				throw new StringTooLongException("State", valueParam.toString());
			}

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
				try {
					final int serialLength = valueParam.toString().getBytes("UTF-8").length;
					if (serialLength > 256)
						throw new StringTooLongException("State", valueParam.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index,valueParam.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"setM_State", "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		State
	 * 
	 * Sets the attribute only if the value passed in is not null.  This method
	 * is used when creating this instance attribute from the parent attribute.
	 *
	 * @param valueParam -- The SDO value for the attribute
	 */	
	public void createM_State(XsString valueParam) throws OMRuntimeException {
		final java.lang.String METHOD = "createM_State()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_State()", "Entry with XsString  value: " + valueParam);
		}
		
		// Skipping null keeps an absent value from reaching the throwing setter.
		if (valueParam == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_State()", "Exit - not create - value is null");
			}
			return;
		}
		
		setM_State(valueParam);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "createM_State()", "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		State
	 *
	 * @return XsString:  The value of the attribute
	 */	
	public XsString getM_State() throws OMRuntimeException {
		final java.lang.String METHOD = "getM_State";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"getM_State", "Entry");
		}

		final int index = M_STATE;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
		Object tempObj = mc.getFieldValue(index); 
		// SQLNull and unset both read as null.
		if (tempObj != null && tempObj instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_State", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = 
			tempObj == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((java.lang.String)tempObj);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_State", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set Method for instance attribute: 
	 * 		EDI File Data 270
	 *
	 * @param valueParam -- The new value of the attribute
	 */
	public void setM_EdiFiledata270(XsString valueParam) throws OMRuntimeException {
          
		final java.lang.String METHOD = "setM_EdiFiledata270";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"setM_EdiFiledata270", 
					"Entry with XsString  value: " + valueParam);
		}

    	final int index = M_EDIFILEDATA270;
		
		if (valueParam != null) {
			
			// EDI payload columns allow 2560 rather than 256. The same limit applies to the
			// character check and, when enabled, to the UTF-8 byte check.
			if(valueParam.toString().length() > 2560){
				throw new StringTooLongException("ediFiledata270", valueParam.toString());
			}

			// Example: 2000 characters of 2 bytes each pass the character check but give 4000
			// bytes, which fails here.
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
				try {
					final int serialLength = valueParam.toString().getBytes("UTF-8").length;
					if (serialLength > 2560)
						throw new StringTooLongException("ediFiledata270", valueParam.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index,valueParam.toString());
		} else {
			// A null value writes an SQL VARCHAR null.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"setM_EdiFiledata270", "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		EDI File Data 270
	 * 
	 * Sets the attribute only if the value passed in is not null.  This method
	 * is used when creating this instance attribute from the parent attribute.
	 *
	 * @param valueParam -- The SDO value for the attribute
	 */	
	public void createM_EdiFiledata270(XsString valueParam) throws OMRuntimeException {
		final java.lang.String METHOD = "createM_EdiFiledata270()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_EdiFiledata270()", "Entry with XsString  value: " + valueParam);
		}
		
		// A null value leaves the column unchanged.
		if (valueParam == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_EdiFiledata270()", "Exit - not create - value is null");
			}
			return;
		}
		
		setM_EdiFiledata270(valueParam);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "createM_EdiFiledata270()", "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		EDI File Data 270
	 *
	 * @return XsString:  The value of the attribute
	 */	
	public XsString getM_EdiFiledata270() throws OMRuntimeException {
		final java.lang.String METHOD = "getM_EdiFiledata270";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"getM_EdiFiledata270", "Entry");
		}

		final int index = M_EDIFILEDATA270;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
		Object tempObj = mc.getFieldValue(index); 
		if (tempObj != null && tempObj instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_EdiFiledata270", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = 
			tempObj == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((java.lang.String)tempObj);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_EdiFiledata270", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set Method for instance attribute: 
	 * 		Patient Status
	 *
	 * @param valueParam -- The new value of the attribute
	 */
	public void setM_PatientStatus(XsString valueParam) throws OMRuntimeException {
          
		final java.lang.String METHOD = "setM_PatientStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"setM_PatientStatus", 
					"Entry with XsString  value: " + valueParam);
		}

    	final int index = M_PATIENTSTATUS;
		
		// Patient Status is required, so null throws before anything is stored.
		if (valueParam == null) {
			throw new NullInNonNullableFieldException();
		}
		
		if (valueParam != null) {
			
			// At most 256 characters, plus the optional UTF-8 byte check.
			if(valueParam.toString().length() > 256){
				throw new StringTooLongException("PatientStatus", valueParam.toString());
			}

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
				try {
					final int serialLength = valueParam.toString().getBytes("UTF-8").length;
					if (serialLength > 256)
						throw new StringTooLongException("PatientStatus", valueParam.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index,valueParam.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"setM_PatientStatus", "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		Patient Status
	 * 
	 * Sets the attribute only if the value passed in is not null.  This method
	 * is used when creating this instance attribute from the parent attribute.
	 *
	 * @param valueParam -- The SDO value for the attribute
	 */	
	public void createM_PatientStatus(XsString valueParam) throws OMRuntimeException {
		final java.lang.String METHOD = "createM_PatientStatus()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_PatientStatus()", "Entry with XsString  value: " + valueParam);
		}
		
		// Skipping null keeps an absent value from reaching the throwing setter.
		if (valueParam == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_PatientStatus()", "Exit - not create - value is null");
			}
			return;
		}
		
		setM_PatientStatus(valueParam);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "createM_PatientStatus()", "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		Patient Status
	 *
	 * @return XsString:  The value of the attribute
	 */	
	public XsString getM_PatientStatus() throws OMRuntimeException {
		final java.lang.String METHOD = "getM_PatientStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"getM_PatientStatus", "Entry");
		}

		final int index = M_PATIENTSTATUS;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
		Object tempObj = mc.getFieldValue(index); 
		if (tempObj != null && tempObj instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_PatientStatus", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = 
			tempObj == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((java.lang.String)tempObj);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_PatientStatus", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set Method for instance attribute: 
	 * 		Valid Request Indicator
	 *
	 * @param valueParam -- The new value of the attribute
	 */
	public void setM_Valid_Request_Indicator(XsString valueParam) throws OMRuntimeException {
          
		final java.lang.String METHOD = "setM_Valid_Request_Indicator";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"setM_Valid_Request_Indicator", 
					"Entry with XsString  value: " + valueParam);
		}

    	final int index = M_VALID_REQUEST_INDICATOR;
		
		// Nullable, at most 256. A null value writes an SQL VARCHAR null.
		if (valueParam != null) {
			
			if(valueParam.toString().length() > 256){
				throw new StringTooLongException("Valid Request Indicator", valueParam.toString());
			}

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
				try {
					final int serialLength = valueParam.toString().getBytes("UTF-8").length;
					if (serialLength > 256)
						throw new StringTooLongException("Valid Request Indicator", valueParam.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index,valueParam.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"setM_Valid_Request_Indicator", "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		Valid Request Indicator
	 * 
	 * Sets the attribute only if the value passed in is not null.  This method
	 * is used when creating this instance attribute from the parent attribute.
	 *
	 * @param valueParam -- The SDO value for the attribute
	 */	
	public void createM_Valid_Request_Indicator(XsString valueParam) throws OMRuntimeException {
		final java.lang.String METHOD = "createM_Valid_Request_Indicator()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Valid_Request_Indicator()", "Entry with XsString  value: " + valueParam);
		}
		
		// A null value leaves the column unchanged.
		if (valueParam == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Valid_Request_Indicator()", "Exit - not create - value is null");
			}
			return;
		}
		
		setM_Valid_Request_Indicator(valueParam);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "createM_Valid_Request_Indicator()", "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		Valid Request Indicator
	 *
	 * @return XsString:  The value of the attribute
	 */	
	public XsString getM_Valid_Request_Indicator() throws OMRuntimeException {
		final java.lang.String METHOD = "getM_Valid_Request_Indicator";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"getM_Valid_Request_Indicator", "Entry");
		}

		final int index = M_VALID_REQUEST_INDICATOR;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
		Object tempObj = mc.getFieldValue(index); 
		if (tempObj != null && tempObj instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Valid_Request_Indicator", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = 
			tempObj == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((java.lang.String)tempObj);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Valid_Request_Indicator", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set Method for instance attribute: 
	 * 		EDI File Data 271
	 *
	 * @param valueParam -- The new value of the attribute
	 */
	public void setM_EdiFiledata271(XsString valueParam) throws OMRuntimeException {
          
		final java.lang.String METHOD = "setM_EdiFiledata271";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"setM_EdiFiledata271", 
					"Entry with XsString  value: " + valueParam);
		}

    	final int index = M_EDIFILEDATA271;
		
		if (valueParam != null) {
			
			// Same 2560 limit as the 270 payload, on both the character count and the optional
			// UTF-8 byte length.
			if(valueParam.toString().length() > 2560){
				throw new StringTooLongException("ediFiledata271", valueParam.toString());
			}

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
				try {
					final int serialLength = valueParam.toString().getBytes("UTF-8").length;
					if (serialLength > 2560)
						throw new StringTooLongException("ediFiledata271", valueParam.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index,valueParam.toString());
		} else {
			// A null value writes an SQL VARCHAR null.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"setM_EdiFiledata271", "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		EDI File Data 271
	 * 
	 * Sets the attribute only if the value passed in is not null.  This method
	 * is used when creating this instance attribute from the parent attribute.
	 *
	 * @param valueParam -- The SDO value for the attribute
	 */	
	public void createM_EdiFiledata271(XsString valueParam) throws OMRuntimeException {
		final java.lang.String METHOD = "createM_EdiFiledata271()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_EdiFiledata271()", "Entry with XsString  value: " + valueParam);
		}
		
		// A null value leaves the column unchanged.
		if (valueParam == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_EdiFiledata271()", "Exit - not create - value is null");
			}
			return;
		}
		
		setM_EdiFiledata271(valueParam);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "createM_EdiFiledata271()", "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		EDI File Data 271
	 *
	 * @return XsString:  The value of the attribute
	 */	
	public XsString getM_EdiFiledata271() throws OMRuntimeException {
		final java.lang.String METHOD = "getM_EdiFiledata271";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"getM_EdiFiledata271", "Entry");
		}

		final int index = M_EDIFILEDATA271;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
		Object tempObj = mc.getFieldValue(index); 
		if (tempObj != null && tempObj instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_EdiFiledata271", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = 
			tempObj == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((java.lang.String)tempObj);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_EdiFiledata271", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set Method for instance attribute: 
	 * 		Reject Request
	 *
	 * @param valueParam -- The new value of the attribute
	 */
	public void setM_Reject_Request(XsString valueParam) throws OMRuntimeException {
          
		final java.lang.String METHOD = "setM_Reject_Request";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					"setM_Reject_Request", 
					"Entry with XsString  value: " + valueParam);
		}

    	final int index = M_REJECT_REQUEST;
		
		// Reject Request is required, so null throws before anything is stored.
		if (valueParam == null) {
			throw new NullInNonNullableFieldException();
		}
		
		if (valueParam != null) {
			
			// At most 256 characters, plus the optional UTF-8 byte check.
			if(valueParam.toString().length() > 256){
				throw new StringTooLongException("Reject Request", valueParam.toString());
			}

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
				try {
					final int serialLength = valueParam.toString().getBytes("UTF-8").length;
					if (serialLength > 256)
						throw new StringTooLongException("Reject Request", valueParam.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index,valueParam.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"setM_Reject_Request", "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		Reject Request
	 * 
	 * Sets the attribute only if the value passed in is not null.  This method
	 * is used when creating this instance attribute from the parent attribute.
	 *
	 * @param valueParam -- The SDO value for the attribute
	 */	
	public void createM_Reject_Request(XsString valueParam) throws OMRuntimeException {
		final java.lang.String METHOD = "createM_Reject_Request()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Reject_Request()", "Entry with XsString  value: " + valueParam);
		}
		
		// Skipping null keeps an absent value from reaching the throwing setter.
		if (valueParam == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Reject_Request()", "Exit - not create - value is null");
			}
			return;
		}
		
		setM_Reject_Request(valueParam);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, "createM_Reject_Request()", "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		Reject Request
	 *
	 * @return XsString:  The value of the attribute
	 */	
	public XsString getM_Reject_Request() throws OMRuntimeException {
		final java.lang.String METHOD = "getM_Reject_Request";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					"getM_Reject_Request", "Entry");
		}

		final int index = M_REJECT_REQUEST;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
		Object tempObj = mc.getFieldValue(index); 
		if (tempObj != null && tempObj instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Reject_Request", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = 
			tempObj == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((java.lang.String)tempObj);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Reject_Request", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Get Method for instance attribute: 
	 * 		C\_Missing_Patient_Names_Counter
	 * 
	 * @return XsInteger:  Returns an XsInteger representation of the instance attribute value.
	 */
	public XsInteger getC_Missing_Patient_Names_Counter()
	throws OMRuntimeException {
		final java.lang.String METHOD = "getC_Missing_Patient_Names_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}


		// An unset counter reads as 0, not null. The cast expects the Long that the setters store.
		final int index = C_MISSING_PATIENT_NAMES_CNTR;
		Long fieldValue = (Long) mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}

		return  fieldValue == null ? new XsInteger(0) : new XsInteger(fieldValue.longValue());
	}

	/**
	 * Set Method for instance attribute: 
	 * 		C\_Missing_Patient_Names_Counter
	 * 
	 * @param value -- A XsInteger representation of the instance attribute value.
	 */
	public void setC_Missing_Patient_Names_Counter(XsInteger value)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setC_Missing_Patient_Names_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}

		// value is dereferenced, so null is not accepted. Counters have no SQL null form here.
		mc.setFieldValue(C_MISSING_PATIENT_NAMES_CNTR, new Long((long)value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		C\_Missing_Patient_Names_Counter
	 * 
	 * @param value -- A XsInteger representation of the instance attribute value.
	 * 
	 * @throws OMRuntimeException
	 */
	public void createC_Missing_Patient_Names_Counter(XsInteger value)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createC_Missing_Patient_Names_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}

		// No null skip for counters: create stores exactly what set stores.
		mc.setFieldValue(C_MISSING_PATIENT_NAMES_CNTR, new Long((long)value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		C\_Inactive_Patients_Counter
	 * 
	 * @return XsInteger:  Returns an XsInteger representation of the instance attribute value.
	 */
	public XsInteger getC_Inactive_Patients_Counter()
	throws OMRuntimeException {
		final java.lang.String METHOD = "getC_Inactive_Patients_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}


		// An unset counter reads as 0.
		final int index = C_INACTIVE_PATIENTS_COUNTER;
		Long fieldValue = (Long) mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}

		return  fieldValue == null ? new XsInteger(0) : new XsInteger(fieldValue.longValue());
	}

	/**
	 * Set Method for instance attribute: 
	 * 		C\_Inactive_Patients_Counter
	 * 
	 * @param value -- A XsInteger representation of the instance attribute value.
	 */
	public void setC_Inactive_Patients_Counter(XsInteger value)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setC_Inactive_Patients_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}

		// value must not be null.
		mc.setFieldValue(C_INACTIVE_PATIENTS_COUNTER, new Long((long)value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		C\_Inactive_Patients_Counter
	 * 
	 * @param value -- A XsInteger representation of the instance attribute value.
	 * 
	 * @throws OMRuntimeException
	 */
	public void createC_Inactive_Patients_Counter(XsInteger value)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createC_Inactive_Patients_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}

		// Stores the same as the setter.
		mc.setFieldValue(C_INACTIVE_PATIENTS_COUNTER, new Long((long)value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		C\_Reject_Request_Counter
	 * 
	 * @return XsInteger:  Returns an XsInteger representation of the instance attribute value.
	 */
	public XsInteger getC_Reject_Request_Counter()
	throws OMRuntimeException {
		final java.lang.String METHOD = "getC_Reject_Request_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}


		// An unset counter reads as 0.
		final int index = C_REJECT_REQUEST_COUNTER;
		Long fieldValue = (Long) mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}

		return  fieldValue == null ? new XsInteger(0) : new XsInteger(fieldValue.longValue());
	}

	/**
	 * Set Method for instance attribute: 
	 * 		C\_Reject_Request_Counter
	 * 
	 * @param value -- A XsInteger representation of the instance attribute value.
	 */
	public void setC_Reject_Request_Counter(XsInteger value)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setC_Reject_Request_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}

		// value must not be null.
		mc.setFieldValue(C_REJECT_REQUEST_COUNTER, new Long((long)value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		C\_Reject_Request_Counter
	 * 
	 * @param value -- A XsInteger representation of the instance attribute value.
	 * 
	 * @throws OMRuntimeException
	 */
	public void createC_Reject_Request_Counter(XsInteger value)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createC_Reject_Request_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}

		// Stores the same as the setter.
		mc.setFieldValue(C_REJECT_REQUEST_COUNTER, new Long((long)value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		C\_Missing_Patient_Contract_Counter
	 * 
	 * @return XsInteger:  Returns an XsInteger representation of the instance attribute value.
	 */
	public XsInteger getC_Missing_Patient_Contract_Counter()
	throws OMRuntimeException {
		final java.lang.String METHOD = "getC_Missing_Patient_Contract_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}


		// An unset counter reads as 0.
		final int index = C_MISSING_PATIENT_CNTRCTCNTR;
		Long fieldValue = (Long) mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}

		return  fieldValue == null ? new XsInteger(0) : new XsInteger(fieldValue.longValue());
	}

	/**
	 * Set Method for instance attribute: 
	 * 		C\_Missing_Patient_Contract_Counter
	 * 
	 * @param value -- A XsInteger representation of the instance attribute value.
	 */
	public void setC_Missing_Patient_Contract_Counter(XsInteger value)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setC_Missing_Patient_Contract_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}

		// value must not be null.
		mc.setFieldValue(C_MISSING_PATIENT_CNTRCTCNTR, new Long((long)value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		C\_Missing_Patient_Contract_Counter
	 * 
	 * @param value -- A XsInteger representation of the instance attribute value.
	 * 
	 * @throws OMRuntimeException
	 */
	public void createC_Missing_Patient_Contract_Counter(XsInteger value)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createC_Missing_Patient_Contract_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}

		// Stores the same as the setter.
		mc.setFieldValue(C_MISSING_PATIENT_CNTRCTCNTR, new Long((long)value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		C\_Active_Patients_Counter
	 * 
	 * @return XsInteger:  Returns an XsInteger representation of the instance attribute value.
	 */
	public XsInteger getC_Active_Patients_Counter()
	throws OMRuntimeException {
		final java.lang.String METHOD = "getC_Active_Patients_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}


		// An unset counter reads as 0.
		final int index = C_ACTIVE_PATIENTS_COUNTER;
		Long fieldValue = (Long) mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}

		return  fieldValue == null ? new XsInteger(0) : new XsInteger(fieldValue.longValue());
	}

	/**
	 * Set Method for instance attribute: 
	 * 		C\_Active_Patients_Counter
	 * 
	 * @param value -- A XsInteger representation of the instance attribute value.
	 */
	public void setC_Active_Patients_Counter(XsInteger value)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setC_Active_Patients_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}

		// value must not be null.
		mc.setFieldValue(C_ACTIVE_PATIENTS_COUNTER, new Long((long)value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		C\_Active_Patients_Counter
	 * 
	 * @param value -- A XsInteger representation of the instance attribute value.
	 * 
	 * @throws OMRuntimeException
	 */
	public void createC_Active_Patients_Counter(XsInteger value)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createC_Active_Patients_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}

		// Stores the same as the setter.
		mc.setFieldValue(C_ACTIVE_PATIENTS_COUNTER, new Long((long)value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		C\_Invalid_Patient_IDs_Counter
	 * 
	 * @return XsInteger:  Returns an XsInteger representation of the instance attribute value.
	 */
	public XsInteger getC_Invalid_Patient_IDs_Counter()
	throws OMRuntimeException {
		final java.lang.String METHOD = "getC_Invalid_Patient_IDs_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}


		// An unset counter reads as 0.
		final int index = C_INVALID_PATIENT_IDS_COUNTR;
		Long fieldValue = (Long) mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}

		return  fieldValue == null ? new XsInteger(0) : new XsInteger(fieldValue.longValue());
	}

	/**
	 * Set Method for instance attribute: 
	 * 		C\_Invalid_Patient_IDs_Counter
	 * 
	 * @param value -- A XsInteger representation of the instance attribute value.
	 */
	public void setC_Invalid_Patient_IDs_Counter(XsInteger value)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setC_Invalid_Patient_IDs_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}

		// value must not be null.
		mc.setFieldValue(C_INVALID_PATIENT_IDS_COUNTR, new Long((long)value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Create Method for instance attribute: 
	 * 		C\_Invalid_Patient_IDs_Counter
	 * 
	 * @param value -- A XsInteger representation of the instance attribute value.
	 * 
	 * @throws OMRuntimeException
	 */
	public void createC_Invalid_Patient_IDs_Counter(XsInteger value)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createC_Invalid_Patient_IDs_Counter()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}

		// Stores the same as the setter.
		mc.setFieldValue(C_INVALID_PATIENT_IDS_COUNTR,new Long((long)value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Get Method for instance attribute: 
	 * 		Accumulated StopWatch Elapsed Duration for KPIs
	 * 
	 * @return XsDuration:  Returns the accumulated elapsed duration for the Stop Watch
	 **/
		public XsDuration getAccumulatedSW_Elapsed_Duration_For_KPI()
		throws OMRuntimeException {
			final java.lang.String METHOD = "getAccumulatedSW_Elapsed_Duration_For_KPI";
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
			}
			
			// Holds the accumulated elapsed time as a Long of milliseconds. An SQL null reads back
			// as null, and an unset column reads as a zero duration.
			final int index = T2_ELAPSED_DURATION_FOR_KPI;
			Object fieldValue = mc.getFieldValue(index);
			if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
				return null;
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
			}
			
			return fieldValue == null ? new XsDuration(0l) : new XsDuration(((Long)fieldValue).longValue());
		}
		
		/**
		 * Set Method for instance attribute: 
		 * 		Accumulated StopWatch Elapsed Duration for KPIs
	     * 
	     * @param newVal -- The new value for the accumulated elapsed duration of the Stop Watch.
		 **/
		public void setAccumulatedSW_Elapsed_Duration_For_KPI(XsDuration newVal)
		throws OMRuntimeException {
			final java.lang.String METHOD = "setAccumulatedSW_Elapsed_Duration_For_KPI";
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
			}
			
			final int index = T2_ELAPSED_DURATION_FOR_KPI;
			if (newVal != null) {
				// Stored as the milliseconds from getAsMillisecondsIfDayTimeDuration. Null writes
				// an SQL BIGINT null, so the getter then returns null.
				mc.setFieldValue(index, new Long(newVal.getAsMillisecondsIfDayTimeDuration().toLong()));
			} else {
				mc.setFieldValue(index, new SQLNull(Types.BIGINT));
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
			}
		}
		
		/**
		 * Create Method for instance attribute: 
		 * 		Accumulated StopWatch Elapsed Duration for KPIs
	     * 
	     * @param newVal -- The value for the accumulated elapsed duration of the Stop Watch.
		 **/
		public void createAccumulatedSW_Elapsed_Duration_For_KPI(XsDuration newVal)
		throws OMRuntimeException {
			final java.lang.String METHOD = "createAccumulatedSW_Elapsed_Duration_For_KPI";
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
			}
			
			// A null value is passed through, so create can write an SQL null, unlike the text
			// create methods.
			setAccumulatedSW_Elapsed_Duration_For_KPI(newVal);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
			}		
		}
		
		/**
		 * Get Method for instance attribute: 
		 * 		Time that the last Stop Watch was started for KPIs
	     * 
	     * @return XsDateTime:  Returns the date/time that the last Stop Watch was started.
		 **/
		public XsDateTime getLastStartedSW_Elapsed_Duration_For_KPI()
		throws OMRuntimeException {
			final java.lang.String METHOD = "getLastStartedSW_Elapsed_Duration_For_KPI";
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
			}
			
			// Holds the stopwatch start as a plain Timestamp. An SQL null and an unset column both
			// read as null.
			final int index = T1_ELAPSED_DURATION_FOR_KPI;
			Object fieldValue = mc.getFieldValue(index);
			if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
				return null;
			}
			
			XsDateTime ret = fieldValue == null ? null : new XsDateTime((Timestamp)fieldValue);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
			}
			
			return ret;
		}
		
		/**
		 * Set Method for instance attribute: 
		 * 		Time that the last Stop Watch was started for KPIs
	     * 
	     * @param newVal -- The value for the date/time when the last Stop Watch was started.
		 **/
		public void setLastStartedSW_Elapsed_Duration_For_KPI(XsDateTime newVal)
		throws OMRuntimeException {
			final java.lang.String METHOD = "setLastStartedSW_Elapsed_Duration_For_KPI";
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
			}
			
			final int index = T1_ELAPSED_DURATION_FOR_KPI;
			if (newVal != null) {
				// Only the timestamp is kept. A zone offset on newVal is not stored, unlike in
				// setM_DateTime.
				mc.setFieldValue(index, newVal.getTimestamp());
			} else {
				mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
			}
		}
		
		/**
		 * Create Method for instance attribute: 
		 * 		Time that the last Stop Watch was started for KPIs
	     * 
	     * @param newVal -- The value for the date/time when the last Stop Watch was started.
		 **/
		public void createLastStartedSW_Elapsed_Duration_For_KPI(XsDateTime newVal)
		throws OMRuntimeException {
			final java.lang.String METHOD = "createLastStartedSW_Elapsed_Duration_For_KPI";
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Entry");
			}
			
			// A null value is passed through and writes an SQL null.
			setLastStartedSW_Elapsed_Duration_For_KPI(newVal);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit");
			}		}
	
	/**
	 * Set Method for instance attribute: 
	 * 		LastEvaluationT_Build271Service Invoke Termination Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void setLastEvaluationT_Build271ServiceInvoke_Termination_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setLastEvaluationT_Build271ServiceInvoke_Termination_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// Stored as a Long of 1 or 0. Null writes an SQL BIGINT null.
		final int index = LE_BLD271SRVCNVKTRMNTN;
		if (newVal != null) {
			mc.setFieldValue(index, 
					new Long(newVal.toBoolean() ? 1 : 0));
		} else { 
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Create Method for instance attribute: 
	 * 		LastEvaluationT_Build271Service Invoke Termination Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void createLastEvaluationT_Build271ServiceInvoke_Termination_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createLastEvaluationT_Build271ServiceInvoke_Termination_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// No null skip: a null newVal sets the flag to an SQL null.
		setLastEvaluationT_Build271ServiceInvoke_Termination_Trigger(newVal);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Get Method for instance attribute: 
	 * 		LastEvaluationT_Build271Service Invoke Termination Trigger
     * 
     * @return XsBoolean:  Returns an XsBoolean representation of the instance 
     * attribute value.
	 **/
	public XsBoolean 
	getLastEvaluationT_Build271ServiceInvoke_Termination_Trigger() throws OMRuntimeException {
		final java.lang.String METHOD = "getLastEvaluationT_Build271ServiceInvoke_Termination_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// Three outcomes: an SQL null reads as null, an unset column as false, and otherwise only
		// the value 1 reads as true.
		final int index = LE_BLD271SRVCNVKTRMNTN;
		Object fieldValue = mc.getFieldValue(index);
		if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
		
		
		return fieldValue == null ? new XsBoolean(false) : 
				new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(((Long)fieldValue).intValue() == 1);
	}
	/**
	 * Set Method for instance attribute: 
	 * 		LastEvaluationT_Active Patients Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void setLastEvaluationT_Active_Patients_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setLastEvaluationT_Active_Patients_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// Stored as 1 or 0. Null writes an SQL BIGINT null.
		final int index = LE_ACTIVE_PATINTSTRGGR;
		if (newVal != null) {
			mc.setFieldValue(index, 
					new Long(newVal.toBoolean() ? 1 : 0));
		} else { 
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Create Method for instance attribute: 
	 * 		LastEvaluationT_Active Patients Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void createLastEvaluationT_Active_Patients_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createLastEvaluationT_Active_Patients_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// A null value is passed through and writes an SQL null.
		setLastEvaluationT_Active_Patients_Trigger(newVal);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Get Method for instance attribute: 
	 * 		LastEvaluationT_Active Patients Trigger
     * 
     * @return XsBoolean:  Returns an XsBoolean representation of the instance 
     * attribute value.
	 **/
	public XsBoolean 
	getLastEvaluationT_Active_Patients_Trigger() throws OMRuntimeException {
		final java.lang.String METHOD = "getLastEvaluationT_Active_Patients_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// SQL null reads as null, unset as false, and only 1 as true.
		final int index = LE_ACTIVE_PATINTSTRGGR;
		Object fieldValue = mc.getFieldValue(index);
		if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
		
		
		return fieldValue == null ? new XsBoolean(false) : 
				new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(((Long)fieldValue).intValue() == 1);
	}
	/**
	 * Set Method for instance attribute: 
	 * 		LastEvaluationT_BE 271Data Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void setLastEvaluationT_BE_271Data_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setLastEvaluationT_BE_271Data_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// Stored as 1 or 0. Null writes an SQL BIGINT null.
		final int index = LE_BE_271DATA_TRIGGER;
		if (newVal != null) {
			mc.setFieldValue(index, 
					new Long(newVal.toBoolean() ? 1 : 0));
		} else { 
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Create Method for instance attribute: 
	 * 		LastEvaluationT_BE 271Data Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void createLastEvaluationT_BE_271Data_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createLastEvaluationT_BE_271Data_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// A null value is passed through and writes an SQL null.
		setLastEvaluationT_BE_271Data_Trigger(newVal);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Get Method for instance attribute: 
	 * 		LastEvaluationT_BE 271Data Trigger
     * 
     * @return XsBoolean:  Returns an XsBoolean representation of the instance 
     * attribute value.
	 **/
	public XsBoolean 
	getLastEvaluationT_BE_271Data_Trigger() throws OMRuntimeException {
		final java.lang.String METHOD = "getLastEvaluationT_BE_271Data_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// SQL null reads as null, unset as false, and only 1 as true.
		final int index = LE_BE_271DATA_TRIGGER;
		Object fieldValue = mc.getFieldValue(index);
		if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
		
		
		return fieldValue == null ? new XsBoolean(false) : 
				new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(((Long)fieldValue).intValue() == 1);
	}
	/**
	 * Set Method for instance attribute: 
	 * 		LastEvaluationT_BE Request Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void setLastEvaluationT_BE_Request_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setLastEvaluationT_BE_Request_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// Stored as 1 or 0. Null writes an SQL BIGINT null.
		final int index = LE_BE_REQUEST_TRIGGER;
		if (newVal != null) {
			mc.setFieldValue(index, 
					new Long(newVal.toBoolean() ? 1 : 0));
		} else { 
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Create Method for instance attribute: 
	 * 		LastEvaluationT_BE Request Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void createLastEvaluationT_BE_Request_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createLastEvaluationT_BE_Request_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// A null value is passed through and writes an SQL null.
		setLastEvaluationT_BE_Request_Trigger(newVal);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Get Method for instance attribute: 
	 * 		LastEvaluationT_BE Request Trigger
     * 
     * @return XsBoolean:  Returns an XsBoolean representation of the instance 
     * attribute value.
	 **/
	public XsBoolean 
	getLastEvaluationT_BE_Request_Trigger() throws OMRuntimeException {
		final java.lang.String METHOD = "getLastEvaluationT_BE_Request_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// SQL null reads as null, unset as false, and only 1 as true.
		final int index = LE_BE_REQUEST_TRIGGER;
		Object fieldValue = mc.getFieldValue(index);
		if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
		
		
		return fieldValue == null ? new XsBoolean(false) : 
				new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(((Long)fieldValue).intValue() == 1);
	}
	/**
	 * Set Method for instance attribute: 
	 * 		LastEvaluationT_BE Response Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void setLastEvaluationT_BE_Response_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setLastEvaluationT_BE_Response_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// Stored as 1 or 0. Null writes an SQL BIGINT null.
		final int index = LE_BE_RESPONSE_TRIGGER;
		if (newVal != null) {
			mc.setFieldValue(index, 
					new Long(newVal.toBoolean() ? 1 : 0));
		} else { 
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Create Method for instance attribute: 
	 * 		LastEvaluationT_BE Response Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void createLastEvaluationT_BE_Response_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createLastEvaluationT_BE_Response_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// A null value is passed through and writes an SQL null.
		setLastEvaluationT_BE_Response_Trigger(newVal);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Get Method for instance attribute: 
	 * 		LastEvaluationT_BE Response Trigger
     * 
     * @return XsBoolean:  Returns an XsBoolean representation of the instance 
     * attribute value.
	 **/
	public XsBoolean 
	getLastEvaluationT_BE_Response_Trigger() throws OMRuntimeException {
		final java.lang.String METHOD = "getLastEvaluationT_BE_Response_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// SQL null reads as null, unset as false, and only 1 as true.
		final int index = LE_BE_RESPONSE_TRIGGER;
		Object fieldValue = mc.getFieldValue(index);
		if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
		
		
		return fieldValue == null ? new XsBoolean(false) : 
				new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(((Long)fieldValue).intValue() == 1);
	}
	/**
	 * Set Method for instance attribute: 
	 * 		LastEvaluationT_Inactive Patients Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void setLastEvaluationT_Inactive_Patients_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setLastEvaluationT_Inactive_Patients_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// Stored as 1 or 0. Null writes an SQL BIGINT null.
		final int index = LE_INACTIVE_PTNTSTRGGR;
		if (newVal != null) {
			mc.setFieldValue(index, 
					new Long(newVal.toBoolean() ? 1 : 0));
		} else { 
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Create Method for instance attribute: 
	 * 		LastEvaluationT_Inactive Patients Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void createLastEvaluationT_Inactive_Patients_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createLastEvaluationT_Inactive_Patients_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// A null value is passed through and writes an SQL null.
		setLastEvaluationT_Inactive_Patients_Trigger(newVal);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Get Method for instance attribute: 
	 * 		LastEvaluationT_Inactive Patients Trigger
     * 
     * @return XsBoolean:  Returns an XsBoolean representation of the instance 
     * attribute value.
	 **/
	public XsBoolean 
	getLastEvaluationT_Inactive_Patients_Trigger() throws OMRuntimeException {
		final java.lang.String METHOD = "getLastEvaluationT_Inactive_Patients_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// SQL null reads as null, unset as false, and only 1 as true.
		final int index = LE_INACTIVE_PTNTSTRGGR;
		Object fieldValue = mc.getFieldValue(index);
		if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
		
		
		return fieldValue == null ? new XsBoolean(false) : 
				new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(((Long)fieldValue).intValue() == 1);
	}
	/**
	 * Set Method for instance attribute: 
	 * 		LastEvaluationT_Missing Patient  Contract Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void setLastEvaluationT_Missing_Patient__Contract_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setLastEvaluationT_Missing_Patient__Contract_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// Stored as 1 or 0. Null writes an SQL BIGINT null.
		final int index = LE_MSSNGPTNTCNTRCTTRGG;
		if (newVal != null) {
			mc.setFieldValue(index, 
					new Long(newVal.toBoolean() ? 1 : 0));
		} else { 
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Create Method for instance attribute: 
	 * 		LastEvaluationT_Missing Patient  Contract Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void createLastEvaluationT_Missing_Patient__Contract_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createLastEvaluationT_Missing_Patient__Contract_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// A null value is passed through and writes an SQL null.
		setLastEvaluationT_Missing_Patient__Contract_Trigger(newVal);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Get Method for instance attribute: 
	 * 		LastEvaluationT_Missing Patient  Contract Trigger
     * 
     * @return XsBoolean:  Returns an XsBoolean representation of the instance 
     * attribute value.
	 **/
	public XsBoolean 
	getLastEvaluationT_Missing_Patient__Contract_Trigger() throws OMRuntimeException {
		final java.lang.String METHOD = "getLastEvaluationT_Missing_Patient__Contract_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// SQL null reads as null, unset as false, and only 1 as true.
		final int index = LE_MSSNGPTNTCNTRCTTRGG;
		Object fieldValue = mc.getFieldValue(index);
		if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
		
		
		return fieldValue == null ? new XsBoolean(false) : 
				new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(((Long)fieldValue).intValue() == 1);
	}
	/**
	 * Set Method for instance attribute: 
	 * 		LastEvaluationT_Invalid Request Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void setLastEvaluationT_Invalid_Request_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setLastEvaluationT_Invalid_Request_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// Stored as 1 or 0. Null writes an SQL BIGINT null.
		final int index = LE_INVALID_REQUSTTRGGR;
		if (newVal != null) {
			mc.setFieldValue(index, 
					new Long(newVal.toBoolean() ? 1 : 0));
		} else { 
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Create Method for instance attribute: 
	 * 		LastEvaluationT_Invalid Request Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void createLastEvaluationT_Invalid_Request_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createLastEvaluationT_Invalid_Request_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// A null value is passed through and writes an SQL null.
		setLastEvaluationT_Invalid_Request_Trigger(newVal);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Get Method for instance attribute: 
	 * 		LastEvaluationT_Invalid Request Trigger
     * 
     * @return XsBoolean:  Returns an XsBoolean representation of the instance 
     * attribute value.
	 **/
	public XsBoolean 
	getLastEvaluationT_Invalid_Request_Trigger() throws OMRuntimeException {
		final java.lang.String METHOD = "getLastEvaluationT_Invalid_Request_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// SQL null reads as null, unset as false, and only 1 as true.
		final int index = LE_INVALID_REQUSTTRGGR;
		Object fieldValue = mc.getFieldValue(index);
		if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
		
		
		return fieldValue == null ? new XsBoolean(false) : 
				new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(((Long)fieldValue).intValue() == 1);
	}
	/**
	 * Set Method for instance attribute: 
	 * 		LastEvaluationT_Invalid Patient IDs Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void setLastEvaluationT_Invalid_Patient_IDs_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setLastEvaluationT_Invalid_Patient_IDs_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// Stored as 1 or 0. Null writes an SQL BIGINT null.
		final int index = LE_INVALID_PTNTDSTRGGR;
		if (newVal != null) {
			mc.setFieldValue(index, 
					new Long(newVal.toBoolean() ? 1 : 0));
		} else { 
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Create Method for instance attribute: 
	 * 		LastEvaluationT_Invalid Patient IDs Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void createLastEvaluationT_Invalid_Patient_IDs_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createLastEvaluationT_Invalid_Patient_IDs_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// A null value is passed through and writes an SQL null.
		setLastEvaluationT_Invalid_Patient_IDs_Trigger(newVal);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Get Method for instance attribute: 
	 * 		LastEvaluationT_Invalid Patient IDs Trigger
     * 
     * @return XsBoolean:  Returns an XsBoolean representation of the instance 
     * attribute value.
	 **/
	public XsBoolean 
	getLastEvaluationT_Invalid_Patient_IDs_Trigger() throws OMRuntimeException {
		final java.lang.String METHOD = "getLastEvaluationT_Invalid_Patient_IDs_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// SQL null reads as null, unset as false, and only 1 as true.
		final int index = LE_INVALID_PTNTDSTRGGR;
		Object fieldValue = mc.getFieldValue(index);
		if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
		
		
		return fieldValue == null ? new XsBoolean(false) : 
				new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(((Long)fieldValue).intValue() == 1);
	}
	/**
	 * Set Method for instance attribute: 
	 * 		LastEvaluationT_Missing Patient  Names Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void setLastEvaluationT_Missing_Patient_Names_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setLastEvaluationT_Missing_Patient_Names_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// Stored as 1 or 0. Null writes an SQL BIGINT null.
		final int index = LE_MISSINGPTNTNMSTRGGR;
		if (newVal != null) {
			mc.setFieldValue(index, 
					new Long(newVal.toBoolean() ? 1 : 0));
		} else { 
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Create Method for instance attribute: 
	 * 		LastEvaluationT_Missing Patient  Names Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void createLastEvaluationT_Missing_Patient_Names_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createLastEvaluationT_Missing_Patient_Names_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// A null value is passed through and writes an SQL null.
		setLastEvaluationT_Missing_Patient_Names_Trigger(newVal);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Get Method for instance attribute: 
	 * 		LastEvaluationT_Missing Patient  Names Trigger
     * 
     * @return XsBoolean:  Returns an XsBoolean representation of the instance 
     * attribute value.
	 **/
	public XsBoolean 
	getLastEvaluationT_Missing_Patient_Names_Trigger() throws OMRuntimeException {
		final java.lang.String METHOD = "getLastEvaluationT_Missing_Patient_Names_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// SQL null reads as null, unset as false, and only 1 as true.
		final int index = LE_MISSINGPTNTNMSTRGGR;
		Object fieldValue = mc.getFieldValue(index);
		if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
		
		
		return fieldValue == null ? new XsBoolean(false) : 
				new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(((Long)fieldValue).intValue() == 1);
	}
	/**
	 * Set Method for instance attribute: 
	 * 		LastEvaluationT_BE 270Data Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void setLastEvaluationT_BE_270Data_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "setLastEvaluationT_BE_270Data_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// Stored as 1 or 0. Null writes an SQL BIGINT null.
		final int index = LE_BE_270DATA_TRIGGER;
		if (newVal != null) {
			mc.setFieldValue(index, 
					new Long(newVal.toBoolean() ? 1 : 0));
		} else { 
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Create Method for instance attribute: 
	 * 		LastEvaluationT_BE 270Data Trigger
     * 
     * @param newVal -- A XsBoolean representation of the instance attribute value.
	 **/
	public void createLastEvaluationT_BE_270Data_Trigger(XsBoolean newVal)
	throws OMRuntimeException {
		final java.lang.String METHOD = "createLastEvaluationT_BE_270Data_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// A null value is passed through and writes an SQL null.
		setLastEvaluationT_BE_270Data_Trigger(newVal);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
	}
	
	/**
	 * Get Method for instance attribute: 
	 * 		LastEvaluationT_BE 270Data Trigger
     * 
     * @return XsBoolean:  Returns an XsBoolean representation of the instance 
     * attribute value.
	 **/
	public XsBoolean 
	getLastEvaluationT_BE_270Data_Trigger() throws OMRuntimeException {
		final java.lang.String METHOD = "getLastEvaluationT_BE_270Data_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// SQL null reads as null, unset as false, and only 1 as true.
		final int index = LE_BE_270DATA_TRIGGER;
		Object fieldValue = mc.getFieldValue(index);
		if (fieldValue != null && fieldValue instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			return null;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
		}
		
		
		return fieldValue == null ? new XsBoolean(false) : 
				new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(((Long)fieldValue).intValue() == 1);
	}
		
	/**
	 * Completes the cached parent, if any, with the event and then persists this
	 * instance: inserted if its insert was delayed, otherwise updated.
	 * 
	 * @param event - The current event being processed within the model
	 * 
	 * @return the result of the insert or update (-2 if there was nothing to update)
	 * @throws OMRuntimeException
	 */
	public int updateMonitoringContext(EventWrapper event) 
	throws OMRuntimeException{
		final java.lang.String METHOD = "updateMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry instanceID=" + this.mc.getMciId());
		}
		
		// The cached parent, if getParentMC loaded one, is completed with the same event before
		// this row is written.
		if (parent != null) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Parent needs to complete");
			}
			parent.complete(event);
		}
		
		int result = -1;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "cache:" + mc.toString());
		}
		
		//Check for Insert upfront from the addContext
		if (mc.isInsert()){
			// An insert delayed by addMonitoringContext happens here instead of an update. The
			// return value is then 1, not an update result.
			return insertMonitoringContext();
		} 
		
		try {		
			// A result of -2 means there was nothing to update and is passed on unchanged. SQL
			// failures come back wrapped in OMRuntimeException.
			result = mpm.updateMonitorContext(mc);
		} catch(SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		
		if (result == -2 && logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Nothing to update");
		}		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit result:" + result);
		}
		
		return result;
	}
	
	private BESubmissionModule parent = null;

	public BaseBESubmissionModule getParentMC() throws OMRuntimeException{
		final java.lang.String METHOD = "getParentMC";
		// Once found, the parent is cached for the life of this bean and reused by
		// updateMonitoringContext.
		if (parent != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,
						METHOD, "Returning cached parent MCIID: " + parent.getPersistentInstanceID());
			}
	        return parent;
		} else if(mc.hasParent()){
			try{
				// The parent row is looked up by this row's PARENT_MCIID into a context shaped by
				// the parent bean's template.
				com.ibm.wbimonitor.persistence.MonitorContext pmc = 
					mpm.getParentMonitorContext(BeanBESubmissionModule.getMonitorContextTemplate(),getParentMCIID());
				if (pmc != null){
					// The new parent shares this bean's persistence manager and current event, so
					// its reads and writes go through the same mpm.
					parent = new BeanBESubmissionModule(getConfig());
					parent.setMonitoringContext(pmc);
                                        parent.setMonitorPersistentMgr(mpm);
                                        parent.setCurrentEvent(currentEvent);

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,LOGGER_NAME,
								METHOD, "Returning new parent MCIID: " + parent.getPersistentInstanceID());
					}
					return parent;
				}
			} catch(SQLException sql){
				throw new OMRuntimeException(sql);
			}
		}
		
		// Reached when there is no parent id or no row matched. Nothing is cached, so the next
		// call queries again.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,
					METHOD, "Returning null parent");
		}
		return null;
	}
	/**
	 * The returned list is immutable, so callers cannot add to it.
	 */
	public Collection<BaseMonitoringContextInterface>
	getAllNonTerminatedChildren() throws OMRuntimeException {
		// This static model component does not have a list of
		// children.
		return Collections.emptyList();
	}
		public void addMonitoringContext(java.sql.Timestamp creationTime,
										String parentQuery,
										List<Object> parentQueryParameters,
										boolean upfrontAdd) 
		throws OMRuntimeException{
		final java.lang.String METHOD = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, "Entry");
		}

		// creationTime must not be null, since it is dereferenced for the AlphaBlox day. Creation
		// columns are written with setFieldValueInit, termination starts at the marker value and
		// ready-for-delete starts false.
		mc.setFieldValueInit(CREATION_TIME,creationTime);
		mc.setFieldValueInit(AB_CREATION_TIME,getAlphaBloxDateValue(creationTime.getTime()));
		setTerminationTime(null);
		mc.setReadyForDelete(false);						

		try {
			// The parent lookup runs before any insert. A missing or ambiguous parent therefore
			// throws, and no row is written for this instance.
			mpm.getParentMCIID(mc,parentQuery,parentQueryParameters);
			// status 2: no parent matched, status 3: more than one parent matched
			if (mc.getStatus() == 2) {
				final NoParentFoundException outError= new NoParentFoundException("No Parent Monitoring Context was found for BLD271SRVCN");
				throw outError;
			} else if (mc.getStatus() == 3) {
				final MultipleParentsFoundException outError= new MultipleParentsFoundException(mc.getContextIds(),"More then one Parent Monitoring Context was found for BLD271SRVCN");
				throw outError;
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}

		// With upfrontAdd the row is inserted now. Otherwise mc is flagged and the next
		// updateMonitoringContext performs the insert.
		if (upfrontAdd) {
			insertMonitoringContext();
		} else {
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST,LOGGER_NAME,
						METHOD, " Delay instance insert");
			}
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	private int insertMonitoringContext() throws OMRuntimeException {
		final java.lang.String METHOD = "insertMonitoringContext";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, " Adding new instance");
		}			
		// checkRequired names a required metric that has no value. That is only logged as
		// CWMRT0073E, and the insert still goes ahead.
		final String metricName =mc.checkRequired();
		if (metricName != null) {
			
			final Object[] logArgs = { getConfig().getModelID(), "Build271ServiceInvoke", getConfig().getModelVersion(), "new", metricName };
			if (logger.isLoggable(WsLevel.SEVERE)) {
				LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", logArgs);
			}
		}
		
		try {
			// mc is replaced by the context mpm returns, and instanceID is read from that returned
			// context, so the two stay in step.
			mc = mpm.insertMonitoringContext(mc);
		} catch(SQLException e) {
			throw new OMRuntimeException(e);
		}
		instanceID = mc.getMciId();	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, " new instance=" + instanceID);
		}			

		// Always 1 when the insert returns. Failures leave by exception.
		return 1;
	}

	public void setMonitoringContext(com.ibm.wbimonitor.persistence.MonitorContext inMC){
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					"setMonitoringContext()", "setting instanceID=" + inMC.getMciId());
		}		
		// instanceID and mc are set together so that getPersistentInstanceID matches the context
		// now held. inMC must not be null.
		this.instanceID = inMC.getMciId();
		this.mc = inMC;
	}
	public com.ibm.wbimonitor.persistence.MonitorContext getMonitoringContext(){
		return mc;
	}

	public static com.ibm.wbimonitor.persistence.MonitorContext getMonitorContextTemplate(){
		// Must use the same table name and arrays as the mc field, because contexts built from
		// this template are read and written through this class's index constants.
		return new com.ibm.wbimonitor.persistence.MonitorContext("HEALTHCAREPAYER",
				"MCT_BLD271SRVCN_20080730120502",
				fieldNames,
				metricUsage,
				metricTypes);
	}

		
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getContextInstanceID(){
		// Stays null while instanceID is -1. After the first positive value it is built once and
		// then reused.
		if(contextInstanceID == null && instanceID > 0) {
			contextInstanceID = new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(instanceID);
		} 

		return contextInstanceID;
	}

	public long getPersistentInstanceID() {
		return instanceID;
	}

	/**
	 * Mark this instance for deletion.
	 */
	public void setIsReadyForDeletionWrapperToTrue() 
	throws OMRuntimeException {
		// Same effect as setIsReadyForDeletion with true.
		setIsReadyForDeletion(new XsBoolean(true));
		return;
	}

	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
		final java.lang.String METHOD = "getIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, "Entry");
		}					
		final int index = READY_FOR_DELETE;
		
		// An unset column reads as false, and only the value 1 reads as true. The cast expects a
		// Long.
		Long value = (Long)mc.getFieldValue(index);
		final XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, "Exit :" + isReadyForDeletion);
		}		
		return isReadyForDeletion;
	}

	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) 
	throws OMRuntimeException {		
		final java.lang.String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, "Entry");
		}					
		// The argument is dereferenced, so null is not accepted.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, "Exit");
		}
	}
	
	public XsDateTime getTerminationTime() throws OMRuntimeException {
		final java.lang.String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, "Entry");
		}					
		final int index = TERMINATION_TIME;
		
		Timestamp value = (Timestamp)mc.getFieldValue(index);
		final XsDateTime termination_time = value == null ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, "Exit");
		}	
		// Maps the stored marker back to null: a termination time dated 9999-01-01 means the
		// instance has no termination time.
		return termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time;
	}
	
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException{
		final java.lang.String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, "Entry");
		}
		
		Timestamp valueToSet;
		// TERMINATION_TIME and AB_TERMINATION_TIME always change together. Null stores the marker
		// in both instead of an SQL null, and getTerminationTime relies on that.
		if(value != null) {
			valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME,getAlphaBloxDateValue(valueToSet.getTime()));
		} else {
			// Cloned because Timestamp is mutable, so the stored value never shares the marker
			// object.
			valueToSet = (Timestamp)TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME,AB_NULL_DATE.clone());
		}
										
		mc.setFieldValue(TERMINATION_TIME,valueToSet);

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, "Exit");
		}	
		return;
	}

	public XsDateTime getCreationTime() throws OMRuntimeException {
		final java.lang.String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, "Entry");
		}					
		final int index = CREATION_TIME;
		
		// The cast expects the Timestamp that addMonitoringContext stores. Null means no creation
		// time has been set.
		Timestamp value = (Timestamp)mc.getFieldValue(index);
		final XsDateTime creation_time = value == null ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,
					METHOD, "Exit");
		}	
		return creation_time;
	}

	/**
	 * Get Method for instance attribute: 
	 * 		private attribute - Parent MCIID
	 * 
	 * Attribute Description:
	 * Used for pointing to parent
	 * 
	 * @return Long:  Returns an Long representation of the instance attribute value.
	 */	
	public java.lang.Long getParentMCIID() throws OMRuntimeException {
		final java.lang.String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					METHOD, "Entry");
		}

		final int index = PARENT_MCIID;

		// Null when no parent id was set.
		final Long value = (Long) mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, 
					METHOD, "Exit");
		}
		return value;
	}

	public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
		this.mpm = mpm;
	}
	
	/**
	 * Returns the offset in milliseconds between the default timezone and GMT time
	 * taking into account DST if applicable.
	 * @return offset between the default timezone and GMT as milliseconds
	 */
  
	protected long getServerTimeZoneOffset(long date){
		// The offset is taken for the given instant, so daylight saving at that moment counts.
		// Example: a zone at UTC+1 with summer time gives 7,200,000 in summer and 3,600,000 in
		// winter.
		return TimeZone.getDefault().getOffset(date);
	}
	
	/**
	 * Returns an AlphaBlox compatible date value
	 * 
	 * The timestamp value is piggy backed on the java.sql.Date object and
	 * adjusted to the GMT time equivalent:
	 * 		* Timestamp to GMT equiv. (drop the time info)
	 *       
	 * @param long representation of a date/time value
	 * @return a java.sql.Date object with the time values reset to 0 in gmt
	 */
	protected java.util.Date getAlphaBloxDateValue(long date){
		
		// The calendar is set to UTC so that, after the shift below, its fields read as the
		// server's local wall-clock time. Clearing the time fields then leaves the server's local
		// day, labelled as midnight UTC.
		java.util.Calendar alphaBloxCalendar = 
			java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Example with the server at UTC+2 (offset 7,200,000 ms): an instant at 23:30 UTC becomes
		// 01:30 of the next day. The result is midnight UTC of that next day, which is the
		// server's local date.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);

		// Returned as java.sql.Date, the form written into the AB_* columns.
		return new Date(alphaBloxCalendar.getTimeInMillis());
	}
	
	/**
	 * Returns an AlphaBlox compatible time value
	 * 
	 * The time value is piggy backed on a java.sql.Time object and adjusted 
	 * to the GMT equivalent as follows:
	 * 		* Date portion reset to January 1 of the year 1 AD.
	 * 		* Alphabox Time to GMT (dropping the date info)
	 * 
	 * @param date long representation of a date/time value
	 * @return a Time object with a fixed date value (January 1, 1 AD)
	 */
	protected java.sql.Time getAlphaBloxTimeValue(long date){
		
		//Processing is same as alphablox date processing, except we are only 
		//interested in the time component.
		Calendar alphaBloxCalendar = 
			GregorianCalendar.getInstance(
					TimeZone.getTimeZone("UTC"));
		// Same shift as the date variant. The date is then pinned to 1 January of year 1 AD, which
		// keeps hours, minutes and seconds and drops milliseconds. Example with the server at
		// UTC-5: 14:05:30.250 UTC becomes 09:05:30 on that fixed date.
		alphaBloxCalendar.setTimeInMillis(date + 
				getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.YEAR,1);
		alphaBloxCalendar.set(Calendar.MONTH,0);
		alphaBloxCalendar.set(Calendar.DATE,1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		// The era is set explicitly because year 1 alone does not say AD or BC in a Gregorian
		// calendar.
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);

		return new Time(alphaBloxCalendar.getTimeInMillis());
	}
	
	/**
	 * Timestamp alphabloxTimestamp = date + the timezone offset
	 * 
	 * @param date long representation of a date/time value
	 * 
	 * @return a timestamp with a correct epoch representation for alphabox
	 */
	protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
		// Shifts the instant by the server offset so that its fields read as local wall-clock
		// time. Example at UTC-5 (offset -18,000,000 ms): 12:00 UTC becomes 07:00.
		return new Timestamp((date + getServerTimeZoneOffset(date)));
	}
}
