/*
 * Maps one monitoring context instance onto a single database row cached in a MonitorContext,
 * whose field positions follow the fieldNames, metricUsage and metricTypes arrays. Typed set,
 * create and get methods convert between Xs wrapper values and column objects, writing a typed
 * SQLNull for absent values and filling companion TZ_ offset and AB_ day columns beside each date
 * and date-time metric. addMonitoringContext prepares a new row and either inserts it at once or
 * flags it so the next updateMonitoringContext inserts it. Later calls write changes through the
 * MonitorPersistentManager, which setMonitorPersistentMgr must supply first. Stopwatch, trigger,
 * termination and deletion state live in the same row.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanInquireVdaEcrCoordinatorBP;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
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
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Persistent monitoring context bean for InquireVdaEcrCoordinatorBP, backed by a MonitorContext.
 */

public class BeanInquireVdaEcrCoordinatorBP extends BaseBeanInquireVdaEcrCoordinatorBP implements InquireVdaEcrCoordinatorBP {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008."; //$NON-NLS-1$
	
	public final static long serialVersionUID = 610L;
    /**
     * Class-wide sequence read by the beanCount initializer below; it starts at 1 and is shared by
     * every instance of this class.
     */
    public static int counter=1;
    /**
     * Taken once per construction by post-increment: the first bean built gets 1 and leaves
     * counter at 2, the next gets 2. Within this class it is read only to build LOGGER_NAME.
     */
    private int beanCount = counter++;
	/**
	 * Passed as the source-class argument of the logp calls in this class, so trace lines from
	 * different beans differ by their suffix, for example the name followed by ":3" for the third
	 * bean built.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.BeanInquireVdaEcrCoordinatorBP" + ":" + beanCount;
	/**
	 * One logger shared by all beans and created with a resource bundle name; telling beans apart
	 * in traces relies on LOGGER_NAME, not on separate loggers.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.BeanInquireVdaEcrCoordinatorBP","com.ibm.wbimonitor.server.common.runtimeMessages");


	public final static String MC_DEF_ID = "NQRVDCRCRDN";



	/**
	 * Database id of the row; stays -1 until insertMonitoringContext or setMonitoringContext
	 * copies mc.getMciId() into it. getPersistentInstanceID returns it as is, while
	 * getContextInstanceID wraps it only when it is positive.
	 */
	private long instanceID = -1;
	/**
	 * Wrapper of instanceID built by getContextInstanceID on its first call with a positive id;
	 * later calls return this cached object rather than building a new one.
	 */
	private XsInteger contextInstanceID = null;
	/**
	 * Manager that performs the insert and update statements; it stays null until
	 * setMonitorPersistentMgr is called, so updateMonitoringContext and any insert need it set
	 * first.
	 */
	private MonitorPersistentManager mpm = null;

	// Marker value for "not terminated"
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	/**
	 * Same instant as TERMINATION_NULL but as a java.sql.Date. Clones of it go into an AB_ column
	 * whenever a time value is absent, so the shared object is not placed in a row directly and a
	 * change made to one row's Date cannot alter the marker.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());




	// Column names, in the order of their field index in MonitorContext
	
    private static final String [] fieldNames = {
        "MCIID",
        "PARENT_MCIID",
        "CREATION_TIME",
        "AB_CREATION_TIME",
        "TERMINATION_TIME",
        "AB_TERMINATION_TIME",
        "READY_FOR_DELETE",
        "M_INQUIREVDACRCRDNTRBPNSTNCD",
        "M_INQUIRE_VDA_ECR_HT_STARTTM",
        "TZ_INQUIRE_VDA_ECR_HT_STARTTM",
        "AB_INQUIRE_VDA_ECR_HT_STARTTM",
        "M_INQUIRE_VDA_ECR_HT_END_TIM",
        "TZ_INQUIRE_VDA_ECR_HT_END_TIM",
        "AB_INQUIRE_VDA_ECR_HT_END_TIM",
        "M_INQUIRE_VDA_ECR_HT_STATE",
        "M_INQUIREVDACRCRDNTRBPSTRTTM",
        "TZ_INQUIREVDACRCRDNTRBPSTRTTM",
        "AB_INQUIREVDACRCRDNTRBPSTRTTM",
        "M_INQUIREVDAECRCOORDNTRBPSTT",
        "M_ECR_ID",
        "M_START_TIME",
        "TZ_START_TIME",
        "AB_START_TIME",
        "M_ACCEPTANCE_TIME",
        "TZ_ACCEPTANCE_TIME",
        "AB_ACCEPTANCE_TIME",
        "M_ACCEPTANCE_DURATION",
        "M_START_TIME_FOR_HT",
        "TZ_START_TIME_FOR_HT",
        "AB_START_TIME_FOR_HT",
        "T2_INQUIRE_VDCRHTLPSDDRTNFRKP",
        "T1_INQUIRE_VDCRHTLPSDDRTNFRKP",
        "T2_INQUIREVDCRHTLPSDDRTNFRMSR",
        "T1_INQUIREVDCRHTLPSDDRTNFRMSR",
        "T2_INQUIRE_VDA_ECR_HTLPSDDRTN",
        "T1_INQUIRE_VDA_ECR_HTLPSDDRTN",
        "T2_PENDING_DURATION_FOR_KPI_",
        "T1_PENDING_DURATION_FOR_KPI_",
        "LE_REPLY_TRIGGER",
        "LE_REQUEST_TRIGGER",
        "LE_EXIT_TRIGGER",
        "LE_EXIT_TRIGGER_FOR_HT"
    };

	// Usage code of each field
    private static final int [] metricUsage = {
        0,
        2,
        1,
        3,
        2,
        3,
        2,
        2,
        2,
        2,
        3,
        2,
        2,
        3,
        2,
        2,
        2,
        3,
        2,
        2,
        4,
        2,
        3,
        4,
        2,
        3,
        4,
        4,
        2,
        3,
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
        2
    };


	// Type code of each field
    private static final int [] metricTypes = {  
        2,
        2,
        3,
        7,
        3,
        7,
        2,
        1,
        6,
        2,
        7,
        6,
        2,
        7,
        1,
        6,
        2,
        7,
        1,
        1,
        6,
        2,
        7,
        6,
        2,
        7,
        2,
        6,
        2,
        7,
        2,
        3,
        2,
        3,
        2,
        3,
        2,
        3,
        2,
        2,
        2,
        2 
    };



    /**
     * Row cache for this bean: field i holds column fieldNames[i] with usage metricUsage[i] and
     * type metricTypes[i]. It is replaced whole by setMonitoringContext and by the object
     * insertMonitoringContext gets back, so a reference taken earlier may no longer be the one
     * this bean writes to. Its constructor arguments must match getMonitorContextTemplate.
     */
    private MonitorContext mc = new MonitorContext("ENGINEERINGCHANGEREQSTMMDL", "MCT_NQRVDCRCRDN_20090706125716", fieldNames, metricUsage, metricTypes);


	// Static constants defined for each component field
    private static final int MCIID            		= 0;
    /**
     * Positions into mc; each must equal the entry's index in fieldNames and both code arrays,
     * e.g. M_ECR_ID is 19 and fieldNames[19] is "M_ECR_ID". Adding a column in the middle means
     * shifting every later constant and all three arrays together, or accessors would read and
     * write the wrong columns.
     */
    private static final int PARENT_MCIID        	= 1;
    private static final int CREATION_TIME   		= 2;
    private static final int AB_CREATION_TIME    	= 3;
    private static final int TERMINATION_TIME   	= 4;
    private static final int AB_TERMINATION_TIME 	= 5;
    private static final int READY_FOR_DELETE 		= 6;
    private static final int M_INQUIREVDACRCRDNTRBPNSTNCD		= 7;
    private static final int M_INQUIRE_VDA_ECR_HT_STARTTM		= 8;
    private static final int TZ_INQUIRE_VDA_ECR_HT_STARTTM		= 9;
    private static final int AB_INQUIRE_VDA_ECR_HT_STARTTM		= 10;
    private static final int M_INQUIRE_VDA_ECR_HT_END_TIM		= 11;
    private static final int TZ_INQUIRE_VDA_ECR_HT_END_TIM		= 12;
    private static final int AB_INQUIRE_VDA_ECR_HT_END_TIM		= 13;
    private static final int M_INQUIRE_VDA_ECR_HT_STATE		= 14;
    private static final int M_INQUIREVDACRCRDNTRBPSTRTTM		= 15;
    private static final int TZ_INQUIREVDACRCRDNTRBPSTRTTM		= 16;
    private static final int AB_INQUIREVDACRCRDNTRBPSTRTTM		= 17;
    private static final int M_INQUIREVDAECRCOORDNTRBPSTT		= 18;
    private static final int M_ECR_ID		= 19;
    private static final int M_START_TIME		= 20;
    private static final int TZ_START_TIME		= 21;
    private static final int AB_START_TIME		= 22;
    private static final int M_ACCEPTANCE_TIME		= 23;
    private static final int TZ_ACCEPTANCE_TIME		= 24;
    private static final int AB_ACCEPTANCE_TIME		= 25;
    private static final int M_ACCEPTANCE_DURATION		= 26;
    private static final int M_START_TIME_FOR_HT		= 27;
    private static final int TZ_START_TIME_FOR_HT		= 28;
    private static final int AB_START_TIME_FOR_HT		= 29;
    private static final int T2_INQUIRE_VDCRHTLPSDDRTNFRKP		= 30;
    private static final int T1_INQUIRE_VDCRHTLPSDDRTNFRKP		= 31;
    private static final int T2_INQUIREVDCRHTLPSDDRTNFRMSR		= 32;
    private static final int T1_INQUIREVDCRHTLPSDDRTNFRMSR		= 33;
    private static final int T2_INQUIRE_VDA_ECR_HTLPSDDRTN		= 34;
    private static final int T1_INQUIRE_VDA_ECR_HTLPSDDRTN		= 35;
    private static final int T2_PENDING_DURATION_FOR_KPI_		= 36;
    private static final int T1_PENDING_DURATION_FOR_KPI_		= 37;
    private static final int LE_REPLY_TRIGGER		= 38;
    private static final int LE_REQUEST_TRIGGER		= 39;
    private static final int LE_EXIT_TRIGGER		= 40;
    private static final int LE_EXIT_TRIGGER_FOR_HT		= 41;




	/**
	 * Only forwards the Config to the base class; the row is already allocated by the mc
	 * initializer, and getConfig() later supplies the string-length policy and the model id and
	 * version used in the SEVERE log.
	 */
	public BeanInquireVdaEcrCoordinatorBP (Config config) {
		super(config);
    }


	//component setter and getter

	public void setM_InquireVdaEcrCoordinatorBP_Instance_ID (XsString value) throws OMRuntimeException {
		// Validates and stores the instance-id metric as a plain String, or a VARCHAR SQLNull when
		// value is null. More than 256 characters always fails; when the error-handling config
		// asks for it, the UTF-8 byte length must also fit in 256, so multi-byte text can fail
		// while under the character limit.
		String METHOD = "setM_InquireVdaEcrCoordinatorBP_Instance_ID";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_InquireVdaEcrCoordinatorBP_Instance_ID", "Entry with XsString  value: " + value);
		}
		int index = M_INQUIREVDACRCRDNTRBPNSTNCD;

		if (value != null ) {
			// The maximum length of the metric is hard-coded as 256
		    if (value.toString().length() > 256){
		    		throw new StringTooLongException("InquireVdaEcrCoordinatorBP Instance ID", value.toString());
		    }

		    // Byte check example: 150 characters that each encode to two UTF-8 bytes give 300
		    // bytes, which throws StringTooLongException here although the character check above
		    // passed. With the option off, that same string is stored.
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
	                try {
	                	int serializedLength = value.toString().getBytes("UTF-8").length;
	                	if (serializedLength > 256){
	                	    throw new StringTooLongException("InquireVdaEcrCoordinatorBP Instance ID", value.toString()); 
	                	}
	       			} catch (UnsupportedEncodingException e) {
	       				// UTF-8 is a charset every Java platform must support, so this wrap of the
	       				// checked exception is not expected to run; it only turns the checked type
	       				// into OMRuntimeException.
	       				throw new OMRuntimeException(e);
	       			}
		    }
			mc.setFieldValue(index, value.toString());
		} else {
			// Stored as a typed SQLNull rather than Java null; the getter maps it back to null,
			// and the type tells the row which SQL type the empty column has.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
		
		
		
		
		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_InquireVdaEcrCoordinatorBP_Instance_ID", "Exit");
		 }
	}


	public void createM_InquireVdaEcrCoordinatorBP_Instance_ID (XsString value) throws OMRuntimeException {
		String METHOD = "createM_InquireVdaEcrCoordinatorBP_Instance_ID()";

		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_InquireVdaEcrCoordinatorBP_Instance_ID()", "Entry with XsString  value: " + value);
		 }
		// Unlike the setter, a null value here writes nothing and leaves whatever the field
		// already holds; only a non-null value goes through the setter's validation and storage.
		if ( value  == null) {			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_InquireVdaEcrCoordinatorBP_Instance_ID()", "Exit - not create - value is null");
			}
			return;			
		} else {
			setM_InquireVdaEcrCoordinatorBP_Instance_ID(value);
		}
		
		
		
		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_InquireVdaEcrCoordinatorBP_Instance_ID()", "Exit");
		 }		
	}

	
	public XsString getM_InquireVdaEcrCoordinatorBP_Instance_ID () throws OMRuntimeException {
		String METHOD = "getM_InquireVdaEcrCoordinatorBP_Instance_ID";
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_InquireVdaEcrCoordinatorBP_Instance_ID", "Entry");
		}
		int index = M_INQUIREVDACRCRDNTRBPNSTNCD;

		XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
		// A stored SQLNull and an unset field (Java null) both give null. Any other content is
		// cast to String and rewrapped, so the field must only ever be written with a String, as
		// the setter does.
		if ( value != null && value instanceof SQLNull) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_InquireVdaEcrCoordinatorBP_Instance_ID", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn= value == null ? null : new XsString((String)value);
		
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_InquireVdaEcrCoordinatorBP_Instance_ID", "Exit -- Return Value="+valueToReturn);
		}		
		return valueToReturn;
	}
	
	/**
	 * Stores the date-time in three columns: the timestamp wrapped with its offset, the offset
	 * alone in the TZ_ column, and the server-local day in the AB_ column. A value without a
	 * timezone keeps a null offset in the wrapper and a BIGINT SQLNull in TZ_.
	 */
	public void setM_Inquire_VDA_ECR_HT_Start_Time (XsDateTime value) throws OMRuntimeException {
		String METHOD = "setM_Inquire_VDA_ECR_HT_Start_Time";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Inquire_VDA_ECR_HT_Start_Time", "Entry with XsDateTime  value: " + value);
		}
		int index = M_INQUIRE_VDA_ECR_HT_STARTTM;
		if (value != null ) {
			Timestamp timestamp = value.getTimestamp();
			if (value.isTimezoned().toBoolean()) {
				// Offset in whole minutes: a +05:30 zone is 19,800,000 ms, and 19,800,000 / 60000
				// = 330. Integer division drops any seconds part of an offset.
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;
				mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
				mc.setFieldValue(TZ_INQUIRE_VDA_ECR_HT_STARTTM, new Long(timeZoneOffset));
			} else {
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_INQUIRE_VDA_ECR_HT_STARTTM, new SQLNull(java.sql.Types.BIGINT));
			}
			// The AB_ day comes from the timestamp's instant shifted by the server zone, not from
			// the value's own zone, so two values with different offsets at the same instant get
			// the same day.
			mc.setFieldValue(AB_INQUIRE_VDA_ECR_HT_STARTTM, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			// All three columns are reset together so no stale offset or day from an earlier value
			// survives the clear.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(TZ_INQUIRE_VDA_ECR_HT_STARTTM, new SQLNull(java.sql.Types.BIGINT));
			mc.setFieldValue(AB_INQUIRE_VDA_ECR_HT_STARTTM, AB_NULL_DATE.clone());			
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Inquire_VDA_ECR_HT_Start_Time", "Exit");
		}
	}


	public void createM_Inquire_VDA_ECR_HT_Start_Time (XsDateTime value) throws OMRuntimeException {
		String METHOD = "createM_Inquire_VDA_ECR_HT_Start_Time()";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquire_VDA_ECR_HT_Start_Time()", "Entry with XsDateTime  value: " + value);
		}	
		// For a null value only the AB_ column gets the marker date; the timestamp and TZ_ columns
		// keep what they held, unlike the setter, which also writes SQLNull into both.
		if ( value  == null) {			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquire_VDA_ECR_HT_Start_Time()", "Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_INQUIRE_VDA_ECR_HT_STARTTM, AB_NULL_DATE.clone());			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquire_VDA_ECR_HT_Start_Time()", "Exit - not create - value is null");
			}
			return;			
		} else {
			setM_Inquire_VDA_ECR_HT_Start_Time(value);
		}
		
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquire_VDA_ECR_HT_Start_Time()", "Exit");
		 }		
	}

	
	public XsDateTime getM_Inquire_VDA_ECR_HT_Start_Time () throws OMRuntimeException {
		String METHOD = "getM_Inquire_VDA_ECR_HT_Start_Time";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Inquire_VDA_ECR_HT_Start_Time", "Entry");
		}
		int index = M_INQUIRE_VDA_ECR_HT_STARTTM;

		XsDateTime valueToReturn = null;

        Object value = mc.getFieldValue(index);
		// SQLNull returns null at once. Otherwise the stored object must be a TimestampZoned; a
		// wrapper whose timestamp is null yields null as well.
		if ( value != null && value instanceof SQLNull) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Inquire_VDA_ECR_HT_Start_Time", "Exit -- value is null");
			}
			return null;
		}
		
		if ( value != null && ((TimestampZoned)value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
				// Rebuilds the offset as a duration: 330 minutes becomes 330 * 60000 = 19,800,000
				// ms, the reverse of the setter's division.
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes*60000));
			} else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Inquire_VDA_ECR_HT_Start_Time", "Exit -- Return Value="+valueToReturn);
		}		
		return valueToReturn;
	}
	
	public void setM_Inquire_VDA_ECR_HT_End_Time (XsDateTime value) throws OMRuntimeException {
		String METHOD = "setM_Inquire_VDA_ECR_HT_End_Time";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Inquire_VDA_ECR_HT_End_Time", "Entry with XsDateTime  value: " + value);
		}
		int index = M_INQUIRE_VDA_ECR_HT_END_TIM;
		// Same three-column scheme as the start time, writing the END_TIM columns; index and the
		// TZ_ and AB_ constants must all name this metric, or the companion columns would describe
		// another one.
		if (value != null ) {
			Timestamp timestamp = value.getTimestamp();
			if (value.isTimezoned().toBoolean()) {
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;
				mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
				mc.setFieldValue(TZ_INQUIRE_VDA_ECR_HT_END_TIM, new Long(timeZoneOffset));
			} else {
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_INQUIRE_VDA_ECR_HT_END_TIM, new SQLNull(java.sql.Types.BIGINT));
			}
			mc.setFieldValue(AB_INQUIRE_VDA_ECR_HT_END_TIM, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(TZ_INQUIRE_VDA_ECR_HT_END_TIM, new SQLNull(java.sql.Types.BIGINT));
			mc.setFieldValue(AB_INQUIRE_VDA_ECR_HT_END_TIM, AB_NULL_DATE.clone());			
		}
		
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Inquire_VDA_ECR_HT_End_Time", "Exit");
		}
	}


	public void createM_Inquire_VDA_ECR_HT_End_Time (XsDateTime value) throws OMRuntimeException {
		String METHOD = "createM_Inquire_VDA_ECR_HT_End_Time()";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquire_VDA_ECR_HT_End_Time()", "Entry with XsDateTime  value: " + value);
		}
		
		// As with the start time, a null value only resets the AB_ end-time column and leaves the
		// timestamp and its TZ_ column untouched.
		if ( value  == null) {			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquire_VDA_ECR_HT_End_Time()", "Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_INQUIRE_VDA_ECR_HT_END_TIM, AB_NULL_DATE.clone());			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquire_VDA_ECR_HT_End_Time()", "Exit - not create - value is null");
			}
			return;			
		} else {
			setM_Inquire_VDA_ECR_HT_End_Time(value);
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquire_VDA_ECR_HT_End_Time()", "Exit");
		 }		
	}

	
	public XsDateTime getM_Inquire_VDA_ECR_HT_End_Time () throws OMRuntimeException {
		String METHOD = "getM_Inquire_VDA_ECR_HT_End_Time";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Inquire_VDA_ECR_HT_End_Time", "Entry");
		}
		int index = M_INQUIRE_VDA_ECR_HT_END_TIM;

		XsDateTime valueToReturn = null;

        Object value = mc.getFieldValue(index);
		if ( value != null && value instanceof SQLNull) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Inquire_VDA_ECR_HT_End_Time", "Exit -- value is null");
			}
			return null;
		}
		
		// The offset may be null on a stored value written without a timezone; the XsDateTime is
		// then built with no timezone rather than a zero offset.
		if ( value != null && ((TimestampZoned)value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes*60000));
			} else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Inquire_VDA_ECR_HT_End_Time", "Exit -- Return Value="+valueToReturn);
		}		
		return valueToReturn;
	}
	
	public void setM_Inquire_VDA_ECR_HT_State (XsString value) throws OMRuntimeException {
		String METHOD = "setM_Inquire_VDA_ECR_HT_State";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Inquire_VDA_ECR_HT_State", "Entry with XsString  value: " + value);
		}
		int index = M_INQUIRE_VDA_ECR_HT_STATE;

		// Same 256-character and optional 256-byte limits as the instance id; the label passed to
		// StringTooLongException is what names this metric in the error.
		if (value != null ) {
			// The maximum length of the metric is hard-coded as 256
		    if (value.toString().length() > 256){
		    		throw new StringTooLongException("Inquire VDA ECR HT State", value.toString());
		    }

		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
	                try {
	                	int serializedLength = value.toString().getBytes("UTF-8").length;
	                	if (serializedLength > 256){
	                	    throw new StringTooLongException("Inquire VDA ECR HT State", value.toString()); 
	                	}
	       			} catch (UnsupportedEncodingException e) {
	       				throw new OMRuntimeException(e);
	       			}
		    }
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
		
		
		
		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Inquire_VDA_ECR_HT_State", "Exit");
		 }
	}


	public void createM_Inquire_VDA_ECR_HT_State (XsString value) throws OMRuntimeException {
		String METHOD = "createM_Inquire_VDA_ECR_HT_State()";

		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquire_VDA_ECR_HT_State()", "Entry with XsString  value: " + value);
		 }
		// A null state is ignored here rather than stored as SQLNull, so a create call cannot
		// clear a state set earlier.
		if ( value  == null) {			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquire_VDA_ECR_HT_State()", "Exit - not create - value is null");
			}
			return;			
		} else {
			setM_Inquire_VDA_ECR_HT_State(value);
		}
		
		
		
		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquire_VDA_ECR_HT_State()", "Exit");
		 }		
	}

	
	public XsString getM_Inquire_VDA_ECR_HT_State () throws OMRuntimeException {
		String METHOD = "getM_Inquire_VDA_ECR_HT_State";
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Inquire_VDA_ECR_HT_State", "Entry");
		}
		int index = M_INQUIRE_VDA_ECR_HT_STATE;

		XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
		// Same null mapping as the other string getters: SQLNull and an unset field both read as
		// null.
		if ( value != null && value instanceof SQLNull) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Inquire_VDA_ECR_HT_State", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn= value == null ? null : new XsString((String)value);
		
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Inquire_VDA_ECR_HT_State", "Exit -- Return Value="+valueToReturn);
		}		
		return valueToReturn;
	}
	
	public void setM_InquireVdaEcrCoordinatorBP_Start_Time (XsDateTime value) throws OMRuntimeException {
		String METHOD = "setM_InquireVdaEcrCoordinatorBP_Start_Time";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_InquireVdaEcrCoordinatorBP_Start_Time", "Entry with XsDateTime  value: " + value);
		}
		int index = M_INQUIREVDACRCRDNTRBPSTRTTM;
		// Date-time metric stored like the HT times; the AB_ day is filled from the instant
		// whether or not the value carried a timezone.
		if (value != null ) {
			Timestamp timestamp = value.getTimestamp();
			if (value.isTimezoned().toBoolean()) {
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;
				mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
				mc.setFieldValue(TZ_INQUIREVDACRCRDNTRBPSTRTTM, new Long(timeZoneOffset));
			} else {
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_INQUIREVDACRCRDNTRBPSTRTTM, new SQLNull(java.sql.Types.BIGINT));
			}
			mc.setFieldValue(AB_INQUIREVDACRCRDNTRBPSTRTTM, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(TZ_INQUIREVDACRCRDNTRBPSTRTTM, new SQLNull(java.sql.Types.BIGINT));
			mc.setFieldValue(AB_INQUIREVDACRCRDNTRBPSTRTTM, AB_NULL_DATE.clone());			
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_InquireVdaEcrCoordinatorBP_Start_Time", "Exit");
		}
	}


	public void createM_InquireVdaEcrCoordinatorBP_Start_Time (XsDateTime value) throws OMRuntimeException {
		String METHOD = "createM_InquireVdaEcrCoordinatorBP_Start_Time()";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_InquireVdaEcrCoordinatorBP_Start_Time()", "Entry with XsDateTime  value: " + value);
		}	
		if ( value  == null) {			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_InquireVdaEcrCoordinatorBP_Start_Time()", "Setting AB_NULL - value is null");
			}
			// Null only writes the AB_ marker; the BP start timestamp and its TZ_ column are not
			// reset by this path.
			mc.setFieldValue(AB_INQUIREVDACRCRDNTRBPSTRTTM, AB_NULL_DATE.clone());			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_InquireVdaEcrCoordinatorBP_Start_Time()", "Exit - not create - value is null");
			}
			return;			
		} else {
			setM_InquireVdaEcrCoordinatorBP_Start_Time(value);
		}
		
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_InquireVdaEcrCoordinatorBP_Start_Time()", "Exit");
		 }		
	}

	
	public XsDateTime getM_InquireVdaEcrCoordinatorBP_Start_Time () throws OMRuntimeException {
		String METHOD = "getM_InquireVdaEcrCoordinatorBP_Start_Time";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_InquireVdaEcrCoordinatorBP_Start_Time", "Entry");
		}
		int index = M_INQUIREVDACRCRDNTRBPSTRTTM;

		XsDateTime valueToReturn = null;

        Object value = mc.getFieldValue(index);
		if ( value != null && value instanceof SQLNull) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_InquireVdaEcrCoordinatorBP_Start_Time", "Exit -- value is null");
			}
			return null;
		}
		
		// A timestamp is only rebuilt when the wrapper holds one, so an unset field returns null
		// without reaching the casts.
		if ( value != null && ((TimestampZoned)value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes*60000));
			} else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_InquireVdaEcrCoordinatorBP_Start_Time", "Exit -- Return Value="+valueToReturn);
		}		
		return valueToReturn;
	}
	
	public void setM_InquireVdaEcrCoordinatorBP_State (XsString value) throws OMRuntimeException {
		String METHOD = "setM_InquireVdaEcrCoordinatorBP_State";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_InquireVdaEcrCoordinatorBP_State", "Entry with XsString  value: " + value);
		}
		int index = M_INQUIREVDAECRCOORDNTRBPSTT;

		// Length checks mirror the other string metrics; on failure nothing is written, so the
		// previous state stays in the row.
		if (value != null ) {
			// The maximum length of the metric is hard-coded as 256
		    if (value.toString().length() > 256){
		    		throw new StringTooLongException("InquireVdaEcrCoordinatorBP State", value.toString());
		    }

		    // The byte check only runs when the error-handling config enables it; without it,
		    // strings up to 256 characters pass whatever their encoded size.
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
	                try {
	                	int serializedLength = value.toString().getBytes("UTF-8").length;
	                	if (serializedLength > 256){
	                	    throw new StringTooLongException("InquireVdaEcrCoordinatorBP State", value.toString()); 
	                	}
	       			} catch (UnsupportedEncodingException e) {
	       				throw new OMRuntimeException(e);
	       			}
		    }
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
		
		
		
		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_InquireVdaEcrCoordinatorBP_State", "Exit");
		 }
	}


	public void createM_InquireVdaEcrCoordinatorBP_State (XsString value) throws OMRuntimeException {
		String METHOD = "createM_InquireVdaEcrCoordinatorBP_State()";

		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_InquireVdaEcrCoordinatorBP_State()", "Entry with XsString  value: " + value);
		 }
		// Null returns early without calling the setter, so no SQLNull is written.
		if ( value  == null) {			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_InquireVdaEcrCoordinatorBP_State()", "Exit - not create - value is null");
			}
			return;			
		} else {
			setM_InquireVdaEcrCoordinatorBP_State(value);
		}
		
		
		
		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_InquireVdaEcrCoordinatorBP_State()", "Exit");
		 }		
	}

	
	public XsString getM_InquireVdaEcrCoordinatorBP_State () throws OMRuntimeException {
		String METHOD = "getM_InquireVdaEcrCoordinatorBP_State";
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_InquireVdaEcrCoordinatorBP_State", "Entry");
		}
		int index = M_INQUIREVDAECRCOORDNTRBPSTT;

		XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
		// The stored String is rewrapped each call, so every call returns a new XsString.
		if ( value != null && value instanceof SQLNull) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_InquireVdaEcrCoordinatorBP_State", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn= value == null ? null : new XsString((String)value);
		
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_InquireVdaEcrCoordinatorBP_State", "Exit -- Return Value="+valueToReturn);
		}		
		return valueToReturn;
	}
	
	public void setM_ECR_ID (XsString value) throws OMRuntimeException {
		String METHOD = "setM_ECR_ID";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ECR_ID", "Entry with XsString  value: " + value);
		}
		int index = M_ECR_ID;

		// The ECR id follows the same 256-character rule; a null value stores a VARCHAR SQLNull
		// through this setter, while createM_ECR_ID ignores null.
		if (value != null ) {
			// The maximum length of the metric is hard-coded as 256
		    if (value.toString().length() > 256){
		    		throw new StringTooLongException("ECR ID", value.toString());
		    }

		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
	                try {
	                	int serializedLength = value.toString().getBytes("UTF-8").length;
	                	if (serializedLength > 256){
	                	    throw new StringTooLongException("ECR ID", value.toString()); 
	                	}
	       			} catch (UnsupportedEncodingException e) {
	       				throw new OMRuntimeException(e);
	       			}
		    }
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
		
		
		
		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ECR_ID", "Exit");
		 }
	}


	public void createM_ECR_ID (XsString value) throws OMRuntimeException {
		String METHOD = "createM_ECR_ID()";

		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ECR_ID()", "Entry with XsString  value: " + value);
		 }
		// Only non-null values reach setM_ECR_ID from here.
		if ( value  == null) {			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ECR_ID()", "Exit - not create - value is null");
			}
			return;			
		} else {
			setM_ECR_ID(value);
		}
		
		
		
		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ECR_ID()", "Exit");
		 }		
	}

	
	public XsString getM_ECR_ID () throws OMRuntimeException {
		String METHOD = "getM_ECR_ID";
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ECR_ID", "Entry");
		}
		int index = M_ECR_ID;

		XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
		// SQLNull means the id was cleared through the setter; the result is null in that case and
		// when the field was never written.
		if ( value != null && value instanceof SQLNull) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ECR_ID", "Exit -- value is null");
			}
			return null;
		}
		valueToReturn= value == null ? null : new XsString((String)value);
		
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ECR_ID", "Exit -- Return Value="+valueToReturn);
		}		
		return valueToReturn;
	}
	
	public void setM_Start_Time (XsDate value) throws OMRuntimeException {
		String METHOD = "setM_Start_Time";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Start_Time", "Entry with XsDate  value: " + value);
		}
		int index = M_START_TIME;
		// This metric is non-nullable: null throws NullInNonNullableFieldException before any
		// column is touched. createM_Start_Time handles null itself and so does not throw.
		if ( value  == null) {
			throw new NullInNonNullableFieldException();
		}

		if (value != null ) {
			XsDateTime noonAtDateInUTC = null;
			Long timezoneOffset = null;
			// Retrieve the timezone in XsDuration format
			XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();
			// A date is kept as an instant near mid-day rather than midnight, which leaves about
			// twelve hours of margin on each side. With a +02:00 zone the starting instant is
			// moved by 2 hours and then 12 more, 14 hours in all, and expressed at zero offset.
			if (timezoneAsXsDuration != null) {
				// Now add a Duration of 12 hours to move to mid-day on the date in question
				// using the time zone offset for normalization
				noonAtDateInUTC = value.getStartingInstant().add(timezoneAsXsDuration).add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);
				// Offset in minutes as for date-time metrics, e.g. a -05:00 zone gives -18,000,000
				// / 60000 = -300; the same Long goes into the TimestampZoned and, when the date is
				// timezoned, into TZ_START_TIME.
				timezoneOffset = timezoneAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong()/60000;
			}
			else {
			    // Now add a Duration of 12 hours to move to mid-day on the date in question
			    noonAtDateInUTC = value.getStartingInstant().add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);
			    timezoneOffset = null;
			}
			// Now store the timestamp of this new time, in the actual date field.
			Timestamp noonAtDateInUTCtimestamp = noonAtDateInUTC.getTimestamp();
			// The TimestampZoned carries the offset even though getM_Start_Time later ignores it;
			// the TZ_ column is where the offset is kept apart from the instant.
			mc.setFieldValue(index, new TimestampZoned(noonAtDateInUTCtimestamp, timezoneOffset));
			// Set the time zone offset
			if (value.isTimezoned().toBoolean()) {
				mc.setFieldValue(TZ_START_TIME, timezoneOffset);
			} else {
				mc.setFieldValue(TZ_START_TIME, new SQLNull(java.sql.Types.BIGINT));
			}
			// Set the alphaBlox date column from the date seen in the local time zone
			XsDuration localTimezone = new XsDateTime().getTimezoneAsXsDuration();
			// The AB_ day is found by taking the UTC noon without its zone and reading it in the
			// server's current zone, taken from a fresh XsDateTime, so AB_START_TIME follows the
			// server offset at call time rather than the value's zone.
			XsDateTime noonAtDateInLocal = noonAtDateInUTC.getWithoutTimezone().getInTimezone(localTimezone);
			mc.setFieldValue(AB_START_TIME, new Date(noonAtDateInLocal.getPointOnTimeline().toLong()));
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(TZ_START_TIME, new SQLNull(java.sql.Types.BIGINT));
			mc.setFieldValue(AB_START_TIME, AB_NULL_DATE.clone());			
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Start_Time", "Exit");
		}
	}


	public void createM_Start_Time (XsDate value) throws OMRuntimeException {
		String METHOD = "createM_Start_Time()";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Start_Time()", "Entry with XsDate  value: " + value);
		}
		// Null here does not throw: it only puts the marker date into AB_START_TIME and skips the
		// setter, so the timestamp and TZ_ columns keep any earlier value.
		if ( value  == null) {			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Start_Time()", "Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_START_TIME, AB_NULL_DATE.clone());			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Start_Time()", "Exit - not create - value is null");
			}
			return;			
		} else {
			setM_Start_Time(value);
		}
		
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Start_Time()", "Exit");
		 }		
	}

	
	public XsDate getM_Start_Time () throws OMRuntimeException {
		String METHOD = "getM_Start_Time";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Start_Time", "Entry");
		}
		int index = M_START_TIME;

		XsDate valueToReturn = null;

        Object value = mc.getFieldValue(index);
		if ( value != null && value instanceof SQLNull) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Start_Time", "Exit -- value is null");
			}
			return null;
		}
		
		// Only the noon timestamp is turned back into an XsDate; the stored offset is not passed
		// on, so this getter does not restore the date's original timezone.
		if ( value != null && ((TimestampZoned)value).timestamp != null) {
			valueToReturn = new XsDate(((TimestampZoned)value).timestamp);		
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Start_Time", "Exit -- Return Value="+valueToReturn);
		}		
		return valueToReturn;
	}
	
	public void setM_Acceptance_Time (XsDate value) throws OMRuntimeException {
		String METHOD = "setM_Acceptance_Time";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Acceptance_Time", "Entry with XsDate  value: " + value);
		}
		int index = M_ACCEPTANCE_TIME;
		// Non-nullable like the start date; a null argument throws before any of the three
		// acceptance columns change.
		if ( value  == null) {
			throw new NullInNonNullableFieldException();
		}

		if (value != null ) {
			XsDateTime noonAtDateInUTC = null;
			Long timezoneOffset = null;
			// Retrieve the timezone in XsDuration format
			XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();
			// Same noon normalisation as setM_Start_Time: starting instant plus the zone offset
			// plus twelve hours, read at offset zero, or just plus twelve hours for a date without
			// a zone.
			if (timezoneAsXsDuration != null) {
				// Now add a Duration of 12 hours to move to mid-day on the date in question
				// using the time zone offset for normalization
				noonAtDateInUTC = value.getStartingInstant().add(timezoneAsXsDuration).add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);
				timezoneOffset = timezoneAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong()/60000;
			}
			else {
			    // Now add a Duration of 12 hours to move to mid-day on the date in question
			    noonAtDateInUTC = value.getStartingInstant().add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);
			    timezoneOffset = null;
			}
			// Now store the timestamp of this new time, in the actual date field.
			Timestamp noonAtDateInUTCtimestamp = noonAtDateInUTC.getTimestamp();
			mc.setFieldValue(index, new TimestampZoned(noonAtDateInUTCtimestamp, timezoneOffset));
			// Set the time zone offset
			if (value.isTimezoned().toBoolean()) {
				// TZ_ACCEPTANCE_TIME gets the minute offset only for a timezoned date; otherwise a
				// BIGINT SQLNull marks it empty.
				mc.setFieldValue(TZ_ACCEPTANCE_TIME, timezoneOffset);
			} else {
				mc.setFieldValue(TZ_ACCEPTANCE_TIME, new SQLNull(java.sql.Types.BIGINT));
			}
			// Set the alphaBlox date column from the date seen in the local time zone
			XsDuration localTimezone = new XsDateTime().getTimezoneAsXsDuration();
			// The AB_ acceptance day uses the server zone found at call time, so the same date
			// stored on servers in different zones can give different AB_ values.
			XsDateTime noonAtDateInLocal = noonAtDateInUTC.getWithoutTimezone().getInTimezone(localTimezone);
			mc.setFieldValue(AB_ACCEPTANCE_TIME, new Date(noonAtDateInLocal.getPointOnTimeline().toLong()));
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(TZ_ACCEPTANCE_TIME, new SQLNull(java.sql.Types.BIGINT));
			mc.setFieldValue(AB_ACCEPTANCE_TIME, AB_NULL_DATE.clone());			
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Acceptance_Time", "Exit");
		}
	}


	public void createM_Acceptance_Time (XsDate value) throws OMRuntimeException {
		String METHOD = "createM_Acceptance_Time()";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Acceptance_Time()", "Entry with XsDate  value: " + value);
		}
		if ( value  == null) {			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Acceptance_Time()", "Setting AB_NULL - value is null");
			}
			// Null writes only the AB_ marker and returns, avoiding the setter's
			// NullInNonNullableFieldException.
			mc.setFieldValue(AB_ACCEPTANCE_TIME, AB_NULL_DATE.clone());			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Acceptance_Time()", "Exit - not create - value is null");
			}
			return;			
		} else {
			setM_Acceptance_Time(value);
		}
		
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Acceptance_Time()", "Exit");
		 }		
	}

	
	public XsDate getM_Acceptance_Time () throws OMRuntimeException {
		String METHOD = "getM_Acceptance_Time";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Acceptance_Time", "Entry");
		}
		int index = M_ACCEPTANCE_TIME;

		XsDate valueToReturn = null;

        Object value = mc.getFieldValue(index);
		if ( value != null && value instanceof SQLNull) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Acceptance_Time", "Exit -- value is null");
			}
			return null;
		}
		
		// As for the start date, a TimestampZoned with a null timestamp yields null rather than a
		// date.
		if ( value != null && ((TimestampZoned)value).timestamp != null) {
			valueToReturn = new XsDate(((TimestampZoned)value).timestamp);		
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Acceptance_Time", "Exit -- Return Value="+valueToReturn);
		}		
		return valueToReturn;
	}
	
	public void setM_Acceptance_Duration (XsInteger value) throws OMRuntimeException {
		String METHOD = "setM_Acceptance_Duration";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Acceptance_Duration", "Entry with XsInteger  value: " + value);
		}
		int index = M_ACCEPTANCE_DURATION;
		// Non-nullable integer: null throws here, before the range check.
		if ( value  == null) {
			throw new NullInNonNullableFieldException();
		}

		if (value != null ) {
			// Bounds are XsInteger.MAX and XsInteger.MIN; a value outside them throws
			// NumberOutOfRangeException with the label "acceptance_duration", so toLong below only
			// sees values within that range.
			if ((value.greaterThan(XsInteger.MAX)).toBoolean() || (value.lessThan(XsInteger.MIN)).toBoolean()) { 			
				throw new NumberOutOfRangeException("acceptance_duration", value.toString()); 
			} 	
			// Stored as a boxed Long in a BIGINT-style field; getM_Acceptance_Duration casts it
			// back to Long.
			mc.setFieldValue(index, new Long(value.toLong()));
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		
		
		
		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Acceptance_Duration", "Exit");
		 }
	}


	public void createM_Acceptance_Duration (XsInteger value) throws OMRuntimeException {
		String METHOD = "createM_Acceptance_Duration()";

		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Acceptance_Duration()", "Entry with XsInteger  value: " + value);
		 }
		// Null skips the setter and so avoids its NullInNonNullableFieldException; the field keeps
		// its earlier value.
		if ( value  == null) {			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Acceptance_Duration()", "Exit - not create - value is null");
			}
			return;			
		} else {
			setM_Acceptance_Duration(value);
		}
		
		
		
		 if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Acceptance_Duration()", "Exit");
		 }		
	}

	
	public XsInteger getM_Acceptance_Duration () throws OMRuntimeException {
		String METHOD = "getM_Acceptance_Duration";
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Acceptance_Duration", "Entry");
		}
		int index = M_ACCEPTANCE_DURATION;

		XsInteger valueToReturn = null;
        Object value = mc.getFieldValue(index);
		if ( value != null && value instanceof SQLNull) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Acceptance_Duration", "Exit -- value is null");
			}
			return null;
		}
		// An unset field reads as null, not zero; only a stored Long yields a number.
		valueToReturn= value == null ? null : new XsInteger((((Long)value).longValue()));
		
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Acceptance_Duration", "Exit -- Return Value="+valueToReturn);
		}		
		return valueToReturn;
	}
	
	public void setM_Start_Time_For_HT (XsDate value) throws OMRuntimeException {
		String METHOD = "setM_Start_Time_For_HT";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Start_Time_For_HT", "Entry with XsDate  value: " + value);
		}
		int index = M_START_TIME_FOR_HT;
		// The third non-nullable date metric; null throws before the _FOR_HT columns change.
		if ( value  == null) {
			throw new NullInNonNullableFieldException();
		}

		if (value != null ) {
			XsDateTime noonAtDateInUTC = null;
			Long timezoneOffset = null;
			// Retrieve the timezone in XsDuration format
			XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();
			// Same normalisation as the other date metrics; a date without a zone is moved by
			// twelve hours only, and its offset stays null.
			if (timezoneAsXsDuration != null) {
				// Now add a Duration of 12 hours to move to mid-day on the date in question
				// using the time zone offset for normalization
				noonAtDateInUTC = value.getStartingInstant().add(timezoneAsXsDuration).add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);
				timezoneOffset = timezoneAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong()/60000;
			}
			else {
			    // Now add a Duration of 12 hours to move to mid-day on the date in question
			    noonAtDateInUTC = value.getStartingInstant().add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);
			    timezoneOffset = null;
			}
			// Now store the timestamp of this new time, in the actual date field.
			Timestamp noonAtDateInUTCtimestamp = noonAtDateInUTC.getTimestamp();
			// Stored with setFieldValue like the other metrics, so the change is written by the
			// next updateMonitoringContext.
			mc.setFieldValue(index, new TimestampZoned(noonAtDateInUTCtimestamp, timezoneOffset));
			// Set the time zone offset
			if (value.isTimezoned().toBoolean()) {
				mc.setFieldValue(TZ_START_TIME_FOR_HT, timezoneOffset);
			} else {
				mc.setFieldValue(TZ_START_TIME_FOR_HT, new SQLNull(java.sql.Types.BIGINT));
			}
			// Set the alphaBlox date column from the date seen in the local time zone
			XsDuration localTimezone = new XsDateTime().getTimezoneAsXsDuration();
			XsDateTime noonAtDateInLocal = noonAtDateInUTC.getWithoutTimezone().getInTimezone(localTimezone);
			// AB_START_TIME_FOR_HT receives the local day as a java.sql.Date built from the point
			// on the timeline, in milliseconds.
			mc.setFieldValue(AB_START_TIME_FOR_HT, new Date(noonAtDateInLocal.getPointOnTimeline().toLong()));
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(TZ_START_TIME_FOR_HT, new SQLNull(java.sql.Types.BIGINT));
			mc.setFieldValue(AB_START_TIME_FOR_HT, AB_NULL_DATE.clone());			
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Start_Time_For_HT", "Exit");
		}
	}


	public void createM_Start_Time_For_HT (XsDate value) throws OMRuntimeException {
		String METHOD = "createM_Start_Time_For_HT()";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Start_Time_For_HT()", "Entry with XsDate  value: " + value);
		}
		if ( value  == null) {			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Start_Time_For_HT()", "Setting AB_NULL - value is null");
			}
			// Null resets only the AB_ column; the timestamp and offset for this metric are left
			// as they were.
			mc.setFieldValue(AB_START_TIME_FOR_HT, AB_NULL_DATE.clone());			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Start_Time_For_HT()", "Exit - not create - value is null");
			}
			return;			
		} else {
			setM_Start_Time_For_HT(value);
		}
		
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Start_Time_For_HT()", "Exit");
		 }		
	}

	
	public XsDate getM_Start_Time_For_HT () throws OMRuntimeException {
		String METHOD = "getM_Start_Time_For_HT";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Start_Time_For_HT", "Entry");
		}
		int index = M_START_TIME_FOR_HT;

		XsDate valueToReturn = null;

        Object value = mc.getFieldValue(index);
		if ( value != null && value instanceof SQLNull) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Start_Time_For_HT", "Exit -- value is null");
			}
			return null;
		}
		
		// Like the other date getters, the offset stored with the timestamp is dropped when the
		// XsDate is built.
		if ( value != null && ((TimestampZoned)value).timestamp != null) {
			valueToReturn = new XsDate(((TimestampZoned)value).timestamp);		
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Start_Time_For_HT", "Exit -- Return Value="+valueToReturn);
		}		
		return valueToReturn;
	}
	
	// stopwatch accumulated duration and last start time accessors
	
	public XsDuration getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI () throws OMRuntimeException {
		// Each stopwatch uses two columns: T2_ holds the accumulated milliseconds and T1_ the
		// instant it was last started. Here a stored SQLNull returns null and skips the exit
		// trace, while an unset field reads as a zero duration.
		String METHOD = "getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry");
		}
		int index = T2_INQUIRE_VDCRHTLPSDDRTNFRKP;
		
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			return null;
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit");
		}
		// A stored Long of 90000 becomes a duration of 90,000 ms, ninety seconds.
		return value == null ? new XsDuration(0L) : new XsDuration(((Long) value).longValue());
	}

	public void setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI (XsDuration value) throws OMRuntimeException{
		String METHOD = "setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry");
		}
		int index = T2_INQUIRE_VDCRHTLPSDDRTNFRKP;
		if (value != null) {
			// The duration is reduced to a millisecond Long, e.g. one hour thirty minutes becomes
			// 5,400,000; null is stored as a BIGINT SQLNull, which the getter returns as null
			// rather than zero.
			mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit");
		}
	}
	
	public void createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException{
		String METHOD = "createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI";
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry");
		}
		
		// Unlike the metric create methods, this passes null through, so create with null stores a
		// BIGINT SQLNull.
		setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI (value);
			if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit");
		}
	}

	public XsDateTime getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI () throws OMRuntimeException {
		String METHOD = "getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry");
		}
		int index = T1_INQUIRE_VDCRHTLPSDDRTNFRKP;
		
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			return null;
		}
		// T1_ holds a raw Timestamp with no offset, and the XsDateTime is built from it alone; an
		// unset field gives null, not a default instant.
		XsDateTime ret = (value == null ? null : new XsDateTime((Timestamp) value));
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit");
		}
		return ret;
	}

	public void setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI (XsDateTime value) throws OMRuntimeException{
		String METHOD = "setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry");
		}
		int index = T1_INQUIRE_VDCRHTLPSDDRTNFRKP;

		if (value != null) {
			// Only the instant is kept; any timezone on value is dropped, so the getter cannot
			// reproduce it.
			mc.setFieldValue(index, value.getTimestamp());
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit");
		}
	}
	
	public void createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDateTime value) throws OMRuntimeException{
		String METHOD = "createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Entry");
		}
		
		setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI (value);
			if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Exit");
		}
	}
	
	public XsDuration getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure () throws OMRuntimeException {
		String METHOD = "getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry");
		}
		// Second stopwatch, with the same T2_ and T1_ pairing as the KPI one but on its own
		// columns, 32 and 33.
		int index = T2_INQUIREVDCRHTLPSDDRTNFRMSR;
		
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			return null;
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit");
		}
		// An unset accumulator reads as zero, so a stopwatch that never ran reports no elapsed
		// time rather than null.
		return value == null ? new XsDuration(0L) : new XsDuration(((Long) value).longValue());
	}

	public void setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure (XsDuration value) throws OMRuntimeException{
		String METHOD = "setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry");
		}
		int index = T2_INQUIREVDCRHTLPSDDRTNFRMSR;
		if (value != null) {
			// Only the millisecond total is stored; the duration's original form is not kept.
			mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit");
		}
	}
	
	public void createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration value) throws OMRuntimeException{
		String METHOD = "createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure";
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry");
		}
		
		// Null is passed through here too and becomes a BIGINT SQLNull.
		setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure (value);
			if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit");
		}
	}

	public XsDateTime getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure () throws OMRuntimeException {
		String METHOD = "getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry");
		}
		int index = T1_INQUIREVDCRHTLPSDDRTNFRMSR;
		
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			return null;
		}
		// The stored Timestamp is wrapped as is; no offset is attached to the result.
		XsDateTime ret = (value == null ? null : new XsDateTime((Timestamp) value));
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit");
		}
		return ret;
	}

	public void setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure (XsDateTime value) throws OMRuntimeException{
		String METHOD = "setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry");
		}
		int index = T1_INQUIREVDCRHTLPSDDRTNFRMSR;
		if (value != null) {
			// A null start instant becomes a TIMESTAMP SQLNull, which the getter reads back as
			// null.
			mc.setFieldValue(index, value.getTimestamp());
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit");
		}
	}
	
	public void createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDateTime value) throws OMRuntimeException{
		String METHOD = "createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry");
		}
		
		setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure (value);
			if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit");
		}
	}
	
	public XsDuration getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration () throws OMRuntimeException {
		String METHOD = "getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "Entry");
		}
		// Third stopwatch, columns 34 and 35; same read rules as the other accumulators.
		int index = T2_INQUIRE_VDA_ECR_HTLPSDDRTN;
		
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			return null;
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "Exit");
		}
		return value == null ? new XsDuration(0L) : new XsDuration(((Long) value).longValue());
	}

	public void setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration (XsDuration value) throws OMRuntimeException{
		String METHOD = "setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "Entry");
		}
		int index = T2_INQUIRE_VDA_ECR_HTLPSDDRTN;
		if (value != null) {
			// Millisecond conversion as in the other accumulators: two minutes become 120,000.
			mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "Exit");
		}
	}
	
	public void createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDuration value) throws OMRuntimeException{
		String METHOD = "createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "Entry");
		}
		
		setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration (value);
			if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "Exit");
		}
	}

	public XsDateTime getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration () throws OMRuntimeException {
		String METHOD = "getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "Entry");
		}
		int index = T1_INQUIRE_VDA_ECR_HTLPSDDRTN;
		
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			return null;
		}
		// Null result either from SQLNull or from an unset field; both mean no start instant is
		// recorded.
		XsDateTime ret = (value == null ? null : new XsDateTime((Timestamp) value));
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "Exit");
		}
		return ret;
	}

	public void setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration (XsDateTime value) throws OMRuntimeException{
		String METHOD = "setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "Entry");
		}
		int index = T1_INQUIRE_VDA_ECR_HTLPSDDRTN;
		if (value != null) {
			// The start instant is written through setFieldValue, so it reaches the database on
			// the next update.
			mc.setFieldValue(index, value.getTimestamp());
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "Exit");
		}
	}
	
	public void createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDateTime value) throws OMRuntimeException{
		String METHOD = "createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "Entry");
		}
		
		setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration (value);
			if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "Exit");
		}
	}
	
	public XsDuration getAccumulatedSW_Pending_Duration_For_KPI_ () throws OMRuntimeException {
		String METHOD = "getAccumulatedSW_Pending_Duration_For_KPI_";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Pending_Duration_For_KPI_", "Entry");
		}
		// Fourth stopwatch, columns 36 and 37, with the same T2_ and T1_ split as the three above.
		int index = T2_PENDING_DURATION_FOR_KPI_;
		
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			return null;
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Pending_Duration_For_KPI_", "Exit");
		}
		return value == null ? new XsDuration(0L) : new XsDuration(((Long) value).longValue());
	}

	public void setAccumulatedSW_Pending_Duration_For_KPI_ (XsDuration value) throws OMRuntimeException{
		String METHOD = "setAccumulatedSW_Pending_Duration_For_KPI_";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Pending_Duration_For_KPI_", "Entry");
		}
		int index = T2_PENDING_DURATION_FOR_KPI_;
		if (value != null) {
			// Null stores a BIGINT SQLNull; a later read of this accumulator then yields null, not
			// zero.
			mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Pending_Duration_For_KPI_", "Exit");
		}
	}
	
	public void createAccumulatedSW_Pending_Duration_For_KPI_(XsDuration value) throws OMRuntimeException{
		String METHOD = "createAccumulatedSW_Pending_Duration_For_KPI_";
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Pending_Duration_For_KPI_", "Entry");
		}
		
		setAccumulatedSW_Pending_Duration_For_KPI_ (value);
			if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Pending_Duration_For_KPI_", "Exit");
		}
	}

	public XsDateTime getLastStartedSW_Pending_Duration_For_KPI_ () throws OMRuntimeException {
		String METHOD = "getLastStartedSW_Pending_Duration_For_KPI_";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Pending_Duration_For_KPI_", "Entry");
		}
		int index = T1_PENDING_DURATION_FOR_KPI_;
		
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			return null;
		}
		// An unset or SQLNull start both return null here.
		XsDateTime ret = (value == null ? null : new XsDateTime((Timestamp) value));
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Pending_Duration_For_KPI_", "Exit");
		}
		return ret;
	}

	public void setLastStartedSW_Pending_Duration_For_KPI_ (XsDateTime value) throws OMRuntimeException{
		String METHOD = "setLastStartedSW_Pending_Duration_For_KPI_";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Pending_Duration_For_KPI_", "Entry");
		}
		int index = T1_PENDING_DURATION_FOR_KPI_;

		if (value != null) {
			// The timestamp is taken from value without its offset, as for the other stopwatches.
			mc.setFieldValue(index, value.getTimestamp());
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Pending_Duration_For_KPI_", "Exit");
		}
	}
	
	public void createLastStartedSW_Pending_Duration_For_KPI_(XsDateTime value) throws OMRuntimeException{
		String METHOD = "createLastStartedSW_Pending_Duration_For_KPI_";

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Pending_Duration_For_KPI_", "Entry");
		}
		
		setLastStartedSW_Pending_Duration_For_KPI_ (value);
			if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Pending_Duration_For_KPI_", "Exit");
		}
	}
	
	// last evaluation state of the triggers
	public void setLastEvaluationT_Reply_Trigger(XsBoolean value)  throws OMRuntimeException{
		// Keeps the trigger's last evaluated result as a BIGINT: true is 1, false is 0, and null
		// becomes SQLNull. The trigger methods trace at FINEST, while the metric accessors above
		// trace at FINER.
		String METHOD = "setLastEvaluationT_Reply_Trigger()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = LE_REPLY_TRIGGER;

		if (value != null) {
			mc.setFieldValue(index, new Long(value.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public void createLastEvaluationT_Reply_Trigger(XsBoolean value)  throws OMRuntimeException{
		String METHOD = "createLastEvaluationT_Reply_Trigger()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		
		// Create passes null straight to the setter, so it can store SQLNull, unlike the metric
		// create methods that skip null.
		setLastEvaluationT_Reply_Trigger (value);

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsBoolean getLastEvaluationT_Reply_Trigger () throws OMRuntimeException  {
		String METHOD = "getLastEvaluationT_Reply_Trigger()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = LE_REPLY_TRIGGER;
		
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			return null;
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// Reads back 1 as true and any other number as false; an unset field reads as false, but a
		// stored SQLNull returns null and skips the exit trace.
		return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
	}
	
	public void setLastEvaluationT_Request_Trigger(XsBoolean value)  throws OMRuntimeException{
		String METHOD = "setLastEvaluationT_Request_Trigger()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = LE_REQUEST_TRIGGER;

		if (value != null) {
			// Same 1 and 0 encoding as the reply trigger, in LE_REQUEST_TRIGGER.
			mc.setFieldValue(index, new Long(value.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public void createLastEvaluationT_Request_Trigger(XsBoolean value)  throws OMRuntimeException{
		String METHOD = "createLastEvaluationT_Request_Trigger()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		
		setLastEvaluationT_Request_Trigger (value);

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsBoolean getLastEvaluationT_Request_Trigger () throws OMRuntimeException  {
		String METHOD = "getLastEvaluationT_Request_Trigger()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = LE_REQUEST_TRIGGER;
		
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			return null;
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// A stored 0 or any value other than 1 gives false.
		return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
	}
	
	public void setLastEvaluationT_Exit_Trigger(XsBoolean value)  throws OMRuntimeException{
		String METHOD = "setLastEvaluationT_Exit_Trigger()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = LE_EXIT_TRIGGER;

		if (value != null) {
			// Exit trigger state uses LE_EXIT_TRIGGER; null clears it to a BIGINT SQLNull.
			mc.setFieldValue(index, new Long(value.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public void createLastEvaluationT_Exit_Trigger(XsBoolean value)  throws OMRuntimeException{
		String METHOD = "createLastEvaluationT_Exit_Trigger()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		
		setLastEvaluationT_Exit_Trigger (value);

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsBoolean getLastEvaluationT_Exit_Trigger () throws OMRuntimeException  {
		String METHOD = "getLastEvaluationT_Exit_Trigger()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = LE_EXIT_TRIGGER;
		
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			return null;
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// Same decoding as the other triggers; never-written state reads as false.
		return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
	}


	public void setLastEvaluationT_Exit_Trigger_For_HT(XsBoolean value)  throws OMRuntimeException{
		String METHOD = "setLastEvaluationT_Exit_Trigger_For_HT()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = LE_EXIT_TRIGGER_FOR_HT;

		if (value != null) {
			// Last trigger column, index 41, with the same encoding.
			mc.setFieldValue(index, new Long(value.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public void createLastEvaluationT_Exit_Trigger_For_HT(XsBoolean value)  throws OMRuntimeException{
		String METHOD = "createLastEvaluationT_Exit_Trigger_For_HT()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		
		setLastEvaluationT_Exit_Trigger_For_HT (value);

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public XsBoolean getLastEvaluationT_Exit_Trigger_For_HT () throws OMRuntimeException  {
		String METHOD = "getLastEvaluationT_Exit_Trigger_For_HT()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = LE_EXIT_TRIGGER_FOR_HT;
		
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			return null;
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// Null comes back only for a stored SQLNull; otherwise the result is true or false.
		return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
	}
	

	/**
	 * Writes the cached context values to the database; performs the delayed insert for a new instance.
	 * @param event the event being processed
	 * @return result of the insert or update
	 * @throws OMRuntimeException
	 */

    public int updateMonitoringContext (EventWrapper event) throws OMRuntimeException {
    	String METHOD = "updateMonitoringContext()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"+
        		" instanceID=" + mc.getMciId());
		// Starts at -1; the update path below assigns the manager's reply before the return.
		int result = -1;
	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());	

		// A row flagged by addMonitoringContext with upfrontAdd false is inserted here instead of
		// updated; this branch returns insertMonitoringContext's 1 at once and skips the exit
		// trace.
		if(mc.isInsert()){
			// New instance whose insert was delayed: insert it now
			return insertMonitoringContext();
		} else {
			try {
				// Needs mpm set beforehand; SQLExceptions are wrapped so callers only deal with
				// OMRuntimeException.
				result = mpm.updateMonitorContext (mc);
			} catch (java.sql.SQLException sql) {
				throw new OMRuntimeException(sql);
			}
			// -2 is traced as nothing to update and is still returned to the caller as the result.
			if (result == -2) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
		return result;
    }

	/**
	 * Get all not terminated child objects. This context has no children.
	 * 
	 * @return an empty collection
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException  {
		// Returns an empty immutable list from Collections, so callers cannot add to it.
		return Collections.emptyList();
	}     
    
	/**
	 * Initializes a new monitoring context and inserts it now or marks it for a delayed insert.
	 * @param creationTime Creation Time
	 * @param parentQuery not used
	 * @param parentQueryParameters not used
	 * @param upfrontAdd true to insert immediately, false to delay the insert
	 * @throws OMRuntimeException generic runtime exception
	 */
	public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
		String METHOD = "addMonitoringContext()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Set the creation time and its alphaBlox date
        mc.setFieldValueInit(CREATION_TIME, creationTime);
        // Creation time and its AB_ day are written with setFieldValueInit rather than
        // setFieldValue; creationTime must be non-null because its getTime() is read here.
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));

		//set the default values
		setTerminationTime(null);
		// A new row starts not terminated, holding the TERMINATION_NULL marker from
		// setTerminationTime(null), and not ready for delete.
		mc.setReadyForDelete(false);
		// With upfrontAdd the row is written now and gets its id; otherwise it is only flagged,
		// and instanceID stays -1 until updateMonitoringContext performs the insert.
		if (upfrontAdd == true){
			insertMonitoringContext ();
		}
		else{	
			// Insert with the next update
			mc.setInsert(true); 
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
    
	private int insertMonitoringContext() throws OMRuntimeException{
		String METHOD="insertMonitoringContext";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
		}
		String metricName;
		// checkRequired names a missing required metric; that is logged as SEVERE with the model
		// id, version and metric name, but the insert still goes ahead.
		if ( (metricName = mc.checkRequired())!=null) {
			Object[] logArgs = {getConfig().getModelID(), "InquireVdaEcrCoordinatorBP", getConfig().getModelVersion(), "new", metricName};
			if (logger.isLoggable(WsLevel.SEVERE)) LoggingUtil.logp(logger, WsLevel.SEVERE,LOGGER_NAME, METHOD, "CWMRT0073E", logArgs);
		}
		
        try {
			// The manager returns the context to use from now on; it replaces mc so later updates
			// go through the object that carries the new id.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
        // Id is copied only after a successful insert; on SQLException it keeps its earlier value.
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);
        // 1 on every normal return; failures surface as OMRuntimeException instead.
        return 1;
	}
	
	/**
	 * Sets the monitoring context used to back this BP
	 * 
	 * @param context MonitorContext for current instance
	 */
	public void setMonitoringContext(MonitorContext context){
		String METHOD = "setMonitoringContext()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "setting instanceID="+context.getMciId());
		// Adopts an already loaded row: id and cache switch together so getPersistentInstanceID
		// and the accessors agree. contextInstanceID is not touched, so a wrapper cached earlier
		// is kept.
		instanceID = context.getMciId();
		mc = context;
	}

	/**
	 * Returns the monitoring context used to back this BP
	 * 
	 * @return a MonitorContext for current instance
	 */
	public MonitorContext getMonitoringContext() {
		// Returns the live object, not a copy; writes through it change this bean's row.
		return mc;
	}
	
	/**
     * Returns a new MonitorContext describing the table layout of this context.
     * 
     * @return MonitorContext template
     */
	public static MonitorContext getMonitorContextTemplate() {
		// Built from the same two names and the same three static arrays as the mc initializer;
		// both must change together, or templates would describe a layout different from the
		// beans.
		return new MonitorContext("ENGINEERINGCHANGEREQSTMMDL", "MCT_NQRVDCRCRDN_20090706125716", fieldNames, metricUsage, metricTypes);
	}

	/**
	 * Return the context ID for this instance (null if not yet persisted)
	 * 
	 * @return ID for this instance
	 */
	public XsInteger getContextInstanceID(){
		// Only positive ids are wrapped, so -1 (not yet inserted) yields null; after the first
		// positive id the wrapper is cached.
		if (contextInstanceID == null && instanceID > 0) {
			contextInstanceID = new XsInteger(instanceID);
		}
		return contextInstanceID;
	}
	
	/**
	 * Return the persistent ID for this instance (-1 if not yet persisted)
	 * 
	 * @return ID for this instance
	 */
	public long getPersistentInstanceID(){
		return instanceID;
	}
	

	/**
	 * Sets the bean to ready for deletion
	 */
	public void setIsReadyForDeletionWrapperToTrue () throws OMRuntimeException{

		// Delegates to setIsReadyForDeletion with a new true value.
		setIsReadyForDeletion (new XsBoolean (true));
		
	}
    
	/**
     * Return the ready for deletion state of this bean instance
     * 
     * @return boolean representing if this bean is ready for deletion
     */
    public XsBoolean getIsReadyForDeletion () throws OMRuntimeException{
		String METHOD ="getIsReadyForDeletion()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	// READY_FOR_DELETE is read as a Long: 1 means true, any other number false, and an unset
    	// field false.
    	Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);
    	XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :"+isReadyForDeletion );
    	return isReadyForDeletion;
    }

    /**
     * Sets the ready for deletion state of this bean instance
     * 
     * @param isReadyForDeletion representing if this bean is ready for deletion
     */
    public void setIsReadyForDeletion (XsBoolean isReadyForDeletion) throws OMRuntimeException{
		String METHOD ="setIsReadyForDeletion()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
 		// The flag goes through mc.setReadyForDelete rather than setFieldValue; the argument must
 		// be non-null because toBoolean is called on it.
 		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
	 * Returns the time the instance was terminated (returns null if the instance is not terminated.)
	 * 
	 * @return a XsDateTime representing the termination time, null if not yet terminated
	 */    
    public XsDateTime getTerminationTime () throws OMRuntimeException{
		String METHOD ="getTerminationTime()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time = value == null ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		// The not-terminated marker is not reported as a date: a termination time whose date part
		// prints as the far-future date in this comparison comes back as null, as does an unset
		// field.
		return termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time;
	}
    
    /**
	 * Sets the time the instance was terminated
	 * 
	 * @param value representing the termination time, null indicates not terminated
	 */        
    public void setTerminationTime (XsDateTime value) throws OMRuntimeException{
		String METHOD ="setTerminationTime()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		Timestamp valueToSet;

		// A real time also sets AB_TERMINATION_TIME to its server-local day; null stores the
		// TERMINATION_NULL marker instead of SQLNull, so after any call this column holds a
		// Timestamp.
		if (value != null) {
			valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
		}
		else {
			// Cloned so the final marker object is not shared with the row.
			valueToSet = (Timestamp) TERMINATION_NULL.clone();	
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
		}
		mc.setFieldValue(TERMINATION_TIME, valueToSet);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
    
	/**
	 * Returns the time the instance was created
	 * 
	 * @return a XsDateTime representing the creation time
	 */    
    public XsDateTime getCreationTime () throws OMRuntimeException{
		String METHOD ="getCreationTime()";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// No marker handling: an unset creation time gives null, and a set one is wrapped as is.
		Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time = value == null ? null : new XsDateTime(value);
		
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return creation_time;
	}


	/**
	 * Returns id of the parent monitoring context
	 * 
	 * @return id of the parent monitoring context
	 */
    public Long getParentMCIID() throws OMRuntimeException{
		String METHOD ="getParentMCIID";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		// Returned as stored with no SQLNull check, so the field is read as a Long or null.
		Long value = (Long)mc.getFieldValue(PARENT_MCIID);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return value;
    }

    
    /**
     * Sets up the Monitor Persistent Manager to execute database operations.
     * @param mpm the persistent manager
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
    	// Must be called before updateMonitoringContext or an insert, since both use mpm directly.
    	this.mpm = mpm;
    }

	/**
	 * Returns the timezone offset of the server.
	 * 
	 * @param date the point in time
	 * @return offset from UTC in milliseconds
	 */
    protected long getServerTimeZoneOffset(long date) {
    	// Offset at that instant in milliseconds, daylight saving included: a server on +01:00
    	// with summer time in force returns 7,200,000.
    	return TimeZone.getDefault().getOffset(date);
    }

	/**
	 * Returns the date used for AlphaBlox queries.
	 * 
	 * @param date the date to be evaluated
	 * @return the modified date for AlphaBlox queries
	 */
    protected java.util.Date getAlphaBloxDateValue(long date) {
		// Builds the server-local calendar day as a UTC midnight: the instant is shifted by the
		// server offset, then read in a UTC calendar and cut to 00:00:00.000.
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Example: on a +2 h server, an instant of 23:30 UTC becomes 01:30 of the next day, which
		// the lines below cut to midnight of that next day.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		// Date is used because we are not looking for the time of day.
		return new Date(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Returns the time value for AlphaBlox queries.
     * 
     * @param date the date to be evaluated
     * @return the modified time for AlphaBlox queries
     */
    protected Time getAlphaBloxTimeValue(long date) {
    	
		// Keeps only the server-local time of day: the shifted instant's date is forced to year 1,
		// January 1, AD and its milliseconds dropped, while hours, minutes and seconds remain.
		Calendar alphaBloxCalendar = GregorianCalendar
        	.getInstance(TimeZone.getTimeZone("UTC"));
	        // This uses the offset in force at date, as getAlphaBloxDateValue does.
	        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.YEAR, 1);
	    alphaBloxCalendar.set(Calendar.MONTH, 0);
	    alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
	    alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
	    // ERA is set because year 1 alone is ambiguous between BC and AD in a GregorianCalendar.
	    alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
		// Time is used because we are only looking for the time of day.
	    return new Time(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Returns the timestamp used for AlphaBlox queries.
     * 
     * @param date the date to be evaluated
     * @return the modified timestamp for AlphaBlox queries
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
		// Same shift by the server offset with no truncation: 10:15 UTC on a +2 h server gives a
		// Timestamp of 12:15 read as UTC.
		return new Timestamp(date + getServerTimeZoneOffset(date));
    }

    



}
