package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Each accessor group maps one field to a fixed index in the MonitorContext mc, 36 to 42 in this
 * class. Setters validate and convert to the stored form: a String, a Long of milliseconds or a
 * Long integer. Create methods skip null, and getters rebuild the Xs type from the stored form.
 */
public class BeanProcess_Execution_Step extends BaseBeanProcess_Execution_Step implements Process_Execution_Step {

   /** This is the name for the logger for the object. */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step:" + beanCount;
   
   /** This is the class used for logging. */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step", "com.ibm.wbimonitor.server.common.runtimeMessages");
   
   /** This is the monitor context that is used to persist this object */
   private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNS2_20100428000000", fieldNames, metricUsage, metricTypes);
   
   	/**
   	 * Writes field 36, which getM_Waiting_Duration_Xs_Format reads back, so the two indexes must
   	 * stay equal. Text over 64 characters, or over 64 UTF-8 bytes when that check is enabled,
   	 * raises StringTooLongException and leaves the field unchanged. Null is stored as an SQLNull
   	 * tagged VARCHAR, not as a Java null.
   	 */
   	public void setM_Waiting_Duration_Xs_Format(XsString value) throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "setM_Waiting_Duration_Xs_Format";
   		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
   			// The isLoggable guard keeps the entry message, which concatenates the argument, from
   			// being built when FINER tracing is off.
   			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Waiting_Duration_Xs_Format","Entry with XsString "+" value: "+value);
   		}
   		
   		// Field Index
   		int index = 36;
   		
   		if (value != null) {
   			
   			// The value is not null, so we have to persist it.
   			
   			// Make sure it is of the proper length.
   			if (value.toString().length() > 64) {
   				// The character limit is always enforced. The byte limit below depends on
   				// configuration.
   				throw new StringTooLongException("Waiting Duration (xs format)", value.toString());
   			}
   		
   			// If so configured, we have to make sure that its
   			// serialized length doesn't exceed what we planned for.
   			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
   				try {
   					// Character count and UTF-8 byte count differ for non-ASCII text. For example,
   					// 40 characters of two bytes each pass the 64-character check above but give
   					// 80 bytes and fail here. This second check only runs when the error-handling
   					// config enables it.
   					int serializedLength = value.toString().getBytes("UTF-8").length;
   					if (serializedLength > 64) {
   						throw new StringTooLongException("Waiting Duration (xs format)", value.toString());
   					}
   				} catch (UnsupportedEncodingException e) {
   					// Every Java platform must support UTF-8, so this branch is not expected to
   					// run. It only turns the checked exception into the method's declared
   					// OMRuntimeException.
   					throw new OMRuntimeException(e) ;
   				}
   			}

   			// Store the value as a String object.
   			mc.setFieldValue(index,value.toString());
   			
   		} else {
   			// The value is null. Store a SQL null.
   			mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
   		}
   		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Waiting_Duration_Xs_Format","Exit");
      		}
   		
	}
    
   	/**
   	 * Unlike the setter, a null argument here leaves field 36 untouched instead of writing an SQL
   	 * null, so a value already present survives. A non-null value goes through the setter and its
   	 * length checks.
   	 */
   	public void createM_Waiting_Duration_Xs_Format(XsString value) throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "createM_Waiting_Duration_Xs_Format()";
		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_Duration_Xs_Format()","Entry with XsString "+" value: "+value);
   		}
		
   		// Nothing to do if the value is null.
   		if (value == null) {
			
   			// Tracing Directive
   			if (logger.isLoggable(WsLevel.FINER)) {
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_Duration_Xs_Format()","Exit - not create - value is null");
      		}
   			
   			return;
   		}
		
   		// Store the value by calling "set".
   		setM_Waiting_Duration_Xs_Format(value);
		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Waiting_Duration_Xs_Format()","Exit");
      		}
	}
   	
   	/**
   	 * Returns null both for a stored SQLNull and for a field never set. Any other content is cast
   	 * to String, so field 36 must only be written in the String form the setter uses.
   	 */
   	public XsString getM_Waiting_Duration_Xs_Format() throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "getM_Waiting_Duration_Xs_Format";

      	// Tracing Directive
      	if (logger.isLoggable(WsLevel.FINER)) {
         	logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_Duration_Xs_Format","Entry");
      	}
      	
   		// Field Index
   		int index = 36;
      
   		// Initiate the value to be returned to null
        	XsString valueToReturn = null;
    	  	
    	  	// Get the value for the field.
    	  	Object value = mc.getFieldValue(index);
    	  	
    	  	// If the field value is null, then handle specially.
    	  	if ((value != null) && (value instanceof SQLNull)) {
    	  		
    	  		// Tracing Directive
    	  		if (logger.isLoggable(WsLevel.FINER)) {
    	  			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_Duration_Xs_Format","Exit -- value is null");
    	  		}
       	  		
    	  		return null;
    	  	}
    	  	
    	  	// Reconstruction based on contents.
    	  	valueToReturn = (value == null ? null : new XsString((String) value));
    	  	
         	// Tracing Directive
         	if (logger.isLoggable(WsLevel.FINER))
         	{
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Waiting_Duration_Xs_Format","Exit -- Return Value="+valueToReturn);
         	}
   		
         	return valueToReturn;
   	}
   	/**
   	 * Writes field 37, which getM_Working_Duration reads back as milliseconds, so the two indexes
   	 * must stay equal.
   	 */
   	public void setM_Working_Duration(XsDuration value) throws OMRuntimeException {
		
   		// Method Name
   		final String METHOD = "setM_Working_Duration";

   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER))
   		{
   			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Working_Duration", "Entry" + " with XsDuration "+" value: "+ value);
   		}
		
   		// Field Index
   		int index = 37;
		
   		// The duration is stored as a Long count of milliseconds in a BIGINT field. Only day-time
   		// durations are accepted, because a duration with year or month parts has no fixed length
   		// in milliseconds. Anything else raises IllegalArgumentException before the field is
   		// touched.
   		if (value != null) {
   			
   			// Make sure that this duration is a daytime duration.
   			if (!(value.isDayTimeDuration().toBoolean())) {
   	   			
   	   			// Throw an illegal argument exception.
   				throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration."); 
   	   		}
   			
   			// Store the value.
   			mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
   			
   		} else {
   			
   			// Value is null. Handle specially.
   			mc.setFieldValue(index,new SQLNull(Types.BIGINT));
   			
   		}
		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) { 
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Working_Duration","Exit");
      		}
   		
	}
    
   	/**
   	 * Null leaves field 37 as it is rather than writing an SQL null. Non-null values get the
   	 * day-time check in the setter.
   	 */
   	public void createM_Working_Duration(XsDuration value) throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "createM_Working_Duration()";

   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) { 
   			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Working_Duration()","Entry with XsDuration "+" value: "+value);
   		}
		
   		// Nothing to do if the value is null.
   		if (value == null) {
   			
   			// Tracing Directive
   			if (logger.isLoggable(WsLevel.FINER)) {
   	      		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Working_Duration()","Exit - not create - value is null");
   	      		}
   			
   			return;
   			
   		}
   		
   		// Store the value by calling "set".
   		setM_Working_Duration(value);
		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Working_Duration()","Exit");
      		}
		
	}
	
   	/**
   	 * Reads field 37, which setM_Working_Duration writes as milliseconds. The count is divided by
   	 * 1000 as an XsDecimal before the XsDuration is built, so a stored 90500 becomes 90.5 and the
   	 * fraction is kept. A stored SQLNull and a field that was never set both give null.
   	 */
   	public XsDuration getM_Working_Duration() throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "getM_Working_Duration";
      
      	// Tracing Directive
      	if (logger.isLoggable(WsLevel.FINER)) { 
         	logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Working_Duration","Entry");
      	}
      	
   		// Field Index
   		int index = 37;
   		
   		// Initiate the value to be returned to null
        	XsDuration valueToReturn = null;
    	  	
    	  	// Get the value for the field.
    	  	Object value = mc.getFieldValue(index);
    	  	
    	  	// If the field value is null, then handle specially.
    	  	if ((value != null) && (value instanceof SQLNull)) {
       	  		
    	  		// Tracing Directive
    	  		if (logger.isLoggable(WsLevel.FINER)) {
    	  			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Working_Duration","Exit -- value is null");
    	  		}
    	  		
    	  		return null;
    	  	}
    	  	
    	  	// Reconstruction based on contents.
    	  	valueToReturn = (value == null ? null : new XsDuration( (new XsDecimal(((Long) value).longValue())).divide(new XsDecimal(1000L)) ));
    	  	
         	// Tracing Directive
         	if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Working_Duration","Exit -- Return Value="+valueToReturn);
         	}
         	
         	return valueToReturn;
	}
   	/**
   	 * Same rules as the working-duration setter, for field 38: only day-time durations, stored as
   	 * Long milliseconds, with null as an SQLNull tagged BIGINT.
   	 */
   	public void setM_Aux_Saved_Waiting_Duration(XsDuration value) throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "setM_Aux_Saved_Waiting_Duration";

   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
   			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Saved_Waiting_Duration", "Entry" + " with XsDuration "+" value: "+ value);
   		}
   		
   		// Field Index
   		int index = 38;
		
   		if (value != null) {
   			
   			// Make sure that this duration is a daytime duration.
   			if (!(value.isDayTimeDuration().toBoolean())) {
   	   			
   	   			// Throw an illegal argument exception.
   				throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration."); 
   	   		}
   			
   			// Store the value.
   			mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
   			
   		} else {
   			
   			// Value is null. Handle specially.
   			mc.setFieldValue(index,new SQLNull(Types.BIGINT));
   			
   		}
   		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) { 
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Saved_Waiting_Duration","Exit");
      		}
		
	}
    
   	/**
   	 * Null leaves field 38 as it is. Only a non-null value reaches the setter and its day-time
   	 * check.
   	 */
   	public void createM_Aux_Saved_Waiting_Duration(XsDuration value) throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "createM_Aux_Saved_Waiting_Duration()";

   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) { 
   			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Saved_Waiting_Duration()","Entry with XsDuration "+" value: "+value);
   		}
		
   		// Nothing to do if the value is null.
   		if (value == null) {
   			
   			// Tracing Directive
   			if (logger.isLoggable(WsLevel.FINER)) {
   	      		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Saved_Waiting_Duration()","Exit - not create - value is null");
   	      		}
   			
   			return;
   			
   		}	
		
   		// Store the value by calling "set".
   		setM_Aux_Saved_Waiting_Duration(value);
		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Saved_Waiting_Duration()","Exit");
      		}
   		
	}
    
   	/**
   	 * Rebuilds from the milliseconds in field 38 by dividing by 1000, so a stored 1500 becomes
   	 * 1.5. A stored SQLNull and an unset field both give null.
   	 */
   	public XsDuration getM_Aux_Saved_Waiting_Duration() throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "getM_Aux_Saved_Waiting_Duration";

      	// Tracing Directive
      	if (logger.isLoggable(WsLevel.FINER)) {
         	logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Saved_Waiting_Duration","Entry");
      	}
      	
   		// Field Index
   		int index = 38;
      
   		// Initiate the value to be returned to null
        	XsDuration valueToReturn = null;
    	  	
    	  	// Get the value for the field.
    	  	Object value = mc.getFieldValue(index);
    	  	
    	  	// If the field value is null, then handle specially.
    	  	if ((value != null) && (value instanceof SQLNull)) {
       	  		
    	  		// Tracing Directive
    	  		if (logger.isLoggable(WsLevel.FINER)) { 	
    	  			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Saved_Waiting_Duration","Exit -- value is null");
    	  		}
       	  		
    	  		return null;
    	  	}
    	  	
    	  	// Reconstruction based on contents.
    	  	valueToReturn = (value == null ? null : new XsDuration((new XsDecimal(((Long) value).longValue())).divide(new XsDecimal(1000L))));
    	  	
         	// Tracing Directive
         	if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Saved_Waiting_Duration","Exit -- Return Value="+valueToReturn);
         	}
         	
         	return valueToReturn;
	}
   	/**
   	 * Same rules as the working-duration setter, for field 39: only day-time durations, stored as
   	 * Long milliseconds, with null as an SQLNull tagged BIGINT.
   	 */
   	public void setM_Aux_Saved_Working_Duration(XsDuration value) throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "setM_Aux_Saved_Working_Duration";
   		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
   			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Saved_Working_Duration", "Entry" + " with XsDuration "+" value: "+ value);
   		}
   		
   		// Field Index
   		int index = 39;
		
   		if (value != null) {
   			
   			// Make sure that this duration is a daytime duration.
   			if (!(value.isDayTimeDuration().toBoolean())) {
   	   			
   	   			// Throw an illegal argument exception.
   				throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration."); 
   	   		}
   			
   			// Store the value.
   			mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
   			
   		} else {
   			
   			// Value is null. Handle specially.
   			mc.setFieldValue(index,new SQLNull(Types.BIGINT));
   			
   		}
		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Saved_Working_Duration","Exit");
      		}
   		
	}
    
   	/**
   	 * Null leaves field 39 as it is. Only a non-null value reaches the setter.
   	 */
   	public void createM_Aux_Saved_Working_Duration(XsDuration value) throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "createM_Aux_Saved_Working_Duration()";
   		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {	
   			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Saved_Working_Duration()","Entry with XsDuration "+" value: "+value);
   		}
		
   		// Nothing to do if the value is null.
   		if (value == null) {
   			
   			// Tracing Directive
   			if (logger.isLoggable(WsLevel.FINER)) {
   	      		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Saved_Working_Duration()","Exit - not create - value is null");
   	      		}
   			
   			return;
   		}	
		
   		// Store the value by calling "set".
   		setM_Aux_Saved_Working_Duration(value);
		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Saved_Working_Duration()","Exit");
      		}
   		
	}
    
   	/**
   	 * Rebuilds from the milliseconds in field 39 by dividing by 1000. A stored SQLNull and an
   	 * unset field both give null.
   	 */
   	public XsDuration getM_Aux_Saved_Working_Duration() throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "getM_Aux_Saved_Working_Duration";

      	// Tracing Directive
      	if (logger.isLoggable(WsLevel.FINER)) {
         	logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Saved_Working_Duration","Entry");
      	}
      	
   		// Field Index
   		int index = 39;
      
   		// Initiate the value to be returned to null
        	XsDuration valueToReturn = null;
    	  	
    	  	// Get the value for the field.
    	  	Object value = mc.getFieldValue(index);
    	  	
    	  	// If the field value is null, then handle specially.
    	  	if ((value != null) && (value instanceof SQLNull)) {
       	  		
    	  		// Tracing Directive
    	  		if (logger.isLoggable(WsLevel.FINER)) {
    	  			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Saved_Working_Duration","Exit -- value is null");
    	  		}
       	  		
    	  		return null;
    	  	}
    	  	
    	  	// Reconstruction based on contents.
    	  	valueToReturn = (value == null ? null : new XsDuration((new XsDecimal(((Long) value).longValue())).divide(new XsDecimal(1000L))));
    	  	
         	// Tracing Directive
         	if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Saved_Working_Duration","Exit -- Return Value="+valueToReturn);
         	}
         	
         	return valueToReturn;
	}
   	/**
   	 * Unlike the other setters here, null throws NullInNonNullableFieldException before any length
   	 * check. Field 40 then receives a String of at most 256 characters, and at most 256 UTF-8
   	 * bytes when that check is enabled. Text over either limit raises StringTooLongException
   	 * naming "State".
   	 */
   	public void setM_State(XsString value) throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "setM_State";
		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) { 
   			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_State","Entry with XsString "+" value: "+value);
   		}
		
   		// Field Index
   		int index = 40;
		
   		// Make sure the value isn't null. It can't be.
   		if (value == null) {
			
   			// Throw an exception.
   			throw new NullInNonNullableFieldException();
			
   		}

   		if (value != null) {
   			
   			// The value is not null, so we have to persist it.
   			
   			// Make sure it is of the proper length.
   			if (value.toString().length() > 256) {
   				throw new StringTooLongException("State", value.toString());
   			}
   		
   			// If so configured, we have to make sure that its
   			// serialized length doesn't exceed what we planned for.
   			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
   				try {
   					int serializedLength = value.toString().getBytes("UTF-8").length;
   					if (serializedLength > 256) {
   						throw new StringTooLongException("State", value.toString());
   					}
   				} catch (UnsupportedEncodingException e) {
   					throw new OMRuntimeException(e) ;
   				}
   			}

   			// Store the value as a String object.
   			mc.setFieldValue(index,value.toString());
   			
   		} else {
   			// The value is null. Store a SQL null.
   			mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
   		}
   		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {	
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_State","Exit");
      		}
		
	}
    
   	/**
   	 * Null returns quietly here, while setM_State rejects null with
   	 * NullInNonNullableFieldException. So createM_State(null) never throws but setM_State(null)
   	 * does.
   	 */
   	public void createM_State(XsString value) throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "createM_State()";

   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {	
   			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State()","Entry with XsString "+" value: "+value);
   		}
		
   		// Nothing to do if the value is null.
   		if (value == null) {
   			
   			// Tracing Directive
   			if (logger.isLoggable(WsLevel.FINER)) {
   	      		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State()","Exit - not create - value is null");
   	      		}
   			
   			return;
   		}	
		
   		// Store the value by calling "set".
   		setM_State(value);
		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) { 	
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State()","Exit");
      		}
   		
	}
    
   	/**
   	 * Field 40 is non-nullable on write, but this still returns null for an unset field or a
   	 * stored SQLNull.
   	 */
   	public XsString getM_State() throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "getM_State";
      
      	// Tracing Directive
      	if (logger.isLoggable(WsLevel.FINER)) {
         	logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State","Entry");
      	}
      	
   		// Field Index
   		int index = 40;
      
   		// Initiate the value to be returned to null
        	XsString valueToReturn = null;
    	  	
    	  	// Get the value for the field.
    	  	Object value = mc.getFieldValue(index);
    	  	
    	  	// If the field value is null, then handle specially.
    	  	if ((value != null) && (value instanceof SQLNull)) {
       	  		
    	  		// Tracing Directive
    	  		if (logger.isLoggable(WsLevel.FINER)) { 	
    	  			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State","Exit -- value is null");
    	  		}
       	  		
    	  		return null;
    	  	}
    	  	
    	  	// Reconstruction based on contents.
    	  	valueToReturn = (value == null ? null : new XsString((String) value));
    	  	
         	// Tracing Directive
         	if (logger.isLoggable(WsLevel.FINER)) {	
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State","Exit -- Return Value="+valueToReturn);
         	}
         	
         	return valueToReturn;
	}
   	/**
   	 * Same rules as the waiting-duration setter, for field 41: at most 64 characters, at most 64
   	 * UTF-8 bytes when checked, and null stored as an SQLNull tagged VARCHAR.
   	 */
   	public void setM_Aux_Last_Event_Timestamp_Xs_Format(XsString value) throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "setM_Aux_Last_Event_Timestamp_Xs_Format";
      
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) { 
   			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Last_Event_Timestamp_Xs_Format","Entry with XsString "+" value: "+value);
   		}
      
   		// Field Index
   		int index = 41;
		
   		if (value != null) {
   			
   			// The value is not null, so we have to persist it.
   			
   			// Make sure it is of the proper length.
   			if (value.toString().length() > 64) {
   				throw new StringTooLongException("Aux Last Event Timestamp (xs format)", value.toString());
   			}
   		
   			// If so configured, we have to make sure that its
   			// serialized length doesn't exceed what we planned for.
   			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
   				try {
   					int serializedLength = value.toString().getBytes("UTF-8").length;
   					if (serializedLength > 64) {
   						throw new StringTooLongException("Aux Last Event Timestamp (xs format)", value.toString());
   					}
   				} catch (UnsupportedEncodingException e) {
   					throw new OMRuntimeException(e) ;
   				}
   			}

   			// Store the value as a String object.
   			mc.setFieldValue(index,value.toString());
   			
   		} else {
   			// The value is null. Store a SQL null.
   			mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
   		}
   		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Last_Event_Timestamp_Xs_Format","Exit");
      		}
		
	}
    
   	/**
   	 * Null leaves field 41 as it is rather than clearing it.
   	 */
   	public void createM_Aux_Last_Event_Timestamp_Xs_Format(XsString value) throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "createM_Aux_Last_Event_Timestamp_Xs_Format()";
		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Last_Event_Timestamp_Xs_Format()","Entry with XsString "+" value: "+value);
   		}
		
   		// Nothing to do if the value is null.
   		if (value == null) {
			
   			// Tracing Directive
   			if (logger.isLoggable(WsLevel.FINER)) {
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Last_Event_Timestamp_Xs_Format()","Exit - not create - value is null");
      		}
   			
   			return;
   		}
		
   		// Store the value by calling "set".
   		setM_Aux_Last_Event_Timestamp_Xs_Format(value);
		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Last_Event_Timestamp_Xs_Format()","Exit");
      		}
		
	}
   	
    
   	/**
   	 * Field 41 must hold a String or SQLNull, matching what
   	 * setM_Aux_Last_Event_Timestamp_Xs_Format writes, because other content fails the cast.
   	 */
   	public XsString getM_Aux_Last_Event_Timestamp_Xs_Format() throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "getM_Aux_Last_Event_Timestamp_Xs_Format";

      	// Tracing Directive
      	if (logger.isLoggable(WsLevel.FINER)) {
         	logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Last_Event_Timestamp_Xs_Format","Entry");
      	}
      
   		// Field Index
   		int index = 41;
      
   		// Initiate the value to be returned to null
        	XsString valueToReturn = null;
    	  	
    	  	// Get the value for the field.
    	  	Object value = mc.getFieldValue(index);
    	  	
    	  	// If the field value is null, then handle specially.
    	  	if ((value != null) && (value instanceof SQLNull)) {
    	  		
    	  		// Tracing Directive
    	  		if (logger.isLoggable(WsLevel.FINER)) {
    	  			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Last_Event_Timestamp_Xs_Format","Exit -- value is null");
    	  		}
       	  		
    	  		return null;
    	  	}
    	  	
    	  	// Reconstruction based on contents.
    	  	valueToReturn = (value == null ? null : new XsString((String) value));
    	  	
         	// Tracing Directive
         	if (logger.isLoggable(WsLevel.FINER)) {
         		
            	logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Last_Event_Timestamp_Xs_Format","Exit -- Return Value="+valueToReturn);
         	}
         	
         	return valueToReturn;
	}
   	/**
   	 * The value is compared with XsInteger.MAX and XsInteger.MIN before toLong is called. An
   	 * out-of-range count therefore raises NumberOutOfRangeException naming "Escalations" instead
   	 * of reaching the conversion. The result is stored in field 42 as a Long, and null as an
   	 * SQLNull tagged BIGINT.
   	 */
   	public void setM_Escalations(XsInteger value) throws OMRuntimeException {
   		
   		// Method Name
   		final String METHOD = "setM_Escalations";
   		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
   			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Escalations","Entry with XsInteger "+" value: "+value);
   		}
		
   		// Field Index
   		int index = 42;
      
   		if (value != null) {
   			
   			// check to see if the range is exceeded
   			if (
   					(value.greaterThan(XsInteger.MAX)).toBoolean() || 
   					(value.lessThan(XsInteger.MIN)).toBoolean()
   				) 
   			{
   				throw new NumberOutOfRangeException("Escalations",value.toString());
   			}
   			
   		   // store as java long (java BIGINT)
   			mc.setFieldValue(index,new Long(value.toLong()));
   			
   		} else {
   			
   			// Value is null. Handle specially.
   			mc.setFieldValue(index,new SQLNull(Types.BIGINT));
   			
   		}
		
   		// Tracing Directive
   		if (logger.isLoggable(WsLevel.FINER)) {
      		logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Escalations","Exit");
      		}
		
	}

}
