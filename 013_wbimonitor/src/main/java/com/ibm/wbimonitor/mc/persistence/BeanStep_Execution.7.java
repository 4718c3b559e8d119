/*
 * Maps the fields of a step-execution record between XML Schema value types and the indexed slots
 * of a MonitorContext, and validates values before they are stored. Setters check length limits or
 * duration kind, then store either a plain Java value or an SQLNull tagged with a java.sql.Types
 * code. Each create method returns early on null input and otherwise delegates to its setter; for
 * datetime fields, the null path still writes AB_NULL_DATE into the third slot. Getters read a
 * slot, turn SQLNull into a Java null, and wrap anything else back into an Xs type. A datetime
 * field spans three consecutive slots: a TimestampZoned, the offset in minutes, and a date built
 * by getAlphaBloxDateValue.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

@SuppressWarnings("cast")
public class BeanStep_Execution extends BaseBeanStep_Execution implements Step_Execution
{
    /**
     * Per-instance logging name: beanCount is appended after a colon, so log lines from different
     * instances of this bean can be told apart even though they share one logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution" + ":" + beanCount;
    /**
     * One logger is shared by all instances; the resource bundle named here supplies its localized
     * runtime messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Converted from TERMINATION_NULL's millisecond time; when a datetime is null, clones of it go
	 * into the third slot of that field, so that slot holds a date rather than SQLNull.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime()); 
	/**
	 * Every accessor below reads or writes this context by a fixed slot index; the table name and
	 * the three field metadata arrays are passed in once, here.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STEP_EXECTN_20100428000000", BeanStep_Execution.fieldNames, BeanStep_Execution.metricUsage, BeanStep_Execution.metricTypes);

	/**
	 * Null input leaves slot 48 untouched and throws nothing, so a field that was never set stays
	 * unset instead of becoming an SQL null.
	 */
	public void createM_Process_Definition_Identifier(XsString value) throws OMRuntimeException 
   	{
	    String METHOD = "createM_Process_Definition_Identifier()";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    	}

	  	if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
	   	}

	    setM_Process_Definition_Identifier(value);

	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	}
	  }		
	/**
	 * Reads slot 48; both an SQLNull marker and a slot that was never written come back as null.
	 */
	public XsString getM_Process_Definition_Identifier() throws OMRuntimeException 
   	{
		String METHOD = "getM_Process_Definition_Identifier";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    	}
    	
		int index = 48;

	    Object value = null;
	    XsString valueToReturn = null;

	    value = mc.getFieldValue(index);

		// SQLNull marks an explicit database null and must be caught before the String cast below,
		// which would otherwise fail.
		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,  LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			
			return null;
		}

    	// The slot is expected to hold a String; any other type stored at this index raises
    	// ClassCastException here.
    	valueToReturn = ((value == null) ? null : new XsString((String)value));

	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	}
	    return valueToReturn;
	}

	/**
	 * The name is required: null input is rejected with NullInNonNullableFieldException before any
	 * slot is written.
	 */
	public void setM_Process_Definition_Name(XsString value) throws OMRuntimeException 
   	{

	    String METHOD = "setM_Process_Definition_Name";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    	}

		int index = 49;

	    
	  	if (value == null) {
			throw new NullInNonNullableFieldException();
			
	   	}
	   	
	  	if (value != null) {
			// The first check counts UTF-16 characters, so it is cheap but can pass text that is
			// too long once encoded.
			if((value.toString()).length() > 256) {
		        throw new StringTooLongException("Process Definition Name", value.toString()); 
		    }
		      
		    // The optional second check counts UTF-8 bytes: 200 characters that take 2 bytes each
		    // pass the 256-character test but give 400 bytes and are rejected here.
		    if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			      try {
			        // Java requires every runtime to support UTF-8, so the catch below only wraps
			        // the checked exception that the getBytes signature declares.
			        int serializedLength = value.toString().getBytes("UTF-8").length;
			        if (serializedLength > 256) {
			          throw new StringTooLongException("Process Definition Name", value.toString()); 
			        }
			      } catch (UnsupportedEncodingException e) {
			        // Wrap the exception in an OMRuntimeException
			        throw new OMRuntimeException(e);
			      }
		    }	    
			
	    	// The same 256 limit applies to both checks, so a stored value fits in 256 characters
	    	// and, when checking is on, in 256 bytes.
	    	mc.setFieldValue(index, value.toString());
	   	} else {
		    mc.setFieldValue(index, new SQLNull(12));
	   	}
	    
	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	}
	    
	  }		
	/**
	 * Returning on null keeps creation from reaching the setter's non-nullable check, so a missing
	 * name is skipped instead of raising an error.
	 */
	public void createM_Process_Definition_Name(XsString value) throws OMRuntimeException 
   	{
	    String METHOD = "createM_Process_Definition_Name()";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    	}

	  	if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
	   	}

	    setM_Process_Definition_Name(value);

	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	}
	  }		
	/**
	 * Same read path as the identifier getter, but on slot 49, which the setter above fills.
	 */
	public XsString getM_Process_Definition_Name() throws OMRuntimeException 
   	{
		String METHOD = "getM_Process_Definition_Name";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    	}
    	
		int index = 49;

	    Object value = null;
	    XsString valueToReturn = null;

	    value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,  LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			
			return null;
		}

    	valueToReturn = ((value == null) ? null : new XsString((String)value));

	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	}
	    return valueToReturn;
	}

	/**
	 * Writes slot 50 (timestamp with zone), slot 51 (offset in minutes) and slot 52 (derived
	 * date); the index local is 50, but each write names its slot directly.
	 */
	public void setM_State_Timestamp(XsDateTime value) throws OMRuntimeException 
   	{

	    String METHOD = "setM_State_Timestamp";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
    	}

		int index = 50;

	    
	  	if (value != null) {
	    	java.sql.Timestamp timestamp = value.getTimestamp();
	    	boolean timezoned = value.isTimezoned().toBoolean();

	    	Long usedTimezoneOffset = null;
          	// The offset is kept only when the value carries a zone; otherwise usedTimezoneOffset
          	// stays null and the next steps store the untimezoned form.
          	if (timezoned) {
              long offsetInMillis = (value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong());
              // Integer division truncates toward zero: +05:30 gives 19,800,000 ms and 330
              // minutes, -08:00 gives -480, and any seconds part of the offset is dropped.
              long offsetInMinutes = (offsetInMillis / 60000L);
              usedTimezoneOffset = new Long(offsetInMinutes);
          	}

			// The timestamp and offset travel together in slot 50, and slot 51 repeats the offset
			// as a BIGINT, or holds a BIGINT-typed SQLNull when there is no zone.
			mc.setFieldValue(50, new TimestampZoned(timestamp,usedTimezoneOffset));
			if (usedTimezoneOffset != null) {
	    		mc.setFieldValue(51, usedTimezoneOffset);
			} else {
				mc.setFieldValue(51, new SQLNull(Types.BIGINT));
			}
  		
			// Slot 52 is filled from the same millisecond time through getAlphaBloxDateValue, so
			// it always follows slot 50.
			java.util.Date abapTimestamp = getAlphaBloxDateValue(timestamp.getTime());
			mc.setFieldValue(52, abapTimestamp);
	   	}else {
	   		// On null, slots 50 and 51 get typed SQL nulls, while slot 52 gets a fresh clone, so
	   		// no two slots share one mutable Date.
	   		mc.setFieldValue(50, new SQLNull(Types.TIMESTAMP));
	    	mc.setFieldValue(51, new SQLNull(Types.BIGINT));
		    	
	   		mc.setFieldValue(52,	AB_NULL_DATE.clone());
	    }
	    
	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	}
	    
	  }		
	/**
	 * Unlike the setter, a null here writes only slot 52 and leaves slots 50 and 51 as they were.
	 */
	public void createM_State_Timestamp(XsDateTime value) throws OMRuntimeException 
   	{
	    String METHOD = "createM_State_Timestamp()";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
    	}

	  	if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			}
	   		mc.setFieldValue(52, AB_NULL_DATE.clone());
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
	   	}

	    setM_State_Timestamp(value);

	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	}
	  }		
	public XsDateTime getM_State_Timestamp() throws OMRuntimeException 
   	{
		String METHOD = "getM_State_Timestamp";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    	}
    	
		int index = 50;

	    Object value = null;
	    XsDateTime valueToReturn = null;

	    value = mc.getFieldValue(index);

		// SQLNull is checked first; past this point a non-null slot value is cast to
		// TimestampZoned.
		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,  LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			
			return null;
		}

	 	// A wrapper whose timestamp is null, or an unset slot, falls through and returns null.
	 	if(value != null && ((TimestampZoned)value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
		
		    if(timezoneOffsetInMinutes != null) {
		      XsInteger timestampAsMilliseconds = new XsInteger(((TimestampZoned)value).timestamp.getTime());
		      // Minutes go back to milliseconds: 330 × 60000 = 19,800,000, restoring +05:30; any
		      // seconds part dropped by the setter is not recovered.
		      XsDuration timezone = new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L);
		      valueToReturn = new XsDateTime(timestampAsMilliseconds, timezone);
		    } else {
		      // Without a stored offset, the result is an XsDateTime with no timezone, mirroring
		      // the untimezoned case of the setter.
		      valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
		    }
		}

	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	}
	    return valueToReturn;
	}

	/**
	 * Same three-slot scheme as the state timestamp, shifted to slots 53, 54 and 55.
	 */
	public void setM_Time_Started(XsDateTime value) throws OMRuntimeException 
   	{

	    String METHOD = "setM_Time_Started";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
    	}

		int index = 53;

	    
	  	if (value != null) {
	    	java.sql.Timestamp timestamp = value.getTimestamp();
	    	boolean timezoned = value.isTimezoned().toBoolean();

	    	Long usedTimezoneOffset = null;
          	// Same conversion as above: a -03:00 zone becomes -10,800,000 ms and -180 minutes.
          	if (timezoned) {
              long offsetInMillis = (value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong());
              long offsetInMinutes = (offsetInMillis / 60000L);
              usedTimezoneOffset = new Long(offsetInMinutes);
          	}

			mc.setFieldValue(53, new TimestampZoned(timestamp,usedTimezoneOffset));
			if (usedTimezoneOffset != null) {
	    		mc.setFieldValue(54, usedTimezoneOffset);
			} else {
				mc.setFieldValue(54, new SQLNull(Types.BIGINT));
			}
  		
			// Slot 55 is derived from the millisecond value of the timestamp written to slot 53.
			java.util.Date abapTimestamp = getAlphaBloxDateValue(timestamp.getTime());
			mc.setFieldValue(55, abapTimestamp);
	   	}else {
	   		// Slots 53 and 54 get typed SQL nulls for TIMESTAMP and BIGINT; slot 55 gets its own
	   		// clone of AB_NULL_DATE.
	   		mc.setFieldValue(53, new SQLNull(Types.TIMESTAMP));
	    	mc.setFieldValue(54, new SQLNull(Types.BIGINT));
		    	
	   		mc.setFieldValue(55,	AB_NULL_DATE.clone());
	    }
	    
	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	}
	    
	  }		
	/**
	 * A null here fills slot 55 only; slots 53 and 54 are left unchanged.
	 */
	public void createM_Time_Started(XsDateTime value) throws OMRuntimeException 
   	{
	    String METHOD = "createM_Time_Started()";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
    	}

	  	if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			}
	   		mc.setFieldValue(55, AB_NULL_DATE.clone());
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
	   	}

	    setM_Time_Started(value);

	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	}
	  }		
	/**
	 * Mirrors getM_State_Timestamp, reading slot 53 and rebuilding the zone from the stored
	 * minutes.
	 */
	public XsDateTime getM_Time_Started() throws OMRuntimeException 
   	{
		String METHOD = "getM_Time_Started";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    	}
    	
		int index = 53;

	    Object value = null;
	    XsDateTime valueToReturn = null;

	    value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,  LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			
			return null;
		}

	 	if(value != null && ((TimestampZoned)value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
		
		    if(timezoneOffsetInMinutes != null) {
		      XsInteger timestampAsMilliseconds = new XsInteger(((TimestampZoned)value).timestamp.getTime());
		      XsDuration timezone = new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L);
		      valueToReturn = new XsDateTime(timestampAsMilliseconds, timezone);
		    } else {
		      valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
		    }
		}

	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	}
	    return valueToReturn;
	}

	/**
	 * Nullable text field with a 4000 limit; null is stored as SQLNull(12), the JDBC VARCHAR type
	 * code.
	 */
	public void setM_Work_Item_Update_History(XsString value) throws OMRuntimeException 
   	{

	    String METHOD = "setM_Work_Item_Update_History";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    	}

		int index = 56;

	    
	  	if (value != null) {
			// A 3000-character string passes this check, but if it takes 2 bytes per character it
			// is 6000 bytes and fails the byte check when that is enabled.
			if((value.toString()).length() > 4000) {
		        throw new StringTooLongException("Work Item Update History", value.toString()); 
		    }
		      
		    if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			      try {
			        int serializedLength = value.toString().getBytes("UTF-8").length;
			        if (serializedLength > 4000) {
			          throw new StringTooLongException("Work Item Update History", value.toString()); 
			        }
			      } catch (UnsupportedEncodingException e) {
			        // Wrap the exception in an OMRuntimeException
			        throw new OMRuntimeException(e);
			      }
		    }	    
			
	    	mc.setFieldValue(index, value.toString());
	   	} else {
		    mc.setFieldValue(index, new SQLNull(12));
	   	}
	    
	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	}
	    
	  }		
	/**
	 * Null input is ignored, whereas the setter would store an SQL null for it.
	 */
	public void createM_Work_Item_Update_History(XsString value) throws OMRuntimeException 
   	{
	    String METHOD = "createM_Work_Item_Update_History()";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    	}

	  	if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
	   	}

	    setM_Work_Item_Update_History(value);

	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	}
	  }		
	/**
	 * Reads slot 56; an SQLNull or unset slot gives null, and any other value is wrapped in a new
	 * XsString.
	 */
	public XsString getM_Work_Item_Update_History() throws OMRuntimeException 
   	{
		String METHOD = "getM_Work_Item_Update_History";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    	}
    	
		int index = 56;

	    Object value = null;
	    XsString valueToReturn = null;

	    value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,  LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			
			return null;
		}

    	valueToReturn = ((value == null) ? null : new XsString((String)value));

	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	}
	    return valueToReturn;
	}

	/**
	 * Same validation as the name field with a 256 limit, except that null is allowed and stored
	 * as a VARCHAR-typed SQLNull.
	 */
	public void setM_Last_Work_Item_Update(XsString value) throws OMRuntimeException 
   	{

	    String METHOD = "setM_Last_Work_Item_Update";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    	}

		int index = 57;

	    
	  	if (value != null) {
			if((value.toString()).length() > 256) {
		        throw new StringTooLongException("Last Work Item Update", value.toString()); 
		    }
		      
		    if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			      try {
			        int serializedLength = value.toString().getBytes("UTF-8").length;
			        if (serializedLength > 256) {
			          throw new StringTooLongException("Last Work Item Update", value.toString()); 
			        }
			      } catch (UnsupportedEncodingException e) {
			        // Wrap the exception in an OMRuntimeException
			        throw new OMRuntimeException(e);
			      }
		    }	    
			
	    	mc.setFieldValue(index, value.toString());
	   	} else {
		    mc.setFieldValue(index, new SQLNull(12));
	   	}
	    
	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	}
	    
	  }		
	/**
	 * Null input returns before the setter runs, so slot 57 keeps whatever it held before.
	 */
	public void createM_Last_Work_Item_Update(XsString value) throws OMRuntimeException 
   	{
	    String METHOD = "createM_Last_Work_Item_Update()";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    	}

	  	if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
	   	}

	    setM_Last_Work_Item_Update(value);

	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	}
	  }		
	/**
	 * Reads slot 57 through the same SQLNull check and String wrapping as the other text getters.
	 */
	public XsString getM_Last_Work_Item_Update() throws OMRuntimeException 
   	{
		String METHOD = "getM_Last_Work_Item_Update";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    	}
    	
		int index = 57;

	    Object value = null;
	    XsString valueToReturn = null;

	    value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,  LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			
			return null;
		}

    	valueToReturn = ((value == null) ? null : new XsString((String)value));

	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	}
	    return valueToReturn;
	}

	/**
	 * A duration is stored in slot 58 as a Long count of milliseconds, or as SQLNull(-5), the JDBC
	 * BIGINT code, when null.
	 */
	public void setM_Aux_Empty_Duration(XsDuration value) throws OMRuntimeException 
   	{

	    String METHOD = "setM_Aux_Empty_Duration";
    	if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
    	}

		int index = 58;

	    
	  	if (value != null) {
		    // Only day-time durations have a fixed length in milliseconds; a duration with a year
		    // or month part is rejected instead of being converted.
		    if (!value.isDayTimeDuration().toBoolean()) {
		        throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
		    }		
			
	    	// For example, PT1H30M becomes 5,400,000 milliseconds and P1DT2H becomes 93,600,000.
	    	mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
	   	} else {
		    mc.setFieldValue(index, new SQLNull(-5));
	   	}
	    
	    if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    	}
	    
	  }		
}
