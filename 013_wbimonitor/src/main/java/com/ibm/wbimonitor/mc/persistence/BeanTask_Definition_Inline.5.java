package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Definition_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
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
 * Holds the Task_Definition_Inline attribute values in numbered slots of a MonitorContext. Each
 * attribute has a setter that writes a typed SQL NULL for null, a create method that leaves the
 * slot alone for null (except Earliest Audit Event), and a getter that returns null for SQL NULL
 * or an unwritten slot.
 */
public class BeanTask_Definition_Inline extends BaseBeanTask_Definition_Inline implements Task_Definition_Inline  {
	
	/**
	 * beanCount is read when each instance is constructed, so log records from different beans
	 * carry different source names. The static logger itself is shared by all instances.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline:"+beanCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Per-instance sentinel with the same instant as TERMINATION_NULL, held as a java.sql.Date.
	 */
	private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());

	/**
	 * Each attribute lives in a numbered slot of this context. For example, Version is slot 30 and
	 * Identifier is slot 32; every accessor of an attribute uses the same number.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TSKDFNTNNLN_20100428000000",
			BeanTask_Definition_Inline.fieldNames, BeanTask_Definition_Inline.metricUsage,
			BeanTask_Definition_Inline.metricTypes);

	/**
	 * Set the value for attribute Earliest Audit Event. It can accept a null value and handle it
	 * appropriately. This methods delegates to the setM_Earliest_Audit_Event, for not null values setting the M_Earliest_Audit_Event
	 * @param value
	 */
	public void createM_Earliest_Audit_Event(XsDateTime value)
			throws OMRuntimeException {
		String METHOD = "createM_Earliest_Audit_Event()";
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		if ( value == null ) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Setting AB_NULL - value is null");
			// For a null value this stores a copy of the sentinel date, not SQL NULL, and does not
			// skip the write as the other create methods do. The clone keeps the shared
			// AB_NULL_DATE instance from being changed through the stored reference.
			mc.setFieldValue(29,AB_NULL_DATE.clone() );
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit - not create - value is null");
			return;
		}
		setM_Earliest_Audit_Event(value);
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	
	/**
	 * Get the M_Earliest_Audit_Event. This
	 * method returns an instance of a XSI DateTime, based on the DateTime that was persisted 
	 * in the OM at the time of the set.
	 * @return the XSI value, null will be returned for null data.
	 * @throws OMRuntimeException 
	 */
	public XsDateTime getM_Earliest_Audit_Event() throws OMRuntimeException{
		String METHOD = "getM_Earliest_Audit_Event";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");
		int index = 27;
		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(27);
		
		// SQLNull marks a value stored as null. A slot that was never written reads as plain null,
		// and both cases return null.
		if (value!=null && value instanceof SQLNull){
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
			return null;
		}
		
		// A non-null value that is not a TimestampZoned fails this cast. A TimestampZoned without
		// a timestamp also returns null.
		if (value!=null && (((TimestampZoned)value).timestamp!=null)) {
			Long timezoneOffsetInMinutes =  ((TimestampZoned)value).timezoneOffsetInMinutes;	
			if (timezoneOffsetInMinutes != null ){
				// The stored offset is in minutes and the duration is built from milliseconds. For
				// example, an offset of 120 becomes 120 * 60 * 1000 = 7,200,000. The product is
				// computed in long because the Long offset is unboxed.
				valueToReturn =  new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),new XsDuration(timezoneOffsetInMinutes * 60 * 1000));
			}else{
				/* No time zone was stored, so return the timestamp without a time zone. */
				valueToReturn =  new XsDateTime(new XsInteger( ((TimestampZoned)value).timestamp.getTime()),null);
			}
		}
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}

	/**
	 * Set the value for attribute Version. A null value is stored as SQL NULL. This is the standard setter.
	 * @param value
	 */
	public void setM_Version(XsString value)
			throws OMRuntimeException {
		String METHOD="setM_Version";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		int index = 30;
		if (value != null ) {
		     /* Check for field length overruns for multi-byte characters in UTF-8 format. */
		     if(value.toString().length()>64) throw new StringTooLongException("Version", value.toString());
		     if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	 try {
		    		 int length=value.toString().getBytes("UTF-8").length;
		    		 if(length>64) throw new StringTooLongException("Version", value.toString());
		    	 }catch(UnsupportedEncodingException exc) {
		    		 // Every Java runtime must support UTF-8, so this is not expected to be
		    		 // reached.
		    		 throw new OMRuntimeException(exc);
		    	 }
		     }
			mc.setFieldValue(30,value.toString());
		}else {
			// The SQLNull carries the JDBC type VARCHAR, since a bare null does not say which
			// column type it stands for.
			mc.setFieldValue(30,new SQLNull(Types.VARCHAR));
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	
	/**
	 * Set the value for attribute Version. It can accept a null value and handle it
	 * appropriately. This methods delegates to the setM_Version, for not null values setting the m_Version
	 * @param value
	 */
	public void createM_Version(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Version()";
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		// Unlike setM_Version, a null here leaves the slot as it was instead of writing SQL NULL.
		if ( value == null ) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit - not create - value is null");
			return;
		}
		setM_Version(value);
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	
	/**
	 * Get the M_Version. This
	 * method returns an instance of a XSI String, based on the String that was persisted 
	 * in the OM at the time of the set.
	 * @return the XSI value, null will be returned for null data.
	 * @throws OMRuntimeException 
	 */
	public XsString getM_Version() throws OMRuntimeException{
		String METHOD="getM_Version";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Entry");
		int index = 30;
		XsString valueToReturn = null;
	    Object value = mc.getFieldValue(30);
		
		// Both SQLNull and an unwritten slot give null. Any other value is expected to be the
		// String written by setM_Version.
		if (value!=null && value instanceof SQLNull){
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
			return null;
		}
		
		valueToReturn = value==null? null : new XsString((String)value);
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;  
	}

	/**
	 * Set the value for attribute Sum Waiting Duration. A null value is stored as SQL NULL. This is the standard setter.
	 * @param value
	 */
	public void setM_Sum_Waiting_Duration(XsDuration value)
			throws OMRuntimeException {
		String METHOD = "setM_Sum_Waiting_Duration";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
		int index = 31;
		if (value != null ) {
		    // Only day-time durations have a fixed length in milliseconds. A duration with year or
		    // month parts is rejected and nothing is written.
		    if (value.isDayTimeDuration().toBoolean()) {
		   		// For example, PT1M30S is stored as 90000.
		   		mc.setFieldValue(31,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		    }else{
		    	throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
			} 			
		}else {
			// BIGINT matches the Long milliseconds stored for non-null values.
			mc.setFieldValue(31,new SQLNull(Types.BIGINT));
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	
	/**
	 * Set the value for attribute Sum Waiting Duration. It can accept a null value and handle it
	 * appropriately. This methods delegates to the setM_Sum_Waiting_Duration, for not null values setting the M_Sum_Waiting_Duration
	 * @param value
	 */
	public void createM_Sum_Waiting_Duration(XsDuration value)
			throws OMRuntimeException {
		String METHOD = "createM_Sum_Waiting_Duration()";
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
		// A null leaves the slot unchanged, whereas setM_Sum_Waiting_Duration would write SQL
		// NULL.
		if ( value == null ) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit - not create - value is null");
			return;
		}
		setM_Sum_Waiting_Duration(value);
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	
	/**
	 * Get the M_Sum_Waiting_Duration. This
	 * method returns an instance of a XSI Duration, based on the Duration that was persisted 
	 * in the OM at the time of the set.
	 * @return the XSI value, null will be returned for null data.
	 * @throws OMRuntimeException 
	 */
	public XsDuration getM_Sum_Waiting_Duration() throws OMRuntimeException{
		String METHOD = "getM_Sum_Waiting_Duration";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Entry");
		int index = 31;
		XsDuration valueToReturn = null;
	    Object value = mc.getFieldValue(31);
		
		if (value!=null && value instanceof SQLNull){
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
			return null;
		}
		
		/* Stored in milliseconds; convert to seconds. */
		valueToReturn = (value==null? null : new XsDuration( (new XsDecimal(((Long)value).longValue())).divide(new XsDecimal(1000L)) )) ;
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;  
	}

	/**
	 * Set the value for attribute Identifier. A null value is rejected. This is the standard setter.
	 * @param value
	 */
	public void setM_Identifier(XsString value)
			throws OMRuntimeException {
		String METHOD = "setM_Identifier";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		int index = 32;
		// The attribute is not nullable, so null is rejected before any length check.
		// createM_Identifier is the way to pass an absent value without an exception.
		if (value == null) throw new NullInNonNullableFieldException();
		if (value != null ) {
		     /* Check for field length overruns for multi-byte characters in UTF-8 format. */
		     if(value.toString().length()>256) throw new StringTooLongException("Identifier", value.toString());
		     if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	 try {
		    		 int length=value.toString().getBytes("UTF-8").length;
		    		 if(length>256) throw new StringTooLongException("Identifier", value.toString());
		    	 }catch(UnsupportedEncodingException exc) {
		    		 throw new OMRuntimeException(exc);
		    	 }
		     }
			mc.setFieldValue(32,value.toString());
		}else {
			mc.setFieldValue(32,new SQLNull(Types.VARCHAR));
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	
	/**
	 * Set the value for attribute Identifier. It can accept a null value and handle it
	 * appropriately. This methods delegates to the setM_Identifier, for not null values setting the m_Identifier
	 * @param value
	 */
	public void createM_Identifier(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Identifier()";
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		// A null is skipped silently here, so the non-nullable check in setM_Identifier is never
		// triggered through this path.
		if ( value == null ) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit - not create - value is null");
			return;
		}
		setM_Identifier(value);
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	
	/**
	 * Get the M_Identifier. This
	 * method returns an instance of a XSI String, based on the String that was persisted 
	 * in the OM at the time of the set.
	 * @return the XSI value, null will be returned for null data.
	 * @throws OMRuntimeException 
	 */
	public XsString getM_Identifier() throws OMRuntimeException{
		String METHOD = "getM_Identifier";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Entry");
		int index = 32;
		XsString valueToReturn = null;
	    Object value = mc.getFieldValue(32);
		
		if (value!=null && value instanceof SQLNull){
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
			return null;
		}
		
		valueToReturn = value==null? null : new XsString((String)value);
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;  
	}

	/**
	 * Set the value for attribute Avg Working Duration. A null value is stored as SQL NULL. This is the standard setter.
	 * @param value
	 */
	public void setM_Avg_Working_Duration(XsDuration value)
			throws OMRuntimeException {
		String METHOD = "setM_Avg_Working_Duration";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
		int index = 33;
		if (value != null ) {
		    if (value.isDayTimeDuration().toBoolean()) {
		   		// Same rule as Sum Waiting Duration: only day-time durations are stored, as whole
		   		// milliseconds.
		   		mc.setFieldValue(33,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		    }else{
		    	throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
			} 			
		}else {
			mc.setFieldValue(33,new SQLNull(Types.BIGINT));
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	
	/**
	 * Set the value for attribute Avg Working Duration. It can accept a null value and handle it
	 * appropriately. This methods delegates to the setM_Avg_Working_Duration, for not null values setting the M_Avg_Working_Duration
	 * @param value
	 */
	public void createM_Avg_Working_Duration(XsDuration value)
			throws OMRuntimeException {
		String METHOD = "createM_Avg_Working_Duration()";
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
		// A null leaves the slot unchanged, whereas setM_Avg_Working_Duration would write SQL
		// NULL.
		if ( value == null ) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit - not create - value is null");
			return;
		}
		setM_Avg_Working_Duration(value);
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	
	/**
	 * Get the M_Avg_Working_Duration. This
	 * method returns an instance of a XSI Duration, based on the Duration that was persisted 
	 * in the OM at the time of the set.
	 * @return the XSI value, null will be returned for null data.
	 * @throws OMRuntimeException 
	 */
	public XsDuration getM_Avg_Working_Duration() throws OMRuntimeException{
		String METHOD = "getM_Avg_Working_Duration";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Entry");
		int index = 33;
		XsDuration valueToReturn = null;
	    Object value = mc.getFieldValue(33);
		
		if (value!=null && value instanceof SQLNull){
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
			return null;
		}
		
		/* Stored in milliseconds; convert to seconds. */
		valueToReturn = (value==null? null : new XsDuration( (new XsDecimal(((Long)value).longValue())).divide(new XsDecimal(1000L)) )) ;
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;  
	}

	/**
	 * Set the value for attribute Version No Blanks. A null value is stored as SQL NULL. This is the standard setter.
	 * @param value
	 */
	public void setM_Version_No_Blanks(XsString value)
			throws OMRuntimeException {
		String METHOD = "setM_Version_No_Blanks";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		int index = 34;
		if (value != null ) {
		     /* Check for field length overruns for multi-byte characters in UTF-8 format. */
		     if(value.toString().length()>256) throw new StringTooLongException("Version No Blanks", value.toString());
		     if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	 try {
		    		 int length=value.toString().getBytes("UTF-8").length;
		    		 if(length>256) throw new StringTooLongException("Version No Blanks", value.toString());
		    	 }catch(UnsupportedEncodingException exc) {
		    		 throw new OMRuntimeException(exc);
		    	 }
		     }
			mc.setFieldValue(34,value.toString());
		}else {
			mc.setFieldValue(34,new SQLNull(Types.VARCHAR));
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	
	/**
	 * Set the value for attribute Version No Blanks. It can accept a null value and handle it
	 * appropriately. This methods delegates to the setM_Version_No_Blanks, for not null values setting the m_Version_No_Blanks
	 * @param value
	 */
	public void createM_Version_No_Blanks(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Version_No_Blanks()";
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		// A null leaves the slot unchanged, whereas setM_Version_No_Blanks would write SQL NULL.
		if ( value == null ) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit - not create - value is null");
			return;
		}
		setM_Version_No_Blanks(value);
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	
	/**
	 * Get the M_Version_No_Blanks. This
	 * method returns an instance of a XSI String, based on the String that was persisted 
	 * in the OM at the time of the set.
	 * @return the XSI value, null will be returned for null data.
	 * @throws OMRuntimeException 
	 */
	public XsString getM_Version_No_Blanks() throws OMRuntimeException{
		String METHOD = "getM_Version_No_Blanks";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Entry");
		int index = 34;
		XsString valueToReturn = null;
	    Object value = mc.getFieldValue(34);
		
		if (value!=null && value instanceof SQLNull){
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
			return null;
		}
		
		valueToReturn = value==null? null : new XsString((String)value);
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
		return valueToReturn;  
	}

	/**
	 * Set the value for attribute Min Working Duration (xs format). A null value is stored as SQL NULL. This is the standard setter.
	 * @param value
	 */
	public void setM_Min_Working_Duration_Xs_Format(XsString value)
			throws OMRuntimeException {
		String METHOD = "setM_Min_Working_Duration_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		int index = 35;
		if (value != null ) {
		     /* Check for field length overruns for multi-byte characters in UTF-8 format. */
		     if(value.toString().length()>64) throw new StringTooLongException("Min Working Duration (xs format)", value.toString());
		     if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
		    	 try {
		    		 int length=value.toString().getBytes("UTF-8").length;
		    		 if(length>64) throw new StringTooLongException("Min Working Duration (xs format)", value.toString());
		    	 }catch(UnsupportedEncodingException exc) {
		    		 throw new OMRuntimeException(exc);
		    	 }
		     }
			mc.setFieldValue(35,value.toString());
		}else {
			mc.setFieldValue(35,new SQLNull(Types.VARCHAR));
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	
	
	/**
	 * Set the value for attribute Min Working Duration (xs format). It can accept a null value and handle it
	 * appropriately. This methods delegates to the setM_Min_Working_Duration_Xs_Format, for not null values setting the m_Min_Working_Duration_Xs_Format
	 * @param value
	 */
	public void createM_Min_Working_Duration_Xs_Format(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Min_Working_Duration_Xs_Format()";
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		// A null leaves the slot unchanged, whereas setM_Min_Working_Duration_Xs_Format would
		// write SQL NULL.
		if ( value == null ) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit - not create - value is null");
			return;
		}
		setM_Min_Working_Duration_Xs_Format(value);
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit");
		return;
	}
	


}
