package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step_Work_Item_Update_History;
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
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

public class BeanProcess_Execution_Step_Work_Item_Update_History
    extends
        BaseBeanProcess_Execution_Step_Work_Item_Update_History
    implements
        Process_Execution_Step_Work_Item_Update_History
{
  public static final String COPYRIGHT =
    "Copyright IBM Corporation 2006, 2008.";

  public static final long serialVersionUID = 610L;
  public static int counter = 1;
  /**
   * Beans are numbered in creation order. The number is added to LOGGER_NAME so that each bean's
   * log lines can be told apart.
   */
  private int beanCount = counter++;
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step_Work_Item_Update_History:" + beanCount;
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step_Work_Item_Update_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

  public static final String MC_DEF_ID = "PRCSSXCTNS5";
  private long instanceID = -1;
  private XsInteger contextInstanceID = null;
  private MonitorPersistentManager mpm = null;
  /**
   * Stored in place of SQL null for the termination time. getTerminationTime reports any
   * termination whose date component is 9999-01-01 as null. The value is cloned before storing so
   * the shared constant is never handed out.
   */
  private final java.sql.Timestamp TERMINATION_NULL = new java.sql.Timestamp(253370764800000L);
  /**
   * Null marker for the date-only columns (AB_*). It is built from the same instant as
   * TERMINATION_NULL and is cloned on every use.
   */
  private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());

  //The order in which the field names appear in this list must match the order of the metricUsage and
  //metricTypes arrays and of the index constants below, otherwise things will get screwed up.
  private static final String[] fieldNames = new String[] {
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
    "M_WORK_ITEM_UPDATE",
    "M_TIME_XS_FORMAT",
    "M_PRINCIPAL"
  };
  /**
   * metricUsage and metricTypes hold one entry per name in fieldNames, 13 in total, in the same
   * order as the index constants below. Adding, removing or moving a field means editing all four
   * in step.
   */
  private static final int[] metricUsage = new int[]{0,2,1,3,2,3,2,2,2,3,2,2,2};
  private static final int[] metricTypes = new int[] {2,2,3,7,3,7,2,6,2,7,1,1,1};
  private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_PRCSSXCTNS5_20100428000000",fieldNames,metricUsage,metricTypes);

	private static final int MCIID =0;
	private static final int PARENT_MCIID =1;
	private static final int CREATION_TIME =2;
	private static final int AB_CREATION_TIME =3;
	private static final int TERMINATION_TIME =4;
	private static final int AB_TERMINATION_TIME =5;
	private static final int READY_FOR_DELETE =6;
	private static final int M_TIME =7;
	private static final int TZ_TIME =8;
	private static final int AB_TIME =9;
	private static final int M_WORK_ITEM_UPDATE =10;
	private static final int M_TIME_XS_FORMAT =11;
	private static final int M_PRINCIPAL =12;

  /**
   * The persistence manager is not set here and must be supplied through setMonitorPersistentMgr
   * before any database call.
   */
  public BeanProcess_Execution_Step_Work_Item_Update_History(Config config) {
    super(config);
  }

  /***
   * provides access to the metric &quot;Time&quot;
   * @param value - the time value to be set for this instance
   */
  public void setM_Time(XsDateTime value)
    throws
      OMRuntimeException
  {
	  final String METHOD = "setM_Time";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);
    }
    int index = M_TIME;
    if ( value != null ) {
      java.sql.Timestamp ts = value.getTimestamp();
      if (value.isTimezoned().toBoolean())
      {
        // The offset is stored as whole minutes, and the division drops any seconds. For example,
        // +05:30 gives 19,800,000 ms / 60000 = 330.
        long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;
        mc.setFieldValue(M_TIME, new TimestampZoned(ts,timeZoneOffset));
        // TZ_TIME always moves with M_TIME: the minute offset when the value has a zone, otherwise
        // a BIGINT null.
        mc.setFieldValue(TZ_TIME, new Long(timeZoneOffset));
      }
      else
      {
        mc.setFieldValue(M_TIME, new TimestampZoned(ts,null));
        mc.setFieldValue(TZ_TIME, new SQLNull(java.sql.Types.BIGINT));
      }
      // AB_TIME keeps the date-only copy of M_TIME, so it must be set on every path that changes
      // M_TIME.
      mc.setFieldValue(AB_TIME, getAlphaBloxDateValue(ts.getTime()));
    } else {
      mc.setFieldValue(M_TIME, new SQLNull(java.sql.Types.TIMESTAMP));
      mc.setFieldValue(TZ_TIME, new SQLNull(java.sql.Types.BIGINT));
      // A null time still writes the AB null-date marker, not an SQL null, to keep the date column
      // filled.
      mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
    }
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * used to avoid having to set a null value on a create statement
   * @param value
   */
  public void createM_Time(XsDateTime value)
    throws
      OMRuntimeException
  {
	  final String METHOD = "createM_Time()";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);
    }
    // On create, a null value leaves M_TIME and TZ_TIME unset. AB_TIME still gets the null-date
    // marker.
    if ( value == null ) {
      if (logger.isLoggable(WsLevel.FINER) ){
      	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
      }
      mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
      if (logger.isLoggable(WsLevel.FINER) ){
      	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      return;
    }
    setM_Time(value);
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /***
   * provides access to the metric &quot;Time&quot;
   * @return a DateTime value for this metric
   */
  public XsDateTime getM_Time()
    throws
      OMRuntimeException
  {
	  final String METHOD = "getM_Time";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    int index = M_TIME;

    XsDateTime valueToReturn = null;
    Object value = mc.getFieldValue(M_TIME);
    if ( value != null &&
         value instanceof SQLNull)
    {
      if (logger.isLoggable(WsLevel.FINER) ){
      	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
      }
      return null;
    }
    // A stored TimestampZoned with no timestamp also comes back as null.
    if (value != null && ((TimestampZoned)value).timestamp!=null)
    {
      Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
      if (timezoneOffsetInMinutes != null)
      {
        // This reverses the minute conversion in setM_Time. 330 minutes * 60000 = 19,800,000 ms,
        // which is +05:30.
        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L));
      }
      else
      {
        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),null);
      }
    }

    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
    }
    return valueToReturn;
  }

  /***
   * provides access to the metric &quot;Work Item Update&quot;
   * @param value - the string	value to be set for this instance
   * @throws StringTooLongException - if length of value goes over 256 characters
   */
  public void setM_Work_Item_Update(XsString value)
    throws
      OMRuntimeException
  {
	  final String METHOD = "setM_Work_Item_Update";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
    }
    int index = M_WORK_ITEM_UPDATE;
    if ( value != null ) {
      // The character count is a cheap first check. UTF-8 never uses fewer bytes than UTF-16
      // chars, so anything it rejects would also fail the byte check.
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Work Item Update", value.toString());
      }
      // When enabled, the UTF-8 byte length is limited too. For example, 200 two-byte characters
      // pass the 256-character check but make 400 bytes and are rejected.
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
      {
        try
        {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if ( serializedLength > 256) {
            throw new StringTooLongException("Work Item Update", value.toString());
          }
        }
        catch (UnsupportedEncodingException e)
        {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(M_WORK_ITEM_UPDATE, value.toString());
    } else {
      // A null value is stored as a typed VARCHAR null, and the getter maps it back to null.
      mc.setFieldValue(M_WORK_ITEM_UPDATE, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * used to avoid having to set a null value on a create statement
   * @param value
   */
  public void createM_Work_Item_Update(XsString value)
    throws
      OMRuntimeException
  {
	  final String METHOD = "createM_Work_Item_Update()";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
    }
    // Unlike setM_Work_Item_Update, a null value here leaves the field unset instead of writing an
    // SQL null.
    if ( value == null ) {
      if (logger.isLoggable(WsLevel.FINER) ){
      	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      return;
    }
    setM_Work_Item_Update(value);
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /***
   * provides access to the metric &quot;Work Item Update&quot;
   * @return a string value for this metric
   */
  public XsString getM_Work_Item_Update()
    throws
      OMRuntimeException
  {
	  final String METHOD = "getM_Work_Item_Update";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    int index = M_WORK_ITEM_UPDATE;

    XsString valueToReturn = null;
    Object value = mc.getFieldValue(M_WORK_ITEM_UPDATE);
    if ( value != null &&
         value instanceof SQLNull)
    {
      if (logger.isLoggable(WsLevel.FINER) ){
      	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
      }
      return null;
    }
    valueToReturn = value == null ? null :  new XsString((String)value);

    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
    }
    return valueToReturn;
  }

  /***
   * provides access to the metric &quot;Time (xs format)&quot;
   * @param value - the string	value to be set for this instance
   * @throws StringTooLongException - if length of value goes over 256 characters
   */
  public void setM_Time_Xs_Format(XsString value)
    throws
      OMRuntimeException
  {
	  final String METHOD = "setM_Time_Xs_Format";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
    }
    int index = M_TIME_XS_FORMAT;
    if ( value != null ) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Time (xs format)", value.toString());
      }
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
      {
        try
        {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if ( serializedLength > 256) {
            throw new StringTooLongException("Time (xs format)", value.toString());
          }
        }
        catch (UnsupportedEncodingException e)
        {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(M_TIME_XS_FORMAT, value.toString());
    } else {
      mc.setFieldValue(M_TIME_XS_FORMAT, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * used to avoid having to set a null value on a create statement
   * @param value
   */
  public void createM_Time_Xs_Format(XsString value)
    throws
      OMRuntimeException
  {
	  final String METHOD = "createM_Time_Xs_Format()";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
    }
    // A null value leaves the field unset rather than writing an SQL null.
    if ( value == null ) {
      if (logger.isLoggable(WsLevel.FINER) ){
      	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      return;
    }
    setM_Time_Xs_Format(value);
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /***
   * provides access to the metric &quot;Time (xs format)&quot;
   * @return a string value for this metric
   */
  public XsString getM_Time_Xs_Format()
    throws
      OMRuntimeException
  {
	  final String METHOD = "getM_Time_Xs_Format";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    int index = M_TIME_XS_FORMAT;

    XsString valueToReturn = null;
    Object value = mc.getFieldValue(M_TIME_XS_FORMAT);
    if ( value != null &&
         value instanceof SQLNull)
    {
      if (logger.isLoggable(WsLevel.FINER) ){
      	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
      }
      return null;
    }
    valueToReturn = value == null ? null :  new XsString((String)value);

    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
    }
    return valueToReturn;
  }

  /***
   * provides access to the metric &quot;Principal&quot;
   * @param value - the string	value to be set for this instance
   * @throws StringTooLongException - if length of value goes over 256 characters
   */
  public void setM_Principal(XsString value)
    throws
      OMRuntimeException
  {
	  final String METHOD = "setM_Principal";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
    }
    int index = M_PRINCIPAL;
    if ( value != null ) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Principal", value.toString());
      }
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
      {
        try
        {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if ( serializedLength > 256) {
            throw new StringTooLongException("Principal", value.toString());
          }
        }
        catch (UnsupportedEncodingException e)
        {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(M_PRINCIPAL, value.toString());
    } else {
      mc.setFieldValue(M_PRINCIPAL, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * used to avoid having to set a null value on a create statement
   * @param value
   */
  public void createM_Principal(XsString value)
    throws
      OMRuntimeException
  {
	  final String METHOD = "createM_Principal()";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
    }
    // A null value leaves the field unset rather than writing an SQL null.
    if ( value == null ) {
      if (logger.isLoggable(WsLevel.FINER) ){
      	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      return;
    }
    setM_Principal(value);
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /***
   * provides access to the metric &quot;Principal&quot;
   * @return a string value for this metric
   */
  public XsString getM_Principal()
    throws
      OMRuntimeException
  {
	  final String METHOD = "getM_Principal";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    int index = M_PRINCIPAL;

    XsString valueToReturn = null;
    Object value = mc.getFieldValue(M_PRINCIPAL);
    if ( value != null &&
         value instanceof SQLNull)
    {
      if (logger.isLoggable(WsLevel.FINER) ){
      	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- value is null");
      }
      return null;
    }
    valueToReturn = value == null ? null :  new XsString((String)value);

    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn);
    }
    return valueToReturn;
  }

  /**
   * This method is used to save the changed data to DB.
   * @return num of changed records.
   */
  public int updateMonitoringContext(EventWrapper event)
    throws
      OMRuntimeException
  {
	  final String METHOD = "updateMonitoringContext()";
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
    }
    // The parent, if one was loaded through getParentMC, is completed before this record is saved.
    // This happens on both the insert and the update path.
    if (parent != null) {
      if (logger.isLoggable(WsLevel.FINEST) ){
      	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
      }
      parent.complete(event);
    }

    int result = -1;

    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
    }
    // A delayed insert from addMonitoringContext is carried out here. It returns 1, not the update
    // count.
    if (mc.isInsert()) {
      return insertMonitoringContext();
    }
    else {
      try {
        result = this.mpm.updateMonitorContext(mc);
      } catch (SQLException sql) {
        throw new OMRuntimeException(sql);
      }
      // -2 from updateMonitorContext means nothing had changed. It is returned to the caller as it
      // is.
      if (result == -2 && logger.isLoggable(WsLevel.FINEST) ){
      	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
      }
      if (logger.isLoggable(WsLevel.FINEST) ){
      	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
      }
      return result;
    }
  }

  private Process_Execution_Step parent = null;

  public BaseProcess_Execution_Step getParentMC()
      throws
        OMRuntimeException
  {
	  final String METHOD = "getParentMC";
    if (parent != null) {
      if (logger.isLoggable(WsLevel.FINER) ){
      	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: " + parent.getPersistentInstanceID());
      }
      return parent;
    }

    // Only a context that has a parent is looked up. If the query finds nothing, parent stays null
    // and the next call queries again.
    if (mc.hasParent()) {
      try {
        MonitorContext context = this.mpm.getParentMonitorContext(
        		BeanProcess_Execution_Step.getMonitorContextTemplate(),
          this.getParentMCIID());
        if (context != null) {
          // The loaded parent shares this bean's persistence manager and current event, and is
          // cached for later calls.
          parent = new BeanProcess_Execution_Step(getConfig());
          parent.setMonitoringContext(context);
          parent.setMonitorPersistentMgr(mpm);
          parent.setCurrentEvent(currentEvent);
          if (logger.isLoggable(WsLevel.FINER) ){
          	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: " + parent.getPersistentInstanceID());
          }
          return parent;
        }
      } catch (SQLException sql) {
        throw new OMRuntimeException(sql);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");
    }
    return null;
  }

  /**
   * This type always reports no non-terminated children.
   */
  public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
    return Collections.emptyList();
  }

  /**
   * This method looks up the parent monitoring context of the current instance and inserts the
   * instance in the database, either at once or delayed until the next update.
   * @param creationTime
   * @param parentQuery query used to find the parent monitoring context
   * @param parentQueryParameters parameters of the parent query
   * @param upfrontAdd true to insert at once, false to delay the insert
   * @throws NoParentFoundException if parent is not found
   */
  public void addMonitoringContext(Timestamp creationTime,
    String parentQuery,
    List<Object> parentQueryParameters,
    boolean upfrontAdd)
    throws
      OMRuntimeException
  {
	  final String METHOD = "addMonitoringContext()";
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Creation times and the termination marker are set before the parent lookup. So a context
    // rejected for its parent has still had these fields changed. creationTime must not be null.
    mc.setFieldValueInit(BeanProcess_Execution_Step_Work_Item_Update_History.CREATION_TIME, creationTime);
    mc.setFieldValueInit(BeanProcess_Execution_Step_Work_Item_Update_History.AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
    setTerminationTime(null);
    mc.setReadyForDelete(false);
    try {
      // This fills in the parent reference and a status on mc. It needs mpm to be set first
      // through setMonitorPersistentMgr.
      this.mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
      // Status 2 is handled as no parent and status 3 as several parents. Either one stops the
      // method before any insert.
      if(mc.getStatus() == 2)
      {
        throw new NoParentFoundException("No Parent Monitoring Context was found for PRCSSXCTNS5");
      }
      else if(mc.getStatus() == 3)
      {
        MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(),"More then one Parent Monitoring Context was found for PRCSSXCTNS5");
        throw outError;
      }
    } catch (SQLException e) {
      throw new OMRuntimeException(e);
    }
    // Without an upfront add, the insert is carried out by the next updateMonitoringContext call.
    if (upfrontAdd)
    {
      insertMonitoringContext();
    }
    else
    {
      mc.setInsert(true);
      if (logger.isLoggable(WsLevel.FINEST) ){
      	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
      }
    }

    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  private int insertMonitoringContext()
    throws
      OMRuntimeException
  {
	  final String METHOD = "insertMonitoringContext";
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
    }
    // checkRequired names a required metric that has no value. This is logged as SEVERE, but the
    // insert still goes ahead.
    String metricName = mc.checkRequired();
    if (null != metricName)
    {
      Object[] logParams = {getConfig().getModelID(),"Work Item Update History",getConfig().getModelVersion(), "new", metricName};
      if (logger.isLoggable(WsLevel.SEVERE) ){
        LoggingUtil.logp(logger,WsLevel.SEVERE,LOGGER_NAME,METHOD,"CWMRT0073E",logParams);
      }
    }
    try {
      // The manager returns the stored context. It replaces mc, and the new instance ID is read
      // from it.
      this.mc = this.mpm.insertMonitoringContext(mc);
    } catch (SQLException e) {
      throw new OMRuntimeException(e);
    }
    instanceID = mc.getMciId();
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
    }
    return 1;
  }

  public void setMonitoringContext(MonitorContext context) {
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId());
    }
    // instanceID is taken from the given context so that getPersistentInstanceID matches it.
    this.instanceID = context.getMciId();
    this.mc = context;
  }

  public MonitorContext getMonitoringContext(){
    return mc;
  }

  /**
   * A new, empty context with the same table and field layout as the one each bean is created
   * with.
   */
  public static MonitorContext getMonitorContextTemplate(){
    return new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_PRCSSXCTNS5_20100428000000",fieldNames,metricUsage,metricTypes);
  }

  public XsInteger getContextInstanceID(){
    // Built on first use, and only once the instance has a positive ID, that is, after insert or
    // load. Before that it returns null. Once built it is not rebuilt.
    if ( contextInstanceID == null &&
         instanceID > 0){
      contextInstanceID = new XsInteger(instanceID);
    }
    return contextInstanceID;
  }

  public long getPersistentInstanceID(){
    return instanceID;
  }

  /**
   * This marks the MonitoringContext as ready for deletion.
   */
  public void setIsReadyForDeletionWrapperToTrue()
      throws
        OMRuntimeException
  {
    setIsReadyForDeletion(new XsBoolean(true));
  }

  /**
   * @return the boolean value as to whether the MonitoringContext is ready for delete or not.
   */
  public XsBoolean getIsReadyForDeletion()
      throws
        OMRuntimeException
  {
    final String METHOD = "getIsReadyForDeletion()";
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // The flag is held as a Long. 1 means true, and anything else, or no value, means false.
    Long value = (Long)mc.getFieldValue(BeanProcess_Execution_Step_Work_Item_Update_History.READY_FOR_DELETE);
    XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
    }
    return isReadyForDeletion;
  }

  /**
   * Sets the isReadyForDeletion boolean value for the MonitorContext record
   * @param isReadyForDeletion true or false
   */
  public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
      throws
        OMRuntimeException
  {
    final String METHOD = "setIsReadyForDeletion()";
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // isReadyForDeletion must not be null.
    mc.setReadyForDelete(isReadyForDeletion.toBoolean());
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Gets the termination time of the MonitorContext record (can be null)
   * @return null or the termination date and time
   */
  public XsDateTime getTerminationTime()
      throws
        OMRuntimeException
  {
    final String METHOD = "getTerminationTime()";
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Index 4 is TERMINATION_TIME.
    java.sql.Timestamp value = (java.sql.Timestamp)mc.getFieldValue(4);
    XsDateTime termination_time = value == null ? null : new XsDateTime(value);
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    // A termination dated 9999-01-01 is the stored "not terminated" marker and is reported as
    // null.
    return termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ?  null :termination_time;
  }

  /**
   * Sets the terminate time of the MonitorContext record.
   * @param value the time and date of termination (can be null)
   */
  public void setTerminationTime(XsDateTime value)
      throws
        OMRuntimeException
  {
    final String METHOD = "setTerminationTime()";
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    java.sql.Timestamp valueToSet;
    if (value != null) {
      valueToSet = value.getTimestamp();
      mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
    }
    else {
      // Cloned because Timestamp is mutable. A change to the stored value must not alter the
      // shared marker.
      valueToSet = (java.sql.Timestamp)TERMINATION_NULL.clone();
      mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
    }
    // Index 4 is TERMINATION_TIME. The termination time is always written, either as the given
    // time or as the marker, never as an SQL null.
    mc.setFieldValue(4,valueToSet);
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * The creation time of the current MonitoringContext record.
   * @return the date and time of creation.
   */
  public XsDateTime getCreationTime()
      throws
        OMRuntimeException
  {
    final String METHOD = "getCreationTime()";
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    java.sql.Timestamp value = (java.sql.Timestamp)mc.getFieldValue(BeanProcess_Execution_Step_Work_Item_Update_History.CREATION_TIME);
    XsDateTime creation_time = value == null ? null : new XsDateTime(value);
    if (logger.isLoggable(WsLevel.FINEST) ){
    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    return creation_time;
  }

  /**
   * The parent MonitoringContext instance ID of this instance.
   * @return Long object representing the parent MCIID value.
   */
  public Long getParentMCIID()
      throws
        OMRuntimeException
  {
    final String METHOD = "getParentMCIID";
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    Long value =  (Long)mc.getFieldValue(BeanProcess_Execution_Step_Work_Item_Update_History.PARENT_MCIID);
    if (logger.isLoggable(WsLevel.FINER) ){
    	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    return value;
  }

  /**
   * Setter for the MonitorPersistentManager on the bean.
   * @param mpm MonitorPersistentManager instance.
   */
  public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
    this.mpm = mpm;
  }

  /**
   * Utility to get the timezone offset of the server this code is running on.
   * @param date the instant, in milliseconds, for which the offset is taken.
   * @return the timezone offset in milliseconds
   */
  protected long getServerTimeZoneOffset(long date) {
    // The offset is the one in force at that instant, so daylight saving is included.
    return TimeZone.getDefault().getOffset(date);
  }

  /**
   * Method to get the correct AlphaBlox date for storing in the model.
   * @param date the long value of the date which is getting localized.
   * @return a new java.sql.Date properly localized for AlphaBlox to understand it.
   */
  protected java.util.Date getAlphaBloxDateValue(long date) {
    Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    // Shift first and truncate second. The other order would cut the day in UTC instead of in
    // server time.
    alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
    alphaBloxCalendar.set(Calendar.HOUR_OF_DAY,0);
    alphaBloxCalendar.set(Calendar.MINUTE,0);
    alphaBloxCalendar.set(Calendar.SECOND,0);
    alphaBloxCalendar.set(Calendar.MILLISECOND,0);
    return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
  }

  /**
   * Method to get the correct AlphaBlox time for storing in the model.
   * @param date the long value of the date which is getting localized.
   * @return a new java.sql.Time properly localized for AlphaBlox to understand it.
   */
  protected java.sql.Time getAlphaBloxTimeValue(long date) {
    Calendar alphaBloxCalendar = java.util.GregorianCalendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
    alphaBloxCalendar.setTimeInMillis(date+ getServerTimeZoneOffset(date));
    // Only the time of day is kept. The date fields are forced to 1 January of year 1, AD.
    alphaBloxCalendar.set(Calendar.YEAR,1);
    alphaBloxCalendar.set(Calendar.MONTH,0);
    alphaBloxCalendar.set(Calendar.DAY_OF_MONTH,1);
    alphaBloxCalendar.set(Calendar.MILLISECOND,0);
    alphaBloxCalendar.set(Calendar.ERA,1);
    return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
  }

  /**
   * Method to get the correct AlphaBlox timstamp for storing in the Model.
   * @param date the long value of the date which is getting localized.
   * @return a new java.sql.Timestamp properly localized for AlphaBlox to understand it.
   */
  protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
    // Moves the instant by the server offset at that instant. For example, at +01:00 it moves
    // forward 3,600,000 ms.
    return new java.sql.Timestamp(date + getServerTimeZoneOffset(date));
  }


}
