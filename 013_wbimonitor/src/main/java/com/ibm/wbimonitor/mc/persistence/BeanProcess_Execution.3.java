/*
 * Maps typed XML-schema values for one process-execution bean onto indexed fields of a
 * MonitorContext and back. Metrics are handled by set, create and get methods. A setter validates
 * a value, converts it to a storage form (Long, String, TimestampZoned, or an SQLNull tagged with
 * a JDBC type) and writes it at a fixed index. A create method skips null input and otherwise
 * delegates to the setter, and a getter reads the same index and rebuilds the typed value. The
 * last-event timestamp spans three consecutive indexes (zoned timestamp, offset in minutes, and a
 * java.sql.Date from getAlphaBloxDateValue), so setters, create methods and getters must agree on
 * every index number.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanProcess_Execution extends BaseBeanProcess_Execution implements Process_Execution
{
    /**
     * Per-instance source-class name passed to logp, with beanCount appended so that trace lines
     * from different bean instances can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution:" + beanCount;
    /**
     * Shared by all instances, with messages resolved against the runtimeMessages bundle. Each
     * method checks isLoggable(FINER) before building its message, so the string concatenation
     * costs nothing when tracing is off.
     */
    private static Logger logger =
        Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution",
                         "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Placeholder stored in a date companion field when a timestamp is absent. It is built from
     * TERMINATION_NULL's millisecond value, and every store clones it so that no field holds this
     * mutable java.sql.Date instance itself.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
    /**
     * Backing store for every metric below, read and written by integer index. Each index used in
     * this class must match the position of that metric in fieldNames, metricUsage and metricTypes
     * for the schema and table named here.
     */
    private MonitorContext mc = new MonitorContext( "GLOBAL_PROCESS_MONITOR",
                                      "MCT_PROCESSXCTN_20100428000000",
                                      BeanProcess_Execution.fieldNames,
                                      BeanProcess_Execution.metricUsage,
                                      BeanProcess_Execution.metricTypes);

    /**
     * A null value is not simply ignored: the date field at index 22 is reset to the placeholder,
     * while the timestamp field itself is left as it was. A non-null value is passed to
     * setM_State_Timestamp.
     */
    public void createM_State_Timestamp(XsDateTime value) throws OMRuntimeException
    {
        final String METHOD = "createM_State_Timestamp()";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsDateTime  value: " + value);
        }

        if ( null == value )
        {
            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }

            // A clone is stored so that later changes to the stored Date cannot alter AB_NULL_DATE
            // or any other field built from it.
            mc.setFieldValue(22, AB_NULL_DATE.clone());  // reset ab date to null

            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }

            return;
        }

        setM_State_Timestamp(value);

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Reads the TimestampZoned at index 20 and rebuilds an XsDateTime from its epoch milliseconds.
     * A timezone is attached only when an offset was stored with the timestamp.
     */
    public XsDateTime getM_State_Timestamp() throws OMRuntimeException
    {
        final String METHOD = "getM_State_Timestamp";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 20;

        XsDateTime valueToReturn = null;
        Object value = mc.getFieldValue(index);

        // An SQLNull means the field was explicitly set to null. A Java null, meaning the field
        // was never set, falls through instead and also yields null, because the next check fails.
        if (null != value && value instanceof SQLNull)
        {
            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }

            return null;
        }

        // A TimestampZoned whose timestamp is null also leaves valueToReturn as null.
        if (null != value && null != ((TimestampZoned)value).timestamp )
        {
            // The offset is held in minutes, and multiplying by 60000 reverses the division done
            // when it was stored. For example, 120 minutes becomes 7,200,000.
            Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
            if (null != timezoneOffsetInMinutes)
            {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                               new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L));
            }
            else
            {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }  // End of getM_State_Timestamp()

    /**
     * Stores the boolean as a Long, 1 for true and 0 for false, at index 23. A null argument
     * throws NullInNonNullableFieldException, so this field cannot be set to null through this
     * method.
     */
    public void setM_Has_Ended(XsBoolean value) throws OMRuntimeException
    {
        final String METHOD = "setM_Has_Ended";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsBoolean  value: " + value);
        }

        final int index = 23;

        if (null == value){throw new NullInNonNullableFieldException();} // illegal argument;

        if (null != value)
        {
            mc.setFieldValue(index, new Long(value.toBoolean() ? 1 : 0));
        }
        else
        {
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
        }

    }  // End of setM_Has_Ended(XsBoolean value)

    /**
     * Null input returns early and leaves index 23 unchanged. As a result, the
     * NullInNonNullableFieldException in setM_Has_Ended is never raised through this path.
     */
    public void createM_Has_Ended(XsBoolean value) throws OMRuntimeException
    {
        final String METHOD = "createM_Has_Ended()";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsBoolean  value: " + value);
        }

        if ( null == value )
        {
            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Has_Ended(value);

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Converts the stored Long back to XsBoolean. Only an exact 1 maps to true, and any other
     * Long, including 0, maps to false.
     */
    public XsBoolean getM_Has_Ended() throws OMRuntimeException
    {
        final String METHOD = "getM_Has_Ended";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 23;

        XsBoolean valueToReturn = null;
        Object value = mc.getFieldValue(index);

        if (null != value && value instanceof SQLNull)
        {
            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }

            return null;
        }

        // The cast assumes the field holds a Long, which is the form setM_Has_Ended writes.
        valueToReturn = (null == value) ? null : new XsBoolean(((Long)value).longValue() == 1L);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }  // End of getM_Has_Ended()

    /**
     * Writes three fields together: index 24 holds the TimestampZoned, 25 the offset in minutes or
     * an SQLNull, and 26 the date from getAlphaBloxDateValue. After this call, all three describe
     * the same value or are all empty.
     */
    public void setM_Aux_Last_Event_Timestamp(XsDateTime value) throws OMRuntimeException
    {
        final String METHOD = "setM_Aux_Last_Event_Timestamp";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsDateTime  value: " + value);
        }

        final int index = 24;

        Timestamp  timestampValue        = null;
        Long       timeZoneOffsetValue   = null;

        if (value != null)
        {
            timestampValue = value.getTimestamp();

            // For a timezoned value, the offset duration in milliseconds is divided by 60000 to
            // get whole minutes. For example, +05:30 is 19,800,000 ms, giving 330. Integer
            // division drops any leftover seconds.
            if (value.isTimezoned().toBoolean())
            {
                timeZoneOffsetValue = new Long(value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000L);
                mc.setFieldValue(index,   new TimestampZoned(
                		                      timestampValue, timeZoneOffsetValue));
                // The offset is kept twice: inside the TimestampZoned, which the getter reads, and
                // on its own at index 25 as a BIGINT.
                mc.setFieldValue(index+1, new Long(timeZoneOffsetValue.longValue()));
            }
            else
            {
            	// Without a timezone, the TimestampZoned carries a null offset and the offset
            	// field gets a BIGINT-typed SQLNull.
            	mc.setFieldValue(index,   new TimestampZoned(timestampValue, null));
                mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
            }

        	// Both branches reach this line, so the date companion is always derived from the same
        	// epoch milliseconds as the stored timestamp.
        	mc.setFieldValue(index+2, getAlphaBloxDateValue(timestampValue.getTime()));
        }
        else // no value - set all three to null
        {
        	// The SQLNulls record the JDBC type of each field (TIMESTAMP, BIGINT). The date
        	// companion gets a fresh copy of the placeholder rather than an SQLNull.
        	mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
            mc.setFieldValue(index+2, AB_NULL_DATE.clone());
        }

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
        }

    }  // End of setM_Aux_Last_Event_Timestamp(XsDateTime value)

    /**
     * Same pattern as createM_State_Timestamp. A null value resets only the date at index 26 to
     * the placeholder and keeps whatever is at 24 and 25; a non-null value has all three fields
     * written by the setter.
     */
    public void createM_Aux_Last_Event_Timestamp(XsDateTime value) throws OMRuntimeException
    {
        final String METHOD = "createM_Aux_Last_Event_Timestamp()";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsDateTime  value: " + value);
        }

        if ( null == value )
        {
            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }

            mc.setFieldValue(26, AB_NULL_DATE.clone());  // reset ab date to null

            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }

            return;
        }

        setM_Aux_Last_Event_Timestamp(value);

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Works like getM_State_Timestamp but on index 24. Index 25 is not read, because the offset is
     * taken from the TimestampZoned itself.
     */
    public XsDateTime getM_Aux_Last_Event_Timestamp() throws OMRuntimeException
    {
        final String METHOD = "getM_Aux_Last_Event_Timestamp";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 24;

        XsDateTime valueToReturn = null;
        Object value = mc.getFieldValue(index);

        if (null != value && value instanceof SQLNull)
        {
            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }

            return null;
        }

        if (null != value && null != ((TimestampZoned)value).timestamp )
        {
            Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
            if (null != timezoneOffsetInMinutes)
            {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                		                       new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L));
            }
            else
            {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;

    }  // End of getM_Aux_Last_Event_Timestamp()

    /**
     * Two limits of 64 apply. The character count is always checked, and the UTF-8 byte count is
     * also checked when the error-handling config enables it, since a non-ASCII character takes
     * more than one byte. For example, 63 ASCII letters plus an e-acute are 64 characters but 65
     * bytes, so the value passes the first check and fails the second.
     */
    public void setM_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException
    {
        final String METHOD = "setM_Total_Duration_Xs_Format";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);
        }

        final int index = 27;

        if (null != value)
        {
            if (value.toString().length() > 64)
            {
                throw new StringTooLongException("Total Duration (xs format)", value.toString());
            }

            // The config is consulted on every call, so turning the byte check on or off affects
            // the next set without rebuilding the bean.
            if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                int serializedLen;
                try
                {
                    serializedLen = value.toString().getBytes("UTF-8").length;
                    if (serializedLen > 64)
                    {
                        throw new StringTooLongException("Total Duration (xs format)", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e)
                {
                    // The Java platform always supports UTF-8, so this wrapping only converts the
                    // checked exception into the method's declared OMRuntimeException.
                    throw new OMRuntimeException(e);
                }
            }

            mc.setFieldValue(index, value.toString());
        }
        else
        {
        	// In a setter, null clears the field with a VARCHAR-typed SQLNull. The create method
        	// instead skips null and never reaches this branch.
        	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
        }

    }  // End of setM_Total_Duration_Xs_Format(XsString value)

    /**
     * Null input returns early and leaves index 27 unchanged. A non-null value goes through the
     * setter's length checks, so this method can throw StringTooLongException.
     */
    public void createM_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException
    {
        final String METHOD = "createM_Total_Duration_Xs_Format()";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);
        }

        if ( null == value )
        {
            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Total_Duration_Xs_Format(value);

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Returns null both for an SQLNull and for a field that was never set. Otherwise the stored
     * String is wrapped in an XsString.
     */
    public XsString getM_Total_Duration_Xs_Format() throws OMRuntimeException
    {
        final String METHOD = "getM_Total_Duration_Xs_Format";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 27;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);

        if (null != value && value instanceof SQLNull)
        {
            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }

            return null;
        }

        // The cast relies on the setter having stored value.toString() at this index.
        valueToReturn = (null == value) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }  // End of getM_Total_Duration_Xs_Format()


    /**
     * Same validation and storage as setM_Total_Duration_Xs_Format, but at index 28 and with its
     * own label in the exception.
     */
    public void setM_Time_Started_Xs_Format(XsString value) throws OMRuntimeException
    {
        final String METHOD = "setM_Time_Started_Xs_Format";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);
        }

        final int index = 28;

        if (null != value)
        {
            // The character check runs before the optional byte check, so an over-long string is
            // rejected without being encoded.
            if (value.toString().length() > 64)
            {
                throw new StringTooLongException("Time Started (xs format)", value.toString());
            }

            if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                int serializedLen;
                try
                {
                    serializedLen = value.toString().getBytes("UTF-8").length;
                    if (serializedLen > 64)
                    {
                        throw new StringTooLongException("Time Started (xs format)", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e)
                {
                    throw new OMRuntimeException(e);
                }
            }

            mc.setFieldValue(index, value.toString());
        }
        else
        {
        	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
        }

    }  // End of setM_Time_Started_Xs_Format(XsString value)

    /**
     * Null is ignored and index 28 keeps its value. Otherwise the value is validated and stored by
     * setM_Time_Started_Xs_Format.
     */
    public void createM_Time_Started_Xs_Format(XsString value) throws OMRuntimeException
    {
        final String METHOD = "createM_Time_Started_Xs_Format()";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);
        }

        if ( null == value )
        {
            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Time_Started_Xs_Format(value);

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Reads index 28 and returns null for an SQLNull or an unset field. Otherwise the stored
     * String is wrapped in an XsString.
     */
    public XsString getM_Time_Started_Xs_Format() throws OMRuntimeException
    {
        final String METHOD = "getM_Time_Started_Xs_Format";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 28;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);

        if (null != value && value instanceof SQLNull)
        {
            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }

            return null;
        }

        valueToReturn = (null == value) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }  // End of getM_Time_Started_Xs_Format()

    /**
     * Same 64-character check and optional 64-byte UTF-8 check as the other string setters, but at
     * index 29. A null value stores a VARCHAR-typed SQLNull.
     */
    public void setM_Time_Ended_Xs_Format(XsString value) throws OMRuntimeException
    {
        final String METHOD = "setM_Time_Ended_Xs_Format";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);
        }

        final int index = 29;

        if (null != value)
        {
            if (value.toString().length() > 64)
            {
                throw new StringTooLongException("Time Ended (xs format)", value.toString());
            }

            if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                int serializedLen;
                try
                {
                    serializedLen = value.toString().getBytes("UTF-8").length;
                    if (serializedLen > 64)
                    {
                        throw new StringTooLongException("Time Ended (xs format)", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e)
                {
                    throw new OMRuntimeException(e);
                }
            }

            mc.setFieldValue(index, value.toString());
        }
        else
        {
        	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
        }

    }  // End of setM_Time_Ended_Xs_Format(XsString value)

    /**
     * Null is ignored and index 29 keeps its value. Otherwise the value is validated and stored by
     * setM_Time_Ended_Xs_Format.
     */
    public void createM_Time_Ended_Xs_Format(XsString value) throws OMRuntimeException
    {
        final String METHOD = "createM_Time_Ended_Xs_Format()";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);
        }

        if ( null == value )
        {
            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Time_Ended_Xs_Format(value);

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Reads index 29 the same way the other string getters read their indexes, returning null for
     * an SQLNull or an unset field.
     */
    public XsString getM_Time_Ended_Xs_Format() throws OMRuntimeException
    {
        final String METHOD = "getM_Time_Ended_Xs_Format";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 29;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);

        if (null != value && value instanceof SQLNull)
        {
            if ( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }

            return null;
        }

        valueToReturn = (null == value) ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }  // End of getM_Time_Ended_Xs_Format()

    /**
     * Stores the duration at index 30 as a Long from getAsMillisecondsIfDayTimeDuration. Only
     * day-time durations are accepted. For example, PT1H30M becomes 5,400,000, while a duration
     * with a year or month part, such as P1M, throws IllegalArgumentException before anything is
     * written.
     */
    public void setM_Waiting_Duration(XsDuration value) throws OMRuntimeException
    {
        final String METHOD = "setM_Waiting_Duration";

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsDuration  value: " + value);
        }

        final int index = 30;

        if (null != value)
        {
            if (! value.isDayTimeDuration().toBoolean())
            {
                // Cannot persist an xs:duration that is not a day-time duration
                throw new IllegalArgumentException(
                	"Cannot persist duration " + value + ", because it is not a day-time duration.");
            }

            Long millisValue = new Long(value.getAsMillisecondsIfDayTimeDuration().toLong());

            mc.setFieldValue(index, millisValue);
        }
        else
        {
        	// Null clears the field with a BIGINT-typed SQLNull, the same column type used for the
        	// millisecond value.
        	mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }

        if ( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
        }

    }  // End of setM_Waiting_Duration(XsDuration value)

}  // End of class
