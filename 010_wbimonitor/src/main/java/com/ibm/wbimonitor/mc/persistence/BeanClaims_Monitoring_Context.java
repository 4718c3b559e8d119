/*
 * Keeps every metric of one Claims monitoring-context instance in a MonitorContext, whose fields
 * are addressed by position in three parallel arrays of names, usage flags and type codes. Typed
 * get, set and create methods convert between Xs* values and the Java values stored there (String,
 * Long, Double, TimestampZoned, Date), checking length, range and nullability on the way in. Each
 * date metric fills three fields: the zoned value, its offset in minutes and a day value.
 * addMonitoringContext initializes creation and termination data and either inserts at once or
 * marks the context for insertion, which updateMonitoringContext then performs instead of an
 * update. A MonitorPersistentManager must be set before either path reaches the database.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanClaims_Monitoring_Context;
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
 * The monitoring context implementation class for <code>Claims_Monitoring_Context</code>, which keeps
 * all monitoring attributes of a context instance in a persistent <code>MonitorContext</code>.
 * 
 */
public class BeanClaims_Monitoring_Context extends BaseBeanClaims_Monitoring_Context implements Claims_Monitoring_Context {
	public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

	public final static long serialVersionUID = 610L;

	// Internal static counter
	public static int counter = 1;

	// Number of this bean instance, used in the logger name
	private int beanCount=counter++;
	/**
	 * Suffixing the bean number makes each instance's log records distinguishable, because this
	 * string is passed as the source class to every logp call. The second bean built in the JVM
	 * logs as ":2".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.persistence.BeanClaims_Monitoring_Context" + ":" + beanCount;
	/**
	 * One logger is shared by all instances. Its resource bundle is what lets LoggingUtil resolve
	 * message keys such as CWMRT0073E in insertMonitoringContext.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.persistence.BeanClaims_Monitoring_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	// Monitor Context definition identifier
	public final static String MC_DEF_ID = "CLMSMNTRNGC";

	// Persistent entity instance identifier, initially set to -1
	private long instanceID = -1;

	// Public entity instance identifier initially set to null
	private XsInteger contextInstanceID = null;

	/**
	 * Stays null until setMonitorPersistentMgr is called, so insertMonitoringContext and
	 * updateMonitoringContext need that call first.
	 */
	private MonitorPersistentManager mpm = null;

	// Placeholder values that stand for "no value" in the termination time and AlphaBlox date fields.
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	/**
	 * Carries the same millisecond value as TERMINATION_NULL, but as an SQL Date. It is written to
	 * the AB_ day fields whenever their source value is absent, and is always cloned first.
	 */
	private final Date AB_NULL_DATE =new Date(TERMINATION_NULL.getTime());

	/**
	 * fieldNames, metricUsage and metricTypes are parallel: entry i of each describes field i, and
	 * all three have 29 entries. The index constants below and the literal indexes in the
	 * accessors must match this order, so inserting or moving a name means changing all of them.
	 */
	private final static String[] fieldNames =
	{
		"MCIID",
		"PARENT_MCIID",
		"CREATION_TIME",
		"AB_CREATION_TIME",
		"TERMINATION_TIME",
		"AB_TERMINATION_TIME",
		"READY_FOR_DELETE",
		"M_CLAIMKEY",
		"M_CLAIM_DURATION",
		"M_STATUS_FLAG",
		"M_CLAIMSTATUSCODE",
		"M_REPORTEDDATE",
		"TZ_REPORTEDDATE",
		"AB_REPORTEDDATE",
		"M_PAID_CLAIM_FLAG",
		"M_LOB_TYPE",
		"M_PAYMENTDATE",
		"TZ_PAYMENTDATE",
		"AB_PAYMENTDATE",
		"M_SUBMITTED_CLAIM_FLAG",
		"M_TOTALPAYMENTAMOUNT",
		"M_STATEPROVCODE",
		"M_CLAIMSTATUSDATE",
		"TZ_CLAIMSTATUSDATE",
		"AB_CLAIMSTATUSDATE",
		"M_INSURED_NAME",
		"LE_LNGDRTNFNPDCLMSLRTQ",
		"NE_LNGDRTNFNPDCLMSLRTQ_1",
		"LE_PAID_TRIGGER"
 	};

	// Usage flags of each field, in the order of fieldNames
	private final static int[] metricUsage =
	{
		0,  // MCIID,
		2,  // PARENT_MCIID,
		1,  // CREATION_TIME,
		3,  // AB_CREATION_TIME,
		2,  // TERMINATION_TIME,
		3,  // AB_TERMINATION_TIME,
		2,  // READY_FOR_DELETE,
		2,  // M_CLAIMKEY,
		2,  // M_CLAIM_DURATION,
		4,  // M_STATUS_FLAG,
		4,  // M_CLAIMSTATUSCODE,
		4,  // M_REPORTEDDATE,
		2,  // TZ_REPORTEDDATE,
		3,  // AB_REPORTEDDATE,
		4,  // M_PAID_CLAIM_FLAG,
		4,  // M_LOB_TYPE,
		4,  // M_PAYMENTDATE,
		2,  // TZ_PAYMENTDATE,
		3,  // AB_PAYMENTDATE,
		4,  // M_SUBMITTED_CLAIM_FLAG,
		2,  // M_TOTALPAYMENTAMOUNT,
		4,  // M_STATEPROVCODE,
		4,  // M_CLAIMSTATUSDATE,
		2,  // TZ_CLAIMSTATUSDATE,
		3,  // AB_CLAIMSTATUSDATE,
		4,  // M_INSURED_NAME,
		2,  // LE_LNGDRTNFNPDCLMSLRTQ,
		2,  // NE_LNGDRTNFNPDCLMSLRTQ_1,
		2  // LE_PAID_TRIGGER

	};
	// Type codes of each field, in the order of fieldNames
	private final static int[] metricTypes =
	{
		2,
		2,
		3,
		7,
		3,
		7,
		2,
		1,
		2,
		2,
		1,
		6,
		2,
		7,
		2,
		1,
		6,
		2,
		7,
		2,
		4,
		1,
		6,
		2,
		7,
		1,
		2,
		3,
		2
	};

	// The persistent monitor context and the indexes of all its metric fields.
	private MonitorContext mc = new MonitorContext("CLAIMSUMMARYMM", "MCT_CLMSMNTRNGC_20090701164102", fieldNames, metricUsage, metricTypes);
	/**
	 * Positions in fieldNames. The accessors pass the same numbers as literals rather than through
	 * these names, so both must be edited together if the layout changes.
	 */
	private static final int MCIID=0;
	private static final int PARENT_MCIID=1;
	private static final int CREATION_TIME=2;
	private static final int AB_CREATION_TIME=3;
	private static final int TERMINATION_TIME=4;
	private static final int AB_TERMINATION_TIME=5;
	private static final int READY_FOR_DELETE=6;
	private static final int M_CLAIMKEY=7;
	private static final int M_CLAIM_DURATION=8;
	private static final int M_STATUS_FLAG=9;
	private static final int M_CLAIMSTATUSCODE=10;
	private static final int M_REPORTEDDATE=11;
	private static final int TZ_REPORTEDDATE=12;
	private static final int AB_REPORTEDDATE=13;
	private static final int M_PAID_CLAIM_FLAG=14;
	private static final int M_LOB_TYPE=15;
	private static final int M_PAYMENTDATE=16;
	private static final int TZ_PAYMENTDATE=17;
	private static final int AB_PAYMENTDATE=18;
	private static final int M_SUBMITTED_CLAIM_FLAG=19;
	private static final int M_TOTALPAYMENTAMOUNT=20;
	private static final int M_STATEPROVCODE=21;
	private static final int M_CLAIMSTATUSDATE=22;
	private static final int TZ_CLAIMSTATUSDATE=23;
	private static final int AB_CLAIMSTATUSDATE=24;
	private static final int M_INSURED_NAME=25;
	private static final int LE_LNGDRTNFNPDCLMSLRTQ=26;
	private static final int NE_LNGDRTNFNPDCLMSLRTQ_1=27;
	private static final int LE_PAID_TRIGGER=28;

	/**
	 * Creates an instance with a Configuration object. 
	 */
	public BeanClaims_Monitoring_Context(Config config) {
		// The Config kept by the superclass is read later through getConfig(), for the
		// string-length policy and for the model ID and version in the missing-metric log message.
		super(config);
	}

	/**
	 * public interface Methods
	 */ 


	public void setM_ClaimKey( XsString value)
		throws OMRuntimeException
	{
		// Stores a possibly null string in field 7. A null input is written as an SQL VARCHAR
		// null, so the field is explicitly cleared rather than left untouched.
		final String METHOD = "setM_ClaimKey";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

		final int index=7;

		// A null value skips both length checks and reaches the SQLNull branch. This field is the
		// only string metric here that accepts null.
		if (value != null) {
	
			// First limit: at most 256 UTF-16 characters. A 257-character string is rejected
			// before any encoding is done.
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Policy Number", value.toString());
			}
			// The optional second check measures UTF-8 bytes, which can exceed the character
			// count. For example, 200 characters that each encode as two bytes give 400 bytes and
			// are rejected even though they pass the character test.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					// getBytes with a charset name declares UnsupportedEncodingException, so the
					// call must sit in this try block even though UTF-8 is always available on the
					// Java platform.
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Policy Number", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException (e);
				}
			}
			// The plain String is stored, not the XsString wrapper. getM_ClaimKey relies on this
			// when it casts the field back to String.
			mc.setFieldValue(7, value.toString());
		} else {
			// The JDBC type inside SQLNull tells the persistence layer which SQL type to bind for
			// the null.
			mc.setFieldValue(7, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Unlike the setter, a null input here leaves field 7 exactly as it was, so a value already
	 * present survives a create call without data.
	 */
	public void createM_ClaimKey( XsString value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_ClaimKey()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

		// the field is not created unless a value is received

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_ClaimKey(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns null both for an explicit SQLNull and for a field that was never written. Otherwise
	 * it wraps the stored String.
	 */
	public XsString getM_ClaimKey()
		throws OMRuntimeException
	{
		final String METHOD = "getM_ClaimKey";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=7;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(7);
		// The SQLNull check must come before the cast below, because SQLNull is not a String and
		// would cause a ClassCastException.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		valueToReturn = (value == null) ? null : new XsString ((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



	public void setM_Claim_Duration( XsDuration value)
		throws OMRuntimeException
	{
		// Only day-time durations can be stored, because the value is flattened to one millisecond
		// count. A duration with a year or month part has no fixed length in milliseconds.
		final String METHOD = "setM_Claim_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration " + " value: " + value);

		final int index=8;

		if (value != null) {
			// For example, a one-month duration fails this test and raises
			// IllegalArgumentException rather than OMRuntimeException.
			if (!value.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
			}
			// Stored as a Long of milliseconds. A duration of one minute thirty seconds becomes
			// 90000.
			mc.setFieldValue(8, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// Null clears the field with a BIGINT-typed null, which matches the Long stored for
			// real values.
			mc.setFieldValue(8, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * A null input returns early, so the duration field keeps any earlier value. Non-null input
	 * goes through the setter and its day-time check.
	 */
	public void createM_Claim_Duration( XsDuration value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_Claim_Duration()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration " + " value: " + value);

		// the field is not created unless a value is received

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_Claim_Duration(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Reverses the setter's millisecond encoding. The stored Long is divided by 1000 as an
	 * XsDecimal before it is handed to XsDuration.
	 */
	public XsDuration getM_Claim_Duration()
		throws OMRuntimeException
	{
		final String METHOD = "getM_Claim_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=8;
		XsDuration valueToReturn = null;
		Object value = mc.getFieldValue(8);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		// Worked example: a stored 90000 becomes the decimal 90 passed to the XsDuration
		// constructor. A stored 1500 gives 1.5, because XsDecimal division keeps the fraction.
		valueToReturn = (value == null) ? null : new XsDuration(((new XsDecimal(((Long)value).longValue())).divide(new XsDecimal(1000L))));

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



	public void setM_Status_Flag( XsInteger value)
		throws OMRuntimeException
	{
		// Field 9 is non-nullable: null raises NullInNonNullableFieldException, and a value
		// outside the XsInteger MIN to MAX bounds raises NumberOutOfRangeException.
		final String METHOD = "setM_Status_Flag";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger " + " value: " + value);

		final int index=9;

		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		if (value != null) {
	
			// The bounds check runs before toLong, so an out-of-range value is reported with its
			// full text instead of being narrowed silently.
			if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean())) { 
				throw new NumberOutOfRangeException("Status Flag", value.toString());
			}
			// Integer metrics are stored as Long. Getters cast the field back to Long, so any
			// other boxed type written here would fail on read.
			mc.setFieldValue(9, new Long(value.toLong()));
		} else {
			mc.setFieldValue(9, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Calling create with null avoids the setter's non-nullable exception entirely: the field is
	 * just not written.
	 */
	public void createM_Status_Flag( XsInteger value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_Status_Flag()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger " + " value: " + value);

		// the field is not created unless a value is received

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_Status_Flag(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Reads field 9 back as an XsInteger. SQLNull or a never-written field both yield null, even
	 * though the setter never accepts null.
	 */
	public XsInteger getM_Status_Flag()
		throws OMRuntimeException
	{
		final String METHOD = "getM_Status_Flag";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=9;
		XsInteger valueToReturn = null;
		Object value = mc.getFieldValue(9);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		// Reading needs the field to hold a Long, which is what setM_Status_Flag stores.
		valueToReturn = (value == null) ? null : new XsInteger(((Long)value).longValue());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



	public void setM_ClaimStatusCode( XsString value)
		throws OMRuntimeException
	{
		// Same checks as the claim key, 256 characters and optionally 256 UTF-8 bytes, but null is
		// rejected because this field is non-nullable.
		final String METHOD = "setM_ClaimStatusCode";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

		final int index=10;

		// Throwing here means the VARCHAR null branch below is not reached for this field.
		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		if (value != null) {
	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Claim Status", value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					// The byte count depends on the characters used. A 256-character ASCII string
					// passes with 256 bytes, while one accented character among them pushes the
					// total to 257 and fails.
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Claim Status", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException (e);
				}
			}
			// The error messages name the metric "Claim Status" through the exception, while the
			// stored value is just the raw String.
			mc.setFieldValue(10, value.toString());
		} else {
			mc.setFieldValue(10, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * A null value is ignored, so the non-nullable rule applies only to explicit set calls, not to
	 * creation.
	 */
	public void createM_ClaimStatusCode( XsString value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_ClaimStatusCode()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

		// the field is not created unless a value is received

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_ClaimStatusCode(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns the stored String wrapped in an XsString, or null when the field is SQLNull or was
	 * never set.
	 */
	public XsString getM_ClaimStatusCode()
		throws OMRuntimeException
	{
		final String METHOD = "getM_ClaimStatusCode";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=10;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(10);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		valueToReturn = (value == null) ? null : new XsString ((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



	public void setM_ReportedDate( XsDateTime value)
		throws OMRuntimeException
	{
		// Writes three fields from one date-time: 11 holds the timestamp with its offset, 12 holds
		// the offset in minutes, and 13 holds the day value derived in server-local time.
		final String METHOD = "setM_ReportedDate";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);

		final int index=11;

		// Null is rejected here. createM_ReportedDate handles the null case itself and only resets
		// the day field.
		if (value == null) {
			// non nullable field set to null
			throw new NullInNonNullableFieldException();
		}
		if (value != null) {
			// The same instant feeds both the zoned field and the day field, so the three columns
			// always describe one value.
			Timestamp timestamp = value.getTimestamp();
			// A date-time without a zone stores its timestamp with a null offset and a BIGINT null
			// in field 12. Reading it back then produces an unzoned XsDateTime.
			if (value.isTimezoned().toBoolean()) {
				// The offset is converted from milliseconds to whole minutes. For example, +05:30
				// is 19800000 ms and becomes 330, and -03:00 becomes -180. Any seconds in an
				// offset are dropped by integer division.
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				// The offset is kept both inside TimestampZoned, for reconstructing the value, and
				// in its own field 12 as a plain Long.
				mc.setFieldValue(11, new TimestampZoned(timestamp, timeZoneOffset));
				mc.setFieldValue(12, new Long(timeZoneOffset));
			} else {
				mc.setFieldValue(11, new TimestampZoned(timestamp, null));
				mc.setFieldValue(12, new SQLNull(Types.BIGINT));
			}
			// The day value uses the server's default zone, not the value's own offset. Two events
			// at the same instant with different offsets therefore get the same day.
			mc.setFieldValue(13, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			mc.setFieldValue(11, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(12, new SQLNull(Types.BIGINT));
			mc.setFieldValue(13, AB_NULL_DATE.clone());
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Creation differs from the setter on null: it still writes the day placeholder to field 13,
	 * so that field is filled even when the date itself stays empty.
	 */
	public void createM_ReportedDate( XsDateTime value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_ReportedDate()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);

		// create all date fields, mc and ab ...

		if (value == null) {
			// The cloned placeholder is a separate Date for each write, so the shared constant is
			// never handed out as a mutable object.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			// set only the AB fields, that remain null otherwise
			mc.setFieldValue(13, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_ReportedDate(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Rebuilds an XsDateTime from the stored TimestampZoned, restoring the offset when one was
	 * saved.
	 */
	public XsDateTime getM_ReportedDate()
		throws OMRuntimeException
	{
		final String METHOD = "getM_ReportedDate";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=11;
		XsDateTime valueToReturn = null;
		// The field may hold SQLNull, null, or a TimestampZoned. Any other type would fail the
		// cast below.
		Object value = mc.getFieldValue(11);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		// A TimestampZoned with a null timestamp is treated like an unset field, and the method
		// returns null.
		if (value != null && ((TimestampZoned)value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
				// Minutes are turned back into milliseconds. A stored 330 gives 19800000 ms, which
				// is the +05:30 offset that was written.
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue() * 60000));
			} else {
				// With no stored offset, the result carries the epoch milliseconds and a null
				// zone, matching the unzoned input.
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



	public void setM_Paid_Claim_Flag( XsInteger value)
		throws OMRuntimeException
	{
		// Stores field 14 as a range-checked Long. Null is not accepted.
		final String METHOD = "setM_Paid_Claim_Flag";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger " + " value: " + value);

		final int index=14;

		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		if (value != null) {
	
			if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean())) { 
				throw new NumberOutOfRangeException("Paid Claim Flag", value.toString());
			}
			// The value passed the XsInteger range check above, so toLong is applied only within
			// those bounds.
			mc.setFieldValue(14, new Long(value.toLong()));
		} else {
			mc.setFieldValue(14, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * A null input is a no-op here, while a non-null one is validated by the setter.
	 */
	public void createM_Paid_Claim_Flag( XsInteger value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_Paid_Claim_Flag()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger " + " value: " + value);

		// the field is not created unless a value is received

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_Paid_Claim_Flag(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns field 14 as an XsInteger, or null when it is SQLNull or unset.
	 */
	public XsInteger getM_Paid_Claim_Flag()
		throws OMRuntimeException
	{
		final String METHOD = "getM_Paid_Claim_Flag";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=14;
		XsInteger valueToReturn = null;
		Object value = mc.getFieldValue(14);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		valueToReturn = (value == null) ? null : new XsInteger(((Long)value).longValue());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



	public void setM_LOB_Type( XsString value)
		throws OMRuntimeException
	{
		// Field 15 uses the same 256-character and optional 256-byte limits. Null is rejected.
		final String METHOD = "setM_LOB_Type";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

		final int index=15;

		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		if (value != null) {
	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("LOB Type", value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					// This byte check runs only when the error-handling configuration enables it.
					// Without it, only the character count limits the value.
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("LOB Type", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException (e);
				}
			}
			mc.setFieldValue(15, value.toString());
		} else {
			mc.setFieldValue(15, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Null input skips the setter, so the non-nullable check and both length checks are not run.
	 */
	public void createM_LOB_Type( XsString value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_LOB_Type()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

		// the field is not created unless a value is received

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_LOB_Type(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns field 15 as an XsString, or null for SQLNull or an unset field.
	 */
	public XsString getM_LOB_Type()
		throws OMRuntimeException
	{
		final String METHOD = "getM_LOB_Type";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=15;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(15);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		valueToReturn = (value == null) ? null : new XsString ((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



	public void setM_PaymentDate( XsDateTime value)
		throws OMRuntimeException
	{
		// Same three-field layout as the reported date: field 16 holds the zoned timestamp, 17 the
		// offset in minutes, and 18 the server-local day value.
		final String METHOD = "setM_PaymentDate";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);

		final int index=16;

		if (value == null) {
			// non nullable field set to null
			throw new NullInNonNullableFieldException();
		}
		if (value != null) {
			// Taken once so the zoned field and the day field come from the same Timestamp.
			Timestamp timestamp = value.getTimestamp();
			if (value.isTimezoned().toBoolean()) {
				// For example, an offset of +01:00 is 3600000 ms and is saved as 60 minutes in
				// field 17.
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				mc.setFieldValue(16, new TimestampZoned(timestamp, timeZoneOffset));
				mc.setFieldValue(17, new Long(timeZoneOffset));
			} else {
				mc.setFieldValue(16, new TimestampZoned(timestamp, null));
				mc.setFieldValue(17, new SQLNull(Types.BIGINT));
			}
			// getAlphaBloxDateValue truncates to midnight after shifting by the server zone offset
			// at this instant.
			mc.setFieldValue(18, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			mc.setFieldValue(16, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(17, new SQLNull(Types.BIGINT));
			mc.setFieldValue(18, AB_NULL_DATE.clone());
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * With null, only day field 18 is given the placeholder. Fields 16 and 17 are left unwritten.
	 */
	public void createM_PaymentDate( XsDateTime value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_PaymentDate()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);

		// create all date fields, mc and ab ...

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			// set only the AB fields, that remain null otherwise
			mc.setFieldValue(18, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_PaymentDate(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Null, SQLNull and a TimestampZoned without a timestamp all return null. Otherwise the stored
	 * minutes are multiplied by 60000 to rebuild the offset.
	 */
	public XsDateTime getM_PaymentDate()
		throws OMRuntimeException
	{
		final String METHOD = "getM_PaymentDate";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=16;
		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(16);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		// The instanceof check above has already excluded SQLNull, so this cast only meets
		// TimestampZoned or null.
		if (value != null && ((TimestampZoned)value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue() * 60000));
			} else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



	public void setM_Submitted_Claim_Flag( XsInteger value)
		throws OMRuntimeException
	{
		// Field 19 follows the same rules as the other integer flags: non-null, within XsInteger
		// MIN and MAX, and stored as Long.
		final String METHOD = "setM_Submitted_Claim_Flag";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger " + " value: " + value);

		final int index=19;

		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		if (value != null) {
	
			// NumberOutOfRangeException carries the metric label and the offending text, so the
			// caller can report which metric failed.
			if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean())) { 
				throw new NumberOutOfRangeException("Submitted Claim Flag", value.toString());
			}
			mc.setFieldValue(19, new Long(value.toLong()));
		} else {
			mc.setFieldValue(19, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Null leaves field 19 unchanged and does not raise the non-nullable exception.
	 */
	public void createM_Submitted_Claim_Flag( XsInteger value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_Submitted_Claim_Flag()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger " + " value: " + value);

		// the field is not created unless a value is received

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_Submitted_Claim_Flag(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns field 19 as an XsInteger built from the stored Long, or null.
	 */
	public XsInteger getM_Submitted_Claim_Flag()
		throws OMRuntimeException
	{
		final String METHOD = "getM_Submitted_Claim_Flag";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=19;
		XsInteger valueToReturn = null;
		Object value = mc.getFieldValue(19);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		valueToReturn = (value == null) ? null : new XsInteger(((Long)value).longValue());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



	public void setM_TotalPaymentAmount( XsDecimal value)
		throws OMRuntimeException
	{
		// Field 20 is nullable. A non-null value is range-checked against XsDecimal MIN and MAX
		// and stored as a Double.
		final String METHOD = "setM_TotalPaymentAmount";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDecimal " + " value: " + value);

		final int index=20;

		// Null skips the range check and writes a DOUBLE-typed null.
		if (value != null) {
	
			// The range check uses the exact decimal, before the conversion to binary floating
			// point.
			if ((value.greaterThan(XsDecimal.MAX).toBoolean()) || (value.lessThan(XsDecimal.MIN).toBoolean())) { 
				throw new NumberOutOfRangeException("Total Payment Amount", value.toString());
			}
			// Converting to double can round. A decimal such as 0.1 is stored as the nearest
			// double, so reading it back may not give exactly the original decimal.
			mc.setFieldValue(20, new Double(value.toDouble()));
		} else {
			// The DOUBLE type code matches the Double stored for real values.
			mc.setFieldValue(20, new SQLNull(Types.DOUBLE));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Null input returns at once, so a null amount can only clear the field through the setter.
	 */
	public void createM_TotalPaymentAmount( XsDecimal value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_TotalPaymentAmount()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDecimal " + " value: " + value);

		// the field is not created unless a value is received

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_TotalPaymentAmount(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Rebuilds an XsDecimal from the stored Double. Any rounding done by setM_TotalPaymentAmount
	 * is kept.
	 */
	public XsDecimal getM_TotalPaymentAmount()
		throws OMRuntimeException
	{
		final String METHOD = "getM_TotalPaymentAmount";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=20;
		XsDecimal valueToReturn = null;
		Object value = mc.getFieldValue(20);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		// Here the field must hold a Double, as written by the setter.
		valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



	public void setM_StateProvCode( XsString value)
		throws OMRuntimeException
	{
		// Field 21 is a non-nullable string with the 256-character limit and the optional UTF-8
		// byte limit.
		final String METHOD = "setM_StateProvCode";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

		final int index=21;

		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		if (value != null) {
	
			// The character limit applies even when the byte check is disabled. Both checks use
			// the same limit of 256.
			if (value.toString().length() > 256) {
				throw new StringTooLongException("State", value.toString());
			}
			// The configuration is read on every call, so changing that setting affects later
			// writes without rebuilding this object.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("State", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException (e);
				}
			}
			mc.setFieldValue(21, value.toString());
		} else {
			mc.setFieldValue(21, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * A null value does nothing. A non-null value is fully validated by setM_StateProvCode.
	 */
	public void createM_StateProvCode( XsString value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_StateProvCode()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

		// the field is not created unless a value is received

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_StateProvCode(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns the stored state text as an XsString, or null when absent.
	 */
	public XsString getM_StateProvCode()
		throws OMRuntimeException
	{
		final String METHOD = "getM_StateProvCode";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=21;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(21);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		valueToReturn = (value == null) ? null : new XsString ((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



	public void setM_ClaimStatusDate( XsDateTime value)
		throws OMRuntimeException
	{
		// Field 22 holds the zoned timestamp, 23 the offset in minutes, and 24 the server-local
		// day, all from the same value.
		final String METHOD = "setM_ClaimStatusDate";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);

		final int index=22;

		if (value == null) {
			// non nullable field set to null
			throw new NullInNonNullableFieldException();
		}
		if (value != null) {
			Timestamp timestamp = value.getTimestamp();
			// Only zoned inputs produce a Long in field 23. Unzoned inputs leave a BIGINT null
			// there.
			if (value.isTimezoned().toBoolean()) {
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				mc.setFieldValue(22, new TimestampZoned(timestamp, timeZoneOffset));
				mc.setFieldValue(23, new Long(timeZoneOffset));
			} else {
				mc.setFieldValue(22, new TimestampZoned(timestamp, null));
				mc.setFieldValue(23, new SQLNull(Types.BIGINT));
			}
			// For example, if the server zone is UTC+2, an instant at 23:30 UTC falls on the
			// following local day, so field 24 gets that following day's midnight.
			mc.setFieldValue(24, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			mc.setFieldValue(22, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(23, new SQLNull(Types.BIGINT));
			mc.setFieldValue(24, AB_NULL_DATE.clone());
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * For null input the day field is set to a fresh copy of the placeholder, and the other two
	 * date fields keep whatever they held.
	 */
	public void createM_ClaimStatusDate( XsDateTime value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_ClaimStatusDate()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);

		// create all date fields, mc and ab ...

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			// set only the AB fields, that remain null otherwise
			mc.setFieldValue(24, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_ClaimStatusDate(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Converts field 22 back to an XsDateTime, using the stored offset in minutes, or no zone when
	 * none was saved.
	 */
	public XsDateTime getM_ClaimStatusDate()
		throws OMRuntimeException
	{
		final String METHOD = "getM_ClaimStatusDate";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=22;
		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(22);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		// Requires a TimestampZoned here. The SQLNull case has already returned above.
		if (value != null && ((TimestampZoned)value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue() * 60000));
			} else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



	public void setM_Insured_Name( XsString value)
		throws OMRuntimeException
	{
		// Field 25 is non-nullable and limited to 256 characters, and also to 256 UTF-8 bytes when
		// that check is configured.
		final String METHOD = "setM_Insured_Name";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

		final int index=25;

		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		if (value != null) {
	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Insured Name", value.toString());
			}
			// The UnsupportedEncodingException is wrapped in OMRuntimeException so that callers
			// see only the runtime type this method declares.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Insured Name", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException (e);
				}
			}
			mc.setFieldValue(25, value.toString());
		} else {
			mc.setFieldValue(25, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Null input leaves field 25 as it is.
	 */
	public void createM_Insured_Name( XsString value)
		throws OMRuntimeException
	{
		final String METHOD = "createM_Insured_Name()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

		// the field is not created unless a value is received

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// if we do get a value, then just call the set method directly.

		setM_Insured_Name(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns field 25 as an XsString, or null for SQLNull or an unset field.
	 */
	public XsString getM_Insured_Name()
		throws OMRuntimeException
	{
		final String METHOD = "getM_Insured_Name";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index=25;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(25);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		valueToReturn = (value == null) ? null : new XsString ((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}



		/**
		 * Stores field 26 as a Long flag, 1 for true and 0 for false. Unlike the metric setters
		 * there is no null check, so null clears the field with a BIGINT null.
		 */
		public void setLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert(XsBoolean value)
			throws OMRuntimeException {
			final String METHOD = "setLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert()";
			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


			final int index=26;

			if (value != null) {
				// The getter treats only 1 as true, which matches the two values written here.
				mc.setFieldValue(26, new Long(value.toBoolean() ? 1 : 0));
			} else {
				mc.setFieldValue(26, new SQLNull(Types.BIGINT));
			}

			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Unlike the metric create methods, this passes null straight to the setter, so a null
		 * input does write a BIGINT null.
		 */
		public void createLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert(XsBoolean value)
			throws OMRuntimeException {
			final String METHOD = "createLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert()";
			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			setLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert(value);

			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Three outcomes: SQLNull returns null, a never-written field returns false, and a stored
		 * Long returns true only when it equals 1.
		 */
		public XsBoolean getLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert()
			throws OMRuntimeException {
			final String METHOD = "getLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert()";
			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			final int index=26;

			Object value = mc.getFieldValue(26);
			// Returning here skips the exit log record below.
			if (value != null && value instanceof SQLNull) return null;

			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

			// A stored 0 gives false and a stored 1 gives true. Any other stored number also reads
			// as false.
			return (value == null) ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);

		}



		/**
		 * Field 27 holds a plain Timestamp with no offset. This getter turns it back into an
		 * XsDateTime.
		 */
		public XsDateTime getNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert()
			throws OMRuntimeException {
			final String METHOD = "getNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert()";
			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			final int index=27;

			Object value = mc.getFieldValue(27);
			if (value != null && value instanceof SQLNull) return null;

			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

			// A field that was never written yields the epoch (0 milliseconds) with a zero offset
			// rather than null. Only an explicit SQLNull yields null.
			return (value == null) ? new XsDateTime(new XsInteger(0), XsDuration.ZERO) : new XsDateTime((Timestamp)value);

		}

		public void setNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert(XsDateTime value)
			throws OMRuntimeException {
			final String METHOD = "setNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert()";
			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


			final int index=27;

			if (value != null) {
				// Only the Timestamp is kept, so the input's zone offset is not stored for this
				// field, and no day field is written.
				mc.setFieldValue(27, value.getTimestamp());
			} else {
				mc.setFieldValue(27, new SQLNull(Types.TIMESTAMP));
			}

			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		/**
		 * Passes its value, null included, straight to the setter.
		 */
		public void createNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert(XsDateTime value)
			throws OMRuntimeException {
			final String METHOD = "createNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert()";
			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			setNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert(value);

			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}



	/**
	 * Field 28 uses the same 1 or 0 Long encoding as field 26, and null writes a BIGINT null.
	 */
	public void setLastEvaluationT_Paid_Trigger(XsBoolean value)
		throws OMRuntimeException {
		final String METHOD = "setLastEvaluationT_Paid_Trigger()";
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


		final int index=28;

		if (value != null) {
			// Writing 1 or 0 keeps the values that getLastEvaluationT_Paid_Trigger reads as true
			// and false.
			mc.setFieldValue(28, new Long(value.toBoolean() ? 1 : 0));
		} else {
			mc.setFieldValue(28, new SQLNull(Types.BIGINT));
		}

		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * No null check here, so create and set behave the same for this field.
	 */
	public void createLastEvaluationT_Paid_Trigger(XsBoolean value)
		throws OMRuntimeException {
		final String METHOD = "createLastEvaluationT_Paid_Trigger()";
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		setLastEvaluationT_Paid_Trigger(value);

		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * SQLNull returns null, an unset field returns false, and otherwise the result is true exactly
	 * when the stored Long is 1.
	 */
	public XsBoolean getLastEvaluationT_Paid_Trigger()
		throws OMRuntimeException {
		final String METHOD = "getLastEvaluationT_Paid_Trigger()";
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		final int index=28;

		Object value = mc.getFieldValue(28);
		if (value != null && value instanceof SQLNull) return null;

		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		// For example, a stored 1 gives true and a stored 0 gives false. Without a stored value
		// the result is false.
		return (value == null) ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);

	}



	/**
	 * Instance methods
	 */
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
		// Writes the in-memory field values to the database. A context still flagged for insert is
		// inserted and returns 1. Otherwise the manager's update result is returned, where -2 is
		// treated as nothing to update.
		final String METHOD = "updateMonitoringContext()";
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry instanceID=" + mc.getMciId());
		int result = -1;
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"cache:" + mc.toString());
		// The insert flag is set by addMonitoringContext when insertion is deferred. The first
		// update therefore creates the row instead of updating a row that does not yet exist.
		if (mc.isInsert()) {
			return insertMonitoringContext();
		} else {
			try {
				// mpm must have been set through setMonitorPersistentMgr. SQL failures are
				// rethrown as OMRuntimeException with the cause kept.
				result = mpm.updateMonitorContext(mc);
			} catch (SQLException sql) {
				throw new OMRuntimeException(sql);
			}
			// -2 only adds a log record. The same value is still returned to the caller.
			if(result == -2 && logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result);

		return result;
	}
	/**
	 * This context type reports no children: the result is always an empty immutable list.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
		return Collections.emptyList();

	}

	public void addMonitoringContext(Timestamp creationTime, String parentQuery,
			List<Object> parentQueryParameters, boolean upfrontAdd)
			throws OMRuntimeException {

		// Initializes a new instance: creation time in fields 2 and 3, the termination
		// placeholder, and the not-ready-for-delete flag. It then inserts at once or defers the
		// insert to updateMonitoringContext.
		final String METHOD = "addMonitoringContext()";
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		// setFieldValueInit is used for the creation fields rather than setFieldValue.
		// creationTime must not be null, because the next line calls getTime on it.
		mc.setFieldValueInit(2, creationTime);
		mc .setFieldValueInit(3, getAlphaBloxDateValue(creationTime.getTime()));
		// Passing null writes the termination placeholder and its day placeholder, so
		// getTerminationTime reports no termination for a fresh instance.
		setTerminationTime(null);
		// Starts every new instance as not ready for deletion.
		mc.setReadyForDelete(false);

        // With upfrontAdd the row is written now and instanceID is set. Otherwise nothing touches
        // the database until updateMonitoringContext runs.
        if( upfrontAdd ) {
							insertMonitoringContext();
		} else {
			// This flag is what updateMonitoringContext tests to choose insert over update.
			mc.setInsert(true);
			if( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD," Delay instance insert");
		}
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");

	}

	/**
	 * Inserts the context and adopts the returned context and its generated ID. A missing required
	 * metric is logged as severe, but the insert still goes ahead.
	 */
	private int insertMonitoringContext() throws OMRuntimeException {
		final String METHOD = "insertMonitoringContext";
		if( logger .isLoggable(WsLevel.FINEST) )
			logger .logp(WsLevel.FINEST, LOGGER_NAME, METHOD," Adding new instance");

		// checkRequired returns the name of a required metric that has no value, or null when none
		// is missing.
		String metricName = mc.checkRequired();
		if (metricName != null) {
			// The message arguments are model ID, context label, model version, the word "new" and
			// the missing metric name, in the order that message key CWMRT0073E receives them.
			Object t[] = {getConfig().getModelID(), "Claims Monitoring Context", getConfig().getModelVersion(), "new", metricName};
			if (logger.isLoggable(WsLevel.SEVERE))
				LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", t);
		}

		try {
			// The manager's returned context replaces mc, so later reads and updates go through
			// the object the persistence layer handed back.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		// instanceID is copied only after the insert succeeds. On SQLException it keeps its
		// previous value.
		instanceID = mc.getMciId();
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD," new instance=" + instanceID );
		// Always reports 1 on success. Failures leave through the exception instead.
		return 1;
	}

	/**
	 * Attaches a context loaded from storage, and keeps instanceID in step with that context's ID.
	 */
	public void setMonitoringContext( MonitorContext context)
	{
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()","setting instanceID=" + context.getMciId());
		this.instanceID = context.getMciId();
		// Replaces the whole field store. Values set on the previous context are not carried over.
		this.mc = context;
	}

	public MonitorContext getMonitoringContext()
	{
		return mc;
	}

	/**
	 * Builds a fresh, empty context with the same table and field layout as the one each instance
	 * creates. It is static, so no bean is needed to get it.
	 */
	public static MonitorContext getMonitorContextTemplate() {
		return new MonitorContext( "CLAIMSUMMARYMM", "MCT_CLMSMNTRNGC_20090701164102", fieldNames, metricUsage, metricTypes);

	}

	/**
	 * Built lazily from instanceID and then cached. It stays null while instanceID is -1 or
	 * otherwise not positive.
	 */
	public XsInteger getContextInstanceID()
	{
		// Once created, the cached XsInteger is kept even if instanceID later changes through
		// setMonitoringContext or an insert.
		if(contextInstanceID == null && instanceID > 0)
			contextInstanceID = new XsInteger(instanceID);
		return contextInstanceID;
	}

	/**
	 * Returns -1 until an insert or setMonitoringContext supplies a real ID.
	 */
	public long getPersistentInstanceID()
	{
		return instanceID;
	}

	/**
	 * Convenience form that passes a true XsBoolean to setIsReadyForDeletion.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
		setIsReadyForDeletion(new XsBoolean(true));
	}

	/**
	 * Reads the ready-for-delete flag from field 6, which setReadyForDelete on the context
	 * maintains.
	 */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException
	{
		final String METHOD = "getIsReadyForDeletion()";
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The field is expected to hold a Long or nothing.
		Long value = (Long)mc.getFieldValue(6);
		// Only a stored 1 reads as true. A missing value and any other number read as false.
		XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);

		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);

		return isReadyForDeletion;
	}

	/**
	 * Delegates to the context's own flag handling instead of writing field 6 directly. The
	 * argument must not be null.
	 */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
		final String METHOD = "setIsReadyForDeletion()";
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// toBoolean is called on the argument, so a null XsBoolean raises NullPointerException
		// here.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());

		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * method to return the TERMINATION TIME.
	 * @return XsDateTime -- the TERMINATION TIME, or null if it is not set
	 * @throws OMRuntimeException The exception thrown if there is a Monitor Runtime Problem
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException
	{
		// Reads field 4, which always holds a Timestamp once setTerminationTime has run, because
		// the placeholder is written instead of null.
		final String METHOD = "getTerminationTime()";
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// A never-initialized context returns null from the field, and the method then returns
		// null.
		Timestamp value = (Timestamp)mc.getFieldValue(4);
		XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);

		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		// A stored value whose date component prints as 9999-01-01 is reported as no termination.
		// Only real termination times are returned.
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
	}

	/**
	 * method to set the TERMINATION TIME.
	 * @param value The TERMINATION TIME to set, or null for none
	 * @throws OMRuntimeException The exception thrown if there is a Monitor Runtime Problem
	 */
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException
	{
		// Writes the termination timestamp to field 4 and its server-local day to field 5. Null
		// writes the placeholder pair instead of SQL nulls.
		final String METHOD = "setTerminationTime()";
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		Timestamp valueToSet;
		if (value != null) {
			valueToSet = value.getTimestamp();
			// The day is derived from the same instant through getAlphaBloxDateValue, as for the
			// other day fields.
			mc.setFieldValue(5, getAlphaBloxDateValue(valueToSet.getTime()));
		} else {
			// a placeholder value stands for no termination time
			valueToSet = (Timestamp)TERMINATION_NULL.clone();
			mc.setFieldValue(5, AB_NULL_DATE.clone());
		}
		// Field 4 is written after field 5 in both branches, using the value chosen above.
		mc.setFieldValue(4, valueToSet);
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * method to return the CREATION TIME.
	 * @return XsDateTime -- the CREATION TIME
	 * @throws OMRuntimeException The exception thrown if there is a Monitor Runtime Problem
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException
	{
		// Returns field 2 as an XsDateTime, or null if the creation time was never set.
		final String METHOD = "getCreationTime()";
		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		Timestamp value = (Timestamp)mc.getFieldValue(2);
		XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);

		if( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return creation_time;
	}

	/**
	 * public implementation methods
	 */
	/**
	 * Returns the value of the PARENT_MCIID field.  If none is set, then null is returned.
	 * @return Long -- the value of the PARENT_MCIID
	 * @throws OMRuntimeException
	 */
	public Long getParentMCIID() throws OMRuntimeException
	{
		// Returns the raw Long from field 1. Nothing in this class writes that field, so its value
		// comes from the loaded context.
		final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		// The cast requires field 1 to hold a Long or null.
		Long value = (Long)mc.getFieldValue(1);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

		return value;
	}


	/**
	 * Sets the value of the <code>MonitorPersistentManager</code>.
	 * @param mpm
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm)
	{
		// Must be called before any insert or update, because those calls dereference mpm.
		this.mpm = mpm;
	}

	/**
	 * Return the offset of the server's default time zone from UTC at the given time.
	 * @param date the Java long value of time since Java epoch
	 * @return offset in milliseconds
	 */
	protected long getServerTimeZoneOffset( long date)
	{
		// TimeZone.getOffset(long) includes daylight saving in effect at that instant. For
		// example, a zone at UTC+1 in winter and UTC+2 in summer returns 3600000 or 7200000
		// depending on the date passed.
		return TimeZone.getDefault().getOffset(date);
	}


	/**
	 * Return the current date value based on AlphaBlox requirements, this is used for days of week, month names etc.
	 * @param date the Java long value of time since Java epoch
	 * @return Date value for the day, month, year, as a sql Date
	 */
	protected java.util.Date getAlphaBloxDateValue( long date)
	{
		// A UTC calendar is used so that the shifted millisecond value is read as wall-clock time
		// without a second zone adjustment.
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Adding the offset turns the instant into server-local wall-clock time. With a UTC-5
		// server, an instant at 03:00 UTC becomes 22:00 on the previous day.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		// Clearing hour, minute, second and millisecond leaves midnight of that local day,
		// expressed in UTC.
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY,0);
		alphaBloxCalendar.set(Calendar.MINUTE,0);
		alphaBloxCalendar.set(Calendar.SECOND,0);
		alphaBloxCalendar.set(Calendar.MILLISECOND,0);
		// Returns an SQL Date holding that midnight's milliseconds, typed as java.util.Date so
		// callers can store it directly in the day fields.
		return new Date(alphaBloxCalendar.getTimeInMillis());
	}

	/**
	 * Return the current time value based on AlphaBlox requirements, this is used for time of day values in the day
	 * @param date the Java long value of milliseconds since Java epoch
	 * @return Time value for the hour, minute, sec, as a sql Time
	 */
	protected java.sql.Time getAlphaBloxTimeValue( long date)
	{
		// This keeps only the time of day, moved to server-local wall-clock time and placed on
		// January 1 of year 1 AD with milliseconds zeroed. The offset used is the one at date.
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Shifts by the offset in effect at this instant, the same approach as
		// getAlphaBloxDateValue.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.YEAR,1);
		alphaBloxCalendar.set(Calendar.MONTH,0); // January
		alphaBloxCalendar.set(Calendar.DAY_OF_MONTH,1);
		alphaBloxCalendar.set(Calendar.MILLISECOND,0);
		alphaBloxCalendar.set(Calendar.ERA,GregorianCalendar.AD);
		// For example, an instant at 13:45:20.750 UTC on a UTC-5 server yields 08:45:20.000 on the
		// fixed first day.
		return new Time(alphaBloxCalendar.getTimeInMillis());
	}

	/**
	 * Returns a Timestamp whose milliseconds are the instant shifted by the server zone offset, so
	 * it shows local wall-clock time when read as UTC.
	 */
	protected java.sql.Timestamp getAlphaBloxTimestampValue( long date)
	{
		// With a UTC+1 offset of 3600000 ms, an instant at 10:00 UTC becomes a value that reads
		// 11:00 in UTC.
		return new Timestamp(date + getServerTimeZoneOffset(date));
	}

	
}
