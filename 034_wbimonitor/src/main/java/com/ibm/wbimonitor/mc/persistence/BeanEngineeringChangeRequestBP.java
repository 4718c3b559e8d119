/*
 * Keeps the stored state of one EngineeringChangeRequestBP monitoring-context instance as a single
 * MonitorContext row whose columns are addressed by the index constants below. Typed setters check
 * Xs* values for string length, decimal range and null rules, then convert them to column values:
 * a String, a Double, a Long 0 or 1, a TimestampZoned with an offset and a midnight date copy, or
 * a typed SQLNull. Getters convert back and turn SQLNull into null. addMonitoringContext fills the
 * creation and termination columns, then either inserts at once or sets a delayed-insert flag that
 * the next updateMonitoringContext call acts on. setMonitorPersistentMgr must supply the
 * persistence manager before any insert or update reaches it.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanEngineeringChangeRequestBP;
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
 * Persistence bean holding the metric values of the EngineeringChangeRequestBP
 * monitoring context.
 */
public class BeanEngineeringChangeRequestBP extends BaseBeanEngineeringChangeRequestBP
    implements EngineeringChangeRequestBP {

    public final static String COPYRIGHT = 
		"Copyright Example Corporation 2006, 2008.";

    /**
     * Serialization version of this class; changing it makes streams written with the old value
     * fail to deserialize into this class.
     */
    public static final long serialVersionUID = 610l;
	
	/**
	 * Shared by all beans of this class. Each new bean copies the current value into beanCount and
	 * then increments it, so within one class loader the first bean gets 1, the second 2, and so
	 * on.
	 */
	public static int counter=1;
	
	/**
	 * Per-bean sequence number taken from counter at construction; its only use here is to make
	 * LOGGER_NAME distinct per bean.
	 */
	private int beanCount = counter++;
	/**
	 * Source-class name passed to every logp call. The ':' and beanCount suffix let trace lines
	 * from different beans of this model be told apart, for example a name ending in ':3' for the
	 * third bean created.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.BeanEngineeringChangeRequestBP:" + beanCount;
	/**
	 * One logger shared by every bean of the class. The second argument names the resource bundle
	 * that resolves message keys, such as the key logged by insertMonitoringContext when
	 * checkRequired reports a metric.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.BeanEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /*
     * Metric object id for this class
     */
    public final static String MC_DEF_ID = "NGNRNGCHNGR";
    /**
     * Database id of this context row. It stays -1 until insertMonitoringContext or
     * setMonitoringContext copies it from mc.getMciId(), and getContextInstanceID treats any value
     * not above zero as having no id yet.
     */
    private long instanceID = -1;
    /**
     * Lazily built XsInteger form of instanceID. getContextInstanceID fills it the first time
     * instanceID is positive and returns the same object afterwards.
     */
    private XsInteger contextInstanceID = null;

    /**
     * Column positions inside the MonitorContext arrays. Each constant must equal the position of
     * its name in fieldNames, metricUsage and metricTypes, because setFieldValue and getFieldValue
     * take only the number. Positions 0 to 6 are bookkeeping columns handled by the lifecycle
     * methods near the end of the class.
     */
    private static final int MCIID = 0;
 	private static final int PARENT_MCIID = 1;
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    private static final int READY_FOR_DELETE = 6;

    /**
     * Metric columns. Each date-time metric takes three neighbouring positions: the M_ column
     * holding a TimestampZoned, a TZ_ column holding the offset in minutes as a Long, and an AB_
     * column holding a date with the time of day removed. The setters write all three together so
     * they stay in step.
     */
    private static final int M_ENGINEERNGCHNGRQSTBPNSTNCD = 7;
    private static final int M_ENGINEERNGCHNGRQSTBPSTRTTM = 8;
    private static final int TZ_ENGINEERNGCHNGRQSTBPSTRTTM = 9;
    private static final int AB_ENGINEERNGCHNGRQSTBPSTRTTM = 10;
    private static final int M_ENGINEERINGCHANGRQSTBPNDTM = 11;
    private static final int TZ_ENGINEERINGCHANGRQSTBPNDTM = 12;
    private static final int AB_ENGINEERINGCHANGRQSTBPNDTM = 13;
    private static final int M_ECR_ID = 14;
    private static final int M_STATUS = 15;
    private static final int M_ORG = 16;
    private static final int M_INQUIRED_STATUS = 17;
    private static final int M_CREATED_STATUS = 18;
    private static final int M_ANALYZED_STATUS = 19;
    private static final int M_COMMENTED_STATUS = 20;
    private static final int M_APPROVED_STATUS = 21;
    private static final int M_COST = 22;
    private static final int M_SUBMITTER_NAME = 23;
    private static final int M_ECR_SUBMIITERS_ORGANIZATIN = 24;
    private static final int M_ENGINEERINGCHANGERQSTBPSTT = 25;
    private static final int M_START_TIME = 26;
    private static final int TZ_START_TIME = 27;
    private static final int AB_START_TIME = 28;
    private static final int M_COSTVALUE = 29;
    private static final int M_ECR_NAME = 30;
    private static final int M_END_TIME_AFTER_COMMENT = 31;
    private static final int TZ_END_TIME_AFTER_COMMENT = 32;
    private static final int AB_END_TIME_AFTER_COMMENT = 33;
    private static final int M_FAST_TRACK_DURATION = 34;
    private static final int M_COMMENT = 35;
    private static final int M_FULL_TRACK_DURATION = 36;
    private static final int M_COMMENT_DURATION = 37;
    /**
     * Columns for the last evaluation result of each trigger. Each holds a Long 1 or 0, or a
     * BIGINT SQLNull after a null was set.
     */
    private static final int LE_NGNRNGCHNGRQSTBPTRM = 38;
    private static final int LE_START_TRIGGER = 39;
    private static final int LE_REPLY_TRIGGER = 40;
    private static final int LE_RECEIVE_TRIGGER = 41;
    private static final int LE_EXIT_COMMENT = 42;
    private static final int LE_ENTRY_APPROVE_TRGGR = 43;

    /**
     * Names of the 44 columns, positions 0 to 43. metricUsage and metricTypes below have the same
     * length and order. In metricUsage the code 4 sits exactly at the positions whose setters
     * refuse null (14 to 24, 26, 29 to 31 and 35), and the code 3 sits exactly at the AB_
     * positions. In metricTypes every String column shares one code and every AB_ column shares
     * another. A new column therefore needs an entry appended to all three arrays plus its index
     * constant.
     */
    private final static String[] fieldNames = new String[] { "MCIID", 
    							"PARENT_MCIID",
 								"CREATION_TIME",
    							"AB_CREATION_TIME",
    							"TERMINATION_TIME",
    							"AB_TERMINATION_TIME",
    							"READY_FOR_DELETE", 
        "M_ENGINEERNGCHNGRQSTBPNSTNCD",
        "M_ENGINEERNGCHNGRQSTBPSTRTTM",
        "TZ_ENGINEERNGCHNGRQSTBPSTRTTM",
        "AB_ENGINEERNGCHNGRQSTBPSTRTTM",
        "M_ENGINEERINGCHANGRQSTBPNDTM",
        "TZ_ENGINEERINGCHANGRQSTBPNDTM",
        "AB_ENGINEERINGCHANGRQSTBPNDTM",
        "M_ECR_ID",
        "M_STATUS",
        "M_ORG",
        "M_INQUIRED_STATUS",
        "M_CREATED_STATUS",
        "M_ANALYZED_STATUS",
        "M_COMMENTED_STATUS",
        "M_APPROVED_STATUS",
        "M_COST",
        "M_SUBMITTER_NAME",
        "M_ECR_SUBMIITERS_ORGANIZATIN",
        "M_ENGINEERINGCHANGERQSTBPSTT",
        "M_START_TIME",
        "TZ_START_TIME",
        "AB_START_TIME",
        "M_COSTVALUE",
        "M_ECR_NAME",
        "M_END_TIME_AFTER_COMMENT",
        "TZ_END_TIME_AFTER_COMMENT",
        "AB_END_TIME_AFTER_COMMENT",
        "M_FAST_TRACK_DURATION",
        "M_COMMENT",
        "M_FULL_TRACK_DURATION",
        "M_COMMENT_DURATION",
        "LE_NGNRNGCHNGRQSTBPTRM",
        "LE_START_TRIGGER",
        "LE_REPLY_TRIGGER",
        "LE_RECEIVE_TRIGGER",
        "LE_EXIT_COMMENT",
        "LE_ENTRY_APPROVE_TRGGR"};

    // Usage code of each field, in the order of fieldNames
    private final static int[] metricUsage = new int[]{0, 2, 1, 3, 2, 3, 2,
        2, 2, 2, 3, 2, 2, 3,
        4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
        2, 4, 2, 3, 4, 4, 4, 2, 3, 2, 4, 2, 2,
        2, 2, 2, 2, 2, 2};

    // Type code of each field, in the order of fieldNames
    private final static int[] metricTypes = new int[]{2, 2, 3, 7, 3, 7, 2,
        1, 6, 2, 7, 6, 2, 7,
        1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
        6, 2, 7, 4, 1, 6, 2, 7, 4, 1, 4, 4,
        2, 2, 2, 2, 2, 2};

    /**
     * Working row for this bean, built from the model name, the table name and the three column
     * arrays. insertMonitoringContext reassigns mc to the object the persistence manager returns,
     * and setMonitoringContext replaces it outright. A reference taken from getMonitoringContext
     * before either call may no longer be the row this bean writes to.
     */
    private MonitorContext mc = new MonitorContext("ENGINEERINGCHANGEREQSTMMDL", "MCT_NGNRNGCHNGR_20090706125716",
    							fieldNames, metricUsage, metricTypes);

	/**
	 * Persistence manager used by insertMonitoringContext and updateMonitoringContext. It is null
	 * until setMonitorPersistentMgr is called, and reaching either method before then throws
	 * NullPointerException at the manager call.
	 */
	private MonitorPersistentManager mpm = null;
	/**
	 * Fixed sentinel instant written to TERMINATION_TIME when a context has no termination time,
	 * so that column holds a timestamp rather than a null. setTerminationTime stores a clone, so
	 * no column shares this object.
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000l);
	/**
	 * The same instant as TERMINATION_NULL in java.sql.Date form. A clone of it goes into AB_
	 * columns whose metric is null or absent, and into AB_TERMINATION_TIME when there is no
	 * termination time.
	 */
	private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());


	/**
	 * Constructor.
	 * @param config Interface that defines how this MI can refer to configuration information.
	 */
	public BeanEngineeringChangeRequestBP( Config config ) {
	    // The base class keeps config. getConfig() later supplies the error-handling switch for
	    // the UTF-8 byte-length checks, and the model id and version used in the insert-time log
	    // message.
	    super( config );
	}

	/**
	 * Set the EngineeringChangeRequestBP instance ID
	 */
    public void setM_EngineeringChangeRequestBP_Instance_ID (XsString value) throws OMRuntimeException {
        // Sets the BP instance-ID metric. Unlike most string setters below, this one accepts null
        // and records it as a typed SQL null, so this column can be cleared.
        final String METHOD = "setM_EngineeringChangeRequestBP_Instance_ID";
        // Tracing is wrapped in isLoggable, so the value is only turned into message text when
        // FINER logging is enabled; every method in the class uses the same guard.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_EngineeringChangeRequestBP_Instance_ID",
                        "Entry with XsString  value: " + value);
        }

		// One column index, written in whichever branch below runs.
		final int index = M_ENGINEERNGCHNGRQSTBPNSTNCD;

		// The non-null branch checks the value before writing, so a rejected value leaves the
		// column holding whatever it held before.
		if ( value != null ) {
			// First limit counts Java chars: 256 passes, 257 throws StringTooLongException
			// carrying the display label and the full value. This check runs whatever the
			// configuration says.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("EngineeringChangeRequestBP Instance ID",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// Optional second limit on the UTF-8 byte length, switched on by the
					// error-handling configuration. A 200-char string made of two-byte characters
					// such as 'é' passes the char check but encodes to 400 bytes and is rejected
					// here.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("EngineeringChangeRequestBP Instance ID",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    // Every Java platform must support UTF-8, so this branch is not expected to
				    // run; the checked exception is wrapped to fit the method's throws clause.
				    throw new OMRuntimeException(e);
				}
			}
			// Stored as a plain String. The getter casts anything other than an SQLNull back to
			// String, so only a String or an SQLNull may be written to this position.
			mc.setFieldValue(index, value.toString());
		}
		else {
			// Written as a VARCHAR-typed SQLNull, so the column holds an explicit null that
			// carries its SQL type; the getter maps it back to null.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_EngineeringChangeRequestBP_Instance_ID","Exit");
        }
	}

    /**
     * Create-time variant. A null value returns before any write and leaves the column untouched,
     * whereas setM_EngineeringChangeRequestBP_Instance_ID(null) would overwrite it with an SQL
     * null.
     */
    public void createM_EngineeringChangeRequestBP_Instance_ID (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_EngineeringChangeRequestBP_Instance_ID()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_Instance_ID()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_Instance_ID()",
                    "Exit - not create - value is null");
            }
			return;
		}
		// Non-null values go through the setter, so the same length checks and exceptions apply.
		setM_EngineeringChangeRequestBP_Instance_ID(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_Instance_ID()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_EngineeringChangeRequestBP_Instance_ID() throws OMRuntimeException {
        // Reads the instance-ID column and wraps it as an XsString. Both a stored SQLNull and a
        // column never written (Java null) give null.
        final String METHOD = "getM_EngineeringChangeRequestBP_Instance_ID";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_EngineeringChangeRequestBP_Instance_ID","Entry");
        }

		final int index = M_ENGINEERNGCHNGRQSTBPNSTNCD;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		// The SQLNull case returns early with valueToReturn still null and logs its own exit
		// message.
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_EngineeringChangeRequestBP_Instance_ID", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		// Any other content is cast to String, which matches what the setter stores.
		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_EngineeringChangeRequestBP_Instance_ID",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets the BP start-time metric from an XsDateTime. It fills the M_ column with the
    	 * instant and its optional offset, the TZ_ column with the offset in minutes, and the AB_
    	 * column with the date-only copy. Null is accepted and clears all three.
    	 */
    	public void setM_EngineeringChangeRequestBP_Start_Time (XsDateTime value) throws
			OMRuntimeException {

        final String METHOD = "setM_EngineeringChangeRequestBP_Start_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_EngineeringChangeRequestBP_Start_Time",
                        "Entry with XsDateTime  value: " + value);
        }

		final int index = M_ENGINEERNGCHNGRQSTBPSTRTTM;

		if ( value != null ) {
			// The instant is read once and reused for both the zoned pair and the AB_ date.
			final Timestamp timestamp = value.getTimestamp();
			// For a value with a zone, the offset duration in milliseconds is divided by 60000 to
			// give whole minutes. For example, +05:30 is 19,800,000 ms and becomes 330. Integer
			// division drops any leftover seconds in the offset.
			if ( value.isTimezoned().toBoolean() ) {
				long timeZoneOffset = 
					value.getTimezoneAsXsDuration().
						getAsMillisecondsIfDayTimeDuration().toLong()/60000;
				// The offset is kept twice: inside the TimestampZoned, where the getter reads it,
				// and as a Long in the TZ_ column.
				mc.setFieldValue(index, new TimestampZoned(timestamp,
									timeZoneOffset));
				mc.setFieldValue(TZ_ENGINEERNGCHNGRQSTBPSTRTTM,
									new Long(timeZoneOffset));
			}
			else {
				// Without a zone, the pair carries a null offset and the TZ_ column gets a BIGINT
				// SQLNull, so no offset from an earlier zoned value survives.
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_ENGINEERNGCHNGRQSTBPSTRTTM, new SQLNull(Types.BIGINT));
			}
			// The AB_ column gets the server-local calendar day at 00:00 UTC;
			// getAlphaBloxDateValue does the arithmetic.
			mc.setFieldValue(AB_ENGINEERNGCHNGRQSTBPSTRTTM, getAlphaBloxDateValue(timestamp.getTime()));
		}
		else {
			// Null clears the metric and the offset with typed nulls. The AB_ column gets a fresh
			// copy of the sentinel date rather than a null.
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(TZ_ENGINEERNGCHNGRQSTBPSTRTTM, new SQLNull(Types.BIGINT));
			mc.setFieldValue(AB_ENGINEERNGCHNGRQSTBPSTRTTM, (java.sql.Date) AB_NULL_DATE.clone());
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_EngineeringChangeRequestBP_Start_Time","Exit");
        }
	}

    /**
     * Create-time variant. For null it writes only the AB_ sentinel and leaves the M_ and TZ_
     * columns as they were; a non-null value goes through the full setter.
     */
    public void createM_EngineeringChangeRequestBP_Start_Time (XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createM_EngineeringChangeRequestBP_Start_Time()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_Start_Time()",
                        "Entry with XsDateTime  value: " + value);
        }

		if(value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_Start_Time()", "Setting AB_NULL - value is null");
			}
			// A clone is stored, so each AB_ column holds its own mutable Date and a later change
			// to one cannot reach AB_NULL_DATE or any other column.
			mc.setFieldValue(AB_ENGINEERNGCHNGRQSTBPSTRTTM, (java.sql.Date) AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_Start_Time()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_EngineeringChangeRequestBP_Start_Time(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_Start_Time()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsDateTime getM_EngineeringChangeRequestBP_Start_Time() throws OMRuntimeException {
        // Rebuilds an XsDateTime from the stored TimestampZoned. A stored SQLNull, a never-written
        // column, or a pair with no timestamp all give null.
        final String METHOD = "getM_EngineeringChangeRequestBP_Start_Time";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_EngineeringChangeRequestBP_Start_Time","Entry");
        }

		final int index = M_ENGINEERNGCHNGRQSTBPSTRTTM;

		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_EngineeringChangeRequestBP_Start_Time", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		// The cast assumes the column holds a TimestampZoned, which is what the setter stores
		// whenever it does not store an SQLNull.
		if ( value != null && (((TimestampZoned)value).timestamp != null) ) {
			Long timezoneOffsetInMinutes = ( (TimestampZoned) value).timezoneOffsetInMinutes;
			// A stored offset of 330 minutes becomes an XsDuration of 330 × 60000 = 19,800,000 ms,
			// matching what the setter received apart from any truncated seconds. Without an
			// offset, the XsDateTime is built with no zone.
			if ( timezoneOffsetInMinutes != null ) {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
					new XsDuration(timezoneOffsetInMinutes.longValue()*60000l));
			}
			else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_EngineeringChangeRequestBP_Start_Time",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Same three-column pattern as the BP start time, applied to M_, TZ_ and
    	 * AB_ENGINEERINGCHANGRQSTBPNDTM; null is accepted and clears them.
    	 */
    	public void setM_EngineeringChangeRequestBP_End_Time (XsDateTime value) throws
			OMRuntimeException {

        final String METHOD = "setM_EngineeringChangeRequestBP_End_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_EngineeringChangeRequestBP_End_Time",
                        "Entry with XsDateTime  value: " + value);
        }

		final int index = M_ENGINEERINGCHANGRQSTBPNDTM;

		if ( value != null ) {
			final Timestamp timestamp = value.getTimestamp();
			// Zoned input gives a signed offset in minutes: -04:00 is -14,400,000 ms and becomes
			// -240.
			if ( value.isTimezoned().toBoolean() ) {
				long timeZoneOffset = 
					value.getTimezoneAsXsDuration().
						getAsMillisecondsIfDayTimeDuration().toLong()/60000;
				mc.setFieldValue(index, new TimestampZoned(timestamp,
									timeZoneOffset));
				mc.setFieldValue(TZ_ENGINEERINGCHANGRQSTBPNDTM,
									new Long(timeZoneOffset));
			}
			else {
				// Unzoned input clears the TZ_ column, so no stale offset stays beside the new
				// instant.
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_ENGINEERINGCHANGRQSTBPNDTM, new SQLNull(Types.BIGINT));
			}
			// The date-only copy goes into the AB_ column for the end time.
			mc.setFieldValue(AB_ENGINEERINGCHANGRQSTBPNDTM, getAlphaBloxDateValue(timestamp.getTime()));
		}
		else {
			// Null resets the metric and the offset to typed nulls and the AB_ column to a copy of
			// the sentinel date.
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(TZ_ENGINEERINGCHANGRQSTBPNDTM, new SQLNull(Types.BIGINT));
			mc.setFieldValue(AB_ENGINEERINGCHANGRQSTBPNDTM, (java.sql.Date) AB_NULL_DATE.clone());
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_EngineeringChangeRequestBP_End_Time","Exit");
        }
	}

    /**
     * For null, writes only the AB_ sentinel for the end time; the metric and offset columns keep
     * their earlier content.
     */
    public void createM_EngineeringChangeRequestBP_End_Time (XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createM_EngineeringChangeRequestBP_End_Time()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_End_Time()",
                        "Entry with XsDateTime  value: " + value);
        }

		if(value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_End_Time()", "Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_ENGINEERINGCHANGRQSTBPNDTM, (java.sql.Date) AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_End_Time()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_EngineeringChangeRequestBP_End_Time(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_End_Time()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsDateTime getM_EngineeringChangeRequestBP_End_Time() throws OMRuntimeException {
        // Mirror of the BP start-time getter for the end-time column, with the same null cases.
        final String METHOD = "getM_EngineeringChangeRequestBP_End_Time";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_EngineeringChangeRequestBP_End_Time","Entry");
        }

		final int index = M_ENGINEERINGCHANGRQSTBPNDTM;

		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_EngineeringChangeRequestBP_End_Time", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		if ( value != null && (((TimestampZoned)value).timestamp != null) ) {
			Long timezoneOffsetInMinutes = ( (TimestampZoned) value).timezoneOffsetInMinutes;
			// The minutes are turned back into milliseconds for the XsDuration, so -240 gives
			// -14,400,000.
			if ( timezoneOffsetInMinutes != null ) {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
					new XsDuration(timezoneOffsetInMinutes.longValue()*60000l));
			}
			else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_EngineeringChangeRequestBP_End_Time",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets the ECR ID. This field may not be null: a null argument throws
    	 * NullInNonNullableFieldException before anything is written. The length limits are the
    	 * usual 256 chars and, when configured, 256 UTF-8 bytes, reported under the label 'ECR
    	 * ID'.
    	 */
    	public void setM_ECR_ID (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_ECR_ID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ECR_ID",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_ECR_ID;

		// The null check runs before any write, so a rejected call leaves the column unchanged.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// Char-count limit. The label passed to the exception is the metric's display name,
			// not the column name.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("ECR ID",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// Byte-count limit, applied only when the configuration asks for it.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("ECR ID",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// The checked value is stored as a String for getM_ECR_ID to cast back.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ECR_ID","Exit");
        }
	}

    /**
     * Create-time variant tolerates a missing ECR ID by returning quietly. Only a direct
     * setM_ECR_ID(null) raises the non-nullable error.
     */
    public void createM_ECR_ID (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_ECR_ID()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ECR_ID()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ECR_ID()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_ECR_ID(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ECR_ID()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_ECR_ID() throws OMRuntimeException {
        // Returns the ECR ID as an XsString, or null for a stored SQLNull or a never-written
        // column.
        final String METHOD = "getM_ECR_ID";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ECR_ID","Entry");
        }

		final int index = M_ECR_ID;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_ECR_ID", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ECR_ID",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets the Status metric: not null, at most 256 chars and, when configured, at most 256
    	 * UTF-8 bytes. Failures are reported under the label 'Status'.
    	 */
    	public void setM_Status (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_Status";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Status",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_STATUS;

		// Rejecting null before any write keeps the previous Status in place.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("Status",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// For plain ASCII text each char is one byte, so this check never rejects a
					// value that the char check let through; only multi-byte text can fail here.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("Status",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// Stored as a String for getM_Status to cast back.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Status","Exit");
        }
	}

    /**
     * Skips the write for null instead of raising the non-nullable error that setM_Status would
     * throw.
     */
    public void createM_Status (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Status()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Status()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Status()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Status(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Status()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_Status() throws OMRuntimeException {
        // String getter for Status, with the usual mapping of SQLNull to null.
        final String METHOD = "getM_Status";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Status","Entry");
        }

		final int index = M_STATUS;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Status", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Status",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Organization metric with the same rules as Status. The exception label is
    	 * 'Organization', not the column name.
    	 */
    	public void setM_Org (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_Org";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Org",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_ORG;

		// Non-nullable column: null throws before any length check.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// A 300-char value throws here even when the byte check is switched off.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("Organization",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// Three-byte characters count triple: 100 of them are 100 chars but 300 bytes,
					// so they fail only when this check is on.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("Organization",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// The Organization text is written unchanged.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Org","Exit");
        }
	}

    /**
     * Null leaves the Organization column as it was.
     */
    public void createM_Org (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Org()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Org()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Org()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Org(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Org()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_Org() throws OMRuntimeException {
        // Organization getter; an SQLNull or an unset column gives null.
        final String METHOD = "getM_Org";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Org","Entry");
        }

		final int index = M_ORG;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Org", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Org",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets Inquired Status, a non-nullable string with the 256-char and optional 256-byte
    	 * limits, labelled 'Inquired Status' in errors.
    	 */
    	public void setM_Inquired_Status (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_Inquired_Status";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Inquired_Status",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_INQUIRED_STATUS;

		// A null argument throws before anything is written.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// The limit is inclusive: exactly 256 chars is accepted.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("Inquired Status",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// The byte count comes from encoding the whole string, so the cost grows with
					// its length; it runs only when configured.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("Inquired Status",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// Stored as a String column value.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Inquired_Status","Exit");
        }
	}

    /**
     * A null creates nothing and raises no error.
     */
    public void createM_Inquired_Status (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Inquired_Status()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquired_Status()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquired_Status()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Inquired_Status(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Inquired_Status()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_Inquired_Status() throws OMRuntimeException {
        // Inquired Status getter, casting the column back to String.
        final String METHOD = "getM_Inquired_Status";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Inquired_Status","Entry");
        }

		final int index = M_INQUIRED_STATUS;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Inquired_Status", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Inquired_Status",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets Created Status under the same non-nullable string rules, labelled 'Created Status'.
    	 */
    	public void setM_Created_Status (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_Created_Status";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Created_Status",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_CREATED_STATUS;

		// Null is refused before any write.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// First limit: Java chars, so a character outside the Basic Multilingual Plane counts
			// as two.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("Created Status",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// Second limit in bytes: 100 characters outside the Basic Multilingual Plane
					// are 200 chars, which passes, but 400 UTF-8 bytes, which throws when this
					// check is on.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("Created Status",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// Created Status stored as a String.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Created_Status","Exit");
        }
	}

    /**
     * Null is ignored at create time.
     */
    public void createM_Created_Status (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Created_Status()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Created_Status()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Created_Status()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Created_Status(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Created_Status()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_Created_Status() throws OMRuntimeException {
        // Created Status getter, with SQLNull and an unset column both giving null.
        final String METHOD = "getM_Created_Status";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Created_Status","Entry");
        }

		final int index = M_CREATED_STATUS;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Created_Status", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Created_Status",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets Analyzed Status; non-nullable, length-limited, labelled 'Analyzed Status'.
    	 */
    	public void setM_Analyzed_Status (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_Analyzed_Status";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Analyzed_Status",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_ANALYZED_STATUS;

		// Null input throws NullInNonNullableFieldException.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// Char limit, applied before the optional byte limit.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("Analyzed Status",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// 130 three-byte characters encode to 390 bytes and fail here even though 130
					// chars passed.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("Analyzed Status",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// Analyzed Status stored as a String.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Analyzed_Status","Exit");
        }
	}

    /**
     * A null value skips the setter entirely.
     */
    public void createM_Analyzed_Status (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Analyzed_Status()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Analyzed_Status()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Analyzed_Status()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Analyzed_Status(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Analyzed_Status()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_Analyzed_Status() throws OMRuntimeException {
        // Analyzed Status getter.
        final String METHOD = "getM_Analyzed_Status";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Analyzed_Status","Entry");
        }

		final int index = M_ANALYZED_STATUS;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Analyzed_Status", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Analyzed_Status",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets Commented Status; non-nullable, length-limited, labelled 'Commented Status'.
    	 */
    	public void setM_Commented_Status (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_Commented_Status";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Commented_Status",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_COMMENTED_STATUS;

		// Null input is refused before validation.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// Values of more than 256 chars throw regardless of configuration.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("Commented Status",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// Byte-length check, only under the error-handling setting.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("Commented Status",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// Commented Status stored as a String.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Commented_Status","Exit");
        }
	}

    /**
     * Null is skipped at create time.
     */
    public void createM_Commented_Status (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Commented_Status()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Commented_Status()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Commented_Status()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Commented_Status(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Commented_Status()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_Commented_Status() throws OMRuntimeException {
        // Commented Status getter.
        final String METHOD = "getM_Commented_Status";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Commented_Status","Entry");
        }

		final int index = M_COMMENTED_STATUS;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Commented_Status", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Commented_Status",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets Approved Status; non-nullable, length-limited, labelled 'Approved Status'.
    	 */
    	public void setM_Approved_Status (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_Approved_Status";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Approved_Status",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_APPROVED_STATUS;

		// Null input throws before anything is written.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// The 256-char limit applies to every call.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("Approved Status",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// The 256-byte limit applies only when configured.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("Approved Status",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// Approved Status stored as a String.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Approved_Status","Exit");
        }
	}

    /**
     * A null creates nothing.
     */
    public void createM_Approved_Status (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Approved_Status()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Approved_Status()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Approved_Status()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Approved_Status(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Approved_Status()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_Approved_Status() throws OMRuntimeException {
        // Approved Status getter.
        final String METHOD = "getM_Approved_Status";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Approved_Status","Entry");
        }

		final int index = M_APPROVED_STATUS;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Approved_Status", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Approved_Status",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets the Cost metric, which this column keeps as text; the separate CostValue column
    	 * holds a Double. Non-nullable, length-limited, labelled 'Cost'.
    	 */
    	public void setM_Cost (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_Cost";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Cost",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_COST;

		// Null input is refused.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// Char limit for the Cost text.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("Cost",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// Optional byte limit for the Cost text.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("Cost",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// Cost is stored as the string form of the XsString, not parsed into a number.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Cost","Exit");
        }
	}

    /**
     * Null Cost is skipped at create time.
     */
    public void createM_Cost (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Cost()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Cost()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Cost()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Cost(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Cost()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_Cost() throws OMRuntimeException {
        // Returns the Cost text as an XsString.
        final String METHOD = "getM_Cost";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Cost","Entry");
        }

		final int index = M_COST;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Cost", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Cost",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets Submitter Name; non-nullable, length-limited, labelled 'Submitter Name'.
    	 */
    	public void setM_Submitter_Name (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_Submitter_Name";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Submitter_Name",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_SUBMITTER_NAME;

		// Null input throws before any write.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// Names longer than 256 chars throw.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("Submitter Name",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// Names over 256 UTF-8 bytes throw when configured, for example 90 three-byte
					// characters, which make 270 bytes.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("Submitter Name",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// Submitter Name stored as a String.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Submitter_Name","Exit");
        }
	}

    /**
     * Null is ignored at create time.
     */
    public void createM_Submitter_Name (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Submitter_Name()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Submitter_Name()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Submitter_Name()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Submitter_Name(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Submitter_Name()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_Submitter_Name() throws OMRuntimeException {
        // Submitter Name getter.
        final String METHOD = "getM_Submitter_Name";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Submitter_Name","Entry");
        }

		final int index = M_SUBMITTER_NAME;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Submitter_Name", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Submitter_Name",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets the ECR submitter organization under the method name as it stands; errors use the
    	 * label 'ECR Submitter Organization'. Non-nullable and length-limited.
    	 */
    	public void setM_ECR_Submiiters_Organization (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_ECR_Submiiters_Organization";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ECR_Submiiters_Organization",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_ECR_SUBMIITERS_ORGANIZATIN;

		// Null input is refused.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// Char-count limit.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("ECR Submitter Organization",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// Optional byte-count limit.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("ECR Submitter Organization",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// Stored as a String.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ECR_Submiiters_Organization","Exit");
        }
	}

    /**
     * Null is skipped at create time.
     */
    public void createM_ECR_Submiiters_Organization (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_ECR_Submiiters_Organization()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ECR_Submiiters_Organization()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ECR_Submiiters_Organization()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_ECR_Submiiters_Organization(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ECR_Submiiters_Organization()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_ECR_Submiiters_Organization() throws OMRuntimeException {
        // Getter for the submitter organization column.
        final String METHOD = "getM_ECR_Submiiters_Organization";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ECR_Submiiters_Organization","Entry");
        }

		final int index = M_ECR_SUBMIITERS_ORGANIZATIN;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_ECR_Submiiters_Organization", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ECR_Submiiters_Organization",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets the BP State. Like the instance ID, and unlike the other string metrics, it accepts
    	 * null and stores a VARCHAR SQLNull, so the state can be cleared.
    	 */
    	public void setM_EngineeringChangeRequestBP_State (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_EngineeringChangeRequestBP_State";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_EngineeringChangeRequestBP_State",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_ENGINEERINGCHANGERQSTBPSTT;

		// No non-null check here; the null case goes to the else branch below.
		if ( value != null ) {
			// Same 256-char limit as the other strings, labelled 'EngineeringChangeRequestBP
			// State'.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("EngineeringChangeRequestBP State",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// Same optional UTF-8 byte limit.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("EngineeringChangeRequestBP State",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// The State text is stored unchanged.
			mc.setFieldValue(index, value.toString());
		}
		else {
			// Clearing the State writes a typed null.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_EngineeringChangeRequestBP_State","Exit");
        }
	}

    /**
     * Create with null leaves the State untouched; only
     * setM_EngineeringChangeRequestBP_State(null) clears it.
     */
    public void createM_EngineeringChangeRequestBP_State (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_EngineeringChangeRequestBP_State()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_State()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_State()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_EngineeringChangeRequestBP_State(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_EngineeringChangeRequestBP_State()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_EngineeringChangeRequestBP_State() throws OMRuntimeException {
        // State getter; a cleared or never-written State gives null.
        final String METHOD = "getM_EngineeringChangeRequestBP_State";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_EngineeringChangeRequestBP_State","Entry");
        }

		final int index = M_ENGINEERINGCHANGERQSTBPSTT;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_EngineeringChangeRequestBP_State", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_EngineeringChangeRequestBP_State",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets Start Time. Unlike the BP start and end times, this date-time metric refuses null;
    	 * otherwise it fills M_START_TIME, TZ_START_TIME and AB_START_TIME with the same
    	 * conversions.
    	 */
    	public void setM_Start_Time (XsDateTime value) throws
			OMRuntimeException {

        final String METHOD = "setM_Start_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Start_Time",
                        "Entry with XsDateTime  value: " + value);
        }

		final int index = M_START_TIME;

		// A null throws before any of the three columns is touched.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// The instant is taken once for both the zoned pair and the AB_ date.
			final Timestamp timestamp = value.getTimestamp();
			// Zoned input: milliseconds divided by 60000, so +01:00 gives 60 minutes.
			if ( value.isTimezoned().toBoolean() ) {
				long timeZoneOffset = 
					value.getTimezoneAsXsDuration().
						getAsMillisecondsIfDayTimeDuration().toLong()/60000;
				// The offset goes into both the TimestampZoned and the TZ_ column.
				mc.setFieldValue(index, new TimestampZoned(timestamp,
									timeZoneOffset));
				mc.setFieldValue(TZ_START_TIME,
									new Long(timeZoneOffset));
			}
			else {
				// Unzoned input clears any offset left from an earlier value.
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_START_TIME, new SQLNull(Types.BIGINT));
			}
			// Server-local day at midnight UTC for the AB_ column.
			mc.setFieldValue(AB_START_TIME, getAlphaBloxDateValue(timestamp.getTime()));
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(TZ_START_TIME, new SQLNull(Types.BIGINT));
			mc.setFieldValue(AB_START_TIME, (java.sql.Date) AB_NULL_DATE.clone());
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Start_Time","Exit");
        }
	}

    /**
     * Create with null writes only the AB_ sentinel, while setM_Start_Time(null) would throw.
     */
    public void createM_Start_Time (XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createM_Start_Time()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Start_Time()",
                        "Entry with XsDateTime  value: " + value);
        }

		if(value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Start_Time()", "Setting AB_NULL - value is null");
			}
			// Sentinel clone so the AB_ column holds its own Date.
			mc.setFieldValue(AB_START_TIME, (java.sql.Date) AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Start_Time()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Start_Time(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Start_Time()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsDateTime getM_Start_Time() throws OMRuntimeException {
        // Start Time getter, rebuilding the XsDateTime and its optional zone.
        final String METHOD = "getM_Start_Time";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Start_Time","Entry");
        }

		final int index = M_START_TIME;

		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Start_Time", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		// The cast needs a TimestampZoned, as written by setM_Start_Time.
		if ( value != null && (((TimestampZoned)value).timestamp != null) ) {
			Long timezoneOffsetInMinutes = ( (TimestampZoned) value).timezoneOffsetInMinutes;
			// The offset goes back into milliseconds: 60 minutes gives 3,600,000 ms.
			if ( timezoneOffsetInMinutes != null ) {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
					new XsDuration(timezoneOffsetInMinutes.longValue()*60000l));
			}
			else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Start_Time",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets CostValue. Null is refused; values above XsDecimal.MAX or below XsDecimal.MIN throw
    	 * NumberOutOfRangeException labelled 'CostValue'; anything else is stored as a Double.
    	 */
    	public void setM_CostValue (XsDecimal value) throws
			OMRuntimeException {

        final String METHOD = "setM_CostValue";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_CostValue",
                        "Entry with XsDecimal  value: " + value);
        }

		final int index = M_COSTVALUE;

		// A null argument throws before the range check.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// Only greaterThan and lessThan reject, so a value exactly equal to MAX or MIN is
			// accepted.
			if ( value.greaterThan(XsDecimal.MAX).toBoolean() || 
				 value.lessThan(XsDecimal.MIN).toBoolean() ) {
				//throw exception
				throw new NumberOutOfRangeException("CostValue",value.toString());
			} else {
				// Converting to double keeps roughly 15 to 17 significant digits, so a decimal
				// with more digits is stored rounded and read back rounded.
				mc.setFieldValue(index, new Double(value.toDouble()));
			}
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.DOUBLE));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_CostValue","Exit");
        }
	}

    /**
     * Null CostValue is skipped at create time instead of throwing.
     */
    public void createM_CostValue (XsDecimal value) throws OMRuntimeException {
        final String METHOD = "createM_CostValue()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_CostValue()",
                        "Entry with XsDecimal  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_CostValue()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_CostValue(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_CostValue()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsDecimal getM_CostValue() throws OMRuntimeException {
        // CostValue getter; the column must hold a Double or an SQLNull.
        final String METHOD = "getM_CostValue";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_CostValue","Entry");
        }

		final int index = M_COSTVALUE;

		XsDecimal valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_CostValue", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		// The stored Double is unwrapped and wrapped again as a new XsDecimal.
		valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_CostValue",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets ECR Name; non-nullable, length-limited, labelled 'ECR Name'.
    	 */
    	public void setM_ECR_Name (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_ECR_Name";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ECR_Name",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_ECR_NAME;

		// Null input is refused before any write.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// Char limit for the name.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("ECR Name",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// Optional byte limit for the name.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("ECR Name",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// ECR Name stored as a String.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ECR_Name","Exit");
        }
	}

    /**
     * Null is ignored at create time.
     */
    public void createM_ECR_Name (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_ECR_Name()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ECR_Name()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ECR_Name()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_ECR_Name(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ECR_Name()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_ECR_Name() throws OMRuntimeException {
        // ECR Name getter.
        final String METHOD = "getM_ECR_Name";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ECR_Name","Entry");
        }

		final int index = M_ECR_NAME;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_ECR_Name", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ECR_Name",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets End Time After Comment, a non-nullable date-time that uses the same three-column
    	 * pattern as Start Time.
    	 */
    	public void setM_End_Time_After_Comment (XsDateTime value) throws
			OMRuntimeException {

        final String METHOD = "setM_End_Time_After_Comment";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_End_Time_After_Comment",
                        "Entry with XsDateTime  value: " + value);
        }

		final int index = M_END_TIME_AFTER_COMMENT;

		// A null throws before any column is written.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// The instant is reused for the AB_ date.
			final Timestamp timestamp = value.getTimestamp();
			// A zoned input stores its offset in minutes, for example -03:00 as -180.
			if ( value.isTimezoned().toBoolean() ) {
				long timeZoneOffset = 
					value.getTimezoneAsXsDuration().
						getAsMillisecondsIfDayTimeDuration().toLong()/60000;
				mc.setFieldValue(index, new TimestampZoned(timestamp,
									timeZoneOffset));
				mc.setFieldValue(TZ_END_TIME_AFTER_COMMENT,
									new Long(timeZoneOffset));
			}
			else {
				// An unzoned input stores a null offset in both places.
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_END_TIME_AFTER_COMMENT, new SQLNull(Types.BIGINT));
			}
			// Date-only copy for the AB_ column.
			mc.setFieldValue(AB_END_TIME_AFTER_COMMENT, getAlphaBloxDateValue(timestamp.getTime()));
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(TZ_END_TIME_AFTER_COMMENT, new SQLNull(Types.BIGINT));
			mc.setFieldValue(AB_END_TIME_AFTER_COMMENT, (java.sql.Date) AB_NULL_DATE.clone());
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_End_Time_After_Comment","Exit");
        }
	}

    /**
     * Null writes only the AB_ sentinel and leaves the metric and offset columns as they were.
     */
    public void createM_End_Time_After_Comment (XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createM_End_Time_After_Comment()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_End_Time_After_Comment()",
                        "Entry with XsDateTime  value: " + value);
        }

		if(value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_End_Time_After_Comment()", "Setting AB_NULL - value is null");
			}
			// Sentinel clone for the AB_ column.
			mc.setFieldValue(AB_END_TIME_AFTER_COMMENT, (java.sql.Date) AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_End_Time_After_Comment()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_End_Time_After_Comment(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_End_Time_After_Comment()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsDateTime getM_End_Time_After_Comment() throws OMRuntimeException {
        // End Time After Comment getter.
        final String METHOD = "getM_End_Time_After_Comment";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_End_Time_After_Comment","Entry");
        }

		final int index = M_END_TIME_AFTER_COMMENT;

		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_End_Time_After_Comment", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		// A present timestamp yields an XsDateTime, and the zone is added only when an offset was
		// stored.
		if ( value != null && (((TimestampZoned)value).timestamp != null) ) {
			Long timezoneOffsetInMinutes = ( (TimestampZoned) value).timezoneOffsetInMinutes;
			if ( timezoneOffsetInMinutes != null ) {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
					new XsDuration(timezoneOffsetInMinutes.longValue()*60000l));
			}
			else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_End_Time_After_Comment",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets Fast Track Duration, a nullable decimal. Null writes a DOUBLE SQLNull instead of
    	 * throwing; the range checks match CostValue.
    	 */
    	public void setM_Fast_Track_Duration (XsDecimal value) throws
			OMRuntimeException {

        final String METHOD = "setM_Fast_Track_Duration";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Fast_Track_Duration",
                        "Entry with XsDecimal  value: " + value);
        }

		final int index = M_FAST_TRACK_DURATION;

		// The null case goes to the typed-null branch below.
		if ( value != null ) {
			if ( value.greaterThan(XsDecimal.MAX).toBoolean() || 
				 value.lessThan(XsDecimal.MIN).toBoolean() ) {
				//throw exception
				throw new NumberOutOfRangeException("Fast Track Duration",value.toString());
			} else {
				// Stored as a Double, with the same precision limit as CostValue.
				mc.setFieldValue(index, new Double(value.toDouble()));
			}
		}
		else {
			// Clears the duration with a typed null.
			mc.setFieldValue(index, new SQLNull(Types.DOUBLE));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Fast_Track_Duration","Exit");
        }
	}

    /**
     * Create skips null, so it cannot clear the duration; setM_Fast_Track_Duration(null) does
     * that.
     */
    public void createM_Fast_Track_Duration (XsDecimal value) throws OMRuntimeException {
        final String METHOD = "createM_Fast_Track_Duration()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Fast_Track_Duration()",
                        "Entry with XsDecimal  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Fast_Track_Duration()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Fast_Track_Duration(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Fast_Track_Duration()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsDecimal getM_Fast_Track_Duration() throws OMRuntimeException {
        // Fast Track Duration getter; a cleared column gives null.
        final String METHOD = "getM_Fast_Track_Duration";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Fast_Track_Duration","Entry");
        }

		final int index = M_FAST_TRACK_DURATION;

		XsDecimal valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Fast_Track_Duration", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		// The Double cast holds for what the setter stores.
		valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Fast_Track_Duration",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets Comment; non-nullable, limited to 256 chars and optionally 256 bytes, labelled
    	 * 'Comment'.
    	 */
    	public void setM_Comment (XsString value) throws
			OMRuntimeException {

        final String METHOD = "setM_Comment";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Comment",
                        "Entry with XsString  value: " + value);
        }

		final int index = M_COMMENT;

		// Null input throws before any write.
		if ( null == value ) {
			// Check for NULL field
			throw new NullInNonNullableFieldException ();
		} 
			
		if ( value != null ) {
			// A comment longer than 256 chars is rejected rather than cut short.
			if(value.toString().length() > 256){
		    	throw new StringTooLongException("Comment",value.toString());
			}
			else if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					// Byte limit under the error-handling setting.
					final int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256){
				    	throw new StringTooLongException("Comment",value.toString());
					}
				} catch (UnsupportedEncodingException e) {
				    throw new OMRuntimeException(e);
				}
			}
			// Comment stored as a String.
			mc.setFieldValue(index, value.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Comment","Exit");
        }
	}

    /**
     * Null is ignored at create time.
     */
    public void createM_Comment (XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Comment()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Comment()",
                        "Entry with XsString  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Comment()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Comment(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Comment()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsString getM_Comment() throws OMRuntimeException {
        // Comment getter.
        final String METHOD = "getM_Comment";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Comment","Entry");
        }

		final int index = M_COMMENT;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Comment", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Comment",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets Full Track Duration, a nullable decimal with the CostValue range checks.
    	 */
    	public void setM_Full_Track_Duration (XsDecimal value) throws
			OMRuntimeException {

        final String METHOD = "setM_Full_Track_Duration";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Full_Track_Duration",
                        "Entry with XsDecimal  value: " + value);
        }

		final int index = M_FULL_TRACK_DURATION;

		// A non-null value is range-checked and stored as a Double.
		if ( value != null ) {
			if ( value.greaterThan(XsDecimal.MAX).toBoolean() || 
				 value.lessThan(XsDecimal.MIN).toBoolean() ) {
				//throw exception
				throw new NumberOutOfRangeException("Full Track Duration",value.toString());
			} else {
				mc.setFieldValue(index, new Double(value.toDouble()));
			}
		}
		else {
			// Null clears the column with a DOUBLE SQLNull.
			mc.setFieldValue(index, new SQLNull(Types.DOUBLE));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Full_Track_Duration","Exit");
        }
	}

    /**
     * Create ignores null instead of clearing.
     */
    public void createM_Full_Track_Duration (XsDecimal value) throws OMRuntimeException {
        final String METHOD = "createM_Full_Track_Duration()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Full_Track_Duration()",
                        "Entry with XsDecimal  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Full_Track_Duration()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Full_Track_Duration(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Full_Track_Duration()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsDecimal getM_Full_Track_Duration() throws OMRuntimeException {
        // Full Track Duration getter.
        final String METHOD = "getM_Full_Track_Duration";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Full_Track_Duration","Entry");
        }

		final int index = M_FULL_TRACK_DURATION;

		XsDecimal valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Full_Track_Duration", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Full_Track_Duration",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    	/**
    	 * Sets Comment Duration, a nullable decimal with the same range rules.
    	 */
    	public void setM_Comment_Duration (XsDecimal value) throws
			OMRuntimeException {

        final String METHOD = "setM_Comment_Duration";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Comment_Duration",
                        "Entry with XsDecimal  value: " + value);
        }

		final int index = M_COMMENT_DURATION;

		// Values within MIN..MAX inclusive are stored.
		if ( value != null ) {
			if ( value.greaterThan(XsDecimal.MAX).toBoolean() || 
				 value.lessThan(XsDecimal.MIN).toBoolean() ) {
				//throw exception
				throw new NumberOutOfRangeException("Comment Duration",value.toString());
			} else {
				mc.setFieldValue(index, new Double(value.toDouble()));
			}
		}
		else {
			// Null gives a typed DOUBLE null.
			mc.setFieldValue(index, new SQLNull(Types.DOUBLE));
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Comment_Duration","Exit");
        }
	}

    /**
     * Create skips null.
     */
    public void createM_Comment_Duration (XsDecimal value) throws OMRuntimeException {
        final String METHOD = "createM_Comment_Duration()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Comment_Duration()",
                        "Entry with XsDecimal  value: " + value);
        }

		if(value == null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Comment_Duration()",
                    "Exit - not create - value is null");
            }
			return;
		}
		setM_Comment_Duration(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Comment_Duration()","Exit");
        }
	}

    /**
    *
    * @return The return value of this metric
    */
    public XsDecimal getM_Comment_Duration() throws OMRuntimeException {
        // Comment Duration getter.
        final String METHOD = "getM_Comment_Duration";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Comment_Duration","Entry");
        }

		final int index = M_COMMENT_DURATION;

		XsDecimal valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) { 
            if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME,"getM_Comment_Duration", "Exit -- value is null");
            }
			return valueToReturn;
		}		

		// Unwraps the stored Double into an XsDecimal.
		valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Comment_Duration",
                        "Exit -- Return Value=" +valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * Stores the last evaluation of the termination trigger as a Long, or a BIGINT SQLNull for
     * null. Trigger methods trace at FINEST rather than FINER.
     */
    public void setLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger
			(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "setLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            		"setLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger()","Entry");
        }

		final int index = LE_NGNRNGCHNGRQSTBPTRM;

		if ( value != null ) {
			// XsBoolean true becomes Long 1 and false becomes Long 0.
			mc.setFieldValue(index, new Long( value.toBoolean() ? 1 : 0));
		}
		else {
			// A null result is kept as a typed null, not as false.
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            		"setLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger()","Exit");
        }
	}

    /**
     * Unlike the metric create methods, this one passes null through, so a create with null writes
     * an SQL null.
     */
    public void createLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger
			(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "createLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            	"createLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger()","Entry");
        }
		setLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
     	       	"createLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger()","Exit");
       }
    }

    /**
     * Reads the flag back: a stored SQLNull gives null, a never-written column gives false, and
     * otherwise the stored Long is compared with 1.
     */
    public XsBoolean getLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger()
    		throws OMRuntimeException {
        final String METHOD = "getLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
    	       "getLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger()","Entry");
        }

		final int index = LE_NGNRNGCHNGRQSTBPTRM;
		Object value = mc.getFieldValue(index);
        // This early return happens before the exit trace, so no exit line is logged for the null
        // case.
        if (value != null && value instanceof SQLNull) {
        	return null;
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
     	       "getLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger()","Exit");
        }

		// The flag is stored as a Long, 1 meaning true
		return ( value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue()==1));
	}


    /**
     * Start-trigger evaluation result, stored as Long 1, Long 0 or a BIGINT SQLNull.
     */
    public void setLastEvaluationT_Start_Trigger
			(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "setLastEvaluationT_Start_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Start_Trigger()","Entry");
        }

		final int index = LE_START_TRIGGER;

		if ( value != null ) {
			// Booleans become 1 or 0.
			mc.setFieldValue(index, new Long( value.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Start_Trigger()","Exit");
        }
	}

    /**
     * Passes null through to the setter as well.
     */
    public void createLastEvaluationT_Start_Trigger
			(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "createLastEvaluationT_Start_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Start_Trigger()","Entry");
        }
		setLastEvaluationT_Start_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Start_Trigger()","Exit");
       }
    }

    /**
     * A stored SQLNull gives null; an unset column gives false.
     */
    public XsBoolean getLastEvaluationT_Start_Trigger()
    		throws OMRuntimeException {
        final String METHOD = "getLastEvaluationT_Start_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Start_Trigger()","Entry");
        }

		final int index = LE_START_TRIGGER;
		Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
        	return null;
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Start_Trigger()","Exit");
        }

		// The flag is stored as a Long, 1 meaning true
		return ( value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue()==1));
	}


    /**
     * Reply-trigger evaluation result, with the same encoding.
     */
    public void setLastEvaluationT_Reply_Trigger
			(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "setLastEvaluationT_Reply_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Reply_Trigger()","Entry");
        }

		final int index = LE_REPLY_TRIGGER;

		if ( value != null ) {
			mc.setFieldValue(index, new Long( value.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Reply_Trigger()","Exit");
        }
	}

    /**
     * Delegates to the setter for any value, null included.
     */
    public void createLastEvaluationT_Reply_Trigger
			(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "createLastEvaluationT_Reply_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Reply_Trigger()","Entry");
        }
		setLastEvaluationT_Reply_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Reply_Trigger()","Exit");
       }
    }

    /**
     * Reads the reply-trigger flag with the same three outcomes.
     */
    public XsBoolean getLastEvaluationT_Reply_Trigger()
    		throws OMRuntimeException {
        final String METHOD = "getLastEvaluationT_Reply_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Reply_Trigger()","Entry");
        }

		final int index = LE_REPLY_TRIGGER;
		Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
        	return null;
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Reply_Trigger()","Exit");
        }

		// The flag is stored as a Long, 1 meaning true
		return ( value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue()==1));
	}


    /**
     * Receive-trigger evaluation result, with the same encoding.
     */
    public void setLastEvaluationT_Receive_Trigger
			(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "setLastEvaluationT_Receive_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Receive_Trigger()","Entry");
        }

		final int index = LE_RECEIVE_TRIGGER;

		if ( value != null ) {
			mc.setFieldValue(index, new Long( value.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Receive_Trigger()","Exit");
        }
	}

    /**
     * Delegates to the setter unconditionally.
     */
    public void createLastEvaluationT_Receive_Trigger
			(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "createLastEvaluationT_Receive_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Receive_Trigger()","Entry");
        }
		setLastEvaluationT_Receive_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Receive_Trigger()","Exit");
       }
    }

    /**
     * Reads the receive-trigger flag; a stored 0 gives false.
     */
    public XsBoolean getLastEvaluationT_Receive_Trigger()
    		throws OMRuntimeException {
        final String METHOD = "getLastEvaluationT_Receive_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Receive_Trigger()","Entry");
        }

		final int index = LE_RECEIVE_TRIGGER;
		Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
        	return null;
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Receive_Trigger()","Exit");
        }

		// The flag is stored as a Long, 1 meaning true
		return ( value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue()==1));
	}


    /**
     * Exit-comment trigger evaluation result.
     */
    public void setLastEvaluationT_Exit_Comment
			(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "setLastEvaluationT_Exit_Comment()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Exit_Comment()","Entry");
        }

		final int index = LE_EXIT_COMMENT;

		if ( value != null ) {
			mc.setFieldValue(index, new Long( value.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Exit_Comment()","Exit");
        }
	}

    /**
     * Create writes even for null.
     */
    public void createLastEvaluationT_Exit_Comment
			(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "createLastEvaluationT_Exit_Comment()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Exit_Comment()","Entry");
        }
		setLastEvaluationT_Exit_Comment(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Exit_Comment()","Exit");
       }
    }

    /**
     * Reads the exit-comment trigger flag.
     */
    public XsBoolean getLastEvaluationT_Exit_Comment()
    		throws OMRuntimeException {
        final String METHOD = "getLastEvaluationT_Exit_Comment()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Exit_Comment()","Entry");
        }

		final int index = LE_EXIT_COMMENT;
		Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
        	return null;
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Exit_Comment()","Exit");
        }

		// The flag is stored as a Long, 1 meaning true
		return ( value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue()==1));
	}


    /**
     * Entry-approve trigger evaluation result.
     */
    public void setLastEvaluationT_Entry_Approve_Trigger
			(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "setLastEvaluationT_Entry_Approve_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Entry_Approve_Trigger()","Entry");
        }

		final int index = LE_ENTRY_APPROVE_TRGGR;

		if ( value != null ) {
			mc.setFieldValue(index, new Long( value.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Entry_Approve_Trigger()","Exit");
        }
	}

    /**
     * Delegates to the setter unconditionally.
     */
    public void createLastEvaluationT_Entry_Approve_Trigger
			(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "createLastEvaluationT_Entry_Approve_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Entry_Approve_Trigger()","Entry");
        }
		setLastEvaluationT_Entry_Approve_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Entry_Approve_Trigger()","Exit");
       }
    }

    /**
     * Reads the entry-approve trigger flag; null only for a stored SQLNull.
     */
    public XsBoolean getLastEvaluationT_Entry_Approve_Trigger()
    		throws OMRuntimeException {
        final String METHOD = "getLastEvaluationT_Entry_Approve_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Entry_Approve_Trigger()","Entry");
        }

		final int index = LE_ENTRY_APPROVE_TRGGR;
		Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
        	return null;
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Entry_Approve_Trigger()","Exit");
        }

		// The flag is stored as a Long, 1 meaning true
		return ( value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue()==1));
	}


    /**
     * Writes this bean's row. If addMonitoringContext deferred the insert, the row is inserted now
     * and 1 is returned; otherwise the persistence manager's update result is returned.
     */
    public int updateMonitoringContext(EventWrapper ctx)
		throws OMRuntimeException {
    	// //////////////////////////////////////////////
        // Update of existing context in DB
        // - Check if insert has been delayed, and if it has then
        //   insert the instance
        // //////////////////////////////////////////////
        final String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            // The instance id in the entry trace is the row's current id, which may still be
            // unassigned for a delayed insert.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()","Entry instanceID="+mc.getMciId());
        }

        int result = -1;
		if ( logger.isLoggable(WsLevel.FINEST) ){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()","cache:" + mc.toString() );
		}

        // The insert flag set by addMonitoringContext with upfrontAdd false sends this call to
        // insertMonitoringContext, and that result is returned without an update.
        if (mc.isInsert()) {
        	return insertMonitoringContext();
        }

		try {
			// The row itself goes to the manager, which decides what is written.
			result = mpm.updateMonitorContext(mc);
		} catch (SQLException sql) {
			
			// SQL failures surface as an OMRuntimeException wrapping the SQLException.
			throw new OMRuntimeException(sql);
		}

		// -2 means nothing had to be written
		if ( result == -2 ){
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "Nothing to update");
			}
		}
		
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()","Exit result:"+result);
        }

		// The manager's result is passed through, including -2.
		return result;
    }

    /**
     * This context type reports no child contexts. It returns the shared immutable empty list,
     * which callers can iterate but not add to.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
    		throws OMRuntimeException {
    	return Collections.emptyList();
    }

    /**
     * Prepares a new context row: it sets the creation time and its AB_ date with
     * setFieldValueInit, writes the termination sentinel and clears ready-for-delete. It then
     * inserts at once when upfrontAdd is true, or marks the row for insert on the next
     * updateMonitoringContext call. creationTime must not be null, since getTime() is called on
     * it.
     */
    public void addMonitoringContext(
			java.sql.Timestamp creationTime,
    		String parentQuery,
    		List<Object> parentQueryParameters,
			boolean upfrontAdd)
		throws OMRuntimeException {
        final String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "addMonitoringContext()","Entry");
        }

    	mc.setFieldValueInit(CREATION_TIME, creationTime);
        mc.setFieldValueInit(AB_CREATION_TIME,
        		getAlphaBloxDateValue(creationTime.getTime()));

        // Null makes setTerminationTime write the sentinels into TERMINATION_TIME and
        // AB_TERMINATION_TIME, so a fresh row holds no null there.
        setTerminationTime (null);
		// A new context starts out not ready for deletion.
		mc.setReadyForDelete(false);

        // With upfrontAdd the row is in the database when this method returns; otherwise nothing
        // reaches the database until updateMonitoringContext.
        if (upfrontAdd) {
        	// insert immediately
	        insertMonitoringContext();
        }
        else {
			// This flag is what updateMonitoringContext checks through isInsert.
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "addMonitoringContext()", " Delay instance insert");
			}
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "addMonitoringContext()","Exit");
        }
    }

    /**
     * Inserts the row through the persistence manager, records the new id and returns 1.
     */
    private int insertMonitoringContext() throws OMRuntimeException {
		final String METHOD = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
		}

		// checkRequired yields a metric name or null. For a name, a SEVERE message is logged with
		// the model id, the context name, the model version, 'new' and that name, and the insert
		// still goes ahead.
		String metricName = mc.checkRequired();
    	if ( metricName != null ) {
			Object[] logParameters = new Object[5];
			logParameters[0] = getConfig().getModelID();
			logParameters[1] = "EngineeringChangeRequestBP";
			logParameters[2] = getConfig().getModelVersion();
			logParameters[3] = "new";
			logParameters[4] = metricName;

	        if (logger.isLoggable(WsLevel.SEVERE)) {
	        	LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", logParameters);
	        }
    	}

		try {
			
			// mc is reassigned to the returned row, so later setters and updates act on it. On
			// SQLException nothing is assigned and the exception is rethrown wrapped.
			mc = mpm.insertMonitoringContext(mc);
			
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}

		// The id comes from the returned row, so getPersistentInstanceID and getContextInstanceID
		// report a database id only after this line.
		instanceID = mc.getMciId();

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);
		}

		// Fixed success result, also returned by updateMonitoringContext when it performs a
		// delayed insert.
		return 1;
    }

    /**
     * Adopts the given MonitorContext as this bean's row and takes its id into instanceID, so
     * later reads, writes and id getters use it.
     */
    public void setMonitoringContext(MonitorContext ctx) {
    	if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()","setting instanceID="+ctx.getMciId());
    	}
    	instanceID = ctx.getMciId();
    	mc = ctx;
    }

	/**
	 * Returns the monitoring context held by this bean.
	 */
	public MonitorContext getMonitoringContext(){
		// Returns the live row object, so changes made through the result act on this bean's
		// state.
		return mc;
	}

    /**
     * Builds a new, empty MonitorContext with the same model name, table name and column arrays as
     * a bean's own row. It is static and separate from every bean's row.
     */
    public static MonitorContext getMonitorContextTemplate() {

    	MonitorContext mct = new MonitorContext("ENGINEERINGCHANGEREQSTMMDL", "MCT_NGNRNGCHNGR_20090706125716",
    													fieldNames, metricUsage, metricTypes);
    	return mct;
    }


    /**
     * Gives the id as an XsInteger once the row has a positive id. Before insert, instanceID is -1
     * and null is returned; the first call after that caches the XsInteger and later calls return
     * the same object.
     */
    public XsInteger getContextInstanceID() {
		if (contextInstanceID == null && instanceID > 0 ){
			contextInstanceID = new XsInteger(instanceID);
		}
        return contextInstanceID;
    }

    /**
     * Raw id; -1 until the row has been inserted or adopted.
     */
    public long getPersistentInstanceID() {
    	return instanceID;
    }

    /**
     * Marks the row ready for deletion by passing true to setIsReadyForDeletion.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException{
    
		/////////////////////////////////////////////////////////
    	// Set as ready for delete
    	/////////////////////////////////////////////////////////
    	setIsReadyForDeletion(new XsBoolean(true));
	}

    /**
     * Reads READY_FOR_DELETE: null gives false, 1 gives true, any other number gives false.
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getIsReadyForDeletion()","Entry");
        }

		// The cast requires this column to hold a Long or null.
		Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);

		XsBoolean isReadyForDeletion;

		if(value == null){
			isReadyForDeletion = new XsBoolean(false);
		}
		else{
			isReadyForDeletion = new XsBoolean(value.intValue() == 1);
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getIsReadyForDeletion()","Exit :" + isReadyForDeletion);
        }

        return isReadyForDeletion;
    }

    /**
     * Passes the flag to the row's setReadyForDelete. A null argument throws NullPointerException
     * when toBoolean is called.
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setIsReadyForDeletion()","Entry");
        }

        mc.setReadyForDelete(isReadyForDeletion.toBoolean());

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setIsReadyForDeletion()","Exit");
        }
    }


    /**
     * Returns the termination time, or null when the column is empty or holds the sentinel.
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getTerminationTime()","Entry");
        }

		// The cast requires a Timestamp, which is what setTerminationTime writes.
		Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);

		XsDateTime termination_time = ( value == null ? 
								null : new XsDateTime(value) );

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getTerminationTime()","Exit");
        }

        // 9999-01-01 marks a context that is not terminated
        return termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time;
    }

    /**
     * Writes TERMINATION_TIME and AB_TERMINATION_TIME together. A value stores its timestamp and
     * the date-only copy; null stores clones of the two sentinels, which getTerminationTime turns
     * back into null. Only the timestamp of the XsDateTime is kept, with no offset column as the
     * metric times have.
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setTerminationTime()","Entry");
        }

		Timestamp valueToSet = null;
 		if(value != null){
			valueToSet = value.getTimestamp();
	        // The AB_ date is derived from the same instant that is stored below.
	        mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
 		}
 		else{
 			// A clone keeps the shared sentinel from being changed through the stored column.
 			valueToSet = (Timestamp)TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, (java.sql.Date) AB_NULL_DATE.clone());
 		}

        // Written after either branch, so the column is always filled by this method.
        mc.setFieldValue(TERMINATION_TIME, valueToSet);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setTerminationTime()","Exit");
        }
    }

    /**
     * Creation time as set by addMonitoringContext, or null if never set; the result carries no
     * zone.
     */
    public XsDateTime getCreationTime() throws OMRuntimeException {
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getCreationTime()","Entry");
        }

		// The cast requires a Timestamp or null in CREATION_TIME.
		Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time = ( value == null ? 
								null : new XsDateTime(value) );

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getCreationTime()","Exit");
        }

        return creation_time;
    }

	/**
	 * Returns the raw PARENT_MCIID column as a Long, which may be null.
	 */
	public Long getParentMCIID() throws OMRuntimeException{

        final String METHOD = "getParentMCIID";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry");
        }

		//////////////////////////////////////////////////
		// Return the parent MCIID
		//////////////////////////////////////////////////

		Long value = (Long)mc.getFieldValue(PARENT_MCIID);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit");
        }

		return value;
	}

	/**
	 * Must be called before addMonitoringContext with upfrontAdd true, and before any
	 * updateMonitoringContext call.
	 */
	public void setMonitorPersistentMgr( MonitorPersistentManager mpm ) {
		this.mpm = mpm;
	}
	/**
	 * Offset in milliseconds of the JVM default zone at the given instant, daylight saving
	 * included. For a zone one hour ahead of UTC with one hour of summer time, it returns
	 * 7,200,000 in summer and 3,600,000 in winter. It is protected so a subclass can supply a
	 * different offset.
	 */
	protected long getServerTimeZoneOffset( long date ) {
		TimeZone tz = TimeZone.getDefault();
		return tz.getOffset( date );
	}
	
	/**
	 * Turns an instant into the server-local calendar day, stored as a java.sql.Date at 00:00 UTC.
	 */
	protected java.util.Date getAlphaBloxDateValue( long date ) {
		// Fields are read in UTC, so the shifted millisecond value below gives the local
		// wall-clock fields directly.
		final Calendar abDateTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Adding the local offset moves the instant to local wall-clock time: 23:30 UTC on a
		// server at +02:00 becomes 01:30 of the next day.
		abDateTime.setTimeInMillis( date + getServerTimeZoneOffset( date ));
		
		// Zeroing the time fields leaves midnight UTC of that local day, so the example yields the
		// next day at 00:00.
		abDateTime.set( Calendar.HOUR_OF_DAY, 0 );
		abDateTime.set( Calendar.MINUTE, 0 );
		abDateTime.set( Calendar.SECOND, 0 );
		abDateTime.set( Calendar.MILLISECOND, 0 );

		// Date here is java.sql.Date from the imports, returned through the java.util.Date type.
		return new Date( abDateTime.getTimeInMillis());
	}
	
	/**
	 * Keeps only the server-local time of day, placed on the first day of year 1 AD with
	 * milliseconds dropped. A local time of 14:05:07.250 becomes 14:05:07.000 on that fixed day.
	 */
	protected Time getAlphaBloxTimeValue( long date ) {
		final Calendar abTime = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		// The offset here is the one in force at the given instant.
		abTime.setTimeInMillis( date + getServerTimeZoneOffset( date));

		// Year, month and day are overwritten after the shift, so only the hour, minute and second
		// remain from the shifted instant.
		abTime.set( Calendar.YEAR, 1);
		abTime.set( Calendar.MONTH, 0 );
		abTime.set( Calendar.DATE, 1 );
		abTime.set( Calendar.MILLISECOND, 0 );
		// The era is set explicitly so year 1 counts as AD whatever era the calendar held before.
		abTime.set( Calendar.ERA, GregorianCalendar.AD);
		
		return new Time( abTime.getTimeInMillis());
	}

	/**
	 * Shifts the instant by the server offset, so the Timestamp's UTC fields read as local
	 * wall-clock time: at +02:00, 10:00 UTC is stored as 12:00.
	 */
	protected Timestamp getAlphaBloxTimestampValue( long date ) {
		return new Timestamp( date + getServerTimeZoneOffset( date ));
	}

}
