/*
 * Holds one row of a monitoring-context table in memory and moves it between event processing and
 * the database. A MonitorContext built from the parallel fieldNames, metricUsage and metricTypes
 * arrays stores each column value by index. The metric setters write into it, turning nulls into
 * typed SQLNull markers and rejecting over-long strings, and the getters turn stored values back
 * into Xs types. addMonitoringContext fills the creation and termination columns, resolves the
 * parent row through the MonitorPersistentManager, and then either inserts at once or flags the
 * context so that updateMonitoringContext inserts it later. setMonitorPersistentMgr must run
 * before any database call, because mpm starts null.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution_Potential_Owners_History;
import com.ibm.wbimonitor.mc.BaseStep_Execution;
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
 * Implements the interface over a single MonitorContext held in mc. The instance reports no
 * children, and its parent Step_Execution is loaded on demand and then cached.
 */
public class BeanStep_Execution_Potential_Owners_History extends
        BaseBeanStep_Execution_Potential_Owners_History implements
        Step_Execution_Potential_Owners_History {
    public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

    public static final long serialVersionUID = 610L;

    // For debug only. Added to make it easy to figuring out number
    // of beans created in memory.
    public static int counter = 1;
    /**
     * Each new instance takes the current static counter value and then advances it, so the first
     * bean gets 1 and the next gets 2. The number is appended to LOGGER_NAME so that log lines
     * from different instances can be told apart.
     */
    private int beanCount = counter++;

    // For FFDC logging
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution_Potential_Owners_History"
            + ":" + beanCount;
    /**
     * One logger is shared by all instances and is tied to a message bundle, so keyed messages
     * such as the one logged in insertMonitoringContext are resolved from it. The per-instance
     * LOGGER_NAME is passed as the source class in every logp call.
     */
    private static Logger logger = Logger
            .getLogger(
                    "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution_Potential_Owners_History",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    // MC ID
    public static final String MC_DEF_ID = "STPXCTNPTNT";

    // state
    private long instanceID = -1;
    /**
     * Built lazily by getContextInstanceID from instanceID. instanceID stays -1 until a row is
     * inserted or a loaded context is adopted through setMonitoringContext.
     */
    private XsInteger contextInstanceID = null;
    /**
     * Used by updateMonitoringContext, getParentMC, addMonitoringContext and
     * insertMonitoringContext, all of which dereference it without a null check.
     */
    private MonitorPersistentManager mpm = null;
    /**
     * Written to TERMINATION_TIME whenever no termination time is given, so that column is never
     * left as SQL null. getTerminationTime filters such values back out by comparing the date
     * component against a fixed string.
     */
    private final Timestamp TERMINATION_NULL = new java.sql.Timestamp(
            253370764800000L);
    /**
     * Holds the same instant as TERMINATION_TIME's placeholder, but as a java.sql.Date. It is
     * written to the day-valued AB columns when their source value is null, and it is cloned on
     * each use so that the stored value is a separate object from this field.
     */
    private final Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL
            .getTime());

    // Field metadata; must match the DB table columns
    private static final String[] fieldNames = new String[] { "MCIID",
            "PARENT_MCIID", "CREATION_TIME", "AB_CREATION_TIME",
            "TERMINATION_TIME", "AB_TERMINATION_TIME", "READY_FOR_DELETE",
            "M_TIME", "TZ_TIME", "AB_TIME", "M_POTENTIAL_OWNERS",
            "M_TIME_XS_FORMAT", "M_PRINCIPAL" };
    /**
     * Entry i of metricUsage and of metricTypes describes column fieldNames[i]. All three arrays
     * have 13 entries, so a new column has to be added at the same position in each array, with a
     * matching index constant below.
     */
    private static final int metricUsage[] = new int[] { 0, 2, 1, 3, 2, 3, 2,
            2, 2, 3, 2, 2, 2 };
    private static final int metricTypes[] = new int[] { 2, 2, 3, 7, 3, 7, 2,
            6, 2, 7, 1, 1, 1 };

    /**
     * Starts as an empty context for this table. setMonitoringContext later replaces it with a
     * loaded context, and insertMonitoringContext replaces it with the instance returned by the
     * manager.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR",
            "MCT_STPXCTNPTNT_20100428000000", fieldNames, metricUsage,
            metricTypes);

    // Field indexes into fieldNames
    private static final int MCIID = 0; // MCIID
    /**
     * Each constant must equal the position of its column in fieldNames. For example, 10 selects
     * "M_POTENTIAL_OWNERS", the eleventh entry, and a mismatch would write values into the wrong
     * column.
     */
    private static final int PARENT_MCIID = 1; // PARENT_MCIID
    private static final int CREATION_TIME = 2; // CREATION_TIME
    private static final int AB_CREATION_TIME = 3; // AB_CREATION_TIME
    private static final int TERMINATION_TIME = 4; // TERMINATION_TIME
    private static final int AB_TERMINATION_TIME = 5; // AB_TERMINATION_TIME
    private static final int READY_FOR_DELETE = 6; // READY_FOR_DELETE
    private static final int M_TIME = 7; // TIME
    private static final int TZ_TIME = 8; // TZ_TIME
    private static final int AB_TIME = 9; // AB_TIME
    private static final int M_POTENTIAL_OWNERS = 10; // POTENTIAL_OWNERS
    private static final int M_TIME_XS_FORMAT = 11; // TIME_XS_FORMAT
    private static final int M_PRINCIPAL = 12; // PRINCIPAL

    /**
     * The Config is kept by the base class and read back through getConfig. It supplies the UTF-8
     * length check switch in the string setters and the model ID and version for the
     * missing-metric message.
     */
    public BeanStep_Execution_Potential_Owners_History(Config config) {
        super(config);
    }

    // Metric accessors
    public void setM_Time(XsDateTime m_Time) throws OMRuntimeException {
        // Writes M_TIME, TZ_TIME and AB_TIME together in every branch, so the three columns never
        // disagree about whether a time is present.
        final String METHOD = "setM_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsDateTime  value: " + m_Time);
        }

        final int index = M_TIME;

        if (m_Time != null) {
            // get timestamp
            Timestamp timestamp = m_Time.getTimestamp();
            // For a zoned value, the offset duration is converted from milliseconds to whole
            // minutes. For example, +05:30 is 19,800,000 ms, and dividing by 60,000 gives 330.
            // That number is stored both inside the TimestampZoned and in TZ_TIME, and integer
            // division drops any leftover seconds.
            if (m_Time.isTimezoned().toBoolean()) {
                // get timezone offset and set it
                long timezoneOffset = m_Time.getTimezoneAsXsDuration()
                        .getAsMillisecondsIfDayTimeDuration().toLong() / (60 * 1000);
                mc.setFieldValue(M_TIME, new TimestampZoned(timestamp,
                        timezoneOffset));
                mc.setFieldValue(TZ_TIME, new Long(timezoneOffset));
            } else {
                // set null value
                mc.setFieldValue(M_TIME, new TimestampZoned(timestamp, null));
                // An unzoned time keeps its timestamp but carries a null offset, which getM_Time
                // turns back into an XsDateTime with no timezone. TZ_TIME gets a BIGINT-typed SQL
                // null.
                mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
            }

            // AB FILTERABLE
            mc.setFieldValue(AB_TIME, getAlphaBloxDateValue(timestamp.getTime()));

        } else {
            // set null timestamp and timezone offset values
            mc.setFieldValue(M_TIME, new SQLNull(Types.TIMESTAMP));
            // A null time clears both the timestamp and the offset with typed nulls. AB_TIME,
            // however, receives the null-date placeholder rather than SQL null, matching how the
            // termination columns are handled.
            mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));

            // AB FILTERABLE
            mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Differs from setM_Time on null input: only AB_TIME is set to the placeholder, and M_TIME and
     * TZ_TIME keep whatever they held. A non-null value is handed to setM_Time unchanged.
     */
    public void createM_Time(XsDateTime m_Time) throws OMRuntimeException {
        final String METHOD = "createM_Time()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsDateTime  value: " + m_Time);
        }

        if (m_Time == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Setting AB_NULL - value is null");
            }
            mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit - not create - value is null");
            }
            return;
        }

        setM_Time(m_Time);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    public XsDateTime getM_Time() throws OMRuntimeException {
        final String METHOD = "getM_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = M_TIME;

        XsDateTime valueToReturn = null;
        // The stored value is an SQLNull written by the setter, a TimestampZoned, or Java null if
        // the column was never set. Both null forms end in a null return.
        Object value = mc.getFieldValue(M_TIME);

        // null value check
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- value is null");
            }
            return null;
        }

        if (value != null && ((TimestampZoned) value).timestamp != null) {

            // check if timezone offset is set (for the time itself)
            Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
            // The offset is restored from minutes to milliseconds, so 330 becomes 330 * 60 * 1000
            // = 19,800,000, the same duration that setM_Time read. The timestamp is passed as
            // epoch milliseconds.
            if (timezoneOffsetInMinutes != null) {
                valueToReturn = new XsDateTime(new XsInteger(
                        ((TimestampZoned) value).timestamp.getTime()),
                        new XsDuration(timezoneOffsetInMinutes * 60 * 1000));
            } else {
                valueToReturn = new XsDateTime(new XsInteger(
                        ((TimestampZoned) value).timestamp.getTime()), null);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    public void setM_Potential_Owners(XsString m_Potential_Owners)
            throws OMRuntimeException {
        final String METHOD = "setM_Potential_Owners";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + m_Potential_Owners);
        }
        final int index = M_POTENTIAL_OWNERS;

        if (m_Potential_Owners != null) {

        	// The first limit counts UTF-16 chars, and anything over 256 is rejected whatever the
        	// configuration says.
        	if ( m_Potential_Owners.toString().length() > 256) {
                throw new StringTooLongException("Potential Owners", m_Potential_Owners.toString());
            
        	}
        	if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {            
        		try {	
        			int stringLengthAsUTF8 = m_Potential_Owners.toString().getBytes("UTF-8").length;
        			// The optional second limit counts UTF-8 bytes, which is stricter for
        			// non-ASCII text. For example, 200 two-byte characters pass the char check but
        			// give 400 bytes and are rejected here.
        			if (stringLengthAsUTF8 > 256) {
        				throw new StringTooLongException("Potential Owners", m_Potential_Owners.toString());

        			}      

        		} catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this wrapper exists only to
                    // satisfy the checked exception.
                    throw new OMRuntimeException(e);

        		}
        	}
        	
            mc.setFieldValue(M_POTENTIAL_OWNERS, m_Potential_Owners.toString());
        } else {
            // A null input is stored as a VARCHAR-typed SQL null, so an update clears the column
            // instead of leaving it unchanged.
            mc.setFieldValue(M_POTENTIAL_OWNERS, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    public void createM_Potential_Owners(XsString m_Potential_Owners)
            throws OMRuntimeException {
        final String METHOD = "createM_Potential_Owners()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + m_Potential_Owners);
        }

        // Unlike the setter, a null input here writes nothing, so the column keeps its current
        // value or stays unset.
        if (m_Potential_Owners == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit - not create - value is null");
            }
            return;
        }

        setM_Potential_Owners(m_Potential_Owners);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    public XsString getM_Potential_Owners() throws OMRuntimeException {
        final String METHOD = "getM_Potential_Owners";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = M_POTENTIAL_OWNERS;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(M_POTENTIAL_OWNERS);

        // null value check
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- value is null");
            }
            return null;
        }

        // Anything other than SQLNull or Java null is assumed to be the String written by the
        // setter or loaded from the row, and the cast fails for any other type.
        valueToReturn = value == null ? null : new XsString((String) value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    public void setM_Time_Xs_Format(XsString m_Time_Xs_Format)
            throws OMRuntimeException {
        final String METHOD = "setM_Time_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + m_Time_Xs_Format);
        }
        final int index = M_TIME_XS_FORMAT;

        if (m_Time_Xs_Format != null) {

        	// The same two 256 limits as for potential owners apply here, and the exception is
        	// labelled "Time (xs format)" so the failing metric can be identified.
        	if ( m_Time_Xs_Format.toString().length() > 256) {
                throw new StringTooLongException("Time (xs format)", m_Time_Xs_Format.toString());
            
        	}
        	if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {            
        		try {	
        			int stringLengthAsUTF8 = m_Time_Xs_Format.toString().getBytes("UTF-8").length;
        			if (stringLengthAsUTF8 > 256) {
        				throw new StringTooLongException("Time (xs format)", m_Time_Xs_Format.toString());

        			}      

        		} catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);

        		}
        	}
        	
            mc.setFieldValue(M_TIME_XS_FORMAT, m_Time_Xs_Format.toString());
        } else {
            // A null input clears the stored text with a typed VARCHAR null, whereas
            // createM_Time_Xs_Format leaves the column alone on null.
            mc.setFieldValue(M_TIME_XS_FORMAT, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    public void createM_Time_Xs_Format(XsString m_Time_Xs_Format)
            throws OMRuntimeException {
        final String METHOD = "createM_Time_Xs_Format()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + m_Time_Xs_Format);
        }

        // A null input skips the setter entirely, so neither the length checks nor the SQL-null
        // write happen.
        if (m_Time_Xs_Format == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit - not create - value is null");
            }
            return;
        }

        setM_Time_Xs_Format(m_Time_Xs_Format);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    public XsString getM_Time_Xs_Format() throws OMRuntimeException {
        final String METHOD = "getM_Time_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = M_TIME_XS_FORMAT;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(M_TIME_XS_FORMAT);

        // null value check
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- value is null");
            }
            return null;
        }

        // A never-set column yields null here, just as an SQLNull does.
        valueToReturn = value == null ? null : new XsString((String) value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    public void setM_Principal(XsString m_Principal) throws OMRuntimeException {
        final String METHOD = "setM_Principal";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + m_Principal);
        }
        final int index = M_PRINCIPAL;

        if (m_Principal != null) {

        	// The char-count limit of 256 is applied first and unconditionally. The UTF-8 byte
        	// limit below runs only when the error-handling configuration enables it.
        	if (m_Principal.toString().length() > 256) {
                throw new StringTooLongException("Principal", m_Principal.toString());
            }        

        	if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {            
        		try {	
        			int stringLengthAsUTF8 = m_Principal.toString().getBytes("UTF-8").length;
        			if (stringLengthAsUTF8 > 256) {
        				throw new StringTooLongException("Principal", m_Principal.toString());

        			}      

        		} catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);

        		}
        	}
        	
            mc.setFieldValue(M_PRINCIPAL, m_Principal.toString());
        } else {
            // Typed null so the column is cleared on the next write.
            mc.setFieldValue(M_PRINCIPAL, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    public void createM_Principal(XsString m_Principal)
            throws OMRuntimeException {
        final String METHOD = "createM_Principal()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + m_Principal);
        }

        // A null input leaves M_PRINCIPAL untouched, in contrast to setM_Principal.
        if (m_Principal == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit - not create - value is null");
            }
            return;
        }

        setM_Principal(m_Principal);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    public XsString getM_Principal() throws OMRuntimeException {
        final String METHOD = "getM_Principal";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = M_PRINCIPAL;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(M_PRINCIPAL);

        // null value check
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- value is null");
            }
            return null;
        }

        // Converts the stored String back to an XsString, or returns null for a column that was
        // never set.
        valueToReturn = value == null ? null : new XsString((String) value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    public int updateMonitoringContext(EventWrapper event)
            throws OMRuntimeException {
        final String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                    "Entry instanceID=" + mc.getMciId());
        }

        // A parent exists here only if getParentMC has loaded and cached it earlier. In that case
        // complete(event) is called on the parent before this row is written, and otherwise the
        // step is skipped.
        if (parent != null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger
                        .logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                                "Parent needs to complete");
            }
            parent.complete(event);
        }
        int result = -1;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"
                    + mc.toString());
        }

        // A context flagged by addMonitoringContext with upfrontInsert false reaches this point
        // still unwritten. It is inserted now and 1 is returned instead of an update count.
        if (mc.isInsert()) {
            // This bean has never been written to the DB
            return insertMonitoringContext();
        }

        try {
            // Otherwise the manager updates the existing row, and its result is passed back
            // unchanged, including the -2 case.
            result = mpm.updateMonitorContext(mc);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        // -2 means there was nothing to update
        if (result == -2
                && logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                    "Nothing to update");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"
                    + result);
        }

        return result;
    }

    // private member for caching
    private Step_Execution parent = null;

    public BaseStep_Execution getParentMC() throws OMRuntimeException {
        final String METHOD = "getParentMC";
        // Returns the cached parent without a query. Only a found parent is cached, so when no
        // parent is found, every call queries again.
        if (parent != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Returning cached parent MCIID: "
                                + parent.getPersistentInstanceID());
            }

            return parent;
        }

        if (mc.hasParent()) {
            try {
                // Loads the parent row using BeanStep_Execution's template and this row's
                // PARENT_MCIID. The row is wrapped in a new bean that shares this bean's manager
                // and current event, so the parent can later be completed and saved by
                // updateMonitoringContext.
                MonitorContext pmc = mpm.getParentMonitorContext(BeanStep_Execution
                        .getMonitorContextTemplate(), this.getParentMCIID());
                if (pmc != null) {
                    parent = new BeanStep_Execution(this
                            .getConfig());
                    parent.setMonitoringContext(pmc);
                    parent.setMonitorPersistentMgr(mpm);
                    parent.setCurrentEvent(currentEvent);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                "Returning new parent MCIID: "
                                        + parent.getPersistentInstanceID());
                    }

                    return parent;
                }
            } catch (SQLException sql) {
                throw new OMRuntimeException(sql);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Returning null parent");
        }
        return null;
    }

    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
            throws OMRuntimeException {
        // This context type has no child contexts, so the result is always empty.
        return Collections.emptyList();
    }

    public void addMonitoringContext(Timestamp creationTime,
            String parentQuery, List<Object> parentParameters,
            boolean upfrontInsert) throws OMRuntimeException {
        final String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // set creation time
        mc.setFieldValueInit(CREATION_TIME, creationTime);
        // creationTime must be non-null, because getTime() is called on it to derive the day value
        // for AB_CREATION_TIME.
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));

        // Resetting the termination time writes the placeholder into both termination columns, so
        // a new row starts as not terminated.
        setTerminationTime(null);

        // prep for cleanuppable = false
        mc.setReadyForDelete(false);

        try {
            // The manager resolves the parent from the query and parameters and records the
            // outcome in mc's status. On either exception below, the context is neither inserted
            // nor flagged for insert.
            mpm.getParentMCIID(mc, parentQuery, parentParameters);
            // status 2: no parent found, status 3: more than one parent found
            if (mc.getStatus() == 2) {
                throw new NoParentFoundException(
                        "No Parent Monitoring Context was found for "
                                + MC_DEF_ID);
            } else if (mc.getStatus() == 3) {
                MultipleParentsFoundException outError = new MultipleParentsFoundException(
                        mc.getContextIds(),
                        "More then one Parent Monitoring Context was found for "
                                + MC_DEF_ID);
                throw outError;
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        // With upfrontInsert, the row is written now. Otherwise only the insert flag is set, and
        // the next updateMonitoringContext call performs the insert.
        if (upfrontInsert) {
            insertMonitoringContext();
        } else {
            // Delay the insert until completion
            mc.setInsert(true);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        " Delay instance insert");
            }
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    private int insertMonitoringContext() throws OMRuntimeException {
        final String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                    " Adding new instance");
        }

        // checkRequired returns the name of a required metric that has no value, or null. A
        // missing metric only produces a SEVERE message with the model ID, model version and
        // metric name, and the insert still goes ahead.
        String metricName = mc.checkRequired();
        if (metricName != null) {
            // Need to output warning/error
            Object[] t = new Object[] { getConfig().getModelID(),
                    "Potential Owners History", getConfig().getModelVersion(),
                    "new", metricName };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD,
                        "CWMRT0073E", t);
            }
        }

        try {
            // mc is replaced by the returned context, which carries the new MCIID that is read
            // into instanceID next.
            mc = mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                    " new instance=" + instanceID);
        }
        // Always returns 1 once the insert succeeds, and updateMonitoringContext passes this value
        // on to its caller.
        return 1;
    }

    public void setMonitoringContext(MonitorContext mc) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()",
                    "setting instanceID=" + mc.getMciId());
        }
        // instanceID is copied from the adopted context, so getPersistentInstanceID reports the
        // loaded row's ID.
        this.instanceID = mc.getMciId();
        this.mc = mc;
    }

    public MonitorContext getMonitoringContext() {
        return mc;
    }

    /**
     * Carries the same table name and field metadata as the mc field, so rows of this type can be
     * loaded without a bean instance.
     */
    public static MonitorContext getMonitorContextTemplate() {
        // A new MonitorContext instance is created on every call
        return new MonitorContext("GLOBAL_PROCESS_MONITOR",
                "MCT_STPXCTNPTNT_20100428000000", fieldNames, metricUsage,
                metricTypes);
    }

    public XsInteger getContextInstanceID() {
        // Returns null while the row has no ID, for example while instanceID is still -1 before
        // insert. Once built, the XsInteger is cached and reused.
        if (contextInstanceID == null && instanceID > 0) {
            contextInstanceID = new XsInteger(instanceID);
        }
        return contextInstanceID;
    }

    public long getPersistentInstanceID() {
        return instanceID;
    }

    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
        setIsReadyForDeletion(new XsBoolean(true));

    }

    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The flag is read as a Long: 1 means true, any other number means false, and an unset
        // column also means false.
        Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
        XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false)
                : new XsBoolean(value.intValue() == 1);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :"
                    + isReadyForDeletion);
        }

        return isReadyForDeletion;
    }

    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
            throws OMRuntimeException {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Delegates to the context's own flag handling instead of writing the READY_FOR_DELETE
        // column by index.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Reads the raw column, which holds either a real termination time or the placeholder
        // written by setTerminationTime(null).
        Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
        XsDateTime termination_time = value == null ? null : new XsDateTime(
                value);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Any stored timestamp whose date component prints as 9999-01-01 is reported as null, so
        // callers never see the placeholder.
        return termination_time == null || termination_time.getDateComponent().toString().equals(
                "9999-01-01") ? null : termination_time;
    }

    public void setTerminationTime(XsDateTime terminationTime)
            throws OMRuntimeException {
        final String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        Timestamp valueToSet;
        // A real time and its truncated day value are written together. For a null time, clones of
        // both placeholders are written instead, so the shared fields are never stored directly.
        if (terminationTime != null) {
            valueToSet = terminationTime.getTimestamp();
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        } else {
            valueToSet = (Timestamp) TERMINATION_NULL.clone();
            mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        }
        mc.setFieldValue(TERMINATION_TIME, valueToSet);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    public XsDateTime getCreationTime() throws OMRuntimeException {
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Holds the value set by addMonitoringContext, or the loaded row's value. It is null on a
        // bean whose context was never initialised.
        Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
        XsDateTime creation_time = value == null ? null : new XsDateTime(value);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        return creation_time;
    }

    public Long getParentMCIID() throws OMRuntimeException {
        final String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        // Filled by the parent lookup in addMonitoringContext or taken from a loaded row, and used
        // by getParentMC to find the parent.
        Long value = (Long) mc.getFieldValue(PARENT_MCIID);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return value;
    }

    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
        // Must be called before any method that reads or writes the database.
        this.mpm = mpm;
    }
    
    protected long getServerTimeZoneOffset(long value) {
		// Returns the default JVM timezone's offset at the given instant, including daylight
		// saving. For example, a server at UTC+2 returns 7,200,000.
		TimeZone serverTz = TimeZone.getDefault();
		return serverTz.getOffset(value);
	}

	// Return the Date rounded down to midnight according to the UTC time zone
	protected java.util.Date getAlphaBloxDateValue(long value) {
		// The instant is shifted to server local wall-clock time and then read in a UTC calendar,
		// so truncation happens on the local day. For example, 82,800,000 ms with a +7,200,000
		// offset becomes 90,000,000, which is one hour into the second UTC day, so the result is
		// 86,400,000.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Set the value using offset from server time zone
		c.setTimeInMillis(value + getServerTimeZoneOffset(value));

		// Truncate value to midnight
		c.set(Calendar.HOUR_OF_DAY, 0);
		// All four time fields must be zeroed. Leaving any one of them set would keep part of the
		// day and break equality between values from the same day.
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);

		return new java.sql.Date(c.getTimeInMillis());
	}

	/**
	 * The date is forced to 1 January of year 1 AD and milliseconds are dropped, so only hour,
	 * minute and second remain. The offset is taken at value.
	 */
	protected java.sql.Time getAlphaBloxTimeValue(long value) {
		// Uses the same local-time shift as the date helper. For example, 3,723,456 ms with zero
		// offset keeps 01:02:03 and drops the 456 ms.
		Calendar c = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Set the value using offset from server time zone
		c.setTimeInMillis(value + getServerTimeZoneOffset(value));

		// Set date to '0001-01-01T'
		c.set(Calendar.YEAR, 1);
		c.set(Calendar.MONTH, Calendar.JANUARY);
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.MILLISECOND, 0);
		c.set(Calendar.ERA, GregorianCalendar.AD);

		// The Time is built from the adjusted calendar's millisecond value, so only its hour,
		// minute and second carry information.
		return new java.sql.Time(c.getTimeInMillis());
	}

	protected java.sql.Timestamp getAlphaBloxTimestampValue(long value) {
		// Set the value using offset from server time zone
		return new java.sql.Timestamp(value + getServerTimeZoneOffset(value));
	}
}
