/*
 * Maps typed values onto numbered fields of one monitoring context, held in a MonitorContext, and
 * converts them back on read. A date-time value is spread over fields 65, 66 and 67. Several
 * boolean flags go to fields 68 to 74, each stored as a Long of 1 or 0. Each create method logs
 * and then passes its value to the matching set method. Getters turn an SQLNull placeholder back
 * into a Java null, while a field that was never written reads as null for the date-time and as
 * false for the flags.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanMortgage_Lending_BAM_MC;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Implementation of Mortgage_Lending_BAM_MC.
 */
 
 public class BeanMortgage_Lending_BAM_MC extends BaseBeanMortgage_Lending_BAM_MC implements Mortgage_Lending_BAM_MC 
 {
    /* Logger name for this bean instance */
    private String LOGGER_NAME = "com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC:" + beanCount;
    /**
     * Shared by all instances and tied to the runtime message bundle; each call passes the
     * per-instance LOGGER_NAME as the source class, so trace output can tell bean instances apart.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC","com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    
    /**
     * Worked out once, when the instance is built, from the default time zone at that moment, in
     * milliseconds (for example 7200000 for UTC+2); a daylight saving change after construction is
     * not picked up by this instance.
     */
    final int OFFSET = TimeZone.getDefault().getOffset(System.currentTimeMillis());

    /**
     * Every field read and write in this class goes through this object by field number;
     * fieldNames, metricUsage and metricTypes are not declared in this class, so they come from a
     * supertype and must line up with the numbers used here.
     */
    private MonitorContext mc = new MonitorContext("MORTGAGELENDINGBAM", "MCT_MRTGGLNDNGB_20070503100800", fieldNames, metricUsage, metricTypes);


    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#setM_Aux_Ready_for_Shipping_Start_Time(XsDateTime)
     */
    public void setM_Aux_Ready_for_Shipping_Start_Time(XsDateTime value) throws OMRuntimeException
    {
        // Used only as the method label in trace records.
        String methodName =  "setM_Aux_Ready_for_Shipping_Start_Time";
    	if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value);
        }
    	int fieldNumber = 65;
        if (value != null)
        {
            /* Three fields are stored:
             *  65: the timestamp together with its timezone offset in minutes (null if none)
             *  66: the timezone offset in minutes, only when the value is zoned
             *  67: the timestamp adjusted by the local timezone offset
             */
            Timestamp timestamp = value.getTimestamp( );
            // A value with no time zone yields null here, and that null is carried into field 65
            // and the offset below.
            XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration( );
            // Converts the zone's day-time duration from milliseconds to whole minutes with
            // integer division, so +05:30 becomes 19800000 / 60000 = 330 and any seconds part is
            // dropped.
            Long timezoneOffset = (timezoneAsXsDuration != null) ? Long.valueOf(timezoneAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong() / 60000l) : null;
            // Field 65 always gets a TimestampZoned wrapper for a non-null input, even when the
            // offset is null; the getter relies on this type when it casts.
            mc.setFieldValue(65, new TimestampZoned(timestamp, timezoneOffset));
            // The offset column is filled only when the value reports itself as zoned; otherwise a
            // BIGINT-typed null is written so that the column is still bound with its SQL type.
            if (value.isTimezoned().toBoolean()) 
                mc.setFieldValue( 66, timezoneOffset);
            else
                mc.setFieldValue(66, new SQLNull( Types.BIGINT));
            // Field 67 receives the timestamp that getTimestamp computes from the local offset
            // taken at construction, so two instances built on either side of a daylight saving
            // change can store different values for the same input.
            mc.setFieldValue( 67, value.getTimestamp( OFFSET ));
        }
        else 
        {
            // A null input clears all three fields with nulls typed TIMESTAMP, BIGINT and DATE,
            // one for each column, rather than leaving values from an earlier call in place.
            mc.setFieldValue(65, new SQLNull( Types.TIMESTAMP));
            mc.setFieldValue(66, new SQLNull( Types.BIGINT));
            mc.setFieldValue(67, new SQLNull( Types.DATE));
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#createM_Aux_Ready_for_Shipping_Start_Time(XsDateTime)
     */
    public void createM_Aux_Ready_for_Shipping_Start_Time(XsDateTime value) throws OMRuntimeException
    {
        String methodName = "createM_Aux_Ready_for_Shipping_Start_Time()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value);
        }
        // Unlike the set method, create ignores null and returns early, so a null here leaves
        // fields 65 to 67 untouched instead of clearing them.
        if (value == null) 
            {
                if (logger.isLoggable(WsLevel.FINER))
                {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
                }
                return; 
            }
        // Delegates so that create and set store the value in exactly the same way.
        setM_Aux_Ready_for_Shipping_Start_Time (value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#getM_Aux_Ready_for_Shipping_Start_Time()
     */
    public XsDateTime getM_Aux_Ready_for_Shipping_Start_Time() throws OMRuntimeException
    {
        String methodName = "getM_Aux_Ready_for_Shipping_Start_Time";
    	if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 65;
        XsDateTime valueToReturn = null;
    	// Only field 65 is read back; the separate offset in 66 and the adjusted timestamp in 67
    	// play no part in rebuilding the value.
    	Object value = mc.getFieldValue(65);
        // An SQLNull marks a field that was set to null on purpose, and it returns null before any
        // cast is tried.
        if (value != null && (value instanceof SQLNull)) 
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
            }
            return null;
        }
        else if (value != null && ((TimestampZoned)value).timestamp != null)
        {
            // The cast assumes that any non-null, non-SQLNull value in field 65 is a
            // TimestampZoned, which matches what the set method writes; anything else would throw
            // ClassCastException.
            Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
            // The stored minutes are turned back into milliseconds for the duration, so 330
            // becomes 330 * 60000 = 19800000; with no offset the result is built without a time
            // zone.
            if (timezoneOffsetInMinutes!=null)
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                               new XsDuration((timezoneOffsetInMinutes.longValue())*60000l));
            else
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                               null);
        }
        // A field that was never written (null) or a wrapper holding a null timestamp leaves
        // valueToReturn as null, so both cases also return null.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#setLastEvaluationT_Loan_Setup_Start(XsBoolean)
     */
    public void setLastEvaluationT_Loan_Setup_Start(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "setLastEvaluationT_Loan_Setup_Start()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 68;
        if (value != null)
        {
        	// True is stored as 1 and false as 0 in a Long, to fit the BIGINT column.
        	mc.setFieldValue(68, new Long( value.toBoolean() ? 1 : 0));
        }
        else 
        {
            // A null flag is stored as a BIGINT-typed SQL null rather than as false, so the getter
            // can tell "unset on purpose" apart from false.
            mc.setFieldValue(68, new SQLNull( Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#createLastEvaluationT_Loan_Setup_Start(XsBoolean)
     */
    public void createLastEvaluationT_Loan_Setup_Start(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "createLastEvaluationT_Loan_Setup_Start()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
        // Unlike the date-time create, this passes null straight through, so a null argument
        // clears field 68.
        setLastEvaluationT_Loan_Setup_Start (value);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#getLastEvaluationT_Loan_Setup_Start()
     */
    public XsBoolean getLastEvaluationT_Loan_Setup_Start() throws OMRuntimeException
    {
        String methodName = "getLastEvaluationT_Loan_Setup_Start()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 68;
    	// Reads the raw stored object, which can be null (never written), an SQLNull, or the Long
    	// written by the setter.
    	Object value = mc.getFieldValue(68);
        if (value != null && (value instanceof SQLNull)) 
        {
            // Returns without the exit trace record, so FINEST traces show an entry with no
            // matching exit for an explicitly null flag.
            return null;
        }
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    	// A field that was never written reads as false, not null; a stored Long is true only when
    	// it equals 1, so any other number reads as false.
    	return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#setLastEvaluationT_Closing_Start(XsBoolean)
     */
    public void setLastEvaluationT_Closing_Start(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "setLastEvaluationT_Closing_Start()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 69;
        if (value != null)
        {
        	// Field 69 follows the same 1/0 Long encoding as field 68.
        	mc.setFieldValue(69, new Long( value.toBoolean() ? 1 : 0));
        }
        else 
        {
            // A BIGINT-typed null keeps an explicit null apart from false for the getter.
            mc.setFieldValue(69, new SQLNull( Types.BIGINT));
        }
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#createLastEvaluationT_Closing_Start(XsBoolean)
     */
    public void createLastEvaluationT_Closing_Start(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "createLastEvaluationT_Closing_Start()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
        // Passes null through, so create with null clears field 69.
        setLastEvaluationT_Closing_Start (value);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#getLastEvaluationT_Closing_Start()
     */
    public XsBoolean getLastEvaluationT_Closing_Start() throws OMRuntimeException
    {
        String methodName = "getLastEvaluationT_Closing_Start()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 69;
    	// Field 69 may hold null, an SQLNull or a Long.
    	Object value = mc.getFieldValue(69);
        if (value != null && (value instanceof SQLNull)) 
        {
            // An explicit null comes back as null and skips the exit trace.
            return null;
        }
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    	// Never written reads as false; a stored Long of 1 reads as true and anything else as
    	// false.
    	return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#setLastEvaluationT_Lending_Process_Duration_Recorded(XsBoolean)
     */
    public void setLastEvaluationT_Lending_Process_Duration_Recorded(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "setLastEvaluationT_Lending_Process_Duration_Recorded()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 70;
        if (value != null)
        {
        	// Field 70 stores true as 1 and false as 0.
        	mc.setFieldValue(70, new Long( value.toBoolean() ? 1 : 0));
        }
        else 
        {
            // A null input becomes a BIGINT-typed null, not false.
            mc.setFieldValue(70, new SQLNull( Types.BIGINT));
        }
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#createLastEvaluationT_Lending_Process_Duration_Recorded(XsBoolean)
     */
    public void createLastEvaluationT_Lending_Process_Duration_Recorded(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "createLastEvaluationT_Lending_Process_Duration_Recorded()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
        // No null check here, so a null argument clears field 70.
        setLastEvaluationT_Lending_Process_Duration_Recorded (value);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#getLastEvaluationT_Lending_Process_Duration_Recorded()
     */
    public XsBoolean getLastEvaluationT_Lending_Process_Duration_Recorded() throws OMRuntimeException
    {
        String methodName = "getLastEvaluationT_Lending_Process_Duration_Recorded()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 70;
    	// Field 70 may hold null, an SQLNull or a Long.
    	Object value = mc.getFieldValue(70);
        if (value != null && (value instanceof SQLNull)) 
        {
            // Explicit null returns null before the exit trace is written.
            return null;
        }
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    	// Never written gives false; only a stored value of 1 gives true.
    	return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#setLastEvaluationT_Processor_Validator_Underwriting_Start(XsBoolean)
     */
    public void setLastEvaluationT_Processor_Validator_Underwriting_Start(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "setLastEvaluationT_Processor_Validator_Underwriting_Start()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 71;
        if (value != null)
        {
        	// Field 71 uses the same 1/0 Long encoding.
        	mc.setFieldValue(71, new Long( value.toBoolean() ? 1 : 0));
        }
        else 
        {
            // A null input is kept as a typed SQL null so that it reads back as null, not false.
            mc.setFieldValue(71, new SQLNull( Types.BIGINT));
        }
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#createLastEvaluationT_Processor_Validator_Underwriting_Start(XsBoolean)
     */
    public void createLastEvaluationT_Processor_Validator_Underwriting_Start(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "createLastEvaluationT_Processor_Validator_Underwriting_Start()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
        // Passes null on, so a null argument clears field 71.
        setLastEvaluationT_Processor_Validator_Underwriting_Start (value);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#getLastEvaluationT_Processor_Validator_Underwriting_Start()
     */
    public XsBoolean getLastEvaluationT_Processor_Validator_Underwriting_Start() throws OMRuntimeException
    {
        String methodName = "getLastEvaluationT_Processor_Validator_Underwriting_Start()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 71;
    	// Field 71 may hold null, an SQLNull or a Long.
    	Object value = mc.getFieldValue(71);
        if (value != null && (value instanceof SQLNull)) 
        {
            // Explicit null returns early, with no exit trace.
            return null;
        }
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    	// A field that was never written is reported as false; only a stored 1 maps to true.
    	return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#setLastEvaluationT_Funding_Start(XsBoolean)
     */
    public void setLastEvaluationT_Funding_Start(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "setLastEvaluationT_Funding_Start()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 72;
        if (value != null)
        {
        	// Field 72 stores the flag as a Long of 1 or 0.
        	mc.setFieldValue(72, new Long( value.toBoolean() ? 1 : 0));
        }
        else 
        {
            // A null input becomes a BIGINT-typed null, which reads back as null rather than
            // false.
            mc.setFieldValue(72, new SQLNull( Types.BIGINT));
        }
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#createLastEvaluationT_Funding_Start(XsBoolean)
     */
    public void createLastEvaluationT_Funding_Start(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "createLastEvaluationT_Funding_Start()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
        // No null check, so a null argument clears field 72.
        setLastEvaluationT_Funding_Start (value);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#getLastEvaluationT_Funding_Start()
     */
    public XsBoolean getLastEvaluationT_Funding_Start() throws OMRuntimeException
    {
        String methodName = "getLastEvaluationT_Funding_Start()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 72;
    	// Field 72 may hold null, an SQLNull or a Long.
    	Object value = mc.getFieldValue(72);
        if (value != null && (value instanceof SQLNull)) 
        {
            // Explicit null returns before the exit trace.
            return null;
        }
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    	// Never written reads as false; a stored 1 reads as true and any other number as false.
    	return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#setLastEvaluationT_Post_Closing_Start(XsBoolean)
     */
    public void setLastEvaluationT_Post_Closing_Start(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "setLastEvaluationT_Post_Closing_Start()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 73;
        if (value != null)
        {
        	// Field 73 uses the 1/0 Long encoding.
        	mc.setFieldValue(73, new Long( value.toBoolean() ? 1 : 0));
        }
        else 
        {
            // A null input is stored as a typed SQL null so the getter returns null for it.
            mc.setFieldValue(73, new SQLNull( Types.BIGINT));
        }
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#createLastEvaluationT_Post_Closing_Start(XsBoolean)
     */
    public void createLastEvaluationT_Post_Closing_Start(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "createLastEvaluationT_Post_Closing_Start()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
        // Null is passed through, so it clears field 73.
        setLastEvaluationT_Post_Closing_Start (value);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#getLastEvaluationT_Post_Closing_Start()
     */
    public XsBoolean getLastEvaluationT_Post_Closing_Start() throws OMRuntimeException
    {
        String methodName = "getLastEvaluationT_Post_Closing_Start()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 73;
    	// Field 73 may hold null, an SQLNull or a Long.
    	Object value = mc.getFieldValue(73);
        if (value != null && (value instanceof SQLNull)) 
        {
            // Explicit null returns null and skips the exit trace.
            return null;
        }
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    	// Never written gives false; only a stored value of 1 gives true.
    	return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#setLastEvaluationT_Shipping_Start(XsBoolean)
     */
    public void setLastEvaluationT_Shipping_Start(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "setLastEvaluationT_Shipping_Start()";
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
    	int fieldNumber = 74;
        if (value != null)
        {
        	// Field 74 stores the flag as 1 or 0 in a Long, like fields 68 to 73.
        	mc.setFieldValue(74, new Long( value.toBoolean() ? 1 : 0));
        }
        else 
        {
            // A null input becomes a BIGINT-typed SQL null rather than false.
            mc.setFieldValue(74, new SQLNull( Types.BIGINT));
        }
    	if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

    /**
     * @see com.ibm.wbimonitor.mc.persistence.Mortgage_Lending_BAM_MC#createLastEvaluationT_Shipping_Start(XsBoolean)
     */
    public void createLastEvaluationT_Shipping_Start(XsBoolean value) throws OMRuntimeException
    {
        String methodName = "createLastEvaluationT_Shipping_Start()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Entry");
        }
        // Passes null through unchanged, so create with null clears field 74 instead of being
        // skipped.
        setLastEvaluationT_Shipping_Start (value);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "Exit");
        }
    }

}
