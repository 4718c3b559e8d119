/*
 * Keeps one escalation monitoring-context row in memory and moves it to and from the database
 * through a MonitorPersistentManager. All values live in a MonitorContext whose slots are
 * addressed by the index constants, and fieldNames, metricUsage and metricTypes are parallel
 * per-slot tables. Setters check typed Xs values and turn them into column values such as String,
 * TimestampZoned, Long or a typed SQLNull marker, and getters turn them back. addMonitoringContext
 * fills the technical columns, resolves the parent row, and then either inserts at once or flags
 * the context so that updateMonitoringContext inserts it later. The parent bean is loaded lazily
 * by getParentMC, cached, and completed before each update, while the AB_ columns hold
 * day-truncated copies computed with the server time zone.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanAux_Task_Escalation;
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
 * Each instance owns one MonitorContext, starting empty. Its trace name gets a suffix from the
 * static counter, which each new instance reads and then increments. setMonitorPersistentMgr must
 * be called before addMonitoringContext, updateMonitoringContext or getParentMC, because mpm
 * starts as null and those methods call it directly.
 */
public class BeanAux_Task_Escalation extends BaseBeanAux_Task_Escalation implements Aux_Task_Escalation
{
	/** Class Version */
	public static final long serialVersionUID = 610L;

	/** Copyright notice. */
	static final public String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
	
	/** Counter, starting at one for in-use bean counts. */
	public static int counter = 1;
	
	/** Counter of this instance, starting at one. */
	private int beanCount = BeanAux_Task_Escalation.counter++;
	
	/** Instance Identifier. Used in trace for this bean. */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanAux_Task_Escalation:" + beanCount;

	/** Trace.	*/
	private static Logger	logger	= Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanAux_Task_Escalation", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/** Monitoring Context Definition ID. */
	static final public String MC_DEF_ID         = "AUXTSKSCLTN";

	/** Instance ID. Global within process. */
	private long instanceID = -1;

	/** Context Instance ID. Unique within the context. */
	private XsInteger contextInstanceID = null;

	/** MPM instance. */
	private MonitorPersistentManager mpm = null;

	/** Infinity timestamp, used to represent TERMINATION_NULL in database. */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);

	/** Infinity date, used to represent null in database. */
	private final Date AB_NULL_DATE  = new Date(TERMINATION_NULL.getTime());
	
	/** List of fields (in column index order). */
	private static final String[] fieldNames =
		{
			// Technical MC Fields.
			"MCIID",
			"PARENT_MCIID",
			"CREATION_TIME",
			"AB_CREATION_TIME",
			"TERMINATION_TIME",
			"AB_TERMINATION_TIME",
			"READY_FOR_DELETE",
			// Metric Fields.
			"M_IDENTIFIER",
			"M_ESCALATION_WORK_ITEM_HSTRY",
			"M_NAME",
			"M_DESCRIPTION",
			"M_TIME_ESCALATED",
			"TZ_TIME_ESCALATED",
			"AB_TIME_ESCALATED",
			"M_TIME_ESCALATED_DETAIL",
			"M_PRINCIPAL",
			// KPI Fields.
			// Technical KPI Fields.
			"LE_AUX_STANDLNTSKSCLTN"
		};
	
	/** Usage code of each field, one entry per field. */
	private static final int[] metricUsage =
	{
		0, //MCIID
		2, //PARENT_MCIID
		1, //CREATION_TIME
		3, //AB_CREATION_TIME
		2, //TERMINATION_TIME
		3, //AB_TERMINATION_TIME
		2, //READY_FOR_DELETE
		// Fields.
		2, //M_IDENTIFIER
		2, //M_ESCALATION_WORK_ITEM_HSTRY
		2, //M_NAME
		2, //M_DESCRIPTION
		2, //M_TIME_ESCALATED
		2, //TZ_TIME_ESCALATED
		3, //AB_TIME_ESCALATED
		2, //M_TIME_ESCALATED_DETAIL
		2, //M_PRINCIPAL
		2, //LE_AUX_STANDLNTSKSCLTN
	};

	/** Type code of each MRDB column, one entry per field. */
	private static final int[] metricTypes = {
		// Technical MC Fields.
		2,
		2,
		3,
		7,
		3,
		7,
		2,
		// Metric Fields.
		1,
		1,
		1,
		1,
		6,
		2,
		7,
		1,
		1,
		// KPI Fields
		// Technical KPI Fields.
		2
	};

	/** Monitoring Context holding the field values. */ 
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_AUXTSKSCLTN_20100428000000", fieldNames, metricUsage, metricTypes);
	
	/** Definitions of the index of the Monitoring Context fields. 
	 *   SYNCHRONIZE WITH  FIELD NAMES ABOVE 
	 */
	// Technical MC Fields.
	private static final int MCIID = 0;
	/**
	 * Each constant is a slot position and must equal the entry's position in fieldNames,
	 * metricUsage and metricTypes, which all have 17 entries. For example, PARENT_MCIID is 1
	 * because it is the second name in fieldNames; changing one table without the others puts
	 * values in the wrong columns.
	 */
	private static final int PARENT_MCIID = 1;
	/**
	 * Written once with setFieldValueInit in addMonitoringContext. AB_CREATION_TIME in the next
	 * slot holds its day-truncated copy from getAlphaBloxDateValue.
	 */
	private static final int CREATION_TIME = 2;
	private static final int AB_CREATION_TIME = 3;
	/**
	 * After addMonitoringContext this slot is never empty, because setTerminationTime stores
	 * either the given instant or a clone of TERMINATION_NULL.
	 */
	private static final int TERMINATION_TIME = 4;
	private static final int AB_TERMINATION_TIME = 5;
	/**
	 * Read back as a Long where 1 means true. It is written only through mc.setReadyForDelete, not
	 * through setFieldValue.
	 */
	private static final int READY_FOR_DELETE = 6;
	// Metric Fields.
	private static final int M_IDENTIFIER = 7;
	private static final int M_ESCALATION_WORK_ITEM_HSTRY = 8;
	private static final int M_NAME = 9;
	private static final int M_DESCRIPTION = 10;
	/**
	 * Slots 11, 12 and 13 must stay consecutive, because setM_Time_Escalated writes index, index +
	 * 1 and index + 2 rather than naming TZ_TIME_ESCALATED and AB_TIME_ESCALATED.
	 */
	private static final int M_TIME_ESCALATED = 11;
	/**
	 * Holds the zone offset in whole minutes as a Long. When the escalation time had no zone, it
	 * holds a BIGINT SQLNull.
	 */
	private static final int TZ_TIME_ESCALATED = 12;
	private static final int AB_TIME_ESCALATED = 13;
	/**
	 * A separate string column with a 64-character limit. setM_Time_Escalated does not touch it,
	 * so it changes only through its own setter.
	 */
	private static final int M_TIME_ESCALATED_DETAIL = 14;
	private static final int M_PRINCIPAL = 15;
	// Calculated KPI fields.
	// Technical KPI Fields.
	private static final int LE_AUX_STANDLNTSKSCLTN = 16;
	
	/**
	 * Typical constructor used by the implementation classes
	 */
	public BeanAux_Task_Escalation(Config config) {
		// getConfig() later returns this Config. It supplies the byte-length check flag used by
		// the string setters, and the model ID and version used in the missing-metric message in
		// insertMonitoringContext.
		super(config);
	}

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMSetterMethodTemplate">Sets the value of the attribute.</Template>
   ---------------------------------------------------------------------------- */
    public void setM_Identifier (XsString value) throws OMRuntimeException {
		String METHOD = "setM_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: "+value);
		}
		
		// The 128 limit is checked twice. The first test is on String.length(), which counts
		// UTF-16 code units. The second, run only when the error-handling config asks for it, is
		// on the UTF-8 byte count. For example, 100 characters of three-byte UTF-8 text pass the
		// first test but make 300 bytes and fail the second.
		final int index = BeanAux_Task_Escalation.M_IDENTIFIER;
    if(value!=null){
    // Check if field length falls in database column length
    	if (value.toString().length() > 128) {
    		throw (new StringTooLongException("Identifier", value.toString()));
    	} //End length violation
    	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
    		try {
					// UTF-8 is a charset every Java runtime must support, so the catch below only
					// wraps the checked exception that getBytes declares.
					int bytes = value.toString().getBytes("UTF-8").length;
					if (bytes > 128){
						throw (new StringTooLongException("Identifier", value.toString())); 							
					}
		    } catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
		    }
    	}
      // The plain String is stored, not the XsString, which is the type the getter casts back to.
      mc.setFieldValue(index, value.toString());
    } else {
        // A null value is stored as a SQLNull marker typed VARCHAR, not as Java null, so the
        // column is written as NULL with the right SQL type. The getter maps that marker back to
        // null.
        mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  } 

  public void createM_Identifier (XsString value) throws OMRuntimeException {
        String METHOD = "createM_Identifier()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: "+value);
        }
        // Unlike the setter, create ignores null. An existing value is kept instead of being
        // overwritten with SQLNull.
        if(value==null){
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
          }
        	return;
        }
        setM_Identifier(value);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }


  public XsString getM_Identifier () throws OMRuntimeException {
		String METHOD = "getM_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    
		final int index = BeanAux_Task_Escalation.M_IDENTIFIER;
    XsString valueToReturn = null;
    // There are three outcomes: the SQLNull marker gives null, a slot never written (Java null)
    // also gives null, and any other value must be a String.
    Object value = mc.getFieldValue(index);
    
    if(value!=null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
      
    valueToReturn = (value==null)? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    return valueToReturn;
  } 

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMSetterMethodTemplate">Sets the value of the attribute.</Template>
   ---------------------------------------------------------------------------- */
    public void setM_Escalation_Work_Item_History (XsString value) throws OMRuntimeException {
		String METHOD = "setM_Escalation_Work_Item_History";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: "+value);
		}
		
		// Uses the same two-step check as setM_Identifier, here with 4000 characters and 4000
		// UTF-8 bytes. A 3000-character string of two-byte characters is 6000 bytes and is
		// rejected only when the config check is on.
		final int index = BeanAux_Task_Escalation.M_ESCALATION_WORK_ITEM_HSTRY;
    if(value!=null){
    // Check if field length falls in database column length
    	if (value.toString().length() > 4000) {
    		throw (new StringTooLongException("Escalation Work Item History", value.toString()));
    	} //End length violation
    	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
    		try {
					int bytes = value.toString().getBytes("UTF-8").length;
					if (bytes > 4000){
						throw (new StringTooLongException("Escalation Work Item History", value.toString())); 							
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
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  } 

  /**
   * A null argument returns early and leaves the stored history unchanged, while
   * setM_Escalation_Work_Item_History(null) would clear it.
   */
  public void createM_Escalation_Work_Item_History (XsString value) throws OMRuntimeException {
        String METHOD = "createM_Escalation_Work_Item_History()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: "+value);
        }
        if(value==null){
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
          }
        	return;
        }
        setM_Escalation_Work_Item_History(value);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }


  /**
   * A stored String comes back wrapped in a new XsString, and both an unwritten slot and the
   * SQLNull marker come back as null.
   */
  public XsString getM_Escalation_Work_Item_History () throws OMRuntimeException {
		String METHOD = "getM_Escalation_Work_Item_History";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    
		final int index = BeanAux_Task_Escalation.M_ESCALATION_WORK_ITEM_HSTRY;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
    if(value!=null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
      
    valueToReturn = (value==null)? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    return valueToReturn;
  } 

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMSetterMethodTemplate">Sets the value of the attribute.</Template>
   ---------------------------------------------------------------------------- */
    public void setM_Name (XsString value) throws OMRuntimeException {
		String METHOD = "setM_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: "+value);
		}
		
		// The limit here is 64. For example, 40 accented letters, each two bytes in UTF-8, pass
		// the length test but make 80 bytes and fail the byte test.
		final int index = BeanAux_Task_Escalation.M_NAME;
    if(value!=null){
    // Check if field length falls in database column length
    	if (value.toString().length() > 64) {
    		throw (new StringTooLongException("Name", value.toString()));
    	} //End length violation
    	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
    		try {
					int bytes = value.toString().getBytes("UTF-8").length;
					if (bytes > 64){
						throw (new StringTooLongException("Name", value.toString())); 							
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
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  } 

  /**
   * Skips null, so only a non-null name reaches the setter and its length checks.
   */
  public void createM_Name (XsString value) throws OMRuntimeException {
        String METHOD = "createM_Name()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: "+value);
        }
        if(value==null){
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
          }
        	return;
        }
        setM_Name(value);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }


  /**
   * Returns null both for SQLNull and for a slot never set, so callers cannot tell the two apart.
   */
  public XsString getM_Name () throws OMRuntimeException {
		String METHOD = "getM_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    
		final int index = BeanAux_Task_Escalation.M_NAME;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
    if(value!=null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
      
    valueToReturn = (value==null)? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    return valueToReturn;
  } 

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMSetterMethodTemplate">Sets the value of the attribute.</Template>
   ---------------------------------------------------------------------------- */
    public void setM_Description (XsString value) throws OMRuntimeException {
		String METHOD = "setM_Description";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: "+value);
		}
		
		// The limit is 4000 in both tests, the same as the history field. The label given to
		// StringTooLongException is the display name, not the column name.
		final int index = BeanAux_Task_Escalation.M_DESCRIPTION;
    if(value!=null){
    // Check if field length falls in database column length
    	if (value.toString().length() > 4000) {
    		throw (new StringTooLongException("Description", value.toString()));
    	} //End length violation
    	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
    		try {
					int bytes = value.toString().getBytes("UTF-8").length;
					if (bytes > 4000){
						throw (new StringTooLongException("Description", value.toString())); 							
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
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  } 

  /**
   * Does nothing for null, leaving whatever description is already held in mc.
   */
  public void createM_Description (XsString value) throws OMRuntimeException {
        String METHOD = "createM_Description()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: "+value);
        }
        if(value==null){
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
          }
        	return;
        }
        setM_Description(value);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }


  /**
   * The slot must hold a String or a SQLNull. Any other type raises ClassCastException in the cast
   * below.
   */
  public XsString getM_Description () throws OMRuntimeException {
		String METHOD = "getM_Description";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    
		final int index = BeanAux_Task_Escalation.M_DESCRIPTION;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
    if(value!=null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
      
    valueToReturn = (value==null)? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    return valueToReturn;
  } 

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMSetterMethodTemplate">Sets the value of the attribute.</Template>
   ---------------------------------------------------------------------------- */
    public void setM_Time_Escalated (XsDateTime value) throws OMRuntimeException {
		String METHOD = "setM_Time_Escalated";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "+ " value: "+value);
		}
		
		// A non-null value fills three slots: the timestamp with its offset, the separate offset
		// column, and the AB_ day value.
		final int index = BeanAux_Task_Escalation.M_TIME_ESCALATED;
    if(value!=null){
    // Check if field length falls in database column length
    	// No constraints.
			Timestamp timestamp = value.getTimestamp();
			// For a zoned value, the offset is converted from milliseconds to whole minutes. For
			// example, +05:30 is 19,800,000 ms, which gives 330, and -08:00 gives -480. Integer
			// division drops any seconds, so an offset of 30 seconds would be stored as 0.
			if (value.isTimezoned().toBoolean()) {
				long offset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;
        // The minutes are kept twice: inside the TimestampZoned for this column, and as a Long in
        // the TZ_ slot right after it.
        mc.setFieldValue(index, new TimestampZoned(timestamp,offset));
        // Handle the timezone 
        mc.setFieldValue(index + 1, new Long(offset));
            
			} else {
        // An unzoned value keeps a null offset inside the TimestampZoned, and the TZ_ slot gets a
        // BIGINT SQLNull.
        mc.setFieldValue(index, new TimestampZoned(timestamp,null));
        // Handle the timezone 
        mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
			}
	    // Also store the alphablox value (timestamp).
  	  mc.setFieldValue(index + 2, getAlphaBloxDateValue(timestamp.getTime()));
    } else {
        // For null, all three slots are reset. The main and TZ_ columns get typed SQLNull markers,
        // but the AB_ column gets a clone of AB_NULL_DATE rather than NULL, so that column always
        // holds a date.
        mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
        // Handle the timezone 
        mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
		  mc.setFieldValue(index + 2, AB_NULL_DATE.clone());
    }
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  } 

  public void createM_Time_Escalated (XsDateTime value) throws OMRuntimeException {
        String METHOD = "createM_Time_Escalated()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "+ " value: "+value);
        }
        // A null here does not clear the main or TZ_ slot. It only writes the AB_NULL_DATE
        // placeholder to AB_TIME_ESCALATED, so a new row still has a date in that column.
        if(value==null){
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
          }
      	  mc.setFieldValue(BeanAux_Task_Escalation.AB_TIME_ESCALATED, AB_NULL_DATE.clone());
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
          }
        	return;
        }
        setM_Time_Escalated(value);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }


  public XsDateTime getM_Time_Escalated () throws OMRuntimeException {
		String METHOD = "getM_Time_Escalated";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    
		final int index = BeanAux_Task_Escalation.M_TIME_ESCALATED;
    XsDateTime valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
    if(value!=null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
    
    // The slot is expected to hold a TimestampZoned. The stored minutes are turned back into
    // milliseconds for the XsDuration, so 330 becomes 19,800,000. A TimestampZoned with a null
    // timestamp gives null, and so does an empty slot.
    if ((value!=null) && (((TimestampZoned)value).timestamp != null)) {
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes; 
	    if (timezoneOffsetInMinutes != null) {
	        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue() * 60000));
	    } else {
	        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
	    }
    }
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    return valueToReturn;
  } 

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMSetterMethodTemplate">Sets the value of the attribute.</Template>
   ---------------------------------------------------------------------------- */
    public void setM_Time_Escalated_Detail (XsString value) throws OMRuntimeException {
		String METHOD = "setM_Time_Escalated_Detail";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: "+value);
		}
		
		// The limit is 64 characters and, when checked, 64 UTF-8 bytes. The text is stored as
		// given, with no link to the M_TIME_ESCALATED timestamp.
		final int index = BeanAux_Task_Escalation.M_TIME_ESCALATED_DETAIL;
    if(value!=null){
    // Check if field length falls in database column length
    	if (value.toString().length() > 64) {
    		throw (new StringTooLongException("Time Escalated (xs format)", value.toString()));
    	} //End length violation
    	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
    		try {
					int bytes = value.toString().getBytes("UTF-8").length;
					if (bytes > 64){
						throw (new StringTooLongException("Time Escalated (xs format)", value.toString())); 							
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
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  } 

  /**
   * Skips null, so calling create with no detail never clears a detail stored earlier.
   */
  public void createM_Time_Escalated_Detail (XsString value) throws OMRuntimeException {
        String METHOD = "createM_Time_Escalated_Detail()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: "+value);
        }
        if(value==null){
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
          }
        	return;
        }
        setM_Time_Escalated_Detail(value);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }


  /**
   * Returns the stored detail text exactly as set, or null when it is absent or marked SQLNull.
   */
  public XsString getM_Time_Escalated_Detail () throws OMRuntimeException {
		String METHOD = "getM_Time_Escalated_Detail";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    
		final int index = BeanAux_Task_Escalation.M_TIME_ESCALATED_DETAIL;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
    if(value!=null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
      
    valueToReturn = (value==null)? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    return valueToReturn;
  } 

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMSetterMethodTemplate">Sets the value of the attribute.</Template>
   ---------------------------------------------------------------------------- */
    public void setM_Principal (XsString value) throws OMRuntimeException {
		String METHOD = "setM_Principal";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: "+value);
		}
		
		// The limit is 256. For example, 200 characters of three-byte UTF-8 text make 600 bytes
		// and are rejected only when the config check is on.
		final int index = BeanAux_Task_Escalation.M_PRINCIPAL;
    if(value!=null){
    // Check if field length falls in database column length
    	if (value.toString().length() > 256) {
    		throw (new StringTooLongException("Principal", value.toString()));
    	} //End length violation
    	if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
    		try {
					int bytes = value.toString().getBytes("UTF-8").length;
					if (bytes > 256){
						throw (new StringTooLongException("Principal", value.toString())); 							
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
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  } 

  /**
   * Skips null like the other string create methods. Use setM_Principal(null) to store SQLNull.
   */
  public void createM_Principal (XsString value) throws OMRuntimeException {
        String METHOD = "createM_Principal()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+ " value: "+value);
        }
        if(value==null){
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
          }
        	return;
        }
        setM_Principal(value);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }


  /**
   * A stored String comes back as a new XsString. An unset slot or SQLNull gives null.
   */
  public XsString getM_Principal () throws OMRuntimeException {
		String METHOD = "getM_Principal";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    
		final int index = BeanAux_Task_Escalation.M_PRINCIPAL;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
    if(value!=null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
      
    valueToReturn = (value==null)? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    return valueToReturn;
  } 

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMSetterMethodTemplate">Sets the value of the attribute.</Template>
   ---------------------------------------------------------------------------- */
    public void setLastEvaluationT_Aux_Stand_Alone_Task_Escalation (XsBoolean value) throws OMRuntimeException {
		String METHOD = "setLastEvaluationT_Aux_Stand_Alone_Task_Escalation()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The flag is logged at FINEST rather than FINER, like the other technical fields below.
		final int index = BeanAux_Task_Escalation.LE_AUX_STANDLNTSKSCLTN;
    if(value!=null){
      // The boolean is stored as a Long, 1 for true and 0 for false, which is how the getter reads
      // it back. Null is stored as a BIGINT SQLNull.
      mc.setFieldValue(index, new Long((value.toBoolean() == true)? 1:0));
    } else {
        mc.setFieldValue(index, new SQLNull(Types.BIGINT));
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  } 

  public void createLastEvaluationT_Aux_Stand_Alone_Task_Escalation (XsBoolean value) throws OMRuntimeException {
        String METHOD = "createLastEvaluationT_Aux_Stand_Alone_Task_Escalation()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Unlike the other create methods, this one passes null through, so a null argument does
        // write SQLNull.
        setLastEvaluationT_Aux_Stand_Alone_Task_Escalation(value);
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }


  public XsBoolean getLastEvaluationT_Aux_Stand_Alone_Task_Escalation () throws OMRuntimeException {
		String METHOD = "getLastEvaluationT_Aux_Stand_Alone_Task_Escalation()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    
		final int index = BeanAux_Task_Escalation.LE_AUX_STANDLNTSKSCLTN;
    Object value = mc.getFieldValue(index);
    
    // A SQLNull gives null, but a slot never written gives false. Only a stored Long of exactly 1
    // gives true. This early return also skips the exit trace.
    if(value!=null && value instanceof SQLNull) {
      return null;
    }
      
	    if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	    return (value==null)? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
  } 
  /* ----------------------------------------------------------------------------
     Other non-metric Template Sections.
  -----------------------------------------------------------------------------*/
  /* ----------------------------------------------------------------------------
	 <Template Name="BFMComplete">Completes the parent and writes the instance.</Template>
   ---------------------------------------------------------------------------- */
  public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
    String METHOD = "updateMonitoringContext()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID="+ mc.getMciId());
    }
  	// The parent is completed first, and only if getParentMC has already loaded it. A parent that
  	// was never loaded is not fetched here.
  	if (parent != null) {
  	  if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
      }
  	  parent.complete(event);
    }

    int result = -1;
  	if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+ mc.toString());
    }
  	// A context flagged by a delayed addMonitoringContext is inserted instead of updated. The
  	// method then returns insertMonitoringContext's result of 1.
  	if (mc.isInsert()) {
      return insertMonitoringContext();
    }
    try {
      // The manager writes the current field values of mc. Its integer result is returned to the
      // caller unchanged.
      result = mpm.updateMonitorContext(mc);
    } catch (SQLException sql) {
      throw new OMRuntimeException(sql);
    }
  	// -2: nothing was updated
  	if (result == -2) {
      // A result of -2 means no column was changed. It is only traced, not treated as an error.
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
      }
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result);
    }
    return result;
  }
  /**
   * The cached parent bean, null until getParentMC finds one. updateMonitoringContext reads it to
   * decide whether a parent must be completed.
   */
  private Task_Execution parent = null;  

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMGetParentMethodTemplate">Returns the parent monitoring context bean.</Template>
   ---------------------------------------------------------------------------- */
  public BaseTask_Execution getParentMC() throws OMRuntimeException{
		String METHOD = "getParentMC";
    // Once cached, the parent is returned without any further database access.
    if (parent != null){
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: " + parent.getPersistentInstanceID());
      }
    	return parent;
    }
    if (mc.hasParent()) {
       try {
		     // Reads the parent row into BeanTask_Execution's empty template, using this row's
		     // PARENT_MCIID as the key.
		     MonitorContext parentMC = mpm.getParentMonitorContext(BeanTask_Execution.getMonitorContextTemplate(), getParentMCIID());
		     if (parentMC != null){
		       // The new bean gets the loaded context, this bean's persistence manager and this
		       // bean's current event, so it writes through the same manager and sees the same
		       // event.
		       parent = new BeanTask_Execution(getConfig());
		       parent.setMonitoringContext(parentMC);
		       parent.setMonitorPersistentMgr(mpm);
		       //handle the presence of associated events for new parent mc
		       parent.setCurrentEvent(this.currentEvent);
		  	   if (logger.isLoggable(WsLevel.FINER)) {
		  			 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: " + parent.getPersistentInstanceID());
		         }
		       return parent;
		     }
	     } catch (SQLException sql){
		   throw new OMRuntimeException(sql);
	     }     
    }
    // When no parent row is found, nothing is cached, so the next call queries again.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent"); 
	}
    return null;
  }  

  /* ----------------------------------------------------------------------------
    Returns the non-terminated children; this context has none.
     ---------------------------------------------------------------------------- */
  public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
	  // Returns the shared immutable empty list, so adding to it throws
	  // UnsupportedOperationException.
	  return Collections.emptyList();
  }
  
  /* ----------------------------------------------------------------------------
	 <Template Name="BFMAddMethodTemplate">Initializes the Monitoring Context.</Template>
   ---------------------------------------------------------------------------- */
  public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
    String METHOD = "addMonitoringContext()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // creationTime must not be null, because getTime is called on it for the AB_ copy on the next
    // line.
    mc.setFieldValueInit(BeanAux_Task_Escalation.CREATION_TIME, creationTime);
    mc.setFieldValueInit(BeanAux_Task_Escalation.AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
    // Stores the TERMINATION_NULL placeholder and AB_NULL_DATE, so the new context reads as not
    // terminated.
    setTerminationTime(null);
    mc.setReadyForDelete(false);
    try {
      // The manager runs parentQuery with its parameters and records the outcome on mc. Status 2
      // means no parent row and status 3 means several. Each becomes its own exception, thrown
      // before anything is inserted.
      mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
      // Status 2: no parent found, 3: multiple parents found
      if (mc.getStatus()  == 2) {
        throw new NoParentFoundException("No Parent Monitoring Context was found for AUXTSKSCLTN");
      }
      if (mc.getStatus()  == 3) {
         MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(), "More then one Parent Monitoring Context was found for AUXTSKSCLTN");
         throw (outError);
      }
    } catch (SQLException e) {
      throw new OMRuntimeException(e);
    }
    // With upfrontAdd, the row is written now. Otherwise only the insert flag is set, and the next
    // updateMonitoringContext writes the row, so values set before that call go into the same
    // insert.
    if (upfrontAdd) {
      insertMonitoringContext();
    } else {
      mc.setInsert(true);
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
      }
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMInsertMCMethodTemplate">Inserts the Monitoring Context into the database.</Template>
   ---------------------------------------------------------------------------- */
  private int insertMonitoringContext() throws OMRuntimeException {
    String METHOD = "insertMonitoringContext";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
    }
    // checkRequired returns the name of a missing metric, or null. A missing metric is logged at
    // SEVERE with the model ID, the context name, the model version and the metric name, and the
    // insert still goes ahead.
    String metricName = mc.checkRequired();
    if (metricName != null) {
      Object[] t = new Object[]{getConfig().getModelID(), "Aux Task Escalation", getConfig().getModelVersion(), "new", metricName};
      if (logger.isLoggable(WsLevel.SEVERE)) {
        LoggingUtil.logp(logger,
                         WsLevel.SEVERE,
                         LOGGER_NAME,
                         METHOD,
                         "CWMRT0073E",
                         t);
      }
 	 // We still try to insert, leave up to the db to ultimately decide.
    }
    try {
      // The manager returns the context to keep; it replaces mc and supplies the MCIID. For a new
      // row, instanceID stays -1 until this point.
      mc = mpm.insertMonitoringContext(mc);
    } catch (SQLException e){
      throw new OMRuntimeException(e);
    }
    instanceID = mc.getMciId();
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+ instanceID);
    }
    return 1;
  }

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMSetterMCMethodTemplate">Sets the Monitoring Context.</Template>
   ---------------------------------------------------------------------------- */
  public void setMonitoringContext(MonitorContext context) {
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId()); 
    }
    // Replaces the whole context, as getParentMC does for a parent bean. The cached
    // contextInstanceID is not reset, so it keeps any value computed earlier.
    instanceID = context.getMciId();
    mc = context;
  }

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMGetterMCMethodTemplate">Returns the Monitoring Context.</Template>
   ---------------------------------------------------------------------------- */
  public MonitorContext getMonitoringContext()  {
    // Returns the live context, not a copy, so changes made through it change this bean's values.
    return mc;
  }

  /* ----------------------------------------------------------------------------
		<Template Name="BFMGetterMCTemplate">Returns the Monitoring Context Template.</Template>
   ---------------------------------------------------------------------------- */
  public static MonitorContext getMonitorContextTemplate() {
    // Builds a fresh, empty context with this type's table name and field tables. It serves when a
    // row of this type must be read without an existing bean, as getParentMC does with
    // BeanTask_Execution's template.
    return new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_AUXTSKSCLTN_20100428000000", fieldNames, metricUsage, metricTypes);
  }

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMGetContextInstanceIDTemplate">Return the Context Instance ID.</Template>
   ---------------------------------------------------------------------------- */
  public XsInteger getContextInstanceID()  {
  	// Returns null while instanceID is still -1 or 0. Once a positive ID exists, it is wrapped and
  	// cached, and the cache is never cleared.
  	if ((contextInstanceID == null) && (instanceID > 0)) contextInstanceID = new XsInteger(instanceID);
    return contextInstanceID;
  }

  /* ----------------------------------------------------------------------------
	 <Template Name="BFMGetPersistentInstanceIDTemplate">Return the Persistence Instance ID, global within process.</Template>
   ---------------------------------------------------------------------------- */
  public long getPersistentInstanceID() {
    // Stays -1 until an insert or setMonitoringContext provides the MCIID.
    return instanceID;
  }

  /* ----------------------------------------------------------------------------
     Template Section. Common methods.
   ----------------------------------------------------------------------------*/
  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException{
    // Always sets the flag to true, through the same path as setIsReadyForDeletion.
    setIsReadyForDeletion(new XsBoolean(true));
  }

  public XsBoolean getIsReadyForDeletion() throws OMRuntimeException{
    String METHOD = "getIsReadyForDeletion()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // A slot never written reads as false. A Long of 1 is true, and any other number is false.
    Long value = (Long)(mc.getFieldValue(BeanAux_Task_Escalation.READY_FOR_DELETE));
    XsBoolean isReadyForDeletion = (value == null)? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit :"+isReadyForDeletion);
    }
    return isReadyForDeletion;
  }

  public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException{
    String METHOD = "setIsReadyForDeletion()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // The argument must not be null, since toBoolean is called on it.
    mc.setReadyForDelete(isReadyForDeletion.toBoolean());
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /* ----------------------------------------------------------------------------
    <Template Name="BFMGetAndSetTerminationTimeTemplate">Gets the Termination Time.</Template>
  ---------------------------------------------------------------------------- */    
  public XsDateTime getTerminationTime() throws OMRuntimeException {
    String METHOD = "getTerminationTime()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // The slot must hold a Timestamp, otherwise the cast fails.
    Timestamp value = (Timestamp)(mc.getFieldValue(BeanAux_Task_Escalation.TERMINATION_TIME));
    XsDateTime termination_time = (value == null)? null : new XsDateTime(value);
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    // A stored timestamp whose date part equals the string compared here is treated as not set and
    // returned as null, the same as an empty slot.
    return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01"))? null : termination_time;
  }
  
  /* ----------------------------------------------------------------------------
    <Template Name="BFMGetAndSetTerminationTimeTemplate">Sets the Termination Time.</Template>
  ---------------------------------------------------------------------------- */    
  public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
    String METHOD = "setTerminationTime()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    Timestamp valueToSet;
    if (value != null){
      valueToSet = value.getTimestamp();
      // A real termination time also sets AB_TERMINATION_TIME to its day value from
      // getAlphaBloxDateValue.
      mc.setFieldValue(BeanAux_Task_Escalation.AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
    } else {
      // No Termination Time since the value is not set.
      valueToSet = (Timestamp)TERMINATION_NULL.clone();
      // Clones are stored because Timestamp and Date are mutable. Storing the final fields
      // themselves would let a change made through mc alter the placeholders that every later call
      // uses.
      mc.setFieldValue(BeanAux_Task_Escalation.AB_TERMINATION_TIME, AB_NULL_DATE.clone());
    }
    // The termination column is written last, after its AB_ partner, in both branches.
    mc.setFieldValue(BeanAux_Task_Escalation.TERMINATION_TIME, valueToSet);
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }
    
  /* ----------------------------------------------------------------------------
    <Template Name="BFMGetCreationTimeTemplate">Gets the Creation Time.</Template>
  ---------------------------------------------------------------------------- */    
  public XsDateTime getCreationTime() throws OMRuntimeException{
    String METHOD = "getCreationTime()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Empty until addMonitoringContext or a loaded context fills it. A non-Timestamp value here
    // fails the cast.
    Timestamp value = (Timestamp)(mc.getFieldValue(BeanAux_Task_Escalation.CREATION_TIME));
    XsDateTime creation_time = (value == null)? null : new XsDateTime(value);
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    return creation_time;
  }
  
  /* ----------------------------------------------------------------------------
	 Returns the parentId.
   ---------------------------------------------------------------------------- */
  public Long getParentMCIID() throws OMRuntimeException {
		String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    // Null when the slot was never filled. getParentMC passes this value straight to the manager's
    // parent lookup.
    Long value = (Long)(mc.getFieldValue(BeanAux_Task_Escalation.PARENT_MCIID));
    if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    return value;
  }

  /* ----------------------------------------------------------------------------
	 Acessor for the Monitor Persistent Manager.
   ---------------------------------------------------------------------------- */
  public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
    // Nothing here checks that mpm is set. Any database method called before this one fails with a
    // NullPointerException.
    this.mpm = mpm;
  }
  
  /* ----------------------------------------------------------------------------
	 Get the TimeZone Offset of the Server.
   ---------------------------------------------------------------------------- */
	protected long getServerTimeZoneOffset(long date) {
		// Returns the default zone's offset at the given instant, so daylight saving time is taken
		// into account. All three AB_ helpers go through this method, so overriding it changes
		// every AB_ value.
		return TimeZone.getDefault().getOffset(date);
	}
	
  /* ----------------------------------------------------------------------------
	 Translate the time (ms) to an AlphaBlox date value.
   ---------------------------------------------------------------------------- */
	protected java.util.Date getAlphaBloxDateValue(long date){
	//	Alphablox date is stored in the UTC time zone with the time part set to 00:00:00.000,
	//	after shifting the value by the server time zone offset. 
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    // Shifts by the server offset, then reads the fields in UTC, so the truncation below keeps the
    // server-local calendar day. For example, with an offset of +2 hours, an instant at 23:30 UTC
    // becomes 01:30 and is cut to midnight of the next day.
    alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		// Zeroing hour, minute, second and millisecond leaves midnight UTC of that day, which is
		// the instant the returned java.sql.Date holds.
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
	}
	
  /* ----------------------------------------------------------------------------
	 Translate the time (ms) to an AlphaBlox time value.
   ---------------------------------------------------------------------------- */
	protected Time getAlphaBloxTimeValue(long date){
		// Alphablox time is stored as time stamp with date 01-01-0001 AD and the time value. 
		// The server time zone offset is applied; only the time is used. 
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
    // This offset is the one at the given time, as in getAlphaBloxDateValue.
    alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		// Moves the value to the first day of year one while keeping hour, minute and second. For
		// example, a server-local 14:05:33.789 becomes 14:05:33.000 on that day.
		alphaBloxCalendar.set(Calendar.YEAR, 1);
		alphaBloxCalendar.set(Calendar.MONTH, 0);
		alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		// The era is set explicitly so that year 1 is taken as AD and not as a year before it.
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
		return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
	}

  /* ----------------------------------------------------------------------------
	 Translate the time (ms) to an AlphaBlox timestamp. 
   ---------------------------------------------------------------------------- */
	protected java.sql.Timestamp getAlphaBloxTimestampValue(long date){
	  // Alphablox timestamp is the value shifted by the server time zone offset.
  	  return new java.sql.Timestamp(date + getServerTimeZoneOffset(date));
}
	
}
