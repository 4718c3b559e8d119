/*
 * Maps the attributes of one process execution step onto numbered slots of a MonitorContext.
 * Getters read a slot, turn an SQLNull marker or an unset slot into Java null, and wrap stored
 * values in Xs types. Setters check their input and write it back. Each date-time setter fills
 * three consecutive slots: a zoned timestamp, the offset in minutes (or a BIGINT SQLNull), and a
 * date value derived from the timestamp (or a copy of AB_NULL_DATE). Each create method does
 * nothing, or only resets the date slot, when given null, and otherwise calls the matching setter.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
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

public class BeanProcess_Execution_Step extends BaseBeanProcess_Execution_Step implements Process_Execution_Step {

    /**
     * Appends beanCount to the class name so that log records from different instances carry
     * distinct source-class names, while the static logger below is shared by all of them.
     */
    private String LOGGER_NAME     =  "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step"  + ":" + beanCount;

    /**
     * One logger for every instance, bound to a message resource bundle. Every method checks
     * isLoggable(FINER) first, so the log strings are only built when that level is enabled.
     */
    private static Logger logger  =  Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Sentinel date with the same millisecond value as TERMINATION_NULL. It is stored, always as a
     * clone, in a date slot when the related timestamp is null, so that slot gets a sentinel
     * rather than an SQL null.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

    /**
     * Holds this bean's field values. Every accessor below reads or writes it by a fixed integer
     * index, so changing an index sends the value to a different slot of this context.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNS2_20100428000000", fieldNames, metricUsage, metricTypes);








    /**
     * Reads the timestamp in slot 10 and rebuilds an XsDateTime from its epoch milliseconds and
     * its optional offset. It returns null for an SQLNull marker, for an unset slot, or for a
     * TimestampZoned whose timestamp is null.
     */
    public XsDateTime getM_Time_Started() throws OMRuntimeException {
        final String METHOD = "getM_Time_Started";
        if ( logger.isLoggable(WsLevel.FINER) )
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
        }
        final int index = 10;
        XsDateTime valueToReturn = null;
        Object value = mc.getFieldValue(index);

        // The SQLNull check has to come before the TimestampZoned casts below, which would fail on
        // a marker object.
        if ( (value != null) && ( value instanceof SQLNull ) ) { 
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit -- value is null");
            }
           return null;
        }

        // A Java null means the slot was never written; it falls through and null is returned.
        if ((value != null)) { 
            if ( ( ((TimestampZoned)value).timestamp != null ) ) {          
                // The offset is read from the TimestampZoned itself, not from the separate offset
                // slot, so the two can disagree only if they were written apart.
                final Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
                if ( timezoneOffsetInMinutes != null ) {
                    // Stored minutes become milliseconds for the duration, for example 120 minutes
                    // times 60000 gives 7,200,000 ms, a +02:00 zone.
                    valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                                   new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L) );
                } else {
//                    Else it is null.
                    valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null );
                }
            }
        }

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }





    /**
     * Writes three slots: 13 (timestamp with zone), 14 (offset in minutes) and 15 (derived date).
     * Null clears the first two and puts the sentinel date in the third.
     */
    public void setM_Time_Ended(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setM_Time_Ended";

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }

        final int index = 13;

        if ( value != null) {
            final Timestamp timestamp = value.getTimestamp();
            if ( value.isTimezoned().toBoolean() ) {             
                // The zone duration in milliseconds is divided down to whole minutes, for example
                // -18,000,000 ms gives -300. Long division truncates toward zero, so an offset of
                // 90 seconds would be stored as 1 minute.
                final long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000L;
                // The offset is kept twice, inside the TimestampZoned and as a plain Long in the
                // next slot; the getter reads only the first copy.
                mc.setFieldValue(index, new TimestampZoned(timestamp,timeZoneOffset) );
                 mc.setFieldValue(index+1, new Long(timeZoneOffset) );
            } else {
                // Without a zone, the TimestampZoned carries a null offset and the offset slot
                // gets a BIGINT-typed SQLNull.
                mc.setFieldValue(index, new TimestampZoned(timestamp,null) );
                mc.setFieldValue(index+1,new SQLNull(Types.BIGINT) );
            }
            // The date slot is computed from the same epoch milliseconds by the inherited
            // getAlphaBloxDateValue.
            mc.setFieldValue(index + 2,getAlphaBloxDateValue(timestamp.getTime()));

        } else {
            //value is null
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP) );
            mc.setFieldValue(index + 1,new SQLNull(Types.BIGINT) );
            // Cloning gives each write its own Date, so the shared AB_NULL_DATE instance never
            // ends up stored in the context.
            mc.setFieldValue(index + 2,AB_NULL_DATE.clone() );

        }

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * When value is null, this only resets the date slot 15 to the sentinel and leaves slots 13
     * and 14 as they were. setM_Time_Ended(null) would instead write SQLNull to both.
     */
    public void createM_Time_Ended(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createM_Time_Ended()";

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }

        if( value == null ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Setting AB_NULL - value is null");
            }
            // 15 is the setter's index 13 plus 2, the derived date slot; both places must change
            // together.
            mc.setFieldValue(15, AB_NULL_DATE.clone());
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        // A non-null value takes the full setter path and fills all three slots.
        setM_Time_Ended(value);

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME ,METHOD,"Exit"  );
        }


    }

    /**
     * Mirror of setM_Time_Ended on slot 13, and the same conversion as getM_Time_Started. The
     * offset slot 14 and the date slot 15 are not consulted.
     */
    public XsDateTime getM_Time_Ended() throws OMRuntimeException {
         final String METHOD = "getM_Time_Ended";
        if ( logger.isLoggable(WsLevel.FINER) )
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
        }
        final int index = 13;
        XsDateTime valueToReturn = null;
        Object value = mc.getFieldValue(index);

        if ( (value != null) && ( value instanceof SQLNull ) ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        if ((value != null)) {
            // A TimestampZoned whose timestamp is null leaves valueToReturn null.
            if ( ( ((TimestampZoned)value).timestamp != null ) ) {
                final Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
                if ( timezoneOffsetInMinutes != null ) {
                    valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                                   new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L) );
                } else {
//                    Else it is null.
                    valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null );
                }
            }
        }

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;


    }




    /**
     * Stores the string in slot 16, capped at 4000. Null is stored as a VARCHAR SQLNull.
     */
    public void setM_State_History(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_State_History";

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " +  value);
        }

        final int index = 16;

        if ( value != null)
        {
            // length() counts UTF-16 code units, so text outside the Basic Multilingual Plane
            // counts two per character. This check is always applied.
            if ( value.toString().length() > 4000 ) {
               throw new StringTooLongException("State History", value.toString());
            }

            // The optional byte check catches multi-byte text. For example, 1500 characters of
            // 3-byte UTF-8 pass the length test but encode to 4500 bytes and are rejected.
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try {
                    int  serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 4000 ) {
                        throw new StringTooLongException("State History", value.toString());
                    }
                } catch ( UnsupportedEncodingException e ) {
                    // This should never happen.  Convert to a runtime exception to indicate that.
                    throw new OMRuntimeException(e);
                }
            }

            // The string is stored plainly; the getter casts the slot back to String.
            mc.setFieldValue(index,value.toString());
        }
        else
        {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR) );
        }

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME ,METHOD,"Exit"  );
        }
    }

    /**
     * Null returns without touching slot 16, so an existing value is kept.
     * setM_State_History(null) would overwrite it with SQLNull.
     */
    public void createM_State_History(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_State_History()";

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " +  value);
        }

        if( value == null ) { 
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_State_History(value);

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME ,METHOD,"Exit"  );
        }


    }

    /**
     * Reads slot 16. An SQLNull marker or an unset slot gives null; anything else is cast to
     * String and wrapped.
     */
    public XsString getM_State_History() throws OMRuntimeException {
        final String METHOD = "getM_State_History";
        if ( logger.isLoggable(WsLevel.FINER) )
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
        }
        final int index = 16;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);

        if ( (value != null) && ( value instanceof SQLNull ) ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = value == null ? null: new XsString((String)value);

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }




    /**
     * Same pattern as the state history setter, on slot 17 with a limit of 128 characters and,
     * when configured, 128 UTF-8 bytes.
     */
    public void setM_Aux_Saved_Last_State_Reported(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Aux_Saved_Last_State_Reported";

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " +  value);
        }

        final int index = 17;

        if ( value != null)
        {
            if ( value.toString().length() > 128 )
            {
               throw new StringTooLongException("Aux Saved Last State Reported", value.toString());
            }

            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try
                {
                    // Example: 50 two-byte characters are 100 bytes and pass; 70 such characters
                    // are 140 bytes and fail even though they pass the 128-character check.
                    int  serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 128 )
                    {
                        throw new StringTooLongException("Aux Saved Last State Reported", value.toString());
                    }
                }
                catch ( UnsupportedEncodingException e)
                {
                    // This should never happen.  Convert to a runtime exception to indicate that.
                    throw new OMRuntimeException(e);
                }
             }

            mc.setFieldValue(index,value.toString());
        }
        else
        {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR) );
        }

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME ,METHOD,"Exit"  );
        }
    }

    /**
     * Null leaves slot 17 unchanged instead of writing SQLNull.
     */
    public void createM_Aux_Saved_Last_State_Reported(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Aux_Saved_Last_State_Reported()";

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " +  value);
        }

        if( value == null ) { 
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Aux_Saved_Last_State_Reported(value);

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME ,METHOD,"Exit"  );
        }


    }

    /**
     * Reads slot 17 with the same null handling as the other string getters.
     */
    public XsString getM_Aux_Saved_Last_State_Reported() throws OMRuntimeException {
        final String METHOD = "getM_Aux_Saved_Last_State_Reported";
        if ( logger.isLoggable(WsLevel.FINER) )
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
        }
        final int index = 17;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);

        if ( (value != null) && ( value instanceof SQLNull ) ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = value == null ? null: new XsString((String)value);

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }




    /**
     * Slot 18 must never be null: null input throws NullInNonNullableFieldException before any
     * write. Strings are limited to 64 characters and, when configured, 64 UTF-8 bytes.
     */
    public void setM_Kind(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Kind";

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " +  value);
        }

        final int index = 18;

        if ( value == null)
        {
            throw new NullInNonNullableFieldException();
        }

        if ( value != null)
        {
            // For example, a 65-character string is rejected here, and nothing in slot 18 changes.
            if ( value.toString().length() > 64 )
            {
               throw new StringTooLongException("Kind", value.toString());
            }

            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try
                {
                    int  serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 64 )
                    {
                        throw new StringTooLongException("Kind", value.toString());
                    }
                }
                catch ( UnsupportedEncodingException e)
                {
                    // This should never happen.  Convert to a runtime exception to indicate that.
                    throw new OMRuntimeException(e);
                }
             }

            // The slot is only written after every check has passed, so a rejected value leaves
            // the previous value in place.
            mc.setFieldValue(index,value.toString());
        }
        else
        {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR) );
        }

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME ,METHOD,"Exit"  );
        }
    }

    /**
     * Null returns quietly here, so creating with null skips the NullInNonNullableFieldException
     * that setM_Kind would throw.
     */
    public void createM_Kind(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Kind()";

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " +  value);
        }

        if( value == null ) { 
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Kind(value);

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME ,METHOD,"Exit"  );
        }


    }

    /**
     * Reads slot 18. Null is returned only when the slot is unset or holds an SQLNull that was
     * written some other way, since setM_Kind rejects null.
     */
    public XsString getM_Kind() throws OMRuntimeException {
        final String METHOD = "getM_Kind";
        if ( logger.isLoggable(WsLevel.FINER) )
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
        }
        final int index = 18;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);

        if ( (value != null) && ( value instanceof SQLNull ) ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = value == null ? null: new XsString((String)value);

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }




    /**
     * Non-nullable string in slot 19, limited to 256 characters and, when configured, 256 UTF-8
     * bytes. Null input throws NullInNonNullableFieldException.
     */
    public void setM_Name(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Name";

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " +  value);
        }

        final int index = 19;

        if ( value == null)
        {
            throw new NullInNonNullableFieldException();
        }

        if ( value != null)
        {
            if ( value.toString().length() > 256 )
            {
               throw new StringTooLongException("Name", value.toString());
            }

            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try
                {
                    // Example: 100 four-byte characters such as emoji have length() 200 but encode
                    // to 400 bytes, so only the byte check rejects them.
                    int  serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 )
                    {
                        throw new StringTooLongException("Name", value.toString());
                    }
                }
                catch ( UnsupportedEncodingException e)
                {
                    // This should never happen.  Convert to a runtime exception to indicate that.
                    throw new OMRuntimeException(e);
                }
             }

            mc.setFieldValue(index,value.toString());
        }
        else
        {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR) );
        }

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME ,METHOD,"Exit"  );
        }
    }

    /**
     * Null returns without calling setM_Name, which avoids its non-null exception and leaves slot
     * 19 as it was.
     */
    public void createM_Name(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Name()";

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " +  value);
        }

        if( value == null ) { 
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Name(value);

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME ,METHOD,"Exit"  );
        }


    }

    /**
     * Reads slot 19 as a String and wraps it, with the usual SQLNull and unset handling.
     */
    public XsString getM_Name() throws OMRuntimeException {
        final String METHOD = "getM_Name";
        if ( logger.isLoggable(WsLevel.FINER) )
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
        }
        final int index = 19;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);

        if ( (value != null) && ( value instanceof SQLNull ) ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = value == null ? null: new XsString((String)value);

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }




    /**
     * Same three-slot layout as setM_Time_Ended, shifted to 20 (timestamp), 21 (offset in minutes)
     * and 22 (derived date).
     */
    public void setM_State_Timestamp(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setM_State_Timestamp";

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }

        final int index = 20;

        if ( value != null) {
            final Timestamp timestamp = value.getTimestamp();
            if ( value.isTimezoned().toBoolean() ) {             
                // Example: a +05:30 zone is 19,800,000 ms, which gives 330 minutes, stored in both
                // the TimestampZoned and slot 21.
                final long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000L;
                mc.setFieldValue(index, new TimestampZoned(timestamp,timeZoneOffset) );
                 mc.setFieldValue(index+1, new Long(timeZoneOffset) );
            } else {
                mc.setFieldValue(index, new TimestampZoned(timestamp,null) );
                mc.setFieldValue(index+1,new SQLNull(Types.BIGINT) );
            }
            // The date slot follows the timestamp's epoch milliseconds whether or not a zone is
            // present.
            mc.setFieldValue(index + 2,getAlphaBloxDateValue(timestamp.getTime()));

        } else {
            //value is null
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP) );
            mc.setFieldValue(index + 1,new SQLNull(Types.BIGINT) );
            // A fresh clone of the sentinel keeps slot 22 non-null while the timestamp and offset
            // slots hold SQLNull markers.
            mc.setFieldValue(index + 2,AB_NULL_DATE.clone() );

        }

        if ( logger.isLoggable(WsLevel.FINER)  )
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

}
