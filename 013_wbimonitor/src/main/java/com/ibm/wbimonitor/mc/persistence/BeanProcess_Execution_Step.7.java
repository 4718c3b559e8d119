/*
 * Keeps one process execution step's field values in a MonitorContext, where each field sits in a
 * slot chosen by a fixed integer index, and converts them to and from the Xs value types. Each
 * getter reads its slot and returns null for an SQLNull marker or an empty slot; otherwise it
 * wraps the stored object. Each string setter checks the value's character count and, if the error
 * handling config asks for it, its UTF-8 byte count against the same limit before storing the
 * plain String. Each create method skips null input and otherwise calls its setter. The date-time
 * setter writes three slots together (53, 54 and 55), and every method logs entry and exit at
 * FINER only when that level is enabled.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step;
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
import java.util.logging.Logger;

// Accessor and mutator methods for process execution step fields, with logging
// and length checks.
public class BeanProcess_Execution_Step extends BaseBeanProcess_Execution_Step implements Process_Execution_Step {
  /** The logger name being used by this specific bean instance */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm." 
      + "Global_Process_Monitor." + "20100428000000"
      + ".mc.persistence.BeanProcess_Execution_Step:" + beanCount;
  /**
   * One static logger is shared by all instances and reads its messages from the runtimeMessages
   * bundle. Each logp call passes the per-instance LOGGER_NAME as the source class, and that name
   * ends with beanCount, so log lines can tell bean instances apart.
   */
  private static Logger logger = 
      Logger.getLogger("com.ibm.wbimonitor.mm." 
                       + "Global_Process_Monitor." + "20100428000000"
                       + ".mc.persistence.BeanProcess_Execution_Step", 
                       "com.ibm.wbimonitor.server.common.runtimeMessages");

  /** An alphablox null date */
  private final Date AB_NULL_DATE =
    new Date(TERMINATION_NULL.getTime());

  /** The monitor context holding this bean's field values. */
  private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_" + "PRCSSXCTNS2" + "_"
            + "20100428000000", BeanProcess_Execution_Step.fieldNames, BeanProcess_Execution_Step.metricUsage,
            BeanProcess_Execution_Step.metricTypes);

  /**
   * Reads slot 48 and has three outcomes: an SQLNull marker gives null, a slot that was never set
   * (Java null) also gives null, and any other value is cast to String and wrapped in a new
   * XsString.
   */
  public XsString getM_Last_Work_Item_Update() 
	throws OMRuntimeException {
    final String METHOD = "getM_Last_Work_Item_Update";
    if (logger.isLoggable(WsLevel.FINER))
	logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    METHOD, "Entry");
    // The index picks the slot in mc that belongs to this field, and the code below reads only
    // that slot.
    final int index = 48;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    // Setters store an SQLNull marker when a field is cleared, so this check maps the marker back
    // to a plain null before the String cast below is reached.
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME,
                METHOD, "Exit -- value is null");
      return null;
    }
    // The cast relies on the slot holding a String, which is what the string setters store through
    // value.toString().
    valueToReturn = (value == null) ? null : new XsString((String)value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
              METHOD, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;
  }
  
  /**
   * Writes slot 49, the same slot its getter reads. A null value is rejected with
   * NullInNonNullableFieldException before any length check runs, so this setter cannot clear the
   * field.
   */
  public void setM_Process_Definition_Identifier(XsString value) 
	throws OMRuntimeException {
    final String METHOD = "setM_Process_Definition_Identifier";
    if (logger.isLoggable(WsLevel.FINER))
	logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    METHOD, "Entry with XsString  value: " + value);
    final int index = 49;
    if (value == null) {
      // throw exception if non-nullable
       throw new NullInNonNullableFieldException();
    }
    if (value != null) {
      // The character count is always checked, whatever the config says. For example, a
      // 257-character value throws StringTooLongException here, named after the field.
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Process Definition Identifier", value.toString());
      }
      // The byte check is optional because UTF-8 can need several bytes per character. For
      // example, 200 copies of 'é' pass the 256-character check but take 400 bytes, so they fail
      // here when the config enables this check.
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        int serializedLength = 0;
        try {
          serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 256) {
            throw new StringTooLongException("Process Definition Identifier", value.toString());
          }
        } catch (UnsupportedEncodingException e) {
          // getBytes("UTF-8") declares UnsupportedEncodingException as a checked exception. It is
          // wrapped in the unchecked OMRuntimeException so the method's signature stays the same.
          throw new OMRuntimeException(e);
        }
      }
      // The plain String is stored rather than the XsString, and the getter later wraps it again.
      mc.setFieldValue(index, value.toString());
    }
    else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, 
		  METHOD, "Exit");
    return;
  }
  
  /**
   * A null value returns before the setter is called, so the slot keeps its earlier content and no
   * NullInNonNullableFieldException is raised from this path.
   */
  public void createM_Process_Definition_Identifier(XsString value) 
	throws OMRuntimeException {
    final String METHOD = "createM_Process_Definition_Identifier()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
              METHOD, "Entry with XsString  value: " + value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME,
                METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Process_Definition_Identifier(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
                  METHOD, "Exit");
  }
  
  /**
   * Mirrors the slot 49 setter: SQLNull or an unset slot gives null, and a String is wrapped in
   * XsString.
   */
  public XsString getM_Process_Definition_Identifier() 
	throws OMRuntimeException {
    final String METHOD = "getM_Process_Definition_Identifier";
    if (logger.isLoggable(WsLevel.FINER))
	logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    METHOD, "Entry");
    final int index = 49;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME,
                METHOD, "Exit -- value is null");
      return null;
    }
    valueToReturn = (value == null) ? null : new XsString((String)value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
              METHOD, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;
  }
  
  /**
   * Same rules as the slot 49 setter, applied to slot 50: null is refused, and there is a 256
   * limit on characters and, when the config asks, on UTF-8 bytes.
   */
  public void setM_Process_Definition_Name(XsString value) 
	throws OMRuntimeException {
    final String METHOD = "setM_Process_Definition_Name";
    if (logger.isLoggable(WsLevel.FINER))
	logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    METHOD, "Entry with XsString  value: " + value);
    final int index = 50;
    if (value == null) {
      // throw exception if non-nullable
       throw new NullInNonNullableFieldException();
    }
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Process Definition Name", value.toString());
      }
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        int serializedLength = 0;
        try {
          serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 256) {
            throw new StringTooLongException("Process Definition Name", value.toString());
          }
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(index, value.toString());
    }
    else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, 
		  METHOD, "Exit");
    return;
  }
  
  /**
   * Forwards only non-null values to setM_Process_Definition_Name, so calling it with null leaves
   * slot 50 unchanged.
   */
  public void createM_Process_Definition_Name(XsString value) 
	throws OMRuntimeException {
    final String METHOD = "createM_Process_Definition_Name()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
              METHOD, "Entry with XsString  value: " + value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME,
                METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Process_Definition_Name(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
                  METHOD, "Exit");
  }
  
  /**
   * Reads slot 50 and returns null for an SQLNull marker or an unset slot.
   */
  public XsString getM_Process_Definition_Name() 
	throws OMRuntimeException {
    final String METHOD = "getM_Process_Definition_Name";
    if (logger.isLoggable(WsLevel.FINER))
	logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    METHOD, "Entry");
    final int index = 50;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME,
                METHOD, "Exit -- value is null");
      return null;
    }
    valueToReturn = (value == null) ? null : new XsString((String)value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
              METHOD, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;
  }
  
  /**
   * Writes slot 51 under the same non-null rule and 256 character and byte limits as the other
   * definition fields.
   */
  public void setM_Process_Definition_Version(XsString value) 
	throws OMRuntimeException {
    final String METHOD = "setM_Process_Definition_Version";
    if (logger.isLoggable(WsLevel.FINER))
	logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    METHOD, "Entry with XsString  value: " + value);
    final int index = 51;
    if (value == null) {
      // throw exception if non-nullable
       throw new NullInNonNullableFieldException();
    }
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Process Definition Version", value.toString());
      }
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        int serializedLength = 0;
        try {
          serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 256) {
            throw new StringTooLongException("Process Definition Version", value.toString());
          }
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(index, value.toString());
    }
    else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, 
		  METHOD, "Exit");
    return;
  }
  
  /**
   * Skips null input and otherwise delegates to setM_Process_Definition_Version, which may throw
   * StringTooLongException.
   */
  public void createM_Process_Definition_Version(XsString value) 
	throws OMRuntimeException {
    final String METHOD = "createM_Process_Definition_Version()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
              METHOD, "Entry with XsString  value: " + value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME,
                METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Process_Definition_Version(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
                  METHOD, "Exit");
  }
  
  /**
   * Reads slot 51 and wraps the stored String in an XsString.
   */
  public XsString getM_Process_Definition_Version() 
	throws OMRuntimeException {
    final String METHOD = "getM_Process_Definition_Version";
    if (logger.isLoggable(WsLevel.FINER))
	logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    METHOD, "Entry");
    final int index = 51;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME,
                METHOD, "Exit -- value is null");
      return null;
    }
    valueToReturn = (value == null) ? null : new XsString((String)value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
              METHOD, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;
  }
  
  /**
   * Unlike the three definition setters, this one accepts null and stores an SQLNull VARCHAR
   * marker in slot 52, which the getter then turns into null.
   */
  public void setM_Aux_Last_Event_Principal(XsString value) 
	throws OMRuntimeException {
    final String METHOD = "setM_Aux_Last_Event_Principal";
    if (logger.isLoggable(WsLevel.FINER))
	logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    METHOD, "Entry with XsString  value: " + value);
    final int index = 52;
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Aux Last Event Principal", value.toString());
      }
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        int serializedLength = 0;
        try {
          serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 256) {
            throw new StringTooLongException("Aux Last Event Principal", value.toString());
          }
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(index, value.toString());
    }
    else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, 
		  METHOD, "Exit");
    return;
  }
  
  /**
   * Because null input returns early, this method cannot clear slot 52; only calling the setter
   * directly stores the SQLNull marker.
   */
  public void createM_Aux_Last_Event_Principal(XsString value) 
	throws OMRuntimeException {
    final String METHOD = "createM_Aux_Last_Event_Principal()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
              METHOD, "Entry with XsString  value: " + value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME,
                METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Aux_Last_Event_Principal(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
                  METHOD, "Exit");
  }
  
  /**
   * Reads slot 52 and returns null whether it was cleared with SQLNull or never set.
   */
  public XsString getM_Aux_Last_Event_Principal() 
	throws OMRuntimeException {
    final String METHOD = "getM_Aux_Last_Event_Principal";
    if (logger.isLoggable(WsLevel.FINER))
	logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    METHOD, "Entry");
    final int index = 52;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME,
                METHOD, "Exit -- value is null");
      return null;
    }
    valueToReturn = (value == null) ? null : new XsString((String)value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
              METHOD, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;
  }
  
  /**
   * Keeps three slots in step with each other: slot 53 holds the timestamp and optional zone as a
   * TimestampZoned, slot 54 holds the zone offset in minutes or an SQLNull BIGINT, and slot 55
   * holds a date value, or the null date when value is null.
   */
  public void setM_Aux_Empty_DateTime(XsDateTime value) 
	throws OMRuntimeException {
    final String METHOD = "setM_Aux_Empty_DateTime";
    if (logger.isLoggable(WsLevel.FINER))
	logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    METHOD, "Entry with XsDateTime  value: " + value);
    final int index = 53;
    if (value != null) {
      final Timestamp timestamp = value.getTimestamp();
      if (value.isTimezoned().toBoolean()) {
        // Turns the zone duration from milliseconds into minutes. For example, +05:30 is
        // 19,800,000 ms, and dividing by 60000 gives 330. Integer division drops any leftover
        // seconds.
        final long timeZoneOffset = 
            value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()
                / 60000L;
        mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
        // The same minute offset goes into slot 54 as a Long, so it can be read on its own, apart
        // from the TimestampZoned in slot 53.
        mc.setFieldValue(54, new Long(timeZoneOffset));
      } else {
        // When the value has no zone, the TimestampZoned gets a null offset and slot 54 is marked
        // with an SQL NULL of type BIGINT.
        mc.setFieldValue(index, new TimestampZoned(timestamp, null));
        mc.setFieldValue(54,
                         new SQLNull(java.sql.Types.BIGINT));
      }
      // Slot 55 is filled from the timestamp's epoch milliseconds by the inherited
      // getAlphaBloxDateValue, so it changes every time slot 53 changes.
      mc.setFieldValue(55,
                       getAlphaBloxDateValue(timestamp.getTime()));
    }
    else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
      mc.setFieldValue(54,
                       new SQLNull(java.sql.Types.BIGINT));
      // java.sql.Date is mutable, so each stored null date is a separate clone. Changing a stored
      // copy therefore cannot change the shared AB_NULL_DATE field.
      mc.setFieldValue(55, AB_NULL_DATE.clone());
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, 
		  METHOD, "Exit");
    return;
  }
  
  /**
   * On null input only slot 55 is reset to the null date. Slots 53 and 54 keep whatever they held
   * before, which is different from the setter's null path, where all three slots are cleared.
   */
  public void createM_Aux_Empty_DateTime(XsDateTime value) 
	throws OMRuntimeException {
    final String METHOD = "createM_Aux_Empty_DateTime()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
              METHOD, "Entry with XsDateTime  value: " + value);
    if (value == null) {
      // the AlphaBlox date field is set explicitly to the null date in this case
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME,
                METHOD, "Setting AB_NULL - value is null");
      mc.setFieldValue(55, AB_NULL_DATE.clone());
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME,
                METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Aux_Empty_DateTime(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
                  METHOD, "Exit");
  }
  
  /**
   * Rebuilds an XsDateTime from the stored epoch milliseconds, turning the minute offset back into
   * a duration. For example, 330 minutes becomes 60000 × 330 = 19,800,000 ms. The result stays
   * null if the stored timestamp is null.
   */
  public XsDateTime getM_Aux_Empty_DateTime() 
	throws OMRuntimeException {
    final String METHOD = "getM_Aux_Empty_DateTime";
    if (logger.isLoggable(WsLevel.FINER))
	logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    METHOD, "Entry");
    final int index = 53;
    XsDateTime valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME,
                METHOD, "Exit -- value is null");
      return null;
    }
    // The cast relies on the slot holding the TimestampZoned that setM_Aux_Empty_DateTime writes
    // there.
    if (value != null && ((TimestampZoned) value).timestamp != null) {
      Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
      if (timezoneOffsetInMinutes != null) {
        valueToReturn =
            new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
                           new XsDuration(60000L * timezoneOffsetInMinutes.longValue()));
      }
      else {
        valueToReturn =
            new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), null);
      }
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME,
              METHOD, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;
  }
  
  /**
   * Writes slot 56 and accepts null, storing an SQLNull VARCHAR for it. The limit here is 64, not
   * the 256 used by the other string fields.
   */
  public void setM_State_Timestamp_Xs_Format(XsString value) 
	throws OMRuntimeException {
    final String METHOD = "setM_State_Timestamp_Xs_Format";
    if (logger.isLoggable(WsLevel.FINER))
	logger.logp(WsLevel.FINER, LOGGER_NAME, 
		    METHOD, "Entry with XsString  value: " + value);
    final int index = 56;
    if (value != null) {
      // A 65-character value is rejected here. When the config enables the UTF-8 check below, a
      // shorter value whose encoding takes more than 64 bytes is rejected as well.
      if (value.toString().length() > 64) {
        throw new StringTooLongException("State Timestamp (xs format)", value.toString());
      }
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        int serializedLength = 0;
        try {
          serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 64) {
            throw new StringTooLongException("State Timestamp (xs format)", value.toString());
          }
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(index, value.toString());
    }
    else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, 
		  METHOD, "Exit");
    return;
  }
  
}
