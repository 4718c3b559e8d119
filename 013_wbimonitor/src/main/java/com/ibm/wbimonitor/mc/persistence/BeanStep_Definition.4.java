/*
 * Reads and writes a step definition's duration metrics in xs string form, each held in one
 * numbered slot of a per-bean MonitorContext. Setters check the text against a 64 limit and then
 * store either the plain String or an SQLNull VARCHAR marker. Create methods ignore null and
 * otherwise delegate to the matching setter. Getters map the marker back to null and wrap stored
 * strings in XsString. The getter and setter for one metric use the same slot index, and every
 * method traces entry and exit at FINER.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Definition;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

/**
 * getConfig() and beanCount are not declared here, so they come from the supertypes; the setters
 * depend on getConfig() returning a non-null error handling configuration whenever a value is
 * non-null.
 */
public class BeanStep_Definition extends BaseBeanStep_Definition implements
		 Step_Definition {

	/**
	 * Field Declarations
	 */

	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition"+":"+beanCount;
	/**
	 * The static logger is shared by all beans; its second argument names the resource bundle that
	 * supplies localized message text.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Each bean owns its own context, so values set on one bean are never visible through another.
	 * The integer indexes used below select positions within the fieldNames, metricUsage and
	 * metricTypes arrays given here.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STEP_DEFNTN_20100428000000", BeanStep_Definition.fieldNames, BeanStep_Definition.metricUsage, BeanStep_Definition.metricTypes);

	/**
	 * Has three outcomes: an SQLNull marker returns null, an empty slot (Java null) returns null,
	 * and a String comes back wrapped in a new XsString.
	 */
	public XsString getM_Min_Total_Duration_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Min_Total_Duration_Xs_Format"; if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");}
		// Slot 24 must stay in step with position 24 of the field arrays given to the context; a
		// wrong index reads another metric silently.
		final int index = 24;
		XsString valueToReturn = null;
		final Object value = (Object)mc.getFieldValue (index);
		if (value!=null && value instanceof SQLNull){if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");}return null;}
		// The cast assumes the slot holds a String, which the setters ensure; any other non-null
		// type would throw ClassCastException here.
		valueToReturn = value==null?null:new XsString ((String)value) ;
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);}
		return valueToReturn;
	}
	
	/**
	 * Validates then stores into slot 25; a rejected value throws before the context is touched,
	 * so the previous value stays in place.
	 */
	public void setM_Avg_Total_Duration_Xs_Format( XsString value   ) throws OMRuntimeException {
		final String METHOD = "setM_Avg_Total_Duration_Xs_Format"; if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);}
		final int index = 25;

		if(value!=null)
		{

			// This check counts UTF-16 chars and always runs; for example a 65-character string is
			// rejected here whatever the configuration says.
			if(value.toString().length() > 64)
			{
				throw new StringTooLongException("Avg Total Duration (xs format)", value.toString());
			}

			// The byte check is optional and its flag is read on every call, so a configuration
			// change applies to the next set. A 40-character string of "é" passes the char check
			// but encodes to 80 UTF-8 bytes and is rejected when the flag is on.
			if(this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try{

					// Every Java platform must support UTF-8, so in practice the catch below only
					// satisfies the checked exception by wrapping it in the unchecked
					// OMRuntimeException.
					byte[] strBytes = value.toString().getBytes("UTF-8");
					int len = strBytes.length;
					if (len > 64)
					{
						throw new StringTooLongException("Avg Total Duration (xs format)", value.toString());
					}

				}catch(UnsupportedEncodingException e)
				{
					throw new OMRuntimeException(e);
				}

			}

			// The plain String is stored, not the XsString, which is why the getters build a new
			// XsString on each read.
			mc.setFieldValue (index, value.toString() );
		}
		else
		{
			// A typed SQLNull marker is stored instead of Java null; the getters recognise it and
			// return null, so callers see null in both cases.
			mc.setFieldValue (index, new SQLNull(12) );//12=java.sql.Types.VARCHAR
		}
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
	}	
	
	/**
	 * Unlike the setter, a null argument leaves slot 25 unchanged rather than writing the SQLNull
	 * marker; for example, after set("PT5S") a later create(null) keeps "PT5S".
	 */
	public void createM_Avg_Total_Duration_Xs_Format( XsString value   ) throws OMRuntimeException {
		final String METHOD = "createM_Avg_Total_Duration_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);}
		if (value == null)
		{
			if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");}
			return;
		}
		// All length checks happen in the setter, and their StringTooLongException passes straight
		// through to the caller.
		setM_Avg_Total_Duration_Xs_Format(value);
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
	}
	
	/**
	 * Reads slot 25, the same slot the setter and create method for this metric write.
	 */
	public XsString getM_Avg_Total_Duration_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Avg_Total_Duration_Xs_Format"; if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");}
		final int index = 25;
		XsString valueToReturn = null;
		final Object value = (Object)mc.getFieldValue (index);
		if (value!=null && value instanceof SQLNull){if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");}return null;}
		valueToReturn = value==null?null:new XsString ((String)value) ;
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);}
		return valueToReturn;
	}
	
	/**
	 * Same checks as the other setters, against slot 26 and with the label used in the exception.
	 */
	public void setM_Sum_Total_Duration_Xs_Format( XsString value   ) throws OMRuntimeException {
		final String METHOD = "setM_Sum_Total_Duration_Xs_Format"; if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);}
		final int index = 26;

		if(value!=null)
		{

			// The label passed as the first argument identifies which metric failed; it differs
			// per setter and must be kept matched to the index.
			if(value.toString().length() > 64)
			{
				throw new StringTooLongException("Sum Total Duration (xs format)", value.toString());
			}

			// When the flag is off, only the char count guards the slot, so multi-byte text up to
			// 64 chars is accepted.
			if(this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try{

					byte[] strBytes = value.toString().getBytes("UTF-8");
					int len = strBytes.length;
					if (len > 64)
					{
						throw new StringTooLongException("Sum Total Duration (xs format)", value.toString());
					}

				}catch(UnsupportedEncodingException e)
				{
					throw new OMRuntimeException(e);
				}

			}

			// Writes slot 26 only after both checks have passed.
			mc.setFieldValue (index, value.toString() );
		}
		else
		{
			mc.setFieldValue (index, new SQLNull(12) );//12=java.sql.Types.VARCHAR
		}
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
	}	
	
	/**
	 * A null argument returns early, so slot 26 keeps any earlier value, including an SQLNull
	 * written by the setter.
	 */
	public void createM_Sum_Total_Duration_Xs_Format( XsString value   ) throws OMRuntimeException {
		final String METHOD = "createM_Sum_Total_Duration_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);}
		if (value == null)
		{
			if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");}
			return;
		}
		setM_Sum_Total_Duration_Xs_Format(value);
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
	}
	
	/**
	 * Returns null for both an empty slot 26 and an SQLNull marker, so callers cannot tell the two
	 * apart.
	 */
	public XsString getM_Sum_Total_Duration_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Sum_Total_Duration_Xs_Format"; if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");}
		final int index = 26;
		XsString valueToReturn = null;
		final Object value = (Object)mc.getFieldValue (index);
		if (value!=null && value instanceof SQLNull){if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");}return null;}
		valueToReturn = value==null?null:new XsString ((String)value) ;
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);}
		return valueToReturn;
	}
	
	/**
	 * Writes slot 27; exactly 64 chars or 64 bytes is allowed, because both checks use strictly
	 * greater than.
	 */
	public void setM_Max_Waiting_Duration_Xs_Format( XsString value   ) throws OMRuntimeException {
		final String METHOD = "setM_Max_Waiting_Duration_Xs_Format"; if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);}
		final int index = 27;

		if(value!=null)
		{

			if(value.toString().length() > 64)
			{
				throw new StringTooLongException("Max Waiting Duration (xs format)", value.toString());
			}

			if(this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try{

					// The encoded length is at least the char count, so this can only reject
					// strings that contain non-ASCII characters.
					byte[] strBytes = value.toString().getBytes("UTF-8");
					int len = strBytes.length;
					if (len > 64)
					{
						throw new StringTooLongException("Max Waiting Duration (xs format)", value.toString());
					}

				}catch(UnsupportedEncodingException e)
				{
					throw new OMRuntimeException(e);
				}

			}

			mc.setFieldValue (index, value.toString() );
		}
		else
		{
			// Passing null clears slot 27 to the VARCHAR marker, as opposed to the create method,
			// which does nothing.
			mc.setFieldValue (index, new SQLNull(12) );//12=java.sql.Types.VARCHAR
		}
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
	}	
	
	/**
	 * Delegates to the setter for slot 27 only when the argument is non-null.
	 */
	public void createM_Max_Waiting_Duration_Xs_Format( XsString value   ) throws OMRuntimeException {
		final String METHOD = "createM_Max_Waiting_Duration_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);}
		if (value == null)
		{
			if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");}
			return;
		}
		setM_Max_Waiting_Duration_Xs_Format(value);
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
	}
	
	/**
	 * Reads slot 27; the returned XsString is a new wrapper on each call.
	 */
	public XsString getM_Max_Waiting_Duration_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Max_Waiting_Duration_Xs_Format"; if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");}
		final int index = 27;
		XsString valueToReturn = null;
		final Object value = (Object)mc.getFieldValue (index);
		if (value!=null && value instanceof SQLNull){if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");}return null;}
		valueToReturn = value==null?null:new XsString ((String)value) ;
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);}
		return valueToReturn;
	}
	
	/**
	 * Writes slot 28 after the char check and, when the flag is on, the UTF-8 byte check.
	 */
	public void setM_Min_Waiting_Duration_Xs_Format( XsString value   ) throws OMRuntimeException {
		final String METHOD = "setM_Min_Waiting_Duration_Xs_Format"; if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);}
		final int index = 28;

		if(value!=null)
		{

			if(value.toString().length() > 64)
			{
				throw new StringTooLongException("Min Waiting Duration (xs format)", value.toString());
			}

			if(this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try{

					// Each setter calls value.toString() several times, so the string that was
					// checked and the string that is stored come from the same XsString.
					byte[] strBytes = value.toString().getBytes("UTF-8");
					int len = strBytes.length;
					if (len > 64)
					{
						throw new StringTooLongException("Min Waiting Duration (xs format)", value.toString());
					}

				}catch(UnsupportedEncodingException e)
				{
					throw new OMRuntimeException(e);
				}

			}

			mc.setFieldValue (index, value.toString() );
		}
		else
		{
			mc.setFieldValue (index, new SQLNull(12) );//12=java.sql.Types.VARCHAR
		}
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
	}	
	
	/**
	 * A null argument skips slot 28 and logs a distinct exit message; otherwise the setter's
	 * checks and storage apply.
	 */
	public void createM_Min_Waiting_Duration_Xs_Format( XsString value   ) throws OMRuntimeException {
		final String METHOD = "createM_Min_Waiting_Duration_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);}
		if (value == null)
		{
			if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");}
			return;
		}
		setM_Min_Waiting_Duration_Xs_Format(value);
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
	}
	
	/**
	 * Reads slot 28; an SQLNull marker gives null, not an empty string.
	 */
	public XsString getM_Min_Waiting_Duration_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Min_Waiting_Duration_Xs_Format"; if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");}
		final int index = 28;
		XsString valueToReturn = null;
		final Object value = (Object)mc.getFieldValue (index);
		if (value!=null && value instanceof SQLNull){if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");}return null;}
		valueToReturn = value==null?null:new XsString ((String)value) ;
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);}
		return valueToReturn;
	}
	
	/**
	 * Writes slot 29, validated with the same 64 limit as every other metric in this class.
	 */
	public void setM_Avg_Waiting_Duration_Xs_Format( XsString value   ) throws OMRuntimeException {
		final String METHOD = "setM_Avg_Waiting_Duration_Xs_Format"; if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);}
		final int index = 29;

		if(value!=null)
		{

			if(value.toString().length() > 64)
			{
				throw new StringTooLongException("Avg Waiting Duration (xs format)", value.toString());
			}

			if(this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try{

					// The byte length is computed only when the flag is on, which avoids encoding
					// on every call.
					byte[] strBytes = value.toString().getBytes("UTF-8");
					int len = strBytes.length;
					if (len > 64)
					{
						throw new StringTooLongException("Avg Waiting Duration (xs format)", value.toString());
					}

				}catch(UnsupportedEncodingException e)
				{
					throw new OMRuntimeException(e);
				}

			}

			mc.setFieldValue (index, value.toString() );
		}
		else
		{
			// Stores the VARCHAR-typed SQLNull for slot 29; the 12 is the type code named by the
			// trailing comment.
			mc.setFieldValue (index, new SQLNull(12) );//12=java.sql.Types.VARCHAR
		}
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
	}	
	
	/**
	 * A null argument leaves slot 29 unchanged; for non-null input this behaves exactly like the
	 * setter.
	 */
	public void createM_Avg_Waiting_Duration_Xs_Format( XsString value   ) throws OMRuntimeException {
		final String METHOD = "createM_Avg_Waiting_Duration_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);}
		if (value == null)
		{
			if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");}
			return;
		}
		setM_Avg_Waiting_Duration_Xs_Format(value);
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
	}
	
	/**
	 * Reads slot 29; a non-null result always wraps the stored String.
	 */
	public XsString getM_Avg_Waiting_Duration_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Avg_Waiting_Duration_Xs_Format"; if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");}
		final int index = 29;
		XsString valueToReturn = null;
		final Object value = (Object)mc.getFieldValue (index);
		if (value!=null && value instanceof SQLNull){if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");}return null;}
		valueToReturn = value==null?null:new XsString ((String)value) ;
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);}
		return valueToReturn;
	}
	
	/**
	 * Writes slot 30, the highest index this class touches; the label in the exception reads "Sum
	 * Waiting Duration (xs format)".
	 */
	public void setM_Sum_Waiting_Duration_Xs_Format( XsString value   ) throws OMRuntimeException {
		final String METHOD = "setM_Sum_Waiting_Duration_Xs_Format"; if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);}
		final int index = 30;

		if(value!=null)
		{

			if(value.toString().length() > 64)
			{
				throw new StringTooLongException("Sum Waiting Duration (xs format)", value.toString());
			}

			if(this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try{

					// The charset is named as a String, which is why UnsupportedEncodingException
					// has to be handled here.
					byte[] strBytes = value.toString().getBytes("UTF-8");
					int len = strBytes.length;
					if (len > 64)
					{
						throw new StringTooLongException("Sum Waiting Duration (xs format)", value.toString());
					}

				}catch(UnsupportedEncodingException e)
				{
					throw new OMRuntimeException(e);
				}

			}

			mc.setFieldValue (index, value.toString() );
		}
		else
		{
			mc.setFieldValue (index, new SQLNull(12) );//12=java.sql.Types.VARCHAR
		}
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
	}	
	
	/**
	 * A null argument returns before the setter, so slot 30 keeps its current value; otherwise the
	 * setter validates and stores it.
	 */
	public void createM_Sum_Waiting_Duration_Xs_Format( XsString value   ) throws OMRuntimeException {
		final String METHOD = "createM_Sum_Waiting_Duration_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: " + value);}
		if (value == null)
		{
			if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");}
			return;
		}
		setM_Sum_Waiting_Duration_Xs_Format(value);
		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
	}
	

}
