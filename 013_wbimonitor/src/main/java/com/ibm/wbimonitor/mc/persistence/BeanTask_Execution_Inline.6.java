/*
 * Converts typed schema values (XsBoolean, XsDateTime, XsDuration, XsString) to and from the raw
 * slots of a per-instance MonitorContext, which holds the field values by index. Setters turn each
 * value into its stored form: durations become Long milliseconds, timestamps fill three
 * consecutive slots, and strings are length-checked before they are stored. A null input becomes
 * an SQLNull marker tagged with the column's SQL type. Getters reverse this, and both an SQLNull
 * marker and an empty slot read back as null. Each create method skips a null value and otherwise
 * delegates to the matching setter, except that the timestamp's create still writes a sentinel
 * date.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanTask_Execution_Inline
   extends com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Inline
   implements Task_Execution_Inline
{
   /**
    * One logger shared by all instances; the second argument names the resource bundle used for
    * localized runtime messages.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");
   /**
    * Per-instance logger name, formed by adding the inherited beanCount (as read when this
    * instance is constructed) so log records from different beans can be told apart.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Inline" + ":" + beanCount;
   
   /**
    * Sentinel date taken from the inherited TERMINATION_NULL time; it is cloned before it is
    * stored, so no slot ever shares this one mutable Date.
    */
   private final Date   AB_NULL_DATE  = new Date(TERMINATION_NULL.getTime());
   
   /**
    * Row store that every getter and setter here reads and writes by slot index; it is built from
    * the schema and table names plus the inherited field name, usage and type arrays, so slot
    * numbers must match those arrays.
    */
   private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASKXCTNNLN_20100428000000",
                                                  fieldNames, metricUsage, metricTypes);

   /////////////////// BeanTask_Execution_Inline field: M_Aux_Has_Ended_At_Least_Once   
   public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getM_Aux_Has_Ended_At_Least_Once()
      throws OMRuntimeException
   {
      final String METHOD = "getM_Aux_Has_Ended_At_Least_Once";
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }
      
      // Slot 43 holds the flag as a Long, not as a boolean.
      int index = 12+31;
      com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean valueToReturn = null;
      Object value = mc.getFieldValue(index); // get the raw value
      
      // The instanceof test already rules out null; an SQLNull marker means the column was
      // explicitly set to SQL NULL.
      if ((value != null) && (value instanceof SQLNull)) // check for XS_NULL
      {
         if (logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         }
         return null;
      }

      // value is not SQLNull. Coerce if necessary and return.
      valueToReturn = (value==null)?null:new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(((Long)value).longValue() == 1);
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      }
      return valueToReturn;
   }


   /////////////////// BeanTask_Execution_Inline field: M_State_Timestamp   
   public void setM_State_Timestamp(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value)
      throws OMRuntimeException
   {
      final String METHOD = "setM_State_Timestamp";
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);
      }
      // The timestamp spans slots 44, 45 and 46 (instant, offset in minutes, derived date), and
      // index++ walks through them in that order, so the write order below must not change.
      int index = 12+32;
     
      if (value != null)
      {
         Timestamp timestamp = value.getTimestamp(); 
         if (value.isTimezoned().toBoolean())
         {
            // The zone offset arrives as a day-time duration in milliseconds and is divided down
            // to whole minutes, e.g. +05:30 is 19,800,000 ms and becomes 330; the integer division
            // drops any seconds part.
            long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/(60*1000);
            // The offset is stored twice: inside the TimestampZoned for slot 44 and as a plain
            // Long in slot 45.
            this.mc.setFieldValue(index++, new TimestampZoned(timestamp, timeZoneOffset));
            this.mc.setFieldValue(index++, new Long(timeZoneOffset));
         }
         else
         {
            // Without a zone, the TimestampZoned carries a null offset and slot 45 gets a BIGINT
            // SQL null.
            this.mc.setFieldValue(index++, new TimestampZoned(timestamp, null));
            this.mc.setFieldValue(index++, new SQLNull(Types.BIGINT));
         }
         // Slot 46 gets the value getAlphaBloxDateValue derives from the instant's epoch
         // milliseconds, whether or not a zone was given.
         this.mc.setFieldValue(index++, getAlphaBloxDateValue(timestamp.getTime()));
      }
      else
      {
         // A null value clears slots 44 and 45 with typed SQL nulls, but slot 46 gets a copy of
         // the sentinel date instead of a null.
         this.mc.setFieldValue(index++, new SQLNull(Types.TIMESTAMP));
         this.mc.setFieldValue(index++, new SQLNull(Types.BIGINT));
         this.mc.setFieldValue(index++, AB_NULL_DATE.clone());
      }
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

    public void createM_State_Timestamp(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value)
    throws OMRuntimeException
	{
		final String METHOD = "createM_State_Timestamp()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			"Entry with XsDateTime " + " value: " + value);
		}
		// Same base slot as the setter; index+2 below addresses the derived-date slot 46.
		int index = 12+32;
		if (value == null)
		{
	         if (logger.isLoggable(WsLevel.FINER))
	         {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
	         }
	         
	         // For a null value only slot 46 is written, with the sentinel date; slots 44 and 45
	         // keep whatever they held, unlike setM_State_Timestamp(null), which nulls them.
	         mc.setFieldValue(index+2,AB_NULL_DATE.clone());
	         if (logger.isLoggable(WsLevel.FINER))
	         {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
	         }
	         return;
		}
		//call setM_State_Timestamp
		setM_State_Timestamp(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_State_Timestamp()
      throws OMRuntimeException
   {
      final String METHOD = "getM_State_Timestamp";
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }
      
      int index = 12+32;
      com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime valueToReturn = null;
      // Only slot 44 is read; the offset comes from the TimestampZoned itself, not from the
      // separate Long in slot 45.
      Object value = mc.getFieldValue(index); // get the raw value
      
      if ((value != null) && (value instanceof SQLNull)) // check for XS_NULL
      {
         if (logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         }
         return null;
      }

      // value is not SQLNull. Coerce if necessary and return.
      // A TimestampZoned without a timestamp yields null.
      if  ((value != null) && (((TimestampZoned)value).timestamp != null))
         {
        	 // A non-null offset means the value was stored with a zone.
        	 Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
        	 if (timezoneOffsetInMinutes != null)
        	 {
        		 // Minutes are turned back into milliseconds for the zone duration, e.g. 330
        		 // becomes 19,800,000; the instant is passed as epoch milliseconds.
        		 valueToReturn = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(((TimestampZoned)value).timestamp.getTime()),
        				 																new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(60 * 1000 * timezoneOffsetInMinutes.longValue()));
        	 }
        	 else
        	 {
        		 // A null zone argument rebuilds the value as one without a timezone.
        		 valueToReturn = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
        	 }
          }
   
	  if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      }
      
      return valueToReturn;
   }


   /////////////////// BeanTask_Execution_Inline field: M_Aux_Saved_Working_Duration   
   public void setM_Aux_Saved_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value)
      throws OMRuntimeException
   {
      final String METHOD = "setM_Aux_Saved_Working_Duration";
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration " + " value: " + value);
      }
      // Slot 47 holds this duration as a Long millisecond count.
      int index = 12+35;
     
      if (value != null)
      {
          // Any duration for which isDayTimeDuration reports false is rejected with
          // IllegalArgumentException before the slot is touched, since it is stored only as a
          // millisecond count.
          if (!value.isDayTimeDuration().toBoolean()) {
          	throw new IllegalArgumentException("Cannot persist duration " + value
          			+ ", because it is not a day-time duration.");
          }
    	  // Example: PT1M30S is stored as 90,000.
    	  mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
      }
      else
      {
         // Null is stored as a BIGINT SQL null, which the getter turns back into null.
         mc.setFieldValue(index, new SQLNull(Types.BIGINT));
      }
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

    public void createM_Aux_Saved_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value)
    throws OMRuntimeException
	{
		final String METHOD = "createM_Aux_Saved_Working_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			"Entry with XsDuration " + " value: " + value);
		}
		// Null is skipped entirely, so the slot keeps its earlier content, whereas the setter
		// would write an SQL null.
		if (value == null)
		{
	         if (logger.isLoggable(WsLevel.FINER))
	         {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
	         }
	         return;
		}
		//call setM_Aux_Saved_Working_Duration
		setM_Aux_Saved_Working_Duration(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Aux_Saved_Working_Duration()
      throws OMRuntimeException
   {
      final String METHOD = "getM_Aux_Saved_Working_Duration";
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }
      
      int index = 12+35;
      com.ibm.wbimonitor.xml.server.gen.exp.XsDuration valueToReturn = null;
      // Reads slot 47, the same slot the setter writes.
      Object value = mc.getFieldValue(index); // get the raw value
      
      if ((value != null) && (value instanceof SQLNull)) // check for XS_NULL
      {
         if (logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         }
         return null;
      }

      // value is not SQLNull. Coerce if necessary and return.
      valueToReturn = (value==null)?null:new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(((Long)value).longValue()).divide(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(1000L)));
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      }
      return valueToReturn;
   }


   /////////////////// BeanTask_Execution_Inline field: M_Aux_Saved_Waiting_Duration   
   public void setM_Aux_Saved_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value)
      throws OMRuntimeException
   {
      final String METHOD = "setM_Aux_Saved_Waiting_Duration";
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration " + " value: " + value);
      }
      // Slot 48, with the same millisecond encoding and day-time rule as the other duration slots.
      int index = 12+36;
     
      if (value != null)
      {
          // A non-day-time duration is rejected here, leaving slot 48 unchanged.
          if (!value.isDayTimeDuration().toBoolean()) {
          	throw new IllegalArgumentException("Cannot persist duration " + value
          			+ ", because it is not a day-time duration.");
          }
    	  mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
      }
      else
      {
         mc.setFieldValue(index, new SQLNull(Types.BIGINT));
      }
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

    public void createM_Aux_Saved_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value)
    throws OMRuntimeException
	{
		final String METHOD = "createM_Aux_Saved_Waiting_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			"Entry with XsDuration " + " value: " + value);
		}
		// Null leaves slot 48 as it was rather than writing an SQL null.
		if (value == null)
		{
	         if (logger.isLoggable(WsLevel.FINER))
	         {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
	         }
	         return;
		}
		//call setM_Aux_Saved_Waiting_Duration
		setM_Aux_Saved_Waiting_Duration(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Aux_Saved_Waiting_Duration()
      throws OMRuntimeException
   {
      final String METHOD = "getM_Aux_Saved_Waiting_Duration";
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }
      
      int index = 12+36;
      com.ibm.wbimonitor.xml.server.gen.exp.XsDuration valueToReturn = null;
      // Reads slot 48, matching the setter.
      Object value = mc.getFieldValue(index); // get the raw value
      
      if ((value != null) && (value instanceof SQLNull)) // check for XS_NULL
      {
         if (logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         }
         return null;
      }

      // value is not SQLNull. Coerce if necessary and return.
      valueToReturn = (value==null)?null:new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(((Long)value).longValue()).divide(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(1000L)));
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      }
      return valueToReturn;
   }


   /////////////////// BeanTask_Execution_Inline field: M_Aux_Saved_Total_Duration   
   public void setM_Aux_Saved_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value)
      throws OMRuntimeException
   {
      final String METHOD = "setM_Aux_Saved_Total_Duration";
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration " + " value: " + value);
      }
      // Slot 49, with the same millisecond encoding as the other durations.
      int index = 12+37;
     
      if (value != null)
      {
          if (!value.isDayTimeDuration().toBoolean()) {
          	throw new IllegalArgumentException("Cannot persist duration " + value
          			+ ", because it is not a day-time duration.");
          }
    	  // Example: PT2H is stored as 7,200,000.
    	  mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
      }
      else
      {
         mc.setFieldValue(index, new SQLNull(Types.BIGINT));
      }
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

    public void createM_Aux_Saved_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value)
    throws OMRuntimeException
	{
		final String METHOD = "createM_Aux_Saved_Total_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			"Entry with XsDuration " + " value: " + value);
		}
		// Null is ignored so that creation never overwrites slot 49 with an SQL null.
		if (value == null)
		{
	         if (logger.isLoggable(WsLevel.FINER))
	         {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
	         }
	         return;
		}
		//call setM_Aux_Saved_Total_Duration
		setM_Aux_Saved_Total_Duration(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Aux_Saved_Total_Duration()
      throws OMRuntimeException
   {
      final String METHOD = "getM_Aux_Saved_Total_Duration";
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }
      
      int index = 12+37;
      com.ibm.wbimonitor.xml.server.gen.exp.XsDuration valueToReturn = null;
      // Reads slot 49, matching the setter.
      Object value = mc.getFieldValue(index); // get the raw value
      
      if ((value != null) && (value instanceof SQLNull)) // check for XS_NULL
      {
         if (logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         }
         return null;
      }

      // value is not SQLNull. Coerce if necessary and return.
      valueToReturn = (value==null)?null:new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(((Long)value).longValue()).divide(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(1000L)));
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      }
      return valueToReturn;
   }


   /////////////////// BeanTask_Execution_Inline field: M_Aux_Empty_Duration   
   public void setM_Aux_Empty_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value)
      throws OMRuntimeException
   {
      final String METHOD = "setM_Aux_Empty_Duration";
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration " + " value: " + value);
      }
      // Slot 50, stored in milliseconds like the other durations.
      int index = 12+38;
     
      if (value != null)
      {
          // Only day-time durations can be turned into the Long written below.
          if (!value.isDayTimeDuration().toBoolean()) {
          	throw new IllegalArgumentException("Cannot persist duration " + value
          			+ ", because it is not a day-time duration.");
          }
    	  mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
      }
      else
      {
         mc.setFieldValue(index, new SQLNull(Types.BIGINT));
      }
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

    public void createM_Aux_Empty_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value)
    throws OMRuntimeException
	{
		final String METHOD = "createM_Aux_Empty_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			"Entry with XsDuration " + " value: " + value);
		}
		// Null is ignored, so slot 50 is not cleared.
		if (value == null)
		{
	         if (logger.isLoggable(WsLevel.FINER))
	         {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
	         }
	         return;
		}
		//call setM_Aux_Empty_Duration
		setM_Aux_Empty_Duration(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}

   public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Aux_Empty_Duration()
      throws OMRuntimeException
   {
      final String METHOD = "getM_Aux_Empty_Duration";
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }
      
      int index = 12+38;
      com.ibm.wbimonitor.xml.server.gen.exp.XsDuration valueToReturn = null;
      // Reads slot 50, matching the setter.
      Object value = mc.getFieldValue(index); // get the raw value
      
      if ((value != null) && (value instanceof SQLNull)) // check for XS_NULL
      {
         if (logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         }
         return null;
      }

      // value is not SQLNull. Coerce if necessary and return.
      valueToReturn = (value==null)?null:new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(((Long)value).longValue()).divide(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(1000L)));
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      }
      return valueToReturn;
   }


   /////////////////// BeanTask_Execution_Inline field: M_State_Timestamp_Xs_Format   
   public void setM_State_Timestamp_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
      throws OMRuntimeException
   {
      final String METHOD = "setM_State_Timestamp_Xs_Format";
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
      }
      // Slot 51 holds the text form of the state timestamp, limited to 64.
      int index = 12+39;
     
      if (value != null)
      {
         // The first check counts characters; a string of 65 or more characters is rejected with
         // StringTooLongException before anything is stored.
         if(value.toString().length()>64)
         {
            throw new StringTooLongException("State Timestamp (xs format)", value.toString()); //$NON-NLS-1$
         }
         
         // The optional second check counts UTF-8 bytes and runs only when the inherited
         // error-handling config enables it; e.g. 30 characters of 3 bytes each pass the first
         // check but are 90 bytes and are rejected here.
         if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
         {
         try
         {
            // UTF-8 is a charset every Java platform must support, so the catch below is not
            // expected to run.
            int serializedLength = value.toString().getBytes("UTF-8").length;
            if(serializedLength>64)
            {
               throw new StringTooLongException("State Timestamp (xs format)", value.toString()); //$NON-NLS-1$
            }
         }
         catch (UnsupportedEncodingException e)
         {
            // Should never happen
            throw new OMRuntimeException(e);
         }
         }
         // The slot keeps a plain String copy of the text, not the XsString object.
         mc.setFieldValue(index, value.toString());
      }
      else
      {
         // Null is stored as a VARCHAR SQL null.
         mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
      }
      
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

    public void createM_State_Timestamp_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
    throws OMRuntimeException
	{
		final String METHOD = "createM_State_Timestamp_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			"Entry with XsString " + " value: " + value);
		}
		// Null is skipped, so creation leaves slot 51 unchanged; a non-null value gets the
		// setter's length checks.
		if (value == null)
		{
	         if (logger.isLoggable(WsLevel.FINER))
	         {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
	         }
	         return;
		}
		//call setM_State_Timestamp_Xs_Format
		setM_State_Timestamp_Xs_Format(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}
}
