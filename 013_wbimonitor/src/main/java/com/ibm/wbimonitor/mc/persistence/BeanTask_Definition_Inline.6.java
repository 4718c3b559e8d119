package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Definition_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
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
 * Persistent bean for a block of Task_Definition_Inline fields, all kept in one MonitorContext by
 * fixed field index. Setters store an explicit null as a typed SQLNull marker. Getters return null
 * both for that marker and for a field that holds no value at all. The create methods differ from
 * the setters: they ignore null instead of writing the marker.
 */
public class BeanTask_Definition_Inline extends BaseBeanTask_Definition_Inline implements
                                                                              Task_Definition_Inline
{
    /**
     * Per-instance source name: beanCount is appended after the colon, so log records name a
     * different source class than the shared static logger below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline:" + beanCount;

    /** Logger used for all logging of this bean. */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Every accessor below reads and writes this context by a literal field index (35 to 41). A
     * getter and the setter of the same field must use the same index, and the stored Java type
     * must match what the getter casts to.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR",
                                "MCT_TSKDFNTNNLN_20100428000000",
                                BeanTask_Definition_Inline.fieldNames,
                                BeanTask_Definition_Inline.metricUsage,
                                BeanTask_Definition_Inline.metricTypes);

    /**
     * Returns the duration formatted in the XMLSchema representation.
     * @return the duration formatted in the XMLSchema representation
     * @throws OMRuntimeException
     */
    @Override
    public XsString getM_Min_Working_Duration_Xs_Format() throws OMRuntimeException {
        final String METHOD = "getM_Min_Working_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        // Obtain the zero-based index of details of the field.
        int index = 35;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(35); 
        // An SQLNull marker means the column was explicitly set to null. It is reported as a null
        // return, the same result as a field that was never set.
        if(value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        } else {
        // The slot must hold a String here; any other stored type fails this cast with a
        // ClassCastException.
        valueToReturn = (value==null)?null:new XsString((String)value);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
                    
        return valueToReturn;
    }

    /**
     * Sets the duration value of type xs:duration (day-time).  The 
     * granularity of the duration is milliseconds.  However, the
     * value retrieved from the column may be less granular if there was
     * a loss of accuracy in converting the duration to milliseconds.
     * The duration value passed as an argument must be a day-time
     * duration, as any year or month information cannot be stored in
     * a number of milliseconds.
     * @param value the input duration value
     * @throws OMRuntimeException
     */
    @Override
    public void setM_Max_Working_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setM_Max_Working_Duration";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
        }

        // Obtain the zero-based index of details of the field.
        int index = 36;
        if (value != null)
        {
            // If the value is not a day-time duration, then an 
            // IllegalArgumentException must be thrown.
            if (!value.isDayTimeDuration().toBoolean())
            {
                throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
            }
            // The value is of type long. 
            mc.setFieldValue(36, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        } else {
            // Since the new value is null, store an SQL null marker.
            mc.setFieldValue(36, new SQLNull(Types.BIGINT));
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }
    
    /**
     * Method createM_Max_Working_Duration
     * Calls the setter method to set the value, only if the value is not null.
     * @param value
     * @throws OMRuntimeException
     */	
    @Override	
    public void createM_Max_Working_Duration(XsDuration value) throws OMRuntimeException {
    	final String METHOD = "createM_Max_Working_Duration()";
    	if (logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
    	}
    	
    	// A null here leaves the field as it is. Calling the setter instead would overwrite it
    	// with an SQL null marker.
    	if (null == value)
    	{
    		if (logger.isLoggable(WsLevel.FINER))
    		{
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
    		return;
    	}
    	// All validation, including the day-time check and its IllegalArgumentException, happens
    	// in the setter.
    	setM_Max_Working_Duration(value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }			    	   
    	return;
    }

    
    /**
     *  Returns the duration value. 
     * @return the duration value.
     * @throws OMRuntimeException
     */
    @Override
    public XsDuration getM_Max_Working_Duration() throws OMRuntimeException {
        final String METHOD = "getM_Max_Working_Duration";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        // Obtain the zero-based index of details of the field.
        int index = 36;
        XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(36); 
        if(value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        } else {
        // Reverses the setter's scaling: milliseconds divided by 1000 give decimal seconds, e.g.
        // 1500 becomes 1.5 and 90061000 becomes 90061 (1 day, 1 hour, 1 minute, 1 second). A
        // sub-millisecond part lost on storing does not come back.
        valueToReturn = (value==null)?null:new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
                    
        return valueToReturn;
    }

    /**
     * Sets the duration formatted in the XMLSchema representation
     * @param value the input duration value represented as an XML schema formatted string
     * @throws OMRuntimeException
     */
    @Override
    public void setM_Max_Waiting_Duration_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Max_Waiting_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // Obtain the zero-based index of details of the field.
        int index = 37;
        if (value != null)
        {
            // If the length of the String is greater than the length 
            // of the column, then an exception must thrown.
            if (value.toString().length() > 64)
            {
                throw new StringTooLongException("Max Waiting Duration (xs format)", value.toString());
            }

            // If necessary, verify that if the String were converted to
            // a byte array with a UTF-8 encoding then the result would not
            // be longer than the column in bytes.
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    // UTF-8 is one of the charsets every Java runtime must support, so the catch
                    // below only turns the checked exception into an unchecked one.
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 64)
                    {
                        throw new StringTooLongException("Max Waiting Duration (xs format)", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e)
                {
                    throw new OMRuntimeException(e);
                }
            }

            // The plain String is stored, not the XsString. The getter wraps it back into an
            // XsString.
            mc.setFieldValue(37, value.toString());
        } else {
            // Since the new value is null, store an SQL null marker.
            mc.setFieldValue(37, new SQLNull(Types.VARCHAR));
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }
    
    /**
     * Method createM_Max_Waiting_Duration_Xs_Format
     * Calls the setter method to set the value, only if the value is not null.
     * @param value
     * @throws OMRuntimeException
     */	
    @Override	
    public void createM_Max_Waiting_Duration_Xs_Format(XsString value) throws OMRuntimeException {
     	final String METHOD = "createM_Max_Waiting_Duration_Xs_Format()";
       	if (logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    	}
    	
    	// Null is ignored here, so the field keeps its previous value. Length checks are left to
    	// the setter.
    	if (null == value)
    	{
    		if (logger.isLoggable(WsLevel.FINER))
    		{
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
    		return;
    	}
    	setM_Max_Waiting_Duration_Xs_Format(value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }			    	   
    	return;
    }
    
    /**
     * Returns the duration formatted in the XMLSchema representation
     * @return the duration formatted in the XMLSchema representation
     * @throws OMRuntimeException
     */
    @Override
    public XsString getM_Max_Waiting_Duration_Xs_Format() throws OMRuntimeException {
        final String METHOD = "getM_Max_Waiting_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        // Obtain the zero-based index of details of the field.
        int index = 37;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(37); 
        // Same null handling as the other getters: a marker and an unset field both give null.
        if(value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        } else {
        valueToReturn = (value==null)?null:new XsString((String)value);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
                    
        return valueToReturn;
    }

    /**
     * Sets the duration value of type xs:duration (day-time).  The 
     * granularity of the duration is milliseconds.  However, the
     * value retrieved from the column may be less granular if there was
     * a loss of accuracy in converting the duration to milliseconds.
     * The duration value passed as an argument must be a day-time
     * duration, as any year or month information cannot be stored in
     * a number of milliseconds.
     * @param value the input duration value
     * @throws OMRuntimeException
     */
    @Override
    public void setM_Min_Waiting_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setM_Min_Waiting_Duration";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
        }

        // Obtain the zero-based index of details of the field.
        int index = 38;
        // Same day-time-only rule as the maximum working duration. Rejected values throw before
        // the field is touched.
        if (value != null)
        {
            // If the value is not a day-time duration, then an 
            // IllegalArgumentException must be thrown.
            if (!value.isDayTimeDuration().toBoolean())
            {
                throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
            }
            // The value is of type long. 
            mc.setFieldValue(38, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        } else {
            // Since the new value is null, store an SQL null marker.
            mc.setFieldValue(38, new SQLNull(Types.BIGINT));
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }
    
    /**
     * Method createM_Min_Waiting_Duration
     * Calls the setter method to set the value, only if the value is not null.
     * @param value
     * @throws OMRuntimeException
     */	
    @Override	
    public void createM_Min_Waiting_Duration(XsDuration value) throws OMRuntimeException {
    	final String METHOD = "createM_Min_Waiting_Duration()";
    	if (logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
    	}
    	
    	// Null is a no-op here, unlike the setter, which would store an SQL null marker.
    	if (null == value)
    	{
    		if (logger.isLoggable(WsLevel.FINER))
    		{
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
    		return;
    	}
    	setM_Min_Waiting_Duration(value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }			    	   
    	return;
    }
    
    /**
     *  Returns the duration value. 
     * @return the duration value.
     * @throws OMRuntimeException
     */
    @Override
    public XsDuration getM_Min_Waiting_Duration() throws OMRuntimeException {
        final String METHOD = "getM_Min_Waiting_Duration";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        // Obtain the zero-based index of details of the field.
        int index = 38;
        XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(38); 
        if(value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        } else {
        // Milliseconds back to seconds, e.g. 120000 becomes 120.
        valueToReturn = (value==null)?null:new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
                    
        return valueToReturn;
    }

    /**
     * Sets the duration formatted in the XMLSchema representation
     * @param value the input duration value represented as an XML schema formatted string
     * @throws OMRuntimeException
     */
    @Override
    public void setM_Avg_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Avg_Total_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // Obtain the zero-based index of details of the field.
        int index = 39;
        if (value != null)
        {
            // If the length of the String is greater than the length 
            // of the column, then an exception must thrown.
            if (value.toString().length() > 64)
            {
                throw new StringTooLongException("Avg Total Duration (xs format)", value.toString());
            }

            // If necessary, verify that if the String were converted to
            // a byte array with a UTF-8 encoding then the result would not
            // be longer than the column in bytes.
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 64)
                    {
                        throw new StringTooLongException("Avg Total Duration (xs format)", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e)
                {
                    throw new OMRuntimeException(e);
                }
            }

            // Stored as a plain String; the getter wraps it in an XsString.
            mc.setFieldValue(39, value.toString());
        } else {
            // Since the new value is null, store an SQL null marker.
            mc.setFieldValue(39, new SQLNull(Types.VARCHAR));
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }
    
    /**
     * Method createM_Avg_Total_Duration_Xs_Format
     * Calls the setter method to set the value, only if the value is not null.
     * @param value
     * @throws OMRuntimeException
     */	
    @Override	
    public void createM_Avg_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException {
     	final String METHOD = "createM_Avg_Total_Duration_Xs_Format()";
       	if (logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    	}
    	
    	// Null leaves the field untouched; validation is done by the setter.
    	if (null == value)
    	{
    		if (logger.isLoggable(WsLevel.FINER))
    		{
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
    		return;
    	}
    	setM_Avg_Total_Duration_Xs_Format(value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }			    	   
    	return;
    }
    
    /**
     * Returns the duration formatted in the XMLSchema representation
     * @return the duration formatted in the XMLSchema representation
     * @throws OMRuntimeException
     */
    @Override
    public XsString getM_Avg_Total_Duration_Xs_Format() throws OMRuntimeException {
        final String METHOD = "getM_Avg_Total_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        // Obtain the zero-based index of details of the field.
        int index = 39;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(39); 
        if(value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        } else {
        valueToReturn = (value==null)?null:new XsString((String)value);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
                    
        return valueToReturn;
    }

    /**
     * Sets the duration formatted in the XMLSchema representation
     * @param value the input duration value represented as an XML schema formatted string
     * @throws OMRuntimeException
     */
    @Override
    public void setM_Sum_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Sum_Working_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // Obtain the zero-based index of details of the field.
        int index = 40;
        if (value != null)
        {
            // If the length of the String is greater than the length 
            // of the column, then an exception must thrown.
            if (value.toString().length() > 64)
            {
                throw new StringTooLongException("Sum Working Duration (xs format)", value.toString());
            }

            // If necessary, verify that if the String were converted to
            // a byte array with a UTF-8 encoding then the result would not
            // be longer than the column in bytes.
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 64)
                    {
                        throw new StringTooLongException("Sum Working Duration (xs format)", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e)
                {
                    throw new OMRuntimeException(e);
                }
            }

            // Stored as a plain String; the getter wraps it in an XsString.
            mc.setFieldValue(40, value.toString());
        } else {
            // Since the new value is null, store an SQL null marker.
            mc.setFieldValue(40, new SQLNull(Types.VARCHAR));
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }
    
    /**
     * Method createM_Sum_Working_Duration_Xs_Format
     * Calls the setter method to set the value, only if the value is not null.
     * @param value
     * @throws OMRuntimeException
     */	
    @Override	
    public void createM_Sum_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException {
     	final String METHOD = "createM_Sum_Working_Duration_Xs_Format()";
       	if (logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    	}
    	
    	// Null leaves the field untouched; validation is done by the setter.
    	if (null == value)
    	{
    		if (logger.isLoggable(WsLevel.FINER))
    		{
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
    		return;
    	}
    	setM_Sum_Working_Duration_Xs_Format(value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }			    	   
    	return;
    }
    
    /**
     * Returns the duration formatted in the XMLSchema representation
     * @return the duration formatted in the XMLSchema representation
     * @throws OMRuntimeException
     */
    @Override
    public XsString getM_Sum_Working_Duration_Xs_Format() throws OMRuntimeException {
        final String METHOD = "getM_Sum_Working_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        // Obtain the zero-based index of details of the field.
        int index = 40;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(40); 
        if(value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        } else {
        valueToReturn = (value==null)?null:new XsString((String)value);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
                    
        return valueToReturn;
    }

    /**
     * Sets the Aux Candidate Max Total Durations string, which may be at
     * most 4000 characters long.
     * @param value the input string value
     * @throws OMRuntimeException
     */
    @Override
    public void setM_Aux_Candidate_Max_Total_Durations(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Aux_Candidate_Max_Total_Durations";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // Obtain the zero-based index of details of the field.
        int index = 41;
        if (value != null)
        {
            // If the length of the String is greater than the length 
            // of the column, then an exception must thrown.
            if (value.toString().length() > 4000)
            {
                throw new StringTooLongException("Aux Candidate Max Total Durations", value.toString());
            }

            // If necessary, verify that if the String were converted to
            // a byte array with a UTF-8 encoding then the result would not
            // be longer than the column in bytes.
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 4000)
                    {
                        throw new StringTooLongException("Aux Candidate Max Total Durations", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e)
                {
                    throw new OMRuntimeException(e);
                }
            }

            mc.setFieldValue(41, value.toString());
        } else {
            // Since the new value is null, store an SQL null marker.
            mc.setFieldValue(41, new SQLNull(Types.VARCHAR));
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }
    
    /**
     * Method createM_Aux_Candidate_Max_Total_Durations
     * Calls the setter method to set the value, only if the value is not null.
     * @param value
     * @throws OMRuntimeException
     */	
    @Override	
    public void createM_Aux_Candidate_Max_Total_Durations(XsString value) throws OMRuntimeException {
     	final String METHOD = "createM_Aux_Candidate_Max_Total_Durations()";
       	if (logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    	}
    	
    	// Null leaves the field untouched; the 4000 limit is enforced by the setter.
    	if (null == value)
    	{
    		if (logger.isLoggable(WsLevel.FINER))
    		{
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
    		return;
    	}
    	setM_Aux_Candidate_Max_Total_Durations(value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }			    	   
    	return;
    }
    
}
