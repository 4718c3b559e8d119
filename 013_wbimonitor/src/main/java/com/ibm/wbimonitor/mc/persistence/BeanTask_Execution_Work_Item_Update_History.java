/*
 * Stores one row of a monitoring-context table by keeping its column values in a MonitorContext
 * field array, and converts the Xs values used by callers to and from column values. The typed
 * setters only write into mc by field index. addMonitoringContext and updateMonitoringContext then
 * send that array to the MonitorPersistentManager, either inserting it at once, deferring the
 * insert, or updating the row. setMonitorPersistentMgr must be called before any method that
 * persists data or loads a parent, because mpm starts as null. Each time column is written
 * together with a companion AB column that holds the instant truncated to a day, and these pairs
 * are kept in step.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Work_Item_Update_History;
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
import java.util.logging.Level;
import java.util.logging.Logger;

public class BeanTask_Execution_Work_Item_Update_History
	extends BaseBeanTask_Execution_Work_Item_Update_History
	implements Task_Execution_Work_Item_Update_History
{
  public static final String COPYRIGHT =
    "Copyright Example Company 2006, 2008.";
    
  public static final long serialVersionUID = 610L;

  /**
   * This static stores the number of times an instance of this class has been
   * created.  It is used to generate a unique id for logging.
   */
  public static int counter = 1;
  /**
   * This variable holds a unique id, it is used for logging.
   */
  private int beanCount = counter++;
  /**
   * Appending beanCount makes each instance's log source name distinct, so the entries of several
   * beans can be told apart. The Logger itself is one static instance shared by all beans and
   * carries the runtime message bundle.
   */
  private String  LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Work_Item_Update_History:" + beanCount;
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Work_Item_Update_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Used only in the exception messages raised by addMonitoringContext when the parent lookup
   * fails.
   */
  public static final String MC_DEF_ID = "TSKXCTNWRKT";
  /**
   * Stays at -1 until setMonitoringContext or insertMonitoringContext copies in the persisted
   * MCIID. getContextInstanceID treats any value of zero or less as not yet persisted.
   */
  private long instanceID = -1;
  private XsInteger contextInstanceID = null;
  /**
   * Null until setMonitorPersistentMgr is called. updateMonitoringContext, addMonitoringContext,
   * insertMonitoringContext and getParentMC all dereference it.
   */
  private MonitorPersistentManager mpm = null;
  /**
   * A far-future sentinel stored in TERMINATION_TIME to mean "not terminated"; getTerminationTime
   * maps a stored value on that day back to null. AB_NULL_DATE holds the same instant for the AB
   * columns. Both are cloned at each use, so no stored field shares these mutable objects.
   */
  private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L); 
  private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	/**
	 * The order of this array defines the column positions. It must line up entry for entry with
	 * metricUsage, metricTypes and the index constants below, because MonitorContext receives all
	 * three arrays together.
	 */
	private static final String[] fieldNames = new String[] { "MCIID",
		"PARENT_MCIID", "CREATION_TIME", "AB_CREATION_TIME",
		"TERMINATION_TIME", "AB_TERMINATION_TIME", "READY_FOR_DELETE",
		"M_TIME", "TZ_TIME", "AB_TIME", "M_WORK_ITEM_UPDATE", "M_TIME_XS_FORMAT","M_PRINCIPAL"};

  // ######################################################################
  // Monitoring Context 'table' variables
  // ######################################################################

  // Usage category code per field
  private static final int[] metricUsage = { 0, //MCIID
    2, //PARENT_MCIID
    1, //CREATION_TIME
    3, //AB_CREATION_TIME
    2, //TERMINATION_TIME
    3, //AB_TERMINATION_TIME
    2, //READY_FOR_DELETE
    2, //M_TIME
    2, //TZ_TIME
    3, //AB_TIME
    2, //M_WORK_ITEM_UPDATE
    2, //M_TIME_XS_FORMAT
	2 //M_PRINCIPAL
  };

  // Type code per field
  private static final int[] metricTypes = { 2, // MCIID
    2, // PARENT_MCIID
    3, // CREATION_TIME
    7, // AB_CREATION_TIME
    3, // TERMINATION_TIME
    7, // AB_TERMINATION_TIME
    2, // READY_FOR_DELETE
    6, // M_TIME
    2, // TZ_TIME
    7, // AB_TIME
    1, // M_WORK_ITEM_UPDATE
    1,	// M_TIME_XS_FORMAT
	1	// M_PRINCIPAL
  };

  /**
   * The working context for this bean. setMonitoringContext replaces it with a loaded context, and
   * insertMonitoringContext replaces it with the context returned by the manager.
   */
  private MonitorContext mc =
    new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TSKXCTNWRKT_20100428000000",
		fieldNames, metricUsage, metricTypes);

  // Field Indexes
  private static final int MCIID = 0;
  /**
   * Each constant is the position of the same-named column in fieldNames, and is passed to
   * mc.getFieldValue and mc.setFieldValue.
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
  private static final int M_WORK_ITEM_UPDATE = 10;
private static final int M_TIME_XS_FORMAT = 11;
private static final int M_PRINCIPAL = 12;

	public BeanTask_Execution_Work_Item_Update_History(Config config) {
		super(config);
	}

  /**
   * Writes three columns as one unit. M_TIME gets a TimestampZoned, TZ_TIME gets the zone offset
   * in minutes or a BIGINT SQL null, and AB_TIME gets the day value. A null argument stores typed
   * SQL nulls and a clone of the sentinel AB date, so the row is explicitly null rather than
   * unset.
   */
  public void setM_Time(XsDateTime value) throws OMRuntimeException {
    final String METHOD = "setM_Time";
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(Level.FINER,
    			  LOGGER_NAME,
    			  METHOD,
    			  "Entry with XsDateTime  value: " + value);
    }
    final int index = M_TIME;
    
    if(value == null)
    {
	    mc.setFieldValue(M_TIME, new SQLNull(Types.TIMESTAMP));
    	mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
		mc.setFieldValue(AB_TIME, (Date)AB_NULL_DATE.clone());
		
    }
    else
    {
	    Timestamp timestamp = value.getTimestamp();
	    if(value.isTimezoned().toBoolean() == true)
	    {
	    	// The day-time duration in milliseconds is divided into whole minutes. For example,
	    	// +05:30 gives 19,800,000 ms / 60000 = 330. Integer division drops any seconds part of
	    	// an offset.
	    	long tzOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000l;
	    	mc.setFieldValue(M_TIME, new TimestampZoned(timestamp, tzOffset));
	    	mc.setFieldValue(TZ_TIME, tzOffset);
	    }
	    else
	    {
	    	mc.setFieldValue(M_TIME, new TimestampZoned(timestamp, null));
	    	mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
	    }
	    // The day is derived from the UTC milliseconds of the timestamp, shifted by the server's
	    // zone in getAlphaBloxDateValue and not by the value's own zone offset.
	    mc.setFieldValue(AB_TIME, getAlphaBloxDateValue(timestamp.getTime()));
    }
	
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(Level.FINER,
    			  LOGGER_NAME,
    			  METHOD,
    			  "Exit");
    }
  }

  /**
   * Unlike setM_Time, a null argument leaves M_TIME and TZ_TIME untouched and only puts the
   * sentinel into AB_TIME. A non-null value is passed straight to setM_Time.
   */
  public void createM_Time(XsDateTime value) throws OMRuntimeException {
  final String METHOD = "createM_Time()";
	  if(logger.isLoggable(WsLevel.FINER))
	  {
		logger.logp(Level.FINER,
					LOGGER_NAME,
					METHOD,
					"Entry with XsDateTime  value: " + value);
	  }
  
  	if(value == null)
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			// The value is null set it to the AB_NULL value.
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,
				"Setting AB_NULL - value is null");
		}
		mc.setFieldValue(AB_TIME, (Date)AB_NULL_DATE.clone());
		
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(Level.FINER,
						LOGGER_NAME,
						METHOD,
						"Exit - not create - value is null");
		}
		return;
	}
	setM_Time(value);
	
	if(logger.isLoggable(WsLevel.FINER))
	{
		logger.logp(Level.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit");
	}
  } 

  /**
   * Returns null both for a typed SQL null and for a field that was never set. Otherwise it casts
   * the stored value to TimestampZoned and rebuilds an XsDateTime from its milliseconds and
   * offset.
   */
  public XsDateTime getM_Time() throws OMRuntimeException {
    final String METHOD = "getM_Time";
	if(logger.isLoggable(WsLevel.FINER))
	{
		  logger.logp(Level.FINER,
					  LOGGER_NAME,
					  METHOD,
					  "Entry");
	}

    final int index = M_TIME;
    XsDateTime valueToReturn = null;
    Object value = mc.getFieldValue(M_TIME);
    
    if(value != null && value instanceof SQLNull)
    {
      if(logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
      }
      return null;
    }
    if(value != null)
    {
		// A TimestampZoned whose timestamp is null also falls through to a null result.
		if(((TimestampZoned)value).timestamp != null)
		{
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			if(timezoneOffsetInMinutes != null)
			{
				// Minutes are turned back into a millisecond duration, reversing setM_Time. For
				// example, 330 becomes 19,800,000 ms.
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration((long)timezoneOffsetInMinutes * 60000l));	
			}
			else
			{
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}
    }
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value=" + valueToReturn);
    }
    return valueToReturn;
  }
	
  /**
   * Applies two limits. More than 256 characters is always rejected. The UTF-8 byte length is
   * checked only when the error-handling config enables it. For example, 200 two-byte characters
   * pass the first check but give 400 bytes and fail the second.
   */
  public void setM_Work_Item_Update(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Work_Item_Update";
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(Level.FINER,
    			  LOGGER_NAME,
    			  METHOD,
    			  "Entry with XsString  value: " + value);
    }
    final int index = M_WORK_ITEM_UPDATE;
    
    if(value != null)
    {
      if (value.toString().length() > 256 )
      {
        throw new StringTooLongException("Work Item Update", value.toString());
      }
		if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
	      try
	      {
	        int serializedLength = value.toString().getBytes("UTF-8").length;
	        if (serializedLength > 256)
	        {
	          throw new StringTooLongException("Work Item Update", value.toString());
	        }
	      }
	      catch (UnsupportedEncodingException e)
	      {
	        throw new OMRuntimeException(e);
	      }
		}
      // Stored as a plain String; getM_Work_Item_Update casts it back to String.
      mc.setFieldValue(M_WORK_ITEM_UPDATE, value.toString());
    }
    else
    {
      // A typed VARCHAR SQL null lets the getter tell an explicit null from a field that was never
      // set, although both are returned as null.
      mc.setFieldValue(M_WORK_ITEM_UPDATE, new SQLNull(Types.VARCHAR));
    }
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(Level.FINER,
    			  LOGGER_NAME,
    			  METHOD,
    			  "Exit");
    }
  }

  /**
   * A null argument is a no-op here, whereas setM_Work_Item_Update would store an SQL null. A
   * non-null value goes through the setter's length checks.
   */
  public void createM_Work_Item_Update(XsString value) throws OMRuntimeException {
  final String METHOD = "createM_Work_Item_Update()";
	  if(logger.isLoggable(WsLevel.FINER))
	  {
		logger.logp(Level.FINER,
					LOGGER_NAME,
					METHOD,
					"Entry with XsString  value: " + value);
	  }
  
  	if(value == null)
	{
	
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(Level.FINER,
						LOGGER_NAME,
						METHOD,
						"Exit - not create - value is null");
		}
		return;
	}
	setM_Work_Item_Update(value);
	
	if(logger.isLoggable(WsLevel.FINER))
	{
		logger.logp(Level.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit");
	}
  } 

  public XsString getM_Work_Item_Update() throws OMRuntimeException {
    final String METHOD = "getM_Work_Item_Update";
	if(logger.isLoggable(WsLevel.FINER))
	{
		  logger.logp(Level.FINER,
					  LOGGER_NAME,
					  METHOD,
					  "Entry");
	}

    final int index = M_WORK_ITEM_UPDATE;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(M_WORK_ITEM_UPDATE);
    
    if(value != null && value instanceof SQLNull)
    {
      if(logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
      }
      return null;
    }
    // A raw null means the field was never written, and is returned as null in the same way as an
    // SQL null.
    valueToReturn = (value == null) ?  null : new XsString((String)value);
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value=" + valueToReturn);
    }
    return valueToReturn;
  }

  /**
   * Applies the same 256-character and optional 256-byte UTF-8 limits as setM_Work_Item_Update,
   * with "Time (xs format)" as the label in the exception.
   */
  public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Time_Xs_Format";
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(Level.FINER,
    			  LOGGER_NAME,
    			  METHOD,
    			  "Entry with XsString  value: " + value);
    }
    final int index = M_TIME_XS_FORMAT;
    
    if(value != null)
    {
      if (value.toString().length() > 256 )
      {
        throw new StringTooLongException("Time (xs format)", value.toString());
      }
		if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
	      try
	      {
	        int serializedLength = value.toString().getBytes("UTF-8").length;
	        if (serializedLength > 256)
	        {
	          throw new StringTooLongException("Time (xs format)", value.toString());
	        }
	      }
	      catch (UnsupportedEncodingException e)
	      {
	        throw new OMRuntimeException(e);
	      }
		}
      mc.setFieldValue(M_TIME_XS_FORMAT, value.toString());
    }
    else
    {
      mc.setFieldValue(M_TIME_XS_FORMAT, new SQLNull(Types.VARCHAR));
    }
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(Level.FINER,
    			  LOGGER_NAME,
    			  METHOD,
    			  "Exit");
    }
  }

  /**
   * A null argument returns without touching the field; a non-null value is passed to
   * setM_Time_Xs_Format.
   */
  public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException {
  final String METHOD = "createM_Time_Xs_Format()";
	  if(logger.isLoggable(WsLevel.FINER))
	  {
		logger.logp(Level.FINER,
					LOGGER_NAME,
					METHOD,
					"Entry with XsString  value: " + value);
	  }
  
  	if(value == null)
	{
	
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(Level.FINER,
						LOGGER_NAME,
						METHOD,
						"Exit - not create - value is null");
		}
		return;
	}
	setM_Time_Xs_Format(value);
	
	if(logger.isLoggable(WsLevel.FINER))
	{
		logger.logp(Level.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit");
	}
  } 

  public XsString getM_Time_Xs_Format() throws OMRuntimeException {
    final String METHOD = "getM_Time_Xs_Format";
	if(logger.isLoggable(WsLevel.FINER))
	{
		  logger.logp(Level.FINER,
					  LOGGER_NAME,
					  METHOD,
					  "Entry");
	}

    final int index = M_TIME_XS_FORMAT;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(M_TIME_XS_FORMAT);
    
    if(value != null && value instanceof SQLNull)
    {
      if(logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
      }
      return null;
    }
    valueToReturn = (value == null) ?  null : new XsString((String)value);
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value=" + valueToReturn);
    }
    return valueToReturn;
  }

	/**
	 * Applies the same character and optional UTF-8 byte limits of 256 as the other string
	 * setters, with "Principal" as the label in the exception.
	 */
	public void setM_Principal(XsString value)
		throws OMRuntimeException {
		final String METHOD = "setM_Principal";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,
				"Entry with XsString  value: " + value);
		}
		final int index = M_PRINCIPAL;

		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Principal", value.toString());
			}
			if (getConfig().getErrorHandlingConfig()
				.checkSerializedStringForProperLength()) {
				try {
					int serializedLength =
						value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Principal",
							value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(M_PRINCIPAL, value.toString());
		} else {
			mc.setFieldValue(M_PRINCIPAL, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * A null argument leaves M_PRINCIPAL unchanged instead of writing an SQL null.
	 */
	public void createM_Principal(XsString value)
		throws OMRuntimeException {
		final String METHOD = "createM_Principal()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,
				"Entry with XsString  value: " + value);
		}

		if (value == null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD,
					"Exit - not create - value is null");
			}
			return;
		}
		setM_Principal(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsString getM_Principal() throws OMRuntimeException {
		final String METHOD = "getM_Principal";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_PRINCIPAL;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(M_PRINCIPAL);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD,
					"Exit -- value is null");
			}
			return null;
		}
		valueToReturn = (value == null) ? null
			: new XsString((String) value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,
				"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

  /**
   * Flushes this bean's state. A parent that getParentMC has loaded is completed first. If
   * addMonitoringContext deferred the insert, the row is inserted and 1 is returned. Otherwise the
   * manager's update result is returned, where -2 is logged as "Nothing to update".
   */
  public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException
  {
	final String METHOD = "updateMonitoringContext()";
	if( logger.isLoggable(WsLevel.FINEST))
	{
	  logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
	}

	if (parent != null){
		if( logger.isLoggable(Level.FINEST))
		{
		 logger.logp(Level.FINEST, LOGGER_NAME, METHOD,
					  "Parent needs to complete");
		}
       // parent is non-null only after getParentMC has loaded and cached it, so a parent that was
       // never read is not completed here.
       parent.complete(event);
    }  
    
    int result = -1;
	if( logger.isLoggable(Level.FINEST))
	{
	  logger.logp(Level.FINEST,
				  LOGGER_NAME,
				  METHOD,
				  "cache:" + mc.toString());
	}
	

    
	// isInsert is set by addMonitoringContext when upfrontAdd is false, which defers the insert to
	// this call.
	if(mc.isInsert())
	{
		return insertMonitoringContext();
	}
    else
    {
        try
        {
            result = mpm.updateMonitorContext(mc);
        }
        catch (SQLException sql)
        {
          throw new OMRuntimeException(sql);
        }

        if( result == -2 && logger.isLoggable(Level.FINEST))
        {
          logger.logp(Level.FINEST,
					  LOGGER_NAME,
					  METHOD,
					  "Nothing to update");
        }
	}
    if( logger.isLoggable(Level.FINEST))
    {
      logger.logp(Level.FINEST,
				  LOGGER_NAME,
				  METHOD,
				  "Exit result:" + result);
    }
    return result;
  }
  /**
   * Caches the parent bean loaded by getParentMC; updateMonitoringContext uses it to complete the
   * parent.
   */
  private Task_Execution parent = null;

  /**
   * Returns the cached parent if there is one. Otherwise it loads the parent row, using the
   * BeanTask_Execution template and this row's PARENT_MCIID, into a new bean that shares this
   * bean's config, manager and current event. A missing parent is not cached, so each later call
   * queries again.
   */
  public BaseTask_Execution getParentMC() throws OMRuntimeException 
	{
		final String METHOD = "getParentMC";
		if (parent != null) {
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, LOGGER_NAME, METHOD,
					"Returning cached parent MCIID: " +
					parent.getPersistentInstanceID());
			return parent;
		}
		if (mc.hasParent()) {
			try {
				MonitorContext context =
					mpm.getParentMonitorContext(
						BeanTask_Execution.getMonitorContextTemplate(),
						getParentMCIID());
				if (context != null) {
					parent = new BeanTask_Execution(getConfig());
					parent.setMonitoringContext(context);
					parent.setMonitorPersistentMgr(mpm);
		            parent.setCurrentEvent(currentEvent);
		            
					if (logger.isLoggable(Level.FINER))
						logger.logp(Level.FINER, LOGGER_NAME, METHOD,
							"Returning new parent MCIID: " +
							parent.getPersistentInstanceID());
					return parent;
				}
			} catch (SQLException sql) {
				throw new OMRuntimeException(sql);
			}
		}
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,
				"Returning null parent");
		return null;
	}

	/**
	 * This context has no child contexts, so an empty list is always returned.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
		return Collections.emptyList();
	}

  /**
   * Order matters. The creation time is set, the termination time is set to the sentinel, the
   * ready-for-delete flag is cleared, and the parent is resolved; only then is the row inserted or
   * marked for a deferred insert. Parent lookup errors are raised before anything is written to
   * the store.
   */
  public void addMonitoringContext(Timestamp creationTime, String parentQuery, 
     List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException
  {
    final String METHOD = "addMonitoringContext()";

	  if( logger.isLoggable(Level.FINEST))
      logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");

	mc.setFieldValueInit(CREATION_TIME, creationTime);
	// creationTime.getTime() is called here, so a null creationTime fails with a
	// NullPointerException.
	mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
	// Passing null stores the "not terminated" sentinel in both termination columns.
	setTerminationTime(null);
	mc.setReadyForDelete(false);
	
	try
	{
		// The manager records the outcome of the parent lookup in mc's status. Statuses 2 and 3
		// are turned into exceptions below.
		mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);

		// status 2: no parent found
		if(mc.getStatus() == 2)
		{
			NoParentFoundException outError = new NoParentFoundException(
					"No Parent Monitoring Context was found for " +
					MC_DEF_ID);
			throw outError;
		}
		
      // status 3: more than one parent found
      if(mc.getStatus() == 3)
		{
			MultipleParentsFoundException outError = new MultipleParentsFoundException(
					mc.getContextIds(),
					"More then one Parent Monitoring Context was found for " +
					MC_DEF_ID);
			throw outError;
		}
	}
	catch(SQLException e)
	{
	  throw new OMRuntimeException(e);
	}
	
    // When upfrontAdd is true, the row is written now. Otherwise only the insert flag is set, and
    // the next updateMonitoringContext performs the insert.
    if(upfrontAdd)
    {
	  insertMonitoringContext();
    }
    else
    {
      mc.setInsert(true);
      if( logger.isLoggable(Level.FINEST))
      {
        logger.logp(Level.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
      }
    }

    if( logger.isLoggable(Level.FINEST))
      logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit");
  }

  /**
   * A non-null name from checkRequired is only logged at SEVERE as CWMRT0073E; the insert still
   * goes ahead. The method returns 1 whenever the insert does not throw.
   */
  private int insertMonitoringContext() throws OMRuntimeException
 {
  	final String METHOD = "insertMonitoringContext";
	if( logger.isLoggable(Level.FINEST))
	{
	  logger.logp(Level.FINEST,
						  LOGGER_NAME,
						  METHOD,
						  " Adding new instance");
	}
	
	String metricName = mc.checkRequired();
	if( metricName != null)
	{
	  Object[] logParameters = new Object[]{getConfig().getModelID(),
        "Work Item Update History",
        getConfig().getModelVersion(),
        "new",
        metricName};
	  
	  if(logger.isLoggable(Level.SEVERE))
	  {
		LoggingUtil.logp(logger,
                         Level.SEVERE,
						 LOGGER_NAME,
						 METHOD,
						 "CWMRT0073E",
						 logParameters);
	  }
    }
	

  	try
  	{
    	// The manager returns the context to use from now on. Its MCIID becomes instanceID, so
    	// getPersistentInstanceID is no longer -1.
    	mc  = mpm.insertMonitoringContext(mc);
  	}
  	catch (SQLException e)
  	{
    	throw new OMRuntimeException(e);
  	}
	instanceID = mc.getMciId();
  	if(logger.isLoggable(Level.FINEST))
  	{
    	logger.logp(Level.FINEST,
				    LOGGER_NAME,
				    METHOD,
				    " new instance=" + instanceID);
  	}
  	return 1;
  }

  /**
   * Adopts a context loaded from the store and keeps instanceID in step with its MCIID.
   * getParentMC uses this on a freshly built parent bean.
   */
  public void setMonitoringContext(MonitorContext mc)
  {
   if( logger.isLoggable(Level.FINEST))
	  logger.logp(Level.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + mc.getMciId());
    this.instanceID = mc.getMciId();
    this.mc = mc;
  }

  public MonitorContext getMonitoringContext()
  {
    return mc;
  }


    /**
     * This method returns a template monitoring context object which defines
     * what table and columns the data from our monitoring context is to be 
     * stored in.
     * 
     * @return a template monitoring context
     */
    public static MonitorContext getMonitorContextTemplate()
	{
		// Each call builds a new, empty context on the same table and field arrays as the mc
		// initializer.
		return new MonitorContext("GLOBAL_PROCESS_MONITOR",
      "MCT_TSKXCTNWRKT_20100428000000", fieldNames, metricUsage, metricTypes);  
	}

   /**
    * Built lazily and only once instanceID is positive, so before persistence it returns null. The
    * wrapper is cached after the first successful build.
    */
   public XsInteger getContextInstanceID()
   {
     if( contextInstanceID == null && instanceID > 0)
     {
       contextInstanceID = new XsInteger( instanceID);
     }
     return contextInstanceID;
   }

   /**
    * Returns -1 until the context has been inserted or loaded.
    */
   public long getPersistentInstanceID()
   {
	   return instanceID; 
   }

  /**
   * This method is used to set the readyForDeletion field when the MC
   * is terminated.
   * @throws OMRuntimeException
   */
  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException
  {
    setIsReadyForDeletion(new XsBoolean(true));
  }

  /**
   * The stored Long 1 means true. Any other value, or an unset field, gives false.
   */
  public XsBoolean getIsReadyForDeletion() throws OMRuntimeException
  {
    final String METHOD = "getIsReadyForDeletion()";
    if (logger.isLoggable(Level.FINEST))
    {
      logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    Long value = ((Long) mc.getFieldValue(READY_FOR_DELETE));
    XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false)
										  	: new XsBoolean((value.intValue() == 1));
    if (logger.isLoggable(Level.FINEST))
    {
      logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
    }
    return isReadyForDeletion;
  }

  /**
   * Writes through mc.setReadyForDelete; a null argument fails when toBoolean is called.
   */
  public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException
  {
    final String METHOD = "setIsReadyForDeletion()";
    if (logger.isLoggable(Level.FINEST))
    {
      logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    mc.setReadyForDelete(isReadyForDeletion.toBoolean());
    if (logger.isLoggable(Level.FINEST))
    {
      logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }
	
  /**
   * Converts the stored Timestamp. A value whose date component equals the sentinel day, as
   * written by setTerminationTime(null), is reported as null, meaning "not terminated".
   */
  public XsDateTime getTerminationTime() throws OMRuntimeException
  {
    final String METHOD = "getTerminationTime()";
    if (logger.isLoggable(Level.FINEST))
    {
      logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    Timestamp value = ((Timestamp) mc.getFieldValue(TERMINATION_TIME));
    XsDateTime termination_time = (value == null) ? null
														: new XsDateTime(value);
    if (logger.isLoggable(Level.FINEST))
    {
      logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
	 
	 // 9999-01-01 marks a context that has not terminated
	 if(termination_time != null && termination_time.getDateComponent().toString().equals("9999-01-01"))
	 {
		return null;  
	 }
	 else
	 {
		return termination_time;
	 }
  }

  /**
   * Keeps TERMINATION_TIME and AB_TERMINATION_TIME in step. A real value gets its day computed by
   * getAlphaBloxDateValue, while null stores clones of the two sentinels.
   */
  public void setTerminationTime(XsDateTime value) throws OMRuntimeException
  {
    final String METHOD = "setTerminationTime()";
    if (logger.isLoggable(Level.FINEST))
    {
      logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Sets the termination time to 9999-01-01 if no
    // termination time is specified
    Timestamp valueToSet;
    if (value != null)
    {
		valueToSet = value.getTimestamp();
	    mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
    }
    else
    {
		valueToSet = (Timestamp)TERMINATION_NULL.clone();
	    mc.setFieldValue(AB_TERMINATION_TIME, (Date)AB_NULL_DATE.clone());
    }
	mc.setFieldValue(TERMINATION_TIME, valueToSet);
    if (logger.isLoggable(Level.FINEST))
    {
      logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }
  	
	public XsDateTime getCreationTime() throws OMRuntimeException {
	  final String METHOD = "getCreationTime()";
	  if(logger.isLoggable(Level.FINEST))
	  {
		logger.logp(Level.FINEST,
					LOGGER_NAME,
					METHOD,
					"Entry");
	  }

	  // The cast assumes CREATION_TIME holds a Timestamp, as set by addMonitoringContext. An unset
	  // field returns null.
	  Timestamp value = ((Timestamp)mc.getFieldValue(CREATION_TIME));
	   XsDateTime creation_time = (value == null) ?  null : new XsDateTime(value);
	  if(logger.isLoggable(Level.FINEST))
	  {
		logger.logp(Level.FINEST,
					LOGGER_NAME,
					METHOD,
					"Exit");
	  }
	  return creation_time;
  	}
	
	/**
	 * Returns the raw Long, which is null when the field is unset. getParentMC passes it as the
	 * key for the parent row.
	 */
	public Long getParentMCIID() throws OMRuntimeException
	{
		final String METHOD = "getParentMCIID";
		if(logger.isLoggable(Level.FINER))
		{
		  logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Entry");
		}


       Long value = ((Long)mc.getFieldValue(PARENT_MCIID));

		if(logger.isLoggable(Level.FINER))
		{
		  logger.logp(Level.FINER, LOGGER_NAME, METHOD,"Exit");
		}
		return value;
	}
	
	/**
	 * Must be called before addMonitoringContext, updateMonitoringContext or getParentMC, which
	 * all use mpm.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm)
	{
		this.mpm = mpm;
	}

	/**
	* This method calculates the server time zone offset for the given date.
	* 
	* @return the server time zone offset in milliseconds.
	*/
	protected long getServerTimeZoneOffset(long date)
	{
		// TimeZone.getOffset(date) includes any daylight-saving shift in effect at that instant.
		return TimeZone.getDefault().getOffset(date);
	}

	/**
	* This method creates a date value for the given time, shifted by the
	* server time zone offset and truncated to midnight in UTC.
	* 
	* @return a java.sql.Date object containing the UTC date
	*/
	protected java.util.Date getAlphaBloxDateValue(long date)
	{
		// Adds the server offset and then truncates to midnight in a UTC calendar. For example, an
		// instant at 23:30 UTC with a server offset of +2 hours becomes 01:30 of the following
		// day, so the result is midnight UTC of that following day.
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));

		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND,0);

		return new Date(alphaBloxCalendar.getTimeInMillis());
	}

	/**
	* This method creates a java.sql.Time object containing the time in UTC 
	* based on an offset from the local time zone.
	* 
	* @return a Time instance in UTC based on a local time.
	*/
	protected Time getAlphaBloxTimeValue(long date)
	{
		// Shifts the instant by the server offset, then sets the date fields to a fixed constant
		// day and clears milliseconds, so only the time of day varies. For example, with a -5 hour
		// offset, 03:15:42.500 UTC becomes 22:15:42.000.
		final Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		// As in the date and timestamp helpers, this uses the offset in effect at the given instant.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.YEAR,1);
		alphaBloxCalendar.set(Calendar.MONTH,0);
		alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND,0);
		alphaBloxCalendar.set(Calendar.ERA,GregorianCalendar.AD);
		return new Time(alphaBloxCalendar.getTimeInMillis());
	}
  
    /**
	* This method creates a java.sql.Timestamp value for the given time,
	* shifted by the server time zone offset.
	* 
	* @return a Timestamp object containing the UTC date
	*/
	protected Timestamp getAlphaBloxTimestampValue(long date)
	{
		// Only shifts the instant by the server offset, without truncating. For example, a +1 hour
		// offset adds 3,600,000 ms.
		return new Timestamp(date + getServerTimeZoneOffset(date));        
    }
}
