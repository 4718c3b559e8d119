/*
 * Holds one monitoring-context instance as a MonitorContext row whose columns are addressed by the
 * index constants below. Typed getters and setters convert between Xs* expression values and the
 * JDBC objects stored in that row, with SQLNull markers standing for explicit nulls.
 * addMonitoringContext seeds the creation, termination and ready-for-delete columns, then either
 * inserts at once or flags a deferred insert. updateMonitoringContext performs that deferred
 * insert, or otherwise an update, through the MonitorPersistentManager, so setMonitorPersistentMgr
 * must run before either call. Helper methods derive the day-truncated and time-zone-shifted
 * values kept beside the raw timestamps.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanCollateMortgageDetailsSubProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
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
 * Bean representation of CollateMortgageDetailsSubProcess monitoring context.
 */
public class BeanCollateMortgageDetailsSubProcess extends BaseBeanCollateMortgageDetailsSubProcess implements
        CollateMortgageDetailsSubProcess {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
    
    public static final long serialVersionUID = 610L;

    /**
     * Shared by every instance and not reset: each new bean takes the current value and then
     * increments it, so the first bean gets 1 and the next gets 2.
     */
    public static int counter = 1; 

    // numbers each bean instance so that its logger name is unique
    private int beanCount = counter++;
    /**
     * Per-instance name passed only as the source-class argument of logp; the Logger itself is the
     * shared static one below, so all beans log through the same logger while their records carry
     * distinct source names.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.BeanCollateMortgageDetailsSubProcess" + ":" + beanCount; 
    /**
     * One logger for the whole class, bound to a resource bundle so that keyed messages such as
     * CWMRT0073E in insertMonitoringContext resolve to text.
     */
    private static Logger logger = Logger.getLogger(
    "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.BeanCollateMortgageDetailsSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Definition ID for monitoring context.
     */
    public static final String MC_DEF_ID = "CLLTMRTGGDT";
    
    /**
     * The instance ID of this monitoring context
     */
    private long instanceID = -1;
    
    /**
     * The instanceID of this monitoring context as an XsInteger.
     */
    private XsInteger contextInstanceID = null;
    
    /**
     * Stays null until setMonitorPersistentMgr is called; updateMonitoringContext and
     * insertMonitoringContext call methods on it, so a bean without a manager fails on its first
     * persistence call.
     */
    private MonitorPersistentManager mpm = null;
    
    /**
     * Persistence interface.
     */
    private MonitorContext mc=null;
    
    /**
     * Null value for termination_time (9999-01-01 00:00:00 UTC)
     */
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
    /**
     * Holds the same millisecond value as TERMINATION_NULL and is stored in AB_TERMINATION_TIME
     * whenever no real termination time is set; setTerminationTime stores a clone so the shared
     * constant is never handed out.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	/**
	 * Column names in row order. The position of each name equals its index constant below, and
	 * metricUsage and metricTypes are parallel arrays with one entry per name (16 each). All three
	 * are passed to MonitorContext, so adding a column means adding an entry to each array at the
	 * same position plus a matching constant.
	 */
	private static final String[] fieldNames = new String[] { "MCIID",
		"PARENT_MCIID",
		"CREATION_TIME",
		"AB_CREATION_TIME",
		"TERMINATION_TIME",
		"AB_TERMINATION_TIME",
		"READY_FOR_DELETE",
		"M_CLLTMRTGGDTLSSBPRCSSNSTNCD",
		"T2_CHECK_CREDIT_SCORWRKNGDRTN",
		"T1_CHECK_CREDIT_SCORWRKNGDRTN",
		"T2_CHECK_CRDTSCRWRKNGDRTNFRKP",
		"T1_CHECK_CRDTSCRWRKNGDRTNFRKP",
		"T2_VERIFY_OCCPTNSTTSWRKNGDRTN",
		"T1_VERIFY_OCCPTNSTTSWRKNGDRTN",
		"T2_VRFYCCPTNSTTSWRKNGDRTNFRKP",
		"T1_VRFYCCPTNSTTSWRKNGDRTNFRKP"
	};
	/**
	 * One code per column, aligned by position with fieldNames; MonitorContext interprets the
	 * codes, nothing in this class reads them.
	 */
	private static final int[] metricUsage = new int[] { 0,
		2,
		1,
		3,
		2,
		3,
		2,
		2,
		2,
		2,
		2,
		2,
		2,
		2,
		2,
		2
	};
	
	/**
	 * One type code per column, aligned by position with fieldNames and metricUsage and handed
	 * unchanged to MonitorContext.
	 */
	private static final int[] metricTypes = new int[] { 2,
		2,
		3,
		7,
		3,
		7,
		2,
		1,
		2,
		3,
		2,
		3,
		2,
		3,
		2,
		3
	};
	
    /*
	 * Base fields.	 */
	private static final int MCIID=0;
	/**
	 * Each constant is the position of its column in fieldNames and is used as the index for
	 * getFieldValue and setFieldValue; a mismatch would read or write the wrong column.
	 */
	private static final int PARENT_MCIID=1;
	private static final int CREATION_TIME=2;
	private static final int AB_CREATION_TIME=3;
	private static final int TERMINATION_TIME=4;
	private static final int AB_TERMINATION_TIME=5;
	private static final int READY_FOR_DELETE=6;
	/* Fields for this monitoring context */
	private static final int M_CLLTMRTGGDTLSSBPRCSSNSTNCD=7;
	/**
	 * T2 columns hold an accumulated duration as a Long and the paired T1 columns hold a
	 * last-started Timestamp, as the getters below cast them; four such pairs follow.
	 */
	private static final int T2_CHECK_CREDIT_SCORWRKNGDRTN=8;
	private static final int T1_CHECK_CREDIT_SCORWRKNGDRTN=9;
	private static final int T2_CHECK_CRDTSCRWRKNGDRTNFRKP=10;
	private static final int T1_CHECK_CRDTSCRWRKNGDRTNFRKP=11;
	private static final int T2_VERIFY_OCCPTNSTTSWRKNGDRTN=12;
	private static final int T1_VERIFY_OCCPTNSTTSWRKNGDRTN=13;
	private static final int T2_VRFYCCPTNSTTSWRKNGDRTNFRKP=14;
	private static final int T1_VRFYCCPTNSTTSWRKNGDRTNFRKP=15;

	/**
	 * Builds a fresh, empty row with the same table arguments as getMonitorContextTemplate;
	 * setMonitoringContext may later replace it with an existing context.
	 */
	public BeanCollateMortgageDetailsSubProcess (Config config) {
		super(config);
		mc = new MonitorContext("MORTGAGEREFINANCINGMM",
		                        "MCT_CLLTMRTGGDT_20091030113852",
		                        fieldNames,
		                        metricUsage,metricTypes);
	}
	
    /**
     * Stores the string, or a typed SQLNull when value is null; either limit check can throw
     * StringTooLongException before anything is written.
     */
    public void setM_CollateMortgageDetailsSubProcess_Instance_ID(XsString value) 
    	throws OMRuntimeException {
    	String METHOD = "setM_CollateMortgageDetailsSubProcess_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER,
                    LOGGER_NAME, METHOD,
                    "Entry with XsString  value: " + value);
        int index=M_CLLTMRTGGDTLSSBPRCSSNSTNCD;
        if (value!=null){
			// The character count is checked first. When the config flag is on, the UTF-8 byte
			// count is also checked: a 200-character string of two-byte characters passes here but
			// serializes to 400 bytes and is rejected below.
			if(value.toString().length()>256)
				throw new StringTooLongException("CollateMortgageDetailsSubProcess Instance ID", value.toString());
			if(this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
			    int serializedLength;
				try {
					serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256) 
						throw new StringTooLongException("CollateMortgageDetailsSubProcess Instance ID", value.toString());
				} catch (UnsupportedEncodingException e) {
                	// UTF-8 is always supported by the Java platform, so this branch only converts
                	// the checked exception into the unchecked type the method declares.
                	OMRuntimeException ex = new OMRuntimeException(e);
					throw ex;
				}
			}
        	mc.setFieldValue(index, value.toString());
           } else {
        	// Null is stored as an SQLNull marker carrying Types.VARCHAR rather than as Java null;
        	// the getter maps that marker back to null.
        	mc.setFieldValue(index,new SQLNull(Types.VARCHAR));        	
        }
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER,
                    LOGGER_NAME, METHOD,
                    "Exit");
    }
    
    public void createM_CollateMortgageDetailsSubProcess_Instance_ID(XsString value) 
		throws OMRuntimeException {
		String METHOD = "createM_CollateMortgageDetailsSubProcess_Instance_ID()";
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER,
		            LOGGER_NAME, METHOD,
		            "Entry with XsString  value: " + value );
		// Unlike the setter, a null value is ignored here, so create never writes an SQLNull into
		// this column and never clears an existing value.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
			            LOGGER_NAME, METHOD,
			            "Exit - not create - value is null");

			return;
		}
		setM_CollateMortgageDetailsSubProcess_Instance_ID(  value);

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER,
		            LOGGER_NAME, METHOD,
		            "Exit");

    }

    public XsString getM_CollateMortgageDetailsSubProcess_Instance_ID() throws OMRuntimeException {
		String METHOD = "getM_CollateMortgageDetailsSubProcess_Instance_ID";
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER,
		            LOGGER_NAME, METHOD,
		            "Entry");

    	int index=M_CLLTMRTGGDTLSSBPRCSSNSTNCD;
    	XsString valueToReturn = null;
    		Object value = mc.getFieldValue(index);
    		// An SQLNull marker yields null, and a column never set (Java null) also yields null
    		// at the next step, so callers cannot tell the two apart.
    		if (value!=null  && value instanceof SQLNull){
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,
                            LOGGER_NAME, METHOD,
                            "Exit -- value is null");
    			return null;
    		}
    		valueToReturn = (value == null? null : new XsString((String)value));

    		
			if (logger.isLoggable(WsLevel.FINER))
			    logger.logp(WsLevel.FINER,
			            LOGGER_NAME, METHOD,
			            "Exit -- Return Value=" + valueToReturn);
    		
    		return valueToReturn;
    	
    }
    /**
     * An SQLNull marker returns null, but a column that was never set returns a zero duration
     * rather than null; otherwise the stored Long is wrapped back into an XsDuration.
     */
    public XsDuration getAccumulatedSW_Check_Credit_Score_Working_Duration()
	throws OMRuntimeException {
		String METHOD = "getAccumulatedSW_Check_Credit_Score_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T2_CHECK_CREDIT_SCORWRKNGDRTN;
		Object value = mc.getFieldValue(index);
		if (value!=null && value instanceof SQLNull){
			return null;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		return (value == null ? new XsDuration(0L) : new XsDuration(((Long)value).longValue()));
	}
	public void setAccumulatedSW_Check_Credit_Score_Working_Duration(XsDuration value) 
	throws OMRuntimeException {
		String METHOD = "setAccumulatedSW_Check_Credit_Score_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T2_CHECK_CREDIT_SCORWRKNGDRTN;
		if(value!=null){
			// The duration is stored as the Long from getAsMillisecondsIfDayTimeDuration, the same
			// number the getter passes to the XsDuration constructor; null stores an SQLNull typed
			// BIGINT.
			mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}else{
			mc.setFieldValue(index,new SQLNull(Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * Delegates directly, so a null here does store an SQLNull, unlike
	 * createM_CollateMortgageDetailsSubProcess_Instance_ID which skips nulls.
	 */
	public void createAccumulatedSW_Check_Credit_Score_Working_Duration(XsDuration value)
	throws OMRuntimeException {
		String METHOD = "createAccumulatedSW_Check_Credit_Score_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		setAccumulatedSW_Check_Credit_Score_Working_Duration(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * Both an SQLNull marker and an unset column return null; any other stored object must be a
	 * Timestamp or the cast fails.
	 */
	public XsDateTime getLastStartedSW_Check_Credit_Score_Working_Duration()
	throws OMRuntimeException {
		String METHOD = "getLastStartedSW_Check_Credit_Score_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T1_CHECK_CREDIT_SCORWRKNGDRTN;
		Object value = mc.getFieldValue(index);
		if (value!=null && value instanceof SQLNull){
			return null;
		}
		XsDateTime ret=(value == null ? null : new XsDateTime((java.sql.Timestamp)value));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		return ret;
	}
	public void setLastStartedSW_Check_Credit_Score_Working_Duration(XsDateTime value)
	throws OMRuntimeException {
		String METHOD = "setLastStartedSW_Check_Credit_Score_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T1_CHECK_CREDIT_SCORWRKNGDRTN;
		if(value!=null){
			// Stores the Timestamp from the XsDateTime, which is the type the getter casts back;
			// null stores an SQLNull typed TIMESTAMP.
			mc.setFieldValue(index,value.getTimestamp());
		}else{
			mc.setFieldValue(index,new SQLNull(Types.TIMESTAMP));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	public void createLastStartedSW_Check_Credit_Score_Working_Duration(XsDateTime value)
		throws OMRuntimeException {
		String METHOD = "createLastStartedSW_Check_Credit_Score_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		setLastStartedSW_Check_Credit_Score_Working_Duration(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
    /**
     * Same pattern as the working-duration getter above, for the KPI copy of the accumulated
     * duration: SQLNull gives null, unset gives zero.
     */
    public XsDuration getAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI()
	throws OMRuntimeException {
		String METHOD = "getAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T2_CHECK_CRDTSCRWRKNGDRTNFRKP;
		Object value = mc.getFieldValue(index);
		if (value!=null && value instanceof SQLNull){
			return null;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		return (value == null ? new XsDuration(0L) : new XsDuration(((Long)value).longValue()));
	}
	/**
	 * Writes the KPI accumulated duration as a Long, or an SQLNull typed BIGINT for null.
	 */
	public void setAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI(XsDuration value) 
	throws OMRuntimeException {
		String METHOD = "setAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T2_CHECK_CRDTSCRWRKNGDRTNFRKP;
		if(value!=null){
			mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}else{
			mc.setFieldValue(index,new SQLNull(Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	public void createAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI(XsDuration value)
	throws OMRuntimeException {
		String METHOD = "createAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		setAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * Reads the KPI last-started Timestamp; SQLNull and unset both give null.
	 */
	public XsDateTime getLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI()
	throws OMRuntimeException {
		String METHOD = "getLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T1_CHECK_CRDTSCRWRKNGDRTNFRKP;
		Object value = mc.getFieldValue(index);
		if (value!=null && value instanceof SQLNull){
			return null;
		}
		XsDateTime ret=(value == null ? null : new XsDateTime((java.sql.Timestamp)value));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		return ret;
	}
	public void setLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI(XsDateTime value)
	throws OMRuntimeException {
		String METHOD = "setLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T1_CHECK_CRDTSCRWRKNGDRTNFRKP;
		if(value!=null){
			mc.setFieldValue(index,value.getTimestamp());
		}else{
			mc.setFieldValue(index,new SQLNull(Types.TIMESTAMP));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	public void createLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI(XsDateTime value)
		throws OMRuntimeException {
		String METHOD = "createLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		setLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
    /**
     * Same accumulated-duration pattern for the occupation-status stopwatch: SQLNull gives null,
     * unset gives a zero duration.
     */
    public XsDuration getAccumulatedSW_Verify_Occupation_Status_Working_Duration()
	throws OMRuntimeException {
		String METHOD = "getAccumulatedSW_Verify_Occupation_Status_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T2_VERIFY_OCCPTNSTTSWRKNGDRTN;
		Object value = mc.getFieldValue(index);
		if (value!=null && value instanceof SQLNull){
			return null;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		return (value == null ? new XsDuration(0L) : new XsDuration(((Long)value).longValue()));
	}
	public void setAccumulatedSW_Verify_Occupation_Status_Working_Duration(XsDuration value) 
	throws OMRuntimeException {
		String METHOD = "setAccumulatedSW_Verify_Occupation_Status_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T2_VERIFY_OCCPTNSTTSWRKNGDRTN;
		if(value!=null){
			mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}else{
			mc.setFieldValue(index,new SQLNull(Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	public void createAccumulatedSW_Verify_Occupation_Status_Working_Duration(XsDuration value)
	throws OMRuntimeException {
		String METHOD = "createAccumulatedSW_Verify_Occupation_Status_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		setAccumulatedSW_Verify_Occupation_Status_Working_Duration(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * Reads the occupation-status last-started Timestamp; SQLNull and unset both give null.
	 */
	public XsDateTime getLastStartedSW_Verify_Occupation_Status_Working_Duration()
	throws OMRuntimeException {
		String METHOD = "getLastStartedSW_Verify_Occupation_Status_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T1_VERIFY_OCCPTNSTTSWRKNGDRTN;
		Object value = mc.getFieldValue(index);
		if (value!=null && value instanceof SQLNull){
			return null;
		}
		XsDateTime ret=(value == null ? null : new XsDateTime((java.sql.Timestamp)value));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		return ret;
	}
	public void setLastStartedSW_Verify_Occupation_Status_Working_Duration(XsDateTime value)
	throws OMRuntimeException {
		String METHOD = "setLastStartedSW_Verify_Occupation_Status_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T1_VERIFY_OCCPTNSTTSWRKNGDRTN;
		if(value!=null){
			mc.setFieldValue(index,value.getTimestamp());
		}else{
			mc.setFieldValue(index,new SQLNull(Types.TIMESTAMP));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	public void createLastStartedSW_Verify_Occupation_Status_Working_Duration(XsDateTime value)
		throws OMRuntimeException {
		String METHOD = "createLastStartedSW_Verify_Occupation_Status_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		setLastStartedSW_Verify_Occupation_Status_Working_Duration(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
    /**
     * KPI accumulated duration for the occupation-status stopwatch: SQLNull gives null, unset
     * gives zero.
     */
    public XsDuration getAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI()
	throws OMRuntimeException {
		String METHOD = "getAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T2_VRFYCCPTNSTTSWRKNGDRTNFRKP;
		Object value = mc.getFieldValue(index);
		if (value!=null && value instanceof SQLNull){
			return null;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		return (value == null ? new XsDuration(0L) : new XsDuration(((Long)value).longValue()));
	}
	public void setAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDuration value) 
	throws OMRuntimeException {
		String METHOD = "setAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T2_VRFYCCPTNSTTSWRKNGDRTNFRKP;
		if(value!=null){
			mc.setFieldValue(index,new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		}else{
			mc.setFieldValue(index,new SQLNull(Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	public void createAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDuration value)
	throws OMRuntimeException {
		String METHOD = "createAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		setAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	/**
	 * KPI last-started Timestamp for the occupation-status stopwatch; SQLNull and unset both give
	 * null.
	 */
	public XsDateTime getLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI()
	throws OMRuntimeException {
		String METHOD = "getLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T1_VRFYCCPTNSTTSWRKNGDRTNFRKP;
		Object value = mc.getFieldValue(index);
		if (value!=null && value instanceof SQLNull){
			return null;
		}
		XsDateTime ret=(value == null ? null : new XsDateTime((java.sql.Timestamp)value));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		return ret;
	}
	public void setLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDateTime value)
	throws OMRuntimeException {
		String METHOD = "setLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		int index=T1_VRFYCCPTNSTTSWRKNGDRTNFRKP;
		if(value!=null){
			mc.setFieldValue(index,value.getTimestamp());
		}else{
			mc.setFieldValue(index,new SQLNull(Types.TIMESTAMP));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	public void createLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDateTime value)
		throws OMRuntimeException {
		String METHOD = "createLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		setLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}
	
	
	
	/**
     * Updates the monitoring context in the database, or inserts it if its insert
     * was delayed (an insert returns 1). Returns -2 when there was nothing to update.
     * 
     * @throws OMRuntimeException
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {    
        int result = -1;
        String METHOD = "updateMonitoringContext()";
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
		            LOGGER_NAME, METHOD,
                    "Entry instanceID=" + mc.getMciId());

        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST,
                    LOGGER_NAME, METHOD,
                    "cache:" + mc.toString());
        // A row that addMonitoringContext left flagged for a deferred insert is inserted here
        // instead of updated, and the method returns the insert's 1 without calling the update
        // path.
        if(mc.isInsert()){
        	return insertMonitoringContext();
        }
        try {
        	// Any other result code from the manager, including -2, is returned unchanged; an
        	// SQLException is wrapped in OMRuntimeException.
        	result = mpm.updateMonitorContext(mc);
        }    	catch (SQLException sql){
        	OMRuntimeException omr = new OMRuntimeException(sql);
        	throw omr;              
        }
    	  if (result == -2 && logger.isLoggable(WsLevel.FINEST)){ 
              logger.logp(WsLevel.FINEST,
                     LOGGER_NAME, METHOD,
                     "Nothing to update");
          }


        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME, METHOD,
                    "Exit result:" + result);

        return result;
    }
    /**
     * This context has no child contexts, so an immutable empty list is returned and callers
     * cannot add to it.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
        throws OMRuntimeException {
            Collection<BaseMonitoringContextInterface> children = Collections.emptyList();
            return children;
    }
    public void addMonitoringContext(Timestamp creationTime,
                                        String parentQuery,
                                        List<Object> parentQueryParameters,
                                        boolean upfrontAdd) throws OMRuntimeException {
        String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                LOGGER_NAME, METHOD,
                "Entry");
        
        // Literal indexes 2 and 3 equal CREATION_TIME and AB_CREATION_TIME. creationTime must be
        // non-null, since its getTime result feeds the day-truncated value on the next line.
        mc.setFieldValueInit(2,creationTime);
        mc.setFieldValueInit(3,getAlphaBloxDateValue(creationTime.getTime()));
        // Passing null writes the TERMINATION_NULL sentinel and AB_NULL_DATE, so a new context
        // reads back as not terminated.
        setTerminationTime(null);
        mc.setReadyForDelete(false);
        
        // With upfrontAdd the row is inserted immediately; otherwise only the insert flag is set,
        // and the next updateMonitoringContext performs the insert.
        if (upfrontAdd){
            insertMonitoringContext();
        }else{
        	mc.setInsert(true);
            if (logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST,
                        LOGGER_NAME, METHOD,
                        " Delay instance insert");
            }
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME, METHOD,
                    "Exit");
    }

	/**
	 * Inserts the row through the manager, keeps the MonitorContext the manager returns in place
	 * of the old one, copies its id into instanceID and returns 1.
	 */
	private int insertMonitoringContext() throws OMRuntimeException {
		String METHOD="insertMonitoringContext";
		 if (logger.isLoggable(WsLevel.FINEST)){
	            logger.logp(WsLevel.FINEST,
	                    LOGGER_NAME, METHOD,
	                    " Adding new instance");
	        }
		// checkRequired returns a metric name or null; a non-null name is logged at SEVERE with
		// message CWMRT0073E along with the model id, version and that name, and the insert still
		// goes ahead.
		String metricName=mc.checkRequired();
		if(metricName!=null){
			Object[] params = { getConfig().getModelID(),"CollateMortgageDetailsSubProcess",
                getConfig().getModelVersion(),
			    "new",
			    metricName};
            if (logger.isLoggable(WsLevel.SEVERE))
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD,
                    "CWMRT0073E", params);
		}
        try {
			mc=mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
        	OMRuntimeException omr = new OMRuntimeException(e);
        	throw omr;              
		}
    	// instanceID is -1 until this point, so getContextInstanceID returns null before the first
    	// insert and builds its cached value only afterwards.
    	instanceID = mc.getMciId();

            if (logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST,
                        LOGGER_NAME, METHOD,
                        " new instance="+instanceID);
            }

        return 1;
	}

    /**
     * Adopts an existing context and takes its id as instanceID; later getters and setters work on
     * this object.
     */
    public void setMonitoringContext(MonitorContext context) {
        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()",
                    "setting instanceID=" + context.getMciId());
        instanceID = context.getMciId();
        mc = context;
    }    

    public MonitorContext getMonitoringContext() {
        return mc;
    }
    /**
     * Static factory with the same schema, table and column arrays as the constructor; both must
     * be kept in step when the definition changes.
     */
    public static MonitorContext getMonitorContextTemplate() {
        return new MonitorContext("MORTGAGEREFINANCINGMM",
                                  "MCT_CLLTMRTGGDT_20091030113852",
                                  fieldNames,
                                  metricUsage,metricTypes);
    }
    


    /**
     * Returns the instanceID as an XsInteger.
     * The value is cached so it is not recalculated each time
     * it is called.
     * @return the instance ID.
     */
    public XsInteger getContextInstanceID() {
        // Built once on first call and then reused; while instanceID is -1 or 0 the method returns
        // null and builds no cache.
        if(contextInstanceID == null && instanceID > 0){
            contextInstanceID = new XsInteger(instanceID);
        }
        return contextInstanceID;
    }    
    
    public long getPersistentInstanceID(){
        return instanceID;
    }
    
    /**
     * Convenience wrapper that delegates to setIsReadyForDeletion with true.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
        this.setIsReadyForDeletion(new XsBoolean(true));
    }
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        String METHOD = "getIsReadyForDeletion()";
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME, METHOD,
                    "Entry");
        // The flag is read as a Long: 1 means true, any other number (0 or 2, say) means false,
        // and an unset column also means false.
        Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);
        
        XsBoolean isReadyForDeletion = ( value == null
            ? new XsBoolean(false)
            : new XsBoolean(value.intValue() == 1));

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME, METHOD,
                    "Exit :" + isReadyForDeletion);

        return isReadyForDeletion;
    }
    
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        String METHOD = "setIsReadyForDeletion()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME, METHOD,
                    "Entry");
        
        // The argument must be non-null, because toBoolean is called on it before anything is
        // stored.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME, METHOD,
                    "Exit");
    }

    public XsDateTime getTerminationTime() throws OMRuntimeException {
        String METHOD = "getTerminationTime()";

        XsDateTime termination_time;
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
        	LOGGER_NAME, METHOD, "Entry");
        
        // The column must hold a Timestamp; an SQLNull marker here would make this cast fail.
        Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
        termination_time = (value == null ? null : new XsDateTime(value));
        

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
        	LOGGER_NAME, METHOD, "Exit");

        // A value whose date part equals that of the TERMINATION_NULL sentinel is reported as
        // null, so setTerminationTime(null) followed by getTerminationTime() returns null. The
        // comparison ignores the time of day, so any time on that day also reads as null.
        return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time);
    }
    
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                    LOGGER_NAME, METHOD,
                    "Entry");

        Timestamp valueToSet;
        // A real time sets both columns from the same instant: the Timestamp as given and its
        // day-truncated companion from getAlphaBloxDateValue.
        if (value != null){
            valueToSet = value.getTimestamp();
        	mc.setFieldValue(AB_TERMINATION_TIME,getAlphaBloxDateValue(valueToSet.getTime()));
        } else {
            // The sentinels are cloned because Timestamp and Date are mutable; storing the shared
            // constants directly would let a change to the stored value alter them for every later
            // call.
            valueToSet = (Timestamp) TERMINATION_NULL.clone();
            mc.setFieldValue(AB_TERMINATION_TIME,AB_NULL_DATE.clone());
        }

        mc.setFieldValue(TERMINATION_TIME,valueToSet);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                LOGGER_NAME, METHOD,
                "Exit");
    
    }
    
    public XsDateTime getCreationTime() throws OMRuntimeException {
        String METHOD = "getCreationTime()";

        XsDateTime creation_time;
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
        	LOGGER_NAME, METHOD, "Entry");
        
        // Null until addMonitoringContext has written the creation time or an existing context has
        // been adopted.
        Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
        creation_time = (value == null ? null : new XsDateTime(value));

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
        	LOGGER_NAME, METHOD, "Exit");

        return creation_time;
    }

    public Long getParentMCIID() throws OMRuntimeException {
        String METHOD = "getParentMCIID";
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER,
		            LOGGER_NAME, METHOD,
		            "Entry");

		// Returned as stored: a Long or null, with no SQLNull handling, so the column must not
		// hold an SQLNull marker.
		Long value = (Long)mc.getFieldValue(PARENT_MCIID);
        if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
           LOGGER_NAME, METHOD,
           "Exit");
        return value;
    }
    
    /**
     * Must be called before addMonitoringContext with upfrontAdd set and before
     * updateMonitoringContext, since both end up calling the manager.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
    	this.mpm = mpm;
    }

	/**
	 * Returns the offset between default timezone and GMT based on the date passed.
	 * Daylight savings time determination is based on the date. 
	 * @param date
	 * 		Value used for determining daylight saving time.
	 * @return
	 */
	protected long getServerTimeZoneOffset(long date){
		// TimeZone.getOffset gives the default zone's offset in milliseconds at that instant,
		// daylight saving included; a zone two hours ahead of UTC gives 7200000.
		return TimeZone.getDefault().getOffset(date);
	}
	/**
	 * Returns a java.sql.Date for the alphaBlox columns.
	 * The date value is shifted by the default time zone offset, read in the UTC time zone
	 * and truncated to midnight.
	 * @param date
	 * 		Date value to adjust to alphaBlox (represented as a long)
	 * @return
	 * 		A new Date that represents the date value passed, adjusted to UTC.
	 */
	protected java.util.Date getAlphaBloxDateValue(long date) {
		// The instant is shifted by the local offset and then read in UTC, which yields the local
		// calendar day. Example: 23:30 UTC in a zone at UTC+2 becomes 01:30 on the next UTC day,
		// and truncation leaves midnight of that next day.
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		// A java.sql.Date is returned even though the declared type is java.util.Date, so callers
		// store an SQL date value.
		return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
	}
	/**
	 * Returns a sql.Time that represents the time portion of the long value passed, adjusted to the UTC time zone.
	 * @param date
	 * 		The date object that contains the date/time information to be transformed
	 * @return
	 * 		The transformed time object representing the time information within the date object passed as an argument 
	 * 		with the timezone information adjusted to GMT/UTC time zone.
	 */
	protected Time getAlphaBloxTimeValue(long date) {
		// After the shift the local wall-clock hour, minute and second are kept, while the date is
		// forced to a fixed base day and the milliseconds are dropped. For example, a local time
		// of 14:05:30.250 becomes 14:05:30 on that base day.
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		// This offset is taken for the instant passed, as in the date helper.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.YEAR, 1);
		alphaBloxCalendar.set(Calendar.MONTH, 0);
		alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		// In GregorianCalendar, ERA 1 is AD; setting it keeps the fixed year 1 from being read as
		// a BC year.
		alphaBloxCalendar.set(Calendar.ERA, 1);
		return new Time(alphaBloxCalendar.getTimeInMillis());
	}
    /**
     * Converts the date to GMT by adding the default time zone offset for that date.
	 * @param date
	 * 		The date object that contains the date/time information to be transformed
	 * @return
	 * 		The transformed timestamp object representing the time information within the date object passed as an argument 
	 * 		with the timezone information adjusted to GMT/UTC time zone.
	 */
	protected Timestamp getAlphaBloxTimestampValue(long date) {
		// The instant is moved forward by the local offset, so reading the Timestamp as UTC shows
		// local wall-clock time: 10:00 UTC in a UTC+2 zone becomes a value that reads 12:00.
		return new Timestamp(date + getServerTimeZoneOffset(date));
	}

}
