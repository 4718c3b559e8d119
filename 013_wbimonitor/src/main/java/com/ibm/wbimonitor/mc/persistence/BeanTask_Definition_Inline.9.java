/*
 * Reads and writes one group of metric columns of a monitoring-context record, held in a
 * MonitorContext and addressed by fixed slot indexes 55 to 61. Setters check and convert each
 * value before storing it. Durations must be day-time durations and are stored as a millisecond
 * Long. Strings are checked against a column limit of 64 or 4000 characters, and optionally the
 * same limit in UTF-8 bytes. Null is stored as an SQLNull that carries the JDBC type. Create
 * methods ignore null and otherwise call the matching setter. Getters turn SQLNull back into null
 * and rebuild the typed value, turning durations from milliseconds back into seconds.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Definition_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Implements Task_Definition_Inline over the inherited bean state. The static column tables
 * fieldNames, metricUsage and metricTypes are reached through this class name and given to the
 * MonitorContext below, so the slot numbers used by every accessor must match their positions in
 * those tables.
 */
public class BeanTask_Definition_Inline extends BaseBeanTask_Definition_Inline implements
		Task_Definition_Inline {

	/**
	 * An instance field, so the suffix is the value of beanCount when this object is initialized.
	 * Every logp call passes it as the source class, which tells log lines from different
	 * instances apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline:"+ beanCount; //$NON-NLS-1$
	/**
	 * Shared by all instances and bound to a resource bundle. Each log call below is guarded by
	 * isLoggable(FINER), so the message strings are built only when that level is on.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Holds this instance's field values in indexed slots, built from two identifier strings and
	 * the three column tables. Each getter and setter in this class reads or writes it by an
	 * integer index and never by name.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TSKDFNTNNLN_20100428000000", //$NON-NLS-1$ //$NON-NLS-2$
			BeanTask_Definition_Inline.fieldNames, BeanTask_Definition_Inline.metricUsage,
			BeanTask_Definition_Inline.metricTypes);

	/**
	 * A null argument returns before anything is written, so a slot that is already set keeps its
	 * value. Only the setter can store an SQLNull.
	 */
	public void createM_Max_Total_Duration(XsDuration value) throws OMRuntimeException
	{
		final String METHOD = "createM_Max_Total_Duration()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value); //$NON-NLS-1$

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}

		// Validation and conversion are left to the setter, so this method throws whatever that
		// setter throws.
		this.setM_Max_Total_Duration(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}
	/**
	 * Reads slot 55, the same slot the max total duration setter writes as milliseconds.
	 */
	public XsDuration getM_Max_Total_Duration() throws OMRuntimeException
	{
		final String METHOD = "getM_Max_Total_Duration"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		final int index = 55;
		XsDuration valueToReturn = null;


		// Two kinds of null reach this point. A slot never written yields plain null, and a slot
		// set to null holds an SQLNull. Both give a null result, one through the early return and
		// one through the ternary below.
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}

		// stored as milliseconds
		valueToReturn = (value==null)?null:new XsDuration( new XsDecimal(((Long) value).longValue()).divide( new XsDecimal(1000L)));
		// The conversion above casts the slot to Long and divides by 1000. A stored 90500 becomes
		// the decimal 90.5, which is passed to the XsDuration constructor.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		return valueToReturn;
	}
	/**
	 * Slot 56 holds a string of at most 64 characters. Null stores SQLNull(VARCHAR) instead of
	 * leaving the slot empty.
	 */
	public void setM_Avg_Waiting_Duration_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "setM_Avg_Waiting_Duration_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		final int index = 56;


		if (value != null) {
			// The character count is checked every time. It can pass while the encoded form is
			// still too long, because one character may take up to four UTF-8 bytes.
			if (value.toString().length() > 64) {
				throw new StringTooLongException("Avg Waiting Duration (xs format)",value.toString());  //$NON-NLS-1$
			}
			// The byte-length check runs only when the error-handling configuration asks for it.
			// For example, 40 two-byte characters pass the 64-character test but come to 80 bytes,
			// and only this branch rejects them.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int length = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if ( length > 64) {
						throw new StringTooLongException("Avg Waiting Duration (xs format)",value.toString());  //$NON-NLS-1$
					}
				} catch (UnsupportedEncodingException e) {
					// Every Java platform must support UTF-8, so this wrapper turns the checked
					// exception into the runtime type the method declares.
					throw new OMRuntimeException(e);
				}
			}
			// The literal 56 repeats the local index. Both must stay equal to the getter's index
			// for the value to round-trip.
			mc.setFieldValue(56, value.toString());
		} else {
			// The SQLNull keeps the VARCHAR type, so a null can still be bound to this column with
			// the right JDBC type.
			mc.setFieldValue(56, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}
	/**
	 * Same skip-on-null pattern as the other create methods, so an existing slot 56 value is never
	 * cleared through this path.
	 */
	public void createM_Avg_Waiting_Duration_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Avg_Waiting_Duration_Xs_Format()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}

		this.setM_Avg_Waiting_Duration_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}
	/**
	 * Returns slot 56 wrapped in a new XsString. It gives null both when the slot was never set
	 * and when it holds an SQLNull.
	 */
	public XsString getM_Avg_Waiting_Duration_Xs_Format() throws OMRuntimeException
	{
		final String METHOD = "getM_Avg_Waiting_Duration_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		final int index = 56;
		XsString valueToReturn = null;


		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}

		// Assumes the slot holds a String, which the matching setter always writes for non-null
		// input.
		valueToReturn = (value==null)?null:new XsString( (String) value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		return valueToReturn;
	}
	/**
	 * Slot 57 stores the duration as a millisecond Long, and the getter divides it by 1000 to read
	 * it back.
	 */
	public void setM_Max_Waiting_Duration(XsDuration value) throws OMRuntimeException
	{
		final String METHOD = "setM_Max_Waiting_Duration"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value); //$NON-NLS-1$
		final int index = 57;


		if (value != null) {
			// In XML Schema, a duration with year or month parts has no fixed length in
			// milliseconds. Such values are rejected with IllegalArgumentException before anything
			// is written.
			if (!value.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration "+value+", because it is not a day-time duration."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Stores the millisecond count as a Long, the type the getter later casts to. Any
			// other numeric type here would fail that cast.
			mc.setFieldValue(57, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// A null duration becomes SQLNull(BIGINT), matching the column type of the non-null
			// Long.
			mc.setFieldValue(57, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}
	/**
	 * The day-time duration check happens only in the setter, so a non-null year-month duration
	 * passed here also ends in IllegalArgumentException.
	 */
	public void createM_Max_Waiting_Duration(XsDuration value) throws OMRuntimeException
	{
		final String METHOD = "createM_Max_Waiting_Duration()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value); //$NON-NLS-1$

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}

		this.setM_Max_Waiting_Duration(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}
	/**
	 * Mirrors the max total duration getter on slot 57: 1500 stored milliseconds read back as the
	 * decimal 1.5.
	 */
	public XsDuration getM_Max_Waiting_Duration() throws OMRuntimeException
	{
		final String METHOD = "getM_Max_Waiting_Duration"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		final int index = 57;
		XsDuration valueToReturn = null;


		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}

		// stored as milliseconds
		valueToReturn = (value==null)?null:new XsDuration( new XsDecimal(((Long) value).longValue()).divide( new XsDecimal(1000L)));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		return valueToReturn;
	}
	/**
	 * Slot 58 uses the same 64-character limit and the same optional UTF-8 byte check as slot 56.
	 * Only the field label in the exception message differs.
	 */
	public void setM_Sum_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "setM_Sum_Total_Duration_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		final int index = 58;


		if (value != null) {
			if (value.toString().length() > 64) {
				throw new StringTooLongException("Sum Total Duration (xs format)",value.toString());  //$NON-NLS-1$
			}
			// The configuration is looked up on every call, so a change to the flag applies to the
			// next write.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int length = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if ( length > 64) {
						throw new StringTooLongException("Sum Total Duration (xs format)",value.toString());  //$NON-NLS-1$
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(58, value.toString());
		} else {
			mc.setFieldValue(58, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}
	/**
	 * Delegates to the slot 58 setter only for non-null input.
	 */
	public void createM_Sum_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Sum_Total_Duration_Xs_Format()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}

		this.setM_Sum_Total_Duration_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}
	/**
	 * Reads slot 58 without checking its length, since the limits are enforced only when writing.
	 */
	public XsString getM_Sum_Total_Duration_Xs_Format() throws OMRuntimeException
	{
		final String METHOD = "getM_Sum_Total_Duration_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		final int index = 58;
		XsString valueToReturn = null;


		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}

		valueToReturn = (value==null)?null:new XsString( (String) value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		return valueToReturn;
	}
	/**
	 * Slot 59 has the same 64-character and optional 64-byte limits. A longer value throws
	 * StringTooLongException, and the slot keeps its earlier value.
	 */
	public void setM_Latest_Audit_Event_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "setM_Latest_Audit_Event_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		final int index = 59;


		if (value != null) {
			if (value.toString().length() > 64) {
				throw new StringTooLongException("Latest Audit Event (xs format)",value.toString());  //$NON-NLS-1$
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int length = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if ( length > 64) {
						throw new StringTooLongException("Latest Audit Event (xs format)",value.toString());  //$NON-NLS-1$
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(59, value.toString());
		} else {
			mc.setFieldValue(59, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}
	/**
	 * A null argument leaves slot 59 untouched rather than storing an SQLNull.
	 */
	public void createM_Latest_Audit_Event_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Latest_Audit_Event_Xs_Format()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}

		this.setM_Latest_Audit_Event_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}
	/**
	 * Gives null for both an unset slot 59 and an SQLNull, so callers cannot tell the two apart.
	 */
	public XsString getM_Latest_Audit_Event_Xs_Format() throws OMRuntimeException
	{
		final String METHOD = "getM_Latest_Audit_Event_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		final int index = 59;
		XsString valueToReturn = null;


		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}

		valueToReturn = (value==null)?null:new XsString( (String) value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		return valueToReturn;
	}
	/**
	 * Slot 60 allows up to 4000 characters, and the same number of bytes when the byte check is
	 * on. A 3000-character string of three-byte characters passes the first test but is rejected
	 * by the second at 9000 bytes.
	 */
	public void setM_Aux_Candidate_Min_Working_Durations(XsString value) throws OMRuntimeException
	{
		final String METHOD = "setM_Aux_Candidate_Min_Working_Durations"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		final int index = 60;


		if (value != null) {
			if (value.toString().length() > 4000) {
				throw new StringTooLongException("Aux Candidate Min Working Durations",value.toString());  //$NON-NLS-1$
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int length = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if ( length > 4000) {
						throw new StringTooLongException("Aux Candidate Min Working Durations",value.toString());  //$NON-NLS-1$
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			// Stores the plain Java string, not the XsString, and the getter wraps it again on
			// read.
			mc.setFieldValue(60, value.toString());
		} else {
			mc.setFieldValue(60, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}
	/**
	 * Delegates to the slot 60 setter only for non-null input, so its 4000 limit applies here too.
	 */
	public void createM_Aux_Candidate_Min_Working_Durations(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Aux_Candidate_Min_Working_Durations()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
			return;
		}

		this.setM_Aux_Candidate_Min_Working_Durations(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}
	/**
	 * Reads slot 60 back as XsString, casting the stored object to String.
	 */
	public XsString getM_Aux_Candidate_Min_Working_Durations() throws OMRuntimeException
	{
		final String METHOD = "getM_Aux_Candidate_Min_Working_Durations"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		final int index = 60;
		XsString valueToReturn = null;


		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		}

		valueToReturn = (value==null)?null:new XsString( (String) value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		return valueToReturn;
	}
	/**
	 * Slot 61 follows the same pattern as slot 57: it accepts only day-time durations, stores them
	 * as a millisecond Long, and stores null as SQLNull(BIGINT).
	 */
	public void setM_StdDev_Total_Duration(XsDuration value) throws OMRuntimeException
	{
		final String METHOD = "setM_StdDev_Total_Duration"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value); //$NON-NLS-1$
		final int index = 61;


		if (value != null) {
			if (!value.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration "+value+", because it is not a day-time duration."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// The value goes through toLong, and the literal 61 must stay equal to the local index
			// for any getter of this slot to find it.
			mc.setFieldValue(61, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			mc.setFieldValue(61, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
	}
}
