/*
 * Backs one HelloWorldProcess monitoring context instance with a MonitorContext row buffer, `mc`.
 * Most accessors read or write slots of `mc` by fixed column indexes, converting between the Xs*
 * expression types and SQL-side values: String, Long, Timestamp, TimestampZoned, Date and SQLNull.
 * A datetime metric fills three slots (M_, TZ_, AB_), and a stopwatch pair keeps accumulated
 * milliseconds beside a last-start Timestamp. addMonitoringContext sets up a new instance and
 * either inserts it at once or flags it, so that the next updateMonitoringContext inserts instead
 * of updating; both paths use the manager given to setMonitorPersistentMgr, which must be called
 * first. SQLNull marks a slot explicitly cleared and Java null one never written, and several
 * getters answer the two differently.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanHelloWorldProcess;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * 
 * Persistence bean for a single HelloWorldProcess monitoring context instance.
 * 
 */
public class BeanHelloWorldProcess extends BaseBeanHelloWorldProcess implements HelloWorldProcess
{

	public static final String COPYRIGHT = "Licensed Material - Property of IBM "
	        + "5724-M24 (c) Copyright IBM Corp. 2005, 2007. "
	        + "All rights reserved.  US Government Users "
	        + "Restricted Rights - Use, duplication or disclosure "
	        + "restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Java Serialization Id */
	public static final long serialVersionUID = 610L;

	/**
	 * Shared by every bean of this class in the class loader. Each new bean reads it and then
	 * increments it, so the first bean gets 1, the second 2, and so on.
	 */
	public static int counter = 1;

	/**
	 * Taken from counter when the bean is constructed and read only to build the LOGGER_NAME
	 * suffix.
	 */
	private int beanCount = counter++;

	/**
	 * Passed as the source-class argument of every logp call here. The ":" plus beanCount suffix,
	 * for example ":3" on the third bean, tells the log lines of separate beans apart while they
	 * share one static logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.persistence.BeanHelloWorldProcess"
	        + ":"
	        + beanCount;

	/**
	 * Java logger
	 */
	private static Logger logger = Logger
	        .getLogger(
	                "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.persistence.BeanHelloWorldProcess",
	                "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages"
	        );

	public static final String MC_DEF_ID = "HLLWRLDPRCS";

	/**
	 * Database key of this instance's row. It stays -1 until insertMonitoringContext or
	 * setMonitoringContext copies mc.getMciId() into it, and getContextInstanceID treats any value
	 * not above zero as not persisted yet.
	 */
	private long instanceID = -1;

	/**
	 * Cached XsInteger form of instanceID. getContextInstanceID fills it on its first call after
	 * instanceID has become positive, and reuses it after that.
	 */
	private XsInteger contextInstanceID = null;

	/**
	 * Persistence manager used for inserting and updating the row. It is null until
	 * setMonitorPersistentMgr runs, and both the insert path and the update path call methods on
	 * it.
	 */
	private MonitorPersistentManager mpm = null;

	/**
	 * The default zone's offset at the given instant, daylight saving included. For a zone one
	 * hour ahead of UTC in winter it is 3,600,000 ms. Every AB_ column shifts its value by it.
	 */
	static int offsetAt(long millis) {
		// The default zone is looked up on every call, so a change of the JVM default zone affects
		// the next AB_ value written. Passing the instant lets getOffset pick the summer or winter
		// offset; with one hour of daylight saving a zone one hour ahead gives 7,200,000 in
		// summer.
		return TimeZone.getDefault().getOffset(millis);
	}

	/**
	 * Column names in slot order, 29 entries at indexes 0 to 28. Position i must match index
	 * constant i below and entry i of metricUsage and of metricTypes, because all three arrays go
	 * to MonitorContext together. Adding or moving a column means changing all four in step.
	 */
	static final private String fieldNames[] = { "MCIID", "PARENT_MCIID",
	        "CREATION_TIME", "AB_CREATION_TIME", "TERMINATION_TIME",
	        "AB_TERMINATION_TIME", "READY_FOR_DELETE",
	        "M_HELLOWORLDPROCESS_INSTANCD", "M_HELLOWORLDPROCESS_START_TM",
	        "TZ_HELLOWORLDPROCESS_START_TM",
	        "AB_HELLOWORLDPROCESS_START_TM", "M_HELLOWORLDPROCESS_END_TIME",
	        "TZ_HELLOWORLDPROCESS_END_TIME",
	        "AB_HELLOWORLDPROCESS_END_TIME", "M_HELLOWORLDPROCESS_STATE",
	        "M_HELLOWORLDPROCESS_NAME",
	        "T2_HELLOWORLDPROCESS_LPSDDRTN",
	        "T1_HELLOWORLDPROCESS_LPSDDRTN",
	        "T2_HELLOWORLDPROCESSWRKNGDRTN",
	        "T1_HELLOWORLDPROCESSWRKNGDRTN",
	        "T2_HELLOWRLDPRCSSLPSDDRTNFRKP",
	        "T1_HELLOWRLDPRCSSLPSDDRTNFRKP",
	        "T2_HELLWRLDPRCSSLPSDDRTNFRMSR",
	        "T1_HELLWRLDPRCSSLPSDDRTNFRMSR",
	        "T2_HELLWRLDPRCSSWRKNGDRTNFRKP",
	        "T1_HELLWRLDPRCSSWRKNGDRTNFRKP",
	        "T2_HLLWRLDPRCSSWRKNGDRTNFRMSR",
	        "T1_HLLWRLDPRCSSWRKNGDRTNFRMSR",
	        "LE_HLLWRLDPRCSSTRMNTNT" };

	/**
	 * Per-column usage codes handed to MonitorContext with fieldNames and metricTypes. It has one
	 * entry per column and is filled by the static block.
	 */
	static final private int metricUsage[];

	static
	{
		// Sized to the 29 columns. Entry 0, the MCIID column, is never assigned and keeps the int
		// default of 0; entries 1 to 28 are set one by one below.
		metricUsage = new int[29];

		metricUsage[1] = 2;
		metricUsage[2] = 1;
		metricUsage[3] = 3;
		metricUsage[4] = 2;
		metricUsage[5] = 3;
		metricUsage[6] = 2;
		metricUsage[7] = 2;
		metricUsage[8] = 2;
		metricUsage[9] = 2;
		metricUsage[10] = 3;
		metricUsage[11] = 2;
		metricUsage[12] = 2;
		metricUsage[13] = 3;
		metricUsage[14] = 2;
		metricUsage[15] = 2;
		metricUsage[16] = 2;
		metricUsage[17] = 2;
		metricUsage[18] = 2;
		metricUsage[19] = 2;
		metricUsage[20] = 2;
		metricUsage[21] = 2;
		metricUsage[22] = 2;
		metricUsage[23] = 2;
		metricUsage[24] = 2;
		metricUsage[25] = 2;
		metricUsage[26] = 2;
		metricUsage[27] = 2;
		metricUsage[28] = 2;
	}

	/**
	 * One type code per column in fieldNames order, 29 entries. A column added or moved in
	 * fieldNames needs its code added or moved at the same position here.
	 */
	static final private int metricTypes[] = { 2, 2,
	        3, 7, 3, 7,
	        2, 1, 6, 2,
	        7, 6, 2, 7,
	        1, 1, 2, 3,
	        2, 3, 2, 3,
	        2, 3, 2, 3,
	        2, 3, 2 };

	/**
	 * Live row buffer of this bean. setMonitoringContext and a successful insert each replace it
	 * with another object, so a reference taken earlier through getMonitoringContext may no longer
	 * be the one this bean writes to.
	 */
	private MonitorContext mc;

	{
		// Each bean starts with its own empty context. It uses the same table name and static
		// arrays that getMonitorContextTemplate passes.
		mc = new MonitorContext("HELLOWORLDMM",
		        "MCT_HLLWRLDPRCS_20080121000000", fieldNames, metricUsage,
		        metricTypes);
	}

	/**
	 * Each index constant equals the position of the same-named entry in fieldNames, and is the
	 * slot number passed to mc.getFieldValue and mc.setFieldValue.
	 */
	static final private int MCIID = 0;

	static final private int PARENT_MCIID = 1;

	static final private int CREATION_TIME = 2;

	/**
	 * The two AB_ columns beside the creation and termination timestamps receive java.sql.Date
	 * values built from the timestamp millis.
	 */
	static final private int AB_CREATION_TIME = 3;

	static final private int TERMINATION_TIME = 4;

	static final private int AB_TERMINATION_TIME = 5;

	static final private int READY_FOR_DELETE = 6;

	static final private int M_HELLOWORLDPROCESS_INSTANCD = 7;

	/**
	 * Start time takes the three adjacent slots 8, 9 and 10, and setM_HelloWorldProcess_Start_Time
	 * writes all three on every call.
	 */
	static final private int M_HELLOWORLDPROCESS_START_TM = 8;

	static final private int TZ_HELLOWORLDPROCESS_START_TM = 9;

	static final private int AB_HELLOWORLDPROCESS_START_TM = 10;

	/**
	 * End time uses slots 11, 12 and 13 in the same M_, TZ_, AB_ pattern as the start time.
	 */
	static final private int M_HELLOWORLDPROCESS_END_TIME = 11;

	static final private int TZ_HELLOWORLDPROCESS_END_TIME = 12;

	static final private int AB_HELLOWORLDPROCESS_END_TIME = 13;

	static final private int M_HELLOWORLDPROCESS_STATE = 14;

	static final private int M_HELLOWORLDPROCESS_NAME = 15;

	/**
	 * Slots 16 to 27 form six T2_/T1_ pairs. Each even slot holds accumulated milliseconds as a
	 * Long, and the next odd slot holds the Timestamp of the last start, as their accessors show.
	 */
	static final private int T2_HELLOWORLDPROCESS_LPSDDRTN = 16;

	static final private int T1_HELLOWORLDPROCESS_LPSDDRTN = 17;

	static final private int T2_HELLOWORLDPROCESSWRKNGDRTN = 18;

	static final private int T1_HELLOWORLDPROCESSWRKNGDRTN = 19;

	static final private int T2_HELLOWRLDPRCSSLPSDDRTNFRKP = 20;

	static final private int T1_HELLOWRLDPRCSSLPSDDRTNFRKP = 21;

	static final private int T2_HELLWRLDPRCSSLPSDDRTNFRMSR = 22;

	static final private int T1_HELLWRLDPRCSSLPSDDRTNFRMSR = 23;

	static final private int T2_HELLWRLDPRCSSWRKNGDRTNFRKP = 24;

	static final private int T1_HELLWRLDPRCSSWRKNGDRTNFRKP = 25;

	static final private int T2_HLLWRLDPRCSSWRKNGDRTNFRMSR = 26;

	static final private int T1_HLLWRLDPRCSSWRKNGDRTNFRMSR = 27;

	/**
	 * Slot 28, the last one, holds the termination trigger's last evaluation as Long 1 or 0.
	 */
	static final private int LE_HLLWRLDPRCSSTRMNTNT = 28;

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setM_HelloWorldProcess_Instance_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	 */
	@Override
	public void setM_HelloWorldProcess_Instance_ID(XsString value)
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "setM_HelloWorldProcess_Instance_ID";

		// The isLoggable guard keeps the concatenation with value, and its toString, from running
		// when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Entry with XsString  value: " + value);
		}

		final int fieldIndex = M_HELLOWORLDPROCESS_INSTANCD;

		// A non-null string is length-checked before anything is stored. An oversize value throws
		// OutOfRangeException and leaves the slot as it was.
		if (value != null)
		{
			// 256 characters is the largest accepted length, and 257 throws. The exception carries
			// the display name and the whole rejected string.
			if (value.toString().length() > 256)
			{
				throw new OutOfRangeException("HelloWorldProcess Instance ID", value.toString());
			}
			mc
			        .setFieldValue(fieldIndex, value.toString());
		}
		else
		{
			// Null is stored as an SQLNull of VARCHAR type rather than as Java null, and the
			// getter reads that back as null through its SQLNull check.
			mc.setFieldValue(fieldIndex, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createM_HelloWorldProcess_Instance_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	 */
	@Override
	public void createM_HelloWorldProcess_Instance_ID(XsString value)
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "createM_HelloWorldProcess_Instance_ID()";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Entry with XsString  value: " + value);
		}

		// Unlike the setter, a null argument here writes nothing. Any value already in the slot is
		// kept instead of being cleared to SQLNull.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
				        "Exit - not create - value is null");
			}
			return;
		}
		setM_HelloWorldProcess_Instance_ID(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getM_HelloWorldProcess_Instance_ID()
	 */
	@Override
	public XsString getM_HelloWorldProcess_Instance_ID()
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "getM_HelloWorldProcess_Instance_ID";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = M_HELLOWORLDPROCESS_INSTANCD;

		XsString valueToReturn = null;

		// The slot can hold SQLNull (cleared), Java null (never written) or a String. The first
		// two both end in a null return.
		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{

			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
				        "Exit -- value is null");
			}

			return null;

		}

		// The cast relies on the slot holding the String the setter stores.
		valueToReturn = (value == null ? null : new XsString((String) value));

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit" + " -- Return Value=" + valueToReturn);
		}
		return valueToReturn;

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setM_HelloWorldProcess_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void setM_HelloWorldProcess_Start_Time(XsDateTime value)
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "setM_HelloWorldProcess_Start_Time";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Entry with XsDateTime  value: " + value);
		}

		final int timeFieldIndex = M_HELLOWORLDPROCESS_START_TM;

		if (value != null)
		{
			// The instant goes into the M_ slot, paired with the zone offset computed below.
			Timestamp timestamp = value.getTimestamp();
			XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();
			// The zone duration in milliseconds divided by 60000 gives minutes, so +05:30, which
			// is 19,800,000 ms, becomes 330. Integer division drops any seconds part. With no zone
			// duration the offset stays null.
			Long timezoneOffset =
			        (timezoneAsXsDuration != null ? Long.valueOf(timezoneAsXsDuration
			                .getAsMillisecondsIfDayTimeDuration().toLong() / 60000) : null);
			// The M_ slot always gets a TimestampZoned carrying the minute offset or null, so the
			// getter can rebuild the zone from this slot alone.
			mc.setFieldValue(timeFieldIndex, new TimestampZoned(
			        timestamp, timezoneOffset));

			// The TZ_ slot gets the minute offset only when the value reports itself as timezoned;
			// otherwise it is cleared with a BIGINT SQLNull.
			if (value.isTimezoned().toBoolean())
			{
				mc.setFieldValue(TZ_HELLOWORLDPROCESS_START_TM, timezoneOffset);
			}
			else
			{
				mc.setFieldValue(TZ_HELLOWORLDPROCESS_START_TM, new SQLNull(Types.BIGINT));
			}

			// The AB column takes the timestamp shifted by the offset at its instant. It is always
			// rewritten together with the M_ and TZ_ columns, so the three stay consistent.
			mc
			        .setFieldValue(AB_HELLOWORLDPROCESS_START_TM, value.getTimestamp(offsetAt(value.getTimestamp().getTime())));
		}
		else
		{
			// A null value clears all three slots, each with the SQL type of its column:
			// TIMESTAMP, BIGINT and DATE.
			mc.setFieldValue(timeFieldIndex, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(TZ_HELLOWORLDPROCESS_START_TM, new SQLNull(Types.BIGINT));
			mc.setFieldValue(AB_HELLOWORLDPROCESS_START_TM, new SQLNull(Types.DATE));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createM_HelloWorldProcess_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void createM_HelloWorldProcess_Start_Time(XsDateTime value)
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "createM_HelloWorldProcess_Start_Time()";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Entry with XsDateTime  value: " + value);
		}

		// A null argument returns early, so create never clears an existing start time; only the
		// setter does that.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
				        "Exit - not create - value is null");
			}
			return;
		}
		setM_HelloWorldProcess_Start_Time(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getM_HelloWorldProcess_Start_Time()
	 */
	@Override
	public XsDateTime getM_HelloWorldProcess_Start_Time()
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "getM_HelloWorldProcess_Start_Time";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = M_HELLOWORLDPROCESS_START_TM;

		XsDateTime valueToReturn = null;

		// The slot holds SQLNull after a null set, TimestampZoned after a real set, or Java null
		// if it was never written.
		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{

			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
				        "Exit -- value is null");
			}

			return null;

		}

		// The cast expects the TimestampZoned written by the setter. A never-written slot, or one
		// whose timestamp is null, skips this block and returns null.
		if (value != null && ((TimestampZoned) value).timestamp != null)
		{
			// Minutes are turned back into milliseconds, so 330 × 60000 = 19,800,000. This
			// reverses the setter's division, apart from seconds it dropped.
			Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null)
			{
				valueToReturn =
				        new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
				                new XsDuration(timezoneOffsetInMinutes * 60000));
			}
			else
			{
				// A null offset gives an XsDateTime built with a null zone duration, matching a
				// value stored without one.
				valueToReturn =
				        new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
				                (XsDuration) null);
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit" + " -- Return Value=" + valueToReturn);
		}
		return valueToReturn;

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setM_HelloWorldProcess_End_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void setM_HelloWorldProcess_End_Time(XsDateTime value)
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "setM_HelloWorldProcess_End_Time";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Entry with XsDateTime  value: " + value);
		}

		// Same three-slot write as setM_HelloWorldProcess_Start_Time, on slots 11, 12 and 13.
		final int timeFieldIndex = M_HELLOWORLDPROCESS_END_TIME;

		if (value != null)
		{
			Timestamp timestamp = value.getTimestamp();
			XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();
			// Negative zones work the same way: -08:00 is -28,800,000 ms and becomes -480 minutes.
			// Java integer division truncates toward zero for negative values too.
			Long timezoneOffset =
			        (timezoneAsXsDuration != null ? Long.valueOf(timezoneAsXsDuration
			                .getAsMillisecondsIfDayTimeDuration().toLong() / 60000) : null);
			mc.setFieldValue(timeFieldIndex, new TimestampZoned(
			        timestamp, timezoneOffset));

			// The TZ_ slot is filled only for a timezoned value; otherwise it gets a BIGINT
			// SQLNull.
			if (value.isTimezoned().toBoolean())
			{
				mc.setFieldValue(TZ_HELLOWORLDPROCESS_END_TIME, timezoneOffset);
			}
			else
			{
				mc.setFieldValue(TZ_HELLOWORLDPROCESS_END_TIME, new SQLNull(Types.BIGINT));
			}

			// The AB_ slot gets value.getTimestamp called with the default zone's offset at this
			// same instant, taken from offsetAt.
			mc.setFieldValue(AB_HELLOWORLDPROCESS_END_TIME, value.getTimestamp(offsetAt(value.getTimestamp().getTime())));
		}
		else
		{
			// Null clears the M_, TZ_ and AB_ end-time slots together, with SQL types TIMESTAMP,
			// BIGINT and DATE.
			mc.setFieldValue(timeFieldIndex, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(TZ_HELLOWORLDPROCESS_END_TIME, new SQLNull(Types.BIGINT));
			mc.setFieldValue(AB_HELLOWORLDPROCESS_END_TIME, new SQLNull(Types.DATE));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createM_HelloWorldProcess_End_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void createM_HelloWorldProcess_End_Time(XsDateTime value)
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "createM_HelloWorldProcess_End_Time()";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Entry with XsDateTime  value: " + value);
		}

		// A null argument leaves the end-time slots untouched, where the setter would clear them.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
				        "Exit - not create - value is null");
			}
			return;
		}
		setM_HelloWorldProcess_End_Time(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getM_HelloWorldProcess_End_Time()
	 */
	@Override
	public XsDateTime getM_HelloWorldProcess_End_Time()
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "getM_HelloWorldProcess_End_Time";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = M_HELLOWORLDPROCESS_END_TIME;

		XsDateTime valueToReturn = null;

		// The same three cases as the start-time getter: SQLNull, Java null or TimestampZoned.
		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{

			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
				        "Exit -- value is null");
			}

			return null;

		}

		// The cast relies on the slot holding what setM_HelloWorldProcess_End_Time stored; null,
		// or a missing timestamp, ends in a null return.
		if (value != null && ((TimestampZoned) value).timestamp != null)
		{
			// Stored minutes are multiplied by 60000 below to rebuild the zone duration, so -480
			// becomes -28,800,000 ms.
			Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null)
			{
				valueToReturn =
				        new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
				                new XsDuration(timezoneOffsetInMinutes * 60000));
			}
			else
			{
				valueToReturn =
				        new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
				                (XsDuration) null);
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit" + " -- Return Value=" + valueToReturn);
		}
		return valueToReturn;

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setM_HelloWorldProcess_State(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	 */
	@Override
	public void setM_HelloWorldProcess_State(XsString value)
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "setM_HelloWorldProcess_State";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Entry with XsString  value: " + value);
		}

		final int fieldIndex = M_HELLOWORLDPROCESS_STATE;

		if (value != null)
		{
			// Same 256-character limit as the instance ID, checked before the write. The exception
			// names the field "HelloWorldProcess State".
			if (value.toString().length() > 256)
			{
				throw new OutOfRangeException("HelloWorldProcess State", value.toString());
			}
			mc
			        .setFieldValue(fieldIndex, value.toString());
		}
		else
		{
			// Clearing stores a VARCHAR SQLNull, not Java null.
			mc.setFieldValue(fieldIndex, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createM_HelloWorldProcess_State(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	 */
	@Override
	public void createM_HelloWorldProcess_State(XsString value)
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "createM_HelloWorldProcess_State()";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Entry with XsString  value: " + value);
		}

		// Null is skipped so an existing state survives a create call.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
				        "Exit - not create - value is null");
			}
			return;
		}
		setM_HelloWorldProcess_State(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getM_HelloWorldProcess_State()
	 */
	@Override
	public XsString getM_HelloWorldProcess_State() throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "getM_HelloWorldProcess_State";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = M_HELLOWORLDPROCESS_STATE;

		XsString valueToReturn = null;

		// A cleared slot and a never-written slot both end in null.
		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{

			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
				        "Exit -- value is null");
			}

			return null;

		}

		// The cast relies on the String written by setM_HelloWorldProcess_State.
		valueToReturn = (value == null ? null : new XsString((String) value));

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit" + " -- Return Value=" + valueToReturn);
		}
		return valueToReturn;

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setM_HelloWorldProcess_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	 */
	@Override
	public void setM_HelloWorldProcess_Name(XsString value)
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "setM_HelloWorldProcess_Name";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Entry with XsString  value: " + value);
		}

		final int fieldIndex = M_HELLOWORLDPROCESS_NAME;

		if (value != null)
		{
			// Same 256-character limit; the exception names the field "HelloWorldProcess Name" and
			// carries the rejected string.
			if (value.toString().length() > 256)
			{
				throw new OutOfRangeException("HelloWorldProcess Name", value.toString());
			}
			mc
			        .setFieldValue(fieldIndex, value.toString());
		}
		else
		{
			// Clearing stores a VARCHAR SQLNull.
			mc.setFieldValue(fieldIndex, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createM_HelloWorldProcess_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	 */
	@Override
	public void createM_HelloWorldProcess_Name(XsString value)
	        throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "createM_HelloWorldProcess_Name()";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Entry with XsString  value: " + value);
		}

		// Null is skipped so an existing name survives a create call.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
				        "Exit - not create - value is null");
			}
			return;
		}
		setM_HelloWorldProcess_Name(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
			        "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getM_HelloWorldProcess_Name()
	 */
	@Override
	public XsString getM_HelloWorldProcess_Name() throws OMRuntimeException
	{
		// define entry constant
		final String METHOD_NAME = "getM_HelloWorldProcess_Name";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = M_HELLOWORLDPROCESS_NAME;

		XsString valueToReturn = null;

		// A cleared slot and a never-written slot both end in null, as for the other string
		// metrics.
		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{

			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME,
				        "Exit -- value is null");
			}

			return null;

		}

		valueToReturn = (value == null ? null : new XsString((String) value));

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit" + " -- Return Value=" + valueToReturn);
		}
		return valueToReturn;

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getAccumulatedSW_HelloWorldProcess_Elapsed_Duration()
	 */
	@Override
	public XsDuration getAccumulatedSW_HelloWorldProcess_Elapsed_Duration()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getAccumulatedSW_HelloWorldProcess_Elapsed_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Slot 16 holds the accumulated elapsed time in milliseconds.
		final int fieldIndex = T2_HELLOWORLDPROCESS_LPSDDRTN;

		Object value = mc.getFieldValue(fieldIndex);

		// An explicitly cleared slot returns null at once, while a never-written slot falls
		// through and gives a zero duration, so a fresh instance reads 0 ms.
		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		// The stored Long is milliseconds, as the setter writes it, so 90000 comes back as a
		// 90-second duration.
		return (value == null ? new XsDuration(0L)
		        : new XsDuration(((Long) value).longValue()));

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setAccumulatedSW_HelloWorldProcess_Elapsed_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	@Override
	public void setAccumulatedSW_HelloWorldProcess_Elapsed_Duration(XsDuration value)
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setAccumulatedSW_HelloWorldProcess_Elapsed_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T2_HELLOWORLDPROCESS_LPSDDRTN;

		if (value != null)
		{
			// getAsMillisecondsIfDayTimeDuration turns the duration into milliseconds, so PT1M30S
			// is stored as Long 90000.
			mc.setFieldValue(fieldIndex, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}
		else
		{
			// Null clears the slot with a BIGINT SQLNull, which the getter then reports as null,
			// not zero.
			mc.setFieldValue(fieldIndex, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createAccumulatedSW_HelloWorldProcess_Elapsed_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	@Override
	public void createAccumulatedSW_HelloWorldProcess_Elapsed_Duration(
	        XsDuration value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createAccumulatedSW_HelloWorldProcess_Elapsed_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// There is no null guard here, unlike the string and datetime create methods, so a null
		// argument clears the slot through the setter.
		setAccumulatedSW_HelloWorldProcess_Elapsed_Duration(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getLastStartedSW_HelloWorldProcess_Elapsed_Duration()
	 */
	@Override
	public XsDateTime getLastStartedSW_HelloWorldProcess_Elapsed_Duration()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getLastStartedSW_HelloWorldProcess_Elapsed_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T1_HELLOWORLDPROCESS_LPSDDRTN;

		// Slot 17 holds the Timestamp of the last start.
		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		// Here a never-written slot gives null as well, unlike the accumulated getter, which gives
		// zero.
		XsDateTime ret = (value == null ? null : new XsDateTime((Timestamp) value));

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		return ret;

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setLastStartedSW_HelloWorldProcess_Elapsed_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void setLastStartedSW_HelloWorldProcess_Elapsed_Duration(
	        XsDateTime value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setLastStartedSW_HelloWorldProcess_Elapsed_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T1_HELLOWORLDPROCESS_LPSDDRTN;

		if (value != null)
		{
			// Only the Timestamp instant is stored; the zone part of the XsDateTime is not kept in
			// this slot.
			mc.setFieldValue(fieldIndex, value.getTimestamp());
		}
		else
		{
			// Null clears the slot with a TIMESTAMP SQLNull, which the getter reports as null.
			mc.setFieldValue(fieldIndex, new SQLNull(Types.TIMESTAMP));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createLastStartedSW_HelloWorldProcess_Elapsed_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void createLastStartedSW_HelloWorldProcess_Elapsed_Duration(
	        XsDateTime value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createLastStartedSW_HelloWorldProcess_Elapsed_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// A null argument is forwarded and clears the last-start slot.
		setLastStartedSW_HelloWorldProcess_Elapsed_Duration(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getAccumulatedSW_HelloWorldProcess_Working_Duration()
	 */
	@Override
	public XsDuration getAccumulatedSW_HelloWorldProcess_Working_Duration()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getAccumulatedSW_HelloWorldProcess_Working_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Slot 18 holds the accumulated working time in milliseconds.
		final int fieldIndex = T2_HELLOWORLDPROCESSWRKNGDRTN;

		Object value = mc.getFieldValue(fieldIndex);

		// Cleared gives null, never written gives a zero duration, and a Long gives that many
		// milliseconds.
		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		return (value == null ? new XsDuration(0L)
		        : new XsDuration(((Long) value).longValue()));

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setAccumulatedSW_HelloWorldProcess_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	@Override
	public void setAccumulatedSW_HelloWorldProcess_Working_Duration(
	        XsDuration value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setAccumulatedSW_HelloWorldProcess_Working_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T2_HELLOWORLDPROCESSWRKNGDRTN;

		if (value != null)
		{
			// Stored in milliseconds, so PT2H becomes Long 7200000.
			mc.setFieldValue(fieldIndex, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}
		else
		{
			// A null duration clears the slot, and afterwards the getter returns null instead of
			// zero.
			mc.setFieldValue(fieldIndex, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createAccumulatedSW_HelloWorldProcess_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	@Override
	public void createAccumulatedSW_HelloWorldProcess_Working_Duration(
	        XsDuration value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createAccumulatedSW_HelloWorldProcess_Working_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Null passes straight through to the setter and clears the slot.
		setAccumulatedSW_HelloWorldProcess_Working_Duration(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getLastStartedSW_HelloWorldProcess_Working_Duration()
	 */
	@Override
	public XsDateTime getLastStartedSW_HelloWorldProcess_Working_Duration()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getLastStartedSW_HelloWorldProcess_Working_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Slot 19 holds the Timestamp of the last working start.
		final int fieldIndex = T1_HELLOWORLDPROCESSWRKNGDRTN;

		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		// A never-written slot and a cleared slot both give null here.
		XsDateTime ret = (value == null ? null : new XsDateTime((Timestamp) value));

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		return ret;

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setLastStartedSW_HelloWorldProcess_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void setLastStartedSW_HelloWorldProcess_Working_Duration(
	        XsDateTime value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setLastStartedSW_HelloWorldProcess_Working_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T1_HELLOWORLDPROCESSWRKNGDRTN;

		if (value != null)
		{
			// Only the instant is kept; the zone of the XsDateTime is not stored in this slot.
			mc.setFieldValue(fieldIndex, value.getTimestamp());
		}
		else
		{
			mc.setFieldValue(fieldIndex, new SQLNull(Types.TIMESTAMP));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createLastStartedSW_HelloWorldProcess_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void createLastStartedSW_HelloWorldProcess_Working_Duration(
	        XsDateTime value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createLastStartedSW_HelloWorldProcess_Working_Duration";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// A null argument is forwarded and clears slot 19.
		setLastStartedSW_HelloWorldProcess_Working_Duration(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI()
	 */
	@Override
	public XsDuration getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Slot 20 holds the accumulated elapsed milliseconds of the KPI stopwatch pair.
		final int fieldIndex = T2_HELLOWRLDPRCSSLPSDDRTNFRKP;

		Object value = mc.getFieldValue(fieldIndex);

		// Cleared gives null; a never-written slot continues to the zero-duration default below.
		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		return (value == null ? new XsDuration(0L)
		        : new XsDuration(((Long) value).longValue()));

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	@Override
	public void setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(
	        XsDuration value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T2_HELLOWRLDPRCSSLPSDDRTNFRKP;

		if (value != null)
		{
			// Same millisecond conversion as the other accumulated setters, so PT30S becomes Long
			// 30000.
			mc.setFieldValue(fieldIndex, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}
		else
		{
			// A null argument stores a BIGINT SQLNull.
			mc.setFieldValue(fieldIndex, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	@Override
	public void createAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(
	        XsDuration value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Null is forwarded, so create can clear this slot.
		setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI()
	 */
	@Override
	public XsDateTime getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Slot 21 holds the last start Timestamp of the KPI elapsed stopwatch.
		final int fieldIndex = T1_HELLOWRLDPRCSSLPSDDRTNFRKP;

		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		// Both null kinds give null; otherwise the stored Timestamp is wrapped as an XsDateTime.
		XsDateTime ret = (value == null ? null : new XsDateTime((Timestamp) value));

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		return ret;

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(
	        XsDateTime value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T1_HELLOWRLDPRCSSLPSDDRTNFRKP;

		if (value != null)
		{
			// Stores the Timestamp from the XsDateTime, without its zone.
			mc.setFieldValue(fieldIndex, value.getTimestamp());
		}
		else
		{
			mc.setFieldValue(fieldIndex, new SQLNull(Types.TIMESTAMP));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void createLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(
	        XsDateTime value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// A null argument reaches the setter and stores a TIMESTAMP SQLNull.
		setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure()
	 */
	@Override
	public XsDuration getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Slot 22 holds the accumulated elapsed milliseconds of the Measure stopwatch pair.
		final int fieldIndex = T2_HELLWRLDPRCSSLPSDDRTNFRMSR;

		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		// A never-written slot reads as 0 ms, and a stored Long is read as milliseconds.
		return (value == null ? new XsDuration(0L)
		        : new XsDuration(((Long) value).longValue()));

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	@Override
	public void setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(
	        XsDuration value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T2_HELLWRLDPRCSSLPSDDRTNFRMSR;

		if (value != null)
		{
			// The duration is converted to milliseconds before storing, so PT1M is stored as Long
			// 60000.
			mc.setFieldValue(fieldIndex, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}
		else
		{
			mc.setFieldValue(fieldIndex, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	@Override
	public void createAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(
	        XsDuration value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Null is forwarded and clears slot 22.
		setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure()
	 */
	@Override
	public XsDateTime getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Slot 23 holds the last start Timestamp paired with slot 22.
		final int fieldIndex = T1_HELLWRLDPRCSSLPSDDRTNFRMSR;

		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		// Null for a never-written slot; otherwise the Timestamp stored by the setter.
		XsDateTime ret = (value == null ? null : new XsDateTime((Timestamp) value));

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		return ret;

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(
	        XsDateTime value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T1_HELLWRLDPRCSSLPSDDRTNFRMSR;

		if (value != null)
		{
			// Only the instant is written to slot 23.
			mc.setFieldValue(fieldIndex, value.getTimestamp());
		}
		else
		{
			mc.setFieldValue(fieldIndex, new SQLNull(Types.TIMESTAMP));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void createLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(
	        XsDateTime value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Null is forwarded and clears slot 23.
		setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI()
	 */
	@Override
	public XsDuration getAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Slot 24 holds the accumulated working milliseconds of the KPI pair.
		final int fieldIndex = T2_HELLWRLDPRCSSWRKNGDRTNFRKP;

		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		// Same zero default for a never-written slot as the other accumulated getters.
		return (value == null ? new XsDuration(0L)
		        : new XsDuration(((Long) value).longValue()));

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	@Override
	public void setAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI(
	        XsDuration value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T2_HELLWRLDPRCSSWRKNGDRTNFRKP;

		if (value != null)
		{
			// Milliseconds again, so PT1H is stored as Long 3600000.
			mc.setFieldValue(fieldIndex, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}
		else
		{
			mc.setFieldValue(fieldIndex, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	@Override
	public void createAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI(
	        XsDuration value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Null is forwarded and clears slot 24.
		setAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI()
	 */
	@Override
	public XsDateTime getLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Slot 25 holds the last start Timestamp paired with slot 24.
		final int fieldIndex = T1_HELLWRLDPRCSSWRKNGDRTNFRKP;

		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		// Both null kinds give null here.
		XsDateTime ret = (value == null ? null : new XsDateTime((Timestamp) value));

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		return ret;

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void setLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI(
	        XsDateTime value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T1_HELLWRLDPRCSSWRKNGDRTNFRKP;

		if (value != null)
		{
			// Only the instant is written to slot 25.
			mc.setFieldValue(fieldIndex, value.getTimestamp());
		}
		else
		{
			mc.setFieldValue(fieldIndex, new SQLNull(Types.TIMESTAMP));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void createLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI(
	        XsDateTime value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Null is forwarded and clears slot 25.
		setLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure()
	 */
	@Override
	public XsDuration getAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Slot 26 holds the accumulated working milliseconds of the Measure pair.
		final int fieldIndex = T2_HLLWRLDPRCSSWRKNGDRTNFRMSR;

		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		// A never-written slot reads as 0 ms; a stored Long such as 45000 reads as 45 seconds.
		return (value == null ? new XsDuration(0L)
		        : new XsDuration(((Long) value).longValue()));

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	@Override
	public void setAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure(
	        XsDuration value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T2_HLLWRLDPRCSSWRKNGDRTNFRMSR;

		if (value != null)
		{
			// The duration is converted to milliseconds, so PT45S is stored as Long 45000.
			mc.setFieldValue(fieldIndex, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}
		else
		{
			mc.setFieldValue(fieldIndex, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)
	 */
	@Override
	public void createAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure(
	        XsDuration value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Null is forwarded and clears slot 26.
		setAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure()
	 */
	@Override
	public XsDateTime getLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Slot 27 holds the last start Timestamp paired with slot 26.
		final int fieldIndex = T1_HLLWRLDPRCSSWRKNGDRTNFRMSR;

		Object value = mc.getFieldValue(fieldIndex);

		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		// Both null kinds give null here as well.
		XsDateTime ret = (value == null ? null : new XsDateTime((Timestamp) value));

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		return ret;

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void setLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure(
	        XsDateTime value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = T1_HLLWRLDPRCSSWRKNGDRTNFRMSR;

		if (value != null)
		{
			// Only the instant is written to slot 27.
			mc.setFieldValue(fieldIndex, value.getTimestamp());
		}
		else
		{
			mc.setFieldValue(fieldIndex, new SQLNull(Types.TIMESTAMP));
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime)
	 */
	@Override
	public void createLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure(
	        XsDateTime value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// Null is forwarded and clears slot 27.
		setLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure(value);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#setLastEvaluationT_HelloWorldProcess_Termination_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean)
	 */
	@Override
	public void setLastEvaluationT_HelloWorldProcess_Termination_Trigger(
	        XsBoolean value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "setLastEvaluationT_HelloWorldProcess_Termination_Trigger()";

		// This accessor traces at FINEST, where the metric accessors above use FINER.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = LE_HLLWRLDPRCSSTRMNTNT;

		if (value != null)
		{
			// true is stored as Long 1 and false as Long 0 in a numeric column.
			mc.setFieldValue(fieldIndex, new Long(value.toBoolean() ? 1 : 0));
		}
		else
		{
			// A null flag stores a BIGINT SQLNull, which the getter returns as null rather than
			// false.
			mc.setFieldValue(fieldIndex, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#createLastEvaluationT_HelloWorldProcess_Termination_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean)
	 */
	@Override
	public void createLastEvaluationT_HelloWorldProcess_Termination_Trigger(
	        XsBoolean value) throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "createLastEvaluationT_HelloWorldProcess_Termination_Trigger()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// There is no null guard, so a null argument clears the flag through the setter.
		setLastEvaluationT_HelloWorldProcess_Termination_Trigger(value);

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getLastEvaluationT_HelloWorldProcess_Termination_Trigger()
	 */
	@Override
	public XsBoolean getLastEvaluationT_HelloWorldProcess_Termination_Trigger()
	        throws OMRuntimeException
	{
		// define entry constaint
		final String METHOD_NAME = "getLastEvaluationT_HelloWorldProcess_Termination_Trigger()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		final int fieldIndex = LE_HLLWRLDPRCSSTRMNTNT;

		Object value = mc.getFieldValue(fieldIndex);

		// An explicitly cleared flag returns null, which differs from a never-written one.
		if (value != null && value instanceof SQLNull)
		{
			return null;
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		// A never-written flag reads as false. Only exactly 1 reads as true, so 0 or any other
		// stored number gives false.
		return (value == null ? new XsBoolean(false)
		        : new XsBoolean(((Long) value).intValue() == 1));

	}

	/**
	 * Update the history record
	 * 
	 * @throws OMRuntimeException
	 */
	@Override
	public int updateMonitoringContext(EventWrapper event)
	        throws OMRuntimeException
	{
		final String METHOD_NAME = "updateMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry"
			        + " instanceID=" + mc.getMciId());
		}

		int result = -1;

		if (logger.isLoggable(WsLevel.FINEST))
		{
			// mc.toString dumps the cached row, and it is only built when FINEST is enabled.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "cache:" + mc.toString());
		}

		// A context whose insert was delayed by addMonitoringContext is inserted here instead of
		// updated. The method then returns the insert's 1 without calling updateMonitorContext.
		if (mc.isInsert())
			return insertMonitoringContext();

		try
		{
			// mpm must have been set by now. Its return code is handed back to the caller
			// unchanged.
			result = mpm.updateMonitorContext(mc);
		}
		catch (SQLException sql)
		{
			// The SQLException is wrapped, so callers deal only with OMRuntimeException.
			throw new OMRuntimeException(sql);
		}

		// -2 is the manager's result that gets logged as "Nothing to update", and it is still
		// returned as the result.
		if (result == -2 && logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Nothing to update");
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit"
			        + " result:" + result);
		}
		return result;

	}

	/**
	 * Get all non terminated children of this context instance. This context has no children,
	 * so the result is always empty.
	 */
	@Override
	public Collection getAllNonTerminatedChildren() throws OMRuntimeException
	{
		// Collections.EMPTY_LIST is a shared immutable list, so callers cannot add to the result.
		return Collections.EMPTY_LIST;
	}

	/**
	 * Initializes a new context instance; it is inserted at once when upfrontAdd is true,
	 * otherwise the insert is delayed.
	 * 
	 * @throws OMRuntimeException
	 */
	@Override
	public void addMonitoringContext(Timestamp creationTime,
	        String parentQuery, List parentQueryParameters, boolean upfrontAdd)
	        throws OMRuntimeException
	{
		final String METHOD_NAME = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry");
		}
		// Creation time is written through setFieldValueInit. The AB_CREATION_TIME Date uses the
		// same millis shifted by the offset at its instant, like the other AB columns.
		mc.setFieldValueInit(CREATION_TIME, creationTime);
		// offsetAt is taken at the creation instant, so a creation in summer uses the summer
		// offset. With 7,200,000, an instant at 22:30 UTC becomes the millis of 00:30 the next day
		// before the Date is made.
		mc.setFieldValueInit(AB_CREATION_TIME, new Date(creationTime.getTime() + offsetAt(creationTime.getTime())));

		// Null makes setTerminationTime write the sentinel into TERMINATION_TIME and
		// AB_TERMINATION_TIME, so both slots are filled before any insert.
		setTerminationTime(null);

		// The flag is cleared through the context's own method rather than a slot write by index.
		mc.setReadyForDelete(false);

		// With upfrontAdd true the row is inserted now, which is why the fields above are set
		// first. With false the context is only marked, and the next updateMonitoringContext
		// performs the insert.
		if (upfrontAdd)
			insertMonitoringContext();
		else
		{
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, " Delay instance insert");
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit");
		}

	}

	/**
	 * Writes `mc` as a new row through `mpm` and adopts the context the manager returns, whose MCI
	 * id becomes instanceID. It returns 1 on success and turns an SQLException into
	 * OMRuntimeException.
	 */
	private int insertMonitoringContext() throws OMRuntimeException
	{
		final String METHOD_NAME = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, " Adding new instance");

		// checkRequired returns a metric name or null. A name is logged at SEVERE under message
		// key sev.0073, resolved through the logger's resource bundle, and the insert still goes
		// ahead.
		String metricName = mc.checkRequired();
		if (metricName != null)
		{
			// Message parameters, in order: model ID, model name, model version, the literal "new"
			// and the metric name.
			Object[] t = {getModelID(), getModelName(), getModelVersion(), "new",
			        metricName};

			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, LOGGER_NAME, METHOD_NAME, "sev.0073", t);
		}

		try
		{
			// The returned context replaces `mc`, so later reads, writes and updates go through
			// the inserted copy.
			mc = mpm.insertMonitoringContext(mc);
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}

		// Copied after the insert so that getContextInstanceID and getPersistentInstanceID see the
		// new key.
		instanceID = mc.getMciId();

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, " new instance="
			        + instanceID);
		return 1;

	}

	/**
	 * Relink the bean instance to the specified history instance
	 * 
	 * @param context
	 */
	public void setMonitoringContext(MonitorContext context)
	{
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()",
			        "setting instanceID=" + context.getMciId());
		// instanceID and mc are switched together so the key and the row buffer stay on the same
		// row. The context must not be null, because getMciId is called on it here.
		instanceID = context.getMciId();
		mc = context;
	}

	/**
	 * Get the MonitorContext object that is used by the bean instance.
	 * 
	 * @return the MonitorContext object
	 */
	public MonitorContext getMonitoringContext()
	{
		// Returns the live buffer itself, which insertMonitoringContext and setMonitoringContext
		// later replace.
		return mc;
	}

	/**
	 * Get a MonitorContext "template" - it is empty
	 * 
	 * @return an empty MonitorContext
	 */
	static public MonitorContext getMonitorContextTemplate()
	{
		// Builds a new context on every call, with the same layout as the one each bean creates in
		// its initializer.
		return new MonitorContext("HELLOWORLDMM",
		        "MCT_HLLWRLDPRCS_20080121000000", fieldNames, metricUsage,
		        metricTypes);

	}

	/**
	 * see com.ibm.wbimonitor.mc.persistence.HelloWorldProcess#getContextInstanceID()
	 */
	@Override
	public XsInteger getContextInstanceID()
	{
		// Before the first insert instanceID is -1, so null is returned and nothing is cached.
		// Once it is positive, the XsInteger is built once and reused by later calls.
		if (contextInstanceID == null && instanceID > 0)
		{
			contextInstanceID = new XsInteger(instanceID);
		}
		return contextInstanceID;
	}

	/**
	 * Return the bean's persistence key - instanceID, which is always > 0 for a persisted object
	 * 
	 * @return the bean's instanceID
	 */
	public long getPersistentInstanceID()
	{
		// -1 means the bean has not been inserted or linked to a context yet.
		return instanceID;
	}

	/**
	 * This method is a wrapper for {@link #setIsReadyForDeletion}.
	 * 
	 * @throws OMRuntimeException
	 */
	@Override
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException
	{
		// Delegates with a fixed true value, so it cannot clear the flag.
		setIsReadyForDeletion(new XsBoolean(true));
	}

	/** Return value of object field */
	@Override
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException
	{
		final String METHOD_NAME = "getIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// The slot is cast to Long. A never-written slot means false, and only the value 1 means
		// true.
		Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
		XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false)
		        : new XsBoolean(value.intValue() == 1);

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit :" + isReadyForDeletion);
		}
		return isReadyForDeletion;
	}

	/**
	 * Sets the ready-for-deletion flag.
	 */
	@Override
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException
	{
		final String METHOD_NAME = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry");
		}
		// toBoolean is called on the argument directly, so it must not be null.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit");
		}
	}

	/**
	 * Return the termination time
	 */
	@Override
	public XsDateTime getTerminationTime() throws OMRuntimeException
	{
		final String METHOD_NAME = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// The slot holds either a real termination time or the sentinel written by
		// setTerminationTime(null).
		Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time = value == null ? null : new XsDateTime(value);

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit");
		}

		// The sentinel is recognised by its date component string "9999-01-01" and reported as
		// null, so callers get null instead of the placeholder.
		return termination_time == null
		        || termination_time.getDateComponent().toString().equals("9999-01-01") ? null
		        : termination_time;
	}

	/**
	 * Set the termination time
	 */
	@Override
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException
	{
		final String METHOD_NAME = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		Timestamp valueToSet = null;

		if (value != null)
		{
			// The timestamp column keeps the instant itself; only the AB_ Date below carries the
			// offset shift.
			valueToSet = value.getTimestamp();
			// The AB column gets the instant shifted by the offset then. With 3,600,000 (one hour
			// ahead of UTC), an instant at 23:30 UTC becomes the millis of 00:30 on the next day
			// before it is cut to a Date.
			mc.setFieldValue(AB_TERMINATION_TIME, new Date(valueToSet.getTime() + offsetAt(valueToSet.getTime())));
		}
		else
		{
			// use 9999-01-01 if termination time is not known
			valueToSet = new Timestamp(253370782800000l);
			// In this branch the sentinel goes into the AB column without the offset shift that
			// the known-time branch applies.
			mc.setFieldValue(AB_TERMINATION_TIME, new Date(valueToSet.getTime()));
		}

		// Written after the AB_ slot in both branches, with either the given instant or the
		// sentinel.
		mc.setFieldValue(TERMINATION_TIME, valueToSet);

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit");
		}
	}

	/**
	 * Return the creation time
	 */
	@Override
	public XsDateTime getCreationTime() throws OMRuntimeException
	{
		final String METHOD_NAME = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// The slot is cast to Timestamp. addMonitoringContext writes it through setFieldValueInit,
		// and no setter here changes it.
		Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time = value == null ? null : new XsDateTime(value);

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		return creation_time;
	}

	/**
	 * Return the parent instance ID.
	 */
	@Override
	public Long getParentMCIID() throws OMRuntimeException
	{
		final String METHOD_NAME = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry");
		}

		// The slot is cast to Long and returned as stored, so it is null when the slot holds no
		// parent id.
		Long value = (Long) mc.getFieldValue(PARENT_MCIID);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit");
		}
		return value;
	}

	@Override
	public String getSQLName()
	{
		// Joins model ID, model version and context ID with "/" in that order. These come from the
		// base class.
		return getModelID() + "/" + getModelVersion() + "/"
		        + getContextID();
	}

	public void setMonitorPersistentMgr(MonitorPersistentManager mpm)
	{
		// Must run before addMonitoringContext with upfrontAdd true and before
		// updateMonitoringContext, since both of those use mpm.
		this.mpm = mpm;
	}
}
