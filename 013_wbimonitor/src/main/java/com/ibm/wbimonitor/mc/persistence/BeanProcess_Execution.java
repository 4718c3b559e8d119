/*
 * Stores and reads the metric values of one process execution monitoring context, holding them in
 * a MonitorContext whose slots are addressed by the int constants below, each equal to the
 * position of the matching column name in fieldNames. Setters convert typed Xs values into column
 * values: strings are length-checked, day-time durations become millisecond Longs, and date-times
 * become a TimestampZoned plus a separate offset-in-minutes column and a derived date column. A
 * null argument to a setter writes a typed SQLNull, or the sentinel date for the derived date
 * column, while the create variants ignore null and otherwise delegate to the setter. Getters
 * reverse these conversions and map SQLNull back to null.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Types;
import java.util.logging.Logger;

/**
 * Persistent bean of a process execution monitoring context. Its metric values
 * are kept in a MonitorContext, indexed by the field constants below.
 */
public class BeanProcess_Execution extends BaseBeanProcess_Execution implements Process_Execution
{
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008.";
	public static final long serialVersionUID=610L;

	/**
	 * Class-wide sequence that starts at 1; each new instance reads and advances it while
	 * initializing beanCount, so beans are numbered in creation order.
	 */
	public static int counter = 1;
	private int beanCount = counter++;
	/**
	 * Source name passed to every logp call of this bean; appending beanCount lets trace lines
	 * from different instances be told apart even though they all go through the one static
	 * logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution" + ":" + beanCount;
	/**
	 * Single logger shared by all instances; the second argument names the resource bundle for its
	 * messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	public static final String MC_DEF_ID = "PROCESSXCTN";
	
	private long instanceID = -1;
	private XsInteger contextInstanceID = null;
	private MonitorPersistentManager mpm = null;
	/**
	 * Fixed sentinel timestamp from which AB_NULL_DATE takes its millisecond value.
	 */
	private final java.sql.Timestamp TERMINATION_NULL = new java.sql.Timestamp(253370764800000L);
	/**
	 * Date stored in a derived date column in place of SQL null when its source date-time is null;
	 * setters store a clone, so the mutable constant itself is never handed to the MonitorContext.
	 */
	private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());

	/**
	 * Column names in slot order: the entry at position i must be the name of the constant whose
	 * value is i, for example fieldNames[7] is "M_IDENTIFIER" and M_IDENTIFIER is 7, so inserting
	 * or reordering a name requires renumbering every later constant.
	 */
	private static final String[] fieldNames = {"MCIID",
	"PARENT_MCIID",
	"CREATION_TIME",
	"AB_CREATION_TIME",
	"TERMINATION_TIME",
	"AB_TERMINATION_TIME",
	"READY_FOR_DELETE",
	"M_IDENTIFIER",
	"M_TOTAL_DURATION",
	"M_TIME_STARTED",
	"TZ_TIME_STARTED",
	"AB_TIME_STARTED",
	"M_TIME_ENDED",
	"TZ_TIME_ENDED",
	"AB_TIME_ENDED",
	"M_AUX_LAST_STATE_REPORTED",
	"M_AUX_SAVED_TOTAL_DURATION",
	"M_CALLER_IDENTIFIER",
	"M_STATE_HISTORY",
	"M_AUX_SAVED_LAST_STATE_RPRTD",
	"M_STATE_TIMESTAMP",
	"TZ_STATE_TIMESTAMP",
	"AB_STATE_TIMESTAMP",
	"M_HAS_ENDED",
	"M_AUX_LAST_EVENT_TIMESTAMP",
	"TZ_AUX_LAST_EVENT_TIMESTAMP",
	"AB_AUX_LAST_EVENT_TIMESTAMP",
	"M_TOTAL_DURATION_XS_FORMAT",
	"M_TIME_STARTED_XS_FORMAT",
	"M_TIME_ENDED_XS_FORMAT",
	"M_WAITING_DURATION",
	"M_WORKING_DURATION",
	"M_WAITING_DURATION_XS_FORMAT",
	"M_WORKING_DURATION_XS_FORMAT",
	"M_AUX_SAVED_WAITING_DURATION",
	"M_AUX_SAVED_WORKING_DURATION",
	"M_STATE",
	"M_CORRELATION_SETS",
	"M_AUX_LAST_EVENTTMSTMPXSFRMT",
	"M_PROCESS_DEFINITION_IDENTFR",
	"M_PROCESS_DEFINITION_NAME",
	"M_AUX_LAST_EVENT_PRINCIPAL",
	"M_AUX_EMPTY_DATETIME",
	"TZ_AUX_EMPTY_DATETIME",
	"AB_AUX_EMPTY_DATETIME",
	"M_AUX_HAS_ENDED_AT_LEAST_ONC",
	"M_AUX_EMPTY_DURATION",
	"M_STATE_TIMESTAMP_XS_FORMAT",
	"M_INITIATOR_IDENTIFIER",
	"M_INVOCATION_DEPTH",
	"M_AUX_CALLED_EXECUTIONDNTFRS",
	"M_AUX_CALLED_EXECUTIONS",
	"M_PROCESS_STRUCTURE",
	"M_AXNTTRDNTFRNDTMSTRTDXSFRMT",
	"M_PROCESS_DEFINITION_VERSION",
	"M_PROCESS_DEFINITNVRSNNBLNKS",
	"M_NAME",
	"M_PROCESS_EXECUTION_DESCRPTN",
	"M_FAULT_NAME",
	"M_FAULT_MESSAGE",
	"M_ID",
	"M_WAITING_FOR_SUBTASK_DURATN",
	"M_WAITING_FORSBTSKDRTNXSFRMT",
	"C_STEPS",
	"C_VARIABLES",
	"C_EVENTS",
	"C_AUDIT_EVENTS",
	"C_SUBTASKS",
	"LE_AUX_ENDED",
	"LE_AUX_STARTED",
	"NE_AUX_NEVER_1",
	"LE_AUX_RESTARTED"};

	/**
	 * Passed with fieldNames and metricTypes to each new MonitorContext; being static final, the
	 * same array is shared by all beans.
	 */
	private static final int[] metricUsage;

	private static final int[] metricTypes;

	/**
	 * Per-instance value store that every setter writes and every getter reads; it is built from
	 * the shared static arrays, which class initialization assigns before any instance exists.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PROCESSXCTN_20100428000000", 
													fieldNames, metricUsage, metricTypes);

	/**
	 * Slot indexes into mc; each must match the position of its name in fieldNames, and they run
	 * without gaps from 0 to 71.
	 */
	private static final int MCIID = 0;
	private static final int PARENT_MCIID = 1;
	private static final int CREATION_TIME = 2;
	private static final int AB_CREATION_TIME = 3;
	private static final int TERMINATION_TIME = 4;
	private static final int AB_TERMINATION_TIME = 5;
	private static final int READY_FOR_DELETE = 6;
	private static final int M_IDENTIFIER = 7;
	private static final int M_TOTAL_DURATION = 8;
	private static final int M_TIME_STARTED = 9;
	private static final int TZ_TIME_STARTED = 10;
	private static final int AB_TIME_STARTED = 11;
	private static final int M_TIME_ENDED = 12;
	private static final int TZ_TIME_ENDED = 13;
	private static final int AB_TIME_ENDED = 14;
	private static final int M_AUX_LAST_STATE_REPORTED = 15;
	private static final int M_AUX_SAVED_TOTAL_DURATION = 16;
	private static final int M_CALLER_IDENTIFIER = 17;
	private static final int M_STATE_HISTORY = 18;
	private static final int M_AUX_SAVED_LAST_STATE_RPRTD = 19;
	private static final int M_STATE_TIMESTAMP = 20;
	private static final int TZ_STATE_TIMESTAMP = 21;
	private static final int AB_STATE_TIMESTAMP = 22;
	private static final int M_HAS_ENDED = 23;
	private static final int M_AUX_LAST_EVENT_TIMESTAMP = 24;
	private static final int TZ_AUX_LAST_EVENT_TIMESTAMP = 25;
	private static final int AB_AUX_LAST_EVENT_TIMESTAMP = 26;
	private static final int M_TOTAL_DURATION_XS_FORMAT = 27;
	private static final int M_TIME_STARTED_XS_FORMAT = 28;
	private static final int M_TIME_ENDED_XS_FORMAT = 29;
	private static final int M_WAITING_DURATION = 30;
	private static final int M_WORKING_DURATION = 31;
	private static final int M_WAITING_DURATION_XS_FORMAT = 32;
	private static final int M_WORKING_DURATION_XS_FORMAT = 33;
	private static final int M_AUX_SAVED_WAITING_DURATION = 34;
	private static final int M_AUX_SAVED_WORKING_DURATION = 35;
	private static final int M_STATE = 36;
	private static final int M_CORRELATION_SETS = 37;
	private static final int M_AUX_LAST_EVENTTMSTMPXSFRMT = 38;
	private static final int M_PROCESS_DEFINITION_IDENTFR = 39;
	private static final int M_PROCESS_DEFINITION_NAME = 40;
	private static final int M_AUX_LAST_EVENT_PRINCIPAL = 41;
	private static final int M_AUX_EMPTY_DATETIME = 42;
	private static final int TZ_AUX_EMPTY_DATETIME = 43;
	private static final int AB_AUX_EMPTY_DATETIME = 44;
	private static final int M_AUX_HAS_ENDED_AT_LEAST_ONC = 45;
	private static final int M_AUX_EMPTY_DURATION = 46;
	private static final int M_STATE_TIMESTAMP_XS_FORMAT = 47;
	private static final int M_INITIATOR_IDENTIFIER = 48;
	private static final int M_INVOCATION_DEPTH = 49;
	private static final int M_AUX_CALLED_EXECUTIONDNTFRS = 50;
	private static final int M_AUX_CALLED_EXECUTIONS = 51;
	private static final int M_PROCESS_STRUCTURE = 52;
	private static final int M_AXNTTRDNTFRNDTMSTRTDXSFRMT = 53;
	private static final int M_PROCESS_DEFINITION_VERSION = 54;
	private static final int M_PROCESS_DEFINITNVRSNNBLNKS = 55;
	private static final int M_NAME = 56;
	private static final int M_PROCESS_EXECUTION_DESCRPTN = 57;
	private static final int M_FAULT_NAME = 58;
	private static final int M_FAULT_MESSAGE = 59;
	private static final int M_ID = 60;
	private static final int M_WAITING_FOR_SUBTASK_DURATN = 61;
	private static final int M_WAITING_FORSBTSKDRTNXSFRMT = 62;
	private static final int C_STEPS = 63;
	private static final int C_VARIABLES = 64;
	private static final int C_EVENTS = 65;
	private static final int C_AUDIT_EVENTS = 66;
	private static final int C_SUBTASKS = 67;
	private static final int LE_AUX_ENDED = 68;
	private static final int LE_AUX_STARTED = 69;
	private static final int NE_AUX_NEVER_1 = 70;
	private static final int LE_AUX_RESTARTED = 71;


	//*******************************************************
	//  CONSTRUCTORS
	//*******************************************************

	public BeanProcess_Execution(com.ibm.wbimonitor.server.common.Config config)  {
		// The configuration goes to the base class; setM_Identifier later reads its error-handling
		// settings through getConfig().
		super(config);
	}





	/**
	* Sets data for property Identifier.
	**/
	public void setM_Identifier(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "setM_Identifier";

		// Entry and exit messages are built only when FINER is enabled, so the string
		// concatenation costs nothing otherwise.
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		int index = 7;

		// A non-null value is checked twice, first by character count and then optionally by UTF-8
		// byte count, because a string of at most 128 characters can still need more than 128
		// bytes.
		if (value != null) {
			if (value.toString().length() > 128) {
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Identifier", value.toString());
			} 

			// Check serialized strings for length exceeding 128 bytes
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			   // Runs only when the error-handling configuration enables it. Example: 100
			   // characters that each take two bytes in UTF-8 pass the character check but give
			   // 200 bytes, so this throws StringTooLongException.
			   try {
			  	 int serializedLength = value.toString().getBytes("UTF-8").length;
			  	 if (serializedLength > 128) {
			  	 	throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Identifier", value.toString());
			  	 }
			   } catch (java.io.UnsupportedEncodingException e) {
			  	 // should never occur
			  	 throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			   }
			 }

			// Stored as a plain String, which getM_Identifier casts back.
			mc.setFieldValue(M_IDENTIFIER, value.toString());

		} else {
			// Null is written as an SQL null typed VARCHAR rather than skipped, so an earlier
			// identifier is overwritten.
			mc.setFieldValue(M_IDENTIFIER, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	* Creates data for property Identifier.
	**/
	public void createM_Identifier(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "createM_Identifier()";

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		// Unlike setM_Identifier, a null here writes nothing, so any identifier already stored is
		// kept.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
			    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// Delegates all validation and storage to the setter, so both length checks apply here
		// too.
		setM_Identifier(value);
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	* Returns data for property Identifier.
	**/
	public XsString getM_Identifier() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getM_Identifier";

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		int index = 7;

		XsString valueToReturn = null;
		
		// An SQLNull returns null, a Java null also returns null, and anything else must be the
		// String stored by setM_Identifier.
		Object value = mc.getFieldValue(M_IDENTIFIER);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
			    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		valueToReturn = value == null ? null : new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}
	
	/**
	* Sets data for property Total_Duration.
	**/
	public void setM_Total_Duration(XsDuration value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "setM_Total_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
		int index = 8;

		if (value != null) {
            // Only a day-time duration can be turned into a fixed millisecond count; any other
            // duration is rejected with IllegalArgumentException before anything is written.
            if (!value.isDayTimeDuration().toBoolean()) {
                throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
            }
			
			// Persisted as a Long of milliseconds; for example a 90-second duration is stored as
			// 90000.
			mc.setFieldValue(M_TOTAL_DURATION, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));

		} else {
			// Typed BIGINT to match the Long written for non-null values.
			mc.setFieldValue(M_TOTAL_DURATION, new SQLNull(Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	* Creates data for property Total_Duration.
	**/
	public void createM_Total_Duration(XsDuration value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "createM_Total_Duration()";

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
		// Null is a no-op here, leaving any stored duration in place, whereas setM_Total_Duration
		// would write an SQL null.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
			    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		setM_Total_Duration(value);
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	* Returns data for property Total_Duration.
	**/
	public XsDuration getM_Total_Duration() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getM_Total_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		int index = 8;

		XsDuration valueToReturn = null;

		Object value = mc.getFieldValue(M_TOTAL_DURATION);
		// SQLNull is checked first because the cast to Long below would fail on it.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
			    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		// Rebuilds the duration from the stored milliseconds divided by 1000 as an XsDecimal, so a
		// stored 90000 is read back from the value 90.
		valueToReturn = value == null ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L)));

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}
	
	/**
	* Sets data for property Time_Started.
	**/
	public void setM_Time_Started(XsDateTime value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "setM_Time_Started";

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		int index = 9;

		if (value != null) {
			// The same timestamp feeds the zoned column value and the derived date column.
			java.sql.Timestamp timestamp = value.getTimestamp();

			// Timestamp
			if (value.isTimezoned().toBoolean()) {
			    // The offset is converted from milliseconds to whole minutes by integer division;
			    // for +05:30 the offset is 19800000 ms, stored as 330. Any seconds part of an
			    // offset is truncated.
			    long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/(long)60000;
				// The offset is kept both inside the TimestampZoned, where getM_Time_Started reads
				// it, and in the separate TZ_TIME_STARTED column.
				mc.setFieldValue(M_TIME_STARTED, new com.ibm.wbimonitor.persistence.TimestampZoned(timestamp, timeZoneOffset));
				mc.setFieldValue(TZ_TIME_STARTED, new Long(timeZoneOffset));
			} else {
				// Without a timezone the TimestampZoned carries a null offset and the offset
				// column gets a BIGINT SQL null; getM_Time_Started then returns a date-time with
				// no timezone.
				mc.setFieldValue(M_TIME_STARTED, new com.ibm.wbimonitor.persistence.TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_TIME_STARTED, new SQLNull(Types.BIGINT));
			}

			// AlphaBlox Date
			mc.setFieldValue(AB_TIME_STARTED, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			// All three columns are cleared together so they cannot disagree: timestamp and offset
			// become typed SQL nulls, while the derived date column gets a fresh clone of the
			// sentinel date instead of SQL null.
			mc.setFieldValue(M_TIME_STARTED, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(TZ_TIME_STARTED, new SQLNull(Types.BIGINT));
			mc.setFieldValue(AB_TIME_STARTED, AB_NULL_DATE.clone());
		}
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	* Creates data for property Time_Started.
	**/
	public void createM_Time_Started(XsDateTime value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "createM_Time_Started()";

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		// Unlike the other create methods, a null still writes the derived date column with the
		// sentinel date, leaving the timestamp and offset columns untouched.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
			    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			mc.setFieldValue(AB_TIME_STARTED, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER))
			    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		setM_Time_Started(value);
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	* Returns data for property Time_Started.
	**/
	public XsDateTime getM_Time_Started() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getM_Time_Started";

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		int index = 9;

		XsDateTime valueToReturn = null;

		// Values other than SQLNull are cast to TimestampZoned, the type setM_Time_Started writes;
		// a Java null or a TimestampZoned with a null timestamp yields a null result.
		Object value = mc.getFieldValue(M_TIME_STARTED);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
			    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		// timestamp without stored offset is returned with a null timezone
		if (value != null && ((com.ibm.wbimonitor.persistence.TimestampZoned) value).timestamp != null) 
		{
			Long timezoneOffsetInMinutes = ((com.ibm.wbimonitor.persistence.TimestampZoned) value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
				// The stored minutes are multiplied back to milliseconds for the timezone
				// duration, so 330 becomes 19800000; the instant itself is passed as epoch
				// milliseconds in an XsInteger.
				valueToReturn = new XsDateTime(new XsInteger(((com.ibm.wbimonitor.persistence.TimestampZoned) value).timestamp.getTime()),
				                               new XsDuration(timezoneOffsetInMinutes.longValue() * 60000));
			} else {
				valueToReturn = new XsDateTime(new XsInteger(((com.ibm.wbimonitor.persistence.TimestampZoned) value).timestamp.getTime()),
				                               null);
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}
	
	/**
	* Sets data for property Time_Ended.
	**/
	public void setM_Time_Ended(XsDateTime value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "setM_Time_Ended";

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		int index = 12;

		if (value != null) {
			// Follows the same pattern as setM_Time_Started, writing M_TIME_ENDED, TZ_TIME_ENDED
			// and AB_TIME_ENDED together.
			java.sql.Timestamp timestamp = value.getTimestamp();

			// Timestamp
			if (value.isTimezoned().toBoolean()) {
			    // Minutes by integer division, as for the start time: an offset of -08:00 is
			    // -28800000 ms, stored as -480.
			    long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/(long)60000;
				mc.setFieldValue(M_TIME_ENDED, new com.ibm.wbimonitor.persistence.TimestampZoned(timestamp, timeZoneOffset));
				mc.setFieldValue(TZ_TIME_ENDED, new Long(timeZoneOffset));
			} else {
				mc.setFieldValue(M_TIME_ENDED, new com.ibm.wbimonitor.persistence.TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_TIME_ENDED, new SQLNull(Types.BIGINT));
			}

			// AlphaBlox Date
			mc.setFieldValue(AB_TIME_ENDED, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			mc.setFieldValue(M_TIME_ENDED, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(TZ_TIME_ENDED, new SQLNull(Types.BIGINT));
			// Cloned so the stored date is a separate object from the shared sentinel.
			mc.setFieldValue(AB_TIME_ENDED, AB_NULL_DATE.clone());
		}
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
}
