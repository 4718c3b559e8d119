package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Variable_Value_History;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Variable;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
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
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Provides persistence services for Process_Execution_Variable_Value_History monitor contexts of the global process monitor model.
 * An instance of this class holds one Process_Execution_Variable_Value_History monitor context, whose parent is a
 * Process_Execution_Variable monitor context.
 * 
 * The field values are kept in a MonitorContext and persisted through the MonitorPersistentManager.
 * 
 *	MCIID  [Not directly accessed]
 *	PARENT_MCIID  [Accessed through getParentMCIID()]
 *	CREATION_TIME  [Accessed through getCreationTime()]
 *	AB_CREATION_TIME  [Date (without the time) equivalent of CREATION_TIME]
 *	TERMINATION_TIME  [Accessed through getTerminationTime()/setTerminationTime()]
 *	AB_TERMINATION_TIME  [Date (without the time) equivalent of TERMINATION_TIME]
 *	READY_FOR_DELETE  [Accessed through getIsReadyForDeletion()/setIsReadyForDeletion()]
 *	M_TIME  [Accessed through getM_Time()/setM_Time()]
 *	TZ_TIME  [Time zone offset in minutes of M_TIME, set through setM_Time()]
 *	AB_TIME  [Date (without the time) equivalent of M_TIME]
 *	M_VALUE  [Accessed through getM_Value()/setM_Value()]
 *	M_UNFORMATTED_VALUE  [Accessed through getM_Unformatted_Value()/setM_Unformatted_Value()]
 *	M_NAME  [Accessed through getM_Name()/setM_Name()]
 *	M_TIME_XS_FORMAT  [Accessed through getM_Time_Xs_Format()/setM_Time_Xs_Format()]
 *	M_PRINCIPAL  [Accessed through getM_Principal()/setM_Principal()]
 */


public class BeanProcess_Execution_Variable_Value_History extends BaseBeanProcess_Execution_Variable_Value_History  
	implements Process_Execution_Variable_Value_History {
	
	public static final String COPYRIGHT = "Copyright Example Corp 2006, 2008.";
	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	public static final long serialVersionUID = 610;

	/**
	 * Shared counter, incremented once per instance. The number only distinguishes instances in
	 * log output.
	 */
	public static int counter = 1;
	/**
	 * This bean instance count - only used to build the logger name of each instance
	 */
	private int beanCount = counter++;
    /**
     * The logger name for this instance of the persistence bean
     */
 	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Variable_Value_History:" + beanCount;
	/**
	 * One logger for all instances. Each instance passes its own LOGGER_NAME as the source, so log
	 * lines can be told apart.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Variable_Value_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Used in the parent-lookup exception messages.
	 */
	public static final String MC_DEF_ID = "PRCSSXCTNV2";
	/**
	 * The monitor context instance id for this monitor context 
	 */
	private long instanceID = -1;   
	/**
	 * The instance id as an XsInteger, created on first request
	 */
	private XsInteger contextInstanceID = null;   
	/**
	 * The monitor persistent manager used to insert, update and load monitor contexts
	 */
	private MonitorPersistentManager mpm = null;
	/**
	 * The termination time value when none is set (9999-01-01 00:00:00 UTC)
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	/**
	 * Same instant as TERMINATION_NULL. It is the date-column value for "no value", and is cloned
	 * at every use so the shared instance is never handed out.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
    /**
     * The list of field (column) names for this monitor context
     */ 
	static private final String[]fieldNames = {"MCIID","PARENT_MCIID","CREATION_TIME","AB_CREATION_TIME","TERMINATION_TIME","AB_TERMINATION_TIME","READY_FOR_DELETE","M_TIME","TZ_TIME","AB_TIME","M_VALUE","M_UNFORMATTED_VALUE","M_NAME","M_TIME_XS_FORMAT","M_PRINCIPAL"}; 
    /**
     * The list of metric usage (as int) values for this monitor model 
     */                                                                                  
	static private final int[] metricUsage = {0,2,1,3,2,3,2,2,2,3,2,2,2,2,2};
	/**
     * The list of types for the metrics of this monitor model 
     */                                                                                  
	static private final int[] metricTypes = {2,2,3,7,3,7,2,6,2,7,1,1,1,1,1};

	/**
	 * fieldNames, metricUsage and metricTypes are parallel arrays of 15 entries. The index
	 * constants below must match positions in fieldNames; inserting a column means shifting all
	 * three arrays and every later constant.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR"/*modelID*/,"MCT_PRCSSXCTNV2_20100428000000"/*modelContextID*/,fieldNames,metricUsage,metricTypes);
	
	// Bean field array positions
	private static final int 	MCIID = 0;
	/**
	 * Each value is the position of the same-named entry in fieldNames, e.g. M_TIME = 7 is
	 * "M_TIME".
	 */
	private static final int 	PARENT_MCIID = 1;
	private static final int 	CREATION_TIME = 2;
	private static final int 	AB_CREATION_TIME = 3;
	private static final int 	TERMINATION_TIME = 4;
	private static final int 	AB_TERMINATION_TIME = 5;
	private static final int 	READY_FOR_DELETE = 6;
	private static final int 	M_TIME = 7;
	private static final int 	TZ_TIME = 8;
	private static final int 	AB_TIME = 9;
	private static final int 	M_VALUE = 10;
	private static final int 	M_UNFORMATTED_VALUE = 11;
	private static final int 	M_NAME = 12;
	private static final int 	M_TIME_XS_FORMAT = 13;
	private static final int 	M_PRINCIPAL = 14;
	
	 /**
	    * Creates a new bean instance for the given configuration.
	    */
	   public BeanProcess_Execution_Variable_Value_History(Config config) {
	      super(config);
	   }
	  
 

	/**
	 * Sets the Time.
	 * 
	 * @param value The Time to set.
	 * @throws OMRuntimeException if the XsDateTime  cannot be converted to a SQL Timestamp.
	 */
	public void setM_Time(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setM_Time";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsDateTime " + " value: " + value);
			}
		
		// Bean field array position
		int index =BeanProcess_Execution_Variable_Value_History. M_TIME;
		if (value != null){
			
			// A zoned value is stored as the UTC instant plus the offset in minutes. The offset
			// goes both into the TimestampZoned and into TZ_TIME, so getM_Time can rebuild the
			// original zone.
			java.sql.Timestamp sqlTS =  value.getTimestamp();
			// check to see if this xs:datetime has a time zone component
			if(value.isTimezoned().toBoolean())
			{
				// It does so we need to store the Timezone offset in minutes alongside the timestamp
				long tzOffsetInMinutes = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000L;
				// Example: a value at +05:30 has an offset of 19,800,000 ms, stored as 330
				// minutes. Integer division drops any sub-minute part of the offset.
				mc.setFieldValue(M_TIME, new TimestampZoned(sqlTS,tzOffsetInMinutes));
				mc.setFieldValue(TZ_TIME,new Long(tzOffsetInMinutes)); 
			}
			else
			{				
				// no time zone on the supplied value so set it to null in the DB
				mc.setFieldValue(M_TIME, new TimestampZoned(sqlTS,null));
				// An unzoned value keeps TZ_TIME as a typed SQL NULL, which getM_Time reads back
				// as "no time zone".
				mc.setFieldValue(TZ_TIME,new SQLNull(java.sql.Types.BIGINT)); 
			}

			// Store the date (without the time) into the Alphablox column
			mc.setFieldValue(AB_TIME, getAlphaBloxDateValue(sqlTS.getTime())); 
		}
		else{
			// Set null into the operational DB
			mc.setFieldValue(M_TIME, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(TZ_TIME, new SQLNull(java.sql.Types.BIGINT));
			mc.setFieldValue(AB_TIME,AB_NULL_DATE.clone());

		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	} // end setTime

	/**
	 * Sets the Time on create only if the input field has a value.
	 *
	 * @param value The Time used to set.
	 * @throws OMRuntimeException if the input data has a fatal error.
	 */
	public void createM_Time(XsDateTime value)  throws OMRuntimeException {
		final String METHOD = "createM_Time()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsDateTime " + " value: " + value);
		}
		// Unlike the other create methods, a null value still writes AB_TIME with the 9999-01-01
		// date. M_TIME and TZ_TIME are left untouched.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_TIME,AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Time(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	} // end createTime

	/**
	 * @return Time the Time.
	 * @throws OMRuntimeException if the SQL Timestamp cannot be converted to an XsDateTime.
	 */
	public XsDateTime getM_Time() throws OMRuntimeException {
		final String METHOD = "getM_Time";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Bean field array position
		int index =BeanProcess_Execution_Variable_Value_History. M_TIME;
		XsDateTime valueToReturn = null;   
		Object value = mc.getFieldValue(M_TIME);

			// Both an explicit SQL NULL and a field never set come back as null.
			if (value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}
				return null;
			}

			// Any non-SQLNull value is assumed to be a TimestampZoned. Storing another type in
			// M_TIME would make this cast fail.
			if (value != null && ((TimestampZoned)value).timestamp != null)
			{
				Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
				if(timezoneOffsetInMinutes != null) // then the column TZ_TIME had a value
				{
					// Minutes are converted back to milliseconds, so 330 becomes 19,800,000 ms,
					// i.e. +05:30.
					valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue()*60000) );
				}
				else
				{
					valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null );
				}
			}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	} // end getTime
	
	/**
	 * Sets the Value.
	 * 
	 * @param value The XsString to set.
	 */
	public void setM_Value(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Value";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + value);
			}
		
		// Bean field array position
		int index =BeanProcess_Execution_Variable_Value_History. M_VALUE;
		if (value != null){
			// The character limit is checked first and always. 4000 matches the column limit used
			// for M_VALUE.
			if(value.toString().length() > 4000){
				throw new StringTooLongException("Value",value.toString());
			}
			// The byte check is optional and counts UTF-8 bytes. Example: 2000 two-byte characters
			// make 4000 bytes and pass; 2001 make 4002 and are rejected only when this check is
			// on.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes ( "UTF-8" ).length;
					if(serializedLength > 4000){
						throw new StringTooLongException("Value",value.toString());
					}			
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java platform must support, so this branch is not
					// expected to run.
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_VALUE, value.toString());
		}
		else{
			// A null value is stored as a typed VARCHAR SQL NULL rather than a Java null.
			mc.setFieldValue(M_VALUE, new SQLNull(java.sql.Types.VARCHAR));
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	} // end setValue

	/**
	 * Sets the Value on create only if the input field has a value.
	 *
	 * @param value The Value used to set.
	 * @throws OMRuntimeException if the input data has a fatal error.
	 */
	public void createM_Value(XsString value)  throws OMRuntimeException {
		final String METHOD = "createM_Value()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + value);
		}
		// A null value writes nothing, so the field keeps whatever value it had.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Value(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	} // end createValue

	/**
	 * @return Value the Value.
	 */
	public XsString getM_Value() throws OMRuntimeException {
		final String METHOD = "getM_Value";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Bean field array position
		int index =BeanProcess_Execution_Variable_Value_History. M_VALUE;
		XsString valueToReturn = null;   
		Object value = mc.getFieldValue(M_VALUE);

			if (value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}
				return null;
			}

			// A stored value that is not SQLNull must be a String, as written by setM_Value.
			valueToReturn = value == null ? null : new XsString((String) value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	} // end getValue
	
	/**
	 * Sets the Unformatted_Value.
	 * 
	 * @param value The XsString to set.
	 */
	public void setM_Unformatted_Value(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Unformatted_Value";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + value);
			}
		
		// Bean field array position
		int index =BeanProcess_Execution_Variable_Value_History. M_UNFORMATTED_VALUE;
		if (value != null){
			// Same two-step length rule as the value column: characters always, UTF-8 bytes only
			// when configured, limit 4000.
			if(value.toString().length() > 4000){
				throw new StringTooLongException("Unformatted Value",value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes ( "UTF-8" ).length;
					if(serializedLength > 4000){
						throw new StringTooLongException("Unformatted Value",value.toString());
					}			
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_UNFORMATTED_VALUE, value.toString());
		}
		else{
			mc.setFieldValue(M_UNFORMATTED_VALUE, new SQLNull(java.sql.Types.VARCHAR));
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	} // end setUnformatted_Value

	/**
	 * Sets the Unformatted_Value on create only if the input field has a value.
	 *
	 * @param value The Unformatted_Value used to set.
	 * @throws OMRuntimeException if the input data has a fatal error.
	 */
	public void createM_Unformatted_Value(XsString value)  throws OMRuntimeException {
		final String METHOD = "createM_Unformatted_Value()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + value);
		}
		// A null value writes nothing, so the field keeps whatever value it had.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Unformatted_Value(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	} // end createUnformatted_Value

	/**
	 * @return Unformatted_Value the Unformatted_Value.
	 */
	public XsString getM_Unformatted_Value() throws OMRuntimeException {
		final String METHOD = "getM_Unformatted_Value";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Bean field array position
		int index =BeanProcess_Execution_Variable_Value_History. M_UNFORMATTED_VALUE;
		XsString valueToReturn = null;   
		Object value = mc.getFieldValue(M_UNFORMATTED_VALUE);

			if (value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}
				return null;
			}

			valueToReturn = value == null ? null : new XsString((String) value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	} // end getUnformatted_Value
	
	/**
	 * Sets the Name.
	 * 
	 * @param value The XsString to set.
	 */
	public void setM_Name(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + value);
			}
		
		// Bean field array position
		int index =BeanProcess_Execution_Variable_Value_History. M_NAME;
		if (value != null){
			// Name, time format and principal share a limit of 256 characters, and 256 UTF-8 bytes
			// when the byte check is on.
			if(value.toString().length() > 256){
				throw new StringTooLongException("Name",value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes ( "UTF-8" ).length;
					if(serializedLength > 256){
						throw new StringTooLongException("Name",value.toString());
					}			
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_NAME, value.toString());
		}
		else{
			mc.setFieldValue(M_NAME, new SQLNull(java.sql.Types.VARCHAR));
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	} // end setName

	/**
	 * Sets the Name on create only if the input field has a value.
	 *
	 * @param value The Name used to set.
	 * @throws OMRuntimeException if the input data has a fatal error.
	 */
	public void createM_Name(XsString value)  throws OMRuntimeException {
		final String METHOD = "createM_Name()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + value);
		}
		// A null value writes nothing, so the field keeps whatever value it had.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Name(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	} // end createName

	/**
	 * @return Name the Name.
	 */
	public XsString getM_Name() throws OMRuntimeException {
		final String METHOD = "getM_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Bean field array position
		int index =BeanProcess_Execution_Variable_Value_History. M_NAME;
		XsString valueToReturn = null;   
		Object value = mc.getFieldValue(M_NAME);

			if (value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}
				return null;
			}

			valueToReturn = value == null ? null : new XsString((String) value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	} // end getName
	
	/**
	 * Sets the Time_Xs_Format.
	 * 
	 * @param value The XsString to set.
	 */
	public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Time_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + value);
			}
		
		// Bean field array position
		int index =BeanProcess_Execution_Variable_Value_History. M_TIME_XS_FORMAT;
		if (value != null){
			// Limit of 256 characters, and 256 UTF-8 bytes when the byte check is on.
			if(value.toString().length() > 256){
				throw new StringTooLongException("Time (xs format)",value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes ( "UTF-8" ).length;
					if(serializedLength > 256){
						throw new StringTooLongException("Time (xs format)",value.toString());
					}			
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_TIME_XS_FORMAT, value.toString());
		}
		else{
			mc.setFieldValue(M_TIME_XS_FORMAT, new SQLNull(java.sql.Types.VARCHAR));
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	} // end setTime_Xs_Format

	/**
	 * Sets the Time_Xs_Format on create only if the input field has a value.
	 *
	 * @param value The Time_Xs_Format used to set.
	 * @throws OMRuntimeException if the input data has a fatal error.
	 */
	public void createM_Time_Xs_Format(XsString value)  throws OMRuntimeException {
		final String METHOD = "createM_Time_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + value);
		}
		// A null value writes nothing, so the field keeps whatever value it had.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Time_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	} // end createTime_Xs_Format

	/**
	 * @return Time_Xs_Format the Time_Xs_Format.
	 */
	public XsString getM_Time_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Time_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Bean field array position
		int index =BeanProcess_Execution_Variable_Value_History. M_TIME_XS_FORMAT;
		XsString valueToReturn = null;   
		Object value = mc.getFieldValue(M_TIME_XS_FORMAT);

			if (value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}
				return null;
			}

			valueToReturn = value == null ? null : new XsString((String) value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	} // end getTime_Xs_Format
	
	/**
	 * Sets the Principal.
	 * 
	 * @param value The XsString to set.
	 */
	public void setM_Principal(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Principal";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + value);
			}
		
		// Bean field array position
		int index =BeanProcess_Execution_Variable_Value_History. M_PRINCIPAL;
		if (value != null){
			// Limit of 256 characters, and 256 UTF-8 bytes when the byte check is on.
			if(value.toString().length() > 256){
				throw new StringTooLongException("Principal",value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes ( "UTF-8" ).length;
					if(serializedLength > 256){
						throw new StringTooLongException("Principal",value.toString());
					}			
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_PRINCIPAL, value.toString());
		}
		else{
			mc.setFieldValue(M_PRINCIPAL, new SQLNull(java.sql.Types.VARCHAR));
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	} // end setPrincipal

	/**
	 * Sets the Principal on create only if the input field has a value.
	 *
	 * @param value The Principal used to set.
	 * @throws OMRuntimeException if the input data has a fatal error.
	 */
	public void createM_Principal(XsString value)  throws OMRuntimeException {
		final String METHOD = "createM_Principal()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + " with XsString " + " value: " + value);
		}
		// A null value writes nothing, so the field keeps whatever value it had.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Principal(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	} // end createPrincipal

	/**
	 * @return Principal the Principal.
	 */
	public XsString getM_Principal() throws OMRuntimeException {
		final String METHOD = "getM_Principal";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Bean field array position
		int index =BeanProcess_Execution_Variable_Value_History. M_PRINCIPAL;
		XsString valueToReturn = null;   
		Object value = mc.getFieldValue(M_PRINCIPAL);

			if (value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}
				return null;
			}

			valueToReturn = value == null ? null : new XsString((String) value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	} // end getPrincipal
	
		
	/**
	 * Persist the bean's MonitorContext. A cached parent is completed first; a context
	 * whose insert was delayed is inserted instead of updated.
	 * @param event The event abstraction providing access to the complete event.
	 * @return The result of the update (-2 when nothing was updated), or 1 when the context was inserted
	 * @throws OMRuntimeException if the bean cannot be successfully persisted
	 */
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException{
		final String METHOD = "updateMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
		}
		// The cached parent is completed before this context is written, including when the write
		// is the delayed insert.
		if(parent != null)
		{
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
			}
			((Process_Execution_Variable)parent).complete(event);
		}
		int result = -1;

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" +mc.toString());
		}
		
		// The insert was delayed in addMonitoringContext - insert now instead of updating
		if(mc.isInsert()){
			return insertMonitoringContext();
		}
		
		try {
			// -2 is logged as "nothing to update". Other values are passed through to the caller
			// unchanged.
			result = mpm.updateMonitorContext(mc);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		
		if(result == -2 && logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
		}

		return result;
	}

	
	/**
	 * The cached parent monitoring context (a Process_Execution_Variable)
	 */
	
	private Process_Execution_Variable parent = null;
	/**
	 * Loads the parent monitor context from the parent MCIID kept with this monitor context.  If there is no parent, null is returned.
	 * Note: The parent is cached in this class, so multiple calls to getParentMC() return the same instance of the parent
	 */
	public BaseProcess_Execution_Variable getParentMC() throws OMRuntimeException{
		
		final String METHOD = "getParentMC";
		// Once loaded, the parent is never reloaded, even if PARENT_MCIID changes later.
		if(parent != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: " + ((BaseProcess_Execution_Variable)parent).getPersistentInstanceID());
			}
			return (BaseProcess_Execution_Variable)parent;
		}
		else if(mc.hasParent())
		{
			try {

				MonitorContext oper = mpm.getParentMonitorContext(BeanProcess_Execution_Variable.getMonitorContextTemplate(), getParentMCIID());
				// If no parent row is found, nothing is cached, so every later call queries again
				// and returns null.
				if(oper != null)
				{
					// The new parent bean shares this bean's persistent manager and current event,
					// so both write through the same manager.
					parent = new BeanProcess_Execution_Variable(getConfig());
					parent.setMonitoringContext(oper);
					parent.setMonitorPersistentMgr(mpm);
					parent.setCurrentEvent(currentEvent);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: " + ((BaseProcess_Execution_Variable)parent).getPersistentInstanceID());
					}
					return (BaseProcess_Execution_Variable)parent;
				}
			} catch (SQLException sql) {
				throw new OMRuntimeException(sql);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");
		}
		return null;
	}
	
	/**
	 * This monitor context has no child monitor contexts, so an empty collection is returned.
	 */

	public Collection<BaseMonitoringContextInterface>getAllNonTerminatedChildren() throws OMRuntimeException{
		// This context type has no children. The returned list is empty and cannot be modified.
		return Collections.emptyList();
	}
	 /**
	  * Initializes a new monitor context: sets the creation time, the null termination time and the ready for delete flag,
	  * and looks up the parent MCIID using the parent query and its parameters.  The context is inserted at once when
	  * upfrontAdd is true, otherwise the insert is delayed until updateMonitoringContext().
	  */
	 public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException{
			
			final String METHOD = "addMonitoringContext()";
			if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
				
			// Set creationTime 
			mc.setFieldValueInit(CREATION_TIME, creationTime);
			// creationTime must not be null. Its date-only column is derived with the server time
			// zone, like the other date columns.
			mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
		
			// A new context starts with the 9999-01-01 termination time, which getTerminationTime
			// reports as null.
			setTerminationTime(null);
			mc.setReadyForDelete(false);
			//Find/Set parent MCIID
		 
			try {
				// The lookup reports its outcome through mc.getStatus(), and a found parent id is
				// left in mc. No parent or several parents abort the add before anything is
				// inserted.
				mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
				// status 2: no parent found, status 3: multiple parents found
				if(mc.getStatus() == 2){
					throw new NoParentFoundException("No Parent Monitoring Context was found for " +MC_DEF_ID);
				}
				else if(mc.getStatus() == 3)
				{
					MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(), "More then one Parent Monitoring Context was found for " + MC_DEF_ID);
					throw outError;
				}
			} catch (SQLException e) {
				throw new OMRuntimeException(e);
			}
			
			// With upfrontAdd the row is written now. Otherwise only the insert flag is set and
			// the row is written by the next updateMonitoringContext.
			if(upfrontAdd){		
				insertMonitoringContext();
			}
			else
			{
				mc.setInsert(true);
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
				}
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
		}
	 
	 
	private int insertMonitoringContext() throws OMRuntimeException {
		final String METHOD = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
		}
		// checkRequired names a required metric that has no value. The gap is logged as severe,
		// but the insert still goes ahead.
		String metricName = mc.checkRequired();
		
		if(metricName != null){
			// Message parameters: model id, context name, model version, the "new" operation and
			// the missing metric name.
			Object []t = new Object[5];
			t[0] = getConfig().getModelID();
			t[1] = "Value History";
			t[2] = getConfig().getModelVersion();
			t[3] = "new";
			t[4] = metricName;
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", t);
			}
		}
		try {
			// mc is replaced by the context the manager returns, and instanceID is taken from it,
			// so both reflect the inserted row.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		instanceID = mc.getMciId();
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
		}
		// Always 1 on success. A failed insert ends in an exception instead.
		return 1;
	}

	public void setMonitoringContext(MonitorContext context) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId());
		}
		// instanceID and mc are replaced together, so the id always belongs to the context held.
		instanceID = context.getMciId();
		mc = context;
	}
	
	public MonitorContext getMonitoringContext() {
		return mc;
	}
	
	public static MonitorContext getMonitorContextTemplate()
	{
		// Must use the same model ids and arrays as the mc initializer, because getParentMC of
		// related beans loads rows through this template. A new instance is returned on each call.
		return new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_PRCSSXCTNV2_20100428000000",fieldNames,metricUsage,metricTypes);

	}

	public XsInteger getContextInstanceID() {
		// Only a positive id is wrapped. Before insert or load, instanceID is -1 and null is
		// returned. Once created, the wrapper is reused.
		if(contextInstanceID == null && instanceID > 0)
		{
			contextInstanceID = new XsInteger(instanceID);
		}
		return contextInstanceID;
	}
	 
	public long getPersistentInstanceID() {
		return instanceID;
	}
	/**
	 * Marks this monitoring context as ready for deletion.
	 */

	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException{
		setIsReadyForDeletion(new XsBoolean(true));
	}

	/**
	 * Get the indicator to the current state of the MonitorContext (MC), used in search criteria such as "find all ready for deletion".
	 * @return True indicates that this MC is ready for deletion to occur.
	 */
	
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException{
		final String METHOD = "getIsReadyForDeletion()";
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			// The flag is read as a Long holding 1 for true. A missing value counts as false, and
			// any other number counts as false.
			Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);
			XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" +isReadyForDeletion);
			}
			return isReadyForDeletion;
	}
	
	/**
	 * Sets the indicator to the current state of the MonitorContext (MC), used in search criteria such as "find all ready for deletion".
	 * @param isReadyForDeletion XsBoolean indicate if then MC is ready for deletion (true) or can persist (false)
	 */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)  throws OMRuntimeException{
		final String METHOD = "setIsReadyForDeletion()";
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			// The argument must not be null. Only its boolean value is passed to the context.
			mc.setReadyForDelete(isReadyForDeletion.toBoolean());
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
	}
	 /**
	  * Get the termination time.  Termination time is the time when the MonitorContext (MC) ends.
	  * @return the termination time, or null when it is the null date (9999-01-01)
	  */
	public XsDateTime getTerminationTime() throws OMRuntimeException{
		final String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time = value == null ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// Any termination time whose date part is 9999-01-01 reads back as null, not only the
		// exact TERMINATION_NULL instant. Real termination times must therefore fall before that
		// date.
		return termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time;
	}
	/**
	 * Set the termination time.  Termination time is the time when the MonitorContext (MC) ends.
	 * A null value stores the null date (9999-01-01).
	 * @param value The termination time
	 * @throws OMRuntimeException if the time cannot be converted to a Timestamp
	 */
	
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException{
		final String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		Timestamp valueToSet;
		if(value != null){
			valueToSet = value.getTimestamp();
			// The date-only column is derived from the same instant, so the two termination
			// columns stay in step.
			mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
	    }
		else
		{
			// A copy is stored, so changes made through the stored value cannot alter the shared
			// TERMINATION_NULL.
			valueToSet = (Timestamp)TERMINATION_NULL.clone();
			// Without a termination time, the date column gets the same 9999-01-01 instant. It is
			// not passed through getAlphaBloxDateValue, so no server offset is applied.
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
		}
		
		mc.setFieldValue(TERMINATION_TIME, valueToSet);

		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	     
	public XsDateTime getCreationTime() throws OMRuntimeException{
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Null until addMonitoringContext has set the creation time or a loaded context supplies
		// it.
		Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time = value == null ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return creation_time;
	}
	 /**
	  * Get the MCIID of the parent monitoring context. 
	  * @return the parent MCIID, or null if none is set
	  */
	
	 public Long getParentMCIID() throws OMRuntimeException
	 {
		 final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
			
		// Null when no parent id has been stored in the context.
		Long value = (Long)mc.getFieldValue(PARENT_MCIID);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return value;
	}  
	/**
	 * Must be called before addMonitoringContext, updateMonitoringContext or getParentMC, since
	 * all of them go through mpm.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;
	}
	
	/**
	 * Returns the offset of the server's default time zone from UTC at the given time
	 * @param date - a time stamp (ms since 1970-01-01 00:00:00 UTC)
	 * @return the offset in milliseconds
	 */
	protected long getServerTimeZoneOffset(long date){
		// TimeZone.getOffset includes daylight saving in effect at the given instant, so the same
		// zone can yield different offsets for summer and winter dates.
		return TimeZone.getDefault().getOffset(date);
	}

	/**
	 * Create a Date holding the server local date of the given time, at midnight UTC
	 * @param date - a time stamp (ms since 1970-01-01 00:00:00 UTC)
	 * @return the date without the time of day
	 */
	protected java.util.Date getAlphaBloxDateValue(long date){
		
		// Builds a date-only value from the server's local calendar date, stored as midnight UTC
		// of that date. The input is shifted by the server offset at that instant, then the UTC
		// calendar fields are truncated. Example: server at UTC-5 and input 2010-04-28 02:00 UTC.
		// The local time is 2010-04-27 21:00, so the result is 2010-04-27 00:00 UTC, not the 28th.
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

		// Calendar now has the local date for the input date - MOVE the time to midnight on that date!
		alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
		// Truncation happens after the shift. Reversing the order would take the UTC date instead
		// of the server's local date for any time near midnight.
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND,0);
		
		return new Date(alphaBloxCalendar.getTimeInMillis());
	}
	//	 end getAlphablox
		/**
		 * Create a Time holding the server local time of day of the given time, on 0001-01-01 AD in UTC
		 * @param time - a time stamp (ms since 1970-01-01 00:00:00 UTC)
		 * @return the time of day without milliseconds
		 */
		protected java.sql.Time getAlphaBloxTimeValue(long time){
			
			Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
			// The offset used here is the one in effect at the given time.
			alphaBloxCalendar.setTimeInMillis(time+getServerTimeZoneOffset(time));
			// Only the time of day survives. The date is pinned to 0001-01-01 AD and milliseconds
			// are dropped, so equal local times of day give equal values whatever the original
			// date.
			alphaBloxCalendar.set(Calendar.YEAR, 1);
			alphaBloxCalendar.set(Calendar.MONTH, 0);
			alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
			alphaBloxCalendar.set(Calendar.MILLISECOND,0);
			alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);

			return new Time(alphaBloxCalendar.getTimeInMillis());
		}
		
		/**
		 * Create a Timestamp shifted by the server time zone offset
		 * @param timeStamp - a time stamp (ms since 1970-01-01 00:00:00 UTC)
		 * @return the shifted Timestamp
		 */
		protected Timestamp getAlphaBloxTimestampValue(long	timeStamp){
			// The result is shifted, not a real instant. With an offset of +2 hours, 10:00 UTC
			// becomes a Timestamp reading 12:00 UTC.
			return new Timestamp(timeStamp+getServerTimeZoneOffset(timeStamp));
		}
}
