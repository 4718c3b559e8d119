/*
 * Keeps one row's typed values for a fixed set of columns in a MonitorContext, addressing each
 * column by an integer index from 9 to 14. Each column has a setter, a create method and a getter.
 * Setters check the value, turn XsString into String and XsDuration into a Long count of
 * milliseconds, and write a typed SQLNull for null. Create methods skip null input and otherwise
 * call the setter. Getters turn a stored SQLNull back into null and rebuild the XS type. A setter
 * and its getter must use the same index and the same storage type, because the getter casts
 * whatever object it finds there.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Definition_Inline;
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
 * Every accessor logs entry and exit at FINER only after an isLoggable check, so the log strings
 * are built only when tracing is on.
 */
public class BeanTask_Definition_Inline extends BaseBeanTask_Definition_Inline
  implements Task_Definition_Inline {


  /**
   * Logger name for this instance, qualified by the bean count.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline:"+beanCount;
  /**
   * The logger is shared by all instances and tied to a message resource bundle; LOGGER_NAME is
   * passed only as the source-class argument of logp.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline","com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Each bean gets its own MonitorContext, which holds the field values that the accessors below
   * read and write by index.
   */
  private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TSKDFNTNNLN_20100428000000",
      BeanTask_Definition_Inline.fieldNames, BeanTask_Definition_Inline.metricUsage,
      BeanTask_Definition_Inline.metricTypes);

  public void setM_Earliest_Audit_Event_Xs_Format(XsString value) throws OMRuntimeException
  {
    String METHOD = "setM_Earliest_Audit_Event_Xs_Format";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    // Slot 9 holds this column; getM_Earliest_Audit_Event_Xs_Format reads the same slot.
    final int index = 9;
    if (value != null) {
      int length = value.toString().length();
      // The first check counts UTF-16 chars, so 65 chars fail even when every char is plain ASCII.
      if (length > 64)
        throw new StringTooLongException("Earliest Audit Event (xs format)",value.toString());
      // This is an optional second check on encoded size, because non-ASCII chars take several
      // bytes. For example, 40 chars of two bytes each pass the 64-char test but give 80 bytes and
      // are rejected only when this check is on.
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
      {
        try
        {
          length = value.toString().getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e)
        {
          // Every Java platform must support UTF-8, so this only wraps the checked exception in
          // the unchecked OMRuntimeException.
          throw new OMRuntimeException(e);
        }
        if (length > 64)
          throw new StringTooLongException("Earliest Audit Event (xs format)",value.toString());
      }

      // The plain String is stored, not the XsString, and the getter casts back to String.
      mc.setFieldValue(index,value.toString());
    }
    else
      mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }
  /**
   * Unlike the setter, null input writes nothing here, so any value already in slot 9 stays.
   */
  public void createM_Earliest_Audit_Event_Xs_Format(XsString value) throws OMRuntimeException {
    String METHOD = "createM_Earliest_Audit_Event_Xs_Format()";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
      return;
    }
    setM_Earliest_Audit_Event_Xs_Format(value);
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }



  /**
   * The slot can hold one of three things. An SQLNull gives null, an empty slot (Java null) also
   * gives null, and anything else must be a String.
   */
  public XsString getM_Earliest_Audit_Event_Xs_Format() throws OMRuntimeException
  {
    String METHOD="getM_Earliest_Audit_Event_Xs_Format";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
    final int index = 9;
    XsString valueToReturn = null;

    Object value = mc.getFieldValue(index);
    // The null check before instanceof is redundant, since instanceof is already false for null;
    // an empty slot falls through to the ternary below instead.
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
      return null;
    }

    // A ClassCastException would follow if anything other than a String were stored in this slot.
    valueToReturn = (value == null) ? null : new XsString( (java.lang.String) value );
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;
  }


  /**
   * Slot 10 accepts up to 256 chars, and also up to 256 UTF-8 bytes when the serialized-length
   * check is enabled.
   */
  public void setM_Aux_Step_Definition_Identifier(XsString value) throws OMRuntimeException
  {
    String METHOD = "setM_Aux_Step_Definition_Identifier";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    final int index = 10;
    if (value != null) {
      int length = value.toString().length();
      // For example, a 200-char value of three-byte characters passes this test but is 600 bytes
      // and fails the byte check below.
      if (length > 256)
        throw new StringTooLongException("Aux Step Definition Identifier",value.toString());
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
      {
        try
        {
          length = value.toString().getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e)
        {
          throw new OMRuntimeException(e);
        }
        if (length > 256)
          throw new StringTooLongException("Aux Step Definition Identifier",value.toString());
      }

      mc.setFieldValue(index,value.toString());
    }
    else
      mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }
  public void createM_Aux_Step_Definition_Identifier(XsString value) throws OMRuntimeException {
    String METHOD = "createM_Aux_Step_Definition_Identifier()";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
      return;
    }
    setM_Aux_Step_Definition_Identifier(value);
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }



  public XsString getM_Aux_Step_Definition_Identifier() throws OMRuntimeException
  {
    String METHOD="getM_Aux_Step_Definition_Identifier";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
    final int index = 10;
    XsString valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
      return null;
    }

    valueToReturn = (value == null) ? null : new XsString( (java.lang.String) value );
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;
  }


  /**
   * Slot 11 is the only column in this class whose setter rejects null outright.
   */
  public void setM_Name(XsString value) throws OMRuntimeException
  {
    String METHOD = "setM_Name";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    final int index = 11;
    // Null is rejected before any SQLNull is written, so an explicit null can never clear this
    // field through the setter.
    if (value == null)
      throw new NullInNonNullableFieldException();
    if (value != null) {
      int length = value.toString().length();
      if (length > 256)
        throw new StringTooLongException("Name",value.toString());
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
      {
        try
        {
          length = value.toString().getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e)
        {
          throw new OMRuntimeException(e);
        }
        if (length > 256)
          throw new StringTooLongException("Name",value.toString());
      }

      mc.setFieldValue(index,value.toString());
    }
    else
      mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }
  /**
   * Null input returns quietly instead of reaching setM_Name's NullInNonNullableFieldException, so
   * passing null here leaves the name unset rather than failing.
   */
  public void createM_Name(XsString value) throws OMRuntimeException {
    String METHOD = "createM_Name()";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
      return;
    }
    setM_Name(value);
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }



  /**
   * This can still return null if slot 11 was never written.
   */
  public XsString getM_Name() throws OMRuntimeException
  {
    String METHOD="getM_Name";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
    final int index = 11;
    XsString valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
      return null;
    }

    valueToReturn = (value == null) ? null : new XsString( (java.lang.String) value );
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;
  }


  /**
   * Slot 12 stores the duration as a Long count of milliseconds, so only durations with a fixed
   * length can be kept.
   */
  public void setM_Avg_Total_Duration(XsDuration value) throws OMRuntimeException
  {
    String METHOD = "setM_Avg_Total_Duration";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+value);
    final int index = 12;
    if (value != null) {
      // Year-month durations such as P1M have no fixed millisecond length, so they are refused
      // with IllegalArgumentException before anything is stored.
      if (!((boolean)value.isDayTimeDuration().toBoolean()))
        throw new IllegalArgumentException("Cannot persist duration "+value+", because it is not a day-time duration.");
      // For example, PT1M30S is stored as 90000.
      mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    }
    else
      mc.setFieldValue(index,new SQLNull(Types.BIGINT));
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }
  /**
   * A null duration leaves slot 12 unchanged; call the setter to store an explicit SQLNull.
   */
  public void createM_Avg_Total_Duration(XsDuration value) throws OMRuntimeException {
    String METHOD = "createM_Avg_Total_Duration()";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
      return;
    }
    setM_Avg_Total_Duration(value);
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }



  /**
   * The getter reverses the setter's conversion from milliseconds, and a missing or SQLNull value
   * gives null.
   */
  public XsDuration getM_Avg_Total_Duration() throws OMRuntimeException
  {
    String METHOD="getM_Avg_Total_Duration";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
    final int index = 12;
    XsDuration valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
      return null;
    }

    // The milliseconds are divided by 1000 as XsDecimal, so 90000 becomes 90 and 1500 becomes 1.5.
    // The XsDuration is built from that decimal, and a whole-millisecond remainder is kept as a
    // fraction, not truncated.
    valueToReturn = (value == null) ? null : new XsDuration( new XsDecimal( ((java.lang.Long) value).longValue() ).divide(new XsDecimal(1000L) ) );
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;
  }


  /**
   * This column is a string, not an XsDuration, so no day-time check applies; only the 256-char
   * and optional 256-byte limits are enforced.
   */
  public void setM_StdDev_Waiting_Duration_Xs_Format(XsString value) throws OMRuntimeException
  {
    String METHOD = "setM_StdDev_Waiting_Duration_Xs_Format";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    // Slot 13 must hold a String for the cast in getM_StdDev_Waiting_Duration_Xs_Format to
    // succeed.
    final int index = 13;
    if (value != null) {
      int length = value.toString().length();
      if (length > 256)
        throw new StringTooLongException("StdDev Waiting Duration (xs format)",value.toString());
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
      {
        try
        {
          length = value.toString().getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e)
        {
          throw new OMRuntimeException(e);
        }
        if (length > 256)
          throw new StringTooLongException("StdDev Waiting Duration (xs format)",value.toString());
      }

      mc.setFieldValue(index,value.toString());
    }
    else
      mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }
  /**
   * A null value leaves slot 13 as it was, unlike the setter, which writes an SQLNull.
   */
  public void createM_StdDev_Waiting_Duration_Xs_Format(XsString value) throws OMRuntimeException {
    String METHOD = "createM_StdDev_Waiting_Duration_Xs_Format()";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
      return;
    }
    setM_StdDev_Waiting_Duration_Xs_Format(value);
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }



  public XsString getM_StdDev_Waiting_Duration_Xs_Format() throws OMRuntimeException
  {
    String METHOD="getM_StdDev_Waiting_Duration_Xs_Format";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
    final int index = 13;
    XsString valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
      return null;
    }

    valueToReturn = (value == null) ? null : new XsString( (java.lang.String) value );
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;
  }


  /**
   * Slot 14 follows the same millisecond scheme as slot 12, so setM_Sum_Working_Duration and
   * getM_Sum_Working_Duration must keep the same factor of 1000.
   */
  public void setM_Sum_Working_Duration(XsDuration value) throws OMRuntimeException
  {
    String METHOD = "setM_Sum_Working_Duration";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+value);
    final int index = 14;
    if (value != null) {
      // A year-month value such as P2Y is refused here and leaves the slot untouched, because the
      // check runs before the write.
      if (!((boolean)value.isDayTimeDuration().toBoolean()))
        throw new IllegalArgumentException("Cannot persist duration "+value+", because it is not a day-time duration.");
      // A day-time duration of PT2H is stored as 7200000.
      mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    }
    else
      mc.setFieldValue(index,new SQLNull(Types.BIGINT));
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }
  public void createM_Sum_Working_Duration(XsDuration value) throws OMRuntimeException {
    String METHOD = "createM_Sum_Working_Duration()";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
      return;
    }
    setM_Sum_Working_Duration(value);
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }



  /**
   * The stored Long is cast back and divided by 1000, so 7200000 returns a duration of 7200
   * seconds.
   */
  public XsDuration getM_Sum_Working_Duration() throws OMRuntimeException
  {
    String METHOD="getM_Sum_Working_Duration";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
    final int index = 14;
    XsDuration valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
      return null;
    }

    // A ClassCastException would follow if anything other than a Long were stored in slot 14.
    valueToReturn = (value == null) ? null : new XsDuration( new XsDecimal( ((java.lang.Long) value).longValue() ).divide(new XsDecimal(1000L) ) );
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;
  }

}
