/*
 * Stores and reads the task-execution metrics held at field slots 34 to 40 of one MonitorContext,
 * converting between the Xs value types and plain stored values: durations become a Long of
 * milliseconds, integers a Long, and strings a String. SQLNull marks an explicit database NULL of
 * a given SQL type. Each setter validates before it writes, so a rejected value leaves the slot as
 * it was. Each create method skips a null argument and otherwise delegates to the matching setter.
 * Each getter maps both an SQLNull and a Java null slot to a null return.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanTask_Execution extends BaseBeanTask_Execution implements Task_Execution {
	
	/**
	 * Per-instance source name for log records; appending beanCount lets log lines from different
	 * instances be told apart under the same class name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:" + beanCount;
	/**
	 * Shared by all instances and bound to a message resource bundle; every call is guarded by
	 * isLoggable(FINER), so the concatenated messages are only built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Holds this row's field values; the integer index used by each accessor below selects one
	 * slot, so the indexes must stay aligned with the fieldNames, metricUsage and metricTypes
	 * arrays passed here.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASK_EXECTN_20100428000000",
			BeanTask_Execution.fieldNames, BeanTask_Execution.metricUsage, BeanTask_Execution.metricTypes);

	/**
	 * Reads slot 34, which holds a Long of milliseconds, and returns it as seconds wrapped in an
	 * XsDuration.
	 */
	public XsDuration getM_Total_Duration() throws OMRuntimeException {
		String METHOD = "getM_Total_Duration";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 34;
		// Filled by dividing the stored Long by 1000 as decimals, for example 90500 becomes 90.5;
		// a Java null slot yields null.
		XsDuration valueToReturn;
		Object value = mc.getFieldValue(index);
		
		// An SQLNull is an explicit NULL written by a setter and must be caught before the Long
		// cast below.
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		
		/* The internal value is stored as milliseconds */
		valueToReturn = (value == null ? null : new XsDuration( (new XsDecimal(((Long) value).longValue())).divide(new XsDecimal(1000L))));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		}

		return valueToReturn;
	}

	/**
	 * Writes slot 35 as a Long of milliseconds, or as a BIGINT SQLNull when value is null.
	 */
	public void setM_Working_Duration(XsDuration value) throws OMRuntimeException {
		String METHOD = "setM_Working_Duration";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
		}

		int index = 35;

		if (value != null) {
			// Only day-time durations have a fixed millisecond length; year-month parts such as
			// months cannot be converted, so they are rejected.
			if (value.isDayTimeDuration().toBoolean()) {
				mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
			} else {
				// Thrown before any write, so the previous slot value survives.
				throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
			}
		} else {
			// Stores the NULL marker with the BIGINT type, matching the Long used for non-null
			// values.
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Initializes the metric through its setter; does nothing if value is null.
	 * Parameters for this method match those of the metric's setter method.
	 * 
	 * @param value
	 * @throws OMRuntimeException
	 */
	public void createM_Working_Duration(XsDuration value) throws OMRuntimeException {
		String METHOD = "createM_Working_Duration()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
		}

		/* Don't create the metric if value is null. */
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			// Returning here leaves slot 35 untouched instead of writing an SQLNull, unlike
			// calling the setter with null.
			return;
		}
		
		// Delegating reuses the setter's day-time check, so an IllegalArgumentException can still
		// escape from create.
		setM_Working_Duration(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Mirror of the setter for slot 35; a value stored as 90500 milliseconds comes back as an
	 * XsDuration built from 90.5.
	 */
	public XsDuration getM_Working_Duration() throws OMRuntimeException {
		String METHOD = "getM_Working_Duration";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 35;
		XsDuration valueToReturn = null;
		Object value = mc.getFieldValue(index);
		
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		
		/* The internal value is stored as milliseconds */
		valueToReturn = (value == null ? null : new XsDuration( (new XsDecimal(((Long) value).longValue())).divide(new XsDecimal(1000L))));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		}

		return valueToReturn;
	}

	/**
	 * State is non-nullable: a null argument throws NullInNonNullableFieldException before
	 * anything is written.
	 */
	public void setM_State(XsString value) throws OMRuntimeException {
		String METHOD = "setM_State";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Slot 36 holds a String, or the VARCHAR NULL marker.
		int index = 36;

		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		if (value != null) {
			// String.length counts UTF-16 units, so this catches only character overflow of the 64
			// limit.
			if (value.toString().length() > 64) {
				throw new StringTooLongException("State", value.toString());
			}
			/* Also check the UTF-8 encoded length against the column limit. */
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					// The encoded byte count can exceed the character count; for example, 40
					// two-byte characters pass the check above but give 80 bytes, which is over 64
					// and rejected. This runs only when the error-handling configuration enables
					// it.
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 64) {
						throw new StringTooLongException("State", value.toString());
					}
				}	catch (UnsupportedEncodingException uee) {
					/* UTF-8 is always supported, so this should not happen. */
					throw new OMRuntimeException(uee);
				}				
			}
			// Stored as a plain String, which the getter casts back.
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Initializes the metric through its setter; does nothing if value is null.
	 * Parameters for this method match those of the metric's setter method.
	 * 
	 * @param value
	 * @throws OMRuntimeException
	 */
	public void createM_State(XsString value) throws OMRuntimeException {
		String METHOD = "createM_State()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		/* Don't create the metric if value is null. */
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			// Returns without calling the setter, so a null here does not trigger the non-nullable
			// exception.
			return;
		}
		
		// The setter's length checks apply, so StringTooLongException can propagate from create.
		setM_State(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Reads slot 36 and wraps the stored String in a new XsString.
	 */
	public XsString getM_State() throws OMRuntimeException {
		String METHOD = "getM_State";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 36;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		
		// The slot must hold a String when it is not SQLNull or null, since setM_State stores only
		// value.toString().
		valueToReturn = (value == null ? null : new XsString((String) value) ); 

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		}

		return valueToReturn;
	}

	/**
	 * Writes slot 37 as a Long after checking that the value lies within XsInteger.MIN and
	 * XsInteger.MAX.
	 */
	public void setM_Escalations(XsInteger value) throws OMRuntimeException {
		String METHOD = "setM_Escalations";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + value);
		}

		int index = 37;

		if (value != null) {
			// The range check comes before toLong so an out-of-range value is reported by name,
			// rather than converted.
			if (value.greaterThan(XsInteger.MAX).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean()) {
				throw new NumberOutOfRangeException("Escalations", value.toString());
			}
			// The Long stored here is what getM_Escalations casts back.
			mc.setFieldValue(index, new Long(value.toLong()));
		} else {
			// A null clears the metric to a BIGINT NULL instead of throwing.
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Initializes the metric through its setter; does nothing if value is null.
	 * Parameters for this method match those of the metric's setter method.
	 * 
	 * @param value
	 * @throws OMRuntimeException
	 */
	public void createM_Escalations(XsInteger value) throws OMRuntimeException {
		String METHOD = "createM_Escalations()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + value);
		}

		/* Don't create the metric if value is null. */
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			// No write happens, so an earlier escalation count stays in place.
			return;
		}
		
		// Range validation happens inside the setter, so NumberOutOfRangeException can come from
		// here.
		setM_Escalations(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Reads slot 37 and rebuilds an XsInteger from the stored Long.
	 */
	public XsInteger getM_Escalations() throws OMRuntimeException {
		String METHOD = "getM_Escalations";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 37;
		XsInteger valueToReturn = null;
		Object value = mc.getFieldValue(index);
		
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		
		// The cast relies on the setter having stored a Long; SQLNull was already handled above.
		valueToReturn = ( value == null ? null : new XsInteger( ((Long) value).longValue())); 

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		}

		return valueToReturn;
	}

	/**
	 * Non-nullable identifier in slot 38 with a 256 limit on both character count and, when
	 * configured, UTF-8 byte count.
	 */
	public void setM_Task_Definition_Identifier(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Task_Definition_Identifier";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		int index = 38;

		if (value == null) {
			throw new NullInNonNullableFieldException();
		}
		if (value != null) {
			// Rejects more than 256 UTF-16 units before the optional byte check runs.
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Task Definition Identifier", value.toString());
			}
			/* Also check the UTF-8 encoded length against the column limit. */
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					// For example, 200 three-byte characters give 600 bytes and are rejected here,
					// although they passed the character check.
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Task Definition Identifier", value.toString());
					}
				}	catch (UnsupportedEncodingException uee) {
					/* UTF-8 is always supported, so this should not happen. */
					throw new OMRuntimeException(uee);
				}				
			}
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Initializes the metric through its setter; does nothing if value is null.
	 * Parameters for this method match those of the metric's setter method.
	 * 
	 * @param value
	 * @throws OMRuntimeException
	 */
	public void createM_Task_Definition_Identifier(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Task_Definition_Identifier()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		/* Don't create the metric if value is null. */
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			// Skips the setter, so a null identifier is silently ignored here but would throw
			// through setM_Task_Definition_Identifier.
			return;
		}
		
		setM_Task_Definition_Identifier(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Reads slot 38 and returns its String as an XsString, or null for SQLNull or an empty slot.
	 */
	public XsString getM_Task_Definition_Identifier() throws OMRuntimeException {
		String METHOD = "getM_Task_Definition_Identifier";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 38;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		
		valueToReturn = (value == null ? null : new XsString((String) value) ); 

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		}

		return valueToReturn;
	}

	/**
	 * Nullable string in slot 39 limited to 256 characters and, when configured, 256 UTF-8 bytes;
	 * null stores a VARCHAR NULL.
	 */
	public void setM_Last_Work_Item_Update(XsString value)
			throws OMRuntimeException {
		String METHOD = "setM_Last_Work_Item_Update";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		int index = 39;

		if (value != null) {
			// The character check runs every time; only the byte check depends on configuration.
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Last Work Item Update", value
						.toString());
			}
			/* Also check the UTF-8 encoded length against the column limit. */
			if (getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					// Encoding the whole string just to measure it; only the length is used, and
					// the stored value is still the original String.
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Last Work Item Update", value
								.toString());
					}
				} catch (UnsupportedEncodingException uee) {
					/*
					 * UTF-8 is always supported, so this should not happen.
					 */
					throw new OMRuntimeException(uee);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			// Unlike State, a null here is accepted and clears the column.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Initializes the metric through its setter; does nothing if value is null.
	 * Parameters for this method match those of the metric's setter method.
	 * 
	 * @param value
	 * @throws OMRuntimeException
	 */
	public void createM_Last_Work_Item_Update(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Last_Work_Item_Update()";
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}
	
		/*
		 * Don't create the metric if value is null.
		 */
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			// Returning keeps the existing slot value, whereas setM_Last_Work_Item_Update(null)
			// would overwrite it with NULL.
			return;
		}
	
		// Any length violation from the setter propagates to the caller of create.
		setM_Last_Work_Item_Update(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Reads slot 39 and wraps the stored String in a new XsString.
	 */
	public XsString getM_Last_Work_Item_Update() throws OMRuntimeException {
		String METHOD = "getM_Last_Work_Item_Update";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 39;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		
		valueToReturn = (value == null ? null : new XsString((String) value) ); 

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		}

		return valueToReturn;
	}

	/**
	 * Nullable code in slot 40 limited to 8 characters and, when configured, 8 UTF-8 bytes.
	 */
	public void setM_Aux_Last_Event_Code(XsString value)
			throws OMRuntimeException {
		String METHOD = "setM_Aux_Last_Event_Code";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		int index = 40;

		if (value != null) {
			// For example, "ABCDEFGH" has 8 characters and passes, and a 9-character code is
			// rejected here.
			if (value.toString().length() > 8) {
				throw new StringTooLongException("Aux Last Event Code", value.toString());
			}
			/* Also check the UTF-8 encoded length against the column limit. */
			if (getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					// A code of 8 characters with one accented letter passes the character check
					// but encodes to 9 bytes and is rejected here.
					if (serializedLength > 8) {
						throw new StringTooLongException("Aux Last Event Code", value.toString());
					}
				} catch (UnsupportedEncodingException uee) {
					/*
					 * UTF-8 is always supported, so this should not happen.
					 */
					throw new OMRuntimeException(uee);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			// A null clears the code to a VARCHAR NULL rather than throwing.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Initializes the metric through its setter; does nothing if value is null.
	 * Parameters for this method match those of the metric's setter method.
	 * 
	 * @param value
	 * @throws OMRuntimeException
	 */
	public void createM_Aux_Last_Event_Code(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Aux_Last_Event_Code()";
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}
	
		/*
		 * Don't create the metric if value is null.
		 */
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			// Nothing is written for a null, so an existing code is kept.
			return;
		}
	
		// Same validation as the setter, including the optional byte check.
		setM_Aux_Last_Event_Code(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Reads slot 40; returns null for SQLNull or an empty slot, otherwise an XsString of the
	 * stored code.
	 */
	public XsString getM_Aux_Last_Event_Code() throws OMRuntimeException {
		String METHOD = "getM_Aux_Last_Event_Code";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 40;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		
		// The cast to String holds because setM_Aux_Last_Event_Code stores only value.toString()
		// or an SQLNull.
		valueToReturn = (value == null ? null : new XsString((String) value) ); 

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		}

		return valueToReturn;
	}


}
