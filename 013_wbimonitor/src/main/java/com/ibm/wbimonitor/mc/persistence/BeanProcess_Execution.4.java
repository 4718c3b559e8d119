/*
 * Persists one process-execution record's metrics in a MonitorContext, where each field lives in a
 * numbered slot (30 to 36 here) and each metric has a set, create and get method bound to that
 * slot. Setters check and convert the XML-schema value before writing. Day-time durations are
 * stored as a Long count of milliseconds, and strings as a plain String after length checks. A
 * null becomes an SQLNull tagged with the SQL column type. Getters read the slot back, map SQLNull
 * or an empty slot to null, and rebuild the XML-schema type; create methods skip a null instead of
 * writing SQLNull.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.sql.Types;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each instance owns its own MonitorContext, built from the two table identifiers and the static
 * fieldNames, metricUsage and metricTypes arrays, and every accessor below addresses it by a fixed
 * slot index. LOGGER_NAME appends beanCount so trace lines from different instances can be told
 * apart.
 */
public class BeanProcess_Execution extends BaseBeanProcess_Execution implements Process_Execution
{
    // file logging/tracing infrastructure 
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution:" + beanCount;
    /**
     * Shared by all instances; the second argument names the resource bundle for localized
     * messages, while the trace calls below pass the per-instance LOGGER_NAME as the source class.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    
    // create my monitor context
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PROCESSXCTN_20100428000000",
            BeanProcess_Execution.fieldNames, BeanProcess_Execution.metricUsage, BeanProcess_Execution.metricTypes);
    
    /**
     * A null argument returns without touching slot 30, so any earlier value survives; a non-null
     * one goes through setM_Waiting_Duration with all its checks and exceptions.
     */
    public void createM_Waiting_Duration(XsDuration value) 
throws OMRuntimeException
    {
        final String METHOD = "createM_Waiting_Duration()";

        // Each trace call sits behind isLoggable, so the message string is only concatenated when
        // FINER is enabled.
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + 
                        value);
        if (value == null)
        {
           
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_Waiting_Duration(value);

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Reads slot 30, which holds milliseconds, and returns the duration rebuilt from them.
     */
    public XsDuration getM_Waiting_Duration() 
throws OMRuntimeException
    {
		final String METHOD = "getM_Waiting_Duration";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry"); 
    	
    	// Must equal the index the waiting-duration setter writes to, or reads and writes would
    	// hit different columns.
    	final int index = 30;
    	XsDuration valueToReturn = null;
        // An explicit SQLNull marker means the field was set to null, while a plain null means the
        // slot was never filled; both cases end in a null return.
        Object value = mc.getFieldValue(index);

        // Was it set to null?
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

    	// The stored Long is milliseconds; dividing by 1000 as an XsDecimal keeps the fraction, so
    	// 90500 becomes 90.5 before it is wrapped in an XsDuration. A slot holding anything other
    	// than a Long fails the cast with ClassCastException.
    	valueToReturn = value == null ? null : new XsDuration(new XsDecimal(((java.lang.Long)value).longValue()).divide(new XsDecimal(1000L)));

    	if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	
        return valueToReturn;
    }
    /**
     * Writes slot 31. Only an xs day-time duration is accepted and stored as its millisecond
     * count, so PT1M30S becomes 90000. A duration with years or months, such as P1M, throws
     * IllegalArgumentException, and null writes an SQLNull typed BIGINT, which explicitly clears
     * the column.
     */
    public void setM_Working_Duration(XsDuration value) 
throws OMRuntimeException
    {
		final String METHOD = "setM_Working_Duration";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value); 

        int index = 31;
    	if (value != null && value.isDayTimeDuration().toBoolean())
    	{
			// stored as milliseconds
			this.mc.setFieldValue(index, new java.lang.Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    	}
    	else if (value != null && !value.isDayTimeDuration().toBoolean())
    	{
    		// A month or year has no fixed length in milliseconds, so such a value cannot go into
    		// this BIGINT slot; nothing is written before the throw.
    		throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
    	}
    	else
    	{
	        // Set value to null
	        this.mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));    		
    	}
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    	
    }

    /**
     * Null-skipping wrapper for slot 31: null leaves the slot unchanged, unlike
     * setM_Working_Duration(null), which stores SQLNull.
     */
    public void createM_Working_Duration(XsDuration value) 
throws OMRuntimeException
    {
        final String METHOD = "createM_Working_Duration()";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + 
                        value);
        if (value == null)
        {
           
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_Working_Duration(value);

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    public XsDuration getM_Working_Duration() 
throws OMRuntimeException
    {
		final String METHOD = "getM_Working_Duration";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry"); 
    	
    	// Must equal index 31 used by setM_Working_Duration.
    	final int index = 31;
    	XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(index);

        // Was it set to null?
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

    	// Same conversion as for waiting duration: a stored 1500 comes back as 1.5 before
    	// wrapping, and a never-written slot yields null.
    	valueToReturn = value == null ? null : new XsDuration(new XsDecimal(((java.lang.Long)value).longValue()).divide(new XsDecimal(1000L)));

    	if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	
        return valueToReturn;
    }

    /** Waiting Duration (xs format), String 64
	 */
    public void setM_Waiting_Duration_Xs_Format(XsString value)
    throws OMRuntimeException
    {
        final String METHOD = "setM_Waiting_Duration_Xs_Format";

        if (logger.isLoggable(Level.FINER))
           logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
	
        // Slot 32; the limit of 64 below applies to both the character count and, when enabled,
        // the UTF-8 byte count.
        int index=32;
    
        // Null takes the else branch and stores an SQLNull typed VARCHAR. A non-null value must
        // pass every length check before anything is written, so a rejected value leaves the
        // slot's previous content in place.
        if (value!=null)
        {
	           // check for overflow
	           if (value.toString().length() > 64)
	              throw new StringTooLongException("Waiting Duration (xs format)",value.toString());
    
	           // Check the length of the value when serialized to UTF-8
	           if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
	           {
	              // Character count and UTF-8 byte count differ for non-ASCII text. For example,
	              // 40 two-byte characters pass the 64-character check but make 80 bytes, and they
	              // are rejected here only when the error-handling configuration enables the
	              // serialized-length check.
	              try
	              {
	                 int serializedLength = value.toString().getBytes("UTF-8").length;
	                 if (serializedLength > 64)
	                    throw new StringTooLongException("Waiting Duration (xs format)",value.toString());
	              }
	              catch (java.io.UnsupportedEncodingException e)
	              {
	                 // getBytes with a charset name declares the checked
	                 // UnsupportedEncodingException; it is rethrown wrapped in OMRuntimeException,
	                 // which this method declares.
	                 throw new OMRuntimeException(e);
	              }
	           }
	          // Stored as a plain String; the matching getter casts it back and wraps it in
	          // XsString.
	          this.mc.setFieldValue(index, value.toString());
        }
        else
           this.mc.setFieldValue(index, new SQLNull(Types.VARCHAR));

        if (logger.isLoggable(Level.FINER))
           logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    
    }

    /**
     * A null argument leaves slot 32 as it was; any other value gets the full length validation of
     * the setter.
     */
    public void createM_Waiting_Duration_Xs_Format(XsString value) 
throws OMRuntimeException
    {
        final String METHOD = "createM_Waiting_Duration_Xs_Format()";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + 
                        value);
        if (value == null)
        {
           
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_Waiting_Duration_Xs_Format(value);

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    public XsString getM_Waiting_Duration_Xs_Format() 
throws OMRuntimeException
    {
		final String METHOD = "getM_Waiting_Duration_Xs_Format";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry"); 
    	
    	final int index = 32;
    	XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);

        // Was it set to null?
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

    	// Casts the stored String back into an XsString; a value other than a String in slot 32
    	// fails the cast.
    	valueToReturn = value == null ? null : new XsString((String)value);

    	if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	
        return valueToReturn;
    }

    /** Working Duration (xs format), String 64
	 */
    public void setM_Working_Duration_Xs_Format(XsString value)
    throws OMRuntimeException
    {
        final String METHOD = "setM_Working_Duration_Xs_Format";

        if (logger.isLoggable(Level.FINER))
           logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
	
        // Slot 33, with the same 64-character check and optional 64-byte UTF-8 check as the
        // waiting-duration format setter.
        int index=33;
    
        if (value!=null)
        {
	           // check for overflow
	           if (value.toString().length() > 64)
	              throw new StringTooLongException("Working Duration (xs format)",value.toString());
    
	           // Check the length of the value when serialized to UTF-8
	           if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
	           {
	              try
	              {
	                 int serializedLength = value.toString().getBytes("UTF-8").length;
	                 if (serializedLength > 64)
	                    throw new StringTooLongException("Working Duration (xs format)",value.toString());
	              }
	              catch (java.io.UnsupportedEncodingException e)
	              {
	                 throw new OMRuntimeException(e);
	              }
	           }
	          // Reached only after both length checks pass, so an oversized value never replaces
	          // what slot 33 already holds.
	          this.mc.setFieldValue(index, value.toString());
        }
        else
           this.mc.setFieldValue(index, new SQLNull(Types.VARCHAR));

        if (logger.isLoggable(Level.FINER))
           logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    
    }

    /**
     * A null argument leaves slot 33 untouched instead of clearing it to SQLNull.
     */
    public void createM_Working_Duration_Xs_Format(XsString value) 
throws OMRuntimeException
    {
        final String METHOD = "createM_Working_Duration_Xs_Format()";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + 
                        value);
        if (value == null)
        {
           
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_Working_Duration_Xs_Format(value);

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    public XsString getM_Working_Duration_Xs_Format() 
throws OMRuntimeException
    {
		final String METHOD = "getM_Working_Duration_Xs_Format";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry"); 
    	
    	// Must equal index 33 used by setM_Working_Duration_Xs_Format.
    	final int index = 33;
    	XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);

        // Was it set to null?
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

    	valueToReturn = value == null ? null : new XsString((String)value);

    	if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	
        return valueToReturn;
    }

    /** Aux: Saved Waiting Duration, BIGINT 
	 */
    public void setM_Aux_Saved_Waiting_Duration(XsDuration value)
    throws OMRuntimeException
    {
        final String METHOD = "setM_Aux_Saved_Waiting_Duration";

        if (logger.isLoggable(Level.FINER))
           logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
	
        // Slot 34, a BIGINT holding milliseconds, with the same acceptance rules as the other
        // duration setters: day-time values are stored, year or month values throw, and null
        // stores SQLNull.
        int index=34;
    
        if (value!=null && value.isDayTimeDuration().toBoolean())
        {
           // stored as milliseconds
           this.mc.setFieldValue(index, new java.lang.Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        }
        else if (value != null && !value.isDayTimeDuration().toBoolean())
        {
           throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
        }
        else
        {
           // Set value to null
           this.mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }

        if (logger.isLoggable(Level.FINER))
           logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    
    }

    /**
     * A null argument returns early, so a saved waiting duration already in slot 34 is kept.
     */
    public void createM_Aux_Saved_Waiting_Duration(XsDuration value) 
throws OMRuntimeException
    {
        final String METHOD = "createM_Aux_Saved_Waiting_Duration()";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + 
                        value);
        if (value == null)
        {
           
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_Aux_Saved_Waiting_Duration(value);

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    public XsDuration getM_Aux_Saved_Waiting_Duration() 
throws OMRuntimeException
    {
		final String METHOD = "getM_Aux_Saved_Waiting_Duration";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry"); 
    	
    	final int index = 34;
    	XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(index);

        // Was it set to null?
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

    	// Milliseconds back to a decimal count divided by 1000; for example, a stored 2250 becomes
    	// 2.25.
    	valueToReturn = value == null ? null : new XsDuration(new XsDecimal(((java.lang.Long)value).longValue()).divide(new XsDecimal(1000L)));

    	if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	
        return valueToReturn;
    }

    /** 
     * Aux: Saved Working Duration, BIGINT 	
	 */
    public void setM_Aux_Saved_Working_Duration(XsDuration value)
    throws OMRuntimeException
    {
        final String METHOD = "setM_Aux_Saved_Working_Duration";

        if (logger.isLoggable(Level.FINER))
           logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
	
        // Slot 35, stored the same way as slot 34: a Long of milliseconds, or an SQLNull typed
        // BIGINT for null.
        int index=35;
    
        if (value!=null && value.isDayTimeDuration().toBoolean())
        {
           // stored as milliseconds
           this.mc.setFieldValue(index, new java.lang.Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        }
        else if (value != null && !value.isDayTimeDuration().toBoolean())
        {
           // Thrown before any write, so slot 35 keeps its previous content when a year or month
           // duration is passed.
           throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
        }
        else
        {
           // Set value to null
           this.mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }

        if (logger.isLoggable(Level.FINER))
           logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    
    }

    /**
     * A null argument returns early, so slot 35 keeps whatever saved working duration it held.
     */
    public void createM_Aux_Saved_Working_Duration(XsDuration value) 
throws OMRuntimeException
    {
        final String METHOD = "createM_Aux_Saved_Working_Duration()";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + 
                        value);
        if (value == null)
        {
           
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_Aux_Saved_Working_Duration(value);

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    public XsDuration getM_Aux_Saved_Working_Duration() 
throws OMRuntimeException
    {
		final String METHOD = "getM_Aux_Saved_Working_Duration";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry"); 
    	
    	final int index = 35;
    	XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(index);

        // Was it set to null?
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

    	// Reverses the setter's millisecond storage; PT1M30S saved as 90000 reads back as 90.
    	valueToReturn = value == null ? null : new XsDuration(new XsDecimal(((java.lang.Long)value).longValue()).divide(new XsDecimal(1000L)));

    	if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	
        return valueToReturn;
    }

    /** State, String 256
	 */
    public void setM_State(XsString value)
    throws OMRuntimeException
    {
        final String METHOD = "setM_State";

        if (logger.isLoggable(Level.FINER))
           logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
	
        // Slot 36 is non-nullable: a null throws NullInNonNullableFieldException before any length
        // check or write, so this setter does not store SQLNull for it.
        int index=36;
    
        if (value==null)
           throw new NullInNonNullableFieldException();
    
        if (value!=null)
        {
	           // check for overflow
	           if (value.toString().length() > 256)
	              throw new StringTooLongException("State",value.toString());
    
	           // Check the length of the value when serialized to UTF-8
	           if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
	           {
	              // The 256 limit applies to the UTF-8 byte count as well when the check is
	              // enabled. For example, 200 three-byte characters pass the character check but
	              // make 600 bytes and are rejected.
	              try
	              {
	                 int serializedLength = value.toString().getBytes("UTF-8").length;
	                 if (serializedLength > 256)
	                    throw new StringTooLongException("State",value.toString());
	              }
	              catch (java.io.UnsupportedEncodingException e)
	              {
	                 throw new OMRuntimeException(e);
	              }
	           }
	          this.mc.setFieldValue(index, value.toString());
        }
        else
           this.mc.setFieldValue(index, new SQLNull(Types.VARCHAR));

        if (logger.isLoggable(Level.FINER))
           logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    
    }

    /**
     * A null returns quietly here instead of reaching setM_State, so it avoids
     * NullInNonNullableFieldException and leaves slot 36 as it was.
     */
    public void createM_State(XsString value) 
throws OMRuntimeException
    {
        final String METHOD = "createM_State()";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + 
                        value);
        if (value == null)
        {
           
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_State(value);

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    public XsString getM_State() 
throws OMRuntimeException
    {
		final String METHOD = "getM_State";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry"); 
    	
    	// Even though the setter refuses null, this getter can still return null when slot 36 was
    	// never written or holds SQLNull.
    	final int index = 36;
    	XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);

        // Was it set to null?
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

    	valueToReturn = value == null ? null : new XsString((String)value);

    	if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    	
        return valueToReturn;
    }

}
