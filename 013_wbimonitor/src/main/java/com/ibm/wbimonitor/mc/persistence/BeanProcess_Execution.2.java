package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution;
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
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Bean-style class which represents the OM entity Process Execution.
 * This bean style class serves as a holder of an entity which can be
 * persisted as needed, or read into memory when needed.
 */ 
public class BeanProcess_Execution extends BaseBeanProcess_Execution
    implements Process_Execution {

	// INSTANCE FIELDS -----------------------------------------------------------------
    private String LOGGER_NAME = 
        "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution" + ':' + beanCount;
    /**
     * The static logger is shared by every instance and uses the runtime message bundle. Each
     * entry and exit record instead passes the per-instance LOGGER_NAME, which adds ':' and
     * beanCount to the same base name.
     */
    private static Logger logger = 
        Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution", 
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    // a convenience value which stores the "NULL" value for AlphaBlox date values.
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
    
    /**
     * Every field index used below (12, 14 to 22) is a position in fieldNames, metricUsage and
     * metricTypes. If those arrays are reordered, every hard-coded index in the getters and
     * setters must move with them, or values land in the wrong column.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", 
                                 "MCT_PROCESSXCTN_20100428000000", 
                                 fieldNames, 
                                 metricUsage, 
                                 metricTypes);
    
    // METHODS -------------------------------------------------------------------------
	
	/**
	 * This is the one-time initializer method to SET a new value in an empty Timestamp
	 * field.
	 */
	public void createM_Time_Ended(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "createM_Time_Ended()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		}
		
        // A null value only writes the AlphaBlox date at index 14. Index 12 is left as it was, so
        // getM_Time_Ended still reports whatever that field held before.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }
            
            // only the AlphaBlox date gets the "NULL" date value
            mc.setFieldValue(14, AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Time_Ended(value);
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	public XsDateTime getM_Time_Ended() throws OMRuntimeException {
		final String METHOD = "getM_Time_Ended";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Index 12 holds a TimestampZoned. An SQLNull there means the column is explicitly null. A
        // missing value, or one whose timestamp is null, also yields null.
        int index = 12;
        XsDateTime valueToReturn = null;
        
        Object value =  mc.getFieldValue(index);
        
        if ((value != null) && (value instanceof SQLNull)) {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        	}
	    	return null;
	    }
        
        if ((value != null) && (((TimestampZoned)value).timestamp != null)){
    	    Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
    	    
    	    if (timezoneOffsetInMinutes != null){
    	    	// The offset is kept in minutes and XsDuration takes milliseconds. For example,
    	    	// -300 minutes becomes -18,000,000 ms.
    	    	valueToReturn =  new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), 
    	    			new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L));
    	    }
    	    // null represents a zoneless date
    	    else {
    	    	valueToReturn =  new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
    	    }
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
	    return valueToReturn;
	}


	public void setM_Aux_Last_State_Reported(XsString value) 
      throws OMRuntimeException
    {
       final String METHOD = "setM_Aux_Last_State_Reported";
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
       }

       // Index 15 is a string field capped at 128. Null is stored as a VARCHAR SQLNull, so the
       // getter returns null instead of keeping the old text.
       int index = 15;
       
       if (value != null) {
            int maxLength = 128;
            // First, check by using the string length. If the string is longer
            // than maxLength, no matter what its	
            // serialized value is, it will not fit.  So throw an error.
            if (value.toString().length() > maxLength) {
                throw new StringTooLongException("Aux Last State Reported", value.toString());
            } else {
            	// The UTF-8 byte check runs only when the error-handling configuration enables it.
            	// Without it, 100 characters that each take two bytes (200 bytes) pass the 128
            	// check and are stored.
            	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            		// The string length is less than the max,
            		// so now check to see if the serialized value is too long
            		try {
		                // The "UTF-8" charset name is always supported by Java. The
		                // UnsupportedEncodingException branch only satisfies the checked exception
		                // and wraps it as an OMRuntimeException.
		                int length = value.toString().getBytes("UTF-8").length;
		                if (length > maxLength) {
		                
		                    // Not OK, because the serialized value is too long
		                    //    and there is no alternate value to use.
		                    throw new StringTooLongException("Aux Last State Reported", value.toString());
	
		                } else {
		                    mc.setFieldValue(index, value.toString());
		                }
            		} catch (UnsupportedEncodingException e) {
            			throw new OMRuntimeException(e);
            		}
            	} else {
            		
            			mc.setFieldValue(index, value.toString());
            		
            	}
           }
       } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
       }
       
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
       }
    }
	
	/**
	 * This is the one-time initializer method to SET a new value in an empty String
	 * field.
	 */
	public void createM_Aux_Last_State_Reported(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Aux_Last_State_Reported()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}
		
        // nothing is created for a null value
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Aux_Last_State_Reported(value);
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	public XsString getM_Aux_Last_State_Reported() throws OMRuntimeException {
		final String METHOD = "getM_Aux_Last_State_Reported";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = 15;
        XsString valueToReturn = null;
        
        Object value =  mc.getFieldValue(index);
        
        if ((value != null) && (value instanceof SQLNull)) {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        	}
	    	return null;
	    }
        
        // A non-null value that is not an SQLNull is cast to String. Anything else stored at index
        // 15 would throw ClassCastException here.
        valueToReturn = (value == null) ? null : new XsString((String) value);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
	    return valueToReturn;
	}
	
	
	public void setM_Aux_Saved_Total_Duration(XsDuration value) 
      throws OMRuntimeException
    {
       final String METHOD = "setM_Aux_Saved_Total_Duration";
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
       }

       // Index 16 stores the duration as a Long count of milliseconds. Null is stored as a BIGINT
       // SQLNull.
       int index = 16;
       
       
       if (value != null) {
	      // if not day-time duration, we cannot store it...
	      if (!value.isDayTimeDuration().toBoolean()) {
	    	  throw new IllegalArgumentException("Cannot persist duration "+
	    			                              value + ", because it is not a day-time duration.");
	      }
	      // For example, PT1H30M is stored as 5,400,000.
	      mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
       }
       else {
   	      mc.setFieldValue(index, new SQLNull(Types.BIGINT));
	   }
       
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
       }
    }
	
	/**
	 * This is the one-time initializer method to SET a new value in an empty XsDuration
	 * field.
	 */
	public void createM_Aux_Saved_Total_Duration(XsDuration value) throws OMRuntimeException {
		final String METHOD = "createM_Aux_Saved_Total_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
		}
		
        // nothing is created for a null value
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Aux_Saved_Total_Duration(value);
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	public XsDuration getM_Aux_Saved_Total_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Aux_Saved_Total_Duration";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        
        int index = 16;
        XsDuration valueToReturn = null;
        
        Object value =  mc.getFieldValue(index);
        
        if ((value != null) && (value instanceof SQLNull)) {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        	}
	    	return null;
	    }
        
        // stored as milliseconds
        valueToReturn = (value == null) ? null : 
        	new XsDuration( 
        		new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L))
        	);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
	    return valueToReturn;
	}
	
	public void setM_Caller_Identifier(XsString value) 
      throws OMRuntimeException
    {
       final String METHOD = "setM_Caller_Identifier";
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
       }

       // Index 17 is non-nullable and capped at 256 characters.
       int index = 17;
       
       // Null is rejected here before any value is stored, so the setter never writes SQLNull to
       // this field.
       if (value == null) {
           throw new NullInNonNullableFieldException();
       }
       
       if (value != null) {
            int maxLength = 256;
            // First, check by using the string length. If the string is longer
            // than maxLength, no matter what its	
            // serialized value is, it will not fit.  So throw an error.
            if (value.toString().length() > maxLength) {
                throw new StringTooLongException("Caller Identifier", value.toString());
            } else {
            	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            		// The string length is less than the max,
            		// so now check to see if the serialized value is too long
            		try {
		                int length = value.toString().getBytes("UTF-8").length;
		                if (length > maxLength) {
		                
		                    // Not OK, because the serialized value is too long
		                    //    and there is no alternate value to use.
		                    throw new StringTooLongException("Caller Identifier", value.toString());
	
		                } else {
		                    mc.setFieldValue(index, value.toString());
		                }
            		} catch (UnsupportedEncodingException e) {
            			throw new OMRuntimeException(e);
            		}
            	} else {
            		
            			mc.setFieldValue(index, value.toString());
            		
            	}
           }
       } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
       }
       
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
       }
    }
	
	/**
	 * This is the one-time initializer method to SET a new value in an empty String
	 * field.
	 */
	public void createM_Caller_Identifier(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Caller_Identifier()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}
		
        // nothing is created for a null value
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Caller_Identifier(value);
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	public XsString getM_Caller_Identifier() throws OMRuntimeException {
		final String METHOD = "getM_Caller_Identifier";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = 17;
        XsString valueToReturn = null;
        
        Object value =  mc.getFieldValue(index);
        
        if ((value != null) && (value instanceof SQLNull)) {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        	}
	    	return null;
	    }
        
        // Index 17 is read back as a String, with SQLNull and a missing value both giving null.
        valueToReturn = (value == null) ? null : new XsString((String) value);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
	    return valueToReturn;
	}
	
	
	public void setM_State_History(XsString value) 
      throws OMRuntimeException
    {
       final String METHOD = "setM_State_History";
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
       }

       // Index 18 is the longest string field, capped at 4000. It follows the same two-stage
       // length check as the other strings.
       int index = 18;
       
       if (value != null) {
            // The same 4000 limit applies to characters and, when checked, to UTF-8 bytes. A
            // history of 3000 characters with non-ASCII text can still be rejected by the byte
            // check.
            int maxLength = 4000;
            // First, check by using the string length. If the string is longer
            // than maxLength, no matter what its	
            // serialized value is, it will not fit.  So throw an error.
            if (value.toString().length() > maxLength) {
                throw new StringTooLongException("State History", value.toString());
            } else {
            	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            		// The string length is less than the max,
            		// so now check to see if the serialized value is too long
            		try {
		                int length = value.toString().getBytes("UTF-8").length;
		                if (length > maxLength) {
		                
		                    // Not OK, because the serialized value is too long
		                    //    and there is no alternate value to use.
		                    throw new StringTooLongException("State History", value.toString());
	
		                } else {
		                    mc.setFieldValue(index, value.toString());
		                }
            		} catch (UnsupportedEncodingException e) {
            			throw new OMRuntimeException(e);
            		}
            	} else {
            		
            			mc.setFieldValue(index, value.toString());
            		
            	}
           }
       } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
       }
       
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
       }
    }
	
	/**
	 * This is the one-time initializer method to SET a new value in an empty String
	 * field.
	 */
	public void createM_State_History(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_State_History()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}
		
        // nothing is created for a null value
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_State_History(value);
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	public XsString getM_State_History() throws OMRuntimeException {
		final String METHOD = "getM_State_History";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = 18;
        XsString valueToReturn = null;
        
        Object value =  mc.getFieldValue(index);
        
        if ((value != null) && (value instanceof SQLNull)) {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        	}
	    	return null;
	    }
        
        valueToReturn = (value == null) ? null : new XsString((String) value);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
	    return valueToReturn;
	}
	
	
	public void setM_Aux_Saved_Last_State_Reported(XsString value) 
      throws OMRuntimeException
    {
       final String METHOD = "setM_Aux_Saved_Last_State_Reported";
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
       }

       // Index 19 is capped at 128 like index 15 and is checked the same way.
       int index = 19;
       
       if (value != null) {
            int maxLength = 128;
            // First, check by using the string length. If the string is longer
            // than maxLength, no matter what its	
            // serialized value is, it will not fit.  So throw an error.
            if (value.toString().length() > maxLength) {
                throw new StringTooLongException("Aux Saved Last State Reported", value.toString());
            } else {
            	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            		// The string length is less than the max,
            		// so now check to see if the serialized value is too long
            		try {
		                int length = value.toString().getBytes("UTF-8").length;
		                if (length > maxLength) {
		                
		                    // Not OK, because the serialized value is too long
		                    //    and there is no alternate value to use.
		                    throw new StringTooLongException("Aux Saved Last State Reported", value.toString());
	
		                } else {
		                    mc.setFieldValue(index, value.toString());
		                }
            		} catch (UnsupportedEncodingException e) {
            			throw new OMRuntimeException(e);
            		}
            	} else {
            		
            			mc.setFieldValue(index, value.toString());
            		
            	}
           }
       } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
       }
       
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
       }
    }
	
	/**
	 * This is the one-time initializer method to SET a new value in an empty String
	 * field.
	 */
	public void createM_Aux_Saved_Last_State_Reported(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Aux_Saved_Last_State_Reported()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}
		
        // nothing is created for a null value
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Aux_Saved_Last_State_Reported(value);
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	public XsString getM_Aux_Saved_Last_State_Reported() throws OMRuntimeException {
		final String METHOD = "getM_Aux_Saved_Last_State_Reported";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = 19;
        XsString valueToReturn = null;
        
        Object value =  mc.getFieldValue(index);
        
        if ((value != null) && (value instanceof SQLNull)) {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        	}
	    	return null;
	    }
        
        valueToReturn = (value == null) ? null : new XsString((String) value);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
	    return valueToReturn;
	}
	

	/**
	 * Three fields are written together on every call and must stay consistent: the zoned
	 * timestamp at 20, its offset in minutes at 21, and the AlphaBlox date at 22. The local
	 * variable index is not used by the writes below, which hard-code 20 to 22.
	 */
	public void setM_State_Timestamp(XsDateTime value) throws OMRuntimeException {

		final String METHOD = "setM_State_Timestamp";
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
	    }
	    
	    int index = 20;

	    Timestamp ts;
	    long l;
	    
	    if (value != null){
		    ts = value.getTimestamp();
	    	// have a zone?
		    if (value.isTimezoned().toBoolean()){
			    // The timezone arrives as a duration in milliseconds. An offset of +05:30 is
			    // 19,800,000 ms.
			    l = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
			    
			    // convert to minutes
			    l = l / 1000 / 60;
			    mc.setFieldValue(20, 
			    		new TimestampZoned(ts,l)); 
			    // The same minute offset is also kept in its own BIGINT column, alongside the copy
			    // inside TimestampZoned.
			    mc.setFieldValue(21, 
			    		new Long(l));
		    }
		    else { // don't have a timezone
		    	// A zoneless value keeps its timestamp with a null offset, which getters read as
		    	// zoneless. The separate offset column is set to SQLNull.
		    	mc.setFieldValue(20,new TimestampZoned(ts,null)); 
		    	mc.setFieldValue(21, new SQLNull(Types.BIGINT));
			    
		    }
		    
		    //  Set the matching AlphaBlox Date value to a java.util.Date which is equal to the 
		    //  Timestamp which we got from the XsDateTime
		    mc.setFieldValue(22, 
		    		getAlphaBloxDateValue(ts.getTime()));
		    
	    } else {
		    // On null, the timestamp and offset become typed SQLNulls. The AlphaBlox date instead
		    // gets a copy of the AB_NULL_DATE marker, matching what createM_Time_Ended does for
		    // index 14.
		    mc.setFieldValue(20,new SQLNull(Types.TIMESTAMP));
		    mc.setFieldValue(21, new SQLNull(Types.BIGINT));
		    mc.setFieldValue(22, 
		            AB_NULL_DATE.clone());

	    }
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	    }
	}
}
