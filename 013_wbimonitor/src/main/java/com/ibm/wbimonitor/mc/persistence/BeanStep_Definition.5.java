/*
 * Maps a group of step-definition metrics between the typed values callers use (XsString and
 * XsDuration) and plain values held in fixed slots 30 to 36 of a MonitorContext. Slots 31 to 36
 * each have a setter that validates and writes, a create variant that forwards to the setter only
 * for non-null input, and a getter that reads and rewraps; slot 30 has only a getter. String
 * metrics are kept as Java strings capped at 64 characters, and optionally at 64 UTF-8 bytes,
 * while duration metrics are kept as Long milliseconds. A null given to a setter is written as a
 * typed SQLNull, and getters turn both SQLNull and an empty slot back into null. Every method
 * works on the bean's single MonitorContext instance and traces entry and exit at FINER.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Definition;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

public class BeanStep_Definition extends BaseBeanStep_Definition implements Step_Definition
{

	/**
	 * Class-wide logger tied to the runtime message bundle; every method checks isLoggable(FINER)
	 * before building its trace text, so the string concatenation costs nothing when tracing is
	 * off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition",
			"com.ibm.wbimonitor.server.common.runtimeMessages");	
	/**
	 * Per-instance source-class name handed to logp, made of the fixed class prefix followed by a
	 * colon and beanCount.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition:" + beanCount;	
	/**
	 * Field store created with the model and table names given here plus the class's fieldNames,
	 * metricUsage and metricTypes; every accessor below reads or writes it by a hard-coded integer
	 * slot, so each slot number has to line up with the position of its metric in those arrays.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STEP_DEFNTN_20100428000000",
			BeanStep_Definition.fieldNames, BeanStep_Definition.metricUsage, BeanStep_Definition.metricTypes);	
	
	/**
	 * Reads slot 30 and returns it wrapped as an XsString, or null when the slot holds SQLNull or
	 * nothing at all.
	 */
	public XsString getM_Sum_Waiting_Duration_Xs_Format() throws OMRuntimeException
   {
      // Used only as the method name in the logp trace calls.
      final String METHOD = "getM_Sum_Waiting_Duration_Xs_Format";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      } // end-if

      int index = 30;      
      XsString valueToReturn = null;
      // Two different empty cases reach this point: SQLNull is what a setter writes for an
      // explicit null, while a plain null means the slot was never filled; both end in a null
      // return.
      final Object value = mc.getFieldValue(30);
      if ( value!=null && (value instanceof SQLNull) )
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         } // end-if
         return null;
      } // end-if

      // The cast expects the slot to hold a String, which is what the string setters in this class
      // store; any other type would fail here with ClassCastException.
      valueToReturn = (value==null) ? null : new XsString((String)value); 
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      } // end-if
      return valueToReturn;
   } // end-method: getM_Sum_Waiting_Duration_Xs_Format

	
	/**
	 * Validates the value and stores its text in slot 31; a null argument is stored as a
	 * VARCHAR-typed SQLNull, so the slot records an explicit typed null rather than staying empty.
	 */
	public void setM_Max_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException
   {
      final String METHOD = "setM_Max_Working_Duration_Xs_Format";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      } // end-if
       
      int index = 31;      
      if (value != null) 
      {
      	   // First limit counts UTF-16 chars via String.length(): a 64-character value passes,
      	   // while a 65-character value throws StringTooLongException carrying the metric label
      	   // and the rejected text.
      	   if (value.toString().length() > 64)
         {
            throw new StringTooLongException("Max Working Duration (xs format)",value.toString());
         }
         // Optional second limit on the UTF-8 byte length, switched on by the error-handling
         // config; multibyte text can pass the char check and still fail here, for example 40
         // copies of 'é' are 40 chars but 80 bytes.
         if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
               int serializedLength = value.toString().getBytes("UTF-8").length;
               if (serializedLength > 64) {
                  throw new StringTooLongException("Max Working Duration (xs format)",value.toString());
               } // end-if
            } 
            catch (java.io.UnsupportedEncodingException e) {
               // UTF-8 is a charset every JVM must support, so this wrap exists only to satisfy
               // the checked exception declared by getBytes(String).
               throw new OMRuntimeException(e);
            } // end-try
         } // end-if
         // Written only after both checks pass, so a rejected value leaves whatever slot 31 held
         // before unchanged.
         mc.setFieldValue(31, value.toString());
      } 
      else {
         // The VARCHAR type tag travels with the null so the empty value keeps the SQL type of a
         // string column.
         mc.setFieldValue(31, new SQLNull(java.sql.Types.VARCHAR));
      } // end-if
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      } // end-if
   } // end-method: setM_Max_Working_Duration_Xs_Format

	
	/**
	 * Initial-population variant: a null argument is ignored and leaves slot 31 as it is, unlike
	 * the setter, which would write SQLNull; a non-null value goes through the full setter
	 * validation and can throw the same exceptions.
	 */
	public void createM_Max_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException
   {
      final String METHOD = "createM_Max_Working_Duration_Xs_Format()";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      } // end-if
              
      if (value==null) 
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
         } // end-if
         return;
      } // end-if      
      
      // This is just a setter for the initial create()
      setM_Max_Working_Duration_Xs_Format(value);
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      } // end-if
   } // end-method: createM_Max_Working_Duration_Xs_Format

	
	/**
	 * Reads slot 31 with the same SQLNull-or-null handling as the slot-30 reader and returns the
	 * stored text as an XsString.
	 */
	public XsString getM_Max_Working_Duration_Xs_Format() throws OMRuntimeException
   {
      final String METHOD = "getM_Max_Working_Duration_Xs_Format";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      } // end-if

      int index = 31;      
      XsString valueToReturn = null;
      final Object value = mc.getFieldValue(31);
      if ( value!=null && (value instanceof SQLNull) )
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         } // end-if
         return null;
      } // end-if

      // Cast relies on slot 31 holding the String written by its setter.
      valueToReturn = (value==null) ? null : new XsString((String)value); 
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      } // end-if
      return valueToReturn;
   } // end-method: getM_Max_Working_Duration_Xs_Format

	
	/**
	 * Same two-stage length validation and storage as the max variant, aimed at slot 32; the label
	 * passed to StringTooLongException names this metric, so an overflow can be traced to the
	 * right field.
	 */
	public void setM_Min_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException
   {
      final String METHOD = "setM_Min_Working_Duration_Xs_Format";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      } // end-if
       
      int index = 32;      
      if (value != null) 
      {
      	   // Char-count limit of 64, checked before the config lookup, so an over-long value fails
      	   // even when byte checking is turned off.
      	   if (value.toString().length() > 64)
         {
            throw new StringTooLongException("Min Working Duration (xs format)",value.toString());
         }
         // Byte-length check applies only when the error-handling config enables it; with it off,
         // multibyte text up to 64 chars is accepted.
         if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
               int serializedLength = value.toString().getBytes("UTF-8").length;
               if (serializedLength > 64) {
                  throw new StringTooLongException("Min Working Duration (xs format)",value.toString());
               } // end-if
            } 
            catch (java.io.UnsupportedEncodingException e) {
               throw new OMRuntimeException(e);
            } // end-try
         } // end-if
         // Reached only when both checks pass; a rejected value never touches slot 32.
         mc.setFieldValue(32, value.toString());
      } 
      else {
         mc.setFieldValue(32, new SQLNull(java.sql.Types.VARCHAR));
      } // end-if
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      } // end-if
   } // end-method: setM_Min_Working_Duration_Xs_Format

	
	/**
	 * Create variant for slot 32: a null input is a no-op rather than an SQLNull write, and a
	 * non-null input is validated and stored by the setter.
	 */
	public void createM_Min_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException
   {
      final String METHOD = "createM_Min_Working_Duration_Xs_Format()";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      } // end-if
              
      if (value==null) 
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
         } // end-if
         return;
      } // end-if      
      
      // This is just a setter for the initial create()
      setM_Min_Working_Duration_Xs_Format(value);
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      } // end-if
   } // end-method: createM_Min_Working_Duration_Xs_Format

	
	/**
	 * Returns slot 32 as an XsString; both SQLNull and an unfilled slot give null.
	 */
	public XsString getM_Min_Working_Duration_Xs_Format() throws OMRuntimeException
   {
      final String METHOD = "getM_Min_Working_Duration_Xs_Format";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      } // end-if

      int index = 32;      
      XsString valueToReturn = null;
      final Object value = mc.getFieldValue(32);
      if ( value!=null && (value instanceof SQLNull) )
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         } // end-if
         return null;
      } // end-if

      valueToReturn = (value==null) ? null : new XsString((String)value); 
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      } // end-if
      return valueToReturn;
   } // end-method: getM_Min_Working_Duration_Xs_Format

	
	/**
	 * Validates and stores slot 33 with the same 64-char and optional 64-byte limits; null becomes
	 * a VARCHAR SQLNull.
	 */
	public void setM_Avg_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException
   {
      final String METHOD = "setM_Avg_Working_Duration_Xs_Format";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      } // end-if
       
      int index = 33;      
      if (value != null) 
      {
      	   if (value.toString().length() > 64)
         {
            throw new StringTooLongException("Avg Working Duration (xs format)",value.toString());
         }
         // Example of the byte check: a 30-char value containing ten 3-byte UTF-8 chars measures
         // 50 bytes and passes, while 25 such chars give 75 bytes and throw.
         if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
               int serializedLength = value.toString().getBytes("UTF-8").length;
               if (serializedLength > 64) {
                  throw new StringTooLongException("Avg Working Duration (xs format)",value.toString());
               } // end-if
            } 
            catch (java.io.UnsupportedEncodingException e) {
               throw new OMRuntimeException(e);
            } // end-try
         } // end-if
         // Stored only after validation, so a thrown exception leaves slot 33 unchanged.
         mc.setFieldValue(33, value.toString());
      } 
      else {
         mc.setFieldValue(33, new SQLNull(java.sql.Types.VARCHAR));
      } // end-if
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      } // end-if
   } // end-method: setM_Avg_Working_Duration_Xs_Format

	
	/**
	 * Create variant for slot 33; skipping null keeps any value already present instead of
	 * clearing it.
	 */
	public void createM_Avg_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException
   {
      final String METHOD = "createM_Avg_Working_Duration_Xs_Format()";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      } // end-if
              
      if (value==null) 
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
         } // end-if
         return;
      } // end-if      
      
      // This is just a setter for the initial create()
      setM_Avg_Working_Duration_Xs_Format(value);
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      } // end-if
   } // end-method: createM_Avg_Working_Duration_Xs_Format

	
	/**
	 * Reads slot 33 and rewraps the stored String as an XsString, returning null for SQLNull or an
	 * empty slot.
	 */
	public XsString getM_Avg_Working_Duration_Xs_Format() throws OMRuntimeException
   {
      final String METHOD = "getM_Avg_Working_Duration_Xs_Format";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      } // end-if

      int index = 33;      
      XsString valueToReturn = null;
      final Object value = mc.getFieldValue(33);
      if ( value!=null && (value instanceof SQLNull) )
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         } // end-if
         return null;
      } // end-if

      valueToReturn = (value==null) ? null : new XsString((String)value); 
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      } // end-if
      return valueToReturn;
   } // end-method: getM_Avg_Working_Duration_Xs_Format

	
	/**
	 * Validates and stores slot 34 under the same rules as the other string metrics; the label in
	 * the exception identifies this field.
	 */
	public void setM_Sum_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException
   {
      final String METHOD = "setM_Sum_Working_Duration_Xs_Format";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      } // end-if
       
      int index = 34;      
      if (value != null) 
      {
      	   if (value.toString().length() > 64)
         {
            throw new StringTooLongException("Sum Working Duration (xs format)",value.toString());
         }
         if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            try {
               int serializedLength = value.toString().getBytes("UTF-8").length;
               if (serializedLength > 64) {
                  throw new StringTooLongException("Sum Working Duration (xs format)",value.toString());
               } // end-if
            } 
            catch (java.io.UnsupportedEncodingException e) {
               throw new OMRuntimeException(e);
            } // end-try
         } // end-if
         // The plain String, not the XsString wrapper, is what lands in the slot and what the
         // matching getter casts back.
         mc.setFieldValue(34, value.toString());
      } 
      else {
         mc.setFieldValue(34, new SQLNull(java.sql.Types.VARCHAR));
      } // end-if
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      } // end-if
   } // end-method: setM_Sum_Working_Duration_Xs_Format

	
	/**
	 * Create variant for slot 34, forwarding non-null values to the setter and ignoring null.
	 */
	public void createM_Sum_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException
   {
      final String METHOD = "createM_Sum_Working_Duration_Xs_Format()";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
      } // end-if
              
      if (value==null) 
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
         } // end-if
         return;
      } // end-if      
      
      // This is just a setter for the initial create()
      setM_Sum_Working_Duration_Xs_Format(value);
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      } // end-if
   } // end-method: createM_Sum_Working_Duration_Xs_Format

	
	/**
	 * Returns slot 34 as an XsString, or null when it holds SQLNull or was never set.
	 */
	public XsString getM_Sum_Working_Duration_Xs_Format() throws OMRuntimeException
   {
      final String METHOD = "getM_Sum_Working_Duration_Xs_Format";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      } // end-if

      int index = 34;      
      XsString valueToReturn = null;
      final Object value = mc.getFieldValue(34);
      if ( value!=null && (value instanceof SQLNull) )
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         } // end-if
         return null;
      } // end-if

      valueToReturn = (value==null) ? null : new XsString((String)value); 
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      } // end-if
      return valueToReturn;
   } // end-method: getM_Sum_Working_Duration_Xs_Format

	
	/**
	 * Converts a day-time duration to whole milliseconds and stores them as a Long in slot 35; a
	 * null argument is written as a BIGINT-typed SQLNull.
	 */
	public void setM_StdDev_Total_Duration(XsDuration value) throws OMRuntimeException
   {
      final String METHOD = "setM_StdDev_Total_Duration";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
      } // end-if
       
      int index = 35;      
      if (value != null) 
      {
        // Year-month durations such as P1M have no fixed length in milliseconds, so they are
        // rejected with IllegalArgumentException before anything is written to the slot.
        if (!value.isDayTimeDuration().toBoolean()) {
           throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration."); 
        } // end-if
        // Example: a duration of PT1.5S is stored as the Long 1500.
        mc.setFieldValue(35, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
      } else {
        mc.setFieldValue(35, new SQLNull(java.sql.Types.BIGINT));
      } // end-if
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      } // end-if
   } // end-method: setM_StdDev_Total_Duration

	
	/**
	 * Create variant for slot 35: null is ignored, and a non-null value gets the setter's day-time
	 * check and millisecond conversion.
	 */
	public void createM_StdDev_Total_Duration(XsDuration value) throws OMRuntimeException
   {
      final String METHOD = "createM_StdDev_Total_Duration()";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
      } // end-if
              
      if (value==null) 
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
         } // end-if
         return;
      } // end-if      
      
      // This is just a setter for the initial create()
      setM_StdDev_Total_Duration(value);
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      } // end-if
   } // end-method: createM_StdDev_Total_Duration

	
	/**
	 * Rebuilds an XsDuration from the milliseconds in slot 35, or returns null for SQLNull or an
	 * empty slot.
	 */
	public XsDuration getM_StdDev_Total_Duration() throws OMRuntimeException
   {
      final String METHOD = "getM_StdDev_Total_Duration";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      } // end-if

      int index = 35;      
      XsDuration valueToReturn = null;
      final Object value = mc.getFieldValue(35);
      if ( value!=null && (value instanceof SQLNull) )
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         } // end-if
         return null;
      } // end-if

      // Reverses the setter: the stored Long is divided by 1000 as an XsDecimal, so 1500 becomes
      // 1.5 before being wrapped in XsDuration; the cast expects the Long that the setter writes.
      valueToReturn = (value==null) ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L))); 
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      } // end-if
      return valueToReturn;
   } // end-method: getM_StdDev_Total_Duration

	
	/**
	 * Same day-time check and millisecond storage as the total-duration setter, aimed at slot 36,
	 * with a BIGINT SQLNull for null.
	 */
	public void setM_StdDev_Waiting_Duration(XsDuration value) throws OMRuntimeException
   {
      final String METHOD = "setM_StdDev_Waiting_Duration";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
      } // end-if
       
      int index = 36;      
      if (value != null) 
      {
        // A duration with year or month parts throws here, leaving slot 36 untouched.
        if (!value.isDayTimeDuration().toBoolean()) {
           throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration."); 
        } // end-if
        // Example: PT2M is stored as 120000.
        mc.setFieldValue(36, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
      } else {
        mc.setFieldValue(36, new SQLNull(java.sql.Types.BIGINT));
      } // end-if
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      } // end-if
   } // end-method: setM_StdDev_Waiting_Duration

	
	/**
	 * Create variant for slot 36; a null input is a no-op rather than an SQLNull write.
	 */
	public void createM_StdDev_Waiting_Duration(XsDuration value) throws OMRuntimeException
   {
      final String METHOD = "createM_StdDev_Waiting_Duration()";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
      } // end-if
              
      if (value==null) 
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
         } // end-if
         return;
      } // end-if      
      
      // This is just a setter for the initial create()
      setM_StdDev_Waiting_Duration(value);
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      } // end-if
   } // end-method: createM_StdDev_Waiting_Duration

	
	/**
	 * Reads slot 36 and converts the stored milliseconds back into an XsDuration, or returns null
	 * when no value is present.
	 */
	public XsDuration getM_StdDev_Waiting_Duration() throws OMRuntimeException
   {
      final String METHOD = "getM_StdDev_Waiting_Duration";
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      } // end-if

      int index = 36;      
      XsDuration valueToReturn = null;
      final Object value = mc.getFieldValue(36);
      if ( value!=null && (value instanceof SQLNull) )
      {
         if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
            BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         } // end-if
         return null;
      } // end-if

      // Example: a stored 120000 becomes the decimal 120 before wrapping, reversing the setter's
      // conversion.
      valueToReturn = (value==null) ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L))); 
      
      if (BeanStep_Definition.logger.isLoggable(WsLevel.FINER)) {
         BeanStep_Definition.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
      } // end-if
      return valueToReturn;
   } // end-method: getM_StdDev_Waiting_Duration

	
}
