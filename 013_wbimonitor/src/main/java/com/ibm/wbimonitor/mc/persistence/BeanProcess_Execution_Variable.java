/*
 * Maps one process-execution-variable monitoring context between the Xs* expression types and the
 * column values of a MonitorContext, which is the main state every accessor shares and reads or
 * writes by field index. String setters enforce column length limits and store typed SQLNull
 * markers for null. Timestamp setters fill three adjacent columns: the zoned value, the offset in
 * minutes, and a day-truncated AB_ date. For a new row, setMonitorPersistentMgr and then
 * addMonitoringContext must run first; the latter seeds the creation and termination columns,
 * resolves the parent, and either inserts at once or defers the insert. updateMonitoringContext
 * later completes any loaded parent and then performs the deferred insert or an update, while
 * parent and child beans are built around contexts the manager returns.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Variable;
import com.ibm.wbimonitor.mc.BaseProcess_Execution;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Variable_Value_History;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Each instance wraps one row through the mc field. The index constants below must keep matching
 * positions in fieldNames, metricUsage and metricTypes, because every getter and setter reads and
 * writes columns by index, never by name.
 */
public class BeanProcess_Execution_Variable extends BaseBeanProcess_Execution_Variable implements Process_Execution_Variable  {
	public static final String COPYRIGHT = "Copyright Example Corp 2006, 2008."; //$NON-NLS-1$

	public static final long serialVersionUID = 610L;
	
	/**
	 * Shared by all instances and incremented once per construction, so beans of this type are
	 * numbered 1, 2, 3 and so on in creation order.
	 */
	public static int counter = 1;
	private int beanCount = counter++;
	/**
	 * Per-instance source name passed to every logp call, so trace lines from different beans
	 * share the static logger but carry distinct ":n" suffixes taken from beanCount.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Variable" + ":" + beanCount ; 

	/**
	 * A single logger for the class, bound to a message bundle so coded messages such as
	 * CWMRT0073E in insertMonitoringContext are resolved through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Variable", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Definition id that addMonitoringContext puts into the text of NoParentFoundException and
	 * MultipleParentsFoundException.
	 */
	public static final String MC_DEF_ID = "PRCSSXCTNVR"; //$NON-NLS-1$

	/**
	 * Persistent MCIID of this row. It stays -1 until insertMonitoringContext or
	 * setMonitoringContext assigns it, and it is the parent key used when querying child contexts.
	 */
	private long instanceID = -1;
	/**
	 * Lazily built wrapper of instanceID; see getContextInstanceID for when it is created.
	 */
	private XsInteger contextInstanceID = null;

	/**
	 * Performs every database read and write. It stays null until setMonitorPersistentMgr runs, so
	 * inserts, updates, and parent and child lookups all depend on that call coming first.
	 */
	private MonitorPersistentManager mpm = null;

	/**
	 * Value that setTerminationTime stores in TERMINATION_TIME when it is given null, always as a
	 * clone so this constant itself never enters a context.
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	/**
	 * Same instant as TERMINATION_NULL, held as a date. It is written to any AB_ column whose
	 * source timestamp is null, and callers store clones so no two fields share this mutable
	 * object.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
	

	/**
	 * Array of metric names in this DC
	 */	
	private static final String fieldNames[] = { "MCIID", "PARENT_MCIID", "CREATION_TIME", "AB_CREATION_TIME", "TERMINATION_TIME", "AB_TERMINATION_TIME", "READY_FOR_DELETE", "M_IDENTIFIER", "M_NAME", "M_UNFORMATTED_VALUE", "M_VALUE_HISTORY", "M_UNFORMATTED_VALUE_TIMESTMP", "TZ_UNFORMATTED_VALUE_TIMESTMP", "AB_UNFORMATTED_VALUE_TIMESTMP", "M_VALUE", "M_QUALIFIED_NAME", "M_AUX_REPORTED_VALUE", "M_VALUE_TIMESTAMP", "TZ_VALUE_TIMESTAMP", "AB_VALUE_TIMESTAMP", "M_VALUE_TIMESTAMP_XS_FORMAT", "C_HISTORICAL_VALUES", "LE_AUX_DETECTED" }; 
	/**
	 * Usage code of each metric, by field index.
	 */		
	private static final int metricUsage[] = { 0, 2, 1, 3, 2, 3, 2, 2, 2, 2, 2, 2, 2, 3, 2, 4, 2, 2, 2, 3, 2, 2, 2 };
	/**
	 * Type code of each metric, by field index.
	 */	
	private static final int metricTypes[] = { 2, 2, 3, 7, 3, 7, 2, 1, 1, 1, 1, 6, 2, 7, 1, 1, 1, 6, 2, 7, 1, 2, 2 };
	/**
	 * Row holder built from the three parallel arrays, 23 entries each. It is replaced by
	 * setMonitoringContext and by the context that insertMonitoringContext gets back from the
	 * manager.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNVR_20100428000000", fieldNames, metricUsage, metricTypes);

	/**
	 * Column indexes into fieldNames. Each timestamp metric is followed by its TZ_ column at +1
	 * and its AB_ column at +2 (11, 12, 13 and 17, 18, 19), which the two timestamp setters rely
	 * on by adding to fieldNumber.
	 */
	private static final int MCIID = 0;
	private static final int PARENT_MCIID = 1;
	private static final int CREATION_TIME = 2;
	private static final int AB_CREATION_TIME = 3;
	private static final int TERMINATION_TIME = 4;
	private static final int AB_TERMINATION_TIME = 5;
	private static final int READY_FOR_DELETE = 6;
	private static final int M_IDENTIFIER = 7;
	private static final int M_NAME = 8;
	private static final int M_UNFORMATTED_VALUE = 9;
	private static final int M_VALUE_HISTORY = 10;
	private static final int M_UNFORMATTED_VALUE_TIMESTMP = 11;
	private static final int TZ_UNFORMATTED_VALUE_TIMESTMP = 12;
	private static final int AB_UNFORMATTED_VALUE_TIMESTMP = 13;
	private static final int M_VALUE = 14;
	private static final int M_QUALIFIED_NAME = 15;
	private static final int M_AUX_REPORTED_VALUE = 16;
	private static final int M_VALUE_TIMESTAMP = 17;
	private static final int TZ_VALUE_TIMESTAMP = 18;
	private static final int AB_VALUE_TIMESTAMP = 19;
	private static final int M_VALUE_TIMESTAMP_XS_FORMAT = 20;
	private static final int C_HISTORICAL_VALUES = 21;
	private static final int LE_AUX_DETECTED = 22;


	/**
	 * The Config passed in supplies the error-handling switch for the byte-length checks and the
	 * model id and version used in the missing-metric message. It is also handed to every parent
	 * and child bean built from this one.
	 */
	public BeanProcess_Execution_Variable(Config config) {
		super(config);
	}

	/**
	 * Stores the identifier as a string of at most 256 characters. When the error-handling config
	 * enables it, the UTF-8 byte length must also be at most 256, so 200 characters that each
	 * encode to two bytes pass the first test and fail the second. Null writes a VARCHAR SQLNull
	 * marker rather than leaving the field unset.
	 */
	public void setM_Identifier(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Identifier"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$

		Integer fieldNumber = M_IDENTIFIER;
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Identifier", value.toString());
			} else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					// UTF-8 is a charset every Java runtime must support, so the catch below only
					// converts the checked exception into OMRuntimeException.
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 256)
						throw new StringTooLongException("Identifier", value.toString());
				}  catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_IDENTIFIER, value.toString());
		} else {
			// The SQLNull marker carries the column's JDBC type so the persistence layer can bind
			// a typed NULL; the matching getter turns it back into Java null.
			mc.setFieldValue(M_IDENTIFIER, new SQLNull(Types.VARCHAR));

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Unlike setM_Identifier, this ignores null instead of storing SQL NULL, so creating an
	 * instance without an identifier leaves the field untouched.
	 */
	public void createM_Identifier(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Identifier()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}
		setM_Identifier(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Returns null both for an SQLNull marker and for a field that was never set. Any other stored
	 * value is cast to String and wrapped in XsString.
	 */
	public XsString getM_Identifier() throws OMRuntimeException {
		String METHOD = "getM_Identifier"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		XsString valueToReturn = null;
		Integer fieldNumber = M_IDENTIFIER;

		Object value = mc.getFieldValue(M_IDENTIFIER);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$

		return valueToReturn;
	}

	/**
	 * Applies the same 256-character limit and optional 256-byte UTF-8 limit as setM_Identifier,
	 * reporting failures under the label "Name". Null writes a VARCHAR SQLNull marker.
	 */
	public void setM_Name(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Name"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$

		Integer fieldNumber = M_NAME;
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Name", value.toString());
			} else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 256)
						throw new StringTooLongException("Name", value.toString());
				}  catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_NAME, value.toString());
		} else {
			mc.setFieldValue(M_NAME, new SQLNull(Types.VARCHAR));

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Skips null so that nothing is written at creation time; a non-null value goes through
	 * setM_Name and its length checks.
	 */
	public void createM_Name(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Name()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}
		setM_Name(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Maps both SQLNull and an unset field to null; otherwise wraps the stored String.
	 */
	public XsString getM_Name() throws OMRuntimeException {
		String METHOD = "getM_Name"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		XsString valueToReturn = null;
		Integer fieldNumber = M_NAME;

		Object value = mc.getFieldValue(M_NAME);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$

		return valueToReturn;
	}

	/**
	 * This column is wider than the name fields, so both the character count and, when enabled,
	 * the UTF-8 byte count may be at most 4000. A 4000-character value containing any multi-byte
	 * character therefore fails the byte check. Null stores a VARCHAR SQLNull marker.
	 */
	public void setM_Unformatted_Value(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Unformatted_Value"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$

		Integer fieldNumber = M_UNFORMATTED_VALUE;
		if (value != null) {
			if (value.toString().length() > 4000) {
				throw new StringTooLongException("Unformatted Value", value.toString());
			} else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 4000)
						throw new StringTooLongException("Unformatted Value", value.toString());
				}  catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_UNFORMATTED_VALUE, value.toString());
		} else {
			mc.setFieldValue(M_UNFORMATTED_VALUE, new SQLNull(Types.VARCHAR));

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Ignores null on creation and delegates any other value to setM_Unformatted_Value.
	 */
	public void createM_Unformatted_Value(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Unformatted_Value()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}
		setM_Unformatted_Value(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * SQLNull or an unset field gives null; otherwise the stored String is wrapped.
	 */
	public XsString getM_Unformatted_Value() throws OMRuntimeException {
		String METHOD = "getM_Unformatted_Value"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		XsString valueToReturn = null;
		Integer fieldNumber = M_UNFORMATTED_VALUE;

		Object value = mc.getFieldValue(M_UNFORMATTED_VALUE);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$

		return valueToReturn;
	}

	/**
	 * Applies the 4000-character limit and optional 4000-byte UTF-8 limit under the label "Value
	 * History". Null stores a VARCHAR SQLNull marker.
	 */
	public void setM_Value_History(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Value_History"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$

		Integer fieldNumber = M_VALUE_HISTORY;
		if (value != null) {
			if (value.toString().length() > 4000) {
				throw new StringTooLongException("Value History", value.toString());
			} else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 4000)
						throw new StringTooLongException("Value History", value.toString());
				}  catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_VALUE_HISTORY, value.toString());
		} else {
			mc.setFieldValue(M_VALUE_HISTORY, new SQLNull(Types.VARCHAR));

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Ignores null on creation; a non-null value goes through setM_Value_History.
	 */
	public void createM_Value_History(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Value_History()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}
		setM_Value_History(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Returns null for SQLNull or an unset field; otherwise wraps the stored String.
	 */
	public XsString getM_Value_History() throws OMRuntimeException {
		String METHOD = "getM_Value_History"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		XsString valueToReturn = null;
		Integer fieldNumber = M_VALUE_HISTORY;

		Object value = mc.getFieldValue(M_VALUE_HISTORY);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$

		return valueToReturn;
	}

	/**
	 * Writes three columns together: the TimestampZoned value at 11, the offset in minutes at 12,
	 * and the day-truncated AB_ date at 13. For a +02:00 zone the duration is 7,200,000 ms, and
	 * dividing by 60000 gives 120, which is stored both inside TimestampZoned and as a Long. A
	 * value without a zone gets a null offset and a BIGINT SQLNull.
	 */
	public void setM_Unformatted_Value_Timestamp(XsDateTime value) throws OMRuntimeException {
		String METHOD = "setM_Unformatted_Value_Timestamp"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$

		Integer fieldNumber = M_UNFORMATTED_VALUE_TIMESTMP;
		if (value != null) {
			Timestamp timestamp = value.getTimestamp();
			if (value.isTimezoned().toBoolean()) {
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				mc.setFieldValue(fieldNumber, new TimestampZoned(timestamp, timeZoneOffset));
				// fieldNumber + 1 is TZ_UNFORMATTED_VALUE_TIMESTMP, so the offset also sits in its
				// own column next to the timestamp.
				mc.setFieldValue(fieldNumber.intValue()+1, new Long(timeZoneOffset));
			} else {
				mc.setFieldValue(fieldNumber, new TimestampZoned(timestamp, null));
				mc.setFieldValue(fieldNumber.intValue()+1, new SQLNull(Types.BIGINT));
			}
			// The AB_ date comes from the timestamp's epoch milliseconds, shifted by the server
			// offset and cut to midnight in getAlphaBloxDateValue; the value's own zone offset
			// plays no part in it.
			mc.setFieldValue(fieldNumber.intValue()+2, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			// All three columns are cleared together: typed SQLNull markers for the value and the
			// offset, and a placeholder date for the AB_ column, which this class never sets to
			// SQLNull.
			mc.setFieldValue(fieldNumber, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(fieldNumber.intValue()+1, new SQLNull(Types.BIGINT));
			mc.setFieldValue(fieldNumber.intValue()+2, AB_NULL_DATE.clone());

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * On null, only the AB_ column gets the placeholder date; the value and offset columns are
	 * left unset rather than written as SQLNull.
	 */
	public void createM_Unformatted_Value_Timestamp(XsDateTime value) throws OMRuntimeException {
		String METHOD = "createM_Unformatted_Value_Timestamp()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null"); //$NON-NLS-1$
			mc.setFieldValue(AB_UNFORMATTED_VALUE_TIMESTMP, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}
		setM_Unformatted_Value_Timestamp(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Rebuilds an XsDateTime from the stored epoch milliseconds. A stored offset of 120 minutes
	 * becomes a 7,200,000 ms duration (120 × 60 × 1000), and a null offset gives an unzoned value.
	 * SQLNull, an unset field, or a TimestampZoned without a timestamp all return null.
	 */
	public XsDateTime getM_Unformatted_Value_Timestamp() throws OMRuntimeException {
		String METHOD = "getM_Unformatted_Value_Timestamp"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		XsDateTime valueToReturn = null;
		Integer fieldNumber = M_UNFORMATTED_VALUE_TIMESTMP;

		Object value = mc.getFieldValue(M_UNFORMATTED_VALUE_TIMESTMP);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}
		// The cast assumes that any non-SQLNull value in this field is a TimestampZoned, which is
		// what the setter stores.
		if (value != null && ((TimestampZoned)value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue() * 60 * 1000));
			} else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}

		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$

		return valueToReturn;
	}

	/**
	 * Applies the 4000-character limit and optional 4000-byte UTF-8 limit under the label "Value".
	 * Null stores a VARCHAR SQLNull marker.
	 */
	public void setM_Value(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Value"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$

		Integer fieldNumber = M_VALUE;
		if (value != null) {
			if (value.toString().length() > 4000) {
				throw new StringTooLongException("Value", value.toString());
			} else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 4000)
						throw new StringTooLongException("Value", value.toString());
				}  catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_VALUE, value.toString());
		} else {
			mc.setFieldValue(M_VALUE, new SQLNull(Types.VARCHAR));

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Ignores null on creation; a non-null value goes through setM_Value.
	 */
	public void createM_Value(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Value()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}
		setM_Value(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Returns null for SQLNull or an unset field; otherwise wraps the stored String.
	 */
	public XsString getM_Value() throws OMRuntimeException {
		String METHOD = "getM_Value"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		XsString valueToReturn = null;
		Integer fieldNumber = M_VALUE;

		Object value = mc.getFieldValue(M_VALUE);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$

		return valueToReturn;
	}

	/**
	 * The only string setter here that rejects null: it throws NullInNonNullableFieldException
	 * before any length check. Otherwise the 256-character limit and optional 256-byte UTF-8 limit
	 * apply under the label "Qualified Name".
	 */
	public void setM_Qualified_Name(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Qualified_Name"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$

		Integer fieldNumber = M_QUALIFIED_NAME;
		if (value == null)
			throw new NullInNonNullableFieldException();
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Qualified Name", value.toString());
			} else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 256)
						throw new StringTooLongException("Qualified Name", value.toString());
				}  catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_QUALIFIED_NAME, value.toString());
		} else {
			mc.setFieldValue(M_QUALIFIED_NAME, new SQLNull(Types.VARCHAR));

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Returns quietly on null instead of reaching the NullInNonNullableFieldException that
	 * setM_Qualified_Name would throw for the same input.
	 */
	public void createM_Qualified_Name(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Qualified_Name()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}
		setM_Qualified_Name(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Returns null for SQLNull or an unset field; otherwise wraps the stored String.
	 */
	public XsString getM_Qualified_Name() throws OMRuntimeException {
		String METHOD = "getM_Qualified_Name"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		XsString valueToReturn = null;
		Integer fieldNumber = M_QUALIFIED_NAME;

		Object value = mc.getFieldValue(M_QUALIFIED_NAME);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$

		return valueToReturn;
	}

	/**
	 * Applies the 4000-character limit and optional 4000-byte UTF-8 limit under the label "Aux
	 * Reported Value". Null stores a VARCHAR SQLNull marker.
	 */
	public void setM_Aux_Reported_Value(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Aux_Reported_Value"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$

		Integer fieldNumber = M_AUX_REPORTED_VALUE;
		if (value != null) {
			if (value.toString().length() > 4000) {
				throw new StringTooLongException("Aux Reported Value", value.toString());
			} else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 4000)
						throw new StringTooLongException("Aux Reported Value", value.toString());
				}  catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_AUX_REPORTED_VALUE, value.toString());
		} else {
			mc.setFieldValue(M_AUX_REPORTED_VALUE, new SQLNull(Types.VARCHAR));

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Ignores null on creation; a non-null value goes through setM_Aux_Reported_Value.
	 */
	public void createM_Aux_Reported_Value(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Aux_Reported_Value()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}
		setM_Aux_Reported_Value(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Returns null for SQLNull or an unset field; otherwise wraps the stored String.
	 */
	public XsString getM_Aux_Reported_Value() throws OMRuntimeException {
		String METHOD = "getM_Aux_Reported_Value"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		XsString valueToReturn = null;
		Integer fieldNumber = M_AUX_REPORTED_VALUE;

		Object value = mc.getFieldValue(M_AUX_REPORTED_VALUE);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$

		return valueToReturn;
	}

	/**
	 * Uses the same three-column scheme as setM_Unformatted_Value_Timestamp, here on indexes 17,
	 * 18 and 19. A zone of -05:00 gives -18,000,000 ms and so an offset of -300 minutes.
	 */
	public void setM_Value_Timestamp(XsDateTime value) throws OMRuntimeException {
		String METHOD = "setM_Value_Timestamp"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$

		Integer fieldNumber = M_VALUE_TIMESTAMP;
		if (value != null) {
			Timestamp timestamp = value.getTimestamp();
			if (value.isTimezoned().toBoolean()) {
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				mc.setFieldValue(fieldNumber, new TimestampZoned(timestamp, timeZoneOffset));
				// fieldNumber + 1 is TZ_VALUE_TIMESTAMP and fieldNumber + 2 is AB_VALUE_TIMESTAMP;
				// moving either column in fieldNames would make these writes land in the wrong
				// field.
				mc.setFieldValue(fieldNumber.intValue()+1, new Long(timeZoneOffset));
			} else {
				mc.setFieldValue(fieldNumber, new TimestampZoned(timestamp, null));
				mc.setFieldValue(fieldNumber.intValue()+1, new SQLNull(Types.BIGINT));
			}
			mc.setFieldValue(fieldNumber.intValue()+2, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			mc.setFieldValue(fieldNumber, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(fieldNumber.intValue()+1, new SQLNull(Types.BIGINT));
			mc.setFieldValue(fieldNumber.intValue()+2, AB_NULL_DATE.clone());

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * On null, only AB_VALUE_TIMESTAMP gets the placeholder date, as in
	 * createM_Unformatted_Value_Timestamp.
	 */
	public void createM_Value_Timestamp(XsDateTime value) throws OMRuntimeException {
		String METHOD = "createM_Value_Timestamp()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null"); //$NON-NLS-1$
			mc.setFieldValue(AB_VALUE_TIMESTAMP, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}
		setM_Value_Timestamp(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Rebuilds the XsDateTime from the stored milliseconds and the optional minute offset, for
	 * example 120 back to 7,200,000 ms. SQLNull or an unset field gives null.
	 */
	public XsDateTime getM_Value_Timestamp() throws OMRuntimeException {
		String METHOD = "getM_Value_Timestamp"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		XsDateTime valueToReturn = null;
		Integer fieldNumber = M_VALUE_TIMESTAMP;

		Object value = mc.getFieldValue(M_VALUE_TIMESTAMP);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}
		if (value != null && ((TimestampZoned)value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue() * 60 * 1000));
			} else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}

		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$

		return valueToReturn;
	}

	/**
	 * Stored as plain text with the 256-character and optional 256-byte limits. It is neither
	 * parsed nor compared with M_VALUE_TIMESTAMP, so keeping the two consistent is left to the
	 * caller.
	 */
	public void setM_Value_Timestamp_Xs_Format(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Value_Timestamp_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$

		Integer fieldNumber = M_VALUE_TIMESTAMP_XS_FORMAT;
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Value Timestamp (xs format)", value.toString());
			} else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 256)
						throw new StringTooLongException("Value Timestamp (xs format)", value.toString());
				}  catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_VALUE_TIMESTAMP_XS_FORMAT, value.toString());
		} else {
			mc.setFieldValue(M_VALUE_TIMESTAMP_XS_FORMAT, new SQLNull(Types.VARCHAR));

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Ignores null on creation; a non-null value goes through setM_Value_Timestamp_Xs_Format.
	 */
	public void createM_Value_Timestamp_Xs_Format(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Value_Timestamp_Xs_Format()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}
		setM_Value_Timestamp_Xs_Format(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Returns null for SQLNull or an unset field; otherwise wraps the stored String.
	 */
	public XsString getM_Value_Timestamp_Xs_Format() throws OMRuntimeException {
		String METHOD = "getM_Value_Timestamp_Xs_Format"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		XsString valueToReturn = null;
		Integer fieldNumber = M_VALUE_TIMESTAMP_XS_FORMAT;

		Object value = mc.getFieldValue(M_VALUE_TIMESTAMP_XS_FORMAT);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$

		return valueToReturn;
	}

	/**
	 * The field holds a Long, and an unset field reads as 0. None of this class's setters store
	 * SQLNull here, so only Long or null is expected by the cast.
	 */
	public XsInteger getC_Historical_Values() throws OMRuntimeException {
		String METHOD = "getC_Historical_Values()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		Integer fieldNumber = C_HISTORICAL_VALUES ;
		Long value = (Long) mc.getFieldValue(C_HISTORICAL_VALUES);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		return value == null ? new XsInteger(0) : new XsInteger(value.longValue());
	}



	/**
	 * Stores the count as a Long. The argument must not be null because toLong is called on it
	 * directly; this field has no null-to-SQLNull path.
	 */
	public void setC_Historical_Values(XsInteger value) throws OMRuntimeException {
		String METHOD = "setC_Historical_Values()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		Integer fieldNumber = C_HISTORICAL_VALUES ;

		mc.setFieldValue(C_HISTORICAL_VALUES, new Long(value.toLong()));

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Same effect as setC_Historical_Values. Unlike the string create methods, it does not skip
	 * null, so a null argument fails at toLong.
	 */
	public void createC_Historical_Values(XsInteger value) throws OMRuntimeException {
		String METHOD = "createC_Historical_Values()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		Integer fieldNumber = C_HISTORICAL_VALUES ;

		Long numValue = new Long(value.toLong());

		mc.setFieldValue(fieldNumber, numValue);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Encodes the flag as Long 1 for true and 0 for false; null stores a BIGINT SQLNull marker.
	 */
	public void setLastEvaluationT_Aux_Detected(XsBoolean value) throws OMRuntimeException {
		String METHOD = "setLastEvaluationT_Aux_Detected()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		Integer fieldNumber = LE_AUX_DETECTED;
		if (value != null)
			mc.setFieldValue(LE_AUX_DETECTED, new Long(value.toBoolean() ? 1 : 0));
		else {
			mc.setFieldValue(LE_AUX_DETECTED, new SQLNull(Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Delegates straight to the setter, so at creation a null is written as SQLNull instead of
	 * being skipped as the string create methods do.
	 */
	public void createLastEvaluationT_Aux_Detected(XsBoolean value) throws OMRuntimeException {
		String METHOD = "createLastEvaluationT_Aux_Detected()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		setLastEvaluationT_Aux_Detected(value);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}



	/**
	 * Has three outcomes. SQLNull gives null, an unset field gives false, and a stored Long gives
	 * true only when it equals 1, so 0 or any other number reads as false.
	 */
	public XsBoolean getLastEvaluationT_Aux_Detected() throws OMRuntimeException {
		String METHOD = "getLastEvaluationT_Aux_Detected()"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		Integer fieldNumber = LE_AUX_DETECTED;

		Object value = mc.getFieldValue(LE_AUX_DETECTED);

		if (value != null && value instanceof SQLNull)
			return null;
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
	}



	/**
	 * Persists this bean after its metrics have been set. A parent already loaded through
	 * getParentMC completes first with the same event. If addMonitoringContext deferred the
	 * insert, this call performs it and returns 1; otherwise the manager's update result is
	 * returned unchanged.
	 */
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
		String METHOD = "updateMonitoringContext()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId()); //$NON-NLS-1$
		// parent is non-null only after getParentMC has loaded it, so a bean whose parent was
		// never requested completes nothing here.
		if (parent !=null) {
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete"); //$NON-NLS-1$
			parent.complete(event);
		}

		int result = -1;

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+mc.toString()); //$NON-NLS-1$

		// a delayed insert is done on the first update
		if (mc.isInsert())
			return insertMonitoringContext();

		// SQLException is wrapped in OMRuntimeException, the exception type these methods declare;
		// every manager call in this class is wrapped the same way.
		try{
			result = mpm.updateMonitorContext(mc);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}

		// -2: nothing to update
		if (result == -2){
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update"); //$NON-NLS-1$
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result); //$NON-NLS-1$
		return result;
	}



	/**
	 * Cached parent bean, filled by getParentMC and completed by updateMonitoringContext.
	 */
	private Process_Execution parent = null; 
	/**
	 * Returns the cached parent when there is one. Otherwise, if the context records a parent, it
	 * loads that row by getParentMCIID using the BeanProcess_Execution template, wires in this
	 * bean's manager and current event, caches the result, and returns it. When there is no parent
	 * or the lookup finds none, it returns null and looks again on the next call.
	 */
	public BaseProcess_Execution getParentMC() throws OMRuntimeException{
		String METHOD = "getParentMC"; //$NON-NLS-1$



		if (parent != null) {	
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: " + parent.getPersistentInstanceID()); //$NON-NLS-1$
			return parent;
		}


		//retrieving parent if any
		if (mc.hasParent()) {
			try {

				MonitorContext pmc = mpm.getParentMonitorContext(BeanProcess_Execution.getMonitorContextTemplate(), getParentMCIID());
				if (pmc!=null){
					parent = new BeanProcess_Execution(getConfig());
					parent.setMonitoringContext(pmc);
					parent.setMonitorPersistentMgr(mpm);
					// The parent receives the same current event as this child, so work done on it
					// during completion sees that event.
					parent.setCurrentEvent(currentEvent);
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: " + parent.getPersistentInstanceID()); //$NON-NLS-1$
					return parent;
				}
			} catch (SQLException sql) {
				throw new OMRuntimeException(sql);
			}
		}
		//there is no parent or can not return parent
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent"); //$NON-NLS-1$




		return null;

	}





	/**
	 * Queries value-history children whose parent key is instanceID, so the query runs with -1
	 * before an insert. Each returned context is wrapped in a new bean that shares this bean's
	 * manager and config.
	 */
	public Collection<BaseProcess_Execution_Variable_Value_History> getNonTerminatedMCIs_Process_Execution_Variable_Value_History() throws OMRuntimeException{
		Collection<BaseProcess_Execution_Variable_Value_History> ret = new ArrayList<BaseProcess_Execution_Variable_Value_History>();


		List<MonitorContext> children;
		try {
			// 0: non-terminated children only
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_Variable_Value_History.getMonitorContextTemplate(), instanceID, (short) 0);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		// The loop variable is named mc and shadows the field, so inside this loop mc is the child
		// context, not this bean's row.
		for (MonitorContext mc: children) {
			Process_Execution_Variable_Value_History instance = new BeanProcess_Execution_Variable_Value_History(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;
	}

	/**
	 * Same as the non-terminated variant but with flag 2, so terminated children are included too.
	 * New beans are built on every call; nothing is cached.
	 */
	public Collection<BaseProcess_Execution_Variable_Value_History> getAllMCIs_Process_Execution_Variable_Value_History() throws OMRuntimeException{
		Collection<BaseProcess_Execution_Variable_Value_History> ret = new ArrayList<BaseProcess_Execution_Variable_Value_History>();

		List<MonitorContext> children;
		try {
			// 2: all children
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_Variable_Value_History.getMonitorContextTemplate(), instanceID, (short) 2);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		for (MonitorContext mc: children) {
			Process_Execution_Variable_Value_History instance = new BeanProcess_Execution_Variable_Value_History(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;
	}
	
	/**
	 * Only the non-terminated value-history children are gathered here, widened to the generic
	 * interface in a new list.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()throws OMRuntimeException {
		List<BaseMonitoringContextInterface> collection = new ArrayList<BaseMonitoringContextInterface> ();

		collection.addAll(getNonTerminatedMCIs_Process_Execution_Variable_Value_History());


		return collection;

	}

	/**
	 * Must run once on a new bean before updateMonitoringContext, and creationTime must not be
	 * null because its milliseconds feed the AB_ creation date. The termination columns start at
	 * their placeholders and the delete flag at false. The manager then resolves the parent from
	 * parentQuery and its parameters and records the outcome in the context status. With
	 * upfrontAdd the row is inserted now; otherwise the insert waits for the first
	 * updateMonitoringContext call.
	 */
	public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
		String METHOD = "addMonitoringContext()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		getMonitoringContext().setFieldValueInit(CREATION_TIME, creationTime);
		getMonitoringContext().setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));

		// setTerminationTime(null) fills both TERMINATION_TIME and AB_TERMINATION_TIME, so a fresh
		// row starts with the same placeholders used whenever no termination time is set.
		setTerminationTime(null);
		getMonitoringContext().setReadyForDelete(false);


		//find parent(s)
		try{

			// The outcome of the parent lookup is read from the context's status right after this
			// call, not from a return value.
			mpm.getParentMCIID(getMonitoringContext(), parentQuery, parentQueryParameters);
			// status 2: no parent found
			if (getMonitoringContext().getStatus() == 2) {
				NoParentFoundException outError = new NoParentFoundException("No Parent Monitoring Context was found for " + this.MC_DEF_ID);
				throw outError;
			}
			// status 3: more than one parent found
			if (getMonitoringContext().getStatus() == 3){
				MultipleParentsFoundException outError = new MultipleParentsFoundException(getMonitoringContext().getContextIds(), "More then one Parent Monitoring Context was found for " + this.MC_DEF_ID);
				throw outError;
			}
		} catch (SQLException e){
			throw new OMRuntimeException(e);
		}

		// Either exception above is thrown before this point, so a bean without exactly one parent
		// is neither inserted nor flagged for a deferred insert.
		if (upfrontAdd) {			
			insertMonitoringContext();			
		} else {
			//delay insert until metric set
			getMonitoringContext().setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert"); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$

	}

	/**
	 * Writes the row through the manager and adopts the context it returns. A non-null
	 * checkRequired result names a metric; it is logged as CWMRT0073E with the model id, the label
	 * "Process Execution Variable", the model version, "new" and that metric name, and the insert
	 * still goes ahead. Always returns 1, which updateMonitoringContext passes back for a deferred
	 * insert.
	 */
	private int insertMonitoringContext() throws OMRuntimeException {
		String METHOD = "insertMonitoringContext"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance"); //$NON-NLS-1$
		}

		String metricName = getMonitoringContext().checkRequired();
		if (metricName != null) {

			// The argument order must match the placeholders of the CWMRT0073E message in the
			// logger's bundle.
			Object[] t = { getConfig().getModelID() ,"Process Execution Variable", getConfig().getModelVersion(), "new", metricName  };

			if (logger.isLoggable(WsLevel.SEVERE))
				LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", t);
		}


		// insert the instance; the returned context carries the new MCIID
		try {
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		// instanceID is refreshed here so child queries and getContextInstanceID use the new key
		// instead of -1.
		instanceID = mc.getMciId();
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);

		return 1;
	}




	/**
	 * Builds a bean around an existing row, as done for the parent and child beans in this class:
	 * it takes over the context and its MCIID. contextInstanceID is not touched, so a value built
	 * earlier by getContextInstanceID is kept.
	 */
	public void setMonitoringContext(MonitorContext context) {
		String METHOD = "setMonitoringContext()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "setting instanceID=" + context.getMciId()); //$NON-NLS-1$
		}

		this.instanceID = context.getMciId();
		mc = context;
	}

	/**
	 * Returns the live context itself; changes made through it are what updateMonitoringContext
	 * later persists.
	 */
	public MonitorContext getMonitoringContext() {
		return mc; 
	}

	/**
	 * Builds a new, empty context with this type's schema and table each time. It serves as the
	 * query template in manager lookups, the way this class uses the templates of
	 * BeanProcess_Execution and the value-history bean.
	 */
	public static MonitorContext getMonitorContextTemplate() {
		return new MonitorContext("GLOBAL_PROCESS_MONITOR",
				"MCT_PRCSSXCTNVR_20100428000000", fieldNames, metricUsage, metricTypes);
	} 


	/**
	 * Built from instanceID on the first call where instanceID is positive, then returned
	 * unchanged. Before that it returns null, for example while instanceID is still -1.
	 */
	public XsInteger getContextInstanceID() {
		if (contextInstanceID  == null && instanceID > 0) {
			contextInstanceID = new XsInteger(instanceID);
		}
		return contextInstanceID;
	}
	/**
	 * @return  the instanceID
	 */

	public long getPersistentInstanceID() {
		return instanceID;
	}


	/**
	 * Convenience for callers that only mark the bean as deletable; it cannot clear the flag.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
		setIsReadyForDeletion(new XsBoolean(true));
	}


	/**
	 * The flag is written through mc.setReadyForDelete and read back here from READY_FOR_DELETE as
	 * a Long: 1 gives true, any other number or an unset field gives false.
	 */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
		String METHOD = "getIsReadyForDeletion()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		Object value  = mc.getFieldValue(READY_FOR_DELETE);
		XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :"+isReadyForDeletion); 
		return isReadyForDeletion;
	}


	/**
	 * The argument must not be null because toBoolean is called on it directly.
	 */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
		String METHOD = "setIsReadyForDeletion()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}

	/**
	 * Returns null while the instance carries the "not terminated" placeholder date.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException {
		String METHOD = "getTerminationTime()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$


		Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time = value == null ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		// The date component is compared as text. Any stored value whose date reads "9999-01-01"
		// is reported as null, just like an unset field, whatever its time of day.
		return (termination_time == null || (termination_time.getDateComponent().toString()).equals("9999-01-01")) ? null : termination_time;

	}

	/**
	 * Writes the AB_ column first and then TERMINATION_TIME. Null stores clones of both
	 * placeholders, so the shared constants are never handed to the context.
	 */
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
		String METHOD = "setTerminationTime()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		Timestamp valueToSet = null;
		if (value != null) {
			valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
		} else {
			valueToSet = (Timestamp)TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
		}
		mc.setFieldValue(TERMINATION_TIME, valueToSet);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}

	/**
	 * Returns the timestamp that addMonitoringContext stored, or null when the context lacks it.
	 * Unlike getTerminationTime, no placeholder is filtered out.
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException {
		String METHOD = "getCreationTime()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time = value == null ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		return creation_time ;
	}

	/**
	 * Returns the raw Long from PARENT_MCIID, or null when unset; getParentMC passes it straight
	 * to the manager.
	 */
	public Long getParentMCIID() throws OMRuntimeException {
		String METHOD = "getParentMCIID"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$



		Long value = (Long)mc.getFieldValue(PARENT_MCIID);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		return value ;
	}

	/**
	 * setMonitorPersistentMgr
	 */

	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {

		// The same manager is handed to the parent and child beans built by this one, so it must
		// be set before getParentMC or any child query.
		this.mpm = mpm;
	}


	/**
	 * Offset of the server's default time zone, in milliseconds, at the given time.
	 */
	protected long getServerTimeZoneOffset(long date) {
		// Get the server offset for DST for this instance
		return TimeZone.getDefault().getOffset(date);
	}

	/**
	 * Generate a new date that will be used as an AlphaBlox metric value whose timestamp
	 * information needs to be offset in the AB UTC framework.
	 */
	protected java.util.Date getAlphaBloxDateValue(long date) {
		// Shifting by the server offset and then reading the fields in UTC gives server-local
		// wall-clock fields. With a server at UTC+2, an instant at 23:00 UTC becomes 01:00 on the
		// next day and is cut to that day's midnight, so the result is the server's local date.
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		//to ensure we don't split up the dates into multiple day/hour combinations,
		//always zero the hour/min/sec/msec
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);

		// The Date here is java.sql.Date, through the import, which is a subclass of the declared
		// java.util.Date return type.
		return new Date(alphaBloxCalendar.getTimeInMillis());
	}
	protected java.sql.Time getAlphaBloxTimeValue(long date) {
		// This keeps only the time of day. The date is forced to 1 January of year 1 AD (0001 is
		// an octal literal equal to 1), so values from different days compare by time alone. The
		// offset is taken at the given instant.
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		//we want to store this ms value in the sql Time field (we need to make the time a known start date value)
		//setTimeInMillis sets the current  time, now we need the date portion to be uniform
		//so comparisions on historical info is not skewd
		alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));

		alphaBloxCalendar.set(Calendar.YEAR, 0001);
		alphaBloxCalendar.set(Calendar.MONTH, Calendar.JANUARY);
		alphaBloxCalendar.set(Calendar.DATE, 1);

		// Seconds are kept and only milliseconds are zeroed, so a time of 14:35:20.789 becomes
		// 14:35:20.000.
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);

		// A Gregorian calendar counts years within an era, so setting AD explicitly makes year 1
		// unambiguous.
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);

		// The milliseconds of a year-1 date lie long before 1970, so the value handed to Time is
		// negative; only its time-of-day fields carry meaning.
		return new Time(alphaBloxCalendar.getTimeInMillis());
	}

	/**
	 * Generate a new timestamp that will be used as an AlphaBlox metric value whose timestamp
	 * information needs to be offset in the AB UTC framework.
	 */
	protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
		// Unlike the date variant, nothing is cut off here: with a +2 hour server offset, the
		// instant simply moves 7,200,000 ms later.
		return new Timestamp(date + getServerTimeZoneOffset(date));
	}
}
