package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Holds one task-execution record as positional fields in a MonitorContext. Each attribute's
 * getter and setter share a fixed field index (51 to 57), and each setter checks the value's
 * length before storing it.
 */
public class BeanTask_Execution_Inline extends BaseBeanTask_Execution_Inline 
           implements Task_Execution_Inline {

    /**
     * This is an instance field built when the object is constructed, so each bean's trace output
     * carries its own ":" plus the beanCount value. The static logger below uses the same name
     * without that suffix.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc."
            + "persistence.BeanTask_Execution_Inline" + ":" + (beanCount); 
    
    /**
     * This logger is shared by every instance and is tied to a resource bundle. The per-instance
     * LOGGER_NAME is passed to logp only as the source class.
     */
    private static Logger logger =
            Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc."
                             + "persistence.BeanTask_Execution_Inline",
                             "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Every getter and setter here reads or writes this context by integer index. The field arrays
     * passed in describe those positions, so an index must stay paired with the attribute it
     * names.
     */
    private MonitorContext mc =
            new MonitorContext("GLOBAL_PROCESS_MONITOR",
                    "MCT_TASKXCTNNLN_20100428000000", BeanTask_Execution_Inline.fieldNames, 
                    BeanTask_Execution_Inline.metricUsage, BeanTask_Execution_Inline.metricTypes);
    

    //----------------------------------------------------------------------
    /* 
     *  getter for attribute - State Timestamp (Xs Format)
     */
    public XsString getM_State_Timestamp_Xs_Format() throws OMRuntimeException  {
      String METHOD = "getM_State_Timestamp_Xs_Format";
      
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }
      // This getter and any writer of this attribute must use the same index, or reads return
      // another column's value.
      final int index = 51;
      XsString valueToReturn = null;
      Object value = mc.getFieldValue(index);
      // An SQLNull marker means a database NULL was stored. It is reported as a Java null, the
      // same as an unset (null) slot.
      if (value != null && value instanceof SQLNull) {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
      }
      
      // Setters store plain Strings, so the cast holds for values written through them. Each call
      // wraps the value in a new XsString rather than returning a stored object.
      valueToReturn = (value == null) ? null : new XsString((String)value);

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
                     + valueToReturn);
      }
      return valueToReturn;
    }
   
    //----------------------------------------------------------------------
    /* 
     * setter for attribute - Task Definition Name
     */
    public void setM_Task_Definition_Name(final XsString value) throws OMRuntimeException {
      String METHOD = "setM_Task_Definition_Name";
      
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      }
      // This is the same index as getM_Task_Definition_Name. Changing one without the other splits
      // the attribute.
      final int index = 52;
      
      // If this field can't be null, throw an exception if they passed in null.
      if (value == null) {
        // Task Definition Name is the only attribute shown that rejects null. The field is never
        // cleared through this setter, and createM_Task_Definition_Name avoids this exception by
        // skipping nulls.
        throw new NullInNonNullableFieldException();
      }

      if (value != null) {
          // Check the encoded length. Save a little time by first comparing the
          // un-encoded length of the string against the max length. In
          // many cases this will be enough to check the string length, without
          // needing to create a byte array and do an encoding.
          if (value.toString().length() > 256) {
            // UTF-8 never produces fewer bytes than there are chars, since a surrogate pair of 2
            // chars encodes to 4 bytes. So more than 256 chars already means more than 256 bytes,
            // and the byte check can be skipped. The reverse does not hold.
            throw new StringTooLongException("Task Definition Name", value.toString());
          }
  
          // Also check the string length of the encoded string. This will allow
          // people who call this API directly to verify they're not trying to store
          // too much data.
          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            // With this check turned off in the error-handling config, a string of at most 256
            // chars is stored even if its UTF-8 form is longer. For example, 200 copies of "é" is
            // 200 chars but 400 bytes.
            try {
              // Every Java platform must support UTF-8, so the UnsupportedEncodingException catch
              // exists only to satisfy the checked signature. It rethrows as OMRuntimeException.
              int serializedLength = (value.toString()).getBytes("UTF-8").length;
              if (serializedLength > 256) {
                throw new StringTooLongException("Task Definition Name", value.toString());
              }
            } catch (UnsupportedEncodingException e) {
              // This should not occur.
              throw new OMRuntimeException(e);
            }
          }
          // The raw String is stored, not the XsString. The matching getter relies on this for its
          // (String) cast.
          mc.setFieldValue(index, value.toString());
      } else {
          mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
      }

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
    }

    //----------------------------------------------------------------------
    /*
     * Sets the field through its setter; a null value is skipped and
     * leaves the field unchanged.
     */
    public void createM_Task_Definition_Name(XsString value) throws OMRuntimeException {
       String METHOD = "createM_Task_Definition_Name()";
       
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + value);
        }

        // A null argument returns without touching the field. A value set earlier stays in place,
        // and no null-check exception from the setter is reached.
        if (value == null) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                      "Exit - not create - value is null");
          }
          return;
        }

        // All length checks and their exceptions come from the setter, so a create call fails in
        // exactly the same ways as a set call.
        this.setM_Task_Definition_Name(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }

    //----------------------------------------------------------------------

    /*
     * getter for attribute - Task Definition Name
     */
    public XsString getM_Task_Definition_Name() throws OMRuntimeException {
        String METHOD = "getM_Task_Definition_Name";
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = 52;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        
        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
                    + valueToReturn);
        }
        return valueToReturn;

    }

    //----------------------------------------------------------------------
    /* 
     * setter for attribute - Fault Name
     */
    public void setM_Fault_Name(final XsString value) throws OMRuntimeException {
      String METHOD = "setM_Fault_Name";
      
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      }
      // This is the same index as getM_Fault_Name.
      final int index = 53;
      
      if (value != null) {
          // Check the encoded length. Save a little time by first comparing the
          // un-encoded length of the string against the max length. In
          // many cases this will be enough to check the string length, without
          // needing to create a byte array and do an encoding.
          if (value.toString().length() > 256) {
            // This is the 256-char limit. A string over 256 chars is always over 256 UTF-8 bytes,
            // so no encoding is needed to reject it.
            throw new StringTooLongException("Fault Name", value.toString());
          }
  
          // Also check the string length of the encoded string. This will allow
          // people who call this API directly to verify they're not trying to store
          // too much data.
          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
              // This byte count runs only when the config flag is on. For example, 100 chars of
              // 3-byte UTF-8 text is 300 bytes and is rejected here but not above.
              int serializedLength = (value.toString()).getBytes("UTF-8").length;
              if (serializedLength > 256) {
                throw new StringTooLongException("Fault Name", value.toString());
              }
            } catch (UnsupportedEncodingException e) {
              // This should not occur.
              throw new OMRuntimeException(e);
            }
          }
          mc.setFieldValue(index, value.toString());
      } else {
          // Unlike Task Definition Name, null is accepted here. It is stored as an SQLNull of
          // VARCHAR type, which getM_Fault_Name turns back into null.
          mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
      }

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
    }

    //----------------------------------------------------------------------
    /*
     * Sets the field through its setter; a null value is skipped and
     * leaves the field unchanged.
     */
    public void createM_Fault_Name(XsString value) throws OMRuntimeException {
       String METHOD = "createM_Fault_Name()";
       
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + value);
        }

        if (value == null) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                      "Exit - not create - value is null");
          }
          return;
        }

        // setM_Fault_Name(null) clears the field to SQL NULL, while this method ignores null.
        // Callers choose between "clear" and "leave as is" by which one they call.
        this.setM_Fault_Name(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }

    //----------------------------------------------------------------------

    /*
     * getter for attribute - Fault Name
     */
    public XsString getM_Fault_Name() throws OMRuntimeException {
        String METHOD = "getM_Fault_Name";
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = 53;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        
        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
                    + valueToReturn);
        }
        return valueToReturn;

    }

    //----------------------------------------------------------------------
    /* 
     * setter for attribute - Fault Message
     */
    public void setM_Fault_Message(final XsString value) throws OMRuntimeException {
      String METHOD = "setM_Fault_Message";
      
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      }
      // This is the same index as getM_Fault_Message.
      final int index = 54;
      
      if (value != null) {
          // Check the encoded length. Save a little time by first comparing the
          // un-encoded length of the string against the max length. In
          // many cases this will be enough to check the string length, without
          // needing to create a byte array and do an encoding.
          if (value.toString().length() > 256) {
            throw new StringTooLongException("Fault Message", value.toString());
          }
  
          // Also check the string length of the encoded string. This will allow
          // people who call this API directly to verify they're not trying to store
          // too much data.
          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
              int serializedLength = (value.toString()).getBytes("UTF-8").length;
              // The limit is 256 bytes, the same as the char limit above, so a message of up to
              // 256 ASCII chars fits exactly.
              if (serializedLength > 256) {
                throw new StringTooLongException("Fault Message", value.toString());
              }
            } catch (UnsupportedEncodingException e) {
              // This should not occur.
              throw new OMRuntimeException(e);
            }
          }
          mc.setFieldValue(index, value.toString());
      } else {
          // A null Fault Message is stored as a typed SQL NULL rather than an empty string.
          mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
      }

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
    }

    //----------------------------------------------------------------------
    /*
     * Sets the field through its setter; a null value is skipped and
     * leaves the field unchanged.
     */
    public void createM_Fault_Message(XsString value) throws OMRuntimeException {
       String METHOD = "createM_Fault_Message()";
       
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + value);
        }

        if (value == null) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                      "Exit - not create - value is null");
          }
          return;
        }

        // Null never reaches the setter from here, so this path cannot clear the field.
        this.setM_Fault_Message(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }

    //----------------------------------------------------------------------

    /*
     * getter for attribute - Fault Message
     */
    public XsString getM_Fault_Message() throws OMRuntimeException {
        String METHOD = "getM_Fault_Message";
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = 54;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        
        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
                    + valueToReturn);
        }
        return valueToReturn;

    }

    //----------------------------------------------------------------------
    /* 
     * setter for attribute - Auxiliary Step Execution Identifier
     */
    public void setM_Aux_Step_Execution_Identifier(final XsString value) throws OMRuntimeException {
      String METHOD = "setM_Aux_Step_Execution_Identifier";
      
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      }
      // This is the same index as getM_Aux_Step_Execution_Identifier.
      final int index = 55;
      
      if (value != null) {
          // Check the encoded length. Save a little time by first comparing the
          // un-encoded length of the string against the max length. In
          // many cases this will be enough to check the string length, without
          // needing to create a byte array and do an encoding.
          if (value.toString().length() > 128) {
            // Identifier fields have a 128 limit, half that of the name and message fields.
            throw new StringTooLongException("Aux Step Execution Identifier", value.toString());
          }
  
          // Also check the string length of the encoded string. This will allow
          // people who call this API directly to verify they're not trying to store
          // too much data.
          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
              int serializedLength = (value.toString()).getBytes("UTF-8").length;
              // For example, 64 chars of 3-byte UTF-8 text is 192 bytes. It passes the 128-char
              // check and is rejected only here, when the config flag is on.
              if (serializedLength > 128) {
                throw new StringTooLongException("Aux Step Execution Identifier", value.toString());
              }
            } catch (UnsupportedEncodingException e) {
              // This should not occur.
              throw new OMRuntimeException(e);
            }
          }
          mc.setFieldValue(index, value.toString());
      } else {
          // A null identifier is stored as a typed SQL NULL.
          mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
      }

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
    }

    //----------------------------------------------------------------------
    /*
     * Sets the field through its setter; a null value is skipped and
     * leaves the field unchanged.
     */
    public void createM_Aux_Step_Execution_Identifier(XsString value) throws OMRuntimeException {
       String METHOD = "createM_Aux_Step_Execution_Identifier()";
       
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + value);
        }

        if (value == null) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                      "Exit - not create - value is null");
          }
          return;
        }

        // Null is skipped before this call, so the identifier is never cleared through create.
        this.setM_Aux_Step_Execution_Identifier(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }

    //----------------------------------------------------------------------

    /*
     * getter for attribute - Auxiliary Step Execution Identifier
     */
    public XsString getM_Aux_Step_Execution_Identifier() throws OMRuntimeException {
        String METHOD = "getM_Aux_Step_Execution_Identifier";
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = 55;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        
        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
                    + valueToReturn);
        }
        return valueToReturn;

    }

    //----------------------------------------------------------------------
    /* 
     * setter for attribute - Auxiliary Task Execution Identifier
     */
    public void setM_Aux_Task_Execution_Identifier(final XsString value) throws OMRuntimeException {
      String METHOD = "setM_Aux_Task_Execution_Identifier";
      
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      }
      // This is the same index as getM_Aux_Task_Execution_Identifier.
      final int index = 56;
      
      if (value != null) {
          // Check the encoded length. Save a little time by first comparing the
          // un-encoded length of the string against the max length. In
          // many cases this will be enough to check the string length, without
          // needing to create a byte array and do an encoding.
          if (value.toString().length() > 128) {
            // The limit is 128, as for the other identifiers.
            throw new StringTooLongException("Aux Task Execution Identifier", value.toString());
          }
  
          // Also check the string length of the encoded string. This will allow
          // people who call this API directly to verify they're not trying to store
          // too much data.
          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
              int serializedLength = (value.toString()).getBytes("UTF-8").length;
              // For example, 100 chars of 2-byte UTF-8 text is 200 bytes. It is stored unchecked
              // unless the config flag is on.
              if (serializedLength > 128) {
                throw new StringTooLongException("Aux Task Execution Identifier", value.toString());
              }
            } catch (UnsupportedEncodingException e) {
              // This should not occur.
              throw new OMRuntimeException(e);
            }
          }
          mc.setFieldValue(index, value.toString());
      } else {
          // A null identifier is stored as a typed SQL NULL.
          mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
      }

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
    }

    //----------------------------------------------------------------------
    /*
     * Sets the field through its setter; a null value is skipped and
     * leaves the field unchanged.
     */
    public void createM_Aux_Task_Execution_Identifier(XsString value) throws OMRuntimeException {
       String METHOD = "createM_Aux_Task_Execution_Identifier()";
       
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + value);
        }

        if (value == null) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                      "Exit - not create - value is null");
          }
          return;
        }

        // Null is skipped before this call, so the identifier is never cleared through create.
        this.setM_Aux_Task_Execution_Identifier(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }

    //----------------------------------------------------------------------

    /*
     * getter for attribute - Auxiliary Task Execution Identifier
     */
    public XsString getM_Aux_Task_Execution_Identifier() throws OMRuntimeException {
        String METHOD = "getM_Aux_Task_Execution_Identifier";
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = 56;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        
        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
                    + valueToReturn);
        }
        return valueToReturn;

    }

    //----------------------------------------------------------------------
    /* 
     * setter for attribute - Related Process Execution Identifier
     */
    public void setM_Related_Process_Execution_Identifier(final XsString value) throws OMRuntimeException {
      String METHOD = "setM_Related_Process_Execution_Identifier";
      
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      }
      // This is the same index as getM_Related_Process_Execution_Identifier.
      final int index = 57;
      
      if (value != null) {
          // Check the encoded length. Save a little time by first comparing the
          // un-encoded length of the string against the max length. In
          // many cases this will be enough to check the string length, without
          // needing to create a byte array and do an encoding.
          if (value.toString().length() > 128) {
            // The limit is 128, as for the other identifiers.
            throw new StringTooLongException("Related Process Execution Identifier", value.toString());
          }
  
          // Also check the string length of the encoded string. This will allow
          // people who call this API directly to verify they're not trying to store
          // too much data.
          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
              int serializedLength = (value.toString()).getBytes("UTF-8").length;
              // The byte limit equals the char limit, so only text with multi-byte UTF-8 chars can
              // fail here after passing above.
              if (serializedLength > 128) {
                throw new StringTooLongException("Related Process Execution Identifier", value.toString());
              }
            } catch (UnsupportedEncodingException e) {
              // This should not occur.
              throw new OMRuntimeException(e);
            }
          }
          mc.setFieldValue(index, value.toString());
      } else {
          // A null identifier is stored as a typed SQL NULL.
          mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
      }

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
    }

    //----------------------------------------------------------------------
    /*
     * Sets the field through its setter; a null value is skipped and
     * leaves the field unchanged.
     */
    public void createM_Related_Process_Execution_Identifier(XsString value) throws OMRuntimeException {
       String METHOD = "createM_Related_Process_Execution_Identifier()";
       
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + value);
        }

        if (value == null) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                      "Exit - not create - value is null");
          }
          return;
        }

        // Null is skipped before this call, so the identifier is never cleared through create.
        this.setM_Related_Process_Execution_Identifier(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }

    //----------------------------------------------------------------------

    /*
     * getter for attribute - Related Process Execution Identifier
     */
    public XsString getM_Related_Process_Execution_Identifier() throws OMRuntimeException {
        String METHOD = "getM_Related_Process_Execution_Identifier";
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = 57;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        
        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
                    + valueToReturn);
        }
        return valueToReturn;

    }
}
