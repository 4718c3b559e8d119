/*
 * Holds the fields of one step-execution record in a per-instance MonitorContext, each value in a
 * fixed numbered slot (21 to 27). Every field has a set method that validates and writes its slot,
 * and a create method that forwards to set only for non-null input. Where a get method exists, it
 * reads the slot back and rewraps the raw value. Strings are stored as plain Java strings.
 * Durations are stored as millisecond longs. An absent value becomes a typed SQLNull marker, and a
 * getter returns it as null. The index literal is the only link between a field's setter and
 * getter, so both must use the same number.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

/**
 * All field values live only in mc, so every setter and getter of one instance reads and writes
 * that single store, and the index chosen in each method decides which column a value lands in.
 */
public class BeanStep_Execution extends BaseBeanStep_Execution implements Step_Execution{

  /**
   * Per-instance source name for trace lines: a shared prefix plus beanCount, appended when the
   * instance is built, so entries from different beans can be told apart even though they all go
   * through the one static logger below.
   */
  private String LOGGER_NAME = (new StringBuilder()).append("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.").append("mc.persistence.BeanStep_Execution:").append(beanCount).toString();
  /**
   * One static logger shared by every instance, tied to the runtime message bundle; each method
   * tests isLoggable(FINER) first so the entry and exit strings, which concatenate the value, are
   * only built when tracing is on.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

  // There is a Monitor Context instance associated with the object.
  private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_STEP_EXECTN_20100428000000", fieldNames, metricUsage, metricTypes);
  
  /**
   * Writes slot 21 as the value's string form, or a VARCHAR-typed SQLNull when value is null so a
   * later get returns null. Rejects strings over 64 characters, and also over 64 UTF-8 bytes when
   * the error-handling config asks for the byte check.
   */
  public void setM_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Total_Duration_Xs_Format";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    int index = 21;
 
if (value != null) { 
        // The character limit is always enforced; a value can pass it and still fail the byte
        // check, e.g. 40 characters that each take 2 bytes in UTF-8 give 80 bytes, over 64.
        if (value.toString().length() > 64) {
            throw new StringTooLongException("Total Duration (xs format)", value.toString());
        }
        // The byte check is optional and read from configuration on each call, so getConfig() must
        // return a usable config whenever a non-null value is set.
        if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
                int byteLength = value.toString().getBytes("UTF-8").length; 
                if (byteLength > 64) {
                    throw new StringTooLongException("Total Duration (xs format)", value.toString());
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every JVM must support; wrapping keeps the method's declared
                // exception to OMRuntimeException.
                throw new OMRuntimeException(e);
            }
        }
        // Reached only after both limits pass, so a rejected value leaves whatever the slot held
        // before unchanged.
        mc.setFieldValue(index, value.toString());
       } else
            mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
   }    


  /**
   * Unlike the setter, a null argument does nothing here: no SQLNull is written and the slot keeps
   * its earlier content, so optional values can be passed without clearing data.
   */
  public void createM_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException {
     final String METHOD = "createM_Total_Duration_Xs_Format()"; 
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
     if(value == null) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
        return;
     }
     setM_Total_Duration_Xs_Format(value);
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }

  
  /**
   * Returns null both for an SQLNull marker and for a slot never written (raw null); otherwise the
   * stored String is cast and wrapped in a new XsString, which relies on only strings or SQLNull
   * being written to slot 21.
   */
  public XsString getM_Total_Duration_Xs_Format() throws OMRuntimeException {
     final String METHOD = "getM_Total_Duration_Xs_Format";
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");	
     int index = 21;
    XsString valueToReturn = null;
  
     Object vb = (Object) mc.getFieldValue(index);
     
    if(vb!= null && vb instanceof com.ibm.wbimonitor.persistence.SQLNull) {    
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");	
      return null;
    }
   	
   valueToReturn = vb == null ? null : new XsString((String) vb);
   if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
   return valueToReturn;
}  
  
  /**
   * Same validation and null handling as the total-duration setter, applied to slot 22 with a
   * 64-character and, if configured, 64-byte limit; the exception carries this field's label.
   */
  public void setM_Time_Started_Xs_Format(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Time_Started_Xs_Format";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    int index = 22;
 
if (value != null) { 
        if (value.toString().length() > 64) {
            throw new StringTooLongException("Time Started (xs format)", value.toString());
        }
        if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
                int byteLength = value.toString().getBytes("UTF-8").length; 
                if (byteLength > 64) {
                    throw new StringTooLongException("Time Started (xs format)", value.toString());
                }
            } catch (UnsupportedEncodingException e) {
                throw new OMRuntimeException(e);
            }
        }
        mc.setFieldValue(index, value.toString());
       } else
            mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
   }    


  /**
   * Null input returns early and leaves slot 22 as it was; anything else goes through the full
   * setter checks.
   */
  public void createM_Time_Started_Xs_Format(XsString value) throws OMRuntimeException {
     final String METHOD = "createM_Time_Started_Xs_Format()"; 
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
     if(value == null) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
        return;
     }
     setM_Time_Started_Xs_Format(value);
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }

  
  /**
   * Reads slot 22; an SQLNull marker or an unset slot both give null, a stored String comes back
   * as a new XsString.
   */
  public XsString getM_Time_Started_Xs_Format() throws OMRuntimeException {
     final String METHOD = "getM_Time_Started_Xs_Format";
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");	
     int index = 22;
    XsString valueToReturn = null;
  
     Object vb = (Object) mc.getFieldValue(index);
     
    if(vb!= null && vb instanceof com.ibm.wbimonitor.persistence.SQLNull) {    
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");	
      return null;
    }
   	
   valueToReturn = vb == null ? null : new XsString((String) vb);
   if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
   return valueToReturn;
}  
  
  /**
   * Validates and writes slot 23 exactly like the other 64-limit string setters, storing a VARCHAR
   * SQLNull for null.
   */
  public void setM_Time_Ended_Xs_Format(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Time_Ended_Xs_Format";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    int index = 23;
 
if (value != null) { 
        if (value.toString().length() > 64) {
            throw new StringTooLongException("Time Ended (xs format)", value.toString());
        }
        if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
                int byteLength = value.toString().getBytes("UTF-8").length; 
                if (byteLength > 64) {
                    throw new StringTooLongException("Time Ended (xs format)", value.toString());
                }
            } catch (UnsupportedEncodingException e) {
                throw new OMRuntimeException(e);
            }
        }
        mc.setFieldValue(index, value.toString());
       } else
            mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
   }    


  /**
   * Skips null so an earlier end time is not cleared; otherwise defers to the setter and its
   * length checks.
   */
  public void createM_Time_Ended_Xs_Format(XsString value) throws OMRuntimeException {
     final String METHOD = "createM_Time_Ended_Xs_Format()"; 
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
     if(value == null) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
        return;
     }
     setM_Time_Ended_Xs_Format(value);
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }

  
  /**
   * Reads slot 23 back; the String cast depends on only the setter having written this slot.
   */
  public XsString getM_Time_Ended_Xs_Format() throws OMRuntimeException {
     final String METHOD = "getM_Time_Ended_Xs_Format";
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");	
     int index = 23;
    XsString valueToReturn = null;
  
     Object vb = (Object) mc.getFieldValue(index);
     
    if(vb!= null && vb instanceof com.ibm.wbimonitor.persistence.SQLNull) {    
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");	
      return null;
    }
   	
   valueToReturn = vb == null ? null : new XsString((String) vb);
   if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
   return valueToReturn;
}  
  
  /**
   * Name is non-nullable: null raises NullInNonNullableFieldException before anything is written.
   * The limits here are 256 characters and, when the config enables the byte check, 256 UTF-8
   * bytes.
   */
  public void setM_Name(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Name";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    int index = 24;
 
 if(value == null) {
      
  throw new NullInNonNullableFieldException(); 
  } 
 
  if (value != null) { 
        if (value.toString().length() > 256) {
            throw new StringTooLongException("Name", value.toString());
        }
        if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
                int byteLength = value.toString().getBytes("UTF-8").length; 
                if (byteLength > 256) {
                    throw new StringTooLongException("Name", value.toString());
                }
            } catch (UnsupportedEncodingException e) {
                throw new OMRuntimeException(e);
            }
        }
        mc.setFieldValue(index, value.toString());
       } else
            mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
   }    


  /**
   * Because null returns early here, this method never raises the non-nullable exception that
   * setM_Name throws; a caller that needs null rejected must call the setter.
   */
  public void createM_Name(XsString value) throws OMRuntimeException {
     final String METHOD = "createM_Name()"; 
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
     if(value == null) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
        return;
     }
     setM_Name(value);
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }

  
  /**
   * Reads slot 24; with the setter refusing null, a null result here means the slot was never
   * written or was filled with SQLNull by other means.
   */
  public XsString getM_Name() throws OMRuntimeException {
     final String METHOD = "getM_Name";
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");	
     int index = 24;
    XsString valueToReturn = null;
  
     Object vb = (Object) mc.getFieldValue(index);
     
    if(vb!= null && vb instanceof com.ibm.wbimonitor.persistence.SQLNull) {    
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");	
      return null;
    }
   	
   valueToReturn = vb == null ? null : new XsString((String) vb);
   if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
   return valueToReturn;
}  
  
  /**
   * Kind is non-nullable like Name, so null throws before the slot is touched; the limit is 64
   * characters and, if configured, 64 UTF-8 bytes.
   */
  public void setM_Kind(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Kind";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
    int index = 25;
 
 if(value == null) {
      
  throw new NullInNonNullableFieldException(); 
  } 
 
  if (value != null) { 
        if (value.toString().length() > 64) {
            throw new StringTooLongException("Kind", value.toString());
        }
        if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
                int byteLength = value.toString().getBytes("UTF-8").length; 
                if (byteLength > 64) {
                    throw new StringTooLongException("Kind", value.toString());
                }
            } catch (UnsupportedEncodingException e) {
                throw new OMRuntimeException(e);
            }
        }
        mc.setFieldValue(index, value.toString());
       } else
            mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
   }    


  /**
   * Null is silently skipped here rather than rejected, unlike setM_Kind.
   */
  public void createM_Kind(XsString value) throws OMRuntimeException {
     final String METHOD = "createM_Kind()"; 
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
     if(value == null) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
        return;
     }
     setM_Kind(value);
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }

  
  /**
   * Reads slot 25 and wraps a stored String in a new XsString, mapping SQLNull or an unset slot to
   * null.
   */
  public XsString getM_Kind() throws OMRuntimeException {
     final String METHOD = "getM_Kind";
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");	
     int index = 25;
    XsString valueToReturn = null;
  
     Object vb = (Object) mc.getFieldValue(index);
     
    if(vb!= null && vb instanceof com.ibm.wbimonitor.persistence.SQLNull) {    
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");	
      return null;
    }
   	
   valueToReturn = vb == null ? null : new XsString((String) vb);
   if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
   return valueToReturn;
}  
  
  /**
   * Only day-time durations are accepted, since those convert to a fixed number of milliseconds;
   * any other duration throws IllegalArgumentException, not OMRuntimeException, and leaves the
   * slot unchanged. Null stores a BIGINT-typed SQLNull.
   */
  public void setM_Waiting_Duration(XsDuration value) throws OMRuntimeException {
    final String METHOD = "setM_Waiting_Duration";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+value);
    int index = 26;
 
if (value != null) {
    if (!value.isDayTimeDuration().toBoolean()) {
        throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
    }
    // Stores the millisecond count as a Long, e.g. PT1M30S becomes 90000; the getter casts the
    // slot to Long, so nothing else may be written here.
    mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));   
} else
	    mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));     
 if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
 }    


  /**
   * Null returns without writing, so an existing waiting duration stays in place; non-null input
   * still faces the day-time check.
   */
  public void createM_Waiting_Duration(XsDuration value) throws OMRuntimeException {
     final String METHOD = "createM_Waiting_Duration()"; 
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+value);
     if(value == null) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
        return;
     }
     setM_Waiting_Duration(value);
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }

  
  /**
   * Reverses the setter for slot 26, returning null for SQLNull or an unset slot.
   */
  public XsDuration getM_Waiting_Duration() throws OMRuntimeException {
     final String METHOD = "getM_Waiting_Duration";
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");	
       int index = 26;
   XsDuration valueToReturn = null;
  
   Object vb = (Object) mc.getFieldValue(index);
   
  if(vb!= null && vb instanceof com.ibm.wbimonitor.persistence.SQLNull) {    
   if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");	
    return null;
  }
   
  // The stored milliseconds are divided by 1000 as an XsDecimal, so 90000 becomes 90 and 1500
  // becomes 1.5, and that decimal is passed to the XsDuration constructor.
  valueToReturn = vb == null ? null : new XsDuration(new XsDecimal(((Long)vb).longValue()).divide(new XsDecimal(1000L)));
   if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
   return valueToReturn;
}  


  
  /**
   * Same day-time rule and millisecond storage as the waiting duration, but in slot 27; e.g. PT2S
   * is stored as 2000, and null stores a BIGINT SQLNull.
   */
  public void setM_Working_Duration(XsDuration value) throws OMRuntimeException {
    final String METHOD = "setM_Working_Duration";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+value);
    int index = 27;
 
if (value != null) {
    if (!value.isDayTimeDuration().toBoolean()) {
        throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
    }
    // A year-month duration never reaches this write, because the check above throws first.
    mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));   
} else
	    mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));     
 if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
 }    


  /**
   * Null input is ignored and slot 27 keeps its prior value; otherwise the setter's day-time check
   * and conversion apply.
   */
  public void createM_Working_Duration(XsDuration value) throws OMRuntimeException {
     final String METHOD = "createM_Working_Duration()"; 
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: "+value);
     if(value == null) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
        return;
     }
     setM_Working_Duration(value);
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
  }

}
