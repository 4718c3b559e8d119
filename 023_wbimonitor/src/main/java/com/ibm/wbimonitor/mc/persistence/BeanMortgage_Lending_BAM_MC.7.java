/*
 * Stores date-time metrics for one monitoring context instance. Each XsDateTime is spread over
 * three consecutive slots of a MonitorContext: a zoned timestamp, the zone offset in minutes, and
 * a timestamp derived with the JVM default zone's offset. Each set method writes its three slots
 * together, and when given null it fills them with typed SQLNull markers. Each create method
 * ignores null and otherwise calls its setter, so creation never clears a slot. Each get method
 * reads only its first slot and rebuilds an XsDateTime from the stored milliseconds and minute
 * offset. All methods share one MonitorContext and the OFFSET captured when the bean is built.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanMortgage_Lending_BAM_MC;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * fieldNames, metricUsage, metricTypes and beanCount are not declared here, so they come from the
 * supertypes. They feed the MonitorContext and the per-instance logger name.
 */
public class BeanMortgage_Lending_BAM_MC extends BaseBeanMortgage_Lending_BAM_MC implements Mortgage_Lending_BAM_MC {


      /**
       * Appending beanCount puts that counter's value into the source class name of every log
       * record this instance writes. The static logger below is shared by all instances.
       */
      private String LOGGER_NAME = "com.ibm.wbimonitor.om.MortgageLendingBAM" + "." + "20070503100800" + "." + "mc.persistence.BeanMortgage_Lending_BAM_MC:" + beanCount;
      /**
       * A single static logger resolves its messages from the runtimeMessages resource bundle. The
       * instance LOGGER_NAME is passed only as the source class in each logp call.
       */
      private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.MortgageLendingBAM" + "." + "20070503100800" + "." + "mc.persistence.BeanMortgage_Lending_BAM_MC", "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    
      /**
       * This is the default zone's offset in milliseconds at the moment the bean is constructed,
       * daylight saving included; a zone at UTC+1 in summer time gives 7,200,000. The value is
       * fixed for the bean's life, so a daylight-saving change after construction does not alter
       * what the setters pass to getTimestamp(OFFSET).
       */
      final int OFFSET = TimeZone.getDefault().getOffset(System.currentTimeMillis());
    
      /**
       * Every getter and setter below addresses this one context by integer slot index. Those
       * indices are positions in the field arrays handed in here, and each metric owns three
       * adjacent slots.
       */
      private MonitorContext mc = new MonitorContext(
    		  "MORTGAGELENDINGBAM"
    		, "MCT_MRTGGLNDNGB_20070503100800"
    		, fieldNames
    		, metricUsage
    		, metricTypes
    	);
    
     /**
      * Method createM_Aux_Underwriting_Complete_Time
      * @param value XsDateTime to create
      */
     
     public void createM_Aux_Underwriting_Complete_Time(
     	  com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value
     ) throws OMRuntimeException {
     	
     	// The name ends in "()", unlike the setter and getter names; it appears only as the logged
     	// method name.
     	String methodName = "createM_Aux_Underwriting_Complete_Time()";
         // Each log call is guarded by isLoggable, so the entry message, which concatenates the
         // value's string form, is built only when FINER is enabled.
         if (logger.isLoggable(WsLevel.FINER))
         	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value); 
     	
     	// Null input returns without writing anything, so a value already in the slot survives.
     	// Clearing a metric requires calling a setter with null instead.
     	if (value == null) {
     		if (logger.isLoggable(WsLevel.FINER))
     			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null"); 
     		return;
     	}
     	
     	// All storage work is delegated to the matching setter, so create and set store a non-null
     	// value in exactly the same way.
     	setM_Aux_Underwriting_Complete_Time(value);
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit"); 
     }
    
     /**
      * Method getM_Aux_Underwriting_Complete_Time
      * @return the XsDateTime value
      * returns Null if SQL Value is NULL
      */
    
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Underwriting_Complete_Time() throws OMRuntimeException {
    
     	String methodName = "getM_Aux_Underwriting_Complete_Time";
     	
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry"); 
     	
    	// Slot 50 holds the zoned timestamp that this getter converts back.
    	int fieldIndex = 50; 
     	com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime valueToReturn = null;
     	Object value = mc.getFieldValue(fieldIndex);
     	// A SQLNull marker stands for a stored database NULL and is reported to the caller as Java
     	// null.
     	if (value != null && value instanceof SQLNull) { 
    		if (logger.isLoggable(WsLevel.FINER))
    			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null"); 
     		// Null SQL value - return java null
     		return null; 
     	}	
     	// A slot that was never filled returns null from getFieldValue and skips this block, so
     	// valueToReturn stays null and the method still logs and returns null.
     	if (value != null) {
     		// Any non-null, non-SQLNull content is cast to TimestampZoned; if the slot held
     		// anything else, the cast would throw ClassCastException.
     		java.sql.Timestamp timestamp =	((TimestampZoned)value).timestamp;
     		if (timestamp != null) {
     			Long timezoneOffsetInMinutes =	((TimestampZoned)value).timezoneOffsetInMinutes;
     			if (timezoneOffsetInMinutes != null) {
     				// Stored minutes are turned back into milliseconds for the zone duration; for
     				// example, -300 minutes becomes -300*60*1000 = -18,000,000 ms.
     				valueToReturn = new XsDateTime(
     					  new XsInteger (((TimestampZoned)value).timestamp.getTime())
     					, new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000)
     				);
     			} else {
     				// When no offset was stored, the result is built with a null zone, giving a
     				// zone-less XsDateTime for the same instant.
     				valueToReturn = new XsDateTime(
     					  new XsInteger (((TimestampZoned)value).timestamp.getTime())
     					, null
     				);
     			}
     		}
     	}	
     	
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value="+valueToReturn); 
     	// The result is null in three cases: the slot was empty, it held SQLNull, or its timestamp
     	// field was null.
     	return valueToReturn;
     }
    
     /**
      * Method setM_Aux_Processor_Validator_Complete_Time
      * @param value XsDateTime to assign
      */
     public void setM_Aux_Processor_Validator_Complete_Time(
     	  com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value
     ) throws OMRuntimeException {
    
     	String methodName = "setM_Aux_Processor_Validator_Complete_Time";
    
         if (logger.isLoggable(WsLevel.FINER))
         	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value); 
         
     	int fieldIndex = 53; 
         // A non-null value fills slots 53 to 55; null takes the else branch and marks all three
         // as SQL NULL.
         if (value != null) {
    
    		// GET THE TIMESTAMP
    		java.sql.Timestamp timestamp =  value.getTimestamp(); 
    		
    		// generate the timezoneOffsetInMinutes as needed
    		XsDuration timezoneAsXsDuration =  value.getTimezoneAsXsDuration();
    		// This stays null when the input carries no zone, which later yields a zone-less value
    		// on read.
    		Long timezoneOffsetInMinutes = null;
    		// The zone duration is taken as milliseconds and divided by 60,000. For example,
    		// +05:30 is 19,800,000 ms, giving 330 minutes. The integer division drops any seconds
    		// part, so a read-back offset is whole minutes only.
    		if (timezoneAsXsDuration != null) {
    			// conver to long in minutes
    			timezoneOffsetInMinutes = new Long(timezoneAsXsDuration
                    .getAsMillisecondsIfDayTimeDuration().toLong()
                    / (1000 * 60));
    		}
    		
    		
         	// The primary slot keeps the timestamp and the minute offset together, and it is the
         	// only slot the getter reads back.
         	mc.setFieldValue( 53, new TimestampZoned(timestamp, timezoneOffsetInMinutes));
         	
         	// The offset slot holds the minutes only when the value reports itself as timezoned.
         	// Otherwise it gets a BIGINT-typed NULL, so the column can tell "no zone" apart from a
         	// zero offset.
         	if (value.isTimezoned().toBoolean()) {
         		mc.setFieldValue( 54, (timezoneOffsetInMinutes) ); 
         	} else { 
         		// Not specifying offset.
         		mc.setFieldValue( 54,
         			new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
         	} 
         	
         	// The third slot is computed from the same value using the default-zone offset
         	// captured at construction, not the value's own zone.
         	mc.setFieldValue( 55, value.getTimestamp(OFFSET) );
         		 
         	
         } else { // set the SQL value to SQLNull and the rest of the fields appropriately
         	// Each null marker carries the JDBC type code of its column (TIMESTAMP, BIGINT, DATE),
         	// so a typed NULL is available for each of the three slots.
         	mc.setFieldValue( 53, 
         		new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP));
         	
         	mc.setFieldValue( 54,
         		new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
         	
         	mc.setFieldValue( 55,
         		new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.DATE));
         		
         }
         
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
     }
    
     /**
      * Method createM_Aux_Processor_Validator_Complete_Time
      * @param value XsDateTime to create
      */
     
     public void createM_Aux_Processor_Validator_Complete_Time(
     	  com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value
     ) throws OMRuntimeException {
     	
     	// Null guard plus delegation, for the metric stored in slots 53 to 55.
     	String methodName = "createM_Aux_Processor_Validator_Complete_Time()";
         if (logger.isLoggable(WsLevel.FINER))
         	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value); 
     	
     	// As with the other create methods, null leaves the current contents of slots 53 to 55
     	// untouched.
     	if (value == null) {
     		if (logger.isLoggable(WsLevel.FINER))
     			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null"); 
     		return;
     	}
     	
     	// The setter fills all three slots, including the default-zone slot 55.
     	setM_Aux_Processor_Validator_Complete_Time(value);
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit"); 
     }
    
     /**
      * Method getM_Aux_Processor_Validator_Complete_Time
      * @return the XsDateTime value
      * returns Null if SQL Value is NULL
      */
    
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Processor_Validator_Complete_Time() throws OMRuntimeException {
    
     	String methodName = "getM_Aux_Processor_Validator_Complete_Time";
     	
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry"); 
     	
    	// Only slot 53 is read; slots 54 and 55 are written by the setter but are not used to
    	// rebuild the returned value.
    	int fieldIndex = 53; 
     	com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime valueToReturn = null;
     	Object value = mc.getFieldValue(fieldIndex);
     	// SQLNull in slot 53 is what setM_Aux_Processor_Validator_Complete_Time(null) leaves
     	// behind.
     	if (value != null && value instanceof SQLNull) { 
    		if (logger.isLoggable(WsLevel.FINER))
    			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null"); 
     		// Null SQL value - return java null
     		return null; 
     	}	
     	if (value != null) {
     		// A TimestampZoned whose timestamp is null also yields null, even when an offset is
     		// present.
     		java.sql.Timestamp timestamp =	((TimestampZoned)value).timestamp;
     		if (timestamp != null) {
     			Long timezoneOffsetInMinutes =	((TimestampZoned)value).timezoneOffsetInMinutes;
     			if (timezoneOffsetInMinutes != null) {
     				// The offset round-trips through minutes; 330 stored minutes become 19,800,000
     				// ms, that is +05:30.
     				valueToReturn = new XsDateTime(
     					  new XsInteger (((TimestampZoned)value).timestamp.getTime())
     					, new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000)
     				);
     			} else {
     				valueToReturn = new XsDateTime(
     					  new XsInteger (((TimestampZoned)value).timestamp.getTime())
     					, null
     				);
     			}
     		}
     	}	
     	
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value="+valueToReturn); 
     	return valueToReturn;
     }
    
     /**
      * Method setM_Aux_Automated_Loan_Setup_Completed_Time
      * @param value XsDateTime to assign
      */
     public void setM_Aux_Automated_Loan_Setup_Completed_Time(
     	  com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value
     ) throws OMRuntimeException {
    
     	String methodName = "setM_Aux_Automated_Loan_Setup_Completed_Time";
    
         if (logger.isLoggable(WsLevel.FINER))
         	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value); 
         
     	// This metric owns slots 56 (zoned timestamp), 57 (offset minutes) and 58 (default-zone
     	// value).
     	int fieldIndex = 56; 
         // Passing null here is how a caller clears this metric. The create method cannot do it
         // because it returns early on null.
         if (value != null) {
    
    		// GET THE TIMESTAMP
    		java.sql.Timestamp timestamp =  value.getTimestamp(); 
    		
    		// generate the timezoneOffsetInMinutes as needed
    		XsDuration timezoneAsXsDuration =  value.getTimezoneAsXsDuration();
    		// The offset stays null unless the value supplies a zone duration.
    		Long timezoneOffsetInMinutes = null;
    		// A negative zone such as -08:00, which is -28,800,000 ms, divides to -480 minutes.
    		if (timezoneAsXsDuration != null) {
    			// conver to long in minutes
    			timezoneOffsetInMinutes = new Long(timezoneAsXsDuration
                    .getAsMillisecondsIfDayTimeDuration().toLong()
                    / (1000 * 60));
    		}
    		
    		
         	// Slots 56 to 58 are written in this order, and all of them are set before the method
         	// returns.
         	mc.setFieldValue( 56, new TimestampZoned(timestamp, timezoneOffsetInMinutes));
         	
         	// The flag from isTimezoned, not the null check on the duration, decides what slot 57
         	// receives.
         	if (value.isTimezoned().toBoolean()) {
         		mc.setFieldValue( 57, (timezoneOffsetInMinutes) ); 
         	} else { 
         		// Not specifying offset.
         		mc.setFieldValue( 57,
         			new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
         	} 
         	
         	// The value is computed with the bean's OFFSET, so two beans built on either side of a
         	// daylight-saving change can store different values here for the same input.
         	mc.setFieldValue( 58, value.getTimestamp(OFFSET) );
         		 
         	
         } else { // set the SQL value to SQLNull and the rest of the fields appropriately
         	// The typed NULL markers keep slots 56 to 58 consistent with each other when the
         	// metric is cleared.
         	mc.setFieldValue( 56, 
         		new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP));
         	
         	mc.setFieldValue( 57,
         		new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
         	
         	mc.setFieldValue( 58,
         		new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.DATE));
         		
         }
         
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
     }
    
     /**
      * Method createM_Aux_Automated_Loan_Setup_Completed_Time
      * @param value XsDateTime to create
      */
     
     public void createM_Aux_Automated_Loan_Setup_Completed_Time(
     	  com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value
     ) throws OMRuntimeException {
     	
     	String methodName = "createM_Aux_Automated_Loan_Setup_Completed_Time()";
         if (logger.isLoggable(WsLevel.FINER))
         	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value); 
     	
     	// Null input leaves slots 56 to 58 as they were.
     	if (value == null) {
     		if (logger.isLoggable(WsLevel.FINER))
     			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null"); 
     		return;
     	}
     	
     	// For non-null input this is exactly the same as calling the setter directly.
     	setM_Aux_Automated_Loan_Setup_Completed_Time(value);
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit"); 
     }
    
     /**
      * Method getM_Aux_Automated_Loan_Setup_Completed_Time
      * @return the XsDateTime value
      * returns Null if SQL Value is NULL
      */
    
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Automated_Loan_Setup_Completed_Time() throws OMRuntimeException {
    
     	String methodName = "getM_Aux_Automated_Loan_Setup_Completed_Time";
     	
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry"); 
     	
    	// The getter rebuilds the value from slot 56 alone.
    	int fieldIndex = 56; 
     	com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime valueToReturn = null;
     	Object value = mc.getFieldValue(fieldIndex);
     	// SQLNull in slot 56 means the metric was explicitly cleared.
     	if (value != null && value instanceof SQLNull) { 
    		if (logger.isLoggable(WsLevel.FINER))
    			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null"); 
     		// Null SQL value - return java null
     		return null; 
     	}	
     	// An empty slot, one that was never set, also produces a null return, via this skipped
     	// block.
     	if (value != null) {
     		java.sql.Timestamp timestamp =	((TimestampZoned)value).timestamp;
     		if (timestamp != null) {
     			Long timezoneOffsetInMinutes =	((TimestampZoned)value).timezoneOffsetInMinutes;
     			if (timezoneOffsetInMinutes != null) {
     				// The stored minutes are scaled back by 60*1000; -480 minutes gives
     				// -28,800,000 ms.
     				valueToReturn = new XsDateTime(
     					  new XsInteger (((TimestampZoned)value).timestamp.getTime())
     					, new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000)
     				);
     			} else {
     				valueToReturn = new XsDateTime(
     					  new XsInteger (((TimestampZoned)value).timestamp.getTime())
     					, null
     				);
     			}
     		}
     	}	
     	
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value="+valueToReturn); 
     	return valueToReturn;
     }
    
     /**
      * Method setM_Aux_Ready_for_Funding_Start_Time
      * @param value XsDateTime to assign
      */
     public void setM_Aux_Ready_for_Funding_Start_Time(
     	  com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value
     ) throws OMRuntimeException {
    
     	String methodName = "setM_Aux_Ready_for_Funding_Start_Time";
    
         if (logger.isLoggable(WsLevel.FINER))
         	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value); 
         
     	// Slots 59, 60 and 61 belong to this metric, following the same three-slot layout as the
     	// other setters.
     	int fieldIndex = 59; 
         if (value != null) {
    
    		// GET THE TIMESTAMP
    		java.sql.Timestamp timestamp =  value.getTimestamp(); 
    		
    		// generate the timezoneOffsetInMinutes as needed
    		XsDuration timezoneAsXsDuration =  value.getTimezoneAsXsDuration();
    		// With no zone on the input, this null goes into the TimestampZoned, and slot 60 gets
    		// a BIGINT NULL.
    		Long timezoneOffsetInMinutes = null;
    		// The conversion divides milliseconds by 60,000; +01:00, which is 3,600,000 ms,
    		// becomes 60 minutes.
    		if (timezoneAsXsDuration != null) {
    			// conver to long in minutes
    			timezoneOffsetInMinutes = new Long(timezoneAsXsDuration
                    .getAsMillisecondsIfDayTimeDuration().toLong()
                    / (1000 * 60));
    		}
    		
    		
         	// Slot 59 is the one read back by the getter for this metric.
         	mc.setFieldValue( 59, new TimestampZoned(timestamp, timezoneOffsetInMinutes));
         	
         	// Slot 60 receives the boxed minute offset only for timezoned input.
         	if (value.isTimezoned().toBoolean()) {
         		mc.setFieldValue( 60, (timezoneOffsetInMinutes) ); 
         	} else { 
         		// Not specifying offset.
         		mc.setFieldValue( 60,
         			new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
         	} 
         	
         	// Slot 61 takes the value computed with the construction-time default-zone offset.
         	mc.setFieldValue( 61, value.getTimestamp(OFFSET) );
         		 
         	
         } else { // set the SQL value to SQLNull and the rest of the fields appropriately
         	// Null input clears slots 59 to 61 with NULL markers typed TIMESTAMP, BIGINT and DATE.
         	mc.setFieldValue( 59, 
         		new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP));
         	
         	mc.setFieldValue( 60,
         		new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
         	
         	mc.setFieldValue( 61,
         		new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.DATE));
         		
         }
         
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
     }
    
     /**
      * Method createM_Aux_Ready_for_Funding_Start_Time
      * @param value XsDateTime to create
      */
     
     public void createM_Aux_Ready_for_Funding_Start_Time(
     	  com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value
     ) throws OMRuntimeException {
     	
     	String methodName = "createM_Aux_Ready_for_Funding_Start_Time()";
         if (logger.isLoggable(WsLevel.FINER))
         	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value); 
     	
     	// Null is ignored here, so slots 59 to 61 keep their previous contents.
     	if (value == null) {
     		if (logger.isLoggable(WsLevel.FINER))
     			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null"); 
     		return;
     	}
     	
     	// Non-null input goes through the setter, which writes slots 59 to 61.
     	setM_Aux_Ready_for_Funding_Start_Time(value);
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit"); 
     }
    
     /**
      * Method getM_Aux_Ready_for_Funding_Start_Time
      * @return the XsDateTime value
      * returns Null if SQL Value is NULL
      */
    
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Ready_for_Funding_Start_Time() throws OMRuntimeException {
    
     	String methodName = "getM_Aux_Ready_for_Funding_Start_Time";
     	
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry"); 
     	
    	// Reads slot 59, the zoned timestamp written by the matching setter.
    	int fieldIndex = 59; 
     	com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime valueToReturn = null;
     	Object value = mc.getFieldValue(fieldIndex);
     	// The SQLNull check must come before the cast below, since SQLNull is not a
     	// TimestampZoned.
     	if (value != null && value instanceof SQLNull) { 
    		if (logger.isLoggable(WsLevel.FINER))
    			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null"); 
     		// Null SQL value - return java null
     		return null; 
     	}	
     	if (value != null) {
     		java.sql.Timestamp timestamp =	((TimestampZoned)value).timestamp;
     		if (timestamp != null) {
     			Long timezoneOffsetInMinutes =	((TimestampZoned)value).timezoneOffsetInMinutes;
     			if (timezoneOffsetInMinutes != null) {
     				// 60 stored minutes become a 3,600,000 ms zone duration, that is +01:00.
     				valueToReturn = new XsDateTime(
     					  new XsInteger (((TimestampZoned)value).timestamp.getTime())
     					, new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000)
     				);
     			} else {
     				// A missing offset gives an XsDateTime with the same milliseconds and no zone.
     				valueToReturn = new XsDateTime(
     					  new XsInteger (((TimestampZoned)value).timestamp.getTime())
     					, null
     				);
     			}
     		}
     	}	
     	
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value="+valueToReturn); 
     	return valueToReturn;
     }
    
     /**
      * Method setM_Aux_Ready_for_Post_Closing_Start_Time
      * @param value XsDateTime to assign
      */
     public void setM_Aux_Ready_for_Post_Closing_Start_Time(
     	  com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value
     ) throws OMRuntimeException {
    
     	String methodName = "setM_Aux_Ready_for_Post_Closing_Start_Time";
    
         if (logger.isLoggable(WsLevel.FINER))
         	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value); 
         
     	// This metric occupies slots 62 to 64.
     	int fieldIndex = 62; 
         if (value != null) {
    
    		// GET THE TIMESTAMP
    		java.sql.Timestamp timestamp =  value.getTimestamp(); 
    		
    		// generate the timezoneOffsetInMinutes as needed
    		XsDuration timezoneAsXsDuration =  value.getTimezoneAsXsDuration();
    		// A null offset marks input that has no zone duration.
    		Long timezoneOffsetInMinutes = null;
    		// Offsets are kept in whole minutes; for example, 45 minutes, which is 2,700,000 ms,
    		// divides to exactly 45.
    		if (timezoneAsXsDuration != null) {
    			// conver to long in minutes
    			timezoneOffsetInMinutes = new Long(timezoneAsXsDuration
                    .getAsMillisecondsIfDayTimeDuration().toLong()
                    / (1000 * 60));
    		}
    		
    		
         	// Slot 62 is written first and is the only slot the getter consults.
         	mc.setFieldValue( 62, new TimestampZoned(timestamp, timezoneOffsetInMinutes));
         	
         	// For timezoned input slot 63 gets the minutes; otherwise it gets a typed NULL, never
         	// a zero.
         	if (value.isTimezoned().toBoolean()) {
         		mc.setFieldValue( 63, (timezoneOffsetInMinutes) ); 
         	} else { 
         		// Not specifying offset.
         		mc.setFieldValue( 63,
         			new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
         	} 
         	
         	// Slot 64 is computed with the bean's fixed OFFSET rather than the input's zone.
         	mc.setFieldValue( 64, value.getTimestamp(OFFSET) );
         		 
         	
         } else { // set the SQL value to SQLNull and the rest of the fields appropriately
         	// Clearing the metric marks all three of its slots as NULL, so no stale derived value
         	// remains in 63 or 64.
         	mc.setFieldValue( 62, 
         		new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP));
         	
         	mc.setFieldValue( 63,
         		new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
         	
         	mc.setFieldValue( 64,
         		new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.DATE));
         		
         }
         
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
     }
    
     /**
      * Method createM_Aux_Ready_for_Post_Closing_Start_Time
      * @param value XsDateTime to create
      */
     
     public void createM_Aux_Ready_for_Post_Closing_Start_Time(
     	  com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value
     ) throws OMRuntimeException {
     	
     	String methodName = "createM_Aux_Ready_for_Post_Closing_Start_Time()";
         if (logger.isLoggable(WsLevel.FINER))
         	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value); 
     	
     	// Null does nothing here, and slots 62 to 64 keep their values.
     	if (value == null) {
     		if (logger.isLoggable(WsLevel.FINER))
     			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null"); 
     		return;
     	}
     	
     	// Delegation means the create path also writes the derived slots 63 and 64.
     	setM_Aux_Ready_for_Post_Closing_Start_Time(value);
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit"); 
     }
    
     /**
      * Method getM_Aux_Ready_for_Post_Closing_Start_Time
      * @return the XsDateTime value
      * returns Null if SQL Value is NULL
      */
    
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Ready_for_Post_Closing_Start_Time() throws OMRuntimeException {
    
     	String methodName = "getM_Aux_Ready_for_Post_Closing_Start_Time";
     	
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry"); 
     	
    	// Only slot 62 feeds the returned value.
    	int fieldIndex = 62; 
     	com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime valueToReturn = null;
     	Object value = mc.getFieldValue(fieldIndex);
     	// SQLNull in slot 62 is reported as Java null.
     	if (value != null && value instanceof SQLNull) { 
    		if (logger.isLoggable(WsLevel.FINER))
    			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null"); 
     		// Null SQL value - return java null
     		return null; 
     	}	
     	// An unset slot skips this block and the method returns null.
     	if (value != null) {
     		java.sql.Timestamp timestamp =	((TimestampZoned)value).timestamp;
     		if (timestamp != null) {
     			Long timezoneOffsetInMinutes =	((TimestampZoned)value).timezoneOffsetInMinutes;
     			if (timezoneOffsetInMinutes != null) {
     				// 45 stored minutes are rebuilt as a 2,700,000 ms zone duration.
     				valueToReturn = new XsDateTime(
     					  new XsInteger (((TimestampZoned)value).timestamp.getTime())
     					, new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000)
     				);
     			} else {
     				valueToReturn = new XsDateTime(
     					  new XsInteger (((TimestampZoned)value).timestamp.getTime())
     					, null
     				);
     			}
     		}
     	}	
     	
     	if (logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value="+valueToReturn); 
     	// The returned value carries the stored instant's milliseconds and, when one was saved,
     	// the zone offset in whole minutes.
     	return valueToReturn;
     }
    
    
    }
