package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_State_History;
import com.ibm.wbimonitor.mc.BaseProcess_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 *  This class is the persistent inheriting entity for the
 *  Monitor Context represented by the Monitor Model Monitor Context class: 
 * (v20100428000000)
 * Process_Execution_State_History.  
 */
public class BeanProcess_Execution_State_History extends BaseBeanProcess_Execution_State_History implements Process_Execution_State_History {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

    public static final long serialVersionUID = 610L;

    /**
     * This counter is shared by all instances. Each new bean takes the next value, which is
     * appended to LOGGER_NAME so trace lines from different beans can be told apart.
     */
    public static int counter = 1;

    private int beanCount = counter++;

    /**
     * This is the per-instance name passed as the source class to every logp call. The static
     * logger below still uses the plain class name.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_State_History:" + beanCount;

    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_State_History",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

/** class constant for the Monitor Context ID (as in the model) */
    public static final String				MC_DEF_ID		=	"PRCSSXCTNS8";

/**
 * Persistent ID of this monitoring context instance.
 */
    private long							instanceID			= -1;

    private XsInteger contextInstanceID = null;

/**
 * This event processor's handle to the persistence layer.
 */
    private MonitorPersistentManager		mpm			= null;

    /**
     * This sentinel marks a termination time that is not set, so the column is never SQL null.
     * getTerminationTime turns any value whose date is 9999-01-01 back into null.
     */
    private final Timestamp terminationNull = new Timestamp(253370764800000L); // 9999-01-01

    /**
     * This is the same instant as terminationNull, not truncated through getAlphaBloxDateValue. It
     * is cloned wherever it is stored, so the shared field is never handed out.
     */
    private final Date AB_nullDate = new Date(terminationNull.getTime());

/**
 * Instantiates a new Monitor Context with the given configuration.
 */
    public BeanProcess_Execution_State_History(Config config) {
        super(config);
    }

    /**
     * fieldNames, metricUsage, metricTypes and the index constants below must list the same fields
     * in the same order. MonitorContext receives the three arrays side by side, and the setters
     * address fields only by position.
     */
    private static final String fieldNames[] = {
		"MCIID", // Metric
		"PARENT_MCIID", // Metric
		"CREATION_TIME", // Metric
		"AB_CREATION_TIME", // Metric
		"TERMINATION_TIME", // Metric
		"AB_TERMINATION_TIME", // Metric
        "READY_FOR_DELETE", // Metric
		"M_TIME", // Metric
		"TZ_TIME", // Metric
		"AB_TIME", // Metric
		"M_STATE", // Metric
		"M_TIME_XS_FORMAT", // Metric
		"M_PRINCIPAL", // Metric
    };
  

    /**
         * Setter for the Metric with Model Name: 
         * (v20100428000000)
         * <code>Time</code>.  
     * Stores the timestamp, its timezone offset in minutes (if any) and the alphaBlox date value.
     *  
     * Metric Type is xs:dateTime mapped to xs:dateTime
     * 
         * @param value
         *            the date and time to set, or null to clear it.  
         */
    public void setM_Time(XsDateTime value) throws OMRuntimeException {
        // METHOD is assigned but the log calls below pass the name as a literal.
        final String METHOD = "setM_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "setM_Time", "Entry with XsDateTime  value: " + value);
        }
        // The writes to index + 1 and index + 2 rely on TZ_TIME and AB_TIME coming right after
        // M_TIME. Reordering the constants would write the offset and the alphaBlox date into the
        // wrong columns.
        final int index = M_TIME;
        if (value != null) {
            Timestamp timestamp = value.getTimestamp();
            // retain the timezone (expressed in offset in minutes)
            if (value.isTimezoned().toBoolean()) {
                // The offset is turned into whole minutes. For example, +05:30 is 19,800,000 ms,
                // and 19,800,000 / 60,000 = 330. Integer division drops any leftover seconds.
                long tzoffsetInMinutes = (value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()) / 60000L;
                  mc.setFieldValue(index, new TimestampZoned(timestamp, tzoffsetInMinutes));
                  mc.setFieldValue(index + 1, new Long(tzoffsetInMinutes));
            } else {
                // With no timezone, the offset is stored both as null inside TimestampZoned and as
                // SQL null in TZ_TIME. getM_Time then returns a value without a timezone.
                mc.setFieldValue(index, new TimestampZoned(timestamp, null));
                mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
            }
            // The alphaBlox date is derived from the instant using the server's default zone, not
            // the value's own timezone.
            mc.setFieldValue(index + 2, getAlphaBloxDateValue(timestamp.getTime()));
        } else {
            // A null value clears all three related columns. This differs from createM_Time, which
            // only resets AB_TIME.
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
            mc.setFieldValue(index + 2, (Date) AB_nullDate.clone());
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "setM_Time", "Exit");
        }
    }

    /**
     * Wrapper of setter for the Metric Type xs:dateTime given a xs:dateTime value.
     * A null value only sets the alphaBlox date to its null sentinel.
     * @param value is the value as <b><code>XsDateTime</code></b>
     */
    public void createM_Time(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createM_Time()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "createM_Time()", "Entry with XsDateTime  value: " + value);
        }
        // Only AB_TIME is reset here. M_TIME and TZ_TIME keep whatever they already hold, because
        // setM_Time is not called.
        if (value == null) { // need to set alphabox to null
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                        "createM_Time()", "Setting AB_NULL - value is null");
            }
            mc.setFieldValue(AB_TIME, (Date) AB_nullDate.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                        "createM_Time()", "Exit - not create - value is null");
            }
            return;
        }
        setM_Time(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "createM_Time()", "Exit");
        }
    }

    /**
     * Public getter method for the Metric Time.
     * @return the value for Time
     */
    public XsDateTime getM_Time() throws OMRuntimeException {
        final String METHOD = "getM_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time", "Entry");
        }
        final int index = M_TIME;
           XsDateTime valueToReturn = null;
        Object value = mc.getFieldValue(index);
        // An SQLNull marker and a missing value both end up as a null return.
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time", "Exit -- value is null");
            }
            return null;
        }
        // The field must hold either SQLNull, null or a TimestampZoned at this point. Any other
        // type fails the cast.
        if (value != null && ((TimestampZoned) value).timestamp != null) {
            Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
            if (timezoneOffsetInMinutes != null) {
              // Minutes are turned back into milliseconds, the reverse of setM_Time. For example,
              // 330 * 60,000 = 19,800,000 ms.
              valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes * 60000L));
            } else {
              valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), null);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time", "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }
    /**
         * Setter for the Metric with Model Name: 
         * (v20100428000000)
         * <code>State</code>.  
     *  
     * Metric Type is xs:string mapped to xs:string
     * 
         * @param value
         *            the xs formatted string value, at most 256 characters.  
         */
    public void setM_State(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_State";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "setM_State", "Entry with XsString  value: " + value);
        }
        final int index = M_STATE;
        if (value != null) {
            // The character count is checked first, and always. The byte check below only runs
            // when the error-handling config enables it.
            if (value.toString().length() > 256) {
                throw new StringTooLongException("State", value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    // The UTF-8 length can exceed the character count. For example, 200 characters
                    // that each take two bytes make 400 bytes and are rejected, even though they
                    // passed the 256-character check.
                    int selen = value.toString().getBytes("UTF-8").length;
                    if (selen > 256) {
                        throw new StringTooLongException("State", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java runtime must support, so this catch only
                    // satisfies the checked exception.
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString());
        } else {
            // A null value is stored as a typed SQL null so the persistence layer can bind the
            // VARCHAR column.
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "setM_State", "Exit");
        }
    }

    /**
     * Wrapper of setter for the Metric Type xs:string given a xs:string value; a null value is ignored.  
     * @param value is the value as <b><code>XsString</code></b>
     */
    public void createM_State(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_State()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "createM_State()", "Entry with XsString  value: " + value);
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                        "createM_State()", "Exit - not create - value is null");
            }
            return;
        }
        setM_State(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "createM_State()", "Exit");
        }
    }

    /**
     * Public getter method for the Metric State.
     * @return the value for State
     */
    public XsString getM_State() throws OMRuntimeException {
        final String METHOD = "getM_State";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State", "Entry");
        }
        final int index = M_STATE;
           XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State", "Exit -- value is null");
            }
            return null;
        }
           // The field must hold a String when it is not SQLNull or null.
           valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State", "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }
    /**
         * Setter for the Metric with Model Name: 
         * (v20100428000000)
         * <code>Time (xs format)</code>.  
     *  
     * Metric Type is xs:string mapped to xs:string
     * 
         * @param value
         *            the xs formatted string value, at most 256 characters.  
         */
    public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Time_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "setM_Time_Xs_Format", "Entry with XsString  value: " + value);
        }
        final int index = M_TIME_XS_FORMAT;
        if (value != null) {
            // These are the same two limits as setM_State: 256 characters always, and 256 UTF-8
            // bytes when the config enables the check.
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Time (xs format)", value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int selen = value.toString().getBytes("UTF-8").length;
                    if (selen > 256) {
                        throw new StringTooLongException("Time (xs format)", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "setM_Time_Xs_Format", "Exit");
        }
    }

    /**
     * Wrapper of setter for the Metric Type xs:string given a xs:string value; a null value is ignored.  
     * @param value is the value as <b><code>XsString</code></b>
     */
    public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Time_Xs_Format()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "createM_Time_Xs_Format()", "Entry with XsString  value: " + value);
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                        "createM_Time_Xs_Format()", "Exit - not create - value is null");
            }
            return;
        }
        setM_Time_Xs_Format(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "createM_Time_Xs_Format()", "Exit");
        }
    }

    /**
     * Public getter method for the Metric Time (xs format).
     * @return the value for Time (xs format)
     */
    public XsString getM_Time_Xs_Format() throws OMRuntimeException {
        final String METHOD = "getM_Time_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Xs_Format", "Entry");
        }
        final int index = M_TIME_XS_FORMAT;
           XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Xs_Format", "Exit -- value is null");
            }
            return null;
        }
           valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Xs_Format", "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }
    /**
         * Setter for the Metric with Model Name: 
         * (v20100428000000)
         * <code>Principal</code>.  
     *  
     * Metric Type is xs:string mapped to xs:string
     * 
         * @param value
         *            the xs formatted string value, at most 256 characters.  
         */
    public void setM_Principal(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Principal";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "setM_Principal", "Entry with XsString  value: " + value);
        }
        final int index = M_PRINCIPAL;
        if (value != null) {
            // These are the same two limits as setM_State: 256 characters always, and 256 UTF-8
            // bytes when the config enables the check.
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Principal", value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int selen = value.toString().getBytes("UTF-8").length;
                    if (selen > 256) {
                        throw new StringTooLongException("Principal", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "setM_Principal", "Exit");
        }
    }

    /**
     * Wrapper of setter for the Metric Type xs:string given a xs:string value; a null value is ignored.  
     * @param value is the value as <b><code>XsString</code></b>
     */
    public void createM_Principal(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Principal()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "createM_Principal()", "Entry with XsString  value: " + value);
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                        "createM_Principal()", "Exit - not create - value is null");
            }
            return;
        }
        setM_Principal(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    "createM_Principal()", "Exit");
        }
    }

    /**
     * Public getter method for the Metric Principal.
     * @return the value for Principal
     */
    public XsString getM_Principal() throws OMRuntimeException {
        final String METHOD = "getM_Principal";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Principal", "Entry");
        }
        final int index = M_PRINCIPAL;
           XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Principal", "Exit -- value is null");
            }
            return null;
        }
           valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Principal", "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

/**
 * Completes the cached parent, if any, then writes this monitoring context to the persistent store,
 * inserting it if its insert was delayed.
 */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
        final String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    "updateMonitoringContext()", "Entry instanceID=" + mc.getMciId());
        }
        // The cached parent is completed before this context is written. A parent that was never
        // loaded through getParentMC is not touched.
        if (parent != null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                        "updateMonitoringContext()", "Parent needs to complete");
            }
            parent.complete(event);
        }
        int result = -1;
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    "updateMonitoringContext()", "cache:" + mc.toString());
        }
        // A delayed insert takes the place of the update. The method then returns the insert's
        // result of 1 instead of the manager's update result.
        if (mc.isInsert()) {
            return insertMonitoringContext();
        }
        try {
            // Any SQLException is wrapped, so callers only see OMRuntimeException.
            result = mpm.updateMonitorContext(mc);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        // -2 means there was nothing to update
        if (result == -2 && logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    "updateMonitoringContext()", "Nothing to update");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    "updateMonitoringContext()", "Exit result:" + result);
        }
        return result;
    }
    // -------------------------------------------------------- //
    // Metric usage and type codes, indexed like fieldNames
    // -------------------------------------------------------- //

    private static final int metricUsage[] = { 
		0,	// MCIID
		2,	// PARENT_MCIID
		1,	// CREATION_TIME
		3,	// AB_CREATION_TIME
		2,	// TERMINATION_TIME
		3,	// AB_TERMINATION_TIME
		2,	// Readyfordelete
		2, 	//Time
        2,	// TZ_TIME
        3,	// AB_TIME
        2,		// State
        2,		// M_Time (xs format)
        2,		// Principal
    };

    /**
     * These codes are read by MonitorContext one per field, in fieldNames order.
     */
    private static final int metricTypes[] = { 
    	2,	//ID
		2, // PARENT_ID
		3, // CREATION_TIME
		7, // AB_CREATION_TIME
		3, // TERMINATION_TIME
		7, // AB_TERMINATION_TIME
		2, // READY FOR DELETE
		6, // TIME
		2, // TIMEZONE
		7, // ABTIME
		1, // State
		1, // Time (xs format)
		1, // Principal

    };

/*
 * Cached monitoring context holding this instance's field values.
 */
    private MonitorContext mc = new MonitorContext(
        "GLOBAL_PROCESS_MONITOR", /*grouping*/
        "MCT_PRCSSXCTNS8" + "_" + "20100428000000", /* name of the model class */
        fieldNames,
        metricUsage,
        metricTypes 
    );
    /**
     * These indexes are positions in fieldNames, metricUsage and metricTypes. They must stay
     * contiguous and in the same order.
     */
    private static final int MCIID                      = 0; // Metric
    private static final int PARENT_MCIID               = 1; // Metric
    private static final int CREATION_TIME              = 2; // Metric
    private static final int AB_CREATION_TIME           = 3; // Metric
    private static final int TERMINATION_TIME           = 4; // Metric
    private static final int AB_TERMINATION_TIME        = 5; // Metric
    private static final int READY_FOR_DELETE           = 6; // Metric
    private static final int M_TIME                     = 7; // Metric
    private static final int TZ_TIME                    = 8; // Metric
    private static final int AB_TIME                    = 9; // Metric
    private static final int M_STATE                    = 10; // Metric
    private static final int M_TIME_XS_FORMAT           = 11; // Metric
    private static final int M_PRINCIPAL                = 12; // Metric


//  -------------------------------------------------------------------------//
//  Process-specific methods
//  -------------------------------------------------------------------------//

/**
 * Cached parent monitoring context, loaded on demand by getParentMC.
 */
    private Process_Execution parent = null;

/**
 * Returns the parent monitoring context, loading it from the persistence layer if it is not cached yet.
 * @return the proxy monitoring context to the parent entity, or null if there is none.
 */
    public BaseProcess_Execution getParentMC() throws OMRuntimeException {
        final String METHOD = "getParentMC";
        // Once loaded, the parent is reused for the life of this bean.
        if (parent != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                        METHOD, "Returning cached parent MCIID: " + parent.getPersistentInstanceID());
            }
            return parent;
        }
        if (mc.hasParent()) {
            try {
                // The parent row is read using the parent class's empty template and this
                // context's PARENT_MCIID.
                MonitorContext retval = mpm.getParentMonitorContext(BeanProcess_Execution.getMonitorContextTemplate(), getParentMCIID());
                if (retval != null) {
                    parent = new BeanProcess_Execution(getConfig());
                    parent.setMonitoringContext(retval);
                    // The parent shares this bean's persistence manager and current event, so its
                    // own reads and writes go through the same manager.
                    parent.setMonitorPersistentMgr(mpm);
                    parent.setCurrentEvent(currentEvent);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                                METHOD, "Returning new parent MCIID: " + parent.getPersistentInstanceID());
                    }
                    return parent;
                }
            } catch (SQLException sql) {
                throw new OMRuntimeException(sql);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    METHOD, "Returning null parent");
        }
        // A missing parent is not cached, so the next call queries the persistence layer again.
        return null;
    }

/**
 * This monitoring context has no children.
 * @return an empty list.
 */
    @SuppressWarnings("unchecked")
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
        return Collections.emptyList();
    }

/**
 * Initializes a new instance, looks up its parent and either inserts it right away
 * or marks it for a delayed insert.
 */
    public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
        final String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, "Entry");
        }
        // init metrics
        mc.setFieldValueInit(CREATION_TIME, creationTime);
        // creationTime must not be null, because its millisecond value is read here.
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        // init private metrics to null
        setTerminationTime(null);
        mc.setReadyForDelete(false);

        // try to find the foreign key
        try {
            // The manager writes the parent key and a lookup status into mc. The status checks
            // below read that result.
            mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
            // status 2: no parent found, status 3: more than one parent found
            if (mc.getStatus() == 2) {
                // Both parent errors are thrown before any insert, so a context without exactly
                // one parent is never stored.
                throw new NoParentFoundException("No Parent Monitoring Context was found for " + MC_DEF_ID);
            }
            if (mc.getStatus() == 3) {
                MultipleParentsFoundException outError = 
                      new MultipleParentsFoundException(mc.getContextIds(), "More then one Parent Monitoring Context was found for " + MC_DEF_ID);
                throw outError;
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        
        // With upfrontAdd false, nothing reaches the store until updateMonitoringContext sees the
        // insert flag.
        if (upfrontAdd) {
            insertMonitoringContext();
        } else {
            // insert later, in updateMonitoringContext
            mc.setInsert(true);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                        METHOD, " Delay instance insert");
            }
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, "Exit");
        }
    }

    private int insertMonitoringContext() throws OMRuntimeException {
        final String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        }
        // checkRequired returns null when every required metric is present.
        String message = mc.checkRequired();
        // A missing required metric is only logged. The insert below runs either way.
        if (message != null) {
            // a required metric is missing; message code is CWMRT0073E
            Object[] params = new Object[] { getConfig().getModelID(), "State History", getConfig().getModelVersion(), "new", message };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", params);
            }
        }
        try {
            // The context returned by the manager replaces the cached one. The instance ID is read
            // from it afterwards.
            mc = mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, " new instance=" + instanceID);
        }
        // The result is always 1. Failures surface only as exceptions.
        return 1;
    }


/**
 * Replaces the cached monitoring context and takes over its instance ID.
 * @param context the monitoring context to use
 */
    public void setMonitoringContext(MonitorContext context) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    "setMonitoringContext()", "setting instanceID=" + context.getMciId());
        }
        // The instance ID is taken from the new context so getPersistentInstanceID matches it.
        instanceID = context.getMciId();
        mc = context;
    }

    public MonitorContext getMonitoringContext() {
        return mc;
    }

/**
 * Returns a new, empty monitoring context with this class's layout.
 */
    public static MonitorContext getMonitorContextTemplate() {
        // The grouping and model class name must match the ones used to build the mc field, or
        // contexts built from this template will not line up with this class's rows.
        return new MonitorContext(
            "GLOBAL_PROCESS_MONITOR", /*grouping*/
            "MCT_PRCSSXCTNS8" + "_" + "20100428000000", /* name of the model class */
            fieldNames,
            metricUsage,
            metricTypes);
    }

/**
 * An unique ID for the monitoring context as initialized within a creator event
 * by the persistence manager.  Note this will also equal getPersistentInstanceID
 * with this implementation.
 */
    public XsInteger getContextInstanceID() {
        if (contextInstanceID == null) {
            // instanceID is -1 until an insert or setMonitoringContext supplies a real ID, so null
            // is returned before then. The first positive ID is cached and kept.
            if (instanceID > 0) {
                contextInstanceID = new XsInteger(instanceID);
            }
        }
        return contextInstanceID;
    }

/** unique ID for the monitoring context as initialized in an creator event by the persistence manager */
    public long getPersistentInstanceID() {
        return instanceID;
    }

/**
 * Marks this instance as ready for deletion.
 */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
        setIsReadyForDeletion(new XsBoolean(true));
    }

    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, "Entry");
        }
        // The field must hold a Long or null.
        Long ifReadyForDelete = (Long) mc.getFieldValue(READY_FOR_DELETE);
        // A null value reads as false. Only the value 1 reads as true.
        XsBoolean isReadyForDeletion = (ifReadyForDelete == null ? new XsBoolean(false) : new XsBoolean(ifReadyForDelete.intValue() == 1));
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, "Exit :" + isReadyForDeletion);
        }
        return isReadyForDeletion;
    }

    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, "Entry");
        }
        // isReadyForDeletion must not be null.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, "Exit");
        }
    }

/** Returns the termination time, or null if it is unset or still the 9999-01-01 sentinel. */
    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, "Entry");
        }
        Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
        // The stored sentinel is turned into an XsDateTime first, and only then filtered out below
        // by its date text.
        XsDateTime termination_time = (value == null ? null : new XsDateTime(value));
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, "Exit");
        }
        return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time);
    }

    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, "Entry");
        }
        Timestamp valueToSet;
        if (value != null) {
            valueToSet = value.getTimestamp();
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        } else {
            // Timestamp and Date are mutable. Cloning keeps the shared sentinels from being
            // changed through the stored field values.
            valueToSet = (Timestamp) terminationNull.clone();
            mc.setFieldValue(AB_TERMINATION_TIME, (Date) AB_nullDate.clone());
        }
        mc.setFieldValue(TERMINATION_TIME, valueToSet);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, "Exit");
        }
    }

    public XsDateTime getCreationTime() throws OMRuntimeException {
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, "Entry");
        }
        Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
        XsDateTime creation_time = (value == null ? null : new XsDateTime(value));
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, /* freezed name */
                    METHOD, "Exit");
        }
        return creation_time;
    }

/**
 * Returns the MCIID of the parent monitoring context.
 * @return the parent MCIID, or null if it is not set
 */
    public Long getParentMCIID() throws OMRuntimeException {
        final String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    METHOD, "Entry");
        }
        Long value = (Long) mc.getFieldValue(PARENT_MCIID);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, /* freezed name */
                    METHOD, "Exit");
        }
        return value;
    }

    /**
     * Sets the monitor persistent manager used to load and store this monitoring context.
     * @param mpm the reference to the persistent manager for this event processor
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
        this.mpm = mpm;
    }

    /**
     * The default zone's offset at the given instant includes daylight saving. Overriding this
     * method changes all three alphaBlox helpers.
     */
    protected long getServerTimeZoneOffset(long datetime) {
        return TimeZone.getDefault().getOffset(datetime);
    }

    /** Used by the alphaBox temporal substitution.  Returns a date (in UTC) that retains the date
    portion of the datetime passed into into  */
    protected java.util.Date getAlphaBloxDateValue(long datetime) {
        // Adding the server offset and then zeroing the clock in UTC leaves the server-local
        // calendar day at UTC midnight. For example, with the server at UTC-05:00, 02:00 UTC
        // becomes 21:00 on the previous day, which is then truncated to 00:00 UTC of that previous
        // day.
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        alphaBloxCalendar.setTimeInMillis(datetime + getServerTimeZoneOffset(datetime));
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        return new Date(alphaBloxCalendar.getTimeInMillis());
    }

    /** Used by the alphaBox temporal substitution.  Returns a date (in UTC) that retains the time-of-day
    portion of the datetime passed into   */
    protected Time getAlphaBloxTimeValue(long datetime) {
        Calendar alphaBoxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The server offset shifts the instant to local clock time before the date part is
        // replaced.
        alphaBoxCalendar.setTimeInMillis(datetime + getServerTimeZoneOffset(datetime));
        // Setting the date to 1 January of year 1 keeps only the time of day. For example, a local
        // time of 14:30:15.250 becomes 14:30:15 UTC on that fixed date.
        alphaBoxCalendar.set(Calendar.YEAR, 1);
        alphaBoxCalendar.set(Calendar.MONTH, 0);
        alphaBoxCalendar.set(Calendar.DAY_OF_MONTH, 1);
        alphaBoxCalendar.set(Calendar.MILLISECOND, 0);
        // The era is set explicitly, so year 1 means AD whatever era the calendar held before.
        alphaBoxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
        return new Time(alphaBoxCalendar.getTimeInMillis());
    }

    /** Used by the alphaBox temporal substitution.  Returns the timestamp shifted by the server's
    timezone offset, i.e. reflecting the non-UTC datetime value.
    */
    protected java.sql.Timestamp getAlphaBloxTimestampValue(long datetime) {
        // This shifts the instant by the server offset. For example, a server at UTC+02:00 adds
        // 7,200,000 ms, so 10:00 UTC is stored as 12:00.
        return new java.sql.Timestamp(datetime + getServerTimeZoneOffset(datetime));
    }
}
