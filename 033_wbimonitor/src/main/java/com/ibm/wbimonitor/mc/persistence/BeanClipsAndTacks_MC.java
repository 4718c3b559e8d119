/*
 * Keeps one ClipsAndTacks monitoring-context instance as 25 indexed fields in a MonitorContext and
 * converts between the Xs* expression types and the JDBC-style values that store holds. Each
 * metric has a set method that checks the input and writes the field, using an SQLNull of the
 * column's SQL type for null. It also has a create method that, for most metrics, ignores null
 * input, and a get method that rebuilds an Xs* object from the stored value. Date-time metrics
 * also fill a TZ_ offset column and an AB_ column holding the day truncated by
 * getAlphaBloxDateValue. A caller supplies a MonitorPersistentManager through
 * setMonitorPersistentMgr, then calls addMonitoringContext, which either inserts at once or leaves
 * the insert to the first updateMonitoringContext. The index constants, fieldNames, metricUsage
 * and metricTypes must stay aligned, because the MonitorContext reaches every field by position.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanClipsAndTacks_MC;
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
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * 
 * This contains the ClipsAndTacks MC.
 * 
 */

public class BeanClipsAndTacks_MC
    extends BaseBeanClipsAndTacks_MC
    implements ClipsAndTacks_MC
{

    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

    public static final long serialVersionUID = 610L;
    /**
     * Shared by all instances of the class: each new bean copies the current value into beanCount
     * and then increments it, so beans are numbered 1, 2, 3 in the order they are constructed.
     */
    static public int counter = 1;
    /**
     * This bean's number, fixed when the instance is created and used only to build LOGGER_NAME.
     */
    private int beanCount = counter++;
    /**
     * Passed as the source-class argument of every logp call in this bean, so trace lines carry
     * the bean number after the colon; the third bean built logs as ...BeanClipsAndTacks_MC:3,
     * which separates interleaved output from several instances.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.mc.persistence.BeanClipsAndTacks_MC" + ":"
                                 + beanCount;
    /**
     * One class-wide logger bound to a message resource bundle, so java.util.logging can resolve
     * messages given as keys, such as the SEVERE key logged from insertMonitoringContext.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.mc.persistence.BeanClipsAndTacks_MC",
                                                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    public static final String MC_DEF_ID = "CLPSNDTCKSM";
    /**
     * Persisted id of the context: -1 until insertMonitoringContext or setMonitoringContext copies
     * it from a MonitorContext. getContextInstanceID treats any value of 0 or below as "no id
     * yet".
     */
    private long instanceID = -1L;
    /**
     * Lazily built wrapper for instanceID, created on the first getContextInstanceID call after
     * instanceID turns positive and then reused.
     */
    private XsInteger contextInstanceID = null;
    /**
     * Null until setMonitorPersistentMgr is called; both insertMonitoringContext and the update
     * branch of updateMonitoringContext dereference it, so it has to be set first.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * Written into TERMINATION_TIME in place of a null termination time (see setTerminationTime),
     * so that column never holds SQLNull. Timestamp is mutable, so each store uses a clone rather
     * than this shared instance.
     */
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
    /**
     * Same millisecond value as TERMINATION_NULL, as a java.sql.Date. It is written into every AB_
     * column whose source time is null. Each write uses a clone so no stored value shares this
     * object.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	// Keep in line with the field index constants below.
	private final static String[] fieldNames = {
			"MCIID", // 0
			"PARENT_MCIID", // 1
			"CREATION_TIME", // 2
			"AB_CREATION_TIME", // 3
			"TERMINATION_TIME", // 4
			"AB_TERMINATION_TIME", // 5
			"READY_FOR_DELETE", // 6
			"M_CLIPSANDTACKS_KEY", // 7
			"M_ORDER_START_TIME", // 8
			"TZ_ORDER_START_TIME", // 9
			"AB_ORDER_START_TIME", //10		
			"M_ORDER_END_TIME", // 11
			"TZ_ORDER_END_TIME", // 12
			"AB_ORDER_END_TIME", //13
			"M_ORDER_FULFILLMENT_DURATION", // 14
			"M_ORDER_STATUS", // 15
			"M_COUNTRY", // 16
			"M_CITY", // 17
			"M_TOTALPRICE", // 18
			"C_SHIP_COUNTER", // 19
			"T2_MONITORING_CONTEXT_TIMER", // 20
			"T1_MONITORING_CONTEXT_TIMER", // 21
			"LE_SHIP_RDRTCSTMRTRGGR", // 22
            "LE_CANCEL_TRIGGER", // 23
            "LE_NEW_ORDER_TRIGGER" // 24
    };

    /**
     * Positions into fieldNames, metricUsage and metricTypes, and the index argument of every
     * getFieldValue and setFieldValue call here. Renumbering one constant without moving the
     * matching array entries sends reads and writes to another column.
     */
    private final static int MCIID = 0;
    private final static int PARENT_MCIID = 1;
    private final static int CREATION_TIME = 2;
    private final static int AB_CREATION_TIME = 3;
    private final static int TERMINATION_TIME = 4;
    private final static int AB_TERMINATION_TIME = 5;
    private final static int READY_FOR_DELETE = 6;
    private final static int M_CLIPSANDTACKS_KEY = 7;
    private final static int M_ORDER_START_TIME = 8;
    private final static int TZ_ORDER_START_TIME = 9;
    private final static int AB_ORDER_START_TIME = 10;
    private final static int M_ORDER_END_TIME = 11;
    private final static int TZ_ORDER_END_TIME = 12;
    private final static int AB_ORDER_END_TIME = 13;
    private final static int M_ORDER_FULFILLMENT_DURATION = 14;
    private final static int M_ORDER_STATUS = 15;
    private final static int M_COUNTRY = 16;
    private final static int M_CITY = 17;
    private final static int M_TOTALPRICE = 18;
    private final static int C_SHIP_COUNTER = 19;
    private final static int T2_MONITORING_CONTEXT_TIMER = 20;
    private final static int T1_MONITORING_CONTEXT_TIMER = 21;
    private final static int LE_SHIP_RDRTCSTMRTRGGR = 22;
    private final static int LE_CANCEL_TRIGGER = 23;
    private final static int LE_NEW_ORDER_TRIGGER = 24;

    /**
     * One code per field, filled in the static block below and handed unchanged to MonitorContext.
     * MCIID is never assigned, so its entry keeps the int default 0. The length 25 matches the 25
     * index constants, 0 to 24.
     */
    private final static int metricUsage[] = new int[25];
    static {
        metricUsage[PARENT_MCIID] = 2;
        metricUsage[CREATION_TIME] = 1;
        metricUsage[AB_CREATION_TIME] = 3;
        metricUsage[TERMINATION_TIME] = 2;
        metricUsage[AB_TERMINATION_TIME] = 3;
        metricUsage[READY_FOR_DELETE] = 2;
        metricUsage[M_CLIPSANDTACKS_KEY] = 2;
        metricUsage[M_ORDER_START_TIME] = 2;
        metricUsage[TZ_ORDER_START_TIME] = 2;
        metricUsage[AB_ORDER_START_TIME] = 3;
        metricUsage[M_ORDER_END_TIME] = 2;
        metricUsage[TZ_ORDER_END_TIME] = 2;
        metricUsage[AB_ORDER_END_TIME] = 3;
        metricUsage[M_ORDER_FULFILLMENT_DURATION] = 2;
        metricUsage[M_ORDER_STATUS] = 4;
        metricUsage[M_COUNTRY] = 4;
        metricUsage[M_CITY] = 4;
        metricUsage[M_TOTALPRICE] = 2;
        metricUsage[C_SHIP_COUNTER] = 2;
        metricUsage[T2_MONITORING_CONTEXT_TIMER] = 2;
        metricUsage[T1_MONITORING_CONTEXT_TIMER] = 2;
        metricUsage[LE_SHIP_RDRTCSTMRTRGGR] = 2;
        metricUsage[LE_CANCEL_TRIGGER] = 2;
        metricUsage[LE_NEW_ORDER_TRIGGER] = 2;
    }
    
    /**
     * One type code per field in fieldNames order, passed as-is to MonitorContext; the 25 entries
     * line up with the index constants. The trailing comments name the field at each position.
     */
    private final static int metricTypes[] =
    {   
			2, // MCIID 0
			2, // PARENT_MCIID 1
			3, // CREATION_TIME 2
			7, // AB_CREATION_TIME 3
			3, // TERMINATION_TIME 4
			7, // AB_TERMINATION_TIME 5
			2, // READY_FOR_DELETE 6
			1, // M_CLIPSANDTACKS_KEY
			6, // M_ORDER_START_TIME
			2, // TZ_ORDER_START_TIME - store time zone offset.
			7, // AB_ORDER_START_TIME
			6, // M_ORDER_END_TIME			
			2, // TZ_ORDER_END_TIME - store time zone offset.					
			7, // AB_ORDER_END_TIME
			2, // M_ORDER_FULFILLMENT_DURATION
			1, // M_ORDER_STATUS
			1, // M_COUNTRY
			1, // M_CITY
			4, // M_TOTALPRICE
			2, // C_SHIP_COUNTER
			2, // T2_MONITORING_CONTEXT_TIMER
			3, // T1_MONITORING_CONTEXT_TIMER
			2, // LE_SHIP_RDRTCSTMRTRGGR
			2, // LE_CANCEL_TRIGGER
            2, // LE_NEW_ORDER_TRIGGER
	};

    /**
     * Per-instance field store built from the static definitions. Every metric accessor reads and
     * writes through it. insertMonitoringContext and setMonitoringContext replace it, so later
     * calls work on the replacement object.
     */
    private MonitorContext mc = new MonitorContext("CLIPSANDTACKS",
            "MCT_CLPSNDTCKSM_20070911120730", // name
            fieldNames, // Names of all the fields
            metricUsage, metricTypes
    );

	/**
	 * Only hands config to the superclass, where getConfig reads it for the string-length checks
	 * and for log parameters. mpm and instanceID still have to be provided by
	 * setMonitorPersistentMgr and by an insert or setMonitoringContext.
	 */
	public BeanClipsAndTacks_MC(Config config) {
        super(config);
    }

    /**
     * Stores the key as a plain String after up to two limits. The value may not exceed 256
     * characters. If the error-handling config asks for it, its UTF-8 encoding may not exceed 256
     * bytes either. A null value stores an SQLNull of VARCHAR type, which getM_ClipsAndTacks_Key
     * reads back as null.
     */
    public void setM_ClipsAndTacks_Key(XsString value) throws OMRuntimeException {
        String METHOD = "setM_ClipsAndTacks_Key";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "setM_ClipsAndTacks_Key",
                        "Entry with XsString  value: " + value);
        }
        int index = M_CLIPSANDTACKS_KEY;
        if (value != null) {
            if (value.toString().length() > 256) {
                throw new StringTooLongException("ClipsAndTacks Key", value.toString());
            }
			// The character count alone misses multi-byte text. Example: 200 copies of 'é' pass
			// the 256-character test, but at 2 UTF-8 bytes each they encode to 400 bytes and throw
			// StringTooLongException here.
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) { 
				int serializedLength;
				try {
					serializedLength = value.toString().getBytes("UTF-8").length;
				} catch (UnsupportedEncodingException uee) {
					throw new OMRuntimeException(uee);
				}
				if ( serializedLength > 256) {
					throw new StringTooLongException("ClipsAndTacks Key", value.toString());
				}
			}
            mc.setFieldValue(M_CLIPSANDTACKS_KEY, value.toString());
        }
        // value is null
        else {
            mc.setFieldValue(M_CLIPSANDTACKS_KEY, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ClipsAndTacks_Key", "Exit");
        }
    }

    /**
     * A null value returns without writing anything, so the field keeps whatever it held, not even
     * an SQLNull. This differs from setM_ClipsAndTacks_Key, which stores SQLNull for null. Any
     * other value goes through the setter and its length checks.
     */
    public void createM_ClipsAndTacks_Key(XsString value) throws OMRuntimeException {
        String METHOD = "createM_ClipsAndTacks_Key()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "createM_ClipsAndTacks_Key()",
                        "Entry with XsString  value: " + value);
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClipsAndTacks_Key()", "Exit - not create - value is null");
            }
            // To allow for null, and to leave field blank, we need to break out here.
            return;
        }
        setM_ClipsAndTacks_Key(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClipsAndTacks_Key()", "Exit");
        }
    }

    /**
     * Two empty states exist: an SQLNull written by the setter, and a Java null when the field was
     * never written. Both give null. Any other value is cast to String and wrapped.
     */
    public XsString getM_ClipsAndTacks_Key() throws OMRuntimeException {
        String METHOD = "getM_ClipsAndTacks_Key";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClipsAndTacks_Key", "Entry");
        }
        int index = M_CLIPSANDTACKS_KEY;
		XsString valueToReturn = null;
        Object value = mc.getFieldValue(M_CLIPSANDTACKS_KEY);

		// Try to catch a null value.  Either the whole object is null or the value is null
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClipsAndTacks_Key", "Exit -- value is null");
            }
            return null;
        }
		
		valueToReturn = (value == null ? null : new XsString((String) value));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "getM_ClipsAndTacks_Key",
                        "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Writes three columns. The instant and its offset go into M_ORDER_START_TIME as a
     * TimestampZoned. The offset in whole minutes goes into TZ_ORDER_START_TIME. The day from
     * getAlphaBloxDateValue goes into AB_ORDER_START_TIME. A value with no time zone stores a null
     * offset and an SQLNull BIGINT. A null value stores SQLNull in the first two columns and
     * AB_NULL_DATE in the third.
     */
    public void setM_Order_Start_Time(XsDateTime value) throws OMRuntimeException {
        String METHOD = "setM_Order_Start_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "setM_Order_Start_Time",
                        "Entry with XsDateTime  value: " + value);
        }
        int index = M_ORDER_START_TIME;
        if (value != null) {
            Timestamp timestamp = value.getTimestamp();
			if (value.isTimezoned().toBoolean()) {
				// The zone arrives in milliseconds and integer division keeps whole minutes. For
				// +05:30, 19,800,000 ms becomes 330. For -04:00 it becomes -240. Any sub-minute
				// remainder is dropped, so 90,500 ms becomes 1.
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
				long timeZoneOffsetInMinutes = timeZoneOffset / 60000L;
                // The same minute count goes into both the TimestampZoned and the TZ column, so
                // the two always agree after this setter runs.
                mc.setFieldValue(M_ORDER_START_TIME, new TimestampZoned(timestamp, new Long(timeZoneOffsetInMinutes)));
                mc.setFieldValue(TZ_ORDER_START_TIME, new Long(timeZoneOffsetInMinutes));
            }
            else {
                mc.setFieldValue(M_ORDER_START_TIME, new TimestampZoned(timestamp, null)); 
                mc.setFieldValue(TZ_ORDER_START_TIME, new SQLNull(java.sql.Types.BIGINT));
            }
                    
			// The AB date is taken from the instant's milliseconds, not from the event's own
			// offset. The server's default zone is applied inside getAlphaBloxDateValue.
			mc.setFieldValue(AB_ORDER_START_TIME, getAlphaBloxDateValue(timestamp.getTime()));
        }
        // value is null
        else {
            mc.setFieldValue(M_ORDER_START_TIME, new SQLNull(java.sql.Types.TIMESTAMP));
            mc.setFieldValue(TZ_ORDER_START_TIME, new SQLNull(java.sql.Types.BIGINT));
			// Stores a clone so the shared AB_NULL_DATE object is never itself handed to the field
			// store.
			mc.setFieldValue(AB_ORDER_START_TIME, AB_NULL_DATE.clone());
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Order_Start_Time", "Exit");
        }
    }

    /**
     * Unlike the string and number creators, a null value here still writes AB_NULL_DATE into
     * AB_ORDER_START_TIME and then returns. M_ORDER_START_TIME and TZ_ORDER_START_TIME are left
     * untouched in that case. Non-null values go through setM_Order_Start_Time.
     */
    public void createM_Order_Start_Time(XsDateTime value) throws OMRuntimeException {
        String METHOD = "createM_Order_Start_Time()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "createM_Order_Start_Time()",
                        "Entry with XsDateTime  value: " + value);
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Order_Start_Time()", "Setting AB_NULL - value is null");
            }
            mc.setFieldValue(AB_ORDER_START_TIME, AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Order_Start_Time()", "Exit - not create - value is null");
            }
            // To allow for null, and to leave field blank, we need to break out here.
            return;
        }
        setM_Order_Start_Time(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Order_Start_Time()", "Exit");
        }
    }

    /**
     * Turns the stored TimestampZoned back into an XsDateTime from its epoch milliseconds. The
     * minute offset is multiplied back to milliseconds for the XsDuration, so 330 gives
     * 19,800,000. A null offset gives a value without a zone. SQLNull, a never-written field, or a
     * TimestampZoned with no timestamp all give null.
     */
    public XsDateTime getM_Order_Start_Time() throws OMRuntimeException {
        String METHOD = "getM_Order_Start_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Order_Start_Time", "Entry");
        }
        int index = M_ORDER_START_TIME;
		XsDateTime valueToReturn = null;
        Object value = mc.getFieldValue(M_ORDER_START_TIME);

		// Try to catch a null value.  Either the whole object is null or the value is null
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Order_Start_Time", "Exit -- value is null");
            }
            return null;
        }
		
		// The cast relies on the setter being the writer of this field, because it stores either
		// SQLNull, handled above, or a TimestampZoned.
		if (value != null && ((TimestampZoned) value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
			    valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
					     new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L));
			}
            else {
			    valueToReturn = new XsDateTime (new XsInteger(((TimestampZoned) value).timestamp.getTime()), null);
            }
		}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "getM_Order_Start_Time",
                        "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Same three-column write as setM_Order_Start_Time, but into M_ORDER_END_TIME,
     * TZ_ORDER_END_TIME and AB_ORDER_END_TIME. Example: an offset of -03:00 is -10,800,000 ms, so
     * it is stored as -180 minutes in both the TimestampZoned and the TZ column.
     */
    public void setM_Order_End_Time(XsDateTime value) throws OMRuntimeException {
        String METHOD = "setM_Order_End_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "setM_Order_End_Time",
                        "Entry with XsDateTime  value: " + value);
        }
        int index = M_ORDER_END_TIME;
        if (value != null) {
            Timestamp timestamp = value.getTimestamp();
			if (value.isTimezoned().toBoolean()) {
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
				long timeZoneOffsetInMinutes = timeZoneOffset / 60000L;
                mc.setFieldValue(M_ORDER_END_TIME, new TimestampZoned(timestamp, new Long(timeZoneOffsetInMinutes)));
                mc.setFieldValue(TZ_ORDER_END_TIME, new Long(timeZoneOffsetInMinutes));
            }
            else {
                mc.setFieldValue(M_ORDER_END_TIME, new TimestampZoned(timestamp, null)); 
                mc.setFieldValue(TZ_ORDER_END_TIME, new SQLNull(java.sql.Types.BIGINT));
            }
                    
			mc.setFieldValue(AB_ORDER_END_TIME, getAlphaBloxDateValue(timestamp.getTime()));
        }
        // value is null
        else {
            mc.setFieldValue(M_ORDER_END_TIME, new SQLNull(java.sql.Types.TIMESTAMP));
            mc.setFieldValue(TZ_ORDER_END_TIME, new SQLNull(java.sql.Types.BIGINT));
			mc.setFieldValue(AB_ORDER_END_TIME, AB_NULL_DATE.clone());
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Order_End_Time", "Exit");
        }
    }

    /**
     * As with the start time, null input still sets AB_ORDER_END_TIME to the AB_NULL_DATE
     * placeholder and leaves the other two end-time columns unchanged. Non-null values are
     * delegated to setM_Order_End_Time.
     */
    public void createM_Order_End_Time(XsDateTime value) throws OMRuntimeException {
        String METHOD = "createM_Order_End_Time()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "createM_Order_End_Time()",
                        "Entry with XsDateTime  value: " + value);
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Order_End_Time()", "Setting AB_NULL - value is null");
            }
            mc.setFieldValue(AB_ORDER_END_TIME, AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Order_End_Time()", "Exit - not create - value is null");
            }
            // To allow for null, and to leave field blank, we need to break out here.
            return;
        }
        setM_Order_End_Time(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Order_End_Time()", "Exit");
        }
    }

    /**
     * Mirrors getM_Order_Start_Time for the end-time field. A stored offset of -180 minutes is
     * rebuilt as an XsDuration of -10,800,000 ms, and a missing timestamp or SQLNull gives null.
     */
    public XsDateTime getM_Order_End_Time() throws OMRuntimeException {
        String METHOD = "getM_Order_End_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Order_End_Time", "Entry");
        }
        int index = M_ORDER_END_TIME;
		XsDateTime valueToReturn = null;
        Object value = mc.getFieldValue(M_ORDER_END_TIME);

		// Try to catch a null value.  Either the whole object is null or the value is null
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Order_End_Time", "Exit -- value is null");
            }
            return null;
        }
		
		if (value != null && ((TimestampZoned) value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
			    valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
					     new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L));
			}
            else {
			    valueToReturn = new XsDateTime (new XsInteger(((TimestampZoned) value).timestamp.getTime()), null);
            }
		}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "getM_Order_End_Time",
                        "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

	/**
	 * The column keeps one millisecond count, and a year or month has no fixed length in
	 * milliseconds. So any duration that is not a day-time duration throws
	 * IllegalArgumentException. Example: 1 day 2 hours is stored as 86,400,000 + 7,200,000 =
	 * 93,600,000. Null stores an SQLNull of BIGINT type.
	 */
	public void setM_Order_Fulfillment_Duration(XsDuration value) throws OMRuntimeException {
        String METHOD = "setM_Order_Fulfillment_Duration";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "setM_Order_Fulfillment_Duration",
                        "Entry with XsDuration  value: " + value);
        }
        int index = M_ORDER_FULFILLMENT_DURATION;
        if (value != null) {
			if (!value.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
			}
            mc.setFieldValue(M_ORDER_FULFILLMENT_DURATION, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        }
        // value is null
        else {
            mc.setFieldValue(M_ORDER_FULFILLMENT_DURATION, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Order_Fulfillment_Duration", "Exit");
        }
    }

    /**
     * A null value returns without writing. The field keeps its previous content instead of
     * receiving the SQLNull that setM_Order_Fulfillment_Duration would store.
     */
    public void createM_Order_Fulfillment_Duration(XsDuration value) throws OMRuntimeException {
        String METHOD = "createM_Order_Fulfillment_Duration()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "createM_Order_Fulfillment_Duration()",
                        "Entry with XsDuration  value: " + value);
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Order_Fulfillment_Duration()", "Exit - not create - value is null");
            }
            // To allow for null, and to leave field blank, we need to break out here.
            return;
        }
        setM_Order_Fulfillment_Duration(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Order_Fulfillment_Duration()", "Exit");
        }
    }

    /**
     * The stored milliseconds are divided by 1000 as XsDecimal before the XsDuration is built. So
     * 93,600,000 is passed as 93600, and 1,500 ms is passed as 1.5, with the fraction kept.
     * SQLNull and a never-written field both give null.
     */
    public XsDuration getM_Order_Fulfillment_Duration() throws OMRuntimeException {
        String METHOD = "getM_Order_Fulfillment_Duration";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Order_Fulfillment_Duration", "Entry");
        }
        int index = M_ORDER_FULFILLMENT_DURATION;
		XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(M_ORDER_FULFILLMENT_DURATION);

		// Try to catch a null value.  Either the whole object is null or the value is null
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Order_Fulfillment_Duration", "Exit -- value is null");
            }
            return null;
        }
		valueToReturn = (value == null ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L))));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "getM_Order_Fulfillment_Duration",
                        "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
	}
 
    /**
     * A null value is rejected with NullInNonNullableFieldException before any other check, so the
     * store never receives a null through this method. Otherwise the same limits as the key apply:
     * at most 256 characters and, if configured, at most 256 UTF-8 bytes.
     */
    public void setM_Order_Status(XsString value) throws OMRuntimeException {
        String METHOD = "setM_Order_Status";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "setM_Order_Status",
                        "Entry with XsString  value: " + value);
        }
        int index = M_ORDER_STATUS;
        if (value == null)    //monitor clips & tacks does not allow nulls.
        {
            throw new NullInNonNullableFieldException();
        }
        if (value != null) {
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Order Status", value.toString());
            }
			// This test is gated by the error-handling config. Example: '中' is one character but
			// three UTF-8 bytes, so 100 of them pass the 256-character test, yet at 300 bytes they
			// throw here.
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) { 
				int serializedLength;
				try {
					serializedLength = value.toString().getBytes("UTF-8").length;
				} catch (UnsupportedEncodingException uee) {
					throw new OMRuntimeException(uee);
				}
				if ( serializedLength > 256) {
					throw new StringTooLongException("Order Status", value.toString());
				}
			}
            mc.setFieldValue(M_ORDER_STATUS, value.toString());
        }
        // value is null
        else {
            mc.setFieldValue(M_ORDER_STATUS, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Order_Status", "Exit");
        }
    }

    /**
     * Null returns early. So this method can leave Order Status empty, whereas a null passed to
     * setM_Order_Status throws NullInNonNullableFieldException.
     */
    public void createM_Order_Status(XsString value) throws OMRuntimeException {
        String METHOD = "createM_Order_Status()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "createM_Order_Status()",
                        "Entry with XsString  value: " + value);
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Order_Status()", "Exit - not create - value is null");
            }
            // To allow for null, and to leave field blank, we need to break out here.
            return;
        }
        setM_Order_Status(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Order_Status()", "Exit");
        }
    }

    /**
     * Reads the status back as an XsString. A field that was never written, or one holding
     * SQLNull, both give null.
     */
    public XsString getM_Order_Status() throws OMRuntimeException {
        String METHOD = "getM_Order_Status";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Order_Status", "Entry");
        }
        int index = M_ORDER_STATUS;
		XsString valueToReturn = null;
        Object value = mc.getFieldValue(M_ORDER_STATUS);

		// Try to catch a null value.  Either the whole object is null or the value is null
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Order_Status", "Exit -- value is null");
            }
            return null;
        }
		
		valueToReturn = (value == null ? null : new XsString((String) value));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "getM_Order_Status",
                        "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Null is refused with NullInNonNullableFieldException. A non-null country must fit 256
     * characters and, when the config enables the byte check, 256 UTF-8 bytes. Failures report the
     * label "country".
     */
    public void setM_Country(XsString value) throws OMRuntimeException {
        String METHOD = "setM_Country";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "setM_Country",
                        "Entry with XsString  value: " + value);
        }
        int index = M_COUNTRY;
        if (value == null)    //clips and tacks monitor does not allow nulls.
        {
            throw new NullInNonNullableFieldException();
        }
        if (value != null) {
            if (value.toString().length() > 256) {
                throw new StringTooLongException("country", value.toString());
            }
			// Gated byte-length check. Example: 130 copies of 'ü' are 130 characters but 260 UTF-8
			// bytes, so they fail only here.
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) { 
				int serializedLength;
				try {
					serializedLength = value.toString().getBytes("UTF-8").length;
				} catch (UnsupportedEncodingException uee) {
					throw new OMRuntimeException(uee);
				}
				if ( serializedLength > 256) {
					throw new StringTooLongException("country", value.toString());
				}
			}
            mc.setFieldValue(M_COUNTRY, value.toString());
        }
        // value is null
        else {
            mc.setFieldValue(M_COUNTRY, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Country", "Exit");
        }
    }

    /**
     * Returns on null without touching M_COUNTRY, which avoids the exception setM_Country raises
     * for null. Other values go through the setter's checks.
     */
    public void createM_Country(XsString value) throws OMRuntimeException {
        String METHOD = "createM_Country()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "createM_Country()",
                        "Entry with XsString  value: " + value);
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Country()", "Exit - not create - value is null");
            }
            // To allow for null, and to leave field blank, we need to break out here.
            return;
        }
        setM_Country(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Country()", "Exit");
        }
    }

    /**
     * Returns the stored country as an XsString. It gives null for SQLNull and for a field that
     * was never written.
     */
    public XsString getM_Country() throws OMRuntimeException {
        String METHOD = "getM_Country";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Country", "Entry");
        }
        int index = M_COUNTRY;
		XsString valueToReturn = null;
        Object value = mc.getFieldValue(M_COUNTRY);

		// Try to catch a null value.  Either the whole object is null or the value is null
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Country", "Exit -- value is null");
            }
            return null;
        }
		
		valueToReturn = (value == null ? null : new XsString((String) value));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "getM_Country",
                        "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Same rules as setM_Country for M_CITY. Null throws NullInNonNullableFieldException. Longer
     * than 256 characters, or 256 UTF-8 bytes when configured, throws StringTooLongException
     * labelled "city".
     */
    public void setM_City(XsString value) throws OMRuntimeException {
        String METHOD = "setM_City";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "setM_City",
                        "Entry with XsString  value: " + value);
        }
        int index = M_CITY;
        if (value == null)    //clips and tacks does not allow nulls.
        {
            throw new NullInNonNullableFieldException();
        }
        if (value != null) {
            if (value.toString().length() > 256) {
                throw new StringTooLongException("city", value.toString());
            }
			// The byte count is computed only when the config turns the check on; otherwise only
			// the character limit above applies.
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) { 
				int serializedLength;
				try {
					serializedLength = value.toString().getBytes("UTF-8").length;
				} catch (UnsupportedEncodingException uee) {
					throw new OMRuntimeException(uee);
				}
				if ( serializedLength > 256) {
					throw new StringTooLongException("city", value.toString());
				}
			}
            mc.setFieldValue(M_CITY, value.toString());
        }
        // value is null
        else {
            mc.setFieldValue(M_CITY, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_City", "Exit");
        }
    }

    /**
     * Null input returns early and leaves M_CITY unchanged. Any other value is checked and stored
     * by setM_City.
     */
    public void createM_City(XsString value) throws OMRuntimeException {
        String METHOD = "createM_City()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "createM_City()",
                        "Entry with XsString  value: " + value);
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_City()", "Exit - not create - value is null");
            }
            // To allow for null, and to leave field blank, we need to break out here.
            return;
        }
        setM_City(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_City()", "Exit");
        }
    }

    /**
     * Wraps the stored String in an XsString. It returns null for SQLNull or when the field was
     * never written.
     */
    public XsString getM_City() throws OMRuntimeException {
        String METHOD = "getM_City";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_City", "Entry");
        }
        int index = M_CITY;
		XsString valueToReturn = null;
        Object value = mc.getFieldValue(M_CITY);

		// Try to catch a null value.  Either the whole object is null or the value is null
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_City", "Exit -- value is null");
            }
            return null;
        }
		
		valueToReturn = (value == null ? null : new XsString((String) value));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "getM_City",
                        "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Rejects values outside XsDecimal.MIN to XsDecimal.MAX with NumberOutOfRangeException. It
     * then stores the value as a Double, so what is kept has the precision of a Java double. Null
     * stores an SQLNull of DOUBLE type.
     */
    public void setM_TotalPrice(XsDecimal value) throws OMRuntimeException {
        String METHOD = "setM_TotalPrice";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "setM_TotalPrice",
                        "Entry with XsDecimal  value: " + value);
        }
        int index = M_TOTALPRICE;
        if (value != null) {
            if (value.greaterThan(XsDecimal.MAX).toBoolean() ||
                value.lessThan(XsDecimal.MIN).toBoolean())
            {
                throw new NumberOutOfRangeException("totalPrice", value.toString());
            }
            mc.setFieldValue(M_TOTALPRICE, new Double(value.toDouble()));
        }
        // value is null
        else {
            mc.setFieldValue(M_TOTALPRICE, new SQLNull(java.sql.Types.DOUBLE));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_TotalPrice", "Exit");
        }
    }

    /**
     * A null value returns without writing M_TOTALPRICE. Any other value gets the range check in
     * setM_TotalPrice.
     */
    public void createM_TotalPrice(XsDecimal value) throws OMRuntimeException {
        String METHOD = "createM_TotalPrice()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "createM_TotalPrice()",
                        "Entry with XsDecimal  value: " + value);
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_TotalPrice()", "Exit - not create - value is null");
            }
            // To allow for null, and to leave field blank, we need to break out here.
            return;
        }
        setM_TotalPrice(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_TotalPrice()", "Exit");
        }
    }

    /**
     * Rebuilds an XsDecimal from the stored Double. SQLNull and a never-written field both give
     * null.
     */
    public XsDecimal getM_TotalPrice() throws OMRuntimeException {
        String METHOD = "getM_TotalPrice";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_TotalPrice", "Entry");
        }
        int index = M_TOTALPRICE;
		XsDecimal valueToReturn = null;
        Object value = mc.getFieldValue(M_TOTALPRICE);

		// Try to catch a null value.  Either the whole object is null or the value is null
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_TotalPrice", "Exit -- value is null");
            }
            return null;
        }
		valueToReturn = (value == null ? null : new XsDecimal(((Double) value).doubleValue()));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "getM_TotalPrice",
                        "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

	/**
	 * A field that was never written reads as 0, so a counter can be read and incremented before
	 * any create call. The cast to Long has no SQLNull branch; the only writers here,
	 * setC_Ship_Counter and createC_Ship_Counter, store Long values.
	 */
	public XsInteger getC_Ship_Counter() throws OMRuntimeException {
        String METHOD = "getC_Ship_Counter()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
		int index = C_SHIP_COUNTER;
		Long value = (Long) (mc.getFieldValue(C_SHIP_COUNTER));
		
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        
		return (value == null ? new XsInteger(0) : new XsInteger(value.longValue()));
    }

    /**
     * Stores the count as a Long. value.toLong() is called directly, so the caller must pass a
     * non-null XsInteger.
     */
    public void setC_Ship_Counter(XsInteger value) throws OMRuntimeException {
        String METHOD = "setC_Ship_Counter()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        mc.setFieldValue(C_SHIP_COUNTER, new Long(value.toLong()));
        if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
            }
    }

	/**
	 * Performs the same write as setC_Ship_Counter, with the same requirement of a non-null value.
	 */
	public void createC_Ship_Counter(XsInteger value) throws OMRuntimeException {
        String METHOD = "createC_Ship_Counter()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        mc.setFieldValue(C_SHIP_COUNTER, new Long(value.toLong()));
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Reads T2_MONITORING_CONTEXT_TIMER, a millisecond Long, and hands the raw count to
     * XsDuration(long). A field that was never written gives a zero duration. An explicit SQLNull
     * returns null.
     */
    public XsDuration getAccumulatedSW_Monitoring_Context_Timer() throws OMRuntimeException {
        String METHOD = "getAccumulatedSW_Monitoring_Context_Timer";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = T2_MONITORING_CONTEXT_TIMER;
        Object value = (mc.getFieldValue(T2_MONITORING_CONTEXT_TIMER));

		// Catch values explicitly stored as null
	    if ((value != null) && ((value instanceof SQLNull))) {
			return null;
	    }
	    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return (value == null ? new XsDuration(0L) : new XsDuration(((Long) value).longValue()));
    }

    /**
     * Converts the duration to milliseconds with getAsMillisecondsIfDayTimeDuration and stores it
     * as a Long, so 90 seconds becomes 90,000. Null stores an SQLNull of BIGINT type.
     */
    public void setAccumulatedSW_Monitoring_Context_Timer(XsDuration value) throws OMRuntimeException {
        String METHOD = "setAccumulatedSW_Monitoring_Context_Timer";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = T2_MONITORING_CONTEXT_TIMER;

		if (value != null) {
			mc.setFieldValue(T2_MONITORING_CONTEXT_TIMER, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			mc.setFieldValue(T2_MONITORING_CONTEXT_TIMER, new SQLNull(java.sql.Types.BIGINT));		
		}
		
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Unlike the metric creators, null is passed straight through, so creating with null writes an
     * SQLNull into T2_MONITORING_CONTEXT_TIMER.
     */
    public void createAccumulatedSW_Monitoring_Context_Timer(XsDuration value) throws OMRuntimeException {
        String METHOD = "createAccumulatedSW_Monitoring_Context_Timer";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        setAccumulatedSW_Monitoring_Context_Timer(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * T1_MONITORING_CONTEXT_TIMER holds a bare Timestamp with no offset column, so the XsDateTime
     * is rebuilt from the instant alone. SQLNull and a never-written field both give null.
     */
    public XsDateTime getLastStartedSW_Monitoring_Context_Timer() throws OMRuntimeException {
        String METHOD = "getLastStartedSW_Monitoring_Context_Timer";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = T1_MONITORING_CONTEXT_TIMER;
        Object value = (mc.getFieldValue(T1_MONITORING_CONTEXT_TIMER));

		// Catch values explicitly stored as null
	    if ((value != null) && ((value instanceof SQLNull))) {
            return null;
	    }
        XsDateTime ret = (value == null ? null : new XsDateTime((Timestamp) value));
	    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
		
		return ret;
    }


    /**
     * Only value.getTimestamp() is stored, so any zone offset carried by the XsDateTime is not
     * kept. Null stores an SQLNull of TIMESTAMP type.
     */
    public void setLastStartedSW_Monitoring_Context_Timer(XsDateTime value) throws OMRuntimeException {
        String METHOD = "setLastStartedSW_Monitoring_Context_Timer";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = T1_MONITORING_CONTEXT_TIMER;
        if (value != null) {
			mc.setFieldValue(T1_MONITORING_CONTEXT_TIMER, value.getTimestamp());
		} else {
			mc.setFieldValue(T1_MONITORING_CONTEXT_TIMER, new SQLNull(java.sql.Types.TIMESTAMP));
		}
	    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Delegates to setLastStartedSW_Monitoring_Context_Timer, null included, so creating with null
     * stores SQLNull.
     */
    public void createLastStartedSW_Monitoring_Context_Timer(XsDateTime value) throws OMRuntimeException {
        String METHOD = "createLastStartedSW_Monitoring_Context_Timer";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        setLastStartedSW_Monitoring_Context_Timer(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
	}
    
    /**
     * Stores true as 1 and false as 0 in a Long. Null stores an SQLNull of BIGINT type.
     */
    public void setLastEvaluationT_Ship_Order_To_Customer_Trigger(XsBoolean value) throws OMRuntimeException {
        String METHOD = "setLastEvaluationT_Ship_Order_To_Customer_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        int index = LE_SHIP_RDRTCSTMRTRGGR;
        if (value != null) {
            mc.setFieldValue(LE_SHIP_RDRTCSTMRTRGGR, new Long(value.toBoolean() ? 1 : 0));
        } else {
			mc.setFieldValue(LE_SHIP_RDRTCSTMRTRGGR, new SQLNull(java.sql.Types.BIGINT));		
		}
        
		if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
            }
    }
    
    /**
     * Delegates unchanged, so a null argument writes SQLNull rather than being skipped.
     */
    public void createLastEvaluationT_Ship_Order_To_Customer_Trigger(XsBoolean value) throws OMRuntimeException {
        String METHOD = "createLastEvaluationT_Ship_Order_To_Customer_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        setLastEvaluationT_Ship_Order_To_Customer_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * There are three outcomes. An SQLNull gives null. A field that was never written gives false.
     * A stored Long gives true only when it equals 1, so 0 or any other number reads false.
     */
    public XsBoolean getLastEvaluationT_Ship_Order_To_Customer_Trigger() throws OMRuntimeException {
        String METHOD="getLastEvaluationT_Ship_Order_To_Customer_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        int index = LE_SHIP_RDRTCSTMRTRGGR;
        Object value = (mc.getFieldValue(LE_SHIP_RDRTCSTMRTRGGR));

		// Catch values explicitly stored as null
	    if ((value != null) && ((value instanceof SQLNull))) {
            return null;
	    }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        return (value == null ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1  ));
    }


    /**
     * Same 1/0 encoding as the other trigger setters, into LE_CANCEL_TRIGGER. Null stores an
     * SQLNull of BIGINT type.
     */
    public void setLastEvaluationT_Cancel_Trigger(XsBoolean value) throws OMRuntimeException {
        String METHOD = "setLastEvaluationT_Cancel_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        int index = LE_CANCEL_TRIGGER;
        if (value != null) {
            mc.setFieldValue(LE_CANCEL_TRIGGER, new Long(value.toBoolean() ? 1 : 0));
        } else {
			mc.setFieldValue(LE_CANCEL_TRIGGER, new SQLNull(java.sql.Types.BIGINT));		
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
            }
    }
    
    /**
     * Passes the value, including null, straight to setLastEvaluationT_Cancel_Trigger.
     */
    public void createLastEvaluationT_Cancel_Trigger(XsBoolean value) throws OMRuntimeException {
        String METHOD = "createLastEvaluationT_Cancel_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        setLastEvaluationT_Cancel_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Reads LE_CANCEL_TRIGGER. SQLNull gives null, a missing field gives false, and a stored Long
     * reads true only when it is 1.
     */
    public XsBoolean getLastEvaluationT_Cancel_Trigger() throws OMRuntimeException {
        String METHOD="getLastEvaluationT_Cancel_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        int index = LE_CANCEL_TRIGGER;
        Object value = (mc.getFieldValue(LE_CANCEL_TRIGGER));

		// Catch values explicitly stored as null
	    if ((value != null) && ((value instanceof SQLNull))) {
            return null;
	    }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        return (value == null ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1  ));
    }


    /**
     * Encodes the flag as 1 or 0 in LE_NEW_ORDER_TRIGGER. Null stores an SQLNull of BIGINT type.
     */
    public void setLastEvaluationT_New_Order_Trigger(XsBoolean value) throws OMRuntimeException {
        String METHOD = "setLastEvaluationT_New_Order_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        int index = LE_NEW_ORDER_TRIGGER;
        if (value != null) {
            mc.setFieldValue(LE_NEW_ORDER_TRIGGER, new Long(value.toBoolean() ? 1 : 0));
        } else {
			mc.setFieldValue(LE_NEW_ORDER_TRIGGER, new SQLNull(java.sql.Types.BIGINT));		
		}
        
		if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
            }
    }
    
    /**
     * Delegates to setLastEvaluationT_New_Order_Trigger without a null check.
     */
    public void createLastEvaluationT_New_Order_Trigger(XsBoolean value) throws OMRuntimeException {
        String METHOD = "createLastEvaluationT_New_Order_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        setLastEvaluationT_New_Order_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Same decoding as the other trigger getters: SQLNull gives null, a missing field gives false,
     * and only a stored 1 gives true.
     */
    public XsBoolean getLastEvaluationT_New_Order_Trigger() throws OMRuntimeException {
        String METHOD="getLastEvaluationT_New_Order_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        int index = LE_NEW_ORDER_TRIGGER;
        Object value = (mc.getFieldValue(LE_NEW_ORDER_TRIGGER));

		// Catch values explicitly stored as null
	    if ((value != null) && ((value instanceof SQLNull))) {
            return null;
	    }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        return (value == null ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1  ));
    }

	

    // Inserts the context if the insert was delayed, otherwise persists the changes.
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
        String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
        }
        int result = -1;
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
        }
        // isInsert is set by addMonitoringContext when upfrontAdd is false. In that case the row
        // does not exist yet, so it is inserted here and the method returns
        // insertMonitoringContext's 1 instead of an update count.
        if (mc.isInsert()) {
            return insertMonitoringContext();
        } else {
             // Otherwise the manager's result is returned unchanged; an SQLException from it is
             // wrapped so callers only have to handle OMRuntimeException.
             try {
                result = mpm.updateMonitorContext(mc);
            }
            catch (SQLException sql) {
                throw new OMRuntimeException(sql);
            }

            // -2: nothing was updated
            if (result == -2) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
                }
            }
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
            }
            return result;
        }
    }

    /**
     * This context type reports no children. Collections.emptyList returns an immutable shared
     * list, so callers must not try to add to it.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
        return Collections.emptyList();
    }
    
    /**
     * Prepares a new context. It writes the creation time and its AB date with setFieldValueInit,
     * and marks the context as not terminated and not ready for delete. It then inserts the row
     * now when upfrontAdd is true, or flags it for the next updateMonitoringContext. creationTime
     * must be non-null because its getTime is read.
     */
    public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
        String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        mc.setFieldValueInit(CREATION_TIME,creationTime);
		mc.setFieldValueInit(AB_CREATION_TIME,getAlphaBloxDateValue(creationTime.getTime()));
        // setTerminationTime(null) writes TERMINATION_NULL and AB_NULL_DATE, so a fresh context
        // starts with both termination columns filled rather than null.
        setTerminationTime(null);
        mc.setReadyForDelete(false);
        if (upfrontAdd) {
           insertMonitoringContext();
		}
		else {
			// Only sets the flag. The actual write happens in updateMonitoringContext, which
			// checks isInsert before choosing between insert and update.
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
     * Checks required fields first. If checkRequired returns a metric name, message CWMRT0073E is
     * logged at SEVERE with the model id, version and that name, but the insert still goes ahead.
     * SQL failures are wrapped in OMRuntimeException. Every normal return is 1.
     */
    private int insertMonitoringContext() throws OMRuntimeException {
        String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        }
        String metricName;

        if ((metricName = mc.checkRequired()) != null) {
            Object[] logParams = {getConfig().getModelID(),
                                  "ClipsAndTacks MC",
                                  getConfig().getModelVersion(), "new",
                                  metricName};
            if (logger.isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", logParams);
            }
        }
		
        //now insert to the database
        try {
            // The manager returns the context to keep, and mc is replaced by it. Later field
            // reads, writes and updates then work on that object, and instanceID is copied from it
            // on the next line.
            mc = mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
        }
        return 1;
    }

    /**
     * Adopts an existing MonitorContext in place of the one this bean built, taking its id into
     * instanceID. contextInstanceID is not cleared here, so a wrapper built earlier by
     * getContextInstanceID is still returned.
     */
    public void setMonitoringContext(MonitorContext context) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId());
        }
		instanceID = context.getMciId();
		mc = context;

    }

    /**
     * Returns the live field store itself, so changes made through the result are seen by this
     * bean's getters.
     */
    public MonitorContext getMonitoringContext() {
	return mc;
    }
    /**
     * Builds a new MonitorContext from the same table names and static field definitions as each
     * bean's mc, without needing a bean instance.
     */
    public static MonitorContext getMonitorContextTemplate() {
      return new MonitorContext("CLIPSANDTACKS",
             "MCT_CLPSNDTCKSM_20070911120730", // name
              fieldNames, // Names of all the fields
	      metricUsage, metricTypes
      );
    }
    
    /**
     * Returns null while instanceID is still -1, or any value of 0 or below. Once it is positive,
     * it is wrapped and cached. Later calls return that cached XsInteger even if instanceID has
     * changed since.
     */
    public XsInteger getContextInstanceID() {
		if (contextInstanceID == null && instanceID > 0) {
			 contextInstanceID = new XsInteger( instanceID );
		}

		return contextInstanceID;
	}

	public long getPersistentInstanceID() {
		return instanceID;
	}

    /**
     * Convenience wrapper that delegates to setIsReadyForDeletion with true.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
        setIsReadyForDeletion(new XsBoolean(true));
    }

    
    /**
     * Reads READY_FOR_DELETE as a Long and reports true only for 1. A missing value reads false.
     * The field is written through mc.setReadyForDelete, not through setFieldValue.
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException
    {
        String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		Long value = (Long) mc.getFieldValue(READY_FOR_DELETE); 
		XsBoolean isReadyForDeletion = ( (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1  ));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
        }
        return isReadyForDeletion;        
    }
	

    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		// isReadyForDeletion must be non-null, because toBoolean is called on it directly.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }        
    }

	// A termination time on 9999-01-01 marks a context that is not terminated.
    public XsDateTime getTerminationTime() throws OMRuntimeException {
        String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		// Both a missing value and the marker date come back as null, so callers need to test only
		// for null to learn that the context is still running.
		Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME); 
		XsDateTime termination_time = (value == null ? null : new XsDateTime(value));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

		return ((termination_time == null || (termination_time.getDateComponent().toString()).equals("9999-01-01")) ? null : termination_time);
    }
	

    /**
     * A real time stores its Timestamp and the matching AB date. Null stores clones of
     * TERMINATION_NULL and AB_NULL_DATE instead of SQLNull, so getTerminationTime relies on its
     * date check, not on a null field, to report "not terminated".
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		Timestamp valueToSet;

		if (value != null) {
			valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
		}
		else {
			valueToSet = (Timestamp) TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
		}
		
		mc.setFieldValue(TERMINATION_TIME, valueToSet);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }        
    }

    /**
     * Returns the creation time written by addMonitoringContext, or null if that method has not
     * run on this context.
     */
    public XsDateTime getCreationTime() throws OMRuntimeException {
        String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME); 
		
		XsDateTime creation_time = (value == null ? null : new XsDateTime(value));
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        
		return creation_time;
    }

    /**
     * Returns the raw stored Long with no SQLNull handling; null means the field holds no value.
     */
    public Long getParentMCIID() throws OMRuntimeException {
        String METHOD = "getParentMCIID";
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
     * Must be called before addMonitoringContext with upfrontAdd true, and before any
     * updateMonitoringContext call, since both paths use mpm.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;
    }

    /**
     * Returns the JVM default zone's offset in milliseconds at the given instant, daylight saving
     * included. Being protected, it can be overridden by a subclass to use another zone.
     */
    protected long getServerTimeZoneOffset(long date){
    	return TimeZone.getDefault().getOffset(date);		
    }
	
	/**
	 * Returns the server-local calendar day of an instant, expressed as midnight UTC. Example:
	 * with the server at UTC-5, an instant at 02:00 UTC is shifted to 21:00 on the day before, so
	 * the result is midnight UTC of that earlier day.
	 */
	protected java.util.Date getAlphaBloxDateValue(long date) {
	  Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	  // After adding the offset, the UTC calendar fields read as the server's wall-clock time for
	  // that instant.
	  alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
	  // Zeroing hour, minute, second and millisecond leaves only the local date. Every time within
	  // one server-local day therefore maps to the same value.
	  alphaBloxCalendar.set(Calendar.HOUR_OF_DAY,0);
	  alphaBloxCalendar.set(Calendar.MINUTE,0);
	  alphaBloxCalendar.set(Calendar.SECOND,0);
	  alphaBloxCalendar.set(Calendar.MILLISECOND,0);	 
	  return new Date(alphaBloxCalendar.getTimeInMillis());
	}
	
	
	//returns a java.sql.Time object which will be displayed in AB
	protected Time getAlphaBloxTimeValue(long date) {
	  Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
	  // This uses the server offset at the given instant. The date part is then
	  // forced to 0001-01-01 AD, so only the time of day is kept.
	  alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
	  // Example: with a +1 h offset, 14:30:15.250 UTC becomes 15:30:15 on the fixed year-1 date,
	  // and the milliseconds are dropped.
	  alphaBloxCalendar.set(Calendar.YEAR,1);
	  alphaBloxCalendar.set(Calendar.MONTH,0);
	  alphaBloxCalendar.set(Calendar.DAY_OF_MONTH,1);
	  alphaBloxCalendar.set(Calendar.MILLISECOND,0);   
	  alphaBloxCalendar.set(Calendar.ERA,1);   
	  return new Time(alphaBloxCalendar.getTimeInMillis());
	}
		
	/**
	 * Adds the server offset to the instant, so its UTC fields read as server-local wall time.
	 * With an offset of 3,600,000 ms, the result is one hour later than the input.
	 */
	protected Timestamp getAlphaBloxTimestampValue(long date) {
	  return new Timestamp(date + getServerTimeZoneOffset(date));
	}	  

}
