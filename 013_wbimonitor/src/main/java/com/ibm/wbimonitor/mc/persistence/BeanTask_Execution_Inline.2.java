/*
 * Maps task-execution fields between XML Schema value wrappers (XsString, XsDateTime, XsBoolean)
 * and positional slots in a MonitorContext row, so callers work with typed values while the
 * context holds column-ready objects. Each getter reads a fixed slot index and turns an SQLNull
 * marker or a Java null into a null result. Each setter converts and checks its argument, then
 * writes one or more slots, storing null as an SQLNull of the column's SQL type. A date-time field
 * is spread over three slots: the zoned timestamp, its offset in minutes, and a derived date. The
 * create methods run the setter only for non-null input, so a null leaves earlier values in place,
 * except for the derived date slot of the date-time fields.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Bean abstraction over the MonitorContext that holds the
 * Task_Execution_Inline field values.
 */

public class BeanTask_Execution_Inline
    extends BaseBeanTask_Execution_Inline
    implements Task_Execution_Inline {

    /**
     * Trace records use this name as their source class, with beanCount appended to the class
     * path, so entries carry the beanCount value current when this bean was built; it is an
     * instance field because of that suffix.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000" + ".mc.persistence.BeanTask_Execution_Inline:" + beanCount;

    /**
     * One logger is shared by all instances, and the second argument names the resource bundle
     * used to localize its messages. Every method guards its logp calls with isLoggable(FINER), so
     * the string concatenation for entry and exit messages is skipped when tracing is off.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000" + ".mc.persistence.BeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Written into the derived date slots (16 and 20) when the matching date-time is null, built
     * from the millisecond value of TERMINATION_NULL. Writers store a clone, so the object held by
     * the context is a separate Date and changing it cannot alter this constant.
     */
    private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());

  /**
   * Holds the field values for one row, addressed by the integer indexes hard-coded in each
   * accessor. Those indexes must match positions in the fieldNames, metricUsage and metricTypes
   * arrays passed here, and a getter and setter for one field must use the same index.
   */
  private MonitorContext mc = new MonitorContext
        (
        "GLOBAL_PROCESS_MONITOR",
        "MCT_TASKXCTNNLN_20100428000000",
        fieldNames,
        metricUsage,
        metricTypes
        );

    /**
     * Field getter for M_Identifier.
     */
public XsString getM_Identifier() throws OMRuntimeException
    {
        final String METHOD = "getM_Identifier";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 12;
        XsString valueToReturn = null;

        // Three cases are possible here: an SQLNull marker, a Java null, or the stored String. The
        // first two both give a null result.
        Object value = mc.getFieldValue(index);
        if ( value != null && value instanceof SQLNull )
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // A value of any other type in slot 12 fails the String cast with a ClassCastException
        // rather than being converted.
        valueToReturn = (value==null) ? null : new XsString(((String)value));
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Field setter for M_State_History.
     * @param   value                           the datastore field value
     * @exception                               OMRuntimeException
     */
public void setM_State_History(XsString value) throws OMRuntimeException
    {
        final String METHOD = "setM_State_History";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // Slot 13 is the same index that getM_State_History reads, so a value written here is what
        // that getter returns.
        final int index = 13;
        if(value != null)
        {
            // Reject values longer than 4000 characters
            if (value.toString().length() > 4000)
            {
                // Thrown before anything is written, so a rejected value leaves the slot's
                // previous content unchanged; a 4001-character string fails here whatever the
                // configuration says.
                throw new StringTooLongException("State History",value.toString());
            }
            
            // Optionally also check the UTF-8 encoded length
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    // Character count and byte count differ for non-ASCII text. For example, 1500
                    // characters that each encode to 3 UTF-8 bytes pass the 4000-character test
                    // but give 4500 bytes, and are rejected here only when the error-handling
                    // configuration enables this check.
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if(serializedLength > 4000)
                    {
                        throw new StringTooLongException("State History",value.toString());
                    }
                	
                }
                catch (UnsupportedEncodingException e)
                {
					// getBytes(String) declares the checked UnsupportedEncodingException, so it is
					// wrapped in OMRuntimeException, the exception this method declares.
					throw new OMRuntimeException(e);
				}
            }
            
            // Save the value
            mc.setFieldValue(index, value.toString());
        }
        else
        {
            // Null is stored as an SQLNull typed VARCHAR rather than a Java null, and the getter
            // maps it back to null.
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Field creator for M_State_History.
     * @param   value                           the datastore field value
     * @exception                               OMRuntimeException
     */
public void createM_State_History(XsString value) throws OMRuntimeException
    {
        final String METHOD = "createM_State_History()";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // A null argument returns without touching slot 13, unlike setM_State_History(null), which
        // overwrites the slot with SQLNull. Only the setter can clear the field.
        if(value==null)
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }


        // Non-null values go through the setter, so the same length checks and exceptions apply.
        setM_State_History(value);

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Field getter for M_State_History.
     */
public XsString getM_State_History() throws OMRuntimeException
    {
        final String METHOD = "getM_State_History";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 13;
        XsString valueToReturn = null;

        // Reads what setM_State_History wrote. SQLNull and a Java null both yield null, and a
        // String is wrapped in a new XsString.
        Object value = mc.getFieldValue(index);
        if ( value != null && value instanceof SQLNull )
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value==null) ? null : new XsString(((String)value));
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }



    /**
     * Field setter for M_Time_Ended.
     * @param   value                           the datastore field value
     * @exception                               OMRuntimeException
     */
public void setM_Time_Ended(XsDateTime value) throws OMRuntimeException
    {
        final String METHOD = "setM_Time_Ended";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }

        // Slot 14 holds the TimestampZoned, while slots 15 and 16, hard-coded below, hold the
        // offset in minutes and the derived date. All three are written on every call, so they
        // stay consistent with one another.
        final int index = 14;
        if(value !=null)
        {
            Timestamp timestamp = value.getTimestamp();
            if(value.isTimezoned().toBoolean())
            {
                // The zone offset comes as a day-time duration in milliseconds and is divided by
                // 60000 to get minutes: +05:30 is 19,800,000 ms, stored as 330. Long division
                // truncates toward zero, so any seconds part of an offset is dropped.
                long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000L;

                mc.setFieldValue(index, new TimestampZoned(timestamp,timeZoneOffset));
                // The same minute offset is kept both inside the TimestampZoned and in its own
                // BIGINT slot. getM_Time_Ended reads only the copy in slot 14.
                mc.setFieldValue(15, new Long(timeZoneOffset));
            }
            else
            {
                // A value without a timezone keeps a null offset inside TimestampZoned and a
                // BIGINT SQLNull in slot 15. The getter turns this back into an XsDateTime with no
                // timezone.
                mc.setFieldValue(index, new TimestampZoned(timestamp,null));
                mc.setFieldValue(15, new SQLNull(Types.BIGINT));
            }
            // Slot 16 is filled from the timestamp's epoch milliseconds by the inherited
            // getAlphaBloxDateValue, for both zoned and unzoned values.
            mc.setFieldValue(16, getAlphaBloxDateValue(timestamp.getTime()));
        }
        else
        {
            // A null clears all three slots: SQL nulls typed TIMESTAMP and BIGINT, and for slot 16
            // a fresh copy of AB_NULL_DATE instead of an SQL null.
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(15, new SQLNull(Types.BIGINT));
            mc.setFieldValue(16, AB_NULL_DATE.clone());
        }

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Field creator for M_Time_Ended.
     * @param   value                           the datastore field value
     * @exception                               OMRuntimeException
     */
public void createM_Time_Ended(XsDateTime value) throws OMRuntimeException
    {
        final String METHOD = "createM_Time_Ended()";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }

        if(value==null)
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }
            // Unlike the string creators, a null here still writes the null date to slot 16, while
            // slots 14 and 15 keep whatever they held before.
            mc.setFieldValue(16, AB_NULL_DATE.clone());
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }


        // A non-null value is handed to the setter, which writes slots 14, 15 and 16 together.
        setM_Time_Ended(value);

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Field getter for M_Time_Ended.
     */
public XsDateTime getM_Time_Ended() throws OMRuntimeException
    {
        final String METHOD = "getM_Time_Ended";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 14;
        XsDateTime valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if ( value != null && value instanceof SQLNull )
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // When the slot is not an SQLNull, it must hold a TimestampZoned or the cast fails. A
        // TimestampZoned whose timestamp is null also yields null.
        if(value==null || ((TimestampZoned)value).timestamp == null)
        {
            valueToReturn = null;
        }
        else
        {
            Long timezoneOffsetInMinutes = (((TimestampZoned)value).timezoneOffsetInMinutes);

            if(timezoneOffsetInMinutes != null)
            {
                // Minutes are turned back into milliseconds for XsDuration: 330 × 60 × 1000 =
                // 19,800,000, which reverses the division in the setter. The timestamp is passed
                // as epoch milliseconds.
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes * 60L * 1000L));
            }
            else
            {
                // A null offset produces an XsDateTime with no timezone, matching the unzoned
                // branch of setM_Time_Ended.
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
            }
        }

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }




    /**
     * Field setter for M_Has_Ended.
     * @param   value                           the datastore field value
     * @exception                               OMRuntimeException
     */
public void setM_Has_Ended(XsBoolean value) throws OMRuntimeException
    {
        final String METHOD = "setM_Has_Ended";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsBoolean  value: " + value);
        }

        // Slot 17 stores the flag as a BIGINT: true becomes 1 and false becomes 0.
        final int index = 17;
        if(value != null)
        {
            mc.setFieldValue(index, new Long( value.toBoolean() ? 1 : 0));
        }
        else
        {
            // Null becomes a BIGINT SQLNull, so the getter can tell "unset" apart from false.
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Field creator for M_Has_Ended.
     * @param   value                           the datastore field value
     * @exception                               OMRuntimeException
     */
public void createM_Has_Ended(XsBoolean value) throws OMRuntimeException
    {
        final String METHOD = "createM_Has_Ended()";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsBoolean  value: " + value);
        }

        // A null argument leaves slot 17 as it was; only setM_Has_Ended(null) stores SQLNull.
        if(value==null)
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }


        setM_Has_Ended(value);

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Field getter for M_Has_Ended.
     */
public XsBoolean getM_Has_Ended() throws OMRuntimeException
    {
        final String METHOD = "getM_Has_Ended";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 17;
        XsBoolean valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if ( value != null && value instanceof SQLNull )
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // Only a stored value of exactly 1 reads back as true, and 0 or any other number gives
        // false. The slot must hold a Long, or the cast fails.
        valueToReturn = (value==null) ? null : new XsBoolean((((Long)value).longValue() == 1));
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }



    /**
     * Field setter for M_Aux_Last_Event_Timestamp.
     * @param   value                           the datastore field value
     * @exception                               OMRuntimeException
     */
public void setM_Aux_Last_Event_Timestamp(XsDateTime value) throws OMRuntimeException
    {
        final String METHOD = "setM_Aux_Last_Event_Timestamp";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }

        // Same layout as M_Time_Ended, shifted: slot 18 holds the TimestampZoned, 19 the offset in
        // minutes and 20 the derived date.
        final int index = 18;
        if(value !=null)
        {
            Timestamp timestamp = value.getTimestamp();
            if(value.isTimezoned().toBoolean())
            {
                // Converted from milliseconds to minutes as in setM_Time_Ended; an offset of
                // -08:00 gives -28,800,000 / 60000 = -480.
                long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000L;

                mc.setFieldValue(index, new TimestampZoned(timestamp,timeZoneOffset));
                mc.setFieldValue(19, new Long(timeZoneOffset));
            }
            else
            {
                mc.setFieldValue(index, new TimestampZoned(timestamp,null));
                mc.setFieldValue(19, new SQLNull(Types.BIGINT));
            }
            // The derived date in slot 20 comes from the same epoch milliseconds as slot 18,
            // whether or not a timezone was given.
            mc.setFieldValue(20, getAlphaBloxDateValue(timestamp.getTime()));
        }
        else
        {
            // A null clears slots 18 and 19 with typed SQL nulls and puts a clone of AB_NULL_DATE
            // in slot 20.
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(19, new SQLNull(Types.BIGINT));
            mc.setFieldValue(20, AB_NULL_DATE.clone());
        }

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Field creator for M_Aux_Last_Event_Timestamp.
     * @param   value                           the datastore field value
     * @exception                               OMRuntimeException
     */
public void createM_Aux_Last_Event_Timestamp(XsDateTime value) throws OMRuntimeException
    {
        final String METHOD = "createM_Aux_Last_Event_Timestamp()";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }

        if(value==null)
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }
            // For null input only slot 20 is written, so slots 18 and 19 keep any earlier
            // timestamp and offset.
            mc.setFieldValue(20, AB_NULL_DATE.clone());
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }


        setM_Aux_Last_Event_Timestamp(value);

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Field getter for M_Aux_Last_Event_Timestamp.
     */
public XsDateTime getM_Aux_Last_Event_Timestamp() throws OMRuntimeException
    {
        final String METHOD = "getM_Aux_Last_Event_Timestamp";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 18;
        XsDateTime valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if ( value != null && value instanceof SQLNull )
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // A non-SQLNull value must be a TimestampZoned; a null timestamp inside it also returns
        // null.
        if(value==null || ((TimestampZoned)value).timestamp == null)
        {
            valueToReturn = null;
        }
        else
        {
            Long timezoneOffsetInMinutes = (((TimestampZoned)value).timezoneOffsetInMinutes);

            if(timezoneOffsetInMinutes != null)
            {
                // The stored minutes become milliseconds again, so -480 is rebuilt as an
                // XsDuration of -28,800,000.
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes * 60L * 1000L));
            }
            else
            {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
            }
        }

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }




    /**
     * Field setter for M_Potential_Owners_History.
     * @param   value                           the datastore field value
     * @exception                               OMRuntimeException
     */
public void setM_Potential_Owners_History(XsString value) throws OMRuntimeException
    {
        final String METHOD = "setM_Potential_Owners_History";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // Slot 21 has the same two-stage length check as the other history strings, with
        // "Potential Owners History" as the label passed to the exception.
        final int index = 21;
        if(value != null)
        {
            // Reject values longer than 4000 characters
            if (value.toString().length() > 4000)
            {
                throw new StringTooLongException("Potential Owners History",value.toString());
            }
            
            // Optionally also check the UTF-8 encoded length
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    // Bytes are counted only when the configuration asks for it; the
                    // 4000-character check above always runs first.
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if(serializedLength > 4000)
                    {
                        throw new StringTooLongException("Potential Owners History",value.toString());
                    }
                	
                }
                catch (UnsupportedEncodingException e)
                {
					throw new OMRuntimeException(e);
				}
            }
            
            // Save the value
            mc.setFieldValue(index, value.toString());
        }
        else
        {
            // Null is stored as a VARCHAR SQLNull, which getM_Potential_Owners_History returns as
            // null.
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Field creator for M_Potential_Owners_History.
     * @param   value                           the datastore field value
     * @exception                               OMRuntimeException
     */
public void createM_Potential_Owners_History(XsString value) throws OMRuntimeException
    {
        final String METHOD = "createM_Potential_Owners_History()";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // Null input skips the write entirely, so an existing value in slot 21 survives.
        if(value==null)
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }


        setM_Potential_Owners_History(value);

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Field getter for M_Potential_Owners_History.
     */
public XsString getM_Potential_Owners_History() throws OMRuntimeException
    {
        final String METHOD = "getM_Potential_Owners_History";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = 21;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if ( value != null && value instanceof SQLNull )
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // A stored String is wrapped as a new XsString. Any non-String, non-SQLNull content fails
        // the cast.
        valueToReturn = (value==null) ? null : new XsString(((String)value));
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }



    /**
     * Field setter for M_Work_Item_Update_History.
     * @param   value                           the datastore field value
     * @exception                               OMRuntimeException
     */
public void setM_Work_Item_Update_History(XsString value) throws OMRuntimeException
    {
        final String METHOD = "setM_Work_Item_Update_History";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // Slot 22 applies the same limits and the same order of checks before anything is stored.
        final int index = 22;
        if(value != null)
        {
            // Reject values longer than 4000 characters
            if (value.toString().length() > 4000)
            {
                throw new StringTooLongException("Work Item Update History",value.toString());
            }
            
            // Optionally also check the UTF-8 encoded length
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    // With the check enabled, the value must fit in 4000 UTF-8 bytes as well as
                    // 4000 characters.
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if(serializedLength > 4000)
                    {
                        throw new StringTooLongException("Work Item Update History",value.toString());
                    }
                	
                }
                catch (UnsupportedEncodingException e)
                {
					throw new OMRuntimeException(e);
				}
            }
            
            // Save the value
            mc.setFieldValue(index, value.toString());
        }
        else
        {
            // Clearing the field stores a VARCHAR SQLNull rather than a Java null.
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Field creator for M_Work_Item_Update_History.
     * @param   value                           the datastore field value
     * @exception                               OMRuntimeException
     */
public void createM_Work_Item_Update_History(XsString value) throws OMRuntimeException
    {
        final String METHOD = "createM_Work_Item_Update_History()";
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // As with the other creators, null leaves slot 22 unchanged instead of clearing it.
        if(value==null)
        {
            if(logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }


        // The setter performs the validation, so a too-long value throws from here as well.
        setM_Work_Item_Update_History(value);

        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

}
