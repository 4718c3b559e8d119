/*
 * Stores the fields of a step-execution record in a per-instance MonitorContext and converts them
 * to and from XML schema types (XsString, XsDuration). Each field is a numbered slot in that
 * context; here slots 27 through 33. Setters check the value and then write it into the slot, or
 * write a typed SQLNull marker when given null. Create methods skip null and otherwise call the
 * matching setter, so a create never writes a null marker. Getters turn both SQLNull and an unset
 * (Java null) slot into a null return. String setters enforce a character limit and, when the
 * error-handling config asks for it, a UTF-8 byte limit. Duration slots are stored as a Long count
 * of milliseconds.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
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
 * Implements the Step_Execution accessors on top of BaseBeanStep_Execution, which supplies
 * getConfig, beanCount and the field metadata used to build mc.
 */
public class BeanStep_Execution extends BaseBeanStep_Execution implements Step_Execution
{
	/**
	 * Suffixing the name with beanCount gives each instance its own source-class string in logp
	 * records, while all instances share the one static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000."+"mc.persistence.BeanStep_Execution" + ":" + beanCount;

	/**
	 * Shared by every instance; the second argument names the resource bundle the logger uses for
	 * localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000."+"mc.persistence.BeanStep_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Each bean owns its own context, built from the inherited fieldNames, metricUsage and
	 * metricTypes arrays; the integer indexes used in the accessors below are positions in this
	 * context.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_STEP_EXECTN_20100428000000",fieldNames, metricUsage, metricTypes);
    
    /**
     * Reads slot 27 as a duration; returns null both when the slot holds an SQLNull marker and
     * when it was never filled.
     */
    public XsDuration getM_Working_Duration( )
        throws OMRuntimeException
    {
        final String METHOD = "getM_Working_Duration";
        // Logging calls are guarded by isLoggable so the message strings are only built when FINER
        // tracing is on.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
		int index = 27;
		XsDuration valueToReturn = null;
		// The slot holds a Long of milliseconds, an SQLNull marker, or Java null; for example a
		// stored 90500 becomes 90500 / 1000 = 90.5 seconds in the XsDuration built below.
		Object value = mc.getFieldValue(index);
		// SQLNull is checked before the Long cast, because a marker in the slot would otherwise
		// fail that cast.
		if (value != null && value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}
		
		// Stored as milliseconds; convert back to seconds for the duration.
		valueToReturn = value == null? null : 
		    new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));
		        
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
    }
    
	/**
	 * Writes slot 28 as a string of at most 64 characters, or as a VARCHAR null marker when value
	 * is null; throws StringTooLongException before anything is stored, so a rejected value leaves
	 * the slot unchanged.
	 */
	public void setM_Waiting_Duration_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "setM_Waiting_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        
		// The same index is read by getM_Waiting_Duration_Xs_Format, so the two must stay in step.
		int index = 28;
		if (value != null) 
		{
			/*****
			 * Check if the string is longer than specified string length.
			 */
			
			// Shortcut check - if the length of the string (characters) if longer than the field length, don't need to check encodings.
        	int fieldSize = 64;
			// A string longer than 64 characters is rejected here without encoding it; a string of
			// exactly 64 passes this test.
			if (value.toString().length() > fieldSize)
			{
				throw new StringTooLongException("Waiting Duration (xs format)", value.toString());
			}
			
			// The byte check runs only when this config flag is on; with it off, a value of up to
			// 64 non-ASCII characters is stored even though it takes more than 64 bytes.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				// Check the length of the UTF-8 serialized form of the string.
	        	try
	        	{
	        		// Example: 40 copies of a two-byte character such as "é" pass the character
	        		// test (40 ≤ 64) but give 80 UTF-8 bytes, so they are rejected here.
	        		int stringLength = value.toString().getBytes("UTF-8").length;
	        		if (stringLength>fieldSize)
	        		{
	        			throw new StringTooLongException("Waiting Duration (xs format)", value.toString());
	        		}
	        	} catch (UnsupportedEncodingException e)
	        	{
	        		// This should never happen
	        		throw new OMRuntimeException(e);
	        	}
			}
			// The plain String is stored, not the XsString; the getter wraps it back into a new
			// XsString.
			mc.setFieldValue(index, value.toString());
		} else
		{
			// The marker carries Types.VARCHAR so the stored null keeps the column's SQL type.
			mc.setFieldValue(index,new com.ibm.wbimonitor.persistence.SQLNull(Types.VARCHAR)); //12
		}

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        
	}

	/**
	 * Unlike the setter, a null value does nothing here, so the slot keeps whatever it held
	 * before.
	 */
	public void createM_Waiting_Duration_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Waiting_Duration_Xs_Format()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        
        if (value==null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
        	return;
        }
		
		setM_Waiting_Duration_Xs_Format(value);
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        
	}

	/**
	 * Returns slot 28 wrapped in a new XsString, or null for a marker or an unset slot.
	 */
	public XsString getM_Waiting_Duration_Xs_Format() throws OMRuntimeException
	{
		final String METHOD = "getM_Waiting_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
		int index = 28;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		// Relies on the setter having stored a String in this slot; the cast assumes it.
		valueToReturn = value == null? null : new XsString((String)value);
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}
	
	/**
	 * Same checks as the waiting-duration string setter, applied to slot 29 with the same
	 * 64-character limit.
	 */
	public void setM_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "setM_Working_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        
		// Must match the index read in getM_Working_Duration_Xs_Format.
		int index = 29;
		if (value != null) 
		{
			/*****
			 * Check if the string is longer than specified string length.
			 */
			
			// Shortcut check - if the length of the string (characters) if longer than the field length, don't need to check encodings.
        	int fieldSize = 64;
			if (value.toString().length() > fieldSize)
			{
				throw new StringTooLongException("Working Duration (xs format)", value.toString());
			}
			
			// When this flag is off, only the character count is checked.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				// Check the length of the UTF-8 serialized form of the string.
	        	try
	        	{
	        		int stringLength = value.toString().getBytes("UTF-8").length;
	        		if (stringLength>fieldSize)
	        		{
	        			throw new StringTooLongException("Working Duration (xs format)", value.toString());
	        		}
	        	} catch (UnsupportedEncodingException e)
	        	{
	        		// This should never happen
	        		throw new OMRuntimeException(e);
	        	}
			}
			mc.setFieldValue(index, value.toString());
		} else
		{
			mc.setFieldValue(index,new com.ibm.wbimonitor.persistence.SQLNull(Types.VARCHAR)); //12
		}

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        
	}

	/**
	 * Skips null and otherwise delegates to setM_Working_Duration_Xs_Format, including its length
	 * checks and exceptions.
	 */
	public void createM_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Working_Duration_Xs_Format()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        
        if (value==null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
        	return;
        }
		
		setM_Working_Duration_Xs_Format(value);
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        
	}

	/**
	 * Reads slot 29; an SQLNull marker and an unset slot both yield null.
	 */
	public XsString getM_Working_Duration_Xs_Format() throws OMRuntimeException
	{
		final String METHOD = "getM_Working_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
		int index = 29;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		valueToReturn = value == null? null : new XsString((String)value);
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}
	
	/**
	 * Slot 30 is non-nullable: a null value throws NullInNonNullableFieldException, so this setter
	 * never writes a null marker.
	 */
	public void setM_State(XsString value) throws OMRuntimeException
	{
		final String METHOD = "setM_State";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        
		int index = 30;
		
		// Thrown before any length check, so a null never reaches the context.
		if (value == null) throw new NullInNonNullableFieldException();
		
		
		if (value != null) 
		{
			/*****
			 * Check if the string is longer than specified string length.
			 */
			
			// Shortcut check - if the length of the string (characters) if longer than the field length, don't need to check encodings.
        	int fieldSize = 64;
			// Same 64-character limit as the other short string slots.
			if (value.toString().length() > fieldSize)
			{
				throw new StringTooLongException("State", value.toString());
			}
			
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				// Check the length of the UTF-8 serialized form of the string.
	        	try
	        	{
	        		int stringLength = value.toString().getBytes("UTF-8").length;
	        		if (stringLength>fieldSize)
	        		{
	        			throw new StringTooLongException("State", value.toString());
	        		}
	        	} catch (UnsupportedEncodingException e)
	        	{
	        		// This should never happen
	        		throw new OMRuntimeException(e);
	        	}
			}
			mc.setFieldValue(index, value.toString());
		} else
		{
			mc.setFieldValue(index,new com.ibm.wbimonitor.persistence.SQLNull(Types.VARCHAR)); //12
		}

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        
	}

	/**
	 * Returns without error on null, whereas setM_State throws; callers that need the non-null
	 * rule enforced must call the setter directly.
	 */
	public void createM_State(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_State()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        
        if (value==null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
        	return;
        }
		
		setM_State(value);
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        
	}

	/**
	 * Reads slot 30; null here means the slot was never set, since the setter does not accept
	 * null.
	 */
	public XsString getM_State() throws OMRuntimeException
	{
		final String METHOD = "getM_State";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
		int index = 30;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		valueToReturn = value == null? null : new XsString((String)value);
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}
	
	/**
	 * Writes slot 31 with the same 64-character and optional UTF-8 byte limits; null is allowed
	 * and stored as a VARCHAR marker.
	 */
	public void setM_Aux_Last_Event_Timestamp_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "setM_Aux_Last_Event_Timestamp_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        
		// Shared with getM_Aux_Last_Event_Timestamp_Xs_Format.
		int index = 31;
		
		if (value != null) 
		{
			/*****
			 * Check if the string is longer than specified string length.
			 */
			
			// Shortcut check - if the length of the string (characters) if longer than the field length, don't need to check encodings.
        	int fieldSize = 64;
			if (value.toString().length() > fieldSize)
			{
				throw new StringTooLongException("Aux Last Event Timestamp (xs format)", value.toString());
			}
			
			// With the flag off, a string within 64 characters is stored whatever its encoded
			// size.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				// Check the length of the UTF-8 serialized form of the string.
	        	try
	        	{
	        		int stringLength = value.toString().getBytes("UTF-8").length;
	        		if (stringLength>fieldSize)
	        		{
	        			throw new StringTooLongException("Aux Last Event Timestamp (xs format)", value.toString());
	        		}
	        	} catch (UnsupportedEncodingException e)
	        	{
	        		// This should never happen
	        		throw new OMRuntimeException(e);
	        	}
			}
			mc.setFieldValue(index, value.toString());
		} else
		{
			mc.setFieldValue(index,new com.ibm.wbimonitor.persistence.SQLNull(Types.VARCHAR)); //12
		}

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        
	}

	/**
	 * Null is skipped rather than written as a marker, so an earlier value in slot 31 survives.
	 */
	public void createM_Aux_Last_Event_Timestamp_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Aux_Last_Event_Timestamp_Xs_Format()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        
        if (value==null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
        	return;
        }
		
		setM_Aux_Last_Event_Timestamp_Xs_Format(value);
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        
	}

	/**
	 * Returns slot 31 as an XsString, or null for a marker or an unset slot.
	 */
	public XsString getM_Aux_Last_Event_Timestamp_Xs_Format() throws OMRuntimeException
	{
		final String METHOD = "getM_Aux_Last_Event_Timestamp_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
		int index = 31;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		valueToReturn = value == null? null : new XsString((String)value);
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}
	
	/**
	 * Writes slot 32, which is non-nullable and allows up to 256 characters.
	 */
	public void setM_Qualified_Name(XsString value) throws OMRuntimeException
	{
		final String METHOD = "setM_Qualified_Name";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        
		int index = 32;
		
		// Null is rejected before any check, as in setM_State.
		if (value == null) throw new NullInNonNullableFieldException();
		
		
		if (value != null) 
		{
			/*****
			 * Check if the string is longer than specified string length.
			 */
			
			// Shortcut check - if the length of the string (characters) if longer than the field length, don't need to check encodings.
        	int fieldSize = 256;
			// A 256-character name passes and a 257-character one is rejected; the byte check
			// below uses the same 256 bound.
			if (value.toString().length() > fieldSize)
			{
				throw new StringTooLongException("Qualified Name", value.toString());
			}
			
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				// Check the length of the UTF-8 serialized form of the string.
	        	try
	        	{
	        		int stringLength = value.toString().getBytes("UTF-8").length;
	        		if (stringLength>fieldSize)
	        		{
	        			throw new StringTooLongException("Qualified Name", value.toString());
	        		}
	        	} catch (UnsupportedEncodingException e)
	        	{
	        		// This should never happen
	        		throw new OMRuntimeException(e);
	        	}
			}
			mc.setFieldValue(index, value.toString());
		} else
		{
			mc.setFieldValue(index,new com.ibm.wbimonitor.persistence.SQLNull(Types.VARCHAR)); //12
		}

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        
	}

	/**
	 * Silently skips null instead of throwing, unlike setM_Qualified_Name.
	 */
	public void createM_Qualified_Name(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Qualified_Name()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        
        if (value==null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
        	return;
        }
		
		setM_Qualified_Name(value);
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        
	}

	/**
	 * Reads slot 32 back as an XsString; the cast assumes the setter stored a String.
	 */
	public XsString getM_Qualified_Name() throws OMRuntimeException
	{
		final String METHOD = "getM_Qualified_Name";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
		int index = 32;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		valueToReturn = value == null? null : new XsString((String)value);
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;
	}
	
    /**
     * Stores slot 33 as a Long of milliseconds, or a BIGINT null marker when value is null.
     */
    public void setM_Aux_Called_Execution_Waiting_Duration(XsDuration value) throws OMRuntimeException
    {
        final String METHOD = "setM_Aux_Called_Execution_Waiting_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+value);
        
        int index = 33;
        
        if (value!=null)
        {
            // Only day-time durations can be stored as milliseconds.
            if (!value.isDayTimeDuration().toBoolean())
            {
                // A duration with year or month parts has no fixed length in milliseconds, so it
                // is refused here and nothing is stored.
                throw new IllegalArgumentException("Cannot persist duration "+value+", because it is not a day-time duration.");
            }
            
            // Example: a day-time duration of 1.5 seconds gives 1500, and the getter later turns
            // 1500 back into 1500 / 1000 = 1.5 seconds.
            long longval= value.getAsMillisecondsIfDayTimeDuration().toLong();
            
			mc.setFieldValue(index,new Long(longval));

        } else
        {
            // The marker is typed BIGINT to match the Long the non-null branch stores.
            mc.setFieldValue(index,new SQLNull(Types.BIGINT));
        }
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        
    }


    /**
     * A null duration leaves slot 33 untouched; a non-null one goes through the setter's day-time
     * check and may throw IllegalArgumentException.
     */
    public void createM_Aux_Called_Execution_Waiting_Duration(XsDuration value) throws OMRuntimeException
    {
        final String METHOD = "createM_Aux_Called_Execution_Waiting_Duration()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+value);
        
        if (value==null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
        	return;
        }
        
        setM_Aux_Called_Execution_Waiting_Duration(value);
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");        
    }

    /**
     * Reverses the setter: the stored millisecond Long is divided by 1000 into a decimal count of
     * seconds.
     */
    public XsDuration getM_Aux_Called_Execution_Waiting_Duration() throws OMRuntimeException
    {
        final String METHOD = "getM_Aux_Called_Execution_Waiting_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
        int index = 33;
        XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(index);
        // The marker test must come before the Long cast, because a slot set to null holds an
        // SQLNull and not a Long.
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }
        
        // Stored as milliseconds; convert back to seconds for the duration.
        valueToReturn = value == null? null : 
            new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

        return valueToReturn;
    }

}
