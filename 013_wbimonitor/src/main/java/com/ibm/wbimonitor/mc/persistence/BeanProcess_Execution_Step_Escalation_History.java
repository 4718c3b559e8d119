/*
 * Persists one escalation-history monitoring context. Typed getters and setters convert XML-schema
 * values (XsDateTime, XsString, XsBoolean) to and from slots 0 to 12 of a MonitorContext row
 * buffer, and MonitorPersistentManager writes that buffer to the database. A new context starts in
 * addMonitoringContext, which fills the creation and termination fields, resolves the parent
 * through a query, and then either inserts the row at once or marks it for a later insert.
 * updateMonitoringContext then inserts or updates the row, after first completing any cached
 * parent. Each date setter also stores a day-only companion value shifted to the server's time
 * zone, and setMonitorPersistentMgr must be called before any method that reaches the database.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step_Escalation_History;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step;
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
 * Only the three metric fields (time, escalation, principal) have domain setters; the remaining
 * slots are maintained by the lifecycle methods further down.
 */
public class BeanProcess_Execution_Step_Escalation_History
	extends BaseBeanProcess_Execution_Step_Escalation_History
	implements Process_Execution_Step_Escalation_History {
	         
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008." ;
    public static final long serialVersionUID = 610 ;
         
    // static counter used to give each instance a unique LOGGER_NAME 
    public static int counter = 1 ;

    /**
     * The post-increment reads counter before bumping it, so the first bean gets suffix 1, the
     * second 2, and so on; the suffix ends up in LOGGER_NAME.
     */
    private int beanCount = counter++ ;

    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence." +
    	"BeanProcess_Execution_Step_Escalation_History:" + beanCount ;

    /**
     * Shared by all instances; the second argument names the resource bundle that resolves keyed
     * messages such as CWMRT0073E, while the per-instance LOGGER_NAME is passed only as the source
     * class in logp.
     */
    private static Logger logger =
    Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000." +
    					"mc.persistence.BeanProcess_Execution_Step_Escalation_History",
    					"com.ibm.wbimonitor.server.common.runtimeMessages");
    
	/**
	 * Used only in the parent-lookup exception messages of addMonitoringContext.
	 */
	public static final String MC_DEF_ID =
		"PRCSSXCTNS6";
	
	/**
	 * Stays -1 until insertMonitoringContext or setMonitoringContext copies the database id from
	 * mc; getContextInstanceID treats any non-positive value as not yet persisted.
	 */
	private long instanceID = -1;
	/**
	 * Lazily built wrapper of instanceID, filled and cached by getContextInstanceID.
	 */
	private XsInteger contextInstanceID = null;
	/**
	 * Must be injected through setMonitorPersistentMgr before addMonitoringContext,
	 * updateMonitoringContext or getParentMC, which dereference it on their database paths.
	 */
	private MonitorPersistentManager mpm = null;
	
	/**
	 * Stored in TERMINATION_TIME while the context is open; getTerminationTime maps it back to
	 * null by comparing its date component.
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L); //"9999-01-01 00:00:00.000";
	/**
	 * Day-only companion of the sentinel, written to AB_TIME and AB_TERMINATION_TIME when their
	 * source value is absent; it is always stored as a clone, so no row holds this shared mutable
	 * instance.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	public BeanProcess_Execution_Step_Escalation_History(Config config) {
		super(config);
	}

	/**
	 * Writes three slots together so they stay consistent: M_TIME (7) holds the TimestampZoned,
	 * TZ_TIME (8) holds the offset in minutes or a BIGINT-typed null, and AB_TIME (9) holds the
	 * day-only value. The offset arrives as a day-time duration in milliseconds and is divided by
	 * 60,000, so +05:30 gives 19,800,000 / 60,000 = 330. Slots 8 and 9 are literals equal to
	 * TZ_TIME and AB_TIME, so reordering fieldNames means editing them here too.
	 */
	public void setM_Time(XsDateTime value) throws OMRuntimeException {
        String METHOD = "setM_Time";
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsDateTime  value: " + value);
        }
		final int index = 7;
		
		if (value != null) {
		            		    
		    Timestamp timestamp = value.getTimestamp();
		            		    
            if (value.isTimezoned().toBoolean()) {
		                
                long timeZoneOffset =
                       (value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration()).toLong() / (60*1000);
                
                // Create and save TimestampZoned object
                mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
                
                // Create and save the Time zone offset object
                // in minutes as a long.
                
                mc.setFieldValue(8, new Long(timeZoneOffset));
                
            } else {
            
                // Create and save TimestampZoned object with
                // no time zone.
                
                mc.setFieldValue(index, new TimestampZoned(timestamp, null));
                
                // Indicate no time zone present by null for
                // the time zone offset and the SQLType of the null.
                
                mc.setFieldValue(8, new SQLNull(Types.BIGINT));
            }
            
            // Derive and save AlphaBlox date value
            mc.setFieldValue(9, getAlphaBloxDateValue(timestamp.getTime()));
            
        } else {
            
            // A null value stores typed SQL nulls rather than Java null, and getM_Time recognises
            // these through its SQLNull check; AB_TIME gets the sentinel date instead, so that
            // column holds a value rather than null.
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(8, new SQLNull(Types.BIGINT));
            mc.setFieldValue(9, AB_NULL_DATE.clone());
		}
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Unlike setM_Time, a null value leaves M_TIME and TZ_TIME untouched and writes only the
	 * sentinel to AB_TIME; a non-null value is handed to setM_Time unchanged.
	 */
	public void createM_Time(XsDateTime value) throws OMRuntimeException {
        String METHOD = "createM_Time()";
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsDateTime  value: " + value);
        }
        
        if (value == null) {
            if( logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }
            mc.setFieldValue(9, AB_NULL_DATE.clone());
            if( logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Time(value);
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
	}

	/**
	 * Three outcomes are possible. An SQLNull slot returns null early, and an empty slot or a
	 * TimestampZoned without a timestamp also returns null. Otherwise the epoch millis are wrapped
	 * together with the stored offset converted back to milliseconds, so 330 minutes becomes 330 *
	 * 60 * 1000 = 19,800,000. Slot 7 must hold SQLNull or TimestampZoned, or the cast fails.
	 */
	public XsDateTime getM_Time() throws OMRuntimeException {
        String METHOD = "getM_Time";
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        
		final int index = 7;
		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(index);
		
        if ((value != null) && (value instanceof SQLNull)) {
            if( logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        
		// A wrapper whose timestamp is null counts as no value and leaves valueToReturn null.
		if (value != null && ((TimestampZoned) value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null) {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
											   new XsDuration(timezoneOffsetInMinutes * 60 * 1000));
			} else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
											   null);				
			}
		}
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);
        }
		return valueToReturn;
	}

	/**
	 * Rejects strings over 256 characters. When the error-handling config enables it, the setter
	 * also rejects strings over 256 UTF-8 bytes, because characters outside ASCII take two to four
	 * bytes each. For example, 200 characters of a two-byte script pass the first check but encode
	 * to 400 bytes and fail the second. Null is stored as a VARCHAR-typed SQLNull.
	 */
	public void setM_Escalation(XsString value) throws OMRuntimeException {
        String METHOD = "setM_Escalation";
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);
        }
		final int index = 10;
        
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Escalation", value.toString());
			}
			if (super.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Escalation", value.toString());	
					}
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java platform must support, so this branch exists
					// only to satisfy the checked exception.
					throw new OMRuntimeException(e);
				}
			}
			
            mc.setFieldValue(index, value.toString());
			
        } else {
            
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
            
        }
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
		return;
	}

	/**
	 * A null value is ignored instead of being written as SQLNull, so the slot keeps whatever it
	 * already held.
	 */
	public void createM_Escalation(XsString value) throws OMRuntimeException {
        String METHOD = "createM_Escalation()";
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);
        }
        
        if (value == null) {
            if( logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Escalation(value);
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
	}

	/**
	 * Both an SQLNull marker and an empty slot yield null; any other content must be a String, or
	 * the cast fails.
	 */
	public XsString getM_Escalation() throws OMRuntimeException {
        String METHOD = "getM_Escalation";
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
		final int index = 10;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
        
        if ((value != null) && (value instanceof SQLNull)) {
            if( logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        
		valueToReturn = (value == null) ? null : new XsString((String) value);
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);
        }
		return valueToReturn;
	}

	/**
	 * Same two-stage length rule and 256 limit as setM_Escalation; only the slot (11) and the
	 * label carried by StringTooLongException differ.
	 */
	public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException {
        String METHOD = "setM_Time_Xs_Format";
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);
        }
		final int index = 11;
        
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Time (xs format)", value.toString());
			}
			if (super.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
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
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
		return;
	}

	/**
	 * Null is skipped, leaving slot 11 unchanged; other values go through the length checks in
	 * setM_Time_Xs_Format.
	 */
	public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException {
        String METHOD = "createM_Time_Xs_Format()";
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);
        }
        
        if (value == null) {
            if( logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Time_Xs_Format(value);
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
	}

	/**
	 * Reads slot 11 with the same null handling as getM_Escalation.
	 */
	public XsString getM_Time_Xs_Format() throws OMRuntimeException {
        String METHOD = "getM_Time_Xs_Format";
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
		final int index = 11;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
        
        if ((value != null) && (value instanceof SQLNull)) {
            if( logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        
		valueToReturn = (value == null) ? null : new XsString((String) value);
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);
        }
		return valueToReturn;
	}

	/**
	 * Same limit and checks as the other string setters, writing slot 12 under the label
	 * Principal.
	 */
	public void setM_Principal(XsString value) throws OMRuntimeException {
        String METHOD = "setM_Principal";
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);
        }
		final int index = 12;
        
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Principal", value.toString());
			}
			if (super.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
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
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
		return;
	}

	/**
	 * Null is skipped, leaving slot 12 unchanged.
	 */
	public void createM_Principal(XsString value) throws OMRuntimeException {
        String METHOD = "createM_Principal()";
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);
        }
        
        if (value == null) {
            if( logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Principal(value);
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return;
	}

	/**
	 * Reads slot 12; an SQLNull marker or an empty slot returns null.
	 */
	public XsString getM_Principal() throws OMRuntimeException {
        String METHOD = "getM_Principal";
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
		final int index = 12;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
        
        if ((value != null) && (value instanceof SQLNull)) {
            if( logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        
		valueToReturn = (value == null) ? null : new XsString((String) value);
        
        if( logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);
        }
		return valueToReturn;
	}

    /**
     * Flushes the buffered fields. A cached parent is completed first with the same event, before
     * this row is written. If addMonitoringContext deferred the insert, the row is inserted now
     * and 1 is returned; otherwise the manager's update result is returned. SQL failures are
     * wrapped in OMRuntimeException.
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
        String METHOD = "updateMonitoringContext()";
        
        if( logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "Entry instanceID=" +
                        mc.getMciId());
        }
        if (parent != null) {
        	if( logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
            }
        	// Only a parent already loaded by getParentMC is completed; none is fetched here.
        	parent.complete(event);
        }

        int result = -1;
        
        if( logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "cache:" + mc.toString());
        }
        
        // The pending-insert flag is set by addMonitoringContext when upfrontAdd is false.
        if (mc.isInsert()) {
                // if its the first Access to MC, automatically create it now
            return insertMonitoringContext();
        }
        
        try {
            result = mpm.updateMonitorContext(mc);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        
        // -2: nothing was updated
        if (result == -2) {
        	if( logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
        	}
        }
        if( logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
        }         
        return result;
    }

    /**
     * Slot indexes into mc, in the same order as fieldNames, metricUsage and metricTypes; all four
     * must stay aligned and thirteen long.
     */
    private static final int MCIID = 0;
    private static final int PARENT_MCIID = 1;
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    private static final int READY_FOR_DELETE = 6;
    private static final int M_TIME = 7;
    private static final int TZ_TIME = 8;
    private static final int AB_TIME = 9;
    private static final int M_ESCALATION = 10;
    private static final int M_TIME_XS_FORMAT = 11;
    private static final int M_PRINCIPAL = 12;       
    /**
     * Cache filled by getParentMC and completed by updateMonitoringContext; it is only ever
     * assigned there, so a parent loaded once is reused for the bean's lifetime.
     */
    private Process_Execution_Step parent = null;


    /**
     * Slot MCIID keeps the array default of 0; the array is passed into every MonitorContext this
     * class builds.
     */
    private static final int metricUsage[] = new int[13];
    static {
   		metricUsage[PARENT_MCIID] =  2;
   		metricUsage[CREATION_TIME] =  1;
   		metricUsage[AB_CREATION_TIME] =  3;
   		metricUsage[TERMINATION_TIME] =  2;
   		metricUsage[AB_TERMINATION_TIME] =  3;
   		metricUsage[READY_FOR_DELETE] =  2;
   		metricUsage[M_TIME] =  2;
   		metricUsage[TZ_TIME] =  2;
   		metricUsage[AB_TIME] =  3;
   		metricUsage[M_ESCALATION] =  2;
   		metricUsage[M_TIME_XS_FORMAT] =  2;
   		metricUsage[M_PRINCIPAL] =  2;
   	}
    
  	/**
  	 * One code per slot in fieldNames order, passed unchanged to MonitorContext.
  	 */
  	private static final int metricTypes[] =
  	 	new int[] {2,2,3,7,3,7,2,6,2,7,1,1,1};

	/**
	 * Names that MonitorContext uses for the slots, matching the index constants by position.
	 */
	private static final String fieldNames[] = 
				new String[] {"MCIID","PARENT_MCIID","CREATION_TIME","AB_CREATION_TIME",
								"TERMINATION_TIME","AB_TERMINATION_TIME","READY_FOR_DELETE",
								"M_TIME","TZ_TIME","AB_TIME","M_ESCALATION",
								"M_TIME_XS_FORMAT","M_PRINCIPAL"};


  /**
   * Built from the same arguments as getMonitorContextTemplate; replaced wholesale by
   * setMonitoringContext and by the object that insertMonitoringContext gets back.
   */
  private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR",
		  "MCT_PRCSSXCTNS6_20100428000000",fieldNames,
		  metricUsage, metricTypes);
  
  /**
   * Returns the cached parent when there is one. Otherwise, when mc records a parent, it loads
   * that parent's row by PARENT_MCIID using the parent class's template. It then wraps the row in
   * a new BeanProcess_Execution_Step that shares this bean's config, persistence manager and
   * current event, and caches it. It returns null when there is no parent or no row is found; a
   * not-found result is not cached, so a later call queries again.
   */
  public BaseProcess_Execution_Step getParentMC() throws OMRuntimeException {
  	String METHOD = "getParentMC";
  	
  	if (parent != null) {
  		if( logger.isLoggable(WsLevel.FINER)) {
   			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: " +
   					parent.getPersistentInstanceID());
   		}
   		return parent;
  	}
  		
  	if (mc.hasParent()) {
	    try {
	    	MonitorContext curMC =
	    		mpm.getParentMonitorContext(BeanProcess_Execution_Step.
	    				getMonitorContextTemplate(), 
	    				getParentMCIID());
	    	if (curMC != null) {
	    		parent = new BeanProcess_Execution_Step(getConfig());
	    		parent.setMonitoringContext(curMC);
	    		parent.setMonitorPersistentMgr(mpm);
	    		parent.setCurrentEvent(currentEvent);
	    		if( logger.isLoggable(WsLevel.FINER)) {
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
	    					"Returning new parent MCIID: " + parent.getPersistentInstanceID());
	    		}
	    		return parent;
	       	}
	    } catch (SQLException sql) {
	        throw new OMRuntimeException(sql);
	    }
	}
  	if( logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");
	}
   	return null;
    
    	
  }   	

	/**
	 * This context type has no child contexts, so the immutable empty list is returned; callers
	 * cannot add to it.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
    																	throws OMRuntimeException {
    	List<BaseMonitoringContextInterface> result = Collections.emptyList();
    	return result;
	}


	/**
	 * Initialises a new context in a fixed order: creation time and its day-only copy, the open
	 * termination sentinel, ready-for-delete false, and then the parent lookup, which sets a
	 * status on mc. creationTime must not be null. With upfrontAdd the row is inserted at once;
	 * otherwise only the insert flag is set, and updateMonitoringContext performs the insert
	 * later.
	 */
	public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd)
	throws OMRuntimeException {
      String METHOD = "addMonitoringContext()";
      if( logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      mc.setFieldValueInit(CREATION_TIME, creationTime );
      mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue((creationTime.getTime())));
      // Passing null stores the sentinel pair rather than SQL nulls.
      setTerminationTime(null);
      mc.setReadyForDelete(false);
      
              
      try {
    	  // Fills the parent id in mc from the supplied query and records the outcome in its
    	  // status, which is checked just below.
    	  mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
		  // status 2: no parent found, status 3: more than one parent found
		  if (mc.getStatus() == 2) {
			  throw new NoParentFoundException(
		              "No Parent Monitoring Context was found for " + MC_DEF_ID);
		  }
		  if (mc.getStatus() == 3) {
		      // The ids of all matching parents travel with the exception so the error can list
		      // them.
		      MultipleParentsFoundException outError =
		              new MultipleParentsFoundException(
		            	  mc.getContextIds(),
		                  "More then one Parent Monitoring Context was found for " +
		                      MC_DEF_ID);
		      throw outError;
		  }
		} catch(SQLException e) {
		    throw new OMRuntimeException(e);
		}
      
		if (upfrontAdd) {
		    insertMonitoringContext();   	
		} else {
			mc.setInsert(true);
	        if( logger.isLoggable(WsLevel.FINEST)) {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
	        }
		}
        if( logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}
    
    
    
    /**
     * Checks required fields first. A missing field is reported as CWMRT0073E with the model id,
     * version and field name, and the insert still goes ahead. The manager returns the persisted
     * context, which replaces mc so that the generated MCIID becomes visible, and instanceID is
     * refreshed from it. Always returns 1.
     */
    private int insertMonitoringContext() throws OMRuntimeException {
        String METHOD = "insertMonitoringContext";
        if( logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        }
        String fieldName = mc.checkRequired();
        if (fieldName != null) {
       		Object[] logArgs =
       			{ super.getConfig().getModelID(), 
        			  "Escalation History",
        			  getConfig().getModelVersion(), 
           			  "new", 
        			  fieldName };
       		if (logger.isLoggable(WsLevel.SEVERE)){
       			LoggingUtil.logp( logger, WsLevel.SEVERE, 
       					LOGGER_NAME, METHOD, 
       					"CWMRT0073E", logArgs);
       		}
        }          
    	try {
			// The reassignment matters, because later reads of MCIID and further updates use the
			// returned object.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		instanceID = mc.getMciId();
        if( logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
        }
        return 1;
      
    }

    /**
     * Adopts a context loaded elsewhere, as getParentMC does for parents; instanceID is updated,
     * but a contextInstanceID cached earlier is kept.
     */
    public void setMonitoringContext(MonitorContext mc) {
        if( logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp( WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()",
	                  "setting instanceID=" + mc.getMciId());
        }
        instanceID = mc.getMciId();
        this.mc = mc;
    }
  
    public MonitorContext getMonitoringContext() {
    	return mc;
    }
    
	/**
	 * Returns a fresh, empty context with this class's layout on each call, so separate callers
	 * share no buffer state.
	 */
	public static MonitorContext getMonitorContextTemplate() {
		return new MonitorContext("GLOBAL_PROCESS_MONITOR",
				  "MCT_PRCSSXCTNS6_20100428000000",fieldNames,
				  metricUsage, metricTypes);
    }
    
    /**
     * Returns null until the context has a positive database id; after that, the first wrapper
     * built is cached and returned.
     */
    public XsInteger getContextInstanceID() {
		if ((contextInstanceID == null) && (instanceID > 0)) contextInstanceID = new XsInteger(instanceID);
		return contextInstanceID;
	}
	
	public long getPersistentInstanceID() {
		return instanceID;
	}
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
		setIsReadyForDeletion(new XsBoolean(true));
	}
	
	/**
	 * An empty slot reads as false; otherwise the stored Long must equal 1 to read as true, so any
	 * other number reads as false.
	 */
	public XsBoolean getIsReadyForDeletion()
	throws OMRuntimeException {
		final String METHOD = "getIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
			    	    "Entry");
		}
		XsBoolean isReadyForDeletion;
		Object value = mc.getFieldValue(READY_FOR_DELETE);
		if (value == null) {
			isReadyForDeletion = new XsBoolean(false);
		} else {
			isReadyForDeletion = new XsBoolean(((Long) value).intValue()==1);
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	     	   			  "Exit :" + isReadyForDeletion);
		}
		return isReadyForDeletion;
	}
	
    /**
     * isReadyForDeletion must not be null; its boolean goes through
     * MonitorContext.setReadyForDelete rather than straight into the slot.
     */
    public void setIsReadyForDeletion(XsBoolean
		isReadyForDeletion) throws OMRuntimeException {
		final String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
			    	    "Entry");
	    }
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
	     	   			  "Exit");
		}
	}
	       
	/**
	 * The sentinel is detected by the string form of the date component, so any stored timestamp
	 * falling on that same day reads as null.
	 */
	public XsDateTime getTerminationTime()
	throws OMRuntimeException {
		final String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		 
		Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time = (value == null) ? null : new XsDateTime(value); 
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// 9999-01-01 marks a context that is not terminated
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null :
			termination_time;
	}
	
	/**
	 * Writes TERMINATION_TIME and AB_TERMINATION_TIME together. For null it stores clones of the
	 * sentinels, so mutating one row's value cannot reach the shared final fields.
	 */
	public void setTerminationTime(XsDateTime
		value) throws OMRuntimeException {
		final String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}      
		Timestamp valueToSet;
		if (value != null) {
			valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue((valueToSet.getTime())));
		} else {
			valueToSet = (Timestamp) TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
		}			
		mc.setFieldValue(TERMINATION_TIME, valueToSet);
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	       
	/**
	 * The slot must hold a Timestamp or nothing; an empty slot yields null.
	 */
	public XsDateTime getCreationTime()
	throws OMRuntimeException {
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}      
		Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		return  creation_time;
	}
	
	/**
	 * Returns the boxed parent id from slot 1, or null when none is stored; getParentMC passes it
	 * to the parent query.
	 */
	public Long getParentMCIID() throws OMRuntimeException {
		final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry");
		}     
    	Long value = (Long) mc.getFieldValue(PARENT_MCIID);
		if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit");
		}
		return value;
	}


	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;		
	}
	
	/**
	 * Returns the offset of the JVM default time zone at that instant, including daylight saving;
	 * being protected, it can be overridden by a subclass to use a fixed zone.
	 */
	protected long getServerTimeZoneOffset(long date) {
		return TimeZone.getDefault().getOffset(date);
	}
    
	/**
	 * Returns midnight of the server-local calendar day, expressed in UTC millis. The server
	 * offset is added to the instant, and then the UTC calendar's time fields are zeroed. For
	 * example, 23:30 UTC with a server offset of +2 hours becomes 01:30 on the next day, so the
	 * result is midnight UTC of that next day.
	 */
	protected java.util.Date getAlphaBloxDateValue(long date) {
	    Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	    alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
	    //strip off time
	    alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
	    alphaBloxCalendar.set(Calendar.MINUTE, 0);
	    alphaBloxCalendar.set(Calendar.SECOND, 0);
	    alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
	    return new Date(alphaBloxCalendar.getTimeInMillis());
	}
	
	/**
	 * Keeps the server-local hour, minute and second, and moves the date to the first day of year
	 * 1, dropping milliseconds; ERA is set explicitly so that year 1 is read as AD.
	 */
	protected java.sql.Time getAlphaBloxTimeValue(long date) {
	    Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        //strip off date
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        alphaBloxCalendar.set(Calendar.YEAR, 1);
        alphaBloxCalendar.set(Calendar.MONTH, 0);
        alphaBloxCalendar.set(Calendar.DATE, 1);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
	    alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);

	    return new Time(alphaBloxCalendar.getTimeInMillis());
	}
	
	/**
	 * Shifts the instant by the server offset without truncating, so the UTC wall-clock reading
	 * equals server local time: 10:00 UTC at offset +2 hours becomes 12:00.
	 */
	protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
	    return new Timestamp(date + getServerTimeZoneOffset(date));
	}
       
}
