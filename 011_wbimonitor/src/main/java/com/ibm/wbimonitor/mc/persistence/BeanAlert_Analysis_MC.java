/*
 * Holds one alert-analysis monitoring context record as thirteen named fields in a MonitorContext
 * and converts values between the typed expression classes and their stored forms. Setters check
 * and convert values: strings are length-checked, date-times are split into a timestamp, an offset
 * in minutes and a day-only date, and booleans become 0 or 1 Longs. Getters reverse this and turn
 * SQLNull markers back into null. setMonitorPersistentMgr must be called before any insert or
 * update. addMonitoringContext then either inserts at once or sets the insert flag, so that the
 * next updateMonitoringContext inserts instead of updating.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanAlert_Analysis_MC;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * The base class receives the Config and supplies getConfig. This class reads two things from it:
 * the serialized-length switch used by the string setters, and the model ID and version written
 * into the insert error log.
 */
public class BeanAlert_Analysis_MC 
   extends 
     BaseBeanAlert_Analysis_MC
   implements 
     		Alert_Analysis_MC
{
   public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

   public static final long serialVersionUID = 610;

   /**
    * Counts the bean instances created
    */
   public static int counter = 1;   
   
   /**
    * Bean instance count
    */   
   private int beanCount = counter++;
   
   /**
    * Built from beanCount, which each instance takes from the static counter before increasing it,
    * so the first bean gets the suffix :1 and the second :2. It is passed as the source-class
    * argument of every logp call, while the shared static logger decides what is loggable.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.BeanAlert_Analysis_MC" + ":" + beanCount; 
       
   /**
    * One logger is shared by all instances and carries the runtime messages resource bundle, which
    * LoggingUtil.logp uses for the message key in insertMonitoringContext.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.BeanAlert_Analysis_MC", "com.ibm.wbimonitor.server.common.runtimeMessages");
      
   
   public static final String MC_DEF_ID = "ALRTNLYSSMC";


   /**
    * Stays -1 until insertMonitoringContext or setMonitoringContext copies the ID from the
    * context, so getContextInstanceID yields null before then.
    */
   private long instanceID = -1;

   /**
    * Lazily created wrapper of the persistent instance ID.
    */
   private XsInteger contextInstanceID = null;
   
   /**
    * Persistence management class
    */
   private MonitorPersistentManager mpm = null;

   /**
    * The termination time that represents null as it is inherently mapped as storing nulls as a Timestamp equal to this value
    */
   private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
   /**
    * Both sentinels mark a null termination time. The date copy shares TERMINATION_NULL's
    * millisecond value and fills the AB_ columns. Callers store clones, so the stored value is
    * never these mutable instances themselves.
    */
   private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
   
   /** The metrics for the MC */
   private static final String[] fieldNames = {
   	"MCIID",
   	"PARENT_MCIID",
   	"CREATION_TIME",
   	"AB_CREATION_TIME",
   	"TERMINATION_TIME",
   	"AB_TERMINATION_TIME",
   	"READY_FOR_DELETE",
   	"M_PROCESS_ID",
   	"M_ALERT_TYPE",
   	"M_DATETIME_OF_ALERT",
   	"TZ_DATETIME_OF_ALERT",
   	"AB_DATETIME_OF_ALERT",
   	"LE_ALERT_TRIGGER",
   };

   /**
    * Defines the usage attributes of each metric
    */
   private final static int metricUsage[] = 
   		{ 0,
   		  2,
   		  1,
   		  3,
   		  2,
   		  3,
   		  2,
   		  2,
   		  4,
   		  4,
   		  2,
   		  3,
   		  2
   		  };
   		  
     /**
    * Defines the types of each metric
    */
   private final static int metricTypes[] = 
   		{ 2,
   		  2,
   		  3,
   		  7,
   		  3,
   		  7,
   		  2,
   		  1,
   		  1,
   		  6,
   		  2,
   		  7,
   		  2
   		  };

   /**
    * The monitoringObject or monitoring context itself
    */
   private MonitorContext mc = 
   		new MonitorContext("HEALTHCAREPAYER", "MCT_ALRTNLYSSMC_20080730120502", fieldNames, metricUsage, metricTypes);
   
   /**
    * Each constant is the position of the same name in fieldNames and in the parallel metricUsage
    * and metricTypes arrays, all thirteen long. Adding or reordering a field means changing all
    * four together.
    */
   private final static int MCIID = 0;         	  	
   private final static int PARENT_MCIID = 1;         	
   private final static int CREATION_TIME = 2;        	
   private final static int AB_CREATION_TIME = 3;     	
   private final static int TERMINATION_TIME = 4;     	
   private final static int AB_TERMINATION_TIME = 5;  	
   private final static int READY_FOR_DELETE = 6;     	
   private final static int M_PROCESS_ID = 7;         	
   private final static int M_ALERT_TYPE = 8;         	
   private final static int M_DATETIME_OF_ALERT = 9;  	
   private final static int TZ_DATETIME_OF_ALERT = 10; 	
   private final static int AB_DATETIME_OF_ALERT = 11; 	
   private final static int LE_ALERT_TRIGGER = 12;    	
   

    /**
     * The Config goes only to the base class. Later reads go through getConfig.
     */
    public BeanAlert_Analysis_MC(Config conf) {
    	super(conf);
    } // end constructor
   
				   
	/**
	 * Stores the string at field 7 after the length checks. A null argument is stored as a typed
	 * SQLNull rather than rejected.
	 */
	public void setM_Process_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString p) throws OMRuntimeException {
		String METHOD = "setM_Process_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + p);
		}
		int index = 7;
	
		if (p != null) {
			// first simple length check	
			if (p.toString().length() > 256) {
				throw new StringTooLongException("Process ID", p.toString());
			}
	
			// Optional more expensive serialized length check
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				// serialized length check
				try {
					// The byte count can exceed the char count. For example, 200 characters that
					// each take 2 bytes in UTF-8 pass the first check at 200 but give 400 bytes
					// here, which is over 256 and throws.
					int serializedLength = p.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {	
						throw new StringTooLongException("Process ID", p.toString());
					}
				}
				catch (UnsupportedEncodingException uee) {
					// UTF-8 is an encoding every Java platform must support, so this wrapper only
					// turns the checked exception into the runtime type the method declares.
					throw new OMRuntimeException(uee);
				}	
			}
	
			mc.setFieldValue(index, p.toString());
		}
		else {
			// The SQLNull carries the VARCHAR type, so the null is stored with the column's SQL
			// type.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	
	/**
	 * Unlike setM_Process_ID, a null argument returns without touching field 7, so whatever the
	 * field held before stays in place.
	 */
	public void createM_Process_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString p) throws OMRuntimeException {
		String METHOD = "createM_Process_ID()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + p);
		}

		if (p == null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		else {
			setM_Process_ID(p);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	// Getter

	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Process_ID() throws OMRuntimeException {
		String METHOD = "getM_Process_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 7;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn=null;
		// Returns null both for a stored SQLNull and for a field that was never set. Any other
		// value must be a String, which is wrapped in a new XsString.
		Object value = mc.getFieldValue(index);

		// get the non-null value
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		valueToReturn = (value == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString( (String) value)) ;

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}

				   
	public void setM_Alert_Type(com.ibm.wbimonitor.xml.server.gen.exp.XsString p) throws OMRuntimeException {
		String METHOD = "setM_Alert_Type";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + p);
		}
		// Field 8 is M_ALERT_TYPE. The length rules and the 256 limit are the same as for the
		// process ID.
		int index = 8;
	
		// A null argument throws before any length check, so this field never receives a null from
		// this setter.
		if ( p == null) { throw new NullInNonNullableFieldException(); }
	
		if (p != null) {
			// first simple length check	
			if (p.toString().length() > 256) {
				throw new StringTooLongException("Alert Type", p.toString());
			}
	
			// Optional more expensive serialized length check
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				// serialized length check
				try {
					int serializedLength = p.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {	
						throw new StringTooLongException("Alert Type", p.toString());
					}
				}
				catch (UnsupportedEncodingException uee) {
					throw new OMRuntimeException(uee);
				}	
			}
	
			mc.setFieldValue(index, p.toString());
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	
	/**
	 * A null argument returns before setM_Alert_Type is called, so the
	 * NullInNonNullableFieldException is not raised on the create path.
	 */
	public void createM_Alert_Type(com.ibm.wbimonitor.xml.server.gen.exp.XsString p) throws OMRuntimeException {
		String METHOD = "createM_Alert_Type()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + p);
		}

		if (p == null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		else {
			setM_Alert_Type(p);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	// Getter

	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Alert_Type() throws OMRuntimeException {
		String METHOD = "getM_Alert_Type";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 8;
		com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn=null;
		// Same mapping as getM_Process_ID: SQLNull or an unset field gives null, and a String is
		// wrapped.
		Object value = mc.getFieldValue(index);

		// get the non-null value
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		valueToReturn = (value == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsString( (String) value)) ;

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}

	
	/**
	 * Writes three consecutive fields: the TimestampZoned at 9, the zone offset in minutes at 10,
	 * and the day-only date at 11. The index+1 and index+2 arithmetic depends on that order in
	 * fieldNames.
	 */
	public void setM_Datetime_Of_Alert(XsDateTime p) throws OMRuntimeException {
		String METHOD = "setM_Datetime_Of_Alert";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + p);
		}
		int index = 9;
	
		if ( p == null) { throw new NullInNonNullableFieldException(); }
	
		if (p != null) {
			Timestamp valueToSet = p.getTimestamp();
			if (p.isTimezoned().toBoolean()) {
				// Example: an offset of +05:30 is 19,800,000 ms, giving 330 minutes. An offset of
				// -05:00 gives -300. Long division truncates toward zero, so any seconds in the
				// offset are dropped.
				long timezoneOffsetMillis = p.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
				long timezoneOffsetMinutes = timezoneOffsetMillis/60000L;
				mc.setFieldValue(index, new TimestampZoned(valueToSet, timezoneOffsetMinutes));
				// Set if the result should be time zoned and the zone offset
				mc.setFieldValue(index+1, new Long(timezoneOffsetMinutes));
			} else {
				// With no zone, the TimestampZoned carries a null offset and the TZ column gets a
				// BIGINT SQLNull. The getter relies on that null offset to build a zoneless
				// XsDateTime.
				mc.setFieldValue(index, new TimestampZoned(valueToSet, null));
				// Set if the result should be time zoned and the zone offset
				mc.setFieldValue(index+1, new SQLNull(java.sql.Types.BIGINT));
			}
			// The day value is derived from the same instant, shifted by the server's offset at
			// that instant and then cut to midnight.
			mc.setFieldValue(index+2, getAlphaBloxDateValue(valueToSet.getTime()));// JDBC/AlphaBlox type of date
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(index+1, new SQLNull(java.sql.Types.BIGINT));
			mc.setFieldValue(index+2, AB_NULL_DATE.clone());// JDBC/AlphaBlox type of date
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	
	/**
	 * A null argument only resets field 11 to a clone of the null date. Fields 9 and 10 keep their
	 * earlier contents.
	 */
	public void createM_Datetime_Of_Alert(XsDateTime p) throws OMRuntimeException {
		String METHOD = "createM_Datetime_Of_Alert()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + p);
		}

		if (p == null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			mc.setFieldValue(AB_DATETIME_OF_ALERT, AB_NULL_DATE.clone());
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		else {
			setM_Datetime_Of_Alert(p);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}
	// Getter

	
	public XsDateTime getM_Datetime_Of_Alert() throws OMRuntimeException {
		String METHOD = "getM_Datetime_Of_Alert";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// Reads only field 9. Field 10 is not consulted, because the offset travels inside the
		// TimestampZoned.
		int index = 9;
		XsDateTime valueToReturn=null;
		Object value = mc.getFieldValue(index);


		// get the non-null value
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		// Any non-SQLNull value is cast to TimestampZoned. A raw null, or one without a timestamp,
		// leaves the result null.
		if ( value != null && ((TimestampZoned)value).timestamp != null )
		{
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			if ( timezoneOffsetInMinutes != null )
			{
				// Minutes go back to milliseconds, so a stored 330 becomes a duration of
				// 19,800,000 ms, the inverse of the setter's division.
				valueToReturn = new XsDateTime(
						// note the use of the getTime() method rather than getTimeMilliseconds().toLong()
						// the later gets the time minus the nanos, which have already been incorporated as 
						// milliseconds by the JDBC layer
					new XsInteger(((TimestampZoned)value).timestamp.getTime())
						, new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L)
					) ;
			} else
			{
				valueToReturn = new XsDateTime(
						// note the use of the getTime() method rather than getTimeMilliseconds().toLong()
						// the later gets the time minus the nanos, which have already been incorporated as 
						// milliseconds by the JDBC layer
					new XsInteger(((TimestampZoned)value).timestamp.getTime()),
					null
					) ;
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}

	
	public void setLastEvaluationT_Alert_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean p) throws OMRuntimeException {
		String METHOD = "setLastEvaluationT_Alert_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 12;
	
		if (p != null) {
			// true is stored as 1L and false as 0L. The getter maps back by comparing with 1.
			mc.setFieldValue(index, new Long(p.toBoolean() ? 1 : 0));
		}
		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	
	/**
	 * Unlike the other create methods, null is passed straight to the setter, so a null argument
	 * stores a BIGINT SQLNull instead of being skipped.
	 */
	public void createLastEvaluationT_Alert_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean p) throws OMRuntimeException {
		String METHOD = "createLastEvaluationT_Alert_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		setLastEvaluationT_Alert_Trigger(p);

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	// Getter

	
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Alert_Trigger() throws OMRuntimeException {
		String METHOD = "getLastEvaluationT_Alert_Trigger()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 12;
		Object value = mc.getFieldValue(index);

		// get the non-null value
		if (value != null && value instanceof SQLNull) {
			return null;
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		// A stored SQLNull gives null, a field never set gives false, 1 gives true, and 0 or any
		// other number gives false.
		return (value == null ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1));
	}
				
   /**
    * Writes the context through the persistent manager and returns its result, or returns 1 when
    * the delayed insert runs instead. setMonitorPersistentMgr must have been called first.
    */
   public int updateMonitoringContext(EventWrapper ec) throws OMRuntimeException {
   	String METHOD = "updateMonitoringContext()";
   	if (logger.isLoggable(WsLevel.FINEST)) {
   		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
   	}
   	
   	int result = -1;
       	
   	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
   	// treat as insert if the insert flag is explicitly set, the insert flags should only be set when the instance is added

   	if (mc.isInsert()) {
      		// The insert flag is set by addMonitoringContext when upfrontAdd is false. This branch
      		// performs that delayed insert and skips the update entirely.
      		return insertMonitoringContext();
   	}
   	try {
   	    result = mpm.updateMonitorContext(mc);	
   	}
   	catch (SQLException e) {
   	    // SQL failures surface only as OMRuntimeException wrapping the original exception.
   	    throw new OMRuntimeException(e);	
   	}

   	// -2 signals that there was nothing to update
   	if (result == -2) {
   		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
   	}

   	if (logger.isLoggable(WsLevel.FINEST)) {
   		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
   	}
   	// The manager's result is returned unchanged, -2 included, so callers see the same codes it
   	// produced.
   	return result;
   }
   
   public Collection <BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
   	
   	// This context type reports no children. The returned empty list is immutable, so callers
   	// cannot add to it.
   	return Collections.emptyList();
   }
   
   /**
    * Adds the monitoring context; the boolean indicator tells whether the instance
    * is inserted immediately or the insert is delayed until update time.
    * 
    * @param rundate
    * @param parentRelationshipQuery
    * @param queryParameters
    * @param upfrontAdd
    */
   public void addMonitoringContext(
   		   Timestamp rundate, 
   		   String parentRelationshipQuery,
   		   List<Object> queryParameters,
   		   boolean upfrontAdd) throws OMRuntimeException {

   	String METHOD = "addMonitoringContext()";
   	if (logger.isLoggable(WsLevel.FINEST)) {
   		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
   	}
   	// Creation time and its day-only AB_ form both come from rundate and are written with
   	// setFieldValueInit rather than setFieldValue.
   	mc.setFieldValueInit(CREATION_TIME, rundate);
   	mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(rundate.getTime()));
   	
   	// Passing null stores the termination sentinel pair, so a fresh context reads back as not
   	// terminated.
   	setTerminationTime(null);
   	mc.setReadyForDelete(false);
   	
   	// true inserts now and sets instanceID. false only flags the context, and the insert happens
   	// on the next updateMonitoringContext call.
   	if (upfrontAdd) {
   	    insertMonitoringContext();
   	}
   	else {
   		mc.setInsert(true);
   		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
   	}

   	if (logger.isLoggable(WsLevel.FINEST)) {
   		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   	}
   }
  
   /**
    * Method can only be used to create an execution instance if has not already been created
    */
   private int insertMonitoringContext()throws OMRuntimeException {
   	String METHOD = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
		// checkRequired returns the name of a failing field, or null when every check passes.
		String failedFieldName = mc.checkRequired();
		if ( failedFieldName != null)
		{
			Object logParams[] = new Object[5];
			logParams[0] = getConfig().getModelID();
			logParams[1] = "Alert Analysis MC";
			logParams[2] = getConfig().getModelVersion();
			logParams[3] = "new";
			logParams[4] = failedFieldName;
			// The message parameters are the model ID, the context's display name, the model
			// version, the operation "new" and the failing field name. The insert below is
			// attempted either way.
			if ( logger.isLoggable(WsLevel.SEVERE) ) LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", logParams);
		}
		try {
		    // The manager returns a context object that replaces the current one. The new
		    // persistent ID is read from it on the next line.
		    mc = mpm.insertMonitoringContext(mc);
		}
		catch (SQLException e) {
		    throw new OMRuntimeException(e);
		}
		instanceID = mc.getMciId();
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);

		// Always 1 when no exception is thrown, and this value flows back through
		// updateMonitoringContext on the delayed path.
		return 1;
	   
   }

   /**
    * Used to set the monitoring context instance ID, may represent a dummy unstored monitoring context
    * in the case where this monitoring context is associated with a parent instance that was created
    * in the same operation as the child 
    */
   public void setMonitoringContext(MonitorContext mc) {
   	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + mc.getMciId());
   	// Replaces both the context and instanceID, so all later getters and setters act on the
   	// supplied context.
   	instanceID = mc.getMciId();
   	this.mc = mc;
   }
   
   public MonitorContext getMonitoringContext() {
       return mc;
   }

   /**
    * Builds a new empty context with the same schema, table name and field metadata as the one
    * each bean starts with. It is independent of any bean instance.
    */
   public static MonitorContext getMonitorContextTemplate() {
       return new MonitorContext("HEALTHCAREPAYER", "MCT_ALRTNLYSSMC_20080730120502", fieldNames, metricUsage, metricTypes);
   }    
   
   public XsInteger getContextInstanceID() {
   	// Built on first call once instanceID is positive. While the ID is still -1, it returns null
   	// and keeps trying on later calls.
   	if ( contextInstanceID == null && instanceID > 0 )
   		contextInstanceID = new XsInteger(instanceID);
   	return contextInstanceID;
   }    
   

   /**
    * Used by the state detection algorithm to access the monitoringContextID , not  
    * provided in the interface.
    */
   public long getPersistentInstanceID() {
   	return instanceID;
   }

   /**
    * Marks this instance as ready for deletion.
    */
   public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
   	// Goes through setIsReadyForDeletion, so the flag is stored by the context's own
   	// setReadyForDelete.
   	setIsReadyForDeletion(new XsBoolean(true));
   }
   
	   
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getIsReadyForDeletion()", "Entry");

		// The field is read as a Long. An unset field gives false, and only the value 1 gives
		// true.
		Long value = (Long) mc.getFieldValue(READY_FOR_DELETE); 
		XsBoolean isReadyForDeletion = (value == null ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1));

		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getIsReadyForDeletion()", "Exit :" + isReadyForDeletion);
		return isReadyForDeletion;
	}

	
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
		final String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		// Converts to a primitive boolean before handing it to the context.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
	}
	
   /**
    * Returns the termination time or null
    * @return null is returning the TERMINATION_NULL value
    */

	public XsDateTime getTerminationTime() throws OMRuntimeException {
		final String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The stored field is cast to Timestamp. A null field or the sentinel written by
		// setTerminationTime(null) both come back as null below.
		Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME); 
		
		
		// two checks for null values, either the internal storage is null or the value is the max date value
		XsDateTime termination_time = (value == null)? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		// The sentinel is recognised by its date component reading 9999-01-01, not by comparing
		// milliseconds with TERMINATION_NULL.
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01"))? null : termination_time ;
	}

	
   /**
    * Nulls are signaled by setting the value to the max date value and not with null.
    * @param value
    */
	
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		Timestamp valueToSet;
		if ( value != null )
		{
			// A real time also sets AB_TERMINATION_TIME to its day-only value, so the two columns
			// always change together.
			valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME, 
				getAlphaBloxDateValue(valueToSet.getTime())
			);
		}
		else
		{
			// Null is never stored. Clones of the sentinel Timestamp and date go in instead, so
			// later changes to a stored object cannot alter the constants.
			valueToSet = (Timestamp)TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
		}
		mc.setFieldValue(TERMINATION_TIME, valueToSet);
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
	public XsDateTime getCreationTime() throws OMRuntimeException {
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Holds whatever addMonitoringContext wrote from rundate. If the field is empty, the
		// result is null.
		Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME); 
		XsDateTime creation_time = (value == null)? null : new XsDateTime(value);
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return creation_time;
	}

   /**
    * Method for accessing the parent MCIID, used by the data layer to build the retrieval
    * query parent instances.
    */
	public Long getParentMCIID() throws OMRuntimeException {
		String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// Returns the stored Long, which is null if no parent ID was set. Any other stored type
		// would fail the cast.
		Long value = (Long) mc.getFieldValue(PARENT_MCIID);
				
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}

		return value;
	}

	/**
	 * Set the persistent manager which is responsible for accessing the persistent layer
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		// Must be set before addMonitoringContext with upfrontAdd true, and before
		// updateMonitoringContext, since both call methods on it.
		this.mpm = mpm;
	}
	
	/**
	 * Get the offset in milliseconds between the server time zone and UTC,
	 * taking into account daylight savings; DST status is based on that of the supplied date
	 */
	protected long getServerTimeZoneOffset(long date)
	{
		// Uses the JVM default time zone and its daylight-saving rule for the given instant. For
		// example, a server at UTC+2 returns 7,200,000.
		return TimeZone.getDefault().getOffset(date);
	}
	
	protected java.util.Date getAlphaBloxDateValue(long date)
	{
		// Shifts the instant by the server offset, then cuts it to midnight in a UTC calendar,
		// giving the server-local calendar day. Example: 23:30 UTC on a UTC+2 server becomes 01:30
		// on the next day, stored as that next day's midnight UTC.
		java.util.Calendar alphaBloxCalendar = 
			java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(
			date 
			+ getServerTimeZoneOffset(date)
		);
		alphaBloxCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(java.util.Calendar.MINUTE, 0);
		alphaBloxCalendar.set(java.util.Calendar.SECOND, 0);
		alphaBloxCalendar.set(java.util.Calendar.MILLISECOND, 0);
		return new Date(
			alphaBloxCalendar.getTimeInMillis()
		);
	}
	
	/**
	 * Keeps only the time of day, pinned to 1 January of year 1 AD, with milliseconds dropped. The
	 * shift uses the offset at the given instant, as getAlphaBloxDateValue does.
	 */
	protected java.sql.Time getAlphaBloxTimeValue(long date)
	{
		java.util.Calendar alphaBloxCalendar = 
			GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(
			date 
			+ getServerTimeZoneOffset(date)
		);
		// The fields are set after the offset shift, so the kept hour, minute and second are
		// server-local.
		alphaBloxCalendar.set(java.util.Calendar.YEAR, 1);
		alphaBloxCalendar.set(java.util.Calendar.MONTH, 0);
		alphaBloxCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
		alphaBloxCalendar.set(java.util.Calendar.MILLISECOND, 0);
		alphaBloxCalendar.set(java.util.Calendar.ERA, 1);
		return new java.sql.Time(
			alphaBloxCalendar.getTimeInMillis()
		);
	}
	
	protected Timestamp getAlphaBloxTimestampValue(long date)
	{
		// Applies the shift without any truncation. On a UTC-5 server, 18,000,000 ms is subtracted
		// from the instant.
		return 
			new Timestamp(
					date 
					+ getServerTimeZoneOffset(date)
			);
		
	}
}
