/*
 * Keeps seven string-valued task-execution fields in one MonitorContext and exposes typed
 * accessors for them. Each setter checks the value's character count against a per-field limit
 * and, when the error-handling configuration asks for it, also its UTF-8 byte count. It then
 * writes the plain String into a numbered slot of the context, or writes an SQLNull of VARCHAR
 * type for null. Each create method forwards to its setter only for non-null input, and each
 * getter reads the same slot back, turning the null marker or an empty slot into null. Getter and
 * setter of a field stay paired only while their slot numbers match.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanTask_Execution extends BaseBeanTask_Execution implements Task_Execution {
 
  /**
   * Built per instance at construction, so it captures the value of beanCount at that moment. It
   * is passed as the source-class argument of every logp call, which lets trace lines from
   * separate bean instances be told apart.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:" + beanCount;

  /**
   * Shared by all instances. The second argument names the resource bundle for the logger's
   * messages. Each method checks isLoggable(FINER) before logging, so the entry and exit strings
   * are only concatenated when tracing is enabled.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution", 
      "com.ibm.wbimonitor.server.common.runtimeMessages");
  
	
  /**
   * Backing store for every field in this file. The two string constants and the three static
   * arrays passed to the constructor describe the fields, and every accessor here reaches its
   * value by a numeric slot index rather than by name.
   */
  private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASK_EXECTN_20100428000000",
      BeanTask_Execution.fieldNames, BeanTask_Execution.metricUsage, BeanTask_Execution.metricTypes);
	
  /**
   * Validates and stores Task Structure in slot 70. A 300-character value fails the first check at
   * once. A value of 200 'é' characters passes that check but encodes to 400 UTF-8 bytes, so it is
   * rejected when the byte check is enabled and stored otherwise.
   */
  public void setM_Task_Structure(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Task_Structure";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
       
    final int index = 70;
    if (value != null) {
      // Runs before any encoding. Every UTF-16 character needs at least one UTF-8 byte, so
      // anything over 256 characters would also fail the byte check. The optional check can
      // therefore only reject more values, never fewer.
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Task Structure", value.toString());
      }
      // A value within the character limit can still exceed 256 bytes once multi-byte characters
      // are encoded. That stricter test runs only when the configured error handling asks for it.
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int actualLength = value.toString().getBytes("UTF-8").length;
          if (actualLength > 256) {
            throw new StringTooLongException("Task Structure", value.toString());
          }
        } catch (UnsupportedEncodingException e) {
          // Every Java platform must support UTF-8, so this only converts the checked exception
          // into the runtime type the method declares.
          throw new OMRuntimeException(e);
        }
      }
      // A plain String is stored, not the XsString. The getter depends on this when it casts the
      // slot back to String.
      mc.setFieldValue(index, value.toString());
    } else {
      // Null is recorded as a typed SQL null marker rather than Java null, so the slot still
      // carries the VARCHAR column type. The getter maps this marker back to null.
      mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }
 
  /**
   * Unlike the setter, this does nothing for null and leaves slot 70 holding whatever it had.
   * Clearing the field therefore needs setM_Task_Structure(null), which writes the SQLNull marker.
   */
  public void createM_Task_Structure(XsString value) throws OMRuntimeException {
    final String METHOD = "createM_Task_Structure()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      return;
    }
    setM_Task_Structure(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }
  
  /**
   * Returns null in two cases: when slot 70 holds the SQLNull marker, and when it holds nothing at
   * all, for example before any setter ran. Otherwise each call wraps the stored String in a new
   * XsString.
   */
  public XsString getM_Task_Structure() throws OMRuntimeException {
    final String METHOD = "getM_Task_Structure";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
 
    final int index = 70;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
    // The cast holds because the setter for this slot stores only a String or an SQLNull, and the
    // SQLNull case has already returned.
    valueToReturn = ((value == null) ? null : new XsString((String) value));
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    }
 
    return valueToReturn;
 	}
 

  /**
   * Same validation as Task Structure, but for slot 71, with a 256 limit and its own label in the
   * exception. For example, 100 characters of a three-byte script count as 100 characters and pass
   * the first check, but they encode to 300 bytes.
   */
  public void setM_Related_Process_Execution_Name(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Related_Process_Execution_Name";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
       
    final int index = 71;
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Related Process Execution Name", value.toString());
      }
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          // The encoding is computed only when the byte check is enabled, so calls with it
          // disabled avoid allocating the byte array.
          int actualLength = value.toString().getBytes("UTF-8").length;
          if (actualLength > 256) {
            throw new StringTooLongException("Related Process Execution Name", value.toString());
          }
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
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
   * Skips null so that a create call with no value leaves slot 71 untouched instead of writing a
   * null marker over an earlier value.
   */
  public void createM_Related_Process_Execution_Name(XsString value) throws OMRuntimeException {
    final String METHOD = "createM_Related_Process_Execution_Name()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      return;
    }
    setM_Related_Process_Execution_Name(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }
  
  /**
   * Reads slot 71, the same index its setter writes. Both the marker and an empty slot come back
   * as null.
   */
  public XsString getM_Related_Process_Execution_Name() throws OMRuntimeException {
    final String METHOD = "getM_Related_Process_Execution_Name";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
 
    final int index = 71;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
    valueToReturn = ((value == null) ? null : new XsString((String) value));
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    }
 
    return valueToReturn;
 	}
 

  /**
   * Stores the description in slot 72 under the 256 limit. Both comparisons are strict, so exactly
   * 256 ASCII characters, which is 256 bytes, passes both checks, and 257 fails the first.
   */
  public void setM_Related_Process_Execution_Description(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Related_Process_Execution_Description";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
       
    final int index = 72;
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Related Process Execution Description", value.toString());
      }
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int actualLength = value.toString().getBytes("UTF-8").length;
          if (actualLength > 256) {
            throw new StringTooLongException("Related Process Execution Description", value.toString());
          }
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      // Reached only after the length checks pass. A rejected value throws before this point and
      // leaves the slot's previous content unchanged.
      mc.setFieldValue(index, value.toString());
    } else {
      mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }
 
  /**
   * Forwards non-null values to the slot-72 setter and returns early on null, leaving the stored
   * description as it was.
   */
  public void createM_Related_Process_Execution_Description(XsString value) throws OMRuntimeException {
    final String METHOD = "createM_Related_Process_Execution_Description()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      return;
    }
    setM_Related_Process_Execution_Description(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }
  
  /**
   * Mirrors the slot-72 setter: the marker maps to null, and a String is wrapped in a fresh
   * XsString.
   */
  public XsString getM_Related_Process_Execution_Description() throws OMRuntimeException {
    final String METHOD = "getM_Related_Process_Execution_Description";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
 
    final int index = 72;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
    valueToReturn = ((value == null) ? null : new XsString((String) value));
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    }
 
    return valueToReturn;
 	}
 

  /**
   * Stores the process definition name in slot 73, with the same 256-character and optional
   * 256-byte limits as the other name fields.
   */
  public void setM_Related_Process_Definition_Name(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Related_Process_Definition_Name";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
       
    final int index = 73;
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Related Process Definition Name", value.toString());
      }
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int actualLength = value.toString().getBytes("UTF-8").length;
          if (actualLength > 256) {
            throw new StringTooLongException("Related Process Definition Name", value.toString());
          }
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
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
   * A null argument is a no-op here. Only the setter turns null into the SQLNull marker.
   */
  public void createM_Related_Process_Definition_Name(XsString value) throws OMRuntimeException {
    final String METHOD = "createM_Related_Process_Definition_Name()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      return;
    }
    setM_Related_Process_Definition_Name(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }
  
  /**
   * Reads slot 73. A stored empty string is not the marker, so it comes back as an empty XsString,
   * not null.
   */
  public XsString getM_Related_Process_Definition_Name() throws OMRuntimeException {
    final String METHOD = "getM_Related_Process_Definition_Name";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
 
    final int index = 73;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
    valueToReturn = ((value == null) ? null : new XsString((String) value));
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    }
 
    return valueToReturn;
 	}
 

  /**
   * The limit for this field is 64, not 256. A 64-character ASCII version passes both checks.
   * Forty characters that each encode to two bytes give 80 bytes, which is rejected only when the
   * byte check is enabled.
   */
  public void setM_Related_Process_Definition_Version(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Related_Process_Definition_Version";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
       
    final int index = 74;
    if (value != null) {
      // Both comparisons for this field use 64. Changing one limit without the other would let the
      // byte check accept values the character check already refused, or the reverse.
      if (value.toString().length() > 64) {
        throw new StringTooLongException("Related Process Definition Version", value.toString());
      }
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int actualLength = value.toString().getBytes("UTF-8").length;
          if (actualLength > 64) {
            throw new StringTooLongException("Related Process Definition Version", value.toString());
          }
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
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
   * Does nothing for null. Any non-null value goes through the 64-limit checks in the setter and
   * may throw StringTooLongException from there.
   */
  public void createM_Related_Process_Definition_Version(XsString value) throws OMRuntimeException {
    final String METHOD = "createM_Related_Process_Definition_Version()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      return;
    }
    setM_Related_Process_Definition_Version(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }
  
  /**
   * Reads slot 74, the slot written by the version setter.
   */
  public XsString getM_Related_Process_Definition_Version() throws OMRuntimeException {
    final String METHOD = "getM_Related_Process_Definition_Version";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
 
    final int index = 74;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
    valueToReturn = ((value == null) ? null : new XsString((String) value));
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    }
 
    return valueToReturn;
 	}
 

  /**
   * Uses slot 75 and the same 64 limit as the version field. The value is stored exactly as
   * passed; this setter does no trimming or removal of characters of its own.
   */
  public void setM_Related_Process_Definition_Version_No_Blanks(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Related_Process_Definition_Version_No_Blanks";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
       
    final int index = 75;
    if (value != null) {
      if (value.toString().length() > 64) {
        throw new StringTooLongException("Related Process Definition Version No Blanks", value.toString());
      }
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int actualLength = value.toString().getBytes("UTF-8").length;
          if (actualLength > 64) {
            throw new StringTooLongException("Related Process Definition Version No Blanks", value.toString());
          }
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      // The stored String is whatever the caller passed in. Any normalisation of blanks has to
      // happen before this call.
      mc.setFieldValue(index, value.toString());
    } else {
      mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }
 
  /**
   * Returns early on null, so slot 75 keeps its prior value or stays empty.
   */
  public void createM_Related_Process_Definition_Version_No_Blanks(XsString value) throws OMRuntimeException {
    final String METHOD = "createM_Related_Process_Definition_Version_No_Blanks()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      return;
    }
    setM_Related_Process_Definition_Version_No_Blanks(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }
  
  /**
   * Slot 75 is read back unchanged, so a value containing spaces, if one was stored, is returned
   * with those spaces.
   */
  public XsString getM_Related_Process_Definition_Version_No_Blanks() throws OMRuntimeException {
    final String METHOD = "getM_Related_Process_Definition_Version_No_Blanks";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
 
    final int index = 75;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
    valueToReturn = ((value == null) ? null : new XsString((String) value));
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    }
 
    return valueToReturn;
 	}
 

  /**
   * Stores its value in slot 76 as text under the 256 limit. This code does no parsing or format
   * check, so any string within the limits is accepted.
   */
  public void setM_Related_Process_Definition_Deployed_At(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Related_Process_Definition_Deployed_At";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
       
    final int index = 76;
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Related Process Definition Deployed At", value.toString());
      }
      if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int actualLength = value.toString().getBytes("UTF-8").length;
          if (actualLength > 256) {
            throw new StringTooLongException("Related Process Definition Deployed At", value.toString());
          }
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      // As in the other setters, the String goes into the slot only after both length checks have
      // passed or been skipped.
      mc.setFieldValue(index, value.toString());
    } else {
      mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }
}
