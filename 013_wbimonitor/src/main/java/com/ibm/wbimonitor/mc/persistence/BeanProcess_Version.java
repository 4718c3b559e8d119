/*
 * Holds one monitoring-context row of twenty typed columns in a MonitorContext and converts
 * between the stored column values and XML-schema value types. Setters check string lengths and
 * split each date-time into three columns: a zoned timestamp, an offset in minutes and a
 * day-truncated AB_ date. Getters map SQL nulls back to Java null. A persistent manager must be
 * set before any database work. addMonitoringContext fills the creation and termination fields,
 * resolves the parent id, and either inserts at once or defers the insert; updateMonitoringContext
 * later runs that deferred insert or an update, after letting a cached parent complete the event.
 * AB_ date columns and an unset termination time hold fixed sentinel values instead of SQL NULL.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Version;
import com.ibm.wbimonitor.mc.BaseProcess_Definition;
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
 * Each instance wraps a single MonitorContext in mc. Every accessor reads and writes that object
 * through the index constants below, and all database work goes through mpm.
 */
public class BeanProcess_Version extends BaseBeanProcess_Version implements Process_Version {	
	public static final String COPYRIGHT = 
    "Copyright Acme Software 2006, 2008.";
	public static final long serialVersionUID = 610l;
	
	/** Logger LOGGER_NAME Management - Start **/
	public static int counter = 1;
	/**
	 * Takes the current value of the shared static counter and then increments it, so instances
	 * created one after another get suffixes 1, 2, 3 and so on in LOGGER_NAME.
	 */
	private int beanCount = counter++;
	/**
	 * Used only as the source-class argument of logp, so log records from different instances can
	 * be told apart; the shared static logger below does the actual logging.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Version:" + beanCount;
	/**
	 * Created with a resource bundle name, which the standard Logger uses to localize messages
	 * that are logged by key.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Version","com.ibm.wbimonitor.server.common.runtimeMessages");
	/** Logger LOGGER_NAME Management - Finish **/


    public static final String MC_DEF_ID = "PROCESSVRSN";
 
    /**
     * Stays -1 until insertMonitoringContext or setMonitoringContext copies the row id from mc.
     * getContextInstanceID treats any value not above 0 as no instance.
     */
    private long instanceID = -1;
    /**
     * Built lazily from instanceID by getContextInstanceID and reused after that.
     */
    private XsInteger contextInstanceID = null;
    /**
     * Must be set through setMonitorPersistentMgr before updateMonitoringContext,
     * addMonitoringContext or getParentMC, because all three call it.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * Sentinel stored in TERMINATION_TIME whenever no termination time is set. setTerminationTime
     * stores a clone, so the shared instance is never placed in mc.
     */
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000l);
    /**
     * Same instant as TERMINATION_NULL, held as a java.sql.Date. Clones of it fill the AB_ date
     * columns whenever the matching value is absent.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
    
    // attribute names, attribute metric usage, and attribute metric types of the monitoring context
    private final static String[] fieldNames = new String[] {
        "MCIID", // Long
        "PARENT_MCIID", // Long
        "CREATION_TIME",  // Timestamp
        "AB_CREATION_TIME", // Date
        "TERMINATION_TIME", // Timestamp
        "AB_TERMINATION_TIME", // Date
        "READY_FOR_DELETE", // Long
        "M_PROCESS_DEFINITION_NAME", // String
        "M_VERSION", // String
        "M_EARLIEST_AUDIT_EVENTXSFRMT", // String
        "M_LATEST_AUDIT_EVENT", // Timestamp
        "TZ_LATEST_AUDIT_EVENT", // Long
        "AB_LATEST_AUDIT_EVENT", // Date
        "M_EARLIEST_AUDIT_EVENT", // Timestamp
        "TZ_EARLIEST_AUDIT_EVENT", // Long
        "AB_EARLIEST_AUDIT_EVENT", // Date
        "M_LATEST_AUDIT_EVENT_XS_FRMT", // String
        "M_VERSION_NO_BLANKS", // String
        "M_ID", // String
        "M_NAME", // String
    };
    
    /**
     * metricUsage and metricTypes are parallel to fieldNames: entry i describes fieldNames[i]. All
     * three arrays hold 20 entries and must be edited together.
     */
    private final static int[] metricUsage = new int[] {0,2,1,3,2,3,2,2,2,2,2,2,3,2,2,3,2,2,2,2};
    private final static int[] metricTypes= new int[] {2,2,3,7,3,7,2,1,1,1,6,2,7,6,2,7,1,1,1,1};
    
    /**
     * Starts as an empty context for this table, built from the three arrays. setMonitoringContext
     * replaces it with a given context, and insertMonitoringContext replaces it with the object
     * the persistent manager returns.
     */
    private MonitorContext mc = new MonitorContext(
    	"GLOBAL_PROCESS_MONITOR",
    	"MCT_PROCESSVRSN_20100428000000",
    	fieldNames,
    	metricUsage,
    	metricTypes
    );

    // field indexes
    private static final int MCIID = 0;
    /**
     * Each index equals the position of its name in fieldNames (MCIID is 0, M_NAME is 19). A
     * mismatch would make the accessors read and write the wrong column.
     */
    private static final int PARENT_MCIID = 1;
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    private static final int READY_FOR_DELETE = 6;	
    private static final int M_PROCESS_DEFINITION_NAME = 7;	
    private static final int M_VERSION = 8;	
    private static final int M_EARLIEST_AUDIT_EVENTXSFRMT = 9;	
    private static final int M_LATEST_AUDIT_EVENT = 10;	
    private static final int TZ_LATEST_AUDIT_EVENT = 11;
    private static final int AB_LATEST_AUDIT_EVENT = 12;
    private static final int M_EARLIEST_AUDIT_EVENT = 13;
    private static final int TZ_EARLIEST_AUDIT_EVENT = 14;
    private static final int AB_EARLIEST_AUDIT_EVENT = 15;
    private static final int M_LATEST_AUDIT_EVENT_XS_FRMT = 16;	
    private static final int M_VERSION_NO_BLANKS = 17;	
    private static final int M_ID = 18;	
    private static final int M_NAME = 19;	

    /**
     * The config passed here is what getConfig returns, and every string setter reads its
     * error-handling settings on each call.
     */
    public BeanProcess_Version(Config config){
		super(config);
    }
    
	/**
	 * Rejects strings over 256 characters and, when the error-handling config enables it, over 256
	 * UTF-8 bytes. A null value stores a VARCHAR SQL NULL instead, which clears the column.
	 */
	public void setM_Process_Definition_Name(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Process_Definition_Name";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

	    int index = M_PROCESS_DEFINITION_NAME;
	    if (value!=null) {
            // The character check runs first, and a string that passes it can still fail the byte
            // check. For example, 200 'é' characters are 200 chars but 400 UTF-8 bytes.
            if (value.toString().length()>256){
				throw new StringTooLongException("Process Definition Name",value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength>256) {
						throw new StringTooLongException("Process Definition Name",value.toString());
					}
                } catch (UnsupportedEncodingException e1) {
                    //should never get here
                    throw new OMRuntimeException(e1);
                }
            }
		    // Stored as a plain String; the getter relies on this and casts back to String.
		    mc.setFieldValue(index,value.toString());
		} else {
		    // Uses a typed SQLNull rather than Java null, so the column is written as a VARCHAR
		    // NULL; the getter maps it back to null.
		    mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * Unlike setM_Process_Definition_Name, a null value here leaves the current column untouched
	 * instead of writing SQL NULL.
	 */
	public void createM_Process_Definition_Name(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Process_Definition_Name()";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Process_Definition_Name(value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * Returns null both for a stored SQLNull and for a field that holds Java null; otherwise it
	 * wraps the stored String.
	 */
	public XsString getM_Process_Definition_Name() throws OMRuntimeException {
		final String METHOD = "getM_Process_Definition_Name";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}

	    int index = M_PROCESS_DEFINITION_NAME;
		XsString valueToReturn = null;
		
	    Object value = mc.getFieldValue(index);
	    if((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
			}
			return null;
	    }

		valueToReturn=(value==null) ? null : new XsString((String)value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Same checks as setM_Process_Definition_Name, with a limit of 256 characters and, optionally,
	 * 256 UTF-8 bytes. A null value writes VARCHAR SQL NULL.
	 */
	public void setM_Version(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Version";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

	    int index = M_VERSION;
	    if (value!=null) {
            if (value.toString().length()>256){
				throw new StringTooLongException("Version",value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength>256) {
						throw new StringTooLongException("Version",value.toString());
					}
                } catch (UnsupportedEncodingException e1) {
                    //should never get here
                    throw new OMRuntimeException(e1);
                }
            }
		    mc.setFieldValue(index,value.toString());
		} else {
		    mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * A null value is ignored, so any existing version value is kept.
	 */
	public void createM_Version(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Version()";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Version(value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * Maps SQLNull and null fields to null; any other stored value must be a String.
	 */
	public XsString getM_Version() throws OMRuntimeException {
		final String METHOD = "getM_Version";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}

	    int index = M_VERSION;
		XsString valueToReturn = null;
		
	    Object value = mc.getFieldValue(index);
	    if((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
			}
			return null;
	    }

		valueToReturn=(value==null) ? null : new XsString((String)value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * The limit here is 64, not 256. A 65-character string throws StringTooLongException, and so
	 * does a shorter one over 64 UTF-8 bytes when that check is enabled.
	 */
	public void setM_Earliest_Audit_Event_Xs_Format(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Earliest_Audit_Event_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

	    int index = M_EARLIEST_AUDIT_EVENTXSFRMT;
	    if (value!=null) {
            if (value.toString().length()>64){
				throw new StringTooLongException("Earliest Audit Event (xs format)",value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength>64) {
						throw new StringTooLongException("Earliest Audit Event (xs format)",value.toString());
					}
                } catch (UnsupportedEncodingException e1) {
                    //should never get here
                    throw new OMRuntimeException(e1);
                }
            }
		    mc.setFieldValue(index,value.toString());
		} else {
		    mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * A null value leaves the stored string unchanged instead of clearing it.
	 */
	public void createM_Earliest_Audit_Event_Xs_Format(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Earliest_Audit_Event_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Earliest_Audit_Event_Xs_Format(value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	public XsString getM_Earliest_Audit_Event_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Earliest_Audit_Event_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}

	    int index = M_EARLIEST_AUDIT_EVENTXSFRMT;
		XsString valueToReturn = null;
		
	    Object value = mc.getFieldValue(index);
	    if((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
			}
			return null;
	    }

		valueToReturn=(value==null) ? null : new XsString((String)value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Writes three columns in one call: the timestamp with its optional offset,
	 * TZ_LATEST_AUDIT_EVENT with the offset in minutes, and AB_LATEST_AUDIT_EVENT with the day
	 * from getAlphaBloxDateValue.
	 */
	public void setM_Latest_Audit_Event(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setM_Latest_Audit_Event";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: " + value);
		}

		int index = M_LATEST_AUDIT_EVENT;
        Timestamp timestamp;
		if (value!=null) {
			timestamp = value.getTimestamp();
            if (value.isTimezoned().toBoolean()){
                // Takes the XsDuration offset in milliseconds and divides it down to whole
                // minutes. For +05:30 that is 19,800,000 ms, giving 330. Integer division drops
                // any leftover seconds.
                long timezone = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
                long timezoneOffsetInMinutes = timezone/60000L;
                mc.setFieldValue(index, new TimestampZoned(timestamp, timezoneOffsetInMinutes));
                // The minutes are kept twice: inside the TimestampZoned and in the separate TZ
                // column.
                mc.setFieldValue(TZ_LATEST_AUDIT_EVENT, new Long(timezoneOffsetInMinutes));
            } else {
                // Without a time zone, the TimestampZoned carries a null offset, which the getter
                // turns back into an XsDateTime without a zone. The TZ column becomes BIGINT NULL.
                mc.setFieldValue(index,new TimestampZoned(timestamp,null));
                mc.setFieldValue(TZ_LATEST_AUDIT_EVENT,new SQLNull(Types.BIGINT));
            }
            // The AB_ column is computed from the timestamp's epoch millis in both branches, so it
            // does not depend on whether the input had a time zone.
            java.util.Date ab_timestamp = getAlphaBloxDateValue(timestamp.getTime());
			mc.setFieldValue(AB_LATEST_AUDIT_EVENT,ab_timestamp);
		} else {
	    	// Clearing writes SQL NULL to the timestamp and TZ columns, but the AB_ column gets a
	    	// fresh clone of the sentinel date rather than NULL.
	    	mc.setFieldValue(index,new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(TZ_LATEST_AUDIT_EVENT,new SQLNull(Types.BIGINT));
			mc.setFieldValue(AB_LATEST_AUDIT_EVENT,AB_NULL_DATE.clone());
	    }

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * A null value sets only the AB_ column to the sentinel, and the timestamp and TZ columns keep
	 * whatever they held. A non-null value goes through the full setter.
	 */
	public void createM_Latest_Audit_Event(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "createM_Latest_Audit_Event()";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: " + value);
		}

		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_LATEST_AUDIT_EVENT,AB_NULL_DATE.clone());

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Latest_Audit_Event(value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * Rebuilds the XsDateTime from the stored TimestampZoned, turning the minute offset back into
	 * milliseconds: 330 minutes becomes 19,800,000 ms. Returns null for SQLNull, for a null field,
	 * and for a TimestampZoned whose timestamp is null.
	 */
	public XsDateTime getM_Latest_Audit_Event() throws OMRuntimeException {
		final String METHOD = "getM_Latest_Audit_Event";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}

		int index = M_LATEST_AUDIT_EVENT;
		XsDateTime valueToReturn = null;

		Object value = mc.getFieldValue(index);
		if((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
			}
			return null;
		}

		// Any value that is neither null nor SQLNull is cast to TimestampZoned, so this field must
		// only ever hold that type.
		if (value!=null && ((TimestampZoned)value).timestamp!=null) {
            Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
            if (timezoneOffsetInMinutes!=null)
            {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue()*60000L));
            }
            else {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
            }
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Mirrors setM_Latest_Audit_Event for the earliest event, writing M_EARLIEST_AUDIT_EVENT,
	 * TZ_EARLIEST_AUDIT_EVENT and AB_EARLIEST_AUDIT_EVENT together.
	 */
	public void setM_Earliest_Audit_Event(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setM_Earliest_Audit_Event";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: " + value);
		}

		int index = M_EARLIEST_AUDIT_EVENT;
        Timestamp timestamp;
		if (value!=null) {
			timestamp = value.getTimestamp();
            if (value.isTimezoned().toBoolean()){
                long timezone = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
                // Example: an offset of -08:00 is -28,800,000 ms and is stored as -480 minutes.
                long timezoneOffsetInMinutes = timezone/60000L;
                mc.setFieldValue(index, new TimestampZoned(timestamp, timezoneOffsetInMinutes));
                mc.setFieldValue(TZ_EARLIEST_AUDIT_EVENT, new Long(timezoneOffsetInMinutes));
            } else {
                mc.setFieldValue(index,new TimestampZoned(timestamp,null));
                mc.setFieldValue(TZ_EARLIEST_AUDIT_EVENT,new SQLNull(Types.BIGINT));
            }
            java.util.Date ab_timestamp = getAlphaBloxDateValue(timestamp.getTime());
			mc.setFieldValue(AB_EARLIEST_AUDIT_EVENT,ab_timestamp);
		} else {
	    	// The timestamp and TZ columns become SQL NULL, while AB_EARLIEST_AUDIT_EVENT gets a
	    	// fresh clone of AB_NULL_DATE.
	    	mc.setFieldValue(index,new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(TZ_EARLIEST_AUDIT_EVENT,new SQLNull(Types.BIGINT));
			mc.setFieldValue(AB_EARLIEST_AUDIT_EVENT,AB_NULL_DATE.clone());
	    }

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * A null value only resets AB_EARLIEST_AUDIT_EVENT to the sentinel date and leaves the
	 * timestamp and offset columns as they were.
	 */
	public void createM_Earliest_Audit_Event(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "createM_Earliest_Audit_Event()";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: " + value);
		}

		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_EARLIEST_AUDIT_EVENT,AB_NULL_DATE.clone());

			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Earliest_Audit_Event(value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * Same conversion as getM_Latest_Audit_Event: the stored minutes times 60000 give the
	 * XsDuration in milliseconds, and a null offset yields a date-time without a time zone.
	 */
	public XsDateTime getM_Earliest_Audit_Event() throws OMRuntimeException {
		final String METHOD = "getM_Earliest_Audit_Event";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}

		int index = M_EARLIEST_AUDIT_EVENT;
		XsDateTime valueToReturn = null;

		Object value = mc.getFieldValue(index);
		if((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
			}
			return null;
		}

		if (value!=null && ((TimestampZoned)value).timestamp!=null) {
            Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
            if (timezoneOffsetInMinutes!=null)
            {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue()*60000L));
            }
            else {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
            }
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Has the same 64-character limit, and the same optional 64-byte UTF-8 limit, as the
	 * earliest-event xs-format string.
	 */
	public void setM_Latest_Audit_Event_Xs_Format(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Latest_Audit_Event_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

	    int index = M_LATEST_AUDIT_EVENT_XS_FRMT;
	    if (value!=null) {
            if (value.toString().length()>64){
				throw new StringTooLongException("Latest Audit Event (xs format)",value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength>64) {
						throw new StringTooLongException("Latest Audit Event (xs format)",value.toString());
					}
                } catch (UnsupportedEncodingException e1) {
                    //should never get here
                    throw new OMRuntimeException(e1);
                }
            }
		    mc.setFieldValue(index,value.toString());
		} else {
		    mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * A null value is ignored rather than clearing the column.
	 */
	public void createM_Latest_Audit_Event_Xs_Format(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Latest_Audit_Event_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Latest_Audit_Event_Xs_Format(value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	public XsString getM_Latest_Audit_Event_Xs_Format() throws OMRuntimeException {
		final String METHOD = "getM_Latest_Audit_Event_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}

	    int index = M_LATEST_AUDIT_EVENT_XS_FRMT;
		XsString valueToReturn = null;
		
	    Object value = mc.getFieldValue(index);
	    if((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
			}
			return null;
	    }

		valueToReturn=(value==null) ? null : new XsString((String)value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Has a 256-character limit like the name and version fields; a null value clears the column
	 * to VARCHAR SQL NULL.
	 */
	public void setM_Version_No_Blanks(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Version_No_Blanks";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

	    int index = M_VERSION_NO_BLANKS;
	    if (value!=null) {
            if (value.toString().length()>256){
				throw new StringTooLongException("Version No Blanks",value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength>256) {
						throw new StringTooLongException("Version No Blanks",value.toString());
					}
                } catch (UnsupportedEncodingException e1) {
                    //should never get here
                    throw new OMRuntimeException(e1);
                }
            }
		    mc.setFieldValue(index,value.toString());
		} else {
		    mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * Skips a null value, so a missing value never overwrites an existing one.
	 */
	public void createM_Version_No_Blanks(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Version_No_Blanks()";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Version_No_Blanks(value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	public XsString getM_Version_No_Blanks() throws OMRuntimeException {
		final String METHOD = "getM_Version_No_Blanks";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}

	    int index = M_VERSION_NO_BLANKS;
		XsString valueToReturn = null;
		
	    Object value = mc.getFieldValue(index);
	    if((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
			}
			return null;
	    }

		valueToReturn=(value==null) ? null : new XsString((String)value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * ID allows at most 128 characters, half the limit of the name fields. With the byte check on,
	 * a 100-character string that needs more than 128 UTF-8 bytes also fails.
	 */
	public void setM_ID(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_ID";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

	    int index = M_ID;
	    if (value!=null) {
            if (value.toString().length()>128){
				throw new StringTooLongException("ID",value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength>128) {
						throw new StringTooLongException("ID",value.toString());
					}
                } catch (UnsupportedEncodingException e1) {
                    //should never get here
                    throw new OMRuntimeException(e1);
                }
            }
		    mc.setFieldValue(index,value.toString());
		} else {
		    mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * A null value does nothing here.
	 */
	public void createM_ID(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_ID()";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			}
			return;
		}

		this.setM_ID(value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	public XsString getM_ID() throws OMRuntimeException {
		final String METHOD = "getM_ID";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}

	    int index = M_ID;
		XsString valueToReturn = null;
		
	    Object value = mc.getFieldValue(index);
	    if((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
			}
			return null;
	    }

		valueToReturn=(value==null) ? null : new XsString((String)value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Has a 256-character limit, and the optional serialized check applies the same 256 to the
	 * UTF-8 byte count.
	 */
	public void setM_Name(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Name";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

	    int index = M_NAME;
	    if (value!=null) {
            if (value.toString().length()>256){
				throw new StringTooLongException("Name",value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength>256) {
						throw new StringTooLongException("Name",value.toString());
					}
                } catch (UnsupportedEncodingException e1) {
                    //should never get here
                    throw new OMRuntimeException(e1);
                }
            }
		    mc.setFieldValue(index,value.toString());
		} else {
		    mc.setFieldValue(index,new SQLNull(Types.VARCHAR));
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * A null value leaves M_NAME unchanged.
	 */
	public void createM_Name(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Name()";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Name(value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	}

	public XsString getM_Name() throws OMRuntimeException {
		final String METHOD = "getM_Name";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}

	    int index = M_NAME;
		XsString valueToReturn = null;
		
	    Object value = mc.getFieldValue(index);
	    if((value != null) && (value instanceof SQLNull)) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
			}
			return null;
	    }

		valueToReturn=(value==null) ? null : new XsString((String)value);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

    /**
     *	Inserts the mc if its insert was deferred, otherwise updates it
     *  throws OMRuntimeException if an error happens during the database action
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
		// Order matters here. The cached parent completes the event first; then this context is
		// either inserted, if addMonitoringContext deferred the insert, or updated.
		final String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry instanceID=" + mc.getMciId());
    	}
    	
    	// parent is set only after getParentMC has loaded it, so if that method was never called,
    	// no parent work happens here.
    	if(parent != null) {
    		// Let the cached parent complete the event
    		if(logger.isLoggable(WsLevel.FINEST)) {
    			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Parent needs to complete");
    		}
    		parent.complete(event);
    	}
    	
        int result = -1;
        if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"cache:" + mc.toString());
    	}
    	
        // A deferred insert returns insertMonitoringContext's result, which is 1, and skips the
        // update entirely.
        if (mc.isInsert()){
            return insertMonitoringContext();
        }

        try {
            // Returns the persistent manager's result unchanged, including -2. SQL failures are
            // rethrown as OMRuntimeException.
            result = mpm.updateMonitorContext(mc);
        } catch (SQLException sql) {
        	throw new OMRuntimeException(sql);
        }
        // -2: nothing was updated
        if (result == -2){
            if (logger.isLoggable(WsLevel.FINEST)){
        		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Nothing to update");
        	}
        }
                
	    if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit result:" + result);
    	}
        return result;
    }
    
	// Cached parent context, loaded lazily by getParentMC()
	private Process_Definition parent = null;
	
	/**
	 * Returns the cached parent if there is one. Otherwise, if mc has a parent, it loads that
	 * parent by getParentMCIID and caches it. When there is no parent, or the lookup finds none,
	 * it returns null and caches nothing, so a later call queries again.
	 */
	public BaseProcess_Definition getParentMC() throws OMRuntimeException {
		final String METHOD = "getParentMC";
		if(parent != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning cached parent MCIID: " + parent.getPersistentInstanceID());
			}
			return parent;
		}
		
		if(mc.hasParent()) {
			MonitorContext parent_mc;
			try {
				// Needs mpm to be set. The parent row is read with BeanProcess_Definition's column
				// template, so it is decoded with that context's layout.
				parent_mc = mpm.getParentMonitorContext(BeanProcess_Definition.getMonitorContextTemplate(), getParentMCIID());
				if(parent_mc != null) {
					// The new parent gets this context's config, persistent manager and current
					// event before it is cached and returned.
					parent = new BeanProcess_Definition(getConfig());
					parent.setMonitoringContext(parent_mc);
					parent.setMonitorPersistentMgr(mpm);
					parent.setCurrentEvent(currentEvent);
					
					if(logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning new parent MCIID: " + parent.getPersistentInstanceID());
					}
					return parent;
				}
			} catch (SQLException sql) {
				throw new OMRuntimeException(sql);
			}			
		}
		
		// No instance at all or parent doesn't have instance
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning null parent");
		}
		return null;

	}
	
    /**
     * @return always an empty collection
     * @throws OMRuntimeException
     */    
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException{
    	// Collections.emptyList returns an immutable list, so callers cannot add to the result.
    	return Collections.emptyList();
    }
    
    /**
     * Create a new monitoring context instance
     * @param creationTime
     * @param parentQuery
     * @param parentQueryParameters
     * @param upfrontAdd
     * @throws OMRuntimeException
     */    
    public void addMonitoringContext(
        Timestamp creationTime,
        String parentQuery,
        List<Object>  parentQueryParameters,
        boolean upfrontAdd)
    throws OMRuntimeException {

		final String METHOD = "addMonitoringContext()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

        // creationTime must not be null, because its getTime is called on the next line to derive
        // the AB_CREATION_TIME day.
        mc.setFieldValueInit(CREATION_TIME, creationTime);
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        // Passing null stores the termination sentinel and the sentinel AB date, so a new context
        // starts out as not terminated.
        setTerminationTime(null);
        mc.setReadyForDelete(false);
        try {
            // Resolves the parent id into mc from the given query and parameters, then reports the
            // outcome through mc.getStatus, which is checked below.
            mpm.getParentMCIID(mc, parentQuery,parentQueryParameters);
            // status 2: no parent found, status 3: multiple parents found
			if(mc.getStatus() == 2) {
				throw new NoParentFoundException("No Parent Monitoring Context was found for " + MC_DEF_ID);
			} else if(mc.getStatus() == 3) {
				MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(), "More then one Parent Monitoring Context was found for " + MC_DEF_ID);
				throw outError;
			}
        } catch (SQLException e) {
        	throw new OMRuntimeException(e);
        }

        // With upfrontAdd, instanceID is known when this method returns. Otherwise it stays -1
        // until updateMonitoringContext inserts the row.
        if (upfrontAdd){
        	// Instance needed up front
            insertMonitoringContext();
        } else {
        	// Defer the insert until updateMonitoringContext()
        	mc.setInsert(true);
        	if(logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," Delay instance insert");
        	}
        }

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}    
        
    }
        
    
    private int insertMonitoringContext()
        throws OMRuntimeException {
		final String METHOD = "insertMonitoringContext";

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," Adding new instance");
		}

        //Checking the required fields
        String metricName = mc.checkRequired();
        // checkRequired returns the name of a missing required metric, or null. A missing metric
        // is only logged with message CWMRT0073E, and the insert below still runs.
        if (metricName != null){
			Object[] params = new Object[]{
				getConfig().getModelID(),
				"Process Version",
				getConfig().getModelVersion(),
				"new",
				metricName
			};

			if(logger.isLoggable(WsLevel.SEVERE)) {
				LoggingUtil.logp(logger,WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", params);
			}
        }

        try {
            // The manager returns the context to keep, which replaces mc so later updates work on
            // the stored row; its id then becomes instanceID.
            mc = mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        this.instanceID = mc.getMciId();
        
        if(logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," new instance="+this.instanceID);
        }
        // Returns 1 when the insert succeeds; SQL failures throw instead of returning.
        return 1;
    }    
    
    /**
     * @param mc the monitoring context to use
     */
    public void setMonitoringContext(MonitorContext mc){
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"setMonitoringContext()","setting instanceID=" + mc.getMciId());
    	}

    	// Copies the row id before replacing mc, so getPersistentInstanceID reports the new
    	// context's id. mc must not be null, since getMciId is called on it.
    	this.instanceID = mc.getMciId();
        this.mc = mc;
    }
    
    public MonitorContext getMonitoringContext() {
        return mc;
    }
    
    /**
     * Returns a new empty context with this table's columns on each call, separate from any
     * instance's own mc.
     */
    public static MonitorContext getMonitorContextTemplate() {
        return new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PROCESSVRSN_20100428000000", fieldNames, metricUsage, metricTypes);
    }
    
    /**
     * Created once and then cached. While instanceID is -1 or 0 it returns null; it is built on
     * the first call after a positive id is known.
     */
    public XsInteger getContextInstanceID() {
        if (this.contextInstanceID==null && this.instanceID>0){
            this.contextInstanceID= new XsInteger(this.instanceID);
        }
        return this.contextInstanceID;
    } 
    
    /**
     * Returns -1 until the context has been inserted or set through setMonitoringContext.
     */
    public long getPersistentInstanceID(){
    	return instanceID;
    }
    

    /**
     * Marks this context as ready for deletion
     * @throws OMRuntimeException
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
    	// Wraps true in an XsBoolean and hands it to setIsReadyForDeletion.
    	setIsReadyForDeletion(new XsBoolean(true));
    }

    
    /**
     * @return whether this MC instance is marked ready for deletion
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
    	final String METHOD = "getIsReadyForDeletion()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// The flag is stored as a Long: 1 reads as true, and null or any other number reads as
		// false.
		Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);
        XsBoolean isReadyForDeletion = (value==null) ? new XsBoolean(false) : new XsBoolean(value.intValue()==1);
        
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit :" + isReadyForDeletion);
		}
        return isReadyForDeletion;
    }

    
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
    	final String METHOD = "setIsReadyForDeletion()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// isReadyForDeletion must not be null, because toBoolean is called on it.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}
    }      

    
    public  XsDateTime getTerminationTime() throws OMRuntimeException {
    	final String METHOD = "getTerminationTime()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

        // The stored value is cast to Timestamp, so termination_time is null only when the field
        // holds null. The sentinel written by setTerminationTime is filtered out on return.
        Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
	XsDateTime termination_time = (value==null) ? null : new XsDateTime(value);
		if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}
	// 9999-01-01 marks a context that has not terminated
	return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null :  termination_time;
    }
    
    public  void setTerminationTime(XsDateTime value) throws OMRuntimeException {
    	final String METHOD = "setTerminationTime()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		Timestamp valueToSet;
		// A given time also fills AB_TERMINATION_TIME with its day from getAlphaBloxDateValue. A
		// null value stores clones of both sentinels, since Timestamp and Date are mutable and the
		// shared constants must not be handed out.
		if (value != null) {
    		valueToSet = value.getTimestamp();
	    java.util.Date ab_timestamp = getAlphaBloxDateValue(valueToSet.getTime());
	    mc.setFieldValue(AB_TERMINATION_TIME, ab_timestamp);
		} else {
    		valueToSet = (Timestamp)TERMINATION_NULL.clone();
	    mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
		}

    	mc.setFieldValue(TERMINATION_TIME, valueToSet);
		if(logger.isLoggable(WsLevel.FINEST)) {
	    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}
    }
    
    public  XsDateTime getCreationTime() throws OMRuntimeException {
    	final String METHOD = "getCreationTime()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
	    // This getter applies no sentinel filter: it returns null only when CREATION_TIME holds
	    // null, otherwise it wraps the stored Timestamp.
	    Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
	    XsDateTime creation_time = (value==null) ? null : new XsDateTime(value);
		if(logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}
	    return creation_time;
    }
            
    public Long getParentMCIID() throws OMRuntimeException {
		final String METHOD = "getParentMCIID";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}

	    // Returns the stored parent id as it is, which is null when no parent id is stored.
	    Long value = (Long)mc.getFieldValue(PARENT_MCIID);

	    if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
	    return value;
    }

    

    /**
     * Set Monitor Persistent Manager
     * @param mpm
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
        // The same manager is passed on to any parent loaded by getParentMC.
        this.mpm = mpm;
    }

    /**
     * Returns timezone offset for the input date
     * @param date - input date
     * @return timezone offset in milliseconds for the input date
     */
    protected long getServerTimeZoneOffset(long date){
        // Uses the JVM's default zone, and getOffset for the given instant includes daylight
        // saving. A zone at UTC+1 in winter and UTC+2 in summer returns 3,600,000 or 7,200,000.
        TimeZone tz = TimeZone.getDefault();
        return tz.getOffset(date);
    }
    /**
     *
     * @param date
     * @return Date for AlphaBlox in the server time zone
     */
    protected java.util.Date getAlphaBloxDateValue(long date){
        // Adds the server offset to the UTC millis, reads the result on a UTC calendar and zeroes
        // the time, giving midnight UTC of the server's local calendar day. Example: 23:30 UTC on
        // a UTC+2 server becomes 01:30 the next day, and then that next day at 00:00.
        Calendar diffTZ = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        diffTZ.setTimeInMillis(date + getServerTimeZoneOffset (date));
        diffTZ.set(Calendar.HOUR_OF_DAY, 0);
        diffTZ.set(Calendar.MINUTE, 0);
        diffTZ.set(Calendar.SECOND, 0);
        diffTZ.set(Calendar.MILLISECOND, 0);
        // Returned as java.sql.Date, the type the AB_ columns hold.
        return new Date(diffTZ.getTimeInMillis());
    }
    protected Time getAlphaBloxTimeValue(long date){
        Calendar diffTZ = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        // As in the date and timestamp helpers, the offset here is taken for date. The date part
        // is then forced to 1 January of year 1 AD, keeping
        // hours, minutes and seconds and dropping milliseconds. Example: 13:45:12.345 UTC at UTC+2
        // gives 15:45:12.
        diffTZ.setTimeInMillis(date + getServerTimeZoneOffset (date));
        diffTZ.set(Calendar.YEAR, 1);
        diffTZ.set(Calendar.MONTH, 0);
        diffTZ.set(Calendar.DAY_OF_MONTH, 1);
        diffTZ.set(Calendar.MILLISECOND, 0);
        // ERA is set to AD so that the year 1 set above means 1 AD.
        diffTZ.set(Calendar.ERA, GregorianCalendar.AD);
        return new Time(diffTZ.getTimeInMillis());
    }
    protected Timestamp getAlphaBloxTimestampValue(long date){
        // Shifts the instant by the server offset without truncating anything. For example, 10:00
        // UTC on a UTC-5 server gives a Timestamp whose UTC reading is 05:00.
        return new Timestamp(date + getServerTimeZoneOffset (date));
    }

}
