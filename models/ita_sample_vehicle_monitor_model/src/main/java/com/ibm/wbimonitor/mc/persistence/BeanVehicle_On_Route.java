/*
 * Keeps the column values of one monitoring context instance in a MonitorContext, addressed by the
 * integer index constants, and converts them between the Xs expression types and plain Java or
 * SQL-null values. Setters check integer range or string length before storing. Most create
 * methods skip null input and otherwise call the matching setter. Most getters map SQLNull and
 * Java null back to null. Date metrics also fill day-only AB_ companion columns through
 * getAlphaBloxDateValue. updateMonitoringContext persists the context through
 * MonitorPersistentManager, inserting when mc has no MCIID and updating otherwise, and the insert
 * copies the id and hiid back into this bean.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanVehicle_On_Route;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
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
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * The class has two construction paths. The first builds a fresh context and seeds its fixed
 * columns. The second wraps a context supplied by the caller and only copies its MCIID and hiid
 * into the cached fields.
 */
public class BeanVehicle_On_Route extends BaseBeanVehicle_On_Route implements
		Vehicle_On_Route 
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2015.";

	public static final long serialVersionUID = 610L;

	/**
	 * Computed from this class by Utils. Besides naming the logger, it is passed as the
	 * source-class argument of every logp call below.
	 */
	private static String LOGGER_NAME = Utils
			.determineMMVersionBasedLoggerName(BeanVehicle_On_Route.class);

	/**
	 * Attaching this resource bundle lets the logger localize message keys instead of printing
	 * them verbatim.
	 */
	private static Logger logger = Logger.getLogger(LOGGER_NAME,
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	public static final String MC_DEF_ID = "VEHICLE_NRT";

	/**
	 * Cached copy of the context's MCIID. It stays -1 until the second constructor or
	 * insertMonitoringContext copies the id out of mc, and getPersistentInstanceID returns it
	 * unchanged.
	 */
	private long instanceID = -1;

	/**
	 * Cached hiid. The first constructor writes its hiid argument only into mc, so on that path
	 * this field stays null until insertMonitoringContext reads the value back.
	 */
	private String hiid = null;

	private XsInteger contextInstanceID = null;

	/**
	 * Persistence manager that insertMonitoringContext and updateMonitoringContext hand mc to. Its
	 * SQLExceptions are rethrown as OMRuntimeException.
	 */
	private final MonitorPersistentManager mpm;
	/**
	 * Per-instance store of every column value, indexed by the constants below. All getters and
	 * setters read and write through it, and it is the object handed to the persistence manager.
	 */
	private final MonitorContext mc;
	/**
	 * Fixed timestamp written to TERMINATION_TIME in place of a null termination time.
	 * setTerminationTime(null) stores a clone of it.
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	/**
	 * Same instant as TERMINATION_NULL, but as a java.sql.Date. It is stored in AB_ day columns
	 * when their source value is null. Every use hands mc a clone, so mc never holds this instance
	 * itself.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	// Column names of the monitoring context table, in field index order
	private static final String[] fieldNames = { "MCIID", "PARENT_MCIID",
			"CREATION_TIME", "AB_CREATION_TIME", "TERMINATION_TIME",
			"AB_TERMINATION_TIME", "READY_FOR_DELETE", "IS_ERRORED", "HIID",
			"ROUTING_PARTITION", "M_VEHICLE_ON_ROUTE_KEY", "M_VEHICLE_ID",
			"M_VEHICLE_ON_ROUTE", "M_ROUTE_ID", "M_LAST_UPDATE_TIME",
			"TZ_LAST_UPDATE_TIME", "AB_LAST_UPDATE_TIME",
			"M_VEHICLE_EXTERNAL_ID", "M_VEHICLE_REG_NUMBER",
			"M_VEHICLE_STATUS", "M_ROUTE_EXTERNAL_ID", "M_ROUTE_NAME",
			"M_NEXT_ARRIVAL_STOP_NAME", "M_NEXT_ARRIVAL_STOP_ID",
			"M_NEXT_ARRIVAL_STOP_EXT_ID", "M_LINE_NAME", "M_LINE_EXTERNAL_ID",
			"M_LINE_ID", "M_VEHICLE_OFF_ROUTE", "C_OFF_ROUTE_COUNTER",
			"NE_OFF_ROTCNTRRSTTRGGR_1" };

	/**
	 * One code per field position, passed with fieldNames and metricTypes to MonitorContext, which
	 * interprets them. All three arrays hold 31 entries and must stay aligned with the index
	 * constants whenever a field is added or moved.
	 */
	private static final int[] metricUsage = { 0, 1, 1, 3, 2, 3, 2, 1, 1, 1,
			2, 2, 2, 2, 2, 2, 3, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 4, 2, 2 };

	/**
	 * Per-field type codes in fieldNames order, also passed to MonitorContext. Reordering fields
	 * means reordering this array, metricUsage and the index constants together.
	 */
	private static final int[] metricTypes = { 2, 2, 3, 7, 3, 7, 5, 5, 1, 2,
			2, 2, 1, 2, 6, 2, 7, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 2, 1, 2, 3 };

	/**
	 * Positions into fieldNames, metricUsage and metricTypes. Each getFieldValue and setFieldValue
	 * call takes one, so each value must equal the position of its column name. For example,
	 * M_VEHICLE_STATUS = 19 selects "M_VEHICLE_STATUS" in fieldNames.
	 */
	private static final int MCIID = 0;
	private static final int PARENT_MCIID = 1;
	private static final int CREATION_TIME = 2;
	private static final int AB_CREATION_TIME = 3;
	private static final int TERMINATION_TIME = 4;
	private static final int AB_TERMINATION_TIME = 5;
	private static final int READY_FOR_DELETE = 6;
	private static final int IS_ERRORED = 7;
	private static final int HIID = 8;
	private static final int ROUTING_PARTITION = 9;
	private static final int M_VEHICLE_ON_ROUTE_KEY = 10;
	private static final int M_VEHICLE_ID = 11;
	private static final int M_VEHICLE_ON_ROUTE = 12;
	private static final int M_ROUTE_ID = 13;
	private static final int M_LAST_UPDATE_TIME = 14;
	private static final int TZ_LAST_UPDATE_TIME = 15;
	private static final int AB_LAST_UPDATE_TIME = 16;
	private static final int M_VEHICLE_EXTERNAL_ID = 17;
	private static final int M_VEHICLE_REG_NUMBER = 18;
	private static final int M_VEHICLE_STATUS = 19;
	private static final int M_ROUTE_EXTERNAL_ID = 20;
	private static final int M_ROUTE_NAME = 21;
	private static final int M_NEXT_ARRIVAL_STOP_NAME = 22;
	private static final int M_NEXT_ARRIVAL_STOP_ID = 23;
	private static final int M_NEXT_ARRIVAL_STOP_EXT_ID = 24;
	private static final int M_LINE_NAME = 25;
	private static final int M_LINE_EXTERNAL_ID = 26;
	private static final int M_LINE_ID = 27;
	private static final int M_VEHICLE_OFF_ROUTE = 28;
	private static final int C_OFF_ROUTE_COUNTER = 29;
	private static final int NE_OFF_ROTCNTRRSTTRGGR_1 = 30;

	/**
	 * Class-wide context built from the same model id, table name and arrays as each bean's mc,
	 * but never filled by this class. getMonitorContextTemplate returns this one shared object.
	 */
	private static MonitorContext template = new MonitorContext(
			"ITA_SAMPLE_VEHICLE_MNTRMDL", "MCT_VEHICLE_NRT_20150508200906",
			fieldNames, metricUsage, metricTypes);

	/**
	 * creationTime must not be null, because its getTime() feeds the AB_CREATION_TIME day value.
	 * parentMciid, hiid and routingPartition are stored as given. No MCIID is set here, and
	 * updateMonitoringContext inserts whenever mc.getMciId() is null.
	 */
	public BeanVehicle_On_Route(Config config,
			MonitorPersistentManager mpm, Long parentMciid,
			Timestamp creationTime, final String hiid,
			final Long routingPartition) {
		super(config);
		this.mpm = mpm;
		// A new context per bean, built with the same arguments as template, so beans never share
		// field storage.
		this.mc = new MonitorContext("ITA_SAMPLE_VEHICLE_MNTRMDL",
				"MCT_VEHICLE_NRT_20150508200906", fieldNames,
				metricUsage, metricTypes);
		mc.setFieldValueInit(PARENT_MCIID, parentMciid);

		mc.setFieldValueInit(CREATION_TIME, creationTime);
		// Day-only companion of CREATION_TIME, derived by getAlphaBloxDateValue from the same
		// instant.
		mc.setFieldValueInit(AB_CREATION_TIME,
				getAlphaBloxDateValue(creationTime.getTime()));

		// Must run after mc is assigned. It writes a TERMINATION_NULL clone and an AB_NULL_DATE
		// clone, so both termination columns start with their null markers rather than empty.
		setTerminationTime(null);

		mc.setReadyForDelete(false); // leave for false
		mc.setIsErrored(false); // leave for false
		mc.setFieldValueInit(HIID, hiid);
		mc.setFieldValueInit(ROUTING_PARTITION, routingPartition);
	}

	/**
	 * Wraps a caller-supplied context without resetting any of its fields. Only MCIID and hiid are
	 * copied into the cached fields, so getPersistentInstanceID and getHiid answer without reading
	 * mc.
	 */
	public BeanVehicle_On_Route(Config config,
			MonitorPersistentManager mpm, MonitorContext mc) {
		super(config);
		this.mpm = mpm;
		this.mc = mc;
		instanceID = mc.getMciId();
		hiid = mc.getHiid();
	}

	/**
	 * Please set the Vehicle On Route Key
	 * @param value: Vehicle On Route Key
	 * @exception OMRuntimeException
	 */
	public void setM_Vehicle_On_Route_Key(XsInteger value)
			throws OMRuntimeException {
		final String METHOD = "setM_Vehicle_On_Route_Key";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD,
					"Entry with XsInteger  value: " + value);
		}
		int index = M_VEHICLE_ON_ROUTE_KEY;
		if (value != null) {
			// The range test runs on the XsInteger before toLong. A value above XsInteger.MAX or
			// below XsInteger.MIN therefore throws NumberOutOfRangeException, and mc keeps its
			// previous value.
			if (value.greaterThan(XsInteger.MAX).toBoolean()
					|| value.lessThan(XsInteger.MIN).toBoolean()) {
				throw new NumberOutOfRangeException(
						"Vehicle On Route Key", value.toString());
			}
			mc.setFieldValue(M_VEHICLE_ON_ROUTE_KEY,
					new Long(value.toLong()));
		} else {
			// A null argument clears the column by storing a BIGINT-typed SQLNull, which the
			// matching getter later reports as null.
			mc.setFieldValue(M_VEHICLE_ON_ROUTE_KEY, new SQLNull(
					java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Vehicle On Route Key
	 * @param value: Vehicle On Route Key
	 * @exception OMRuntimeException
	 */
	public void createM_Vehicle_On_Route_Key(XsInteger value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Vehicle_On_Route_Key()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + value);
		}

		// Unlike the setter, null here leaves mc untouched, so an existing key survives. A
		// non-null value still goes through the setter's range check.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Vehicle_On_Route_Key(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Vehicle On Route Key
	 * @return XsInteger
	 */
	public XsInteger getM_Vehicle_On_Route_Key()
			throws OMRuntimeException {
		final String METHOD = "getM_Vehicle_On_Route_Key";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_VEHICLE_ON_ROUTE_KEY;
		Object value = mc.getFieldValue(M_VEHICLE_ON_ROUTE_KEY);
		// A cleared column holds SQLNull, and a column never written may hold Java null. Both come
		// back as null. Any other value is the Long stored by the setter.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsInteger valueToReturn = ((value == null) ? null
				: new XsInteger(((Long) value).longValue()));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Vehicle ID
	 * @param value: Vehicle ID
	 * @exception OMRuntimeException
	 */
	public void setM_Vehicle_ID(XsInteger value)
			throws OMRuntimeException {
		final String METHOD = "setM_Vehicle_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD,
					"Entry with XsInteger  value: " + value);
		}
		int index = M_VEHICLE_ID;
		if (value != null) {
			// The same MIN/MAX bound applies as for the key. An out-of-range ID throws before
			// anything is written.
			if (value.greaterThan(XsInteger.MAX).toBoolean()
					|| value.lessThan(XsInteger.MIN).toBoolean()) {
				throw new NumberOutOfRangeException(
						"Vehicle ID", value.toString());
			}
			mc.setFieldValue(M_VEHICLE_ID,
					new Long(value.toLong()));
		} else {
			// Null clears the vehicle ID with a BIGINT-typed SQLNull instead of leaving the old
			// value.
			mc.setFieldValue(M_VEHICLE_ID, new SQLNull(
					java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Vehicle ID
	 * @param value: Vehicle ID
	 * @exception OMRuntimeException
	 */
	public void createM_Vehicle_ID(XsInteger value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Vehicle_ID()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + value);
		}

		// A null ID skips the setter entirely, so create never clears the column.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Vehicle_ID(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Vehicle ID
	 * @return XsInteger
	 */
	public XsInteger getM_Vehicle_ID()
			throws OMRuntimeException {
		final String METHOD = "getM_Vehicle_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_VEHICLE_ID;
		Object value = mc.getFieldValue(M_VEHICLE_ID);
		// SQLNull is reported as null. Otherwise the stored Long, or Java null, is wrapped back
		// into an XsInteger or passed on as null.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsInteger valueToReturn = ((value == null) ? null
				: new XsInteger(((Long) value).longValue()));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Vehicle On Route
	 * @param value: Vehicle On Route
	 * @exception OMRuntimeException
	 */
	public void setM_Vehicle_On_Route(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Vehicle_On_Route";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry with XsString  value: "
							+ value);
		}
		int index = M_VEHICLE_ON_ROUTE;
		if (value != null) {
			if (value.toString().length() > 1)
				throw new StringTooLongException(
						"Vehicle On Route", value.toString());
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 1)
						throw new StringTooLongException(
								"Vehicle On Route", value.toString());
				} catch (UnsupportedEncodingException ue) {
					throw new OMRuntimeException(ue);
				}
			}
			mc.setFieldValue(M_VEHICLE_ON_ROUTE, value.toString());
		} else {
			mc.setFieldValue(M_VEHICLE_ON_ROUTE, new SQLNull(
					java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Vehicle On Route
	 * @param value: Vehicle On Route
	 * @exception OMRuntimeException
	 */
	public void createM_Vehicle_On_Route(XsString value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Vehicle_On_Route()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Vehicle_On_Route(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Vehicle On Route
	 * @return XsString
	 */
	public XsString getM_Vehicle_On_Route()
			throws OMRuntimeException {
		final String METHOD = "getM_Vehicle_On_Route";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_VEHICLE_ON_ROUTE;
		Object value = mc.getFieldValue(M_VEHICLE_ON_ROUTE);
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsString valueToReturn = ((value == null) ? null
				: new XsString((String) value));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Route ID
	 * @param value: Route ID
	 * @exception OMRuntimeException
	 */
	public void setM_Route_ID(XsInteger value)
			throws OMRuntimeException {
		final String METHOD = "setM_Route_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD,
					"Entry with XsInteger  value: " + value);
		}
		int index = M_ROUTE_ID;
		if (value != null) {
			// Range check against XsInteger bounds. Failing it throws NumberOutOfRangeException
			// naming "Route ID".
			if (value.greaterThan(XsInteger.MAX).toBoolean()
					|| value.lessThan(XsInteger.MIN).toBoolean()) {
				throw new NumberOutOfRangeException(
						"Route ID", value.toString());
			}
			mc.setFieldValue(M_ROUTE_ID,
					new Long(value.toLong()));
		} else {
			// Null stores SQLNull typed BIGINT, so the route ID column reads back as null.
			mc.setFieldValue(M_ROUTE_ID, new SQLNull(
					java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Route ID
	 * @param value: Route ID
	 * @exception OMRuntimeException
	 */
	public void createM_Route_ID(XsInteger value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Route_ID()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + value);
		}

		// Early return on null. Only non-null route IDs reach setM_Route_ID.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Route_ID(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Route ID
	 * @return XsInteger
	 */
	public XsInteger getM_Route_ID()
			throws OMRuntimeException {
		final String METHOD = "getM_Route_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_ROUTE_ID;
		Object value = mc.getFieldValue(M_ROUTE_ID);
		// The SQLNull branch returns before the Long cast below, which would otherwise fail on an
		// SQLNull object.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsInteger valueToReturn = ((value == null) ? null
				: new XsInteger(((Long) value).longValue()));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Last Update Time
	 * @param value: Last Update Time
	 * @exception OMRuntimeException
	 */
	public void setM_Last_Update_Time(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setM_Last_Update_Time";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		}
		int index = M_LAST_UPDATE_TIME;
		if (value != null) {
			// The timestamp instant is taken once and feeds both the stored value and the AB_ day
			// value below.
			Timestamp timestamp = value.getTimestamp();

			// A zoned value keeps its offset twice: inside TimestampZoned and as the separate
			// TZ_LAST_UPDATE_TIME Long. Dividing the day-time duration in milliseconds by 60000
			// gives, for example, 19800000 ms → 330 for +05:30, and -12600000 ms → -210 for
			// -03:30.
			if (value.isTimezoned().toBoolean())
			{
				// time zone offset in minutes
				long offset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000L;
				mc.setFieldValue(M_LAST_UPDATE_TIME,
						new TimestampZoned(timestamp, Long.valueOf(offset)));
				mc.setFieldValue(TZ_LAST_UPDATE_TIME,
						new Long(offset));
			}
			else
			{
				// Without a zone, the offset is null and TZ_LAST_UPDATE_TIME is cleared. That null
				// offset is what makes getM_Last_Update_Time rebuild an XsDateTime with no zone.
				mc.setFieldValue(M_LAST_UPDATE_TIME,
						new TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_LAST_UPDATE_TIME,
						new SQLNull(java.sql.Types.BIGINT));
			}

			// The day column is computed in both the zoned and zoneless branches, from the instant
			// and not from the offset.
			mc.setFieldValue(AB_LAST_UPDATE_TIME,
					getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			// Null clears the timestamp and zone columns with SQLNull. The day column instead gets
			// an AB_NULL_DATE clone, matching how the termination columns mark null.
			mc.setFieldValue(M_LAST_UPDATE_TIME, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(TZ_LAST_UPDATE_TIME, new SQLNull(java.sql.Types.BIGINT));
			mc.setFieldValue(AB_LAST_UPDATE_TIME,
					AB_NULL_DATE.clone());
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Please set the Last Update Time
	 * @param value: Last Update Time
	 * @exception OMRuntimeException
	 */
	public void createM_Last_Update_Time(XsDateTime value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Last_Update_Time()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		}

		// Unlike most create methods, null still writes AB_NULL_DATE into AB_LAST_UPDATE_TIME.
		// M_LAST_UPDATE_TIME and TZ_LAST_UPDATE_TIME are left as they were.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_LAST_UPDATE_TIME, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Last_Update_Time(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Last Update Time
	 * @return XsDateTime
	 */
	public XsDateTime getM_Last_Update_Time()
			throws OMRuntimeException {
		final String METHOD = "getM_Last_Update_Time";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_LAST_UPDATE_TIME;

		Object value = mc.getFieldValue(M_LAST_UPDATE_TIME);
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		// Any non-SQLNull value is cast to the TimestampZoned written by setM_Last_Update_Time.
		TimestampZoned tsz = (TimestampZoned) value;
		XsDateTime valueToReturn;
		// A null TimestampZoned, or one whose timestamp is null, also produces null.
		if (tsz != null && tsz.timestamp != null) {
			final Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;
			// Minutes are converted back to milliseconds for the XsDuration, e.g. 330 × 60 × 1000
			// = 19800000. A null offset gives a zoneless XsDateTime.
			final XsDuration timezoneOffset = timezoneOffsetInMinutes == null ? null
					: new XsDuration(
							timezoneOffsetInMinutes.longValue() * 60 * 1000);
			valueToReturn = new XsDateTime(new XsInteger(
					tsz.timestamp.getTime()), timezoneOffset);
		} else {
			valueToReturn = null;
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}

	/**
	 * Please set the Vehicle External ID
	 * @param value: Vehicle External ID
	 * @exception OMRuntimeException
	 */
	public void setM_Vehicle_External_ID(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Vehicle_External_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry with XsString  value: "
							+ value);
		}
		int index = M_VEHICLE_EXTERNAL_ID;
		if (value != null) {
			// The limit is 1024 chars. A string of 600 "é" characters passes here (600 chars) but
			// is 1200 UTF-8 bytes, so the byte check below rejects it when enabled.
			if (value.toString().length() > 1024)
				throw new StringTooLongException(
						"Vehicle External ID", value.toString());
			// The byte-length check runs only when the error-handling configuration asks for it.
			// The char check above runs unconditionally.
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 1024)
						throw new StringTooLongException(
								"Vehicle External ID", value.toString());
				} catch (UnsupportedEncodingException ue) {
					// Every Java platform must support UTF-8, so this wrap into OMRuntimeException
					// is not expected to run.
					throw new OMRuntimeException(ue);
				}
			}
			mc.setFieldValue(M_VEHICLE_EXTERNAL_ID, value.toString());
		} else {
			// Null clears the column with a VARCHAR-typed SQLNull.
			mc.setFieldValue(M_VEHICLE_EXTERNAL_ID, new SQLNull(
					java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Vehicle External ID
	 * @param value: Vehicle External ID
	 * @exception OMRuntimeException
	 */
	public void createM_Vehicle_External_ID(XsString value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Vehicle_External_ID()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Null returns without calling the setter, so a stored external ID is kept.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Vehicle_External_ID(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Vehicle External ID
	 * @return XsString
	 */
	public XsString getM_Vehicle_External_ID()
			throws OMRuntimeException {
		final String METHOD = "getM_Vehicle_External_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_VEHICLE_EXTERNAL_ID;
		Object value = mc.getFieldValue(M_VEHICLE_EXTERNAL_ID);
		// SQLNull and Java null both yield null. Otherwise the stored String is wrapped into a new
		// XsString.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsString valueToReturn = ((value == null) ? null
				: new XsString((String) value));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Vehicle Reg Number
	 * @param value: Vehicle Reg Number
	 * @exception OMRuntimeException
	 */
	public void setM_Vehicle_Reg_Number(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Vehicle_Reg_Number";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry with XsString  value: "
							+ value);
		}
		int index = M_VEHICLE_REG_NUMBER;
		if (value != null) {
			// Limit of 256 chars. For example, 200 two-byte characters pass here but are 400 UTF-8
			// bytes, so the optional byte check fails them.
			if (value.toString().length() > 256)
				throw new StringTooLongException(
						"Vehicle Reg Number", value.toString());
			// Configuration-controlled UTF-8 byte check, using the same 256 limit as the char
			// check.
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256)
						throw new StringTooLongException(
								"Vehicle Reg Number", value.toString());
				} catch (UnsupportedEncodingException ue) {
					throw new OMRuntimeException(ue);
				}
			}
			mc.setFieldValue(M_VEHICLE_REG_NUMBER, value.toString());
		} else {
			// A null registration number clears the column rather than being ignored.
			mc.setFieldValue(M_VEHICLE_REG_NUMBER, new SQLNull(
					java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Vehicle Reg Number
	 * @param value: Vehicle Reg Number
	 * @exception OMRuntimeException
	 */
	public void createM_Vehicle_Reg_Number(XsString value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Vehicle_Reg_Number()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Null skips the setter, so create never clears the registration number.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Vehicle_Reg_Number(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Vehicle Reg Number
	 * @return XsString
	 */
	public XsString getM_Vehicle_Reg_Number()
			throws OMRuntimeException {
		final String METHOD = "getM_Vehicle_Reg_Number";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_VEHICLE_REG_NUMBER;
		Object value = mc.getFieldValue(M_VEHICLE_REG_NUMBER);
		// SQLNull means the column was cleared by the setter, and null is returned for it.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsString valueToReturn = ((value == null) ? null
				: new XsString((String) value));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Vehicle Status
	 * @param value: Vehicle Status
	 * @exception OMRuntimeException
	 */
	public void setM_Vehicle_Status(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Vehicle_Status";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry with XsString  value: "
							+ value);
		}
		int index = M_VEHICLE_STATUS;
		if (value != null) {
			// Limit of 20 chars. Ten three-byte characters pass this check but are 30 UTF-8 bytes,
			// above 20, so the byte check rejects them when enabled.
			if (value.toString().length() > 20)
				throw new StringTooLongException(
						"Vehicle Status", value.toString());
			// The serialized length is checked only when configured. Without it, multi-byte text
			// within 20 chars is stored as is.
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 20)
						throw new StringTooLongException(
								"Vehicle Status", value.toString());
				} catch (UnsupportedEncodingException ue) {
					throw new OMRuntimeException(ue);
				}
			}
			mc.setFieldValue(M_VEHICLE_STATUS, value.toString());
		} else {
			// Null status is stored as a VARCHAR-typed SQLNull.
			mc.setFieldValue(M_VEHICLE_STATUS, new SQLNull(
					java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Vehicle Status
	 * @param value: Vehicle Status
	 * @exception OMRuntimeException
	 */
	public void createM_Vehicle_Status(XsString value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Vehicle_Status()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// A null status leaves the current one untouched.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Vehicle_Status(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Vehicle Status
	 * @return XsString
	 */
	public XsString getM_Vehicle_Status()
			throws OMRuntimeException {
		final String METHOD = "getM_Vehicle_Status";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_VEHICLE_STATUS;
		Object value = mc.getFieldValue(M_VEHICLE_STATUS);
		// SQLNull is returned as null, before the String cast below.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsString valueToReturn = ((value == null) ? null
				: new XsString((String) value));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Route External ID
	 * @param value: Route External ID
	 * @exception OMRuntimeException
	 */
	public void setM_Route_External_ID(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Route_External_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry with XsString  value: "
							+ value);
		}
		int index = M_ROUTE_EXTERNAL_ID;
		if (value != null) {
			// 1024-char limit. It is checked before the optional UTF-8 byte check, which uses the
			// same limit.
			if (value.toString().length() > 1024)
				throw new StringTooLongException(
						"Route External ID", value.toString());
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 1024)
						throw new StringTooLongException(
								"Route External ID", value.toString());
				} catch (UnsupportedEncodingException ue) {
					// UTF-8 is a required charset on every Java platform, so this branch is not
					// expected to run.
					throw new OMRuntimeException(ue);
				}
			}
			mc.setFieldValue(M_ROUTE_EXTERNAL_ID, value.toString());
		} else {
			// Null clears the route external ID with SQLNull.
			mc.setFieldValue(M_ROUTE_EXTERNAL_ID, new SQLNull(
					java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Route External ID
	 * @param value: Route External ID
	 * @exception OMRuntimeException
	 */
	public void createM_Route_External_ID(XsString value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Route_External_ID()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Null input leaves the route external ID as it is.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Route_External_ID(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Route External ID
	 * @return XsString
	 */
	public XsString getM_Route_External_ID()
			throws OMRuntimeException {
		final String METHOD = "getM_Route_External_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_ROUTE_EXTERNAL_ID;
		Object value = mc.getFieldValue(M_ROUTE_EXTERNAL_ID);
		// A cleared column reads back as null, and a stored String is rewrapped as XsString.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsString valueToReturn = ((value == null) ? null
				: new XsString((String) value));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Route Name
	 * @param value: Route Name
	 * @exception OMRuntimeException
	 */
	public void setM_Route_Name(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Route_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry with XsString  value: "
							+ value);
		}
		int index = M_ROUTE_NAME;
		if (value != null) {
			// 1024-char limit for the route name, then the optional UTF-8 byte check with the same
			// bound.
			if (value.toString().length() > 1024)
				throw new StringTooLongException(
						"Route Name", value.toString());
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 1024)
						throw new StringTooLongException(
								"Route Name", value.toString());
				} catch (UnsupportedEncodingException ue) {
					throw new OMRuntimeException(ue);
				}
			}
			mc.setFieldValue(M_ROUTE_NAME, value.toString());
		} else {
			// A null route name clears the column with a VARCHAR-typed SQLNull.
			mc.setFieldValue(M_ROUTE_NAME, new SQLNull(
					java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Route Name
	 * @param value: Route Name
	 * @exception OMRuntimeException
	 */
	public void createM_Route_Name(XsString value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Route_Name()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Null skips setM_Route_Name, so create never clears the route name.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Route_Name(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Route Name
	 * @return XsString
	 */
	public XsString getM_Route_Name()
			throws OMRuntimeException {
		final String METHOD = "getM_Route_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_ROUTE_NAME;
		Object value = mc.getFieldValue(M_ROUTE_NAME);
		// SQLNull and Java null both become null. Otherwise the stored String is returned as
		// XsString.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsString valueToReturn = ((value == null) ? null
				: new XsString((String) value));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Next Arrival Stop Name
	 * @param value: Next Arrival Stop Name
	 * @exception OMRuntimeException
	 */
	public void setM_Next_Arrival_Stop_Name(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Next_Arrival_Stop_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry with XsString  value: "
							+ value);
		}
		int index = M_NEXT_ARRIVAL_STOP_NAME;
		if (value != null) {
			// 1024-char limit. A name within 1024 chars can still fail the byte check when its
			// UTF-8 form exceeds 1024 bytes.
			if (value.toString().length() > 1024)
				throw new StringTooLongException(
						"Next Arrival Stop Name", value.toString());
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 1024)
						throw new StringTooLongException(
								"Next Arrival Stop Name", value.toString());
				} catch (UnsupportedEncodingException ue) {
					throw new OMRuntimeException(ue);
				}
			}
			mc.setFieldValue(M_NEXT_ARRIVAL_STOP_NAME, value.toString());
		} else {
			// Null clears the next arrival stop name column.
			mc.setFieldValue(M_NEXT_ARRIVAL_STOP_NAME, new SQLNull(
					java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Next Arrival Stop Name
	 * @param value: Next Arrival Stop Name
	 * @exception OMRuntimeException
	 */
	public void createM_Next_Arrival_Stop_Name(XsString value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Next_Arrival_Stop_Name()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Only non-null names reach the setter, so null keeps the earlier value.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Next_Arrival_Stop_Name(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Next Arrival Stop Name
	 * @return XsString
	 */
	public XsString getM_Next_Arrival_Stop_Name()
			throws OMRuntimeException {
		final String METHOD = "getM_Next_Arrival_Stop_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_NEXT_ARRIVAL_STOP_NAME;
		Object value = mc.getFieldValue(M_NEXT_ARRIVAL_STOP_NAME);
		// Null is returned for a column cleared with SQLNull.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsString valueToReturn = ((value == null) ? null
				: new XsString((String) value));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Next Arrival Stop ID
	 * @param value: Next Arrival Stop ID
	 * @exception OMRuntimeException
	 */
	public void setM_Next_Arrival_Stop_ID(XsInteger value)
			throws OMRuntimeException {
		final String METHOD = "setM_Next_Arrival_Stop_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD,
					"Entry with XsInteger  value: " + value);
		}
		int index = M_NEXT_ARRIVAL_STOP_ID;
		if (value != null) {
			// Integer bounds check before conversion. An out-of-range stop ID throws and leaves mc
			// unchanged.
			if (value.greaterThan(XsInteger.MAX).toBoolean()
					|| value.lessThan(XsInteger.MIN).toBoolean()) {
				throw new NumberOutOfRangeException(
						"Next Arrival Stop ID", value.toString());
			}
			mc.setFieldValue(M_NEXT_ARRIVAL_STOP_ID,
					new Long(value.toLong()));
		} else {
			// Null stop ID stores a BIGINT-typed SQLNull.
			mc.setFieldValue(M_NEXT_ARRIVAL_STOP_ID, new SQLNull(
					java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Next Arrival Stop ID
	 * @param value: Next Arrival Stop ID
	 * @exception OMRuntimeException
	 */
	public void createM_Next_Arrival_Stop_ID(XsInteger value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Next_Arrival_Stop_ID()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + value);
		}

		// A null stop ID returns early without touching mc.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Next_Arrival_Stop_ID(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Next Arrival Stop ID
	 * @return XsInteger
	 */
	public XsInteger getM_Next_Arrival_Stop_ID()
			throws OMRuntimeException {
		final String METHOD = "getM_Next_Arrival_Stop_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_NEXT_ARRIVAL_STOP_ID;
		Object value = mc.getFieldValue(M_NEXT_ARRIVAL_STOP_ID);
		// SQLNull is reported as null. Otherwise the stored Long becomes an XsInteger.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsInteger valueToReturn = ((value == null) ? null
				: new XsInteger(((Long) value).longValue()));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Next Arrival Stop External ID
	 * @param value: Next Arrival Stop External ID
	 * @exception OMRuntimeException
	 */
	public void setM_Next_Arrival_Stop_Ext_ID(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Next_Arrival_Stop_Ext_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry with XsString  value: "
							+ value);
		}
		int index = M_NEXT_ARRIVAL_STOP_EXT_ID;
		if (value != null) {
			// 1024-char limit, followed by the configuration-controlled UTF-8 byte check.
			if (value.toString().length() > 1024)
				throw new StringTooLongException(
						"Next Arrival Stop External ID", value.toString());
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 1024)
						throw new StringTooLongException(
								"Next Arrival Stop External ID", value.toString());
				} catch (UnsupportedEncodingException ue) {
					throw new OMRuntimeException(ue);
				}
			}
			mc.setFieldValue(M_NEXT_ARRIVAL_STOP_EXT_ID, value.toString());
		} else {
			// Null clears the next arrival stop external ID with SQLNull.
			mc.setFieldValue(M_NEXT_ARRIVAL_STOP_EXT_ID, new SQLNull(
					java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Next Arrival Stop External ID
	 * @param value: Next Arrival Stop External ID
	 * @exception OMRuntimeException
	 */
	public void createM_Next_Arrival_Stop_Ext_ID(XsString value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Next_Arrival_Stop_Ext_ID()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Null input keeps the existing external ID.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Next_Arrival_Stop_Ext_ID(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Next Arrival Stop External ID
	 * @return XsString
	 */
	public XsString getM_Next_Arrival_Stop_Ext_ID()
			throws OMRuntimeException {
		final String METHOD = "getM_Next_Arrival_Stop_Ext_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_NEXT_ARRIVAL_STOP_EXT_ID;
		Object value = mc.getFieldValue(M_NEXT_ARRIVAL_STOP_EXT_ID);
		// A cleared column comes back as null, and a stored String is wrapped as XsString.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsString valueToReturn = ((value == null) ? null
				: new XsString((String) value));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Line Name
	 * @param value: Line Name
	 * @exception OMRuntimeException
	 */
	public void setM_Line_Name(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Line_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry with XsString  value: "
							+ value);
		}
		int index = M_LINE_NAME;
		if (value != null) {
			// 1024-char limit for the line name, then the optional byte check with the same bound.
			if (value.toString().length() > 1024)
				throw new StringTooLongException(
						"Line Name", value.toString());
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 1024)
						throw new StringTooLongException(
								"Line Name", value.toString());
				} catch (UnsupportedEncodingException ue) {
					throw new OMRuntimeException(ue);
				}
			}
			mc.setFieldValue(M_LINE_NAME, value.toString());
		} else {
			// A null line name clears the column.
			mc.setFieldValue(M_LINE_NAME, new SQLNull(
					java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Line Name
	 * @param value: Line Name
	 * @exception OMRuntimeException
	 */
	public void createM_Line_Name(XsString value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Line_Name()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Null skips the setter, so an existing line name is kept.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Line_Name(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Line Name
	 * @return XsString
	 */
	public XsString getM_Line_Name()
			throws OMRuntimeException {
		final String METHOD = "getM_Line_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_LINE_NAME;
		Object value = mc.getFieldValue(M_LINE_NAME);
		// SQLNull returns null. Otherwise the stored String is wrapped.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsString valueToReturn = ((value == null) ? null
				: new XsString((String) value));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Line External ID
	 * @param value: Line External ID
	 * @exception OMRuntimeException
	 */
	public void setM_Line_External_ID(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Line_External_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry with XsString  value: "
							+ value);
		}
		int index = M_LINE_EXTERNAL_ID;
		if (value != null) {
			// 1024-char limit for the line external ID, then the configured UTF-8 byte check.
			if (value.toString().length() > 1024)
				throw new StringTooLongException(
						"Line External ID", value.toString());
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 1024)
						throw new StringTooLongException(
								"Line External ID", value.toString());
				} catch (UnsupportedEncodingException ue) {
					throw new OMRuntimeException(ue);
				}
			}
			mc.setFieldValue(M_LINE_EXTERNAL_ID, value.toString());
		} else {
			// Null clears the line external ID with a VARCHAR-typed SQLNull.
			mc.setFieldValue(M_LINE_EXTERNAL_ID, new SQLNull(
					java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Line External ID
	 * @param value: Line External ID
	 * @exception OMRuntimeException
	 */
	public void createM_Line_External_ID(XsString value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Line_External_ID()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// A null line external ID returns without changing mc.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Line_External_ID(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Line External ID
	 * @return XsString
	 */
	public XsString getM_Line_External_ID()
			throws OMRuntimeException {
		final String METHOD = "getM_Line_External_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_LINE_EXTERNAL_ID;
		Object value = mc.getFieldValue(M_LINE_EXTERNAL_ID);
		// The SQLNull check returns before the String cast.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsString valueToReturn = ((value == null) ? null
				: new XsString((String) value));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Line ID
	 * @param value: Line ID
	 * @exception OMRuntimeException
	 */
	public void setM_Line_ID(XsInteger value)
			throws OMRuntimeException {
		final String METHOD = "setM_Line_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD,
					"Entry with XsInteger  value: " + value);
		}
		int index = M_LINE_ID;
		if (value != null) {
			// Range check against XsInteger bounds. Failing it throws NumberOutOfRangeException
			// naming "Line ID".
			if (value.greaterThan(XsInteger.MAX).toBoolean()
					|| value.lessThan(XsInteger.MIN).toBoolean()) {
				throw new NumberOutOfRangeException(
						"Line ID", value.toString());
			}
			mc.setFieldValue(M_LINE_ID,
					new Long(value.toLong()));
		} else {
			// Null line ID is stored as a BIGINT-typed SQLNull.
			mc.setFieldValue(M_LINE_ID, new SQLNull(
					java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Line ID
	 * @param value: Line ID
	 * @exception OMRuntimeException
	 */
	public void createM_Line_ID(XsInteger value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Line_ID()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + value);
		}

		// Null returns early, so create never clears the line ID.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Line_ID(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Line ID
	 * @return XsInteger
	 */
	public XsInteger getM_Line_ID()
			throws OMRuntimeException {
		final String METHOD = "getM_Line_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		int index = M_LINE_ID;
		Object value = mc.getFieldValue(M_LINE_ID);
		// SQLNull yields null. Otherwise the stored Long is wrapped back into an XsInteger.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsInteger valueToReturn = ((value == null) ? null
				: new XsInteger(((Long) value).longValue()));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Please set the Vehicle Off Route
	 * @param value: Vehicle Off Route
	 * @exception OMRuntimeException
	 */
	public void setM_Vehicle_Off_Route(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Vehicle_Off_Route";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry with XsString  value: "
							+ value);
		}
		final int index = M_VEHICLE_OFF_ROUTE;
		// The only metric setter here that rejects null. NullInNonNullableFieldException is thrown
		// before the length checks, so this column cannot be cleared through the setter.
		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		// Limit of 1 char. A single "é" passes here but is 2 UTF-8 bytes, so the configured byte
		// check below rejects it.
		if (value.toString().length() > 1)
			throw new StringTooLongException(
					"Vehicle Off Route", value.toString());
		if (this.getConfig().getErrorHandlingConfig()
				.checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
				if (serializedLength > 1)
					throw new StringTooLongException(
							"Vehicle Off Route", value.toString());
			} catch (UnsupportedEncodingException ue) {
				throw new OMRuntimeException(ue);
			}
		}
		// There is no SQLNull branch; only a validated String is ever written to this column.
		mc.setFieldValue(M_VEHICLE_OFF_ROUTE, value.toString());
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * Please set the Vehicle Off Route
	 * @param value: Vehicle Off Route
	 * @exception OMRuntimeException
	 */
	public void createM_Vehicle_Off_Route(XsString value) throws OMRuntimeException 
	{
		final String METHOD = "createM_Vehicle_Off_Route()";

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Null returns before the setter, so the create path never raises the setter's null
		// exception.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Vehicle_Off_Route(value);

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This returns the Vehicle Off Route
	 * @return XsString
	 */
	public XsString getM_Vehicle_Off_Route()
			throws OMRuntimeException {
		final String METHOD = "getM_Vehicle_Off_Route";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Entry");
		}
		final int index = M_VEHICLE_OFF_ROUTE;
		Object value = mc.getFieldValue(M_VEHICLE_OFF_ROUTE);
		// SQLNull can still be present if mc was supplied already holding it, and null is returned
		// in that case.
		if (value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		XsString valueToReturn = ((value == null) ? null
				: new XsString((String) value));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					METHOD, "Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}

	/**
	 * This method returns Off Route Counter
	 * @exception com.ibm.wbimonitor.server.base.OMRuntimeException
	 */
	public XsInteger getC_Off_Route_Counter() throws OMRuntimeException
	{
		final String METHOD = "getC_Off_Route_Counter()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = C_OFF_ROUTE_COUNTER;
		// Cast straight to Long with no SQLNull branch. The counter setters below store only Long
		// values.
		Long value = (Long) mc.getFieldValue(C_OFF_ROUTE_COUNTER);

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// A counter never written (Java null) reads as XsInteger 0, so this getter returns a value
		// in every path that completes.
		return value == null ? new XsInteger(0) : new XsInteger(value.longValue());
	}

	/**
	 * This method sets Off Route Counter
	 *
	 * @param value: Off Route Counter
	 * @exception com.ibm.wbimonitor.server.base.OMRuntimeException
	 */
	public void setC_Off_Route_Counter(XsInteger value) throws OMRuntimeException
	{
		final String METHOD = "setC_Off_Route_Counter()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// value must not be null, since toLong is called on it. Unlike the metric setters, there
		// is no range check.
		mc.setFieldValue(C_OFF_ROUTE_COUNTER, new Long(value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method sets Off Route Counter
	 *
	 * @param value: Off Route Counter
	 * @exception com.ibm.wbimonitor.server.base.OMRuntimeException
	 */
	public void createC_Off_Route_Counter(XsInteger value) throws OMRuntimeException
	{
		final String METHOD = "createC_Off_Route_Counter()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Stores exactly as setC_Off_Route_Counter does. There is no null skip here, so a null
		// value fails at toLong.
		mc.setFieldValue(C_OFF_ROUTE_COUNTER, new Long(value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns next evaluation time for deadline assigned to Trigger
	 *
	 * @exception OMRuntimeException
	 *
	 * @return XsDateTime
     */
	public XsDateTime getNextEvalTime_1T_Off_Route_Counter_Reset_Trigger() throws OMRuntimeException
	{
		final String METHOD = "getNextEvalTime_1T_Off_Route_Counter_Reset_Trigger()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = NE_OFF_ROTCNTRRSTTRGGR_1;
		Object value = mc.getFieldValue(NE_OFF_ROTCNTRRSTTRGGR_1);
		// SQLNull means the deadline was cleared and returns null, skipping the exit log.
		if ((value != null && value instanceof SQLNull))
		{
			return null;
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		// Java null gives an XsDateTime at epoch millisecond 0 with zero offset. Otherwise the
		// stored Timestamp is wrapped.
		return value == null ? new XsDateTime(new XsInteger(0), XsDuration.ZERO) : new XsDateTime((Timestamp) value);
	}

	/**
	 * Sets next evaluation time for deadline assigned to Trigger
	 *
	 * @param value
     *
	 * @exception OMRuntimeException
     */
	public void setNextEvalTime_1T_Off_Route_Counter_Reset_Trigger(XsDateTime value) throws OMRuntimeException
	{
		final String METHOD = "setNextEvalTime_1T_Off_Route_Counter_Reset_Trigger()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = NE_OFF_ROTCNTRRSTTRGGR_1;

		if (value != null)
		{
			// Only value.getTimestamp() is stored. No separate offset is kept, unlike
			// M_LAST_UPDATE_TIME.
			mc.setFieldValue(NE_OFF_ROTCNTRRSTTRGGR_1, value.getTimestamp());
		}
		else
		{
			// Null clears the deadline with a TIMESTAMP-typed SQLNull, which the getter reports as
			// null.
			mc.setFieldValue(NE_OFF_ROTCNTRRSTTRGGR_1, new SQLNull(java.sql.Types.TIMESTAMP));
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Sets next evaluation time for deadline assigned to Trigger
	 *
	 * @param value
     *
	 * @exception OMRuntimeException
     */
	public void createNextEvalTime_1T_Off_Route_Counter_Reset_Trigger(XsDateTime value) throws OMRuntimeException
	{
		final String METHOD = "createNextEvalTime_1T_Off_Route_Counter_Reset_Trigger()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Delegates even for null, so creating with null clears the deadline, unlike most metric
		// create methods.
		setNextEvalTime_1T_Off_Route_Counter_Reset_Trigger(value);

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Persists the monitor context, inserting it if it has no instance id yet
	 *
	 * @param event
     *
	 * @exception com.ibm.wbimonitor.server.base.OMRuntimeException
     */
	public void updateMonitoringContext(AnnotatedEvent event)
			throws OMRuntimeException {
		final String METHOD = "updateMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry instanceID=" + mc.getMciId());
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"cache:" + mc.toString());
		}

		// The choice between insert and update rests only on whether mc currently holds an MCIID.
		if (mc.getMciId() == null) {
			this.insertMonitoringContext();
		} else {
			try {
				mpm.updateMonitorContext(mc);
			} catch (SQLException sql) {
				// SQL failures surface as OMRuntimeException wrapping the SQLException.
				throw new OMRuntimeException(sql);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
		}
	}

	public Collection<IMonitoringContextInstance> getAllNonTerminatedChildren()
      throws OMRuntimeException
    {
      // Returns an empty list on every call. Collections.emptyList is immutable, so callers must
      // not add to it.
      return Collections.emptyList();
    }

	/**
	 * Creates and persists a MC which does not yet exist in the database
	 *
	 * @exception com.ibm.wbimonitor.server.base.OMRuntimeException
     */
	public void insertMonitoringContext()
			throws OMRuntimeException {

		final String METHOD = "insertMonitoringContext";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					" Adding new instance");
		}
		String fieldName = mc.checkRequired();
		// A non-null name from checkRequired is logged at SEVERE with five parameters: model id,
		// model label, model version, the literal "new" and that name.
		if (fieldName != null) {
			Object[] messageParams = new Object[5];
			messageParams[0] = this.getConfig().getModelId();
			messageParams[1] = "Vehicle Monitoring";
			messageParams[2] = this.getConfig().getModelVersion();
			messageParams[3] = "new";
			messageParams[4] = fieldName;
			if (logger.isLoggable(WsLevel.SEVERE))
				LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME,
					METHOD, "CWMRT0073E", messageParams);
		}

		// The insert runs whether or not checkRequired returned a field name. The SEVERE log is
		// the only reaction to it.
		try {
			mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}

		// The id and hiid are read back from mc after the insert, so the cached fields reflect
		// whatever the insert left there.
		instanceID = mc.getMciId();
		hiid = mc.getHiid();
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					" new instance=" + instanceID);
		}
	}

	public static MonitorContext getMonitorContextTemplate() {
		// Returns the shared class-level template, not this bean's mc, so any change made to it is
		// seen by every caller.
		return template;
	}

	public long getPersistentInstanceID() {
		// -1 until an MCIID has been copied in by the second constructor or
		// insertMonitoringContext.
		return instanceID;
	}

	public String getHiid() {
		// Null on the first-constructor path until insertMonitoringContext copies the hiid back
		// from mc.
		return hiid;
	}

	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
			throws OMRuntimeException {
		final String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// isReadyForDeletion must not be null. Its boolean replaces the false written by the first
		// constructor.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Sets the termination time. If set to null, sets TERMINATION to the date
	 * when AlphaBlox expects NULL
	 *
	 * @param value the termination time, or null
	 */
	public void setTerminationTime(XsDateTime value) {
		final String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		Timestamp valueToSet;
		// A real time fills both termination columns from the same instant. Null writes clones of
		// the fixed markers, so the final fields' mutable Timestamp and Date never end up inside
		// mc.
		if (value != null) {
			valueToSet = value.getTimestamp();
			mc.setFieldValue(BeanVehicle_On_Route.AB_TERMINATION_TIME,
					getAlphaBloxDateValue(valueToSet.getTime()));
		} else {
			valueToSet = (Timestamp) TERMINATION_NULL.clone();
			mc.setFieldValue(BeanVehicle_On_Route.AB_TERMINATION_TIME,
					AB_NULL_DATE.clone());
		}
		mc.setFieldValue(BeanVehicle_On_Route.TERMINATION_TIME, valueToSet);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public Long getParentMCIID() throws OMRuntimeException {
		final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// Returned as stored, with no SQLNull check. It is null if the first constructor received
		// a null parentMciid.
		Long value = (Long) mc.getFieldValue(PARENT_MCIID);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}

		return value;
	}

	protected long getServerTimeZoneOffset(long date) {
		// Offset of the default time zone at that instant in milliseconds, daylight saving
		// included. Being protected, it can be overridden to change what getAlphaBloxDateValue and
		// getAlphaBloxTimestampValue return.
		return TimeZone.getDefault().getOffset(date);
	}

	/**
	 * Returns the date of the given time stamp, shifted by the server time
	 * zone offset, with hours, minutes, seconds and milliseconds set to 0
	 * in a UTC calendar.
	 *
	 * @param date - long value of the time stamp
	 *
	 * @return Date - a java.sql.Date holding the day
	 */
	protected java.util.Date getAlphaBloxDateValue(long date) {
		// A UTC calendar keeps the set() truncation below from being shifted a second time by the
		// default zone.
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone
				.getTimeZone("UTC"));

		// Shift first, then truncate, giving the server-local day as UTC midnight. At +2h, an
		// instant of 23:30 UTC becomes 01:30 of the next day, which truncates to 00:00 UTC of that
		// next day.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));

		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);

		// This java.sql.Date is the value the AB_ day columns receive from the constructor and
		// setters.
		return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
	}

	protected long getAlphaBloxTimeValue(long dateTime) {
		Calendar alphaBloxCalendar = Calendar
				.getInstance(TimeZone.getDefault());
		alphaBloxCalendar.setTimeInMillis(dateTime);
		// Milliseconds since local midnight in the default zone. For 13:45:30.250 that is
		// 13×3600000 + 45×60000 + 30×1000 + 250 = 49530250.
		return alphaBloxCalendar.get(Calendar.HOUR_OF_DAY) * 3600000
				+ alphaBloxCalendar.get(Calendar.MINUTE) * 60000
				+ alphaBloxCalendar.get(Calendar.SECOND) * 1000
				+ alphaBloxCalendar.get(Calendar.MILLISECOND);
	}

	/**
	 * Returns the given time stamp shifted by the server time zone offset.
	 *
	 * @param date - long value of the time stamp
	 *
	 * @return Timestamp - the shifted time stamp
	 */
	protected Timestamp getAlphaBloxTimestampValue(final long date) {
		// Adds the default-zone offset, so at +2h an instant of 10:00 UTC becomes a Timestamp
		// whose UTC reading is 12:00, the local wall-clock time.
		return new Timestamp(date + getServerTimeZoneOffset(date));
	}
}
