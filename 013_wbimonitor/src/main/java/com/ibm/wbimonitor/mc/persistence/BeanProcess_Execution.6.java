/*
 * Converts process-execution field values between Xs expression types and their stored forms in a
 * MonitorContext, where each field sits at a fixed position that its getter and setter share.
 * Booleans are stored as Long 1 or 0, day-time durations as Long milliseconds, integers as Long
 * after a range check, and strings as String after length checks; a date-time is read back from a
 * TimestampZoned. A setter given null stores an SQLNull tagged with the column's JDBC type, while
 * each create method returns without writing anything on null and otherwise delegates to its
 * setter. Getters return null both for an SQLNull and for a position that holds nothing.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Accessor methods for the fields of a process execution, which set, create and read
 * values through a MonitorContext and log entry and exit.
 */
public class BeanProcess_Execution extends BaseBeanProcess_Execution
    implements
    Process_Execution {

  /**
   * Per-instance name passed as the source class to every logp call, made of a fixed prefix, a
   * colon and the value of beanCount when the instance is built, so trace lines from different
   * instances can be told apart.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution"
      + ":" + beanCount;

  /**
   * One logger is shared by all instances and names a resource bundle for its messages, while each
   * instance passes its own LOGGER_NAME as the source class.
   */
  private static Logger logger =
      Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution",
          "com.ibm.wbimonitor.server.common.runtimeMessages");



  /**
   * This MonitorContext holds all the attributes in this class.
   */
  private MonitorContext mc = 
      new MonitorContext("GLOBAL_PROCESS_MONITOR",
                         "MCT_PROCESSXCTN_20100428000000",
                         fieldNames,
                         metricUsage,
                         metricTypes);

  /**
   * Reads position 42 and returns null in three cases: the stored value is an SQLNull, nothing is
   * stored, or the stored TimestampZoned has a null timestamp.
   */
  public XsDateTime getM_Aux_Empty_DateTime() throws OMRuntimeException {
    String METHOD = "getM_Aux_Empty_DateTime";
    // Checking isLoggable first means the message text is only built when FINER tracing is on; the
    // same guard is used around every log call here.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    int index = 42;
    XsDateTime valueToReturn = null;
    Object value = mc.getFieldValue(index);

    // Quick and simple null handling.
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      return null;
    }

    // We have a value. Rebuild the xs:dateTime from the stored milliseconds and, if present,
    // the stored timezone offset.
    if (value != null) {
      // Any non-null, non-SQLNull value at this position is cast to TimestampZoned, so a value of
      // any other type raises ClassCastException here.
      TimestampZoned val1 = (TimestampZoned) value;
      if (val1 != null)
        if (val1.timestamp != null) {
          Long mins = val1.timezoneOffsetInMinutes;// The timezone offset in minutes to go with the milli-seconds of the DateZoned
          if (mins != null)// reconstruct the xs:dateTime from its constituents, milliseconds and timezoneOffset
          {
            // The offset is turned from minutes into milliseconds, so an offset of 120 minutes
            // becomes a duration of 120 * 60000 = 7,200,000 ms next to the timestamp's epoch
            // milliseconds.
            valueToReturn = new XsDateTime(new XsInteger(val1.timestamp.getTime()), new XsDuration(
                mins.longValue() * 60000L));
          } else // reconstruct the xs:dateTime, but without a timezoneOffset duration
          {
            // With no stored offset, the XsDateTime gets a null timezone duration instead of an
            // offset of zero.
            valueToReturn = new XsDateTime(new XsInteger(val1.timestamp.getTime()), null);
          }
        }
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;
  }

  /**
   * Stores true as Long 1 and false as Long 0 at position 45; null is stored as an SQLNull of type
   * BIGINT, the same column type as the 1 or 0 values.
   */
  public void setM_Aux_Has_Ended_At_Least_Once(XsBoolean value) throws OMRuntimeException {
    String METHOD = "setM_Aux_Has_Ended_At_Least_Once";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsBoolean  value: "+value);
    int index = 45;

    if (value != null) {
      mc.setFieldValue(index, new Long(value.toBoolean() ? 1 : 0));
    } else {
      mc.setFieldValue(index, new SQLNull(Types.BIGINT));
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  /**
   * Unlike the setter, a null argument writes nothing, so the value already held at position 45 is
   * left as it was rather than being replaced by an SQLNull.
   */
  public void createM_Aux_Has_Ended_At_Least_Once(XsBoolean value) throws OMRuntimeException {
    String METHOD = "createM_Aux_Has_Ended_At_Least_Once()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsBoolean  value: "+value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Aux_Has_Ended_At_Least_Once(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  public XsBoolean getM_Aux_Has_Ended_At_Least_Once() throws OMRuntimeException {
    String METHOD = "getM_Aux_Has_Ended_At_Least_Once";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    int index = 45;
    XsBoolean valueToReturn = null;
    Object value = mc.getFieldValue(index);

    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
            "Exit -- value is null");
      return null;
    }

    // Only a stored value of exactly 1 gives true; 0, or any other number such as 2, gives false.
    valueToReturn =
        (value == null) ? null : new XsBoolean(((Long) value).longValue() == 1);

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;
  }

  /**
   * Stores a duration at position 46 as a count of milliseconds; a duration with year or month
   * parts is rejected with IllegalArgumentException before anything is written.
   */
  public void setM_Aux_Empty_Duration(XsDuration value) throws OMRuntimeException {
    String METHOD = "setM_Aux_Empty_Duration";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsDuration  value: "+value);
    int index = 46;
    if (value != null) {
      if (!value.isDayTimeDuration().toBoolean()) {
        throw new IllegalArgumentException("Cannot persist duration " + value
            + ", because it is not a day-time duration.");
      }
      // For a duration of 1.5 seconds the value written is Long 1500.
      mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    } else {
      mc.setFieldValue(index, new SQLNull(Types.BIGINT));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  public void createM_Aux_Empty_Duration(XsDuration value) throws OMRuntimeException {
    String METHOD = "createM_Aux_Empty_Duration()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsDuration  value: "+value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
    // Reached only with a non-null value, so a year-month duration still raises
    // IllegalArgumentException from the setter.
    setM_Aux_Empty_Duration(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  public XsDuration getM_Aux_Empty_Duration() throws OMRuntimeException {
    String METHOD = "getM_Aux_Empty_Duration";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    int index = 46;
    XsDuration valueToReturn = null;
    Object value = mc.getFieldValue(index);

    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
            "Exit -- value is null");
      return null;
    }

    // Reverses the setter's scaling: a stored 1500 is divided by 1000 to the decimal 1.5, and the
    // XsDuration is built from that decimal.
    valueToReturn =
        (value == null) ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(
            1000L)));

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
          + valueToReturn);
    return valueToReturn;
  }

  /**
   * Stores a string of at most 64 characters at position 47; a longer one raises
   * StringTooLongException and nothing is written.
   */
  public void setM_State_Timestamp_Xs_Format(XsString value) throws OMRuntimeException {
    String METHOD = "setM_State_Timestamp_Xs_Format";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsString  value: "+value);
    int index = 47;
    if (value != null) {
      // The first check counts UTF-16 chars, which is cheap and always done.
      if (value.toString().length() > 64) {
        throw new StringTooLongException("State Timestamp (xs format)", value.toString());
      } else {
        // When the error-handling config asks for it, the UTF-8 byte length is checked too,
        // because non-ASCII text can pass the char check and still exceed 64 bytes; for example 40
        // chars that each take 2 bytes encode to 80 bytes and are rejected.
        if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
          try {
            int serializedLength = value.toString().getBytes("UTF-8").length;
            if (serializedLength > 64) {
              throw new StringTooLongException("State Timestamp (xs format)", value.toString());
            }
          }
          catch (UnsupportedEncodingException e) {
            // UnsupportedEncodingException is checked, so it is wrapped in the OMRuntimeException
            // that this method declares.
            throw new OMRuntimeException(e);
          }
        }
      }
      mc.setFieldValue(index, value.toString());
    } else {
      // Null is stored as an SQLNull of type VARCHAR to match the column type of the string
      // values.
      mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  /**
   * A null argument returns without writing, so position 47 keeps whatever it held.
   */
  public void createM_State_Timestamp_Xs_Format(XsString value) throws OMRuntimeException {
    String METHOD = "createM_State_Timestamp_Xs_Format()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsString  value: "+value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger
            .logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
    setM_State_Timestamp_Xs_Format(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  public XsString getM_State_Timestamp_Xs_Format() throws OMRuntimeException {
    String METHOD = "getM_State_Timestamp_Xs_Format";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    int index = 47;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);

    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
            "Exit -- value is null");
      return null;
    }

    // The stored object is cast to String, so any other type at position 47 raises
    // ClassCastException.
    valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;
  }

  /**
   * Initiator Identifier does not accept null: a null argument raises
   * NullInNonNullableFieldException before anything is written, and a non-null value must fit
   * within 256 chars and, when the config asks for it, 256 UTF-8 bytes.
   */
  public void setM_Initiator_Identifier(XsString value) throws OMRuntimeException {
    String METHOD = "setM_Initiator_Identifier";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsString  value: "+value);
    int index = 48;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Initiator Identifier", value.toString());
      } else {
        // The byte check matters for non-ASCII text, since 200 chars of 2-byte characters pass the
        // 256-char limit but encode to 400 bytes.
        if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
          try {
            int serializedLength = value.toString().getBytes("UTF-8").length;
            if (serializedLength > 256) {
              throw new StringTooLongException("Initiator Identifier", value.toString());
            }
          }
          catch (UnsupportedEncodingException e) {
            throw new OMRuntimeException(e);
          }
        }
      }
      mc.setFieldValue(index, value.toString());
    } else {
      mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  /**
   * The null check here returns quietly before the setter is reached, so calling create with null
   * does not raise the exception that the setter throws for null.
   */
  public void createM_Initiator_Identifier(XsString value) throws OMRuntimeException {
    String METHOD = "createM_Initiator_Identifier()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsString  value: "+value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger
            .logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Initiator_Identifier(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  public XsString getM_Initiator_Identifier() throws OMRuntimeException {
    String METHOD = "getM_Initiator_Identifier";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    int index = 48;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);

    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
            "Exit -- value is null");
      return null;
    }

    // Reads position 48 the same way the other string getters read their fields.
    valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;
  }

  /**
   * Stores an integer at position 49 as a Long, only after checking it against XsInteger.MIN and
   * XsInteger.MAX; a value outside that range raises NumberOutOfRangeException and nothing is
   * written.
   */
  public void setM_Invocation_Depth(XsInteger value) throws OMRuntimeException {
    String METHOD = "setM_Invocation_Depth";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsInteger  value: "+value);
    int index = 49;
    if (value != null) {
      if (value.greaterThan(XsInteger.MAX).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean()) {
        throw new NumberOutOfRangeException("Invocation Depth", value.toString());
      }
      // The range check comes first, so toLong is only called on values that passed it.
      mc.setFieldValue(index, new Long(value.toLong()));
    } else {
      mc.setFieldValue(index, new SQLNull(Types.BIGINT));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  /**
   * A null argument returns without writing, leaving position 49 unchanged.
   */
  public void createM_Invocation_Depth(XsInteger value) throws OMRuntimeException {
    String METHOD = "createM_Invocation_Depth()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsInteger  value: "+value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Invocation_Depth(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  public XsInteger getM_Invocation_Depth() throws OMRuntimeException {
    String METHOD = "getM_Invocation_Depth";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    int index = 49;
    XsInteger valueToReturn = null;
    Object value = mc.getFieldValue(index);

    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
            "Exit -- value is null");
      return null;
    }

    // The stored Long is wrapped back into an XsInteger with the same numeric value.
    valueToReturn = (value == null) ? null : new XsInteger(((Long) value).longValue());

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;
  }

  /**
   * Stores a string at position 50 with a limit of 4000 chars and, when the config asks for it,
   * 4000 UTF-8 bytes; the same two-step check is used as for the shorter string fields.
   */
  public void setM_Aux_Called_Execution_Identifiers(XsString value) throws OMRuntimeException {
    String METHOD = "setM_Aux_Called_Execution_Identifiers";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsString  value: "+value);
    int index = 50;
    if (value != null) {
      if (value.toString().length() > 4000) {
        throw new StringTooLongException("Aux Called Execution Identifiers", value.toString());
      } else {
        if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
          try {
            // The string is encoded in full just to measure it, so this byte check only runs when
            // the config turns it on.
            int serializedLength = value.toString().getBytes("UTF-8").length;
            if (serializedLength > 4000) {
              throw new StringTooLongException("Aux Called Execution Identifiers", value.toString());
            }
          }
          catch (UnsupportedEncodingException e) {
            throw new OMRuntimeException(e);
          }
        }
      }
      mc.setFieldValue(index, value.toString());
    } else {
      mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  /**
   * A null argument returns without writing, leaving position 50 unchanged.
   */
  public void createM_Aux_Called_Execution_Identifiers(XsString value) throws OMRuntimeException {
    String METHOD = "createM_Aux_Called_Execution_Identifiers()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsString  value: "+value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger
            .logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Aux_Called_Execution_Identifiers(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  public XsString getM_Aux_Called_Execution_Identifiers() throws OMRuntimeException {
    String METHOD = "getM_Aux_Called_Execution_Identifiers";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    int index = 50;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);

    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
            "Exit -- value is null");
      return null;
    }

    // Returns the stored String wrapped as XsString, or null if nothing is stored at position 50.
    valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
    return valueToReturn;
  }
}
