/*
 * Converts typed schema values (date-times, strings, durations and booleans) to and from the
 * storage form held in numbered slots of a MonitorContext for one step-execution record. Strings
 * are kept as Java Strings under a length limit, durations as millisecond Longs, booleans as 0/1
 * Longs, and date-times are read back from TimestampZoned values. Setters validate and write a
 * slot, create methods return early on null and otherwise call the matching setter, and getters
 * read the same slot back, treating an SQLNull marker as null. A getter and a setter find the same
 * field only if they use the same index.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.util.logging.Logger;

import static com.ibm.websphere.logging.WsLevel.FINER;

public class BeanStep_Execution extends BaseBeanStep_Execution implements Step_Execution
{
  /**
   * Per-instance name passed as the source class to every logp call; it ends with beanCount, so
   * each trace line carries that value and lines from different bean instances can be told apart.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution:" + beanCount;
  /**
   * One static logger shared by all instances, created with a resource bundle of runtime messages;
   * each method builds its trace text only after an isLoggable(FINER) check, so nothing is
   * concatenated when tracing is off.
   */
  private static Logger logger =
    Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution","com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Date stored in place of a null date value.
   */
  private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
  /**
   * The MonitorContext holding the values of the fields.
   */
  private MonitorContext mc =
    new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_STEP_EXECTN_20100428000000",fieldNames,metricUsage,metricTypes);

  // ########## Aux_Empty_DateTime
  public void createM_Aux_Empty_DateTime(XsDateTime value) throws OMRuntimeException {
    String METHOD="createM_Aux_Empty_DateTime()";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: "+ value);
    // A null argument does not reach the setter; instead slot 42 receives a copy of AB_NULL_DATE,
    // so the field holds a placeholder date rather than an SQLNull marker.
    if (value == null) {
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Setting AB_NULL - value is null");
      // Cloning gives the context its own Date object, so a later change to the stored value
      // cannot alter the shared AB_NULL_DATE field.
      mc.setFieldValue(42,AB_NULL_DATE.clone());
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
      return;
    }
    // Any non-null value goes to the setter, which does the conversion and chooses the slot.
    setM_Aux_Empty_DateTime(value);
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Exit");
  }
  public XsDateTime getM_Aux_Empty_DateTime() throws  OMRuntimeException{
    String METHOD = "getM_Aux_Empty_DateTime";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry");
    final int index = 40;
    XsDateTime valueToReturn = null;
    // Three outcomes are possible: an SQLNull marker returns null at once, an empty slot leaves
    // valueToReturn null, and otherwise the value is cast to TimestampZoned.
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
      return null;
    }
    // Handle the timestamp and its timezone offset (if we have one)
    if (value != null && ((TimestampZoned)value).timestamp != null) 
    {
      // The offset is optional; when present it decides whether the result carries a timezone.
      Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
      if (timezoneOffsetInMinutes != null)
      {
        // The timestamp becomes epoch milliseconds, and the offset in minutes is scaled to
        // milliseconds; for example, an offset of 120 gives 120 * 60 * 1000 = 7,200,000 ms.
        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
            new XsDuration(timezoneOffsetInMinutes.longValue() * 60 * 1000));
      }
      else
      {
        // Without a stored offset the date-time is built with a null duration, so it carries no
        // timezone.
        valueToReturn =  new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),null);
      }
    }

    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;

  }

  // ########## Aux_Saved_Last_State_Reported
  public void setM_Aux_Saved_Last_State_Reported(XsString value) throws OMRuntimeException
  {
    String METHOD="setM_Aux_Saved_Last_State_Reported";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+ value);
    // Slot 43 is also read by getM_Aux_Saved_Last_State_Reported; both methods must keep the same
    // index.
    final int index = 43;
    if (value != null) {
      // String.length counts UTF-16 chars, so this first check limits the value to 128 characters
      // before anything is stored.
      if (value.toString().length() > 128) {
        throw new StringTooLongException("Aux Saved Last State Reported",value.toString());
      }
      // Do we check the size of the serialized string..
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 128) {
            throw new StringTooLongException("Aux Saved Last State Reported",value.toString());
          }
        } catch (UnsupportedEncodingException e){
          // Every Java platform must support UTF-8, so this path turns a checked exception into
          // the OMRuntimeException the method declares.
          throw new OMRuntimeException(e); // wrap the underlying checked exception
        }
      }

      // The value is stored only after both length checks pass, so a rejected string leaves the
      // slot unchanged.
      mc.setFieldValue(index,value.toString());
    }
    else {
      // A null argument is stored as a typed SQLNull marker that carries the VARCHAR column type,
      // rather than as a plain null.
      mc.setFieldValue(index,new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(FINER))
      logger.logp(FINER,LOGGER_NAME,METHOD,"Exit");
  }

  /**
   * Unlike the setter, a null here returns without writing, so any value already in slot 43 is
   * kept.
   */
  public void createM_Aux_Saved_Last_State_Reported(XsString value) throws OMRuntimeException {
    String METHOD="createM_Aux_Saved_Last_State_Reported()";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+ value);
    if (value == null) {
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
      return;
    }
    setM_Aux_Saved_Last_State_Reported(value);
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Exit");
  }
  public XsString getM_Aux_Saved_Last_State_Reported() throws  OMRuntimeException{
    String METHOD = "getM_Aux_Saved_Last_State_Reported";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry");
    final int index = 43;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
      return null;
    }
    // An empty slot (plain null) and an SQLNull marker both end as a null result; a stored String
    // is wrapped back into an XsString.
    valueToReturn = (value == null)? null: new XsString((String)value);


    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;

  }

  // ########## Aux_Saved_Total_Duration
  public void setM_Aux_Saved_Total_Duration(XsDuration value) throws OMRuntimeException
  {
    String METHOD="setM_Aux_Saved_Total_Duration";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+ value);
    // Slot 44 holds this duration as a Long count of milliseconds.
    final int index = 44;
    if (value != null) {
      // Only day-time durations have a fixed millisecond length; a year-month duration such as one
      // month is rejected with IllegalArgumentException before the slot is touched.
      if (!value.isDayTimeDuration().toBoolean()) {
        // only day time durations can be persisted..
        throw new IllegalArgumentException ("Cannot persist duration "+value + ", because it is not a day-time duration.");
      }
      // The duration is stored as milliseconds; for example, one minute thirty seconds becomes
      // 90000.
      mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    } else {
      // A null duration is stored as an SQLNull marker typed BIGINT, matching the Long column.
      mc.setFieldValue(index,new SQLNull(java.sql.Types.BIGINT));
    }
    if (logger.isLoggable(FINER))
      logger.logp(FINER,LOGGER_NAME,METHOD,"Exit");
  }

  /**
   * A null returns early without clearing slot 44; only a non-null value reaches the setter.
   */
  public void createM_Aux_Saved_Total_Duration(XsDuration value) throws OMRuntimeException {
    String METHOD="createM_Aux_Saved_Total_Duration()";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+ value);
    if (value == null) {
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
      return;
    }
    setM_Aux_Saved_Total_Duration(value);
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Exit");
  }
  public XsDuration getM_Aux_Saved_Total_Duration() throws  OMRuntimeException{
    String METHOD = "getM_Aux_Saved_Total_Duration";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry");
    final int index = 44;
    XsDuration valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
      return null;
    }
    // The stored milliseconds are divided by 1000 before the duration is built, so 90000 becomes
    // the decimal 90.
    valueToReturn = (value == null)? null: new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));


    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;

  }

  // ########## Aux_Saved_Waiting_Duration
  public void setM_Aux_Saved_Waiting_Duration(XsDuration value) throws OMRuntimeException
  {
    String METHOD="setM_Aux_Saved_Waiting_Duration";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+ value);
    // Same scheme as the total duration, but in slot 45: day-time only, stored as milliseconds,
    // with a BIGINT SQLNull for null.
    final int index = 45;
    if (value != null) {
      if (!value.isDayTimeDuration().toBoolean()) {
        // only day time durations can be persisted..
        throw new IllegalArgumentException ("Cannot persist duration "+value + ", because it is not a day-time duration.");
      }
      mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    } else {
      mc.setFieldValue(index,new SQLNull(java.sql.Types.BIGINT));
    }
    if (logger.isLoggable(FINER))
      logger.logp(FINER,LOGGER_NAME,METHOD,"Exit");
  }

  /**
   * A null returns early and leaves slot 45 as it was.
   */
  public void createM_Aux_Saved_Waiting_Duration(XsDuration value) throws OMRuntimeException {
    String METHOD="createM_Aux_Saved_Waiting_Duration()";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+ value);
    if (value == null) {
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
      return;
    }
    setM_Aux_Saved_Waiting_Duration(value);
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Exit");
  }
  public XsDuration getM_Aux_Saved_Waiting_Duration() throws  OMRuntimeException{
    String METHOD = "getM_Aux_Saved_Waiting_Duration";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry");
    final int index = 45;
    XsDuration valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
      return null;
    }
    // The reverse of the setter: milliseconds divided by 1000, so 1500 becomes 1.5.
    valueToReturn = (value == null)? null: new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));


    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;

  }

  // ########## Aux_Saved_Working_Duration
  public void setM_Aux_Saved_Working_Duration(XsDuration value) throws OMRuntimeException
  {
    String METHOD="setM_Aux_Saved_Working_Duration";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+ value);
    // Slot 46 follows the same millisecond encoding; the getter below must read the same index.
    final int index = 46;
    if (value != null) {
      if (!value.isDayTimeDuration().toBoolean()) {
        // only day time durations can be persisted..
        throw new IllegalArgumentException ("Cannot persist duration "+value + ", because it is not a day-time duration.");
      }
      mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    } else {
      mc.setFieldValue(index,new SQLNull(java.sql.Types.BIGINT));
    }
    if (logger.isLoggable(FINER))
      logger.logp(FINER,LOGGER_NAME,METHOD,"Exit");
  }

  /**
   * A null returns early and leaves slot 46 as it was.
   */
  public void createM_Aux_Saved_Working_Duration(XsDuration value) throws OMRuntimeException {
    String METHOD="createM_Aux_Saved_Working_Duration()";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+ value);
    if (value == null) {
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
      return;
    }
    setM_Aux_Saved_Working_Duration(value);
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Exit");
  }
  public XsDuration getM_Aux_Saved_Working_Duration() throws  OMRuntimeException{
    String METHOD = "getM_Aux_Saved_Working_Duration";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry");
    final int index = 46;
    XsDuration valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
      return null;
    }
    // The stored Long is cast and divided by 1000, as for the other durations.
    valueToReturn = (value == null)? null: new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));


    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;

  }

  // ########## Aux_Has_Ended_At_Least_Once
  public void setM_Aux_Has_Ended_At_Least_Once(XsBoolean value) throws OMRuntimeException
  {
    String METHOD="setM_Aux_Has_Ended_At_Least_Once";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry with XsBoolean  value: "+ value);
    final int index = 47;
    if (value != null) {
      // The flag is stored as a number: true becomes 1 and false becomes 0.
      mc.setFieldValue(index,new Long((value.toBoolean() ? 1L: 0L)));
    } else {
      // A null flag is stored as an SQLNull marker typed BIGINT, not as 0, so it reads back as
      // null rather than false.
      mc.setFieldValue(index,new SQLNull(java.sql.Types.BIGINT));
    }
    if (logger.isLoggable(FINER))
      logger.logp(FINER,LOGGER_NAME,METHOD,"Exit");
  }

  /**
   * A null returns early and leaves slot 47 unchanged.
   */
  public void createM_Aux_Has_Ended_At_Least_Once(XsBoolean value) throws OMRuntimeException {
    String METHOD="createM_Aux_Has_Ended_At_Least_Once()";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry with XsBoolean  value: "+ value);
    if (value == null) {
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
      return;
    }
    setM_Aux_Has_Ended_At_Least_Once(value);
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Exit");
  }
  public XsBoolean getM_Aux_Has_Ended_At_Least_Once() throws  OMRuntimeException{
    String METHOD = "getM_Aux_Has_Ended_At_Least_Once";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry");
    final int index = 47;
    XsBoolean valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(FINER))
        logger.logp (FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
      return null;
    }
    // Only a stored value of exactly 1 reads as true; 0, or any other number such as 2, reads as
    // false.
    valueToReturn = (value == null)? null: new XsBoolean(((Long)value).longValue() == 1L);


    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;

  }

  // ########## Process_Definition_Identifier
  public void setM_Process_Definition_Identifier(XsString value) throws OMRuntimeException
  {
    String METHOD="setM_Process_Definition_Identifier";
    if (logger.isLoggable(FINER))
      logger.logp (FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+ value);
    final int index = 48;
    // This field does not accept null: a null argument throws NullInNonNullableFieldException
    // before anything is written to slot 48.
    if (value == null) {
      throw new NullInNonNullableFieldException ();
    }
    if (value != null) {
      // The limit here is 256 characters, twice that of the saved-state string.
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Process Definition Identifier",value.toString());
      }
      // Do we check the size of the serialized string..
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 256) {
            throw new StringTooLongException("Process Definition Identifier",value.toString());
          }
        } catch (UnsupportedEncodingException e){
          // UTF-8 support is required on every Java platform; the catch only wraps the checked
          // exception in OMRuntimeException.
          throw new OMRuntimeException(e); // wrap the underlying checked exception
        }
      }

      // The identifier is stored as a plain String in slot 48 once both checks pass.
      mc.setFieldValue(index,value.toString());
    }
    else {
      mc.setFieldValue(index,new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(FINER))
      logger.logp(FINER,LOGGER_NAME,METHOD,"Exit");
  }

}
