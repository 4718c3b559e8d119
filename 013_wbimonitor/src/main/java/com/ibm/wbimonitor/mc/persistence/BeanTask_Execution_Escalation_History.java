/*
 * Keeps one escalation-history record of a task execution as a MonitorContext row, and moves it to
 * and from storage through a MonitorPersistentManager. Typed setters check XML-schema values and
 * convert them into the context's field slots, and getters convert them back. Each timestamp also
 * fills a day-truncated AB_ column. addMonitoringContext creates an instance: it fills the
 * creation and termination fields, resolves exactly one parent, then inserts at once or marks the
 * context for a later insert. updateMonitoringContext later completes a loaded parent and then
 * inserts or updates, so setMonitorPersistentMgr must be called before either path reaches mpm.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Escalation_History;
import com.ibm.wbimonitor.mc.BaseTask_Execution;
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
 * Per-instance state is the context mc, its MCIID copy in instanceID and a lazily loaded parent.
 * The field-name, usage and type arrays are static and shared by every bean and by every template.
 */
public class BeanTask_Execution_Escalation_History extends BaseBeanTask_Execution_Escalation_History implements Task_Execution_Escalation_History {

    public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
    
	public static final long serialVersionUID = 610L;
	
	/**
	 * Each construction reads counter and then increments it, so beanCount numbers the beans 1, 2,
	 * 3 and so on in creation order.
	 */
	public static int counter = 1;
    private int beanCount = counter++;
	/**
	 * Appending beanCount lets trace lines from different beans be told apart. The static logger
	 * below uses the bare name plus a resource bundle that resolves message keys such as
	 * CWMRT0073E.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Escalation_History:" + beanCount;
	private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Escalation_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

  public static final String MC_DEF_ID = "TSKXCTNSCLT";
    
    /**
     * Stays -1 until insertMonitoringContext or setMonitoringContext copies the MCIID from the
     * context. getContextInstanceID treats any value of 0 or below as no id yet.
     */
    private long instanceID = -1;
    private XsInteger contextInstanceID = null;
	private MonitorPersistentManager mpm = null;
	/**
	 * Written in place of a missing termination time by setTerminationTime. getTerminationTime
	 * turns a 9999-01-01 date back into null, and addMonitoringContext's comment explains why a
	 * real value is kept.
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000l);
    /**
     * Same instant as TERMINATION_NULL, held as a java.sql.Date. Every AB_ column whose source
     * time is null receives a clone of it, because Date is mutable.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());


    /**
     * Order defines the context's columns. Each position must match its index constant and the
     * same slot in metricUsage and metricTypes, since all three arrays go to MonitorContext
     * together.
     */
    private static final String fieldNames[] = {
    		"MCIID",
            "PARENT_MCIID",
            "CREATION_TIME",
            "AB_CREATION_TIME",
            "TERMINATION_TIME",
            "AB_TERMINATION_TIME",
            "READY_FOR_DELETE",
            "M_TIME",
            "TZ_TIME",
            "AB_TIME",
            "M_ESCALATION",
            "M_TIME_XS_FORMAT",
            "M_PRINCIPAL"            
    };
    
    // Usage code per field, indexed like fieldNames; MCIID keeps the default 0.
    private static final int metricUsage[];
    static{
    	// Sized from fieldNames, so a column added there gets a slot here. Slots left unset keep
    	// the default 0, as MCIID does.
    	metricUsage = new int[fieldNames.length];
		metricUsage[1] = 2;  // PARENT_MCIID
		metricUsage[2] = 1;  // CREATION_TIME
		metricUsage[3] = 3;  // AB_CREATION_TIME
		metricUsage[4] = 2;  // TERMINATION_TIME
		metricUsage[5] = 3;  // AB_TERMINATION_TIME
		metricUsage[6] = 2;  // READY_FOR_DELETE
		metricUsage[7] = 2;  // M_TIME
		metricUsage[8] = 2;  // TZ_TIME
		metricUsage[9] = 3;  // AB_TIME
		metricUsage[10] = 2; // M_ESCALATION
		metricUsage[11] = 2; // M_TIME_XS_FORMAT
		metricUsage[12] = 2; // M_PRINCIPAL
    }
    
    /**
     * A literal parallel array, so unlike metricUsage its 13 entries must be kept in step with
     * fieldNames by hand.
     */
    private static final int metricTypes[] = {
      /**
       * MCIID
       */
      2,
       /**
	    * PARENT_MCIID
	    */
	   2,
      /**
       * CREATION_TIME
       */
      3,
       /**
	    * AB_CREATION_TIME
	    */
	   7,
      /**
       * TERMINATION_TIME
       */
      3,
       /**
	    * AB_TERMINATION_TIME
	    */
	   7,
       /**
        * READY_FOR_DELETE
        */
       2,
       /**
        * M_TIME
        */
       6,
       /**
        * TZ_TIME
        */
       2,
       /**
        * AB_TIME
        */
       7,
       /**
        * M_ESCALATION
        */
       1,
       /**
        * M_TIME_XS_FORMAT
        */
       1,
       /**
        * M_PRINCIPAL
        */
       1
    };
    
    
  /**
   * Holds every field value. It starts as a fresh template from the constructor and is replaced by
   * insertMonitoringContext or setMonitoringContext.
   */
  private MonitorContext mc = null;

	public BeanTask_Execution_Escalation_History(Config config){
		super(config);
		 
		// Same table name and arrays as getMonitorContextTemplate; the two calls must stay
		// identical.
		this.mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TSKXCTNSCLT_20100428000000", fieldNames, metricUsage, metricTypes);

	}
    
    /*** BUSINESS BEHIORS **/
  private static final int MCIID = 0;
    /**
     * Each constant is the slot's position in fieldNames, e.g. M_TIME = 7 addresses "M_TIME".
     * Every getter and setter indexes mc through these constants.
     */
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
     * Sets the Time metric together with its timezone offset (in minutes) and AlphaBlox date.
     * A null value stores SQL nulls and the AlphaBlox null date.
     * @throws OMRuntimeException
     */
    public void setM_Time(XsDateTime value) throws OMRuntimeException {
		String METHOD = "setM_Time";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsDateTime  value: "+value);
		}
  
  	final int index = M_TIME;
	if (value != null){
           Timestamp timestamp = value.getTimestamp();
           if (value.isTimezoned().toBoolean()){           
               // The offset duration in milliseconds is divided down to minutes, e.g. +05:30 gives
               // 19,800,000 / 60000 = 330. The same minutes go into the TimestampZoned and into
               // TZ_TIME, so getM_Time can rebuild the zone.
               long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/(60000L);
               mc.setFieldValue(M_TIME, new TimestampZoned(timestamp, timeZoneOffset));
               mc.setFieldValue(TZ_TIME, new Long(timeZoneOffset));
           }
           else{
               // Without a zone the offset is null, and TZ_TIME gets a typed BIGINT SQL null,
               // which getters detect with instanceof SQLNull.
               mc.setFieldValue(M_TIME, new TimestampZoned(timestamp, null));
               mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
           }
           // AB_TIME receives the server-local calendar day of the same instant, computed by
           // getAlphaBloxDateValue.
           mc.setFieldValue(AB_TIME, getAlphaBloxDateValue(timestamp.getTime()));  
      }
    else{
            // A null value clears all three related columns together so they cannot disagree.
            // AB_TIME gets a clone of the null date rather than an SQL null.
            mc.setFieldValue(M_TIME, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
            mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());  
      }  	
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
		}
	}

   /**
     * Sets the Time metric for a new instance; a null value only sets the AlphaBlox null date.
     * @throws OMRuntimeException
     */
    public void createM_Time(XsDateTime value) throws OMRuntimeException {
		String METHOD = "createM_Time()";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsDateTime  value: "+value);
		}
  
          // Returning here instead of calling setM_Time(null) leaves M_TIME and TZ_TIME as the new
          // context had them, rather than writing typed SQL nulls into them.
          if (value == null){
                  //for an insert, if value is null nullable fields need to be explicitly set byu the bean       
                  if(logger.isLoggable(WsLevel.FINER)){
                          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Setting AB_NULL - value is null");
                  }
                  mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
                  if(logger.isLoggable(WsLevel.FINER)){
                          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");
                  }
                  return;
          }
          setM_Time(value);
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
		}
	}


   /**
     * Returns the Time metric, with its timezone if one was stored, or null.
     * @throws OMRuntimeException
     */
    public XsDateTime getM_Time() throws OMRuntimeException {
		String METHOD = "getM_Time";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");
		}
  
  	final int index = M_TIME;
	XsDateTime valueToReturn = null;
	Object value = mc.getFieldValue(M_TIME);
	// A typed SQLNull written by a setter means no value. A slot never set (plain null) also falls
	// through to a null result, because the next check fails.
	if ((value != null) && (value instanceof SQLNull)){
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
		}
		return null;
	}

	// Anything else in this slot must be a TimestampZoned, or the cast throws ClassCastException.
	if (value != null && ((TimestampZoned)value).timestamp != null){
        Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
        if (timezoneOffsetInMinutes != null){
            // Minutes are turned back into milliseconds, e.g. 330 * 60 * 1000 = 19,800,000. The
            // product is a long because the Long is unboxed before multiplying.
            valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
                        new XsDuration(timezoneOffsetInMinutes*60*1000));
        }
        else{
            // A null offset gives an XsDateTime without a zone, mirroring the branch in setM_Time
            // that has no zone.
            valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
                    null);
        }
	}

    
	if(logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
	}
    return valueToReturn;
	}
	
   /**
     * Sets the Escalation metric; the value may be at most 256 characters.
     * @throws OMRuntimeException
     */
    public void setM_Escalation(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Escalation";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsString  value: "+value);
		}
  
  	final int index = M_ESCALATION;
	if (value != null){
        // Two limits apply. The character count is always checked, and the UTF-8 byte count only
        // when the error-handling config asks for it. For example, 200 characters that each encode
        // to two bytes pass the first test but give 400 bytes and are rejected when the check is
        // on.
        if (value.toString().length() > 256){
            throw new StringTooLongException("Escalation",
                    value.toString());           
        }   
        // Get the serialized length.
        if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
            try{
                int serializedLength = value.toString().getBytes("UTF-8").length;
                if (serializedLength > 256){
                    throw new StringTooLongException("Escalation",
                            value.toString());   
                }
            } catch (UnsupportedEncodingException ex){
                throw new OMRuntimeException(ex);
            }
        }
        // Stored as a plain String, which getM_Escalation casts back.
        mc.setFieldValue(M_ESCALATION, value.toString());
         
  	}else{
        // Null stores a typed VARCHAR SQL null, so an update explicitly clears the column.
        mc.setFieldValue(M_ESCALATION, new SQLNull(Types.VARCHAR));
  	}	
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
		}
	}

   /**
     * Sets the Escalation metric for a new instance; a null value is skipped.
     * @throws OMRuntimeException
     */
    public void createM_Escalation(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Escalation()";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsString  value: "+value);
		}
  
          // Skipping a null writes nothing, so the slot keeps the new context's initial content
          // instead of a typed SQL null.
          if (value == null){
                  //for an insert, if value is null nullable fields need to be explicitly set byu the bean       
                  if(logger.isLoggable(WsLevel.FINER)){
                          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");
                  }
                  return;
          }
          setM_Escalation(value);
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
		}
	}


   /**
     * Returns the Escalation metric, or null.
     * @throws OMRuntimeException
     */
    public XsString getM_Escalation() throws OMRuntimeException {
		String METHOD = "getM_Escalation";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");
		}
  
  	final int index = M_ESCALATION;
	XsString valueToReturn = null;
	Object value = mc.getFieldValue(M_ESCALATION);
	if ((value != null) && (value instanceof SQLNull)){
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
		}
		return null;
	}
	// An unset slot gives null; otherwise the slot holds the String stored by setM_Escalation.
	valueToReturn = (value == null) ? null : new XsString((String) value);
    
	if(logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
	}
    return valueToReturn;
	}
	
   /**
     * Sets the Time (xs format) metric; the value may be at most 256 characters.
     * @throws OMRuntimeException
     */
    public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Time_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsString  value: "+value);
		}
  
  	final int index = M_TIME_XS_FORMAT;
	if (value != null){
        // Same two-stage length check as setM_Escalation; the exception names the Time (xs format)
        // metric.
        if (value.toString().length() > 256){
            throw new StringTooLongException("Time (xs format)",
                    value.toString());           
        }   
        // Get the serialized length.
        if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
            try{
                int serializedLength = value.toString().getBytes("UTF-8").length;
                if (serializedLength > 256){
                    throw new StringTooLongException("Time (xs format)",
                            value.toString());   
                }
            } catch (UnsupportedEncodingException ex){
                throw new OMRuntimeException(ex);
            }
        }
        mc.setFieldValue(M_TIME_XS_FORMAT, value.toString());
         
  	}else{
        mc.setFieldValue(M_TIME_XS_FORMAT, new SQLNull(Types.VARCHAR));
  	}	
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
		}
	}

   /**
     * Sets the Time (xs format) metric for a new instance; a null value is skipped.
     * @throws OMRuntimeException
     */
    public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Time_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsString  value: "+value);
		}
  
          // A null value writes nothing, unlike setM_Time_Xs_Format(null), which stores a typed
          // SQL null.
          if (value == null){
                  //for an insert, if value is null nullable fields need to be explicitly set byu the bean       
                  if(logger.isLoggable(WsLevel.FINER)){
                          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");
                  }
                  return;
          }
          setM_Time_Xs_Format(value);
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
		}
	}


   /**
     * Returns the Time (xs format) metric, or null.
     * @throws OMRuntimeException
     */
    public XsString getM_Time_Xs_Format() throws OMRuntimeException {
		String METHOD = "getM_Time_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");
		}
  
  	final int index = M_TIME_XS_FORMAT;
	XsString valueToReturn = null;
	Object value = mc.getFieldValue(M_TIME_XS_FORMAT);
	if ((value != null) && (value instanceof SQLNull)){
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
		}
		return null;
	}
	// An unset slot gives null; otherwise the slot holds the String from setM_Time_Xs_Format.
	valueToReturn = (value == null) ? null : new XsString((String) value);
    
	if(logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
	}
    return valueToReturn;
	}
	
   /**
     * Sets the Principal metric; the value may be at most 256 characters.
     * @throws OMRuntimeException
     */
    public void setM_Principal(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Principal";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsString  value: "+value);
		}
  
  	final int index = M_PRINCIPAL;
	if (value != null){
        // Same character and UTF-8 byte limits of 256 as the other string metrics; the exception
        // names Principal.
        if (value.toString().length() > 256){
            throw new StringTooLongException("Principal",
                    value.toString());           
        }   
        // Get the serialized length.
        if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
            try{
                int serializedLength = value.toString().getBytes("UTF-8").length;
                if (serializedLength > 256){
                    throw new StringTooLongException("Principal",
                            value.toString());   
                }
            } catch (UnsupportedEncodingException ex){
                throw new OMRuntimeException(ex);
            }
        }
        mc.setFieldValue(M_PRINCIPAL, value.toString());
         
  	}else{
        mc.setFieldValue(M_PRINCIPAL, new SQLNull(Types.VARCHAR));
  	}	
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
		}
	}

   /**
     * Sets the Principal metric for a new instance; a null value is skipped.
     * @throws OMRuntimeException
     */
    public void createM_Principal(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Principal()";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry with XsString  value: "+value);
		}
  
          // A null value leaves the slot untouched instead of writing a VARCHAR SQL null.
          if (value == null){
                  //for an insert, if value is null nullable fields need to be explicitly set byu the bean       
                  if(logger.isLoggable(WsLevel.FINER)){
                          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");
                  }
                  return;
          }
          setM_Principal(value);
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
		}
	}


   /**
     * Returns the Principal metric, or null.
     * @throws OMRuntimeException
     */
    public XsString getM_Principal() throws OMRuntimeException {
		String METHOD = "getM_Principal";
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");
		}
  
  	final int index = M_PRINCIPAL;
	XsString valueToReturn = null;
	Object value = mc.getFieldValue(M_PRINCIPAL);
	if ((value != null) && (value instanceof SQLNull)){
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
		}
		return null;
	}
	// An unset slot gives null; otherwise the slot holds the String from setM_Principal.
	valueToReturn = (value == null) ? null : new XsString((String) value);
    
	if(logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
	}
    return valueToReturn;
	}
	
    /**
     * Writes this context, first completing the parent with the event. parent is non-null only if
     * getParentMC loaded it earlier, so a parent never navigated to is not completed here. A
     * pending insert returns insertMonitoringContext's 1; otherwise the result is the persistence
     * manager's update count.
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException{
        final String METHOD = "updateMonitoringContext()";
        if(logger.isLoggable(WsLevel.FINEST)){
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry instanceID="+mc.getMciId());
        }
		if (parent != null){
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Parent needs to complete");
			}
			parent.complete(event);
		}        
        int result = -1;
        if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"cache:"+mc.toString());
        }
        // isInsert is true after addMonitoringContext ran with upfrontAdd false, so the delayed
        // insert also carries every metric set since then. This path returns before the exit
        // trace.
        if (mc.isInsert()){
                 return insertMonitoringContext();
        }
        else{
                try{
                        // Like every persistence call in this class, an SQLException is rethrown
                        // wrapped in OMRuntimeException.
                        result = mpm.updateMonitorContext(mc);
                }
                catch (SQLException sql){
                        throw new OMRuntimeException(sql);
                }        
                 // -2 means there was nothing to update
                 if((result == -2) && logger.isLoggable(WsLevel.FINEST)){
                        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Nothing to update");
                }
         }  
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit result:"+result);
        }  
        return result;
    }
/**** NAVIGATIONS AMONG MCs **/
	private Task_Execution parent = null;
/**
	 * Returns the parent Task Execution monitoring context.
	 * Postcondition: The cached parent is returned if there is one; otherwise the parent is loaded
	 *                if this context has one. Otherwise null is returned.
	 * 
	 * @throws OMRuntimeException
	 */
  public BaseTask_Execution getParentMC() throws OMRuntimeException{
		final String METHOD = "getParentMC";
		if (parent != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: " + parent.getPersistentInstanceID());
			}
      
			return parent;
		}
		// The store is queried only when mc records a parent. The query uses a BeanTask_Execution
		// template and this context's PARENT_MCIID, and needs mpm to be set.
		if (mc.hasParent()){  	
			try{
				MonitorContext context = mpm.getParentMonitorContext(BeanTask_Execution.getMonitorContextTemplate(), getParentMCIID());
				if (context != null){
					// The new parent shares this bean's config, persistence manager and current
					// event, and stays cached in parent. Later calls and updateMonitoringContext
					// therefore reuse the same object.
					parent = new BeanTask_Execution(getConfig());
          
					parent.setMonitoringContext(context);
					parent.setMonitorPersistentMgr(mpm);
					parent.setCurrentEvent(currentEvent);
          
          if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: " + parent.getPersistentInstanceID());
          }
      
          return parent;
        }
			}
			catch (SQLException sql){
      throw new OMRuntimeException(sql);
      }
		}
		if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Returning null parent");
    }
    
		// Reached when no parent is recorded or the query found no context. Nothing is cached, so
		// the next call queries again.
		return null;
  }
  
	/**
	 * Note: Escalations have no context children.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException{
		// Collections.emptyList() is immutable, so callers cannot add to the returned collection.
		return Collections.emptyList();
	}

	/**
	 * Adds the Monitoring Context to the DB if there is a parent monitoring context expected.
	 */
	public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException{
		// creationTime must be non-null, since its getTime() feeds AB_CREATION_TIME, and mpm must
		// already be set. All fields are filled before the parent lookup and any insert, so the
		// first write carries them.
		final String METHOD = "addMonitoringContext()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		mc.setFieldValueInit(CREATION_TIME, creationTime);
		// Derived from the same instant, so the two creation columns agree on the server-local
		// day.
		mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
		
		/**
		 * Null represented by 1/1/9999
		 * For datawarehouse creation_time needs to be less then termination_time
		 * and one can't do computations based on null
		 */
		setTerminationTime(null);
		
		// A new context always starts as not ready for deletion.
		mc.setReadyForDelete(false);
		
		try{
			// The caller's query and parameters resolve the parent, and the outcome is recorded as
			// a status on mc. Statuses 2 and 3 throw before any insert, so no row is written
			// without exactly one parent.
			mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
			
			// status 2: no parent found, status 3: more than one parent found
			if (mc.getStatus() == 2){
        throw new NoParentFoundException("No Parent Monitoring Context was found for TSKXCTNSCLT");
			}
      
      else if (mc.getStatus() == 3){
        MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(), "More then one Parent Monitoring Context was found for TSKXCTNSCLT");
        throw outError;
      }
		}
    catch (SQLException e) {
      throw new OMRuntimeException(e);
    }
    
		// upfrontAdd writes the row now. Otherwise the insert flag makes the next
		// updateMonitoringContext insert instead of update, so metrics set in between go in with
		// that single insert.
		if (upfrontAdd){
			insertMonitoringContext();
		}
    else{
			mc.setInsert(true);
			
			if(logger.isLoggable(WsLevel.FINEST)){
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
      }
		}
    
		if(logger.isLoggable(WsLevel.FINEST)){
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
	}
  
	/**
	 * 
	 * @return 1 ->  if the insert occurred successfully
	 * @throws OMRuntimeException
	 */
	private int insertMonitoringContext() throws OMRuntimeException{
		final String METHOD = "insertMonitoringContext";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
		}

		// checkRequired yields the name of an unfilled required metric, or null. The gap is only
		// logged as CWMRT0073E with model id, "Escalation History", model version, "new" and that
		// name, and the insert still goes ahead.
		String metricName = mc.checkRequired();
		if (metricName != null){
			Object params[] = {getConfig().getModelID(), "Escalation History", getConfig().getModelVersion(), "new", metricName};
			if(logger.isLoggable(WsLevel.SEVERE)){
				LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", params);
			}
		}
		try{
			// The returned context replaces mc, and its MCIID is copied next. Later updates
			// therefore address the stored row.
			mc = mpm.insertMonitoringContext(mc);
		}
		catch (SQLException e){
			throw new OMRuntimeException(e);
		}

		
		instanceID = mc.getMciId();
		
    if(logger.isLoggable(WsLevel.FINEST)){
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);	
    }
    
    // Every path that does not throw returns 1.
    return 1;
	}
  
	/**
	 * This routine is called by the parent to push down the monitoring context.
	 */
	public void setMonitoringContext(MonitorContext context){
    if(logger.isLoggable(WsLevel.FINEST)){
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID="+context.getMciId());	
    }

    // Adopts the pushed-down context wholesale, taking both its values and its MCIID.
    this.instanceID = context.getMciId();
    this.mc = context;
	}
  
	/**
	 * Return the monitoring context
	 */
	public MonitorContext getMonitoringContext(){
		return mc;
	}

  /**
   * Returns a new empty context on each call, built like the one in the constructor, so a caller
   * can fill it without touching any bean.
   */
  public static MonitorContext getMonitorContextTemplate(){
     return new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TSKXCTNSCLT_20100428000000", fieldNames, metricUsage, metricTypes);
  }

public  XsInteger getContextInstanceID(){
		// Built only on the first call made while instanceID is positive, then reused. Before an
		// MCIID is known (instanceID -1) this returns null and tries again on the next call.
		if (contextInstanceID == null && instanceID > 0){
      contextInstanceID = new XsInteger(instanceID);
    }
          
    return contextInstanceID;
  }

public  long getPersistentInstanceID(){
    return instanceID;
  }

    /*** NOT BUSINESS BEHIOURS - USED FOR PROCESSING **/    
     public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException{
        // Convenience wrapper that always passes true.
        setIsReadyForDeletion(new XsBoolean(true));
    }
	       
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException{
		final String METHOD = "getIsReadyForDeletion()";
	      
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		
	  // The slot is read as a Long. 1 gives true, while any other number or an unset slot gives
	  // false, e.g. 0 gives false.
	  Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);      
		XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
	    
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit :" + isReadyForDeletion);
		}
	    
		return isReadyForDeletion;
	}
        
	   public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException{
		final String METHOD = "setIsReadyForDeletion()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// isReadyForDeletion must be non-null, because its primitive boolean is passed on.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
	    if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/*
	 * A null termination time is stored as 1/1/9999 and returned as null.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException{
		final String METHOD = "getTerminationTime()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	                
    Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
    
    // A termination time is converted only when the slot is set.
    XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);
    
    if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    
		// The comparison uses only the date component's string form, so any time of day on
		// 9999-01-01 reads back as null.
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
	}
	
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException{
		final String METHOD = "setTerminationTime()";
		
    if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	    
    Timestamp valueToSet;
    // A real time also sets AB_TERMINATION_TIME to its server-local day. Null writes clones of
    // both markers, so the bean's own final Timestamp and Date, which are mutable, never sit
    // inside the context.
    if (value != null)    {
      valueToSet = value.getTimestamp();
      mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime())); 
    }
    else
    {
      valueToSet = (Timestamp)TERMINATION_NULL.clone();
      mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone()); 
    }
       // TERMINATION_TIME is written after its AB_ column in both branches.
       mc.setFieldValue(TERMINATION_TIME, valueToSet);

     if(logger.isLoggable(WsLevel.FINEST)){
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
     }
  }
	
	public XsDateTime getCreationTime() throws OMRuntimeException{
		final String METHOD = "getCreationTime()";
		
    if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	                
		// Holds the value addMonitoringContext wrote; it is null before that call or a pushed-down
		// context.
		Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);   
       
		XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);
    
    if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    
		return creation_time;
	}
	
public Long getParentMCIID() throws OMRuntimeException{
	String METHOD = "getParentMCIID";
	if(logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");
	}
	// Null when no PARENT_MCIID is stored. getParentMC passes this value to the parent lookup.
	Long value = (Long) mc.getFieldValue(PARENT_MCIID);
	if(logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
	}
	return value;
}
	
	/**
	 * set's a MonitorPersistence Manager to user
	 * @param mpm
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm)
	{
		// mpm starts null, so this must run before addMonitoringContext, updateMonitoringContext
		// or a getParentMC call that queries the store.
		this.mpm = mpm;
	}
	 protected long getServerTimeZoneOffset(long date) {
	        // Offset in milliseconds of the JVM default time zone at that exact instant, daylight
	        // saving included, e.g. 3,600,000 for a zone one hour ahead of UTC.
	        return java.util.TimeZone.getDefault().getOffset(date);
	 }
	 protected java.util.Date getAlphaBloxDateValue(long date) {
        // Adding the offset and then reading the fields in UTC gives the server's wall-clock time,
        // and zeroing the time of day leaves midnight of that local day. For example, 23:30 UTC
        // with a +2 h offset becomes 01:30, so the result is midnight of the following day.
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
    }
	 protected Time getAlphaBloxTimeValue(long date) {
        // Applies the same shift as getAlphaBloxDateValue but keeps hour, minute and second. For
        // example, 23:30:15.250 UTC with a +2 h offset keeps 01:30:15 and drops the 250 ms.
        Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Uses the offset at the given instant. The date fields
        // are then forced to 1 January of year 1, so only the time of day remains.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        alphaBloxCalendar.set(Calendar.YEAR, 1);
        alphaBloxCalendar.set(Calendar.MONTH, 0);
        alphaBloxCalendar.set(Calendar.DATE, 1);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        
        // keep the result in the AD era
        alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
        return new Time(alphaBloxCalendar.getTimeInMillis());
    }

	 protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
        // Shifts by the server offset without truncating, e.g. a zone one hour ahead adds
        // 3,600,000 ms, so the stored value reads as server-local wall-clock time.
        return new Timestamp(date + getServerTimeZoneOffset(date));
	  }
}
