/*
 * Maps the metric fields of one task-definition record between XML-schema value types (XsString,
 * XsDecimal, XsDateTime) and numbered slots in a per-bean MonitorContext. Each setter checks its
 * value, converts it to a storage form and writes it to a fixed slot. A null value becomes an
 * SQLNull marker of the column's SQL type. Each create method returns early on null and otherwise
 * delegates to its setter. Each getter reads the slot back, turning SQLNull into null. The Latest
 * Audit Event datetime spans three slots (46 timestamp, 47 offset, 48 date), and its setter writes
 * all three together so they stay consistent.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Implementation of Task_Definition_Inline based on Alphablox persistence
 */
public class BeanTask_Definition_Inline extends BaseBeanTask_Definition_Inline
	implements Task_Definition_Inline {

    /**
     * The inherited beanCount is appended to the name passed to logp, so trace lines from
     * different bean instances can be told apart. The shared static logger below is still looked
     * up under the plain class name without the count.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline" + ":" + beanCount;

    /** Logger */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline",
                                               "com.ibm.wbimonitor.server.common.runtimeMessages");

    /** Mapping for "null" values in alphablox-type datestamp fields */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

    /** Monitor Context */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR",
                                                   "MCT_TSKDFNTNNLN_20100428000000",
                                                   BeanTask_Definition_Inline.fieldNames,
                                                   BeanTask_Definition_Inline.metricUsage,
                                                   BeanTask_Definition_Inline.metricTypes);

    @Override
    public XsString getM_Aux_Candidate_Max_Total_Durations()
	throws OMRuntimeException
    {
    	// Reads slot 41 as an XsString. The stored object is cast to String, so anything else
    	// stored there would fail with a ClassCastException.
    	final String METHOD = "getM_Aux_Candidate_Max_Total_Durations";
    	// Checking isLoggable first avoids building trace messages when FINER is off; every method
    	// here follows the same pattern.
    	if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");

	    int index = 41;
	    XsString valueToReturn = null;

	    Object value = mc.getFieldValue(41);

		// An explicit SQL NULL marker exits early with its own trace line. A slot holding Java
		// null also ends up returning null, through the conditional below.
		if ( value != null && value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,
            		        METHOD, "Exit -- value is null");
			return null;
		}

	    	//m_Aux_Candidate_Max_Total_Durations
		valueToReturn = (value == null) ? null : new XsString((String) value);

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,
	                    "Exit -- Return Value="+valueToReturn);

	       return valueToReturn;
    	}

    /**
     * Implementation of setM_StdDev_Working_Duration_Xs_Format method.
     * @param value
     * @throws OMRuntimeException
     */
    @Override
    public void setM_StdDev_Working_Duration_Xs_Format(XsString value)
	throws OMRuntimeException
    {
    	// Writes the StdDev Working Duration text to slot 42. Strings are capped at 256, and null
    	// is stored as a VARCHAR SQLNull.
    	final String METHOD = "setM_StdDev_Working_Duration_Xs_Format";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString " +
			" value: " + value);

	    int index = 42;

	    // A null value writes an SQLNull typed as VARCHAR rather than leaving the slot alone, so a
	    // setter call always overwrites any earlier value.
	    if (value != null)
	    {
		// Special handling for String Fields that are too long
    		 if ((value.toString().length() > 256))
    		 {
    		     // This first check counts Java chars, so a 257-character string is rejected
    		     // whatever the configuration says.
    		     throw(new StringTooLongException("StdDev Working Duration (xs format)",
    		     value.toString()));
    		 }

    		 // now check for length limitations on the serialized representation
    		 if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
    	            try {
    	                // When the configuration asks for it, the UTF-8 byte length is also
    	                // checked, because multibyte characters can pass the char check yet exceed
    	                // 256 bytes. For example, 200 copies of 'é' are 200 chars but 400 bytes,
    	                // and are rejected here.
    	                int length = value.toString().getBytes("UTF-8").length;
    	                if (length > 256) 
    	                	throw new StringTooLongException(
    	                			"StdDev Working Duration (xs format)", value.toString());
    	            } catch (UnsupportedEncodingException e) {
    	                // Java platforms are required to support UTF-8, so this wrapping only
    	                // satisfies the checked exception of getBytes.
    	                throw new OMRuntimeException(e);
    	            }
    		 }

    		// Only the plain String is stored; the getter for slot 42 wraps it back into a new
    		// XsString.
    		mc.setFieldValue(42, value.toString());
	    }
	    else
	    {
		  // Special handling for null value String Fields
		   mc.setFieldValue(42, new SQLNull(Types.VARCHAR));
	    }

		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                    "Exit");

    }

    /**
     * Implementation of createM_StdDev_Working_Duration_Xs_Format
     * method
     * @param value
     * @throws OMRuntimeException
     */
    @Override
    public void createM_StdDev_Working_Duration_Xs_Format(XsString value)
	throws OMRuntimeException
    {
    	// Create variant for slot 42. It differs from the setter only on null input.
    	final String METHOD = "createM_StdDev_Working_Duration_Xs_Format()";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString " +
			" value: " + value);

        // On null the slot is left untouched instead of receiving an SQLNull, so creating with
        // null never clears a value that is already there.
        if (value == null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                        "Exit - not create - value is null");

        	return;
        }

    	setM_StdDev_Working_Duration_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                    "Exit");

    }

    @Override
    public XsString getM_StdDev_Working_Duration_Xs_Format()
	throws OMRuntimeException
    {
    	// Reads slot 42 back as an XsString, mirroring the setter's String storage.
    	final String METHOD = "getM_StdDev_Working_Duration_Xs_Format";
    	if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");

	    int index = 42;
	    XsString valueToReturn = null;

	    Object value = mc.getFieldValue(42);

		if ( value != null && value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,
            		        METHOD, "Exit -- value is null");
			return null;
		}

	    	//m_StdDev_Working_Duration_Xs_Format
		valueToReturn = (value == null) ? null : new XsString((String) value);

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,
	                    "Exit -- Return Value="+valueToReturn);

	       return valueToReturn;
    	}

    /**
     * Implementation of setM_Aux_Candidate_Max_Working_Durations method.
     * @param value
     * @throws OMRuntimeException
     */
    @Override
    public void setM_Aux_Candidate_Max_Working_Durations(XsString value)
	throws OMRuntimeException
    {
    	// Writes the Aux Candidate Max Working Durations text to slot 43. It uses the same
    	// validation as the 256-limit setters, but with a 4000 limit for both the char count and
    	// the UTF-8 byte count.
    	final String METHOD = "setM_Aux_Candidate_Max_Working_Durations";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString " +
			" value: " + value);

	    int index = 43;

	    if (value != null)
	    {
		// Special handling for String Fields that are too long
    		 if ((value.toString().length() > 4000))
    		 {
    		     throw(new StringTooLongException("Aux Candidate Max Working Durations",
    		     value.toString()));
    		 }

    		 // now check for length limitations on the serialized representation
    		 if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
    	            try {
    	                // A 3000-char string containing 1200 two-byte characters is 4200 bytes, so
    	                // it passes the char check but fails here when the byte check is enabled.
    	                int length = value.toString().getBytes("UTF-8").length;
    	                if (length > 4000) 
    	                	throw new StringTooLongException(
    	                			"Aux Candidate Max Working Durations", value.toString());
    	            } catch (UnsupportedEncodingException e) {
    	                throw new OMRuntimeException(e);
    	            }
    		 }

    		// Slot 43 holds the raw String, read back by getM_Aux_Candidate_Max_Working_Durations.
    		mc.setFieldValue(43, value.toString());
	    }
	    else
	    {
		  // Special handling for null value String Fields
		   mc.setFieldValue(43, new SQLNull(Types.VARCHAR));
	    }

		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                    "Exit");

    }

    /**
     * Implementation of createM_Aux_Candidate_Max_Working_Durations
     * method
     * @param value
     * @throws OMRuntimeException
     */
    @Override
    public void createM_Aux_Candidate_Max_Working_Durations(XsString value)
	throws OMRuntimeException
    {
    	// As with the other create methods, null input leaves slot 43 unchanged and a non-null
    	// value goes through the setter's length checks.
    	final String METHOD = "createM_Aux_Candidate_Max_Working_Durations()";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString " +
			" value: " + value);

        if (value == null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                        "Exit - not create - value is null");

        	return;
        }

    	setM_Aux_Candidate_Max_Working_Durations(value);

		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                    "Exit");

    }

    @Override
    public XsString getM_Aux_Candidate_Max_Working_Durations()
	throws OMRuntimeException
    {
    	// Reads slot 43; both an SQLNull marker and Java null yield a null XsString.
    	final String METHOD = "getM_Aux_Candidate_Max_Working_Durations";
    	if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");

	    int index = 43;
	    XsString valueToReturn = null;

	    Object value = mc.getFieldValue(43);

		if ( value != null && value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,
            		        METHOD, "Exit -- value is null");
			return null;
		}

	    	//m_Aux_Candidate_Max_Working_Durations
		valueToReturn = (value == null) ? null : new XsString((String) value);

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,
	                    "Exit -- Return Value="+valueToReturn);

	       return valueToReturn;
    	}

    /**
     * Implementation of setM_Aux_Sum_Squares_Waiting_Duration method.
     * @param value
     * @throws OMRuntimeException
     */
    @Override
    public void setM_Aux_Sum_Squares_Waiting_Duration(XsDecimal value)
	throws OMRuntimeException
    {
    	// Stores a decimal aggregate in slot 44 as a Double. Null becomes an SQLNull typed DOUBLE.
    	final String METHOD = "setM_Aux_Sum_Squares_Waiting_Duration";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsDecimal " +
			" value: " + value);

	    int index = 44;

	    // The range check against XsDecimal.MAX and MIN runs before the conversion, so an
	    // out-of-range value throws NumberOutOfRangeException and the slot keeps its previous
	    // content.
	    if (value != null)
	    {
		// Special handling for numeric Fields that are outside of the range supported by
   	      	 // XsDecimal
		 if (value.greaterThan(XsDecimal.MAX).toBoolean() ||
		     value.lessThan(XsDecimal.MIN).toBoolean() )
		 {
		     throw(new NumberOutOfRangeException("Aux Sum Squares Waiting Duration", value.toString()));
		 }

    		// Conversion to double keeps only about 15 to 17 significant digits, so a decimal with
    		// more digits comes back rounded from the getter.
    		mc.setFieldValue(44, new Double(value.toDouble()));
	    }
	    else
	    {
		  // Special handling for null value numeric Fields
		   mc.setFieldValue(44, new SQLNull(Types.DOUBLE));
	    }

		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                    "Exit");

    }

    /**
     * Implementation of createM_Aux_Sum_Squares_Waiting_Duration
     * method
     * @param value
     * @throws OMRuntimeException
     */
    @Override
    public void createM_Aux_Sum_Squares_Waiting_Duration(XsDecimal value)
	throws OMRuntimeException
    {
    	// Null input returns without touching slot 44; otherwise the value goes through the
    	// setter's range check and double conversion.
    	final String METHOD = "createM_Aux_Sum_Squares_Waiting_Duration()";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsDecimal " +
			" value: " + value);

        if (value == null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                        "Exit - not create - value is null");

        	return;
        }

    	setM_Aux_Sum_Squares_Waiting_Duration(value);

		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                    "Exit");

    }

    @Override
    public XsDecimal getM_Aux_Sum_Squares_Waiting_Duration()
	throws OMRuntimeException
    {
    	// Reads slot 44. The stored object must be a Double, because it is unboxed with
    	// doubleValue before being rewrapped as an XsDecimal.
    	final String METHOD = "getM_Aux_Sum_Squares_Waiting_Duration";
    	if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");

	    int index = 44;
	    XsDecimal valueToReturn = null;

	    	    // An SQLNull marker in slot 44 returns null; a missing value returns null through
	    	    // the conditional below.
	    	    Object value = mc.getFieldValue(44);

	    // Special handling for null value numeric fields
		 if ( value != null && value instanceof SQLNull)
		 {
		 	if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,
	                        "Exit -- value is null");
	            return null;
		 }

	    	//m_Aux_Sum_Squares_Waiting_Duration
		valueToReturn = (value == null) ? null : new XsDecimal(((Double) value).doubleValue());

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,
	                    "Exit -- Return Value="+valueToReturn);

	       return valueToReturn;
    	}

    /**
     * Implementation of setM_StdDev_Total_Duration_Xs_Format method.
     * @param value
     * @throws OMRuntimeException
     */
    @Override
    public void setM_StdDev_Total_Duration_Xs_Format(XsString value)
	throws OMRuntimeException
    {
    	final String METHOD = "setM_StdDev_Total_Duration_Xs_Format";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString " +
			" value: " + value);

	    int index = 45;

	    if (value != null)
	    {
		// Special handling for String Fields that are too long
    		 if ((value.toString().length() > 256))
    		 {
    		     throw(new StringTooLongException("StdDev Total Duration (xs format)",
    		     value.toString()));
    		 }

    		 // now check for length limitations on the serialized representation
    		 if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
    	            try {
    	                int length = value.toString().getBytes("UTF-8").length;
    	                if (length > 256) 
    	                	throw new StringTooLongException(
    	                			"StdDev Total Duration (xs format)", value.toString());
    	            } catch (UnsupportedEncodingException e) {
    	                throw new OMRuntimeException(e);
    	            }
    		 }

    		mc.setFieldValue(45, value.toString());
	    }
	    else
	    {
		  // Special handling for null value String Fields
		   mc.setFieldValue(45, new SQLNull(Types.VARCHAR));
	    }

		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                    "Exit");

    }

    /**
     * Implementation of createM_StdDev_Total_Duration_Xs_Format
     * method
     * @param value
     * @throws OMRuntimeException
     */
    @Override
    public void createM_StdDev_Total_Duration_Xs_Format(XsString value)
	throws OMRuntimeException
    {
    	final String METHOD = "createM_StdDev_Total_Duration_Xs_Format()";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString " +
			" value: " + value);

        if (value == null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                        "Exit - not create - value is null");

        	return;
        }

    	setM_StdDev_Total_Duration_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                    "Exit");

    }

    @Override
    public XsString getM_StdDev_Total_Duration_Xs_Format()
	throws OMRuntimeException
    {
    	final String METHOD = "getM_StdDev_Total_Duration_Xs_Format";
    	if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");

	    int index = 45;
	    XsString valueToReturn = null;

	    Object value = mc.getFieldValue(45);

		if ( value != null && value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,
            		        METHOD, "Exit -- value is null");
			return null;
		}

	    	//m_StdDev_Total_Duration_Xs_Format
		valueToReturn = (value == null) ? null : new XsString((String) value);

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,
	                    "Exit -- Return Value="+valueToReturn);

	       return valueToReturn;
    	}

    /**
     * Implementation of setM_Latest_Audit_Event method.
     * @param value
     * @throws OMRuntimeException
     */
    @Override
    public void setM_Latest_Audit_Event(XsDateTime value)
	throws OMRuntimeException
    {
    	// Writes the Latest Audit Event across three slots: a TimestampZoned in 46, the timezone
    	// offset in minutes in 47, and a date value in 48.
    	final String METHOD = "setM_Latest_Audit_Event";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsDateTime " +
			" value: " + value);

	    int index = 46;

	    // All three slots are written on both branches, so a later read never sees a timestamp
	    // from one call paired with an offset from another.
	    if (value != null)
	    {

            // Store raw timestamp
            Timestamp ts = value.getTimestamp();

            // Determine offset
            if (value.isTimezoned().toBoolean()) {
                // The timezone is read as a day-time duration in milliseconds and then reduced to
                // whole minutes. For example, an offset of +05:30 is 19,800,000 ms, which gives
                // 330 minutes.
                long tzoffInMsec = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
                // Integer division truncates toward zero, so any seconds in the offset are
                // dropped; -00:30 becomes -30.
                long tzoffInMinutes = tzoffInMsec / (60 * 1000);

                // Store zoned timestamp and offset information
			    mc.setFieldValue(46, new TimestampZoned(ts, tzoffInMinutes));
	            // Slot 47 holds the same offset as the TimestampZoned in slot 46, as a separate
	            // BIGINT column.
	            mc.setFieldValue(47, new Long(tzoffInMinutes));
	        }
            else {
                // Store zoned timestamp with null offset information
			    mc.setFieldValue(46, new TimestampZoned(ts, null));
	            // With no timezone, the TimestampZoned carries a null offset and slot 47 gets a
	            // BIGINT SQLNull. The getter then rebuilds an XsDateTime without a timezone.
	            mc.setFieldValue(47, new SQLNull(Types.BIGINT));
	        }

        	// Store stamp auxiliary field
		    mc.setFieldValue(48, getAlphaBloxDateValue(ts.getTime()));
	    }
        else {
            // Store null zoned timestamp and offset information
			mc.setFieldValue(46, new SQLNull(Types.TIMESTAMP));
			// Slot 48 gets a clone of AB_NULL_DATE rather than the shared field itself, because
			// java.sql.Date is mutable and the stored instance must not alias it.
			mc.setFieldValue(47, new SQLNull(Types.BIGINT));

            // store AB_NULL into the stamp auxiliary field
            mc.setFieldValue(48, AB_NULL_DATE.clone());
        }

		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                    "Exit");

    }

    /**
     * Implementation of createM_Latest_Audit_Event
     * method
     * @param value
     * @throws OMRuntimeException
     */
    @Override
    public void createM_Latest_Audit_Event(XsDateTime value)
	throws OMRuntimeException
    {
    	// Unlike the other create methods, a null value here still writes slot 48, but slots 46
    	// and 47 are left unchanged.
    	final String METHOD = "createM_Latest_Audit_Event()";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsDateTime " +
			" value: " + value);

        if (value == null)
        {
          // For alphablox datestamps we store Alphablox' "null"
          // when the value is null

          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Setting AB_NULL - value is null");
          // Slot 48 receives the AB_NULL_DATE marker, again as a clone so the shared field is not
          // stored directly.
          mc.setFieldValue(48, AB_NULL_DATE.clone());

        	if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                        "Exit - not create - value is null");

        	return;
        }

    	// A non-null value goes through the full setter, which writes slots 46, 47 and 48
    	// together.
    	setM_Latest_Audit_Event(value);

		if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	                    "Exit");

    }

    @Override
    public XsDateTime getM_Latest_Audit_Event()
	throws OMRuntimeException
    {
    	// Rebuilds an XsDateTime from the TimestampZoned in slot 46. It reads only slot 46, so the
    	// offset comes from the TimestampZoned rather than from slot 47.
    	final String METHOD = "getM_Latest_Audit_Event";
    	if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");

	    int index = 46;
	    XsDateTime valueToReturn = null;

	    Object value = mc.getFieldValue(46);

		// An SQLNull marker returns null before the cast to TimestampZoned, which would otherwise
		// fail on it.
		if ( value != null && value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,
            		        METHOD, "Exit -- value is null");
			return null;
		}

	    	//m_Latest_Audit_Event
      	if (value != null && ((TimestampZoned) value).timestamp != null)
		{
          // The offset in minutes is turned back into a millisecond duration. For example, 330
          // gives 330·60·1000 = 19,800,000 ms, the +05:30 stored by the setter. A null offset
          // yields an XsDateTime with no timezone, and a TimestampZoned with a null timestamp
          // makes this method return null.
          Long tzinmins = ((TimestampZoned) value).timezoneOffsetInMinutes;
          if ( tzinmins != null)
		  	valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
		      		                       new XsDuration(((long) tzinmins.longValue()) *60*1000));
          else
		  	valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), null);
		}

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,
	                    "Exit -- Return Value="+valueToReturn);

	       return valueToReturn;
    	}

}
