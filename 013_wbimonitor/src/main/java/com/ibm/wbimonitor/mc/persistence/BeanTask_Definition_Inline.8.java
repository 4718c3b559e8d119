/*
 * Typed metric values are stored in, and read back from, one MonitorContext row by fixed field
 * index. Each setter checks and converts its value before calling mc.setFieldValue: strings must
 * fit 64 characters (and 64 UTF-8 bytes when the error-handling config asks), durations become a
 * Long of milliseconds, and integers become a Long after a MIN/MAX range check. A null argument
 * stores an SQLNull tagged with a JDBC type. Each create method ignores null and otherwise
 * delegates to its setter. Each getter turns SQLNull or an empty slot into null and converts the
 * stored String or Long back to the Xs type.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Definition_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

// Accessors for the duration, integer and string monitor fields at indexes
// 49 to 55: each field has a set, a create and a get method that store or read
// the value in the monitor context and log entry and exit.
public class BeanTask_Definition_Inline extends BaseBeanTask_Definition_Inline implements Task_Definition_Inline 
{
 /**
  * Per-instance trace name: the beanCount suffix after the colon separates traces from different
  * bean instances. It is passed as the source class to every logp call, while the logger itself is
  * static and shared.
  */
 private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline"+":"+beanCount;
 /**
  * The static logger is shared by all instances. Every logp call below sits behind an
  * isLoggable(FINER) check, so the entry and exit message strings are only built when FINER
  * tracing is on.
  */
 private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline","com.ibm.wbimonitor.server.common.runtimeMessages");
 
  
 /**
  * The context holding this bean's field values. A setter and its getter must use the same index.
  * The getter's cast must match what the setter stored: String for the xs-format strings, Long for
  * durations and integers, or SQLNull.
  */
 private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_TSKDFNTNNLN_20100428000000", fieldNames, metricUsage, metricTypes);


 
 
  /**
   * Index 49 takes a string of at most 64 characters. A null argument clears the slot to SQLNull
   * instead of skipping it, which is what separates this from
   * createM_Min_Total_Duration_Xs_Format.
   */
  public void setM_Min_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException 
  {
	  String METHOD = "setM_Min_Total_Duration_Xs_Format";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Min_Total_Duration_Xs_Format","Entry with XsString  value: " + value);}
	  int index=49;
    if (value !=null) {
    	
    	
    	// String.length() counts UTF-16 chars, so this check always runs and catches long input
    	// cheaply. For example, a 65-character string fails here before any encoding is done.
    	if (value.toString().length() > 64) throw new StringTooLongException("Min Total Duration (xs format)",value.toString());
    	// The optional byte check covers multibyte text. For example, 40 copies of 'é' are 40
    	// characters and pass the first check, but need 80 UTF-8 bytes, so they fail here only
    	// when this config flag is on.
    	if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
    		{
    			try
    			{
    				int numBytesRequired = value.toString().getBytes("UTF-8").length;
    				if (numBytesRequired > 64) throw new StringTooLongException("Min Total Duration (xs format)",value.toString());
    			}
    			catch (UnsupportedEncodingException e)
    			{
    				// Java platforms must support UTF-8, so this path is defensive. Wrapping the
    				// exception keeps the method within its declared OMRuntimeException.
    				throw new OMRuntimeException(e);
    			}
    	}
    			
      // Stores a plain String, not the XsString, because the getter casts the raw slot value to
      // String.
      mc.setFieldValue( index, value.toString());
    }
    else
    {
       // A null value is recorded as SQLNull with type VARCHAR, so a cleared field stays
       // distinguishable from a slot never written. The getter maps both to null.
       mc.setFieldValue( index, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Min_Total_Duration_Xs_Format","Exit");}
  }
  
  /**
   * Null returns early without touching index 49, so create can never overwrite an existing value
   * with SQLNull. A non-null value goes through the setter, with the same length checks and
   * exceptions.
   */
  public void createM_Min_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException 
	{
	   String METHOD = "createM_Min_Total_Duration_Xs_Format()";
	   if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Min_Total_Duration_Xs_Format()","Entry with XsString  value: " + value);}
	   if(value == null)
	    {
	      if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Min_Total_Duration_Xs_Format()","Exit - not create - value is null");}
	      return;
	    }
	   setM_Min_Total_Duration_Xs_Format(value);
	   if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Min_Total_Duration_Xs_Format()","Exit");}    
	}
    
  
  /**
   * Returns null for a SQLNull slot and for a slot that holds nothing. Otherwise it wraps the
   * stored String in a new XsString.
   */
  public XsString getM_Min_Total_Duration_Xs_Format() throws OMRuntimeException 
  {
	  String METHOD = "getM_Min_Total_Duration_Xs_Format";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Min_Total_Duration_Xs_Format","Entry");}
	  int index=49;
	  XsString valueToReturn=null;
      Object value= mc.getFieldValue( index);
      // SQLNull returns early with its own trace message. A raw null falls to the else branch and
      // is traced as Return Value=null.
      if (value !=null && value instanceof SQLNull) {
    	  
    	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Min_Total_Duration_Xs_Format","Exit -- value is null");}
    	  return null;  	 
      }
      else
      {
      	valueToReturn = value == null ? null : new XsString((String) value);
      }        
      
     
      if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Min_Total_Duration_Xs_Format","Exit -- " + "Return Value=" + valueToReturn);}
      return valueToReturn;
  }
 
  
 
  /**
   * Index 50 stores a day-time duration as milliseconds in a BIGINT slot. For example, P1DT2H
   * becomes 86,400,000 + 7,200,000 = 93,600,000. A duration with years or months, such as P1Y,
   * throws IllegalArgumentException, which is unchecked and not an OMRuntimeException.
   */
  public void setM_Avg_Waiting_Duration(XsDuration value) throws OMRuntimeException 
  {
	  String METHOD = "setM_Avg_Waiting_Duration";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Avg_Waiting_Duration","Entry with XsDuration  value: " + value);}
	  int index=50;
    if (value !=null) {
    	
    	
      if (!value.isDayTimeDuration().toBoolean()) {
        // Only day-time durations can be persisted (as milliseconds).
        throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
      }
      
      // The check above guarantees the IfDayTimeDuration conversion is only reached for day-time
      // values.
      mc.setFieldValue( index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    }
    else
    {
       // BIGINT matches the Long written in the non-null branch, so the slot keeps one SQL type
       // whether it is set or cleared.
       mc.setFieldValue( index, new SQLNull(java.sql.Types.BIGINT));
    }
    if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Avg_Waiting_Duration","Exit");}
  }
  
  /**
   * Null skips the write entirely, leaving any earlier value at index 50 in place. Use the setter
   * to clear it.
   */
  public void createM_Avg_Waiting_Duration(XsDuration value) throws OMRuntimeException 
	{
	   String METHOD = "createM_Avg_Waiting_Duration()";
	   if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Avg_Waiting_Duration()","Entry with XsDuration  value: " + value);}
	   if(value == null)
	    {
	      if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Avg_Waiting_Duration()","Exit - not create - value is null");}
	      return;
	    }
	   setM_Avg_Waiting_Duration(value);
	   if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Avg_Waiting_Duration()","Exit");}    
	}
    
  
  /**
   * Reads the millisecond Long at index 50 and rebuilds an XsDuration. SQLNull and an empty slot
   * both give null.
   */
  public XsDuration getM_Avg_Waiting_Duration() throws OMRuntimeException 
  {
	  String METHOD = "getM_Avg_Waiting_Duration";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Avg_Waiting_Duration","Entry");}
	  int index=50;
	  XsDuration valueToReturn=null;
      Object value= mc.getFieldValue( index);
      if (value !=null && value instanceof SQLNull) {
    	  
    	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Avg_Waiting_Duration","Exit -- value is null");}
    	  return null;  	 
      }
      else
      {
      	// Dividing the millisecond count by 1000 as XsDecimal gives seconds and keeps fractions.
      	// For example, 93,600,000 gives 93,600 and 1,500 gives 1.5, so sub-second precision
      	// survives the round trip.
      	valueToReturn = value == null ? null : (new XsDuration((new XsDecimal(((Long) value).longValue())).divide(new XsDecimal(1000L))));
      }      
      
     
      if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Avg_Waiting_Duration","Exit -- " + "Return Value=" + valueToReturn);}
      return valueToReturn;
  }
 
  
 
  /**
   * Index 51 holds an integer as a Long. Values outside XsInteger.MIN..MAX throw
   * NumberOutOfRangeException naming the field "In Progress".
   */
  public void setM_In_Progress(XsInteger value) throws OMRuntimeException 
  {
	  String METHOD = "setM_In_Progress";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_In_Progress","Entry with XsInteger  value: " + value);}
	  int index=51;
    if (value !=null) {
    	
    	
      // The bound check comes before toLong, so toLong is reached only for values inside those
      // limits.
      if (value.greaterThan(XsInteger.MAX).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean())
      {
        throw new NumberOutOfRangeException("In Progress",value.toString());
      }
      
      mc.setFieldValue( index, new Long(value.toLong()));
    }
    else
    {
       // Stored as BIGINT, the same SQL type the Long branch uses.
       mc.setFieldValue( index, new SQLNull(java.sql.Types.BIGINT));
    }
    if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_In_Progress","Exit");}
  }
  
  /**
   * A null argument is ignored instead of clearing index 51. A non-null value is range-checked by
   * the setter.
   */
  public void createM_In_Progress(XsInteger value) throws OMRuntimeException 
	{
	   String METHOD = "createM_In_Progress()";
	   if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_In_Progress()","Entry with XsInteger  value: " + value);}
	   if(value == null)
	    {
	      if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_In_Progress()","Exit - not create - value is null");}
	      return;
	    }
	   setM_In_Progress(value);
	   if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_In_Progress()","Exit");}    
	}
    
  
  /**
   * Wraps the stored Long at index 51 back into an XsInteger. SQLNull and an empty slot both give
   * null.
   */
  public XsInteger getM_In_Progress() throws OMRuntimeException 
  {
	  String METHOD = "getM_In_Progress";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_In_Progress","Entry");}
	  int index=51;
	  XsInteger valueToReturn=null;
      Object value= mc.getFieldValue( index);
      if (value !=null && value instanceof SQLNull) {
    	  
    	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_In_Progress","Exit -- value is null");}
    	  return null;  	 
      }
      else
      {
      	valueToReturn = value == null ? null : new XsInteger(((Long) value).longValue());
      }      
      
     
      if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_In_Progress","Exit -- " + "Return Value=" + valueToReturn);}
      return valueToReturn;
  }
 
  
 
  /**
   * Index 52 uses the same millisecond encoding as index 50. For example, PT2M30S is stored as
   * 150,000.
   */
  public void setM_Sum_Total_Duration(XsDuration value) throws OMRuntimeException 
  {
	  String METHOD = "setM_Sum_Total_Duration";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Sum_Total_Duration","Entry with XsDuration  value: " + value);}
	  int index=52;
    if (value !=null) {
    	
    	
      if (!value.isDayTimeDuration().toBoolean()) {
        // Only day-time durations can be persisted (as milliseconds).
        throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
      }
      
      // Only day-time durations get here. Anything else was rejected with IllegalArgumentException
      // before the write.
      mc.setFieldValue( index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    }
    else
    {
       mc.setFieldValue( index, new SQLNull(java.sql.Types.BIGINT));
    }
    if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Sum_Total_Duration","Exit");}
  }
  
  /**
   * Null leaves index 52 unchanged. Otherwise it delegates to the setter and its day-time check.
   */
  public void createM_Sum_Total_Duration(XsDuration value) throws OMRuntimeException 
	{
	   String METHOD = "createM_Sum_Total_Duration()";
	   if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Sum_Total_Duration()","Entry with XsDuration  value: " + value);}
	   if(value == null)
	    {
	      if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Sum_Total_Duration()","Exit - not create - value is null");}
	      return;
	    }
	   setM_Sum_Total_Duration(value);
	   if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Sum_Total_Duration()","Exit");}    
	}
    
  
  /**
   * Converts the stored milliseconds at index 52 back to seconds. For example, 150,000 becomes
   * 150.
   */
  public XsDuration getM_Sum_Total_Duration() throws OMRuntimeException 
  {
	  String METHOD = "getM_Sum_Total_Duration";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Sum_Total_Duration","Entry");}
	  int index=52;
	  XsDuration valueToReturn=null;
      Object value= mc.getFieldValue( index);
      if (value !=null && value instanceof SQLNull) {
    	  
    	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Sum_Total_Duration","Exit -- value is null");}
    	  return null;  	 
      }
      else
      {
      	valueToReturn = value == null ? null : (new XsDuration((new XsDecimal(((Long) value).longValue())).divide(new XsDecimal(1000L))));
      }      
      
     
      if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Sum_Total_Duration","Exit -- " + "Return Value=" + valueToReturn);}
      return valueToReturn;
  }
 
  
 
  /**
   * Index 53 uses the same millisecond Long form. A null argument writes SQLNull of type BIGINT.
   */
  public void setM_StdDev_Waiting_Duration(XsDuration value) throws OMRuntimeException 
  {
	  String METHOD = "setM_StdDev_Waiting_Duration";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_StdDev_Waiting_Duration","Entry with XsDuration  value: " + value);}
	  int index=53;
    if (value !=null) {
    	
    	
      if (!value.isDayTimeDuration().toBoolean()) {
        // Only day-time durations can be persisted (as milliseconds).
        throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
      }
      
      mc.setFieldValue( index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    }
    else
    {
       mc.setFieldValue( index, new SQLNull(java.sql.Types.BIGINT));
    }
    if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_StdDev_Waiting_Duration","Exit");}
  }
  
  /**
   * Ignores null, so index 53 keeps any value already stored. Otherwise it delegates to the
   * setter.
   */
  public void createM_StdDev_Waiting_Duration(XsDuration value) throws OMRuntimeException 
	{
	   String METHOD = "createM_StdDev_Waiting_Duration()";
	   if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_StdDev_Waiting_Duration()","Entry with XsDuration  value: " + value);}
	   if(value == null)
	    {
	      if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_StdDev_Waiting_Duration()","Exit - not create - value is null");}
	      return;
	    }
	   setM_StdDev_Waiting_Duration(value);
	   if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_StdDev_Waiting_Duration()","Exit");}    
	}
    
  
  /**
   * Reads index 53. The Long cast in the conversion relies on the setter having stored a Long or
   * SQLNull there.
   */
  public XsDuration getM_StdDev_Waiting_Duration() throws OMRuntimeException 
  {
	  String METHOD = "getM_StdDev_Waiting_Duration";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_StdDev_Waiting_Duration","Entry");}
	  int index=53;
	  XsDuration valueToReturn=null;
      Object value= mc.getFieldValue( index);
      if (value !=null && value instanceof SQLNull) {
    	  
    	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_StdDev_Waiting_Duration","Exit -- value is null");}
    	  return null;  	 
      }
      else
      {
      	valueToReturn = value == null ? null : (new XsDuration((new XsDecimal(((Long) value).longValue())).divide(new XsDecimal(1000L))));
      }      
      
     
      if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_StdDev_Waiting_Duration","Exit -- " + "Return Value=" + valueToReturn);}
      return valueToReturn;
  }
 
  
 
  /**
   * Index 54 has the same limits as index 49: 64 characters always, and 64 UTF-8 bytes when the
   * config flag is set. The field label in the exceptions is "Max Working Duration (xs format)".
   */
  public void setM_Max_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException 
  {
	  String METHOD = "setM_Max_Working_Duration_Xs_Format";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Max_Working_Duration_Xs_Format","Entry with XsString  value: " + value);}
	  int index=54;
    if (value !=null) {
    	
    	
    	if (value.toString().length() > 64) throw new StringTooLongException("Max Working Duration (xs format)",value.toString());
    	if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
    		{
    			try
    			{
    				// Only counted when the config asks. For example, 30 three-byte characters
    				// give 90 bytes and are rejected, while 64 ASCII characters give 64 bytes and
    				// pass.
    				int numBytesRequired = value.toString().getBytes("UTF-8").length;
    				if (numBytesRequired > 64) throw new StringTooLongException("Max Working Duration (xs format)",value.toString());
    			}
    			catch (UnsupportedEncodingException e)
    			{
    				throw new OMRuntimeException(e);
    			}
    	}
    			
      // Stored as String so that the cast in getM_Max_Working_Duration_Xs_Format succeeds.
      mc.setFieldValue( index, value.toString());
    }
    else
    {
       mc.setFieldValue( index, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Max_Working_Duration_Xs_Format","Exit");}
  }
  
  /**
   * Null exits early without clearing index 54. A non-null value passes through the setter's
   * length checks.
   */
  public void createM_Max_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException 
	{
	   String METHOD = "createM_Max_Working_Duration_Xs_Format()";
	   if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Max_Working_Duration_Xs_Format()","Entry with XsString  value: " + value);}
	   if(value == null)
	    {
	      if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Max_Working_Duration_Xs_Format()","Exit - not create - value is null");}
	      return;
	    }
	   setM_Max_Working_Duration_Xs_Format(value);
	   if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"createM_Max_Working_Duration_Xs_Format()","Exit");}    
	}
    
  
  /**
   * Returns the index 54 string wrapped as XsString, or null when the slot holds SQLNull or
   * nothing.
   */
  public XsString getM_Max_Working_Duration_Xs_Format() throws OMRuntimeException 
  {
	  String METHOD = "getM_Max_Working_Duration_Xs_Format";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Max_Working_Duration_Xs_Format","Entry");}
	  int index=54;
	  XsString valueToReturn=null;
      Object value= mc.getFieldValue( index);
      if (value !=null && value instanceof SQLNull) {
    	  
    	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Max_Working_Duration_Xs_Format","Exit -- value is null");}
    	  return null;  	 
      }
      else
      {
      	valueToReturn = value == null ? null : new XsString((String) value);
      }        
      
     
      if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Max_Working_Duration_Xs_Format","Exit -- " + "Return Value=" + valueToReturn);}
      return valueToReturn;
  }
 
  
 
  /**
   * Index 55 stores a day-time duration as a Long of milliseconds. A null argument writes SQLNull
   * with type BIGINT.
   */
  public void setM_Max_Total_Duration(XsDuration value) throws OMRuntimeException 
  {
	  String METHOD = "setM_Max_Total_Duration";
	  if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Max_Total_Duration","Entry with XsDuration  value: " + value);}
	  int index=55;
    if (value !=null) {
    	
    	
      // Year-month durations have no fixed millisecond length, so they are refused here before any
      // write to index 55.
      if (!value.isDayTimeDuration().toBoolean()) {
        // Only day-time durations can be persisted (as milliseconds).
        throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
      }
      
      // For example, PT1H is written as 3,600,000.
      mc.setFieldValue( index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    }
    else
    {
       // The BIGINT type matches the Long stored in the non-null branch.
       mc.setFieldValue( index, new SQLNull(java.sql.Types.BIGINT));
    }
    if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Max_Total_Duration","Exit");}
  }
  
  
}
