package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.util.logging.Logger;

/**
 * Persistence bean for one process execution step. Each metric is kept in the MonitorContext under
 * a fixed field index, stored in its column form (String, Long or TimestampZoned). Setters convert
 * Xs values into that form and getters convert back. An SQLNull in a field marks a value that was
 * explicitly set to null.
 */
public class BeanProcess_Execution_Step
	extends BaseBeanProcess_Execution_Step
	implements Process_Execution_Step
	{

	/**
	 * Per-instance source name: the class-level name with beanCount appended. It is passed as the
	 * source class to every logp call, so records can be tied to a bean instance as far as
	 * beanCount tells them apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step:" + beanCount;
	/**
	 * One logger is shared by all instances. Its messages resolve against the runtime message
	 * bundle named here.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step", "com.ibm.wbimonitor.server.common.runtimeMessages");


  /** A java.sql.Date holding the TERMINATION_NULL time. It is stored as the AB_NULL marker
    * when a null value is passed to a create method.
    */

  private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	/**
	 * The internal monitor context that stores the data for this persistence bean instance.
	 */

	private MonitorContext mc =
		new MonitorContext(
			"GLOBAL_PROCESS_MONITOR",
			"MCT_PRCSSXCTNS2_20100428000000",
			fieldNames,
			metricUsage,
			metricTypes
		);

// -------------------------------------------------------------------------------

/**
 * Set a value for the timestamp of the last received fact pertaining to this execution.
 * @param value The desired new value of the XsDateTime bean.
 * @throws OMRuntimeException
 */

	public void createM_Aux_Last_Event_Timestamp(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "createM_Aux_Last_Event_Timestamp()";
		// The level check keeps the entry message from being built by string concatenation when
		// FINER is off. Every logging call in this class follows the same pattern.
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);

		// A null value is stored as the AB_NULL marker instead of being passed to the setter.

		if (value == null) {
  		if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			// A clone is stored so the context never holds the shared AB_NULL_DATE instance
			// itself. Date is mutable, and a change made through the stored value would otherwise
			// alter the marker for every later call.
			mc.setFieldValue(30, AB_NULL_DATE.clone());
  		if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
			}

		// We'll delegate to the setter.

		setM_Aux_Last_Event_Timestamp(value);

   	if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

		}

// -------------------------------------------------------------------------------

/**
 * Get the value of the timestamp of the last received fact pertaining to this execution, in Xs-form.
 * @return XsDateTime The desired value of the specified bean.
 * @throws OMRuntimeException
 */

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Last_Event_Timestamp()
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "getM_Aux_Last_Event_Timestamp";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		int index = 28;

 		// Now we'll get back the object from the MC.

 		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime valueToReturn = null;
  	// The field holds one of three things: an SQLNull if it was explicitly nulled, null if it was
  	// never set, or a TimestampZoned. The first two both make this method return null.
  	Object value = mc.getFieldValue(28);

 		// Handle the NULL case.

 		if (value != null && value instanceof SQLNull) {
   		if ((( logger.isLoggable(WsLevel.FINER) )))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
   		return null;
   		}

 		// Build the XsDateTime, with the timezone offset if one is stored.

 		if (value != null && ((com.ibm.wbimonitor.persistence.TimestampZoned)value).timestamp != null) {
			// The offset is optional. When it is present, a zoned XsDateTime is built; when it is
			// absent, one without a timezone is built. A TimestampZoned whose timestamp is null
			// also yields null.
			Long timezoneOffsetInMinutes = ((com.ibm.wbimonitor.persistence.TimestampZoned)value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
				// The offset is kept in minutes but passed as a duration in milliseconds. For
				// example, +120 minutes becomes 120 * 60000 = 7,200,000 ms. Each side keeps its
				// own sign, so -300 becomes -18,000,000.
				valueToReturn =
					new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(
						new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(
							((com.ibm.wbimonitor.persistence.TimestampZoned)value).timestamp.getTime()
							),
							new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(
							timezoneOffsetInMinutes.longValue() * 60000
							)
					);
				}
			else {
				// No offset was stored, so the value is returned without a timezone rather than
				// with a zero offset.
				valueToReturn =
					new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(
						new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(
							((com.ibm.wbimonitor.persistence.TimestampZoned)value).timestamp.getTime()
							),null
					);
				}
   		}

		// Otherwise we have no value -- it's just not there.

 		if (( logger.isLoggable(WsLevel.FINER) ))
 	  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;

		}

// -------------------------------------------------------------------------------

/**
 * Set a value for the Xs-format of the total duration of the execution.
 * @param value The desired new value of the XsString bean.
 * @throws OMRuntimeException
 */

	public void setM_Total_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "setM_Total_Duration_Xs_Format";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		int index = 31;
		// Null is written as a typed SQL NULL (VARCHAR, matching the String storage) rather than
		// left unset. This overwrites any earlier value, and the getter then returns null.
		if (value != null) {
			// The first limit counts UTF-16 chars and always applies. A string can pass it and
			// still be too long once encoded: 40 two-byte characters are 40 chars but 80 UTF-8
			// bytes. The byte check below catches that case, but only when the error handling
			// config enables it.
			if (value.toString().length() > 64)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Total Duration (xs format)",value.toString());
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {	
					// Every Java platform must support UTF-8, so the catch below is not expected
					// to run. It exists only because getBytes(String) declares the checked
					// exception, which is rethrown wrapped in OMRuntimeException.
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 64) 
						throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Total Duration (xs format)",value.toString());
					} 
				catch (UnsupportedEncodingException e) {
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
					}
				}
			// The value is stored as its plain string form, and the getter wraps that string in a
			// new XsString.
			mc.setFieldValue(31, value.toString());
			}
		else
			mc.setFieldValue(31, new SQLNull(java.sql.Types.VARCHAR));

  	if ( logger.isLoggable(WsLevel.FINER) )
    	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

		}

// -------------------------------------------------------------------------------

/**
 * Set a value for the Xs-format of the total duration of the execution.
 * @param value The desired new value of the XsString bean.
 * @throws OMRuntimeException
 */

	public void createM_Total_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "createM_Total_Duration_Xs_Format()";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		// Just don't do anything if the datatype is null (since we're creating & not updating, we don't need to use 
		// an AB_NULL.

		if (value == null) {
  		// Unlike the setter, which would write SQL NULL over the field, a null here leaves the
  		// field as it was.
  		if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
			}

		// We'll delegate to the setter.

		setM_Total_Duration_Xs_Format(value);

   	if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

		}

// -------------------------------------------------------------------------------

/**
 * Get the value of the Xs-format of the total duration of the execution.
 * @return XsString The desired value of the specified bean.
 * @throws OMRuntimeException
 */

	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Total_Duration_Xs_Format()
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "getM_Total_Duration_Xs_Format";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		int index = 31;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
  	Object value = mc.getFieldValue(31);

 		// An explicit SQLNull and a field that was never set both give null. Any other value must
 		// be a String, or the cast below fails.
 		if (value != null && value instanceof SQLNull) {
   		if ((( logger.isLoggable(WsLevel.FINER) )))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
   		return null;
   		}

		// Create the Xs object.

		valueToReturn = (value==null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((String)value));

 		if (( logger.isLoggable(WsLevel.FINER) ))
 	  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;

		}

// -------------------------------------------------------------------------------

/**
 * Set a value for the Xs-format of the time at which the execution started.
 * @param value The desired new value of the XsString bean.
 * @throws OMRuntimeException
 */

	public void setM_Time_Started_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "setM_Time_Started_Xs_Format";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		int index = 32;
		if (value != null) {
			if (value.toString().length() > 64)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Time Started (xs format)",value.toString());
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {	
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 64) 
						throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Time Started (xs format)",value.toString());
					} 
				catch (UnsupportedEncodingException e) {
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
					}
				}
			mc.setFieldValue(32, value.toString());
			}
		else
			mc.setFieldValue(32, new SQLNull(java.sql.Types.VARCHAR));

  	if ( logger.isLoggable(WsLevel.FINER) )
    	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

		}

// -------------------------------------------------------------------------------

/**
 * Set a value for the Xs-format of the time at which the execution started.
 * @param value The desired new value of the XsString bean.
 * @throws OMRuntimeException
 */

	public void createM_Time_Started_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "createM_Time_Started_Xs_Format()";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		// Just don't do anything if the datatype is null (since we're creating & not updating, we don't need to use 
		// an AB_NULL.

		if (value == null) {
  		if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
			}

		// We'll delegate to the setter.

		setM_Time_Started_Xs_Format(value);

   	if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

		}

// -------------------------------------------------------------------------------

/**
 * Get the value of the Xs-format of the time at which the execution started.
 * @return XsString The desired value of the specified bean.
 * @throws OMRuntimeException
 */

	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Time_Started_Xs_Format()
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "getM_Time_Started_Xs_Format";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		int index = 32;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
  	Object value = mc.getFieldValue(32);

 		if (value != null && value instanceof SQLNull) {
   		if ((( logger.isLoggable(WsLevel.FINER) )))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
   		return null;
   		}

		// Create the Xs object.

		valueToReturn = (value==null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((String)value));

 		if (( logger.isLoggable(WsLevel.FINER) ))
 	  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;

		}

// -------------------------------------------------------------------------------

/**
 * Set a value for the Xs-format of the time at which the execution ended.
 * @param value The desired new value of the XsString bean.
 * @throws OMRuntimeException
 */

	public void setM_Time_Ended_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "setM_Time_Ended_Xs_Format";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		int index = 33;
		if (value != null) {
			if (value.toString().length() > 64)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Time Ended (xs format)",value.toString());
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {	
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 64) 
						throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Time Ended (xs format)",value.toString());
					} 
				catch (UnsupportedEncodingException e) {
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
					}
				}
			mc.setFieldValue(33, value.toString());
			}
		else
			mc.setFieldValue(33, new SQLNull(java.sql.Types.VARCHAR));

  	if ( logger.isLoggable(WsLevel.FINER) )
    	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

		}

// -------------------------------------------------------------------------------

/**
 * Set a value for the Xs-format of the time at which the execution ended.
 * @param value The desired new value of the XsString bean.
 * @throws OMRuntimeException
 */

	public void createM_Time_Ended_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "createM_Time_Ended_Xs_Format()";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		// Just don't do anything if the datatype is null (since we're creating & not updating, we don't need to use 
		// an AB_NULL.

		if (value == null) {
  		if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
			}

		// We'll delegate to the setter.

		setM_Time_Ended_Xs_Format(value);

   	if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

		}

// -------------------------------------------------------------------------------

/**
 * Get the value of the Xs-format of the time at which the execution ended.
 * @return XsString The desired value of the specified bean.
 * @throws OMRuntimeException
 */

	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Time_Ended_Xs_Format()
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "getM_Time_Ended_Xs_Format";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		int index = 33;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
  	Object value = mc.getFieldValue(33);

 		if (value != null && value instanceof SQLNull) {
   		if ((( logger.isLoggable(WsLevel.FINER) )))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
   		return null;
   		}

		// Create the Xs object.

		valueToReturn = (value==null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((String)value));

 		if (( logger.isLoggable(WsLevel.FINER) ))
 	  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;

		}

// -------------------------------------------------------------------------------

/**
 * Set a value for the amount of time that the execution spent waiting.
 * @param value The desired new value of the XsDuration bean.
 * @throws OMRuntimeException
 */

	public void setM_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "setM_Waiting_Duration";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);

		int index = 34;
		if (value != null) {
			// Only day-time durations have a fixed length in milliseconds. A year-month duration
			// such as P1M varies with the month, so it is rejected. This is an
			// IllegalArgumentException, not the declared OMRuntimeException.
			if (!value.isDayTimeDuration().toBoolean()) 
				throw new java.lang.IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
			// Stored as a Long count of milliseconds, which matches the BIGINT null type below.
			// For example, PT1M30S is stored as 90000.
			mc.setFieldValue(34, new java.lang.Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
			}
		else
			mc.setFieldValue(34, new SQLNull(java.sql.Types.BIGINT));

  	if ( logger.isLoggable(WsLevel.FINER) )
    	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

		}

// -------------------------------------------------------------------------------

/**
 * Set a value for the amount of time that the execution spent waiting.
 * @param value The desired new value of the XsDuration bean.
 * @throws OMRuntimeException
 */

	public void createM_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "createM_Waiting_Duration()";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);

		// Just don't do anything if the datatype is null (since we're creating & not updating, we don't need to use 
		// an AB_NULL.

		if (value == null) {
  		if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
			}

		// We'll delegate to the setter.

		setM_Waiting_Duration(value);

   	if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

		}

// -------------------------------------------------------------------------------

/**
 * Get the value of the amount of time that the execution spent waiting.
 * @return XsDuration The desired value of the specified bean.
 * @throws OMRuntimeException
 */

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Waiting_Duration()
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "getM_Waiting_Duration";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		int index = 34;
		com.ibm.wbimonitor.xml.server.gen.exp.XsDuration valueToReturn = null;
  	// The stored milliseconds are divided by 1000 to build the duration, so a stored 90000 gives
  	// back a 90-second duration. A value with a fractional millisecond part cannot occur, because
  	// storage is whole milliseconds.
  	Object value = mc.getFieldValue(34);

 		if (value != null && value instanceof SQLNull) {
   		if ((( logger.isLoggable(WsLevel.FINER) )))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
   		return null;
   		}

		// Create the Xs object from the stored milliseconds.

		valueToReturn = 
		  (value==null ? null 
  		: new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration((new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(((java.lang.Long)value).longValue())).divide(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal((long)1000))));

 		if (( logger.isLoggable(WsLevel.FINER) ))
 	  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;

		}

// -------------------------------------------------------------------------------

/**
 * Set a value for the Xs-format of the amount of time that the execution took being active.
 * @param value The desired new value of the XsString bean.
 * @throws OMRuntimeException
 */

	public void setM_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "setM_Working_Duration_Xs_Format";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		int index = 35;
		if (value != null) {
			if (value.toString().length() > 64)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Working Duration (xs format)",value.toString());
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {	
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 64) 
						throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Working Duration (xs format)",value.toString());
					} 
				catch (UnsupportedEncodingException e) {
					throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
					}
				}
			mc.setFieldValue(35, value.toString());
			}
		else
			mc.setFieldValue(35, new SQLNull(java.sql.Types.VARCHAR));

  	if ( logger.isLoggable(WsLevel.FINER) )
    	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

		}

// -------------------------------------------------------------------------------

/**
 * Set a value for the Xs-format of the amount of time that the execution took being active.
 * @param value The desired new value of the XsString bean.
 * @throws OMRuntimeException
 */

	public void createM_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "createM_Working_Duration_Xs_Format()";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

		// Just don't do anything if the datatype is null (since we're creating & not updating, we don't need to use 
		// an AB_NULL.

		if (value == null) {
  		if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
			}

		// We'll delegate to the setter.

		setM_Working_Duration_Xs_Format(value);

   	if ( logger.isLoggable(WsLevel.FINER) )
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

		}

// -------------------------------------------------------------------------------

/**
 * Get the value of the Xs-format of the amount of time that the execution took being active.
 * @return XsString The desired value of the specified bean.
 * @throws OMRuntimeException
 */

	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Working_Duration_Xs_Format()
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{

		String METHOD = "getM_Working_Duration_Xs_Format";
		if ( logger.isLoggable(WsLevel.FINER) )
  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		int index = 35;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
  	Object value = mc.getFieldValue(35);

 		if (value != null && value instanceof SQLNull) {
   		if ((( logger.isLoggable(WsLevel.FINER) )))
	  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
   		return null;
   		}

		// Create the Xs object.

		valueToReturn = (value==null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString((String)value));

 		if (( logger.isLoggable(WsLevel.FINER) ))
 	  		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;

		}

// -------------------------------------------------------------------------------

	}
