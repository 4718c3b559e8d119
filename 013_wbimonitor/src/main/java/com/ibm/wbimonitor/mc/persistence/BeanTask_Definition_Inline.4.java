/*
 * Persists and reads one record's metric fields through a MonitorContext, addressing each field by
 * a fixed slot index (21 to 29 here). Each set method checks its input (string length, decimal
 * range or day-time duration), converts the schema-typed value into a JDBC-friendly object
 * (String, Double, Long milliseconds or TimestampZoned), and writes that object into the context.
 * A null argument stores an SQLNull tagged with the column's SQL type. Each create method ignores
 * null and otherwise delegates to its setter, so create can fill a field but never clear it.
 * Getters read the same slot, map SQLNull or an unset slot to null, and reverse the setter's
 * conversion.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Definition_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.util.logging.Logger;

/**
 * Typed accessors over the shared MonitorContext; each slot index is repeated as a literal in the
 * setter and getter for that field, so the two must change together.
 */
public class BeanTask_Definition_Inline extends BaseBeanTask_Definition_Inline
        implements Task_Definition_Inline {
	
	/**
	 * Per-instance logger name: appending beanCount lets log lines be told apart per bean, while
	 * the static logger below is shared by all instances.
	 */
	private String LOGGER_NAME =
	   "com.ibm.wbimonitor.mm." + "Global_Process_Monitor" + "." + "20100428000000" +
       ".mc.persistence." + "BeanTask_Definition_Inline" + ":" + beanCount;
    /**
     * One logger for the class, created with the runtime message resource bundle; every method
     * guards its calls with isLoggable so the string concatenation is skipped when FINER is off.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm." + "Global_Process_Monitor" + "." + "20100428000000" +
            ".mc.persistence." + "BeanTask_Definition_Inline",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * The java.sql.Date written into the derived-date slot when a date-time field is cleared; it
     * takes its millisecond time from TERMINATION_NULL.
     */
    private final Date AB_NULL_DATE =
        new Date(TERMINATION_NULL.getTime());
	
    /**
     * Holds every field value of this record by index; all getters and setters below read and
     * write only through it.
     */
    private MonitorContext mc = new MonitorContext(
    	 "GLOBAL_PROCESS_MONITOR", "MCT_TSKDFNTNNLN_20100428000000", fieldNames, metricUsage, metricTypes);
    	 	
    
		
	/**
	 * Null means "nothing to create", so the existing slot value is left untouched rather than
	 * replaced by SQLNull.
	 */
	public void createM_StdDev_Working_Duration(XsDuration value) throws OMRuntimeException
	{
		final String METHOD = "createM_StdDev_Working_Duration()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD,
				"Entry with XsDuration " + " value: " + value);
		}
		
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				 "Exit - not create - value is null");
			}
			
			return;
		}
		
		setM_StdDev_Working_Duration(value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	

	
	/**
	 * Reads a duration stored as a Long millisecond count and returns it as an XsDuration.
	 */
	public XsDuration getM_StdDev_Working_Duration() throws OMRuntimeException 
	{
		
		final String METHOD = "getM_StdDev_Working_Duration";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		final int index = 21;
		
		XsDuration valueToReturn = null;
		
		// The slot holds a Long written by the matching setter, an SQLNull after an explicit
		// clear, or nothing if never set.
		Object value = mc.getFieldValue(index);
		
		// SQLNull marks a field cleared by a setter; it is reported as null just like a slot that
		// was never written.
		if ((value != null) &&
				(value instanceof SQLNull)) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
				    "Exit -- value is null");
			}
			
			return null;
		}
		
		// Milliseconds are divided by 1000 to give seconds as a decimal, e.g. a stored 90500
		// becomes 90.5, so sub-second precision survives.
		valueToReturn = 
		    (value == null)
		    ? null
            : new XsDuration(
			    (new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(
			         ((Long)value).longValue()))
			         .divide(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(1000L)));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			 "Exit -- Return Value=" + valueToReturn);
		}
		
		return valueToReturn;
	}


	/**
	 * Stores a string of at most 64 characters, and at most 64 UTF-8 bytes when the
	 * serialized-length check is configured on.
	 */
	public void setM_Avg_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException
	{
		
		final String METHOD = "setM_Avg_Working_Duration_Xs_Format";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD,
				"Entry with XsString " + " value: " + value);
		} 

        // Slot read back by getM_Avg_Working_Duration_Xs_Format.
        final int index = 22;

        if (value != null) {
        	
        	// length() counts UTF-16 code units, not bytes, so this alone does not bound the
        	// stored byte size.
        	if (value.toString().length() > 64) {
                
                throw new StringTooLongException(
                    "Avg Working Duration (xs format)",
                    value.toString());
            }
	        
        	// Optional byte check: a string of 40 characters that each take 2 bytes in UTF-8
        	// passes the check above but is 80 bytes, so it is rejected here.
        	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        		
	            try {
	                
	            	int serializedLength = value.toString().getBytes("UTF-8").length;
	                
	                if (serializedLength > 64) {
	                    
	                    throw new StringTooLongException(
	                        "Avg Working Duration (xs format)",
	                        value.toString());
	                }
	            
	            } catch (UnsupportedEncodingException e) {
	            	
	            	// UTF-8 is a charset every Java platform must support, so this wrap into
	            	// OMRuntimeException is reached only if that guarantee fails.
	            	throw new OMRuntimeException(e);
	            }	            
            }
        	// The validated text is stored as a plain String; the XsString wrapper is rebuilt on
        	// read.
        	mc.setFieldValue(index, value.toString());		
        
    	} else {  
    		// Clearing stores an SQLNull typed VARCHAR so the column type is known even though
    		// there is no value.
    		mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));    	
        }				
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

	/**
	 * Skips null so create cannot blank an existing value; non-null input goes through the
	 * setter's full length validation.
	 */
	public void createM_Avg_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Avg_Working_Duration_Xs_Format()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD,
				"Entry with XsString " + " value: " + value);
		}
		
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				 "Exit - not create - value is null");
			}
			
			return;
		}
		
		setM_Avg_Working_Duration_Xs_Format(value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	

	
	/**
	 * Returns the stored String wrapped in a new XsString, or null when the slot is unset or holds
	 * SQLNull.
	 */
	public XsString getM_Avg_Working_Duration_Xs_Format() throws OMRuntimeException 
	{
		
		final String METHOD = "getM_Avg_Working_Duration_Xs_Format";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		final int index = 22;
		
		XsString valueToReturn = null;
		
		Object value = mc.getFieldValue(index);
		
		if ((value != null) &&
				(value instanceof SQLNull)) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
				    "Exit -- value is null");
			}
			
			return null;
		}
		
		// The cast assumes only the setter wrote this slot, which always stores a String or an
		// SQLNull.
		valueToReturn = 
		    (value == null)
		    ? null
            : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			 "Exit -- Return Value=" + valueToReturn);
		}
		
		return valueToReturn;
	}


	/**
	 * Same two-stage length rule as the field above, but with a 4000 character and 4000 byte
	 * limit.
	 */
	public void setM_Aux_Candidate_Min_Total_Durations(XsString value) throws OMRuntimeException
	{
		
		final String METHOD = "setM_Aux_Candidate_Min_Total_Durations";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD,
				"Entry with XsString " + " value: " + value);
		} 

        final int index = 23;

        if (value != null) {
        	
        	// The character limit always applies; the byte limit below only when configured, so
        	// with the check off a 4000-character multi-byte string is accepted.
        	if (value.toString().length() > 4000) {
                
                throw new StringTooLongException(
                    "Aux Candidate Min Total Durations",
                    value.toString());
            }
	        
        	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        		
	            try {
	                
	            	int serializedLength = value.toString().getBytes("UTF-8").length;
	                
	                if (serializedLength > 4000) {
	                    
	                    throw new StringTooLongException(
	                        "Aux Candidate Min Total Durations",
	                        value.toString());
	                }
	            
	            } catch (UnsupportedEncodingException e) {
	            	
	            	throw new OMRuntimeException(e);
	            }	            
            }
        	mc.setFieldValue(index, value.toString());		
        
    	} else {  
    		mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));    	
        }				
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

	/**
	 * Null leaves the slot as it is; otherwise the value is validated and stored by the setter.
	 */
	public void createM_Aux_Candidate_Min_Total_Durations(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Aux_Candidate_Min_Total_Durations()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD,
				"Entry with XsString " + " value: " + value);
		}
		
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				 "Exit - not create - value is null");
			}
			
			return;
		}
		
		setM_Aux_Candidate_Min_Total_Durations(value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	

	
	/**
	 * Reads slot 23 back as an XsString; SQLNull and an unset slot both give null.
	 */
	public XsString getM_Aux_Candidate_Min_Total_Durations() throws OMRuntimeException 
	{
		
		final String METHOD = "getM_Aux_Candidate_Min_Total_Durations";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		final int index = 23;
		
		XsString valueToReturn = null;
		
		Object value = mc.getFieldValue(index);
		
		if ((value != null) &&
				(value instanceof SQLNull)) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
				    "Exit -- value is null");
			}
			
			return null;
		}
		
		valueToReturn = 
		    (value == null)
		    ? null
            : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			 "Exit -- Return Value=" + valueToReturn);
		}
		
		return valueToReturn;
	}


	/**
	 * Range-checks the decimal, then stores it as a Double.
	 */
	public void setM_Aux_Sum_Squares_Working_Duration(XsDecimal value) throws OMRuntimeException
	{
		
		final String METHOD = "setM_Aux_Sum_Squares_Working_Duration";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD,
				"Entry with XsDecimal " + " value: " + value);
		} 

        final int index = 24;

        if (value != null) {
        	
        	// Values outside XsDecimal.MIN to XsDecimal.MAX are rejected before conversion, so
        	// out-of-range input never reaches the context.
        	if ((value.greaterThan(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal.MAX)).toBoolean() ||
    				(value.lessThan(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal.MIN)).toBoolean()) {
        		
        		throw new NumberOutOfRangeException(
        		    "Aux Sum Squares Working Duration",
    				value.toString());
        	}            
			
			// The decimal is narrowed to a double, so digits beyond double precision are lost and
			// a later get returns the rounded value.
			mc.setFieldValue(index, new Double(value.toDouble()));
			
		} else {    		
    		// Clearing uses an SQLNull typed DOUBLE to match the column type of the stored Double.
    		mc.setFieldValue(index, new SQLNull(java.sql.Types.DOUBLE));    	    	
        }
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

	/**
	 * Ignores null; a non-null value is range-checked and stored by the setter.
	 */
	public void createM_Aux_Sum_Squares_Working_Duration(XsDecimal value) throws OMRuntimeException
	{
		final String METHOD = "createM_Aux_Sum_Squares_Working_Duration()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD,
				"Entry with XsDecimal " + " value: " + value);
		}
		
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				 "Exit - not create - value is null");
			}
			
			return;
		}
		
		setM_Aux_Sum_Squares_Working_Duration(value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	

	
	/**
	 * Rebuilds an XsDecimal from the stored Double; values the setter rounded stay rounded.
	 */
	public XsDecimal getM_Aux_Sum_Squares_Working_Duration() throws OMRuntimeException 
	{
		
		final String METHOD = "getM_Aux_Sum_Squares_Working_Duration";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		final int index = 24;
		
		XsDecimal valueToReturn = null;
		
		Object value = mc.getFieldValue(index);
		
		if ((value != null) &&
				(value instanceof SQLNull)) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
				    "Exit -- value is null");
			}
			
			return null;
		}
		
		valueToReturn = 
		    (value == null)
		    ? null
            : new XsDecimal(((Double)value).doubleValue());

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			 "Exit -- Return Value=" + valueToReturn);
		}
		
		return valueToReturn;
	}


	/**
	 * Stores a duration as whole milliseconds in a Long.
	 */
	public void setM_Aux_Empty_Duration(XsDuration value) throws OMRuntimeException
	{
		
		final String METHOD = "setM_Aux_Empty_Duration";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD,
				"Entry with XsDuration " + " value: " + value);
		} 

        final int index = 25;

        if (value != null) {
        	
        	// Only day-time durations have a fixed length in milliseconds; one with year or month
        	// parts cannot be converted and is rejected with IllegalArgumentException instead of
        	// OMRuntimeException.
        	if (!(value.isDayTimeDuration()).toBoolean()) {
				throw new IllegalArgumentException(
			        "Cannot persist duration " +
			        value +
			        ", because it is not a day-time duration.");
			}
			
			// E.g. PT1M30S gives 90000 ms; the getter divides by 1000 to return 90 seconds.
			mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
			
		} else {    		
    		// An SQLNull typed BIGINT matches the Long column used for the millisecond count.
    		mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));    	    	
        }
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

	/**
	 * Null leaves the stored duration untouched; other input must pass the setter's day-time
	 * duration check.
	 */
	public void createM_Aux_Empty_Duration(XsDuration value) throws OMRuntimeException
	{
		final String METHOD = "createM_Aux_Empty_Duration()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD,
				"Entry with XsDuration " + " value: " + value);
		}
		
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				 "Exit - not create - value is null");
			}
			
			return;
		}
		
		setM_Aux_Empty_Duration(value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	

	
	/**
	 * Reverses the setter: Long milliseconds divided by 1000 become a decimal seconds value for
	 * XsDuration.
	 */
	public XsDuration getM_Aux_Empty_Duration() throws OMRuntimeException 
	{
		
		final String METHOD = "getM_Aux_Empty_Duration";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		final int index = 25;
		
		XsDuration valueToReturn = null;
		
		Object value = mc.getFieldValue(index);
		
		if ((value != null) &&
				(value instanceof SQLNull)) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
				    "Exit -- value is null");
			}
			
			return null;
		}
		
		valueToReturn = 
		    (value == null)
		    ? null
            : new XsDuration(
			    (new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(
			         ((Long)value).longValue()))
			         .divide(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(1000L)));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			 "Exit -- Return Value=" + valueToReturn);
		}
		
		return valueToReturn;
	}


	/**
	 * Stores a string of at most 256 characters, and at most 256 UTF-8 bytes when the
	 * serialized-length check is on.
	 */
	public void setM_Deployed_At(XsString value) throws OMRuntimeException
	{
		
		final String METHOD = "setM_Deployed_At";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD,
				"Entry with XsString " + " value: " + value);
		} 

        final int index = 26;

        if (value != null) {
        	
        	// Character-count limit that always applies, whatever the configuration.
        	if (value.toString().length() > 256) {
                
                throw new StringTooLongException(
                    "Deployed At",
                    value.toString());
            }
	        
        	// Same optional UTF-8 byte check as the other string fields, with the 256 limit.
        	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        		
	            try {
	                
	            	int serializedLength = value.toString().getBytes("UTF-8").length;
	                
	                if (serializedLength > 256) {
	                    
	                    throw new StringTooLongException(
	                        "Deployed At",
	                        value.toString());
	                }
	            
	            } catch (UnsupportedEncodingException e) {
	            	
	            	throw new OMRuntimeException(e);
	            }	            
            }
        	mc.setFieldValue(index, value.toString());		
        
    	} else {  
    		// An SQLNull typed VARCHAR records the cleared value.
    		mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));    	
        }				
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

	/**
	 * A null argument is ignored, so this never clears slot 26.
	 */
	public void createM_Deployed_At(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Deployed_At()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD,
				"Entry with XsString " + " value: " + value);
		}
		
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				 "Exit - not create - value is null");
			}
			
			return;
		}
		
		setM_Deployed_At(value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	

	
	/**
	 * Returns slot 26 as an XsString, or null for SQLNull or an unset slot.
	 */
	public XsString getM_Deployed_At() throws OMRuntimeException 
	{
		
		final String METHOD = "getM_Deployed_At";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		final int index = 26;
		
		XsString valueToReturn = null;
		
		Object value = mc.getFieldValue(index);
		
		if ((value != null) &&
				(value instanceof SQLNull)) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
				    "Exit -- value is null");
			}
			
			return null;
		}
		
		valueToReturn = 
		    (value == null)
		    ? null
            : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			 "Exit -- Return Value=" + valueToReturn);
		}
		
		return valueToReturn;
	}


	/**
	 * Writes three adjacent slots from one value: index for the timestamp, index+1 for the time
	 * zone offset in minutes, index+2 for a derived date; a clear also resets all three.
	 */
	public void setM_Earliest_Audit_Event(XsDateTime value) throws OMRuntimeException
	{
		
		final String METHOD = "setM_Earliest_Audit_Event";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
			    WsLevel.FINER, LOGGER_NAME, METHOD,
				"Entry with XsDateTime " + " value: " + value);
		} 

        final int index = 27;

        if (value != null) {
        	
        	java.sql.Timestamp timestamp = value.getTimestamp();
			
			// Only timezoned values carry an offset; others store the timestamp with a null offset
			// and an SQLNull in the offset slot.
			if (value.isTimezoned().toBoolean()) {
				// time zone offset in minutes
				long timeZoneOffset = value.getTimezoneAsXsDuration()
					.getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				// E.g. an offset of +05:30 is 19800000 ms, divided by 60000 to give 330 minutes,
				// which goes both inside the TimestampZoned and in its own slot.
				mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
				mc.setFieldValue(1 + index, new Long(timeZoneOffset));       
			} else {
				// No zone, so the offset slot is cleared with an SQLNull typed BIGINT instead of
				// being left with an earlier value.
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(1 + index, new SQLNull(java.sql.Types.BIGINT));    			
			}
			
			// The derived date comes from getAlphaBloxDateValue, given the timestamp's
			// milliseconds.
			mc.setFieldValue(2 + index, getAlphaBloxDateValue(timestamp.getTime()));
			
        } else {    		
    		// Each of the three slots gets its own null form, typed TIMESTAMP, BIGINT, and then
    		// the sentinel date.
    		mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));    	    	
    		mc.setFieldValue(1 + index, new SQLNull(java.sql.Types.BIGINT));
    		// A clone is stored because java.sql.Date is mutable; changing the stored object then
    		// cannot alter the shared AB_NULL_DATE.
    		mc.setFieldValue(2 + index, AB_NULL_DATE.clone());            

        }
        
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

    

    
}
