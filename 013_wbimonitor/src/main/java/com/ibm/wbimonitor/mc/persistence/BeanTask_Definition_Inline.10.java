/*
 * Maps task definition fields onto numbered slots of a MonitorContext and converts between XML
 * schema wrapper types and the raw values kept there. Each string field has three methods: a
 * setter that enforces a column length, a create method that skips null input and otherwise calls
 * the setter, and a getter that wraps the stored String back into an XsString. The duration field
 * in slot 61 is held as milliseconds and read back as seconds. A null passed to a setter is stored
 * as an SQLNull marker, and getters return null both for that marker and for a slot that was never
 * filled. All methods share one context and trace their entry and exit at FINER level.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Definition_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/*
 * Accessor and creator methods for the string and duration fields of the task
 * definition, which log their calls and store values in the monitor context.
 */
public class BeanTask_Definition_Inline extends BaseBeanTask_Definition_Inline implements Task_Definition_Inline  {
  /**
   * Holds this bean's field values, addressed by the integer slot numbers the accessors pass; the
   * two string arguments and the three static arrays describe the model, the table and its fields.
   * A field's setter and getter must use the same slot number, or one would read or overwrite a
   * different field.
   */
  private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TSKDFNTNNLN_20100428000000", BeanTask_Definition_Inline.fieldNames, BeanTask_Definition_Inline.metricUsage, BeanTask_Definition_Inline.metricTypes);

  /**
   * Per-instance source-class name passed to every logp call; appending beanCount as it stands
   * when this instance is built lets log lines from different beans be told apart, while all of
   * them go through the one shared logger below.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline:"+beanCount ;
  /**
   * Shared by all instances; the second argument names the resource bundle used to localize
   * messages. Each log call below is guarded by isLoggable so the concatenated message strings are
   * built only when FINER tracing is on.
   */
  private static Logger logger =  Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Create variant for the duration field: a null input returns early and leaves the slot as it
   * was, instead of writing a NULL. Any other value is handed to setM_StdDev_Total_Duration, so
   * whatever checks and conversion that setter applies also apply here.
   */
  public void createM_StdDev_Total_Duration(XsDuration value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "createM_StdDev_Total_Duration()" ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);

          
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
            
    setM_StdDev_Total_Duration(value);

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

  }

      
  /**
   * Reads slot 61, which holds a Long count of milliseconds, and returns it as a duration in
   * seconds.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_StdDev_Total_Duration() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "getM_StdDev_Total_Duration" ;
    final int index=61 ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    XsDuration valueToReturn = null;

    // The raw slot content is one of three things: Java null when nothing has been set or loaded,
    // an SQLNull marker for a database NULL, or a Long.
    java.lang.Object value = mc.getFieldValue(index);
          

    // If the value in the database is NULL, return null
    if ((value != null) && (value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      return null;
    }
    // Stored in milliseconds; converted to seconds
    valueToReturn = value == null ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L))) ;            

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;

  }
                
  /**
   * Validates the string and stores it in slot 62, whose limit is 4000. A non-null value must pass
   * a character-count check and, when the error handling configuration asks for it, a UTF-8
   * byte-count check. A null is stored as an SQLNull typed VARCHAR, so the column is written as
   * NULL rather than left unchanged.
   */
  public void setM_Aux_Candidate_Max_Waiting_Durations(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "setM_Aux_Candidate_Max_Waiting_Durations" ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

    final int index=62 ;
          
    if (value != null) {
      // Counts UTF-16 chars, not bytes, and the test is strictly greater, so a string of exactly
      // 4000 characters passes this step.
      if (value.toString().length() > 4000) {
        throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Aux Candidate Max Waiting Durations", value.toString());
      }

      // If enabled in the configuration, check that the string will fit in the column once encoded.
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 4000) {
            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Aux Candidate Max Waiting Durations", value.toString());
          }
        } catch (java.io.UnsupportedEncodingException e) {
          throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
      }

      // Stored as a plain String, the type the matching getter casts back to.
      mc.setFieldValue(62, value.toString());
    } else {
      // The getter treats this marker, unlike Java null, as an explicit database NULL.
      mc.setFieldValue(62, new SQLNull(java.sql.Types.VARCHAR));
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

  }

  /**
   * Unlike the setter, a null here does nothing and the slot keeps what it held. A caller that
   * wants to clear the field must call setM_Aux_Candidate_Max_Waiting_Durations(null) instead.
   */
  public void createM_Aux_Candidate_Max_Waiting_Durations(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "createM_Aux_Candidate_Max_Waiting_Durations()" ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

          
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
            
    // All length checks happen in the setter, so a value that is too long throws
    // StringTooLongException from this call as well.
    setM_Aux_Candidate_Max_Waiting_Durations(value);

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

  }

      
  /**
   * Reads slot 62 back as an XsString. An unset slot and an SQLNull marker both give null, so a
   * caller cannot tell those two cases apart from the result.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Candidate_Max_Waiting_Durations() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "getM_Aux_Candidate_Max_Waiting_Durations" ;
    final int index=62 ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    XsString valueToReturn = null;

    java.lang.Object value = mc.getFieldValue(index);
          

    // If the value in the database is NULL, return null
    if ((value != null) && (value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      return null;
    }
    // The cast relies on the slot holding a String, which is what the setter writes.
    valueToReturn = value == null ? null : new XsString((String) value) ;            

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;

  }
                
  /**
   * Same pattern as the slot 62 setter, but for slot 63 with a limit of 256; the label passed to
   * the exception names the field that failed.
   */
  public void setM_Defining_Process_ID(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "setM_Defining_Process_ID" ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

    final int index=63 ;
          
    if (value != null) {
      // Example: a 257-character value throws here whatever the configuration says, while one of
      // exactly 256 characters goes on.
      if (value.toString().length() > 256) {
        throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Defining Process ID", value.toString());
      }

      // If enabled in the configuration, check that the string will fit in the column once encoded.
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          // For example, 150 copies of a two-byte character pass the character check with a length
          // of 150. They fail here at 300 bytes, but only when the configured check is enabled.
          if (serializedLength > 256) {
            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Defining Process ID", value.toString());
          }
        } catch (java.io.UnsupportedEncodingException e) {
          throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
      }

      mc.setFieldValue(63, value.toString());
    } else {
      mc.setFieldValue(63, new SQLNull(java.sql.Types.VARCHAR));
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

  }

  /**
   * Skips null, so a create call never replaces an existing value with NULL; a non-null value goes
   * through the slot 63 setter and its limit of 256.
   */
  public void createM_Defining_Process_ID(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "createM_Defining_Process_ID()" ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

          
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
            
    setM_Defining_Process_ID(value);

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

  }

      
  /**
   * Reads slot 63; an SQLNull marker or an empty slot gives null, and otherwise the stored String
   * is wrapped.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Defining_Process_ID() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "getM_Defining_Process_ID" ;
    final int index=63 ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    XsString valueToReturn = null;

    java.lang.Object value = mc.getFieldValue(index);
          

    // If the value in the database is NULL, return null
    if ((value != null) && (value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      return null;
    }
    valueToReturn = value == null ? null : new XsString((String) value) ;            

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;

  }
                
  /**
   * Slot 64 has the same limit of 256 and the same checks as slot 63. The two fields are stored
   * separately, so setting one never changes the other.
   */
  public void setM_Defining_Process_Version(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "setM_Defining_Process_Version" ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

    final int index=64 ;
          
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Defining Process Version", value.toString());
      }

      // If enabled in the configuration, check that the string will fit in the column once encoded.
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 256) {
            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Defining Process Version", value.toString());
          }
        } catch (java.io.UnsupportedEncodingException e) {
          throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
      }

      // This literal must stay equal to the 64 used by getM_Defining_Process_Version, or the
      // getter would read a different field.
      mc.setFieldValue(64, value.toString());
    } else {
      mc.setFieldValue(64, new SQLNull(java.sql.Types.VARCHAR));
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

  }

  /**
   * Create variant for slot 64: returns early on null, and otherwise runs the slot 64 setter with
   * its length checks.
   */
  public void createM_Defining_Process_Version(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "createM_Defining_Process_Version()" ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

          
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
            
    setM_Defining_Process_Version(value);

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

  }

      
  /**
   * Reads slot 64 the same way as the other string getters: null for an SQLNull marker or an empty
   * slot, otherwise the String wrapped as XsString.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Defining_Process_Version() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "getM_Defining_Process_Version" ;
    final int index=64 ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    XsString valueToReturn = null;

    java.lang.Object value = mc.getFieldValue(index);
          

    // If the value in the database is NULL, return null
    if ((value != null) && (value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      return null;
    }
    valueToReturn = value == null ? null : new XsString((String) value) ;            

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;

  }
                
  /**
   * Stores the value for slot 65 exactly as given: this method removes or changes no characters
   * and only checks the length against 256.
   */
  public void setM_Defining_Process_Version_No_Blanks(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "setM_Defining_Process_Version_No_Blanks" ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

    final int index=65 ;
          
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Defining Process Version No Blanks", value.toString());
      }

      // If enabled in the configuration, check that the string will fit in the column once encoded.
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 256) {
            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Defining Process Version No Blanks", value.toString());
          }
        } catch (java.io.UnsupportedEncodingException e) {
          throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
      }

      mc.setFieldValue(65, value.toString());
    } else {
      mc.setFieldValue(65, new SQLNull(java.sql.Types.VARCHAR));
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

  }

  /**
   * Create variant for slot 65: a null leaves the slot untouched, and any other value goes to the
   * slot 65 setter.
   */
  public void createM_Defining_Process_Version_No_Blanks(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "createM_Defining_Process_Version_No_Blanks()" ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

          
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
            
    setM_Defining_Process_Version_No_Blanks(value);

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

  }

      
  /**
   * Reads slot 65 and returns null for an SQLNull marker or an unset slot; otherwise it wraps the
   * stored String unchanged.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Defining_Process_Version_No_Blanks() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "getM_Defining_Process_Version_No_Blanks" ;
    final int index=65 ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    XsString valueToReturn = null;

    java.lang.Object value = mc.getFieldValue(index);
          

    // If the value in the database is NULL, return null
    if ((value != null) && (value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      return null;
    }
    valueToReturn = value == null ? null : new XsString((String) value) ;            

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;

  }
                
  /**
   * Keeps the slot 66 value as text within the limit of 256. No date parsing or format check is
   * done here, so any string that fits is accepted.
   */
  public void setM_Defining_Process_Deployed_At(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "setM_Defining_Process_Deployed_At" ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

    final int index=66 ;
          
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Defining Process Deployed At", value.toString());
      }

      // If enabled in the configuration, check that the string will fit in the column once encoded.
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 256) {
            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Defining Process Deployed At", value.toString());
          }
        } catch (java.io.UnsupportedEncodingException e) {
          throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
      }

      mc.setFieldValue(66, value.toString());
    } else {
      mc.setFieldValue(66, new SQLNull(java.sql.Types.VARCHAR));
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

  }

  /**
   * Create variant for slot 66: returns early on null, and otherwise runs the slot 66 setter and
   * its length checks.
   */
  public void createM_Defining_Process_Deployed_At(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "createM_Defining_Process_Deployed_At()" ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

          
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
            
    setM_Defining_Process_Deployed_At(value);

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

  }

      
  /**
   * Reads slot 66 as text; no conversion to a date or time type happens, and both NULL cases give
   * null.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Defining_Process_Deployed_At() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "getM_Defining_Process_Deployed_At" ;
    final int index=66 ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    XsString valueToReturn = null;

    java.lang.Object value = mc.getFieldValue(index);
          

    // If the value in the database is NULL, return null
    if ((value != null) && (value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      return null;
    }
    valueToReturn = value == null ? null : new XsString((String) value) ;            

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;

  }
                
  /**
   * Slot 67 allows 512, twice the limit of slots 63 to 66, and follows the same null and length
   * rules.
   */
  public void setM_Aux_User_Roles(XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final java.lang.String METHOD = "setM_Aux_User_Roles" ;
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);

    final int index=67 ;
          
    if (value != null) {
      if (value.toString().length() > 512) {
        throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Aux User Roles", value.toString());
      }

      // If enabled in the configuration, check that the string will fit in the column once encoded.
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          // Example: 300 copies of a two-byte character pass the 512-character check, but encode
          // to 600 bytes and are rejected here when the configured check is on.
          if (serializedLength > 512) {
            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Aux User Roles", value.toString());
          }
        } catch (java.io.UnsupportedEncodingException e) {
          throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
      }

      mc.setFieldValue(67, value.toString());
    } else {
      // Writing SQLNull here, even into a slot that was never set, marks it as an explicit NULL
      // for its column.
      mc.setFieldValue(67, new SQLNull(java.sql.Types.VARCHAR));
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

  }

}
