package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Bean over one monitoring context record. Each attribute reads and writes one fixed slot of mc by
 * index, numbered 22 to 29 here, and an attribute's getter and setter must use the same index.
 * String attributes are stored as String, Waiting Duration as a Long of milliseconds, and nulls as
 * a typed SQLNull.
 */
public class BeanTask_Execution_Inline extends BaseBeanTask_Execution_Inline 
	implements Task_Execution_Inline {

	// Logger name carries the bean count so each instance can be told apart in traces.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Inline:" + beanCount;
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// The monitor context is what we use to save data.
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASKXCTNNLN_20100428000000", fieldNames, metricUsage, metricTypes);
	


	//--- Attribute: Work Item Update History ----------
	public XsString getM_Work_Item_Update_History()
	    throws OMRuntimeException{
		
		String METHOD = "getM_Work_Item_Update_History";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry");
	    }

	    // index
	    int index = 22;
	    
	    // return value
	    XsString valueToReturn = null;
	    
	    // Call getFieldValue on the mc
	    Object value = mc.getFieldValue(index);
	
	    // A stored SQLNull marks a field set to null and comes back as Java null. A slot for which
	    // getFieldValue returns plain null also yields null, through the ternary below. The other
	    // getters follow the same rule.
	    if(value != null && value instanceof SQLNull){
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null");
		    }

	        return null;
	    }
	    
	    // The value returned is either a null, or a String.  The nulls
	    // are taken care of in the previous segment.  Majority of the time,
	    // this operation will result in 1 new object creations ( the call 
	    // to the constructor ).
	    valueToReturn = (value == null) ? null : new XsString((String)value);

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn);
	    }

	    return valueToReturn;
	    
	}
	/**
	 * Writes slot 23. A non-null value is validated and then stored as its string form; null
	 * stores an SQLNull marker.
	 */
	public void setM_Potential_Owners(XsString value) 
		throws OMRuntimeException{
	
		final String METHOD = "setM_Potential_Owners";
		// Each log call is wrapped in an isLoggable test, so messages that concatenate the value
		// are only built when FINER is on.
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
	    }

		
		// index
	    int index = 23;
			
	    if( value != null ) {
	    	 // The length in UTF-16 characters is always checked against 4000, whatever the config
	    	 // says.
	    	 if(value.toString().length() > 4000){
					
				throw new StringTooLongException(
					"Potential Owners",
					value.toString());
			}
	    	 
	    	// The byte-length check is optional and controlled by the error handling config.
	    	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
					try {
						// The character check above is not enough on its own: a character outside
						// ASCII takes two to four bytes in UTF-8. So 2000 characters of three
						// bytes each pass the 4000-character test but serialize to 6000 bytes and
						// are rejected here. This second check runs only when the error handling
						// config asks for it.
						int serializedLength = value.toString().getBytes("UTF-8").length;
						
						if (serializedLength > 4000){
							throw new StringTooLongException(
									"Potential Owners",
									value.toString());
						}
					} catch (UnsupportedEncodingException e) {
						// Every Java platform must support UTF-8, so this path is not expected;
						// the checked exception is wrapped so the method still only throws
						// OMRuntimeException.
						throw new OMRuntimeException(e);					
					}
			}
	    	 
	    	// Set in mc
	        mc.setFieldValue(index, value.toString());
	    } else {
	        // value is null.  Use new special SQLNull object to mark null field -- 12 is VARCHAR in SQL
	        mc.setFieldValue(index, new SQLNull(12));     
	    }
	    
	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }
	    
	}
	public void createM_Potential_Owners(XsString value) 
		throws OMRuntimeException{
	
		final String METHOD = "createM_Potential_Owners()";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
	    }
		
	    // Create differs from set on null: set overwrites the slot with an SQLNull marker, while
	    // create leaves the slot as it was. Non-null values go through the setter, so the same
	    // length checks apply.
	    if( value == null ) {
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null");
		    }
	        return;
	    }    
		
		setM_Potential_Owners(value);

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }

	}
	
	public XsString getM_Potential_Owners()
	    throws OMRuntimeException{
		
		String METHOD = "getM_Potential_Owners";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry");
	    }

	    // index
	    int index = 23;
	    
	    // return value
	    XsString valueToReturn = null;
	    
	    // Call getFieldValue on the mc
	    Object value = mc.getFieldValue(index);
	
	    if(value != null && value instanceof SQLNull){
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null");
		    }

	        return null;
	    }
	    
	    // The value returned is either a null, or a String.  The nulls
	    // are taken care of in the previous segment.  Majority of the time,
	    // this operation will result in 1 new object creations ( the call 
	    // to the constructor ).
	    valueToReturn = (value == null) ? null : new XsString((String)value);

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn);
	    }

	    return valueToReturn;
	    
	}
	/**
	 * Owner is the one required attribute here: it uses slot 24 and allows at most 256 characters,
	 * well below the 4000 of Potential Owners and Description.
	 */
	public void setM_Owner(XsString value) 
		throws OMRuntimeException{
		
		final String METHOD = "setM_Owner";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
	    }

	
		// index
		int index = 24;
		
	    // Owner rejects null outright: the exception is thrown before anything is written to mc,
	    // so this setter never leaves the Owner slot holding an SQLNull marker.
	    if( value == null ) {
	        throw new NullInNonNullableFieldException();
	    }	 
		if( value != null ) {
			if(value.toString().length() > 256){				
				throw new StringTooLongException(
					"Owner",
					value.toString());
			}
			
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					
					if (serializedLength > 256){
						throw new StringTooLongException(
								"Owner",
								value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			
			// Set in mc
	        mc.setFieldValue(index, value.toString());
	    } else {
	        // value is null.  Use new special SQLNull object to mark null field -- 12 is VARCHAR in SQL
	        mc.setFieldValue(index, new SQLNull(12));     
	    }
	    
	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }
	    
	}
	public void createM_Owner(XsString value) 
		throws OMRuntimeException{
	
		final String METHOD = "createM_Owner()";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
	    }
		
	    if( value == null ) {
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null");
		    }
	        return;
	    }    
		
		// Reached only with a non-null value. A null passed to createM_Owner returns quietly
		// instead of raising the exception that setM_Owner throws for null.
		setM_Owner(value);

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }

	}
	
	/**
	 * Can still return null even though setM_Owner rejects null, when the slot holds SQLNull or
	 * getFieldValue returns null.
	 */
	public XsString getM_Owner()
	    throws OMRuntimeException{
		
		String METHOD = "getM_Owner";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry");
	    }

	    // index
	    int index = 24;
	    
	    // return value
	    XsString valueToReturn = null;
	    
	    // Call getFieldValue on the mc
	    Object value = mc.getFieldValue(index);
	
	    if(value != null && value instanceof SQLNull){
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null");
		    }

	        return null;
	    }
	    
	    // The value returned is either a null, or a String.  The nulls
	    // are taken care of in the previous segment.  Majority of the time,
	    // this operation will result in 1 new object creations ( the call 
	    // to the constructor ).
	    valueToReturn = (value == null) ? null : new XsString((String)value);

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn);
	    }

	    return valueToReturn;
	    
	}
	/**
	 * Description shares the 4000 limit of Potential Owners and may be set to null.
	 */
	public void setM_Description(XsString value) 
		throws OMRuntimeException{
		
		final String METHOD = "setM_Description";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
	    }

		// index
		int index = 25;
		
	    if( value != null ) {
	    	if(value.toString().length() > 4000){
				
				throw new StringTooLongException(
					"Description",
					value.toString());
	    	}
	    	
	    	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					
					if (serializedLength > 4000){
						throw new StringTooLongException(
								"Description",
								value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
		
	    	 
	    	// Set in mc
	        mc.setFieldValue(index, value.toString());
	    } else {
	        // value is null.  Use new special SQLNull object to mark null field -- 12 is VARCHAR in SQL
	        mc.setFieldValue(index, new SQLNull(12));     
	    }
	    
	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }
	    
	}
	public void createM_Description(XsString value) 
		throws OMRuntimeException{
		
		final String METHOD = "createM_Description()";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
	    }
		
	    if( value == null ) {
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null");
		    }
	        return;
	    }    
		
		setM_Description(value);

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }

	}
	
	public XsString getM_Description()
	    throws OMRuntimeException{
		
		String METHOD = "getM_Description";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry");
	    }

	    // index
	    int index = 25;
	    
	    // return value
	    XsString valueToReturn = null;
	    
	    // Call getFieldValue on the mc
	    Object value = mc.getFieldValue(index);
	
	    if(value != null && value instanceof SQLNull){
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null");
		    }

	        return null;
	    }
	    
	    // The value returned is either a null, or a String.  The nulls
	    // are taken care of in the previous segment.  Majority of the time,
	    // this operation will result in 1 new object creations ( the call 
	    // to the constructor ).
	    valueToReturn = (value == null) ? null : new XsString((String)value);

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn);
	    }

	    return valueToReturn;
	    
	}
	/**
	 * Time Ended is kept as its xs string and limited to 64 characters, and to 64 UTF-8 bytes when
	 * the byte check is on.
	 */
	public void setM_Time_Ended_Xs_Format(XsString value) 
		throws OMRuntimeException{
		
		final String METHOD = "setM_Time_Ended_Xs_Format";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
	    }

		
		// index
	    int index = 26;
			
	    if( value != null ) {
	    	if(value.toString().length() > 64){
				
				throw new StringTooLongException(
					"Time Ended (xs format)",
					value.toString());
	    	}
	    	
	    	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					
					if (serializedLength > 64){
						throw new StringTooLongException(
								"Time Ended (xs format)",
								value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
	    	 
	    	// Set in mc
	        mc.setFieldValue(index, value.toString());
	    } else {
	        // value is null.  Use new special SQLNull object to mark null field -- 12 is VARCHAR in SQL
	        mc.setFieldValue(index, new SQLNull(12));     
	    }
	    
	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }
	    
	}
	public void createM_Time_Ended_Xs_Format(XsString value) 
		throws OMRuntimeException{
		
		final String METHOD = "createM_Time_Ended_Xs_Format()";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
	    }
		
	    if( value == null ) {
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null");
		    }
	        return;
	    }    
		
		setM_Time_Ended_Xs_Format(value);

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }

	}
	
	public XsString getM_Time_Ended_Xs_Format()
	    throws OMRuntimeException{
		
		String METHOD = "getM_Time_Ended_Xs_Format";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry");
	    }

	    // index
	    int index = 26;
	    
	    // return value
	    XsString valueToReturn = null;
	    
	    // Call getFieldValue on the mc
	    Object value = mc.getFieldValue(index);
	
	    if(value != null && value instanceof SQLNull){
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null");
		    }

	        return null;
	    }
	    
	    // The value returned is either a null, or a String.  The nulls
	    // are taken care of in the previous segment.  Majority of the time,
	    // this operation will result in 1 new object creations ( the call 
	    // to the constructor ).
	    valueToReturn = (value == null) ? null : new XsString((String)value);

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn);
	    }

	    return valueToReturn;
	    
	}
	/**
	 * Same 64-character and 64-byte limits as Time Ended, on slot 27.
	 */
	public void setM_Time_Started_Xs_Format(XsString value) 
		throws OMRuntimeException{
		
		final String METHOD = "setM_Time_Started_Xs_Format";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
	    }

		
		// index
	    int index = 27;
			

	    if( value != null ) {
	    	if(value.toString().length() > 64){
				
				throw new StringTooLongException(
					"Time Started (xs format)",
					value.toString());
	    	}
	    	
	    	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					
					if (serializedLength > 64){
						throw new StringTooLongException(
								"Time Started (xs format)",
								value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
		 
	    	// Set in mc
	        mc.setFieldValue(index, value.toString());
	    } else {
	        // value is null.  Use new special SQLNull object to mark null field -- 12 is VARCHAR in SQL
	        mc.setFieldValue(index, new SQLNull(12));     
	    }
	    
	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }
	    
	}
	public void createM_Time_Started_Xs_Format(XsString value) 
		throws OMRuntimeException{
		
		final String METHOD = "createM_Time_Started_Xs_Format()";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
	    }
		
	    if( value == null ) {
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null");
		    }
	        return;
	    }    
		
		setM_Time_Started_Xs_Format(value);

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }

	}
	
	public XsString getM_Time_Started_Xs_Format()
	    throws OMRuntimeException{
		
		String METHOD = "getM_Time_Started_Xs_Format";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry");
	    }

	    // index
	    int index = 27;
	    
	    // return value
	    XsString valueToReturn = null;
	    
	    // Call getFieldValue on the mc
	    Object value = mc.getFieldValue(index);
	
	    if(value != null && value instanceof SQLNull){
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null");
		    }

	        return null;
	    }
	    
	    // The value returned is either a null, or a String.  The nulls
	    // are taken care of in the previous segment.  Majority of the time,
	    // this operation will result in 1 new object creations ( the call 
	    // to the constructor ).
	    valueToReturn = (value == null) ? null : new XsString((String)value);

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn);
	    }

	    return valueToReturn;
	    
	}
	public void setM_Waiting_Duration(XsDuration value) 
		throws OMRuntimeException{
		
		final String METHOD = "setM_Waiting_Duration";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsDuration  value: " + value);
	    }

		
		// index
	    int index = 28;				
	    // Only day-time durations can be stored, because year and month parts have no fixed length
	    // in milliseconds. The value is kept as a Long of milliseconds, so PT1M30S is stored as
	    // 90000.
	    if( value != null ) {
	    	// Only day-time duration supported at the moment.
	    	if ( ! value.isDayTimeDuration().toBoolean() ) {
	    		// A duration with a year or month part fails here with IllegalArgumentException,
	    		// before mc is touched.
	    		throw new IllegalArgumentException(
                	"Cannot persist duration " + value
                	+ ", because it is not a day-time duration.");
	    	}
	    	
	    	// We need to convert duration to milliseconds and
	    	// store as a long.
	    	mc.setFieldValue(index, 
	    		new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
	    	
	    } else {
	    	// -5 is BIGINT in SQL
	        mc.setFieldValue(index, new SQLNull(Types.BIGINT));     
	    }
	    
	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }
	    
	}
	public void createM_Waiting_Duration(XsDuration value) 
		throws OMRuntimeException{
		
		final String METHOD = "createM_Waiting_Duration()";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsDuration  value: " + value);
	    }
		
	    if( value == null ) {
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null");
		    }
	        return;
	    }    
		
		setM_Waiting_Duration(value);

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }

	}
	
	/**
	 * Rebuilds the duration from the stored milliseconds. Returns null for SQLNull or when
	 * getFieldValue returns null.
	 */
	public XsDuration getM_Waiting_Duration()
	    throws OMRuntimeException{
		
		String METHOD = "getM_Waiting_Duration";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry");
	    }

	    // index
	    int index = 28;
	    
	    // return value
	    XsDuration valueToReturn = null;
	    
	    // Call getFieldValue on the mc
	    Object value = mc.getFieldValue(index);
	
	    // The slot is expected to hold a Long of milliseconds, as the setter writes it; any other
	    // type fails the cast below with ClassCastException. Converting back divides by 1000, so
	    // 90000 becomes 90 seconds and 1500 becomes 1.5 seconds.
	    if(value != null && value instanceof SQLNull){
	    	if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null");
		    }

	        return null;
	    }
	    
	    // The value returned is either a null, or a Long holding milliseconds.
	    // The nulls are taken care of in the previous segment.  The milliseconds
	    // are converted to seconds before building the duration.
	    valueToReturn = (value == null) ? null : new XsDuration(
	    	new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L)));

	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn);
	    }

	    return valueToReturn;
	    
	}
	/**
	 * Working Duration is kept as its xs string, capped at 64. Unlike Waiting Duration, it has no
	 * day-time restriction and is not converted to milliseconds.
	 */
	public void setM_Working_Duration_Xs_Format(XsString value) 
		throws OMRuntimeException{

		final String METHOD = "setM_Working_Duration_Xs_Format";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
	    }

		
		// index
	    int index = 29;
			
	    if( value != null ) {
	    	if(value.toString().length() > 64){
				
				throw new StringTooLongException(
					"Working Duration (xs format)",
					value.toString());
	    	}
	    	
	    	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					
					if (serializedLength > 64){
						throw new StringTooLongException(
								"Working Duration (xs format)",
								value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
	    	 
	    	// Set in mc
	        mc.setFieldValue(index, value.toString());
	    } else {
	        // value is null.  Use new special SQLNull object to mark null field -- 12 is VARCHAR in SQL
	        mc.setFieldValue(index, new SQLNull(12));     
	    }
	    
	    if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
	    }
	    
	}
}
