/*
 * Holds process-execution field values in one MonitorContext, using fixed slot numbers 37 to 44,
 * and moves them between XsString or XsDateTime arguments and the plain values stored there.
 * String setters check the length in characters and, if the error-handling config enables it, in
 * UTF-8 bytes. They then store the plain String, or a VARCHAR SQLNull for null. Getters read the
 * slot back, return null for SQLNull or an empty slot, and wrap strings in a new XsString. Create
 * methods do nothing for null input and otherwise call the matching setter; the date create also
 * writes a placeholder date. The date setter fills three slots together: timestamp, zone offset
 * and a derived date.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Date;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Accessors for the process-execution auxiliary and definition string and date fields,
 * each with set, create and get methods that log their entry and exit.
 */
public class BeanProcess_Execution extends BaseBeanProcess_Execution implements Process_Execution {
	
	/**
	 * Instance field built at construction, so it captures the value of beanCount at that moment.
	 * Each bean passes it as the source-class argument of logp, which lets log records from
	 * different instances be told apart.
	 */
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution:" + beanCount;
	/**
	 * Static and shared by every instance, bound to the runtimeMessages resource bundle; callers
	 * check isLoggable(FINER) first so the message strings are only concatenated when they will be
	 * logged.
	 */
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution",
				"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Placeholder date holding the same millisecond time as TERMINATION_NULL. Because
	 * java.sql.Date is mutable, it is cloned each time it is stored, so nothing written into mc
	 * shares this object.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
	
	/**
	 * Single store for all slot values read and written by this class; its contents persist across
	 * calls on the same bean, so a set followed by a get returns what was set. Built from two
	 * identifying strings and the class's fieldNames, metricUsage and metricTypes arrays.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR",
			"MCT_PROCESSXCTN_20100428000000", BeanProcess_Execution.fieldNames, BeanProcess_Execution.metricUsage, BeanProcess_Execution.metricTypes);
	
	/**
	 * {@inheritDoc}
	 */
	public void setM_Correlation_Sets(XsString value) throws OMRuntimeException
	{
		String METHOD = "setM_Correlation_Sets";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" +
					" with XsString " + 
					" value: " + value);
		
		// The slot number is also written as a literal in the mc calls below; changing the slot
		// means changing every literal 37 in this setter and in the matching getter.
		final int index = 37;
		
		// Value can be null.
		if (value != null)
		{
			// Character check comes first and always runs; with a 4000 limit, a 4001-character
			// string throws StringTooLongException before anything is written to the slot.
			if(value.toString().length() > 4000) { throw new StringTooLongException("Correlation Sets", value.toString()); }
			// The byte check is optional. When disabled, a string within the character limit is
			// stored no matter how large its UTF-8 encoding is.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try
				{
					// Example: 2500 characters that each take two UTF-8 bytes pass the character
					// check (2500 ≤ 4000) but encode to 5000 bytes, so this check throws. UTF-8
					// support is required of every Java platform, so the catch below only
					// satisfies the checked exception.
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 4000) { throw new StringTooLongException("Correlation Sets", value.toString()); }
				} catch (java.io.UnsupportedEncodingException e) { throw new OMRuntimeException(e); }
			}
			// Stores the plain String rather than the XsString, which is why the getter builds a
			// new XsString on each read.
			mc.setFieldValue(37,value.toString());
		} else {
			// Null is stored as a typed SQLNull marker rather than Java null, so the slot records
			// both that it is empty and that its SQL type is VARCHAR.
			mc.setFieldValue(37, new SQLNull(Types.VARCHAR));	
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void createM_Correlation_Sets(XsString value) throws OMRuntimeException 
	{
		String METHOD = "createM_Correlation_Sets()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" +
					" with XsString " + 
					" value: " + value);

		// Unlike the setter, a null argument leaves the slot untouched instead of writing SQLNull,
		// so create cannot clear a value that was already set.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		setM_Correlation_Sets(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * {@inheritDoc}
	 */
	public XsString getM_Correlation_Sets() throws OMRuntimeException 
	{
		String METHOD = "getM_Correlation_Sets";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		final int index = 37;
		// Get the value from the context
		XsString valueToReturn = null;
		// The slot holds either a String written by the setter, an SQLNull marker, or Java null if
		// nothing was ever stored; the cast below assumes nothing else is ever put here.
		Object value = mc.getFieldValue(37);
		if(value != null && (value instanceof SQLNull)) {
			// This is SQL NULL, return null
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" + " -- value is null");
			return null;
		}
		// An empty slot and an SQLNull slot both come back as null, so callers cannot tell "never
		// set" from "set to null".
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setM_Aux_Last_Event_Timestamp_Xs_Format(XsString value) throws OMRuntimeException
	{
		String METHOD = "setM_Aux_Last_Event_Timestamp_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" +
					" with XsString " + 
					" value: " + value);
		
		final int index = 38;
		
		// Value can be null.
		if (value != null)
		{
			// Same two-step check as the other string fields, but with a 64 limit: a 65-character
			// string throws, and so does a 40-character string whose UTF-8 form exceeds 64 bytes
			// when the byte check is enabled.
			if(value.toString().length() > 64) { throw new StringTooLongException("Aux Last Event Timestamp (xs format)", value.toString()); }
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 64) { throw new StringTooLongException("Aux Last Event Timestamp (xs format)", value.toString()); }
				} catch (java.io.UnsupportedEncodingException e) { throw new OMRuntimeException(e); }
			}
			mc.setFieldValue(38,value.toString());
		} else {
			mc.setFieldValue(38, new SQLNull(Types.VARCHAR));	
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void createM_Aux_Last_Event_Timestamp_Xs_Format(XsString value) throws OMRuntimeException 
	{
		String METHOD = "createM_Aux_Last_Event_Timestamp_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" +
					" with XsString " + 
					" value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		setM_Aux_Last_Event_Timestamp_Xs_Format(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * {@inheritDoc}
	 */
	public XsString getM_Aux_Last_Event_Timestamp_Xs_Format() throws OMRuntimeException 
	{
		String METHOD = "getM_Aux_Last_Event_Timestamp_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		final int index = 38;
		// Get the value from the context
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(38);
		if(value != null && (value instanceof SQLNull)) {
			// This is SQL NULL, return null
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" + " -- value is null");
			return null;
		}
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setM_Process_Definition_Identifier(XsString value) throws OMRuntimeException
	{
		String METHOD = "setM_Process_Definition_Identifier";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" +
					" with XsString " + 
					" value: " + value);
		
		// This field is non-nullable: a null argument throws NullInNonNullableFieldException
		// before any slot is written, so the slot keeps whatever it held before the call.
		final int index = 39;
		
		// Value can NOT be null.
		if (value == null) { throw new NullInNonNullableFieldException(); }
		
		if (value != null)
		{
			// Limit is 256 here, the same as the name and principal fields.
			if(value.toString().length() > 256) { throw new StringTooLongException("Process Definition Identifier", value.toString()); }
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256) { throw new StringTooLongException("Process Definition Identifier", value.toString()); }
				} catch (java.io.UnsupportedEncodingException e) { throw new OMRuntimeException(e); }
			}
			mc.setFieldValue(39,value.toString());
		} else {
			mc.setFieldValue(39, new SQLNull(Types.VARCHAR));	
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void createM_Process_Definition_Identifier(XsString value) throws OMRuntimeException 
	{
		String METHOD = "createM_Process_Definition_Identifier()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" +
					" with XsString " + 
					" value: " + value);

		// Create returns silently on null, while calling the setter directly with null would
		// throw.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		setM_Process_Definition_Identifier(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * {@inheritDoc}
	 */
	public XsString getM_Process_Definition_Identifier() throws OMRuntimeException 
	{
		String METHOD = "getM_Process_Definition_Identifier";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		final int index = 39;
		// Get the value from the context
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(39);
		if(value != null && (value instanceof SQLNull)) {
			// This is SQL NULL, return null
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" + " -- value is null");
			return null;
		}
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setM_Process_Definition_Name(XsString value) throws OMRuntimeException
	{
		String METHOD = "setM_Process_Definition_Name";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" +
					" with XsString " + 
					" value: " + value);
		
		// Also non-nullable; it follows the same throw-on-null rule as the definition identifier.
		final int index = 40;
		
		// Value can NOT be null.
		if (value == null) { throw new NullInNonNullableFieldException(); }
		
		if (value != null)
		{
			// Example: a 200-character name made of three-byte UTF-8 characters passes the
			// character check but encodes to 600 bytes, so it is rejected when the byte check is
			// enabled.
			if(value.toString().length() > 256) { throw new StringTooLongException("Process Definition Name", value.toString()); }
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256) { throw new StringTooLongException("Process Definition Name", value.toString()); }
				} catch (java.io.UnsupportedEncodingException e) { throw new OMRuntimeException(e); }
			}
			mc.setFieldValue(40,value.toString());
		} else {
			mc.setFieldValue(40, new SQLNull(Types.VARCHAR));	
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void createM_Process_Definition_Name(XsString value) throws OMRuntimeException 
	{
		String METHOD = "createM_Process_Definition_Name()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" +
					" with XsString " + 
					" value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		setM_Process_Definition_Name(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * {@inheritDoc}
	 */
	public XsString getM_Process_Definition_Name() throws OMRuntimeException 
	{
		String METHOD = "getM_Process_Definition_Name";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		final int index = 40;
		// Get the value from the context
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(40);
		if(value != null && (value instanceof SQLNull)) {
			// This is SQL NULL, return null
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" + " -- value is null");
			return null;
		}
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setM_Aux_Last_Event_Principal(XsString value) throws OMRuntimeException
	{
		String METHOD = "setM_Aux_Last_Event_Principal";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" +
					" with XsString " + 
					" value: " + value);
		
		final int index = 41;
		
		// Value can be null.
		if (value != null)
		{
			// This field may be null; a null argument is stored as a VARCHAR SQLNull.
			if(value.toString().length() > 256) { throw new StringTooLongException("Aux Last Event Principal", value.toString()); }
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256) { throw new StringTooLongException("Aux Last Event Principal", value.toString()); }
				} catch (java.io.UnsupportedEncodingException e) { throw new OMRuntimeException(e); }
			}
			mc.setFieldValue(41,value.toString());
		} else {
			mc.setFieldValue(41, new SQLNull(Types.VARCHAR));	
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void createM_Aux_Last_Event_Principal(XsString value) throws OMRuntimeException 
	{
		String METHOD = "createM_Aux_Last_Event_Principal()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" +
					" with XsString " + 
					" value: " + value);

		// Null input skips the setter, so an existing principal value is kept rather than cleared.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		setM_Aux_Last_Event_Principal(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * {@inheritDoc}
	 */
	public XsString getM_Aux_Last_Event_Principal() throws OMRuntimeException 
	{
		String METHOD = "getM_Aux_Last_Event_Principal";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		
		final int index = 41;
		// Get the value from the context
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(41);
		if(value != null && (value instanceof SQLNull)) {
			// This is SQL NULL, return null
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" + " -- value is null");
			return null;
		}
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setM_Aux_Empty_DateTime(XsDateTime value) throws OMRuntimeException
	{
		String METHOD = "setM_Aux_Empty_DateTime";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" +
					" with XsDateTime " + 
					" value: " + value);
		
		// A date-time fills three slots, 42 to 44, and every branch below writes all three so they
		// never describe different values.
		final int index = 42;
		
		// value can be null
		if (value != null)
		{
			java.sql.Timestamp ts = value.getTimestamp();
			if (value.isTimezoned().toBoolean())
			{
				// Offset is converted from milliseconds to whole minutes by integer division. For
				// a +05:30 zone: 19,800,000 / 60000 = 330. A -00:30 zone gives -30, because
				// division truncates toward zero.
				Long offset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				// Slot 42 keeps the timestamp together with its offset, and slot 43 holds the
				// offset alone as a Long.
				mc.setFieldValue(42, new TimestampZoned(ts, offset.longValue()));
				mc.setFieldValue(43, offset);
			} else {
				// A value without a zone stores a null offset inside TimestampZoned and a BIGINT
				// SQLNull in the offset slot.
				mc.setFieldValue(42, new TimestampZoned(ts, null));
				mc.setFieldValue(43, new SQLNull(Types.BIGINT));
			}
			
			// Slot 44 takes the result of getAlphaBloxDateValue for the timestamp's epoch
			// milliseconds; it is written for both the zoned and the unzoned case.
			mc.setFieldValue(44, getAlphaBloxDateValue(ts.getTime()));
		} else {
			// Null clears the timestamp and offset with typed SQLNull markers. The derived slot
			// gets a copy of the placeholder date instead, so slot 44 never holds SQLNull after
			// this setter runs.
			mc.setFieldValue(42, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(43, new SQLNull(Types.BIGINT));
			mc.setFieldValue(44, AB_NULL_DATE.clone());
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void createM_Aux_Empty_DateTime(XsDateTime value) throws OMRuntimeException 
	{
		String METHOD = "createM_Aux_Empty_DateTime()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" +
					" with XsDateTime " + 
					" value: " + value);

		
		// Unlike the string create methods, a null argument still writes the placeholder into slot
		// 44. Slots 42 and 43 are left as they were, so a null create on an unset bean yields a
		// placeholder date next to empty timestamp slots.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			mc.setFieldValue(44, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}

		// A non-null value goes through the setter, which fills all three slots.
		setM_Aux_Empty_DateTime(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

}
