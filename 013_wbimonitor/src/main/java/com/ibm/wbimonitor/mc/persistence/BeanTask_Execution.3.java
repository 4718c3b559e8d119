/*
 * Maps one task-execution record onto numbered slots in a MonitorContext, converting between
 * XsString values and the plain String or SQLNull objects that the context stores. Each field has
 * a set method, a create method and a get method. The set method checks the text length and writes
 * the slot. The create method passes only non-null values to the setter. The get method reads the
 * slot and turns SQLNull or an empty slot into null. A setter and getter for one field share a
 * slot index (21 to 27 here), so an index changed in only one of them breaks the round trip. Every
 * method shares the per-instance mc context and brackets its work with FINER entry and exit trace
 * records guarded by isLoggable.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Field values are not held in Java fields of this class but in the mc context, so each getter
 * returns whatever was last written to its slot index.
 */
public class BeanTask_Execution
      extends BaseBeanTask_Execution
      
      implements Task_Execution
{
	
	/**
	 * Source-class name passed to every logp call; appending beanCount lets trace lines from
	 * different instances be told apart, because the logger itself is static and shared by all
	 * instances.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:" + beanCount;
 
	/**
	 * The second argument names the resource bundle for localized messages; the trace text logged
	 * in this class is passed as literal English strings.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
	                     
	/**
	 * Per-instance slot store built from two identifying names plus the class-level fieldNames,
	 * metricUsage and metricTypes arrays, so each index used by the accessors below must match a
	 * position in those arrays.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASK_EXECTN_20100428000000",
			BeanTask_Execution.fieldNames, BeanTask_Execution.metricUsage, BeanTask_Execution.metricTypes);
	
	
	
	// method: createM_Aux_Last_Event_Timestamp_Xs_Format
	public void createM_Aux_Last_Event_Timestamp_Xs_Format (XsString value ) throws OMRuntimeException
	{
		String METHOD = "createM_Aux_Last_Event_Timestamp_Xs_Format()";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		// A null argument returns early instead of reaching the setter, so the slot keeps its
		// earlier content; a non-null value goes to setM_Aux_Last_Event_Timestamp_Xs_Format, and
		// any checks that setter makes apply unchanged.
		if ( value == null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		setM_Aux_Last_Event_Timestamp_Xs_Format ( value );
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Reads slot 21. A stored SQLNull marker and an empty slot both give null, so callers cannot
	 * tell an explicit database null from a field never written; any other value is cast to
	 * String, which matches the setters here that store value.toString().
	 */
	public XsString getM_Aux_Last_Event_Timestamp_Xs_Format() throws OMRuntimeException
	{
		String METHOD = "getM_Aux_Last_Event_Timestamp_Xs_Format";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 21;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = (value == null) ? null : new XsString((String)value);
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
		
	}
	
	/**
	 * Writes slot 22. A null value is stored as a VARCHAR-typed SQLNull, which the getter turns
	 * back into null; non-null text must fit within 2048 by Java char count always, and by UTF-8
	 * byte count only when the error-handling config asks for it.
	 */
	public void setM_Potential_Owners_History(XsString value) throws OMRuntimeException
	{
		String METHOD = "setM_Potential_Owners_History";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		int index = 22;
		if (value != null)
		{
			// The char-count check is unconditional and needs no encoding, so plainly overlong
			// text is rejected before any bytes are produced.
			if (value.toString().length() > 2048)
			{
				throw new StringTooLongException("Potential Owners History", value.toString());
			}
			// Multi-byte text can pass the char check yet overflow in bytes: 1000 characters of
			// three UTF-8 bytes each give 1000 chars, under 2048, but 3000 bytes, over it, and are
			// rejected only when this flag is on.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try
				{
					// getBytes with a charset name declares UnsupportedEncodingException; the
					// catch below rewraps it as OMRuntimeException, the only exception type the
					// method declares.
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 2048)
					{
						throw new StringTooLongException("Potential Owners History", value.toString());
					}
				}
				catch (UnsupportedEncodingException e)
				{
					throw new OMRuntimeException(e);
				}
			}
			// The plain String is stored, not the XsString, which is what the getter's String cast
			// expects.
			mc.setFieldValue(index, value.toString());
		}
		else
		{
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	
	}
	
	// method: createM_Potential_Owners_History
	public void createM_Potential_Owners_History (XsString value ) throws OMRuntimeException
	{
		String METHOD = "createM_Potential_Owners_History()";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		// Returning here means createM_Potential_Owners_History(null) leaves slot 22 untouched,
		// whereas setM_Potential_Owners_History(null) would overwrite it with SQLNull.
		if ( value == null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		setM_Potential_Owners_History ( value );
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Reads slot 22, the index setM_Potential_Owners_History writes; SQLNull and an unset slot
	 * both come back as null.
	 */
	public XsString getM_Potential_Owners_History() throws OMRuntimeException
	{
		String METHOD = "getM_Potential_Owners_History";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 22;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = (value == null) ? null : new XsString((String)value);
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
		
	}
	
	/**
	 * Writes slot 23 with the same rules as the other history field: a limit of 2048 by chars, and
	 * by UTF-8 bytes when configured; null becomes SQLNull.
	 */
	public void setM_Work_Item_Update_History(XsString value) throws OMRuntimeException
	{
		String METHOD = "setM_Work_Item_Update_History";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		int index = 23;
		if (value != null)
		{
			if (value.toString().length() > 2048)
			{
				throw new StringTooLongException("Work Item Update History", value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try
				{
					// The byte count is taken with the same UTF-8 encoding for every field, so the
					// limit compares against the encoded size rather than the character count.
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 2048)
					{
						throw new StringTooLongException("Work Item Update History", value.toString());
					}
				}
				catch (UnsupportedEncodingException e)
				{
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}
		else
		{
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	
	}
	
	// method: createM_Work_Item_Update_History
	public void createM_Work_Item_Update_History (XsString value ) throws OMRuntimeException
	{
		String METHOD = "createM_Work_Item_Update_History()";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		// Skips null so this create call never clears an existing value.
		if ( value == null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		setM_Work_Item_Update_History ( value );
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Reads slot 23; the String cast relies on setM_Work_Item_Update_History having stored
	 * value.toString().
	 */
	public XsString getM_Work_Item_Update_History() throws OMRuntimeException
	{
		String METHOD = "getM_Work_Item_Update_History";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 23;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = (value == null) ? null : new XsString((String)value);
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
		
	}
	
	/**
	 * Writes slot 24 with a limit of 1024, half that of the history fields. Example: 600 two-byte
	 * characters pass the char check at 600 but reach 1200 UTF-8 bytes, so they are rejected only
	 * when the serialized-length flag is on.
	 */
	public void setM_Potential_Owners(XsString value) throws OMRuntimeException
	{
		String METHOD = "setM_Potential_Owners";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		int index = 24;
		if (value != null)
		{
			if (value.toString().length() > 1024)
			{
				throw new StringTooLongException("Potential Owners", value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 1024)
					{
						throw new StringTooLongException("Potential Owners", value.toString());
					}
				}
				catch (UnsupportedEncodingException e)
				{
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}
		else
		{
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	
	}
	
	// method: createM_Potential_Owners
	public void createM_Potential_Owners (XsString value ) throws OMRuntimeException
	{
		String METHOD = "createM_Potential_Owners()";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		// A null argument is skipped, so slot 24 keeps its previous value rather than becoming
		// SQLNull.
		if ( value == null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		setM_Potential_Owners ( value );
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Reads slot 24; an unset slot and a stored SQLNull both yield null.
	 */
	public XsString getM_Potential_Owners() throws OMRuntimeException
	{
		String METHOD = "getM_Potential_Owners";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 24;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = (value == null) ? null : new XsString((String)value);
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
		
	}
	
	/**
	 * Writes slot 25. Unlike the other setters here, it rejects null with
	 * NullInNonNullableFieldException before any length check, so no SQLNull is written and the
	 * slot is left as it was; otherwise the limit is 256 chars, and 256 UTF-8 bytes when
	 * configured.
	 */
	public void setM_Owner(XsString value) throws OMRuntimeException
	{
		String METHOD = "setM_Owner";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		int index = 25;
		if (value == null)
		{
			throw new NullInNonNullableFieldException();
		}
		if (value != null)
		{
			if (value.toString().length() > 256)
			{
				throw new StringTooLongException("Owner", value.toString());
			}
			// With the flag on, 100 characters of three bytes each pass the 256-char check but
			// give 300 bytes and are rejected.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256)
					{
						throw new StringTooLongException("Owner", value.toString());
					}
				}
				catch (UnsupportedEncodingException e)
				{
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}
		else
		{
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	
	}
	
	// method: createM_Owner
	public void createM_Owner (XsString value ) throws OMRuntimeException
	{
		String METHOD = "createM_Owner()";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		// Because this returns early, createM_Owner(null) does nothing, while setM_Owner(null)
		// throws; callers that may lack an owner can go through create.
		if ( value == null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		setM_Owner ( value );
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Reads slot 25; it can still return null when nothing was ever written, since the non-null
	 * rule only covers writes through setM_Owner.
	 */
	public XsString getM_Owner() throws OMRuntimeException
	{
		String METHOD = "getM_Owner";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 25;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = (value == null) ? null : new XsString((String)value);
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
		
	}
	
	/**
	 * Writes slot 26 with a 2048 limit by chars, and by UTF-8 bytes when configured; null becomes
	 * a VARCHAR SQLNull.
	 */
	public void setM_Description(XsString value) throws OMRuntimeException
	{
		String METHOD = "setM_Description";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		int index = 26;
		if (value != null)
		{
			if (value.toString().length() > 2048)
			{
				throw new StringTooLongException("Description", value.toString());
			}
			// Both checks use strict greater-than, so text of exactly 2048 chars that also encodes
			// to exactly 2048 bytes is accepted.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 2048)
					{
						throw new StringTooLongException("Description", value.toString());
					}
				}
				catch (UnsupportedEncodingException e)
				{
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}
		else
		{
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	
	}
	
	// method: createM_Description
	public void createM_Description (XsString value ) throws OMRuntimeException
	{
		String METHOD = "createM_Description()";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		// Null input is ignored here, leaving any earlier description in place.
		if ( value == null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		setM_Description ( value );
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Reads slot 26; SQLNull and an empty slot both give null.
	 */
	public XsString getM_Description() throws OMRuntimeException
	{
		String METHOD = "getM_Description";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 26;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = (value == null) ? null : new XsString((String)value);
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
		
	}
	
	/**
	 * Writes slot 27 with a 2048 limit; a StringTooLongException carries the field label and the
	 * full rejected text, and nothing is written to the slot when it is thrown.
	 */
	public void setM_Escalation_History(XsString value) throws OMRuntimeException
	{
		String METHOD = "setM_Escalation_History";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		int index = 27;
		if (value != null)
		{
			if (value.toString().length() > 2048)
			{
				throw new StringTooLongException("Escalation History", value.toString());
			}
			// When the flag is off, only the char count is enforced, so text over 2048 bytes can
			// be stored if it has at most 2048 chars.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 2048)
					{
						throw new StringTooLongException("Escalation History", value.toString());
					}
				}
				catch (UnsupportedEncodingException e)
				{
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}
		else
		{
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	
	}
	
	// method: createM_Escalation_History
	public void createM_Escalation_History (XsString value ) throws OMRuntimeException
	{
		String METHOD = "createM_Escalation_History()";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		}
		// Null returns before the setter runs, so slot 27 is never cleared by this method.
		if ( value == null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}
		setM_Escalation_History ( value );
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Reads slot 27, matching setM_Escalation_History; the result is a new XsString wrapping the
	 * stored String, or null.
	 */
	public XsString getM_Escalation_History() throws OMRuntimeException
	{
		String METHOD = "getM_Escalation_History";
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 27;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		valueToReturn = (value == null) ? null : new XsString((String)value);
		if ( logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
		
	}
	
	
	
}
