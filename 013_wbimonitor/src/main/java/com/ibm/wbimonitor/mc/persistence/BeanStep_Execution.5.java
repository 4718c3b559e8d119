package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution;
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

// Logging and field accessors for the persisted step execution attributes, which store
// their values in the monitor context by field index.
public class BeanStep_Execution extends BaseBeanStep_Execution implements Step_Execution {

    // Fields and Methods for Logging //
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution:"+beanCount;
    /**
     * The static logger is shared by all beans of this class and resolves its messages from the
     * runtime message bundle. LOGGER_NAME appends beanCount so each record shows which instance
     * wrote it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Built once per bean from TERMINATION_NULL's time, and used by setM_Aux_Empty_DateTime as the
     * stored value of field 42 when no date is given.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

    /**
     * The numeric field indexes used by the accessors below refer to this context; a setter and
     * its getter must use the same index, and one setter may write several adjacent fields, as 40
     * to 42 show.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STEP_EXECTN_20100428000000",
            BeanStep_Execution.fieldNames, BeanStep_Execution.metricUsage, BeanStep_Execution.metricTypes);

    /**
     * Sets the working duration value
     *
     * @param value working duration value to be set. Note: Only dayTime durations are valid
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void setM_Aux_Called_Execution_Working_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setM_Aux_Called_Execution_Working_Duration";
        // The isLoggable guard keeps the string concatenation of the entry and exit messages from
        // running when FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
        final int index=34;
        {
            if (null!=value) {
                // Only day-time durations can be expressed as a fixed number of milliseconds; a
                // year-month duration is rejected with an IllegalArgumentException rather than an
                // OMRuntimeException. For example, PT1M30S is stored as 90000.
                if (!value.isDayTimeDuration().toBoolean())
                    throw new IllegalArgumentException("Cannot persist duration "+value+", because it is not a day-time duration.");
                mc.setFieldValue(34,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
            } else {
                // Null is stored as a typed SQL null, not as Java null, so the getter can tell
                // "explicitly cleared" from "never set". Both still return null to the caller.
                mc.setFieldValue(34,new SQLNull(Types.BIGINT));
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
    }

    /**
     *   Sets value. If value is null no creation will be done.
     * @param value  If value is null no creation will be done.
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void createM_Aux_Called_Execution_Working_Duration(XsDuration value) throws OMRuntimeException{
        final String METHOD = "createM_Aux_Called_Execution_Working_Duration()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
        // Unlike the setter, create never writes an SQL null for a null argument, so it cannot
        // clear a value that is already set.
        if (null==value) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_Aux_Called_Execution_Working_Duration(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Gets value.
     * @return value (A) specified value (B) null, if no value has currently been set
     * @exception OMRuntimeException - An error occurred while retrieving value from persistent storage
     */
    public XsDuration getM_Aux_Called_Execution_Working_Duration() throws OMRuntimeException{
        final String METHOD = "getM_Aux_Called_Execution_Working_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry");
        final int index=34;
        XsDuration valueToReturn = null;
        // Example: a stored 90000 comes back as a duration of 90 seconds, and 1500 as 1.5 seconds.
        Object value = mc.getFieldValue(34);
        // An SQLNull here means the field was set to null; a plain null means it was never set.
        // Both cases return null.
        if (null!=value&&value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }
        // stored in milliseconds, converted back to seconds
        valueToReturn = (null==value)? null :
                new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets value.
     * @param value Value to be set
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void setM_Escalations(XsInteger value) throws OMRuntimeException{
        final String METHOD = "setM_Escalations";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + value);
        final int index=35;
        {
            if (null!=value) {
                // Only values between XsInteger.MIN and XsInteger.MAX reach toLong and the BIGINT
                // field; anything outside that range raises NumberOutOfRangeException and leaves
                // the stored value unchanged.
                if (value.greaterThan(XsInteger.MAX).toBoolean()||value.lessThan(XsInteger.MIN).toBoolean()) {
                    throw new NumberOutOfRangeException("Escalations",value.toString());
                }
                mc.setFieldValue(35,new Long(value.toLong()));
            } else {
                // A null argument clears the field with a typed BIGINT null, while
                // createM_Escalations leaves it untouched.
                mc.setFieldValue(35,new SQLNull(Types.BIGINT));
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
    }

    /**
     *   Sets value. If value is null no creation will be done.
     * @param value  If value is null no creation will be done.
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void createM_Escalations(XsInteger value) throws OMRuntimeException{
        final String METHOD = "createM_Escalations()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsInteger  value: "+value);
        if (null==value) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_Escalations(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Gets value.
     * @return value (A) specified value (B) null, if no value has currently been set
     * @exception OMRuntimeException - An error occurred while retrieving value from persistent storage
     */
    public XsInteger getM_Escalations() throws OMRuntimeException{
        final String METHOD = "getM_Escalations";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry");
        final int index=35;
        XsInteger valueToReturn = null;
        Object value = mc.getFieldValue(35);
        if (null!=value&&value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }
        valueToReturn = (null==value)? null : 
                                             new XsInteger(((Long)value).longValue());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets value.
     * @param value Value to be set
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void setM_Potential_Owners_History(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Potential_Owners_History";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        final int index=36;
        {
            if (null!=value) {
                // The character count is checked first because it is cheap and UTF-8 never takes
                // fewer bytes than there are chars, so any string failing here would also fail the
                // byte check. The byte check below is only done when the error handling config
                // asks for it.
                if (value.toString().length()>4000) {
                    throw new StringTooLongException("Potential Owners History", value.toString());
                }

                if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                    int length = 0;
                    try {
                        // Multi-byte characters can pass the 4000 character check and still
                        // overflow 4000 bytes; for example, 2500 two-byte characters encode to
                        // 5000 bytes and are rejected here.
                        length = value.toString().getBytes("UTF-8").length;
                        if (length > 4000) {
                            throw new StringTooLongException("Potential Owners History", value.toString());
                        }
                    } catch(UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this branch only satisfies
                        // the checked exception and rethrows it wrapped as an OMRuntimeException.
                        throw new OMRuntimeException(e);
                    }
                }

                // The raw string is stored without trimming or truncation, so a successful call
                // always round-trips through the getter unchanged.
                mc.setFieldValue(36,value.toString());
            } else {
                mc.setFieldValue(36,new SQLNull(Types.VARCHAR));
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
    }

    /**
     *   Sets value. If value is null no creation will be done.
     * @param value  If value is null no creation will be done.
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void createM_Potential_Owners_History(XsString value) throws OMRuntimeException{
        final String METHOD = "createM_Potential_Owners_History()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsString  value: "+value);
        if (null==value) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_Potential_Owners_History(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Gets value.
     * @return value (A) specified value (B) null, if no value has currently been set
     * @exception OMRuntimeException - An error occurred while retrieving value from persistent storage
     */
    public XsString getM_Potential_Owners_History() throws OMRuntimeException{
        final String METHOD = "getM_Potential_Owners_History";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry");
        final int index=36;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(36);
        if (null!=value&&value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }
        valueToReturn = (null==value)? null : 
                                             new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets value.
     * @param value Value to be set
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void setM_Potential_Owners(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Potential_Owners";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        final int index=37;
        {
            if (null!=value) {
                // Same two-step length rule as the history fields, but with a limit of 256 for
                // both the char count and the optional UTF-8 byte count.
                if (value.toString().length()>256) {
                    throw new StringTooLongException("Potential Owners", value.toString());
                }

                if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                    int length = 0;
                    try {
                        length = value.toString().getBytes("UTF-8").length;
                        if (length > 256) {
                            throw new StringTooLongException("Potential Owners", value.toString());
                        }
                    } catch(UnsupportedEncodingException e) {
                        throw new OMRuntimeException(e);
                    }
                }

                mc.setFieldValue(37,value.toString());
            } else {
                mc.setFieldValue(37,new SQLNull(Types.VARCHAR));
            }

        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
    }

    /**
     *   Sets value. If value is null no creation will be done.
     * @param value  If value is null no creation will be done.
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void createM_Potential_Owners(XsString value) throws OMRuntimeException{
        final String METHOD = "createM_Potential_Owners()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsString  value: "+value);
        if (null==value) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_Potential_Owners(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Gets value.
     * @return value (A) specified value (B) null, if no value has currently been set
     * @exception OMRuntimeException - An error occurred while retrieving value from persistent storage
     */
    public XsString getM_Potential_Owners() throws OMRuntimeException{
        final String METHOD = "getM_Potential_Owners";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry");
        final int index=37;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(37);
        if (null!=value&&value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }
        valueToReturn = (null==value)? null : 
                                             new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets value.
     * @param value Value to be set
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void setM_Escalation_History(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Escalation_History";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        final int index=38;
        {
            if (null!=value) {
                if (value.toString().length()>4000) {
                    throw new StringTooLongException("Escalation History", value.toString());
                }

                if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                    int length = 0;
                    try {
                        length = value.toString().getBytes("UTF-8").length;
                        if (length > 4000) {
                            throw new StringTooLongException("Escalation History", value.toString());
                        }
                    } catch(UnsupportedEncodingException e) {
                        throw new OMRuntimeException(e);
                    }
                }

                mc.setFieldValue(38,value.toString());
            } else {
                mc.setFieldValue(38,new SQLNull(Types.VARCHAR));
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
    }

    /**
     *   Sets value. If value is null no creation will be done.
     * @param value  If value is null no creation will be done.
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void createM_Escalation_History(XsString value) throws OMRuntimeException{
        final String METHOD = "createM_Escalation_History()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsString  value: "+value);
        if (null==value) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_Escalation_History(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Gets value.
     * @return value (A) specified value (B) null, if no value has currently been set
     * @exception OMRuntimeException - An error occurred while retrieving value from persistent storage
     */
    public XsString getM_Escalation_History() throws OMRuntimeException{
        final String METHOD = "getM_Escalation_History";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry");
        final int index=38;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(38);
        if (null!=value&&value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }
        valueToReturn = (null==value)? null : 
                                             new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
        return valueToReturn;
    }

     /**
     * Sets value.
     * @param value Value to be set
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void setM_Aux_Last_Event_Principal(XsString value) throws OMRuntimeException{
         final String METHOD = "setM_Aux_Last_Event_Principal";
         if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
         final int index=39;
         {
             if (null!=value) {
                 // Same two-step length rule with a limit of 256; a string of 200 three-byte
                 // characters passes the char check but fails the byte check at 600 bytes.
                 if (value.toString().length()>256) {
                     throw new StringTooLongException("Aux Last Event Principal",value.toString());
                 }
 
                 if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                     int length = 0;
                     try {
                         length = value.toString().getBytes("UTF-8").length;
                         if (length > 256) { 
                             throw new StringTooLongException("Aux Last Event Principal",value.toString());
                         }
                     } catch(UnsupportedEncodingException e) {
                         throw new OMRuntimeException(e);
                     }
                 }

                 mc.setFieldValue(39,value.toString());
             } else {
                 mc.setFieldValue(39,new SQLNull(Types.VARCHAR));
             }
         }
         if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
     }

     /**
     *   Sets value. If value is null no creation will be done.
     * @param value  If value is null no creation will be done.
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void createM_Aux_Last_Event_Principal(XsString value) throws OMRuntimeException{
        final String METHOD = "createM_Aux_Last_Event_Principal()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsString  value: "+value);
        if (null==value) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_Aux_Last_Event_Principal(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Gets value.
     * @return value (A) specified value (B) null, if no value has currently been set
     * @exception OMRuntimeException - An error occurred while retrieving value from persistent storage
     */
    public XsString getM_Aux_Last_Event_Principal() throws OMRuntimeException{
        final String METHOD = "getM_Aux_Last_Event_Principal";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry");
        final int index=39;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(39);
        if (null!=value&&value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }
        valueToReturn = (null==value)? null : 
                                              new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets value.
     * @param value Value to be set
     * @exception OMRuntimeException - An error occurred while storing value in persistent storage
     */
    public void setM_Aux_Empty_DateTime(XsDateTime value) throws OMRuntimeException{
        final String METHOD = "setM_Aux_Empty_DateTime";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        final int index=40;
        {
            if (null!=value) {
                Timestamp timestamp = value.getTimestamp();
                if (value.isTimezoned().toBoolean()) {
                    // The timezone comes as an XsDuration; it is stored as an offset in minutes.
                    long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
                    // Fields 40 and 41 carry the same offset, so they must always be written
                    // together. For example, +05:30 is 19800000 ms, which becomes 330 minutes, and
                    // -05:00 becomes -300. Division by 60000 truncates toward zero, dropping any
                    // seconds in the offset.
                    mc.setFieldValue(40,new TimestampZoned(timestamp, timeZoneOffset));
                    mc.setFieldValue(41 ,new Long(timeZoneOffset));
                } else {
                    // Without a timezone the timestamp is stored with a null offset, and field 41
                    // becomes a typed SQL null rather than 0, so "no timezone" stays distinct from
                    // UTC.
                    mc.setFieldValue(40,new TimestampZoned(timestamp, null));
                    mc.setFieldValue(41 ,new SQLNull(Types.BIGINT));
                }

                // Field 42 is derived from the timestamp's millisecond time only, whatever the
                // timezone branch above did with the offset.
                mc.setFieldValue(42,getAlphaBloxDateValue(timestamp.getTime()));
                
            } else {
                // All three fields 40 to 42 are written on both branches so they never disagree
                // after a set.
                mc.setFieldValue(40,new SQLNull(Types.TIMESTAMP));
                mc.setFieldValue(41,new SQLNull(Types.BIGINT));
                // Field 42 gets the AB_NULL_DATE marker instead of an SQL null. A clone is stored
                // because java.sql.Date is mutable, so each stored value must be a separate object
                // and not the shared field.
                mc.setFieldValue(42 ,AB_NULL_DATE.clone());
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER , LOGGER_NAME, METHOD, "Exit");
    }
}
