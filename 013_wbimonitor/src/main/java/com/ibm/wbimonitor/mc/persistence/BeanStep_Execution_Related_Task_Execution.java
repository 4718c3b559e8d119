package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution_Related_Task_Execution;
import com.ibm.wbimonitor.mc.BaseStep_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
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
 * Persistent Bean for model context STPXCTNRLTD.
 * Model=Global_Process_Monitor  
 * Module=Global_Process_Monitor 
 * Version=20100428000000  
 */
public class BeanStep_Execution_Related_Task_Execution extends BaseBeanStep_Execution_Related_Task_Execution implements  Step_Execution_Related_Task_Execution{

    /**
     * Each model field of this context has a setter, a create method and a getter. All three reach
     * the MonitorContext held in mc through a fixed field index. A setter given null stores a
     * typed SQLNull. A create method given null leaves the field untouched. A getter returns null
     * for both an SQLNull and a field that was never set.
     */
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2006, 2008.";
    public static final long serialVersionUID = 610L;
    /**
     * counter is shared by all instances and only ever increases. Each bean takes the next value
     * as its beanCount when it is built, so the first bean gets 1.
     */
    public static int counter=1;
    private int beanCount=BeanStep_Execution_Related_Task_Execution.counter++;
    /**
     * The bean's own count ends LOGGER_NAME, so logp source names tell two beans of this class
     * apart while all of them share the static logger below. Example: the third bean logs as
     * "...Related_Task_Execution:3".
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution_Related_Task_Execution:"+beanCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution_Related_Task_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
    public static final String MC_DEF_ID="STPXCTNRLTD";
    /**
     * -1 means the bean is not yet bound to a row. It is replaced by mc.getMciId() after an insert
     * or in setMonitoringContext.
     */
    private long instanceID=-1;//The instanceID this bean maps to
    /**
     * Built on first need by getContextInstanceID from a positive instanceID and then reused.
     */
    private XsInteger contextInstanceID=null;//The instanceID this bean maps to
    /**
     * Starts null. setMonitorPersistentMgr must run before any database work here, or those calls
     * fail with a NullPointerException.
     */
    private MonitorPersistentManager mpm=null;
    
    // Corresponds to 9999-01-01 00:00 UTC, used as the null termination time
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);

    /**
     * Placeholder stored in the AB_ date columns when a date-time is absent; it takes
     * TERMINATION_NULL's millisecond value. Every store uses a clone, because java.sql.Date is
     * mutable and one stored instance must not change the constant or another column.
     */
    private final Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime()); 
	/**
	 * fieldNames, metricUsage and metricTypes are parallel arrays: position i in each one
	 * describes the same column. The index constants further down are those positions. All three
	 * arrays hold 52 entries. A new column needs an entry at the same position in every array plus
	 * a matching constant, or the MonitorContext pairs names with the wrong usage and type.
	 */
	private static final String[] fieldNames = {
		"MCIID", "PARENT_MCIID", "CREATION_TIME", "AB_CREATION_TIME",
		"TERMINATION_TIME", "AB_TERMINATION_TIME", "READY_FOR_DELETE", "M_TOTAL_DURATION",
		"M_TIME_STARTED", "TZ_TIME_STARTED", "AB_TIME_STARTED", "M_FAULT_NAME",
		"M_TIME_ENDED", "TZ_TIME_ENDED", "AB_TIME_ENDED", "M_AUX_START_TIMES_HIERARCHY",
		"M_WAITING_DURATION", "M_ESCALATIONS", "M_WAITING_FOR_SUBTASK_DURATN", "M_NAME",
		"M_POTENTIAL_OWNERS", "M_STATE_HISTORY", "M_ID", "M_WAITING_DURATION_FULL",
		"M_QUALIFIED_NAME", "M_TASK_DEFINITION_NAME", "M_TOTAL_DURATION_XS", "M_TASK_INSTANCE_NAME",
		"M_TIME_STARTED_XS_FORMAT", "M_STATE", "M_DESCRIPTION", "M_WORKING_DURATION",
		"M_IDENTIFIER", "M_STATE_TIMESTAMP", "TZ_STATE_TIMESTAMP", "AB_STATE_TIMESTAMP",
		"M_FAULT_MESSAGE", "M_NESTING_DEPTH", "M_STATE_TIMESTAMP_XS_FORMAT", "M_WAITING_FORSBTSKDRTNXSFRMT",
		"M_WORKING_DURATION_XS_FORMAT", "M_PARENT_TASK_IDENTIFIER", "M_TASK_DEFINITION_IDENTIFIER", "M_TIME_ENDED_XS_FORMAT",
		"M_OWNER", "M_TASK_STRUCTURE", "M_SUBTASKS", "M_STEP_DEFINITION_QUALIFIDNM",
		"M_PROCESS_DEFINITION_IDENTFR", "M_AUX_SAVED_WATNGFRSBTSKDRTN", "LE_AUX_CREATED", "LE_AUX_NESTEDSBTSKXSTS"
		};
	/*
	 * Metric Usage per field
	 */
	private static final int[] metricUsage = { 0, 2, 1, 3,
		2, 3, 2, 2,
		2, 2, 3, 2,
		2, 2, 3, 2,
		2, 2, 2, 4,
		2, 2, 4, 2,
		2, 4, 2, 2,
		2, 4, 2, 2,
		2, 2, 2, 3,
		2, 4, 2, 2,
		2, 2, 4, 2,
		4, 2, 2, 4,
		4, 2, 2, 2
	 };
	/*
	 * Metric Type per field
	 */
		private static final int[] metricTypes= { 2, 2, 3, 7,
		3, 7, 2, 2,
		6, 2, 7, 1,
		6, 2, 7, 1,
		2, 2, 2, 1,
		1, 1, 1, 1,
		1, 1, 1, 1,
		1, 1, 1, 2,
		1, 6, 2, 7,
		1, 2, 1, 1,
		1, 1, 1, 1,
		1, 1, 2, 1,
		1, 2, 2, 2
		};

	/**
	 * Each bean starts with its own MonitorContext over the same schema, table and field metadata
	 * that getMonitorContextTemplate builds. setMonitoringContext later swaps in a loaded one.
	 */
	private MonitorContext mc =
		new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STPXCTNRLTD_20100428000000", fieldNames, metricUsage, metricTypes);
	
	//Index into Metics
	private static final int MCIID = 0;
	/**
	 * Each constant must equal its column's position in fieldNames. If one drifts, every setter
	 * and getter that uses it silently reads and writes a neighbouring column instead.
	 */
	private static final int PARENT_MCIID = 1;
	private static final int CREATION_TIME = 2;
	private static final int AB_CREATION_TIME = 3;
	private static final int TERMINATION_TIME = 4;
	private static final int AB_TERMINATION_TIME = 5;
	private static final int READY_FOR_DELETE = 6;
	private static final int M_TOTAL_DURATION = 7;
	private static final int M_TIME_STARTED = 8;
	private static final int TZ_TIME_STARTED = 9;
	private static final int AB_TIME_STARTED = 10;
	private static final int M_FAULT_NAME = 11;
	private static final int M_TIME_ENDED = 12;
	private static final int TZ_TIME_ENDED = 13;
	private static final int AB_TIME_ENDED = 14;
	private static final int M_AUX_START_TIMES_HIERARCHY = 15;
	private static final int M_WAITING_DURATION = 16;
	private static final int M_ESCALATIONS = 17;
	private static final int M_WAITING_FOR_SUBTASK_DURATN = 18;
	private static final int M_NAME = 19;
	private static final int M_POTENTIAL_OWNERS = 20;
	private static final int M_STATE_HISTORY = 21;
	private static final int M_ID = 22;
	private static final int M_WAITING_DURATION_FULL = 23;
	private static final int M_QUALIFIED_NAME = 24;
	private static final int M_TASK_DEFINITION_NAME = 25;
	private static final int M_TOTAL_DURATION_XS = 26;
	private static final int M_TASK_INSTANCE_NAME = 27;
	private static final int M_TIME_STARTED_XS_FORMAT = 28;
	private static final int M_STATE = 29;
	private static final int M_DESCRIPTION = 30;
	private static final int M_WORKING_DURATION = 31;
	private static final int M_IDENTIFIER = 32;
	private static final int M_STATE_TIMESTAMP = 33;
	private static final int TZ_STATE_TIMESTAMP = 34;
	private static final int AB_STATE_TIMESTAMP = 35;
	private static final int M_FAULT_MESSAGE = 36;
	private static final int M_NESTING_DEPTH = 37;
	private static final int M_STATE_TIMESTAMP_XS_FORMAT = 38;
	private static final int M_WAITING_FORSBTSKDRTNXSFRMT = 39;
	private static final int M_WORKING_DURATION_XS_FORMAT = 40;
	private static final int M_PARENT_TASK_IDENTIFIER = 41;
	private static final int M_TASK_DEFINITION_IDENTIFIER = 42;
	private static final int M_TIME_ENDED_XS_FORMAT = 43;
	private static final int M_OWNER = 44;
	private static final int M_TASK_STRUCTURE = 45;
	private static final int M_SUBTASKS = 46;
	private static final int M_STEP_DEFINITION_QUALIFIDNM = 47;
	private static final int M_PROCESS_DEFINITION_IDENTFR = 48;
	private static final int M_AUX_SAVED_WATNGFRSBTSKDRTN = 49;
	private static final int LE_AUX_CREATED = 50;
	private static final int LE_AUX_NESTEDSBTSKXSTS = 51;


    
    /**
     * Constructor.
     * @param config This defines the instance of the config which this bean works with
     */
    public BeanStep_Execution_Related_Task_Execution(Config config) {
		// getConfig() later returns this Config; it supplies the string-length policy, the model
		// id and version for log messages, and the config for the parent bean.
		super(config);
	}

    /**
     * Sets {@link XsDuration} value to the M_Total_Duration field.
     * @param value XsDuration value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Total_Duration(XsDuration value) throws OMRuntimeException {
		// Stores a day-time duration as a Long count of milliseconds, or an SQLNull typed BIGINT
		// when value is null.
		final String METHOD = "setM_Total_Duration";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Total_Duration", "Entry with XsDuration "+" value: " + value);
	    }
	    
	    final int index = M_TOTAL_DURATION;
	
	    if (value != null) {
			// Only day-time durations have a fixed length in milliseconds; a year-month duration
			// such as one month has none. Such values are refused with IllegalArgumentException,
			// not OMRuntimeException, and nothing is written.
			if (!value.isDayTimeDuration().toBoolean()) {
			    throw new IllegalArgumentException("Cannot persist duration "
					+ value + ", because it is not a day-time duration.");
			}
		    // Example: 1 day, 1 hour, 1 minute and 1.5 seconds is stored as 90061500.
		    mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
		    // A typed SQLNull, not Java null, marks the column as cleared on purpose; the getter
		    // maps it back to null.
		    mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Total_Duration", "Exit");
	    }
	}

    /**    
     * Create {@link XsDuration} value to the M_Total_Duration field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsDuration value
     * @throws OMRuntimeException
     */
    public void createM_Total_Duration(XsDuration value) throws OMRuntimeException {
		// A null returns without touching the field, whereas setM_Total_Duration(null) writes an
		// SQL NULL. A non-null value passes the setter's checks.
		final String METHOD = "createM_Total_Duration()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Total_Duration()", "Entry with XsDuration "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Total_Duration()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Total_Duration(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Total_Duration()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsDuration} value of the M_Total_Duration field
	 * @return XsDuration value
	 * @throws OMRuntimeException
	 */
	public XsDuration getM_Total_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Total_Duration";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Total_Duration", "Entry");
	    }
	    
	    final int index = M_TOTAL_DURATION;
	    XsDuration valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Total_Duration", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		// A never-set field also yields null. Otherwise the stored milliseconds are divided by
		// 1000 before the XsDuration is built, so 90061500 becomes 90061.5. Anything other than a
		// Long stored here raises ClassCastException.
		valueToReturn = value==null ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Total_Duration", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsDateTime} value to the M_Time_Started field.
     * @param value XsDateTime value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Time_Started(XsDateTime value) throws OMRuntimeException {
		// Writes three columns together: M_TIME_STARTED as a TimestampZoned, TZ_TIME_STARTED as
		// the offset in minutes, and AB_TIME_STARTED as the server-local day. Keep the three in
		// step when changing any one of them.
		final String METHOD = "setM_Time_Started";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time_Started", "Entry with XsDateTime "+" value: " + value);
	    }
	    
	    final int index = M_TIME_STARTED;
	
	    if (value != null) {
		    Timestamp timestamp = value.getTimestamp();
		    if(value.isTimezoned().toBoolean()){
			    // The offset is stored in whole minutes; integer division drops any remainder.
			    // Example: +05:30 is 19800000 ms and is stored as 330, and -08:00 is stored as
			    // -480.
			    long timeZoneOffset = (value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong())/60000;
			    mc.setFieldValue(TZ_TIME_STARTED, new Long(timeZoneOffset));
			    mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
		    } else {
			    // An unzoned value gets an SQL NULL offset and a TimestampZoned with a null
			    // offset. The getter turns that back into an XsDateTime without a zone.
			    mc.setFieldValue(TZ_TIME_STARTED, new SQLNull(Types.BIGINT));
			    mc.setFieldValue(index, new TimestampZoned(timestamp, null));
		    }
		    // The AB_ column holds the calendar day at the server's offset, truncated to midnight,
		    // not the day in the value's own zone.
		    mc.setFieldValue(AB_TIME_STARTED, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
		    // On null the two value columns become SQL NULL, but AB_TIME_STARTED gets a clone of
		    // the placeholder date instead of a NULL.
		    mc.setFieldValue(TZ_TIME_STARTED, new SQLNull(Types.BIGINT));
		    mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
		    mc.setFieldValue(AB_TIME_STARTED, AB_NULL_DATE.clone() );
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time_Started", "Exit");
	    }
	}

    /**    
     * Create {@link XsDateTime} value to the M_Time_Started field.
     * The field will not be created on persist if not set by a create
     * @param value XsDateTime value
     * @throws OMRuntimeException
     */
    public void createM_Time_Started(XsDateTime value) throws OMRuntimeException {
		// Unlike most create methods, a null still writes the AB_TIME_STARTED placeholder.
		// M_TIME_STARTED and TZ_TIME_STARTED keep whatever they held. A non-null value goes
		// through setM_Time_Started with all its columns.
		final String METHOD = "createM_Time_Started()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started()", "Entry with XsDateTime "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started()", "Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_TIME_STARTED, AB_NULL_DATE.clone() );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Time_Started(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsDateTime} value of the M_Time_Started field
	 * @return XsDateTime value
	 * @throws OMRuntimeException
	 */
	public XsDateTime getM_Time_Started() throws OMRuntimeException {
		final String METHOD = "getM_Time_Started";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Started", "Entry");
	    }
	    
	    final int index = M_TIME_STARTED;
	    XsDateTime valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Started", "Exit -- value is null");
		    }
		    return null;
	    }
	    
	    // A non-SQLNull value is cast to TimestampZoned, as the setter writes it. A never-set
	    // field, or a TimestampZoned without a timestamp, leaves the result null.
	    if (value!=null && ((TimestampZoned)value).timestamp != null) {
	        Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
	    	if(timezoneOffsetInMinutes != null){
		        // The offset in minutes goes back to milliseconds for the XsDuration. Example: 330
		        // becomes 19800000, and -480 becomes -28800000.
		        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
		        		new XsDuration(timezoneOffsetInMinutes.longValue()*60000L));
	        } else {
		        // A stored null offset rebuilds a value with no time zone.
		        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
	        }
	    }
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Started", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Fault_Name field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Fault_Name(XsString value) throws OMRuntimeException {
		// Stores the text as a String of at most 256 characters; null writes an SQLNull typed
		// VARCHAR.
		final String METHOD = "setM_Fault_Name";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Fault_Name", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_FAULT_NAME;
	
	    if (value != null) {
		    // length() counts UTF-16 units, so a character outside the Basic Multilingual Plane
		    // counts as two. Too long throws StringTooLongException with nothing written.
		    if(value.toString().length()> 256){
		    	throw new StringTooLongException("Fault Name", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    // When the config asks for it, the UTF-8 byte count must also fit, because
				    // multi-byte text can pass the character check yet exceed the limit. Example:
				    // 200 characters of 3 bytes each pass at 200 but fail at 600 bytes.
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 256){
		      	    	throw new StringTooLongException("Fault Name", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		// Every Java platform must support UTF-8, so this catch only wraps the checked
		    		// exception as an OMRuntimeException.
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Fault_Name", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Fault_Name field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Fault_Name(XsString value) throws OMRuntimeException {
		// A null returns without writing; setM_Fault_Name(null) is the way to clear the field.
		final String METHOD = "createM_Fault_Name()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Fault_Name()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Fault_Name()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Fault_Name(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Fault_Name()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Fault_Name field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Fault_Name() throws OMRuntimeException {
		final String METHOD = "getM_Fault_Name";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Fault_Name", "Entry");
	    }
	    
	    final int index = M_FAULT_NAME;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Fault_Name", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		// A never-set field gives null, and any other value is cast to the String the setter
		// stored.
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Fault_Name", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsDateTime} value to the M_Time_Ended field.
     * @param value XsDateTime value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Time_Ended(XsDateTime value) throws OMRuntimeException {
		// Same three-column write as setM_Time_Started, here for M_TIME_ENDED, TZ_TIME_ENDED and
		// AB_TIME_ENDED; keep them in step.
		final String METHOD = "setM_Time_Ended";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time_Ended", "Entry with XsDateTime "+" value: " + value);
	    }
	    
	    final int index = M_TIME_ENDED;
	
	    if (value != null) {
		    Timestamp timestamp = value.getTimestamp();
		    if(value.isTimezoned().toBoolean()){
			    // Offset kept in whole minutes: a +01:00 zone is 3600000 ms and is stored as 60.
			    long timeZoneOffset = (value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong())/60000;
			    mc.setFieldValue(TZ_TIME_ENDED, new Long(timeZoneOffset));
			    mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
		    } else {
			    mc.setFieldValue(TZ_TIME_ENDED, new SQLNull(Types.BIGINT));
			    mc.setFieldValue(index, new TimestampZoned(timestamp, null));
		    }
		    // The AB_ column gets the server-local day of the instant at 00:00 UTC.
		    mc.setFieldValue(AB_TIME_ENDED, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
		    // A null clears the value and offset with SQL NULLs, while AB_TIME_ENDED gets a
		    // placeholder clone.
		    mc.setFieldValue(TZ_TIME_ENDED, new SQLNull(Types.BIGINT));
		    mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
		    mc.setFieldValue(AB_TIME_ENDED, AB_NULL_DATE.clone() );
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time_Ended", "Exit");
	    }
	}

    /**    
     * Create {@link XsDateTime} value to the M_Time_Ended field.
     * The field will not be created on persist if not set by a create
     * @param value XsDateTime value
     * @throws OMRuntimeException
     */
    public void createM_Time_Ended(XsDateTime value) throws OMRuntimeException {
		// A null writes only the AB_TIME_ENDED placeholder and leaves M_TIME_ENDED and
		// TZ_TIME_ENDED unchanged. A non-null value goes through setM_Time_Ended.
		final String METHOD = "createM_Time_Ended()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Ended()", "Entry with XsDateTime "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Ended()", "Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_TIME_ENDED, AB_NULL_DATE.clone() );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Ended()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Time_Ended(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Ended()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsDateTime} value of the M_Time_Ended field
	 * @return XsDateTime value
	 * @throws OMRuntimeException
	 */
	public XsDateTime getM_Time_Ended() throws OMRuntimeException {
		final String METHOD = "getM_Time_Ended";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Ended", "Entry");
	    }
	    
	    final int index = M_TIME_ENDED;
	    XsDateTime valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Ended", "Exit -- value is null");
		    }
		    return null;
	    }
	    
	    // A stored TimestampZoned is expected here. A never-set field, or one without a timestamp,
	    // yields null.
	    if (value!=null && ((TimestampZoned)value).timestamp != null) {
	        Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
	    	if(timezoneOffsetInMinutes != null){
		        // Example: a stored offset of 60 minutes gives an XsDuration built from 3600000.
		        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
		        		new XsDuration(timezoneOffsetInMinutes.longValue()*60000L));
	        } else {
		        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
	        }
	    }
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Ended", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Aux_Start_Times_Hierarchy field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Aux_Start_Times_Hierarchy(XsString value) throws OMRuntimeException {
		// Limit of 2048 characters, checked again in UTF-8 bytes when the config asks; null writes
		// an SQLNull typed VARCHAR.
		final String METHOD = "setM_Aux_Start_Times_Hierarchy";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Start_Times_Hierarchy", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_AUX_START_TIMES_HIERARCHY;
	
	    if (value != null) {
		    if(value.toString().length()> 2048){
		    	throw new StringTooLongException("Aux Start Times Hierarchy", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    // Example: 1500 characters such as "é", at 2 bytes each, pass the character
				    // check but give 3000 bytes and are refused.
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 2048){
		      	    	throw new StringTooLongException("Aux Start Times Hierarchy", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Start_Times_Hierarchy", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Aux_Start_Times_Hierarchy field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Aux_Start_Times_Hierarchy(XsString value) throws OMRuntimeException {
		// A null leaves M_AUX_START_TIMES_HIERARCHY untouched.
		final String METHOD = "createM_Aux_Start_Times_Hierarchy()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Start_Times_Hierarchy()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Start_Times_Hierarchy()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Aux_Start_Times_Hierarchy(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Start_Times_Hierarchy()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Aux_Start_Times_Hierarchy field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Aux_Start_Times_Hierarchy() throws OMRuntimeException {
		final String METHOD = "getM_Aux_Start_Times_Hierarchy";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Start_Times_Hierarchy", "Entry");
	    }
	    
	    final int index = M_AUX_START_TIMES_HIERARCHY;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Start_Times_Hierarchy", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		// SQLNull and never-set both give null; otherwise the stored String is wrapped.
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Start_Times_Hierarchy", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsDuration} value to the M_Waiting_Duration field.
     * @param value XsDuration value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Waiting_Duration(XsDuration value) throws OMRuntimeException {
		// Same millisecond storage as M_TOTAL_DURATION: only day-time durations are accepted, and
		// null becomes an SQLNull typed BIGINT.
		final String METHOD = "setM_Waiting_Duration";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Waiting_Duration", "Entry with XsDuration "+" value: " + value);
	    }
	    
	    final int index = M_WAITING_DURATION;
	
	    if (value != null) {
			if (!value.isDayTimeDuration().toBoolean()) {
			    throw new IllegalArgumentException("Cannot persist duration "
					+ value + ", because it is not a day-time duration.");
			}
		    // Example: 2 hours 30 minutes is stored as 9000000.
		    mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Waiting_Duration", "Exit");
	    }
	}

    /**    
     * Create {@link XsDuration} value to the M_Waiting_Duration field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsDuration value
     * @throws OMRuntimeException
     */
    public void createM_Waiting_Duration(XsDuration value) throws OMRuntimeException {
		// A null leaves M_WAITING_DURATION untouched; only setM_Waiting_Duration clears it.
		final String METHOD = "createM_Waiting_Duration()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_Duration()", "Entry with XsDuration "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_Duration()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Waiting_Duration(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_Duration()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsDuration} value of the M_Waiting_Duration field
	 * @return XsDuration value
	 * @throws OMRuntimeException
	 */
	public XsDuration getM_Waiting_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Waiting_Duration";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_Duration", "Entry");
	    }
	    
	    final int index = M_WAITING_DURATION;
	    XsDuration valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_Duration", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		// Milliseconds over 1000 give the XsDuration, so 9000000 becomes 9000.
		valueToReturn = value==null ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_Duration", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsInteger} value to the M_Escalations field.
     * @param value XsInteger value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Escalations(XsInteger value) throws OMRuntimeException {
		// Stores the integer as a Long, or an SQLNull typed BIGINT on null.
		final String METHOD = "setM_Escalations";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Escalations", "Entry with XsInteger "+" value: " + value);
	    }
	    
	    final int index = M_ESCALATIONS;
	
	    if (value != null) {
		    
		    // Values outside XsInteger.MIN to XsInteger.MAX are refused with
		    // NumberOutOfRangeException before toLong() narrows them. No truncated number reaches
		    // the column.
		    if(value.greaterThan(XsInteger.MAX).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean() ){
		    	throw new NumberOutOfRangeException("Escalations", value.toString()); 
		    }
		    mc.setFieldValue(index, new Long(value.toLong()));
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Escalations", "Exit");
	    }
	}

    /**    
     * Create {@link XsInteger} value to the M_Escalations field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsInteger value
     * @throws OMRuntimeException
     */
    public void createM_Escalations(XsInteger value) throws OMRuntimeException {
		// A null returns without writing; setM_Escalations(null) is the way to clear the field.
		final String METHOD = "createM_Escalations()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Escalations()", "Entry with XsInteger "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Escalations()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Escalations(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Escalations()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsInteger} value of the M_Escalations field
	 * @return XsInteger value
	 * @throws OMRuntimeException
	 */
	public XsInteger getM_Escalations() throws OMRuntimeException {
		final String METHOD = "getM_Escalations";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Escalations", "Entry");
	    }
	    
	    final int index = M_ESCALATIONS;
	    XsInteger valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Escalations", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		// The stored Long becomes an XsInteger again; anything else stored here raises
		// ClassCastException.
		valueToReturn = value==null ? null : new XsInteger(((Long)value).longValue());
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Escalations", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsDuration} value to the M_Waiting_For_Subtask_Duration field.
     * @param value XsDuration value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Waiting_For_Subtask_Duration(XsDuration value) throws OMRuntimeException {
		// Stores a day-time duration in milliseconds; year-month values are refused before
		// anything is written.
		final String METHOD = "setM_Waiting_For_Subtask_Duration";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Waiting_For_Subtask_Duration", "Entry with XsDuration "+" value: " + value);
	    }
	    
	    final int index = M_WAITING_FOR_SUBTASK_DURATN;
	
	    if (value != null) {
			if (!value.isDayTimeDuration().toBoolean()) {
			    throw new IllegalArgumentException("Cannot persist duration "
					+ value + ", because it is not a day-time duration.");
			}
		    // Example: 45 seconds is stored as 45000.
		    mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Waiting_For_Subtask_Duration", "Exit");
	    }
	}

    /**    
     * Create {@link XsDuration} value to the M_Waiting_For_Subtask_Duration field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsDuration value
     * @throws OMRuntimeException
     */
    public void createM_Waiting_For_Subtask_Duration(XsDuration value) throws OMRuntimeException {
		// A null returns without writing, so a field set earlier keeps its value.
		final String METHOD = "createM_Waiting_For_Subtask_Duration()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_For_Subtask_Duration()", "Entry with XsDuration "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_For_Subtask_Duration()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Waiting_For_Subtask_Duration(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_For_Subtask_Duration()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsDuration} value of the M_Waiting_For_Subtask_Duration field
	 * @return XsDuration value
	 * @throws OMRuntimeException
	 */
	public XsDuration getM_Waiting_For_Subtask_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Waiting_For_Subtask_Duration";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_For_Subtask_Duration", "Entry");
	    }
	    
	    final int index = M_WAITING_FOR_SUBTASK_DURATN;
	    XsDuration valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_For_Subtask_Duration", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		// 45000 stored milliseconds come back as 45 through the division by 1000.
		valueToReturn = value==null ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_For_Subtask_Duration", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Name field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Name(XsString value) throws OMRuntimeException {
		// Name is required and limited to 256 characters.
		final String METHOD = "setM_Name";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Name", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_NAME;
	
	    if(value==null)
	    {
	    	// A null is rejected before any length check or write. createM_Name drops nulls, so a
	    	// null never gets this far through that path.
	    	throw new NullInNonNullableFieldException();
	    }
	
	    if (value != null) {
		    if(value.toString().length()> 256){
		    	throw new StringTooLongException("Name", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    // Example: 150 characters at 2 UTF-8 bytes each make 300 bytes and fail this
				    // check, while passing the character check.
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 256){
		      	    	throw new StringTooLongException("Name", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Name", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Name field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Name(XsString value) throws OMRuntimeException {
		// Returning on null keeps this path clear of the NullInNonNullableFieldException in
		// setM_Name.
		final String METHOD = "createM_Name()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Name()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Name()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Name(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Name()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Name field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Name() throws OMRuntimeException {
		final String METHOD = "getM_Name";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Name", "Entry");
	    }
	    
	    final int index = M_NAME;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Name", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		// A never-set name reads as null even though the setter refuses null.
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Name", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Potential_Owners field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Potential_Owners(XsString value) throws OMRuntimeException {
		// Limit of 1024 characters, plus the optional UTF-8 byte check; null clears the column.
		final String METHOD = "setM_Potential_Owners";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Potential_Owners", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_POTENTIAL_OWNERS;
	
	    if (value != null) {
		    if(value.toString().length()> 1024){
		    	throw new StringTooLongException("Potential Owners", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    // Example: 600 characters of 3 bytes each are 1800 bytes and fail here.
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 1024){
		      	    	throw new StringTooLongException("Potential Owners", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Potential_Owners", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Potential_Owners field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Potential_Owners(XsString value) throws OMRuntimeException {
		// A null returns without writing.
		final String METHOD = "createM_Potential_Owners()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Potential_Owners()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Potential_Owners()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Potential_Owners(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Potential_Owners()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Potential_Owners field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Potential_Owners() throws OMRuntimeException {
		final String METHOD = "getM_Potential_Owners";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Potential_Owners", "Entry");
	    }
	    
	    final int index = M_POTENTIAL_OWNERS;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Potential_Owners", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Potential_Owners", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_State_History field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_State_History(XsString value) throws OMRuntimeException {
		// Limit of 2048 characters, with the same optional byte check.
		final String METHOD = "setM_State_History";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_State_History", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_STATE_HISTORY;
	
	    if (value != null) {
		    if(value.toString().length()> 2048){
		    	throw new StringTooLongException("State History", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    // The byte count can reach three times the character count for text outside
				    // Latin scripts, so 700 such characters already fail here.
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 2048){
		      	    	throw new StringTooLongException("State History", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_State_History", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_State_History field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_State_History(XsString value) throws OMRuntimeException {
		// A null leaves M_STATE_HISTORY as it was.
		final String METHOD = "createM_State_History()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State_History()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State_History()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_State_History(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State_History()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_State_History field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_State_History() throws OMRuntimeException {
		final String METHOD = "getM_State_History";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State_History", "Entry");
	    }
	    
	    final int index = M_STATE_HISTORY;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State_History", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State_History", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_ID field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_ID(XsString value) throws OMRuntimeException {
		// The ID is required and limited to 128 characters.
		final String METHOD = "setM_ID";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ID", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_ID;
	
	    if(value==null)
	    {
	    	// A null throws before any check or write, so the previous value stays.
	    	throw new NullInNonNullableFieldException();
	    }
	
	    if (value != null) {
		    if(value.toString().length()> 128){
		    	throw new StringTooLongException("ID", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    // Example: 100 characters of 2 bytes each are 200 bytes, over the 128 limit.
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 128){
		      	    	throw new StringTooLongException("ID", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ID", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_ID field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_ID(XsString value) throws OMRuntimeException {
		// Dropping nulls here keeps the non-null rule of setM_ID from firing.
		final String METHOD = "createM_ID()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ID()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ID()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_ID(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ID()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_ID field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_ID() throws OMRuntimeException {
		final String METHOD = "getM_ID";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ID", "Entry");
	    }
	    
	    final int index = M_ID;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ID", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ID", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Waiting_Duration_Full field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Waiting_Duration_Full(XsString value) throws OMRuntimeException {
		// Limit of 64 characters, with the optional byte check; null clears the column.
		final String METHOD = "setM_Waiting_Duration_Full";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Waiting_Duration_Full", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_WAITING_DURATION_FULL;
	
	    if (value != null) {
		    if(value.toString().length()> 64){
		    	throw new StringTooLongException("Waiting Duration (xs format)", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    // For plain ASCII text the byte count equals the character count, so only
				    // non-ASCII text can fail here after passing above.
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 64){
		      	    	throw new StringTooLongException("Waiting Duration (xs format)", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Waiting_Duration_Full", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Waiting_Duration_Full field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Waiting_Duration_Full(XsString value) throws OMRuntimeException {
		// A null returns without writing.
		final String METHOD = "createM_Waiting_Duration_Full()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_Duration_Full()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_Duration_Full()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Waiting_Duration_Full(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_Duration_Full()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Waiting_Duration_Full field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Waiting_Duration_Full() throws OMRuntimeException {
		final String METHOD = "getM_Waiting_Duration_Full";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_Duration_Full", "Entry");
	    }
	    
	    final int index = M_WAITING_DURATION_FULL;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_Duration_Full", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_Duration_Full", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Qualified_Name field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Qualified_Name(XsString value) throws OMRuntimeException {
		// Limit of 256 characters, plus the optional UTF-8 byte check.
		final String METHOD = "setM_Qualified_Name";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Qualified_Name", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_QUALIFIED_NAME;
	
	    if (value != null) {
		    if(value.toString().length()> 256){
		    	throw new StringTooLongException("Qualified Name", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    // 130 characters of 2 bytes each are 260 bytes and fail here.
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 256){
		      	    	throw new StringTooLongException("Qualified Name", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Qualified_Name", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Qualified_Name field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Qualified_Name(XsString value) throws OMRuntimeException {
		// A null leaves M_QUALIFIED_NAME untouched.
		final String METHOD = "createM_Qualified_Name()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Qualified_Name()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Qualified_Name()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Qualified_Name(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Qualified_Name()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Qualified_Name field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Qualified_Name() throws OMRuntimeException {
		final String METHOD = "getM_Qualified_Name";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Qualified_Name", "Entry");
	    }
	    
	    final int index = M_QUALIFIED_NAME;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Qualified_Name", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Qualified_Name", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Task_Definition_Name field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Task_Definition_Name(XsString value) throws OMRuntimeException {
		// Task definition name is required and limited to 256 characters.
		final String METHOD = "setM_Task_Definition_Name";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Task_Definition_Name", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_TASK_DEFINITION_NAME;
	
	    if(value==null)
	    {
	    	// A null throws before anything is written.
	    	throw new NullInNonNullableFieldException();
	    }
	
	    if (value != null) {
		    if(value.toString().length()> 256){
		    	throw new StringTooLongException("Task Definition Name", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 256){
		      	    	throw new StringTooLongException("Task Definition Name", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Task_Definition_Name", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Task_Definition_Name field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Task_Definition_Name(XsString value) throws OMRuntimeException {
		// Dropping nulls here means a missing value never raises the non-null error.
		final String METHOD = "createM_Task_Definition_Name()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Task_Definition_Name()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Task_Definition_Name()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Task_Definition_Name(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Task_Definition_Name()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Task_Definition_Name field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Task_Definition_Name() throws OMRuntimeException {
		final String METHOD = "getM_Task_Definition_Name";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Task_Definition_Name", "Entry");
	    }
	    
	    final int index = M_TASK_DEFINITION_NAME;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Task_Definition_Name", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Task_Definition_Name", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Total_Duration_Xs field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Total_Duration_Xs(XsString value) throws OMRuntimeException {
		// Limit of 64 characters, with the optional byte check.
		final String METHOD = "setM_Total_Duration_Xs";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Total_Duration_Xs", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_TOTAL_DURATION_XS;
	
	    if (value != null) {
		    if(value.toString().length()> 64){
		    	throw new StringTooLongException("Total Duration (xs format)", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 64){
		      	    	throw new StringTooLongException("Total Duration (xs format)", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Total_Duration_Xs", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Total_Duration_Xs field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Total_Duration_Xs(XsString value) throws OMRuntimeException {
		// A null returns without writing.
		final String METHOD = "createM_Total_Duration_Xs()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Total_Duration_Xs()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Total_Duration_Xs()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Total_Duration_Xs(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Total_Duration_Xs()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Total_Duration_Xs field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Total_Duration_Xs() throws OMRuntimeException {
		final String METHOD = "getM_Total_Duration_Xs";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Total_Duration_Xs", "Entry");
	    }
	    
	    final int index = M_TOTAL_DURATION_XS;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Total_Duration_Xs", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Total_Duration_Xs", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Task_Instance_Name field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Task_Instance_Name(XsString value) throws OMRuntimeException {
		// Limit of 256 characters; null writes an SQLNull typed VARCHAR.
		final String METHOD = "setM_Task_Instance_Name";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Task_Instance_Name", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_TASK_INSTANCE_NAME;
	
	    if (value != null) {
		    if(value.toString().length()> 256){
		    	throw new StringTooLongException("Task Instance Name", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 256){
		      	    	throw new StringTooLongException("Task Instance Name", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Task_Instance_Name", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Task_Instance_Name field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Task_Instance_Name(XsString value) throws OMRuntimeException {
		// A null leaves M_TASK_INSTANCE_NAME untouched.
		final String METHOD = "createM_Task_Instance_Name()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Task_Instance_Name()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Task_Instance_Name()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Task_Instance_Name(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Task_Instance_Name()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Task_Instance_Name field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Task_Instance_Name() throws OMRuntimeException {
		final String METHOD = "getM_Task_Instance_Name";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Task_Instance_Name", "Entry");
	    }
	    
	    final int index = M_TASK_INSTANCE_NAME;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Task_Instance_Name", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Task_Instance_Name", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Time_Started_Xs_Format field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Time_Started_Xs_Format(XsString value) throws OMRuntimeException {
		// Limit of 64 characters, with the optional byte check; null clears the column.
		final String METHOD = "setM_Time_Started_Xs_Format";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time_Started_Xs_Format", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_TIME_STARTED_XS_FORMAT;
	
	    if (value != null) {
		    if(value.toString().length()> 64){
		    	throw new StringTooLongException("Time Started (xs format)", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 64){
		      	    	throw new StringTooLongException("Time Started (xs format)", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time_Started_Xs_Format", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Time_Started_Xs_Format field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Time_Started_Xs_Format(XsString value) throws OMRuntimeException {
		// A null returns without writing, so a value set earlier stays.
		final String METHOD = "createM_Time_Started_Xs_Format()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started_Xs_Format()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started_Xs_Format()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Time_Started_Xs_Format(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started_Xs_Format()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Time_Started_Xs_Format field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Time_Started_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Time_Started_Xs_Format";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Started_Xs_Format", "Entry");
	    }
	    
	    final int index = M_TIME_STARTED_XS_FORMAT;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Started_Xs_Format", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Started_Xs_Format", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_State field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_State(XsString value) throws OMRuntimeException {
		// State is required and limited to 64 characters.
		final String METHOD = "setM_State";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_State", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_STATE;
	
	    if(value==null)
	    {
	    	// A null throws before the length checks, and the previous state stays.
	    	throw new NullInNonNullableFieldException();
	    }
	
	    if (value != null) {
		    if(value.toString().length()> 64){
		    	throw new StringTooLongException("State", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    // Example: 40 characters of 2 bytes each are 80 bytes and fail here.
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 64){
		      	    	throw new StringTooLongException("State", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_State", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_State field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_State(XsString value) throws OMRuntimeException {
		// Dropping nulls keeps this path clear of the non-null rule in setM_State.
		final String METHOD = "createM_State()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_State(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_State field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_State() throws OMRuntimeException {
		final String METHOD = "getM_State";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State", "Entry");
	    }
	    
	    final int index = M_STATE;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Description field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Description(XsString value) throws OMRuntimeException {
		// Limit of 2048 characters, with the optional UTF-8 byte check.
		final String METHOD = "setM_Description";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Description", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_DESCRIPTION;
	
	    if (value != null) {
		    if(value.toString().length()> 2048){
		    	throw new StringTooLongException("Description", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 2048){
		      	    	throw new StringTooLongException("Description", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Description", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Description field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Description(XsString value) throws OMRuntimeException {
		// A null leaves M_DESCRIPTION untouched.
		final String METHOD = "createM_Description()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Description()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Description()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Description(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Description()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Description field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Description() throws OMRuntimeException {
		final String METHOD = "getM_Description";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Description", "Entry");
	    }
	    
	    final int index = M_DESCRIPTION;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Description", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Description", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsDuration} value to the M_Working_Duration field.
     * @param value XsDuration value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Working_Duration(XsDuration value) throws OMRuntimeException {
		// Millisecond storage for M_WORKING_DURATION, with the same day-time rule and the same
		// SQLNull on null.
		final String METHOD = "setM_Working_Duration";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Working_Duration", "Entry with XsDuration "+" value: " + value);
	    }
	    
	    final int index = M_WORKING_DURATION;
	
	    if (value != null) {
			if (!value.isDayTimeDuration().toBoolean()) {
			    throw new IllegalArgumentException("Cannot persist duration "
					+ value + ", because it is not a day-time duration.");
			}
		    // Example: 3 days is stored as 259200000.
		    mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Working_Duration", "Exit");
	    }
	}

    /**    
     * Create {@link XsDuration} value to the M_Working_Duration field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsDuration value
     * @throws OMRuntimeException
     */
    public void createM_Working_Duration(XsDuration value) throws OMRuntimeException {
		// A null leaves the field as it was rather than clearing it.
		final String METHOD = "createM_Working_Duration()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Working_Duration()", "Entry with XsDuration "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Working_Duration()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Working_Duration(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Working_Duration()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsDuration} value of the M_Working_Duration field
	 * @return XsDuration value
	 * @throws OMRuntimeException
	 */
	public XsDuration getM_Working_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Working_Duration";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Working_Duration", "Entry");
	    }
	    
	    final int index = M_WORKING_DURATION;
	    XsDuration valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Working_Duration", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		// 259200000 stored milliseconds come back as 259200 through the division by 1000.
		valueToReturn = value==null ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Working_Duration", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Identifier field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Identifier(XsString value) throws OMRuntimeException {
		// Limit of 128 characters; null writes an SQLNull typed VARCHAR.
		final String METHOD = "setM_Identifier";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Identifier", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_IDENTIFIER;
	
	    if (value != null) {
		    if(value.toString().length()> 128){
		    	throw new StringTooLongException("Identifier", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 128){
		      	    	throw new StringTooLongException("Identifier", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Identifier", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Identifier field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Identifier(XsString value) throws OMRuntimeException {
		// A null returns without writing.
		final String METHOD = "createM_Identifier()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Identifier()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Identifier()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Identifier(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Identifier()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Identifier field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Identifier() throws OMRuntimeException {
		final String METHOD = "getM_Identifier";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Identifier", "Entry");
	    }
	    
	    final int index = M_IDENTIFIER;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Identifier", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Identifier", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsDateTime} value to the M_State_Timestamp field.
     * @param value XsDateTime value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_State_Timestamp(XsDateTime value) throws OMRuntimeException {
		// Three-column write for M_STATE_TIMESTAMP, TZ_STATE_TIMESTAMP and AB_STATE_TIMESTAMP. The
		// value, the minutes offset and the server-local day must change together.
		final String METHOD = "setM_State_Timestamp";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_State_Timestamp", "Entry with XsDateTime "+" value: " + value);
	    }
	    
	    final int index = M_STATE_TIMESTAMP;
	
	    if (value != null) {
		    Timestamp timestamp = value.getTimestamp();
		    if(value.isTimezoned().toBoolean()){
			    // Offset in whole minutes; a -03:00 zone is -10800000 ms and is stored as -180.
			    long timeZoneOffset = (value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong())/60000;
			    mc.setFieldValue(TZ_STATE_TIMESTAMP, new Long(timeZoneOffset));
			    mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
		    } else {
			    mc.setFieldValue(TZ_STATE_TIMESTAMP, new SQLNull(Types.BIGINT));
			    mc.setFieldValue(index, new TimestampZoned(timestamp, null));
		    }
		    mc.setFieldValue(AB_STATE_TIMESTAMP, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
		    // A null clears the value and offset, while AB_STATE_TIMESTAMP gets a clone of the
		    // placeholder date.
		    mc.setFieldValue(TZ_STATE_TIMESTAMP, new SQLNull(Types.BIGINT));
		    mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
		    mc.setFieldValue(AB_STATE_TIMESTAMP, AB_NULL_DATE.clone() );
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_State_Timestamp", "Exit");
	    }
	}

    /**    
     * Create {@link XsDateTime} value to the M_State_Timestamp field.
     * The field will not be created on persist if not set by a create
     * @param value XsDateTime value
     * @throws OMRuntimeException
     */
    public void createM_State_Timestamp(XsDateTime value) throws OMRuntimeException {
		// A null still writes the AB_STATE_TIMESTAMP placeholder and leaves the other two columns
		// as they were. A non-null value goes through setM_State_Timestamp.
		final String METHOD = "createM_State_Timestamp()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State_Timestamp()", "Entry with XsDateTime "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State_Timestamp()", "Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_STATE_TIMESTAMP, AB_NULL_DATE.clone() );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State_Timestamp()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_State_Timestamp(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State_Timestamp()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsDateTime} value of the M_State_Timestamp field
	 * @return XsDateTime value
	 * @throws OMRuntimeException
	 */
	public XsDateTime getM_State_Timestamp() throws OMRuntimeException {
		final String METHOD = "getM_State_Timestamp";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State_Timestamp", "Entry");
	    }
	    
	    final int index = M_STATE_TIMESTAMP;
	    XsDateTime valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State_Timestamp", "Exit -- value is null");
		    }
		    return null;
	    }
	    
	    // Cast to TimestampZoned as the setter stores it; a missing timestamp yields null.
	    if (value!=null && ((TimestampZoned)value).timestamp != null) {
	        Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
	    	if(timezoneOffsetInMinutes != null){
		        // Example: a stored offset of -180 minutes gives an XsDuration built from
		        // -10800000.
		        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
		        		new XsDuration(timezoneOffsetInMinutes.longValue()*60000L));
	        } else {
		        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
	        }
	    }
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State_Timestamp", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Fault_Message field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Fault_Message(XsString value) throws OMRuntimeException {
		// The largest limit here, 4000 characters, with the optional UTF-8 byte check.
		final String METHOD = "setM_Fault_Message";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Fault_Message", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_FAULT_MESSAGE;
	
	    if (value != null) {
		    if(value.toString().length()> 4000){
		    	throw new StringTooLongException("Fault Message", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    // Example: 2500 characters of 2 bytes each are 5000 bytes and are refused.
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 4000){
		      	    	throw new StringTooLongException("Fault Message", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Fault_Message", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Fault_Message field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Fault_Message(XsString value) throws OMRuntimeException {
		// A null leaves M_FAULT_MESSAGE untouched.
		final String METHOD = "createM_Fault_Message()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Fault_Message()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Fault_Message()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Fault_Message(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Fault_Message()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Fault_Message field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Fault_Message() throws OMRuntimeException {
		final String METHOD = "getM_Fault_Message";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Fault_Message", "Entry");
	    }
	    
	    final int index = M_FAULT_MESSAGE;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Fault_Message", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Fault_Message", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsInteger} value to the M_Nesting_Depth field.
     * @param value XsInteger value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Nesting_Depth(XsInteger value) throws OMRuntimeException {
		// Nesting depth is required: a null throws before the range check, and nothing is written.
		final String METHOD = "setM_Nesting_Depth";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Nesting_Depth", "Entry with XsInteger "+" value: " + value);
	    }
	    
	    final int index = M_NESTING_DEPTH;
	
	    if(value==null)
	    {
	    	throw new NullInNonNullableFieldException();
	    }
	
	    if (value != null) {
		    
		    // Same MIN to MAX check as the other integers, done before the narrowing to Long.
		    if(value.greaterThan(XsInteger.MAX).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean() ){
		    	throw new NumberOutOfRangeException("Nesting Depth", value.toString()); 
		    }
		    mc.setFieldValue(index, new Long(value.toLong()));
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Nesting_Depth", "Exit");
	    }
	}

    /**    
     * Create {@link XsInteger} value to the M_Nesting_Depth field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsInteger value
     * @throws OMRuntimeException
     */
    public void createM_Nesting_Depth(XsInteger value) throws OMRuntimeException {
		// Because this drops nulls, it never reaches the NullInNonNullableFieldException in
		// setM_Nesting_Depth.
		final String METHOD = "createM_Nesting_Depth()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Nesting_Depth()", "Entry with XsInteger "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Nesting_Depth()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Nesting_Depth(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Nesting_Depth()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsInteger} value of the M_Nesting_Depth field
	 * @return XsInteger value
	 * @throws OMRuntimeException
	 */
	public XsInteger getM_Nesting_Depth() throws OMRuntimeException {
		final String METHOD = "getM_Nesting_Depth";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Nesting_Depth", "Entry");
	    }
	    
	    final int index = M_NESTING_DEPTH;
	    XsInteger valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Nesting_Depth", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		// Rebuilt from the stored Long; both SQLNull and never-set give null.
		valueToReturn = value==null ? null : new XsInteger(((Long)value).longValue());
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Nesting_Depth", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_State_Timestamp_Xs_Format field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_State_Timestamp_Xs_Format(XsString value) throws OMRuntimeException {
		// Limit of 64 characters, with the optional byte check.
		final String METHOD = "setM_State_Timestamp_Xs_Format";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_State_Timestamp_Xs_Format", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_STATE_TIMESTAMP_XS_FORMAT;
	
	    if (value != null) {
		    if(value.toString().length()> 64){
		    	throw new StringTooLongException("State Timestamp (xs format)", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 64){
		      	    	throw new StringTooLongException("State Timestamp (xs format)", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_State_Timestamp_Xs_Format", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_State_Timestamp_Xs_Format field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_State_Timestamp_Xs_Format(XsString value) throws OMRuntimeException {
		// A null returns without writing.
		final String METHOD = "createM_State_Timestamp_Xs_Format()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State_Timestamp_Xs_Format()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State_Timestamp_Xs_Format()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_State_Timestamp_Xs_Format(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State_Timestamp_Xs_Format()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_State_Timestamp_Xs_Format field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_State_Timestamp_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_State_Timestamp_Xs_Format";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State_Timestamp_Xs_Format", "Entry");
	    }
	    
	    final int index = M_STATE_TIMESTAMP_XS_FORMAT;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State_Timestamp_Xs_Format", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State_Timestamp_Xs_Format", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Waiting_For_Subtask_Duration_Xs_Format field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Waiting_For_Subtask_Duration_Xs_Format(XsString value) throws OMRuntimeException {
		// Limit of 64 characters, stored under M_WAITING_FORSBTSKDRTNXSFRMT.
		final String METHOD = "setM_Waiting_For_Subtask_Duration_Xs_Format";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Waiting_For_Subtask_Duration_Xs_Format", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_WAITING_FORSBTSKDRTNXSFRMT;
	
	    if (value != null) {
		    if(value.toString().length()> 64){
		    	throw new StringTooLongException("Waiting For Subtask Duration (xs format)", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 64){
		      	    	throw new StringTooLongException("Waiting For Subtask Duration (xs format)", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Waiting_For_Subtask_Duration_Xs_Format", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Waiting_For_Subtask_Duration_Xs_Format field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Waiting_For_Subtask_Duration_Xs_Format(XsString value) throws OMRuntimeException {
		// A null leaves the field as it was.
		final String METHOD = "createM_Waiting_For_Subtask_Duration_Xs_Format()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_For_Subtask_Duration_Xs_Format()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_For_Subtask_Duration_Xs_Format()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Waiting_For_Subtask_Duration_Xs_Format(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_For_Subtask_Duration_Xs_Format()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Waiting_For_Subtask_Duration_Xs_Format field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Waiting_For_Subtask_Duration_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Waiting_For_Subtask_Duration_Xs_Format";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_For_Subtask_Duration_Xs_Format", "Entry");
	    }
	    
	    final int index = M_WAITING_FORSBTSKDRTNXSFRMT;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_For_Subtask_Duration_Xs_Format", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_For_Subtask_Duration_Xs_Format", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Working_Duration_Xs_Format field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException {
		// Limit of 64 characters; null clears the column.
		final String METHOD = "setM_Working_Duration_Xs_Format";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Working_Duration_Xs_Format", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_WORKING_DURATION_XS_FORMAT;
	
	    if (value != null) {
		    if(value.toString().length()> 64){
		    	throw new StringTooLongException("Working Duration (xs format)", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 64){
		      	    	throw new StringTooLongException("Working Duration (xs format)", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Working_Duration_Xs_Format", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Working_Duration_Xs_Format field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException {
		// A null returns without writing.
		final String METHOD = "createM_Working_Duration_Xs_Format()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Working_Duration_Xs_Format()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Working_Duration_Xs_Format()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Working_Duration_Xs_Format(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Working_Duration_Xs_Format()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Working_Duration_Xs_Format field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Working_Duration_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Working_Duration_Xs_Format";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Working_Duration_Xs_Format", "Entry");
	    }
	    
	    final int index = M_WORKING_DURATION_XS_FORMAT;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Working_Duration_Xs_Format", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Working_Duration_Xs_Format", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Parent_Task_Identifier field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Parent_Task_Identifier(XsString value) throws OMRuntimeException {
		// Limit of 128 characters, with the optional byte check.
		final String METHOD = "setM_Parent_Task_Identifier";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Parent_Task_Identifier", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_PARENT_TASK_IDENTIFIER;
	
	    if (value != null) {
		    if(value.toString().length()> 128){
		    	throw new StringTooLongException("Parent Task Identifier", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 128){
		      	    	throw new StringTooLongException("Parent Task Identifier", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Parent_Task_Identifier", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Parent_Task_Identifier field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Parent_Task_Identifier(XsString value) throws OMRuntimeException {
		// A null leaves M_PARENT_TASK_IDENTIFIER untouched.
		final String METHOD = "createM_Parent_Task_Identifier()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Parent_Task_Identifier()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Parent_Task_Identifier()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Parent_Task_Identifier(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Parent_Task_Identifier()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Parent_Task_Identifier field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Parent_Task_Identifier() throws OMRuntimeException {
		final String METHOD = "getM_Parent_Task_Identifier";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Parent_Task_Identifier", "Entry");
	    }
	    
	    final int index = M_PARENT_TASK_IDENTIFIER;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Parent_Task_Identifier", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Parent_Task_Identifier", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Task_Definition_Identifier field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Task_Definition_Identifier(XsString value) throws OMRuntimeException {
		// Required and limited to 256 characters.
		final String METHOD = "setM_Task_Definition_Identifier";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Task_Definition_Identifier", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_TASK_DEFINITION_IDENTIFIER;
	
	    if(value==null)
	    {
	    	// A null throws before any check or write.
	    	throw new NullInNonNullableFieldException();
	    }
	
	    if (value != null) {
		    if(value.toString().length()> 256){
		    	throw new StringTooLongException("Task Definition Identifier", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 256){
		      	    	throw new StringTooLongException("Task Definition Identifier", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Task_Definition_Identifier", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Task_Definition_Identifier field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Task_Definition_Identifier(XsString value) throws OMRuntimeException {
		// Dropping nulls here keeps the non-null rule from firing.
		final String METHOD = "createM_Task_Definition_Identifier()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Task_Definition_Identifier()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Task_Definition_Identifier()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Task_Definition_Identifier(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Task_Definition_Identifier()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Task_Definition_Identifier field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Task_Definition_Identifier() throws OMRuntimeException {
		final String METHOD = "getM_Task_Definition_Identifier";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Task_Definition_Identifier", "Entry");
	    }
	    
	    final int index = M_TASK_DEFINITION_IDENTIFIER;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Task_Definition_Identifier", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Task_Definition_Identifier", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Time_Ended_Xs_Format field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Time_Ended_Xs_Format(XsString value) throws OMRuntimeException {
		// Limit of 64 characters, with the optional byte check.
		final String METHOD = "setM_Time_Ended_Xs_Format";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time_Ended_Xs_Format", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_TIME_ENDED_XS_FORMAT;
	
	    if (value != null) {
		    if(value.toString().length()> 64){
		    	throw new StringTooLongException("Time Ended (xs format)", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 64){
		      	    	throw new StringTooLongException("Time Ended (xs format)", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time_Ended_Xs_Format", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Time_Ended_Xs_Format field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Time_Ended_Xs_Format(XsString value) throws OMRuntimeException {
		// A null returns without writing.
		final String METHOD = "createM_Time_Ended_Xs_Format()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Ended_Xs_Format()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Ended_Xs_Format()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Time_Ended_Xs_Format(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Ended_Xs_Format()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Time_Ended_Xs_Format field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Time_Ended_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Time_Ended_Xs_Format";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Ended_Xs_Format", "Entry");
	    }
	    
	    final int index = M_TIME_ENDED_XS_FORMAT;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Ended_Xs_Format", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Ended_Xs_Format", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Owner field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Owner(XsString value) throws OMRuntimeException {
		// Owner is required and limited to 256 characters.
		final String METHOD = "setM_Owner";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Owner", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_OWNER;
	
	    if(value==null)
	    {
	    	// A null throws, and the stored owner is left unchanged.
	    	throw new NullInNonNullableFieldException();
	    }
	
	    if (value != null) {
		    if(value.toString().length()> 256){
		    	throw new StringTooLongException("Owner", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 256){
		      	    	throw new StringTooLongException("Owner", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Owner", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Owner field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Owner(XsString value) throws OMRuntimeException {
		// Dropping nulls here keeps this path clear of the non-null rule.
		final String METHOD = "createM_Owner()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Owner()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Owner()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Owner(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Owner()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Owner field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Owner() throws OMRuntimeException {
		final String METHOD = "getM_Owner";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Owner", "Entry");
	    }
	    
	    final int index = M_OWNER;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Owner", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Owner", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Task_Structure field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Task_Structure(XsString value) throws OMRuntimeException {
		// Limit of 256 characters; null writes an SQLNull typed VARCHAR.
		final String METHOD = "setM_Task_Structure";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Task_Structure", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_TASK_STRUCTURE;
	
	    if (value != null) {
		    if(value.toString().length()> 256){
		    	throw new StringTooLongException("Task Structure", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 256){
		      	    	throw new StringTooLongException("Task Structure", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Task_Structure", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Task_Structure field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Task_Structure(XsString value) throws OMRuntimeException {
		// A null leaves M_TASK_STRUCTURE untouched.
		final String METHOD = "createM_Task_Structure()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Task_Structure()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Task_Structure()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Task_Structure(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Task_Structure()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Task_Structure field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Task_Structure() throws OMRuntimeException {
		final String METHOD = "getM_Task_Structure";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Task_Structure", "Entry");
	    }
	    
	    final int index = M_TASK_STRUCTURE;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Task_Structure", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Task_Structure", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsInteger} value to the M_Subtasks field.
     * @param value XsInteger value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Subtasks(XsInteger value) throws OMRuntimeException {
		// Stores the subtask count as a Long, or an SQLNull typed BIGINT on null.
		final String METHOD = "setM_Subtasks";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Subtasks", "Entry with XsInteger "+" value: " + value);
	    }
	    
	    final int index = M_SUBTASKS;
	
	    if (value != null) {
		    
		    // Out-of-range values throw NumberOutOfRangeException before toLong() is reached.
		    if(value.greaterThan(XsInteger.MAX).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean() ){
		    	throw new NumberOutOfRangeException("Subtasks", value.toString()); 
		    }
		    mc.setFieldValue(index, new Long(value.toLong()));
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Subtasks", "Exit");
	    }
	}

    /**    
     * Create {@link XsInteger} value to the M_Subtasks field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsInteger value
     * @throws OMRuntimeException
     */
    public void createM_Subtasks(XsInteger value) throws OMRuntimeException {
		// A null leaves M_SUBTASKS untouched.
		final String METHOD = "createM_Subtasks()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Subtasks()", "Entry with XsInteger "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Subtasks()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Subtasks(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Subtasks()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsInteger} value of the M_Subtasks field
	 * @return XsInteger value
	 * @throws OMRuntimeException
	 */
	public XsInteger getM_Subtasks() throws OMRuntimeException {
		final String METHOD = "getM_Subtasks";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Subtasks", "Entry");
	    }
	    
	    final int index = M_SUBTASKS;
	    XsInteger valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Subtasks", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		// The stored Long becomes an XsInteger again.
		valueToReturn = value==null ? null : new XsInteger(((Long)value).longValue());
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Subtasks", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Step_Definition_Qualified_Name field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Step_Definition_Qualified_Name(XsString value) throws OMRuntimeException {
		// Required and limited to 256 characters, stored under M_STEP_DEFINITION_QUALIFIDNM.
		final String METHOD = "setM_Step_Definition_Qualified_Name";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Step_Definition_Qualified_Name", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_STEP_DEFINITION_QUALIFIDNM;
	
	    if(value==null)
	    {
	    	// A null throws before anything is written.
	    	throw new NullInNonNullableFieldException();
	    }
	
	    if (value != null) {
		    if(value.toString().length()> 256){
		    	throw new StringTooLongException("Step Definition Qualified Name", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 256){
		      	    	throw new StringTooLongException("Step Definition Qualified Name", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Step_Definition_Qualified_Name", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Step_Definition_Qualified_Name field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Step_Definition_Qualified_Name(XsString value) throws OMRuntimeException {
		// Dropping nulls keeps the non-null rule from firing on this path.
		final String METHOD = "createM_Step_Definition_Qualified_Name()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Step_Definition_Qualified_Name()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Step_Definition_Qualified_Name()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Step_Definition_Qualified_Name(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Step_Definition_Qualified_Name()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Step_Definition_Qualified_Name field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Step_Definition_Qualified_Name() throws OMRuntimeException {
		final String METHOD = "getM_Step_Definition_Qualified_Name";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Step_Definition_Qualified_Name", "Entry");
	    }
	    
	    final int index = M_STEP_DEFINITION_QUALIFIDNM;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Step_Definition_Qualified_Name", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Step_Definition_Qualified_Name", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsString} value to the M_Process_Definition_Identifier field.
     * @param value XsString value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Process_Definition_Identifier(XsString value) throws OMRuntimeException {
		// Required and limited to 256 characters, stored under M_PROCESS_DEFINITION_IDENTFR.
		final String METHOD = "setM_Process_Definition_Identifier";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Process_Definition_Identifier", "Entry with XsString "+" value: " + value);
	    }
	    
	    final int index = M_PROCESS_DEFINITION_IDENTFR;
	
	    if(value==null)
	    {
	    	// A null throws before any check or write.
	    	throw new NullInNonNullableFieldException();
	    }
	
	    if (value != null) {
		    if(value.toString().length()> 256){
		    	throw new StringTooLongException("Process Definition Identifier", value.toString());
		    }
		    // Check whether the serialized string is longer than the desired limit
		    if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	try{
				    int serializedLength = value.toString().getBytes( "UTF-8").length;
		      	    if(serializedLength > 256){
		      	    	throw new StringTooLongException("Process Definition Identifier", value.toString());
		      	    }
		    	} catch (UnsupportedEncodingException e ){
		    		throw new OMRuntimeException(e);
		    	}
		    }
		    mc.setFieldValue(index, value.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Process_Definition_Identifier", "Exit");
	    }
	}

    /**    
     * Create {@link XsString} value to the M_Process_Definition_Identifier field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsString value
     * @throws OMRuntimeException
     */
    public void createM_Process_Definition_Identifier(XsString value) throws OMRuntimeException {
		// A null returns without writing, so it never meets the non-null rule.
		final String METHOD = "createM_Process_Definition_Identifier()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Process_Definition_Identifier()", "Entry with XsString "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Process_Definition_Identifier()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Process_Definition_Identifier(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Process_Definition_Identifier()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsString} value of the M_Process_Definition_Identifier field
	 * @return XsString value
	 * @throws OMRuntimeException
	 */
	public XsString getM_Process_Definition_Identifier() throws OMRuntimeException {
		final String METHOD = "getM_Process_Definition_Identifier";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Process_Definition_Identifier", "Entry");
	    }
	    
	    final int index = M_PROCESS_DEFINITION_IDENTFR;
	    XsString valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Process_Definition_Identifier", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		valueToReturn = value==null ? null : new XsString((String)value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Process_Definition_Identifier", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsDuration} value to the M_Aux_Saved_Waiting_For_Subtask_Duration field.
     * @param value XsDuration value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setM_Aux_Saved_Waiting_For_Subtask_Duration(XsDuration value) throws OMRuntimeException {
		// Millisecond storage for M_AUX_SAVED_WATNGFRSBTSKDRTN; a year-month duration throws
		// IllegalArgumentException.
		final String METHOD = "setM_Aux_Saved_Waiting_For_Subtask_Duration";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Saved_Waiting_For_Subtask_Duration", "Entry with XsDuration "+" value: " + value);
	    }
	    
	    final int index = M_AUX_SAVED_WATNGFRSBTSKDRTN;
	
	    if (value != null) {
			if (!value.isDayTimeDuration().toBoolean()) {
			    throw new IllegalArgumentException("Cannot persist duration "
					+ value + ", because it is not a day-time duration.");
			}
		    // Example: 1 minute 0.25 seconds is stored as 60250.
		    mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
		    mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Saved_Waiting_For_Subtask_Duration", "Exit");
	    }
	}

    /**    
     * Create {@link XsDuration} value to the M_Aux_Saved_Waiting_For_Subtask_Duration field.
     * This will only create the field if the value is not null.
     * The field will not be created on persist if not set by a create
     * @param value XsDuration value
     * @throws OMRuntimeException
     */
    public void createM_Aux_Saved_Waiting_For_Subtask_Duration(XsDuration value) throws OMRuntimeException {
		// A null returns without touching the field.
		final String METHOD = "createM_Aux_Saved_Waiting_For_Subtask_Duration()";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Saved_Waiting_For_Subtask_Duration()", "Entry with XsDuration "+" value: " + value);
	    }
	    
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Saved_Waiting_For_Subtask_Duration()", "Exit - not create - value is null");
			}
	    	return;
	    }
	    
	    setM_Aux_Saved_Waiting_For_Subtask_Duration(value);
	
	    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Saved_Waiting_For_Subtask_Duration()", "Exit");
	    }
	}

	/**
	 * Returns {@link XsDuration} value of the M_Aux_Saved_Waiting_For_Subtask_Duration field
	 * @return XsDuration value
	 * @throws OMRuntimeException
	 */
	public XsDuration getM_Aux_Saved_Waiting_For_Subtask_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Aux_Saved_Waiting_For_Subtask_Duration";
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Saved_Waiting_For_Subtask_Duration", "Entry");
	    }
	    
	    final int index = M_AUX_SAVED_WATNGFRSBTSKDRTN;
	    XsDuration valueToReturn = null;
		
	    final Object value = mc.getFieldValue(index);
	    if(value!=null && value instanceof SQLNull){
	    	if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Saved_Waiting_For_Subtask_Duration", "Exit -- value is null");
		    }
		    return null;
	    }
	    
		// 60250 comes back as 60.25 through the division by 1000.
		valueToReturn = value==null ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));
	
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Saved_Waiting_For_Subtask_Duration", "Exit -- Return Value="+valueToReturn);
	    }
	    
		return valueToReturn;
	}

    /**
     * Sets {@link XsBoolean} value to the LE_AUX_CREATED field.
     * @param value XsBoolean value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setLastEvaluationT_Aux_Created(XsBoolean value)  throws OMRuntimeException  {		
    	// Stores the flag as a Long, 1 for true and 0 for false; null writes an SQLNull typed
    	// BIGINT.
    	final String METHOD = "setLastEvaluationT_Aux_Created()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    	}
    	
	    final int index = LE_AUX_CREATED;
	    if(value!=null){
    		mc.setFieldValue(index, new Long(value.toBoolean()?1:0));
    	} else {
		    mc.setFieldValue(index, new SQLNull(Types.BIGINT));
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }								    						
	}

    /**    
     * Create {@link XsBoolean} value to the LE_AUX_CREATED field.
     * @param value XsBoolean value
     * @throws OMRuntimeException
     */
    public void createLastEvaluationT_Aux_Created(XsBoolean value) throws OMRuntimeException {
		// There is no null guard here, unlike the other create methods. A null is passed on to the
		// setter and clears the column with an SQL NULL.
		final String METHOD = "createLastEvaluationT_Aux_Created()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
	    setLastEvaluationT_Aux_Created(value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }								    						
	}

	/**
	 * Returns {@link XsBoolean} value of the LE_AUX_CREATED field
	 * @return XsBoolean value
	 * @throws OMRuntimeException
	 */
	public XsBoolean getLastEvaluationT_Aux_Created()  throws OMRuntimeException {		
		final String METHOD = "getLastEvaluationT_Aux_Created()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
	    final int index = LE_AUX_CREATED;
		Object value = mc.getFieldValue(index);	
		// A cleared column returns null.
		if(value!=null && value instanceof SQLNull){
			return null;
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
		// A never-set field reads as false, not null, and a stored value counts as true only when
		// it is exactly 1.
		return (value==null)? (new XsBoolean(false)) : (new XsBoolean(((Long)value).intValue()==1));
	}

    /**
     * Sets {@link XsBoolean} value to the LE_AUX_NESTEDSBTSKXSTS field.
     * @param value XsBoolean value
     * @throws OMRuntimeException If error is thrown during persisting
     * 
     */
    public void setLastEvaluationT_Aux_Nested_Subtask_Exists(XsBoolean value)  throws OMRuntimeException  {		
    	// Stored as Long 1 or 0; a null becomes an SQLNull typed BIGINT.
    	final String METHOD = "setLastEvaluationT_Aux_Nested_Subtask_Exists()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    	}
    	
	    final int index = LE_AUX_NESTEDSBTSKXSTS;
	    if(value!=null){
    		mc.setFieldValue(index, new Long(value.toBoolean()?1:0));
    	} else {
		    mc.setFieldValue(index, new SQLNull(Types.BIGINT));
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }								    						
	}

    /**    
     * Create {@link XsBoolean} value to the LE_AUX_NESTEDSBTSKXSTS field.
     * @param value XsBoolean value
     * @throws OMRuntimeException
     */
    public void createLastEvaluationT_Aux_Nested_Subtask_Exists(XsBoolean value) throws OMRuntimeException {
		// A null is not filtered out: it reaches the setter and clears the column.
		final String METHOD = "createLastEvaluationT_Aux_Nested_Subtask_Exists()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
	    setLastEvaluationT_Aux_Nested_Subtask_Exists(value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }								    						
	}

	/**
	 * Returns {@link XsBoolean} value of the LE_AUX_NESTEDSBTSKXSTS field
	 * @return XsBoolean value
	 * @throws OMRuntimeException
	 */
	public XsBoolean getLastEvaluationT_Aux_Nested_Subtask_Exists()  throws OMRuntimeException {		
		final String METHOD = "getLastEvaluationT_Aux_Nested_Subtask_Exists()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
	    final int index = LE_AUX_NESTEDSBTSKXSTS;
		Object value = mc.getFieldValue(index);	
		if(value!=null && value instanceof SQLNull){
			return null;
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
		// A never-set field reads as false; only a stored 1 reads as true.
		return (value==null)? (new XsBoolean(false)) : (new XsBoolean(((Long)value).intValue()==1));
	}


	
	/**
	 * Updates the MonitoringContext for changes with the refs from the parent as current.
	 *
	 * @param  event The event which triggered the updates.
	 * @return the result of the insert or update
	 * @throws OMRuntimeException
	 */
	public int updateMonitoringContext(EventWrapper event)  throws OMRuntimeException {
		// Writes this bean's pending changes. A parent that was already loaded is completed first.
		// Then either the delayed insert from addMonitoringContext runs, or the changed fields are
		// updated. An insert returns 1; otherwise the manager's update result is returned.
		final String METHOD = "updateMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID="+mc.getMciId());
		}

		/**
		 * If the child needs anything done with the parent before it updates itself
		 * do it from here.
		 */	
				
	    if(parent!=null) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
			}
	    	// The parent is completed only when getParentMC has already loaded it; a bean that
	    	// never asked for its parent skips this step.
	    	parent.complete(event);
	    }
		int result = -1;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+this.mc.toString());
		}
		// isInsert is set by addMonitoringContext when upfrontAdd is false. The first write of
		// such a bean is therefore an insert, which returns 1 at once and skips the exit logging
		// below.
		if (this.mc.isInsert()) {
	    	return insertMonitoringContext();
	    } else {
		    try {
				result = mpm.updateMonitorContext(this.mc);
			} catch (SQLException sql) {
				// Database errors surface as OMRuntimeException with the SQLException as the
				// cause.
				throw new OMRuntimeException(sql);
			}
	    }
	    // -2 means nothing was changed
	    if(result==-2 && logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
	    }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result);
		}
		
		return result;
	}

    /**
     * Parent for this child
     */
    private Step_Execution parent = null;

    /**
     * Returns the parent instance if it exists
     * @return BaseStep_Execution
     * @throws OMRuntimeException
     */
    public BaseStep_Execution getParentMC() throws OMRuntimeException{
    	// Loads the parent Step_Execution once and caches it, so later calls return the same
    	// object without a query. When there is no parent, or the lookup finds none, the method
    	// returns null and caches nothing, so the next call queries again.
    	final String METHOD = "getParentMC";
    	if(parent!=null){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: "+parent.getPersistentInstanceID());
			}
    		return parent;
    	}
    	if(mc.hasParent()){
			MonitorContext parentMC;
			try {
				// The lookup uses a fresh template of the parent's context type and the id stored
				// under PARENT_MCIID; mpm must already be set.
				parentMC = mpm.getParentMonitorContext(BeanStep_Execution.getMonitorContextTemplate(), getParentMCIID());
			} catch (SQLException sql) {
				throw new OMRuntimeException(sql);
			}
    		if(parentMC!=null){
				// The parent gets this bean's Config, persistence manager and current event. Its
				// writes then go through the same manager and see the event that is being handled
				// here.
				this.parent = new BeanStep_Execution(getConfig());
				this.parent.setMonitoringContext(parentMC);
				this.parent.setMonitorPersistentMgr(mpm);
				parent.setCurrentEvent(currentEvent);
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: "+parent.getPersistentInstanceID());
				}
				return this.parent;
    		}
    	}
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");
		}
    	return null;
    }

    /**
     * Returns the non-terminated children.
     * STPXCTNRLTD is the lowest level child.
     * @return empty children Collection 
     * @throws OMRuntimeException
     */
    @SuppressWarnings("unchecked")
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()  throws OMRuntimeException {
    	// This context has no children, so the shared immutable empty list is returned; callers
    	// must not add to it.
    	return Collections.emptyList();
    }


	
	/**
	 * Adds a new monitoring context instance, resolving its parent with the given query.
	 * The instance is inserted right away when upfrontAdd is set, otherwise the insert is delayed.
	 *  
	 * @throws OMRuntimeException
	 */
	public void addMonitoringContext(Timestamp creationTime,String parentQuery,List<Object> parentQueryParameters, boolean upfrontAdd) 
	throws OMRuntimeException{
		// The steps run in this order: creation time, termination placeholder and delete flag are
		// set first, then the parent is resolved, and only then is the row inserted or marked for
		// a later insert. A missing or ambiguous parent therefore throws before anything reaches
		// the database.
		final String METHOD = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// creationTime must not be null, since getTime() is called on it to fill AB_CREATION_TIME
		// with its server-local day.
		mc.setFieldValueInit(CREATION_TIME,creationTime);
		mc.setFieldValueInit(AB_CREATION_TIME,getAlphaBloxDateValue(creationTime.getTime()));

		// Nulls need to be explicitly set to null values.
		setTerminationTime(null);	
		// A new instance always starts as not ready for deletion.
		mc.setReadyForDelete(false);
		try {
			// The parent lookup reports its outcome through mc's status, which is tested straight
			// after. The two failing statuses each end the add with an exception.
			mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
			// status 2: no parent found
			if (mc.getStatus() == 2) {
				NoParentFoundException outError = new NoParentFoundException("No Parent Monitoring Context was found for STPXCTNRLTD");				
				throw outError;				
			}
			// status 3: multiple parents found
			if (mc.getStatus() == 3) {
				MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(),
						"More then one Parent Monitoring Context was found for STPXCTNRLTD");
				throw outError;
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}	
		
		// With upfrontAdd the row is written now and instanceID is filled in. Otherwise the
		// context is only flagged, updateMonitoringContext performs the insert later, and
		// instanceID stays -1 until then.
		if (upfrontAdd) {
			insertMonitoringContext();			
		} else {
			this.mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
			}
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}


	/**
	 * Inserts the row and adopts the context the manager returns, taking instanceID from it. It
	 * returns 1 whenever no exception is thrown.
	 */
	private int insertMonitoringContext() throws OMRuntimeException{
		final String METHOD = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance"); 
		}
		String metricName = this.mc.checkRequired();
		// A missing required metric is only logged at SEVERE as CWMRT0073E; the insert still goes
		// ahead. The message parameters are the model id, this context's display name, the model
		// version, "new" and the missing metric's name.
		if (metricName != null) {
			Object[] params = new Object[] { getConfig().getModelID(), "Related Task Execution",
					getConfig().getModelVersion(), "new", metricName };
			if (logger.isLoggable(WsLevel.SEVERE)) {
				LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", params);
			}
		}
				
		try {
			// mc is replaced by the returned context, so later updates act on the inserted state
			// and its id rather than on the pre-insert copy.
			this.mc = mpm.insertMonitoringContext(this.mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		instanceID = this.mc.getMciId();
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID); 
		}
		return 1;
	}	

	
	
	
    /**
     * Implementation of interface for method setInstanceID
     * @param mc This will set the instanceID from the MonitorContext
     */
    public void setMonitoringContext(MonitorContext mc)
    {
    	// Adopts a context loaded elsewhere and takes instanceID from its MCIID.
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID="+mc.getMciId());
    	}
   		this.instanceID=mc.getMciId();
   		this.mc=mc;
      
    }

    /**
     * Returns the live context held by this bean, so changes made through it affect this bean's
     * next write.
     */
    public MonitorContext getMonitoringContext()
    {
    	return this.mc;
    }

	/**
	 * Builds a new, unbound context on every call with the same schema, table and field metadata
	 * as a fresh bean's mc, so no two callers share one.
	 */
	public static MonitorContext getMonitorContextTemplate(){
		return new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STPXCTNRLTD_20100428000000", fieldNames, metricUsage, metricTypes);
	}

  /**
     * Implementation of interface for method getInstanceID
     * @return the instanceID
     */
    public XsInteger getContextInstanceID()
    {
    	// null is returned until instanceID is positive, which happens only after an insert or
    	// setMonitoringContext. Once built, the XsInteger is kept.
    	if(contextInstanceID==null && instanceID>0){
    		contextInstanceID = new XsInteger(instanceID);
    	}
    	return contextInstanceID;
    }
    /**
     * The raw row id, or -1 before the bean is bound to a row.
     */
    public long getPersistentInstanceID(){
    	return instanceID;
    }

    /**
     * Wrappers to allow incomming XsBoolean to be used with the non-wrapper method
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
		// Marks the instance ready for deletion for callers that pass no argument; it never clears
		// the flag.
		setIsReadyForDeletion(new XsBoolean(true));
	}

	/**
	 * Returns {@link XsBoolean} value of the ReadyForDelete field
	 * @return XsBoolean value
	 * @throws OMRuntimeException
	 */
	public XsBoolean getIsReadyForDeletion()  throws OMRuntimeException {		
		final String METHOD = "getIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		// An unset field reads as false, and so does any stored value other than 1.
		Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
		XsBoolean isReadyForDeletion = (value==null) ? (new XsBoolean(false)) : (new XsBoolean(value.intValue()==1));; 
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :"+isReadyForDeletion);
	    }	
		return isReadyForDeletion;
	}
	
	/**
	 * Sets {@link XsBoolean} value to the ReadyForDelete field
	 * @param isReadyForDeletion XsBoolean value
	 * @throws OMRuntimeException
	 */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)  throws OMRuntimeException {		
		final String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
	    // isReadyForDeletion must not be null, since toBoolean() is called on it directly.
	    mc.setReadyForDelete(isReadyForDeletion.toBoolean());								    						
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }								    						
	}

	/**
	 * Gets {@link XsDateTime} value of the TerminationTime field
	 * @return XsDateTime value, or null if no termination time is set
	 * @throws OMRuntimeException
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException{		
		final String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The field holds a Timestamp. A field that was never set gives null before the
		// placeholder test.
		Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time = (value==null) ? (null) : (new XsDateTime(value));
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}	
		// Keep this literal and TERMINATION_NULL in step. setTerminationTime(null) stores
		// TERMINATION_NULL, and only a stored value whose date component prints as this literal is
		// turned back into null here, so callers never see the placeholder.
		return ((termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time);
	}

	/**
	 * Sets TerminationTime field, and also sets the AlphaBlox termination date.
	 * @param value XsDateTime value
	 * @throws OMRuntimeException
	 */
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		// Always writes both TERMINATION_TIME and AB_TERMINATION_TIME. A null value stores clones
		// of the placeholder constants rather than SQL NULLs, so the termination column is never
		// empty after this call.
		Timestamp valueToSet;
		/**Set the Termination database field to either TERMINATION_NULL or the given timestamp.
		 * Set the Termination_AB database field to either AB_NULL_DATE or
		 * 		the date with time set to 00:00.
		 */
		if (value != null) { 
			valueToSet = value.getTimestamp();
			// The AB_ day is taken from the instant and the server offset only; the value's own
			// time zone plays no part in it.
			mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
		} else {
			// Timestamp is mutable, so a clone is stored rather than the constant itself.
			// Otherwise a later change to the stored value would alter TERMINATION_NULL for every
			// other write by this bean.
			valueToSet = (Timestamp) TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
		}
		mc.setFieldValue(TERMINATION_TIME, valueToSet);
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
	}

	/**
	 * Gets CreationTime field.
	 * @return xsDateTime XsDateTime value
	 * @throws OMRuntimeException
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException {
		// Holds the value set by addMonitoringContext or loaded with the context; it is null if
		// neither happened.
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time = (value==null) ? (null) : (new XsDateTime(value));
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}				
		return creation_time;
	}	

	/**
     * Gets Parent monitoring context id from the MonitorContext
     * @return the parent monitoring context id if it was set
     * @throws OMRuntimeException
     */
    public Long getParentMCIID() throws OMRuntimeException{
		// Returns the raw Long stored under PARENT_MCIID, or null while none is stored.
		// getParentMC uses it for the parent lookup.
		final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
	    }
		Long value = (Long) mc.getFieldValue(PARENT_MCIID);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	    }		
		return value;
    }

	
	/**	
     * @param mpm Set This with the MonitoringPersistenceManager
     */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
		// Must be called before addMonitoringContext, updateMonitoringContext or a parent lookup;
		// all of them call methods on mpm.
		this.mpm=mpm;
	}

	/**
	 * Get the timezone offset from the server on the milli seconds passed in.
	 * In case DST has an effect between now and the date passed
	 * The date is assumed to be in GMT
	 * @param date The date millis from 01/01/1970 
	 * @return The offset in milli seconds get the date difference
	 */
	protected long getServerTimeZoneOffset(final long date) {
		// TimeZone.getOffset includes any daylight saving in effect at the given instant, so the
		// same server can yield different offsets for different dates. Example: a zone one hour
		// ahead in winter and two in summer gives 3600000 or 7200000.
		return TimeZone.getDefault().getOffset(date);
	}
	
	/**
	 * Return to AlphaBlox the calendar value as they expect it to be.<br>
	 * The Date component truncated, corrected and converted to UTC<br>
	 * @param date The date millis from 01/01/1970 
	 * @return Date the date truncated to midnight
	 */
	protected java.util.Date getAlphaBloxDateValue(final long date) {
		// Returns the server-local calendar day of the instant as a java.sql.Date at 00:00 UTC.
		// The server offset is added first and the clock fields are then cleared in a UTC
		// calendar, so the day kept is the one the server's own clock showed. Example: 23:30 UTC
		// on a server two hours ahead becomes 01:30, and the next day at 00:00 UTC is stored. With
		// a server five hours behind, 03:00 UTC lands on the previous day.
		Calendar alphaBloxCalendar = null;
		//Create UTC (GMT) calendar
		alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		//Add server timezone offset to convert GMT to server time
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		//Truncate to midnight
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		// Date here is java.sql.Date through the import, returned through its java.util.Date
		// supertype.
		return new Date(alphaBloxCalendar.getTimeInMillis());		
	}	

	/**
	 * Return to AlphaBlox the calendar value as they expect it to be.<br>
	 * The Time component truncated, corrected and converted to UTC<br>
	 * @param date The date millis from 01/01/1970
	 * @return Time the time of day on 0001-01-01
	 */
	protected Time getAlphaBloxTimeValue(final long date) {
		// Keeps the hour, minute and second after the server offset is added. It moves them to the
		// first day of year 1 and drops the milliseconds. Example: a shifted clock reading of
		// 13:45:30.250 becomes 13:45:30 on that fixed day, whatever day the instant fell on.
		Calendar alphaBloxCalendar = null;
		//Create UTC (GMT) calendar
		alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		//Add server timezone offset to convert GMT to server time
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		//Truncate to Date component
		alphaBloxCalendar.set(Calendar.YEAR, 1);
		alphaBloxCalendar.set(Calendar.MONTH, 0);
		alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);//Keep the year in the AD era
		return new Time(alphaBloxCalendar.getTimeInMillis());	
	}	

	/**
	 * Return to AlphaBlox the calendar value as they expect it to be.<br>
	 * The Timestamp corrected and converted to UTC<br>
	 * @param date The date millis from 01/01/1970
	 * @return Timestamp java.sql.Timestamp
	 */
	protected Timestamp getAlphaBloxTimestampValue(final long date) {
		// Shifts the instant by the server offset in effect at that instant and does no
		// truncation. Example: 12:00 UTC on a server two hours ahead becomes a Timestamp holding
		// 14:00 UTC.
		final Timestamp ts = new Timestamp(date + getServerTimeZoneOffset(date));
		return ts;
	}	

}
